package dm.ejb.bills;

import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.persist.trans.TransferDetail;
import java.sql.Date;
import java.sql.SQLException;
import java.util.Hashtable;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that posts bill transfer lines. generateTransFirst posts a TRDR line with the
 * header's transaction type. generateTransSecond posts a TRCR line of type IBC.
 */
public class BillCtlrEJB implements SessionBean
{
	private DataCtlr dataCtlr;
	private MainCtlr mainCtlr;
	private MainCtlrHome mainCtlrHome;
	 private BtchHdrCtlr batchHdrCtlr;
	private String billTypeCode = "C";
    public static Class transferDetailClass;

/**
 * All required keys must be present with the cast types. A missing Long or Double key fails with
 * NullPointerException on unboxing before anything is posted.
 */
public void generateTransFirst(Hashtable htblPreInstl,Hashtable htblBillHdr,Hashtable htblBillDtl,String strUserId)throws Exception
{
	    String strFromBnk = (String)htblPreInstl.get("Bank");;
        String strFromBr = (String)htblPreInstl.get("Branch");;
        String strFromMd =(String)htblPreInstl.get("Module"); ;
        String strFromSch = (String)htblPreInstl.get("Scheme");;
        String strFromAcc = (String)htblPreInstl.get("AccountNo"); ;
        long lngFromIsn = ((Long)htblPreInstl.get("AccountISN")).longValue();

       String strBnk = (String)htblBillHdr.get("Bank");;
       String strBr = (String)htblBillHdr.get("Branch");;
       String strMd =(String)htblBillHdr.get("Module"); ;
       String strSch = (String)htblBillHdr.get("Scheme");;
       String strAcc = (String)htblBillHdr.get("AccountNo"); ;
       long lngIsn = ((Long)htblBillHdr.get("AccountISN")).longValue();

       // The scheme comes from the bill header account, but the branch, and so the base currency,
       // comes from the pre-instalment bank and branch.
       RowSet rsSch = getSchemeRs(strBnk,strBr,strMd,strSch);
       RowSet rsBr = getBranchRs(strFromBnk,strFromBr);

       long lngBatchNo = ((Long)htblBillDtl.get("TransBatchNo")).longValue();//TransBatchNo
       double dblTxnAmt = ((Double)htblBillDtl.get("InterestAmount")).doubleValue();//TxnAmount
      String strPartls = ((String)htblBillDtl.get("Particulars"));
        String BillCheque = "";
        // Hashtable cannot hold null values, so a present key always has a non-null value. The
        // empty default keeps equalsIgnoreCase below from failing when the key is absent.
        if(htblBillHdr.containsKey("strBillChequeType"))
        {
            BillCheque = (String)htblBillHdr.get("strBillChequeType");
        }
       	String strTempBillSrlNo = (String)htblBillHdr.get("strSrlNo");
        // With OBC the bill type and serial are appended, e.g. "Coll" + "OBC" + " / " + "17" gives
        // "CollOBC / 17". Otherwise module, scheme and account are joined with no separator, e.g.
        // "Int" + "LN" + "01" + "55" gives "IntLN0155".
        if(BillCheque.equalsIgnoreCase("OBC"))
        {
            strPartls = strPartls+""+BillCheque+" / "+strTempBillSrlNo;
        }
        else
            strPartls = strPartls+strMd+strSch+strAcc;
        double dblExRate = 1.00;
        double dblLCYEqv = 0.0;
        double dblOrgtxnAmt = 0.00;

        if(htblBillHdr.containsKey("dblOrgnlAmt"))
        {
            dblOrgtxnAmt = ((Double)htblBillHdr.get("dblOrgnlAmt")).doubleValue();
        }
        // With strFlag set, the local equivalent uses the original amount, which stays 0.00 if
        // dblOrgnlAmt is absent. Otherwise it uses the interest amount. The rate is fixed at 1.00,
        // so 250.00 gives 250.00.
        if(htblBillHdr.containsKey("strFlag"))
        {
            dblLCYEqv = dblOrgtxnAmt * dblExRate;
        }
        else
            dblLCYEqv = dblTxnAmt * dblExRate;// dblLcyEquvalent
        String strTxnIndicator = "TRDR";
        long lngInstrNo = 0;
        // The year argument is offset from 1900, so -1900 gives year 0, and month 0 is January.
        // This fixed date goes out as the cheque date of every line this method posts.
        Date dtChqDate = new Date(-1900,0,1);
        String strInstrType = "";
        int intLineSrNo = 0;

        String strExTran = "N";
        String strTranStatus = "E";
double dblNotnlRate = 1.00;
     	// strTxnType must be present in the bill header because it is always put into the line
     	// map.
     	String strTxnType = (String)htblBillHdr.get("strTxnType");
     	String stryn = "Y";
        String strUserID = strUserId;
   String strOffrID = "";
       // The instrument number stays 0 unless the bill header supplies lngInstrNo.
       if(htblBillHdr.containsKey("lngInstrNo"))
       {
        long lngHdrInstrNo = 0;
       lngHdrInstrNo = ((Long)htblBillHdr.get("lngInstrNo")).longValue();
       lngInstrNo = lngHdrInstrNo;
   }

        String strBnkForBatch = strBnk;

        String strBrForBatch = strBr;

        String strCurrCode = "";
        String strBaseCurr = "";

        if(rsBr != null)
        {
            // Base currency and current day are read from the first branch row. beforeFirst
            // afterwards leaves the cursor where a fresh next() starts from the top.
            rsBr.first();
        }
        strBaseCurr = (String)(rsBr.getString("BaseCurrency"));
        strCurrCode = strBaseCurr;
        strCurrCode = strBaseCurr;
        Date dtCurrentDay = rsBr.getDate("CURRENTDAY");
        rsBr.beforeFirst();

        String strParnBank = strBnkForBatch;
        String strParnBranch = strBrForBatch;
        // Header and line dates come from the bill header's dtCurrDay and not from the branch row.
        // It must be present, since put rejects null.
        Date dtCurrentDay1 = (Date)htblBillHdr.get("dtCurrDay");

        //getting the  Batch details from the common
        String strTemp = "";
        String strTemp1 = "";
	Hashtable htblReturn1 = batchHdrCtlr.getTrfrHdrBatchDetails(
	 		lngBatchNo,strBnk,strBr);
        strTemp = (String)htblReturn1.get("strInUpdt");
        strTemp1 = strTemp;

        RowSet rsBatchTxnHdr = (RowSet)htblReturn1.get("rsTxnHdr");

        // strTemp is overwritten with the currency check result, which picks the Complex1 to
        // Complex4 branch below. strTemp1 keeps the earlier strInUpdt flag, so it must be captured
        // before this call.
        strTemp = batchHdrCtlr.checkBatchCurrency(strCurrCode,strBaseCurr,strCurrCode);
        Hashtable htblUpdate = null;
        String  strInUpdtFlag = strTemp1;
        // Fixed false here, so the header map is always built and every call posts to a non-cash
        // batch.
        boolean blnCashBatch = false;

        if(!blnCashBatch)
        {
            htblUpdate = new Hashtable();
            // A flag of "I" sends the full header field set. Any other flag sends only the amount,
            // the batch number and the parent bank and branch.
            if(strTemp1.equals("I"))
            {
                htblUpdate.put("strAccBank",strBnk);
                htblUpdate.put("strAccBranch",strBr);
                htblUpdate.put("strTxnType",strTxnType);
                htblUpdate.put("strTxnIndicator",strTxnIndicator);
                htblUpdate.put("strTranStatus",strTranStatus);
                htblUpdate.put("strUserID",strUserID);
                htblUpdate.put("strOffrID",strOffrID);
                htblUpdate.put("lngBatchNo",new Long(lngBatchNo));
                htblUpdate.put("dblTxnAmt",new Double(dblTxnAmt));
                htblUpdate.put("strCurrCode",strCurrCode);
                htblUpdate.put("strInstrType",strInstrType);
                htblUpdate.put("strTxnIndicator",strTxnIndicator);
                htblUpdate.put("dtCurrentday",dtCurrentDay1);
            }
            else
            {
                htblUpdate.put("strAccBank",strBnk);
                htblUpdate.put("strAccBranch",strBr);
                htblUpdate.put("dblTxnAmt",new Double(dblTxnAmt));
                htblUpdate.put("lngBatchNo",new Long(lngBatchNo));
                htblUpdate.put("strTxnIndicator",strTxnIndicator);
                htblUpdate.put("strPrntBank",strParnBank);
                htblUpdate.put("strPrntBranch",strParnBranch);
            }
        }
        // The returned map must carry intCRSrNo, intDRSrNo and intSrNo, or unboxing throws
        // NullPointerException.
        Hashtable htblReturn2 = batchHdrCtlr.addCshTransBtchHdr(htblUpdate,strInUpdtFlag,blnCashBatch);
        int intCRSrNo = ((Integer)htblReturn2.get("intCRSrNo")).intValue();
        int intDRSrNo = ((Integer)htblReturn2.get("intDRSrNo")).intValue();
        int intSrNo = ((Integer)htblReturn2.get("intSrNo")).intValue();
        System.out.println("**********************************   htblReturn1");
        Hashtable htblInsert = new Hashtable();
        htblInsert.put("strAccBank",strBnk);
        htblInsert.put("strAccBranch",strBr);
        htblInsert.put("strAccModule",strMd);
        htblInsert.put("strAccScheme",strSch);
        htblInsert.put("strAccAcctNo",strAcc);
        htblInsert.put("lngAccAcctISN",new Long(lngIsn));
        htblInsert.put("lngBatchNo",new Long(lngBatchNo));
        htblInsert.put("strCurrCode",strCurrCode);
        htblInsert.put("dtCurrentDay",dtCurrentDay1);
        htblInsert.put("strInstrCurr",strCurrCode);
        htblInsert.put("dblTxnAmt",new Double(dblTxnAmt));
        htblInsert.put("dblExRate",new Double(dblExRate));
        htblInsert.put("dblLCYEqv",new Double(dblLCYEqv));
        htblInsert.put("intSrNo",new Integer(intSrNo));
        htblInsert.put("lngInstrNo",new Long(lngInstrNo));
        htblInsert.put("dtChqDate",dtChqDate);
        htblInsert.put("strTxnIndicator",strTxnIndicator);
        htblInsert.put("strPartls",strPartls);
        htblInsert.put("strTranStatus",strTranStatus);
        htblInsert.put("strExTran",strExTran);
        htblInsert.put("strUserID",strUserID);
        htblInsert.put("strOffrID",strOffrID);
        htblInsert.put("strTxnType",strTxnType);
        htblInsert.put("intCRSrNo",new Integer(intCRSrNo));
        htblInsert.put("intDRSrNo",new Integer(intDRSrNo));
        htblInsert.put("intSrNo",new Integer(intSrNo));
        htblInsert.put("strPrntBank",strParnBank);
        htblInsert.put("strPrntBranch",strParnBranch);
        htblInsert.put("dblNotnlRate",new Double(dblNotnlRate));
		if(strTemp.equals("Complex1"))
		{
			htblInsert.put("strInstrType",strInstrType);
		}
		else if(strTemp.equals("Complex2"))
		{
			htblInsert.put("strInstrType",strInstrType);
			htblInsert.put("dblNotnlRate",new Double(dblNotnlRate));
		}
		else if (strTemp.equals("Complex3"))
		{
			htblInsert.put("strInstrType",strInstrType);
			htblInsert.put("dblNotnlRate",new Double(dblNotnlRate));
		}
		else if (strTemp.equals("Complex4"))
		{
			htblInsert.put("dblNotnlRate",new Double(dblNotnlRate));
			htblInsert.put("strInstrType",strInstrType);
		}

        	// The GL account of the first scheme row is the ledger account for the posted line.
        	rsSch.first();
        	long lngGLISN = (rsSch.getLong("GLACCOUNTISN"));
System.out.println("AFTER 14th block");

            // Hashtable.put throws NullPointerException on a null value. When dblOrgnlAmt is
            // present, strBillChequeType, strBillScheme, alstChargeActual1, dblDebitAmt1 and
            // strInstType must all be present too.
            if(htblBillHdr.containsKey("dblOrgnlAmt"))
            {
                htblInsert.put("dblOrgnlAmt",(Double)htblBillHdr.get("dblOrgnlAmt"));
                htblInsert.put("strBillChequeType",htblBillHdr.get("strBillChequeType"));
                htblInsert.put("strBillScheme",htblBillHdr.get("strBillScheme"));
                htblInsert.put("alstChargeActual1",htblBillHdr.get("alstChargeActual1"));
                htblInsert.put("dblDebitAmt1",htblBillHdr.get("dblDebitAmt1"));
                htblInsert.put("strInstType",htblBillHdr.get("strInstType"));
            }
            if(htblBillHdr.containsKey("strBillCheque"))
            {
	Hashtable htblModuleParam = new Hashtable();
	htblModuleParam = mainCtlr.getModuleInfo(strMd,strBnk);
	// Module info must carry ProductType for bill cheques of type C, since it is compared below.
	String strProdType = (String)htblModuleParam.get("ProductType");
                if(((String)htblBillHdr.get("strBillCheque")).equalsIgnoreCase("C"))
                {
                    htblInsert.put("strBillCheque",htblBillHdr.get("strBillCheque"));
                    htblInsert.put("strInstrType",htblBillHdr.get("strInstrType"));

                    long lngBillNo;
                    // strBillNo must parse as a long, or NumberFormatException ends the posting.
                    // The value goes under the key lngInstruNo, which is separate from lngInstrNo,
                    // and is skipped when the module's ProductType is OT.
                    lngBillNo = Long.parseLong((String)htblBillHdr.get("strBillNo"));

                    if(!strProdType.equalsIgnoreCase("OT"))
                    {
                    	htblInsert.put("lngInstruNo",new Long(lngBillNo));
                    }
                    	}
            }

        batchHdrCtlr.addCshTransBtchLn(htblInsert,strTemp,blnCashBatch,strCurrCode,strBaseCurr,strCurrCode,lngGLISN);
        if(htblBillHdr.containsKey("update"))
        {
            // intDRSrNo from the batch header call is passed on as the serial number, so the TRDR
            // row updated is the one keyed by that serial in this batch.
            updateTransferDetail(htblBillHdr,intDRSrNo,dtCurrentDay1,lngBatchNo);
        }

}
    /**
     * Updates instrument fields of one TRDR transfer row, matched on bank, branch, batch, create
     * date, serial and account ISN. Only fields whose keys are present in the header are set.
     */
    private void updateTransferDetail(Hashtable htblBillHdr,int intSrNo,Date dtBatchCreateDate,
    long lngBatchNo)throws Exception
    {
        String strBank = (String)htblBillHdr.get("Bank");
        String strBranch = (String)htblBillHdr.get("Branch");
        long AcctIsn = ((Long)htblBillHdr.get("AccountISN")).longValue();
        TransferDetail objTrans = new TransferDetail();
        QueryByExample objQBE = new QueryByExample();
         // The class is loaded on first use and kept in a static field shared by all bean
         // instances.
         if(transferDetailClass == null)
        {
            transferDetailClass = loadClass("dm.persist.trans.TransferDetail");
        }

        TransferDetail qBePO = (TransferDetail) objQBE.makeExamplePO(transferDetailClass);
        qBePO.setBank(strBank);
        qBePO.setBranch(strBranch);
        qBePO.setBatchNo(lngBatchNo);
        qBePO.setTransactionIndicator("TRDR");
        qBePO.setBatchCreateDate(dtBatchCreateDate);
        qBePO.setSerialNo(intSrNo);
        qBePO.setAcctIsn(AcctIsn);

        // Called before any setter on the row to be written.
        objTrans.initPrimitivesAsNull();

        if(htblBillHdr.containsKey("strInstrType"))
        {
            objTrans.setInstrumentType((String)htblBillHdr.get("strInstrType"));
        }

        if(htblBillHdr.containsKey("dtChqDate"))
        {
            objTrans.setInstrumentDate((Date)htblBillHdr.get("dtChqDate"));
        }
        if(htblBillHdr.containsKey("lngInstrNo"))
        {
            objTrans.setInstrumentNo(((Long)htblBillHdr.get("lngInstrNo")).longValue());
        }
        if(htblBillHdr.containsKey("chqSeries"))
        {
            objTrans.setSeries((String)htblBillHdr.get("chqSeries"));
        }

        try{
            getDataMgr().updatePO(objTrans,qBePO);
        }
        catch(SQLException e){
	    // The table name goes into the error arguments, and the SQLException is kept as the cause.
	    Object[] errStr = { objTrans.getTableName() };
            throw new DMEjbException(new ExCode("error.upd.table", errStr),e);
        }
    }//end of updateTransferDetail


