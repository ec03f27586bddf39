package dm.ejb.trans;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.SearchCtlr;
import dm.ejb.common.SearchCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;

import java.math.BigDecimal;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.EJBException;
import javax.sql.RowSet;

public class CashCtlrEJB extends DMBean {

    // Class  Fields
    public static Class auxClassD;
    public static Class homeClass;
    private final String ISSUED_CODE = "D";

    public ArrayList checkTokenValidStatus(String bank, String branch, long tokenNo, String transType, Date curDate, String baseCurrency, String userName, String returnerrlocation, long batchno) throws Exception {
        ArrayList outer = new ArrayList();
        long xfrbatchno = 0;
        try {
            String tokenDep = "W";
            // when called for a token, batchno and xfrbatchno come from the batch header
            if (returnerrlocation.equals("TOKEN")) {
                DHash batchHdr = fetchBatchHeader(bank, branch, tokenNo, curDate);
                batchno = batchHdr.getLong("lngBatchNo");
                xfrbatchno = batchHdr.getLong("lngXfrBatchNo");
            }
            ArrayList finaldata = new ArrayList();
            DHash batch = new DHash();
            batch.putString("strBank", bank);
            batch.putString("strBranch", branch);
            batch.putLong("lngBatchNo", batchno);
            batch.putString("strBrnchBaseCurr", baseCurrency);
            batch.putDate("dtCurrentDay", curDate);
            finaldata = loadTokenBatchLines(batch);
            ArrayList xferData = new ArrayList();
            // Transfer lines are read only when the header links a transfer batch. Otherwise an
            // empty list is returned in that slot.
            if (xfrbatchno > 0) {
                batch.putLong("lngXfrBatchNo", xfrbatchno);
                xferData = getTransferDetails(batch);
            }
            // The result is positional: batch lines, transfer lines, batch number, transfer batch
            // number. Callers index it in this order.
            outer.add(finaldata);
            outer.add(xferData);
            outer.add(new Long(batchno));
            outer.add(new Long(xfrbatchno));
        } catch (Exception e) {
            // Only the message survives the rethrow; the original type and stack trace are
            // dropped.
            throw new Exception(e.getMessage());
        }
        return outer;
    }

