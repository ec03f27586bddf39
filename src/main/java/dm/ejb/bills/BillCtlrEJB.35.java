package dm.ejb.bills;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import dm.persist.trans.TransferHeader;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Bill Controller
 */
public class BillCtlrEJB implements SessionBean
{
    private DataCtlr dataCtlr;
    private ValidatorCtlr validatorCtlr;
    private MainCtlrHome mainCtlrHome;
    private String defaultCode = "C";
    private SimpleDateFormat dateFormat;
    // lazily resolved class literals
    public static Class transferHeaderClass;
    public static Class persistClass;


    public RowSet getBillSrlNos(DHash dhash)
    throws Exception
    {

        String strBank = dhash.getString("strBank");
        String strbranch = dhash.getString("strBranch");
        String strBillChequeType = dhash.getString("strBillChequeType");
        String strBillScheme = dhash.getString("strBillScheme");
        String strBillStatus = dhash.getString("strBillStatus");
        String strBillCheque = dhash.getString("strBillCheque");
        String strBaseCurrency = dhash.getString("strBaseCurrency");
        String querystr="";
        RowSet rs = null;
        Vector param = new Vector();
        Vector paramType = new Vector();
        int querySeq = 401;

        // paramType and param pair by position: seven strings for bank, branch, type, scheme,
        // status, bill/cheque and base currency.
        paramType.addElement( "String");
        paramType.addElement( "String");
        paramType.addElement( "String");
        paramType.addElement( "String");
        paramType.addElement( "String");
        paramType.addElement( "String");
        paramType.addElement( "String");

        param.addElement( strBank );
        param.addElement( strbranch );
        param.addElement( strBillChequeType );
        param.addElement( strBillScheme );
        param.addElement( strBillStatus );
        param.addElement( strBillCheque );
        param.addElement( strBaseCurrency);



        try
        {
               rs = (RowSet)dataCtlr.getRowSet(querySeq, paramType, param);

               try
                {
                  validatorCtlr.valCheckRowSet(rs);
                }
                catch(Exception e)
                {
                    // This message is caught by the outer block and rethrown with the same text.
                    throw new EJBException("No Record in the Table");
                }
        }
        catch(Exception e)
        {
            throw new EJBException(e.getMessage());
        }


        return(rs);

    }
    /**
     * Same inputs and order as getBillSrlNos; only the query number differs.
     */
    public RowSet getChequeSrlNos(DHash dhash)
    throws Exception
    {

        String strBank = dhash.getString("strBank");
        String strbranch = dhash.getString("strBranch");
        String strBillChequeType = dhash.getString("strBillChequeType");
        String strBillScheme = dhash.getString("strBillScheme");
        String strBillStatus = dhash.getString("strBillStatus");
        String strBillCheque = dhash.getString("strBillCheque");
        String strBaseCurrency = dhash.getString("strBaseCurrency");
        String querystr="";
        RowSet rs = null;
        Vector param = new Vector();
        Vector paramType = new Vector();
        int querySeq = 6033;

        paramType.addElement( "String");
        paramType.addElement( "String");
        paramType.addElement( "String");
        paramType.addElement( "String");
        paramType.addElement( "String");
        paramType.addElement( "String");
        paramType.addElement( "String");

        param.addElement( strBank );
        param.addElement( strbranch );
        param.addElement( strBillChequeType );
        param.addElement( strBillScheme );
        param.addElement( strBillStatus );
        param.addElement( strBillCheque );
        param.addElement( strBaseCurrency);



        try
        {
               rs = (RowSet)dataCtlr.getRowSet(querySeq, paramType, param);

               try
                {
                  validatorCtlr.valCheckRowSet(rs);
                }
                catch(Exception e)
                {
                    throw new EJBException("No Record in the Table");
                }
        }
        catch(Exception e)
        {
            throw new EJBException(e.getMessage());
        }


        return(rs);

    }
    /**
     * Returns whatever query 6034 yields, empty included; any failure is rethrown as a plain
     * Exception with the same message.
     */
    public RowSet getCurrencies(String str1) throws Exception {

        String strSql = "";
        RowSet rs = null;


        try {

            int querySeq = 6034;
            Vector param = new Vector();
            Vector paramType = new Vector();

            paramType.addElement( "String");
            param.addElement(str1);

            rs = (RowSet)dataCtlr.getRowSet(querySeq, paramType, param);

        }
        catch(Exception ex) {
          throw new Exception(ex.getMessage());
        }
        return(rs);
    }

