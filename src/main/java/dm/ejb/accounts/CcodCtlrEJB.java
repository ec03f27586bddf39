/*
 * Serves account-document and account-detail requests for CCOD accounts, and writes an audit row
 * for each change it makes. Lookup methods build SQL text from the caller's Hashtable, with every
 * quoted value passed through escapeLiteral, and run it on the DataCtlr that ejbCreate creates.
 * They validate the results through ValidatorCtlr, so ejbCreate must have run before any of them
 * is called. Write methods persist AcctDocument and AuditTrail objects through an IDataMgr that
 * getDataMgr obtains on each call, or send numbered operation codes with parallel type and value
 * Vectors to a DataCtlr created on the spot. Results come back as flat Vectors holding fixed-size
 * groups per row, and most failures reach the caller as EJBException carrying a message.
 */
package dm.ejb.accounts;

import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.common.Warning;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AcctDocument;
import dm.persist.common.AuditTrail;

import java.rmi.RemoteException;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/**
 * Keeps one DataCtlr and one ValidatorCtlr from ejbCreate for the life of the instance; only
 * ejbCreate among the lifecycle callbacks does any work.
 */
public class CcodCtlrEJB implements SessionBean
{
	/**
	 * Public and initialised to null; setSessionContext below does not assign it.
	 */
	public SessionContext EJB_Context = null;
	/**
	 * Created in ejbCreate and used by every method that runs SQL text.
	 */
	private DataCtlr dataCtlr;
	private DataCtlrHome dataCtlrHome;
	/**
	 * Its valCheckRowSet either returns a flag or throws, and each caller here maps a throw to its
	 * own outcome: ignore it, return an empty result, or raise a specific message.
	 */
	private ValidatorCtlr validatorCtlr;
	private ValidatorCtlrHome validatorCtlrHome;
	
	/**
	 * Lists the documents held for one account with their type descriptions, as a flat Vector of
	 * seven entries per document: code, description, number, issue date, place of issue, received
	 * date, expiry date. For example, two documents give 14 elements, and the second document's
	 * code sits at index 7. No rows, or a validator throw, gives an empty Vector.
	 */
	public Vector getAccountDocInfoForDoc(Hashtable htbAcctInfo) throws Exception
	{
		
		  
		RowSet rsCcodDocInfoForDoc = null;
	 
		Vector vecDocTypeForDoc = new Vector();
		
		String strBank = (String)htbAcctInfo.get("ParentBank");
		String strBranch = (String)htbAcctInfo.get("ParentBranch");
		String strModule = (String)htbAcctInfo.get("Module");
		String strScheme = (String)htbAcctInfo.get("Scheme");
		// The Long cast and unboxing happen before the try, so a missing or non-Long AccountISN
		// escapes as a plain runtime exception, not an EJBException.
		long lngAcctISN = ((Long)htbAcctInfo.get("AccountISN")).longValue();
		String strAccountNumber = (String)htbAcctInfo.get("AccountNo");
		String strUserCode = (String)htbAcctInfo.get("UserCode");
		String strDocumentCode = "";
		String strDocNumber = "";
		java.sql.Date dtIssueDate = null;
		String strPlaceOfIssue = "";
		java.sql.Date dtRecieveDate = null;
		java.sql.Date dtExpiryDate = null;
		String strDescription = "";
		boolean blnRecFound = false;

		try
			{
			
			// The bank is matched only through the join between the two tables; the ParentBank
			// value read above is not part of the filter. String values have single quotes doubled
			// by escapeLiteral, while the ISN is appended as a bare number.
			String strQSelectHolders = new StringBuffer().append("Select a.Documentcode, a.DocNo, a.PlaceofIssue, a.IssueDate, a. Receiveddate, a.ExpiryDate, b.Description from AcDocuments a, DocumentTypes b where ")
														.append(" a.DocumentCode=b.Documentcode and a.bank =b.bank ")
														.append(" and a.accountno ='").append(escapeLiteral(strAccountNumber)).append("'")
														.append("  and a.branch = '").append(escapeLiteral(strBranch)).append("' ") 
														.append(" and a.module='").append(escapeLiteral(strModule)).append("'")
													    .append(" \t and a.scheme ='").append(escapeLiteral(strScheme)).append("'")
													    .append(" and a.AccountISN = ").append(lngAcctISN).append("")
													    .toString();
			rsCcodDocInfoForDoc = dataCtlr.getRowSet(strQSelectHolders);

		
			try
			{
			// A throw here is swallowed, so blnRecFound stays false and the method returns the
			// empty Vector instead of failing.
			blnRecFound = validatorCtlr.valCheckRowSet(rsCcodDocInfoForDoc);
			
			}

		 catch (Exception valExp)
		       {				  
		       }

			if (blnRecFound)
			{
			
			// Rewinds so the loop starts at the first row whatever position the validation left
			// the cursor in.
			rsCcodDocInfoForDoc.beforeFirst();
			while (rsCcodDocInfoForDoc.next())

			{
				strDocumentCode = rsCcodDocInfoForDoc.getString("DOCUMENTCODE");
				
				strDocNumber = rsCcodDocInfoForDoc.getString("DOCNO");
				dtIssueDate = rsCcodDocInfoForDoc.getDate("ISSUEDATE");
				strPlaceOfIssue= rsCcodDocInfoForDoc.getString("PLACEOFISSUE");
				dtRecieveDate = rsCcodDocInfoForDoc.getDate("RECEIVEDDATE");
			 	dtExpiryDate	= rsCcodDocInfoForDoc.getDate("EXPIRYDATE");
				strDescription= rsCcodDocInfoForDoc.getString("DESCRIPTION");

			   
				   // The append order fixes the layout callers index into: the description comes
				   // second although the query selects it last.
				   vecDocTypeForDoc.addElement(strDocumentCode);
				   vecDocTypeForDoc.addElement(strDescription);
				   
				   vecDocTypeForDoc.addElement(strDocNumber);
				   
				   vecDocTypeForDoc.addElement(dtIssueDate);
				   vecDocTypeForDoc.addElement(strPlaceOfIssue);
				   vecDocTypeForDoc.addElement(dtRecieveDate);
				   vecDocTypeForDoc.addElement(dtExpiryDate);
			  
			
			}
			}
			
			}

		 catch (Exception e)

		{
		   // Only the message is carried over; the original exception is not attached as the
		   // cause.
		   throw new EJBException(e.getMessage());
			}
		finally
		{
		// Runs on success and failure alike; if close itself throws, that exception replaces any
		// one already propagating.
		if (rsCcodDocInfoForDoc != null)
		{
		rsCcodDocInfoForDoc.close();
		}
		}

		return vecDocTypeForDoc;


		}
		
