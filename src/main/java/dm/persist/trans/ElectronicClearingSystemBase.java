/*
 * Describes one row of the ECSFILE table as a Java object, exposing both the row's values and the
 * metadata that the DMPersist framework needs to map it. A static table built once at class load
 * pairs each logical field name with its database column, the name of its getter and a modifiable
 * flag. The metadata methods all read that shared table, and getReverseMapping turns it around
 * into a column-to-field map, built on first use and then cached for every instance. Per-row
 * values live in plain private fields with getters and setters. The class is abstract, so only a
 * subclass can be instantiated.
 */
package dm.persist.trans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

/**
	Base class for the ECSFILE persistent object
*/
public abstract class ElectronicClearingSystemBase extends DMPersist
{
	/**
	 * Shared by every instance and keyed by logical field name. The order returned by
	 * getOrderedKeyList drives both getLogicalFields and the reverse map.
	 */
	static private DmHashArray fieldMap = new DmHashArray();
	/**
	 * Stays null until the first getReverseMapping call. Being volatile, the map that one thread
	 * assigns is seen by other threads. Because the map is filled in full before it is assigned,
	 * no reader can see a half-built map.
	 */
	static private volatile HashMap reverseMap = null;

	static { // logical field -> db column, getter and modifiability
		// Each entry holds the logical name (repeated as the key), the column name, the name of
		// the matching getter declared below, and whether the field may be modified.
		fieldMap.put("Module",new DbFieldMap("Module","MODULE","getModule",true));
		fieldMap.put("Scheme",new DbFieldMap("Scheme","SCHEME","getScheme",true));
		fieldMap.put("AcctNo",new DbFieldMap("AcctNo","ACCOUNTNO","getAcctNo",true));
		// TxnCode, ItemSequenceNo and TransactionDate are the only entries flagged false, and they
		// are the three fields listed in primaryKeyFields.
		fieldMap.put("TxnCode",new DbFieldMap("TxnCode","TXNCODE","getTxnCode",false));
		fieldMap.put("TransactionIndicator",new DbFieldMap("TransactionIndicator","TXNINDICATOR","getTransactionIndicator",true));
		fieldMap.put("Amount",new DbFieldMap("Amount","AMOUNT","getAmount",true));
		fieldMap.put("ItemSequenceNo",new DbFieldMap("ItemSequenceNo","ITEMSEQUENCENO","getItemSequenceNo",false));
		fieldMap.put("ReferenceNo",new DbFieldMap("ReferenceNo","REFERENCENO","getReferenceNo",true));
		fieldMap.put("UserCode",new DbFieldMap("UserCode","USERCODE","getUserCode",true));
		fieldMap.put("UserName",new DbFieldMap("UserName","USERNAME","getUserName",true));
		fieldMap.put("SponsorBank",new DbFieldMap("SponsorBank","SPONSORBANK","getSponsorBank",true));
		fieldMap.put("SponsorBranch",new DbFieldMap("SponsorBranch","SPONSORBRANCH","getSponsorBranch",true));
		fieldMap.put("CityCode",new DbFieldMap("CityCode","CITYCODE","getCityCode",true));
		fieldMap.put("LedgerCode",new DbFieldMap("LedgerCode","LEDGERCODE","getLedgerCode",true));
		// Uses java.sql.Date, so the column carries a date only, matching the type of the
		// transactionDate field.
		fieldMap.put("TransactionDate",new DbFieldMap("TransactionDate","TXNDATE","getTransactionDate",false));
		fieldMap.put("UserId",new DbFieldMap("UserId","USERID","getUserId",true));
		fieldMap.put("OfficerId",new DbFieldMap("OfficerId","OFFICERID","getOfficerId",true));
		fieldMap.put("EnteredTime",new DbFieldMap("EnteredTime","ENTEREDTIME","getEnteredTime",true));
		fieldMap.put("AuthoriseFlag",new DbFieldMap("AuthoriseFlag","AUTHORISEFLAG","getAuthoriseFlag",true));
		fieldMap.put("ReportingDate",new DbFieldMap("ReportingDate","REPORTINGDATE","getReportingDate",true));
		fieldMap.put("MemberBank",new DbFieldMap("MemberBank","MEMBERBANK","getMemberBank",true));
		fieldMap.put("MemberBranch",new DbFieldMap("MemberBranch","MEMBERBRANCH","getMemberBranch",true));
		fieldMap.put("AccName",new DbFieldMap("AccName","ACCNAME","getAccName",true));
		fieldMap.put("AcctIsn",new DbFieldMap("AcctIsn","ACCOUNTISN","getAcctIsn",true));
		fieldMap.put("ReasonCode",new DbFieldMap("ReasonCode","REASONCODE","getReasonCode",true));
		fieldMap.put("ClearingType",new DbFieldMap("ClearingType","CLEARINGTYPE","getClearingType",true));
		fieldMap.put("Bank",new DbFieldMap("Bank","BANK","getBank",true));
		fieldMap.put("Branch",new DbFieldMap("Branch","BRANCH","getBranch",true));
		fieldMap.put("Currbatchno",new DbFieldMap("Currbatchno","CURRBATCHNO","getCurrbatchno",true));
		fieldMap.put("Remotebatchno",new DbFieldMap("Remotebatchno","REMOTEBATCHNO","getRemotebatchno",true));
		fieldMap.put("ChargesApplied",new DbFieldMap("ChargesApplied","CHARGESAPPLIED","getChargesApplied",true));
		fieldMap.put("ProcessCharges",new DbFieldMap("ProcessCharges","PROCESSCHARGES","getProcessCharges",true));
		fieldMap.put("EcsProcessBatcHno",new DbFieldMap("EcsProcessBatcHno","ECSPROCESSBATCHNO","getEcsProcessBatcHno",true));
		fieldMap.put("Adhar",new DbFieldMap("Adhar","ADHAR","getAdhar",true));
		fieldMap.put("ProcessNo",new DbFieldMap("ProcessNo","PROCESSNO","getProcessNo",true));
		fieldMap.put("Umrn",new DbFieldMap("Umrn","UMRN","getUmrn",true));
		// Column names do not always match the logical name (here DESTBANKIIN, elsewhere ACCOUNTNO
		// or SRNO). The reverse map is keyed by these exact column strings.
		fieldMap.put("DestinationBankIin",new DbFieldMap("DestinationBankIin","DESTBANKIIN","getDestinationBankIin",true));
		fieldMap.put("BeneficiaryAccountNo",new DbFieldMap("BeneficiaryAccountNo","BENEFACCTNO","getBeneficiaryAccountNo",true));
		fieldMap.put("SponsorBankIin",new DbFieldMap("SponsorBankIin","SPONCBANKIIN","getSponsorBankIin",true));
		fieldMap.put("UserNo",new DbFieldMap("UserNo","USERNO","getUserNo",true));
		fieldMap.put("TransactionReference",new DbFieldMap("TransactionReference","TRANSREFERENCE","getTransactionReference",true));
		fieldMap.put("ProductType",new DbFieldMap("ProductType","PRODUCTTYPE","getProductType",true));
		fieldMap.put("BeneficiaryAdharNo",new DbFieldMap("BeneficiaryAdharNo","BENEFADHARNO","getBeneficiaryAdharNo",true));
		fieldMap.put("SerialNo",new DbFieldMap("SerialNo","SRNO","getSerialNo",true));
		// A new field needs an entry here, plus a private field, a getter whose name matches the
		// third argument, a setter and a PROP constant.
		fieldMap.put("ChangeSerialNo",new DbFieldMap("ChangeSerialNo","CHANGESRNO","getChangeSerialNo",true));
	}

