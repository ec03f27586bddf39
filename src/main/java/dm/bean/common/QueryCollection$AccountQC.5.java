package dm.bean.common;

// SQL query constants used to look up and update account, customer, insurance, cheque and ledger records.
public class QueryCollection$AccountQC
{
		/**
		 * DISTINCT collapses repeated date and amount pairs. Rows come back in date order.
		 */
		public static final String FETCH_PENAL_PRODUCT_DETAILS = "SELECT DISTINCT  "+
										  							  "PRODUCTDATE, "+ 
										  							  "PRODUCTAMOUNT "+
										  							 "FROM PRODUCTS "+
										  							 	"WHERE BANK=? "+
										  							 	 "AND BRANCH=?  "+
											 			                 "AND MODULE=? "+
											 			                 "AND SCHEME=? "+
											 			                 "AND ACCOUNTNO=?" +
											 			                 " AND PRODUCTCODE=? "+
											 			                 "ORDER BY PRODUCTDATE ";
		public static final String FETCH_ACCOUNTMASTER_USING_ACCOUNTNO = "SELECT BANK, "+
                                                         				  "BRANCH,  "+
                                                         				  "MODULE, "+
                                                         	              "SCHEME, "+
                                                         			      "ACCOUNTNO "+
                                                                         "FROM ACCOUNTMASTER "+
                                                                           "WHERE BANK=? "+
                                                                            "AND BRANCH=?  "+
                                                                           "AND MODULE=? "+
                                                                           "AND SCHEME=? "+
                                                                           "AND ACCOUNTNO=? ";
		/**
		 * A null FREEZECODE is treated as 'N', so accounts with no freeze code are included.
		 */
		public static final String GET_FREEZE_ACCOUNT = "SELECT "+
											  					 " * " +
											          " FROM ACCOUNTMASTER "+ 
											           "WHERE CUSTOMERISN =? "+
											              "AND NVL(FREEZECODE ,'N') ='N' "+ 
											              "AND ACCOUNTSTATUS = 'L'";
		
		public static final String FETCH_INSTRUMENTTYPES_DETAILS = "SELECT I.INSTRUMENTCODE "+
                                                    "FROM TDRECEIPTINSTRLNK T,INSTRUMENTTYPES I  "+
                                                    
                                                    "WHERE T.BANK= ? "+
                                                    "AND T.MODULE= ? "+
                                                    "AND  T.SCHEME= ? "+
                                                    "AND I.SHORTDESCRIPTION= ? "+
                                                    "AND  T.BANK = I.BANK "+ 
                                                    "AND T.INSTRUMENTCODE=I.INSTRUMENTCODE ";
		
		
		/**
		 * NVL makes an empty table yield 0 rather than null.
		 */
		public static final String MAX_SRLNO_FROM_INSURANCEDETAILS = "SELECT  NVL(MAX(SRNO),0) "+ 
		                                     "FROM INSURANCEDTLS "+
		                                     "WHERE BANK = ? AND BRANCH = ?";
		
		/**
		 * Only rows with neither STATUS nor TXNDATE set are returned, in serial number order.
		 */
		public static final String INSURANCEDETAILS_FOR_TXN_ACCOUNT = "SELECT "+ 
					                                                         "  MODULE,SCHEME,"+
					                                                         "ACCOUNTNO,"+
					                                                         "SRNO,"+
					                                                         "PREMAMOUNT  "+ 
		                                                             "FROM INSURANCEDTLS "+
		                                                             	"WHERE BANK = ? "+ 
		                                                               		"AND BRANCH = ? "+ 
		                                                               		"AND MODULE = ? "+
					                                                 		"   AND SCHEME = ? "+
		                                                               		"AND ACCOUNTNO = ? "+
					                                                         "AND STATUS IS NULL "+
					                                                         "AND TXNDATE IS NULL "+
					                                                         "ORDER BY SRNO";
		public static final String FETCH_REGISTRATION = "SELECT * FROM REGISTRATION "+
											 			 "WHERE BRANCH=? "+
									 			         "AND MODULE=? "+
									 			         "AND SCHEME=? "+
									 			         "AND ACCOUNTNUMBER=?";
		
