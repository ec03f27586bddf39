/*
 * Maps an account security record onto the ACCOUNTSECURITY table for the persistence layer. A
 * static table, filled once when the class loads, ties each logical property to its column, its
 * getter name and whether it may be updated. getLogicalFields, getDbColumnFor, isModifiable and
 * getGetterMethodFor all read that one table, so every instance and subclass shares it.
 * getReverseMapping inverts the table from column to property and caches the result statically.
 * The instance fields hold the row's values, one for each mapped property.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class  AccountSecurityBase extends DMPersist {
    
    /**
     * Shared by all instances. Adding a property takes a new PROP constant, a put in the static
     * block, and a field with the getter named in its entry.
     */
    private static DmHashArray hashArray = new DmHashArray();
    /**
     * Column-to-property map built on the first use of getReverseMapping. It is volatile so that a
     * map built on one thread is seen fully formed by others.
     */
    private static volatile HashMap reverseMapping = null; 

	/**
	 * These are the two properties entered below as not modifiable. A row is identified by account
	 * ISN and security code together, not by account number.
	 */
	private static final String[] primaryKeyFields = { "AcctIsn", "SecurityCode" };
	public static final String 	TABLE_NAME =  "ACCOUNTSECURITY" ;
	public static final String  PROP_BANK = "Bank";
	public static final String  PROP_BRANCH = "Branch";
	public static final String  PROP_MODULE = "Module";
	public static final String  PROP_SCHEME = "Scheme";
	public static final String  PROP_ACCT_NO = "AcctNo";
	public static final String  PROP_ACCT_ISN = "AcctIsn";
	public static final String  PROP_SECURITY_CODE = "SecurityCode";
	public static final String  PROP_MARKET_VALUE = "MarketValue";
	public static final String  PROP_MARGIN = "Margin";
	public static final String  PROP_MEMO = "Memo";
	public static final String  PROP_DESC = "Desc";
	public static final String  PROP_SECURITY_TYPE = "SecurityType";
	public static final String  PROP_DRAWING_POWER = "DrawingPower";
	public static final String  PROP_CALDP = "Caldp";

	// logical property -> DB column, getter name, modifiable
	static {
        hashArray.put(PROP_BANK, new DbFieldMap(PROP_BANK,"BANK","getBank", true));
        hashArray.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH,"BRANCH","getBranch",true));
        hashArray.put(PROP_MODULE, new DbFieldMap(PROP_MODULE,"MODULE","getModule",true));
        hashArray.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME,"SCHEME","getScheme",true));
        hashArray.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO,"ACCOUNTNO","getAcctNo",true));
        // Marked not modifiable, as is SecurityCode on the next line, because the two make up the
        // primary key.
        hashArray.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN,"ACCOUNTISN","getAcctIsn",false));
        hashArray.put(PROP_SECURITY_CODE, new DbFieldMap(PROP_SECURITY_CODE,"SECURITYCODE","getSecurityCode",false));
        hashArray.put(PROP_MARKET_VALUE, new DbFieldMap(PROP_MARKET_VALUE,"MARKETVALUE","getMarketValue",true));
        hashArray.put(PROP_MARGIN, new DbFieldMap(PROP_MARGIN,"MARGIN","getMargin",true));
        hashArray.put(PROP_MEMO, new DbFieldMap(PROP_MEMO,"MEMO","getMemo",true));
        hashArray.put(PROP_DESC, new DbFieldMap(PROP_DESC,"DESCRIPTION","getDesc",true));
        hashArray.put(PROP_SECURITY_TYPE, new DbFieldMap(PROP_SECURITY_TYPE,"SECURITYTYPE","getSecurityType",true));
        hashArray.put(PROP_DRAWING_POWER, new DbFieldMap(PROP_DRAWING_POWER,"DRAWINGPOWER","getDrawingPower",true));
        hashArray.put(PROP_CALDP, new DbFieldMap(PROP_CALDP,"CALDP","getCaldp",true));
	}

	public AccountSecurityBase(){

    }

    public AccountSecurityBase(RowSet rowSet)
    {
        super(rowSet);

    }

 	public String []  getPrimaryKeyFields(){
       	 return primaryKeyFields;
    }

 	public String getTableName() {
        return TABLE_NAME;
    }

   	/**
   	 * Builds a fresh array on each call, so a caller may change it without touching the shared
   	 * table.
   	 */
   	public String[] getLogicalFields() {    	
    	return (String[])hashArray.getOrderedKeyList().toArray(new String[0]) ;
    }

    	/**
    	 * Expects a name from getLogicalFields. For example, PROP_ACCT_NO yields the column
    	 * ACCOUNTNO.
    	 */
    	public String getDbColumnFor(String logicalField){
    		return ((DbFieldMap)hashArray.get(logicalField)).getDbColName();
    }

    public boolean isModifiable(String logicalField){
		return ((DbFieldMap)hashArray.get(logicalField)).isModifiable();
    }

    public String getGetterMethodFor(String logicalField){
    	return ((DbFieldMap)hashArray.get(logicalField)).getGetterMethodName();
    }
    public HashMap getReverseMapping(){
        	String [] fields = getLogicalFields();
            if(fields== null)
            	return null;
            else{
	        	   // Concurrent first calls may each build a map, and whichever assignment lands
	        	   // last is kept. Their contents match because the table does not change after
	        	   // class load. For example, column DESCRIPTION maps back to property Desc.
	        	   if(reverseMapping == null){
	        	   		HashMap map = new HashMap(fields.length);
	        		    for (int i = 0; i < fields.length; i++) {
	        		    	String field = fields[i];
	        		    	String col = getDbColumnFor(field);
	        		    	map.put(col,field);
	        		    }
	        		    reverseMapping = map;
	        	   	}
	        	   return  reverseMapping;
        }
    }
   
	private String bank; // Bank
	private String branch; // Branch
	private String module; // Module
	private String scheme; // Scheme
	private String acctNo; // AcctNo
	/**
	 * Part of the primary key together with securityCode.
	 */
	private long acctIsn; // AcctIsn
	private String securityCode; // SecurityCode
	private double marketValue; // MarketValue
	private double margin; // Margin
	private String memo; // Memo
	private String desc; // Desc
	private String securityType; // SecurityType
	/**
	 * Mapped to column DRAWINGPOWER through the static table, and caldp below to CALDP.
	 */
	private double drawingPower;
    private double caldp;	

	public String getBank() {
		return bank;
	}

	public void setBank(String value) {
		this.bank = value;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String value) {
		this.branch = value;
	}

	public String getModule() {
		return module;
	}

	public void setModule(String value) {
		this.module = value;
	}

	public String getScheme() {
		return scheme;
	}

	public void setScheme(String value) {
		this.scheme = value;
	}

	public String getAcctNo() {
		return acctNo;
	}

	public void setAcctNo(String value) {
		this.acctNo = value;
	}

	public long getAcctIsn() {
		return acctIsn;
	}

	public void setAcctIsn(long value) {
		this.acctIsn = value;
	}

	public String getSecurityCode() {
		return securityCode;
	}

	public void setSecurityCode(String value) {
		this.securityCode = value;
	}

	public double getMarketValue() {
		return marketValue;
	}

	public void setMarketValue(double value) {
		this.marketValue = value;
	}

	public double getMargin() {
		return margin;
	}

	public void setMargin(double value) {
		this.margin = value;
	}

	public String getMemo() {
		return memo;
	}

	public void setMemo(String value) {
		this.memo = value;
	}

	public String getDesc() {
		return desc;
	}

	public void setDesc(String value) {
		this.desc = value;
	}

	public String getSecurityType() {
		return securityType;
	}

	public void setSecurityType(String value) {
		this.securityType = value;
	}

	public double getDrawingPower() {
		return drawingPower;
	}

	/**
	 * Setters do no checking; any value, including a negative one, is stored as given.
	 */
	public void setDrawingPower(double drawingPower) {
		this.drawingPower = drawingPower;
	}

	public double getCaldp() {
		return caldp;
	}

	public void setCaldp(double caldp) {
		this.caldp = caldp;
	}
	

}
