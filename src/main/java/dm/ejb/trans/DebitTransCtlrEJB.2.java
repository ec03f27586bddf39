package dm.ejb.trans;
import dm.ejb.accounts.AccValCtlr;
import dm.ejb.accounts.AccValCtlrHome;
import dm.ejb.accounts.AccountException;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.Warning;
import dm.ejb.utils.EJBHomeCache;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

// Session bean that validates bank, branch, module, scheme and account records
// for debit transactions.
public class DebitTransCtlrEJB implements SessionBean {
    private String branchCode2;

    /**
     * Doubles every single quote so the value stays inside the quoted SQL literal it is joined
     * into. For example, a'b becomes a''b. Null is passed through unchanged, and string
     * concatenation then writes the word null between the quotes.
     */
    private static String sqlText(String value) {
        return value == null ? null : value.replaceAll("'", "''");
    }

    /**
     * Confirms that the bank, branch, module, scheme and account rows exist, then runs each
     * account check in a fixed order. AccountException and Warning from a check are collected
     * rather than thrown, so later checks still run. Any other failure from a check aborts with an
     * EJBException. Returns the message table, the code table and the index of the last entry, in
     * that order.
     */
    public ArrayList checkAccountValidation(String bankCode, String branchCode, String moduleCode, String schemeCode, String accountNo, long accountIsn)
    throws Exception{
        RowSet rsBankParams           = null,
               rsBranchParameters     = null,
               rsModTypes             = null,
               rsSchemeDefs           = null,
               rsAccountMaster        = null,
               rsAcMnrs               = null;
        ArrayList alRet               = new ArrayList();
        String    strSql              = "",
                  accountNo2          = "";
        Hashtable hs                  = new Hashtable();
        Hashtable hsCodes             = new Hashtable();
        String strMessage;
        String strExceptionCodes;
        int count                     = 0,
            iAcDepCode                = 0,
            iAccCharge                = 0,
            iStandingIns              = 0,
            iBankFilGenActive         = 0,
            iBankClosedMonths         = 0,
            iBankDiffIntFrAcClos      = 0,
            iBranchDiffIntFrAcClos    = 0,
        iNotempty=0;
        String strDrRestriction       = "W";

        // A new DataCtlr and a new AccValCtlr are created on every call.
        DataCtlrHome dHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
        DataCtlr dCtlr = dHome.create();

        AccValCtlrHome acHome = (AccValCtlrHome)EJBHomeCache.getHome("AccValCtlr");
        AccValCtlr acCtlr = acHome.create();


        try{
            try{
                strSql = "SELECT * From BankParameters WHERE Bank ='" + sqlText(bankCode) + "'";
                rsBankParams = dCtlr.getRowSet(strSql);
                // The "No Record found" exception is caught by the catch just below and rethrown
                // as an EJBException. A failure of next() itself is wrapped the same way.
                // EJBException is not an SQLException, so it is not caught by the SQLException
                // handler at the end.
                try{
                    // Only the presence of a first row is tested, and any further rows are
                    // ignored. This row set is not rewound here, so its cursor stays on the first
                    // row until the rewind before chkMinor.
                    if (rsBankParams.next()){
                    }else{
                        throw(new Exception("No Record found"));
                    }
                }catch(Exception esql){
                    throw(new EJBException( "in checkAccountValidation, records not found in bankparameters!\n" + esql.getMessage() ));
                }

                strSql = "SELECT * FROM BranchParameters WHERE Bank='" + sqlText(bankCode) + "' and Branch='" + sqlText(branchCode) + "'";
                rsBranchParameters = dCtlr.getRowSet(strSql);
                try{
                    // Also left on its first row. chkNewAccount receives it in that state, and it
                    // is first rewound before chkAcctOverDue.
                    if (rsBranchParameters.next()){
                    }else{
                        throw(new Exception("No Record found"));
                    }
                }catch(Exception esql){
                    throw(new EJBException( "in checkAccountValidation, records not found in branchparameters!\n" + esql.getMessage() ));
                }

                strSql = "SELECT * FROM ModuleTypes WHERE Bank='" + sqlText(bankCode) + "' and Module='" + sqlText(moduleCode) + "'";
                rsModTypes = dCtlr.getRowSet(strSql);
                try{
                    if (rsModTypes.next()){
                        // Rewinds after the existence probe so the first check that reads this row
                        // set starts at the beginning.
                        rsModTypes.beforeFirst();
                    }else{
                        throw(new Exception("No Record found"));
                    }
                }catch(Exception esql){
                    throw(new EJBException( "in checkAccountValidation, records not found in moduleTypes!\n" + esql.getMessage() ));
                }

                strSql = "SELECT * FROM SchemeDefinitions WHERE Bank='" + sqlText(bankCode) + "' and Branch='" + sqlText(branchCode) + "' and Module='" + sqlText(moduleCode) + "' and Scheme='" + sqlText(schemeCode) + "'";
                rsSchemeDefs = dCtlr.getRowSet(strSql);
                try{
                    if (rsSchemeDefs.next()){
                        rsSchemeDefs.beforeFirst();
                    }else{
                        throw(new Exception("No Record found"));
                    }
                }catch(Exception esql){
                    throw(new EJBException( "in checkAccountValidation, records not found in schemedefinitions!\n" + esql.getMessage() ));
                }

                strSql = "SELECT * FROM AccountMaster WHERE Bank='" + sqlText(bankCode) + "' and Branch='" + sqlText(branchCode) + "' and Module='" + sqlText(moduleCode) + "' and Scheme='" + sqlText(schemeCode) + "' and AccountNo='" + sqlText(accountNo) + "'";
                rsAccountMaster = dCtlr.getRowSet(strSql);
                try{
                    if (rsAccountMaster.next()){
                        rsAccountMaster.beforeFirst();
                    }else{
                        throw(new Exception("No Record found"));
                    }
                }catch(Exception esql){
                    throw(new EJBException( "in checkAccountValidation, records not found in AccountMaster!\n" + esql.getMessage() ));
                }

                // accountIsn is a long, so it is appended unquoted and needs no escaping.
                strSql = "SELECT * FROM AcMinors WHERE AccountISN=" + accountIsn;
                rsAcMnrs = dCtlr.getRowSet(strSql);
                // a missing minor record is not an error
                try{
                    // When there are no rows, the cursor stays where the failed next() left it.
                    // The row set is still handed to chkMinor. The empty catch below also swallows
                    // any failure of next().
                    if (rsAcMnrs.next()){
                        rsAcMnrs.beforeFirst();
                    }else{
                        throw(new Exception("No Record found"));
                    }
                }catch(Exception esql){
                }

                try{
                    // Each check follows the same pattern. An AccountException is stored under
                    // "Exception"+count with its codes under "ExceptionCode"+count. A Warning is
                    // stored under "Warning"+count with an empty code under "WarningCode"+count.
                    // Both kinds share one counter, so each index appears exactly once in each
                    // table, under one prefix or the other. For example, an exception from the
                    // first check and a warning from the third give Exception0 and Warning1,
                    // leaving count at 2.
                    acCtlr.chkAccStatus(rsAccountMaster);
                }catch(AccountException excAcc){
                    strMessage = excAcc.strMessage;
                    strExceptionCodes  = excAcc.strExceptionCodes;
                    hs.put("Exception"+ count,strMessage);
                    hsCodes.put("ExceptionCode"+ count,strExceptionCodes);
                    count ++;
                }catch(Warning exAccs){
                    strMessage = exAccs.strMessage;
                    strExceptionCodes  = "";
                    hs.put("Warning"+ count,strMessage);
                    hsCodes.put("WarningCode"+ count,strExceptionCodes);
                    count ++;

                }catch(Exception excAccs){
                    // Only the message of the unexpected exception is carried into the
                    // EJBException.
                    throw (new EJBException(excAccs.getMessage()));
                }
                // The previous check may have moved the cursor, so the account row set is rewound
                // before each check that reads it.
                rsAccountMaster.beforeFirst();
                try{
                    acCtlr.chkAcctFreeze(rsAccountMaster,"W");
                }catch(AccountException excAcc){
                    strMessage = excAcc.strMessage;
                    strExceptionCodes  = excAcc.strExceptionCodes;
                    hs.put("Exception"+ count,strMessage);
                    hsCodes.put("ExceptionCode"+ count,strExceptionCodes);
                    count ++;

                }catch(Warning exAccs){

                    strMessage = exAccs.strMessage;
                    strExceptionCodes  = "";
                    hs.put("Warning"+ count,strMessage);
                    hsCodes.put("WarningCode"+ count,strExceptionCodes);

                    count ++;
                }
                catch(Exception excAccs){
                    throw (new EJBException(excAccs.getMessage()));
                }

                rsAccountMaster.beforeFirst();
                try{
                    // The bank and branch row sets are still on the first row their existence
                    // checks left them on.
                    acCtlr.chkNewAccount(rsAccountMaster,rsBankParams,rsBranchParameters);
                }catch(AccountException excAcc){
                    strMessage = excAcc.strMessage;
                    strExceptionCodes  = excAcc.strExceptionCodes;
                    hs.put("Exception"+ count,strMessage);
                    hsCodes.put("ExceptionCode"+ count,strExceptionCodes);
                    count ++;
                }catch(Warning exAccs){
                    strMessage = exAccs.strMessage;
                    strExceptionCodes  = "";
                    hs.put("Warning"+ count,strMessage);
                    hsCodes.put("WarningCode"+ count,strExceptionCodes);
                    count ++;
                }catch(Exception excAccs){
                    throw (new EJBException(excAccs.getMessage()));
                }

                rsAccountMaster.beforeFirst();
                try{
                    acCtlr.chkAcctMatured(rsAccountMaster,rsModTypes,"W");
                }catch(AccountException excAcc){
                    strMessage = excAcc.strMessage;
                    strExceptionCodes  = excAcc.strExceptionCodes;
                    hs.put("Exception"+ count,strMessage);
                    hsCodes.put("ExceptionCode"+ count,strExceptionCodes);                    count ++;

                }catch(Warning exAccs){

                    strMessage = exAccs.strMessage;
                    strExceptionCodes  = "";
                    hs.put("Warning"+ count,strMessage);
                    hsCodes.put("WarningCode"+ count,strExceptionCodes);
                    count ++;
                }catch(Exception excAccs){
                    throw (new EJBException(excAccs.getMessage()));
                }

                rsAccountMaster.beforeFirst();
                // This is the first rewind of the module and branch row sets since their existence
                // checks.
                rsModTypes.beforeFirst();
                rsBranchParameters.beforeFirst();
                try{
                    acCtlr.chkAcctOverDue(rsAccountMaster,rsModTypes,rsBranchParameters);
                }catch(AccountException excAcc){
                    strMessage = excAcc.strMessage;
                    strExceptionCodes  = excAcc.strExceptionCodes;
                    hs.put("Exception"+ count,strMessage);
                    hsCodes.put("ExceptionCode"+ count,strExceptionCodes);
                    count ++;
                }catch(Warning exAccs){
                    strMessage = exAccs.strMessage;
                    strExceptionCodes  = "";
                    hs.put("Warning"+ count,strMessage);
                    hsCodes.put("WarningCode"+ count,strExceptionCodes);
                    count ++;

                }catch(Exception excAccs){
                    throw (new EJBException(excAccs.getMessage()));
                }

                // The scheme row set is not rewound here. It was rewound after its existence
                // check, and no earlier check receives it.
                rsModTypes.beforeFirst();
                try {
                    acCtlr.chkCreditAllowed(rsModTypes,rsSchemeDefs,strDrRestriction);
                }catch(AccountException excAcc){
                    strMessage = excAcc.strMessage;
                    strExceptionCodes  = excAcc.strExceptionCodes;
                    hs.put("Exception"+ count,strMessage);
                    hsCodes.put("ExceptionCode"+ count,strExceptionCodes);
                    count ++;

                }catch(Warning exAccs){

                    strMessage = exAccs.strMessage;
                    strExceptionCodes  = "";
                    hs.put("Warning"+ count,strMessage);
                    hsCodes.put("WarningCode"+ count,strExceptionCodes);
                    count ++;
                }catch(Exception excAccs){
                    throw (new EJBException(excAccs.getMessage()));
                }

                // The minor row set is passed exactly as the existence probe left it.
                rsBankParams.beforeFirst();
                rsModTypes.beforeFirst();
                rsBranchParameters.beforeFirst();
                try{
                    acCtlr.chkMinor(rsAcMnrs, rsBankParams, rsBranchParameters, rsModTypes);
                }catch(AccountException excAcc){
                    strMessage = excAcc.strMessage;
                    strExceptionCodes  = excAcc.strExceptionCodes;
                    hs.put("Exception"+ count,strMessage);
                    hsCodes.put("ExceptionCode"+ count,strExceptionCodes);

                    count ++;
                }catch(Warning exAccs){
                    strMessage = exAccs.strMessage;
                    strExceptionCodes  = "";
                    hs.put("Warning"+ count,strMessage);
                    hsCodes.put("WarningCode"+ count,strExceptionCodes);
                    count ++;
                }catch(Exception excAccs){
                    throw (new EJBException(excAccs.getMessage()));
                }

                rsModTypes.beforeFirst();
                try{
                    acCtlr.chkAccountTL(rsModTypes,strDrRestriction);
                }catch(AccountException excAcc){
                    strMessage = excAcc.strMessage;
                    strExceptionCodes  = excAcc.strExceptionCodes;
                    hs.put("Exception"+ count,strMessage);
                    hsCodes.put("ExceptionCode"+ count,strExceptionCodes);
                    count ++;
                }catch(Warning exAccs){
                    strMessage = exAccs.strMessage;
                    strExceptionCodes  = "";
                    hs.put("Warning"+ count,strMessage);
                    hsCodes.put("WarningCode"+ count,strExceptionCodes);
                    count ++;
                }catch(Exception excAccs){
                    throw (new EJBException(excAccs.getMessage()));
                }

                rsAccountMaster.beforeFirst();
                rsModTypes.beforeFirst();
                rsBranchParameters.beforeFirst();
                try{
                    acCtlr.chkNewAcctDep(rsAccountMaster,rsModTypes,rsBranchParameters,strDrRestriction);
                }catch(AccountException excAcc){
                    strMessage = excAcc.strMessage;
                    strExceptionCodes  = excAcc.strExceptionCodes;
                    hs.put("Exception"+ count,strMessage);
                    hsCodes.put("ExceptionCode"+ count,strExceptionCodes);
                    count ++;
                }catch(Warning exAccs){
                    strMessage = exAccs.strMessage;
                    strExceptionCodes  = "";
                    hs.put("Warning"+ count,strMessage);
                    hsCodes.put("WarningCode"+ count,strExceptionCodes);
                    count ++;
                }catch(Exception excAccs){
                    throw (new EJBException(excAccs.getMessage()));
                }


                rsAccountMaster.beforeFirst();
                rsModTypes.beforeFirst();
                rsBranchParameters.beforeFirst();
                try{
                    acCtlr.chkAccMatforPreMat(rsModTypes,rsAccountMaster,rsBranchParameters,"W");
                }catch(AccountException acc){
                    strMessage = acc.strMessage;
                    strExceptionCodes  = acc.strExceptionCodes;
                    hs.put("Exception"+ count,strMessage);
                    hsCodes.put("ExceptionCode"+ count,strExceptionCodes);
                    count ++;
                }catch(Warning exAccs){
                    strMessage = exAccs.strMessage;
                    strExceptionCodes  = "";
                    hs.put("Warning"+ count,strMessage);
                    hsCodes.put("WarningCode"+ count,strExceptionCodes);
                    count ++;

                }catch(Exception e){
                    throw (new EJBException(e.getMessage()));
                }


                rsAccountMaster.beforeFirst();
                rsModTypes.beforeFirst();
                rsBranchParameters.beforeFirst();
                try{
                    acCtlr.chkAccMatForClosing(rsModTypes,rsAccountMaster,rsBranchParameters,"W");
                }catch(AccountException acc){
                    strMessage = acc.strMessage;
                    strExceptionCodes  = acc.strExceptionCodes;
                    hs.put("Exception"+ count,strMessage);
                    hsCodes.put("ExceptionCode"+ count,strExceptionCodes);
                    count ++;
                }catch(Warning exAccs){
                    strMessage = exAccs.strMessage;
                    strExceptionCodes  = "";
                    hs.put("Warning"+ count,strMessage);
                    hsCodes.put("WarningCode"+ count,strExceptionCodes);
                    count ++;
                }catch(Exception e){
                    throw (new EJBException(e.getMessage()));
                }

                // messages, their codes and the index of the last entry
                alRet.add(0,hs);
                alRet.add(1,hsCodes);
                // With no messages this is -1. With three messages it is 2.
                alRet.add(2,new Integer(count-1));

                return alRet;
            }
            catch(SQLException exp){
                // Only the message is carried into the new SQLException. The SQL state, vendor
                // code and cause of the original are not kept.
                throw (new SQLException(exp.getMessage()));
            }

        }finally{
            // The finally block runs after the return value has been evaluated, so setting alRet
            // to null does not change what the caller receives. Reassigning the parameter
            // accountNo has no effect outside this method.
            rsBankParams           = null;
            rsBranchParameters     = null;
            rsModTypes             = null;
            rsSchemeDefs           = null;
            rsAccountMaster        = null;
            rsAcMnrs               = null;
            alRet                  = null;
            strSql                 = null;
            accountNo              = null;
            accountNo2             = null;
        }

    }

