package dm.ejb.trans;
import dm.ejb.common.AmountException;
import dm.ejb.common.AmtValCtlr;
import dm.ejb.common.AmtValCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import java.sql.SQLException;
import java.util.Hashtable;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that validates debits. The exception tables and counter are instance fields, so
 * entries from earlier calls on the same instance stay, and numbering carries on from them.
 */
public class DebitTransCtlrEJB implements SessionBean
{
	public Hashtable exceptionMessages;
	public Hashtable exceptionCodes;
	private int exceptionCount;
	private String exceptionMessage;
	private String branchCode2;

	// Checks a debit against the account's balances, limits and restrictions; recoverable
	// AmountExceptions are collected in exceptionMessages and exceptionCodes, others are rethrown.
	public void getAmountValidation(String bankCode,String branchCode,String moduleCode,String schemeCode,String accountNo,long seqNo,double amount,String txnCode,double cashAmount)throws Exception
	{
		String currency = "";
		int i = 0;
		boolean isMinor = false;
		DataCtlrHome dch =(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr dc = dch.create();
		AmtValCtlrHome avh = (AmtValCtlrHome)EJBHomeCache.getHome("AmtValCtlr");
		AmtValCtlr av = avh.create();
		RowSet rsBankParam = null;
		RowSet rsBranchParam = null;
		RowSet rsModuleType = null;
		RowSet rsSchemeDef = null;
		RowSet rsAccountMaster = null;
		RowSet rsAccountMinorDetail = null;
		String strQuery = "";
		try
		{
			try
			{
				//get the records required for the current transaction
				strQuery = "SELECT * From BankParameters WHERE Bank ='" + escapeSql(bankCode) + "'";
				rsBankParam = dc.getRowSet(strQuery);
				try
				{
					if(rsBankParam.next())
					{
						rsBankParam.beforeFirst();
					}
					else
					{
						throw new Exception("No Record found");
					}
				}
				catch(Exception e)
				{
					throw new EJBException("in getAmountValidation, records not found in bankparameters!\n" + e.getMessage());
				}
				strQuery = "SELECT * FROM BranchParameters WHERE Bank='" + escapeSql(bankCode) + "' and Branch='" + escapeSql(branchCode) + "'";
				rsBranchParam = dc.getRowSet(strQuery);
				try
				{
					if(rsBranchParam.next())
					{
						rsBranchParam.beforeFirst();
					}
					else
					{
						throw new Exception("No Record found");
					}
				}
				catch(Exception e)
				{
					throw new EJBException("in getAmountValidation, records not found in branchparameters!\n" + e.getMessage());
				}
				strQuery = "SELECT * FROM ModuleTypes WHERE Bank='" + escapeSql(bankCode) + "' and Module='" + escapeSql(moduleCode) + "'";
				rsModuleType = dc.getRowSet(strQuery);
				try
				{
					if(rsModuleType.next())
					{
						rsModuleType.beforeFirst();
					}
					else
					{
						throw new Exception("No Record found");
					}
				}
				catch(Exception e)
				{
					throw new EJBException("in getAmountValidation, records not found in moduleTypes!\n" + e.getMessage());
				}
				strQuery = "SELECT * FROM SchemeDefinitions WHERE Bank='" + escapeSql(bankCode) + "' and Branch='" + escapeSql(branchCode) + "' and Module='" + escapeSql(moduleCode) + "' and Scheme='" + escapeSql(schemeCode) + "'";
				rsSchemeDef = dc.getRowSet(strQuery);
				try
				{
					if(rsSchemeDef.next())
					{
						rsSchemeDef.beforeFirst();
					}
					else
					{
						throw new Exception("No Record found");
					}
				}
				catch(Exception e)
				{
					throw new EJBException("in getAmountValidation, records not found in schemedefinitions!\n" + e.getMessage());
				}
				strQuery = "SELECT * FROM AccountMaster WHERE Bank='" + escapeSql(bankCode) + "' and Branch='" + escapeSql(branchCode) + "' and Module='" + escapeSql(moduleCode) + "' and Scheme='" + escapeSql(schemeCode) + "' and AccountNo='" + escapeSql(accountNo) + "'";
				rsAccountMaster = dc.getRowSet(strQuery);
				try
				{
					if(rsAccountMaster.next())
					{
						rsAccountMaster.beforeFirst();
					}
					else
					{
						throw new Exception("No Record found");
					}
				}
				catch(Exception e)
				{
					throw new EJBException("in getAmountValidation, records not found in AccountMaster!\n" + e.getMessage());
				}

			//get the currency
			try
			{
				// Currency is fetched first because most later checks take it. If lookup raises an
				// AmountException, it is recorded and the later checks run with an empty currency.
				rsAccountMaster.beforeFirst();
				rsBranchParam.beforeFirst();
				currency = av.getCurrency(rsAccountMaster,rsBranchParam);
			}
			catch(AmountException ae)
			{
				exceptionMessage = ae.strMessage;
				branchCode2 = ae.strExceptionCodes;
				// Keys count up from 1 ("Exception1", "ExceptionCode1", ...). A message and its
				// code share a number, so both puts must use the same exceptionCount before it is
				// incremented.
				exceptionMessages.put("Exception" + (exceptionCount+1),exceptionMessage);
				exceptionCodes.put("ExceptionCode" + (exceptionCount+1),branchCode2);
				exceptionCount = exceptionCount + 1;
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			try
			{
				// Every check rewinds the shared row sets first, since a previous check may have
				// left the cursor anywhere.
				rsAccountMaster.beforeFirst();
				// Only checks that catch AmountException separately are soft: their failure is
				// recorded and validation goes on. Here, any failure, an AmountException included,
				// aborts the whole validation.
				av.chkFreezeAmount(rsAccountMaster,amount,currency,txnCode);
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			try
			{
				rsAccountMaster.beforeFirst();
				av.chkShadowWarning(rsAccountMaster,txnCode);
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			try
			{
				rsAccountMaster.beforeFirst();
				rsModuleType.beforeFirst();
				av.chkClearBalanceTD(rsAccountMaster,rsModuleType,amount,txnCode,currency);
			}
			catch(AmountException ae)
			{
				exceptionMessage = ae.strMessage;
				branchCode2 = ae.strExceptionCodes;
				exceptionMessages.put("Exception" + (exceptionCount+1),exceptionMessage);
				exceptionCodes.put("ExceptionCode" + (exceptionCount+1),branchCode2);
				exceptionCount = exceptionCount + 1;
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			try
			{
				rsAccountMaster.beforeFirst();
				av.chkInsufficientBal(rsAccountMaster,amount,txnCode,currency);
			}
			catch(AmountException ae)
			{
				exceptionMessage = ae.strMessage;
				branchCode2 = ae.strExceptionCodes;
				exceptionMessages.put("Exception" + (exceptionCount+1),exceptionMessage);
				exceptionCodes.put("ExceptionCode" + (exceptionCount+1),branchCode2);
				exceptionCount = exceptionCount + 1;
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			try
			{
				rsAccountMaster.beforeFirst();
				av.chkInsufficientBalEarMarked(rsAccountMaster,amount,txnCode,currency);

			}
			catch(AmountException ae)
			{
				exceptionMessage = ae.strMessage;
				branchCode2 = ae.strExceptionCodes;
				exceptionMessages.put("Exception" + (exceptionCount+1),exceptionMessage);
				exceptionCodes.put("ExceptionCode" + (exceptionCount+1),branchCode2);
				exceptionCount = exceptionCount + 1;
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			
			try
			{
				rsAccountMaster.beforeFirst();
				// Hard check: an AmountException from here is rethrown, not recorded.
				av.chkClearBalance(rsAccountMaster,amount,txnCode,currency);

			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			try
			{
				rsAccountMaster.beforeFirst();
				av.chkDrawingPower(rsAccountMaster,amount,txnCode,currency);
			}
			catch(AmountException ae)
			{
				exceptionMessage = ae.strMessage;
				branchCode2 = ae.strExceptionCodes;
				exceptionMessages.put("Exception" + (exceptionCount+1),exceptionMessage);
				exceptionCodes.put("ExceptionCode" + (exceptionCount+1),branchCode2);
				exceptionCount = exceptionCount + 1;
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			try
			{
				rsAccountMaster.beforeFirst();
				av.chkDrawingPowerAdhoc(rsAccountMaster,amount,txnCode,currency);
			}
			catch(AmountException ae)
			{
				exceptionMessage = ae.strMessage;
				branchCode2 = ae.strExceptionCodes;
				exceptionMessages.put("Exception" + (exceptionCount+1),exceptionMessage);
				exceptionCodes.put("ExceptionCode" + (exceptionCount+1),branchCode2);
				exceptionCount = exceptionCount + 1;
			}
			catch(Exception e)
			{
			throw new EJBException(e.getMessage());
			}
			try
			{
				rsBranchParam.beforeFirst();
				// Cash-limit checks use cashAmount, not amount. The minor check below does the
				// same.
				av.chkMaxCashPayable(rsBranchParam,cashAmount,txnCode,currency);
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			try
			{
				rsAccountMaster.beforeFirst();
				rsBranchParam.beforeFirst();
				rsSchemeDef.beforeFirst();
				// Needs the branch, account and scheme rows together, so all three are rewound.
				av.chkTODAllowed(rsBranchParam,rsAccountMaster,rsSchemeDef,amount,txnCode,currency);
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			try
			{
				rsAccountMaster.beforeFirst();
				rsModuleType.beforeFirst();
				av.chkTLClose(rsAccountMaster,rsModuleType,txnCode,amount,currency);
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			try
			{
				rsAccountMaster.beforeFirst();
				rsBankParam.beforeFirst();
				rsBranchParam.beforeFirst();
				rsSchemeDef.beforeFirst();
				av.chkNewAccountCreditDebit(rsAccountMaster,rsBankParam,rsBranchParam,rsSchemeDef,amount,txnCode);
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			try
			{
				rsAccountMaster.beforeFirst();
				rsAccountMinorDetail = av.getAccountMinorDetail(rsAccountMaster);
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			try
			{
				// isMinor stays false unless chkAccMinor returns true here. The minor limit check
				// runs only in that case.
				rsAccountMinorDetail.beforeFirst();
				isMinor = av.chkAccMinor(rsAccountMinorDetail);
			}
			catch(Exception e)
			{}
			if(isMinor)
			{
				try
				{
					rsAccountMaster.beforeFirst();
					rsBankParam.beforeFirst();
					av.chkMinorMaxCreditDebit(isMinor,rsAccountMaster,rsBankParam,cashAmount,txnCode);
				}
				catch(Exception e)
				{
					throw new EJBException(e.getMessage());
				}
			}
			try
			{
				rsAccountMaster.beforeFirst();
				rsModuleType.beforeFirst();
				rsSchemeDef.beforeFirst();
				av.chkTransAmount(rsModuleType,rsAccountMaster,rsSchemeDef,amount,txnCode,currency);
			}
			catch(Exception e)
			{
				throw new EJBException(e.getMessage());
			}

		}
		catch(SQLException se)
		{
			// SQLException leaves with its message only. Every other failure, including the
			// EJBExceptions raised above, is wrapped again in an EJBException that keeps only the
			// message.
			throw new SQLException(se.getMessage());
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
		}
		finally
		{
			// Clears the local row-set references once validation ends, on both normal and
			// exceptional exit.
			rsBankParam = null;
			rsBranchParam = null;
			rsModuleType = null;
			rsSchemeDef = null;
			rsAccountMaster = null;
		}
	}

	// Doubles single quotes so a value can be embedded in an SQL string literal.
	private static String escapeSql(String value)
	{
		// Example: O'Neil becomes O''Neil, which stays inside a single-quoted literal.
		return value == null ? null : value.replace("'", "''");
	}
}
