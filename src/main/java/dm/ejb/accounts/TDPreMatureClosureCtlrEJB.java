/*
 * Supports the premature closure of term deposit accounts as a session bean; most methods take
 * Hashtables keyed by Bank, Branch, Module, Scheme, AccountNo and AccountISN. Lookup methods run
 * SQL through a DataCtlr bean and hand back RowSets that were tested for at least one row and then
 * rewound. Validation, charge and interest methods combine those rows with AccValCtlr,
 * AccountChargesCtlr, CalculateCtlr and MaturityCtlr results into Hashtables and lists. Posting
 * methods draw batch numbers and write cash or transfer headers and lines through CreateTxfCtlr,
 * CreateCashCtlr, BtchHdrCtlr and GenerateTransferFromClosingCtlr, and actualAddition records the
 * closure itself. Every collaborator is fetched from EJBHomeCache and created inside the call, and
 * only the four diary methods share the dataCtlrHome and dataCtlr fields.
 */
package dm.ejb.accounts;

import dm.common.DMRuntimeException;
import dm.common.ExCode;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MaturityCtlr;
import dm.ejb.common.MaturityCtlrHome;
import dm.ejb.common.SearchCtlr;
import dm.ejb.common.SearchCtlrHome;
import dm.ejb.common.TokenCtlr;
import dm.ejb.common.TokenCtlrHome;
import dm.ejb.trans.CreateCashCtlr;
import dm.ejb.trans.CreateCashCtlrHome;
import dm.ejb.trans.CreateTxfCtlr;
import dm.ejb.trans.CreateTxfCtlrHome;
import dm.ejb.trans.CurrenciesCtlr;
import dm.ejb.trans.CurrenciesCtlrHome;
import dm.ejb.trans.GenerateTransferFromClosingCtlr;
import dm.ejb.trans.GenerateTransferFromClosingCtlrHome;
import dm.ejb.trans.GetCrAccTransferCtlr;
import dm.ejb.trans.GetCrAccTransferCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/**
 * Implements SessionBean; the container callbacks at the end only store the context or do nothing,
 * so each business method builds the state it needs on every call.
 */
public class TDPreMatureClosureCtlrEJB implements SessionBean {

    private SessionContext sessionContext;

    /**
     * Shared DataCtlr home and bean, used only by tdiaryQuery, tdYearBeginEnd, tddiaryProc and
     * preTdDiary; each of those reassigns both on every call, so no value carries over between
     * calls, and every other method shadows these names with locals.
     */
    private DataCtlrHome dataCtlrHome;
    private DataCtlr dataCtlr;

    /**
     * No setup is done at creation; collaborating beans are looked up inside each method call
     * instead.
     */
    public void ejbCreate() throws Exception {
    }

    // Returns a RowSet containing the product details for the given
    // bank, branch, module, scheme and account number.
    public RowSet getProductDtls(String strBank, String strBranch, String strModule, String strScheme, String
            strAcctNo) throws SQLException, Exception {

        // Builds two parallel vectors, one of type names and one of values, that DataCtlr reads by
        // position; the five entries must stay in bank, branch, module, scheme, account order to
        // line up with what DataCtlr.getRowSet expects for the numeric id below.
        Object obj = null;
        Vector vType = new Vector();
        Vector vValue = new Vector();
        vType.addElement("String");
        vType.addElement("String");
        vType.addElement("String");
        vType.addElement("String");
        vType.addElement("String");
        vValue.addElement(strBank);
        vValue.addElement(strBranch);
        vValue.addElement(strModule);
        vValue.addElement(strScheme);
        vValue.addElement(strAcctNo);

        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr dataCtlr = dataCtlrHome.create();
        try {
            // rs.next() only tests that at least one row exists; beforeFirst then rewinds the
            // cursor so the caller can walk all rows from the start with next().
            RowSet rs = dataCtlr.getRowSet(2951, vType, vValue);
            if (!rs.next()) {
                throw new Exception("No Record Found");
            }
            rs.beforeFirst();
            return rs;
        } catch (Exception e) {
            // Every failure, including the empty case and any error from getRowSet, is replaced by
            // this one fixed message, so the caller cannot tell a missing product row from a
            // database error.
            throw new EJBException("No Records in Products for given account number");
        } finally {
            obj = null;
            dataCtlr = null;
        }
    }

    //Returns the RowSet containing the SchemeDefinitions of the given
    //Bank,Branch,Module,Scheme.
    //It throws an exception "no records in schemedefinition table" if there is
    //no record for the given Bank,Branch,Module,Scheme.

    public RowSet getSchemeRs(String strBank, String
            strBranch, String strModule, String strScheme) throws Exception {

        Object obj = null;
        DataCtlr dataCtlr = null;
        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dataCtlr = dataCtlrHome.create();
        // Each value passes through escapeSql, so a single quote inside it is doubled and stays
        // within its quoted literal.
        String strQuery = "select * from schemedefinitions where bank='" + escapeSql(strBank) + "' and branch='" + escapeSql(strBranch) + "' " +
                " and module='" + escapeSql(strModule) + "' and scheme='" + escapeSql(strScheme) + "'";
        try {
            RowSet rs = dataCtlr.getRowSet(strQuery);
            try {
                if (!rs.next()) {
                    throw new Exception("No Record Found");
                }
                rs.beforeFirst();
                return rs;
            } catch (Exception e) {
                // The inner catch turns an empty result into the table-specific message; because
                // EJBException is itself an Exception, the outer catch catches it again and
                // rebuilds it from getMessage, so that message still reaches the caller.
                throw new EJBException("no records in schemedefinition table");
            }
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        } finally {
            obj = null;
            dataCtlr = null;
        }
    }


    //Returns the RowSet containing the Account of the given
    //Bank,Branch,Module,Scheme,AccountNo.
    //It throws an exception "no records in accountmaster table" if there is
    //no record for the given Bank,Branch,Module,Scheme,AccountNo.

    public RowSet getAcctRs(Hashtable acctHash) throws Exception {
        Object obj = null;
        DataCtlr dataCtlr = null;
        // The five identifying keys are read from acctHash; a missing key gives null, which
        // escapeSql passes through and which string concatenation then writes into the query as
        // the text null.
        String strBank = (String) acctHash.get("Bank");
        String strBranch = (String) acctHash.get("Branch");
        String strModule = (String) acctHash.get("Module");
        String strScheme = (String) acctHash.get("Scheme");
        String strAcNo = (String) acctHash.get("AccountNo");

        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dataCtlr = dataCtlrHome.create();
        String strQuery = "select * from accountmaster where bank='" + escapeSql(strBank) + "' and branch='" + escapeSql(strBranch) + "' " +
                " and module='" + escapeSql(strModule) + "' and scheme='" + escapeSql(strScheme) + "' and accountNo='" + escapeSql(strAcNo) + "'";
        try {
            RowSet rs = dataCtlr.getRowSet(strQuery);
            try {
                if (!rs.next()) {
                    throw new Exception("No Record Found");
                }
                rs.beforeFirst();
                return rs;
            } catch (Exception e) {
                throw new EJBException("no records in accountmaster table");
            }
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        } finally {
            obj = null;
            dataCtlr = null;
        }
    }
    //Returns the RowSet containing the User for the given
    //UserCode,Password.
    //It throws an exception "no records in usermaster table" if there is
    //no record for the given UserCode,Password.

    public RowSet getUserRs(String strUserId, String strPassword) throws Exception {
        Object obj = null;
        DataCtlr dataCtlr = null;
        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dataCtlr = dataCtlrHome.create();
        // Matches on user code and password exactly as stored in usermaster, both compared as
        // plain string literals; the RowSet returned carries the whole matching row.
        String strQuery = "select * from usermaster where usercode='" + escapeSql(strUserId) + "' and password='" + escapeSql(strPassword) + "'";
        try {
            RowSet rs = dataCtlr.getRowSet(strQuery);
            try {
                if (!rs.next()) {
                    throw new Exception("No Record Found");
                }
                rs.beforeFirst();
                return rs;
            } catch (Exception e) {
                throw new EJBException("no records in usermaster table");
            }
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        } finally {
            obj = null;
            dataCtlr = null;
        }
    }
    //Returns the RowSet containing the BranchParameters of the
    //given Bank,Branch.
    //It throws an exception "no records in branch parameters table" if
    //there is no record for the given Bank,Branch.

    public RowSet getBranchRs(String strBank, String strBranch) throws Exception {
        Object obj = null;
        DataCtlr dataCtlr = null;
        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dataCtlr = dataCtlrHome.create();
        // Returns every column of the branch row; callers in this class read CurrentDay and
        // BaseCurrency from it.
        String strQuery = "select * from branchparameters where bank='" + escapeSql(strBank) + "' and branch='" + escapeSql(strBranch) + "'";
        try {
            RowSet rs = dataCtlr.getRowSet(strQuery);
            try {
                if (!rs.next()) {
                    throw new Exception("No Record Found");
                }
                rs.beforeFirst();
                return rs;
            } catch (Exception e) {
                throw new EJBException("no records in branch parameters table");
            }
        }
        catch (Exception e) {
            throw new EJBException(e.getMessage());
        } finally {
            obj = null;
            dataCtlr = null;
        }
    }


    //to check whether the module code belongs to TD

    public String getCheckModule(String strModule, String strBank)throws Exception{
        // Returns the module's product type only when it is TD; for any other type it throws
        // instead, so a normal return always yields a value equal to TD ignoring case.
        String strDeleteFlg = "";
        String prodType = "";
        String strQuery = "";
        DataCtlrHome dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
        DataCtlr dataCtlr = dataCtlrHome.create();
        RowSet rs = null;
        try{
            strQuery = "select producttype from moduletypes where bank='"+escapeSql(strBank)+"' and module='"+escapeSql(strModule)+"'";
            rs = dataCtlr.getRowSet(strQuery);
            try {
                if(!rs.next()){
                    throw new Exception("No Record Found");
                }
                rs.beforeFirst();
            }
            catch (Exception e) {
                // An empty result becomes the module-mismatch message; the outer catch rewraps it
                // and keeps the text.
                throw new EJBException("module does not match.kindly enter the correct module");
            }

            // Only the first row is read; if ProductType is null the equalsIgnoreCase call fails
            // and the outer catch reports an EJBException built from that failure's message.
            rs.first();
            prodType = rs.getString("ProductType");
            if(!prodType.equalsIgnoreCase("TD")){
                throw new EJBException("Module code other than TD");
            }
        }
        catch(Exception e){
            throw new EJBException(e.getMessage());
        }
        finally {
            rs= null;
            dataCtlr  = null;
        }
        return prodType;
    }

    /**
     * Runs a fixed sequence of AccValCtlr checks against the account and returns a three-element
     * list: index 0 maps Exception1, Exception2 and so on to messages, index 1 maps ExceptionCode1
     * and so on to codes, and index 2 holds the count as an Integer. A failing check adds an entry
     * and the remaining checks still run; only errors other than AccountException stop the method.
     */
    public ArrayList accountValidate(Hashtable acctHash,String currentUser) throws SQLException, Exception {
        Hashtable htIntRateDetails = new Hashtable();
        Hashtable htExceptionCodes = new Hashtable();
        ArrayList arrAccountValid = new ArrayList();

        String strBank = (String) acctHash.get("Bank");
        String strBranch = (String) acctHash.get("Branch");
        String strModule = (String) acctHash.get("Module");
        String strScheme = (String) acctHash.get("Scheme");
        String strAcNo = (String) acctHash.get("AccountNo");
        // AccountISN must be present as a Long, otherwise the cast or unboxing throws before any
        // query runs.
        long lngAcctISN = ((Long) acctHash.get("AccountISN")).longValue();

        String strQuery1 = "";
        String strQuery2 = "";
        String strQuery3 = "";
        String strQuery4 = "";
        String strQuery5 = "";

        RowSet rsAcct = null;
        RowSet rsBank = null;
        RowSet rsBranch = null;
        RowSet rsScheme = null;
        RowSet rsModule = null;
        RowSet rsGL = null;
        RowSet rsAcMinors = null;
        int i = 0;

        String strMessage = "";
        String strExceptionCode = "";
        String productTyp = "";
        //create home object
        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr dataCtlr = dataCtlrHome.create();

        // create home object for AccValCtlr
        AccValCtlrHome accValCtlrHome = (AccValCtlrHome) EJBHomeCache.getHome("AccValCtlr");
        //create a ejb object
        AccValCtlr accValCtlr = accValCtlrHome.create();

        try{

            // All seven RowSets are loaded up front with one query each; the checks below read
            // them through cursors, so what matters is where each cursor stands when a check
            // receives it.
            strQuery1 = "SELECT * From BankParameters WHERE Bank ='"+escapeSql(strBank)+"'";
            rsBank = dataCtlr.getRowSet(strQuery1);

            strQuery2 = "SELECT * FROM BranchParameters WHERE Bank='"+escapeSql(strBank)+"' and Branch='"+escapeSql(strBranch)+"'";
            rsBranch = dataCtlr.getRowSet(strQuery2);

            strQuery3 = "SELECT * FROM ModuleTypes WHERE Bank='"+escapeSql(strBank)+"' and Module='"+escapeSql(strModule)+"'";
            rsModule = dataCtlr.getRowSet(strQuery3);

            strQuery4 = "SELECT * FROM SchemeDefinitions WHERE Bank='"+escapeSql(strBank)+"' and Branch='"+escapeSql(strBranch)+"' and Module='"+escapeSql(strModule)+"' and Scheme='"+escapeSql(strScheme)+"'";
            rsScheme = dataCtlr.getRowSet(strQuery4);

            strQuery5 = "SELECT * FROM AccountMaster WHERE Bank='"+escapeSql(strBank)+"' and Branch='"+escapeSql(strBranch)+"' and "+
            "Module='"+escapeSql(strModule)+"' and Scheme='"+escapeSql(strScheme)+"' and AccountNo='"+escapeSql(strAcNo)+"'";
            rsAcct = dataCtlr.getRowSet(strQuery5);

            strQuery5 = "SELECT * FROM GeneralLedger WHERE Bank='"+escapeSql(strBank)+"' and Branch='"+escapeSql(strBranch)+"' and "+
            "Module='"+escapeSql(strModule)+"' and Scheme='"+escapeSql(strScheme)+"' and AccountNo='"+escapeSql(strAcNo)+"'";
            rsGL = dataCtlr.getRowSet(strQuery5);

            // AcMinors is looked up by AccountISN alone, not by bank and branch.
            strQuery5 = "SELECT * FROM AcMinors WHERE AccountISN="+lngAcctISN;
            rsAcMinors = dataCtlr.getRowSet(strQuery5);

            try {
                // Each check sits in its own try, so an AccountException records its message and
                // code and then lets the next check run.
                accValCtlr.chkAccStatus(rsAcct);
            }
            catch (AccountException ae) {

                // Keys are numbered from i+1 before i grows: with two failing checks the keys are
                // Exception1/ExceptionCode1 and Exception2/ExceptionCode2, and i ends at 2.
                strMessage = ae.strMessage;
                strExceptionCode = ae.strExceptionCodes;
                htIntRateDetails.put("Exception"+(i+1), strMessage);
                htExceptionCodes.put("ExceptionCode"+(i+1), strExceptionCode);
                i++;
            }

            // The previous check may have moved rsAcct's cursor, so it is rewound before every
            // check that reads the account.
            rsAcct.beforeFirst();
            try {

                accValCtlr.chkAcctFreeze(rsAcct, currentUser);
            }
            catch (AccountException ae) {

                strMessage = ae.strMessage;
                strExceptionCode = ae.strExceptionCodes;
                htIntRateDetails.put("Exception"+(i+1), strMessage);
                htExceptionCodes.put("ExceptionCode"+(i+1), strExceptionCode);
                i++;
            }

            rsAcct.beforeFirst();
            try {

                accValCtlr.chkNewAccount(rsAcct,rsBank,rsBranch);
            }
            catch (AccountException ae) {

                strMessage = ae.strMessage;
                strExceptionCode = ae.strExceptionCodes;
                htIntRateDetails.put("Exception"+(i+1), strMessage);
                htExceptionCodes.put("ExceptionCode"+(i+1), strExceptionCode);
                i++;
            }

            rsAcct.beforeFirst();
            try {
                accValCtlr.chkAcctMatured(rsAcct,rsModule,currentUser);
            }
            catch (AccountException ae) {
                strMessage = ae.strMessage;
                strExceptionCode = ae.strExceptionCodes;
                htIntRateDetails.put("Exception"+(i+1), strMessage);
                htExceptionCodes.put("ExceptionCode"+(i+1), strExceptionCode);
                i++;
            }

            // chkAcctOverDue reads the account, module and branch rows, so all three cursors are
            // reset first; the same rule applies before each later check for the RowSets it
            // receives.
            rsAcct.beforeFirst();
            rsModule.beforeFirst();
            rsBranch.beforeFirst();
            try {
                accValCtlr.chkAcctOverDue(rsAcct,rsModule,rsBranch);

            }
            catch (AccountException ae) {
                strMessage = ae.strMessage;
                strExceptionCode = ae.strExceptionCodes;
                htIntRateDetails.put("Exception"+(i+1), strMessage);
                htExceptionCodes.put("ExceptionCode"+(i+1), strExceptionCode);
                i++;
            }
            rsModule.beforeFirst();
            try {

                // chkCreditAllowed also receives rsScheme, which no earlier check has read, so
                // only rsModule needs rewinding here.
                accValCtlr.chkCreditAllowed(rsModule,rsScheme,currentUser);
            }
            catch (AccountException ae) {

                strMessage = ae.strMessage;
                strExceptionCode = ae.strExceptionCodes;
                htIntRateDetails.put("Exception"+(i+1), strMessage);
                htExceptionCodes.put("ExceptionCode"+(i+1), strExceptionCode);
                i++;
            }

            rsBank.beforeFirst();
            rsModule.beforeFirst();
            rsBranch.beforeFirst();

            try {
                // rsAcMinors is not rewound because no earlier check reads it; bank, branch and
                // module are reset just above.
                accValCtlr.chkMinor(rsAcMinors,rsBank,rsBranch,rsModule);
            }
            catch (AccountException ae) {

                strMessage = ae.strMessage;
                strExceptionCode = ae.strExceptionCodes;
                htIntRateDetails.put("Exception"+(i+1), strMessage);
                htExceptionCodes.put("ExceptionCode"+(i+1), strExceptionCode);
                i++;
            }
            rsModule.beforeFirst();

            try {
                accValCtlr.chkAccountTL(rsModule,currentUser);
            }
            catch (AccountException ae) {

                strMessage = ae.strMessage;
                strExceptionCode = ae.strExceptionCodes;
                htIntRateDetails.put("Exception"+(i+1), strMessage);
                htExceptionCodes.put("ExceptionCode"+(i+1), strExceptionCode);
                i++;
            }

            rsAcct.beforeFirst();
            rsModule.beforeFirst();
            rsBranch.beforeFirst();

            try {
                accValCtlr.chkNewAcctDep(rsAcct,rsModule,rsBranch,currentUser);
            }
            catch (AccountException ae) {

                strMessage = ae.strMessage;
                strExceptionCode = ae.strExceptionCodes;
                htIntRateDetails.put("Exception"+(i+1), strMessage);
                htExceptionCodes.put("ExceptionCode"+(i+1), strExceptionCode);
                i++;
            }


            rsAcct.beforeFirst();
            rsModule.beforeFirst();
            rsBranch.beforeFirst();
            try {
                // chkAccMatforPreMat and chkAccMatForClosing take the module first and the account
                // second, unlike the earlier checks, so argument order must follow each method's
                // own signature.
                accValCtlr.chkAccMatforPreMat(rsModule,rsAcct,rsBranch,currentUser);
            }
            catch (AccountException ae) {

                strMessage = ae.strMessage;
                strExceptionCode = ae.strExceptionCodes;
                htIntRateDetails.put("Exception"+(i+1), strMessage);
                htExceptionCodes.put("ExceptionCode"+(i+1), strExceptionCode);
                i++;
            }

            rsAcct.beforeFirst();
            rsModule.beforeFirst();
            rsBranch.beforeFirst();

            try {
                accValCtlr.chkAccMatForClosing(rsModule,rsAcct,rsBranch,currentUser);
            }
            catch (AccountException ae) {

                strMessage = ae.strMessage;
                strExceptionCode = ae.strExceptionCodes;
                htIntRateDetails.put("Exception"+(i+1), strMessage);
                htExceptionCodes.put("ExceptionCode"+(i+1), strExceptionCode);
                i++;
            }

            // The list is filled by index so callers can read messages, codes and count at fixed
            // positions 0, 1 and 2; it is only returned when no other exception escaped the
            // checks.
            arrAccountValid.add(0,htIntRateDetails);
            arrAccountValid.add(1,htExceptionCodes);
            arrAccountValid.add(2,new Integer(i));
        }
        catch (SQLException e){
            // SQLException is rethrown as a new SQLException with the same message, so callers
            // catching SQLException still see it; every other error becomes an EJBException.
            throw new SQLException(e.getMessage());
        }
        catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
        finally {
            // Nulling the locals only drops references; no close or remove call is made on the
            // RowSets or beans.
            dataCtlrHome = null;
            dataCtlr = null;
            accValCtlrHome = null;
            accValCtlr = null;
            rsBranch = null;
            rsScheme = null;
            rsModule = null;
            rsAcct = null;
            rsGL = null;
            rsAcMinors = null;
            rsBank = null;
        }
        return arrAccountValid;
    }

