package dm.ejb.bills;

import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that posts single credit legs and a paired contra entry into a transfer batch
 * through the batch header controller.
 */
public class BillCtlrEJB implements SessionBean
{
    /**
     * Every posting method dereferences this field, so it has to be set before any of them runs.
     */
    private BtchHdrCtlr batchHdrCtlr;
    
    private String pendingCode = "P";
    private String surrenderedStatus = "U";
    
    /*
     *   Credit base account
     */
    public void creditBaseAccount (Hashtable hashData)throws Exception
    {
        String strTxnType = (String)hashData.get("strAcType");
        // All credit legs in this class go in as batch type "C".
        String strBatchType = "C";
        String strBank = (String)hashData.get("strBank");
        String strBranch = (String)hashData.get("strBranch");
        // The input must hold a Long under XfrBatchNo, a java.sql.Date under CurrentDate and a
        // Double under dblNetCreditAmount; a missing key fails with NullPointerException and a
        // wrong type with ClassCastException.
        long lngXfrBatchNo  = ((Long)hashData.get("XfrBatchNo")).longValue();
        Date CurrentDay  = (Date)hashData.get("CurrentDate");
        String strBCF= (String)hashData.get("strBCF");
        String strPP =(String) hashData.get("strPP");
        // Serials and count are read from the batch immediately before the leg is built, so each
        // call picks up the batch's numbering as it stands after earlier postings.
        DHash hsRecCount=batchHdrCtlr.getRecordCount(strBank,strBranch,lngXfrBatchNo,CurrentDay);
        int CrSr = hsRecCount.getInt("CreditSrlNo");
        int DrSr = hsRecCount.getInt("DebitSrlNo");
        int Recordseq = hsRecCount.getInt("Count");
        ArrayList DataForCE = new ArrayList();
        DHash hstbrparam= new DHash();
        
        hstbrparam.putLong("BatchNo",lngXfrBatchNo);
        hstbrparam.putInt("CrSr",CrSr);
        hstbrparam.putInt("DrSr",DrSr);
        hstbrparam.putDate("CurrentDay",CurrentDay);
        hstbrparam.putString("Ind","TRCR");
        hstbrparam.putString("TxnType","FBP");
        
        hstbrparam.putString("Bank",strBank); // For Credit Tran
        hstbrparam.putString("Branch",strBranch);
        hstbrparam.putString("Module",(String)hashData.get("strCreditModule"));
        hstbrparam.putString("Scheme",(String)hashData.get("strCreditScheme"));
        hstbrparam.putString("Accno",(String)hashData.get("strCreditAccountNo"));
        hstbrparam.putLong("AccountISN",((Long)hashData.get("lngCreditAccountISN")).longValue());
        hstbrparam.putString("BaseCurrency",(String)hashData.get("strBaseCurrency"));
        double dblAmt= ((Double)hashData.get("dblNetCreditAmount")).doubleValue();
        hstbrparam.putDouble("Amount",dblAmt);
        // The amount is in base currency, so the rate is fixed at 1. The batch variants take the
        // rate from the input instead.
        hstbrparam.putDouble("ExchRate",1);
        hstbrparam.putString("InstrumentType","");
        
        // The serial is appended with no separator. With strFBPNextSrlNo "123" this gives "By BP
        // less Margin,Charges,IntAmt123". An absent key appends the text "null".
        hstbrparam.putString("Particulars","By BP less Margin,Charges,IntAmt"+hashData.get("strFBPNextSrlNo"));
        hstbrparam.putString("TransStatus","E");
        hstbrparam.putString("ExceptionalTxn","N");
        hstbrparam.putString("UserId",(String)hashData.get("strUserId"));
        
        DHash hstbrCE1= new DHash();
        hstbrCE1.putString("InstrumentCurr",(String)hashData.get("CurrencyCode"));
        
        // Every credit method in this class builds the same four slots in this order: posting
        // values, instrument currency, batch type, record count. Keep the positions aligned with
        // the other credit methods.
        DataForCE.add(0,hstbrparam);
        DataForCE.add(1,hstbrCE1);
        DataForCE.add(2,strBatchType);
        DataForCE.add(3,new Integer(Recordseq));
       
        batchHdrCtlr.createContraEntriesCorD(DataForCE);
    }
    