    private ArrayList loadTokenBatchLines(DHash batch) throws Exception {

        String bank = batch.getString("strBank");
        String branch = batch.getString("strBranch");
        long batchNo = batch.getLong("lngBatchNo");
        String baseCurr = batch.getString("strBrnchBaseCurr");
        Date valDate = (Date) batch.get("dtCurrentDay");
        String sql;
        Object params[];
        DataCtlr dcHandle = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
        ValidatorCtlr valHandle = ((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
        MainCtlr mcHandle = ((MainCtlrHome) EJBHomeCache.getHome("MainCtlr")).create();
        SearchCtlr searchHandle = ((SearchCtlrHome) EJBHomeCache.getHome("SearchCtlr")).create();
        // Formatted date is never used below.
        String validDate = new SimpleDateFormat("dd-MMM-yyyy").format(valDate);
        ArrayList outer = new ArrayList();
        RowSet bhRS = null;

        try {
            sql = "Select * from CashTxnBatchLine where Bank = ? AND Branch = ? and batchno= ? and TXNDATE= ? ";

            params = new Object[]{bank, branch, new Long(batchNo), valDate};
            bhRS = getDataMgr().getRowSet(sql, params);

            try {
                valHandle.valCheckRowSet(bhRS);
            } catch (Exception e) {
                // An empty batch-line result means the token has no cash payment behind it.
                throw new Exception("Token is not linked to any Cash Payment\n" + e.getMessage());
            }

            try {
                valHandle.valTokenDisburseTransStatus(bhRS);
            } catch (Exception e) {
                throw new Exception(e.getMessage());
            }

            // Rewinds the cursor so the loop starts at the first row, whatever position the two
            // validation calls left it in.
            bhRS.beforeFirst();

            /*-----------------------------------------------------------
             Adds the data of each batch line to the ArrayList
             that is returned
             ------------------------------------------------------------*/
            while (bhRS.next()) {
                
                Hashtable data = new Hashtable();
                String bhBank = bhRS.getString("Bank");
                String bhBranch = bhRS.getString("Branch");
                String bhModule = bhRS.getString("Module");
                String bhScheme = bhRS.getString("Scheme");
                String bhAccountNo = bhRS.getString("ACCOUNTNO");
                String bhCurrencyCode = bhRS.getString("CurrencyCode");
                long bhChequeNo = bhRS.getLong("ChequeNo");
                java.sql.Date bhChequeDate = bhRS.getDate("ChequeDate");
                String bhInstrumentType = bhRS.getString("InstrumentType");               
                String bhParticulars=bhRS.getString("Particulars");   
                long bhTxnNo = bhRS.getLong("TxnNo");
                String bhRemotBranch = bhRS.getString("remotebranch");
                // An id that is blank after trimming means the line is booked at this branch. A
                // null column would throw here.
                String bhRemotTxnId = bhRS.getString("remotetxnid").trim();
                long bhSerialNo = bhRS.getLong("SerialNo");
                double bhExchangeRate = bhRS.getDouble("ExchangeRate");
                String bhTxnIndicator = bhRS.getString("TxnIndicator");
                double bhTxnAmount = bhRS.getDouble("TxnAmount");
                double bhLCYequivalent = bhRS.getDouble("LCYequivalent");               
                data.put("strTransBank", bhBank);
                data.put("strTransBranch", bhBranch);
                data.put("strTransModule", bhModule);
                data.put("strTransScheme", bhScheme);
                data.put("strTransAcctNo", bhAccountNo);
                data.put("CurrencyID", bhCurrencyCode);
                data.put("ChqNo", new Long(bhChequeNo));
                data.put("ChqDate", bhChequeDate);
                data.put("strTransInstrType", bhInstrumentType);      
                data.put("strParticulars",bhParticulars );            
                data.put("strTxnIndicator", bhTxnIndicator);
                data.put("lngTransTxnNo", new Long(bhTxnNo));
                data.put("lngSerialNo", new Long(bhSerialNo));
                data.put("dblExchangeRate", new Double(bhExchangeRate));
                data.put("dblTransTxnAmount", new Double(bhTxnAmount));
                data.put("dblTransLCequi", new Double(bhLCYequivalent));
                String brnch = branch;
                // A non-blank remote id switches the scheme and account lookups to the remote
                // branch. The row still records both the id and that branch.
                if (!bhRemotTxnId.equalsIgnoreCase("")) {
                    brnch = bhRemotBranch;
                }
                data.put("strRemotTxnId", bhRemotTxnId);
                data.put("strRemotBrnch", bhRemotBranch);
    
                Hashtable desc = mcHandle.getModuleInfo(bhModule, bhBank);
                                     
                String prodDesc = (String) desc.get("Description");
                String prodType = (String) desc.get("ProductType");

                desc = mcHandle.getSchemeInfo(bank, brnch, bhModule, bhScheme);
                
                String schemeName = (String) desc.get("Name");
                String schemeImpl = (String) desc.get("Implemented");
                String schemeDeactivated = (String) desc.get("SchemeDeactivated");
                String schemeType = (String) desc.get("SchemeType");
                
                // Lines whose module has product type "OT" get no account fields and no currency
                // description, so consumers must not expect those keys on them.
                if (!prodType.equalsIgnoreCase("OT")) {
                    desc = searchHandle.getAccountDetails(bhBank, brnch, bhModule, bhScheme, bhAccountNo);

                    String NameShort = "";
                    String accountStatus = "";
                    String CustomerID = "";
                    double accountHasLien = 0;
                    // Open date used when the lookup returns none. The deprecated constructor adds
                    // 1900 to the year, giving year 0, and day 0 rolls back to the last day of the
                    // previous month.
                    Date accountOpendt = new Date(-1900,1,0);
                    long accountISN = 0;
                    long CustomerImageISN = 0;
                    String accountHasTransferAuthority = "";
                    long accountClearedBalance = 0;
                    double accountlocLedgBal = 0;

                    if (desc.get("NameShort") != null) {
                        NameShort = (String) desc.get("NameShort");
                    }

                    if (desc.get("LocalLedgerBalance") != null) {
                        accountlocLedgBal = ((Double) desc.get("LocalLedgerBalance")).doubleValue();
                    }

                    if (desc.get("AccountStatus") != null) {
                        accountStatus = (String) desc.get("AccountStatus");
                    }

                    if (desc.get("OpenDate") != null) {
                        accountOpendt = (Date) desc.get("OpenDate");
                    }

                    // AccountISN and CustomerISN must always be present in the account details.
                    // Unlike the other fields, a missing value here throws rather than defaulting
                    // to 0.
                    if (((Long) desc.get("AccountISN")).longValue() != 0) {
                        accountISN = ((Long) desc.get("AccountISN")).longValue();
                    }

                    if (((Long) desc.get("CustomerISN")).longValue() != 0) {
                        CustomerImageISN = ((Long) desc.get("CustomerISN")).longValue();
                    }
                    
                     if (desc.get("CustomerID") != null) {
                        CustomerID = (String) desc.get("CustomerID");
                    }
                    data.put("NameShort", NameShort);                    
                    data.put("LocalLedgerBalance", new Double(accountlocLedgBal));
                    data.put("AccountStatus", accountStatus);
                    data.put("OpenDate", accountOpendt);
                    data.put("AccountISN", new Long(accountISN));
                    data.put("CustomerISN", new Long(CustomerImageISN));                    
                    data.put("CustomerID", CustomerID);
                    
                    String CurrencyDescription = "";
                    // Only lines in a currency other than the branch base currency carry
                    // "CurrDescription".
                    if (!bhCurrencyCode.equals(baseCurr)) {
                        RowSet currencyRS = dcHandle.getRowSet("Select Description From Currencies where CurrencyCode = '" + quoteSql(bhCurrencyCode) + "' and bank='" + quoteSql(bhBank) + "'");
                        // Fails only in case currency is not present in currencies table
                        try {
                            valHandle.valCheckRowSet(currencyRS);
                        } catch (Exception e) {
                        }
                        currencyRS.next();
                        CurrencyDescription = currencyRS.getString("Description");
                        // Leaves the currency row set rewound after reading its single row.
                        currencyRS.beforeFirst();
                        data.put("CurrDescription", CurrencyDescription);
                    }//end of if(!bhCurrencyCode.equals(baseCurr)) 
                }
               outer.add(data); 
            }//end of while
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        } finally {
            // Only local references are cleared. No row set or bean handle is closed or removed
            // here.
            bhRS = null;
            valHandle = null;
            mcHandle = null;    
            sql = null;
            params = null;
            dcHandle = null;
            searchHandle = null;
        }
        return outer;
    }


    
    public long addNewCashPayTokenDisburseTrans(DHash newCashPayTokenAdd, DHash data) throws Exception {
        String bank = null;
        String branch = null;
        String acctNo = null;
        double transAmt = 0;
        String currCode = null;
        String userId;
        Date curDate = null;
        String denomreq = "";
        long tokenNo = 0;
        String directorNote = "";
        long batchno = 0;
        String sql = null;
        long txnno = 0;
        long xfrbatchno = 0;
        DataCtlr dcHandle = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

        try {
            /***************************************
            assigning variables
             *************************************/
            bank = newCashPayTokenAdd.getString("strBank");
            branch = newCashPayTokenAdd.getString("strBranch");
            acctNo = newCashPayTokenAdd.getString("strAcctNo");
            transAmt = newCashPayTokenAdd.getDouble("dblTransAmt");
            currCode = newCashPayTokenAdd.getString("strCurrencyCode");
            userId = newCashPayTokenAdd.getString("strUserID");
            curDate = (Date) newCashPayTokenAdd.get("dtCurrentDay");
            denomreq = newCashPayTokenAdd.getString("strDenomReq");
            tokenNo = newCashPayTokenAdd.getLong("lngTokenNo");
            directorNote = (String) newCashPayTokenAdd.getString("strException");
            batchno = newCashPayTokenAdd.getLong("lngBatchNo");
            txnno = newCashPayTokenAdd.getLong("lngTxnNo");
            xfrbatchno = newCashPayTokenAdd.getLong("lngXfrBatchNo");

            String curdate = new SimpleDateFormat("dd-MMM-yyyy").format(curDate);

            // Denominations are posted only when the request asks for them. The returned status is
            // ignored, so only an exception stops the disbursement.
            if (denomreq.equalsIgnoreCase("Y")) {
                try {
                    boolean status = postDenomTransaction(newCashPayTokenAdd, data, batchno);
                } catch (Exception e) {
                    throw new EJBException(e.getMessage());
                }
            }

            String transType = "cashPay";
            try {
                // The user's running cash totals are adjusted before any status update. A failure
                // here aborts before any row is marked 'D'.
                boolean updateStatus = updateUserTotalDenom(userId, currCode, transAmt, transType);              
            } catch (Exception e) {
                throw new EJBException(e.getMessage());
            }

            /*****************************************************    
             Updating the Transactions for the tokenno specified
             *****************************************************/
            sql = "Update Transactions set  TxnStatus = 'D' "
                    + "where txnno in "
                    + "(select txnno from cashtxnbatchline "
                    + "where Bank= '" + quoteSql(bank) + "' AND Branch='" + quoteSql(branch) + "' AND batchno=" + batchno + ") "
                    + "AND Bank = '" + quoteSql(bank) + "' AND Branch = '" + quoteSql(branch) + "' ";

            // Each update must touch at least one row or the method throws. A later step therefore
            // never runs after an earlier one matched nothing.
            if (dcHandle.updateRecord(sql) == 0) {
                throw new EJBException("not updated transaction for token no=   "
                        + tokenNo + " and transaction  no - " + txnno);
            }

            /****************************************************
             Updating the Tokens for the tokenno
             ****************************************************/
            if (AppParams.getBankParam(bank).getTokenRequired().equalsIgnoreCase("Y")) {
                sql = "Update UserWiseTokens set TOKENSTATUS='A' "
                        + "where TokenNo=" + tokenNo
                        + " AND  Bank= '" + quoteSql(bank) + "' AND Branch='" + quoteSql(branch) + "'";

                if (dcHandle.updateRecord(sql) == 0) {
                    throw new EJBException("not Updated Tokens for token no=    " + tokenNo);
                }
            }

            /****************************************************    
             Updating the CashTxnBatchLine for the tokenno
             ****************************************************/
            sql = "Update CashTxnBatchLine  Set  TxnStatus = 'D' "
                    + "where  Bank= '" + quoteSql(bank) + "' AND Branch='" + quoteSql(branch) + "' AND batchno=" + batchno + "";

            if (dcHandle.updateRecord(sql) == 0) {
                throw new EJBException("not updated CashTxnBatchLine for TxnNo =" + txnno);
            }

            /****************************************************    
            Updating the CashTxnBatchHdr for the tokenno
             ****************************************************/
            sql = "Update CashTxnBatchHdr Set  TxnStatus = 'D' "
                    + "where  Bank = '" + quoteSql(bank) + "' AND  Branch = '" + quoteSql(branch) + "' AND BatchNo= " + batchno + "";

            if (dcHandle.updateRecord(sql) == 0) {
                throw new EJBException("not updated CashTxnBatchHdr for token no=   " + tokenNo);
            }

            if (xfrbatchno > 0) {
                // BATCHCREATEDATE receives a day-month-year string whose month abbreviation
                // follows the JVM default locale.
                sql = "Update Transferdetail Set TxnStatus= 'D', BATCHCREATEDATE='" + curdate + "' "
                        + " where Bank= '" + quoteSql(bank) + "' AND Branch='" + quoteSql(branch) + "' and batchno= " + xfrbatchno + "";

                if (dcHandle.updateRecord(sql) == 0) {
                    throw new EJBException("not updated transferdetail for batchNo =" + xfrbatchno);
                }

                // Transactions behind the transfer batch are marked after the transfer lines,
                // using the same bank, branch and batch number.
                sql = "Update transactions Set  TxnStatus= 'D' "
                        + "where  txnno in (select txnno from transferdetail where batchno= " + xfrbatchno + " "
                        + "and Bank= '" + quoteSql(bank) + "' AND Branch='" + quoteSql(branch) + "' ) "
                        + " and Bank= '" + quoteSql(bank) + "' AND Branch='" + quoteSql(branch) + "' ";

                if (dcHandle.updateRecord(sql) == 0) {
                    throw new EJBException("not updated transaction for batchNo =" + xfrbatchno);
                }
            }
           
        } catch (SQLException e) {
            // Only the message is carried over, without the original SQL state or vendor code.
            throw new SQLException(e.getMessage());
        } catch (Exception e) {
            // Every other failure, including the EJBExceptions thrown above, is rewrapped with
            // just its message.
            throw new EJBException(e.getMessage());
        } finally {
            sql = null;
            dcHandle = null;
        }
        // Returns the transaction number passed in. Nothing is generated here.
        return txnno;
    }

    // Doubles single quotes so the value stays inside an SQL string literal; null stays null
    private static String quoteSql(String value) {
        return value == null ? null : value.replace("'", "''");
    }

/**
 * Check validity of total pay amount
 * @param sumAmount sum of the entered amounts
 * @param totalAmount total amount to pay
 * @return "confirm" when the validator accepts the amounts, otherwise "denom"
 * @throws java.lang.Exception
 */
    public String checkPayTotalAmount(double sumAmount, double totalAmount) throws Exception {
        boolean validStatus = false;
        String msg = "";
        ValidatorCtlr valHandle = ((ValidatorCtlrHome) dm.ejb.utils.EJBHomeCache.getHome("ValidatorCtlr")).create();
        try {
            int returnInt = 0;

            try {
                validStatus = valHandle.valCashTotalAmount(sumAmount, totalAmount);
            } catch (Exception e) {
                throw new Exception(e.getMessage());
            }
            // Any false result from the validator sends the user to denomination entry. Validator
            // exceptions propagate instead of returning either value.
            if (validStatus) {
                msg = "confirm";
            } else {
                msg = "denom";
            }
      
        } catch (Exception e) {
            throw new Exception(e.getMessage());
        } finally {
            valHandle = null;

        }
        return msg;
    }

/**
 * Check valid refund amount: the excess amount must equal the transaction amount less the refund
 * @param excessAmount
 * @param refundAmount
 * @param txnAmount
 * @throws java.lang.Exception
 */

public void checkPayExcessAmount(double excessAmount, double refundAmount, double txnAmount) throws Exception {
       try {        
            // Double.toString gives the shortest decimal that reads back to the double, so 0.1
            // becomes exactly 0.1 rather than its binary expansion. Subtraction is then exact,
            // e.g. 100.5 - 20.25 = 80.25.
            BigDecimal diffAmount=new BigDecimal("" + txnAmount + "");
            BigDecimal refAmount=new BigDecimal("" + refundAmount + "");
            BigDecimal exAmount=new BigDecimal("" + excessAmount + "");
            diffAmount= diffAmount.subtract(refAmount);
            
             // compareTo ignores scale, so 80.25 and 80.250 match where equals would not. Any
             // difference, however small, is rejected.
             if(exAmount.compareTo(diffAmount) != 0)
             {   
                throw new Exception("refund not matching with excess amount");
            }
        }catch (Exception e){
           throw new Exception(e.getMessage()); 
        }        
    }
}
