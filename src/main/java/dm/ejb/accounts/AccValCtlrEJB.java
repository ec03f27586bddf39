/*
 * Runs a set of pre-transaction checks on one account, using rowsets the caller has already loaded
 * for bank, branch, module, scheme, account master and customer parameters. Each chk method
 * positions the cursor it needs and applies one rule. It then returns, throws a Warning or
 * AccountException that the runners treat as a soft finding, or throws another exception that
 * rejects the request. The performAccountValidation variants call the checks in a fixed order,
 * calling beforeFirst between steps because the checks move shared cursors, and return the
 * findings in an ArrayList. Some checks and helpers also query through a DataCtlr bean or the
 * account manager bean.
 */
package dm.ejb.accounts;

import dm.bean.accounts.IAccountMgr;
import dm.bean.accounts.IAccountMgrHome;
import dm.bean.cache.AppParams;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.common.NumberUtil;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.Warning;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.DDAccount;
import dm.persist.trans.VoucherHeader;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/**
 * Has no fields, so nothing carries over between calls. Each method works only on its arguments
 * and on the DataCtlr or account manager beans it obtains during that call, which is why the
 * container lifecycle methods below have nothing to set up or release.
 */
public class AccValCtlrEJB implements SessionBean
{

    public void ejbCreate() throws Exception
    {
    }

    public void ejbRemove()
    {
    }

    public void ejbActivate()
    {
    }

    public void ejbPassivate()
    {
    }

    /**
     * The session context is not stored, and no method here reads it.
     */
    public void setSessionContext(SessionContext c)
    {
    }

    // doubles single quotes so a value can sit inside a SQL string literal
    private String escapeSql(String value)
    {
        // A null value comes back null, and string concatenation then writes the text null inside
        // the quotes. A value such as A'B becomes A''B, so the quote no longer ends the literal.
        return value == null ? null : value.replace("'", "''");
    }

    public boolean chkAccStatus(RowSet rowset)
            throws Exception, AccountException
    {
        boolean result = false;
        RowSet rwsSanctionCancel = null;
        boolean blnVal = false;
        String live = "L";
        String closed = "C";
        String dormant = "D";
        String inoperative = "I";
        String notactive = "N";
        // The cursor moves outside the try, so a failure to reach the first row goes to the caller
        // without passing through the message mapping in the catch below.
        rowset.first();
        try
        {
            SimpleDateFormat simpledateformat = new SimpleDateFormat("dd-MMM-yyyy");
            SimpleDateFormat simpledateformat1 = new SimpleDateFormat("yyyy-MM-dd");
            String accountstatus = rowset.getString("ACCOUNTSTATUS").trim();
            String closingdate = rowset.getString("CLOSINGDATE") == null ? "" : rowset.getString("CLOSINGDATE").trim();
            // CLOSINGDATE is expected as yyyy-MM-dd text and is reformatted as dd-MMM-yyyy only
            // for message text; an open account has none. An unparsable value throws
            // ParseException, which is rethrown as is. ACCOUNTSTATUS must be non-null.
            if (!closingdate.equalsIgnoreCase(""))
            {
                java.util.Date d = simpledateformat1.parse(closingdate);
                closingdate = simpledateformat.format(d);
            }
            if (blnVal)
            {
                if (rwsSanctionCancel != null && rwsSanctionCancel.next())
                {
                    throw new DMEjbException(new dm.common.ExCode("acct.mark.closure"));
                }
                if (accountstatus.equalsIgnoreCase(closed))
                    throw new Exception("Account is Closed On " + closingdate);
            }
            if (accountstatus.equalsIgnoreCase(dormant))
            {
                throw new DMEjbException(new dm.common.ExCode("dormant.acct"));
            }
            if (accountstatus.equalsIgnoreCase(inoperative))
            {
                throw new DMEjbException(new dm.common.ExCode("inoperative.acct"));
            }
            if (accountstatus.equalsIgnoreCase(notactive))
            {
                throw new DMEjbException(new dm.common.ExCode("acct.not.active"));
            }
            if (accountstatus.equalsIgnoreCase(live))
                result = true;
            else if (accountstatus == null || accountstatus.equals(""))
                throw new Exception("Account May Not Be Live Or Account Is Pending For Authorization."
                        + "Please Check Account Status. " + closingdate);
        } catch (Exception e)
        {
            // Only an exception whose message equals Account is Inoperative, ignoring case,
            // becomes an AccountException with code 001, which the runners collect as a finding
            // instead of stopping. Every other exception is rethrown unchanged.
            if (e.getMessage().equalsIgnoreCase("Account is Inoperative"))
            {
                throw new AccountException("Account is Inoperative", "001");
            } else
            {
                throw e;
            }
        }
        return result;
    }

    public boolean chkAccStatus(RowSet rowset, String enuAccountingTypes)
            throws Exception, AccountException
    {
        boolean result = false;
        RowSet localAcctIsnRwSet = null;
        boolean blnVal = true;
        String live = "L";
        String closed = "C";
        String dormant = "D";
        String inoperative = "I";
        String notactive = "N";
        DataCtlr objData = null;
        // The bean is created before the try, so a lookup or create failure propagates directly
        // and skips the inoperative-message mapping.
        objData = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        try
        {
            rowset.first();
            String bnk = rowset.getString("BANK");
            long acctIsn = rowset.getLong("ACCOUNTISN");
            // The two vectors are parallel: entry n of vecClsnTypes names the type of entry n of
            // vecValues. The ISN is sent as a String but declared long, so ISN 1234 goes as type
            // long with value "1234".
            Vector vecClsnTypes = new Vector();
            Vector vecValues = new Vector();
            vecClsnTypes.addElement("String");
            vecClsnTypes.addElement("long");
            vecClsnTypes.addElement("String");
            vecValues.addElement(bnk);
            vecValues.addElement(String.valueOf(acctIsn));
            vecValues.addElement(enuAccountingTypes);
            localAcctIsnRwSet = objData.getRowSet(1002, vecClsnTypes, vecValues);
            // The rowset goes back to its first row before the status is read, so the fields below
            // come from the same record that supplied BANK and ACCOUNTISN.
            rowset.first();
            SimpleDateFormat simpledateformat = new SimpleDateFormat("dd-MMM-yyyy");
            SimpleDateFormat simpledateformat1 = new SimpleDateFormat("yyyy-MM-dd");
            String accountstatus = rowset.getString("ACCOUNTSTATUS").trim();
            String closingdate = rowset.getString("CLOSINGDATE") == null ? "" : rowset.getString("CLOSINGDATE").trim();
            if (!closingdate.equalsIgnoreCase(""))
            {
                java.util.Date d = simpledateformat1.parse(closingdate);
                closingdate = simpledateformat.format(d);
            }
            if (blnVal)
            {
                // a row from query 1002 means the account is marked for closure
                if (localAcctIsnRwSet != null && localAcctIsnRwSet.next())
                {
                    throw new DMEjbException(new dm.common.ExCode("acct.mark.closure"));
                }
                // The closure mark is tested before status C, so an account that is both marked
                // and closed reports acct.mark.closure rather than the closing date.
                if (accountstatus.equalsIgnoreCase(closed))
                    throw new Exception("Account is Closed On " + closingdate);
            }
            if (accountstatus.equalsIgnoreCase(dormant))
            {
                throw new DMEjbException(new dm.common.ExCode("dormant.acct"));
            }
            if (accountstatus.equalsIgnoreCase(inoperative))
            {
                throw new DMEjbException(new dm.common.ExCode("inoperative.acct"));
            }
            if (accountstatus.equalsIgnoreCase(notactive))
            {
                throw new DMEjbException(new dm.common.ExCode("acct.not.active"));
            }
            // A DDAccount carries the key fields whatever the MODULE is. Only bank, branch,
            // module, scheme, account number and ISN are set before it goes to the voucher lookup.
            CustomerAccount custAcct = new DDAccount();
            custAcct.setBank(rowset.getString("BANK"));
            custAcct.setBranch(rowset.getString("BRANCH"));
            custAcct.setModule(rowset.getString("MODULE"));
            custAcct.setScheme(rowset.getString("SCHEME"));
            custAcct.setAcctNo(rowset.getString("ACCOUNTNO"));
            custAcct.setAcctIsn(rowset.getLong("ACCOUNTISN"));
            // The current business day comes from the branch parameters that AppParams holds for
            // this account's bank and branch, not from any rowset passed in.
            Date currDay = (AppParams.getBranchParam(
                    custAcct.getBank(),
                    custAcct.getBranch())).getCurrentDay();
            // The voucher lookup runs for every status that reaches this point, L included. A live
            // account therefore still needs a working account manager, and getAccountMgr throws
            // DMRuntimeException if that bean can't be obtained.
            dm.persist.trans.VoucherHeader vhr = getAccountMgr().getVoucherHeader(
                    custAcct,
                    currDay,
                    "MODI",
                    "");
            // Status M is refused with acc.is.modified.plz.auth.first only when a MODI voucher
            // header exists for the current day. An M account without one returns false rather
            // than true.
            if (accountstatus.equalsIgnoreCase("M") && vhr != null)
            {
                throw new DMEjbException(new dm.common.ExCode("acc.is.modified.plz.auth.first"));
            }

            if (accountstatus.equalsIgnoreCase(live))
                result = true;
            else if (accountstatus == null || accountstatus.equals(""))
                throw new Exception("Account May Not Be Live Or Account Is Pending For Authorization."
                        + "Please Check Account Status. " + closingdate);
        } catch (Exception e)
        {
            // This is the same mapping as in the one-argument overload: only the exact text
            // Account is Inoperative becomes AccountException 001, and everything else is
            // rethrown.
            if (e.getMessage().equalsIgnoreCase("Account is Inoperative"))
            {
                throw new AccountException("Account is Inoperative", "001");
            } else
            {
                throw e;
            }
        }
        return result;
    }

    /**
     * Checks the trimmed FREEZECODE against the transaction type in two phases. Phase one rejects
     * T with totally.freeze.acct, and rejects D with acct.freeze.for.dr when the transaction is W.
     * It sets result true for N, P and an empty code. Phase two reports P as a Warning that
     * carries currency and freeze amount. Net effect: true for N or empty, false for D on other
     * transaction types or any unknown code, and a throw for T, for D with W, and for P.
     */
    public boolean chkAcctFreeze(RowSet rowset, String enuAccountingTypes)
            throws Exception
    {
        boolean result = false;
        String strRetVal = "";
        String freezeamount = "";
        String currencycode = "";
        String freezecode = "";
        String total = "T";
        String debit = "D";
        String withdraw = "W";
        String partial = "P";
        String no = "N";


        try
        {
            rowset.first();
            freezecode = rowset.getString("FREEZECODE").trim();
            freezeamount = rowset.getString("FREEZEAMOUNT");
            if (freezecode.equalsIgnoreCase(total))
                throw new DMEjbException(new dm.common.ExCode("totally.freeze.acct"));
            if (freezecode.equalsIgnoreCase(debit) && enuAccountingTypes.equalsIgnoreCase(withdraw))
                throw new DMEjbException(new ExCode("acct.freeze.for.dr"));
            if (freezecode.equalsIgnoreCase(no) || freezecode.equalsIgnoreCase(" "))
                result = true;
            if (freezecode.equalsIgnoreCase(partial))
                result = true;
            else if (freezecode.equals(""))
                result = true;
        } catch (Exception e)
        {
            throw e;
        }
        try
        {
            if (result)
            {
                // The cursor is reset and currencycode read together with FREEZEAMOUNT, so both
                // are at hand for the Warning text.
                rowset.first();
                freezeamount = rowset.getString("FREEZEAMOUNT");
                currencycode = rowset.getString("currencycode");
                // For P, the bare Exception only jumps to the catch below. Any failure while
                // reading the columns in this block lands there too and produces the same Warning,
                // with whatever currency and amount had been read by then.
                if (rowset.getString("FREEZECODE").equalsIgnoreCase(partial))
                    throw new Exception();
            }
            return result;
        } catch (Exception E)
        {
            // Example: currency USD and amount 500.00 give Account Is partially Freezed For USD
            // 500.00. A null amount or currency prints as null in the text.
            throw new Warning("Account Is partially Freezed For " + currencycode + " " + freezeamount);
        }
    }

