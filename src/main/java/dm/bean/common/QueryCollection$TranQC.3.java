package dm.bean.common;

/**
 * Each constant's ? markers are bound by position, so any edit to a string must be matched by the
 * code that binds it.
 */
public class QueryCollection$TranQC 
{
		/**
		 * Procedure calls use the JDBC call escape, and the number of ? must equal the procedure's
		 * parameter count, here eighteen.
		 */
		public final static String DMSP_AUTHORISEINWCLRTXNSB = "{call DMSP_AUTHORISEINWCLRTXNSB(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
		/**
		 * Only the stored names are upper-cased, so callers must pass upper-case table and column
		 * names.
		 */
		public final static String FETCH_RATE_TYPE_DETAILS = "SELECT * FROM RANGECONSTRAINTS WHERE UPPER(TABLENAME) = ? AND UPPER(COLUMNNAME)= ? ORDER BY SHORTDESC";		
		public final static String DMSP_UPDDVDNT ="{call DMSP_UPDDVDNT(?,?,?,?,?,?,?)}";
			
		/**
		 * BETWEEN includes both dates. Bank is bound twice, at positions 1 and 4.
		 */
		public final static String FETCH_BRANCH_PROCESS_RECON_DETAILS="SELECT BRANCH " +
																             ",RECONBRCODE" +
																             ", ADVICENO" +
																             ", ENTEREDDATE" +
																             ", TXNAMOUNT" +
																             ", TXNDRCR" +
																             ", RECONSTATUS " +
																           "FROM BRANCHRECON " +
																          "WHERE BANK = ? " +
																            "AND ENTEREDDATE BETWEEN ? AND ?  " + 
																            "AND TXNACCOUNTISN IN(SELECT RECONACCOUNTISN FROM RECONGLPARAMETER WHERE BANK = ?) " +
																            "AND RECONDATE = ?";
		
		/**
		 * Eleven binds: bank, branch, from, to, account, recon date for the first half, then bank,
		 * branch, from, to, recon date for the second half. UNION drops duplicate rows.
		 */
		public final static String FETCH_BRANCH_WISE_PROCESS_RECON_DETAILS=	"SELECT RECONBRCODE" +
																		   	  ", ADVICENO" +
			                                                                  ", ENTEREDDATE" +
			                                                                  ", TXNAMOUNT" +
			                                                                  ", TXNDRCR" +
			                                                                  ", RECONSTATUS " +
			                                                                 "FROM BRANCHRECON " +
			                                                                "WHERE BANK =  ? " +
			                                                                  "AND BRANCH = ?  " + 
			                                                                  "AND ENTEREDDATE BETWEEN  ? AND ?  " + 
			                                                                  "AND TXNACCOUNTISN = ? " +
			                                                                  "AND RECONDATE =  ? " +
			                                                                "UNION " +
			                                                                "SELECT RECONBRCODE" +
			                                                                  ", ADVICENO" +
			                                                                  ", ENTEREDDATE" +
			                                                                  ", TXNAMOUNT" +
			                                                                  ", TXNDRCR" +
			                                                                  ", RECONSTATUS " +
			                                                                 "FROM BRANCHRECON " +
			                                                                "WHERE BANK =  ? " +
			                                                                  "AND BRANCH = ?  " + 
			                                                                  "AND ENTEREDDATE BETWEEN  ? AND ? " + 
			                                                                  "AND RECONDATE =  ?";
		/**
		 * The SELECT ? FROM DUAL branch adds one branch to the IN list even when the EXISTS check
		 * finds no parameter row, so that branch is always counted. The DECODE value is never
		 * read, since EXISTS only tests whether a row exists. Eleven binds in order: date,
		 * clearing type, member bank, process no, bank, submember, bank, branch, data-centre flag,
		 * service branch, extra branch.
		 */
		public final static String FETCH_COUNT_ECSFILE_AUTH_RECORD = "SELECT COUNT (1) AS ROWS_COUNT "
																	   	  + "FROM ECSFILE "
																	  	 + "WHERE SCHEME IS NULL "
																	   	   + "AND TXNDATE = ? "
																	   	   + "AND CLEARINGTYPE = ? "
																	   	   + "AND MEMBERBANK = ? "
																	   	   + "AND PROCESSNO = ? "
																	   	   + "AND MEMBERBRANCH IN ( "
																		   	  + "SELECT BRANCH "
																		   	    + "FROM BRANCHMASTER "
																		   	   + "WHERE BANK = ? "
																		   	     + "AND SUBMEMBER = ? "
																				 + "AND EXISTS ( "
																				    + "SELECT DECODE (B.ISDATACENTRE, 'N', M.SERVICEBRANCH, 'N') "
																				    + "FROM BRANCHPARAMETERS B, BRANCHMASTER M "
																				   + "WHERE B.BANK = ? "
																				     + "AND B.BRANCH = ? "
																				     + "AND B.BANK = M.BANK "
																				     + "AND B.BRANCH = M.BRANCH "
																				     + "AND (B.ISDATACENTRE = ? OR M.SERVICEBRANCH = ?)" 
																				+ ") "
																				+ "UNION "
																				+ "SELECT ? "
																				  + "FROM DUAL"
																				+")";
		
