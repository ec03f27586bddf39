package dm.ejb.trans;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean for outward clearing batches. It authorises or rejects a batch, summarises a
 * batch's totals, pages through a batch's pay-in slips two at a time, lists open batches, and
 * builds the detail lists for a batch. Every method gets its DataCtlr from the cached "DataCtlr"
 * home.
 */
public class OutClearCtlrEJB implements SessionBean{

    public boolean updateTrans(DHash info) throws Exception
    {
        
        DataCtlr         dc     =(
         (DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
        
        try
        {
            String  strClearingType     =   info.getString("strClearingType");
            long    lngScheduleNo       =   info.getLong("lngScheduleNo");
            String  strBank             =   info.getString("strBank");
            String  strBranch           =   info.getString("strBranch");
            long    lngBatchNo          =   info.getLong("lngBatchNo");
            String  strOfficerID        =   info.getString("strOfficerID");
            String  strTrans            =   info.getString("strTrans");
            
            String  strOWClngStatus     =   "A";
            // "Reject" (any case) deletes the batch's rows. Any other value marks instruments and
            // pay-in slips with status "A" through the set methods.
            if(strTrans.equalsIgnoreCase("Reject"))
            {
                int iInstru                 =   0;
                int iPayInSlip              =   0;
                strOWClngStatus     =   "J";
                
                // Instruments are deleted before pay-in slips. If no instrument row matches, the
                // method returns false and the pay-in slip rows are left in place.
                iInstru =   dc.deleteRecord("Delete from OWInstruments where ClearingType = '"+escapeLiteral(strClearingType)+"' and ScheduleNo = "+lngScheduleNo+" and BatchNo = "+lngBatchNo+" and bank='"+escapeLiteral(strBank)+"' and branch='"+escapeLiteral(strBranch)+"' ");

                if(iInstru==0)
                    return false;

                iPayInSlip =   dc.deleteRecord("Delete from OWPayInSlips where ClearingType = '"+escapeLiteral(strClearingType)+"' and ScheduleNo = "+lngScheduleNo+" and BatchNo = "+lngBatchNo+" and bank='"+escapeLiteral(strBank)+"' and branch='"+escapeLiteral(strBranch)+"' ");
                if(iPayInSlip==0)
                    return false;
                else
                    return true;
            }
            else if(setInstruments(strClearingType,lngScheduleNo,lngBatchNo,strOWClngStatus,strBank,strBranch,strOfficerID)==0)
            {
                return false;
            }
            else
            {
                // Pay-in slips are updated only after at least one instrument row was updated. A
                // zero count from either step returns false.
                if(setPayInSlips(strClearingType,lngScheduleNo,lngBatchNo,strOWClngStatus,strBank,strBranch,strOfficerID)==0)
                    return false;
                else
                    return true;
            }
        }
        catch(SQLException e)
        {
            
            // Only the message is carried over, so the SQLState, vendor code and cause of the
            // original are not kept.
            throw new SQLException(e.getMessage());
        }

        catch (Exception e)
        {
           
           // Also catches EJBException and RuntimeException from the block above, and wraps them
           // with this prefix.
           throw new EJBException ("Outward Authorization Fail : " +e.getMessage());
        }
        finally
        {
            // These assignments only clear this method's local references. The caller's DHash is
            // not affected.
            dc          =   null;
            info        =   null;
        }
    }

    public DHash getBatchInfo(String strBank,String strBranch,String strClearingType, Date dtSchDate, long lngScheduleNo,long lngBatchNo) throws Exception
    {

        
        DHash dhBatchInfo = new DHash();
        RowSet rsOWInstruments  =   null        , rsOWPayInSlips   =   null;
        boolean bInstruments    =   false           , bPayInSlips       =   false;
        try
        {
            rsOWInstruments =   getBatchInstrInfo(strBank, strBranch, strClearingType, lngScheduleNo, lngBatchNo);
            dhBatchInfo.put("InstrAvailable","Y");
            bInstruments =   true;
        }
        catch(Exception ec)
        {
            dhBatchInfo.put("InstrAvailable","N");
            dhBatchInfo.putDouble("dblInstrTot",0.0);
        }
        if(bInstruments==true)
        {
            rsOWInstruments.first();
            // StartNo and EndNo come from column 1 of the first and last rows. InstrCount is their
            // span, not the row count: 101 and 110 give 10 even if a number in between has no row.
            dhBatchInfo.putLong("StartNo",rsOWInstruments.getLong(1));
            rsOWInstruments.last();
            dhBatchInfo.putLong("EndNo",rsOWInstruments.getLong(1));
            dhBatchInfo.putLong("InstrCount",(dhBatchInfo.getLong("EndNo")-dhBatchInfo.getLong("StartNo")+1));

            double dblTransAmout    =   0;
            rsOWInstruments.beforeFirst();
            // Column 9 is summed as the instrument amount, so the helper's column order must keep
            // it in that position.
            while(rsOWInstruments.next())
                dblTransAmout   +=  rsOWInstruments.getDouble(9);

            dhBatchInfo.putDouble("dblInstrTot",dblTransAmout);
        }
        
        try
        {
            rsOWPayInSlips =   getBatchPayInfo(strBank, strBranch, strClearingType, lngScheduleNo, lngBatchNo);
            bPayInSlips =   true;
            dhBatchInfo.put("PayAvailable","Y");
        }
        catch(Exception e)
        {
            dhBatchInfo.put("PayAvailable","N");
            dhBatchInfo.putDouble("dblPayTot",0.0);
        }
    
        if(bPayInSlips==true)
        {
            double dblPayAmount =   0;
            int ctr=0;
            rsOWPayInSlips.beforeFirst();
            while(rsOWPayInSlips.next())
            {
                // Column 5 is payinslipamount in getBatchPayInfo's select list. ctr counts rows,
                // so PayinSlipsCount is the real number of slips.
                dblPayAmount    +=  rsOWPayInSlips.getDouble(5);
                ctr++;
            }

            dhBatchInfo.putInt("PayinSlipsCount",ctr);
            dhBatchInfo.putDouble("dblPayTot",dblPayAmount);
                
            
            
        }//if payinfo is available
        return dhBatchInfo;
    }

    public RowSet getBatchPayInfo(String strBank,String strBranch, String clearingtype,long lscheduleno, long batchno) throws Exception
    {
        DataCtlr dc =   ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
        RowSet rsOWPayInSlips   =   dc.getRowSet("Select Module, scheme, accountno, accountisn, payinslipamount,Masbank,Masbranch, Remotebranch from owpayinslips Where Bank = '"+escapeLiteral(strBank)+"' And Branch ='"+escapeLiteral(strBranch)+"' And ClearingType='"+escapeLiteral(clearingtype)+"' And ScheduleNo = "+lscheduleno+" And BatchNo = "+batchno+"");
        // The probe throws on an empty batch. getBatchInfo and getPayInfo treat that throw as "no
        // pay-in slips".
        rsOWPayInSlips.beforeFirst();
        if(rsOWPayInSlips.next() == false)
            throw new EJBException("Data Not Available For Batch - " + batchno);
        else
        {
            // The cursor is rewound so callers can start with next(), or with afterLast() as
            // getPayInfo does.
            rsOWPayInSlips.beforeFirst();
            dc  =   null;
            return rsOWPayInSlips;
        }
    }

    public DHash getPayInfo(String strBank,String strBranch,String strClearingType, long lScheduleNo, long lBatchNo, int iRecords) throws Exception
    {
        DHash dhRecords     = new DHash();
        int   iNoOfPayOrder =2, iLogCount=0;
        //Exception.....RecordsAvailable is False
        
        RowSet rsOWPayInSlips  = null;
        
        try
        {
            
            rsOWPayInSlips=getBatchPayInfo(strBank,strBranch,strClearingType,lScheduleNo,lBatchNo);
            
            
        }
        catch (Exception ec)
        {
            // getBatchPayInfo throws when the batch has no pay-in slips, and any other failure
            // lands here too. Every slot key is still written so the caller sees the same key set
            // as on success.
            dhRecords.put("RecordsAvailable","false");
            

            for (iLogCount=0; iLogCount < iNoOfPayOrder; iLogCount ++)
            {
                dhRecords.put("PayModule"+iLogCount,"");
                dhRecords.put("PayScheme"+iLogCount,"");
                dhRecords.put("PayAccountNo"+iLogCount,"");
                dhRecords.put("PayAccountISN"+iLogCount,"");
                dhRecords.putDouble("PayAmount"+iLogCount,0.00);
                dhRecords.putString("Masbank"+iLogCount,"");
                dhRecords.putString("Masbranch"+iLogCount,"");
                dhRecords.putString("Remotebranch"+iLogCount,"");
            }

            return dhRecords;
        }

       
        dhRecords.put("RecordsAvailable","true");
        // Paging runs backwards from the end. The cursor starts after the last row, and iRecords
        // is the number of rows already shown from the end.
        rsOWPayInSlips.afterLast();

        // Example with 5 rows and iRecords = 2: the cursor goes after-last, then row 5, then row
        // 4. The page below then reads rows 3 and 2.
        for (iLogCount=0;iLogCount<iRecords;iLogCount++)
            rsOWPayInSlips.previous();

        try
        {
            // A row after the cursor means rows nearer the end have been skipped, so a "previous"
            // page exists. The previous() call undoes the probe so the page still starts at the
            // same place. With iRecords = 0, next() fails and PreviousAllowed is false.
            if (rsOWPayInSlips.next())
            {
                dhRecords.putBoolean("PreviousAllowed",true);
                rsOWPayInSlips.previous();
            }
            else
            {
                dhRecords.putBoolean("PreviousAllowed",false);
            }
        }
        catch (Exception ec)
        {
            dhRecords.putBoolean("PreviousAllowed",false);
        }


        // Fills exactly iNoOfPayOrder slots, numbered 0 and 1. A slot with no row left gets the
        // same blank values as the no-data branch, so callers can always read both slots.
        for (iLogCount=0;iLogCount< iNoOfPayOrder;iLogCount++)
        {
            if (rsOWPayInSlips.previous())
            {
                dhRecords.put("PayModule"+iLogCount,rsOWPayInSlips.getString(1));
                dhRecords.put("PayScheme"+iLogCount,rsOWPayInSlips.getString(2));
                dhRecords.put("PayAccountNo"+iLogCount,rsOWPayInSlips.getString(3));
                dhRecords.putLong("PayAccountISN"+iLogCount,rsOWPayInSlips.getLong(4));
                dhRecords.putDouble("PayAmount"+iLogCount,rsOWPayInSlips.getDouble(5));
                dhRecords.putString("Masbank"+iLogCount,rsOWPayInSlips.getString(6));
                dhRecords.putString("Masbranch"+iLogCount,rsOWPayInSlips.getString(7));
                dhRecords.putString("Remotebranch"+iLogCount,rsOWPayInSlips.getString(8));
                System.out.println("111111111111111111111111111111111111b"+rsOWPayInSlips.getString(1));
                System.out.println("111111111111111111111111111111111111b"+rsOWPayInSlips.getString(8)+" :: "+dhRecords.getString("Remotebranch0") +"");
                
            }
            else
            {

                dhRecords.put("PayModule"+iLogCount,"");
                dhRecords.put("PayScheme"+iLogCount,"");
                dhRecords.put("PayAccountNo"+iLogCount,"");
                dhRecords.put("PayAccountISN"+iLogCount,"");
                dhRecords.putDouble("PayAmount"+iLogCount,0.00);
                dhRecords.putString("Masbank"+iLogCount,"");
                dhRecords.putString("Masbranch"+iLogCount,"");
                dhRecords.putString("Remotebranch"+iLogCount,"");
                
                System.out.println("111111111111111111111111111111111111c"+dhRecords.getString("Remotebranch0") +"");
            }

        }

        try
        {
            // One more step back shows whether older rows remain. With 5 rows and iRecords = 0 the
            // page is rows 5 and 4, and this lands on row 3, so NextAllowed is true. This call
            // moves the cursor, but the RowSet is dropped right after.
            if (rsOWPayInSlips.previous())
            {
                dhRecords.putBoolean("NextAllowed",true);
            }
            else
                dhRecords.putBoolean("NextAllowed",false);
        }
        catch (Exception ec)
        {
            dhRecords.putBoolean("NextAllowed",false);
            
        }
        
        rsOWPayInSlips = null;

        return dhRecords;
    }

    public RowSet  getBatchNo(DHash dhTrans) throws Exception
    {

        String    strBatches  ="";
        String strBank          =  dhTrans.getString("strBank");
        String strBranch        =  dhTrans.getString("strBranch");
        String strClearingType  =  dhTrans.getString("strClearingType");
        long lngScheduleNo    =  dhTrans.getLong("lngScheduleNo");
        dhTrans.getString("strSchDate");
        DataCtlrHome home=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
        DataCtlr dc=home.create();
        RowSet rowBatch;
        // Lists distinct batch numbers whose instruments are at status 'E' and that have pay-in
        // slips at the same status. Slips are matched on clearing type, bank, branch and batch
        // number, but not on schedule number.
        strBatches="SELECT DISTINCT(a.BatchNo) FROM OwInstruments a, OWPAYINSLIPS b WHERE a.ClearingType='"+escapeLiteral(strClearingType)+"' AND a.Bank='"+escapeLiteral(strBank)+"' AND a.Branch='"+escapeLiteral(strBranch)+"' AND a.ScheduleNo="+lngScheduleNo+" AND a.OWCLNGSTATUS='E' AND a.CLEARINGTYPE=b.CLEARINGTYPE AND a.BANK=b.BANK AND a.BRANCH=b.BRANCH AND a.BATCHNO=b.BATCHNO AND a.OWCLNGSTATUS=b.OWCLNGSTATUS";
        rowBatch=dc.getRowSet(strBatches); 
            
        rowBatch.beforeFirst();
        // No matching batch is reported as an EJBException, not as an empty RowSet.
        if(!rowBatch.next())
        {
            throw new EJBException (" No Batch details for Clearing type : "+ strClearingType);
        }
        rowBatch.beforeFirst();

            home=null;
            dc=null;
            
        rowBatch.beforeFirst();
        return rowBatch ;
    }

    /**
     * Returns a five-element list in this order: the instrument Hashtables, the pay-in slip
     * Hashtables, the last status message, the instrument total and the pay-in slip total, with
     * both totals as Double.
     */
    public ArrayList getClearingSrNoInfo(String strClearingType, long lngScheduleNo,
                                           String strBank, String strBranch, long lBatchNo) throws Exception
    {
        
            ArrayList alOWBatch         =new ArrayList();
            java.sql.Date dtInstrDate;
            String strIBranch=null,strDrwrName="";
            boolean bPayinSlips=false;
            String strMsg="";
            DataCtlrHome home=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
            DataCtlr dc=home.create();
            RowSet rsInst,rsPayInSlips;
               

            try
            {
                String strQry="select a.batchno, a.instrumenttype, a.instrumentdate, a.instrumentNo, a.instrumentbank,"
                +" b.bankname, a.instrumentbranch, c.branchname, a.Drawername, a.Payeename, a.InstrumentAmount, "
                +"a.owclngstatus, a.CLEARINGSRLNO "
                +" from OWInstruments a, bankmaster b, branchmaster c where scheduleno ="+lngScheduleNo+" and "
                +"clearingtype= '"+escapeLiteral(strClearingType)+"' and batchno="+lBatchNo+" and a.instrumentbranch = c.branch and a.instrumentbank ="
                +" b.bank and c.bank = b.bank and a.bank='"+escapeLiteral(strBank)+"' and a.branch='"+escapeLiteral(strBranch)+"' ";
                rsInst =dc.getRowSet(strQry);
            
                rsInst.beforeFirst();
                // A batch with no instrument rows, including a failed join to bankmaster or
                // branchmaster, is reported as an invalid batch number.
                if(rsInst.next() == false)
                    throw new EJBException("Invalid Batch Number: "+lBatchNo);
                else
                    rsInst.beforeFirst();

                ArrayList     alOWInstruments   =   new ArrayList();
                ArrayList     alOWPayInSlips    =   new ArrayList();
                double        dblInstrAmt=0,dblPaySlipAmount=0;
                while(rsInst.next())
                {
                    int iInc=     1;
                    // Reads columns in select-list order through iInc. Reordering the select list
                    // shifts every value. lBatchNo is overwritten here, but the WHERE clause
                    // limits rows to the batch that was asked for.
                    lBatchNo        =   rsInst.getLong(iInc++);
                    String     strInstrType    =   rsInst.getString(iInc++);
                    dtInstrDate     =   rsInst.getDate(iInc++);
                    long       lInstrumentNo   =   rsInst.getLong(iInc++);
                    String     strIBank        =   rsInst.getString(iInc++);
                    String     strBankName     =   rsInst.getString(iInc++);
                    strIBranch                  =   rsInst.getString(iInc++);
                    String     strBranchName   =   rsInst.getString(iInc++);
                    strDrwrName                 =   rsInst.getString(iInc++);
                    String     strPayeeName    =   rsInst.getString(iInc++);
                    double     dblInstrAmt1    =   rsInst.getDouble(iInc++);
                    String     strOWClngStatus =   rsInst.getString(iInc++);
                    long lClrgSrNo             =   rsInst.getLong(iInc);

                    // One instrument already at status "A" (any case) aborts the whole call. The
                    // lists built so far are discarded by the catch below.
                    if(strOWClngStatus.equalsIgnoreCase("A") == true)
                        throw new EJBException("This Batch is Already Authorised,You can not Modifiy");

                    Hashtable  hInstrument=new Hashtable();


                    hInstrument.put("lngBatchNo",        new Long(lBatchNo));
                    hInstrument.put("strInstrType",      strInstrType    );
                    hInstrument.put("dtInstrDate",       dtInstrDate     );
                    hInstrument.put("lngInstrNo",        new Long(lInstrumentNo));
                    hInstrument.put("strIBank",          strIBank        );
                    hInstrument.put("strBankName",       strBankName     );
                    hInstrument.put("strIBranch",        strIBranch      );
                    hInstrument.put("strBranchName",     strBranchName   );
                    hInstrument.put("strDrwrName",       strDrwrName     );
                    hInstrument.put("strPayeeName",      strPayeeName    );
                    hInstrument.put("dblInstrAmt",       new Double(dblInstrAmt1)) ;
                    hInstrument.put("strOWClngStatus",   strOWClngStatus );
                    hInstrument.put("lngClrgSrNo",       new Long(lClrgSrNo)) ;


                    dblInstrAmt+=dblInstrAmt1 ;
                    alOWInstruments.add(hInstrument);
                }

                RowSet rsPayInWork;

                // Only pay-in slips at status 'E' are read. The scheme-definition row may belong
                // to either the remote branch or the slip's own branch.
                strQry  ="SELECT DISTINCT a.MODULE, b.description, b.ProductType, a.scheme, a.accountno, a.PayInSlipAmount, c.name, "
                        +"A.REMOTEBRANCH FROM owpayinslips a, moduleTypes b,  schemedefinitions c WHERE a.MODULE = b.MODULE  "
                        +"AND a.scheme = c.scheme  AND a.MODULE = c.MODULE AND A.BANK='"+escapeLiteral(strBank)+"' AND A.BANK=B.BANK AND A.BANK=C.BANK AND A.branch='"+escapeLiteral(strBranch)+"' AND (A.REMOTEBRANCH=C.BRANCH or A.BRANCH=C.BRANCH ) AND OwClngStatus= 'E' AND batchno="+lBatchNo+" "
                        +"AND ScheduleNo="+lngScheduleNo+" AND ClearingType = '"+escapeLiteral(strClearingType)+"'";
                rsPayInWork=dc.getRowSet(strQry);
                rsPayInWork.beforeFirst();
                if(rsPayInWork.next()==true)
                    bPayinSlips=true;
                if(bPayinSlips==true)
                {

                    rsPayInWork.beforeFirst();
                    String strRemoteBranch="";
                    while(rsPayInWork.next())
                    {
                        rsPayInSlips=null;
                        String strChecking=(String)rsPayInWork.getString("ProductType");
                        // ProductType "OT" accounts are looked up in generalledger and have no
                        // balance columns, so their balance fields are set to zero below. All
                        // other product types read balances from accountmaster.
                        if(strChecking.equalsIgnoreCase("OT"))
                        {
                            // The row is matched again by account, module, scheme and amount. The
                            // amount is written with Java's double-to-string form, e.g. 1500.0, so
                            // it must compare equal in SQL.
                            strQry  =   "SELECT DISTINCT a.MODULE, b.description, a.scheme, c.name, a.accountno, d.DESCRIPTION,"
                                        +" a.PayInSlipAmount,a.REMOTEBRANCH FROM owpayinslips a, moduleTypes b,  schemedefinitions c, generalledger d WHERE a.MODULE = b.MODULE  AND a.scheme"
                                        +" = c.scheme  AND a.MODULE = c.MODULE AND a.scheme = d.scheme AND a.MODULE = d.MODULE  "
                                        +"AND a.accountno = d.accountno AND A.BANK='"+escapeLiteral(strBank)+"' AND A.BANK=D.BANK AND A.BANK=B.BANK AND A.BANK=C.BANK AND A.branch='"+escapeLiteral(strBranch)+"' AND (A.REMOTEBRANCH=D.BRANCH or A.BRANCH=D.BRANCH ) AND A.BRANCH=C.BRANCH AND "
                                        +"OwClngStatus= 'E' AND batchno="+lBatchNo+" AND ScheduleNo="+lngScheduleNo+" "
                                        +"AND ClearingType = '"+escapeLiteral(strClearingType)+"' AND a.accountno='"+escapeLiteral(rsPayInWork.getString("accountno"))+"' AND a.MODULE='"+escapeLiteral(rsPayInWork.getString("MODULE"))+"'"
                                        +" AND a.scheme='"+escapeLiteral(rsPayInWork.getString("scheme"))+"' and a.PayInSlipAmount="+rsPayInWork.getDouble("PayInSlipAmount") +"";
                            rsPayInSlips                    =dc.getRowSet(strQry);
                            boolean bCTransPayInSlips = false;
                            rsPayInSlips.beforeFirst();
                            if(rsPayInSlips.next() == false)
                            {
                                // strMsg holds the result of the last work row only. A later slip
                                // that is found clears a message set by an earlier one.
                                strMsg="Pay in Slip not available for batch no - "+lBatchNo;
                            }
                            else
                            {
                                 bCTransPayInSlips          =   true;
                                 strMsg="";
                            }

                            rsPayInSlips.beforeFirst();
                            if(bCTransPayInSlips==true)
                            {
                                 rsPayInSlips.beforeFirst();
                                while(rsPayInSlips.next() == true)
                                {
                                    int iInSlips = 1;
                                    // Rows whose module differs (case-insensitive) from the work
                                    // row are skipped and do not add to dblPaySlipAmount.
                                    if(rsPayInSlips.getString("Module").equalsIgnoreCase(rsPayInWork.getString("Module"))==true)
                                    {
                                    String  strModule           =   rsPayInSlips.getString(iInSlips++);
                                    String  strModTypDesc       =   rsPayInSlips.getString(iInSlips++);
                                    String  strScheme           =   rsPayInSlips.getString(iInSlips++);
                                    String  strSchName          =   rsPayInSlips.getString(iInSlips++);
                                    String  strAccountNo        =   rsPayInSlips.getString(iInSlips++);
                                    String  strName             =   rsPayInSlips.getString(iInSlips++);
                                    double dblPaySlipAmount1    =   rsPayInSlips.getDouble(iInSlips++);
                                    // In this query the eighth column is REMOTEBRANCH and the
                                    // amount is the seventh, which differs from the outer query's
                                    // order.
                                    strRemoteBranch                =   rsPayInSlips.getString(iInSlips);

                                    double dblLclLdgrBal        =   0;
                                    double dblLklAvailBal       =   0 ;
                                    double dblLclFloat          =   0 ;
                                    double dblTotalFloat        =   0 ;
                                    double dblDrwngPwr          =   0;
                                    double dblLimit             =   0 ;
                                    double dblShadowCredit      =   0;
                                    double dblShadowDebit       =   0;
                                    Hashtable hInstPayinSlips   = new    Hashtable();
                                    hInstPayinSlips.put("strModule",            strModule);
                                    hInstPayinSlips.put("strModTypDesc",        strModTypDesc );
                                    hInstPayinSlips.put("strScheme",            strScheme);
                                    hInstPayinSlips.put("strSchName",           strSchName );
                                    hInstPayinSlips.put("strAccountNo",         strAccountNo);
                                    hInstPayinSlips.put("strName",              strName);
                                    hInstPayinSlips.put("dblPaySlipAmt",    new Double(dblPaySlipAmount1)     );
                                    hInstPayinSlips.put("dblLclLdgrBal",    new Double(dblLclLdgrBal)         );
                                    hInstPayinSlips.put("dblLklAvailBal",   new Double(dblLklAvailBal)        );
                                    hInstPayinSlips.put("dblLclFloat",      new Double(dblLclFloat)       );
                                    hInstPayinSlips.put("dblTotalFloat",    new Double(dblTotalFloat)         );
                                    hInstPayinSlips.put("dblDrwngPwr",      new Double(dblDrwngPwr)           );
                                    hInstPayinSlips.put("dblLimit",         new Double(dblLimit)              );
                                    hInstPayinSlips.put("dblShadowCredit",  new Double(dblShadowCredit)       );
                                    hInstPayinSlips.put("dblShadowDebit",   new Double(dblShadowDebit)        );
                                    hInstPayinSlips.put("strRemoteBranch",  strRemoteBranch        );
                                    dblPaySlipAmount                                          +=dblPaySlipAmount1        ;
                                    alOWPayInSlips.add(hInstPayinSlips);
                                  }
                              }
                            }
                        }
                        else
                        {
                            // The select list has 16 columns. The reads below depend on this exact
                            // order, with balances in columns 8 to 15 and REMOTEBRANCH in 16.
                            strQry = "select DISTINCT a.module, b.description, a.scheme, c.name, a.accountno, d.NAMELONG, "
                                     +"a.PayInSlipAmount, d.localledgerbalance, d.LklAvailBal,  d.localfloat, d.totalfloat, d.drawingpower, "
                                     +"d.LIMITSANCTIONED, d.SHADOWBALCREDIT, d.SHADOWBALDEBIT,a.REMOTEBRANCH  " 
                                         +" from owpayinslips a, moduleTypes b,  schemedefinitions c, accountmaster d where a.module = b.module  "
                                         +"and a.scheme = c.scheme  and a.module = c.module and a.scheme = d.scheme and a.module = d.module  and a.accountno = d.accountno "
                                         +"AND A.BANK='"+escapeLiteral(strBank)+"' AND A.BANK=D.BANK AND A.BANK=B.BANK AND A.BANK=C.BANK AND A.branch='"+escapeLiteral(strBranch)+"' AND (A.REMOTEBRANCH=D.BRANCH or A.BRANCH=D.BRANCH )"
                                     +"AND A.BRANCH=C.BRANCH and OwClngStatus= 'E' and batchno="+lBatchNo+" and ScheduleNo="+lngScheduleNo+" and ClearingType = '"+escapeLiteral(strClearingType)+"' AND "
                                     +"a.accountno='"+escapeLiteral(rsPayInWork.getString("accountno"))+"' AND a.MODULE='"+escapeLiteral(rsPayInWork.getString("MODULE"))+"'"
                                     +" AND a.scheme='"+escapeLiteral(rsPayInWork.getString("scheme"))+"' and a.PayInSlipAmount="+rsPayInWork.getDouble("PayInSlipAmount") +"";
                            rsPayInSlips                      =   dc.getRowSet(strQry);
                            boolean bTransPayInSlips    =   false;
                            rsPayInSlips.beforeFirst();
                            if(rsPayInSlips.next() == false)
                            {
                                strMsg="Pay in Slip not available for batch no - "+lBatchNo;
                            }
                            else
                            {
                                bTransPayInSlips        =   true;
                                strMsg="";
                            }

                                rsPayInSlips.beforeFirst();

                            if(bTransPayInSlips==true)
                            {
                                rsPayInSlips.beforeFirst();
                                while(rsPayInSlips.next() == true)
                                {
                                    int iInSlips = 1;

                                    String  strModule           =   rsPayInSlips.getString(iInSlips++);
                                    String  strModTypDesc       =   rsPayInSlips.getString(iInSlips++);
                                    String  strScheme           =   rsPayInSlips.getString(iInSlips++);
                                    String  strSchName          =   rsPayInSlips.getString(iInSlips++);
                                    String  strAccountNo        =   rsPayInSlips.getString(iInSlips++);
                                    String  strName             =   rsPayInSlips.getString(iInSlips++);
                                    double dblPaySlipAmount1    =   rsPayInSlips.getDouble(iInSlips++);
                                    double dblLclLdgrBal        =   rsPayInSlips.getDouble(iInSlips++);
                                    double dblLklAvailBal       =   rsPayInSlips.getDouble(iInSlips++);
                                    double dblLclFloat          =   rsPayInSlips.getDouble(iInSlips++);
                                    double dblTotalFloat        =   rsPayInSlips.getDouble(iInSlips++);
                                    double dblDrwngPwr          =   rsPayInSlips.getDouble(iInSlips++);
                                    double dblLimit             =   rsPayInSlips.getDouble(iInSlips++);
                                    double dblShadowCredit      =   rsPayInSlips.getDouble(iInSlips++);
                                    double dblShadowDebit       =   rsPayInSlips.getDouble(iInSlips++);
                                    strRemoteBranch                =   rsPayInSlips.getString(iInSlips++);

                                    Hashtable hInstPayinSlips=new    Hashtable();

                                    hInstPayinSlips.put("strModule",            strModule);
                                    hInstPayinSlips.put("strModTypDesc",        strModTypDesc     );
                                    hInstPayinSlips.put("strScheme",            strScheme);
                                    hInstPayinSlips.put("strSchName",           strSchName);
                                    hInstPayinSlips.put("strAccountNo",         strAccountNo);
                                    hInstPayinSlips.put("strName",              strName);
                                    hInstPayinSlips.put("dblPaySlipAmt",        new Double(dblPaySlipAmount1));
                                    hInstPayinSlips.put("dblLclLdgrBal",        new Double(dblLclLdgrBal));
                                    hInstPayinSlips.put("dblLklAvailBal",       new Double(dblLklAvailBal));
                                    hInstPayinSlips.put("dblLclFloat",          new Double(dblLclFloat));
                                    hInstPayinSlips.put("dblTotalFloat",        new Double(dblTotalFloat));
                                    hInstPayinSlips.put("dblDrwngPwr",          new Double(dblDrwngPwr));
                                    hInstPayinSlips.put("dblLimit",             new Double(dblLimit));
                                    hInstPayinSlips.put("dblShadowCredit",      new Double(dblShadowCredit));
                                    hInstPayinSlips.put("dblShadowDebit",       new Double(dblShadowDebit));
                                    hInstPayinSlips.put("strRemoteBranch",      strRemoteBranch);

                                    dblPaySlipAmount                  +=dblPaySlipAmount1;
                                    alOWPayInSlips.add(hInstPayinSlips);
                                }
                            }
                       }
              
                    }
                    strRemoteBranch=null;
                }
                            // When no pay-in slips are at status 'E', the slip list stays empty,
                            // the message stays "" and the pay-in slip total is 0.
                            alOWBatch.add(alOWInstruments);
                            alOWBatch.add(alOWPayInSlips);
                            alOWBatch.add(strMsg);
                            alOWBatch.add(new Double(dblInstrAmt));
                            alOWBatch.add(new Double(dblPaySlipAmount));
            }
         catch(Exception e)
         {
            // Rewrapping keeps only the message, so callers see a plain Exception even when an
            // EJBException was thrown above.
            throw new Exception(e.getMessage());
         }
         
         finally
         {
             home=null;
             dc=null;
          }
         return alOWBatch;
    }

    /**
     * Doubles every single quote so the value stays inside one quoted SQL literal, e.g. O'Neil
     * becomes O''Neil. String.valueOf turns a null argument into the text "null" instead of
     * throwing, so a null bank matches the literal 'null'. Numeric filters are appended from long
     * or double primitives and never pass through here.
     */
    private static String escapeLiteral(String value)
    {
        return String.valueOf(value).replace("'", "''");
    }

}