    //Returns a Hashtable with the ledger balance, available balance and
    //float amounts of the given account.

    public Hashtable getAccountInfofmation(Hashtable acctHash) throws Exception {

        // Returns four Doubles keyed localLedgerBalance, lklavailbal, LocalFloat and
        // OutStationFloat for the account found by AccountISN alone, without bank or branch.
        Hashtable htAcctDetails = new Hashtable();
        double dblLocalLedgerBalance = 0;
        double dblLklAvailBal = 0;
        double dblLocalFloat = 0;
        double dblOutStationFloat = 0;

        long lngAcctISN = ((Long) acctHash.get("AccountISN")).longValue();

        String strQuery1 = "select localLedgerBalance,lklavailbal,LocalFloat,OutStationFloat from accountmaster where accountisn="+lngAcctISN;
        Object obj = null;
        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr dataCtlr = dataCtlrHome.create();
        try {

            RowSet rs = dataCtlr.getRowSet(strQuery1);

            // There is no catch here, so an empty result reaches the caller as a plain Exception
            // with message No Record Found rather than an EJBException.
            if (!rs.next()) {
                throw new Exception("No Record Found");
            }
            rs.beforeFirst();

            rs.next();
            // Values are read by column position, so the order of the select list above must not
            // change; a SQL NULL reads as 0.0 through getDouble.
            dblLocalLedgerBalance = rs.getDouble(1);
            dblLklAvailBal = rs.getDouble(2);
            dblLocalFloat = rs.getDouble(3);
            dblOutStationFloat = rs.getDouble(4);
            htAcctDetails.put("localLedgerBalance",new Double(dblLocalLedgerBalance));
            htAcctDetails.put("lklavailbal",new Double(dblLklAvailBal));
            htAcctDetails.put("LocalFloat",new Double(dblLocalFloat));
            htAcctDetails.put("OutStationFloat",new Double(dblOutStationFloat));

            rs = null;

        }
        finally {
            obj = null;
            dataCtlr = null;
        }
        return htAcctDetails;
    }

