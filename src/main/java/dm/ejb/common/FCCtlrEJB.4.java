/*
 * Serves forward-contract and foreign-currency screens by reading, deleting and posting rows
 * through numbered queries. Nearly every method builds two parallel vectors, one of type names and
 * one of string values, and hands them with a query number to dataCtlr. It then lets validatorCtlr
 * check the returned RowSet and turns any failure into an Exception that carries only a message.
 * allTransFC is the dispatcher that picks an insert, select or delete routine from an option and a
 * transaction type. fcChargesTrans walks a charge RowSet and, for each row, either posts a credit
 * and debit pair through crInsertDtl and drInsertDtl or asks accountClosingCtlr for a cash debit,
 * passing data to those helpers by rewriting keys in the caller's DHash.
 */
package dm.ejb.common;

import dm.ejb.accounts.TLAccountClosingCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * The only instance state is the controller references and a constant, so each public method gets
 * all request data through its arguments.
 */
public class FCCtlrEJB implements SessionBean {
    /**
     * Runs a query chosen by number; the type vector and the value vector must match the query's
     * placeholders in length and order.
     */
    private DataCtlr dataCtlr;
    /**
     * valCheckRowSet is used both for its boolean result and for the exception it can throw; most
     * methods here ignore the boolean and rely only on the exception.
     */
    private ValidatorCtlr validatorCtlr;
    /**
     * Supplies per-batch serial numbers and counts, and receives the contra entries built by
     * crInsertDtl and drInsertDtl.
     */
    private BtchHdrCtlr batchHdrCtlr;
    /**
     * Used only in the cash branch of fcChargesTrans.
     */
    private TLAccountClosingCtlr accountClosingCtlr;
    private String typeCode = "L";

