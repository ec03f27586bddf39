package dm.ejb.accounts;

import dm.bean.accounts.AccountFactory;
import dm.bean.accounts.IAccountMgr;
import dm.bean.accounts.IAccountMgrHome;
import dm.bean.cache.AppParams;
import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DMObject;
import dm.common.ExCode;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.cust.AddModCustIdCtlr;
import dm.ejb.cust.AddModCustIdCtlrHome;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.TDAccount;
import dm.persist.common.Scheme;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean for account opening.
 */
public class AcctOpenCtlrEJB extends DMObject implements SessionBean {

    /**
     * Opens an account: inserts it into AccountMaster, authorises it where no
     * authorisation is required, and stores its MIS codes.
     *
     * @param  aTable   Hashtable contains parameters related to an account.
     * @param  misTable Hashtable contains the MIS codes of the account.
     *
     * @return Hashtable Contains strNewAccountNo, strCustIdCst, strNameCust,
     *                   lngNewAccountISN and lngCustIsnCst.
     */
    public Hashtable BGAccountOpening(Hashtable aTable, Hashtable misTable) throws Exception {
        double limitSanctioned = 0.0;

        String applyInterest = "Y";

        double dblMarginPercent = 0;
        long lngBaseAccountISN = 0;

        String strFreezeCode = "N";
        long nextISN = 0;

        String strDefCurrId = (String) aTable.get("strDefCurrId");
        String strCustId = (String) aTable.get("strCustId");
        String strNextAccNo = "";

        // lngCustISN, lngBaseAccountISN and dblMarginPercent are unboxed directly and are required
        // keys. dblLimitSanction is optional and defaults to 0.0.
        long lngCustISN = ((Long) aTable.get("lngCustISN")).longValue();
        String strBank = (String) aTable.get("strBank");
        String strBranch = (String) aTable.get("strBranch");

        Date dtCurday = (java.sql.Date) aTable.get("dtCurrentDate");

        String strModule = (String) aTable.get("strModule");
        String strScheme = (String) aTable.get("strScheme");
        String strAccountNo = (String) aTable.get("strAccountNo");
        String strAuthReq = (String) aTable.get("strAuthReq");
        String strUserId = (String) aTable.get("strUserId");

        Date dtLmtSncDt = (java.sql.Date) aTable.get("dtLmtSncDt");

        Date dtDueDate = (java.sql.Date) aTable.get("dtDueDate");

        String strCategory = (String) aTable.get("strCategory");

        String strNominee1 = (String) aTable.get("strNominee");
        String strJointHolders1 = (String) aTable.get("strJointHld");

        lngBaseAccountISN = ((Long) aTable.get("lngBaseAccountISN")).longValue();

        String basemodule = (String) aTable.get("strBaseModule");
        String basescheme = (String) aTable.get("strBaseScheme");
        String baseaccno = (String) aTable.get("strBaseAccountNo");

        dblMarginPercent = ((Double) aTable.get("dblMarginPercent")).doubleValue();

        String customerName = (String) aTable.get("strCustomerName");
        String nameShort = (String) aTable.get("strNameShort");

        String strSanctionLetter = (String) aTable.get("strSanctionLetter");

        String strLimitCode1 = (String) aTable.get("strLimitCode");
        String strSubLimitCode1 = (String) aTable.get("strSubLimitCode");

        String freq = (String) aTable.get("StatFreq");

        if (aTable.containsKey("dblLimitSanction")) {
            limitSanctioned = ((Double) aTable.get("dblLimitSanction")).doubleValue();
        }
        java.sql.Date openDate = (java.sql.Date) aTable.get("openDate");
        String status = (String) aTable.get("status");

        // The pattern ends with a space, so every formatted date carries a trailing blank into the
        // SQL. openDate, dtCurrentDate and dtLmtSncDt must be present, because formatting a null
        // date throws.
        SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM-yyyy ");
        String openDate1 = sdf1.format(openDate);
        String opDate = sdf1.format(dtCurday);
        String limitSancDate = sdf1.format(dtLmtSncDt);
        strNextAccNo = strAccountNo;
        int retval = 0;

        // All three controllers are created before the try block, so a failure here propagates
        // unwrapped.
        CalculateCtlr CalCtlr = ((CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr")).create();
        DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        AddModCustIdCtlr addCtlr = ((AddModCustIdCtlrHome) EJBHomeCache.getHome("AddModCustIdCtlr")).create();

        try {
            // Generating the ISN of the new account.
            try {
                // The ISN is generated per bank and branch, and a failure is rethrown with its
                // message kept.
                nextISN = CalCtlr.checkNextISN(strBank, strBranch);
            } catch (Exception exp8) {
                throw new Exception("Problem while generating Account ISN : " + exp8.getMessage());
            }

            try {
                // The ISN must already exist here, because it is written as accountisn. The base
                // branch always takes the account's own branch. The sanctioned limit fills both
                // LIMITSANCTIONED and DRAWINGPOWER.
                retval = dataCtlr.addNewRecord("insert into AccountMaster"
                        + "\t\t\t\t\t\t\t\t\t\t(bank,branch,module,scheme,accountno,nameshort,namelong,customerid,nominee,jointholders,opendate,userid,applyinterest,customerisn,accountisn,limitsanctiondate,"
                        + "category,currencycode,baseaccountisn,basebranch,basemodule,basescheme,baseaccountno,marginpc,SanctionLetter,LimitCode,SubLimitCode,FREEZECODE,STATEMENTOFACFREQ,LIMITSANCTIONED,DRAWINGPOWER,accountstatus) values "
                        + "('" + escapeQuotes(strBank) + "',"
                        + "'" + escapeQuotes(strBranch) + "',"
                        + "'" + escapeQuotes(strModule) + "',"
                        + "'" + escapeQuotes(strScheme) + "',"
                        + "'" + escapeQuotes(strNextAccNo) + "',"
                        + "'" + escapeQuotes(nameShort) + "',"
                        + "'" + escapeQuotes(customerName) + "',"
                        + "'" + escapeQuotes(strCustId) + "',"
                        + "'" + escapeQuotes(strNominee1) + "',"
                        + "'" + escapeQuotes(strJointHolders1) + "',"
                        + "'" + escapeQuotes(openDate1) + "',"
                        + "'" + escapeQuotes(strUserId) + "',"
                        + "'" + escapeQuotes(applyInterest) + "',"
                        + lngCustISN + ","
                        + nextISN + ","
                        + "'" + escapeQuotes(limitSancDate) + "',"
                        + "'" + escapeQuotes(strCategory) + "',"
                        + "'" + escapeQuotes(strDefCurrId) + "',"
                        + lngBaseAccountISN + ","
                        + "'" + escapeQuotes(strBranch) + "',"
                        + "'" + escapeQuotes(basemodule) + "',"
                        + "'" + escapeQuotes(basescheme) + "',"
                        + "'" + escapeQuotes(baseaccno) + "',"
                        + dblMarginPercent + ","
                        + "'" + escapeQuotes(strSanctionLetter) + "',"
                        + "'" + escapeQuotes(strLimitCode1) + "',"
                        + "'" + escapeQuotes(strSubLimitCode1) + "',"
                        + "'" + escapeQuotes(strFreezeCode) + "',"
                        + "'" + escapeQuotes(freq) + "',"
                        + limitSanctioned + ","
                        + limitSanctioned + ","
                        + "'" + escapeQuotes(status) + "')");
                // An update count of 0 means no row was written, so the opening stops before any
                // authorisation or MIS step.
                if (retval == 0) {
                    throw new Exception("records not inserted in AccountMaster");
                }

                // Authorisation runs only after the row exists, and only when no separate
                // authorisation is required. Its failures also surface under the AccountMaster
                // insert message.
                if (strAuthReq.equalsIgnoreCase("N")) {
                    if (strAuthReq.equalsIgnoreCase("N")) {
                        String strAuthorizeBy = "";

                        String authAction = "A";
                        Vector vParamTypes = new Vector(5);
                        Vector vParamValues = new Vector(5);
                        vParamTypes.addElement("String");
                        vParamTypes.addElement("String");
                        vParamTypes.addElement("Date");
                        vParamTypes.addElement("String");
                        vParamTypes.addElement("String");
                        vParamTypes.addElement("long");
                        vParamTypes.addElement("String");

                        // Values are positional and must keep the same order and count as
                        // vParamTypes above: seven entries.
                        vParamValues.addElement(strBank);
                        vParamValues.addElement(strBranch);
                        vParamValues.addElement(opDate);
                        vParamValues.addElement(authAction);
                        vParamValues.addElement(strUserId);
                        vParamValues.addElement(String.valueOf(nextISN));
                        vParamValues.addElement(strAuthorizeBy);

                        // Procedure 9004 authorises the new account.
                        dataCtlr.callProcedure(9004, vParamTypes, vParamValues);
                    }
                }
            } catch (Exception ex) {
                throw new Exception("Failed to insert into AccountMaster table" + ex.getMessage());
            }
            // insertAccountNew reads its inputs from aTable, so these entries must be written
            // before that call. This overwrites the caller's table, and the new ISN is stored
            // under lngAccountISN.
            aTable.put("strBank", strBank);
            aTable.put("strBranch", strBranch);
            aTable.put("strModule", strModule);
            aTable.put("strScheme", strScheme);
            aTable.put("strAccountNo", strNextAccNo);
            aTable.put("lngAccountISN", new Long(nextISN));
            aTable.put("strNameCust", customerName);
            aTable.put("lngCustISN", new Long(lngCustISN));
            aTable.put("strCustId", strCustId);
            aTable.put("strNameLong", customerName);
            aTable.put("dtCurday", dtCurday);

            // strAuthorise is set only when the account is authorised here. Otherwise the key is
            // left as the caller supplied it.
            if (strAuthReq.equalsIgnoreCase("N")) {
                aTable.put("strAuthorise", "Y");
            }
            // Calling the method "insertAccountNew" to insert the account
            // information in the table.
            insertAccountNew(aTable);

            // put "strNewAccountNo", "strCustIdCst" and "strNameCust" into
            // the hashtable.
            // strNewAccountNo is the account No of the new A/c
            // strCustIdCst is the Customer Id
            // strNameCust is the name of the account owner (Customer)
            // lngNewAccountISN a long value Account ISN of the new A/c
            // lngCustIsnCst is a long variable Customer ISN

            Hashtable hsPutCall = new Hashtable();

            hsPutCall.put("strNewAccountNo", strNextAccNo);
            hsPutCall.put("strCustIdCst", strCustId);
            hsPutCall.put("strNameCust", customerName);
            hsPutCall.put("lngNewAccountISN", new Long(nextISN));
            hsPutCall.put("lngCustIsnCst", new Long(lngCustISN));

            Hashtable hsIsnVec = new Hashtable();

            hsIsnVec.put("strBankBP", strBank);
            hsIsnVec.put("strBranchBP", strBranch);
            hsIsnVec.put("strModuleSD", strModule);
            hsIsnVec.put("strSchemeSD", strScheme);
            hsIsnVec.put("strNextAccNo", strNextAccNo);
            hsIsnVec.put("lngBPNextISN", new Long(nextISN));

            // Importing the MISCodes.
            ArrayList vec = insAcMisCd(hsIsnVec, misTable);
            Hashtable hIsn = (Hashtable) vec.get(0);
            Hashtable hMainCodeAL = (Hashtable) vec.get(1);
            Hashtable hSubCodeAL = (Hashtable) vec.get(2);

            // Insert the MIS Information in the Table.
            try {
                // MIS entries are numbered from 1 to hIsn.size(). For every index, hMainCodeAL,
                // hSubCodeAL and hIsn must all hold the matching suffixed key.
                for (int i = 1; i <= hIsn.size(); i++) {
                    insCustMisCd(strBank,
                            (String) hMainCodeAL.get("strMainCodeAL" + i),
                            (String) hSubCodeAL.get("strSubCodeAL" + i),
                            ((Long) hIsn.get("lngAccIsnAL" + i)).longValue(),
                            strCustId,
                            lngCustISN);
                }
            } catch (Exception exp1) {
                // Any failure in the loop, including a missing key, ends the whole opening with
                // this message.
                throw new Exception("Error while inserting MIS Code : " + exp1.getMessage());
            }

            ArrayList objAcctOpen = new ArrayList();
            String comments = "A";
            String reason = " ";
            HashMap placeMap = new HashMap();
            placeMap.put("bankCode", strBank);
            placeMap.put("branchCode", strBranch);
            placeMap.put("userCode", strUserId);
            placeMap.put("currentDate", dtCurday);
            placeMap.put("AccountISN", new Long(nextISN));
            placeMap.put("action1", comments);
            placeMap.put("cancelreason", reason);
            placeMap.put("status", status);

            // The auth record uses action A with a single-space cancel reason, and passes an empty
            // list.
            addCtlr.accountOpenAuth(objAcctOpen, placeMap);
            vec = null;
            hIsn = null;
            hMainCodeAL = null;
            hSubCodeAL = null;

            return hsPutCall;
        } finally {
            limitSancDate = null;
            nameShort = null;
            customerName = null;
            opDate = null;
            sdf1 = null;
            openDate1 = null;
        }
    }

    /**
     * Updates the audit PAN of a bank branch through procedure 9893.
     */
    public int updatePAN(String bank, String branch, String auditpan) throws Exception {

        MainCtlr mainctlr;
        int upStatus = 0;

        mainctlr = ((MainCtlrHome) EJBHomeCache.getHome("MainCtlr")).create();


        System.out.println("------inside updatePAN---------------");
        Vector paramTypes = new Vector();
        Vector paramValues = new Vector();

        paramTypes.add("String");
        paramTypes.add("String");
        paramTypes.add("String");

        // The audit PAN goes first, then bank and branch, matching the order procedure 9893
        // expects.
        paramValues.add(auditpan);
        paramValues.add(bank);
        paramValues.add(branch);

        System.out.println("-------checking 9893 with mainRemote----:" + mainctlr + "--------:" + paramValues);
        // The returned count from procedure 9893 is passed straight back to the caller.
        upStatus = mainctlr.addUpdateDeleteBalance(9893, paramTypes, paramValues);
        System.out.println("-------upStatus-------:" + upStatus);
        mainctlr = null;
        paramTypes = null;
        paramValues = null;
        return upStatus;
    }

    /**
     * Lists, as an HTML table, the module, scheme and account number of every lien with status L
     * held against the given lien account.
     */
    public StringBuffer LienValidate(String strLienBankPL, String strLienBranchPL, long lngLienAccountISNPL) throws RemoteException {
        RowSet rs = null;
        StringBuffer strBufStr = new StringBuffer("");

        // Only quotes in the string arguments are escaped. The ISN is numeric and is appended as
        // is.
        String lienvalidatingsql = "select module, scheme, accountno from lienregister "
                + "where lienbank='" + escapeQuotes(strLienBankPL) + "' "
                + "and lienbranch='" + escapeQuotes(strLienBranchPL) + "' "
                + "and lienaccountisn=" + lngLienAccountISNPL + " "
                + "and status='L'";
        try {
            DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

            rs = dataCtlr.getRowSet(lienvalidatingsql);
            boolean flag = false;
            // The header row and the closing tag are written only when at least one lien exists.
            // With no active liens the result is an empty buffer.
            if (rs != null && rs.next() == true) {
                flag = true;

                strBufStr.append("<table width='100%' border='1' cellspacing='1' cellpadding='1'"
                        + "\tbordercolor='#FFFFFF'>");
                strBufStr.append("<tr bordercolor='#CCCCCC'>");

                strBufStr.append("<td><b> Module </b></td>");
                strBufStr.append("<td><b> Scheme </b></td>");
                strBufStr.append("<td><b> AccountNo </b></td>");
                strBufStr.append("</tr>");
            }
            // The check above already consumed the first row, so the cursor is rewound before
            // every row is listed.
            rs.beforeFirst();
            while (rs.next()) {
                strBufStr.append("<tr bordercolor='#CCCCCC'>");

                strBufStr.append("<td class='fortd'>");
                strBufStr.append(rs.getString("module"));
                strBufStr.append("</td>");
                strBufStr.append("<td class='fortd'>");
                strBufStr.append(rs.getString("scheme"));
                strBufStr.append("</td>");
                strBufStr.append("<td class='fortd'>");
                strBufStr.append(rs.getString("accountno"));
                strBufStr.append("</td>");
                strBufStr.append("</tr>");
            }
            if (flag == true) {
                strBufStr.append("</table>");
            }
        } catch (CreateException eCreate) {
            throw new DMEjbException("Error while creating remote reference !");
        } catch (SQLException eSQL) {
            throw new DMEjbException("Error while fetching LienRegister table !");
        }

        return strBufStr;
    }

    public static Class beanClass;

    /**
     * Single quotes are doubled so that a value can sit inside an SQL string literal. A null value
     * comes back as null, which string concatenation then writes as the text null.
     */
    private static String escapeQuotes(String value) {
        return (value == null) ? null : value.replaceAll("'", "''");
    }

    /**
     * A new IDataMgr is created from the configured server on every call. RemoteException and
     * CreateException are mapped to DMEjbException codes.
     */
    private IDataMgr ensureTimingStorage() {
        try {

            return ((IDataMgrHome) new EJBHomeCache().getHome("dm.bean.common.IDataMgrHome", "IDataMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME)).create();
        } catch (java.rmi.RemoteException re) {
            throw new DMEjbException(new ExCode("remote.call.failed"));
        } catch (javax.ejb.CreateException ce) {
            throw new DMEjbException(new ExCode("no.data.ctrl"));
        }
    }

    /**
     * This method  is used for calculating the Interest Amount on the balance.
     * @params:
     * strPayMode : Frequency of Interest Payment like monthly,quaterly etc.
     * balance : Balance od A/c
     * rateOfInterest : Rate of Interest of A/c.
     */
    private double calculateInterestForPeriod(String strPayMode
            , double balance
            , double rateOfInterest
            , String applyInterest) throws java.rmi.RemoteException {
        double decIntAmt = 0d;
        double decDiscRate = 0d;



        if (strPayMode.equals("M") && applyInterest.equalsIgnoreCase("Y")) {
            // For a discounted monthly deposit, the annual percentage rate r becomes
            // r*1200/(1200+r). With r = 12 this gives 14400/1212, about 11.8812, before rounding.
            // If IntrestRndgAmt throws, the unrounded rate is kept.
            decDiscRate = (rateOfInterest * 1200) / (1200 + rateOfInterest);
            try {
                Hashtable ht = new Hashtable();
                ht.put("strInstlMntRndFlag", "o");
                ht.put("lngRoundOffLcyFactor", new Long(2));
                ht.put("dblValue", new Double(decDiscRate));
                decDiscRate = IntrestRndgAmt(ht);
            } catch (Exception e) {
            }
            // Dividing by 1200 turns an annual percentage into one month's share: 12 months times
            // 100. For example, 10000 at about 11.8812 gives about 99.01 a month.
            decIntAmt = (balance * decDiscRate) / 1200;
        } else if (strPayMode.equals("M") && applyInterest.equalsIgnoreCase("N")) {
            decIntAmt = (balance * rateOfInterest) / 1200;
        } else if (strPayMode.equals("Q")) {
            // Quarterly, half-yearly and yearly modes take 3, 6 and 12 months of simple interest.
            // For example, 10000 at 12 per cent quarterly gives 10000*12*3/1200 = 300.
            decIntAmt = balance * rateOfInterest * 3 / 1200;
        } else if (strPayMode.equals("H")) {
            decIntAmt = balance * rateOfInterest * 6 / 1200;
        } else if (strPayMode.equals("Y")) {
            decIntAmt = balance * rateOfInterest * 12 / 1200;
        }
        // Any other pay mode, or a monthly mode whose flag is neither Y nor N, returns 0.
        return decIntAmt;

    }

    public void updateRdAmountDueForTDRenewal(Hashtable hashTDAccountUpdate) throws RemoteException {
        String Bank = (String) hashTDAccountUpdate.get("Bank");
        String Branch = (String) hashTDAccountUpdate.get("Branch");
        String Module = (String) hashTDAccountUpdate.get("Module");
        String Scheme = (String) hashTDAccountUpdate.get("Scheme");
        String NewAcno = (String) hashTDAccountUpdate.get("NewAcNo");
        // NewISN, Period, DepositAmount and InterestRate are unboxed directly and must be present.
        long NewAcISN = ((Long) hashTDAccountUpdate.get("NewISN")).longValue();
        String UnitofPeriod = (String) hashTDAccountUpdate.get("UnitOfPeriod");
        int Period = ((Integer) hashTDAccountUpdate.get("Period")).intValue();
        String InterestPayMode = (String) hashTDAccountUpdate.get("InterestPayMode");
        String DiscAppl = (String) hashTDAccountUpdate.get("DiscountedAppl");
        double Amount = ((Double) hashTDAccountUpdate.get("DepositAmount")).doubleValue();
        double roi = ((Double) hashTDAccountUpdate.get("InterestRate")).doubleValue();

        // The pay mode and the discounted flag decide the per-period interest. That interest,
        // after the scheme's rounding, becomes the RD amount due of the new account.
        double DepositAmount = calculateInterestForPeriod(InterestPayMode, Amount, roi, DiscAppl);

        Scheme sch = AppParams.getImplementedScheme(Bank, Branch, Module, Scheme);

        DepositAmount = getAccountMgr().interestRoundingAmount(sch.getInterestRoundOffFlag()
                , sch.getInterestRoundingFactor(), DepositAmount);
        updateRdAmountDue(NewAcISN, Bank, Module, DepositAmount);
    }

    /**
     * A new IAccountMgr is created on every call, and its failures are wrapped with the cause
     * kept.
     */
    private IAccountMgr getAccountMgr() {
        IAccountMgr acctMgr = null;

        try {
            acctMgr = ((IAccountMgrHome) new dm.ejb.utils.EJBHomeCache().getHome("dm.bean.accounts.IAccountMgrHome", "IAccountMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME)).create();
        } catch (RemoteException re) {
            throw new DMEjbException(new ExCode("remote.call.failed"), re);
        } catch (CreateException ce) {
            throw new DMEjbException(new ExCode("home.create.failed"), ce);
        }

        return acctMgr;

    }

    /**
     * Stores the RD amount due of the account with the given ISN in ACCOUNTMASTER.
     */
    private void updateRdAmountDue(long acctIsn, String bank, String module, double rdAmountDue) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        // The TDAccount class is loaded on first use and then reused from the static field.
        TDAccount exampleAcct = (TDAccount) qbe.makeExamplePO((beanClass == null) ? (beanClass = loadClassByName("dm.persist.accounts.TDAccount")) : beanClass);

        // The example row selects by account ISN alone, and acctObj carries the value to write.
        // The bank and module choose the product type of the instance.
        AccountFactory kueryPOFactory = new AccountFactory();
        qbe.setPOFactory(kueryPOFactory);

        CustomerAccount acctObj = (CustomerAccount) kueryPOFactory.makeInstance(AppParams.getModule(bank, module).getProductType());
        acctObj.initPrimitivesAsNull();

        exampleAcct.setAcctIsn(acctIsn);
        acctObj.setRdAmountDue(rdAmountDue);
        try {
            // An SQLException is reported as an update error on ACCOUNTMASTER.
            ensureTimingStorage().updatePO(acctObj, qbe);
        } catch (SQLException e) {
            throw new DMEjbException(new ExCode("error.upd.table", new Object[]{"ACCOUNTMASTER"}), e);
        }
    }

    /**
     * The checked ClassNotFoundException is turned into an unchecked NoClassDefFoundError, so
     * callers need not declare it.
     */
    public static Class loadClassByName(String name) {
        try {
            return Class.forName(name);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