    /*
     *   Credit base account for a batch, using the batch's transaction type and exchange rate
     */
    private void creditOBNBaseAccount (DHash hshTrnfData) throws Exception
    {
        String strBatchType = "C";
        System.out.println(" inside creditOBNBaseAccount 1  ");
        String strBank = (String)hshTrnfData.get("strBank");
        String strBranch = (String)hshTrnfData.get("strBranch");
        long lngXfrBatchNo  = hshTrnfData.getLong("lngBatchNo");
        java.util.Date dtBatchDate =(java.util.Date)hshTrnfData.get("dtBatchDate");
        // getRecordCount takes java.sql.Date, so the batch date is rebuilt from its millisecond
        // value. A null dtBatchDate throws here.
        Date CurrentDay = new Date(dtBatchDate.getTime());
        System.out.println(" inside creditOBNBaseAccount 2  ");
        DHash hsRecCount=batchHdrCtlr.getRecordCount(strBank,strBranch,lngXfrBatchNo,CurrentDay);
        int CrSr = hsRecCount.getInt("CreditSrlNo");
        int DrSr = hsRecCount.getInt("DebitSrlNo");
        int Recordseq = hsRecCount.getInt("Count");
        
        ArrayList DataForCE = new ArrayList();
        DHash hstbrparam= new DHash();
        
        hstbrparam.putLong("BatchNo",lngXfrBatchNo);
        hstbrparam.putInt("CrSr",CrSr);
        hstbrparam.putInt("DrSr",DrSr);
        hstbrparam.putDate("CurrentDay",CurrentDay);
        hstbrparam.putString("Ind","TRCR");
        // The transaction type comes from the input rather than the fixed "FBP" used by the public
        // credit methods.
        hstbrparam.putString("TxnType",(String)hshTrnfData.get("strTxnType"));
        System.out.println(" inside creditOBNBaseAccount 3  ");
        hstbrparam.putString("Bank",strBank); // For Credit Tran
        hstbrparam.putString("Branch",strBranch);
        hstbrparam.putString("Module",(String)hshTrnfData.get("strCreditModule"));
        hstbrparam.putString("Scheme",(String)hshTrnfData.get("strCreditScheme"));
        System.out.println(" inside creditOBNBaseAccount 4  ");
        hstbrparam.putString("Accno",(String)hshTrnfData.get("strCreditAccountNo"));
        hstbrparam.putLong("AccountISN",((Long)hshTrnfData.get("lngCreditAccountISN")).longValue());
        System.out.println(" inside creditOBNBaseAccount 5  ");
        hstbrparam.putString("BaseCurrency",(String)hshTrnfData.get("strBaseCurrency"));
        // The net credit amount must be present as a Double. It is posted unchanged and converted
        // at dblExchangeRate.
        double dblAmt= ((Double)hshTrnfData.get("dblNetCreditAmount")).doubleValue();
        System.out.println(" inside creditOBNBaseAccount 6  ");
        hstbrparam.putDouble("Amount",dblAmt);
        hstbrparam.putDouble("ExchRate",hshTrnfData.getDouble("dblExchangeRate"));
        hstbrparam.putString("InstrumentType","");
        System.out.println(" inside creditOBNBaseAccount 7  ");
        hstbrparam.putString("Particulars",(String)hshTrnfData.get("strParticulars"));
        hstbrparam.putString("TransStatus","E");
        hstbrparam.putString("ExceptionalTxn","N");
        System.out.println(" inside creditOBNBaseAccount 8  ");
        // The user is stored under strEnterUserID here, read from strEnterUserId in the input.
        // Keep both key names exactly as they are.
        hstbrparam.putString("strEnterUserID",(String)hshTrnfData.get("strEnterUserId"));
        DHash hstbrCE1= new DHash();
        hstbrCE1.putString("InstrumentCurr",(String)hshTrnfData.get("strCurrencyCode"));
        DataForCE.add(0,hstbrparam);
        DataForCE.add(1,hstbrCE1);
        DataForCE.add(2,strBatchType);
        DataForCE.add(3,new Integer(Recordseq));
        batchHdrCtlr.createContraEntriesCorD(DataForCE);
    }
    