		/**
		 * Returns master details for one account as seven entries per matching AccountMaster row:
		 * account number, long name, review date, maturity date, freeze code, freeze amount as a
		 * Double, and the reason from the latest freeze. The same reason value is repeated in
		 * every row's group.
		 */
		public Vector getAccountDocInfoForAcc(Hashtable htbAcct) throws Exception
		{
			RowSet rsCcodInfo = null;
		RowSet rsCcodInfo1 = null;
		Vector vecAccountInfo=null;
		vecAccountInfo = new Vector();
	
			String strBank = (String)htbAcct.get("ParentBank");
			String strBranch = (String)htbAcct.get("ParentBranch");
			String strModule = (String)htbAcct.get("Module");
			String strScheme = (String)htbAcct.get("Scheme");
			long lngAcctISN = ((Long)htbAcct.get("AccountISN")).longValue();
			String strAccountNumber = (String)htbAcct.get("AccountNo");
			String strUserCode = (String)htbAcct.get("UserCode");
  		String strAccountNo ="";
			  String strNameLong  ="";
			  Date dtReviewDate  = null;
			Date dtMaturityDate  = null; 
			String strFreezeCode  =""; 
			String strReason = "";
			double dblFreezeAmount  = 0.0; 

			boolean blnRecFound = false;

			try
				{
				// Unlike the document query, this one filters on bank as well as branch, module,
				// scheme, number and ISN.
				String strQCcodAcctInfo = new StringBuffer().append("Select * from AccountMaster where accountno = ")
									   .append("'").append(escapeLiteral(strAccountNumber)).append("'")
									   .append("and bank = '").append(escapeLiteral(strBank)).append("'")
									   .append("and branch = '").append(escapeLiteral(strBranch)).append("'")
									   .append("and module ='").append(escapeLiteral(strModule)).append("'")
									   .append(" and scheme = '").append(escapeLiteral(strScheme)).append("'")
									   .append(" and AccountISN = ").append(lngAcctISN)
									   .toString();
				rsCcodInfo = dataCtlr.getRowSet(strQCcodAcctInfo);
				
			
				// The subquery finds the newest TxnDate among 'F' actions for this ISN, and the
				// outer query takes the reasons recorded on that date. If two 'F' rows share that
				// date, both come back, but only the first is read below.
				String strAddRemarks = new StringBuffer().append("Select Reason from FreezeRegister  where ")
										.append(" AccountISN = ").append(lngAcctISN)
										.append(" and Action ").append("='").append("F").append("'")
										.append(" and TxnDate =(select max(TxnDate) from FreezeRegister  where AccountISN =")
										.append(lngAcctISN).append(" and Action ").append("='").append("F").append("')")
										.toString();
				rsCcodInfo1 = dataCtlr.getRowSet(strAddRemarks);
				
				try
				{
				// The message thrown on a validator failure does not reach the caller, because the
				// outer catch replaces every exception with its own generic text.
				blnRecFound = validatorCtlr.valCheckRowSet(rsCcodInfo);
				}
				catch(Exception valExp)
				{
				throw new EJBException("Not A Valid Account Number For CCOD");
				}

				
				try
				{
				// The freeze reason is optional: any failure here, including no freeze row, leaves
				// strReason as the empty string.
				validatorCtlr.valCheckRowSet(rsCcodInfo1);
				rsCcodInfo1.first();
				strReason = rsCcodInfo1.getString("Reason");
				}

			 catch (Exception valExp)
			       {				  
			       }
			 

				if (blnRecFound)

				{
				// Rewinds before iterating, as in the document lookup.
				rsCcodInfo.beforeFirst();
				while (rsCcodInfo.next())

				{
				  strAccountNo = rsCcodInfo.getString("ACCOUNTNO");
				  strNameLong = rsCcodInfo.getString("NAMELONG");
				  dtReviewDate = rsCcodInfo.getDate("REVIEWDATE");
				  dtMaturityDate = rsCcodInfo.getDate("MATURITYDATE");
				  strFreezeCode = rsCcodInfo.getString("FREEZECODE");
				  // JDBC getDouble yields 0.0 for a SQL NULL, so an unset amount appears as 0.0.
				  dblFreezeAmount = rsCcodInfo.getDouble("FREEZEAMOUNT");
				  vecAccountInfo.addElement(strAccountNo);
				  vecAccountInfo.addElement(strNameLong);
				  vecAccountInfo.addElement(dtReviewDate);
				  vecAccountInfo.addElement(dtMaturityDate);
				  vecAccountInfo.addElement(strFreezeCode);
				  vecAccountInfo.addElement(new Double(dblFreezeAmount));
				  vecAccountInfo.addElement(strReason);

				}
				}
				
				}

			 catch (Exception e)

			{
					throw new EJBException("Error:Not Able To Show Document Information");
				}
			finally
			{
			if (rsCcodInfo != null)
			{
			rsCcodInfo.close();
			}
			}

			return vecAccountInfo;
			
}


