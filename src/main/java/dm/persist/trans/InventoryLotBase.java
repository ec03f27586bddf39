/*
 * Maps one INVENTORYLOTWISE row to an abstract bean that InventoryLot extends. A static table
 * filled at class load links each logical name to its column, its getter name and a flag, and
 * getLogicalFields, getDbColumnFor, isModifiable and getGetterMethodFor all read that one table.
 * getReverseMapping builds the column-to-name inverse once and caches it in a static field shared
 * by every instance of any subclass. Six properties form the primary key, and exactly those six
 * carry false in the table while the other ten carry true.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class InventoryLotBase extends DMPersist
{

    /**
     * Private but static, so all InventoryLot objects share one table; subclasses reach it only
     * through the methods below.
     */
    private static DmHashArray fieldMappings = new DmHashArray();    
    private static volatile HashMap reverseMapping = null;
	public static final String TABLE_NAME = "INVENTORYLOTWISE";
	
	static {
	  // Bank, Branch, InstrumentType, Series, StartNo and EndNo pass false, and they are exactly
	  // the primaryKeyFields list; a change to the key should update both.
	  fieldMappings.put("Bank",new DbFieldMap("Bank","BANK","getBank",false));
	  fieldMappings.put("Branch",new DbFieldMap("Branch","BRANCH","getBranch",false));
	  fieldMappings.put("InstrumentType",new DbFieldMap("InstrumentType","INSTRUMENTTYPE","getInstrumentType",false));
	  // LotDate passes true and is not in the key, though it sits between key fields in this list.
	  fieldMappings.put("LotDate",new DbFieldMap("LotDate","LOTDATE","getLotDate",true));
	  fieldMappings.put("Series",new DbFieldMap("Series","SERIES","getSeries",false));
	  fieldMappings.put("StartNo",new DbFieldMap("StartNo","STARTNO","getStartNo",false));
	  fieldMappings.put("EndNo",new DbFieldMap("EndNo","ENDNO","getEndNo",false));
	  // The logical name and the getter name are both isMicrInstrument, not get-prefixed, and the
	  // column is MICRNONMICRINST; the method isMicrInstrument() below must keep that exact name,
	  // while the setter is setIsMicrInstrument and the field is microInstrument.
	  fieldMappings.put("isMicrInstrument",new DbFieldMap("isMicrInstrument","MICRNONMICRINST","isMicrInstrument",true));
	  fieldMappings.put("Rate",new DbFieldMap("Rate","RATE","getRate",true));
	  // NumBooks and NumLeaves map to NOOFBOOKS and NOOFLEAVES, so column names here do not always
	  // follow the property names.
	  fieldMappings.put("NumBooks",new DbFieldMap("NumBooks","NOOFBOOKS","getNumBooks",true));
	  fieldMappings.put("NumLeaves",new DbFieldMap("NumLeaves","NOOFLEAVES","getNumLeaves",true));
	  fieldMappings.put("LotEnteredDate",new DbFieldMap("LotEnteredDate","LOTENTEREDDATE","getLotEnteredDate",true));
	  // Entry time is its own column held as a Timestamp, separate from the LotEnteredDate column
	  // held as a Date.
	  fieldMappings.put("LotEnteredTime",new DbFieldMap("LotEnteredTime","LOTENTEREDTIME","getLotEnteredTime",true));
	  fieldMappings.put("InventoryStatus",new DbFieldMap("InventoryStatus","INVENTORYSTATUS","getInventoryStatus",true));
	  fieldMappings.put("OperatorId",new DbFieldMap("OperatorId","OPERATORID","getOperatorId",true));
	  fieldMappings.put("OfficerId",new DbFieldMap("OfficerId","OFFICERID","getOfficerId",true));
	}

	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_INSTRUMENT_TYPE = "InstrumentType";
	public static final String PROP_LOT_DATE = "LotDate";
	public static final String PROP_SERIES = "Series";
	public static final String PROP_START_NO = "StartNo";
	public static final String PROP_END_NO = "EndNo";
	public static final String PROP_IS_MICR_INSTRUMENT = "isMicrInstrument";
	public static final String PROP_RATE = "Rate";
	public static final String PROP_NUM_BOOKS = "NumBooks";
	public static final String PROP_NUM_LEAVES = "NumLeaves";
	public static final String PROP_LOT_ENTERED_DATE = "LotEnteredDate";
	public static final String PROP_LOT_ENTERED_TIME = "LotEnteredTime";
	public static final String PROP_INVENTORY_STATUS = "InventoryStatus";
	public static final String PROP_OPERATOR_ID = "OperatorId";
	public static final String PROP_OFFICER_ID = "OfficerId";
  


	private String bank;
	private String branch;
	private String instrumentType;
	private java.sql.Date lotDate;
	private String series;
	private long startNo;
	private long endNo;
	private boolean microInstrument;
	private double rate;
	private int numBooks;
	private int numLeaves;
	private java.sql.Date lotEnteredDate;
	private java.sql.Timestamp lotEnteredTime;
	private String inventoryStatus;
	private String operatorId;
	private String officerId;
  
  	 
	 
	public InventoryLotBase(){}

	public InventoryLotBase(RowSet rowset){
		super(rowset);
	}

    /**
     * Key order is Bank, Branch, InstrumentType, Series, StartNo, EndNo; each name must also be a
     * key of fieldMappings, since column lookups for it go through the same table.
     */
    private static final String[] primaryKeyFields = { "Bank","Branch","InstrumentType","Series","StartNo","EndNo"};

    public String[] getPrimaryKeyFields(){
        return primaryKeyFields;
    }

	public String getTableName() {
		return TABLE_NAME;
	}

    public String[] getLogicalFields(){
      return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * No guard for unknown names: if the lookup yields null, the method call throws
     * NullPointerException, and the two methods below do the same.
     */
    public String getDbColumnFor(String logicalFieldName){
		return ((DbFieldMap)fieldMappings.get(logicalFieldName)).getDbColName();
	}
  
    public boolean isModifiable(String logicalFieldName){
		return ((DbFieldMap)fieldMappings.get(logicalFieldName)).isModifiable();
	}
  
    public String getGetterMethodFor(String logicalFieldName){
		return ((DbFieldMap)fieldMappings.get(logicalFieldName)).getGetterMethodName();
	}
  
	/**
	 * Returns column name to logical name, for example MICRNONMICRINST to isMicrInstrument or
	 * NOOFBOOKS to NumBooks; the same map object goes to every caller, so a caller that changes it
	 * changes it for all.
	 */
	public HashMap getReverseMapping(){
	  String[] fields = getLogicalFields();
	  if(fields == null)
	    return null;
		// Concurrent first calls may each build a map with identical pairs; the map is complete
		// before it is assigned to the volatile field.
		if(reverseMapping == null){	
	    HashMap map = new HashMap(fields.length);
	    for(int i=0;i < fields.length;++i){
				String f = fields[i];
				String dbCol = getDbColumnFor(f);
				map.put(dbCol,f);
			}
	    reverseMapping = map;
		}
	  return reverseMapping;  
	}  



    public String getBank(){
        return bank;
    }
    
    public void setBank(String val){
        bank = val;
    }
    
    public String getBranch(){
        return branch;
    }
    
    public void setBranch(String val){
        branch = val;
    }
    
    public String getInstrumentType(){
        return instrumentType;
    }
    
    public void setInstrumentType(String val){
        instrumentType = val;
    }
    
    public java.sql.Date getLotDate(){
        return lotDate;
    }
    
    public void setLotDate(java.sql.Date val){
        lotDate = val;
    }
    
    public String getSeries(){
        return series;
    }
    
    public void setSeries(String val){
        series = val;
    }
    
    /**
     * StartNo and EndNo are stored as given; nothing here checks that EndNo is not below StartNo.
     */
    public long getStartNo(){
        return startNo;
    }
    
    public void setStartNo(long val){
        startNo = val;
    }
    
    public long getEndNo(){
        return endNo;
    }
    
    public void setEndNo(long val){
        endNo = val;
    }
    
    /**
     * Its name must stay equal to the getter string stored for isMicrInstrument in fieldMappings.
     */
    public boolean isMicrInstrument(){
        return microInstrument;
    }
    
    public void setIsMicrInstrument(boolean val){
        microInstrument = val;
    }
    
    public double getRate(){
        return rate;
    }
    
    public void setRate(double val){
        rate = val;
    }
    
    public int getNumBooks(){
        return numBooks;
    }
    
    public void setNumBooks(int val){
        numBooks = val;
    }
    
    public int getNumLeaves(){
        return numLeaves;
    }
    
    public void setNumLeaves(int val){
        numLeaves = val;
    }
    
    public java.sql.Date getLotEnteredDate(){
        return lotEnteredDate;
    }
    
    public void setLotEnteredDate(java.sql.Date val){
        lotEnteredDate = val;
    }
    
    public java.sql.Timestamp getLotEnteredTime(){
        return lotEnteredTime;
    }
    
    public void setLotEnteredTime(java.sql.Timestamp val){
        lotEnteredTime = val;
    }
    
    public String getInventoryStatus(){
        return inventoryStatus;
    }
    
    public void setInventoryStatus(String val){
        inventoryStatus = val;
    }
    
    public String getOperatorId(){
        return operatorId;
    }
    
    public void setOperatorId(String val){
        operatorId = val;
    }
    
    public String getOfficerId(){
        return officerId;
    }
    
    public void setOfficerId(String val){
        officerId = val;
    }
    

  
}
