package dm.ejb.remit;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import dm.persist.common.SPInfo;
import dm.persist.remit.OutRemHistory;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean for remittance authorisation. Each query builds two parallel vectors, one of type
 * tags and one of values. They are matched by position, so the order of addElement calls must
 * follow the parameter order of the query or procedure id.
 */
public class RemitCtlrEJB implements SessionBean {

    private DataCtlr dataCtlr;
	private ValidatorCtlr validatorCtlr; 
	private CalculateCtlr calculateCtlr;
	private MainCtlr mainCtlr;

	/**
	* <pre>
	* Gets the settlement rows of the selected batch
	* @param strBank Bank
	* @param strBranch Branch
	* @param lngBatchNo Batch No
	* @return rowset
	* @exception throws Exception
	* </pre>
	*/

	public RowSet getTranSetl(String strBank, String strBranch, long lngBatchNo) 
throws Exception{

	RowSet crowset1 = null;

	int iQueryId = 327;
	Vector vValTypes = new Vector();
	Vector vValues = new Vector();
	vValTypes.addElement("String");
	vValTypes.addElement("String");
	vValTypes.addElement("long");
	vValues.addElement(strBank);
	vValues.addElement(strBranch);
	// A long is passed as its decimal text under the "long" tag. Other methods here pass numbers
	// the same way.
	vValues.addElement(String.valueOf(lngBatchNo));
	try{
		crowset1 = dataCtlr.getRowSet(iQueryId ,vValTypes, vValues);
		try{
		    // This checks that at least one row exists. An empty result is turned into an
		    // SQLException, so it goes through the same path as a real database error.
		    if ( crowset1.next() == true){
            }
				else {
					throw new SQLException("Record not found");
					}
			// Calling next() moved the cursor onto the first row. Without this rewind, a caller
			// looping with next() would skip row one.
			crowset1.beforeFirst();

    	}
		catch(Exception sEx){
			throw  sEx ;
		}
	}
	catch(Exception ex){
			// Every failure, empty or otherwise, reaches the caller as "Record not found". The
			// underlying cause is not attached.
			throw new EJBException("Datamate:- "+"Record not found");
	}
	finally{
		vValTypes = null;
		vValues = null;
	}
  return crowset1;
 }
	
	/**
	* <pre>
	* Gets the inward batch details for selected batch
	* @param strBank Bank
	* @param strBranch Branch
	* @param lngBatchNo Batch No
	* @return rowset
	* @exception throws Exception
	* </pre>
	*/

	public RowSet getInwardBatchDetl(String strBank, String strBranch, long lngBatchNo) 
throws Exception{

	RowSet crowset2 = null;

	int iQueryId = 328;
	Vector vValTypes = new Vector();
	Vector vValues = new Vector();
	vValTypes.addElement("String");
	vValTypes.addElement("String");
	vValTypes.addElement("long");
	vValues.addElement(strBank);
	vValues.addElement(strBranch);
	vValues.addElement(String.valueOf(lngBatchNo));
	try{
		crowset2 = dataCtlr.getRowSet(iQueryId ,vValTypes, vValues);
		try{
			// An empty rowset and a failed query both end in the same EJBException message.
			validatorCtlr.valCheckRowSet(crowset2);
    		}
		catch(Exception sEx){
			throw new EJBException("Record not found"); 
		}
	}
	catch(Exception ex){
			throw new EJBException("Datamate:- "+"Record not found");
	}

  return crowset2;
 }
	
	/**
	* <pre>
	* Gets the Clearing Bank Description
	* @param strBankCode bank code
	* @param strBrcode branch code
	* @return rowset
	* @exception throws Exception
	* </pre>
	*/

	 public RowSet getClearingDesc(String strBankCode,String strBrcode)
	throws Exception{

	RowSet crowset = null;

	int iQueryId = 150;
	Vector vValTypes = new Vector();
	Vector vValues = new Vector();
	vValTypes.addElement("String");
	vValTypes.addElement("String");
	vValues.addElement(strBankCode);
	vValues.addElement(strBrcode);
	try{
		crowset = dataCtlr.getRowSet(iQueryId ,vValTypes, vValues);
		try{
			validatorCtlr.valCheckRowSet(crowset);
    		}
		catch(Exception sEx){
			throw new EJBException("Record not found"); 
		}
	}
	catch(Exception ex){
			throw new EJBException("Datamate:- "+"Record not found");
	}

  return crowset;
 }

