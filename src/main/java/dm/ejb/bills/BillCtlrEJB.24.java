package dm.ejb.bills;

import dm.common.DateUtil;
import dm.ejb.accounts.DDAccountClosingCtlr;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.utils.DHash;
import dm.persist.bills.RealisationBatchHeader;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

// Bill controller session bean: cash and realisation postings for bills, building the cash
// transaction batch header and line maps, realisation batch headers and the bill transaction
// entries for each account leg.
public class BillCtlrEJB implements SessionBean
{

	private DataCtlr dataCtlr;
	private MainCtlr mainCtlr;
	private BtchHdrCtlr batchHdrCtlr;
	private DDAccountClosingCtlr ddAcctClsgCtlr;
	private String strClgType = "L";
	private String strBillChkType = "C";
	public static Class class$dm$ejb$bills$BillCtlrEJB;


	/**
	 * Builds one cash batch header map and one line map for the destination account and hands both
	 * to the batch header controller. AccountISN, TransBatchNo, BatchNo, PayableAmount and TokenNo
	 * must be present with the cast types, or unboxing throws.
	 */
	public void generateOBCCashFirst(Hashtable htblSource, Hashtable htblDest, Hashtable htblTransfer, String strUserID) throws Exception
	{
		System.out.println("generateOBCCashFirst" + htblSource + htblDest +  htblTransfer + strUserID);
		String strAccBank = (String) htblDest.get("Bank");
        String strAccBranch = (String) htblDest.get("Branch");
        String strAccModule = (String) htblDest.get("Module");
        String strAccScheme = (String) htblDest.get("Scheme");
        String strAccAcctNo = (String) htblDest.get("AccountNo");
        long lngAccAcctISN = ((Long) htblDest.get("AccountISN")).longValue();
        String strSrcBank = (String) htblSource.get("Bank");
        String strSrcBranch = (String) htblSource.get("Branch");
        String strSrcModule = (String) htblSource.get("Module");
        String strSrcScheme = (String) htblSource.get("Scheme");
        String strSrcAcctNo = (String) htblSource.get("AccountNo");
        long lngSrcAcctISN = ((Long) htblSource.get("AccountISN")).longValue();
        RowSet rsScheme = ddAcctClsgCtlr.getSchemeRs(strSrcBank, strSrcBranch, strSrcModule, strSrcScheme);
        RowSet rsAcct = ddAcctClsgCtlr.getAcctRs(htblSource);
        RowSet rsBranch = ddAcctClsgCtlr.getBranchRs(strSrcBank, strSrcBranch);
        // Only the first account row is read, and it supplies the source currency.
        rsAcct.beforeFirst();
        rsAcct.next();
        String strSrcCcy = rsAcct.getString("CurrencyCode");
        long lngTrfrBatchNo = ((Long) htblTransfer.get("TransBatchNo")).longValue();
        long lngXferBatchNo = ((Long) htblTransfer.get("BatchNo")).longValue();
        double dblTfrAmt = ((Double) htblTransfer.get("PayableAmount")).doubleValue();
        String strInstrType = (String) htblTransfer.get("InstrumentCode");
        double dblSrcTranRate = 1.0;
        // The rate is fixed at 1.0, so the local currency equivalent equals the payable amount,
        // e.g. 250.0 gives 250.0.
        double dblSrcLCYEqv = dblTfrAmt * dblSrcTranRate;
        String strTxnIndicator11 = "CSCR";
        long lngInstrNo = 0;
        // The deprecated constructor takes the year minus 1900, so this is January 1 of year 0. It
        // is sent as the cheque date together with instrument number 0, since this leg carries no
        // cheque.
        java.sql.Date dtChqDate = new java.sql.Date(-1900,0,1);
        String strSrcInstrType = (String)htblSource.get("strInstrType");
        String strPartls = "AccountClosure" + strAccModule + strAccScheme + strAccAcctNo;
        int intCRSrNo = 0;
        int intDRSrNo = 0;
        String strExTran = "N";
        String strTranStatus = "E";
        double dblNotnlRate = 1.0;
        String strTxnType = "C";
        String lngRefSrl = "Y";
        String strOffrID = "";
        rsAcct.beforeFirst();
        rsBranch.beforeFirst();
        String strCurrentDay;
        String strBaseCcy;
        java.sql.Date dtCurrentday;
        java.sql.Date dtCurDay;
        // The first branch row supplies the base currency and the business day. The set is rewound
        // afterwards.
        rsBranch.next();
        strBaseCcy = rsBranch.getString("BaseCurrency");
        // From here strCurrentDay holds the branch base currency, not a day. It is put as both the
        // line currency and the instrument currency.
        strCurrentDay = strBaseCcy;
        dtCurrentday = rsBranch.getDate("CURRENTDAY");
        dtCurDay = dtCurrentday;
        String strTxnType1 = strTxnType;
        rsBranch.beforeFirst();
        String strPrntBank = strAccBank;
        String strPrntBranch = strAccBranch;
        Hashtable hshTemp = batchHdrCtlr.getBatchDetails(lngTrfrBatchNo, strAccBank, strAccBranch);
        String strInUpdt = (String) hshTemp.get("strInUpdt");
        RowSet rsCshTxnBtchHdr = (RowSet) hshTemp.get("rsCshTxnBtchHdr");
        String strCcy = batchHdrCtlr.checkBatchCurrency(strSrcCcy, strBaseCcy, strCurrentDay);
        Hashtable hshHdr = null;
        String strInUpdt1 = strInUpdt;
        // TokenNo must be an Integer. A missing entry fails on unboxing.
        int intTokenNo = (Integer) htblTransfer.get("TokenNo");
        long lngTokenNo = intTokenNo;
        boolean blnAddHdr = true;
        if (blnAddHdr)
        {
            hshHdr = new Hashtable();
            hshHdr.put("strAccBank", strAccBank);
            hshHdr.put("strAccBranch", strAccBranch);
            hshHdr.put("strTxnType", strTxnType1);
            hshHdr.put("strTxnIndicator", strTxnIndicator11);
            hshHdr.put("lngBatchNo", new Long(lngXferBatchNo));
            hshHdr.put("dblTxnAmt", new Double(dblTfrAmt));
            hshHdr.put("lngTrfrBatchNo", new Long(lngTrfrBatchNo));
            // "I" means the header is inserted and needs the full set of fields. Any other flag
            // only needs the parent bank and branch.
            if (strInUpdt.equals("I"))
            {
                hshHdr.put("dtCurrentday", dtCurrentday);
                hshHdr.put("dblLCYEqv",new Double(dblSrcLCYEqv));
                hshHdr.put("strTranStatus",strTranStatus);
                hshHdr.put("lngTokenNo",new Long(lngTokenNo));
                hshHdr.put("strUserID",strUserID);
                hshHdr.put("strOffrID",strOffrID);
            }
            else
            {
                hshHdr.put("strPrntBank", strPrntBank);
                hshHdr.put("strPrntBranch", strPrntBranch);
            }
        }
        // The header must be added before the line. The CR, DR and serial counters it returns
        // number the line entry built next.
        Hashtable hshHdrCtrNo = batchHdrCtlr.addCshTransBtchHdr(hshHdr,strInUpdt1, blnAddHdr);
        intCRSrNo = ((Integer) hshHdrCtrNo.get("intCRSrNo")).intValue();
        intDRSrNo = ((Integer) hshHdrCtrNo.get("intDRSrNo")).intValue();
        int intSrNo = ((Integer) hshHdrCtrNo.get("intSrNo")).intValue();
        Hashtable hshLn = new Hashtable();
        hshLn.put("strAccBank", strAccBank);
        hshLn.put("strAccBranch", strAccBranch);
        hshLn.put("strAccModule", strAccModule);
        hshLn.put("strAccScheme", strAccScheme);
        hshLn.put("strAccAcctNo", strAccAcctNo);
        hshLn.put("lngAccAcctISN", new Long(lngAccAcctISN));
        hshLn.put("lngBatchNo", new Long(lngTrfrBatchNo));
        hshLn.put("strCurrCode", strCurrentDay);
        hshLn.put("dtCurrentDay", dtCurDay);
        hshLn.put("strInstrCurr", strCurrentDay);
        hshLn.put("dblTxnAmt", new Double(dblTfrAmt));
        hshLn.put("dblExRate", new Double(dblSrcTranRate));
        hshLn.put("dblLCYEqv", new Double(dblSrcLCYEqv));
        hshLn.put("lngInstrNo", new Long(lngInstrNo));
        hshLn.put("dtChqDate", dtChqDate);
        hshLn.put("strInstrType", strInstrType);
        hshLn.put("strTxnIndicator", strTxnIndicator11);
        hshLn.put("strPartls", strPartls);
        hshLn.put("strTranStatus", strTranStatus);
        hshLn.put("strExTran", strExTran);
        hshLn.put("strUserID", strUserID);
        hshLn.put("strOffrID", strOffrID);
        hshLn.put("strTxnType", strTxnType1);
        hshLn.put("intCRSrNo", new Integer(intCRSrNo));
        hshLn.put("intDRSrNo", new Integer(intDRSrNo));
        hshLn.put("intSrNo", new Integer(intSrNo));
        hshLn.put("strPrntBank", strPrntBank);
        hshLn.put("strPrntBranch", strPrntBranch);
        // The batch-currency result only adds keys. For Complex1, it re-puts the same account ISN
        // already present.
        if (strCcy.equals("Complex1"))
        {
            hshLn.put("lngAccAcctISN", new Long(lngAccAcctISN));
        }
        else if (strCcy.equals("Complex2"))
        {
            hshLn.put("lngTrfrBatchNo", new Long(lngTrfrBatchNo));
            hshLn.put("dblNotnlRate", new Double(dblNotnlRate));
            hshLn.put("strTranInd", strTxnIndicator11);
        }
        else if (strCcy.equals("Complex3"))
        {
            hshLn.put("lngTrfrBatchNo", new Long(lngTrfrBatchNo));
            hshLn.put("dblNotnlRate", new Double(dblNotnlRate));
            hshLn.put("strTranInd", strTxnIndicator11);
		}
        else if (strCcy.equals("Complex4"))
        {
            hshLn.put("dblNotnlRate", new Double(dblNotnlRate));
            hshLn.put("strTranInd", strTxnIndicator11);
        }
        // The GL account ISN comes from the first scheme row.
        rsScheme.first();
        long lngGLAcctISN = rsScheme.getLong("GLACCOUNTISN");
        System.out.println("AFTER 7th block");
        batchHdrCtlr.addCshTransBtchLn(hshLn, strCcy, blnAddHdr, strSrcCcy, strBaseCcy, strBaseCcy, lngGLAcctISN);
    }



