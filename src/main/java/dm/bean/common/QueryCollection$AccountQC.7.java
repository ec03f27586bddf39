package dm.bean.common;

/**
 * This class deals with Account constants
 */
public class QueryCollection$AccountQC {

	// To fetch duplicate statement details from TXNHistory
	public static final String GET_DUPLICATE_ACCT_STATEMENT = "SELECT B,"
			+ " TO_CHAR (C, 'DD/MM/RRRR') C, E, F, G, H, K, L, N, O,J, P FROM"
			+ " (SELECT   TO_NUMBER (A) A, B, TO_DATE (C, 'DD/MM/RRRR') C, E, F, G,"
			+ " H, K, L, N, O,J, P FROM (SELECT A.TXNNO A,"
			+ " '<TR HEIGHT=\"20PX\"><TD ALIGN=\"LEFT\" WIDTH=\"15%\"><FONT SIZE=\"2\" FACE=\"COURIER NEW\">'"
			+ " B, DECODE (TO_DATE (A.ENTEREDDATE, 'DD/MM/RRRR'), NULL, '00/00/0000',"
			+ " TO_DATE (A.ENTEREDDATE, 'DD/MM/RRRR') ) C,"
			+ " '</FONT></TD><TD ALIGN=\"LEFT\" WIDTH=\"25%\"><FONT SIZE=\"1\" FACE=\"COURIER NEW\">'"
			+ " E, SUBSTR (RPAD (NVL (A.PARTICULARS, ' '), 16, ' '), 1, 35 ) F,"
			+ " '</FONT></TD><TD ALIGN=\"RIGHT\" WIDTH=\"15%\"><FONT SIZE=\"2\" FACE=\"COURIER NEW\">'"
			+ " G, TO_CHAR ("
			+ "LPAD ("
			+ "  NVL ((DECODE (TXNINDICATOR, 'CSDR', TXNAMOUNT ) ), 0 )"
			+ " + NVL ((DECODE (TXNINDICATOR, 'TRDR', TXNAMOUNT ) ), 0 )"
			+ " + NVL ((DECODE (TXNINDICATOR, 'CLDR', TXNAMOUNT ) ), 0 ),"
			+ " 10, ' ' ), '999999999999990.99' ) H,"
			+ " '</FONT></TD><TD ALIGN=\"RIGHT\" WIDTH=\"15%\"><FONT SIZE=\"2\" FACE=\"COURIER NEW\">'"
			+ " K, TO_CHAR ("
			+ "LPAD ("
			+ "  NVL ((DECODE (TXNINDICATOR, 'CSCR', TXNAMOUNT ) ), 0 )"
			+ " + NVL ((DECODE (TXNINDICATOR, 'TRCR', TXNAMOUNT ) ), 0 )"
			+ " + NVL ((DECODE (TXNINDICATOR, 'CLCR', TXNAMOUNT ) ), 0 ),"
			+ " 10, ' ' ), '999999999999990.99' ) L,"
			+ " '</FONT></TD><TD ALIGN=\"RIGHT\"  WIDTH=\"15%\"><FONT SIZE=\"2\" FACE=\"COURIER NEW\">'"
			+ " N, TO_CHAR (LPAD (NVL (A.BALANCE, '0'), 10), '999999999999990.99' ) O,"
			+ " '</FONT></TD><TD ALIGN=\"RIGHT\" WIDTH=\"15%\"><FONT SIZE=\"2\" FACE=\"COURIER NEW\">'"
			+ " J, '       </FONT></TD></TR>' P FROM TXNHISTORY A, ACCOUNTMASTER B"
			+ " WHERE A.BANK = ? AND A.BRANCH = ? AND A.MODULE = ? AND A.SCHEME = ? AND A.ACCOUNTNO = ?"
			+ " AND A.ENTEREDDATE >= ? AND A.ENTEREDDATE <= ? AND A.BANK = B.BANK"
			+ " AND A.BRANCH = B.BRANCH AND A.MODULE = B.MODULE AND A.SCHEME = B.SCHEME"
			+ " AND A.ACCOUNTNO = B.ACCOUNTNO UNION ALL SELECT A.TXNNO A,"
			+ " '<TR HEIGHT=\"20PX\"><TD ALIGN=\"LEFT\" WIDTH=\"15%\"><FONT SIZE=\"2\" FACE=\"COURIER NEW\">'"
			+ " B, DECODE (TO_DATE (A.ENTEREDDATE, 'DD/MM/RRRR'), NULL, '00/00/0000',"
			+ " TO_DATE (A.ENTEREDDATE, 'DD/MM/RRRR') ) C,"
			+ " '</FONT></TD><TD ALIGN=\"LEFT\" WIDTH=\"25%\"><FONT SIZE=\"1\" FACE=\"COURIER NEW\">'"
			+ " E, SUBSTR (RPAD (NVL (A.PARTICULARS, ' '), 16, ' '), 1, 35 ) F,"
			+ " '</FONT></TD><TD ALIGN=\"RIGHT\" WIDTH=\"15%\"><FONT SIZE=\"2\" FACE=\"COURIER NEW\">'"
			+ " G, TO_CHAR ("
			+ "LPAD ("
			+ "  NVL ((DECODE (TXNINDICATOR, 'CSDR', TXNAMOUNT ) ), 0 )"
			+ " + NVL ((DECODE (TXNINDICATOR, 'TRDR', TXNAMOUNT ) ), 0 )"
			+ " + NVL ((DECODE (TXNINDICATOR, 'CLDR', TXNAMOUNT ) ), 0 ),"
			+ " 10, ' ' ), '999999999999990.99' ) H,"
			+ " '</FONT></TD><TD ALIGN=\"RIGHT\" WIDTH=\"15%\"><FONT SIZE=\"2\" FACE=\"COURIER NEW\">'"
			+ " K, TO_CHAR ("
			+ "LPAD ("
			+ "  NVL ((DECODE (TXNINDICATOR, 'CSCR', TXNAMOUNT ) ), 0 )"
			+ " + NVL ((DECODE (TXNINDICATOR, 'TRCR', TXNAMOUNT ) ), 0 )"
			+ " + NVL ((DECODE (TXNINDICATOR, 'CLCR', TXNAMOUNT ) ), 0 ),"
			+ " 10, ' ' ), '999999999999990.99' ) L,"
			+ " '</FONT></TD><TD ALIGN=\"RIGHT\" WIDTH=\"15%\"><FONT SIZE=\"2\" FACE=\"COURIER NEW\">'"
			+ " N, TO_CHAR (LPAD (NVL (A.BALANCE, '0'), 10), '999999999999990.99' ) O,"
			+ " '</FONT></TD><TD ALIGN=\"RIGHT\" WIDTH=\"15%\"><FONT SIZE=\"2\" FACE=\"COURIER NEW\">'"
			+ " J, '       </FONT></TD></TR>' P FROM TRANSACTIONS A, ACCOUNTMASTER B"
			+ " WHERE A.BANK = ? AND A.BRANCH = ? AND A.MODULE = ?"
			+ " AND A.SCHEME = ? AND A.ACCOUNTNO = ? AND A.ENTEREDDATE >= ? AND A.ENTEREDDATE <= ?"
			+ " AND A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND A.MODULE = B.MODULE"
			+ " AND A.SCHEME = B.SCHEME AND A.ACCOUNTNO = B.ACCOUNTNO)"
			+ " ORDER BY 3, 1)";

