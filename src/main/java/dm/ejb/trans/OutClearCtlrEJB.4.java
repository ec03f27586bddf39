package dm.ejb.trans;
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
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class OutClearCtlrEJB implements SessionBean {

    /**
	 * 
	 * This Account Validation will
	 * 1.Check whether the account is is in wrong CAstatus(Freezed/Dormant/...).
	 * 2.Check whether its a new account.
	 * 3.Check whether its matured or premature maturity.
	 * 4.Check whether its overdue or overdrawn or loan.
	 * 5.Check whether the account is allowed for credit.
	 * 6.Is it minor account.
	 * 7.Is it TL Account
	 * 8.Whether in ndeposited stage.
	 * 9.Whether in matured stage.
	 * @param accountNo
	 * @returns ArrayList holding the messages, the message codes and their count
	 */
    public ArrayList checkAccountValidation(String bank, String branch, String module, String scheme,
            String accountNo,
            long accountIsn) throws Exception
    {

        ValidatorCtlr valCtlr = null;
        DataCtlr dataCtlr = null;

        valCtlr = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
        dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

        //Create a home object for Account Maintanance and create an instance
        AccValCtlrHome accValCtlrHome = null;
        AccValCtlr accValCtlr = null;

        accValCtlrHome =
                (AccValCtlrHome) EJBHomeCache.getHome("AccValCtlr");
        accValCtlr = accValCtlrHome.create();

        RowSet rsBankParam = null;
        RowSet rsBranch = null;
        // Following are the row sets where records are stored to perform all the operations
        RowSet rsAccountMaster = null;
        RowSet rsModuleTypes = null;
        RowSet rsSchemeDtls = null;
        // Following row sets are not used here
        RowSet rsAddressDtls = null;
        RowSet rsWaitingInst = null;

        RowSet rsMinorDtls = null;
        RowSet rsAccount = null;

        String accountID = "";
        String schemeCode = "";
        int count = 1;

        ArrayList exceptionsList = new ArrayList();

        Hashtable htWarning = new Hashtable();
        Hashtable htWarningCode = new Hashtable();
        String strStartDate = "";
        String strEndDate = "";
        String strClass = "";
        String strAccSubClassCode = "";
        String strCAStatus = "";
        String strValueDate = "";
        String refScheme = "";
        String headAccount = "";
        String strLastIntCalcDate = "";
        String strLastintAppDate = "";
        String strScheme = "";
        String strClearingDate = "";
        String strLastCrInstrDate = "";
        String intCreditAllowed = "";
        String strWkWeek = "";

        // Single quotes in the values are doubled so they stay inside the SQL literals
        String sqlBank = String.valueOf(bank).replace("'", "''");
        String sqlBranch = String.valueOf(branch).replace("'", "''");
        String sqlModule = String.valueOf(module).replace("'", "''");
        String sqlScheme = String.valueOf(scheme).replace("'", "''");
        String sqlAccountNo = String.valueOf(accountNo).replace("'", "''");

        try {
            String strSql = " SELECT * From BankParameters WHERE Bank ='" + sqlBank
                    + "'";
            rsBankParam = dataCtlr.getRowSet(strSql);
            try {
                valCtlr.valCheckRowSet(rsBankParam);
            } catch (Exception ex) {
                throw new EJBException(" In checkAccountValidation, records not found in bankparameters!\n" +
                        ex.getMessage());
            }

            strSql =
                    "SELECT * FROM BranchParameters WHERE Bank='" + sqlBank + "' and Branch='" +
                    sqlBranch + "'";
            rsBranch = dataCtlr.getRowSet(strSql);
            try {
                valCtlr.valCheckRowSet(rsBranch);
            } catch (Exception ex) {
                throw new EJBException("in checkAccountValidation, records not found in branchparameters!\n" +
                        ex.getMessage());
            }

            strSql =
                    "SELECT * FROM ModuleTypes WHERE Bank='" + sqlBank + "' and Module='" +
                    sqlModule + "'";
            rsModuleTypes = dataCtlr.getRowSet(strSql);
            try {
                valCtlr.valCheckRowSet(rsModuleTypes);
            } catch (Exception ex) {
                throw new EJBException("in checkAccountValidation, records not found in moduleTypes!\n" +
                        ex.getMessage());
            }

            strSql =
                    "SELECT * FROM SchemeDefinitions WHERE Bank='" + sqlBank + "' and Branch='" +
                    sqlBranch + "' and Module='" + sqlModule + "' and " + "Scheme='" +
                    sqlScheme + "'";
            rsSchemeDtls = dataCtlr.getRowSet(strSql);
            try {
                valCtlr.valCheckRowSet(rsSchemeDtls);
            } catch (Exception ex) {
                throw new EJBException("in checkAccountValidation, records not found in schemedefinitions!\n" +
                        ex.getMessage());
            }

            strSql =
                    "SELECT * FROM AccountMaster WHERE Bank='" + sqlBank + "' and Branch='" +
                    sqlBranch + "' and Module='" + sqlModule +
                    "' and Scheme='" + sqlScheme + "' and AccountNo='" + sqlAccountNo +
                    "'";
            rsAccountMaster = dataCtlr.getRowSet(strSql);
            try {
                valCtlr.valCheckRowSet(rsAccountMaster);
            } catch (Exception ex) {
                throw new EJBException("in checkAccountValidation, records not found in AccountMaster!\n" +
                        ex.getMessage());
            }

            strSql =
                    "SELECT * FROM AcMinors WHERE AccountISN=" + accountIsn;
            rsMinorDtls = dataCtlr.getRowSet(strSql);
            // Minor details are optional, so a missing record is ignored
            try {
                valCtlr.valCheckRowSet(rsMinorDtls);
            } catch (Exception ex) {
            }

            //Call chkAccstatus method
            try {

                accValCtlr.chkAccStatus(rsAccountMaster);

            } catch (AccountException excep) {
                String strMessage = excep.strMessage;
                String strException = excep.strExceptionCodes;
                htWarning.put("Exception" + count, strMessage);
                htWarningCode.put("ExceptionCode" + count, strException);
                count++;
            } catch (Warning excep) {
                String strMessage = excep.strMessage;
                String strException = "";

                htWarning.put("Warning" + count, strMessage);
                htWarningCode.put("WarningCode" + count, strException);
                count++;
            } catch (Exception excep) {
                throw new EJBException(excep.getMessage());
            }

            rsAccountMaster.beforeFirst();

            try {
                //To Call CHkAcctFreezeMethod
                String strOperation = "D";
                accValCtlr.chkAcctFreeze(rsAccountMaster, strOperation);

            } catch (AccountException excep) {
                String strMessage = excep.strMessage;
                String strException = excep.strExceptionCodes;
                htWarning.put("Exception" + count, strMessage);
                htWarningCode.put("ExceptionCode" + count, strException);
                count++;
            } catch (Warning excep) {
                String strMessage = excep.strMessage;
                String strException = "";

                htWarning.put("Warning" + count, strMessage);
                htWarningCode.put("WarningCode" + count, strException);
                count++;
            } catch (Exception excep) {
                throw new EJBException(excep.getMessage());
            }
            rsAccountMaster.beforeFirst();
            rsBankParam.beforeFirst();
            rsBranch.beforeFirst();
            try {
                accValCtlr.chkNewAccount(rsAccountMaster, rsBankParam, rsBranch);
            } catch (AccountException excep) {
                String strMessage = excep.strMessage;
                String strException = excep.strExceptionCodes;
                htWarning.put("Exception" + count, strMessage);
                htWarningCode.put("ExceptionCode" + count, strException);
                count++;
            } catch (Warning excep) {
                String strMessage = excep.strMessage;
                String strException = "";

                htWarning.put("Warning" + count, strMessage);
                htWarningCode.put("WarningCode" + count, strException);
                count++;
            } catch (Exception excep) {
                throw new EJBException(excep.getMessage());
            }

            rsAccountMaster.beforeFirst();
            try {
                String strOperation = "D";
                accValCtlr.chkAcctMatured(rsAccountMaster, rsModuleTypes,
                        strOperation);
            } catch (AccountException excep) {
                String strMessage = excep.strMessage;
                String strException = excep.strExceptionCodes;
                htWarning.put("Exception" + count, strMessage);
                htWarningCode.put("ExceptionCode" + count, strException);
                count++;
            } catch (Warning excep) {
                String strMessage = excep.strMessage;
                String strException = "";

                htWarning.put("Warning" + count, strMessage);
                htWarningCode.put("WarningCode" + count, strException);
                count++;
            } catch (Exception excep) {
                throw new EJBException(excep.getMessage());
            }
            rsAccountMaster.beforeFirst();
            rsModuleTypes.beforeFirst();
            rsBranch.beforeFirst();
            try {
                accValCtlr.chkAcctOverDue(rsAccountMaster, rsModuleTypes,
                        rsBranch);
            } catch (AccountException excep) {
                String strMessage = excep.strMessage;
                String strException = excep.strExceptionCodes;
                htWarning.put("Exception" + count, strMessage);
                htWarningCode.put("ExceptionCode" + count, strException);
                count++;
            } catch (Warning excep) {
                String strMessage = excep.strMessage;
                String strException = "";

                htWarning.put("Warning" + count, strMessage);
                htWarningCode.put("WarningCode" + count, strException);
                count++;
            } catch (Exception excep) {
                throw new EJBException(excep.getMessage());
            }
            rsModuleTypes.beforeFirst();
            try {
                String strOperation = "D";
                accValCtlr.chkCreditAllowed(rsModuleTypes, rsSchemeDtls,
                        strOperation);
            } catch (AccountException excep) {
                String strMessage = excep.strMessage;
                String strException = excep.strExceptionCodes;
                htWarning.put("Exception" + count, strMessage);
                htWarningCode.put("ExceptionCode" + count, strException);
                count++;
            } catch (Warning excep) {
                String strMessage = excep.strMessage;
                String strException = "";

                htWarning.put("Warning" + count, strMessage);
                htWarningCode.put("WarningCode" + count, strException);
                count++;
            } catch (Exception excep) {
                throw new EJBException(excep.getMessage());
            }
            rsBankParam.beforeFirst();
            rsModuleTypes.beforeFirst();
            rsBranch.beforeFirst();

            try {
                accValCtlr.chkMinor(rsMinorDtls, rsBankParam, rsBranch,
                        rsModuleTypes);
            } catch (AccountException excep) {
                String strMessage = excep.strMessage;
                String strException = excep.strExceptionCodes;
                htWarning.put("Exception" + count, strMessage);
                htWarningCode.put("ExceptionCode" + count, strException);
                count++;
            } catch (Warning excep) {
                String strMessage = excep.strMessage;
                String strException = "";

                htWarning.put("Warning" + count, strMessage);
                htWarningCode.put("WarningCode" + count, strException);
                count++;
            } catch (Exception excep) {
                throw new EJBException(excep.getMessage());
            }
            rsModuleTypes.beforeFirst();
            try {
                String strOperation = "D";
                accValCtlr.chkAccountTL(rsModuleTypes, strOperation);
            } catch (AccountException excep) {
                String strMessage = excep.strMessage;
                String strException = excep.strExceptionCodes;
                htWarning.put("Exception" + count, strMessage);
                htWarningCode.put("ExceptionCode" + count, strException);
                count++;
            } catch (Warning excep) {
                String strMessage = excep.strMessage;
                String strException = "";

                htWarning.put("Warning" + count, strMessage);
                htWarningCode.put("WarningCode" + count, strException);
                count++;
            } catch (Exception excep) {
                throw new EJBException(excep.getMessage());
            }
            rsAccountMaster.beforeFirst();
            rsModuleTypes.beforeFirst();
            rsBranch.beforeFirst();
            try {
                String strOperation = "D";
                accValCtlr.chkNewAcctDep(rsAccountMaster, rsModuleTypes,
                        rsBranch, strOperation);
            } catch (AccountException excep) {
                String strMessage = excep.strMessage;
                String strException = excep.strExceptionCodes;
                htWarning.put("Exception" + count, strMessage);
                htWarningCode.put("ExceptionCode" + count, strException);
                count++;
            } catch (Warning excep) {
                String strMessage = excep.strMessage;
                String strException = "";

                htWarning.put("Warning" + count, strMessage);
                htWarningCode.put("WarningCode" + count, strException);
                count++;
            } catch (Exception excep) {
                throw new EJBException(excep.getMessage());
            }

            rsAccountMaster.beforeFirst();
            rsModuleTypes.beforeFirst();
            rsBranch.beforeFirst();
            try {
                String strOperation = "D";
                accValCtlr.chkAccMatforPreMat(rsModuleTypes,
                        rsAccountMaster,
                        rsBranch,
                        strOperation);
            } catch (AccountException excep) {
                String strMessage = excep.strMessage;
                String strException = excep.strExceptionCodes;
                htWarning.put("Exception" + count, strMessage);
                htWarningCode.put("ExceptionCode" + count, strException);
                count++;
            } catch (Warning excep) {
                String strMessage = excep.strMessage;
                String strException = "";

                htWarning.put("Warning" + count, strMessage);
                htWarningCode.put("WarningCode" + count, strException);
                count++;
            } catch (Exception excep) {
                throw new EJBException(excep.getMessage());
            }

            rsAccountMaster.beforeFirst();
            rsModuleTypes.beforeFirst();
            rsBranch.beforeFirst();
            try {
                String strOperation = "D";
                accValCtlr.chkAccMatForClosing(rsModuleTypes,
                        rsAccountMaster,
                        rsBranch,
                        strOperation);
            } catch (AccountException excep) {
                String strMessage = excep.strMessage;
                String strException = excep.strExceptionCodes;
                htWarning.put("Exception" + count, strMessage);
                htWarningCode.put("ExceptionCode" + count, strException);
                count++;
            } catch (Warning excep) {
                String strMessage = excep.strMessage;
                String strException = "";

                htWarning.put("Warning" + count, strMessage);
                htWarningCode.put("WarningCode" + count, strException);
                count++;
            } catch (Exception excep) {
                throw new EJBException(excep.getMessage());
            }

            exceptionsList.add(0, htWarning);
            exceptionsList.add(1, htWarningCode);
            exceptionsList.add(2, new Integer(count - 1));

            return exceptionsList;
        } catch (SQLException sqlexcep) {
            throw new SQLException(sqlexcep.getMessage());
        } finally {
            valCtlr = null;
            dataCtlr = null;
            accValCtlrHome = null;
            accValCtlr = null;
            rsBankParam = null;
            rsBranch = null;
            rsAccountMaster = null;
            rsModuleTypes = null;
            rsSchemeDtls = null;
            rsAddressDtls = null;
            rsWaitingInst = null;
            rsMinorDtls = null;
            rsAccount = null;
        }
    }

}
