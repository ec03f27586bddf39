package dm.bean.common;

/***************************************************************************************************************
                 Account Module
***************************************************************************************************************/

public class QueryCollection$AccountQC {

        /**
         * Rows come newest first, so the first row is the rate in force on the given date.
         * Parameters: bank, branch, module, scheme, date.
         */
        public static final String FETCH_SCH_DEF_INT_RATE = "SELECT S.*, I.DESCRIPTION DESCR FROM SCHDEFINTRATES S, INTERESTMASTER I "+
                                                        "WHERE S.BANK = ? AND S.BRANCH = ? AND S.MODULE = ? AND S.SCHEME = ? " +
                                                        "AND I.INTERESTCODE = S.INTCODE AND S.EFFECTIVEDATE <= ? " +
                                                        " ORDER BY S.EFFECTIVEDATE DESC";

        /**
         * Parameters: bank, branch, customer id, then the details-entered flag and the authorised
         * flag.
         */
        public static final String FETCH_CUST_UNAUTHORISED_ACCTS = "SELECT A.* FROM ACCOUNTMASTER A,ACCOUNTSNEW B WHERE A.BANK=B.BANK AND " +
                                                              "A.BRANCH=B.BRANCH AND A.ACCOUNTISN=B.ACCOUNTISN AND " +
                                                              "B.BANK=? AND B.BRANCH=? AND B.CUSTOMERID=? AND "+
                                                              "B.DETAILSENTERED=? AND B.AUTHORISED=?";

        /**
         * Customer id is the only parameter, and only accounts with status 'L' are listed.
         */
        public static final String FETCH_ACCOUNT_DETAILS =
             "SELECT DISTINCT A.ACCOUNTNO, A.OPENDATE, A.LIMITSANCTIONED, "+
             "A.LOCALLEDGERBALANCE, B.NAME FROM ACCOUNTMASTER A, "+
             "SCHEMEDEFINITIONS B WHERE A.SCHEME = B.SCHEME AND "+
             "A.BANK = B.BANK AND A.BRANCH = B. BRANCH  AND A.MODULE = B.MODULE AND "+
             "A.CUSTOMERID = ? AND A.ACCOUNTSTATUS = 'L'";

        /**
         * A book qualifies if any leaf in its serial range has status 'I'. DISTINCT collapses
         * books with several such leaves to one row.
         */
        public static final String FETCH_CHEQUE_DETAILS =
             "SELECT DISTINCT A.* FROM CHQBOOKISSUE A,CHQLEAFDETAILS B WHERE "+
             "A.ACCOUNTISN = ? AND A.BRANCH = ? AND A.MODULE = ? AND A.SCHEME = ? AND "+
             "B.CHEQUESTATUS = 'I' AND A.ACCOUNTISN = B.ACCOUNTISN"+
             " and b.CHEQUENO between a.SERIALNOFROM and a.SERIALNOTO";

        public static final String CLOSING_INT_CALCULATE = "{call DMSP_CLOSINGINTCALCULATE(?,?,?,?,?,?,?,?)}";

        /**
         * In the call escape "{? = call ...}" the first placeholder is the function result and
         * must be registered as an out parameter. Nine arguments follow it.
         */
        public static final String DMSF_GETINTERESTRATE = "{? = call DMSF_GETINTERESTRATE(?,?,?,?,?,?,?,?,?)}";

        /**
         * The left outer join keeps addresses with no matching country, returning a null
         * COUNTRYDESC. Rows come in SRLNO order.
         */
        public static final String FETCH_ADDRESSES = "SELECT DISTINCT T.DESCRIPTION ADDRTYPEDESC, A.*, C.DESCRIPTION COUNTRYDESC "+
                                              "FROM ADDRESSTYPES T, ADDRESSES A "+
                                              "LEFT OUTER JOIN COUNTRIES C ON A.COUNTRYCODE = C.COUNTRYCODE WHERE "
                                              + "A.BANK=? AND A.BRANCH=? AND A.MODULE=? AND A.SCHEME=? AND A.ACCOUNTNO=? "+
                                              "AND T.ADDRESSTYPE = A.ADDRESSTYPE AND A.BANK = T.BANK "+
                                              "ORDER BY A.SRLNO";