		public static final String FETCH_TDINTRSTSIDETAIL = "SELECT * FROM TDINTRSTSIDETAIL "+
									 		                 "WHERE BANK=? "+
											 			         "AND BRANCH=? "+
											 			         "AND MODULE=? "+
											 			         "AND SCHEME=? "+
											 			         "AND ACCOUNTNO=?";
		
		/**
		 * The subquery returns the latest GLDATE of each month in the range. For rows on 5 Jan, 31
		 * Jan and 28 Feb it yields 31 Jan and 28 Feb. The IN matches on date alone, so the outer
		 * account filters are needed to keep other accounts' rows on those dates out. There are
		 * twelve binds: from date, to date, account number, bank, branch, module, scheme, then
		 * account number, bank, branch, module, scheme again.
		 */
		public static final String FETCH_GL_ACCOUNT_DETAILS_FOR_FORECAST = "SELECT OPENINGBALANCE,CLOSINGBALANCE,GLDATE "+
												                              "FROM GLACCOUNTBALANCE "+
												                               "WHERE(GLDATE) IN "+ 
												                                  "(SELECT MAX(GLDATE) "+
												                                 "FROM GLACCOUNTBALANCE "+
												                                 "WHERE GLDATE >= ?"+ 
												                                "AND GLDATE <= ? "+
												                               "AND ACCOUNTNO = ? "+ 
												                               "AND BANK = ? "+
												                               "AND BRANCH = ?"+ 
												                               "AND MODULE = ? "+ 
												                               "AND SCHEME = ? "+ 
												                               "GROUP BY TO_CHAR(GLDATE,'MMYYYY')) "+ 
												                              "AND ACCOUNTNO = ?"+ 
												                           "AND BANK = ? "+ 
												                           "AND BRANCH = ? "+ 
												                           "AND MODULE = ? "+ 
												                           "AND SCHEME = ? "+ 
												                              "ORDER BY GLDATE";
		
		public static final String FETCH_GL_DETAILS_FOR_FORECAST ="SELECT * "+
														           "FROM GENERALLEDGER "+
														           "WHERE (BANK, BRANCH, MODULE, SCHEME,ACCOUNTNO) "+
														           "IN (SELECT DISTINCT BANK, BRANCH, MODULE, SCHEME,ACCOUNTNO "+
														           "FROM BUDGETMASTER B "+
														           "WHERE B.BANK=? "+
														           "AND B.BRANCH=? "+
														           "AND B.GLTYPE = ? )";
		
		public static final String FETCH_MICR_SORT_CODE = "SELECT * FROM BRANCHMASTER BRM, BANKMASTER BK "+ 
											                 "WHERE BK.BANK= ? "+ 
											                 "AND BRM.BRANCH=? "+ 
											                 "AND BRM.MICRSORTCODE= ? ";
		
		/**
		 * Only register rows with no OFFICERID are returned, ordered by customer ID.
		 */
		public static final String FETCH_FREEZE_REVOKE_CUSTOMER_FOR_AUTH = "SELECT F.*, C.NAME "+ 
												                               "FROM FREEZEREGISTER F, CUSTOMER C "+
												                               "WHERE F.BANK = ? AND F.ACTION = ? AND F.TXNDATE = ? AND  F.OFFICERID IS NULL " +
												                               "AND F.BANK = C.BANK " + 
												                               "AND F.CUSTOMERISN = C.CUSTOMERISN " +
												                               "AND F.CUSTOMERID = C.CUSTOMERID " +
												                               "ORDER BY C.CUSTOMERID";
		
		public static final String UPDATE_CUSTOMER_REVOKE_STATUS = "UPDATE CUSTOMER SET STATUS = 'R' WHERE BANK = ? AND CUSTOMERID = ?"; 
		