	/**
	 * Adds a document to an account or updates it, then writes audit rows through addAuditTrial.
	 * htbAcct supplies the account keys, UserCode and ApplDate as a java.util.Date. htbAcctDoc
	 * supplies the document fields, the blnAdd flag, MachineId and ChangeIndicator, and in update
	 * mode the old values as preformatted strings. On success it returns 2.
	 */
	public int getAccountDocModified(Hashtable htbAcct,Hashtable htbAcctDoc) throws Exception
	{
		int intOPCODE = 1;
		int intRCODE = 2;
		QueryByExample qbeAcDoc = null;
		int intRecordCount = 0;
		String strDocumentCode = (String)htbAcctDoc.get("DocumentCode");
		String strDocNumber = (String)htbAcctDoc.get("DocNumber");
		java.util.Date dtIssueDate =(java.util.Date)htbAcctDoc.get("DateIssueDoc");
		String strPlaceOfIssue = (String)htbAcctDoc.get("PlaceOfIssue");
		java.util.Date dtRecieveDate = (java.util.Date)htbAcctDoc.get("DateRecieveDoc");
		java.util.Date dtExpiryDate = (java.util.Date)htbAcctDoc.get("DateExpiryDoc");
		String strCurrentDate = "";
		// The pattern ends in a space, so strCurrentDate carries a trailing blank; addAuditTrial
		// later parses it with a pattern that has no space, which SimpleDateFormat.parse(String)
		// accepts because it ignores text after the match.
		SimpleDateFormat formatter = new SimpleDateFormat ("dd-MMM-yyyy ");
		java.util.Date currentDate = (java.util.Date)htbAcct.get("ApplDate");
		System.out.println("currentdate"+currentDate);
		// Formatting runs before the try, so a missing ApplDate fails with an unwrapped
		// NullPointerException.
		strCurrentDate = formatter.format(currentDate);
		System.out.println("strCurrentDate"+strCurrentDate);
		String strBank = (String)htbAcct.get("ParentBank");
		String strBranch = (String)htbAcct.get("ParentBranch");
		String strModule = (String)htbAcct.get("Module");
		String strScheme = (String)htbAcct.get("Scheme");
		long lngAcctISN = ((Long)htbAcct.get("AccountISN")).longValue();
		String strAccountnum = (String)htbAcct.get("AccountNo");
		String strUserCode = (String)htbAcct.get("UserCode");
		// Auto-unboxing makes blnAdd mandatory; a missing key throws NullPointerException here.
		boolean blnAdd =(Boolean)htbAcctDoc.get("blnAdd");
		String strMachineId = (String)htbAcctDoc.get("MachineId");
		String strChangeIndicator = (String)htbAcctDoc.get("ChangeIndicator");
		String strTableName = "ACDOCUMENT";
		// Header shared by the insert-path and update-path audit calls; its keys are the ones
		// addAuditTrial reads, with dtCurrentDate holding the formatted string and not a Date.
		Hashtable htbAuditTrail = new Hashtable();
			htbAuditTrail.put("ParentBank",strBank);
			htbAuditTrail.put("ParentBranch",strBranch);
			htbAuditTrail.put("Module",strModule);
			htbAuditTrail.put("Scheme",strScheme);
			htbAuditTrail.put("AccountISN",new Long(lngAcctISN));
			htbAuditTrail.put("AccountNo",strAccountnum);
			htbAuditTrail.put("UserCode",strUserCode);
			htbAuditTrail.put("dtCurrentDate",strCurrentDate);
			htbAuditTrail.put("TableName",strTableName);		
			htbAuditTrail.put("MachineId",strMachineId);		
			htbAuditTrail.put("ChangeIndicator",strChangeIndicator);
		try
		{

	//	error-checking starts ------------------

		if(dtRecieveDate.after(currentDate))
		{
			throw new EJBException("Receive Date  Entered must be earlier than current Date ");
		
		}
		
		if(currentDate.after(dtExpiryDate))
		{
		throw new EJBException("Expiry Date should be later than current Date"); 
	
		}
	//	error-checking ends --------


		//insert starts --------

		boolean blnRecordFound = false;
		
			// A second formatter without the trailing space; these strings become the NewValue
			// texts in the audit rows.
			SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy");
			String strIssueDate = format.format(dtIssueDate);
			String strRecieveDate = format.format(dtRecieveDate);
			String strExpiryDate = format.format(dtExpiryDate);
		System.out.println("after checking date firing select query");
			String strQAcDocuments = new StringBuffer().append("Select * from AcDocuments  where accountno = ")
									.append("'").append(escapeLiteral(strAccountnum)).append("'")
									.append("and bank = '").append(escapeLiteral(strBank)).append("'")
									.append("and branch = '").append(escapeLiteral(strBranch)).append("'")
									.append("and module ='").append(escapeLiteral(strModule)).append("'")
									.append(" and scheme = '").append(escapeLiteral(strScheme)).append("'")
									.append(" and AccountISN = ").append(lngAcctISN)
									.append(" and DocumentCode = '").append(escapeLiteral(strDocumentCode)).append("'")
									.toString();
			System.out.println("strQAcDocuments:"+strQAcDocuments);
			RowSet rsAcDoc = null;
			rsAcDoc = dataCtlr.getRowSet(strQAcDocuments);
			// next() on the fresh row set reports whether at least one document with this code
			// already exists; the validator is not used here.
			blnRecordFound = rsAcDoc.next();
			// This branch does not look at blnAdd. With blnAdd false and no existing row, it
			// inserts the document and writes the "NEW RECORD" audit row, and then the update
			// branch below also runs and writes its five audit rows.
			if(!blnRecordFound)
			{
				int intParam = 0;
				AcctDocument acDoc = new AcctDocument();
				acDoc.setAcctIsn(lngAcctISN);
				acDoc.setBank(strBank);	
				acDoc.setBranch(strBranch);
				acDoc.setModule(strModule);
				acDoc.setScheme(strScheme);
				acDoc.setAcctNo(strAccountnum);
				acDoc.setDocumentCode(strDocumentCode);
				// DateUtil.parseSqlDate turns each java.util.Date into the java.sql.Date the
				// persistence object takes.
				acDoc.setIssuedDate(DateUtil.parseSqlDate(dtIssueDate));
				acDoc.setReceivedDate(DateUtil.parseSqlDate(dtRecieveDate));
				acDoc.setDocNo(strDocNumber);
				acDoc.setPlaceOfIssue(strPlaceOfIssue);
				acDoc.setExpiryDate(DateUtil.parseSqlDate(dtExpiryDate));


				IDataMgr dataMgr = getDataMgr();
				dataMgr.insertPO(acDoc);
				System.out.println("after inserting record");
			// writing for AuditTrail
			
			int intSerialNo = 1;
			String strColumnName = "NEW RECORD";
			String strOldValue = "CREATED";
			ArrayList dtList = new ArrayList();

			String strInsert = "";
			// The whole new record is flattened into one comma-separated "Name-value" string and
			// stored as the NewValue of a single audit entry with SerialNo 1.
			strInsert = "AccountISN-"+lngAcctISN+","
						+"Bank-"+strBank+","
						+"Branch-"+strBranch+","
						+"Module-"+strModule+","
						+"Scheme-"+strScheme+","
						+"AccountNumber-"+strAccountnum+","
						+"DocumentCode-"+strDocumentCode+","
						+"DateIssue-"+strIssueDate+","
						+"DateRecieve-"+strRecieveDate+","
						+"DocNumber-"+strDocNumber+","
						+"PlaceOfIssue-"+strPlaceOfIssue+","
						+"DateExpiry-"+strExpiryDate;

			Hashtable htbRecord = new Hashtable();
			htbRecord.put("SerialNo",new Integer(intSerialNo));
			htbRecord.put("ColumnName",strColumnName);
			htbRecord.put("OldValue",strOldValue);
			htbRecord.put("NewValue",strInsert);
			dtList.add(htbRecord);
		
				System.out.println("Adding record in Audit Trial................................................");
			
		
				addAuditTrial(htbAuditTrail,dtList);
			
				System.out.println("After Adding record in Audit Trial................................................");
			
			}
			System.out.println("  after getting record");

			// Because the insert only happens when no row was found, this throws only for an
			// existing row with add requested. The outer catch rethrows it as an EJBException with
			// the same message.
			if(blnRecordFound && blnAdd)
			{
				System.out.println(" inside add and recordfound condition ");
				throw new Exception(" This Document Already Present For Given Account ");
			}

		
			// Update mode; it also runs right after an insert when blnAdd is false.
			if(!blnAdd)
			{
				int intParam = 0;
				qbeAcDoc = new QueryByExample();
				// Loaded once and kept in a static field shared by all instances of the bean.
				if (acctDocumentClass == null) {
					acctDocumentClass = loadClass("dm.persist.accounts.AcctDocument");
				}
													
				// The match keys are set on the object obtained from qbeAcDoc, and the new values
				// on a separate acDoc; updatePO receives both.
				AcctDocument example = (AcctDocument)qbeAcDoc.makeExamplePO(acctDocumentClass);
								
				AcctDocument acDoc = new AcctDocument();
				acDoc.setDocNo(strDocNumber);
				acDoc.setIssuedDate(DateUtil.parseSqlDate(dtIssueDate));
				acDoc.setPlaceOfIssue(strPlaceOfIssue);
				acDoc.setReceivedDate(DateUtil.parseSqlDate(dtRecieveDate));
				acDoc.setExpiryDate(DateUtil.parseSqlDate(dtExpiryDate));

	 
				example.setDocumentCode(strDocumentCode);
				example.setAcctNo(strAccountnum);
				example.setBank(strBank);
				example.setBranch(strBranch);
				example.setModule(strModule);
				example.setScheme(strScheme);
				example.setAcctIsn(lngAcctISN);
				

				IDataMgr dataMgr = getDataMgr();
				dataMgr.updatePO(acDoc,qbeAcDoc);	
				System.out.println("strQUpdateAcDoc  Update Query========:");
		
				// writing for AuditTrail

				String strOldDocNumber = (String)htbAcctDoc.get("OldDocumentNumber");
				// The old values arrive as strings already formatted by the caller, while the new
				// values were formatted here, so an old/new pair may differ only in format.
				String strOldDocumentIssueDate = (String)htbAcctDoc.get("OldDocumentIssueDate");
				String strOldDocumentRecieveDate = (String)htbAcctDoc.get("OldDocumentRecieveDate");
				String strOldDocumentExpiryDate = (String)htbAcctDoc.get("OldDocumentExpiryDate");
				String strOldPlaceOfIssue = (String)htbAcctDoc.get("OldPlaceOfIssue");
				ArrayList dtListUp = new ArrayList();
						
						// Five entries with serial numbers 1 to 5 in a fixed order. Each field
						// gets a row whether or not its value changed.
						Hashtable htbRecordUp = new Hashtable();
							htbRecordUp.put("SerialNo",new Integer(1));
							htbRecordUp.put("ColumnName","DocumentNumber");
							htbRecordUp.put("OldValue",strOldDocNumber);
							htbRecordUp.put("NewValue",strDocNumber);
							dtListUp.add(htbRecordUp);

							Hashtable htbRecordUp1 = new Hashtable();
							htbRecordUp1.put("SerialNo",new Integer(2));
							htbRecordUp1.put("ColumnName","IssueDate");
							htbRecordUp1.put("OldValue",strOldDocumentIssueDate);
							htbRecordUp1.put("NewValue",strIssueDate);
							dtListUp.add(htbRecordUp1);

							Hashtable htbRecordUp2 = new Hashtable();
							htbRecordUp2.put("SerialNo",new Integer(3));
							htbRecordUp2.put("ColumnName","PlaceOfIssue");
							htbRecordUp2.put("OldValue",strOldPlaceOfIssue);
							htbRecordUp2.put("NewValue",strPlaceOfIssue);
							dtListUp.add(htbRecordUp2);

							Hashtable htbRecordUp3 = new Hashtable();
							htbRecordUp3.put("SerialNo",new Integer(4));
							htbRecordUp3.put("ColumnName","RecieveDate");
							htbRecordUp3.put("OldValue",strOldDocumentRecieveDate);
							htbRecordUp3.put("NewValue",strRecieveDate);
							dtListUp.add(htbRecordUp3);

							Hashtable htbRecordUp5 = new Hashtable();
							htbRecordUp5.put("SerialNo",new Integer(5));
							htbRecordUp5.put("ColumnName","ExpiryDate");
							htbRecordUp5.put("OldValue",strOldDocumentExpiryDate);
							htbRecordUp5.put("NewValue",strExpiryDate);
							dtListUp.add(htbRecordUp5);
			
						
							System.out.println("Adding record in Audit Trial................................................");
				
				
							addAuditTrial(htbAuditTrail,dtListUp);

							System.out.println("After Adding record in Audit Trial................................................");
						
			}
		}
			
		
		catch(Exception e)
		{
			// Prefixing with "" turns the message into a String even when it is null, which then
			// appears as the text "null".
			throw new EJBException("" + e.getMessage());
		}
		

		return intRCODE;
	}
	