		/**
		 * Takes the same eleven binds in the same order as the count queries. The (+) outer join
		 * keeps ECSFILE rows that have no ACCOUNTMASTER match, with NAMELONG null.
		 */
		public final static String FETCH_ECSFILE_AUTH_RECORD = "SELECT a.namelong, e.* "
															 	+ "FROM ecsfile e, accountmaster a "
															 	+"WHERE txndate = ? "
																+  "AND e.officerid IS NULL "
																+  "AND e.clearingtype = ? "
																+  "AND e.memberbank = ? "
																+  "AND e.processno = ? "
															 	+  "AND e.accountisn = a.accountisn(+) "
																+  "AND e.memberbranch IN ( "
																   	+ "SELECT branch "
																   	  + "FROM branchmaster "
																   	 + "WHERE bank = ? "
																   	   + "AND submember = ? "
																   	   +"AND EXISTS ( "
																	     	+ "SELECT DECODE (b.isdatacentre, 'N', m.servicebranch, 'N') "
																	     	 	+ "FROM branchparameters b, branchmaster m "
																	     	  +"WHERE b.bank = ? "
																	     	 	+ "AND b.branch = ? "
																	     	 	+ "AND b.bank = m.bank "
																	     	 	+ "AND b.branch = m.branch "
																	     	 	+ "AND (b.isdatacentre = ? OR m.servicebranch = ?)" 
																		+ ") "
																		+ "UNION "
																		+ "SELECT ? "
																		  + "FROM DUAL"
																	+")"
  																 ;  	
		
		/**
		 * Counts the rows FETCH_ECSFILE_AUTH_RECORD returns, so the filters of both must change
		 * together. The first count query filters on SCHEME instead of OFFICERID.
		 */
		public final static String FETCH_TOT_ECSFILE_AUTH_RECORD = "SELECT COUNT (1) AS ROWS_COUNT "
																	   	  + "FROM ECSFILE "
																	  	 +"WHERE TXNDATE = ? "
																	   	   +"AND OFFICERID IS NULL "
																	   	   +"AND CLEARINGTYPE = ? "
																	   	   +"AND MEMBERBANK = ? "
																	   	   +"AND PROCESSNO = ? "
																	   	   +"AND MEMBERBRANCH IN ( "
																		   	  +"SELECT BRANCH "
																		   	    +"FROM BRANCHMASTER "
																		   	   +"WHERE BANK = ? "
																		   	     +"AND SUBMEMBER = ? "
																				 +"AND EXISTS ( "
																				    +"SELECT DECODE (B.ISDATACENTRE, 'N', M.SERVICEBRANCH, 'N') "
																				    +"FROM BRANCHPARAMETERS B, BRANCHMASTER M "
																				   +"WHERE B.BANK = ? "
																				     +"AND B.BRANCH = ? "
																				     +"AND B.BANK = M.BANK "
																				     +"AND B.BRANCH = M.BRANCH "
																				     +"AND (B.ISDATACENTRE = ? OR M.SERVICEBRANCH = ?)" 
																				+ ") "
																				+ "UNION "
																				+ "SELECT ? "
																				  + "FROM DUAL"
																				+")";
		public final static String DMSP_ECSRETCHRAC = "{call DMSP_ECSRETCHRAC(?,?,?,?,?,?,?,?)}";
		
