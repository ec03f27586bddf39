/*
 * Closes, transfers out and renews TD accounts by reading account, scheme, branch, lien, voucher
 * and transfer rows, computing interest and charges through CalculateCtlr and AccountChargesCtlr,
 * and writing closure registers, account status and voucher headers. Methods that need a
 * collaborator get it on each call, either through EJBHomeCache and a create() call or by
 * constructing a new BankAccountService, and drop the reference in a finally block. Batch numbers
 * come from createTransferHeader or createCashHeader, and detail postings go through
 * createTransferDetail, createCashDetail, generateTransCredit and generateTransDebit. Voucher rows
 * are written with txntype 'C', 'R' or (through a numbered statement) 'O', and are later read back
 * by getVoucherDetailsAcctRenew ('R') and getVoucherDetailsAuth ('O'). The only state shared
 * between calls is the session context and the static transactionClass cache.
 */
package dm.ejb.accounts;

import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.trans.CreateCashCtlr;
import dm.ejb.trans.CreateCashCtlrHome;
import dm.ejb.trans.CreateTxfCtlr;
import dm.ejb.trans.CreateTxfCtlrHome;
import dm.ejb.trans.GenerateTransferFromClosingCtlr;
import dm.ejb.trans.GenerateTransferFromClosingCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.common.SPInfo;
import dm.persist.trans.Transaction;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

import unnamed.BankAccountService;

/**
 * Session bean whose business methods are independent of one another: apart from the session
 * context and the lazily filled static transactionClass, nothing is kept between calls, so methods
 * can be invoked in any order the caller needs.
 */
public class TDAccountClosingCtlrEJB implements SessionBean {

    /**
     * Stored by setSessionContext when the container hands the context over; it is not read
     * elsewhere in the methods shown.
     */
    private SessionContext sessionContext;
    /**
     * Cache for the Transaction class object used by insertExceptionalTxns. It is static, so it is
     * shared by every bean instance, and it is filled on first use through loadClass.
     */
    public static Class transactionClass;

    /**
     * Needs no setup, since every business method looks up or constructs its own collaborators
     * when it runs.
     */
    public void ejbCreate() throws Exception {

    }

