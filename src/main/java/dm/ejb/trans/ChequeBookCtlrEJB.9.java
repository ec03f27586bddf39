package dm.ejb.trans;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/** The ChequeBookCtlrEJB is a sesson bean .This bean holds the business logic
related to ChequeBook transaction*/
public class ChequeBookCtlrEJB implements SessionBean {
	/** status of the transaction being to be authorised set to "A" */
	public final String STATUS_AUTHORISED="A";
	/** refrence to dataCtlrHome */
	private DataCtlrHome dataCtlrHome;
	/** refrence to dataCtlr */
	private DataCtlr dataCtlr;
	/** refrence to validatorCtlrHome */
	private ValidatorCtlrHome validatorCtlrHome;
	/** refrence to validatorCtlr */
	private ValidatorCtlr validatorCtlr;
	public int updateChqLeafDetails(Hashtable codesTo) throws Exception{

		// Keys are read exactly as spelled, including "SchemelTo" and "AccountlTo". A missing key
		// yields null, which sqlLiteral writes as the text null.
		String strModuleTo = (String) codesTo.get("ModuleTo");
		String strSchemeTo =(String) codesTo.get("SchemelTo");
		String strAccountNoTo = (String)codesTo.get("AccountlTo");
		String strBank = (String) codesTo.get("Bank");
		String strBranch = (String) codesTo.get("Branch");
		// SerialNoFrom must be an Integer. A missing key gives a NullPointerException and a Long
		// gives a ClassCastException, both before any update runs.
		int  intSerialNoFrm = ((Integer)codesTo.get("SerialNoFrom")).intValue();
		DataCtlr dataCtlr = dataCtlrHome.create();
		int cnt=0;

		try{
			StringBuffer strQuery =new StringBuffer("");
			// Changes a single leaf: only the row whose ChequeNo equals SerialNoFrom is updated,
			// even though the key reads like the start of a range.
			strQuery.append("update ChqLeafDetails set Module='" +sqlLiteral(strModuleTo) +"'  "
			+",Scheme='"+sqlLiteral(strSchemeTo)
			+"',"
			+"AccountNo   ='"+sqlLiteral(strAccountNoTo)+"'"
			+" where "
			+" Bank='"+sqlLiteral(strBank)+"' and "
			+" Branch='"+sqlLiteral(strBranch) +"' and "
			+" ChequeNo="+intSerialNoFrm);
			cnt = dataCtlr.updateRecord(strQuery.toString());
			if(cnt==0){throw new EJBException("Failed to  not update ChqLeafDetails ");}
			}finally{
					dataCtlr=null;
			}
			return cnt;
	}
	/** This method updates record of ChqLeafDetails w.r.t Account Type
	  * @return int Number of rows updated
	  * @param codesTo Hashtable contains bank,branch,module,scheme,accountNo,accountISN,serialNoFrom
	  */
	public int updateChqLeafDetailsAcctType(Hashtable codesTo) throws Exception{
	  String strModuleTo = (String) codesTo.get("ModuleTo");
	  String strSchemeTo =(String) codesTo.get("SchemelTo");
	  String strAccountNoTo = (String)codesTo.get("AccountlTo");
	  String strBank = (String) codesTo.get("Bank");
	  String strBranch = (String) codesTo.get("Branch");
	  int  intSerialNoFrm = ((Integer)codesTo.get("SerialNoFrom")).intValue();
	  // AccountISN must be a Long here, while SerialNoFrom must be an Integer.
	  long lngAcctISN = ((Long) codesTo.get("AccountISN")).longValue();
	  DataCtlr dataCtlr = dataCtlrHome.create();
	  int cnt=0;
	  try{
		StringBuffer strQuery =new StringBuffer("");
		// Same update as updateChqLeafDetails, but it also moves AccountISN so the leaf points at
		// the target account's ISN.
		strQuery.append("update ChqLeafDetails set Module='" +sqlLiteral(strModuleTo) +"'  "
		+",Scheme='"+sqlLiteral(strSchemeTo)
		+"',"
		+"AccountNo   ='"+sqlLiteral(strAccountNoTo)+"' "
		+", AccountISN = "+lngAcctISN+"  "
		+" where "
		+" Bank='"+sqlLiteral(strBank)+"' and "
		+" Branch='"+sqlLiteral(strBranch) +"' and "
		+" ChequeNo="+intSerialNoFrm);
		cnt = dataCtlr.updateRecord(strQuery.toString());
		if(cnt==0){throw new EJBException("Could not update ChqLeafDetails ");}
		}finally{
				dataCtlr=null;
		}
		return cnt;
	}
	//updating ChequeChangeHistory
	/** This Method updates record(s) of cheque change from effected status to authorised status
	  * @return int Number of rows updated
	  * @param strBankFrm String representing the bank code
	  * @param strBranchFrm  String representing the branch code
	  * @param userId String representing the user id
	  * @param serialNoFrm int representing the serial no from
	  * @param serialNoTo int representing the serial no to
	  */
	public int updateChqChangeHistory(String strBankFrm,
					 				  String strBranchFrm,
					 				  String userId,
					 				  int serialNoFrm,
					 				  int serialNoTo) throws Exception{
		String strStatusAuthorised = STATUS_AUTHORISED;
		final String	STATUS_EFFECTED  = "E";
		DataCtlr dataCtlr = dataCtlrHome.create();
		int cnt=0;

		try{
			StringBuffer strQry = new StringBuffer(""); // to hold the query sting
			// Only a pending row (status E, no officer) is moved to A and stamped with the
			// officer, so a row is authorised once; a repeat call matches nothing and throws.
			strQry.append(" update ChqChangeHistory set XfrStatus='" + strStatusAuthorised + "'"
			+" ,OfficerID='"+sqlLiteral(userId) +"' "
			+"\twhere BankFrom='"+sqlLiteral(strBankFrm) +"' and BranchFrom='"+sqlLiteral(strBranchFrm)+"' and "
			+" ChequeNoFrom="+serialNoFrm+" and "
			+"\tChequeNoTo="+serialNoTo+" and "
			+"XfrStatus='"+ STATUS_EFFECTED + "' and OfficerID is null");
			cnt = dataCtlr.updateRecord(strQry.toString());
			// EJBException is a system exception, so under container-managed transactions the
			// container marks the current transaction for rollback. Earlier updates made in the
			// same transaction are undone as well, not just this one.
			if(cnt == 0)
							throw new EJBException("Failed to update ChqChangeHistory ");
			}finally{

			dataCtlr =null;
			}
			return cnt;
	}
	/** This Method updates record(s) of cheque change from effected status to authorised status w.r.t accounttype selected by the user
	  * @return int Number of rows updated
	  * @param codesTo Hashtable representing bankFrom,branchFrom,userId,moduleTo,schemeTo,accountNoTo,serialNoFrom,serialNoTo
	  */
	public int updateChqChangeHistoryAcctType(Hashtable codesTo) throws Exception{
		String strStatusAuthorised = STATUS_AUTHORISED;
		final String STATUS_EFFECTED  = "E";
		DataCtlr dataCtlr = dataCtlrHome.create();
		String strBankFrm = (String) codesTo.get("UserID");
		String strUserIdFrm = (String) codesTo.get("Bank");
		String strBranchFrm = (String) codesTo.get("Branch");
		String strModuleTo = (String) codesTo.get("ModuleNew");
		String strSchemeTo = (String) codesTo.get("SchemeNew");
		String strAccountNoTo = (String) codesTo.get("AccountNoNew");
		int serialNoFrm = ((Integer) codesTo.get("SerialNoFrom")).intValue();
		int serialNoTo = ((Integer) codesTo.get("SerialNoTo")).intValue();
		int cnt=0;
		try{
			StringBuffer strQry = new StringBuffer(""); // to hold the query sting
			// Narrows the match to the destination module, scheme and account recorded when the
			// change was created.
			strQry.append("update ChqChangeHistory  "
			+"set XfrStatus='"+ strStatusAuthorised +"', "
			+"OfficerId='"+sqlLiteral(strBankFrm)
			+"'  where BankFrom='"+sqlLiteral(strUserIdFrm)
			+"' and BranchFrom='"+ sqlLiteral(strBranchFrm)+"'"
			+"  and ModuleTo='"+sqlLiteral(strModuleTo)
			+"'   and "
			+" SchemeTo='"+sqlLiteral(strSchemeTo)+"' and AccountNoTo='"+sqlLiteral(strAccountNoTo)+"' and "
			+" ChequeNoFrom="+serialNoFrm+""
			+" and ChequeNoTo="+serialNoTo
			+"  and "
			+" XfrStatus='"+STATUS_EFFECTED+"' "
			+"  and  "
			+" OfficerId is null ");
			cnt= dataCtlr.updateRecord(strQry.toString());
			if(cnt == 0){
				throw new EJBException("Could not update ChqChangeHistory ");
			}
		}finally{
				dataCtlr =null;
		}
		return cnt;
	}
	//deleting  record fromm ChequeChangeHistory
	/** This Method deletes record(s) of cheque change in effected status when the user selects reject option
	  * @return int Number of rows deleted
	  * @param strBankFrm String representing the bank code
	  * @param strBranchFrm String representing the branch code
	  * @param serialNoFrm int representing the serial no from
	  * @param serialNoTo int representing the serial no to
	  */
	public int deleteChqChangeHistory(String strBankFrm,
									String strBranchFrm,
									int  serialNoFrm,
									int  serialNoTo) throws Exception{
		final String STATUS_EFFECTED  = "E";
		DataCtlr dataCtlr = dataCtlrHome.create();
		int cnt =0;
		try {
			StringBuffer strQuery= new StringBuffer("");
			// Deletes only pending rows, so once a change is authorised (status A, OfficerID set)
			// it can no longer be rejected through this method.
			strQuery.append("delete ChqChangeHistory "
			+"\twhere BankFrom='"+sqlLiteral(strBankFrm)+"' and BranchFrom='"+sqlLiteral(strBranchFrm)+"' and "
			+"ChequeNoFrom="+serialNoFrm+" and "
			+"\tChequeNoTo="+serialNoTo+" and "
			+"\tXfrStatus='"+STATUS_EFFECTED+"' and "
			+"\tOfficerID is null");
			cnt = dataCtlr.deleteRecord(strQuery.toString());
		if( cnt == 0){
			throw new EJBException("Could not delete record from ChqChangeHistory \t");
		}
		}finally{
				dataCtlr = null;
		}
		return cnt;
	}
	/** This Method deletes record(s) of cheque change in effected status when the user selects reject option w.r.t AccountType selected by the user
	  * @return int Number of rows deleted
	  * @param codesTo Hashtable bankFrom,branchFrom,moduleTo,schemeTo,accountNoTo,serialNo from,serialNoTo
	  */
	public int deleteChqChangeHistoryAcctType(Hashtable codesTo) throws Exception{
		final String STATUS_EFFECTED  = "E";
		DataCtlr dataCtlr = dataCtlrHome.create();
		int cnt =0;
		String strBankFrm = (String) codesTo.get("Bank");
		String strBranchFrm = (String) codesTo.get("Branch");
		String strModuleTo = (String) codesTo.get("ModuelNew");
		String strSchemeTo = (String) codesTo.get("SchemeNew");
		String strAccountNoTo = (String) codesTo.get("AccountNoNew");
		int serialNoFrm = ((Integer) codesTo.get("SerialNoFrom")).intValue();
		int serialNoTo = ((Integer) codesTo.get("SerialNoTo")).intValue();
		try {
			StringBuffer strQuery= new StringBuffer("");
			// Same match as deleteChqChangeHistory, but the destination module, scheme and account
			// must also agree.
			strQuery.append("delete " +" ChqChangeHistory "
			+"\twhere BankFrom='"+sqlLiteral(strBankFrm)+"' "
			+" and BranchFrom='"+sqlLiteral(strBranchFrm)+"' and "
			+"ModuleTo='"+sqlLiteral(strModuleTo)+"'  "
			+" and SchemeTo='"+sqlLiteral(strSchemeTo)+"' "
			+" and AccountNoTo='"+sqlLiteral(strAccountNoTo)+"'"
			+"   and "
			+"\tChequeNoFrom="+serialNoFrm
			+" and"
			+"\tChequeNoTo="+serialNoTo
			+" and "
			+"\tXfrStatus='"+STATUS_EFFECTED+"' "
			+"  and "
			+" \tOfficerID is null ");
			cnt = dataCtlr.deleteRecord(strQuery.toString());
		if( cnt == 0){
			throw new EJBException("Could not delete record from ChqChangeHistory \t");
		}
		}finally{
				dataCtlr = null;
		}
		return cnt;
	}
	//get Acoount details from ChqBookIssue
	/** This Method populates a hashtable with retrieved record(s) from ChqBookIssue
	  * @return Hashtable containing moduel,scheme,accountNo and accountISN
	  * @param strBankFrm String representing the bank code
	  * @param strBranchFrm String representing the branch code
	  * @param serialNoFrm int representing the serial no from
	  * @param serialNoTo int representing the serial no to
	  * @param strSeries String representing the series
	  */
	public Hashtable getChqBookIssueDetails(String strBankFrm,
									String strBranchFrm,
									int serialNoFrm,
									int serialNoTo,
									String strSeries) throws Exception{
		DataCtlr dataCtlr = dataCtlrHome.create();
		ValidatorCtlr validatorCtlr = validatorCtlrHome.create();
		Hashtable codesTo = new Hashtable();
		RowSet rowSet = null;
		boolean flgHasRows =false;
		int cntModule=0;
		int cntScheme=0;
		try {
			StringBuffer strQuery = new StringBuffer("");
			strQuery.append("select Module,Scheme,AccountNo "
							+",AccountISN "
				+"from ChqBookIssue where Bank='"+sqlLiteral(strBankFrm) +"'   and "
				+" Branch='"+sqlLiteral(strBranchFrm)+"' and "
				+"SerialNoFrom="+serialNoFrm
				+"  and "
				+"SerialNoTo="+serialNoTo
				+" and "
				+"Series='"+sqlLiteral(strSeries)+"'");
			rowSet = dataCtlr.getRowSet(strQuery.toString());
			try{
					flgHasRows = validatorCtlr.valCheckRowSet(rowSet);
				}catch(Exception ex){
				// Any exception from the row check is replaced by a user-facing message, and its
				// cause is dropped.
				throw new EJBException("'The entered cheque number/s do not exist.Please enter    correct cheque number/s.");
			}
			if(flgHasRows){
				// Only the first matching row is read; further book issues with the same serial
				// numbers are ignored.
				rowSet.beforeFirst();
				rowSet.next();
				// Each field is put only when non-null because Hashtable rejects null values with
				// a NullPointerException.
				if(rowSet.getString("Module")!=null)
				codesTo.put("Module",rowSet.getString("Module"));
				if(rowSet.getString("Scheme")!=null)
				codesTo.put("Scheme",rowSet.getString("Scheme"));
				if( rowSet.getString("AccountNo") !=null)
				codesTo.put("AccountNo",rowSet.getString("AccountNo"));
				if( ( new Long(rowSet.getLong("AccountISN"))) !=null)
				codesTo.put("AccountISN", new Long(rowSet.getLong("AccountISN")));
				}

		}finally{
				rowSet = null;
				dataCtlr =null;
		}
		return codesTo;
	}
	//get Acoount details from ChqBookIssue and ChqLeafDetails
	public Hashtable getChqBookIssueDetailsNew(String strBankFrm,
									String strBranchFrm,
									int serialNoFrm,
									int serialNoTo,
									String strSeries) throws Exception{
		DataCtlr dataCtlr = dataCtlrHome.create();
		ValidatorCtlr validatorCtlr = validatorCtlrHome.create();
		Hashtable codesTo = new Hashtable();
		RowSet rowSet = null;
		RowSet rs = null;
		boolean flgHasRows =false;
		int cntModule=0;
		int cntScheme=0;
		ArrayList alstMessage=new ArrayList();
		try {
			StringBuffer strQuery = new StringBuffer("");
			// Matches any book issue whose SerialNoFrom falls inside serialNoFrm..serialNoTo, and
			// only while serialNoTo does not pass the highest EndNo in InventoryBookWise for the
			// same bank, branch and series.
			strQuery.append("select * "
				+"from ChqBookIssue where Bank='"+sqlLiteral(strBankFrm) +"' AND "
				+"Branch='"+sqlLiteral(strBranchFrm)+"' AND "
				+"Series='"+sqlLiteral(strSeries)+"' AND SERIALNOFROM between "+serialNoFrm+ " AND "+serialNoTo+" AND "+serialNoTo+"<=( Select max(EndNo) from InventoryBookWise WHERE SERIES='"+sqlLiteral(strSeries)+"' AND BANK='"+sqlLiteral(strBankFrm)+"' AND BRANCH='"+sqlLiteral(strBranchFrm)+"')");
			rowSet = dataCtlr.getRowSet(strQuery.toString());
			try{
					flgHasRows = validatorCtlr.valCheckRowSet(rowSet);
				}catch(Exception ex){
				throw new EJBException("'The entered cheque number/s do not exist.Please enter    correct cheque number/s.");
			}
			strQuery=new StringBuffer("");
			// Collects the distinct AccountISN values of all leaves in the range, and the loop
			// below counts them because the range must belong to one account. Leaves 101-110 on
			// ISN 7 and 111-125 on ISN 9 give a count of 2 and are rejected.
			strQuery.append("Select distinct(AccountISN) from ChqLeafDetails where Bank='"+sqlLiteral(strBankFrm)+"' AND Branch='"+sqlLiteral(strBranchFrm)+"' AND ChequeNo between "+serialNoFrm+"AND "+serialNoTo);
			rs=dataCtlr.getRowSet(strQuery.toString());
			try{
					flgHasRows = validatorCtlr.valCheckRowSet(rs);
				}catch(Exception ex){
				throw new EJBException("'The entered cheque number/s do not exist.Please enter    correct cheque number/s.");
			}
			if(flgHasRows){
				rs.beforeFirst();
				int cnt=0;
				while(rs.next()){
					cnt++;
				}
				if(cnt>1){throw new EJBException("Entered cheque start number and end number belongs to different accounts");}
				strQuery=new StringBuffer("");
				strQuery.append("Select * from ChqLeafDetails where Bank='"+sqlLiteral(strBankFrm)+"' AND Branch='"+sqlLiteral(strBranchFrm)+"' AND ChequeNo between "+serialNoFrm+"AND "+serialNoTo);
				rs=dataCtlr.getRowSet(strQuery.toString());
				try{
					flgHasRows = validatorCtlr.valCheckRowSet(rs);
				}catch(Exception ex){
					throw new EJBException("'The entered cheque number/s do not exist.Please enter    correct cheque number/s.");
				}
				if(flgHasRows){
					rs.beforeFirst();
					while(rs.next()){
						if(!(rs.getString("CHEQUESTATUS").equalsIgnoreCase("I"))){
							alstMessage.add("The status of the entered cheque "+rs.getLong("CHEQUENO")+"is other then issued");
						}
					}
					codesTo.put("alstMessage",alstMessage);
					// Account fields come from the first leaf row; the single-ISN check above is
					// what lets that row stand for the whole range.
					if(flgHasRows){
						rs.beforeFirst();
						rs.next();
						if(rs.getString("Module")!=null){
							codesTo.put("Module",rs.getString("Module"));
						}
						if(rs.getString("Scheme")!=null){
							codesTo.put("Scheme",rs.getString("Scheme"));
						}
						if( rs.getString("AccountNo") !=null){
							codesTo.put("AccountNo",rs.getString("AccountNo"));
						}
						if( ( new Long(rs.getLong("AccountISN"))) !=null){
							codesTo.put("AccountISN", new Long(rs.getLong("AccountISN")));
						}
					}
				}
			}
		}finally{
				rowSet=null;
				rs=null;
				dataCtlr=null;
		}
		return codesTo;
	}
	/** This Method validates the input cheque numbers w.r.t the account type selected by the user
	  * @return boolean value represnting whether the records exist or not
	  * @param strBankFrm String representing the bank code
	  * @param strBranchFrm String representing the branch code
	  * @param strModule String representing the module service code
	  * @param strScheme String representing the scheme code
	  * @param strAccountNo String representing the account no
	  * @param chequeNoFrom int representing the cheque no from
	  */
	public boolean checkChqNoAcctType (   String strBankFrm,
										String strBranchFrm,
										String strModule,
										String strScheme,
										String strAccountNo,
										int chequeNoFrom
										)
								throws Exception{

		DataCtlr dataCtlr = dataCtlrHome.create();
		ValidatorCtlr validatorCtlr = validatorCtlrHome.create();
		RowSet rowSet =null;
		int cntSerialNo=0;
		boolean flgChkCnt=false;
		try {
			StringBuffer strQuery = new StringBuffer("");
			strQuery.append("select SerialNoFrom from ChqBookIssue"
				+" where Bank='"+sqlLiteral(strBankFrm) +"'   and "
				+" Branch='"+sqlLiteral(strBranchFrm)+"' and "
				+"Module ='"+ sqlLiteral(strModule) +"' and "
				+"Scheme='" +sqlLiteral(strScheme)+ "'"
				+"\tand "
				+"AccountNo ='"+sqlLiteral(strAccountNo)+"'"
				);
	 		rowSet = dataCtlr.getRowSet(strQuery.toString());
			try{
				flgChkCnt = validatorCtlr.valCheckRowSet(rowSet);
				}catch(Exception ex){
					throw new EJBException("No ChqBookIssue details found ");
			}
			// Only the SerialNoFrom of the first returned book issue is compared with
			// chequeNoFrom; the account's other book issues are not checked. Returns true whenever
			// the account has a book issue and that first one does not clash.
			if(flgChkCnt){
				rowSet.beforeFirst();
				rowSet.next();
				cntSerialNo = rowSet.getInt("SerialNoFrom");
				if( cntSerialNo == chequeNoFrom){
					throw new EJBException("'Similar  ChequeNumber/s already exist/s for this  account number,  please enter another  Chequeleaf number");
				}

			}
		}finally{
				dataCtlr = null;
				rowSet = null;
		}
	return flgChkCnt;
	}