           public static final String DMSP_AUTH_TD_LIENNOTE ="{call dmsp_AuthTDLienNote(?,?,?,?,?,?,?,?)}";

           public static final String DMSP_AUTH_TD_LIENREVOKE ="{call dmsp_AuthTDLienRevoke(?,?,?,?,?,?,?,?,?,?)}";

       /**
        * Parameters: bank, customer id, locker status, account status, freeze code.
        */
       public static final String   FETCH_LOCKERHIRE = "SELECT A.*,  "+
                                    "B.* FROM ACCOUNTMASTER A, "+
                                    "LCKHIREREGISTER B WHERE A.BANK=? AND A.ACCOUNTISN=B.DEBITACCOUNTISN"+
                                    " AND B.CUSTOMERID = ? AND B.LOCKERSTATUS = ? AND A.ACCOUNTSTATUS = ?"+
                                    " AND A.FREEZECODE = ?";

      /**
       * Parameters: customer id, locker status, account status, freeze code. A locker repeats once
       * for each matching joint operator.
       */
      public static final String          FETCH_JOINTLOCKERHIRE = "SELECT B.*, A.* "+
                                    "FROM  ACCOUNTMASTER A, "+
                                    "LCKHIREREGISTER B, LCKJOINTOPERATOR J "+
                                    "WHERE A.ACCOUNTISN=B.DEBITACCOUNTISN AND "+
                                    "B.CUSTOMERID = ? AND B.LOCKERSTATUS=? AND "+
                                    "B.CUSTOMERID = J.HOLDERCUSTID AND "+
                                    "B.LOCKERTYPE = J.LOCKERTYPE AND B.LOCKERNO = J.LOCKERNO AND "+
                                    "A.ACCOUNTSTATUS = ? AND A.FREEZECODE = ?";

        /**
         * The left outer join keeps accounts that have no ACCOUNTSNEW row, with AUTHORISED
         * returned as null. Parameters: bank, branch, module, scheme, account number.
         */
        public static final String       CHECK_ACCT_AUTHORISED_OR_TRANSACTED = "SELECT B.AUTHORISED,A.OFFICERID,A.LOCALLEDGERBALANCE,A.LKLAVAILBAL,A.SHADOWBALCREDIT,A.SHADOWBALDEBIT FROM "
                                                                + "ACCOUNTMASTER A LEFT OUTER JOIN ACCOUNTSNEW B ON "
                                                                + "B.ACCOUNTISN=A.ACCOUNTISN  WHERE A.BANK=? AND A.BRANCH=?"
                                                                + "AND A.MODULE=? AND A.SCHEME=? AND A.ACCOUNTNO=? ";

        public static final String DMSP_CUSTLIMITINTEREST = "{call DMSP_CUSTLIMITINTEREST(?,?,?,?)}";

        public static final String DMSP_UPDATECUSTTDS = "{call DMSP_UPDATECUSTTDS(?,?,?,?,?,?)}";

        /**
         * Parameters: bank, branch, module, scheme, account number.
         */
        public static final String FETCH_MODE_OF_OPERATION =
                    "SELECT A.DESCRIPTION FROM MISSUBCODES A,"
                    + "FIXEDCODESLOOKUP B, ACMISCODES C WHERE A.BANK =?"
                    + " AND A.BANK = B.BANK AND B.BANK = C.BANK"
                    + " AND B.LOOKUPIDENTIFIER = 'MODEOFOPERATION'"
                    + " AND C.MAINCODE = B.MAINCODE AND A.SUBCODE = C.SUBCODE"
                    + " AND A.MISCODE = B.MAINCODE AND C.BRANCH = ?"
                    + " AND C.MODULE = ? AND C.SCHEME = ? AND C.ACCOUNTNO = ? ";