		/**
		 * FREEZETYPE 'T' with a null ACCOUNTNO limits this to customer-level rows. Bind order is
		 * bank, branch, action, transaction date, customer ISN, customer ID.
		 */
		public static final String FETCH_REVOKE_CUSTOMER_FOR_AUTH = "SELECT F.*, C.NAME "+
													"FROM FREEZEREGISTER F, CUSTOMER C "+
												    "WHERE  F.OFFICERID IS NULL "+
												    "AND F.BANK = C.BANK " + 
												    "AND F.CUSTOMERISN = C.CUSTOMERISN " +
												    "AND F.CUSTOMERID = C.CUSTOMERID  " + 
												    "AND F.FREEZETYPE = 'T' "+
												    "AND F.ACCOUNTNO IS NULL  "+ 
												    "AND F.BANK = ? "+ 
												    "AND F.BRANCH = ? "+ 
												    "AND F.ACTION = ? "+
												    "AND F.TXNDATE = ? "+
												    "AND F.CUSTOMERISN = ? "+
												    "AND F.CUSTOMERID = ?  " ;
							
		
		public static final String CHECK_CUSTOMER_STAUS_FOR_REVOKE = "SELECT * FROM FREEZEREGISTER WHERE BANK = ? AND " +
							 								                          "BRANCH = ? AND " +
							 								                          "ACTION = ? AND CUSTOMERID = ? ";
		
		public static final String FETCH_AS_AND_WHEN_OIR = "SELECT * FROM SCHEMEDEFINITIONS WHERE BANK=?  AND  BRANCH=? AND MODULE=? AND SCHEME=?";
		
		public static final String GET_CASH_TXN_BATCH_HEADER = "SELECT TXNAMOUNT "+
												"FROM CASHTXNBATCHHDR "+
												"WHERE BANK=? "+
												"AND BRANCH=?  "+
												"AND BATCHNO=?";
		
		/**
		 * SUM yields null, not 0, when the batch has no line for the account.
		 */
		public static final String GET_CASH_TXN_BATCH_LINE = "SELECT SUM(TXNAMOUNT) AS AMOUNT "+
														"FROM CASHTXNBATCHLINE "+
														"WHERE BANK=? "+
														"AND BRANCH=? "+"AND "+
														"MODULE=? "+"AND "+	
														"SCHEME=? "+"AND "+
														"ACCOUNTNO=? "+"AND "+
														"BATCHNO=?";
		 
		/**
		 * DISTINCT applies to the whole select list despite the parentheses, so one account with
		 * two names gives two rows.
		 */
		public static final String FETCH_PENDING_EMIAL_AUTH_ACCOUNT = 	"SELECT DISTINCT(ACCOUNTNO) ACCOUNTNO, CUSTOMERNAME "+
																			"FROM EMAILREGISTRATION  "+ 
																				"WHERE BRANCH=? "+
																				"AND MODULE=? "+
																			 "AND SCHEME=? " + 
																			 "AND (REGISTATUS = 'E'  "+ 
																			 			"OR REGISTATUS = 'D')"; 
		
		/**
		 * The join to DOCSFORSCHEME drops documents not defined for the account's scheme.
		 */
		public static final String FETCH_DOCUMENT_DETAIL_LIST =  "SELECT A.DOCNO, A.DOCUMENTCODE, A.ISSUEDATE, A.RECEIVEDDATE, " +
													 "A.PLACEOFISSUE,A.EXPIRYDATE, S.MANDATORY, D.DESCRIPTION , A.PARTICULARS "+ 
									 "FROM ACDOCUMENTS A, DOCUMENTTYPES D, DOCSFORSCHEME S "+  
									  "WHERE A.DOCUMENTCODE = S.DOCUMENTCODE AND A.DOCUMENTCODE = D.DOCUMENTCODE  "+ 
									 "AND A.BANK = S.BANK "+ 
									 "AND A.MODULE = S.MODULE "+ 
									 "AND A.SCHEME = S.SCHEME "+	  
									 "AND A.BANK = ?"+ 
									 	"AND A.BRANCH = ? "+ 
									 	"AND A.MODULE = ? "+ 
									 	"AND A.SCHEME =? "+ 
									 	"AND A.ACCOUNTNO = ? ";
		