	 /**
	  * For a reversal, the existing realisation header is deleted first, keyed by batch no, batch
	  * date, mode, bank and branch in that order. The key-type vector must stay parallel to the
	  * value vector. A delete count of 0 aborts before anything is re-added.
	  */
	 public void OBCRealiseTransHdr(DHash hCol,boolean isACReverse) throws Exception
    {
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
		String strRlsnMode = hCol.getString("REALISATIONMODE");
		boolean isReverse = isACReverse;
		Vector vKey = new Vector();
		Vector vValue = new Vector();
		String strBillSrlNo = hCol.getString("BILLSRLNO");
		long lngBatchNo = hCol.getLong("BATCHNO");
		int iTableId = 5040;

		int iRet = 0;
		if (isReverse)
		{
			vKey.addElement("long");
			vKey.addElement("date");
			vKey.addElement("String");
			vKey.addElement("String");
			vKey.addElement("String");
			vValue.addElement(new Long(lngBatchNo));
			vValue.addElement(hCol.getDate("BATCHDT"));
			vValue.addElement(hCol.getString("MODE"));
			vValue.addElement(hCol.getString("BANK"));
			vValue.addElement(hCol.getString("BRANCH"));
			iRet = dataCtlr.deleteRecord(5040,vKey,vValue);
			vKey.clear();
			vValue.clear();
			if (iRet == 0){
				throw new EJBException("Unable to delete records in RlsnBatchHeader");
			}
			vKey.addElement("String");
			vKey.addElement("String");
			vKey.addElement("String");
			vKey.addElement("long");
			vValue.addElement(hCol.getString("BANK"));
			vValue.addElement(hCol.getString("BRANCH"));
			vValue.addElement(String.valueOf(hCol.getLong("lngInstrNo")));
			vValue.addElement(String.valueOf(lngBatchNo));
			vKey.clear();
			vValue.clear();
		}
		// The realisation header is inserted for every mode, after any reversal delete and before
		// the mode-specific work.
		addRealisationBatchHeader(hCol);


		// Cash mode removes the cash batch header and then its details for the bank, branch and
		// batch no. Either delete returning 0 rows throws.
		if (strRlsnMode.equalsIgnoreCase("CH"))
		{
			//Deleting CashTxnBatch Header Details
			vKey.addElement("String");
			vKey.addElement("String");
			vKey.addElement("long");
			vValue.addElement(hCol.getString("BANK"));
			vValue.addElement(hCol.getString("BRANCH"));
			vValue.addElement(new Long(lngBatchNo));
			iRet = dataCtlr.deleteRecord(5045,vKey,vValue);
			vKey.clear();
			vValue.clear();
			if (iRet == 0){
				throw new EJBException("Unable to delete records in CashTxnBatchHdr");
			}
			//Deleting cashTxnBatchDetail details
			vKey.addElement("String");
			vKey.addElement("String");
			vKey.addElement("long");
			vValue.addElement(hCol.getString("BANK"));
			vValue.addElement(hCol.getString("BRANCH"));
			vValue.addElement(new Long(lngBatchNo));
			int iRet1 = dataCtlr.deleteRecord(5046,vKey,vValue);
			vKey.clear();
			vValue.clear();
			if (iRet1 == 0){
				throw new EJBException("Unable to delete records in CashTxnBatchDtl");
			}
		}
		if (strRlsnMode.equalsIgnoreCase("TR"))
		{
			generateBillTransactionHdr(hCol);

			double dblShadowBal = 0.0;
			// A reversal books the new shadow balance, otherwise the advice amount. A missing key
			// leaves 0.0 as the amount passed to the update.
			if (isReverse){
				if(hCol.containsKey("dblNewShadowBal")){
					dblShadowBal = hCol.getDouble("dblNewShadowBal");
				}
			}else{
				if(hCol.containsKey("ADVICEAMT")){
					dblShadowBal = hCol.getDouble("ADVICEAMT");
				}
			}
			long lngShadowAcctISN = hCol.getLong("ACCOUNTISN");
			String  strTxnIndicator = "TRDR";
			// Look up the product type of the account's module
			String strQuery = "Select ProductType from ModuleTypes where Bank='"+quoteLiteral(hCol.getString("BANK"))+"' and Module='"+quoteLiteral(hCol.getString("MODULE"))+"'";
			RowSet rsProductTy = null;
			String strProductType = "";
			System.out.println( ":generateBillTransactionHdr AFTER 2");
			// Any lookup failure leaves the product type empty. An empty type skips the account
			// master update below, just as "OT" does.
			try{

				rsProductTy = dataCtlr.getRowSet(strQuery);
				rsProductTy.first();
				strProductType = rsProductTy.getString("ProductType");
			}
			catch (Exception e) {
				System.out.println("rsProductTy is empty");
			}

			if(!strProductType.equalsIgnoreCase("OT") && !strProductType.trim().equals("")){
				System.out.println(":::::::::::new BEFORE batchRemote.updateAccountMaster(strTxnIndicator,dblShadowBal,lngShadowAcctISN) " + hCol);
				batchHdrCtlr.updateAccountMaster(strTxnIndicator,dblShadowBal,lngShadowAcctISN);

			}

		}
	}

