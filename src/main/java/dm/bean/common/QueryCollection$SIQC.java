package dm.bean.common;

public class QueryCollection$SIQC
{
	public static final String DMSP_AUTHSIENTRY="{call DMSP_AUTHSIENTRY(?,?,?,?,?,?,?,?)}";
    
    public static final String DMSP_SIREVOKEAUTH="{call DMSP_SIREVOKEAUTH(?,?,?,?,?,?,?,?)}";

    /**
     * This shares its FROM and WHERE with FETCH_SIHEADER so the count matches the fetched rows;
     * change both together. Binds are bank, branch, the due-date cutoff and the expiry cutoff.
     */
    public static final String GET_TOTAL_COUNT_FOR_SIHEADER="SELECT COUNT(DISTINCT(D.SINO))FROM SIDETAIL A, SIHEADER D, " +
	 "ACCOUNTMASTER C, MODULETYPES B, BRANCHPARAMETERS E, BRANCHPARAMETERS F, MODULETYPES G " +
	 "WHERE A.DRBANK = ? AND A.DRBRANCH = ? AND A.NEXTDUEDATE <= ? AND D.DRBANK = A.DRBANK AND " +
	 "D.DRBRANCH = A.DRBRANCH AND D.SINO = A.SINO AND D.EXPIRYDATE >= ? AND C.ACCOUNTISN(+) = D.DRACCOUNTISN AND " +
	 "B.BANK = A.DRBANK AND B.MODULE = D.DRMODULE AND D.DRBANK = C.BANK(+) AND D.DRMODULE = C.MODULE(+) " +
	 "AND E.BANK = A.DRBANK AND E.BRANCH = A.DRBRANCH  AND F.BANK = A.CRBANK AND F.BRANCH = A.CRBRANCH AND " +
	 "G.BANK = A.DRBANK AND G.MODULE = A.CRMODULE";


 /**
  * DISTINCT collapses the several detail rows of one SINO into one header row.
  */
 public static final String FETCH_SIHEADER="SELECT DISTINCT D.SINO, D.DRMODULE, D.DRSCHEME, D.DRACCOUNTNO " +
						 	"FROM SIDETAIL A, SIHEADER D, " +
						 	"ACCOUNTMASTER C, MODULETYPES B, BRANCHPARAMETERS E, BRANCHPARAMETERS F, MODULETYPES G " +
						 	"WHERE A.DRBANK = ? AND A.DRBRANCH = ? AND A.NEXTDUEDATE <= ? AND D.DRBANK = A.DRBANK AND " +
						 	"D.DRBRANCH = A.DRBRANCH AND D.SINO = A.SINO AND D.EXPIRYDATE >= ? AND C.ACCOUNTISN(+) = D.DRACCOUNTISN AND " +
						 	"B.BANK = A.DRBANK AND B.MODULE = D.DRMODULE AND D.DRBANK = C.BANK(+) AND D.DRMODULE = C.MODULE(+) " +
						 	"AND E.BANK = A.DRBANK AND E.BRANCH = A.DRBRANCH  AND F.BANK = A.CRBANK AND F.BRANCH = A.CRBRANCH AND " +
						 	"G.BANK = A.DRBANK AND G.MODULE = A.CRMODULE";

 public static final String DMSP_SIEXCUTE="{call DMSP_SIEXCUTE(?,?,?,?,?,?)}";

 public static final String FETCH_ECS_REFERENCE_NO="SELECT E.ECSREFNO, E.MODULE, E.SCHEME, E.ACCOUNTNO, A.NAMELONG " +
								   "FROM ECSMANDATE E, ACCOUNTMASTER A " +
								   "WHERE E.BANK=? AND E.BRANCH=? AND E.STATUS=? AND A.BANK=E.BANK AND " +
								   "A.BRANCH=E.BRANCH AND A.ACCOUNTISN=E.ACCOUNTISN ORDER BY ECSREFNO";