    public RowSet getBillregisterDet(DHash dhash) throws Exception {

        String str1 = dhash.getString("strBank");
        String str2 = dhash.getString("strBranch");
        String str5 = dhash.getString("strBillCheque");

        long  str6 = dhash.getLong("lngRlsnBatchNo");
        Date lob = (Date)dhash.getDate("strCurrentDate");
        String str7 = dateFormat.format(lob);
        String str13 = dhash.getString("strBaseCurrency");
        String str22 = dhash.getString("strBillChequeType");
        String strSql = "";
        RowSet rs = null;

        // CurrencyCode != base currency keeps only foreign-currency bills of this release batch;
        // the batch date is bound as the Date value itself.
        strSql = "Select * from BillsRegister where Bank= ? AND Branch = ? AND BillChequeType = ? AND RlsnBatchNo = ? AND RlsnBatchDt = ? AND CurrencyCode != ? AND BillCheque = ?";
        Object paramValues[] = {str1, str2, str22, new Long(str6), lob,  str13, str5};

        try {

            rs = (RowSet)getDataMgr().getRowSet(strSql, paramValues);


          try {
            validatorCtlr.valCheckRowSet(rs);
          }
          catch(Exception ex) {
            throw new Exception(" There is no Bill Pending For This Batch");
          }
        }
        catch(Exception ex) {
          throw new Exception(ex.getMessage());
        }

        try{
          validatorCtlr.valStatus(rs);
        }
        catch(Exception ex) {
          throw new Exception(ex.getMessage());
        }

        // LCRecd stays empty when there is no row, so the check below fires only for a NULL
        // LCrecdSrlNo in the first row. The cursor is left on that row when rs is returned.
        String LCRecd = "";
        if(rs.next()) LCRecd = rs.getString("LCrecdSrlNo");
        if(LCRecd == null) throw new EJBException(" This Bill Is Under LC. Use FOBN Module for this");
        return(rs);
    }
    public ArrayList getFrwdContractInfo(DHash dhash) throws Exception {

        String strSql = "";
        RowSet rs = null, rs1=null;
        String strPurchaseType = null;
        String strOBCToBp = null;
        ArrayList arrData = new ArrayList();
        int I = 0;
        double dblBillRealisationAmount = dhash.getDouble("dblBillRealisationAmount");
        double dblAmountToRealise = dhash.getDouble("dblAmountToRealise");
        long lngContractSerialNo =0;

        try {

          rs1 = getBillsNotBaseCurrency(dhash);
          if(rs1 == null){
            throw new EJBException("This Bill is not a valid FOBC");
          }

          // The caller gets this row set at index 0 of the list; the cursor is moved below.
          arrData.add(rs1);

          // Only the first row decides purchase type and OBC-to-BP; with no row both stay null.
          if(rs1.next()){
            strPurchaseType = rs1.getString("PURCHASETYPE");
            strOBCToBp = rs1.getString("OBCTOBP");

          }

          // Checks run in this order: purchase type, status, then realisation amount; the first
          // failure ends the call. Messages built with toString carry the exception class name.
          try{
               validatorCtlr.valPurchaseType( strPurchaseType, strOBCToBp);
          }
          catch(Exception e){
               throw new EJBException(e.toString());
          }

          try {
               validatorCtlr.valStatus( rs1, false );
          }
          catch( Exception e ) {
               throw new EJBException(e.toString());
          }

          try{

             validatorCtlr.valBillRealisationAmount(dblBillRealisationAmount,dblAmountToRealise);
          }

          catch (Exception e){
              throw new Exception(e.toString());
          }
         }
            catch(Exception ex) {
              throw ex;
            }

        // Rewinds because the next() above moved the cursor; after this loop the row set in
        // arrData sits after its last row, so callers must rewind before reading.
        rs1.beforeFirst();
        while(rs1.next()){

            lngContractSerialNo = rs1.getLong("ContractsrlNo");
        }


        return(arrData);
    }

