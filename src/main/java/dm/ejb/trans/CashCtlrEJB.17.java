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
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.EJBException;
import javax.sql.RowSet;

public class CashCtlrEJB extends DMBean
{
	public static Class homeClass;

	public Hashtable valChequeDetails(
		long chequeNo,
		String chequeSeries,
		long accountIsn,
		Date instruDate,
		Date currentDate,
		String currencyCode,
		String bank,
		String branch,
		String module,
		String scheme,
		String instruType)
		throws Exception
	{
		String strChqStatus;
		Date dtChqStDate;
		String strChqShrtDesc;
		String strChqDesc;
		int intStalePeriod;
		String accNo = "";
		ChequesCtlrHome chequesCtlrHome;
		ChequesCtlr chequesCtlr = null;
		Hashtable hshAccountDetails = null;
		Hashtable hshInfo = null;
		Hashtable hshTransInfo = null;

		chequesCtlrHome = (ChequesCtlrHome) EJBHomeCache.getHome("ChequesCtlr");
		chequesCtlr = chequesCtlrHome.create();
		strChqStatus = "";
		strChqShrtDesc = "";
		strChqDesc = "";
		dtChqStDate = null;
		intStalePeriod = 0;
		hshAccountDetails = new Hashtable();
		hshAccountDetails.put("Bank", bank);
		hshAccountDetails.put("Branch", branch);
		hshAccountDetails.put("Module", module);
		hshAccountDetails.put("Scheme", scheme);
		hshAccountDetails.put("AcctNo", accNo);
		hshAccountDetails.put("AcctISN", Long.valueOf(accountIsn));
		hshAccountDetails.put("CurrentDate", currentDate);
		hshTransInfo = new Hashtable();
		hshTransInfo.put("CheqNo", Long.valueOf(chequeNo));
		hshTransInfo.put("InstruType", instruType);
		hshTransInfo.put("InstruDate", instruDate);
		hshTransInfo.put("CheqSeries", chequeSeries);
		hshInfo = chequesCtlr.getChequeInfo(hshAccountDetails, hshTransInfo);

		try
		{
			strChqStatus = (String) hshInfo.get("ChequeStatus");
		}
		catch (Exception exp)
		{
			strChqStatus = "";
		}

		try
		{
			dtChqStDate = (Date) hshInfo.get("ChequeStatusDate");
		}
		catch (Exception exc)
		{
			dtChqStDate = null;
		}

		String strInstruCode = (String) hshInfo.get("InstrumentCode");
		hshInfo = chequesCtlr.getInstrumentInfo(hshAccountDetails, strInstruCode, instruDate);
		try
		{
			strChqShrtDesc = (String) hshInfo.get("ShortDescription");
		}
		catch (Exception exe)
		{
			strChqShrtDesc = "";
		}

		try
		{
			strChqDesc = (String) hshInfo.get("Description");
		}
		catch (Exception exe)
		{
			strChqDesc = "";
		}

		try
		{
			intStalePeriod = ((Integer) (hshInfo.get("StalePeriod"))).intValue();
		}
		catch (Exception exe)
		{
			intStalePeriod = 0;
		}
		
		Hashtable hshInst = new Hashtable();
		if (!strChqStatus.equals(""))
			hshInst.put("strChqStatus", strChqStatus);
		if (dtChqStDate != null)
			hshInst.put("dtChqStDate", dtChqStDate);
		if (!strChqShrtDesc.equals(""))
			hshInst.put("strChqShrtDesc", strChqShrtDesc);
		if (!strChqDesc.equals(""))
			hshInst.put("strChqDesc", strChqDesc);
		if (intStalePeriod != 0)
			hshInst.put("intStalePeriod", Integer.valueOf(intStalePeriod));

		hshAccountDetails = null;
		hshInfo = null;

		return hshInst;
	}