	/**
	 * Doubles single quotes so the value stays inside one SQL string literal, e.g. O'Neil becomes
	 * O''Neil. Null is returned as null, which string concatenation renders as the text "null".
	 */
	private static String quoteLiteral(String strValue)
	{
		if (strValue == null)
		{
			return null;
		}
		return strValue.replace("'", "''");
	}

	 /**
	  * Every exception raised in here, including the rethrown purchase-history error, is printed
	  * and swallowed. The method therefore always returns true, and legs already posted stay
	  * posted. Callers cannot tell a partial run from a full one.
	  */
	 public boolean generateBillTransactionHdr(DHash htblBillTrans) throws Exception
    {
		try{
			 Hashtable htblSource = new Hashtable();
			 Hashtable htblDestination = new Hashtable();
			 Hashtable htblTransfer = new Hashtable();

			String	strUserID = htblBillTrans.getString("USERCODE");
		 String	strChargesFrom = htblBillTrans.getString("CHARGESFROM");
		 String	strPartial = htblBillTrans.getString("PARTIAL");

			double dblReleaseAmt = htblBillTrans.getDouble("ADVICEAMT");
			htblSource.put("Bank",htblBillTrans.getString("BANK"));
			htblSource.put("Branch",htblBillTrans.getString("BRANCH"));
			htblSource.put("Module",htblBillTrans.getString("MODULE"));
			htblSource.put("Scheme",htblBillTrans.getString("SCHEME"));
			htblSource.put("AccountNo",htblBillTrans.getString("ACCOUNTNO"));
			htblSource.put("AccountISN",new Long(htblBillTrans.getLong("ACCOUNTISN")));
			// The later put under the same key wins, so the source instrument type comes from
			// "strInstrType", not "INSTRTYPE".
			htblSource.put("strInstrType",htblBillTrans.getString("INSTRTYPE"));
			htblSource.put("lngInstrNo",new Long(htblBillTrans.getLong("lngInstrNo")));
			htblSource.put("strInstrType",htblBillTrans.getString("strInstrType"));
			htblSource.put("dtChqDate",htblBillTrans.getDate("dtChqDate"));
			System.out.println("reached in generateBillTransactionHdr htblBillTrans.getString(strInstrType)" + htblBillTrans.getString("strInstrType"));


			htblDestination.put("Bank",htblBillTrans.getString("BANK"));
			htblDestination.put("Branch",htblBillTrans.getString("BRANCH"));
			htblDestination.put("Module",htblBillTrans.getString("MODULE"));
			htblDestination.put("Scheme",htblBillTrans.getString("SCHEME"));
			htblDestination.put("AccountNo",htblBillTrans.getString("ACCOUNTNO"));
			htblDestination.put("AccountISN",new Long(htblBillTrans.getLong("ACCOUNTISN")));
			htblDestination.put("lngAccountISN",new Long(htblBillTrans.getLong("lngAccountISN")));
			htblDestination.put("strBank",htblBillTrans.getString("strBank"));

		htblTransfer.put("TransBatchNo",new Long(htblBillTrans.getLong("XFRBATCHNO")));
			htblTransfer.put("Particulars","To Resl." + htblBillTrans.getString("strBillChkType") + "/"+ htblBillTrans.getString("BILLSRLNO"));
			htblTransfer.put("InterestAmount",new Double(dblReleaseAmt));

		// Only transfer mode posts legs. For other modes the maps are built and nothing is posted.
		if(htblBillTrans.getString("REALISATIONMODE").equalsIgnoreCase("TR")){
			System.out.println("HTBLBILLTRANS***********************"+htblBillTrans);
			htblDestination.put("dblOrgnlAmt",htblBillTrans.get("dblOrgnlAmt"));
			htblDestination.put("dblDebitAmt1",htblBillTrans.get("dblDebitAmt1"));
			htblDestination.put("strInstType",htblBillTrans.get("strInstType"));
			htblDestination.put("strBillChequeType",htblBillTrans.get("strBillChequeType"));
			htblDestination.put("strBillScheme",htblBillTrans.get("strBillScheme"));
			htblDestination.put("alstChargeActual1",htblBillTrans.get("alstChargeActual1"));
			htblDestination.put("DrMod",htblBillTrans.get("DrMod"));
			htblDestination.put("DrSch",htblBillTrans.get("DrSch"));
			htblDestination.put("DrAcct",htblBillTrans.get("DrAcct"));

			// For OBC without net credit, the first leg carries the debit amount instead of the
			// advice amount.
			if ((htblBillTrans.getString("strBillChequeType").equalsIgnoreCase("OBC")) && (htblBillTrans.getString("NetCrAppl").equalsIgnoreCase("N")))
			{
				htblTransfer.put("InterestAmount",new Double(htblBillTrans.getDouble("dblDebitAmt1")));
			}
			generateOBCTransFirst(htblSource,htblDestination,htblTransfer,strUserID);

			// A null charge list fails at size() below. The outer catch absorbs that, and no
			// further legs are posted.
			ArrayList alst = (ArrayList)htblBillTrans.get("alstChargeActual1");

			if ((htblBillTrans.getString("strBillChequeType").equalsIgnoreCase("OBC")) && (htblBillTrans.getString("NetCrAppl").equalsIgnoreCase("N")))
			{

				// The same destination and transfer maps are changed in place and passed again for
				// each leg. Each call sees the account and amount left by the previous put. Later
				// legs here post to the customer account set below.
				if (alst.size() > 0){
					//--Get the Account details of Customer
					htblDestination.put("AccountISN",new Long(htblBillTrans.getLong("custAcctIsn")));
					htblDestination.put("AccountNo",htblBillTrans.getString("custAcct"));
					htblDestination.put("Module",htblBillTrans.getString("custMod"));
					htblDestination.put("Scheme",htblBillTrans.getString("custSch"));

					for(int m=0;m<alst.size();m++)//Pass charges
					{
						 double dbl = ((Double) alst.get(m)).doubleValue();
						htblDestination.put("dblOrgnlAmt",new Double(dbl));
						htblTransfer.put("InterestAmount",new Double(dbl));
						generateOBCTransFirst(htblSource,htblDestination,htblTransfer,strUserID);
					}
				}

				// Other-bank charges become a leg only when positive.
				if(htblBillTrans.getDouble("dblOtherBnkCharges") > 0)
				{
					htblDestination.put("dblOrgnlAmt",new Double(htblBillTrans.getDouble("dblOtherBnkCharges")));
					htblTransfer.put("InterestAmount",new Double(htblBillTrans.getDouble("dblOtherBnkCharges")));
					generateOBCTransFirst(htblSource,htblDestination,htblTransfer,strUserID);
				}
			}
			if ((htblBillTrans.getString("strBillChequeType").equalsIgnoreCase("BP")) || (htblBillTrans.getString("strBillChequeType").equalsIgnoreCase("BD")))
			{


				double dblOldOutward = htblBillTrans.getDouble("dblOrgnlAmt");
				double dblOldCredited = htblBillTrans.getDouble("dblDebitAmt1");
				double dblAdvtCharges = htblBillTrans.getDouble("dblChargesTotal");

				//--Check the adhoc details
				Vector vKey = new Vector();
				Vector vValue = new Vector();
				vKey.addElement("String");
				vKey.addElement("String");
				vKey.addElement("String");
				vKey.addElement("String");
				vKey.addElement("String");
				vValue.addElement(htblBillTrans.getString("BANK"));
				vValue.addElement(htblBillTrans.getString("BRANCH"));
				vValue.addElement(htblBillTrans.getString("strBillChequeType"));
				vValue.addElement(htblBillTrans.getString("strBillScheme"));
				vValue.addElement(htblBillTrans.getString("BILLSRLNO"));


				RowSet rsChk = null;
				String strAdhocFlag = "N";
				int iTableId1 = 2993;
				// A null row set is not rethrown directly. getString on it fails, and that
				// failure, like any other lookup error, becomes the "BillPurchaseHistory is empty"
				// exception. The outer catch then swallows it, so no BP/BD legs are posted.
				try{
					 rsChk = mainCtlr.getGenericRowSet(iTableId1,vKey,vValue);

					 if (rsChk != null)
					{
						rsChk.first();
					}
					strAdhocFlag = rsChk.getString("ADHOCPURCHASE");
				}
				catch (Exception e) {
					throw new Exception("BillPurchaseHistory is empty");
				}


				// An adhoc purchase credits the customer account. Otherwise the base account is
				// used, and the interest legs below inherit it.
				if (strAdhocFlag.equalsIgnoreCase("Y"))
				{

					 htblDestination.put("Module",htblBillTrans.getString("strCustModule"));
					 htblDestination.put("Scheme",htblBillTrans.getString("strCustScheme"));
					 htblDestination.put("AccountNo",htblBillTrans.getString("strCustAcc"));

					 htblDestination.put("AccountISN",new Long(htblBillTrans.getLong("lngCustAccIsn")));

				}
				else
				{

					  htblDestination.put("AccountISN",new Long(htblBillTrans.getLong("baseAccountISN")));
					  htblDestination.put("AccountNo",htblBillTrans.getString("strBaseAccount"));
					  htblDestination.put("Module",htblBillTrans.getString("strBaseModule"));
					  htblDestination.put("Scheme",htblBillTrans.getString("strBaseScheme"));		
				}

				if (alst.size() > 0){
					for(int m=0;m<alst.size();m++)
					{
						double dbl = ((Double) alst.get(m)).doubleValue();
						htblDestination.put("dblOrgnlAmt",new Double(dbl));
						htblTransfer.put("InterestAmount",new Double(dbl));
						generateOBCTransFirst(htblSource,htblDestination,htblTransfer,strUserID);
					}
				}

				// Posts only the uncredited remainder. For example, outward 1000.0 with 600.0
				// credited posts 400.0. Nothing is posted when credited is equal to or above
				// outward.
				if(dblOldCredited < dblOldOutward){
					double dblPendingAmt = dblOldOutward - dblOldCredited;
					htblDestination.put("dblOrgnlAmt",new Double(dblPendingAmt));
					htblTransfer.put("InterestAmount",new Double(dblPendingAmt));
					generateOBCTransFirst(htblSource,htblDestination,htblTransfer,strUserID);
				}
				String	strConsMargin = "";
				if(htblBillTrans.getString("consMargin") != null){
					strConsMargin = htblBillTrans.getString("consMargin");
				}

					String strProductTypeForOT = "";


					if(htblBillTrans.containsKey("strProductTypeForOT")){
						strProductTypeForOT = htblBillTrans.getString("strProductTypeForOT");
					}

					// A missing key leaves "", which counts as not "OT", so interest legs are
					// posted. A null from getString skips them.
					if(strProductTypeForOT != null && !strProductTypeForOT.equalsIgnoreCase("OT")){
						if(htblBillTrans.containsKey("dblNormalInterst")){
							double	dblNormalInterst = htblBillTrans.getDouble("dblNormalInterst");
							htblDestination.put("dblOrgnlAmt",new Double(dblNormalInterst));
							htblTransfer.put("InterestAmount",new Double(dblNormalInterst));
							generateOBCTransFirst(htblSource,htblDestination,htblTransfer,strUserID);
						}

						if(htblBillTrans.containsKey("dblOverDueIntAmt")){
						double	dblOverDueIntAmt = htblBillTrans.getDouble("dblOverDueIntAmt");
							htblDestination.put("dblOrgnlAmt",new Double(dblOverDueIntAmt));
							htblTransfer.put("InterestAmount",new Double(dblOverDueIntAmt));
							generateOBCTransFirst(htblSource,htblDestination,htblTransfer,strUserID);
						}
					}

					// The margin leg reverses to the margin account only when margin is not
					// consolidated and reversal is flagged. The amount sent is the dblMarPercent
					// value.
					if(!(strConsMargin.equalsIgnoreCase("Y")) && (htblBillTrans.getString("strRevMargin").equalsIgnoreCase("Y"))){
						htblDestination.put("AccountISN",new Long(htblBillTrans.getLong("lngMarAccIsn")));
						htblDestination.put("AccountNo",htblBillTrans.getString("strMarginAcc"));
						htblDestination.put("Module",htblBillTrans.getString("strMarginMod"));
						htblDestination.put("Scheme",htblBillTrans.getString("strMarginSch"));
						htblDestination.put("dblOrgnlAmt",new Double(htblBillTrans.getDouble("dblMarPercent")));
						htblTransfer.put("InterestAmount",new Double(htblBillTrans.getDouble("dblMarPercent")));
						generateOBCTransFirst(htblSource,htblDestination,htblTransfer,strUserID);
					}
			}
		}

		}catch(Exception e){
		  e.printStackTrace();
		}
		return true;
    }


