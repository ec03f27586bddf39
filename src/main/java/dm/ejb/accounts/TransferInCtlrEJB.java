/*
 * Runs the transfer-in side of an account transfer between branches. The session bean's setup
 * method obtains five remote controllers, and the business methods use them. Lookups, inserts and
 * updates each build two positional vectors, one of type names and one of values, and send them
 * with a numbered procedure to DataCtlr. The three process*TransferIn methods update the moved
 * account, post paired TRDR/TRCR entries through DebitTransCtlr and end by writing a
 * TransferHistory row. Within one process call, postings read the particulars held in the shared
 * TransferInInfo at call time, so the order of setParticulars and posting calls decides each
 * entry's narration.
 */
package dm.ejb.accounts;

import dm.bean.cache.AppParams;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.trans.CreateTxfCtlr;
import dm.ejb.trans.CreateTxfCtlrHome;
import dm.ejb.trans.DebitTransCtlr;
import dm.ejb.trans.DebitTransCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.Account;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.TransferInInfo;
import dm.persist.common.Product;
import dm.persist.common.Scheme;

import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/**
 * Stateless helpers share nothing except the controller references set in ejbCreate; no business
 * method can run before ejbCreate has filled them.
 */
public class TransferInCtlrEJB implements SessionBean 
{
	/**
	 * Remote controller that runs every numbered procedure, batch statement and raw update in this
	 * bean.
	 */
	private DataCtlr			dataCtlr;
	/**
	 * Checks fetched row sets; the methods below rely on it to raise an error (or return false)
	 * for a missing or empty result.
	 */
	private ValidatorCtlr		validatorCtlr;
	/**
	 * Each home is used only inside ejbCreate to create its paired remote controller.
	 */
	private DataCtlrHome		dataCtlrHome;
	private ValidatorCtlrHome	validatorCtlrHome;
	/**
	 * Issues sequence numbers; getNextNo with type "B" supplies transfer batch numbers.
	 */
	private CalculateCtlr		calculateCtlr;
	private CalculateCtlrHome	calculateCtlrHome;
	/**
	 * Receives the transfer header built by createTransferHeader.
	 */
	private CreateTxfCtlr		createTxfCtlr;
	private CreateTxfCtlrHome	createTxfCtlrHome;
	/**
	 * Receives every ledger entry posted through postTransferBatch.
	 */
	private DebitTransCtlr		debitTransCtlr;	
	private DebitTransCtlrHome	debitTransCtlrHome;
	/**
	 * Stored by setSessionContext.
	 */
	private SessionContext		sessionContext;	
	