    /*
    *Credit margin Account
    */
    public void creditMarginAccount (Hashtable hashData) throws Exception
    {
        RowSet rsBillSchPara=(RowSet)hashData.get("rsBillSchPara");
        // The cursor is rewound and moved to the first row, so the read does not depend on where
        // an earlier caller left it. Only the first row is used, and the rowset must hold at least
        // one.
        rsBillSchPara.beforeFirst();
        rsBillSchPara.next();
        String strBank = (String)hashData.get("strBank");
        String strBranch = (String)hashData.get("strBranch");
        long lngXfrBatchNo  = ((Long)hashData.get("XfrBatchNo")).longValue();
        Date CurrentDay  = (Date)hashData.get("CurrentDate");
        
        DHash hsRecCount=batchHdrCtlr.getRecordCount(strBank,strBranch,lngXfrBatchNo,CurrentDay);
        
        int CrSr = hsRecCount.getInt("CreditSrlNo");
        int DrSr = hsRecCount.getInt("DebitSrlNo");
        int Recordseq = hsRecCount.getInt("Count");
        
        String strBatchType = "C";
        ArrayList DataForCE = new ArrayList();
        DHash hstbrparam= new DHash();
        
        hstbrparam.putLong("BatchNo",lngXfrBatchNo);
        hstbrparam.putInt("CrSr",CrSr);
        hstbrparam.putInt("DrSr",DrSr);
        hstbrparam.putDate("CurrentDay",CurrentDay);
        hstbrparam.putString("Ind","TRCR");
        hstbrparam.putString("TxnType","FBP");
        
        hstbrparam.putString("Bank",strBank); // For Credit Tran
        hstbrparam.putString("Branch",strBranch);
        System.out.println("rsBillSchPara.getString(MARGINGLMODULE)"+rsBillSchPara.getString("MARGINGLMODULE"));
        // The margin leg always posts to the scheme's margin GL head, not to an account passed in
        // by the caller.
        hstbrparam.putString("Module",rsBillSchPara.getString("MARGINGLMODULE"));
        hstbrparam.putString("Scheme",rsBillSchPara.getString("MARGINGLSCHEME"));
        hstbrparam.putString("Accno",rsBillSchPara.getString("MARGINGLACCTNO"));
        hstbrparam.putLong("AccountISN",rsBillSchPara.getLong("MARGINGLISN"));
        hstbrparam.putString("BaseCurrency",(String)hashData.get("strBaseCurrency"));
        double dblAmt= ((Double)hashData.get("dblMargin")).doubleValue();
        hstbrparam.putDouble("Amount",dblAmt);
        hstbrparam.putDouble("ExchRate",1);
        hstbrparam.putString("InstrumentType","");
        
        // The margin particulars end with the next serial, appended the same way as in
        // creditBaseAccount.
        hstbrparam.putString("Particulars","By Bill Purchase Margin"+hashData.get("strFBPNextSrlNo"));
        hstbrparam.putString("TransStatus","E");
        hstbrparam.putString("ExceptionalTxn","N");
        hstbrparam.putString("UserId",(String)hashData.get("strUserId"));
        
        DHash hstbrCE1= new DHash();
        hstbrCE1.putString("InstrumentCurr",(String)hashData.get("CurrencyCode"));
        
        DataForCE.add(0,hstbrparam);
        DataForCE.add(1,hstbrCE1);
        DataForCE.add(2,strBatchType);
        DataForCE.add(3,new Integer(Recordseq));
        
        batchHdrCtlr.createContraEntriesCorD(DataForCE);
    }
    