    public RowSet getBillsNotBaseCurrency(DHash dhash) throws Exception {


        String str1 = dhash.getString("strBank");
        String str2 = dhash.getString("strBranch");
        String str3 = dhash.getString("strBillChequeType");
        String str4 = dhash.getString("strBillScheme");
        // Only the serial number is trimmed before binding; the other keys are bound as given.
        String str22 = dhash.getString("strBillSrlNo").trim();
        String str5 = dhash.getString("strBillCheque");
        String str13 = dhash.getString("strBaseCurrency");
        String querystr="";
        RowSet rs = null;
        Vector param = new Vector();
        Vector paramType = new Vector();
        int querySeq = 6035;

        paramType.addElement( "String");
        paramType.addElement( "String");
        paramType.addElement( "String");
        paramType.addElement( "String");
        paramType.addElement( "String");
        paramType.addElement( "String");
        paramType.addElement( "String");

        param.addElement( str1 );
        param.addElement( str2 );
        param.addElement( str3 );
        param.addElement( str4);
        param.addElement( str22 );
        param.addElement( str5 );
        param.addElement( str13);

        try{

          rs = (RowSet)dataCtlr.getRowSet(querySeq, paramType, param);

          try {
            validatorCtlr.valCheckRowSet(rs);
          }
          catch(Exception ex) {
            throw new Exception(" This Bill is not a valid FOBC");
          }
        }

        catch(Exception e){
              // The inner message survives this rewrap, but the original exception is not kept as
              // cause.
              throw new EJBException(e.getMessage());
          }

        String purchasetype="";
        String OBCToBP="";
        String LCRecdSrlNo="";

        if(rs.next()){
              purchasetype = rs.getString("PURCHASETYPE");
              OBCToBP = rs.getString("OBCTOBP");
              LCRecdSrlNo = rs.getString("LCRECDSRLNO");
        }


        // Only a blank purchase type with OBCToBP other than "Y" passes; blank is matched as a
        // single space. If no row was read, purchasetype stays empty, matches nothing, and the
        // bill is rejected as purchased/discounted.
        if((purchasetype.equals(" ")) && (!OBCToBP.equals("Y"))) {
          if(!LCRecdSrlNo.equals(" ")){
                throw new Exception(" This Bill Is Under LC. Use FOBN Module for this");
          }
          // Rewinds after reading the first row so a caller starting with next() sees that row
          // again; getFrwdContractInfo reads PURCHASETYPE this way.
          rs.beforeFirst();
          return(rs);
        }
        else {
          throw new EJBException(" This Bill is Purchased/Discounted . Use BP/BD Realisation Option");
        }
    }

    public RowSet getExchCtrlDocDetailsDetails(String str11, String str12, String str13) throws Exception {

        String strSql = "";
        RowSet rs = null;
        String str2b = str13;


        int querySeq = 6036;
        Vector param = new Vector();
        Vector paramType = new Vector();

        paramType.addElement("String");
        paramType.addElement("String");
        paramType.addElement("String");

        param.addElement(str11);
        param.addElement(str12);
        param.addElement(str2b);

        // A failure of the query itself propagates unwrapped; only the empty check adds the
        // prefix, joined to the cause message with no separator.
        rs = (RowSet)dataCtlr.getRowSet(querySeq,paramType,param);

        try{

          validatorCtlr.valCheckRowSet(rs);
          return(rs);
        }
        catch( Exception e) {
          throw new Exception("Record not found for given data"+e.getMessage() );
        }
    }