	/**
	* <pre>
	* Authorises Payment entries for selected instruments
	* @param hshBatch batch details
	* @param entryList batch info, cheque returns, transaction group and batch update
	* @return values returned by the authorisation procedure
	* @exception throws Exception
	* </pre>
	*/
	
	public Hashtable authInwardPaymentEntry(DHash hshBatch,ArrayList entryList)
	    throws Exception{
	
	// Lock the database for the batch before authorising
	DHash hshPostBatchInfo =	(DHash) entryList.get(0);
	DHash hshPostChequeReturns = (DHash) entryList.get(1);
	Vector vecTrnGroup = (Vector) entryList.get(2);
	Vector vecBatchUpdate = (Vector)entryList.get(3);
	// The lock is taken before the procedure runs. If the procedure then fails, nothing in this
	// method undoes the lock.
	mainCtlr.dolockDatabase(hshPostBatchInfo,hshPostChequeReturns,vecTrnGroup,vecBatchUpdate);
	
	// This is the procedure id handed to callProcedure, despite the lng prefix.
	int lngproSize = 9052;
	
	Vector valtype = new Vector();
	
	// There are 14 type tags for the 14 values below. The third is a Date and the eighth is the
	// instrument number sent as text.
	valtype.addElement("String");
	valtype.addElement("String");
	valtype.addElement("Date");
	valtype.addElement("String");
	valtype.addElement("String");
	valtype.addElement("String");
	valtype.addElement("String");
	valtype.addElement("long");
	valtype.addElement("String");
	valtype.addElement("String");
	valtype.addElement("String");
	valtype.addElement("String");
	valtype.addElement("String");
	valtype.addElement("String");

	Vector value = new Vector();

		value.addElement((String)hshBatch.getString("strBank"));
		value.addElement((String)hshBatch.getString("strBranch"));
		value.addElement(hshBatch.getDate("dtCurrDt"));
		value.addElement((String)hshBatch.getString("strAction"));
		value.addElement((String)hshBatch.getString("strUserId"));
		value.addElement((String)hshBatch.getString("strInstrCode"));
		value.addElement((String)hshBatch.getString("strInstrSeries"));
		value.addElement((String)String.valueOf(hshBatch.getLong("lngInstrNo")));
		value.addElement((String)hshBatch.getString("strRegSrlNo"));
		value.addElement((String)hshBatch.getString("strRejectionCode"));
		value.addElement((String)hshBatch.getString("strExceptionCode"));
		value.addElement((String)hshBatch.getString("strShortDesc"));
		value.addElement((String)hshBatch.getString("strRejBank"));
		value.addElement((String)hshBatch.getString("strRejBranch"));
		
	    Hashtable hshAuthRetValues = new Hashtable();
		
		try  {
			hshAuthRetValues = dataCtlr.callProcedure(lngproSize,valtype,value);
		}
		catch(Exception e){
		  // The original exception's text is appended to the message, but the exception itself is
		  // not chained.
		  throw  new EJBException("Authorisation Failed  : "+e);
		}
		finally{
			valtype = null;
			value = null;
		}	

		return  hshAuthRetValues;
	  }
	/**
	* <pre>
	* Gets the outward remittance history for the given bank, branch,
	* instrument code and register serial number.
	* @return rowset
	* @exception Exception if any error
	* </pre>
	*/
	public RowSet getRemHistory(DHash obj) throws Exception {
		
	
		obj.getString("strInstNo");
		obj.getString("strInstSeries");
		String strInstCode = obj.getString("strInstCode");
		String strRegSrNo=obj.getString("strRegSrNo");
		String strBank = obj.getString("strBank");
		String strBranch = obj.getString("strBranch");
		
		
		RowSet cachedRowSet = null;
		
		Vector valtype = new Vector();
		Vector value = new Vector();
		
		// Only bank, branch, instrument code and register serial number filter this query.
		int iQueryId = 3077;
		/*
		* getting the Outward Remittance History details
		*/		
		
		
		//	Bank
		valtype.addElement("String");
		//	Branch
		valtype.addElement("String");
		//	Instrument Code
		valtype.addElement("String");
		//	Register no
		valtype.addElement("String");
		
		
		value.addElement((String)strBank);
		value.addElement((String)strBranch);
		value.addElement((String)strInstCode);
		value.addElement((String)strRegSrNo);
		

		try {
			cachedRowSet = dataCtlr.getRowSet(iQueryId, valtype, value);
			try {
				validatorCtlr.valCheckRowSet(cachedRowSet);
			}
			catch(Exception e) {
				throw new EJBException("Record not found");
			}
			return cachedRowSet;
		} 
			
			catch (Exception e) {
				throw new EJBException("Datamate:- "+"Record not found");
		}
		
	}

			
	