    /* Getting max. of Amend Srl no from LCrecdAmendREG Table
     */
    public int getMaxAmendNo(String strBank, String strBranch, String strLCrecdSrlNo) throws Exception {
        // Runs query 2116 with bank, branch and received serial number and returns the integer in
        // the first column of the first row. There are three outcomes: a row holding 3 gives 3, a
        // passing but empty result gives 1, and a false validator result leaves the initial 0. Any
        // failure surfaces as a plain Exception, and a validator exception is replaced by the
        // fixed "No records in the Table" text.
        int maxAmendSrlNo = 0;
        RowSet rws = null;
        String qryNo = "2116";
        Vector types = new Vector();
        Vector values = new Vector();

        types.addElement("String");
        types.addElement("String");
        types.addElement("String");
        values.addElement(strBank);
        values.addElement(strBranch);
        values.addElement(strLCrecdSrlNo);

        try {
            rws = dataCtlr.getRowSet(Integer.parseInt(qryNo), types, values);
            try{
                if(validatorCtlr.valCheckRowSet(rws)){
                    // Rewinds so the read below starts at the first row, wherever the check left
                    // the cursor.
                    rws.beforeFirst();
                    if(rws.next() != false){
                        maxAmendSrlNo = rws.getInt(1);
                    }else{
                       // An empty result yields 1 while a false check yields 0, so the two cases
                       // return different values.
                       maxAmendSrlNo = 1;
                    }
                   
                }

            }catch(Exception v){
                throw new Exception("No records in the Table");
            }
        }catch (Exception e1) {
                // Only the message survives; the original exception type and stack trace are
                // dropped.
                throw new Exception(e1.getMessage());
        }
        return maxAmendSrlNo;
    }
    /** getting LC RECEIVED AND AMENDMENT DETAILS
     */
    public RowSet getLCrecdAmendDet(DHash pobjHTparam) throws Exception {
        // Returns the rows of query 2082 for bank, branch and received serial number. The
        // validator's boolean is ignored, so an empty but valid RowSet is returned as is; the
        // Select path of allTransFC is where emptiness becomes an error.
        int qryNo = 2082;
        RowSet rwsLCrecdAmendDet = null;
        String strBank = (String) pobjHTparam.getString("strBank");
        String strBranch = (String) pobjHTparam.getString("strBranch");
        String strLCrecdSrlNo = (String) pobjHTparam.getString("strLCrecdSrlNo");

            Vector types = new Vector();
            Vector values = new Vector();

            types.addElement("String");
            types.addElement("String");
            types.addElement("String");
            values.addElement(strBank);
            values.addElement(strBranch);
            values.addElement(strLCrecdSrlNo);

            try {
                rwsLCrecdAmendDet = dataCtlr.getRowSet(qryNo, types, values);
                try{
                    validatorCtlr.valCheckRowSet(rwsLCrecdAmendDet);
                }catch(Exception v){
                    // Any validator exception is replaced by this fixed text, which the outer
                    // catch then rethrows as a new Exception with the same message.
                    throw new Exception("No records in the Table");
                }
            }catch (Exception e1) {
                throw new Exception(e1.getMessage());
            }

        return rwsLCrecdAmendDet;

    }
    /** Deleteing data from LCrecdAmendDet Table
     */
    public int deleteLCrecdAmendDet(DHash pobjHTparam) throws Exception{

        // Deletes by bank, branch and received serial number through query 2083 and returns the
        // affected row count, which is never zero on a normal return.
        int affectedRows = 0;
        int qryNo = 2083;
        String strBank = (String) pobjHTparam.getString("strBank");
        String strBranch = (String) pobjHTparam.getString("strBranch");
        String strLCrecdSrlNo = (String) pobjHTparam.getString("strLCrecdSrlNo");

            Vector types = new Vector();
            Vector values = new Vector();

            types.addElement("String");
            types.addElement("String");
            types.addElement("String");
            values.addElement(strBank);
            values.addElement(strBranch);
            values.addElement(strLCrecdSrlNo);

         try {
            affectedRows = dataCtlr.deleteRecord(qryNo, types, values);
            // This EJBException is caught by the catch below, so the caller always sees "Failed To
            // Delete Details", whether zero rows matched or the delete itself failed.
            if (affectedRows == 0) {
             throw new EJBException("Details not deleted");
            }
         }catch (Exception sqle){
            // EJBException is unchecked, so callers that catch only checked exceptions will not
            // intercept it.
            throw new EJBException("Failed To Delete Details");
         }
            return affectedRows;

    }
    /** getting data from TXHDR,TXLINE based on the batch no
     */
    public RowSet getTransferDtlInfo(DHash pobjHTparam,int qryNo) throws Exception {
        // Runs the caller-chosen query with the batch number as its single long parameter;
        // allTransFC uses it with 2084 and 2087 to read a row count before deleting.
        RowSet rws = null;
        long lngBatchNo = (long)pobjHTparam.getLong("lngBatchNo");
        Vector types = new Vector();
        Vector values = new Vector();

            types.addElement("long");
            // Values travel as strings even for long types; the type vector tells dataCtlr how to
            // bind them.
            values.addElement(String.valueOf(lngBatchNo));

            try {
                rws = dataCtlr.getRowSet(qryNo, types, values);
              try{
                    validatorCtlr.valCheckRowSet(rws);
                }catch(Exception v){
                    // The EJBException thrown here is caught by the outer catch and rethrown as a
                    // checked Exception with the same message.
                    throw new EJBException("No records in the Table");
                }
            }catch (Exception e) {
                throw new Exception(e.getMessage());
            }

        return rws;
    }

    /**
     * deleting data from Transferheader,Transfer detail
     */
     public int deleteTransferHdDet(DHash pobjHTparam,int qryNo) throws Exception{
        // Deletes with a query chosen by the caller, binding the batch number and then whichever
        // of bank and branch the map contains. The parameter list is therefore one, two or three
        // long, always in that order. With only strBranch present, the branch becomes the second
        // parameter, so the query number must match the keys supplied.
        int affectedRows = 0;
        long lngBatchNo = (long) pobjHTparam.getLong("lngBatchNo");

        Vector types = new Vector();
        Vector values = new Vector();

            types.addElement("long");
            values.addElement(String.valueOf(lngBatchNo));
		    if(pobjHTparam.containsKey("strBank")){
		    	types.addElement("String");
		    	values.addElement((String)pobjHTparam.getString("strBank"));
		    }
		    if(pobjHTparam.containsKey("strBranch")){
		    	types.addElement("String");
		    	values.addElement((String)pobjHTparam.getString("strBranch"));
		    }

            try {
                affectedRows = dataCtlr.deleteRecord(qryNo, types, values);
                // Because zero rows raises an exception, a normal return always carries a positive
                // count, and the zero checks on this method's result in allTransFC never see zero.
                if (affectedRows == 0) {
                    throw new EJBException("Details not deleted");
                }
            }catch (Exception sqle){
                throw new EJBException("Failed To Delete Details");
            }
        return affectedRows;

    }

