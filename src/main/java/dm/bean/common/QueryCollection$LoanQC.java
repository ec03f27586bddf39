package dm.bean.common;

/**
 * Holds the SQL text and stored-procedure call strings for the loan screens. Each "?" is a JDBC
 * positional placeholder, bound in the order it appears in the text, so a placeholder added or
 * moved in the middle of a query shifts every later bind index.
 */
public class QueryCollection$LoanQC{
		public static final String FETCH_SEASON = "SELECT * FROM MISSUBCODES MC, FIXEDCODESLOOKUP FC  "
				+ "WHERE MC.BANK=FC.BANK AND MC.MISCODE=FC.MAINCODE AND  MC.BANK = ? "
				+ "AND FC.LOOKUPIDENTIFIER ='DRSEASON' AND MC.SUBCODE = ?";

		public static final String ACTIVITY_CODE_CHECK = "SELECT * FROM CASEWISEACTIVITY "
				+ "WHERE BANK = ? AND BRANCH = ? AND "
				 + "CASENO = ? AND ACTIVITYCODE IN('004','005','006')";

		public static final String INWARD_DOC_VALUE ="SELECT D.MANDATORY,D.DOCUMENTCODE, "
				+ "A.DESCRIPTION FROM DOCSFORSCHEME D, CASEMASTER C, DOCUMENTTYPES A "
				+ "WHERE D.MODULE = C.MODULE AND D.SCHEME= C.SCHEME "
				+ "AND A.DOCUMENTCODE= D.DOCUMENTCODE AND C.BANK = ? "
				+ "AND C.BRANCH = ? AND C.CASENO = ?" ;

		public static final String INWARD_DOC_CODE_VALUE ="SELECT D.MANDATORY,D.DOCUMENTCODE, "
				+ "A.DESCRIPTION FROM DOCSFORSCHEME D, CASEMASTER C, DOCUMENTTYPES A "
				+ "WHERE D.MODULE = C.MODULE AND D.SCHEME= C.SCHEME "
				+ "AND A.DOCUMENTCODE= D.DOCUMENTCODE AND C.BANK = ? "
				+ "AND C.BRANCH = ? AND C.CASENO = ? AND A.DOCUMENTCODE=?" ;

		/**
		 * MAX has no NVL here, so for a case with no guarantor rows MAX gives NULL, NULL+1 stays
		 * NULL, and SRLNUMBER comes back null, not 1. TO_NUMBER makes the maximum numeric: stored
		 * "9" and "10" give 11, where a text maximum would pick "9". Any non-numeric SRLNUMBER
		 * makes the query fail.
		 */
		public static final String SERIAL_NO = " SELECT MAX(TO_NUMBER(SRLNUMBER))+1 SRLNUMBER "
				+ "FROM BORROWERGUARANTORINFO "
				+ "WHERE BANK = ? AND BRANCH = ? AND CASENO= ? ";

		public static final String CASE_INWARD_DOC_VALUE = "SELECT DOCUMENTCODE,(SELECT DESCRIPTION FROM DOCUMENTTYPES "
				+ "WHERE BANK=CID.BANK AND DOCUMENTCODE=CID.DOCUMENTCODE)DESCRIPTION,EXPIERYDATE,DOCUMENTREMARK "
				+ "FROM CASEINWARDDOC CID "
				+ "WHERE BANK=? AND BRANCH=? AND CASENO=? AND INWARDNO=?";

		public static final String CASE_ACTIVITY_REC = "SELECT CM.CASENO,CM.BORROWERNAME,CWA.ACTIVITYCODE,(SELECT ACTIVITYDESC FROM ACTIVITYMASTER "
				+ "WHERE ACTIVITYCODE=CWA.ACTIVITYCODE)ACTIVITYDESC,CWA.ACTIVITYDATE,CWA.REMARKS,CWA.USERID "
				+ "FROM CASEWISEACTIVITY CWA,CASEMASTER CM "
				+ "WHERE CWA.CASENO=CM.CASENO "
				+ "AND CWA.BANK=CM.BANK "
				+ "AND CWA.BRANCH=CM.BRANCH "
				+ "AND CM.BANK=? "
				+ "AND CM.BRANCH=? "
				+ "AND CM.CASENO=?";

		/**
		 * Like SERIAL_NO, with no NVL. A branch with no rows yields a null INWARDNO, not 1.
		 */
		public static final String INWARD_NO = "SELECT MAX(TO_NUMBER(INWARDNO))+1 INWARDNO "
				+ "FROM BORROWERINFORMATION "
				+ "WHERE BANK = ? AND BRANCH = ?";

		public static final String MISSUBCODE_VALUE = "SELECT * FROM MISSUBCODES "
				+ "WHERE BANK = ? AND MISCODE = ? AND SUBCODE = ?";

		public static final String MISCODE_VALUE = "SELECT * FROM MISCODES "
				+ "WHERE BANK = ? AND MISCODE = ?";



		/**
		 * NVL turns an empty branch into 0, so the first case number is 1. With stored "7" and
		 * "12", TO_NUMBER gives 12 and the result is 13. The number is only read here, not written
		 * back.
		 */
		public static final String CASE_NO = "SELECT NVL(MAX(TO_NUMBER(CASENO)),0)+1 CASENO "
				+ "FROM CASEMASTER WHERE "
				+ "BANK = ? AND BRANCH = ?";

		/**
		 * Scoped by bank alone, unlike CASE_NO, which is per bank and branch. The same CASEISN
		 * sequence therefore runs across all branches of a bank.
		 */
		public static final String MAX_CASE_ISN ="SELECT NVL(MAX(CASEISN),0)+1 CASEISN "
				+ "FROM CASEMASTER WHERE "
				+ "BANK = ?";

		public static final String DOC_VALUE = "SELECT B.DOCUMENTCODE "
				+ ",B.DOCUMENTREMARK "
				+ ",B.DOCUMENTDATE,B.EXPIERYDATE,(SELECT DESCRIPTION FROM DOCUMENTTYPES A"
				+ " WHERE A.BANK=B.BANK AND A.DOCUMENTCODE=B.DOCUMENTCODE)DESCRIPTION "
				+ "FROM CASEINWARDDOC B "
				+ "WHERE BANK=? AND BRANCH = ? AND CASENO = ? AND "
				+ "INWARDNO = ?";

		public static final String CHECK_TXNNO = "SELECT TXNNO, TXNINDICATOR, TXNSTATUS, TXNAMOUNT"
				+ ", BATCHNO, ENTEREDDATE FROM TRANSACTIONS "
				+ "WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ? "
				+ "AND ENTEREDDATE = ? AND TXNNO = ? AND TXNNO IS NOT NULL "
				+ "ORDER BY TXNNO";

		public static final String LAST_SERIAL_NO= "SELECT LASTSRLNO "
				+ "FROM SEQUENCENUMBERS "
				+ "WHERE BANK = ? AND BRANCH = ? AND "
				+ "SEQUENCETYPE = ?";

		public static final String MAINCODE_FOR_GIVEN_LOOKUPIDENTIFIER = 	"SELECT MAINCODE FROM FIXEDCODESLOOKUP "
																		+	"WHERE BANK = ? AND LOOKUPIDENTIFIER = ?";



		public static final String GET_DRAWAL_DETAILS = "SELECT A.*, B.DESCRIPTION ACTIVITYDESC, "
														+ "C.DESCRIPTION CROPDESC "
							   			   +"FROM DRAWLDETAIL A, MISSUBCODES B, CROPMASTER C "
							   			   +"WHERE A.BANK = ? AND "
							   			   + "A.BRANCH = ? AND "
							   			   + "A.BATCHNO = ? AND "
							   			   + "A.TXNDATE = ? AND "
							   			   + "A.TXNNO = ? AND "
							   			   + "A.DRAWLNO = ? AND "
							   			   + "A.BANK = B.BANK AND "
							   			   + "B.MISCODE = ? AND "
							   			   + "A.ACTIVITYCODE = B.SUBCODE AND "
							   			   + "A.CROPCODE = C.CROPCODE";

		public static final String GET_DRAWAL_HEADERS = "SELECT A.*, B.SUBCODE, B.DESCRIPTION "
													    	   + "FROM DRAWLHEADER A, MISSUBCODES B "
													    	   + "WHERE A.BANK = ? AND "
													    	   + "A.BRANCH = ? AND "
													    	   + "MODULE = ? AND "
													    	   + "SCHEME = ? AND "
													    	   + "ACCOUNTNO = ? AND "
													    	   + "A.BATCHNO = ? AND "
															   + "A.TXNNO = ? AND "
															   + "A.TXNDATE = ? AND "
															   + "B.MISCODE = ? AND "
															   + "A.BANK = B.BANK AND "
															   + "A.PURPOSE = B.SUBCODE";

		public static final String GET_LAST_SUB_DRAWAL_NO = "SELECT LASTSUBDRAWAL FROM DRAWLHEADER WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ?"
													   + " AND TXNNO = ? AND TXNDATE = ? AND DRAWLNO = ?";

		/**
		 * No matching headers gives no row despite the NVL, because GROUP BY forms no group.
		 * Callers must treat an empty result as a total of 0.
		 */
		public static final String CHECK_DRAWAL_HEADER_AMT_WHILE_INSERT = "SELECT TXNNO, NVL(SUM(DRAWLAMOUNT),0)TOTALDRWLAMOUNT FROM DRAWLHEADER "
														   			+ "WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND TXNNO = ? AND "
														   			+ "TXNDATE = ? GROUP BY TXNNO";