	/**
	 * This constant will call the procedure DMSP_TDINTDIARYCREATION
	 */
	public static final String CREATE_TD_INT_DIARY = "{call DMSP_TDINTDIARYCREATION(?,?,?,?,?,?,?,?)}";

	/**
	 * The constant will fetch Sum Of Uncharged Intrest Amount of an
	 * account.
	 */
	public static final String FETCH_SUM_OF_UNCHARGED_INTREST_AMOUNT = "SELECT SUM (INTERESTAMOUNT) AS INTERESTAMOUNT"
			+ " FROM INTERESTHISTORY WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ?"
			+ " AND ACCOUNTNO = ? AND ACCOUNTISN = ? AND CHARGED = 'N'";

	/**
	 * This constant will fetch List of Customer wise Unauthorised Accounts
	 */
	public static final String FETCH_CUST_UNAUTHORISED_ACCTS_FOR_ACCMODAUTH = 
			"SELECT AM.* "
			+ "FROM ACCOUNTMASTER AM, VOUCHERHEADER VH "
			+ "WHERE AM.BANK = VH.BANK "
			+ "AND AM.BRANCH = VH.BRANCH "
			+ "AND AM.MODULE = VH.MODULE "
			+ "AND AM.SCHEME = VH.SCHEME "
			+ "AND AM.ACCOUNTNO = VH.ACCOUNTNO "
			+ "AND AM.ACCOUNTISN = VH.ACCOUNTISN "
			+ "AND AM.ACCOUNTSTATUS = ? "
			+ "AND VH.TXNTYPE = ? "
			+ "AND VH.OFFICERID IS NULL "
			+ "AND VH.EFFECTIVEDATE = ?  "
			+ "AND AM.BANK = ? "
			+ "AND AM.BRANCH = ? "
			+ "AND AM.CUSTOMERID = ? ";

