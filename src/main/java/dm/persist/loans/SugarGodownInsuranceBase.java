/*
 * Describes one row of the SUGARGODOWNINS table, which holds insurance policies on godowns, for
 * the MaintainablePO layer. A static map links each logical property name to its column, its
 * getter name and a modifiable flag. The row is keyed by four fields: factory code, godown number,
 * policy number and policy date. Values are held in typed fields: int and double for numbers,
 * java.sql.Date for dates.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class SugarGodownInsuranceBase extends MaintainablePO {
	//property information
	private static DmHashArray map=new DmHashArray();
	/**
	 * Column-to-property map built lazily by getReverseMapping. It is separate from the caches in
	 * the other base classes because each class declares its own.
	 */
	private static volatile HashMap columnToPropertyMap=null;

	static{
		// The four entries flagged as not modifiable are exactly the four primaryKeyFields.
		map.put("FactoryCode", new DbFieldMap("FactoryCode","FACTCODE","getFactoryCode",false));
		map.put("GodownNo", new DbFieldMap("GodownNo","GODOWNNO","getGodownNo",false));
		map.put("PolicyNo", new DbFieldMap("PolicyNo","POLICYNO","getPolicyNo",false));
		map.put("PolicyDate", new DbFieldMap("PolicyDate","POLICYDATE","getPolicyDate",false));
		map.put("ExpiryDate", new DbFieldMap("ExpiryDate","EXPIRYDATE","getExpiryDate",true));
		// Column names need not echo the property: InsuranceAmt is stored in INSURANCEAMOUNT, and
		// InsuranceCompanyCode in INSURANCECOCODE.
		map.put("InsuranceAmt", new DbFieldMap("InsuranceAmt","INSURANCEAMOUNT","getInsuranceAmt",true));
		map.put("PremiumAmount", new DbFieldMap("PremiumAmount","PREMIUMAMOUNT","getPremiumAmount",true));
		map.put("InsuranceCompanyCode", new DbFieldMap("InsuranceCompanyCode","INSURANCECOCODE","getInsuranceCompanyCode",true));
	}

	public static final String TABLE_NAME="SUGARGODOWNINS";

	public static final String PROP_FACTORY_CODE="FactoryCode";
	public static final String PROP_GODOWN_NO="GodownNo";
	public static final String PROP_POLICY_NO="PolicyNo";
	public static final String PROP_POLICY_DATE="PolicyDate";
	public static final String PROP_EXPIRY_DATE="ExpiryDate";
	public static final String PROP_INSURANCE_AMT="InsuranceAmt";
	public static final String PROP_PREMIUM_AMOUNT="PremiumAmount";
	public static final String PROP_INSURANCE_COMPANY_CODE="InsuranceCompanyCode";

    /**
     * The key runs factory code, godown number, policy number, policy date. Only all four together
     * identify a row.
     */
    private static final String []primaryKeyFields={
		"FactoryCode",
		"GodownNo",
		"PolicyNo",
		"PolicyDate",		};

	//properties
	private String factoryCode;
	/**
	 * The primitive int and double fields read 0 until set, so an unset value cannot be told apart
	 * from zero.
	 */
	private int godownNo;
	private String policyNo;
	private Date policyDate;
	private Date expiryDate;
	private double insuranceAmt;
	private double premiumAmount;
	private int insuranceCompanyCode;

	public SugarGodownInsuranceBase(){super();}

	public SugarGodownInsuranceBase(RowSet rs){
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
	 * The first call fills a local map and publishes it through the volatile field, and later
	 * calls return the cached map. It maps each column back to its property, for example
	 * INSURANCEAMOUNT to InsuranceAmt.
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

	public String getFactoryCode(){
		return factoryCode;
	}

	public void setFactoryCode(String factoryCode){
		this.factoryCode=factoryCode;
	}

	public int getGodownNo(){
		return godownNo;
	}

	public void setGodownNo(int godownNo){
		this.godownNo=godownNo;
	}

	public String getPolicyNo(){
		return policyNo;
	}

	public void setPolicyNo(String policyNo){
		this.policyNo=policyNo;
	}

	public Date getPolicyDate(){
		return policyDate;
	}

	public void setPolicyDate(Date policyDate){
		this.policyDate=policyDate;
	}

	public Date getExpiryDate(){
		return expiryDate;
	}

	public void setExpiryDate(Date expiryDate){
		this.expiryDate=expiryDate;
	}

	public double getInsuranceAmt(){
		return insuranceAmt;
	}

	public void setInsuranceAmt(double insuranceAmt){
		this.insuranceAmt=insuranceAmt;
	}

	public double getPremiumAmount(){
		return premiumAmount;
	}

	public void setPremiumAmount(double premiumAmount){
		this.premiumAmount=premiumAmount;
	}

	public int getInsuranceCompanyCode(){
		return insuranceCompanyCode;
	}

	public void setInsuranceCompanyCode(int insuranceCompanyCode){
		this.insuranceCompanyCode=insuranceCompanyCode;
	}

}