		/**
		 * Leaves out the drawal being edited, so the total covers the other drawals only. With
		 * drawal 1 at 1000 and drawal 2 at 2000, editing drawal 2 returns 1000. GROUP BY means no
		 * matching rows gives no row at all, not a 0.
		 */
		public static final String CHECK_DRAWAL_HEADER_AMT_WHILE_UPDATE = "SELECT TXNNO, NVL(SUM(DRAWLAMOUNT),0)TOTALDRWLAMOUNT "
																			+ "FROM DRAWLHEADER "
																			+ "WHERE BANK = ? AND BRANCH = ? AND BATCHNO = ? AND TXNNO = ? AND "
																			+ "TXNDATE = ? AND DRAWLNO!=? GROUP BY TXNNO";

		public static final String SUBCODES_FROM_MISSUBCODES = "SELECT SUBCODE ,DESCRIPTION FROM MISSUBCODES "
																+ " WHERE BANK=? AND SUBCODE=? AND MISCODE=? ORDER BY SUBCODE";

		public static final String CROP_CODE = "SELECT * FROM CROPMASTER WHERE CROPCODE=?";

		/**
		 * Returns one row per drawal number with that drawal's sub-drawal total. An empty result
		 * means no sub-drawals exist.
		 */
		public static final String CHECK_SUBDRAWL_AMT_WHILE_INSERT = "SELECT DRAWLNO, NVL(SUM(SUBDRAWLAMOUNT),0)TOTALSUBDRWLAMOUNT "
																   + "FROM DRAWLDETAIL "
																   + "WHERE BANK=? AND BRANCH=? AND BATCHNO=? AND TXNNO=? AND "
																   + "TXNDATE=? GROUP BY DRAWLNO";

		/**
		 * Leaves out the sub-drawal being edited, so the totals cover only the other sub-drawals
		 * of each drawal.
		 */
		public static final String CHECK_SUBDRAWL_AMT_WHILE_UPDATE = "SELECT DRAWLNO, NVL(SUM(SUBDRAWLAMOUNT),0)TOTALSUBDRWLAMOUNT "
																   + "FROM DRAWLDETAIL "
																   + "WHERE BANK=? AND BRANCH=? AND BATCHNO=? AND TXNNO=? AND "
																   + "TXNDATE=? AND SUBDRAWLNO!=? GROUP BY DRAWLNO";

		public static final String CHECK_SEQ_TYPE_IF_EXISTS =  "SELECT COUNT(1)TOTALREC FROM SEQUENCENUMBERS WHERE BANK=? AND BRANCH=? AND SEQUENCETYPE=?";

		public static final String GET_MIS_CODES = 	"SELECT MEM.*, MIS.DESCRIPTION FROM MISCODES MIS, MEMTYPEMISREQ MEM "
												+ "WHERE MIS.BANK = MEM.BANK AND MIS.MISCODE = MEM.MAINCODE AND MIS.BANK = ? "
												+ " AND MEM.BRANCH = ? "
												+ " AND MEM.MEMBERTYPE = ? "
												+ "ORDER BY ORDEROFENTRY";

		public static final String GET_SUB_CODES = 	"SELECT SUBCODE.* FROM MISSUBCODES SUBCODE, MEMTYPEMISREQ MEMMIS "
												+ "WHERE SUBCODE.MISCODE = MEMMIS.MAINCODE AND SUBCODE.BANK = MEMMIS.BANK "
												+ "AND SUBCODE.BANK =?"
												+ " AND BRANCH=? "
												+ "AND SUBCODE.MISCODE = ?";

		/**
		 * JDBC escape call syntax. The number of "?" must equal the procedure's parameter count,
		 * and binds or registered outputs follow that order.
		 */
		public static final String DMSP_AUTHINTSUBSIDY ="{call DMSP_AUTHINTSUBSIDY(?,?,?,?,?,?,?,?)}";

		public static final String FETCH_GUARANTOR_RECOVERY = "SELECT GR.*, G.GUARANTORNAME FROM GUARANTORRECO GR, GUARANTORS G "
															+ "WHERE GR.BANK = ? AND GR.BRANCH = ? AND GR.ENTEREDDATE = ? "
															+ "AND GR.TXNNO = ? AND GR.BANK = G.BANK AND GR.BRANCH = G.BRANCH "
															+ "AND GR.ACCOUNTISN = G.ACCOUNTISN AND GR.GUARANTORISN = G.GUARANTORISN";

		public static final String FETCH_EXISTING_LOAN_ACCOUNT = "SELECT A.NAMELONG, D.MODULE, D.SCHEME, D.ACCOUNTNO, D.DISBURSEAMT, D.DISBURSEDATE, "
																+ "A.LOCALLEDGERBALANCE, A.REVIEWDATE FROM LOANSDISB D, ACCOUNTMASTER A "
																+ "WHERE A.BANK = ? AND A.BRANCH = ? AND A.CUSTOMERISN = ? AND A.BANK=D.BANK AND A.BRANCH=D.BRANCH "
																+ "AND A.CUSTOMERISN = D.CUSTOMERISN AND A.ACCOUNTISN=D.ACCOUNTISN AND A.ACCOUNTSTATUS = ?";

		public static final String CALL_PROC_FOR_NPA_BATCH_AUTH =  "{call DMSP_NPABATCHAUTH(?,?,?,?,?,?,?)}";

		public static final String GET_DRAWAL_HEADERS_FOR_BOOTH_COLL = "SELECT A.*, B.SUBCODE, B.DESCRIPTION "
														    	   + "FROM DRAWLHEADER A, MISSUBCODES B "
														    	   + "WHERE A.BANK = ? AND "
														    	   + "A.BRANCH = ? AND "
														    	   + "MODULE = ? AND "
														    	   + "SCHEME = ? AND "
														    	   + "ACCOUNTNO = ? AND "
														    	   + "A.BATCHNO = ?"
																   + "AND A.TXNDATE = ? AND "
																   + "B.MISCODE = ? AND "
																   + "A.BANK = B.BANK AND "
																   + "A.PURPOSE = B.SUBCODE";

		public static final String FETCH_TOTAL_DISTINCT_TYPE_OF_SECURITY = "SELECT COUNT(DISTINCT(TYPEOFSECURITY)) NO_OF_TYPEOFSECURITY FROM TYPEOFSECURITYDTL";

		/**
		 * Counts distinct linked security codes that also exist in SECURITYCODES for the bank.
		 */
		public static final String FETCH_TOTAL_DISTINCT_SECURITY_CODE = "SELECT count(*) NO_OF_SECURITYCODE FROM"
																	  +"(SELECT DISTINCT SECURITYCODE FROM SECURITYTYPELINK )A,SECURITYCODES B "
																	  +"WHERE A.SECURITYCODE =B.SECURITYCODE AND BANK = ? ";

		/**
		 * Returns the class of the latest NPAHISTORY row dated on or before the bound date. If no
		 * such row exists, NVL falls back to class '001'. Bind order is bank, then bank, branch,
		 * isn twice, then the date. More than one row on that latest date makes the scalar
		 * subquery raise an error.
		 */
		public static final String FETCH_PA_NPA_STATUS = "SELECT DESCRIPTION FROM NPACLASS WHERE BANK=? AND NPACLASSCODE=NVL((SELECT NPACLASSCODE FROM NPAHISTORY "
														+ "WHERE BANK=? AND BRANCH=? AND ACCOUNTISN=? AND POSITIONDATE=(SELECT MAX(POSITIONDATE) "
														+ "FROM NPAHISTORY WHERE BANK=? AND BRANCH=? AND ACCOUNTISN=? AND POSITIONDATE<=?)), '001')";

		public static final String FETCH_SCHEMES_FOR_INTEREST_SUBSIDY_ENTRY = "SELECT SD.SCHEME ,SD.NAME "
																			+ "FROM SCHEMEDEFINITIONS SD "
																			+ "WHERE SD.BANK = ? "
																			+ "AND SD.BRANCH = ? "
																			+ "AND SD.MODULE = ? "
																			+ "AND SD.SCHEME  IN "
																			+ "(SELECT SP.SCHEME FROM  SCHEMEPRODUCTLINK SP "
																			+ "WHERE SP.BANK = SD.BANK "
																			+ "AND SP.BRANCH = SD.BRANCH "
																			+ "AND SD.MODULE = SP.MODULE AND  SP.PRODUCTCODE = ?)";

		public static final String CHECK_SCHEME_FOR_INTEREST_SUBSIDY_ENTRY = 	"SELECT COUNT(1) AS COUNT "
																			+ "FROM SCHEMEDEFINITIONS SD "
																			+ "WHERE SD.BANK = ? "
																			+ "AND SD.BRANCH = ? "
																			+ "AND SD.MODULE = ? "
																			+ "AND SD.SCHEME = ? AND SD.SCHEME  IN "
																			+ "(SELECT SP.SCHEME FROM  SCHEMEPRODUCTLINK SP "
																			+ "WHERE SP.BANK = SD.BANK "
																			+ "AND SP.BRANCH = SD.BRANCH "
																			+ "AND SD.MODULE = SP.MODULE AND  SP.PRODUCTCODE = ?)";

		public static final String DMSP_NOTICECHARGES = "{call DMSP_NOTICECHARGES(?,?,?,?,?,?,?,?,?,?,?,?)}";