    /*
     *Credit margin account for a batch, using the bill scheme's margin GL head
     */
    private void creditMarginAccountFromBatch (DHash hshData) throws Exception
    {
        RowSet rsBillSchPara=getBillSchemeInfo(hshData);
        // Only the first row of the scheme rowset is read, whatever position it was returned in.
        rsBillSchPara.beforeFirst();
        rsBillSchPara.next();
        
        String strBank = (String)hshData.get("strBank");
        String strBranch = (String)hshData.get("strBranch");
        long lngBatchNo  = hshData.getLong("lngBatchNo");
        java.util.Date dtBatchDate = (java.util.Date)
        hshData.get("dtBatchDate");
        // The java.util.Date batch date is converted to java.sql.Date for getRecordCount, keeping
        // its millisecond value.
        Date CurrentDay  = new Date(dtBatchDate.getTime());
        DHash hsRecCount = batchHdrCtlr.getRecordCount(strBank,strBranch,lngBatchNo,CurrentDay);
        
        int CrSr = hsRecCount.getInt("CreditSrlNo");
        int DrSr = hsRecCount.getInt("DebitSrlNo");
        int Recordseq = hsRecCount.getInt("Count");
        String strBatchType = "C";
        ArrayList DataForCE = new ArrayList();
        DHash hstbrparam= new DHash();
        hstbrparam.putLong("BatchNo",lngBatchNo);
        hstbrparam.putInt("CrSr",CrSr);
        hstbrparam.putInt("DrSr",DrSr);
        hstbrparam.putDate("CurrentDay",CurrentDay);
        hstbrparam.putString("Ind","TRCR");
        hstbrparam.putString("TxnType",hshData.getString("strTxnType"));
        hstbrparam.putString("Bank",strBank); // For Credit Tran
        hstbrparam.putString("Branch",strBranch);
        hstbrparam.putString("Module",rsBillSchPara.getString("MARGINGLMODULE"));
        hstbrparam.putString("Scheme",rsBillSchPara.getString("MARGINGLSCHEME"));
        hstbrparam.putString("Accno",rsBillSchPara.getString("MARGINGLACCTNO"));
        hstbrparam.putLong("AccountISN",rsBillSchPara.getLong("MARGINGLISN"));
        hstbrparam.putString("BaseCurrency",(String)hshData.get("strBaseCurrency"));
        double dblAmt= ((Double)hshData.get("dblMargin")).doubleValue();
        hstbrparam.putDouble("Amount",dblAmt);
        // Unlike the public margin method, this leg uses the batch's exchange rate and transaction
        // type from the input.
        hstbrparam.putDouble("ExchRate",hshData.getDouble("dblExchangeRate"));
        hstbrparam.putString("InstrumentType","");
        hstbrparam.putString("Particulars",hshData.getString("strParticulars"));
        hstbrparam.putString("TransStatus","E");
        hstbrparam.putString("ExceptionalTxn","N");
        // The user id is read from strUserId but stored under strEnterUserID, the same key
        // creditOBNBaseAccount writes.
        hstbrparam.putString("strEnterUserID",(String)hshData.get("strUserId"));
        DHash hstbrCE1= new DHash();
        hstbrCE1.putString("InstrumentCurr",(String)hshData.get("strCurrencyCode"));
        
        DataForCE.add(0,hstbrparam);
        DataForCE.add(1,hstbrCE1);
        DataForCE.add(2,strBatchType);
        DataForCE.add(3,new Integer(Recordseq));
        batchHdrCtlr.createContraEntriesCorD(DataForCE);
    }
    
