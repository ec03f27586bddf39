package dm.ejb.accounts;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.utils.DHash;
import dm.persist.accounts.AccountForTDS;
import dm.persist.common.SPInfo;
import dm.persist.cust.CustomerTDS;

import java.rmi.RemoteException;
import java.sql.SQLException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;

/**
 *
 * This class represents the controller functionality for DDAccountClosing.
 */
public class DDAccountClosingCtlrEJB implements SessionBean {

    private SessionContext sessionContext;

   //--------------------------------------------------------------------------------------------------------
    //                                 CALCULATE SERVICE CHARGES
    //--------------------------------------------------------------------------------------------------------

    private double calculateServiceCharges(DHash dhash) throws RemoteException {
       String strFunctionName ="{? = call DMSF_UPDATEINTEXCDSTHRSHLD(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";
        int intInDataCount = 8;
        int intInType[] = {};// Types of input Parameters
       // Values must stay in the order of the function's parameters. A missing or wrongly typed
       // numeric entry in dhash throws NullPointerException or ClassCastException here, before any
       // database call.
       Object objInData[] = new Object[]{dhash.getString("strBank"),dhash.getString("strBranch"),
         dhash.getString("strModule"), dhash.getString("strScheme"),dhash.getString("strAcctNo"),
         new Long(((Long) dhash.get("lngAccountISN")).longValue()),dhash.getString("strCustId"),
         new Long(((Long) dhash.get("lngCustIsn")).longValue()),dhash.getString("strCatogory"),
         new Double(((Double) dhash.get("dblHolidayAmt")).doubleValue()),
         new Double(((Double) dhash.get("dblNewIntAmt")).doubleValue()),
         new Integer(((Integer) dhash.get("intFinancialYear")).intValue()), dhash.getDate("dtCurrDate"),
         dhash.getString("consAddIntForTds"),dhash.getString("orgCustIdForTds")
       };

        IDataMgr iDataMgr = getDataMgr();
        SPInfo spInfo = null;
        try {
            spInfo = iDataMgr.callFunction(strFunctionName, objInData,intInDataCount,intInType );
        } catch (SQLException SQLex) {
            ExCode excode = new ExCode("failed.to.calculate.servicecharges");
            // SQL failures are rethrown as DMEjbException with a message key, so callers see one
            // exception type.
            throw new DMEjbException(excode, SQLex);
        }
        double dblServiceCharge = spInfo.getDouble();
        System.out.println(dblServiceCharge );
       return dblServiceCharge;

 }

  //--------------------------------------------------------------------------------------------------------
    //     		               UPDATE CUSTOMERTDS TABLE
    //--------------------------------------------------------------------------------------------------------

private void updateCustTdsDeducted(  String  strBank,
                                   String  strCustId,
                                   int     intFinancialYear,
                                   double  dblTdsDeducted) throws RemoteException{

        //This function updates CustTdsDeducted Column in CustomerTds Table
        QueryByExample qbe = new QueryByExample();
        // Bank, customer id and financial year set on this example object are the match criteria
        // carried by qbe into updatePO.
        CustomerTDS customertds =(CustomerTDS)qbe.makeExamplePO(dm.persist.cust.CustomerTDS.class);
        customertds.setBank(strBank);
        customertds.setCustId(strCustId);
        customertds.setFinancialYear(intFinancialYear);
        CustomerTDS customertds1 = new CustomerTDS();
        customertds1.initPrimitivesAsNull();
        // The amount is negated and marked as a self-increment, so a deduction of 100.0 is passed
        // as -100.0 to the update.
        customertds1.setCustTdsDeducted(dblTdsDeducted*-1);
        customertds1.setSelfIncrement("CustTdsDeducted");
        qbe.handleNullFor("CustTdsDeducted");
        // Unlike the account-level update, this one also sets CustTdsRecoverable to 0 on the
        // matched rows.
        customertds1.setCustTdsRecoverable(0);
        IDataMgr iDataMgr = getDataMgr();
        try{
            iDataMgr.updatePO(customertds1,qbe);
        }catch(SQLException SQLex){
            // The table name is the argument for the error.upd.table message.
            Object objArr[] = {"CUSTIDFORTDS"};
            ExCode ex = new ExCode("error.upd.table",objArr);
            throw new DMEjbException(ex, SQLex);
        }

}


 private void updateAccountTdsDeducted(  String  strBank,
                                   String  strCustId,
                                   int     intFinancialYear,
                                   double  dblTdsDeducted,
                                   long strAccountIsn)throws RemoteException{

        //This function updates TdsDeducted Column in AccountForTds Table
        QueryByExample qbe = new QueryByExample();
        AccountForTDS account =(AccountForTDS)qbe.makeExamplePO(dm.persist.accounts.AccountForTDS.class);
        AccountForTDS account1 = new AccountForTDS();
        account1.initPrimitivesAsNull();
        // Same negation as the customer update: a deduction of 100.0 is passed as -100.0 for
        // TdsDeducted.
        account1.setTdsDeducted(dblTdsDeducted*-1);
        account1.setSelfIncrement("TdsDeducted");
        qbe.handleNullFor("TdsDeducted");
        // Account ISN is an extra criterion here, so only this account's row for the year is
        // matched.
        account.setBank(strBank);
        account.setCustId(strCustId);
        account.setAcctIsn(strAccountIsn);
        account.setFinancialYear(intFinancialYear);
        IDataMgr iDataMgr = getDataMgr();
        try{
            iDataMgr.updatePO(account1,qbe);
        }catch(SQLException SQLex){
            Object objArr[] = {"CUSTOMERACSFORTDS"};
            ExCode ex = new ExCode("error.upd.table",objArr);
            throw new DMEjbException(ex, SQLex);

        }

}

    public static Class remoteClass2;


 //--------------------------------------------------------------------------------------------------------
    //     		                      RANDOM TOOLS
    //--------------------------------------------------------------------------------------------------------
    public static Class accountForTdsClass;
   /**
     * Method used to load a class by its name.
     * @param stClassName java.lang.String
     */
    public static Class loadClass(String stClassName) {
        Class classClass;
        try {
            classClass = Class.forName(stClassName);
        }catch (ClassNotFoundException ncdfe) {
             // ClassNotFoundException becomes an unchecked Error, so callers need no catch, but a
             // bad class name ends the caller's flow.
             throw new NoClassDefFoundError(ncdfe.getMessage());
        }
        return classClass;
    }

}