		public static final String DMSP_CALEMI_TEST = "{call DMSP_CALEMI_TEST(?,?,?,?,?,?,?)}";

		public static final String DMSP_REPAYMENTSCHEDULE = "{call DMSP_REPAYMENTSCHEDULE(?,?,?,?,?,?,?,?)}";

		/**
		 * Leaves out charge codes '018' and '019', which the two TL charge queries below select
		 * exclusively. Changing the code list here means changing it there too.
		 */
		public static final String FETCH_SCHEME_CHARGE_DETAILS = "SELECT A.BANK,A.BRANCH,A.CHARGECODE,A.GLACCOUNTMODULE,A.GLACCOUNTSCHEME,A.GLACCOUNTNO,B.DESCRIPTION,A.CHARGEAMOUNT , B.CHARGETYPE "
																+ ",A.SLABAMOUNT ,A.CHARGERATE ,A.MULTIPLEOF "
																+ ",A.PERMULTIPLECHARGES, A.APPLFORRECV FROM SCHEMECHARGES A, CHARGESMASTER B WHERE A.BANK = B.BANK AND A.BRANCH = B.BRANCH "
																+ "AND A.CHARGECODE = B.CHARGECODE AND A.BANK = ? AND A.BRANCH = ? AND A.MODULE = ? "
																+ " AND A.SCHEME = ? AND A.CHARGECODE NOT IN ('018', '019')";
		//REbate App
		public static final String DMSP_REBATEAPPLICATION = "{call DMSP_REBATEAPPLICATION(?,?,?,?,?,?,?,?,?,?,?,?)}";

		public static final String DMSP_INTEREST_POSTING_OIRHANDLE = "{call DMSP_INT_POSTING_INTHANDLE03(?,?,?,?,?,?,?,?,?)}";

		public static final String DMSP_CALCULATE_INTEREST_POSTING_OIR ="{call Dmsp_Int_Posting_Inthandbak03(?,?,?,?,?,?,?,?,?,?)}";

		public static final String FETCH_TERMLOAN_ACCOUNTS	= "SELECT * FROM ACCOUNTMASTER A, TERMLOANSDATA B WHERE A.BANK=? AND A.BRANCH=? AND A.MODULE=? AND A.SCHEME=? "
															+ "AND A.ACCOUNTSTATUS=? AND A.LOCALLEDGERBALANCE<>? AND A.ACCTWISEINTRATE<>? "
															+ "AND A.BANK=B.BANK AND A.BRANCH=B.BRANCH AND A.ACCOUNTISN=B.ACCOUNTISN "
															+ "AND A.REVIEWDATE > ?";

		public static final String DMSP_CALPERIOD = "{call DMSP_CALPERIOD(?,?,?,?,?,?,?,?)}";

		public static final String MAX_DISBURSEDATE= "SELECT MAX(DISBURSEDATE) FROM LOANSDISB WHERE ACCOUNTISN= ? AND DISBURSEDATE IS NOT NULL";

		public static final String FETCH_SCHEME_SECURITY_LINK = "SELECT SC.DESCRIPTION DESCRIPTION FROM SCHEMESECURITYLNK SSL, SECURITYCODES SC "
																+ "WHERE SSL.BANK = ? "
																+ "AND SSL.BRANCH = ? "
																+ "AND SSL.MODULE = ? "
																+ "AND SSL.SCHEME = ? "
																+ "AND SSL.SECURITYCODE = ? "
																+ "AND SSL.BANK = SC.BANK "
																+ "AND SSL.SECURITYCODE = SC.SECURITYCODE";

		/**
		 * Reads the parameter row in force on the bound date, meaning the latest EFFECTIVEDATE on
		 * or before it, and returns the stored last number plus 1. Nothing is written back. Bind
		 * order is bank, branch, bank, branch, date. With no row on or before the date, the query
		 * returns nothing. The four queries below use the same rule.
		 */
		public static final String FETCH_APPLICATION_SRL_NUMBER = "SELECT (LASTAPPSRLNO + 1) AS LASTAPPSRLNO, EFFECTIVEDATE FROM AGRILOANPARAMETER "
																	+ "WHERE BANK=? AND BRANCH=? AND EFFECTIVEDATE = "
																	+ "(SELECT MAX(EFFECTIVEDATE) FROM AGRILOANPARAMETER WHERE BANK=? AND BRANCH= ? and EFFECTIVEDATE <= ?)";

		public static final String FETCH_LAND_SRL_NUMBER = "SELECT (LASTLANDSRLNO + 1) AS LASTLANDSRLNO, EFFECTIVEDATE FROM AGRILOANPARAMETER "
																	+ "WHERE BANK=? AND BRANCH=? AND EFFECTIVEDATE = "
																	+ "(SELECT MAX(EFFECTIVEDATE) FROM AGRILOANPARAMETER WHERE BANK=? AND BRANCH= ? and EFFECTIVEDATE <= ?)";

		public static final String FETCH_LOAN_APPLICATION_NUMBER = "SELECT (LASTAPPNO + 1) AS LASTAPPNO, EFFECTIVEDATE FROM AGRILOANPARAMETER "
																	+ "WHERE BANK=? AND BRANCH=? AND EFFECTIVEDATE = "
																	+ "(SELECT MAX(EFFECTIVEDATE) FROM AGRILOANPARAMETER WHERE BANK=? AND BRANCH= ? and EFFECTIVEDATE <= ?)";

		public static final String FETCH_LOAN_INSPECT_NUMBER = "SELECT (LASTINSPLOANNO + 1) AS LASTINSPLOANNO, EFFECTIVEDATE FROM AGRILOANPARAMETER "
																	+ "WHERE BANK=? AND BRANCH=? AND EFFECTIVEDATE = "
																	+ "(SELECT MAX(EFFECTIVEDATE) FROM AGRILOANPARAMETER WHERE BANK=? AND BRANCH= ? and EFFECTIVEDATE <= ?)";

		public static final String FETCH_LOAN_SRL_NUMBER = "SELECT (LASTLOANSRLNO + 1) AS LASTLOANSRLNO, EFFECTIVEDATE FROM AGRILOANPARAMETER "
															+ "WHERE BANK=? AND BRANCH=? AND EFFECTIVEDATE = "
															+ "(SELECT MAX(EFFECTIVEDATE) FROM AGRILOANPARAMETER WHERE BANK=? AND BRANCH= ? and EFFECTIVEDATE <= ?)";

		/**
		 * ALD is outer-joined, so a member with no inspection detail still returns, with ALD
		 * columns null. The fifth bind, the loan number, filters only the joined ALD rows, never
		 * the member rows. Bind order is bank, branch, pacs code, application number, loan number.
		 */
		public static final String FETCH_PACS_MEMBER_LOAN_DETAILS = "SELECT PLD.MEMBERNO PLDMEMBERNO, PLD.LOANAPPSRNO,  PMM.MEMBERNAME, PLD.LOANAPPAMOUNT, "
																	+ "PLD.LOANSANCAMOUNT, PLH.DEMANDAMT, PLH.INSPECTREM, ALD.*, PLD.NABARDAMT PCSNABARDAMT, PLD.LOANINSPAMOUNT INSPECTAMOUNT "
																	+ "FROM PACSLOANDETAIL PLD, PACSLOANHEADER PLH, AGRILOANDEMNDINSPECTDETAIL ALD, PACSMEMMASTER PMM "
																	+ "WHERE PLD.BANK = ? AND PLD.BRANCH = ? AND PLD.PACSCODE = ? AND PLD.LOANAPPNO = ? "
																	+ "AND PLH.BANK = PLD.BANK AND PLH.BRANCH = PLD.BRANCH AND PLH.PACSCODE =  PLD.PACSCODE "
																	+ "AND PLH.LOANAPPNO = PLD.LOANAPPNO AND PMM.BANK = PLD.BANK AND PMM.BRANCH = PLD.BRANCH AND  PMM.PACSCODE = PLD.PACSCODE AND "
																	+ "PMM.MEMBERNO = PLD.MEMBERNO AND ALD.BANK(+) = PLD.BANK AND ALD.BRANCH(+) =  PLD.BRANCH AND ALD.PACSCODE(+) = PLD.PACSCODE AND "
																	+ "ALD.APPLICATIONNO(+) = PLD.LOANAPPNO AND ALD.APPLICATIONSRLNO(+)  = PLD.LOANAPPSRNO AND ALD.LOANNO(+) = ? AND ALD.PACSCODE(+) = PLD.PACSCODE "
																	+ "AND ALD.APPLICATIONNO(+) = PLD.LOANAPPNO AND  ALD.APPLICATIONSRLNO(+) = PLD.LOANAPPSRNO "
																	+ "AND ALD.MEMBERNO(+) = PLD.MEMBERNO ORDER BY PLDMEMBERNO";

		/**
		 * Any PAYMENTMODE other than 'C', including null, is labelled 'TRANSFER'. Sorting on
		 * PAYMODE lists CASH before TRANSFER.
		 */
		public static final String FETCH_BATCH_NO_REFUND = "SELECT CASHBATCHNO, XFRBATCHNO, MODULE, SCHEME, ACCOUNTNO, PAYABLEAMT, DECODE(PAYMENTMODE,'C','CASH','TRANSFER') PAYMODE "
															+ "FROM VOUCHERHEADER WHERE BANK=? AND BRANCH=? AND TXNTYPE=? AND OFFICERID IS NULL "
															+ "ORDER BY PAYMODE, CASHBATCHNO, XFRBATCHNO";