	/**
	 * This constant will fetch List of Customer wise Unauthorised Accounts
	 * for popUp
	 */
	public static final String FETCH_CUST_UNAUTHORISED_ACCTS_FOR_ACCMODAUTH_POPUP = 
			"SELECT AM.* "
			+ "FROM ACCOUNTMASTER AM, VOUCHERHEADER VH "
			+ "WHERE AM.BANK = VH.BANK "
			+ "AND AM.BRANCH = VH.BRANCH "
			+ "AND AM.MODULE = VH.MODULE "
			+ "AND AM.SCHEME = VH.SCHEME "
			+ "AND AM.ACCOUNTNO = VH.ACCOUNTNO "
			+ "AND AM.ACCOUNTISN = VH.ACCOUNTISN "
			+ "AND AM.ACCOUNTSTATUS = ? "
			+ "AND VH.TXNTYPE = ? "
			+ "AND VH.OFFICERID IS NULL "
			+ "AND VH.EFFECTIVEDATE = ?  "
			+ "AND AM.BANK = ? "
			+ "AND AM.BRANCH = ? "
			+ "AND AM.MODULE = ? "
			+ "AND AM.SCHEME = ? ";

	/**
	 * This constant will call the procedure
	 * DMSP_ACMODIFYINSERT
	 */
	public static final String CALL_DMSP_ACMODIFYINSERT = "{call DMSP_ACMODIFYINSERT(?,?,?,?,?,?)}";

	/**
	 * This constant will call the procedure
	 * DMSP_ACCOUNTMODIFICATIONAUTH
	 */
	public static final String CALL_DMSP_ACCOUNTMODIFICATIONAUTH = "{call DMSP_ACCOUNTMODIFICATIONAUTH(?,?,?,?,?,?,?,?)}";

	/**
	 * This constant will fetch TransactionDetails for Iventry
	 */
	public static final String FETCH_TXNHISTORY_NUMBER_DETAILS = "SELECT "
			+ " *  FROM TXNHISTORY T,SHARE_PARAMETER_FILE S"
			+ " WHERE T.TXNNO = ? AND T.ENTEREDDATE = ?"
			+ " AND S.PARAMETER_KEY =(SELECT MAX (PARAMETER_KEY) FROM SHARE_PARAMETER_FILE)"
			+ " AND T.MODULE = S.NOMINAL_FEE_AC_TYPE"
			+ " AND T.SCHEME = S.NOMINAL_FEE_SCH_CODE"
			+ " AND T.ACCOUNTNO = S.NOMINAL_FEE_ACC_NO";