		public final static String DMSP_INWARDTOOUTWARD = "{call DMSP_INWARDTOOUTWARD(?,?,?,?,?,?,?,?,?)}";
		/**
		 * Eight binds: bank and branch, then bank, clearing type, batch no and batch date, then
		 * bank and submember.
		 */
		public final static String DISTINCT_ACCTISN_FOR_SB_IWD_TALLY = "SELECT DISTINCT ACCOUNTISN ACCTISN FROM BRANCHWISEGL WHERE BANK=? AND BRANCH=? "
				+ "AND TXNNAME='SERVICEBRANCH' AND REMOTEBRANCH IN (SELECT BRANCH INSTRUMENTTOTAL FROM INWARDBATCHDETAIL WHERE BANK=? "
				+ "AND CLEARINGTYPE=? AND BATCHNO=? AND BATCHDATE=? AND BRANCH IN (SELECT DISTINCT BRANCH FROM BRANCHMASTER "
				+ "WHERE BANK=? AND SUBMEMBER=?) GROUP BY BRANCH)";
		/**
		 * SUM gives null, not zero, when no detail row matches, and callers must handle that null.
		 */
		public final static String INSTRUAMT_SUM_FOR_SB_IWD_TALLY = "SELECT SUM(INSTRUMENTAMOUNT) INSTRUMENTTOTAL FROM INWARDBATCHDETAIL WHERE BANK=? "
				+ "AND CLEARINGTYPE=? AND BATCHNO=? AND BATCHDATE=? AND BRANCH IN ( SELECT REMOTEBRANCH FROM BRANCHWISEGL WHERE BANK=? AND BRANCH=? "
				+ "AND TXNNAME='SERVICEBRANCH' AND ACCOUNTISN=? AND REMOTEBRANCH IN (SELECT DISTINCT BRANCH FROM BRANCHMASTER WHERE BANK=? AND "
				+ "SUBMEMBER=?))";
		public final static String DISTINCT_BATCHNO_FROM_INWARDBATCHHEADERBACK = "SELECT DISTINCT BATCHNO FROM INWARDBATCHHEADERBACK WHERE BANK=? "
																					+ "AND BRANCH=?  AND CLEARINGTYPE=?";
		public final static String INSERT_BANK_BACK_DATED_TXN = "{call DMSP_Insertbcktrans(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
		/**
		 * The first ? is the function's return value and must be registered as an out parameter.
		 * The six inputs start at index 2.
		 */
		public final static String DMSF_ACCOUNTTODCHECK="{? = call DMSF_ACCOUNTTODCHECK(?,?,?,?,?,?)}";
		public final static String DMSP_USERLIMITDENOMCHECK = "{call DMSP_USERLIMITDENOMCHECK(?,?,?,?,?,?,?,?,?)}";
		/**
		 * Returns temp rows of the given file whose instrument already exists in
		 * INWARDBATCHDETAIL, matched on drawee, presenter, instrument number and transaction code.
		 */
		public final static String FETCH_REC_EXIST_INWARDBATCHDETAIL = "SELECT * FROM TEMPIWCLGREG A WHERE EXISTS (SELECT B.* FROM INWARDBATCHDETAIL B WHERE B.BANK= A.DRAWEEBANK AND B.BRANCH= A.DRAWEEBRANCH " 
																		+ "AND B.PRESEBANK= A.PRESEBANK AND B.PRESEBRANCH= A.PRESEBRANCH AND B.INSTRUMENTNO= A.INSTRUMENTNO "
																		+ "AND B.TRANSCODE=A.TXNCODE) AND CHEQUEFILENAME=? ";
		/*Submember upload*/
		public final static String DMSP_SUBMEMBERUPLOADRBI="{call DMSP_SUBMEMBERUPLOADRBI(?,?,?,?,?,?,?,?)}";
		/*Instrument Charges transaction*/
		public final static String FETCH_CASHTXNBATCHLINE_DETAILS="SELECT * FROM CASHTXNBATCHLINE WHERE BANK=? AND BRANCH=? AND BATCHNO=? AND TXNDATE=? AND SERIALNO NOT IN"+
																"(SELECT CHARGETRANSNO FROM INSTRCHRGTXNLNK  WHERE  BANK=? AND BRANCH=? AND BATCHNO=?)";
		/**
		 * Sums the charge lines linked to one instrument plus the line whose SERIALNO is given as
		 * the last bind. SUM is null when nothing matches.
		 */
		public final static String FETCH_TOTAL_TXN_AMT="SELECT SUM(TXNAMOUNT) SUMTXNAMOUNT FROM CASHTXNBATCHLINE WHERE  BANK =  ?  AND BRANCH =  ? AND TXNTYPE = ?  "+
															"AND BATCHNO = ? AND (SERIALNO IN (SELECT CHARGETRANSNO FROM INSTRCHRGTXNLNK  "+
															"WHERE  BANK =  ? AND BRANCH =  ?   AND BATCHNO = ? AND INSTRUMENTSRLNO = ?) OR SERIALNO = ?)";
		public final static String FETCH_INSTRUMENT_CODE = "SELECT DISTINCT A.LONGDESC, B.SHORTDESCRIPTION SHORTDESC "
														  +  "FROM RANGECONSTRAINTS A,INSTRUMENTTYPES B "
														  +  "WHERE A.TABLENAME='INSTRUMENTTYPES' AND A.COLUMNNAME='SHORTDESCRIPTION'  AND B.BANK=? AND B.INSTRUMENTINVENTORY = ? AND B.SHORTDESCRIPTION=A.SHORTDESC AND B.DENOMREQUIRED= ?" ;
														 