    /**
     * Recomputes the debit and credit totals of a release batch from TRANSFERDETAIL and writes
     * them onto its TransferHeader.
     */
    public void  EnteredTotalDebitCredit( DHash dh) throws Exception{

        double Val1 = 0.00;
        double Val2 = 0.00;

        RowSet rs= null;

        int querySeq =0;
        querySeq = 396;
        String strSql  = "";
        // Without GROUP BY, SUM returns one row even when no detail matches, and its NULL reads
        // back as 0 from getDouble.
        strSql = "Select Sum(LCYEQUIVALENT)  TotalDebit From TRANSFERDETAIL where BANK = ? and BRANCH = ? and BATCHNO = ? and BATCHCREATEDATE = ? and TXNINDICATOR = 'TRDR' ";
        // The same four values bind both the debit and the credit query: bank, branch, batch
        // number and the batch create date parsed with dateFormat.
        Object paramValues[] = {dh.getString("strBank"),dh.getString("strBranch"),new Long(dh.getLong("lngRlsnBatchNo")), DateUtil.parseSqlDate(dateFormat.parse(dh.getString("strBatchCreatedDate")))};

        rs = (RowSet)getDataMgr().getRowSet(strSql, paramValues);

        try{

          validatorCtlr.valCheckRowSet(rs);
        }
        catch(Exception ex){
          throw new EJBException("No DEBIT RECORD FOUND IN TRANSFER DETAIL FOR BATCH NO  : " + dh.getLong("lngRlsnBatchNo"));
        }
        if(rs.next()) {
          Val1 = rs.getDouble("TotalDebit");
        }

        querySeq= 397;
        strSql = "Select Sum(LCYEQUIVALENT)  TotalCredit From TRANSFERDETAIL where BANK = ? and BRANCH = ? and BATCHNO = ? and BATCHCREATEDATE = ? and TXNINDICATOR = 'TRCR' ";

        rs = (RowSet)getDataMgr().getRowSet(strSql, paramValues);

        try{

          validatorCtlr.valCheckRowSet(rs);
        }
        catch(Exception ex){
          throw new EJBException("No CREDIT RECORD FOUND IN TRANSFER DETAIL FOR BATCH NO  : " + dh.getLong("lngRlsnBatchNo"));
        }
        if(rs.next()) {
          Val2 = rs.getDouble("TotalCredit");
        }

        querySeq = 398;
        int updatedRows = 0;
        strSql = "";


        TransferHeader transferHeader = new TransferHeader();
        transferHeader.setBank(dh.getString("strBank"));
        transferHeader.setBranch(dh.getString("strBranch"));
        transferHeader.setBatchNo(dh.getLong("lngRlsnBatchNo"));
        transferHeader.setBatchCreateDate(DateUtil.parseSqlDate(dateFormat.parse(dh.getString("strBatchCreatedDate"))));
        // The stored header is fetched and only its two totals are set before the update. Example:
        // TRDR rows of 1000.00 and 500.00 give a total debit of 1500.00.
        transferHeader = findTransferHeader(transferHeader);

        QueryByExample transferHeaderquerybyexample = new QueryByExample();
        // The TransferHeader class is cached in a static field on first use; the example is keyed
        // on the same bank, branch, batch and date as the header.
        TransferHeader transferHeader1 = (TransferHeader)transferHeaderquerybyexample.makeExamplePO(transferHeaderClass == null ? transferHeaderClass = loadClass("dm.persist.trans.TransferHeader") : transferHeaderClass);
        transferHeader1.setBank(dh.getString("strBank"));
        transferHeader1.setBranch(dh.getString("strBranch"));
        transferHeader1.setBatchNo(dh.getLong("lngRlsnBatchNo"));
        transferHeader1.setBatchCreateDate(DateUtil.parseSqlDate(dateFormat.parse(dh.getString("strBatchCreatedDate"))));

        transferHeader.setTotalDebitAmount(Val1);
        transferHeader.setTotalCreditAmount(Val2);
              try
              {
                getDataMgr().updatePO(transferHeader, transferHeaderquerybyexample);
              }
              catch (SQLException exUpdTable)
              {
                  Object aobj[] = {
                      transferHeader.getTableName()
                  };
                  // An update failure is reported under the key error.upd.table with the table
                  // name as its argument.
                  throw new DMEjbException(new ExCode("error.upd.table", ((Object []) (aobj))), exUpdTable);
              }
    }
    public ArrayList getModifydetails(DHash mdhash)throws Exception{

    ArrayList arrModifyDetails = new ArrayList();

    String str1 = mdhash.getString("strBank");
    String str2 = mdhash.getString("strBranch");
    String str3 = mdhash.getString("strBillCheqType");
    String str4 = mdhash.getString("strBillScheme");
    String str22 = mdhash.getString("strBillSrlNo").trim();
    long lngBatchNo = mdhash.getLong("lngRlsnBatchNo");

    // Result order is fixed and read by index: header, charges, status history, three batch-detail
    // sets, transfer header, transfer detail.
    RowSet rsHeader = getRlsnBatchHeaderDetails(str3,lngBatchNo);
    arrModifyDetails.add(rsHeader);

    // Only these keys are passed on; the type key here is strBillCheqType, not strBillChequeType
    // as in the other lookups.
    DHash dhash = new DHash();

    dhash.putString("strBank",str1);
    dhash.putString("strBranch",str2);
    dhash.putString("strBillCheqType",str3);
    dhash.putString("strBillScheme",str4);
    dhash.putString("strBillSrlNo",str22);
    dhash.putLong("lngRlsnBatchNo",lngBatchNo);

    RowSet rs =getBillsChargesDetails(dhash);
    arrModifyDetails.add(rs);

    rs = getBillStatusHistDetails(dhash);
    arrModifyDetails.add(rs);

    rs = getRlsnBatchDetailDetails1(dhash);
    arrModifyDetails.add(rs);

    rs =getRlsnBatchDetailDetails2(dhash);
    arrModifyDetails.add(rs);

    rs = getRlsnBatchDetailDetails3(dhash);
    arrModifyDetails.add(rs);

    // TXNBATCHNO from the first header row selects both transfer lookups.
    rsHeader.first();
    long txn = rsHeader.getLong("TXNBATCHNO");

    rs = getTransferHeaderDetails(txn);
    arrModifyDetails.add(rs);

    rs =getTransferDetailDetails(txn);
    arrModifyDetails.add(rs);

    return(arrModifyDetails);
  }

