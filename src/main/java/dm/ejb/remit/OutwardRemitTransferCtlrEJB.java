/*
 * Provides the server-side steps for an outward remittance paid by transfer. It looks up
 * instrument types, branch, user, account and scheme rows through DataCtlr. It hands cheque
 * checks, currency exchange and batch-line creation to DebitTransCtlr and CurrenciesCtlr, and
 * posts one instrument with its charge lines into a transfer batch. It can also set a batch
 * header's status, or lock rows and run an authorisation procedure. Every method obtains its own
 * remote controller from EJBHomeCache, so calls share no state through the bean. Queries are
 * either SQL text built with sqlText-escaped literals, or numbered queries fed by parallel vectors
 * of type names and values that must stay aligned position by position.
 */
package dm.ejb.remit;

import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.trans.CurrenciesCtlr;
import dm.ejb.trans.CurrenciesCtlrHome;
import dm.ejb.trans.DebitTransCtlr;
import dm.ejb.trans.DebitTransCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;

import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/**
 * Besides the session context the bean keeps no fields, so any instance can serve any call; the
 * outcome of one call reaches the next only through the values the caller passes back, such as the
 * batch number and instrument counter returned by doOutwardRemitTrsfrTxn.
 */
public class OutwardRemitTransferCtlrEJB implements SessionBean
{

   private SessionContext sessionContext;

	/**
	 * The lifecycle callbacks do nothing because every business method creates and drops its
	 * remote controllers itself, leaving nothing to acquire, restore or release across activation
	 * or removal.
	 */
	public void ejbCreate() throws Exception
	{
	}


	public void ejbRemove()
	{
	}
	public void ejbActivate()
	{
	}
	public void ejbPassivate()
	{
	 }

	public void setSessionContext(SessionContext ctx)
	{
        this.sessionContext = ctx;
    }

	/**
	 * Doubles every single quote so the value can sit between the quotes of an SQL string literal,
	 * e.g. it's becomes it''s. Null gives null back, and string concatenation then places the text
	 * null between the quotes.
	 */
	private static String sqlText(String strValue)
	{
		if(strValue == null)
			return null;
		StringBuffer sbValue = new StringBuffer(strValue.length());
		for(int i = 0; i < strValue.length(); i++)
		{
			char c = strValue.charAt(i);
			if(c == '\'')
				sbValue.append('\'');
			sbValue.append(c);
		}
		return sbValue.toString();
	}

	/**
	 * Lists the bank's instrument codes that allow both outward remittance and transfer credit,
	 * one Hashtable per row with InstrumentCode and ShortDescription. An empty result is an error,
	 * not an empty list: it surfaces as an EJBException carrying "No record found".
	 */
	public ArrayList getInstrumentCodes(String strBankCode)
	throws Exception
	{
		ArrayList alInstrumentCodes = new ArrayList();
		DataCtlr remoteDataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		try
		{
			String strSqlInstrCode="Select InstrumentCode,ShortDescription from InstrumentTypes where Bank ='"+sqlText(strBankCode)+"' AND OwRemitAllowed='Y' AND TrnsfrCrAllowed='Y'";
			RowSet rsInstr = remoteDataCtlr.getRowSet(strSqlInstrCode);

			try
			{
				// The probe with next consumes the first row, so beforeFirst must follow; without
				// the rewind the while loop below would start at row two and silently drop the
				// first instrument.
				if(!rsInstr.next())
				{
					throw new Exception("No record found");
				}
				else
				{
					rsInstr.beforeFirst();
				}
		    }
			catch(Exception e)
			{
				// This EJBException is caught again by the outer handler and rewrapped with the
				// same message, so callers see a single EJBException either way.
				throw new EJBException(e.getMessage());
		    }


			// The index always equals the list size, so add(i, ...) simply appends in rowset
			// order.
			int i=0;
			while(rsInstr.next())
			{
				Hashtable htblInstrCd = new Hashtable();
				htblInstrCd.put("InstrumentCode",rsInstr.getString("InstrumentCode"));
				htblInstrCd.put("ShortDescription",rsInstr.getString("ShortDescription"));
				alInstrumentCodes.add(i,htblInstrCd);
				i++;
		    }
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			// Only the local reference is cleared; remove is never called on the remote controller
			// here, and the same holds in the other methods that end this way.
			remoteDataCtlr = null;
		}

		return alInstrumentCodes;
	}

	/**
	 * Checks one instrument code for the bank and returns a one-element list with code, short and
	 * long description. It rejects the code with a specific message when outward remittance or
	 * transfer credit is blank or N; other flag values, such as Y, pass.
	 */
	public ArrayList getSelectedInstrumentCodes(String strBankCode,String strInstrCode)
	throws Exception
	{
		ArrayList alSelectedInstrCode = new ArrayList();
		DataCtlr remoteDataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();

		try
		{
			String strSqlInstrCode="Select * from InstrumentTypes where Bank ='"+sqlText(strBankCode)+"'  and instrumentcode='"+sqlText(strInstrCode)+"'";
			RowSet rsInstr = remoteDataCtlr.getRowSet(strSqlInstrCode);

			try
			{
				if(!rsInstr.next())
				{
					throw new Exception("No record found");
				}
				else
				{
					rsInstr.beforeFirst();
				}
		    }
			catch(Exception e)
			{
				// Any failure of the existence probe, including an empty rowset, is reported as
				// "Please Check Instrument Code"; the outer catch keeps that message when it
				// rewraps.
				throw new EJBException("Please Check Instrument Code");
		    }

			int i=0;
			while(rsInstr.next())
			{
				Hashtable htblInstrCd = new Hashtable();
				String strOwRemitAllwd = rsInstr.getString("owremitallowed");
				String strInstrRmtTr = rsInstr.getString("TrnsfrCrAllowed");
				// Only a single space or N (any case) rejects here, whereas the four-argument
				// overload below accepts nothing but Y.
				if(strOwRemitAllwd.equalsIgnoreCase(" ") || strOwRemitAllwd.equalsIgnoreCase("N"))
				{
					throw new EJBException(" O/W Remittance Not allowed For this Instrument");
				}
				if(strInstrRmtTr.equalsIgnoreCase(" ") || strInstrRmtTr.equalsIgnoreCase("N"))
				{
					throw new EJBException("Transfer Credit is not Allowed For this Instrument");
				}
				htblInstrCd.put("InstrumentCode",rsInstr.getString("InstrumentCode"));
				htblInstrCd.put("ShortDescription",rsInstr.getString("ShortDescription"));
				htblInstrCd.put("Description",rsInstr.getString("Description"));
				alSelectedInstrCode.add(i,htblInstrCd);
				i++;
		    }
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			remoteDataCtlr = null;
		}

		return alSelectedInstrCode;
	}