	  /**
	   * Inserts one realisation batch header built from hCol and throws when the insert reports 0
	   * rows.
	   */
	  public boolean addRealisationBatchHeader(DHash hCol) throws Exception
    {
		int iTableId = 5053;
		String strRlsnMode = hCol.getString("REALISATIONMODE");
		RealisationBatchHeader poBean = new RealisationBatchHeader();
		poBean.setBank(hCol.getString("BANK"));
		poBean.setBranch(hCol.getString("BRANCH"));

		poBean.setRlsnBatchNo(hCol.getLong("BATCHNO"));

		// The batch date is set only when present.
		if(hCol.getDate("BATCHDT") != null ){
		   poBean.setRlsnBatchDate((Date) hCol.getDate("BATCHDT"));
		}

		// The realisation mode maps TR to T, CLG to L and CH to C. Any other mode leaves the
		// transaction mode unset.
		if(strRlsnMode.equalsIgnoreCase("TR")){
		   poBean.setModeOfTransaction("T");
		}
		if(strRlsnMode.equalsIgnoreCase("CLG")){
		   poBean.setModeOfTransaction("L");
		}
		if(strRlsnMode.equalsIgnoreCase("CH")){
		   poBean.setModeOfTransaction("C");
		}
		poBean.setTotalRlsnAmount(hCol.getDouble("ADVICEAMT"));
		poBean.setTransactionBatchNo(hCol.getLong("XFRBATCHNO"));
		poBean.setBatchStatus("E");
		poBean.setUserId(hCol.getString("USERID"));
		poBean.setBillChequeType(hCol.getString("strBillChkType"));
		poBean.setClearingType(hCol.getString("strClgType"));
		poBean.setClgScheduleNo(hCol.getLong("lngScheduleNo"));

		String strScheduleDt = hCol.getString("strClgScheduleDt");

		// The schedule date is parsed as dd-MMM-yyyy only when it is non-blank.
		if(strScheduleDt != null && strScheduleDt.trim().length() > 0){
			poBean.setClgScheduleDate(DateUtil.parseSqlDate(strScheduleDt, "dd-MMM-yyyy"));
		}

		int iRet = getDataMgr().insertPO(poBean);
		if (iRet == 0){
			throw new EJBException("Unable to insert record into table RLSNBATCHHEADER");
		}
		return true;
		}
	}