	public String authDupIntrumentIssue(DHash dohash ) throws Exception {
		String strReturnCode="";
		getDataMgr();
		// The current date is read from the key "strCurrDt" as a Date, not as a string.
		Date dtCurrDt = (Date) dohash.getDate("strCurrDt");
		long lngBatchNo = dohash.getLong("lngBatchNo");
		String strBank = dohash.getString("strBank");
		String strBranch = dohash.getString("strBranch");
		String strAction = dohash.getString("strAction");
		String strUser = dohash.getString("strUser");
		String strInstCode = dohash.getString("strInstCode");
		String strRegSrNo = dohash.getString("strRegSrNo");
		String strDrawBank = dohash.getString("strDrawBank");
		String strDrawBranch = dohash.getString("strDrawBranch");
		String strInstrSeries = dohash.getString("strInstSeries");
		String strInstrNo= dohash.getString("strInstNo");
		String strIssueInstrSeries = null;
		String strIssueInstrNo = null;
		// This looks for a history row with action "D" for the same register serial number. When
		// none is found, the issue series and number are sent to the procedure as null.
		OutRemHistory objOutRemHistory = findOutRemHistory(strBank,strBranch,strRegSrNo);
		if(objOutRemHistory != null){
			strIssueInstrSeries =objOutRemHistory.getInstrumentSeries();
			strIssueInstrNo =String.valueOf(objOutRemHistory.getInstrumentNo());
		}
		// These are 14 inputs. With the two output types below they fill the 16 placeholders: 14 +
		// 2 = 16. Adding an input means adding a "?" as well.
		Object[] arrPara = { strBank, strBranch, dtCurrDt, strAction, strUser
							, new Long(lngBatchNo)
							, strInstCode, strRegSrNo,strDrawBank,strDrawBranch,strInstrSeries,strInstrNo,
							strIssueInstrSeries,strIssueInstrNo	};
		// The two output parameters are an integer followed by a varchar. SPInfo exposes the
		// return code from them.
		int[] iComandType =	{Types.INTEGER,Types.VARCHAR};
		SPInfo spOutput = null;
		try{
			spOutput = getDataMgr().callProcedure(
		        "{call DMSP_AuthDupInstrumentIssue(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}", arrPara, iComandType);
		}catch (SQLException sqlExp){
			Object[] oParam = {sqlExp.getMessage()};
			// The SQLException message becomes the ExCode parameter, and the exception is kept as
			// the cause.
			throw new DMEjbException(new ExCode("proc.failed.with.reason", oParam), sqlExp);
		}
		strReturnCode = spOutput.getReturnCode();
		return strReturnCode;
	}

	/**
	 * This is a query by example. Only the fields set on the example restrict the match, and
	 * action is fixed to "D".
	 */
	private OutRemHistory findOutRemHistory(String strBank,String strBranch,
	String strRegSrNo) throws RemoteException
	{
		OutRemHistory objOutRemHistory = null;
		QueryByExample pQueryByExample = new QueryByExample();
		Class clsOutRemHistory = (OutRemHistory.class);
		
		objOutRemHistory = (OutRemHistory)pQueryByExample.makeExamplePO(clsOutRemHistory);
		objOutRemHistory.setBank(strBank);
		objOutRemHistory.setBranch(strBranch);
		objOutRemHistory.setRegisterSerialNo(strRegSrNo);
		objOutRemHistory.setAction("D");
		
		try
		{
			// The result may be null. authDupIntrumentIssue checks for that before reading from
			// it.
			objOutRemHistory = (OutRemHistory)getDataMgr().getPO(pQueryByExample);
		}
		catch (SQLException sqlExp)
		{
			Object[] oParam = {"REJECTIONCODES"};
			throw new DMEjbException(new ExCode("error.fetch.table", oParam), sqlExp);
		}
		return objOutRemHistory;
	}
	
	/**
	* <pre>
	* Gets the remittance history record for the given bank, branch,
	* register no, action and current working day.
	* @return rowset
	* @exception Exception if any error
	* </pre>
	*/
	