    /**
     * Reports an account as new while the current business day is within NewAcDuration months of
     * its open date; it never returns true. The finding is always raised as a Warning, so runners
     * record it instead of stopping. NewAcDuration is read from the second argument and CURRENTDAY
     * from the third, and the runners pass bank parameters second and branch parameters third.
     */
    public boolean chkNewAccount(RowSet rowset, RowSet branchpr, RowSet bp)
            throws Exception
    {
        boolean result = false;
        // The three cursors are positioned outside the try, so a failure here reaches the caller
        // as the original exception, not as a Warning.
        rowset.first();
        branchpr.first();
        bp.first();
        Date opendatePlusDuration = null;
        Date currdt = null;
        Date opendate = null;
        int intDuration = 0;
        try
        {
            opendate = rowset.getDate("OPENDATE");
            currdt = bp.getDate("CURRENTDAY");
            // A null or blank open date is replaced by the current day. With a non-negative
            // duration the sum can then never fall before the current day, so such an account is
            // always reported as new.
            if (rowset.getString("OPENDATE") == null || rowset.getString("OPENDATE").trim().equals(""))
                opendate = currdt;
            // The date is cloned so setMonth changes a private copy and the message below still
            // shows the real open date.
            opendatePlusDuration = (Date) opendate.clone();
            intDuration = branchpr.getInt("NewAcDuration");
            // Date.setMonth carries overflow into the year: month index 10 plus a duration of 3
            // gives index 13, which becomes index 1 of the next year. A day missing from the
            // target month rolls forward, so the 31st plus one month lands in the following month
            // when the target month has only 30 days.
            opendatePlusDuration.setMonth(opendatePlusDuration.getMonth() + intDuration);
            // Equal dates count as new, so the Warning is still raised on the exact day open date
            // plus duration is reached. It stops from the following day.
            if (opendatePlusDuration.after(currdt) || opendatePlusDuration.equals(currdt))
            {
                SimpleDateFormat simpledateformat = new SimpleDateFormat("dd-MMM-yyyy");
                throw new Exception("This is New Account opened on " + simpledateformat.format(opendate));
            } else
            {
                return result;
            }
        } catch (Exception e)
        {
            // Every exception inside the try, including a missing NewAcDuration or CURRENTDAY
            // column, becomes a Warning with only its message. The runners therefore record it
            // rather than stopping.
            throw new Warning(e.getMessage());
        }
    }

    /**
     * Refuses a term deposit that has already been processed for maturity, unless the transaction
     * type is C, and returns false whenever it doesn't throw. The runners catch its DMEjbException
     * only to rethrow it, so this refusal ends a validation run.
     */
    public boolean chkAcctMatured(RowSet rowset, RowSet rwsModuleParams, String enuAccountingTypes)
            throws Exception
    {
        boolean result = false;
        RowSet rwsAccountMaster = null;
        RowSet rwsModuleTypes = null;
        String strproducttype = "";
        String strPrcssdFrMtrty = "";

        try
        {
            rwsModuleTypes = rwsModuleParams;
            rwsModuleTypes.first();
            rwsAccountMaster = rowset;
            rwsAccountMaster.first();
            strproducttype = rwsModuleTypes.getString("PRODUCTTYPE");
            strPrcssdFrMtrty = rwsAccountMaster.getString("PrcssdFrMtrty");
            // All three tests must hold: PRODUCTTYPE TD from the module row, PrcssdFrMtrty Y from
            // the account row, and a type other than C. So TD, Y, W is refused while TD, Y, C
            // passes.
            if (strproducttype.equalsIgnoreCase("TD") && strPrcssdFrMtrty.equalsIgnoreCase("Y")
                    && !enuAccountingTypes.equalsIgnoreCase("C"))
            {
                String aData[] = new String[1];
                aData[0] = rowset.getString("ACCOUNTNO");
                // The account number is the single ExCode argument, so the message can name the
                // account.
                throw new DMEjbException(new ExCode("acct.processed.for.maturity", aData));
            }
        } catch (Exception e)
        {
            throw e;
        }
        return result;
    }

    /**
     * Flags a loan with product DL or TL whose review date has been reached. Each failed read gets
     * its own ExCode. Everything thrown inside, the overdue finding included, is turned into a
     * Warning with the same message, so the runners record it and carry on. Returns false when
     * nothing is raised. The runners pass branch parameters third, so CURRENTDAY is the branch's
     * current day.
     */
    public boolean chkAcctOverDue(RowSet rowset, RowSet rwsModuleParams, RowSet bp)
            throws Exception
    {
        boolean result = false;
        RowSet rwsAccountMaster = null;
        RowSet rwsModuleTypes = null;
        RowSet rwsBankParams = null;
        String strproducttype = "";
        rwsModuleTypes = rwsModuleParams;
        rwsModuleTypes.first();
        rwsAccountMaster = rowset;
        rwsAccountMaster.first();
        rwsBankParams = bp;
        rwsBankParams.first();
        String strDL = "DL";
        String strTL = "TL";
        Date dtCurrentDay = null;
        Date dtReviewDate = null;
        String strNull = "";
        try
        {
            try
            {
                strproducttype = rwsModuleTypes.getString("PRODUCTTYPE");
            } catch (Exception e)
            {
                throw new DMEjbException(new ExCode("no.producttype.for.module"));
            }
            try
            {
                dtCurrentDay = rwsBankParams.getDate("CURRENTDAY");
            } catch (Exception ex)
            {
                throw new DMEjbException(new ExCode("no.curr.day.for.bank.br"));
            }
            try
            {
                dtReviewDate = rwsAccountMaster.getDate("ReviewDate");
            } catch (Exception ex)
            {
                throw new DMEjbException(new ExCode("no.review.dt.for.acct"));
            }
            if (strproducttype.equalsIgnoreCase(strDL) || strproducttype.equalsIgnoreCase(strTL))
            {
                // On or after the review date counts, so a current day equal to ReviewDate is
                // already overdue.
                if (dtCurrentDay.after(dtReviewDate) || dtCurrentDay.equals(dtReviewDate))
                {
                    throw new DMEjbException(new ExCode("acct.overdue"));
                }
            }
            return result;
        } catch (Exception e)
        {
            throw new Warning(e.getMessage());
        }
    }

    /**
     * Returns PRODUCTTYPE from the module rowset. It fails with invalid.module when the rowset has
     * no rows, and with no.producttype.for.module when the column can't be read. The cursor is
     * left after the last row.
     */
    private String getProductType(RowSet rwsModuleParams)
            throws Exception
    {
        String strproducttype = "";
        RowSet rwsModuleTypes = null;
        try
        {
            rwsModuleTypes = rwsModuleParams;
            try
            {
                // One next() proves a row exists, and beforeFirst then lets the loop below start
                // from the first row. The No record found Exception lands in the handler below and
                // becomes invalid.module, as does any cursor error.
                if (!rwsModuleTypes.next())
                    throw new Exception("No record found");
                else
                    rwsModuleTypes.beforeFirst();
            } catch (Exception e)
            {
                throw new DMEjbException(new ExCode("invalid.module"));
            }
            // Every row is read and the last value is kept, so module rows of DD and then TD make
            // the method return TD.
            while (rwsModuleTypes.next())
            {
                try
                {
                    strproducttype = rwsModuleTypes.getString("ProductType");
                } catch (Exception ex)
                {
                    throw new DMEjbException(new ExCode("no.producttype.for.module"));
                }
            }
            return strproducttype;
        } catch (Exception e)
        {
            throw e;
        }
    }

    /**
     * For a withdrawal (W) it reads PRODUCTTYPE from the first argument and refuses a TD product
     * whose scheme has DAILYDEPOSIT N. A W that passes returns false, and any other type returns
     * true. The runners pass module parameters as the first argument, so the product type is the
     * module's.
     */
    public boolean chkCreditAllowed(RowSet rowset, RowSet rwsSchemeParams, String enuAccountingTypes)
            throws Exception
    {
        boolean result = false;
        RowSet rwsAccountMaster = null;
        RowSet rwSchemeDefs = null;
        rwSchemeDefs = rwsSchemeParams;
        // DAILYDEPOSIT is read before the transaction type is looked at, so a scheme rowset
        // without that column fails even when the type is not W.
        rwSchemeDefs.first();
        String dailydeposit = rwSchemeDefs.getString("DAILYDEPOSIT");
        // A missing DAILYDEPOSIT is treated as empty, which doesn't equal N, so a TD scheme
        // without the flag allows the withdrawal.
        if (dailydeposit == null) dailydeposit = "";
        String strproducttype = "";
        String td = "TD";

        try
        {
            if (enuAccountingTypes.equalsIgnoreCase("W"))
            {
                rwsAccountMaster = rowset;
                rwsAccountMaster.first();
                strproducttype = rwsAccountMaster.getString("PRODUCTTYPE");
                if (enuAccountingTypes.equalsIgnoreCase("W") && strproducttype.equalsIgnoreCase(td)
                        && dailydeposit.equalsIgnoreCase("N"))
                {
                    throw new Exception("Debits are not Allowed For This Term Deposit Account.");
                }
            } else
            {
                result = true;
            }
            return result;
        } catch (Exception e)
        {
            throw e;
        }
    }

