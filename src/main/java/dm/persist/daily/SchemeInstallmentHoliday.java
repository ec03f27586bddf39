/*
 * Maps a scheme installment holiday record to the SCHINSTHOLIDAY table for the MaintainablePO
 * framework. A static table of DbFieldMap entries ties each logical property to its column, getter
 * method name and modifiable flag, and every lookup method reads from it. The key is bank, branch,
 * module and scheme, and holiday month is the only field registered as modifiable. A
 * column-to-property map is built lazily from the same table and shared by all instances.
 */
package dm.persist.daily;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public class SchemeInstallmentHoliday extends MaintainablePO {

   private static DmHashArray fieldMaps = new DmHashArray();
   private static volatile HashMap reverseMapping = null;

   public static final String TABLE_NAME =  "SCHINSTHOLIDAY";

   public static final String PROP_BANK = "Bank";
   public static final String PROP_BRANCH = "Branch";
   public static final String PROP_MODULE = "Module";
   public static final String PROP_SCHEME = "Scheme";
   public static final String PROP_HOLIDAY_MONTH = "HolidayMonth";
   
   private final static String[] primaryKeyFieldNames = {
     PROP_BANK, PROP_BRANCH, PROP_MODULE, PROP_SCHEME
   };

   static {
     // Getter names are plain strings, so they must match the method names below exactly; the
     // compiler does not check them. Only HolidayMonth passes true as the modifiable flag.
     fieldMaps.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
     fieldMaps.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
     fieldMaps.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", false));
     fieldMaps.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", false));
     fieldMaps.put(PROP_HOLIDAY_MONTH, new DbFieldMap(PROP_HOLIDAY_MONTH, "HOLIDAYMTH", "getHolidayMonth", true));
   }
   
   private String bank;
   private String branch;
   private String module;
   private String scheme;   
   private String holidayMonth;
   
   public SchemeInstallmentHoliday() {
   }

   public SchemeInstallmentHoliday(RowSet rs) {
     super(rs);
   }
   
   public String[] getPrimaryKeyFields() {
     return primaryKeyFieldNames;
   }
   
   public String getTableName(){
     return TABLE_NAME;
   }
     
   /**
    * Returns the keys of fieldMaps as an array, in the order that DmHashArray's ordered key list
    * gives.
    */
   public String[] getLogicalFields() {
     return (String []) fieldMaps.getOrderedKeyList().toArray(new String[0]);
   }
           
   /**
    * Expects one of the five property names registered in the static block; for example,
    * HolidayMonth yields HOLIDAYMTH.
    */
   public String getDbColumnFor(String logicalField){
    return ((DbFieldMap)fieldMaps.get(logicalField)).getDbColName();
  }
  
  public boolean isModifiable(String logicalField) {
    return ((DbFieldMap)fieldMaps.get(logicalField)).isModifiable();
  }
  
  public String getGetterMethodFor(String logicalField){
    return ((DbFieldMap)fieldMaps.get(logicalField)).getGetterMethodName();
  }
    
  public HashMap getReverseMapping(){
    String[] logicalFields = getLogicalFields();
    if(logicalFields == null) {
      return null;
    }
    // Built once and stored in a static volatile field, so every instance shares it; two threads
    // may both build it, but each builds the same content, for example HOLIDAYMTH to HolidayMonth
    // and BANK to Bank.
    if (reverseMapping == null) {
    	HashMap map = new HashMap(logicalFields.length);    	
	    for(int i = 0; i < logicalFields.length; i++){
	      String logicalField = logicalFields[i];
	      String dbColumnFor = getDbColumnFor(logicalField); 
	      map.put(dbColumnFor, logicalField);
	    }
    	reverseMapping = map;
    }
    return reverseMapping;
  }   
    
  public String getBank() {
    return bank;
  }
  public void setBank(String bank) {
    this.bank = bank;
  }
  
  public String getBranch() {
    return branch;
  }
  public void setBranch(String branch) {
    this.branch = branch;
  }

  public String getModule() {
    return module;
  }
  public void setModule(String module) {
    this.module = module;
  }
  
  public String getScheme() {
    return scheme;
  }
  public void setScheme(String scheme) {
    this.scheme = scheme;
  }
  
  public String getHolidayMonth() {
	return holidayMonth;
  }
  public void setHolidayMonth(String holidayMonth) {
	this.holidayMonth = holidayMonth;
  }
   
}
