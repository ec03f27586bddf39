/*
 * Maps address rows onto the ADDRESSES table. A static map, filled once at class load, ties
 * sixteen logical property names to DbFieldMap entries that hold the column, the getter name and a
 * modifiable flag. A row is keyed by CustIsn and SerialNo, the only two entries marked
 * unmodifiable. The lookup methods read that map. getReverseMapping inverts it into
 * column-to-property form and caches the result in a static field shared by all instances,
 * including those of subclasses.
 */
package dm.persist.cust;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class AddressBase extends DMPersist {
	/**
	 * Keyed by the PROP_ constants below. Each lookup method assumes its argument is one of them.
	 */
	private static DmHashArray map = new DmHashArray();
	/**
	 * Null until the first getReverseMapping call. It is volatile so that a map stored by one
	 * thread is seen by others.
	 */
	private static volatile HashMap reverseMapping = null;

    public static final String TABLE_NAME = "ADDRESSES";

    public static final String PROP_CUST_ISN = "CustIsn";
    public static final String PROP_ADDR_TYPE = "AddrType";
    public static final String PROP_SERIAL_NO = "SerialNo";
    public static final String PROP_ADDR1 = "Addr1";
    public static final String PROP_ADDR2 = "Addr2";
    public static final String PROP_ADDR3 = "Addr3";
    public static final String PROP_CITY = "City";
    public static final String PROP_PINCODE = "Pincode";
    public static final String PROP_STATE_CODE = "StateCode";
    public static final String PROP_COUNTRY_CODE = "CountryCode";
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_MODULE = "Module";
    public static final String PROP_SCHEME = "Scheme";
    public static final String PROP_ACCT_NO = "AcctNo";
    public static final String PROP_CUST_ID = "CustId";

    /**
     * A row is found by customer ISN plus serial number, so one customer may hold many addresses
     * told apart by SerialNo.
     */
    private static final String[] primaryKeyFields = new String[]{
        PROP_CUST_ISN,
        PROP_SERIAL_NO
        };

    private long custIsn;
    private String addrType;
    /**
     * An int that stays 0 until set. Address reads it at construction to seed its existingAddress
     * flag.
     */
    private int  serialNo;
    private String  addr1;
    private String  addr2;
    private String  addr3;
    private String  city;
    /**
     * A String here, so any leading zeros survive.
     */
    private String pincode;
    private String stateCode;
    private String countryCode;
    private String bank;
    private String branch;
    private String module;
    private String scheme;
    private String acctNo;
    private String custId;

	static {
		 // Several columns differ from their property names: CustIsn is ISN, SerialNo is SRLNO,
		 // AcctNo is ACCOUNTNO and CustId is CUSTOMERID.
		 map.put(PROP_CUST_ISN, new DbFieldMap(PROP_CUST_ISN, "ISN", "getCustIsn", false));
	      map.put(PROP_ADDR_TYPE, new DbFieldMap(PROP_ADDR_TYPE, "ADDRESSTYPE", "getAddrType", true));
	      // False, like ISN above, so the two key columns are the only ones not marked modifiable.
	      map.put(PROP_SERIAL_NO, new DbFieldMap(PROP_SERIAL_NO, "SRLNO", "getSerialNo", false));
	      map.put(PROP_ADDR1, new DbFieldMap(PROP_ADDR1, "ADDRESS1", "getAddr1", true));
	      map.put(PROP_ADDR2, new DbFieldMap(PROP_ADDR2, "ADDRESS2", "getAddr2", true));
	      map.put(PROP_ADDR3, new DbFieldMap(PROP_ADDR3, "ADDRESS3", "getAddr3", true));
	      map.put(PROP_CITY, new DbFieldMap(PROP_CITY, "CITY", "getCity", true));
	      map.put(PROP_PINCODE, new DbFieldMap(PROP_PINCODE, "PINCODE", "getPincode", true));
	      map.put(PROP_STATE_CODE, new DbFieldMap(PROP_STATE_CODE, "STATECODE", "getStateCode", true));
	      map.put(PROP_COUNTRY_CODE, new DbFieldMap(PROP_COUNTRY_CODE, "COUNTRYCODE", "getCountryCode", true));
	      // The five account columns from Bank to AcctNo are the ones that Address.setAcctkey
	      // fills from an AccountKey.
	      map.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", true));
	      map.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", true));
	      map.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", true));
	      map.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", true));
	      map.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", true));
	      map.put(PROP_CUST_ID, new DbFieldMap(PROP_CUST_ID, "CUSTOMERID", "getCustId", true));
      
    }


	public AddressBase() {
    }

    public AddressBase(RowSet rs) {
      super(rs);
    }

    public String[] getPrimaryKeyFields() {
      return primaryKeyFields;
    }

    public String getTableName() {
      return TABLE_NAME;
    }

    /**
     * Builds a fresh array on each call, so callers may change it without affecting the map.
     */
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

    /**
     * On the first call it pairs each column with its property, for example SRLNO with SerialNo
     * and ADDRESS1 with Addr1. Two threads may each build a map, but both hold the same sixteen
     * pairs.
     */
    public HashMap getReverseMapping(){
      String[] logicalCol = getLogicalFields();
      if (logicalCol==null) return null;
      if (reverseMapping==null) {
        HashMap map = new HashMap(logicalCol.length);
        for(int i=0; i < logicalCol.length; i++){
          String col = logicalCol[i];
          String dbCol = getDbColumnFor(col);
          map.put(dbCol, col);
        }
        // Stored only after every pair is in, so readers never get a partial map.
        reverseMapping = map;
      }
      return reverseMapping;
    }

    /**
     * Each getter's name must equal the string given for its property in the static block.
     */
    public long getCustIsn() {
		return custIsn;
	}
	public void setCustIsn(long custIsn) {
		this.custIsn = custIsn;
	}
	public String getAddrType() {
		return addrType;
	}
	public void setAddrType(String addrType) {
		this.addrType = addrType;
	}
	public int getSerialNo() {
		return serialNo;
	}
	public void setSerialNo(int serialNo) {
		this.serialNo = serialNo;
	}
	public String getAddr1() {
		return addr1;
	}
	public void setAddr1(String addr1) {
		this.addr1 = addr1;
	}
	public String getAddr2() {
		return addr2;
	}
	public void setAddr2(String addr2) {
		this.addr2 = addr2;
	}
	public String getAddr3() {
		return addr3;
	}
	public void setAddr3(String addr3) {
		this.addr3 = addr3;
	}
	public String getCity() {
		return city;
	}
	public void setCity(String city) {
		this.city = city;
	}
	public String getPincode() {
		return pincode;
	}
	public void setPincode(String pincode) {
		this.pincode = pincode;
	}
	public String getStateCode() {
		return stateCode;
	}
	public void setStateCode(String stateCode) {
		this.stateCode = stateCode;
	}
	public String getCountryCode() {
		return countryCode;
	}
	public void setCountryCode(String countryCode) {
		this.countryCode = countryCode;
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
	public String getAcctNo() {
		return acctNo;
	}
	public void setAcctNo(String acctNo) {
		this.acctNo = acctNo;
	}
	public String getCustId() {
		return custId;
	}
	public void setCustId(String custId) {
		this.custId = custId;
	}




}