 /**
  * The status list is fixed in the text, so this takes only bank and branch.
  */
 public static final String FETCH_ECS_REFERENCE_NO_FOR_MODIFY="SELECT E.ECSREFNO, E.MODULE, E.SCHEME, E.ACCOUNTNO, A.NAMELONG " +
									  "FROM ECSMANDATE E, ACCOUNTMASTER A " +
									  "WHERE E.BANK=? AND E.BRANCH=? AND E.STATUS IN ('E','A') AND A.BANK=E.BANK AND " +
									  "A.BRANCH=E.BRANCH AND A.ACCOUNTISN=E.ACCOUNTISN ORDER BY ECSREFNO";

 /**
  * This reads the history table and also filters on entered date, so it takes four binds.
  */
 public static final String FETCH_ECS_REFERENCE_NO_FOR_AUTH="SELECT E.ECSREFNO, E.MODULE, E.SCHEME, E.ACCOUNTNO, A.NAMELONG " +
								    "FROM ECSMANDATEHIST E, ACCOUNTMASTER A " +
								    "WHERE E.BANK=? AND E.BRANCH=? AND E.STATUS=? AND E.ENTEREDDATE=? AND A.BANK=E.BANK AND " +
								    "A.BRANCH=E.BRANCH AND A.ACCOUNTISN=E.ACCOUNTISN ORDER BY ECSREFNO";
 
 public static final String VALIDATE_BATCH_NO ="SELECT COUNT(1) AS rows_count " +
						 "FROM TRANSFERHEADER T , INSTRUMENTTYPES I " +
						 " WHERE T.BANK = I.BANK AND T.INSTRUMENTTYPE = I.INSTRUMENTCODE " +
						 " AND T.BANK= ? AND T.BRANCH = ? AND T.STATUS = ? " +
						 " AND T.TXNTYPE =? AND T.BATCHCREATEDATE=? AND T.BATCHNO = ?";
 
 public static final String FETCH_LOCKER_NO=" SELECT L1.BANK, L1.BRANCH, L1.LOCKERNO, L1.LOCKERSTATUS, L2.CUSTOMERID " +
						     ", L2.PRIMARYNAME " +
						     "FROM LOCKERNMBRMASTER L1 , LCKHIREREGISTER L2 " +
						     "WHERE L1.BANK = ? AND L1.BRANCH = ? " +
						     "AND L1.LOCKERTYPE = ? AND L1.BANK = L2.BANK AND L1.BRANCH = L2.BRANCH " +
						     "AND L1.LOCKERTYPE = L2.LOCKERTYPE AND L1.LOCKERNO = L2.LOCKERNO";
 
 public static final String FETCH_ECS_BENEFICIARY_NO="SELECT BENEFNO, NAME, BANK, BRANCH FROM ECSBENEFICIARY " +
							 " WHERE BANK = ?AND BRANCH = ? " +
							 "  ORDER BY BENEFNO";

 /**
  * The subquery is tied to the outer SINO, so DISTINCT reduces it to at most one value, as the
  * single-value equality requires.
  */
 public static final String FETCH_UNAUTHORIZED_SIHEADERS="SELECT  A.SINO, A.PARTICULARS FROM SIHEADER A " +
						  "WHERE A.DRBANK = ? AND A.DRBRANCH = ?  AND A.SINO = " +
						  "(SELECT DISTINCT SINO FROM SIDETAIL B " +
						  "WHERE B.DRBANK = B.DRBANK AND " +
						  "B.DRBRANCH =  A.DRBRANCH AND " +
						  "B.SINO = A.SINO AND B.REVOKEDATE = ? AND B.REVOKEOFFICER IS NULL) " +
						  "ORDER BY SINO";				
					  

    private final QueryCollection queryCollection;

    
	/**
	 * The constants are static and need no instance; the instance only holds the given
	 * QueryCollection.
	 */
	public QueryCollection$SIQC(QueryCollection queryCollection)
    {
		super();
		this.queryCollection = queryCollection;
	}

}