		/**
		 * A stored range matches when it lies within the requested bounds or holds either bound,
		 * so the bounds are bound twice, at positions 5-6 and again at 7-8. For example, stored
		 * 101-150 and requested 120-200 match because 120 falls inside.
		 */
		public final static String FETCH_INVENTORY_LOT = "SELECT INVENTORYSTATUS FROM INVENTORYLOTWISE " 
														+"WHERE BANK=?  "
														+"AND BRANCH=? "
														+"AND INSTRUMENTTYPE=? "
														+"AND SERIES=? "
														+"AND ((STARTNO >= ? AND ENDNO <= ? ) OR  (? BETWEEN STARTNO AND ENDNO OR ? BETWEEN STARTNO AND ENDNO))";
																
		/**
		 * Uses the same overlap test as FETCH_INVENTORY_LOT, applied to books instead of lots.
		 */
		public final static String FETCH_INVENTORY_BOOK = "SELECT BOOKSTATUS FROM INVENTORYBOOKWISE " 
														+"WHERE BANK=?  "
														+"AND BRANCH=? "
														+"AND INSTRUMENTTYPE=? "
														+"AND SERIES=? "
														+"AND ((STARTNO >= ? AND ENDNO <= ? ) OR  (? BETWEEN STARTNO AND ENDNO OR ? BETWEEN STARTNO AND ENDNO))" ;
		public final static String FETCH_TEMP_INWARD_CLEARING ="SELECT * FROM TEMPIWCLGREG";
		/**
		 * INSTAMT joins the whole amount and DECIMAL_NO as text, padding a one-digit DECIMAL_NO
		 * with a zero: 250 and 5 give '250.05', while 250 and 50 give '250.50'. Rows with a null
		 * TXNCODE match neither code test and are dropped. Binds: cheque file name, then drawee
		 * bank.
		 */
		public final static String FETCH_TEMP_INWARD_CLEARING_CHEQUE ="SELECT T.PRESEBANKCITY, T.PRESEBANK, T.PRESEBRANCH, T.DRAWEEBANKCITY, T.DRAWEEBANK, T.DRAWEEBRANCH, T.CLEARINGDT,T.INSTRUMENTAMT, T.DECIMAL_NO, T.INSTRUMENTNO,DECODE(LENGTH(T.DECIMAL_NO),1,T.INSTRUMENTAMT||'.0'||T.DECIMAL_NO,T.INSTRUMENTAMT||'.'||T.DECIMAL_NO) INSTAMT, T.ITEMSEQNO, T.TXNCODE, T.OPERATORID, T.ENTEREDTIME, T.MICRCODE, T.CHEQUEFILENAME,T.SERIALNO, (SELECT B.SUBMEMBER FROM BRANCHMASTER B WHERE B.BANK=T.DRAWEEBANK AND B.BRANCH=T.DRAWEEBRANCH) SUBMEMBER, T.CHQIMGFILENAME, T.UDKNO, T.PAYEENAME,T.ACNUMBER FROM TEMPIWCLGREG T WHERE T.CHEQUEFILENAME=? AND T.DRAWEEBANK=? AND ((T.TXNCODE NOT IN ('12','16')  ) OR T.TXNCODE IN('29','30','31'))ORDER BY T.SERIALNO";
		public final static String FETCH_INSTRUMENT_DETAILS = "SELECT C.BRANCH, C.SERIES, C.MODULE, C.SCHEME, C.ACCOUNTNO, C.ACCOUNTISN, C.CHEQUENO, C.INSTRUMENTCODE, C.CHEQUESTATUS FROM CHQLEAFDETAILS C, ACCOUNTMASTER A WHERE C.BANK=? AND C.BRANCH=? AND C.CHEQUENO=? AND C.ACCOUNTISN=A.ACCOUNTISN AND C.MODULE IN (SELECT MODULE FROM MICRMODULE WHERE MICRCODE = ?) AND A.BANK = C.BANK AND A.BRANCH = C.BRANCH AND A.MODULE = C.MODULE AND A.SCHEME = C.SCHEME AND A.ACCOUNTNO = C.ACCOUNTNO";
		public final static String DMSP_CLEARINGBATCHPOST ="{call DMSP_CLEARINGBATCHPOST(?,?,?,?,?,?,?,?)}"; 
		public final static String DMSP_MARKPENDINGBATCH ="{call DMSP_MARKPENDINGBATCH(?,?,?,?,?,?,?,?)}"; 
		public final static String DMSP_SUBMEMUPLOADNOVAL = "{call DMSP_SUBMEMUPLOADNOVAL(?,?,?,?,?,?,?,?,?)}";	
		/**
		 * If INVENTORYLOTWISE has no row for the series, MAX is null, the last test is unknown and
		 * no row is returned. There are eleven binds, with series, bank, branch and type bound
		 * again for the subquery.
		 */
		public final static String FETCH_INVENTORYBOOKWISE = "SELECT * FROM INVENTORYBOOKWISE WHERE BANK=? AND BRANCH=? AND INSTRUMENTTYPE=? AND OFFICERID IS NOT NULL AND BOOKSTATUS IN('L','I') "
															+"AND SERIES = ? AND (STARTNO  BETWEEN ? AND ?) AND ? <= (SELECT MAX(ENDNO) FROM INVENTORYLOTWISE WHERE SERIES=? AND BANK=? AND BRANCH=? AND INSTRUMENTTYPE=? )";
		/**
		 * Codes 29, 30 and 31 are returned whatever DRAWEEBANKCITY is. All other codes except 12
		 * and 16 must match the city. Binds: file name, drawee bank, city.
		 */
		public final static String FETCH_DISTINCT_TXN_CODE =  "SELECT DISTINCT(T.TXNCODE) TXNCODE FROM TEMPIWCLGREG T WHERE T.CHEQUEFILENAME=? AND T.DRAWEEBANK=? AND ((T.TXNCODE NOT IN ('12','16')"+
				" AND T.DRAWEEBANKCITY = ?) OR T.TXNCODE IN('29','30','31'))";
		