		/**
		 * Takes the latest ENTEREDATE on or before the bound date for a season and crop. Bind
		 * order is bank, season, crop, repeated, then the date.
		 */
		public static final String FETCH_REPAYMENT_DATE = "SELECT * FROM SEASONCROPDETAIL WHERE BANK = ? AND SEASON = ?  AND CROPCODE = ? "
														+ "AND ENTEREDATE = (SELECT MAX(ENTEREDATE) FROM SEASONCROPDETAIL WHERE BANK = ? AND SEASON = ?  AND CROPCODE = ? AND ENTEREDATE <= ?) "
														+ "ORDER BY ENTEREDATE DESC";

		public static final String DMSP_SUGARINVOICEAUTHORISE = "{call DMSP_SUGARINVOICEAUTHORISE (?,?,?,?,?,?,?,?,?,?,?,?)}";

		/**
		 * Selects the latest season start on or before the bound date. Bind order is bank, season,
		 * bank, season, date.
		 */
		public static final String FETCH_MAX_SEASON_START_DATE = "SELECT * FROM SEASONCROPDETAIL WHERE BANK=? AND SEASON=? AND SEASONSTDATE = (SELECT MAX(SEASONSTDATE) FROM SEASONCROPDETAIL WHERE BANK=? AND SEASON=? AND SEASONSTDATE <= ?)";

		public static final String DMSP_AUTHAGRIDISB = "{call DMSP_AUTHAGRIDISB (?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";

		public static final String FETCH_PACS_DETAILS = "SELECT  P.*, C.NAME CUSTNAME FROM PACSMASTER P , CUSTOMER C WHERE "
														+ " P.BANKCODE= ? AND P.BRANCHCODE = ? AND PACSCODE = ?"
														+ "  AND MEMBERTYPE = ?"
														+ " AND P.CUSTOMERID = C.CUSTOMERID AND C.BANK = P.BANKCODE";


		public static final String FETCH_LOAN_SERIAL_NO = "SELECT A.LOANSRNO, A.APPLICATIONSRLNO, P.MEMBERNAME, A.DISBAMOUNT "
															+ "FROM AGRILOANDISBSCHEDULE A, PACSMEMMASTER P  "
															+ "WHERE A.PACSCODE = ?  "
															+ "AND A.APPLICATIONNO = ?  "
															+ "AND A.LOANNO = ?  AND A.MEMBERCODE = ?  AND A.MEMBERCODE = P.MEMBERNO "
															+ " AND A.BANK = P.BANK AND A.BRANCH = P.BRANCH  "
															+ "AND A.PACSCODE = P.PACSCODE";

		public static final String DMSP_REFUNDUNUSEDAMT = "{call DMSP_REFUNDUNUSEDAMT(?,?,?,?,?,?,?,?,?)}";


		/**
		 * The last two characters of TXNINDICATOR decide the side. Rows ending in neither 'DR' nor
		 * 'CR' add to neither sum. If no rows match a side, that sum is null, not 0.
		 */
		public static final String FETCH_TOTAL_DEBIT_CREDIT_AMOUNT = "select sum(dr) TOTALDEBITAMOUNT, sum(cr)  TOTALCREDITAMOUNT from "
				+ "(select case when substr(txnindicator,-2)='DR' then txnamount end dr, "
				+ " case when substr(txnindicator,-2)='CR' then txnamount end Cr "
				+ "from transactions where bank = ? "
				+ " and branch = ? and module = ? and scheme = ? and accountno = ?)";

		/**
		 * Uses the same remaining-amount rule as FETCH_APPLICATION_NO and also requires a positive
		 * inspected amount.
		 */
		public static final String FETCH_MEMBER_NO = "SELECT A.BANK,A.MEMBERNO,B.MEMBERNAME,A.LOANNO, A.LOANSRNO,A.APPLICATIONSRLNO,"
														+ "A.INSPECTIONDATE,A.INSPAMOUNT,A.DISBAMOUNT "
														+ "FROM AGRILOANDEMNDINSPECTDETAIL A,PACSMEMMASTER B "
														+ "WHERE A.BANK = ? "
														+ "AND A.BRANCH = ? "
														+ "AND  A.PACSCODE = ? "
														+ "AND  A.AUTHSTATUS=? "
														+ "AND A.APPLICATIONNO=? "
														+ "AND A.BANK=B.BANK AND A.BRANCH=B.BRANCH AND A.PACSCODE=B.PACSCODE "
														+ "AND A.MEMBERNO=B.MEMBERNO "
														+ "AND NVL (A.INSPAMOUNT, 0) > 0 "
														+ "AND NVL(A.INSPAMOUNT,0)- NVL(A.DISBAMOUNT,0) > 0  "
														+ "ORDER BY  A.MEMBERNO,A.APPLICATIONNO,A.LOANNO , A.LOANSRNO";

		public static final String FETCH_LOAN_APPLICATION_NO = "SELECT DISTINCT A.BATCHNO,A.APPLICATIONNO ,A.APPLICATIONSRLNO , "
														+ "A.LOANNO,A.LOANSRNO,A.MEMBERCODE ,B.MEMBERNAME,A.DISBAMOUNT "
														+ "FROM  AGRILOANDISBSCHEDULE A, PACSMEMMASTER B,AGRILOANDEMNDINSPECHEADER C "
														+ "WHERE  A.BANK   =?"
														+ " AND A.BRANCH    =?  "
														+ " AND A.PACSCODE=?"
														+ " AND A.DISBDATE=? "
														+ "AND A.BANK=B.BANK  AND A.BRANCH=B.BRANCH AND A.MEMBERCODE=B.MEMBERNO "
														+ "AND A.PACSCODE=B.PACSCODE  AND DISBURSEOFFID IS NULL AND DISBSTATUS='E' "
														+ "AND C.BANK=A.BANK AND C.BRANCH=C.BRANCH AND C.APPLICATIONNO=A.APPLICATIONNO  "
														+ "AND C.LOANNO=A.LOANNO AND A.MODULE=C.MODULE AND A.SCHEME=C.SCHEME AND A.ACCOUNTNO=C.ACCOUNTNO  "
														+ "ORDER BY A.MEMBERCODE,A.APPLICATIONNO,A.APPLICATIONSRLNO, A.LOANNO,A.LOANSRNO ";


		/**
		 * Uses the same in-force-date rule and bind order as FETCH_APPLICATION_SRL_NUMBER. NVL
		 * reports a missing grace period as 0.
		 */
		public static final String FETCH_AGRI_LOAN_PARAMETER = "SELECT NVL(DISBGRACEPRD ,0) DISBGRACEPRD,DRAWLMAINT, SHAREMODULE, SHARESCHEME, SHAREACCOUNTNO,LANDDETREQ "
																+ "FROM AGRILOANPARAMETER WHERE BANK=? "
																+ "AND BRANCH=? "
																+ "AND EFFECTIVEDATE = (SELECT MAX(EFFECTIVEDATE) FROM AGRILOANPARAMETER WHERE  BANK = ? AND BRANCH = ? AND EFFECTIVEDATE <= ?) "
																+ "ORDER BY EFFECTIVEDATE DESC";

		/**
		 * SEASONENDDATE uses >=, so a season ending on the bound date is included.
		 * FETCH_CROP_CODES_DISBURSEMENT_WISE uses >, which excludes it.
		 */
		public static final String FETCH_SEASON_CROP_CODES = "SELECT S.*, C.DESCRIPTION, M.DESCRIPTION SEASONDESC FROM SEASONCROPDETAIL S , CROPMASTER C, MISSUBCODES M "
															+ "WHERE S.BANK = ? "
															+ "AND S.SEASONENDDATE >= ? "
															+ "AND S.REPAYMENTDATE > ? "
															+ "AND C.CROPCODE = S.CROPCODE "
															+ "AND M.BANK = S.BANK "
															+ "AND M.SUBCODE = S.SEASON "
															+ "AND M.MISCODE=(SELECT MAINCODE FROM FIXEDCODESLOOKUP WHERE BANK = S.BANK AND LOOKUPIDENTIFIER = ?) ";


		/**
		 * Keeps applications with an amount still to disburse, counting null amounts as 0.
		 * Inspected 50000 with 20000 disbursed leaves 30000 and the row is kept. Equal amounts
		 * drop the row.
		 */
		public static final String FETCH_APPLICATION_NO = "SELECT   A.BANK, A.APPLICATIONNO, A.LOANNO, INSPECTIONDATE, A.INSPAMOUNT, A.DISBAMOUNT "
														+ ", P.FIRSTDUEDATE "
														+ " FROM AGRILOANDEMNDINSPECHEADER A,PACSLOANHEADER P WHERE A.BANK = ? AND A.BRANCH = ? AND  A.PACSCODE = ? AND A.AUTHSTATUS = ? "
														+ "AND A.BANK = P.BANK  "
														+ "AND A.BRANCH = P.BRANCH  "
														+ "AND A.PACSCODE=P.PACSCODE  "
														+ "AND A.APPLICATIONNO=P.LOANAPPNO "
														+ "AND P.FIRSTDUEDATE > ? "
														+ "AND (NVL (A.INSPAMOUNT, 0)- NVL (A.DISBAMOUNT, 0)) > 0  ORDER BY APPLICATIONNO, LOANNO ";


