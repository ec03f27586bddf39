package dm.ejb.common;
import dm.common.DateUtil;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class BtchHdrCtlrEJB implements SessionBean {
    public String batchStatus;
    public String batchRemarks;
    public long batchNo2;
    public int serialNo;
    public Date batchCreateDate;
    public String currencyCode;
    public double txnAmount;
    public long instrumentNo;
    public Date instrumentDate;
    public String instrumentType;
    public String txnIndicator;
    public String particulars;
    public String tranStatus;
    public String exceptionalTxn;
    public String operatorId;
    public String txnType;
    public String batchCreateDateText;
    public String instrumentDateText;
    public long firstMirrorGlIsn;
    public long endTime;
    public long elapsedTime;
    public String glBank;
    public String glBranch;
    public String glModule;
    public String glScheme;
    public String description;
    public long createdStamp;
    public String secondBank;
    public String secondBranch;
    public String secondModule;
    public String secondScheme;
    public String approvalNote;
    public long secondAccountIsn;
    public String channelCode;
    public String productCode;
    public String fourthModule;
    public String fourthScheme;
    public String country;
    public long fourthAcctIsn;

    private void insertTransferDetailWithList(String strBank, String strBranch, String strModule,
            String strScheme, String strAcctNo, long lngAccIsn, double dblExRate, double dblLCYEqv,
            double dblOrgnlAmt, String billScheme, String billChequeType, ArrayList aklist,
            double datatable_dblTranAmt, String strInstrumentCode, String strBillModule,
            String strBillScheme, String strBillAcctNo) throws Exception {
        EJBHomeCache ejbHome = new EJBHomeCache();
        DataCtlrHome dtHome = (DataCtlrHome) ejbHome.getHome("DataCtlr");
        DataCtlr dtCtlr = dtHome.create();
        String strQry = "SELECT * FROM BILLSCHARGES WHERE BANK='" + strBank + "' AND BRANCH='"
                + strBranch + "' AND BILLCHEQUETYPE='" + billChequeType + "' AND " + "BILLSCHEME='"
                + billScheme + "' AND OPTIONS='R'";
        RowSet rowSet = null;
        DHash objhashMas = null;

        try {
            rowSet = dtCtlr.getRowSet(strQry);
            rowSet.beforeFirst();
        } catch (Exception e) {
            throw new Exception("No Record Found");
        }

        boolean blnFlagAct = true;

        while (rowSet.next()) {
            String RowSetstrMod = rowSet.getString("GLACCOUNTMODULE");
            String RowSetstrSch = rowSet.getString("GLACCOUNTSCHEME");
            String RowSetstrAcNo = rowSet.getString("GLACCOUNTNO");

            if (blnFlagAct) {
                if (RowSetstrMod.equalsIgnoreCase(strModule)
                        && RowSetstrSch.equalsIgnoreCase(strScheme)
                        && RowSetstrAcNo.equalsIgnoreCase(strAcctNo)) {
                    System.out.println("ACTRRERET");

                    if (aklist.size() > 0) {
                        dblOrgnlAmt = (Double) aklist.get(0);
                        dblLCYEqv = (Double) aklist.get(0);

                        if (aklist.size() > 0) {
                            aklist.remove(0);
                        }
                    }

                    blnFlagAct = false;
                }
            }
        }

        if (!strInstrumentCode.equals("")) {
            String strInstruTypeQry = "select Instrmodule,Instrscheme,Instraccountno From Instrumenttypes Where Bank='"
                    + strBank + "'" + " And Instrumentcode='" + strInstrumentCode + "'";

            try {
                rowSet = dtCtlr.getRowSet(strInstruTypeQry);
                rowSet.first();
            } catch (Exception e) {
                throw new Exception("No Record Found");
            }

            if (rowSet.getString("Instrmodule").equalsIgnoreCase(strModule)
                    && rowSet.getString("Instrscheme").equalsIgnoreCase(strScheme)
                    && rowSet.getString("Instraccountno").equalsIgnoreCase(strAcctNo)) {
                dblOrgnlAmt = datatable_dblTranAmt;
            }
        } else if (strModule.equalsIgnoreCase(strBillModule)
                && strScheme.equalsIgnoreCase(strBillScheme)
                && strAcctNo.equalsIgnoreCase(strBillAcctNo)) {
            dblOrgnlAmt = datatable_dblTranAmt;
        }

        String strsql = "";
        this.appendTimestamp(batchCreateDateText);
        Timestamp enteredTime = DateUtil.getTimestamp(batchCreateDate);
        String reversal = "N";
        int nQueryID = 0;
        Vector values = new Vector();
        Vector types = new Vector();

        if (instrumentNo != 0) {
            System.out.println("dblOrgnlAmt ====" + dblOrgnlAmt);

            if (dblOrgnlAmt > 0) {
                System.out.println("-----40------------------------------");

                strsql = "Insert into TransferDetail (BATCHNO,SERIALNO,BATCHCREATEDATE,ENTEREDTIME,BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,CURRENCYCODE,TXNAMOUNT,EXCHANGERATE,LCYEQUIVALENT,INSTRUMENTNO,INSTRUMENTDATE,INSTRUMENTTYPE,TXNINDICATOR,PARTICULARS,TXNSTATUS,EXCEPTIONALTXN,OPERATORID,TxnType,VALUEDATINGDATE,Reversal)values("
                        + batchNo2 + "," + serialNo + ", '" + batchCreateDateText + "','"
                        + enteredTime + "','" + strBank + "','" + strBranch + "','" + strModule
                        + "','" + strScheme + "','" + strAcctNo + "'," + lngAccIsn + ",'"
                        + currencyCode + "'," + dblOrgnlAmt + "," + dblExRate + "," + dblLCYEqv
                        + "," + instrumentNo + ",'" + instrumentDateText + "'," + "'"
                        + instrumentType + "','" + txnIndicator + "', '" + particulars + "','"
                        + tranStatus + "','" + exceptionalTxn + "', '" + operatorId + "', '"
                        + txnType + "','" + batchCreateDateText + "','" + reversal + "')";
                nQueryID = 10092;
                values.add(new Long(batchNo2));
                values.add(new Integer(serialNo));
                values.add(batchCreateDate);
                values.add(enteredTime);
                values.add(strBank);
                values.add(strBranch);
                values.add(strModule);
                values.add(strScheme);
                values.add(strAcctNo);
                values.add(new Long(lngAccIsn));
                values.add(currencyCode);
                values.add(new Double(dblOrgnlAmt));
                values.add(new Double(dblExRate));
                values.add(new Double(dblLCYEqv));
                values.add(new Long(instrumentNo));
                values.add(instrumentDate);
                values.add(instrumentType);
                values.add(txnIndicator);
                values.add(particulars);
                values.add(tranStatus);
                values.add(exceptionalTxn);
                values.add(operatorId);
                values.add(txnType);
                values.add(batchCreateDate);
                values.add(reversal);
                types.add("long");
                types.add("int");
                types.add("Date");
                types.add("Timestamp");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("long");
                types.add("String");
                types.add("Double");
                types.add("Double");
                types.add("Double");
                types.add("long");
                types.add("Date");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("Date");
                types.add("String");
            }
        } else {
            System.out.println("dblOrgnlAmt ====" + dblOrgnlAmt + "*-*-*-*-*-intSrNo *-*-*-*"
                    + serialNo);

            if (dblOrgnlAmt > 0) {
                System.out.println("-----41------------------------------");

                strsql = "Insert into TransferDetail (BATCHNO,SERIALNO,BATCHCREATEDATE,ENTEREDTIME,BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,CURRENCYCODE,TXNAMOUNT,EXCHANGERATE,LCYEQUIVALENT,INSTRUMENTTYPE,TXNINDICATOR,PARTICULARS,TXNSTATUS,EXCEPTIONALTXN,OPERATORID, TxnType,VALUEDATINGDATE,Reversal)values("
                        + batchNo2 + "," + serialNo + ", '" + batchCreateDateText + "','"
                        + enteredTime + "','" + strBank + "','" + strBranch + "','" + strModule
                        + "','" + strScheme + "','" + strAcctNo + "'," + lngAccIsn + ",'"
                        + currencyCode + "'," + dblOrgnlAmt + "," + dblExRate + "," + dblLCYEqv
                        + ",'" + instrumentType + "','" + txnIndicator + "', '" + particulars
                        + "','" + tranStatus + "','" + exceptionalTxn + "', '" + operatorId
                        + "', '" + txnType + "','" + batchCreateDateText + "','" + reversal + "')";
                nQueryID = 10093;
                values.add(new Long(batchNo2));
                values.add(new Integer(serialNo));
                values.add(batchCreateDate);
                values.add(enteredTime);
                values.add(strBank);
                values.add(strBranch);
                values.add(strModule);
                values.add(strScheme);
                values.add(strAcctNo);
                values.add(new Long(lngAccIsn));
                values.add(currencyCode);
                values.add(new Double(dblOrgnlAmt));
                values.add(new Double(dblExRate));
                values.add(new Double(dblLCYEqv));
                values.add(instrumentType);
                values.add(txnIndicator);
                values.add(particulars);
                values.add(tranStatus);
                values.add(exceptionalTxn);
                values.add(operatorId);
                values.add(txnType);
                values.add(batchCreateDate);
                values.add(reversal);
                types.add("long");
                types.add("int");
                types.add("Date");
                types.add("Timestamp");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("long");
                types.add("String");
                types.add("Double");
                types.add("Double");
                types.add("Double");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("Date");
                types.add("String");
            }
        }

        System.out.println("strInsert - " + strsql);

        int intExRateDrSr = 0;

        if (!strsql.trim().equalsIgnoreCase("")) {
            intExRateDrSr = dtCtlr.addNewRecord(nQueryID, types, values);
        }

        System.out.println("\n\nAfter addNewRecord");
        strsql = null;
        strQry = null;
        objhashMas = null;
        rowSet = null;
    }

    private void insertTransferDetailFromHash(DHash hshAcct)
        throws Exception {
        EJBHomeCache ejbHome = new EJBHomeCache();
        DataCtlrHome dtHome = (DataCtlrHome) ejbHome.getHome("DataCtlr");
        DataCtlr dtCtlr = dtHome.create();
        String strBank = hshAcct.getString("strBank");
        String strBranch = hshAcct.getString("strBranch");
        String strModule = hshAcct.getString("strModule");
        String strScheme = hshAcct.getString("strScheme");
        String strAcctNo = hshAcct.getString("strAcctNo");
        long lngAccIsn = hshAcct.getLong("lngAccIsn");
        double dblExRate = hshAcct.getDouble("dblExRate");
        double dblLCYEqv = hshAcct.getDouble("dblLCYEqv");
        String strsql = "";
        this.appendTimestamp(batchCreateDateText);
        Timestamp enteredTime = DateUtil.getTimestamp(batchCreateDate);
        String reversal = "N";
        int nQueryID = 0;
        Vector values = new Vector();
        Vector types = new Vector();

        if (instrumentNo != 0) {
            System.out.println("dblTranAmt ====" + txnAmount);

            if (txnAmount > 0) {
                System.out.println("-----42------------------------------");

                strsql = "Insert into TransferDetail (BATCHNO,SERIALNO,BATCHCREATEDATE,ENTEREDTIME,BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,CURRENCYCODE,TXNAMOUNT,EXCHANGERATE,LCYEQUIVALENT,INSTRUMENTNO,INSTRUMENTDATE,INSTRUMENTTYPE,TXNINDICATOR,PARTICULARS,TXNSTATUS,EXCEPTIONALTXN,OPERATORID,TxnType,VALUEDATINGDATE,Reversal)values("
                        + batchNo2 + "," + serialNo + ", '" + batchCreateDateText + "','"
                        + enteredTime + "','" + strBank + "','" + strBranch + "','" + strModule
                        + "','" + strScheme + "','" + strAcctNo + "'," + lngAccIsn + ",'"
                        + currencyCode + "'," + txnAmount + "," + dblExRate + "," + dblLCYEqv + ","
                        + instrumentNo + ",'" + instrumentDateText + "'," + "'" + instrumentType
                        + "','" + txnIndicator + "', '" + particulars + "','" + tranStatus + "','"
                        + exceptionalTxn + "', '" + operatorId + "', '" + txnType + "','"
                        + batchCreateDateText + "','" + reversal + "')";
                nQueryID = 10092;
                values.add(new Long(batchNo2));
                values.add(new Integer(serialNo));
                values.add(batchCreateDate);
                values.add(enteredTime);
                values.add(strBank);
                values.add(strBranch);
                values.add(strModule);
                values.add(strScheme);
                values.add(strAcctNo);
                values.add(new Long(lngAccIsn));
                values.add(currencyCode);
                values.add(new Double(txnAmount));
                values.add(new Double(dblExRate));
                values.add(new Double(dblLCYEqv));
                values.add(new Long(instrumentNo));
                values.add(instrumentDate);
                values.add(instrumentType);
                values.add(txnIndicator);
                values.add(particulars);
                values.add(tranStatus);
                values.add(exceptionalTxn);
                values.add(operatorId);
                values.add(txnType);
                values.add(batchCreateDate);
                values.add(reversal);
                types.add("long");
                types.add("int");
                types.add("Date");
                types.add("Timestamp");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("long");
                types.add("String");
                types.add("Double");
                types.add("Double");
                types.add("Double");
                types.add("long");
                types.add("Date");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("Date");
                types.add("String");
            }
        } else {
            System.out.println("dblTranAmt ** ====" + txnAmount + "*-*-*-*-*-intSrNo *-*-*-*"
                    + serialNo);

            if (txnAmount > 0) {
                String strInstrumentType = hshAcct.getString("strInstrType");
                long lngInstrumentNo = hshAcct.getLong("lngInstruNo");
                String strInstrumentDate = hshAcct.getString("strInstrDt");
                System.out.println("-----43------------------------------");

                strsql = "Insert into TransferDetail (BATCHNO,SERIALNO,BATCHCREATEDATE,ENTEREDTIME,BANK,BRANCH,MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,CURRENCYCODE,TXNAMOUNT,EXCHANGERATE,LCYEQUIVALENT,INSTRUMENTTYPE,INSTRUMENTNO,INSTRUMENTDATE,TXNINDICATOR,PARTICULARS,TXNSTATUS,EXCEPTIONALTXN,OPERATORID, TxnType,VALUEDATINGDATE,Reversal)values("
                        + batchNo2 + "," + serialNo + ", '" + batchCreateDateText + "','"
                        + enteredTime + "','" + strBank + "','" + strBranch + "','" + strModule
                        + "','" + strScheme + "','" + strAcctNo + "'," + lngAccIsn + ",'"
                        + currencyCode + "'," + txnAmount + "," + dblExRate + "," + dblLCYEqv
                        + ",'" + strInstrumentType + "'," + lngInstrumentNo + ","
                        + "'" + strInstrumentDate + "',"
                        + "'" + txnIndicator + "', '" + particulars + "','" + tranStatus + "','"
                        + exceptionalTxn + "', '" + operatorId + "', '" + txnType + "','"
                        + batchCreateDateText + "','" + reversal + "')";
                nQueryID = 10092;
                values.add(new Long(batchNo2));
                values.add(new Integer(serialNo));
                values.add(batchCreateDate);
                values.add(enteredTime);
                values.add(strBank);
                values.add(strBranch);
                values.add(strModule);
                values.add(strScheme);
                values.add(strAcctNo);
                values.add(new Long(lngAccIsn));
                values.add(currencyCode);
                values.add(new Double(txnAmount));
                values.add(new Double(dblExRate));
                values.add(new Double(dblLCYEqv));
                values.add(new Long(lngInstrumentNo));
                values.add(instrumentDate);
                values.add(strInstrumentType);
                values.add(txnIndicator);
                values.add(particulars);
                values.add(tranStatus);
                values.add(exceptionalTxn);
                values.add(operatorId);
                values.add(txnType);
                values.add(batchCreateDate);
                values.add(reversal);
                types.add("long");
                types.add("int");
                types.add("Date");
                types.add("Timestamp");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("long");
                types.add("String");
                types.add("Double");
                types.add("Double");
                types.add("Double");
                types.add("long");
                types.add("Date");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("String");
                types.add("Date");
                types.add("String");
            }
        }

        System.out.println("strInsert - " + strsql);

        int intExRateDrSr = 0;

        if (!strsql.trim().equalsIgnoreCase("")) {
            intExRateDrSr = dtCtlr.addNewRecord(nQueryID, types, values);
        }

        System.out.println("\n\nAfter addNewRecord");
        strsql = null;
        hshAcct = null;
    }

    private void loadMirrorAccounts(String currencyCode, String currencyCode2, String currencyCode3,
            long generalLedgerISN, String strBank, String strBranch)
        throws Exception {
        EJBHomeCache ejbHome = new EJBHomeCache();
        DataCtlrHome dataFactory = (DataCtlrHome) ejbHome.getHome("DataCtlr");
        DataCtlr dt = dataFactory.create();
        ValidatorCtlrHome valHome = (ValidatorCtlrHome) ejbHome.getHome("ValidatorCtlr");
        ValidatorCtlr val = valHome.create();
        String firstMirrorGLISNQry = "Select * from CurrencyWiseGL " + " where CurrencyCode ='"
            + currencyCode + "'" + " and bank='" + strBank + "'" + " and branch='" + strBranch
            + "'";
        RowSet firstMirrorGlIsnRowSet = dt.getRowSet(firstMirrorGLISNQry);

        try {
            val.valCheckRowSet(firstMirrorGlIsnRowSet);
        } catch (Exception e) {
            throw new EJBException("1. no records found, for currency code - " + currencyCode
                + " : " + e.getMessage());
        }

        firstMirrorGlIsnRowSet.next();
        firstMirrorGlIsn = firstMirrorGlIsnRowSet.getLong("MIRRORGLISN");
        firstMirrorGlIsnRowSet.beforeFirst();

        //getting first mirror acccount details
        String strsql = "Select * from GeneralLedger " + "where AccountISN =" + firstMirrorGlIsn
            + " and     BANK='" + strBank + "'" + " and Branch='" + strBranch + "'";

        RowSet generalLedgerRowSet = dt.getRowSet(strsql);

        try {
            val.valCheckRowSet(generalLedgerRowSet);
        } catch (Exception e) {
            throw new EJBException("2. no records found, for accountisn - " + firstMirrorGlIsn
                + " : " + e.getMessage());
        }

        generalLedgerRowSet.next();
        glBank = generalLedgerRowSet.getString("Bank");
        glBranch = generalLedgerRowSet.getString("Branch");
        glModule = generalLedgerRowSet.getString("Module");
        glScheme = generalLedgerRowSet.getString("Scheme");
        description = generalLedgerRowSet.getString("AccountNo");
        createdStamp = generalLedgerRowSet.getLong("AccountISN");

        generalLedgerRowSet.beforeFirst();

        //getting the mirror account's mirrorglisn which is maintained as second mirror account
        strsql = "Select * from CurrencyWiseGL " + " where CurrencyCode ='" + currencyCode3
            + "'" + " and bank='" + strBank + "'" + " and branch='" + strBranch + "'";

        RowSet secondMirrorGLISNRowSet = dt.getRowSet(strsql);

        try {
            val.valCheckRowSet(secondMirrorGLISNRowSet);
        } catch (Exception e) {
            throw new EJBException("3. no records found, for currencycode - " + currencyCode3
                + " : " + e.getMessage());
        }

        secondMirrorGLISNRowSet.next();
        endTime = secondMirrorGLISNRowSet.getLong("MIRRORGLISN");
        secondMirrorGLISNRowSet.beforeFirst();

        //getting second mirror account details
        strsql = "Select * from GeneralLedger " + "where AccountISN =" + endTime + " and   "
            + "BANK='" + strBank + "'" + " and Branch='" + strBranch + "'";

        RowSet secondMirrorGLRowSet = dt.getRowSet(strsql);

        try {
            val.valCheckRowSet(secondMirrorGLRowSet);
        } catch (Exception e) {
            throw new EJBException("4. no records found, for accountisn- " + endTime + " : "
                + e.getMessage());
        }

        secondMirrorGLRowSet.beforeFirst();
        secondMirrorGLRowSet.next();
        secondBank = secondMirrorGLRowSet.getString("Bank");
        secondBranch = secondMirrorGLRowSet.getString("Branch");
        secondModule = secondMirrorGLRowSet.getString("Module");
        secondScheme = secondMirrorGLRowSet.getString("Scheme");
        approvalNote = secondMirrorGLRowSet.getString("AccountNo");
        secondAccountIsn = secondMirrorGLRowSet.getLong("AccountISN");
        secondMirrorGLRowSet.beforeFirst();

        String strsql3 = "Select * from CurrencyWiseGL " + " where CurrencyCode ='" + currencyCode2
            + "'and bank='" + strBank + "'" + " and branch='" + strBranch + "'";

        RowSet secondMirrorGLISNRowSet2 = dt.getRowSet(strsql3);

        try {
            val.valCheckRowSet(secondMirrorGLISNRowSet2);
        } catch (Exception e) {
            throw new EJBException("5. no records found, for currencycode - " + currencyCode2
                + " : " + e.getMessage());
        }

        secondMirrorGLISNRowSet2.next();
        elapsedTime = secondMirrorGLISNRowSet2.getLong("MIRRORGLISN");
        secondMirrorGLISNRowSet2.beforeFirst();
        strsql = "Select * from GeneralLedger " + "where AccountISN =" + elapsedTime
            + " and   " + "BANK='" + strBank + "'" + " and Branch='" + strBranch + "'";

        RowSet secondMirrorGLRowSet2 = dt.getRowSet(strsql);

        try {
            val.valCheckRowSet(secondMirrorGLRowSet2);
        } catch (Exception e) {
            throw new EJBException("6. no records found, for accountisn- " + elapsedTime + " : "
                + e.getMessage());
        }

        String strMirGLQry1 = "Select * from GeneralLedger " + "where AccountISN ="
            + generalLedgerISN + " and CURRENCYCODE='" + currencyCode + "'"
            + " and  BANK='" + strBank + "'" + " and Branch='" + strBranch + "'";
        RowSet rsMirGL1 = dt.getRowSet(strMirGLQry1);

        try {
            val.valCheckRowSet(rsMirGL1);
        } catch (Exception e) {
            throw new EJBException("7. no records found, for generalledger- "
                + generalLedgerISN + " : " + e.getMessage());
        }

        rsMirGL1.next();
        channelCode = rsMirGL1.getString("Bank");
        productCode = rsMirGL1.getString("Branch");
        fourthModule = rsMirGL1.getString("Module");
        fourthScheme = rsMirGL1.getString("Scheme");
        country = rsMirGL1.getString("AccountNo");
        fourthAcctIsn = rsMirGL1.getLong("AccountISN");
        rsMirGL1.beforeFirst();

        strsql = null;
        rsMirGL1 = null;
        dt = null;
        dataFactory = null;
        ejbHome = null;
        firstMirrorGlIsnRowSet = null;
        val = null;
        valHome = null;
    }
}
