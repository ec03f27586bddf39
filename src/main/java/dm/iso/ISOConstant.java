package dm.iso;

/**
 * ISOConstant class defines constants for various fields of an ISOMessage,
 * Message Types and also some action codes which will be used to send in
 * Response messages.
 */
public class ISOConstant
{
	/** Message constant for Financial Message requests*/
	public static final String MTI_FIN_MSG_REQ = "1200";

	/** Message constant for Financial Message response*/
	public static final String MTI_FIN_MSG_RESP = "1210";
	
	/** Message constant for Admin message requests*/
	public static final String MTI_ADMIN_MSG_REQ = "1604";

	/** Message constant for Admin message response*/
	public static final String MTI_ADMIN_MSG_RESP = "1614";	

	/** Message constant for Network message requests*/
	public static final String MTI_NET_MSG_REQ = "1804";

	/** Message constant for Network message response*/
	public static final String MTI_NET_MSG_RESP = "1814";	
	
	/** Message constant for login requests*/
	public static final String MTI_LOGON_REQ = "1814";
	
	/** Message constant for login Response*/
	public static final String MTI_LOGON_RESP = "1816";
	
	/** Message constant for echo requests*/
	public static final String MTI_ECHO_REQ = "1814";
	
	/** Constants for Processing codes*/
	public static final int PC_CASH_WITH = 17;
	public static final int PC_BAL_INQ = 31;
	public static final int PC_FUND_TRAN = 40;
	public static final int PC_MINI_STAT = 91;
	public static final int PC_CASH_DEPO = 97;
	public static final int PC_CHEQUE_DEPO = 98;
	public static final int PC_CHEQUE_STATUS = 99;
	public static final int PC_STOP_PAYMENT = 51;
	public static final int PC_STAT_REQ = 38;
	public static final int PC_CHEQUEBOOK_REQ = 39;

	/** Constants for ISOMsg fields*/
	public static final int FLD_MTI = 0;
	public static final int FLD_PRI_ACC_NO = 2;
	public static final int FLD_PROCESSING_CODE = 3;
	public static final int FLD_AMT_TRAN = 4;	
	public static final int FLD_SYS_TRACE_AUDIT_NO = 11;
	public static final int FLD_DATE_AND_TIME = 12;
	public static final int FLD_DATE = 17;
	public static final int FLD_FUN_CODE = 24;
	public static final int FLD_ACQ_INSTI_ID_CODE = 32;
	public static final int FLD_FORWAR_INSTI_ID_CODE = 33;
	public static final int FLD_TRACK_2_DATA = 35;	
	public static final int FLD_RETRI_REF_NO = 37;
  public static final int FLD_ACTION_CODE = 39;
	public static final int FLD_CARD_ACCEP_TERMI_ID = 41;
	public static final int FLD_CARD_ACCEP_ID_CODE = 42;
	public static final int FLD_CARD_ACCEP_NAME_LOCATION = 43;
	public static final int FLD_AMT_FEES = 46;
	public static final int FLD_ADDI_DATA_PRIVATE = 48;
	public static final int FLD_TRAN_CURRENCY_CODE = 49;
	public static final int FLD_CHEQUE_DETAILS = 62;
	public static final int FLD_ACC_ID_1 = 102;
	public static final int FLD_ACC_ID_2 = 103;
	public static final int FLD_DELI_CHAN_CONTR_ID = 123;
	public static final int FLD_TERMI_TYPE = 124;
	public static final int FLD_PRIVATE = 125;
	public static final int FLD_ADDI_DATA_YEARS = 126;
	public static final int FUN_STAT_REQ = 692;
	public static final int FUN_CHEQUEBOOK_REQ = 693;
	
	/**Constants for Financial Messages*/
	public static final int CASH_WITHDRAWAL = 1;
	public static final int BALANCE_INQUIRY = 2;
	public static final int FUND_TRANSFER = 3;
	public static final int MINI_STATEMENT = 4;
	public static final int CASH_DEPOSIT = 5;
	public static final int CHEQUE_DEPOSIT = 6;
	public static final int CHEQUEBOOK_REQ = 7;
	public static final int STATEMENT_REQ = 8;
	public static final int STOP_PAYMENT = 9;
	public static final int CHEQUE_STATUS = 10;

	/**Constants for sending Return Code */
	public static final String AC_FIN_TXN_APPROVED = "000";
	public static final String AC_INVALID_ACCT_NO = "114";
	public static final String AC_INVALID_PROCESS_CODE = "115";
	public static final String AC_INSUFFICIENT_FUND = "116";
	public static final String AC_FORMAT_ERROR = "904";
	public static final String AC_DUL_TXN_ID = "913";
	public static final String AC_NO_BANK_HOST = "912";
	public static final String AC_ERROR_CALLING_EJB = "911";
}