	public Hashtable valChequeDetails(
		long chequeNo,
		String chequeSeries,
		long accountIsn,
		Date instruDate,
		Date currentDate,
		String currencyCode,
		String bank,
		String branch,
		String module,
		String scheme,
		String instruType,
		String intrumentCode)
		throws Exception
	{
		ChequesCtlrHome chequesCtlrHome = (ChequesCtlrHome) EJBHomeCache.getHome("ChequesCtlr");
		ChequesCtlr chequesCtlr = chequesCtlrHome.create();
		Hashtable hshInst = chequesCtlr.
			valChequeDetails(chequeNo, chequeSeries, accountIsn,instruDate,
			currentDate, currencyCode,
			bank,branch, module,  scheme, instruType, intrumentCode);

		chequesCtlr = null;
		chequesCtlrHome = null;

		return hshInst;
	}

	//	Check for AccountValidation
	
	public ArrayList checkAccountValidation(
		String bank,
		String branch,
		String module,
		String scheme,
		String accountNo,
		long accountISN)
		throws Exception
	{
		RowSet rsetBankParameters = null;
		RowSet rsetBranchParameters = null;
		RowSet rsetModuleType = null;
		RowSet rsetSchemeDefinitions = null;
		RowSet rsetAccountMaster = null;
		RowSet rsetAcMinors = null;
		String sqlGetValues = "";
		String sql1 = "";
		int count = 1;
		ArrayList AllExceptions = new ArrayList();
		Hashtable hshExceptions = new Hashtable();
		Hashtable hshExceptionCodes = new Hashtable();
		int totNoOfExceptions = 0;
		int maxWarning = 0;
		int minWarning = 0;
		int acctFreezeWarg = 0;
		int smsWarning = 0;
		int debitWarning = 0;
		int creditWarning = 0;
		int maxExpExcp = 0;
		int acctFreezeExcp = 0;
		int minExcp = 0;
		int creditExcp = 0;
		int debitExcp = 0;
		int mismatchExcp = 0;
		ValidatorCtlr validatorCtlr = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		AccValCtlr accValCtlr = ((AccValCtlrHome) EJBHomeCache.getHome("AccValCtlr")).create();

		// quotes in the values are doubled so they stay SQL string literals
		//4.check whether BankParameters instance exists
		try
		{
			sql1 = "SELECT * From BankParameters WHERE Bank ='" + String.valueOf(bank).replace("'", "''") + "'";
			rsetBankParameters = dataCtlr.getRowSet(sql1);
			try
			{
				validatorCtlr.valCheckRowSet(rsetBankParameters);
			}
			catch (Exception e)
			{
				throw new EJBException(
					"in checkAccountValidation, records not found in bankparameters!\n"
						+ e.getMessage());
			}

			//5.check whether BranchParameters instance exists
			sql1 = "SELECT * FROM BranchParameters WHERE Bank='" + String.valueOf(bank).replace("'", "''")
				+ "' and Branch='" + String.valueOf(branch).replace("'", "''") +
				"'";
			rsetBranchParameters = dataCtlr.getRowSet(sql1);
			try
			{
				validatorCtlr.valCheckRowSet(rsetBranchParameters);
			}
			catch (Exception e)
			{
				throw new EJBException(
					"in checkAccountValidation, records not found in branchparameters!\n"
						+ e.getMessage());
			}

			//6.check whether ModuleType instance exists
			sql1 = "SELECT * FROM ModuleTypes WHERE Bank='" + String.valueOf(bank).replace("'", "''")
				+ "' and Module='" + String.valueOf(module).replace("'", "''") + "'";
			rsetModuleType = dataCtlr.getRowSet(sql1);
			try
			{
				validatorCtlr.valCheckRowSet(rsetModuleType);
			}
			catch (Exception e)
			{
				throw new EJBException(
					"in checkAccountValidation, records not found in moduleTypes!\n"
						+ e.getMessage());
			}

			//7.check whether SchemeDefinition instance exists
			sql1 = "SELECT * FROM SchemeDefinitions WHERE Bank='"
				+ String.valueOf(bank).replace("'", "''")
				+ "' and Branch='"
				+ String.valueOf(branch).replace("'", "''")
				+ "' and Module='"
				+ String.valueOf(module).replace("'", "''")
				+ "' and Scheme='"
				+ String.valueOf(scheme).replace("'", "''")
				+ "'";
			rsetSchemeDefinitions = dataCtlr.getRowSet(sql1);
			try
			{
				validatorCtlr.valCheckRowSet(rsetSchemeDefinitions);
			}
			catch (Exception e)
			{
				throw new EJBException(
					"in checkAccountValidation, records not found in schemedefinitions!\n"
						+ e.getMessage());
			}

			//8.check whether AccountMasters instance exists
			sql1 = "SELECT * FROM AccountMaster WHERE Bank='"
				+ String.valueOf(bank).replace("'", "''")
				+ "' and Branch='"
				+ String.valueOf(branch).replace("'", "''")
				+ "' and Module='"
				+ String.valueOf(module).replace("'", "''")
				+ "' and Scheme='"
				+ String.valueOf(scheme).replace("'", "''")
				+ "' and AccountNo='"
				+ String.valueOf(accountNo).replace("'", "''")
				+ "'";

			rsetAccountMaster = dataCtlr.getRowSet(sql1);
			try
			{
				validatorCtlr.valCheckRowSet(rsetAccountMaster);
			}
			catch (Exception e)
			{
				throw new EJBException(
					"in checkAccountValidation, records not found in AccountMaster!\n"
						+ e.getMessage());
			}

			//9.check whether AcMinors instance exists
			sqlGetValues = "SELECT * FROM AcMinors WHERE AccountISN=" + accountISN;
			rsetAcMinors = dataCtlr.getRowSet(sqlGetValues);
			try
			{
				validatorCtlr.valCheckRowSet(rsetAcMinors);
			}

			catch (Exception e)
			{
				// an account without minor records is not an error
			}

			//Now call AccValCtlr methods, if any exception raised store the same
			try
			{
				System.out.println("00000000000000000000000000000000000000000");
				accValCtlr.chkAccStatus((RowSet) rsetAccountMaster);
				System.out.println("ENDS THE CHECKING HERE rrrrrrrrrrrrrrrrrrrrrrrrrrrrrrrr");
			}
			catch (AccountException e)
			{
				String strMessage = e.strMessage;
				String errCodes = e.strExceptionCodes;
				System.out.println("ENDS THE rrrrrrrrrrr-" + strMessage + "--" + errCodes);
				hshExceptions.put("Exception" + count, strMessage);
				hshExceptionCodes.put("ExceptionCode" + count, errCodes);
				count = count + 1;

			}
			catch (Warning e)
			{
				String strMessage = e.strMessage;
				String errCodes = "";

				hshExceptions.put("Warning" + count, strMessage);
				hshExceptionCodes.put("WarningCode" + count, errCodes);
				count = count + 1;
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}

			rsetAccountMaster.beforeFirst();
			try
			{
				accValCtlr.chkAcctFreeze((RowSet) rsetAccountMaster, "D");
			}
			catch (AccountException e)
			{
				String strMessage = e.strMessage;
				String errCodes = e.strExceptionCodes;
				hshExceptions.put("Exception" + count, strMessage);
				hshExceptionCodes.put("ExceptionCode" + count, errCodes);
				count = count + 1;
			}
			catch (Warning e)
			{
				String strMessage = e.strMessage;
				String errCodes = "";
				hshExceptions.put("Warning" + count, strMessage);
				hshExceptionCodes.put("WarningCode" + count, errCodes);
				count = count + 1;
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}

			rsetAccountMaster.beforeFirst();
			rsetBankParameters.beforeFirst();
			rsetBranchParameters.beforeFirst();
			try
			{
				accValCtlr.chkNewAccount(
					(RowSet) rsetAccountMaster,
					(RowSet) rsetBankParameters,
					(RowSet) rsetBranchParameters);
			}
			catch (AccountException e)
			{
				String strMessage = e.strMessage;
				String errCodes = e.strExceptionCodes;
				hshExceptions.put("Exception" + count, strMessage);
				hshExceptionCodes.put("ExceptionCode" + count, errCodes);
				count = count + 1;
			}
			catch (Warning e)
			{
				String strMessage = e.strMessage;
				String errCodes = "";
				hshExceptions.put("Warning" + count, strMessage);
				hshExceptionCodes.put("WarningCode" + count, errCodes);
				count = count + 1;
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}

			rsetAccountMaster.beforeFirst();
			try
			{
				accValCtlr.chkAcctMatured((RowSet) rsetAccountMaster, (RowSet) rsetModuleType, "D");
			}
			catch (AccountException e)
			{
				String strMessage = e.strMessage;
				String errCodes = e.strExceptionCodes;
				hshExceptions.put("Exception" + count, strMessage);
				hshExceptionCodes.put("ExceptionCode" + count, errCodes);
				count = count + 1;
			}
			catch (Warning e)
			{
				String strMessage = e.strMessage;
				String errCodes = "";
				hshExceptions.put("Warning" + count, strMessage);
				hshExceptionCodes.put("WarningCode" + count, errCodes);
				count = count + 1;
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}

			rsetAccountMaster.beforeFirst();
			rsetModuleType.beforeFirst();
			rsetBranchParameters.beforeFirst();
			try
			{
				accValCtlr.chkAcctOverDue(
					(RowSet) rsetAccountMaster,
					(RowSet) rsetModuleType,
					(RowSet) rsetBranchParameters);
			}
			catch (AccountException e)
			{
				String strMessage = e.strMessage;
				String errCodes = e.strExceptionCodes;
				hshExceptions.put("Exception" + count, strMessage);
				hshExceptionCodes.put("ExceptionCode" + count, errCodes);
				count = count + 1;
			}
			catch (Warning e)
			{
				String strMessage = e.strMessage;
				String errCodes = "";
				hshExceptions.put("Warning" + count, strMessage);
				hshExceptionCodes.put("WarningCode" + count, errCodes);
				count = count + 1;
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}

			rsetModuleType.beforeFirst();
			try
			{
				accValCtlr.chkCreditAllowed(
					(RowSet) rsetModuleType,
					(RowSet) rsetSchemeDefinitions,
					"D");
			}
			catch (AccountException e)
			{
				String strMessage = e.strMessage;
				String errCodes = e.strExceptionCodes;
				hshExceptions.put("Exception" + count, strMessage);
				hshExceptionCodes.put("ExceptionCode" + count, errCodes);
				count = count + 1;
			}
			catch (Warning e)
			{
				String strMessage = e.strMessage;
				String errCodes = "";
				hshExceptions.put("Warning" + count, strMessage);
				hshExceptionCodes.put("WarningCode" + count, errCodes);
				count = count + 1;
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}

			rsetBankParameters.beforeFirst();
			rsetModuleType.beforeFirst();
			rsetBranchParameters.beforeFirst();
			try
			{
				accValCtlr.chkMinor(
					(RowSet) rsetAcMinors,
					(RowSet) rsetBankParameters,
					(RowSet) rsetBranchParameters,
					(RowSet) rsetModuleType);
			}
			catch (AccountException e)
			{
				String strMessage = e.strMessage;
				String errCodes = e.strExceptionCodes;
				hshExceptions.put("Exception" + count, strMessage);
				hshExceptionCodes.put("ExceptionCode" + count, errCodes);
				count = count + 1;
			}
			catch (Warning e)
			{
				String strMessage = e.strMessage;
				String errCodes = "";
				hshExceptions.put("Warning" + count, strMessage);
				hshExceptionCodes.put("WarningCode" + count, errCodes);
				count = count + 1;
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}

			rsetModuleType.beforeFirst();
			try
			{
				accValCtlr.chkAccountTL((RowSet) rsetModuleType, "D");
			}
			catch (AccountException e)
			{
				String strMessage = e.strMessage;
				String errCodes = e.strExceptionCodes;
				hshExceptions.put("Exception" + count, strMessage);
				hshExceptionCodes.put("ExceptionCode" + count, errCodes);
				count = count + 1;
			}
			catch (Warning e)
			{
				String strMessage = e.strMessage;
				String errCodes = "";
				hshExceptions.put("Warning" + count, strMessage);
				hshExceptionCodes.put("WarningCode" + count, errCodes);
				count = count + 1;
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}

			rsetAccountMaster.beforeFirst();
			rsetModuleType.beforeFirst();
			rsetBranchParameters.beforeFirst();
			try
			{
				accValCtlr.chkNewAcctDep(
					(RowSet) rsetAccountMaster,
					(RowSet) rsetModuleType,
					(RowSet) rsetBranchParameters,
					"D");
			}
			catch (AccountException e)
			{
				String strMessage = e.strMessage;
				String errCodes = e.strExceptionCodes;
				hshExceptions.put("Exception" + count, strMessage);
				hshExceptionCodes.put("ExceptionCode" + count, errCodes);
				count = count + 1;
			}
			catch (Warning e)
			{
				String strMessage = e.strMessage;
				String errCodes = "";
				hshExceptions.put("Warning" + count, strMessage);
				hshExceptionCodes.put("WarningCode" + count, errCodes);
				count = count + 1;
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}

			rsetAccountMaster.beforeFirst();
			rsetModuleType.beforeFirst();
			rsetBranchParameters.beforeFirst();
			try
			{
				accValCtlr.chkAccMatforPreMat(
					(RowSet) rsetModuleType,
					(RowSet) rsetAccountMaster,
					(RowSet) rsetBranchParameters,
					"D");
			}
			catch (AccountException e)
			{
				String strMessage = e.strMessage;
				String errCodes = e.strExceptionCodes;
				hshExceptions.put("Exception" + count, strMessage);
				hshExceptionCodes.put("ExceptionCode" + count, errCodes);
				count = count + 1;
			}
			catch (Warning e)
			{
				String strMessage = e.strMessage;
				String errCodes = "";
				hshExceptions.put("Warning" + count, strMessage);
				hshExceptionCodes.put("WarningCode" + count, errCodes);
				count = count + 1;
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}

			rsetAccountMaster.beforeFirst();
			rsetModuleType.beforeFirst();
			rsetBranchParameters.beforeFirst();
			try
			{
				accValCtlr.chkAccMatForClosing(
					(RowSet) rsetModuleType,
					(RowSet) rsetAccountMaster,
					(RowSet) rsetBranchParameters,
					"D");
			}
			catch (AccountException e)
			{
				String strMessage = e.strMessage;
				String errCodes = e.strExceptionCodes;
				hshExceptions.put("Exception" + count, strMessage);
				hshExceptionCodes.put("ExceptionCode" + count, errCodes);
				count = count + 1;
			}
			catch (Warning e)
			{
				String strMessage = e.strMessage;
				String errCodes = "";
				hshExceptions.put("Warning" + count, strMessage);
				hshExceptionCodes.put("WarningCode" + count, errCodes);
				count = count + 1;
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}
			// now all the exceptions and warnings are stored in hshExceptions along with exceptionCodes 
			//(hshExceptionCodes), so add hshExceptions to ArrayList
			AllExceptions.add(0, hshExceptions);
			AllExceptions.add(1, hshExceptionCodes);
			AllExceptions.add(2, Integer.valueOf(count - 1));
			return AllExceptions;
		}
		catch (SQLException e)
		{
			throw new SQLException(e.getMessage());
		}
		finally
		{
			rsetBankParameters = null;
			rsetBranchParameters = null;
			rsetModuleType = null;
			rsetSchemeDefinitions = null;
			rsetAccountMaster = null;
			rsetAcMinors = null;
			sqlGetValues = null;
			sql1 = null;
			validatorCtlr = null;
			dataCtlr = null;
			accValCtlr = null;
			AllExceptions = null;
			hshExceptions = null;
			hshExceptionCodes = null;
			validatorCtlr = null;
		}

	}
}
