package dm.bean.common;

public class QueryCollection$ReportQC
{
	public static final String JOINT_HOLDER="SELECT c.NAME FROM jointholders a ,customer c WHERE " +
                                  	 	    "c.CUSTOMERISN = a.JOINTHLDRCUSTISN AND a.ACCOUNTISN=?";
	
	/**
	 * Binds accountisn twice, once per table, then the row limit. Sorting happens in the inner
	 * query before ROWNUM is applied, so a limit of 10 gives the ten most recent entries; moving
	 * the ROWNUM test inside would cut rows before sorting.
	 */
	public static final String TRANSACTIONS="SELECT ENTEREDDATE,PARTICULARS, TXNINDICATOR,TXNAMOUNT FROM (SELECT * FROM " +
									  		"(SELECT * FROM TRANSACTIONS WHERE accountisn=?  UNION ALL SELECT * FROM " +
									  		"TxnHistory WHERE accountisn=?)ORDER BY EnteredDate DESC ," +
									  		" TxnNo DESC) WHERE ROWNUM<=?";
	
	public static final String DMSP_REJECTSIGNATURE="{call dmsp_rejectsignature(?,?,?,?,?,?,?)}";
	public static final String RDMSP_NOTICE="{call RDMSP_NOTICE (?,?,?,?,?,?,?)}";
	public static final String RDMSP_REGNOTICE_NEW="{call RDMSP_REGNOTICE_NEW (?,?,?,?,?,?,?)}";
	
	//REPORT_DISPLAY
	public static final String FETCH_REPORT_DISPLAY="SELECT * from REPORTDISPLAY";
	
	//RECON OUTWARD RESPONSE REPORT QUERY
	public static final String FETCH_FILE_NAME_FROM_NACHFILELOG  = "SELECT FILENAME FROM NACHFILELOG " +
													" WHERE PROCESSEDBY = ? AND PROCESSNO = " +
													"(SELECT MAX (PROCESSNO) FROM NACHFILELOG)";
	
	public static final String FETCH_FILE_NAME_FOR_INPUT_FILE="SELECT FILENAME FROM NACHFILELOG " +
       										  " WHERE PROCESSDATE = ? AND PROCESSNO = ? ";

	public static final String FETCH_FILE_NAME_FOR_RESP_FILE = "SELECT ORIGINATORCODE,RESPONDERCODE FROM NACHACCOUNTMASTER " +
														" WHERE PROCESSNO = ? AND FILETYPE = ? ";
	public static final String FETCH_FILE_NAME_FOR_RESPONSE_FILE="SELECT FILENAME FROM NACHFILELOG " +
	  											 " WHERE RETURNPROCESSNO = ? ";
	
    private final QueryCollection queryCollection;
    
   
    
    public QueryCollection$ReportQC(QueryCollection queryCollection) {
		super();
		this.queryCollection = queryCollection;
	}

}