    	/**
    	 * Parameters: bank, customer id, locker status, account status, and a freeze code that is
    	 * excluded. A locker is returned only when its newest status-history entry matches its
    	 * current status and has an action officer, and it has no surrender date.
    	 */
    	public static final String FETCH_REVOKE_LOCKERHIRE
            = "SELECT A.*, B.* FROM ACCOUNTMASTER A, "
            + "LCKHIREREGISTER B, LCKSTATUSHIST C WHERE "
            + "A.BANK=? AND A.ACCOUNTISN=B.DEBITACCOUNTISN "
            + "AND B.CUSTOMERID = ? AND B.LOCKERSTATUS = ? AND A.ACCOUNTSTATUS = ?"
            + " AND A.FREEZECODE <> ? AND C.ACTIONOFFICERID IS NOT NULL "
            + "AND B.DATEOFSURRENDER IS NULL AND C.BANK=A.BANK "
            + "AND C.BRANCH=A.BRANCH AND C.LOCKERTYPE=B.LOCKERTYPE "
            + "AND C.LOCKERNO=B.LOCKERNO AND C.ACTION=B.LOCKERSTATUS "
            + "AND C.ACTIONTIME=(SELECT MAX(ACTIONTIME) FROM "
            + "LCKSTATUSHIST WHERE BANK=A.BANK AND "
            + "BRANCH=A.BRANCH AND LOCKERTYPE=B.LOCKERTYPE AND "
            + "LOCKERNO=B.LOCKERNO )";

	/**
	 * Parameters: customer id, locker status, account status, freeze code. Here the freeze code
	 * must be equal, not excluded. Each matching joint operator row repeats the locker.
	 */
	public static final String FETCH_REVOKE_JOINT_LOCKER
            = "SELECT B.*, A.* "
            + "FROM  ACCOUNTMASTER A, "
            + "LCKHIREREGISTER B, LCKJOINTOPERATOR J, "
            + "LCKSTATUSHIST C WHERE A.ACCOUNTISN=B.DEBITACCOUNTISN AND "
            + "B.CUSTOMERID = ? AND B.LOCKERSTATUS=? AND "
            + "B.CUSTOMERID = J.HOLDERCUSTID AND "
            + "B.LOCKERTYPE = J.LOCKERTYPE AND B.LOCKERNO = J.LOCKERNO "
            + "AND A.ACCOUNTSTATUS  = ? AND A.FREEZECODE = ?"
            + " AND C.BRANCH=A.BRANCH AND C.LOCKERTYPE=B.LOCKERTYPE"
            + " AND C.LOCKERNO=B.LOCKERNO AND C.ACTION=B.LOCKERSTATUS"
            + " AND C.ACTIONTIME=(SELECT MAX(ACTIONTIME) FROM "
            + "LCKSTATUSHIST WHERE BANK=A.BANK AND "
            + "BRANCH=A.BRANCH AND LOCKERTYPE=B.LOCKERTYPE AND "
            + "LOCKERNO=B.LOCKERNO ) ";


        /**
         * Only the newest FREEZEREGISTER entry of each account counts. That entry must match the
         * given action and carry an officer id. NOT IN (?) binds one value, so a comma list passed
         * as that parameter is compared as a single string.
         */
        public static final String FETCH_REVOKE_ACCOUNT
            = "SELECT A.*, F.* FROM "
            + "ACCOUNTMASTER A, FREEZEREGISTER F WHERE "
            + "A.ACCOUNTISN = F.ACCOUNTISN AND "
            + "A.CUSTOMERISN = ? AND A.ACCOUNTISN = F.ACCOUNTISN AND "
            + "A.ACCOUNTSTATUS = ? AND F.ACTION = ? AND "
            + "F.OFFICERID IS NOT NULL AND A.FREEZECODE NOT IN (?) AND "
            + "F.TIME = (SELECT MAX(TIME) FROM FREEZEREGISTER WHERE "
            + "ACCOUNTISN=A.ACCOUNTISN)";



    	/**
    	 * A partner row is returned only if the newest freeze entry of its account has the given
    	 * action and an officer id. A later entry with another action hides it.
    	 */
    	public static final String FETCH_REVOKE_PARTNER_ACCOUNT
            = "SELECT  P.*  FROM PARTNERSOFFICIALS P, "
            + "FREEZEREGISTER F WHERE "
            + "P.BANK =  ? AND P.PARTNERCUSTID =  ? AND "
            + "P.ACCOUNTISN=F.ACCOUNTISN AND "
            + "F.ACTION = ? AND F.OFFICERID IS NOT NULL AND "
            + "F.TIME = (SELECT MAX(TIME) FROM "
            + "FREEZEREGISTER WHERE ACCOUNTISN=P.ACCOUNTISN)";


