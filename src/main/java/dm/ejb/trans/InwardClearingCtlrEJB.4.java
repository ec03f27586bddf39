package dm.ejb.trans;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class InwardClearingCtlrEJB implements SessionBean{
private Hashtable cache = new Hashtable();
 /**
  * InputList is positional. Items 0 to 6 and 8 are Strings, item 7 must be a Long and item 9 a
  * java.sql.Date. A wrong type throws ClassCastException, and a null at 7 throws
  * NullPointerException when it is unboxed.
  */
 public void inwardPmtRejection(ArrayList InputList) throws Exception{
    // A new DataCtlr is created from the cached home on each call. The bean does not keep one
    // between calls.
    DataCtlr dataCtlr= ((DataCtlrHome)EJBHomeCache.getHome( "DataCtlr")).create();  
    SimpleDateFormat loc=new SimpleDateFormat("dd-MMM-yyyy");
    String Bank          = (String)InputList.get(0);
    String Branch        = (String)InputList.get(1);
    String InstCode       =(String)InputList.get(2);
    String InstSeries     =(String)InputList.get(3);
    String InstNumber     =(String)InputList.get(4);
    String RegisterSrno   =(String)InputList.get(5);
    String ClearingType =(String)InputList.get(6);
    long   BatchNo =(Long)InputList.get(7);
    String UserId =(String)InputList.get(8);
    java.sql.Date PmtRejectionDate = (java.sql.Date)InputList.get(9);
    // The rejecting user is written twice in each audit row.
    String pmtRejetion=UserId;

    String FormattedDate =loc.format(PmtRejectionDate);
    String ServerDate =loc.format(new java.util.Date());
    String AuditKeys="Bank,Branch,Instrumentcode";
    // AuditKeys names three columns but AuditData carries six values, in the order bank, branch,
    // code, number, register serial, series.
    String AuditData=Bank+","+Branch+","+InstCode+","+InstNumber+","+RegisterSrno+","+InstSeries;
    String action="DELETED";
       try{

        //Delete from InwardBatchDetail
        int result = 0;
        String SQL = "Delete From Inwardbatchdetail Where "+
                "Bank='"+escapeQuotes(Bank)+
                "' And Branch='"+escapeQuotes(Branch)+
                "' And Clearingtype='"+escapeQuotes(ClearingType)+
                "' And Batchno="+BatchNo+
                " And Instrumentno='"+escapeQuotes(InstNumber)+
                "' And Instrumenttype='"+escapeQuotes(InstCode)+"'";
        
        // A zero row count stops the method before Inremregister is touched. Every later step
        // therefore runs only when the batch detail row existed.
        if ((result = dataCtlr.deleteRecord(SQL)) == 0)
            throw new EJBException("Could not delete InwardBatchDetail record ");

        //Delete from Inremregister
        SQL = "Delete From Inremregister Where Bank='"+escapeQuotes(Bank)+
            "' And Branch='"+escapeQuotes(Branch)+"' And Instrumentcode='"+escapeQuotes(InstCode)+
              "' And Instrumentseries='"+escapeQuotes(InstSeries)+"'  And Instrumentno='"+escapeQuotes(InstNumber)+"'";
        
        if ((result = dataCtlr.deleteRecord(SQL)) == 0)
            throw new EJBException("Could not delete InRemRegister record ");
        // update outremregister
        String OutremSQl="Update Outremregister Set Instrumentstatus='I',Paiddate=Null Where "+
                "Bank='"+escapeQuotes(Bank)+"' and Branch='"+escapeQuotes(Branch)+"' and "+
                 "Registersrno='"+escapeQuotes(RegisterSrno)+"' and  "+
                 "Instrumentseries='"+escapeQuotes(InstSeries)+"' and "+
                 "Instrumentno ='"+escapeQuotes(InstNumber)+"'";
        // A failure here is printed and swallowed, and the row count is never checked. The
        // rejection goes on to the audit inserts even if no Outremregister row changed.
        try{
            dataCtlr.updateRecord(OutremSQl);
        }catch(Exception ex){
            System.out.println("could not update outremregister");
        }          

        //Insert into  Audittrail for Inremregister
        int AueditActionCode = 10188;
        String TxnTable ="Inremregister";
        // Types and values are matched by position. Both vectors must stay at eleven entries in
        // the same order, or addNewRecord binds a value under the wrong type.
        Vector audittypes = new Vector();
        audittypes.add("String");
        audittypes.add("String");
        audittypes.add("int");
        audittypes.add("String");
        audittypes.add("String");
        audittypes.add("String");
        audittypes.add("String");
        audittypes.add("String");
        audittypes.add("String");
        audittypes.add("Date");
        audittypes.add("String");
                
        Vector auditValues=new Vector();
        auditValues.add(Bank);
        auditValues.add(Branch);
        // Sequence 1 marks this as the first audit row of the rejection; the Inwardbatchdetail row
        // below uses 2.
        auditValues.add(new Integer(1));
        auditValues.add(TxnTable);
        auditValues.add(AuditKeys);
        auditValues.add(AuditData);
        auditValues.add(action);
        auditValues.add(pmtRejetion);
        auditValues.add(pmtRejetion);
        auditValues.add(PmtRejectionDate);
        auditValues.add("D");
        if (dataCtlr.addNewRecord(AueditActionCode,audittypes,auditValues)==0)
            throw new EJBException("Could not insert into Audittrail");

        //Insert into  Audittrail for Inwardbatchdetail
            int AueditActionCode1 = 10188;
            String TxnTable1 ="Inwardbatchdetail";
            AuditKeys="Bank,Branch,Clearingtype";
            // The batch number is appended as a long, so bank 001, branch 01, type L and batch 42
            // give "001,01,L,42".
            AuditData=Bank+","+Branch+","+ClearingType+","+BatchNo;

            Vector audittypes1 = new Vector();
            audittypes1.add("String");
            audittypes1.add("String");
            audittypes1.add("int");
            audittypes1.add("String");
            audittypes1.add("String");
            audittypes1.add("String");
            audittypes1.add("String");
            audittypes1.add("String");
            audittypes1.add("String");
            audittypes1.add("Date");
            audittypes1.add("String");

            Vector auditValues1=new Vector();
            auditValues1.add(Bank);
            auditValues1.add(Branch);
            auditValues1.add(new Integer(2));
            auditValues1.add(TxnTable1);
            auditValues1.add(AuditKeys);
            auditValues1.add(AuditData);
            auditValues1.add(action);
            auditValues1.add(pmtRejetion);
            auditValues1.add(pmtRejetion);
            auditValues1.add(PmtRejectionDate);
            auditValues1.add("D");

            if (dataCtlr.addNewRecord(AueditActionCode1,audittypes1,auditValues1)==0)
                throw new EJBException("Could not insert into Audittrail");

    }finally{
    }

 }
 public ArrayList getInwrdDetails(String bank, String Branch, String ClearingType, long batchno, Date BatchDate)throws Exception{
    ArrayList inwardclgdatails = null;
    RowSet rs = null;
    String stringQuery = null;
    try{
        inwardclgdatails = new ArrayList();
        // Branch, ClearingType, BatchNo and BatchDate are unqualified, so they must not also exist
        // in ModuleTypes. Rows come back in INWARDTXNNO order, and the list keeps that order.
        stringQuery	=	"Select i.*, m.ProductType from InwardBatchDetail i, ModuleTypes m "+
                        "where i.Bank=? and Branch=? and ClearingType=? and BatchNo=?"+
                        " and BatchDate=? and m.bank=i.bank and m.module=i.module Order By INWARDTXNNO";
        
        Object params[] ={bank,Branch,ClearingType,new Long(batchno),BatchDate};
        rs = getDataMgr().getRowSet(stringQuery,params);
        // next() is used only to reject an empty batch. beforeFirst() then rewinds so the loop
        // also sees the first row, which needs a scrollable rowset.
        if(!rs.next())
            throw new Exception("No Record found for the Batch in Inward Batch Detail");
        rs.beforeFirst();
        int count = 0;
        while(rs.next()){
            Hashtable entry = new Hashtable();
            // INWARDTXNNO is stored as a Double even though callers pass it in as long or int.
            // getDouble and getLong give 0 for SQL NULL.
            entry.put("INWARDTXNNO",new Double(rs.getDouble("INWARDTXNNO")));
            entry.put("MODULE",rs.getString("MODULE"));
            entry.put("PRODUCTTYPE",rs.getString("PRODUCTTYPE"));
            entry.put("SCHEME",rs.getString("SCHEME"));
            entry.put("ACCOUNTNO",rs.getString("ACCOUNTNO"));
            entry.put("ACCOUNTISN",new Long(rs.getLong("ACCOUNTISN")));
            entry.put("INSTRUMENTTYPE",rs.getString("INSTRUMENTTYPE"));
            entry.put("INSTRUMENTBANK",rs.getString("INSTRUMENTBANK"));
            entry.put("INSTRUMENTNO",new Long(rs.getLong("INSTRUMENTNO")));
            entry.put("SERIES",rs.getString("SERIES"));
            entry.put("INSTRUMENTDATE",rs.getDate("INSTRUMENTDATE"));
            entry.put("INSTRUMENTAMOUNT",new Double(rs.getDouble("INSTRUMENTAMOUNT")));
            entry.put("PARTICULARS",rs.getString("PARTICULARS"));
            entry.put("STATUS",rs.getString("STATUS"));
            entry.put("REJECTIONCODE",rs.getString("REJECTIONCODE"));
            entry.put("PENDING",rs.getString("PENDING"));
            entry.put("EXCEPTIONALINWARD",rs.getString("EXCEPTIONALINWARD"));
            entry.put("USERID",rs.getString("USERID"));
            entry.put("ENTEREDTIME",rs.getDate("ENTEREDTIME"));
            entry.put("OFFICERID",rs.getString("OFFICERID"));
            entry.put("TXNNO",new Long(rs.getLong("TXNNO")));
            // count always equals the list size here, so this is an append.
            inwardclgdatails.add(count,entry);
            count++;
            entry = null;
        }
    }
    finally{
        stringQuery = null;
        rs = null;
    }
    return inwardclgdatails;
}
 /**
  * Reads the row from both inwardbatchdetail and inwardbatchdetailback, only where accommodated is
  * Y. UNION drops rows that are identical in both tables.
  */
 public ArrayList getInwrdBackDetails(String bank, String Branch, String ClearingType, long batchno,long InwardTxnNo)throws Exception{
    ArrayList inwardclgdatails = null;
    RowSet rs = null;
    String stringQuery = null;
    try{
        inwardclgdatails = new ArrayList();
        stringQuery  =  "SELECT * FROM inwardbatchdetail WHERE bank = ? AND branch = ? AND clearingtype = ? AND batchno = ? AND inwardtxnno = ? AND accommodated = 'Y'"+
                        "UNION SELECT * FROM inwardbatchdetailback WHERE bank = ? AND branch = ? AND clearingtype = ? AND batchno = ? AND "+
                        "inwardtxnno = ? AND accommodated = 'Y'";
        
        // The two halves of the UNION each have their own five placeholders, so the values are
        // listed twice, in the same order as the columns in each WHERE clause.
        Object params[] ={bank,Branch,ClearingType,new Long(batchno),new Long(InwardTxnNo),bank,Branch,ClearingType,new Long(batchno),new Long(InwardTxnNo)};
        rs = getDataMgr().getRowSet(stringQuery,params);
        if(!rs.next())
            throw new Exception("No Record found for the Batch");
        rs.beforeFirst();
        int count = 0;
        while(rs.next()){
            Hashtable entry = new Hashtable();
            entry.put("INWARDTXNNO",new Double(rs.getDouble("INWARDTXNNO")));
            entry.put("INSTRUMENTNO",new Long(rs.getLong("INSTRUMENTNO")));
            entry.put("MODULE",rs.getString("MODULE"));
            entry.put("SCHEME",rs.getString("SCHEME"));
            entry.put("ACCOUNTNO",rs.getString("ACCOUNTNO"));
            entry.put("ACCOUNTISN",new Long(rs.getLong("ACCOUNTISN")));
            entry.put("INSTRUMENTTYPE",rs.getString("INSTRUMENTTYPE"));
            entry.put("SERIES",rs.getString("SERIES"));
            entry.put("INSTRUMENTAMOUNT",new Double(rs.getDouble("INSTRUMENTAMOUNT")));
            entry.put("INSTRUMENTBANK",rs.getString("INSTRUMENTBANK"));
            entry.put("INSTRUMENTDATE",rs.getDate("INSTRUMENTDATE"));
            entry.put("PENDING",rs.getString("PENDING"));
            entry.put("PARTICULARS",rs.getString("PARTICULARS"));
            entry.put("STATUS",rs.getString("STATUS"));            
            entry.put("TXNNO",new Long(rs.getLong("TXNNO")));
            inwardclgdatails.add(count,entry);
            inwardclgdatails.add(count,entry);
            count++;
            entry = null;
        }
    }
    finally{
        stringQuery = null;
        rs = null;
    }
    return inwardclgdatails;
}

 /**
  * BatchNo is a double, so 42 is written into the SQL as 42.0. The date is formatted as
  * dd-MMM-yyyy with the month name in the default locale, and the database must accept that text
  * as a date.
  */
 public RowSet getInwrdDetailsRW(String Bank, String Branch, String ClearingType, double BatchNo, Date BatchDate)
 throws Exception{
    DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome( "DataCtlr")).create();
    String strSql = null;
    RowSet rs = null;
    java.util.ArrayList inwrdCol = new java.util.ArrayList();
    SimpleDateFormat sdf=new SimpleDateFormat("dd-MMM-yyyy");
    String strdate=sdf.format(BatchDate);
    try{
        strSql =   "Select INSTRUMENTDATE,INSTRUMENTAMOUNT,PARTICULARS,STATUS,"+
                    "REJECTIONCODE,PENDING,EXCEPTIONALINWARD,USERID,ENTEREDTIME,"+
                    "OFFICERID,TXNNO,INWARDTXNNO,MODULE,SCHEME,ACCOUNTNO,"+
                    "ACCOUNTISN,INSTRUMENTTYPE,INSTRUMENTBANK,INSTRUMENTNO "+
                    "from InwardBatchDetail where Bank = '"+escapeQuotes(Bank)+"'"+
                    " and Branch = '"+escapeQuotes(Branch)+"'"+
                    " and ClearingType= '"+escapeQuotes(ClearingType)+"'"+
                    " and BatchNo = "+BatchNo+" and BatchDate = '"+strdate+"'";

        rs = dataCtlr.getRowSet(strSql);
        if(!rs.next())
            throw new EJBException("Invalid Batch Number");
        // The rowset is rewound after the emptiness check so the caller reads from the first row.
        // Any failure is rethrown as EJBException that keeps only the message.
        rs.beforeFirst();
        return rs;
    }
    catch(Exception ex){
        throw new EJBException(ex.getMessage());
    }
    finally{
        inwrdCol =null;
        strSql =null;
        strdate = null;
        dataCtlr= null;
    }
}

 public RowSet getInwardDetails(String Bank, String Branch, String ClearingType, long BatchNo, Date BatchDate)
  throws Exception{
    DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
    String Query = null;
    RowSet rs = null;
    SimpleDateFormat sdf=new SimpleDateFormat("dd-MMM-yyyy");
    String strdate=sdf.format(BatchDate);
    try{
        Query  ="SELECT * FROM INWARDBATCHDETAIL WHERE BANK = ? AND BRANCH = ? AND CLEARINGTYPE= ? AND BATCHNO = ? AND BATCHDATE = ?";
        Object params[] = {Bank,Branch,ClearingType,new Long(BatchNo),BatchDate};
        rs = getDataMgr().getRowSet(Query,params);
        // Unlike the other readers, this one returns the rowset still on its first row, not
        // rewound. A caller that starts with next() will skip that row.
        if(!rs.next())
            throw new Exception("Details not found for entered ClearingType and BatchNo");
        
    }
    finally{
        sdf = null;
        strdate = null;
        Query = null;
    }
    return rs;
}

