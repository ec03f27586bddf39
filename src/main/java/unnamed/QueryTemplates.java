package unnamed;

import dm.common.DMRuntimeException;
import dm.common.ExCode;

import java.util.HashMap;
import java.util.Map;

/**
 * The SQL text of the numbered queries that DataCtlrEJB runs (getQuery, preStmtExecuteBatch).
 * Each text is entered in the static block under its number, with ? for every value.
 */
public class QueryTemplates
{
	private static final Map<Integer, String> templates = new HashMap<Integer, String>();

	static
	{
		// Login (LoginMgrEJB): 9575 isUserLoggedIn; 9984 fetchLoginUser, the user with the bank, branch and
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
		// (getBillDocInfo binds a bank and a document code under this number and fails on it)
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
		// (the caller adds the contract number to its types vector, not its values, and fails on the fourth value)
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
		// (getChargesMaster binds a charge code, bank and branch under this number and fails on it)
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
		// CustCtlrEJB.getCustomerDetails: the customer row of the bank
		templates.put(2969, "SELECT * FROM CUSTOMER WHERE BANK = ? AND CUSTOMERID = ?");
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
		// BillCtlrEJB.getExchNotionalRate: the rate (RATE) of the rate type and currency pair on the latest rate date on or before the day
		templates.put(8003, "SELECT RATE FROM EXCHANGERATES WHERE RATEDATE = (SELECT MAX(RATEDATE) FROM EXCHANGERATES WHERE RATETYPE = ? AND RATEDATE <= ? AND FROMCURRENCY = ?"
				+ " AND TOCURRENCYCODE = ? AND BANK = ?) AND RATETYPE = ? AND FROMCURRENCY = ? AND TOCURRENCYCODE = ? AND BANK = ?");
		// PCDisbCtlrEJB.getBaseAccount: the account master row (with its BASE... columns) of a PC account
		templates.put(8019, "SELECT * FROM ACCOUNTMASTER WHERE ACCOUNTISN = ?");
		// PCDisbCtlrEJB.getPCDetails: the PC register row of a PC at a status (table not in the tree; keys named after the callers)
		templates.put(8028, "SELECT * FROM PCREGISTER WHERE BANK = ? AND BRANCH = ? AND PCSCHEME = ? AND PCSRLNO = ? AND STATUS = ?");
		// PCDisbCtlrEJB.getPreviousDisb / getPCDisbDet: the disbursements of a PC, date and amount also under the names getPCDisbDet reads
		templates.put(8030, "SELECT H.*, H.DISBDATE DISBURSEDDATE, H.DISBAMOUNT DISBURSEDAMOUNT FROM PCDISBURSEHIST H"
				+ " WHERE H.BANK = ? AND H.BRANCH = ? AND H.PCSCHEME = ? AND H.PCSRLNO = ? ORDER BY H.DISBDATE");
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
		// Loans, daily deposits, day begin/end (loan settlement):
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
		// Loans, daily deposits, day begin/end, NDTL:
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
		// Day end:
		// DailyMgrEJB.loadDataCentreBranch (warnDayEnd): the bank's data centre branch and whether it is networked
		templates.put(9688, "SELECT BRANCH, NETWORKED FROM BRANCHPARAMETERS WHERE BANK = ? AND ISDATACENTRE = ?");
		// DailyMgrEJB.checkBranchDatesMatch (core day end): the networked branches ready for day end whose current day is not the data centre's
		templates.put(9691, "SELECT BRANCH, BRANCHNAME, CURRENTDAY FROM BRANCHPARAMETERS WHERE BANK = ? AND READYFORDAYEND = ? AND CURRENTDAY <> ? AND NETWORKED = ?"
				+ " ORDER BY BRANCH");
		// DailyMgrEJB.getBranchParams (core day end): the networked branches of the bank ready for day end, with the columns 9689 gives
		templates.put(9693, "SELECT * FROM BRANCHPARAMETERS WHERE BANK = ? AND NETWORKED = ? AND READYFORDAYEND = ? ORDER BY BRANCH");
		// DailyMgrEJB.markReadyForDayEnd: the branch no longer ready for day begin, ready for day end
		templates.put(9694, "UPDATE BRANCHPARAMETERS SET READYFORDAYBEGIN = ?, READYFORDAYEND = ? WHERE BANK = ? AND BRANCH = ?");
		// DailyMgrEJB.markReadyForDayBegin: after the day end, ready for day begin, core day end not failed, no longer ready for day end
		templates.put(9695, "UPDATE BRANCHPARAMETERS SET READYFORDAYBEGIN = ?, COREDAYENDFAILED = ?, READYFORDAYEND = ? WHERE BANK = ? AND BRANCH = ?");
		// DailyMgrEJB.dayEndFailed: the core day end of a networked branch failed
		templates.put(9696, "UPDATE BRANCHPARAMETERS SET COREDAYENDFAILED = ? WHERE BANK = ? AND BRANCH = ?");
		// DailyMgrEJB.forcedDayEnd, markBranchDayEndDone: the branch's forced day end flags (the columns its binds name)
		templates.put(10038, "UPDATE BRANCHPARAMETERS SET DISABLEDRECORD = ?, LEDGERCONSISTENCYCHECK = ?, ACCOUNTCONSISTENCYCHECK = ? WHERE BANK = ? AND BRANCH = ?");
		// DailyMgrEJB.forcedDayEnd: the branch's row in the consistency forced log (bank, branch, day, status 'N', account and ledger checks forced, user)
		templates.put(10039, "INSERT INTO CONSISTENCYFORCEDLOG (BANK, BRANCH, PROCESSDATE, STATUS, ACCOUNTCHECKFORCED, LEDGERCHECKFORCED, USERCODE) VALUES (?, ?, ?, ?, ?, ?, ?)");
		// DailyMgrEJB.updateCurrentDay: the day end of the branch's current day done (day begin not done, day end no longer started),
		// that day its previous day, from which day begin takes the next working day; one row only while the current day is still that day
		templates.put(10045, "UPDATE BRANCHPARAMETERS SET DAYENDCOMPLETED = ?, DAYBEGINCOMPLETED = ?, DAYENDSTARTED = ?, PREVIOUSDAY = ?"
				+ " WHERE BANK = ? AND BRANCH = ? AND CURRENTDAY = ?");
		// DailyMgrEJB.checkUserLoggedIn: Y when a user of the branch other than the day end's own is logged in (status L, as 9575), else N
		templates.put(10048, "SELECT CASE WHEN COUNT(*) > 0 THEN 'Y' ELSE 'N' END LOGGEDIN FROM USERMASTER WHERE PARENTBANK = ? AND PARENTBRANCH = ? AND USERCODE <> ?"
				+ " AND LOGGEDINSTATUS = 'L'");
		// DailyMgrEJB.updateDayEndStarted: the day end of the branch started (Y) or not (N)
		templates.put(10222, "UPDATE BRANCHPARAMETERS SET DAYENDSTARTED = ? WHERE BANK = ? AND BRANCH = ?");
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
		// DDAccountClosingCtlrEJB.getRDPenalCharges: the eight values of AccountOtherTransHelper.getRDPenalCharges's DMSP_MINBALCHARGES (the account's interest products), code and message out
		templates.put(9184, "{call DMSP_MINBALCHARGES(?,?,?,?,?,?,?,?,?,?)}");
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
		// TDAccountClosingCtlrEJB.calcInterestForPygmy: the pygmy deposit's interest rate from function DMSF_GETPYGMYINTRATE, whose first nine
		// arguments its values are (bank, branch, module, scheme, period, amount, day, premature flag and period); it gives no unit, so the period is in days
		templates.put(9500, "SELECT DMSF_GETPYGMYINTRATE(?, ?, ?, ?, ?, ?, ?, ?, ?, NULL) FROM DUAL");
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
		// TDCommonCtlrEJB.checkCashLimitForTD: the maximum cash payable at the bank's branch
		templates.put(9908, "SELECT MAXCASHPAYABLE FROM BRANCHPARAMETERS WHERE BANK = ? AND BRANCH = ?");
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
		// LoanCtlrEJB.refundAuth (performRefundAuthorisation): the seven values of LoanMgrEJB.callRefundProcedure's DMSP_REFUNDUNUSEDAMT, code and message out
		templates.put(9462, "{call DMSP_REFUNDUNUSEDAMT(?,?,?,?,?,?,?,?,?)}");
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
		// Clearing, cheque books:
		// OutClearCtlrEJB.addNewTrans: an outward instrument entered (status E)
		templates.put(10177, "INSERT INTO OWINSTRUMENTS (BANK, BRANCH, SCHEDULENO, BATCHNO, CLEARINGTYPE, SCHEDULEDATE, CLEARINGSRLNO, INSTRUMENTTYPE, INSTRUMENTNO, SERIES,"
				+ " INSTRUMENTDATE, INSTRUMENTBANK, INSTRUMENTBRANCH, DRAWERNAME, PAYEENAME, INSTRUMENTAMOUNT, OWCLNGSTATUS, OPERATORID) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		// OutClearCtlrEJB.addNewTrans(DHash): an outward instrument with its IBC serial and transaction code
		templates.put(10170, "INSERT INTO OWINSTRUMENTS (BANK, BRANCH, SCHEDULENO, BATCHNO, CLEARINGTYPE, SCHEDULEDATE, CLEARINGSRLNO, INSTRUMENTTYPE, INSTRUMENTNO, SERIES,"
				+ " INSTRUMENTDATE, INSTRUMENTBANK, INSTRUMENTBRANCH, DRAWERNAME, PAYEENAME, INSTRUMENTAMOUNT, OWCLNGSTATUS, OPERATORID, IBCSERIALNO, TRANSCODE)"
				+ " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		// OutClearCtlrEJB.addNewTrans(DHash): an outward instrument with its IBC serial and pending date
		templates.put(10171, "INSERT INTO OWINSTRUMENTS (BANK, BRANCH, SCHEDULENO, BATCHNO, CLEARINGTYPE, SCHEDULEDATE, CLEARINGSRLNO, INSTRUMENTTYPE, INSTRUMENTNO, SERIES,"
				+ " INSTRUMENTDATE, INSTRUMENTBANK, INSTRUMENTBRANCH, DRAWERNAME, PAYEENAME, INSTRUMENTAMOUNT, OWCLNGSTATUS, OPERATORID, IBCSERIALNO, PENDINGTILLDATE)"
				+ " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		// OutClearCtlrEJB.updateInstrModify: an outward instrument modified (clearing type, schedule, batch, clearing serial, bank, branch)
		templates.put(10176, "UPDATE OWINSTRUMENTS SET INSTRUMENTTYPE = ?, INSTRUMENTNO = ?, INSTRUMENTDATE = ?, INSTRUMENTBANK = ?, INSTRUMENTBRANCH = ?, DRAWERNAME = ?,"
				+ " PAYEENAME = ?, INSTRUMENTAMOUNT = ?, SERIES = ?, IBCSERIALNO = ?, TRANSCODE = ? WHERE CLEARINGTYPE = ? AND SCHEDULENO = ? AND BATCHNO = ?"
				+ " AND CLEARINGSRLNO = ? AND BANK = ? AND BRANCH = ?");
		// OutClearCtlrEJB.addPayInSlipTrans: an outward pay-in slip entered (status E)
		templates.put(10172, "INSERT INTO OWPAYINSLIPS (BANK, BRANCH, CLEARINGTYPE, SCHEDULEDATE, SCHEDULENO, BATCHNO, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN,"
				+ " PAYINSLIPAMOUNT, OWCLNGSTATUS, OPERATORID, REMOTEBRANCH) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		// OutClearCtlrEJB.callDmspPosting: procedure DMSP_OUTWARDPOSTING (bank, branch, clearing type, schedule, schedule date, status), then code and message
		templates.put(9195, "{call DMSP_OUTWARDPOSTING(?,?,?,?,?,?,?,?)}");
		// OutClearCtlrEJB.callDmspRegularise: procedure DMSP_OUTWARDREGULARISE (as 9195 and the regularisation date), then code and message
		templates.put(9196, "{call DMSP_OUTWARDREGULARISE(?,?,?,?,?,?,?,?,?)}");
		// OutClearCtlrEJB.updateBounceTxn / updateLateReturnTxn: the returned instrument's rejection row
		templates.put(10191, "INSERT INTO OWREJECTIONS (BOUNCEDATE, CLEARINGTYPE, SCHEDULENO, CLEARINGSRLNO, BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, AMOUNT,"
				+ " INSTRUMENTNO, INSTRUMENTDATE, INSTRUMENTBANK, INSTRUMENTBRANCH, INSTRUMENTAMOUNT, REJECTIONCODE) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		// OutClearCtlrEJB.updateBounceTxn: a clearing transaction posted directly (clearing type without transfer)
		templates.put(10192, "INSERT INTO TRANSACTIONS (TXNNO, ENTEREDDATE, BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, TXNAMOUNT, TXNINDICATOR, PARTICULARS,"
				+ " TXNSTATUS, OPERATORID, OFFICERID, BALANCE, CURRENCYCODE, EXCHANGERATE, LCYEQUIVALENT, ENTEREDTIME, VALUEDATINGDATE, AUTHORISETIME, INSTRUMENTTYPE,"
				+ " INSTRUMENTNO, EXCEPTIONALTXN, REVERSAL, REMOTEBRANCH) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		// OutClearCtlrEJB.updateBounceTxn / updateLateReturnTxn: a line of the return's transfer batch
		templates.put(10193, "INSERT INTO TRANSFERDETAIL (BATCHNO, SERIALNO, BATCHCREATEDATE, TXNINDICATOR, BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, TXNAMOUNT,"
				+ " INSTRUMENTTYPE, PARTICULARS, TXNSTATUS, OPERATORID, OFFICERID, CURRENCYCODE, EXCHANGERATE, LCYEQUIVALENT, ENTEREDTIME, EXCEPTIONALTXN,"
				+ " VALUEDATINGDATE, REVERSAL, REMOTEBRANCH, TXNTYPE) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		// OutClearCtlrEJB.updateBounceTxn / updateLateReturnTxn: the return's transfer batch header
		templates.put(10194, "INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, TOTALDEBITAMOUNT, TOTALCREDITAMOUNT, BATCHCREATEDATE, LASTSRLNODEBIT, LASTSRLNOCREDIT,"
				+ " STATUS, INSTRUMENTTYPE, OPERATORID, OFFICERID, BATCHCREATETIME, TXNTYPE) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		// OutClearCtlrEJB.updateBounceTxn / updateLateReturnTxn: the returned amount taken off the account credited at posting, and off its float
		templates.put(10195, "UPDATE ACCOUNTMASTER SET SHADOWBALDEBIT = NVL(SHADOWBALDEBIT, 0) + ?, LOCALLEDGERBALANCE = NVL(LOCALLEDGERBALANCE, 0) - ?, LASTTXNDATE = ?,"
				+ " LOCALFLOAT = NVL(LOCALFLOAT, 0) - ?, TOTALFLOAT = NVL(TOTALFLOAT, 0) - ? WHERE ACCOUNTNO = ? AND SCHEME = ? AND MODULE = ? AND BANK = ? AND BRANCH = ?");
		// OutClearCtlrEJB.updateLateReturnTxn: a late-return transaction posted directly
		templates.put(10200, "INSERT INTO TRANSACTIONS (TXNNO, ENTEREDDATE, BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, TXNAMOUNT, TXNINDICATOR, PARTICULARS,"
				+ " TXNSTATUS, OPERATORID, OFFICERID, BALANCE, CURRENCYCODE, EXCHANGERATE, LCYEQUIVALENT, ENTEREDTIME, EXCEPTIONALTXN, REVERSAL, VALUEDATINGDATE,"
				+ " REMOTEBRANCH, REMOTETXNID) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		// OutClearCtlrEJB.updateBounceTxn: the status of one outward instrument (B when returned)
		templates.put(10203, "UPDATE OWINSTRUMENTS SET OWCLNGSTATUS = ? WHERE CLEARINGSRLNO = ? AND SCHEDULENO = ? AND BANK = ? AND BRANCH = ? AND CLEARINGTYPE = ?");
		// InwardClearingCtlrEJB.doInwardPosting: procedure DMSP_INWARDPOSTING (18 values), then code and message
		templates.put(9197, "{call DMSP_INWARDPOSTING(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
		// InwardClearingCtlrEJB.doInwardClearingAuthorisation: procedure DMSP_AUTHORISEINWCLRTXN (16 values), then code and message
		templates.put(9007, "{call DMSP_AUTHORISEINWCLRTXN(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
		// ServiceBranchCtlrEJB.doInwardPosting: procedure DMSP_SBINWARDPOSTING (18 values), then code and message
		templates.put(9514, "{call DMSP_SBINWARDPOSTING(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
		// InwardClearingCtlrEJB.newInwEntry: an inward instrument entered (status E), entered by hand (cheque file MANUAL), with no
		// exception, rejection or officer yet (' ') and its entry time, which the batch readers (getInwrdDetails) take
		templates.put(9661, "INSERT INTO INWARDBATCHDETAIL (BANK, BRANCH, CLEARINGTYPE, BATCHNO, BATCHDATE, INWARDTXNNO, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN,"
				+ " INSTRUMENTBANK, INSTRUMENTTYPE, INSTRUMENTNO, INSTRUMENTDATE, INSTRUMENTAMOUNT, PARTICULARS, STATUS, USERID, SERIES, PRESEBANK, PRESEBRANCH, TRANSCODE,"
				+ " PENDING, TXNNO, EXCEPTIONALINWARD, BRANCHCOUNTER, SBCOUNTER, CHEQUEFILENAME, EXCEPTIONCODE, REJECTIONCODE, OFFICERID, ENTEREDTIME)"
				+ " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?, ' ', ' ', ' ', SYSDATE)");
		// InwardClearingCtlrEJB.modInwEntry: an entered inward instrument changed (its account, instrument and transaction number)
		templates.put(10196, "UPDATE INWARDBATCHDETAIL SET MODULE = ?, SCHEME = ?, ACCOUNTNO = ?, INSTRUMENTNO = ?, ACCOUNTISN = ?, INSTRUMENTTYPE = ?, INSTRUMENTDATE = ?,"
				+ " INSTRUMENTAMOUNT = ?, PARTICULARS = ?, USERID = ?, SERIES = ?, PRESEBANK = ?, PRESEBRANCH = ?, TRANSCODE = ?, INWARDTXNNO = ?, BRANCH = ?"
				+ " WHERE CLEARINGTYPE = ? AND BATCHNO = ? AND BATCHDATE = ? AND INWARDTXNNO = ? AND BANK = ? AND BRANCH = ?");
		// InwardClearingCtlrEJB.updateAccountMaster, BillCtlrEJB: an amount put on the account's shadow debit balance
		templates.put(10197, "UPDATE ACCOUNTMASTER SET SHADOWBALDEBIT = NVL(SHADOWBALDEBIT, 0) + ? WHERE ACCOUNTISN = ? AND BANK = ?");
		// InwardClearingCtlrEJB.updateAccountMaster: an amount taken off the account's shadow debit balance
		templates.put(10198, "UPDATE ACCOUNTMASTER SET SHADOWBALDEBIT = NVL(SHADOWBALDEBIT, 0) - ? WHERE ACCOUNTISN = ? AND BANK = ?");
		// InwardClearingCtlrEJB.createTransaction: a clearing house or difference transaction posted at tally
		templates.put(10156, "INSERT INTO TRANSACTIONS (TXNNO, ENTEREDDATE, ENTEREDTIME, BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, TXNAMOUNT,"
				+ " EXCHANGERATE, LCYEQUIVALENT, INSTRUMENTTYPE, INSTRUMENTNO, TXNINDICATOR, PARTICULARS, BALANCE, TXNSTATUS, EXCEPTIONALTXN, REVERSAL, VALUEDATINGDATE,"
				+ " AUTHORISETIME, OPERATORID, OFFICERID) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		// InwardClearingCtlrEJB.updateInwrdbtchhdr: the tallied batch's transfer batch, amount, status and user
		templates.put(10157, "UPDATE INWARDBATCHHEADER SET TRANSFERBATCH = ?, TALLIEDAMOUNT = ?, STATUS = ?, TALLYUSERID = ? WHERE BANK = ? AND BRANCH = ? AND CLEARINGTYPE = ?"
				+ " AND BATCHDATE = ? AND BATCHNO = ?");
		// InwardClearingCtlrEJB.markPending: an inward instrument marked pending with its rejection code
		templates.put(10158, "UPDATE INWARDBATCHDETAIL SET PENDING = ?, REJECTIONCODE = ?, EXCEPTIONALINWARD = ? WHERE CLEARINGTYPE = ? AND BATCHNO = ? AND INWARDTXNNO = ?"
				+ " AND BATCHDATE = ? AND BANK = ? AND BRANCH = ?");
		// InwardClearingCtlrEJB.markPending: an inward instrument marked not pending
		templates.put(10159, "UPDATE INWARDBATCHDETAIL SET PENDING = ?, EXCEPTIONALINWARD = ? WHERE CLEARINGTYPE = ? AND BATCHNO = ? AND INWARDTXNNO = ? AND BATCHDATE = ?"
				+ " AND BANK = ? AND BRANCH = ?");
		// InwardClearingCtlrEJB.createTransferHeader: the tally's transfer batch header
		templates.put(10183, "INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, TOTALDEBITAMOUNT, TOTALCREDITAMOUNT, BATCHCREATEDATE, BATCHCREATETIME, LASTSRLNODEBIT,"
				+ " LASTSRLNOCREDIT, STATUS, INSTRUMENTTYPE, INSTRUMENTCURR, OPERATORID, OFFICERID) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		// InwardClearingCtlrEJB.createTransferDetails: a line of the tally's transfer batch
		templates.put(10184, "INSERT INTO TRANSFERDETAIL (BATCHNO, SERIALNO, BATCHCREATEDATE, TXNINDICATOR, BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE,"
				+ " TXNAMOUNT, EXCHANGERATE, LCYEQUIVALENT, INSTRUMENTTYPE, INSTRUMENTNO, PARTICULARS, TXNSTATUS, EXCEPTIONALTXN, REVERSAL, ENTEREDTIME, OPERATORID, OFFICERID)"
				+ " VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		// InwardClearingCtlrEJB.performOutwardClrgChanges: an inward instrument returned as an outward instrument of the open schedule
		templates.put(10211, "INSERT INTO OWINSTRUMENTS (BANK, BRANCH, SCHEDULENO, BATCHNO, CLEARINGTYPE, SCHEDULEDATE, CLEARINGSRLNO, INSTRUMENTTYPE, INSTRUMENTNO,"
				+ " INSTRUMENTDATE, INSTRUMENTBANK, INSTRUMENTBRANCH, INSTRUMENTAMOUNT, OWCLNGSTATUS, OPERATORID, AUTHORISERID) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		// InwardClearingCtlrEJB.performOutwardClrgChanges: as 10211, with the transaction code
		templates.put(10439, "INSERT INTO OWINSTRUMENTS (BANK, BRANCH, SCHEDULENO, BATCHNO, CLEARINGTYPE, SCHEDULEDATE, CLEARINGSRLNO, INSTRUMENTTYPE, INSTRUMENTNO,"
				+ " INSTRUMENTDATE, INSTRUMENTBANK, INSTRUMENTBRANCH, INSTRUMENTAMOUNT, OWCLNGSTATUS, OPERATORID, AUTHORISERID, TRANSCODE) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		// InwardClearingCtlrEJB.performOutwardClrgChanges: the returned instrument's pay-in slip
		templates.put(10212, "INSERT INTO OWPAYINSLIPS (BANK, BRANCH, CLEARINGTYPE, SCHEDULEDATE, SCHEDULENO, BATCHNO, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, PAYINSLIPAMOUNT,"
				+ " OWCLNGSTATUS, OPERATORID, OFFICERID, REMOTEBRANCH) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)");
		// InwardClearingCtlrEJB.performOutwardClrgChanges: the schedule's last batch and serial numbers
		templates.put(10213, "UPDATE OWSCHEDULES SET LASTBATCHNO = ?, CLEARINGSRLNO = NVL(CLEARINGSRLNO, 0) + 1 WHERE BANK = ? AND BRANCH = ? AND CLEARINGTYPE = ?"
				+ " AND SCHEDULEDATE >= ? AND SCHEDULENO = ?");
		// InwardClearingCtlrEJB.performOutwardClrgChanges: the inward batch's return schedule
		templates.put(10214, "UPDATE INWARDBATCHHEADER SET RETURNSCHEDULENO = ? WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND BATCHDATE = ?");
		// InwardClearingCtlrEJB.updateInwardBatchHeader: the status of an inward batch
		templates.put(10472, "UPDATE INWARDBATCHHEADER SET STATUS = ? WHERE BANK = ? AND BRANCH = ? AND CLEARINGTYPE = ? AND BATCHNO = ? AND BATCHDATE = ?");
		// ServiceBranchCtlrEJB.markPendingBatchVal: an inward instrument's pending flags, counter, passing user and exceptions
		templates.put(10335, "UPDATE INWARDBATCHDETAIL SET PENDING = ?, SRVCBRNCHPENDING = ?, SBCOUNTER = ?, SBPASSINGUSER = ?, EXCEPTIONCODE = ?, EXCEPTIONALINWARD = ?"
				+ " WHERE BANK = ? AND BRANCH = ? AND CLEARINGTYPE = ? AND BATCHNO = ? AND BATCHDATE = ? AND INWARDTXNNO = ?");
		// InwardClearingCtlrEJB.doPostInwNotMrkedPend: the amount check's messages of an instrument passed (exceptional Y)
		templates.put(10209, "UPDATE INWARDBATCHDETAIL SET EXCEPTIONCODE = ?, EXCEPTIONALINWARD = ? WHERE BANK = ? AND BRANCH = ? AND CLEARINGTYPE = ? AND BATCHNO = ?"
				+ " AND BATCHDATE = ? AND INWARDTXNNO = ?");
		// InwardClearingCtlrEJB.doPostInwNotMrkedPend: an instrument marked pending (Y) or passed (N), with the messages
		templates.put(10210, "UPDATE INWARDBATCHDETAIL SET PENDING = ?, EXCEPTIONCODE = ? WHERE CLEARINGTYPE = ? AND BATCHNO = ? AND INWARDTXNNO = ? AND BATCHDATE = ?"
				+ " AND BANK = ? AND BRANCH = ?");
		// InwardClearingCtlrEJB.createInwardDifference (inwardTally, inwardTallyTxn): a difference of the batch with a bank and branch
		templates.put(10221, "INSERT INTO INWARDDIFFERENCE (BANK, BRANCH, CLEARINGTYPE, BATCHNO, BATCHDATE, DIFFBANK, DIFFBRANCH, AMOUNT, REMARKS, PAYABLERECEIVABLE)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// InwardClearingCtlrEJB.deleteInwardBatchDetail: an entered inward instrument removed (its serial is INWARDTXNNO)
		templates.put(10181, "DELETE FROM INWARDBATCHDETAIL WHERE BANK = ? AND BRANCH = ? AND CLEARINGTYPE = ? AND BATCHNO = ? AND INWARDTXNNO = ? AND BATCHDATE = ?");
		// InwardClearingCtlrEJB.inwardPmtRejection: the audit of a removed row (serial, table, key names as COLUMNNAME, key values as OLDVALUE,
		// DELETED, the user twice, the day, D)
		templates.put(10188, "INSERT INTO AUDITTRAIL (BANK, BRANCH, SERIALNO, TABLENAME, COLUMNNAME, OLDVALUE, NEWVALUE, OPERATORID, AUTHORISERID, APPLICATIONDATE,"
				+ " CHANGEINDICATOR) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// InwardClearingCtlrEJB.updateAccountmaster: an inward debit posted to the account (balances, the day as dd-MMM-yyyy text, off the
		// shadow debit the entry put it on)
		templates.put(158, "UPDATE ACCOUNTMASTER SET LOCALLEDGERBALANCE = NVL(LOCALLEDGERBALANCE, 0) - ?, LKLAVAILBAL = NVL(LKLAVAILBAL, 0) - ?,"
				+ " LASTTXNDATE = TO_DATE(?, 'DD-MON-YYYY'), SHADOWBALDEBIT = NVL(SHADOWBALDEBIT, 0) - ? WHERE ACCOUNTISN = ?");
		// InwardClearingCtlrEJB.getSumDrCrAmt: the total of a transfer batch's lines of one indicator (the day as dd-MMM-yyyy text)
		templates.put(306, "SELECT NVL(SUM(TXNAMOUNT), 0) FROM TRANSFERDETAIL WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND BATCHCREATEDATE = TO_DATE(?, 'DD-MON-YYYY')"
				+ " AND TXNINDICATOR = ?");
		// InwardClearingCtlrEJB.updateTransHeader: the debit and credit totals of a transfer batch (the day as dd-MMM-yyyy text)
		templates.put(307, "UPDATE TRANSFERHEADER SET TOTALDEBITAMOUNT = ?, TOTALCREDITAMOUNT = ? WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ?"
				+ " AND BATCHCREATEDATE = TO_DATE(?, 'DD-MON-YYYY')");
		// RemitCtlrEJB.valRejCode (bank, code, inward/outward), InwardClearingCtlrEJB.getRejectionCodes (its second value, named branch, is
		// read as the code): a rejection code with its charges
		templates.put(6084, "SELECT * FROM REJECTIONCODES WHERE BANK = ? AND REJECTIONCODE = ? AND INWARDOUTWARD = ?");
		// InwardClearingCtlrEJB.getChargeOptions (five values; OutClearCtlrEJB.getChargeCode): the charge options of a scheme for an option
		templates.put(6085, "SELECT * FROM CHARGEOPTIONS WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND OPTIONS = ?");
		// InwardClearingCtlrEJB.checkOWClrStatus: the outward schedules of the branch in the clearing type (none: not an outward type)
		templates.put(9382, "SELECT COUNT(*) FROM OWSCHEDULES WHERE BANK = ? AND BRANCH = ? AND CLEARINGTYPE = ?");
		// ChequeBookCtlrEJB.insertChqBookIssue (chkBookIssueTxn, updateChqIssueDet): a cheque book issued (status as bound, E), its charges,
		// user, charge batch, calculated charges and waiver reason
		templates.put(10149, "INSERT INTO CHQBOOKISSUE (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, SERIES, SERIALNOFROM, SERIALNOTO, ISSUEDATE, BOOKSTATUS,"
				+ " CHARGEAMOUNT, NOOFCHEQBOOKS, LEAVESPERBOOK, INSTRUMENTCODE, OPERATORID, XFRBATCHNO, DEFAULTCHARGES, WAIVERREASON)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// ChequeBookCtlrEJB.insertChqLeafDetails: one leaf of the issued books in its status
		templates.put(10150, "INSERT INTO CHQLEAFDETAILS (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CHEQUENO, CHEQUESTATUS, CHEQUESTATUSDATE, INSTRUMENTCODE,"
				+ " OPERATORID, SERIES) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// ChequeBookCtlrEJB.updateStopPayment (authStpPayDetails): a stopped cheque authorised (the day as dd-MMM-yyyy text, the officer)
		templates.put(10243, "UPDATE STOPPAYMENTRGSTR SET STOPPAYMENTDATE = ?, STOPOFFICER = ? WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? AND CHEQUENO = ?");
		// ChequeBookCtlrEJB.updateRevokeDate (authRvkStpPayDetails): a revocation of a stopped cheque authorised (the day, the officer)
		templates.put(10248, "UPDATE STOPPAYMENTRGSTR SET REVOKEDATE = ?, REVOKEOFFICER = ? WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? AND CHEQUENO = ?");
		// ChequeBookCtlrEJB.setRevoke: the stopped cheques of a range revoked (day, reason, user), awaiting the officer (10279)
		templates.put(10278, "UPDATE STOPPAYMENTRGSTR SET REVOKEDATE = ?, REVOKEREASON = ?, REVOKEUSER = ? WHERE ACCOUNTISN = ? AND CHEQUENO BETWEEN ? AND ?");
		// ChequeBookCtlrEJB.addRevokehdr: a stop or revoke instruction of a cheque range (status and action as bound), entered now
		templates.put(10245, "INSERT INTO CHQSTPRVKHDR (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CHEQUESTARTNO, CHEQUEENDNO, CHEQUEDATE, AMOUNT,"
				+ " RECORDEDBRANCH, PARTICULARS, PAYEENAME, ACTIONCHARGES, CHARGECODE, OPERATORID, STATUS, ACTION, ACTIONDATE, ACTIONTIME)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, SYSDATE)");
		// ChequeBookCtlrEJB.insertSurrenderHeader (addSurrenderDetails): a surrender of a cheque range, status E and action U as its readers
		// (getSurrenderDetails, DMSP_CHQSURRENDERAUTHORISE) take it, entered now
		templates.put(10247, "INSERT INTO CHQSTPRVKHDR (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CHEQUESTARTNO, CHEQUEENDNO, ACTIONCHARGES, OPERATORID,"
				+ " STATUS, ACTION, ACTIONDATE, ACTIONTIME) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, SYSDATE)");
		// ChequeBookCtlrEJB.createChqChangeHistory: a change of account of a cheque series entered (the day as dd-MMM-yyyy text, user, E)
		templates.put(10244, "INSERT INTO CHQCHANGEHISTORY (BANKFROM, BRANCHFROM, MODULEFROM, SCHEMEFROM, ACCOUNTNOFROM, ACCOUNTISNFROM, BANKTO, BRANCHTO, MODULETO,"
				+ " SCHEMETO, ACCOUNTNOTO, ACCOUNTISNTO, CHEQUESERIES, CHEQUENOFROM, CHEQUENOTO, CHANGEDATE, OPERATORID, XFRSTATUS)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// ServiceBranchCtlrEJB.doPostInwNotMrkedPend: an inward instrument with validation errors held pending with them (10206), one that cannot be
		// posted (a GL account, no scheme, an invalid or post-dated cheque) held pending (10207), one posted marked not pending (10208)
		templates.put(10206, "UPDATE INWARDBATCHDETAIL SET EXCEPTIONCODE = ?, REJECTIONCODE = ?, PENDING = ?"
				+ " WHERE BANK = ? AND BRANCH = ? AND CLEARINGTYPE = ? AND BATCHNO = ? AND BATCHDATE = ? AND INWARDTXNNO = ?");
		templates.put(10207, "UPDATE INWARDBATCHDETAIL SET PENDING = ?, EXCEPTIONCODE = ? WHERE BANK = ? AND BRANCH = ? AND CLEARINGTYPE = ? AND BATCHNO = ? AND BATCHDATE = ? AND INWARDTXNNO = ?");
		templates.put(10208, "UPDATE INWARDBATCHDETAIL SET PENDING = ? WHERE BANK = ? AND BRANCH = ? AND CLEARINGTYPE = ? AND BATCHNO = ? AND BATCHDATE = ? AND INWARDTXNNO = ?");
		// ServiceBranchCtlrEJB.markPending: the pending flag set with the passing user and the account's update count (10331), its change
		// written to the audit trail (10332); with the ignore flag the flag set at both branches, a pending one exceptional with code 012 (10333, 10334)
		templates.put(10331, "UPDATE INWARDBATCHDETAIL SET PENDING = ?, SBPASSINGUSER = ?, SBCOUNTER = ?"
				+ " WHERE BANK = ? AND BRANCH = ? AND CLEARINGTYPE = ? AND BATCHNO = ? AND BATCHDATE = ? AND INWARDTXNNO = ?");
		templates.put(10332, "INSERT INTO AUDITTRAIL (SYSTEMDATE, SYSTEMTIME, BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, SERIALNO, TABLENAME, COLUMNNAME,"
				+ " OLDVALUE, NEWVALUE, OPERATORID, APPLICATIONDATE, MACHINEID, CHANGEINDICATOR) VALUES (SYSDATE, SYSDATE, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		templates.put(10333, "UPDATE INWARDBATCHDETAIL SET PENDING = ?, SRVCBRNCHPENDING = ?, EXCEPTIONALINWARD = ?, EXCEPTIONCODE = ?"
				+ " WHERE BANK = ? AND BRANCH = ? AND CLEARINGTYPE = ? AND BATCHNO = ? AND BATCHDATE = ? AND INWARDTXNNO = ?");
		templates.put(10334, "UPDATE INWARDBATCHDETAIL SET PENDING = ?, SRVCBRNCHPENDING = ?"
				+ " WHERE BANK = ? AND BRANCH = ? AND CLEARINGTYPE = ? AND BATCHNO = ? AND BATCHDATE = ? AND INWARDTXNNO = ?");
		// Cash and transfers:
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
		// BtchHdrCtlrEJB.addCshTransBtchHdrNew (transfer voucher, existing batch): the debit (TRDR) or credit (TRCR) total set to the amount, as its own statement
		templates.put(10103, "UPDATE TRANSFERHEADER SET TOTALDEBITAMOUNT = ? WHERE BATCHNO = ? AND BANK = ? AND BRANCH = ? AND BATCHCREATEDATE = ?");
		templates.put(10104, "UPDATE TRANSFERHEADER SET TOTALCREDITAMOUNT = ? WHERE BATCHNO = ? AND BANK = ? AND BRANCH = ? AND BATCHCREATEDATE = ?");
		// BtchHdrCtlrEJB (batch headers of other entries): a cash batch header with its transfer batch, a transfer batch header
		templates.put(10095, "INSERT INTO CASHTXNBATCHHDR (BANK, BRANCH, BATCHNO, TXNDATE, ENTEREDTIME, TXNAMOUNT, LCYEQUIVALENT, TXNINDICATOR, TXNSTATUS,"
				+ " TOKENNO, TXNTYPE, OPERATORID, AUTHORISERID, XFRBATCHNO) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		templates.put(10096, "INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, TOTALDEBITAMOUNT, TOTALCREDITAMOUNT, BATCHCREATEDATE, BATCHCREATETIME,"
				+ " STATUS, INSTRUMENTTYPE, INSTRUMENTCURR, OPERATORID, OFFICERID, TXNTYPE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// BtchHdrCtlrEJB.addCshTransBtchLnNew (cash payment line, with / without an instrument; a slip line takes its day as CHEQUEDATE, which updateCshBtchTrns formats)
		templates.put(10105, "INSERT INTO CASHTXNBATCHLINE (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, BATCHNO, SERIALNO, TXNDATE, ENTEREDTIME,"
				+ " CURRENCYCODE, TXNAMOUNT, EXCHANGERATE, LCYEQUIVALENT, CHEQUENO, CHEQUEDATE, INSTRUMENTTYPE, TXNINDICATOR, PARTICULARS, TXNSTATUS,"
				+ " EXCEPTIONALTXN, OPERATORID, TXNTYPE, VALUEDATINGDATE, REVERSAL) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		templates.put(10106, "INSERT INTO CASHTXNBATCHLINE (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, BATCHNO, SERIALNO, TXNDATE, ENTEREDTIME,"
				+ " CURRENCYCODE, TXNAMOUNT, EXCHANGERATE, LCYEQUIVALENT, INSTRUMENTTYPE, TXNINDICATOR, PARTICULARS, TXNSTATUS,"
				+ " EXCEPTIONALTXN, OPERATORID, TXNTYPE, VALUEDATINGDATE, REVERSAL, CHEQUEDATE) SELECT V.*, V.TXNDATE FROM (SELECT ? BANK, ? BRANCH, ? MODULE,"
				+ " ? SCHEME, ? ACCOUNTNO, ? ACCOUNTISN, ? BATCHNO, ? SERIALNO, ? TXNDATE, ? ENTEREDTIME, ? CURRENCYCODE, ? TXNAMOUNT, ? EXCHANGERATE,"
				+ " ? LCYEQUIVALENT, ? INSTRUMENTTYPE, ? TXNINDICATOR, ? PARTICULARS, ? TXNSTATUS, ? EXCEPTIONALTXN, ? OPERATORID, ? TXNTYPE,"
				+ " ? VALUEDATINGDATE, ? REVERSAL FROM DUAL) V");
		// BtchHdrCtlrEJB.addCshTransBtchLnNew (transfer line of a cash batch in another currency, with / without an instrument; a line without one takes its day as INSTRUMENTDATE, which updateTrsfrBtchTrns formats)
		templates.put(10092, "INSERT INTO TRANSFERDETAIL (BATCHNO, SERIALNO, BATCHCREATEDATE, ENTEREDTIME, BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN,"
				+ " CURRENCYCODE, TXNAMOUNT, EXCHANGERATE, LCYEQUIVALENT, INSTRUMENTNO, INSTRUMENTDATE, INSTRUMENTTYPE, TXNINDICATOR, PARTICULARS, TXNSTATUS,"
				+ " EXCEPTIONALTXN, OPERATORID, TXNTYPE, VALUEDATINGDATE, REVERSAL) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		templates.put(10093, "INSERT INTO TRANSFERDETAIL (BATCHNO, SERIALNO, BATCHCREATEDATE, ENTEREDTIME, BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN,"
				+ " CURRENCYCODE, TXNAMOUNT, EXCHANGERATE, LCYEQUIVALENT, INSTRUMENTTYPE, TXNINDICATOR, PARTICULARS, TXNSTATUS,"
				+ " EXCEPTIONALTXN, OPERATORID, TXNTYPE, VALUEDATINGDATE, REVERSAL, INSTRUMENTDATE) SELECT V.*, V.BATCHCREATEDATE FROM (SELECT ? BATCHNO, ? SERIALNO,"
				+ " ? BATCHCREATEDATE, ? ENTEREDTIME, ? BANK, ? BRANCH, ? MODULE, ? SCHEME, ? ACCOUNTNO, ? ACCOUNTISN, ? CURRENCYCODE, ? TXNAMOUNT, ? EXCHANGERATE,"
				+ " ? LCYEQUIVALENT, ? INSTRUMENTTYPE, ? TXNINDICATOR, ? PARTICULARS, ? TXNSTATUS, ? EXCEPTIONALTXN, ? OPERATORID, ? TXNTYPE, ? VALUEDATINGDATE,"
				+ " ? REVERSAL FROM DUAL) V");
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
		// CashCtlrEJB.addNewTokenIssueTransaction (31 arguments): as 404, with the extra code given
		templates.put(9795, "UPDATE CASHTXNBATCHLINE SET REMOTEBRANCH = ?, REMOTETXNID = ?, EXTRACODE = ? WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND TXNDATE = ?");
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
		// Bills, remittances, standing instructions, lockers, masters:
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
		// Called members of the written beans (MainCtlrEJB):
		// MainCtlrEJB.checkAccountValidationForTL: the bank's parameters
		templates.put(18001, "SELECT * FROM BANKPARAMETERS WHERE BANK = ?");
		// MainCtlrEJB.checkAccountValidationForTL: the minor details of an account
		templates.put(18002, "SELECT * FROM ACMINORS WHERE ACCOUNTISN = ?");
		// Bills, remittance, SI and inventory paths:
		// OutwardRemitTransferCtlrEJB.doOutwardRemitTrsfrTxn (modification): the charge links of the instrument on transfer line (INSTRUMENTSRLNO) of a batch, then their removal
		templates.put(123, "SELECT * FROM INSTRCHRGTXNLNK WHERE BATCHNO = ? AND INSTRUMENTSRLNO = ? AND BANK = ? AND BRANCH = ?");
		templates.put(309, "DELETE FROM INSTRCHRGTXNLNK WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND INSTRUMENTSRLNO = ? AND TXNTYPE = ?");
		// The numbered texts that live code runs, by module
		// AddModCustIdCtlrEJB.saveCustomerDetails: whether the customer stands as a guarantor (then 9594 updates the row)
		templates.put(9593, "SELECT * FROM GUARANTORS WHERE BANK = ? AND CUSTOMERID = ?");
		// Foreign currency (FCCtlrEJB): contracts in FORWARDCONTRGSTR, foreign currency register FOREIGNCURRREG,
		// LC received amendments LCRECDAMENDDET, LC order/received register LCORDRECDRGSTR, charge history FCCHARGEHIST
		// FCCtlrEJB.SelectedAcDetls: the accounts of the scheme in the range "to" .. "from" as bound
		templates.put(272, "SELECT * FROM ACCOUNTMASTER WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO <= ? AND ACCOUNTNO >= ? ORDER BY ACCOUNTNO");
		// FCCtlrEJB.getLastApplData: the accounts of the scheme linked to the product, with their last application date
		templates.put(273, "SELECT A.ACCOUNTISN, A.ACCOUNTNO, A.NAMESHORT, L.* FROM ACCOUNTMASTER A, SCHEMEPRODUCTLINK L WHERE A.BANK = ? AND A.BRANCH = ? AND A.MODULE = ? AND A.SCHEME = ?"
				+ " AND L.BANK = A.BANK AND L.BRANCH = A.BRANCH AND L.MODULE = A.MODULE AND L.SCHEME = A.SCHEME AND L.PRODUCTCODE = ?");
		// FCCtlrEJB.getProducts, getProductsInDetails: the product total of an account between two dates (TotalPrd)
		templates.put(276, "SELECT NVL(SUM(PRODUCTAMOUNT), 0) TOTALPRD FROM PRODUCTS"
				+ " WHERE BANK = ? AND BRANCH = ? AND PRODUCTDATE > ? AND PRODUCTDATE <= ? AND ACCOUNTISN = ? AND PRODUCTCODE = ?");
		// FCCtlrEJB.getAuthLCExList: the LC received rows awaiting authorisation
		templates.put(361, "SELECT * FROM LCORDRECDRGSTR WHERE BANK = ? AND BRANCH = ? AND AUTHORISEDBY IS NULL");
		// FCCtlrEJB.inertBGLCchargeHist: a BG/LC charge history row (five strings, two amounts, a string, the batch, a string)
		templates.put(399, "INSERT INTO BGLCCHARGEHIST (BANK, BRANCH, CONTRACTTYPE, CONTRACTNO, CHARGECODE, CALCULATEDAMT, ACTAMOUNT, OPTIONS, BATCHNO, CURRENTDAY) VALUES (?, ?,"
				+ " ?, ?, ?, ?, ?, ?, ?, ?)");
		// FCCtlrEJB.getChargesInfo: the charge history of a contract from a transaction (411) or of every transaction (2101, the same binds)
		templates.put(411, "SELECT * FROM FCCHARGEHIST WHERE BANK = ? AND BRANCH = ? AND CONTRACTTYPE = ? AND CONTRACTSRLNO = ? AND FROMTXN = ?");
		templates.put(2101, "SELECT * FROM FCCHARGEHIST WHERE BANK = ? AND BRANCH = ? AND CONTRACTTYPE = ? AND CONTRACTSRLNO = ?");
		// FCCtlrEJB.addForeignCR: a foreign currency register row (purchase or sale)
		templates.put(2080, "INSERT INTO FOREIGNCURRREG (BANK, BRANCH, TYPE, SRLNO, SALEPURDATE, CURRENCYCODE, SALEPURAMT, EXCHANGERATE, LCYEQUIVALENT, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN,"
				+ " CUSTOMERID, NAME, LOCALADD1, LOCALADD2, LOCALADD3, LOCALCITY, LOCALPIN, LOCALSTATE, LOCALCOUNTRY, FOREIGNADD1, FOREIGNADD2, FOREIGNADD3, FOREIGNCITY, FOREIGNPIN,"
				+ " FOREIGNSTATE, FOREIGNCOUNTRY, PASSPORTNO, ISSUEDATE, ISSUEDAT, EXPIRYDATE, NATIONALITY, PURPOSE, TXNNO, BATCHNO, STATUS, USERID, OFFICERID, FRCNO, FRCDATE,"
				+ " PURCHSALEFRMTO, AUTHDCODE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// FCCtlrEJB.getForeignCR, deleteForeignCR: one foreign currency register row
		templates.put(2117, "SELECT * FROM FOREIGNCURRREG WHERE BANK = ? AND BRANCH = ? AND TYPE = ? AND SRLNO = ?");
		templates.put(2118, "DELETE FROM FOREIGNCURRREG WHERE BANK = ? AND BRANCH = ? AND TYPE = ? AND SRLNO = ?");
		// FCCtlrEJB.addLCADetail: an LC received amendment
		templates.put(2081, "INSERT INTO LCRECDAMENDDET (BANK, BRANCH, LCRECDSRLNO, LCREFNO, AMENDNO, AMENDMENTDATE, LCNEWEXPIRY, NEWLASTSHIPMENT, LCNEWAMOUNT, CURRENCYCODE, EXCHANGERATE,"
				+ " LCYEQUIVALENT, USERID, PMTBATCHNO, MODEOFPMT, CHARGESFROM, CHARGESRECOVERED) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// FCCtlrEJB.getLCrecdAmendDet, deleteLCrecdAmendDet: the amendments of an LC received
		templates.put(2082, "SELECT * FROM LCRECDAMENDDET WHERE BANK = ? AND BRANCH = ? AND LCRECDSRLNO = ? ORDER BY AMENDNO");
		templates.put(2083, "DELETE FROM LCRECDAMENDDET WHERE BANK = ? AND BRANCH = ? AND LCRECDSRLNO = ?");
		// FCCtlrEJB.getFCChargeInfo: the charge history of a utilisation and its totals (CalChargeTotal, ActChargeTotal)
		templates.put(2093, "SELECT * FROM FCCHARGEHIST WHERE BANK = ? AND BRANCH = ? AND CONTRACTSRLNO = ?");
		templates.put(2094, "SELECT NVL(SUM(CALCULATEDAMT), 0) CALCHARGETOTAL, NVL(SUM(ACTAMOUNT), 0) ACTCHARGETOTAL FROM FCCHARGEHIST WHERE BANK = ? AND BRANCH = ? AND CONTRACTSRLNO = ?");
		// FCCtlrEJB.setTotalChargesNew: the charge totals of a contract
		templates.put(2095, "UPDATE FORWARDCONTRGSTR SET CHARGETOTAL = ?, ACTCHARGETOTAL = ? WHERE BANK = ? AND BRANCH = ? AND CONTRACTNO = ?");
		// FCCtlrEJB.getFCChargesInfo: the charge of a contract type with its GL account
		templates.put(2096, "SELECT * FROM FCCHARGES WHERE BANK = ? AND BRANCH = ? AND CONTRACTTYPE = ? AND CHARGECODE = ?");
		// FCCtlrEJB.getFCRgstrInfo: a contract of the register not entered/cancelled by the given officers
		templates.put(2100, "SELECT * FROM FORWARDCONTRGSTR WHERE BANK = ? AND BRANCH = ? AND CONTRACTTYPE = ? AND CONTRACTSRLNO = ? AND NVL(OFFICERID,"
				+ " ' ') <> ? AND NVL(CANCELOFFICERID, ' ') <> ?");
		// FCCtlrEJB.performUpdations: the cancel flag (6080), then the cancellation (6094) of a contract
		templates.put(6080, "UPDATE FORWARDCONTRGSTR SET CANCELFLAG = ? WHERE CONTRACTSRLNO = ? AND CONTRACTTYPE = ?");
		templates.put(6094, "UPDATE FORWARDCONTRGSTR SET AMTOUTSTANDING = AMTOUTSTANDING - ?, GAINONCANCEL = ?, LOSSONCANCEL = ?, CANCELDATE = ?, EXCHANGERATE = ?, CANCELOFFICERID = ?,"
				+ " CANCELREASON = ?, CANCELBATCHNO = ? WHERE CONTRACTSRLNO = ? AND CONTRACTTYPE = ? AND BANK = ? AND BRANCH = ?");
		// FCCtlrEJB.addFCR: a forward contract
		templates.put(6096, "INSERT INTO FORWARDCONTRGSTR (BANK, BRANCH, CONTRACTTYPE, CONTRACTSRLNO, CONTRACTNO, CONTRACTBOOKINGDT, CUSTOMERID, CUSTOMERISN, CONTRACTAMT, CURRENCYCODE, EXCHANGERATE,"
				+ " LCYEQUIVALENT, DELIVERYFROM, DELIVERYTO, DEALSLIPNO, STATUS, AMTOUTSTANDING, USERID, XFRBATCHNO, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, WAIVERREASON)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// FCCtlrEJB.getFCContractSrNo: the contracts of a type in a state (6097), or authorised ones (6159)
		templates.put(6097, "SELECT * FROM FORWARDCONTRGSTR WHERE BANK = ? AND BRANCH = ? AND CONTRACTTYPE = ? AND STATUS = ? ORDER BY CONTRACTSRLNO");
		templates.put(6159, "SELECT * FROM FORWARDCONTRGSTR WHERE BANK = ? AND BRANCH = ? AND CONTRACTTYPE = ? AND STATUS = ? AND AUTHORISEDBY IS NOT NULL ORDER BY CONTRACTSRLNO");
		// FCCtlrEJB.getFCRgstrInfoAuth: a contract of the register
		templates.put(6147, "SELECT * FROM FORWARDCONTRGSTR WHERE BANK = ? AND BRANCH = ? AND CONTRACTTYPE = ? AND CONTRACTSRLNO = ?");
		// FCCtlrEJB.reverseShadowBalDebit: the charged amount back on the account's shadow debit
		templates.put(6098, "UPDATE ACCOUNTMASTER SET SHADOWBALDEBIT = NVL(SHADOWBALDEBIT, 0) - ? WHERE BANK = ? AND ACCOUNTISN = ?");
		// FCCtlrEJB.insertFCChargeHist: a contract's charge history row (10 values: contract, posting option, calculated and actual
		// amount, the transaction it comes from, 'B' booking or 'C' cancellation, read back by 411, batch, day)
		templates.put(6086, "INSERT INTO FCCHARGEHIST (BANK, BRANCH, CONTRACTTYPE, CONTRACTSRLNO, OPTIONS, CALCULATEDAMT, ACTAMOUNT, FROMTXN, BATCHNO, CURRENTDAY) VALUES (?, ?, ?, ?, ?, ?, ?, ?,"
				+ " ?, ?)");
		// FCCtlrEJB.getFCCharges: the charges of the contract type
		templates.put(6107, "SELECT * FROM FCCHARGES WHERE BANK = ? AND BRANCH = ? AND CONTRACTTYPE = ?");
		// FCCtlrEJB.getFrgnIssueEncashList, getFrgnDetails: the register rows of a type in the status bound (both bind 'E', entered)
		templates.put(7057, "SELECT * FROM FOREIGNCURRREG WHERE BANK = ? AND BRANCH = ? AND TYPE = ? AND STATUS = ? ORDER BY SRLNO");
		templates.put(7058, "SELECT * FROM FOREIGNCURRREG WHERE BANK = ? AND BRANCH = ? AND TYPE = ? AND STATUS = ? ORDER BY SRLNO");
		// FCCtlrEJB.getAcctCorrAddress: the addresses of the account (ISN) or of its customer (ISN)
		templates.put(7059, "SELECT * FROM ADDRESSES WHERE BANK = ? AND BRANCH = ? AND ISN IN (?, ?)");
		// FCCtlrEJB.getPassportDetails: the passport document of the account (ISN, bank, 'PASSPORT')
		templates.put(7060, "SELECT * FROM ACDOCUMENTS WHERE ACCOUNTISN = ? AND BANK = ? AND DOCUMENTCODE = ?");
		// FCCtlrEJB.addNewIssueEncash: the next serial number of the register
		templates.put(7061, "SELECT NVL(MAX(SRLNO), 0) + 1 FROM FOREIGNCURRREG WHERE BANK = ? AND BRANCH = ?");
		// FCCtlrEJB.getPCAccounts: the packing credit accounts of the scheme, where it has a product link and the branch PC parameters
		templates.put(8021, "SELECT A.* FROM ACCOUNTMASTER A WHERE A.BANK = ? AND A.BRANCH = ? AND A.SCHEME = ? AND A.MODULE = ?"
				+ " AND EXISTS (SELECT 1 FROM SCHEMEPRODUCTLINK L WHERE L.BANK = ? AND L.BRANCH = ? AND L.SCHEME = ? AND L.MODULE = ?)"
				+ " AND EXISTS (SELECT 1 FROM PCPARAMETER P WHERE P.BANK = ? AND P.BRANCH = ?) ORDER BY A.ACCOUNTNO");
		// FCCtlrEJB.getPCAcctRange: the packing credit accounts of a status in an account range
		templates.put(8022, "SELECT * FROM ACCOUNTMASTER WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTSTATUS = ? AND ACCOUNTNO BETWEEN ? AND ?");
		// FCCtlrEJB.getECGCHead: the ECGC premium head of the packing credit parameters
		templates.put(8024, "SELECT * FROM PCPARAMETER WHERE BANK = ? AND BRANCH = ?");
		// FCCtlrEJB.UpdateLastapplDate: the last application date of the scheme's product link
		templates.put(8027, "UPDATE SCHEMEPRODUCTLINK SET LASTAPPLIEDDATE = ? WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND PRODUCTCODE = ?");
		// FCCtlrEJB.getLCOrderReg: an LC order by LC number (8037) or by received number (8038)
		templates.put(8037, "SELECT * FROM LCORDRECDRGSTR WHERE BANK = ? AND BRANCH = ? AND LCNO = ?");
		templates.put(8038, "SELECT * FROM LCORDRECDRGSTR WHERE BANK = ? AND BRANCH = ? AND LCORDRECNO = ?");
		// FCCtlrEJB.getLCRecAmend: the LC received with its latest amendment
		templates.put(8073, "SELECT R.*, D.* FROM LCORDRECDRGSTR R LEFT JOIN LCRECDAMENDDET D ON D.BANK = R.BANK AND D.BRANCH = R.BRANCH AND D.LCRECDSRLNO = R.LCORDRECNO"
				+ " AND D.AMENDNO = (SELECT MAX(AMENDNO) FROM LCRECDAMENDDET WHERE BANK = ? AND BRANCH = ? AND LCRECDSRLNO = ?) WHERE R.BANK = ? AND R.BRANCH = ? AND R.LCORDRECNO = ?");
		// FCCtlrEJB.getLCRecAmendNo: the highest amendment number of an LC received
		templates.put(8074, "SELECT NVL(MAX(AMENDNO), 0) AMENDNO FROM LCRECDAMENDDET WHERE BANK = ? AND BRANCH = ? AND LCRECDSRLNO = ?");
		// FCCtlrEJB.upDateLCOrderReg: the advice and charges of an LC order, with the modified amounts (8077) or without them (6083, 9 values)
		templates.put(8077, "UPDATE LCORDRECDRGSTR SET ADVICEDATE = ?, BATCHTYPE = ?, LATESTBATCHNO = ?, USERID = ?, CHARGESFROM = ?, CHARGESRECOVERED = ?, ADVANTAGE = ?, CHARGESAMOUNT = ?,"
				+ " COMMISSION = ?, DEFAULTYESFLAG = ? WHERE BANK = ? AND BRANCH = ? AND LCORDRECNO = ?");
		templates.put(6083, "UPDATE LCORDRECDRGSTR SET ADVICEDATE = ?, BATCHTYPE = ?, LATESTBATCHNO = ?, USERID = ?, CHARGESFROM = ?, CHARGESRECOVERED = ? WHERE BANK = ? AND BRANCH = ? AND"
				+ " LCORDRECNO = ?");
		// FCCtlrEJB.updatechargehist: the charge amount and batch of a charge history row
		templates.put(8081, "UPDATE BGLCCHARGEHIST SET ACTAMOUNT = ?, BATCHNO = ? WHERE BANK = ? AND BRANCH = ? AND CONTRACTTYPE = ? AND CONTRACTNO = ? AND CHARGECODE = ? AND CURRENTDAY = ?");
		// FCCtlrEJB.addPassportDetails: the passport document of an account
		templates.put(9140, "INSERT INTO ACDOCUMENTS (ACCOUNTISN, BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, DOCUMENTCODE, ISSUEDATE, DOCNO, PLACEOFISSUE, EXPIRYDATE, RECEIVEDDATE)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// FCCtlrEJB.getOutstandingTag: the amount tagged to a contract
		templates.put(9146, "SELECT NVL(SUM(TAGAMOUNT), 0) FROM FWCUTILISATION WHERE BANK = ? AND BRANCH = ? AND CONTRACTSRLNO = ? AND CONTRACTNO = ?");
		// FCCtlrEJB.addTagRecord: a contract tagged to a bill or LC
		templates.put(9158, "INSERT INTO FWCUTILISATION (BANK, BRANCH, CONTRACTSRLNO, CONTRACTNO, TAGAMOUNT, UTILISEDAMOUNT, UTILISEDFOR) VALUES (?, ?, ?, ?, ?, ?, ?)");
		// FCCtlrEJB.getLcScheme, chkLcScheme: the LC schemes of a foreign currency (and one of them)
		templates.put(9156, "SELECT DISTINCT SCHEME FROM LCORDRECDRGSTR WHERE BANK = ? AND BRANCH = ? AND CURRENCYCODE = ?");
		templates.put(9150, "SELECT * FROM LCORDRECDRGSTR WHERE BANK = ? AND BRANCH = ? AND CURRENCYCODE = ? AND SCHEME = ?");
		// FCCtlrEJB.getLcSrlNo, chkLcSrlNo: the LCs of a scheme in either status (and one of them)
		templates.put(9157, "SELECT * FROM LCORDRECDRGSTR WHERE BANK = ? AND BRANCH = ? AND SCHEME = ? AND STATUS IN (?, ?) ORDER BY LCORDRECNO");
		templates.put(9151, "SELECT * FROM LCORDRECDRGSTR WHERE BANK = ? AND BRANCH = ? AND SCHEME = ? AND STATUS IN (?, ?) AND LCORDRECNO = ?");
		// FCCtlrEJB.getLcRecdSrlNo, chkLcRecdSrlNo: the LCs received in the base currency (and one of them)
		templates.put(9153, "SELECT * FROM LCORDRECDRGSTR WHERE BANK = ? AND BRANCH = ? AND CURRENCYCODE = ? ORDER BY LCORDRECNO");
		templates.put(9152, "SELECT * FROM LCORDRECDRGSTR WHERE BANK = ? AND BRANCH = ? AND LCORDRECNO = ? AND CURRENCYCODE = ?");
		// FCCtlrEJB.getCharges: the charges of a contract type (read four times, once per charge group)
		templates.put(8041, "SELECT * FROM FCCHARGES WHERE BANK = ? AND BRANCH = ? AND CONTRACTTYPE = ?");
		// FCCtlrEJB.getFCMaxNo, getFCMaxSrlNo: the highest contract serial number of the bank and branch (column 1)
		templates.put(8040, "SELECT NVL(MAX(CONTRACTSRLNO), 0) FROM FORWARDCONTRGSTR WHERE BANK = ? AND BRANCH = ?");
		// FCCtlrEJB.updateBillContractNo, updateLCContractNo, updateAccContractNo, updateLCOrdContractNo: the contract a bill, LC or account is tagged to
		templates.put(9159, "UPDATE BILLSREGISTER SET CONTRACTSRLNO = ? WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ?");
		templates.put(9160, "UPDATE LCORDRECDRGSTR SET CONTRACTSRLNO = ? WHERE BANK = ? AND BRANCH = ? AND SCHEME = ? AND LCORDRECNO = ?");
		templates.put(9161, "UPDATE ACCOUNTMASTER SET CONTRACTSRLNO = ? WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ?");
		templates.put(9162, "UPDATE LCORDRECDRGSTR SET CONTRACTSRLNO = ? WHERE BANK = ? AND BRANCH = ? AND LCORDRECNO = ?");
		// FCCtlrEJB.getCurrency: the currencies of the bank
		templates.put(9163, "SELECT * FROM CURRENCIES WHERE BANK = ? AND ? IS NOT NULL ORDER BY CURRENCYCODE");
		// FCCtlrEJB.createChargeHist: a bill charge history row
		templates.put(5018, "INSERT INTO BILLCHARGEHIST (BANK, BRANCH, BILLCHEQUETYPE, BILLSCHEME, BILLSRLNO, CHARGECODE, CALCULATEDAMOUNT, CHARGEDAMOUNT, OPTIONS, RLSNBATCHNO,"
				+ " RLSNBATCHDT) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// BillCtlrEJB.addIBCDishonour (re-entry, deleteReleasedCheque): the charge history the earlier entry of the realisation batch wrote (createChargeHist)
		templates.put(10478, "DELETE FROM BILLCHARGEHIST WHERE BANK = ? AND BRANCH = ? AND RLSNBATCHNO = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ?");
		// FCCtlrEJB.allTransFC("Delete", "ForwardContRgstr" / "FCChargeHist") through deleteFCR (performFCBooking): a contract, and its charge history
		templates.put(2079, "DELETE FROM FORWARDCONTRGSTR WHERE BANK = ? AND BRANCH = ? AND CONTRACTTYPE = ? AND CONTRACTSRLNO = ?");
		templates.put(2090, "DELETE FROM FCCHARGEHIST WHERE BANK = ? AND BRANCH = ? AND CONTRACTTYPE = ? AND CONTRACTSRLNO = ?");
		// FCCtlrEJB.allTransFC("Delete", "TransferDetail") (performFCBooking): the lines of the contract's transfer batch counted (getTransferDtlInfo),
		// then its header and lines removed (deleteTransferHdDet: the batch, then bank and branch)
		templates.put(2084, "SELECT COUNT(*) FROM TRANSFERDETAIL WHERE BATCHNO = ?");
		templates.put(2085, "DELETE FROM TRANSFERHEADER WHERE BATCHNO = ? AND BANK = ? AND BRANCH = ?");
		templates.put(2086, "DELETE FROM TRANSFERDETAIL WHERE BATCHNO = ? AND BANK = ? AND BRANCH = ?");
		// FCCtlrEJB.allTransFC("Delete", "CashTxnBatchLine"): the same for a cash batch, its lines removed before its header
		templates.put(2087, "SELECT COUNT(*) FROM CASHTXNBATCHLINE WHERE BATCHNO = ?");
		templates.put(2088, "DELETE FROM CASHTXNBATCHLINE WHERE BATCHNO = ? AND BANK = ? AND BRANCH = ?");
		templates.put(2089, "DELETE FROM CASHTXNBATCHHDR WHERE BATCHNO = ? AND BANK = ? AND BRANCH = ?");
		// FCCtlrEJB.getMaxAmendNo: the next amendment number of an LC received (column 1; 1 for the first)
		templates.put(2116, "SELECT NVL(MAX(AMENDNO), 0) + 1 FROM LCRECDAMENDDET WHERE BANK = ? AND BRANCH = ? AND LCRECDSRLNO = ?");
		// Packing credit (PCDisbCtlrEJB, CommonPCCtlrEJB): register PCREGISTER, disbursements PCDISBURSEHIST,
		// liquidations PCLIQUIDATIONHIST, products PCRPRODUCTS; serial numbers from PCSCHEMEPARA and PCPARAMETER
		// CommonPCCtlrEJB.getNextPCSrlNo, updateNextPCsrlNo: the serial number rule of a PC scheme, read by position
		// (4 scheme serial wanted, 5 suffix wanted, 6 prefix wanted, 7 scheme's last serial, 8 prefix, 9 suffix,
		// 10 branch's last serial, 11 branch prefix, 12 branch suffix)
		templates.put(8004, "SELECT S.BANK, S.BRANCH, S.PCRSCHEME, S.SERIALNOREQD, S.SUFFIXREQD, S.PREFIXREQD, S.LASTSRLNO, S.PREFIX, S.SUFFIX, P.LASTSRLNO, P.PREFIX, P.SUFFIX"
				+ " FROM PCSCHEMEPARA S LEFT JOIN PCPARAMETER P ON P.BANK = S.BANK AND P.BRANCH = S.BRANCH WHERE S.BANK = ? AND S.BRANCH = ? AND S.PCRSCHEME = ?");
		// CommonPCCtlrEJB.getNextPCSrlNo, updateNextPCsrlNo: the scheme's serial one on (8005) or the branch's (8006)
		templates.put(8005, "UPDATE PCSCHEMEPARA SET LASTSRLNO = NVL(LASTSRLNO, 0) + 1 WHERE BANK = ? AND BRANCH = ? AND PCRSCHEME = ?");
		templates.put(8006, "UPDATE PCPARAMETER SET LASTSRLNO = NVL(LASTSRLNO, 0) + 1 WHERE BANK = ? AND BRANCH = ?");
		// CommonPCCtlrEJB.getPCSchemeName: the implemented PC schemes ("Y", and the print flag "Y" that only selects the list)
		templates.put(8007, "SELECT * FROM PCSCHEMEPARA WHERE BANK = ? AND BRANCH = ? AND IMPLEMENTED = ? AND 'Y' = ? ORDER BY PCRSCHEME");
		// CommonPCCtlrEJB.getPCSheme: one implemented PC scheme
		templates.put(8008, "SELECT * FROM PCSCHEMEPARA WHERE BANK = ? AND BRANCH = ? AND PCRSCHEME = ? AND IMPLEMENTED = ?");
		// CommonPCCtlrEJB.getPCSrlNo: the packing credits of a scheme in a status
		templates.put(8009, "SELECT * FROM PCREGISTER WHERE BANK = ? AND BRANCH = ? AND PCSCHEME = ? AND STATUS = ? ORDER BY PCSRLNO");
		// CommonPCCtlrEJB.getPCAccount: one packing credit with its customer account
		templates.put(8075, "SELECT * FROM PCREGISTER WHERE BANK = ? AND BRANCH = ? AND PCSCHEME = ? AND PCSRLNO = ?");
		// PCDisbCtlrEJB.getSelectedDisb: the disbursements of a packing credit
		templates.put(8011, "SELECT * FROM PCDISBURSEHIST WHERE BANK = ? AND BRANCH = ? AND PCSCHEME = ? AND PCSRLNO = ? ORDER BY DISBSRLNO");
		// PCDisbCtlrEJB.getToTalDisburseAmt: the amount disbursed on a packing credit (column 1)
		templates.put(8012, "SELECT NVL(SUM(DISBAMOUNT), 0) FROM PCDISBURSEHIST WHERE BANK = ? AND BRANCH = ? AND PCSCHEME = ? AND PCSRLNO = ?");
		// PCDisbCtlrEJB.getLCOrderDet: the order received (8013) or the LC received (8014) a packing credit is against
		templates.put(8013, "SELECT * FROM LCORDRECDRGSTR WHERE BANK = ? AND BRANCH = ? AND LCORDRECNO = ? AND RECDTYPE = 'O'");
		templates.put(8014, "SELECT * FROM LCORDRECDRGSTR WHERE BANK = ? AND BRANCH = ? AND LCORDRECNO = ? AND RECDTYPE = 'L'");
		// PCDisbCtlrEJB.addPCRgister: a packing credit, with the LC reference (8015) or without (8063)
		templates.put(8015, "INSERT INTO PCREGISTER (BANK, BRANCH, PCSCHEME, PCSRLNO, PCDATE, CUSTOMERMODULE, CUSTOMERSCHEME, CUSTOMERACCTNO, CUSTOMERACCTISN, CUSTOMERID, PCDUEDATE,"
				+ " LETRECDSRLNO, ORDRECDSRLNO, LETRECDREFNO, CURRENCYCODE, TOTALDISBAMT, TOTALLIQUIAMT, STATUS, USERID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		templates.put(8063, "INSERT INTO PCREGISTER (BANK, BRANCH, PCSCHEME, PCSRLNO, PCDATE, CUSTOMERMODULE, CUSTOMERSCHEME, CUSTOMERACCTNO, CUSTOMERACCTISN, CUSTOMERID, PCDUEDATE,"
				+ " LETRECDSRLNO, ORDRECDSRLNO, CURRENCYCODE, TOTALDISBAMT, TOTALLIQUIAMT, STATUS, USERID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// PCDisbCtlrEJB.updatePCRgister: a disbursement added to the packing credit's total
		templates.put(8016, "UPDATE PCREGISTER SET TOTALDISBAMT = NVL(TOTALDISBAMT, 0) + ? WHERE BANK = ? AND BRANCH = ? AND PCSCHEME = ? AND PCSRLNO = ?");
		// PCDisbCtlrEJB.getNextDisbSrlNo: the next disbursement serial of a packing credit (column 1)
		templates.put(8017, "SELECT NVL(MAX(DISBSRLNO), 0) + 1 FROM PCDISBURSEHIST WHERE PCSRLNO = ?");
		// PCDisbCtlrEJB.addNewDisburseRec: a disbursement
		templates.put(8018, "INSERT INTO PCDISBURSEHIST (BANK, BRANCH, PCSCHEME, PCSRLNO, DISBSRLNO, DISBDATE, DISBAMOUNT, CURRENCYCODE, EXCHANGERATE, LCYEQUIVALENT, STATUS, USERID, XFRBATCHNO)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// PCDisbCtlrEJB.getSelectedDisbHist: one disbursement
		templates.put(8045, "SELECT * FROM PCDISBURSEHIST WHERE BANK = ? AND BRANCH = ? AND PCSCHEME = ? AND PCSRLNO = ? AND DISBSRLNO = ?");
		// PCDisbCtlrEJB.updatePCDisbHist: the amount of one disbursement
		templates.put(8046, "UPDATE PCDISBURSEHIST SET DISBAMOUNT = ?, CURRENCYCODE = ?, EXCHANGERATE = ?, LCYEQUIVALENT = ?"
				+ " WHERE BANK = ? AND BRANCH = ? AND PCSCHEME = ? AND PCSRLNO = ? AND DISBSRLNO = ?");
		// PCDisbCtlrEJB.getNextPCDisbSrlNo: the next disbursement serial of a packing credit (column 1, 1 when none)
		templates.put(8047, "SELECT NVL(MAX(DISBSRLNO), 0) + 1 FROM PCDISBURSEHIST WHERE BANK = ? AND BRANCH = ? AND PCSCHEME = ? AND PCSRLNO = ?");
		// PCDisbCtlrEJB.chkPCSrlNo: the packing credit whose STATUS is checked
		templates.put(8044, "SELECT * FROM PCREGISTER WHERE BANK = ? AND BRANCH = ? AND PCSCHEME = ? AND PCSRLNO = ?");
		// PCDisbCtlrEJB.getPreviousDisb: the authorised disbursements (8053) or those pending (8056) of a packing credit
		templates.put(8053, "SELECT * FROM PCDISBURSEHIST WHERE BANK = ? AND BRANCH = ? AND PCSCHEME = ? AND PCSRLNO = ? AND STATUS = 'A' ORDER BY DISBSRLNO");
		templates.put(8056, "SELECT * FROM PCDISBURSEHIST WHERE BANK = ? AND BRANCH = ? AND PCSCHEME = ? AND PCSRLNO = ? AND NVL(STATUS, ' ') <> 'A' ORDER BY DISBSRLNO");
		// PCDisbCtlrEJB.getPrevDisb: the disbursement of the given serial (8054) and all disbursements (8055) of a packing credit
		templates.put(8054, "SELECT * FROM PCDISBURSEHIST WHERE BANK = ? AND BRANCH = ? AND PCSCHEME = ? AND PCSRLNO = ? AND DISBSRLNO = ?");
		templates.put(8055, "SELECT * FROM PCDISBURSEHIST WHERE BANK = ? AND BRANCH = ? AND PCSCHEME = ? AND PCSRLNO = ? ORDER BY DISBSRLNO");
		// PCDisbCtlrEJB.updatePCDisbTrans: the amounts of the batch's transfer lines (300), then the batch totals (398)
		templates.put(300, "UPDATE TRANSFERDETAIL SET TXNAMOUNT = ?, CURRENCYCODE = ?, EXCHANGERATE = ?, LCYEQUIVALENT = ?, OPERATORID = ?"
				+ " WHERE BATCHCREATEDATE = TO_DATE(?, 'DD-MON-YYYY') AND BANK = ? AND BRANCH = ? AND BATCHNO = ?");
		templates.put(398, "UPDATE TRANSFERHEADER SET TOTALDEBITAMOUNT = ?, TOTALCREDITAMOUNT = ? WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND BATCHCREATEDATE = TO_DATE(?, 'DD-MON-YYYY')");
		// PCDisbCtlrEJB.createForceLiquiRecord: a forced liquidation
		templates.put(8033, "INSERT INTO PCLIQUIDATIONHIST (BANK, BRANCH, PCSCHEME, PCSRLNO, LIQUIDATE, LIQUITYPE, LIQUIAMT, CURRENCYCODE, EXCHANGERATE, LCYEQUIVALENT, XFRBATCHNO,"
				+ " AUTHREASONCODE, USERID, REMARKS) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// PCDisbCtlrEJB.updatePCDisbHistory: the liquidation date on the disbursements of a packing credit
		templates.put(8034, "UPDATE PCDISBURSEHIST SET LIQUIDATIONDATE = ? WHERE BANK = ? AND BRANCH = ? AND PCSCHEME = ? AND PCSRLNO = ?");
		// PCDisbCtlrEJB.updatePCRegister: the status of a packing credit
		templates.put(8064, "UPDATE PCREGISTER SET STATUS = ? WHERE BANK = ? AND BRANCH = ? AND PCSCHEME = ? AND PCSRLNO = ?");
		// PCDisbCtlrEJB.addPcrProd: a product row of a packing credit (product code 021, interest not posted), as
		// BillCtlrEJB.getPCProduct reads it; removePenalPrd: its products of a code
		templates.put(8036, "INSERT INTO PCRPRODUCTS (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, PCSCHEME, PCSRLNO, PRODUCTCODE, PRODUCTDATE, PRODUCTAMOUNT, INTERESTPOSTED)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		templates.put(9131, "DELETE FROM PCRPRODUCTS WHERE BANK = ? AND BRANCH = ? AND PCSCHEME = ? AND PCSRLNO = ? AND ACCOUNTISN = ? AND PRODUCTCODE = ?");
		// Customers (CustCtlrEJB, AddModCustIdCtlrEJB)
		// CustCtlrEJB.getPendingCustomers: the customers whose details are not yet entered and authorised (bank, "N", "N")
		templates.put(2968, "SELECT * FROM CUSTOMER WHERE BANK = ? AND NVL(DETAILSENTERED, 'N') = ? AND NVL(AUTHORISED, 'N') = ? ORDER BY CUSTOMERID");
		// CustCtlrEJB.authCustomer, AddModCustIdCtlrEJB.authCustomer: the customer's details entered ("Y")
		templates.put(2970, "UPDATE CUSTOMER SET DETAILSENTERED = ? WHERE BANK = ? AND CUSTOMERID = ?");
		// AddModCustIdCtlrEJB.authCustomer: the customer authorised ("A") by the user (CustCtlrEJB.rejectCustomer binds another reading, see README)
		templates.put(2971, "UPDATE CUSTOMER SET AUTHORISED = ?, AUTHORISERID = ? WHERE BANK = ? AND CUSTOMERID = ?");
		// CustCtlrEJB.authCustomer: the customer authorised ("A") by the user, where its details are entered ("Y")
		templates.put(9218, "UPDATE CUSTOMER SET AUTHORISED = ?, AUTHORISERID = ? WHERE DETAILSENTERED = ? AND BANK = ? AND CUSTOMERID = ?");
		// CustCtlrEJB.rejectCustomer: the new customer rows of the branch
		templates.put(2972, "DELETE FROM CUSTOMERNEW WHERE BANK = ? AND BRANCH = ?");
		// AddModCustIdCtlrEJB.updateCust: the customer's own columns (3056), then its status (3057)
		templates.put(3056, "UPDATE CUSTOMER SET STATUS = ?, NAME = ?, AGENT = ?, DATEOFBIRTH = ?, IECCODE = ?, VIP = ?, PANGIRNO = ?, FACTCODE = ?, FACTSHARENUM = ?"
				+ " WHERE BANK = ? AND CUSTOMERISN = ?");
		templates.put(3057, "UPDATE CUSTOMERNEW SET AUTHORISED = ? WHERE BANK = ? AND BRANCH = ? AND CUSTOMERISN = ?");
		// AddModCustIdCtlrEJB.getIntroducerDetails, getGuarantorDetails, getJointHoldrDetails: the account's introducer, guarantors
		// and joint holders, from the customer (the first number) or as entered on the account (the second); the ISN bound twice
		templates.put(9354, "SELECT C.* FROM CUSTOMER C, ACCOUNTMASTER A WHERE A.ACCOUNTISN = ? AND C.BANK = A.BANK AND C.CUSTOMERISN = A.INTRODUCERISN AND A.ACCOUNTISN = ?");
		templates.put(9355, "SELECT C.*, G.* FROM GUARANTORS G, CUSTOMER C WHERE G.ACCOUNTISN = ? AND C.BANK = G.BANK AND C.CUSTOMERID = G.CUSTOMERID AND G.ACCOUNTISN = ?");
		templates.put(9356, "SELECT * FROM GUARANTORS WHERE ACCOUNTISN = ? AND CUSTOMERID IS NULL AND ACCOUNTISN = ?");
		templates.put(9357, "SELECT C.*, J.* FROM JOINTHOLDERS J, CUSTOMER C WHERE J.ACCOUNTISN = ? AND C.CUSTOMERISN = J.JOINTHLDRCUSTISN AND J.ACCOUNTISN = ?");
		templates.put(9358, "SELECT * FROM JOINTHOLDERS WHERE ACCOUNTISN = ? AND JOINTHLDRCUSTISN IS NULL AND ACCOUNTISN = ?");
		// AddModCustIdCtlrEJB.upDateOthr: the customer's name (name, bank, ISN) and birth date (date, bank, ISN) where it stands
		// as nominee, locker nominee, guarantor or partner/official; ACMINORS by each live account (date, bank, account ISN)
		templates.put(9388, "UPDATE NOMINEES SET NOMINEENAME = ? WHERE BANK = ? AND NOMINEECUSTISN = ?");
		templates.put(9389, "UPDATE LOCKERNOMINEE SET NOMINEENAME = ? WHERE BANK = ? AND NOMINEECUSTISN = ?");
		templates.put(9390, "UPDATE GUARANTORS SET GUARANTORNAME = ? WHERE BANK = ? AND GUARANTORISN = ?");
		templates.put(9581, "UPDATE PARTNERSOFFICIALS SET NAME = ? WHERE BANK = ? AND PARTNERISN = ?");
		templates.put(10399, "UPDATE NOMINEES SET NOMINEEDOB = ? WHERE BANK = ? AND NOMINEECUSTISN = ?");
		templates.put(10400, "UPDATE LOCKERNOMINEE SET NOMINEEDOB = ? WHERE BANK = ? AND NOMINEECUSTISN = ?");
		templates.put(10401, "UPDATE GUARANTORS SET DATEOFBIRTH = ? WHERE BANK = ? AND GUARANTORISN = ?");
		templates.put(10402, "UPDATE PARTNERSOFFICIALS SET DATEOFBIRTH = ?, NAME = ? WHERE BANK = ? AND PARTNERISN = ?");
		templates.put(10403, "UPDATE ACMINORS SET DATEOFBIRTH = ? WHERE BANK = ? AND ACCOUNTISN = ?");
		// AddModCustIdCtlrEJB.updateAcctProprietor: the proprietor's name on the account
		templates.put(9562, "UPDATE ACCOUNTMASTER SET NAMELONG = ? WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ?");
		// AddModCustIdCtlrEJB.saveCustomerDetails: the guarantor's birth date and employer (the date as dd-MMM-yyyy text)
		templates.put(9594, "UPDATE GUARANTORS SET DATEOFBIRTH = TO_DATE(?, 'DD-MON-YYYY'), EMPLOYERNAME = ? WHERE BANK = ? AND CUSTOMERID = ?");
		// AddModCustIdCtlrEJB.getAssetCode: the net worth asset code of the bank
		templates.put(9596, "INSERT INTO ASSETCODES (BANK, ASSETCODE, ASSETDESCRIPTION) VALUES (?, ?, ?)");
		// AddModCustIdCtlrEJB.deletePOADetails: the power of attorney of an account ended (expiry today)
		templates.put(9723, "UPDATE POWEROFATTORNEY SET EXPIRYDATE = SYSDATE WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ?");
		// AddModCustIdCtlrEJB.deleteCustContects: the contacts of a customer
		templates.put(10270, "DELETE FROM CONTACTS WHERE BANK = ? AND CUSTOMERID = ? AND ISN = ?");
		// AddModCustIdCtlrEJB.addDependentDet, CustCtlrEJB.addCustomerDependents: a dependent of the customer; modifyDependentDet: its change
		templates.put(10167, "INSERT INTO CUSTDEPENDENTS (CUSTOMERISN, DEPENDENTDOB, DEPENDENTNAME, RELATION, BANK, CUSTOMERID, SRLNO) VALUES (?, ?, ?, ?, ?, ?, ?)");
		templates.put(10201, "UPDATE CUSTDEPENDENTS SET DEPENDENTDOB = ?, DEPENDENTNAME = ?, RELATION = ? WHERE CUSTOMERID = ? AND BANK = ? AND CUSTOMERISN = ? AND SRLNO = ?");
		// AddModCustIdCtlrEJB.addCustomerShareHolding, CustCtlrEJB.addCustomerShareHolding: a share holding of the customer
		templates.put(10168, "INSERT INTO CUSTSHAREHOLDING (CUSTOMERISN, SHAREHOLDERTYPE, SHAREHOLDERNO, APPLIEDDATE, NOOFSHARES, BANK, CUSTOMERID) VALUES (?, ?, ?, ?, ?, ?, ?)");
		// AddModCustIdCtlrEJB.modifyCustomerShareHolding(details): a share holding changed from its old values
		templates.put(10215, "UPDATE CUSTSHAREHOLDING SET SHAREHOLDERTYPE = ?, SHAREHOLDERNO = ?, APPLIEDDATE = ?, NOOFSHARES = ? WHERE SHAREHOLDERTYPE = ? AND SHAREHOLDERNO = ?"
				+ " AND APPLIEDDATE = ? AND NOOFSHARES = ? AND CUSTOMERID = ? AND BANK = ? AND CUSTOMERISN = ?");
		// AddModCustIdCtlrEJB.modifyCustomerShareHolding(map): the share amount of the holding
		templates.put(10454, "UPDATE CUSTSHAREHOLDING SET SHAREAMOUNT = ? WHERE SHAREHOLDERNO = ? AND SHAREHOLDERTYPE = ? AND NOOFSHARES = ? AND BANK = ? AND CUSTOMERISN = ?");
		// AddModCustIdCtlrEJB.addCustLoanInt: a loan the customer intends
		templates.put(10265, "INSERT INTO CUSTLOANINTENDED (CUSTOMERISN, LOANCODE) VALUES (?, ?)");
		// CustCtlrEJB.addProbableCust: a probable customer
		templates.put(9729, "INSERT INTO PROBABLECUST (BANK, BRANCH, CUSTOMERID, NAMELONG, RELATION, DOB, PROFESSION, OFFICENAME, DESIGNATION, TELEPHONENO, OTHERBANK, OTHERBRANCH,"
				+ " OTHERMODULE, OTHERACCOUNTNO, ISN, SRLNO) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// AddModCustIdCtlrEJB.modifyContactsDet: a contact of the customer
		templates.put(10266, "UPDATE CONTACTS SET CONTACTCODE = ?, CONTACTNO = ? WHERE CONTACTSRLNO = ? AND BANK = ? AND ISN = ?");
		// Loans (LoanMgrEJB): disbursement schedule rows of LOANSDISB, case master, liability details
		// LoanMgrEJB.addToLoansDisb: a disbursement already disbursed (9424, 17 values) or only scheduled (9848, 11 values)
		templates.put(9424, "INSERT INTO LOANSDISB (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERISN, SCHEDULEDATE, SCHEDULEAMT, DISBURSEDATE, DISBURSEAMT,"
				+ " SCHEDULEUSERID, SCHEDULEOFFID, DISBURSEUSERID, DISBURSEOFFID, PAYBYDATE, CREDITRECIEVED) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		templates.put(9848, "INSERT INTO LOANSDISB (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERISN, SCHEDULEDATE, SCHEDULEAMT, SCHEDULEUSERID, SCHEDULEOFFID)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// LoanMgrEJB.insertLoanDisbursalDetails: the case disbursed
		templates.put(9792, "UPDATE CASEMASTER SET CASESTATUS = ?, STATUSDATE = ?, AMOUNTDISBURSED = ?, DISBURSALREMARK = ?, USERID = ? WHERE BANK = ? AND BRANCH = ? AND CASENO = ?");
		// LoanMgrEJB.insertLiabilityDetails: a liability row of the borrower or of each guarantor
		templates.put(9798, "INSERT INTO LIABILITYDETAILS (BANK, BRANCH, CASENO, PARTYTYPE, MODULE, SCHEME, ACCOUNTNO, OUTSTANDINGAMT, DISBURSEDAMT, CUSTOMERID, CASEISN, ACCOUNTISN, PARTYISN, SANCTIONLIMIT)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// LoanMgrEJB.getTransactionInfo, getTransAmount: the transactions of a drawal batch (TXNNO, TXNAMOUNT)
		templates.put(10446, "SELECT TXNNO, TXNAMOUNT FROM TRANSACTIONS WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? AND ENTEREDDATE = ? ORDER BY TXNNO");
		templates.put(10447, "SELECT NVL(SUM(TXNAMOUNT), 0) TXNAMOUNT FROM TRANSACTIONS WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? AND ENTEREDDATE = ?");
		// Instrument inventory (InventoryCtlrEJB)
		// InventoryCtlrEJB.addLotWise, addBookWise: a lot, and a book of it
		templates.put(10233, "INSERT INTO INVENTORYLOTWISE (BANK, BRANCH, INSTRUMENTTYPE, LOTDATE, SERIES, STARTNO, ENDNO, MICRNONMICRINST, RATE, NOOFBOOKS, NOOFLEAVES, LOTENTEREDDATE, INVENTORYSTATUS, OPERATORID)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		templates.put(10234, "INSERT INTO INVENTORYBOOKWISE (BANK, BRANCH, INSTRUMENTTYPE, LOTDATE, SERIES, STARTNO, ENDNO, MICRNONMICRINST, RATE, LOTENTEREDDATE, BOOKSTATUS, OPERATORID)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// InventoryCtlrEJB.insertDeletedInvent: a deleted lot
		templates.put(10336, "INSERT INTO DLTDINSTINVNTRY (BANK, BRANCH, INSTRUMENTTYPE, LOTDATE, SERIES, NOOFBOOKS, LEAVESPERBOOK, STARTNO, ENDNO, LOTENTEREDBY, LOTENTEREDDATE, LOTENTEREDTIME,"
				+ " LOTAUTHORISEDBY, MICRNONMICRINST, LOTDELETEDBY, LOTDELETEDDATE, LOTDELETEDTIME) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// InventoryCtlrEJB.updateTCGC: travellers' cheques/gift cheques entered into the inventory (the range's header, status E,
		// which DMSP_TCGCINVENTORYAUTH authorises into TCGCINVENTORY)
		templates.put(10356, "INSERT INTO TCGCHEADER (BANK, BRANCH, INSTRUMENTCODE, DENOMVALUE, AGENTCODE, CURRENCYCODE, EXCHANGERATE, SERIES, STARTNO, ENDNO, DATEENTERED, AVAILABLEQTY,"
				+ " STATUS, USERID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// InventoryCtlrEJB.insertLostInventory: a lost book
		templates.put(10357, "INSERT INTO LOSTINVENTORY (BANK, BRANCH, INSTRUMENTTYPE, INSTRUMENTSERIES, INSTRUMENTSTARTNO, INSTRUMENTENDNO, LOSTDATE, LOSTREASON, LOSTOPERATORID)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// InventoryCtlrEJB.updateRevokeDetails, updateRevokeAuth: a lost book revoked, and its revoke authorised
		templates.put(10360, "UPDATE LOSTINVENTORY SET REVOKEDATE = ?, REVOKEREASON = ?, REVOKEDUSERID = ?, RECORDEDATBRANCH = ? WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTSERIES = ?"
				+ " AND INSTRUMENTTYPE = ? AND INSTRUMENTSTARTNO = ?");
		templates.put(10364, "UPDATE LOSTINVENTORY SET REVOKEDATE = ?, REVOKEDAUTHID = ? WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTSERIES = ? AND INSTRUMENTTYPE = ? AND INSTRUMENTSTARTNO = ?");
		// Term deposit interest vouchers (TdIntCtlrEJB)
		// TdIntCtlrEJB.getVoucherHeader: the vouchers of a transaction type and payment mode
		templates.put(444, "SELECT * FROM VOUCHERHEADER WHERE BANK = ? AND BRANCH = ? AND TXNTYPE = ? AND PAYMENTMODE = ?");
		// TdIntCtlrEJB.getVoucherHeaderDetails: the voucher of an account by cash batch (445) or transfer batch (446)
		templates.put(445, "SELECT * FROM VOUCHERHEADER WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? AND CUSTOMERID = ? AND TXNTYPE = ? AND CASHBATCHNO = ?");
		templates.put(446, "SELECT * FROM VOUCHERHEADER WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? AND CUSTOMERID = ? AND TXNTYPE = ? AND XFRBATCHNO = ?");
		// TdIntCtlrEJB.getTransDetails: the cash batch header of the day
		templates.put(1006, "SELECT * FROM CASHTXNBATCHHDR WHERE BANK = ? AND BRANCH = ? AND TXNDATE = ? AND BATCHNO = ?");
		// TdIntCtlrEJB.authIntPaymentMark: the six values of TermDepositMgrEJB's DMSP_AUTHTDINTPMNTMARK (bank, branch, day, action, user, account ISN), code and message out
		templates.put(9095, "{call DMSP_AUTHTDINTPMNTMARK(?,?,?,?,?,?,?,?)}");
		// TLTransferOutCtlrEJB.addNewVoucherHeader: a voucher of the term loan transferred out
		templates.put(2209, "INSERT INTO VOUCHERHEADER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID, INTERESTPAYABLE, TDSAMT, EFFECTIVEDATE, INTERESTAMOUNT, PENALCHRGS,"
				+ " PAYABLEAMT, RENEWALAMT, EXCESSINTEREST, ADDINT, USERID, TXNTYPE, CASHBATCHNO, XFRBATCHNO) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, TO_DATE(?, 'DD-MON-YYYY'), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// TLTransferOutCtlrEJB.getTransferBranchDetails: the branch of an IBR number
		templates.put(4012, "SELECT * FROM IBRMASTER WHERE IBRNUMERIC = ?");
		// TLTransferOutCtlrEJB.getIntDetails: the balances of an account by position (ledger, available, local and outstation float)
		templates.put(4013, "SELECT LOCALLEDGERBALANCE, LKLAVAILBAL, LOCALFLOAT, OUTSTATIONFLOAT FROM ACCOUNTMASTER WHERE ACCOUNTISN = ?");
		// Serial numbers of instruments (CalculateCtlrEJB.getLastSrNo): the branch-wise counter row (7020) created, its
		// outward (7018) or inward (7019) number one on, or the instrument's own serial (7021) one on
		templates.put(7020, "INSERT INTO REMSRLNOBRWISE (BANK, BRANCH, IBRNUMERIC, INSTRUMENTCODE, LASTOUTREMSRNO, LASTINREMSRNO) VALUES (?, ?, ?, ?, ?, ?)");
		templates.put(7018, "UPDATE REMSRLNOBRWISE SET LASTOUTREMSRNO = NVL(LASTOUTREMSRNO, 0) + 1 WHERE BANK = ? AND BRANCH = ? AND IBRNUMERIC = ? AND INSTRUMENTCODE = ?");
		templates.put(7019, "UPDATE REMSRLNOBRWISE SET LASTINREMSRNO = NVL(LASTINREMSRNO, 0) + 1 WHERE BANK = ? AND BRANCH = ? AND IBRNUMERIC = ? AND INSTRUMENTCODE = ?");
		templates.put(7021, "UPDATE INSTRUMENTTYPES SET SERIALNO = NVL(SERIALNO, 0) + 1 WHERE BANK = ? AND INSTRUMENTCODE = ?");
		// Term deposits (TDModifyCtlrEJB, TDAccountRenewalCtlrEJB, TdCdChangeCtlrEJB, TDSICtlrEJB, TDCommonCtlrEJB)
		// TDModifyCtlrEJB.checkReceiptInventory: the receipt of the inventory
		templates.put(9134, "SELECT * FROM TDRECPTINVENTORY WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTCODE = ? AND SERIES = ? AND RECEIPTNO = ?");
		// TDModifyCtlrEJB.updateTdPayDtl: how the deposit was paid
		templates.put(9332, "UPDATE TDPAYMENTDETAILS SET AMTBYCASH = ?, AMTBYTRANSFER = ?, AMTBYCLEARING = ?, MODIFIEDBY = ? WHERE ACCOUNTISN = ?");
		// TDModifyCtlrEJB.getModSchAccforTD: the transfer history rows of a kind
		templates.put(9335, "SELECT * FROM TRANSFERHISTORY WHERE BANK = ? AND BRANCH = ? AND XFRINDICATOR = ?");
		// TDModifyCtlrEJB.addUnusableTDRec: a receipt made unusable
		templates.put(10301, "INSERT INTO UNUSABLEINSTRHIST (BANK, BRANCH, INSTRUMENTCODE, SERIES, INSTRUMENTNO, REASON, ACTIONDATE, USERID, ACCOUNTISN) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// TDAccountRenewalCtlrEJB.addNewClosedAccount: the closed deposit (14 values: the calculated and actual additional rates, then the rate with penal)
		templates.put(10240, "INSERT INTO ACCLOSERGSTR (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERISN, CLOSINGDATE, REASON, PREVIOUSSTATUS, USERID, CALCULTDINT, TDINTRATE,"
				+ " PENALINTRATE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// TDAccountRenewalCtlrEJB.calcIntRateForMinAddIntRate: the deposit rate for the period on the latest effective date up to
		// the maturity date or the current day, for the amount (10389 and 10390 take the same binds)
		templates.put(10389, "SELECT * FROM TDINTERESTRATES WHERE BANK = ? AND MODULE = ? AND INTERESTCATEGORY = ? AND ? BETWEEN MONTHSFROM AND MONTHSTO"
				+ " AND EFFECTIVEDATE = (SELECT MAX(EFFECTIVEDATE) FROM TDINTERESTRATES WHERE BANK = ? AND MODULE = ? AND INTERESTCATEGORY = ? AND EFFECTIVEDATE <= ? AND ? BETWEEN MONTHSFROM AND MONTHSTO)"
				+ " AND EFFECTIVEDATE >= (SELECT MIN(EFFECTIVEDATE) FROM TDINTERESTRATES WHERE BANK = ? AND MODULE = ? AND INTERESTCATEGORY = ? AND EFFECTIVEDATE <= ? AND ? BETWEEN MONTHSFROM AND MONTHSTO)"
				+ " AND FROMAMOUNT <= ? ORDER BY FROMAMOUNT DESC");
		templates.put(10390, "SELECT * FROM TDINTERESTRATES WHERE BANK = ? AND MODULE = ? AND INTERESTCATEGORY = ? AND ? BETWEEN MONTHSFROM AND MONTHSTO"
				+ " AND EFFECTIVEDATE = (SELECT MAX(EFFECTIVEDATE) FROM TDINTERESTRATES WHERE BANK = ? AND MODULE = ? AND INTERESTCATEGORY = ? AND EFFECTIVEDATE <= ? AND ? BETWEEN MONTHSFROM AND MONTHSTO)"
				+ " AND EFFECTIVEDATE >= (SELECT MIN(EFFECTIVEDATE) FROM TDINTERESTRATES WHERE BANK = ? AND MODULE = ? AND INTERESTCATEGORY = ? AND EFFECTIVEDATE <= ? AND ? BETWEEN MONTHSFROM AND MONTHSTO)"
				+ " AND FROMAMOUNT <= ? ORDER BY FROMAMOUNT DESC");
		// TdCdChangeCtlrEJB.doTransTDASONDATEChange: the deposit's new rate, dates, maturity value and RD amount due (10309), or the same without the maturity value (10310)
		templates.put(10309, "UPDATE ACCOUNTMASTER SET INTERESTRATE = ?, OPENDATE = ?, MATURITYDATE = ?, TDNEXTDUE = ?, INTPAYCHARGEDDATE = ?, MATAMTPYBLELOCAL = ?, RDAMOUNTDUE = ?"
				+ " WHERE ACCOUNTISN = ?");
		templates.put(10310, "UPDATE ACCOUNTMASTER SET INTERESTRATE = ?, OPENDATE = ?, MATURITYDATE = ?, TDNEXTDUE = ?, INTPAYCHARGEDDATE = ?, RDAMOUNTDUE = ? WHERE ACCOUNTISN = ?");
		// TDSICtlrEJB.updTDInt: the audit trail of a changed SI module/scheme
		templates.put(10303, "INSERT INTO AUDITTRAIL (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERISN, SERIALNO, TABLENAME, COLUMNNAME, OLDVALUE, NEWVALUE, OPERATORID, AUTHORISERID,"
				+ " CHANGEINDICATOR, MACHINEID, APPLICATIONDATE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// TDSICtlrEJB.updateAcc: the next due date and pay/repay mode of the account
		templates.put(10304, "UPDATE ACCOUNTMASTER SET TDNEXTDUE = ?, INTPAYREPAYMODE = ? WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ?");
		// TDCommonCtlrEJB.deleteProductRecord: the products of a scheme on a day (the day as dd-MMM-yyyy text)
		templates.put(9375, "DELETE FROM PRODUCTS WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND PRODUCTDATE = TO_DATE(?, 'DD-MON-YYYY') AND PRODUCTCODE = ?");
		// NPA (NpaUtilCtlrEJB): the NPA class parameters of a scheme, their removal; on authorising a review the account's
		// NPA since date (10296) and, for a class above 1, its apply-interest flag 'N' (10231, also TermLoanCtlrEJB.updateApplyInterestBatch)
		templates.put(9369, "UPDATE NPASCHEMEPARAM SET SECPROVPCENT = ?, UNSECPROVPCENT = ?, NPAPERIOD = ?, GRACEPERIOD = ?, OIRMODULE = ?, OIRSCHEME = ?, OIRACCOUNTNO = ?, OIRACCOUNTISN = ?,"
				+ " NPAADJMODULE = ?, NPAADJSCHEME = ?, NPAADJACCNO = ?, NPAADJGLISN = ? WHERE BANK = ? AND MODULE = ? AND SCHEME = ? AND NPACLASSCODE = ? AND EFFECTIVEDATE = ?");
		templates.put(9370, "DELETE FROM NPASCHEMEPARAM WHERE BANK = ? AND MODULE = ? AND SCHEME = ? AND NPACLASSCODE = ? AND EFFECTIVEDATE = ?");
		templates.put(10296, "UPDATE ACCOUNTMASTER SET NPASINCEDATE = ? WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ?");
		templates.put(10231, "UPDATE ACCOUNTMASTER SET APPLYINTEREST = ? WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ?");
		// CC/OD limit renewal (CcodCtlrEJB.getModifiedAccountForDoc): the limit renewal history of the day, its change,
		// and the account's review date, freeze code and amount
		templates.put(10219, "SELECT * FROM LIMITRENEWALHIST WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? AND ENTEREDDATE = TO_DATE(?, 'DD-MON-YYYY')");
		templates.put(10217, "UPDATE LIMITRENEWALHIST SET CURRENTREVIEWDATE = ?, NEWREVIEWDATE = ?, EFFECTIVEFROM = ?, ENTEREDDATE = ?, SANCTIONDATE = ?, SANCTIONLETTERREF = ?, USERID = ?"
				+ " WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? AND ENTEREDDATE = ?");
		templates.put(10216, "INSERT INTO LIMITRENEWALHIST (BANK, BRANCH, ACCOUNTISN, ENTEREDDATE, MODULE, SCHEME, ACCOUNTNO, SANCTIONAUTHORITY, SANCTIONDATE, SANCTIONLETTERREF, CURRENTREVIEWDATE,"
				+ " NEWREVIEWDATE, USERID) VALUES (?, ?, ?, TO_DATE(?, 'DD-MON-YYYY'), ?, ?, ?, ?, TO_DATE(?, 'DD-MON-YYYY'), ?, TO_DATE(?, 'DD-MON-YYYY'), TO_DATE(?, 'DD-MON-YYYY'), ?)");
		templates.put(10218, "UPDATE ACCOUNTMASTER SET REVIEWDATE = ?, FREEZECODE = ?, FREEZEAMOUNT = ?"
				+ " WHERE ACCOUNTNO = ? AND BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTISN = ?");
		// Daily deposits (PygmyMgrEJB, PygmyCtlrEJB)
		// PygmyMgrEJB.insertAgentwise: an agent's collection
		templates.put(9466, "INSERT INTO AGENTWISECOLLDETAILS (BANK, BRANCH, AGENTCODE, RECEIPTFROM, RECEIPTTO, TXNNO, COLLECTIONAMT, ENTEREDDATE, PROCESSED, ENTRYUSER) VALUES (?,"
				+ " ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// PygmyMgrEJB.insertAgentwiseRecord: an agent's collection changed (new values, then the old row's key)
		templates.put(9719, "UPDATE AGENTWISECOLLDETAILS SET BRANCH = ?, AGENTCODE = ?, RECEIPTFROM = ?, RECEIPTTO = ?, TXNNO = ?, COLLECTIONAMT = ?, ENTEREDDATE = ?, PROCESSED = ?, ENTRYUSER = ?"
				+ " WHERE BANK = ? AND BRANCH = ? AND AGENTCODE = ? AND ENTEREDDATE = ?");
		// PygmyMgrEJB.deleteAgentwise: an agent's collection of the day removed
		templates.put(9732, "DELETE FROM AGENTWISECOLLDETAILS WHERE BANK = ? AND BRANCH = ? AND AGENTCODE = ? AND ENTEREDDATE = ?");
		// PygmyCtlrEJB.InsertReceiptRecs: a receipt status of an agent's book
		templates.put(9474, "INSERT INTO AGENTRECEIPTSTATUS (BANK, BRANCH, AGENTCODE, BOOKNO, RECEIPTNO, RECEIPTSTATUS, STATUSDATE, USERID) VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
		// ValidatorCtlrEJB.validateAsAndWhen (through MainCtlr.getGenericRowSet): the transactions of a batch for the account on the day
		templates.put(10457, "SELECT COUNT(1) NOOFRECORDS FROM TRANSACTIONS WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND ACCOUNTISN = ? AND ENTEREDDATE = ?");
		// OutwardRemitTransferCtlrEJB: the charge links of an instrument (6092); the batch credit total less a deleted charge line (308)
		templates.put(6092, "SELECT * FROM INSTRCHRGTXNLNK WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTSRLNO = ? AND INSTRUMENTCODE = ?");
		templates.put(308, "UPDATE TRANSFERHEADER SET TOTALCREDITAMOUNT = TOTALCREDITAMOUNT - ? WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND BATCHCREATEDATE = ?");
		// ChargesCtlrEJB.getChargesCode: the charges of the branch; getMinMaxCharges: a charge on its effective date, by position
		templates.put(7024, "SELECT * FROM CHARGESMASTER WHERE BANK = ? AND BRANCH = ? ORDER BY CHARGECODE");
		templates.put(7025, "SELECT CHARGEAMOUNT, MINIMUMCHARGE, MAXIMUMCHARGE, GLACCOUNTISN, GLACCOUNTMODULE, GLACCOUNTNO, GLACCOUNTSCHEME FROM GLOBALCHARGES"
				+ " WHERE BANK = ? AND BRANCH = ? AND CHARGECODE = ? AND EFFECTIVEDATE = (SELECT MAX(EFFECTIVEDATE) FROM GLOBALCHARGES G WHERE G.BANK = GLOBALCHARGES.BANK"
				+ " AND G.BRANCH = GLOBALCHARGES.BRANCH AND G.CHARGECODE = GLOBALCHARGES.CHARGECODE AND G.EFFECTIVEDATE <= ?)");
		// TokenCtlrEJB.fetchTokensForIssue: the tokens of a status; fetchUsersForIssue: the cashiers of the branch
		templates.put(9175, "SELECT * FROM TOKENS WHERE BANK = ? AND BRANCH = ? AND TOKENSTATUS = ? ORDER BY TOKENNO");
		templates.put(9176, "SELECT * FROM USERMASTER WHERE PARENTBANK = ? AND PARENTBRANCH = ? AND CASHIER = 'Y' ORDER BY USERCODE");
		// AcctOpenCtlrEJB.insertAcctWiseIntRate: an account-wise interest rate
		templates.put(9404, "INSERT INTO ADVACINTRATES (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, INTERESTCODE, EFFECTIVEDATE, BASECODE, DIFFERENTIAL, SLABAMOUNT, MULTIPLEFACTOR, RATESPER)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, TO_DATE(?, 'DD-MON-YYYY'), ?, ?, ?, ?, ?)");
		// DLAccountClosingCtlrEJB.updateTransferHistory: the transfer history authorised (9644) or, on reject, removed (9645)
		templates.put(9644, "UPDATE TRANSFERHISTORY SET OFFICERID = ? WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? AND TRANSACTIONDATE = TO_DATE(?, 'DD-MON-YYYY') AND XFRINDICATOR = ?");
		templates.put(9645, "DELETE FROM TRANSFERHISTORY WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? AND TRANSACTIONDATE = TO_DATE(?, 'DD-MON-YYYY') AND XFRINDICATOR = ?");
		// BankAccountService.resetAccountBalances, updateAccountMasterDate: the account's interest balances cleared (and the date of it)
		templates.put(10462, "UPDATE ACCOUNTMASTER SET INTPAYABLELOCAL = ?, INTACCRDNOTRECVRD = ? WHERE BANK = ? AND ACCOUNTISN = ?");
		templates.put(10280, "UPDATE ACCOUNTMASTER SET LASTINTPROVDATE = ?, INTPAYABLELOCAL = ?, INTACCRDNOTRECVRD = ? WHERE BANK = ? AND ACCOUNTISN = ?");
		// SIRevokeCtlrEJB.insertRevokedDetailsRevoke: the revoke row of a standing instruction
		templates.put(10312, "INSERT INTO SIREVOKED (SINO, REVOKEDATE, REVOKEREASON, DRBANK, USERID) VALUES (?, ?, ?, ?, ?)");
		// TLAccountClosingCtlrEJB.minInterestRecovery: the type of the bank
		templates.put(226, "SELECT BANKTYPE FROM IBRMASTER WHERE BANK = ?");
		// MenuSysCtlrEJB.getUseropernTrackingRecords: the operations a user ran on a day; MenuMgrEJB.trackUserOperation: one of them
		templates.put(9384, "SELECT * FROM USEROPERATIONS WHERE OPERATIONDATE = ? AND USERCODE = ? ORDER BY OPERATIONTIME");
		templates.put(10049, "INSERT INTO USEROPERATIONS (USERCODE, BANK, BRANCH, SRLNO, USERDESCRIPTION, OPERATIONDATE, OPERATIONTIME, MEMORYUSED, PROCESSID) VALUES (?, ?, ?, ?, ?,"
				+ " ?, SYSDATE, ?, ?)");
		// Accounts transferred in (TransferInCtlrEJB)
		// TransferInCtlrEJB.getBranchRs, getSchemeRs, getModuleTypesDetails, branchExists: the branch parameters,
		// the scheme, the module and the branch transferred from
		templates.put(227, "SELECT * FROM BRANCHPARAMETERS WHERE BANK = ? AND BRANCH = ?");
		templates.put(229, "SELECT * FROM SCHEMEDEFINITIONS WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ?");
		templates.put(9329, "SELECT * FROM MODULETYPES WHERE MODULE = ? AND BANK = ?");
		templates.put(4009, "SELECT BRANCH FROM BRANCHMASTER WHERE BANK = ? AND BRANCH = ?");
		// TransferInCtlrEJB.getTransferInDtls: the transfer in of an account (9316: the remote interface names the long an account
		// number, and the history rows that 9317 lists keep no batch number), or those of a scheme in a status (9317)
		templates.put(9316, "SELECT * FROM TRANSFERHISTORY WHERE ACCOUNTISN = ? AND XFRINDICATOR = ?");
		templates.put(9317, "SELECT * FROM TRANSFERHISTORY WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND XFRINDICATOR = ? AND NVL(STATUS, 'C') = ?");
		// TransferInCtlrEJB.insertTransferHistory: the transfer in
		templates.put(9324, "INSERT INTO TRANSFERHISTORY (XFRINDICATOR, TRANSACTIONDATE, BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, INTERESTPAYABLE, INTERESTPAID, LASTINTPAIDDATE,"
				+ " ADVICEAMOUNT, OTHERBRANCH, USERID, TRANSFERREASON) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, TO_DATE(?, 'DD-MON-YYYY'), ?, ?, ?, ?)");
		// TransferInCtlrEJB.insertTermLoansData, insertLoansDisb: the loan's term loan row and disbursement
		templates.put(4000, "INSERT INTO TERMLOANSDATA (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERISN, NEXTDUEDATE, PRINCIPALAMT, ADVINSTALMENT, NORMALINT, DEMANDRECVRY)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, TO_DATE(?, 'DD-MON-YYYY'), ?, ?, ?, ?)");
		templates.put(4001, "INSERT INTO LOANSDISB (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERISN, DISBURSEDATE, DISBURSEAMT, DISBURSEUSERID, SCHEDULEDATE)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, TO_DATE(?, 'DD-MON-YYYY'), ?, ?, TO_DATE(?, 'DD-MON-YYYY'))");
		// TransferInCtlrEJB.insertProductsRecord: a product of the account (4002; 9410 in a batch with the method and posted flag)
		templates.put(4002, "INSERT INTO PRODUCTS (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, PRODUCTCODE, PRODUCTDATE, PRODUCTAMOUNT) VALUES (?, ?, ?, ?, ?, ?, ?,"
				+ " TO_DATE(?, 'DD-MON-YYYY'), ?)");
		templates.put(9410, "INSERT INTO PRODUCTS (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, PRODUCTCODE, PRODUCTDATE, PRODUCTAMOUNT, PRODCALCMETHOD, INTERESTPOSTED)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, TO_DATE(?, 'DD-MON-YYYY'), ?, ?, ?)");
		// TransferInCtlrEJB.insertProductsRecord (batch, first), DDAccountClosingCtlrEJB.calcProduct: the account's products of a code from a day
		templates.put(9386, "DELETE FROM PRODUCTS WHERE ACCOUNTISN = ? AND PRODUCTCODE = ? AND PRODUCTDATE >= TO_DATE(?, 'DD-MON-YYYY')");
		// TransferInCtlrEJB.hasSeparateInterestScheme: the scheme's separate interest scheme flag
		templates.put(4003, "SELECT SPRTINTRSTSCHEME FROM SCHEMEDEFINITIONS WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ?");
		// TransferInCtlrEJB.insertAccountMaster: the loan account (4004) and its interest account (4005)
		templates.put(4004, "INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, NAMELONG, CUSTOMERID, NOMINEE, JOINTHOLDERS, OPENDATE, USERID, ACCOUNTSTATUS, CUSTOMERISN,"
				+ " ACCOUNTISN, LIMITSANCTIONDATE, PERIOD, MORATORIUMPERIOD, TDNEXTDUE, LIMITSANCTIONED, INTPAYREPAYMODE, ACCTCLOSECHRGFLAG)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, TO_DATE(?, 'DD-MON-YYYY'), ?, ?, ?, ?, TO_DATE(?, 'DD-MON-YYYY'), ?, ?, TO_DATE(?, 'DD-MON-YYYY'), ?, ?, ?)");
		templates.put(4005, "INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, NAMELONG, CUSTOMERID, OPENDATE, USERID, ACCOUNTISN, CUSTOMERISN, BASEMODULE, BASESCHEME, BASEACCOUNTNO)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, TO_DATE(?, 'DD-MON-YYYY'), ?, ?, ?, ?, ?, ?)");
		// TransferInCtlrEJB.updateCustomerMISCodes: the MIS codes of the customer's accounts of the module taken from the customer's (bank, branch, module, customer id)
		templates.put(4006, "UPDATE ACMISCODES A SET SUBCODE = NVL((SELECT MAX(C.SUBCODE) FROM CUSTOMERMISCODES C, ACCOUNTMASTER M WHERE M.ACCOUNTISN = A.ACCOUNTISN AND C.BANK = A.BANK AND"
				+ " C.CUSTOMERID = M.CUSTOMERID AND C.MAINCODE = A.MAINCODE), SUBCODE) WHERE A.BANK = ? AND A.BRANCH = ? AND A.MODULE = ? AND A.ACCOUNTISN IN (SELECT ACCOUNTISN FROM"
				+ " ACCOUNTMASTER WHERE CUSTOMERID = ?)");
		// TransferInCtlrEJB.insertAcMISCodes: an MIS code of the account
		templates.put(4007, "INSERT INTO ACMISCODES (BANK, BRANCH, MODULE, ACCOUNTISN, MAINCODE, SUBCODE) VALUES (?, ?, ?, ?, ?, ?)");
		// TransferInCtlrEJB.insertAccountMasterForTD: the deposit account transferred in
		templates.put(4011, "INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERISN, NAMELONG, NAMESHORT, CUSTOMERID, NOMINEE, JOINTHOLDERS,"
				+ " LOCALLEDGERBALANCE, OPENDATE, UNITOFPERIOD, PERIOD, MATURITYDATE, INTPAYREPAYMODE, BASEMODULE, BASESCHEME, BASEACCOUNTNO, INTERESTRATE, PRNCPLAMTLOCAL, INTPAYABLELOCAL,"
				+ " INTPAIDLOCAL, MATAMTPYBLELOCAL, INSTLMNTAMTLCL, USERID, APPLYINTEREST, INTACCRDNOTRECVRD, INTPAYCHARGEDDATE, TDAPPLYDISCNT, CURRENCYCODE, EXCHANGERATE,"
				+ " PRNCPLAMTFORGN, INTRODUCERBRANCH, INTRODUCERMODULE, INTRODUCERSCHEME, INTRODUCERACNO, INTRODUCERCUSTID, INTRODUCERISN, INTRODUCERNAME, CATEGORY)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, TO_DATE(?, 'DD-MON-YYYY'), ?, ?, TO_DATE(?, 'DD-MON-YYYY'), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,"
				+ " TO_DATE(?, 'DD-MON-YYYY'), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// TransferInCtlrEJB.updateTdAccount: the deposit's interest and principal brought over
		templates.put(9323, "UPDATE ACCOUNTMASTER SET INTPAIDLOCAL = ?, INTPAYABLELOCAL = ?, PRNCPLAMTLOCAL = ?, OPENDATE = TO_DATE(?, 'DD-MON-YYYY') WHERE ACCOUNTISN = ?");
		// TransferInCtlrEJB.updateRdBalance: the recurring deposit's installments brought over
		templates.put(9631, "UPDATE ACCOUNTMASTER SET INTPAYCHARGEDDATE = TO_DATE(?, 'DD-MON-YYYY'), RDINSTLMNTSPAID = ?, RDINSTLMNTOVRDUE = ?, RDAMOUNTDUE = ? WHERE ACCOUNTISN = ?");
		// Account closing (DDAccountClosingCtlrEJB)
		// DDAccountClosingCtlrEJB.transferForDDCharges, ValidateCharges: the GL a charge of the scheme posts to, from the scheme's
		// charge link (9311, SCHARGEPOST* read) or from CHARGEGL (9343, CHARGEGL* read)
		templates.put(9311, "SELECT * FROM SCHARGESSCHEMELNK WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND SCHARGECODE = ?");
		templates.put(9343, "SELECT * FROM CHARGEGL WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND CHARGEDESC = ?");
		// DDAccountClosingCtlrEJB.checkOWPayinslipsStatus: the account's outward clearing pay-in slips not yet realised
		templates.put(9381, "SELECT * FROM OWPAYINSLIPS WHERE ACCOUNTISN = ? AND RLSNBATCHNO IS NULL");
		// DDAccountClosingCtlrEJB.setAccountStatus (its one caller passes bank and branch), TDAccountRenewalCtlrEJB.closeAccount,
		// TDAccountClosingCtlrEJB.addUpdateTDTransferOut: the account closed on the date (date, bank, branch, ISN)
		templates.put(10252, "UPDATE ACCOUNTMASTER SET CLOSINGDATE = ?, ACCOUNTSTATUS = 'C' WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ?");
		// DDAccountClosingCtlrEJB.actualAddition, actualAdditionIntRec: the closure entered (10272, 10460), the account marked
		// closed on the day (10273 "C", 10463) and the closing voucher (10274)
		templates.put(10272, "INSERT INTO ACCLOSERGSTR (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERISN, CLOSINGDATE, REASON, PREVIOUSSTATUS, USERID) VALUES (?, ?,"
				+ " ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		templates.put(10460, "INSERT INTO ACCLOSERGSTR (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERISN, CLOSINGDATE, REASON, PREVIOUSSTATUS, USERID) VALUES (?, ?,"
				+ " ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		templates.put(10273, "UPDATE ACCOUNTMASTER SET ACCOUNTSTATUS = ?, CLOSINGDATE = ? WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ?");
		templates.put(10463, "UPDATE ACCOUNTMASTER SET ACCOUNTSTATUS = 'C', CLOSINGDATE = SYSDATE WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ?");
		templates.put(10274, "INSERT INTO VOUCHERHEADER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID, INTERESTAMOUNT, PENALCHRGS, TDSAMT, EFFECTIVEDATE, USERID, CASHBATCHNO,"
				+ " XFRBATCHNO, TXNTYPE, INTERESTPAYABLE, PAYMENTMODE, PAYABLEAMT) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// DDAccountClosingCtlrEJB.getProducts: the products of the scheme in the period marked posted ("Y")
		templates.put(10313, "UPDATE PRODUCTS SET INTERESTPOSTED = ? WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND PRODUCTDATE BETWEEN ? AND ?");
		// DDAccountClosingCtlrEJB.updateChequeAccountStatus: the cheque leaf paid in cash (10381) or by transfer on the day (10380)
		templates.put(10381, "UPDATE CHQLEAFDETAILS SET CHEQUESTATUS = 'P', CHEQUESTATUSDATE = ?"
				+ " WHERE CHEQUENO = ? AND SERIES = ? AND BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? AND ? IS NOT NULL");
		templates.put(10380, "UPDATE CHQLEAFDETAILS SET CHEQUESTATUS = 'P', CHEQUESTATUSDATE = ? WHERE CHEQUENO = ? AND SERIES = ? AND BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? AND ? IS NOT NULL"
				+ " AND ? IS NOT NULL");
		// DDAccountClosingCtlrEJB.fetchBCTTGLHead: the customer's constitution sub-code, then the BCTT GL of it on the date
		templates.put(10391, "SELECT SUBCODE FROM CUSTOMERMISCODES WHERE BANK = ? AND ? IS NOT NULL AND CUSTOMERISN = ? AND MAINCODE = ?");
		templates.put(10392, "SELECT * FROM BCTTMASTER WHERE BANK = ? AND BRANCH = ? AND CONSTITUTIONCODE = ? AND EFFECTIVEDATE = (SELECT MAX(EFFECTIVEDATE) FROM BCTTMASTER"
				+ " WHERE BANK = ? AND BRANCH = ? AND CONSTITUTIONCODE = ? AND EFFECTIVEDATE <= ?)");
		// DDAccountClosingCtlrEJB.calculateInterestSplit: the interest on the account's products, in all and the normal part
		templates.put(10404, "SELECT NVL(SUM(I.INTERESTAMOUNT), 0) INTERESTAMOUNT FROM INTERESTONPRODUCTS I, ACCOUNTMASTER A WHERE A.BANK = ? AND A.BRANCH = ? AND A.MODULE = ? AND A.SCHEME = ?"
				+ " AND A.ACCOUNTNO = ? AND I.ACCOUNTISN = A.ACCOUNTISN");
		templates.put(10405, "SELECT NVL(SUM(I.INTERESTAMOUNT), 0) INTERESTAMOUNTNORMAL FROM INTERESTONPRODUCTS I, ACCOUNTMASTER A WHERE A.BANK = ? AND A.BRANCH = ? AND A.MODULE = ?"
				+ " AND A.SCHEME = ? AND A.ACCOUNTNO = ? AND I.ACCOUNTISN = A.ACCOUNTISN AND I.PRODUCTCODE NOT LIKE 'P%'");
		// DDAccountClosingCtlrEJB.doTransTDTransferOut: the batch's debit total
		templates.put(10417, "UPDATE TRANSFERHEADER SET TOTALDEBITAMOUNT = NVL(TOTALDEBITAMOUNT, 0) + ?"
				+ " WHERE BATCHNO = ? AND BANK = ? AND BRANCH = ? AND BATCHCREATEDATE = TO_DATE(?, 'DD-MON-YYYY')");
		// DDAccountClosingCtlrEJB.updateChargeAmount: the charges transacted on the account (its callers pass bank and account ISN); fetchChargeBalGL: the account's
		// charges not fully transacted with their GL heads
		templates.put(10422, "UPDATE CHANGESTXN SET TRANSACTEDAMT = NVL(TRANSACTEDAMT, 0) + ? WHERE BANK = ? AND ACCOUNTISN = ?");
		templates.put(10426, "SELECT C.CHARGECODE, S.RECVSEQ, C.ENTEREDAMOUNT, C.TRANSACTEDAMT, S.GLACCOUNTMODULE, S.GLACCOUNTSCHEME, S.GLACCOUNTNO, S.GLACCOUNTISN, S.RCBLGLMODULE,"
				+ " S.RCBLGLSCHEME, S.RCBLGLACCOUNTNO, S.RCBLGLISN FROM CHANGESTXN C, SCHEMECHARGES S WHERE C.BANK = ? AND C.BRANCH = ? AND C.ACCOUNTISN = ?"
				+ " AND S.BANK = C.BANK AND S.BRANCH = C.BRANCH AND S.MODULE = C.MODULE AND S.SCHEME = C.SCHEME AND S.CHARGECODE = C.CHARGECODE"
				+ " AND NVL(C.TRANSACTEDAMT, 0) < NVL(C.ENTEREDAMOUNT, 0) ORDER BY S.RECVSEQ");
		// DDAccountClosingCtlrEJB.insertAccountEvent: the account's event of the day (a check, the result is not read)
		templates.put(10434, "SELECT * FROM AUDITTRAIL WHERE CHANGEINDICATOR = ? AND BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? AND APPLICATIONDATE = ?");
		// DDAccountClosingCtlrEJB.addTransferTxn (pygmy closing at another branch): the remote link of the closing's transfer batch (status E)
		templates.put(10483, "INSERT INTO REMOTETXNLINK (BANK, BRANCH, TXNDATE, SOURCEBRANCH, TRANSBRANCH, DESTBRANCH, SOURCEBATCHNO, TRANSBATCHNO, DESTBATCHNO,"
				+ " REMOTETXNID, TXNNATURE, PARTICULARS, STATUS, USERID, OFFICERID, SERIALNO) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// DDAccountClosingCtlrEJB.nextRemoteTxnSerial: the next serial of the remote transaction links of the branch
		templates.put(10484, "SELECT NVL(MAX(SERIALNO), 0) + 1 SERIALNO FROM REMOTETXNLINK WHERE BANK = ? AND BRANCH = ?");
		// Term loans (TermLoanCtlrEJB)
		// TermLoanCtlrEJB.insertNPADetailsWithRowSet (addNPADetails): the NPA row of the account (10238) and of the customer's other accounts (10239)
		templates.put(10238, "INSERT INTO TLNPADETAILS (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ENTEREDDATE, NPASINCEDATE, NPAAMT, NPACLASSCODE, INSTALMENTOD,"
				+ " INTERESTOVERDUE, NPAMARKEDUSERID, CUSTOMERISN) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		templates.put(10239, "INSERT INTO TLNPADETAILS (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ENTEREDDATE, NPASINCEDATE, NPAAMT, NPACLASSCODE,"
				+ " NPAMARKEDUSERID, CUSTOMERISN) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// TermLoanCtlrEJB.updateNPADet (RowSet form), authoriseNPADetails (authNPA): an NPA authorised (the account NPA since the date, no
		// interest applied; the row's officer), or a PA (the date cleared, interest applied again; the PA row's officer), as the four-argument form's SQL
		templates.put(10226, "UPDATE ACCOUNTMASTER SET NPASINCEDATE = ?, APPLYINTEREST = ? WHERE ACCOUNTISN = ?");
		templates.put(10227, "UPDATE TLNPADETAILS SET NPAMARKEDOFFID = ? WHERE ACCOUNTISN = ? AND ENTEREDDATE = ? AND NVL(NPAMARKEDOFFID, ' ') = ' '");
		templates.put(10235, "UPDATE ACCOUNTMASTER SET NPASINCEDATE = NULL, APPLYINTEREST = ? WHERE ACCOUNTISN = ?");
		templates.put(10297, "UPDATE TLNPADETAILS SET PAMARKEDOFFID = ? WHERE ACCOUNTISN = ? AND ENTEREDDATE = ? AND NVL(PAMARKEDOFFID, ' ') = ' '");
		// TermLoanCtlrEJB.getAuditTrail, updateAuditTrail, DeleteAuditTrail: the account's changes of the day, their authoriser
		// (the day as dd-MMM-yyyy text), and their removal
		templates.put(8065, "SELECT * FROM AUDITTRAIL WHERE ACCOUNTISN = ? AND APPLICATIONDATE = ? ORDER BY SERIALNO");
		templates.put(8066, "UPDATE AUDITTRAIL SET AUTHORISERID = ? WHERE ACCOUNTISN = ? AND APPLICATIONDATE = TO_DATE(?, 'DD-MON-YYYY')");
		templates.put(8068, "DELETE FROM AUDITTRAIL WHERE ACCOUNTISN = ? AND APPLICATIONDATE = TO_DATE(?, 'DD-MON-YYYY')");
		// TermLoanCtlrEJB.UpdateAccountMast: the limit sanctioned and the sanction letter
		templates.put(8067, "UPDATE ACCOUNTMASTER SET LIMITSANCTIONED = ?, SANCTIONLETTER = ? WHERE ACCOUNTISN = ?");
		// DDAccountClosingCtlrEJB (penal interest GL, product '018'), TermLoanCtlrEJB.getSchPrdInfo (binds a currency, not a column of
		// them): the scheme's product link of the product bound where it has one, else all its product links
		templates.put(9173, "SELECT * FROM SCHEMEPRODUCTLINK L WHERE L.BANK = ? AND L.BRANCH = ? AND L.MODULE = ? AND L.SCHEME = ? AND L.PRODUCTCODE = NVL((SELECT MAX(P.PRODUCTCODE) FROM"
				+ " SCHEMEPRODUCTLINK P WHERE P.BANK = L.BANK AND P.BRANCH = L.BRANCH AND P.MODULE = L.MODULE AND P.SCHEME = L.SCHEME AND P.PRODUCTCODE = ?), L.PRODUCTCODE) ORDER BY"
				+ " L.APPLICATIONPRIO");
		// TermLoanCtlrEJB.getSlabInfo: the scheme's slabs of an interest code at or above the amount, on the latest date on or before the day
		templates.put(9178, "SELECT * FROM SCHDEFINTRATES WHERE INTCODE = ? AND BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND SLABAMOUNT >= ? AND EFFECTIVEDATE <= ?"
				+ " ORDER BY EFFECTIVEDATE DESC, SLABAMOUNT ASC");
		// TermLoanCtlrEJB.getAdditionalRate: the differential of a rate code for the scheme at the margin
		templates.put(9350, "SELECT * FROM SCHDEFINTRATES"
				+ " WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND INTCODE = ? AND SLABAMOUNT >= ? ORDER BY EFFECTIVEDATE DESC, SLABAMOUNT ASC");
		// Securities: the display columns (9245 new, 9246 changed), the columns of a type (9248 cleared, 9247 added), the types
		// of a security (9261 cleared, 9260 added), the schemes of a security (9252 added, 9253 removed by module), the MIS codes
		// of a security (9250 added, 9251 changed, 9351 removed), the account's security details (9277 added, 9286/9333 changed,
		// 9292/9334 removed) and consortium banks (9337/10220 added, 9338 removed)
		templates.put(9245, "INSERT INTO COLMSFORSECURITY (DISPCOLNAME, COLDATATYPE, COLSIZE, ALLOWEDNULL, DEPENDONCOL, VALIDATIONS, APPLICABLEFOR) VALUES (?, ?, ?, ?, ?, ?, ?)");
		templates.put(9246, "UPDATE COLMSFORSECURITY SET COLDATATYPE = ?, COLSIZE = ?, ALLOWEDNULL = ?, DEPENDONCOL = ?, APPLICABLEFOR = ? WHERE DISPCOLNAME = ?");
		templates.put(9248, "DELETE FROM TYPEOFSECURITYDTL WHERE TYPEOFSECURITY = ?");
		templates.put(9247, "INSERT INTO TYPEOFSECURITYDTL (TYPEOFSECURITY, DISPCOLNAME) VALUES (?, ?)");
		templates.put(9261, "DELETE FROM SECURITYTYPELINK WHERE SECURITYCODE = ?");
		templates.put(9260, "INSERT INTO SECURITYTYPELINK (SECURITYCODE, TYPEOFSECURITY, ALLOWEDNULL) VALUES (?, ?, ?)");
		templates.put(9252, "INSERT INTO SCHEMESECURITYLNK (BANK, BRANCH, MODULE, SCHEME, SECURITYCODE) VALUES (?, ?, ?, ?, ?)");
		templates.put(9253, "DELETE FROM SCHEMESECURITYLNK WHERE MODULE = ?");
		templates.put(9250, "INSERT INTO MISSECURITYLINK (BANK, MISCODE, MISSUBCODE, SECURITYCODE) VALUES (?, ?, ?, ?)");
		templates.put(9251, "UPDATE MISSECURITYLINK SET MISSUBCODE = ?, SECURITYCODE = ? WHERE BANK = ? AND MISCODE = ?");
		templates.put(9351, "DELETE FROM MISSECURITYLINK WHERE BANK = ? AND MISCODE = ?");
		templates.put(9277, "INSERT INTO ACSECURITYDTL (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, SECURITYCODE, TYPEOFSECURITY, DISPLAYCOL, DISPLAYCOLVAL) VALUES (?, ?,"
				+ " ?, ?, ?, ?, ?, ?, ?, ?)");
		templates.put(9286, "UPDATE ACSECURITYDTL SET DISPLAYCOLVAL = ?"
				+ " WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ? AND SECURITYCODE = ? AND TYPEOFSECURITY = ? AND DISPLAYCOL = ?");
		templates.put(9333, "UPDATE ACSECURITYDTL SET DISPLAYCOLVAL = ? WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ? AND SECURITYCODE = ? AND DISPLAYCOL = ?");
		templates.put(9292, "DELETE FROM ACSECURITYDTL"
				+ " WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ? AND SECURITYCODE = ? AND TYPEOFSECURITY = ? AND DISPLAYCOL = ?");
		templates.put(9334, "DELETE FROM ACSECURITYDTL WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ? AND SECURITYCODE = ? AND DISPLAYCOL = ?");
		templates.put(9337, "INSERT INTO ACCONSORTIUM (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CONSORTIUMBANK, CONBNKSHRPRCNT, BANKSHAREAMOUNT, BANKRATEOFINTEREST)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		templates.put(10220, "INSERT INTO ACCONSORTIUM (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CONSORTIUMBANK, CONBNKSHRPRCNT, BANKSHAREAMOUNT, BANKRATEOFINTEREST)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		templates.put(9338, "DELETE FROM ACCONSORTIUM WHERE ACCOUNTISN = ?");
		// TermLoanCtlrEJB.updateDrawingPower, updateDP: the drawing power (the callers pass, for DL products, the lower of it and the limit sanctioned)
		templates.put(9340, "UPDATE ACCOUNTMASTER SET DRAWINGPOWER = ? WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ?");
		// Loan applications: the borrower row of the inward (9781), the case's first activity (9762), the case status (9782),
		// the borrower's employment (9790), shares (9801) and business (9819), the co-borrower/guarantor's (9803, 9805),
		// a document of the inward (9829)
		templates.put(9781, "INSERT INTO BORROWERINFORMATION (BANK, BRANCH, CASENO, INWARDNO, INWARDDATE, MODULE, SCHEME) VALUES (?, ?, ?, ?, TO_DATE(?, 'DD-MON-YYYY'), ?, ?)");
		templates.put(9762, "INSERT INTO CASEWISEACTIVITY (BANK, BRANCH, CASENO, ACTIVITYCODE, ACTIVITYDATE, USERID, REMARKS, ACTIVITYFEECOLL, CASEISN) VALUES (?, ?, ?, ?,"
				+ " TO_DATE(?, 'DD-MON-YYYY'), ?, ?, ?, ?)");
		templates.put(9782, "UPDATE CASEMASTER SET STATUSDATE = TO_DATE(?, 'DD-MON-YYYY'), CASESTATUS = ? WHERE BANK = ? AND BRANCH = ? AND CASENO = ?");
		templates.put(9790, "UPDATE BORROWERINFORMATION SET NAMEOFCOMPANY = ?, COMADDRESS1 = ?, COMADDRESS2 = ?, COMADDRESS3 = ?, COMPHONENO = ?, COMPHONENO1 = ?, DEPARTMENT = ?, DESIGNATION = ?,"
				+ " TICKETNO = ?, MONTHLYSALARY = ?, ANNUALINCOME = ? WHERE BANK = ? AND BRANCH = ? AND CASENO = ? AND INWARDNO = ?");
		templates.put(9801, "UPDATE BORROWERINFORMATION SET SHAREHOLDERTYPE = ?, SHAREHOLDERNO = ?, TOTALSHARES = ?, SHARESAMOUNT = ?"
				+ " WHERE BANK = ? AND BRANCH = ? AND CASENO = ? AND INWARDNO = ?");
		templates.put(9819, "UPDATE BORROWERINFORMATION SET NAMEOFCOMPANY = ?, COMADDRESS1 = ?, COMADDRESS2 = ?, COMADDRESS3 = ?, COMPHONENO = ?, COMPHONENO1 = ?, OWNFUNDBUSS = ?, STOCKONHAND = ?,"
				+ " AVGSALEPERMON = ?, AVGPURCHPERMON = ?, TOTALDEBIT = ?, TOTALCREDIT = ?, BUDGETEDSALES = ?, BUDGETEDPURCH = ? WHERE BANK = ? AND BRANCH = ? AND CASENO = ? AND INWARDNO = ?");
		templates.put(9803, "UPDATE BORROWERGUARANTORINFO SET NAMEOFCOMPANY = ?, COMPANYADDRESS = ?, COMPANYADDRESS1 = ?, COMPANYADDRESS2 = ?, COMPANYPHONENO = ?, COMPANYPHONENO1 = ?, DEPARTMENT = ?,"
				+ " DESIGNATION = ?, TICKETNO = ?, MONTHLYSALARY = ?, ANNUALINCOME = ? WHERE BANK = ? AND BRANCH = ? AND CASENO = ? AND COBORRGUARANTOR = ? AND SRLNUMBER = ?");
		templates.put(9805, "UPDATE BORROWERGUARANTORINFO SET SHAREHOLDERTYPE = ?, SHAREHOLDERNO = ?, TOTALSHARES = ?, SHARESAMOUNT = ?"
				+ " WHERE BANK = ? AND BRANCH = ? AND CASENO = ? AND COBORRGUARANTOR = ? AND SRLNUMBER = ?");
		templates.put(9829, "INSERT INTO CASEINWARDDOC (BANK, BRANCH, CASENO, CASEISN, INWARDNO, INWARDDATE, DOCUMENTCODE, DOCUMENTDATE, EXPIERYDATE, DOCUMENTREMARK) VALUES (?, ?,"
				+ " ?, ?, ?, ?, ?, ?, ?, ?)");
		// TermLoanCtlrEJB.updateLoansDisb: the first due date and installment of the disbursement (9866, the installment date
		// and the ISN bound twice), or under the EDT rule only the installment (10085: amount, ISN, date)
		templates.put(9866, "UPDATE LOANSDISB SET FIRSTDUEDATE = ?, PAYBYDATE = ?, INSTLAMT = ? WHERE ACCOUNTISN = ? AND ACCOUNTISN = ? AND SCHEDULEDATE <= ?");
		templates.put(10085, "UPDATE LOANSDISB SET INSTLAMT = ? WHERE ACCOUNTISN = ? AND DISBURSEDATE <= ?");
		// TermLoanCtlrEJB.updateApplyInterestBatch (through iBatchType): the account's apply-interest flag (with the NPA date)
		templates.put(10232, "UPDATE ACCOUNTMASTER SET APPLYINTEREST = ?, NPASINCEDATE = ? WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ?");
		// TermLoanCtlrEJB.updateAccountMaster: the disbursement date; updateLoansDisb(ISN, date, user, amount): the scheduled disbursement made
		templates.put(10236, "UPDATE ACCOUNTMASTER SET DISBURSEMENTDATE = ? WHERE ACCOUNTISN = ?");
		templates.put(10254, "UPDATE LOANSDISB SET DISBURSEUSERID = ?, DISBURSEDATE = ?, DISBURSEAMT = ? WHERE ACCOUNTISN = ? AND SCHEDULEDATE = ?");
		// TermLoanCtlrEJB.updateLoansDisb(disbursement account): the credit account of a disbursement on the value date
		templates.put(10237, "UPDATE LOANSDISB SET CREDITRECIEVED = ? WHERE ACCOUNTISN = ? AND DISBURSEDATE = ?");
		// TermLoanCtlrEJB.addMarginDetails: the margin scheduled on the margin account
		templates.put(10250, "INSERT INTO LOANSDISB (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, SCHEDULEDATE, SCHEDULEAMT, SCHEDULEUSERID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// TermLoanCtlrEJB.updatePayByDate: the pay-by date of a disbursement
		templates.put(10253, "UPDATE LOANSDISB SET PAYBYDATE = ? WHERE ACCOUNTISN = ? AND DISBURSEDATE = ?");
		// TermLoanCtlrEJB.addVoucherHeader: the disbursement voucher
		templates.put(10256, "INSERT INTO VOUCHERHEADER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, PAYABLEAMT, INTERESTAMOUNT, RENEWALAMT, EXCESSINTEREST, EFFECTIVEDATE, RENEWALCUSTID,"
				+ " CASHBATCHNO, XFRBATCHNO, PAYMENTMODE, USERID, REMOTETXNID, DETAILSOFSUBSIDY) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// TermLoanCtlrEJB.updateDocumentDetails: a document of the account
		templates.put(10267, "UPDATE ACDOCUMENTS SET ISSUEDATE = ?, RECEIVEDDATE = ?, EXPIRYDATE = ? WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? AND DOCUMENTCODE = ?");
		// TermLoanCtlrEJB.addRecAuditTrail: the audit of a changed limit
		templates.put(10268, "INSERT INTO AUDITTRAIL (SYSTEMDATE, BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, SERIALNO, TABLENAME, COLUMNNAME, OLDVALUE, NEWVALUE, OPERATORID, MACHINEID)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// TermLoanCtlrEJB.insertSuitRecord: a suit filed; updateSuitDetails: its change (dates as dd-MMM-yyyy text)
		// (saveAccountMaster binds an 18-value account master row under this number and fails on it)
		templates.put(10374, "INSERT INTO SUITFILEDDETAILS (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, SUITNO, SUITFILEDDATE, SUITAMOUNT, COURTNAME, ADDRESS1, ADDRESS2, ADDRESS3,"
				+ " CITY, PIN, BANKLAWYER, SUITJURISDICATION, SUITNXTHRNGDATE, REMARKS, OPERATORID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		templates.put(10376, "UPDATE SUITFILEDDETAILS SET SUITFILEDDATE = TO_DATE(?, 'DD-MON-YYYY'), SUITAMOUNT = ?, COURTNAME = ?, ADDRESS1 = ?, ADDRESS2 = ?, ADDRESS3 = ?, CITY = ?, PIN = ?,"
				+ " BANKLAWYER = ?, SUITJURISDICATION = ?, SUITNXTHRNGDATE = TO_DATE(?, 'DD-MON-YYYY'), REMARKS = ?, OPERATORID = ? WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? AND SUITNO = ?");
		// TermLoanCtlrEJB.updateTransferRecord: the remote branch and remote transaction id of the batch's lines (its variables bind
		// branch, the header's remote id, parent bank, branch, batch, the user (both callers), date)
		templates.put(10477, "UPDATE TRANSFERDETAIL SET REMOTEBRANCH = ?, REMOTETXNID = ? WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND OPERATORID = ? AND BATCHCREATEDATE = ?");
		// Remote transfers of loans (LoanCtlrEJB)
		// LoanCtlrEJB.addRemoteTxnLink: the link of a remote transaction (nature "TR", status "E")
		templates.put(405, "INSERT INTO REMOTETXNLINK (BANK, BRANCH, TXNDATE, SOURCEBRANCH, TRANSBRANCH, DESTBRANCH, SOURCEBATCHNO, TRANSBATCHNO, DESTBATCHNO, REMOTETXNID, TXNNATURE,"
				+ " PARTICULARS, STATUS, USERID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// LoanCtlrEJB.getRemoteTransDtl, getAllRemoteTransDtl: the transfer lines of a batch of the day and type, for the branch
		// as remote branch (407), or all of them (406)
		templates.put(407, "SELECT * FROM TRANSFERDETAIL WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND BATCHCREATEDATE = ? AND TXNTYPE = ? AND REMOTEBRANCH = ? ORDER BY SERIALNO");
		templates.put(406, "SELECT * FROM TRANSFERDETAIL"
				+ " WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND BATCHCREATEDATE = ? AND TXNTYPE = ? AND (REMOTEBRANCH = ? OR REMOTEBRANCH IS NULL) ORDER BY SERIALNO");
		// LoanCtlrEJB.updateRmTxnLnk: the officer and the action as status of the link, with its source and destination batch on
		// authorisation (408), without them on rejection (409)
		templates.put(408, "UPDATE REMOTETXNLINK SET OFFICERID = ?, STATUS = ?, SOURCEBATCHNO = ?, DESTBATCHNO = ? WHERE BANK = ? AND REMOTETXNID = ? AND NVL(STATUS, ' ') <> ? AND TXNDATE = ?");
		templates.put(409, "UPDATE REMOTETXNLINK SET OFFICERID = ?, STATUS = ? WHERE BANK = ? AND REMOTETXNID = ? AND NVL(STATUS, ' ') <> ? AND TXNDATE = ?");
		// LoanCtlrEJB.getTransAuth: the transfer batches of a type to authorise (2995, 9752; a local batch's REMOTETXNID read as ' ',
		// as transferLoanMiscAuth trims it) or modify (3016, 9751), the
		// the batches in either status (2941, one of them 2942) and getTransDetail, getTransRec: the lines of a batch (2943) and one line (3018),
		// REMOTETXNID ' ' on a local line as modifyTransfer and deleteTransferLoanMiscRec trim it
		templates.put(2995, "SELECT BANK, BRANCH, BATCHNO, TOTALDEBITAMOUNT, TOTALCREDITAMOUNT, BATCHCREATEDATE, BATCHCREATETIME, LASTSRLNODEBIT, LASTSRLNOCREDIT, STATUS,"
				+ " INSTRUMENTTYPE, INSTRUMENTCURR, OPERATORID, OFFICERID, TXNTYPE, REMOTEBRANCH, NVL(REMOTETXNID, ' ') REMOTETXNID FROM TRANSFERHEADER WHERE BANK = ? AND BRANCH = ? AND STATUS = ? AND TXNTYPE = ? AND BATCHCREATEDATE = ? ORDER BY BATCHNO");
		templates.put(9752, "SELECT BANK, BRANCH, BATCHNO, TOTALDEBITAMOUNT, TOTALCREDITAMOUNT, BATCHCREATEDATE, BATCHCREATETIME, LASTSRLNODEBIT, LASTSRLNOCREDIT, STATUS,"
				+ " INSTRUMENTTYPE, INSTRUMENTCURR, OPERATORID, OFFICERID, TXNTYPE, REMOTEBRANCH, NVL(REMOTETXNID, ' ') REMOTETXNID FROM TRANSFERHEADER WHERE BANK = ? AND BRANCH = ? AND STATUS = ? AND TXNTYPE = ? AND BATCHCREATEDATE = ? AND NVL(REMOTETXNID,"
				+ " ?) IS NOT NULL ORDER BY BATCHNO");
		templates.put(3016, "SELECT * FROM TRANSFERHEADER WHERE BANK = ? AND BRANCH = ? AND TXNTYPE = ? AND BATCHCREATEDATE = ? AND STATUS <> 'A' ORDER BY BATCHNO");
		templates.put(9751, "SELECT * FROM TRANSFERHEADER WHERE BANK = ? AND BRANCH = ? AND STATUS NOT IN (?, ?) AND TXNTYPE = ? AND BATCHCREATEDATE = ? AND NVL(REMOTETXNID,"
				+ " ?) IS NOT NULL ORDER BY BATCHNO");
		templates.put(2941, "SELECT * FROM TRANSFERHEADER WHERE BANK = ? AND BRANCH = ? AND STATUS IN (?, ?) AND TXNTYPE = ? ORDER BY BATCHNO");
		templates.put(2942, "SELECT * FROM TRANSFERHEADER WHERE BANK = ? AND BRANCH = ? AND STATUS IN (?, ?) AND BATCHNO = ? AND TXNTYPE = ?");
		templates.put(2943, "SELECT BATCHNO, SERIALNO, BATCHCREATEDATE, TXNINDICATOR, BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, TXNAMOUNT, EXCHANGERATE,"
				+ " LCYEQUIVALENT, INSTRUMENTTYPE, INSTRUMENTNO, INSTRUMENTDATE, PARTICULARS, TXNSTATUS, VALUEDATINGDATE, EXCEPTIONALTXN, REVERSAL, AUTHORISETIME, OPERATORID,"
				+ " OFFICERID, TXNNO, TXNTYPE, ENTEREDTIME, EXCEPTIONCODE, REMOTEBRANCH, NVL(REMOTETXNID, ' ') REMOTETXNID, AUTHEXCEPTIONCODE, ACCTEQUIVALENT, CROSSCURRATE,"
				+ " ACCTTOBASERATE, SERIES, ANWACCISN, FNGRNDX FROM TRANSFERDETAIL WHERE BANK = ? AND BRANCH = ? AND BATCHCREATEDATE = ? AND TXNTYPE = ? AND BATCHNO = ? ORDER BY SERIALNO");
		templates.put(3018, "SELECT BATCHNO, SERIALNO, BATCHCREATEDATE, TXNINDICATOR, BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, TXNAMOUNT, EXCHANGERATE,"
				+ " LCYEQUIVALENT, INSTRUMENTTYPE, INSTRUMENTNO, INSTRUMENTDATE, PARTICULARS, TXNSTATUS, VALUEDATINGDATE, EXCEPTIONALTXN, REVERSAL, AUTHORISETIME, OPERATORID,"
				+ " OFFICERID, TXNNO, TXNTYPE, ENTEREDTIME, EXCEPTIONCODE, REMOTEBRANCH, NVL(REMOTETXNID, ' ') REMOTETXNID, AUTHEXCEPTIONCODE, ACCTEQUIVALENT, CROSSCURRATE,"
				+ " ACCTTOBASERATE, SERIES, ANWACCISN, FNGRNDX FROM TRANSFERDETAIL WHERE BANK = ? AND BRANCH = ? AND BATCHCREATEDATE = ? AND TXNTYPE = ? AND BATCHNO = ? AND SERIALNO = ?");
		// LoanCtlrEJB.deleteTransferLoanMiscRec: a line of the batch
		templates.put(10143, "DELETE FROM TRANSFERDETAIL WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND SERIALNO = ? AND BATCHCREATEDATE = ?");
		// LoanCtlrEJB.modifyTransfer: a line of the batch changed, with the value date (10144, 10440 without instrument number
		// and date) or without it (10145, 10441 without instrument number and date)
		templates.put(10144, "UPDATE TRANSFERDETAIL SET MODULE = ?, SCHEME = ?, ACCOUNTNO = ?, ACCOUNTISN = ?, VALUEDATINGDATE = ?, CURRENCYCODE = ?, TXNAMOUNT = ?, EXCHANGERATE = ?, LCYEQUIVALENT = ?,"
				+ " INSTRUMENTTYPE = ?, INSTRUMENTNO = ?, INSTRUMENTDATE = ?, PARTICULARS = ?, EXCEPTIONALTXN = ?, EXCEPTIONCODE = ?, SERIES = ? WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND SERIALNO = ?");
		templates.put(10440, "UPDATE TRANSFERDETAIL SET MODULE = ?, SCHEME = ?, ACCOUNTNO = ?, ACCOUNTISN = ?, VALUEDATINGDATE = ?, CURRENCYCODE = ?, TXNAMOUNT = ?, EXCHANGERATE = ?, LCYEQUIVALENT = ?,"
				+ " INSTRUMENTTYPE = ?, PARTICULARS = ?, EXCEPTIONALTXN = ?, EXCEPTIONCODE = ?, SERIES = ? WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND SERIALNO = ?");
		templates.put(10145, "UPDATE TRANSFERDETAIL SET MODULE = ?, SCHEME = ?, ACCOUNTNO = ?, ACCOUNTISN = ?, CURRENCYCODE = ?, TXNAMOUNT = ?, EXCHANGERATE = ?, LCYEQUIVALENT = ?,"
				+ " INSTRUMENTTYPE = ?, INSTRUMENTNO = ?, INSTRUMENTDATE = ?, PARTICULARS = ?, EXCEPTIONALTXN = ?, EXCEPTIONCODE = ?, SERIES = ? WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND SERIALNO = ?");
		templates.put(10441, "UPDATE TRANSFERDETAIL SET MODULE = ?, SCHEME = ?, ACCOUNTNO = ?, ACCOUNTISN = ?, CURRENCYCODE = ?, TXNAMOUNT = ?, EXCHANGERATE = ?, LCYEQUIVALENT = ?,"
				+ " INSTRUMENTTYPE = ?, PARTICULARS = ?, EXCEPTIONALTXN = ?, EXCEPTIONCODE = ?, SERIES = ? WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND SERIALNO = ?");
		// LoanCtlrEJB.updateRmTransDtl: the remote branch (10146) and remote id (10147) of a batch's lines
		templates.put(10146, "UPDATE TRANSFERDETAIL SET REMOTEBRANCH = ? WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND BATCHCREATEDATE = ?");
		templates.put(10147, "UPDATE TRANSFERDETAIL SET REMOTETXNID = ? WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND BATCHCREATEDATE = ?");
		// Wires (WireCtlrEJB, WireMgrEJB): templates TEMPLATEMASTER, wire codes WIRESMASTER, GL and scanning links, adjustments
		templates.put(9276, "SELECT * FROM TEMPLATEMASTER WHERE BANK = ? ORDER BY BRANCH, TEMPLATEID");
		templates.put(9543, "SELECT * FROM TEMPLATEMASTER WHERE BANK = ? AND BRANCH = ? ORDER BY TEMPLATEID");
		templates.put(9294, "SELECT * FROM TEMPLATEMASTER WHERE BANK = ? AND BRANCH = ? AND TEMPLATEID = ?");
		templates.put(9273, "INSERT INTO TEMPLATEMASTER (BANK, BRANCH, TEMPLATEID, DESCRIPTION) VALUES (?, ?, ?, ?)");
		templates.put(9542, "UPDATE TEMPLATEMASTER SET BRANCH = ?, TEMPLATEID = ?, DESCRIPTION = ? WHERE BANK = ? AND BRANCH = ? AND TEMPLATEID = ? AND DESCRIPTION = ?");
		templates.put(9274, "DELETE FROM TEMPLATEMASTER WHERE BANK = ? AND BRANCH = ? AND TEMPLATEID = ? AND DESCRIPTION = ?");
		// WireMgrEJB.fetchWireMaster, WireCtlrEJB.getWireCode: the wire codes of a template (9293), of a GL type (9380),
		// getLinkWireCode: of a GL type and aggregation flag (9299); checkWireCodeExist: one wire code's description
		templates.put(9293, "SELECT * FROM WIRESMASTER WHERE BANK = ? AND BRANCH = ? AND TEMPLATEID = ? ORDER BY WIRECODE");
		templates.put(9380, "SELECT * FROM WIRESMASTER WHERE BANK = ? AND BRANCH = ? AND TEMPLATEID = ? AND GLTYPE = ? ORDER BY WIRECODE");
		templates.put(9299, "SELECT * FROM WIRESMASTER WHERE BANK = ? AND BRANCH = ? AND TEMPLATEID = ? AND GLTYPE = ? AND NVL(AGGREGRATEWIRES, 'N') = ? ORDER BY WIRECODE");
		templates.put(9353, "SELECT DESCRIPTION FROM WIRESMASTER WHERE BANK = ? AND BRANCH = ? AND WIRECODE = ? AND TEMPLATEID = ?");
		templates.put(9270, "UPDATE WIRESMASTER SET GLTYPE = ?, DESCRIPTION = ?, AGGREGRATEWIRES = ?, TYPEOFBALANCE = ? WHERE BANK = ? AND BRANCH = ? AND TEMPLATEID = ? AND WIRECODE = ?");
		templates.put(9275, "DELETE FROM WIRESMASTER WHERE BANK = ? AND BRANCH = ? AND TEMPLATEID = ? AND WIRECODE = ?");
		// WireCtlrEJB.updateWireMaster: the wire code linked to another (the link written both ways)
		templates.put(9377, "UPDATE WIRESMASTER SET LN1 = ? WHERE BANK = ? AND BRANCH = ? AND TEMPLATEID = ? AND WIRECODE = ?");
		// WireCtlrEJB.insWireFrGl, updateWireFrGl, deleteWireFrGl: a GL head of a wire code
		templates.put(9289, "INSERT INTO WIRESFORGL (BANK, BRANCH, TEMPLATEID, WIRECODE, GLMODULE, GLSCHEME, GLACCOUNTNO, GLACCOUNTISN, SCHEMEWISEGRPING, ADJUSTWIRES) VALUES (?, ?,"
				+ " ?, ?, ?, ?, ?, ?, ?, ?)");
		templates.put(9290, "UPDATE WIRESFORGL SET GLMODULE = ?, GLSCHEME = ?, GLACCOUNTNO = ?, GLACCOUNTISN = ?, SCHEMEWISEGRPING = ?, ADJUSTWIRES = ? WHERE TEMPLATEID = ? AND WIRECODE = ?"
				+ " AND GLMODULE = ? AND GLSCHEME = ? AND GLACCOUNTNO = ?");
		templates.put(9291, "DELETE FROM WIRESFORGL WHERE BANK = ? AND BRANCH = ? AND TEMPLATEID = ? AND WIRECODE = ? AND GLMODULE = ? AND GLSCHEME = ? AND GLACCOUNTNO = ?");
		// WireCtlrEJB.getWireScan, updateWireScan, deleteWireScans: the scanning rows of a GL head
		templates.put(9304, "SELECT * FROM WIRESSCANNING WHERE BANK = ? AND BRANCH = ? AND TEMPLATEID = ? AND WIRECODE = ? AND GLACCOUNTISN = ?");
		templates.put(9306, "UPDATE WIRESSCANNING SET MODULE = ?, SCHEME = ?, NEWACCOPENED = ?, PANPA = ?, FORLASTNOOFDAYS = ? WHERE BANK = ? AND BRANCH = ? AND TEMPLATEID = ? AND WIRECODE = ?"
				+ " AND MODULE = ? AND SCHEME = ?");
		templates.put(9315, "DELETE FROM WIRESSCANNING WHERE BANK = ? AND BRANCH = ? AND GLACCOUNTISN = ?");
		// WireCtlrEJB.insertWireMainTemplate, updateWireMainTemplate, deleteWireMainTemplate: a line of the template
		templates.put(9308, "INSERT INTO WIREMAINTEMPLATE (BANK, BRANCH, TEMPLATEID, LINENUMBER, WIRECODELIAB, DESCRIPTIONLIAB, WIRECODEASST, DESCRIPTIONASST, INNEROUTER, INNOUTERASST)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		templates.put(9309, "UPDATE WIREMAINTEMPLATE SET WIRECODELIAB = ?, DESCRIPTIONLIAB = ?, WIRECODEASST = ?, DESCRIPTIONASST = ?, INNEROUTER = ?, INNOUTERASST = ? WHERE BANK = ? AND BRANCH = ?"
				+ " AND TEMPLATEID = ? AND LINENUMBER = ? AND NVL(INNEROUTER, ' ') = NVL(?, ' ') AND NVL(INNOUTERASST, ' ') = NVL(?, ' ')");
		templates.put(9310, "DELETE FROM WIREMAINTEMPLATE WHERE BANK = ? AND BRANCH = ? AND TEMPLATEID = ? AND LINENUMBER = ? AND NVL(INNEROUTER, ' ') = NVL(?,"
				+ " ' ') AND NVL(INNOUTERASST, ' ') = NVL(?, ' ')");
		// WireCtlrEJB.getAdjustWire, addAdjustWire, updateAdjustWire, deleteAdjustWires, validateAggregate: the adjustment wires of a template
		templates.put(9318, "SELECT * FROM WIRESFORADJUSTMENT WHERE BANK = ? AND BRANCH = ? AND TEMPLATEID = ?");
		templates.put(9319, "INSERT INTO WIRESFORADJUSTMENT (BANK, BRANCH, TEMPLATEID, WIRECODEFORASSET, WIRECODEFORLIAB, SUMMATION) VALUES (?, ?, ?, ?, ?, ?)");
		templates.put(9320, "DELETE FROM WIRESFORADJUSTMENT WHERE BANK = ? AND BRANCH = ? AND TEMPLATEID = ?");
		templates.put(9378, "DELETE FROM WIRESFORADJUSTMENT WHERE BANK = ? AND BRANCH = ? AND TEMPLATEID = ? AND WIRECODEFORASSET = ?");
		templates.put(9379, "SELECT * FROM WIRESFORADJUSTMENT WHERE BANK = ? AND BRANCH = ? AND TEMPLATEID = ? AND WIRECODEFORASSET = ?");
		// WireMgrEJB.insertIntoWireTdClassify, modifyWireTdClassify, deleteFromWireTdClassify: a deposit period class of a wire code
		templates.put(9301, "INSERT INTO WIRESTDCLASSIFY (BANK, BRANCH, TEMPLATEID, WIRECODE, UOP, PERIODGREATER, PERIODUPTO) VALUES (?, ?, ?, ?, ?, ?, ?)");
		templates.put(9302, "UPDATE WIRESTDCLASSIFY SET UOP = ?, PERIODGREATER = ?, PERIODUPTO = ? WHERE BANK = ? AND BRANCH = ? AND TEMPLATEID = ? AND WIRECODE = ? AND UOP = ?"
				+ " AND PERIODGREATER = ? AND PERIODUPTO = ?");
		templates.put(9303, "DELETE FROM WIRESTDCLASSIFY WHERE BANK = ? AND BRANCH = ? AND TEMPLATEID = ? AND WIRECODE = ? AND UOP = ? AND PERIODGREATER = ? AND PERIODUPTO = ?");
		// Standing instructions (SIMaintenanceCtlrEJB, SIExecuteCtlrEJB)
		// SIMaintenanceCtlrEJB.getSiHeaderDetails, deleteSiHeaderDetails: an SI's header and detail rows of the debit bank and branch
		templates.put(9126, "SELECT * FROM SIHEADER WHERE SINO = ? AND DRBANK = ? AND DRBRANCH = ?");
		templates.put(9127, "SELECT * FROM SIDETAIL WHERE SINO = ? AND DRBANK = ? AND DRBRANCH = ? ORDER BY SERIALNO");
		templates.put(9128, "DELETE FROM SIHEADER WHERE SINO = ? AND DRBANK = ? AND DRBRANCH = ?");
		templates.put(9129, "DELETE FROM SIDETAIL WHERE SINO = ? AND DRBANK = ? AND DRBRANCH = ?");
		// SIExecuteCtlrEJB.insertSiStatusExecute: the outcome of an SI execution, with its batch (10317) or not posted (10318)
		templates.put(10317, "INSERT INTO SISTATUS (SINO, SERIALNO, BATCHNO, POSTINGDATE, DRBANK, DRBRANCH, DRMODULE, DRSCHEME, DRACCOUNTNO, DRACCOUNTISN, DRPARTICULARS, CRBANK, CRBRANCH,"
				+ " CRMODULE, CRSCHEME, CRACCOUNTNO, CRACCOUNTISN, CRPARTICULARS, ACTIONAMOUNT, AVAILBALANCE, LEDGERBALANCE, LIMITAMOUNT, DRAWINGPOWER, ACTION, REASON)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		templates.put(10318, "INSERT INTO SISTATUS (SINO, SERIALNO, POSTINGDATE, DRBANK, DRBRANCH, DRMODULE, DRSCHEME, DRACCOUNTNO, DRACCOUNTISN, DRPARTICULARS, CRBANK, CRBRANCH,"
				+ " CRMODULE, CRSCHEME, CRACCOUNTNO, CRACCOUNTISN, CRPARTICULARS, ACTIONAMOUNT, AVAILBALANCE, LEDGERBALANCE, LIMITAMOUNT, DRAWINGPOWER, ACTION, REASON)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// SIExecuteCtlrEJB.updateSiDetailExecute, updateSiDetailExecuteLocker: the executions of an SI detail (remarks and operator
		// are bound but the detail keeps neither), by the credit account its count is read by (10329) or the locker (10330)
		templates.put(10329, "UPDATE SIDETAIL SET NOOFEXECUTIONS = ?, NEXTDUEDATE = ?, LASTEXECUTEDDATE = ?, EXECUTED = 'Y' WHERE SINO = ? AND (? IS NULL OR ? IS NOT NULL OR 1 = 1)"
				+ " AND CRACCOUNTISN = ?");
		templates.put(10330, "UPDATE SIDETAIL SET NOOFEXECUTIONS = ?, NEXTDUEDATE = ?, LASTEXECUTEDDATE = ?, EXECUTED = 'Y'"
				+ " WHERE SINO = ? AND (? IS NULL OR ? IS NOT NULL OR 1 = 1) AND LOCKERNO = ?");
		// Bills (BillCtlrEJB): register BILLSREGISTER, statuses BILLSTATUSHIST, charges BILLCHARGEHIST, realisation batches RLSNBATCHHEADER/RLSNBATCHDETAIL
		// BillCtlrEJB.getContraLiabGl, getContraAssetGl, RemitCtlrEJB: the GL head of the ISN (module, scheme, account number) in the branch
		templates.put(124, "SELECT * FROM GENERALLEDGER WHERE ACCOUNTISN = ? AND BANK = ? AND BRANCH = ?");
		// BillCtlrEJB.getVouchers: see its caller
		templates.put(129, "SELECT * FROM TRANSFERDETAIL WHERE BATCHNO = ? AND BANK = ? AND BRANCH = ?");
		// BillCtlrEJB.obnRealiseTxn, DDAccountClosingCtlrEJB.updateChequeStatus: the cheque leaf of the account paid (the day as dd-MMM-yyyy text)
		templates.put(160, "UPDATE CHQLEAFDETAILS SET CHEQUESTATUS = 'P', CHEQUESTATUSDATE = TO_DATE(?, 'DD-MON-YYYY') WHERE ACCOUNTISN = ? AND CHEQUENO = ?");
		// BillCtlrEJB.updateBillsRegister: a bill realised (full realisation flag, status "R", amount, batch, day, short realisation, reason, instrument, other bank charges)
		templates.put(288, "UPDATE BILLSREGISTER SET FULLREALISED = ?, BILLSTATUS = ?, REALISEDAMOUNT = ?, RLSNBATCHNO = ?, REALISATIONDATE = ?, SHORTRLSN = ?, REMARKS = ?,"
				+ " INSTRUMENTCODE = ?, OTHERBANKCHARGES = ? WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ?");
		// BillCtlrEJB.getRealisedAmt: see its caller
		templates.put(289, "SELECT * FROM RLSNBATCHDETAIL WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND RLSNBATCHNO = ? AND BILLSRLNO = ?");
		// BillCtlrEJB.deleteTransferDetail: see its caller
		templates.put(290, "DELETE FROM TRANSFERDETAIL WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ?");
		// BillCtlrEJB.OBCRealiseTransDtl: the transfer header of the temporary batch (after its lines, 290)
		templates.put(297, "DELETE FROM TRANSFERHEADER WHERE BATCHNO = ? AND BANK = ? AND BRANCH = ?");
		// BillCtlrEJB.getGRDetails: see its caller
		templates.put(312, "SELECT * FROM BILLSDOCUMENTS WHERE BANK = ? AND BRANCH = ? AND BILLSRLNO = ?");
		// BillCtlrEJB.addNewBillsRegister: a new bill (outward)
		templates.put(322, "INSERT INTO BILLSREGISTER (BANK, BRANCH, BILLCHEQUETYPE, BILLSCHEME, BILLSRLNO, BILLMODE, ENTEREDDATE, BILLNO, BILLDATE, DUEDATEFROM, ACCEPTANCEDATE,"
				+ " DISPATCHDT, SIGHTORUSANCE, USANCEDAYS, BILLAMOUNT, CURRENCYCODE, EXCHANGERATE, LCYEQUIVALENT, DUEDATE, CUSTOMEROF, CUSTOMERMODULE, CUSTOMERSCHEME,"
				+ " CUSTOMERACCTNO, CUSTOMERACCTISN, CUSTOMERNAME, CUSTOMERADD1, CUSTOMERADD2, CUSTOMERADD3, CUSTOMERPIN, CUSTOMERCITY, CUSTOMERSTATE, CUSTOMERCOUNTRY,"
				+ " DRAWEENAME, DRAWEEADD1, DRAWEEADD2, DRAWEEADD3, DRAWEEPINCODE, DRAWEECITY, CHARGESFROM, BILLSTATUS, BILLCHEQUE, SENTRECBANK, SENTRECBANKNAME,"
				+ " SENTRECBRANCH, SENTRECBRNAME, SENTRECBRADD1, SENTRECBRADD2, SENTRECBRADD3, SENTRECBRPINCODE, SENTRECBRCITY, SENTRECBRSTATE, SENTRECBRCOUNTRY,"
				+ " DRAWEEBANK, DRAWEEBANKNAME, DRAWEEBRANCH, DRAWEEBRANCHNAME, DRAWEEBRADD1, DRAWEEBRADD2, DRAWEEBRADD3, DRAWEEBRCITY, DRAWEEBRPINCODE, DRAWEEBRSTATE,"
				+ " DRAWEEBRCOUNTRY, WAIVERREASON, ENTERUSERID, BUYERSELLERCODE, TEMPBATCHNO, EEFCMODULE, EEFCSCHEME, EEFCACCTNO, EEFCACCTISN, EEFCAMOUNT, CHARGEINFX,"
				+ " NOSTROAGENT, GRACEDAYS, INSTANTCREDIT, INSTANTCREDITDT) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,"
				+ " ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// BillCtlrEJB.getDefaultInfo: the default country and state of the branch
		templates.put(345, "SELECT DEFAULTCOUNTRY, DEFAULTSTATE FROM BRANCHPARAMETERS WHERE BANK = ? AND BRANCH = ?");
		// BillCtlrEJB.getCountryInfo: a country
		templates.put(346, "SELECT * FROM COUNTRIES WHERE COUNTRYCODE = ?");
		// BillCtlrEJB.getStateInfo: a state (state code, then country code)
		templates.put(347, "SELECT * FROM STATES WHERE STATECODE = ? AND COUNTRYCODE = ?");
		// BillCtlrEJB.getBankIsn: the next buyer/seller code of the bank (column 1), the code of a new BILLCUSTMASTER row
		templates.put(348, "SELECT NVL(MAX(BUYERSELLERCODE), 0) + 1 FROM BILLCUSTMASTER WHERE BANK = ?");
		// BillCtlrEJB.getBillCustInfo: a buyer/seller
		templates.put(356, "SELECT * FROM BILLCUSTMASTER WHERE BUYERSELLERCODE = ?");
		// BillCtlrEJB.getBillParamInfoforIBC: the bill scheme (the scheme code passed last is not a column)
		templates.put(359, "SELECT * FROM BILLSSCHEMEPARA WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND ? IS NOT NULL");
		// BillCtlrEJB.deleteBillsRegisterForIBC: a bill
		templates.put(366, "DELETE FROM BILLSREGISTER WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ?");
		// BillCtlrEJB.updateOBCtoBP: an OBC turned into a purchase (flag, type, amount, OBC scheme and serial of the new bill)
		templates.put(370, "UPDATE BILLSREGISTER SET OBCTOBP = ?, PURCHASETYPE = ?, PURCHASEAMT = ?, OBCSCHEME = ?, OBCSRLNO = ?"
				+ " WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ?");
		// BillCtlrEJB.modifyNewOBC / modifyNewOBN: the instant credit of the bill being replaced comes off the customer account's shadow credit (8049 put it on)
		templates.put(379, "UPDATE ACCOUNTMASTER SET SHADOWBALCREDIT = NVL(SHADOWBALCREDIT, 0) - ? WHERE ACCOUNTISN = ?");
		// BillCtlrEJB.updateBillPurchaseHist: a purchase of a bill (interest amount before its rate, then user, officer and the ad hoc flag)
		templates.put(371, "INSERT INTO BILLPURCHASEHIST (BANK, BRANCH, BILLCHEQUETYPE, BILLSCHEME, BILLSRLNO, PURCHASEDATE, PURCHASEAMT, EXCHANGERATE, LCYEQUIVALENT,"
				+ " NORMALINTAMT, NORMALINTRATE, USERID, OFFICERID, ADHOCPURCHASE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// BillCtlrEJB.updateOwInstruments: the purchased cheque's bill serial on its outward instrument (clearing type, schedule, clearing serial)
		templates.put(372, "UPDATE OWINSTRUMENTS SET CPSERIALNO = ? WHERE BANK = ? AND BRANCH = ? AND CLEARINGTYPE = ? AND SCHEDULENO = ? AND CLEARINGSRLNO = ?");
		// BillCtlrEJB.updateOwPayInSlip: the purchased bill on the pay-in slip (clearing type, schedule, batch)
		templates.put(378, "UPDATE OWPAYINSLIPS SET BILLCHEQUETYPE = ?, BILLSCHEME = ?, BILLSRLNO = ? WHERE BANK = ? AND BRANCH = ? AND CLEARINGTYPE = ? AND SCHEDULENO = ?"
				+ " AND BATCHNO = ?");
		// BillCtlrEJB.getContrGLHeads(bank, ISN): the GL head of the ISN in the bank (MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN read back)
		templates.put(388, "SELECT * FROM GENERALLEDGER WHERE BANK = ? AND ACCOUNTISN = ?");
		// BillCtlrEJB.getDueDateRangeForIBC: the due date ranges (range constraints of a table and column)
		templates.put(391, "SELECT * FROM RANGECONSTRAINTS WHERE TABLENAME = ? AND COLUMNNAME = ? ORDER BY SHORTDESC");
		// BillCtlrEJB.getLongDescForIBC: the bill scheme's description
		templates.put(392, "SELECT * FROM BILLSSCHEMEPARA WHERE BANK = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ?");
		// BillCtlrEJB.addGRdetailsFOBC: the amount realised on a GR document of the bill
		// (RemitCtlrEJB.getInstrumentTypes binds a bank and an OwRemitAllowed flag under this number and fails on it)
		templates.put(393, "UPDATE BILLSDOCUMENTS SET GRREALISEDAMT = NVL(GRREALISEDAMT, 0) + ? WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ?");
		// BillCtlrEJB.getBillSrlNos: the bills of a scheme in a status not in the base currency
		templates.put(401, "SELECT * FROM BILLSREGISTER"
				+ " WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSTATUS = ? AND BILLCHEQUE = ? AND CURRENCYCODE <> ? ORDER BY BILLSRLNO");
		// BillCtlrEJB.updateBillCondition: a payment condition of a bill
		templates.put(2026, "INSERT INTO BILLPMTCONDNDTL (BANK, BRANCH, BILLCHEQUETYPE, BILLSCHEME, BILLSRLNO, CONDITIONCODE, MEMO) VALUES (?, ?, ?, ?, ?, ?, ?)");
		// BillCtlrEJB.getBillSchemeInfo: see its caller
		templates.put(2034, "SELECT * FROM BILLSSCHEMEPARA WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ?");
		// BillCtlrEJB.insertBillsRegister: a new bill (inward, the payee as drawer)
		templates.put(2158, "INSERT INTO BILLSREGISTER (BANK, BRANCH, BILLCHEQUETYPE, BILLSCHEME, BILLSRLNO, BILLMODE, ENTEREDDATE, BILLNO, BILLDATE, BILLAMOUNT, CURRENCYCODE,"
				+ " EXCHANGERATE, LCYEQUIVALENT, CUSTOMEROF, CUSTOMERMODULE, CUSTOMERSCHEME, CUSTOMERACCTNO, CUSTOMERACCTISN, CUSTOMERNAME, CUSTOMERADD1, CUSTOMERADD2,"
				+ " CUSTOMERADD3, CUSTOMERPIN, CUSTOMERCITY, CUSTOMERSTATE, CUSTOMERCOUNTRY, BILLSTATUS, BILLCHEQUE, SENTRECBANK, SENTRECBANKNAME, SENTRECBRANCH,"
				+ " SENTRECBRNAME, SENTRECBRADD1, SENTRECBRADD2, SENTRECBRADD3, SENTRECBRPINCODE, SENTRECBRCITY, SENTRECBRSTATE, SENTRECBRCOUNTRY, DRAWEEBANK,"
				+ " DRAWEEBANKNAME, DRAWEEBRANCH, DRAWEEBRANCHNAME, DRAWEEBRADD1, DRAWEEBRADD2, DRAWEEBRADD3, DRAWEEBRCITY, DRAWEEBRPINCODE, DRAWEESTATE, DRAWEEBRCOUNTRY,"
				+ " DRAWERNAME, DRAWERADD1, DRAWERADD2, DRAWERADD3, DRAWERCITY, DRAWERPINCODE, DRAWERSTATE, DRAWERCOUNTRY, CHARGESFROM, WAIVERREASON, ENTERUSERID,"
				+ " BUYERSELLERCODE, TEMPBATCHNO, EEFCMODULE, EEFCSCHEME, EEFCACCTNO, EEFCACCTISN, EEFCAMOUNT, NOSTROAGENT, DRAWERBANK, DRAWERBANKNAME, DRAWERBRANCH,"
				+ " DRAWERBRANCHNAME, DRAWERBRADD1, DRAWERBRADD2, DRAWERBRADD3, DRAWERBRCITY, DRAWERBRPIN, DRAWERBRSTATE, DRAWERBRCOUNTRY) VALUES (?, ?, ?, ?, ?, ?, ?, ?,"
				+ " ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,"
				+ " ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// BillCtlrEJB.setTotalChargesNew: a charge of a bill
		templates.put(2184, "DELETE FROM BILLCHARGEHIST WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ? AND CHARGECODE = ? AND OPTIONS = ?");
		// BillCtlrEJB.addRecordToStatusHistoryFibc: a status of the bill
		templates.put(2908, "INSERT INTO BILLSTATUSHIST (BANK, BRANCH, BILLCHEQUETYPE, BILLSCHEME, BILLSRLNO, ACTION, ACTIONDATE, ACTIONAMOUNT, DEALSLIPNO, MANIFOLDNO,"
				+ " ACTIONUSERID, RLSNBATCHNO, RLSNBATCHDT, ACTIONEXRATE) VALUES (?, ?, ?, ?, ?, ?, TO_DATE(?, 'DD-MON-YYYY'), ?, ?, ?, ?, ?, TO_DATE(?, 'DD-MON-YYYY'), ?)");
		// BillCtlrEJB.getOrderNos: the orders received of the branch
		templates.put(2914, "SELECT * FROM LCORDRECDRGSTR WHERE BANK = ? AND BRANCH = ? ORDER BY LCORDRECNO");
		// BillCtlrEJB.getRlsnBatchDetailDetails1: the bill's realisation detail of the batch, with the bill
		templates.put(2915, "SELECT D.*, R.* FROM RLSNBATCHDETAIL D, BILLSREGISTER R"
				+ " WHERE D.BANK = ? AND D.BRANCH = ? AND D.RLSNBATCHNO = ? AND D.BILLCHEQUETYPE = ? AND D.BILLSCHEME = ? AND D.BILLSRLNO = ? AND R.BANK = ? AND R.BRANCH = ? AND R.BILLCHEQUETYPE = ? AND R.BILLSCHEME = ? AND R.BILLSRLNO = ?");
		// BillCtlrEJB.getRlsnBatchDetailDetails2: the bill's realisation detail of the batch, with its status history
		templates.put(2916, "SELECT D.*, H.* FROM RLSNBATCHDETAIL D, BILLSTATUSHIST H"
				+ " WHERE D.BANK = ? AND D.BRANCH = ? AND D.RLSNBATCHNO = ? AND D.BILLCHEQUETYPE = ? AND D.BILLSCHEME = ? AND D.BILLSRLNO = ? AND H.BANK = ? AND H.BRANCH = ? AND H.BILLCHEQUETYPE = ? AND H.BILLSCHEME = ? AND H.BILLSRLNO = ? AND H.RLSNBATCHNO = D.RLSNBATCHNO");
		// BillCtlrEJB.getRlsnBatchDetailDetails3: the bill's realisation detail of the batch (first six values), with the bill and its charges of the batch
		templates.put(2917, "SELECT D.*, R.*, C.* FROM (SELECT * FROM RLSNBATCHDETAIL WHERE BANK = ? AND BRANCH = ? AND RLSNBATCHNO = ? AND BILLCHEQUETYPE = ?"
				+ " AND BILLSCHEME = ? AND BILLSRLNO = ?) D JOIN BILLSREGISTER R ON R.BANK = ? AND R.BRANCH = ? AND R.BILLCHEQUETYPE = ? AND R.BILLSCHEME = ?"
				+ " AND R.BILLSRLNO = ? LEFT JOIN BILLCHARGEHIST C ON C.BANK = ? AND C.BRANCH = ? AND C.BILLCHEQUETYPE = ? AND C.BILLSCHEME = ? AND C.BILLSRLNO = ?"
				+ " AND C.RLSNBATCHNO = D.RLSNBATCHNO");
		// BillCtlrEJB.getRlsnHdr: a realisation batch of the day
		templates.put(2931, "SELECT * FROM RLSNBATCHHEADER WHERE BANK = ? AND BRANCH = ? AND RLSNBATCHNO = ? AND RLSNBATCHDT = ?");
		// BillCtlrEJB.getRlsndetails: a bill's realisation in the batch of the day
		templates.put(2932, "SELECT * FROM RLSNBATCHDETAIL WHERE BANK = ? AND BRANCH = ? AND RLSNBATCHNO = ? AND RLSNBATCHDT = ? AND BILLSCHEME = ? AND BILLSRLNO = ?");
		// BillCtlrEJB.getInstrType: an instrument type and its sub-type
		templates.put(2935, "SELECT * FROM INSTRUMENTTYPES WHERE INSTRUMENTCODE = ? AND NVL(INSTRUMENTOFTYPE, INSTRUMENTCODE) = NVL(?, INSTRUMENTCODE)");
		// BillCtlrEJB.getSelectedSrlNoDet: a drawee limit of the account in a status
		templates.put(2944, "SELECT * FROM DRAWEELIMITS WHERE BANK = ? AND BRANCH = ? AND SRLNO = ? AND ACCOUNTISN = ? AND STATUS = ?");
		// BillCtlrEJB.getPendingdrawee: the account's drawee limits not yet authorised
		templates.put(2946, "SELECT * FROM DRAWEELIMITS WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? AND NVL(STATUS, ' ') <> ?");
		// BillCtlrEJB.updateBillsRegisterOBCDishonour: the bill dishonoured
		templates.put(2947, "UPDATE BILLSREGISTER SET BILLSTATUS = 'D' WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ?");
		// BillCtlrEJB.updateDraweeLimits: the amount of the importer's drawee limit used
		templates.put(2984, "UPDATE DRAWEELIMITS SET UTILISEDAMOUNT = NVL(UTILISEDAMOUNT, 0) + ? WHERE ACCOUNTISN = ? AND IMPORTERCODE = ?");
		// BillCtlrEJB.addLimitHist: a drawee limit history row
		templates.put(2985, "INSERT INTO DRAWEELIMITHIST (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, SRLNO, LIMITDATE, CURRENCYCODE, ENTEREDDATE, LIMITAMOUNT, USERID)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// BillCtlrEJB.generateBillTransactionHdr (through MainCtlr.getGenericRowSet): the bill's purchase row (ADHOCPURCHASE)
		templates.put(2993, "SELECT * FROM BILLPURCHASEHIST WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ?");
		// BillCtlrEJB.updateBillPurchaseHist: a purchase of a bill
		templates.put(3001, "INSERT INTO BILLPURCHASEHIST (BANK, BRANCH, BILLCHEQUETYPE, BILLSCHEME, BILLSRLNO, PURCHASEDATE, PURCHASEAMT, EXCHANGERATE, LCYEQUIVALENT, USERID,"
				+ " OFFICERID, PURCHASEIND, ADHOCPURCHASE, NORMALINTRATE, NORMALINTAMT, PCCREDITAMT, PCLIQUIEINT) VALUES (?, ?, ?, ?, ?, TO_DATE(?, 'DD-MON-YYYY'), ?, ?,"
				+ " ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// BillCtlrEJB.deleteBillPurchaseHist: see its caller
		templates.put(3003, "DELETE FROM BILLPURCHASEHIST WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ?");
		// BillCtlrEJB.getBillSrlNoForAccOfBills: the bills of a scheme in a status
		templates.put(3014, "SELECT * FROM BILLSREGISTER WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLCHEQUE = ? AND BILLSTATUS = ? ORDER BY BILLSRLNO");
		// BillCtlrEJB.updateBillsRegisterFOBCRealise: a foreign bill (B) realised with an EEFC credit (3040) or without (3042)
		templates.put(3040, "UPDATE BILLSREGISTER SET BILLSTATUS = ?, REALISEDAMOUNT = ?, RLSNBATCHNO = ?, REALISATIONDATE = TO_DATE(?, 'DD-MON-YYYY'), SHORTRLSN = ?,"
				+ " REMARKS = ?, OTHERBANKCHARGES = ?, EEFCMODULE = ?, EEFCSCHEME = ?, EEFCACCTNO = ?, EEFCACCTISN = ?, EEFCAMOUNT = ?, FULLREALISED = ?"
				+ " WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ? AND BILLCHEQUE = ?");
		// BillCtlrEJB.updateBillsRegisterFOBCRealise: a foreign bill realised without an EEFC credit
		templates.put(3042, "UPDATE BILLSREGISTER SET BILLSTATUS = ?, REALISEDAMOUNT = ?, RLSNBATCHNO = ?, REALISATIONDATE = TO_DATE(?, 'DD-MON-YYYY'), SHORTRLSN = ?,"
				+ " REMARKS = ?, OTHERBANKCHARGES = ?, FULLREALISED = ? WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ?"
				+ " AND BILLCHEQUE = ?");
		// BillCtlrEJB.updateBillsRegisterFOCCRealise: a foreign cheque (C) realised with an EEFC credit (3044) or without (3045): status, amount, batch, day, other bank charges
		templates.put(3044, "UPDATE BILLSREGISTER SET BILLSTATUS = ?, REALISEDAMOUNT = ?, RLSNBATCHNO = ?, REALISATIONDATE = TO_DATE(?, 'DD-MON-YYYY'), OTHERBANKCHARGES = ?,"
				+ " EEFCMODULE = ?, EEFCSCHEME = ?, EEFCACCTNO = ?, EEFCACCTISN = ?, EEFCAMOUNT = ? WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ?"
				+ " AND BILLSCHEME = ? AND BILLSRLNO = ? AND BILLCHEQUE = ?");
		// BillCtlrEJB.updateBillsRegisterFOCCRealise: a foreign cheque realised without an EEFC credit
		templates.put(3045, "UPDATE BILLSREGISTER SET BILLSTATUS = ?, REALISEDAMOUNT = ?, RLSNBATCHNO = ?, REALISATIONDATE = TO_DATE(?, 'DD-MON-YYYY'), OTHERBANKCHARGES = ?"
				+ " WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ? AND BILLCHEQUE = ?");
		// BillCtlrEJB.updateBillsRegisterFOBCRealiseMod: the realised amount and other bank charges from before the modified realisation written back
		templates.put(3049, "UPDATE BILLSREGISTER SET REALISEDAMOUNT = ?, OTHERBANKCHARGES = ? WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ?"
				+ " AND BILLSRLNO = ? AND BILLCHEQUE = ?");
		// BillCtlrEJB.updateBillsRegisterFBP: the foreign bill turned into a purchase (flag Y, purchase type)
		templates.put(3059, "UPDATE BILLSREGISTER SET OBCTOBP = ?, PURCHASETYPE = ? WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ?"
				+ " AND BILLCHEQUE = ?");
		// BillCtlrEJB.updateBillsRegisterFIBC: a foreign inward bill realised (3060; 3061 with an EEFC credit; 6039 and 3066 the same when modified)
		templates.put(3060, "UPDATE BILLSREGISTER SET BILLSTATUS = ?, REALISEDAMOUNT = ?, RLSNBATCHNO = ?, REALISATIONDATE = ?, SHORTRLSN = ?, REMARKS = ?, OTHERBANKCHARGES = ?,"
				+ " FULLREALISED = ? WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ?");
		// BillCtlrEJB.updateBillsRegisterFIBC: a foreign inward bill realised with an EEFC credit
		templates.put(3061, "UPDATE BILLSREGISTER SET BILLSTATUS = ?, REALISEDAMOUNT = ?, RLSNBATCHNO = ?, REALISATIONDATE = ?, SHORTRLSN = ?, REMARKS = ?, OTHERBANKCHARGES = ?,"
				+ " EEFCMODULE = ?, EEFCSCHEME = ?, EEFCACCTNO = ?, EEFCACCTISN = ?, EEFCAMOUNT = ?, FULLREALISED = ?"
				+ " WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ?");
		// BillCtlrEJB.updateGrDetails: the amount realised on a GR document
		templates.put(3065, "UPDATE BILLSDOCUMENTS SET GRREALISEDAMT = ? WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ? AND DOCUMENTNO = ?");
		// BillCtlrEJB.updateBillsRegisterFIBC: a foreign inward bill's realisation modified, with an EEFC credit
		templates.put(3066, "UPDATE BILLSREGISTER SET BILLSTATUS = ?, REALISEDAMOUNT = ?, RLSNBATCHNO = ?, REALISATIONDATE = ?, SHORTRLSN = ?, REMARKS = ?, OTHERBANKCHARGES = ?,"
				+ " EEFCMODULE = ?, EEFCSCHEME = ?, EEFCACCTNO = ?, EEFCACCTISN = ?, EEFCAMOUNT = ?, FULLREALISED = ?"
				+ " WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ?");
		// BillCtlrEJB.getOBCBillInfo: see its caller
		templates.put(5001, "SELECT * FROM BILLSREGISTER WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ? AND BILLCHEQUE = ?");
		// BillCtlrEJB.getOBCDueDateRange: a due date range (range constraints of a table and column)
		templates.put(5002, "SELECT * FROM RANGECONSTRAINTS WHERE TABLENAME = ? AND COLUMNNAME = ?");
		// BillCtlrEJB.insertBillDocCond: a payment condition of the bill
		templates.put(5007, "INSERT INTO BILLPMTCONDNDTL (BANK, BRANCH, BILLCHEQUETYPE, BILLSCHEME, BILLSRLNO, CONDITIONCODE) VALUES (?, ?, ?, ?, ?, ?)");
		// BillCtlrEJB.getOBCDisSelectedBill: the bills of the realisation batch (their BILLSTATUS is checked for dishonour)
		templates.put(5009, "SELECT * FROM BILLSREGISTER WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND RLSNBATCHNO = ? ORDER BY BILLSRLNO");
		// BillCtlrEJB.getBillChequeType: the bill parameters of a cheque type
		templates.put(5010, "SELECT * FROM BILLSPARAMETER WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ?");
		// BillCtlrEJB.getIBCSelectedBill: the implemented schemes of a cheque type allowing the bill mode
		templates.put(5011, "SELECT * FROM BILLSSCHEMEPARA WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND IMPLEMENTED = ? AND BILLMODEALLOWED LIKE '%' || ? || '%' ORDER BY BILLSCHEME");
		// BillCtlrEJB.getBilldetails: see its caller
		templates.put(5013, "SELECT * FROM BILLSREGISTER WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLCHEQUE = ? AND BILLSRLNO = ?");
		// BillCtlrEJB.getInstrumentDetails: the instrument types of a description allowed for transfer credit and outward remittance
		templates.put(5014, "SELECT * FROM INSTRUMENTTYPES WHERE SHORTDESCRIPTION = ? AND BANK = ? AND CURRENCYCODE = ? AND TRNSFRCRALLOWED = ? AND OWREMITALLOWED = ?");
		// BillCtlrEJB.getShortDescription: the values of a table and column
		templates.put(5015, "SELECT * FROM RANGECONSTRAINTS WHERE TABLENAME = ? AND COLUMNNAME = ? ORDER BY SHORTDESC");
		// BillCtlrEJB.getSelInstrumentDetails: an instrument type of a description
		templates.put(5016, "SELECT * FROM INSTRUMENTTYPES WHERE SHORTDESCRIPTION = ? AND BANK = ? AND INSTRUMENTCODE = ? AND CURRENCYCODE = ?");
		// BillCtlrEJB.createRlsnBatchHeader: a realisation batch
		templates.put(5020, "INSERT INTO RLSNBATCHHEADER (BANK, BRANCH, RLSNBATCHNO, RLSNBATCHDT, BILLCHEQUETYPE, MODEOFTXN, TOTALRLSNAMT, TXNBATCHNO, BATCHSTATUS, USERID)"
				+ " VALUES (?, ?, ?, TO_DATE(?, 'DD-MON-YYYY'), ?, ?, ?, ?, ?, ?)");
		// BillCtlrEJB.addRealisationBatchDetails: see its caller
		templates.put(5021, "INSERT INTO RLSNBATCHDETAIL (BANK, BRANCH, RLSNBATCHNO, RLSNBATCHDT, BILLCHEQUETYPE, BILLSCHEME, BILLSRLNO, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN,"
				+ " REALISEDAMT, BASECURREXRATE, ACCTCURREXRATE, FCRATEUSED) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// BillCtlrEJB.addNewImporter: the highest buyer/seller code (column 1)
		templates.put(5023, "SELECT NVL(MAX(BUYERSELLERCODE), 0) FROM BILLCUSTMASTER");
		// BillCtlrEJB.addNewImporter: see its caller
		templates.put(5024, "INSERT INTO BILLCUSTMASTER (BANK, BUYERSELLERCODE, LOCALFOREIGN, NAME, ADDRESS1, ADDRESS2, ADDRESS3, CITYNAME, PINCODE, STATECODE, COUNTRYCODE,"
				+ " BUYERSELLER) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// BillCtlrEJB.getShortDescInstrument: the values of a table and column
		templates.put(5028, "SELECT * FROM RANGECONSTRAINTS WHERE TABLENAME = ? AND COLUMNNAME = ? ORDER BY SHORTDESC");
		// BillCtlrEJB.getContrGLHeads(ISN): the GL head of the ISN (Module, Scheme, AccountNo, AccountISN read back)
		templates.put(5038, "SELECT * FROM GENERALLEDGER WHERE ACCOUNTISN = ?");
		// BillCtlrEJB.deleteRecordFrmTable: a bill's realisation detail
		templates.put(5039, "DELETE FROM RLSNBATCHDETAIL WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ?");
		// BillCtlrEJB.deleteRecordFrmTable: a realisation batch of a mode
		templates.put(5040, "DELETE FROM RLSNBATCHHEADER WHERE RLSNBATCHNO = ? AND RLSNBATCHDT = ? AND MODEOFTXN = ? AND BANK = ? AND BRANCH = ?");
		// BillCtlrEJB.getBatchNoInfo: see its caller
		templates.put(5042, "SELECT * FROM RLSNBATCHHEADER WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BATCHSTATUS = ? AND MODEOFTXN = ?");
		// BillCtlrEJB.deleteRecordFrmTable: a transfer batch header
		templates.put(5044, "DELETE FROM TRANSFERHEADER WHERE BATCHNO = ? AND BANK = ? AND BRANCH = ?");
		// BillCtlrEJB.deleteRecordFrmTable: a cash batch header
		templates.put(5045, "DELETE FROM CASHTXNBATCHHDR WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ?");
		// BillCtlrEJB.deleteRecordFrmTable: a cash batch's lines
		templates.put(5046, "DELETE FROM CASHTXNBATCHLINE WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ?");
		// BillCtlrEJB.OBCRealiseTransBillNo / releaseBill / delFIBCBillStatusHist: the bill's status history
		templates.put(5047, "DELETE FROM BILLSTATUSHIST WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ?");
		// BillCtlrEJB.deleteRecordFrmTable: the bill's pay-in slip
		templates.put(5048, "DELETE FROM OWPAYINSLIPS WHERE BILLSRLNO = ? AND BATCHNO = ? AND BILLCHEQUETYPE = ? AND BANK = ? AND BRANCH = ?");
		// BillCtlrEJB.getLastOutScheduleNo: the branches' last outward schedule of a clearing type
		templates.put(5049, "SELECT BANK, BRANCH, CLEARINGTYPE, MAX(SCHEDULENO) LASTOWSCHEDULENO FROM OWSCHEDULES WHERE CLEARINGTYPE = ? AND BANK = ? GROUP BY BANK, BRANCH, CLEARINGTYPE");
		// BillCtlrEJB.getBatchNo: an outward schedule
		templates.put(5050, "SELECT * FROM OWSCHEDULES WHERE CLEARINGTYPE = ? AND SCHEDULENO = ? AND BANK = ? AND BRANCH = ?");
		// BillCtlrEJB.updateOwschedules: the schedule's last batch one on
		templates.put(5051, "UPDATE OWSCHEDULES SET LASTBATCHNO = NVL(LASTBATCHNO, 0) + 1 WHERE CLEARINGTYPE = ? AND SCHEDULENO = ? AND BANK = ? AND BRANCH = ?");
		// BillCtlrEJB.getOBCInstrumentDetails: the instrument of a description allowing transfer (5054), clearing (5055) or cash (5056) in both directions
		templates.put(5054, "SELECT * FROM INSTRUMENTTYPES WHERE BANK = ? AND SHORTDESCRIPTION = ? AND TRNSFRCRALLOWED = ? AND TRNSFRDBTALLOWED = ?");
		// BillCtlrEJB.getOBCInstrumentDetails: the instrument of a description allowed in clearing
		templates.put(5055, "SELECT * FROM INSTRUMENTTYPES WHERE BANK = ? AND SHORTDESCRIPTION = ? AND CLRNGCRDALLOWED = ? AND CLRNGDBTALLOWED = ?");
		// BillCtlrEJB.getOBCInstrumentDetails: the instrument of a description allowed in cash
		templates.put(5056, "SELECT * FROM INSTRUMENTTYPES WHERE BANK = ? AND SHORTDESCRIPTION = ? AND CSHRCPTSALLOWED = ? AND CAHPAYALLOWED = ?");
		// BillCtlrEJB.getGL: the GL head of the instrument's account
		templates.put(5057, "SELECT * FROM GENERALLEDGER WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ? AND ACCOUNTISN = ?");
		// BillCtlrEJB.getBillSchemeDetails: the implemented schemes of a cheque type
		templates.put(5058, "SELECT * FROM BILLSSCHEMEPARA WHERE BILLCHEQUETYPE = ? AND BANK = ? AND BRANCH = ? AND IMPLEMENTED = 'Y' ORDER BY BILLSCHEME");
		// BillCtlrEJB.getOBCContraLiabGl, getChargesGl: the GL head (MODULE, SCHEME, ACCOUNTNO) of an ISN
		templates.put(5069, "SELECT * FROM GENERALLEDGER WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ?");
		// BillCtlrEJB.getLcDet: an LC received
		templates.put(5077, "SELECT * FROM LCORDRECDRGSTR WHERE BANK = ? AND BRANCH = ? AND LCORDRECNO = ?");
		// BillCtlrEJB.updatePCregister: the packing credit liquidated by the bill
		templates.put(5084, "UPDATE PCREGISTER SET STATUS = ?, TOTALLIQUIAMT = NVL(TOTALLIQUIAMT, 0) + ? WHERE BANK = ? AND BRANCH = ? AND PCSCHEME = ? AND PCSRLNO = ?");
		// BillCtlrEJB.getForexAgent, RemitCtlrEJB.getForexAgent: the forex agents of the branch dealing in the currency
		templates.put(5092, "SELECT * FROM FOREXAGENTS WHERE BANK = ? AND BRANCH = ? AND CURRENCYCODE = ?");
		// BillCtlrEJB.getFBPSelectedBillDetails: a documentary (mode D) bill not in the base currency
		templates.put(5100, "SELECT * FROM BILLSREGISTER WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ? AND BILLCHEQUE = ? AND BILLMODE = ? AND CURRENCYCODE <> ?");
		// BillCtlrEJB.getPCDetails: the customer's packing credits of a status in the currency
		templates.put(5102, "SELECT * FROM PCREGISTER WHERE BANK = ? AND BRANCH = ? AND STATUS = ? AND CURRENCYCODE = ? AND CUSTOMERID = ?");
		// BillCtlrEJB.getSelectedOrder: an order received
		templates.put(5114, "SELECT * FROM LCORDRECDRGSTR WHERE BANK = ? AND BRANCH = ? AND LCORDRECNO = ? AND NVL(LCNO, ' ') = NVL(?, ' ')");
		// BillCtlrEJB.getSelectedPCDetails: a packing credit of a status in the currency
		templates.put(5115, "SELECT * FROM PCREGISTER WHERE BANK = ? AND BRANCH = ? AND PCSRLNO = ? AND STATUS = ? AND CURRENCYCODE = ?");
		// BillCtlrEJB.getSchProductInfo: the scheme's product link of an interest code
		templates.put(5116, "SELECT * FROM SCHEMEPRODUCTLINK WHERE BANK = ? AND BRANCH = ? AND INTERESTCODE = ?");
		// BillCtlrEJB.getTxnMode: the realisation batch (its MODEOFTXN) of a number
		templates.put(5135, "SELECT * FROM RLSNBATCHHEADER WHERE BANK = ? AND BRANCH = ? AND RLSNBATCHNO = ?");
		// BillCtlrEJB.deleteRecordFrmTable, OBCRealiseTransBillNo: a bill's charges of an option
		templates.put(5138, "DELETE FROM BILLCHARGEHIST WHERE BILLSRLNO = ? AND BILLSCHEME = ? AND BILLCHEQUETYPE = ? AND BANK = ? AND BRANCH = ? AND OPTIONS = ?");
		// BillCtlrEJB.deleteRecordFrmTable: a status of the bill
		templates.put(5139, "DELETE FROM BILLSTATUSHIST WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ? AND ACTION = ?");
		// BillCtlrEJB.getMerchantDetail: the merchandise of a bill
		templates.put(5141, "SELECT * FROM MERCHANDISEDTLS WHERE BANK = ? AND BRANCH = ? AND LCBILLTYPE = ? AND LCBILLSCHEME = ? AND LCBILLSRLNO = ?");
		// BillCtlrEJB.updateFOBCTransferHeader: the batch totals
		templates.put(6003, "UPDATE TRANSFERHEADER SET TOTALDEBITAMOUNT = ?, TOTALCREDITAMOUNT = ?, BATCHCREATEDATE = ?, BATCHCREATETIME = ? WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ?");
		// BillCtlrEJB.updateTransferDetailFOBC: the batch's lines
		templates.put(6004, "UPDATE TRANSFERDETAIL SET TXNAMOUNT = ?, CURRENCYCODE = ?, EXCHANGERATE = ?, LCYEQUIVALENT = ?, OPERATORID = ?, ENTEREDTIME = ?"
				+ " WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ?");
		// BillCtlrEJB.getDueDateFrom: the values of a table and column
		templates.put(6006, "SELECT * FROM RANGECONSTRAINTS WHERE TABLENAME = ? AND COLUMNNAME = ? ORDER BY SHORTDESC");
		// BillCtlrEJB.addNewFOBCDocs: a document of the bill
		templates.put(6009, "INSERT INTO BILLSDOCUMENTS (BANK, BRANCH, BILLCHEQUETYPE, BILLSCHEME, BILLSRLNO, DOCUMENTCODE, DOCUMENTNO, DOCUMENTDT, MEMO) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// BillCtlrEJB.addNewFOBCCond: see its caller
		templates.put(6015, "INSERT INTO BILLPMTCONDNDTL (BANK, BRANCH, BILLCHEQUETYPE, BILLSCHEME, BILLSRLNO, CONDITIONCODE, MEMO) VALUES (?, ?, ?, ?, ?, ?, ?)");
		// BillCtlrEJB.getBillSrlNo: the bills of a scheme, bill/cheque and status, sight or usance
		templates.put(6017, "SELECT * FROM BILLSREGISTER WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLCHEQUE = ? AND BILLSTATUS = ? AND SIGHTORUSANCE = ? ORDER BY BILLSRLNO");
		// BillCtlrEJB.getSelectedBills: see its caller
		templates.put(6018, "SELECT * FROM BILLSREGISTER WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ?");
		// BillCtlrEJB.getNextDraweeSrlNo: the next drawee serial (NextNo), by the account ISN
		templates.put(6021, "SELECT NVL(MAX(SRLNO), 0) + 1 NEXTNO FROM DRAWEELIMITS WHERE ACCOUNTISN = ?");
		// BillCtlrEJB.getPendingLimitDetails: see its caller
		templates.put(6024, "SELECT * FROM DRAWEELIMITS WHERE BANK = ? AND BRANCH = ? AND STATUS = ?");
		// BillCtlrEJB.getSelectedDrawee: see its caller
		templates.put(6025, "SELECT * FROM DRAWEELIMITS WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? AND STATUS = ?");
		// BillCtlrEJB.getdraweeDetails: a drawee limit of the account
		templates.put(6026, "SELECT * FROM DRAWEELIMITS WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? AND SRLNO = ?");
		// BillCtlrEJB.addLimitList: a drawee limit history row
		templates.put(6027, "INSERT INTO DRAWEELIMITHIST (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, SRLNO, ENTEREDDATE, LIMITDATE, LIMITAMOUNT, CURRENCYCODE, USERID,"
				+ " OFFICERID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// BillCtlrEJB.getBillRegisterDeFOCC: the bills of a realisation batch of the day not in the base currency
		templates.put(6032, "SELECT * FROM BILLSREGISTER WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND RLSNBATCHNO = ? AND RLSNBATCHDT = TO_DATE(?,"
				+ " 'DD-MON-YYYY') AND CURRENCYCODE <> ? AND BILLCHEQUE = ?");
		// BillCtlrEJB.getChequeSrlNos: the cheques of a scheme in a status not in the base currency
		templates.put(6033, "SELECT * FROM BILLSREGISTER"
				+ " WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSTATUS = ? AND BILLCHEQUE = ? AND CURRENCYCODE <> ? ORDER BY BILLSRLNO");
		// BillCtlrEJB.setTotalRslnAmt: the total of a realisation batch
		templates.put(6037, "UPDATE RLSNBATCHHEADER SET TOTALRLSNAMT = ? WHERE RLSNBATCHNO = ?");
		// BillCtlrEJB.updateBillsRegisterFIBC: a foreign inward bill's realisation modified
		templates.put(6039, "UPDATE BILLSREGISTER SET BILLSTATUS = ?, REALISEDAMOUNT = ?, RLSNBATCHNO = ?, REALISATIONDATE = ?, SHORTRLSN = ?, REMARKS = ?, OTHERBANKCHARGES = ?,"
				+ " FULLREALISED = ? WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ?");
		// BillCtlrEJB.getCurrencyCode: the currency of a description
		templates.put(6040, "SELECT * FROM CURRENCIES WHERE DESCRIPTION = ?");
		// BillCtlrEJB.setFIBCBillStatus: a bill realised
		templates.put(6042, "UPDATE BILLSREGISTER SET BILLSTATUS = ?, REALISEDAMOUNT = ?, RLSNBATCHNO = ?, REALISATIONDATE = ?, SHORTRLSN = ?, REMARKS = ?"
				+ " WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ?");
		// BillCtlrEJB.getRlsnBatchHeaderDetails: a realisation batch of a cheque type
		templates.put(6043, "SELECT * FROM RLSNBATCHHEADER WHERE BILLCHEQUETYPE = ? AND RLSNBATCHNO = ?");
		// BillCtlrEJB.delRlsnBatchHeaderInfo, delFIBCRlsnBatchHeaderInfo (every caller passes the cheque type first): a realisation batch of a cheque type
		templates.put(6044, "DELETE FROM RLSNBATCHHEADER WHERE BILLCHEQUETYPE = ? AND RLSNBATCHNO = ?");
		// BillCtlrEJB.delBillsChargeInfo: see its caller
		templates.put(6046, "DELETE FROM BILLCHARGEHIST WHERE BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BANK = ? AND BRANCH = ?");
		// BillCtlrEJB.delBillStatusHistInfo: see its caller
		templates.put(6048, "DELETE FROM BILLSTATUSHIST WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ? AND RLSNBATCHNO = ?");
		// BillCtlrEJB.getRlsnBatchDetailDetails: see its caller
		templates.put(6049, "SELECT * FROM RLSNBATCHDETAIL WHERE BANK = ? AND BRANCH = ? AND RLSNBATCHNO = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ?");
		// BillCtlrEJB.delRlsnBatchDetailInfo: see its caller
		templates.put(6050, "DELETE FROM RLSNBATCHDETAIL WHERE BANK = ? AND BRANCH = ? AND RLSNBATCHNO = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ?");
		// BillCtlrEJB.getTransferHeaderDetails: a transfer batch
		templates.put(6051, "SELECT * FROM TRANSFERHEADER WHERE BATCHNO = ?");
		// BillCtlrEJB.delTransferHeaderInfo: a transfer batch
		templates.put(6052, "DELETE FROM TRANSFERHEADER WHERE BATCHNO = ?");
		// BillCtlrEJB.getTransferDetailDetails: a transfer batch's lines
		templates.put(6053, "SELECT * FROM TRANSFERDETAIL WHERE BATCHNO = ? ORDER BY SERIALNO");
		// BillCtlrEJB.delTransferDetailInfo, delFIBCTransferHeaderInfo: a transfer batch's lines (delTransferDetailsInfo binds bank and branch
		// after the batch number as well; they are not taken)
		templates.put(6054, "DELETE FROM TRANSFERDETAIL WHERE BATCHNO = ?");
		// BillCtlrEJB.getFIBCSelectedBills: a bill or cheque (key strBillCheque) not in the base currency
		templates.put(6055, "SELECT * FROM BILLSREGISTER WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ? AND BILLCHEQUE = ? AND CURRENCYCODE <> ?");
		// BillCtlrEJB.getInstrumentTypes: see its caller
		templates.put(6056, "SELECT * FROM INSTRUMENTTYPES WHERE BANK = ? AND DESCRIPTION = ? AND FRGNCURRALLOWED = ? AND OWREMITALLOWED = ? AND CURRENCYCODE = ? AND TRNSFRCRALLOWED = ?");
		// BillCtlrEJB.delTransDetailsLiab: the batch lines on the contra liability GL
		templates.put(6060, "DELETE FROM TRANSFERDETAIL WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ? AND ACCOUNTISN = ?");
		// BillCtlrEJB.addBillCustMasterForFOCC: a buyer/seller
		templates.put(6066, "INSERT INTO BILLCUSTMASTER (BANK, BUYERSELLERCODE, LOCALFOREIGN, NAME, ADDRESS1, ADDRESS2, ADDRESS3, CITYNAME, PINCODE, STATECODE, COUNTRYCODE,"
				+ " BUYERSELLER) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// BillCtlrEJB.getRlsnBatchDetails: a bill's realisation details
		templates.put(6078, "SELECT * FROM RLSNBATCHDETAIL WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ? ORDER BY RLSNBATCHNO");
		// BillCtlrEJB.getBillSrlNo: the bills of a scheme, bill/cheque and status, with the instant credit flag
		templates.put(6091, "SELECT * FROM BILLSREGISTER WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLCHEQUE = ? AND BILLSTATUS = ? AND INSTANTCREDIT = ? ORDER BY BILLSRLNO");
		// BillCtlrEJB.setRlsnBatchHeaderInfo: the realisation batch reversed
		templates.put(6095, "UPDATE RLSNBATCHHEADER SET BATCHSTATUS = 'R' WHERE RLSNBATCHNO = ?");
		// BillCtlrEJB.deleteBillsRegister: a bill of a mode (strBillNo: its callers put the bill serial there)
		templates.put(6100, "DELETE FROM BILLSREGISTER WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ? AND BILLMODE = ?");
		// BillCtlrEJB.deleteBillDocuments: see its caller
		templates.put(6101, "DELETE FROM BILLSDOCUMENTS WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ?");
		// BillCtlrEJB.deletePayCond: see its caller
		templates.put(6102, "DELETE FROM BILLPMTCONDNDTL WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ?");
		// BillCtlrEJB.deleteGRDetails: the bill's documents of a type
		templates.put(6103, "DELETE FROM BILLSDOCUMENTS WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ? AND DOCUMENTCODE = ?");
		// BillCtlrEJB.deleteBillCharges: see its caller
		templates.put(6104, "DELETE FROM BILLCHARGEHIST WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ? AND CHARGECODE = ?");
		// BillCtlrEJB.deleteTransferHeader: see its caller
		templates.put(6106, "DELETE FROM TRANSFERHEADER WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ?");
		// BillCtlrEJB.getBillSrlNoPop: the bills of a status in a scheme
		templates.put(6135, "SELECT * FROM BILLSREGISTER WHERE BILLSTATUS = ? AND BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? ORDER BY BILLSRLNO");
		// BillCtlrEJB.deleteMerchandiseDetails: see its caller
		templates.put(6137, "DELETE FROM MERCHANDISEDTLS WHERE BANK = ? AND BRANCH = ? AND LCBILLTYPE = ? AND LCBILLSCHEME = ? AND LCBILLSRLNO = ?");
		// BillCtlrEJB.insertMerchandiseDet: see its caller
		templates.put(6138, "INSERT INTO MERCHANDISEDTLS (BANK, BRANCH, LCBILLTYPE, LCBILLSCHEME, LCBILLSRLNO, ITCHSCODE, MERCHANDISEDESC) VALUES (?, ?, ?, ?, ?, ?, ?)");
		// BillCtlrEJB.getMerchandiseDetails: see its caller
		templates.put(6139, "SELECT * FROM MERCHANDISEDTLS WHERE BANK = ? AND BRANCH = ? AND LCBILLTYPE = ? AND LCBILLSCHEME = ? AND LCBILLSRLNO = ?");
		// BillCtlrEJB.delTransDetailsLiab: see its caller
		templates.put(6169, "DELETE FROM TRANSFERDETAIL WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND BATCHCREATEDATE = ?");
		// BillCtlrEJB.chkDebitAccount: the cheque leaf of the account
		templates.put(6170, "SELECT * FROM CHQLEAFDETAILS WHERE ACCOUNTISN = ? AND CHEQUENO = ?");
		// BillCtlrEJB.deleteRecordFrmTable: the outward instruments of a schedule's batch
		templates.put(6189, "DELETE FROM OWINSTRUMENTS WHERE SCHEDULENO = ? AND BATCHNO = ? AND CLEARINGTYPE = ? AND BANK = ? AND BRANCH = ?");
		// BillCtlrEJB.getIBCBillHist: the bill's status history of a realisation batch (its other bank charges, RECOTHBNKCHRG)
		templates.put(6191, "SELECT * FROM BILLSTATUSHIST WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND RLSNBATCHNO = ? AND BILLSRLNO = ?");
		// BillCtlrEJB.getSchPrdInfo: the scheme's product links (with their interest codes), as TermLoanCtlrEJB.getSchPrdInfo
		templates.put(7044, "SELECT * FROM SCHEMEPRODUCTLINK WHERE BANK = ? AND BRANCH = ? AND SCHEME = ?");
		// BillCtlrEJB.updateAccountMaster, addOBCEntryTrans: the instant credit amount of the account
		templates.put(8049, "UPDATE ACCOUNTMASTER SET INSTANTCREDIT = NVL(INSTANTCREDIT, 0) + ? WHERE ACCOUNTISN = ?");
		// BillCtlrEJB.updateBillPurHist: the purchase's interest
		templates.put(8071, "UPDATE BILLPURCHASEHIST SET PURCHASEAMT = ?, LCYEQUIVALENT = ?, NORMALINTRATE = ?, NORMALINTAMT = ?, USERID = ?"
				+ " WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ?");
		// BillCtlrEJB.addBillOfEntry: see its caller
		templates.put(8085, "INSERT INTO BILLOFENTRYREG (BANK, BRANCH, BILLCHEQUETYPE, BILLSCHEME, BILLSRLNO, BILLOFENTRYNO, SUBMITDUEDT, SUBMITTEDDT, BILLOFENTRYAMT, REMARK,"
				+ " DOUCMENTCODE, DOCUMENTNO, USERID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// BillCtlrEJB.addBillReminder: see its caller
		templates.put(8086, "INSERT INTO BLOENTRYREMINDERS (BANK, BRANCH, BILLCHEQUETYPE, BILLSCHEME, BILLSRLNO, REMINDNO, REMINDDATE) VALUES (?, ?, ?, ?, ?, ?, ?)");
		// BillCtlrEJB.getPcDet: the customer's packing credits of a status in the currency against the LC
		templates.put(9221, "SELECT * FROM PCREGISTER WHERE BANK = ? AND BRANCH = ? AND STATUS = ? AND CURRENCYCODE = ? AND CUSTOMERID = ? AND LETRECDSRLNO = ?");
		// BillCtlrEJB.getSelLcDet: an LC received of the scheme in the currency
		templates.put(9222, "SELECT * FROM LCORDRECDRGSTR WHERE BANK = ? AND BRANCH = ? AND LCORDRECNO = ? AND SCHEME = ? AND CURRENCYCODE = ?");
		// BillCtlrEJB.getGL: the instrument's account
		templates.put(9223, "SELECT * FROM ACCOUNTMASTER WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ?");
		// BillCtlrEJB.updateReverseMar: the bill's margin marked reversed
		// BillCtlrEJB.updateReverseMar: see its caller
		templates.put(9753, "UPDATE BILLSREGISTER SET REVERSEMARGIN = ? WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ?");
		// BillCtlrEJB.addDishonourTrans: the customer account (MODULE, SCHEME, ACCOUNTNO and its BASE... columns) of an ISN, as 8019
		templates.put(9868, "SELECT * FROM ACCOUNTMASTER WHERE ACCOUNTISN = ?");
		// BillCtlrEJB.getOBCDisSelectedBill (obcDis, through MainCtlr): the bills of a realisation batch of the day in a scheme and status
		templates.put(10083, "SELECT * FROM BILLSREGISTER WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSTATUS = ? AND RLSNBATCHDT = ? AND RLSNBATCHNO = ? ORDER BY BILLSRLNO");
		// BillCtlrEJB.getBillSrlNoPop: the bills of a scheme, any status (no status key)
		templates.put(10224, "SELECT * FROM BILLSREGISTER WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? ORDER BY BILLSRLNO");
		// Remittances (RemitCtlrEJB): outward register OUTREMREGISTER and history, inward register INREMREGISTER, advices, lost and stopped instruments, TC/GC stock
		// RemitCtlrEJB.getCashTxnBatchLine: the cash batch's lines of the day
		templates.put(108, "SELECT * FROM CASHTXNBATCHLINE WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND TXNDATE = ? ORDER BY SERIALNO");
		// RemitCtlrEJB.getShortDescription: the short descriptions kept for a column (it binds the column name SHORTDESCRIPTION)
		templates.put(175, "SELECT * FROM RANGECONSTRAINTS WHERE COLUMNNAME = ? ORDER BY SHORTDESC");
		// RemitCtlrEJB.getRegInstrDetails: the instrument type of a short description (bank, branch not columns of it)
		templates.put(176, "SELECT * FROM INSTRUMENTTYPES WHERE BANK = ? AND ? IS NOT NULL AND SHORTDESCRIPTION = ?");
		// RemitCtlrEJB.getOutRemRegstDtl: an outward remittance of the register
		templates.put(177, "SELECT * FROM OUTREMREGISTER WHERE BANK = ? AND BRANCH = ? AND REGISTERSRNO = ? AND INSTRUMENTCODE = ?");
		// RemitCtlrEJB.checkAuthInstrRegNo, checkInstrRegNo: the instrument type (its STALEPERIOD) of bank and code
		templates.put(178, "SELECT * FROM INSTRUMENTTYPES WHERE BANK = ? AND INSTRUMENTCODE = ?");
		// RemitCtlrEJB.getLCAuthorityDetails, FCCtlrEJB (PASSPORT): the fixed codes of a lookup identifier (MAINCODE, SUBCODE read)
		templates.put(180, "SELECT * FROM FIXEDCODESLOOKUP WHERE BANK = ? AND LOOKUPIDENTIFIER = ? ORDER BY MAINCODE");
		// RemitCtlrEJB.getLostInstrInfo: an instrument of a series marked lost (bank, branch, code, series, number, reason, entered date, status, user)
		templates.put(186, "INSERT INTO LOSTINSTRUMENTS (BANK, BRANCH, INSTRUMENTCODE, INSTRUMENTSERIES, INSTRUMENTNO, REASON, ENTEREDDATE, INSTRUMENTSTATUS, USERID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// RemitCtlrEJB.getOutRemitInstrInfo: see its caller
		templates.put(187, "SELECT * FROM OUTREMREGISTER WHERE INSTRUMENTCODE = ? AND BANK = ? AND BRANCH = ?");
		// RemitCtlrEJB.getOutRemitInstrInfo: the outward instruments of a code, status and series (all items)
		templates.put(188, "SELECT * FROM OUTREMREGISTER WHERE INSTRUMENTCODE = ? AND INSTRUMENTSTATUS = ? AND INSTRUMENTSERIES = ? AND BANK = ? AND BRANCH = ? ORDER BY INSTRUMENTNO");
		// RemitCtlrEJB.getOutRemitInstrInfo: the outward instruments of a code, status, number range and series
		templates.put(189, "SELECT * FROM OUTREMREGISTER WHERE INSTRUMENTCODE = ? AND INSTRUMENTSTATUS = ? AND INSTRUMENTNO BETWEEN ? AND ? AND INSTRUMENTSERIES = ? AND BANK = ? AND BRANCH = ? ORDER BY INSTRUMENTNO");
		// RemitCtlrEJB.getPurchaseAccDetails: the foreign currency sale/purchase register rows of an account ISN (its BATCHNO read)
		templates.put(190, "SELECT * FROM FOREIGNCURRREG WHERE ACCOUNTISN = ?");
		// RemitCtlrEJB.delRevokeInstDtls: the revoke of a stopped instrument undone (user, status S back; LOSTINSTRUMENTS keeps the stop marks, as 2069-2071)
		templates.put(192, "UPDATE LOSTINSTRUMENTS SET REVOKEUSERID = ?, INSTRUMENTSTATUS = ? WHERE INSTRUMENTSERIES = ? AND INSTRUMENTNO = ? AND BANK = ? AND BRANCH = ?");
		// RemitCtlrEJB.getLostInstrList: the lost instruments of a type reported at the branch
		templates.put(193, "SELECT * FROM LOSTINSTRUMENTS WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTCODE = ? ORDER BY INSTRUMENTNO");
		// RemitCtlrEJB.addTransferHeader: a transfer batch
		templates.put(302, "INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, TOTALDEBITAMOUNT, TOTALCREDITAMOUNT, BATCHCREATEDATE, BATCHCREATETIME, LASTSRLNODEBIT,"
				+ " LASTSRLNOCREDIT, STATUS, INSTRUMENTCURR, OPERATORID, TXNTYPE, INSTRUMENTTYPE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// RemitCtlrEJB.getAccounts: the account's details by its ISN
		templates.put(313, "SELECT * FROM ACCOUNTMASTER WHERE ACCOUNTISN = ?");
		// RemitCtlrEJB.addCancelTransactions: the outward remittance cancelled
		templates.put(314, "UPDATE OUTREMREGISTER SET INSTRUMENTSTATUS = 'C' WHERE BANK = ? AND BRANCH = ? AND REGISTERSRNO = ?");
		// RemitCtlrEJB.addCancelTransactionsNew: the cancellation in the instrument's history (22 values; addCancelTransactions binds 19, see README)
		templates.put(315, "INSERT INTO OUTREMHISTORY (BANK, BRANCH, INSTRUMENTCODE, SHORTDESCRIPTION, INSTRUMENTSERIES, INSTRUMENTNO, REGISTERSRNO, ACTION, ACTIONDATE,"
				+ " ACTIONREASON, SANCTIONBY, SANCTIONDT, INDEMNITYBOND, ACTIONTXNNO, USERID, OFFICERID, ACTIONCOMM, ACTIONOTHCHGES, WAIVERREASON, WAIVERAMOUNT, MODEOFPMT,"
				+ " PARTICULARS, ACTIONTIME) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, SYSDATE)");
		// RemitCtlrEJB.getTokenStatus: a token of a status
		templates.put(316, "SELECT * FROM TOKENS WHERE MODULE = ? AND TOKENSTATUS = ? AND TOKENNO = ?");
		// RemitCtlrEJB.getInstrumentType(bank, branch): the bank's instrument types (kept per bank; the branch not a column of them)
		templates.put(317, "SELECT * FROM INSTRUMENTTYPES WHERE BANK = ? AND ? IS NOT NULL ORDER BY INSTRUMENTCODE");
		// RemitCtlrEJB.getRegSerialNo: see its caller
		templates.put(323, "SELECT * FROM OUTREMREGISTER WHERE BANK = ? AND INSTRUMENTSTATUS = ?");
		// RemitCtlrEJB.getTrans: a transfer line
		templates.put(324, "SELECT * FROM TRANSFERDETAIL WHERE BATCHNO = ? AND SERIALNO = ?");
		// RemitCtlrEJB.getInstChrgdetail: the charges of an instrument
		templates.put(325, "SELECT * FROM INSTRCHRGTXNLNK WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTSRLNO = ?");
		// RemitCtlrEJB.getInwardPaymentDetl: an inward remittance of the register
		templates.put(326, "SELECT * FROM INREMREGISTER WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTCODE = ? AND INSTRUMENTSERIES = ? AND INSTRUMENTNO = ? AND REGISTERSRNO = ?");
		// RemitCtlrEJB.getTranSetl: the transfer lines of a batch
		templates.put(327, "SELECT * FROM TRANSFERDETAIL WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? ORDER BY SERIALNO");
		// RemitCtlrEJB.getInwardBatchDetl: see its caller
		templates.put(328, "SELECT * FROM INREMREGISTER WHERE BANK = ? AND BRANCH = ? AND IWBATCHNO = ?");
		// RemitCtlrEJB.getRegNo: an outward remittance of the register
		templates.put(336, "SELECT * FROM OUTREMREGISTER WHERE BANK = ? AND BRANCH = ? AND REGISTERSRNO = ?");
		// RemitCtlrEJB.getHistoryRec: the remittance history of an action on the day
		templates.put(337, "SELECT * FROM OUTREMHISTORY WHERE BANK = ? AND BRANCH = ? AND REGISTERSRNO = ? AND ACTION = ? AND ACTIONDATE = ?");
		// RemitCtlrEJB.getCashTxnBatchLine: the cash batch's lines
		templates.put(338, "SELECT * FROM CASHTXNBATCHLINE WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? ORDER BY SERIALNO");
		// RemitCtlrEJB.getLostInstrInfo: a lost instrument
		templates.put(339, "SELECT * FROM LOSTINSTRUMENTS WHERE BANK = ? AND INSTRUMENTNO = ?");
		// RemitCtlrEJB.getStopInstrInfo: a stopped instrument (stop marks are kept in LOSTINSTRUMENTS, as its message names)
		templates.put(342, "SELECT * FROM LOSTINSTRUMENTS WHERE BANK = ? AND INSTRUMENTNO = ?");
		// RemitCtlrEJB.getRevalidateInstrInfo: an outward remittance to revalidate
		templates.put(343, "SELECT * FROM OUTREMREGISTER WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTCODE = ? AND INSTRUMENTSERIES = ? AND INSTRUMENTNO = ?");
		// RemitCtlrEJB.getLostInstrInfoAuth: see its caller
		templates.put(362, "SELECT * FROM LOSTINSTRUMENTS WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTCODE = ? AND INSTRUMENTSERIES = ? AND INSTRUMENTSTATUS = ?");
		// RemitCtlrEJB.getLostInstrInfoAuth: the lost instruments of a code, series and status within a number range
		templates.put(363, "SELECT * FROM LOSTINSTRUMENTS WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTCODE = ? AND INSTRUMENTSERIES = ? AND INSTRUMENTSTATUS = ? AND INSTRUMENTNO BETWEEN ? AND ? ORDER BY INSTRUMENTNO");
		// RemitCtlrEJB.getLostInstrInfoAuthRevoke: see its caller
		templates.put(364, "SELECT * FROM LOSTINSTRUMENTS WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTCODE = ? AND INSTRUMENTSERIES = ? AND INSTRUMENTSTATUS = ?");
		// RemitCtlrEJB.getLostInstrInfoAuthRevoke: the lost instruments of a code, series and status within a number range
		templates.put(365, "SELECT * FROM LOSTINSTRUMENTS WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTCODE = ? AND INSTRUMENTSERIES = ? AND INSTRUMENTSTATUS = ? AND INSTRUMENTNO BETWEEN ? AND ? ORDER BY INSTRUMENTNO");
		// RemitCtlrEJB.getTCGCInfoAuth: the TC/GC issue of a schedule's batch on the day
		templates.put(367, "SELECT * FROM TCGCISSUEDETAILS WHERE BANK = ? AND BRANCH = ? AND SCHEDULENUMBER = ? AND BATCHNO = ? AND ? IS NOT NULL");
		// RemitCtlrEJB.getTCGCInfoAuth: see its caller
		templates.put(368, "SELECT * FROM TCGCINVENTORY WHERE BANK = ? AND BRANCH = ? AND SCHEDULENUMBER = ? AND INSTRUMENTSTATUS = ? AND BATCHNO = ?");
		// RemitCtlrEJB.getStopInstrInfoAuth: a stop entry of the branch awaiting authorisation (bank, number, branch)
		templates.put(374, "SELECT * FROM LOSTINSTRUMENTS WHERE BANK = ? AND INSTRUMENTNO = ? AND BRANCH = ? AND OFFICERID IS NULL");
		// RemitCtlrEJB.getRevokeInstDtlsForAuth: a stopped instrument entered for revoke (bank, code, series, number; OFFICERID, REVOKEUSERID, REVOKEOFFICERID read)
		templates.put(389, "SELECT * FROM LOSTINSTRUMENTS WHERE BANK = ? AND INSTRUMENTCODE = ? AND INSTRUMENTSERIES = ? AND INSTRUMENTNO = ? AND REVOKEUSERID IS NOT NULL");
		// RemitCtlrEJB.getRegSrlNoInst: the outward register entries of an instrument type (bank, branch, code)
		templates.put(394, "SELECT * FROM OUTREMREGISTER WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTCODE = ? ORDER BY REGISTERSRNO");
		// RemitCtlrEJB.getRegSrlNoInstCancel: the outward remittances of an instrument type that can be cancelled
		templates.put(395, "SELECT R.* FROM OUTREMREGISTER R, INSTRUMENTTYPES T"
				+ " WHERE R.BANK = ? AND R.BRANCH = ? AND T.BANK = R.BANK AND T.INSTRUMENTCODE = R.INSTRUMENTCODE AND T.SHORTDESCRIPTION = ? AND NVL(R.INSTRUMENTSTATUS,"
				+ " ' ') NOT IN ('C', 'P') ORDER BY R.REGISTERSRNO");
		// RemitCtlrEJB.getExistingFRC: the foreign currency register rows of an account
		templates.put(423, "SELECT * FROM FOREIGNCURRREG WHERE ACCOUNTNO = ?");
		// RemitCtlrEJB.addInBtchDetail: an inward clearing item of the batch
		templates.put(2052, "INSERT INTO INWARDBATCHDETAIL (BANK, BRANCH, CLEARINGTYPE, BATCHNO, BATCHDATE, TXNNO, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, INSTRUMENTTYPE,"
				+ " INSTRUMENTBANK, INSTRUMENTNO, INSTRUMENTDATE, INSTRUMENTAMOUNT, STATUS, USERID, PENDING) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,"
				+ " ?, ?, ?, ?)");
		// RemitCtlrEJB.addVoucherDetail: the GL voucher of the remittance
		templates.put(2054, "INSERT INTO VOUCHERHEADER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, REMOTETXNID, XFRBATCHNO) VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
		// RemitCtlrEJB.getCountry: see its caller
		templates.put(2064, "SELECT * FROM COUNTRIES WHERE COUNTRYCODE = ?");
		// RemitCtlrEJB.getIBRMasterDtls: see its caller
		templates.put(2066, "SELECT * FROM IBRMASTER WHERE BANK = ? AND IBRNUMERIC = ?");
		// RemitCtlrEJB.getStopinstDtls: an instrument already marked lost (L) or stopped (S) (its InstrumentStatus read)
		templates.put(2067, "SELECT * FROM LOSTINSTRUMENTS WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTCODE = ? AND INSTRUMENTNO = ? AND INSTRUMENTSERIES = ? AND INSTRUMENTDATE = ?");
		// RemitCtlrEJB.getInRemRegDtls: an inward remittance of an instrument
		templates.put(2068, "SELECT * FROM INREMREGISTER WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTCODE = ? AND INSTRUMENTNO = ? AND INSTRUMENTSERIES = ? AND DTOFISSUE = ?");
		// RemitCtlrEJB.InsStopPayment: an instrument marked stopped (S) in LOSTINSTRUMENTS, as its message names
		templates.put(2069, "INSERT INTO LOSTINSTRUMENTS (BANK, BRANCH, INSTRUMENTCODE, INSTRUMENTSERIES, INSTRUMENTNO, INSTRUMENTDATE, USERID, ENTEREDDATE, REASON, INSTRUMENTSTATUS) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, 'S')");
		// RemitCtlrEJB.getRevokeInstDtls, getStopInstDtls: a stopped instrument (OFFICERID, REVOKEUSERID, REVOKEOFFICERID read)
		templates.put(2070, "SELECT * FROM LOSTINSTRUMENTS WHERE BANK = ? AND INSTRUMENTCODE = ? AND INSTRUMENTSERIES = ? AND INSTRUMENTNO = ?");
		// RemitCtlrEJB.updateStopInstDtls: a stopped instrument authorised
		templates.put(2071, "UPDATE LOSTINSTRUMENTS SET OFFICERID = ? WHERE BANK = ? AND INSTRUMENTCODE = ? AND INSTRUMENTSERIES = ? AND INSTRUMENTNO = ?");
		// RemitCtlrEJB.getAdvInfo: a remittance advice
		templates.put(2073, "SELECT * FROM REMADVISEHEADER WHERE BANK = ? AND BRANCH = ? AND ADVREFNO = ?");
		// RemitCtlrEJB.getPurposeCdInfo: a purpose code
		templates.put(2074, "SELECT * FROM FXPURPOSECODES WHERE BANK = ? AND PURPOSECODE = ?");
		// RemitCtlrEJB.getInwrdAgentInfo: the inward remittance agent (its master FOREXAGENTS)
		templates.put(2075, "SELECT * FROM FOREXAGENTS WHERE BANK = ? AND BRANCH = ? AND AGENTCODE = ?");
		// RemitCtlrEJB.getExchRate: the latest rate of a currency and rate type (the branch and TC flag not columns of it)
		templates.put(2076, "SELECT * FROM EXCHANGERATES WHERE BANK = ? AND ? IS NOT NULL AND FROMCURRENCY = ? AND RATETYPE = ? AND NVL(?, ' ') IS NOT NULL ORDER BY RATEDATE DESC");
		// RemitCtlrEJB.createSchedules: a TC/GC schedule
		templates.put(2128, "INSERT INTO TCGCSCHEDULES (BANK, BRANCH, SCHEDULEDATE, SCHEDULENO, LASTBATCHNO, SCHEDULESTATUS, GENERATEDDATE, AGENTCODE, SCHEDULEFOR) VALUES (?, ?, ?,"
				+ " ?, ?, ?, ?, ?, ?)");
		// RemitCtlrEJB.updateRec: the schedule found by 2132 (same five keys) has its last batch moved on by the bound 1
		templates.put(2133, "UPDATE TCGCSCHEDULES SET LASTBATCHNO = NVL(LASTBATCHNO, 0) + ? WHERE BANK = ? AND BRANCH = ? AND SCHEDULENO = ? AND LASTBATCHNO = ? AND AGENTCODE = ?");
		// RemitCtlrEJB.getLookUpId: the fixed codes of a lookup
		templates.put(2134, "SELECT * FROM FIXEDCODESLOOKUP WHERE LOOKUPIDENTIFIER = ? AND MAINCODE = ?");
		// RemitCtlrEJB.getPassInfo: a fixed code of a lookup
		templates.put(2135, "SELECT * FROM FIXEDCODESLOOKUP WHERE LOOKUPIDENTIFIER = ? AND SUBCODE = ? AND MAINCODE = ?");
		// RemitCtlrEJB.getNextBatchNo: the last batch of a TC/GC schedule (read as LASTBATCHNO)
		templates.put(2137, "SELECT LASTBATCHNO FROM TCGCSCHEDULES WHERE SCHEDULENO = ?");
		// RemitCtlrEJB.deleteRecords: a TC/GC payment line (as createRecord, 2138, writes it)
		templates.put(2139, "DELETE FROM TCGCPMTDETAILS WHERE SCHEDULENUMBER = ? AND BATCHNO = ? AND SRLNO = ?");
		// RemitCtlrEJB.deleteRec: the TC/GC payment lines of a batch
		templates.put(2140, "DELETE FROM TCGCPMTDETAILS WHERE SCHEDULENUMBER = ? AND BATCHNO = ?");
		// RemitCtlrEJB.chkScheduleNos: see its caller
		templates.put(2192, "SELECT * FROM TCGCSCHEDULES WHERE BANK = ? AND BRANCH = ? AND AGENTCODE = ? AND SCHEDULESTATUS = ? AND SCHEDULEFOR = ? AND SCHEDULENO = ?");
		// RemitCtlrEJB.updateTCGCInventory: the instruments of a denomination from the first free one (3041) taken into a schedule's batch (status, schedule, batch; keys; number range)
		templates.put(2193, "UPDATE TCGCINVENTORY SET INSTRUMENTSTATUS = ?, SCHEDULENUMBER = ?, BATCHNO = ? WHERE BANK = ? AND BRANCH = ? AND AGENTCODE = ? AND INSTRUMENTCODE = ? AND SERIES = ? AND DENOMVALUE = ? AND INSTRUMENTNO BETWEEN ? AND ?");
		// RemitCtlrEJB.getTCGCInvDetails: see its caller
		templates.put(2195, "SELECT * FROM TCGCINVENTORY"
				+ " WHERE BANK = ? AND BRANCH = ? AND AGENTCODE = ? AND INSTRUMENTCODE = ? AND INSTRUMENTSTATUS = ? AND BANK = ? AND BRANCH = ? AND AGENTCODE = ? AND CURRENCYCODE = ? AND INSTRUMENTCODE = ? AND INSTRUMENTSTATUS = ?");
		// RemitCtlrEJB.getTCGCInvDtls: see its caller
		templates.put(2196, "SELECT * FROM TCGCINVENTORY WHERE BANK = ? AND BRANCH = ? AND AGENTCODE = ? AND INSTRUMENTCODE = ? AND INSTRUMENTSTATUS = ? AND SERIES = ?");
		// RemitCtlrEJB.getScheduleNos: see its caller
		templates.put(2197, "SELECT * FROM TCGCSCHEDULES WHERE BANK = ? AND BRANCH = ? AND AGENTCODE = ? AND SCHEDULESTATUS = ? AND SCHEDULEFOR = ?");
		// RemitCtlrEJB.getLastBatchNo: an open TC/GC schedule of the agent
		templates.put(2199, "SELECT * FROM TCGCSCHEDULES WHERE BANK = ? AND BRANCH = ? AND AGENTCODE = ? AND SCHEDULENO = ? AND SCHEDULESTATUS = ?");
		// RemitCtlrEJB.getLastBatchNo: the open schedule's last batch one on
		templates.put(2200, "UPDATE TCGCSCHEDULES SET LASTBATCHNO = NVL(LASTBATCHNO, 0) + 1 WHERE BANK = ? AND BRANCH = ? AND AGENTCODE = ? AND SCHEDULENO = ? AND SCHEDULESTATUS = ?");
		// RemitCtlrEJB.addInstrDebit: the debit line of the instrument, its serial the batch's next
		templates.put(2201, "INSERT INTO TRANSFERDETAIL (SERIALNO, BATCHNO, BATCHCREATEDATE, VALUEDATINGDATE, BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE,"
				+ " TXNAMOUNT, EXCHANGERATE, LCYEQUIVALENT, INSTRUMENTTYPE, TXNINDICATOR, TXNSTATUS, TXNTYPE, PARTICULARS, OPERATORID, ENTEREDTIME)"
				+ " SELECT (SELECT NVL(MAX(SERIALNO), 0) + 1 FROM TRANSFERDETAIL WHERE BATCHNO = ? AND PARTICULARS LIKE ?), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,"
				+ " ?, ?, ?, TO_DATE(?, 'DD-MON-YYYY HH:MI:SS AM') FROM DUAL");
		// RemitCtlrEJB.getInstrChargeInfo: see its caller
		templates.put(2202, "SELECT * FROM INSTRCHRGTXNLNK WHERE BANK = ? AND BRANCH = ? AND INSTRTXNNO = ?");
		// RemitCtlrEJB.getChrgCodeDtls: see its caller
		templates.put(2203, "SELECT * FROM INSTRCHRGTXNLNK WHERE BANK = ? AND BRANCH = ? AND BANK = ? AND BRANCH = ? AND INSTRTXNNO = ?");
		// RemitCtlrEJB.getCodeLookUpDtls: the fixed codes of a lookup of the bank
		templates.put(2204, "SELECT * FROM FIXEDCODESLOOKUP WHERE BANK = ? AND LOOKUPIDENTIFIER = ?");
		// RemitCtlrEJB.getDocDtls: the documents of an account (bank, ISN) with the subcode of their lookup (bank, identifier)
		templates.put(2205, "SELECT D.*, L.SUBCODE FROM (SELECT * FROM ACDOCUMENTS WHERE BANK = ? AND ACCOUNTISN = ?) D LEFT JOIN FIXEDCODESLOOKUP L ON L.BANK = ? AND L.MAINCODE = D.DOCUMENTCODE AND L.LOOKUPIDENTIFIER = ?");
		// RemitCtlrEJB.getChrgDtls: see its caller
		templates.put(2206, "SELECT * FROM INSTRCHRGTXNLNK WHERE BANK = ? AND BANK = ? AND BRANCH = ? AND INSTRTXNNO = ?");
		// RemitCtlrEJB.checkRemitTrans: the day's cash lines of an indicator for the remittance's transaction
		templates.put(2207, "SELECT * FROM CASHTXNBATCHLINE WHERE BANK = ? AND BRANCH = ? AND TXNINDICATOR = ? AND TXNDATE = ? AND TXNNO IN (SELECT TXNNO FROM CASHTXNBATCHLINE"
				+ " WHERE BANK = ? AND BRANCH = ? AND TXNNO = ? AND TXNDATE = ?)");
		// RemitCtlrEJB.getExchRate: the latest rate of a currency (the branch not a column of it)
		templates.put(2905, "SELECT * FROM EXCHANGERATES WHERE BANK = ? AND FROMCURRENCY = ? AND ? IS NOT NULL ORDER BY RATEDATE DESC");
		// RemitCtlrEJB.getBranch: a branch of the bank
		templates.put(2918, "SELECT * FROM BRANCHMASTER WHERE BANK = ? AND BRANCH = ?");
		// RemitCtlrEJB.getBranchInfo: see its caller
		templates.put(2919, "SELECT * FROM IBRMASTER WHERE BANK = ? AND BRANCH = ?");
		// RemitCtlrEJB.getCurrency: see its caller
		templates.put(2921, "SELECT * FROM CURRENCIES WHERE CURRENCYCODE = ?");
		// RemitCtlrEJB.addNewRemAdviseHeader: a remittance advice
		templates.put(2923, "INSERT INTO REMADVISEHEADER (BANK, BRANCH, ADVBATCHNO, ADVDATE, FROMBANK, FROMBRANCH, ADVREFNO, ADVAMOUNT, INSTRUMENTCODE, CURRENCYCODE, ENTEREDDATE,"
				+ " USERID, NOADV) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, TO_DATE(?, 'DD-MON-YYYY'), ?, ?)");
		// RemitCtlrEJB.addNewRemAdviseDetail: an instrument of the advice
		templates.put(2924, "INSERT INTO REMADVISEDETAIL (BANK, BRANCH, ADVBATCHNO, SRLNO, INSTRUMENTCODE, INSTRSERIES, INSTRNO, BENEFICIARY, INSTRAMOUNT, ADVBATCHDT) VALUES (?, ?,"
				+ " ?, ?, ?, ?, ?, ?, ?, ?)");
		// RemitCtlrEJB.addNewVoucherHeader: the voucher of the advice
		templates.put(2925, "INSERT INTO VOUCHERHEADER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, EFFECTIVEDATE, USERID, TXNTYPE, XFRBATCHNO) VALUES (?, ?, ?, ?, ?, ?,"
				+ " TO_DATE(?, 'DD-MON-YYYY'), ?, ?, ?)");
		// RemitCtlrEJB.addNewTransferHeader: the transfer batch of the advice
		templates.put(2927, "INSERT INTO TRANSFERHEADER (BANK, BRANCH, BATCHNO, BATCHCREATEDATE, BATCHCREATETIME, OPERATORID, TXNTYPE, INSTRUMENTTYPE, INSTRUMENTCURR) VALUES (?, ?,"
				+ " ?, ?, ?, ?, ?, ?, ?)");
		// RemitCtlrEJB.updateLostInstruments: a lost instrument authorised
		templates.put(2963, "UPDATE LOSTINSTRUMENTS SET OFFICERID = ? WHERE INSTRUMENTCODE = ? AND INSTRUMENTSERIES = ? AND INSTRUMENTNO = ? AND BANK = ? AND BRANCH = ?");
		// RemitCtlrEJB.getInstrumentList(dbId) and (bank, branch): the bank's instrument types (one value taken; types are kept per bank, as 7027 and 7082)
		templates.put(2964, "SELECT * FROM INSTRUMENTTYPES WHERE BANK = ? ORDER BY INSTRUMENTCODE");
		// RemitCtlrEJB.valTranNo: see its caller
		templates.put(2967, "SELECT * FROM OUTREMREGISTER WHERE TXNNO = ?");
		// RemitCtlrEJB.valLostInst: a lost instrument of a series within the number range (from, to)
		templates.put(2975, "SELECT * FROM LOSTINSTRUMENTS WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTCODE = ? AND INSTRUMENTSERIES = ? AND INSTRUMENTNO BETWEEN ? AND ?");
		// RemitCtlrEJB.addNewLostRecs: a lost instrument
		templates.put(2977, "INSERT INTO LOSTINSTRUMENTS (BANK, BRANCH, INSTRUMENTCODE, INSTRUMENTSERIES, INSTRUMENTNO, REASON, ENTEREDDATE, INSTRUMENTSTATUS, USERID,"
				+ " INSTRUMENTDATE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// RemitCtlrEJB.getInstrumentList: the outward register entries of an instrument code and series
		templates.put(2978, "SELECT * FROM OUTREMREGISTER WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTCODE = ? AND INSTRUMENTSERIES = ? ORDER BY INSTRUMENTNO");
		// RemitCtlrEJB.getRejectInfo: the rejection codes of a direction
		templates.put(2981, "SELECT * FROM REJECTIONCODES WHERE BANK = ? AND INWARDOUTWARD = ? ORDER BY REJECTIONCODE");
		// RemitCtlrEJB.getStopInstrInfoForAuth: a stop entry of the branch awaiting authorisation (bank, number, branch)
		templates.put(3015, "SELECT * FROM LOSTINSTRUMENTS WHERE BANK = ? AND INSTRUMENTNO = ? AND BRANCH = ? AND OFFICERID IS NULL");
		// RemitCtlrEJB.getRegSrNo: see its caller
		templates.put(3027, "SELECT * FROM OUTREMREGISTER WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTCODE = ? AND CURRENCYCODE = ?");
		// RemitCtlrEJB.updateTCGCInventory: the available instruments of a denomination (status A)
		templates.put(3041, "SELECT * FROM TCGCINVENTORY"
				+ " WHERE BANK = ? AND BRANCH = ? AND AGENTCODE = ? AND INSTRUMENTCODE = ? AND INSTRUMENTSTATUS = ? AND DENOMVALUE = ? AND SERIES = ? ORDER BY INSTRUMENTNO");
		// RemitCtlrEJB.createSchedules: the branch's last schedule number one on
		templates.put(3046, "UPDATE TCGCSCHEDULEMAST SET LASTSCHEDULENO = NVL(LASTSCHEDULENO, 0) + 1 WHERE BANK = ? AND BRANCH = ?");
		// RemitCtlrEJB.updateTransStatus: the status of the day's transfer lines of a transaction
		templates.put(3064, "UPDATE TRANSFERDETAIL SET TXNSTATUS = ? WHERE BANK = ? AND BRANCH = ? AND BATCHCREATEDATE = TO_DATE(?,"
				+ " 'DD-MON-YYYY') AND BATCHNO IN (SELECT BATCHNO FROM TRANSFERDETAIL WHERE BANK = ? AND BRANCH = ? AND TXNNO = ? AND BATCHCREATEDATE = TO_DATE(?,"
				+ " 'DD-MON-YYYY'))");
		// RemitCtlrEJB.getRemHistory: the history of an outward remittance
		templates.put(3077, "SELECT * FROM OUTREMHISTORY WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTCODE = ? AND REGISTERSRNO = ? ORDER BY ACTIONDATE");
		// RemitCtlrEJB.getTCDenomAvailable: the TC/GC stock of a series by denomination
		templates.put(5093, "SELECT * FROM TCGCHEADER WHERE BANK = ? AND BRANCH = ? AND AGENTCODE = ? AND INSTRUMENTCODE = ? AND STATUS = ? AND SERIES = ?");
		// RemitCtlrEJB.addNewTCGCIssueDetails: a TC/GC issue
		templates.put(5094, "INSERT INTO TCGCISSUEDETAILS (BANK, BRANCH, BATCHNO, SCHEDULENUMBER, INSTRUMENTCODE, AGENTCODE, CURRENCYCODE, DENOMVALUE, QTY, EXCHANGERATE, USERID,"
				+ " XFRBATCHNO, SRLNO) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// RemitCtlrEJB.updateTCGCHeader: the stock left after an issue
		templates.put(5095, "UPDATE TCGCHEADER SET AVAILABLEQTY = ? - ?"
				+ " WHERE BANK = ? AND BRANCH = ? AND AGENTCODE = ? AND CURRENCYCODE = ? AND INSTRUMENTCODE = ? AND SERIES = ? AND DENOMVALUE = ?");
		// RemitCtlrEJB.addOutRemitance: an outward remittance
		templates.put(5096, "INSERT INTO OUTREMREGISTER (BANK, BRANCH, INSTRUMENTCODE, REGISTERSRNO, DTOFISSUE, PURCHASER, MODEOFPMT, ADDRESS1, ADDRESS2, ADDRESS3, CITY, PINCODE,"
				+ " INCOMETAXPAN, PAYEENAME, INSTRUMENTAMT, CURRENCYCODE, USERID, TXNNO) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// RemitCtlrEJB.createContraDetails: a contra line of the batch (5113 the agent's credit, the same binds; the entered time comes as dd-MMM-yyyy hh:mm:ss a)
		templates.put(5098, "INSERT INTO TRANSFERDETAIL (BATCHNO, SERIALNO, BATCHCREATEDATE, BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, TXNAMOUNT, EXCHANGERATE, LCYEQUIVALENT, INSTRUMENTTYPE, TXNINDICATOR, TXNSTATUS, TXNTYPE, PARTICULARS, OPERATORID, ENTEREDTIME) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, TO_DATE(?, 'DD-MON-YYYY HH:MI:SS AM'))");
		// RemitCtlrEJB.updateContraHdr: the batch's last debit and credit serials
		templates.put(5099, "UPDATE TRANSFERHEADER SET LASTSRLNODEBIT = ?, LASTSRLNOCREDIT = ? WHERE BATCHNO = ? AND BANK = ? AND BRANCH = ?");
		// RemitCtlrEJB.createAgentCredit: the agent's credit line of the batch (the binds of 5098)
		templates.put(5113, "INSERT INTO TRANSFERDETAIL (BATCHNO, SERIALNO, BATCHCREATEDATE, BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CURRENCYCODE, TXNAMOUNT, EXCHANGERATE, LCYEQUIVALENT, INSTRUMENTTYPE, TXNINDICATOR, TXNSTATUS, TXNTYPE, PARTICULARS, OPERATORID, ENTEREDTIME) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, TO_DATE(?, 'DD-MON-YYYY HH:MI:SS AM'))");
		// RemitCtlrEJB.getInstrumentCodes: the instrument types of the bank
		templates.put(7027, "SELECT * FROM INSTRUMENTTYPES WHERE BANK = ? ORDER BY INSTRUMENTCODE");
		// RemitCtlrEJB.getTransactionList: the account's transactions of the day in a status and indicator
		templates.put(7028, "SELECT * FROM TRANSACTIONS WHERE BANK = ? AND BRANCH = ? AND ENTEREDDATE = ? AND ACCOUNTISN = ? AND TXNSTATUS = ? AND TXNINDICATOR = ?");
		// RemitCtlrEJB.getRegisterSrNo: the outward remittances of an instrument type and currency in a status
		templates.put(7029, "SELECT * FROM OUTREMREGISTER WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTCODE = ? AND CURRENCYCODE = ? AND INSTRUMENTSTATUS = ? ORDER BY REGISTERSRNO");
		// RemitCtlrEJB.getInstrumentChargeInfo: see its caller
		templates.put(7030, "SELECT * FROM INSTRCHRGTXNLNK WHERE BANK = ? AND BRANCH = ? AND INSTRTXNNO = ?");
		// RemitCtlrEJB.getTransInfo: a transaction of a status and indicator on the day
		templates.put(7031, "SELECT * FROM TRANSACTIONS WHERE BANK = ? AND BRANCH = ? AND TXNNO = ? AND TXNSTATUS = ? AND TXNINDICATOR = ? AND ENTEREDDATE = ?");
		// RemitCtlrEJB.checkRemitTrans: the transfer lines of the remittance's transaction in a status (bank, branch, txn no, status; TxnType read)
		templates.put(7033, "SELECT * FROM TRANSFERDETAIL WHERE BANK = ? AND BRANCH = ? AND TXNNO = ? AND TXNSTATUS = ?");
		// RemitCtlrEJB.getAddrInfo, checkRemitTrans: the addresses of an account by its ISN (ADDRESSES.ISN, the holder's ISN)
		templates.put(7034, "SELECT * FROM ADDRESSES WHERE BANK = ? AND ISN = ? ORDER BY SRLNO");
		// RemitCtlrEJB.getPurposeList: the remittance purpose codes of the bank
		templates.put(7035, "SELECT * FROM FXPURPOSECODES WHERE BANK = ? ORDER BY PURPOSECODE");
		// RemitCtlrEJB.updateTransStatus: the status of a transaction of the day
		templates.put(7037, "UPDATE TRANSACTIONS SET TXNSTATUS = ? WHERE BANK = ? AND BRANCH = ? AND TXNNO = ? AND ENTEREDDATE = ?");
		// RemitCtlrEJB.updateRevokeStopPayment: the revoke of a stopped instrument entered (its user, as 2070 and 389 read REVOKEUSERID)
		templates.put(7038, "UPDATE LOSTINSTRUMENTS SET REVOKEUSERID = ? WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTNO = ? AND INSTRUMENTCODE = ?");
		// RemitCtlrEJB.getChargeGLs: the GL heads (GLOBALCHARGES, GLACCOUNTISN first: valTranNo reads column 1) of the instrument's charge codes in REMCHARGES
		templates.put(7039, "SELECT DISTINCT G.GLACCOUNTISN, G.GLACCOUNTMODULE, G.GLACCOUNTSCHEME, G.GLACCOUNTNO, G.CHARGECODE FROM REMCHARGES R, GLOBALCHARGES G WHERE R.BANK = ? AND R.BRANCH = ? AND R.INSTRUMENTCODE = ? AND G.BANK = R.BANK AND G.BRANCH = R.BRANCH AND G.CHARGECODE = R.CHARGECODE");
		// RemitCtlrEJB.checkMarkedforPayment: how many such outward remittances are paid (it reads a count in column 1)
		templates.put(7040, "SELECT COUNT(*) FROM OUTREMREGISTER WHERE BANK = ? AND BRANCH = ? AND REGISTERSRNO = ? AND INSTRUMENTCODE = ? AND INSTRUMENTNO = ? AND INSTRUMENTSERIES = ? AND PAIDDATE IS NOT NULL");
		// RemitCtlrEJB.addNewRemHistory: an action on an outward remittance
		templates.put(7041, "INSERT INTO OUTREMHISTORY (BANK, BRANCH, INSTRUMENTCODE, SHORTDESCRIPTION, REGISTERSRNO, OLDREGISTERSRNO, ACTION, ACTIONDATE, ACTIONREASON, SANCTIONBY,"
				+ " SANCTIONDT, INDEMNITYBOND, ACTIONTXNNO, USERID, ACTIONCOMM, ACTIONOTHCHGES, INSTRUMENTSERIES, INSTRUMENTNO, WAIVERREASON, CHARGECODE, WAIVERAMOUNT,"
				+ " DTOFISSUE, MODEOFPMT, XFRBATCHNO) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// RemitCtlrEJB.getRemHistoryList: the actions of a kind on an instrument type on the day
		templates.put(7048, "SELECT * FROM OUTREMHISTORY WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTCODE = ? AND ACTIONDATE = ? AND ACTION = ?");
		// RemitCtlrEJB.updateBatchNo: see its caller
		templates.put(7049, "UPDATE OUTREMREGISTER SET TXNNO = ? WHERE BANK = ? AND BRANCH = ? AND REGISTERSRNO = ? AND INSTRUMENTCODE = ?");
		// RemitCtlrEJB.addNewLostRevokeRec: a lost instrument revoked (status R, the user, then its key)
		templates.put(7052, "UPDATE LOSTINSTRUMENTS SET INSTRUMENTSTATUS = ?, REVOKEUSERID = ? WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTCODE = ? AND INSTRUMENTSERIES = ? AND INSTRUMENTNO = ?");
		// RemitCtlrEJB.updateTransNo: the transaction of an outward remittance
		templates.put(7080, "UPDATE OUTREMREGISTER SET TXNNO = ? WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTCODE = ? AND INSTRUMENTSERIES = ? AND INSTRUMENTNO = ? AND REGISTERSRNO = ?");
		// RemitCtlrEJB.getInstrumentListNew: the instrument types of the bank
		templates.put(7082, "SELECT * FROM INSTRUMENTTYPES WHERE BANK = ? ORDER BY INSTRUMENTCODE");
		// RemitCtlrEJB.getRegSrNo: see its caller
		templates.put(7083, "SELECT * FROM OUTREMREGISTER WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTCODE = ? AND CURRENCYCODE = ?");
		// RemitCtlrEJB.addOutRemHistory: an action on an outward remittance
		templates.put(7084, "INSERT INTO OUTREMHISTORY (BANK, BRANCH, INSTRUMENTCODE, REGISTERSRNO, ACTION, ACTIONDATE, ACTIONREASON, USERID, INSTRUMENTSERIES, INSTRUMENTNO,"
				+ " SHORTDESCRIPTION) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// RemitCtlrEJB.valInstrument: the instrument issued on the day and not yet authorised (bank, day, code, series, number)
		templates.put(9135, "SELECT * FROM OUTREMREGISTER WHERE BANK = ? AND DTOFISSUE = ? AND INSTRUMENTCODE = ? AND INSTRUMENTSERIES = ? AND INSTRUMENTNO = ? AND OFFICERID IS NULL");
		// RemitCtlrEJB.getInstrumentForDisbursement: the unpaid outward remittances of an instrument series
		templates.put(9139, "SELECT * FROM OUTREMREGISTER WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTCODE = ? AND INSTRUMENTSERIES = ? AND PAIDDATE IS NULL ORDER BY INSTRUMENTNO");
		// RemitCtlrEJB.getScheduleNoDetails: an open TC/GC schedule
		templates.put(9141, "SELECT * FROM TCGCSCHEDULES WHERE BANK = ? AND BRANCH = ? AND SCHEDULENO = ? AND SCHEDULESTATUS = ?");
		// RemitCtlrEJB.updateScheduleStatus: an open TC/GC schedule closed
		templates.put(9142, "UPDATE TCGCSCHEDULES SET SCHEDULESTATUS = ? WHERE BANK = ? AND BRANCH = ? AND SCHEDULENO = ? AND SCHEDULESTATUS = ?");
		// RemitCtlrEJB.getTcgcPmtDetails: see its caller
		templates.put(9210, "SELECT * FROM TCGCPMTDETAILS WHERE SCHEDULENUMBER = ? AND BATCHNO = ?");
		// RemitCtlrEJB.deleteHeadRec: the TC/GC purchase of a batch
		templates.put(9211, "DELETE FROM TCGCPURHEADER WHERE SCHEDULENUMBER = ? AND BATCHNUMBER = ?");
		// RemitCtlrEJB.getRevalidateInstrHistInfo: the history of an outward remittance
		templates.put(9214, "SELECT * FROM OUTREMHISTORY WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTCODE = ? AND INSTRUMENTSERIES = ? AND INSTRUMENTNO = ? ORDER BY ACTIONDATE");
		// RemitCtlrEJB.deleteRec: the TC/GC payment lines of a batch (SERIES, INSTRUMENTNUMBER, DENOMINATION, INSTRUMENTCODE read)
		templates.put(9215, "SELECT * FROM TCGCPMTDETAILS WHERE SCHEDULENUMBER = ? AND BATCHNO = ?");
		// RemitCtlrEJB.deleteRecords: a TC/GC issue line of the day's batch
		templates.put(9219, "DELETE FROM TCGCISSUEDETAILS WHERE BANK = ? AND BRANCH = ? AND ? IS NOT NULL AND BATCHNO = ? AND SCHEDULENUMBER = ? AND SRLNO = ?");
		// RemitCtlrEJB.updateRemStatus: the status and duplicate date of an outward remittance (updateRemStatusWithSeries binds the series
		// and number after these six as well; they are not taken)
		templates.put(9228, "UPDATE OUTREMREGISTER SET INSTRUMENTSTATUS = ?, DUPLICATEISSUEDT = ? WHERE BANK = ? AND BRANCH = ? AND REGISTERSRNO = ? AND INSTRUMENTCODE = ?");
		// RemitCtlrEJB.getLCAuthorityDetails: the instrument types of a description
		templates.put(10034, "SELECT * FROM INSTRUMENTTYPES WHERE BANK = ? AND DESCRIPTION = ?");
		// RemitCtlrEJB.updateOutRemAIMas: the status of an outward remittance
		templates.put(10429, "UPDATE OUTREMREGISTER SET INSTRUMENTSTATUS = ? WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTCODE = ? AND INSTRUMENTNO = ? AND REGISTERSRNO = ?");
		// RemitCtlrEJB.lookupBranch: see its caller
		templates.put(10431, "SELECT * FROM IBRMASTER WHERE BANK = ? AND BRANCH = ?");
		// RemitCtlrEJB.updateStopPayment: an instrument marked stopped (S) in LOSTINSTRUMENTS, the IBR branch as the branch it came from
		templates.put(10437, "INSERT INTO LOSTINSTRUMENTS (BRANCHFROM, BANK, BRANCH, INSTRUMENTNO, INSTRUMENTCODE, USERID, REASON, INSTRUMENTSTATUS, ENTEREDDATE) VALUES (?, ?, ?, ?, ?, ?, ?, 'S', SYSDATE)");
		// RemitCtlrEJB.valInstrument: the branch's inventory book holding the instrument (its BOOKSTATUS read: I issued, L lost)
		templates.put(10449, "SELECT * FROM INVENTORYBOOKWISE WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTTYPE = ? AND SERIES = ? AND ? BETWEEN STARTNO AND ENDNO");
		// RemitCtlrEJB.updateInstrumentTxnStatus: the instrument on a transaction of the day
		templates.put(10450, "UPDATE TRANSACTIONS SET INSTRUMENTNO = ?, TXNSTATUS = ? WHERE BANK = ? AND BRANCH = ? AND TXNNO = ? AND ENTEREDDATE = ?");
		// RemitCtlrEJB.updateInstrumentTxnStatus: the instrument on the day's transfer lines of a transaction
		templates.put(10451, "UPDATE TRANSFERDETAIL SET INSTRUMENTNO = ?, TXNSTATUS = ? WHERE BANK = ? AND BRANCH = ? AND BATCHCREATEDATE = TO_DATE(?,"
				+ " 'DD-MON-YYYY') AND BATCHNO IN (SELECT BATCHNO FROM TRANSFERDETAIL WHERE BANK = ? AND BRANCH = ? AND TXNNO = ? AND BATCHCREATEDATE = TO_DATE(?,"
				+ " 'DD-MON-YYYY'))");
		// RemitCtlrEJB.updateInstrumentTxnDate: the instrument on a transaction of the day
		templates.put(10452, "UPDATE TRANSACTIONS SET INSTRUMENTNO = ? WHERE BANK = ? AND BRANCH = ? AND TXNNO = ? AND ENTEREDDATE = ?");
		// RemitCtlrEJB.getRegisterInstrumentSet: an outward remittance of an instrument
		templates.put(10456, "SELECT * FROM OUTREMREGISTER WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTCODE = ? AND INSTRUMENTNO = ? AND REGISTERSRNO = ?");
		// RemitCtlrEJB.fetchLongDescFromRangeConstraint: the values of a code type starting with the text
		templates.put(10458, "SELECT * FROM RANGECONSTRAINTS WHERE ? IS NOT NULL AND COLUMNNAME = ? AND SHORTDESC LIKE ?");
		// RemitCtlrEJB.getInstrumentList: the outward register entries of an instrument code
		templates.put(10464, "SELECT * FROM OUTREMREGISTER WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTCODE = ? ORDER BY INSTRUMENTNO");
		// AcctOpenCtlrEJB.addNewAccount: the deposit account opened (the introducer after the local amount; lien and pass book "N")
		templates.put(10269, "INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERISN, NAMELONG, NAMESHORT, CUSTOMERID, NOMINEE, JOINTHOLDERS, OPENDATE,"
				+ " UNITOFPERIOD, PERIOD, MATURITYDATE, TDPAYMENTMODE, BASEMODULE, BASESCHEME, BASEACCOUNTNO, INTERESTRATE, PRNCPLAMTFORGN, MATAMTPYBLELOCAL, INSTLMNTAMTLCL, USERID,"
				+ " ACCOUNTSTATUS, INTPAYCHARGEDDATE, TDAPPLYDISCNT, CURRENCYCODE, EXCHANGERATE, PRNCPLAMTLOCAL, INTRODUCERBRANCH, INTRODUCERMODULE, INTRODUCERSCHEME, INTRODUCERACNO,"
				+ " INTRODUCERISN, INTRODUCERNAME, CATEGORY, LIENED, PASSBOOKISSUED, SNDRMNDRLTR, TDEXEMPTRENEWAL, RENEWALTYPE)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// RemitCtlrEJB.addNewDupRec: the duplicate of an outward remittance as a new register row (status "D"); addOutRemInstrEntry: an instrument entered
		templates.put(7036, "INSERT INTO OUTREMREGISTER (BANK, BRANCH, INSTRUMENTCODE, REGISTERSRNO, DTOFISSUE, PURCHASER, MODULE, SCHEME, ACCOUNTNO, MODEOFPMT, ADDRESS1, ADDRESS2, ADDRESS3,"
				+ " CITY, PINCODE, COUNTRYCODE, STATECODE, INCOMETAXPAN, PAYEENAME, DRAWEEBANK, DRAWBRANCH, INSTRUMENTAMT, CURRENCYCODE, EXCHANGERATE, PURPOSECODE, REMARKS, LCYEQUIVALENT,"
				+ " COMMISSION, OTHERCHARGES, WAIVERAMOUNT, USERID, DUPLICATEISSUEDT, WAIVERREASON, TXNNO, COMMTXNNO, OTHCHGESTXNNO, INSTRUMENTSTATUS, ACCOUNTISN, INSTRUMENTSERIES,"
				+ " INSTRUMENTNO, BENEFMODULE, BENEFSCHEME, BENEFACCOUTNO, PAYABLEATPAR)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// RemitCtlrEJB.updateOutRemRegister: an outward remittance changed (9205 with the beneficiary account), by its register
		// number (the message code) of the branch (the effective date is not a column of it)
		templates.put(9204, "UPDATE OUTREMREGISTER SET DTOFISSUE = ?, PURCHASER = ?, MODULE = ?, SCHEME = ?, ACCOUNTNO = ?, MODEOFPMT = ?, ADDRESS1 = ?, ADDRESS2 = ?, ADDRESS3 = ?, CITY = ?,"
				+ " PINCODE = ?, COUNTRYCODE = ?, STATECODE = ?, INCOMETAXPAN = ?, PAYEENAME = ?, DRAWEEBANK = ?, DRAWBRANCH = ?, INSTRUMENTAMT = ?, CURRENCYCODE = ?, PURPOSECODE = ?,"
				+ " REMARKS = ?, COMMISSION = ?, WAIVERAMOUNT = ?, WAIVERREASON = ? WHERE REGISTERSRNO = ? AND ? IS NOT NULL AND BANK = ? AND BRANCH = ?");
		templates.put(9205, "UPDATE OUTREMREGISTER SET DTOFISSUE = ?, PURCHASER = ?, MODULE = ?, SCHEME = ?, ACCOUNTNO = ?, MODEOFPMT = ?, ADDRESS1 = ?, ADDRESS2 = ?, ADDRESS3 = ?, CITY = ?,"
				+ " PINCODE = ?, COUNTRYCODE = ?, STATECODE = ?, INCOMETAXPAN = ?, PAYEENAME = ?, DRAWEEBANK = ?, DRAWBRANCH = ?, INSTRUMENTAMT = ?, CURRENCYCODE = ?, PURPOSECODE = ?,"
				+ " REMARKS = ?, COMMISSION = ?, WAIVERAMOUNT = ?, WAIVERREASON = ?, BENEFMODULE = ?, BENEFSCHEME = ?, BENEFACCOUTNO = ? WHERE REGISTERSRNO = ? AND ? IS NOT NULL"
				+ " AND BANK = ? AND BRANCH = ?");
		// BillCtlrEJB.addBillsRegister: a new purchased/discounted bill
		templates.put(3002, "INSERT INTO BILLSREGISTER (BANK, BRANCH, BILLCHEQUETYPE, BILLSCHEME, BILLSRLNO, BILLMODE, ENTEREDDATE, BILLNO, BILLDATE, DUEDATEFROM, ACCEPTANCEDATE,"
				+ " SIGHTORUSANCE, USANCEDAYS, BILLAMOUNT, CURRENCYCODE, EXCHANGERATE, LCYEQUIVALENT, DUEDATE, MARGINPERCENT, REGULARMARGIN, EXCESSMARGIN, OBCSCHEME,"
				+ " FBPCURRFLAG, FBPCCOSTCH, PURCHASETYPE, LCRECDSRLNO, CUSTOMEROF, CUSTOMERMODULE, CUSTOMERSCHEME, CUSTOMERACCTNO, CUSTOMERACCTISN, CUSTOMERNAME,"
				+ " CUSTOMERADD1, CUSTOMERADD2, CUSTOMERADD3, CUSTOMERPIN, CUSTOMERCITY, CUSTOMERSTATE, CUSTOMERCOUNTRY, DRAWEENAME, DRAWEEADD1, DRAWEEADD2, DRAWEEADD3,"
				+ " DRAWEEPINCODE, DRAWEECITY, DRAWEESTATE, DRAWEECOUNTRY, CHARGESFROM, BILLSTATUS, BILLCHEQUE, SENTRECBANK, SENTRECBANKNAME, SENTRECBRANCH,"
				+ " SENTRECBRNAME, SENTRECBRADD1, SENTRECBRADD2, SENTRECBRADD3, SENTRECBRPINCODE, SENTRECBRCITY, SENTRECBRSTATE, SENTRECBRCOUNTRY, DRAWEECUSTID,"
				+ " DRAWEEBANK, DRAWEEBANKNAME, DRAWEEBRANCH, DRAWEEBRANCHNAME, DRAWEEBRADD1, DRAWEEBRADD2, DRAWEEBRADD3, DRAWEEBRCITY, DRAWEEBRPINCODE, DRAWEEBRSTATE,"
				+ " DRAWEEBRCOUNTRY, WAIVERREASON, ENTERUSERID, BUYERSELLERCODE, TEMPBATCHNO, PACKINGCREDITNO, PCSCHEME, EEFCMODULE, EEFCSCHEME, EEFCACCTNO, EEFCACCTISN,"
				+ " EEFCAMOUNT, CHARGEINFX, NOSTROAGENT, GRACEDAYS, DISPATCHDT, DRAWERNAME, DRAWERADD1, DRAWERADD2, DRAWERADD3, DRAWERPINCODE, DRAWERCITY, DRAWERSTATE,"
				+ " DRAWERCOUNTRY, DRAWERBANK, DRAWERBANKNAME, DRAWERBRANCH, DRAWERBRANCHNAME, DRAWERBRADD1, DRAWERBRADD2, DRAWERBRADD3, DRAWERBRPIN, DRAWERBRCITY,"
				+ " DRAWERBRSTATE, DRAWERBRCOUNTRY, PURCHASEAMT, INTCALTILLDATE, MARGINKEPTIN) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,"
				+ " ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,"
				+ " ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// BillCtlrEJB.addBillsRegister: a new bill other than FBP (86 values: 3002 less the margin/purchase, packing credit and drawer bank values)
		templates.put(6014, "INSERT INTO BILLSREGISTER (BANK, BRANCH, BILLCHEQUETYPE, BILLSCHEME, BILLSRLNO, BILLMODE, ENTEREDDATE, BILLNO, BILLDATE, DUEDATEFROM, ACCEPTANCEDATE, "
				+ "SIGHTORUSANCE, USANCEDAYS, BILLAMOUNT, CURRENCYCODE, EXCHANGERATE, LCYEQUIVALENT, DUEDATE, CUSTOMEROF, CUSTOMERMODULE, CUSTOMERSCHEME, CUSTOMERACCTNO, "
				+ "CUSTOMERACCTISN, CUSTOMERNAME, CUSTOMERADD1, CUSTOMERADD2, CUSTOMERADD3, CUSTOMERPIN, CUSTOMERCITY, CUSTOMERSTATE, CUSTOMERCOUNTRY, DRAWEENAME, DRAWEEADD1, "
				+ "DRAWEEADD2, DRAWEEADD3, DRAWEEPINCODE, DRAWEECITY, DRAWEESTATE, DRAWEECOUNTRY, CHARGESFROM, BILLSTATUS, BILLCHEQUE, SENTRECBANK, SENTRECBANKNAME, "
				+ "SENTRECBRANCH, SENTRECBRNAME, SENTRECBRADD1, SENTRECBRADD2, SENTRECBRADD3, SENTRECBRPINCODE, SENTRECBRCITY, SENTRECBRSTATE, SENTRECBRCOUNTRY, DRAWEECUSTID, "
				+ "DRAWEEBANK, DRAWEEBANKNAME, DRAWEEBRANCH, DRAWEEBRANCHNAME, DRAWEEBRADD1, DRAWEEBRADD2, DRAWEEBRADD3, DRAWEEBRCITY, DRAWEEBRPINCODE, DRAWEEBRSTATE, "
				+ "DRAWEEBRCOUNTRY, WAIVERREASON, ENTERUSERID, BUYERSELLERCODE, TEMPBATCHNO, EEFCMODULE, EEFCSCHEME, EEFCACCTNO, EEFCACCTISN, EEFCAMOUNT, CHARGEINFX, NOSTROAGENT, "
				+ "GRACEDAYS, DISPATCHDT, DRAWERNAME, DRAWERADD1, DRAWERADD2, DRAWERADD3, DRAWERPINCODE, DRAWERCITY, DRAWERSTATE, DRAWERCOUNTRY) VALUES (?, ?, ?, ?, ?, ?, ?, ?, "
				+ "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
				+ "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// BillCtlrEJB.addFIBCBillOBC: a foreign inward bill registered (400, 93 values; 9227 with the import charge IBAMOUNT last)
		templates.put(400, "INSERT INTO BILLSREGISTER (BANK, BRANCH, BILLCHEQUETYPE, BILLSCHEME, BILLSRLNO, BILLMODE, ENTEREDDATE, BILLNO, BILLDATE, DUEDATEFROM, ACCEPTANCEDATE, "
				+ "SIGHTORUSANCE, USANCEDAYS, BILLAMOUNT, CURRENCYCODE, EXCHANGERATE, LCYEQUIVALENT, DUEDATE, CUSTOMEROF, CUSTOMERMODULE, CUSTOMERSCHEME, CUSTOMERACCTNO, "
				+ "CUSTOMERACCTISN, CUSTOMERNAME, CUSTOMERADD1, CUSTOMERADD2, CUSTOMERADD3, CUSTOMERPIN, CUSTOMERCITY, CUSTOMERSTATE, CUSTOMERCOUNTRY, DRAWEENAME, "
				+ "DRAWEEADD1, DRAWEEADD2, DRAWEEADD3, DRAWEEPINCODE, DRAWEECITY, OTHERBKREFNO, BILLCHARGES, BILLAMTRECD, BILLSTATUS, BILLS2ND, SENTRECBANK, "
				+ "SENTRECBANKNAME, SENTRECBRANCH, SENTRECBRNAME, SENTRECBRADD1, SENTRECBRADD2, SENTRECBRADD3, SENTRECBRPINCODE, SENTRECBRCITY, DRAWEEBANK, "
				+ "DRAWEEBANKNAME, DRAWEEBRANCH, DRAWEEBRANCHNAME, DRAWEEBRADD1, DRAWEEBRADD2, DRAWEEBRADD3, DRAWEEBRCITY, DRAWEEBRPINCODE, DRAWEEBRSTATE, "
				+ "DRAWEEBRCOUNTRY, WAIVERREASON, ENTERUSERID, PORTTO, FINALDESTINATION, PORTFROM, BUYERSELLERCODE, TEMPBATCHNO, GRACEDAYS, DRAWERSTATE, DRAWERCOUNTRY, "
				+ "DISPATCHDT, SENTRECBRSTATE, SENTRECBRCOUNTRY, DRAWERBANK, DRAWERBANKNAME, DRAWERBRANCH, DRAWERBRANCHNAME, DRAWERBRADD1, DRAWERBRADD2, DRAWERBRADD3, "
				+ "DRAWERBRCITY, DRAWERBRPIN, DRAWERBRSTATE, DRAWERBRCOUNTRY, EEFCMODULE, EEFCSCHEME, EEFCACCTNO, EEFCACCTISN, EEFCAMOUNT, NOSTROAGENT, LCSRLNO) VALUES "
				+ "(?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, "
				+ "?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// BillCtlrEJB.addFIBCBillOBC: a foreign inward bill registered with its import charges
		templates.put(9227, "INSERT INTO BILLSREGISTER (BANK, BRANCH, BILLCHEQUETYPE, BILLSCHEME, BILLSRLNO, BILLMODE, ENTEREDDATE, BILLNO, BILLDATE, DUEDATEFROM, ACCEPTANCEDATE,"
				+ " SIGHTORUSANCE, USANCEDAYS, BILLAMOUNT, CURRENCYCODE, EXCHANGERATE, LCYEQUIVALENT, DUEDATE, CUSTOMEROF, CUSTOMERMODULE, CUSTOMERSCHEME, CUSTOMERACCTNO,"
				+ " CUSTOMERACCTISN, CUSTOMERNAME, CUSTOMERADD1, CUSTOMERADD2, CUSTOMERADD3, CUSTOMERPIN, CUSTOMERCITY, CUSTOMERSTATE, CUSTOMERCOUNTRY, DRAWEENAME,"
				+ " DRAWEEADD1, DRAWEEADD2, DRAWEEADD3, DRAWEEPINCODE, DRAWEECITY, OTHERBKREFNO, BILLCHARGES, BILLAMTRECD, BILLSTATUS, BILLS2ND, SENTRECBANK,"
				+ " SENTRECBANKNAME, SENTRECBRANCH, SENTRECBRNAME, SENTRECBRADD1, SENTRECBRADD2, SENTRECBRADD3, SENTRECBRPINCODE, SENTRECBRCITY, DRAWEEBANK,"
				+ " DRAWEEBANKNAME, DRAWEEBRANCH, DRAWEEBRANCHNAME, DRAWEEBRADD1, DRAWEEBRADD2, DRAWEEBRADD3, DRAWEEBRCITY, DRAWEEBRPINCODE, DRAWEEBRSTATE,"
				+ " DRAWEEBRCOUNTRY, WAIVERREASON, ENTERUSERID, PORTTO, FINALDESTINATION, PORTFROM, BUYERSELLERCODE, TEMPBATCHNO, GRACEDAYS, DRAWERSTATE, DRAWERCOUNTRY,"
				+ " DISPATCHDT, SENTRECBRSTATE, SENTRECBRCOUNTRY, DRAWERBANK, DRAWERBANKNAME, DRAWERBRANCH, DRAWERBRANCHNAME, DRAWERBRADD1, DRAWERBRADD2, DRAWERBRADD3,"
				+ " DRAWERBRCITY, DRAWERBRPIN, DRAWERBRSTATE, DRAWERBRCOUNTRY, EEFCMODULE, EEFCSCHEME, EEFCACCTNO, EEFCACCTISN, EEFCAMOUNT, NOSTROAGENT, LCSRLNO,"
				+ " IBAMOUNT) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?,"
				+ " ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// BillCtlrEJB.addGRDetails: a GR (export declaration) document of the bill
		templates.put(6016, "INSERT INTO BILLSDOCUMENTS (BANK, BRANCH, BILLSRLNO, BILLCHEQUETYPE, BILLSCHEME, DOCUMENTCODE, DOCUMENTNO, GRAMOUNT, GRDATE, SHIPPINGBILLNO,"
				+ " SHIPPINGBILLDATE, CUSTOMSNO, CUSTOMSDATE, DISCOUNTPERCT, DISCOUNTAMOUNT, AGENTCOMMPERCT, AGENTCOMMAMT, AGENTCOMMRMTD, RLSNBATCHDT)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// BillCtlrEJB.getSrlNo: the next bill serial, of the implemented scheme (5117, its key bound twice) or of the bill type (5118)
		templates.put(5117, "UPDATE BILLSSCHEMEPARA SET LASTSRLNO = NVL(LASTSRLNO, 0) + 1 WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND IMPLEMENTED = ?"
				+ " AND BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND IMPLEMENTED = ?");
		templates.put(5118, "UPDATE BILLSPARAMETER SET LASTSRLNO = NVL(LASTSRLNO, 0) + 1 WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ?");
		// BillCtlrEJB.getSrlNo (FOBC, FOBN, FBP): the branch's NPDC number one on, where the scheme is implemented
		templates.put(9236, "UPDATE BRANCHPARAMETERS SET NEXTNPDCNO = NVL(NEXTNPDCNO, 0) + 1 WHERE EXISTS (SELECT 1 FROM BILLSSCHEMEPARA WHERE BANK = ? AND BRANCH = ?"
				+ " AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND IMPLEMENTED = ?) AND BANK = ? AND BRANCH = ?");
		// BillCtlrEJB.getCurrencies: the currencies of the bank
		templates.put(6034, "SELECT * FROM CURRENCIES WHERE BANK = ? ORDER BY CURRENCYCODE");
		// BillCtlrEJB.getBillsNotBaseCurrency: a bill not in the base currency
		templates.put(6035, "SELECT * FROM BILLSREGISTER WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ? AND BILLCHEQUE = ? AND CURRENCYCODE <> ?");
		// BillCtlrEJB.getExchCtrlDocDetailsDetails: the exchange control (GR) documents of a bill
		templates.put(6036, "SELECT * FROM BILLSDOCUMENTS WHERE BANK = ? AND BRANCH = ? AND BILLSRLNO = ?");
		// BillCtlrEJB.getBillsChargesDetails: the charges of a scheme's bills (type, scheme, bank, branch)
		templates.put(6045, "SELECT * FROM BILLCHARGEHIST WHERE BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BANK = ? AND BRANCH = ?");
		// BillCtlrEJB.getBillStatusHistDetails: a bill's statuses of a realisation batch
		templates.put(6047, "SELECT * FROM BILLSTATUSHIST WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ? AND RLSNBATCHNO = ?");
		// BillCtlrEJB.updateTxnNo: the transaction number of a branch reconciliation row (the day as dd-MMM-yyyy text)
		templates.put(10473, "UPDATE BRANCHRECON SET TXNNO = ? WHERE BANK = ? AND BRANCH = ? AND TXNTYPE = ? AND BATCHNO = ? AND ENTEREDDATE = TO_DATE(?, 'DD-MON-YYYY') AND IWTXNNO = ?");
		// BillCtlrEJB.authBillEntry: the exception code of the batch's transfer lines (batch, bank and branch bound twice)
		templates.put(9238, "UPDATE TRANSFERDETAIL SET EXCEPTIONCODE = ?, EXCEPTIONALTXN = ? WHERE BATCHNO = ? AND BANK = ? AND BRANCH = ?"
				+ " AND BATCHCREATEDATE = (SELECT MAX(BATCHCREATEDATE) FROM TRANSFERHEADER WHERE BATCHNO = ? AND BANK = ? AND BRANCH = ?)");
		// BillCtlrEJB.getTransBatchDetails: the account's lines of a transfer batch of the day
		templates.put(6178, "SELECT * FROM TRANSFERDETAIL WHERE BATCHNO = ? AND BATCHCREATEDATE = ? AND BANK = ? AND BRANCH = ? AND ACCOUNTISN = ?");
		// BillCtlrEJB.getInstCrReg: an authorised (EA) cheque (C) with its account's instant credit total (8049 adds to it) and its scheme's limit
		templates.put(8052, "SELECT NVL(A.INSTANTCREDIT, 0) INSTANTCREDIT, R.BILLAMOUNT, S.INSTCRLIMIT FROM BILLSREGISTER R, BILLSSCHEMEPARA S, ACCOUNTMASTER A WHERE R.BANK = ? AND R.BRANCH = ? AND R.BILLCHEQUETYPE = ? AND R.BILLSCHEME = ? AND R.BILLSRLNO = ? AND R.BILLSTATUS = ? AND R.BILLCHEQUE = ? AND S.BANK = R.BANK AND S.BRANCH = R.BRANCH AND S.BILLCHEQUETYPE = R.BILLCHEQUETYPE AND S.BILLSCHEME = R.BILLSCHEME AND A.ACCOUNTISN = R.CUSTOMERACCTISN");
		// BillCtlrEJB.calOBNInterest: the account's rate slab on the latest date on or before the day at or above the amount (9224), and the
		// base rate of its base code (9225)
		templates.put(9224, "SELECT R.* FROM ADVACINTRATES R WHERE R.BANK = ? AND R.BRANCH = ? AND R.MODULE = ? AND R.SCHEME = ? AND R.ACCOUNTNO = ?"
				+ " AND R.EFFECTIVEDATE <= TO_DATE(?, 'DD-MON-YYYY') AND R.EFFECTIVEDATE = (SELECT MAX(EFFECTIVEDATE) FROM ADVACINTRATES WHERE BANK = ? AND BRANCH = ?"
				+ " AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ? AND EFFECTIVEDATE <= TO_DATE(?, 'DD-MON-YYYY')) AND R.SLABAMOUNT >= ? ORDER BY R.SLABAMOUNT");
		templates.put(9225, "SELECT * FROM BASEINTERESTRATES WHERE BANK = ? AND RATECODE = ? AND EFFECTIVEDATE <= TO_DATE(?, 'DD-MON-YYYY') ORDER BY EFFECTIVEDATE DESC");
		// RemitCtlrEJB.createRec: a TC/GC purchase of a schedule's batch
		templates.put(3019, "INSERT INTO TCGCPURHEADER (BANK, BRANCH, SCHEDULENUMBER, SCHEDULEDATE, BATCHNUMBER, MODULE, SCHEME, ACCOUNTNO, CUSTOMERNAME, ADDRESS1, ADDRESS2, ADDRESS3, CITY,"
				+ " PINCODE, STATECODE, COUNTRYCODE, PASSPORTNO, PASSPORTDATE, NATIONALITY, MODEOFPMT, PMTBATCHNO, STATUS, TCGCTYPE, INSTRUMENTCODE, TXNAMOUNT, EXCHANGERATE,"
				+ " LCYEQUIVALENT, TXNDATE, SCHEDULENO, ACCOUNTISN) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// (end of the texts by module)
		// Remittance, customer and loan numbers, from their callers
		// RemitCtlrEJB.createRecord: a TC/GC payment line of an issue batch, one per instrument (the day as dd-MMM-yyyy text; record "E")
		templates.put(2138, "INSERT INTO TCGCPMTDETAILS (BANK, BRANCH, SCHEDULENUMBER, TXNDATE, BATCHNO, SRLNO, AGENTCODE, SERIES, INSTRUMENTNUMBER, DENOMINATION, CURRENCYCODE,"
				+ " EXCHANGERATE, AMOUNT, RECORDTYPE, PARENTAGENT, INSTRUMENTCODE) VALUES (?, ?, ?, TO_DATE(?, 'DD-MON-YYYY'), ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// RemitCtlrEJB.addCancelTransactionsNew: the instrument to transaction link of the cancellation (as RemitMgrEJB.insertInstrumentTxnLink)
		templates.put(9143, "INSERT INTO INSTRTXNLNK (BANK, BRANCH, INSTRUMENTCODE, BATCHNO, BATCHDATE, SERIALNO, TXNTYPE, IBRBRANCHCODE, FAVOUROF) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// RemitCtlrEJB.addCancelTransactionsNew: the outward instrument cancelled ("C") with the particulars
		templates.put(10436, "UPDATE OUTREMREGISTER SET INSTRUMENTSTATUS = ?, REMARKS = ? WHERE BANK = ? AND BRANCH = ? AND REGISTERSRNO = ? AND DRAWEEBANK = ? AND DRAWBRANCH = ?"
				+ " AND INSTRUMENTSERIES = ? AND INSTRUMENTNO = ?");
		// RemitCtlrEJB.newIWPaymentEntry: the inward remittance paid ("P") with its FRC date, by series, number and FRC number
		templates.put(9230, "UPDATE INREMREGISTER SET INSTRUMENTSTATUS = ?, FRCDATE = ? WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTSERIES = ? AND INSTRUMENTNO = ? AND FRCNO = ?");
		// LoanMgrEJB.updateToLoansDisb: rows built by its client in the order of addToLoansDisb (schedule, then disbursement), keyed as
		// TermLoanCtlrEJB.updateDisburseInfo/deleteDisburseInfo key a schedule (bank, branch, account ISN, old schedule date):
		// a disbursed schedule changed (9838), a schedule only (9847), a schedule deleted (9839)
		templates.put(9838, "UPDATE LOANSDISB SET SCHEDULEDATE = ?, SCHEDULEAMT = ?, DISBURSEDATE = ?, DISBURSEAMT = ?, SCHEDULEUSERID = ?, SCHEDULEOFFID = ?, DISBURSEUSERID = ?,"
				+ " DISBURSEOFFID = ?, PAYBYDATE = ?, CREDITRECIEVED = ? WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? AND SCHEDULEDATE = ?");
		templates.put(9847, "UPDATE LOANSDISB SET SCHEDULEDATE = ?, SCHEDULEAMT = ?, SCHEDULEUSERID = ?, SCHEDULEOFFID = ? WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? AND SCHEDULEDATE = ?");
		templates.put(9839, "DELETE FROM LOANSDISB WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? AND SCHEDULEDATE = ?");
		// AddModCustIdCtlrEJB.addCustomerShareHolding (8 values): a share holding with its share amount
		templates.put(10169, "INSERT INTO CUSTSHAREHOLDING (CUSTOMERISN, SHAREHOLDERTYPE, SHAREHOLDERNO, APPLIEDDATE, NOOFSHARES, BANK, CUSTOMERID, SHAREAMOUNT) VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
		// AddModCustIdCtlrEJB.modifyCustomerShareHolding(map): the customer's share holding changed, with its share amount
		templates.put(10166, "UPDATE CUSTSHAREHOLDING SET SHAREHOLDERTYPE = ?, SHAREHOLDERNO = ?, APPLIEDDATE = ?, NOOFSHARES = ?, SHAREAMOUNT = ? WHERE CUSTOMERID = ? AND BANK = ?"
				+ " AND CUSTOMERISN = ?");
		// RemitCtlrEJB.updateRemStatus (no duplicate date; it ran 7038, its counter's first value): an outward instrument's status
		templates.put(9229, "UPDATE OUTREMREGISTER SET INSTRUMENTSTATUS = ? WHERE BANK = ? AND BRANCH = ? AND REGISTERSRNO = ? AND INSTRUMENTCODE = ?");
		// RemitCtlrEJB.updateRemStatusWithSeries (no duplicate date): the same, of the series and number
		templates.put(9231, "UPDATE OUTREMREGISTER SET INSTRUMENTSTATUS = ? WHERE BANK = ? AND BRANCH = ? AND REGISTERSRNO = ? AND INSTRUMENTCODE = ?"
				+ " AND INSTRUMENTSERIES = ? AND INSTRUMENTNO = ?");
		// (end)
		// h13b end
		// Cash, transfer and clearing texts settled on a second look
		// BtchHdrCtlrEJB.insertCashTxnRecord (addCashDepositCoreTrans): the deposit recorded under its UUID in TRANSACTIONS, the only table with a UUID
		// column; TXNNO (of the key, not bound) is the branch's next transaction number as the postings take it
		templates.put(9144, "INSERT INTO TRANSACTIONS (TXNNO, BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, TXNAMOUNT, CURRENCYCODE, UUID, ENTEREDDATE, TXNSTATUS)"
				+ " SELECT DMSF_NEXTTXNNO(V.BANK, V.BRANCH), V.* FROM (SELECT ? BANK, ? BRANCH, ? MODULE, ? SCHEME, ? ACCOUNTNO, ? TXNAMOUNT, ? CURRENCYCODE, ? UUID,"
				+ " ? ENTEREDDATE, ? TXNSTATUS FROM DUAL) V");
		// ServiceBranchCtlrEJB.authInwardPaymentEntry: the 14 values of RemitMgrEJB.authorizeInwardPayment's DMSP_AUTHINWARDPAYMENT, then code and message
		templates.put(9524, "{call DMSP_AUTHINWARDPAYMENT(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
		// BtchHdrCtlrEJB.updateAccMaster, credit (7064, the INSTRUACCOUNTISN) and debit (7065, the ACCOUNTISN): the columns of CashCtlrEJB's plain
		// account update (last balances, local balances by the LCY amount, last foreign balances, foreign balances by the amount, transactions, date), as bound
		templates.put(7064, "UPDATE ACCOUNTMASTER SET LASTLEDGERBAL = ?, LASTAVAILBAL = ?, LOCALLEDGERBALANCE = NVL(LOCALLEDGERBALANCE, 0) + ?, LKLAVAILBAL = NVL(LKLAVAILBAL, 0) + ?,"
				+ " LASTAVAILFOREIGN = ?, LASTLJRBALFOREIGN = ?, AVLBLBALFRGN = NVL(AVLBLBALFRGN, 0) + ?, LJRBALFOREIGN = NVL(LJRBALFOREIGN, 0) + ?,"
				+ " NOOFTRANSACTIONS = NVL(NOOFTRANSACTIONS, 0) + ?, LASTTXNDATE = ? WHERE ACCOUNTISN = ?");
		templates.put(7065, "UPDATE ACCOUNTMASTER SET LASTLEDGERBAL = ?, LASTAVAILBAL = ?, LOCALLEDGERBALANCE = NVL(LOCALLEDGERBALANCE, 0) - ?, LKLAVAILBAL = NVL(LKLAVAILBAL, 0) - ?,"
				+ " LASTAVAILFOREIGN = ?, LASTLJRBALFOREIGN = ?, AVLBLBALFRGN = NVL(AVLBLBALFRGN, 0) - ?, LJRBALFOREIGN = NVL(LJRBALFOREIGN, 0) - ?,"
				+ " NOOFTRANSACTIONS = NVL(NOOFTRANSACTIONS, 0) + ?, LASTTXNDATE = ? WHERE ACCOUNTISN = ?");
		// Remittances:
		// RemitCtlrEJB.authLostInstrMarkOrRevoke: the 8 values of RemitMgrEJB.authorizeOrRejectLostInstrument's DMSP_AUTHLOSTINSTRMARKORREVOKE, code and message out
		templates.put(9062, "{call DMSP_AUTHLOSTINSTRMARKORREVOKE(?,?,?,?,?,?,?,?,?,?)}");
		// RemitCtlrEJB.authNNLostInstrMarkOrRevoke: the same 8 values over the same LOSTINSTRUMENTS rows, the same routine
		templates.put(9061, "{call DMSP_AUTHLOSTINSTRMARKORREVOKE(?,?,?,?,?,?,?,?,?,?)}");
		// RemitCtlrEJB.authInwardPaymentEntry: the 14 values of 9524 (DMSP_AUTHINWARDPAYMENT) in its order, then code and message
		templates.put(9052, "{call DMSP_AUTHINWARDPAYMENT(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}");
		// RemitCtlrEJB.authTravellerChq: authorises a TC/GC issue of a schedule's batch (procedure named after its caller), then code and message
		templates.put(9069, "{call DMSP_AUTHTRAVELLERCHQ(?,?,?,?,?,?,?,?,?,?)}");
		// (end)
		// Trade finance and forex:
		// FCCtlrEJB.authFCBookingAuth: authorises a forward contract booking (procedure named after its caller), then code and message
		templates.put(9025, "{call DMSP_AUTHFCBOOKING(?,?,?,?,?,?,?,?,?,?)}");
		// FCCtlrEJB.Authoexportlcadvising: authorises an export LC advice (procedure named after its caller), then code and message
		templates.put(9072, "{call DMSP_AUTHEXPORTLCADVISING(?,?,?,?,?,?,?,?,?)}");
		// FCCtlrEJB.authIssueEnhanceFCAuth: authorises a foreign currency issue or encashment (procedure named after its caller), then code and message
		templates.put(9038, "{call DMSP_AUTHISSUEENCASHFC(?,?,?,?,?,?,?,?,?,?,?)}");
		// AddModCustIdCtlrEJB.accountOpenAuth with the account's status (AcctOpenCtlrEJB.BGAccountOpening), then code and message
		templates.put(9730, "{call DMSP_ACCOUNTOPENAUTH(?,?,?,?,?,?,?,?,?,?)}");
		// Drawing power:
		// DrawingPowerCtlrEJB.getLimitSecInfo: the allotments of a security to a customer's sub-limits (security, bank, branch, customer ISN)
		templates.put(299, "SELECT * FROM LMTSCRTALCTN WHERE SECURITYMAINCODE = ? AND BANK = ? AND BRANCH = ? AND CUSTOMERISN = ?");
		// DrawingPowerCtlrEJB.getLimitInfo: the limit codes of the bank
		templates.put(2159, "SELECT * FROM LIMITCODES WHERE BANK = ? ORDER BY LIMITCODE");
		// DrawingPowerCtlrEJB.addNewCustomerMainLimit (addLimitOption): a customer's main limit, as addLimitOption's update of it names the columns
		// (FCCtlrEJB.setTotalChargesOld binds a forward contract's charge totals under this number and fails on it)
		templates.put(2160, "INSERT INTO CUSTTOTALCAPLIMIT (BANK, CUSTOMERID, CUSTOMERISN, LIMITCODE, LIMITAMOUNT, MAXLIMIT) VALUES (?, ?, ?, ?, ?, ?)");
		// DrawingPowerCtlrEJB.getLimitSubCode(bank, limit code): the sub-limit codes of a limit
		templates.put(2161, "SELECT * FROM SUBLIMITCODES WHERE BANK = ? AND LIMITCODE = ? ORDER BY SUBLIMITCODE");
		// DrawingPowerCtlrEJB.getSecInfo(bank): the security codes of the bank
		templates.put(2162, "SELECT * FROM SECURITYCODES WHERE BANK = ? ORDER BY SECURITYCODE");
		// DrawingPowerCtlrEJB.getLimitWiseSec(security, customer ISN): the percentage of the security already allotted to the customer's sub-limits
		templates.put(2163, "SELECT NVL(SUM(ALLOCATEDPERCENT), 0) FROM LMTSCRTALCTN WHERE SECURITYMAINCODE = ? AND CUSTOMERISN = ?");
		// DrawingPowerCtlrEJB.addNewCustomerSubLimit (addLimitOption): a sub-limit of the customer's limit with its security
		templates.put(2164, "INSERT INTO CUSTOMERSUBLIMITS (BANK, CUSTOMERID, CUSTOMERISN, LIMITCODE, SUBLIMITCODE, SUBLIMITAMOUNT, MAXSUBLIMITAMOUNT, CURRENTLIMITAMOUNT,"
				+ " SECURITYCODE) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// DrawingPowerCtlrEJB.addNewLimitSecInfo (addLimitOption): the percentage of a security allotted to a sub-limit
		templates.put(2165, "INSERT INTO LMTSCRTALCTN (BANK, BRANCH, CUSTOMERID, CUSTOMERISN, LIMITCODE, SUBLIMITCODE, SECURITYMAINCODE, ALLOCATEDPERCENT)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?)");
		// DrawingPowerCtlrEJB.addNewCurrencyWiseLimit(Hashtable) (addLimitOption): a sub-limit's limit in a currency, with the current limit
		// (the (Hashtable, RowSet) form binds ten values, without the current limit, and fails on it)
		templates.put(2166, "INSERT INTO CUSTCURRLIMITS (BANK, BRANCH, CUSTOMERID, CUSTOMERISN, LIMITCODE, SUBLIMITCODE, CURRENCYCODE, CURRENCYLIMIT, CURRENCYMAXLIMIT,"
				+ " EXCHANGERATE, CURRENTLIMITAMT) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// DrawingPowerCtlrEJB.getCustMainLimit: the main limits of a customer (bank, customer ID)
		templates.put(2169, "SELECT * FROM CUSTTOTALCAPLIMIT WHERE BANK = ? AND CUSTOMERID = ? ORDER BY LIMITCODE");
		// DrawingPowerCtlrEJB.getCustSubLimit(bank, customer ID, limit code): the sub-limits of a customer's limit
		// (the two-value form getCustSubLimit(bank, branch) binds another shape and fails on it)
		templates.put(2170, "SELECT * FROM CUSTOMERSUBLIMITS WHERE BANK = ? AND CUSTOMERID = ? AND LIMITCODE = ? ORDER BY SUBLIMITCODE");
		// DrawingPowerCtlrEJB.getLimitSubCode(RowSet): the sub-limit code of a customer's sub-limit row
		templates.put(2171, "SELECT * FROM SUBLIMITCODES WHERE LIMITCODE = ? AND SUBLIMITCODE = ?");
		// DrawingPowerCtlrEJB.getLimitWiseSec(customer ISN, RowSet): the securities allotted to a customer's sub-limit
		templates.put(2172, "SELECT * FROM LMTSCRTALCTN WHERE CUSTOMERISN = ? AND LIMITCODE = ? AND SUBLIMITCODE = ?");
		// DrawingPowerCtlrEJB.getCurrencyWiseLimitInfo: the currency-wise limits of a customer's sub-limit
		templates.put(2174, "SELECT * FROM CUSTCURRLIMITS WHERE CUSTOMERISN = ? AND LIMITCODE = ? AND SUBLIMITCODE = ?");
		// DrawingPowerCtlrEJB.getSchemeDef: the schemes of the branch of a scheme type (recalculateProducts passes "R")
		templates.put(2179, "SELECT * FROM SCHEMEDEFINITIONS WHERE BANK = ? AND BRANCH = ? AND SCHEMETYPE = ?");
		// DrawingPowerCtlrEJB.updateProducts (recalculateProducts): the amount of an account's product of a day (dd-MMM-yyyy text)
		templates.put(2182, "UPDATE PRODUCTS SET PRODUCTAMOUNT = ? WHERE ACCOUNTISN = ? AND PRODUCTCODE = ? AND PRODUCTDATE = TO_DATE(?, 'DD-MON-YYYY')");
		// DrawingPowerCtlrEJB.chkLimitCode: a limit code already entered for the customer in the bank and branch (the limit rows that carry both)
		templates.put(2211, "SELECT * FROM CUSTCURRLIMITS WHERE CUSTOMERISN = ? AND LIMITCODE = ? AND BANK = ? AND BRANCH = ?");
		// DrawingPowerCtlrEJB.GetCustomersLimits: the currency-wise limits of the bank in a currency
		templates.put(2213, "SELECT * FROM CUSTCURRLIMITS WHERE BANK = ? AND CURRENCYCODE = ?");
		// DrawingPowerCtlrEJB.getCentralServerAccounts(customer ISN, bank): the customer's accounts
		templates.put(2214, "SELECT * FROM ACCOUNTMASTER WHERE CUSTOMERISN = ? AND BANK = ?");
		// DrawingPowerCtlrEJB.deleteCustSubLimit (doCancelLimitsTxn binds customer ID, limit and sub-limit code): the cancelled sub-limit
		templates.put(2215, "DELETE FROM CUSTOMERSUBLIMITS WHERE CUSTOMERID = ? AND LIMITCODE = ? AND SUBLIMITCODE = ?");
		// DrawingPowerCtlrEJB.deleteLimitWiseSec (doCancelLimitsTxn): the security allotments of the cancelled sub-limit
		templates.put(2216, "DELETE FROM LMTSCRTALCTN WHERE CUSTOMERISN = ? AND LIMITCODE = ? AND SUBLIMITCODE = ?");
		// DrawingPowerCtlrEJB.deleteCurrencyWiseLimitInfo (doCancelLimitsTxn): the currency-wise limits of the cancelled sub-limit
		templates.put(2217, "DELETE FROM CUSTCURRLIMITS WHERE CUSTOMERISN = ? AND LIMITCODE = ? AND SUBLIMITCODE = ?");
		// DrawingPowerCtlrEJB.deleteCustMainLimit (doCancelLimitsTxn binds customer ID and limit code): the cancelled main limit
		templates.put(2218, "DELETE FROM CUSTTOTALCAPLIMIT WHERE CUSTOMERID = ? AND LIMITCODE = ?");
		// DrawingPowerCtlrEJB.insertCancelledLimits (doCancelLimitsTxn): an account's limit cancelled on the day
		templates.put(2219, "INSERT INTO CANCELLEDLIMITS (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, EFFECTIVEFROM, CANCELDATE, CANCELREASON, USERID, LIMITCODE)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// DrawingPowerCtlrEJB.createCancelledLimits (wrappercreateCancelledLimits): the same row, bound in the same order as 2219
		templates.put(10293, "INSERT INTO CANCELLEDLIMITS (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, EFFECTIVEFROM, CANCELDATE, CANCELREASON, USERID, LIMITCODE)"
				+ " VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// DrawingPowerCtlrEJB.AdhocLimitAuth: authorises or rejects an ad hoc limit (account ISN, serial, date entered, flag, user), as
		// LoanMgrEJB.authRejectAdhocLimit calls DMSP_ADHOCLIMIT, then code and message
		templates.put(9164, "{call DMSP_ADHOCLIMIT(?,?,?,?,?,?,?)}");
		// DrawingPowerCtlrEJB.securityModificationAuditTrail, AddModCustIdCtlrEJB.insertAuditTrial, TdCdChangeCtlrEJB: an audit row (all three
		// bind the same 17 values; the date is the application date)
		templates.put(9947, "INSERT INTO AUDITTRAIL (BANK, BRANCH, ACCOUNTISN, MODULE, SCHEME, ACCOUNTNO, CUSTOMERISN, SERIALNO, TABLENAME, COLUMNNAME, OLDVALUE, NEWVALUE,"
				+ " OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID, CHANGEINDICATOR) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// DrawingPowerCtlrEJB.updateAdhocLimitsRgstr (doCancelAdHocLimitTxn binds the day, the user, "C", the account ISN and the serial):
		// the ad hoc limit cancelled, as LoanMgrEJB.cancelAdhocLimit marks it
		templates.put(10292, "UPDATE ADHOCLIMITSRGSTR SET DATEENTERED = ?, OPERATORID = ?, STATUS = ? WHERE ACCOUNTISN = ? AND SERIALNO = ?");
		// DrawingPowerCtlrEJB.createAdhocLmtRgstr (doAdhocLimitTxn): an ad hoc limit entered ("E")
		templates.put(10294, "INSERT INTO ADHOCLIMITSRGSTR (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, SERIALNO, EFFECTIVEFROM, EFFECTIVETO, ADHOCLIMIT,"
				+ " ADHOCINTERESTRATE, DATEENTERED, SNCTNATHRTCODE, SANCTIONDATE, SANCTIONREFERENCE, STATUS, OPERATORID) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// DrawingPowerCtlrEJB.CalDrawingPower: the manual line's drawing power calculated, with its dates, flags and operator
		templates.put(10342, "UPDATE MANUALSUBMDETAILS SET DPCALCULATEDFLAG = ?, OPERATORID = ?, DOCSUBMISSIONDATE = ?, DPEFFECTIVEFROM = ?, DPEFFECTIVETO = ?, UPDATEDP = ?,"
				+ " SUBLIMITDP = ? WHERE CUSTOMERISN = ? AND RECORDEDDATE = ? AND LIMITCODE = ? AND SUBLIMITCODE = ?");
		// DrawingPowerCtlrEJB.createAccountXfrHistory: a limit or drawing power moved to or from an account
		templates.put(10343, "INSERT INTO ACCOUNTXFRHISTORY (BANK, BRANCH, CUSTOMERID, CUSTOMERISN, TRANSFERDATE, LIMITCODE, SUBLIMITCODE, CURRENCYCODE, ACBANK, ACBRANCH,"
				+ " MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, TRANSFERAMOUNT, DPLIMITFLAG, FROMTOFLAG, OPERATORID, TIMEENTERED) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// DrawingPowerCtlrEJB.updateCustomerSubLimitsManual(bank, ...) (CalDrawingPower): the sub-limit's dates and drawing power, actual and current capped at the sub-limit
		templates.put(10344, "UPDATE CUSTOMERSUBLIMITS SET DOCSUBMISSIONDATE = ?, DPEFFECTIVEFROM = ?, DPEFFECTIVETO = ?, CALCULATEDDP = ?, ACTUALDP = ?, CURRENTDP = ?"
				+ " WHERE BANK = ? AND CUSTOMERISN = ? AND LIMITCODE = ? AND SUBLIMITCODE = ?");
		// DrawingPowerCtlrEJB.updateManualSubMHeader(ISN, date, operator) (CalDrawingPower): the manual header calculated ("Y")
		templates.put(10345, "UPDATE MANUALSUBMHEADER SET DPCALCULATEDFLAG = ?, OPERATORID = ? WHERE CUSTOMERISN = ? AND RECORDEDDATE = ?");
		// DrawingPowerCtlrEJB.getScrtSubMHeaderDetails: the stock statement header of a customer's security on a day
		templates.put(10347, "SELECT * FROM SCRTSUBMHEADER WHERE BANK = ? AND BRANCH = ? AND CUSTOMERISN = ? AND RECORDEDDATE = ? AND SECURITYCODE = ?");
		// DrawingPowerCtlrEJB.createScrtSubMHeader: the stock statement header of the day, not calculated ("N")
		templates.put(10349, "INSERT INTO SCRTSUBMHEADER (BANK, BRANCH, CUSTOMERID, CUSTOMERISN, SECURITYCODE, RECORDEDDATE, DOCSUBMISSIONDATE, DPEFFECTIVEFROM, DPEFFECTIVETO,"
				+ " OPERATORID, DPCALCULATEDFLAG) VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?, ?, ?)");
		// DrawingPowerCtlrEJB.updateSecuritySubHeader: the header's submission and drawing power dates
		templates.put(10350, "UPDATE SCRTSUBMHEADER SET DOCSUBMISSIONDATE = ?, DPEFFECTIVEFROM = ?, DPEFFECTIVETO = ? WHERE CUSTOMERISN = ? AND RECORDEDDATE = ? AND SECURITYCODE = ?");
		// DrawingPowerCtlrEJB.updateSecurityValue (doDPStmtSubmission): the value of a security sub-type on the statement
		templates.put(10351, "UPDATE SCRTSUBMDETAILS SET SECURITYVALUE = ? WHERE CUSTOMERISN = ? AND SECURITYMAINCODE = ? AND SECURITYSUBCODE = ? AND RECORDEDDATE = ?");
		// DrawingPowerCtlrEJB.addNewManualSubMDetails (doDrawingPwrEnt): the manual line's limit and sub-limit moved to the new codes (its strSQL)
		templates.put(10354, "UPDATE MANUALSUBMDETAILS SET LIMITCODE = ?, SUBLIMITCODE = ? WHERE CUSTOMERISN = ? AND LIMITCODE = ? AND SUBLIMITCODE = ? AND RECORDEDDATE = ?");
		// Wires:
		// WireCtlrEJB.getCodes (wire scanning): the MIS sub codes of the main code that 334 maps the scheme-wise grouping to
		templates.put(2119, "SELECT * FROM MISSUBCODES WHERE BANK = ? AND MISCODE = ? ORDER BY SUBCODE");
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