    /*
     * Credit charges PL Account
     */
    public void creditChargesPL(Hashtable hashData)throws Exception
    {
        String strBatchType = "C";
        String strBank = (String)hashData.get("strBank");
        String strBranch = (String)hashData.get("strBranch");
        long lngXfrBatchNo  = ((Long)hashData.get("XfrBatchNo")).longValue();
        Date CurrentDay  = (Date)hashData.get("CurrentDate");
        
        DHash hsRecCount=batchHdrCtlr.getRecordCount(strBank,strBranch,lngXfrBatchNo,CurrentDay);
        
        int CrSr = hsRecCount.getInt("CreditSrlNo");
        int DrSr = hsRecCount.getInt("DebitSrlNo");
        int Recordseq = hsRecCount.getInt("Count");
        ArrayList DataForCE = new ArrayList();
        DHash hstbrparam= new DHash();
        
        hstbrparam.putLong("BatchNo",lngXfrBatchNo);
        hstbrparam.putInt("CrSr",CrSr);
        hstbrparam.putInt("DrSr",DrSr);
        hstbrparam.putDate("CurrentDay",CurrentDay);
        hstbrparam.putString("Ind","TRCR");
        hstbrparam.putString("TxnType","FBP");
        
        hstbrparam.putString("Bank",strBank); // For Credit Tran
        hstbrparam.putString("Branch",strBranch);
        hstbrparam.putString("Module",(String)hashData.get("strChargeModule"));
        hstbrparam.putString("Scheme",(String)hashData.get("strChargeScheme"));
        hstbrparam.putString("Accno",(String)hashData.get("strChargeAccountNo"));
        hstbrparam.putLong("AccountISN",((Long)hashData.get("lngChargeISN")).longValue());
        hstbrparam.putString("BaseCurrency",(String)hashData.get("strBaseCurrency"));
        // The charge amount comes from dblActAmount and is posted in base currency at rate 1.
        double dblAmt= ((Double)hashData.get("dblActAmount")).doubleValue();
        hstbrparam.putDouble("Amount",dblAmt);
        hstbrparam.putDouble("ExchRate",1);
        hstbrparam.putString("InstrumentType","");
        hstbrparam.putString("Particulars","By Bill Purchase charges"+hashData.get("strFBPNextSrlNo"));
        hstbrparam.putString("TransStatus","E");
        hstbrparam.putString("ExceptionalTxn","N");
        hstbrparam.putString("UserId",(String)hashData.get("strUserId"));
        
        DHash hstbrCE1= new DHash();
        hstbrCE1.putString("InstrumentCurr",(String)hashData.get("CurrencyCode"));
        
        DataForCE.add(0,hstbrparam);
        DataForCE.add(1,hstbrCE1);
        
        DataForCE.add(2,strBatchType);
        DataForCE.add(3,new Integer(Recordseq));
        
         batchHdrCtlr.createContraEntriesCorD(DataForCE);
    }
    