	//creating record in Chequehistory table
	public int createChqChngHstry(Hashtable codesTo) throws Exception{
		String strBankFrm = (String) codesTo.get("BankFrom");
		String strBranchFrom = (String) codesTo.get("BranchFrom");
		String strModuleFrom = (String) codesTo.get("ModuleFrom");

		String strSchemeFrom = (String) codesTo.get("SchemeFrom");
		String strAccountNoFrom = (String)codesTo.get("AccountNoFrom");
		long lngAccountISNFrom = ((Long) codesTo.get("AccountISNfrom")).longValue();

		String strModuleTo = (String) codesTo.get("ModuleTo");
		String strSchemeTo = (String) codesTo.get("SchemeTo");
		String strAccountNoTo = (String)codesTo.get("AccountNoTo");
		long lngAccountISNTo = ((Long) codesTo.get("AccountISNto")).longValue();

		String strChqSeries = (String) codesTo.get("ChequeSeries");
		int chqNoFrom = ((Integer) codesTo.get("ChequeNoFrom")).intValue();
		int chqNoTo = ((Integer) codesTo.get("ChequeNoTo")).intValue();
		String strOfficerID = (String) codesTo.get("OperatorId");
		final String STATUS_EFFECTED  = "E";

		DataCtlr dataCtlr = dataCtlrHome.create();
		int cnt=0;

		try{
			StringBuffer strQuery = new StringBuffer("");
			// The row is created with XfrStatus E and without an OfficerId column, which leaves
			// OfficerID null. The update and delete methods on ChqChangeHistory match only rows in
			// exactly that state, so a new change stays pending until one of them authorises or
			// removes it.
			strQuery.append("insert into ChqChangeHistory "
			+"(BankFrom,BranchFrom,ModuleFrom,\tSchemeFrom,AccountNoFrom,AccountISNfrom,ModuleTo,\tSchemeTo,AccountNoTo,AccountISNto,ChequeSeries,ChequeNoFrom,ChequeNoTo,ChangeDate,ChangeTime,OperatorId,\tXfrStatus)"
			+"values('"+sqlLiteral(strBankFrm)+"','"+sqlLiteral(strBranchFrom)+"','"+sqlLiteral(strModuleFrom)+"','"+sqlLiteral(strSchemeFrom)+"'"
			+",'"+sqlLiteral(strAccountNoFrom)+"',"+lngAccountISNFrom+",'"+sqlLiteral(strModuleTo)+"','"+sqlLiteral(strSchemeTo)+"','"+sqlLiteral(strAccountNoTo)+"',"+lngAccountISNTo+",'"+sqlLiteral(strChqSeries)+"'"
			+","+chqNoFrom+","+chqNoTo+","
			+"sysdate"+",to_date(to_char(Sysdate,'hh:mi:ss pm'),'hh:mi:ss pm')"+",'"+sqlLiteral(strOfficerID)+"','"
			+STATUS_EFFECTED+"')");
			cnt = dataCtlr.addNewRecord(strQuery.toString());
			if(cnt==0){
				throw new EJBException("problem in inserting a record into ChqChangeHistory");
			}
			}finally{
					dataCtlr =null;
			}
			return cnt;
	}