	public RowSet getHistoryRec(DHash dhash) throws Exception {
	
	
		String strBank = dhash.getString("strBank");
		String strBranch = dhash.getString("strBranch");
		String strRegisterNo = dhash.getString("strRegisterNo");
		String strAction = dhash.getString("strAction");
		Date dtCurrentDay = (Date) dhash.getDate("dtCurrentDay");


		RowSet cachedRowSet = null;

		int iQueryId = 337;
			
		Vector vParamName = new Vector();
		Vector vValues = new Vector();
				
				// BANK
		vParamName.addElement("String");
				// BRANCH
		vParamName.addElement("String");
				// REGISTER NO
		vParamName.addElement("String");
				// ACTION
		vParamName.addElement("String");
				// CURRENT WORKING DAY
		vParamName.addElement("Date");
							
		
			//	BANK
		vValues.addElement((String)strBank);
			//	BRANCH
		vValues.addElement((String)strBranch);
			//	REGISTER NO
		vValues.addElement((String)strRegisterNo);
			//	ACTION
		vValues.addElement((String)strAction);
			//	CURRENT WORKING DAY 
		vValues.addElement((Date)dtCurrentDay);
			
			
		// This call is outside any try, so a query failure reaches the caller unwrapped. Only an
		// empty result becomes "No Instrumnet Record found".
		cachedRowSet = dataCtlr.getRowSet(iQueryId, vParamName, vValues);
					
			try 
		{
		validatorCtlr.valCheckRowSet(cachedRowSet);
		}
			
		catch(Exception einfo) 
		{
		throw new EJBException("No Instrumnet Record found ");
		}
		return cachedRowSet;
			
	}
	
			/**
	* <pre>
	* Gets the details of cheque for selected Register no
	* @return rowset
	* @exception throws Exception
	* </pre>
	*/
	public RowSet getRegNo(DHash hshco)
	throws RemoteException,Exception { 

	RowSet crowset = null;
	Vector vValues = new Vector();
	Vector vValTypes = new Vector();

	String strBankCode = (String)hshco.get("strBank");
	String strBrcode = (String)hshco.get("strBranch");
	// The register serial number is taken from the "strShortDesc" entry of the hash.
	String strRegSrNo = (String)hshco.get("strShortDesc");

	int iQueryId = 336;

    vValTypes.addElement("String");
	vValTypes.addElement("String");
	vValTypes.addElement("String");
	
	vValues.addElement(strBankCode);
	vValues.addElement(strBrcode);
	vValues.addElement(strRegSrNo);
	// As in getHistoryRec, a query failure propagates as thrown. Only an empty result is replaced.
	crowset = dataCtlr.getRowSet(iQueryId ,vValTypes, vValues);
	try{
		validatorCtlr.valCheckRowSet(crowset);
   		}
	catch(Exception sEx){
		throw new EJBException("No records available "); 
	}

  return crowset;
 }	
	
	
	  	/**
	* <pre>
	* Gets the cashtxnBatchLine details for selected instruments
	* @param strBank Bank
	* @param strBranch Branch
	* @param lngBatchNo Batch No
	* @return rowset
	* @exception throws Exception
	* </pre>
	*/

	public  RowSet  getCashTxnBatchLine (String strBank,String strBranch,long lngBatchNo)
	throws Exception{

	RowSet crowset = null;

	int iQueryId = 338;
	Vector vValTypes = new Vector();
	Vector vValues = new Vector();
	vValTypes.addElement("String");
	vValTypes.addElement("String");
	vValTypes.addElement("long");
	vValues.addElement(strBank);
	vValues.addElement(strBranch);
	vValues.addElement(String.valueOf(lngBatchNo));
	try{
		crowset = dataCtlr.getRowSet(iQueryId ,vValTypes, vValues);
		try{
		    if ( crowset.next() == true){
            }
				else {
					throw new SQLException("Record not found");
					}
			crowset.beforeFirst();
    	}
		catch(Exception sEx){
			throw  sEx ;
		}
	}
	catch(Exception ex){
			throw new EJBException("Datamate:- "+"Record not found");
	}
	finally{
		vValTypes = null;
		vValues = null;
	}
  return crowset;
 }
	

	
	/**
	*  Authorises the remittance advice batch
	*  @param remAdvice bank, branch, current date, action, user and advice batch no
	*  @return Hashtable
	 */
	
