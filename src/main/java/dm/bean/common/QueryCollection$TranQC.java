package dm.bean.common;

/*
 * SQL query and stored-procedure call strings for transaction, account, schedule,
 * denomination and cashier lookups.
 */
public class QueryCollection$TranQC 
    { 

    /**
     * Binds are user code, currency code and bank, in that order. The join on DENOMINATIONCODE
     * already drops rows where it is null.
     */
    public  static final String USER_DENOM_CODE_VALUE           = "SELECT USERCODE,B.DENOMINATIONTYPE,B.DENOMINATIONDESC," + 
                                                                  "NVL(A.DENOMINATIONCODE,'0') DENOMINATIONCODE, " + 
                                                                  "NVL(A.DENOMINATIONQTY,'0') DENOMINATIONQTY, " + 
                                                                  "NVL( B.DENOMINATIONVALUE,'0') VALUE " + 
                                                                  "FROM USERDENOM A, DENOMINATIONS B " + 
                                                                  "WHERE A.USERCODE= ? AND A.CURRENCYCODE=? " + 
                                                                  "AND A.CURRENCYCODE = B.CURRENCYCODE " + 
                                                                  "AND A.DENOMINATIONCODE = B.DENOMINATIONCODE " +
                                                                  "AND B.BANK = ? " +
                                                                  "ORDER BY DENOMINATIONCODE";
    
    // For getting Denom info for entered batch No
    public static final String BATCH_DENOM_CODE_VALUE           = " SELECT C.QUANTITY , C.DENOMINATIONCODE DENOMCODE, C.CASHTYPE, D.DENOMINATIONVALUE " +
                                                                  "FROM CASHTXNDENOM C, DENOMINATIONS D " +
                                                                  "WHERE C.BATCHNO = ? AND C.BRANCH = ? AND  C.TXNDATE = ? " +
                                                                  "AND C.CURRENCYCODE =D.CURRENCYCODE " +
                                                                  "AND C.DENOMINATIONCODE = D.DENOMINATIONCODE " +
                                                                  "ORDER BY D.DENOMINATIONVALUE DESC";
    
    /**
     * COUNT always returns one row. Zero means the account carries no code for that lookup
     * identifier.
     */
    public static final String IS_IDENTIFIER_PRESENT_FOR_ACCT   = "SELECT COUNT(1) NOOFRECORDS " +
                                                                  "FROM ACMISCODES AC, FIXEDCODESLOOKUP FL " +
                                                                  "WHERE AC.ACCOUNTISN = ? AND AC.MAINCODE = FL.MAINCODE " +
                                                                  "AND AC.BANK = FL.BANK AND AC.SUBCODE = FL.SUBCODE " +
                                                                  "AND FL.LOOKUPIDENTIFIER = ?";
       
    /**
     * Binds are bank, branch, clearing type and schedule number. No row comes back if the clearing
     * type has no description for that branch.
     */
    public static final String CHECK_SCHEDULE_NO                = "SELECT a.clearingtype, a.scheduledate, a.schedulestatus, b.description " + 
                                                                  "FROM owschedules a, clearingtypecodes b " + 
                                                                  "WHERE a.bank=? AND a.branch=? AND a.clearingtype = ? AND a.scheduleno = ? " + 
                                                                  "AND a.clearingtype = b.clearingtype AND a.bank=b.bank AND a.branch=b.branch";
    
    /**
     * Inner joins exclude instruments whose bank, branch, instrument type or clearing type has no
     * master row.
     */
    public static final String CHECK_INSTRUMENT_DETAILS         = "SELECT a.batchno " + 
                                                                  "FROM owinstruments a, bankmaster b, branchmaster c, instrumenttypes d, clearingtypecodes e " + 
                                                                  "WHERE a.bank=? AND a.branch=? AND a.clearingtype =? AND a.scheduleno =? " + 
                                                                  "AND a.bank = b.bank AND a.bank = c.bank AND a.bank=d.bank AND a.bank=e.bank " + 
                                                                  "AND a.branch = c.branch AND a.branch = e.branch AND a.clearingtype= e.clearingtype AND a.instrumenttype= d.instrumentcode";  

    
    /**
     * Binds are bank, branch, clearing type, schedule number and batch number. More than one row
     * comes back if the batch holds slips from modules of different product types.
     */
    public static final String FETCH_PRODUCT_TYPE               = "SELECT DISTINCT m.producttype " + 
                                                                  "FROM owpayinslips o,moduletypes m " + 
                                                                  "WHERE o.bank=? AND o.branch=? AND o.clearingtype=? AND o.scheduleno = ? AND o.batchno=? " + 
                                                                  "AND m.bank=o.bank AND m.module=o.module"; 
    /**
     * Same as CHECK_PAYIN_SLIP but matches the account in GENERALLEDGER. The account may sit at
     * the slip's own branch or its remote branch.
     */
    public static final String CHECK_PAYIN_SLIP_FOR_OT          = "SELECT COUNT(1) as payinslipdata " + 
                                                                  "FROM owpayinslips o, moduletypes m, generalledger a " + 
                                                                  "WHERE o.bank=? AND o.branch=? AND o.clearingtype=? AND o.scheduleno = ? AND o.batchno=? " + 
                                                                  "AND m.bank=o.bank AND m.module=o.module " + 
                                                                  "AND a.bank = o.bank AND (a.branch = o.remotebranch OR a.branch = o.branch ) " + 
                                                                  "AND a.module = o.module AND a.scheme = o.scheme AND a.accountno = o.accountno";
    
    /**
     * A count of 0 means no slip of the batch has a matching customer account.
     */
    public static final String CHECK_PAYIN_SLIP                 = "SELECT COUNT(1) as payinslipdata " + 
                                                                  "FROM owpayinslips o,moduletypes m,accountmaster a " + 
                                                                  "WHERE o.bank=? AND o.branch=? AND o.clearingtype=? AND o.scheduleno = ? AND o.batchno=? " + 
                                                                  "AND m.bank=o.bank AND m.module=o.module " + 
                                                                  "AND a.bank = o.bank AND (a.branch = o.remotebranch OR a.branch = o.branch ) " + 
                                                                  "AND a.module = o.module AND a.scheme = o.scheme AND a.accountno = o.accountno";
			
    /**
     * Nine placeholders. DMSP_REGULARISE has the same arity.
     */
    public static final String DMSP_REGULARISE_SB               = "{call DMSP_REGULARISE_SB(?,?,?,?,?,?,?,?,?)}";
    /**
     * Each instrument is paired with every pay-in slip of its batch. TOT is the slip amount when
     * the summed instrument amounts in the partition equal it, otherwise the instrument amount.
     * The outer CASEs blank whichever side repeats across rows. For example, slip 300 with
     * instruments 100 and 200 gives rows (100, 300) and (200, null). Instrument 300 with slips 100
     * and 200 gives (300, 100) and (null, 200). AND binds tighter than OR, so both outer tests
     * mean the same thing. Binds are branch, schedule number, remote branch and clearing type.
     */
    public static final String OW_SCHEDULE_CHECK                = "SELECT BATCHNO, INSTRUMENTNO, MODULE, SCHEME, ACCOUNTNO, NAMELONG," + 
                                                                  "CASE WHEN (INSTRUMENTAMOUNT = TOT AND SRNO = 1) OR INSTRUMENTAMOUNT != TOT THEN INSTRUMENTAMOUNT END INSTRUMENTAMOUNT," + 
                                                                  "CASE WHEN PAYINSLIPAMOUNT = TOT AND SRNO = 1 OR PAYINSLIPAMOUNT != TOT THEN PAYINSLIPAMOUNT END PAYINSLIPAMOUNT " + 
                                                                  "FROM (" + 
                                                                  "SELECT   A.BATCHNO, A.INSTRUMENTNO, B.MODULE, B.SCHEME, B.ACCOUNTNO, C.NAMELONG, A.INSTRUMENTAMOUNT,  " + 
                                                                  "B.PAYINSLIPAMOUNT, " + 
                                                                  "CASE WHEN SUM (A.INSTRUMENTAMOUNT) OVER (PARTITION BY A.BATCHNO) = B.PAYINSLIPAMOUNT " + 
                                                                  "THEN B.PAYINSLIPAMOUNT ELSE A.INSTRUMENTAMOUNT END TOT," + 
                                                                  "CASE  WHEN A.INSTRUMENTAMOUNT = CASE WHEN SUM (A.INSTRUMENTAMOUNT) OVER (PARTITION BY A.BATCHNO) = B.PAYINSLIPAMOUNT " + 
                                                                  "THEN B.PAYINSLIPAMOUNT " + 
                                                                  "ELSE A.INSTRUMENTAMOUNT " + 
                                                                  "END THEN ROW_NUMBER () OVER (PARTITION BY A.BATCHNO ORDER BY A.BATCHNO, A.INSTRUMENTAMOUNT) ELSE ROW_NUMBER () OVER (PARTITION BY A.BATCHNO ORDER BY A.BATCHNO, B.PAYINSLIPAMOUNT) END SRNO " + 
                                                                  "FROM OWINSTRUMENTS A, OWPAYINSLIPS B, ACCOUNTMASTER C " + 
                                                                  "WHERE A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND A.BATCHNO = B.BATCHNO " + 
                                                                  "AND B.ACCOUNTISN = C.ACCOUNTISN AND A.BRANCH = ? AND A.SCHEDULENO = ? AND B.REMOTEBRANCH = ? AND B.CLEARINGTYPE = ? AND A.SCHEDULENO = B.SCHEDULENO AND A.CLEARINGTYPE = B.CLEARINGTYPE " + 
                                                                  "ORDER BY A.BATCHNO) ORDER BY BATCHNO, PAYINSLIPAMOUNT, INSTRUMENTAMOUNT ";
	
    /**
     * Only transactions with a matching INWARDBATCHDETAILBACK row (same batch, date, account and
     * transaction number) appear. The filter and joins must stay identical to the ORDER_BY_TXN_NO
     * variant.
     */
    public static final String FETCH_TXNHISTORY_PARTICULARS_ORDER_BY_ACCT_NO    = "SELECT B.BRANCH, B.ENTEREDDATE, A.MODULE, A.SCHEME, A.ACCOUNTNO, A.NAMELONG, B.TXNAMOUNT, B.INSTRUMENTNO, B.PARTICULARS, B.TXNINDICATOR, B.TXNNO, C.CHQIMGFILENAME  " + 
                                                                                  "FROM ACCOUNTMASTER A, TXNHISTORY B, INWARDBATCHDETAILBACK C " + 
                                                                                  "WHERE A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND A.MODULE = B.MODULE AND A.SCHEME = B.SCHEME AND A.ACCOUNTNO = B.ACCOUNTNO " + 
                                                                                  "AND B.BANK = ? AND B.BRANCH = ? AND B.TXNINDICATOR = ? AND B.ENTEREDDATE = ? AND B.BATCHNO = ? " +
                                                                                  "AND C.BATCHNO = B.BATCHNO AND B.BANK = C.BANK AND B.ENTEREDDATE = C.BATCHDATE AND B.MODULE = C.MODULE AND B.SCHEME = C.SCHEME  " + 
                                                                                  "AND B.ACCOUNTNO = C.ACCOUNTNO AND B.TXNNO = C.TXNNO ORDER BY B.BRANCH, A.MODULE, A.SCHEME, A.ACCOUNTNO";
    
    /**
     * Differs from the ORDER_BY_ACCT_NO variant only in its ORDER BY.
     */
    public static final String FETCH_TXNHISTORY_PARTICULARS_ORDER_BY_TXN_NO    = "SELECT B.BRANCH, B.ENTEREDDATE, A.MODULE, A.SCHEME, A.ACCOUNTNO, A.NAMELONG, B.TXNAMOUNT, B.INSTRUMENTNO, B.PARTICULARS, B.TXNINDICATOR, B.TXNNO, C.CHQIMGFILENAME  " + 
                                                                                  "FROM ACCOUNTMASTER A, TXNHISTORY B, INWARDBATCHDETAILBACK C " + 
                                                                                  "WHERE A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND A.MODULE = B.MODULE AND A.SCHEME = B.SCHEME AND A.ACCOUNTNO = B.ACCOUNTNO " + 
                                                                                  "AND B.BANK = ? AND B.BRANCH = ? AND B.TXNINDICATOR = ? AND B.ENTEREDDATE = ? AND B.BATCHNO = ? " + 
                                                                                  "AND C.BATCHNO = B.BATCHNO AND B.BANK = C.BANK AND B.ENTEREDDATE = C.BATCHDATE AND B.MODULE = C.MODULE AND B.SCHEME = C.SCHEME  " + 
                                                                                  "AND B.ACCOUNTNO = C.ACCOUNTNO AND B.TXNNO = C.TXNNO ORDER BY B.BRANCH, B.TXNNO";
   
    /**
     * Gives the quantity times value of cash type 'A' minus that of type 'P' for one batch. For
     * example, A = 2×500 + 1×100 = 1100 and P = 1×1000 gives 100. A zero result means both sides
     * balance. Each inner branch aggregates without GROUP BY, so it always yields exactly one row.
     * The eight binds are bank, branch, currency and batch number, repeated for each side.
     */
    public static final String CALC_DENOM_TOTAL                 = "SELECT SUM(a.casha) - SUM(a.cashp) diff FROM(SELECT DMSF_NVLDOUBLE(SUM(DMSF_NVLINT(CASHTXNDENOM.QUANTITY,0) * DMSF_NVLDOUBLE(DENOMINATIONS.DENOMINATIONVALUE,0)),0) casha,0 cashp " +
                                                                  " FROM CASHTXNDENOM,DENOMINATIONS WHERE CASHTXNDENOM.BANK= ? AND CASHTXNDENOM.BRANCH= ? " +
                                                                  "AND CASHTXNDENOM.CURRENCYCODE= ?AND CASHTXNDENOM.BATCHNO= ?  AND DENOMINATIONS.BANK= CASHTXNDENOM.BANK AND " +
                                                                  " DENOMINATIONS.CURRENCYCODE = CASHTXNDENOM.CURRENCYCODE AND DENOMINATIONS.DENOMINATIONCODE= CASHTXNDENOM.DENOMINATIONCODE " +
                                                                  "AND CASHTYPE ='A' UNION ALL SELECT 0 casha,DMSF_NVLDOUBLE(SUM(DMSF_NVLINT(CASHTXNDENOM.QUANTITY,0) * DMSF_NVLDOUBLE(DENOMINATIONS.DENOMINATIONVALUE,0)),0) cashp " +
                                                                  "FROM CASHTXNDENOM, DENOMINATIONS WHERE CASHTXNDENOM.BANK= ? AND CASHTXNDENOM.BRANCH= ?" +
                                                                  "AND CASHTXNDENOM.CURRENCYCODE= ? AND CASHTXNDENOM.BATCHNO= ? AND DENOMINATIONS.BANK= CASHTXNDENOM.BANK AND DENOMINATIONS.CURRENCYCODE = CASHTXNDENOM.CURRENCYCODE " +
                                                                  "AND DENOMINATIONS.DENOMINATIONCODE = CASHTXNDENOM.DENOMINATIONCODE AND CASHTYPE ='P') a";


    /**
     * Characters 3 and 4 of TXNINDICATOR decide the column. Any value other than CR or DR leaves
     * both amounts null. The indicator bind is a LIKE pattern, so the caller supplies any
     * wildcards. BETWEEN includes both dates.
     */
    public static final String FETCH_STATEMENT_OF_ACCT = "SELECT TXNNO ,ENTEREDDATE, PARTICULARS, INSTRUMENTNO, (CASE WHEN SUBSTR(TXNINDICATOR,3,2) = 'CR' THEN TXNAMOUNT END) CREDITAMT, " + 
                                                          "(CASE WHEN SUBSTR(TXNINDICATOR,3,2) = 'DR' THEN TXNAMOUNT END) DEBITAMT, BALANCE " + 
                                                          "FROM TXNHISTORY " + 
                                                          "WHERE ACCOUNTISN = ? AND  TXNINDICATOR LIKE ? AND ENTEREDDATE BETWEEN ? AND ? ORDER BY ENTEREDDATE ,TXNNO ASC ";

    /**
     * Same columns as FETCH_STATEMENT_OF_ACCT but also reads TRANSACTIONS. The four binds are
     * repeated for each table, eight in total. UNION ALL keeps a row that exists in both tables
     * twice.
     */
    public static final String FETCH_STATEMENT_OF_ACCT_WEB_SERVICE = "SELECT * FROM ( SELECT TXNNO , ENTEREDDATE, PARTICULARS, INSTRUMENTNO, (CASE WHEN SUBSTR(TXNINDICATOR,3,2) = 'CR' THEN TXNAMOUNT END) CREDITAMT, " + 
                                                                     "(CASE WHEN SUBSTR(TXNINDICATOR,3,2) = 'DR' THEN TXNAMOUNT END) DEBITAMT, BALANCE " + 
                                                                     "FROM TXNHISTORY " + 
                                                                     "WHERE ACCOUNTISN = ? AND  TXNINDICATOR LIKE ? AND ENTEREDDATE BETWEEN ? AND ? " + 
                                                                     "UNION ALL " + 
                                                                     "SELECT TXNNO ,ENTEREDDATE, PARTICULARS, INSTRUMENTNO, (CASE WHEN SUBSTR(TXNINDICATOR,3,2) = 'CR' THEN TXNAMOUNT END) CREDITAMT, " + 
                                                                     "(CASE WHEN SUBSTR(TXNINDICATOR,3,2) = 'DR' THEN TXNAMOUNT END) DEBITAMT, BALANCE " + 
                                                                     "FROM TRANSACTIONS " + 
                                                                     "WHERE ACCOUNTISN = ? AND  TXNINDICATOR LIKE ? AND ENTEREDDATE BETWEEN ? AND ? " + 
                                                                     ") ORDER BY ENTEREDDATE ,TXNNO ASC ";



    /**
     * Last 15 entries across both tables. ROWNUM must sit outside the sorted subquery. At the same
     * level it would cut rows before ORDER BY ran, returning 15 arbitrary rows. There is no date
     * range, and the four binds are ISN and indicator pattern, twice.
     */
    public static final String FETCH_STATEMENT_OF_ACCT_RECORDS = "SELECT * FROM (SELECT   * " + 
                                                                 "FROM (SELECT ENTEREDDATE, PARTICULARS, INSTRUMENTNO, TXNNO, (CASE WHEN SUBSTR (TXNINDICATOR, 3, 2) = 'CR' THEN TXNAMOUNT " + 
                                                                 "END ) CREDITAMT, (CASE WHEN SUBSTR (TXNINDICATOR, 3, 2) = 'DR' THEN TXNAMOUNT END ) DEBITAMT, BALANCE FROM TXNHISTORY " + 
                                                                 "WHERE ACCOUNTISN = ? AND TXNINDICATOR LIKE ? " +
                                                                 "UNION ALL " + 
                                                                 "SELECT ENTEREDDATE, PARTICULARS, INSTRUMENTNO, TXNNO, (CASE WHEN SUBSTR (TXNINDICATOR, 3, 2) = 'CR' THEN TXNAMOUNT " + 
                                                                 "END ) CREDITAMT, (CASE WHEN SUBSTR (TXNINDICATOR, 3, 2) = 'DR' THEN TXNAMOUNT END ) DEBITAMT, BALANCE FROM TRANSACTIONS " + 
                                                                 "WHERE ACCOUNTISN = ? AND TXNINDICATOR LIKE ?" + 
                                                                 ") ORDER BY ENTEREDDATE DESC, TXNNO DESC) WHERE ROWNUM < = 15";
    
    public static final String DMSP_RECONPROCESS                  = "{call DMSP_RECONPROCESS(?,?,?,?,?,?,?)}";    
    /**
     * Binds are bank, branch and a recon branch to leave out. A null third bind makes != unknown,
     * so no rows come back.
     */
    public static final String FETCH_RECON_BRANCH                 = "SELECT A.RECONBRANCH RECONBRANCH, B.BRANCHNAME BRANCHNAME " + 
                                                                    "FROM RECONGLPARAMETER A, BRANCHMASTER B " + 
                                                                    "WHERE A.BANK = B.BANK AND A.RECONBRANCH=B.BRANCH " + 
                                                                    "AND A.BANK = ? AND A.BRANCH = ? AND A.RECONBRANCH !=?";
                                                                 
    /**
     * Builds one row per batch by adding an instrument-side row (amount sum, count) to a slip-side
     * row (amount sum, count). INSTRUMENTNO and PAYINSLIPNO hold counts, not numbers. For example,
     * instruments 100 and 200 with one slip of 300 gives TALLIED, 300, 2, 300, 1. A batch with
     * instruments but no slips has a slip sum of 0, so it is UNTALLIED unless its instruments also
     * sum to 0. The eight binds are bank, branch, clearing type and schedule number, once for each
     * side.
     */
    public static final String FETCH_OW_SCHEDULE_DETAILS          = "SELECT AA.BATCHNO ,CASE WHEN SUM(INSTRUMENTAMOUNT) = SUM(PAYINSLIPAMOUNT) THEN 'TALLIED' ELSE 'UNTALLIED' END OWCLNGSTATUS," + 
                                                                    "SUM(AA.INSTRUMENTAMOUNT)INSTRUMENTAMOUNT,SUM(AA.INSTRUMENTNO)INSTRUMENTNO,SUM(AA.PAYINSLIPAMOUNT)PAYINSLIPAMOUNT," + 
                                                                    "SUM(AA.PAYINSLIPNO)PAYINSLIPNO FROM (" + 
                                                                    "SELECT BATCHNO BATCHNO , SUM(INSTRUMENTAMOUNT)INSTRUMENTAMOUNT ,COUNT(INSTRUMENTNO)INSTRUMENTNO,0 PAYINSLIPAMOUNT,0 PAYINSLIPNO " +
                                                                    "FROM OWINSTRUMENTS WHERE BANK=? AND BRANCH=? AND CLEARINGTYPE=? AND SCHEDULENO=? GROUP BY BATCHNO " +
                                                                    "UNION " +
                                                                    "SELECT BATCHNO ,0,0,SUM(PAYINSLIPAMOUNT) ,COUNT(PAYINSLIPAMOUNT) FROM OWPAYINSLIPS WHERE BANK=? " +
                                                                    "AND BRANCH=? AND CLEARINGTYPE =? AND SCHEDULENO=? " +
                                                                    " GROUP BY BATCHNO,OWCLNGSTATUS) AA GROUP BY BATCHNO ORDER BY BATCHNO";
        
    /**
     * Unlike CHECK_SCHEDULE_NO, the code table is not matched on branch. Several rows can come
     * back when more than one branch defines the clearing type.
     */
    public static final String FETCH_SCHEDULE_STATUS              = "SELECT O.SCHEDULEDATE, O.SCHEDULESTATUS,C.DESCRIPTION FROM OWSCHEDULES O,CLEARINGTYPECODES C  WHERE O.BANK=? AND O.BRANCH=? " +
                                                                    "AND O.CLEARINGTYPE = ? AND O.SCHEDULENO =?  AND O.BANK=C.BANK AND O.CLEARINGTYPE = C.CLEARINGTYPE";
            
    public static final String DMSP_REGULARISE                    = "{call DMSP_REGULARISE(?,?,?,?,?,?,?,?,?)}";
    public static final String DMSP_POSTING                       = "{call DMSP_POSTING(?,?,?,?,?,?,?,?)}";
    /**
     * Same eight-placeholder arity as DMSP_POSTING.
     */
    public static final String DMSP_POSTING_SB                    = "{call DMSP_POSTING_SB(?,?,?,?,?,?,?,?)}";

    /**
     * A returned row means a null balance or a balance below the scheme's cheque-book minimum. An
     * empty result means the account qualifies.
     */
    public static final String CHK_MIN_BALANCE_FOR_CHEQUE_BOOK    = "SELECT A.SCHEME,A.ACCOUNTNO FROM ACCOUNTMASTER A, SCHEMEDEFINITIONS S " +
                                                                    "WHERE S.BANK=A.BANK AND S.BRANCH=A.BRANCH AND S.MODULE=A.MODULE AND S.SCHEME=A.SCHEME " +
                                                                    "AND (A.LOCALLEDGERBALANCE IS NULL OR A.LKLAVAILBAL IS NULL OR A.LOCALLEDGERBALANCE < S.MINBALWITHCHQBK OR " +
                                                                    "A.LKLAVAILBAL < S.MINBALWITHCHQBK) AND A.BANK=? AND A.BRANCH=? AND A.MODULE=? AND A.SCHEME=? AND A.ACCOUNTNO=?";
    
    public static final String DMSP_USERLIMITSCHECKS              = "{call DMSP_USERLIMITSCHECKS(?,?,?,?,?,?,?,?,?)}";
    /**
     * The first placeholder is the function's return value and must be registered as an out
     * parameter. Seven inputs follow.
     */
    public static final String DMSF_ACCOUNTTODCHECKCLG            = "{? = call DMSF_ACCOUNTTODCHECKCLG(?,?,?,?,?,?,?)}";
    
    /**
     * Customer accounts take their name from ACCOUNTMASTER, and ledger accounts take their
     * description from GENERALLEDGER. The six binds repeat for each half. ORDER BY sorts the
     * combined result, and UNION drops identical rows.
     */
    public static final String FETCH_BATCH_NOS_FOR_INW_CLEARING_DELETE  = "SELECT A.INWARDTXNNO, A.MODULE, A.SCHEME, A.ACCOUNTNO, B.NAMELONG, A.INSTRUMENTNO, A.INSTRUMENTAMOUNT " +
                                                                          "FROM INWARDBATCHDETAIL A, ACCOUNTMASTER B WHERE A.BANK=? AND A.BRANCH=? AND A.CLEARINGTYPE=? AND A.BATCHNO=? " +
                                                                          "AND A.BATCHDATE=? AND A.STATUS=? AND A.ACCOUNTISN=B.ACCOUNTISN  " +
                                                                          "UNION " +
                                                                          "SELECT A.INWARDTXNNO, A.MODULE,A.SCHEME,A.ACCOUNTNO,B.DESCRIPTION, A.INSTRUMENTNO,A.INSTRUMENTAMOUNT " +
                                                                          "FROM INWARDBATCHDETAIL A, GENERALLEDGER B " +
                                                                          "WHERE A.BANK= ? AND A.BRANCH=? AND A.CLEARINGTYPE=? AND A.BATCHNO=? " +
                                                                          "AND A.BATCHDATE=? AND A.STATUS=? AND A.ACCOUNTISN=B.ACCOUNTISN ORDER BY INWARDTXNNO";
		
    public static final String DMSP_REMOTEAUTHORISETXN            = "{call DMSP_REMOTEAUTHORISETXN(?,?,?,?,?,?,?,?,?,?)}";

    /**
     * The constant name differs from the procedure it calls. It takes 11 placeholders.
     */
    public static final String DMSP_CALCULATE_INTEREST_AMT        = "{call DMSP_DAYENDINTCALCULATE(?,?,?,?,?,?,?,?,?,?,?)}";
    
    /**
     * Shares its filter with IS_CASHIERS_HEADCASHIER, so change both together.
     */
    public static final String FETCH_CASHIERS_HEADCASHIER         = "SELECT USERCODE, NAMELONG FROM USERMASTER WHERE (ISHEADCASHIER = 'Y' OR CASHIER = 'Y' ) AND SYSTEMLOCKED = 'N' AND VAULT = 'N' AND PARENTBANK = ? AND PARENTBRANCH = ? ";
    /**
     * Returns 1 or more only if the user passes the same filter as FETCH_CASHIERS_HEADCASHIER.
     */
    public static final String IS_CASHIERS_HEADCASHIER            = "SELECT COUNT(1) AS COUNT FROM USERMASTER WHERE (ISHEADCASHIER = 'Y' OR CASHIER = 'Y' ) AND SYSTEMLOCKED = 'N' AND VAULT = 'N' AND PARENTBANK = ? AND PARENTBRANCH = ? AND USERCODE = ?" ;
    
    public static final String DMSP_INWARDPOSTING                 = "{call DMSP_INWARDPOSTING(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
    public static final String DMSP_BCTT                          = "{ call DMSP_BCTT (?,?,?,?,?,?,?,?,?,?,?)}";
    }