		/**
		 * Takes only TXNCODE 12 and 16, the codes the cheque query leaves out. INSTAMT is built
		 * the same way.
		 */
		public final static String FETCH_TEMP_INWARD_CLEARING_REMIT = "SELECT T.PRESEBANKCITY, T.PRESEBANK, T.PRESEBRANCH, T.DRAWEEBANKCITY, T.DRAWEEBANK, T.DRAWEEBRANCH, T.CLEARINGDT,T.INSTRUMENTAMT, T.DECIMAL_NO, T.INSTRUMENTNO,DECODE(LENGTH(T.DECIMAL_NO),1,T.INSTRUMENTAMT||'.0'||T.DECIMAL_NO,T.INSTRUMENTAMT||'.'||T.DECIMAL_NO) INSTAMT, T.ITEMSEQNO, T.TXNCODE, T.OPERATORID, T.ENTEREDTIME, T.MICRCODE, T.CHEQUEFILENAME,T.SERIALNO, (SELECT B.SUBMEMBER FROM BRANCHMASTER B WHERE B.BANK=T.DRAWEEBANK AND B.BRANCH=T.DRAWEEBRANCH) SUBMEMBER, T.CHQIMGFILENAME, T.UDKNO, T.PAYEENAME,T.ACNUMBER FROM TEMPIWCLGREG T WHERE T.CHEQUEFILENAME=? AND T.DRAWEEBANK=? AND TXNCODE IN ('12', '16')ORDER BY T.SERIALNO";
		