       /** Performing transactions (Insert, Select, Delete) on Forward Contract registration
     * and related tables, based on the user option and transaction type
     */
    public Vector allTransFC(String strOption,String strTxnType,DHash pobjHTparam) throws Exception{
        // Dispatches on strOption ("Insert", "Select" or "Delete") and strTxnType. Each type test
        // is a separate if on distinct strings, so at most one block runs per option, and an
        // unknown option or type returns an empty Vector without touching data. Only Select fills
        // the result, and then with a single RowSet. A null option or type throws
        // NullPointerException from equals.
        Vector vObjReturn = new Vector();

        if (strOption.equals("Insert")) {
            if(strTxnType.equals("ForwardContRgstr")){
                    // A zero result from the insert helper is turned into an EJBException with a
                    // type-specific message.
                    if(addFCR(pobjHTparam) == 0){
                        throw new EJBException("Contact Details not Inserted");
                    }
            }
		    if(strTxnType.equals("ForeignCurrReg")){
		    	if(addForeignCR(pobjHTparam) == 0){
		    		throw new EJBException(" Details not Inserted into ForeignCurrReg");
		    	}
		    }
		    if(strTxnType.equals("LCrecdAmendDet")){
		    	if(addLCADetail(pobjHTparam) == 0){
					throw new EJBException(" Details not Inserted into LCrecdAmendDet");
		    	}
		    }
		    if(strTxnType.equals("FCChargeHist")){
		    	if(addLCADetail(pobjHTparam) == 0){
					throw new EJBException(" Details not Inserted into LCrecdAmendDet");
		    	}
		    }
        }

        if (strOption.equals("Select")) {
            if(strTxnType.equals("ForwardContRgstr")){
                    RowSet rws = getFCR(pobjHTparam);
                    // next() moves the RowSet onto its first row before it is returned, so a
                    // caller that loops with next() without rewinding starts reading at the second
                    // row.
                    rws.beforeFirst();
                    if(rws.next() != false){
                        vObjReturn.addElement(rws);
                    }else{
                        throw new EJBException("No records in the Table ForwardContRgstr");
                    }
            }
		    if(strTxnType.equals("ForeignCurrReg")){
		    	RowSet rws = getForeignCR(pobjHTparam);
		        rws.beforeFirst();
		    	if(rws.next() != false){
		    		vObjReturn.addElement(rws);
		    	}else{
		    		throw new EJBException("No records in the Table ForeignCurrReg");
		        }
		    }
		    if(strTxnType.equals("LCrecdAmendDet")){
		    	RowSet rws = getLCrecdAmendDet(pobjHTparam);
		        rws.beforeFirst();
			    if(rws.next() != false){
			    	vObjReturn.addElement(rws);
			    }else{
			    	throw new EJBException("No records in the Table LCrecdAmendDet");
			    }
		    }
		}
        if (strOption.equals("Delete")) {
            if(strTxnType.equals("ForwardContRgstr")){
                    int qryNo = 2079;
                    if(deleteFCR(pobjHTparam,qryNo) == 0){
                        throw new EJBException("Contact Details not Deleted");
                    }
            }
		    if(strTxnType.equals("ForeignCurrReg")){
		    	if(deleteForeignCR(pobjHTparam) == 0){
		    		throw new EJBException("Details not Deleted into ForeignCurrReg");
		    	}
		    }
		    if(strTxnType.equals("LCrecdAmendDet")){
		    	if(deleteLCrecdAmendDet(pobjHTparam) == 0){
		    		throw new EJBException("Details not Deleted into LCrecdAmendDet");
		    	}
		    }
		    // Reads a count from the first column of query 2084 for the batch. If the count is
		    // positive, the header is deleted with 2085 and then the detail with 2086; if it is 0,
		    // nothing is deleted and no error is raised. For example, a count of 4 gives two
		    // deletes and a count of 0 gives none.
		    if(strTxnType.equals("TransferDetail")){
		    	int qryNo = 2084;
		    	RowSet rws = null;
		    	int rwsCnt = 0;

		    	rws = getTransferDtlInfo(pobjHTparam, qryNo);
		    	rws.beforeFirst();
		    	if(rws.next() != false){
		    		rwsCnt = rws.getInt(1);
		    	}else{
		    		// A query that returns no row at all is treated as an error, unlike a count of
		    		// zero.
		    		throw new EJBException("No records available");
		    	}
		
		    	if(rwsCnt > 0){
		    		qryNo = 2085;
		    		if(deleteTransferHdDet(pobjHTparam, qryNo) == 0){
		    			throw new EJBException("Details not Deleted from TransferHeader");
		    		}else{
		    			qryNo = 2086;
		    			if(deleteTransferHdDet(pobjHTparam, qryNo) == 0){
		    				throw new EJBException("Details not Deleted from TransferDetail");
		    			}
		    		}
		    	}
       		}
		    // Follows the same count-then-two-deletes sequence as TransferDetail, using 2087 for
		    // the count, 2088 for the batch lines and 2089 for the batch header, so here the lines
		    // go before the header.
		    if(strTxnType.equals("CashTxnBatchLine")){
		    	int qryNo = 2087;
		    	RowSet rws = null;
		    	int rwsCnt = 0;

		    	rws = getTransferDtlInfo(pobjHTparam, qryNo);
		    	rws.beforeFirst();
		    	if(rws.next() != false){
					rwsCnt = rws.getInt(1);
		    	}else{
		    		throw new EJBException("No records available");
		    	}

		    	if(rwsCnt > 0){
		    		qryNo = 2088;
		    		if(deleteTransferHdDet(pobjHTparam, qryNo) == 0){
		    			throw new EJBException("Details not Deleted from CashTxnBatchLine");
		    		}else{
						qryNo = 2089;
						if(deleteTransferHdDet(pobjHTparam, qryNo) == 0){
							throw new EJBException("Details not Deleted from CashTxnBatchHdr");
						}
		    		}
		    	}
       		}
		    // Reuses deleteFCR with query 2090 in place of the 2079 used for ForwardContRgstr.
		    if(strTxnType.equals("FCChargeHist")){
		    	int qryNo = 2090;
					if(deleteFCR(pobjHTparam, qryNo) == 0){
						throw new EJBException("Details not Deleted from FCChargeHist");
					}
		    }
		}
        return vObjReturn;
    }