    /**
     * Rejects a customer who has reached the age of majority, except for DL and TL products.
     * Returns false when the customer rowset is empty, so runners that tolerated a missing
     * customer row pass this rule. Otherwise it returns true or throws. The age limit comes from
     * the second argument and the current day from the third; runners pass bank parameters second
     * and branch parameters third.
     */
    public boolean chkMinor(RowSet rwsCustomerParams, RowSet rwsBranchParams, RowSet rwsBranchpParams, RowSet rwsModuleParams)
            throws Exception
    {
        boolean result = true;
        RowSet rwsCustomerMaster = null;
        RowSet rwsModuleTypes = null;
        RowSet rwsBankParams = null;
        rwsCustomerMaster = rwsCustomerParams;
        rwsCustomerMaster.beforeFirst();
        String strproducttype = "";
        String strDL = "DL";
        String strTL = "TL";
        int age = -1;
        int intMajor = 0;
        int intOperation = 0;
        Date dtBirth = null;
        Date dtToDay = null;
        try
        {
            try
            {
                // The No record found Exception and any cursor error are both caught here and
                // turned into a false result, not an error.
                if (!rwsCustomerMaster.next())
                {
                    throw new Exception("No record found");
                }
            } catch (Exception e)
            {
                return false;
            }
            // result is still true at this point, so this branch always runs once a customer row
            // exists.
            if (result)
            {
                rwsModuleTypes = rwsModuleParams;
                // Each parameter rowset is read only when it is non-null and has a first row.
                // Otherwise the defaults stand: empty product type, limit 0 and no current day.
                if (rwsModuleTypes != null && rwsModuleTypes.first())
                    strproducttype = rwsModuleTypes.getString("PRODUCTTYPE");
                if (rwsBranchParams != null && rwsBranchParams.first())
                {
                    intMajor = rwsBranchParams.getInt("AGEFORMAJORSTATUS");
                    intOperation = rwsBranchParams.getInt("AGEFOROPERATION");
                }
                rwsBankParams = rwsBranchpParams;
                if (rwsBankParams != null && rwsBankParams.first())
                    dtToDay = rwsBankParams.getDate("CurrentDay");
                // Age is the month count DateUtil.diffMonths returns for the current day and
                // DATEOFBIRTH. It keeps its initial -1 only when the customer rowset can't move to
                // its first row.
                if (rwsCustomerMaster != null && rwsCustomerMaster.first())
                    age = DateUtil.diffMonths(dtToDay, rwsCustomerMaster.getDate("DATEOFBIRTH"));
                // The limit is set in years and compared in months: AGEFORMAJORSTATUS 18 becomes
                // 216, so an age of 216 months or more triggers the exception unless the product
                // is DL or TL. With no branch row the limit stays 0, and any age of zero months or
                // more triggers it.
                intMajor *= 12;
                if ((age > intMajor || age == intMajor)
                        && !strproducttype.equalsIgnoreCase(strDL) && !strproducttype.equalsIgnoreCase(strTL)
                        )
                    throw new Exception(" Minor Has Turned Major");
                return result;
            }
            return false;
        } catch (Exception e)
        {
            throw e;
        }
    }

    /**
     * Refuses a withdrawal (W) on a TL product and points to the loan disbursement option;
     * otherwise returns false. The first argument supplies PRODUCTTYPE, and runners pass module
     * parameters there. The refusal is a plain Exception, so runners stop on it.
     */
    public boolean chkAccountTL(RowSet rwsModuleParams, String enuAccountingTypes)
            throws Exception
    {
        boolean result = false;
        RowSet rwsAccountMaster = null;
        String strproducttype = "";
        String strTL = "TL";

        try
        {

            rwsAccountMaster = rwsModuleParams;
            rwsAccountMaster.first();
            strproducttype = rwsAccountMaster.getString("PRODUCTTYPE");
            if (strproducttype.equalsIgnoreCase(strTL) && enuAccountingTypes.equalsIgnoreCase("W"))
                throw new Exception("Please Use Loan Disbursement Option");
        } catch (Exception e)
        {
            throw e;
        }
        return result;
    }

    /**
     * Confirms that PRODUCTTYPE, CURRENTDAY, OPENDATE, LOCALLEDGERBALANCE and LJRBALFOREIGN can
     * each be read, turning a failed read into an Exception that names the field. It returns false
     * once the last read succeeds. A NULL value doesn't fail these reads, because JDBC getDate
     * gives null and getDouble gives 0, so only a missing or unreadable column is reported.
     */
    public boolean chkNewAcctDep(RowSet rowset, RowSet rwsModuleParams, RowSet rwsBranchParams, String enuAccountingTypes)
            throws Exception
    {
        boolean result = false;
        RowSet rwsAccountMaster = null;
        RowSet rwsModuleTypes = null;
        String strproducttype = "";
        String strDD = "DD";
        double localledger_bal = 0.0D;
        double ljrbalforeign = 0.0D;

        try
        {
            rwsModuleTypes = rwsModuleParams;
            rwsModuleTypes.first();
            rwsAccountMaster = rowset;
            rwsAccountMaster.first();
            // The three cursors are positioned outside the inner tries, so a failure here keeps
            // its original message instead of one naming a field.
            rwsBranchParams.first();
            try
            {
                strproducttype = rwsModuleTypes.getString("PRODUCTTYPE");
            } catch (Exception e)
            {
                throw new Exception("Product Type Not Present For Entered Module ");
            }
            try
            {
                Date currday = rwsBranchParams.getDate("CURRENTDAY");
            } catch (Exception exception)
            {
                throw new Exception("Current Day Not Present For Entered Branch ");
            }
            try
            {
                Date dtOpen = rwsAccountMaster.getDate("OPENDATE");
            } catch (Exception exception1)
            {
                throw new Exception("Open Date Not Present For Entered Account ");
            }
            try
            {
                localledger_bal = rwsAccountMaster.getDouble("LOCALLEDGERBALANCE");
            } catch (Exception exception2)
            {
                throw new Exception("LOCALLEDGERBALANCE Not Present For Entered Account ");
            }
            try
            {
                ljrbalforeign = rwsAccountMaster.getDouble("LJRBALFOREIGN");
                return result;
            } catch (Exception exception3)
            {
                throw new Exception("LJRBALFOREIGN Not Present For Entered Account ");
            }
        } catch (Exception e)
        {
            throw e;
        }
    }

    /**
     * Refuses a premature closure (type PreMatClosure) of a TD account once the current day is
     * past the maturity date. The runner passes module parameters first, so PRODUCTTYPE comes from
     * the module row. It passes account master second, so MaturityDate comes from the account row,
     * and CURRENTDAY comes from branch parameters. The empty-rowset messages follow that caller
     * order. Returns false when it doesn't throw.
     */
    public boolean chkAccMatforPreMat(RowSet rowset, RowSet rwsModuleParams, RowSet rwsBranchParams, String enuAccountingTypes)
            throws Exception
    {
        boolean result = false;
        RowSet rwsAccountMaster = null;
        RowSet rwsModuleTypes = null;
        String td = "TD";
        String strproducttype = "";
        Date dtMaturityDate = null;
        Date dtCurrentDay = null;

        try
        {
            rwsModuleTypes = rwsModuleParams;
            try
            {
                // These next() probes need each cursor before its first row, which the runner
                // ensures with beforeFirst. A cursor already on its last row would be reported as
                // empty.
                if (!rwsModuleTypes.next())
                {
                    throw new Exception("No record found");
                }
            } catch (Exception e)
            {
                throw new Exception("Maturity Date Not present For Entered Account Number ");
            }
            rwsAccountMaster = rowset;
            try
            {
                if (!rwsAccountMaster.next())
                {
                    throw new Exception("No record found");
                }
            } catch (Exception e)
            {
                throw new Exception("Product Type Is Not Present For Entered Account");
            }
            try
            {
                if (!rwsBranchParams.next())
                {
                    throw new Exception("No record found");
                }
            } catch (Exception e)
            {
                throw new Exception("Current Day Is Not Present For Entered Bank Branch");
            }
            // After the three probes, the cursors go back to the first row for the actual reads.
            rwsAccountMaster.first();
            rwsBranchParams.first();
            rwsModuleTypes.first();
            try
            {
                strproducttype = rwsAccountMaster.getString("PRODUCTTYPE");
            } catch (Exception e)
            {
                throw new Exception("Product Type Is Not Present For Entered Account");
            }
            try
            {
                dtCurrentDay = rwsBranchParams.getDate("CURRENTDAY");
            } catch (Exception e)
            {
                throw new Exception("Current Day Is Not Present For Entered Bank Branch");
            }
            try
            {
                dtMaturityDate = rwsModuleTypes.getDate("MaturityDate");
            } catch (Exception e)
            {
                throw new Exception("Maturity Date Not present For Entered Account Number ");
            }
            // Strictly after: on the maturity day itself premature closure is still allowed. All
            // three conditions must hold, and the type comparison ignores case.
            if (dtCurrentDay.after(dtMaturityDate) && strproducttype.equalsIgnoreCase(td) && enuAccountingTypes.equalsIgnoreCase("PreMatClosure"))
            {
                throw new Exception("Account is Matured ");
            }

            return result;
        } catch (Exception e)
        {
            throw e;
        }
    }

    /**
     * Refuses closing (type C) a TD account before its maturity date. As the runner calls it, the
     * argument roles match chkAccMatforPreMat: module parameters first for PRODUCTTYPE, account
     * master second for MaturityDate, branch parameters third for CURRENTDAY. Returns false when
     * it doesn't throw, and its refusal is a plain Exception.
     */
    public boolean chkAccMatForClosing(RowSet rowset, RowSet rwsModuleParams, RowSet rwsBranchParams, String enuAccountingTypes)
            throws Exception
    {
        boolean result = false;
        RowSet rwsAccountMaster = null;
        RowSet rwsModuleTypes = null;
        String td = "TD";
        String strproducttype = "";
        String closed = "C";
        Date dtMaturityDate = null;
        Date dtCurrentDay = null;

        try
        {

            rwsModuleTypes = rwsModuleParams;
            try
            {
                if (!rwsModuleTypes.next())
                {
                    throw new Exception("No record found");
                }
            } catch (Exception e)
            {
                throw new Exception("Account Review Date Not present For Entered Account Number ");
            }
            rwsAccountMaster = rowset;
            try
            {
                if (!rwsAccountMaster.next())
                {
                    throw new Exception("No record found");
                }
            } catch (Exception e)
            {
                throw new Exception("Product Type Is Not Present For Entered Account");
            }
            try
            {
                if (!rwsBranchParams.next())
                {
                    throw new Exception("No record found");
                }
            } catch (Exception e)
            {
                throw new Exception("Current Day Is Not Present For Entered Bank Branch");
            }
            rwsBranchParams.first();
            rwsModuleTypes.first();
            rwsAccountMaster.first();
            try
            {
                strproducttype = rwsAccountMaster.getString("PRODUCTTYPE");
            } catch (Exception e)
            {
                throw new Exception("Product Type Not Present for Entered Module Code");
            }
            try
            {
                dtCurrentDay = rwsBranchParams.getDate("CURRENTDAY");
            } catch (Exception e)
            {
                throw new Exception("Curreent Day  Not Present for Entered Branch");
            }
            try
            {
                dtMaturityDate = rwsModuleTypes.getDate("MaturityDate");
            } catch (Exception e)
            {
                throw new Exception("MaturityDate  Not Present for Entered Account");
            }
            // Strictly before: closing on the maturity day passes. Together with
            // chkAccMatforPreMat, type C is blocked before maturity and PreMatClosure after it,
            // and both are allowed on the maturity day.
            if (dtCurrentDay.before(dtMaturityDate) && strproducttype.equalsIgnoreCase(td) && enuAccountingTypes.equalsIgnoreCase(closed))
            {
                throw new Exception("Account Is Yet To Mature");
            }
            return result;
        } catch (Exception e)
        {
            throw e;
        }
    }

