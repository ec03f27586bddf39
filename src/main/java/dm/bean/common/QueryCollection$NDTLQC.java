package dm.bean.common;

public class QueryCollection$NDTLQC
{
	/** stored procedures */
	public static final String STMT77_GETBALANCE="{CALL RPWSP_STMT77_GETBALANCE(?,?,?,?,?,?,?)}";
	/**
	 * The number of placeholders in each call string must match the parameters the caller binds
	 * and registers, here eight.
	 */
	public static final String TB_CRRSLRU="{CALL TB_CRRSLRU(?,?,?,?,?,?,?,?)}";
	public static final String UPDATE_TEST="{CALL UPDATE_TEST(?,?,?)}";
	
	//STATEMENT QUERY
	public static final String FETCH_PROCESS_DATE="SELECT COUNT(1)COUNT FROM CALENDER_P WHERE " +
										  	   	  "BANK=? AND BRANCH=? AND PROCESSDATE=? " +
										  	   	  "AND SPECIALSTATUS = 'R'";
	
	public static final String FETCH_NEXT_PROCESS_DATE="SELECT COUNT(1)COUNT FROM CALENDER_P WHERE " +
													   "BANK=? AND BRANCH=? AND PROCESSDATE>?" +
													   " AND SPECIALSTATUS = 'R'";
	
	/**
	 * Header and detail rows are cleared by the same FRIDAY_DATE value.
	 */
	public static final String DELETE_CRRSLR_HEADER="DELETE FROM CRRSLR_HEADER WHERE FRIDAY_DATE = ?";
	public static final String DELETE_CRRSLR_DETAIL="DELETE FROM CRRSLR_DETAILS WHERE FRIDAY_DATE = ?";

    private final QueryCollection queryCollection;
    
    
    public QueryCollection$NDTLQC(QueryCollection queryCollection) {
		super();
		this.queryCollection = queryCollection;
	}

}