    /**
     * Getting data from chargemaster table(Rowset) based on contract type and charge code
     */
    public RowSet getFCChargesInfo(DHash pobjHTparam) throws Exception {
        // Returns the rows of query 2096 for bank, branch, contract type and charge code, binding
        // all four as strings in that order. The validator's boolean is ignored, so an empty
        // result can come back.
        int qryNo = 2096;
        RowSet rwsChargeInfo = null;
	    String strBank = (String) pobjHTparam.getString("strBank");
        String strBranch = (String) pobjHTparam.getString("strBranch");
		String strContractType = (String) pobjHTparam.getString("strContractType");
		String strChargeCode = (String) pobjHTparam.getString("strChargeCode");

            Vector types = new Vector();
            Vector values = new Vector();

            types.addElement("String");
            types.addElement("String");
			types.addElement("String");
			types.addElement("String");
            values.addElement(strBank);
            values.addElement(strBranch);
			values.addElement(strContractType);
			values.addElement(strChargeCode);

            try {
                rwsChargeInfo = dataCtlr.getRowSet(qryNo, types, values);
                try{
                    validatorCtlr.valCheckRowSet(rwsChargeInfo);
                }catch(Exception v){
                    throw new Exception("No records in the Table");
                }
            }catch (Exception e1) {
                throw new Exception(e1.getMessage());
            }
        return rwsChargeInfo;
    }
    /**
     * Performing the Journal and payment  in Cash Txn Line for FC Charges
     *
	 * @param pobjHTparam
     * @param pobjRwsDetail
     * @param pobjHTdebit
     * @param pobjHTcredit
     * @param pstrTxnType
     * @param blTransType
     * @exception java.lang.Exception
     */
	public void fcChargesTrans(DHash pobjHTparam,RowSet pobjRwsDetail,Hashtable pobjHTdebit,Hashtable pobjHTcredit,String pstrTxnType,boolean blTransType) throws Exception {
		// Every row of pobjRwsDetail produces postings. The row's bank, branch and GL account are
		// written into pobjHTparam before the helpers read it, so the caller's map is changed and
		// after the loop holds values from the last row. Amount, rate and batch number are not set
		// in the loop, so every row posts the same dblAmount supplied by the caller. With
		// blTransType true, two charge rows lead to credit, debit, credit, debit in that order.
		int cnt = 0;
		int crSrl = 1;

		RowSet rwsTemp = null;

		String strBank = "";
		String strBr = "";
		long lngGlISN = 0;
		String strGlMod = "";
		String strGlSch = "";
		String strGlAcctNo = "";
		double dblAmt = 0.0;
        DHash hshValues = null;
		rwsTemp = pobjRwsDetail;
		// Rewinds so that all rows are processed even if the caller had already moved the cursor.
		rwsTemp.beforeFirst();
        while(rwsTemp.next() != false){
	        ++cnt;
            strBank = (String) rwsTemp.getString("Bank");
            strBr = (String) rwsTemp.getString("Branch");
            lngGlISN = (long) rwsTemp.getLong("GLaccountISN");
            strGlMod = (String) rwsTemp.getString("GLaccountModule");
            strGlSch = (String) rwsTemp.getString("GLaccountScheme");
            strGlAcctNo = (String) rwsTemp.getString("GLaccountNo");

 			pobjHTparam.putString("strBank",strBank);
			pobjHTparam.putString("strBranch",strBr);
			pobjHTparam.putString("strModule",strGlMod);
			pobjHTparam.putString("strScheme",strGlSch);
			pobjHTparam.putString("strAccountNo",strGlAcctNo);
			pobjHTparam.putLong("lngAccountISN",lngGlISN);
			// The credit map must hold a String under Particulars; on the journal path it becomes
			// the credit entry's narration.
			pobjHTparam.putString("Particulars",(String) pobjHTcredit.get("Particulars"));

			// The true branch posts a credit to the row's GL account. The false branch builds a
			// second account map from the row's bank and branch plus the debit map's account
			// fields, and passes it with both maps to generateCashDebit.
			if(blTransType == true){
				crInsertDtl(pobjHTparam);
		    }else{
			    Hashtable objHT1 = new Hashtable();
			    objHT1.put("Bank",strBank);
			    objHT1.put("Branch",strBr);
			    objHT1.put("Module",pobjHTdebit.get("Module"));
			    objHT1.put("Scheme",pobjHTdebit.get("Scheme"));
			    objHT1.put("AccountNo",pobjHTdebit.get("AccountNo"));
			    objHT1.put("AccountISN",(Long) pobjHTdebit.get("AccountISN"));
			    accountClosingCtlr.generateCashDebit(pobjHTdebit,objHT1,pobjHTcredit,pstrTxnType);
		    }
		    // The account keys are overwritten with the debit map's account only after crInsertDtl
		    // has read the GL account; swapping these two steps would post both legs to the same
		    // account.
		    if(blTransType == true){
		    	pobjHTparam.putString("strModule",(String) pobjHTdebit.get("Module"));
		    	pobjHTparam.putString("strScheme", (String) pobjHTdebit.get("Scheme"));
		    	pobjHTparam.putString("strAccountNo", (String) pobjHTdebit.get("AccountNo"));
		    	// Unboxing requires a non-null Long under AccountISN; otherwise a
		    	// NullPointerException is thrown.
		    	pobjHTparam.putLong("lngAccountISN",(Long) pobjHTdebit.get("AccountISN"));
		    	// drInsertDtl does not read this key, because it writes its own fixed narration.
		    	pobjHTparam.putString("Particulars",(String) pobjHTcredit.get("Particulars"));
		    	drInsertDtl(pobjHTparam);
		    }
        }
	}