    /**
     * Returns the SaviFixBaseAc rows whose BaseBank and BaseAccountISN match the account master's
     * Bank and AccountISN. The rowset comes back positioned before its first row, so the caller
     * can loop with next(). It fails when the module product type is not DD or when no
     * base-account row exists.
     */
    public RowSet getBaseAccount(RowSet accountMasterRwSet, RowSet rwsModuleParams)
            throws Exception
    {
        RowSet baseAcctRwSet = null;
        String strproducttype = "";
        String dd_PrdTyp = "DD";
        DataCtlr objData = null;
        objData = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        try
        {
            // getProductType walks all module rows and keeps the last product type, so a multi-row
            // module rowset is judged by its final row.
            strproducttype = getProductType(rwsModuleParams);
            if (!strproducttype.equalsIgnoreCase(dd_PrdTyp))
                throw new Exception("Invalid Product Type");
            else
            {
                accountMasterRwSet.first();
                String strBase_Bank = accountMasterRwSet.getString("Bank");
                long baseAcctIsn = accountMasterRwSet.getLong("AccountISN");
                // The bank is escaped and quoted, while the ISN is a long and so is written as a
                // bare number. For example, bank X and ISN 42 give where BaseBank='X' and
                // BaseAccountISN=42.
                String strBaseBankSql = "Select * from SaviFixBaseAc " +
                        " where BaseBank='" + escapeSql(strBase_Bank) + "' and BaseAccountISN=" + baseAcctIsn + "";
                baseAcctRwSet = objData.getRowSet(strBaseBankSql);
                try
                {
                    // Every exception in this block, the empty-result one included, is reported
                    // with the same SaviFixBaseAc message.
                    if (!baseAcctRwSet.next())
                    {
                        throw new Exception("No record found");
                    } else
                    {
                        baseAcctRwSet.beforeFirst();
                        return baseAcctRwSet;
                    }
                } catch (Exception sqlEx)
                {
                    throw new Exception("SaviFixBaseAc Is Not Present For Entered Bank Branch");
                }
            }
        } catch (Exception e)
        {
            throw e;
        } finally
        {
            // The return value is already taken when finally runs, so nulling the local here
            // doesn't affect the rowset the caller receives.
            baseAcctRwSet = null;
            objData = null;
        }
    }

    /**
     * Reads FlexiBank and FlexiAccountISN from the account master, fetches that account's status
     * from AccountMaster, and passes it to checkFlexiAccountClosed. Any failure in the lookup,
     * including no matching row, is reported as Account Is Not Present For Entered Account Number.
     */
    public boolean getSaviFix(RowSet accountMasterRwSet, String enuAcctyp)
            throws Exception
    {
        RowSet flexiacctRwSet = null;
        String strflextiAcctBnk_Sql = "";
        String strflexiAcStatus = "";
        int flexiAcctIsn = 0;
        int baseAcctIsn = 0;
        DataCtlr objData = null;
        objData = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        String strflextiAcctBnk = "";
        try
        {
            accountMasterRwSet.first();
            strflextiAcctBnk = accountMasterRwSet.getString("FlexiBank");
            long flexiAcctIsn1 = accountMasterRwSet.getLong("FlexiAccountISN");
            strflextiAcctBnk_Sql = "Select accountstatus from AccountMaster " +
                    " where Bank ='" + escapeSql(strflextiAcctBnk) + "' and AccountISN =" + flexiAcctIsn1 + "";
            flexiacctRwSet = objData.getRowSet(strflextiAcctBnk_Sql);
            if (!flexiacctRwSet.first())
                throw new Exception("No record found");
        } catch (Exception e)
        {
            throw new Exception("Account Is Not Present For Entered Account Number");
        } finally
        {
            strflextiAcctBnk_Sql = "";
            objData = null;
        }
        // This point is reached only when first() returned true above, so the cursor is already on
        // the flexi account's row.
        strflexiAcStatus = flexiacctRwSet.getString("ACCOUNTSTATUS");
        return checkFlexiAccountClosed(strflexiAcStatus, enuAcctyp);
    }

    /**
     * Returns true unless the request is a closure, meaning the type equals Close ignoring case,
     * while the flexi status is anything other than C; that case throws. A null status counts as
     * not closed. The closure type here is the word Close, not the C that chkAccMatForClosing
     * tests.
     */
    private boolean checkFlexiAccountClosed(String strflexiAcctstatus, String strEnuAccTyp)
            throws Exception
    {
        String strFlexiStsClose = "C";
        String strAccTypClsure = "Close";
        boolean result = true;
        if (strEnuAccTyp.equalsIgnoreCase(strAccTypClsure) && !strFlexiStsClose.equalsIgnoreCase(strflexiAcctstatus))
            throw new Exception("Flexi Account Present But Not Closed, Pls Close Flexi First Then This Account");
        else
            return result;
    }