	/**
	 * This constant will be used to update Last Nominal Fee Member Number
	 */
	public static final String UPDATE_SHARE_PARAM_FILE = "UPDATE SHARE_PARAMETER_FILE"
			+ " SET LAST_NOMINAL_MEMBER = ?"
			+ " WHERE ORGCODE = ? AND PARAMETER_KEY = (SELECT MAX (PARAMETER_KEY) "
			+ " FROM SHARE_PARAMETER_FILE WHERE PARAMETER_KEY <= ? AND ORGCODE = ?) ";

	/**
	 * This constant will be used to fetch the current Share Parameter File
	 * details that have a Nominal Fee Account Type
	 */
	public static final String FETCH_SHARE_PARAM_FILE_DETAILS = "SELECT *"
			+ " FROM SHARE_PARAMETER_FILE WHERE ORGCODE = ?"
			+ " AND PARAMETER_KEY = (SELECT MAX (PARAMETER_KEY)"
			+ " FROM SHARE_PARAMETER_FILE WHERE PARAMETER_KEY <= ? AND ORGCODE = ?"
			+ " AND NOMINAL_FEE_AC_TYPE IS NOT NULL)";

	/**
	 * This constant will fetch address details
	 */
	public static final String FETCH_ADDRESS_DETAILS = "SELECT * FROM ADDRESSES"
			+ " WHERE ISN = ? AND SRLNO = (SELECT MAX(SRLNO)"
			+ " FROM ADDRESSES WHERE ISN = ?)";

	/**
	 * This constant will fetch TransactionDetails for Iventry
	 */
	public static final String FETCH_TXN_NUMBER_DETAILS = "SELECT "
			+ " *  FROM TRANSACTIONS T,SHARE_PARAMETER_FILE S"
			+ " WHERE T.TXNNO = ? AND T.ENTEREDDATE = ?"
			+ " AND S.PARAMETER_KEY =(SELECT MAX (PARAMETER_KEY) FROM SHARE_PARAMETER_FILE)"
			+ " AND T.MODULE = S.NOMINAL_FEE_AC_TYPE"
			+ " AND T.SCHEME = S.NOMINAL_FEE_SCH_CODE"
			+ " AND T.ACCOUNTNO = S.NOMINAL_FEE_ACC_NO";

	/**
	 * This constant will fetch MembershipTransactionDetails
	 */
	public static final String FETCH_TXN_MEMBER = "SELECT "
			+ " T.TXNNO,T.TXNAMOUNT,T.BATCHNO,T.TXNTYPE, T.PARTICULARS "
			+ " FROM TRANSACTIONS T, SHARE_PARAMETER_FILE S"
			+ " WHERE T.BRANCH = ? AND T.ENTEREDDATE = ? "
			+ " AND S.PARAMETER_KEY =(SELECT MAX (PARAMETER_KEY) FROM SHARE_PARAMETER_FILE)"
			+ " AND T.MODULE = S.NOMINAL_FEE_AC_TYPE"
			+ " AND T.SCHEME = S.NOMINAL_FEE_SCH_CODE"
			+ " AND T.ACCOUNTNO = S.NOMINAL_FEE_ACC_NO"
			+ " AND T.TXNTYPE <> 'N'";

	/**
	 * This constant will fetch MembershipTransactionDetails from Txn
	 * History
	 */
	public static final String FETCH_TXN_MEM_NO = "SELECT "
			+ " T.TXNNO,T.TXNAMOUNT,T.BATCHNO,T.TXNTYPE, T.PARTICULARS "
			+ " FROM TXNHISTORY T, SHARE_PARAMETER_FILE S"
			+ " WHERE T.BRANCH = ? AND T.ENTEREDDATE = ? "
			+ " AND S.PARAMETER_KEY =(SELECT MAX (PARAMETER_KEY) FROM SHARE_PARAMETER_FILE)"
			+ " AND T.MODULE = S.NOMINAL_FEE_AC_TYPE"
			+ " AND T.SCHEME = S.NOMINAL_FEE_SCH_CODE"
			+ " AND  T.ACCOUNTNO = S.NOMINAL_FEE_ACC_NO"
			+ " AND T.TXNTYPE <> 'N'";