    	/**
    	 * Same newest-entry rule as the partner query, keyed on the joint holder's customer id.
    	 */
    	public static final String FETCH_REVOKE_JOINT_ACCOUNT
            = "SELECT  J.*  FROM JOINTHOLDERS J, "
            + "FREEZEREGISTER F WHERE "
            + "J.BANK =  ?  AND J.JOINTHLDRCUSTID =  ? AND "
            + "J.ACCOUNTISN=F.ACCOUNTISN AND "
            + "F.ACTION = ? AND F.OFFICERID IS NOT NULL AND "
            + "F.TIME = (SELECT MAX(TIME) FROM "
            + "FREEZEREGISTER WHERE ACCOUNTISN=J.ACCOUNTISN)";

    /*
	 * Queries Related to TD-Receipt
     */
    	public static final String FETCH_INSTRUMENT_DETAILS
            = "SELECT A.*, B.InstrumentInventory"
            + " FROM TDreceiptInstrLnk A, "
            + "INSTRUMENTTYPES B WHERE"
            + " A.Bank = B.Bank AND"
            + " A.InstrumentCode = B.InstrumentCode AND"
            + " A.Bank= ? AND A.Branch= ? AND A.Module= ? AND A.Scheme= ? ";

	/**
	 * Query To Fetch All The Freeze And Revoke Transactions Which are there in PendingForAuthorisation
	*/
	public static final String FETCH_FREEZE_REVOKE_ACCOUNT_FOR_AUTH
            = "SELECT F.*, "
            + "A.NAMELONG, M.MEMO FROM "
            + "FREEZEREGISTER F, ACCOUNTMASTER A, "
            + "ACCOUNTMEMO M WHERE "
            + "F.BANK = ? AND F.BRANCH = ? AND "
            + "F.ACTION = ? AND F.TXNDATE = ? AND "
            + " F.OFFICERID IS NULL AND F.BANK = A.BANK AND "
            + "F.BRANCH = A.BRANCH AND F.ACCOUNTISN = A.ACCOUNTISN AND "
            + "F.ACCOUNTISN = M.ACCOUNTISN "
            + "AND M.UPDATEDBY = ?";

	/**
	 * Query To Fetch All The Freeze And Revoke Transactions Which are there in PendingForAuthorisation
	*/
	public static final String FETCH_FREEZE_REVOKE_LOCKER_FOR_AUTH
            = "SELECT A.*, "
            + "B.ACTIONDATE, B.ACTIONUSERID FROM "
            + "LCKHIREREGISTER A, LCKSTATUSHIST B WHERE "
            + "B.BANK=? AND B.BRANCH=? AND "
            + "B.ACTION=? AND B.ACTIONDATE=? AND "
            + "ACTIONOFFICERID IS NULL AND "
            + "A.BANK=B.BANK AND A.BRANCH=B.BRANCH AND "
            + "A.LOCKERTYPE=B.LOCKERTYPE AND "
            + "A.LOCKERNO=B.LOCKERNO ";
	/**
	* To Authorise Freeze And Revoke Account Transactions
	*/
	public static final String DMSP_AUTHFREEZEREVOKEACCOUNT =
			"{call DMSP_AUTHFREEZEREVOKEACCOUNT(?,?,?,?,?,?,?,?,?,?,?,?,?)}";
	/*
	 * To get detail to validate the user is performing the Maker checker operations
	*/
	public static final String FETCH_USERID_FOR_VALIDATE_MAKER_CHECKER
                                = "SELECT AM.USERID FROM "
                                + "ACCOUNTMASTER AM , ACCOUNTSNEW AN WHERE "
                                + "AM.BANK=? AND AM.BRANCH=? AND AM.MODULE=? "
                                + "AND AM.SCHEME=? AND AM.ACCOUNTNO=? AND "
                                + "AM.USERID=? AND AN.ACCOUNTISN=AM.ACCOUNTISN "
                                + "AND AN.DATEENTERED=?";