	/**
	 * Builds a credit leg for the batch and hands it to batchHdrCtlr. It first asks getRecordCount
	 * for the batch's credit serial and count on the given date. It then packs four items into a
	 * list at fixed positions 0 to 3: the entry map, a header map holding only the instrument
	 * currency, the indicator "C" and the count. That is the order in which
	 * createContraEntriesCorD receives them.
	 */
	public void crInsertDtl(DHash pobjHTparam) throws Exception {
		ArrayList vObjParam = new ArrayList();
		String strBank = pobjHTparam.getString("strBank");
		String strBranch = pobjHTparam.getString("strBranch");
		long lngBatchNo = pobjHTparam.getLong("lngBatchNo");
		// The date must be stored as a java.sql.Date under dtCurrentDate, or the cast fails with
		// ClassCastException.
		java.sql.Date dtCurrent = (java.sql.Date) pobjHTparam.getDate("dtCurrentDate");
		DHash objHT1 = batchHdrCtlr.getRecordCount(strBank, strBranch, lngBatchNo, dtCurrent);
		int crSrl = objHT1.getInt("CreditSrlNo");
		int drSrl = objHT1.getInt("DebitSrlNo");
		int cnt = objHT1.getInt("Count");
		String strCrDr = "C";
		DHash objHT2 = new DHash();
		objHT2.putLong("BatchNo", lngBatchNo);
		objHT2.putInt("CrSr", crSrl);
		objHT2.putDate("CurrentDay", dtCurrent);
		objHT2.putString("Ind", "TRCR");
		objHT2.putString("TxnType", "FC");
		objHT2.putString("Bank", strBank);
		objHT2.putString("Branch", strBranch);
		objHT2.putString("Module", pobjHTparam.getString("strModule"));
		objHT2.putString("Scheme", pobjHTparam.getString("strScheme"));
		objHT2.putString("Accno", pobjHTparam.getString("strAccountNo"));
		objHT2.putLong("AccountISN", pobjHTparam.getLong("lngAccountISN"));
		objHT2.putString("BaseCurrency", pobjHTparam.getString("strBaseCurrency"));
		objHT2.putDouble("Amount", pobjHTparam.getDouble("dblAmount"));
		objHT2.putDouble("ExchRate", pobjHTparam.getDouble("dblExchRate"));
		objHT2.putString("InstrumentType", pobjHTparam.getString("strInstrumentType"));
		objHT2.putString("Particulars", pobjHTparam.getString("Particulars"));
		objHT2.putString("TransStatus", "E");
		objHT2.putString("ExceptionalTxn", "N");
		objHT2.putString("UserId", pobjHTparam.getString("strUserId"));
		DHash objHT3 = new DHash();
		objHT3.putString("InstrumentCurr", pobjHTparam.getString("strHdrInstrumentCurr"));
		vObjParam.add(0, objHT2);
		vObjParam.add(1, objHT3);
		vObjParam.add(2, strCrDr);
		// new Integer boxes the count, because the list holds only objects.
		vObjParam.add(3, new Integer(cnt));
		batchHdrCtlr.createContraEntriesCorD(vObjParam);
	}