	/**
	 * Returns the stopped leaves of one account, series and instrument in ChequeNo order; an empty
	 * result throws with the cause attached.
	 */
	public RowSet  getStopLeafs(long accountISN ,
							String stopType,
							String strinstrCode,
							String series) throws Exception{

		String strQuery = "Select ChequeNo, ChequeStatusDate StopDate , InstrumentCode from ChqLeafDetails"
						  + " Where AccountISN = " + accountISN + " AND ChequeStatus = '" + sqlLiteral(stopType)  + "'"
						  +" and series='"+sqlLiteral(series)+"' and InstrumentCode='"+sqlLiteral(strinstrCode)+"' order by ChequeNo";

		// Uses the bean's dataCtlr and validatorCtlr fields rather than controllers created from
		// the homes, as the methods above do.
		RowSet retRowSet = dataCtlr.getRowSet(strQuery);
		try {
			validatorCtlr.valCheckRowSet(retRowSet);
		}catch(Exception ex) {
				throw new EJBException("'No Cheque Found For Entered AccountNo and Series ",ex);
	 		}
		return retRowSet;
	}

	/**
	 * Passes when at least one stopped cheque lies within fromNo..toNo inclusive; not every number
	 * in the range has to be stopped. With stopped cheques 105 and 120, the range 100-110 passes
	 * and 106-119 throws. It never returns false: it returns true or throws.
	 */
	public boolean valCheques (RowSet retRowSet,long fromNo,long toNo) throws Exception{
		boolean retFlag=false;
		// Rewinds first, so a rowset the caller has already read, such as one from getStopLeafs,
		// is scanned from its first row.
		retRowSet.beforeFirst();
		while(retRowSet.next())
		{
			long strChequeNo=retRowSet.getLong("ChequeNo");
			if(strChequeNo >= fromNo  && strChequeNo <= toNo ){
				retFlag=true;
				break;}
		}
		if (retFlag==false )
			throw new EJBException("Entered Cheque Nos are not in the list of Stopped Cheques");

		return retFlag;
	}

