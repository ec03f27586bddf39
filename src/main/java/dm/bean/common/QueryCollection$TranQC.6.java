package dm.bean.common;

// SQL query and stored-procedure call constants covering inward, outward, demand,
// salary code, NACH, APBS and RTGS/NEFT lookups.
public class QueryCollection$TranQC{

		/**
		 * Takes 14 binds, the same seven twice and in the same order: bank, branch, clearing type,
		 * batch number, batch date, status, processed flag. The first half names account rows from
		 * ACCOUNTMASTER and the second names ledger rows from GENERALLEDGER.
		 */
		public final static String FETCH_INWARD_TXN_NO =	"SELECT DISTINCT A.BRANCH,A.INWARDTXNNO,A.MODULE,A.SCHEME,A.ACCOUNTNO,B.NAMELONG, "+
																				"A.INSTRUMENTNO,A.INSTRUMENTAMOUNT FROM INWARDBATCHDETAIL A, ACCOUNTMASTER B WHERE "+
																				"A.BANK=? AND A.BRANCH=? AND A.CLEARINGTYPE=? AND A.BATCHNO=? AND A.BATCHDATE=? AND A.STATUS=? "+
																				"AND A.PROCESSEDOW = ? AND A.ACCOUNTISN=B.ACCOUNTISN   "+
																		  "UNION ALL "+
																		  "SELECT DISTINCT A.BRANCH,A.INWARDTXNNO,A.MODULE,A.SCHEME,A.ACCOUNTNO,B.DESCRIPTION,"+
																		  "A.INSTRUMENTNO,A.INSTRUMENTAMOUNT FROM INWARDBATCHDETAIL A, GENERALLEDGER B  "+
																		  "WHERE A.BANK=? AND A.BRANCH=? AND A.CLEARINGTYPE=? AND A.BATCHNO=? AND A.BATCHDATE=? AND A.STATUS=? "+
																		  "AND A.PROCESSEDOW = ? AND A.ACCOUNTISN=B.ACCOUNTISN "+
																		  "ORDER BY BRANCH,INWARDTXNNO";

		public final static String DMSP_MARK_RETURN_AS_ENTERED =	"{call DMSP_MARKRETASENTERED(?,?,?,?,?,?,?,?,?,?,?)}";

	    public final static String CALL_PROC_RTNE_DIRECT_ENTRY="{ call DMSP_RTNEUPLOADDIRECT(?,?,?,?,?,?,?)}";

	    public final static String CALL_PROC_RTNE_DIRECT_AUTH ="{ call DMSP_RTNEDIRECTAUTH(?,?,?,?,?,?,?,?,?,?)}";

	    /**
	     * LIKE without wildcards compares exactly, so these filters behave as equality.
	     */
	    public final static String FETCH_SALARY_CODES = 	"SELECT DISTINCT A.VALUE, B.NAMELONG, B.CUSTOMERID "+
	    																		"FROM ADDITIONALINFOVALUES A,  "+
	    																		"ACCOUNTMASTER B, COLUMNMASTER C, " +
	    																		"CUSTOMER D "+
	    																		"WHERE A.BANK = B.BANK AND A.BRANCH = B.BRANCH "+
	    																		"AND A.IDENTITYISN = B.ACCOUNTISN   "+
	    																		"AND A.BANK = C.BANK AND A.COLUMNNO = C.COLUMNNO "+
	    																		"AND B.BANK = D.BANK "+
	    																		"AND B.CUSTOMERISN = D.CUSTOMERISN "+
	    																		"AND B.CUSTOMERID = D.CUSTOMERID "+
	    																		"AND A.BANK = ? AND A.BRANCH = ? "+
	    																		"AND A.TXNTYPE LIKE 'ACCT' "+
	    																		"AND  C.COLUMNNAME LIKE 'SALARY CODE'";