	/**
	 * When the review date in htbDoc's NewValue differs from OldValue, updates the account's
	 * review date, freeze code and freeze amount, writes one audit row, and optionally records
	 * limit renewal history. htbnew carries the new account values; htbDoc carries the keys, the
	 * audit fields and the optional renewal details. It returns true on both the changed and
	 * unchanged paths, and failures are thrown.
	 */
	public boolean getModifiedAccountForDoc(Hashtable htbDoc,Hashtable htbnew) throws Exception
	{
	
	    	DataCtlr ref=null;

    	    DataCtlrHome homeref=null;
    	    // get a reference to the data controller
    	    homeref = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
    	    ref = homeref.create();
		java.util.Date dtReview = (java.util.Date)htbnew.get("DateReviewAcc");
		String strFreezeCode = (String)htbnew.get("FreezeCode");
		double dblFreezeAmount = ((Double)htbnew.get("FreezeAmount")).doubleValue();
		String strFreezeReason = (String)htbnew.get("FreezeReason");

		String strBankCode = (String)htbDoc.get("ParentBank");
		String strBranchCode = (String)htbDoc.get("ParentBranch");
		String strModule = (String)htbDoc.get("Module");
		String strScheme = (String)htbDoc.get("Scheme");
		long lngAcctISN = ((Long)htbDoc.get("AccountISN")).longValue();
		String strAccount = (String)htbDoc.get("AccountNo");
		String strUserId = (String)htbDoc.get("UserCode");
		java.util.Date dtCurrentDate = (java.util.Date)htbDoc.get("dtCurrentDate");
		int intSerialNo = ((Integer)htbDoc.get("SerialNo")).intValue();
		String strTableName = (String)htbDoc.get("TableName");
		String strColumnName = (String)htbDoc.get("ColumnName");
		java.util.Date dtOldValue = (java.util.Date)htbDoc.get("OldValue");
		java.util.Date dtNewValue = (java.util.Date)htbDoc.get("NewValue");
		String strChangeIndicator = (String)htbDoc.get("ChangeIndicator");
		String strMachineId = (String)htbDoc.get("MachineId");
		// This pattern also ends in a space; later parses with the spaceless pattern still succeed
		// because trailing text is ignored.
		SimpleDateFormat df = new SimpleDateFormat("dd-MMM-yyyy ");
		String strOldValue = df.format(dtOldValue);
		String strNewValue = df.format(dtNewValue);		
		String strCurrentDate = df.format(dtCurrentDate);
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a");
		java.util.Date dtCurrDate = new java.util.Date();		
		String strAppDt = sdf.format(dtCurrDate);	
		String strUpdate = " ";
		String strRefLetterNo = " ";
		String strRenewBy =" ";
		boolean blnLimitRenewalHistory = false;
		
		// Defaults to the current date from htbDoc; only the presence of the LimitRenewalHist key,
		// not its value, switches it to LmtSanctDt and enables the history step.
		java.util.Date dtLmtSanctDate = (java.util.Date)htbDoc.get("dtCurrentDate");

		if (htbDoc.containsKey("LimitRenewalHist"))
		{
			blnLimitRenewalHistory = true;
			
			strRefLetterNo = (String)htbDoc.get("SanctionLetter");
			strRenewBy = (String)htbDoc.get("SanctionAuthority");
			dtLmtSanctDate = (java.util.Date)htbDoc.get("LmtSanctDt");

		}
		String strLmtSanctDate = df.format(dtLmtSanctDate);
	
		
		// compareTo works on exact millisecond instants, so two values on the same day with
		// different times count as a change. Only exact equality skips every write.
		if(dtNewValue.compareTo(dtOldValue) ==0)
		{
			System.out.println("No Updations Perform");
		}
		else
		{	
			try
			{
			int intParams = 0;
	
			// Operation code for the account update. vTypes and vPValues are parallel, with nine
			// entries each, and position i of one gives the type of position i of the other.
			// Reordering only one of them would bind values to the wrong parameters.
			int intOPCODE = 10218;
			String strReviewdate = null;
		
			strReviewdate = df.format(dtReview);
			Vector vTypes=new Vector();
			vTypes.addElement("Date");
			vTypes.addElement("String");
			vTypes.addElement("Double");
			vTypes.addElement("String");
			vTypes.addElement("String");
			vTypes.addElement("String");
			vTypes.addElement("String");
			vTypes.addElement("String");
			vTypes.addElement("Long");
		
			Vector vPValues=new Vector();
		
			SimpleDateFormat tempFormat=new SimpleDateFormat("dd-MMM-yyyy");
			// Formatting to day precision and parsing back yields midnight of the review day, so
			// any time of day in DateReviewAcc is dropped before it is stored.
			vPValues.addElement(DateUtil.parseSqlDate(tempFormat.parse(strReviewdate)));
			vPValues.addElement(strFreezeCode);
			vPValues.addElement(new Double(dblFreezeAmount));	
			vPValues.addElement(strAccount);
			vPValues.addElement(strBankCode);
			vPValues.addElement(strBranchCode);
			vPValues.addElement(strModule);
			vPValues.addElement(strScheme);
			vPValues.addElement(new Long(lngAcctISN));
			ref.updateRecord(intOPCODE,vTypes,vPValues);

		      	// Audit row for the review-date change, with the old and new dates as the
		      	// formatted strings computed above.
		      	AuditTrail ath = new AuditTrail();
			

			ath.setBank(strBankCode);
			ath.setBranch(strBranchCode);
			ath.setAcctIsn(lngAcctISN);
			ath.setModule(strModule);
			ath.setScheme(strScheme);
			ath.setAcctNo(strAccount);
			ath.setSerialNo(intSerialNo);
			ath.setColumnTableName(strTableName);
			ath.setColumnName(strColumnName);
			ath.setNewValue(strNewValue);
			ath.setOldValue(strOldValue);
			ath.setOperatorId(strUserId);
			ath.setAuthoriserId(strUserId);
			SimpleDateFormat formatter = new SimpleDateFormat ("dd-MMM-yyyy");
			// Same round trip as the review date: the application date is reduced to day precision
			// before conversion.
			java.util.Date dtAppl  = formatter.parse(strCurrentDate);			
			java.sql.Date sqlDate = DateUtil.parseSqlDate(dtAppl);
			
			ath.setApplicationDate(sqlDate);
			// Both system fields come from the single timestamp taken when the method started, not
			// from the moment of insertion.
			ath.setSystemTime(DateUtil.getTimestamp(dtCurrDate));
			ath.setSystemDate(DateUtil.parseSqlDate(dtCurrDate));
			ath.setChangeIndicator(strChangeIndicator);

			try
			{
			IDataMgr dataMgr = getDataMgr();
			dataMgr.insertPO(ath);
			}
			catch(Exception d)
			{
			// The cause is dropped here, and the outer catch then rewraps this message once more.
			throw new EJBException ("Could Not Insert Into AuditTrial");		
			}

			System.out.println("audit trail sucessfully========");


		// Limit renewal history is upserted: lookup 10219 by bank, branch, ISN and current date
		// decides between update 10217 and insert 10216.
		if (blnLimitRenewalHistory)
			{
				
			RowSet dbrs = null;
		
			try
			{
				int intOPCODE1 = 10219;
				Vector vtypes=new Vector();
				vtypes.addElement("String");
				vtypes.addElement("String");
				vtypes.addElement("Long");
				vtypes.addElement("Date");
				
				Vector vpValues=new Vector();
				vpValues.addElement(strBankCode);

				vpValues.addElement(strBranchCode);
				vpValues.addElement(new Long(lngAcctISN));
				vpValues.addElement(strCurrentDate);
			
			 	dbrs = ref.getRowSet(intOPCODE1,vtypes,vpValues);

			}		
			catch(Exception ee)
			{
				// Any lookup failure leaves dbrs null, which sends control to the insert branch.
				System.out.println("record not found in limitrenewalhist ================> select row");	
			}

			// first() both tests for a row and positions on it; an empty row set also leads to the
			// insert.
			if (dbrs != null && dbrs.first())
			{

				// Eleven types and eleven values: old review date, new review date twice,
				// application date, sanction date, letter number and user. The keys come last:
				// bank, branch, ISN and current date.
				int intOpsCode =10217;
			
				Vector vTypes2=new Vector();
				vTypes2.addElement("Date");
				vTypes2.addElement("Date");
				vTypes2.addElement("Date");
				vTypes2.addElement("Date");
				vTypes2.addElement("Date");
				vTypes2.addElement("String");
				vTypes2.addElement("String");
				
				vTypes2.addElement("String");
				vTypes2.addElement("String");
			       vTypes2.addElement("Long");
				vTypes2.addElement("Date");

				Vector vPValues2=new Vector();
		
				vPValues2.addElement(dtOldValue);
				vPValues2.addElement(dtNewValue);
				vPValues2.addElement(dtNewValue);
				vPValues2.addElement(sqlDate);
				vPValues2.addElement(dtLmtSanctDate);
				vPValues2.addElement(strRefLetterNo);
				vPValues2.addElement(strUserId);
			
				vPValues2.addElement(strBankCode);
				vPValues2.addElement(strBranchCode);
				vPValues2.addElement(new Long(lngAcctISN));	
				vPValues2.addElement(dtCurrentDate);
											
				try
			{
				ref.updateRecord(intOpsCode,vTypes2,vPValues2);
				}
				catch(Exception d)
			{
			throw new EJBException (" Failed to update record in LimitRenewalHist");		
			}	
				System.out.println("update ============================>"+strUpdate);
			}						
			else
			{
				
			// Thirteen types and thirteen values, ordered as keys, current date, module, scheme,
			// account, renewal authority, sanction date, letter, old and new review dates as
			// strings, and the user.
			int intOpsCode2 = 10216;
			
			Vector vTypes2=new Vector();
			vTypes2.addElement("String");
			vTypes2.addElement("String");
			vTypes2.addElement("long");
			vTypes2.addElement("Date");
			vTypes2.addElement("String");
			vTypes2.addElement("String");
			vTypes2.addElement("String");
			vTypes2.addElement("String");
			vTypes2.addElement("Date");
			vTypes2.addElement("String");
			vTypes2.addElement("Date");
			vTypes2.addElement("Date");
		
			vTypes2.addElement("String");
			

			Vector vPValues2=new Vector();
		
		System.out.println("####dtOldReviewDate "+dtOldValue);
		System.out.println("####strOldReviewDate "+strOldValue);
		SimpleDateFormat tempFormat2 = new SimpleDateFormat("dd-MMM-yyyy");
		java.sql.Date dtSqlDate1 = DateUtil.parseSqlDate(tempFormat2.parse(strOldValue));

		System.out.println("####testsqldateReview "+dtSqlDate1);
			
			vPValues2.addElement(strBankCode);
			vPValues2.addElement(strBranchCode);
			vPValues2.addElement(new Long(lngAcctISN));
			vPValues2.addElement(strCurrentDate);
			vPValues2.addElement(strModule);
			vPValues2.addElement(strScheme);
			
			vPValues2.addElement(strAccount);
			vPValues2.addElement(strRenewBy);
			vPValues2.addElement(strLmtSanctDate);
			vPValues2.addElement(strRefLetterNo);
			vPValues2.addElement(strOldValue);
			vPValues2.addElement(strNewValue);
			vPValues2.addElement(strUserId);
			try
			{
				ref.addNewRecord(intOpsCode2, vTypes2,vPValues2);
			
			}
			catch(Exception d)
			{
			// This wrapper keeps the cause, but the outer catch rethrows only its message.
			throw new EJBException ("Could Not Insert Into LimitRenewalHist",d);		
			}
	
			}
                         }
			}
			catch (Exception odb)
			{

				throw new EJBException(""+odb.getMessage());
			}			
			
			
		} 

		return true;

	}

