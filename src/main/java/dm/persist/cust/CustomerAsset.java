/*
 * Customer asset row that adds a display description of the asset type, an integer action flag
 * starting at 0, and a flag for whether the row already exists in the database, starting false.
 */
package dm.persist.cust;

public class CustomerAsset extends CustomerAssetBase {
    private String assetTypeDesc;
	private int actionFlag = 0;
	private boolean existInDB = false;

	public CustomerAsset() {
	}

	public CustomerAsset(javax.sql.RowSet parent) {
		super(parent);
	}

	public void setAssetTypeDesc(String assetTypeDesc) {
		this.assetTypeDesc = assetTypeDesc;
	}

	public String getAssetTypeDesc() {
		return assetTypeDesc;
	}

	public int getActionFlag() {
		return actionFlag;
	}

	public void setActionFlag(int actionFlag) {
		this.actionFlag = actionFlag;
	}

	public boolean isExistInDB() {
		return existInDB;
	}

	public void setExistInDB(boolean existInDB) {
		this.existInDB = existInDB;
	}
}
