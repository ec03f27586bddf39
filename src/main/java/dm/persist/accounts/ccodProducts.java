/*
 * Concrete CCODPRODUCTS row object; all mapping lives in its abstract base.
 */
package dm.persist.accounts;

public class ccodProducts extends ccodProductsBase {
	public ccodProducts(){

	}

	public ccodProducts(javax.sql.RowSet rs){
		super(rs);
	}
}