	/**
	 * Checks that an account exists under the given Bank and Branch keys, which are not ParentBank
	 * and ParentBranch, and inspects its status and freeze code. Status N or C fails the call.
	 * Freeze codes T, P and D each add one message to the returned Vector. Any other freeze code
	 * gives an empty Vector.
	 */
	public Vector valCCOD(Hashtable htbCCOD) throws Exception
	{
		
		String strBank = (String)htbCCOD.get("Bank");
		String strBranch = (String)htbCCOD.get("Branch");
		String strModule = (String)htbCCOD.get("Module");
		String strScheme = (String)htbCCOD.get("Scheme");
		String strAccountNo = (String)htbCCOD.get("AccountNo");
		
			
		String strReason = "";
		Vector vecError = new Vector();

		 
		String strQValCCODAccount = new StringBuffer().append("SELECT * FROM AccountMaster ")
									.append("WHERE ").append("Bank='").append(escapeLiteral(strBank))
									.append("' and ").append("Branch='").append(escapeLiteral(strBranch))
									.append("' and ").append("Module='").append(escapeLiteral(strModule))
								    .append("' and ").append("Scheme='").append(escapeLiteral(strScheme))
									.append("' and ").append("AccountNo='").append(escapeLiteral(strAccountNo))
									.append("'").toString();
		 

		// Runs outside any try, so a failure of the query itself propagates unwrapped.
		RowSet rsValCCOD = dataCtlr.getRowSet(strQValCCODAccount);

		try
		{
			validatorCtlr.valCheckRowSet(rsValCCOD);
		}

		catch(Exception err)
		{
			
	throw new EJBException("Account '" + strAccountNo + "' doesn't exists in '" + strBranch + "' branch");
		}
		rsValCCOD.beforeFirst();
		// first() alone already positions on the first row; beforeFirst only resets the cursor
		// first.
		rsValCCOD.first();

		String strStatus = rsValCCOD.getString("AccountStatus");
		String strFreezeCode = rsValCCOD.getString("FreezeCode");

		try
		{
		// Status is tested before the freeze code and both compare case-insensitively, so a closed
		// account that is also frozen reports only "Closed".
		if (strStatus.equalsIgnoreCase("N"))
			{
				throw new EJBException("This Account is Not Active!");
			}
		else if (strStatus.equalsIgnoreCase("C"))
			{
				throw new EJBException("This Account is Closed!");
			}
		else if (strFreezeCode.equalsIgnoreCase("T"))
			{
				vecError.add("Account is Totaly Freeze");
			}
		else if (strFreezeCode.equalsIgnoreCase("P"))
			{
				vecError.add("Account is Partialy Freeze");
			}
		else if (strFreezeCode.equalsIgnoreCase("D"))
			{
				vecError.add("Account is Freeze for Debit");
			}

		return vecError;
		}

		catch(Exception e)
		{
		// Every exception from the checks, including the Not Active and Closed ones, leaves as a
		// Warning with the same message.
		throw new Warning (e.getMessage());
		}

	}


