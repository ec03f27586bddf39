package dm.ejb.trans;
import dm.bean.common.DMBean;
import dm.ejb.accounts.AccValCtlr;
import dm.ejb.accounts.AccValCtlrHome;
import dm.ejb.accounts.AccountException;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.common.Warning;
import dm.ejb.utils.EJBHomeCache;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.EJBException;
import javax.sql.RowSet;

public class CashCtlrEJB extends DMBean	{

	public static Class homeClass;

	/**
	 * Verifies whether an account is in order before a transaction is performed on it.
	 * It takes a number of arguments and retrieves corresponding rows from
	 * the db using the get methods of DataCtlr.
	 */
	public java.util.ArrayList checkAccountValidation(String bank, 
													 String branch, 
													 String module,
													 String scheme, 
													 String accountNo, 
													 long   accountISN, 
													 String user) throws java.lang.Exception	{

		String message     = "";
		String messageCode = "";

		int messageNumber   = 1;
		int ExceptionCount = 0;

		int i = 0;
		int l_iscn = 19;

		java.util.ArrayList LAccountInfo = new ArrayList();

		java.util.Hashtable tMessages	  	  = new Hashtable();
		java.util.Hashtable tMessageCodes	= new Hashtable();

		
		int M_nNumberOfRecords			              = 0 ;
		int M_nNumberOfRecordsModules               = 0 ;
		int M_nNumberOfRecordsBranches              = 0 ;
		int M_nNumberOfRecordsBanks			            = 0 ;
		int M_nNumberOfRecordsSchemes	              = 0 ;
		int M_nNumberOfRecordsGSetup			          = 0 ;
		int M_nNumberOfRecordsAccMaster		        = 0 ;
		int M_nNumOfRecsPrincipal                   = 0 ;
		int M_nNumberOfRecordsTemp                  = 0 ;
		int M_nNumberOfRecordsCurrentAccount        = 0 ;
		int M_nNumberOfRecordsDeposits              = 0 ;

		ValidatorCtlr M_vcMaster = null;
		DataCtlr	    M_dcMaster = null;
		AccValCtlr	  M_ccMaster = null;

		RowSet pBankParameters;
		RowSet pBranchParameters;
		RowSet pModuletypes;
		RowSet pSchemedefinitions;
		RowSet pAccountmaster;
		RowSet pAcminors;		

		// The three controller beans are created outside the try block. A lookup or create failure
		// therefore propagates as thrown, not through the SQLException handler.
		M_vcMaster	= ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
		M_dcMaster	= ((DataCtlrHome)   EJBHomeCache.getHome("DataCtlr")).create();
		M_ccMaster	= ((AccValCtlrHome) EJBHomeCache.getHome("AccValCtlr")).create();

		try	{
			
			/***************Retrieve records from BankParameters****************/
			pBankParameters  = M_dcMaster.getRowSet("SELECT * From BankParameters WHERE Bank ='"+escapeSqlLiteral(bank)+"'");
			// The bank, branch, module, scheme and account rows are mandatory. If any of them is
			// missing, the call stops with an EJBException before any account check runs.
			try	{
				M_vcMaster.valCheckRowSet(pBankParameters);
			}
			catch(Exception ee)	{
				throw new EJBException("in checkAccountValidation, records not found in bankparameters!\n"+ee.getMessage());
			}
			
			/*************Retrieve records from BranchParameters*******************/
			pBranchParameters = M_dcMaster.getRowSet("SELECT * FROM BranchParameters WHERE Bank='" + escapeSqlLiteral(bank) + "' and Branch='" + escapeSqlLiteral(branch)+"'");
			try {
				M_vcMaster.valCheckRowSet(pBranchParameters);
			}
			catch(Exception ee)	{
				throw new EJBException("in checkAccountValidation, records not found in branchparameters!\n"+ee.getMessage());
			}
			
			/*************Retrieve records from Moduletypes********************/
			pModuletypes = M_dcMaster.getRowSet("SELECT * FROM ModuleTypes WHERE Bank='" + escapeSqlLiteral(bank) + "' and Module='" + escapeSqlLiteral(module) + "'");
			try	{
				M_vcMaster.valCheckRowSet(pModuletypes);
			}
			catch(Exception ee)	{
				throw new EJBException("in checkAccountValidation, records not found in moduleTypes!\n"+ee.getMessage());
			}
			
			/*************Retrieve records from Schemedefinitions*******************/
			pSchemedefinitions = M_dcMaster.getRowSet("SELECT * FROM SchemeDefinitions WHERE Bank='" + escapeSqlLiteral(bank) + "' and Branch='" + escapeSqlLiteral(branch) + "' and Module='" + escapeSqlLiteral(module) + "' and Scheme='" + escapeSqlLiteral(scheme) + "'" );
			try	{
				M_vcMaster.valCheckRowSet(pSchemedefinitions);
			}
			catch(Exception ee)	{
				throw new EJBException("in checkAccountValidation, records not found in schemedefinitions!\n"+ee.getMessage());
			}
			
			/*************Retrieve records from Accountmaster***********************/
			pAccountmaster = M_dcMaster.getRowSet("SELECT * FROM AccountMaster WHERE Bank='" + escapeSqlLiteral(bank) + "' and Branch='" + escapeSqlLiteral(branch) + "' and Module='" + escapeSqlLiteral(module) + "' and Scheme='" + escapeSqlLiteral(scheme) + "' and AccountNo='" + escapeSqlLiteral(accountNo) + "'" );
			try	{
				M_vcMaster.valCheckRowSet(pAccountmaster);
			}
			catch(Exception ee)	{
				throw new EJBException("in checkAccountValidation, records not found in AccountMaster!\n"+ee.getMessage());
			}
			
			/*************Retrieve records from Acminors (may be empty)*********************************/
			pAcminors = M_dcMaster.getRowSet("SELECT * FROM AcMinors WHERE AccountISN=" + accountISN);
			// AcMinors may legitimately return no rows. A failed row check is swallowed here, so
			// an account without minors keeps going and the empty row set is passed on to
			// chkMinor.
			try	{
				M_vcMaster.valCheckRowSet(pAcminors);
			}
			catch(Exception ee)	{}

			/****Check the account status****/
			try	{
				M_ccMaster.chkAccStatus(pAccountmaster,user);
			}
			catch(AccountException hh) {
				message			  = hh.strMessage;
				messageCode	= hh.strExceptionCodes;
				// messageNumber is shared by exceptions and warnings, so each suffix is used once
				// across both kinds. For example, a status exception followed by a freeze warning
				// gives the keys "Exception1" and "Warning2". A caller reading the table has to
				// try both prefixes for each number.
				tMessages.put("Exception" + messageNumber, message);
				// The code key carries the same number as its message key, so "Exception1" pairs
				// with "ExceptionCode1" and "Warning2" pairs with "WarningCode2".
				tMessageCodes.put("ExceptionCode" + messageNumber, messageCode);
				ExceptionCount = ExceptionCount + 1;
				messageNumber = messageNumber + 1;
			}
			catch(Warning ff)	{
				message			  = ff.strMessage;
				messageCode	= "";
				tMessages.put("Warning" + messageNumber, message);
				// Warnings have no code of their own. An empty string is stored so that every
				// message still has a matching entry in tMessageCodes.
				tMessageCodes.put("WarningCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch(Exception fff)	{
				// An AccountException or Warning is recorded and the remaining checks still run.
				// Any other failure aborts the whole validation, and the messages gathered so far
				// are not returned.
				throw new EJBException(fff.getMessage());
			}

			/****Check whether the account is frozen*****/
			pAccountmaster.beforeFirst();
			try	{
				M_ccMaster.chkAcctFreeze(pAccountmaster,user);
			}
			catch(AccountException hhh) {
				message			  = hhh.strMessage;
				messageCode	= hhh.strExceptionCodes;
        tMessages.put("Exception" + messageNumber, message);
				tMessageCodes.put("ExceptionCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch (Warning ffff)	{
				message			  = ffff.strMessage;
				messageCode	= "";
				tMessages.put("Warning" + messageNumber, message);
				tMessageCodes.put("WarningCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch(Exception ffff) {
				throw new EJBException(ffff.getMessage());
			}

			/****Check whether the account is newly opened*************/
			pAccountmaster.beforeFirst();
			try	{
				M_ccMaster.chkNewAccount(pAccountmaster, pBankParameters,pBranchParameters);
			}
			catch(AccountException ii)	{
				message			  = ii.strMessage;
				messageCode	= ii.strExceptionCodes;
				tMessages.put("Exception" + messageNumber, message);
				tMessageCodes.put("ExceptionCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch(Warning l)	{
				message			  = l.strMessage;
				messageCode	= "";
				tMessages.put("Warning" + messageNumber, message);
				tMessageCodes.put("WarningCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch(Exception m)	{
				throw new EJBException(m.getMessage());
			}

			/***Check whether the account has matured**/
			pAccountmaster.beforeFirst();
			try	{
				M_ccMaster.chkAcctMatured(pAccountmaster, pModuletypes,user);
			}
			catch(AccountException n)	{
				message 			= n.strMessage;
				messageCode = n.strExceptionCodes;
				tMessages.put("Exception" + messageNumber, message);
				tMessageCodes.put("ExceptionCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch(Warning o)	{
				message 			= o.strMessage;
				messageCode = "";
				tMessages.put("Warning" + messageNumber, message);
				tMessageCodes.put("WarningCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch(Exception p)	{
				throw new EJBException(p.getMessage());
			}

			/***Check whether the account is overdue**/
			pAccountmaster.beforeFirst();
			// Each row set this check reads is rewound, because earlier checks have already read
			// it.
			pModuletypes.beforeFirst();
			pBranchParameters.beforeFirst();
			try	{
				M_ccMaster.chkAcctOverDue(pAccountmaster, pModuletypes, pBranchParameters);
			}
			catch(AccountException q)	{
				message			  = q.strMessage;
				messageCode	= q.strExceptionCodes;
				tMessages.put("Exception" + messageNumber, message);
				tMessageCodes.put("ExceptionCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch(Warning r)	{
				message			  = r.strMessage;
				messageCode	= "";
				tMessages.put("Warning" + messageNumber, message);
				tMessageCodes.put("WarningCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch(Exception rr)	{
				throw new EJBException(rr.getMessage());
			}

			/***Check whether credits are allowed on the account*******/
			pModuletypes.beforeFirst();
			try	{
				M_ccMaster.chkCreditAllowed(pModuletypes,pSchemedefinitions,user);
			}
			catch(AccountException t) {
				message			  = t.strMessage;
				messageCode	= t.strExceptionCodes;
				tMessages.put("Exception" + messageNumber, message);
				tMessageCodes.put("ExceptionCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch(Warning s) {
				message			  = s.strMessage;
				messageCode	= "";
				tMessages.put("Warning" + messageNumber, message);
				tMessageCodes.put("WarningCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch(Exception ss) {
				throw new EJBException(ss.getMessage());
			}

			/***Check for minors listed in AcMinors*****/

			pBankParameters.beforeFirst();
			pModuletypes.beforeFirst();
			pBranchParameters.beforeFirst();
			try	{
				M_ccMaster.chkMinor(pAcminors,pBankParameters,pBranchParameters,pModuletypes);
			}
			catch(AccountException ttt) {
				message			  = ttt.strMessage;
				messageCode	= ttt.strExceptionCodes;
				tMessages.put("Exception" + messageNumber, message);
				tMessageCodes.put("ExceptionCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch(Warning u) {
				message			  = u.strMessage;
				messageCode	= "";
				tMessages.put("Warning" + messageNumber, message);
				tMessageCodes.put("WarningCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch(Exception uu) {
				throw new EJBException(uu.getMessage());
			}

			/***Check the account against TL*******/
			pModuletypes.beforeFirst();
			try {
				M_ccMaster.chkAccountTL(pModuletypes,user);
			}
			catch(AccountException vv) {
				message			  = vv.strMessage;
				messageCode	= vv.strExceptionCodes;
				tMessages.put("Exception" + messageNumber, message);
				tMessageCodes.put("ExceptionCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch(Warning v) {
				message			  = v.strMessage;
				messageCode	= "";
				tMessages.put("Warning" + messageNumber, message);
				tMessageCodes.put("WarningCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch(Exception vvv) {
				throw new EJBException(vvv.getMessage());
			}

			/**Check deposits on a new account********************/

			pAccountmaster.beforeFirst();
			pModuletypes.beforeFirst();
			pBranchParameters.beforeFirst();
			try	{
				M_ccMaster.chkNewAcctDep(pAccountmaster,pModuletypes,pBranchParameters,user);
			}
			catch(AccountException w) {
				message			  = w.strMessage;
				messageCode	= w.strExceptionCodes;
				tMessages.put("Exception" + messageNumber, message);
				tMessageCodes.put("ExceptionCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch(Warning x) {
				message			  = x.strMessage;
				messageCode	= "";
				tMessages.put("Warning" + messageNumber, message);
				tMessageCodes.put("WarningCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch(Exception ww) {
				throw new EJBException(ww.getMessage());
			}

			/**Check a matured account before premature withdrawal*****/
			pAccountmaster.beforeFirst();
			pModuletypes.beforeFirst();
			pBranchParameters.beforeFirst();
			try	{
				M_ccMaster.chkAccMatforPreMat(pModuletypes,pAccountmaster,pBranchParameters,user);
			}
			catch(AccountException y) {
				message			  = y.strMessage;
				messageCode	= y.strExceptionCodes;
				tMessages.put("Exception" + messageNumber, message);
				tMessageCodes.put("ExceptionCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch(Warning xx) {
				message			  = xx.strMessage;
				messageCode	= "";
				tMessages.put("Warning" + messageNumber, message);
				tMessageCodes.put("WarningCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch(Exception yy) {
				throw new EJBException(yy.getMessage());
			}

			/***Check a matured account for closing*****/
			pAccountmaster.beforeFirst();
			pModuletypes.beforeFirst();
			pBranchParameters.beforeFirst();
			try	{
				M_ccMaster.chkAccMatForClosing(pModuletypes, pAccountmaster, pBranchParameters, user);
			}
			catch(AccountException yyy) {
				message			  = yyy.strMessage;
				messageCode	= yyy.strExceptionCodes;
				tMessages.put("Exception" + messageNumber, message);
				tMessageCodes.put("ExceptionCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch(Warning z) {
				message			  = z.strMessage;
				messageCode	= "";
				tMessages.put("Warning" + messageNumber, message);
				tMessageCodes.put("WarningCode" + messageNumber, messageCode);
				messageNumber = messageNumber + 1;
			}
			catch(Exception zz) {
				throw new EJBException(zz.getMessage());
			}

			// The result layout is fixed by index: 0 holds the message table, 1 holds the code
			// table, and 2 holds ExceptionCount. Callers depend on these positions.
			LAccountInfo.add(0,tMessages);
			LAccountInfo.add(1,tMessageCodes);
			LAccountInfo.add(2,new Integer(ExceptionCount));

			return LAccountInfo;
		}
		catch(SQLException z)	{
			throw new SQLException(z.getMessage());
		}
	}

	/** Doubles single quotes so a value can be placed inside a quoted SQL literal. */
	private static String escapeSqlLiteral(String value) {
		if (value == null) {
			return null;
		}
		return value.replace("'", "''");
	}
}