	/**
	 * This constant will fetch the Nominal Member numbers from the
	 * NominalMemberMaster for a bank and branch
	 */
	public static final String FETCH_NOMINAL_MEMBER_MASTER = "SELECT DISTINCT"
			+ " N.NOMINAL_MEMBER_NO,N.TRANSACTION_DATE, B.BANK, B.BRANCH"
			+ " FROM NOMINAL_MEMBER_MASTER N, BRANCHMASTER B"
			+ " WHERE N.AUTHORISE_STATUS IN ('A' , 'E') AND N.DELETED = 'N' AND B.BANK = ?"
			+ " AND B.BRANCH = ? ORDER BY N.NOMINAL_MEMBER_NO";

	/**
	 * This constant will fetch all the details about the
	 * NominalMemberMaster for Updation
	 */
	public static final String FETCH_NOMINAL_MEMBER_NUMBER_MASTER = "SELECT"
			+ " N.NOMINAL_MEMBER_NO,N.TRANSACTION_DATE, B.BANK, B.BRANCH"
			+ " FROM NOMINAL_MEMBER_MASTER N, BRANCHMASTER B"
			+ " WHERE N.AUTHORISE_STATUS IN ('M' , 'E') AND N.DELETED = 'N' AND B.BANK = ?"
			+ " AND B.BRANCH = ? ORDER BY N.NOMINAL_MEMBER_NO ";

	/**
	 * This constant will fetch the authorised Nominal Members with their
	 * membership date, name and fee amount
	 */
	public static final String FETCH_NOMINEE_MEMBER_NUMBER_MASTER = "SELECT"
			+ " N.NOMINAL_MEMBER_NO,N.DATE_OF_MEMBERSHIP,N.NAME, N.TRANSACTION_DATE,N.FEES_AMOUNT, B.BANK, B.BRANCH"
			+ " FROM NOMINAL_MEMBER_MASTER N, BRANCHMASTER B"
			+ " WHERE N.AUTHORISE_STATUS= 'A' AND N.DELETED = 'N' AND B.BANK = ?"
			+ " AND B.BRANCH = ?  ORDER BY N.NOMINAL_MEMBER_NO";

	/**
	 * DISTINCT covers the whole selected row, not only REGISTRATIONNO, so one registration number
	 * can appear once for each differing name, account or branch. Both placeholders test
	 * REGISTATUS; binding the same value twice matches a single status.
	 */
	public static final String FETCH_REGISTRATION_NUMBER = 
			"SELECT DISTINCT(REGISTRATIONNO) REGISTRATIONNO,CUSTOMERNAME,MODULE,SCHEME,ACCOUNTNO,BRANCH"
			+ " FROM  EMAILREGISTRATION"
			+ " WHERE (REGISTATUS = ? OR REGISTATUS = ?)"
			+ " ORDER BY REGISTRATIONNO,BRANCH";

	/**
	 * DOCUMENTCODE is selected twice, so by position the columns are group code, document code,
	 * document code again, group name, description and mandatory count. Callers reading by index
	 * depend on this order. Binds are bank, module and scheme. Document types are matched on code
	 * and bank only, and rows come back grouped by document group code.
	 */
	public static final String FETCH_DOCUMENT_DETAILS = " SELECT DISTINCT DS.DOCGRPCODE,"
			+ " DS.DOCUMENTCODE, DS.DOCUMENTCODE, DC.DOCGRPNAME, DT.DESCRIPTION"
			+ " , DC.MANDATORYCOUNT FROM DOCSFORSCHEME DS, DOCGRP DC"
			+ " ,DOCUMENTTYPES DT WHERE DS.BANK = ? AND DS.MODULE =?"
			+ " AND DS.SCHEME = ? AND DS.DOCUMENTCODE = DT.DOCUMENTCODE"
			+ " AND DS.DOCGRPCODE = DC.DOCGRPCODE AND DS.BANK = DC.BANK "
			+ " AND DC.BANK = DT.BANK ORDER BY DS.DOCGRPCODE ";