	/**
	 * Mirrors crInsertDtl for the debit leg. The indicator is "D", both the credit and debit
	 * serials go into the entry, and the narration is fixed text rather than the Particulars value
	 * in the map.
	 */
	public void drInsertDtl(DHash pobjHTparam) throws Exception{
		ArrayList vObjParam = new ArrayList();
		String strBank = pobjHTparam.getString("strBank");
		String strBranch = pobjHTparam.getString("strBranch");
		long lngBatchNo = pobjHTparam.getLong("lngBatchNo");
		java.sql.Date dtCurrent = (java.sql.Date) pobjHTparam.getDate("dtCurrentDate");
		DHash objHT1 = batchHdrCtlr.getRecordCount(strBank, strBranch, lngBatchNo, dtCurrent);
		int crSrl = objHT1.getInt("CreditSrlNo");
		int drSrl = objHT1.getInt("DebitSrlNo");
		int cnt = objHT1.getInt("Count");
		String strCrDr = "D";
		DHash objHT2 = new DHash();
		objHT2.putLong("BatchNo", lngBatchNo);
		objHT2.putInt("CrSr", crSrl);
		objHT2.putInt("DrSr", drSrl);
		objHT2.putDate("CurrentDay", dtCurrent);
		objHT2.putString("Ind", "TRDR");
		objHT2.putString("TxnType", "FC");
		objHT2.putString("Bank", strBank);
		objHT2.putString("Branch", strBranch);
		objHT2.putString("Module", pobjHTparam.getString("strModule"));
		objHT2.putString("Scheme", pobjHTparam.getString("strScheme"));
		objHT2.putString("Accno", pobjHTparam.getString("strAccountNo"));
		objHT2.putLong("AccountISN", pobjHTparam.getLong("lngAccountISN"));
		objHT2.putString("BaseCurrency", pobjHTparam.getString("strBaseCurrency"));
		objHT2.putDouble("Amount", pobjHTparam.getDouble("dblAmount"));
		objHT2.putDouble("ExchRate", pobjHTparam.getDouble("dblExchRate"));
		objHT2.putString("InstrumentType", pobjHTparam.getString("strInstrumentType"));
		// Fixed narration; the Particulars key in pobjHTparam is not read here.
		objHT2.putString("Particulars", "To FCBooking Charges");
		objHT2.putString("TransStatus", "E");
		objHT2.putString("ExceptionalTxn", "N");
		objHT2.putString("UserId", pobjHTparam.getString("strUserId"));
		DHash objHT3 = new DHash();
		objHT3.putString("InstrumentCurr", pobjHTparam.getString("strHdrInstrumentCurr"));
		vObjParam.add(0, objHT2);
		vObjParam.add(1, objHT3);
		vObjParam.add(2, strCrDr);
		vObjParam.add(3, new Integer(cnt));
		batchHdrCtlr.createContraEntriesCorD(vObjParam);
	}

