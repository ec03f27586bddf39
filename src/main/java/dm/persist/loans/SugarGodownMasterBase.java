/*
 * Describes one row of the SUGARGODOWNMST table for the MaintainablePO layer. A static map ties
 * each of its fourteen logical property names to a column, a getter name and a modifiable flag.
 * The instance fields hold the row's values, and the godown number is the only int among them.
 * Rows are keyed by godown number and factory code together, and getReverseMapping turns column
 * names back into property names, using a map built once per class.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class SugarGodownMasterBase extends MaintainablePO {
	//property information
	private static DmHashArray map=new DmHashArray();
	/**
	 * Cached column-to-property map. It stays null until getReverseMapping first runs.
	 */
	private static volatile HashMap columnToPropertyMap=null;

	static{
		// Godownno and Factcode, the two primaryKeyFields, are the only entries flagged as not
		// modifiable.
		map.put("Godownno", new DbFieldMap("Godownno","GODOWNNO","getGodownno",false));
		map.put("Godownname", new DbFieldMap("Godownname","GODOWNNAME","getGodownname",true));
		// Uses the same FACTCODE column name that SugarFactoryMasterBase uses for its key.
		map.put("Factcode", new DbFieldMap("Factcode","FACTCODE","getFactcode",false));
		map.put("Addr1", new DbFieldMap("Addr1","ADDRESS1","getAddr1",true));
		map.put("Addr2", new DbFieldMap("Addr2","ADDRESS2","getAddr2",true));
		map.put("Addr3", new DbFieldMap("Addr3","ADDRESS3","getAddr3",true));
		map.put("City", new DbFieldMap("City","CITY","getCity",true));
		map.put("Pincode", new DbFieldMap("Pincode","PINCODE","getPincode",true));
		map.put("Godownowner", new DbFieldMap("Godownowner","GODOWNOWNER","getGodownowner",true));
		map.put("Bank", new DbFieldMap("Bank","BANK","getBank",true));
		map.put("Branch", new DbFieldMap("Branch","BRANCH","getBranch",true));
		map.put("Module", new DbFieldMap("Module","MODULE","getModule",true));
		map.put("Scheme", new DbFieldMap("Scheme","SCHEME","getScheme",true));
		// AcctNo is stored in ACCOUNTNO, and the Addr fields in ADDRESS1 to ADDRESS3. The other
		// columns are the property names in upper case.
		map.put("AcctNo", new DbFieldMap("AcctNo","ACCOUNTNO","getAcctNo",true));
	}

	public static final String TABLE_NAME="SUGARGODOWNMST";

	public static final String PROP_GODOWNNO="Godownno";
	public static final String PROP_GODOWNNAME="Godownname";
	public static final String PROP_FACTCODE="Factcode";
	public static final String PROP_ADDR1="Addr1";
	public static final String PROP_ADDR2="Addr2";
	public static final String PROP_ADDR3="Addr3";
	public static final String PROP_CITY="City";
	public static final String PROP_PINCODE="Pincode";
	public static final String PROP_GODOWNOWNER="Godownowner";
	public static final String PROP_BANK="Bank";
	public static final String PROP_BRANCH="Branch";
	public static final String PROP_MODULE="Module";
	public static final String PROP_SCHEME="Scheme";
	public static final String PROP_ACCT_NO="AcctNo";

    /**
     * Rows are keyed by the pair, so the same godown number may appear under different factory
     * codes.
     */
    private static final String []primaryKeyFields={
		"Godownno",
		"Factcode",		};

	//properties
	private int godownno;
	private String godownname;
	private String factcode;
	private String addr1;
	private String addr2;
	private String addr3;
	private String city;
	private String pincode;
	private String godownowner;
	private String bank;
	private String branch;
	private String module;
	private String scheme;
	private String acctNo;

	public SugarGodownMasterBase(){super();}

	public SugarGodownMasterBase(RowSet rs){
		super(rs);
	}

	public String[] getPrimaryKeyFields(){
		return primaryKeyFields;
	}

	public String getTableName(){
		return TABLE_NAME;
	}

	/**
	 * Returns a fresh array on each call, copied from the map's ordered key list.
	 */
	public String[] getLogicalFields(){
		return(String[])map.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * Expects a key registered in the static block, such as PROP_GODOWNOWNER. The lookup result is
	 * cast and dereferenced with no check.
	 */
	public String getDbColumnFor(String logicalKey){
		return ((DbFieldMap)map.get(logicalKey)).getDbColName();
	}

	public boolean isModifiable(String logicalKey){
		return ((DbFieldMap)map.get(logicalKey)).isModifiable();
	}

	public String getGetterMethodFor(String logicalKey){
		return ((DbFieldMap)map.get(logicalKey)).getGetterMethodName();
	}

	/**
	 * Returns null only if getLogicalFields, which a subclass may override, returns null.
	 * Otherwise the first call fills a local map and publishes it through the volatile field, for
	 * example with GODOWNNAME mapped to Godownname, and later calls reuse that map.
	 */
	public HashMap getReverseMapping() {
		String []fieldNames=getLogicalFields();
		if(fieldNames==null){
			return null;
		}
		if(columnToPropertyMap==null){
			HashMap map = new HashMap(fieldNames.length);
			for(int i=0; i<fieldNames.length; i++){
				String logicalKey = fieldNames[i];
				String key=getDbColumnFor(logicalKey);
				map.put(key, logicalKey);
			}
			columnToPropertyMap = map;
		}
		return columnToPropertyMap;
	}

	public int getGodownno(){
		return godownno;
	}

	public void setGodownno(int godownno){
		this.godownno=godownno;
	}

	public String getGodownname(){
		return godownname;
	}

	public void setGodownname(String godownname){
		this.godownname=godownname;
	}

	public String getFactcode(){
		return factcode;
	}

	public void setFactcode(String factcode){
		this.factcode=factcode;
	}

	public String getAddr1(){
		return addr1;
	}

	public void setAddr1(String addr1){
		this.addr1=addr1;
	}

	public String getAddr2(){
		return addr2;
	}

	public void setAddr2(String addr2){
		this.addr2=addr2;
	}

	public String getAddr3(){
		return addr3;
	}

	public void setAddr3(String addr3){
		this.addr3=addr3;
	}

	public String getCity(){
		return city;
	}

	public void setCity(String city){
		this.city=city;
	}

	public String getPincode(){
		return pincode;
	}

	public void setPincode(String pincode){
		this.pincode=pincode;
	}

	public String getGodownowner(){
		return godownowner;
	}

	public void setGodownowner(String godownowner){
		this.godownowner=godownowner;
	}

	public String getBank(){
		return bank;
	}

	public void setBank(String bank){
		this.bank=bank;
	}

	public String getBranch(){
		return branch;
	}

	public void setBranch(String branch){
		this.branch=branch;
	}

	public String getModule(){
		return module;
	}

	public void setModule(String module){
		this.module=module;
	}

	public String getScheme(){
		return scheme;
	}

	public void setScheme(String scheme){
		this.scheme=scheme;
	}

	public String getAcctNo(){
		return acctNo;
	}

	public void setAcctNo(String acctNo){
		this.acctNo=acctNo;
	}

}