/**
 * This overload has no Bank or Branch condition, so it marks every matching row in every bank and
 * branch. Zero rows updated raises EJBException.
 */
public int markPending(String ClearingType, int BatchNo, int InwardTxnNo, Date BatchDate)throws Exception{
    DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
    int result = 0;
    String Query = null;
    SimpleDateFormat sdf=new SimpleDateFormat("dd-MMM-yyyy");
    String strdate=sdf.format(BatchDate);
    try{
        Query="update InwardBatchDetail"+
               "\t set Pending ='T' "+
               "\t where  ClearingType = '"+escapeQuotes(ClearingType)+"'"+
              "  and BatchNo = "+BatchNo+" and InwardTxnNo = "+InwardTxnNo+
              " and BatchDate = '"+strdate+"'";
        if ((result = dataCtlr.updateRecord(Query)) == 0)
            throw new EJBException("Could not update InwardBatchDetail table");
        return result;
    }
    finally{
        dataCtlr = null;
    }
}
/**
 * Same as the overload above, but limited to one bank and branch.
 */
public int markPending(String Bank,String Branch,String ClearingType, int BatchNo, int InwardTxnNo, Date BatchDate)throws Exception{
    DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
    int result = 0;
    String Query = null;
    SimpleDateFormat sdf=new SimpleDateFormat("dd-MMM-yyyy");
    String strdate=sdf.format(BatchDate);
    try{
        Query="update InwardBatchDetail"+
               "\t set Pending ='T' "+
               "\t where  ClearingType = '"+escapeQuotes(ClearingType)+"'"+
              "  and BatchNo = "+BatchNo+" and InwardTxnNo = "+InwardTxnNo+
              " and BatchDate = '"+strdate+"' and Bank='"+escapeQuotes(Bank)+"' and Branch='"+escapeQuotes(Branch)+"'";
        if ((result = dataCtlr.updateRecord(Query)) == 0)
            throw new EJBException("Could not update InwardBatchDetail table");
        return result;
    }
    finally{
        dataCtlr = null;
    }
}
 /**
  * pending true runs statement 10158 with nine values that include RejectionCode. false runs 10159
  * with eight values and no rejection code. The types and values vectors must line up with
  * whichever statement is chosen.
  */
 public int markPending(String Bank, String Branch, String ClearingType, String RejectionCode, int BatchNo, int InwardTxnNo, Date BatchDate,boolean pending)throws Exception{
    DataCtlr dataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
    int result = 0;
    String pendingCriteria="";
    Vector vTypes = new Vector();
    Vector vValues = new Vector();
    SimpleDateFormat sdf=new SimpleDateFormat("dd-MMM-yyyy");
    String strdate=sdf.format(BatchDate);
    String exceptionalinward = "";
    // A null RejectionCode throws NullPointerException here. A blank or whitespace-only code
    // counts as no rejection and gives N.
    if(!(RejectionCode.trim().equals(""))){
            exceptionalinward = "Y";
        }else{
            exceptionalinward = "N";
        }
    // code of the registered update statement that DataCtlr runs with these values
    int Auditactioncode=0;
    try{
        if(pending==true){
            pendingCriteria="Y";
            vTypes.addElement("String");
            vTypes.addElement("String");
            vTypes.addElement("String");
            vTypes.addElement("String");            
            vTypes.addElement("Long");
            vTypes.addElement("Long");            
            vTypes.addElement("Date");
            vTypes.addElement("String");
            vTypes.addElement("String");           
            vValues.addElement(new String(pendingCriteria));
            vValues.addElement(RejectionCode);            
            vValues.addElement(exceptionalinward);
            vValues.addElement(ClearingType);
            vValues.addElement(new Long(BatchNo));
            vValues.addElement(new Long(InwardTxnNo));
            vValues.addElement(BatchDate);
            vValues.addElement(Bank);
            vValues.addElement(Branch);
            Auditactioncode=10158;
        }
        else{
            pendingCriteria="N";
           
            vTypes.addElement("String");
            vTypes.addElement("String");
            vTypes.addElement("String");            
            vTypes.addElement("Long");
            vTypes.addElement("Long");
            vTypes.addElement("Date");
            vTypes.addElement("String");
            vTypes.addElement("String");
            vValues.addElement(new String(pendingCriteria));
            vValues.addElement(exceptionalinward);
            vValues.addElement(ClearingType);
            vValues.addElement(new Long(BatchNo));
            vValues.addElement(new Long(InwardTxnNo));
            vValues.addElement(BatchDate);
            vValues.addElement(Bank);
            vValues.addElement(Branch);
            Auditactioncode=10159;
        }

        if ((result = dataCtlr.updateRecord(Auditactioncode,vTypes,vValues)) == 0)
            throw new EJBException("Could not update InwardBatchDetail table");
        return result;
    }
    finally{
        vTypes=null;
        dataCtlr = null;
        vValues=null;
    }
}

 /**
  * Every value is cast from the map without checks, so a missing key or a different type throws.
  * NextNo and InstrumentNo must be Integer, AccountISN Long, and TxnAmount and LCYequivalent
  * Double.
  */
 public int createTrans(Hashtable createTransData)throws Exception{
    String NULL = "";
    String Particulars = "BY INWARD";
    double zeroamount=0;
    String AuthID = "A";
    double exchangeRate = 1.0;
    DataCtlr dataCtlr = null;
    int result = 0;
    try{
        dataCtlr= ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
        //Insert new record in Transactions

        int NxtTxnNo                = ((Integer)createTransData.get("NextNo"));
        SimpleDateFormat loc=new SimpleDateFormat("dd-MMM-yyyy");
        String currentDay           = loc.format(((java.util.Date)createTransData.get("CurrentDay")));
        String Bank                 = (String)createTransData.get("Bank");
        String Branch               = (String)createTransData.get("Branch");
        String Module               = (String)createTransData.get("Module");
        String Scheme               = (String)createTransData.get("Scheme");
        String acctno               = (String)createTransData.get("AccountNo");
        long ISN                    = ((Long)createTransData.get("AccountISN")).longValue();
        String currencycode         = (String)createTransData.get("BaseCurrency");
        double TxnAmt               = ((Double)createTransData.get("TxnAmount")).doubleValue();
        double LcyEqui              = ((Double)createTransData.get("LCYequivalent")).doubleValue();
        String InstrType            = (String)createTransData.get("InstrumentType");
        int InstrNo                 = ((Integer)createTransData.get("InstrumentNo")).intValue();
        java.util.Date instrdate    = (java.util.Date)createTransData.get("InstrumentDate");
        String strInstDate = loc.format(instrdate);
        String TransferTransaction  = (String)createTransData.get("TransferTransaction");
        String transuserid          = (String)createTransData.get("TransUserID");
        String userid               = (String)createTransData.get("UserID");
        String TxnIndicator = "";
        // Any case of Y gives a transfer debit TRDR. Anything else gives a clearing debit CLDR,
        // and a null throws NullPointerException.
        if(TransferTransaction.equalsIgnoreCase("Y")){
            TxnIndicator="TRDR";
        }else{
            TxnIndicator="CLDR";
        }
        // Amounts go in as Double.toString, so 12345.5 is written as 12345.5 but ten million as
        // 1.0E7. The exchange rate is always 1.0 and the balance always 0.0.
        String SQL = "insert into Transactions (TxnNo,EnteredDate, EnteredTime, Bank,"+
        "Branch,Module,Scheme,AccountNo,AccountISN,"+
        " CurrencyCode, TxnAmount,ExchangeRate, LCYequivalent,"+
        " InstrumentType, InstrumentNo, InstrumentDate, "+
        "TxnIndicator, Particulars, Balance, TxnStatus, "+
        "AUTHORISETIME, OperatorID, OfficerID) "+
        "\tvalues (" +
            NxtTxnNo+",'"+//TxnNo
            currentDay +"',"+  //EnteredDate
            "  TO_DATE(TO_CHAR(SYSDATE,'DD-MON-YYYY HH:MI:SS PM'),'DD-MON-YYYY HH:MI:SS PM')," +
             "'"+escapeQuotes(Bank)+
            "','"+escapeQuotes(Branch)  +
            "','"+escapeQuotes(Module) +
            "','"+escapeQuotes(Scheme) +
            "', '"+escapeQuotes(acctno)+
            "',"+ISN +
            ",'"+escapeQuotes(currencycode) +
            "', "+ TxnAmt +
            ","+exchangeRate +
            " ,"+LcyEqui+ "" +
            ",'"+escapeQuotes(InstrType)+
            "',"+InstrNo+
            ",'"+strInstDate +
            "','"+TxnIndicator +
            "','"+Particulars+
            "' ,"+zeroamount+
            ",'"+AuthID+"',"+
            " TO_DATE(TO_CHAR(SYSDATE,'DD-MON-YYYY HH:MI:SS PM'),'DD-MON-YYYY HH:MI:SS PM')"+
            ",'"+escapeQuotes(transuserid) +
            "','"+escapeQuotes(userid) +
            "')";
            
        if ((result = dataCtlr.addNewRecord(SQL)) == 0)
            throw new EJBException("Could not insert record into Transactions ");
        return result;
    }
    finally{
        dataCtlr = null;
    }
}
 /**
  * Authorises one inward row. It sets Status A, stores NextNo as its TXNNO and records the user as
  * officer. The row is matched by INWARDTXNNO taken from the TxnNo key, with CurrentDay as the
  * batch date.
  */
 public int setStatus(Hashtable InputData)throws Exception{
    DataCtlr dataCtlr = null;
    String AuthID = "A";
    int result = 0;
    try{
        dataCtlr= ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
        String Bank         = (String)InputData.get("Bank");
        String Branch       = (String)InputData.get("Branch");
        String UserId       = (String)InputData.get("UserID");
        String ClearingType = (String)InputData.get("ClearingType");
        int BatchNo         = ((Integer)InputData.get("BatchNo")).intValue();
        int TxnNo           = ((Integer)InputData.get("TxnNo")).intValue();
        java.util.Date BatchDate     = (java.util.Date)InputData.get("CurrentDay");
        int nextNo          = ((Integer)InputData.get("NextNo")).intValue();        
        SimpleDateFormat sdf=new SimpleDateFormat("dd-MMM-yyyy");
        String strdate=sdf.format(BatchDate);
        String SQL = "update InwardBatchDetail "+
                " set  Status = '"+AuthID+"' " +
                " ,TXNNO="+nextNo+
                ",OfficerID = '"+escapeQuotes(UserId)+"'"+
                "  where Bank='"+escapeQuotes(Bank)+"' and Branch ='"+escapeQuotes(Branch)+"' and  " +
                "ClearingType ='"+escapeQuotes(ClearingType)+"' and BatchNo = "+BatchNo+
                " and "+"INWARDTXNNO = "+TxnNo+" and BatchDate = '"+strdate+"'";
        // Zero rows updated means no inward row matched the key, and this raises EJBException
        // instead of returning 0.
        if ((result = dataCtlr.updateRecord(SQL)) == 0)
            throw new EJBException("Could not set  Status  in InwardBatchDetail   table ");
          
        return result;
    }
    finally{
        dataCtlr = null;
    }
}
  /**
   * Max(SerialNo)+1 comes back as one aggregate row even when nothing matches. In that case the
   * value is NULL and getInt returns 0, so the first serial handed out is 0. With existing serials
   * 1 to 4 for the same batch, date and indicator, it returns 5.
   */
  public int getMaxSerialNo(String Bank,String Branch,int BatchNo ,Date BatchDate,String CreateTransOrInTern)throws Exception{
    DataCtlr dataCtlr = null;
    int result = 0,MaxSerialNo=0;
    String strdate="";
    try{
        dataCtlr= ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
        SimpleDateFormat sdf=new SimpleDateFormat("dd-MMM-yyyy");
        strdate=sdf.format(BatchDate);
        String SQL = "select Max(SerialNo)+1  MaxSerialNo from TransferDetail where "+
                "Bank='"+escapeQuotes(Bank)+"' and Branch ='"+escapeQuotes(Branch)+"' and  " +
                "BatchNo = "+BatchNo+" and "+"BatchCreateDate = '"+strdate+"' and TxnIndicator = '"+escapeQuotes(CreateTransOrInTern)+"'";
                
        RowSet rs = dataCtlr.getRowSet(SQL);
        if(rs.next()){
            MaxSerialNo=rs.getInt("MaxSerialNo");
        }else{
            throw new EJBException("Could not get MaxSerialNo from TransferDetail table for given specifications");            
        }        
        return MaxSerialNo;
    }
    finally{
        dataCtlr = null;
    }
}

 /**
  * Doubles every single quote so the value can sit inside a quoted SQL literal, for example O'Hara
  * becomes O''Hara. A null stays null and is then concatenated as the text null.
  */
 private static String escapeQuotes(String value){
    return value == null ? null : value.replace("'", "''");
}

}