    /*
     *Contra Entry Posting AC 1 To AC 2
     */
    public void createContra(Hashtable hashData) throws Exception
    {
        RowSet rsBillSchPara=(RowSet)hashData.get("rsBillSchPara");
        rsBillSchPara.beforeFirst();
        rsBillSchPara.next();
        
        String strContraorReContra = "CE";
        
        String strBank = (String)hashData.get("strBank");
        String strBranch = (String)hashData.get("strBranch");
        long lngXfrBatchNo  = ((Long)hashData.get("XfrBatchNo")).longValue();
        Date CurrentDay  = (Date)hashData.get("CurrentDate");
        DHash hsRecCount=batchHdrCtlr.getRecordCount(strBank,strBranch,lngXfrBatchNo,CurrentDay);
        
        int CrSr = hsRecCount.getInt("CreditSrlNo");
        int DrSr = hsRecCount.getInt("DebitSrlNo");
        int Recordseq = hsRecCount.getInt("Count");
        
        String strAcType = (String)hashData.get("strAcType");
        
        String strBatchType = "C";
        ArrayList DataForCE = new ArrayList();
        DHash hstbrparam= new DHash();
        
        // The batch type "C" is passed as the contra-or-reverse flag.
        hstbrparam.putString("ContraOrReverseContra",strBatchType);
        hstbrparam.putBoolean("BgLc",false);
        hstbrparam.putInt("Count",Recordseq);
        hstbrparam.putLong("BatchNo",lngXfrBatchNo);
        hstbrparam.putDate("CurrentDate",CurrentDay);
        hstbrparam.putString("Bank",strBank); // For Credit Tran
        hstbrparam.putString("Branch",strBranch);
        hstbrparam.putString("strUserId",(String)hashData.get("strUserId"));
        // The seven slots are positional: 0 scheme rowset, 1 liability head, 2 credit leg, 3 debit
        // leg, 4 and 5 serial-keyed details, 6 batch header values. Inserting or reordering shifts
        // every later index.
        DataForCE.add(0,rsBillSchPara);
        // The liability slot must be present, but it carries empty strings and zero ISNs, so no
        // liability account is named.
        DHash hshLiab = new DHash();
        hshLiab.putString("LiabModule","");
        hshLiab.putString("LiabScheme","");
        hshLiab.putString("LiabAccountNo","");
        hshLiab.putLong("LiabAccountISN",0);
        hshLiab.putLong("LiabGLISN",0);
        DataForCE.add(1,hshLiab);
        
        DHash htbrparam= new DHash();
        // The credit leg carries only the credit serial, and the debit leg only the debit serial.
        htbrparam.putInt("CreditSrlNo",CrSr);
        htbrparam.putString("TxnType","FBP");
        htbrparam.putString("CurrencyCode",(String)hashData.get("strBaseCurrency"));
        double dblTempAmt= 0;
        // The credit leg, the debit leg and both LCY figures all take dblContraAmt at rate 1.0, so
        // the two sides always carry equal amounts. With dblContraAmt 2500.0, both legs post
        // 2500.0 and 2500.0 in LCY.
        dblTempAmt= ((Double)hashData.get("dblContraAmt")).doubleValue();
        htbrparam.putDouble("Amount",dblTempAmt);
        htbrparam.putDouble("ExchangeRate",1.0);
        double dblLCY = 0;
        dblLCY= ((Double)hashData.get("dblContraAmt")).doubleValue();
        htbrparam.putDouble("LCYAmount",dblLCY);
        String strInstrType = (String)hashData.get("strInstType");
        // A missing instrument type becomes an empty string, and that same value goes to both legs
        // and the detail record.
        if(strInstrType == null)
            strInstrType = "";
        htbrparam.putString("InstrumentType",strInstrType);
        htbrparam.putString("TransStatus","E");
        htbrparam.putString("ExceptionalTxn","N");
        DataForCE.add(2,htbrparam);
        
        DHash htbrparam1= new DHash();
        htbrparam1.putInt("DebitSrlNo",DrSr);
        htbrparam1.putString("TxnType","FBP");
        htbrparam1.putString("CurrencyCode",(String)hashData.get("strBaseCurrency"));
        double dblTempAmt1 = 0;
        dblTempAmt1 = ((Double)hashData.get("dblContraAmt")).doubleValue();
        htbrparam1.putDouble("Amount",dblTempAmt1);
        htbrparam1.putDouble("ExchangeRate",1.0);
        double dblLCY1 = 0;
        dblLCY1= ((Double)hashData.get("dblContraAmt")).doubleValue();
        htbrparam1.putDouble("LCYAmount",dblLCY1);
        htbrparam1.putString("InstrumentType",strInstrType);
        htbrparam1.putString("TransStatus","E");
        htbrparam1.putString("ExceptionalTxn","N");
        // Only the debit leg names the customer.
        htbrparam1.putString("CustomerID",(String)hashData.get("strCustomerID"));
        // The customer ISN is unboxed here, so the input must hold a non-null Long under
        // lngCustomerISN or this throws before anything is posted.
        long ISN =  ((Long)hashData.get("lngCustomerISN"));
        htbrparam1.putLong("CustomerISN",ISN);
        DataForCE.add(3,htbrparam1);
        
        DHash htb2 = new DHash();
        htb2.putInt("DebitSrlNo", DrSr);
        htb2.putInt("CreditSrlNo",CrSr);
        htb2.putDate("BatchCreateDate",CurrentDay);
        htb2.putString("TxnType","FBP");
        htb2.putDouble("LCYAmount", dblTempAmt);
        htb2.putDouble("LCYAmount",dblLCY );
        htb2.putString("InstrumentType",strInstrType);
        htb2.putString("Status","E");
        htb2.putString("InstrumentCurr",(String)hashData.get("CurrencyCode"));
        htb2.putString("OperatorId",(String)hashData.get("strUserId"));
        DataForCE.add(4,htb2);
        // This record repeats the serials, date and amount already present in the entry record
        // above.
        DHash hstb1= new DHash();
        hstb1.putDouble("LCYAmount",dblTempAmt);
        hstb1.putInt("DebitSrlNo",DrSr);
        hstb1.putInt("CreditSrlNo",CrSr);
        hstb1.putDate("BatchCreateDate", CurrentDay);
        hstb1.putString("TxnType","FBP");
        
        DataForCE.add(5,hstb1);
        DataForCE.add(6,hstbrparam);
        
        batchHdrCtlr.createContraEntries(DataForCE);
    }
    