    /**
     * Eight-argument runner. It requires at least one row in bank, branch, module, scheme and
     * account master. It then runs the status, freeze, new-account, matured, overdue, debit,
     * minor, TL, field-presence, pre-maturity and closing checks, followed by the arrears check
     * for type D. Findings go into two Hashtables under numbered keys and are returned with their
     * count. Any other exception stops the run.
     */
    public ArrayList performAccountValidation(
            RowSet bankpr,
            RowSet branchpr,
            RowSet moduleparams,
            RowSet schemedefs,
            RowSet accountmaster,
            RowSet rwsFlexiMasterParams,
            RowSet rwCustomerParams,
            String enuAccountingTypes)
            throws Exception
    {
        Vector vecExceptions = new Vector();
        Vector vecExceptionCodes = new Vector();
        long accountIsn = 0L;
        String strAccountNO = "";
        String transactionType = enuAccountingTypes;
        int exceptionNo = 1;

        ArrayList finalArrayList = new ArrayList();

        Hashtable exceptionhashtab = new Hashtable();
        Hashtable exceptionCodeshashtab = new Hashtable();
        // Every rowset starts before its first row, so the next() probes below can test for at
        // least one row.
        bankpr.beforeFirst();
        branchpr.beforeFirst();
        moduleparams.beforeFirst();
        schemedefs.beforeFirst();
        accountmaster.beforeFirst();
        rwCustomerParams.beforeFirst();

        try
        {
            DataCtlr objData = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
            try
            {
                // Each probe throws inside its own try, so the No record found text, or a cursor
                // error, is wrapped with the name of the empty rowset. For example, records not
                // found in bankparameters! is followed by the original message on a new line.
                if (!bankpr.next())
                {
                    throw new Exception("No record found");
                }

            } catch (Exception e)
            {
                throw new Exception("in checkAccountValidation, records not found in bankparameters!\n" + e.getMessage());
            }
            try
            {
                if (!branchpr.next())
                {
                    throw new Exception("No record found");
                }

            } catch (Exception e)
            {
                throw new Exception("in checkAccountValidation, records not found in branchparameters!\n" + e.getMessage());
            }
            try
            {
                if (!moduleparams.next())
                {
                    throw new Exception("No record found");
                }

            } catch (Exception e)
            {
                throw new Exception("in checkAccountValidation, records not found in moduleTypes!\n" + e.getMessage());
            }
            try
            {
                if (!schemedefs.next())
                {
                    throw new Exception("No record found");
                }

            } catch (Exception e)
            {
                throw new Exception("in checkAccountValidation, records not found in schemedefinitions!\n" + e.getMessage());
            }
            try
            {
                if (!accountmaster.next())
                {
                    throw new Exception("No record found");
                }

            } catch (Exception e)
            {
                throw new Exception("in checkAccountValidation, records not found in AccountMaster!\n" + e.getMessage());
            }
            // An empty customer rowset is tolerated here; chkMinor later returns false for it
            // instead of failing.
            try
            {
                if (!rwCustomerParams.next())
                {
                    throw new Exception("No record found");
                }

            } catch (Exception e)
            {
            }

            try
            {
                boolean blnValStatus = chkAccStatus(accountmaster, transactionType);
                System.out.println("------------------blnValStatus:----------------- " + blnValStatus);
            } catch (AccountException acctEx)
            {
                String exception = acctEx.strMessage;
                String exceptionCode = acctEx.strExceptionCodes;
                exceptionhashtab.put("Exception" + exceptionNo, exception);
                exceptionCodeshashtab.put("ExceptionCode" + exceptionNo, exceptionCode);
                exceptionNo++;
            } catch (Warning warning)
            {
                String exception = warning.strMessage;
                String exceptionCode = "";
                exceptionhashtab.put("Warning" + exceptionNo, exception);
                exceptionCodeshashtab.put("WarningCode" + exceptionNo, exceptionCode);
                exceptionNo++;
            } catch (Exception e)
            {
                throw e;
            }
            // Checks leave cursors wherever they finished, and each starts with first() or next().
            // The runner therefore rewinds the cursors with beforeFirst before the next check.
            accountmaster.beforeFirst();
            try
            {
                chkAcctFreeze(accountmaster, transactionType);
            } catch (AccountException acctEx)
            {
                String exception = acctEx.strMessage;
                String exceptionCode = acctEx.strExceptionCodes;
                exceptionhashtab.put("Exception" + exceptionNo, exception);
                exceptionCodeshashtab.put("ExceptionCode" + exceptionNo, exceptionCode);
                exceptionNo++;
            } catch (Warning warning)
            {
                String exception = warning.strMessage;
                String exceptionCode = "";
                exceptionhashtab.put("Warning" + exceptionNo, exception);
                exceptionCodeshashtab.put("WarningCode" + exceptionNo, exceptionCode);
                exceptionNo++;
            } catch (Exception e)
            {
                throw e;
            }
            accountmaster.beforeFirst();
            bankpr.beforeFirst();
            branchpr.beforeFirst();
            try
            {
                // Bank parameters go in as the second argument and branch parameters as the third,
                // which decides where NewAcDuration and CURRENTDAY are read.
                chkNewAccount(accountmaster, bankpr, branchpr);
            } catch (AccountException acctEx)
            {
                String exception = acctEx.strMessage;
                String exceptionCode = acctEx.strExceptionCodes;
                exceptionhashtab.put("Exception" + exceptionNo, exception);
                exceptionCodeshashtab.put("ExceptionCode" + exceptionNo, exceptionCode);
                exceptionNo++;
            } catch (Warning warning)
            {
                String exception = warning.strMessage;
                String exceptionCode = "";
                exceptionhashtab.put("Warning" + exceptionNo, exception);
                exceptionCodeshashtab.put("WarningCode" + exceptionNo, exceptionCode);
                exceptionNo++;
            } catch (Exception e)
            {
                throw e;
            }
            accountmaster.beforeFirst();
            // There is only a catch-all here, so a maturity refusal is not recorded as a finding
            // and ends the run.
            try
            {
                chkAcctMatured(accountmaster, moduleparams, transactionType);
            } catch (Exception e)
            {
                throw e;
            }
            accountmaster.beforeFirst();
            moduleparams.beforeFirst();
            branchpr.beforeFirst();
            try
            {
                chkAcctOverDue(accountmaster, moduleparams, branchpr);
            } catch (AccountException acctEx)
            {
                String exception = acctEx.strMessage;
                String exceptionCode = acctEx.strExceptionCodes;
                exceptionhashtab.put("Exception" + exceptionNo, exception);
                exceptionCodeshashtab.put("ExceptionCode" + exceptionNo, exceptionCode);
                exceptionNo++;
            } catch (Warning warning)
            {
                String exception = warning.strMessage;
                String exceptionCode = "";
                exceptionhashtab.put("Warning" + exceptionNo, exception);
                exceptionCodeshashtab.put("WarningCode" + exceptionNo, exceptionCode);
                exceptionNo++;
            } catch (Exception e)
            {
                throw e;
            }
            moduleparams.beforeFirst();
            try
            {
                // The module rowset is passed as the account row, so PRODUCTTYPE for the debit
                // rule is read from module parameters. The refusal is a plain Exception, so it
                // ends the run rather than becoming a finding.
                chkCreditAllowed(moduleparams, schemedefs, transactionType);
            } catch (AccountException acctEx)
            {
                String exception = acctEx.strMessage;
                String exceptionCode = acctEx.strExceptionCodes;
                exceptionhashtab.put("Exception" + exceptionNo, exception);
                exceptionCodeshashtab.put("ExceptionCode" + exceptionNo, exceptionCode);
                exceptionNo++;
            } catch (Warning warning)
            {
                String exception = warning.strMessage;
                String exceptionCode = "";
                exceptionhashtab.put("Warning" + exceptionNo, exception);
                exceptionCodeshashtab.put("WarningCode" + exceptionNo, exceptionCode);
                exceptionNo++;
            } catch (Exception e)
            {
                throw e;
            }
            bankpr.beforeFirst();
            moduleparams.beforeFirst();
            branchpr.beforeFirst();
            try
            {
                // Bank parameters supply the age limits and branch parameters the current day.
                chkMinor(rwCustomerParams, bankpr, branchpr, moduleparams);
            } catch (AccountException acctEx)
            {
                String exception = acctEx.strMessage;
                String exceptionCode = acctEx.strExceptionCodes;
                exceptionhashtab.put("Exception" + exceptionNo, exception);
                exceptionCodeshashtab.put("ExceptionCode" + exceptionNo, exceptionCode);
                exceptionNo++;
            } catch (Warning warning)
            {
                String exception = warning.strMessage;
                String exceptionCode = "";
                exceptionhashtab.put("Warning" + exceptionNo, exception);
                exceptionCodeshashtab.put("WarningCode" + exceptionNo, exceptionCode);
                exceptionNo++;
            } catch (Exception e)
            {
                throw e;
            }
            moduleparams.beforeFirst();
            try
            {
                chkAccountTL(moduleparams, transactionType);
            } catch (AccountException acctEx)
            {
                String exception = acctEx.strMessage;
                String exceptionCode = acctEx.strExceptionCodes;
                exceptionhashtab.put("Exception" + exceptionNo, exception);
                exceptionCodeshashtab.put("ExceptionCode" + exceptionNo, exceptionCode);
                exceptionNo++;
            } catch (Warning warning)
            {
                String exception = warning.strMessage;
                String exceptionCode = "";
                exceptionhashtab.put("Warning" + exceptionNo, exception);
                exceptionCodeshashtab.put("WarningCode" + exceptionNo, exceptionCode);
                exceptionNo++;
            } catch (Exception e)
            {
                throw e;
            }
            accountmaster.beforeFirst();
            moduleparams.beforeFirst();
            branchpr.beforeFirst();
            try
            {
                // chkNewAcctDep reports a missing field with a plain Exception, so that stops the
                // run here.
                chkNewAcctDep(accountmaster, moduleparams, branchpr, transactionType);
            } catch (AccountException acctEx)
            {
                String exception = acctEx.strMessage;
                String exceptionCode = acctEx.strExceptionCodes;
                exceptionhashtab.put("Exception" + exceptionNo, exception);
                exceptionCodeshashtab.put("ExceptionCode" + exceptionNo, exceptionCode);
                exceptionNo++;
            } catch (Warning warning)
            {
                String exception = warning.strMessage;
                String exceptionCode = "";
                exceptionhashtab.put("Warning" + exceptionNo, exception);
                exceptionCodeshashtab.put("WarningCode" + exceptionNo, exceptionCode);
                exceptionNo++;
            } catch (Exception e)
            {
                throw e;
            }
            accountmaster.beforeFirst();
            moduleparams.beforeFirst();
            branchpr.beforeFirst();
            try
            {
                // Module parameters go first and the account master second, so the maturity date
                // is read from the account row and the product type from the module row. The
                // next() probes inside rely on the beforeFirst calls just made.
                chkAccMatforPreMat(moduleparams, accountmaster, branchpr, transactionType);
            } catch (Exception e)
            {
                throw e;
            }
            accountmaster.beforeFirst();
            moduleparams.beforeFirst();
            branchpr.beforeFirst();
            try
            {
                // The not-yet-mature refusal is a plain Exception, so it ends the run rather than
                // becoming a finding.
                chkAccMatForClosing(moduleparams, accountmaster, branchpr, transactionType);
            } catch (AccountException acctEx)
            {
                String exception = acctEx.strMessage;
                String exceptionCode = acctEx.strExceptionCodes;
                exceptionhashtab.put("Exception" + exceptionNo, exception);
                exceptionCodeshashtab.put("ExceptionCode" + exceptionNo, exceptionCode);
                exceptionNo++;
            } catch (Warning warning)
            {
                String exception = warning.strMessage;
                String exceptionCode = "";
                exceptionhashtab.put("Warning" + exceptionNo, exception);
                exceptionCodeshashtab.put("WarningCode" + exceptionNo, exceptionCode);
                exceptionNo++;
            } catch (Exception e)
            {
                throw e;
            }
            // Arrears check for type D. Unless the module product is OT, it sums ARREARSPRINC,
            // ARREARSNORMALINT, ARREARSPNLINT and ARREARSODINT over all rows query 9376 returns
            // for the bank and the ISN read below. It records a Warning when any of the four sums
            // is positive.
            try
            {
                String prod = "";
                moduleparams.first();
                System.out.println("after");
                String producttype = moduleparams.getString("PRODUCTTYPE");


                moduleparams.first();
                if (transactionType.equalsIgnoreCase("D"))
                {
                    accountmaster.beforeFirst();
                    accountmaster.next();
                    // The column read is CustomerISN, so query 9376 is keyed on bank and customer
                    // ISN, even though the variable is named accountIsn.
                    accountIsn = accountmaster.getLong("CustomerISN");
                    String strBank = accountmaster.getString("BANK");


                    if (!producttype.equalsIgnoreCase("OT"))
                    {

                        RowSet rwsEMIDetailsOverdue = null;
                        Vector valuess = new Vector();
                        Vector dataTypess = new Vector();
                        dataTypess.addElement("String");
                        dataTypess.addElement("long");
                        valuess.addElement(strBank);
                        valuess.addElement(String.valueOf(accountIsn));
                        rwsEMIDetailsOverdue = objData.getRowSet(9376, dataTypess, valuess);
                        double intArrears = 0.0D;
                        double dblarrearsprinc = 0.0D;
                        double dblarrearsnormalint = 0.0D;
                        double dblarrearspnlint = 0.0D;
                        double dblarrearsodint = 0.0D;
                        // first() only tells whether any row exists; beforeFirst then lets the
                        // while loop visit every row, the first included.
                        if (rwsEMIDetailsOverdue != null && rwsEMIDetailsOverdue.first())
                        {
                            rwsEMIDetailsOverdue.beforeFirst();
                            while (rwsEMIDetailsOverdue.next())
                            {
                                dblarrearsprinc += rwsEMIDetailsOverdue.getDouble("ARREARSPRINC");
                                dblarrearsnormalint += rwsEMIDetailsOverdue.getDouble("ARREARSNORMALINT");
                                dblarrearspnlint += rwsEMIDetailsOverdue.getDouble("ARREARSPNLINT");
                                dblarrearsodint += rwsEMIDetailsOverdue.getDouble("ARREARSODINT");
                            }
                            // Example: two rows with ARREARSPRINC 100 and 20.5 and zero elsewhere
                            // give 120.5. That total is formatted with the bank's decimal places
                            // from AppParams and appended to the message. If all four sums are
                            // zero or less, no finding is added.
                            if (dblarrearsprinc > 0.0D || dblarrearsnormalint > 0.0D || dblarrearspnlint > 0.0D || dblarrearsodint > 0.0D)
                            {
                                int dec = 0;
                                dec = AppParams.getDecimalPlace(strBank);
                                String message = "TL Account Is Overdue For The Customer With Amount :" +
                                        NumberUtil.getFormattedAmount(dblarrearsprinc + dblarrearsnormalint + dblarrearspnlint + dblarrearsodint, dec);
                                throw new Warning(message);
                            }
                        }
                    }
                }
            } catch (Warning warning)
            {
                String exception = warning.strMessage;
                String exceptionCode = "";
                exceptionhashtab.put("Warning" + exceptionNo, exception);
                exceptionCodeshashtab.put("WarningCode" + exceptionNo, exceptionCode);
                exceptionNo++;
            }
            // The caller reads the result by position: index 0 holds messages, index 1 the
            // matching codes, and index 2 the number of findings. The count is exceptionNo minus 1
            // because numbering starts at 1.
            finalArrayList.add(0, exceptionhashtab);
            finalArrayList.add(1, exceptionCodeshashtab);
            finalArrayList.add(2, new Integer(exceptionNo - 1));
            return finalArrayList;
        } catch (SQLException E)
        {
            throw E;
        }
    }

