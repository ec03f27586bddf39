package dm.ejb.accounts;

import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.bean.common.IMainMgr;
import dm.bean.common.IMainMgrHome;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.TokenCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.ChangesTxn;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class TermLoanCtlrEJB implements SessionBean
{
	private final String termLoanCode = "TL";
	private final String creditCode = "C";
	private final String entryTypeCode = "E";

	private DataCtlr dataCtlr;
	private TokenCtlrHome tokenCtlrHome;
	private BtchHdrCtlr  batchHdrCtlr;

	// Cached class object for ChangesTxn, loaded on first use.
	public static Class beanClass;

	/**
	 * The values must line up index by index with vFieldType (Date, long, Date), so adding or
	 * reordering a value means changing both vectors together.
	 */
	public void updateLoansDisb(long keyIsn,Date valueDate,Date disbAcctIsn)throws Exception
	{
        Vector vFieldType = new Vector();
		Vector vFieldValues = new Vector();
        	int tRef = 10237;

         vFieldType.add("Date");
	 vFieldType.add("long");
	 vFieldType.add("Date");

	 vFieldValues.add(disbAcctIsn);
     vFieldValues.add(new Long(keyIsn));
	 vFieldValues.add(valueDate);
         dataCtlr.updateRecord(tRef, vFieldType, vFieldValues);
	}

	/**
    * Validate the instrument code.
    */
    public RowSet validateInstrumentCode(String sBankCode, String sInstrCode,String sCurrCode,String sDenomReq,String sOwRemitAllowed)throws RemoteException,Exception
    {
        RowSet rsTermLoan = null;

        DataCtlr dCtrl = null;
        try
        {
            // This creates its own DataCtlr for each call instead of using the field, and any
            // lookup failure is wrapped with its cause.
            dCtrl = ((DataCtlrHome)new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome", "DataCtlr",DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME)).create();
        }
        catch(Exception ex)
        {
            throw new EJBException("Could not get data remote reference", ex);
        }


        StringBuffer sbQuery = new StringBuffer();
            sbQuery.append("SELECT INSTRBANK, INSTRBRANCH, INSTRMODULE, INSTRSCHEME, INSTRACCOUNTNO, INSTRUMENTOFTYPE FROM INSTRUMENTTYPES");
			sbQuery.append(" WHERE BANK =  '");
                sbQuery.append(escapeSql(sBankCode));
                sbQuery.append("' AND INSTRUMENTCODE =  '");
                sbQuery.append(escapeSql(sInstrCode));
				sbQuery.append("' AND OWREMITALLOWED =  '");
                sbQuery.append(escapeSql(sOwRemitAllowed));
                sbQuery.append("' AND CURRENCYCODE =  '");
                sbQuery.append(escapeSql(sCurrCode));
                sbQuery.append("' AND DENOMREQUIRED =  '");
                sbQuery.append(escapeSql(sDenomReq));
                sbQuery.append("'");
        String sqlStat = sbQuery.toString();

        try
        {
            rsTermLoan = dCtrl.getRowSet(sqlStat);
		// first() both confirms the result has a row and puts the cursor on it, so the caller can
		// read the first row straight away. An empty result is reported as an invalid instrument
		// code.
		if(rsTermLoan!= null && rsTermLoan.first())
		 	{
               return rsTermLoan;
		 }
		 else
		 {
                 throw new EJBException("Invalid instrument code " + sInstrCode);
		 }
        }
        catch(SQLException sqlex)
        {
            throw new  EJBException( "ERROR in fetching checking instrument code");
        }
    }

	// Doubles single quotes so a value cannot end the SQL string literal early.
	private static String escapeSql(String value)
	{
		// A null input stays null, and StringBuffer.append then writes the text "null" into the
		// query. For example, a'b becomes a''b.
		return value == null ? null : value.replace("'", "''");
	}

	private IDataMgr getDataMgr()
	{
	  try
	  {
		IDataMgrHome dataMgrHome = (IDataMgrHome) new EJBHomeCache().getHome("dm.bean.common.IDataMgrHome", "IDataMgr",DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
		return dataMgrHome.create();
	  }
	  catch(RemoteException rx) { throw new DMEjbException(new ExCode("remote.call.failed")); }
	  catch(javax.ejb.CreateException cx) { throw new DMEjbException(new ExCode("home.create.failed")); }
	}

 private void updateTransferRecord(Hashtable hProcessInfo,long batchNo,String sModuleCode,Date accountDate)throws Exception
 {
        int tableReference = 10477;
        Vector FieldTypes = new Vector();
        Vector FieldValues = new Vector();

	 String sProductCode = (String) hProcessInfo.get("ParentBank");
	 String sSchemeCode= (String) hProcessInfo.get("Branch");
	 String sTransferType= "";
	 Hashtable coatSelectionTable = new Hashtable();

	 BtchHdrCtlr bHeaderCtlr = batchHdrCtlr;
           coatSelectionTable =  bHeaderCtlr.getTrfrHdrBatchDetails(batchNo, sProductCode, sSchemeCode, accountDate);
           RowSet rsTransactionHeaderEntry = (RowSet)coatSelectionTable.get("rsTxnHdr");
        // Only the first header row is read. With no header row, the transfer type stays an empty
        // string.
        if (rsTransactionHeaderEntry!= null && rsTransactionHeaderEntry.next())
	    {
		sTransferType= rsTransactionHeaderEntry.getString("REMOTETXNID");
	     }
	 	// These seven types pair with the seven values below in order. The scheme code is sent
	 	// both first and fourth.
	 	FieldTypes.add("String");
		FieldTypes.add("String");
		FieldTypes.add("String");
		FieldTypes.add("String");
		FieldTypes.add("long");
		FieldTypes.add("String");
		FieldTypes.add("Date");
		
		FieldValues.add(sSchemeCode);
		FieldValues.add(sTransferType);
		 FieldValues.add(sProductCode);
		 FieldValues.add(sSchemeCode);
		 FieldValues.add(new Long(batchNo));//batchno
		FieldValues.add(sModuleCode);
		FieldValues.add(accountDate);

		dataCtlr.updateRecord(tableReference, FieldTypes, FieldValues);
 }

	
	private void insertCharges(Hashtable hUserInfo, ArrayList arlistChargeCode,ArrayList arlistChargeAmount, Hashtable hParentAcctDets,long batchNo)  throws Exception
    {
            String sChargeCode = "" ;
            HashMap chargeDetailsMap = null;
		ChangesTxn changeTransact;

            double dChargeAmount = 0.0;
        	 double dActualChargeAmt =  0.0;

        	String sBank = (String) hParentAcctDets.get("Bank");
	  	String sBranch = (String ) hParentAcctDets.get("Branch");
 	  	String sCategory = (String) hParentAcctDets.get("Module");
  	  	String sGroup = (String) hParentAcctDets.get("Scheme");
  	  	String sAcctID = (String) hParentAcctDets.get("AcctNo");
  	  	// AcctISN must be a non-null Long, or this line throws.
  	  	long lParentAcctIsn = ((Long) hParentAcctDets.get("AcctISN")).longValue();
          
          String sEnteredBy = (String )  hUserInfo.get("strUser");
          Date enteredDate = (Date) hUserInfo.get("currentDate");
          	
 		// A single record is reused for every charge. Only the charge code and the two amounts
 		// change between inserts.
 		changeTransact = new ChangesTxn();
			changeTransact.setBank(sBank);
			changeTransact.setBranch(sBranch);
			changeTransact.setModule(sCategory);
			changeTransact.setScheme(sGroup);
			changeTransact.setAcctNo(sAcctID);
			changeTransact.setAcctIsn(lParentAcctIsn);
			changeTransact.setEnteredDate(enteredDate);
			changeTransact.setEnteredBy(sEnteredBy);
			changeTransact.setBatchNo(batchNo);
			changeTransact.setStatus("I"); 

          // The list of charge codes only sets the loop count. Each code is read from the map at
          // the same index, so arlistChargeAmount must be at least as long.
          for(int i =0 ; i< arlistChargeCode.size();i++)
          {
				chargeDetailsMap = new HashMap ();
				chargeDetailsMap = (HashMap) arlistChargeAmount.get(i);
			    // A missing or non-Double ChargeAmountNew or ChargeAmount entry throws here.
			    dActualChargeAmt = ((Double) chargeDetailsMap.get("ChargeAmountNew")).doubleValue();
			    dChargeAmount = ((Double) chargeDetailsMap.get("ChargeAmount")).doubleValue();	/// variable not used 
			    sChargeCode = (String)chargeDetailsMap.get("ChargeCode");

  	  		// Charges of zero or less are skipped and never inserted.
  	  		if(dActualChargeAmt  >  0.0)
           	{
				// insert the charge transaction.
				changeTransact.setChargeCode(sChargeCode);
				changeTransact.setEnteredAmount(dActualChargeAmt);
				changeTransact.setModifiedAmount(dActualChargeAmt);

				try
        		{
            			getDataMgr().insertPO(changeTransact); 
        		}
        		catch(SQLException sqle)
        		{
            			Object[] args = {changeTransact.getTableName()};
            			throw new DMEjbException(new ExCode("error.ins.table", args), sqle);
        		}
	    	}
          }
	}

	public ChangesTxn [] getChangesTxnDetail(long lBatchNo,Date enteredDate,String sBank,String sBranch)throws RemoteException
	{
		ChangesTxn chgTxnPO[] = null;

		IDataMgr dmgr = null;
		QueryByExample queryExample = new QueryByExample();
		// The class is loaded on the first call and kept in a static field. Concurrent first calls
		// may each load it, but they get the same class.
		ChangesTxn    expchgTxnPO = (ChangesTxn ) queryExample.makeExamplePO(beanClass == null ? (beanClass = loadClassByName("dm.persist.accounts.ChangesTxn")) : beanClass);
			expchgTxnPO.setBank(sBank);
			expchgTxnPO.setBranch(sBranch);
			expchgTxnPO.setBatchNo(lBatchNo);
			expchgTxnPO.setEnteredDate(enteredDate);
			

		try
		{
            dmgr = getDataMgr();
					// The match is made on bank, branch, batch number and entered date only.
					chgTxnPO = (ChangesTxn [] )dmgr.getPOList(queryExample);
		}
	       catch(SQLException sqlx)
		 {
		 	Object[] objFillArgs = {"CHANGESTXN"};

	         // throw with a message and keep the original exception
            throw new DMEjbException(new ExCode("error.fetch.table", objFillArgs), sqlx);
		 
		}
		return (chgTxnPO);
	}

	public void updateChangesTxns(ChangesTxn [] chgTxnPO, long lBatchNo)throws RemoteException
	{
		// These are parallel arrays. queryExample[i] selects rows by bank, branch, account ISN,
		// charge code and entered date, and chrgTxnPOTemp[i] holds the values to write there. A
		// null array fails here, and an empty one sends empty batches.
		QueryByExample [] queryExample = new QueryByExample[chgTxnPO.length];
		ChangesTxn [] expChgTxnPO = new ChangesTxn[chgTxnPO.length];
		ChangesTxn [] chrgTxnPOTemp = new ChangesTxn[chgTxnPO.length];
		for(int i =0; i < chgTxnPO.length; i ++)
		{
			queryExample[i] = new QueryByExample();
			expChgTxnPO[i] = (ChangesTxn ) queryExample[i].makeExamplePO(beanClass == null ? (beanClass = loadClassByName("dm.persist.accounts.ChangesTxn")) : beanClass);
			expChgTxnPO[i].setBank(chgTxnPO[i].getBank());
			expChgTxnPO[i].setBranch(chgTxnPO[i].getBranch());
			
			expChgTxnPO[i].setAcctIsn(chgTxnPO[i].getAcctIsn());
			expChgTxnPO[i].setChargeCode(chgTxnPO[i].getChargeCode());
			expChgTxnPO[i].setEnteredDate(chgTxnPO[i].getEnteredDate());
			
			chrgTxnPOTemp[i] = new ChangesTxn();
			chrgTxnPOTemp[i].initPrimitivesAsNull();
			chrgTxnPOTemp[i].setTransferAuthorityBy(chgTxnPO[i].getEnteredBy());
			chrgTxnPOTemp[i].setStatus("A");
			// The entered amount and entered date become the transacted amount and transaction
			// date, and the entering user is recorded as the transfer authority.
			chrgTxnPOTemp[i].setTransactedAmount(chgTxnPO[i].getEnteredAmount());
			chrgTxnPOTemp[i].setTransactionDate(chgTxnPO[i].getEnteredDate());
			chrgTxnPOTemp[i].setBatchNo(lBatchNo);
		}
		try
		{
			getDataMgr().updatePOBatch(chrgTxnPOTemp, queryExample);
		}
		catch(SQLException sqle)
        	{
            		Object[] args = {"CHANGESTXN"};
            		throw new DMEjbException(new ExCode("error.upd.table", args), sqle);
        	}
	}

	public void updateLoanDisbursment(DHash hashTable, long sLoanAcctAuth) throws RemoteException
   	{
		String sBankCode = (String)hashTable.get("Bank");
		String sBranchCode = (String)hashTable.get("Branch");
		Date valueDate = (Date) hashTable.get("currentDate");
		
		IDataMgr dataMgr = null;
		
		updateLoansDisb(hashTable);
    	}
    
    public IMainMgr getMainMgr()
	{
		IMainMgr mgr = null;
		try
		{
			IMainMgrHome home = (IMainMgrHome)new EJBHomeCache().getHome("dm.bean.common.IMainMgrHome", "IMainMgr",DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			mgr =home.create();
		}
		catch (RemoteException rx){ throw new DMEjbException (new ExCode("remote.call.failed"), rx);}
		catch (CreateException cx){ throw new DMEjbException (new ExCode("home.create.failed"), cx);}
		return mgr;
	}

	public static Class loadClassByName(String className)
	{
		try
		{
			return Class.forName(className);
		}
		catch (ClassNotFoundException cnfe)
		{
			// This rethrows as an Error rather than an Exception, so callers that only catch
			// Exception will not stop it.
			throw new NoClassDefFoundError(cnfe.getMessage());
		}
	}
}