  public RowSet getSelectedBillInfo(DHash dhash)throws Exception{

        String strSql = "";
        String strBank  = "";
        String strBranch  = "";
        String strBillChequeType = "";
        String strBillScheme = "";
        String strBillCheque = "";
        String strBillSrlNo = "";
        long lngRlsnBatchNo = 0;

        RowSet rs = null;

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");

        String strRlsnDate =  sdf.format(dhash.getDate("dtRlsnDate"));

        strBank = dhash.getString("strBank");
        strBranch = dhash.getString("strBranch");
        strBillChequeType = dhash.getString("strBillChequeType");
        strBillScheme = dhash.getString("strBillScheme");
        lngRlsnBatchNo = dhash.getLong("lngRlsnBatchNo");
        strBillCheque = dhash.getString("strBillCheque");
        strBillSrlNo = dhash.getString("strBillSrlNo");

        // Only bills in status R match; the stored serial number is trimmed in SQL while the bound
        // value is used as given.
        strSql = "Select * from BillsRegister where Bank=? AND Branch=? AND BillChequeType=? AND BillScheme=? AND RlsnBatchNo=? AND RlsnBatchDt=? AND BillStatus = 'R' AND BillCheque=? AND trim(BillSrlNo)=?";
        Object paramValues[] = {strBank, strBranch, strBillChequeType, strBillScheme, new Long(lngRlsnBatchNo), (Date) dhash.getDate("dtRlsnDate"), strBillCheque, strBillSrlNo};


        try{

          rs = (RowSet)getDataMgr().getRowSet(strSql, paramValues);


          try{

            validatorCtlr.valCheckRowSet(rs);
          }
          catch(Exception ex){
            throw new Exception("There is no Bill Pending For This Batch");
          }
        }
        catch(Exception ex){
            throw new Exception("There is no Bill Pending For This Batch");
        }

        return(rs);
}