    //This function gets the records from the Currency Table based on the Bank / Branch
    public RowSet getCurrency(String pstrBank,String pstrBranch) throws Exception{
        // Runs query 9163 for bank and branch. Both paths return the same RowSet, so a false check
        // and a passing check look alike to the caller; only an exception from the validator or
        // the query changes the outcome.
        RowSet       rws = null;
        Vector       types = new Vector();
        Vector              values = new Vector();

        types.addElement("String");
        types.addElement("String");

        values.addElement(pstrBank);
        values.addElement(pstrBranch);
        int qryNo=9163;

        try{
            rws = dataCtlr.getRowSet(qryNo,types,values);
            try{
                if(validatorCtlr.valCheckRowSet(rws) == false){
                    return rws;
                }
            }catch (Exception v){
                // The validator's own message is appended right after this text with no separator.
                throw new Exception("Records not available in currencies"+v.getMessage());
            }
        }catch(Exception op){
            throw new Exception(op.getMessage());
            }
            return rws;
        }

//    This function gets the records from the FrgnIssueEncashList Table based on the
//    Bank Branch
public RowSet getFrgnIssueEncashList(DHash pobjParam) throws Exception{
    // Runs query 7057 with bank, branch and strType, plus the fixed value "E" as the fourth
    // parameter.
    int qryNo=7057;
    RowSet              rws = null;
    Vector              types = new Vector();
    Vector              values = new Vector();

        types.addElement("string");
        types.addElement("string");
        types.addElement("string");
        types.addElement("string");

        values.addElement(pobjParam.getString("strBank"));
        values.addElement(pobjParam.getString("strBranch"));
        values.addElement(pobjParam.getString("strType"));
        values.addElement("E");

        try{

            rws = dataCtlr.getRowSet(qryNo,types,values);
            try{
                validatorCtlr.valCheckRowSet(rws);
            }catch (Exception v){
                throw new Exception("Exception in valCheck of getFrgnIssueEncashList"+v.getMessage());

            }
        }catch(Exception e1){
            // A validator failure already carries its own prefix, so the caller sees both prefixes
            // joined into one message.
            throw new Exception("Exception in RowSet of getFrgnIssueEncashList"+e1.getMessage());
        }
        return rws;
    }

//  purpose of this function to get foreigncurrreg details
//  for the entered bank, branch and type
public RowSet getFrgnDetails(DHash pobjParam) throws Exception{

    // Takes the same four parameters as getFrgnIssueEncashList but runs query 7058, and a
    // validator failure becomes a fixed message.
    int qryNo=7058;
    RowSet              rws = null;
    Vector              types = new Vector();
    Vector              values = new Vector();

        types.addElement("String");
        types.addElement("String");
        types.addElement("String");
        types.addElement("String");

        values.addElement(pobjParam.getString("strBank"));
        values.addElement(pobjParam.getString("strBranch"));
        values.addElement(pobjParam.getString("strType"));
        values.addElement("E");

        try{

            rws = dataCtlr.getRowSet(qryNo,types,values);
            try{
                validatorCtlr.valCheckRowSet(rws);
            }catch (Exception v){
                throw new Exception("ForeignCurrReg details not found");
            }
        }catch(Exception e){
            // Concatenating with an empty string turns a null message into the text "null" instead
            // of passing null on.
            throw new Exception(""+e.getMessage());
        }
        return rws;
    }

/**
 * Returns null for every entType without running a query, so callers must handle a null RowSet.
 */
public RowSet getPurposeList(String entType) throws Exception{
    RowSet rws=null;

    return rws;
    }