	public int addRevokehdr(Hashtable codesTo) throws Exception{
		SimpleDateFormat  sdf = new SimpleDateFormat("dd-MMM-yyyy");
		String strBank = (String) codesTo.get("strBank");
		String strBranch =(String) codesTo.get("strBranch");
		String strModule = (String)codesTo.get("strModule");
		String strScheme = (String)codesTo.get("strScheme");
		String strAccountNo = (String)codesTo.get("strAccountNo");
		long strAccountISN =((Long) codesTo.get("lngAccountISN")).longValue();
		// Serial numbers are Long here, while the ChqChangeHistory methods take Integer.
		long lngSerialNoFrom = ((Long) codesTo.get("lngSerialNoFrom")).longValue();
		long lngSerialNoTo = ((Long) codesTo.get("lngSerialNoTo")).longValue();
		String strChqDate =sdf.format((java.sql.Date)codesTo.get("dtChequeDate"));
		double dblAmount=((Double) codesTo.get("dblAmount")).doubleValue();
		String strParentBranch = (String) codesTo.get("strParentBranch");
		String strParticulars = (String) codesTo.get("strParticulars");
		String strPayeeName = (String) codesTo.get("strPayeeName");
		double dblChargeAmount=((Double) codesTo.get("dblChargeAmount")).doubleValue();
		String strChargeCode = (String) codesTo.get("strChargeCode");
		String strLoggedUserId = (String) codesTo.get("strLoggedUserId");
		String strStatus = (String) codesTo.get("strStatus");
		String strAction = (String) codesTo.get("strAction");
		String strCurrRptDate =sdf.format((java.sql.Date)codesTo.get("Currentdate"));
		int cntRowInserted =0;
		Vector vctValType =new Vector();
		Vector vctValue =new Vector();

		// The type list and the value list are parallel: the n-th type describes the n-th value,
		// and both follow the parameter order of statement 10245. Adding or moving an entry in one
		// list without the other shifts every later parameter.
		vctValType.add("String");
		vctValType.add("String");
		vctValType.add("String");
		vctValType.add("String");
		vctValType.add("String");
		vctValType.add("Long");
		vctValType.add("Long");
		vctValType.add("Long");
		vctValType.add("Date");
		vctValType.add("Double");
		vctValType.add("String");
		vctValType.add("String");
		vctValType.add("String");
		vctValType.add("Double");
		vctValType.add("String");
		vctValType.add("String");
		vctValType.add("String");
		vctValType.add("String");
		vctValType.add("Date");
		vctValue.add(strBank);
		vctValue.add(strBranch);
		vctValue.add(strModule);
		vctValue.add(strScheme);
		vctValue.add(strAccountNo);
		vctValue.add(new Long(strAccountISN));
		vctValue.add(new Long(lngSerialNoFrom));
		vctValue.add(new Long(lngSerialNoTo));
		// Date slots here carry the dd-MMM-yyyy text, not a Date object, and the month
		// abbreviation follows the JVM default locale.
		vctValue.add(strChqDate);
		vctValue.add(new Double(dblAmount));
		vctValue.add(strParentBranch);
		vctValue.add(strParticulars);
		vctValue.add(strPayeeName);
		vctValue.add(new Double(dblChargeAmount));
		vctValue.add(strChargeCode);
		vctValue.add(strLoggedUserId);
		vctValue.add(strStatus);
		vctValue.add(strAction);
		vctValue.add(strCurrRptDate);

		cntRowInserted = dataCtlr.addNewRecord(10245,vctValType,vctValue);
		return cntRowInserted;

	}