 public RowSet getSelectedBillInfoFOBC(DHash dhash)throws Exception{

        String strSql = "";
        String strBank  = "";
        String strBranch  = "";
        String strBillChequeType = "";
        String strBillScheme = "";
        String strBillCheque = "";
        String strBillSrlNo = "";
        String LCRecdSrlNo = "";
        long lngRlsnBatchNo = 0;

        RowSet rs = null;

        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");

        String strRlsnDate =  sdf.format(dhash.getDate("dtRlsnDate"));

        strBank = dhash.getString("strBank");
        strBranch = dhash.getString("strBranch");
        strBillChequeType = dhash.getString("strBillChequeType");
        strBillScheme = dhash.getString("strBillScheme");
        lngRlsnBatchNo = dhash.getLong("lngRlsnBatchNo");
        strBillCheque = dhash.getString("strBillCheque");
        strBillSrlNo = dhash.getString("strBillSrlNo");

        strSql = "Select * from BillsRegister where Bank=? AND Branch=? AND BillChequeType=? AND BillScheme=? AND RlsnBatchNo=? AND RlsnBatchDt=? AND BillStatus = 'R' AND BillCheque=? AND trim(BillSrlNo)=?";
        Object paramValues[] = {strBank, strBranch, strBillChequeType, strBillScheme, new Long(lngRlsnBatchNo), (Date)dhash.getDate("dtRlsnDate"), strBillCheque, strBillSrlNo};

        try{

          rs = (RowSet)getDataMgr().getRowSet(strSql, paramValues);


          try{

            validatorCtlr.valCheckRowSet(rs);
          }
          catch(Exception ex){
            throw new Exception("There is no Bill Pending For This Batch");
          }
        }
        catch(Exception ex){
            throw new Exception("There is no Bill Pending For This Batch");
        }
        // Reads the first row to check the LC serial, and the row set is returned with its cursor
        // on that row, not rewound. With no row, LCRecdSrlNo stays empty, which is not a single
        // space, so the call throws the LC message.
        if(rs.next()){
          LCRecdSrlNo = rs.getString("LCRECDSRLNO");

        }
        if (!LCRecdSrlNo.equals(" ")){
              throw new Exception(" This Bill Is Under LC. Use FOBN Module for this");
        }
        return(rs);
}


/**
 * Removes a bill's status history and release batch detail rows.
 */
public ArrayList delModifyDetails(DHash dhash)throws Exception{

     ArrayList arrDelDetails = new ArrayList();
     int rowDelCount = 0;

     String str1 = dhash.getString("strBank");
     String str2 = dhash.getString("strBranch");
     String str3 = dhash.getString("strBillCheqType");
     String str4 = dhash.getString("strBillScheme");
     String str22 = dhash.getString("strBillSrlNo").trim();

     long lngBatchNo = dhash.getLong("lngRlsnBatchNo");
     int intModCount = dhash.getInt("intModCount");
     long lngTransferNo = dhash.getLong("TransferNo");

     DHash dhash1 = new DHash();

     dhash1.putString("strBank",str1);
     dhash1.putString("strBranch",str2);
     dhash1.putString("strBillCheqType",str3);
     dhash1.putString("strBillScheme",str4);
     dhash1.putString("strBillSrlNo",str22);
     dhash1.putLong("lngRlsnBatchNo",lngBatchNo);

     // Status history goes before batch detail; the list holds the two row counts in that order.
     rowDelCount =delBillStatusHistInfo(dhash1);
     arrDelDetails.add(new Integer(rowDelCount));

     rowDelCount =delRlsnBatchDetailInfo(dhash1);
     arrDelDetails.add(new Integer(rowDelCount));

     // The batch header is touched only when intModCount is exactly 1, and its count is not added
     // to the list.
     if(intModCount == 1) {

        rowDelCount =setRlsnBatchHeaderInfo(lngBatchNo);
     }

     return(arrDelDetails);
}
public Vector getGRDetails(DHash dhash) throws Exception {

  String strBank = dhash.getString("strBank");
  String strBranch = dhash.getString("strBranch");
  String strBillSrlNo = dhash.getString("strBillSrlNo").trim();

  String querystr = "";
  Vector vecData = new Vector();
  RowSet res = null;

  int querySeq = 312;

  Vector param = new Vector();
  Vector paramType = new Vector();

  paramType.addElement("String");
  paramType.addElement("String");
  paramType.addElement("String");

  param.addElement(strBank);
  param.addElement(strBranch);
  param.addElement(strBillSrlNo);

  res = (RowSet)dataCtlr.getRowSet(querySeq, paramType, param);

  try {
    validatorCtlr.valCheckRowSet(res);
  }
  catch(Exception e){
    throw new EJBException("Record not Found in for GR Details ");
  }
  // Rewinds so the loop starts at the first row wherever the validation left the cursor.
  res.beforeFirst();

  while(res.next()) {
    DHash dhashGR = new DHash();
    // DOCUMENTNO is stored under the key GRNo; the other keys keep their column names.
    dhashGR.putLong("GRNo",res.getLong("DOCUMENTNO"));
    dhashGR.putDouble("GRAMOUNT",res.getDouble("GRAMOUNT"));
    dhashGR.putDouble("GRREALISEDAMT",res.getDouble("GRREALISEDAMT"));
    dhashGR.putDate("GRDATE",res.getDate("GRDATE"));
    vecData.addElement(dhashGR);
  }
  return(vecData);
}