    /**
     * Performs the same lookups and existence checks as the overload without transCode. The
     * account checks themselves are left to performAccountValidation, which receives transCode and
     * false. Unlike the other overload, every row set is rewound right after its existence probe.
     */
    public ArrayList checkAccountValidation(String bankCode, String branchCode, String moduleCode, String schemeCode, String accountNo, long accountIsn,String transCode)
    throws Exception{
        RowSet rsBankParams           = null,
       rsBranchParameters     = null,
       rsModTypes             = null,
       rsSchemeDefs           = null,
       rsAccountMaster        = null,
       rsNotFetched           = null,
       rsAcMnrs               = null;
        ArrayList alRet               = new ArrayList();
        String    strSql              = "",
                  accountNo2          = "";
        int count                     = 0,
            iAcDepCode                = 0,
            iAccCharge                = 0,
            iStandingIns              = 0,
            iBankFilGenActive         = 0,
            iBankClosedMonths         = 0,
            iBankDiffIntFrAcClos      = 0,
            iBranchDiffIntFrAcClos    = 0,
            iNotempty                  =0;




        DataCtlrHome dHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
        DataCtlr dCtlr = dHome.create();

        AccValCtlrHome acHome = (AccValCtlrHome)EJBHomeCache.getHome("AccValCtlr");
        AccValCtlr acCtlr = acHome.create();


        try{
            try{
                strSql = "SELECT * From BankParameters WHERE Bank ='" + sqlText(bankCode) + "'";
                rsBankParams = dCtlr.getRowSet(strSql);
                try{
                    if (rsBankParams.next()){
                        // In this overload the bank row set is rewound, so
                        // performAccountValidation receives every row set positioned before its
                        // first row.
                        rsBankParams.beforeFirst();
                    }else{
                        throw(new Exception("No Record found"));
                    }
                }catch(Exception esql){
                    throw(new EJBException( "in checkAccountValidation, records not found in bankparameters!\n" + esql.getMessage() ));
                }

                strSql = "SELECT * FROM BranchParameters WHERE Bank='" + sqlText(bankCode) + "' and Branch='" + sqlText(branchCode) + "'";
                rsBranchParameters = dCtlr.getRowSet(strSql);
                try{
                    if (rsBranchParameters.next()){
                        rsBranchParameters.beforeFirst();
                    }else{
                        throw(new Exception("No Record found"));
                    }
                }catch(Exception esql){
                    throw(new EJBException( "in checkAccountValidation, records not found in branchparameters!\n" + esql.getMessage() ));
                }

                strSql = "SELECT * FROM ModuleTypes WHERE Bank='" + sqlText(bankCode) + "' and Module='" + sqlText(moduleCode) + "'";
                rsModTypes = dCtlr.getRowSet(strSql);
                try{
                    if (rsModTypes.next()){
                        rsModTypes.beforeFirst();
                    }else{
                        throw(new Exception("No Record found"));
                    }
                }catch(Exception esql){
                    throw(new EJBException( "in checkAccountValidation, records not found in moduleTypes!\n" + esql.getMessage() ));
                }

                strSql = "SELECT * FROM SchemeDefinitions WHERE Bank='" + sqlText(bankCode) + "' and Branch='" + sqlText(branchCode) + "' and Module='" + sqlText(moduleCode) + "' and Scheme='" + sqlText(schemeCode) + "'";
                rsSchemeDefs = dCtlr.getRowSet(strSql);
                try{
                    if (rsSchemeDefs.next()){
                        rsSchemeDefs.beforeFirst();
                    }else{
                        throw(new Exception("No Record found"));
                    }
                }catch(Exception esql){
                    throw(new EJBException( "in checkAccountValidation, records not found in schemedefinitions!\n" + esql.getMessage() ));
                }

                strSql = "SELECT * FROM AccountMaster WHERE Bank='" + sqlText(bankCode) + "' and Branch='" + sqlText(branchCode) + "' and Module='" + sqlText(moduleCode) + "' and Scheme='" + sqlText(schemeCode) + "' and AccountNo='" + sqlText(accountNo) + "'";
                rsAccountMaster = dCtlr.getRowSet(strSql);
                try{
                    if (rsAccountMaster.next()){
                        rsAccountMaster.beforeFirst();
                    }else{
                        throw(new Exception("No Record found"));
                    }
                }catch(Exception esql){
                    throw(new EJBException( "in checkAccountValidation, records not found in AccountMaster!\n" + esql.getMessage() ));
                }

                strSql = "SELECT * FROM AcMinors WHERE AccountISN=" + accountIsn;
                rsAcMnrs = dCtlr.getRowSet(strSql);
                // a missing minor record is not an error
                try{
                    if (rsAcMnrs.next()){
                        rsAcMnrs.beforeFirst();
                    }else{
                        throw(new Exception("No Record found"));
                    }
                }catch(Exception esql){
                }

                // the sixth row set is not loaded here and is passed as null
                alRet = acCtlr.performAccountValidation(rsBankParams, rsBranchParameters, rsModTypes, rsSchemeDefs, rsAccountMaster, rsNotFetched,
                        rsAcMnrs, transCode, false);

                // The list is returned as performAccountValidation built it.
                return alRet;
            }
            catch(Exception exp){
                // Every failure is rewrapped as an EJBException carrying only the message. This
                // includes the EJBExceptions from the existence checks and any SQLException,
                // whereas the other overload lets an SQLException leave as an SQLException.
                throw (new EJBException(exp.getMessage()));
            }

        }finally{
            // As in the other overload, nulling these locals in finally does not affect the value
            // already being returned.
            rsBankParams           = null;
            rsBranchParameters     = null;
            rsModTypes             = null;
            rsSchemeDefs           = null;
            rsAccountMaster        = null;
            rsNotFetched           = null;
            rsAcMnrs               = null;
            alRet                  = null;
            strSql                 = null;
            accountNo              = null;
            accountNo2             = null;
        }
    }

}