		/**
		 * Lists applications with status 'R' or 'S' that have no inspection header yet.
		 */
		public static final String FETCH_LOAN_APPLICATION_NUMBER_FOR_SANCTION = 	"SELECT b.LOANAPPNO,b.LOANAPPDATE,b.LOANAPPAMOUNT, b.RECMMAMT,b.LOANSTATUS,b.LOANSANCAMOUNT, b.LOANSANCREM, b.FIRSTDUEDATE, "
																				+ " b.MEETINGDATE, b.RESOLUTIONNO, b.LOANSANCDATE "
																				+ "FROM PACSLOANHEADER b WHERE "
																				+ "BANK =  ? "
																				+ " AND BRANCH =  ? "
																				+ " AND PACSCODE =  ? "
																				+ " AND LOANSTATUS IN('R','S') "
																				+ "AND NOT EXISTS (SELECT A.* FROM AGRILOANDEMNDINSPECHEADER A WHERE A.BANK=B.BANK AND A.BRANCH=B.BRANCH AND "
																				+ "A.PACSCODE=B.PACSCODE AND A.APPLICATIONNO=B.LOANAPPNO) "
																				+ "ORDER BY B.LOANAPPNO";

		/**
		 * Rows with no matching crop are still returned because of CROPCODE(+). Each description
		 * subquery must find at most one row, or the query fails.
		 */
		public static final String FETCH_PACS_LOAN_DETAILS = "SELECT M.MEMBERNAME, P.*, C.DESCRIPTION, "
				+ "(SELECT A.DESCRIPTION FROM MISSUBCODES A, FIXEDCODESLOOKUP B "
				+ "WHERE A.BANK = P.BANK AND A.MISCODE = B.MAINCODE AND A.SUBCODE = P.PURPOSE AND LOOKUPIDENTIFIER = 'DRPURPOSE') PURPOSEDESC, "
				+ "(SELECT A.DESCRIPTION FROM MISSUBCODES A, FIXEDCODESLOOKUP B "
				+ "WHERE A.BANK = P.BANK AND A.MISCODE = B.MAINCODE AND A.SUBCODE = P.ACTIVITYCODE AND LOOKUPIDENTIFIER = 'AGRACTIVITY') ACTIVITYDESC "
				+ "FROM PACSLOANDETAIL P, PACSMEMMASTER M, CROPMASTER C "
				+ "WHERE P.BANK = ? AND P.BRANCH = ? AND P.PACSCODE = ? AND P.LOANAPPNO = ? "
				+ "AND M.BANK = P.BANK AND M.BRANCH = P.BRANCH AND M.PACSCODE = P.PACSCODE AND M.MEMBERNO = P.MEMBERNO "
				+ "AND C.CROPCODE(+) = P.CROPCODE ORDER BY P.MEMBERNO";


		/**
		 * A null INSPECTAMT makes the comparison unknown, so such a row is not returned.
		 */
		public static final String FETCH_INSPECT_LOAN_APPL_NOS = "SELECT P.LOANAPPNO, P.LOANAPPDATE, P.BANK, P.LOANAPPAMOUNT, P.RECMMAMT, P.LOANSANCAMOUNT, P.LOANSTATUS, P.LOANSANCREM, "
				+ "C.DESCRIPTION ,P.FIRSTDUEDATE FROM PACSLOANHEADER P,CROPMASTER C "
				+ "WHERE P.BANK = ?  AND P.BRANCH = ? AND P.PACSCODE = ? "
				+ "AND P.LOANSTATUS = 'S' "
				+ "AND P.LOANSANCAMOUNT > P.INSPECTAMT AND P.CROPCODE = C.CROPCODE (+) ORDER BY P.LOANAPPNO";

		public static final String FETCH_MODIFY_INSPECT_LOAN_APPL_NOS = "SELECT DISTINCT (ALIH.APPLICATIONNO) LOANAPPNO, PLH.LOANAPPDATE,  PLH.BANK, PLH.LOANAPPAMOUNT, "
				+ "PLH.RECMMAMT, PLH.LOANSANCAMOUNT, PLH.LOANSTATUS, C.DESCRIPTION,plh.FIRSTDUEDATE FROM PACSLOANHEADER PLH,  AGRILOANDEMNDINSPECHEADER ALIH, CROPMASTER C "
				+ "WHERE ALIH.BANK = ? AND ALIH.BRANCH = ? AND ALIH.PACSCODE = ? AND  ALIH.AUTHSTATUS = 'E' AND PLH.BANK = ALIH.BANK AND PLH.BRANCH = ALIH.BRANCH "
				+ "AND PLH.PACSCODE = ALIH.PACSCODE AND PLH.LOANAPPNO = ALIH.APPLICATIONNO AND PLH.CROPCODE = C.CROPCODE (+) ORDER BY ALIH.APPLICATIONNO";

		public static final String FETCH_CROP_CODES_DISBURSEMENT_WISE = "SELECT S.*, C.DESCRIPTION, M.DESCRIPTION SEASONDESC "
																	+ "FROM SEASONCROPDETAIL S , CROPMASTER C, MISSUBCODES M "
																	+ "WHERE S.BANK = ? "
																	+ "AND S.SEASONENDDATE > ? "
																	+ "AND S.REPAYMENTDATE > ? "
																	+ "AND S.SEASON = ? "
																	+ "AND C.CROPCODE = S.CROPCODE "
																	+ "AND M.BANK = S.BANK "
																	+ "AND M.SUBCODE = S.SEASON "
																	+ "AND M.MISCODE=(SELECT MAINCODE FROM FIXEDCODESLOOKUP WHERE BANK = S.BANK AND LOOKUPIDENTIFIER = ?) ";


		public static final String TL_DISBURSEMENT_AUTH = "call DMSP_AUTHTLDISBURSEMENT(?,?,?,?,?,?,?,?)";

		/**
		 * Counts registered rows whose range overlaps the range passed in. Bind order is bank,
		 * branch, isn, status, then from, to, from, to. A row dated 10 to 20 is not counted for 5
		 * to 8, since both values fall before EFFECTIVEFROM, but is counted for 5 to 12. A row
		 * with a null EFFECTIVEFROM or EFFECTIVETO is not counted, because the comparison is
		 * unknown.
		 */
		public static final String COUNT_AUTHORISED_ADHOC_LIMIT_DETAILS = "SELECT COUNT(*) FROM ADHOCLIMITSRGSTR "
																			+ " WHERE BANK = ? AND BRANCH = ? "
																			+ " AND ACCOUNTISN = ? AND STATUS = ? "
																			+ "AND NOT ( ? < EFFECTIVEFROM AND ? < EFFECTIVEFROM) "
																			+ " AND NOT ( ? > EFFECTIVETO AND ? > EFFECTIVETO)" ;

		/**
		 * Same overlap test and bind order as COUNT_AUTHORISED_ADHOC_LIMIT_DETAILS, run against
		 * ACCOUNTLIMITREGSTR.
		 */
		public static final String COUNT_AUTHORISED_ACCOUNT_LIMIT_DETAILS = "SELECT COUNT(*) FROM ACCOUNTLIMITREGSTR "
																			+ " WHERE BANK = ? AND BRANCH = ? "
																			+ " AND ACCOUNTISN = ? AND STATUS = ? "
																			+ "AND NOT ( ? < EFFECTIVEFROM AND ? < EFFECTIVEFROM) "
																			+ " AND NOT ( ? > EFFECTIVETO AND ? > EFFECTIVETO)" ;


		/**
		 * Matches rows whose start or end falls inside the bound range, with both ends inclusive.
		 * A row that starts before the range and ends after it has neither endpoint inside, so it
		 * does not match.
		 */
		public static final String FETCH_UNAUTHORISED_ADHOC_LIMIT_DETAILS = "SELECT * FROM ADHOCLIMITSRGSTR "
																				+ " WHERE BANK = ? AND BRANCH= ? "
																				+ " AND ACCOUNTISN = ? AND ((EFFECTIVEFROM BETWEEN ? AND  ? ) "
																				+ " OR (EFFECTIVETO BETWEEN  ? AND  ? )) AND STATUS = ? ";

		public static final String FETCH_UNAUTHORISED_ACCOUNT_LIMIT_DETAILS = "SELECT * FROM ADHOCLIMITSRGSTR "
																				+ " WHERE BANK = ? AND BRANCH= ? "
																				+ " AND ACCOUNTISN = ? AND ((EFFECTIVEFROM BETWEEN ? AND  ? ) "
																				+ " OR (EFFECTIVETO BETWEEN  ? AND  ? )) AND STATUS = ? ";

		public static final String FETCH_ACCT_NO_FOR_TL_DISBURSEMENT_AUTH    = "SELECT A.MODULE,A.SCHEME,A.ACCOUNTNO,A.ACCOUNTISN,A.NAMELONG,A.NAMESHORT FROM "
																			+"ACCOUNTMASTER A,VOUCHERHEADER V WHERE A.BANK= ? AND A.BRANCH=? AND "
																			+" A.MODULE = ? AND A.SCHEME = ? AND A.ACCOUNTISN = V.ACCOUNTISN "
																			+"AND V.TXNTYPE=? AND V.BANK=? AND V.BRANCH=?";

		/**
		 * Only pending rows are selected, those with OFFICERID null, entered for the bank on the
		 * bound date. The related module, scheme and account queries below use the same filter.
		 */
		public static final String FETCH_ADHOC_LIMITS_CUST_ID = "SELECT * FROM CUSTOMER WHERE CUSTOMERID IN  "
																 + "(SELECT CUSTOMERID FROM ACCOUNTMASTER WHERE ACCOUNTISN IN  "
																 + "(SELECT ACCOUNTISN FROM ADHOCLIMITSRGSTR WHERE OFFICERID IS NULL  "
																 + "AND BANK = ? AND DATEENTERED = ? ))";