	    public final static String DMSP_DIMANDACATTACH = "{call DMSP_DIMANDACATTACH(?,?,?,?,?,?,?)}";
	    public final static String DMSP_CREATEDEMANDPRATHA = "{call DMSP_CREATEDEMANDPRATHA(?,?,?,?,?,?)}";

	    /**
	     * Same as FETCH_SALARY_CODES but with a third bind that narrows the result to one salary
	     * code.
	     */
	    public final static String FETCH_SAL_CODE =  "SELECT DISTINCT A.VALUE ,"+
																			"B.NAMELONG ,"+
																			"B.CUSTOMERID "+
																			"FROM ADDITIONALINFOVALUES A,  "+
																			"ACCOUNTMASTER B, COLUMNMASTER C,"+
																			" CUSTOMER D "+
																			"WHERE A.BANK = B.BANK AND A.BRANCH = B.BRANCH "+
																			"AND A.IDENTITYISN = B.ACCOUNTISN   "+
                                                                                                                                                                                                                                           			"AND A.BANK = C.BANK AND A.COLUMNNO = C.COLUMNNO "+
																			"AND B.BANK = D.BANK "+
																			"AND B.CUSTOMERISN = D.CUSTOMERISN "+
																			"AND B.CUSTOMERID = D.CUSTOMERID "+
																			"AND A.BANK = ? AND A.BRANCH = ? "+
																			"AND A.TXNTYPE LIKE 'ACCT' AND A.VALUE =  ? "+
																			" AND  C.COLUMNNAME LIKE 'SALARY CODE'";

	    public final static String DMSP_ADHARUPLOAD ="{call DMSP_ADHARUPLOAD(?,?,?,?,?,?,?,?)}";

	    public final static String FETCH_RTNE_INW_BAT_DET = "SELECT TXNSTATUS, TXNTYPE, BANK, BRANCH, SENDERBANK "+
																							 "FROM RTNEIWBATDTL WHERE  BANK = ? "+
																							 "AND BRANCH = ? "+
																							 "AND BATCHNO = ? AND TXNDATE = ?";

	    /**
	     * Takes eight binds, bank, branch, entered date and status twice, first for TXNHISTORY and
	     * then for TRANSACTIONS.
	     */
	    public final static String FETCH_BATCH_NO_FOR_REVERSAL = "SELECT DISTINCT(BATCHNO), OPERATORID, OFFICERID FROM "+
																						"(SELECT DISTINCT(BATCHNO), OPERATORID ,OFFICERID  FROM TXNHISTORY "+
																						"WHERE BANK = ? AND BRANCH = ? AND ENTEREDDATE = ? AND TXNSTATUS = ? "+
																						"AND TXNINDICATOR LIKE 'TR%' AND REMOTETXNID IS NULL  "+
																						"UNION ALL "+
																						"SELECT DISTINCT(BATCHNO) , OPERATORID ,OFFICERID FROM TRANSACTIONS "+
																						"WHERE BANK = ? AND BRANCH = ? AND ENTEREDDATE = ?  AND TXNSTATUS = ? "+
																						"AND TXNINDICATOR LIKE 'TR%' AND REMOTETXNID IS NULL) "+
																						"ORDER BY BATCHNO";

	    //demand

	    public final static String FETCH_CUST_DETAILS="SELECT DISTINCT AC.BRANCH, AC.MODULE, AC.SCHEME, AC.ACCOUNTNO, AC.ACCOUNTISN, N.SUBCODE, N.DESCRIPTION ,AC.MAINCODE "+
																				 "FROM ACMISCODES AC, ACCOUNTMASTER AM, MISCODES M, MISSUBCODES N WHERE AM.BANK = ? AND  AM.BRANCH = ? "+
																				 "AND AM.CUSTOMERID = ? AND AM.ACCOUNTSTATUS = 'L'  AND AC.ACCOUNTISN = AM.ACCOUNTISN AND AC.BANK = AM.BANK "+
																				 "AND AC.BRANCH = AM.BRANCH AND AC.MAINCODE = M.MISCODE  AND M.DESCRIPTION = 'DEMANDFOR' "+
																				 "AND M.MISCODE = N.MISCODE AND AC.SUBCODE = N.SUBCODE";