	/**
	 * Returns the description of a document type for a bank and code, taken from the first
	 * matching row. An unknown code fails with "Invalid Document Code", and that message survives
	 * the outer rewrap.
	 */
	public String chkDocCode(String strBank, String strDocCode) throws Exception
	{
		String strDocDesc = "";
		int intErr = 0;
		try
		{
		
		String strQAcDocuments = new StringBuffer().append("Select * From ")
										.append(" DocumentTypes ")
									    .append(" where Bank= '").append(escapeLiteral(strBank)).append("'")
									    .append(" and DocumentCode = '").append(escapeLiteral(strDocCode)).append("'")
									    .toString();
		RowSet rsAcDocuments = dataCtlr.getRowSet(strQAcDocuments);

		try
		{
		validatorCtlr.valCheckRowSet(rsAcDocuments);
		}
		catch(Exception valExp)
		{
		throw new EJBException("Invalid Document Code");
		}

		rsAcDocuments.first();
		strDocDesc = rsAcDocuments.getString("Description");

		}


		catch (Exception e)
		{
			throw new EJBException(e.getMessage());
		}

		return strDocDesc;
	}

	/**
	 * Confirms that a document code is listed in DocsForScheme for the bank, module and scheme; it
	 * returns true or throws, and the validator-failure message is kept through the outer catch.
	 */
	public boolean getSchemeDocuInfo(String strBank,
								 String strModule,
								 String strScheme,
								 String strDocCode) throws Exception
	{
		String strReason = "";
		String strModuledesc = "";
		int intErr = 0;
		int intOpCode = 0;
		try
		{

		String strQSchemeDocsInfo = new StringBuffer().append("Select * From ")
									.append(" DocsForScheme ")
									.append(" where  Bank= '").append(escapeLiteral(strBank)).append("'")
									.append("and Scheme = '").append(escapeLiteral(strScheme)).append("'")
									.append(" and Module = '").append(escapeLiteral(strModule)).append("'")
									.append(" and DocumentCode ='").append(escapeLiteral(strDocCode)).append("'")
									.toString();

		RowSet rsSchemeDocsInfo = dataCtlr.getRowSet(strQSchemeDocsInfo);

		try
		{
		validatorCtlr.valCheckRowSet(rsSchemeDocsInfo);
		}
		catch(Exception valExp)
		{
		throw new EJBException("This Document code is not apllicable for this Scheme");
		}

		}

		catch (Exception e)
		{
			throw new EJBException(e.getMessage());
		}

		return true;



	}