		public static final String FETCH_ACCOUNT_LIMITS_CUST_ID = "SELECT * FROM CUSTOMER WHERE CUSTOMERID IN  "
				 + "(SELECT CUSTOMERID FROM ACCOUNTMASTER WHERE ACCOUNTISN IN  "
				 + "(SELECT ACCOUNTISN FROM ACCOUNTLIMITREGSTR WHERE OFFICERID IS NULL  "
				 + "AND BANK = ? AND DATEENTERED = ? ))";


		public static final String FETCH_ADHOC_LIMITS_MODULE     = "SELECT DISTINCT(A.MODULE),B.DESCRIPTION FROM ACCOUNTMASTER A,MODULETYPES B "
																	+ " WHERE ACCOUNTISN IN  "
																	+ "(SELECT ACCOUNTISN FROM ADHOCLIMITSRGSTR WHERE   BANK = ? AND  DATEENTERED = ?  "
																	+ "AND OFFICERID IS NULL )"
																	+ " AND A.MODULE = B.MODULE AND A.BANK = B.BANK ";


		public static final String FETCH_ACCOUNT_LIMITS_MODULE     = "SELECT DISTINCT(A.MODULE),B.DESCRIPTION FROM ACCOUNTMASTER A,MODULETYPES B "
																	+ " WHERE ACCOUNTISN IN  "
																	+ "(SELECT ACCOUNTISN FROM ACCOUNTLIMITREGSTR WHERE   BANK = ? AND  DATEENTERED = ?  "
																	+ "AND OFFICERID IS NULL )"
																	+ " AND A.MODULE = B.MODULE AND A.BANK = B.BANK ";




		public static final String FETCH_ADHOC_LIMITS_SCHEME = "SELECT DISTINCT(A.SCHEME),C.NAME "
																	+ "FROM ACCOUNTMASTER A, SCHEMEDEFINITIONS  C "
																	+ " WHERE ACCOUNTISN IN  "
																	+ "(SELECT ACCOUNTISN FROM ADHOCLIMITSRGSTR WHERE BANK = ? AND DATEENTERED = ?  AND  "
																	+ "OFFICERID IS NULL) "
																	+ "AND A.SCHEME = C.SCHEME AND A.MODULE = C.MODULE AND A.BANK = C.BANK AND  "
																	+ "A.BRANCH = C.BRANCH AND "
																	+ "A.MODULE = ?";

		public static final String FETCH_ACCOUNT_LIMITS_SCHEME = "SELECT DISTINCT(A.SCHEME),C.NAME "
																	+ "FROM ACCOUNTMASTER A, SCHEMEDEFINITIONS  C "
																	+ " WHERE ACCOUNTISN IN  "
																	+ "(SELECT ACCOUNTISN FROM ACCOUNTLIMITREGSTR WHERE BANK = ? AND DATEENTERED = ?  AND  "
																	+ "OFFICERID IS NULL) "
																	+ "AND A.SCHEME = C.SCHEME AND A.MODULE = C.MODULE AND A.BANK = C.BANK AND  "
																	+ "A.BRANCH = C.BRANCH AND "
																	+ "A.MODULE = ?";

		
		public static final String FETCH_ADHOC_LIMITS_ACCTNO   = "SELECT A.ACCOUNTNO,A.NAMELONG "
																	+ "FROM ACCOUNTMASTER A WHERE "
																	+ "ACCOUNTISN IN  "
																	+"(SELECT ACCOUNTISN FROM ADHOCLIMITSRGSTR WHERE BANK = ? AND DATEENTERED = ? AND  OFFICERID IS NULL)  "
																	+ " AND A.MODULE = ? AND A.SCHEME = ?";


		public static final String FETCH_ACCOUNT_LIMITS_ACCTNO   = "SELECT A.ACCOUNTNO,A.NAMELONG "
																	+ "FROM ACCOUNTMASTER A WHERE "
																	+ "ACCOUNTISN IN  "
																	+"(SELECT ACCOUNTISN FROM ACCOUNTLIMITREGSTR WHERE BANK = ? AND DATEENTERED = ? AND  OFFICERID IS NULL)  "
																	+ " AND A.MODULE = ? AND A.SCHEME = ?";


		public static final String FETCH_ADHOC_LIMITS_MODULE_SCHEME_ACCT = "SELECT A.ACCOUNTNO, A.NAMELONG, A.MODULE, A.SCHEME, B.DESCRIPTION, C.NAME  "
																	+"FROM ACCOUNTMASTER A, MODULETYPES B, SCHEMEDEFINITIONS C WHERE "
																	+"ACCOUNTISN   IN (SELECT ACCOUNTISN FROM ADHOCLIMITSRGSTR WHERE BANK = ? AND DATEENTERED= ? "
																	+"AND  OFFICERID IS NULL) AND "
																	+"A.MODULE = B.MODULE AND A.BANK = B.BANK AND  "
																	+"A.MODULE = C.MODULE AND A.BANK = C.BANK AND  "
																	+"A.BRANCH = C.BRANCH AND  "
																	+"A.SCHEME = C.SCHEME AND A.CUSTOMERID = ? ";

		
		public static final String FETCH_ACCOUNT_LIMITS_MODULE_SCHEME_ACCT = "SELECT A.ACCOUNTNO, A.NAMELONG, A.MODULE, A.SCHEME, B.DESCRIPTION, C.NAME  "
																	+"FROM ACCOUNTMASTER A, MODULETYPES B, SCHEMEDEFINITIONS C WHERE "
																	+"ACCOUNTISN   IN (SELECT ACCOUNTISN FROM ACCOUNTLIMITREGSTR WHERE BANK = ? AND DATEENTERED= ? "
																	+"AND  OFFICERID IS NULL) AND "
																	+"A.MODULE = B.MODULE AND A.BANK = B.BANK AND  "
																	+"A.MODULE = C.MODULE AND A.BANK = C.BANK AND  "
																	+"A.BRANCH = C.BRANCH AND  "
																	+"A.SCHEME = C.SCHEME AND A.CUSTOMERID = ? ";

		
		public static final String ADHOC_LIMIT_AUTH = "{call DMSP_ADHOCLIMIT(?,?,?,?,?,?,?)}";

		public static final String ACCOUNT_LIMIT_AUTH = "{call DMSP_ADDLIMIT(?,?,?,?,?,?,?)}";

		/**
		 * Lists NPA accounts with no suit filed that have a marked TLNPADETAILS row, an NPAHISTORY
		 * row, or both. The outer filter drops accounts with neither. Bind order is bank, branch,
		 * module, scheme, bank, branch. A null ACCOUNTISN in SUITFILEDDETAILS makes NOT IN match
		 * nothing.
		 */
		public static final String FETCH_MARK_SUIT_ACCTS = "SELECT A.BANK, A.MODULE, A.SCHEME, A.ACCOUNTNO, A.NAMELONG "
				+ " FROM (SELECT A.BANK, A.MODULE, A.SCHEME, A.ACCOUNTNO, A.NAMELONG, A.ACCOUNTISN, A.ACISN, B.ACCOUNTISN BACISN "
				+ " FROM (SELECT A.BANK, A.MODULE, A.SCHEME, A.ACCOUNTNO, A.NAMELONG, A.ACCOUNTISN, B.ACCOUNTISN "
				+ " ACISN "
				+ " FROM ACCOUNTMASTER A,(SELECT  ACCOUNTISN, MAX (ENTEREDDATE) ENTEREDATE FROM TLNPADETAILS " + " WHERE NPAMARKEDOFFID IS NOT NULL "
				+ "GROUP BY ACCOUNTISN) B WHERE " + "A.BANK = ? AND A.BRANCH = ? AND A.MODULE = ? " + " AND A.SCHEME = ? "
				+ "AND A.NPASINCEDATE IS NOT NULL AND A.ACCOUNTISN = B.ACCOUNTISN(+) AND A.ACCOUNTISN NOT IN "
				+ " (SELECT ACCOUNTISN FROM SUITFILEDDETAILS WHERE BANK = ? AND BRANCH = ?) "
				+ "ORDER BY A.ACCOUNTNO) A, " + " (SELECT ACCOUNTISN , MAX(POSITIONDATE) POSITIONDATE FROM NPAHISTORY GROUP BY ACCOUNTISN)"
				+ " B " + " WHERE A.ACCOUNTISN = B.ACCOUNTISN(+)) A WHERE NOT (ACISN IS NULL AND BACISN IS NULL) ";

		public static final String CALL_DMSP_TLINSTALLMENTAMT = "{call DMSP_TLINSTALLMENTAMT(?,?,?,?,?,?,?,?,?)}";

		/**
		 * Keeps a stock row if either the free or the levy balance is positive.
		 */
		public static final String FETCH_SUGAR_PRODUCT_STOCK_DETAILS = "SELECT GODOWNNO, PRODCODE, SEASON, FREECLBAL, LEVYCLBAL FROM SUGARPRODSTOCK WHERE (FREECLBAL > 0 OR LEVYCLBAL > 0) AND FACTCODE = ? AND PRODCODE = ?";