	public Hashtable authRemAdvice(DHash remAdvice) throws Exception	{
	        Hashtable hshReturn = new Hashtable();
		    // The procedure receives the date as text in dd-MMM-yyyy form. Its type tag is
		    // therefore "String", not "Date". The month abbreviation comes from the JVM default
		    // locale.
		    String strCurrDt = new SimpleDateFormat("dd-MMM-yyyy").format((Date) remAdvice.getDate("currentDate"));
			Vector vecField = new Vector();
			vecField.addElement("String");
			vecField.addElement("String");
			vecField.addElement("String");
			vecField.addElement("String");
			vecField.addElement("String");
			// The sixth tag is "long" because the advice batch number is sent as decimal text.
			vecField.addElement("long");

			Vector vecValues = new Vector();
			vecValues.addElement(remAdvice.getString("strBank"));
			vecValues.addElement(remAdvice.getString("strBranch"));
			vecValues.addElement(strCurrDt);
			vecValues.addElement(remAdvice.getString("strAction"));
			vecValues.addElement(remAdvice.getString("strUser"));
			vecValues.addElement(String.valueOf(remAdvice.getLong("lngAdvBatchNo")));
			try{
				hshReturn = dataCtlr.callProcedure(9060,vecField, vecValues);
			}
			catch(Exception ex)	{
				// Any failure, including a bad input hash, is reported only as "Authorisation
				// Failed", without the cause.
				throw new EJBException("Authorisation Failed");
			}
			return hshReturn;
	}
	
	
        /**
	 * <pre>
	 * Gets the LostInstruments details for authorisation
	 * @param strBank Bank
	 * @param strInstrNo Instrument No
	 * @return rowset
	 * @exception throws Exception
	 * </pre>
	 */
	public RowSet getLostInstrInfo(String strBank,String strInstrNo) throws Exception{
		int iQueryId = 339;
		RowSet crowset = null;
		try	{
			Vector vParamName = new Vector();
			Vector vValues = new Vector();
			vParamName.addElement("String");
			vParamName.addElement("String");
			vValues.addElement(strBank);
			vValues.addElement(strInstrNo);
		try {
			crowset = dataCtlr.getRowSet(iQueryId, vParamName, vValues);
		try{
			validatorCtlr.valCheckRowSet(crowset);
    		}
		catch(Exception ex){
				// An empty result gets this message. The outer catch then rebuilds it.
				throw new Exception("Records not found in table Lost Instruments "); 
		}
	}		
	catch(Exception e) {
		   // Callers get a plain Exception carrying only the message. The original type and stack
		   // trace are not kept.
		   throw new Exception(e.getMessage());
		   
		}
	}	
	catch(Exception e) {
		   throw e;
		   
	}
return  crowset;
 }

    /**
     *  @param dhshRemAdvice bank, instrument code, instrument series and instrument no
     *
     *	Gets the already Entered Revoke instument List to Authorisation
     *	@return RowSet
    */
    public RowSet getRevokeInstDtlsForAuth(DHash dhshRemAdvice)
	throws Exception {
	RowSet rstSetl = null;
	int iQueryId = 389;

	try {
			Vector vParamName = new Vector();
			Vector  vValues = new Vector();
			vParamName.addElement("String");
			vParamName.addElement("String");
			vParamName.addElement("String");
			vParamName.addElement("String");
			vValues.addElement(dhshRemAdvice.getString("strBank"));
			vValues.addElement(dhshRemAdvice.getString("strInstrCode"));
			vValues.addElement(dhshRemAdvice.getString("strInstrSeries"));
			vValues.addElement(dhshRemAdvice.getString("strInstrNo"));
      		rstSetl = (RowSet) dataCtlr.getRowSet(iQueryId,vParamName,vValues);

		try{
			validatorCtlr.valCheckRowSet(rstSetl);
		}catch(Exception ex){
		throw new Exception("Instrumentno entered is invalid ");     
		}
			// Only the first row is examined. The officer columns below are read from it.
			rstSetl.next();
			String strOffID = (rstSetl.getString("OFFICERID")); 
			rstSetl.getString("REVOKEUSERID"); 
			String strRemitOffID = (rstSetl.getString("REVOKEOFFICERID"));
			rstSetl.beforeFirst();
			String strRemOffId = ""; 
			// The row must already carry an officer id, meaning the stop payment was authorised.
			// If valCheckRemote against an empty string returns false, the row is rejected. A null
			// OFFICERID fails at trim().
			if(validatorCtlr.valCheckRemote(strOffID.trim(), strRemOffId) == false){
				throw new EJBException("Instrument Entered for Stop Payment But not Authorized");
			}
			// A REVOKEOFFICERID that passes the same check means the revocation was already
			// authorised.
			if(validatorCtlr.valCheckRemote(strRemitOffID.trim(), strRemOffId) == true){
				throw new Exception("This Instrument is Already Authorized");
			}
   	
		}catch(Exception expsql){
			throw  expsql ;
		}	
	// The cursor was rewound at the step before the checks, so the caller reads from the first
	// row.
	return rstSetl;
}
    /**
	*  Authorises the revocation of a stop payment
	*  @param hshBatch
	*			strBank
	*			strBranch
	*			strAction
	*			strUser
	*			strInstrCode
	*			strInstrSeries
	*			strInstrNo
	*   @return HashTable authorisation return 
	*   @exception Throws Exception
	 */
	
	
	public Hashtable authIRemrevokeStopPay(DHash hshBatch)  throws Exception	{
			Vector vecField = new Vector();
			vecField.addElement("String");
			vecField.addElement("String");
			vecField.addElement("String");
			vecField.addElement("String");
			vecField.addElement("String");
			vecField.addElement("String");
			// The instrument number is tagged "long" but passed as the string read from the hash.
			vecField.addElement("long");

			Vector vecValues = new Vector();
			vecValues.addElement((String)hshBatch.getString("strBank"));
			vecValues.addElement((String)hshBatch.getString("strBranch"));
			vecValues.addElement((String)hshBatch.getString("strAction"));
			vecValues.addElement((String)hshBatch.getString("strUser"));
			vecValues.addElement((String)hshBatch.getString("strInstrCode"));
			vecValues.addElement((String)hshBatch.getString("strInstrSeries"));
			vecValues.addElement((String)hshBatch.getString("strInstrNo"));
			Hashtable hshAuthRetValues = new Hashtable();
			try{
				// This has the same parameter shape as authIRemStopPay. Only the procedure id
				// differs.
				hshAuthRetValues = dataCtlr.callProcedure(9056,vecField, vecValues);
			}
			catch(Exception ex)	{
				throw new EJBException("Authorisation Failed");
			}
			return hshAuthRetValues;
		}
		
		
		