		public static final String FETCH_ECS_MANDATE_DETAILS = 
			"SELECT M.ECSREFNO ,M.BENEFNO,M.MAXDEBAMT,M.ENTEREDDATE,M.STARTDATE,M.EXPIRYDATE,M.STATUS,B.NAME " +
			"FROM ECSMANDATE M,ECSBENEFICIARY B  WHERE M.BENEFNO = B.BENEFNO AND M.BANK = ? AND M.BRANCH = ? AND M.MODULE = ?"
			+ " AND M.SCHEME = ? AND M.ACCOUNTNO = ? ";
		
		/**
		 * Only accounts whose module has product type 'BG' are summed in. Bind order is bank, base
		 * branch, base scheme, base account number, base account ISN.
		 */
		public static final String FETCH_SANCTION_LIMIT = "SELECT LIMITSANCTIONED FROM ACCOUNTMASTER "
				+ "WHERE BANK = ?  AND BASEBRANCH = ? AND MODULE IN ( SELECT MODULE  FROM MODULETYPES WHERE PRODUCTTYPE ='BG')"
				+ " AND BASESCHEME = ? AND BASEACCOUNTNO = ? AND BASEACCOUNTISN = ? ";
		
		/**
		 * The given user code is excluded from the result.
		 */
		public static final String FETCH_USER_CODE = "SELECT * FROM USERMASTER WHERE PARENTBANK= ? AND PARENTBRANCH= ? AND ACTIVE=?"
				+ " AND usercode != ?  ";
		
		/**
		 * No NVL here, so MAX yields null when no exceptional transaction matches.
		 */
		public static final String FETCH_MAX_TXN_NO = "SELECT MAX(TXNNO) AS TXNNO FROM EXCEPTIONALTXNS " 
			+" WHERE BANK =? AND BRANCH =?  AND EXCEPTIONCODE =? AND TXNDATE = ? ";
		
		/**
		 * NVL replaces a null expiry date with the second bound value. Binding the same date to
		 * the last three markers makes an open-ended mandate count as current on that date. Bind
		 * order is bank, branch, module, scheme, account number, then that date three times.
		 */
		public static final String FETCH_ECS_MANDATE_ACC_DETAILS = "SELECT DISTINCT M.BENEFNO, M.ECSREFNO, N.NAME, M.MAXDEBAMT "+
				"FROM ECSFILE F, ECSMANDATE M, ECSBENEFICIARY N "+
				"WHERE M.BANK = F.MEMBERBANK "+
				"AND M.BRANCH = F.MEMBERBRANCH "+
				"AND M.BANK = N.BANK "+
				"AND M.BRANCH = N.BRANCH "+
				"AND M.MODULE = F.MODULE "+
				"AND M.SCHEME = F.SCHEME "+
				"AND M.ACCOUNTNO = F.ACCOUNTNO "+
				"AND F.MEMBERBANK = ? "+
				"AND F.MEMBERBRANCH = ? "+
				"AND F.MODULE = ? "+
				"AND F.SCHEME = ? "+
				"AND F.ACCOUNTNO = ? "+
				"AND F.TXNINDICATOR = 'DR' "+
				"AND M.STATUS = 'A' "+
				"AND N.BENEFNO = M.BENEFNO "+
				"AND M.STARTDATE <= ? "+
				"AND NVL (M.EXPIRYDATE, ?) >= ? ";
		
		/**
		 * The first marker is the function's return value and must be registered as an output
		 * parameter. The remaining seven are inputs.
		 */
		public static final String FETCH_TL_DISBURSEMENT = "{? = call DMSF_LOAN_HOLIDAY_COUNT(?,?,?,?,?,?,?)}";
		
		public static final String DMSP_CALSERVICECHARGES = "{call DMSP_CALSERVICECHARGES(?,?,?,?,?,?,?,?,?,?,?)}";
		public static final String CALL_DMSP_CALCHARGES= "{ call DMSP_CALCHARGES(?,?,?,?,?,?,?,?,?,?,?,?,?)}";
		