		/**
		 * A lot is listed only if it has no deletion waiting (LOTDLTAUTHBY null) and at least one
		 * book in status 'A'. INST_ISSUED_LOST is 'Y' when any of its books is in another status.
		 * Binds: bank, branch, type, series.
		 */
		public final static String FETCH_INVENTORY_LOT_WISE_DETAIL = "SELECT   I.*, (CASE WHEN ((SELECT COUNT (1) AS COUNT_ROWS "
																		+  "FROM INVENTORYBOOKWISE "
																		+  "WHERE BANK = I.BANK "
																		+  "AND BRANCH = I.BRANCH "
																		+  "AND INSTRUMENTTYPE = I.INSTRUMENTTYPE "
																		+  "AND SERIES = I.SERIES "
																		+  "AND STARTNO >= I.STARTNO "
																		+  "AND ENDNO <= I.ENDNO AND BOOKSTATUS <> 'A') > 0 ) THEN 'Y' " 
																		+  "ELSE 'N' END ) INST_ISSUED_LOST "
																		+	"FROM INVENTORYLOTWISE I "
																		+	"WHERE I.BANK = ? "
																		+		"AND I.BRANCH = ? "
																		+		"AND I.INSTRUMENTTYPE = ? "
																		+		"AND I.SERIES = ? "
																		+		"AND I.INVENTORYSTATUS = 'A' "
																		+		"AND (SELECT COUNT (1) AS COUNTROWS "
																		+			"FROM DLTDINSTINVNTRY D "
																		+			"WHERE D.BANK = I.BANK "
																		+				"AND D.BRANCH = I.BRANCH "
																		+				"AND D.INSTRUMENTTYPE = I.INSTRUMENTTYPE "
																		+				"AND D.SERIES = I.SERIES "
																		+				"AND D.STARTNO BETWEEN I.STARTNO AND I.ENDNO "
																		+				"AND D.ENDNO BETWEEN I.STARTNO AND I.ENDNO AND D.LOTDLTAUTHBY IS NULL) = 0 "
																		+ "AND (SELECT COUNT (1) AS COUNTROWS "
																		+	"FROM INVENTORYBOOKWISE B "
																		+			"WHERE B.BANK = I.BANK "
																		+			"AND B.BRANCH = I.BRANCH "
																		+			"AND B.INSTRUMENTTYPE = I.INSTRUMENTTYPE "
																		+			"AND B.SERIES = I.SERIES "
																		+			"AND B.STARTNO BETWEEN I.STARTNO AND I.ENDNO "
																		+			"AND B.ENDNO BETWEEN I.STARTNO AND I.ENDNO "
																		+			"AND B.BOOKSTATUS = 'A') > 0 "
																		+	"ORDER BY I.STARTNO";
		