	public void ejbCreate() throws Exception
	{
		// Every home is looked up with its interface name, its name, and the server address, port
		// and server name from DMServers; any lookup or create failure propagates and aborts bean
		// creation.
		EJBHomeCache homeObj = new EJBHomeCache();
		
		dataCtlrHome = (DataCtlrHome)homeObj.getHome("dm.ejb.common.DataCtlrHome","DataCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
		dataCtlr= dataCtlrHome.create();
		
		validatorCtlrHome = (ValidatorCtlrHome)homeObj.getHome("dm.ejb.common.ValidatorCtlrHome","ValidatorCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
		validatorCtlr = validatorCtlrHome.create();
		
		calculateCtlrHome = (CalculateCtlrHome)homeObj.getHome("dm.ejb.common.CalculateCtlrHome","CalculateCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
		calculateCtlr = calculateCtlrHome.create();
		
		createTxfCtlrHome = (CreateTxfCtlrHome)homeObj.getHome("dm.ejb.trans.CreateTxfCtlrHome","CreateTxfCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
		createTxfCtlr = createTxfCtlrHome.create();
		
		debitTransCtlrHome = (DebitTransCtlrHome)homeObj.getHome("dm.ejb.trans.DebitTransCtlrHome","DebitTransCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);	
		debitTransCtlr = debitTransCtlrHome.create();
	}
	
	/**
	 * Authorises or rejects a transfer-in batch in one call to procedure 2991, using the fields in
	 * hashIn.
	 */
	public Hashtable authTransferIn(DHash hashIn)throws Exception
	{
		
		// Eleven types, matched position by position with the eleven values below; adding or
		// moving a parameter means changing both vectors together.
		Vector vtParamType = new Vector(); 
		vtParamType.addElement("String");
		vtParamType.addElement("String");
		vtParamType.addElement("Date");
		vtParamType.addElement("String");
		vtParamType.addElement("String");
		vtParamType.addElement("String");
		vtParamType.addElement("String");
		vtParamType.addElement("String");
		vtParamType.addElement("String");
		vtParamType.addElement("long");
		vtParamType.addElement("String");
		
		Vector vtParamVal = new Vector();
		vtParamVal.addElement(hashIn.getString("strBank"));
		vtParamVal.addElement(hashIn.getString("strBranch"));
		// The current date is passed as its string form although its slot is typed "Date".
		vtParamVal.addElement(hashIn.getString("strCurrDt"));
		vtParamVal.addElement(hashIn.getString("strAction"));
		vtParamVal.addElement(hashIn.getString("strUserId"));
		vtParamVal.addElement(hashIn.getString("strModule"));
		vtParamVal.addElement(hashIn.getString("strScheme"));
		vtParamVal.addElement(hashIn.getString("strAccountNo"));		
		vtParamVal.addElement(hashIn.getString("strTDTLFlag"));
		// The batch number goes in as a string in the slot typed "long".
		vtParamVal.addElement(String.valueOf(hashIn.getLong("lngBatchNo")));

		// The eleventh value is a narration only for action "R", in any case; for example flag
		// "TD" yields "BY REJ TD TFR IN", and every other action sends an empty string. strAction
		// must be present in hashIn for this comparison.
		if(hashIn.getString("strAction").equalsIgnoreCase("R"))
		{
			vtParamVal.addElement("BY REJ "+hashIn.getString("strTDTLFlag")+" TFR IN");
		}
		else
		{
			vtParamVal.addElement("");
		}
		
		Hashtable result = new Hashtable();
		try
		{
			// Any failure from the procedure is replaced by an EJBException with a fixed message,
			// so the original exception's text does not reach the caller.
			result = dataCtlr.callProcedure(2991,vtParamType,vtParamVal);
		}
		catch(Exception e)
		{
			throw new EJBException("TransferIn Authorisation Failed");
		}
		return result;
	}
	
	
	/**
	 * Fetches the TransferHistory rows of one batch through procedure 9316, filtered by batch
	 * number and the literal "I", the same literal insertTransferHistory writes first.
	 */
	public RowSet getTransferInDtls(long lngBatchNo)throws Exception///Both For Authorize & Reject
	{
		int procId = 9316;//transferhistory
		
		Vector vtParamTypes = new Vector();
		Vector vtParamValues = new Vector();
		vtParamTypes.add("long");
		vtParamTypes.add("String");		
		vtParamValues.add(new Long(lngBatchNo));
		vtParamValues.add("I");
		Object obj = null;
		RowSet	rsTransferIn = null;
		try
		{
			// A fetch error and a failed row-set check both end in the same "No TransferIn
			// details" exception.
			rsTransferIn = dataCtlr.getRowSet(procId,vtParamTypes,vtParamValues);
			validatorCtlr.valCheckRowSet(rsTransferIn);
			return rsTransferIn;
		}
		catch(Exception e)
		        {
			throw new Exception("No TransferIn details found in TransferHistory");
			        }
	}
	
	/**
	 * Fetches pending transfer-in rows for one bank, branch, module and scheme through procedure
	 * 9317, with the two literals "I" and "C" as the last two of six String parameters.
	 */
	public RowSet getTransferInDtls(String strBank,String strBranch,String strModule,String strScheme)throws Exception
	{
		System.out.println("-- In getTransferInDtls() In TransferInCtlrEJB ---");
		int procId = 9317;//transferhistory
		
		Vector vtParamTypes = new Vector();
		Vector vtParamValues = new Vector();
		
		vtParamTypes.add("String");
		vtParamTypes.add("String");
		vtParamTypes.add("String");
		vtParamTypes.add("String");
		vtParamTypes.add("String");
		vtParamTypes.add("String");
		vtParamValues.add(strBank);
		vtParamValues.add(strBranch);
		vtParamValues.add(strModule);
		vtParamValues.add(strScheme);
		vtParamValues.add("I");
		vtParamValues.add("C");
		Object obj = null;
		RowSet	rsTransferIn = null;
		
		try
		{
			rsTransferIn = dataCtlr.getRowSet(procId,vtParamTypes,vtParamValues);
			validatorCtlr.valCheckRowSet(rsTransferIn);
			return rsTransferIn;
		}
		catch(Exception e)
        {
			throw new Exception("No TransferIn details found in TransferHistory");
        }
	}
	
/**
 * Requires interest payable plus ledger balance to equal the advice amount exactly, with no
 * tolerance: 150.0 + 850.0 against 1000.0 passes, against 1000.01 it throws. The interest-paid
 * argument does not enter the check.
 */
public void valAdviceAmt(double dblIntPayable, double dblLdgrBalance, double dblIntPaid, double dblAdviceAmt) throws Exception 
        {
		if(dblIntPayable+dblLdgrBalance != dblAdviceAmt) 
                {
			throw(new Exception("Interest Payable + Ledger Balance Must Be Equal To Advice Amount!"));
                }
        }

	/**
	 * Reads the branch's currentday and rejects a next due date before it; a due date equal to the
	 * current day is accepted and returns true.
	 */
	public boolean valNextDueDate(Date dtNextDueDate, String strBank, String strBranch) throws Exception
	{
		System.out.println("In TransferCtlr, valNextDueDate()");
		
		// getBranchRs throws for a null or empty bank or branch and for a missing branch row, so
		// reaching first() means a row was found.
		RowSet rsBranch = getBranchRs(strBank, strBranch);
		rsBranch.first();
		
		if(dtNextDueDate.compareTo(rsBranch.getDate("currentday")) < 0) 
		{
			throw( new Exception("Next Due Date must be greater than current Date") );
		}
				
		return true;
	}
	
	/**
	 * Existence is checked before the same-branch test, so a code that matches the current branch
	 * but is absent from the lookup reports "Does Not Exist". The comparison with the current
	 * branch ignores case.
	 */
	public void valTransferBranch(String strBank,String strBranch, String strTransferBranch) throws Exception 
	{
		if(branchExists(strBank,strTransferBranch) == false) 
		{
			throw(new Exception("Transfer Branch Code " +strTransferBranch+ " Does Not Exist!"));
		}
		else if (strBranch.equalsIgnoreCase(strTransferBranch))
		{
			throw(new Exception("Cannot transfer an account which is already present in current branch"));
		}
	}

	public long getTransferBatchNo(String strBank, String strBranch)throws Exception
	{
		// Uses the same "B" sequence as createTransferHeader, so both draw from one numbering per
		// bank and branch.
		return calculateCtlr.getNextNo("B",strBank, strBranch);
	}

	/**
	 * Term-loan transfer-in steps, in order: loan data and disbursement rows, AccountMaster
	 * update, product rows, debit of the moved account, credit of head office (split when interest
	 * is kept separately), then history. Only a thrown exception stops the flow; the boolean
	 * results of the two inserts are not consulted.
	 */
	public boolean processTLTransferIn(TransferInInfo transferInInfo) throws Exception
	{
		try
		{
			// Any failure here, including a failed procedure call, is reported as an EJBException
			// naming the table.
			insertTermLoansData(transferInInfo);			
		}
		catch(Exception e)
		{
			throw new EJBException("Error during Insertion in table TermLoansData");
		}
		
		try
		{
			insertLoansDisb(transferInInfo);
		}
		catch(Exception e)
		{
			throw new EJBException("Error during Insertion in table LoansDisb");
		}		

		updateTlBalance(transferInInfo);
		
		// A null or empty product list skips product inserts; otherwise each Product is inserted
		// on its own through procedure 4002.
		ArrayList productArrayList = transferInInfo.getProducts();

		
		if( productArrayList != null )
		{
			if(productArrayList.size() > 0 )
			{
				for(int cnt=0; cnt<productArrayList.size(); cnt++)
				{
					insertProductsRecord((Product)productArrayList.get(cnt));			  		
				}
			}
		}
		
		// This debit goes out before setParticulars below, so its narration is whatever
		// particulars transferInInfo carried on entry. Because it goes through postTransferAmount,
		// it also updates the moved account's balance.
		postTransferAmount(transferInInfo, "TRDR", transferInInfo.getAdviceAmt());
		// Narration for the later entries, for example batch 42 gives "By Transfer In 42".
		transferInInfo.setParticulars("By Transfer In "+transferInInfo.getTransferBatchNo());
			
		// The credits always sum to the advice amount. With advice 1000 and interest 150, a
		// separate-interest scheme credits 850 to head office and 150 to the interest account;
		// otherwise head office takes all 1000.
		if( transferInInfo.getScheme().isSeparateInterestScheme() ) 
		{
			postSeparateInterest(transferInInfo);
		}
		else
		{
			// Head-office credits go through postDefaultCurrencyEntry, which posts the batch entry
			// only and runs no balance update procedure.
			postDefaultCurrencyEntry(transferInInfo, transferInInfo.getHOAcctKey(), "TRCR", transferInInfo.getAdviceAmt());
		}
		insertTransferHistory(transferInInfo);
		return true;
	}

	/**
	 * Term-deposit transfer-in steps: update the TD (and RD) fields in AccountMaster, debit head
	 * office for the advice amount, credit principal to the moved account, credit any interest to
	 * the interest-provision account, then write history.
	 */
	public boolean processTDTransferIn(TransferInInfo transferInInfo) throws Exception
	{
		// Runs first, so a failed AccountMaster update throws before any ledger entry is posted.
		updateTdAccount(transferInInfo);

		// Posted before particulars are set, so it carries the particulars present on entry.
		postDefaultCurrencyEntry(transferInInfo, transferInInfo.getHOAcctKey(), "TRDR", transferInInfo.getAdviceAmt() );
		transferInInfo.setParticulars("By Transfer: Transfer In "+transferInInfo.getTransferBatchNo());
		// Credit and balance update through postTransferAmount use the principal, not the advice
		// amount. The debit and credits match only when advice equals principal plus interest, for
		// example 1000 = 900 + 100.
		postTransferAmount(transferInInfo, "TRCR", transferInInfo.getPrincipalAmt() );		
		// A zero or negative interest amount posts no interest entry.
		if( transferInInfo.getInterestAmt() > 0 ) 
		{
			Scheme scheme = transferInInfo.getScheme();
			
			// Interest-provision account is keyed from the scheme's provision module, scheme,
			// account number and ISN, in transferInInfo's bank and branch.
			AccountKey accountKey = new AccountKey( transferInInfo.getBank(), transferInInfo.getBranch(),
													scheme.getInterestProvisionModule(), scheme.getInterestProvisionScheme(),
													scheme.getInterestProvisionAcctNo());

			accountKey.setAcctISN(scheme.getInterestProvisionAcctIsn());

			transferInInfo.setParticulars("By Transfer: Transfer In "+transferInInfo.getTransferBatchNo());

			postDefaultCurrencyEntry(transferInInfo, accountKey, "TRCR", transferInInfo.getInterestAmt());
		}
		
		insertTransferHistory(transferInInfo);
		
		return true;	
	}

	/**
	 * Demand-loan/deposit transfer-in: inserts product rows, then the sign of the balance amount
	 * picks the direction of a pair of entries, each for the full advice amount, then writes
	 * history.
	 */
	public boolean processDLDDTransferIn(TransferInInfo transferInInfo) throws Exception
	{
		ArrayList productArrayList = transferInInfo.getProducts();

	    if( productArrayList != null )
		{
			if(productArrayList.size() > 0 )
			{
				for( int cnt=0; cnt<productArrayList.size(); cnt++)
				{
					insertProductsRecord((Product)productArrayList.get(cnt));			  		
				}
			}
		}

		// Negative balance: debit the moved account (with balance update) and credit head office;
		// for example balance -500 and advice 500 post TRDR 500 to the account and TRCR 500 to
		// head office.
		if( transferInInfo.getBalanceAmt() < 0 )
		{
			postTransferAmount(transferInInfo, "TRDR", transferInInfo.getAdviceAmt());
			
			transferInInfo.setParticulars("By Transfer In "+transferInInfo.getTransferBatchNo());
			
			postDefaultCurrencyEntry(transferInInfo, transferInInfo.getHOAcctKey(),
									 "TRCR", transferInInfo.getAdviceAmt());
		}
		else if (transferInInfo.getBalanceAmt() > 0)
		{
			postDefaultCurrencyEntry(transferInInfo, transferInInfo.getHOAcctKey(), 
									 "TRDR", transferInInfo.getAdviceAmt());
		
			Account acctKey = transferInInfo.getTransferAcct();
			
			// A key rebuilt from the moved account's fields and ISN lets postKeyedAmount both post
			// the credit and update that account's balance through procedure 7010.
			AccountKey accountKey = new AccountKey(acctKey.getBank(), acctKey.getBranch(), acctKey.getModule(),acctKey.getScheme(), acctKey.getAcctNo());
			accountKey.setAcctISN(acctKey.getAcctISN());
			transferInInfo.setParticulars("By Transfer In "+transferInInfo.getTransferBatchNo());
			postKeyedAmount(transferInInfo, accountKey, "TRCR", transferInInfo.getAdviceAmt());	
		}

		insertTransferHistory(transferInInfo);

		return true;
	}
	
	/**
	 * Fetches scheme definition rows through procedure 229; a fetch error and an empty or failed
	 * check both become the same "No Records" exception.
	 */
	public RowSet getSchemeRs(String strBank, String strBranch, String strModule, String strScheme) throws Exception
	{
		int procId = 229; //scheme definition
		
		Vector vtParamTypes = new Vector();
		Vector vtParamValues = new Vector();
		
		vtParamTypes.add("String");
		vtParamTypes.add("String");
		vtParamTypes.add("String");
		vtParamTypes.add("String");
		
		vtParamValues.add(strBank);
		vtParamValues.add(strBranch);
		vtParamValues.add(strModule);
		vtParamValues.add(strScheme);
		
		Object obj = null;
		RowSet rsScheme = null;
		
		try
		{
			rsScheme = dataCtlr.getRowSet(procId,vtParamTypes,vtParamValues);
			validatorCtlr.valCheckRowSet(rsScheme);				
		}
		catch(Exception e)
		{
			throw new Exception("No Records In Schemedefinition Table !");
		}
		return rsScheme;
	}
	
	/**
	 * Fetches the user's rows through procedure 9327 by user id and country code.
	 */
	public RowSet getUserRs(String strUserId, String strCntryCode) throws Exception
	{
		Object obj = null;
		int procId = 9327; //User Master
		
		Vector vtParamTypes = new Vector();
		Vector vtParamValues = new Vector();
		
		vtParamTypes.add("String");
		vtParamTypes.add("String");
		
		vtParamValues.add(strUserId);
		vtParamValues.add(strCntryCode);
		
		// The fetch is outside the try, so its own exceptions propagate unchanged; only a failed
		// check is rewritten to "no records in usermaster table".
		RowSet rsUserDetails = dataCtlr.getRowSet(procId,vtParamTypes,vtParamValues);
		
		try
		{
			validatorCtlr.valCheckRowSet(rsUserDetails);
		}
		catch(Exception e)
		{
			throw new Exception("no records in usermaster table");
		}
		return rsUserDetails;
	}

	/**
	 * Shared by valNextDueDate, valOpeningDate and isNotAfterCurrentDay, which all read the
	 * "currentday" column from the first row returned.
	 */
	public RowSet getBranchRs(String strBank,String strBranch) throws Exception
	{
		// Null or empty bank or branch is rejected before any database call.
		if( ((strBank == null) || (strBranch == null)) || strBank.equals("") || strBranch.equals("") )
		{
			throw new Exception("Bank and/or branch name cannot be empty");
		}
		else
		{
			Object obj = null;
			int procId =227; //BranchParameters
			
			Vector vtParamTypes = new Vector();
			Vector vtParamValues = new Vector();
			
			vtParamTypes.add("String");
			vtParamTypes.add("String");
			
			vtParamValues.add(strBank);
			vtParamValues.add(strBranch);
			
			// Fetch errors propagate as they are; only a failed check is rewritten.
			RowSet rsBranchParam = dataCtlr.getRowSet(procId,vtParamTypes,vtParamValues);
			
			try
			{
				validatorCtlr.valCheckRowSet(rsBranchParam);
			}
			catch(Exception e)
			{
				throw new Exception("No records in Branch Parameters table");
			}
			return rsBranchParam;
		}
	}
	
	/**
	 * Returns the first module row's Bank, Module, Description, ProductType, NewAcPrefix and
	 * NewAcSuffix as a Hashtable.
	 */
	public Hashtable getModuleTypesDetails(String strBank, String strModule) throws Exception 
	{
		Hashtable htModuleDtls = new Hashtable();

		int procId = 9329;
		
		Vector vtParamTypes = new Vector();
		Vector vtParamValues = new Vector();
		
		vtParamTypes.add("String");
		vtParamTypes.add("String");
		
		// Procedure 9329 takes module first and bank second, the reverse of this method's argument
		// order.
		vtParamValues.add(strModule);
		vtParamValues.add(strBank);

		try 
		{
			RowSet rsModuleTypesDtls = dataCtlr.getRowSet(procId,vtParamTypes,vtParamValues);

			validatorCtlr.valCheckRowSet(rsModuleTypesDtls);			
			// beforeFirst then next lands on the first row; later rows are ignored.
			rsModuleTypesDtls.beforeFirst();
			rsModuleTypesDtls.next();

			// Hashtable rejects null values, so a null in any of these six columns throws
			// NullPointerException, which the catch reports as "Invalid  module code", as it does
			// any fetch error.
			htModuleDtls.put("Bank",rsModuleTypesDtls.getString("Bank"));
			htModuleDtls.put("Module",rsModuleTypesDtls.getString("Module"));
			htModuleDtls.put("Description",rsModuleTypesDtls.getString("Description"));
			htModuleDtls.put("ProductType",rsModuleTypesDtls.getString("ProductType"));
			htModuleDtls.put("NewAcPrefix",rsModuleTypesDtls.getString("NewAcPrefix"));
			htModuleDtls.put("NewAcSuffix",rsModuleTypesDtls.getString("NewAcSuffix"));
			
			return  htModuleDtls;
		}
		catch (Exception re) 
		{
			throw new Exception("Invalid  module code");
		}
	}
	
	/**
	 * Returns the scheme's name and interest-account details through procedure 9330, adding a key
	 * only when its column is non-null.
	 */
	public Hashtable getSchemeDetails( String strBank, String strBranch, String strModule, String strScheme) throws Exception 
	{
		Hashtable htSchemeDtls = new Hashtable();
		
		int procId = 9330;
		
		Vector vtParamTypes = new Vector();
		Vector vtParamValues = new Vector();
		
		vtParamTypes.add("String");
		vtParamTypes.add("String");
		vtParamTypes.add("String");
		vtParamTypes.add("String");
		
		vtParamValues.add(strBank);
		vtParamValues.add(strBranch);
		vtParamValues.add(strModule);
		vtParamValues.add(strScheme);
		
		// Neither the fetch nor the check is wrapped, so their exceptions reach the caller
		// unchanged; if the check returns false instead, the else branch throws.
		RowSet rsSchemeDtls = dataCtlr.getRowSet(procId,vtParamTypes,vtParamValues);
		boolean schemeExists = validatorCtlr.valCheckRowSet(rsSchemeDtls);
		
		// The cursor is moved to the first row before schemeExists is tested.
		rsSchemeDtls.beforeFirst();
		rsSchemeDtls.next();
			
		if (schemeExists)  
		{
			// Each column is checked for null first because Hashtable.put rejects null values.
			if(rsSchemeDtls.getString("Scheme") != null)
			{
				htSchemeDtls.put("Scheme",rsSchemeDtls.getString("Scheme") );
			}
			if(rsSchemeDtls.getString("InterestAcISN") !=null)
			{
				// InterestAcISN is parsed from text; a non-numeric value throws
				// NumberFormatException.
				htSchemeDtls.put("InterestAcISN",new Long(rsSchemeDtls.getString("InterestAcISN")));
			}
			if(rsSchemeDtls.getString("IntAcModule")!=null)
			{
				htSchemeDtls.put("IntAcModule",rsSchemeDtls.getString("IntAcModule"));
			}
			if(rsSchemeDtls.getString("IntAcScheme")!= null)
			{
				htSchemeDtls.put("IntAcScheme",rsSchemeDtls.getString("IntAcScheme"));
			}
			if(rsSchemeDtls.getString("IntAccountNo")!= null)
			{
				htSchemeDtls.put("IntAccountNo",rsSchemeDtls.getString("IntAccountNo"));
			}
			return  htSchemeDtls;
		}
		else 
		{
			throw new Exception("Invalid  module code");
		}
	}
	
	/** Verifies if the transfer branch code entered is valid or not.
	*		@param strBank (String)
	*			 = Name of the bank to which the branch belongs.
	*		@param strTransferBranch (String)
	*			 = Code of the branch which is to be validated.
	
	*		@returns boolean
	*			 = True if a branch record is found.
	* 			   False if the lookup fails or returns no row set.
	*/
	
	private boolean branchExists(String strBank, String strTransferBranch) throws SQLException
	{
		// Procedure 4009 is looked up with the bank and the branch code to test.
		Object obj = null;
		int procId =4009;
		
		Vector vtParamTypes = new Vector();
		Vector vtParamValues = new Vector();
		
		vtParamTypes.add("String");
		vtParamTypes.add("String");
		
		vtParamValues.add(strBank);
		vtParamValues.add(strTransferBranch);
		
		RowSet rsChkBranch = null;
		
		try
		{
			rsChkBranch = dataCtlr.getRowSet(procId,vtParamTypes,vtParamValues);
			validatorCtlr.valCheckRowSet(rsChkBranch);
		}
		catch(Exception e)
		{
			// Any fetch error or failed check yields false, so a database error reads the same as
			// an unknown branch.
			return false;
		}
		
		if(rsChkBranch == null)
		{
			return false;
		}
		else
		{
			// The value of column one is read and discarded; any row reached here gives true.
			rsChkBranch.first();
			rsChkBranch.getString(1);
			return true;
		}
	}
	
	/** Updates the TD AccountMaster table after an transfer in advice has been created.
	*		@param transferInInfo (TransferInInfo)
	*			 = Holds the Transfer In advice details.
	*		@returns boolean
	*			 = True if the operation is successful.
	*				An exception is thrown if an update fails.		
	*/
	
	private boolean updateTdAccount(TransferInInfo transferInInfo)throws Exception 
	{
		// Procedure 9323 writes interest paid, interest amount, principal and the account's
		// opening-date string to the AccountMaster row with the account's ISN.
		Account transAcct = transferInInfo.getTransferAcct();
		
		Vector vtParamType = new Vector();
		Vector vtParamVal = new Vector();
		
		vtParamType.add("double");
		vtParamType.add("double");
		vtParamType.add("double");
		vtParamType.add("String");
		vtParamType.add("long");
		
		vtParamVal.add(new Double(transferInInfo.getInterestPaid()));
		vtParamVal.add(new Double(transferInInfo.getInterestAmt()));
		vtParamVal.add(new Double(transferInInfo.getPrincipalAmt()));
		vtParamVal.add(transAcct.getAcctOpenDateString());
		vtParamVal.add(new Long(transAcct.getAcctISN()));
		
		// A row count of zero or less is treated as failure and throws before the RD step.
		if( dataCtlr.updateRecord(9323, vtParamType, vtParamVal) <= 0) 
		{
			throw new Exception("Could not update AccountMaster for TD Balance");
		}
		
		// Only recurring-deposit schemes get the second update; it runs after the TD update has
		// already been applied.
		if(transferInInfo.getScheme().isRecurringDeposit()) 
		{
			if (!updateRdBalance(transferInInfo)) 
			{
				throw new Exception("Could not update AccountMaster for RD Balance");
			}
		}
		
		return true;
	}	

	/** Called from updateTdAccount() only when the particular TD Account is found to be of
	*	Recurring type. Updates some fields of AccountMaster table.
	*		@param transferInInfo (TransferInInfo)
	*			 = Holds the transfer in advice details. 
	*		@returns boolean
	*			 = True is operation is successful. 		
	*/
	
	private boolean updateRdBalance(TransferInInfo transferInInfo)throws Exception
	{
		// Procedure 9631 writes the interest-paid date, instalments paid, instalments due and
		// amount due to the row with the moved account's ISN.
		Vector vtParamType = new Vector();
		Vector vtParamVal = new Vector();
		
		vtParamType.add("String");
		vtParamType.add("int");
		vtParamType.add("int");
		vtParamType.add("double");
		vtParamType.add("long");
		
		vtParamVal.add(transferInInfo.getAcctIntPaidDateString());
		// The two int counts are sent as strings in slots typed "int".
		vtParamVal.add(String.valueOf(transferInInfo.getRdNumInstallPaid()));
		vtParamVal.add(String.valueOf(transferInInfo.getRdInstallDue()));
		vtParamVal.add(new Double(transferInInfo.getRdAmtDue()));
		vtParamVal.add(new Long(transferInInfo.getTransferAcct().getAcctISN()));
		
		// A count of zero or less returns false, and updateTdAccount turns that into an exception.
		if(dataCtlr.updateRecord(9631, vtParamType, vtParamVal) <= 0) 
		{
			return false;
		}
			
		return true;
	}

	/** Updates the disbursement, limit, principal and installment fields in AccountMaster for a TL account.
	*		@param transferInInfo (TransferInInfo)
	*			 = Holds the transfer in advice details. 
	*		@returns boolean
	*			 = True is operation is successful. 				
	*/	
	
	private boolean updateTlBalance(TransferInInfo transferInInfo)throws Exception
	{		
		// Raw SQL update: the disbursement date also fills LimitSanctionDate, and the disbursement
		// amount also fills LimitSanctioned. The string forms of the disbursement and next-due
		// dates must be yyyy-mm-dd text to match the to_date mask, and amounts appear as Java
		// double text, for example 50000.0.
		String	strQuery="Update AccountMaster set DisbursementDate = to_date('" 
			+ transferInInfo.getDisburseDate() +
			"','yyyy-mm-dd'), DisbursementAmt =" + transferInInfo.getDisburseAmt()+", LimitSanctionDate = to_date('"+
			transferInInfo.getDisburseDate() + "','yyyy-mm-dd')  ,LimitSanctioned = "+transferInInfo.getDisburseAmt()+
			",PrncplAmtLocal = " + transferInInfo.getPrincipalAmt() + ", NxtInstlmntDueDt = to_date('" + transferInInfo.getNextDueDate()+
			"','yyyy-mm-dd')  ,InstlmntAmtLcl = "+transferInInfo.getInstallment();
		
		// Only the row of the moved account's ISN is changed.
		String	strQryCondition=" where AccountIsn = "+transferInInfo.getTransferAcct().getAcctISN();
		
		// A count of zero or less throws, which aborts processTLTransferIn before product rows and
		// postings.
		if(dataCtlr.updateRecord(strQuery+strQryCondition)<= 0) 
		{
			throw new Exception("Could not update AccountMaster for TL Balance");
		}
			
		return true;
	}

	/** Called from all the process*TransferIn() methods. Inserts transfer history details into the
	*	TransferHistory table. If an error occurs during insertion an EJB exception is thrown.
	*		@param transferInInfo (TransferInInfo)
	*				= Holds the transfer in advice details. 
	*		@returns boolean
	*				= True is operation is successful. 					
	*/
	
	private boolean insertTransferHistory(TransferInInfo transferInInfo)throws Exception
	{
		// Writes fifteen positional values through procedure 9324, starting with the literal "I"
		// that both getTransferInDtls overloads filter on.
		Account transAcct = transferInInfo.getTransferAcct();
		
		Vector vtParamType = new Vector();
		Vector vtParamVal = new Vector();
		
		vtParamType.add("String");
		vtParamType.add("Date");
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("long");
		vtParamType.add("double"); //TransLedgerBalance
		vtParamType.add("double"); //TransInterestAmt
		vtParamType.add("String");
		vtParamType.add("double");
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("String");

		vtParamVal.add("I");
		// The history date is the current day held by AppParams for the moved account's own bank
		// and branch, not a date taken from transferInInfo.
		vtParamVal.add(AppParams.getBranchParam(transAcct.getBank(),transAcct.getBranch()).getCurrentDay()); 
		vtParamVal.add(transAcct.getBank());
		vtParamVal.add(transAcct.getBranch());
		vtParamVal.add(transAcct.getModule());
		vtParamVal.add(transAcct.getScheme()); 
		vtParamVal.add(transAcct.getAcctNo());
		vtParamVal.add(new Long(transAcct.getAcctISN()));//AcctISN
		vtParamVal.add(new Double(transferInInfo.getInterestAmt()));
		vtParamVal.add(new Double(transferInInfo.getInterestPaid()));
		vtParamVal.add(transferInInfo.getAdviceDateString());
		vtParamVal.add(new Double(transferInInfo.getAdviceAmt()));
		vtParamVal.add(transferInInfo.getTransferBranch());
		vtParamVal.add(transferInInfo.getUserCode());
		vtParamVal.add(transferInInfo.getTransferReason());
		
		int procId = 9324;//TransferHistory
		
		try
		{
			dataCtlr.addNewRecord(procId, vtParamType, vtParamVal);
			}
		catch(Exception e)
		{
			throw new EJBException("Error during Insertion in table TransferHistory");
		}			
		return true;
	}	

	/** Called from processTLTransferIn() when the scheme of that account is of
	*	SeparateInterestScheme type. Posts the principal part to the HO account and the
	*	interest part to the interest account using the information in transferInInfo.
	*		@param transferInInfo (TransferInInfo) 
	*				= Holds the transfer in advice details. 				 
	*		@returns boolean
	*				= True is operation is successful. 					
	*/
		
	private boolean postSeparateInterest(TransferInInfo transferInInfo)throws Exception
	{
		// With advice 1000 and interest 150, head office is credited 850 and the interest account
		// 150, so the pair equals the account debit posted earlier in processTLTransferIn.
		double dblTranAmt;
		
		dblTranAmt = transferInInfo.getAdviceAmt() - transferInInfo.getInterestAmt();
		
		postDefaultCurrencyEntry(transferInInfo, transferInInfo.getHOAcctKey(),
									"TRCR", dblTranAmt);
		
		Scheme scheme = transferInInfo.getScheme();				

		// The interest account comes from the scheme's interest-account module, scheme, number and
		// ISN, in transferInInfo's bank and branch; neither credit runs a balance update
		// procedure.
		AccountKey accountKey = new AccountKey(	transferInInfo.getBank(), transferInInfo.getBranch(),
												scheme.getInterestAcctModule(), scheme.getInterestAcctScheme(),
												scheme.getInterestAcctNo()
											  );
		accountKey.setAcctISN(scheme.getInterestAcctIsn());

		postDefaultCurrencyEntry(transferInInfo, accountKey, "TRCR", 
									transferInInfo.getInterestAmt());
		return true;
	}

	/** Called from processTLTransferIn() only. Inserts data into the TermLoansData table.
	*		@param transferInInfo (TransferInInfo)
	*				= Value object containing Transfer In advice details.
	*		@returns boolean 
	*				= True if operation successful.
	*/	

	private boolean insertTermLoansData(TransferInInfo transferInInfo)throws Exception
	{
		// Twelve values through procedure 4000, keyed by the moved account and its customer ISN,
		// with next due date, principal, advance instalments paid, interest and balance.
		boolean success = false;
		Account transAcct = transferInInfo.getTransferAcct();
		
		int procId	=	4000; //TermLoansData
		
		Vector vtParamType = new Vector();
		Vector vtParamVal = new Vector();
		
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("long");
		vtParamType.add("long");
		vtParamType.add("String");
		vtParamType.add("double");
		vtParamType.add("double"); //AdvInstallmentPaid
		vtParamType.add("double");
		vtParamType.add("double");

		vtParamVal.add(transAcct.getBank());
		vtParamVal.add(transAcct.getBranch());
		vtParamVal.add(transAcct.getModule());
		vtParamVal.add(transAcct.getScheme());
		vtParamVal.add(transAcct.getAcctNo());
		vtParamVal.add(new Long(transAcct.getAcctISN()));
		vtParamVal.add(new Long(transferInInfo.getTransferCust().getCustIsn()));
		vtParamVal.add(transferInInfo.getNextDueDateString());
		vtParamVal.add(new Double(transferInInfo.getPrincipalAmt()));
		vtParamVal.add(new Double(transferInInfo.getAdvInstallmentPaid()));
		vtParamVal.add(new Double(transferInInfo.getInterestAmt()));
		vtParamVal.add(new Double(transferInInfo.getBalanceAmt()));
											
		// True only when the insert reports at least one row; a thrown error propagates to
		// processTLTransferIn, which rewraps it.
		if(dataCtlr.addNewRecord(procId, vtParamType, vtParamVal) > 0)
		{
			success = true;
	}
		return success;
	}

	/** Called from processTLTransferIn(). Inserts data into the LoansDisb table.			
	*		@param transferInInfo (TransferInInfo)
	*			 = Value object holding Transfer In advice details.		
	*		@result boolean
	*			 = True if operation is successful.		
	*/	
	
	private boolean insertLoansDisb(TransferInInfo transferInInfo)throws Exception 
	{
		// Eleven values through procedure 4001; the disbursement date string fills both the first
		// and the last date slots.
		Account transAcct = transferInInfo.getTransferAcct();
		int procId = 4001;
		boolean success = false;
		
		Vector vtParamType = new Vector();
		Vector vtParamVal = new Vector();
		
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("long");
		vtParamType.add("long");
		vtParamType.add("String");
		vtParamType.add("double"); //DisbursementAmt
		vtParamType.add("String"); //ClosingBranch
		vtParamType.add("String"); //LimitSanctionDate

		vtParamVal.add(transAcct.getBank());
		vtParamVal.add(transAcct.getBranch());
		vtParamVal.add(transAcct.getModule());
		vtParamVal.add(transAcct.getScheme());
		vtParamVal.add(transAcct.getAcctNo());
		vtParamVal.add(new Long(transAcct.getAcctISN()));
		vtParamVal.add(new Long(transferInInfo.getTransferCust().getCustIsn()));
		vtParamVal.add(transferInInfo.getDisburseDateString());
		vtParamVal.add(new Double(transferInInfo.getDisburseAmt()));
		vtParamVal.add(transferInInfo.getUserCode());
		vtParamVal.add(transferInInfo.getDisburseDateString());

		if(dataCtlr.addNewRecord(procId, vtParamType, vtParamVal) > 0)
		{
			success = true;
		}	
		return success;
	}	

	/** Inserts the product details for transferred as well as to be transferred accounts into 
	*	Products table.
	*		@param productInfo (Product)
	*				= Holds product details.		
	*		@result boolean
	*				= True if operation is successful.		
	*/
	
	public boolean insertProductsRecord(Product productInfo)throws Exception
	{
		// Single-row product insert through procedure 4002, called once per product by
		// processTLTransferIn and processDLDDTransferIn.
		AccountKey accountKey = productInfo.getAccountKey();				
		
		Vector vtParamTypes = new Vector();
		Vector vtParamValues = new Vector();
		
		vtParamTypes.add("String");
		vtParamTypes.add("String");
		vtParamTypes.add("String");
		vtParamTypes.add("String");
		vtParamTypes.add("String");
		vtParamTypes.add("long");
		vtParamTypes.add("String");
		vtParamTypes.add("String");
		vtParamTypes.add("double");
		
		vtParamValues.add(accountKey.getBank());
		vtParamValues.add(accountKey.getBranch());
		vtParamValues.add(accountKey.getModule());
		vtParamValues.add(accountKey.getScheme());
		vtParamValues.add(accountKey.getAcctNo());
		vtParamValues.add(new Long(accountKey.getAcctISN()));
		vtParamValues.add(productInfo.getProductCode());
		vtParamValues.add(productInfo.getAdviceDateString());
		vtParamValues.add(new Double(productInfo.getProductAmt()));

		int procId = 4002;//Products
		
		try
		{
			// The procedure's return value is not checked; only an exception, rewrapped as
			// EJBException, signals failure.
			dataCtlr.addNewRecord(procId, vtParamTypes, vtParamValues);
		}
		catch(Exception e)
		{
			throw new EJBException("Error during Insertion in table Products");
		}
		return true;

	}
	
	/**
	 * Batch version: every product gives one three-value row for procedure 9386 and one
	 * eleven-value row for procedure 9410, and the two batches then run in that order.
	 */
	public boolean insertProductsRecord(ArrayList productsList)throws Exception
	{
		// flag is never reassigned, so every normal return yields false; failures surface only as
		// exceptions from preStmtExecuteBatch.
		boolean flag = false;
		ArrayList arrAddValuesSOM = new ArrayList();
		ArrayList arrAddValuesProd = new ArrayList();
		
		ArrayList arrAddParamTypes = new ArrayList();
		ArrayList arrAddParamTypes1 = new ArrayList();

		
		// Types for the 9386 rows: account ISN, product code and advice date.
		arrAddParamTypes1.add("long");
		arrAddParamTypes1.add("string");
		arrAddParamTypes1.add("string");
		arrAddParamTypes.add("String");
		arrAddParamTypes.add("String");
		arrAddParamTypes.add("String");
		arrAddParamTypes.add("String");
		arrAddParamTypes.add("String");
		arrAddParamTypes.add("long");
		arrAddParamTypes.add("String");
		arrAddParamTypes.add("String");
		arrAddParamTypes.add("double");
		arrAddParamTypes.add("String");
		arrAddParamTypes.add("String");
		
		// A null or empty list leaves both value lists empty, and both batch calls still run.
		if ( productsList != null )
		{
			if ( productsList.size() > 0 )
			{
				for( int cnt = 0; cnt < productsList.size(); cnt++ )
				{

					Product product =  (Product)productsList.get(cnt);					
					ArrayList arrAddParamValuesProd = new ArrayList();
					ArrayList arrAddParamValuesSOM = new ArrayList();
					AccountKey accountKey = product.getAccountKey();
										
					arrAddParamValuesProd.add(accountKey.getBank());
					arrAddParamValuesProd.add(accountKey.getBranch());
					arrAddParamValuesProd.add(accountKey.getModule());
					arrAddParamValuesProd.add(accountKey.getScheme());
					arrAddParamValuesProd.add(accountKey.getAcctNo());
					arrAddParamValuesProd.add(new Long(accountKey.getAcctISN()));
					arrAddParamValuesProd.add(product.getProductCode());
					arrAddParamValuesProd.add(product.getAdviceDateString());
					arrAddParamValuesProd.add(new Double(product.getProductAmt())); 
					// Every batch product row is written with the monthly calculation method and
					// "N" as its last two values.
					arrAddParamValuesProd.add(Product.CALC_METHOD_MONTHLY);
					arrAddParamValuesProd.add("N");
					arrAddValuesProd.add(arrAddParamValuesProd);
					
					arrAddParamValuesSOM.add(new Long(accountKey.getAcctISN()));
					arrAddParamValuesSOM.add(product.getProductCode());
					arrAddParamValuesSOM.add(product.getAdviceDateString());
					arrAddValuesSOM.add(arrAddParamValuesSOM);
				}
			}
		}
		int procId = 9386;
		dataCtlr.preStmtExecuteBatch(procId,arrAddValuesSOM,arrAddParamTypes1);

		int procId1 = 9410;
		dataCtlr.preStmtExecuteBatch(procId1,arrAddValuesProd,arrAddParamTypes);
		return flag;
	}
		
	/** Called from insertAccountMaster() to find out whether the entity maintains a separate accounting 
	*	scheme for interest amount or not.
	*		@param strBank (String)
	*				= Bank to which this scheme belongs.
	*		@param strBranch (String)
	*				= Branch to which this scheme belongs.
	*		@param strModule (String)
	*				= Module of the corresponding scheme.
	*		@param strScheme (String)
	*				= Scheme whose corresponding entry is checked in the SchemeDefinitions table.
	*		@returns boolean 
	*				= True if the scheme uses a different interest accounting, else false. 
	*/
	
	private boolean hasSeparateInterestScheme(String strBank, String strBranch, String strModule, String strScheme) throws Exception 
	{
		// Procedure 4003 reads the scheme's definition row.
		boolean _hasSeparateInterestScheme = false;	
		
		int procId = 4003;
		
		Vector vtParamType = new Vector();
		Vector vtParamVal = new Vector();
		
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("String");
		
		vtParamVal.add(strBank);
		vtParamVal.add(strBranch);
		vtParamVal.add(strModule);
		vtParamVal.add(strScheme);

		Object obj = null;	
		RowSet rsSprtIntrstScheme=null;
		boolean recExists=false;
		try
		{
			rsSprtIntrstScheme = dataCtlr.getRowSet(procId,vtParamType,vtParamVal);
			// A fetch error or a failed check throws "Record not found in SchemeDefinitions"; a
			// false check result instead leaves the answer false.
			recExists = validatorCtlr.valCheckRowSet(rsSprtIntrstScheme);
		}
		catch(Exception e)
		{
			throw new Exception("Record not found in SchemeDefinitions");
		}
		if(recExists)
		{
			rsSprtIntrstScheme.beforeFirst();
			rsSprtIntrstScheme.first();
			if( rsSprtIntrstScheme.getString("SprtIntrstScheme") != null) 
			{
				// Only an exact, case-sensitive "Y" gives true; null, "N" or "y" give false.
				if(rsSprtIntrstScheme.getString("SprtIntrstScheme").equals("Y"))
				{
					_hasSeparateInterestScheme = true;
				}
				else
				{
					_hasSeparateInterestScheme = false;
				}
			}
		}
		return _hasSeparateInterestScheme;
	} 
	
	/**
	 * Inserts the new loan account row through procedure 4004 and, for schemes that keep interest
	 * separately, a second interest-account row through procedure 4005. Returns true whenever it
	 * returns normally.
	 */
	public boolean insertAccountMaster(Hashtable htAddValuesAM)throws Exception
	{
		boolean retunValue=false;
		
		int procId = 4004;
		
		Vector vtParamType = new Vector();
		Vector vtParamVal = new Vector();
		
		//parameterType list for addSchemeAccountParams
		vtParamType.add("String");
		// Twenty-one types matched to vtParamVal_AM below; the date slots receive formatted
		// strings.
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("Date");
		vtParamType.add("String");
		vtParamType.add("String"); //statement field
		vtParamType.add("long");
		vtParamType.add("long");
		vtParamType.add("Date");
		vtParamType.add("integer");
		vtParamType.add("integer");
		vtParamType.add("Date");
		vtParamType.add("double");
		vtParamType.add("String");
		vtParamType.add("String");
		
		//Get the parameters from the Hashtable htAddValuesAM to addSchemeAccountParams
		
		String strBank= (String)htAddValuesAM.get("strBank");
		// The long, int and double entries are unboxed directly, so a missing key throws
		// NullPointerException and a wrong type throws ClassCastException. lngInterestAcISN must
		// be present even when no interest row will be written.
		String strBranch= (String)htAddValuesAM.get("strBranch");
		String strModule= (String)htAddValuesAM.get("strModule");
		String strScheme= (String)htAddValuesAM.get("strScheme");
		String strAccountNo= (String)htAddValuesAM.get("strAccountNo");
		String strCustomerName= (String)htAddValuesAM.get("strCustomerName");
		String strCustId= (String)htAddValuesAM.get("strCustId");
		String strNomineeReq= (String)htAddValuesAM.get("strNomineeReq");
		String strJointHolderReq= (String)htAddValuesAM.get("strJointHolderReq");
		Date dtCurrentDate = (Date)htAddValuesAM.get("dtCurrentDate");
		String strUserId= (String)htAddValuesAM.get("strUserId");
		long lngCustomerISN = (Long)htAddValuesAM.get("lngCustomerISN");	
		long lngAccountISN = (Long)htAddValuesAM.get("lngAccountISN");	
		Date dtSanctionDate = (Date)htAddValuesAM.get("dtSanctionDate");
		int intLoanPeriod = (Integer)htAddValuesAM.get("intLoanPeriod");
		int intMoratoriumPeriod = (Integer)htAddValuesAM.get("intMoratoriumPeriod");
		Date dtDueDate = (Date)htAddValuesAM.get("dtDueDate");
		double dblSanctionedAmount = (Double)htAddValuesAM.get("dblSanctionedAmount");
		String strRepaymentMode= (String)htAddValuesAM.get("strRepaymentMode");
		String strIntAcModule= (String)htAddValuesAM.get("strIntAcModule");
		String strIntAcScheme= (String)htAddValuesAM.get("strIntAcScheme");
		String strIntAccountNo= (String)htAddValuesAM.get("strIntAccountNo");
		long lngInterestAcISN = (Long)htAddValuesAM.get("lngInterestAcISN");
		String strLongName = (String)htAddValuesAM.get("strLongName");
		
		// Two-digit day, locale-dependent month abbreviation, four-digit year; all three dates
		// must be non-null.
		SimpleDateFormat dateFormatter= new SimpleDateFormat("dd-MMM-yyyy");
		String strCurrentDate=dateFormatter.format(dtCurrentDate);
		String strSanctionDate=dateFormatter.format(dtSanctionDate);
		String strDueDate=dateFormatter.format(dtDueDate);
		
		Vector vtParamVal_AM = new Vector();
		
		vtParamVal_AM.add(strBank);
		vtParamVal_AM.add(strBranch);
		vtParamVal_AM.add(strModule);
		vtParamVal_AM.add(strScheme);
		vtParamVal_AM.add(strAccountNo);
		vtParamVal_AM.add(strCustomerName);
		vtParamVal_AM.add(strCustId);
		vtParamVal_AM.add(strNomineeReq);
		vtParamVal_AM.add(strJointHolderReq);
		vtParamVal_AM.add(strCurrentDate);
		vtParamVal_AM.add(strUserId);
		// Literal "Y" fills the statement field.
		vtParamVal_AM.add("Y");
		vtParamVal_AM.add(new Long(lngCustomerISN));	
		vtParamVal_AM.add(new Long(lngAccountISN));	
		vtParamVal_AM.add(strSanctionDate);
		vtParamVal_AM.add(new Integer(intLoanPeriod));
		vtParamVal_AM.add(new Integer(intMoratoriumPeriod));
		vtParamVal_AM.add(strDueDate);
		vtParamVal_AM.add(new Double(dblSanctionedAmount)); 
		vtParamVal_AM.add(strRepaymentMode);
		vtParamVal_AM.add("O"); //The field acctCloseChrgFlag
		
		try
		{
			// The account row is written before the scheme check, so if the second insert fails
			// this row has already been sent.
			dataCtlr.addNewRecord(procId,vtParamType,vtParamVal_AM);
			retunValue=true;
		}
		catch(Exception e)
		{
			throw new EJBException("1. Error while Inserting record into AccountMaster table");
		}
		
		// Decided from the scheme definition table, not from any flag in htAddValuesAM.
		if(hasSeparateInterestScheme(strBank,strBranch,strModule,strScheme)==true)
		{
			int procId_1 = 4005;
			
			Vector vtParamType_1 = new Vector();
			Vector vtParamVal_SchemeInt = new Vector();
			//toAddSchemeForIntAmt
			
			vtParamType_1.add("String");
			vtParamType_1.add("String");
			vtParamType_1.add("String");
			vtParamType_1.add("String");
			vtParamType_1.add("String");
			vtParamType_1.add("String");
			vtParamType_1.add("String");
			vtParamType_1.add("Date");
			vtParamType_1.add("String");
			vtParamType_1.add("long");
			vtParamType_1.add("long");
			vtParamType_1.add("String");
			vtParamType_1.add("String");
			vtParamType_1.add("String");
			
			//addSchemeForIntAmt;
			vtParamVal_SchemeInt.add(strBank);
			vtParamVal_SchemeInt.add(strBranch);
			vtParamVal_SchemeInt.add(strModule);
			vtParamVal_SchemeInt.add(strScheme);
			vtParamVal_SchemeInt.add(strAccountNo);
			// The interest row takes the long name and the interest account ISN, and repeats the
			// loan account's module, scheme and number as references.
			vtParamVal_SchemeInt.add(strLongName);
			vtParamVal_SchemeInt.add(strCustId); 
			vtParamVal_SchemeInt.add(strCurrentDate);
			vtParamVal_SchemeInt.add(strUserId);
			vtParamVal_SchemeInt.add(new Long(lngInterestAcISN));
			vtParamVal_SchemeInt.add(new Long(lngCustomerISN));
			vtParamVal_SchemeInt.add(strModule);//AccountModule
			vtParamVal_SchemeInt.add(strScheme);//AccountScheme
			vtParamVal_SchemeInt.add(strAccountNo);//AccountNo
			
			try
			{
				dataCtlr.addNewRecord(procId_1,vtParamType_1,vtParamVal_SchemeInt);
				retunValue=true;
			}
			catch(Exception e)
			{
				throw new EJBException("2. Error while Inserting record into AccountMaster table");
			}	
		}
		
		return retunValue;
	}

	/**
	 * Updates the customer's MIS codes through procedure 4006; only a count of exactly zero is
	 * treated as failure.
	 */
	public boolean updateCustomerMISCodes(String strBank, String strBranch, String strCustModule, String strCustId)throws Exception
	{
		int procId = 4006;
		
		Vector vtParamType = new Vector();
		Vector vtParamVal = new Vector();
		
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("String");
		
		vtParamVal.add(strBank);
		vtParamVal.add(strBranch);
		vtParamVal.add(strCustModule);
		vtParamVal.add(strCustId);
		
		if (dataCtlr.updateRecord(procId,vtParamType,vtParamVal)==0)
		{
			throw new SQLException("Error during updation of CustomerMISCodes");
		}
		return true;
	}
	
	public boolean insertAcMISCodes(String strBank, String strBranch, String strModule, long lngIsn, String strCustCode,String strCustCodeDesc)throws Exception
	{
		
		// Inserts one MIS code row for the ISN through procedure 4007; any failure becomes an
		// EJBException.
		int procId = 4007;
		
		Vector vtParamType = new Vector();
		Vector vtParamVal = new Vector();
		
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("long");
		vtParamType.add("String");
		vtParamType.add("String");
		
		vtParamVal.add(strBank);
		vtParamVal.add(strBranch);
		vtParamVal.add(strModule);
		vtParamVal.add(new Long(lngIsn));
		vtParamVal.add(strCustCode);
		vtParamVal.add(strCustCodeDesc);

		try
		{
			dataCtlr.addNewRecord(procId,vtParamType,vtParamVal);
		}
		catch(Exception e)
		{
			throw new EJBException("Error while inserting record into AcMISCodes");
		}	
		return true;
	
	}
	
	/**
	 * Rejects an opening date after the branch's current day; the current day itself is accepted
	 * and returns true.
	 */
	public boolean valOpeningDate(Date dtOpeningDate, String strBank, String strBranch) throws Exception 
	{
		RowSet rsBranch = getBranchRs(strBank, strBranch);
		rsBranch.first();
		
		if(dtOpeningDate.compareTo(rsBranch.getDate("currentday")) > 0) 
		{
			throw(new Exception("A/c Opening Date must be less than current Date"));
		}
		return true;
	}
		
	/** Checks if date1 is not before date2.
	*		@param date1 (Date) 
	*				= Date 1 to be checked.	
	*		@param date2 (Date)
	*				= Date 2 to be checked.
	*		@returns boolean 
	*				= True if date1 is not before date2.
	*				False if either date is null or date1 is before date2.		
	*/	
	
	private boolean isNotBefore(Date date1, Date date2) 
	{
		// Null on either side returns false; equal dates give compareTo 0 and so return true.
		if(date1 != null && date2 != null ) 
		{
			if (date1.compareTo(date2) < 0) 
			{
				return false;
			}
			else
			{
				return true;
			}
		}
		else
		{
			return false;
		}
	}

	/** Checks that dtActionDate is not after the current day in the branch parameters.
	*		@param dtActionDate (Date)
	*				= Date to be checked.
	*		@param strBank (String)
	*				= Name of the bank to which the branch belongs.
	*		@param strBranch (String)
	*				= Name of the branch. 
	*		@returns boolean 
	*				= True if dtActionDate is not after the current day.
	*				False if it is after the current day or any argument is null.
	*/
	
	private boolean isNotAfterCurrentDay(Date dtActionDate, String strBank, String strBranch) throws Exception 
	{
		// The null guard runs before any lookup; empty strings pass it and make getBranchRs throw.
		if(dtActionDate != null && strBank != null && strBranch != null) 
		{
			RowSet rsBranch = getBranchRs(strBank, strBranch);
			rsBranch.first();
			// A date equal to the branch current day returns true; only a later date returns
			// false.
			if (dtActionDate.compareTo(rsBranch.getDate("currentday")) > 0) 
			{
				return false;
			}
			else
			{
				return true;
			}
		}
		else 
		{
			return false;
		}
	}
	
	public boolean validateProductDates(String strBank, String strBranch, Date dtCurrentDate, Date dtToDate, Date dtFromDate) throws Exception 
	{
		// Checks run cheapest first: order of the two dates, then the given current date, and only
		// then a branch lookup. From after To throws; equal dates pass. All three dates must be
		// non-null.
		if(dtFromDate.after(dtToDate)) 
		{
			throw( new Exception ("From Advice Date Should Be Lesser Than To Date") );
		}
		
		// To equal to the given current date is rejected, for example both on the same day.
		if(dtToDate.compareTo(dtCurrentDate) >= 0) 
		{
		    throw( new Exception ("To Date Cannot Be Equal To or greater than Current Date") );
		}
			
		if(!isNotBefore(dtFromDate,dtFromDate))
		{
			throw(new Exception("From date must be greater than Advice Date"));
		}

		// Checks To again, against the current day read from the branch parameters rather than the
		// date passed in.
		if(!isNotAfterCurrentDay(dtToDate,strBank,strBranch)) 
		{
			throw(new Exception("To Date must be less than Current Date"));
		}
		return true;
	}
 
	public long createTransferHeader(Hashtable htValues, String strOperId) throws Exception 
	{
		 // Creates a transfer batch header and returns its new batch number; the transaction type
		 // is "I" unless htValues holds "TransType".
		 Object obj = null;
		 //customized txn code
		 
		 String	strTxnType = "I";
		 
		 if(htValues.containsKey("TransType"))
		 {
			strTxnType = (String)htValues.get("TransType");
		 }	
		 
		 String batchType = "B";
		 String strTxnTrdr = "TRDR";
		 long lngBatchNo = 0;
		 
		 // htValues must hold "Bank" and "Branch"; they select the current day and the batch
		 // number sequence.
		 String strBank=(String)htValues.get("Bank");
		 String strBranch=(String)htValues.get("Branch");
		
		 int procId = 4008;
		 
		 Vector vtParamTypes = new Vector();
		 Vector vtParamValues = new Vector();
		 
		 vtParamTypes.add("String");
		 vtParamTypes.add("String");
		 
		 vtParamValues.add(strBank);
		 vtParamValues.add(strBranch);
		 
		 RowSet rsCurrDt = null;

		 try 
		 {
			 String strQuery = "select currentday from branchparameters where bank='"+ strBank+"' and branch='"+strBranch+"'";
			 // Procedure 4008 supplies the branch current day; a fetch or check failure is
			 // rethrown as an EJBException that keeps the original message.
			 rsCurrDt = dataCtlr.getRowSet(procId,vtParamTypes,vtParamValues);
			 System.out.println("inside TransferInCtlr === after rsGL");
			 validatorCtlr.valCheckRowSet(rsCurrDt);
		} 
		catch (Exception e) 
		{
			throw new EJBException(e.getMessage());
		}
		
		// The current day is read before getNextNo runs, so a failed lookup never requests a batch
		// number.
		rsCurrDt.first();
		Date dtCurrentDate = rsCurrDt.getDate("currentday");
		lngBatchNo = calculateCtlr.getNextNo(batchType, strBank, strBranch);
		
		Hashtable htAdditionalBatchDetails = new Hashtable();
		htAdditionalBatchDetails.put("BatchNo",new Long(lngBatchNo));
		htAdditionalBatchDetails.put("BatchDate",dtCurrentDate);
		htAdditionalBatchDetails.put("TxnType",strTxnType);
		htAdditionalBatchDetails.put("OperId",strOperId);
		
		// htValues is passed through unchanged; batch number, batch date, transaction type and
		// operator id go in a separate table.
		createTxfCtlr.addTxfHeader(htValues, htAdditionalBatchDetails);
		
		return lngBatchNo;
		
	}

    /**
     * Nothing is released here; the controller fields keep the references made in ejbCreate.
     */
    public void ejbRemove() 
	{
	}
	
    public void ejbActivate() 
	{
	}
	
    public void ejbPassivate() 
	{
	}

    /**
     * Keeps the container's context.
     */
    public void setSessionContext(SessionContext ctx) 
	{
	        sessionContext = ctx;
	}
	
	public boolean insertAccountMasterForTD(Hashtable htAccountDtls)throws Exception
	{
		// Every long, int and double entry is unboxed directly, so each of those keys must be
		// present with the right wrapper type or the method throws before reaching the database.
		String strBank = (String)htAccountDtls.get("Bank");
		String strBranch = (String)htAccountDtls.get("Branch");
		String strModule = (String)htAccountDtls.get("Module");
		String strScheme = (String)htAccountDtls.get("Scheme");
		String strAccountNo = (String)htAccountDtls.get("AccountNo");
		long lngAccountISN = ((Long)htAccountDtls.get("AccountISN")).longValue();
		long lngCustomerISN = (Long)htAccountDtls.get("CustomerISN");
		String strNameLong = (String)htAccountDtls.get("NameLong");
		String strNameShort = (String)htAccountDtls.get("NameShort");
		String strCustomerId = (String)htAccountDtls.get("CustomerId");
		String strNominee = (String)htAccountDtls.get("Nominee");
		String strJointHolders = (String)htAccountDtls.get("JointHolders");
		double dblLocalLedgerBalance = (Double)htAccountDtls.get("LocalLedgerBalance");
		String strOpenDate = (String)htAccountDtls.get("OpenDate");
		String strUnitOfPeriod = (String)htAccountDtls.get("UnitOfPeriod");
		int intPeriod = (Integer)htAccountDtls.get("Period");
		String strMaturityDate = (String)htAccountDtls.get("MaturityDate");
		String strTDpaymentMode = (String)htAccountDtls.get("TDpaymentMode");
		String strBaseModule = (String)htAccountDtls.get("BaseModule");
		String strBaseScheme = (String)htAccountDtls.get("BaseScheme");
		String strBaseAccountNo = (String)htAccountDtls.get("BaseAccountNo");
		double dblInterestRate = (Double)htAccountDtls.get("InterestRate");
		double dblPrncplAmtLcl = (Double)htAccountDtls.get("PrncplAmtLcl");
		double dblIntPayableLocal = (Double)htAccountDtls.get("IntPayableLocal");
		double dblIntPaidLocal = (Double)htAccountDtls.get("IntPaidLocal");
		double dblMatAmtPybleLocal = (Double)htAccountDtls.get("MatAmtPybleLocal");
		double dblInstlmntAmtLcl = (Double)htAccountDtls.get("InstlmntAmtLcl");
		String strUserId = (String)htAccountDtls.get("UserId");
		String strApplyInterest = (String)htAccountDtls.get("ApplyInterest");
		double dblIntAccrdNotRecvrd = (Double)htAccountDtls.get("IntAccrdNotRecvrd");
		String strIntPayChargedDate = (String)htAccountDtls.get("IntPayChargedDate");
		String strTDapplyDiscnt = (String)htAccountDtls.get("TDapplyDiscnt");
		String strCurrencyCode = (String)htAccountDtls.get("CurrencyCode");
		double dblExchangeRate = (Double)htAccountDtls.get("ExchangeRate");
		double dblPrncplAmtForgn = (Double)htAccountDtls.get("PrncplAmtForgn");
		String strIntroducerBranch = (String)htAccountDtls.get("IntroducerBranch");
		String strIntroducerModule = (String)htAccountDtls.get("IntroducerModule");
		String strIntroducerScheme = (String)htAccountDtls.get("IntroducerScheme");
		String strIntroducerAcNo = (String)htAccountDtls.get("IntroducerAcNo");
		long lngIntroducerISN = (Long)htAccountDtls.get("IntroducerISN");
		String strIntroducerName = (String)htAccountDtls.get("IntroducerName");
		String strCategory = (String)htAccountDtls.get("Category");
		
		// Procedure 4011 receives forty-three positional values matched to the forty-three types
		// below.
		int procId = 4011;
		
		Vector vtParamType = new Vector();
		Vector vtParamVal = new Vector();
		
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("long");
		vtParamType.add("long");
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("double");
		vtParamType.add("Date");
		vtParamType.add("String");
		vtParamType.add("integer");
		vtParamType.add("Date");
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("double");
		vtParamType.add("double");
		vtParamType.add("double");
		vtParamType.add("double");
		vtParamType.add("double");
		vtParamType.add("double");
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("double");
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("double");
		vtParamType.add("double");
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("String");
		vtParamType.add("String");
		
		vtParamVal.add(strBank);
		vtParamVal.add(strBranch);
		vtParamVal.add(strModule);
		vtParamVal.add(strScheme);
		vtParamVal.add(strAccountNo);
		vtParamVal.add(new Long(lngAccountISN));
		vtParamVal.add(new Long(lngCustomerISN));
		vtParamVal.add(strNameLong);
		vtParamVal.add(strNameShort);
		vtParamVal.add(strCustomerId);
		vtParamVal.add(strNominee);
		vtParamVal.add(strJointHolders);
		vtParamVal.add(new Double(dblLocalLedgerBalance));
		// Open and maturity dates are passed as the strings from the table in slots typed "Date".
		vtParamVal.add(strOpenDate);
		vtParamVal.add(strUnitOfPeriod);
		vtParamVal.add(new Integer(intPeriod));
		vtParamVal.add(strMaturityDate);
		vtParamVal.add(strTDpaymentMode);
		vtParamVal.add(strBaseModule);
		vtParamVal.add(strBaseScheme);
		vtParamVal.add(strBaseAccountNo);
		vtParamVal.add(new Double(dblInterestRate));
		vtParamVal.add(new Double(dblPrncplAmtLcl));
		vtParamVal.add(new Double(dblIntPayableLocal));
		vtParamVal.add(new Double(dblIntPaidLocal));
		vtParamVal.add(new Double(dblMatAmtPybleLocal));
		vtParamVal.add(new Double(dblInstlmntAmtLcl));
		vtParamVal.add(strUserId);
		vtParamVal.add(strApplyInterest);
		vtParamVal.add(new Double(dblIntAccrdNotRecvrd));
		vtParamVal.add(strIntPayChargedDate);
		vtParamVal.add(strTDapplyDiscnt);
		vtParamVal.add(strCurrencyCode);
		vtParamVal.add(new Double(dblExchangeRate));
		vtParamVal.add(new Double(dblPrncplAmtForgn));
		vtParamVal.add(strIntroducerBranch);
		vtParamVal.add(strIntroducerModule);
		vtParamVal.add(strIntroducerScheme);
		vtParamVal.add(strIntroducerAcNo);
		vtParamVal.add(strIntroducerAcNo);
		vtParamVal.add(new Long(lngIntroducerISN));
		vtParamVal.add(strIntroducerName);
		vtParamVal.add(strCategory);
		
		try
		{
			// Any insert failure becomes an EJBException with a fixed message.
			dataCtlr.addNewRecord(procId,vtParamType,vtParamVal);
		}
		catch(Exception e)
		{
			throw new EJBException("Record not Inserted");
		}
		return true;
	}
	
	private void postTransferAmount(TransferInInfo transferInInfo,String strTxnIndicator, double dblTranAmt) throws Exception 
	{
		// Posts to the moved account itself: its key, given the account's ISN, goes to
		// postKeyedAmount, which also updates that account's balance.
		Account account = transferInInfo.getTransferAcct();
		AccountKey accountKey = account.getAccountKey();
		accountKey.setAcctISN(account.getAcctISN());
		postKeyedAmount(transferInInfo, accountKey, strTxnIndicator, dblTranAmt);
	}
	
	private void postKeyedAmount(TransferInInfo transferInInfo, AccountKey accountKey,String txnIndicator, double dblTranAmt) throws Exception
	{
    	// The currency always comes from the moved account, whichever account the key names.
    	String strCurrCode = transferInInfo.getTransferAcct().getCurrencyCode();

		// The ledger entry is sent first; the balance update follows only if posting did not
		// throw.
		postTransferBatch(transferInInfo, accountKey, txnIndicator, dblTranAmt, strCurrCode);
		
		dblTranAmt = dblTranAmt * 1;
		
		int procId = 0;

		Vector vtParamType = new Vector();
		Vector vtParamVal = new Vector();
		
		vtParamType.add("double");
		vtParamType.add("long");
		
		// Amount and ISN are sent as strings in slots typed "double" and "long".
		vtParamVal.add(String.valueOf(dblTranAmt));
		vtParamVal.add(String.valueOf(accountKey.getAcctISN()));

		// "TRCR" in any case selects procedure 7010; every other indicator selects 7011.
		if(txnIndicator.equalsIgnoreCase("TRCR")) 
		{
			procId = 7010;
		} 
		else 
		{
			procId = 7011;
		}
		
		dataCtlr.updateRecord(procId,vtParamType,vtParamVal);	
    }
	
	private void postDefaultCurrencyEntry(TransferInInfo transferInInfo, AccountKey accountKey, String strTxnIndicator, double dblTxnAmt) throws Exception 
	{
		// Posts only the ledger entry; unlike postKeyedAmount it runs no balance update, so
		// head-office and interest accounts change only through the batch.
		String strCurrCode = transferInInfo.getTransferAcct().getCurrencyCode();
		postTransferBatch(transferInInfo, accountKey, strTxnIndicator, dblTxnAmt, strCurrCode);
	}

	private void postTransferBatch(TransferInInfo transferInInfo, AccountKey accountKey, String strTxnIndicator, double dblTxnAmt, String strCurrencyCode) throws Exception
	{
		// With the rate fixed at 1 the equivalent amount equals the transaction amount, for
		// example 850 gives 850.0.
		double dblExchRate=1;		
		String strTxnType="I",strExcepId="N";
			
		Hashtable htTransferDtls=new Hashtable();
		
		htTransferDtls.put("strCurrencyCode",strCurrencyCode);
		// Bank and branch in the entry come from the posted account's key, while the header
		// arguments below use transferInInfo's bank and branch.
		htTransferDtls.put("Bank",accountKey.getBank());
		htTransferDtls.put("Branch",accountKey.getBranch());
		htTransferDtls.put("Module",accountKey.getModule());
		htTransferDtls.put("Scheme",accountKey.getScheme());
		htTransferDtls.put("AccountNo",accountKey.getAcctNo());

		htTransferDtls.put("dblTxnAmount",new Double(dblTxnAmt));
		htTransferDtls.put("dblExchRate",new Double(dblExchRate));
		htTransferDtls.put("dblEquiAmount",new Double(dblTxnAmt*dblExchRate));
		htTransferDtls.put("strTxnIndicator",strTxnIndicator);//can be "TRCR" or "TRDR"
		// No cheque is involved, so cheque number is 0 and the instrument code is empty.
		htTransferDtls.put("lngChequeNo",new Long(0));
		htTransferDtls.put("dtChequeDate",new java.sql.Date(-1900,0,1));
		htTransferDtls.put("strInstrCode","");
		// Particulars are read now, so the last setParticulars before this call sets the
		// narration.
		htTransferDtls.put("strParticulars",transferInInfo.getParticulars());
		htTransferDtls.put("strExcptnlTxn",strExcepId);
		htTransferDtls.put("strTxnStatus","E");
		htTransferDtls.put("strUserID",transferInInfo.getUserCode());
		htTransferDtls.put("strOfficerID","");
		htTransferDtls.put("dblNotionalRate",new Double(dblExchRate));
		htTransferDtls.put("strTxnType",strTxnType); 
		
		// Every entry of one transfer goes to the batch number held in transferInInfo, with the
		// posted account's ISN and the scheme name from transferInInfo.
		debitTransCtlr.addTransferBatchHeader(transferInInfo.getBank(),transferInInfo.getBranch(),
												transferInInfo.getSchemeName(),accountKey.getAcctISN(),
												htTransferDtls,transferInInfo.getTransferBatchNo(),
												transferInInfo.getBank(),transferInInfo.getBranch(),"A");
	}	
}
