/*
 * Maps village records onto the VILLAGEMASTER table. A static map, filled once when the class
 * loads, ties each logical property name to a DbFieldMap that holds its column, its getter name
 * and a modifiable flag. The lookup methods read that map. getReverseMapping inverts it into
 * column-to-property form and caches the result in a static field shared by all instances.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class VillageBase extends MaintainablePO {
    /**
     * Class-wide and keyed by the PROP_ constants. Every lookup method assumes its argument was
     * put here in the static block.
     */
    private static DmHashArray map = new DmHashArray();
    /**
     * Stays null until the first getReverseMapping call. It is volatile so that once one thread
     * stores the finished map, other threads see it.
     */
    private static volatile HashMap reverseMapping = null;

  public static final String TABLE_NAME = "VILLAGEMASTER";

  public static final String PROP_VILLAGE_CODE = "VillageCode";
  public static final String PROP_VILLAGE_NAME = "VillageName";
  public static final String PROP_TALUKA_CODE = "TalukaCode";
  public static final String PROP_PINCODE = "Pincode";
  public static final String PROP_PACS_CODE = "PacsCode";

  private static final String[] primaryKeyFields = new String[]{PROP_VILLAGE_CODE};

  private long villageCode;
  private String villageName;
  private long talukaCode;
  private int pincode;
  private int pacsCode;

  static {
      // The last argument is the modifiable flag, and only the key column VILLAGECODE is false.
      map.put(PROP_VILLAGE_CODE, new DbFieldMap(PROP_VILLAGE_CODE, "VILLAGECODE", "getVillageCode", false));
      map.put(PROP_VILLAGE_NAME, new DbFieldMap(PROP_VILLAGE_NAME, "VILLAGENAME", "getVillageName", true));
      map.put(PROP_TALUKA_CODE, new DbFieldMap(PROP_TALUKA_CODE, "TALUKACODE", "getTalukaCode", true));
      map.put(PROP_PINCODE, new DbFieldMap(PROP_PINCODE, "PINCODE", "getPincode", true));
      map.put(PROP_PACS_CODE, new DbFieldMap(PROP_PACS_CODE, "PACSCODE", "getPacsCode", true));

  }

  public VillageBase() {
  }

  public VillageBase(RowSet rs) {
    super(rs);
  }

  /**
   * Returns the shared array itself, so a caller that writes into it changes the key for every
   * instance.
   */
  public String[] getPrimaryKeyFields() {
    return primaryKeyFields;
  }

  public String getTableName() {
    return TABLE_NAME;
  }

  public String[] getLogicalFields() {
    return (String[]) map.getOrderedKeyList().toArray(new String[0]);
  }

  public String getDbColumnFor(String logicalColName) {
    return ((DbFieldMap)map.get(logicalColName)).getDbColName();
  }

  public boolean isModifiable(String logicalColName) {
    return ((DbFieldMap)map.get(logicalColName)).isModifiable();
  }

  public String getGetterMethodFor(String logicalColName) {
    return ((DbFieldMap)map.get(logicalColName)).getGetterMethodName();
  }

  public HashMap getReverseMapping(){
    String[] logicalCol = getLogicalFields();
    if (logicalCol==null) return null;
    if (reverseMapping==null) {
      HashMap map = new HashMap(logicalCol.length);
      for(int i=0; i < logicalCol.length; i++){
        String col = logicalCol[i];
        String dbCol = getDbColumnFor(col);
        // Keyed by column, so VILLAGECODE yields VillageCode. The local map hides the static field
        // of the same name.
        map.put(dbCol, col);
      }
      reverseMapping = map;
    }
    return reverseMapping;
  }


  /**
   * Its name must match the "getVillageCode" string given in the static block.
   */
  public long getVillageCode() {
		return villageCode;
	}

	public void setVillageCode(long villageCode) {
		this.villageCode = villageCode;
	}

	public String getVillageName() {
		return villageName;
	}

	public void setVillageName(String villageName) {
		this.villageName = villageName;
	}

	public long getTalukaCode() {
		return talukaCode;
	}

	public void setTalukaCode(long talukaCode) {
		this.talukaCode = talukaCode;
	}

	public int getPincode() {
		return pincode;
	}

	public void setPincode(int pincode) {
		this.pincode = pincode;
	}

	public int getPacsCode() {
		return pacsCode;
	}

	public void setPacsCode(int pacsCode) {
		this.pacsCode = pacsCode;
	}
}