		/**
		 * DISTINCT keeps one row per batch and instrument type, so a batch with lines of two
		 * instrument types appears twice.
		 */
		public final static String FETCH_CASH_BATCH_NO_FOR_REMITTANCE_AUTH = "SELECT DISTINCT A.BANK,A.BATCHNO, A.TXNAMOUNT,B.INSTRUMENTTYPE,C.DESCRIPTION FROM CASHTXNBATCHHDR A, CASHTXNBATCHLINE B,INSTRUMENTTYPES C WHERE A.BANK = ? "
		                                                     	+ "AND A.BRANCH = ?  AND A.TXNSTATUS = ?  AND A.TXNTYPE = ? AND A.TXNINDICATOR =? AND A.TXNDATE= ? "
		                                                     	+ "AND A.BATCHNO = B.BATCHNO AND A.BANK=B.BANK AND A.BRANCH=B.BRANCH AND B.BANK=C.BANK "
		                                                     	+ " AND B.INSTRUMENTTYPE=C.INSTRUMENTCODE ORDER BY A.BATCHNO";
		public final static String FETCH_CASH_DEP_REMITTANCE_DETAILS = "SELECT M.DESCRIPTION MODULENAME, S.NAME SCHEMENAME, G.DESCRIPTION ACCTNAME, C.* FROM "
                  													 +"CASHTXNBATCHLINE C, MODULETYPES M, SCHEMEDEFINITIONS S, GENERALLEDGER G WHERE C.BANK = ? AND C.BRANCH = ? "
                  		 											 +"AND C.BATCHNO = ? AND C.TXNDATE = ? AND C.SERIALNO NOT IN ( SELECT CHARGETRANSNO FROM INSTRCHRGTXNLNK WHERE BANK = ? "
                  		 											 +"AND BRANCH = ? AND BATCHNO = ?) AND M.BANK = C.BANK AND M.MODULE = C.MODULE AND S.BANK = C.BANK AND S.BRANCH = C.BRANCH "
                  		 											 +"AND S.MODULE = C.MODULE AND S.SCHEME = C.SCHEME AND G.BANK = C.BANK AND G.BRANCH = C.BRANCH AND G.ACCOUNTISN = C.ACCOUNTISN ";
		//Query to get the inventory lots to be deleted
		public final static String FETCH_INVENTORY_LOT_TO_BE_FULL_DELETED = "SELECT *  FROM INVENTORYLOTWISE I WHERE I.BANK = ? AND I.BRANCH = ? "
																		    +"AND I.INSTRUMENTTYPE = ? AND I.SERIES = ?  AND I.NOOFBOOKS = "
																		    +"(SELECT COUNT (1) AS COUNT_ROWS FROM DLTDINSTINVNTRY D WHERE D.BANK = I.BANK "
																		    +"AND D.BRANCH = I.BRANCH  AND D.INSTRUMENTTYPE = I.INSTRUMENTTYPE  AND D.SERIES = I.SERIES "
																		    +"AND D.STARTNO BETWEEN I.STARTNO AND I.ENDNO AND D.ENDNO BETWEEN I.STARTNO AND I.ENDNO "
																		    +"AND D.LOTDLTAUTHBY IS NOT NULL)";

}