		/**
		 * Uses the rate on the latest effective date for the type and grade. Bind gold type and
		 * grade type twice, in that order.
		 */
		public static final String FETCH_RATE_PER_GM = "SELECT RATE_PER_GM "
				+ "FROM GOLD_TYPE_RATE "
				+ "WHERE GOLD_TYPE =  ? "
				+ " AND GRADE_TYPE =  ? "
				+ " AND EFFCTDT=(SELECT "
				+ " MAX(EFFCTDT) AS EFFCTDT FROM GOLD_TYPE_RATE WHERE GOLD_TYPE =  ? "
				+ " AND GRADE_TYPE =  ? )" ;
		
		/**
		 * Leaves with status 'R' are excluded. SUM yields null, not 0, when no row matches.
		 */
		public static final String FETCH_LCYAMOUNT_FROM_CASHTXNBATCHLINE = "SELECT SUM(LCYEQUIVALENT)AS LCYEQUIVALENT FROM CASHTXNBATCHLINE " 
																		    + "WHERE BANK = ? "
																			+ "AND BRANCH = ? "
																			+ "AND ACCOUNTISN = ? "
																			+ "AND TXNDATE = ? "
																			+ "AND TXNINDICATOR='CSDR' "
																			+ "AND TXNSTATUS<>'R'";
		
		/**
		 * Takes the largest margin among rows on the scheme's latest effective date. The first
		 * four binds feed the subquery and the last four the outer filter, both bank, branch,
		 * module, scheme.
		 */
		public static final String FETCH_MAX_MARGIN_APPLICABLE = "SELECT MAX (MARGINPERCAPPLCBL) MARGINPERCAPPLCBL FROM SCHDEFINTRATES "
																		+ "WHERE EFFECTIVEDATE = (SELECT MAX(EFFECTIVEDATE) FROM SCHDEFINTRATES "
														                                                   + "WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ?) "
																		+ "AND BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ?";
		
		public static final String CALL_AGENT_COMMISSION_CAL= "{ call DMSP_AGENTCOMMISSIONCAL(?,?,?,?,?,?,?,?,?,?,?)}";
		
		public static final String CALL_STATIONARY_CHARGES_CAL= "{ call DMSP_STATIONARYCHARGESCAL(?,?,?,?,?,?,?,?,?,?)}";
		
		
		/**
		 * The inner join means a member with no certificate rows returns no row.
		 */
		public static final String FETCH_SHARE_MEMBER_NO_DETAILS = "SELECT SMM.SHARE_MEMBER_NUMBER, SMM.NAME ,SMM.MEMBERSHIP_DATE,"
																	+ "SUM(CD.SHARE_AMOUNT)AMOUNT, SUM(CD.NO_OF_SHARES) SHARES "
																	+ "FROM SHARE_MEMBER_MASTER SMM, CERTIFICATE_DETAILS CD WHERE " 
																	+ " SMM.SHARE_MEMBER_NUMBER =? "
																	+ " AND  SMM.SHARE_MEMBER_NUMBER = CD.SHARE_MEMBER_NUMBER "
																	+ " GROUP BY SMM.SHARE_MEMBER_NUMBER, SMM.NAME ,SMM.MEMBERSHIP_DATE";
		
		/**
		 * ROWNUM is applied outside the ordered subquery, so the single row returned is the one
		 * with the highest NOMINEESERIAL. Filtering ROWNUM at the same level as ORDER BY would
		 * pick a row before sorting.
		 */
		public static final String FETCH_EXISTING_NOMINEE = "SELECT * FROM (SELECT  N.*" +
				" FROM NOMINEES N, CUSTOMER C WHERE N.BANK = C.BANK AND N.NOMINEECUSTISN = C.CUSTOMERISN" +
		        " AND N.BANK = ? AND N.BRANCH = ? AND N.NOMINEECUSTISN = ?  ORDER BY N.NOMINEESERIAL DESC) WHERE ROWNUM <= 1 ";
		