	/**
	 * Unlike the other nominal member queries, a null DELETED flag counts as not deleted here.
	 * Only authorised rows ('A') for the bound customer id are returned, possibly more than one.
	 */
	public static final String FETCH_NOMINAL_DETAILS = " SELECT * FROM NOMINAL_MEMBER_MASTER"
			+ " WHERE CUSTOMERID = ? AND AUTHORISE_STATUS = 'A' AND (DELETED = 'N' OR DELETED IS NULL)";

	/**
	 * This constant deals with fetching Nominee Details
	 */
	public static final String FETCH_CUSTOMER_NOMINAL_DETAILS = "SELECT "
			+ " N.BANK ,N.BRANCH ,N.MODULE,N.SCHEME,N.ACCOUNTNO,N.ACCOUNTISN,"
			+ "N.NOMINEESERIAL,N.NOMINEECUSTID,N.NOMINEECUSTISN,N.TITLE,"
			+ "N.NOMINEENAME,N.RELATION,N.MINOR,N.NOMINATIONREGNO,N.DATEREGISTRATION,"
			+ "N.NOMINEEDOB,N.GUARDIANTITLE,N.GUARDIANNAME,N.RELATIONWITHMINOR,"
			+ "N.GUARDIAN,(SELECT NAMELONG FROM ACCOUNTMASTER WHERE ACCOUNTISN = N.ACCOUNTISN) NAME" 
			+ " FROM NOMINEES N,"
			+ " ACCOUNTMASTER C WHERE N.BANK = C.BANK AND N.NOMINEECUSTID = C.CUSTOMERID"
			+ " AND C.BANK = ? AND C.ACCOUNTISN = ?";

	/**
	 * This constant fetches the customer's open deposit accounts
	 */
	public static final String FETCH_CUSTOMER_NOMINEE_DETAILS = " SELECT * FROM ACCOUNTMASTER"
			+ " WHERE BANK= ? AND  CUSTOMERID = ?  AND (ACCOUNTSTATUS IS NULL OR ACCOUNTSTATUS = 'L'"
			+ " OR ACCOUNTSTATUS = 'P' OR ACCOUNTSTATUS = 'I'  OR ACCOUNTSTATUS = 'D')"
			+ " AND MODULE IN (SELECT MODULE FROM MODULETYPES WHERE PRODUCTTYPE = 'DD')";

	/**
	 * The new particulars are bound first, then batch number, batch creation date, bank, branch
	 * and transaction indicator. Every TRANSFERDETAIL row of that batch with the given indicator
	 * receives the same text, not a single row.
	 */
	public static final String UPDATE_PARTICULAR_FOR_DEBIT_TRANS = "UPDATE TRANSFERDETAIL SET PARTICULARS = "
			+ " ? WHERE BATCHNO = ? AND BATCHCREATEDATE = ? AND BANK=? AND BRANCH=? AND "
			+ "TXNINDICATOR=?";

	/**
	 * The procedure invoked is DMSP_BCCB_CUSTAANDL, spelled with an extra underscore compared with
	 * the constant name. The five placeholders are bound by position, and their number must match
	 * the procedure's parameter list.
	 */
	public static final String CALL_DMSP_BCCBCUSTAANDL = "{call DMSP_BCCB_CUSTAANDL(?,?,?,?,?)}";
	
	/**
	 * Calls DMSP_TDPROVISION_280313_MDCC with thirteen positional parameters. The procedure name
	 * differs from the constant name, so search for the procedure by the string below.
	 */
	public static final String CALL_DMSP_TDPROVISION_LIVE_ALL = "{call DMSP_TDPROVISION_280313_MDCC(?,?,?,?,?,?,?,?,?,?,?,?,?)}";
	