			 public RowSet  getStopInstrInfo(String strBank,String strInstrNo)
	throws Exception{
	 int iQueryId = 342;
	 RowSet crowset = null;

	try	{
	 			Vector vParamName = new Vector();
				Vector vValues = new Vector();
				vParamName.addElement("String");
				vParamName.addElement("String");
				vValues.addElement(strBank);
				vValues.addElement(strInstrNo);
		try {
			crowset = dataCtlr.getRowSet(iQueryId, vParamName, vValues);
              try{
				validatorCtlr.valCheckRowSet(crowset);
    		 }
		   catch(Exception ex){
				throw new Exception("Records not found in table Lost Instruments "); 
				}
}		
   catch(Exception e) {
		   throw e;
		   
		}
}	
		   catch(Exception e) {
		   throw e;
		}
		return  crowset;
 	}
    /**
     * 	Gets the stop payment details for authorisation screen
     * 	@param strBank
     * 	@param strBranch
     * 	@param strinstrno
     * 	@return rowset
     * 	@exception Exception if no records are found
     */
    public RowSet  getStopInstrInfoForAuth(String strBank,String strBranch,String strinstrno)
    throws Exception{
   
   	
   		   int iQueryId = 3015;
   		     
   		   RowSet crowset = null;
  	
  	try	{
   		   		   Vector vParamName = new Vector();
   				   Vector vValues = new Vector();
   				   vParamName.addElement("String");
   				   vParamName.addElement("String");
   				   vParamName.addElement("String");

   				   // The value order is bank, instrument number, branch, which is not the method's
   				   // parameter order. The query expects this order, so don't reorder these to
   				   // match the signature.
   				   vValues.addElement(strBank);
   				   vValues.addElement(strinstrno);
   				   vValues.addElement(strBranch);
   				
   		   try {
   				crowset = dataCtlr.getRowSet(iQueryId, vParamName, vValues);
  
                 try{
   				validatorCtlr.valCheckRowSet(crowset);
       		     }
   			   catch(Exception ex){
   					throw new Exception("Records not found in table Lost Instruments "); 
   					}
   }		
      catch(Exception e) {
   		   throw e;
   		   
   		}
   }	
   		   catch(Exception e) {
   		   throw e;
   		}
   		return  crowset;
    	}
		public RowSet  getStopInstrInfoAuth(String strBank,String strBranch,String strinstrno)
		throws Exception{
	  
	  	
	  		   int iQueryId = 374;
	  		     
	  		   RowSet crowset = null;
	 	
	 	try	{
	  		   		   Vector vParamName = new Vector();
	  				   Vector vValues = new Vector();
	  				   vParamName.addElement("String");
	  				   vParamName.addElement("String");
	  				   vParamName.addElement("String");

	  				   // As in getStopInstrInfoForAuth, the value order is bank, instrument
	  				   // number, branch.
	  				   vValues.addElement(strBank);
	  				   vValues.addElement(strinstrno);
	  				   vValues.addElement(strBranch);
	  				
	  		   try {
	  				crowset = dataCtlr.getRowSet(iQueryId, vParamName, vValues);
	 
	                try{
	  				validatorCtlr.valCheckRowSet(crowset);
	      		     }
	  			   catch(Exception ex){
	  					throw new Exception("Records not found in table Lost Instruments "); 
	  					}
	  }		
	     catch(Exception e) {
	  		   throw e;
	  		   
	  		}
	  }	
	  		   catch(Exception e) {
	  		   throw e;
	  		}
	  		return  crowset;
	   	}
		 /**
		  * This fetches the stop payment entry for an instrument. It refuses the entry when
		  * OFFICERID already shows an authorisation.
		  */
		 public RowSet getStopInstDtls(DHash dhshRemAdvice)
		throws Exception {
		RowSet rstSetl = null;
		int iQueryId = 2070;

		try {
		Vector vParamName = new Vector();
		Vector  vValues = new Vector();
		vParamName.addElement("String");
		vParamName.addElement("String");
		vParamName.addElement("String");
		vParamName.addElement("String");
		vValues.addElement(dhshRemAdvice.getString("strBank"));
		vValues.addElement(dhshRemAdvice.getString("strInstrCode"));
		vValues.addElement(dhshRemAdvice.getString("strInstrSeries"));
		vValues.addElement(dhshRemAdvice.getString("strInstrNo"));
		rstSetl = (RowSet) dataCtlr.getRowSet(iQueryId,vParamName,vValues);

		try{
		validatorCtlr.valCheckRowSet(rstSetl);
		}catch(Exception ex){
		throw new Exception("Instrumentno entered is invalid");
		}
		rstSetl.next();
		String strOffID = (rstSetl.getString("OFFICERID"));
		rstSetl.getString("REVOKEUSERID");
		rstSetl.getString("REVOKEOFFICERID");
		rstSetl.beforeFirst();
		// A null OFFICERID fails at trim() and is rethrown as is.
		if(validatorCtlr.valCheckRemote(strOffID.trim(), "") == true){
		throw new Exception("The Entered Instrument Already Authorized ");
		}
		}catch(Exception expsql){
		throw  expsql ;
		}
		return rstSetl;
		}
		/**
		 * This uses the same seven parameters and order as authIRemrevokeStopPay, with a different
		 * procedure id.
		 */
		public Hashtable authIRemStopPay(DHash hshBatch)  throws Exception	{
		Vector vecField = new Vector();
		vecField.addElement("String");
		vecField.addElement("String");
		vecField.addElement("String");
		vecField.addElement("String");
		vecField.addElement("String");
		vecField.addElement("String");
		vecField.addElement("long");

		Vector vecValues = new Vector();
		vecValues.addElement((String)hshBatch.getString("strBank"));
		vecValues.addElement((String)hshBatch.getString("strBranch"));
		vecValues.addElement((String)hshBatch.getString("strAction"));
		vecValues.addElement((String)hshBatch.getString("strUser"));
		vecValues.addElement((String)hshBatch.getString("strInstrCode"));
		vecValues.addElement((String)hshBatch.getString("strInstrSeries"));
		vecValues.addElement((String)hshBatch.getString("strInstrNo"));
		Hashtable hshAuthRetValues = new Hashtable();
		try{
		hshAuthRetValues = dataCtlr.callProcedure(9057,vecField, vecValues);
		}
		catch(Exception ex)	{
		throw new EJBException("Authorisation Failed");
		}
		return hshAuthRetValues;
		}

