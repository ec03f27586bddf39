package dm.bean.common;

/**
 * SQL strings for maintenance screens. Parameters are bound by position.
 */
public class QueryCollection$MMaintQC {

        public static final String FETCH_CONSTITUTION_CODE_DESC = "SELECT MC.DESCRIPTION AS DESCRIPTION FROM MISSUBCODES MC, FIXEDCODESLOOKUP FC "+
            "WHERE MC.BANK=FC.BANK AND MC.MISCODE=FC.MAINCODE AND MC.BANK = ? "+
            "AND FC.LOOKUPIDENTIFIER ='CONSTITUTION' AND MC.SUBCODE = ?";
        
        public static final String FETCH_INSTR_CODE_REMSERIAL_BRANCHWISE = "SELECT INSTRUMENTCODE,DESCRIPTION FROM INSTRUMENTTYPES "+
                          "WHERE BANK=? AND (OWREMITALLOWED =? OR IWREMITALLOWED = ?)";
        
    public static final String FETCH_BRCH_IBR_NUMERIC =
        "SELECT B.BRANCH,B.BRANCHNAME,I.IBRNUMERIC FROM BRANCHMASTER B, IBRMASTER I " + "WHERE B.BANK = ? " +
        "AND B.BANK = I.BANK " + "AND B.BRANCH = I.BRANCH ";
    public static final String FETCH_DESCRIPTION_FROM_MISSUBCODES =
        "SELECT DESCRIPTION FROM MISSUBCODES WHERE BANK = ? AND " +
        "MISCODE = (SELECT MAINCODE FROM FIXEDCODESLOOKUP WHERE BANK = ? AND LOOKUPIDENTIFIER = ?) " + "AND SUBCODE = ? ";
    public static final String DMSP_REPLICATEDATA = "{call DMSP_REPLICATEDATA(?,?,?,?,?,?,?,?,?)}";
    /**
     * Binds bank and branch twice: first for the ledger, then for the budget rows to exclude.
     * Results are sorted by module, scheme and account.
     */
    public static final String FETCH_GL_ACCOUNTS_FOR_BUDGET_MASTER =
        "SELECT BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, DESCRIPTION, GLTYPE " +
        "FROM GENERALLEDGER G " + "WHERE G.BANK=? " + "AND G.BRANCH=? " +
        "AND (G.BANK, G.BRANCH, G.MODULE, G.SCHEME, G.ACCOUNTNO) NOT IN (SELECT B.BANK, " +
        "B.BRANCH, B.MODULE, B.SCHEME, B.ACCOUNTNO FROM BUDGETMASTER B WHERE B.BANK=? AND B.BRANCH=?) " +
        "ORDER BY MODULE, SCHEME, ACCOUNTNO ";

    /**
     * Bound with the same four values as the fetch above, this counts the same ledger rows. The
     * subquery already fixes bank and branch, so only three columns are compared.
     */
    public static final String COUNT_GL_ACCOUNTS_FOR_BUDGET_MASTER =
        "SELECT COUNT(*) COUNTS FROM GENERALLEDGER G WHERE G.BANK=? AND G.BRANCH=? "+
        "AND (G.MODULE ,g.SCHEME, G.ACCOUNTNO) NOT IN (SELECT B.MODULE, B.SCHEME, B.ACCOUNTNO "+
        "FROM BUDGETMASTER B WHERE B.BANK=? AND B.BRANCH=?)";

    public static final String CUSTOMER_DETAILS = " SELECT NAMELONG ,CUSTOMERID FROM ACCOUNTMASTER "+ 
                                                  " WHERE BANK=? AND BRANCH=? AND MODULE=? "+
                                                  " AND SCHEME=? AND ACCOUNTNO=? ";
    /**
     * Nine values, bound in the column order listed.
     */
    public static final String ADD_REC_IN_BENEFICIARYACCOUNTS = "INSERT INTO ECSBENEFICIARY " +
                                 "(BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, CUSTOMERID, NAME," +
                                 "EMAILID, BENEFNO)" +
                                 "VALUES (?, ?, ?, ?, ?, ?, ?, ?, ?) " ;
    
    /**
     * LPAD pads the branch to four characters with '0', so '12' becomes '0012'; longer input is
     * cut to four. Only the 'EMA' contact with the highest serial number is returned.
     */
    public static final String CUSTOMER_EMAIL = "SELECT C.CONTACTNO FROM ACCOUNTMASTER A " +
                   ",CONTACTS C  WHERE A.BANK= ? AND A.BRANCH=LPAD(? ,4,0) " + 
                   "AND A.MODULE= ? AND A.SCHEME= ?  "	+
                   "AND A.ACCOUNTNO= ?  AND A.CUSTOMERISN=C.ISN  AND C.CONTACTCODE='EMA' " + 
                   "AND C.MODULE = A.MODULE  " + 
                   "AND C.SCHEME = A.SCHEME  " + 
                   "AND C.ACCOUNTNO = A.ACCOUNTNO  " +
                   "AND C.CONTACTSRLNO=(SELECT MAX(X.CONTACTSRLNO) FROM " + 
                   " CONTACTS X  " + 
                   " WHERE X.BANK=C.BANK  " + 
                   "AND X.BRANCH=C.BRANCH  " + 
                   "AND X.MODULE=C.MODULE AND X.SCHEME=C.SCHEME  " + 
                   "AND X.ISN=C.ISN  " + 
                   "AND X.CONTACTCODE= C.CONTACTCODE)" ;