    /*
     *Credit Interest Head
     */
    public void creditInterestHead(Hashtable hashData)throws Exception
    {
        RowSet rsSchprdlnk=(RowSet)hashData.get("rsSchprdlnk");
        rsSchprdlnk.beforeFirst();
        rsSchprdlnk.next();
        String strBatchType = "C";
        String strBank = (String)hashData.get("strBank");
        String strBranch = (String)hashData.get("strBranch");
        long lngXfrBatchNo  = ((Long)hashData.get("XfrBatchNo")).longValue();
        Date CurrentDay  = (Date)hashData.get("CurrentDate");
        
        DHash hsRecCount=batchHdrCtlr.getRecordCount(strBank,strBranch,lngXfrBatchNo,CurrentDay);
        
        int CrSr = hsRecCount.getInt("CreditSrlNo");
        int DrSr = hsRecCount.getInt("DebitSrlNo");
        int Recordseq = hsRecCount.getInt("Count");
        ArrayList DataForCE = new ArrayList();
        DHash hstbrparam= new DHash();
        
        hstbrparam.putLong("BatchNo",lngXfrBatchNo);
        hstbrparam.putInt("CrSr",CrSr);
        hstbrparam.putInt("DrSr",DrSr);
        hstbrparam.putDate("CurrentDay",CurrentDay);
        hstbrparam.putString("Ind","TRCR");
        hstbrparam.putString("TxnType","FBP");
        
        hstbrparam.putString("Bank",strBank); // For Credit Tran
        hstbrparam.putString("Branch",strBranch);
        // The interest leg posts to the GL head in the first row of rsSchprdlnk, with the amount
        // taken from dblIntAmt.
        hstbrparam.putString("Module",rsSchprdlnk.getString("GLMODULE"));
        hstbrparam.putString("Scheme",rsSchprdlnk.getString("GLSCHEME"));
        hstbrparam.putString("Accno",rsSchprdlnk.getString("ACCOUNTNO"));
        hstbrparam.putLong("AccountISN",rsSchprdlnk.getLong("GLHEADISN"));
        hstbrparam.putString("BaseCurrency",(String)hashData.get("strBaseCurrency"));
        double dblAmt= ((Double)hashData.get("dblIntAmt")).doubleValue();
        hstbrparam.putDouble("Amount",dblAmt);
        hstbrparam.putDouble("ExchRate",1);
        hstbrparam.putString("InstrumentType","");
        hstbrparam.putString("Particulars","By BP Discount IntAmt"+hashData.get("strFBPNextSrlNo"));
        hstbrparam.putString("TransStatus","E");
        hstbrparam.putString("ExceptionalTxn","N");
        hstbrparam.putString("UserId",(String)hashData.get("strUserId"));
        
        DHash hstbrCE1= new DHash();
        hstbrCE1.putString("InstrumentCurr",(String)hashData.get("CurrencyCode"));
        
        DataForCE.add(0,hstbrparam);
        DataForCE.add(1,hstbrCE1);
        DataForCE.add(2,strBatchType);
        DataForCE.add(3,new Integer(Recordseq));
        
        batchHdrCtlr.createContraEntriesCorD(DataForCE);
    }
    