	    /**
	     * Takes five binds identifying one account; only ACCOUNTSTATUS 'L' rows with a DEMANDFOR
	     * code are returned.
	     */
	    public final static String FETCH_ACCT_DETAILS="SELECT DISTINCT AC.BRANCH, AC.MODULE, AC.SCHEME, AC.ACCOUNTNO, AC.ACCOUNTISN, N.SUBCODE, N.DESCRIPTION ,AC.MAINCODE FROM "+
																					"ACMISCODES AC, ACCOUNTMASTER AM, MISCODES M, MISSUBCODES N WHERE AM.BANK = ? AND  AM.BRANCH = ? AND AM.MODULE = ? "+
																					"AND AM.SCHEME = ?  AND AM.ACCOUNTNO = ? AND AM.ACCOUNTSTATUS = 'L' AND AC.ACCOUNTISN = AM.ACCOUNTISN AND AC.BANK = AM.BANK"+
																					" AND AC.BRANCH = AM.BRANCH AND AC.MAINCODE = M.MISCODE AND "+
																					"M.DESCRIPTION = 'DEMANDFOR' AND M.MISCODE = N.MISCODE   AND AC.SUBCODE = N.SUBCODE";

	    /**
	     * The demand number ties a salary code to DEMANDDETAIL through the account and the
	     * SALARYCODE column.
	     */
	    public final static String FETCH_SAL_CODES =	  "SELECT  DISTINCT A.VALUE , B.NAMELONG "+
																				"FROM ADDITIONALINFOVALUES A, "+
																				"ACCOUNTMASTER B,COLUMNMASTER C ,  "+
																				"CUSTOMER D, DEMANDDETAIL E "+
																				"WHERE A.BANK = B.BANK AND A.BRANCH = B.BRANCH "+
																				"AND A.IDENTITYISN = B.ACCOUNTISN "+
																				"AND  A.BANK = C.BANK AND A.COLUMNNO = C.COLUMNNO "+
																				"AND B.BANK = D.BANK "+
																				"AND B.CUSTOMERISN = D.CUSTOMERISN "+
																				"AND B.CUSTOMERID = D.CUSTOMERID "+
																				"AND A.BANK = ? AND A.BRANCH = ? "+
																				"AND A.TXNTYPE LIKE 'ACCT' "+
																				"AND C.COLUMNNAME  LIKE 'SALARY CODE' "+
																				"AND E.ACCOUNTISN=B.ACCOUNTISN "+
																				"AND E.DEMANDNO = ? AND A.VALUE = E.SALARYCODE ";

	    public final static String FETCH_DESC_DETAILS="SELECT N.DESCRIPTION AS DESCRIPTION , N.SUBCODE AS SUBCODE FROM "+
																		   "MISCODES M, MISSUBCODES N WHERE M.BANK=N.BANK  AND M.BANK = ? AND M.MISCODE = N.MISCODE AND M.DESCRIPTION ='DEMANDFOR' ";

	    /**
	     * Takes nine binds. Customer id is bound twice; passing 0 in the first slot makes DECODE
	     * return the column itself, so every customer matches. COUNT always returns exactly one
	     * row, 0 when nothing matches.
	     */
	    public final static String FETCH_DEMAND_NO_SALARY_COUNT	=	"SELECT COUNT(1) as rows_count FROM DEMANDDETAIL "+
																		  "WHERE BANK = ? AND BRANCH = ? AND DEMANDDATE = ? AND DEMANDNO = ? "+
																		  "AND STATUS IN (?,?) "+
																		  "AND CUSTOMERID = DECODE (? , 0 , CUSTOMERID, ? ) AND SALARYCODE = ? ";