	/**
	 * Takes 15 parameters in this order: bank, then credit branch, module, scheme and account
	 * number for the branch subquery, then the same four again. After that come bank, debit
	 * branch, debit module, scheme and account number, and the debit branch again. The first
	 * SELECT lists instructions that credit the account and shows their debit side, tagged 'DR'.
	 * The second lists instructions that debit the account and shows their credit side, tagged
	 * 'CR'. NVL makes a null revoke status or officer count as not revoked. ORDER BY SINO sorts
	 * the whole UNION, which also drops identical rows.
	 */
	public static final String FETCH_ACCOUNT_SI_DETAILS = " SELECT "
                                + "  A.SINO, B.DRBRANCH, A.DRMODULE, A.DRSCHEME, "
                                + "A.DRACCOUNTNO, B.SIAMOUNTFIXED, 'DR' TXNINDICATOR "
                                + "FROM SIHEADER A, SIDETAIL B WHERE "
                                + "A.DRBANK = ? AND A.DRBANK = B.DRBANK "
                                + "AND A.DRBRANCH = B.DRBRANCH "
                                + "AND A.DRBRANCH IN ( (SELECT DISTINCT (DRBRANCH) FROM SIDETAIL "
                                + "WHERE CRBRANCH = ? AND CRMODULE = ?"
                                + " AND CRSCHEME = ? AND CRACCOUNTNO = ?)) AND A.SINO = B.SINO AND "
                                + "NVL (A.REVOKESTATUS, 'N') = 'N' AND "
                                + "NVL (B.REVOKEOFFICER, 'N') = 'N' AND "
                                + "B.CRBRANCH = ? AND CRMODULE = ? AND "
                                + "CRSCHEME = ? AND CRACCOUNTNO = ? "
                                + "GROUP BY A.SINO, B.DRBRANCH, A.DRMODULE, "
                                + "A.DRSCHEME, A.DRACCOUNTNO, B.SIAMOUNTFIXED"
                                + " UNION "
                                + "SELECT   B.SINO, B.CRBRANCH, B.CRMODULE, B.CRSCHEME, B.CRACCOUNTNO, "
                                + "B.SIAMOUNTFIXED, 'CR' TXNINDICATOR "
                                + "FROM SIHEADER A, SIDETAIL B WHERE "
                                + "A.DRBANK = ? "
                                + "AND B.DRBRANCH = ? AND A.DRBANK = B.DRBANK "
                                + "AND A.DRBRANCH = B.DRBRANCH AND "
                                + "A.SINO = B.SINO AND "
                                + "NVL (A.REVOKESTATUS, 'N') = 'N' AND "
                                + "NVL (B.REVOKEOFFICER, 'N') = 'N' AND "
                                + "DRMODULE = ? AND DRSCHEME = ? AND "
                                + "DRACCOUNTNO = ? AND B.DRBRANCH = ? ORDER BY SINO ";

	/**
	 * Parameters: action, bank, branch, module, scheme, then the action and freeze type whose
	 * authorised entries exclude an account. Under SQL NOT IN, a null ACCOUNTISN in the subquery
	 * would make the outer query return no rows.
	 */
	public static final String FETCH_FREEZE_ACCT_NO = "SELECT DISTINCT F.MODULE, "
                                + " F.SCHEME, F.ACCOUNTNO, A.NAMELONG, "
                                + "A.FREEZEAMOUNT, F.FREEZETYPE "
                                + "FROM FREEZEREGISTER F, ACCOUNTMASTER A "
                                + "WHERE F.ACTION =? AND F.BANK=? "
                                + "AND F.BRANCH=? AND F.MODULE=? AND F.SCHEME=? "
                                + "AND F.OFFICERID IS NOT NULL AND A.ACCOUNTISN = F.ACCOUNTISN "
                                + "AND F.ACCOUNTISN NOT IN"
                                + " (SELECT ACCOUNTISN FROM FREEZEREGISTER WHERE ACTION = ? AND OFFICERID IS NOT NULL AND FREEZETYPE =?)";