    /**
     * Returns true only when the scheme's XfrMatIntrstOnCls is Y or T in any case; null and every
     * other value give false, and a missing scheme row ends in an EJBException.
     */
    public boolean valMatIntOnClosure(Hashtable acctHash) throws Exception {
        RowSet rs = null;
        DataCtlr dataCtlr = null;
        String strXfrMatIntrstOnCls = "";
        String strQuery = "";

        String strBank = (String) acctHash.get("Bank");
        String strBranch = (String) acctHash.get("Branch");
        String strModule = (String) acctHash.get("Module");
        String strScheme = (String) acctHash.get("Scheme");

        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dataCtlr = dataCtlrHome.create();
        try {
            strQuery = "select XfrMatIntrstOnCls from schemedefinitions where bank='" + escapeSql(strBank) + "' and branch='" + escapeSql(strBranch) + "' " +
                    "and module='" + escapeSql(strModule) + "' and scheme='" + escapeSql(strScheme) + "'";
            rs = dataCtlr.getRowSet(strQuery);
            if (!rs.next()) {
                throw new Exception("No Record Found");
            }
            rs.beforeFirst();
            rs.next();
            // A null column returns false at once, before equalsIgnoreCase could be called on it.
            if (rs.getString(1) == null) {
                return false;
            }
            strXfrMatIntrstOnCls = rs.getString(1);
            if (strXfrMatIntrstOnCls.equalsIgnoreCase("Y") || strXfrMatIntrstOnCls.equalsIgnoreCase("T")) {
                return true;
            }
            else {
                return false;
            }
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
        finally {
            rs = null;
            dataCtlr = null;
        }

    }

    //gets charge information on closure

    public ArrayList getChargeInfo(String strBank, String strBranch, String strModule, String strScheme) throws
    Exception{

        // Collects one Hashtable per charge option row with options CLOSE for the scheme; string
        // columns that are null are stored as empty strings so callers can read every key without
        // null checks.
        ArrayList arrChargeDetails = new ArrayList();

        RowSet rsChargeOptions = null;
        String strQuery = "";
        int count = 0;
        Object obj = null;
        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr dataCtlr = dataCtlrHome.create();

        try{
            strQuery = "select * from chargeoptions where bank='"+escapeSql(strBank)+"' and branch='"+escapeSql(strBranch)+"'"+
            " and module='"+escapeSql(strModule)+"' and scheme='"+escapeSql(strScheme)+"' and options='CLOSE'";
            rsChargeOptions = dataCtlr.getRowSet(strQuery);

            // At least one CLOSE option must exist, otherwise the outer catch reports No Record
            // Found as an EJBException.
            if (!rsChargeOptions.next()) {
              throw new Exception("No Record Found");
            }

            rsChargeOptions.beforeFirst();

            //gets the Account Charge information on closure and saves it in
            // an ArrayList and return its.
            String strCharge = "";

            while(rsChargeOptions.next()){
                 Hashtable htChargeOptions = new Hashtable();

                // The parameters strBank, strBranch, strModule and strScheme are reused to hold
                // the row's own values; nothing after the loop reads them.
                if (rsChargeOptions.getString("Bank") != null) {
                    strBank = rsChargeOptions.getString("Bank");
                    htChargeOptions.put("Bank", strBank);
                }
                else {
                    htChargeOptions.put("Bank", "");
                }

                if (rsChargeOptions.getString("Branch") != null) {
                    strBranch = rsChargeOptions.getString("Branch");
                    htChargeOptions.put("Branch", strBranch);
                }
                else {
                    htChargeOptions.put("Branch", "");
                }

                if (rsChargeOptions.getString("Module") != null) {
                    strModule = rsChargeOptions.getString("Module");
                    htChargeOptions.put("Module", strModule);
                }
                else {
                    htChargeOptions.put("Module", "");
                }

                if (rsChargeOptions.getString("Scheme") != null) {
                   strScheme = rsChargeOptions.getString("Scheme");
                   htChargeOptions.put("Scheme", strScheme);
                }
                else {
                    htChargeOptions.put("Scheme", "");
                }

                if (rsChargeOptions.getString("chargecode") != null) {
                   strCharge = rsChargeOptions.getString("chargecode");
                   htChargeOptions.put("chargecode", strCharge);
                }
                else {
                    htChargeOptions.put("chargecode", "");
                }

                // getDouble and getLong return 0 for SQL NULL and a wrapper built from them is
                // never null, so the else branches do not run and a NULL column is stored as 0.
                if (new Double(rsChargeOptions.getDouble("MinimumCharges")) != null) {
                    htChargeOptions.put("MinimumCharges", new Double(rsChargeOptions.getDouble("MinimumCharges")));
                }else {
                    htChargeOptions.put("MinimumCharges", new Double(0));
                }

                if (new Double(rsChargeOptions.getDouble("MaximumCharges")) != null) {
                    htChargeOptions.put("MaximumCharges",new Double(rsChargeOptions.getDouble("MaximumCharges")));
                }else {
                    htChargeOptions.put("MaximumCharges", new Double(0));
                }

                if (new Long(rsChargeOptions.getLong("GLAccountISN")) != null) {
                    htChargeOptions.put("GLAccountISN",new Long(rsChargeOptions.getLong("GLAccountISN")));
                }else {
                    htChargeOptions.put("GLAccountISN", new Long(0));
                }

                if (rsChargeOptions.getString("GLAccountModule") != null) {
                    // GL columns are stored under shorter keys: GLAccountModule as GLModule and
                    // GLAccountScheme as GLScheme, while GLAccountNo keeps its name.
                    htChargeOptions.put("GLModule", rsChargeOptions.getString("GLAccountModule"));
                }else {
                    htChargeOptions.put("GLModule", "");
                }

                if (rsChargeOptions.getString("GLAccountScheme") != null) {
                    htChargeOptions.put("GLScheme", rsChargeOptions.getString("GLAccountScheme"));
                }else {
                    htChargeOptions.put("GLScheme", "");
                }

                if (rsChargeOptions.getString("GLAccountNo") != null) {
                    htChargeOptions.put("GLAccountNo", rsChargeOptions.getString("GLAccountNo"));
                }else {
                    htChargeOptions.put("GLAccountNo", "");
                }

                arrChargeDetails.add(count,htChargeOptions);
                count = count++;

            }//end of while loop

        }//end of try block
        catch(Exception e){
            throw new EJBException(e.getMessage());
        }
        finally{
            rsChargeOptions = null;
            dataCtlr= null;
        }
        return arrChargeDetails;       // ArrayList containing the charge information is returned.
    }

//it gets the chargeCode amount
    public ArrayList getChargeInterestDetails(Hashtable acctHash,String strSingleMultiple, ArrayList
                                              arrChargeDetails) throws Exception {

        // Turns each entry of arrChargeDetails into one AccountChargesCtlr.getChargeAmount call
        // and returns the resulting Hashtables in the same order; an empty input list yields an
        // empty result after the account and branch lookups.
        RowSet rsAcct = null;
        Hashtable htChargeDetails = null;
        Hashtable htChargeInt = new Hashtable();
        String strBank = (String) acctHash.get("Bank");
        String strBranch = (String) acctHash.get("Branch");
        String strModule = (String) acctHash.get("Module");
        String strScheme = (String) acctHash.get("Scheme");
        String strAcctNo = (String) acctHash.get("AccountNo");
        String strCateg = "";
        String strChargeCode = "";

        Date dtDate;
        ArrayList arrChargeInterestDetails = new ArrayList();
        //create home object

        AccountChargesCtlrHome accountChargesCtlrHome = (AccountChargesCtlrHome) EJBHomeCache.getHome("AccountChargesCtlr");
        AccountChargesCtlr accountChargesCtlr = accountChargesCtlrHome.create();

        try{
            // getAcctRs and getBranchRs throw when their row is missing, so the account and branch
            // must exist before any charge is computed; only the account Category and branch
            // CurrentDay are taken from them.
            rsAcct = getAcctRs(acctHash);
            rsAcct.first();
            strCateg = rsAcct.getString("Category");

            RowSet rsBranch = getBranchRs(strBank,strBranch);
            rsBranch.first();

            dtDate = rsBranch.getDate("CurrentDay");
            for(int i=0; i < (arrChargeDetails.size());i++){
                htChargeDetails = (Hashtable)arrChargeDetails.get(i);
                strChargeCode = (String)htChargeDetails.get("chargecode");

                // A fresh parameter table is built for each charge code so values from one charge
                // never carry into the next call.
                Hashtable htChargeParams = new Hashtable();

                htChargeParams.put("Bank",strBank);
                htChargeParams.put("Branch",strBranch);
                htChargeParams.put("Module",strModule);
                htChargeParams.put("Scheme",strScheme);
                htChargeParams.put("AccountNo",strAcctNo);
                htChargeParams.put("Category", strCateg);
                htChargeParams.put("BranchParaDate", dtDate);
                htChargeParams.put("SingleMultiple", strSingleMultiple);
                htChargeParams.put("ChargeCode", strChargeCode);
                // ProductType is sent as the fixed value DD whatever the account's module.
                htChargeParams.put("ProductType","DD");

                Hashtable ht2 = accountChargesCtlr.getChargeAmount(htChargeParams);
                arrChargeInterestDetails.add(ht2);

            }
        }
        catch(Exception e){
            throw new EJBException(e.getMessage());
        } finally {
            accountChargesCtlrHome = null;
            accountChargesCtlr = null;
            rsAcct = null;
        }
        return arrChargeInterestDetails;  // ArrayList of hashtables of interest and charge amounts are returned.

    }
//This method calculates the total charge amount based on the values of the Hashtable
    public double getTotalCharges(ArrayList arrChargeInt) throws Exception{
         // Sums the Charges value of every Hashtable in the list; each entry must hold Charges as
         // a Double or the cast fails. For charges 50.0 and 25.5 the total is 75.5, and an empty
         // list gives 0.0.
         double dblTotAmtCharges =0.0;
         double dblCharge = 0;

         int count = arrChargeInt.size();

         for(int i=0; i < count; i++){
            Hashtable ht1 = (Hashtable) arrChargeInt.get(i);
            dblCharge = ((Double)ht1.get("Charges")).doubleValue();
            dblTotAmtCharges = dblTotAmtCharges+dblCharge;
         }
        return dblTotAmtCharges;
    }

    //This procedure helps in getting the interst amount
    public Hashtable getTDPrematureInterest(Hashtable htblAcct) throws Exception {

        // Computes the rate and interest amount for closing the deposit before maturity: it loads
        // account, scheme and branch data, asks CalculateCtlr for a rate by days and, failing
        // that, by months, optionally applies a penalty rate and caller overrides, then has
        // MaturityCtlr value the deposit at that rate. Optional keys PreMat, strRenewal,
        // calcIntRateForPrematClsr and flagForTrftout in htblAcct switch the branches below. The
        // returned Hashtable holds strPreMatDiscRate, IntRateWithPenal, InterestRate,
        // InterestAmount, CompletedPariod, Unit, OpenDate and ExceptionOccure.
        System.out.println("\n----> In method getTDPrematureInterest(Hashtable htblAcct) .");

        double dblRate =0.0d;
        double dblPreMatInt = 0.0d;
        double dblPrncplAmtLocal = 0.0d;
        String strCmpdBasis = "";
        String strPreMatQrtrCmpd = "N";
        String strDpstOrInstlmntFrq = "";
        String strLstQtrDorMplusD = "";
        String strCategory = "";
        Date dtCurrDate;
        Date dtOpDate;
        String strTDApplyDiscnt = "N";
        String strDefCurrId = "";
        String strBaseCurr = "";
        double dblPrncplAmtForgn = 0.0d;
        double dblOrgInterestRate = 0.0d;
        int intDaysInYear = 0;
        boolean blnException = false;

        String strBank = (String) htblAcct.get("Bank");
        String strBranch = (String) htblAcct.get("Branch");
        String strModule = (String) htblAcct.get("Module");
        String strScheme = (String) htblAcct.get("Scheme");
        long lngVal = ((Long) htblAcct.get("AccountISN")).longValue();
        String strPreMatDiscRate = "";
        double dblIntpayablelocal = 0d;
        double dblIntpaidlocal = 0d;

        boolean blnPreMatDiscRate = false;

        // One row joins the account with its scheme and branch parameters; bank and branch are
        // tied across all three tables, and module and scheme between account and scheme.
        String strQuery1 =
                        new StringBuffer()
                        .append("select b.dpstorinstlmntfrq,b.intcmpndngbasis,b.lstqtrdormplusd,b.daysinyear,b.defaultcurrencyid,a.tdapplydiscnt,a.opendate,a.prncplamtforgn,a.prncplamtlocal,a.category,")
                        .append(" a.intpayablelocal, c.currentday,c.basecurrency, b.pmclscmpndsimple,a.intpaidlocal,a.interestrate")
                        .append(" from accountmaster a,schemedefinitions b,branchparameters c")
                        .append(" where a.bank=b.bank and b.bank=c.bank and a.bank='")
                        .append(escapeSql(strBank))
                        .append("' and  a.branch=b.branch and b.branch=c.branch and a.branch='")
                        .append(escapeSql(strBranch))
                        .append("' and a.module=b.module and a.scheme=b.scheme and a.accountisn=")
                        .append(lngVal)
                        .toString();

                        System.out.println(new StringBuffer().append("\n----> str1 : ").append(strQuery1).toString());

        CalculateCtlrHome calculateCtlrHome = (CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr");
        CalculateCtlr calculateCtlr = calculateCtlrHome.create();

        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr dataCtlr = dataCtlrHome.create();

        MaturityCtlrHome maturityCtlrHome = (MaturityCtlrHome) EJBHomeCache.getHome("MaturityCtlr");
        MaturityCtlr maturityCtlr = maturityCtlrHome.create();

        TDAccountRenewalCtlrHome tdAccountRenewalCtlrHome = (TDAccountRenewalCtlrHome) EJBHomeCache.getHome("TDAccountRenewalCtlr");
        TDAccountRenewalCtlr tdAccountRenewalCtlr = tdAccountRenewalCtlrHome.create();

        try{
            // The first row is read without checking that one exists, so a missing account fails
            // on the first column read.
            RowSet rs = dataCtlr.getRowSet(strQuery1);
            rs.beforeFirst();
            rs.next();


            // getSchemeRs has already thrown if no scheme row exists and returns its rows rewound,
            // so next() lands on the first row.
            RowSet rsmsc = getSchemeRs(strBank,strBranch,strModule,strScheme );
            if(rsmsc.next()){

                strPreMatDiscRate = rsmsc.getString("PREMATUREDISCRATE");
                System.out.println(new StringBuffer().append("-------> strPreMatDiscRate : ").append(strPreMatDiscRate).toString());
            }
            rsmsc = null;

            // The account's own TDAPPLYDISCNT comes from TDAccountRenewalCtlr.getAccInfo; the
            // TDApplyDiscnt read from the joined row below is only printed and is then overwritten
            // by the combined flag.
            RowSet rstdrnal = tdAccountRenewalCtlr.getAccInfo(htblAcct);
            rstdrnal.first();

            String strTDDiscApply = rstdrnal.getString("TDAPPLYDISCNT");

            dtCurrDate = rs.getDate("CurrentDay");

            dtOpDate = rs.getDate("opendate");

            strDpstOrInstlmntFrq = rs.getString("DpstorInstlmntFrq");

            strCmpdBasis = rs.getString("IntCmpndngBasis");

            strLstQtrDorMplusD = rs.getString("LstqtrDormPlusd");

            strTDApplyDiscnt = rs.getString("TDApplyDiscnt");
            System.out.println(new StringBuffer().append("----> strTDApplyDiscnt : ").append(strTDApplyDiscnt).toString());

            intDaysInYear = rs.getInt("DaysInYear");
            System.out.println(new StringBuffer().append("----> intDaysInYear : ").append(intDaysInYear).toString());

            dblPrncplAmtForgn= rs.getDouble("PrncplAmtForgn");
            System.out.println(new StringBuffer().append("----> dblPrncplAmtForgn : ").append(dblPrncplAmtForgn).toString());

            dblPrncplAmtLocal= rs.getDouble("PrncplAmtLocal");
            System.out.println(new StringBuffer().append("----> dblPrncplAmtLocal : ").append(dblPrncplAmtLocal).toString());

            dblIntpayablelocal= rs.getDouble("INTPAYABLELOCAL");
            System.out.println(new StringBuffer().append("----> dblIntpayablelocal : ").append(dblIntpayablelocal).toString());

            dblIntpaidlocal= rs.getDouble("Intpaidlocal");
            System.out.println(new StringBuffer().append("----> dblIntpaidlocal : ").append(dblIntpaidlocal).toString());

            strCategory= rs.getString("CATEGORY");
            System.out.println(new StringBuffer().append("----> strCategory : ").append(strCategory).toString());
            strDefCurrId = rs.getString("DefaultCurrencyid");
            strBaseCurr = rs.getString("BaseCurrency");

            // PMclsCmpndSimple is handed to MaturityCtlr under the key strPreMatQrtrCmpd.
            strPreMatQrtrCmpd  = rs.getString("PMclsCmpndSimple"); // Premature Compounding Basis


            // The dd-MMM-yyyy strings feed both the DHash and the penalty query; month names
            // follow the default locale.
            SimpleDateFormat formdt = new SimpleDateFormat("dd-MMM-yyyy");
            String strSDate = formdt.format(dtCurrDate);
            System.out.println(new StringBuffer().append("----> strCurrentDate : ").append(strSDate).toString());


            String strODate = formdt.format(dtOpDate);
            System.out.println(new StringBuffer().append("----> strOpenDate : ").append(strODate).toString());

            dblOrgInterestRate = rs.getDouble("interestrate");
            System.out.println(new StringBuffer().append("----> dblOrgInterestRate : ").append(dblOrgInterestRate).toString());

            int iAfterMaturity = 0;


            // The deprecated Date getters return the year minus 1900 and a month counted from 0,
            // which does not affect the differences taken below.
            int iCurrDtYear = dtCurrDate.getYear();

            int iCurrDtMonth = dtCurrDate.getMonth();

            int iCurrDtDate = dtCurrDate.getDate();

            int iOpDtYear = dtOpDate.getYear();

            int iOpDtMonth = dtOpDate.getMonth();

            int iOpDtDate = dtOpDate.getDate();

            int intPeriod = 0;
            int intRemainingMonths=0;
            // Counts started months between open and current dates: 12 per year of difference plus
            // the month gap, with one more when the current day of month is past the opening day.
            // Opening on day 15 of month 3 and now on day 20 of month 7 a year later gives 12 + 4
            // = 16, plus 1 = 17; on day 10 it stays 16.
            if(iOpDtYear != iCurrDtYear){

                intRemainingMonths = 12*(iCurrDtYear-iOpDtYear);
                intRemainingMonths = intRemainingMonths+( iCurrDtMonth - iOpDtMonth);
                if(iCurrDtDate>iOpDtDate)
                intRemainingMonths=intRemainingMonths+1;
            }
            else if(iOpDtYear == iCurrDtYear){
                intRemainingMonths =  (iCurrDtMonth - iOpDtMonth);
                if(iCurrDtDate>iOpDtDate)
                    intRemainingMonths=intRemainingMonths+1;
            }
            System.out.println(new StringBuffer().append("----> intPeriod=intRemainingMonths : ").append(intRemainingMonths).toString());
            double result = 0.0;
            String strUnitOfPeriod = "D";
            // A base account open date, when getBaseOpenDate finds one, replaces the deposit's own
            // open date as the effective date for the rate lookup.
            Date dtOPBaseOpDate = getBaseOpenDate(htblAcct);
            DHash dh = new DHash();
            dh.putString("strBank", strBank);
            dh.putString("strBranch", strBranch);
            dh.putString("strModule", strModule);
            dh.putString("strScheme", strScheme);
            dh.putString("strCategory", strCategory);
            // the discount applies only when both the scheme and the account allow it
            strTDApplyDiscnt = "";
            // Only when both the scheme flag and the account flag are Y does blnPreMatDiscRate
            // become true; it is returned to the caller as strPreMatDiscRate.
            if(strPreMatDiscRate.equalsIgnoreCase("Y") && strTDDiscApply.equalsIgnoreCase("Y"))
            {
            	strTDApplyDiscnt = "Y";
            	blnPreMatDiscRate = true;
            }
            else
            {
            	strTDApplyDiscnt = "N";
            }

            System.out.println(new StringBuffer().append("-------> strTDApplyDiscnt changed to : ").append(strTDApplyDiscnt).toString());

            dh.putString("strTDApplyDiscnt", strTDApplyDiscnt);
            dh.putString("strPremature", "Y");
			if(dtOPBaseOpDate != null)
			{
				dh.putString("strEffectiveDate", formdt.format(dtOPBaseOpDate));
			}
			else
			{
            	dh.putString("strEffectiveDate", strODate);
			}
            // Local principal is used when the scheme's default currency equals the branch base
            // currency, foreign principal otherwise; the same choice is repeated for the maturity
            // call below.
            if (strDefCurrId.equalsIgnoreCase(strBaseCurr)) {
                dh.putDouble("dblAmount", dblPrncplAmtLocal);
            }
            else {
                dh.putDouble("dblAmount", dblPrncplAmtForgn);
            }

            // Days are the elapsed milliseconds divided by 86,400,000, rounded up and taken as
            // absolute: a span one hour short of 91 days gives about 90.96 and so 91.
            // completedDays keeps this value even if the period later switches to months.
            long Difference = dtCurrDate.getTime() - dtOpDate.getTime();
           int days = (int)Math.abs(Math.ceil((Double.valueOf(Difference)/(1000*60*60*24))));

            int completedDays = days;

            System.out.println(" -------  OPEN DATE IN getTDPrematureInterest --------"+dtOpDate);
            intPeriod = days;
            System.out.println(new StringBuffer().append("----> intPeriod : ").append(intPeriod).append(" days").toString());

            dh.putString("strUnitOfPeriod", "D");
            dh.putInt("intPeriod", days);


            try{
                System.out.println("\n----> calling calculateInterestProcedure(dh) for days.");
                // A failure here is only printed, leaving result at 0.0, which sends the method on
                // to the month-based retry.
                result =calculateCtlr.calculateInterestProcedure(dh);
                System.out.println(new StringBuffer().append("----> dblRate : ").append(result).toString());
             }
			catch (Exception e)
			{
			 	System.out.println("\tException in calculateInterestProcedure \t1:"+e.getMessage());
			}
             // no rate for the period in days, so retry with the period in months
             if(result == 0.0)
             {

                // Retries the rate lookup with the month count; intPeriod follows the unit
                // actually used so the maturity call below gets a matching unit and period, and a
                // failure again leaves result at 0.0.
                try{
					strUnitOfPeriod = "M";
                    dh.putString("strUnitOfPeriod", "M");

                                dh.putInt("intPeriod", intRemainingMonths);
   				intPeriod = intRemainingMonths;
				System.out.println(new StringBuffer().append("----> intPeriod = intRemainingMonths : ").append(intPeriod).toString());
                        	System.out.println("\n----> Calling calculateInterestProcedure(dh) for months");

                        result = calculateCtlr.calculateInterestProcedure(dh);
           		    	System.out.println(new StringBuffer().append("----> dblRate : ").append(result).toString());
				}
				catch (Exception e)
				{
					System.out.println(new StringBuffer().append("\tException in calculateInterestProcedure 2:").append(e.getMessage()).toString());
				}

             }

		//to get data in the 'PreMaturePenal' table

			double dblPenalRate = 0.0;

			// PENINTONCLOSURE decides whether a penalty rate is looked up, and PNLINTRSTON decides
			// which amount the penalty slab is matched against; nulls become empty strings.
			String strQry = "Select PENINTONCLOSURE, PNLINTRSTON from SCHEMEDEFINITIONS where bank='" + escapeSql(strBank) + "' " +
							"and branch='" + escapeSql(strBranch) +"' and module='" + escapeSql(strModule) +"' and scheme='" + escapeSql(strScheme) + "'";

			System.out.println(new StringBuffer().append("\n----> Query for getting PENINTONCLOSURE, PNLINTRSTON from SCHEMEDEFINITIONS : ").append(strQry).toString());

			RowSet rsPreMatIntPenal = dataCtlr.getRowSet(strQry);
			String strPenIntOnClosure = "";
			// first() relies on the scheme row existing, which the earlier getSchemeRs call has
			// already established.
			rsPreMatIntPenal.first();
			if(rsPreMatIntPenal.getString("PENINTONCLOSURE") != null)
				strPenIntOnClosure = rsPreMatIntPenal.getString("PENINTONCLOSURE");

			System.out.println(new StringBuffer().append("----> strPenIntOnClosure : ").append(strPenIntOnClosure).toString());

			String strPnlintrston = "";
			if(rsPreMatIntPenal.getString("PNLINTRSTON") != null)
				strPnlintrston = rsPreMatIntPenal.getString("PNLINTRSTON");

			System.out.println(new StringBuffer().append("----> strPnlintrston : ").append(strPnlintrston).toString());

			if(strPenIntOnClosure.equalsIgnoreCase("Y"))
			{
				System.out.println("\n----> In strPenIntOnClosure 'if' block.");

				double dblAmount1 = 0.0;
				if (strDefCurrId.equalsIgnoreCase(strBaseCurr))
				{

					if(strPnlintrston.equalsIgnoreCase("P")){
						System.out.println("----> 1 dblPrncplAmtLocal.");
						dblAmount1 = dblPrncplAmtLocal;
					}
					else if(strPnlintrston.equalsIgnoreCase("I")){
						System.out.println("----> 2. dblIntpayablelocal");
						dblAmount1 = dblIntpayablelocal;
					}
					else if(strPnlintrston.equalsIgnoreCase("B") || strPnlintrston.trim().equals("") ) {
						System.out.println("----> 3.  dblPrncplAmtLocal+dblIntpayablelocal");
						dblAmount1 = dblPrncplAmtLocal+dblIntpayablelocal;

					}
				}
				else
				{
					System.out.println("\n----> In strPenIntOnClosure 'else' block.");
					if(strPnlintrston.equalsIgnoreCase("P")){
									System.out.println("----> 4. dblPrncplAmtForgn");
									dblAmount1 = dblPrncplAmtForgn;
								}
					else if(strPnlintrston.equalsIgnoreCase("I")){
									System.out.println("----> 5. dblIntpayablelocal");
									dblAmount1 = dblIntpayablelocal;
								}
					else if(strPnlintrston.equalsIgnoreCase("B") || strPnlintrston.trim().equals("") ) {
									System.out.println("----> 6. dblPrncplAmtForgn+dblIntpayablelocal");
									dblAmount1 = dblPrncplAmtForgn+dblIntpayablelocal;
								}

				}
				System.out.println(new StringBuffer().append("----> dblAmount1 : ").append(dblAmount1).toString());

				String strQuery = "";
                RowSet rs1 = null;

                // Callers that pass PreMat skip the penalty lookup, so dblPenalRate stays 0 for
                // them.
                if(!htblAcct.containsKey("PreMat"))
				{

					if(strUnitOfPeriod.equals("D"))
					{
						// Picks the slab whose day range contains completedDays, whose
						// EFFECTIVEDATE is not after today and whose AMOUNTFROM is at least
						// dblAmount1; the newest effective date wins, then the smallest
						// AMOUNTFROM. For 91 days and an amount of 10000, a slab of 31 to 180 days
						// with AMOUNTFROM 10000 qualifies; nvl turns a null rate into 0.
						strQuery =
										new StringBuffer()
                        					.append("Select nvl(INTERESTRATE,0) INTERESTRATE  from PreMaturePenal where Bank='")
                        					.append(escapeSql(strBank))
                        					.append("' and Branch='")
                        					.append(escapeSql(strBranch))
                        					.append("' and module='")
                        					.append(escapeSql(strModule))
                        					.append("' and (")
                        					.append(completedDays)
                        					.append(" between DAYSFROM and DAYSTO)  and EFFECTIVEDATE<='")
                        					.append(strSDate)
                        					.append("' and AMOUNTFROM>=")
                        					.append(dblAmount1)
                        					.append("  Order By EffectiveDate Desc,AmountFrom Asc")
                        					.toString();

						System.out.println(new StringBuffer().append("\n-----> Query for selecting INTERESTRATE  from PreMaturePenal : \n").append(strQuery).toString());
						rs1 = dataCtlr.getRowSet(strQuery);
                     				rs1.beforeFirst();
                     				// Only the first row of the ordered result is used; no
                     				// matching slab leaves the penalty rate at 0.0.
                     				if(rs1!= null && rs1.next())
                        			{
                            			dblPenalRate = rs1.getDouble("INTERESTRATE");
                        			}
                        			else
                        			{
                            			dblPenalRate=0.0;
                        			}
					}
					else
					{

						// Same lookup as the day case but against monthsfrom and MONTHSTO, using
						// intPeriod, which holds the month count once the month retry has run.
						strQuery =
										new StringBuffer()
                        					.append("Select nvl(INTERESTRATE,0) INTERESTRATE  from PreMaturePenal where Bank='")
											.append(escapeSql(strBank))
                        					.append("' and Branch='")
                        					.append(escapeSql(strBranch))
                        					.append("' and module='")
                        					.append(escapeSql(strModule))
                        					.append("' and (")
                        					.append(intPeriod)
                        					.append(" between monthsfrom and MONTHSTO)  and EFFECTIVEDATE<='")
                        					.append(strSDate)
                        					.append("' and AMOUNTFROM>=")
                        					.append(dblAmount1)
                        					.append("  Order By EffectiveDate Desc,AmountFrom Asc")
                        					.toString();

						System.out.println(new StringBuffer().append("\n-----> Query for selecting INTERESTRATE  from PreMaturePenal : \n").append(strQuery).toString());
						rs1 = dataCtlr.getRowSet(strQuery);
                     				rs1.beforeFirst();
                     				if(rs1!= null && rs1.next())
                        			{
                            			dblPenalRate = rs1.getDouble("INTERESTRATE");
                        			}
                        			else
                        			{
                            			dblPenalRate=0.0;
                        			}
					}
				}

				System.out.println(new StringBuffer().append("----> 1.INTERESTRATE from PreMaturePenal (line:1589) : ").append(dblPenalRate).toString());
			}

			// A negative penalty from the table is treated as no penalty.
			if(dblPenalRate < 0){
				dblPenalRate=0;
			}

			System.out.println(new StringBuffer().append("----> 2.INTERESTRATE from PreMaturePenal : ").append(dblPenalRate).toString());
			// Keeps the rate from the day or month lookup as the fallback for the adjustments
			// below.
			double dblIntTempResult = result;
			// With calcIntRateForPrematClsr set, the rate becomes the lowest of the account's
			// original rate, the looked-up rate and a rate recomputed with today as effective
			// date, falling back to the looked-up rate whenever a step leaves it at zero or below.
			// For 7.5, 6.0 and 5.5 the result is 5.5; if the recomputation gives 0, result drops
			// to 0 and is then restored to 6.0.
			if(htblAcct.containsKey("calcIntRateForPrematClsr")){

				System.out.println("\n------> In calcIntRateForPrematClsr block.");

				if(dblOrgInterestRate < result){
					System.out.println("------> 1");
					result= dblOrgInterestRate;
				}

				if(result <= 0){
					System.out.println("------> 2");
					result = dblIntTempResult;
				}

				System.out.println(new StringBuffer().append("------> strCurrentDate : ").append(strSDate).toString());
				// Reuses dh from the first lookup, so unit and period stay as last set and only
				// the effective date changes.
				dh.putString("strEffectiveDate", strSDate);
				double dblResult = 0.00;
				try{
					System.out.println("------> 3");
					dblResult =
							calculateCtlr.calculateInterestProcedure(dh);
					}
				catch (Exception e)
				{
					System.out.println(new StringBuffer().append("\tException in calculateInterestProcedure \t1:").append(e.getMessage()).toString());
				}
				if(dblResult < result)
				{
					System.out.println("------> 4");
					result = dblResult;
				}


				if(result <= 0){
					System.out.println("------> 5");
					result = dblIntTempResult;
				}

				// ExceptionOccure is set only when the original rate, the current result and the
				// recomputed rate are all zero or below.
				if (dblOrgInterestRate <= 0 && result <= 0 && dblResult <= 0)
				{
					blnException = true;
						System.out.println(new StringBuffer().append("------> 6  blnException : ").append(blnException).toString());
				}

				System.out.println("\n------> End of calcIntRateForPrematClsr block.");

			}
                    Hashtable ht2 = new Hashtable();

			// IntRateWithPenal captures the rate before PreMat recalculation, penalty subtraction
			// and transfer-out override, and this same Hashtable is returned with further keys
			// added.
			Hashtable htPreMatDisc = new Hashtable();
			htPreMatDisc.put("strPreMatDiscRate", new Boolean(blnPreMatDiscRate));
			htPreMatDisc.put("IntRateWithPenal",new Double(result));
            ht2 = htPreMatDisc;

			// PreMat forces a fresh rate with strPremature P and the deposit's own open date,
			// discarding every earlier adjustment; a failure in this call is not caught and ends
			// the method.
			if(htblAcct.containsKey("PreMat") )
			{

				dh.putString("strEffectiveDate", strODate);
				dh.putString("strPremature", "P");
				result =
						calculateCtlr.calculateInterestProcedure(dh);
			}
			else if(htblAcct.containsKey("strRenewal"))
			{
				// Only renewal callers have the penalty subtracted: a rate of 6.25 with a penalty
				// of 1.0 becomes 5.25, and a negative outcome is clamped to 0 just below.
				System.out.println("------> subtracting penal rate from main rate");
				result = result-dblPenalRate;
			}
			if(result < 0)
			{
				result = 0;
			}
			System.out.println(new StringBuffer().append("------> dblRate : ").append(result).toString());
			// an approved transfer-out uses the rate passed in by the caller
			if(htblAcct.containsKey("flagForTrftout"))
			{
				// When flagForTrftout is Y, dblInRtTrfrout must be present as a Double; it
				// replaces every earlier rate, including the clamped one.
				if( ((String)htblAcct.get("flagForTrftout")).equalsIgnoreCase("Y"))

				{
					result = ((Double)htblAcct.get("dblInRtTrfrout")).doubleValue();
				}
			}
			System.out.println(new StringBuffer().append("---#---> dblRate : ").append(result).toString());
			// dith carries the MaturityCtlr inputs, several under two names each (DayInYear and
			// intDaysInYear, dblInterestRate and dblTDIntRate, the two currency id pairs), with
			// both dtToDate and dtMaturityDate set to the branch current day.
			DHash dith = new DHash();
			dith.putString("strDpstOrInstlmntFrq", strDpstOrInstlmntFrq);
			dith.putString("strIntCmpndngBasis", strCmpdBasis);
			dith.putString("strLstQtrDorMplusD", strLstQtrDorMplusD);
			dith.putInt("DayInYear", intDaysInYear);

			dith.putDate("dtOpenDate", dtOpDate);
			dith.putDate("dtToDate", dtCurrDate);
			dith.putDouble("dblInterestRate", result);
			dith.putString("strDefCurrID", strDefCurrId);
			dith.putString("strBaseCurr", strBaseCurr);
			if (strDefCurrId.equalsIgnoreCase(strBaseCurr))
			{
			dith.putDouble("dblAmount", dblPrncplAmtLocal);

			}
			else
			{
				dith.putDouble("dblAmount", dblPrncplAmtForgn);

			}
			dith.putString("strPreMature", "Y");

			dith.putInt("intDaysInYear", intDaysInYear);
			dith.putString("strUnitOfPeriod", strUnitOfPeriod);
			dith.putInt("intPeriod", intPeriod);
			dith.putDate("dtMaturityDate", dtCurrDate);
			dith.putDouble("dblTDIntRate", result);
			dith.putString("strDefaultCurrencyId", strDefCurrId);
			dith.putString("strBaseCurrency", strBaseCurr);
			dith.putDouble("dblPrncplAmtLocal", dblPrncplAmtLocal);
			dith.putString("strPreMatQrtrCmpd", strPreMatQrtrCmpd);

			try
			{
				Hashtable htr = new Hashtable();
				// Copies every entry of the DHash into a plain Hashtable, which is what
				// calMaturityValue receives.
				for (Iterator it = dith.keySet().iterator(); it.hasNext();)
				 {
					Object objKey = it.next();
					htr.put(objKey, dith.get(objKey));
				}
				dblPreMatInt = maturityCtlr.calMaturityValue(htr);
				System.out.println(new StringBuffer().append("----> dblPreMatInt : ").append(dblPreMatInt).toString());
			}
			catch (Exception e)
			{
				throw new EJBException(e.getMessage());
			}

			if(htblAcct.containsKey("flagForTrftout"))
			{
				if( ((String)htblAcct.get("flagForTrftout")).equalsIgnoreCase("Y"))
				{
					// For a transfer-out flagged Y, interest already payable and already paid is
					// deducted: a computed 800 with 300 payable and 200 paid leaves 300.
					dblPreMatInt=dblPreMatInt-(dblIntpayablelocal+dblIntpaidlocal);
				}
			}
			// Unit reports the unit used for the rate, while CompletedPariod always holds the day
			// count, even when Unit is M.
			ht2.put("InterestRate", new Double(result));
			ht2.put("InterestAmount", new Double(dblPreMatInt));
			ht2.put("CompletedPariod", new Integer(completedDays));
			ht2.put("Unit", strUnitOfPeriod);
			ht2.put("OpenDate", dtOpDate);
			ht2.put("ExceptionOccure",new Boolean(blnException));

			System.out.println("\n----> End of method getTDPrematureInterest(Hashtable htblAcct) .");

			return ht2;
		}

		finally
		{
			// The finally block only clears references; nothing is closed or removed.
			dataCtlrHome=null;
			dataCtlr=null;
			calculateCtlrHome=null;
			calculateCtlr=null;
			maturityCtlrHome = null;
			maturityCtlr = null;
			tdAccountRenewalCtlrHome = null;
			tdAccountRenewalCtlr = null;
		}
    }
    // Returns the premature interest details calculated by CalculateCtlr.
    public Vector getTDPrematureInterest(Hashtable htblAcct,String strFlagForDisc, String str2, String str3) throws Exception
	{
		// Passes all four arguments unchanged to CalculateCtlr.getTDPrematureInterest and returns
		// its Vector; any failure becomes an EJBException with the same message.
		Vector vecPreMaturedInterest = new Vector();
		CalculateCtlrHome calculateCtlrHome = null;
		CalculateCtlr calculateCtlr = null;
		calculateCtlrHome = (CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr");
		calculateCtlr	= calculateCtlrHome.create();


		try {
				vecPreMaturedInterest =calculateCtlr.getTDPrematureInterest(htblAcct,strFlagForDisc , str2, str3);
				return vecPreMaturedInterest;
			}catch (Exception e)
			 			{

			 				throw new EJBException(e.getMessage());
			 		}
			 		finally
			 		{calculateCtlrHome = null;
			 		calculateCtlr	= null;


			 		}


		}

    /**
     * Returns interest payable plus penal payable minus dblAmount1: 500 + 20 - 100 gives 420, and
     * the result goes negative when dblAmount1 exceeds the sum.
     */
    public double getActualInterest(double dblAmount1, double dblPeniPayable,double dblIntPayable )
	 throws Exception{
	 	double dblActAmt = 0.0;
	 	dblActAmt = dblIntPayable+dblPeniPayable - dblAmount1;
	 	return dblActAmt;
	 }

    //used for renewal process

    public boolean valRenewalDetails(Hashtable htAcct, Hashtable htbRenwl, double dblPayableAmount)
    throws Exception{
        // Accepts a renewal only when its amount does not exceed dblPayableAmount and its date
        // equals the branch CurrentDay; it returns true or throws, never false. RenewalAmount must
        // be a Double and RenewalDate a java.sql.Date.
        double dblRenewalAmount = 0.0;
        Date dtRenewalDate;

        String strBank = (String) htAcct.get("Bank");
        String strBranch = (String) htAcct.get("Branch");

        dblRenewalAmount = ((Double)htbRenwl.get("RenewalAmount")).doubleValue();
        dtRenewalDate = (Date)htbRenwl.get("RenewalDate");

        RowSet rsBranch = getBranchRs(strBank, strBranch);
        rsBranch.first();

        Date currDay = rsBranch.getDate("CurrentDay");

        // The amount test runs first, so a renewal of 10000 against 9500 payable fails with the
        // combined message even when the date is also wrong.
        if(dblRenewalAmount > dblPayableAmount ){

             throw new EJBException("Effective Date should Be Same as CurrentDate/may be renewal amount greater than payable amount");
        }
        else if( dtRenewalDate.compareTo(currDay) != 0) {
            throw new EJBException("Effective Date should Be Same as CurrentDate");
        }
        else{
            return true;
        }
    }


    /**
     * Returns true only when the branch's multicurrency flag is Y in any case; a missing branch
     * row or a null flag ends in an EJBException.
     */
    public boolean getMulti(String strBank, String strBranch) throws Exception {
        Object obj = null;
        DataCtlr dataCtlr = null;
        String strMultiCurrency = "";
        String strQuery = "select multicurrency from branchparameters where bank='" + escapeSql(strBank) + "' and branch='" + escapeSql(strBranch) + "'";
        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dataCtlr = dataCtlrHome.create();
        try {
            RowSet rs = dataCtlr.getRowSet(strQuery);
            if (!rs.next()) {
                throw new Exception("No Record Found");
            }
            rs.beforeFirst();
            rs.first();
            strMultiCurrency = rs.getString("multicurrency");

            if (strMultiCurrency.equalsIgnoreCase("Y")) {
                return true;
            }
            else {
                return false;
            }
        }
        catch (Exception e) {
            throw new EJBException(e.getMessage());
        } finally {
            obj = null;
            dataCtlr = null;
        }
    }

    //used as an interface to the currency ejb

    public Hashtable multiCurr(Hashtable htCurr, Hashtable htPrincipal,String strModuleCode) throws Exception {

            // Delegates to CurrenciesCtlr.getCurrExchDetails with the same three arguments and
            // returns its Hashtable, wrapping any failure in an EJBException.
            Hashtable htCurrBaseAmt = new Hashtable();
            CurrenciesCtlrHome currenciesCtlrHome = (CurrenciesCtlrHome) EJBHomeCache.getHome("CurrenciesCtlr");
            CurrenciesCtlr currenciesCtlr = currenciesCtlrHome.create();
            try {
                    htCurrBaseAmt = currenciesCtlr.getCurrExchDetails(htCurr, htPrincipal, strModuleCode);
                    return htCurrBaseAmt;
        }
        catch (Exception e) {
                throw new EJBException(e.getMessage());
        }
        finally {
            currenciesCtlrHome =null;
            currenciesCtlr=null;
        }
    }


    //Updates the token for token entry when the user's token information
    //is valid, and returns the given token number.
    public int getTokens(int intOldTokenNo, Hashtable htUserId, boolean blnIsCash) throws Exception{

        // Checks the user's token information for the old token and updates it only when that
        // check returns true. The method returns intOldTokenNo as given, whether or not an update
        // happened; a failure in either call becomes an EJBException.
        int intTokenNo = 0;
        int intCurrentNo=0;
        boolean cashTokenValExists = false;
        boolean tokenUpdated = false;

        TokenCtlrHome tokenCtlrHome = (TokenCtlrHome)EJBHomeCache.getHome("TokenCtlr");
        TokenCtlr tokenCtlr = tokenCtlrHome.create();

        try{
            cashTokenValExists = tokenCtlr.getUserTokenInfoForTokenEntry(intOldTokenNo,htUserId,blnIsCash);
            if (cashTokenValExists) {
                tokenUpdated = tokenCtlr.updateTokenForTokenEntry(intOldTokenNo,htUserId,blnIsCash);
            }
        } catch (Exception e) {
            tokenCtlr = null;
            throw new EJBException(e.getMessage());
        } finally {
            tokenCtlrHome = null;
        }
        return intOldTokenNo;
    }



        public Hashtable getCreditDetails(Hashtable htCurrency, Hashtable htTempAcctDetails, Hashtable htAcctDetails) throws Exception{

        // Fetches the scheme, account and branch rows, each of which throws when missing, then has
        // GetCrAccTransferCtlr total the amount, check it against the scheme and add a closing
        // temp record. The Hashtable returned holds TotalAmount, ValAmount and boolNewClosingTemp.
        String strBank = (String) htAcctDetails.get("Bank");
        String strBranch = (String) htAcctDetails.get("Branch");
        String strModule = (String) htAcctDetails.get("Module");
        String strScheme = (String) htAcctDetails.get("Scheme");
        String strAccountNo = (String) htAcctDetails.get("AccountNo");
        RowSet rsSchemes = getSchemeRs(strBank,strBranch,strModule, strScheme);

        RowSet rsAcctDetails = getAcctRs(htAcctDetails);

        RowSet rsBranch = getBranchRs(strBank,strBranch);



        String strCurrCode = (String)htCurrency.get("CurrCode");
        String strTransid = (String)htCurrency.get("Transid");
        String strParticulars = (String)htCurrency.get("Particulars");

        // ExchRate and TransAmount must be Doubles in htCurrency or the casts fail before any
        // transfer call.
        double dblExchRate = ((Double)htCurrency.get("ExchRate")).doubleValue();
        double dblTransAmt = ((Double)htCurrency.get("TransAmount")).doubleValue();
        double dblIntpayablelocal=0d;
        int intclsInd = 0;
        int intTotDueDays =0;
        double dblTmpTotAmt =0 ;
        boolean flag2 = false;
        Hashtable htPrinLedBal = new Hashtable();
        GetCrAccTransferCtlrHome getCrAccTransferCtlrHome = (GetCrAccTransferCtlrHome)EJBHomeCache.getHome("GetCrAccTransferCtlr");
        GetCrAccTransferCtlr getCrAccTransferCtlr= getCrAccTransferCtlrHome.create();
        try {
            // Interest payable is passed as 0, so TotalAmount comes from TransAmount alone as far
            // as this method supplies inputs.
            dblTmpTotAmt = getCrAccTransferCtlr.getTxnAmtForCraditAcTransfer(dblTransAmt,dblIntpayablelocal);
            boolean flag1 = getCrAccTransferCtlr.chkAmountForCraditAcTransfer(dblTmpTotAmt, dblTransAmt, strCurrCode, rsSchemes);
            // The closing temp record is added from the account rows and htTempAcctDetails; this
            // step runs even when the amount check returned false.
            flag2 = getCrAccTransferCtlr.addNewClosingTempForCraditAcTransfer(rsAcctDetails, htTempAcctDetails);
            Hashtable htAcctCreditDetails = htPrinLedBal;
            htAcctCreditDetails.put("TotalAmount",new Double(dblTmpTotAmt));
            htAcctCreditDetails.put("ValAmount",new Boolean(flag1));
            htAcctCreditDetails.put("boolNewClosingTemp",new Boolean(flag2));
            return htAcctCreditDetails;
        }catch (Exception e) {
            throw new EJBException(e.getMessage());
        }finally {
            getCrAccTransferCtlrHome = null;
            getCrAccTransferCtlr= null;
        }
    }

    /**
     * True only for amounts strictly above zero; 0 and negatives give false.
     */
    public boolean checkPayableAmount(double dblPayableAmount) throws Exception{
        if(dblPayableAmount > 0){
            return true;
        }
        else{
            return false;
        }
    }

    //used to get the next batchNo and also inserts a record in the transfer
    //header table
    public long createTransferHeader(Hashtable htAcctDetails, String currentUser)throws Exception {

        // Takes the branch current day, draws the next batch number of type T and writes a
        // transfer header with that number, the date, transaction type Close and the operator. The
        // new batch number is returned even if addTxfHeader reports false.
        Object obj = null;

        String strTxnType = "Close";
        String strBatchType = "T";
        String strTxnInd = "TRDR";
        String strBank = (String) htAcctDetails.get("Bank");
        String strBranch = (String) htAcctDetails.get("Branch");

        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr dataCtlr = dataCtlrHome.create();

        CreateTxfCtlrHome createTxfCtlrHome = (CreateTxfCtlrHome) EJBHomeCache.getHome("CreateTxfCtlr");
        CreateTxfCtlr createTxfCtlr = createTxfCtlrHome.create();

        CalculateCtlrHome calculateCtlrHome = (CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr");
        CalculateCtlr calculateCtlr = calculateCtlrHome.create();

        String strQuery = "";
        long lngTokenNo = 0;
        long lngNextTxnBatchNo;
        try {
            RowSet rs = null;
            try {
                strQuery = "select currentday from branchparameters where bank='" + escapeSql(strBank) + "' and branch='" + escapeSql(strBranch) +"'";
                rs = dataCtlr.getRowSet(strQuery);
                // An empty branch row is reported as an EJBException with message No Record Found.
                if (!rs.next()) {
                    throw new Exception("No Record Found");
                }
                rs.beforeFirst();
            }
            catch (Exception e) {
                throw new EJBException(e.getMessage());
            }
            Date dtCurrentday = rs.getDate("currentday");

            // getNextNo supplies the next batch number for batch type T in this bank and branch.
            lngNextTxnBatchNo = calculateCtlr.getNextNo(strBatchType, strBank, strBranch);

            Hashtable Htr = new Hashtable();
            Htr.put("BatchNo", new Long(lngNextTxnBatchNo));
            Htr.put("BatchDate", dtCurrentday);
            Htr.put("TxnType", strTxnType);
            Htr.put("OperId", currentUser);

            boolean blnReslt = createTxfCtlr.addTxfHeader(htAcctDetails, Htr);
            if (blnReslt) {
                System.out.println("Transfer Header Added.\n");
            }
        }
        finally {
            obj = null;
            dataCtlr= null;
            dataCtlrHome = null;
            createTxfCtlrHome= null;
            createTxfCtlr = null;
            calculateCtlrHome= null;
            calculateCtlr = null;

        }
        return lngNextTxnBatchNo;    //return updated Transfer Batch No
    }
    //creates an entry in the cash header and returns the new cash batch number
    public long createCashHeader(Hashtable htAcctDetails, String currentUser, long lngTokenNo) throws Exception{

        // Mirrors createTransferHeader for a cash batch of type C, and also stores the token
        // number and the indicator CSDR in the header; the new cash batch number is returned.
        Object obj = null;

        String strTxnType = "Close";
        String strBatchType = "C";
        String strTxnInd = "CSDR";
        String strBank = (String) htAcctDetails.get("Bank");
        String strBranch = (String) htAcctDetails.get("Branch");

        CreateCashCtlrHome createCashCtlrHome = (CreateCashCtlrHome) EJBHomeCache.getHome("CreateCashCtlr");
        CreateCashCtlr createCashCtlr = createCashCtlrHome.create();

        CalculateCtlrHome calculateCtlrHome = (CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr");
        CalculateCtlr calculateCtlr = calculateCtlrHome.create();

        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr dataCtlr = dataCtlrHome.create();

        String strQuery = "";
        long lngNextTxnBatchNo;
        try {
            RowSet rs = null;
            try {
                strQuery = "select currentday from branchparameters where bank='" + escapeSql(strBank) + "' and branch='" + escapeSql(strBranch) +
                        "'";

                rs = dataCtlr.getRowSet(strQuery);
                if (!rs.next()) {
                    throw new Exception("No Record Found");
                }
                rs.beforeFirst();
            }
            catch (Exception e) {
                throw new EJBException(e.getMessage());
            }
            Date dtCurrentday = rs.getDate("currentday");
            lngNextTxnBatchNo = calculateCtlr.getNextNo(strBatchType, strBank, strBranch);

            Hashtable Htr = new Hashtable();

            Htr.put("BatchNo", new Long(lngNextTxnBatchNo));
            Htr.put("TokenNo", new Long(lngTokenNo));
            Htr.put("TxnDate", dtCurrentday);
            Htr.put("TxnInd", strTxnInd);
            Htr.put("OperId", currentUser);
            Htr.put("TxnType", strTxnType);

            boolean blnReslt = createCashCtlr.addCashHeader(htAcctDetails, Htr);
            if (blnReslt) {
                System.out.println("Cash Header Added.\n");
            }
        }
        finally {
            obj = null;
            dataCtlr= null;
            dataCtlrHome = null;
            createCashCtlrHome= null;
            createCashCtlr = null;
            calculateCtlrHome= null;
            calculateCtlr = null;
        }
        return lngNextTxnBatchNo;
    }

    /**
     * Returns the general ledger rows for the given GL AccountISN in the bank and branch, rewound;
     * no row ends in an EJBException.
     */
    public RowSet getGL(Hashtable acctHash,long lngSchemesGLISN) throws Exception{
        Object obj = null;
        String strBank = (String)acctHash.get("Bank");
        String strBranch = (String)acctHash.get("Branch");

        DataCtlrHome dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
        DataCtlr dataCtlr = dataCtlrHome.create();

        String strQuery = "";
        try{
            strQuery = "select * from generalledger where bank='"+escapeSql(strBank)+"' and branch='"+escapeSql(strBranch)+"' "+
                        " and accountisn="+lngSchemesGLISN;
            RowSet rs = dataCtlr.getRowSet(strQuery);
            if (!rs.next()) {
                throw new Exception("No Record Found");
            }
            rs.beforeFirst();
            return rs;
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
        finally {
            obj = null;
            dataCtlr= null;
            dataCtlrHome= null;
        }

    }

    //adds the transfer details, then updates the transfer header amount
    //and the shadow balance of the account
    public void createTransferDetail(Hashtable htTranParams, Hashtable htAcctDetails, String strCurrentDate) throws
    Exception {

        // Requires BatchNo as a Long, TxnInd as a String and TxnAmt as a Double in htTranParams.
        // The three steps run in order: add the detail line, raise the header total by TxnAmt,
        // then update the account's shadow balance; a false result is only left unprinted, while
        // an exception stops the sequence at that step.
        CreateTxfCtlrHome createTxfCtlrHome = (CreateTxfCtlrHome) EJBHomeCache.getHome("CreateTxfCtlr");
        CreateTxfCtlr createTxfCtlr = createTxfCtlrHome.create();

        try {
            long lngNextTxnBatchNo = ( (Long) htTranParams.get("BatchNo")).longValue();
            String strTxnIndicator = (String) htTranParams.get("TxnInd");
            double dblTotAmt = ( (Double) htTranParams.get("TxnAmt")).doubleValue();

            boolean blnReslt = createTxfCtlr.addTxfDetails(htAcctDetails, htTranParams, strCurrentDate);
            if (blnReslt) {
                System.out.println("Transfer Details Added.\n");
            }

            blnReslt = createTxfCtlr.updateTxfHeader(htAcctDetails, lngNextTxnBatchNo, dblTotAmt, strTxnIndicator);
            if (blnReslt) {
                System.out.println("Transaction amount in Transfer Header updated.\n");
            }

            blnReslt = createTxfCtlr.updateShadowBal(htAcctDetails, dblTotAmt, strTxnIndicator);
            if (blnReslt) {
                System.out.println("Shadow Balance in Account Master updated.\n");
            }
        }
        catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
        finally {
            createTxfCtlrHome= null;
            createTxfCtlr = null;
        }
    }

    //createCashDetail used to insert transaction details/headers into cash table

    public void createCashDetail(Hashtable htTranParams, Hashtable htAcctDetails, String strCurrentDate) throws
    Exception {

        // Cash counterpart of createTransferDetail with the same required keys and the same three
        // steps; updateShadowBal here takes the indicator before the amount, the reverse of the
        // transfer call.
        CreateCashCtlrHome createCashCtlrHome = (CreateCashCtlrHome) EJBHomeCache.getHome("CreateCashCtlr");
        CreateCashCtlr createCashCtlr = createCashCtlrHome.create();
        try {
            long lngNextTxnBatchNo = ( (Long) htTranParams.get("BatchNo")).longValue();
            String strTxnIndicator = (String) htTranParams.get("TxnInd");
            double dblTotAmt = ( (Double) htTranParams.get("TxnAmt")).doubleValue();

            boolean blnReslt = createCashCtlr.addCashDetails(htAcctDetails, htTranParams, strCurrentDate);
            if (blnReslt) {
                System.out.println("Cash Details Added.\n");
            }

            blnReslt = createCashCtlr.updateCashHeader(htAcctDetails, lngNextTxnBatchNo, dblTotAmt);
            if (blnReslt) {
                System.out.println("Transaction amount in Cash Header updated.\n");
            }


            blnReslt = createCashCtlr.updateShadowBal(htAcctDetails, strTxnIndicator, dblTotAmt);
            if (blnReslt) {
                System.out.println("Shadow Balance in Account Master updated.\n");
            }
        }
        catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
        finally {
            createCashCtlrHome= null;
            createCashCtlr = null;
        }
    }


    //generates the debit transfer line for the interest amount
    public void generateTransFirst(Hashtable TranTable, Hashtable ToAcctTable, Hashtable AmountTable, String user) throws Exception{

        // Posts one TRDR line for the interest amount into transfer batch TransBatchNo against the
        // account in ToAcctTable, with the GL AccountISN taken from the scheme of the account in
        // TranTable. TranTable must name an existing account, scheme and branch, and AmountTable
        // must hold TransBatchNo as a Long, InterestAmount as a Double and Particulars.
        String Bank = (String)TranTable.get("Bank");
		String Branch = (String)TranTable.get("Branch");
		String Module = (String)TranTable.get("Module");
		String Scheme = (String)TranTable.get("Scheme");
		String AccountNo = (String)TranTable.get("AccountNo");
		long AccountIsn = ((Long)TranTable.get("AccountISN")).longValue();
		RowSet rsSchemes = getSchemeRs(Bank,Branch,Module,Scheme);
		RowSet rsTran = getAcctRs(TranTable);
		RowSet rsBranch = getBranchRs(Bank,Branch);

		rsTran.beforeFirst();
		rsTran.next();

		// The account currency is only used to classify the batch currency; all amounts are posted
		// in the branch base currency.
		String TranCurrency = rsTran.getString("CurrencyCode");

		String ToBank = (String)ToAcctTable.get("Bank");
		String ToBranch = (String)ToAcctTable.get("Branch");
		String ToModule = (String)ToAcctTable.get("Module");
		String ToScheme = (String)ToAcctTable.get("Scheme");
		String ToAcctNo = (String)ToAcctTable.get("AccountNo");
		long ToAcctIsn = ((Long)ToAcctTable.get("AccountISN")).longValue();
		long TransBatchNo = ((Long)AmountTable.get("TransBatchNo")).longValue();

		double AmountTransferred = ((Double)AmountTable.get("InterestAmount")).doubleValue();


		String Particulars = (String)AmountTable.get("Particulars");
		// Particulars gets the target module, scheme and account number appended with no
		// separator, so Int with module TD, scheme 01 and account 123 becomes IntTD01123.
		String Particulars1 = Particulars+ToModule+ToScheme+ToAcctNo;
		double ExchangeRate = 1.0;
		// The exchange rate is fixed at 1.0, so the local-currency equivalent always equals the
		// amount.
		double LocalCurrAmt = AmountTransferred*ExchangeRate;

		String TranIndicator = "TRDR";

		long InstrNo = 0;

		Date ChqDate = new Date(-1900,0,1);

		String InstType = "";

		int SrNo = 0;

		String TranStatus = "E";
             String ExTran ="N";
		double NotionalRate = 1.0;

		String TransType = "C";

		String TranInd = "";

		String strPBank = ToBank;
		String strPBranch = ToBranch;
		rsTran.beforeFirst();
		rsBranch.beforeFirst();
		rsBranch.next();
		String UserId = user;
		String OfferId = "";
		String BaseCurrency = rsBranch.getString("BaseCurrency");

		Date CurrentDt = rsBranch.getDate("CURRENTDAY");

		rsBranch.beforeFirst();

		strPBank = ToBank;
		strPBranch = ToBranch;


		BtchHdrCtlrHome btchHdrCtlrHome = (BtchHdrCtlrHome) EJBHomeCache.getHome("BtchHdrCtlr");
		BtchHdrCtlr btchHdrCtlr = btchHdrCtlrHome.create();

		try{
			// getTrfrHdrBatchDetails reports in strInUpdt whether the header must be inserted (I)
			// or already exists; that flag decides which header fields are sent and is passed on
			// unchanged as strFlag.
			Hashtable htkCshHdr = btchHdrCtlr.getTrfrHdrBatchDetails(TransBatchNo,ToBank,ToBranch);
			String strInUpdt = (String)htkCshHdr.get("strInUpdt");
			RowSet rsCshTxnHdr = (RowSet)htkCshHdr.get("rsTxnHdr");

			String Complex = btchHdrCtlr.checkBatchCurrency(TranCurrency,BaseCurrency,BaseCurrency);

			Hashtable htkCshHdrParam = null;

			String strFlag = strInUpdt;
			boolean failed = false;
			if (!failed){
				htkCshHdrParam = new Hashtable();
				// A new header gets the full field set; the second strTxnIndicator put replaces
				// the empty TranInd with TRDR, so the header carries the line's indicator.
				if(strInUpdt.equals("I")) {
					htkCshHdrParam.put("strAccBank",ToBank);
					htkCshHdrParam.put("strAccBranch",ToBranch);
					htkCshHdrParam.put("strTxnType",TransType);
					htkCshHdrParam.put("strTxnIndicator",TranInd);
					htkCshHdrParam.put("strTranStatus",TranStatus);
					htkCshHdrParam.put("strUserID",UserId);
					htkCshHdrParam.put("strOffrID",OfferId);
					htkCshHdrParam.put("lngBatchNo",new Long(TransBatchNo));
					htkCshHdrParam.put("dblTxnAmt",new Double(AmountTransferred));
					htkCshHdrParam.put("strCurrCode",BaseCurrency);
					htkCshHdrParam.put("strInstrType",InstType);
					htkCshHdrParam.put("strTxnIndicator",TranIndicator);
					htkCshHdrParam.put("dtCurrentday",CurrentDt);
				}
				else {
					// An existing header only needs branch, amount, batch, indicator and parent
					// branch for BtchHdrCtlr to add to it.
					htkCshHdrParam.put("strAccBank",ToBank);
					htkCshHdrParam.put("strAccBranch",ToBranch);
					htkCshHdrParam.put("dblTxnAmt",new Double(AmountTransferred));
                    			htkCshHdrParam.put("lngBatchNo", new Long(TransBatchNo));
                    			htkCshHdrParam.put("strTxnIndicator", TranIndicator);
					htkCshHdrParam.put("strPrntBank", strPBank);
                    			htkCshHdrParam.put("strPrntBranch", strPBranch);
				}
			}

			// addCshTransBtchHdr returns the credit, debit and overall serial numbers, which must
			// be Integers and are copied into the line so it lines up with the header.
			Hashtable htkCshTxnBtchSrNo = btchHdrCtlr.addCshTransBtchHdr(htkCshHdrParam, strFlag, failed);

			int intCRSrNo = ((Integer)htkCshTxnBtchSrNo.get("intCRSrNo")).intValue();
			int intDRSrNo = ((Integer)htkCshTxnBtchSrNo.get("intDRSrNo")).intValue();
			int intSrNo = ((Integer)htkCshTxnBtchSrNo.get("intSrNo")).intValue();

			Hashtable htkCshTxnBtchLnParam = new Hashtable();
			htkCshTxnBtchLnParam.put("strAccBank", ToBank);
			htkCshTxnBtchLnParam.put("strAccBranch", ToBranch);
			htkCshTxnBtchLnParam.put("strAccModule", ToModule);
			htkCshTxnBtchLnParam.put("strAccScheme", ToScheme);
			htkCshTxnBtchLnParam.put("strAccAcctNo", ToAcctNo);
			htkCshTxnBtchLnParam.put("lngAccAcctISN", new Long(ToAcctIsn));
			htkCshTxnBtchLnParam.put("lngBatchNo", new Long(TransBatchNo));
			htkCshTxnBtchLnParam.put("strCurrCode", BaseCurrency);
			htkCshTxnBtchLnParam.put("dtCurrentDay", CurrentDt);
			htkCshTxnBtchLnParam.put("strInstrCurr", BaseCurrency);
			htkCshTxnBtchLnParam.put("dblTxnAmt", new Double(AmountTransferred));
			htkCshTxnBtchLnParam.put("dblExRate", new Double(ExchangeRate));
			htkCshTxnBtchLnParam.put("dblLCYEqv", new Double(LocalCurrAmt));
			htkCshTxnBtchLnParam.put("intSrNo", new Integer(intSrNo));
			htkCshTxnBtchLnParam.put("lngInstrNo", new Long(InstrNo));
			htkCshTxnBtchLnParam.put("dtChqDate", ChqDate);
			htkCshTxnBtchLnParam.put("strTxnIndicator", TranIndicator);
			htkCshTxnBtchLnParam.put("strPartls", Particulars1);
			htkCshTxnBtchLnParam.put("strTranStatus", TranStatus);
		    htkCshTxnBtchLnParam.put("strExTran", ExTran);
			htkCshTxnBtchLnParam.put("strUserID", UserId);
			htkCshTxnBtchLnParam.put("strOffrID", OfferId);
			htkCshTxnBtchLnParam.put("strTxnType", TransType);
			htkCshTxnBtchLnParam.put("intCRSrNo", new Integer(intCRSrNo));
			htkCshTxnBtchLnParam.put("intDRSrNo", new Integer(intDRSrNo));
			htkCshTxnBtchLnParam.put("intSrNo", new Integer(intSrNo));
			htkCshTxnBtchLnParam.put("strPrntBank", strPBank);
			htkCshTxnBtchLnParam.put("strPrntBranch", strPBranch);
			htkCshTxnBtchLnParam.put("dblNotnlRate", new Double(NotionalRate));

			// Each of Complex1 to Complex4 adds strInstrType as the empty InstType; any other
			// value leaves that key out, and dblNotnlRate already holds the same value from above.
			if (Complex.equals("Complex1")) {
				htkCshTxnBtchLnParam.put("strInstrType", InstType);
			}
			else if (Complex.equals("Complex2")) {
				htkCshTxnBtchLnParam.put("strInstrType", InstType);
				htkCshTxnBtchLnParam.put("dblNotnlRate", new Double(NotionalRate));
			}
			else if (Complex.equals("Complex3")) {
				htkCshTxnBtchLnParam.put("strInstrType", InstType);
				htkCshTxnBtchLnParam.put("dblNotnlRate", new Double(NotionalRate));
			}

			else if (Complex.equals("Complex4")) {
				htkCshTxnBtchLnParam.put("dblNotnlRate", new Double(NotionalRate));
				htkCshTxnBtchLnParam.put("strInstrType", InstType);
			}
			// The GL AccountISN comes from the first row of the transaction account's scheme.
			rsSchemes.first();
			long GLISN=rsSchemes.getLong("GLACCOUNTISN");
			btchHdrCtlr.addCshTransBtchLn(htkCshTxnBtchLnParam, Complex, failed, TranCurrency, BaseCurrency, BaseCurrency, GLISN);

		}
		finally{
	    		btchHdrCtlrHome = null;
	    		btchHdrCtlr = null;
		}
	}

	//generates the credit transfer line for the interest amount
    public void generateTransSecond(Hashtable TranTable, Hashtable ToAcctTable, Hashtable AmountTable, String user) throws Exception{

        // Same posting as generateTransFirst with indicator TRCR instead of TRDR, giving the
        // matching credit line for the same interest amount in the same transfer batch.
        String Bank = (String)TranTable.get("Bank");
		String Branch = (String)TranTable.get("Branch");
		String Module = (String)TranTable.get("Module");
		String Scheme = (String)TranTable.get("Scheme");
		String AccountNo = (String)TranTable.get("AccountNo");
		long AccountIsn = ((Long)TranTable.get("AccountISN")).longValue();

		RowSet rsSchemes = getSchemeRs(Bank,Branch,Module,Scheme);
		RowSet rsTran = getAcctRs(TranTable);
		RowSet rsBranch = getBranchRs(Bank,Branch);

		rsTran.beforeFirst();
		rsTran.next();

		String TranCurrency = rsTran.getString("CurrencyCode");

		String ToBank = (String)ToAcctTable.get("Bank");
		String ToBranch = (String)ToAcctTable.get("Branch");
		String ToModule = (String)ToAcctTable.get("Module");
		String ToScheme = (String)ToAcctTable.get("Scheme");
		String ToAcctNo = (String)ToAcctTable.get("AccountNo");
		long ToAcctIsn = ((Long)ToAcctTable.get("AccountISN")).longValue();

		long TransBatchNo = ((Long)AmountTable.get("TransBatchNo")).longValue();

		double AmountTransferred = ((Double)AmountTable.get("InterestAmount")).doubleValue();
		String Particulars = (String)AmountTable.get("Particulars");

		String Particulars1 = Particulars + ToModule + ToScheme + ToAcctNo;

		double ExchangeRate = 1.0;
		double LocalCurrAmt = AmountTransferred*ExchangeRate;

	        String TranIndicator = "TRCR";
		long InstrNo = 0;
		Date ChqDate = new Date(-1900,0,1);

		String InstType = "";

		int SrNo = 0;

		String TranStatus = "E";
		String ExTran ="N";
		double NotionalRate = 1.0;

		String TransType = "C";

		String TranInd = "";

		String strPBank = ToBank;
		String strPBranch = ToBranch;
		rsTran.beforeFirst();
		rsBranch.beforeFirst();
		rsBranch.next();
		String UserId = user;
		String OfferId = "";
		String BaseCurrency = rsBranch.getString("BaseCurrency");

		Date CurrentDt = rsBranch.getDate("CURRENTDAY");
		rsBranch.beforeFirst();

		strPBank = ToBank;
		strPBranch = ToBranch;


		BtchHdrCtlrHome btchHdrCtlrHome = (BtchHdrCtlrHome) EJBHomeCache.getHome("BtchHdrCtlr");
		BtchHdrCtlr btchHdrCtlr = btchHdrCtlrHome.create();



	try{
		Hashtable htkCshHdr = btchHdrCtlr.getTrfrHdrBatchDetails(TransBatchNo,ToBank,ToBranch);
		String strInUpdt = (String)htkCshHdr.get("strInUpdt");
		RowSet rsCshTxnHdr = (RowSet)htkCshHdr.get("rsTxnHdr");

		String Complex = btchHdrCtlr.checkBatchCurrency(TranCurrency,BaseCurrency,BaseCurrency);

		Hashtable htkCshHdrParam = null;

		String strFlag = strInUpdt;
		boolean failed = false;
		if (!failed){
			htkCshHdrParam = new Hashtable();

			if(strInUpdt.equals("I")) {
				htkCshHdrParam.put("strAccBank",ToBank);
				htkCshHdrParam.put("strAccBranch",ToBranch);
				htkCshHdrParam.put("strTxnType",TransType);
				htkCshHdrParam.put("strTxnIndicator",TranInd);
				htkCshHdrParam.put("strTranStatus",TranStatus);
				htkCshHdrParam.put("strUserID",UserId);
				htkCshHdrParam.put("strOffrID",OfferId);
				htkCshHdrParam.put("lngBatchNo",new Long(TransBatchNo));
				htkCshHdrParam.put("dblTxnAmt",new Double(AmountTransferred));
				htkCshHdrParam.put("strCurrCode",BaseCurrency);
				htkCshHdrParam.put("strInstrType",InstType);
				htkCshHdrParam.put("strTxnIndicator",TranIndicator);
				htkCshHdrParam.put("dtCurrentday",CurrentDt);

			}
			else {
				htkCshHdrParam.put("strAccBank",ToBank);
				htkCshHdrParam.put("strAccBranch",ToBranch);
				htkCshHdrParam.put("dblTxnAmt",new Double(AmountTransferred));
				htkCshHdrParam.put("lngBatchNo", new Long(TransBatchNo));
				htkCshHdrParam.put("strTxnIndicator", TranIndicator);
				htkCshHdrParam.put("strPrntBank", strPBank);
				htkCshHdrParam.put("strPrntBranch", strPBranch);
			}
		}

		 Hashtable htkCshTxnBtchSrNo = btchHdrCtlr.addCshTransBtchHdr(htkCshHdrParam, strFlag, failed);

           int intCRSrNo = ((Integer)htkCshTxnBtchSrNo.get("intCRSrNo")).intValue();
           int intDRSrNo = ((Integer)htkCshTxnBtchSrNo.get("intDRSrNo")).intValue();
           int intSrNo = ((Integer)htkCshTxnBtchSrNo.get("intSrNo")).intValue();


          Hashtable htkCshTxnBtchLnParam = new Hashtable();
          htkCshTxnBtchLnParam.put("strAccBank", ToBank);
		  htkCshTxnBtchLnParam.put("strAccBranch", ToBranch);
		  htkCshTxnBtchLnParam.put("strAccModule", ToModule);
		  htkCshTxnBtchLnParam.put("strAccScheme", ToScheme);
		  htkCshTxnBtchLnParam.put("strAccAcctNo", ToAcctNo);
		  htkCshTxnBtchLnParam.put("lngAccAcctISN", new Long(ToAcctIsn));
	          htkCshTxnBtchLnParam.put("lngBatchNo", new Long(TransBatchNo));
		  htkCshTxnBtchLnParam.put("strCurrCode", BaseCurrency);
		  htkCshTxnBtchLnParam.put("dtCurrentDay", CurrentDt);
		  htkCshTxnBtchLnParam.put("strInstrCurr", BaseCurrency);
		  htkCshTxnBtchLnParam.put("dblTxnAmt", new Double(AmountTransferred));
		  htkCshTxnBtchLnParam.put("dblExRate", new Double(ExchangeRate));
		  htkCshTxnBtchLnParam.put("dblLCYEqv", new Double(LocalCurrAmt));
		  htkCshTxnBtchLnParam.put("intSrNo", new Integer(intSrNo));
		  htkCshTxnBtchLnParam.put("lngInstrNo", new Long(InstrNo));
		  htkCshTxnBtchLnParam.put("dtChqDate", ChqDate);
		  htkCshTxnBtchLnParam.put("strTxnIndicator", TranIndicator);
		  htkCshTxnBtchLnParam.put("strPartls", Particulars1);
		  htkCshTxnBtchLnParam.put("strTranStatus", TranStatus);
		  htkCshTxnBtchLnParam.put("strExTran", ExTran);
		  htkCshTxnBtchLnParam.put("strUserID", UserId);
		  htkCshTxnBtchLnParam.put("strOffrID", OfferId);
          htkCshTxnBtchLnParam.put("strTxnType", TransType);
          htkCshTxnBtchLnParam.put("intCRSrNo", new Integer(intCRSrNo));
          htkCshTxnBtchLnParam.put("intDRSrNo", new Integer(intDRSrNo));
          htkCshTxnBtchLnParam.put("intSrNo", new Integer(intSrNo));
          htkCshTxnBtchLnParam.put("strPrntBank", strPBank);
          htkCshTxnBtchLnParam.put("strPrntBranch", strPBranch);
          htkCshTxnBtchLnParam.put("dblNotnlRate", new Double(NotionalRate));

		if (Complex.equals("Complex1")) {
			htkCshTxnBtchLnParam.put("strInstrType", InstType);
		}

		else if (Complex.equals("Complex2")) {
			htkCshTxnBtchLnParam.put("strInstrType", InstType);
			htkCshTxnBtchLnParam.put("dblNotnlRate", new Double(NotionalRate));
		}
		else if (Complex.equals("Complex3")) {
			htkCshTxnBtchLnParam.put("strInstrType", InstType);
			htkCshTxnBtchLnParam.put("dblNotnlRate", new Double(NotionalRate));

		}
		else if (Complex.equals("Complex4")) {
			htkCshTxnBtchLnParam.put("dblNotnlRate", new Double(NotionalRate));
			htkCshTxnBtchLnParam.put("strInstrType", InstType);
		}
			rsSchemes.first();
			long GLISN=rsSchemes.getLong("GLACCOUNTISN");
			btchHdrCtlr.addCshTransBtchLn(htkCshTxnBtchLnParam, Complex, failed, TranCurrency, BaseCurrency, BaseCurrency, GLISN);
		}
		finally{
			btchHdrCtlrHome = null;
			btchHdrCtlr = null;
		}
	}

	public void generateCashFirst(Hashtable FromAcctTable, Hashtable AcctTable, Hashtable FinalGenTable, String user) throws Exception{

		// Posts a CSCR line for PayableAmount into cash batch BatchNo, using the account, branch
		// and scheme RowSets passed in AcctTable rather than fresh queries. FinalGenTable must
		// hold TransBatchNo and BatchNo as Longs, PayableAmount as a Double, InstrumentCode, and
		// TokenNo as an Integer.
		RowSet rsAccount =  (RowSet)AcctTable.get("Account");
		RowSet rsBranch =  (RowSet)AcctTable.get("BranchParameters");
		RowSet rsMisc =  (RowSet)AcctTable.get("SchemeDefinitions");

		rsAccount.beforeFirst();
		// The account row supplies the currency and the bank, branch, module, scheme and number
		// written on the line, while the AccountISN on the line comes from FromAcctTable.
		rsAccount.next();
		String TranCurrency = rsAccount.getString("CurrencyCode");

		String FromBank = rsAccount.getString("Bank");
		String FromBranch = rsAccount.getString("Branch");
		String FromModule = rsAccount.getString("Module");
		String FromScheme = rsAccount.getString("Scheme");
		String FromAcctNo = rsAccount.getString("AccountNo");

		String ToBank = (String)FromAcctTable.get("Bank");
		String ToBranch = (String)FromAcctTable.get("Branch");
		String ToModule = (String)FromAcctTable.get("Module");
		String ToScheme = (String)FromAcctTable.get("Scheme");
		String ToAcctNo = (String)FromAcctTable.get("AccountNo");
		long ToAcctIsn = ((Long)FromAcctTable.get("AccountISN")).longValue();

		long TransBatchNo = ((Long)FinalGenTable.get("TransBatchNo")).longValue();
		long CashBatchNo = ((Long)FinalGenTable.get("BatchNo")).longValue();
		double AmountTransferred = ((Double)FinalGenTable.get("PayableAmount")).doubleValue();
		String ProductCode = (String)FinalGenTable.get("InstrumentCode");
		double ExchangeRate = 1.0;
	    double LocalCurrAmt = AmountTransferred*ExchangeRate;

		String TranIndicator = "CSCR";
		long InstrNo = 0;
		Date ChqDate = new Date(-1900,0,1);

		String InstType = "";

		// Particulars become ToCash:AccountClosure followed by module, scheme and account number
		// with no separators.
		String Particulars1 = "ToCash:AccountClosure"+ToModule+ToScheme+ToAcctNo;

		int SrNo = 0;

		String TranStatus = "E";
                String ExTran ="N";
		double NotionalRate = 1.0;

		String TransType = "C";

		String strPBank = ToBank;
		String strPBranch = ToBranch;

		String OfferId ="";
		rsAccount.beforeFirst();
		rsBranch.beforeFirst();
		rsBranch.next();

		String UserId=user;
		String BaseCurrency = rsBranch.getString("BaseCurrency");


		Date CurrentDt = rsBranch.getDate("CURRENTDAY");

		rsBranch.beforeFirst();

		strPBank = ToBank;
		strPBranch = ToBranch;

		BtchHdrCtlrHome btchHdrCtlrHome = (BtchHdrCtlrHome) EJBHomeCache.getHome("BtchHdrCtlr");
		BtchHdrCtlr btchHdrCtlr = btchHdrCtlrHome.create();

		try{
			// getBatchDetails looks up the cash batch and signals through strInUpdt whether its
			// header is new (I).
			Hashtable htTrfrHdr = btchHdrCtlr.getBatchDetails(CashBatchNo,ToBank,ToBranch);
			String strInUpdt = (String)htTrfrHdr.get("strInUpdt");
			RowSet rsCshTxnHdr = (RowSet)htTrfrHdr.get("rsCshTxnBtchHdr");

			String Complex = btchHdrCtlr.checkBatchCurrency(TranCurrency,BaseCurrency,BaseCurrency);
			Hashtable htCshTxnHdr = null;

			String strFlag = strInUpdt;
			int tokenNo = ((Integer)FinalGenTable.get("TokenNo")).intValue();
			long lngTokenNo = (long)tokenNo;
			// Here failed starts as true, so the header table is always built and true is handed
			// to both BtchHdrCtlr calls.
			boolean failed = true;
			if (failed){
				htCshTxnHdr = new Hashtable();

				htCshTxnHdr.put("strAccBank", FromBank);
				htCshTxnHdr.put("strAccBranch", FromBranch);
				htCshTxnHdr.put("strTxnType", TransType);
				htCshTxnHdr.put("strTxnIndicator", TranIndicator);
				htCshTxnHdr.put("lngBatchNo", new Long(CashBatchNo));
				htCshTxnHdr.put("dblTxnAmt", new Double(AmountTransferred));
				htCshTxnHdr.put("lngTrfrBatchNo", new Long(TransBatchNo));
				// A new header also gets date, local equivalent, status, token and operator; an
				// existing one only gets its parent branch added.
				if(strInUpdt.equals("I")) {
					htCshTxnHdr.put("dtCurrentday", CurrentDt);
					htCshTxnHdr.put("dblLCYEqv", new Double(LocalCurrAmt));
					htCshTxnHdr.put("strTranStatus", TranStatus);
					htCshTxnHdr.put("lngTokenNo", new Long(tokenNo));
					htCshTxnHdr.put("strUserID", UserId);
					htCshTxnHdr.put("strOffrID", OfferId);
				}
				else {
					htCshTxnHdr.put("strPrntBank", ToBank);
					htCshTxnHdr.put("strPrntBranch", ToBranch);
				}
			}


    	    	Hashtable htCshTxnBtchSrNo = btchHdrCtlr.addCshTransBtchHdr(htCshTxnHdr, strFlag, failed);

    			int intCRSrNo = ((Integer)htCshTxnBtchSrNo.get("intCRSrNo")).intValue();
    			int intDRSrNo = ((Integer)htCshTxnBtchSrNo.get("intDRSrNo")).intValue();
    			int intSrNo = ((Integer)htCshTxnBtchSrNo.get("intSrNo")).intValue();
    			Hashtable htCshTxnBtchLn = new Hashtable();

    			htCshTxnBtchLn.put("strAccBank", FromBank);
    			htCshTxnBtchLn.put("strAccBranch", FromBranch);
    			htCshTxnBtchLn.put("strAccModule", FromModule);
    			htCshTxnBtchLn.put("strAccScheme", FromScheme);
    			htCshTxnBtchLn.put("strAccAcctNo", FromAcctNo);
    			htCshTxnBtchLn.put("lngAccAcctISN", new Long(ToAcctIsn));
    			htCshTxnBtchLn.put("lngBatchNo", new Long(CashBatchNo));
    	    	htCshTxnBtchLn.put("dtCurrentDay", CurrentDt);
   			htCshTxnBtchLn.put("strInstrCurr", BaseCurrency);
    			htCshTxnBtchLn.put("dblTxnAmt", new Double(AmountTransferred));
    			htCshTxnBtchLn.put("dblExRate", new Double(ExchangeRate));
    			htCshTxnBtchLn.put("dblLCYEqv", new Double(LocalCurrAmt));
    			htCshTxnBtchLn.put("lngInstrNo", new Long(InstrNo));
    			htCshTxnBtchLn.put("dtChqDate", ChqDate);
    			// The line's instrument type is InstrumentCode from FinalGenTable, not the empty
    			// InstType used in the transfer methods.
    			htCshTxnBtchLn.put("strInstrType", ProductCode);
    			htCshTxnBtchLn.put("strTxnIndicator", TranIndicator);
     			htCshTxnBtchLn.put("strPartls", Particulars1);
    			htCshTxnBtchLn.put("strTranStatus", TranStatus);
                htCshTxnBtchLn.put("strExTran", ExTran);
    			htCshTxnBtchLn.put("strUserID", UserId);
    			htCshTxnBtchLn.put("strOffrID", OfferId);
    			htCshTxnBtchLn.put("strTxnType", TransType);
    			htCshTxnBtchLn.put("intCRSrNo", new Integer(intCRSrNo));
    			htCshTxnBtchLn.put("intDRSrNo", new Integer(intDRSrNo));
    			htCshTxnBtchLn.put("intSrNo", new Integer(intSrNo));
    			htCshTxnBtchLn.put("strPrntBank", strPBank);
    			htCshTxnBtchLn.put("strPrntBranch", strPBranch);

    			// Complex2 and Complex3 add the transfer batch number, notional rate and
    			// strTranInd, Complex4 adds only the last two, and Complex1 repeats the AccountISN
    			// already set.
    			if (Complex.equals("Complex1")) {
				htCshTxnBtchLn.put("lngAccAcctISN",new Long(ToAcctIsn));
			}
			else if (Complex.equals("Complex2")) {
                 htCshTxnBtchLn.put("lngTrfrBatchNo", new Long(TransBatchNo));
                 htCshTxnBtchLn.put("dblNotnlRate", new Double(NotionalRate));
				 htCshTxnBtchLn.put("strTranInd", TranIndicator);
			}
			else if (Complex.equals("Complex3")) {
                htCshTxnBtchLn.put("lngTrfrBatchNo", new Long(TransBatchNo));
                htCshTxnBtchLn.put("dblNotnlRate", new Double(NotionalRate));
                htCshTxnBtchLn.put("strTranInd", TranIndicator);
			}
			else if (Complex.equals("Complex4")) {
				htCshTxnBtchLn.put("dblNotnlRate", new Double(NotionalRate));
                htCshTxnBtchLn.put("strTranInd", TranIndicator);
			}

    			// GLACCOUNTISN is read from rsMisc at its current cursor, which this method never
    			// moves, so the caller must leave that RowSet positioned on a scheme row.
    			btchHdrCtlr.addCshTransBtchLn(htCshTxnBtchLn, Complex, failed, TranCurrency, BaseCurrency, BaseCurrency,rsMisc.getLong("GLACCOUNTISN"));
	}
	finally{

    		btchHdrCtlrHome = null;
    		btchHdrCtlr = null;
	}
}


    /**
     * For every closing temp row of the account, builds a transfer in the given cash batch through
     * GenerateTransferFromClosingCtlr. Each row supplies the target account, module, scheme,
     * currency, indicator, amounts and particulars, and the rate is fetched for the branch current
     * day between the scheme default currency and the row currency. Any failure stops the loop and
     * becomes an EJBException; calls made for earlier rows have already run.
     */
    public void generateClosing(long CashBatchNo,  Hashtable htblAcct, String user) throws Exception {
        GenerateTransferFromClosingCtlrHome generateTransferFromClosingCtlrHome = (GenerateTransferFromClosingCtlrHome) EJBHomeCache.getHome("GenerateTransferFromClosingCtlr");
        GenerateTransferFromClosingCtlr generateTransferFromClosingCtlr = generateTransferFromClosingCtlrHome.create();

        try{

            String Bank = (String)htblAcct.get("Bank");
            String Branch = (String)htblAcct.get("Branch");
            String Module = (String)htblAcct.get("Module");
            String Scheme = (String)htblAcct.get("Scheme");
            String AccountNo = (String)htblAcct.get("AccountNo");
            long AccountIsn = ((Long)htblAcct.get("AccountISN")).longValue();

            // The scheme, account and branch lookups throw when their row is missing, so they act
            // as existence checks before any transfer is generated.
            RowSet rsSchemes = getSchemeRs(Bank,Branch,Module,Scheme);
            RowSet rsAcct = getAcctRs(htblAcct);
            RowSet rsBranch = getBranchRs(Bank,Branch);

            RowSet rsClose = generateTransferFromClosingCtlr.getClosingTemp(Bank,Branch,AccountIsn);
            rsClose.beforeFirst();
            while(rsClose.next()){
                RowSet rsAcctClose = generateTransferFromClosingCtlr.getAccountClosingTemp(rsClose.getString("TransferBank"),rsClose.getLong("TransferAccountISN"));

                String TransModule = rsClose.getString("TransferModule");
                String TransScheme = rsClose.getString("TransferScheme");
                String TransCurrency = rsClose.getString("CurrencyCode");
                String Transind = rsClose.getString("TransInd");

                Hashtable htScheme = new Hashtable();
                htScheme = generateTransferFromClosingCtlr.getRSScheme(TransModule,TransScheme);
                String DefaultCurrencyId = (String)htScheme.get("DefaultCurrencyId");
                RowSet rsSc = (RowSet)htScheme.get("RSTransferScheme");

                // The branch row is read again for every closing row; its CurrentDay is the date
                // the exchange rate is fetched for.
                rsBranch.first();
                Date CurrentDt = rsBranch.getDate("CurrentDay");

                Hashtable htTransParams = new Hashtable();
                htTransParams = generateTransferFromClosingCtlr.getExchangeRate(CurrentDt,DefaultCurrencyId,TransCurrency,Transind);
                String InsBy = user;
                double TransAmt = rsClose.getDouble("TransAmt");
                double TransLocalCurrAmt = rsClose.getDouble("ExchangeRate");
                double Forgn = rsClose.getDouble("FCYTrnAmt");
                String Particul = rsClose.getString("Particulars");
                // Rate must come back as a Double in the Hashtable from getExchangeRate, or the
                // cast fails for that row.
                double curr = ((Double)htTransParams.get("Rate")).doubleValue();

                generateTransferFromClosingCtlr.genTransaction(Bank,Branch,CashBatchNo,rsAcctClose,rsSc,generateTransferFromClosingCtlr.getRSBranchPram(Bank,Branch),
                                                                TransCurrency,TransAmt,TransLocalCurrAmt,Forgn, Transind,Particul,InsBy,curr,0,new Date(-1900,0,0),"","N","Y","","C");
            }//end of while
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        } finally {
            generateTransferFromClosingCtlrHome = null;
            generateTransferFromClosingCtlr = null;
        }
    }

    /**
     * Records the closure in three writes: a closing register row with the previous status, the
     * account status set to C with today's closing date, and a voucher header with interest, penal
     * interest, batch numbers and payable amount. It returns true when all three affect a row and
     * throws otherwise.
     */
    public boolean actualAddition(Hashtable htblAcct, Hashtable htblCust, Hashtable htCurrent, Hashtable htTotAmt) throws Exception {

        String strBank = (String) htblAcct.get("Bank");
        String strBranch = (String) htblAcct.get("Branch");
        String strModule = (String) htblAcct.get("Module");
        String strScheme = (String) htblAcct.get("Scheme");
        String strAcctNo = (String) htblAcct.get("AccountNo");
        long lngAcctISN = ((Long) htblAcct.get("AccountISN")).longValue();

        String strCustId = (String) htblCust.get("CustomerID");
        long lngCustISN = ( (Long) htblCust.get("CustomerISN")).longValue();

        String strReason = (String) htCurrent.get("Reason");
        String strUserId = (String) htCurrent.get("UserID");

        long lngCashBatchNo = ( (Long) htTotAmt.get("CashBatchNo")).longValue();
        long lngTrfrBatchNo = ( (Long) htTotAmt.get("TransBatchNo")).longValue();
        double dblActualInterest = ( (Double) htTotAmt.get("InterestAmount")).doubleValue();
        double dblPenalInterest = ( (Double) htTotAmt.get("PenalInterest")).doubleValue();
        double dblPayableAmt = ( (Double) htTotAmt.get("PayableAmount")).doubleValue();

        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr dataCtlr = dataCtlrHome.create();
        try {
            String strQuery = "select accountstatus from accountmaster where accountisn=" + lngAcctISN;
            // The current status is read before the update below sets it to C, so the register
            // keeps the status the account had before closing; a missing account fails on this
            // read.
            RowSet rs = dataCtlr.getRowSet(strQuery);
            rs.next();

            String strPreviousStatus = rs.getString("accountstatus");

            // Numbers such as AccountISN and CustomerISN go in unquoted, text values through
            // escapeSql; the closing date is the database's sysdate.
            String strQuery1 = "insert into AcCloseRgstr (Bank,Branch,Module,Scheme,AccountNo,AccountISN,CustomerISn,ClosingDate,Reason,PreviousStatus,UserID ) " +
                    "values ('" + escapeSql(strBank) + "','" + escapeSql(strBranch) + "','" + escapeSql(strModule) + "','" + escapeSql(strScheme) + "','" + escapeSql(strAcctNo) +
                    "'," + lngAcctISN + "," + lngCustISN + ",to_char(to_date(sysdate))" + ",'" + escapeSql(strReason) + "','" + escapeSql(strPreviousStatus) + "'," +
                    "'" + escapeSql(strUserId) + "')";
            int iResult = dataCtlr.addNewRecord(strQuery1);
            // A write reporting 0 rows raises an EJBException, which the outer catch turns into a
            // plain Exception with the same message; rows written before it are not undone here.
            if (iResult == 0) {
                throw new EJBException("couldnt insert in acclosergstr ");
            }

            String strQuery2 = "update AccountMaster Set AccountStatus='C' , ClosingDate=to_char(to_date(sysdate)) where Bank='" + escapeSql(strBank) + "' and Branch='"+escapeSql(strBranch)+"' " +
                "and AccountISN=" + lngAcctISN;
            iResult = dataCtlr.updateRecord(strQuery2);
            if (iResult == 0) {
                throw new EJBException("couldnt insert in accountmaster");
            }

            // TDS is always written as 0 and TxnType as C; the payable amount is written inside
            // quotes as the text of the double.
            String strQuery3 = "Insert into VoucherHeader(Bank,Branch,Module,Scheme,AccountNo,AccountISN,CustomerID,InterestAmount,PenalChrgs," +
                    "TDSamt,EffectiveDate,UserID,CashBatchNo,XfrBatchNo,TxnType,InterestPayable) values ('" + escapeSql(strBank) + "'," +
                    "'" + escapeSql(strBranch) + "','" + escapeSql(strModule) + "','" + escapeSql(strScheme) + "','" + escapeSql(strAcctNo) + "'," + lngAcctISN + "," +
                    "'" + escapeSql(strCustId) + "'," + dblActualInterest + "," + dblPenalInterest + "," +"0,to_char(to_date(sysdate))," +
                    "'" + escapeSql(strUserId) + "'," + lngCashBatchNo + "," + lngTrfrBatchNo + ",'C','" + dblPayableAmt + "')";

            iResult = dataCtlr.addNewRecord(strQuery3);
            if (iResult == 0) {
                throw new EJBException("couldnt insert in voucherheader");
            }

        } catch (Exception e) {
            throw new Exception(e.getMessage());
        } finally {
            dataCtlr = null;
            dataCtlrHome = null;
        }
        return true;
    }

    /**
     * Values the deposit at its own stored rate from open date to the branch current day through
     * CalculateCtlr.calIntPreMat, and returns that rate as InterestRate and the amount as
     * InterestAmount. Principal is local or foreign by the same default-currency test as
     * getTDPrematureInterest.
     */
    public Hashtable getTDInterest(Hashtable acctHash) throws Exception {
        double dblRate = 0;
        String strBank = (String)acctHash.get("Bank");
		String strBranch = (String)acctHash.get("Branch");
		String strModule = (String)acctHash.get("Module");
		String strScheme = (String)acctHash.get("Scheme");
		long lngVal = ((Long)acctHash.get("AccountISN")).longValue();



		String strQuery1 = "select b.DPSTORINSTLMNTFRQ,b.INTCMPNDNGBASIS,b.LSTQTRDORMPLUSD,b.DAYSINYEAR,b.DEFAULTCURRENCYID,a.TDAPPLYDISCNT," +
						"a.opendate,a.PRNCPLAMTFORGN,a.PRNCPLAMTLOCAL,a.CATEGORY,a.INTERESTRATE,c.CURRENTDAY,c.BaseCurrency" +
						" from accountmaster a,schemedefinitions b,branchparameters c " +
						"where a.bank=b.bank and b.bank=c.bank and a.bank='" + escapeSql(strBank) + "' and  " +
						"a.branch=b.branch and b.branch=c.branch and a.branch='"+escapeSql(strBranch)+"' and " +
						"a.module=b.module and a.scheme=b.scheme and a.accountisn="+lngVal;

		CalculateCtlrHome calculateCtlrHome = (CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr");
		CalculateCtlr calculateCtlr = calculateCtlrHome.create();

		DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr dataCtlr = dataCtlrHome.create();


        try {
            RowSet rs = dataCtlr.getRowSet(strQuery1);
            rs.beforeFirst();
            // The first joined row is read without a check, so a missing account fails on the
            // first column read.
            rs.next();
            Date dtCurrDate = rs.getDate("CurrentDay");
            Date dtOpDate = rs.getDate("opendate");                  //opendate

            String strDpstOrInstlmntFrq = rs.getString("DpstorInstlmntFrq");
            String strCmpdBasis = rs.getString("IntCmpndngBasis");
            String strLstQtrDorMplusD = rs.getString("LstqtrDormPlusd");
            String strTDApplyDiscnt = rs.getString("TDApplyDiscnt");
            int intDaysInYear = rs.getInt("DaysInYear");
            double dblPrncplAmtForgn = rs.getDouble("PrncplAmtForgn");
            double dblPrncplAmtLocal = rs.getDouble("PrncplAmtLocal");
            String strCateg = rs.getString("CATEGORY");
            String strDefCurrId = rs.getString("DefaultCurrencyid");
            String strBaseCurr = rs.getString("BaseCurrency");
            double dblRState = rs.getDouble("INTERESTRATE");

            SimpleDateFormat formdt = new SimpleDateFormat("dd-MMM-yyyy");
            String strSDate = formdt.format(dtCurrDate);

            String strODate = formdt.format(dtOpDate);

            DHash dh = new DHash();
            dh.putString("strDpstOrInstlmntFrq", strDpstOrInstlmntFrq);
            dh.putString("strIntCmpndngBasis", strCmpdBasis);
            dh.putString("strLstQtrDorMplusD", strLstQtrDorMplusD);

            dh.putInt("DayInYear", intDaysInYear);

            dh.putDate("dtOpenDate", dtOpDate);
            dh.putDate("dtToDate", dtCurrDate);
            dh.putDouble("dblInterestRate", dblRState);
            dh.putString("strDefCurrID", strDefCurrId);
            dh.putString("strBaseCurr", strBaseCurr);

            if (strDefCurrId.equalsIgnoreCase(strBaseCurr)) {
                dh.putDouble("dblAmount", dblPrncplAmtLocal);
            }
            else {
                dh.putDouble("dblAmount", dblPrncplAmtForgn);
            }

            double dblResult = 0.00;

            try {
                dblResult = calculateCtlr.calIntPreMat(dh);

            }
            catch (Exception e) {
                throw new EJBException(e.getMessage());
            }

            Hashtable ht3 = new Hashtable();
            ht3.put("InterestRate", new Double(dblRState));
            ht3.put("InterestAmount", new Double(dblResult));

            return ht3;

        } finally {

            // The finally block only clears references; the Hashtable has already been returned.
            strBank = null;
            strBranch = null;
            strModule = null;
            strScheme = null;
            strQuery1 = null;
            dataCtlrHome = null;
            dataCtlr = null;
            calculateCtlrHome = null;
            calculateCtlr = null;

        }

    }

    /**
     * Returns every row of tddiary through the shared dataCtlr field; an empty table comes back as
     * an empty RowSet, and only errors are replaced by the message No Data Found in TDDIARY.
     */
    public RowSet tdiaryQuery() throws Exception {

        String strQuery = "";
        dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dataCtlr = dataCtlrHome.create();

        Object obj = null;
        try {
            strQuery = "select * from tddiary";

            return dataCtlr.getRowSet(strQuery);
        }
        catch (Exception e) {
            throw new Exception("No Data Found in TDDIARY");
        }
    }

    /**
     * Returns the branch year begin and end dates through the shared dataCtlr field; as in
     * tdiaryQuery, an empty result is returned as is and only errors become the fixed message.
     */
    public RowSet tdYearBeginEnd(String strBank, String strBranch) throws Exception {

        String strQuery = "";
        dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dataCtlr = dataCtlrHome.create();

        Object obj = null;
        try {
            strQuery = "select yearbegindate,yearenddate from branchparameters where bank='" + escapeSql(strBank) + "' and branch='" +
                    escapeSql(strBranch) + "'";

            return dataCtlr.getRowSet(strQuery);
        }
        catch (Exception e) {
            throw new Exception("No Data Found in BranchParameter");
        }
    }

    /**
     * Reads 22 values from the DHash, prints them, and passes them as parallel type and value
     * vectors to DataCtlr.callProcedure with the numeric id below; any failure becomes Transaction
     * Failed.
     */
    public void tddiaryProc(DHash dh) throws Exception {

        dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dataCtlr = dataCtlrHome.create();

        String strQuery1 = "";

        String strYearBeginDate = dh.getString("YearBeginDate");
        System.out.println(strYearBeginDate);

        String strYearEndDate = dh.getString("YearEndDate");
        System.out.println(strYearEndDate);

        String strUnitOfPeriod = dh.getString("UnitofPeriod");
        System.out.println(strUnitOfPeriod);

        String strTDAppDiscount = dh.getString("TDAppDiscount");
        System.out.println(strTDAppDiscount);

        double dblParam5 = dh.getDouble("a5");
        System.out.println(dblParam5);

        String strOpenDate = dh.getString("OpenDate");
        System.out.println(strOpenDate);

        String strParam7 = dh.getString("a7");
        System.out.println(strParam7);

        String strCmpdBasis = dh.getString("CmpdBasis");
        System.out.println(strCmpdBasis);

        String strTDPaymentMode = dh.getString("TDPaymentMode");
        System.out.println(strTDPaymentMode);

        String strMaturityDate = dh.getString("MaturityDate");
        System.out.println(strMaturityDate);

        double dblParam11 = dh.getDouble("a11");
        System.out.println(dblParam11);

        double dblParam12 = dh.getDouble("a12");
        System.out.println(dblParam12);

        double dblParam13 = dh.getDouble("a13");
        System.out.println(dblParam13);

        String strIntPaidDate = dh.getString("IntPaidDate");
        System.out.println(strIntPaidDate);

        String strNextDueDate = dh.getString("NextDueDate");
        System.out.println(strNextDueDate);

        String strFirstQtrDayorMonDay = dh.getString("FirstQtrDayorMonDay");
        System.out.println(strFirstQtrDayorMonDay);

        String strDepositInstFreq = dh.getString("DepositInstFreq");
        System.out.println(strIntPaidDate);

        int intDaysInYear = dh.getInt("DaysInYear");
        System.out.println(intDaysInYear);

        String strMthDayDiaryCal = dh.getString("MthDayDiaryCal");
        System.out.println(strMthDayDiaryCal);

        String strIntPostingOn = dh.getString("IntPostingOn");
        System.out.println(strIntPostingOn);

        String strLastQtrDayorMonDay = dh.getString("LastQtrDayorMonDay");
        System.out.println(strLastQtrDayorMonDay);

        String strIntCal = dh.getString("IntCal");
        System.out.println(strIntCal);

        String strDataType = "";
        String strValue = "";
        Vector vDataType = new Vector();
        Vector vValue = new Vector();

        // The vectors are positional: each block appends one type and one value, so the order of
        // the blocks is the order the procedure receives its arguments, and a type and its value
        // must always be added together.
        strDataType = "String";
        strValue = strYearBeginDate;
        vDataType.addElement(strDataType);
        vValue.addElement(strValue);

        strDataType = "String";
        strValue = strYearEndDate;
        vDataType.addElement(strDataType);
        vValue.addElement(strValue);

        strDataType = "String";
        strValue = strUnitOfPeriod;
        vDataType.addElement(strDataType);
        vValue.addElement(strValue);

        strDataType = "String";
        strValue = strTDAppDiscount;
        vDataType.addElement(strDataType);
        vValue.addElement(strValue);

        strDataType = "double";
        // Doubles travel as their string form, so 7.5 is sent as 7.5 with type double; DaysInYear
        // is declared long although it was read as an int.
        strValue = dblParam5 + "";
        vDataType.addElement(strDataType);
        vValue.addElement(strValue);

        strDataType = "String";
        strValue = strOpenDate;
        vDataType.addElement(strDataType);
        vValue.addElement(strValue);

        strDataType = "String";
        strValue = strParam7;
        vDataType.addElement(strDataType);
        vValue.addElement(strValue);

        strDataType = "String";
        strValue = strCmpdBasis;
        vDataType.addElement(strDataType);
        vValue.addElement(strValue);

        strDataType = "String";
        strValue = strTDPaymentMode;
        vDataType.addElement(strDataType);
        vValue.addElement(strValue);

        strDataType = "String";
        strValue = strMaturityDate;
        vDataType.addElement(strDataType);
        vValue.addElement(strValue);

        strDataType = "double";
        strValue = dblParam11 + "";
        vDataType.addElement(strDataType);
        vValue.addElement(strValue);

        strDataType = "double";
        strValue = dblParam12 + "";
        vDataType.addElement(strDataType);
        vValue.addElement(strValue);

        strDataType = "double";
        strValue = dblParam13 + "";
        vDataType.addElement(strDataType);
        vValue.addElement(strValue);

        strDataType = "String";
        strValue = strIntPaidDate;
        vDataType.addElement(strDataType);
        vValue.addElement(strValue);

        strDataType = "String";
        strValue = strNextDueDate;
        vDataType.addElement(strDataType);
        vValue.addElement(strValue);

        strDataType = "String";
        strValue = strFirstQtrDayorMonDay;
        vDataType.addElement(strDataType);
        vValue.addElement(strValue);

        strDataType = "String";
        strValue = strDepositInstFreq;
        vDataType.addElement(strDataType);
        vValue.addElement(strValue);

        strDataType = "long";
        strValue = intDaysInYear + "";
        vDataType.addElement(strDataType);
        vValue.addElement(strValue);

        strDataType = "String";
        strValue = strMthDayDiaryCal;
        vDataType.addElement(strDataType);
        vValue.addElement(strValue);

        strDataType = "String";
        strValue = strIntPostingOn;
        vDataType.addElement(strDataType);
        vValue.addElement(strValue);

        strDataType = "String";
        strValue = strLastQtrDayorMonDay;
        vDataType.addElement(strDataType);
        vValue.addElement(strValue);

        strDataType = "String";
        strValue = strIntCal;
        vDataType.addElement(strDataType);
        vValue.addElement(strValue);

        System.out.println(vDataType);

        try {
            dataCtlr.callProcedure(9239, vDataType, vValue);
            System.out.println("Procedure Executed");

        }
        catch (Exception e) {
            throw new EJBException("Transaction Failed");
        }
    }


     /**
      * Calls DataCtlr.callProcedure with the numeric id below, passing bank, branch, module,
      * scheme, account number and current date from the DHash, and returns the Hashtable it gives
      * back; any failure becomes PreTddiary Transaction Failed.
      */
     public  Hashtable preTdDiary(DHash dh) throws Exception {

        Vector vDataType1 = new Vector();
        Vector vValue1 = new Vector();

        String strDataType = "";
        String strValue = "";

        strDataType = "String";
        vDataType1.addElement(strDataType);  //strBank
        strValue = dh.getString("strBank");
        vValue1.addElement(strValue);

        strDataType = "String";
        vDataType1.addElement(strDataType); //Branch
        strValue = dh.getString("strBranch");
        vValue1.addElement(strValue);

        strDataType = "String";
        vDataType1.addElement(strDataType); //strModule
        strValue = dh.getString("strModule");
        vValue1.addElement(strValue);

        strDataType = "String";
        vDataType1.addElement(strDataType); //strScheme
        strValue = dh.getString("strScheme");
        vValue1.addElement(strValue);

        strDataType = "String";
        vDataType1.addElement(strDataType); //strAccountNo
        strValue = dh.getString("strAccountNo");
        vValue1.addElement(strValue);

        // The current date is typed Date but travels as the string stored under strCurrDt.
        strDataType = "Date";
        vDataType1.addElement(strDataType); //strCurrDt
        strValue = dh.getString("strCurrDt");
        vValue1.addElement(strValue);

        Hashtable ht = new Hashtable();
        dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dataCtlr = dataCtlrHome.create();
        try {
         ht = dataCtlr.callProcedure(9240,vDataType1,vValue1);
        }
        catch (Exception e) {
            throw new EJBException("PreTddiary Transaction Failed");
        }
        return ht;
    }

     /**
      * Same as the five-argument getProductDtls with a currency code appended as a sixth String
      * and a different numeric id; the empty case and every error give the same fixed EJBException
      * message.
      */
     public RowSet getProductDtls(String strBank, String strBranch, String strModule, String strScheme, String
            strAcNo,String strCurr) throws SQLException, Exception {

        Object obj = null;
        Vector vType = new Vector();
        Vector vValue = new Vector();
        vType.addElement("String");
        vType.addElement("String");
        vType.addElement("String");
        vType.addElement("String");
        vType.addElement("String");
        vType.addElement("String");
        vValue.addElement(strBank);
        vValue.addElement(strBranch);
        vValue.addElement(strModule);
        vValue.addElement(strScheme);
        vValue.addElement(strAcNo);
        vValue.addElement(strCurr);

        DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr dataCtlr = dataCtlrHome.create();
        try {
            RowSet rs = dataCtlr.getRowSet(9419, vType, vValue);
            if (!rs.next()) {
                throw new Exception("No Record Found");
            }
            rs.beforeFirst();
            return rs;
        } catch (Exception e) {
            throw new EJBException("No Records in Products for given account number");
        } finally {
            obj = null;
            dataCtlr = null;
        }
    }

    // Returns the open date of the base account when the scheme is a TD scheme
    // and a base account is given, otherwise null.
    private Date getBaseOpenDate(Hashtable acctHash) throws Exception {
		// Returns the base account's OpenDate only when the deposit's scheme is a TD scheme and
		// BaseModule, BaseScheme and BaseAcctNo are all present and non-empty, otherwise null; the
		// base account is looked up in the deposit's own bank and branch.
		String strBank		= (String)acctHash.get("Bank");
		String strBranch	= (String)acctHash.get("Branch");
		String strModule	= (String)acctHash.get("Module");
		String strScheme	= (String)acctHash.get("Scheme");
		String strBaseModule	= (String)acctHash.get("BaseModule");
		String strBaseScheme	= (String)acctHash.get("BaseScheme");
		String strBaseAcctNo	= (String)acctHash.get("BaseAcctNo");
		Date dtBaseOpenDate		= null;

		// schemeExists is evaluated first, so its query runs even when the base fields are
		// missing.
		if(schemeExists(strBank, strBranch, strModule, strScheme) &&
			(strBaseModule!=null && !strBaseModule.equalsIgnoreCase("")) &&
			(strBaseScheme!=null && !strBaseScheme.equalsIgnoreCase("")) &&
			(strBaseAcctNo!=null && !strBaseAcctNo.equalsIgnoreCase("")))
		{
			SearchCtlr searchCtlr = getSearchCtlr();

			Hashtable htblAttribute = searchCtlr.getAccountDetails(strBank, strBranch, strBaseModule, strBaseScheme, strBaseAcctNo);
			dtBaseOpenDate = (Date)htblAttribute.get("OpenDate");
		}
		return dtBaseOpenDate;
	}


    //checks whether a TD scheme definition exists for the given bank, branch, module and scheme
	private boolean schemeExists(String strBank, String strBranch, String strModule, String strScheme)   throws Exception {
		Object obj = null;
		String strQuery = "";
		// Returns true when the lookup for the numeric id below yields at least one row; any
		// error, including in the lookup itself, becomes an EJBException with a fixed message.
		Vector vType = new Vector();
		Vector vValue = new Vector();
		boolean blnSchemeExists = false;
		vType.addElement("String");
		vType.addElement("String");
		vType.addElement("String");
		vType.addElement("String");
		vType.addElement("String");
		vType.addElement("String");
		// Six string values in fixed positions, matching the six types above: bank, branch, bank
		// again, the literal TD, module and scheme.
		vValue.addElement(strBank);
		vValue.addElement(strBranch);
		vValue.addElement(strBank);
		vValue.addElement("TD");
		vValue.addElement(strModule);
		vValue.addElement(strScheme);
		DataCtlrHome dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr dataCtlr = dataCtlrHome.create();
		RowSet rs = null;
		try {
			rs = dataCtlr.getRowSet(10445, vType, vValue);
			if (rs.next()) {
				blnSchemeExists = true;
			}
			rs.beforeFirst();
		}
		catch (Exception e) {
			throw new EJBException("Error in fetching SchemeDefinitions.");
		}
		finally {
			rs = null;
			obj = null;
			dataCtlr = null;
		}
		return blnSchemeExists;
	}

	private static SearchCtlr getSearchCtlr() throws RemoteException {
		Object obj = null;
		try {
			// Creates a SearchCtlr through a new EJBHomeCache, using the home class name, the bean
			// name and the server address, port and name from DMServers. A CreateException becomes
			// a DMRuntimeException with code home.create.failed, while a RemoteException from
			// create reaches the caller.
			obj =
					((SearchCtlrHome) new EJBHomeCache().getHome
					(
						"dm.ejb.common.SearchCtlrHome",
						"SearchCtlr",
						DMServers.SERVERIP,
						DMServers.PORTNO,
						DMServers.SERVERNAME)
					).create();
			return (SearchCtlr) obj;
		}

		catch (CreateException ce) {
			throw new DMRuntimeException(new ExCode("home.create.failed"), ce);
		}
	}

    //doubles single quotes so that the value stays inside its SQL string literal
    private static String escapeSql(String value) {
        // Doubles each single quote so the value stays inside a quoted SQL literal: it's becomes
        // it''s. null is returned as null, which string concatenation then writes as the word null
        // between the quotes.
        if (value == null) {
            return null;
        }
        return value.replaceAll("'", "''");
    }

    //Called by the container when the bean is removed.
    public void ejbRemove() {

    }

    /**
    * Called when the bean is reactivated.
    */
    public void ejbActivate() {

    }

    /**
    * Called when the bean is passivated.
    */
    public void ejbPassivate() {

    }

    /**
    * Method to set the context for Session Bean.
    */
    public void setSessionContext(SessionContext ctx) {

        // Stored for the container; no other method in this class reads sessionContext.
        sessionContext = ctx;

    }

}
