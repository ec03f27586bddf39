/*
 * Maps one row of the BGLCAMENDDETAIL table to a Java object and describes that mapping to the
 * persistence layer it extends. A static block fills a DmHashArray keyed by logical property name,
 * and each entry pairs the property with its database column, the name of its getter and a boolean
 * flag. The mapping methods read only that static table, so all instances share one description,
 * while the private fields and their accessors hold the values of a single row. getReverseMapping
 * inverts the same table, from column name to property name, and caches the result for the whole
 * class. The class is abstract, so it is used through a subclass.
 */
package dm.persist.tradefin;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class BglcAmendmentDetailsBase extends dm.persist.common.DMPersist 
{	
	
	/**
	 * Shared by all instances. It must stay declared above the static block, because static
	 * initializers run in textual order and the block would otherwise call put on a null
	 * reference.
	 */
	private static DmHashArray fieldMappings = new DmHashArray();
	
	/**
	 * Column-to-property cache filled lazily by getReverseMapping. It is volatile, so a thread
	 * that reads a non-null value also sees the entries put into the map before it was assigned.
	 */
	private static volatile HashMap reverseMapping = null;
	
	public static final String TABLE_NAME = "BGLCAMENDDETAIL";
	
	public static final String PROP_BANK  = "Bank";
	public static final String PROP_BRANCH  = "Branch";
	public static final String PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_TYPE  = "BankGuaranteeLetterOfCreditType";
	public static final String PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_SCHEME  = "BankGuaranteeLetterOfCreditScheme";
	public static final String PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_SERIAL_NO  = "BankGuaranteeLetterOfCreditSerialNo";
	public static final String PROP_AMENDMENT_NO  = "AmendmentNo";
	public static final String PROP_AMENDMENT_FOR  = "AmendmentFor";
	public static final String PROP_BGLC_NEW_AMT  = "BglcNewAmt";
	public static final String PROP_AMEND_FROM  = "AmendFrom";
	public static final String PROP_AMEND_TO  = "AmendTo";
	public static final String PROP_CUST_REFERANCE  = "CustReferance";
	public static final String PROP_SANCTION_REFERANCE  = "SanctionReferance";
	public static final String PROP_AMEND_REASON  = "AmendReason";
	public static final String PROP_TRANSFER_BATCH_NO  = "TransferBatchNo";
	public static final String PROP_TRANSFER_BATCH_DATE  = "TransferBatchDate";
	public static final String PROP_USER_ID  = "UserId";
	public static final String PROP_OFFICER_ID  = "OfficerId";
	public static final String PROP_COMMISSION_WAIVER_REASON  = "CommissionWaiverReason";
	
	/**
	 * The six properties that identify a row. In the static block exactly these entries are
	 * registered with false as the last argument, and every other property with true.
	 */
	private final static String primaryKeyFields[] = {
																	PROP_BANK,
																	PROP_BRANCH,
																	PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_TYPE,
																	PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_SCHEME,
																	PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_SERIAL_NO,
																	PROP_AMENDMENT_NO,
																	};
	
	/**
	 * Each put pairs a logical name with its column, for example
	 * PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_SERIAL_NO with BGLCSRLNO. The getter name is stored
	 * only as a string, so renaming an accessor below does not update it, and the two must be kept
	 * in step by hand.
	 */
	static
	{
		fieldMappings.put(PROP_BANK, new DbFieldMap (PROP_BANK, "BANK", "getBank", false));
		fieldMappings.put(PROP_BRANCH, new DbFieldMap (PROP_BRANCH, "BRANCH", "getBranch", false));
		fieldMappings.put(PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_TYPE, new DbFieldMap (PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_TYPE, "BGLCTYPE", "getBankGuaranteeLetterOfCreditType", false));
		fieldMappings.put(PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_SCHEME, new DbFieldMap (PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_SCHEME, "BGLCSCHEME", "getBankGuaranteeLetterOfCreditScheme", false));
		fieldMappings.put(PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_SERIAL_NO, new DbFieldMap (PROP_BANK_GUARANTEE_LETTER_OF_CREDIT_SERIAL_NO, "BGLCSRLNO", "getBankGuaranteeLetterOfCreditSerialNo", false));
		fieldMappings.put(PROP_AMENDMENT_NO, new DbFieldMap (PROP_AMENDMENT_NO, "AMENDMENTNO", "getAmendmentNo", false));
		fieldMappings.put(PROP_AMENDMENT_FOR, new DbFieldMap (PROP_AMENDMENT_FOR, "AMENDMENTFOR", "getAmendmentFor", true));
		fieldMappings.put(PROP_BGLC_NEW_AMT, new DbFieldMap (PROP_BGLC_NEW_AMT, "BGLCNEWAMT", "getBglcNewAmt", true));
		fieldMappings.put(PROP_AMEND_FROM, new DbFieldMap (PROP_AMEND_FROM, "AMENDFROM", "getAmendFrom", true));
		fieldMappings.put(PROP_AMEND_TO, new DbFieldMap (PROP_AMEND_TO, "AMENDTO", "getAmendTo", true));
		fieldMappings.put(PROP_CUST_REFERANCE, new DbFieldMap (PROP_CUST_REFERANCE, "CUSTREFERNCE", "getCustReferance", true));
		fieldMappings.put(PROP_SANCTION_REFERANCE, new DbFieldMap (PROP_SANCTION_REFERANCE, "SANCTIONREF", "getSanctionReferance", true));
		fieldMappings.put(PROP_AMEND_REASON, new DbFieldMap (PROP_AMEND_REASON, "AMENDREASON", "getAmendReason", true));
		fieldMappings.put(PROP_TRANSFER_BATCH_NO, new DbFieldMap (PROP_TRANSFER_BATCH_NO, "XFRBATCHNO", "getTransferBatchNo", true));
		fieldMappings.put(PROP_TRANSFER_BATCH_DATE, new DbFieldMap (PROP_TRANSFER_BATCH_DATE, "XFRBATCHDT", "getTransferBatchDate", true));
		fieldMappings.put(PROP_USER_ID, new DbFieldMap (PROP_USER_ID, "USERID", "getUserId", true));
		fieldMappings.put(PROP_OFFICER_ID, new DbFieldMap (PROP_OFFICER_ID, "OFFICERID", "getOfficerId", true));
		fieldMappings.put(PROP_COMMISSION_WAIVER_REASON, new DbFieldMap (PROP_COMMISSION_WAIVER_REASON, "COMMWAIVEREASON", "getCommissionWaiverReason", true));
	}
	
	private String bank;
	private String branch;
	private String bankGuaranteeLetterOfCreditType;
	private String bankGuaranteeLetterOfCreditScheme;
	private String bankGuaranteeLetterOfCreditSerialNo;
	/**
	 * Primitive fields such as amendmentNo, bglcNewAmt and transferBatchNo start at zero rather
	 * than null when no value has been set, while the java.sql.Date and String fields start as
	 * null.
	 */
	private int amendmentNo;
	private String amendmentFor;
	private double bglcNewAmt;
	private java.sql.Date amendFrom;
	private java.sql.Date amendTo;
	private String custReferance;
	private String sanctionReferance;
	private String amendReason;
	private long transferBatchNo;
	private java.sql.Date transferBatchDate;
	private String userId;
	private String officerId;
	private String commissionWaiverReason;
	
	public BglcAmendmentDetailsBase() {}
		
	/**
	 * Passes the row set to the parent constructor. This constructor itself assigns none of the
	 * fields declared here.
	 */
	public BglcAmendmentDetailsBase( RowSet rowSet )
	{
		super( rowSet );
	}
	
	/**
	 * Returns the static array itself, not a copy, so every caller shares it and a change to its
	 * elements would be seen by all instances.
	 */
	public String[] getPrimaryKeyFields()
	{
		return primaryKeyFields;
	}
	
	public String getTableName()
	{
		return TABLE_NAME;
	}
	
	/**
	 * Copies the keys of the DmHashArray's ordered key list into a String array, one per property
	 * registered in the static block. The cast is needed because toArray is declared to return
	 * Object[].
	 */
	public String[] getLogicalFields()
	{
		return (String[])fieldMappings.getOrderedKeyList().toArray(new String[0]);
	}
	
	/**
	 * Looks the name up in the static table and reads its column. There is no guard for a name
	 * that the static block did not register, and the same holds for isModifiable and
	 * getGetterMethodFor.
	 */
	public String getDbColumnFor(String logicalField)
	{
		return ((DbFieldMap)fieldMappings.get(logicalField)).getDbColName();
	}
	
	public boolean isModifiable(String logicalField)
	{
		return ((DbFieldMap)fieldMappings.get(logicalField)).isModifiable();
	}
	
	/**
	 * Returns a method name as a string, for example "getAmendmentNo" for PROP_AMENDMENT_NO, not
	 * the property's value.
	 */
	public String getGetterMethodFor(String logicalField)
	{
		return ((DbFieldMap)fieldMappings.get(logicalField)).getGetterMethodName();
	}
	
	/**
	 * The map goes from column to property, for example BGLCSRLNO to
	 * BankGuaranteeLetterOfCreditSerialNo. It is built once and then shared by all instances,
	 * because the cache is static.
	 */
	public HashMap getReverseMapping()
	{
		String logicalFields[] = getLogicalFields();
		if (logicalFields == null)
		{
			return null;
		}
		// The map is filled in a local variable and assigned only when complete, so no reader of
		// the volatile field meets a half-built map. Two threads arriving together may each build
		// one, and both have the same contents.
		if (reverseMapping == null)
		{
			HashMap map = new HashMap(logicalFields.length);
			for(int iLoop=0;iLoop<logicalFields.length;iLoop++)
			{
				String logicalField = logicalFields[iLoop];
				String dbCol = getDbColumnFor(logicalField);
				// Column names are the keys here, so two properties on one column would leave only
				// the later one in the map. Every column named in the static block is distinct.
				map.put(dbCol, logicalField);
			}
			reverseMapping = map;
		}
		return reverseMapping;
	}

	
	public String getBank()
	{
		return bank;
	}
	
	public void setBank(String aBank)
	{
		bank = aBank;
	}
	
	public String getBranch()
	{
		return branch;
	}
	
	public void setBranch(String aBranch)
	{
		branch = aBranch;
	}
	
	public String getBankGuaranteeLetterOfCreditType()
	{
		return bankGuaranteeLetterOfCreditType;
	}
	
	public void setBankGuaranteeLetterOfCreditType(String aBankGuaranteeLetterOfCreditType)
	{
		bankGuaranteeLetterOfCreditType = aBankGuaranteeLetterOfCreditType;
	}
	
	public String getBankGuaranteeLetterOfCreditScheme()
	{
		return bankGuaranteeLetterOfCreditScheme;
	}
	
	public void setBankGuaranteeLetterOfCreditScheme(String aBankGuaranteeLetterOfCreditScheme)
	{
		bankGuaranteeLetterOfCreditScheme = aBankGuaranteeLetterOfCreditScheme;
	}
	
	public String getBankGuaranteeLetterOfCreditSerialNo()
	{
		return bankGuaranteeLetterOfCreditSerialNo;
	}
	
	public void setBankGuaranteeLetterOfCreditSerialNo(String aBankGuaranteeLetterOfCreditSerialNo)
	{
		bankGuaranteeLetterOfCreditSerialNo = aBankGuaranteeLetterOfCreditSerialNo;
	}
	
	public int getAmendmentNo()
	{
		return amendmentNo;
	}
	
	public void setAmendmentNo(int aAmendmentNo)
	{
		amendmentNo = aAmendmentNo;
	}
	
	public String getAmendmentFor()
	{
		return amendmentFor;
	}
	
	public void setAmendmentFor(String aAmendmentFor)
	{
		amendmentFor = aAmendmentFor;
	}
	
	public double getBglcNewAmt()
	{
		return bglcNewAmt;
	}
	
	public void setBglcNewAmt(double aBglcNewAmt)
	{
		bglcNewAmt = aBglcNewAmt;
	}
	
	public java.sql.Date getAmendFrom()
	{
		return amendFrom;
	}
	
	public void setAmendFrom(java.sql.Date aAmendFrom)
	{
		amendFrom = aAmendFrom;
	}
	
	public java.sql.Date getAmendTo()
	{
		return amendTo;
	}
	
	public void setAmendTo(java.sql.Date aAmendTo)
	{
		amendTo = aAmendTo;
	}
	
	public String getCustReferance()
	{
		return custReferance;
	}
	
	public void setCustReferance(String aCustReferance)
	{
		custReferance = aCustReferance;
	}
	
	public String getSanctionReferance()
	{
		return sanctionReferance;
	}
	
	public void setSanctionReferance(String aSanctionReferance)
	{
		sanctionReferance = aSanctionReferance;
	}
	
	public String getAmendReason()
	{
		return amendReason;
	}
	
	public void setAmendReason(String aAmendReason)
	{
		amendReason = aAmendReason;
	}
	
	public long getTransferBatchNo()
	{
		return transferBatchNo;
	}
	
	public void setTransferBatchNo(long aTransferBatchNo)
	{
		transferBatchNo = aTransferBatchNo;
	}
	
	public java.sql.Date getTransferBatchDate()
	{
		return transferBatchDate;
	}
	
	public void setTransferBatchDate(java.sql.Date aTransferBatchDate)
	{
		transferBatchDate = aTransferBatchDate;
	}
	
	public String getUserId()
	{
		return userId;
	}
	
	public void setUserId(String aUserId)
	{
		userId = aUserId;
	}
	
	public String getOfficerId()
	{
		return officerId;
	}
	
	public void setOfficerId(String aOfficerId)
	{
		officerId = aOfficerId;
	}
	
	public String getCommissionWaiverReason()
	{
		return commissionWaiverReason;
	}
	
	public void setCommissionWaiverReason(String aCommissionWaiverReason)
	{
		commissionWaiverReason = aCommissionWaiverReason;
	}
	

}
