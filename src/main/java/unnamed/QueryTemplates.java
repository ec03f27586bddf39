package unnamed;

import dm.common.DMRuntimeException;
import dm.common.ExCode;

import java.util.HashMap;
import java.util.Map;

/**
 * The SQL text of the numbered queries that DataCtlrEJB runs (getQuery2, preStmtExecuteBatch).
 * Each text is entered in the static block under its number, with ? for every value.
 */
public class QueryTemplates
{
	private static final Map<Integer, String> templates = new HashMap<Integer, String>();

	static
	{
		// Login (LoginMgrEJB): 9575 isUserLoggedIn; 9984 checkKey, the user with the bank, branch and
		// parameter columns that checkUserStatus and populateLoginInfo read; 9994 updateLoginTimestamp;
		// 9995 incrementLoginAttempts; 10470 insertLoginHistory
		templates.put(9575, "SELECT USERCODE FROM USERMASTER WHERE PARENTBANK = ? AND PARENTBRANCH = ? AND USERCODE = ? AND LOGGEDINSTATUS = 'L'");
		templates.put(9984, "SELECT U.*, BK.NOOFPASSWATTEMPTS MAXPASSWORDATTEMPTSALLOWED, BK.DATEFORMAT, BRP.READYFORDAYEND,"
				+ " BRP.BRANCHNAME BRPBRANCHNAME, BM.BANK BMBANK, BM.BANKNAME BMBANKNAME, BM.ADDRESS1 BMADDRESS1, BM.CITY BMCITY,"
				+ " BRM.ADDRESS1 BRMADDRESS1, BRM.CITY BRMCITY, C.DESCRIPTION COUNTDESC, S.DESCRIPTION STATDESC"
				+ " FROM USERMASTER U JOIN BANKPARAMETERS BK ON BK.BANK = U.PARENTBANK JOIN BANKMASTER BM ON BM.BANK = U.PARENTBANK"
				+ " JOIN BRANCHMASTER BRM ON BRM.BANK = U.PARENTBANK AND BRM.BRANCH = U.PARENTBRANCH"
				+ " JOIN BRANCHPARAMETERS BRP ON BRP.BANK = U.PARENTBANK AND BRP.BRANCH = U.PARENTBRANCH"
				+ " LEFT JOIN COUNTRIES C ON C.COUNTRYCODE = BM.COUNTRYCODE"
				+ " LEFT JOIN STATES S ON S.COUNTRYCODE = BM.COUNTRYCODE AND S.STATECODE = BM.STATECODE WHERE U.USERCODE = ?");
		templates.put(9994, "UPDATE USERMASTER SET LOGGEDINSTATUS = 'L', NOOFPASSWATTEMPTS = 0, ACTIONDATE = ?, ACTIONTIME = ? WHERE USERCODE = ?");
		templates.put(9995, "UPDATE USERMASTER SET NOOFPASSWATTEMPTS = NVL(NOOFPASSWATTEMPTS, 0) + 1 WHERE USERCODE = ?");
		templates.put(10470, "INSERT INTO USERLOGHIST (USERCODE, NAMELONG, PARENTBANK, PARENTBRANCH, MACHINEID, ACTIONDATE, ACTIONTIME, LOGGEDINSTATUS)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
		// TLTransferOutCtlrEJB.getVouchers: the transfer vouchers of a batch created on the day (date as dd-MMM-yyyy text)
		templates.put(109, "SELECT * FROM TRANSFERDETAIL WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND BATCHCREATEDATE = TO_DATE(?, 'DD-MON-YYYY')");
		// BillCtlrEJB.getRSAcct: the account master row by ISN, account number and module
		templates.put(111, "SELECT * FROM ACCOUNTMASTER WHERE ACCOUNTISN = ? AND ACCOUNTNO = ? AND MODULE = ?");
		// RemitCtlrEJB.valInstrumentType: the instrument type of the bank (DenomRequired, OwRemitAllowed)
		templates.put(125, "SELECT * FROM INSTRUMENTTYPES WHERE BANK = ? AND INSTRUMENTCODE = ?");
		// RemitCtlrEJB.getClearingInfo, InwardClearingCtlrEJB.getClearingHeaderRowSet: the clearing type of the bank
		templates.put(150, "SELECT * FROM CLEARINGTYPECODES WHERE BANK = ? AND CLEARINGTYPE = ?");
		// RemitCtlrEJB.getIwrdDetInfo (five arguments), InwardClearingCtlrEJB.getBatchDetailRowSet: the inward batch items of one instrument type
		templates.put(151, "SELECT * FROM INWARDBATCHDETAIL WHERE BANK = ? AND BRANCH = ? AND CLEARINGTYPE = ? AND BATCHNO = ? AND INSTRUMENTTYPE = ?");
		// InwardClearingCtlrEJB.getTransactionRowSet: one inward clearing transaction of a batch (the day as dd-MMM-yyyy text)
		templates.put(152, "SELECT * FROM INWARDBATCHDETAIL WHERE BANK = ? AND BRANCH = ? AND CLEARINGTYPE = ? AND BATCHNO = ?"
				+ " AND BATCHDATE = TO_DATE(?, 'DD-MON-YYYY') AND INWARDTXNNO = ?");
		// CashCtlrEJB (shadow balances), InwardClearingCtlrEJB.getAccountRowSet: the account master row of an account
		templates.put(153, "SELECT * FROM ACCOUNTMASTER WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ?");
		// AccValCtlrEJB.isAccountFreezed: the account row whose freeze is checked
		templates.put(154, "SELECT * FROM ACCOUNTMASTER WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ?");
		// RemitCtlrEJB (transfer header of a batch): the next serial number and the total amount of the batch's TRDR or TRCR lines
		templates.put(156, "SELECT NVL(MAX(SERIALNO), 0) + 1, NVL(SUM(TXNAMOUNT), 0) FROM TRANSFERDETAIL WHERE BATCHNO = ? AND TXNINDICATOR = ?");
		// TermLoanCtlrEJB.validateMisCode: the MIS sub-code under the MIS code
		templates.put(181, "SELECT * FROM MISSUBCODES WHERE BANK = ? AND MISCODE = ? AND SUBCODE = ?");
		// BillCtlrEJB.getInstrumentDesc, RemitCtlrEJB (instrument GL heads, stale period): the instrument type of a bank by code
		templates.put(185, "SELECT * FROM INSTRUMENTTYPES WHERE BANK = ? AND INSTRUMENTCODE = ?");
		// CashCtlrEJB.validateUser: the teller and cashier flags of a user
		templates.put(231, "SELECT * FROM USERMASTER WHERE USERCODE = ?");
		// BillCtlrEJB.getInstrGL, PCDisbCtlrEJB (normal/penal GL rows): the general ledger head by its ISN
		templates.put(239, "SELECT * FROM GENERALLEDGER WHERE ACCOUNTISN = ?");
		// MemoCtlrEJB.addMemo: the customer ISN of an account in account master
		templates.put(263, "SELECT CUSTOMERISN FROM ACCOUNTMASTER WHERE ACCOUNTISN = ?");
		// BillCtlrEJB.getOBCBillScheme: the bill schemes of a bill/cheque type by implemented flag, bill mode, foreign flag and scheme
		templates.put(303, "SELECT * FROM BILLSSCHEMEPARA WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND IMPLEMENTED = ?"
				+ " AND BILLMODEALLOWED = ? AND FOREIGNCURRAPPL = ? AND BILLSCHEME = ?");
		// RemitCtlrEJB.getSelectedInstDetls: the outward remittance instruments of a code, currency and series
		templates.put(318, "SELECT * FROM OUTREMREGISTER WHERE INSTRUMENTCODE = ? AND CURRENCYCODE = ? AND INSTRUMENTSERIES = ?");
		// RemitCtlrEJB.getSelinstRegDetails: the register entry of an issued instrument, by its status, drawee bank and branch
		templates.put(319, "SELECT * FROM OUTREMREGISTER WHERE BANK = ? AND INSTRUMENTCODE = ? AND REGISTERSRNO = ? AND DTOFISSUE = ?"
				+ " AND INSTRUMENTSTATUS = ? AND DRAWEEBANK = ? AND DRAWBRANCH = ? AND BRANCH = ?");
		// RemitCtlrEJB.getInRemRegister: the inward remittance register entries of an instrument code and series
		templates.put(320, "SELECT * FROM INREMREGISTER WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTCODE = ? AND INSTRUMENTSERIES = ?");
		// RemitCtlrEJB.getOutRemRegister (four arguments), valInstrumentStatus: the outward remittance register entry of an instrument
		templates.put(321, "SELECT * FROM OUTREMREGISTER WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTCODE = ? AND INSTRUMENTNO = ?");
		// ChequeBookCtlrEJB (illiterate account check): the MIS main code and sub code of a lookup identifier
		templates.put(334, "SELECT * FROM FIXEDCODESLOOKUP WHERE BANK = ? AND LOOKUPIDENTIFIER = ?");
		// BtchHdrCtlrEJB (mirror transfer batch): the debit/credit indicator and LCY equivalent of each transfer line of a batch
		templates.put(341, "SELECT TXNINDICATOR, LCYEQUIVALENT FROM TRANSFERDETAIL WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND BATCHCREATEDATE = ?");
		// PCDisbCtlrEJB.getForceLiquiDetails: the PC register row of a PC (table not in the tree; keys named after the callers)
		templates.put(352, "SELECT * FROM PCREGISTER WHERE BANK = ? AND BRANCH = ? AND PCSCHEME = ? AND PCSRLNO = ?");
		// ChequeBookCtlrEJB (illiterate account check): the account's MIS code rows with a main code and sub code
		templates.put(354, "SELECT * FROM ACMISCODES WHERE ACCOUNTISN = ? AND MAINCODE = ? AND SUBCODE = ?");
		// ChequeBookCtlrEJB.getAuthoriseInventory: the cheque books of an account in a status
		templates.put(355, "SELECT * FROM CHQBOOKISSUE WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND BOOKSTATUS = ? AND ACCOUNTISN = ?"
				+ " ORDER BY SERIES, SERIALNOFROM");
		// BillCtlrEJB.checkDrawerCode: the drawee limit row of a drawer account by serial number
		templates.put(357, "SELECT * FROM DRAWEELIMITS WHERE ACCOUNTNO = ? AND SRLNO = ?");
		// PCDisbCtlrEJB.updatePCDisbTrans: the debit total (LCY) of a transfer batch, the day bound as dd-MMM-yyyy text
		templates.put(396, "SELECT NVL(SUM(LCYEQUIVALENT), 0) FROM TRANSFERDETAIL WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ?"
				+ " AND BATCHCREATEDATE = TO_DATE(?, 'DD-MON-YYYY') AND TXNINDICATOR = 'TRDR'");
		// PCDisbCtlrEJB.updatePCDisbTrans: the credit total (LCY) of a transfer batch, the day bound as dd-MMM-yyyy text
		templates.put(397, "SELECT NVL(SUM(LCYEQUIVALENT), 0) FROM TRANSFERDETAIL WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ?"
				+ " AND BATCHCREATEDATE = TO_DATE(?, 'DD-MON-YYYY') AND TXNINDICATOR = 'TRCR'");
		// AccValCtlrEJB.chkAccStatus: a closure entered for the account and not yet authorised (the accounting type passed third is not bound)
		templates.put(1002, "SELECT * FROM ACCLOSERGSTR WHERE BANK = ? AND ACCOUNTISN = ? AND OFFICERID IS NULL");
		// TermLoanCtlrEJB (installment dates): the next due date of the term loan
		templates.put(1005, "SELECT NEXTDUEDATE FROM TERMLOANSDATA WHERE BANK = ? AND ACCOUNTISN = ?");
		// TDSICtlrEJB (TD SI account details): the account master row of an account ISN of the bank
		templates.put(1009, "SELECT * FROM ACCOUNTMASTER WHERE BANK = ? AND ACCOUNTISN = ?");
		// BtchHdrCtlrEJB.getModuleCode: the module type row (PRODUCTTYPE ...) of a bank's module
		templates.put(1011, "SELECT * FROM MODULETYPES WHERE BANK = ? AND MODULE = ?");
		// BillCtlrEJB.getStates: the states of a country
		templates.put(1035, "SELECT * FROM STATES WHERE COUNTRYCODE = ? ORDER BY STATECODE");
		// BillCtlrEJB.getBillDocument, getBillDocumInfo: the documents recorded for a bill
		templates.put(2021, "SELECT * FROM BILLSDOCUMENTS WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ?");
		// BillCtlrEJB.getBillDocumInfo: the document types (code, description) of the documents recorded for a bill
		templates.put(2022, "SELECT DT.DOCUMENTCODE, DT.DESCRIPTION FROM DOCUMENTTYPES DT WHERE DT.BANK = ? AND DT.DOCUMENTCODE IN"
				+ " (SELECT BD.DOCUMENTCODE FROM BILLSDOCUMENTS BD WHERE BD.BANK = ? AND BD.BRANCH = ? AND BD.BILLCHEQUETYPE = ?"
				+ " AND BD.BILLSCHEME = ? AND BD.BILLSRLNO = ?)");
		// BillCtlrEJB.getBillPmtCondition: the payment conditions recorded for a bill
		templates.put(2024, "SELECT * FROM BILLPMTCONDNDTL WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ?");
		// BillCtlrEJB.getBillChkType, getBillCheque: the bill/cheque types of a branch
		templates.put(2027, "SELECT * FROM BILLSPARAMETER WHERE BANK = ? AND BRANCH = ? ORDER BY BILLCHEQUETYPE");
		// BillCtlrEJB.getBillSch, getBillCheque: the bill schemes of a type by implemented flag and bill mode
		templates.put(2028, "SELECT * FROM BILLSSCHEMEPARA WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND IMPLEMENTED = ? AND BILLMODEALLOWED = ?"
				+ " ORDER BY BILLSCHEME");
		// BillMgrEJB / BillCtlrEJB.getBillChequeInfo: the implemented bill schemes of a bill/cheque type for a bill mode and local/foreign flag
		templates.put(2029, "SELECT * FROM BILLSSCHEMEPARA WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND IMPLEMENTED = ?"
				+ " AND BILLMODEALLOWED = ? AND FOREIGNCURRAPPL = ?");
		// BillCtlrEJB.getBillParamInfo: the bills parameter row of a bill/cheque type
		templates.put(2030, "SELECT * FROM BILLSPARAMETER WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ?");
		// BillCtlrEJB.getBillParamInfo: the scheme parameters of a bill scheme
		templates.put(2031, "SELECT * FROM BILLSSCHEMEPARA WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ?");
		// BillCtlrEJB.getBillScheme: the bill schemes of a type by implemented flag, foreign flag and bill mode
		templates.put(2032, "SELECT * FROM BILLSSCHEMEPARA WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND IMPLEMENTED = ?"
				+ " AND FOREIGNCURRAPPL = ? AND BILLMODEALLOWED = ? ORDER BY BILLSCHEME");
		// BillCtlrEJB.getChargeInfo: the charges (with their GL heads) of a bill scheme for an option
		templates.put(2035, "SELECT * FROM BILLSCHARGES WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND OPTIONS = ?"
				+ " ORDER BY CHARGECODE");
		// BillCtlrEJB.getChargeInfo: the charge master rows of the charges of a bill scheme for an option
		templates.put(2036, "SELECT * FROM CHARGESMASTER WHERE BANK = ? AND BRANCH = ? AND CHARGECODE IN (SELECT CHARGECODE FROM BILLSCHARGES"
				+ " WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND OPTIONS = ?) ORDER BY CHARGECODE");
		// BillCtlrEJB.getCharges, the bill charge postings: the charge history of a bill for an option
		templates.put(2037, "SELECT * FROM BILLCHARGEHIST WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ?"
				+ " AND OPTIONS = ?");
		// BillCtlrEJB.getCharges: the calculated and charged totals per charge code of a bill for an option
		templates.put(2038, "SELECT CHARGECODE, SUM(CALCULATEDAMOUNT) CALCHARGETOTAL, SUM(CHARGEDAMOUNT) ACTCHARGETOTAL FROM BILLCHARGEHIST"
				+ " WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ? AND OPTIONS = ?"
				+ " GROUP BY CHARGECODE ORDER BY CHARGECODE");
		// BillCtlrEJB.getFCContractDetails: the tagged and utilised amounts of a forward contract (bank, contract number, branch, contract serial number)
		templates.put(2039, "SELECT * FROM FWCUTILISATION WHERE BANK = ? AND CONTRACTNO = ? AND BRANCH = ? AND CONTRACTSRLNO = ?");
		// BillCtlrEJB.getFCContractDetails: the forward contracts booked on a date (dd-MMM-yyyy text), the serial number as CONTRACTREFNO
		templates.put(2040, "SELECT F.*, F.CONTRACTSRLNO CONTRACTREFNO FROM FORWARDCONTRGSTR F WHERE F.CONTRACTBOOKINGDT = TO_DATE(TRIM(?), 'DD-MON-YYYY')"
				+ " ORDER BY F.CONTRACTNO");
		// BillCtlrEJB.getFC, getFCContractDetails: the forward contract register rows of a contract number
		templates.put(2041, "SELECT * FROM FORWARDCONTRGSTR WHERE CONTRACTNO = ? AND BANK = ? AND BRANCH = ?");
		// BillCtlrEJB.getPCProduct: the first disbursement date of a packing credit
		templates.put(2042, "SELECT MIN(DISBDATE) FIRSTDISBDATE FROM PCDISBURSEHIST WHERE BANK = ? AND BRANCH = ? AND PCSRLNO = ?");
		// RemitCtlrEJB.getIwrdDetInfo (four arguments): the items of an inward clearing batch
		templates.put(2048, "SELECT * FROM INWARDBATCHDETAIL WHERE BANK = ? AND BRANCH = ? AND CLEARINGTYPE = ? AND BATCHNO = ?");
		// RemitCtlrEJB.getInstrBankInfo: the bank an instrument is drawn on
		templates.put(2049, "SELECT * FROM BANKMASTER WHERE BANK = ?");
		// RemitCtlrEJB.getInstrumentTypesInfo: the instrument type of the bank, if outward remittance is allowed on it (flag passed as Y)
		templates.put(2057, "SELECT * FROM INSTRUMENTTYPES WHERE BANK = ? AND OWREMITALLOWED = ? AND INSTRUMENTCODE = ?");
		// RemitCtlrEJB.getOutRemRgstrInfo: the outward remittance register entries of an instrument code at the branch
		templates.put(2058, "SELECT * FROM OUTREMREGISTER WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTCODE = ?");
		// RemitCtlrEJB.getInstruGLInfo: the instrument types whose GL is the given account
		templates.put(2060, "SELECT * FROM INSTRUMENTTYPES WHERE INSTRBANK = ? AND INSTRBRANCH = ? AND INSTRMODULE = ? AND INSTRSCHEME = ? AND INSTRACCOUNTNO = ?");
		// RemitCtlrEJB.getInwrdInfo: the inward remittance register entry of an instrument (its InstrumentStatus is checked)
		templates.put(2061, "SELECT * FROM INREMREGISTER WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTCODE = ? AND INSTRUMENTSERIES = ? AND INSTRUMENTNO = ?");
		// RemitCtlrEJB (stop payment, cancellation and lost checks): the outward remittance register entry of an instrument and its status
		templates.put(2062, "SELECT * FROM OUTREMREGISTER WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTCODE = ? AND INSTRUMENTSERIES = ? AND INSTRUMENTNO = ?");
		// RemitCtlrEJB.getOutRemInfo: the outward remittance of a register serial number
		templates.put(2063, "SELECT * FROM OUTREMREGISTER WHERE BANK = ? AND BRANCH = ? AND REGISTERSRNO = ?");
		// BillCtlrEJB (bill realisation charge debits): the mirror account of a bank's currency
		templates.put(2072, "SELECT * FROM CURRENCYWISEGL WHERE BANK = ? AND CURRENCYCODE = ?");
		// FCCtlrEJB.getFCR: the forward contract register row of a contract type and serial number (table not in the tree)
		templates.put(2078, "SELECT * FROM FORWARDCONTRGSTR WHERE BANK = ? AND BRANCH = ? AND CONTRACTTYPE = ? AND CONTRACTSRLNO = ?");
		// FCCtlrEJB.getFCChargeInfo: the forward contract register row of a contract number (table not in the tree)
		templates.put(2091, "SELECT * FROM FORWARDCONTRGSTR WHERE BANK = ? AND BRANCH = ? AND CONTRACTNO = ?");
		// FCCtlrEJB.getFCChargeInfo: the charges of a contract's type with their descriptions (bank and branch, then the contract's bank, branch and number)
		templates.put(2092, "SELECT C.*, M.DESCRIPTION FROM FCCHARGES C, CHARGESMASTER M WHERE C.BANK = ? AND C.BRANCH = ? AND M.BANK = C.BANK"
				+ " AND M.BRANCH = C.BRANCH AND M.CHARGECODE = C.CHARGECODE AND C.CONTRACTTYPE IN (SELECT CONTRACTTYPE FROM FORWARDCONTRGSTR"
				+ " WHERE BANK = ? AND BRANCH = ? AND CONTRACTNO = ?) ORDER BY C.CHARGECODE");
		// BillCtlrEJB.getCountries: all countries
		templates.put(2102, "SELECT * FROM COUNTRIES ORDER BY COUNTRYCODE");
		// BillCtlrEJB.getCountries: all states
		templates.put(2103, "SELECT * FROM STATES ORDER BY COUNTRYCODE, STATECODE");
		// BillCtlrEJB.getBanks, getBankBranch: all banks
		templates.put(2104, "SELECT * FROM BANKMASTER ORDER BY BANK");
		// BillCtlrEJB.getBankBranch: one bank
		templates.put(2105, "SELECT * FROM BANKMASTER WHERE BANK = ?");
		// BillCtlrEJB.getBankBranch: one branch of a bank
		templates.put(2106, "SELECT * FROM BRANCHMASTER WHERE BANK = ? AND BRANCH = ?");
		// BillCtlrEJB.getBankBranch: all branches
		templates.put(2107, "SELECT * FROM BRANCHMASTER ORDER BY BANK, BRANCH");
		// BillCtlrEJB.getBnkBrchInfo: the bank master row of a bank
		templates.put(2108, "SELECT * FROM BANKMASTER WHERE BANK = ?");
		// BillCtlrEJB.getBnkBrchInfo / WireMgrEJB (branch check): the branch master row of a branch
		templates.put(2109, "SELECT * FROM BRANCHMASTER WHERE BANK = ? AND BRANCH = ?");
		// BillCtlrEJB.getCustDetails: the bill customers of a bank by local/foreign flag and buyer/seller flag
		templates.put(2110, "SELECT * FROM BILLCUSTMASTER WHERE BANK = ? AND LOCALFOREIGN = ? AND BUYERSELLER = ? ORDER BY BUYERSELLERCODE");
		// BillCtlrEJB.getSelCust: one bill customer by local/foreign flag, buyer/seller flag and code
		templates.put(2111, "SELECT * FROM BILLCUSTMASTER WHERE BANK = ? AND LOCALFOREIGN = ? AND BUYERSELLER = ? AND BUYERSELLERCODE = ?");
		// BillCtlrEJB.getBillSrlNo: the bills of a scheme not yet marked for acceptance
		templates.put(2112, "SELECT * FROM BILLSREGISTER WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ?"
				+ " AND ACCEPTANCEDATE IS NULL ORDER BY BILLSRLNO");
		// BillCtlrEJB.getRlsBatchDetailInfo: the realisation batch detail rows of a bill scheme
		templates.put(2122, "SELECT * FROM RLSNBATCHDETAIL WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND RLSNBATCHNO = ?"
				+ " AND RLSNBATCHDT = ?");
		// RemitCtlrEJB.getScheduleNumber: the branch's last TC/GC schedule number, used for the new schedule
		templates.put(2127, "SELECT LASTSCHEDULENO FROM TCGCSCHEDULEMAST WHERE BANK = ? AND BRANCH = ?");
		// RemitCtlrEJB.getScheduleInfo: a TC/GC schedule of the branch
		templates.put(2129, "SELECT * FROM TCGCSCHEDULES WHERE BANK = ? AND BRANCH = ? AND SCHEDULENO = ?");
		// RemitCtlrEJB.getBatchInfo: the TC/GC issues of a batch in a schedule
		templates.put(2130, "SELECT * FROM TCGCISSUEDETAILS WHERE SCHEDULENUMBER = ? AND BATCHNO = ?");
		// RemitCtlrEJB.getAgentInfo: the foreign exchange agent of the branch
		templates.put(2131, "SELECT * FROM FOREXAGENTS WHERE BANK = ? AND BRANCH = ? AND AGENTCODE = ?");
		// RemitCtlrEJB.updateRec: the TC/GC schedule whose last batch is the given batch (before 2133 advances it)
		templates.put(2132, "SELECT * FROM TCGCSCHEDULES WHERE BANK = ? AND BRANCH = ? AND SCHEDULENO = ? AND LASTBATCHNO = ? AND AGENTCODE = ?");
		// RemitCtlrEJB.getExhRate: the exchange rates of the bank from one currency to another of a rate type, actual or notional
		templates.put(2153, "SELECT * FROM EXCHANGERATES WHERE BANK = ? AND FROMCURRENCY = ? AND TOCURRENCYCODE = ? AND RATETYPE = ? AND ACTUALNOTIONAL = ? ORDER BY RATEDATE DESC");
		// RemitCtlrEJB.getAgentInfo: the next serial number of the TC/GC issues
		templates.put(2154, "SELECT NVL(MAX(SRLNO), 0) + 1 FROM TCGCISSUEDETAILS");
		// TermLoanCtlrEJB.insertSTLnkVal: the security code and its description
		templates.put(2173, "SELECT * FROM SECURITYCODES WHERE SECURITYCODE = ?");
		// LoanSettlementCtlrEJB.LoanSettelmentInterestUpdate: the product and interest codes of a loan scheme
		templates.put(2180, "SELECT * FROM SCHEMEPRODUCTLINK WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? ORDER BY APPLICATIONPRIO");
		// BillCtlrEJB.getBillParamInfo: the scheme parameters of a bill scheme with a bill mode
		templates.put(2212, "SELECT * FROM BILLSSCHEMEPARA WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLMODEALLOWED = ?");
		// RemitCtlrEJB.getTransactionDetail: the account's transactions of one indicator (CSCR)
		templates.put(2220, "SELECT * FROM TRANSACTIONS WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? AND TXNINDICATOR = ?");
		// BillCtlrEJB.getFC: the tag/utilisation rows of a forward contract in a status whose delivery runs to the day (dd-MMM-yyyy text)
		templates.put(2904, "SELECT U.* FROM FWCUTILISATION U, FORWARDCONTRGSTR F WHERE U.BANK = ? AND U.BRANCH = ? AND U.CONTRACTSRLNO = ?"
				+ " AND F.BANK = U.BANK AND F.BRANCH = U.BRANCH AND F.CONTRACTSRLNO = U.CONTRACTSRLNO AND F.STATUS = ?"
				+ " AND F.DELIVERYTO >= TO_DATE(?, 'DD-MON-YYYY')");
		// RemitCtlrEJB.getRemAdviseHeader: the remittance advice batch header entered on the day (date as dd-MMM-yyyy text)
		templates.put(2936, "SELECT * FROM REMADVISEHEADER WHERE BANK = ? AND BRANCH = ? AND ADVBATCHNO = ? AND ENTEREDDATE = TO_DATE(?, 'DD-MON-YYYY')");
		// RemitCtlrEJB.getRemAdviceDet: the remittance advice details of the batch of the day (date as dd-MMM-yyyy text)
		templates.put(2937, "SELECT * FROM REMADVISEDETAIL WHERE BANK = ? AND BRANCH = ? AND ADVBATCHNO = ? AND ADVBATCHDT = TO_DATE(?, 'DD-MON-YYYY') ORDER BY SRLNO");
		// RemitCtlrEJB.getVoucher: the remittance advice details of a batch, for its voucher
		templates.put(2938, "SELECT * FROM REMADVISEDETAIL WHERE ADVBATCHNO = ? AND BANK = ? AND BRANCH = ? ORDER BY SRLNO");
		// DailyMgrEJB.getCalendar: the calendar row of a branch's process day
		templates.put(2940, "SELECT * FROM CALENDER WHERE BANK = ? AND BRANCH = ? AND PROCESSDATE = ?");
		// TDPreMatureClosureCtlrEJB.getProductDtls: the products of the account
		templates.put(2951, "SELECT * FROM PRODUCTS WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ?");
		// AddModCustIdCtlrEJB.saveCustomerDetails: whether the customer stands as a guarantor
		templates.put(2969, "SELECT * FROM GUARANTORS WHERE BANK = ? AND CUSTOMERID = ?");
		// RemitCtlrEJB.getIwrdheadertInfo: the inward clearing batch header
		templates.put(2980, "SELECT * FROM INWARDBATCHHEADER WHERE BANK = ? AND BRANCH = ? AND CLEARINGTYPE = ? AND BATCHNO = ?");
		// BillCtlrEJB.getImporterDetails: the drawee (importer) limit of an account in a currency
		templates.put(2986, "SELECT * FROM DRAWEELIMITS WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? AND CURRENCYCODE = ? AND IMPORTERCODE = ?");
		// BillCtlrEJB.getBillSrlNoForFibc: the bills of a scheme lodged by a customer account
		templates.put(2988, "SELECT * FROM BILLSREGISTER WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND CUSTOMERMODULE = ?"
				+ " AND CUSTOMERSCHEME = ? AND CUSTOMERACCTNO = ? ORDER BY BILLSRLNO");
		// TransferInCtlrEJB (transfer-in authorise/reject): DMSP_AUTHTDTLTRANSFERIN, code and message out
		templates.put(2991, "{call DMSP_AUTHTDTLTRANSFERIN(?,?,?,?,?,?,?,?,?,?,?,?,?)}");
		// BankAccountService.getBranchBatchRecords (DDAccountClosingCtlrEJB.getTransferHeader): the transfer header of a batch on a day
		templates.put(2996, "SELECT * FROM TRANSFERHEADER WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND BATCHCREATEDATE = ?");
		// RemitCtlrEJB.getShortDescNonCH: the short descriptions of a table column other than the two given (CH, REC)
		templates.put(3024, "SELECT SHORTDESC, LONGDESC FROM RANGECONSTRAINTS WHERE TABLENAME = ? AND COLUMNNAME = ? AND SHORTDESC NOT IN (?, ?)");
		// CalculateCtlrEJB.calculateInterestProcedure: the term deposit interest rate from function DMSF_GETTDINTERESTRATE
		templates.put(3078, "SELECT DMSF_GETTDINTERESTRATE(?, ?, ?, ?, ?, ?, ?, ?, ?, ?) FROM DUAL");
		// CalculateCtlrEJB.calIntPreMat / calMatAmntPreMat: the premature interest of a deposit schedule (function named after its callers)
		templates.put(3079, "SELECT DMSF_CALINTPREMAT(?, ?, ?, ?, ?, ?, ?, ?, ?, ?) FROM DUAL");
		// CalculateCtlrEJB.calTDSAmount ("N"): the TDS amount from function DMSF_GETTDSAMOUNT, reading only
		templates.put(3080, "SELECT DMSF_GETTDSAMOUNT(?, ?, ?, ?, ?, ?, ?, ?) FROM DUAL");
		// CalculateCtlrEJB (TD interest): procedure DMSP_TDINTERESTCAL, 24 inputs then the interest and provision outputs
		templates.put(3081, "{call DMSP_TDINTERESTCAL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
		// CalculateCtlrEJB.calBPIntProcedure: the bill purchase interest of an account (procedure named after its caller), then code and message
		templates.put(3083, "{call DMSP_CALBPINTEREST(?,?,?,?,?,?,?,?,?,?)}");
		// CalculateCtlrEJB.ClosingIntCalculateProcedure: procedure DMSP_CLOSINGINTCALCULATE, then code and message
		templates.put(3084, "{call DMSP_CLOSINGINTCALCULATE(?,?,?,?,?,?,?,?)}");
		// TDCommonCtlrEJB (TDS from the running account): Y when the running account can take the debit (TRDR) of the TDS amount
		templates.put(3094, "SELECT 'Y' FROM ACCOUNTMASTER WHERE ACCOUNTISN = ? AND (? <> 'TRDR' OR NVL(LKLAVAILBAL, 0) >= ?)");
		// MemoCtlrEJB / AddRemoveTokens / LockerHireCtlrEJB: the current day of a branch
		templates.put(4008, "SELECT CURRENTDAY FROM BRANCHPARAMETERS WHERE BANK = ? AND BRANCH = ?");
		// TDSICtlrEJB (TD SI account details): the customer of a customer ID
		templates.put(4010, "SELECT * FROM CUSTOMER WHERE BANK = ? AND CUSTOMERID = ?");
		// TLTransferOutCtlrEJB.addNewTransferAcc: the branch's current business day
		templates.put(4014, "SELECT CURRENTDAY FROM BRANCHPARAMETERS WHERE BANK = ? AND BRANCH = ?");
		// BillMgrEJB (bills of a scheme) / BillCtlrEJB.getAllBill: the bills of a scheme at a bill status and bill/cheque flag
		templates.put(5012, "SELECT * FROM BILLSREGISTER WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSTATUS = ?"
				+ " AND BILLCHEQUE = ?");
		// BillCtlrEJB (bill serial numbering): the scheme parameters of an implemented bill scheme
		templates.put(5034, "SELECT * FROM BILLSSCHEMEPARA WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND IMPLEMENTED = ?");
		// BillCtlrEJB (bill serial numbering): the last serial number, prefix and suffix of a bill/cheque type
		templates.put(5035, "SELECT * FROM BILLSPARAMETER WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ?");
		// BillCtlrEJB.getBillChargesInfo: the charge history of a bill scheme for one charge code
		templates.put(5037, "SELECT * FROM BILLCHARGEHIST WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND CHARGECODE = ?");
		// BillCtlrEJB.getBillSrlNos: the bills registered under a bill scheme
		templates.put(5059, "SELECT * FROM BILLSREGISTER WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? ORDER BY BILLSRLNO");
		// BillCtlrEJB (bill history inquiry), getPartAmtInfo: the status history (actions and amounts) of a bill
		templates.put(5060, "SELECT * FROM BILLSTATUSHIST WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ?"
				+ " ORDER BY ACTIONDATE");
		// BillCtlrEJB.getModule: a module type of the bank
		templates.put(5061, "SELECT * FROM MODULETYPES WHERE BANK = ? AND MODULE = ?");
		// BillCtlrEJB.getScheme: a scheme definition
		templates.put(5062, "SELECT * FROM SCHEMEDEFINITIONS WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ?");
		// BillCtlrEJB.getBillSrlNos, getBillRec, the bill history inquiry: one bill of the register
		templates.put(5067, "SELECT * FROM BILLSREGISTER WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ?");
		// BillCtlrEJB.getCurrencyCd: the currencies of a bank
		templates.put(5079, "SELECT * FROM CURRENCIES WHERE BANK = ? ORDER BY CURRENCYCODE");
		// BillCtlrEJB.getBillChargesDtls: the charge history of a bill with the GL heads of its scheme's charges
		templates.put(5119, "SELECT H.*, C.GLACCOUNTISN, C.GLACCOUNTMODULE, C.GLACCOUNTSCHEME, C.GLACCOUNTNO"
				+ " FROM (SELECT * FROM BILLSCHARGES WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ?) C,"
				+ " (SELECT * FROM BILLCHARGEHIST WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ?) H"
				+ " WHERE C.CHARGECODE = H.CHARGECODE AND C.OPTIONS = H.OPTIONS ORDER BY H.CHARGECODE");
		// BillCtlrEJB (realisation batch lookup): a realisation batch in either of two statuses
		templates.put(5120, "SELECT * FROM RLSNBATCHHEADER WHERE BANK = ? AND BRANCH = ? AND RLSNBATCHNO = ? AND BATCHSTATUS IN (?, ?)");
		// BillCtlrEJB (bill charge details): the charge history of a bill for one option
		templates.put(5137, "SELECT * FROM BILLCHARGEHIST WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ?"
				+ " AND OPTIONS = ?");
		// BillCtlrEJB.getBatchNoOnly: a realisation batch of a bill/cheque type in either of two statuses
		templates.put(5143, "SELECT * FROM RLSNBATCHHEADER WHERE BANK = ? AND BRANCH = ? AND RLSNBATCHNO = ? AND BILLCHEQUETYPE = ?"
				+ " AND BATCHSTATUS IN (?, ?)");
		// BillCtlrEJB.getSelectedCheque: one outward cheque (bill/cheque flag C) of the register
		templates.put(6001, "SELECT * FROM BILLSREGISTER WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ?"
				+ " AND BILLCHEQUE = ?");
		// BillCtlrEJB (exporter/customer details of a bill): the account master row of an ISN
		templates.put(6022, "SELECT * FROM ACCOUNTMASTER WHERE ACCOUNTISN = ?");
		// BillCtlrEJB (forex agents): the forex agents of a branch for a currency
		templates.put(6030, "SELECT * FROM FOREXAGENTS WHERE BANK = ? AND BRANCH = ? AND CURRENCYCODE = ? ORDER BY AGENTCODE");
		// BillCtlrEJB.getBillForTempBatchNo: the bills of a temporary batch
		templates.put(6090, "SELECT * FROM BILLSREGISTER WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND TEMPBATCHNO = ? ORDER BY BILLSRLNO");
		// BillCtlrEJB.getBillDoc: the documents recorded for a bill
		templates.put(6128, "SELECT * FROM BILLSDOCUMENTS WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ?");
		// BillCtlrEJB.getBillChequeBoth: the bill schemes of a type by implemented flag and foreign flag
		templates.put(6134, "SELECT * FROM BILLSSCHEMEPARA WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND IMPLEMENTED = ? AND FOREIGNCURRAPPL = ?"
				+ " ORDER BY BILLSCHEME");
		// BillCtlrEJB.getBuyerSellerCode: the buyer/seller codes a customer's bills carry in a branch
		templates.put(6136, "SELECT DISTINCT BUYERSELLERCODE FROM BILLSREGISTER WHERE BANK = ? AND BRANCH = ? AND CUSTOMERID = ?");
		// BillCtlrEJB.chkBillScheme: one bill scheme by implemented flag, bill mode and foreign flag
		templates.put(6140, "SELECT * FROM BILLSSCHEMEPARA WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND IMPLEMENTED = ? AND BILLMODEALLOWED = ?"
				+ " AND FOREIGNCURRAPPL = ? AND BILLSCHEME = ?");
		// RemitCtlrEJB.getTCGCRs: the TC/GC issues of a batch and instrument pending for authorisation
		templates.put(6148, "SELECT * FROM TCGCISSUEDETAILS WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND INSTRUMENTCODE = ? AND OFFICERID IS NULL");
		// RemitCtlrEJB.getForexAgentAuth: the foreign exchange agent of the branch for a currency (createSchedules passes % for any)
		templates.put(6149, "SELECT * FROM FOREXAGENTS WHERE BANK = ? AND BRANCH = ? AND CURRENCYCODE LIKE ? AND AGENTCODE = ?");
		// BillCtlrEJB (bill charges): the charge history of a bill for an option
		templates.put(6151, "SELECT * FROM BILLCHARGEHIST WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ?"
				+ " AND OPTIONS = ? ORDER BY CHARGECODE");
		// BillCtlrEJB.getBillSch(DHash, boolean): the bill schemes of a type by implemented flag, either of two bill modes and foreign flag
		templates.put(6166, "SELECT * FROM BILLSSCHEMEPARA WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND IMPLEMENTED = ?"
				+ " AND BILLMODEALLOWED IN (?, ?) AND FOREIGNCURRAPPL = ? ORDER BY BILLSCHEME");
		// BillCtlrEJB.getChargesDetailEntAndRiz: the charge history of a bill for one option (R realised, E entered)
		templates.put(6172, "SELECT * FROM BILLCHARGEHIST WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ?"
				+ " AND OPTIONS = ? ORDER BY CHARGECODE");
		// BtchHdrCtlrEJB.getRecordCount: the header count of a transfer batch (bank, branch, batch, date), read as createContraEntriesCorD's header count
		templates.put(7001, "SELECT COUNT(*) FROM TRANSFERHEADER WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND BATCHCREATEDATE = ?");
		// BtchHdrCtlrEJB.getRecordCount: the next serial of an indicator in a transfer batch (credits odd from 1, debits even from 2, as the 1/2 start)
		templates.put(7003, "SELECT MAX(SERIALNO) + 2 FROM TRANSFERDETAIL WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND TXNINDICATOR = ?");
		// BtchHdrCtlrEJB.createContraEntriesCorD: adds a debit line (local amount, serial) to an existing transfer header
		templates.put(7008, "UPDATE TRANSFERHEADER SET TOTALDEBITAMOUNT = DMSF_NVLDOUBLE(TOTALDEBITAMOUNT, 0) + ?, LASTSRLNODEBIT = ? WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND BATCHCREATEDATE = ?");
		// BtchHdrCtlrEJB.createContraEntriesCorD: adds a credit line (local amount, serial) to an existing transfer header
		templates.put(7009, "UPDATE TRANSFERHEADER SET TOTALCREDITAMOUNT = DMSF_NVLDOUBLE(TOTALCREDITAMOUNT, 0) + ?, LASTSRLNOCREDIT = ? WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND BATCHCREATEDATE = ?");
		// TDSICtlrEJB, DDAccountClosingCtlrEJB: the module type (description) of a module
		templates.put(7012, "SELECT * FROM MODULETYPES WHERE BANK = ? AND MODULE = ?");
		// BillCtlrEJB.getComboValues, RemitCtlrEJB.getShortDescriptionList: the allowed values of a table column
		templates.put(7013, "SELECT * FROM RANGECONSTRAINTS WHERE TABLENAME = ? AND COLUMNNAME = ? ORDER BY SHORTDESC");
		// CurrenciesCtlrEJB, TLTransferOutCtlrEJB.getExchRate: the exchange rates of a currency pair, rate type and actual/notional flag (the last read wins)
		templates.put(7014, "SELECT * FROM EXCHANGERATES WHERE BANK = ? AND FROMCURRENCY = ? AND TOCURRENCYCODE = ? AND RATETYPE = ? AND ACTUALNOTIONAL = ?"
				+ " ORDER BY RATEDATE");
		// CalculateCtlrEJB.getLastSrNo: the serial number settings of an instrument (sequence) code
		templates.put(7015, "SELECT SRLNOBRNCHWISE, PREFIX, SUFFIX, SERIALNO FROM INSTRUMENTTYPES WHERE BANK = ? AND INSTRUMENTCODE = ?");
		// CalculateCtlrEJB.getLastSrNo: the IBR number of a branch
		templates.put(7016, "SELECT IBRNUMERIC FROM IBRMASTER WHERE BANK = ? AND BRANCH = ?");
		// CalculateCtlrEJB.getLastSrNo: the branch-wise last inward/outward remittance numbers of an instrument code
		templates.put(7017, "SELECT * FROM REMSRLNOBRWISE WHERE BANK = ? AND BRANCH = ? AND IBRNUMERIC = ? AND INSTRUMENTCODE = ?");
		// CalculateCtlrEJB.getSlabInfo (tiered, debit): all slabs of the account's latest interest rates on or before the day
		templates.put(7045, "SELECT * FROM ADVACINTRATES WHERE ACCOUNTISN = ? AND INTERESTCODE = ? AND EFFECTIVEDATE = (SELECT MAX(EFFECTIVEDATE)"
				+ " FROM ADVACINTRATES WHERE ACCOUNTISN = ? AND INTERESTCODE = ? AND EFFECTIVEDATE <= ?) ORDER BY SLABAMOUNT ASC");
		// CalculateCtlrEJB.getSlabInfo (tiered, credit): all slabs of the scheme's latest rates for a category on or before the day
		templates.put(7046, "SELECT * FROM SCHDEFINTRATES WHERE CATEGORY = ? AND INTCODE = ? AND BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ?"
				+ " AND EFFECTIVEDATE = (SELECT MAX(EFFECTIVEDATE) FROM SCHDEFINTRATES WHERE CATEGORY = ? AND INTCODE = ? AND BANK = ? AND BRANCH = ?"
				+ " AND MODULE = ? AND SCHEME = ? AND EFFECTIVEDATE <= ?) ORDER BY SLABAMOUNT ASC");
		// CalculateCtlrEJB.getBaseRate: the base interest rate of a rate code as on the day (bound as dd-MMM-yyyy text)
		templates.put(7047, "SELECT RATE FROM BASEINTERESTRATES WHERE RATECODE = ? AND BANK = ? AND EFFECTIVEDATE = (SELECT MAX(EFFECTIVEDATE)"
				+ " FROM BASEINTERESTRATES WHERE RATECODE = ? AND BANK = ? AND EFFECTIVEDATE <= TO_DATE(?, 'DD-MON-YYYY'))");
		// RemitCtlrEJB (lost instrument marking): the outward remittance register entry of the lost instrument and its status
		templates.put(7051, "SELECT * FROM OUTREMREGISTER WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTCODE = ? AND INSTRUMENTSERIES = ? AND INSTRUMENTNO = ?");
		// CalculateCtlrEJB.getSlabInfo (banded, debit): the account's slabs at or above the amount, latest effective date first
		templates.put(7055, "SELECT * FROM ADVACINTRATES WHERE ACCOUNTISN = ? AND INTERESTCODE = ? AND SLABAMOUNT >= ? AND EFFECTIVEDATE <= ?"
				+ " ORDER BY EFFECTIVEDATE DESC, SLABAMOUNT ASC");
		// CalculateCtlrEJB.getSlabInfo (banded, credit): the scheme's slabs for a category at or above the amount, latest effective date first
		templates.put(7056, "SELECT * FROM SCHDEFINTRATES WHERE CATEGORY = ? AND INTCODE = ? AND BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ?"
				+ " AND SLABAMOUNT >= ? AND EFFECTIVEDATE <= ? ORDER BY EFFECTIVEDATE DESC, SLABAMOUNT ASC");
		// CalculateCtlrEJB.getSlabInfo (tiered, debit, no account rates): all slabs of the scheme's latest rates on or before the day
		templates.put(7062, "SELECT * FROM SCHDEFINTRATES WHERE INTCODE = ? AND BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ?"
				+ " AND EFFECTIVEDATE = (SELECT MAX(EFFECTIVEDATE) FROM SCHDEFINTRATES WHERE INTCODE = ? AND BANK = ? AND BRANCH = ?"
				+ " AND MODULE = ? AND SCHEME = ? AND EFFECTIVEDATE <= ?) ORDER BY SLABAMOUNT ASC");
		// CalculateCtlrEJB.getSlabInfo (banded, debit, no account rates): the scheme's slabs at or above the amount, latest effective date first
		templates.put(7063, "SELECT * FROM SCHDEFINTRATES WHERE INTCODE = ? AND BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ?"
				+ " AND SLABAMOUNT >= ? AND EFFECTIVEDATE <= ? ORDER BY EFFECTIVEDATE DESC, SLABAMOUNT ASC");
		// RemitCtlrEJB.chkShortDescription (three arguments): the instrument code belongs to the instrument type
		templates.put(7077, "SELECT * FROM INSTRUMENTTYPES WHERE INSTRUMENTCODE = ? AND INSTRUMENTOFTYPE = ? AND SHORTDESCRIPTION = ?");
		// RemitCtlrEJB.chkShortDescription: the short description is one allowed for the table column
		templates.put(7078, "SELECT SHORTDESC, LONGDESC FROM RANGECONSTRAINTS WHERE TABLENAME = ? AND COLUMNNAME = ? AND SHORTDESC = ?");
		// BillCtlrEJB.getRateCodes: the allowed values of a table column (the rate types)
		templates.put(8002, "SELECT * FROM RANGECONSTRAINTS WHERE TABLENAME = ? AND COLUMNNAME = ? ORDER BY SHORTDESC");
		// PCDisbCtlrEJB.getBaseAccount: the account master row (with its BASE... columns) of a PC account
		templates.put(8019, "SELECT * FROM ACCOUNTMASTER WHERE ACCOUNTISN = ?");
		// PCDisbCtlrEJB.getPCDetails: the PC register row of a PC at a status (table not in the tree; keys named after the callers)
		templates.put(8028, "SELECT * FROM PCREGISTER WHERE BANK = ? AND BRANCH = ? AND PCSCHEME = ? AND PCSRLNO = ? AND STATUS = ?");
		// PCDisbCtlrEJB.getPreviousDisb / getPCDisbDet: the disbursements of a PC (table not in the tree; keys named after the callers)
		templates.put(8030, "SELECT * FROM PCDISBURSEHIST WHERE BANK = ? AND BRANCH = ? AND PCSCHEME = ? AND PCSRLNO = ? ORDER BY DISBDATE");
		// PCDisbCtlrEJB.getInterestGL: the GL head of a PC scheme's product (021 normal, 020 penal interest)
		templates.put(8031, "SELECT GLHEADISN FROM SCHEMEPRODUCTLINK WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND PRODUCTCODE = ?");
		// BillCtlrEJB.addBillReminder: the next bill of entry reminder number
		templates.put(8087, "SELECT NVL(MAX(REMINDNO), 0) + 1 REMINDNO FROM BLOENTRYREMINDERS");
		// ChequeBookCtlrEJB.chqIssueAuth: authorises a cheque book issue (12 values in; code, message out)
		templates.put(9001, "{call DMSP_CHQBOOKISSUEAUTHORISE(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
		// FCCtlrEJB / CashCtlrEJB / OutClearCtlrEJB / DDAccountClosingCtlrEJB / TDCommonCtlrEJB: authorises a batch through DMSP_AUTHORISETXN, then code and message
		templates.put(9002, "{call DMSP_AUTHORISETXN(?,?,?,?,?,?,?,?,?,?)}");
		// ChequeBookCtlrEJB.ChqSurrAuthReject: authorises or rejects a cheque surrender (10 values in; code, message out)
		templates.put(9003, "{call DMSP_CHQSURRENDERAUTHORISE(?,?,?,?,?,?,?,?,?,?,?,?)}");
		// AcctOpenCtlrEJB (account opening without separate authorisation): DMSP_AUTHACOPEN authorises the new account, code and message out
		templates.put(9004, "{call DMSP_AUTHACOPEN(?,?,?,?,?,?,?,?,?)}");
		// issue 15 (customers, accounts, term deposits):
		// BankAccountService.authoriseInterestRecClose: DMSP_AUTHINTRECACCLOSE, code and message out
		templates.put(10461, "{call DMSP_AUTHINTRECACCLOSE(?,?,?,?,?,?,?,?,?)}");
		// ChequeBookCtlrEJB.performChqChngAuth: authorises a cheque change (9 values in; code, message out)
		templates.put(9005, "{call DMSP_CHQCHANGEACCTAUTHORISE(?,?,?,?,?,?,?,?,?,?,?)}");
		// LockerHireCtlrEJB (locker hire authorise/reject): DMSP_AUTHLOCKERHIRE, code and message out
		templates.put(9010, "{call DMSP_AUTHLOCKERHIRE(?,?,?,?,?,?,?,?,?,?)}");
		// PCDisbCtlrEJB.authPcForceLiquid: authorises a PC forced liquidation (procedure named after its caller), then code and message
		templates.put(9035, "{call DMSP_AUTHPCFORCELIQUID(?,?,?,?,?,?,?,?,?)}");
		// ChequeBookCtlrEJB.stopPaymentAuth: authorises a stop payment instruction (11 values in; code, message out)
		templates.put(9041, "{call DMSP_AUTHSTOPPYMTINSTRUNCTION(?,?,?,?,?,?,?,?,?,?,?,?,?)}");
		// ChequeBookCtlrEJB.rvkStopPaymentAuth: authorises the revocation of a stop payment instruction (11 values in; code, message out)
		templates.put(9042, "{call DMSP_AUTHRESPPYMTINSTRUNCTION(?,?,?,?,?,?,?,?,?,?,?,?,?)}");
		// RemitCtlrEJB.authIntrumentIssue: DMSP_AUTHINSTRUMENTISSUE authorises or rejects an instrument issue, code and message out
		templates.put(9048, "{call DMSP_AUTHINSTRUMENTISSUE(?,?,?,?,?,?,?,?,?,?,?,?,?)}");
		// LoanSettlementCtlrEJB.getBalanceForTdSettlement: interest up to the settlement date (bank, branch, before/after, apply when, date, ISN; code, message out)
		templates.put(9055, "{call DMSP_CLOSINGINTCALCULATE(?,?,?,?,?,?,?,?)}");
		// RemitCtlrEJB.authIRemrevokeStopPay: DMSP_AUTHORISEIREMREVOKESTOPP, code and message out
		templates.put(9056, "{call DMSP_AUTHORISEIREMREVOKESTOPP(?,?,?,?,?,?,?,?,?)}");
		// RemitCtlrEJB.authIRemStopPay: DMSP_AUTHORISEINWREMSTOPPAY, code and message out
		templates.put(9057, "{call DMSP_AUTHORISEINWREMSTOPPAY(?,?,?,?,?,?,?,?,?)}");
		// DDAccountClosingCtlrEJB (closure authorisation, through MainCtlr.callProcedureLock): DMSP_AUTHACCLOSE, code and message out
		templates.put(9059, "{call DMSP_AUTHACCLOSE(?,?,?,?,?,?,?,?,?)}");
		// RemitCtlrEJB.authRemAdvice: authorises or rejects a remittance advice batch, code and message out
		templates.put(9060, "{call DMSP_AUTHREMADVICE(?,?,?,?,?,?,?,?)}");
		// FCCtlrEJB.authAmendExportLCAdv: authorises an export LC advice amendment (procedure named after its caller), then code and message
		templates.put(9065, "{call DMSP_AUTHAMENDEXPORTLCADV(?,?,?,?,?,?,?,?,?,?)}");
		// PCDisbCtlrEJB.authPCDisbursement: authorises a PC disbursement (procedure named after its caller), then code and message
		templates.put(9070, "{call DMSP_AUTHPCDISBURSEMENT(?,?,?,?,?,?,?,?,?,?,?)}");
		// OutwardRemitTransferCtlrEJB (outward remittance transfer authorisation): DMSP_OUTWARDREMITTRANSFERAUTH, code and message out
		templates.put(9073, "{call DMSP_OUTWARDREMITTRANSFERAUTH(?,?,?,?,?,?,?,?,?,?)}");
		// DailyMgrEJB.runEnableDisableCheck: procedure DMSP_ENABLEDISABLE, then code and message
		templates.put(9075, "{call DMSP_ENABLEDISABLE(?,?,?,?,?)}");
		// CalculateCtlrEJB.getIntOnProd / DailyMgrEJB.runInterestPosting: procedure DMSP_INTERESTPOSTING, then code and message
		templates.put(9082, "{call DMSP_INTERESTPOSTING(?,?,?,?,?,?,?,?)}");
		// DailyMgrEJB (day begin, runInitialise): procedure DMSP_INITIALISE for a branch, day and flag, then code and message
		templates.put(9085, "{call DMSP_INITIALISE(?,?,?,?,?,?)}");
		// DailyMgrEJB (day begin): the branch day-begin step with flag "B" (procedure named after its caller), then code and message
		templates.put(9087, "{call DMSP_DAYBEGIN(?,?,?,?,?)}");
		// h16b (issue 16, the rest of loans, daily deposits, day begin/end):
		// LoanSettlementCtlrEJB.getBalanceForTdSettlement: the charges outstanding on the account (as 9917 takes them)
		templates.put(9912, "SELECT NVL(SUM(MODIFIEDAMT), 0) MODIFIEDAMT FROM CHANGESTXN WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? AND STATUS = 'I' AND NVL(MODIFIEDAMT, 0) > 0");
		// LoanSettlementCtlrEJB.getBalanceForTdSettlement: the interest debited and not recovered (bank, branch, module, scheme, account, account category)
		templates.put(9913, "SELECT NVL(SUM(NVL(I.INTERESTAMOUNT, 0) - NVL(I.AMOUNTRECOVERED, 0)), 0) INTERESTAMOUNT FROM INTERESTHISTORY I, ACCOUNTMASTER A"
				+ " WHERE A.BANK = ? AND A.BRANCH = ? AND A.MODULE = ? AND A.SCHEME = ? AND A.ACCOUNTNO = ? AND A.CATEGORY = ? AND I.ACCOUNTISN = A.ACCOUNTISN"
				+ " AND NVL(I.INTERESTRECOVERED, 'N') = 'N'");
		// LoanSettlementCtlrEJB.getBalanceForTdSettlement: when the scheme applies interest (as DDAccountClosingCtlrEJB.interstCalculation reads it)
		templates.put(9914, "SELECT BEFOREAFTER, INTAPPLYWHEN FROM SCHEMEPRODUCTLINK WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ?");
		// LoanSettlementCtlrEJB.addTransactions: a charge taken in the settlement (amount, status, bank, branch, ISN, charge code)
		templates.put(9918, "UPDATE CHANGESTXN SET TRANSACTEDAMT = NVL(TRANSACTEDAMT, 0) + ?, STATUS = ? WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? AND CHARGECODE = ?");
		// h16 (issue 16: loans, daily deposits, day begin/end, NDTL):
		// DailyMgrEJB.updateYearBeginEnd: the fiscal-year step (no name in this source), then code and message
		templates.put(9089, "{call DMSP_FISCALYEAR(?,?,?,?)}");
		// DailyMgrEJB (day begin, runMonthEndProcedures): the month-end step (no name in this source), code and message
		templates.put(9090, "{call DMSP_MONTHEND(?,?)}");
		// DailyMgrEJB (day begin): the step given the new day's order against the previous day (no name), code and message
		templates.put(9091, "{call DMSP_DAYBEGINGAP(?,?,?,?,?)}");
		// DailyMgrEJB (day begin): the step of the next working day (no name in this source), code and message
		templates.put(9092, "{call DMSP_NEXTWORKINGDAY(?,?,?,?,?)}");
		// DailyMgrEJB.markDayBeginStart: the day begin of the branch started
		templates.put(10036, "UPDATE BRANCHPARAMETERS SET DAYBEGINSTARTED = ? WHERE BANK = ? AND BRANCH = ?");
		// DailyMgrEJB.markDayBeginEnd: the branch at its process day, day begin no longer started but completed
		templates.put(10037, "UPDATE BRANCHPARAMETERS SET CURRENTDAY = ?, DAYBEGINSTARTED = ?, DAYBEGINCOMPLETED = ? WHERE BANK = ? AND BRANCH = ?");
		// DailyMgrEJB.updateBranchNextDay (day begin): the flags, the branch's new current day and its next working day
		templates.put(10046, "UPDATE BRANCHPARAMETERS SET DAYENDCOMPLETED = ?, DAYBEGINCOMPLETED = ?, READYFORDAYEND = ?, CURRENTDAY = ?, NEXTDAY = ? WHERE BANK = ? AND BRANCH = ?");
		// DailyMgrEJB.updateBranchYearDates: the branch's financial year
		templates.put(10047, "UPDATE BRANCHPARAMETERS SET YEARBEGINDATE = ?, YEARENDDATE = ? WHERE BANK = ? AND BRANCH = ?");
		// DrawingPowerCtlrEJB.addNewManualSubMHeader: the header of a customer's manual stock submission
		templates.put(10338, "INSERT INTO MANUALSUBMHEADER (BANK, BRANCH, CUSTOMERID, CUSTOMERISN, RECORDEDDATE, USERID) VALUES (?, ?, ?, ?, ?, ?)");
		// DrawingPowerCtlrEJB (manual submission details): a limit and sub-limit line of the submission
		templates.put(10355, "INSERT INTO MANUALSUBMDETAILS (BANK, BRANCH, CUSTOMERID, CUSTOMERISN, RECORDEDDATE, LIMITCODE, SUBLIMITCODE) VALUES (?, ?, ?, ?, ?, ?, ?)");
		// DailyMgrEJB.getBranchParams (day begin of a branch): the branch parameters of the user's branch
		templates.put(9689, "SELECT * FROM BRANCHPARAMETERS WHERE BANK = ? AND BRANCH = ?");
		// DailyMgrEJB.runPreDayEndCheckProc (day end): DMSP_PREDAYENDCHECKS, then status, code and message
		templates.put(9076, "{call DMSP_PREDAYENDCHECKS(?,?,?,?,?,?,?)}");
		// DailyMgrEJB.runAccountConsistencyCheck (day end): DMSP_ACCOUNTWISECONSISTANCY, then status, code and message
		templates.put(9077, "{call DMSP_ACCOUNTWISECONSISTANCY(?,?,?,?,?,?,?)}");
		// DailyMgrEJB.runGlConsistencyCheck (day end): DMSP_GLWISECONSISTENCY, then status, code and message
		templates.put(9078, "{call DMSP_GLWISECONSISTENCY(?,?,?,?,?,?,?)}");
		// DailyMgrEJB.runFlexiSweepIn (day end): DMSP_FLEXISWEEPIN, then code and message
		templates.put(9079, "{call DMSP_FLEXISWEEPIN(?,?,?,?,?,?,?,?)}");
		// DailyMgrEJB.runFlexiSweepOut (day end): DMSP_FLEXISWEEPOUT, then code and message
		templates.put(9080, "{call DMSP_FLEXISWEEPOUT(?,?,?,?,?)}");
		// DailyMgrEJB.runTlDayEnd (day end, flag B then A): DMSP_TLDAYEND, then code and message
		templates.put(9081, "{call DMSP_TLDAYEND(?,?,?,?,?,?)}");
		// DailyMgrEJB.runTdDayEnd (day end): DMSP_TDDAYEND, then code and message
		templates.put(9083, "{call DMSP_TDDAYEND(?,?,?,?,?)}");
		// DailyMgrEJB.runGlUpdate (post day end): DMSP_GLUPDATE, then code and message
		templates.put(9084, "{call DMSP_GLUPDATE(?,?,?,?,?)}");
		// DailyMgrEJB.runUpdateAccountMaster (post day end): DMSP_UPDATEACCOUNTMASTER, then code and message
		templates.put(9086, "{call DMSP_UPDATEACCOUNTMASTER(?,?,?,?,?,?)}");
		// DailyMgrEJB.runCreateProducts / initialiseDateRange: DMSP_CREATEPROD, then code and message
		templates.put(9093, "{call DMSP_CREATEPROD(?,?,?,?,?,?)}");
		// DailyMgrEJB.runCreateInterestProducts: procedure DMSP_CREATEPRODFORINT, then code and message
		templates.put(9094, "{call DMSP_CREATEPRODFORINT(?,?,?,?,?,?,?,?)}");
		// DDAccountClosingCtlrEJB (TD premature closure authorisation, through MainCtlr.callProcedureLock): DMSP_AUTHTDPREMATURECLOSE, code and message out
		templates.put(9098, "{call DMSP_AUTHTDPREMATURECLOSE(?,?,?,?,?,?,?,?)}");
		// LockerAttendenceCtlrEJB (locker rent authorise/reject): authorises the rent batch of the locker, code and message out
		templates.put(9099, "{call DMSP_AUTHLOCKERRENT(?,?,?,?,?,?,?,?,?,?,?,?,?)}");
		// FreezeCtlrEJB (freeze authorise/reject per account and locker): authorises the freeze entry, code and message out
		templates.put(9101, "{call DMSP_AUTHFREEZE(?,?,?,?,?,?,?,?,?,?,?)}");
		// CashCtlrEJB.doCashDepositAuthorisationNew: authorises a cash deposit batch (9 values in; code, message out)
		templates.put(9103, "{call DMSP_CASHDEPAUTHORISE(?,?,?,?,?,?,?,?,?,?,?)}");
		// BillsSchemePara, ClearingTypeCodes, SchargemasterMast (master delete): whether a master row is still used (table, column, where clause in; code, message out)
		templates.put(9104, "{call DMSP_CHECKDATAUSED(?,?,?,?,?)}");
		// CashCtlrEJB.CashDepRemittanceAuthorisation: authorises a cash deposit for a remittance (9 values in; code, message out)
		templates.put(9105, "{call DMSP_CASHDEPREMITTAUTH(?,?,?,?,?,?,?,?,?,?,?)}");
		// OutClearCtlrEJB (outward clearing authorisation, per batch): bank, branch, day, A/R, officer, batch, clearing type, schedule, machine; code, message out
		templates.put(9106, "{call DMSP_OUTWARDAUTHORISE(?,?,?,?,?,?,?,?,?,?,?)}");
		// CalculateCtlrEJB.getCustomerPanDetails: the PAN/GIR number of a customer
		templates.put(9138, "SELECT PANGIRNO FROM CUSTOMER WHERE BANK = ? AND CUSTOMERID = ?");
		// FCCtlrEJB.getFCList: the forward contracts of a branch at a status (table not in the tree)
		templates.put(9145, "SELECT * FROM FORWARDCONTRGSTR WHERE BANK = ? AND BRANCH = ? AND STATUS = ? ORDER BY CONTRACTSRLNO");
		// FCCtlrEJB.chkFCList: a forward contract at a status by serial number and contract type (table not in the tree)
		templates.put(9147, "SELECT * FROM FORWARDCONTRGSTR WHERE BANK = ? AND BRANCH = ? AND STATUS = ? AND CONTRACTSRLNO = ? AND CONTRACTTYPE = ?");
		// FCCtlrEJB.chkBillScheme: a bill scheme of a bill/cheque type with the foreign currency flag
		templates.put(9148, "SELECT * FROM BILLSSCHEMEPARA WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND FOREIGNCURRAPPL = ?");
		// FCCtlrEJB.chkBillSrlNo / fetchBillSrlRowSet: a bill of a customer by serial number, status, realised amount and currency
		templates.put(9149, "SELECT * FROM BILLSREGISTER WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ?"
				+ " AND BILLSTATUS = ? AND REALISEDAMOUNT = ? AND CUSTOMERID = ? AND CURRENCYCODE = ?");
		// FCCtlrEJB.getBillScheme: the bill schemes of a bill/cheque type with the foreign currency flag
		templates.put(9154, "SELECT * FROM BILLSSCHEMEPARA WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND FOREIGNCURRAPPL = ? ORDER BY BILLSCHEME");
		// FCCtlrEJB.getBillSrlNo: the bills of a customer in a scheme by status, realised amount and currency
		templates.put(9155, "SELECT * FROM BILLSREGISTER WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSTATUS = ?"
				+ " AND REALISEDAMOUNT = ? AND CUSTOMERID = ? AND CURRENCYCODE = ? ORDER BY BILLSRLNO");
		// InventoryCtlrEJB.getInstrList: the bank's instrument types of either of two short descriptions, with or without denominations
		templates.put(9165, "SELECT * FROM INSTRUMENTTYPES WHERE BANK = ? AND DENOMREQUIRED = ? AND SHORTDESCRIPTION IN (?, ?)");
		// InventoryCtlrEJB.chkInstrList: the instrument code is of the instrument type (short description) and denomination setting
		templates.put(9166, "SELECT * FROM INSTRUMENTTYPES WHERE BANK = ? AND SHORTDESCRIPTION = ? AND INSTRUMENTCODE = ? AND DENOMREQUIRED = ?");
		// InventoryCtlrEJB.chkInstrTCGC: the TC/GC inventory of the agent and instrument in a status, entered on the date (dd-MMM-yyyy text)
		templates.put(9167, "SELECT * FROM TCGCHEADER WHERE BANK = ? AND BRANCH = ? AND AGENTCODE = ? AND INSTRUMENTCODE = ? AND STATUS = ?"
				+ " AND DATEENTERED = TO_DATE(?, 'DD-MON-YYYY')");
		// InventoryCtlrEJB.chkAgents: the foreign exchange agent of the branch for the currency
		templates.put(9168, "SELECT * FROM FOREXAGENTS WHERE BANK = ? AND BRANCH = ? AND CURRENCYCODE = ? AND AGENTCODE = ?");
		// TermLoanCtlrEJB.getEMIDetails (through MainCtlr.callProcedure): DMSP_CALEMI_TEST fills REPYMTSCHEDULE, two values out
		templates.put(9169, "{call DMSP_CALEMI_TEST(?,?,?,?,?,?,?)}");
		// MaturityCtlrEJB.calMaturityValue: the maturity value of a deposit from function DMSF_MATCAL
		templates.put(9182, "SELECT DMSF_MATCAL(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?) FROM DUAL");
		// TDCommonCtlrEJB (TD interest provision): DMSP_RDINTAMT, the interest amount, code and message out
		templates.put(9188, "{call DMSP_RDINTAMT(?,?,?,?,?,?,?,?)}");
		// TdCdChangeCtlrEJB.tdIntRateChange (TDS applicable): recomputes the estimated interest for the old and new rate, code and message out
		templates.put(9193, "{call DMSP_TDINTRATECHANGE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
		// CalculateCtlrEJB.calTDSAmount (update): the TDS amount from function DMSF_GETTDSAMOUNT called as a statement (output first)
		templates.put(9198, "{? = call DMSF_GETTDSAMOUNT(?,?,?,?,?,?,?,?)}");
		// TDCommonCtlrEJB (products of a TD scheme): DMSP_DAYENDPRODUCTCAL, code and message out
		templates.put(9199, "{call DMSP_DAYENDPRODUCTCAL(?,?,?,?,?,?,?,?,?,?)}");
		// RemitCtlrEJB.getInstrumentTypeByCode: the instrument type (SHORTDESCRIPTION) of the code and scheme
		templates.put(9206, "SELECT * FROM INSTRUMENTTYPES WHERE INSTRUMENTCODE = ? AND INSTRSCHEME = ?");
		// BillCtlrEJB (NPDC numbering of FOBC, FOBN and FBP bills): the branch parameters (only bank and branch of the keys are bound)
		templates.put(9233, "SELECT * FROM BRANCHPARAMETERS WHERE BANK = ? AND BRANCH = ?");
		// BillCtlrEJB (NPDC numbering): the scheme parameters of an implemented bill scheme
		templates.put(9234, "SELECT * FROM BILLSSCHEMEPARA WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND IMPLEMENTED = ?");
		// BillCtlrEJB (NPDC numbering): the prefix and suffix of a bill/cheque type
		templates.put(9235, "SELECT * FROM BILLSPARAMETER WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ?");
		// TDPreMatureClosureCtlrEJB.tddiaryProc: builds the TD interest diary from the deposit's terms, code and message out
		templates.put(9239, "{call DMSP_TDDIARY(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
		// TDPreMatureClosureCtlrEJB (TD diary before premature closure): DMSP_TDINTDIARYCREATION, code and message out
		templates.put(9240, "{call DMSP_TDINTDIARYCREATION(?,?,?,?,?,?,?,?)}");
		// ChequeBookCtlrEJB.getSeries: the cheque books issued to an account
		templates.put(9243, "SELECT * FROM CHQBOOKISSUE WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ? ORDER BY SERIES, SERIALNOFROM");
		// ChequeBookCtlrEJB.validateSeries: a cheque leaf of an account in a series
		templates.put(9244, "SELECT * FROM CHQLEAFDETAILS WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? AND SERIES = ? AND CHEQUENO = ?");
		// TermLoanCtlrEJB.deleteTypSecVal: account securities entered under the type of security
		templates.put(9249, "SELECT * FROM ACSECURITYDTL WHERE BANK = ? AND BRANCH = ? AND TYPEOFSECURITY = ?");
		// TermLoanCtlrEJB.validateMisCode: the MIS code of the bank
		templates.put(9254, "SELECT * FROM MISCODES WHERE BANK = ? AND MISCODE = ?");
		// TermLoanCtlrEJB.validateMisCode: a security link already entered for the MIS code (adding only)
		templates.put(9255, "SELECT * FROM MISSECURITYLINK WHERE BANK = ? AND MISCODE = ?");
		// TermLoanCtlrEJB.deleteTypSecVal: account securities entered under the type of security and display column
		templates.put(9258, "SELECT * FROM ACSECURITYDTL WHERE BANK = ? AND BRANCH = ? AND TYPEOFSECURITY = ? AND DISPLAYCOL = ?");
		// TermLoanCtlrEJB.showSchSecLnk: the link of the security code to the scheme
		templates.put(9259, "SELECT * FROM SCHEMESECURITYLNK WHERE SCHEME = ? AND SECURITYCODE = ?");
		// TermLoanCtlrEJB.getSecurity: the security codes defined for the scheme, with their descriptions
		templates.put(9263, "SELECT A.*, B.DESCRIPTION FROM SCHEMESECURITYLNK A LEFT JOIN SECURITYCODES B ON B.BANK = A.BANK AND B.SECURITYCODE = A.SECURITYCODE"
				+ " WHERE A.BANK = ? AND A.BRANCH = ? AND A.MODULE = ? AND A.SCHEME = ?");
		// TermLoanCtlrEJB.getColumns: the types of security of the scheme's security codes
		templates.put(9264, "SELECT DISTINCT B.TYPEOFSECURITY FROM SCHEMESECURITYLNK A JOIN SECURITYTYPELINK B ON B.SECURITYCODE = A.SECURITYCODE WHERE A.SCHEME = ?");
		// TermLoanCtlrEJB.getColumns: the display columns of the type of security
		templates.put(9265, "SELECT * FROM TYPEOFSECURITYDTL WHERE TYPEOFSECURITY = ?");
		// TermLoanCtlrEJB (security display columns): the definition of a display column
		templates.put(9266, "SELECT * FROM COLMSFORSECURITY WHERE DISPCOLNAME = ?");
		// WireCtlrEJB.insertVal: an existing wire code of a template
		templates.put(9268, "SELECT * FROM WIRESMASTER WHERE BANK = ? AND BRANCH = ? AND TEMPLATEID = ? AND WIRECODE = ?");
		// WireMgrEJB.insertIntoWireMaster: a wire code of a template, with its GL type, description, aggregate flag and balance type
		templates.put(9269, "INSERT INTO WIRESMASTER (BANK, BRANCH, TEMPLATEID, WIRECODE, GLTYPE, DESCRIPTION, AGGREGRATEWIRES, TYPEOFBALANCE)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
		// WireCtlrEJB.getWireDetails: the wire master row of a wire code
		templates.put(9271, "SELECT * FROM WIRESMASTER WHERE BANK = ? AND BRANCH = ? AND TEMPLATEID = ? AND WIRECODE = ?");
		// WireCtlrEJB.insertValTempID: an existing template ID
		templates.put(9272, "SELECT * FROM TEMPLATEMASTER WHERE BANK = ? AND BRANCH = ? AND TEMPLATEID = ?");
		// TermLoanCtlrEJB (validateSecurity): the account's value for the security code, type of security and display column already entered
		templates.put(9278, "SELECT * FROM ACSECURITYDTL WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ?"
				+ " AND SECURITYCODE = ? AND TYPEOFSECURITY = ? AND DISPLAYCOL = ?");
		// TermLoanCtlrEJB.insertSTLnkVal: the type of security
		templates.put(9279, "SELECT * FROM TYPEOFSECURITYDTL WHERE TYPEOFSECURITY = ?");
		// TermLoanCtlrEJB (validateColumnName, insertVal): the display column in the master of columns for security
		templates.put(9280, "SELECT * FROM COLMSFORSECURITY WHERE DISPCOLNAME = ?");
		// TermLoanCtlrEJB.deleteSecTypLink: account securities entered under the security code and type of security
		templates.put(9281, "SELECT * FROM ACSECURITYDTL WHERE BANK = ? AND BRANCH = ? AND SECURITYCODE = ? AND TYPEOFSECURITY = ?");
		// TermLoanCtlrEJB.deleteSecTypLink: account securities entered under the security code
		templates.put(9282, "SELECT * FROM ACSECURITYDTL WHERE BANK = ? AND BRANCH = ? AND SECURITYCODE = ?");
		// TermLoanCtlrEJB.getSecurity(DHash): the securities entered for the account
		templates.put(9283, "SELECT * FROM ACSECURITYDTL WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ? ORDER BY SRNO");
		// TermLoanCtlrEJB (account security details): the types of security entered for the account's security code
		templates.put(9284, "SELECT DISTINCT TYPEOFSECURITY FROM ACSECURITYDTL WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ? AND SECURITYCODE = ?");
		// TermLoanCtlrEJB (account security details): the display columns and values of the account's security code and type of security
		templates.put(9285, "SELECT * FROM ACSECURITYDTL WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ?"
				+ " AND SECURITYCODE = ? AND TYPEOFSECURITY = ? ORDER BY SRNO");
		// WireCtlrEJB.showWireFrGl: the GL accounts of a wire code
		templates.put(9287, "SELECT * FROM WIRESFORGL WHERE BANK = ? AND BRANCH = ? AND TEMPLATEID = ? AND WIRECODE = ?");
		// WireCtlrEJB.getLineNumber: the lines of a main template with the liability and asset wire descriptions
		templates.put(9295, "SELECT LINENUMBER, WIRECODELIAB, (SELECT DESCRIPTION FROM WIRESMASTER WHERE BANK = A.BANK AND BRANCH = A.BRANCH"
				+ " AND TEMPLATEID = A.TEMPLATEID AND WIRECODE = A.WIRECODELIAB) DESCRIPTIONLIAB, WIRECODEASST, (SELECT DESCRIPTION FROM WIRESMASTER"
				+ " WHERE BANK = A.BANK AND BRANCH = A.BRANCH AND TEMPLATEID = A.TEMPLATEID AND WIRECODE = A.WIRECODEASST) DESCRIPTIONASST,"
				+ " INNEROUTER, INNOUTERASST FROM WIREMAINTEMPLATE A WHERE BANK = ? AND BRANCH = ? AND TEMPLATEID = ? ORDER BY LINENUMBER");
		// WireCtlrEJB.getLineDetails: one line of a main template
		templates.put(9297, "SELECT * FROM WIREMAINTEMPLATE WHERE BANK = ? AND BRANCH = ? AND TEMPLATEID = ? AND LINENUMBER = ?");
		// WireCtlrEJB.getWireCodeWireDetailsLiability / Assets: the wire codes of a template of a GL type (L or A)
		templates.put(9298, "SELECT * FROM WIRESMASTER WHERE BANK = ? AND BRANCH = ? AND TEMPLATEID = ? AND GLTYPE = ? ORDER BY WIRECODE");
		// WireMgrEJB / WireCtlrEJB.checkWireTdDuplicate: the TD classification with the same unit and period bounds
		templates.put(9300, "SELECT * FROM WIRESTDCLASSIFY WHERE BANK = ? AND BRANCH = ? AND TEMPLATEID = ? AND WIRECODE = ? AND UOP = ?"
				+ " AND PERIODGREATER = ? AND PERIODUPTO = ?");
		// WireCtlrEJB.showWireTd: the TD classifications of a branch
		templates.put(9307, "SELECT * FROM WIRESTDCLASSIFY WHERE BANK = ? AND BRANCH = ? ORDER BY TEMPLATEID, WIRECODE, UOP, PERIODGREATER");
		// WireCtlrEJB (main template insert): an existing line with the same inner/outer flags
		templates.put(9312, "SELECT TEMPLATEID FROM WIREMAINTEMPLATE WHERE BANK = ? AND BRANCH = ? AND TEMPLATEID = ? AND LINENUMBER = ?"
				+ " AND INNEROUTER = ? AND INNOUTERASST = ?");
		// WireMgrEJB / WireCtlrEJB.checkWireTdDuplicate: a TD classification of the same unit whose period range overlaps the new one (greater, upto)
		templates.put(9322, "SELECT * FROM WIRESTDCLASSIFY WHERE BANK = ? AND BRANCH = ? AND TEMPLATEID = ? AND WIRECODE = ? AND UOP = ?"
				+ " AND ? < PERIODUPTO AND ? > PERIODGREATER");
		// DDAccountClosingCtlrEJB (TD closure, interest payable): the scheme's interest provision account
		templates.put(9325, "SELECT * FROM SCHEMEDEFINITIONS WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ?");
		// DDAccountClosingCtlrEJB (TD closure, accrued interest): the scheme's interest account
		templates.put(9330, "SELECT * FROM SCHEMEDEFINITIONS WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ?");
		// TDModifyCtlrEJB (principal modification): how the deposit was paid in (cash, transfer, clearing batches)
		templates.put(9331, "SELECT * FROM TDPAYMENTDETAILS WHERE ACCOUNTISN = ?");
		// TermLoanCtlrEJB.getConsBank: the consortium banks of the account, their share and rate, with the bank's name as DESCRIPTION
		templates.put(9336, "SELECT A.*, B.BANKNAME DESCRIPTION FROM ACCONSORTIUM A, BANKMASTER B WHERE A.ACCOUNTISN = ? AND B.BANK = A.CONSORTIUMBANK"
				+ " UNION ALL SELECT A.*, B.MASBANKNAME DESCRIPTION FROM ACCONSORTIUM A, MASBANKMASTER B WHERE A.ACCOUNTISN = ? AND B.MASBANK = A.CONSORTIUMBANK"
				+ " AND NOT EXISTS (SELECT 1 FROM BANKMASTER C WHERE C.BANK = A.CONSORTIUMBANK)");
		// TermLoanCtlrEJB.updateDP: the account's total drawing power over its securities (display column DRAWINGPOWER)
		templates.put(9341, "SELECT NVL(SUM(DISPLAYCOLVAL), 0) TOTALDP FROM ACSECURITYDTL WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? AND DISPLAYCOL = ?");
		// TermLoanCtlrEJB.getSchSec: the security codes linked to the module's schemes
		templates.put(9352, "SELECT * FROM SCHEMESECURITYLNK WHERE BANK = ? AND BRANCH = ? AND MODULE = ?");
		// AcctOpenCtlrEJB.dispSecurityDetails: the account's total drawing power over its securities
		templates.put(9366, "SELECT NVL(SUM(DISPLAYCOLVAL), 0) \"TOTAL DRAWING POWER\" FROM ACSECURITYDTL WHERE ACCOUNTISN = ? AND DISPLAYCOL = 'DRAWINGPOWER'");
		// AcctOpenCtlrEJB.dispSecurityDetails: the account's securities with their columns and values
		templates.put(9367, "SELECT S.DESCRIPTION, A.TYPEOFSECURITY SECURITY, A.DISPLAYCOL \"SECURITY COLUMNS\","
				+ " DECODE(A.DISPLAYCOLVAL, 'P', 'PRIMARY', 'C', 'COLLATERAL', A.DISPLAYCOLVAL) \"COLUMN VALUES\""
				+ " FROM ACSECURITYDTL A, SECURITYCODES S WHERE A.ACCOUNTISN = ? AND A.TYPEOFSECURITY != ' '"
				+ " AND S.SECURITYCODE = A.SECURITYCODE AND S.BANK = A.BANK ORDER BY A.SECURITYCODE");
		// AcctOpenCtlrEJB.dispSecurityDetails: the drawing power of each of the account's securities
		templates.put(9368, "SELECT S.DESCRIPTION, A.DISPLAYCOLVAL \"DRAWING POWER\" FROM ACSECURITYDTL A, SECURITYCODES S"
				+ " WHERE A.ACCOUNTISN = ? AND A.DISPLAYCOL = 'DRAWINGPOWER' AND S.SECURITYCODE = A.SECURITYCODE AND S.BANK = A.BANK ORDER BY A.SECURITYCODE");
		// WireCtlrEJB.getWireDetails(hash, lineNo, assetDescFlag): a main template line, on the asset side when the flag is 1, else the liability side
		templates.put(9371, "SELECT * FROM WIREMAINTEMPLATE WHERE BANK = ? AND BRANCH = ? AND TEMPLATEID = ?"
				+ " AND DECODE(?, 1, WIRECODEASST, WIRECODELIAB) IS NOT NULL AND LINENUMBER = ?");
		// InventoryCtlrEJB (inventory authorise/reject): whether the branch lets the creator authorise (CREATEAUTHSAME)
		templates.put(9372, "SELECT * FROM BRANCHPARAMETERS WHERE BANK = ? AND BRANCH = ?");
		// InventoryCtlrEJB (inventory authorise/reject): the inventory lot of the range, and who entered it
		templates.put(9373, "SELECT * FROM INVENTORYLOTWISE WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTTYPE = ? AND SERIES = ? AND STARTNO = ? AND ENDNO = ?");
		// AccValCtlrEJB (overdue warning on debits): the term loans of the customer with their arrears
		templates.put(9376, "SELECT T.* FROM TERMLOANSDATA T, ACCOUNTMASTER A WHERE A.BANK = ? AND A.CUSTOMERISN = ? AND T.BANK = A.BANK AND T.ACCOUNTISN = A.ACCOUNTISN");
		// DDAccountClosingCtlrEJB (products of the account before closure): DMSP_DAYENDPRODUCTCALFORAC, code and message out
		templates.put(9387, "{call DMSP_DAYENDPRODUCTCALFORAC(?,?,?,?,?,?,?,?,?,?,?)}");
		// RemitCtlrEJB.getOutRemRegister (six arguments): the outward remittance register entry by its full key
		templates.put(9397, "SELECT * FROM OUTREMREGISTER WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTCODE = ? AND INSTRUMENTNO = ? AND REGISTERSRNO = ? AND DRAWBRANCH = ?");
		// TDPreMatureClosureCtlrEJB.getProductDtls (six arguments): the account's products of one product code
		templates.put(9419, "SELECT * FROM PRODUCTS WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ? AND PRODUCTCODE = ?");
		// TLAccountClosingCtlrEJB (minimum interest recovery, through MainCtlr.getGenericRowSet): the transactions of the loan's interest account between two dates (dd-MMM-yyyy text)
		templates.put(9426, "SELECT T.TXNINDICATOR, T.TXNAMOUNT, T.ENTEREDDATE FROM (SELECT BANK, ACCOUNTISN, TXNINDICATOR, TXNAMOUNT, ENTEREDDATE FROM TXNHISTORY"
				+ " UNION ALL SELECT BANK, ACCOUNTISN, TXNINDICATOR, TXNAMOUNT, ENTEREDDATE FROM TRANSACTIONS) T, ACCOUNTMASTER A"
				+ " WHERE A.BANK = ? AND A.BRANCH = ? AND A.MODULE = ? AND A.SCHEME = ? AND A.ACCOUNTNO = ? AND T.BANK = A.BANK AND T.ACCOUNTISN = A.BASEACCOUNTISN"
				+ " AND T.ENTEREDDATE BETWEEN TO_DATE(?, 'DD-MON-YYYY') AND TO_DATE(?, 'DD-MON-YYYY')");
		// TDSICtlrEJB, DDAccountClosingCtlrEJB: the scheme definition (name) of a scheme
		templates.put(9431, "SELECT * FROM SCHEMEDEFINITIONS WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ?");
		// RemitCtlrEJB.getInRemRegister (six arguments): the inward remittance register entry by its full key
		templates.put(9453, "SELECT * FROM INREMREGISTER WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTCODE = ? AND INSTRUMENTNO = ? AND REGISTERSRNO = ? AND INSTRUMENTSERIES = ?");
		// LoanSettlementCtlrEJB.getBalanceForTdSettlement: the principal, interest and ledger balances of the account
		templates.put(9460, "SELECT * FROM ACCOUNTMASTER WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ?");
		// TLAccountClosingCtlrEJB (minimum interest recovery, through MainCtlr.getGenericRowSet): the transactions of the loan account between two dates (dd-MMM-yyyy text)
		templates.put(9463, "SELECT T.TXNINDICATOR, T.TXNAMOUNT, T.ENTEREDDATE FROM (SELECT BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, TXNINDICATOR, TXNAMOUNT, ENTEREDDATE FROM TXNHISTORY"
				+ " UNION ALL SELECT BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, TXNINDICATOR, TXNAMOUNT, ENTEREDDATE FROM TRANSACTIONS) T"
				+ " WHERE T.BANK = ? AND T.BRANCH = ? AND T.MODULE = ? AND T.SCHEME = ? AND T.ACCOUNTNO = ?"
				+ " AND T.ENTEREDDATE BETWEEN TO_DATE(?, 'DD-MON-YYYY') AND TO_DATE(?, 'DD-MON-YYYY')");
		// TDAccountClosingCtlrEJB (interest on closure): the term deposit interest rate from function DMSF_GETTDINTERESTRATE, as its callers pass it (nine values)
		templates.put(9500, "SELECT DMSF_GETTDINTERESTRATE(?, ?, ?, ?, ?, ?, ?, ?, ?) FROM DUAL");
		// RemitCtlrEJB.getInRemRegister (five arguments): the inward remittance register entry of an instrument and register serial number
		templates.put(9503, "SELECT * FROM INREMREGISTER WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTCODE = ? AND INSTRUMENTNO = ? AND REGISTERSRNO = ?");
		// RemitCtlrEJB.getIwrdDetInfo (six arguments): the inward batch items of one instrument type in one status
		templates.put(9504, "SELECT * FROM INWARDBATCHDETAIL WHERE BANK = ? AND BRANCH = ? AND CLEARINGTYPE = ? AND BATCHNO = ? AND INSTRUMENTTYPE = ? AND STATUS = ?");
		// RemitCtlrEJB (clearing payment), ServiceBranchCtlrEJB (pay orders): the instrument type with the instrument GL of the branch
		templates.put(9513, "SELECT B.INSTRMODULE, B.INSTRSCHEME, B.INSTRACCOUNTNO, B.INSTRMNTGLISN, A.* FROM INSTRUMENTTYPES A, INSTRUMENTTYPESSB B"
				+ " WHERE A.BANK = ? AND A.INSTRUMENTCODE = ? AND B.INSTRBRANCH = ? AND B.INSTRBANK = A.BANK AND B.INSTRUMENTCODE = A.INSTRUMENTCODE");
		// TLAccountClosingCtlrEJB (minimum interest recovery, through MainCtlr.getGenericRowSet): the account's latest transaction of the day
		templates.put(9530, "SELECT TXNINDICATOR, TXNAMOUNT, ENTEREDDATE FROM TRANSACTIONS WHERE ACCOUNTISN = ? ORDER BY TXNNO DESC");
		// TLAccountClosingCtlrEJB (minimum interest recovery, through MainCtlr.getGenericRowSet): the account's open date and ISN
		templates.put(9531, "SELECT * FROM ACCOUNTMASTER WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ?");
		// TLAccountClosingCtlrEJB (through MainCtlr.getGenericRowSet): the scheme's minimum interest recovery days (MININTRECODAYS)
		templates.put(9532, "SELECT * FROM SCHEMEDEFINITIONS WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ?");
		// TermLoanCtlrEJB, TLAccountClosingCtlrEJB (through MainCtlr.getGenericRowSet): the term loan data of the account (arrears)
		templates.put(9551, "SELECT * FROM TERMLOANSDATA WHERE ACCOUNTISN = ?");
		// DDAccountClosingCtlrEJB (names for the closing screen): the account and its NAMELONG
		templates.put(9567, "SELECT * FROM ACCOUNTMASTER WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ?");
		// MenuSysCtlrEJB.getUserGrpCode: the user group of a user
		templates.put(9568, "SELECT USERCODE, GROUPCODE FROM USERMASTER WHERE USERCODE = ?");
		// AddModCustIdCtlrEJB.getAssetCode: the bank's asset code for net worth
		templates.put(9595, "SELECT ASSETCODE FROM ASSETCODES WHERE BANK = ? AND ASSETDESCRIPTION = 'NETWORTH'");
		// BillCtlrEJB.getCharges (strOrderBy given): the charge history of a bill for an option, by charge code
		templates.put(9597, "SELECT * FROM BILLCHARGEHIST WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ?"
				+ " AND OPTIONS = ? ORDER BY CHARGECODE");
		// BillCtlrEJB, DDAccountClosingCtlrEJB: the last serial number of a transfer batch
		templates.put(9616, "SELECT NVL(MAX(SERIALNO), 0) SERIALNO FROM TRANSFERDETAIL WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ?");
		// PygmyMgrEJB.checkAgentActive: the agent master row of an agent (TERMINATED, TERMINATIONDATE)
		templates.put(9624, "SELECT * FROM AGENTSMASTER WHERE BANK = ? AND BRANCH = ? AND AGENTCODE = ?");
		// LoanSettlementCtlrEJB.LoanSettelmentInterestUpdate: clears the interest products of the settled account
		templates.put(9632, "DELETE FROM INTERESTONPRODUCTS WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ?");
		// PygmyMgrEJB.getInventory: the inventory flag of a branch's pygmy parameters
		templates.put(9665, "SELECT INVENTORY FROM PYGMYPARAMETER WHERE BANK = ? AND BRANCH = ?");
		// LockerHireCtlrEJB (locker visit check): the locker's latest visit on the day (dd-MMM-yyyy text)
		templates.put(9676, "SELECT * FROM LCKATNDNCRGSTR WHERE BANK = ? AND BRANCH = ? AND LOCKERTYPE = ? AND LOCKERNO = ? AND ARRIVALDATE = TO_DATE(?, 'DD-MON-YYYY')"
				+ " ORDER BY ARRIVALTIME DESC");
		// DailyMgrEJB (day end warning): the networked branches of a bank not ready for day end whose core day end has not failed
		templates.put(9690, "SELECT BRANCH, BRANCHNAME FROM BRANCHPARAMETERS WHERE BANK = ? AND NETWORKED = ? AND READYFORDAYEND = ? AND COREDAYENDFAILED = ?"
				+ " ORDER BY BRANCH");
		// DailyMgrEJB.checkNoUsersLoggedIn: the users of the bank's networked branches logged in, other than the current user
		templates.put(9692, "SELECT U.USERCODE, BRP.BRANCHNAME, U.PARENTBRANCH FROM USERMASTER U, BRANCHPARAMETERS BRP WHERE U.PARENTBANK = ?"
				+ " AND U.LOGGEDINSTATUS = ? AND U.USERCODE <> ? AND BRP.NETWORKED = ? AND BRP.BANK = U.PARENTBANK AND BRP.BRANCH = U.PARENTBRANCH"
				+ " ORDER BY U.PARENTBRANCH, U.USERCODE");
		// PygmyMgrEJB.checkAgentNotProcessed / checkAgentDoesNotExist: an agent's agent-wise collection of a day
		templates.put(9717, "SELECT * FROM AGENTWISECOLLDETAILS WHERE BANK = ? AND BRANCH = ? AND AGENTCODE = ? AND ENTEREDDATE = ?");
		// AcctOpenCtlrEJB.addLienDetails: the account's own rate (code 014) from the lien date when it is not applied on slabs
		templates.put(9727, "INSERT INTO ADVACINTRATES (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, INTERESTCODE, EFFECTIVEDATE, DIFFERENTIAL)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, TO_DATE(TRIM(?), 'DD-MON-YYYY'), ?)");
		// PygmyMgrEJB.deleteAgentwise: how many account-wise collection rows an agent has for a day
		templates.put(9731, "SELECT COUNT(*) TOTALRECORDS FROM ACCTWISECOLLDETAILS WHERE BANK = ? AND BRANCH = ? AND AGENTCODE = ? AND ENTEREDDATE = ?");
		// TLAccountClosingCtlrEJB (minimum interest recovery, through MainCtlr.getGenericRowSet): the account's latest transaction in the history
		templates.put(9737, "SELECT TXNINDICATOR, TXNAMOUNT, ENTEREDDATE FROM TXNHISTORY WHERE ACCOUNTISN = ? ORDER BY ENTEREDDATE DESC, TXNNO DESC");
		// TLAccountClosingCtlrEJB.updateIntPayChargedDate (through MainCtlr.addUpdateDeleteBalance): interest counts as charged up to the last of the minimum recovery days from the open date
		templates.put(9739, "UPDATE ACCOUNTMASTER SET INTPAYCHARGEDDATE = ADDDATE(OPENDATE, ?) WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ?");
		// CustMgrEJB.insertIntoFraudCustomer / updateToFraudList: inserts a fraud list entry
		templates.put(9742, "INSERT INTO FRAUDLIST (FRAUDNAME, ORGANIZATIONNAME, SRLNO, CUSTOMERID) VALUES (?, ?, ?, ?)");
		// CustMgrEJB.deleteFraudCustomer / updateToFraudList: deletes a fraud list entry by serial number
		templates.put(9743, "DELETE FROM FRAUDLIST WHERE SRLNO = ?");
		// CustMgrEJB.updateFraudCustomer / updateToFraudList: renames a fraud list entry by serial number
		templates.put(9744, "UPDATE FRAUDLIST SET FRAUDNAME = ?, ORGANIZATIONNAME = ? WHERE SRLNO = ?");
		// BillCtlrEJB.calNormalInterest, calNormalUpFrontBPInterest: the scheme interest rate rows of an interest code, latest first
		templates.put(9750, "SELECT * FROM SCHDEFINTRATES WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND INTCODE = ?"
				+ " ORDER BY EFFECTIVEDATE DESC");
		// ChequeBookCtlrEJB (cheque surrender): one cheque book fewer on the account
		templates.put(9759, "UPDATE ACCOUNTMASTER SET NOOFCHEQUEBOOKS = ? WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ?");
		// TermLoanCtlrEJB (getCaseDetails, getCaseNoDetails): the loan case with the borrower's inward number, date and profession
		templates.put(9763, "SELECT C.*, B.INWARDNO, B.INWARDDATE, B.PROFESSION FROM CASEMASTER C LEFT JOIN BORROWERINFORMATION B"
				+ " ON B.BANK = C.BANK AND B.BRANCH = C.BRANCH AND B.CASENO = C.CASENO WHERE C.BANK = ? AND C.BRANCH = ? AND C.CASENO = ?");
		// LoanMgrEJB.getDisbursalDetails: the inward number of a case's documents
		templates.put(9765, "SELECT INWARDNO FROM CASEINWARDDOC WHERE BANK = ? AND BRANCH = ? AND CASENO = ?");
		// TermLoanCtlrEJB (getCaseDetails, getCaseNoDetails): the purpose, the description of the case's MIS sub-code
		templates.put(9766, "SELECT * FROM MISSUBCODES WHERE BANK = ? AND MISCODE = ? AND SUBCODE = ?");
		// TermLoanCtlrEJB.getInwardNo (through MainCtlr.getGenericRowSet): the next inward number of the branch's loan applications
		templates.put(9780, "SELECT NVL(MAX(CAST(INWARDNO AS DECIMAL(20))), 0) + 1 INWARDNO FROM BORROWERINFORMATION WHERE BANK = ? AND BRANCH = ?");
		// TermLoanCtlrEJB.getBorrowerDtl: the borrower information of the case
		templates.put(9789, "SELECT * FROM BORROWERINFORMATION WHERE BANK = ? AND BRANCH = ? AND CASENO = ?");
		// LoanMgrEJB.getAccountDetailsForDisbursal: the account master row of a loan account
		templates.put(9791, "SELECT * FROM ACCOUNTMASTER WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ?");
		// LoanMgrEJB.insertLiabilityDetails: the guarantors of a loan account
		templates.put(9799, "SELECT CUSTOMERID, GUARANTORISN FROM GUARANTORS WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ?");
		// TermLoanCtlrEJB (co-borrower/guarantor details, through MainCtlr.getGenericRowSet): the case's co-borrowers and guarantors with the case open date
		templates.put(9802, "SELECT B.*, C.CASEOPENDATE FROM BORROWERGUARANTORINFO B, CASEMASTER C WHERE B.BANK = ? AND B.BRANCH = ? AND B.CASENO = ?"
				+ " AND C.BANK = B.BANK AND C.BRANCH = B.BRANCH AND C.CASENO = B.CASENO ORDER BY B.SRLNUMBER");
		// BillCtlrEJB (bill purchase postings): a bill of the register by scheme and serial number
		templates.put(9806, "SELECT * FROM BILLSREGISTER WHERE BANK = ? AND BRANCH = ? AND BILLSCHEME = ? AND BILLSRLNO = ?");
		// BillCtlrEJB (OBC converted to BP): the bill purchased from an OBC bill by the OBC scheme and serial number
		templates.put(9807, "SELECT * FROM BILLSREGISTER WHERE BANK = ? AND BRANCH = ? AND OBCSCHEME = ? AND OBCSRLNO = ?");
		// TermLoanCtlrEJB (co-borrower/guarantor entry, batch): one co-borrower or guarantor of the case
		templates.put(9809, "INSERT INTO BORROWERGUARANTORINFO (BANK, BRANCH, CASENO, INWARDNO, MODULE, SCHEME, COBORRGUARANTOR, SRLNUMBER, COBORRGUARANTORNAME, PROFESSION)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// MenuSysCtlrEJB.login: the user (U-prefixed labels for the columns login reads) with the day-end flag of the user's branch
		templates.put(9815, "SELECT U.*, U.VAULT UVAULT, U.PASSWORD UPASSWORD, U.NOOFPASSWATTEMPTS UNOOFPASSWATTEMPTS, U.ACTIVE UACTIVE,"
				+ " U.ISSUPERDBA UISSUPERDBA, U.LOGGEDINSTATUS ULOGGEDINSTATUS, U.GROUPCODE UGROUPCODE, U.PARENTBANK UPARENTBANK,"
				+ " U.PARENTBRANCH UPARENTBRANCH, BRP.READYFORDAYEND FROM USERMASTER U"
				+ " JOIN BRANCHPARAMETERS BRP ON BRP.BANK = U.PARENTBANK AND BRP.BRANCH = U.PARENTBRANCH WHERE U.USERCODE = ?");
		// TermLoanCtlrEJB.getCaseInwardDocDtl: the documents received for the case
		templates.put(9825, "SELECT * FROM CASEINWARDDOC WHERE BANK = ? AND BRANCH = ? AND CASENO = ?");
		// TermLoanCtlrEJB / LoanMgrEJB.getCaseDetails: the case inward documents of a branch (keyed by bank and branch only; a third value is not bound)
		templates.put(9826, "SELECT * FROM CASEINWARDDOC WHERE BANK = ? AND BRANCH = ?");
		// TermLoanCtlrEJB.getCaseInwardDocDtl: the documents the case's scheme asks for, with their descriptions and whether mandatory
		templates.put(9827, "SELECT D.DOCUMENTCODE, T.DESCRIPTION, D.MANDATORY FROM CASEMASTER C, DOCSFORSCHEME D, DOCUMENTTYPES T"
				+ " WHERE C.BANK = ? AND C.BRANCH = ? AND C.CASENO = ? AND D.BANK = C.BANK AND D.MODULE = C.MODULE AND D.SCHEME = C.SCHEME"
				+ " AND T.BANK = D.BANK AND T.DOCUMENTCODE = D.DOCUMENTCODE");
		// TermLoanCtlrEJB (co-borrower/guarantor entry, batch): removes one co-borrower or guarantor of the case by its key
		templates.put(9846, "DELETE FROM BORROWERGUARANTORINFO WHERE BANK = ? AND BRANCH = ? AND CASENO = ? AND INWARDNO = ? AND COBORRGUARANTOR = ? AND SRLNUMBER = ?");
		// BillCtlrEJB (bill purchase postings): the ad hoc purchase account of a bill scheme
		templates.put(9859, "SELECT * FROM BILLSSCHEMEPARA WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ?");
		// BillCtlrEJB (bill purchase postings): the purchase history of a bill (ad hoc purchase flag)
		templates.put(9860, "SELECT * FROM BILLPURCHASEHIST WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ?"
				+ " ORDER BY PURCHASEDATE DESC");
		// ChequeBookCtlrEJB (cheque surrender): the serial range of the issued book holding the surrendered leaves
		templates.put(9871, "SELECT SERIALNOFROM STARTNO, SERIALNOTO ENDNO FROM CHQBOOKISSUE WHERE SERIES = ? AND INSTRUMENTCODE = ? AND SERIALNOFROM <= ?"
				+ " AND SERIALNOTO >= ?");
		// ChequeBookCtlrEJB (cheque surrender): the leaves of the book, outside the surrendered range, still in a status
		templates.put(9872, "SELECT * FROM CHQLEAFDETAILS WHERE SERIES = ? AND ACCOUNTISN = ? AND INSTRUMENTCODE = ? AND CHEQUESTATUS = ?"
				+ " AND CHEQUENO NOT BETWEEN ? AND ? AND CHEQUENO BETWEEN ? AND ?");
		// TLAccountClosingCtlrEJB.getSummary (through MainCtlr.getGenericRowSet): the account's products of a product code (fourth value)
		templates.put(9874, "SELECT PRODUCTDATE, PRODUCTAMOUNT FROM PRODUCTS WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? AND PRODUCTCODE = ? ORDER BY PRODUCTDATE");
		// AcctOpenCtlrEJB.updatePAN (through MainCtlr.addUpdateDeleteBalance): the branch's PAN
		templates.put(9893, "UPDATE BRANCHMASTER SET PANGIRNO = ? WHERE BANK = ? AND BRANCH = ?");
		// CashCtlrEJB (remote cash deposit/withdrawal): the balances of the account after posting
		templates.put(9902, "SELECT * FROM ACCOUNTMASTER WHERE ACCOUNTISN = ?");
		// BillCtlrEJB, DDAccountClosingCtlrEJB (branch reconciliation): authorises the reconciliation entries of a transfer batch
		templates.put(9906, "UPDATE BRANCHRECON SET STATUS = ?, OFFICERID = ? WHERE BANK = ? AND BRANCH = ? AND ENTEREDDATE = ? AND TXNTYPE = ? AND BATCHNO = ?");
		// TDCommonCtlrEJB.checkCashLimitForTD: the maximum cash payable at the account's branch
		templates.put(9908, "SELECT B.MAXCASHPAYABLE FROM BRANCHPARAMETERS B, ACCOUNTMASTER A WHERE A.ACCOUNTISN = ? AND A.CURRENCYCODE = ? AND B.BANK = A.BANK AND B.BRANCH = A.BRANCH");
		// LoanMgrEJB.getCaseDetails: the case master row of a case number
		templates.put(9911, "SELECT * FROM CASEMASTER WHERE BANK = ? AND BRANCH = ? AND CASENO = ?");
		// LoanSettlementCtlrEJB.addTransactions: the charges still outstanding on the account
		templates.put(9917, "SELECT * FROM CHANGESTXN WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? AND STATUS = 'I' AND NVL(MODIFIEDAMT, 0) > 0"
				+ " ORDER BY ENTEREDDATE");
		// LoanSettlementCtlrEJB.addTransactions: the GL heads of a scheme charge
		templates.put(9919, "SELECT * FROM SCHEMECHARGES WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND CHARGECODE = ?");
		// LoanSettlementCtlrEJB.LoanSettelmentInterestUpdate: settles the account's pending charges (user, status, day, mode of payment, batch)
		templates.put(9921, "UPDATE CHANGESTXN SET TRANAUTHBY = ?, STATUS = ?, TXNDATE = ?, MODEOFPMT = ?, BATCHNO = ? WHERE BANK = ? AND BRANCH = ?"
				+ " AND ACCOUNTISN = ? AND NVL(STATUS, ' ') <> 'A'");
		// LoanSettlementCtlrEJB.LoanSettelmentInterestUpdate: marks the interest history of the account recovered
		templates.put(9928, "UPDATE INTERESTHISTORY SET INTERESTRECOVERED = ? WHERE ACCOUNTISN = ? AND NVL(INTERESTRECOVERED, 'N') = 'N'");
		// LoanSettlementCtlrEJB.LoanSettelmentInterestUpdate: the uncharged interest and arrears of the settlement
		templates.put(9929, "UPDATE LOANSETTLEMENTHISTORY SET UNCHARGEDINTEREST = ?, PRINCIPLEARREARS = ?, INTERESTARREARS = ?, CHARGESARREARS = ?"
				+ " WHERE ACCOUNTISN = ?");
		// LoanSettlementCtlrEJB.LoanSettelmentInterestUpdate: marks the interest history of the account charged
		templates.put(9930, "UPDATE INTERESTHISTORY SET CHARGED = ? WHERE ACCOUNTISN = ? AND NVL(CHARGED, 'N') = 'N'");
		// LoanSettlementCtlrEJB.LoanSettelmentInterestUpdate: the interest charged on settlement
		templates.put(9931, "INSERT INTO INTERESTHISTORY (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, INTERESTCODE, APPLIEDDATE, INTERESTAMOUNT,"
				+ " CHARGED, PRODUCTCODE, CHARGEDDATE, INTERESTRECOVERED, AMOUNTRECOVERED) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// CashCtlrEJB.deleteDenom: removes a cashier's denomination rows of a cash type
		templates.put(9934, "DELETE FROM CASHTXNDENOM WHERE BRANCH = ? AND BANK = ? AND DENOMINATIONCODE = ? AND CASHIERID = ? AND CASHTYPE = ?");
		// LoanCtlrEJB.isBatchTallied: the debit and credit totals of a transfer batch
		templates.put(9938, "SELECT * FROM TRANSFERHEADER WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND BATCHCREATEDATE = ?");
		// PygmyMgrEJB.checkTxnAmount: a transaction of the day by number, status and indicator (A, CSCR)
		templates.put(9965, "SELECT * FROM TRANSACTIONS WHERE BANK = ? AND BRANCH = ? AND ENTEREDDATE = ? AND TXNNO = ? AND TXNSTATUS = ? AND TXNINDICATOR = ?");
		// LockerAttendenceCtlrEJB.getLckSystmParameterDetails: the locker system parameters of the branch
		templates.put(9969, "SELECT * FROM LCKSYSTMPARAMETER WHERE BANK = ? AND BRANCH = ?");
		// LoanMgrEJB.updateDrawlHeaderTotalCredit: adds a collected amount to a drawl's total credit
		templates.put(9976, "UPDATE DRAWLHEADER SET TOTALCREDIT = NVL(TOTALCREDIT, 0) + ? WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ?"
				+ " AND ACCOUNTNO = ? AND DRAWLNO = ? AND DRAWLDISBURSAL = ?");
		// LoanMgrEJB.updateDrawalStatus: sets the status of one drawl
		templates.put(9978, "UPDATE DRAWLHEADER SET DRAWLSTATUS = ? WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ?"
				+ " AND DRAWLNO = ? AND DRAWLDISBURSAL = ?");
		// LoanMgrEJB.updateDrawlCollDetail: removes the collection row already stored for a drawl and transaction
		templates.put(9997, "DELETE FROM DRAWLCOLLDETAIL WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ? AND ACCOUNTISN = ?"
				+ " AND TXNNO = ? AND TXNDATE = ? AND BATCHNO = ? AND DRAWLNO = ?");
		// LoanMgrEJB.updateDrawlCollDetail: stores the collection of a transaction on a drawl
		templates.put(9998, "INSERT INTO DRAWLCOLLDETAIL (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERISN, TXNNO, TXNDATE, BATCHNO,"
				+ " DRAWLNO, DRAWLCOLLAMOUNT, OLDCOLLAMOUNT, USERID, OFFICERID, RECOVERYCODE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// PygmyMgrEJB.checkBookNoIssued: the receipts of a book issued to an agent
		templates.put(10006, "SELECT * FROM AGENTRECEIPTSTATUS WHERE BANK = ? AND BRANCH = ? AND AGENTCODE = ? AND BOOKNO = ?");
		// PygmyMgrEJB.checkReceiptNotLost: one receipt of an agent's book (RECEIPTSTATUS L = lost)
		templates.put(10007, "SELECT * FROM AGENTRECEIPTSTATUS WHERE BANK = ? AND BRANCH = ? AND AGENTCODE = ? AND BOOKNO = ? AND RECEIPTNO = ?");
		// PygmyMgrEJB.checkReceiptNotIssued: how many receipts of a book's range are already used in account-wise collections
		templates.put(10016, "SELECT COUNT(*) TOTEXISTS FROM ACCTWISECOLLDETAILS WHERE BANK = ? AND BRANCH = ? AND AGENTCODE = ? AND BOOKNO = ?"
				+ " AND RECEIPTNO BETWEEN ? AND ?");
		// DailyMgrEJB.getNextWorkingDate: the first working day ('N') of the branch calendar after the given date
		templates.put(10032, "SELECT MIN(PROCESSDATE) PROCESSDATE FROM CALENDER WHERE BANK = ? AND BRANCH = ? AND DATEFLAG = ? AND PROCESSDATE > ?");
		// BtchHdrCtlrEJB (cash batch authorisation): the officer's limit in a currency
		templates.put(10044, "SELECT CURRENCYLIMIT FROM USERCURRENCY WHERE USERCODE = ? AND CURRENCYCODE = ?");
		// PygmyMgrEJB.fetchExistingAgents: the agent-wise collections of a day (processed or not) with the agent names
		templates.put(10050, "SELECT A.BANK, A.BRANCH, A.AGENTCODE, A.COLLECTIONAMT, NVL(A.RECEIPTFROM, 0) RECEIPTFROM, NVL(A.RECEIPTTO, 0) RECEIPTTO,"
				+ " A.ENTEREDDATE, A.PROCESSED, A.PROCESSDATE, A.ENTRYUSER, A.PROCESSUSER, NVL(A.TXNNO, 0) TXNNO, B.AGENTNAME"
				+ " FROM AGENTWISECOLLDETAILS A, AGENTSMASTER B WHERE A.BANK = ? AND A.BRANCH = ? AND A.ENTEREDDATE = ? AND A.PROCESSED = ?"
				+ " AND A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND A.AGENTCODE = B.AGENTCODE ORDER BY A.AGENTCODE");
		// PygmyMgrEJB.checkReceiptRangeIssued: the receipts of an agent at a status, lowest first
		templates.put(10051, "SELECT RECEIPTNO FROM AGENTRECEIPTSTATUS WHERE BANK = ? AND BRANCH = ? AND AGENTCODE = ? AND RECEIPTSTATUS = ? ORDER BY RECEIPTNO");
		// CalculateCtlrEJB.getTdsRecoverable: the TDS recoverable of an account for a financial year
		templates.put(10052, "SELECT TDSRECOVERABLE FROM CUSTOMERACSFORTDS WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ?"
				+ " AND FINANCIALYEAR = ?");
		// PygmyMgrEJB.checkDuplicateTxnNo: an agent-wise collection of the day with the same transaction number
		templates.put(10070, "SELECT TXNNO FROM AGENTWISECOLLDETAILS WHERE BANK = ? AND BRANCH = ? AND ENTEREDDATE = ? AND TXNNO = ?");
		// BtchHdrCtlrEJB.getTrfrHdrBatchDetails: the transfer header of a batch on a day
		templates.put(10089, "SELECT * FROM TRANSFERHEADER WHERE BATCHNO = ? AND BANK = ? AND BRANCH = ? AND BATCHCREATEDATE = ?");
		// BtchHdrCtlrEJB: the cash batch header of a batch on a day
		templates.put(10094, "SELECT * FROM CASHTXNBATCHHDR WHERE BATCHNO = ? AND BANK = ? AND BRANCH = ? AND TXNDATE = ?");
		// BtchHdrCtlrEJB: the highest serial number of a cash batch's lines on a day
		templates.put(10098, "SELECT MAX(SERIALNO) FROM CASHTXNBATCHLINE WHERE BATCHNO = ? AND BANK = ? AND BRANCH = ? AND TXNDATE = ?");
		// BtchHdrCtlrEJB: the highest serial number of a transfer batch's lines on a day
		templates.put(10099, "SELECT MAX(SERIALNO) FROM TRANSFERDETAIL WHERE BATCHNO = ? AND BANK = ? AND BRANCH = ? AND BATCHCREATEDATE = ?");
		// BtchHdrCtlrEJB: how many cash batch headers a batch number has on a day
		templates.put(10123, "SELECT COUNT(*) FROM CASHTXNBATCHHDR WHERE BATCHNO = ? AND BANK = ? AND BRANCH = ? AND TXNDATE = ?");
		// CashCtlrEJB (pending cash batches, type R): the batches with their instrument types and descriptions
		templates.put(10127, "SELECT DISTINCT A.BATCHNO, A.TXNAMOUNT, B.INSTRUMENTTYPE, C.DESCRIPTION FROM CASHTXNBATCHHDR A, CASHTXNBATCHLINE B, INSTRUMENTTYPES C"
				+ " WHERE A.BANK = ? AND A.BRANCH = ? AND A.TXNSTATUS = ? AND A.TXNTYPE = ? AND A.TXNINDICATOR = ? AND A.TXNDATE = ?"
				+ " AND A.BATCHNO = B.BATCHNO AND A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND B.BANK = C.BANK AND B.INSTRUMENTTYPE = C.INSTRUMENTCODE"
				+ " ORDER BY A.BATCHNO");
		// CashCtlrEJB (pending cash batches): the batch headers of a status, type and indicator on a day
		templates.put(10128, "SELECT * FROM CASHTXNBATCHHDR WHERE BANK = ? AND BRANCH = ? AND TXNSTATUS = ? AND TXNTYPE = ? AND TXNINDICATOR = ? AND TXNDATE = ?"
				+ " ORDER BY BATCHNO");
		// CashCtlrEJB (cash payment modification): the token, amount and operator of a cash batch
		templates.put(10129, "SELECT TOKENNO, TXNAMOUNT, OPERATORID FROM CASHTXNBATCHHDR WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND TXNDATE = ?");
		// CashCtlrEJB (cash payment modification): the lines of a cash batch
		templates.put(10130, "SELECT BRANCH, REMOTEBRANCH, REMOTETXNID, MODULE, SCHEME, ACCOUNTNO, TXNAMOUNT, LCYEQUIVALENT, PARTICULARS, CURRENCYCODE, SERIALNO,"
				+ " EXCEPTIONCODE, TXNTYPE, TXNINDICATOR, TXNSTATUS, EXCHANGERATE, CHEQUENO, CHEQUEDATE, OPERATORID, SERIES FROM CASHTXNBATCHLINE"
				+ " WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND TXNDATE = ? ORDER BY SERIALNO");
		// BankAccountService: the cash batch lines of a batch on a day, receipts first
		templates.put(10132, "SELECT * FROM CASHTXNBATCHLINE WHERE BATCHNO = ? AND TXNDATE = ? AND BANK = ? AND BRANCH = ? ORDER BY TXNINDICATOR DESC");
		// BankAccountService.getTransferDetails: the transfer lines of a batch on a day in serial order
		templates.put(10133, "SELECT * FROM TRANSFERDETAIL WHERE BATCHNO = ? AND BATCHCREATEDATE = ? AND BANK = ? AND BRANCH = ? ORDER BY SERIALNO ASC");
		// ChequesCtlrEJB (cheque validation): a transfer entry of the cheque on the day in a status
		templates.put(10141, "SELECT TXNSTATUS FROM TRANSFERDETAIL WHERE ACCOUNTISN = ? AND BATCHCREATEDATE = ? AND INSTRUMENTNO = ? AND TXNSTATUS = ?");
		// ChequesCtlrEJB (cheque validation): a cash payment entry of the cheque on the day in a status
		templates.put(10142, "SELECT TXNSTATUS FROM CASHTXNBATCHLINE WHERE ACCOUNTISN = ? AND TXNDATE = ? AND CHEQUENO = ? AND TXNSTATUS = ?");
		// DeleteUntalliedTransferCtlrEJB: the untallied transfer batches of the day (status U, or nil totals and not authorised)
		templates.put(10152, "SELECT * FROM TRANSFERHEADER WHERE BANK = ? AND BRANCH = ? AND (STATUS = ? OR (NVL(TOTALDEBITAMOUNT, 0) = ?"
				+ " AND NVL(TOTALCREDITAMOUNT, 0) = ? AND STATUS <> ?)) AND BATCHCREATEDATE = ? ORDER BY BATCHNO");
		// DeleteUntalliedTransferCtlrEJB.deleteDetails: the lines of an untallied transfer batch (as the statement text built beside it)
		templates.put(10153, "DELETE FROM TRANSFERDETAIL WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND BATCHCREATEDATE = ?");
		// DeleteUntalliedTransferCtlrEJB.deleteDetails: the header of an untallied transfer batch (as the statement text built beside it)
		templates.put(10154, "DELETE FROM TRANSFERHEADER WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND BATCHCREATEDATE = ?");
		// AcctOpenCtlrEJB.displaySecurityDetails: the drawing power of each of the account's securities
		templates.put(10202, "SELECT S.DESCRIPTION, A.DISPLAYCOLVAL \"DRAWING POWER\" FROM ACSECURITYDTL A, SECURITYCODES S"
				+ " WHERE A.ACCOUNTISN = ? AND A.DISPLAYCOL = 'DRAWINGPOWER' AND S.SECURITYCODE = A.SECURITYCODE AND S.BANK = A.BANK ORDER BY A.SECURITYCODE");
		// InwardClearingCtlrEJB, ServiceBranchCtlrEJB (inward clearing file upload): one uploaded MICR line (batch insert)
		templates.put(10223, "INSERT INTO TEMPIWCLGREG (PRESEBANKCITY, PRESEBANK, PRESEBRANCH, DRAWEEBANKCITY, DRAWEEBANK, DRAWEEBRANCH, CLEARINGDT,"
				+ " INSTRUMENTAMT, DECIMAL_NO, INSTRUMENTNO, ITEMSEQNO, TXNCODE, PAYEENAME, OPERATORID, ENTEREDTIME, TXNSTATUS)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// TermLoanCtlrEJB.deleteTLNpaDet (batch): removes the NPA details of an account entered on the review date
		templates.put(10228, "DELETE FROM TLNPADETAILS WHERE ACCOUNTISN = ? AND ENTEREDDATE = ?");
		// TermLoanCtlrEJB.deleteTLNpaDet (batch): resets the NPA class and amount of an account's NPA details of the review date
		templates.put(10229, "UPDATE TLNPADETAILS SET NPACLASSCODE = ?, NPAAMT = ? WHERE ACCOUNTISN = ? AND ENTEREDDATE = ?");
		// TermLoanCtlrEJB.updatePADetailsBatch (batch): marks an account's NPA details of the latest date as performing again
		templates.put(10230, "UPDATE TLNPADETAILS SET PASINCEDATE = ?, PAAMT = ?, PAMARKEDUSERID = ? WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? AND ENTEREDDATE = ?");
		// ChequeBookCtlrEJB.getAuthStpDet: the stop payment entries of an account pending authorisation (status, action, day)
		templates.put(10246, "SELECT * FROM CHQSTPRVKHDR WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? AND STATUS = ? AND ACTION = ? AND ACTIONDATE = ?"
				+ " ORDER BY CHEQUESTARTNO");
		// ChequeBookCtlrEJB.checkRevokeStatus: the stopped cheques of an account in a cheque range up to a day, with stop officer and revoke user
		templates.put(10277, "SELECT CHEQUENO, NVL(STOPOFFICER, ' ') STOPOFFICER, NVL(REVOKEUSER, ' ') REVOKEUSER FROM STOPPAYMENTRGSTR"
				+ " WHERE ACCOUNTISN = ? AND CHEQUENO BETWEEN ? AND ? AND STOPPAYMENTDATE <= ? ORDER BY CHEQUENO");
		// ChequeBookCtlrEJB.getRevokeCheques: the revocations of an account entered on a day and not yet authorised
		templates.put(10279, "SELECT * FROM STOPPAYMENTRGSTR WHERE ACCOUNTISN = ? AND MODULE = ? AND SCHEME = ? AND REVOKEDATE = ? AND REVOKEOFFICER IS NULL"
				+ " ORDER BY CHEQUENO");
		// DrawingPowerCtlrEJB.getAdhcLmtsRgstrDet: the ad hoc limits of an account in force from a date with a status
		templates.put(10291, "SELECT * FROM ADHOCLIMITSRGSTR WHERE ACCOUNTISN = ? AND EFFECTIVEFROM = ? AND STATUS = ? ORDER BY SERIALNO");
		// DrawingPowerCtlrEJB.getScrtSubMDetails: the security sub-type rows of a customer's stock statement
		templates.put(10348, "SELECT * FROM SCRTSUBMDETAILS WHERE CUSTOMERISN = ? AND RECORDEDDATE = ? AND SECURITYMAINCODE = ? ORDER BY SECURITYSUBCODE");
		// DrawingPowerCtlrEJB.getScrtSubMHeaderDetails: the stock statement header of a customer's security
		templates.put(10352, "SELECT * FROM SCRTSUBMHEADER WHERE CUSTOMERISN = ? AND RECORDEDDATE = ? AND SECURITYCODE = ?");
		// DrawingPowerCtlrEJB (manual stock statement limits): the manual rows of a customer's limit and sub-limit
		templates.put(10353, "SELECT * FROM MANUALSUBMDETAILS WHERE CUSTOMERISN = ? AND LIMITCODE = ? AND SUBLIMITCODE = ? AND RECORDEDDATE = ?");
		// InventoryCtlrEJB.getInventDelAuth: the inventory lots of the instrument and series deleted on the day and pending authorisation
		templates.put(10358, "SELECT * FROM DLTDINSTINVNTRY WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTTYPE = ? AND SERIES = ? AND LOTDELETEDDATE = ? AND LOTDLTAUTHBY IS NULL");
		// InventoryCtlrEJB.getLostInstr: the lost inventory of the instrument, lost date and series, not yet revoked
		templates.put(10359, "SELECT * FROM LOSTINVENTORY WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTTYPE = ? AND LOSTDATE = ? AND INSTRUMENTSERIES = ? AND REVOKEDATE IS NULL");
		// ChargesCtlrEJB (tiered bill charges): all slabs of the latest charge rates on or before the day, lowest first
		templates.put(10361, "SELECT * FROM BILLCHARGECALC WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND CHARGECODE = ?"
				+ " AND EFFECTIVEDATE = (SELECT MAX(EFFECTIVEDATE) FROM BILLCHARGECALC WHERE EFFECTIVEDATE <= ? AND BANK = ? AND BRANCH = ?"
				+ " AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND CHARGECODE = ?) ORDER BY SLABAMOUNT");
		// ChargesCtlrEJB (banded bill charges): the slabs at or above the amount of the latest rates on or before the day,
		// highest first so that the last row read is the slab the amount falls in
		templates.put(10362, "SELECT A.EFFECTIVEDATE EFDATE, A.SLABAMOUNT SLBAMT, A.COMMISSION, A.MULTIPLEOF, A.PERMULTIPLECHARGE, A.MINIMUMCHARGES,"
				+ " A.MAXIMUMCHARGES FROM BILLCHARGECALC A, (SELECT ? DT, ? AMT FROM DUAL) P WHERE A.EFFECTIVEDATE <= P.DT AND A.SLABAMOUNT >= P.AMT"
				+ " AND A.BANK = ? AND A.BRANCH = ? AND A.BILLCHEQUETYPE = ? AND A.BILLSCHEME = ? AND A.CHARGECODE = ?"
				+ " AND A.EFFECTIVEDATE = (SELECT MAX(B.EFFECTIVEDATE) FROM BILLCHARGECALC B WHERE B.BANK = ? AND B.BRANCH = ?"
				+ " AND B.BILLCHEQUETYPE = ? AND B.BILLSCHEME = ? AND B.CHARGECODE = ? AND B.EFFECTIVEDATE <= P.DT) ORDER BY A.SLABAMOUNT DESC");
		// InventoryCtlrEJB.getLostRvkAut: the lost inventory of the instrument and series revoked on the day and pending authorisation
		templates.put(10363, "SELECT * FROM LOSTINVENTORY WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTTYPE = ? AND INSTRUMENTSERIES = ? AND REVOKEDATE = ? AND REVOKEDAUTHID IS NULL");
		// InventoryCtlrEJB.ChkExisitngDel: a deletion already entered for the inventory range on the date (LOTDLTAUTHBY tells pending from approved)
		templates.put(10369, "SELECT * FROM DLTDINSTINVNTRY WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTTYPE = ? AND SERIES = ? AND STARTNO = ? AND ENDNO = ? AND LOTDELETEDDATE = ?");
		// DDAccountClosingCtlrEJB.calculateUnusedLeafCharges: the cheque book issued to the account that holds the leaf
		templates.put(10370, "SELECT * FROM CHQBOOKISSUE WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? AND SERIALNOFROM <= ? AND SERIALNOTO >= ? AND INSTRUMENTCODE = ?");
		// DDAccountClosingCtlrEJB.calculateUnusedLeafCharges: the charge per book of the scheme's cheque books of that size
		templates.put(10371, "SELECT * FROM CHEQUEBOOKCONTROL WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND LEAVESPERBOOK = ?");
		// TDSICtlrEJB.getTdIntPayHistAcctVal: whether a TD account has interest payment history
		templates.put(10377, "SELECT * FROM TDINTPAYHIST WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ?");
		// TDSICtlrEJB (TD SI interest dates): the last day of a date's month
		templates.put(10378, "SELECT LAST_DAY(?) FROM DUAL");
		// TDSICtlrEJB (TD SI interest dates): the whole months from the second date to the first
		templates.put(10379, "SELECT -TIMESTAMPDIFF(MONTH, ?, ?) FROM DUAL");
		// CalculateCtlrEJB.countHolidays: the number of calendar days with a date flag between two days
		templates.put(10407, "SELECT COUNT(1) FROM CALENDER WHERE BANK = ? AND BRANCH = ? AND DATEFLAG = ? AND PROCESSDATE BETWEEN ? AND ?");
		// ServiceBranchCtlrEJB (inward clearing upload): the cheque leaves of a number whose module matches the MICR transaction code, tagged with the item sequence number
		templates.put(10432, "SELECT ? ITEMSEQUENCENO, L.* FROM CHQLEAFDETAILS L WHERE L.BANK = ? AND L.BRANCH = ? AND L.CHEQUENO = ?"
				+ " AND L.MODULE IN (SELECT MODULE FROM MICRMODULE WHERE MICRCODE = ?)");
		// TDPreMatureClosureCtlrEJB.schemeExists: the scheme definition, if its module is of the product type (TD)
		templates.put(10445, "SELECT S.* FROM SCHEMEDEFINITIONS S WHERE S.BANK = ? AND S.BRANCH = ?"
				+ " AND S.MODULE IN (SELECT M.MODULE FROM MODULETYPES M WHERE M.BANK = ? AND M.PRODUCTTYPE = ?) AND S.MODULE = ? AND S.SCHEME = ?");
		// DailyMgrEJB.callCoreDayBeginProc: procedure DMSP_COREDAYBEGINPROC_ASON, then code and message
		templates.put(10459, "{call DMSP_COREDAYBEGINPROC_ASON(?,?,?,?,?,?)}");
		// CalculateCtlrEJB.caltdseligibility: the TDS eligibility of a deposit (function named after its caller, output first)
		templates.put(10491, "{? = call DMSF_CALTDSELIGIBILITY(?,?,?,?,?,?,?,?)}");
		// h14a (issue 14, cash and transfers):
		// BtchHdrCtlrEJB.addCashTxnBatchLine (cash deposit line with a cheque): one line of the cash batch
		templates.put(10124, "INSERT INTO CASHTXNBATCHLINE (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, BATCHNO, SERIALNO, TXNDATE, ENTEREDTIME,"
				+ " CURRENCYCODE, TXNAMOUNT, EXCHANGERATE, LCYEQUIVALENT, CHEQUENO, CHEQUEDATE, INSTRUMENTTYPE, TXNINDICATOR, PARTICULARS, TXNSTATUS,"
				+ " EXCEPTIONALTXN, OPERATORID, TXNTYPE, VALUEDATINGDATE, REVERSAL, ACCTEQUIVALENT, CROSSCURRATE, ACCTTOBASERATE, EXCEPTIONCODE,"
				+ " REMOTEBRANCH, REMOTETXNID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// BtchHdrCtlrEJB.addCashTxnBatchLine (cash deposit line without a cheque)
		templates.put(10125, "INSERT INTO CASHTXNBATCHLINE (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, BATCHNO, SERIALNO, TXNDATE, ENTEREDTIME,"
				+ " CURRENCYCODE, TXNAMOUNT, EXCHANGERATE, LCYEQUIVALENT, INSTRUMENTTYPE, TXNINDICATOR, PARTICULARS, TXNSTATUS,"
				+ " EXCEPTIONALTXN, OPERATORID, TXNTYPE, VALUEDATINGDATE, REVERSAL, ACCTEQUIVALENT, CROSSCURRATE, ACCTTOBASERATE, EXCEPTIONCODE,"
				+ " REMOTEBRANCH, REMOTETXNID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// BtchHdrCtlrEJB.upsertTransferDetail (cash deposit, new batch): the cash batch header, in the order of the entry list it binds
		templates.put(10160, "INSERT INTO CASHTXNBATCHHDR (BANK, BRANCH, BATCHNO, TXNDATE, ENTEREDTIME, TXNAMOUNT, LCYEQUIVALENT, TXNINDICATOR, TXNSTATUS,"
				+ " TOKENNO, TXNTYPE, OPERATORID, XFRBATCHNO, REVERSAL, REMOTEBRANCH, REMOTETXNID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// BtchHdrCtlrEJB.upsertTransferDetail / addCshTransBtchHdrNew: amounts added to an existing cash batch header
		templates.put(10102, "UPDATE CASHTXNBATCHHDR SET TXNAMOUNT = NVL(TXNAMOUNT, 0) + ?, LCYEQUIVALENT = NVL(LCYEQUIVALENT, 0) + ?"
				+ " WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND TXNDATE = ?");
		templates.put(10097, "UPDATE CASHTXNBATCHHDR SET TXNAMOUNT = NVL(TXNAMOUNT, 0) + ?, LCYEQUIVALENT = NVL(LCYEQUIVALENT, 0) + ?"
				+ " WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND TXNDATE = ?");
		// BtchHdrCtlrEJB.addCshTransBtchHdrNew (cash payment, new batch without / with a transfer batch)
		templates.put(10126, "INSERT INTO CASHTXNBATCHHDR (BANK, BRANCH, BATCHNO, TXNDATE, ENTEREDTIME, TXNAMOUNT, LCYEQUIVALENT, TXNINDICATOR, TXNSTATUS,"
				+ " TOKENNO, TXNTYPE, OPERATORID, AUTHORISERID, REVERSAL) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		templates.put(10091, "INSERT INTO CASHTXNBATCHHDR (BANK, BRANCH, BATCHNO, TXNDATE, ENTEREDTIME, TXNAMOUNT, LCYEQUIVALENT, TXNINDICATOR, TXNSTATUS,"
				+ " TOKENNO, TXNTYPE, OPERATORID, AUTHORISERID, XFRBATCHNO, REVERSAL) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// BtchHdrCtlrEJB.addCshTransBtchHdrNew (transfer voucher, new batch): the transfer header with the remote id and branch
		templates.put(10090, "INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, TOTALDEBITAMOUNT, TOTALCREDITAMOUNT, BATCHCREATEDATE, BATCHCREATETIME,"
				+ " STATUS, INSTRUMENTTYPE, INSTRUMENTCURR, OPERATORID, TXNTYPE, REMOTETXNID, REMOTEBRANCH) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// BtchHdrCtlrEJB.addCshTransBtchHdrNew (transfer voucher, next debit / credit line)
		templates.put(10100, "UPDATE TRANSFERHEADER SET TOTALDEBITAMOUNT = NVL(TOTALDEBITAMOUNT, 0) + ?, STATUS = 'T'"
				+ " WHERE BATCHNO = ? AND BANK = ? AND BRANCH = ? AND BATCHCREATEDATE = ?");
		templates.put(10101, "UPDATE TRANSFERHEADER SET TOTALCREDITAMOUNT = NVL(TOTALCREDITAMOUNT, 0) + ?"
				+ " WHERE BATCHNO = ? AND BANK = ? AND BRANCH = ? AND BATCHCREATEDATE = ?");
		// BtchHdrCtlrEJB (batch headers of other entries): a cash batch header with its transfer batch, a transfer batch header
		templates.put(10095, "INSERT INTO CASHTXNBATCHHDR (BANK, BRANCH, BATCHNO, TXNDATE, ENTEREDTIME, TXNAMOUNT, LCYEQUIVALENT, TXNINDICATOR, TXNSTATUS,"
				+ " TOKENNO, TXNTYPE, OPERATORID, AUTHORISERID, XFRBATCHNO) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		templates.put(10096, "INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, TOTALDEBITAMOUNT, TOTALCREDITAMOUNT, BATCHCREATEDATE, BATCHCREATETIME,"
				+ " STATUS, INSTRUMENTTYPE, INSTRUMENTCURR, OPERATORID, OFFICERID, TXNTYPE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// BtchHdrCtlrEJB.addCshTransBtchLnNew (cash payment line, with / without an instrument)
		templates.put(10105, "INSERT INTO CASHTXNBATCHLINE (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, BATCHNO, SERIALNO, TXNDATE, ENTEREDTIME,"
				+ " CURRENCYCODE, TXNAMOUNT, EXCHANGERATE, LCYEQUIVALENT, CHEQUENO, CHEQUEDATE, INSTRUMENTTYPE, TXNINDICATOR, PARTICULARS, TXNSTATUS,"
				+ " EXCEPTIONALTXN, OPERATORID, TXNTYPE, VALUEDATINGDATE, REVERSAL) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		templates.put(10106, "INSERT INTO CASHTXNBATCHLINE (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, BATCHNO, SERIALNO, TXNDATE, ENTEREDTIME,"
				+ " CURRENCYCODE, TXNAMOUNT, EXCHANGERATE, LCYEQUIVALENT, INSTRUMENTTYPE, TXNINDICATOR, PARTICULARS, TXNSTATUS,"
				+ " EXCEPTIONALTXN, OPERATORID, TXNTYPE, VALUEDATINGDATE, REVERSAL) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// BtchHdrCtlrEJB.addCshTransBtchLnNew (transfer line of a cash batch in another currency, with / without an instrument)
		templates.put(10092, "INSERT INTO TRANSFERDETAIL (BATCHNO, SERIALNO, BATCHCREATEDATE, ENTEREDTIME, BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN,"
				+ " CURRENCYCODE, TXNAMOUNT, EXCHANGERATE, LCYEQUIVALENT, INSTRUMENTNO, INSTRUMENTDATE, INSTRUMENTTYPE, TXNINDICATOR, PARTICULARS, TXNSTATUS,"
				+ " EXCEPTIONALTXN, OPERATORID, TXNTYPE, VALUEDATINGDATE, REVERSAL) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		templates.put(10093, "INSERT INTO TRANSFERDETAIL (BATCHNO, SERIALNO, BATCHCREATEDATE, ENTEREDTIME, BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN,"
				+ " CURRENCYCODE, TXNAMOUNT, EXCHANGERATE, LCYEQUIVALENT, INSTRUMENTTYPE, TXNINDICATOR, PARTICULARS, TXNSTATUS,"
				+ " EXCEPTIONALTXN, OPERATORID, TXNTYPE, VALUEDATINGDATE, REVERSAL) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// BtchHdrCtlrEJB.setBatchHdrTally: the batch tallied (T) or not (U)
		templates.put(10122, "UPDATE TRANSFERHEADER SET STATUS = ? WHERE BATCHNO = ? AND BANK = ? AND BRANCH = ? AND BATCHCREATEDATE = ?");
		// CashCtlrEJB / BtchHdrCtlrEJB (entry of a credit; updateAccountMaster with TRCR): the amount on the account's shadow credit
		templates.put(7010, "UPDATE ACCOUNTMASTER SET SHADOWBALCREDIT = NVL(SHADOWBALCREDIT, 0) + ? WHERE ACCOUNTISN = ?");
		// BtchHdrCtlrEJB.updateAccountMaster(DHash) (contra entries of ATM, kiosk and transfers): shadow credit (TRCR) or debit
		templates.put(6131, "UPDATE ACCOUNTMASTER SET SHADOWBALCREDIT = NVL(SHADOWBALCREDIT, 0) + ? WHERE BANK = ? AND ACCOUNTISN = ?");
		templates.put(6132, "UPDATE ACCOUNTMASTER SET SHADOWBALDEBIT = NVL(SHADOWBALDEBIT, 0) + ? WHERE BANK = ? AND ACCOUNTISN = ?");
		// BtchHdrCtlrEJB.updateAccountMaster (any other indicator): the amount on the account's shadow debit
		templates.put(7011, "UPDATE ACCOUNTMASTER SET SHADOWBALDEBIT = NVL(SHADOWBALDEBIT, 0) + ? WHERE ACCOUNTISN = ?");
		// BtchHdrCtlrEJB (posting of a cash batch in Java): header, lines and linked transfer lines authorised
		templates.put(10107, "UPDATE CASHTXNBATCHHDR SET AUTHORISETIME = ?, TXNSTATUS = ?, AUTHORISERID = ?, TXNTYPE = ?, TXNDATE = ? WHERE BATCHNO = ?");
		templates.put(10108, "UPDATE CASHTXNBATCHLINE SET EXCEPTIONALTXN = ?, AUTHORISETIME = ?, TXNSTATUS = ?, OFFICERID = ?, TXNTYPE = ?, TXNDATE = ?, TXNNO = ?"
				+ " WHERE BATCHNO = ? AND SERIALNO = ?");
		templates.put(10109, "UPDATE TRANSFERDETAIL SET EXCEPTIONALTXN = ?, AUTHORISETIME = ?, TXNSTATUS = ?, OFFICERID = ?, TXNTYPE = ?, BATCHCREATEDATE = ?, TXNNO = ?"
				+ " WHERE BATCHNO = ? AND SERIALNO = ?");
		// BtchHdrCtlrEJB.updateCshBtchTrns (cash payment posted in Java): header and lines of the branch's batch authorised
		templates.put(10112, "UPDATE CASHTXNBATCHHDR SET AUTHORISETIME = ?, TXNSTATUS = ?, AUTHORISERID = ?, TXNTYPE = ?, TXNDATE = ? WHERE BATCHNO = ? AND BANK = ? AND BRANCH = ?");
		templates.put(10113, "UPDATE CASHTXNBATCHLINE SET EXCEPTIONALTXN = ?, AUTHORISETIME = ?, TXNSTATUS = ?, OFFICERID = ?, TXNTYPE = ?, TXNDATE = ?, TXNNO = ?"
				+ " WHERE BATCHNO = ? AND SERIALNO = ? AND BANK = ? AND BRANCH = ?");
		// BtchHdrCtlrEJB.updateCshBtchTrns: the posted line in TRANSACTIONS, with / without an instrument
		templates.put(10114, "INSERT INTO TRANSACTIONS (TXNNO, ENTEREDDATE, ENTEREDTIME, BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE,"
				+ " TXNAMOUNT, EXCHANGERATE, LCYEQUIVALENT, INSTRUMENTTYPE, INSTRUMENTNO, INSTRUMENTDATE, TXNINDICATOR, PARTICULARS, TXNSTATUS, EXCEPTIONALTXN,"
				+ " AUTHORISETIME, OPERATORID, OFFICERID, VALUEDATINGDATE, REVERSAL, BALANCE, SERIES)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		templates.put(10115, "INSERT INTO TRANSACTIONS (TXNNO, ENTEREDDATE, ENTEREDTIME, BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE,"
				+ " TXNAMOUNT, EXCHANGERATE, LCYEQUIVALENT, INSTRUMENTTYPE, TXNINDICATOR, PARTICULARS, TXNSTATUS, EXCEPTIONALTXN,"
				+ " AUTHORISETIME, OPERATORID, OFFICERID, VALUEDATINGDATE, REVERSAL, BALANCE)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// BtchHdrCtlrEJB (posting of a transfer batch in Java): the header authorised
		templates.put(10116, "UPDATE TRANSFERHEADER SET STATUS = ?, OFFICERID = ?, BATCHCREATEDATE = ? WHERE BATCHNO = ?");
		// BtchHdrCtlrEJB.createTransCmplx1 and the contra entries: one transfer line, the new header, or the header's totals and last serials
		templates.put(6129, "INSERT INTO TRANSFERDETAIL (BATCHNO, SERIALNO, BATCHCREATEDATE, TXNINDICATOR, TXNTYPE, BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO,"
				+ " ACCOUNTISN, CURRENCYCODE, TXNAMOUNT, EXCHANGERATE, LCYEQUIVALENT, INSTRUMENTTYPE, PARTICULARS, TXNSTATUS, VALUEDATINGDATE,"
				+ " EXCEPTIONALTXN, OPERATORID, ENTEREDTIME, REVERSAL, EXCEPTIONCODE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		templates.put(10365, "INSERT INTO TRANSFERDETAIL (BATCHNO, SERIALNO, BATCHCREATEDATE, TXNINDICATOR, TXNTYPE, BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO,"
				+ " ACCOUNTISN, CURRENCYCODE, TXNAMOUNT, EXCHANGERATE, LCYEQUIVALENT, INSTRUMENTTYPE, PARTICULARS, TXNSTATUS, VALUEDATINGDATE,"
				+ " EXCEPTIONALTXN, OPERATORID, ENTEREDTIME, REVERSAL, EXCEPTIONCODE, SERIES) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		templates.put(10490, "INSERT INTO TRANSFERDETAIL (BATCHNO, SERIALNO, BATCHCREATEDATE, TXNINDICATOR, TXNTYPE, BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO,"
				+ " ACCOUNTISN, CURRENCYCODE, TXNAMOUNT, EXCHANGERATE, LCYEQUIVALENT, INSTRUMENTTYPE, PARTICULARS, TXNSTATUS, VALUEDATINGDATE,"
				+ " EXCEPTIONALTXN, OPERATORID, ENTEREDTIME, REVERSAL, EXCEPTIONCODE, SERIES, REMOTEBRANCH, REMOTETXNID)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		templates.put(6130, "INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, TOTALDEBITAMOUNT, TOTALCREDITAMOUNT, BATCHCREATEDATE, BATCHCREATETIME,"
				+ " LASTSRLNODEBIT, LASTSRLNOCREDIT, STATUS, INSTRUMENTTYPE, INSTRUMENTCURR, OPERATORID, TXNTYPE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		templates.put(10366, "INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, TOTALDEBITAMOUNT, TOTALCREDITAMOUNT, BATCHCREATEDATE, BATCHCREATETIME,"
				+ " LASTSRLNODEBIT, LASTSRLNOCREDIT, STATUS, INSTRUMENTTYPE, INSTRUMENTCURR, OPERATORID, TXNTYPE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		templates.put(7006, "UPDATE TRANSFERHEADER SET TOTALDEBITAMOUNT = NVL(TOTALDEBITAMOUNT, 0) + ?, TOTALCREDITAMOUNT = NVL(TOTALCREDITAMOUNT, 0) + ?,"
				+ " LASTSRLNODEBIT = ?, LASTSRLNOCREDIT = ? WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND BATCHCREATEDATE = ?");
		// BtchHdrCtlrEJB (currency rows of a transfer): the currency of the bank
		templates.put(7007, "SELECT * FROM CURRENCIES WHERE BANK = ? AND CURRENCYCODE = ?");
		// CashCtlrEJB.doCashDeleteAction: the line deleted, the shadow credit (deposit) or debit (withdrawal) set, the header's totals reduced, the cheque leaf reissued
		templates.put(9395, "DELETE FROM CASHTXNBATCHLINE WHERE BATCHNO = ? AND SERIALNO = ? AND BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ?"
				+ " AND ACCOUNTNO = ? AND TXNAMOUNT = ?");
		templates.put(1031, "UPDATE ACCOUNTMASTER SET SHADOWBALCREDIT = ? WHERE BANK = ? AND ACCOUNTISN = ?");
		templates.put(1032, "UPDATE ACCOUNTMASTER SET SHADOWBALDEBIT = ? WHERE BANK = ? AND ACCOUNTISN = ?");
		templates.put(9396, "UPDATE CASHTXNBATCHHDR SET TXNAMOUNT = NVL(TXNAMOUNT, 0) - ?, LCYEQUIVALENT = NVL(LCYEQUIVALENT, 0) - ? WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ?");
		templates.put(332, "UPDATE CHQLEAFDETAILS SET CHEQUESTATUS = ?, CHEQUESTATUSDATE = ? WHERE ACCOUNTISN = ? AND CHEQUENO = ?");
		// CashCtlrEJB.deleteReconciliationRecord: the branch reconciliation row of the deleted line
		templates.put(10394, "DELETE FROM BRANCHRECON WHERE BANK = ? AND BRANCH = ? AND TXNTYPE = ? AND BATCHNO = ? AND IWTXNNO = ? AND ENTEREDDATE = ?");
		// DeleteUntalliedTransferCtlrEJB: the cheque leaf of a deleted line issued again
		templates.put(10155, "UPDATE CHQLEAFDETAILS SET CHEQUESTATUS = ?, CHEQUESTATUSDATE = ? WHERE ACCOUNTISN = ? AND CHEQUENO = ?");
		// DeleteUntalliedTransferCtlrEJB.addAuditTrail: one audit row per deleted line
		templates.put(424, "INSERT INTO AUDITTRAIL (SYSTEMDATE, SYSTEMTIME, BANK, BRANCH, ACCOUNTISN, MODULE, SCHEME, ACCOUNTNO, CUSTOMERISN, SERIALNO,"
				+ " TABLENAME, OLDVALUE, COLUMNNAME, NEWVALUE, OPERATORID, APPLICATIONDATE, MACHINEID, CHANGEINDICATOR)"
				+ " VALUES (SYSDATE, SYSDATE, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// CashCtlrEJB (inter-branch cash): the link of the remote transaction, and its id on the cash batch header / lines
		templates.put(402, "INSERT INTO REMOTETXNLINK (BANK, BRANCH, TXNDATE, SOURCEBRANCH, TRANSBRANCH, DESTBRANCH, SOURCEBATCHNO, TRANSBATCHNO, DESTBATCHNO,"
				+ " REMOTETXNID, TXNNATURE, PARTICULARS, STATUS, USERID, OFFICERID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		templates.put(403, "UPDATE CASHTXNBATCHHDR SET REMOTEBRANCH = ?, REMOTETXNID = ? WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND TXNDATE = ?");
		templates.put(404, "UPDATE CASHTXNBATCHLINE SET REMOTEBRANCH = ?, REMOTETXNID = ? WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND TXNDATE = ?");
		// CashCtlrEJB.processRemoteCashTxns: the remote link authorised, or dropped on rejection
		templates.put(10275, "UPDATE REMOTETXNLINK SET OFFICERID = ?, STATUS = ? WHERE SOURCEBATCHNO = ? AND BANK = ? AND REMOTETXNID = ? AND STATUS = ? AND TXNDATE = ?");
		templates.put(10276, "DELETE FROM REMOTETXNLINK WHERE BANK = ? AND REMOTETXNID = ? AND TXNDATE = ?");
		// BtchHdrCtlrEJB.updateCshBtchTrns(3 values): the posted cash line in TRANSACTIONS, with / without an instrument
		templates.put(10110, "INSERT INTO TRANSACTIONS (TXNNO, ENTEREDDATE, ENTEREDTIME, BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE,"
				+ " TXNAMOUNT, EXCHANGERATE, LCYEQUIVALENT, INSTRUMENTTYPE, INSTRUMENTNO, INSTRUMENTDATE, TXNINDICATOR, PARTICULARS, TXNSTATUS, EXCEPTIONALTXN,"
				+ " AUTHORISETIME, OPERATORID, OFFICERID, VALUEDATINGDATE, REVERSAL) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		templates.put(10111, "INSERT INTO TRANSACTIONS (TXNNO, ENTEREDDATE, ENTEREDTIME, BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE,"
				+ " TXNAMOUNT, EXCHANGERATE, LCYEQUIVALENT, INSTRUMENTTYPE, TXNINDICATOR, PARTICULARS, TXNSTATUS, EXCEPTIONALTXN,"
				+ " AUTHORISETIME, OPERATORID, OFFICERID, VALUEDATINGDATE, REVERSAL) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// BtchHdrCtlrEJB.updateTrsfrBtchTrns: the posted transfer line in TRANSACTIONS, with / without an instrument
		templates.put(10117, "INSERT INTO TRANSACTIONS (TXNNO, ENTEREDTIME, ENTEREDDATE, BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE,"
				+ " TXNAMOUNT, EXCHANGERATE, LCYEQUIVALENT, INSTRUMENTTYPE, INSTRUMENTNO, INSTRUMENTDATE, TXNINDICATOR, PARTICULARS, TXNSTATUS, EXCEPTIONALTXN,"
				+ " AUTHORISETIME, OPERATORID, OFFICERID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		templates.put(10118, "INSERT INTO TRANSACTIONS (TXNNO, ENTEREDTIME, ENTEREDDATE, BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE,"
				+ " TXNAMOUNT, EXCHANGERATE, LCYEQUIVALENT, INSTRUMENTTYPE, TXNINDICATOR, PARTICULARS, TXNSTATUS, EXCEPTIONALTXN,"
				+ " AUTHORISETIME, OPERATORID, OFFICERID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// BtchHdrCtlrEJB (transfer line of a contra pair)
		templates.put(10121, "INSERT INTO TRANSFERDETAIL (BATCHNO, SERIALNO, BATCHCREATEDATE, ENTEREDTIME, BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN,"
				+ " CURRENCYCODE, TXNAMOUNT, EXCHANGERATE, LCYEQUIVALENT, INSTRUMENTTYPE, TXNINDICATOR, PARTICULARS, TXNSTATUS, EXCEPTIONALTXN, OPERATORID,"
				+ " TXNTYPE, REVERSAL) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// BtchHdrCtlrEJB.updateAccountMaster(bank, lines) (bills' and transfers' batch entry): shadow credit (TRCR) or debit of each account
		templates.put(3029, "UPDATE ACCOUNTMASTER SET SHADOWBALCREDIT = NVL(SHADOWBALCREDIT, 0) + ? WHERE BANK = ? AND ACCOUNTISN = ?");
		templates.put(3030, "UPDATE ACCOUNTMASTER SET SHADOWBALDEBIT = NVL(SHADOWBALDEBIT, 0) + ? WHERE BANK = ? AND ACCOUNTISN = ?");
		// BtchHdrCtlrEJB.updateCustomerPan / CashCtlrEJB.setPanNo: the customer's PAN
		templates.put(9136, "UPDATE CUSTOMER SET PANGIRNO = ? WHERE BANK = ? AND CUSTOMERID = ?");
		// DebitTransCtlrEJB (transfer entry): remote branch and id on the header / on a line, the series of a line's cheque,
		// a debit leg's amount off the header and the leg deleted, the header tallied (T) or not (U)
		templates.put(3025, "UPDATE TRANSFERHEADER SET REMOTEBRANCH = ?, REMOTETXNID = ? WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND BATCHCREATEDATE = ?");
		templates.put(3026, "UPDATE TRANSFERDETAIL SET REMOTEBRANCH = ?, REMOTETXNID = ? WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND BATCHCREATEDATE = ? AND SERIALNO = ?");
		templates.put(10135, "UPDATE TRANSFERDETAIL SET SERIES = ? WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND BATCHCREATEDATE = ? AND SERIALNO = ?");
		templates.put(10204, "UPDATE TRANSFERDETAIL SET SERIES = ? WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND BATCHCREATEDATE = ? AND SERIALNO = ?");
		templates.put(10137, "UPDATE TRANSFERDETAIL SET REMOTEBRANCH = ?, REMOTETXNID = ?, SERIES = ? WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND BATCHCREATEDATE = ? AND SERIALNO = ?");
		templates.put(333, "UPDATE TRANSFERHEADER SET TOTALDEBITAMOUNT = NVL(TOTALDEBITAMOUNT, 0) - ? WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND BATCHCREATEDATE = ?");
		templates.put(5041, "DELETE FROM TRANSFERDETAIL WHERE BANK = ? AND BRANCH = ? AND SERIALNO = ? AND BATCHNO = ?");
		templates.put(3082, "UPDATE TRANSFERHEADER SET STATUS = ? WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND BATCHCREATEDATE = ?");
		// CreditTransCtlrEJB / DebitTransCtlrEJB (credit of another branch): the remote id on the header, remote branch and id on the line not yet marked
		templates.put(10136, "UPDATE TRANSFERHEADER SET REMOTETXNID = ? WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND BATCHCREATEDATE = ?");
		templates.put(10138, "UPDATE TRANSFERDETAIL SET REMOTEBRANCH = ?, REMOTETXNID = ? WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND BATCHCREATEDATE = ?"
				+ " AND SERIALNO = ? AND REMOTEBRANCH IS NULL");
		// CashCtlrEJB: series of a line's cheque; a modified payment line; exception codes on the transfer lines / a cash line
		templates.put(10163, "UPDATE CASHTXNBATCHLINE SET SERIES = ? WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND SERIALNO = ? AND TXNDATE = ?");
		templates.put(10131, "UPDATE CASHTXNBATCHLINE SET MODULE = ?, SCHEME = ?, ACCOUNTNO = ?, TXNAMOUNT = ?, LCYEQUIVALENT = ?, PARTICULARS = ?, CHEQUENO = ?,"
				+ " CHEQUEDATE = ?, EXCEPTIONCODE = ?, EXCEPTIONALTXN = ?, ACCOUNTISN = ? WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND SERIALNO = ?");
		templates.put(330, "UPDATE TRANSFERDETAIL SET EXCEPTIONCODE = ? WHERE BATCHNO = ? AND BANK = ? AND BRANCH = ?");
		templates.put(331, "UPDATE CASHTXNBATCHLINE SET EXCEPTIONCODE = ? WHERE BATCHNO = ? AND BANK = ? AND BRANCH = ? AND SERIALNO = ?");
		// CashCtlrEJB (denominations): a batch's denominations, the denominations of a cash transfer
		templates.put(10161, "INSERT INTO CASHTXNDENOM (BANK, BRANCH, BATCHNO, TXNDATE, CURRENCYCODE, DENOMINATIONCODE, QUANTITY, CASHTYPE, CASHIERID)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)");
		templates.put(10190, "INSERT INTO CASHXFRDENOM (BANK, BRANCH, DENOMTXNNO, TXNDATE, CURRENCYCODE, DENOMINATIONCODE, QUANTITY, CASHIERID) VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
		// CreateTxfCtlrEJB.addTxfHeader / CreateCashCtlrEJB: a new transfer / cash batch header
		templates.put(10284, "INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, BATCHCREATEDATE, BATCHCREATETIME, TXNTYPE, STATUS, OPERATORID) VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
		templates.put(10282, "INSERT INTO CASHTXNBATCHHDR (BANK, BRANCH, BATCHNO, TXNDATE, TXNINDICATOR, TXNSTATUS, TOKENNO, TXNTYPE, OPERATORID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// CashCtlrEJB.reverseUserDenoms: DMSP_REVERSEDENOM gives the teller back the denominations of a batch, code and message out
		templates.put(9119, "{call DMSP_REVERSEDENOM(?,?,?,?,?,?,?,?,?)}");
		// CashCtlrEJB (inter-branch cash authorisation): DMSP_REMOTEAUTHORISETXN, code and message out
		templates.put(9124, "{call DMSP_REMOTEAUTHORISETXN(?,?,?,?,?,?,?,?,?,?)}");
		// h17 (issue 17: bills, remittances, standing instructions, lockers, masters):
		// SIMaintenanceCtlrEJB.insertDebitDetails / insertDebitDetailsOthers: the SI header, not revoked ('N')
		templates.put(10299, "INSERT INTO SIHEADER (SINO, DRBANK, DRBRANCH, DRMODULE, DRSCHEME, DRACCOUNTNO, DRACCOUNTISN, PARTICULARS, SIFREQUENCY, STARTDATE,"
				+ " EXPIRYDATE, SIRECORDDATE, NOOFDAYSFORTRIAL, GRACEPERIOD, AUTHORISATIONREQD, ALLOWIFDEBIT, CHARGECODE, SICHARGES, OPERATORID, REVOKESTATUS)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		templates.put(10300, "INSERT INTO SIHEADER (SINO, DRBANK, DRBRANCH, DRMODULE, DRSCHEME, DRACCOUNTNO, DRACCOUNTISN, PARTICULARS, SIFREQUENCY, STARTDATE,"
				+ " EXPIRYDATE, SIRECORDDATE, NOOFDAYSFORTRIAL, GRACEPERIOD, AUTHORISATIONREQD, ALLOWIFDEBIT, CHARGECODE, SICHARGES, OPERATORID, REVOKESTATUS)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// SIMaintenanceCtlrEJB.insertDebitDetailsOthersEx (doSIMaintenance): the same with the SI period
		templates.put(10298, "INSERT INTO SIHEADER (SINO, DRBANK, DRBRANCH, DRMODULE, DRSCHEME, DRACCOUNTNO, DRACCOUNTISN, PARTICULARS, SIFREQUENCY, STARTDATE,"
				+ " EXPIRYDATE, SIRECORDDATE, NOOFDAYSFORTRIAL, PERIODOFSI, GRACEPERIOD, AUTHORISATIONREQD, ALLOWIFDEBIT, CHARGECODE, SICHARGES, OPERATORID,"
				+ " REVOKESTATUS) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// SIMaintenanceCtlrEJB.insertCreditDetails (locker rent, start date): a detail due on the start date, not executed ('N')
		templates.put(10307, "INSERT INTO SIDETAIL (SINO, SERIALNO, CRBANK, CRBRANCH, PARTICULARS, LOCKERTYPE, LOCKERNO, SITYPE, SIAMOUNTFIXED, COMMISSION,"
				+ " EXECUTIONPRIORITY, CURRENCYCODE, NEXTDUEDATE, EXECUTED) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// SIMaintenanceCtlrEJB.insertCreditDetails (locker rent to the rent account of LCKSYSTMPARAMETER), maximum = the fixed rent
		templates.put(10305, "INSERT INTO SIDETAIL (SINO, SERIALNO, CRBANK, CRBRANCH, CRMODULE, CRSCHEME, CRACCOUNTNO, CRACCOUNTISN, PARTICULARS, LOCKERTYPE,"
				+ " LOCKERNO, SITYPE, SIAMOUNTFIXED, COMMISSION, EXECUTIONPRIORITY, CURRENCYCODE, NEXTDUEDATE, EXECUTED, DRBANK, DRBRANCH, MAXIMUMAMOUNT)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// SIMaintenanceCtlrEJB.insertCreditDetailsOthers: a credit to an account or instrument (branch base currency, instrument code)
		templates.put(10306, "INSERT INTO SIDETAIL (SINO, SERIALNO, CRBANK, CRBRANCH, CRMODULE, CRSCHEME, CRACCOUNTNO, CRACCOUNTISN, PARTICULARS, SITYPE,"
				+ " SIAMOUNTFIXED, MINBALVARIABLE, MULTIPLESOFAMT, MAXIMUMAMOUNT, POSTAGE, COMMISSION, EXECUTIONPRIORITY, CURRENCYCODE, INSTRUMENTCODE,"
				+ " NEXTDUEDATE, EXECUTED, DRBANK, DRBRANCH) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// SIMaintenanceCtlrEJB.insertCreditDetailsOthers (instrument credit): the same with payee and drawee details
		templates.put(10308, "INSERT INTO SIDETAIL (SINO, SERIALNO, CRBANK, CRBRANCH, CRMODULE, CRSCHEME, CRACCOUNTNO, CRACCOUNTISN, PARTICULARS, SITYPE,"
				+ " SIAMOUNTFIXED, MINBALVARIABLE, MULTIPLESOFAMT, MAXIMUMAMOUNT, POSTAGE, COMMISSION, EXECUTIONPRIORITY, CURRENCYCODE, INSTRUMENTCODE,"
				+ " NEXTDUEDATE, EXECUTED, DRBANK, DRBRANCH, PAYEEBANKNAME, PAYEEBRANCHNAME, PAYEEBRANCHADDRSS, BENEFNAME, BENEFACCTDETAILS, DRAWEEBANKNAME,"
				+ " DRAWEEBRNCHNAME, DRAWEEBRNCHADDRSS) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// SIRevokeCtlrEJB.updateHeaderDetailsRevoke: the SI of the debit account revoked
		templates.put(10311, "UPDATE SIHEADER SET REVOKESTATUS = 'Y', REVOKEDATE = ?, REVOKEREASON = ?, REVOKEUSERID = ? WHERE SINO = ? AND DRACCOUNTISN = ?");
		// SIExecuteCtlrEJB.setRemoteTxnLink: the link of an inter-branch SI transfer, then its id on the transfer header / lines
		templates.put(10319, "INSERT INTO REMOTETXNLINK (BANK, BRANCH, TXNDATE, SOURCEBRANCH, TRANSBRANCH, DESTBRANCH, SOURCEBATCHNO, TRANSBATCHNO, REMOTETXNID,"
				+ " TXNNATURE, PARTICULARS, STATUS, USERID, OFFICERID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		templates.put(10320, "UPDATE TRANSFERHEADER SET REMOTEBRANCH = ?, REMOTETXNID = ? WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND BATCHCREATEDATE = ?");
		templates.put(10321, "UPDATE TRANSFERDETAIL SET REMOTEBRANCH = ?, REMOTETXNID = ? WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND BATCHCREATEDATE = ?"
				+ " AND TXNINDICATOR = ?");
		// SIExecuteCtlrEJB.siexecute (same-branch posting): the branch as remote branch of the batch header and lines, or of its debit lines
		templates.put(10322, "UPDATE TRANSFERHEADER SET REMOTEBRANCH = ? WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND BATCHCREATEDATE = ?");
		templates.put(10323, "UPDATE TRANSFERDETAIL SET REMOTEBRANCH = ? WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND BATCHCREATEDATE = ?");
		templates.put(10324, "UPDATE TRANSFERDETAIL SET REMOTEBRANCH = ? WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND BATCHCREATEDATE = ? AND TXNINDICATOR = ?");
		// SIExecuteCtlrEJB.insertTransactions: the posted SI credit / debit in TRANSACTIONS
		templates.put(10325, "INSERT INTO TRANSACTIONS (TXNNO, ENTEREDDATE, ENTEREDTIME, BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE,"
				+ " TXNAMOUNT, EXCHANGERATE, LCYEQUIVALENT, INSTRUMENTTYPE, INSTRUMENTNO, INSTRUMENTDATE, TXNINDICATOR, PARTICULARS, BALANCE, TXNSTATUS,"
				+ " EXCEPTIONALTXN, REVERSAL, VALUEDATINGDATE, AUTHORISETIME, REMOTEBRANCH) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,"
				+ " ?, ?, ?, ?, ?)");
		// SIExecuteCtlrEJB.updateAccountMasterForVarAfterCalc / ...Calc1: the credit / debit posted to the account, off its shadow balance
		templates.put(10326, "UPDATE ACCOUNTMASTER SET LOCALLEDGERBALANCE = NVL(LOCALLEDGERBALANCE, 0) + ?, LKLAVAILBAL = NVL(LKLAVAILBAL, 0) + ?,"
				+ " SHADOWBALCREDIT = NVL(SHADOWBALCREDIT, 0) - ?, LASTTXNDATE = ? WHERE ACCOUNTISN = ?");
		templates.put(10327, "UPDATE ACCOUNTMASTER SET LOCALLEDGERBALANCE = NVL(LOCALLEDGERBALANCE, 0) - ?, LKLAVAILBAL = NVL(LKLAVAILBAL, 0) - ?,"
				+ " SHADOWBALDEBIT = NVL(SHADOWBALDEBIT, 0) - ?, LASTTXNDATE = ? WHERE ACCOUNTISN = ?");
		// SIExecuteCtlrEJB.authUpdateTrans: the SI batch's lines and header authorised
		templates.put(10328, "UPDATE TRANSFERDETAIL SET OFFICERID = ?, TXNSTATUS = ?, AUTHORISETIME = ?, REMOTEBRANCH = ? WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ?"
				+ " AND BATCHCREATEDATE = ?");
		templates.put(1012, "UPDATE TRANSFERHEADER SET OFFICERID = ?, STATUS = ? WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND BATCHCREATEDATE = ?");
		// SIExecuteCtlrEJB.updateLockerHireExecute: the rent of the active hire paid till the date
		templates.put(10425, "UPDATE LCKHIREREGISTER SET RENTPAIDTILL = ? WHERE BANK = ? AND BRANCH = ? AND LOCKERTYPE = ? AND LOCKERNO = ? AND LOCKERSTATUS = 'A'");
		// LockerAttendenceCtlrEJB.authLockerRent (authorised here, not by DMSP_AUTHLOCKERRENT): the rent receipt of the batch, then its
		// rent period, the one starting from the last paid-till date or the day after
		templates.put(9653, "UPDATE LOCKERRENTTXN SET AUTHORISEDTIME = ?, AUTHORISERID = ?, TRANSACTIONSTATUS = ? WHERE LOCKERTYPE = ? AND LOCKERNO = ? AND BATCHNO = ?"
				+ " AND TXNDATE = ?");
		templates.put(9654, "UPDATE LOCKERRENTHISTORY SET AUTHORISERID = ? WHERE BANK = ? AND BRANCH = ? AND LOCKERTYPE = ? AND LOCKERNO = ? AND PERIODFROM >= ?"
				+ " AND PERIODFROM <= ?");
		// BillCtlrEJB.getBranch: the branches of a bank
		templates.put(30001, "SELECT * FROM BRANCHMASTER WHERE BANK = ? ORDER BY BRANCH");
	}

	/**
	 * Returns the SQL text of query number index. A number with no text fails with the message
	 * key query.template.not.found.
	 */
	public static String getTemplate(int index)
	{
		String template = templates.get(Integer.valueOf(index));
		if (template == null)
			throw new DMRuntimeException(new ExCode("query.template.not.found", new Object[] {String.valueOf(index)}));
		return template;
	}
}