	public int setRevoke(Hashtable codesTo) throws Exception{
	SimpleDateFormat  sdf = new SimpleDateFormat("dd-MMM-yyyy");
	int				  cnt =0;
	java.sql.Date strCurrRptDateTmp =(java.sql.Date) codesTo.get("Currentdate");
	String strCurrRptDate =sdf.format(strCurrRptDateTmp);
	String strReason =(String) codesTo.get("strReason");
	String strUserId =(String) codesTo.get("strUserId");
	long   lngAccountISN =((Long)codesTo.get("lngAccountISN")).longValue();
	long   lngSerialNoTo =((Long)codesTo.get("lngSerialNoTo")).longValue();
	long   lngSerialNoFrom =((Long)codesTo.get("lngSerialNoFrom")).longValue();
	Vector vctValType=new Vector();
	Vector vctValue=new Vector();

	// Order must match statement 10278: date, reason, user, account ISN, serial from, serial to.
	vctValType.add("Date");
	vctValType.add("String");
	vctValType.add("String");
	vctValType.add("Long");
	vctValType.add("Long");
	vctValType.add("Long");

	// Unlike addRevokehdr, the Date slot here receives the java.sql.Date object itself.
	vctValue.add(strCurrRptDateTmp);
	vctValue.add(strReason);
	vctValue.add(strUserId);
	vctValue.add(new Long(lngAccountISN));
	vctValue.add(new Long(lngSerialNoFrom));
	vctValue.add(new Long(lngSerialNoTo));

	cnt =dataCtlr.updateRecord(10278,vctValType,vctValue);
	if (cnt==0)
			throw new EJBException("'Could not Update StopPaymentRgstr");

		return cnt;
	}

