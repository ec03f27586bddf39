/*
 * Describes one row of the SUGARFACTORYMST table for the MaintainablePO layer. A static map ties
 * each logical property name to its column, its getter name and a modifiable flag, and the
 * instance fields hold the row's values. Column lookups, the logical key list and the cached
 * column-to-property map are all read from that one map, so renaming a column means changing only
 * its entry in the static block.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class SugarFactoryMasterBase extends MaintainablePO {
	//property information
	private static DmHashArray map=new DmHashArray();
	/**
	 * Column-to-property map that getReverseMapping builds on first use. It is volatile, so a
	 * reader sees it only after it has been fully filled.
	 */
	private static volatile HashMap columnToPropertyMap=null;

	static{
		// Factcode is the only entry flagged as not modifiable, which matches primaryKeyFields.
		map.put("Factcode", new DbFieldMap("Factcode","FACTCODE","getFactcode",false));
		map.put("Factname", new DbFieldMap("Factname","FACTNAME","getFactname",true));
		// A logical name and its column can differ: Addr1 is stored in ADDRESS1.
		map.put("Addr1", new DbFieldMap("Addr1","ADDRESS1","getAddr1",true));
		map.put("Addr2", new DbFieldMap("Addr2","ADDRESS2","getAddr2",true));
		map.put("Addr3", new DbFieldMap("Addr3","ADDRESS3","getAddr3",true));
		map.put("City", new DbFieldMap("City","CITY","getCity",true));
		map.put("Pincode", new DbFieldMap("Pincode","PINCODE","getPincode",true));
		map.put("Bank", new DbFieldMap("Bank","BANK","getBank",true));
		map.put("Branch", new DbFieldMap("Branch","BRANCH","getBranch",true));
	}

	public static final String TABLE_NAME="SUGARFACTORYMST";

	public static final String PROP_FACTCODE="Factcode";
	public static final String PROP_FACTNAME="Factname";
	public static final String PROP_ADDR1="Addr1";
	public static final String PROP_ADDR2="Addr2";
	public static final String PROP_ADDR3="Addr3";
	public static final String PROP_CITY="City";
	public static final String PROP_PINCODE="Pincode";
	public static final String PROP_BANK="Bank";
	public static final String PROP_BRANCH="Branch";

    private static final String []primaryKeyFields={
		"Factcode",		};

	//properties
	private String factcode;
	private String factname;
	private String addr1;
	private String addr2;
	private String addr3;
	private String city;
	private String pincode;
	private String bank;
	private String branch;

	public SugarFactoryMasterBase(){super();}

	public SugarFactoryMasterBase(RowSet rs){
		super(rs);
	}

	public String[] getPrimaryKeyFields(){
		return primaryKeyFields;
	}

	public String getTableName(){
		return TABLE_NAME;
	}

	public String[] getLogicalFields(){
		return(String[])map.getOrderedKeyList().toArray(new String[0]);
	}

	/**
	 * The key must be one registered in the static block, such as PROP_CITY. The lookup result is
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

	public HashMap getReverseMapping() {
		String []fieldNames=getLogicalFields();
		if(fieldNames==null){
			return null;
		}
		// The map is filled locally and then published with a single assignment, so no caller sees
		// a half-built cache. Built once per class, it maps for example ADDRESS1 back to Addr1.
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

	public String getFactcode(){
		return factcode;
	}

	public void setFactcode(String factcode){
		this.factcode=factcode;
	}

	public String getFactname(){
		return factname;
	}

	public void setFactname(String factname){
		this.factname=factname;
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

}
