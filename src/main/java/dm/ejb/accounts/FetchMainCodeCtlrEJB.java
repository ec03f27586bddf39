/*
 * Session bean that reads MIS main codes and sub codes by building SQL text, running it through a
 * DataCtlr and checking each result with a ValidatorCtlr; both controllers are created once in
 * ejbCreate and reused. The getMiscCodesInfo overloads first fetch the main code for a lookup key
 * and store it in lastMisCode, then fetch the account's sub code, whose query reads that field.
 * Results come back as Hashtables keyed MainCode, MainCodeDescription, SubCode and
 * SubCodeDescription, or as RowSets for the sub-code list and the joined lookup.
 */
package dm.ejb.accounts;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;

import java.util.Hashtable;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

public class FetchMainCodeCtlrEJB implements SessionBean{

	public SessionContext EJB_Context = null;
	/**
	 * Holds the main code from the latest getMiscCodesInfo call; both sub-code queries read it, so
	 * it must be set before either of them runs.
	 */
	public String lastMisCode="";
	public ValidatorCtlrHome validatorCtlrHome;
	public ValidatorCtlr validatorCtlr;
	public DataCtlrHome dataCtlrHome;
	public DataCtlr dataCtlr;

	/**
	 * Looks up and creates the data and validator controllers.
	 */
	public void ejbCreate() throws Exception {
		try
		{
			EJBHomeCache localEJBHomeCache = new EJBHomeCache();
			// Each home is resolved from a home class name, a bean name and the DMServers address
			// settings; a lookup or create failure leaves ejbCreate unchanged through the rethrow.
			this.dataCtlrHome = ((DataCtlrHome) localEJBHomeCache.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr", DMServers.SERVERIP,DMServers.PORTNO, DMServers.SERVERNAME));
			this.dataCtlr = this.dataCtlrHome.create();
			this.validatorCtlrHome = ((ValidatorCtlrHome) localEJBHomeCache.getHome("dm.ejb.common.ValidatorCtlrHome", "ValidatorCtlr", DMServers.SERVERIP,DMServers.PORTNO, DMServers.SERVERNAME));
			this.validatorCtlr = this.validatorCtlrHome.create();
			
		}
		catch (Exception e)
		{
			throw e;
		}		
	}
	
	public Hashtable getMiscCodesInfo(String fixedCodeKey,Hashtable account) throws Exception{
		Hashtable miscCodesInfo = new Hashtable();
		Hashtable mainCode = fetchMisCode(fixedCodeKey);
		// Must be assigned before fetchMisSubCodeForAccount, which uses lastMisCode as both the
		// miscode and maincode filter; if no main code was found it is null, which quoteLiteral
		// turns into the text null.
		lastMisCode = (String)mainCode.get("MisCode");
		Hashtable subCode = fetchMisSubCodeForAccount(account);
		// Hashtable rejects null values, so if either lookup found no row or read a null column,
		// these puts throw NullPointerException instead of returning a partial map.
		miscCodesInfo.put("MainCode",mainCode.get("MisCode"));
		miscCodesInfo.put("MainCodeDescription",mainCode.get("Description"));
		miscCodesInfo.put("SubCode",subCode.get("SubCode"));
		miscCodesInfo.put("SubCodeDescription",subCode.get("Description"));
		return miscCodesInfo;
	}
	
	public Hashtable getMiscCodesInfo(String fixedCodeKey,String bank,Hashtable account) throws Exception{
		Hashtable miscCodesInfo = new Hashtable();
		// Same flow as the other overload, but the main-code and sub-code queries both filter on
		// the bank argument rather than the account's Bank entry.
		Hashtable mainCode = fetchMisCodeForBank(fixedCodeKey,bank);
		lastMisCode = (String)mainCode.get("MisCode");
		Hashtable subCode = fetchMisSubCodeForBankAccount(account,bank);
		miscCodesInfo.put("MainCode",mainCode.get("MisCode"));
		miscCodesInfo.put("MainCodeDescription",mainCode.get("Description"));
		miscCodesInfo.put("SubCode",subCode.get("SubCode"));
		miscCodesInfo.put("SubCodeDescription",subCode.get("Description"));
		return miscCodesInfo;
	}
	
	private Hashtable fetchMisCode(String fixedCodeKey) throws Exception{
	    RowSet misCodeRs = null;
	    int parameterCount=0;
	    Hashtable miscodes = new Hashtable();
	    // The subquery is compared with =, so it must yield at most one maincode for the key; if
	    // it returns several, the database rejects the statement.
	    String misCode = "select miscode,description from miscodes where miscode=(select maincode from fixedcodeslookup where lookupidentifier='"+quoteLiteral(fixedCodeKey)+"')";
	    misCodeRs = this.dataCtlr.getRowSet(misCode);
		try
		{
				this.validatorCtlr.valCheckRowSet(misCodeRs);
		}
		catch(Exception e)
		{
			++parameterCount;
				// Any exception from the validator is replaced by this EJBException with a fixed
				// message, and the original cause is not kept.
				throw new EJBException("Not A Valid MIS CODE");
		}
		// Rewinds before reading; if several rows match, each put overwrites the last, so the
		// final row's code and description win.
		misCodeRs.beforeFirst();
		while(misCodeRs.next())
		{
			miscodes.put("MisCode",misCodeRs.getString("miscode"));
			miscodes.put("Description",misCodeRs.getString("description"));
		}
		return miscodes;
	}

	private Hashtable fetchMisCodeForBank(String fixedCodeKey,String bank) throws Exception{
	    RowSet misCodeRs = null;
	    int parameterCount=0;
	    Hashtable miscodes = new Hashtable();
	    String misCode = "select miscode,description from miscodes where bank='"+quoteLiteral(bank)+"'and miscode=(select maincode from fixedcodeslookup where lookupidentifier='"+quoteLiteral(fixedCodeKey)+"'and bank='"+quoteLiteral(bank)+"')";
	    misCodeRs = this.dataCtlr.getRowSet(misCode);
		try
		{		
		
			this.validatorCtlr.valCheckRowSet(misCodeRs);
		}
		catch(Exception e)
		{
			++parameterCount;
			throw new EJBException("Not A Valid MIS CODE");
		}
		while(misCodeRs.next())
		{
			miscodes.put("MisCode",misCodeRs.getString("miscode"));
			miscodes.put("Description",misCodeRs.getString("description"));
		}
		return miscodes;
	}
	
	/**
	 * Returns the validated RowSet of every sub code (SUBCODE, DESCRIPTION, MISCODE) under the
	 * main code that the lookup key maps to in this bank; a failed check gives a message naming
	 * the key, such as ABC IS NOT DEFINED.
	 */
	public RowSet getMisSubCodes(String fixedCodeKey,String bank) throws Exception{
	    RowSet misSubCdRs = null;
	    int parameterCount=0;
	    String qrySubCodes = "select SUBCODE,DESCRIPTION,MISCODE from MISSUBCODES where "
		      +" bank='"+quoteLiteral(bank)+"'"
		      +" and miscode=(select maincode from fixedcodeslookup where lookupidentifier='"+quoteLiteral(fixedCodeKey)+"'and bank='"+quoteLiteral(bank)+"')";

		misSubCdRs = this.dataCtlr.getRowSet(qrySubCodes);
		try
		{			
			this.validatorCtlr.valCheckRowSet(misSubCdRs);
		}
		catch(Exception e)
		{
			++parameterCount;
			throw new EJBException(fixedCodeKey+" IS NOT DEFINED.");
		}
		return misSubCdRs;
	}
	
	/**
	 * Finds the sub code assigned to one account in acmiscodes under lastMisCode, then takes its
	 * description from missubcodes. Bank, Branch, Module, Scheme and AccountNo are cast to String,
	 * so a non-String value throws ClassCastException.
	 */
	private Hashtable fetchMisSubCodeForAccount(Hashtable account) throws Exception{
	    RowSet misSubCodeRs = null;
	    int parameterCount=0;
	    Hashtable missubcodes = new Hashtable();
	    String bank = (String)account.get("Bank");
	    String branch = (String)account.get("Branch");
	    String module = (String)account.get("Module");
	    String scheme = (String)account.get("Scheme");
	    String accountNo = (String)account.get("AccountNo");
	    String misSubCode = "select subcode,description from missubcodes where miscode='"+quoteLiteral(lastMisCode)+"' and subcode=(select subcode from acmiscodes where maincode='"+quoteLiteral(lastMisCode)+"' and bank='"+quoteLiteral(bank)+"'"+" and branch='"+quoteLiteral(branch)+"' and module='"+quoteLiteral(module)+"' and scheme='"+quoteLiteral(scheme)+"' and accountno='"+quoteLiteral(accountNo)+"')";
	    misSubCodeRs = this.dataCtlr.getRowSet(misSubCode);
		try
		{
				this.validatorCtlr.valCheckRowSet(misSubCodeRs);
		}
		catch(Exception e)
		{
			++parameterCount;
			throw new EJBException("Not A Valid MIS Sub CODE");
		}		
		while(misSubCodeRs.next())
		{
			missubcodes.put("SubCode",misSubCodeRs.getString("subcode"));
			missubcodes.put("Description",misSubCodeRs.getString("description"));
		}
		return missubcodes;
	}
	
	/**
	 * Mirrors fetchMisSubCodeForAccount, but the outer and inner queries are both filtered on the
	 * bank argument.
	 */
	private Hashtable fetchMisSubCodeForBankAccount(Hashtable account,String bank) throws Exception{
	    RowSet misSubCodeRs = null;
	    int parameterCount=0;
	    Hashtable missubcodes = new Hashtable();
	    String accBank = (String)account.get("Bank");
	    String branch = (String)account.get("Branch");
	    String module = (String)account.get("Module");
	    String scheme = (String)account.get("Scheme");
	    String accountNo = (String)account.get("AccountNo");
	    String misSubCode = "select subcode,description from missubcodes where bank='"+quoteLiteral(bank)+"'and miscode='"+quoteLiteral(lastMisCode)+"' and subcode=(select subcode from acmiscodes where maincode='"+quoteLiteral(lastMisCode)+"' and bank='"+quoteLiteral(bank)+"'"+" and branch='"+quoteLiteral(branch)+"' and module='"+quoteLiteral(module)+"' and scheme='"+quoteLiteral(scheme)+"' and accountno='"+quoteLiteral(accountNo)+"')";
		misSubCodeRs = this.dataCtlr.getRowSet(misSubCode);
		try
		{
			this.validatorCtlr.valCheckRowSet(misSubCodeRs);
		}
		catch(Exception e)
		{
			++parameterCount;
			throw new EJBException("Not A Valid MIS Sub CODE");
		}				
		while(misSubCodeRs.next())
		{
			missubcodes.put("SubCode",misSubCodeRs.getString("subcode"));
			missubcodes.put("Description",misSubCodeRs.getString("description"));
		}
		return missubcodes;
	}
	
	
	/**
	 * Joins MIScodes, FixedCodesLookup and MISsubCodes on bank and main code to list each sub code
	 * (aliased SCD and DESCRP) for the lookup identifier in one bank, and returns the validated
	 * RowSet.
	 */
	public RowSet getMiscCode(String bank,String lookUpIdentifier) throws Exception{				
 	       
		RowSet lookUprs = null;
		try
		{
			String getLookUpCode = "select a.MIScode"+
 		      ","+" b.MainCode"+
 		      ","+" c.SubCode SCD"+ 
 		      ","+" c.Description DESCRP"+
 		      " from MIScodes a, FixedCodesLookup b, MISsubCodes c"+
 		      " where a.Bank= '"+quoteLiteral(bank)+"'"+

 		      " and b.LookUpIdentifier= '"+quoteLiteral(lookUpIdentifier)+"'"+
 		      " and a.Bank= b.Bank"+
 		      " and a.Bank= c.Bank"+
 		      " and b.Bank= c.Bank"+
 		      " and a.Miscode= b.MainCode"+
 		      " and b.MainCode= c.Miscode";

			lookUprs = this.dataCtlr.getRowSet(getLookUpCode);
			try
			{
					
					this.validatorCtlr.valCheckRowSet(lookUprs);

				}
				catch(Exception e)
				{
					// Validator failures are rethrown as a plain Exception carrying only the
					// message, and the outer catch wraps that again, so callers get neither the
					// original type nor the cause.
					throw new Exception(e.getMessage());
				}
		}
		catch(Exception e)
		{
			throw new Exception(e.getMessage());
		}
		return lookUprs;
	}

	/**
	 * Doubles each single quote so the value stays inside a SQL string literal, for example
	 * O'Brien becomes O''Brien; a null argument becomes the text null through String.valueOf.
	 */
	private static String quoteLiteral(String value) {
		String text = String.valueOf(value);
		StringBuffer buf = new StringBuffer(text.length() + 8);
		for (int i = 0; i < text.length(); i++) {
			char c = text.charAt(i);
			if (c == '\'') buf.append('\'');
			buf.append(c);
		}
		return buf.toString();
	}

	/**
	 * @see javax.ejb.SessionBean#ejbRemove()
	 */
	public void ejbRemove() {

	}

	/**
	 * @see javax.ejb.SessionBean#ejbActivate()
	 */
	public void ejbActivate() {

	}

	/**
	 * @see javax.ejb.SessionBean#ejbPassivate()
	 */
	public void ejbPassivate() {

	}
	
	/**
	 * @see javax.ejb.SessionBean#setSessionContext(SessionContext)
	 */
	public void setSessionContext(SessionContext arg0) {
		
	}

}