	public RowSet getRevokeCheques(long lngAccountISN,String strModule,String strSchme,
								java.sql.Date curDate) throws Exception{
	SimpleDateFormat  sdf = new SimpleDateFormat("dd-MMM-yyyy");
	String strCurrRptDate =sdf.format(curDate);
	Vector vctValType=new Vector();
	Vector vctValue=new Vector();

	vctValType.add("Long");
	vctValType.add("String");
	vctValType.add("String");
	vctValType.add("Date");
	vctValue.add(new Long(lngAccountISN));
	vctValue.add(strModule);
	vctValue.add(strSchme);
	vctValue.add(curDate);

	// Passes curDate as a Date object; an empty result throws instead of returning an empty
	// rowset.
	RowSet retRowSet = dataCtlr.getRowSet(10279,vctValType,vctValue);
	try {
			validatorCtlr.valCheckRowSet(retRowSet);
		}catch(Exception ex) {
				throw new EJBException("'No Cheque Revoke Authorisation pending for this Account");
	 		}
		return retRowSet;
	}

	public RowSet getChargeGLHead(String strBank,String strBranch,String strChgCode)  throws Exception {
	String strQuery = "Select * from GlobalCharges Where Bank = '" + sqlLiteral(strBank) + "' AND " +
					  "Branch ='"+sqlLiteral(strBranch)+"' AND ChargeCode = '"+sqlLiteral(strChgCode)+"'";
	RowSet retRowSet = dataCtlr.getRowSet(strQuery);
	try {
		validatorCtlr.valCheckRowSet(retRowSet);
		}catch (Exception ex) {
			throw new EJBException("Record Not Found In GlobalCharges");
		}
	return retRowSet;
	}

	/** Doubles single quotes so the value can be placed inside a quoted SQL string literal */
	private static String sqlLiteral(String value) {
		// A null value becomes the four letters null through String.valueOf, so it is written as
		// the quoted text 'null', not as SQL NULL. Only single quotes are doubled: O'Brien becomes
		// O''Brien, which the database reads back as O'Brien. The result is meant only for placing
		// between single quotes.
		String text = String.valueOf(value);
		StringBuffer buf = new StringBuffer(text.length());
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\'') {
				buf.append('\'');
			}
			buf.append(c);
		}
		return buf.toString();
	}
}
