/*
 * Maps one row of the AUCTIONHEADER table onto a bean. A static field map, filled once when the
 * class loads, pairs each logical property name with its column, the name of its getter and a
 * modifiable flag. The lookup methods all read that one map, and getReverseMapping inverts it into
 * a column-to-property map that every instance shares. The remaining members are plain getters and
 * setters for the row values that the map's getter names refer to.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class AuctionHeaderBase extends DMPersist {


	/**
	 * Shared by every instance and keyed by the PROP_ constants; each value is a DbFieldMap built
	 * in the static block below.
	 */
	private static DmHashArray fieldMap = new DmHashArray();
	/**
	 * Column-name to property-name map, built on the first getReverseMapping call; volatile so a
	 * map stored by one thread is seen by the others.
	 */
	private static volatile HashMap reverseMappingCache = null;

	public static final String TABLE_NAME ="AUCTIONHEADER";

	public static final String PROP_BANK ="Bank";
	public static final String PROP_BRANCH ="Branch";
	public static final String PROP_AUCTION_SRL_NO ="AuctionSrlNo";
	public static final String PROP_AUCTION_DATE ="AuctionDate";
	public static final String PROP_AUCTION_INCHARGE ="AuctionIncharge";
	public static final String PROP_AUCTION_PLACE ="AuctionPlace";
	public static final String PROP_TOTAL_AUCTION_AMOUNT ="TotalAuctionAmount";
	public static final String PROP_VALUE_RNAME ="ValueRname";
	public static final String PROP_VALUE_RLIC_NUMBER ="ValueRlicNumber";
	public static final String PROP_STATUS ="Status";

	/**
	 * Holds no names, so getPrimaryKeyFields reports no key fields for this table.
	 */
	private static final String [] primaryKeyFields =new String[]{
	};

	private String bank;
	private String branch;
	private long auctionSrlNo;
	private Date auctionDate;
	private String auctionIncharge;
	private String auctionPlace;
	private double totalAuctionAmount;
	private String valueRname;
	private String valueRlicNumber;
	private String status;


	static {
		// The boolean is the flag isModifiable returns: Bank, Branch and Status are registered
		// false, the other seven true. The getter string must match a method name below, since
		// getGetterMethodFor returns it as written.
		fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK" ,"getBank", false));
		fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH" ,"getBranch", false));
		fieldMap.put(PROP_AUCTION_SRL_NO, new DbFieldMap(PROP_AUCTION_SRL_NO, "AUCTIONSRLNO" ,"getAuctionSrlNo", true));
		fieldMap.put(PROP_AUCTION_DATE, new DbFieldMap(PROP_AUCTION_DATE, "AUCTIONDATE" ,"getAuctionDate", true));
		fieldMap.put(PROP_AUCTION_INCHARGE, new DbFieldMap(PROP_AUCTION_INCHARGE, "AUCTIONINCHARGE" ,"getAuctionIncharge", true));
		fieldMap.put(PROP_AUCTION_PLACE, new DbFieldMap(PROP_AUCTION_PLACE, "AUCTIONPLACE" ,"getAuctionPlace", true));
		fieldMap.put(PROP_TOTAL_AUCTION_AMOUNT, new DbFieldMap(PROP_TOTAL_AUCTION_AMOUNT, "TOTALAUCTIONAMOUNT" ,"getTotalAuctionAmount", true));
		fieldMap.put(PROP_VALUE_RNAME, new DbFieldMap(PROP_VALUE_RNAME, "VALUERNAME" ,"getValueRname", true));
		fieldMap.put(PROP_VALUE_RLIC_NUMBER, new DbFieldMap(PROP_VALUE_RLIC_NUMBER, "VALUERLICNUMBER" ,"getValueRlicNumber", true));
		fieldMap.put(PROP_STATUS, new DbFieldMap(PROP_STATUS, "STATUS" ,"getStatus", false));
	}

	public AuctionHeaderBase() {
	}

	public AuctionHeaderBase(RowSet rs) {
		super(rs);
	}

	public String[] getPrimaryKeyFields(){
		return primaryKeyFields;
	}

	public String getTableName(){
		return TABLE_NAME ;
	}

	/**
	 * Builds a new array from the map's ordered key list on each call, so a caller can change the
	 * result without touching fieldMap.
	 */
	public String[] getLogicalFields() {
		return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	public String getDbColumnFor(String logicalField) {
		 return ((DbFieldMap)fieldMap.get(logicalField)).getDbColName();
	}
	
	public boolean isModifiable(String logicalField) {
 		return ((DbFieldMap)fieldMap.get(logicalField)).isModifiable();
	}
	
	public String getGetterMethodFor(String logicalField) {
		return ((DbFieldMap)fieldMap.get(logicalField)).getGetterMethodName();
	}

	/**
	 * Maps column names to property names, e.g. "AUCTIONSRLNO" to "AuctionSrlNo". The null test
	 * only matters if a subclass overrides getLogicalFields to return null.
	 */
	public HashMap getReverseMapping() {
		String [] allFieldsArray = getLogicalFields();
		if (allFieldsArray == null ) return null ;
		// No lock guards this check, so threads calling at the same moment may each build a map;
		// each fills it from the same static fieldMap, and the last assignment stays.
		if (reverseMappingCache == null) {
		HashMap map = new HashMap(allFieldsArray.length);
			for (int i = 0; i < allFieldsArray.length; i++) {
				String logicalColName = allFieldsArray[i]; 
				String dbColName = getDbColumnFor(logicalColName);
				map.put(dbColName, logicalColName);
			}
			reverseMappingCache = map;
		}
		return reverseMappingCache;
	}
		
	public String getBank ()  {
		return bank;
	}

	public void setBank (String bData) {
		bank = bData;
	}

	public String getBranch ()  {
		return branch;
	}

	public void setBranch (String bData) {
		branch = bData;
	}

	public long getAuctionSrlNo ()  {
		return auctionSrlNo;
	}

	public void setAuctionSrlNo (long bData) {
		auctionSrlNo = bData;
	}

	public Date getAuctionDate ()  {
		return auctionDate;
	}

	public void setAuctionDate (Date bData) {
		auctionDate = bData;
	}

	public String getAuctionIncharge ()  {
		return auctionIncharge;
	}

	public void setAuctionIncharge (String bData) {
		auctionIncharge = bData;
	}

	public String getAuctionPlace ()  {
		return auctionPlace;
	}

	public void setAuctionPlace (String bData) {
		auctionPlace = bData;
	}

	public double getTotalAuctionAmount ()  {
		return totalAuctionAmount;
	}

	public void setTotalAuctionAmount (double bData) {
		totalAuctionAmount = bData;
	}

	public String getValueRname ()  {
		return valueRname;
	}

	public void setValueRname (String bData) {
		valueRname = bData;
	}

	public String getValueRlicNumber ()  {
		return valueRlicNumber;
	}

	public void setValueRlicNumber (String bData) {
		valueRlicNumber = bData;
	}

	public String getStatus ()  {
		return status;
	}

	public void setStatus (String bData) {
		status = bData;
	}
}