	/**
	 * Checks an instrument against both the branch and the user and returns its posting details.
	 * The instrument row must exist, then the branch parameters row, then the user row, each with
	 * its own message. Outward remittance and transfer credit must both be Y. A foreign instrument
	 * also needs multi-currency allowed at branch and user level.
	 */
	public Hashtable getSelectedInstrumentCodes(String strBankCode,String strInstrCode,String strBranch,String strUserId)
	throws Exception
	{
		Hashtable htblDetails = new Hashtable();
		DataCtlr remoteDataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		try
		{
			String strSqlInstrCode="Select * from InstrumentTypes where Bank ='"+sqlText(strBankCode)+"'  and instrumentcode='"+sqlText(strInstrCode)+"'";
			RowSet rsInstr = remoteDataCtlr.getRowSet(strSqlInstrCode);
			try
			{
				if(!rsInstr.next())
				{
					throw new Exception("No record found");
				}
				else
				{
					rsInstr.beforeFirst();
				}
		    }
			catch(Exception e)
			{
				throw new EJBException("Please Check Instrument Code");
		    }
			String strSqlBranch="select * from branchparameters where bank='"+sqlText(strBankCode)+"' and branch='"+sqlText(strBranch)+"'";
			RowSet rsBranch = remoteDataCtlr.getRowSet(strSqlBranch);
			try
			{
				// Unlike the instrument probe there is no rewind on success, so the cursor is
				// moved explicitly below before the row is read.
				if(!rsBranch.next())
				{
					throw new Exception("No record found");
				}
			}
			catch(Exception e)
			{
				throw new EJBException("Matching Records Not found in BranchParameters Table");
			}
			// beforeFirst then next puts the cursor on the first branch row whatever state the
			// probe left it in.
			rsBranch.beforeFirst();
			rsBranch.next();
			String strBaseCurr =rsBranch.getString("BaseCurrency");
			String strMultiCurr =rsBranch.getString("MultiCurrency");
			String strSqlUser="select * from USERMASTER where usercode='"+sqlText(strUserId)+"'";
			RowSet rsUser = remoteDataCtlr.getRowSet(strSqlUser);
			try
			{
				if(!rsUser.next())
				{
					throw new Exception("No record found");
				}
			}
			catch(Exception e)
			{
				throw new EJBException("Matching Records Not found in User Master Table");
			}
			rsUser.beforeFirst();
			rsUser.next();
			String strUserMultiCurr =rsUser.getString("MultiCurrency");
			// The instrument rowset was rewound by the probe, so next is needed to stand on its
			// row before reading the flags.
			rsInstr.beforeFirst();
			rsInstr.next();
			String strOwRemitAllwd = rsInstr.getString("owremitallowed");
			String strInstrRmtTr = rsInstr.getString("TrnsfrCrAllowed");
			String strInstrCurr = rsInstr.getString("CurrencyCode");
			String strFrgnInstr = rsInstr.getString("FrgnCurrAllowed");
			// equalsIgnoreCase already covers both cases, so only Y or y passes; a blank, N or any
			// other value is rejected with the remittance message.
			if(!(strOwRemitAllwd.equalsIgnoreCase("Y") ) && !(strOwRemitAllwd.equalsIgnoreCase("y") ))
			{
				throw new EJBException(" O/W Remittance Not allowed For this Instrument");
			}
			if(!(strInstrRmtTr.equalsIgnoreCase("Y") ) && !(strInstrRmtTr.equalsIgnoreCase("y") ))
			{
				throw new EJBException("Transfer Credit is not Allowed For this Instrument");
			}
			// The multi-currency checks run only when the instrument currency differs from the
			// branch base currency and FrgnCurrAllowed is Y. Example: base INR, instrument USD,
			// FrgnCurrAllowed Y, branch MultiCurrency Y, user MultiCurrency N gives "Other
			// Currency Instruments Not allowed For This User"; with branch N the branch message
			// wins because it is tested first.
			if( !(strInstrCurr.equalsIgnoreCase(strBaseCurr) ) && ( strFrgnInstr.equalsIgnoreCase("Y") ))
			{
				if((strMultiCurr.equalsIgnoreCase("N") || strMultiCurr.equalsIgnoreCase(" ")))
				{
					throw new EJBException("Other Currency Instruments Not allowed In This branch");
				}
				else if (strUserMultiCurr.equalsIgnoreCase("N") || strUserMultiCurr.equalsIgnoreCase(" "))
				{
					throw new EJBException("Other Currency Instruments Not allowed For This User");
				}
			}
			String strCshRcpAllwd = rsInstr.getString("CshRcptsAllowed");
			String strOwRemAllowed = rsInstr.getString("OwRemitAllowed");
			String strInstrDes = rsInstr.getString("Description");
			long lngInstrmntGLiSN = rsInstr.getLong("InstrmntGLiSN");
			String strInstrBank = rsInstr.getString("InstrBank");
			String strInstrBranch = rsInstr.getString("InstrBranch");
			String strInstrModule = rsInstr.getString("InstrModule");
			String strInstrScheme = rsInstr.getString("InstrScheme");
			String strInstrAccountNo = rsInstr.getString("InstrAccountNo");
			double dblMaxAmtPerInsrttm = rsInstr.getDouble("MaxAmtPerInstrmnt");
			String strInstrDesc = rsInstr.getString("ShortDescription");
			// The keys lngInstrmntGLiSN, strInstrAccountNo, strInstrModule and strInstrScheme are
			// the same names doOutwardRemitTrsfrTxn reads from its request DHash, so renaming a
			// key here or there breaks that match.
			htblDetails.put("InstrumentCode",strInstrCode);
			htblDetails.put("ShortDescription",strInstrDesc);
			htblDetails.put("MaxAmtPerInstrmnt",new Double(dblMaxAmtPerInsrttm));
			htblDetails.put("Description",strInstrDes);
			htblDetails.put("lngInstrmntGLiSN",new Long(lngInstrmntGLiSN));
			htblDetails.put("strInstrBank",strInstrBank);
			htblDetails.put("strInstrBranch",strInstrBranch);
			htblDetails.put("strInstrModule",strInstrModule);
			htblDetails.put("strInstrScheme",strInstrScheme);
			htblDetails.put("strInstrAccountNo",strInstrAccountNo);
			htblDetails.put("strInstrumentCurrCode",strInstrCurr);

			rsInstr.beforeFirst();
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			remoteDataCtlr = null;
		}

		return htblDetails;
	}

	/**
	 * Returns the scheme definition rowset for bank, branch, module and scheme, positioned before
	 * its first row. An empty result is never returned; it becomes an EJBException with "no
	 * records in schemedefinition table".
	 */
	public RowSet getSchemeRs(String strBank,String strBranch,String strModule,String strScheme)
				 throws Exception
 	{
		RowSet rsScheme = null;
		DataCtlr remoteDataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
	try
	{
		String strSqlSchemeDefinition="select * from schemedefinitions where bank='"+sqlText(strBank)+"' and branch='"+sqlText(strBranch)+"'  and module='"+sqlText(strModule)+"' and scheme='"+sqlText(strScheme)+"'";
			rsScheme = remoteDataCtlr.getRowSet(strSqlSchemeDefinition);
	try
		{
		if(!rsScheme.next())
			{
			 throw new Exception("No record found");
			 }
			else
			{
			// The rewind means callers must call next or first before reading; this holds for each
			// lookup method that follows the same probe-and-rewind pattern.
			rsScheme.beforeFirst();
			}
			 }
		catch(Exception e)
			{
		throw new EJBException("no records in schemedefinition table");
			}
	}
	catch(Exception e)
	{
	throw new EJBException(e.getMessage());
	}
		finally
	{
	remoteDataCtlr = null;
		}
	return rsScheme;
 	}