	/**
	 * Calls DMSP_TDPROV_280313_MDCC_MAT, which also takes thirteen positional parameters. A change
	 * to either provision procedure's signature needs the placeholder count here updated to match.
	 */
	public static final String CALL_DMSP_TDPROVISION_MATURED_ALL = "{call DMSP_TDPROV_280313_MDCC_MAT(?,?,?,?,?,?,?,?,?,?,?,?,?)}";
	
	/**
	 * Binds are registration number, branch and then two status values. With no DISTINCT, every
	 * matching registration row is returned.
	 */
	public static final String FETCH_DISCRIPTION_ON_REGNO = "SELECT"
			+ " CUSTOMERNAME,BRANCH,MODULE,SCHEME,ACCOUNTNO"
			+ " FROM EMAILREGISTRATION"
			+ " WHERE REGISTRATIONNO = ? AND"
			+ " BRANCH = ? AND (REGISTATUS = ? OR REGISTATUS = ?)";

	/**
	 * NVL turns the empty-table result into 0, so this never returns null. With serial numbers 1
	 * to 7 present it returns 7. The maximum is taken over the whole table, not per customer, and
	 * the query reserves nothing.
	 */
	public static final String GET_ADHAR_SR_NO = "SELECT NVL(MAX(SRNO),0)"
			+ " AS SRNO FROM ADHARDETAILS";
	
	/**
	 * Same as FETCH_REGISTRATION_NUMBER, limited to one branch. The bind order is status, status,
	 * branch.
	 */
	public static final String FETCH_REGISTRATION_NUMBER_BRANCH_WISE = "SELECT DISTINCT(REGISTRATIONNO) REGISTRATIONNO,CUSTOMERNAME,MODULE,SCHEME,ACCOUNTNO,BRANCH"
			+ " FROM  EMAILREGISTRATION"
			+ " WHERE (REGISTATUS = ? OR REGISTATUS = ?) AND BRANCH = ?"
			+ " ORDER BY REGISTRATIONNO,BRANCH";

	/**
	 * NEXTVAL advances the sequence on every execution, even when the caller discards the value.
	 * Numbers are unique but may have gaps, and a rolled-back transaction does not return its
	 * number.
	 */
	public static final String FETCH_NEXT_LAST_CHANGE_NO = "SELECT"
			+ " SEQLASTCHANGENO.NEXTVAL LASTCHANGENO FROM DUAL";

	/**
	 * This query will fetch all the account for which the changes has been
	 * made previosuly
	 */
	public static final String COUNT_OF_ACCOUNTMASTERMODI_FOR_CUSTID = 
			"SELECT BANK , BRANCH, MODULE, SCHEME, ACCOUNTNO "
			+ " FROM ACCOUNTMASTERMODI WHERE "
			+ "BANK = ? AND BRANCH=? AND MODULE=? AND SCHEME=? AND ACCOUNTNO=?";

	/**
	 * This constant is using to get the Count Guarantors
	 */
	public static final String COUNT_GUARANTORS_CUSTID = "SELECT COUNT (g.customerid)"
			+ " AS count_rows FROM GUARANTORS g ,accountmaster a WHERE guarantorisn = ? and"
			+ " a.BANK = g.BANK and a.BRANCH = g.BRANCH and a.MODULE = g.MODULE and"
			+ " a.ACCOUNTNO = g.ACCOUNTNO and a.ACCOUNTISN = g.ACCOUNTISN "
			+ " and a.ACCOUNTSTATUS <> 'C' ";

	/**
	 * This constant will fetch the Address details from the Address entity
	 */
	public static final String FETCH_ADDRESSES_FOR_CUST = 
			"SELECT DISTINCT T.DESCRIPTION ADDRTYPEDESC, A.*, C.DESCRIPTION COUNTRYDESC "
			+ "FROM ADDRESSTYPES T, ADDRESSES A "
			+ "LEFT OUTER JOIN COUNTRIES C ON A.COUNTRYCODE = C.COUNTRYCODE "
			+ "WHERE ISN=? AND T.ADDRESSTYPE = A.ADDRESSTYPE "
			+ "AND A.BANK = T.BANK ORDER BY A.SRLNO";

}