	/**
	 * Parameters: bank and account ISN. The name joins the account master name and the ledger
	 * description, so whichever of the two exists is shown. Each scalar subquery must return at
	 * most one row.
	 */
	public static final String FETCH_INTEREST_DETAILS = "SELECT "
                                + "INTCRMODULE, "
                                + "INTCRSCHEME, "
                                + "INTCRACCTNO, "
                                + "NAMELONG||DESCRIPTION ACCTNAME, "
                                + "INTPAYMENTDT, "
                                + "TDSAMOUNT, "
                                + "INTAMOUNT "
                                + "FROM"
                                + "(SELECT INTCRMODULE, INTCRSCHEME, INTCRACCTNO, "
                                + "(SELECT NAMELONG FROM ACCOUNTMASTER WHERE ACCOUNTISN=INTCRACCTISN AND MODULE=INTCRMODULE AND SCHEME=INTCRSCHEME AND ACCOUNTNO=INTCRACCTNO) NAMELONG,"
                                + "(SELECT DESCRIPTION FROM GENERALLEDGER WHERE ACCOUNTISN=INTCRACCTISN AND MODULE=INTCRMODULE AND SCHEME=INTCRSCHEME AND ACCOUNTNO=INTCRACCTNO) DESCRIPTION, "
                                + "INTPAYMENTDT, INTAMOUNT, TDSAMOUNT, INTCRACCTISN FROM TDINTPAYHIST WHERE BANK=? AND ACCOUNTISN=?) INTDETAIL";


	/**
	 * Every rate effective on or before the date is returned, newest date first. Within one date
	 * the slabs are in ascending FROMAMOUNT order.
	 */
	public static final String FETCH_INTEREST_DETAILS_FOR_TD = "SELECT "
                                + "A.*, "
                                + "B.DESCRIPTION "
                                + "FROM TDINTERESTRATES A, INTERESTCATEGORY B WHERE "
                                + "A.BANK = ? AND A.MODULE = ? AND A.INTERESTCATEGORY = ? AND "
                                + "A.EFFECTIVEDATE <= ? AND A.BANK = B.BANK AND "
                                + "A.INTERESTCATEGORY = B.CATEGORY "
                                + "ORDER BY EFFECTIVEDATE DESC, FROMAMOUNT ASC";

	/**
	 * The procedure takes 21 placeholders, and their order must match its signature.
	 */
	public static final String DMSP_TDCALCULATOR = "{call Dmsp_TDcalculator(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";

	/**
	 * Takes 13 parameters: bank, branch, bank, branch, account ISN, lookup identifier, then bank,
	 * branch, bank, branch, account ISN, lookup identifier again, and the effective date last. The
	 * constitution subquery appears twice, so both copies must get the same values. Each copy is
	 * compared with "=", so it must yield at most one SUBCODE or the statement fails at run time.
	 * The result is the tax account row with the latest effective date on or before the given
	 * date.
	 */
	public static final String BANK_CASH_TXN_TAX_ACCOUNT = "SELECT "
                                + "B.MODULE, "
                                + "B.SCHEME, "
                                + "B.ACCOUNTNO, "
                                + "B.ACCOUNTISN FROM "
                                + "BCTTMASTER B, "
                                + "GENERALLEDGER G "
                                + "WHERE "
                                + "G.ACCOUNTISN = B.ACCOUNTISN AND "
                                + "B.BANK = ? AND B.BRANCH = ? AND "
                                + "B.CONSTITUTIONCODE = "
                                + "(SELECT A.SUBCODE "
                                + "FROM ACMISCODES A, "
                                + "FIXEDCODESLOOKUP F, "
                                + "MODULETYPES M WHERE "
                                + "A.BANK = ? AND A.BRANCH = ? AND "
                                + "A.ACCOUNTISN = ? AND "
                                + "A.BANK = F.BANK AND "
                                + "A.MAINCODE = F.MAINCODE AND "
                                + "M.BANK = A.BANK AND "
                                + "M.MODULE = A.MODULE AND "
                                + "TRIM(F.LOOKUPIDENTIFIER) = ?)  "
                                + "AND B.EFFECTIVEDATE = (SELECT MAX(EFFECTIVEDATE) FROM BCTTMASTER B "
                                + "WHERE "
                                + "B.BANK = ? AND B.BRANCH = ? AND "
                                + "B.CONSTITUTIONCODE = "
                                + "(SELECT A.SUBCODE "
                                + "FROM ACMISCODES A, "
                                + "FIXEDCODESLOOKUP F, "
                                + "MODULETYPES M WHERE "
                                + "A.BANK = ? AND A.BRANCH = ? AND "
                                + "A.ACCOUNTISN = ? AND "
                                + "A.BANK = F.BANK AND "
                                + "A.MAINCODE = F.MAINCODE AND "
                                + "M.BANK = A.BANK AND "
                                + "M.MODULE = A.MODULE AND "
                                + "TRIM(F.LOOKUPIDENTIFIER) = ?) "
                                + "AND B.EFFECTIVEDATE <= ?)";