	/**
	 * Writes one AuditTrail row per Hashtable in colDt, combining that entry's SerialNo (an
	 * Integer), ColumnName, OldValue and NewValue with the account header in htbAcct.
	 * dtCurrentDate in the header must be a String that the dd-MMM-yyyy pattern can parse. An
	 * empty list writes nothing and still returns true.
	 */
	public boolean addAuditTrial(Hashtable htbAcct, ArrayList colDt) throws Exception
	{

		
		String strBank = (String)htbAcct.get("ParentBank");
		String strBranch = (String)htbAcct.get("ParentBranch");
		String strModule = (String)htbAcct.get("Module");
		String strScheme = (String)htbAcct.get("Scheme");
		long lngAcctISN = ((Long)htbAcct.get("AccountISN")).longValue();
		String strAccountNo = (String)htbAcct.get("AccountNo");
		String strUserCode = (String)htbAcct.get("UserCode");
		String strApplDate = (String)htbAcct.get("dtCurrentDate");
		String strMachineId = (String)htbAcct.get("MachineId");
		String strTableName = (String)htbAcct.get("TableName");
		String strChangeIndicator = (String)htbAcct.get("ChangeIndicator");
		

	
	SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy hh:mm:ss a");

	// A single timestamp taken before the loop, so every row from one call shares the same system
	// date and time.
	java.util.Date dtCurrDate = new java.util.Date();		

	String strAppDt = sdf.format(dtCurrDate);	
	
	try
	 	{	
		DataCtlrHome homeRef = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr ref = homeRef.create();

	
	
	String strColumnName ="";
	String strOldValue = "";
	String strNewValue = "";
	int intSerialNo = 0;
	int count=0;
	int intOpsCode =424;
	int recCnt=0;
	// Rows are inserted one at a time in list order, each through a freshly obtained IDataMgr.
	while(count<colDt.size())
	{	
		
		Hashtable htb=(Hashtable)colDt.get(count);

		intSerialNo =((Integer)htb.get("SerialNo")).intValue();
		strColumnName =(String)htb.get("ColumnName");
		strOldValue =(String)htb.get("OldValue");	
				
		strNewValue =(String)htb.get("NewValue");
		
		AuditTrail ath = new AuditTrail();
		ath.setBank(strBank);
		ath.setBranch(strBranch);
		ath.setAcctIsn(lngAcctISN);
		ath.setModule(strModule);
		ath.setScheme(strScheme);
		ath.setAcctNo(strAccountNo);
		ath.setSerialNo(intSerialNo);
		ath.setColumnTableName(strTableName);
		ath.setColumnName(strColumnName);
		ath.setNewValue(strNewValue);
		ath.setOldValue(strOldValue);
		ath.setOperatorId(strUserCode);
		ath.setAuthoriserId(strUserCode);
		SimpleDateFormat formatter = new SimpleDateFormat ("dd-MMM-yyyy");
		// The application date is parsed again for each entry, though the value is the same for
		// every entry.
		java.util.Date dtAppl  = formatter.parse(strApplDate);
		java.sql.Date sqlDate = DateUtil.parseSqlDate(dtAppl);
		ath.setApplicationDate(sqlDate);
		ath.setSystemTime(DateUtil.getTimestamp(dtCurrDate));
		ath.setSystemDate(DateUtil.parseSqlDate(dtCurrDate));
		ath.setChangeIndicator(strChangeIndicator);

		try
		{
			IDataMgr dataMgr = getDataMgr();
			dataMgr.insertPO(ath);

		}
		catch(Exception d)
		{
		// The outer catch appends this message to its own identical prefix, so a failed insert
		// reaches the caller as the two phrases run together.
		throw new EJBException ("Could not insert into AuditTrial");
		}	
			
		count=count+1;					
		
	}
	
		}

						
		catch (Exception e)
		{
		throw new EJBException ("Could not insert into AuditTrial"+e.getMessage());
		}
		
		return true;


}
	/**
	 * Doubles each single quote so the value stays inside a quoted SQL literal, for example a'b
	 * becomes a''b. Null is returned unchanged, and StringBuffer.append then writes the text null
	 * between the quotes.
	 */
	private static String escapeLiteral(String value)
	{
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Looks up the IDataMgr home through a new EJBHomeCache instance, by interface name, bean name
	 * and the DMServers coordinates, and creates a new bean on every call. Checked failures become
	 * DMEjbException with one code for RemoteException and another for CreateException; runtime
	 * exceptions pass through.
	 */
	private IDataMgr getDataMgr()
	{		
		IDataMgr dataMgr = null;	

		try 
		{
			EJBHomeCache cacheObj=new EJBHomeCache();
			IDataMgrHome dataMgrHome = (IDataMgrHome)cacheObj.getHome("dm.bean.common.IDataMgrHome","IDataMgr", DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
			dataMgr = dataMgrHome.create();
		} 	
		catch(RemoteException ex) 
		{
			throw new DMEjbException(new ExCode("remote.call.failed"),ex);
		}
		catch(CreateException ex) 
		{
			throw new DMEjbException(new ExCode("no.data.ctrl"),ex);
		}

		return dataMgr;
	}
	
	/**
	 * Must complete before any lookup method runs, since those methods dereference dataCtlr and
	 * validatorCtlr directly. Any exception here propagates and the creation fails.
	 */
	public void ejbCreate() throws CreateException ,Exception
	{
			EJBHomeCache cacheObj=new EJBHomeCache();
		this.dataCtlrHome = (DataCtlrHome) cacheObj.getHome("dm.ejb.common.DataCtlrHome","DataCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
		dataCtlr = dataCtlrHome.create();
		this.validatorCtlrHome = (ValidatorCtlrHome) cacheObj.getHome("dm.ejb.common.ValidatorCtlrHome","ValidatorCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
		validatorCtlr = validatorCtlrHome.create();
	}

	/**
	 * Empty callbacks: nothing is released on removal or passivation, and the context passed to
	 * setSessionContext is not stored.
	 */
	public void ejbRemove() { }
	public void ejbActivate() { }
	public void ejbPassivate() { }
	public void setSessionContext(SessionContext ctx) { }
	/**
	 * Lazily filled by getAccountDocModified and shared across all instances.
	 */
	public static Class acctDocumentClass ;

	/**
	 * Converts the checked ClassNotFoundException into NoClassDefFoundError. As an Error, it
	 * passes through the catch(Exception) blocks in the calling method instead of becoming an
	 * EJBException.
	 */
	public static Class loadClass(String className) {
		try {
			return Class.forName(className);
		} catch(java.lang.ClassNotFoundException e) {	
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
 }