		/**
		 * Get the Revalidate values for authorisation
		 * @param dhshRemAdvice
		 * @return rowset
		 * @throws Exception
		 */
		public RowSet  getRevalidateInstrInfo(DHash dhshRemAdvice)
		throws Exception{
		 int iQueryId = 343;
		 RowSet crowset = null;

		try	{
			Vector vParamName = new Vector();
			Vector vValues = new Vector();
			vParamName.addElement("String");
			vParamName.addElement("String");
			vParamName.addElement("String");
			vParamName.addElement("String");
			// The fifth value is tagged "long" but is the instrument number string taken unchanged
			// from the hash.
			vParamName.addElement("long");
			vValues.addElement(dhshRemAdvice.getString("strBank"));
			vValues.addElement(dhshRemAdvice.getString("strBranch"));
			vValues.addElement(dhshRemAdvice.getString("strInstrumentCode"));
			vValues.addElement(dhshRemAdvice.getString("strInstrumentSeries"));
			vValues.addElement(dhshRemAdvice.getString("strInstrNo"));

		try {
			crowset = dataCtlr.getRowSet(iQueryId, vParamName, vValues);
			try{
			validatorCtlr.valCheckRowSet(crowset);
			}
			catch(Exception ex){
			throw new EJBException("Records not found in table  ");
			}
			}
			catch(Exception e) {
			throw e;
			}
		}
		catch(Exception e) {
		throw e;
		}

		return  crowset;
		}
		
		
		