	    /**
	     * Same nine binds and customer-id wildcard as the count query above; only the ORDER BY
	     * differs among these three.
	     */
	    public final static String FETCH_DEMAND_NO_FOR_SR_NO_SALARY_CODE = 	"SELECT * FROM DEMANDDETAIL "+
																		  "WHERE BANK = ? AND BRANCH = ? AND DEMANDDATE = ? AND DEMANDNO = ? "+
																		  "AND STATUS IN (?,?) "+
																		  "AND CUSTOMERID = DECODE (? , 0 , CUSTOMERID, ? ) AND SALARYCODE = ?  ORDER BY DEMANDSRNO";

	    public final static String FETCH_DEMAND_NO_FOR_CUST_ID_SALARY_CODE = 	"SELECT * FROM DEMANDDETAIL "+
																		  "WHERE BANK = ? AND BRANCH = ? AND DEMANDDATE = ? AND DEMANDNO = ? "+
																		  "AND STATUS IN (?,?) "+
																		  "AND CUSTOMERID = DECODE (? , 0 , CUSTOMERID, ? ) AND SALARYCODE = ?  ORDER BY CUSTOMERID";

	    public final static String FETCH_DEMAND_NO_FOR_BOTH_SALARY_CODE = 		"SELECT * FROM DEMANDDETAIL "+
																		  "WHERE BANK = ? AND BRANCH = ? AND DEMANDDATE = ? AND DEMANDNO = ? "+
																		  "AND STATUS IN (?,?) "+
																		  "AND CUSTOMERID = DECODE (? , 0 , CUSTOMERID, ? ) AND SALARYCODE = ? ORDER BY DEMANDSRNO,CUSTOMERID";


	    public final static String DMSP_OUTWARDUPLOADCTS = 	"{call DMSP_OUTWARDUPLOADCTS(?,?,?,?,?,?)}";

	    /**
	     * Has no WHERE clause, so it clears every row in TEMPOWUPLOAD.
	     */
	    public final static String DELETE_TEMP_OUTWARD_UPLOAD = "DELETE FROM TEMPOWUPLOAD";


 /**
  * Module and scheme are each bound twice; the string '0' in the first slot turns that filter off.
  * Seven binds in all: bank, branch, module twice, scheme twice, account number.
  */
 public final static String FETCH_ACCOUNTMASTER_FOR_RTGS_NEFT  = " SELECT * FROM "+
													                " ACCOUNTMASTER WHERE BANK = ? "+
													                " AND  BRANCH = ? AND MODULE = DECODE (? , '0' , MODULE, ?)"+
                                                                                                                                                                                                             " AND SCHEME = DECODE (? , '0' , SCHEME, ?) "+
													                " AND ACCOUNTNO =  ? AND"+
													                " ACCOUNTSTATUS = 'L' AND (FREEZECODE ='N' OR FREEZECODE IS NULL) ";

 /**
  * Binds a month number as text; e.g. '03' gives MAR in the session's date language.
  */
 public final static String FETCH_MONTH      = "SELECT TO_CHAR(TO_DATE( ? , 'MM'), 'MON') AS MONTHNAME FROM DUAL";

 /**
  * Takes no binds and returns one row for every branch marked as reconciliation branch.
  */
 public final static String FETCH_RTNE_CUSTCODE = " SELECT R.HEADERREQ, R.FOOTERREQ , R.CUSTOMERCODE "+
				 	                    "\tFROM RTGSNEFTPARAMETER R, BRANCHPARAMETERS B"+ 
				 	                    " WHERE R.BANK = B.BANK"+
				 	                    " AND R.BRANCH = B.BRANCH"+
				 	                    " AND B.RECONBRANCH = 'Y' " ;

 /**
  * NVL makes an empty table give 0 instead of NULL.
  */
 public final static String GET_APBSUSERBENEFMASTER_SR_NO = "SELECT NVL(MAX(SRNO),0) AS SRNO FROM APBSUSERBENEFMASTER";