    public static final String GET_USER_CURRENCY_AND_DESCRIPTION = "SELECT U.BASECURRENCY CURRENCYCODE, C.DESCRIPTION DESCR FROM USERMASTER U ," +
    																" CURRENCIES C WHERE U.BASECURRENCY = C.CURRENCYCODE" +
    																" AND U.PARENTBANK = C.BANK AND U.PARENTBANK = ?" +
    																" AND U.USERCODE = ? ";
    
        public static final String FETCH_COLUMN_NUMBER = " SELECT RT.COLUMNNO , RT.COLUMNNAME FROM RTNEFRMTMSTR RT , RTNEBNKDTLMSTR  RB" +
        " WHERE  RT.SERIALNO = RB.SERIALNO  AND RT.BANK = RB.BANK" +
        " AND RT.BRANCH = RB.BRANCH AND RT.BANK = ?" +
        " AND RT.BRANCH = ?  AND RT.SERIALNO = ? " + 
        " ORDER BY RB.SERIALNO ";
        
          /**
           * USER_TAB_COLUMNS covers only the current schema, and the table name must match the
           * stored case. NUMBER reports its precision, DATE a fixed 10, and other types
           * DATA_LENGTH. The four listed columns are left out.
           */
          public static final String FETCH_COLUMN_NAME =
              "SELECT COLUMN_NAME, DATA_TYPE, DECODE (DATA_TYPE, 'NUMBER', DATA_PRECISION, 'DATE', '10', DATA_LENGTH) DATA_LENGTH, "+ 
              " DATA_SCALE AS DECIMAL_PLACES FROM USER_TAB_COLUMNS WHERE TABLE_NAME = ? AND COLUMN_NAME NOT IN " +
              "('RECORDSTATUS','PROCESSNO','RETURNPROCESSNO','SRNO') ORDER BY COLUMN_ID";
          
          /**
           * Records of type 30 are excluded, and rows come in file sequence order.
           */
          public static final String FETCH_NACH_ACCOUNTMASTER_NAME =
              "SELECT * FROM NACHACCOUNTMASTER "+ 
              "WHERE BANK = ? AND BENEFBRANCH= ? "+  
              "AND PROCESSNO=? AND RECORDTYPE<>30 ORDER BY RECORDSEQNO";
		
              public static final String FETCH_NACH_ACCOUNTMASTER =
                  "SELECT * FROM NACHACCOUNTMASTER "+ 
                  "WHERE BANK = ? "+  
                  "AND PROCESSNO=? AND RECORDTYPE<>30 ORDER BY RECORDSEQNO";

              public static final String FETCH_APY_POLICY_DETAILS =
                  "SELECT * FROM APYPOLICYDETAILS "+ 
                  "WHERE BANK = ? AND BRANCH= ? "+  
                  "AND PROCESSNO=? AND STATUS='E' ORDER BY RECORDSEQNO";

              /**
               * Takes the residential address with the highest SRLNO for that ISN. The MAX
               * subquery ignores the customer id.
               */
              public static final String FETCH_ADDRESS_DETAILS =
                  "SELECT ADDRESS1, ADDRESS2, CITY, PINCODE, COUNTRYCODE FROM ADDRESSES A "+
                  "WHERE  A.CUSTOMERID = ? AND A.ADDRESSTYPE = 'RES' AND ISN = ? " +
                  "AND SRLNO = (SELECT MAX (B.SRLNO) FROM ADDRESSES B  WHERE B.ISN = A.ISN AND B.ADDRESSTYPE = 'RES')";    
              /**
               * Unallocated numbers only, lowest first.
               */
              public static final String FETCH_APYPRAN_NUMBER =
                  "SELECT PRANNUMBER FROM APYPRANMASTER "+ 
                  "WHERE BANK = ? AND STATUS= 'N' AND ALLOCATIONDATE IS NULL ORDER BY PRANNUMBER";  
    