		/**
		 * This uses the same five parameters as getRevalidateInstrInfo, against a different query
		 * id. An empty result means there is no revalidation pending authorisation.
		 */
		public RowSet  getRevalidateInstrHistInfo(DHash dhshRemAdvice)
		throws Exception{
		 int iQueryId = 9214;
		 RowSet crowset = null;

		try	{
			Vector vParamName = new Vector();
			Vector vValues = new Vector();
			vParamName.addElement("String");
			vParamName.addElement("String");
			vParamName.addElement("String");
			vParamName.addElement("String");
			vParamName.addElement("long");
			vValues.addElement(dhshRemAdvice.getString("strBank"));
			vValues.addElement(dhshRemAdvice.getString("strBranch"));
			vValues.addElement(dhshRemAdvice.getString("strInstrumentCode"));
			vValues.addElement(dhshRemAdvice.getString("strInstrumentSeries"));
			vValues.addElement(dhshRemAdvice.getString("strInstrNo"));

		try {
			crowset = dataCtlr.getRowSet(iQueryId, vParamName, vValues);
			
			
			try{
			validatorCtlr.valCheckRowSet(crowset);
			}
			catch(Exception ex){
			throw new Exception("This Instrumnet is Already Revalidated and Authorised OR not entered for Revalidation");
			}
			}
			catch(Exception e) 
			{
				throw e;
			}
		}
		catch(Exception e){
			throw e;
		}

		return  crowset;
		}
		
		
		
		/**
	* <pre>
	* Authorises the Revalidation of outward remittance Instruments
	* @param hashOutRemAuthorisation to hashOutRemAuthorisation pass all required
	* values for authorising the Outward Remittance Revalidations
	* @return java.lang.String returnCode
	* @exception DMEjbException if any error
	* <pre>	*/
	
	public String authRevalOutRemIntsr(DHash hashOutRemAuthorisation) throws Exception{
		
		String strReturn = "";
		
		getDataMgr();
		// The date key is "strCurrDt", the same as in authDupIntrumentIssue.
		Date dtCurrDt = (Date) hashOutRemAuthorisation.getDate("strCurrDt");
		
		// The batch number comes from "lngChargeBatchNo", not "lngBatchNo".
		long lngBatchNo = hashOutRemAuthorisation.getLong("lngChargeBatchNo");
		String strBank = hashOutRemAuthorisation.getString("strBank");
		String strBranch = hashOutRemAuthorisation.getString("strBranch");
		String strAction = hashOutRemAuthorisation.getString("strAction");
		String strUser = hashOutRemAuthorisation.getString("strUser");
		String strInstrumentCode = hashOutRemAuthorisation.getString("strInstrumentCode");
		String strInstrumentSeries = hashOutRemAuthorisation.getString("strInstrumentSeries");
		String strInstrNo = hashOutRemAuthorisation.getString("strInstrNo");
		String strRegSrlNo = hashOutRemAuthorisation.getString("strRegSrlNo");
		hashOutRemAuthorisation.getString("strWaiverReason");
		hashOutRemAuthorisation.getString("strChargeCode");
		 
		
		// These are 10 inputs. With the two outputs below they fill the 12 placeholders: 10 + 2 =
		// 12.
		Object[] arrPara = { strBank, strBranch, dtCurrDt, strAction, strUser
							, strInstrumentCode, strInstrumentSeries, strInstrNo
							,strRegSrlNo,new Long(lngBatchNo)};
		int[] iComandType =	{Types.INTEGER,Types.VARCHAR};
		SPInfo spOutput = null;
		try{
			spOutput = getDataMgr().callProcedure(
		        "{call DMSP_AuthRevalOutRemInstrument(?,?,?,?,?,?,?,?,?,?,?,?)}", arrPara, iComandType);
		}catch (SQLException sqlExp){
			Object[] oParam = {sqlExp.getMessage()};
			// Only the SQLException message is kept as the ExCode parameter. The exception is not
			// passed as the cause here.
			throw new DMEjbException(new ExCode("proc.failed.with.reason", oParam));
		}
		// The return code from the procedure is returned unchanged. Callers interpret it.
		strReturn = spOutput.getReturnCode();
		return strReturn;
	}
	
}