 /**
  * Reads the highest USERID but returns it under the alias SRNO; NVL gives 0 on an empty table.
  */
 public final static String GET_APBSUSERMASTER_SR_NO      = "SELECT NVL(MAX(USERID),0) AS SRNO FROM APBSUSERMASTER";

 public final static String GET_APBSUSERBENEFTXN_SR_NO    = "SELECT NVL(MAX(SRNO),0) AS SRNO FROM APBSUSERBENEFTXN";

 public final static String  FETCH_NEXT_PROCESSNO     = "SELECT SEQ_RTGSNEFTLOG.NEXTVAL PROCESSNO FROM DUAL";


  /**
   * TXNDATE is truncated to midnight, so the bound date must carry no time part.
   */
  public final static String FETCH_RELATEDREFNO = "SELECT DISTINCT(RELATEDREFNO) "+
      											"FROM RTGSNEFTUPLODTEMP WHERE RELATEDREFNO=? "+
      											"AND TRUNC(TXNDATE)=?" ;

  /**
   * Takes nine binds: bank, branch, instrument type, series and book status for the books, then
   * bank, branch, instrument code and series for the leaves. A book is skipped when any leaf in
   * its STARTNO..ENDNO range equals its start number. MIN returns one row with a null STARTNO when
   * no book qualifies.
   */
  public final static String FETCH_SERIES_NO_FROM = "SELECT MIN(STARTNO) AS STARTNO "+
		  					                "FROM INVENTORYBOOKWISE J "+
		  					                " WHERE J.BANK = ? "+
		  					                "AND J.BRANCH = ? "+
		  					                "AND J.INSTRUMENTTYPE = ? "+
		  					                "AND J.SERIES = ? "+
		  					                "AND J.BOOKSTATUS = ? "+
		  					                "AND J.OFFICERID IS NOT NULL "+
		  					                "AND J.STARTNO NOT IN ( "+
		  					                "SELECT C.CHEQUENO FROM CHQLEAFDETAILS C "+
		  					                " WHERE C.BANK = ?  "+
		  					                "AND C.BRANCH = ? "+
		  					                "AND C.INSTRUMENTCODE = ? "+
		  					                "AND C.SERIES = ? "+
		  					                "AND C.CHEQUENO  "+
		  					                "BETWEEN J.STARTNO AND J.ENDNO)";

  /**
   * TO_NUMBER makes the serial numbers sort numerically, so 2 comes before 10; a non-numeric
   * serial raises an error when sorted.
   */
  public final static String FETCH_SB_OUTWARD_BOUNCING_INSTRUMENT_DETAILS="SELECT OI.CLEARINGSRLNO, OI.INSTRUMENTNO, "+
																	"OI.PAYEENAME, OI.INSTRUMENTAMOUNT, B.BRANCH REMOTEBRANCH, B.BRANCHNAME, OI.OWCLNGSTATUS "+
																	"FROM OWSCHEDULES OS, OWPAYINSLIPS OP, OWINSTRUMENTS OI, BRANCHMASTER B "+
																	"WHERE OS.BANK = ? AND OS.BRANCH = ? "+
																	"AND OS.CLEARINGTYPE = ? "+
																	"AND OS.SCHEDULENO = ? "+
																	"AND OP.BANK = OS.BANK AND OP.BRANCH = OS.BRANCH "+
																	"AND OP.CLEARINGTYPE = OS.CLEARINGTYPE AND OP.SCHEDULENO = OS.SCHEDULENO "+
																	"AND OP.SCHEDULEDATE = OS.SCHEDULEDATE "+
																	"AND OI.BANK = OP.BANK AND OI.BRANCH = OP.BRANCH "+
																	"AND OI.CLEARINGTYPE = OP.CLEARINGTYPE "+
																	"AND OI.SCHEDULENO = OP.SCHEDULENO AND OI.SCHEDULEDATE = OP.SCHEDULEDATE "+
																	"AND OI.BATCHNO = OP.BATCHNO "+
																	"AND OI.BANK = B.BANK AND B.BRANCH = OP.REMOTEBRANCH "+
																	"ORDER BY TO_NUMBER (OI.CLEARINGSRLNO), TO_NUMBER (B.BANK)";