    /**
     * DISTINCT removes duplicate rows from the four-table join. TO_NUMBER sorts ids numerically,
     * so 10 comes before 9. Any non-numeric GROUP_ID makes the query fail with an invalid-number
     * error.
     */
    public static final String FETCH_JLGGROUP_MASTER = 
        "SELECT DISTINCT GR.GROUP_ID, GR.GROUP_NAME, AR.AREA_ID, AR.AREA_NAME, SP.SUPERVISOR_ID, " +
        "SP.SUPERVISOR_NAME, AG.AGENT_ID, AG.AGENT_NAME FROM JLG_GROUPMASTER GR, JLG_AREAMASTER AR, " +
        "JLG_AGENTMASTER AG, JLG_SUPERVISORMASTER SP " +
        "WHERE     GR.BANK = ? AND GR.BRANCH = ? " +
        "AND GR.BANK = AR.BANK "+ 
        "AND GR.BANK = AG.BANK " +
        "AND GR.BANK = SP.BANK " +
        "AND GR.BRANCH = AR.BRANCH " + 
        "AND GR.BRANCH = AG.BRANCH " +
        "AND GR.BRANCH = SP.BRANCH " +
        "AND GR.AREA_ID = AR.AREA_ID " +
        "AND AR.BANK = AG.BANK " +
        "AND AR.BRANCH = AG.BRANCH " +
        "AND AR.AGENT_ID = AG.AGENT_ID " +
        "AND AG.BANK = SP.BANK " +
        "AND AG.BRANCH = SP.BRANCH " +
        "AND AG.SUPERVISOR_ID = SP.SUPERVISOR_ID " +
        // groups whose member count has not yet been reached
        "AND GR.NOOFMEM <> (SELECT COUNT (1) " +
        					   "FROM JLG_GROUPMEMBERDTL J "+
        					   "WHERE J.BANK = GR.BANK "+
        					   "AND J.GROUP_ID = GR.GROUP_ID "+
        					   "AND J.BRANCH = GR.BRANCH) "+
        "ORDER BY TO_NUMBER(GR.GROUP_ID) DESC";
        /**
         * Rows with RECORDIDFNO 31 are left out.
         */
        public static final String FETCH_NACH_ACCOUNTMASTER_OAC =
            "SELECT * FROM NACHACMASTEROAC "+ 
            "WHERE BANK=? AND PROCESSNO=? AND RECORDIDFNO <> 31";
        /**
         * Ids are ordered numerically, newest first. A non-numeric AGENT_ID makes the whole query
         * fail.
         */
        public static final String FETCH_AGENT_MASTER_RECORDS =
            "SELECT A.AGENT_ID, A.AGENT_NAME, A.SUPERVISOR_ID, S.SUPERVISOR_NAME " +
			"FROM JLG_AGENTMASTER A, JLG_SUPERVISORMASTER S " + 
			"WHERE A.BANK = ? AND A.BRANCH = ? " +
			"AND A.BANK = S.BANK  " +   
			"AND A.BRANCH = S.BRANCH " +
			"AND A.SUPERVISOR_ID = S.SUPERVISOR_ID " + 
			"ORDER BY TO_NUMBER(A.AGENT_ID) DESC" ;
            /**
             * Only areas whose agent and supervisor both exist are returned. Ids are ordered
             * numerically, and a non-numeric AREA_ID makes the query fail.
             */
            public static final String FETCH_AREA_AGENT_SUPERVISER_MASTER =
                "SELECT AR.AREA_ID, AR.AREA_NAME, A.AGENT_ID, A.AGENT_NAME, A.SUPERVISOR_ID, SP.SUPERVISOR_NAME " +
                "FROM JLG_AREAMASTER AR, JLG_AGENTMASTER A, JLG_SUPERVISORMASTER SP " +
                "WHERE     AR.BANK = ? AND AR.BRANCH = ? " +
                "AND AR.BANK = A.BANK " +
                "AND AR.BRANCH = A.BRANCH " +
                "AND AR.AGENT_ID = A.AGENT_ID " +
                "AND AR.BANK = SP.BANK " +
                "AND AR.BRANCH = SP.BRANCH " +
                "AND A.SUPERVISOR_ID = SP.SUPERVISOR_ID " +
                "ORDER BY TO_NUMBER(AR.AREA_ID) DESC" ;
        	/**
        	 * Same as the agent list, narrowed by a third parameter to a single supervisor.
        	 */
        	public static final String FETCH_AGENT_MASTER_RECORDS_REPORT =
                "SELECT A.AGENT_ID, A.AGENT_NAME, A.SUPERVISOR_ID, S.SUPERVISOR_NAME " +
    			"FROM JLG_AGENTMASTER A, JLG_SUPERVISORMASTER S " + 
    			"WHERE A.BANK = ? AND A.BRANCH = ? " +
    			"AND A.BANK = S.BANK  " +   
    			"AND A.BRANCH = S.BRANCH " +
    			"AND A.SUPERVISOR_ID = S.SUPERVISOR_ID " +
                "AND A.SUPERVISOR_ID = ? " +
    			"ORDER BY TO_NUMBER(A.AGENT_ID) DESC" ;

    /** Enclosing query collection. */
    private final QueryCollection queryCollection;

    /**
     * The constants are static; this reference is the only instance state.
     */
    public QueryCollection$MMaintQC(QueryCollection queryCollection) {
        this.queryCollection = queryCollection;
    }
}