		/**
		 * ROWNUM is taken outside the sort, so this returns the highest matching CUSTOMERID, or no
		 * row when the guardian is not found.
		 */
		public static final String FETCH_EXISTING_GUARDIAN_CUSTOMER_ID = " SELECT * FROM (SELECT C.CUSTOMERID FROM CUSTOMER C, "+
                             "NOMINEES N WHERE C.BANK = N.BANK AND C.CUSTOMERISN = N.GUARDIAN " + 
		                                "AND N.BANK = ? AND N.BRANCH = ? AND N.GUARDIAN = ? ORDER BY  C.CUSTOMERID DESC ) WHERE ROWNUM <= 1";
		
		
		/**
		 * SUM yields null when the customer has no account at the branch.
		 */
		public static final String FETCH_LIMIT_SANCTIONED = "SELECT SUM(LIMITSANCTIONED) AS LIMITSANCTIONED FROM ACCOUNTMASTER " +
		    												"WHERE BANK=? AND BRANCH=? AND CUSTOMERISN =?";
	
		public static final String FETCH_GENERALLEDGER_ISN = " SELECT A.INSTRMODULE , A.INSTRSCHEME , A.INSTRACCOUNTNO, B.ACCOUNTISN FROM "
				+ " INSTRUMENTTYPES A , GENERALLEDGER B WHERE A.BANK = ? AND A.INSTRUMENTCODE =? "
				+ "AND A.OWREMITALLOWED =? AND  "
				+ "A.INSTRMODULE = B.MODULE AND A.INSTRSCHEME = B.SCHEME AND "
				+ "A.INSTRACCOUNTNO = B.ACCOUNTNO " + "AND B.BRANCH =? ";
		
		/**
		 * DISTINCT collapses a customer linked to several matching accounts into one row.
		 */
		public static final String FETCH_CUSTOMERID_SIGNATURE = "SELECT DISTINCT A.CUSTOMERID,C.NAME FROM "+
				"ACCOUNTMASTER A,CUSTOMER C WHERE A.BANK = C.BANK AND ACCOUNTISN IN "+
			 "(SELECT ACCOUNTISN FROM SIGNATUREMASTER  "+
		  		 "WHERE BANK = ? AND "+
		  		 "SIGNATURESTATUS = ? )  "+
		  		 "AND A.CUSTOMERID = C.CUSTOMERID";
		
		
		/**
		 * Counts leaves per cheque book series. COUNT over a CASE counts only non-null results, so
		 * each column counts just the leaves matching its status. A 'U' leaf counts as surrendered
		 * only with exactly one 'U' range record and no 'C' record, and as cancelled only the
		 * other way round. A 'U' leaf with both records, neither, or two overlapping ranges lands
		 * in no column. Bind order is bank, branch, module, scheme, account number, account ISN,
		 * status date, issue date, book status.
		 */
		public static final String FETCH_CHQ_STATUS = "SELECT   COUNT (CASE WHEN CHEQUESTATUS = 'I' THEN CHEQUENO END) "
														+ " TOTCHQSISSUED, COUNT (CASE WHEN CHEQUESTATUS = 'P' THEN CHEQUENO END) TOTCHQSPAID, COUNT (CASE WHEN CHEQUESTATUS = 'S' "
														+ " THEN CHEQUENO END) TOTCHQSSTOPPED, COUNT (CASE WHEN (CHEQUESTATUS = 'U' AND CHQSSURRENDERSTAT=1 AND CHQSCANCELLSTAT=0) "
														+ " THEN 'U' END) TOTCHQSSURRENDER, COUNT (CASE WHEN CHEQUESTATUS = 'L' THEN CHEQUENO END) TOTCHQSLOST, "
														+ "COUNT (CASE WHEN  ((CHEQUESTATUS = 'U' AND CHQSSURRENDERSTAT=0 AND CHQSCANCELLSTAT=1) OR CHEQUESTATUS = 'C') THEN 'C' END) "
														+ "TOTCHQSCANCELLED,  SERIES,SERIALNOFROM,SERIALNOTO FROM (SELECT A.*,B.SERIALNOFROM,B.SERIALNOTO,"
														+ "(SELECT COUNT (*) FROM CHQSTPRVKHDR C WHERE C.ACCOUNTISN=  A.ACCOUNTISN AND A.CHEQUENO  BETWEEN C.CHEQUESTARTNO AND C.CHEQUEENDNO AND C.ACTION = 'U') CHQSSURRENDERSTAT, "
														+ "(SELECT COUNT (*) FROM CHQSTPRVKHDR C  WHERE C.ACCOUNTISN = A.ACCOUNTISN AND A.CHEQUENO  BETWEEN C.CHEQUESTARTNO AND C.CHEQUEENDNO AND C.ACTION = 'C') CHQSCANCELLSTAT FROM CHQLEAFDETAILS A, "								    
														+ " CHQBOOKISSUE B WHERE A.BANK = ? AND A.BRANCH = ? AND A.MODULE = ? AND A.SCHEME = ? AND A.ACCOUNTNO = ? AND A.ACCOUNTISN = ? "
														+ "AND A.CHEQUESTATUSDATE <=?  AND B.ISSUEDATE <= ? AND B.BOOKSTATUS=? AND A.BANK = B.BANK"
														+ " AND A.BRANCH = B.BRANCH AND A.MODULE = B.MODULE AND A.SCHEME = B.SCHEME AND A.ACCOUNTNO = B.ACCOUNTNO "
														+ " AND A.CHEQUENO BETWEEN B.SERIALNOFROM AND B.SERIALNOTO AND A.CHEQUESTATUS IN ('I', 'P', 'S','L','C','U')) "
														+ "GROUP BY SERIES,SERIALNOFROM,SERIALNOTO ORDER BY SERIALNOFROM, SERIALNOTO";
		