   public final static String DMSP_AUTHAPBS =	"{call DMSP_AUTHAPBS(?,?,?,?,?,?,?,?)}";

   /**
    * Takes only the bank; every branch marked as reconciliation branch is returned.
    */
   public final static String FETCH_RECON_BRANCH_IFSC="SELECT BR.IFSC IFSC, BR.APBSUSERCODE APBSUSERCODE "+
		   										"FROM BRANCHPARAMETERS BP,BRANCHMASTER BR "+
		   										"WHERE  BP.BANK = ? "+
		   										"AND BP.RECONBRANCH = 'Y' "+
		   										"AND BP.BANK = BR.BANK "+
		   										"AND BP.BRANCH = BR.BRANCH";

	/**
	 * Takes 16 binds, the same eight twice (current transactions, then history): bank, branch,
	 * type code, direction, low amount, high amount, from date, to date. A type code other than
	 * 'T', 'S' or 'L' makes DECODE yield NULL, so LIKE matches no rows; direction 'ALL' compares
	 * the indicator with itself. Both BETWEEN ranges include their ends.
	 */
	public final static String FETCH_SUMMARY_FOR_LIKE_TXN_AMOUNT =	"SELECT * FROM ((SELECT INNER_QRY.* FROM "+
			  "((SELECT * "+
			  "FROM (SELECT t.*,a.NAMELONG FROM TRANSACTIONS t,ACCOUNTMASTER a WHERE "+
			  "t.BANK =? AND t.BRANCH = ? AND t.ACCOUNTISN=a.ACCOUNTISN  AND t.TXNINDICATOR LIKE "+
			  "(DECODE(?,'T','TR%','S','CS%','L','CL%')) AND t.TXNINDICATOR LIKE "+
			  "(DECODE(?,'CR','%CR','DR','%DR','ALL',t.TXNINDICATOR)) "+
			  "AND t.TXNAMOUNT BETWEEN ? AND ? AND t.ENTEREDDATE "+
			  "BETWEEN ? AND ? ORDER BY t.ENTEREDDATE , "+
			  "t.TXNNO ) TXN) "+
			  " UNION ALL"+
			  "(SELECT * "+
			  "FROM (SELECT tx.*,a.NAMELONG FROM TXNHISTORY tx,ACCOUNTMASTER a WHERE "+
			  "tx.BANK =? AND tx.BRANCH = ? AND tx.ACCOUNTISN=a.ACCOUNTISN AND "+
			  " tx.TXNINDICATOR LIKE "+
			  "(DECODE(?,'T','TR%','S','CS%','L','CL%')) AND tx.TXNINDICATOR LIKE "+
			  "(DECODE(?,'CR','%CR','DR','%DR','ALL',tx.TXNINDICATOR)) "+
			  "AND tx.TXNAMOUNT BETWEEN ? AND ? AND tx.ENTEREDDATE "+
			  "BETWEEN ? AND ? ORDER BY  tx.ENTEREDDATE ,tx.TXNNO )TXN )) INNER_QRY))";


   /**
    * Takes six binds: three transaction codes, clearing type, process number and file date.
    */
   public final static String FETCH_ECS_UPLOAD_APBS =  										
													"SELECT EU.*, E.AUTHORISEFLAG AUTHORISEFLAG "+
													"FROM ECSUPLOAD EU, ECSFILE E WHERE EU.TRANSCODE IN"+
													"(?, ?, ?) AND EU.CLEARINGTYPE = ? AND EU.PROCESSNO = ?  "+
													"AND E.PROCESSNO = EU.PROCESSNO "+
													"AND E.CLEARINGTYPE = EU.CLEARINGTYPE "+
													"AND E.TXNDATE = ? "+
													"AND E.TXNCODE = EU.TRANSCODE "+
													"AND EU.ITEMSEQNUM = E.ITEMSEQUENCENO "+
													"ORDER BY E.SRNO ";