    /**
    * Create Exception Transactions for Batch Processing
    */
    public static final String DMSP_CREATEEXCPTXNS = "{call DMSP_CREATEEXCPTXNS(?,?,?,?,?,?,?,?)}";


    /**
     * Only closures not yet authorised, with a null officer id, are returned.
     */
    public static final String FETCH_CLOSED_ACCT_DETAILS = "SELECT "
                                + "ACR.MODULE, "
                                + "ACR.SCHEME, "
                                + "ACR.ACCOUNTNO,"
                                + "AM.NAMELONG, "
                                + "ACR.REASON "
                                + "FROM ACCLOSERGSTR ACR, ACCOUNTMASTER AM WHERE "
                                + "ACR.BANK = ? "
                                + "AND ACR.BRANCH = ? AND "
                                + "ACR.MODULE = ? AND ACR.SCHEME = ? AND "
                                + "ACR.CLOSINGDATE = ? AND "
                                + "ACR.OFFICERID IS NULL AND "
                                + "ACR.BANK = AM.BANK AND "
                                + "ACR.BRANCH = AM.BRANCH AND "
                                + "ACR.ACCOUNTISN = AM.ACCOUNTISN";

    public static final String DMSP_CHECKLOCK = "{call DMSP_CHECKLOCK (?, ?, ?, ?)}";

    /*
     *  NPA
     */
    public static final String FETCH_OIR_GL = "SELECT G.BANK, "
                                                  + "G.BRANCH, "
                                                  + "G.MODULE, "
                                                  + "G.SCHEME, "
                                                  + "G.ACCOUNTNO, "
                                                  + "G.ACCOUNTISN "
                                                  + "FROM GENERALLEDGER G, "
                                                  + "NPASCHEMEPARAM N "
                                                  + "WHERE G.BANK = N.BANK "
                                                  + "AND G.BRANCH = ? "
                                                  + "AND G.MODULE = N.OIRMODULE "
                                                  + "AND G.SCHEME = N.OIRSCHEME "
                                                  + "AND G.ACCOUNTNO = N.OIRACCOUNTNO "
                                                  + "AND N.EFFECTIVEDATE = "
                                                  + "(SELECT MAX (NSC.EFFECTIVEDATE) "
                                                  + "FROM NPASCHEMEPARAM NSC "
                                                  + "WHERE NSC.BANK = N.BANK "
                                                  + "AND NSC.MODULE = N.MODULE "
                                                  + "AND NSC.SCHEME = N.SCHEME "
                                                  + " AND N.NPACLASSCODE = N.NPACLASSCODE) "
                                                  + "AND N.BANK = ? "
                                                  + "AND N.SCHEME = ? "
                                                  + "AND N.NPACLASSCODE = ?";





    public static final String FETCH_CUST_ACCTS_OF_LOGIN_BRANCH     = "SELECT * FROM ACCOUNTMASTER WHERE BANK=? AND BRANCH=? "
                                                                            + "AND CUSTOMERID = ? AND (ACCOUNTSTATUS IS NULL OR ACCOUNTSTATUS='L' OR ACCOUNTSTATUS='P' OR ACCOUNTSTATUS='I' OR ACCOUNTSTATUS='D')";

    /**
     * Every instruction crediting the account is returned whatever its revoke state, with the
     * revoke columns left for the caller to check.
     */
    public static final String CHK_CLOSING_ACCT_HAS_SI_REVOKE_ENTRY = "SELECT SD.SINO, SH.REVOKESTATUS, SH.REVOKEOFFICER FROM "
                                                                            + "SIDETAIL SD, SIHEADER SH WHERE SD.CRBANK = ? AND SD.CRBRANCH = ? AND SD.CRACCOUNTISN = ? AND SH.SINO = SD.SINO AND "
                                                                            + "SH.DRBANK = SD.DRBANK AND SH.DRBRANCH = SD.DRBRANCH";

/***************************************************************************************************************
 *******************************************   End Account Module    ********************************************
 ***************************************************************************************************************/

}