		/**
		 * The join to INWARDRETURN is on account, so a book appears only if the account has at
		 * least one return up to the batch date. Returns outside a book's serial range add 0 to
		 * that book's count.
		 */
		public static final String COUNT_CHQ_RETURNED = "SELECT   COUNT (CASE WHEN C.INSTRUMENTNO BETWEEN A.SERIALNOFROM AND A.SERIALNOTO "
														 + "THEN C.INSTRUMENTNO  END) TOTCHQSRETURNED, A.SERIES , A.SERIALNOFROM , A.SERIALNOTO "
														 + "FROM CHQBOOKISSUE A, INWARDRETURN C WHERE A.BANK = ? AND A.BRANCH = ? AND A.MODULE = ? "
														 + "AND A.SCHEME = ? AND A.ACCOUNTISN = ? AND A.BOOKSTATUS=? AND C.BATCHDATE <= ? AND A.ISSUEDATE<=? "
														 + "AND A.BANK = C.BANK AND A.BRANCH = C.BRANCH AND A.MODULE = C.MODULE AND A.SCHEME = C.SCHEME "
														 + "AND A.ACCOUNTNO = C.ACCOUNTNO GROUP BY A.SERIES, A.SERIALNOFROM, A.SERIALNOTO ORDER BY "
														 + " A.SERIALNOFROM, A.SERIALNOTO";
		
		/**
		 * The first marker is the SICHANGEDATE written into every copied row. The next five select
		 * the source rows. The insert copies whatever TDINTRSTSIDETAIL holds when it runs, and
		 * inserts nothing if no row matches.
		 */
		public static final String INSERT_TDINTSIHIST_DETAILS ="INSERT INTO TDINTSIHIST(BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN ,CASHSI,"
																+ "REMMITANCESI,SIMODULE,SISCHEME,SIACCOUNTNO,SIACCOUNTISN,INSTRUMENTCODE,DRAWEEBANK,DRAWEEBRANCH,PURCHASEDETAILS,PARTICULARS,PRIORITY,SIBANK,"
																+ "SIBRANCH,SICHANGEDATE)(SELECT BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN, CASHSI,REMMITANCESI,"
																+ "SIMODULE ,SISCHEME ,SIACCOUNTNO, SIACCOUNTISN,INSTRUMENTCODE,DRAWEEBANK,DRAWEEBRANCH,"
																+ "PURCHASEDETAILS,PARTICULARS,PRIORITY,SIBANK,SIBRANCH,? "
																+ "FROM TDINTRSTSIDETAIL WHERE  BANK=? AND BRANCH=? AND MODULE=? AND SCHEME=? AND ACCOUNTNO=?) ";
}