		/**
		 * Bind order is factory, product, date, season, repeated in the same order for the
		 * subquery. That picks the rate in force on the date.
		 */
		public static final String FETCH_SUGAR_RATE = "SELECT FREERATE, LEVYRATE FROM SUGARRATEMST " + "WHERE FACTCODE = ? " + "AND PRODCODE = ? "
				+ "AND EFFECTIVEDATE <= ? " + "AND SEASON = ? " + "AND EFFECTIVEDATE = (SELECT MAX (EFFECTIVEDATE) FROM SUGARRATEMST "
				+ " WHERE FACTCODE = ? " + "AND PRODCODE = ? " + " AND EFFECTIVEDATE <= ? " + "AND SEASON = ? )";

		public static final String FETCH_NABARD_ACCOUNTS = "SELECT A.MODULE, A.SCHEME, A.ACCOUNTNO, A.NAMELONG "
				+ "FROM ACCOUNTMASTER A,  ACMISCODES B, MISSUBCODES C, MISCODES D WHERE A.BANK = ? " + "AND A.BRANCH = ? " + "AND A.MODULE = ? "
				+ "AND A.SCHEME = ? " + "AND  B.ACCOUNTISN = A.ACCOUNTISN " + "AND B.MAINCODE = C.MISCODE "
				+ "AND B.SUBCODE = C.SUBCODE " + "AND C.BANK = ? " + "AND C.DESCRIPTION =  'NABARD' " + "AND D.BANK = ? "
				+ "AND D.DESCRIPTION = 'NABARD' " + "AND A.CUSTOMERID = ?";

		public static final String CALL_DMSP_AUTODPCALCAC = "{call DMSP_AUTODPCALCAC(?,?,?,?,?,?)}";

		public static final String CALL_DMSP_NPAINT_KCC = "{call DMSP_NPAINT_KCC(?,?,?,?,?,?,?,?,?)}";

		/**
		 * DISTINCT collapses the several uncharged INTERESTHISTORY rows an account can have into
		 * one line per account.
		 */
		public static final String FETCH_UNCHARGED_INT_ACCOUNTS = "SELECT DISTINCT  a.MODULE, a.SCHEME, a.ACCOUNTNO, a.NAMELONG "
																+ "FROM ACCOUNTMASTER a, INTERESTHISTORY i  "
																+ "WHERE a.BANK = ? AND a.BRANCH = ? AND a.MODULE = ?  "
																+ "AND a.SCHEME = ? AND a.BANK = i.BANK  "
																+ "AND a.BRANCH = i.BRANCH AND a.MODULE = i.MODULE AND a.SCHEME = i.SCHEME "
																+ "AND a.ACCOUNTNO = i.ACCOUNTNO  AND i.CHARGED='N' "
																+ "AND a.ACCOUNTSTATUS='L' "
																+ "AND a.APPLYINTEREST='Y' ORDER BY a.ACCOUNTNO";

		/**
		 * Takes only charge codes '018' and '019', the complement of FETCH_SCHEME_CHARGE_DETAILS.
		 * The last five binds are bank, branch, module, scheme and the date limit.
		 */
		public static final String FETCH_TL_PROCESS_CHARGE_DETAILS =  "SELECT A.*, B.DESCRIPTION FROM SCHEMECHARGES A, CHARGESMASTER B, SCHARGEMASTER C " +
				"WHERE A.BANK = B.BANK " +
				"AND A.BRANCH = B.BRANCH " +
				"AND A.CHARGECODE = B.CHARGECODE " +
				"AND A.BANK = ? AND A.BRANCH = ? " +
				"AND A.MODULE = ?  " +
				"AND A.SCHEME = ? " +
				"AND A.CHARGECODE IN ('018','019') " +
				"AND C.BANK = A.BANK " +
				"AND C.BRANCH = A.BRANCH " +
				"AND C.SCHARGECODE = A.CHARGECODE " +
				"AND (SELECT MAX(A.EFFECTIVEDATE) FROM SCHEMECHARGES " +
				"WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND CHARGECODE IN ('018', '019')) <= ? ";

		public static final String CALL_DMSP_CALSERVICECHARGES = "{call DMSP_CALSERVICECHARGES(?,?,?,?,?,?,?,?,?,?,?)}";

		public static final String FETCH_TL_ACTUAL_SCHEME_CHARGES_FOR_AUTH ="SELECT A.*, B.CHARGESAMOUNT ACTUALCHARGEAMT, B.CHARGEDESC DESCRIPTION, B.WAIVERREASON "
																		+ ", B.CALCULATEDAMOUNT FROM ACCTTXNCHRGS B, SCHEMECHARGES A WHERE A.BANK = ? AND A.BRANCH = ? "
																		+ "AND A.MODULE = ? AND A.SCHEME = ? AND A.CHARGECODE IN ('018', '019') AND B.BANK = A.BANK "
																		+ "AND B.BRANCH = A.BRANCH AND B.ACCOUNTISN = ? AND B.BATCHNO = ? AND B.ENTEREDDATE = ? "
																		+ "AND B.TXNTYPE = ? AND B.CHARGECODE = A.CHARGECODE";


		public static final String DMSP_DELOIRINTHIST = "{call DMSP_DELOIRINTHIST(?,?,?,?,?,?,?,?,?,?,?,?)}";


		/**
		 * Same selection and bind order as FETCH_REPAYMENT_DATE.
		 */
		public static final String FETCH_SEASON_END_DATE = "SELECT * FROM SEASONCROPDETAIL WHERE BANK = ? AND SEASON = ?  AND CROPCODE = ? AND ENTEREDATE = (SELECT MAX(ENTEREDATE)"
																	+ " FROM SEASONCROPDETAIL WHERE BANK = ? AND SEASON = ?  AND CROPCODE = ? AND ENTEREDATE <= ?) "
																	+ "ORDER BY ENTEREDATE DESC";

		/**
		 * Only live accounts, status 'L', under products 'TL' and 'DL' are included.
		 */
		public static final String FETCH_TOTAL_LOAN_AMOUNT_FOR_CUSTOMER = " SELECT A.LIMITSANCTIONED,S.MULTIPLESOFAMT  MULTIPLESOFAMT   "
				+ "FROM ACCOUNTMASTER A, MODULETYPES M, SCHEMEDEFINITIONS S "
				+ "WHERE A.BANK = ?   AND M.PRODUCTTYPE IN ('TL', 'DL') AND A.ACCOUNTSTATUS = 'L' "
				+ "AND M.BANK = A.BANK AND A.MODULE = M.MODULE AND A.CUSTOMERISN = ? AND S.BANK = A.BANK  AND S.BRANCH = A.BRANCH  AND S.MODULE = A.MODULE AND S.SCHEME = A.SCHEME";

		/**
		 * The latest EFFECTIVE_DATE is taken across all classes. A class therefore returns a row
		 * only if it has an entry on that exact date.
		 */
		public static final String FETCH_MINPERCFORLOAN_FROM_SHARE_CLASS = "SELECT MINPERCFORLOAN "
																			+ "FROM SHARE_CLASS_DETAIL "
																			+ "WHERE EFFECTIVE_DATE = (SELECT MAX (EFFECTIVE_DATE) FROM SHARE_CLASS_DETAIL) "
																			+ "AND SHARE_CLASS = ?";

		/**
		 * Picks the smallest slab at or above the amount, within the latest effective date for
		 * that account and interest code. With slabs 50000 and 100000, an amount of 60000 selects
		 * 100000. Bind order is isn, code, isn, code, amount, isn, code.
		 */
		public static final String FETCH_DIFFERENTIAL_FROM_ADVACINTRATES = "SELECT  DIFFERENTIAL FROM ADVACINTRATES WHERE ACCOUNTISN = ? AND INTERESTCODE = ? AND SLABAMOUNT = "
																			+ "(SELECT MIN (SLABAMOUNT) FROM ADVACINTRATES WHERE ACCOUNTISN = ? AND INTERESTCODE = ? "
																			+ "AND SLABAMOUNT >= ? "
																			+ "AND EFFECTIVEDATE = (SELECT MAX (EFFECTIVEDATE) FROM ADVACINTRATES "
																			+ "WHERE ACCOUNTISN = ? "
																			+ "AND INTERESTCODE = ?))";


		public static final String DMSP_REBATE_AMOUNT = "{call DMSP_REBATE_CALCULATION (?,?,?,?,?,?,?,?,?,?,?,?)}";

		/**
		 * Uses the same filter and bind order as FETCH_SUGAR_FACTORY_MASTER, so the count matches
		 * the rows listed. Keep the two in step.
		 */
		public static final String FETCH_NO_OF_ROWS="SELECT COUNT (*) AS COUNT FROM SUGARINVOICEENTRY WHERE ENTEREDDATE =? "
																+ "AND OFFICERID IS NULL AND TXNSTATUS =? "
																+ "AND FACTCODE IN (SELECT FACTCODE FROM  SUGARFACTORYMST WHERE BANK= ?"
																+ " AND BRANCH = ?) ";

		public static final String FETCH_SUGAR_FACTORY_MASTER = "SELECT * FROM SUGARINVOICEENTRY WHERE ENTEREDDATE =? "
																+"AND OFFICERID IS NULL AND TXNSTATUS =? "
																+"AND FACTCODE IN (SELECT FACTCODE FROM  SUGARFACTORYMST WHERE BANK= ?" 
																+" AND BRANCH = ?) "
																+ "ORDER BY ENTRYNO";

		
		/**
		 * NOT IN returns nothing if any scheme selected from NPASCANDATES is null. Bind order is
		 * bank, module, bank, module, scan date.
		 */
		public static final String FETCH_NPA_DETAILS = " SELECT distinct (scheme) "
				+ "FROM npaschemeparam WHERE bank = ? "
				+ "AND module = ? "
				+ "and scheme not in (SELECT scheme from NPASCANDATES WHERE bank = ? AND module = ? and NPASCANDATE =?)";
		