    /*
     *Credit the packing credit account
     */
    public void creditPCAccount(Hashtable hashData)throws Exception
    {
        RowSet rsSelPC=(RowSet)hashData.get("rsSelPC");
        rsSelPC.beforeFirst();
        rsSelPC.next();
        String strBatchType = "C";
        String strBank = (String)hashData.get("strBank");
        String strBranch = (String)hashData.get("strBranch");
        long lngXfrBatchNo  = ((Long)hashData.get("XfrBatchNo")).longValue();
        Date CurrentDay  = (Date)hashData.get("CurrentDate");
        
        DHash hsRecCount=batchHdrCtlr.getRecordCount(strBank,strBranch,lngXfrBatchNo,CurrentDay);
        
        int CrSr = hsRecCount.getInt("CreditSrlNo");
        int DrSr = hsRecCount.getInt("DebitSrlNo");
        int Recordseq = hsRecCount.getInt("Count");
        ArrayList DataForCE = new ArrayList();
        DHash hstbrparam= new DHash();
        
        hstbrparam.putLong("BatchNo",lngXfrBatchNo);
        hstbrparam.putInt("CrSr",CrSr);
        hstbrparam.putInt("DrSr",DrSr);
        hstbrparam.putDate("CurrentDay",CurrentDay);
        hstbrparam.putString("Ind","TRCR");
        hstbrparam.putString("TxnType","FBP");
        
        hstbrparam.putString("Bank",strBank); // For Credit Tran
        hstbrparam.putString("Branch",strBranch);
        // The packing credit leg posts to the customer account in the first row of rsSelPC, with
        // the amount taken from dblPCA.
        hstbrparam.putString("Module",rsSelPC.getString("CUSTOMERMODULE"));
        hstbrparam.putString("Scheme",rsSelPC.getString("CUSTOMERSCHEME"));
        hstbrparam.putString("Accno",rsSelPC.getString("CUSTOMERACCTNO"));
        hstbrparam.putLong("AccountISN",rsSelPC.getLong("CUSTOMERACCTISN"));
        hstbrparam.putString("BaseCurrency",(String)hashData.get("strBaseCurrency"));
        double dblAmt= ((Double)hashData.get("dblPCA")).doubleValue();
        hstbrparam.putDouble("Amount",dblAmt);
        hstbrparam.putDouble("ExchRate",1);
        hstbrparam.putString("InstrumentType","");
        hstbrparam.putString("Particulars","By BP to Packing Credit"+hashData.get("strFBPNextSrlNo"));
        hstbrparam.putString("TransStatus","E");
        hstbrparam.putString("ExceptionalTxn","N");
        hstbrparam.putString("UserId",(String)hashData.get("strUserId"));
        
        DHash hstbrCE1= new DHash();
        hstbrCE1.putString("InstrumentCurr",(String)hashData.get("CurrencyCode"));
        
        DataForCE.add(0,hstbrparam);
        DataForCE.add(1,hstbrCE1);
        DataForCE.add(2,strBatchType);
        DataForCE.add(3,new Integer(Recordseq));
        
        batchHdrCtlr.createContraEntriesCorD(DataForCE);
    }
    
}