    /**
     * Nine-argument runner that returns parallel Vectors instead of numbered Hashtables. It adds a
     * dead-customer finding first and a lock-in check for withdrawals last, and omits the two
     * maturity-date checks. Exceptions other than findings are rethrown as a new Exception
     * carrying only the message, so callers lose the original type and cause.
     */
    public ArrayList performAccountValidation(
            RowSet bankpr,
            RowSet branchpr,
            RowSet moduleparams,
            RowSet schemedefs,
            RowSet accountmaster,
            RowSet rwsFlexiMasterParams,
            RowSet rwCustomerParams, String transactionType, boolean bln)
            throws Exception
    {
        Vector vecExceptions = new Vector();
        Vector vecExceptionCodes = new Vector();
        bankpr.beforeFirst();
        branchpr.beforeFirst();
        moduleparams.beforeFirst();
        schemedefs.beforeFirst();
        accountmaster.beforeFirst();
        rwCustomerParams.beforeFirst();
        long accountIsn = 0L;
        String strAccountNO = "";
        int exceptionNo = 1;
        ArrayList finalArrayList = new ArrayList();
        String strExcps = "";
        String strExcpCodes = "";
        Vector vecExceptions1 = new Vector();
        Vector vecExceptionCodes1 = new Vector();
        String schemeexcls = "";
        String schemeexlcls = "";
        long lnnond_amt = 0L;
        String code = "";

        DataCtlr objData = null;
        objData = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        try
        {
            try
            {
                accountmaster.beforeFirst();
                accountmaster.next();
                String strCustID = accountmaster.getString("customerid");
                // Customer status is looked up with a SQL string built from the account's
                // customerid, with quotes doubled.
                RowSet custStatusRwSet = objData.getRowSet("select status from customer where customerid = '" + escapeSql(strCustID) + "'");
                // A customer id with no Customer row throws here. The outer catch rethrows it with
                // the same message, ending the run before any check.
                if (!custStatusRwSet.next())
                    throw new Exception("No records in the Customer table for custID : " + strCustID + ".");
                else
                {
                    custStatusRwSet.first();
                    String strCustStatus = custStatusRwSet.getString("status");
                    try
                    {
                        // Status D is recorded as a finding with an empty code; any other status
                        // adds nothing.
                        if (strCustStatus.equalsIgnoreCase("D"))
                        {
                            throw new Warning("Please Note that the Customer is Dead");
                        }
                    } catch (Warning warning)
                    {
                        String exception = warning.strMessage;
                        String exceptionCode = "";
                        vecExceptions1.add(exception);
                        vecExceptionCodes1.add(exceptionCode);
                    }
                }


                String proddesc = "";
                accountmaster.beforeFirst();
                Date currentdate = null;
                try
                {
                    System.out.println("------------------------------------before1002---------------------");
                    boolean blnValStatus = chkAccStatus(accountmaster, transactionType);
                } catch (AccountException acctEx)
                {
                    String exception = acctEx.strMessage;
                    String exceptionCode = acctEx.strExceptionCodes;
                    // Messages and codes are always appended in pairs, so index n of
                    // vecExceptions1 goes with index n of vecExceptionCodes1, and Warnings get an
                    // empty code.
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                } catch (Warning warning)
                {
                    String exception = warning.strMessage;
                    String exceptionCode = "";
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                } catch (Exception e)
                {
                    // Wrapping keeps only getMessage, so a DMEjbException from a rejected status
                    // reaches the caller as a plain Exception.
                    throw new Exception(e.getMessage());
                }
                accountmaster.beforeFirst();
                try
                {
                    chkAcctFreeze(accountmaster, transactionType);
                } catch (AccountException acctEx)
                {
                    String exception = acctEx.strMessage;
                    String exceptionCode = acctEx.strExceptionCodes;
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                } catch (Warning warning)
                {
                    String exception = warning.strMessage;
                    String exceptionCode = "";
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                } catch (Exception e)
                {
                    throw new Exception(e.getMessage());
                }
                accountmaster.beforeFirst();
                bankpr.beforeFirst();
                branchpr.beforeFirst();
                try
                {
                    boolean blnValNewAc = chkNewAccount(accountmaster, bankpr, branchpr);
                } catch (AccountException acctEx)
                {
                    String exception = acctEx.strMessage;
                    String exceptionCode = acctEx.strExceptionCodes;
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                } catch (Warning warning)
                {
                    String exception = warning.strMessage;
                    String exceptionCode = "";
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                } catch (Exception e)
                {
                    throw new Exception(e.getMessage());
                }
                accountmaster.beforeFirst();
                try
                {
                    // A maturity refusal is not turned into a finding; it ends the run as a plain
                    // Exception with the same message.
                    chkAcctMatured(accountmaster, moduleparams, transactionType);
                } catch (Exception exception1)
                {
                    throw new Exception(exception1.getMessage());
                }
                accountmaster.beforeFirst();
                moduleparams.beforeFirst();
                branchpr.beforeFirst();
                try
                {
                    boolean blnValOverDue = chkAcctOverDue(accountmaster, moduleparams, branchpr);
                } catch (AccountException acctEx)
                {
                    String exception = acctEx.strMessage;
                    String exceptionCode = acctEx.strExceptionCodes;
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                } catch (Warning warning)
                {
                    String exception = warning.strMessage;
                    String exceptionCode = "";
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                } catch (Exception e)
                {
                    throw new Exception(e.getMessage());
                }
                moduleparams.beforeFirst();
                try
                {
                    boolean blnValDayCr = chkCreditAllowed(moduleparams, schemedefs, transactionType);
                } catch (AccountException acctEx)
                {
                    String exception = acctEx.strMessage;
                    String exceptionCode = acctEx.strExceptionCodes;
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                } catch (Warning warning)
                {
                    String exception = warning.strMessage;
                    String exceptionCode = "";
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                } catch (Exception e)
                {
                    throw new Exception(e.getMessage());
                }
                bankpr.beforeFirst();
                moduleparams.beforeFirst();
                branchpr.beforeFirst();
                System.out.println("valminor b4 cvhek 1");
                try
                {
                    System.out.println("valminor b4 cvhek 2");
                    boolean blnValMnr = chkMinor(rwCustomerParams, bankpr, branchpr, moduleparams);
                } catch (AccountException acctEx)
                {
                    String exception = acctEx.strMessage;
                    String exceptionCode = acctEx.strExceptionCodes;
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                } catch (Warning warning)
                {
                    String exception = warning.strMessage;
                    String exceptionCode = "";
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                } catch (Exception e)
                {
                    throw new Exception(e.getMessage());
                }
                moduleparams.beforeFirst();
                try
                {
                    // A TL withdrawal refusal ends the run here, as in the other runners.
                    chkAccountTL(moduleparams, transactionType);
                } catch (Exception exception2)
                {
                    throw new Exception(exception2.getMessage());
                }
                accountmaster.beforeFirst();
                moduleparams.beforeFirst();
                branchpr.beforeFirst();
                try
                {
                    boolean blnValNewAcDp = chkNewAcctDep(accountmaster, moduleparams, branchpr, transactionType);
                } catch (AccountException acctEx)
                {
                    String exception = acctEx.strMessage;
                    String exceptionCode = acctEx.strExceptionCodes;
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                } catch (Warning warning)
                {
                    String exception = warning.strMessage;
                    String exceptionCode = "";
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                } catch (Exception e)
                {
                    throw new Exception(e.getMessage());
                }
                // This is the same arrears rule as in the eight-argument runner. A positive
                // arrears total adds a message with an empty code.
                try
                {
                    String prod = "";
                    moduleparams.first();
                    System.out.println("after");
                    String producttype = moduleparams.getString("PRODUCTTYPE");


                    moduleparams.first();
                    if (transactionType.equalsIgnoreCase("D"))
                    {
                        accountmaster.beforeFirst();
                        accountmaster.next();
                        accountIsn = accountmaster.getLong("CustomerISN");
                        String strBank = accountmaster.getString("BANK");


                        if (!producttype.equalsIgnoreCase("OT"))
                        {

                            RowSet rwsEMIDetailsOverdue = null;
                            Vector valuess = new Vector();
                            Vector dataTypess = new Vector();
                            dataTypess.addElement("String");
                            dataTypess.addElement("long");
                            valuess.addElement(strBank);
                            valuess.addElement(String.valueOf(accountIsn));
                            rwsEMIDetailsOverdue = objData.getRowSet(9376, dataTypess, valuess);
                            double intArrears = 0.0D;
                            double dblarrearsprinc = 0.0D;
                            double dblarrearsnormalint = 0.0D;
                            double dblarrearspnlint = 0.0D;
                            double dblarrearsodint = 0.0D;
                            if (rwsEMIDetailsOverdue != null && rwsEMIDetailsOverdue.first())
                            {
                                rwsEMIDetailsOverdue.beforeFirst();
                                while (rwsEMIDetailsOverdue.next())
                                {
                                    dblarrearsprinc += rwsEMIDetailsOverdue.getDouble("ARREARSPRINC");
                                    dblarrearsnormalint += rwsEMIDetailsOverdue.getDouble("ARREARSNORMALINT");
                                    dblarrearspnlint += rwsEMIDetailsOverdue.getDouble("ARREARSPNLINT");
                                    dblarrearsodint += rwsEMIDetailsOverdue.getDouble("ARREARSODINT");
                                }
                                if (dblarrearsprinc > 0.0D || dblarrearsnormalint > 0.0D || dblarrearspnlint > 0.0D || dblarrearsodint > 0.0D)
                                {
                                    int dec = 0;
                                    dec = AppParams.getDecimalPlace(strBank);
                                    String message = "TL Account Is Overdue For The Customer With Amount :" +
                                            NumberUtil.getFormattedAmount(dblarrearsprinc + dblarrearsnormalint + dblarrearspnlint + dblarrearsodint, dec);
                                    throw new Warning(message);
                                }
                            }
                        }
                    }
                } catch (Warning warning)
                {
                    String exception = warning.strMessage;
                    String exceptionCode = "";
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                }
                // lock-in period check for withdrawals
                if (transactionType.equalsIgnoreCase("W"))
                {
                    try
                    {
                        int intLockinPeriod = 0;
                        Date dtOpen = null, dtCurrentDay = null;
                        // LOCKINPERIOD comes from the scheme, the open date from the account and
                        // CURRENTDAY from the branch, each read on its first row.
                        schemedefs.first();
                        accountmaster.first();
                        branchpr.first();
                        intLockinPeriod = schemedefs.getInt("LOCKINPERIOD");
                        System.out.println(" intLockinPeriod:" + intLockinPeriod);
                        // The Date is cloned so setDate below shifts a private copy rather than
                        // the object the rowset returned.
                        dtOpen = (Date) accountmaster.getDate("opendate").clone();
                        System.out.println(" dtOpen:" + dtOpen);
                        dtCurrentDay = branchpr.getDate("CURRENTDAY");
                        if (intLockinPeriod > 0)
                        {
                            // setDate carries overflow into the month: an account opened on the
                            // 10th of a 31-day month with a 30-day lock-in gives the 9th of the
                            // next month.
                            dtOpen.setDate(dtOpen.getDate() + intLockinPeriod);
                            System.out.println(" after adding lockinperiod :: dtOpen : " + dtOpen);
                            System.out.println(" dtCurrentDay: " + dtCurrentDay);
                            // The lock-in end day itself still counts. In that example a
                            // withdrawal on the 9th gets the message Account has 30 Day as lock In
                            // Period. Please check., and one on the 10th does not.
                            if (dtOpen.compareTo(dtCurrentDay) >= 0)
                            {
                                String strExceptionMessage = " Account has " + intLockinPeriod + " Day as lock In Period. Please check.";
                                String strExceptionCode = "";
                                vecExceptions1.add(strExceptionMessage);
                                vecExceptionCodes1.add(strExceptionCode);
                            }
                        }//end of if(intLockinPeriod > 0)
                    } catch (Exception e)
                    {
                        // Any failure in this step, for example a missing LOCKINPERIOD column,
                        // ends the run as a plain Exception with that message.
                        throw new Exception(e.getMessage());
                    }
                }

                // Unlike the eight-argument runner, there is no count entry: the caller uses the
                // Vector sizes.
                finalArrayList.add(0, vecExceptions1);
                finalArrayList.add(1, vecExceptionCodes1);
                System.out.println("ARRAYLIST WITH EXCP" + finalArrayList);

                return finalArrayList;
            } catch (Exception e)
            {
                throw new Exception(e.getMessage());
            }
        } finally
        {
            // Nulling parameters and locals only clears this method's own references; the caller's
            // rowsets and the returned list are unaffected.
            bankpr = null;
            branchpr = null;
            moduleparams = null;
            schemedefs = null;
            accountmaster = null;
            rwsFlexiMasterParams = null;
            rwCustomerParams = null;
            transactionType = null;
            vecExceptions = null;
            vecExceptionCodes = null;
        }
    }