		public static final String  FETCH_SCHEME_FOR_NPA = "select * from SCHEMEDEFINITIONS where SCHEME "
															+ "in(select scheme from NPASchemeParam "
															+ "where bank=? and branch=? and module=?)";

		public static final String FETCH_CROP_LOAN = " SELECT P.CROPLOAN FROM PACSLOANHEADER P ,DRAWLHEADER D "
											+"WHERE D.BANK = ? AND D.BRANCH = ? AND D.PACSCODE = ? "
											+" AND D.APPLICATIONNO = ? AND P.LOANAPPNO = D.APPLICATIONNO "
											+"AND P.BANK = D.BANK AND P.BRANCH = D.BRANCH AND "
											+" P.PACSCODE = D.PACSCODE ";
		
		public static final String FETCH_ACCT_NO_FOR_TD_PERIOD_CHANGE_AUTH =     "SELECT A.MODULE,A.SCHEME,A.ACCOUNTNO,A.ACCOUNTISN,A.NAMELONG,A.NAMESHORT FROM "
																				+"ACCOUNTMASTER A,VOUCHERHEADER V WHERE A.BANK= ? AND A.BRANCH=? AND "
																				+" A.MODULE = ? AND A.SCHEME = ? AND A.ACCOUNTISN = V.ACCOUNTISN "
																				+"AND V.TXNTYPE=? AND V.BANK=? AND V.BRANCH=? AND V.OFFICERID IS NULL";
		

		public static final String DMSP_REBATE_CALCULATE = "{call DMSP_REBATE(?,?,?,?,?,?,?,?,?,?)}";

		/**
		 * Each DECODE takes the same value in two binds. Passing 'ALL' compares the column with
		 * itself, which matches every row where that column is not null. Any other value must
		 * equal the column exactly.
		 */
		public static final String FETCH_REBATE_ACCOUNTS_COUNTS="SELECT COUNT(*) ROW_COUNT FROM REBATEDETAILSTMP WHERE BANK=? AND  BRANCH=? AND MODULE=?"
																+"AND SCHEME= DECODE (?, 'ALL', SCHEME, ?) AND ACCOUNTNO= DECODE (?, 'ALL', ACCOUNTNO, ?) AND REBATEAPPLIEDDATE=? AND REBATEAPPLIED=?";

		
		/**
		 * Same DECODE filter and bind order as FETCH_REBATE_ACCOUNTS_COUNTS, so the count and the
		 * list agree. Keep the two filters in step.
		 */
		public static final String FETCH_REBATE_ACCOUNTS_LIST="SELECT  * FROM REBATEDETAILSTMP WHERE BANK=? AND  BRANCH=? AND MODULE=?"
																+"AND SCHEME= DECODE (?, 'ALL', SCHEME, ?) AND ACCOUNTNO= DECODE (?, 'ALL', ACCOUNTNO, ?) AND REBATEAPPLIEDDATE=? AND REBATEAPPLIED=? ORDER BY ACCOUNTNO";

		/**
		 * The subquery binds run group, branch, bank, the reverse of the outer bank, branch,
		 * group.
		 */
		public static final String FETCH_GROUP_AREA_DESC= "SELECT J1.GROUP_NAME, J2.AREA_NAME "
															+" FROM JLG_GROUPMASTER J1, JLG_AREAMASTER J2"
															+" WHERE J1.BANK = ? AND J1.BRANCH = ? AND J1.GROUP_ID = ?"
															+" AND J2.AREA_ID = (SELECT AREA_ID FROM JLG_GROUPMASTER WHERE GROUP_ID = ? AND BRANCH = ? AND BANK = ?)"
															+"AND J1.BANK = J2.BANK"
															+" AND J1.BRANCH = J2.BRANCH ";
		
		//AGENT MASTER PART

		public static final String MAX_SUPERVISIOR_ID = "SELECT NVL (MAX (TO_NUMBER(SUPERVISOR_ID)),0)+1 SUPERVISOR_ID FROM JLG_SUPERVISORMASTER WHERE BANK = ? AND BRANCH = ?";	

		/**
		 * Same pattern as the supervisor id above. NVL makes the first id 1 in an empty branch,
		 * TO_NUMBER compares ids as numbers, and any non-numeric id makes the query fail.
		 */
		public static final String MAX_GROUP_ID = "SELECT NVL (MAX (TO_NUMBER (GROUP_ID)),0)+1 GROUP_ID FROM JLG_GROUPMASTER WHERE BANK = ? AND BRANCH = ?";

		public static final String MAX_AREA_ID = "SELECT NVL (MAX(TO_NUMBER(AREA_ID)),0)+1 AREA_ID FROM JLG_AREAMASTER WHERE BANK = ? AND BRANCH = ?";

		public static final String MAX_AGENT_ID = "SELECT NVL (MAX(TO_NUMBER(AGENT_ID)),0)+1 AGENT_ID FROM JLG_AGENTMASTER WHERE BANK = ? AND BRANCH = ?";


		public static final String DMSP_ACREPAYMTSCHEDULE = "{call DMSP_ACREPAYMTSCHEDULE(?,?,?,?,?,?,?,?)}";
				
		/**
		 * Oracle DECODE treats two NULLs as equal. A null account number therefore behaves like
		 * 'ALL' and matches every non-null ACCOUNTNO. Bind the account value twice.
		 */
		public static final String COUNT_FORTLREPAYMENT = "SELECT COUNT(*) COUNTS FROM REPAYMENTSCHDACHIST WHERE BANK=? AND  BRANCH=? AND MODULE=?" 
																  +"AND SCHEME= ? AND ACCOUNTNO= DECODE ("
																 + "?,  NULL, ACCOUNTNO, 'ALL', ACCOUNTNO, ?) ";
				
		/**
		 * Keeps rows 1 to 15 of the inner result. Changing the window means editing both the 15
		 * and the 0. The inner query has no ORDER BY, so which 15 rows come back is not fixed. The
		 * column aliased TRANSACTEDAMT holds the entered amount less the transacted amount, not
		 * the raw transacted amount.
		 */
		public static final String FETCH_CHANGESTXN_CHARGE_DETAILS = " SELECT * FROM (SELECT INNER_QRY.*, ROWNUM RUM FROM (SELECT A.BANK, A.BRANCH, A.CHARGECODE, ENTEREDDATE, (  DMSF_NVLDOUBLE (ENTEREDAMOUNT, 0) - DMSF_NVLDOUBLE (TRANSACTEDAMT, 0) ) TRANSACTEDAMT, B.DESCRIPTION, S.GLACCOUNTMODULE, S.GLACCOUNTSCHEME, S.GLACCOUNTNO, B.CHARGETYPE, S.SLABAMOUNT, S.CHARGERATE, S.MULTIPLEOF, S.PERMULTIPLECHARGES, S.APPLFORRECV "
								+"FROM CHANGESTXN A, CHARGESMASTER B, SCHEMECHARGES S WHERE A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND A.CHARGECODE = B.CHARGECODE AND A.BANK = ? AND A.BRANCH = ? AND A.ACCOUNTISN = ? AND A.STATUS <> 'A' "
								+"AND S.BANK = A.BANK AND S.BRANCH = A.BRANCH AND S.MODULE = A.MODULE AND S.SCHEME = A.SCHEME AND S.CHARGECODE = A.CHARGECODE) INNER_QRY WHERE ROWNUM <= 15) WHERE RUM > 0";

		public static final String FETCH_JLG_GROUP_MEMBER_ACCOUNT_MAP = "SELECT GM.CUSTOMERISN, GM.CUSTOMERID, GM.GROUP_MEMBER_NAME, GM.ENTEREDDATE, GM.SUPERVISOR_ID, GM.AGENT_ID, GM.SHARE_MEM_NO, GM.LIMITSANCTIONED, AM.MODULE, AM.SCHEME, AM.ACCOUNTNO FROM JLG_GROUPMEMBERDTL GM, JLG_ACCOUNTMAP AM, JLG_GROUPMASTER GR WHERE GR.BANK = ? AND GR.BRANCH = ? AND GR.GROUP_ID = ? AND GM.BANK = GR.BANK AND GM.BRANCH = GR.BRANCH AND GM.GROUP_ID = GR.GROUP_ID AND AM.BANK = GR.BANK AND AM.BRANCH = AM.BRANCH AND AM.GROUP_ID = GM.GROUP_ID AND GM.CUSTOMERISN = AM.CUSTOMERISN AND GM.CUSTOMERID = AM.CUSTOMERID";
		public static final String DMSP_RESCHEDULE = "{call DMSP_RESCHEDULE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
		
		public static final String DMSP_KCCFILEUPLOAD = "{call DMSP_KCCFILEUPLOAD(?,?,?,?,?,?,?)}";

		// Enclosing query collection this instance belongs to
		private final QueryCollection queryCollection;

		/**
		 * The constants are static and need no instance. Construction only stores the enclosing
		 * collection.
		 */
		public QueryCollection$LoanQC(QueryCollection queryCollection) {
			this.queryCollection = queryCollection;
		}
	
}