	/**
	 * Leaves every field at its Java default: null for Strings and dates, 0 for int, long and
	 * double.
	 */
	public ElectronicClearingSystemBase() {
	}

	/**
		The constructor used by DM framework while populating the values into the DMObject from a RowSet
	*/
	public ElectronicClearingSystemBase(RowSet rs)
	{
		// Filling fields from the row is left to DMPersist. Nothing in this class reads the
		// RowSet.
		super(rs);
	}

	/**
	 * Returns the shared static array itself, so callers must treat it as read-only or they change
	 * the key for every instance.
	 */
	public String[] getPrimaryKeyFields()
	{
		return primaryKeyFields;
	}

	public String	getTableName()
	{
		// Always the constant ECSFILE, the same for every instance and subclass that does not
		// override it.
		return TABLE_NAME;
	}

	public String[] getLogicalFields()
	{
		// Allocates a new array on every call, sized by toArray to the number of registered
		// fields, so callers may change the result freely.
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	public String	getDbColumnFor(String logicalField)
	{
		// The name must be one of the keys registered in the static block. The cast relies on the
		// static block storing only DbFieldMap values.
		return ((DbFieldMap) fieldMap.get(logicalField)).getDbColName();
	}

	public boolean	isModifiable(String logicalField)
	{
		// Reports the flag from the static block only. The setters below do not check it, so
		// setTxnCode still assigns even though TxnCode is flagged false.
		return ((DbFieldMap) fieldMap.get(logicalField)).isModifiable();
	}

	public String getGetterMethodFor(String logicalField)
	{
		// Returns a method name as a String, for example getAcctNo for AcctNo. It does not call
		// the getter.
		return ((DbFieldMap) fieldMap.get(logicalField)).getGetterMethodName();
	}
	
	/**
	 * Inverts the field table. For example, ACCOUNTNO maps back to AcctNo and SRNO maps back to
	 * SerialNo.
	 */
	public java.util.HashMap getReverseMapping()
	{
		String[] logicalFields = getLogicalFields();
		String logicalField,dbColumnFor;

		if (logicalFields == null) return null;
		// Two threads can both find null and each build a map. Both maps are identical, so
		// whichever is assigned last is correct.
		if (reverseMap == null)
		{
			// Sized to the field count, 45 here, because the loop adds exactly one entry per
			// logical field.
			java.util.HashMap map = new java.util.HashMap(logicalFields.length);
			for (int i=0; i<logicalFields.length; i++)
			{
				logicalField = logicalFields[i];
				dbColumnFor = getDbColumnFor(logicalField);
				// Keyed by column, so two fields sharing a column would leave only the later one.
				// Every column in the static block is distinct.
				map.put(dbColumnFor, logicalField);
			}
			// Assigned only after the loop finishes, which is what keeps other threads from seeing
			// a partly filled map.
			reverseMap = map;
		}
		return reverseMap;
	}
  private String	module;
	public  String	getModule()
	{
		return module;
	}

	public void	setModule(String module)
	{
		this.module=module;
	}
  private String	scheme;
	public  String	getScheme()
	{
		return scheme;
	}

	public void	setScheme(String scheme)
	{
		this.scheme=scheme;
	}
  private String	acctNo;
	public  String	getAcctNo()
	{
		return acctNo;
	}

	public void	setAcctNo(String acctNo)
	{
		this.acctNo=acctNo;
	}
  /**
   * A primitive int, so a row with no value set reads as 0 rather than null.
   */
  private int	txnCode;
	public  int	getTxnCode()
	{
		return txnCode;
	}

	/**
	 * Part of the primary key together with ItemSequenceNo and TransactionDate. Changing it
	 * changes which row this object identifies.
	 */
	public void	setTxnCode(int txnCode)
	{
		this.txnCode=txnCode;
	}
  private String	transactionIndicator;
	public  String	getTransactionIndicator()
	{
		return transactionIndicator;
	}

	public void	setTransactionIndicator(String transactionIndicator)
	{
		this.transactionIndicator=transactionIndicator;
	}
  /**
   * Held as a double, so an amount like 0.10 is stored in binary floating point and may not be
   * exact. An unset amount reads as 0.0.
   */
  private double	amount;
	public  double	getAmount()
	{
		return amount;
	}

	public void	setAmount(double amount)
	{
		this.amount=amount;
	}
  /**
   * Second primary-key field. It is a long, and an unset value reads as 0.
   */
  private long	itemSequenceNo;
	public  long	getItemSequenceNo()
	{
		return itemSequenceNo;
	}

	public void	setItemSequenceNo(long itemSequenceNo)
	{
		this.itemSequenceNo=itemSequenceNo;
	}
  private String	referenceNo;
	public  String	getReferenceNo()
	{
		return referenceNo;
	}

	public void	setReferenceNo(String referenceNo)
	{
		this.referenceNo=referenceNo;
	}
  private String	userCode;
	public  String	getUserCode()
	{
		return userCode;
	}

	public void	setUserCode(String userCode)
	{
		this.userCode=userCode;
	}
  private String	userName;
	public  String	getUserName()
	{
		return userName;
	}

	public void	setUserName(String userName)
	{
		this.userName=userName;
	}
  private String	sponsorBank;
	public  String	getSponsorBank()
	{
		return sponsorBank;
	}

	public void	setSponsorBank(String sponsorBank)
	{
		this.sponsorBank=sponsorBank;
	}
  private String	sponsorBranch;
	public  String	getSponsorBranch()
	{
		return sponsorBranch;
	}

	public void	setSponsorBranch(String sponsorBranch)
	{
		this.sponsorBranch=sponsorBranch;
	}
  private String	cityCode;
	public  String	getCityCode()
	{
		return cityCode;
	}

	public void	setCityCode(String cityCode)
	{
		this.cityCode=cityCode;
	}
  private int	ledgerCode;
	public  int	getLedgerCode()
	{
		return ledgerCode;
	}

	public void	setLedgerCode(int ledgerCode)
	{
		this.ledgerCode=ledgerCode;
	}
  /**
   * Third primary-key field. A new object holds null here until it is set or populated from a row.
   */
  private java.sql.Date	transactionDate;
	public  java.sql.Date	getTransactionDate()
	{
		return transactionDate;
	}

	public void	setTransactionDate(java.sql.Date transactionDate)
	{
		this.transactionDate=transactionDate;
	}
  private String	userId;
	public  String	getUserId()
	{
		return userId;
	}

	public void	setUserId(String userId)
	{
		this.userId=userId;
	}
  private String	officerId;
	public  String	getOfficerId()
	{
		return officerId;
	}

	public void	setOfficerId(String officerId)
	{
		this.officerId=officerId;
	}
  /**
   * Unlike the date fields, it is a java.sql.Timestamp, so it keeps the time of day as well.
   */
  private java.sql.Timestamp	enteredTime;
	public  java.sql.Timestamp	getEnteredTime()
	{
		return enteredTime;
	}

	public void	setEnteredTime(java.sql.Timestamp enteredTime)
	{
		this.enteredTime=enteredTime;
	}
  private String	authoriseFlag;
	public  String	getAuthoriseFlag()
	{
		return authoriseFlag;
	}

	public void	setAuthoriseFlag(String authoriseFlag)
	{
		this.authoriseFlag=authoriseFlag;
	}
  private java.sql.Date	reportingDate;
	public  java.sql.Date	getReportingDate()
	{
		return reportingDate;
	}

	public void	setReportingDate(java.sql.Date reportingDate)
	{
		this.reportingDate=reportingDate;
	}
  private String	memberBank;
	public  String	getMemberBank()
	{
		return memberBank;
	}

	public void	setMemberBank(String memberBank)
	{
		this.memberBank=memberBank;
	}
  private String	memberBranch;
	public  String	getMemberBranch()
	{
		return memberBranch;
	}

	public void	setMemberBranch(String memberBranch)
	{
		this.memberBranch=memberBranch;
	}
  private String	accName;
	public  String	getAccName()
	{
		return accName;
	}

	public void	setAccName(String accName)
	{
		this.accName=accName;
	}
  /**
   * A long, unlike the String acctNo, so the two account identifiers need different handling when
   * compared or formatted.
   */
  private long	acctIsn;
	public  long	getAcctIsn()
	{
		return acctIsn;
	}

	public void	setAcctIsn(long acctIsn)
	{
		this.acctIsn=acctIsn;
	}
  private String	reasonCode;
	public  String	getReasonCode()
	{
		return reasonCode;
	}

	public void	setReasonCode(String reasonCode)
	{
		this.reasonCode=reasonCode;
	}
  private String	clearingType;
	public  String	getClearingType()
	{
		return clearingType;
	}

	public void	setClearingType(String clearingType)
	{
		this.clearingType=clearingType;
	}
  private String	bank;
	public  String	getBank()
	{
		return bank;
	}

	public void	setBank(String bank)
	{
		this.bank=bank;
	}
  private String	branch;
	public  String	getBranch()
	{
		return branch;
	}

	public void	setBranch(String branch)
	{
		this.branch=branch;
	}
  /**
   * Currbatchno, Remotebatchno and EcsProcessBatcHno are all long, and each defaults to 0 when
   * unset.
   */
  private long	currbatchno;
	public  long	getCurrbatchno()
	{
		return currbatchno;
	}

	public void	setCurrbatchno(long currbatchno)
	{
		this.currbatchno=currbatchno;
	}
  private long	remotebatchno;
	public  long	getRemotebatchno()
	{
		return remotebatchno;
	}

	public void	setRemotebatchno(long remotebatchno)
	{
		this.remotebatchno=remotebatchno;
	}
  private String	chargesApplied;
	public  String	getChargesApplied()
	{
		return chargesApplied;
	}

	public void	setChargesApplied(String chargesApplied)
	{
		this.chargesApplied=chargesApplied;
	}
  private String	processCharges;
	public  String	getProcessCharges()
	{
		return processCharges;
	}

	public void	setProcessCharges(String processCharges)
	{
		this.processCharges=processCharges;
	}
  private long	ecsProcessBatcHno;
	public  long	getEcsProcessBatcHno()
	{
		return ecsProcessBatcHno;
	}

	public void	setEcsProcessBatcHno(long ecsProcessBatcHno)
	{
		this.ecsProcessBatcHno=ecsProcessBatcHno;
	}
  /**
   * Held as a String, while beneficiaryAdharNo below is a long, so values moving between the two
   * need conversion.
   */
  private String	adhar;
	public  String	getAdhar()
	{
		return adhar;
	}

	public void	setAdhar(String adhar)
	{
		this.adhar=adhar;
	}
  private long	processNo;
	public  long	getProcessNo()
	{
		return processNo;
	}

	public void	setProcessNo(long processNo)
	{
		this.processNo=processNo;
	}
  private String	umrn;
	public  String	getUmrn()
	{
		return umrn;
	}

	public void	setUmrn(String umrn)
	{
		this.umrn=umrn;
	}
  private String	destinationBankIin;
	public  String	getDestinationBankIin()
	{
		return destinationBankIin;
	}

	public void	setDestinationBankIin(String destinationBankIin)
	{
		this.destinationBankIin=destinationBankIin;
	}
  private String	beneficiaryAccountNo;
	public  String	getBeneficiaryAccountNo()
	{
		return beneficiaryAccountNo;
	}

	public void	setBeneficiaryAccountNo(String beneficiaryAccountNo)
	{
		this.beneficiaryAccountNo=beneficiaryAccountNo;
	}
  private String	sponsorBankIin;
	public  String	getSponsorBankIin()
	{
		return sponsorBankIin;
	}

	public void	setSponsorBankIin(String sponsorBankIin)
	{
		this.sponsorBankIin=sponsorBankIin;
	}
  private String	userNo;
	public  String	getUserNo()
	{
		return userNo;
	}

	public void	setUserNo(String userNo)
	{
		this.userNo=userNo;
	}
  private String	transactionReference;
	public  String	getTransactionReference()
	{
		return transactionReference;
	}

	public void	setTransactionReference(String transactionReference)
	{
		this.transactionReference=transactionReference;
	}
  private String	productType;
	public  String	getProductType()
	{
		return productType;
	}

	public void	setProductType(String productType)
	{
		this.productType=productType;
	}
  /**
   * A long cannot hold leading zeros or non-digit characters, and an unset value reads as 0.
   */
  private long	beneficiaryAdharNo;
	public  long	getBeneficiaryAdharNo()
	{
		return beneficiaryAdharNo;
	}

	public void	setBeneficiaryAdharNo(long beneficiaryAdharNo)
	{
		this.beneficiaryAdharNo=beneficiaryAdharNo;
	}
  /**
   * SerialNo maps to column SRNO and ChangeSerialNo to CHANGESRNO. Both are int and default to 0.
   */
  private int	serialNo;
	public  int	getSerialNo()
	{
		return serialNo;
	}

	public void	setSerialNo(int serialNo)
	{
		this.serialNo=serialNo;
	}
  private int	changeSerialNo;
	public  int	getChangeSerialNo()
	{
		return changeSerialNo;
	}

	public void	setChangeSerialNo(int changeSerialNo)
	{
		this.changeSerialNo=changeSerialNo;
	}
	/* Field Name Constants */
	public static final String TABLE_NAME="ECSFILE";// sql table corresponding to the object
	/**
	 * Each PROP value must equal, character for character, the key used in the static block,
	 * because the metadata methods look fields up by that string.
	 */
	public static final String PROP_MODULE="Module";// logical names for table field
	public static final String PROP_SCHEME="Scheme";
	public static final String PROP_ACCT_NO="AcctNo";
	public static final String PROP_TXN_CODE="TxnCode";
	public static final String PROP_TRANSACTION_INDICATOR="TransactionIndicator";
	public static final String PROP_AMOUNT="Amount";
	public static final String PROP_ITEM_SEQUENCE_NO="ItemSequenceNo";
	public static final String PROP_REFERENCE_NO="ReferenceNo";
	public static final String PROP_USER_CODE="UserCode";
	public static final String PROP_USER_NAME="UserName";
	public static final String PROP_SPONSOR_BANK="SponsorBank";
	public static final String PROP_SPONSOR_BRANCH="SponsorBranch";
	public static final String PROP_CITY_CODE="CityCode";
	public static final String PROP_LEDGER_CODE="LedgerCode";
	public static final String PROP_TRANSACTION_DATE="TransactionDate";
	public static final String PROP_USER_ID="UserId";
	public static final String PROP_OFFICER_ID="OfficerId";
	public static final String PROP_ENTERED_TIME="EnteredTime";
	public static final String PROP_AUTHORISE_FLAG="AuthoriseFlag";
	public static final String PROP_REPORTING_DATE="ReportingDate";
	public static final String PROP_MEMBER_BANK="MemberBank";
	public static final String PROP_MEMBER_BRANCH="MemberBranch";
	public static final String PROP_ACC_NAME="AccName";
	public static final String PROP_ACCT_ISN="AcctIsn";
	public static final String PROP_REASON_CODE="ReasonCode";
	public static final String PROP_CLEARING_TYPE="ClearingType";
	public static final String PROP_BANK="Bank";
	public static final String PROP_BRANCH="Branch";
	public static final String PROP_CURRBATCHNO="Currbatchno";
	public static final String PROP_REMOTEBATCHNO="Remotebatchno";
	public static final String PROP_CHARGES_APPLIED="ChargesApplied";
	public static final String PROP_PROCESS_CHARGES="ProcessCharges";
	/**
	 * The value keeps the exact mixed case of the key, EcsProcessBatcHno, because lookups in
	 * fieldMap are case-sensitive.
	 */
	public static final String PROP_ECS_PROCESS_BATC_HNO="EcsProcessBatcHno";
	public static final String PROP_ADHAR="Adhar";
	public static final String PROP_PROCESS_NO="ProcessNo";
	public static final String PROP_UMRN="Umrn";
	public static final String PROP_DESTINATION_BANK_IIN="DestinationBankIin";
	public static final String PROP_BENEFICIARY_ACCOUNT_NO="BeneficiaryAccountNo";
	public static final String PROP_SPONSOR_BANK_IIN="SponsorBankIin";
	public static final String PROP_USER_NO="UserNo";
	public static final String PROP_TRANSACTION_REFERENCE="TransactionReference";
	public static final String PROP_PRODUCT_TYPE="ProductType";
	public static final String PROP_BENEFICIARY_ADHAR_NO="BeneficiaryAdharNo";
	public static final String PROP_SERIAL_NO="SerialNo";
	/**
	 * The last constant. The primaryKeyFields array that follows names three of these logical
	 * fields, not column names.
	 */
	public static final String PROP_CHANGE_SERIAL_NO="ChangeSerialNo";

	/* Logical fields forming the primary key */

	private static final String[] primaryKeyFields = new String[] {
		"TxnCode",
		"ItemSequenceNo",
		"TransactionDate"
	};
}