    /**
     * Runner for TL flows. It uses the one-argument chkAccStatus, which runs no closure-mark query
     * or voucher lookup and doesn't refuse C. It runs chkAccountTL only when the flag is true, and
     * has no maturity-date or lock-in checks but does run the arrears check. It returns two
     * parallel Vectors. Exceptions other than findings are rethrown unchanged, except in the
     * freeze step, which rewraps them as a plain Exception with the message.
     */
    public ArrayList performAccountValidationForTL(
            RowSet bankpr,
            RowSet branchpr,
            RowSet moduleparams,
            RowSet schemedefs,
            RowSet accountmaster,
            RowSet rwsFlexiMasterParams,
            RowSet rwCustomerParams,
            String transactionType,
            boolean bln_ActTypTLFrPavati)
            throws Exception
    {
        Vector vecExceptions = new Vector();
        Vector vecExceptionCodes = new Vector();
        bankpr.beforeFirst();
        branchpr.beforeFirst();
        moduleparams.beforeFirst();
        schemedefs.beforeFirst();
        accountmaster.beforeFirst();
        rwCustomerParams.beforeFirst();
        long accountIsn = 0L;
        String strAccountNO = "";
        String strRenewalFlow = "";
        String strRenewalFlow_Prmt = "N";
        String excepConcatinated = "";
        String excepCodConcatinated = "";
        int exceptionNo = 1;
        ArrayList finalArrayList = new ArrayList();
        String strExcps = "";
        String strExcpCodes = "";
        Vector vecExceptions1 = new Vector();
        Vector vecExceptionCodes1 = new Vector();
        String schemeexcls = "";
        String schemeexlcls = "";
        long lnnond_amt = 0L;
        String code = "";

        DataCtlr objData = null;
        objData = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        try
        {
            try
            {
                accountmaster.beforeFirst();
                accountmaster.next();
                String strCustID = accountmaster.getString("customerid");
                RowSet custStatusRwSet = objData.getRowSet("select status from customer where customerid = '" + escapeSql(strCustID) + "'");
                if (!custStatusRwSet.next())
                    throw new Exception("No records in the Customer table for custID : " + strCustID + ".");
                else
                {
                    // There is no first() call here because next() above has already placed the
                    // cursor on the row to read.
                    String strCustStatus = custStatusRwSet.getString("status");
                    try
                    {
                        if (strCustStatus.equalsIgnoreCase("D"))
                        {
                            throw new Warning("Please Note that the Customer is Dead");
                        }
                    } catch (Warning warning)
                    {
                        String exception = warning.strMessage;
                        String exceptionCode = "";
                        vecExceptions1.add(exception);
                        vecExceptionCodes1.add(exceptionCode);
                    }
                }


                String proddesc = "";
                accountmaster.beforeFirst();
                try
                {
                    // The one-argument overload is used here, so status M and closure marks are
                    // not checked in this flow.
                    boolean blnValStatus = chkAccStatus(accountmaster);
                } catch (AccountException acctEx)
                {
                    String exception = acctEx.strMessage;
                    String exceptionCode = acctEx.strExceptionCodes;
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                } catch (Warning warning)
                {
                    String exception = warning.strMessage;
                    String exceptionCode = "";
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                } catch (Exception e)
                {
                    throw e;
                }
                accountmaster.beforeFirst();
                try
                {
                    chkAcctFreeze(accountmaster, transactionType);
                } catch (AccountException acctEx)
                {
                    String exception = acctEx.strMessage;
                    String exceptionCode = acctEx.strExceptionCodes;
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                } catch (Warning warning)
                {
                    String exception = warning.strMessage;
                    String exceptionCode = "";
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                } catch (Exception e)
                {
                    // Only the freeze step rewraps an unexpected exception with its message; the
                    // other steps in this runner rethrow the original.
                    throw new Exception(e.getMessage());
                }
                accountmaster.beforeFirst();
                bankpr.beforeFirst();
                branchpr.beforeFirst();
                try
                {
                    boolean blnValNewAc = chkNewAccount(accountmaster, bankpr, branchpr);
                } catch (AccountException acctEx)
                {
                    String exception = acctEx.strMessage;
                    String exceptionCode = acctEx.strExceptionCodes;
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                } catch (Warning warning)
                {
                    String exception = warning.strMessage;
                    String exceptionCode = "";
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                } catch (Exception e)
                {
                    throw e;
                }
                accountmaster.beforeFirst();
                try
                {
                    boolean blnValTermdep = chkAcctMatured(accountmaster, moduleparams, transactionType);
                } catch (Exception e)
                {
                    throw e;
                }
                accountmaster.beforeFirst();
                moduleparams.beforeFirst();
                branchpr.beforeFirst();
                try
                {
                    boolean blnValOverDue = chkAcctOverDue(accountmaster, moduleparams, branchpr);
                } catch (AccountException acctEx)
                {
                    String exception = acctEx.strMessage;
                    String exceptionCode = acctEx.strExceptionCodes;
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                } catch (Warning warning)
                {
                    String exception = warning.strMessage;
                    String exceptionCode = "";
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                } catch (Exception e)
                {
                    throw e;
                }
                moduleparams.beforeFirst();
                try
                {
                    boolean blnValDayCr = chkCreditAllowed(moduleparams, schemedefs, transactionType);
                } catch (AccountException acctEx)
                {
                    String exception = acctEx.strMessage;
                    String exceptionCode = acctEx.strExceptionCodes;
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                } catch (Warning warning)
                {
                    String exception = warning.strMessage;
                    String exceptionCode = "";
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                } catch (Exception e)
                {
                    throw e;
                }
                bankpr.beforeFirst();
                moduleparams.beforeFirst();
                branchpr.beforeFirst();
                try
                {
                    boolean blnValMnr = chkMinor(rwCustomerParams, bankpr, branchpr, moduleparams);
                } catch (AccountException acctEx)
                {
                    String exception = acctEx.strMessage;
                    String exceptionCode = acctEx.strExceptionCodes;
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                } catch (Warning warning)
                {
                    String exception = warning.strMessage;
                    String exceptionCode = "";
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                } catch (Exception e)
                {
                    throw e;
                }
                // The TL withdrawal refusal applies only when the flag is true. With false, a W on
                // a TL product passes this runner.
                if (bln_ActTypTLFrPavati)
                {
                    moduleparams.beforeFirst();
                    try
                    {
                        boolean blnValTL = chkAccountTL(moduleparams, transactionType);
                    } catch (Exception e)
                    {
                        throw e;
                    }
                }
                accountmaster.beforeFirst();
                moduleparams.beforeFirst();
                branchpr.beforeFirst();
                try
                {
                    boolean blnValNewAcDp = chkNewAcctDep(accountmaster, moduleparams, branchpr, transactionType);
                } catch (AccountException acctEx)
                {
                    String exception = acctEx.strMessage;
                    String exceptionCode = acctEx.strExceptionCodes;
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                } catch (Warning warning)
                {
                    String exception = warning.strMessage;
                    String exceptionCode = "";
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                } catch (Exception e)
                {
                    throw e;
                }

                try
                {
                    String prod = "";
                    moduleparams.first();
                    System.out.println("after");
                    String producttype = moduleparams.getString("PRODUCTTYPE");


                    moduleparams.first();
                    if (transactionType.equalsIgnoreCase("D"))
                    {
                        accountmaster.beforeFirst();
                        accountmaster.next();
                        accountIsn = accountmaster.getLong("CustomerISN");
                        String strBank = accountmaster.getString("BANK");


                        if (!producttype.equalsIgnoreCase("OT"))
                        {

                            RowSet rwsEMIDetailsOverdue = null;
                            Vector valuess = new Vector();
                            Vector dataTypess = new Vector();
                            dataTypess.addElement("String");
                            dataTypess.addElement("long");
                            valuess.addElement(strBank);
                            valuess.addElement(String.valueOf(accountIsn));
                            rwsEMIDetailsOverdue = objData.getRowSet(9376, dataTypess, valuess);
                            double intArrears = 0.0D;
                            double dblarrearsprinc = 0.0D;
                            double dblarrearsnormalint = 0.0D;
                            double dblarrearspnlint = 0.0D;
                            double dblarrearsodint = 0.0D;
                            if (rwsEMIDetailsOverdue != null && rwsEMIDetailsOverdue.first())
                            {
                                rwsEMIDetailsOverdue.beforeFirst();
                                while (rwsEMIDetailsOverdue.next())
                                {
                                    dblarrearsprinc += rwsEMIDetailsOverdue.getDouble("ARREARSPRINC");
                                    dblarrearsnormalint += rwsEMIDetailsOverdue.getDouble("ARREARSNORMALINT");
                                    dblarrearspnlint += rwsEMIDetailsOverdue.getDouble("ARREARSPNLINT");
                                    dblarrearsodint += rwsEMIDetailsOverdue.getDouble("ARREARSODINT");
                                }
                                if (dblarrearsprinc > 0.0D || dblarrearsnormalint > 0.0D || dblarrearspnlint > 0.0D || dblarrearsodint > 0.0D)
                                {
                                    int dec = 0;
                                    dec = AppParams.getDecimalPlace(strBank);
                                    String message = "TL Account Is Overdue For The Customer With Amount :" +
                                            NumberUtil.getFormattedAmount(dblarrearsprinc + dblarrearsnormalint + dblarrearspnlint + dblarrearsodint, dec);
                                    throw new Warning(message);
                                }
                            }
                        }
                    }
                } catch (Warning warning)
                {
                    String exception = warning.strMessage;
                    String exceptionCode = "";
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                }


                // The layout matches the nine-argument runner: index 0 holds messages and index 1
                // codes, paired by position.
                finalArrayList.add(0, vecExceptions1);
                finalArrayList.add(1, vecExceptionCodes1);

                return finalArrayList;
            } catch (Exception e)
            {
                throw e;
            }
        } finally
        {
            bankpr = null;
            branchpr = null;
            moduleparams = null;
            schemedefs = null;
            accountmaster = null;
            rwsFlexiMasterParams = null;
            rwCustomerParams = null;
            transactionType = null;
            vecExceptions = null;
            vecExceptionCodes = null;
        }
    }