    /**
     * Applies each realised GR amount from arr to the bill identified by the key fields in dhash.
     */
    public int addGRdetailsFOBC(ArrayList arr, DHash dhash) throws Exception {

        String str1 = dhash.getString("strBank");
        String str2 = dhash.getString("strBranch");
        String str3 = dhash.getString("strBillChequeType");
        String str4 = dhash.getString("strBillScheme");
        String str5 = dhash.getString("strBillSrlNo");


        int n = 0;
        int querySeq = 393;
        // arr must hold at index 1 a Hashtable of Doubles under DocDesc0 to DocDesc(size-1); a
        // missing index fails when null is unboxed.
        Hashtable gHash = (Hashtable)arr.get(1);
        double dbamount = 0.00;

        Vector param = new Vector();
        Vector paramType = new Vector();

        for(int x=0;x<gHash.size();x++)
        {
          dbamount = (Double)gHash.get("DocDesc"+x);

          // Amount first, then the five key values, matching the placeholders of query 393.
          paramType.addElement("double");
          paramType.addElement("String");
          paramType.addElement("String");
          paramType.addElement("String");
          paramType.addElement("String");
          paramType.addElement("String");

          param.addElement(new Double(dbamount));
          param.addElement(str1);
          param.addElement(str2);
          param.addElement(str3);
          param.addElement(str4);
          param.addElement(str5);

          // n keeps only the last update's row count.
          n= dataCtlr.updateRecord(querySeq,paramType,param);

       }
          return(n);
    }

 public RowSet getRlsnBatchHeaderDetails(String strBillChequeType, long lngBatchNo) throws Exception{

        int querySeq = 0;

        querySeq= 6043;

        Vector param = new Vector();
        Vector paramType = new Vector();
        // Bound as bill/cheque type then batch number; there is no empty check, so an empty row
        // set is returned as is.
        paramType.addElement( "String");
        paramType.addElement( "long");
        
        param.addElement( strBillChequeType );
        param.addElement( new Long(lngBatchNo) );
   

      return( dataCtlr.getRowSet(querySeq, paramType, param) );

}

  public RowSet getBillsChargesDetails(DHash dhash) throws Exception{

        int querySeq = 0;

        String str1 = dhash.getString("strBank");
        String str2 = dhash.getString("strBranch");
        String str3 = dhash.getString("strBillCheqType");
        String str4 = dhash.getString("strBillScheme");

        querySeq= 6045;

        Vector param = new Vector();
        Vector paramType = new Vector();

        paramType.addElement( "String");
        paramType.addElement( "String");
        paramType.addElement( "String");
        paramType.addElement( "String");

        // Bound as type, scheme, bank, branch, which differs from the read order and must match
        // query 6045.
        param.addElement( str3 );
        param.addElement( str4 );
        param.addElement( str1 );
        param.addElement( str2 );

      return( dataCtlr.getRowSet(querySeq, paramType, param) );

}

  public RowSet getBillStatusHistDetails(DHash dhashKey) throws Exception{

        int querySeq = 0;

        String str1 = dhashKey.getString("strBank");
        String str2 = dhashKey.getString("strBranch");
        String str3 = dhashKey.getString("strBillCheqType");
        String str4 = dhashKey.getString("strBillScheme");
        String str22 = dhashKey.getString("strBillSrlNo");

        long lngBatchNo = dhashKey.getLong("lngRlsnBatchNo");

        querySeq= 6047;

        Vector param = new Vector();
        Vector paramType = new Vector();

        // Five strings then the batch number as long; types and values pair by position.
        paramType.addElement( "String");
        paramType.addElement( "String");
        paramType.addElement( "String");
        paramType.addElement( "String");
        paramType.addElement( "String");
        paramType.addElement( "long");


        param.addElement( str1 );
        param.addElement( str2 );
        param.addElement( str3 );
        param.addElement( str4 );
        param.addElement( str22 );
        param.addElement( new Long(lngBatchNo) );

        return(dataCtlr.getRowSet(querySeq, paramType, param));
}
}