    /**
     * Unlike generateTransFirst, particulars always get module, scheme and account appended. The
     * local equivalent is always the interest amount, and a null batch or header return is
     * tolerated.
     */
    public void generateTransSecond(Hashtable htblPreInstl,Hashtable htblBillHdr,Hashtable htblBillDtl,String strUserId)throws Exception
{
        String strFromBnk = (String)htblPreInstl.get("Bank");;
        String strFromBr = (String)htblPreInstl.get("Branch");;
        String strFromMd =(String)htblPreInstl.get("Module"); ;
        String strFromSch = (String)htblPreInstl.get("Scheme");;
        String strFromAcc = (String)htblPreInstl.get("AccountNo"); ;
        long lngFromIsn = ((Long)htblPreInstl.get("AccountISN")).longValue();

       String strBnk = (String)htblBillHdr.get("Bank");;
       String strBr = (String)htblBillHdr.get("Branch");;
       String strMd =(String)htblBillHdr.get("Module"); ;
       String strSch = (String)htblBillHdr.get("Scheme");;
       String strAcc = (String)htblBillHdr.get("AccountNo"); ;
       long lngIsn = ((Long)htblBillHdr.get("AccountISN")).longValue();

       RowSet rsSch = getSchemeRs(strBnk,strBr,strMd,strSch);
       RowSet rsBr = getBranchRs(strFromBnk,strFromBr);

       long lngBatchNo = ((Long)htblBillDtl.get("TransBatchNo")).longValue();//TransBatchNo
       double dblTxnAmt = ((Double)htblBillDtl.get("InterestAmount")).doubleValue();//TxnAmount
      String strPartls = ((String)htblBillDtl.get("Particulars"));
        System.out.println("**********strParticulars : in BILLCTLR : "+strPartls);
        strPartls = strPartls+strMd+strSch+strAcc;
        System.out.println("**********strParticulars : in BILLCTLR : "+strPartls);
        double dblExRate = 1.00;

        double dblLCYEqv =0.00;
        dblLCYEqv = dblTxnAmt * dblExRate;// dblLcyEquvalent
        String strTxnIndicator = "TRCR";
        long lngInstrNo = 0;
        Date dtChqDate = new Date(-1900,0,1);
        // The instrument type comes from the pre-instalment map. It must be present whenever the
        // flag is "I" or a Complex branch runs, because Hashtable.put rejects null.
        String strInstrType = (String)htblPreInstl.get("strInstrType");
        int intLineSrNo = 0;

        String strExTran = "N";
        String strTranStatus = "E";
double dblNotnlRate = 1.00;
     	String strTxnType = "IBC";
     	String stryn = "Y";
        String strUserID = strUserId;
   String strOffrID = "";

        String strBnkForBatch = strBnk;

        String strBrForBatch = strBr;

        String strCurrCode = "";

        String strBaseCurr = "";

        // beforeFirst then next positions on the first row. The return value of next is not
        // checked.
        rsBr.beforeFirst();
        rsBr.next();

        strBaseCurr = (String)(rsBr.getString("BaseCurrency"));
        strCurrCode = strBaseCurr;
        strCurrCode = strBaseCurr;
        Date dtCurrentDay = rsBr.getDate("CURRENTDAY");
        rsBr.beforeFirst();

        String strParnBank = strBnkForBatch;
        String strParnBranch = strBrForBatch;
        Date dtCurrentDay1 = (Date)htblBillHdr.get("dtCurrDay");

        //getting the  Batch details from the common
        String strTemp ="";
        String strTemp1 ="";
        String strTemp2 ="";
        System.out.println("=*=*=*=*=*=*=*=*=*=*=*=*=*=*=*");
	Hashtable htblReturn1 = batchHdrCtlr.getTrfrHdrBatchDetails(
	 		lngBatchNo,strBnk,strBr);
        System.out.println("=*=*=*=*=*=*=*=*htblReturn1=*=*=*=*=*=*=*"+htblReturn1);
        // With no batch details returned, no header or line is posted, and the method only logs
        // and returns.
        if(htblReturn1 != null)
        {
            System.out.println("=*=iN if(htblReturn1 != null)*=*=*=*");
            strTemp = (String)htblReturn1.get("strInUpdt");
            strTemp1 = strTemp;
            System.out.println("client; strInUpdt= "+strTemp);
            RowSet rsBatchTxnHdr = (RowSet)htblReturn1.get("rsTxnHdr");

            strTemp = batchHdrCtlr.checkBatchCurrency(strCurrCode,strBaseCurr,strCurrCode);
            System.out.println("client- strTxn= "+strTemp);
            Hashtable htblUpdate = null;
            String  strInUpdtFlag = strTemp1;
            boolean blnCashBatch = false;

            if(!blnCashBatch)
            {
                htblUpdate = new Hashtable();
                if(strTemp1.equals("I"))
                {
                    htblUpdate.put("strAccBank",strBnk);
                    htblUpdate.put("strAccBranch",strBr);
                    htblUpdate.put("strTxnType",strTxnType);
                    htblUpdate.put("strTxnIndicator",strTxnIndicator);
                    htblUpdate.put("strTranStatus",strTranStatus);
                    htblUpdate.put("strUserID",strUserID);
                    htblUpdate.put("strOffrID",strOffrID);
                    htblUpdate.put("lngBatchNo",new Long(lngBatchNo));
                    htblUpdate.put("dblTxnAmt",new Double(dblTxnAmt));
                    htblUpdate.put("strCurrCode",strCurrCode);
                    htblUpdate.put("strInstrType",strInstrType);
                    htblUpdate.put("strTxnIndicator",strTxnIndicator);
                    htblUpdate.put("dtCurrentday",dtCurrentDay1);
                }
                else
                {
                    htblUpdate.put("strAccBank",strBnk);
                    htblUpdate.put("strAccBranch",strBr);
                    htblUpdate.put("dblTxnAmt",new Double(dblTxnAmt));
                    htblUpdate.put("lngBatchNo",new Long(lngBatchNo));
                    htblUpdate.put("strTxnIndicator",strTxnIndicator);
                    htblUpdate.put("strPrntBank",strParnBank);
                    htblUpdate.put("strPrntBranch",strParnBranch);
                    System.out.println("htblUpdate"+" ===="+htblUpdate);
                }
            }
            // These stay 0 when the header call returns null. The line is then posted with zero
            // serial numbers.
            int intCRSrNo = 0;
            int intDRSrNo = 0;
            int intSrNo = 0;
            System.out.println(",,,,,,,,,,,,,,,,,,,,blnCashBatch,,,,,,"+blnCashBatch+"strInUpdtFlag"+strInUpdtFlag+"htblUpdate"+htblUpdate);
            Hashtable htblReturn2 = batchHdrCtlr.addCshTransBtchHdr(htblUpdate,strInUpdtFlag,blnCashBatch);
            System.out.println(",,,htblReturn2,,,,,,,,,,,,,,,,,,,,,,,"+htblReturn2);
            if(htblReturn2 != null)
            {
                System.out.println("***** iN if(htblReturn2 != null)*****");
                intCRSrNo = ((Integer)htblReturn2.get("intCRSrNo")).intValue();
                intDRSrNo = ((Integer)htblReturn2.get("intDRSrNo")).intValue();
                intSrNo = ((Integer)htblReturn2.get("intSrNo")).intValue();
                System.out.println("intCRSrNo\t-\t"+intCRSrNo);
                System.out.println("intDRSrNo\t-\t"+intDRSrNo);
                System.out.println("intSrNo\t-\t"+intSrNo);

            }
            Hashtable htblInsert = new Hashtable();

            htblInsert.put("strAccBank",strBnk);
            htblInsert.put("strAccBranch",strBr);
            htblInsert.put("strAccModule",strMd);
            htblInsert.put("strAccScheme",strSch);
            htblInsert.put("strAccAcctNo",strAcc);
            htblInsert.put("lngAccAcctISN",new Long(lngIsn));
            htblInsert.put("lngBatchNo",new Long(lngBatchNo));
            htblInsert.put("strCurrCode",strCurrCode);
            htblInsert.put("dtCurrentDay",dtCurrentDay1);
            htblInsert.put("strInstrCurr",strCurrCode);
            htblInsert.put("dblTxnAmt",new Double(dblTxnAmt));
            htblInsert.put("dblExRate",new Double(dblExRate));
            htblInsert.put("dblLCYEqv",new Double(dblLCYEqv));
            htblInsert.put("intSrNo",new Integer(intSrNo));
            htblInsert.put("lngInstrNo",new Long(lngInstrNo));
            htblInsert.put("dtChqDate",dtChqDate);
            htblInsert.put("strTxnIndicator",strTxnIndicator);
            System.out.println("**********strParticulars : in BILLCTLR : "+strPartls);
            htblInsert.put("strPartls",strPartls);
            htblInsert.put("strTranStatus",strTranStatus);
            htblInsert.put("strExTran",strExTran);
            htblInsert.put("strUserID",strUserID);
            htblInsert.put("strOffrID",strOffrID);
            htblInsert.put("strTxnType",strTxnType);
            htblInsert.put("intCRSrNo",new Integer(intCRSrNo));
            htblInsert.put("intDRSrNo",new Integer(intDRSrNo));
            htblInsert.put("intSrNo",new Integer(intSrNo));
            htblInsert.put("strPrntBank",strParnBank);
            htblInsert.put("strPrntBranch",strParnBranch);
            htblInsert.put("dblNotnlRate",new Double(dblNotnlRate));

            System.out.println("htblInsert"+htblInsert);
			if(strTemp.equals("Complex1"))
			{
				htblInsert.put("strInstrType",strInstrType);
			}
			else if(strTemp.equals("Complex2"))
			{
				htblInsert.put("strInstrType",strInstrType);
				htblInsert.put("dblNotnlRate",new Double(dblNotnlRate));
			}
			else if (strTemp.equals("Complex3"))
			{
				htblInsert.put("strInstrType",strInstrType);
				htblInsert.put("dblNotnlRate",new Double(dblNotnlRate));
			}
			else if (strTemp.equals("Complex4"))
			{
				htblInsert.put("dblNotnlRate",new Double(dblNotnlRate));
				htblInsert.put("strInstrType",strInstrType);
			}

            	rsSch.first();
            	long lngGLISN = (rsSch.getLong("GLACCOUNTISN"));
System.out.println("AFTER 13th block");
                if(htblBillHdr.containsKey("strBillCheque"))
                {
			Hashtable htblModuleParam = new Hashtable();
			htblModuleParam = mainCtlr.getModuleInfo(strMd,strBnk);
			String strProdType = (String)htblModuleParam.get("ProductType");

                    if(((String)htblBillHdr.get("strBillCheque")).equalsIgnoreCase("C"))
                    {
                        htblInsert.put("strBillCheque",htblBillHdr.get("strBillCheque"));
                        htblInsert.put("strInstrType",htblBillHdr.get("strInstrType"));

                        long lngBillNo;
                        lngBillNo = Long.parseLong((String)htblBillHdr.get("strBillNo"));

                       	if(!strProdType.equalsIgnoreCase("OT"))
                        {
                        	htblInsert.put("lngInstruNo",new Long(lngBillNo));
                        }

                    }
                }
            batchHdrCtlr.addCshTransBtchLn(htblInsert,strTemp,blnCashBatch,strCurrCode,strBaseCurr,strCurrCode,lngGLISN);
        }
        System.out.println("\n\n===============entry block ends===============\n\n");

    }


}
