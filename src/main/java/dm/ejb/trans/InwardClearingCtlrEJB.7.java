package dm.ejb.trans;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;

import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class InwardClearingCtlrEJB implements SessionBean {

    private Hashtable cache = new Hashtable();
    
    /**
     * Edits one inward clearing entry. It reverses the old amount, posts the new amount, resolves
     * the "CH" instrument code, rewrites the batch detail and may update the header. Any failure
     * surfaces as an EJBException carrying only the message.
     */
    public long modInwEntry(DHash dHash) throws Exception {
    	
    	DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
    	
        String strProdType = null;
        String strProdTypeOld = null;
        boolean blnModified;
        double dblInstrumentAmount = 0.0d, dblInstrumentAmountNew = 0.0d, dblInstrumentAmountOld = 0.0d;
        long lngOldAccountISN = 0l;
        
        long lngIntrumentNo = 0l;
        String strInstrumentType = null;
        Date dtInstrumentDate = null;
        String strUserId = null;
        String strClearingType;
        long lngBatchNo = 0l;
        Date dtCurrentDate = null;
        double dblTransactionNo = 0;

        long lngOldTransactionNo = 0l;
        String tmpString = "";
        String strParticulars = "";

        String strTransModule = null;
        String strTransScheme = null;
        String strTransAccountNo = null;
        long lngTransAccountISN = 0l;

        String strBank = null;
        String strBranch = null;

        String strBaseCurrency = null;
        String strSeries = null;
        String strNewStatus = null;

        String strLoginBranch = null;

        String transactionBranch = "";

        String strTransCode = "";
        String strBankName = "";
        String strBranchName = "";

        try {
            strProdType = dHash.getString("strProdTypeNew");
            strProdTypeOld = dHash.getString("strProdTypeOld");
            blnModified = dHash.getBoolean("blnModified");
            dblInstrumentAmountNew = dHash.getDouble("dblInstrumentAmountNew");
            dblInstrumentAmountOld = dHash.getDouble("dblInstrumentAmountOld");
            lngOldAccountISN = dHash.getLong("lngAccountISNOld");
            strBank = dHash.getString("strBank");
            // strBranch is the branch the entry is on now; it is compared below with
            // newTransactionBranch to decide whether a fresh number is needed.
            if (dHash.containsKey("oldTransactionBranch")) {
                strBranch = dHash.getString("oldTransactionBranch");
            } else {
                strBranch = dHash.getString("strBranch");
            }

            strTransModule = dHash.getString("strTransModule");
            strTransScheme = dHash.getString("strTransScheme");
            strTransAccountNo = dHash.getString("strTransAccountNo");
            lngTransAccountISN = dHash.getLong("lngTransAccountISN");
            strInstrumentType = dHash.getString("strInstrumentType");
            lngIntrumentNo = dHash.getLong("lngIntrumentNo");
            dtInstrumentDate = dHash.getDate("dtInstrumentDate");
            dblInstrumentAmount = dHash.getDouble("dblInstrumentAmount");
            strParticulars = dHash.getString("strParticulars");
            strUserId = dHash.getString("strUserId");
            strClearingType = dHash.getString("strClearingType");
            lngBatchNo = dHash.getLong("lngBatchNo");
            dtCurrentDate = dHash.getDate("dtCurrentDate");
            dblTransactionNo = dHash.getDouble("dblTransactionNumber");

            strBaseCurrency = dHash.getString("strBaseCurrency");
            strSeries = dHash.getString("strSeries");
            strNewStatus = dHash.getString("strNewStatus");
            strLoginBranch = dHash.getString("loginBranch");

            if (dHash.containsKey("oldTransactionNumber")) {

                lngOldTransactionNo = dHash.getLong("oldTransactionNumber");

                tmpString = dHash.getString("newTransactionBranch");
                transactionBranch = tmpString;
                // moving the entry to another branch takes a new transaction number there
                if (!(strBranch.equalsIgnoreCase(tmpString))) {
                    dblTransactionNo = ((CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr")).create().getNextNo("I", strBank, tmpString);
                }
            } else {
                // With no old number supplied, the entry keeps its number and branch, and the old
                // number is the current one truncated to long.
                lngOldTransactionNo = (long) dblTransactionNo;
                transactionBranch = strBranch;
            }
            if (dHash.containsKey("TransCode")) {
                strTransCode = dHash.getString("TransCode");
            }

            strBankName = dHash.getString("BankName");
            strBranchName = dHash.getString("BranchName");

            // The old amount is reversed before the new one is applied. When the account was
            // changed it comes off the old account ISN, otherwise off the current one. Product
            // type "OT" is never posted to the account master, either before or after the edit.
            if (blnModified) {
                if (!(strProdTypeOld.equalsIgnoreCase("OT"))) {
                    updateAccountMaster(dblInstrumentAmountOld, strBank, lngOldAccountISN, false);
                }
            } else {
                if (!(strProdTypeOld.equalsIgnoreCase("OT"))) {
                    updateAccountMaster(dblInstrumentAmountOld, strBank, lngTransAccountISN, false);
                }
            }

            String instrumentCode = null;

            if (!(strProdType.equalsIgnoreCase("OT"))) {
                updateAccountMaster(dblInstrumentAmountNew, strBank, lngTransAccountISN, true);

                StringBuffer sbQuery = new StringBuffer();
                // Without ORDER BY, whichever matching row the database returns first supplies the
                // code. The "OT" query below takes the lowest code. Both fail when no "CH" type
                // exists for the base currency.
                sbQuery.append("select INSTRUMENTCODE from INSTRUMENTTYPES where BANK=? and SHORTDESCRIPTION='CH' and CURRENCYCODE=? ");
                RowSet rsRecords = null;
                try {
                    Object[] queryParams = { strBank, strBaseCurrency };
                    rsRecords = getDataMgr().getRowSet(sbQuery.toString(), queryParams);

                } catch (Exception ex) {
                    throw ex;
                }

                if (rsRecords.next()) {
                    instrumentCode = rsRecords.getString("INSTRUMENTCODE");
                } else {
                    throw new Exception("No instrument code present for short description CH and CurrencyCode = " + strBaseCurrency);
                }
            } else {

                StringBuffer sbQuery = new StringBuffer();
                sbQuery.append("select INSTRUMENTCODE from INSTRUMENTTYPES where BANK=? and SHORTDESCRIPTION='CH' and CURRENCYCODE=? order by INSTRUMENTCODE");
                RowSet rsRecords = null;
                try {
                    Object[] queryParams = { strBank, strBaseCurrency };
                    rsRecords = getDataMgr().getRowSet(sbQuery.toString(), queryParams);

                } catch (Exception ex) {
                    throw new Exception(ex.getMessage());
                }

                if (rsRecords.next()) {
                    instrumentCode = rsRecords.getString("INSTRUMENTCODE");
                } else {
                    throw new Exception("No instrument code present for short description CH and CurrencyCode = " + strBaseCurrency);
                }
            }

            // Both the original branch with the old transaction number and the target branch are
            // passed, so the existing detail row can be located even when the number or branch
            // changed.
            updateInwardBatchDetail(strBank, strBranch, strTransModule, strTransScheme, strTransAccountNo, lngTransAccountISN, instrumentCode, lngIntrumentNo, dtInstrumentDate, dblInstrumentAmount, strParticulars, strUserId, strClearingType, lngBatchNo, dtCurrentDate, dblTransactionNo, strSeries, strBankName, strBranchName, strTransCode, lngOldTransactionNo, transactionBranch);

            // The batch header changes only for status "U", and it is keyed on the login branch
            // rather than the entry's branch.
            if (strNewStatus.equalsIgnoreCase("U")) {
                updateInwardBatchHeader(strNewStatus, strBank, strLoginBranch, strClearingType, lngBatchNo, dtCurrentDate);
            }
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
        // This is the newly drawn number when the entry moved branch, otherwise the number it came
        // in with.
        return ((long) dblTransactionNo);
    }

    /**
     * Tallies an inward batch. The outer hash supplies bank, branch, date, user and the difference
     * amounts; the nested "dHash" supplies batch data and the clearing type accounts. It posts the
     * clearing house transaction, then the receivable and payable differences, then the optional
     * transfer batch, and finally updates the batch header.
     */
    public DHash inwardTally(DHash dHash) throws Exception {

        String strTransferTxn = null;
        CalculateCtlr calculatectlr = ((CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr")).create();
        
        try {

            DHash dHash1 = (DHash) dHash.get("dHash");
            DHash dHashReturn = new DHash();
            Hashtable hshTransaction = new Hashtable();
            String strClearingType = (String) dHash1.get("strClearingType");
            long lngBatchNumber = dHash1.getLong("lngBatchNumber");
            Hashtable htblClrngType = (Hashtable) dHash1.get("htblClrngType");
            double dblCLGAmount = dHash1.getDouble("dblCLGHouseAmount");
            double dblPRAmount = dHash1.getDouble("dblPRAmount");
            String strBank = dHash.getString("strBank");
            String strBranch = dHash.getString("strBranch");
            Date dtCurrentDay = dHash.getDate("dtCurrentDate");
            String strBaseCurrency = dHash.getString("strBaseCurrency");
            String strUserID = dHash.getString("strUserId");
            double dblPayableAmt = dHash.getDouble("dblPayableAmt");
            double dblRvrsbleAmt = dHash.getDouble("dblRvrsbleAmt");
            ArrayList alstInwBatDiffVo = (ArrayList) dHash.get("alstInwBatDiff");
            Hashtable hInwBatDiffVo;
            // Every difference row is recorded before any transaction number is drawn; an empty
            // list simply skips this.
            if (alstInwBatDiffVo.size() > 0) {
                for (int a = 0; a < alstInwBatDiffVo.size(); a++) {
                    hInwBatDiffVo = (Hashtable) alstInwBatDiffVo.get(a);
                    createInwardDifference(hInwBatDiffVo);
                }

            }
            long lngNextNo1 = 0;
            String strTransType = "T";
            // The clearing house transaction always gets a number, even when its amount is zero.
            lngNextNo1 = calculatectlr.getNextNo(strTransType, strBank, strBranch);
            
            long lngNextNoTrans1 = lngNextNo1;
            strTransType = "T";
            long lngNextNoTrans2 = 0;
            String strTransType1 = "T";
            long lngNextNoTrans3 = 0;
            long lngNextNoTrans4 = 0;
            String strTransType2 = "T";
            double dblInstrmntTtl = 0;
            int InsertRecordCount = 0;

            dblInstrmntTtl = dHash1.getDouble("dblInstrmntTtl");
            hshTransaction.put("NextNo", new Long(lngNextNo1));
            hshTransaction.put("CurrentDay", dtCurrentDay);
            hshTransaction.put("Bank", strBank);
            hshTransaction.put("Branch", strBranch);
            hshTransaction.put("CHHModule", (String) htblClrngType.get("CHHModule"));
            hshTransaction.put("CHHScheme", (String) htblClrngType.get("CHHScheme"));
            hshTransaction.put("CHHAccountNo", (String) htblClrngType.get("CHHAccountNo"));
            hshTransaction.put("ClearingHouseISN", (Long) htblClrngType.get("ClrngHouseISN"));
            hshTransaction.put("BaseCurrency", strBaseCurrency);
            hshTransaction.put("CLGHouseAmount", new Double(dblCLGAmount));
            hshTransaction.put("UserID", strUserID);
            strTransferTxn = dHash1.getString("strTransferTxn");
            hshTransaction.put("TransferTxn", strTransferTxn);
            hshTransaction.put("Flag", "B");

            SimpleDateFormat simpDateFormater = new SimpleDateFormat("dd-MMM-yyyy");
            hshTransaction.put("strClearingType", strClearingType);
            hshTransaction.put("lngBatchNumber", new Long(lngBatchNumber));
            hshTransaction.put("strBatchDate", dtCurrentDay);
            
            if(dHash.containsKey("normalClearing"))
            hshTransaction.put("normalClearing","normalClearing");
            
            boolean isFromServiceBranchTxn = dHash.containsKey("ServiceBranchTxn");
            System.out.println("isFromServiceBranchTxn===================>"+isFromServiceBranchTxn);
            hshTransaction.put("IsFromServiceBranchTxn", new Boolean(isFromServiceBranchTxn));
            hshTransaction.put("ServiceBranchTallyBatchNo", new Long(lngBatchNumber));

            String strPerticulars = "";
            
            if (dHash1.containsKey("strClearingTypeDescription")) {
                strPerticulars = (String) dHash1.get("strClearingTypeDescription");
            }

            // Particulars are capped at 10 characters, e.g. "INWARD CLEARING" becomes "INWARD
            // CLE". With the "REC DIF " or "PAY DIF " prefix that gives at most 18 characters.
            if (strPerticulars.length() > 10) {
                strPerticulars = strPerticulars.substring(0, 10);
            }
            
            hshTransaction.put("strPerticulars", strPerticulars);
                                    
            InsertRecordCount = createTransaction(hshTransaction);
            // The batch keys are dropped after the clearing house posting, so only that first
            // transaction carries the clearing type, batch number and batch date.
            hshTransaction.remove("strClearingType");
            hshTransaction.remove("lngBatchNumber");
            hshTransaction.remove("strBatchDate");

            strTransType1 = "B";
            strTransferTxn = dHash1.getString("strTransferTxn");
            long lngTrnsfrBatchNo = 0;
            // A transfer batch number is drawn only for "Y". Otherwise 0 is used as the batch
            // number in the header hash and in the batch header update, and no transfer rows are
            // written.
            if (strTransferTxn.equals("Y")) {
                lngTrnsfrBatchNo = calculatectlr.getNextNo(strTransType1, strBank, strBranch);
            }

            lngNextNoTrans2 = lngTrnsfrBatchNo;
            int intSerialNo = 1;
            // The transfer header total includes the payable difference, e.g. 1000.00 clearing
            // plus 50.00 payable gives 1050.00. The receivable difference is sent as the total
            // debit.
            double dblTotalCLGHouseAmt = dblCLGAmount + dblPayableAmt;
            Hashtable hshValue = new Hashtable();
            hshValue.put("Bank", strBank);
            hshValue.put("Branch", strBranch);
            hshValue.put("XfrBatchNo", new Long(lngTrnsfrBatchNo));
            hshValue.put("TotalDebitAmt", new Double(dblRvrsbleAmt));
            hshValue.put("CLGHouseAmount", new Double(dblTotalCLGHouseAmt));
            hshValue.put("CurrentDay", dtCurrentDay);
            hshValue.put("UserID", strUserID);
            hshValue.put("Status", "A");
            hshValue.put("intSerialNo", new Integer(intSerialNo));
            
            if (strTransferTxn.equals("Y")) {
                createTransferHeader(hshValue);
            }


            Hashtable hshTransferDetails = new Hashtable();
            hshTransferDetails.put("TrnsfrBatchNo", new Long(lngTrnsfrBatchNo));
            hshTransferDetails.put("CurrentDay", dtCurrentDay);
            hshTransferDetails.put("Bank", strBank);
            hshTransferDetails.put("Branch", strBranch);
            hshTransferDetails.put("Module", (String) htblClrngType.get("CHHModule"));
            hshTransferDetails.put("Scheme", (String) htblClrngType.get("CHHScheme"));
            hshTransferDetails.put("AccountNo", (String) htblClrngType.get("CHHAccountNo"));
            hshTransferDetails.put("ISN", (Long) htblClrngType.get("ClrngHouseISN"));
            hshTransferDetails.put("BaseCurrency", strBaseCurrency);
            hshTransferDetails.put("Amount", new Double(dblCLGAmount));
            hshTransferDetails.put("UserID", strUserID);
            hshTransferDetails.put("intSerialNo", new Integer(intSerialNo));
            hshTransferDetails.put("Flag", "C");

            if (strTransferTxn.equals("Y")) {
                createTransferDetails(hshTransferDetails);
            }
            // A new number is drawn only for a positive receivable. Otherwise lngNextNo1 still
            // holds the clearing house number, but nothing is posted with it because the
            // createTransaction below is guarded by the same test.
            if (dblRvrsbleAmt > 0) {
                lngNextNo1 = calculatectlr.getNextNo(strTransType2, strBank, strBranch);
                lngNextNoTrans3 = lngNextNo1;
            }

            // hshTransaction is reused from the first posting and every posting key is overwritten
            // here. normalClearing, IsFromServiceBranchTxn and ServiceBranchTallyBatchNo are not
            // reset, so they carry into the difference postings.
            hshTransaction.put("NextNo", new Long(lngNextNo1));
            hshTransaction.put("CurrentDay", dtCurrentDay);
            hshTransaction.put("Bank", strBank);
            hshTransaction.put("Branch", strBranch);
            hshTransaction.put("CHHModule", (String) htblClrngType.get("RDIModule"));
            hshTransaction.put("CHHScheme", (String) htblClrngType.get("RDIScheme"));
            hshTransaction.put("CHHAccountNo", (String) htblClrngType.get("RDIAccountNo"));
            hshTransaction.put("ClearingHouseISN", (Long) htblClrngType.get("RcvblDiffInISN"));
            hshTransaction.put("BaseCurrency", strBaseCurrency);
            hshTransaction.put("CLGHouseAmount", new Double(dblRvrsbleAmt));
            hshTransaction.put("UserID", strUserID);
            strTransferTxn = dHash1.getString("strTransferTxn");
            hshTransaction.put("TransferTxn", strTransferTxn);
            hshTransaction.put("Flag", "T");
            
            if(dblRvrsbleAmt > 0){
                hshTransaction.put("strPerticulars", "REC DIF "+strPerticulars);
                InsertRecordCount = createTransaction(hshTransaction);
            }

            
            // The serial number advances even when no receivable row is written, so the payable
            // detail always gets serial 3. Clearing house is 1, receivable is 2 and payable is 3,
            // whatever amounts are zero.
            intSerialNo = intSerialNo + 1;
            hshTransferDetails.put("TrnsfrBatchNo", new Long(lngTrnsfrBatchNo));
            hshTransferDetails.put("CurrentDay", dtCurrentDay);
            hshTransferDetails.put("Bank", strBank);
            hshTransferDetails.put("Branch", strBranch);
            hshTransferDetails.put("Module", (String) htblClrngType.get("RDIModule"));
            hshTransferDetails.put("Scheme", (String) htblClrngType.get("RDIScheme"));
            hshTransferDetails.put("AccountNo", (String) htblClrngType.get("RDIAccountNo"));
            hshTransferDetails.put("ISN", (Long) htblClrngType.get("RcvblDiffInISN"));
            hshTransferDetails.put("BaseCurrency", strBaseCurrency);
            hshTransferDetails.put("Amount", new Double(dblRvrsbleAmt));
            hshTransferDetails.put("UserID", strUserID);
            hshTransferDetails.put("intSerialNo", new Integer(intSerialNo));
            // The receivable detail is flagged "D"; the clearing house and payable details are
            // flagged "C".
            hshTransferDetails.put("Flag", "D");

            if (strTransferTxn.equals("Y") && dblRvrsbleAmt > 0) {
                createTransferDetails(hshTransferDetails);
            }

            if (dblPayableAmt > 0) {
                lngNextNo1 = calculatectlr.getNextNo(strTransType, strBank, strBranch);
                lngNextNoTrans4 = lngNextNo1;
            }

            hshTransaction.put("NextNo", new Long(lngNextNo1));
            hshTransaction.put("CurrentDay", dtCurrentDay);
            hshTransaction.put("Bank", strBank);
            hshTransaction.put("Branch", strBranch);
            hshTransaction.put("CHHModule", (String) htblClrngType.get("PDIModule"));
            hshTransaction.put("CHHScheme", (String) htblClrngType.get("PDIScheme"));
            hshTransaction.put("CHHAccountNo", (String) htblClrngType.get("PDIAccountNo"));
            hshTransaction.put("ClearingHouseISN", (Long) htblClrngType.get("PayableDiffInISN"));
            hshTransaction.put("BaseCurrency", strBaseCurrency);
            hshTransaction.put("CLGHouseAmount", new Double(dblPayableAmt));
            hshTransaction.put("UserID", strUserID);
            strTransferTxn = dHash1.getString("strTransferTxn");
            hshTransaction.put("TransferTxn", strTransferTxn);
            hshTransaction.put("Flag", "B");
            
            if(dblPayableAmt > 0){
                hshTransaction.put("strPerticulars", "PAY DIF "+strPerticulars);
                InsertRecordCount = createTransaction(hshTransaction);
            }
            intSerialNo = intSerialNo + 1;
            hshTransferDetails.put("TrnsfrBatchNo", new Long(lngTrnsfrBatchNo));
            hshTransferDetails.put("CurrentDay", dtCurrentDay);
            hshTransferDetails.put("Bank", strBank);
            hshTransferDetails.put("Branch", strBranch);
            hshTransferDetails.put("Module", (String) htblClrngType.get("PDIModule"));
            hshTransferDetails.put("Scheme", (String) htblClrngType.get("PDIScheme"));
            hshTransferDetails.put("AccountNo", (String) htblClrngType.get("PDIAccountNo"));
            hshTransferDetails.put("ISN", (Long) htblClrngType.get("PayableDiffInISN"));
            hshTransferDetails.put("BaseCurrency", strBaseCurrency);
            hshTransferDetails.put("Amount", new Double(dblPayableAmt));
            hshTransferDetails.put("UserID", strUserID);
            hshTransferDetails.put("intSerialNo", new Integer(intSerialNo));
            hshTransferDetails.put("Flag", "C");

            if (strTransferTxn.equals("Y") && dblPayableAmt > 0) {
                createTransferDetails(hshTransferDetails);
            }

            Hashtable hInwbtchhdr = new Hashtable();
            hInwbtchhdr.put("TrnsfrBatchNo", new Long(lngTrnsfrBatchNo));
            hInwbtchhdr.put("Bank", strBank);
            hInwbtchhdr.put("Branch", strBranch);
            hInwbtchhdr.put("ClearingType", strClearingType);
            hInwbtchhdr.put("CurrentDay", dtCurrentDay);
            hInwbtchhdr.put("BatchNo", new Long(lngBatchNumber));
            hInwbtchhdr.put("dblInstrmntTtl", new Double(dblInstrmntTtl));
            hInwbtchhdr.put("strUserId", strUserID);

            // The batch header is updated in every case, with the transfer batch number (0 without
            // a transfer) and the instrument total.
            updateInwrdbtchhdr(hInwbtchhdr);

            // The return keys do not line up with the local names. lngNextNo1 carries the transfer
            // batch number, lngNextNoTrans2 the receivable difference number and lngNextNoTrans3
            // the payable difference number. Each is 0 when its step did not run.
            dHashReturn.putLong("lngNextNo1", lngNextNoTrans2);
            dHashReturn.putLong("lngNextNoTrans1", lngNextNoTrans1);
            dHashReturn.putLong("lngNextNoTrans2", lngNextNoTrans3);
            dHashReturn.putLong("lngNextNoTrans3", lngNextNoTrans4);
            dHashReturn.putDouble("dblInstrmntTtl", dblInstrmntTtl);
            // InsertRecordCount is the result of the last createTransaction that ran, not a sum
            // over all postings.
            dHashReturn.putInt("InsertRecordCount", InsertRecordCount);
            return dHashReturn;
        } catch (Exception e) {
            throw new EJBException(e.getMessage());
        }
    }
    
	/**
	 * Rows are locked under the caller's handle before any authorisation runs. reqFuncParam and
	 * reqFuncParamType are parallel, so each value needs a type at the same position.
	 */
	public Hashtable doInwardClearingAuthorisationNew(Hashtable hashtable)throws Exception {
		Vector vHashRecords = null;		
		DHash dhAllAuthList = null;		
		DHash dhAllAuthListTypes = null;
		
		vHashRecords = (Vector) hashtable.get("vecValue");
		
		dhAllAuthList = (DHash) hashtable.get("dhAllAuthList");
		dhAllAuthListTypes = (DHash) hashtable.get("dhAllAuthListTypes");
		String handleIDForDBLock=(String)hashtable.get("handleIDForDBLock");
		
		MainCtlr mainCtlr = ((MainCtlrHome) EJBHomeCache.getHome("MainCtlr")).create();
	   
		try {
			Vector reqFuncParam = new Vector();
			Vector reqFuncParamType = new Vector();
			
			reqFuncParam.addElement(handleIDForDBLock);
			reqFuncParam.addElement("lockrows");
			
			reqFuncParamType.addElement("String");
			reqFuncParamType.addElement("String");
	        
			mainCtlr.dolockDatabase(dhAllAuthList,dhAllAuthListTypes,reqFuncParam,reqFuncParamType);
			
			return doInwardClearingAuthorisation(vHashRecords);
		} catch (Exception e) {
			throw new EJBException(e.getMessage());
		} finally {
			mainCtlr = null;
		}
	}
	
	/**
	 * Same locking sequence as authorisation; realisation starts only after dolockDatabase
	 * returns.
	 */
	public Hashtable doInwardClearingRealisation(Hashtable hashtable)  throws RemoteException,Exception {
		Vector vHashRecords = null;		
		DHash dhAllAuthList = null;		
		DHash dhAllAuthListTypes = null;
		
		vHashRecords = (Vector) hashtable.get("vecValue");
		
		dhAllAuthList = (DHash) hashtable.get("dhAllAuthList");
		dhAllAuthListTypes = (DHash) hashtable.get("dhAllAuthListTypes");
		String handleIDForDBLock=(String)hashtable.get("handleIDForDBLock");
		
		MainCtlr mainCtlr = ((MainCtlrHome) EJBHomeCache.getHome("MainCtlr")).create();
	   
		try {
			Vector reqFuncParam = new Vector();
			Vector reqFuncParamType = new Vector();
			
			reqFuncParam.addElement(handleIDForDBLock);
			reqFuncParam.addElement("lockrows");
			
			reqFuncParamType.addElement("String");
			reqFuncParamType.addElement("String");
	        
			mainCtlr.dolockDatabase(dhAllAuthList,dhAllAuthListTypes,reqFuncParam,reqFuncParamType);
			
			return InwardClearingRealisation(vHashRecords);
		} catch (Exception e) {
			throw new EJBException(e.getMessage());
		} finally {
			mainCtlr = null;
		}
	}

    /**
     * The first argument is matched against INSTRUMENTCODE. The method returns true only when that
     * code's short description is "CH", compared without case, and throws when the code is not
     * found for the bank.
     */
    public boolean valInwrdDetInfo(String strInwardDetailsShortDes, String strInwardDetailsBank) throws Exception {
        DataCtlr datactlr;

        datactlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();

        StringBuffer sbQuery = new StringBuffer();
        sbQuery.append("select SHORTDESCRIPTION from INSTRUMENTTYPES where INSTRUMENTCODE=? and bank=?");
        RowSet rsRecords = null;

        Object[] queryParams = { strInwardDetailsShortDes, strInwardDetailsBank };
        rsRecords = getDataMgr().getRowSet(sbQuery.toString(), queryParams);
        sbQuery = null;

        if (rsRecords.next()) {
            String strShortDesc = "";
            strShortDesc = rsRecords.getString("SHORTDESCRIPTION");
            if (strShortDesc.equalsIgnoreCase("CH")) {
                return true;
            } else {
                return false;
            }
        } else {
            throw new Exception("No Short Description found for instrument type" + strInwardDetailsShortDes);
        }
    }
    
	/**
	 * Expects bank, branch, clearing type and the earliest schedule date at positions 0 to 3. Only
	 * schedules in status "O" dated on or after that date are returned, and no match raises an
	 * exception.
	 */
	public RowSet getScheduleBatchNos(ArrayList params) throws Exception{
		((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		String query = "SELECT SCHEDULENO,SCHEDULEDATE FROM OWSCHEDULES WHERE BANK=? AND BRANCH=? AND CLEARINGTYPE=? AND SCHEDULEDATE >=? AND SCHEDULESTATUS=?";

		Object[] obj = { params.get(0), params.get(1), params.get(2),
				params.get(3),"O" };
		RowSet rsRecords =  getDataMgr().getRowSet(query, obj);
		// next() has already moved the cursor onto the first row, so the caller receives the
		// rowset positioned there; reading it with a plain while (next()) loop would skip the
		// first schedule.
		if (rsRecords.next()) {	
			return rsRecords;
		} else {
			throw new Exception("No Record is available for clearing type " + params.get(2) + " and schedule date " + params.get(3));
		}

		
	}

}