    /**
     * Looks up the scheme-product link for the given charge code, uses it to fetch the account's
     * product amount, then asks CalculateCtlr.getSlabInfo for the slab value at the branch date.
     * The DHash must carry Bank, Branch, Module, Scheme, AccountNo, Category, BranchParaDate,
     * AccountISN, SingleMultiple, ChargeCode and ProductType.
     */
    public double getPenalInterestAmt(DHash dh) throws Exception {

        AccountChargesCtlr ac = null;
        AccountChargesCtlrHome ach = null;
        CalculateCtlr cc = null;
        CalculateCtlrHome cch = null;
        String strBank = dh.getString("Bank");
        String strBranch = dh.getString("Branch");
        String strModule = dh.getString("Module");
        String strScheme = dh.getString("Scheme");
        String strAccountNo = dh.getString("AccountNo");
        String strCategory = dh.getString("Category");
        java.sql.Date dtCurrent = (java.sql.Date) dh.get("BranchParaDate");
        long lngAcctISN = dh.getLong("AccountISN");
        String strSingleMultiple = dh.getString("SingleMultiple");
        String strChargeCode = dh.getString("ChargeCode");
        String strProductType = dh.getString("ProductType");
        // Homes are looked up and beans created before the try block, so a lookup or create
        // failure propagates as it is, without passing through the finally block below.
        ach = (AccountChargesCtlrHome) EJBHomeCache.getHome("AccountChargesCtlr");
        ac = ach.create();
        cch = (CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr");
        cc = cch.create();
        try {
            // The returned link table supplies product code, GL head, last applied date, interest
            // code, tiered-or-banded marker and debit/credit flag. Each is read with a cast, so a
            // value of another type raises ClassCastException.
            Hashtable htblScmeLnk = ac.getSchemeProductLink(strBank, strBranch, strModule, strScheme, strAccountNo, strChargeCode);

            String strProdCode = (String) htblScmeLnk.get("PRODUCTCODE");
            Long lngGLHeadISN = (Long) htblScmeLnk.get("GLHEADISN");
            java.sql.Date dtLastAppliedDate = (java.sql.Date) htblScmeLnk.get("LASTAPPLIEDDATE");
            String strInterestCode = (String) htblScmeLnk.get("INTERESTCODE");
            String strTieredorBanded = (String) htblScmeLnk.get("TIEREDORBANDED");
            String strDrOrCr = (String) htblScmeLnk.get("DRCRFLAG");
            Hashtable htblIn = new Hashtable();
            htblIn.put("Bank", strBank);
            htblIn.put("Branch", strBranch);
            htblIn.put("AccountISN", new Long(lngAcctISN));
            // The product is asked for as of the last date the charge was applied, taken from
            // LASTAPPLIEDDATE in the link row.
            htblIn.put("ProductDate", dtLastAppliedDate);
            htblIn.put("ProductCode", strProdCode);
            htblIn.put("ProductType", strProductType);
            Hashtable htblProduct = ac.getProductInfo(htblIn);
            long lngProdAmt = 0;
            // When no product date comes back the slab amount falls back to 1; otherwise
            // ProductAmount is used. For example, a ProductAmount of 250000 gives a slab amount of
            // 250000, which putDouble later widens to 250000.0.
            if (htblProduct.get("ProductDate") == null) {
                lngProdAmt = 1;
            } else {
                lngProdAmt = ((Long) htblProduct.get("ProductAmount")).longValue();
            }
            // These key names are exactly what is handed to getSlabInfo, so renaming any key here
            // changes what that call receives.
            DHash dhWhereParams = new DHash();
            dhWhereParams.putString("strBank", strBank);
            dhWhereParams.putString("strBranch", strBranch);
            dhWhereParams.putString("strModule", strModule);
            dhWhereParams.putString("strScheme", strScheme);
            dhWhereParams.putLong("lngAccountISN", lngAcctISN);
            dhWhereParams.putDouble("dblSlabAmount", lngProdAmt);
            dhWhereParams.putDate("dtEffectiveDate", dtCurrent);
            dhWhereParams.putString("strInterestCode", strInterestCode);
            dhWhereParams.putString("strTieredorBanded", strTieredorBanded);
            dhWhereParams.putString("strDrOrCr", strDrOrCr);
            dhWhereParams.putString("strCatagory", strCategory);
            double dblInterest = cc.getSlabInfo(dhWhereParams);

            // The references are cleared before returning and again in the finally block. Clearing
            // them does not change dblInterest, which is already computed.
            ac = null;
            ach = null;
            cc = null;
            cch = null;
            return dblInterest;
        } finally {
            ac = null;
            ach = null;
            cc = null;
            cch = null;
        }
    }

    /**
     * Adds the transaction amount to either the shadow debit or the shadow credit balance of one
     * AccountMaster row. The DR/CR choice is taken from characters 3 and 4 of strIndicator.
     */
    public int UpdateAcctMaster(DHash dh) throws Exception {

        String strSQL = "";
        DataCtlr dc = null;
        DataCtlrHome dch = null;
        String strBank = dh.getString("strBank");
        String strBranch = dh.getString("strBranch");
        String strModule = dh.getString("strModule");
        String strScheme = dh.getString("strScheme");
        String strAccountNo = dh.getString("strAccountNo");
        double dblTransAmt = dh.getDouble("dblTransAmt");
        String strIndicator = dh.getString("strIndicator");
        // substring(2, 4) picks the third and fourth characters, so "TRDR" gives "DR" and "CSCR"
        // gives "CR". An indicator shorter than four characters throws
        // StringIndexOutOfBoundsException here.
        String strTxnIndicator = strIndicator.substring(2, 4);

        if (strTxnIndicator.equalsIgnoreCase("DR")) {
            // nvl treats a null balance as 0 before adding. The amount is appended through
            // Double's string form, so 150 is written as 150.0. The account is identified by bank,
            // branch, module, scheme and account number.
            strSQL = "Update AccountMaster SET SHADOWBALDEBIT = nvl(SHADOWBALDEBIT,0)+" + dblTransAmt + " where BANK = '" + escapeSql(strBank) + "' " + " and BRANCH = '" +
                    escapeSql(strBranch) + "' and MODULE = '" + escapeSql(strModule) + "' and SCHEME = '" + escapeSql(strScheme) +
                    "' and ACCOUNTNO = '" + escapeSql(strAccountNo) + "'";
        } else if (strTxnIndicator.equalsIgnoreCase("CR")) {
            strSQL = "Update AccountMaster SET SHADOWBALCREDIT = nvl(SHADOWBALCREDIT,0)+" + dblTransAmt + " where BANK = '" + escapeSql(strBank) + "' " + " and BRANCH = '" +
                    escapeSql(strBranch) + "' and MODULE = '" + escapeSql(strModule) + "' and SCHEME = '" + escapeSql(strScheme) +
                    "' and ACCOUNTNO = '" + escapeSql(strAccountNo) + "'";
        }

        // When the two characters are neither DR nor CR, no UPDATE text is built and strSQL keeps
        // its initial value when it reaches updateRecord.
        int intResultSet = 0;
        dch = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dc = dch.create();
        try {
            intResultSet = dc.updateRecord(strSQL);
            dc = null;
            dch = null;
            return intResultSet;
        } catch (Exception ex) {
            // Only the message of the underlying failure is kept; the original exception type and
            // stack trace are not carried into the EJBException.
            throw new javax.ejb.EJBException(ex.getMessage());
        } finally {
            dc = null;
            dch = null;
        }
    }

    /**
     * Fetches the schemedefinitions row for the bank, branch, module and scheme, and returns it
     * with the cursor positioned before the first row. If no row matches, it throws.
     */
    public RowSet getSchemeRs(String strBank, String strBranch, String strModule, String strScheme) throws Exception {

        RowSet rs = null;
        DataCtlr dc = null;
        DataCtlrHome dch = null;
        dch = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dc = dch.create();

        try {
            rs = dc.getRowSet("select * from schemedefinitions where bank='" + escapeSql(strBank) + "' and branch='" + escapeSql(strBranch) + "' " + " and module='" + escapeSql(strModule) + "' and scheme='" + escapeSql(strScheme) + "'");
            try {
                // next() is used only to test for a row. beforeFirst() then rewinds, so callers
                // can start with next() or first() as if the cursor were fresh.
                if (!rs.next()) {
                    throw new Exception("No Record Found");
                } else {
                    rs.beforeFirst();
                }
            } catch (Exception ex2) {
                // Any exception raised in this block, including the "No Record Found" just thrown,
                // is replaced by this message. The outer catch then rewraps it as a plain
                // Exception with the same text.
                throw new Exception("no records in schemedefinition table");
            }
            return rs;
        } catch (Exception ex1) {
            throw new Exception(ex1.getMessage());
        } finally {
            // Clearing rs here does not affect the caller, because the return statement has
            // already evaluated the reference it passes back.
            rs = null;
            dc = null;
            dch = null;
        }
    }

    /**
     * Writes one TransferHistory row marked with XfrIndicator 'O', taking identification, dates,
     * advice amount, destination branch, user, reason and the payable, paid and accrued interest
     * figures from the DHash. getTransferBranch later looks these rows up by the same indicator.
     */
    public int addTransferHistory(DHash dh) throws Exception {

        String strSQL = "";
        String strBank = dh.getString("strBank");
        String strBranch = dh.getString("strBranch");
        String strModule = dh.getString("strModule");
        String strScheme = dh.getString("strScheme");
        String strAccountNo = dh.getString("strAccountNo");
        long lngAccountISN = dh.getLong("lngAccountISN");
        java.sql.Date dtTranDt = (java.sql.Date) dh.get("dtTranDt");
        java.sql.Date dtIntPaidDt = (java.sql.Date) dh.get("dtIntPaidDt");
        double dblProdAmt = dh.getDouble("dblInterestAccrued");
        double dblAdviceAmt = dh.getDouble("dblAdviceAmt");
        double dblPayable = dh.getDouble("intPayable");
        double dblPaid = dh.getDouble("intPaid");
        double dblAccrued = dh.getDouble("INTERESTACCRUED");
        String strOtherBranch = dh.getString("strOtherBranch");
        String strUserID = dh.getString("strUserId");
        String strReason = dh.getString("strReason");

        // Dates become text as day, abbreviated month name and four-digit year; the month name
        // follows the default locale, since no locale is given to SimpleDateFormat.
        SimpleDateFormat dtFormat = new SimpleDateFormat("dd-MMM-yyyy");
        String strPgDate = dtFormat.format(dtTranDt);
        String strIntPgDate = dtFormat.format(dtIntPaidDt);

        // The value list must stay in the same order as the column list. The last three figures
        // (payable, paid, accrued) are written inside quotes, whereas AccountISN and AdviceAmount
        // are written bare.
        strSQL = "Insert into TransferHistory (XfrIndicator,Bank,Branch,Module,Scheme,AccountNo,AccountISN,TransactionDate ,LastIntPaidDate,AdviceAmount,OtherBranch,UserID,TransferReason,INTERESTPAYABLE, INTERESTPAID, INTERESTACCRUED) values " + "('O','" + escapeSql(strBank) + "','" + escapeSql(strBranch) + "','" + escapeSql(strModule) + "','" + escapeSql(strScheme) + "','" + escapeSql(strAccountNo) + "'," + lngAccountISN + ",'" + strPgDate + "','" + strIntPgDate + "'," + dblAdviceAmt + ",'" + escapeSql(strOtherBranch) + "','" + escapeSql(strUserID) + "','" + escapeSql(strReason) + "','" + dblPayable + "'," + "'" + dblPaid + "'," + "'" + dblAccrued + "')";

        int intResultSet = 0;
        DataCtlr dc = null;
        DataCtlrHome dch = null;
        dch = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dc = dch.create();
        try {
            // addNewRecord's count is returned as is; this method does not treat a count of 0 as
            // an error.
            intResultSet = dc.addNewRecord(strSQL);
            dc = null;
            dch = null;
            return intResultSet;
        } catch (Exception ex) {
            throw new javax.ejb.EJBException(ex.getMessage());
        } finally {
            dc = null;
            dch = null;
        }
    }

    /**
     * Returns the accountmaster row for the Bank, Branch, Module, Scheme and AccountNo entries of
     * the hashtable, rewound to before the first row. If there is no match, it throws an Exception
     * whose message is "no records in accountmaster table".
     */
    public RowSet getAcctRs(Hashtable hAcctWhereOrderParams) throws Exception {
        RowSet rs = null;
        DataCtlr dc = null;
        DataCtlrHome dch = null;
        String strBank = (String) hAcctWhereOrderParams.get("Bank");
        String strBranch = (String) hAcctWhereOrderParams.get("Branch");
        String strModule = (String) hAcctWhereOrderParams.get("Module");
        String strScheme = (String) hAcctWhereOrderParams.get("Scheme");
        String strAcctNo = (String) hAcctWhereOrderParams.get("AccountNo");

        dch = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");

        dc = dch.create();
        try {
            // The hashtable values are cast to String, so each of these keys must map to a String
            // or a ClassCastException is raised.
            rs = dc.getRowSet("select * from accountmaster where bank='" + escapeSql(strBank) + "' and branch='" + escapeSql(strBranch) + "' " + " and module='" + escapeSql(strModule) + "' and scheme='" + escapeSql(strScheme) + "' and accountNo='" + escapeSql(strAcctNo) + "'");
            try {
                if (!rs.next()) {
                    throw new Exception("No Record Found");
                } else {
                    rs.beforeFirst();
                }
            } catch (Exception ex2) {
                throw new Exception("no records in accountmaster table");
            }
            return rs;
        } catch (Exception ex1) {
            throw new Exception(ex1.getMessage());
        } finally {
            rs = null;
            dc = null;
            dch = null;
        }
    }

    /**
     * Returns usermaster rows whose usercode and password columns both equal the given values,
     * rewound before the first row. If there is no match, it raises an EJBException, after the
     * outer catch rewraps the inner message.
     */
    public RowSet getUserRs(String strUserCode, String strPassWord) throws Exception {
        RowSet rs = null;
        DataCtlr dc = null;
        DataCtlrHome dch = null;

        dch = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dc = dch.create();
        try {
            rs = dc.getRowSet("select * from usermaster where usercode='" + escapeSql(strUserCode) + "' and password='" + escapeSql(strPassWord) + "'");
            try {
                if (!rs.next()) {
                    throw new Exception("No Record Found");
                } else {
                    rs.beforeFirst();
                }
            } catch (Exception ex2) {
                throw new javax.ejb.EJBException("no records in usermaster table");
            }
            return rs;
        } catch (Exception ex1) {
            throw new javax.ejb.EJBException(ex1.getMessage());
        } finally {
            rs = null;
            dc = null;
            dch = null;
        }
    }

    /**
     * Returns the branchparameters row for a bank and branch, rewound to before the first row.
     * getChargeInterestDetails reads CurrentDay from it, and generateTransCredit and
     * generateTransDebit read BaseCurrency and CURRENTDAY.
     */
    public RowSet getBranchRs(String strBank, String strBranch) throws Exception {
        RowSet rs = null;
        DataCtlr dc = null;
        DataCtlrHome dch = null;

        dch = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dc = dch.create();
        try {
            rs = dc.getRowSet("select * from branchparameters where bank='" + escapeSql(strBank) + "' and branch='" + escapeSql(strBranch) + "'");
            try {
                if (!rs.next()) {
                    throw new Exception("No Record Found");
                } else {
                    rs.beforeFirst();
                }
            } catch (Exception ex2) {
                throw new EJBException("no records in branch parameters table");
            }
            return rs;
        } catch (Exception ex1) {
            throw new EJBException(ex1.getMessage());
        } finally {
            rs = null;
            dc = null;
            dch = null;
        }
    }

    /**
     * Either returns true or throws: when BankAccountService.isGeneralScheme reports false, an
     * EJBException is raised instead of returning false.
     */
    public boolean checkScheme(String strSchemeType) throws Exception {

        BankAccountService CtlrBanKAccount = null;
        boolean blnResult = false;

        CtlrBanKAccount = new BankAccountService();
        try {
            blnResult = CtlrBanKAccount.isGeneralScheme(strSchemeType);
            if (blnResult == false) {
                throw new EJBException("scheme type can only be GENERAL");
            } else {
                return true;
            }
        } finally {
            CtlrBanKAccount = null;
        }
    }

    /**
     * Returns true only when the account has no lienregister row with status 'L' for the bank.
     * When such a row exists, it throws "Account is marked Lien".
     */
    public boolean LienValidate(String Bank, long accountisn) throws SQLException, Exception {
        String getQuery = "select * from lienregister where lienbank='" + escapeSql(Bank) + "' " + "and accountisn=" + accountisn + " and status='L'";
        RowSet rstResultSet = null;
        DataCtlrHome dch = null;
        DataCtlr dc = null;

        dch = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dc = dch.create();
        try {
            rstResultSet = dc.getRowSet(getQuery);
            try {
                // The "No Record Found" thrown on an empty result is caught just below and turned
                // into a true return. Any other exception from next() or beforeFirst() also ends
                // in true.
                if (!rstResultSet.next()) {
                    throw new Exception("No Record Found");
                } else {
                    rstResultSet.beforeFirst();
                }
            } catch (Exception ex2) {
                return true;
            }
            // Reached only when at least one lien row was found, because the empty case has
            // already returned inside the catch.
            throw new Exception("Account is marked Lien");
        } finally {
            rstResultSet = null;
            dch = null;
            dc = null;
        }
    }

    /**
     * Returns the transfer-out charges for a scheme as produced by
     * BankAccountService.getTransferOutCharges. Any failure there is rewrapped as an EJBException
     * carrying the same message.
     */
    public ArrayList getChargeInfo(String strBank, String strBranch, String strModule, String strScheme) throws Exception {
        ArrayList alCharges = new ArrayList();
        BankAccountService CtlrBankAccount = null;

        CtlrBankAccount = new BankAccountService();
        try {
            alCharges = CtlrBankAccount.getTransferOutCharges(strBank, strBranch, strModule, strScheme);
            return alCharges;
        } catch (Exception ex) {
            throw new javax.ejb.EJBException(ex.getMessage());
        } finally {
            CtlrBankAccount = null;
        }
    }

    /**
     * Reads only the AccountISN entry, which must be a Long, and returns four balance figures
     * under the keys localLedgerBalance, lklavailbal, LocalFloat and OutStationFloat, each boxed
     * as a Double.
     */
    public Hashtable getAccountInfofmation(Hashtable acctNo) throws Exception {
        Hashtable accountValues = new Hashtable();
        RowSet rstRS = null;
        DataCtlr dc = null;
        DataCtlrHome dch = null;
        long lngAccountISN = ((Long) acctNo.get("AccountISN")).longValue();
        String strSQL = "select localLedgerBalance,lklavailbal,LocalFloat,OutStationFloat from accountmaster where accountisn=" + lngAccountISN;

        dch = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dc = dch.create();
        try {
            rstRS = dc.getRowSet(strSQL);
            // After the emptiness test, beforeFirst() followed by next() leaves the cursor on the
            // first row. The getDouble calls use column positions 1 to 4, which follow the order
            // of the select list, so that list and these reads must change together.
            if (!rstRS.next()) {
                throw new Exception("No Record Found");
            } else {
                rstRS.beforeFirst();
            }
            rstRS.next();
            double localLedgerBalance = rstRS.getDouble(1);
            double lklavailbal = rstRS.getDouble(2);
            double localfloat = rstRS.getDouble(3);
            double outstationfloat = rstRS.getDouble(4);
            accountValues.put("localLedgerBalance", new Double(localLedgerBalance));
            accountValues.put("lklavailbal", new Double(lklavailbal));
            accountValues.put("LocalFloat", new Double(localfloat));
            accountValues.put("OutStationFloat", new Double(outstationfloat));

            return accountValues;
        } finally {
            rstRS = null;
            dc = null;
            dch = null;
        }
    }

    /**
     * Reports whether the scheme's XfrMatIntrstOnCls flag is set. "Y" or "T" in any letter case
     * gives true; a null value or any other text gives false. A missing scheme row throws an
     * Exception whose message is "No Record Found".
     */
    public boolean valMatIntOnClosure(Hashtable hschemewhereparams) throws Exception {
        RowSet rs = null;
        String strSQL = "";
        DataCtlr dc = null;
        DataCtlrHome dch = null;
        String strBank = (String) hschemewhereparams.get("Bank");
        String strBranch = (String) hschemewhereparams.get("Branch");
        String strModule = (String) hschemewhereparams.get("Module");
        String strScheme = (String) hschemewhereparams.get("Scheme");

        dch = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dc = dch.create();
        try {
            rs = dc.getRowSet("select XfrMatIntrstOnCls from schemedefinitions where bank='" + escapeSql(strBank) + "' and branch='" + escapeSql(strBranch) + "' and module='" + escapeSql(strModule) + "' and scheme='" + escapeSql(strScheme) + "'");
            if (!rs.next()) {
                throw new Exception("No Record Found");
            } else {
                rs.beforeFirst();
            }
            rs.next();
            boolean blnMatOnClosure = false;
            // The null test must come before equalsIgnoreCase, since calling it on a null string
            // would throw NullPointerException.
            if (rs.getString(1) == null) {
                return false;
            }
            String strMatFlag = rs.getString(1);
            if (strMatFlag.equalsIgnoreCase("Y") || strMatFlag.equalsIgnoreCase("T")) {
                blnMatOnClosure = true;
            } else {
                blnMatOnClosure = false;
            }
            return blnMatOnClosure;

        } catch (Exception ex1) {
            throw new Exception(ex1.getMessage());
        } finally {
            rs = null;
            dc = null;
            dch = null;
        }
    }

    /**
     * Hands the whole hashtable plus its Bank, Branch and Scheme values to
     * CalculateCtlr.getInterestDetails and returns its Vector. AccountISN must be present as a
     * Long, because it is unboxed before the call.
     */
    public Vector getIntDetails(Hashtable hWhereParams) throws Exception {
        RowSet rs = null;
        String strSQL = "";
        double dblTotalInterestPayable = 0.0;
        double dblTotalInterestPaid = 0.0;
        double intPayable = 0.0;
        double intPaid = 0.0;
        double dblTotalInterestAmt = 0.0;
        DataCtlr dc = null;
        ArrayList alIntDetails = new ArrayList();
        Hashtable hSlabValues = new Hashtable();
        Vector vIntDetails = new Vector();
        String strBank = (String) hWhereParams.get("Bank");
        String strBranch = (String) hWhereParams.get("Branch");
        String strModule = (String) hWhereParams.get("Module");
        String strScheme = (String) hWhereParams.get("Scheme");
        String strAcctNo = (String) hWhereParams.get("AccountNo");
        long lngAcctIsn = ((Long) hWhereParams.get("AccountISN")).longValue();
        CalculateCtlr cc = null;
        CalculateCtlrHome cch = null;

        cch = (CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr");
        cc = cch.create();
        try {
            vIntDetails = cc.getInterestDetails(hWhereParams, strBank, strBranch, strScheme);
            return vIntDetails;
        } catch (Exception ex) {
            throw new EJBException(ex.getMessage());
        } finally {
            rs = null;
            dc = null;
            cc = null;
            cch = null;
        }
    }

    /**
     * Builds one charge request per entry of alIntDetails and collects
     * AccountChargesCtlr.getChargeAmount results in the same order. An empty list gives an empty
     * result, but the account and branch rows are still fetched, so a missing row still throws.
     */
    public ArrayList getChargeInterestDetails(Hashtable htblAcctDetails, String strSingleMultiple, ArrayList alIntDetails) throws Exception {
        Hashtable htblChargeDetails = new Hashtable();
        ArrayList alChargeInterestDetails = new ArrayList();
        String strBank = (String) htblAcctDetails.get("Bank");
        String strBranch = (String) htblAcctDetails.get("Branch");
        String strModule = (String) htblAcctDetails.get("Module");
        String strScheme = (String) htblAcctDetails.get("Scheme");
        String strAccountNo = (String) htblAcctDetails.get("AccountNo");
        AccountChargesCtlr ac = null;
        AccountChargesCtlrHome ach = null;

        ach = (AccountChargesCtlrHome) EJBHomeCache.getHome("AccountChargesCtlr");
        ac = ach.create();
        try {
            // Category from the account row and CurrentDay from the branch row are the same for
            // every charge, so they are read once before the loop. first() is needed because both
            // row sets come back positioned before the first row.
            RowSet rsAcct = getAcctRs(htblAcctDetails);
            rsAcct.first();
            String strCategory = rsAcct.getString("Category");
            RowSet rsBranchParams = getBranchRs(strBank, strBranch);
            rsBranchParams.first();
            java.sql.Date dtCurrent = rsBranchParams.getDate("CurrentDay");
            for (int intCt = 0; intCt < alIntDetails.size(); intCt++) {
                Hashtable htblIntDetails = (Hashtable) alIntDetails.get(intCt);
                // Each element must be a Hashtable holding the charge code under the lowercase key
                // "chargecode".
                String strChargeCode = (String) htblIntDetails.get("chargecode");
                Hashtable htblTemp = new Hashtable();
                htblTemp.put("Bank", strBank);
                htblTemp.put("Branch", strBranch);
                htblTemp.put("Module", strModule);
                htblTemp.put("Scheme", strScheme);
                htblTemp.put("AccountNo", strAccountNo);
                htblTemp.put("Category", strCategory);
                htblTemp.put("BranchParaDate", dtCurrent);
                htblTemp.put("SingleMultiple", strSingleMultiple);
                htblTemp.put("ChargeCode", strChargeCode);
                // Every request here is sent with product type "DD", whatever the account's scheme
                // is.
                htblTemp.put("ProductType", "DD");
                Hashtable htblChargeTemp = ac.getChargeAmount(htblTemp);
                alChargeInterestDetails.add(htblChargeTemp);
            }
        } catch (Exception ex) {
            // Any failure, including a missing account or branch row, is rewrapped as an
            // EJBException, so the return below runs only after the loop completes.
            throw new javax.ejb.EJBException(ex.getMessage());
        } finally {
            htblChargeDetails = null;
            ac = null;
            ach = null;
        }
        return alChargeInterestDetails;
    }

    /**
     * Sums the "Charges" entry of each hashtable in the list. An empty list gives 0.0. For
     * example, entries of 10.5 and 4.5 give 15.0. Each entry must hold a Double under that key, or
     * a NullPointerException or ClassCastException is raised.
     */
    public double getTotalCharges(ArrayList al) throws Exception {
        double dblTotal = 0.0;
        for (int intCt = 0; intCt < al.size(); intCt++) {
            Hashtable htbl = (Hashtable) al.get(intCt);
            dblTotal = dblTotal + ((Double) htbl.get("Charges")).doubleValue();
        }
        return dblTotal;
    }

    /**
     * Delegates to CalculateCtlr.getAdditionIntAmtDet with the holiday flag and date unchanged,
     * and returns its table. Failures are rewrapped as EJBException with the same message.
     */
    public Hashtable getHolInterest(Hashtable htblGeneralParams, Hashtable htblAcct, String strHolidayFlag, String strHolidayDate) throws Exception {
        Hashtable htblReturn = new Hashtable();
        CalculateCtlr cc = null;
        CalculateCtlrHome cch = null;

        cch = (CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr");
        cc = cch.create();
        try {
            htblReturn = cc.getAdditionIntAmtDet(htblGeneralParams, htblAcct, strHolidayFlag, strHolidayDate);
            return htblReturn;
        } catch (Exception ex) {
            throw new javax.ejb.EJBException(ex.getMessage());
        } finally {
            cc = null;
            cch = null;
        }
    }

    /**
     * Actual payable equals total plus additional minus standard. For example, 1200 + 50 - 1000
     * gives 250. A negative result is returned as it is; checkPayableAmount is what tests whether
     * it is above zero.
     */
    public double getActualInterest(double dblStandard, double dblAdditional, double dblTotalInterest) throws Exception {

        double dblActualPayable = 0.0;

        dblActualPayable = dblTotalInterest + dblAdditional - dblStandard;
        return dblActualPayable;
    }

    /**
     * The test is strictly greater than zero, so 0 and negative amounts give false.
     */
    public boolean checkPayableAmount(double dblInterest) throws Exception {
        if (dblInterest > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Records a transfer-out in two numbered statements run through DataCtlr: first an update
     * keyed by current date, bank, branch and account ISN, then an 18-value insert carrying
     * amounts, batches, transaction type 'O' and payment mode. Either statement affecting no rows
     * raises an EJBException.
     */
    public boolean addUpdateTDTransferOut(Hashtable hschemewhereparams, Hashtable hacctwhereorderparams, Hashtable hparams, Hashtable hbatchparams) throws Exception {

        String strBank = (String) hschemewhereparams.get("Bank");
        String strBranch = (String) hschemewhereparams.get("Branch");
        String strModule = (String) hschemewhereparams.get("Module");
        String strScheme = (String) hschemewhereparams.get("Scheme");
        String strAccountNo = (String) hschemewhereparams.get("AccountNo");
        long lngAccountISN = ((Long) hschemewhereparams.get("AccountISN")).longValue();
        String strCustomerID = (String) hacctwhereorderparams.get("CustomerID");
        long lngCustomerISN = ((Long) hacctwhereorderparams.get("CustomerISN")).longValue();

        String strTransferReason = (String) hparams.get("Reason");
        String strAuthOfficer = (String) hparams.get("UserID");
        long lngCashBatchNo = ((Long) hbatchparams.get("CashBatchNo")).longValue();
        long lngTransBatchNo = ((Long) hbatchparams.get("TransBatchNo")).longValue();
        String strPayMode = (String) hbatchparams.get("PaymentMode");
        double dblInterestAmt = ((Double) hbatchparams.get("InterestAmount")).doubleValue();
        double dblPenalAmt = ((Double) hbatchparams.get("PenalInterest")).doubleValue();
        double dblPaybleAmt = ((Double) hbatchparams.get("PayableAmount")).doubleValue();
        // Interest payable is the InterestPayable entry less the penal interest. For example, 500
        // - 20 gives 480. actualAddition derives its figure from InterestAmount instead.
        double dblIntPayable = ((Double) hbatchparams.get("InterestPayable")).doubleValue() - dblPenalAmt;

        java.sql.Date dtCurrent = (java.sql.Date) hbatchparams.get("CurrentDate");

        DataCtlr dc = null;
        DataCtlrHome dch = null;
        dch = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dc = dch.create();
        try {
            // Each type-name vector runs in parallel with its value vector: position n of one
            // describes position n of the other, so an insert or removal has to be made in both.
            Vector vecDataTypes = new Vector();
            Vector vecValues = new Vector();
            vecDataTypes.add("Date");
            vecDataTypes.add("String");
            vecDataTypes.add("String");
            vecDataTypes.add("long");

            vecValues.add(dtCurrent);
            vecValues.add(strBank);
            vecValues.add(strBranch);
            vecValues.add(new Long(lngAccountISN));
            int result = dc.updateRecord(10252, vecDataTypes, vecValues);
            if (result == 0) {
                throw new javax.ejb.EJBException("could not update AccountMaster");
            }
            // Both vectors are cleared and reused so that the second statement sees only its own
            // 18 entries, not the four entries from the update.
            vecDataTypes.clear();
            vecValues.clear();
            vecDataTypes.add("String");
            vecDataTypes.add("String");
            vecDataTypes.add("String");
            vecDataTypes.add("String");
            vecDataTypes.add("String");
            vecDataTypes.add("Long");
            vecDataTypes.add("String");
            vecDataTypes.add("Double");
            vecDataTypes.add("Double");
            vecDataTypes.add("Double");
            vecDataTypes.add("Date");
            vecDataTypes.add("String");
            vecDataTypes.add("Long");
            vecDataTypes.add("Long");
            vecDataTypes.add("String");
            vecDataTypes.add("Double");
            vecDataTypes.add("String");
            vecDataTypes.add("Double");

            vecValues.add(strBank);
            vecValues.add(strBranch);
            vecValues.add(strModule);
            vecValues.add(strScheme);
            vecValues.add(strAccountNo);
            vecValues.add(new Long(lngAccountISN));
            vecValues.add(strCustomerID);
            vecValues.add(new Double(dblInterestAmt));
            vecValues.add(new Double(dblPenalAmt));
            // A fixed zero is sent for the third amount in the list.
            vecValues.add(new Double(0));
            vecValues.add(dtCurrent);
            vecValues.add(strAuthOfficer);
            vecValues.add(new Long(lngCashBatchNo));
            vecValues.add(new Long(lngTransBatchNo));
            // getVoucherDetailsAuth later looks for voucherheader rows with txntype 'O'.
            vecValues.add("O");
            vecValues.add(new Double(dblIntPayable));
            vecValues.add(strPayMode);
            vecValues.add(new Double(dblPaybleAmt));
            result = dc.addNewRecord(10274, vecDataTypes, vecValues);
            if (result == 0) {
                throw new javax.ejb.EJBException("couldnt insert in voucherheader");
            }
        } catch (Exception ex) {
            // This catch also catches the EJBExceptions thrown above and rewraps them. Only the
            // message text survives.
            throw new javax.ejb.EJBException(ex.getMessage());
        } finally {
            dc = null;
            dch = null;
        }
        return true;
    }

    /**
     * Closes an account. It reads the current status, writes an AcCloseRgstr row holding that
     * status, sets AccountMaster to status 'C' with a closing date, and inserts a VoucherHeader
     * row of type 'C' with the interest, penal, payable and batch figures.
     */
    public boolean actualAddition(Hashtable hschemewhereparams, Hashtable hacctwhereorderparams, Hashtable hparams, Hashtable hbatchparams) throws Exception {
        RowSet rs = null;
        String strSQL = "";
        String strBank = (String) hschemewhereparams.get("Bank");
        String strBranch = (String) hschemewhereparams.get("Branch");
        String strModule = (String) hschemewhereparams.get("Module");
        String strScheme = (String) hschemewhereparams.get("Scheme");
        String strAccountNo = (String) hschemewhereparams.get("AccountNo");
        long lngAccountISN = ((Long) hschemewhereparams.get("AccountISN")).longValue();
        String strCustomerID = (String) hacctwhereorderparams.get("CustomerID");
        long lngCustomerISN = ((Long) hacctwhereorderparams.get("CustomerISN")).longValue();

        String strTransferReason = (String) hparams.get("Reason");
        String strAuthOfficer = (String) hparams.get("UserID");
        long lngCashBatchNo = ((Long) hbatchparams.get("CashBatchNo")).longValue();
        long lngTransBatchNo = ((Long) hbatchparams.get("TransBatchNo")).longValue();
        String strPayMode = (String) hbatchparams.get("PaymentMode");
        double dblInterestAmt = ((Double) hbatchparams.get("InterestAmount")).doubleValue();
        double dblPenalAmt = ((Double) hbatchparams.get("PenalInterest")).doubleValue();
        double dblPaybleAmt = ((Double) hbatchparams.get("PayableAmount")).doubleValue();
        // Here payable interest is InterestAmount less PenalInterest. For example, 800 - 30 gives
        // 770.
        double dblIntPayable = dblInterestAmt - dblPenalAmt;

        DataCtlr dc = null;
        DataCtlrHome dch = null;
        dch = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dc = dch.create();
        try {
            // The previous status has to be read before the update below sets it to 'C'; otherwise
            // the register would record 'C'. next() is not checked, so if the account row is
            // missing, getString fails and the catch rewraps that failure.
            rs = dc.getRowSet("select accountstatus from accountmaster where accountisn=" + lngAccountISN);
            rs.next();
            String strPreviousStatus = rs.getString("accountstatus");
            // The closing date comes from the database's sysdate, not from the branch current day
            // that addUpdateTDTransferOut uses.
            strSQL = "insert into AcCloseRgstr" + " (Bank,Branch,Module,Scheme,AccountNo,AccountISN,CustomerISn,ClosingDate," + "Reason,PreviousStatus,UserID ) " + "values " + "('" + escapeSql(strBank) + "','" + escapeSql(strBranch) + "','" + escapeSql(strModule) + "','" + escapeSql(strScheme) + "','" + escapeSql(strAccountNo) + "'," + lngAccountISN + "," + lngCustomerISN + ",to_char(to_date(sysdate)),'" + escapeSql(strTransferReason) + "','" + escapeSql(strPreviousStatus) + "','" + escapeSql(strAuthOfficer) + "')";

            int result = dc.addNewRecord(strSQL);
            if (result == 0) {
                throw new javax.ejb.EJBException("couldnt insert in acclosergstr ");
            }
            // The status update matches on bank, branch and AccountISN only. A zero count stops
            // the method before the voucher row is written.
            strSQL = "update AccountMaster Set AccountStatus='C' " + ", ClosingDate=to_char(to_date(sysdate)) " + "where Bank='" + escapeSql(strBank) + "' and Branch='" + escapeSql(strBranch) + "' and AccountISN=" + lngAccountISN;

            result = dc.updateRecord(strSQL);
            if (result == 0) {
                throw new javax.ejb.EJBException("couldnt insert in accountmaster");
            }
            strSQL = "Insert into VoucherHeader" + "(Bank,Branch,Module,Scheme,AccountNo,AccountISN,CustomerID," + "InterestAmount,PenalChrgs,TDSamt,EffectiveDate,UserID," + "CashBatchNo,XfrBatchNo,TxnType,InterestPayable,PAYMENTMODE,payableamt) " + "values " + "('" + escapeSql(strBank) + "','" + escapeSql(strBranch) + "','" + escapeSql(strModule) + "','" + escapeSql(strScheme) + "','" + escapeSql(strAccountNo) + "'," + lngAccountISN + ",'" + escapeSql(strCustomerID) + "',";

            // Values follow the column list above in order. TDSamt is written as 0, TxnType as
            // 'C', and InterestPayable takes the derived figure.
            strSQL = strSQL + dblInterestAmt + "," + dblPenalAmt + "," + 0 + ",to_char(to_date(sysdate)),'" + escapeSql(strAuthOfficer) + "'," + lngCashBatchNo + "," + lngTransBatchNo + ",'C'," + dblIntPayable + ",'" + escapeSql(strPayMode) + "'," + dblPaybleAmt + ")";

            result = dc.addNewRecord(strSQL);
            if (result == 0) {
                throw new javax.ejb.EJBException("couldnt insert in voucherheader");
            }
        } catch (Exception ex) {
            throw new javax.ejb.EJBException(ex.getMessage());
        } finally {
            rs = null;
            dc = null;
            dch = null;
        }
        return true;
    }

    /**
     * Same closing sequence as actualAddition, but the voucher row is type 'R' and carries renewal
     * details: the renewal account number and ISN come from hRenewalWhereParams, together with the
     * renewal amount and the additional interest.
     */
    public boolean actualAdditionNew(Hashtable hschemewhereparams, Hashtable hRenewalWhereParams, Hashtable hacctwhereorderparams, Hashtable hparams, Hashtable hbatchparams) throws Exception {

        RowSet rs = null;
        String strSQL = "";
        String strBank = (String) hschemewhereparams.get("Bank");
        String strBranch = (String) hschemewhereparams.get("Branch");
        String strModule = (String) hschemewhereparams.get("Module");
        String strScheme = (String) hschemewhereparams.get("Scheme");
        String strAccountNo = (String) hschemewhereparams.get("AccountNo");
        long lngAccountISN = ((Long) hschemewhereparams.get("AccountISN")).longValue();

        // The renewal columns reuse the closing account's bank, branch, module, scheme and
        // customer ID; only the account number and ISN come from hRenewalWhereParams.
        String strExistingAccountNo = (String) hRenewalWhereParams.get("AccountNo");
        long lngExistingAccountISN = ((Long) hRenewalWhereParams.get("AccountISN")).longValue();
        String strCustomerID = (String) hacctwhereorderparams.get("CustomerID");
        long lngCustomerISN = ((Long) hacctwhereorderparams.get("CustomerISN")).longValue();
        String strTransferReason = (String) hparams.get("Reason");
        String strAuthOfficer = (String) hparams.get("UserID");

        long lngCashBatchNo = ((Long) hbatchparams.get("CashBatchNo")).longValue();
        long lngTransBatchNo = ((Long) hbatchparams.get("TransBatchNo")).longValue();
        double dblInterestAmt = ((Double) hbatchparams.get("InterestAmount")).doubleValue();
        double dblPenalAmt = ((Double) hbatchparams.get("PenalInterest")).doubleValue();
        double dblPaybleAmt = ((Double) hbatchparams.get("PayableAmount")).doubleValue();
        double dblRenewalAmt = ((Double) hbatchparams.get("RenewalAmount")).doubleValue();
        double dblAdditionalAmt = ((Double) hbatchparams.get("Additional")).doubleValue();
        String strPayMode = (String) hbatchparams.get("PaymentMode");

        DataCtlr dc = null;
        DataCtlrHome dch = null;
        dch = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dc = dch.create();
        try {

            rs = dc.getRowSet("select accountstatus from accountmaster where accountisn=" + lngAccountISN);
            rs.next();
            String strPreviousStatus = rs.getString("accountstatus");
            strSQL = "insert into AcCloseRgstr" + " (Bank,Branch,Module,Scheme,AccountNo,AccountISN,CustomerISn,ClosingDate," + "Reason,PreviousStatus,UserID ) " + "values " + "('" + escapeSql(strBank) + "','" + escapeSql(strBranch) + "','" + escapeSql(strModule) + "','" + escapeSql(strScheme) + "','" + escapeSql(strAccountNo) + "'," + lngAccountISN + "," + lngCustomerISN + ",to_char(to_date(sysdate)),'" + escapeSql(strTransferReason) + "','" + escapeSql(strPreviousStatus) + "','" + escapeSql(strAuthOfficer) + "')";

            int result = dc.addNewRecord(strSQL);
            if (result == 0) {
                throw new javax.ejb.EJBException("couldnt insert in acclosergstr ");
            }
            strSQL = "update AccountMaster Set AccountStatus='C' " + ", ClosingDate=to_char(to_date(sysdate)) " + "where Bank='" + escapeSql(strBank) + "' and Branch='" + escapeSql(strBranch) + "' and AccountISN=" + lngAccountISN;

            result = dc.updateRecord(strSQL);
            if (result == 0) {
                throw new javax.ejb.EJBException("couldnt insert in accountmaster");
            }

            strSQL = "Insert into VoucherHeader" + "(Bank,Branch,Module,Scheme,AccountNo,AccountISN,CustomerID,renewalbank,RenewalBranch,RenewalModule,RenewalScheme,RenewalAccountNo,RenewalAccountISN,RenewalCustID," + "InterestAmount,PenalChrgs,TDSamt,EffectiveDate,UserID," + "CashBatchNo,XfrBatchNo,TxnType,InterestPayable,PayableAmt,RenewalAmt,PAYMENTMODE,ADDINT) " + "values " + "('" + escapeSql(strBank) + "','" + escapeSql(strBranch) + "','" + escapeSql(strModule) + "','" + escapeSql(strScheme) + "','" + escapeSql(strAccountNo) + "'," + lngAccountISN + ",'" + escapeSql(strCustomerID) + "','" + escapeSql(strBank) + "','" + escapeSql(strBranch) + "','" + escapeSql(strModule) + "','" + escapeSql(strScheme) + "','" + escapeSql(strExistingAccountNo) + "'," + lngExistingAccountISN + ",'" + escapeSql(strCustomerID) + "',";
            // PayableAmount is written to both InterestPayable and PayableAmt, RenewalAmount to
            // RenewalAmt, and Additional to ADDINT. getVoucherDetailsAcctRenew later selects these
            // rows by txntype 'R'.
            strSQL = strSQL + dblInterestAmt + "," + dblPenalAmt + "," + 0 + ",to_char(to_date(sysdate)),'" + escapeSql(strAuthOfficer) + "'," + lngCashBatchNo + "," + lngTransBatchNo + ",'R'," + dblPaybleAmt + "," + dblPaybleAmt + "," + dblRenewalAmt + ",'" + escapeSql(strPayMode) + "'," + dblAdditionalAmt + ")";

            result = dc.addNewRecord(strSQL);
            if (result == 0) {
                throw new javax.ejb.EJBException("couldnt insert in voucherheader");
            }
        } catch (Exception ex) {
            throw new javax.ejb.EJBException(ex.getMessage());
        } finally {
            rs = null;
            dc = null;
            dch = null;
        }

        return true;
    }

    /**
     * Returns BankAccountService.isMultiCurrency for the bank and branch. A failure is rethrown as
     * a plain Exception carrying its message.
     */
    public boolean getMulti(String bank, String branch) throws Exception {
        BankAccountService CtlrBankAccount = null;
        boolean blrMulti = false;
        CtlrBankAccount = new BankAccountService();
        try {

            blrMulti = CtlrBankAccount.isMultiCurrency(bank, branch);
            return blrMulti;
        } catch (Exception ex1) {
            throw new Exception(ex1.getMessage());
        } finally {
            CtlrBankAccount = null;
        }
    }

    /**
     * Returns the table from BankAccountService.getCurrExchDetails for the given account,
     * parameters and currency flag. Failures become EJBException.
     */
    public Hashtable multiCurr(Hashtable hAcctWhereOrderParams, Hashtable hWhereParams, String strCurrencyFlag) throws Exception {
        Hashtable htblAcctDetails = new Hashtable();
        BankAccountService CtlrBankAccount = null;
        CtlrBankAccount = new BankAccountService();
        try {

            htblAcctDetails = CtlrBankAccount.getCurrExchDetails(hAcctWhereOrderParams, hWhereParams, strCurrencyFlag);
            return htblAcctDetails;
        } catch (Exception ex) {
            throw new javax.ejb.EJBException(ex.getMessage());
        } finally {
            CtlrBankAccount = null;
        }
    }

    /**
     * Returns the token number from BankAccountService.checkAndUpdateToken; the update flag is
     * passed through, so whether anything is changed is decided there.
     */
    public int getTokens(int intReferenceNo, Hashtable hAuthParams, boolean update) throws Exception {
        BankAccountService CtlrBankAccount = null;
        int intTokenNo = 0;
        CtlrBankAccount = new BankAccountService();
        try {
            intTokenNo = CtlrBankAccount.checkAndUpdateToken(intReferenceNo, hAuthParams, update);
            return intTokenNo;
        } catch (Exception ex) {
            throw new javax.ejb.EJBException(ex.getMessage());
        } finally {
            CtlrBankAccount = null;
        }
    }

    /**
     * Returns the table produced by BankAccountService.creditAccountTransfer for the three
     * parameter tables. Failures are rewrapped as EJBException.
     */
    public Hashtable getCreditDetails(Hashtable hAcctParams, Hashtable hAcctWhereParams, Hashtable hTransferParams) throws Exception {
        Hashtable htbl = new Hashtable();
        BankAccountService CtlrBankAccount = null;
        CtlrBankAccount = new BankAccountService();
        try {
            htbl = CtlrBankAccount.creditAccountTransfer(hAcctParams, hAcctWhereParams, hTransferParams);
            return htbl;
        } catch (Exception ex) {
            throw new javax.ejb.EJBException(ex.getMessage());
        } finally {
            CtlrBankAccount = null;
        }
    }

    /**
     * Returns the table produced by BankAccountService.debitAccountTransfer for the three
     * parameter tables. Failures are rewrapped as EJBException.
     */
    public Hashtable getDebitDetails(Hashtable hAcctParams, Hashtable hAcctWhereParams, Hashtable hTransferParams) throws Exception {
        Hashtable htbl = new Hashtable();
        BankAccountService CtlrBankAccount = null;
        CtlrBankAccount = new BankAccountService();
        try {
            htbl = CtlrBankAccount.debitAccountTransfer(hAcctParams, hAcctWhereParams, hTransferParams);
            return htbl;
        } catch (Exception ex) {
            throw new javax.ejb.EJBException(ex.getMessage());
        } finally {
            CtlrBankAccount = null;
        }
    }

    /**
     * Opens a transfer batch. It reads the branch current day, draws the next number for indicator
     * "T" from CalculateCtlr.getNextNo, writes the header through CreateTxfCtlr.addTxfHeader with
     * type "C" and the officer ID, and returns the batch number.
     */
    public long createTransferHeader(Hashtable htblAcctWhereParams, String strOfficerID) throws Exception {
        String strQry = null;
        DataCtlr dc = null;
        DataCtlrHome dch = null;
        RowSet rstRS = null;
        CreateTxfCtlr CtlrCreateTxf = null;
        CreateTxfCtlrHome CtlrCreateTxfHome = null;
        Hashtable htbl = new Hashtable();
        java.sql.Date dtCurrentday = null;
        String strTxnType = "C";
        String strTxnIndicator = "T";
        String strTxnIndicatorDr = "TRDR";
        String strAcctBank = (String) htblAcctWhereParams.get("Bank");
        String strAcctBranch = (String) htblAcctWhereParams.get("Branch");
        CalculateCtlr CtlrCalculate = null;
        CalculateCtlrHome CtlrCalculateHome = null;
        dch = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dc = dch.create();
        CtlrCreateTxfHome = (CreateTxfCtlrHome) EJBHomeCache.getHome("CreateTxfCtlr");
        CtlrCreateTxf = CtlrCreateTxfHome.create();
        CtlrCalculateHome = (CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr");
        CtlrCalculate = CtlrCalculateHome.create();
        try {
            // If there is no branchparameters row, the inner catch turns "No Record Found" into an
            // EJBException, so the code after it always has a row to read.
            String strSql = "select currentday from branchparameters " + "where bank='" + escapeSql(strAcctBank) + "' and branch='" + escapeSql(strAcctBranch) + "'";
            try {
                rstRS = dc.getRowSet(strSql);
                if (!rstRS.next()) {
                    throw new Exception("No Record Found");
                }
            } catch (Exception ex) {
                throw new javax.ejb.EJBException(ex.getMessage());
            }
            // The emptiness test has already moved past the first row, so beforeFirst() and next()
            // put the cursor back on it before currentday is read.
            rstRS.beforeFirst();
            rstRS.next();
            dtCurrentday = rstRS.getDate("currentday");
            // The number is drawn before the header is written. If addTxfHeader then fails, the
            // drawn number is not reused by this method.
            long lngNextNo = CtlrCalculate.getNextNo(strTxnIndicator, strAcctBank, strAcctBranch);
            htbl.put("BatchNo", new Long(lngNextNo));
            htbl.put("BatchDate", dtCurrentday);
            htbl.put("TxnType", strTxnType);
            htbl.put("OperId", strOfficerID);
            CtlrCreateTxf.addTxfHeader(htblAcctWhereParams, htbl);
            return lngNextNo;
        } finally {
            dc = null;
            dch = null;
            rstRS = null;
            strQry = null;
            CtlrCreateTxf = null;
            CtlrCreateTxfHome = null;
            htbl = null;
            dtCurrentday = null;
            CtlrCalculate = null;
            CtlrCalculateHome = null;
        }
    }

    /**
     * Opens a cash batch the same way createTransferHeader opens a transfer batch, but it draws
     * the number for indicator "C", records TxnInd "CSDR" and the given token number, and stores
     * creditInterestText under OperId.
     */
    public long createCashHeader(Hashtable hashAcctWhereParams, String creditInterestText, long tokenno) throws Exception {
        String strQry = null;
        DataCtlr dc = null;
        DataCtlrHome dch = null;
        RowSet rstRS = null;
        CreateCashCtlr CtlrCreateCash = null;
        CreateCashCtlrHome CtlrCreateCashHome = null;
        Hashtable htbl = new Hashtable();
        java.sql.Date dtCurrentday = null;
        String strTxnType = "C";
        String strTxnIndicator = "C";
        String strTxnIndicatorCr = "CSDR";
        String strAcctBank = (String) hashAcctWhereParams.get("Bank");
        String strAcctBranch = (String) hashAcctWhereParams.get("Branch");
        CalculateCtlr CtlrCalculate = null;
        CalculateCtlrHome CtlrCalculateHome = null;
        dch = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dc = dch.create();
        CtlrCreateCashHome = (CreateCashCtlrHome) EJBHomeCache.getHome("CreateCashCtlr");
        CtlrCreateCash = CtlrCreateCashHome.create();
        CtlrCalculateHome = (CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr");
        CtlrCalculate = CtlrCalculateHome.create();
        try {
            String strSql = "select currentday from branchparameters " + "where bank='" + escapeSql(strAcctBank) + "' and branch='" + escapeSql(strAcctBranch) + "'";
            try {
                rstRS = dc.getRowSet(strSql);
                if (!rstRS.next()) {
                    throw new Exception("No Record Found");
                }
            } catch (Exception ex) {
                throw new javax.ejb.EJBException(ex.getMessage());
            }
            rstRS.beforeFirst();
            rstRS.next();
            dtCurrentday = rstRS.getDate("currentday");
            // Cash batches take their number from the "C" sequence while transfer batches use "T",
            // so the two kinds are numbered separately by getNextNo.
            long lngNextNo = CtlrCalculate.getNextNo(strTxnIndicator, strAcctBank, strAcctBranch);
            htbl.put("BatchNo", new Long(lngNextNo));
            htbl.put("TokenNo", new Long(tokenno));
            htbl.put("TxnDate", dtCurrentday);
            htbl.put("TxnInd", strTxnIndicatorCr);
            htbl.put("OperId", creditInterestText);
            htbl.put("TxnType", strTxnType);
            CtlrCreateCash.addCashHeader(hashAcctWhereParams, htbl);

            return lngNextNo;
        } finally {
            dc = null;
            dch = null;
            rstRS = null;
            strQry = null;
            CtlrCreateCash = null;
            CtlrCreateCashHome = null;
            htbl = null;
            dtCurrentday = null;
            CtlrCalculate = null;
            CtlrCalculateHome = null;
        }

    }

    /**
     * Returns the generalledger rows for the bank, branch and given account ISN, rewound before
     * the first row. If there is none, it raises an EJBException.
     */
    public RowSet getGL(Hashtable hashAcctWhereParams, long glAccountISNAndGLHeadISN) throws Exception {
        RowSet rstRS = null;
        DataCtlr dc = null;
        DataCtlrHome dch = null;
        String strAcctBank = (String) hashAcctWhereParams.get("Bank");
        String strAcctBranch = (String) hashAcctWhereParams.get("Branch");
        dch = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dc = dch.create();
        try {
            rstRS = dc.getRowSet("select * from generalledger where bank='" + escapeSql(strAcctBank) + "' and branch='" + escapeSql(strAcctBranch) + "'  and accountisn=" + glAccountISNAndGLHeadISN);
            if (!rstRS.next()) {
                throw new Exception("No Record Found");
            } else {
                rstRS.beforeFirst();
            }
            return rstRS;
        } catch (Exception ex) {
            throw new EJBException(ex.getMessage());
        } finally {
            rstRS = null;
            dc = null;
            dch = null;
        }
    }

    /**
     * Posts one transfer line. The batch number, indicator and amount are read from
     * htblTrfrTxnDetails, and all three CreateTxfCtlr calls receive the header table plus those
     * values.
     */
    public void createTransferDetail(Hashtable htblTrfrTxnDetails, Hashtable htblTransferHeaderDetails, String strOfficerID) throws Exception {
        CreateTxfCtlr CtlrCreateTxf = null;
        CreateTxfCtlrHome CtlrCreateTxfHome = null;
        CtlrCreateTxfHome = (CreateTxfCtlrHome) EJBHomeCache.getHome("CreateTxfCtlr");
        CtlrCreateTxf = CtlrCreateTxfHome.create();
        try {
            long lngBatchNo = ((Long) htblTrfrTxnDetails.get("BatchNo")).longValue();
            String strTxnInd = (String) htblTrfrTxnDetails.get("TxnInd");
            double dblTxnAmt = ((Double) htblTrfrTxnDetails.get("TxnAmt")).doubleValue();
            // The detail row is added first; then the batch header total and the account's shadow
            // balance are updated with the same amount and indicator, so all three stay in step
            // for one line.
            CtlrCreateTxf.addTxfDetails(htblTransferHeaderDetails, htblTrfrTxnDetails, strOfficerID);
            CtlrCreateTxf.updateTxfHeader(htblTransferHeaderDetails, lngBatchNo, dblTxnAmt, strTxnInd);
            CtlrCreateTxf.updateShadowBal(htblTransferHeaderDetails, dblTxnAmt, strTxnInd);

            return;
        } catch (Exception ex) {
            throw new javax.ejb.EJBException(ex.getMessage());
        } finally {
            CtlrCreateTxf = null;
            CtlrCreateTxfHome = null;
        }
    }

    /**
     * Posts one cash line. Unlike createTransferDetail, the batch number, indicator and amount are
     * read from accHead, while htblCashTxnDetails is what the update calls receive.
     */
    public void createCashDetail(Hashtable accHead,
            Hashtable htblCashTxnDetails,
            String strOfficerID) throws Exception {

        CreateCashCtlr CtlrCreateCash = null;
        CreateCashCtlrHome CtlrCreateCashHome = null;
        CtlrCreateCashHome = (CreateCashCtlrHome) EJBHomeCache.getHome("CreateCashCtlr");
        CtlrCreateCash = CtlrCreateCashHome.create();

        try {
            long lngBatchNo = ((Long) accHead.get("BatchNo")).longValue();
            String strTxnIndicator = (String) accHead.get("TxnInd");
            double dblTxnAmt = ((Double) accHead.get("TxnAmt")).doubleValue();
            // addCashDetails takes the detail table first and the head table second, which is the
            // reverse of this method's parameter order.
            CtlrCreateCash.addCashDetails(htblCashTxnDetails, accHead, strOfficerID);
            CtlrCreateCash.updateCashHeader(htblCashTxnDetails, lngBatchNo, dblTxnAmt);
            CtlrCreateCash.updateShadowBal(htblCashTxnDetails, strTxnIndicator, dblTxnAmt);
            return;
        } catch (Exception ex) {
            throw new javax.ejb.EJBException(ex.getMessage());
        } finally {
            CtlrCreateCash = null;
            CtlrCreateCashHome = null;

        }
    }

    /**
     * Replays the account's closing-temp rows as transactions. For each row it loads the
     * destination account and the transfer scheme, works out the exchange rate against the
     * scheme's default currency, and calls genTransaction with the row's amounts and particulars.
     */
    public void generateClosing(long lngAccountISN, Hashtable AcctWhereOrderParams, String strOfficerID)
        throws Exception {

        Hashtable htblHdrDetails = null;
        GenerateTransferFromClosingCtlr genClosingCtlr;
        GenerateTransferFromClosingCtlrHome genClosingCtlrHome
            = (GenerateTransferFromClosingCtlrHome) EJBHomeCache.getHome("GenerateTransferFromClosingCtlr");
        genClosingCtlr = genClosingCtlrHome.create();
        try {
            String strAcctBank = (String) AcctWhereOrderParams.get("Bank");
            String strAcctBranch = (String) AcctWhereOrderParams.get("Branch");
            String strAcctModule = (String) AcctWhereOrderParams.get("Module");
            String strAcctScheme = (String) AcctWhereOrderParams.get("Scheme");
            String strAcctAccountNo = (String) AcctWhereOrderParams.get("AccountNo");
            long lngAcctISN = ((Long) AcctWhereOrderParams.get("AccountISN")).longValue();
            // These three lookups throw when the scheme, account or branch row is missing, so the
            // loop never starts for an incomplete account. Only the branch row is read later.
            RowSet rsSchemeRS = getSchemeRs(strAcctBank, strAcctBranch, strAcctModule, strAcctScheme);
            RowSet rsAcctRS = getAcctRs(AcctWhereOrderParams);
            RowSet rsBranchRS = getBranchRs(strAcctBank, strAcctBranch);
            RowSet rsXfrAcctRs;
            RowSet rstRS = null;

            // The temp rows are looked up by the AccountISN in the hashtable, while genTransaction
            // below receives the lngAccountISN argument; callers pass the same account in both.
            rstRS = genClosingCtlr.getClosingTemp(strAcctBank, strAcctBranch, lngAcctISN);
            // A null result means no temp rows, and the method returns without posting anything.
            if (rstRS != null) {
                rstRS.beforeFirst();
                while (rstRS.next()) {
                    rsXfrAcctRs = genClosingCtlr.getAccountClosingTemp(rstRS.getString("TransferBank"), rstRS.getLong("TransferAccountISN"));
                    String strModule = rstRS.getString("TransferModule");
                    String strScheme = rstRS.getString("TransferScheme");
                    String strCurrId = rstRS.getString("CurrencyCode");
                    String strTxnInd = rstRS.getString("TransInd");

                    htblHdrDetails = new Hashtable();
                    htblHdrDetails = genClosingCtlr.getRSScheme(strModule, strScheme);
                    String strBaseCurrId = (String) htblHdrDetails.get("DefaultCurrencyId");
                    RowSet rsTransferRs = (RowSet) htblHdrDetails.get("RSTransferScheme");
                    // The branch row is shared across iterations, so first() repositions it each
                    // time before CurrentDay is read.
                    rsBranchRS.first();

                    java.sql.Date dtCurrenDate = rsBranchRS.getDate("CurrentDay");
                    // The rate stays 1 when the row's currency equals the scheme's default
                    // currency, compared without regard to case. Otherwise it is the "Rate" entry
                    // returned by getExchangeRate for the branch date and transaction indicator.
                    double dblBaseXchRate = 1;
                    if (!strBaseCurrId.equalsIgnoreCase(strCurrId)) {
                        Hashtable htblCurrDetails = new Hashtable();

                        htblCurrDetails = genClosingCtlr.getExchangeRate(dtCurrenDate, strBaseCurrId, strCurrId, strTxnInd);
                        double dblValue = ((Double) htblCurrDetails.get("Rate")).doubleValue();
                        dblBaseXchRate = dblValue;
                    }
                    String strOfficerId = strOfficerID;
                    double dblTransAmt = rstRS.getDouble("TransAmt");
                    double dblexchange = rstRS.getDouble("ExchangeRate");
                    double dblFCYtrn = rstRS.getDouble("FCYTrnAmt");
                    String strNarration = rstRS.getString("Particulars");
                    RowSet rsHeader = genClosingCtlr.getRSBranchPram(strAcctBank, strAcctBranch);

                    // Arguments are positional. The three amounts come from TransAmt, ExchangeRate
                    // and FCYTrnAmt of the temp row, followed by fixed trailing values for the
                    // instrument number, instrument date, type and status flags.
                    genClosingCtlr.genTransaction(strAcctBank,
                            strAcctBranch,
                            lngAccountISN,
                            rsXfrAcctRs,
                            rsTransferRs,
                            rsHeader,
                            strCurrId,
                            dblTransAmt,
                            dblexchange,
                            dblFCYtrn,
                            strTxnInd,
                            strNarration,
                            strOfficerId,
                            dblBaseXchRate,
                            0,
                            new java.sql.Date(-1900, 0, 0),
                            "",
                            "N",
                            "E",
                            "",
                            "C");
                }
            }
        } catch (Exception ex) {
            throw new javax.ejb.EJBException(ex.getMessage());
        } finally {
            genClosingCtlr = null;
            genClosingCtlrHome = null;
            htblHdrDetails = null;
        }
    }

    /**
     * Rejects a renewal when lkl is greater than the floats and the current date is still before
     * the renewal date. Otherwise it scans the given rows and throws if any has status "L". It
     * returns true only when both checks pass.
     */
    public boolean valRenewalDate(double dblLkl, double dblFlots, java.sql.Date dtCurr, java.sql.Date dtRenewal, RowSet rstRS) throws Exception {
        int intcompare = dtCurr.compareTo(dtRenewal);
        // For example, lkl 1000, floats 200 and a current date before the renewal date throw here.
        // With lkl 150 and floats 200, or on the renewal date itself, the lien scan runs instead.
        if (dblLkl > dblFlots && intcompare < 0) {
            throw new javax.ejb.EJBException("Effective Date should Be Same as CurrentDate");
        } else {
            String strStatus = null;
            // The first next() only tests for rows and moves the cursor, so beforeFirst() is
            // needed before the loop or the first row would be skipped.
            if (rstRS.next()) {
                rstRS.beforeFirst();
                while (rstRS.next()) {
                    strStatus = rstRS.getString("status");
                    if (strStatus.equalsIgnoreCase("L")) {
                        throw new Exception("Account is Marked Lien");
                    }
                }
            }
        }
        return true;
    }

    /**
     * Returns the AccountMaster row for a bank and account ISN, rewound before the first row. The
     * ISN is read from the key "lngAccountISN", not "AccountISN", and must be a Long.
     */
    public RowSet getNewAcct(Hashtable hashRenewalWhereParams) throws Exception {
        DataCtlr dcDataCtlr = null;
        DataCtlrHome dch = null;
        javax.sql.RowSet rsRS = null;
        String strSql = "";
        String strBank = (String) hashRenewalWhereParams.get("Bank");
        long lngAccountISN = ((Long) hashRenewalWhereParams.get("lngAccountISN")).longValue();

        strSql = "Select * from AccountMaster where Bank = " + "'" + escapeSql(strBank) + "'" + " and AccountISN=" + lngAccountISN;
        dch = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dcDataCtlr = dch.create();
        try {
            rsRS = dcDataCtlr.getRowSet(strSql);
            try {
                if (!rsRS.next()) {
                    throw new Exception("No Record Found");
                } else {
                    rsRS.beforeFirst();
                }
            } catch (Exception ex) {
                // An empty result and any failure of next() or beforeFirst() both surface with
                // this message; the outer catch then rewraps it again with the same text.
                throw new javax.ejb.EJBException("No AccountMaster Record found for given Information");
            }
            return rsRS;
        } catch (Exception e1) {
            throw new javax.ejb.EJBException(e1.getMessage());
        } finally {
            dcDataCtlr = null;
            dch = null;
            rsRS = null;
        }
    }

    /**
     * Returns true when branchMaster holds a row for the bank and branch, and otherwise throws
     * "Branch does not exist". No row data is passed back.
     */
    public boolean valTransferBranch(String strBank, String strBranch) throws Exception {
        DataCtlr dcDataCtlr = null;
        DataCtlrHome dchDataCtlrHome = null;
        javax.sql.RowSet rsRS = null;
        String strSql = "";
        ArrayList alTransBranchDetails = new ArrayList();

        strSql = "Select * from branchMaster where bank='" + escapeSql(strBank) + "' " + " and Branch='" + escapeSql(strBranch) + "'";
        dchDataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dcDataCtlr = dchDataCtlrHome.create();
        try {
            rsRS = dcDataCtlr.getRowSet(strSql);
            try {
                if (!rsRS.next()) {
                    throw new Exception("No Record Found");
                } else {
                    rsRS.beforeFirst();
                }
            } catch (Exception e) {
                throw new javax.ejb.EJBException("Branch does not exist");
            }
        } finally {
            dcDataCtlr = null;
            dchDataCtlrHome = null;
            rsRS = null;
        }
        return true;
    }

    /**
     * Same existence check as valTransferBranch, but against ibrMaster; it returns true or throws,
     * and gives back no details.
     */
    public boolean getTransferBranchDetails(String strBank, String strBranch) throws Exception {
        DataCtlr dcDataCtlr = null;
        DataCtlrHome dchDataCtlrHome = null;
        javax.sql.RowSet rsRS = null;
        String strSql = "";
        ArrayList alTransBranchDetails = new ArrayList();
        strSql = "Select * from ibrMaster where bank='" + escapeSql(strBank) + "' " + " and Branch='" + escapeSql(strBranch) + "'";
        dchDataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dcDataCtlr = dchDataCtlrHome.create();
        try {
            rsRS = dcDataCtlr.getRowSet(strSql);
            try {
                if (!rsRS.next()) {
                    throw new Exception("No Record Found");
                } else {
                    rsRS.beforeFirst();
                }
            } catch (Exception ex) {
                throw new javax.ejb.EJBException("Branch does not exist");
            }
        } finally {
            dcDataCtlr = null;
            dchDataCtlrHome = null;
            rsRS = null;
        }
        return true;
    }

    /**
     * Passes its four arguments to BankAccountService.postInterestDebit in the same order.
     */
    public void generateCreditIntChrgFor(Hashtable hashAcctTo, Hashtable hashAcctFrom, Hashtable hashParams, String strOfficerId) throws Exception {
        BankAccountService bankAccountServiceRef = null;

        bankAccountServiceRef = new BankAccountService();
        try {

            bankAccountServiceRef.postInterestDebit(hashAcctTo,
                    hashAcctFrom,
                    hashParams,
                    strOfficerId);
            return;
        } finally {
            bankAccountServiceRef = null;
        }
    }

    /**
     * Passes its four arguments to BankAccountService.postInterestCredit in the same order.
     */
    public void generateDebitIntChrgFor(Hashtable hashAcctTo, Hashtable hashAcctFrom, Hashtable hashParams, String strOfficerId) throws Exception {
        BankAccountService bankAccountServiceRef = null;

        bankAccountServiceRef = new BankAccountService();
        try {

            bankAccountServiceRef.postInterestCredit(hashAcctTo,
                    hashAcctFrom,
                    hashParams,
                    strOfficerId);
            return;
        } finally {
            bankAccountServiceRef = null;
        }
    }

    /**
     * Posts a TRCR line for the closing account into an existing transfer batch through
     * BtchHdrCtlr. It fetches or creates the batch header, receives serial numbers for the line,
     * and adds the line against the GL account of the from-account's scheme.
     */
    public void generateTransCredit(Hashtable hashAcctfrom,
            Hashtable hashAcctTo,
            Hashtable hashTransferParams,
            String strOfficerId)
            throws Exception {
        String strBank = (String) hashAcctfrom.get("Bank");
        String strBranch = (String) hashAcctfrom.get("Branch");
        String strModule = (String) hashAcctfrom.get("Module");
        String strScheme = (String) hashAcctfrom.get("Scheme");
        String strAcctNo = (String) hashAcctfrom.get("AccountNo");
        long lngAcctISN = ((Long) hashAcctfrom.get("AccountISN")).longValue();
        // Both lookups throw when the from-account's scheme or branch row is missing, before any
        // batch work starts.
        RowSet rsScheme = getSchemeRs(strBank, strBranch, strModule, strScheme);
        RowSet rsBranch = getBranchRs(strBank, strBranch);
        String strClsBank = (String) hashAcctTo.get("Bank");
        String strClsBranch = (String) hashAcctTo.get("Branch");
        String strClsModule = (String) hashAcctTo.get("Module");
        String strClsScheme = (String) hashAcctTo.get("Scheme");
        String strClsAcctNo = (String) hashAcctTo.get("AccountNo");
        // Auto-unboxing reads the Long directly; a missing AccountISN raises NullPointerException
        // here.
        long lngClsAcctISN = ((Long) hashAcctTo.get("AccountISN"));
        long lngTrnsBatchNo = ((Long) hashTransferParams.get("TransBatchNo")).longValue();
        double dblTxnAmt = ((Double) hashTransferParams.get("InterestAmount")).doubleValue();
        String strDebitAccount = (String) hashTransferParams.get("Particulars");
        double dblNotional = ((Double) hashTransferParams.get("dblExRate")).doubleValue();
        double dblNotionalRate = dblNotional;
        // Particulars are plain concatenation with no separators. For example, "P", "M", "S" and
        // "N" give "PMSN".
        String strPartul = strDebitAccount + strClsModule + strClsScheme + strClsAcctNo;
        // The local-currency equivalent is amount times rate. For example, 100 at a rate of 1.5
        // gives 150.0.
        double dblTxnAmtLcy = dblTxnAmt * dblNotional;
        String strTxnIndicator = "TRCR";
        long lngInstrNo = 0;
        java.sql.Date dtChqDate = new java.sql.Date(-1900, 0, 1);
        String strInstrType = "";
        String strExTran = "N";
        String strTranStatus = "E";
        String strTxnType = "C";
        String strAuthReqd = "Y";
        String strOfficerID = strOfficerId;
        String strOffrID = "";

        // The branch row set comes back before the first row, so it is moved onto that row to read
        // BaseCurrency and CURRENTDAY and then rewound again.
        rsBranch.beforeFirst();
        rsBranch.next();
        String strBaseCurr = rsBranch.getString("BaseCurrency");
        String strComplexTxnType;
        // The line currency is set to the branch base currency, so checkBatchCurrency receives the
        // base currency in all three arguments.
        String strCurrId = strBaseCurr;
        java.sql.Date dtlCurDay = rsBranch.getDate("CURRENTDAY");
        Hashtable htblBatchHdrDetails;
        BtchHdrCtlr CtlrBtchHdr;
        rsBranch.beforeFirst();
        String strPrnBank = strClsBank;
        String strPrnBranch = strClsBranch;
        CtlrBtchHdr = ((BtchHdrCtlrHome) EJBHomeCache.getHome("BtchHdrCtlr")).create();
        try {
            htblBatchHdrDetails = CtlrBtchHdr.getTrfrHdrBatchDetails(lngTrnsBatchNo,
                    strClsBank,
                    strClsBranch);
            // strInUpdt tells whether the batch header has to be inserted ("I") or updated. The
            // two branches below fill different key sets for addCshTransBtchHdr.
            String strInUpdt = (String) htblBatchHdrDetails.get("strInUpdt");
            RowSet rsTxnHdr = (RowSet) htblBatchHdrDetails.get("rsTxnHdr");
            strComplexTxnType = CtlrBtchHdr.checkBatchCurrency(strCurrId,
                    strBaseCurr,
                    strCurrId);
            // blnNoEl is fixed at false, so the header table is always built and is never left
            // null.
            boolean blnNoEl = false;
            Hashtable htblTxnHdr = null;
            if(blnNoEl == false){
                htblTxnHdr = new Hashtable();
                // An insert needs the full header: type, indicator, status, user, batch, amount,
                // currency, instrument type and current day. An update carries only the account
                // branch, amount, batch, indicator and parent bank and branch.
                if(strInUpdt.equals("I")){
                htblTxnHdr.put ("strAccBank", strClsBank);
                htblTxnHdr.put ("strAccBranch", strClsBranch);
                htblTxnHdr.put ("strTxnType", strTxnType);
                htblTxnHdr.put ("strTxnIndicator", strTxnIndicator);
                htblTxnHdr.put ("strTranStatus", strTranStatus);
                htblTxnHdr.put("strUserID", strOfficerID);
                htblTxnHdr.put ("strOffrID", strOffrID);
                htblTxnHdr.put ("lngBatchNo", new Long(lngTrnsBatchNo));
                htblTxnHdr.put ("dblTxnAmt", new Double(dblTxnAmt));
                htblTxnHdr.put ("strCurrCode", strCurrId);
                htblTxnHdr.put ("strInstrType", strInstrType);
                htblTxnHdr.put ("strTxnIndicator", strTxnIndicator);
                htblTxnHdr.put ("dtCurrentday", dtlCurDay);
            }else{
                htblTxnHdr.put ("strAccBank", strClsBank);
                htblTxnHdr.put ("strAccBranch", strClsBranch);
                htblTxnHdr.put ("dblTxnAmt", new Double(dblTxnAmt));
                htblTxnHdr.put ("lngBatchNo", new Long(lngTrnsBatchNo));
                htblTxnHdr.put ("strTxnIndicator", strTxnIndicator);
                htblTxnHdr.put ("strPrntBank", strPrnBank);
                htblTxnHdr.put ("strPrntBranch", strPrnBranch);
            }
            }
            Hashtable htblCashTransBtLn = new Hashtable();
            // The returned table must hold Integer values under intCRSrNo, intDRSrNo and intSrNo,
            // since each is cast and unboxed; a missing key raises NullPointerException.
            htblCashTransBtLn = CtlrBtchHdr.addCshTransBtchHdr(htblTxnHdr, strInUpdt, blnNoEl);
            int intCRSrno = ((Integer)htblCashTransBtLn.get("intCRSrNo")).intValue();
            int intDRSrno = ((Integer)htblCashTransBtLn.get("intDRSrNo")).intValue();
            int intSrNo = ((Integer)htblCashTransBtLn.get("intSrNo")).intValue();
            Hashtable htblBtchLn = new Hashtable();
            htblBtchLn.put ("strAccBank", strClsBank);
            htblBtchLn.put ("strAccBranch", strClsBranch);
            htblBtchLn.put ("strAccModule", strClsModule);
            htblBtchLn.put ("strAccScheme", strClsScheme);
            htblBtchLn.put ("strAccAcctNo", strClsAcctNo);
            htblBtchLn.put ("lngAccAcctISN", new Long(lngClsAcctISN));
            htblBtchLn.put ("lngBatchNo", new Long(lngTrnsBatchNo));
            htblBtchLn.put ("strCurrCode", strCurrId);
            htblBtchLn.put ("dtCurrentDay", dtlCurDay);
            htblBtchLn.put ("strInstrCurr", strCurrId);
            htblBtchLn.put ("dblTxnAmt", new Double(dblTxnAmt));
            htblBtchLn.put ("dblExRate", new Double(dblNotional));
            htblBtchLn.put ("dblLCYEqv", new Double(dblTxnAmtLcy));
            htblBtchLn.put ("intSrNo", new Integer(intSrNo));
            htblBtchLn.put ("lngInstrNo", new Long(lngInstrNo));
            htblBtchLn.put ("dtChqDate", dtChqDate);
            htblBtchLn.put ("strTxnIndicator", strTxnIndicator);
            htblBtchLn.put ("strPartls", strPartul);
            htblBtchLn.put ("strTranStatus", strTranStatus);
            htblBtchLn.put ("strExTran", strExTran);
            htblBtchLn.put ("strUserID", strOfficerID);
            htblBtchLn.put ("strOffrID", strOffrID);
            htblBtchLn.put ("strTxnType", strTxnType);
            htblBtchLn.put ("intCRSrNo", new Integer(intCRSrno));
            htblBtchLn.put ("intDRSrNo", new Integer(intDRSrno));
            htblBtchLn.put ("intSrNo", new Integer(intSrNo));
            htblBtchLn.put ("strPrntBank", strPrnBank);
            htblBtchLn.put ("strPrntBranch", strPrnBranch);
            htblBtchLn.put ("dblNotnlRate", new Double(dblNotionalRate));
            // Complex1 to Complex4 put strInstrType, and for 2 to 4 also dblNotnlRate, with the
            // same values already used for the line. For any other type, strInstrType is left out
            // of the table.
            if(strComplexTxnType.equals("Complex1")){
                htblBtchLn.put ("strInstrType", strInstrType);
            }else if (strComplexTxnType.equals("Complex2")) {
                htblBtchLn.put ("strInstrType", strInstrType);
                htblBtchLn.put ("dblNotnlRate", new Double(dblNotionalRate));
            }else if (strComplexTxnType.equals("Complex3")) {
                htblBtchLn.put ("strInstrType", strInstrType);
                htblBtchLn.put ("dblNotnlRate", new Double(dblNotionalRate));
            }else if (strComplexTxnType.equals("Complex4")) {
                htblBtchLn.put ("dblNotnlRate", new Double(dblNotionalRate));
                htblBtchLn.put ("strInstrType", strInstrType);
            }
            // The scheme row set is before its first row, so first() is needed before GLACCOUNTISN
            // can be read.
            rsScheme.first();
            CtlrBtchHdr.addCshTransBtchLn(htblBtchLn, strComplexTxnType,blnNoEl,strCurrId,strBaseCurr,strCurrId,rsScheme.getLong("GLACCOUNTISN"));
            return;
        } finally {
            rsScheme = null;
            rsBranch = null;
            CtlrBtchHdr = null;
        }
    }

    /**
     * Mirror of generateTransCredit that posts a TRDR line instead of TRCR. Every other value, key
     * and call is built the same way from the same inputs.
     */
    public void generateTransDebit(Hashtable hashAcctfrom,
            Hashtable hashAcctTo,
            Hashtable hashTransferParams,
            String strOfficerId)
            throws Exception {
        String strBank = (String) hashAcctfrom.get("Bank");
        String strBranch = (String) hashAcctfrom.get("Branch");
        String strModule = (String) hashAcctfrom.get("Module");
        String strScheme = (String) hashAcctfrom.get("Scheme");
        String strAcctNo = (String) hashAcctfrom.get("AccountNo");
        long lngAcctISN = ((Long) hashAcctfrom.get("AccountISN")).longValue();
        RowSet rsScheme = getSchemeRs(strBank, strBranch, strModule, strScheme);
        RowSet rsBranch = getBranchRs(strBank, strBranch);
        String strClsBank = (String) hashAcctTo.get("Bank");
        String strClsBranch = (String) hashAcctTo.get("Branch");
        String strClsModule = (String) hashAcctTo.get("Module");
        String strClsScheme = (String) hashAcctTo.get("Scheme");
        String strClsAcctNo = (String) hashAcctTo.get("AccountNo");
        // Here AccountISN is unboxed with longValue(); a missing entry still raises
        // NullPointerException.
        long lngClsAcctISN = ((Long) hashAcctTo.get("AccountISN")).longValue();
        long lngTrnsBatchNo = ((Long) hashTransferParams.get("TransBatchNo")).longValue();
        double dblTxnAmt = ((Double) hashTransferParams.get("InterestAmount")).doubleValue();
        String strDebitAccount = (String) hashTransferParams.get("Particulars");
        double dblNotional = ((Double) hashTransferParams.get("dblExRate")).doubleValue();
        double dblNotionalRate = dblNotional;
        String strPartul = strDebitAccount + strClsModule + strClsScheme + strClsAcctNo;
        double dblTxnAmtLcy = dblTxnAmt * dblNotional;
        // This indicator is the only value that differs from generateTransCredit, and it appears
        // in both the header and the line tables.
        String strTxnIndicator = "TRDR";
        long lngInstrNo = 0;
        java.sql.Date dtChqDate = new java.sql.Date(-1900, 0, 1);
        String strInstrType = "";

        String strExTran = "N";
        String strTranStatus = "E";
        String strTxnType = "C";
        String strAuthReqd = "Y";
        String strOfficerID = strOfficerId;
        String strOffrID = "";

        rsBranch.beforeFirst();
        rsBranch.next();
        String strBaseCurr = rsBranch.getString("BaseCurrency");
        String strComplexTxnType;
        String strCurrId = strBaseCurr;
        java.sql.Date dtlCurDay = rsBranch.getDate("CURRENTDAY");
        Hashtable htblBatchHdrDetails;
        BtchHdrCtlr CtlrBtchHdr;
        rsBranch.beforeFirst();
        String strPrnBank = strClsBank;
        String strPrnBranch = strClsBranch;
        CtlrBtchHdr = ((BtchHdrCtlrHome) EJBHomeCache.getHome("BtchHdrCtlr")).create();
        try {
            htblBatchHdrDetails = CtlrBtchHdr.getTrfrHdrBatchDetails(lngTrnsBatchNo,
                    strClsBank,
                    strClsBranch);
            String strInUpdt = (String) htblBatchHdrDetails.get("strInUpdt");
            RowSet rsTxnHdr = (RowSet) htblBatchHdrDetails.get("rsTxnHdr");
            strComplexTxnType = CtlrBtchHdr.checkBatchCurrency(strCurrId,
                    strBaseCurr,
                    strCurrId);
            boolean blnNoEl = false;
            Hashtable htblTxnHdr = null;
            if(blnNoEl == false){
                htblTxnHdr = new Hashtable();
                if(strInUpdt.equals("I")){
                htblTxnHdr.put ("strAccBank", strClsBank);
                htblTxnHdr.put ("strAccBranch", strClsBranch);
                htblTxnHdr.put ("strTxnType", strTxnType);
                htblTxnHdr.put ("strTxnIndicator", strTxnIndicator);
                htblTxnHdr.put ("strTranStatus", strTranStatus);
                htblTxnHdr.put("strUserID", strOfficerID);
                htblTxnHdr.put ("strOffrID", strOffrID);
                htblTxnHdr.put ("lngBatchNo", new Long(lngTrnsBatchNo));
                htblTxnHdr.put ("dblTxnAmt", new Double(dblTxnAmt));
                htblTxnHdr.put ("strCurrCode", strCurrId);
                htblTxnHdr.put ("strInstrType", strInstrType);
                htblTxnHdr.put ("strTxnIndicator", strTxnIndicator);
                htblTxnHdr.put ("dtCurrentday", dtlCurDay);
            }else{
                htblTxnHdr.put ("strAccBank", strClsBank);
                htblTxnHdr.put ("strAccBranch", strClsBranch);
                htblTxnHdr.put ("dblTxnAmt", new Double(dblTxnAmt));
                htblTxnHdr.put ("lngBatchNo", new Long(lngTrnsBatchNo));
                htblTxnHdr.put ("strTxnIndicator", strTxnIndicator);
                htblTxnHdr.put ("strPrntBank", strPrnBank);
                htblTxnHdr.put ("strPrntBranch", strPrnBranch);
            }
            }
            Hashtable htblCashTransBtLn = new Hashtable();
            htblCashTransBtLn = CtlrBtchHdr.addCshTransBtchHdr(htblTxnHdr, strInUpdt, blnNoEl);
            int intCRSrno = ((Integer)htblCashTransBtLn.get("intCRSrNo")).intValue();
            int intDRSrno = ((Integer)htblCashTransBtLn.get("intDRSrNo")).intValue();
            int intSrNo = ((Integer)htblCashTransBtLn.get("intSrNo")).intValue();
            Hashtable htblBtchLn = new Hashtable();
            htblBtchLn.put ("strAccBank", strClsBank);
            htblBtchLn.put ("strAccBranch", strClsBranch);
            htblBtchLn.put ("strAccModule", strClsModule);
            htblBtchLn.put ("strAccScheme", strClsScheme);
            htblBtchLn.put ("strAccAcctNo", strClsAcctNo);
            htblBtchLn.put ("lngAccAcctISN", new Long(lngClsAcctISN));
            htblBtchLn.put ("lngBatchNo", new Long(lngTrnsBatchNo));
            htblBtchLn.put ("strCurrCode", strCurrId);
            htblBtchLn.put ("dtCurrentDay", dtlCurDay);
            htblBtchLn.put ("strInstrCurr", strCurrId);
            htblBtchLn.put ("dblTxnAmt", new Double(dblTxnAmt));
            htblBtchLn.put ("dblExRate", new Double(dblNotional));
            htblBtchLn.put ("dblLCYEqv", new Double(dblTxnAmtLcy));
            htblBtchLn.put ("intSrNo", new Integer(intSrNo));
            htblBtchLn.put ("lngInstrNo", new Long(lngInstrNo));
            htblBtchLn.put ("dtChqDate", dtChqDate);
            htblBtchLn.put ("strTxnIndicator", strTxnIndicator);
            htblBtchLn.put ("strPartls", strPartul);
            htblBtchLn.put ("strTranStatus", strTranStatus);
            htblBtchLn.put ("strExTran", strExTran);
            htblBtchLn.put ("strUserID", strOfficerID);
            htblBtchLn.put ("strOffrID", strOffrID);
            htblBtchLn.put ("strTxnType", strTxnType);
            htblBtchLn.put ("intCRSrNo", new Integer(intCRSrno));
            htblBtchLn.put ("intDRSrNo", new Integer(intDRSrno));
            htblBtchLn.put ("intSrNo", new Integer(intSrNo));
            htblBtchLn.put ("strPrntBank", strPrnBank);
            htblBtchLn.put ("strPrntBranch", strPrnBranch);
            htblBtchLn.put ("dblNotnlRate", new Double(dblNotionalRate));
            if(strComplexTxnType.equals("Complex1")){
                htblBtchLn.put ("strInstrType", strInstrType);
            }else if (strComplexTxnType.equals("Complex2")) {
                htblBtchLn.put ("strInstrType", strInstrType);
                htblBtchLn.put ("dblNotnlRate", new Double(dblNotionalRate));
            }else if (strComplexTxnType.equals("Complex3")) {
                htblBtchLn.put ("strInstrType", strInstrType);
                htblBtchLn.put ("dblNotnlRate", new Double(dblNotionalRate));
            }else if (strComplexTxnType.equals("Complex4")) {
                htblBtchLn.put ("dblNotnlRate", new Double(dblNotionalRate));
                htblBtchLn.put ("strInstrType", strInstrType);
            }
            rsScheme.first();
            CtlrBtchHdr.addCshTransBtchLn(htblBtchLn, strComplexTxnType,blnNoEl,strCurrId,strBaseCurr,strCurrId,rsScheme.getLong("GLACCOUNTISN"));
            return;
        } finally {
            rsScheme = null;
            rsBranch = null;
            CtlrBtchHdr = null;
        }
    }

    /**
     * Returns BankAccountService.getCreditVoucherForCustomer's rows for the bank, branch and
     * customer ID. Clearing rsRs in finally does not affect the returned reference.
     */
    public RowSet getVoucherDetailsCust(String strBank, String strBranch, String strCustID) throws Exception {
        BankAccountService bankAccountServiceRef = null;
        javax.sql.RowSet rsRs = null;

        bankAccountServiceRef = new BankAccountService();
        try {
            rsRs = bankAccountServiceRef.getCreditVoucherForCustomer(strBank,
                    strBranch,
                    strCustID);

            return rsRs;
        } finally {
            bankAccountServiceRef = null;
            rsRs = null;
        }
    }

    /**
     * Returns BankAccountService.getCreditVoucherForAccount's rows for the bank, branch and
     * account ISN.
     */
    public RowSet getVoucherDetailsAcct(String strBank, String strBranch, long lngAcctISN) throws Exception {
        BankAccountService bankAccountServiceRef = null;
        javax.sql.RowSet rsRs = null;

        bankAccountServiceRef = new BankAccountService();
        try {
            rsRs = bankAccountServiceRef.getCreditVoucherForAccount(strBank,
                    strBranch,
                    lngAcctISN);
            return rsRs;
        } finally {
            bankAccountServiceRef = null;
            rsRs = null;
        }
    }

    /**
     * Returns the account's voucherheader rows of type 'R', as written by actualAdditionNew,
     * rewound before the first row. If there are none, it throws "Account is not marked for
     * Renewal".
     */
    public RowSet getVoucherDetailsAcctRenew(String strBank, String strBranch, long lngAcctISN) throws Exception {
        DataCtlr dcDataCtlr = null;
        DataCtlrHome dch = null;
        javax.sql.RowSet rsRs = null;
        String strSql = "";

        strSql = "select * from voucherheader where bank='" + escapeSql(strBank) + "'" +
                " and branch='" + escapeSql(strBranch) + "' and AccountISN=" + lngAcctISN + " and txntype='R'";
        dch = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dcDataCtlr = dch.create();
        try {
            rsRs = dcDataCtlr.getRowSet(strSql);
            try {
                if (!rsRs.next()) {
                    throw new Exception("No Record Found");
                } else {
                    rsRs.beforeFirst();
                }
            } catch (Exception ex) {
                throw new Exception("Account is not marked for Renewal");
            }
            return rsRs;
        } finally {
            dcDataCtlr = null;
            dch = null;
            rsRs = null;
        }
    }

    /**
     * Returns the closure register rows that BankAccountService.getAccountClosureRegister gives
     * for the bank, branch and account ISN.
     */
    public RowSet getAcCloseDetails(String strBank, String strBranch, long lngAcctISN) throws Exception {
        BankAccountService bankAccountServiceRef = null;
        javax.sql.RowSet rsRs = null;

        bankAccountServiceRef = new BankAccountService();
        try {
            rsRs = bankAccountServiceRef.getAccountClosureRegister(strBank,
                    strBranch,
                    lngAcctISN);
            return rsRs;
        } finally {
            bankAccountServiceRef = null;
            rsRs = null;
        }
    }

    /**
     * Calls BankAccountService.updateClosureRegisterOfficer and returns true; any failure
     * propagates instead of giving false.
     */
    public boolean updateACCloseDetails(String strBank, String strBranch, long lngAcctISN) throws Exception {
        BankAccountService bankAccountServiceRef = null;
        bankAccountServiceRef = new BankAccountService();
        try {
            bankAccountServiceRef.updateClosureRegisterOfficer(strBank, strBranch, lngAcctISN);
            return true;
        } finally {
            bankAccountServiceRef = null;
        }
    }

    /**
     * Overload keyed by a DHash; it calls updateAccountMasterDate and returns true. Failures
     * propagate.
     */
    public boolean updateACCloseDetails(DHash dhash) throws Exception {
        BankAccountService bankAccountServiceRef = null;
        bankAccountServiceRef = new BankAccountService();
        try {
            bankAccountServiceRef.updateAccountMasterDate(dhash);
            return true;
        } finally {
            bankAccountServiceRef = null;
        }
    }

    /**
     * Calls BankAccountService.addTdIntPayHistory with the DHash and returns true; failures
     * propagate.
     */
    public boolean insertTDInterest(DHash dhash) throws Exception {
        BankAccountService bankAccountServiceRef = null;
        bankAccountServiceRef = new BankAccountService();
        try {
            bankAccountServiceRef.addTdIntPayHistory(dhash);
            return true;
        } finally {
            bankAccountServiceRef = null;
        }
    }

    /**
     * Calls BankAccountService.addTdInterestHistory with the DHash; failures propagate.
     */
    public void insertHistory(DHash dhash) throws Exception {
        BankAccountService bankAccountServiceRef = null;
        bankAccountServiceRef = new BankAccountService();
        try {
            bankAccountServiceRef.addTdInterestHistory(dhash);

            return;
        } finally {
            bankAccountServiceRef = null;
        }
    }

    /**
     * Calls BankAccountService.deleteAccountClosure for the account ISN and officer, and returns
     * true; failures propagate.
     */
    public boolean deleteAc(long lngAcctISN, String strOfficerId) throws Exception {
        BankAccountService bankAccountServiceRef = null;
        bankAccountServiceRef = new BankAccountService();
        try {
            bankAccountServiceRef.deleteAccountClosure(lngAcctISN, strOfficerId);
            return true;
        } finally {
            bankAccountServiceRef = null;
        }
    }

    /**
     * Finds the account's outward transfer (XFRINDICATOR 'O', as addTransferHistory writes) on the
     * given transaction date, joined to BranchMaster for the destination branch name. It throws
     * when no row exists or when the row already has an officer ID.
     */
    public RowSet getTransferBranch(String strBank, String strBranch, long lngAcctISN, String lngTransDate) throws Exception {
        DataCtlr dcDataCtlr = null;
        javax.sql.RowSet rsRs = null;
        String strSql = "";

        dcDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        try {
            System.out.println("AccountISN is >>> " + lngAcctISN + " TransactionDate is >>>> " + lngTransDate);
            // The transaction date is compared as the text passed in; addTransferHistory fills
            // that column from a dd-MMM-yyyy string.
            strSql = "select A.*,B.BranchName from TRANSFERHISTORY A,BranchMaster B where A.bank='" + escapeSql(strBank)
                    + "' and A.branch='" + escapeSql(strBranch) + "' and A.ACCOUNTISN=" + lngAcctISN + " and A.TRANSACTIONDATE='" + escapeSql(lngTransDate)
                    + "'  and A.XFRINDICATOR='O' and A.bank=B.bank and A.Otherbranch=B.Branch";
            try {
                rsRs = dcDataCtlr.getRowSet(strSql);
                if (!rsRs.next()) {
                    throw new Exception("No Record Found");
                } else {
                    // Unlike the other lookups, the cursor is left on the first row, because the
                    // officer check below reads that row directly.
                    rsRs.first();
                }
            } catch (Exception ex) {
                throw new javax.ejb.EJBException("No Such Account Marked for Transfer Out");
            }
            // A non-blank OFFICERID means the transfer-out has already been authorised. Null or
            // all-space values pass, so only an unauthorised row is returned.
            if (rsRs.getString("OFFICERID") != null && !(rsRs.getString("OFFICERID").trim().equals(""))) {
                System.out.println("Inside officerID if >>>>>>>> " + rsRs.getString("OFFICERID"));
                throw new javax.ejb.EJBException("TD transfer Out is Already Authorised");
            }
            return rsRs;
        } finally {
            dcDataCtlr = null;
            rsRs = null;
        }
    }

    /**
     * Returns the account's voucherheader rows of type 'O', rewound before the first row. If there
     * are none, it throws "Account Not Marked For Transfer Out".
     */
    public RowSet getVoucherDetailsAuth(String strBank, String strBranch, long lngAcctISN) throws Exception {
        DataCtlr dcDataCtlr = null;
        javax.sql.RowSet rsRs = null;
        String strSql = "";

        dcDataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        try {
            strSql = "select * from voucherheader where bank='" + escapeSql(strBank) + "'" +
                    " and branch='" + escapeSql(strBranch) + "' and AccountISN=" + lngAcctISN + " and txntype='O'";
            try {
                rsRs = dcDataCtlr.getRowSet(strSql);
                if (!rsRs.next()) {
                    throw new Exception("No Record Found");
                } else {
                    rsRs.beforeFirst();
                }
            } catch (Exception ex) {
                throw new Exception("Account Not Marked For Transfer Out");
            }
            return rsRs;
        } finally {
            dcDataCtlr = null;
            rsRs = null;
        }
    }

    /**
     * Runs MainCtlr.callProcedure with the query number and the type and value vectors taken from
     * the DHash, and returns its result table. Any failure becomes an EJBException with the same
     * message.
     */
    public Hashtable doTrsfrOutAuth(DHash dhIn) throws Exception {
        MainCtlr ctMain = null;
        int intQryNo = 0;
        Vector vecDataTypes = new Vector();
        Vector vecValues = new Vector();

        Hashtable htblReturn = new Hashtable();

        ctMain = ((MainCtlrHome) EJBHomeCache.getHome("MainCtlr")).create();

        try {
            intQryNo = dhIn.getInt("intQryNo");

            vecDataTypes = (Vector) dhIn.get("vecDataTypes");
            vecValues = (Vector) dhIn.get("vecValues");

            String strLockHandle = dhIn.getString("strLockHandleID");
            String strAuthex = dhIn.getString("strAuthExCode");

            htblReturn = ctMain.callProcedure(intQryNo, vecDataTypes, vecValues);

            System.out.println ("Values inside htblReturn" + htblReturn);

            return htblReturn;
        } catch (Exception e) {
            throw new javax.ejb.EJBException(e.getMessage());
        } finally {
            ctMain = null;
        }
    }

    /**
     * Checks that an account may be closed or transferred. The list must hold, in this order, the
     * account row set, current date, minimum open days as an Integer, scheme type and premature
     * flag. It throws on blocking conditions and returns a warning text, or null, for early
     * closure.
     */
    public String validateAccountForPendingTransations(ArrayList alRequiredParams) throws Exception{
        RowSet rsAccountMaster = (RowSet)alRequiredParams.get(0);
        java.sql.Date dtCurrentDate = ((java.sql.Date)alRequiredParams.get(1));
        int intMinacopendays = ((Integer)alRequiredParams.get(2)).intValue();
        String strSchemeType = (String)alRequiredParams.get(3);
        String strPrematureFlag = (String)alRequiredParams.get(4);

        String strReturnValue = null;

        rsAccountMaster.beforeFirst();
        rsAccountMaster.next();
        // Checks run in this order and stop at the first balance above zero: local float,
        // outstation float, shadow credit, shadow debit, instant credit. Zero or negative values
        // pass.
        if(rsAccountMaster.getDouble("LOCALFLOAT") > 0) {
            throw new Exception("Account cannot be Transfered as it contains Local Float");
        }
        if(rsAccountMaster.getDouble("OUTSTATIONFLOAT") > 0) {
            throw new Exception("Account consist  Bill's Pending for Realisations");
        }
        if(rsAccountMaster.getDouble("SHADOWBALCREDIT") > 0) {
            throw new Exception("Account Cannot be Transfered as it contains Shadow Balance Credit");
        }
        if(rsAccountMaster.getDouble("SHADOWBALDEBIT") > 0) {
            throw new Exception("Account Cannot be Transfered as it contains Shadow Balance Debit");
        }
        if(rsAccountMaster.getDouble("InstantCredit") > 0) {
            throw new Exception("Instant Credits Pending for  Realisation");
        }
        // account should not be closed while outward clearing entries are pending
        DataCtlr dcInner = null;
        DataCtlrHome dchInner = null;
        RowSet rsDetails = null;
        String strSql = "";
        dchInner = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        dcInner = dchInner.create();

        // Any outward pay-in slip for the account in status T, E or A blocks closure; first()
        // returns false on an empty result, so the method then carries on.
        strSql = "Select OWCLNGSTATUS from OWPAYINSLIPS where ACCOUNTISN = "+ rsAccountMaster.getDouble("accountisn") +" and OWCLNGSTATUS in ('T','E','A')";
        rsDetails = null;
        rsDetails =  dcInner.getRowSet (strSql);
        if(rsDetails.first())
        {
            throw new Exception("Account cannot be closed as Account Selected For Closing is Having Pending Outward Entry");
        }
        // The threshold is open date plus (minimum days - 1). For example, an account opened on
        // the 1st with 30 minimum days has a threshold of the 30th; closing on or before that day
        // returns the warning text instead of throwing.
        Calendar gc = Calendar.getInstance();
        gc.setTime(rsAccountMaster.getDate("OPENDATE"));
        gc.add(Calendar.DATE, (intMinacopendays-1));
        java.util.Date dtAcOpenDateAfterMinCalendar = gc.getTime();
        strReturnValue = null;
        System.out.println("\n\n A/C opening date\t\t:" + rsAccountMaster.getDate("OPENDATE"));
        System.out.println(" intMinacopendays\t:" + intMinacopendays);
        System.out.println(" Date after A/C opening date+Minacopendays:" + dtAcOpenDateAfterMinCalendar);
        System.out.println("\n\n CurrentDate :" + dtCurrentDate);
        if(dtCurrentDate.compareTo(dtAcOpenDateAfterMinCalendar) <= 0)
            strReturnValue = " Account  Being Closed Before Minimum Number Of Days Parameter For The Scheme.Charges Will Be Applicable. AccountOpenDate : " +
                    rsAccountMaster.getDate("OPENDATE") + ", Min Open Days: " + intMinacopendays;

        // Only TD schemes check maturity. After the maturity date, PREMATCLOSURE is refused;
        // before it, CLOSURE is refused. On the maturity date itself neither condition holds.
        if(strSchemeType.equalsIgnoreCase("TD")){
            if(dtCurrentDate.after(rsAccountMaster.getDate("MATURITYDATE")) && strPrematureFlag.equals("PREMATCLOSURE")){
                throw new Exception(" Account Is  Matured. ");
            }
            if(dtCurrentDate.before(rsAccountMaster.getDate("MATURITYDATE")) && strPrematureFlag.equals("CLOSURE")){
                throw new Exception(" Account Is Yet To Mature. ");
            }
        }
        return strReturnValue;

    }

    /**
     * Calls the numbered query 9500 with nine positional values (bank, branch, module, scheme,
     * period, amount, effective date, premature flag, premature period) and returns the first
     * column of the first result row.
     */
    public double calcInterestForPygmy(DHash dh) throws Exception {
        DataCtlrHome dc = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
        DataCtlr dcInner = dc.create();
        RowSet rsRS = null;
        Vector vNames = new Vector();
        Vector vValues = new Vector();
        vNames.addElement("String");
        vNames.addElement("String");
        vNames.addElement("String");
        vNames.addElement("String");
        vNames.addElement("int");
        vNames.addElement("double");
        vNames.addElement("String");
        vNames.addElement("String");
        vNames.addElement("int");

        vValues.addElement(dh.getString("strBank"));
        vValues.addElement(dh.getString("strBranch"));
        vValues.addElement(dh.getString("strModule"));
        vValues.addElement(dh.getString("strScheme"));
        // Numeric inputs are turned into strings before being added, although their type entries
        // read "int" and "double"; the DataCtlr side receives them in that form.
        vValues.addElement(String.valueOf(dh.getInt("intPeriod")));
        vValues.addElement(String.valueOf(dh.getDouble("dblAmount")));
        vValues.addElement(dh.getString("strEffectiveDate"));
        vValues.addElement(dh.getString("Premature"));
        vValues.addElement(String.valueOf(dh.getInt("intPrematurePeriod")));
        double dblInterest = 0;
        try {
            System.out.println(" Calling procedure DMSF_GETTDINTERESTRATE   " + vValues);
            rsRS = dcInner.getRowSet(9500, vNames, vValues);
            rsRS.first();
            dblInterest = rsRS.getDouble(1);
            System.out.println(" procedure DMSF_GETTDINTERESTRATE   returns dblInterestRate:" + dblInterest);
        } catch (Exception ex1) {
            throw new Exception("Failed To Calculate Interest...,Check Parameters");
        } finally {
            rsRS = null;
            dcInner = null;
            dc = null;
            vNames = null;
            vValues = null;
        }
        return dblInterest;
    }

    /**
     * Looks up the TransactionNo of the transaction matching bank, branch, batch number, entered
     * date and account ISN. When one is found with a non-zero number, it creates the exceptional
     * transactions for it.
     */
    public void insertExceptionalTxns(DHash dataHash) throws RemoteException {

        QueryByExample qbe = new QueryByExample();
        // On first use the Transaction class is loaded and stored in the static field; later calls
        // on any instance reuse it.
        Transaction transaction = (Transaction) qbe.makeExamplePO((transactionClass == null) ? (transactionClass = loadClass("dm.persist.trans.Transaction")) : transactionClass);
        // Only the TransactionNo column is selected, since that number is all the rest of this
        // method uses.
        qbe.setSelectFields(new String[] {transaction.getDbColumnFor("TransactionNo")});
        transaction.setBank(dataHash.getString("strBank"));
        transaction.setBranch(dataHash.getString("strBranch"));
        transaction.setBatchNo(dataHash.getLong("batchNo"));
        transaction.setEnteredDate(dataHash.getSQLDate("dtCurrentDate"));
        transaction.setAcctIsn(dataHash.getLong("lngAcctISN"));

        long lmTransactionNo = 0;
        try
        {
            Transaction transactionObj = (Transaction)getDataMgr().getPO(qbe);
            // A null result leaves the number at 0, which skips the creation step below.
            if (transactionObj != null)
                lmTransactionNo = transactionObj.getTransactionNo();
        }
        catch(SQLException sqle){
            // A fetch failure is reported with the "error.fetch.table" code and TRANSACTIONS as
            // its message argument, with the SQLException attached as the cause.
            Object[] mesg = {"TRANSACTIONS"};
            throw new DMEjbException(new ExCode("error.fetch.table", mesg), sqle);
        }

        if(lmTransactionNo != 0)
            createExceptionalTxns(dataHash, lmTransactionNo);
    }


    /**
     * Calls DMSP_CREATEEXCPTXNS with the account ISN, transaction number, current date, the fixed
     * text "9999", the PayableAmount entry and a zero amount.
     */
    private void createExceptionalTxns(DHash dataHash, long lmTransactionNo) throws RemoteException {

        Object[] objParams = {new Long(dataHash.getLong("lngAcctISN")), new Long(lmTransactionNo), dataHash.getSQLDate("dtCurrentDate"), "9999", dataHash.get("PayableAmount"), new Double(0)};
        int[] paramTypes = {java.sql.Types.INTEGER, java.sql.Types.VARCHAR};
        try
        {
            // An SQLException from the call becomes a DMEjbException with "proc.call.exception";
            // the SQLException itself is not attached.
            getDataMgr().callProcedure("{call DMSP_CREATEEXCPTXNS(?,?,?,?,?,?,?,?)}", objParams, paramTypes);
        }
        catch(SQLException sqle){
            throw new DMEjbException(new ExCode("proc.call.exception"));
        }
    }

    /* It gets the IDataMgr Handle
     */
    private IDataMgr getDataMgr(){
        // Each call creates a new EJBHomeCache and a new IDataMgr bean, using the server address,
        // port and name held in DMServers.
        try {
            EJBHomeCache cache = new EJBHomeCache();
            IDataMgrHome home = (IDataMgrHome) cache.getHome("dm.bean.common.IDataMgrHome", "IDataMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
            return home.create();
        }
        catch(RemoteException re){
            // A remote failure maps to "remote.call.failed" and a create failure to
            // "no.data.ctrl"; both keep the original exception as the cause.
            throw new DMEjbException(new ExCode("remote.call.failed"), re);
        }
        catch (CreateException ce) {
            throw new DMEjbException(new ExCode("no.data.ctrl"), ce);
        }
    }


    /**
     * Runs the named stored procedure with account ISN, interest rate, ignore-calculation flag,
     * calculate-until date and premature flag, and returns its SPInfo. An SQLException becomes a
     * DMEjbException with "proc.call.exception".
     */
    public SPInfo callRdIntAmt(String strProcName, DHash dhashParams) throws RemoteException {
        Hashtable htblOutParams = null;

        long accountISN = dhashParams.getLong("accountIsn");
        double interestRate = dhashParams.getDouble("interestRate");
        String strIgnoreCalFlag = dhashParams.getString("ignoreCalFlag");
        Date strCalcTillDate = dhashParams.getSQLDate("strCalcUptoDate");
        String strPrematureFlag = dhashParams.getString("strPrematureFlag");


        // The values are positional and have to match the parameter order of the procedure named
        // by strProcName.
        Object[] objParams = new Object[] { new Long(accountISN), new Double(interestRate), strIgnoreCalFlag, strCalcTillDate, strPrematureFlag};
        int[] paramType = {java.sql.Types.DOUBLE, java.sql.Types.INTEGER, java.sql.Types.VARCHAR};
        try
        {
            return getDataMgr().callProcedure(strProcName, objParams, paramType);
        }
        catch(SQLException sqle){
            throw new DMEjbException(new ExCode("proc.call.exception"));
        }

    }


    /**
     * No per-instance resources exist to release, because collaborators are obtained and dropped
     * inside each method.
     */
    public void ejbRemove() {

    }

    /**
     * Activation needs no work because no conversational state is held beyond the session context.
     */
    public void ejbActivate() {

    }

    /**
     * Passivation needs no work for the same reason; nothing but the context is held between
     * calls.
     */
    public void ejbPassivate() {

    }

    /**
     * Keeps the container's context in the instance field.
     */
    public void setSessionContext(SessionContext Ctx) {
        sessionContext = Ctx;
    }


    /**
     * Loads a class by name and turns ClassNotFoundException into NoClassDefFoundError, an
     * unchecked Error, so callers need no checked-exception handling.
     */
    public static Class loadClass(String className)
    {
        try
        {
            return Class.forName(className);
        }
        catch(ClassNotFoundException cnfex)
        {
            throw new NoClassDefFoundError(cnfex.getMessage());
        }
    }

    // Doubles single quotes so a value cannot end the SQL string literal it is placed in
    private static String escapeSql(String value) {
        // For example, a'b becomes a''b. A null input returns null, and concatenating it into the
        // SQL text then writes the four letters null between the quotes.
        return value == null ? null : value.replace("'", "''");
    }
}