    /**
     * to get address details for the account
     */
    public RowSet getAcctCorrAddress(String strBank, String strBranch, long lngAcctISN) throws Exception{
      // Runs query 7059 and binds the account ISN to both long parameters, whereas the DHash
      // overload binds the account ISN and then a customer ISN.
      int qryNo=7059;
      RowSet              rws = null;
      Vector              types = new Vector();
      Vector              values = new Vector();

      types.addElement("String");
      types.addElement("String");
      types.addElement("long");
      types.addElement("long");

      values.addElement(strBank);
      values.addElement(strBranch);
      values.addElement(String.valueOf(lngAcctISN));
      values.addElement(String.valueOf(lngAcctISN));

      try{
        rws = dataCtlr.getRowSet(qryNo,types,values);
        validatorCtlr.valCheckRowSet(rws);
        // next() moves onto the first row, so the RowSet comes back positioned there. An empty
        // result raises the not-found message, which the outer catch rethrows with the same text.
        if(rws.next() == false){
            throw new Exception("ADDRESSFORCORR details not found");
        }
      }catch(Exception e2){
        throw new Exception(e2.getMessage());
      }
      return rws;
    }

    /**
     * Runs the same query as the overload above, but with no validator call and no wrapping. Query
     * failures propagate as thrown, and an empty result raises an unchecked EJBException.
     * lngCustISN fills the second long parameter.
     */
    public RowSet getAcctCorrAddress(DHash hshTemp) throws Exception {
    int       qryNo=7059;
    RowSet    rws = null;
    String    strBank = "", strBranch = "";
    long      lngAcctISN = 0, lngCustISN = 0;
    Vector    types = null, values = null;

      types = new Vector();
      values = new Vector();
      strBank = hshTemp.getString("strBank");
      strBranch = hshTemp.getString("strBranch");
      lngAcctISN = hshTemp.getLong("lngAcctISN");
      lngCustISN = hshTemp.getLong("lngCustISN");

      types.addElement("String");
      types.addElement("String");
      types.addElement("long");
      types.addElement("long");

      values.addElement(strBank);
      values.addElement(strBranch);
      values.addElement(String.valueOf(lngAcctISN));
      values.addElement(String.valueOf(lngCustISN));

      rws = dataCtlr.getRowSet(qryNo,types,values);
      // As in the other overload, a successful return leaves the cursor on the first row.
      if(rws.next() == false) {
        throw new EJBException("No Address Available For Entered Account");
      }

      return rws;
    }

    /**
     * Runs query 7060 with the account ISN first, then bank, then the fixed text "PASSPORT", an
     * order unlike the bank-first methods above. Query errors and validator errors are reported
     * separately: the first keeps the underlying message after a fixed prefix, and the second is
     * replaced entirely by a fixed message. The validator's boolean is ignored, so an empty result
     * can still be returned.
     */
    public RowSet getPassportDetails(DHash hshTemp) throws Exception {
    int       qryNo=7060;
    RowSet    rws;
    String    strBank = "";
    long      lngAcctISN = 0;
    Vector    types;
    Vector    values;

      types = new Vector();
      values = new Vector();
      lngAcctISN = hshTemp.getLong("lngAcctISN");
      strBank = hshTemp.getString("strBank");

      types.addElement("long");
      types.addElement("String");
      types.addElement("String");

      values.addElement(String.valueOf(lngAcctISN));
      values.addElement(strBank);
      values.addElement("PASSPORT");

      try{
        rws = dataCtlr.getRowSet(qryNo,types,values);
      }catch(Exception e){
        // This prefix names getAcctCorrAddress, so query failures from this method appear under
        // that name in messages.
        throw new Exception("Exception in valCheck of getAcctCorrAddress "+e.getMessage());
      }

      try{
        validatorCtlr.valCheckRowSet(rws);
      }catch(Exception ex){
         throw new Exception("No passport details Available for the Entered account.");
        }

      return(rws);
    }
}