    /**
     * Single-list runner. It reads its arguments by position from parameterAList: indices 0 to 6
     * are the bank, branch, module, scheme, account master, flexi and customer rowsets, 7 the
     * transaction type, 8 a Boolean and 9 another account type. Otherwise it follows the
     * nine-argument runner, except that the debit rule is skipped for OBC, there is no arrears
     * check, and unexpected exceptions are rethrown unchanged.
     */
    public ArrayList performAccountValidation(
            ArrayList parameterAList)
            throws Exception
    {
        RowSet bankpr = (RowSet) parameterAList.get(0);
        RowSet branchpr = (RowSet) parameterAList.get(1);
        RowSet moduleparams = (RowSet) parameterAList.get(2);
        RowSet schemedefs = (RowSet) parameterAList.get(3);
        RowSet accountmaster = (RowSet) parameterAList.get(4);
        RowSet rwsFlexiMasterParams = (RowSet) parameterAList.get(5);
        RowSet rwCustomerParams = (RowSet) parameterAList.get(6);
        String transactionType = (String) parameterAList.get(7);
        // Index 8 must hold a non-null Boolean. It is unboxed here, so null fails with
        // NullPointerException before any check runs.
        boolean blnlonTran = (Boolean) parameterAList.get(8);
        String enuOtherAcctType = (String) parameterAList.get(9);

        Vector vecExceptions = new Vector();
        Vector vecExceptionCodes = new Vector();
        bankpr.beforeFirst();
        branchpr.beforeFirst();
        moduleparams.beforeFirst();
        schemedefs.beforeFirst();
        accountmaster.beforeFirst();
        rwCustomerParams.beforeFirst();
        long accountIsn = 0L;
        String strAccountNO = "";
        String strRenewalFlow = "";
        String strRenewalFlow_Prmt = "N";
        String excepConcatinated = "";
        String excepCodConcatinated = "";
        int exceptionNo = 1;
        ArrayList finalArrayList = new ArrayList();
        String strExcps = "";
        String strExcpCodes = "";
        Vector vecExceptions1 = new Vector();
        Vector vecExceptionCodes1 = new Vector();
        String schemeexcls = "";
        String schemeexlcls = "";
        long lnnond_amt = 0L;
        String code = "";

        DataCtlr objData = null;
        objData = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        try
        {
            try
            {
                accountmaster.beforeFirst();
                accountmaster.next();
                String strCustID = accountmaster.getString("customerid");
                RowSet custStatusRwSet = objData.getRowSet("select status from customer where customerid = '" + escapeSql(strCustID) + "'");
                if (!custStatusRwSet.next())
                    throw new Exception("No records in the Customer table for custID : " + strCustID + ".");
                else
                {
                    custStatusRwSet.first();
                    String strCustStatus = custStatusRwSet.getString("status");
                    try
                    {
                        if (strCustStatus.equalsIgnoreCase("D"))
                        {
                            throw new Warning("Please Note that the Customer is Dead");
                        }
                    } catch (Warning warning)
                    {
                        String exception = warning.strMessage;
                        String exceptionCode = "";
                        vecExceptions1.add(exception);
                        vecExceptionCodes1.add(exceptionCode);
                    }
                }


                String proddesc = "";
                accountmaster.beforeFirst();
                try
                {
                    boolean blnValStatus = chkAccStatus(accountmaster, transactionType);
                } catch (AccountException acctEx)
                {
                    String exception = acctEx.strMessage;
                    String exceptionCode = acctEx.strExceptionCodes;
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                } catch (Warning warning)
                {
                    String exception = warning.strMessage;
                    String exceptionCode = "";
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                } catch (Exception e)
                {
                    throw e;
                }
                accountmaster.beforeFirst();
                try
                {
                    chkAcctFreeze(accountmaster, transactionType);
                } catch (AccountException acctEx)
                {
                    String exception = acctEx.strMessage;
                    String exceptionCode = acctEx.strExceptionCodes;
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                } catch (Warning warning)
                {
                    String exception = warning.strMessage;
                    String exceptionCode = "";
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                } catch (Exception e)
                {
                    throw e;
                }
                accountmaster.beforeFirst();
                bankpr.beforeFirst();
                branchpr.beforeFirst();
                try
                {
                    boolean blnValNewAc = chkNewAccount(accountmaster, bankpr, branchpr);
                } catch (AccountException acctEx)
                {
                    String exception = acctEx.strMessage;
                    String exceptionCode = acctEx.strExceptionCodes;
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                } catch (Warning warning)
                {
                    String exception = warning.strMessage;
                    String exceptionCode = "";
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                } catch (Exception e)
                {
                    throw e;
                }
                accountmaster.beforeFirst();
                try
                {
                    boolean blnValTermdep = chkAcctMatured(accountmaster, moduleparams, transactionType);
                } catch (Exception e)
                {
                    throw e;
                }
                accountmaster.beforeFirst();
                moduleparams.beforeFirst();
                branchpr.beforeFirst();
                try
                {
                    boolean blnValOverDue = chkAcctOverDue(accountmaster, moduleparams, branchpr);
                } catch (AccountException acctEx)
                {
                    String exception = acctEx.strMessage;
                    String exceptionCode = acctEx.strExceptionCodes;
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                } catch (Warning warning)
                {
                    String exception = warning.strMessage;
                    String exceptionCode = "";
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                } catch (Exception e)
                {
                    throw e;
                }

                // The comparison is case-sensitive, so only the exact text OBC skips the debit
                // rule. Index 9 must not be null because equals is called on it.
                if (!enuOtherAcctType.equals("OBC"))
                {
                    moduleparams.beforeFirst();
                    try
                    {
                        boolean blnValDayCr = chkCreditAllowed(moduleparams, schemedefs, transactionType);
                    } catch (AccountException acctEx)
                    {
                        String exception = acctEx.strMessage;
                        String exceptionCode = acctEx.strExceptionCodes;
                        vecExceptions1.add(exception);
                        vecExceptionCodes1.add(exceptionCode);
                    } catch (Warning warning)
                    {
                        String exception = warning.strMessage;
                        String exceptionCode = "";
                        vecExceptions1.add(exception);
                        vecExceptionCodes1.add(exceptionCode);
                    } catch (Exception e)
                    {
                        throw e;
                    }
                }
                bankpr.beforeFirst();
                moduleparams.beforeFirst();
                branchpr.beforeFirst();
                System.out.println("valminor b4 cvhek 1");
                try
                {
                    System.out.println("valminor b4 cvhek 2");
                    boolean blnValMnr = chkMinor(rwCustomerParams, bankpr, branchpr, moduleparams);
                } catch (AccountException acctEx)
                {
                    String exception = acctEx.strMessage;
                    String exceptionCode = acctEx.strExceptionCodes;
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                } catch (Warning warning)
                {
                    String exception = warning.strMessage;
                    String exceptionCode = "";
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                } catch (Exception e)
                {
                    throw e;
                }
                moduleparams.beforeFirst();
                try
                {
                    chkAccountTL(moduleparams, transactionType);
                } catch (Exception e)
                {
                    throw e;
                }
                accountmaster.beforeFirst();
                moduleparams.beforeFirst();
                branchpr.beforeFirst();
                try
                {
                    boolean blnValNewAcDp = chkNewAcctDep(accountmaster, moduleparams, branchpr, transactionType);
                } catch (AccountException acctEx)
                {
                    String exception = acctEx.strMessage;
                    String exceptionCode = acctEx.strExceptionCodes;
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                } catch (Warning warning)
                {
                    String exception = warning.strMessage;
                    String exceptionCode = "";
                    vecExceptions1.add(exception);
                    vecExceptionCodes1.add(exceptionCode);
                } catch (Exception e)
                {
                    throw e;
                }
				/* To perform the validation for Lock-In Period.*/
                if (transactionType.equalsIgnoreCase("W"))
                {
                    try
                    {
                        int intLockinPeriod = 0;
                        Date dtOpen = null, dtCurrentDay = null;
                        schemedefs.first();
                        accountmaster.first();
                        branchpr.first();
                        intLockinPeriod = schemedefs.getInt("LOCKINPERIOD");
                        System.out.println(" intLockinPeriod:" + intLockinPeriod);
                        dtOpen = (Date) accountmaster.getDate("opendate").clone();
                        System.out.println(" dtOpen:" + dtOpen);
                        dtCurrentDay = branchpr.getDate("CURRENTDAY");
                        if (intLockinPeriod > 0)
                        {
                            dtOpen.setDate(dtOpen.getDate() + intLockinPeriod);
                            System.out.println(" after adding lockinperiod :: dtOpen : " + dtOpen);
                            System.out.println(" dtCurrentDay: " + dtCurrentDay);
                            if (dtOpen.compareTo(dtCurrentDay) >= 0)
                            {
                                String strExceptionCode = "";
                                String strExceptionMessage = " Account has " + intLockinPeriod + " Day as lock In Period. Please check.";
                                vecExceptions1.add(strExceptionMessage);
                                vecExceptionCodes1.add(strExceptionCode);
                            }
                        }//end of if(intLockinPeriod > 0)
                    } catch (Exception e)
                    {
                        throw e;
                    }
                }
                // Index 0 holds messages and index 1 codes, paired by position, with no count
                // entry.
                finalArrayList.add(0, vecExceptions1);
                finalArrayList.add(1, vecExceptionCodes1);

                return finalArrayList;

            } catch (Exception e)
            {
                throw e;
            }
        } finally
        {
            bankpr = null;
            branchpr = null;
            moduleparams = null;
            schemedefs = null;
            accountmaster = null;
            rwsFlexiMasterParams = null;
            rwCustomerParams = null;
            transactionType = null;
            vecExceptions = null;
            vecExceptionCodes = null;
        }
    }

    /**
     * Loads the account master row with DataCtlr query 154, keyed by bank, branch, module, scheme
     * and account number from acctKey, and runs chkAcctFreeze on it. If there is no row, no check
     * is made. An AccountException or Warning, the partial-freeze Warning included, ends the
     * method normally; only other exceptions reach the caller.
     */
    public void isAccountFreezed(AccountKey acctKey, String enuAccountingTypes) throws Exception
    {

        RowSet rwsAccountMaster = null;

        DataCtlr objData = null;
        objData = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        Vector vecClsnTypes = new Vector();
        Vector vecValues = new Vector();
        vecClsnTypes.addElement("String");
        vecClsnTypes.addElement("String");
        vecClsnTypes.addElement("String");
        vecClsnTypes.addElement("String");
        vecClsnTypes.addElement("String");
        vecValues.addElement(acctKey.getBank());
        vecValues.addElement(acctKey.getBranch());
        vecValues.addElement(acctKey.getModule());
        vecValues.addElement(acctKey.getScheme());
        vecValues.addElement(acctKey.getAcctNo());
        try
        {
            // The five values are bound in key order, each declared as String, matching the five
            // type entries above.
            rwsAccountMaster = objData.getRowSet(154, vecClsnTypes, vecValues);
            if ((rwsAccountMaster != null) && rwsAccountMaster.first())
                chkAcctFreeze(rwsAccountMaster, enuAccountingTypes);
        } catch (AccountException acctEx)
        {
            Vector exceptions = new Vector();
            Vector exceptionCodes = new Vector();
            String exception = acctEx.strMessage;
            String exceptionCode = acctEx.strExceptionCodes;
            exceptions.add(exception);
            exceptionCodes.add(exceptionCode);
        } catch (Warning warning)
        {
            Vector exceptions = new Vector();
            Vector exceptionCodes = new Vector();
            String exception = warning.strMessage;
            String exceptionCode = "";
            exceptions.add(exception);
            exceptionCodes.add(exceptionCode);
        } catch (Exception e)
        {
            throw e;
        }
    }

    /**
     * Obtains an account manager bean by looking up IAccountMgrHome through a new EJBHomeCache,
     * with server address, port and name from DMServers, and calling create. Any failure in the
     * lookup or in create becomes DMRuntimeException no.main.ctrl, so a RemoteException from those
     * steps doesn't reach the caller.
     */
    public IAccountMgr getAccountMgr() throws RemoteException
    {
        IAccountMgr accountMgr = null;
        try
        {
            EJBHomeCache objHmCache = new EJBHomeCache();
            IAccountMgrHome accountMgrHome = (IAccountMgrHome) objHmCache.getHome("dm.bean.accounts.IAccountMgrHome",
                    "IAccountMgr",
                    DMServers.SERVERIP,
                    DMServers.PORTNO,
                    DMServers.SERVERNAME);

            accountMgr = accountMgrHome.create();
        } catch (Exception e)
        {
            throw new DMRuntimeException(new ExCode("no.main.ctrl"));
        }
        return accountMgr;
    }
}