 	/**
 	 * Returns the account master rowset for the five-part account key, guaranteed non-empty and
 	 * positioned before its first row. addNewTransferBatch relies on that guarantee when it calls
 	 * first and reads the row directly.
 	 */
 	public RowSet getAcctRs(String strBank,String strBranch,String strModule,String strScheme,String strAcctNo)
				 throws Exception
 	{
		RowSet rsAcctMaster = null;
		DataCtlr remoteDataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		try
		{
		String strSqlAccMaster="select * from accountmaster where bank='"+sqlText(strBank)+"' and branch='"+sqlText(strBranch)+"'  and module='"+sqlText(strModule)+"' and scheme='"+sqlText(strScheme)+"' and accountNo='"+sqlText(strAcctNo)+"'";
		rsAcctMaster = remoteDataCtlr.getRowSet(strSqlAccMaster);
		try
		{
		if(!rsAcctMaster.next())
			{
			throw new Exception("No record found");
			}
		else
		{
			rsAcctMaster.beforeFirst();
			}
			}
		catch(Exception e)
		{
			throw new EJBException("no records in accountmaster table");
			}
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			remoteDataCtlr = null;
			}
		return rsAcctMaster;
 	}
 	/**
 	 * Finds the user row whose user code and password both match; a wrong password and an unknown
 	 * user both produce "no records in usermaster table", so callers cannot tell the two apart.
 	 */
 	public RowSet getUserRs(String strUserId,String strPassword)
				 throws Exception
 	{
		RowSet rsUserMaster =null;
		DataCtlr remoteDataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		try
		{
		String strSqlUserMaster="select * from usermaster where usercode='"+sqlText(strUserId)+"' and password='"+sqlText(strPassword)+"'";
		rsUserMaster = remoteDataCtlr.getRowSet(strSqlUserMaster);
		try
		{
		if(!rsUserMaster.next())
			{
			throw new Exception("No record found");
			}
		 else
		{
			rsUserMaster.beforeFirst();
			}
			}
		 catch(Exception e)
		{
			throw new EJBException("no records in usermaster table");
			}
		}
		 catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			remoteDataCtlr = null;
			}
		return rsUserMaster;
 	}
	 /**
	  * Reads the same branchparameters row that the four-argument getSelectedInstrumentCodes
	  * checks, but returns the whole rowset to the caller instead of testing its currency flags.
	  */
	 public RowSet getBranchRs(String strBank,String strBranch)
			 throws Exception
 	{
		RowSet rsBranchRs  = null;
 		DataCtlr remoteDataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		try
		{
 		String strSqlBranchRs="select * from branchparameters where bank='"+sqlText(strBank)+"' and branch='"+sqlText(strBranch)+"'";
		rsBranchRs = remoteDataCtlr.getRowSet(strSqlBranchRs);
		try
		{
		if(!rsBranchRs.next())
			{
			throw new Exception("No record found");
			}
		 else
		{
			rsBranchRs.beforeFirst();
			}
			}
		 catch(Exception e)
		{
			throw new EJBException("no records in branch parameters table");
			}
		}
		 catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			remoteDataCtlr = null;
		}
		return rsBranchRs;
 	}

	/**
	 * Passes straight through to DebitTransCtlr; the initial single space is replaced whenever the
	 * call returns, because any failure is rethrown as an EJBException.
	 */
	public String getTransferPmtAllwd(String strTBank,String strTBranch,String strModule,String strScheme)
	throws Exception
	{
		 String strTBankCode = " ";
		 DebitTransCtlr remoteDbLocal = ((DebitTransCtlrHome)EJBHomeCache.getHome("DebitTransCtlr")).create();
		 try
		 {
			strTBankCode = remoteDbLocal.getTransferPmtAllwd(strTBank,strTBranch, strModule, strScheme);
		 }
		 catch(Exception e)
		 {
		 	throw new EJBException(e.getMessage());
		 }
		 finally
		 {
		  remoteDbLocal = null;
		 }
		return strTBankCode;
	}


	/**
	 * Returns the Hashtable built by DebitTransCtlr itself, not a copy made here, with branch
	 * currency values under keys such as strBrMultiCurr and strBrBaseCurr.
	 */
	public Hashtable getMultipleCurrencyAll(String strBank,String strBranch)
	throws Exception
	{
	 			Hashtable htblMultiCurrencyAll= new Hashtable();
				DebitTransCtlr remoteDbLocal = ((DebitTransCtlrHome)EJBHomeCache.getHome("DebitTransCtlr")).create();
				try
	 			{
	  				htblMultiCurrencyAll = remoteDbLocal.getMultipleCurrencyAll(strBank,strBranch);
					String strBrMultiCurr = (String)htblMultiCurrencyAll.get("strBrMultiCurr");
					String strBrBaseCurr = (String)htblMultiCurrencyAll.get("strBrBaseCurr");
	 			}
	 			catch(Exception e)
	 			{
	 			throw new EJBException(e.getMessage());
	 			}
	 				finally
	 			{
				remoteDbLocal = null;
	 			}
	return htblMultiCurrencyAll;
	}

	/**
	 * Fetches the cheque details from DebitTransCtlr, then rereads five keys and stores them back
	 * under the same names, so a value of the wrong type is caught here rather than by the
	 * caller's cast.
	 */
	public Hashtable valChequeDetails(long lngValChequeNo, long lngAccountISN, java.sql.Date dtTxnDate, java.sql.Date dtValueDate, String strBankCode, String strBranchCode, String strModule, String strScheme, String strAccountNo, String strUserId)
		throws Exception
	{
		Hashtable htblVchqueDtls= new Hashtable();
		DebitTransCtlr remoteDbLocal = ((DebitTransCtlrHome)EJBHomeCache.getHome("DebitTransCtlr")).create();
		try
	 	{
		htblVchqueDtls =  remoteDbLocal.valChequeDetails(lngValChequeNo, lngAccountISN, dtTxnDate, dtValueDate, strBankCode, strBranchCode, strModule, strScheme, strAccountNo, strUserId);
		   String strStatus  ="";
		   java.sql.Date 	dtStatusDate = null;
		   int	intPeriod = 0;
		   String strDescription ="";
		   String strShortDescription="";
		   String strActualStatus ="";
			try
			{
	 		strStatus = (String)htblVchqueDtls.get("strChqStatus");
			}
			catch(NullPointerException e)
			{
	 			strStatus = null;
			}
			catch (Exception s) {
	   			strStatus = null;
	 		}
			try
			{
	 		dtStatusDate = (java.sql.Date)htblVchqueDtls.get("dtChqStDate");
			}
			catch(NullPointerException e)
			{
	 			dtStatusDate = null;
			}
			catch(Exception s) {
	   			dtStatusDate = null;
	 		}
			try
			{
	 		strShortDescription = (String)htblVchqueDtls.get("strChqShrtDesc");
			}
			catch(NullPointerException e)
			{
	 			strShortDescription = null;
			}
			catch(Exception s) {
	   			strShortDescription = null;
	 		}
			try
			{
	 		strDescription = (String)htblVchqueDtls.get("strChqDesc");
			}
			catch(NullPointerException e)
			{
	 			strDescription = null;
			}
			catch(Exception s) {
	   			strDescription = null;
	 		}
			try
			{
	 		// A missing or non-Integer stale period falls back to 0, so when the method returns,
	 		// intStalePeriod holds an Integer.
	 		intPeriod = ((Integer)htblVchqueDtls.get("intStalePeriod")).intValue();
			}
			catch(NullPointerException e)
			{
	 			intPeriod = 0;
			}
			catch(Exception s) {
	   			intPeriod = 0;
	 		}

			htblVchqueDtls.put("strChqStatus",strStatus);
			htblVchqueDtls.put("dtChqStDate",dtStatusDate);
			htblVchqueDtls.put("strChqShrtDesc",strShortDescription);
			htblVchqueDtls.put("strChqDesc",strDescription);
			htblVchqueDtls.put("intStalePeriod",new Integer(intPeriod));
		}
		catch(Exception e)
		{
	 		throw new EJBException(e.getMessage());
		}
		finally
		{
		remoteDbLocal = null;
		}
	return htblVchqueDtls;
	}


	/**
	 * Opens a transfer batch for a source account. The account row and the user row, matched by
	 * user code and password, are fetched first, and either lookup failing stops the call before
	 * DebitTransCtlr is created. The transaction fields are then packed into one Hashtable for
	 * DebitTransCtlr.addNewTransferBatch. The result carries the instrument code, the debit serial
	 * number, the batch number and the total debit amount.
	 */
	public Hashtable addNewTransferBatch( Hashtable htblSrcAccount, long lngInstrumentSrlNo, String strCurrency, double dblAmount, double dblExchangeRate, double dblEquiAmount, String strTxnIndicator, long lngChequeNo, java.sql.Date dtChequeDate, String strInstrCode,  String strParticulars,String strExceptionalTxn, String strTxnStatus, String strOfficerId, double dblNotionalRate, String	strTxnType )
		throws Exception
	{
		Hashtable htblDetails = new Hashtable();
		Hashtable htblDetails1 = new Hashtable();
		String strSrcBank = (String) htblSrcAccount.get("Bank");
		String strSrcBranch = (String) htblSrcAccount.get("Branch");
		String strSrcModule = (String) htblSrcAccount.get("Module");
		String strSrcScheme = (String) htblSrcAccount.get("Scheme");
		String strSrcAccountNo = (String) htblSrcAccount.get("AccountNo");
		String strSrcUserCode = (String) htblSrcAccount.get("UserCode");
		String strPassword = (String) htblSrcAccount.get("Password");
		RowSet rsAcctMaster = null;
		RowSet rsUserMaster = null;
		DebitTransCtlr remoteDbLocal = null;
		try
		{
			rsAcctMaster = getAcctRs(strSrcBank,strSrcBranch,strSrcModule,strSrcScheme,strSrcAccountNo);
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}

		try
		{
			rsUserMaster = getUserRs(strSrcUserCode,strPassword);
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}

		remoteDbLocal = ((DebitTransCtlrHome)EJBHomeCache.getHome("DebitTransCtlr")).create();
		try
	 	{
		// first is used because getAcctRs and getUserRs hand back rowsets positioned before the
		// first row.
		rsAcctMaster.first();
		// Bank, branch, module and scheme are replaced by the account row's own values, so the
		// batch is posted with what the table holds, not what the caller sent.
		strSrcBank = rsAcctMaster.getString("bank");
		strSrcBranch = rsAcctMaster.getString("branch");
		strSrcModule = rsAcctMaster.getString("module");
		strSrcScheme = rsAcctMaster.getString("scheme");
		long lngAccountISN = rsAcctMaster.getLong("accountisn");

		rsUserMaster.first();
		String strParentBank = rsUserMaster.getString("ParentBank");
		String strParentBranch = rsUserMaster.getString("ParentBranch");
		String strUserID = rsUserMaster.getString("UserCode");
		String strOfficerID = rsUserMaster.getString("NameLong");

	 	// start set transact to hashtable
		htblDetails1.put("strCurrencyCode",strCurrency);
		htblDetails1.put("dblTxnAmount",new Double(dblAmount));
		htblDetails1.put("dblExchRate",new Double(dblExchangeRate));
		htblDetails1.put("dblEquiAmount",new Double(dblEquiAmount));
		htblDetails1.put("strTxnIndicator",strTxnIndicator);
		htblDetails1.put("lngChequeNo",new Long(lngChequeNo));
		htblDetails1.put("dtChequeDate",dtChequeDate);
		htblDetails1.put("strInstrCode",strInstrCode);
		htblDetails1.put("strParticulars",strParticulars);
		htblDetails1.put("strExcptnlTxn",strExceptionalTxn);
		htblDetails1.put("strTxnStatus",strTxnStatus);

		// The user id comes from the matched user row, while the officer id sent is the
		// strOfficerId parameter.
		htblDetails1.put("strUserID",strUserID);
		htblDetails1.put("strOfficerID",strOfficerId);
		htblDetails1.put("dblNotionalRate",new Double(dblNotionalRate));
		htblDetails1.put("strTxnType",strTxnType);
		Hashtable htblResult = new Hashtable();
		htblResult = remoteDbLocal.addNewTransferBatch( strSrcBank, strSrcBranch, strSrcScheme, lngAccountISN, htblDetails1 , dblAmount, lngInstrumentSrlNo , strParentBank, strParentBranch );
		// DebitTransCtlr must return a Long, an Integer and a Double under these three keys; a
		// missing key or another type throws here and reaches the caller as an EJBException.
		long 	lngTrfrBtchNo = ((Long)htblResult.get("lngTrfrBtchNo")).longValue();
		int	intDrSerialNo = ((Integer)htblResult.get("intDrSerialNo")).intValue();
		double  dblTotalDebitAmt = ((Double)htblResult.get("dblTotalDebitAmt")).doubleValue();
		htblDetails.put("InstrumentCode",strInstrCode);
		htblDetails.put("DrSrNo",new Integer(intDrSerialNo));
		htblDetails.put("BatchNo",new Long(lngTrfrBtchNo));
		htblDetails.put("dblTotalDebitAmt",new Double(dblTotalDebitAmt));
		}

		catch(Exception e)
		{
	 		throw new EJBException(e.getMessage());
		}
		finally
		{
		remoteDbLocal = null;
		}
		return htblDetails;
	}

	/**
	 * Delegates to CurrenciesCtlr with both account tables and the instrument code, and returns
	 * its result as is.
	 */
	public Hashtable getExch(Hashtable htblSrcAcc,Hashtable htblDestAcc, String strinstrument)
	throws Exception
	{
			Hashtable htblMainDet = new Hashtable();
			CurrenciesCtlr remoteCurrenciesCtlr = ((CurrenciesCtlrHome)EJBHomeCache.getHome("CurrenciesCtlr")).create();
			try
 			{
			htblMainDet = remoteCurrenciesCtlr.getCurrExchDetails(htblSrcAcc,htblDestAcc, strinstrument );

			}
			catch(Exception e)
			{
 			throw new EJBException(e.getMessage());
			}
			finally
			{
			remoteCurrenciesCtlr = null;
			}
	return htblMainDet;
	}

	/**
	 * Adds one line to a transfer batch through DebitTransCtlr.addTransferBatchHeader and returns
	 * its Hashtable, from which doOutwardRemitTrsfrTxn reads intSrNo and intDRSrNo. The line is
	 * sent with status E and type R. The account fields come from strBank, strBranch, strModule,
	 * strScheme and strSrcAcctNo, while strSrcBank and strSrcBranch are passed separately as the
	 * source.
	 */
	public Hashtable getBatchHeader(String strStatus,double dblNotionalRate,String strOfficerID,String strParticulars,
												String strInstrumentCode,String strExceptionalTxn,java.sql.Date dtChequeDate,long lngChequeNo,
												String strTxnIndicator,double dblEquiAmt,double dblExRate,double dblTxnAmt,String strCurrCode,
												long lngBatchNo,String strSrcBank,String strSrcBranch,
												long lngSrcAcctIsn,String strSrcAcctNo,String strBank,String strBranch,String strModule,String strScheme,String strUserID,boolean strOfInstrument)
												throws Exception
	{
		String strTxnStatus = "E";
		String strTxnType = "R";  // Transfer
		long 	lngTrfrBtchNo = 0;
		int 	intSrNo = 0;
		double dblChrgAmt = 0.0;
		Hashtable htblDetails = null;
		Hashtable htblBathDet = null;
		DebitTransCtlr remoteDbLocal = ((DebitTransCtlrHome)EJBHomeCache.getHome("DebitTransCtlr")).create();
		try
		{
		htblDetails = new Hashtable();
		htblDetails.put("Bank",strBank);
		htblDetails.put("Branch",strBranch);
		htblDetails.put("Module",strModule);
		htblDetails.put("Scheme",strScheme);
		htblDetails.put("AccountNo",strSrcAcctNo);
		htblDetails.put("strUserID",strUserID);
		htblDetails.put("strExcptnlTxn",strExceptionalTxn);
		htblDetails.put("lngChequeNo",new Long(lngChequeNo));
		htblDetails.put("strCurrencyCode",strCurrCode);
		htblDetails.put("dblTxnAmount",new Double(dblTxnAmt));
		htblDetails.put("dblExchRate",new Double(dblExRate));
		htblDetails.put("dblEquiAmount",new Double(dblEquiAmt));
		htblDetails.put("strTxnIndicator",strTxnIndicator);
		htblDetails.put("dtChequeDate",dtChequeDate);
		// When the flag is false the instrument code is sent as an empty string;
		// doOutwardRemitTrsfrTxn passes false for charge lines and true for the instrument line.
		if(strOfInstrument)
			htblDetails.put("strInstrCode",strInstrumentCode);
		else
			htblDetails.put("strInstrCode","");
		htblDetails.put("strParticulars",strParticulars);
		htblDetails.put("strTxnStatus",strTxnStatus);
		htblDetails.put("strOfficerID",strOfficerID);
		htblDetails.put("dblNotionalRate",new Double(dblNotionalRate));
		htblDetails.put("strTxnType",strTxnType);

		String strInstrCd = "instr";
		// The last argument is always the literal "instr", whatever the instrument code is.
		htblBathDet = remoteDbLocal.addTransferBatchHeader (strBank, strBranch,  strScheme , lngSrcAcctIsn , htblDetails , lngBatchNo , strSrcBank , strSrcBranch  ,strInstrCd ) ;

		}
		catch(Exception e)
		{
		throw new EJBException(e.getMessage());
		}
		finally
		{
		remoteDbLocal = null;
		}
		return htblBathDet;
	}


	/**
	 * Inserts one InstrChrgTxnLnk row linking a charge to a batch line. It returns false when no
	 * row was inserted and true otherwise, and turns any failure into an EJBException.
	 */
	public boolean addEntries(String strBank, String strBranch, String strTxnType, long   lngAccountISN, String strDataCtlr, String strSourceBranch, String strModule, String strScheme, String   strAccountNo, long   lngBatchNumber, long   lngSerialNo, long   lngIwTxnNo, long   lngChargeTransNo, String   strChargeCode, double   dblDefaultChargeAmount,double   dblChargeAmount )
	throws Exception
	{
		int intRowsAfctd;
		DataCtlr remoteDataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		try
		{
		String strInstrChrgTxnLnkInsert="insert into  InstrChrgTxnLnk (bank,branch,TxnType,GLiSN,module,scheme,accountno,batchno,instrumentsrlno,instrtxnno,chargetransno,chargecode,defaultchargeamt,chargeamount)  values('"+sqlText(strBank)+"','"+sqlText(strBranch)+"','"+sqlText(strTxnType)+"',"+lngAccountISN+",'"+sqlText(strModule)+"','"+sqlText(strScheme)+"','"+sqlText(strAccountNo)+"',"+lngBatchNumber+","+lngSerialNo+","+lngIwTxnNo+","+lngChargeTransNo+",'"+sqlText(strChargeCode)+"',"+dblDefaultChargeAmount+","+dblChargeAmount+")";
		intRowsAfctd = remoteDataCtlr.addNewRecord(strInstrChrgTxnLnkInsert);
		if( intRowsAfctd == 0 )
		{
		return false;
		}
		}
		catch(Exception e)
		{
		throw new EJBException(e.getMessage());
		}
		finally
		{
		remoteDataCtlr = null;
		}
		return true;
	}

	/**
	 * Same insert as the overload above plus the instrumentcode column; doOutwardRemitTrsfrTxn
	 * calls this form with TxnType T and instrtxnno 1.
	 */
	public boolean addEntries(String strBank, String strBranch, String strTxnType, long   lngAccountISN, String strDataCtlr, String strSourceBranch, String strModule, String strScheme, String   strAccountNo, long   lngBatchNumber, long   lngSerialNo, long   lngIwTxnNo, long   lngChargeTransNo, String   strChargeCode, double   dblDefaultChargeAmount,double   dblChargeAmount,String strInstrCode)
	throws Exception
	{
		int intRowsAfctd;
		DataCtlr remoteDataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		try
		{
		String strInstrChrgTxnLnkInsert="insert into  InstrChrgTxnLnk (bank,branch,TxnType,GLiSN,module,scheme,accountno,batchno,instrumentsrlno,instrtxnno,chargetransno,chargecode,defaultchargeamt,chargeamount,instrumentcode)  values('"+sqlText(strBank)+"','"+sqlText(strBranch)+"','"+sqlText(strTxnType)+"',"+lngAccountISN+",'"+sqlText(strModule)+"','"+sqlText(strScheme)+"','"+sqlText(strAccountNo)+"',"+lngBatchNumber+","+lngSerialNo+","+lngIwTxnNo+","+lngChargeTransNo+",'"+sqlText(strChargeCode)+"',"+dblDefaultChargeAmount+","+dblChargeAmount+",'"+sqlText(strInstrCode)+"')";
		intRowsAfctd = remoteDataCtlr.addNewRecord(strInstrChrgTxnLnkInsert);
		if( intRowsAfctd == 0 )
		{
		return false;
		}
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		finally
		{
			remoteDataCtlr = null;
		}
		return true;
	}

	/**
	 * Returns true only when the two amounts agree at six decimals, e.g. 100.0000004 and 100.0
	 * count as equal.
	 */
	public boolean valEntries(double dblMaxAmount,double dblCusPur)
	throws Exception
	{
	// Summed amounts carry binary rounding noise (0.1 + 0.2 is not 0.3), so both are compared at
	// the six decimals an amount is kept to.
	if(dm.common.NumberUtil.getRoundedAmount(dblMaxAmount, 6)==dm.common.NumberUtil.getRoundedAmount(dblCusPur, 6))
		return true;
	else
		return false;
	}

	/**
	 * Marks a transfer batch header U with type R and records the last debit and credit serial
	 * numbers. Updating no row throws, so true is the only value ever returned.
	 */
	public boolean InsertEntriesHeader( String strBank, String strBranch, long   lngLastSrlNoDebit, long   lngLastSrlNoCredit, long   lngTrfrBtchNo )
	throws Exception
	{
		int intRowsAfctd;
	 	DataCtlr  remoteDataCtlr =((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		try
	 	{
		String strSqlTransferHeaderVer="update transferheader set Status='U', TxnType='R', LastSrlNoDebit="+lngLastSrlNoDebit+", LastSrlNoCredit="+lngLastSrlNoCredit+" where bank='"+sqlText(strBank)+"' and branch='"+sqlText(strBranch)+"' and batchno="+lngTrfrBtchNo+"";
		intRowsAfctd = remoteDataCtlr.updateRecord(strSqlTransferHeaderVer);
		if( intRowsAfctd == 0 )
		{
		throw new EJBException("records not updated in transferheader");
		}
		}
		catch(Exception e)
	 	{
	 		throw new EJBException(e.getMessage());
		}
		finally
		{
		remoteDataCtlr = null;
		}
	return true;
	}

	/**
	 * Same update as InsertEntriesHeader but sets status T; the two differ only in that status
	 * letter.
	 */
	public boolean InsertEntriesTalliedHeader( String strBank, String strBranch, long   lngLastSrlNoDebit,long   lngLastSrlNoCredit, long   lngTrfrBtchNo )
	throws Exception
	{
	  	int intRowsAfctd;
	  	DataCtlr remoteDataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
	 	try{
		String strSqlTransferHeaderVerTally=	"update transferheader set Status='T', TxnType='R', LastSrlNoDebit="+lngLastSrlNoDebit+", LastSrlNoCredit="+lngLastSrlNoCredit+" where batchno="+lngTrfrBtchNo+" and bank='"+sqlText(strBank)+"' and branch='"+sqlText(strBranch)+"'";
		intRowsAfctd = remoteDataCtlr.updateRecord( strSqlTransferHeaderVerTally );
		if( intRowsAfctd == 0 )
		{
		throw new EJBException("records not updated in transferheader");
		}
		}
		catch(Exception e)
	 	{
	 	throw new EJBException(e.getMessage());
		}
		finally
		{
		remoteDataCtlr = null;
		}
	return true;
	}

	/**
	 * Adds one more credit to a running total. TotalCredit is credit plus amount plus dblCusPur,
	 * and CrSrlNo is the serial plus one, e.g. 100, 50, 0 and serial 3 give 150.0 and 4. The
	 * incremented serial comes back only in the result, since the long parameter is a copy.
	 */
	public Hashtable summingEntries( double   dblCusPur, double   dblTotalCredit,long   lngCrSrlNo,double   dblAmount )
	throws Exception
	{
	 	double dblTotalCus;
	 	Hashtable htblDetails= new Hashtable();
		try
 	{
	 	dblTotalCus = dblTotalCredit+dblAmount+dblCusPur;
	 	lngCrSrlNo = lngCrSrlNo + 1;
		htblDetails.put("TotalCredit",new Double(dblTotalCus));
		htblDetails.put("CrSrlNo",new Long(lngCrSrlNo));
		}
		catch(Exception e)
	 	{
	 	throw new EJBException(e.getMessage());
		 }
	return htblDetails;
	}

	/**
	 * Rejects an amount above the per-instrument maximum (equal is allowed) and otherwise returns
	 * amount times rate, e.g. 200 at rate 82.5 with maximum 250 gives 16500.0.
	 */
	public double getMaxAmount (double dblTxnAmt,double dblMaxAmtPerInsrttm,double dblExRate)
	throws Exception
	{
	double dblVal =0;
	 	  if(dblTxnAmt > dblMaxAmtPerInsrttm)
		{
		throw new EJBException(" Instr Amount cannot exceed Max Amount Per Instrumnet");
		}
		else
		return(dblVal = dblTxnAmt*dblExRate);
	}

	/**
	 * Runs numbered query 2995 with bank, branch, module, scheme and the date. The date is passed
	 * as text formatted as day, three-letter month name in the default locale, and four-digit
	 * year. Unlike the two methods below, an empty result is returned rather than rejected.
	 */
	public RowSet getTransferHeaderDetails(String strBank,String strBranch,String strModule,String strScheme,java.sql.Date dtCurrentDate)
	throws Exception
	{
		int iSqlQueryId  = 2995;
		java.text.SimpleDateFormat objsdf = new java.text.SimpleDateFormat ("dd-MMM-yyyy");
		String fccurrentDate = objsdf.format (dtCurrentDate );
		Vector vecType=new Vector();
		Vector vecValue=new Vector();
		vecType.addElement("String");
		vecValue.addElement(strBank);
		vecType.addElement("String");
		vecValue.addElement(strBranch);
		vecType.addElement("String");
		vecValue.addElement(strModule);
		vecType.addElement("String");
		vecValue.addElement(strScheme);
		vecType.addElement("String");
		vecValue.addElement(fccurrentDate);
		RowSet rsTransferHeaderDetails = null;
		DataCtlr remoteDataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		try
	 	{
	 		rsTransferHeaderDetails = remoteDataCtlr.getRowSet(iSqlQueryId, vecType, vecValue);
		}
		catch(Exception e)
		{
		throw new EJBException(e.getMessage());
		}
		finally
		{
		remoteDataCtlr = null;
		}
		return rsTransferHeaderDetails;
	}

	/**
	 * Runs numbered query 2996 for one batch. The batch number goes in as text under the type name
	 * long, and the date as a Date object under the type name Date. An empty result throws a plain
	 * Exception, not an EJBException.
	 */
	public RowSet getTransferHeaderDet(String strBank,String strBranch,long BatchNo,java.sql.Date dtCurrentDate)
	throws Exception
	{
		String strBatchNo = new Long(BatchNo).toString();
		java.text.SimpleDateFormat objsdf = new java.text.SimpleDateFormat ("dd-MMM-yyyy");

		int iSqlQueryId  = 2996;

		Vector vecType=new Vector();
		Vector vecValue=new Vector();
		vecType.addElement("String");
		vecValue.addElement(strBank);
		vecType.addElement("String");
		vecValue.addElement(strBranch);
		vecType.addElement("long");
		vecValue.addElement(strBatchNo);
		vecType.addElement("Date");
		vecValue.addElement(dtCurrentDate);

		RowSet rsTransferHeaderDetails = null;
		DataCtlr remoteDataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		try
	 	{
	 		rsTransferHeaderDetails = remoteDataCtlr.getRowSet(iSqlQueryId, vecType, vecValue);
		try
		{
		 	 if(!rsTransferHeaderDetails.next())
		{
		throw new Exception("No record found");
		}
		else
		{
		rsTransferHeaderDetails.beforeFirst();
		}
		}
	 	catch(Exception e)
		{
	 		throw new Exception(e.getMessage());
		}
		}
		catch(Exception e)
		{
		throw new Exception(e.getMessage());
		}
	 	finally
		{
	 	remoteDataCtlr = null;
		}
	return rsTransferHeaderDetails;
	}

	/**
	 * Runs numbered query 341 for one batch's detail rows. Any failure, whether an empty rowset or
	 * a DataCtlr error, is reported only as "Record Not For BatchNo" followed by the batch number.
	 */
	public RowSet getTransferDetailDetails( long lngBatchno,String strBank,String strBranch,java.sql.Date dtCurrentDate )
	throws Exception
	{
		String strBatchno = new Long(lngBatchno).toString();
		java.text.SimpleDateFormat objsdf = new java.text.SimpleDateFormat ("dd-MMM-yyyy");

		int iSqlQueryId  = 341;

		Vector vecType=new Vector();
		Vector vecValue=new Vector();
		vecType.addElement("String");
		vecValue.addElement(strBank);
		vecType.addElement("String");
		vecValue.addElement(strBranch);
		vecType.addElement("long");
		vecValue.addElement(strBatchno);
		vecType.addElement("Date");
		vecValue.addElement(dtCurrentDate);

		RowSet rsTransferDetailRs = null;
		DataCtlr remoteDataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		try
	 	{
	 	rsTransferDetailRs = remoteDataCtlr.getRowSet(iSqlQueryId, vecType, vecValue);
			try
			{
				if(!rsTransferDetailRs.next())
			{
	 		throw new Exception("No record found");
			}
			else
			{
			rsTransferDetailRs.beforeFirst();
			}
			}
			catch(Exception e)
			{
			throw new Exception("Record Not For BatchNo "+lngBatchno);
			}
		}
		catch(Exception e)
		{
		throw new Exception("Record Not For BatchNo "+lngBatchno);
		}
	 	finally
		{
	 	remoteDataCtlr = null;
		}
	return rsTransferDetailRs;
	}

	/**
	 * Runs numbered query 6092 for bank, branch, instrument serial and instrument code; an empty
	 * rowset is returned as is.
	 */
	public RowSet getInstrChrgTxnLnkDetails(String strBank, String strBranch,long lngInstrumentSrlNo, String strInstrCode)
	throws Exception
	{
		int iSqlQueryId = 6092;

		Vector vecType=new Vector();
		Vector vecValue=new Vector();
		vecType.addElement("String");
		vecValue.addElement(strBank);
		vecType.addElement("String");
		vecValue.addElement(strBranch);
		vecType.addElement("long");
		vecValue.addElement(String.valueOf(lngInstrumentSrlNo));
		vecType.addElement("String");
		vecValue.addElement(strInstrCode);

		RowSet rsInstrTxnLnkRs = null;
		DataCtlr remoteDataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		try
     	{
     	rsInstrTxnLnkRs = remoteDataCtlr.getRowSet(iSqlQueryId, vecType, vecValue);
		}
		catch(Exception e)
		{
	 	throw new Exception(e.getMessage());
		}
		finally
		{
			 remoteDataCtlr = null;
		}
		return rsInstrTxnLnkRs;
		}

	/**
	 * Authorises a batch in two steps: MainCtlr.dolockDatabase is asked to lock using the lock and
	 * row-lock info with the request's lock handle id. Numbered procedure 9073 is called only when
	 * that call returns without an exception, and its result Hashtable is returned.
	 */
	public Hashtable authOutwardRemitTransfer(DHash dhtblBCPLRequest,DHash dhtblLockInfo,DHash dhtblRowLock)throws Exception
	{
			DataCtlr remoteDataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
			MainCtlr objMainCtlr = ((MainCtlrHome)EJBHomeCache.getHome("MainCtlr")).create();

	 		Vector vecType = new Vector();
	 		Vector vecValue = new Vector();
			Hashtable htblRecord = new Hashtable();
		try
		{
			String strLockHandleid = dhtblBCPLRequest.getString("strLockHandleID");
			String strAuthExCode = dhtblBCPLRequest.getString("strAuthExCode");

			vecType.addElement(strLockHandleid);
			vecType.addElement("lockrows");

			vecValue.addElement("String");
			vecValue.addElement("String");

			System.out.println("authOutwardRemitTransfer, b4 :: dolockDatabase!!!");
			objMainCtlr.dolockDatabase(dhtblLockInfo,dhtblRowLock,vecType,vecValue);
			System.out.println("authOutwardRemitTransfer, scssfl :: dolockDatabase!!!");


		        // The eight procedure parameters are positional: bank, branch, date, action, user,
		        // batch number, batch type and exception codes. Each value must stay at the same
		        // index as its type name, so both vectors must be edited together.
		        vecType=new Vector();
		        vecValue=new Vector();
				vecType.addElement("String");
				vecType.addElement("String");
				vecType.addElement("date");
				vecType.addElement("String");
				vecType.addElement("String");
				vecType.addElement("long");
				vecType.addElement("String");
				vecType.addElement("String");

				vecValue.addElement(dhtblBCPLRequest.getString("strBank"));
				vecValue.addElement(dhtblBCPLRequest.getString("strBranch"));
				vecValue.addElement(dhtblBCPLRequest.getString("strDate"));
				vecValue.addElement(dhtblBCPLRequest.getString("strAction"));
				vecValue.addElement(dhtblBCPLRequest.getString("strUserId"));
				// The batch number is converted to text because every value in the vector is
				// passed as a string alongside its type name.
				vecValue.addElement(String.valueOf(dhtblBCPLRequest.getLong("lngBatchNo")));
				vecValue.addElement(dhtblBCPLRequest.getString("strBatchType"));
				vecValue.addElement(dhtblBCPLRequest.getString("strExceptionCodes"));

				try{
			 		htblRecord = remoteDataCtlr.callProcedure(9073,vecType,vecValue);
			}
			catch(Exception e)
			{
					 throw new EJBException(e.getMessage());
			}
		}
		catch (Exception e)
		{
			throw new EJBException(e.getMessage());
		} finally{
			remoteDataCtlr = null;
			objMainCtlr	= null;
		}
	return htblRecord;
	}

	// posts one instrument with its charges into a transfer batch, removing the old entries first when modifying
	public DHash doOutwardRemitTrsfrTxn(ArrayList alAllInstruments,DHash dhtblRequestInfo,String[] arrChrgDets,DHash dhTxnDetail)
		throws Exception
	{
		// Carries the call's outcome back to the caller: lngBatchNo only when a new batch number
		// was drawn here, and intCntr, which is InstrCount plus one, so the next call can post the
		// next instrument into the same batch.
		DHash dhTxnRs = new DHash();
		BtchHdrCtlr remoteBCtl  = ((BtchHdrCtlrHome)EJBHomeCache.getHome("BtchHdrCtlr")).create();
		DataCtlr remoteDataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		MainCtlr objMainCtlr = ((MainCtlrHome)EJBHomeCache.getHome("MainCtlr")).create();
 		long lngSerialNo = 0;
		int intTotRecs = 0;
		long lngBatchno = 0;
		long lngBatchNo = 0;
		String sBatchNoSource = "B";
		int intRChrgCount = 0;
		long lngAccountISN = 0;
		double dblTotalAmount = 0;
		int intSrNo = 0;
		int txnSrNo = 0;
		double dblChrgAmt = 0.0;
		Hashtable htblBathDet;
		try
		{
		String strBank = dhtblRequestInfo.getString("strBank");
		String strBranch = dhtblRequestInfo.getString("strBranch");
		java.sql.Date dtCurrentDate = (java.sql.Date)dhtblRequestInfo.get("dtCurrentDate");
		java.text.SimpleDateFormat objSdf = new java.text.SimpleDateFormat("dd-MMM-yyyy");
		String   strUserId = dhtblRequestInfo.getString("strUserID");
		long lngSrcAcctIsn = dhtblRequestInfo.getLong("lngInstrmntGLiSN");
		String strSrcAcctNo = dhtblRequestInfo.getString("strInstrAccountNo");
		String strSrcModule = dhtblRequestInfo.getString("strInstrModule");
		String strSrcScheme = dhtblRequestInfo.getString("strInstrScheme");
      String strInstrumentCode = dhtblRequestInfo.getString("strInstrumentCode");
      // get the batch no
      lngBatchno = dhtblRequestInfo.getLong("lngBatchNo");

     	// The modify path runs only when blnModify is present and true. It first undoes the
     	// instrument's earlier posting before the new one is added. Header query 308 runs with the
     	// old instrument amount, and query 5041 deletes the instrument's detail line at intSrlNo.
     	// Each linked charge gets the same header query and delete, and finally the link rows
     	// themselves go.
     	if(dhtblRequestInfo.containsKey("blnModify")){
        if(dhtblRequestInfo.getBoolean("blnModify")){
	          double dblOldInstrAmt = dhtblRequestInfo.getDouble("dblOldInstrAmt");

	          String strUpdateTransferHeader = "UAT";
					Vector vecType=new Vector();
					Vector vecValue=new Vector();
					vecType.addElement("double");
					vecType.addElement("String");
					vecType.addElement("String");
					vecType.addElement("long");
					vecType.addElement("Date");
					vecValue.addElement(String.valueOf(dblOldInstrAmt));;
					vecValue.addElement(strBank);
					vecValue.addElement(strBranch);
					vecValue.addElement(String.valueOf(lngBatchno));
					vecValue.addElement(dtCurrentDate);
					System.out.println("vecValue for updating transfer header: "+vecValue);
					// parseInt of "308" gives the same query number that is written directly as
					// 308 inside the loop below.
					remoteDataCtlr.updateRecord(Integer.parseInt("308"), vecType, vecValue);
					System.out.println("After vecValue for updating transfer header: ");

			      int intSrlNo = dhtblRequestInfo.getInt("intSrlNo");

					Vector vecTypeDel=new Vector();
		      	Vector vecValueDel=new Vector();
				    vecTypeDel.addElement("String");
				    vecTypeDel.addElement("String");
				    vecTypeDel.addElement("int");
				    vecTypeDel.addElement("long");
				    vecValueDel.addElement(strBank);
				    vecValueDel.addElement(strBranch);
				    vecValueDel.addElement(String.valueOf(intSrlNo));
				    vecValueDel.addElement(String.valueOf(lngBatchno));
		      	System.out.println("vecValueDel for deleting transfer Detail as per srl no.: "+vecValueDel);
		      	remoteDataCtlr.deleteRecord(Integer.parseInt("5041"),vecTypeDel, vecValueDel);
		      	System.out.println("After vecValueDel for deleting transfer Detail as per srl no.");

		      	vecType=new Vector();
		      	vecValue=new Vector();
				    vecType.addElement("long");
				    vecType.addElement("int");
				    vecType.addElement("String");
				    vecType.addElement("String");
				    vecValue.addElement(String.valueOf(lngBatchno));
				    vecValue.addElement(String.valueOf(intSrlNo));
				    vecValue.addElement(strBank);
				    vecValue.addElement(strBranch);
		      	System.out.println("vecValueDel for getting  rowset from Instrchrgtxnlink per srl no.: "+vecValue);
		      	String strInstrchrgtxnlink = "123";
		      	// Query 123 reads the link rows for this batch and instrument serial; they must be
		      	// read before the delete further down, since they hold the CHARGEAMOUNT and
		      	// CHARGETRANSNO needed to undo each charge line.
		      	RowSet rsInstrchrgtxnlink = remoteDataCtlr.getRowSet(Integer.parseInt(strInstrchrgtxnlink),vecType, vecValue);
		      	// Rewinding first makes the loop see every link row regardless of where the
		      	// returned cursor was left.
		      	rsInstrchrgtxnlink.beforeFirst();
		      	while(rsInstrchrgtxnlink.next()){
				      System.out.println("Inside rsInstrchrgtxnlink the rsInstrchrgtxnlink.getDouble(CHARGEAMOUNT) : "+rsInstrchrgtxnlink.getDouble("CHARGEAMOUNT"));
				      dblChrgAmt = rsInstrchrgtxnlink.getDouble("CHARGEAMOUNT");
							System.out.println("Inside rsInstrchrgtxnlink the dblChrgAmt for updating transferdetail : "+dblChrgAmt);

				      String strUpdateTransferHeader1 = "UAT";
							vecType=new Vector();
							vecValue=new Vector();
							vecType.addElement("double");
							vecType.addElement("String");
							vecType.addElement("String");
							vecType.addElement("long");
							vecType.addElement("Date");
							vecValue.addElement(String.valueOf(dblChrgAmt));;
							vecValue.addElement(strBank);
							vecValue.addElement(strBranch);
							vecValue.addElement(String.valueOf(lngBatchno));
							vecValue.addElement(dtCurrentDate);
							System.out.println("vecValue for updating transfer header: "+vecValue);

							remoteDataCtlr.updateRecord(308, vecType, vecValue);
							System.out.println("After vecValue for updating transfer header: ");

				      System.out.println("Inside rsInstrchrgtxnlink the rsInstrchrgtxnlink.getInt(CHARGETRANSNO) : "+rsInstrchrgtxnlink.getInt("CHARGETRANSNO"));
				      // CHARGETRANSNO holds the charge line's own serial, the txnSrNo that the
				      // posting code below stores through addEntries, so it names the detail line
				      // to delete.
				      int intSrlNo1 = rsInstrchrgtxnlink.getInt("CHARGETRANSNO");
				      System.out.println("Inside rsInstrchrgtxnlink the intSrlNo for deletion : "+intSrlNo);
				      vecType=new Vector();
				      vecValue=new Vector();
				     	vecType.addElement("String");
					    vecType.addElement("String");
					    vecType.addElement("int");
					    vecType.addElement("long");
					    vecValue.addElement(strBank);
					    vecValue.addElement(strBranch);
					    vecValue.addElement(String.valueOf(intSrlNo1));
					    vecValue.addElement(String.valueOf(lngBatchno));
				      System.out.println("vecValueDelCh for deleting transfer Detail as per srl no.: "+vecValue);
				      String		stTransfeDetailtSqlTransferHeader ="5041";

				      System.out.println("b4 deleting transfer Detail in while of rsInstrchrgtxnlink > > "+vecValueDel);
				      remoteDataCtlr.deleteRecord(Integer.parseInt(stTransfeDetailtSqlTransferHeader),vecType, vecValue);
				      System.out.println("After deleting transfer Detail in while of rsInstrchrgtxnlink");


            }
            String sTxnType = "T";
		      	vecType=new Vector();
		      	vecValue=new Vector();
				    vecType.addElement("String");
				    vecType.addElement("String");
				    vecType.addElement("long");
				    vecType.addElement("int");
				    vecType.addElement("String");
				    vecValue.addElement(strBank);
				    vecValue.addElement(strBranch);
				    vecValue.addElement(String.valueOf(lngBatchno));
				    vecValue.addElement(String.valueOf(intSrlNo));
				    vecValue.addElement(sTxnType);
      			System.out.println("vecValueDelChrg for deleting instrchrgtxnlink  "+vecValue);
				  	// The link rows are deleted only after the loop, once their amounts and
				  	// serials have been used; deleting them earlier would leave the charge detail
				  	// lines behind.
				  	remoteDataCtlr.deleteRecord(Integer.parseInt("309"),vecType, vecValue);
				    System.out.println("After vecValueDelChrg for deleting instrchrgtxnlink  ");
			  }
      }

      System.out.println("After completing deletion and updation for modification ");

		// Zero means the caller has no batch yet, so a number is drawn from the B sequence for
		// this bank and branch and returned for later calls to reuse.
		if(lngBatchno == 0)
		{
			lngBatchno = remoteDataCtlr.getNextNo("B",strBank,strBranch);
			System.out.println("doOutwardRemitTrsfrTxn, generated batch number : "+lngBatchno) ;

			dhTxnRs.putLong("lngBatchNo",lngBatchno);
		}
      // Fixed values for the posting: indicator TRCR, cheque number 0, cheque date set to the
      // current date, and exchange and notional rates of 1.0; the exchange rate actually used is
      // read from the instrument below.
      String strStatus = "Y";
      String strExcptnlTxn = "N";
      String strTxnIndicator = "TRCR";
      String strTxnType = "R";          // Transfer
      double dblExRate = 1.0;
      double dblNotionalRate = 1.0;
      // INR is only a starting value; it is replaced by the instrument's strTransCurrency before
      // any posting.
      String strTxnCur = "INR";
      java.sql.Date dtChequeDate = dtCurrentDate;  // for instrument
      long lngChequeNo = 0;      // for instrument
      String strSrcBank = strBank;
      String strSrcBranch = strBranch;
      String strOfficerID = "";

      //for batch
      boolean strOfInstrument = true;

      System.out.println("doOutwardRemitTrsfrTxn, while alstAllInstr : "+alAllInstruments);
       // InstrCount chooses which single instrument this call posts; there is no loop over
       // instruments, the caller advances through them with the returned intCntr.
       int intCntr = dhtblRequestInfo.getInt("InstrCount");
		   	System.out.println("doOutwardRemitTrsfrTxn, while intCntr : "+intCntr);

         System.out.println("doOutwardRemitTrsfrTxn, inside while, intCntr : "+intCntr);
        	int intCntNo = 0;
			// Each inner list holds the instrument Hashtable at index 0 and charge Hashtables from
			// index 1 on; the charge at index i takes its edited amount from arrChrgDets at i
			// minus 1.
			ArrayList alInstrument = (ArrayList)alAllInstruments.get(intCntr);
			Hashtable htnlInstrument = (Hashtable)alInstrument.get(0);
			System.out.println("for first index in hashtable htnlInstrument....."+htnlInstrument);
			String strParticulars  = (String)htnlInstrument.get("strParticulars");

			strTxnCur = (String)htnlInstrument.get("strTransCurrency");
			double dblTransAmt = ((Double)htnlInstrument.get("dblTransAmt")).doubleValue();
			double dblExRat = ((Double)htnlInstrument.get("dblExRate")).doubleValue();
            double dblNRate = ((Double)htnlInstrument.get("dblNRate")).doubleValue();
			// The equivalent amount is transaction amount times exchange rate, e.g. 1000 at 0.5
			// gives 500.0.
			double dblEquiAmt = dblTransAmt*dblExRat;

			strOfInstrument = true;

			System.out.println("doOutwardRemitTrsfrTxn, b4 :: dblExRate >>> "+dblExRat);
			System.out.println("doOutwardRemitTrsfrTxn, b4 :: dblNRate >>> "+dblNRate);

			// The instrument line is posted against the instrument's own account from the request,
			// with the flag true so its instrument code is recorded.
			htblBathDet = getBatchHeader (strStatus,dblNotionalRate,strOfficerID
			,strParticulars,strInstrumentCode,strExcptnlTxn,dtChequeDate,lngChequeNo,
			strTxnIndicator,dblEquiAmt,dblExRat,dblTransAmt,strTxnCur,lngBatchno,strSrcBank,strSrcBranch,
			lngSrcAcctIsn,strSrcAcctNo,strBank,strBranch,strSrcModule,
			strSrcScheme,strUserId,strOfInstrument);
         System.out.println("doOutwardRemitTrsfrTxn, after :: getBatchHeader : ");

        	 // intSrNo, the instrument line's serial, is later stored as instrumentsrlno on each
        	 // charge link row and sent as IwTxnNo in the GL record.
        	 intSrNo = ((Integer)htblBathDet.get("intSrNo")).intValue();
            System.out.println("doOutwardRemitTrsfrTxn, Value of intInstrSrNo : "+intSrNo);
            intRChrgCount = 0;

		while(intCntNo < alInstrument.size()   )
		{
			// Index 0 is the instrument already posted above, so the loop skips it and handles
			// only charges.
			if(intCntNo == 0  )
			{
				intCntNo++;
				continue;
			}
				else
				{
					System.out.println("entered into else part..intCntNo<als");
					Hashtable htblChrgDet = (Hashtable)alInstrument.get(intCntNo);
					System.out.println("for second index in hashtable htnlInstrument....."+htblChrgDet);
					intRChrgCount++;
					// An empty charge Hashtable is skipped but still uses up its slot in
					// arrChrgDets, keeping the index pairing intact.
					if( !htblChrgDet.isEmpty())
				{
						System.out.println("doOutwardRemitTrsfrTxn, htblChrgDet : "+htblChrgDet);
						String strRModule = (String)htblChrgDet.get("Module");

						String strRScheme = (String)htblChrgDet.get("Scheme");
						String strRAccount = (String)htblChrgDet.get("AccountNo");
						lngAccountISN = ((Long)htblChrgDet.get("AccountISN")).longValue();
						String   strBandedTypes = (String) htblChrgDet.get("strTieredOrBanded");
						String  strDescription = (String) htblChrgDet.get("strDescription");
						String   strChargeCode = (String)htblChrgDet.get("strChargeCode");

						double dblDefaultChrgAmt = ((Double)htblChrgDet.get("Charges")).doubleValue();
						// if charge amount is edited
                 dblChrgAmt = Double.parseDouble(arrChrgDets[intCntNo-1]);
                 if(htblChrgDet.get("lngTotalChargeAmountAct") != null)
                 {
                  dblChrgAmt = ((Double)htblChrgDet.get("lngTotalChargeAmountAct")).doubleValue();
                 }
                 // A zero or negative charge posts no batch line and no link row.
                 if(dblChrgAmt>0){
                  strOfInstrument = true;

							// The charge line is posted to the charge's own account, with the
							// charge amount used both as transaction and as equivalent amount, and
							// the instrument's exchange rate; the false flag blanks its instrument
							// code.
							htblBathDet = getBatchHeader (strStatus,dblNotionalRate,strOfficerID
							,strParticulars,strInstrumentCode,strExcptnlTxn,dtChequeDate,lngChequeNo,
							strTxnIndicator,dblChrgAmt,dblExRat,dblChrgAmt,strTxnCur,lngBatchno,strSrcBank,strSrcBranch,
							lngAccountISN,strRAccount,strBank,strBranch,strRModule,
							strRScheme,strUserId,false);

		                txnSrNo = ((Integer)htblBathDet.get("intSrNo")).intValue();
							((Integer)htblBathDet.get("intDRSrNo")).intValue();

							// Links the charge to its instrument: instrumentsrlno is the
							// instrument serial intSrNo, instrtxnno is 1 and chargetransno is the
							// charge line serial txnSrNo, which the modify path relies on.
							addEntries(strBank,strBranch,"T",lngAccountISN,strBank,strBranch,strRModule,strRScheme,strRAccount,lngBatchno,intSrNo,1,txnSrNo,strChargeCode,dblDefaultChrgAmt,dblChrgAmt,strInstrumentCode);
							 System.out.println("doOutwardRemitTrsfrTxn, addEntries scssfl!!!");

                   }

					}


				}
			intCntNo++;
		}//end of while
		// The counter moves past this instrument so the returned intCntr points at the next one.
		intCntr++;
       // The tally call runs after the instrument line and all its charge lines are in the batch.
       remoteBCtl.setBatchHdrTally(lngBatchno,strSrcBank,strSrcBranch,dtCurrentDate);
       System.out.println("doOutwardRemitTrsfrTxn, setBatchHdrTally scssfl!!!");

			System.out.println("intCntr"+intCntr);

			dhTxnRs.putInt("intCntr",intCntr);
		}
    	catch(Exception e)
		{
		throw new EJBException(e.getMessage());
		}
		finally
		{
		// Only the DataCtlr reference is cleared; objMainCtlr must stay set because the GL step
		// after this block still uses it.
		remoteDataCtlr=null;
		}

		System.out.println(dhTxnDetail);
		String strRecon = dhtblRequestInfo.getString("strRecon");
		String strProd = dhtblRequestInfo.getString("strProd");
			// A GL record is made only when strRecon is Y, strProd is OT and dhTxnDetail holds
			// something; otherwise the method returns right after the posting.
			if(strRecon.equalsIgnoreCase("Y") && strProd.equalsIgnoreCase("OT")
				&& dhTxnDetail != null && !dhTxnDetail.isEmpty()){
				 System.out.println("Inside ValGL for doOutwardRemitTrsfrTxn");
				 DHash dhDet = new DHash();
				dhDet.putString("Bank",dhtblRequestInfo.getString("strBank")); //GLIBank
				dhDet.putString("Branch",dhtblRequestInfo.getString("strBranch")); //GLIBranch
				dhDet.putString("TxnType","T"); //TxnType
				dhDet.putLong("BatchNo",lngBatchno); //BatchNo
				System.out.println("Batch number inside dhDet"+lngBatchno);
				dhDet.putString("Status","E"); //Status
				dhDet.putString("action","I");
				dhDet.putLong("IwTxnNo",intSrNo); //TxnNo
				ArrayList alLi = new ArrayList();
				alLi.add(dhTxnDetail);
			// This call lies outside the try block, so any exception it throws reaches the caller
			// unwrapped, after the batch has already been posted and tallied.
			objMainCtlr.insertGLRec(alLi,dhDet);
			}

    	return dhTxnRs;
    }//end of doOutwardRemitTrsfrTxn(

}