   /**
    * TRUNC drops the time from BATCHCREATEDATE, so bind a date without time. Only statuses 'E' and
    * 'N' are returned.
    */
   public final static String FETCH_RTNE_PENDING_RECORDS = "SELECT * "+
   			                                             "FROM RTNEUPLOADDTL WHERE "+
		                                                 "BANK = ? AND "+
		                                                 "BRANCH = ? AND "+
		                                                 "TRUNC(BATCHCREATEDATE) = ? "+
		                                                 "AND STATUS IN ('E', 'N') "+
		                                                 "AND TXNTYPE = ?" ;

   /**
    * Pads the next sequence value with zeros to 11 characters, e.g. 42 becomes 00000000042. LPAD
    * also cuts longer values down to 11 characters.
    */
   public final static String GET_NEXT_UMRNO = "SELECT LPAD(UNIQUEMANDATEREFNO_SEQ.NEXTVAL,11,0) UMRN FROM DUAL";
   public final static String GET_NACHUSERBENEFMASTER_SR_NO = "SELECT NVL(MAX(SRNO),0) AS SRNO FROM NACHUSERBENEFMASTER "
																+" WHERE BANK = ? AND UMRN = ? ";


   //INWARD CLEARED INSTRUMENTS

   public final static String GET_INWARD_CLEARED_CHEQUES  = "SELECT BATCHDATE, INSTRUMENTNO, INSTRUMENTDATE, INSTRUMENTAMOUNT, "+
   													 "PARTICULARS FROM INWARDBATCHDETAIL WHERE BANK = ? "+
													 "AND BRANCH = ? AND MODULE = ? AND SCHEME = ? "+
													 "AND ACCOUNTNO = ?"  ;

   /**
    * A null pending-till date is replaced by a fixed early date, parsed with the session's default
    * date format, so callers always get a date back.
    */
   public final static String GET_OUTWARD_CLEARED_CHEQUES = "SELECT   OP.SCHEDULEDATE, OP.SCHEDULENO, "+
													"OW.INSTRUMENTBANK || '-' || OW.INSTRUMENTBRANCH BANKBR, "+
													"BM.BANKNAME, OW.SERIES,  OW.INSTRUMENTNO, OW.INSTRUMENTDATE, "+
													"OW.INSTRUMENTAMOUNT, OW.DRAWERNAME, "+
													"DECODE(OW.PENDINGTILLDATE,NULL,"+
													"TO_DATE('01-JAN-1111'),OW.PENDINGTILLDATE)PENDINGTILLDATE "+
													"FROM OWPAYINSLIPS OP,  OWINSTRUMENTS OW, BANKMASTER BM "+
													"WHERE OP.BANK = ? AND OP.BRANCH = ? AND OP.MODULE = ? AND  "+
													"OP.SCHEME = ? AND OP.ACCOUNTNO = ? "+
													"AND OW.OWCLNGSTATUS IN ('A', 'P') AND OP.BANK = OW.BANK "+
													"AND  OP.BRANCH = OW.BRANCH "+
													"AND OP.CLEARINGTYPE = OW.CLEARINGTYPE "+
													"AND OP.SCHEDULEDATE = OW.SCHEDULEDATE AND  OP.SCHEDULENO = OW.SCHEDULENO "+
													"AND OP.BATCHNO = OW.BATCHNO "+
													"AND BM.BANK = OW.INSTRUMENTBANK ORDER BY  OP.CLEARINGTYPE, OP.SCHEDULENO, OP.BATCHNO";

}
