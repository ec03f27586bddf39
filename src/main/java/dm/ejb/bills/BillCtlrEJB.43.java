package dm.ejb.bills;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;
import dm.persist.trans.TransferDetail;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean for the bills register. It adds bills, looks up bill, batch and account rows, and
 * posts the IBC dishonour charge entries into Transferdetail. Each dataCtlr call takes a statement
 * number plus a type vector and a value vector, and the two vectors must line up position by
 * position.
 */
public class BillCtlrEJB implements SessionBean {

    private DataCtlr dataCtlr;
    private ValidatorCtlr validatorCtlr;
	private String billTypeCode="C";
	private SimpleDateFormat dateFormat;

	/**
	 * Posts charges for a dishonoured bill. First one debit to the customer account for the total
	 * charge history, then one credit per GL row of the bill scheme, each paired with the next
	 * entry of alstChrg. All rows share one batch and one entered time, and take serial numbers
	 * that follow the rows already in the batch.
	 */
	public void addIBCDishonourEntry(DHash hash) throws Exception {
		//Internal variables
		ArrayList alstGLAccts = (ArrayList)hash.get("alstChrg");
		long lngBatchNo	= hash.getLong("lngBatchNo");
		DHash hshBillRegData = new DHash();
		hshBillRegData.putString("Bank",hash.getString("strBank") );
		hshBillRegData.putString("Branch",hash.getString("strBranch") );
		hshBillRegData.putString("BillChequeType",hash.getString("BillChequeType") );
		hshBillRegData.putString("BillSch",hash.getString("strBillScheme") );
		hshBillRegData.putString("BillSrlNo",hash.getString("strBillSrlNo") );
		hshBillRegData.putString("Options","D");
		double dblChrgs = 0;
		double dblBillCrChrgs = 0;
		Vector vpKey = new Vector();
        Vector vpValue = new Vector();
        vpKey.add("String") ;
        vpKey.add("String");
        vpKey.add("String") ;
        vpKey.add("String") ;
        vpKey.add("String") ;
        vpKey.add("String") ;
        vpValue.add(hash.getString("strBank") );
        vpValue.add(hash.getString("strBranch")) ;
        vpValue.add(hash.getString("BillChequeType"));
        vpValue.add(hash.getString("strBillScheme") );
        vpValue.add(hash.getString("strBillSrlNo") );
        vpValue.add("D");
        //get the charge history of the bill
        RowSet rsBillChargeHist;
        try {
            // The six values are bank, branch, cheque type, scheme, serial number and the "D"
            // option, in that order. Any lookup failure is rethrown as an EJBException carrying
            // only the message.
            rsBillChargeHist = dataCtlr.getRowSet(2037, vpKey, vpValue);
            rsBillChargeHist.beforeFirst();
            } catch (Exception e) {
            throw new EJBException("EJBException in rsBillChargeHist\n" + e.getMessage());
        }
        // Every charged amount in the history is summed. For example, 150 + 50 gives 200, and at
        // an exchange rate of 2 the local equivalent below is 400.
        while (rsBillChargeHist.next()) {
            dblBillCrChrgs += (rsBillChargeHist.getDouble("CHARGEDAMOUNT"));
        }

        //local currency equivalent of the charges
        dblChrgs =  (dblBillCrChrgs )* hash.getDouble("dblExchangeRate");
		//Internal variables End


		//keys for fetching the charge info of the bill scheme
		hshBillRegData.putString("BillScheme",hash.getString("strBillScheme"));
		hshBillRegData.putString("Option","D");

		// Now get the GL Codes For The Corresponding Bill Scheme
		// Here rsPartyAcct contains the GL Details Related To VoucherType/Bill Scheme

        RowSet rsPartyAcct = (RowSet)getChargeInfo(hshBillRegData).get(0);
        // This rewinds so that the first next() in the credit loop lands on the first GL row.
        rsPartyAcct.beforeFirst();


        String strGLModule = "";
		String strGLScheme ="";
        String strGLAcctNo ="";
        long lngGLAcctIsn = 0;

        String strDrDesc = "";String strCrDesc = "";
        double dblCrAmt = 0;
//      Date Format Conversions.
		java.util.Date dtBatchCreateDate;
		SimpleDateFormat sdfStartDate;
		String strBatchCreateDate;

		sdfStartDate = new SimpleDateFormat("dd-MMM-yyyy");
		dtBatchCreateDate = hash.getDate("dtBatchDate");
		// The batch date is reduced to day precision here. Parsing this text back later gives a
		// date at midnight.
		strBatchCreateDate = sdfStartDate.format(dtBatchCreateDate);
//		END
		int intSerialNo = 0;

//		next serial no follows the entries already in the batch
        String strSql = "Select Count(*) Count from Transferdetail WHERE Bank =? AND Branch=? AND BatchNo = ? AND "+
                        " BatchCreateDate=?";
        // dtBatchDate must be held as a java.sql.Date, or this cast throws ClassCastException.
        Object[] objParms = {hash.getString("strBank"),hash.getString("strBranch"),new Long(lngBatchNo),(java.sql.Date)hash.getDate("dtBatchDate")};
        RowSet rsSrlNo = getDataMgr().getRowSet(strSql, objParms);
        // A Count(*) query always returns exactly one row, so first() is enough. If the batch
        // already holds 3 rows, the debit gets serial 4 and the credits get 5, 6 and so on.
        rsSrlNo.first();
		intSerialNo = rsSrlNo.getInt(1);
        intSerialNo += 1;
//		Date Format Conversions.

        SimpleDateFormat sdfEnteredTime;
		java.util.Date dtEnteredTime;
		String strTimeStamp;

		sdfEnteredTime = new SimpleDateFormat("hh:mm:ss a");
		// One instant is taken for the whole call, so the debit and every credit carry the same
		// entered time.
		dtEnteredTime = new java.util.Date();
		strTimeStamp = sdfEnteredTime.format(dtEnteredTime);
		strTimeStamp = strBatchCreateDate + " " + strTimeStamp;
//      END
        //Get the product type of the customer module
        String strSqlChqGL = "Select Producttype From Moduletypes Where Bank=? And Module=?";
        Object[] objChqParms = {hash.getString("strBank"), hash.getString("strCustModule")};
        RowSet rsChqGL = getDataMgr().getRowSet(strSqlChqGL, objChqParms);
        // This assumes Moduletypes has a row for the bank and customer module. With no row,
        // reading Producttype fails and no entry is posted.
        rsChqGL.first();
        // For product types other than OT, the account master is updated with the summed
        // foreign-currency charges before any entry is written. If no row is updated, the method
        // stops with an exception.
        if (!rsChqGL.getString("Producttype").equalsIgnoreCase("OT")){

        Vector vpKeyVals = new Vector()	;
        Vector vpValues = new Vector()	;
        vpKeyVals.add("Double");
        vpKeyVals.add("Long");
        vpKeyVals.add("String");
        vpValues.add(new Double(dblBillCrChrgs));
        vpValues.add(new Long(hash.getLong("lngCustAcctISN")));
        vpValues.add(hash.getString("strBank"));
        if(dataCtlr.updateRecord(10197,vpKeyVals,vpValues)== 0){
        throw new Exception("Couldn't Update Accountmaster");}
        }
		// The customer debit below carries the "TO" text and each GL credit carries the "BY" text.
		// Both are built from the bill cheque type, scheme and serial number run together without
		// separators.
		strDrDesc = "BY " + (hash.getString("strBillChequeType")) + (hash.getString("strBillScheme"))+ (hash.getString("strBillSrlNo"));
		strCrDesc = "TO " +(hash.getString("strBillChequeType"))+ (hash.getString("strBillScheme"))+(hash.getString("strBillSrlNo"));

	    //debit entry for the customer account
		TransferDetail transferObj = new TransferDetail();
		transferObj.setBatchNo(lngBatchNo);
		transferObj.setSerialNo(intSerialNo);
		// The field dateFormat is assigned only in addNewBillsRegister. That method must therefore
		// have run on this bean instance before this parse.
		transferObj.setBatchCreateDate(DateUtil.parseSqlDate(dateFormat.parse(strBatchCreateDate)));
		transferObj.setEnteredTime(DateUtil.getTimestamp(dtEnteredTime));
		transferObj.setTransactionIndicator("TRDR");
		transferObj.setTransactionType("IBC");
		transferObj.setBank(hash.getString("strBank"));
		transferObj.setBranch(hash.getString("strBranch"));
		transferObj.setModule(hash.getString("strCustModule"));
		transferObj.setScheme(hash.getString("strCustScheme"));
		transferObj.setAcctNo(hash.getString("strCustAcctNo"));
		transferObj.setAcctIsn(hash.getLong("lngCustAcctISN"));
		transferObj.setCurrencyCode(hash.getString("strCurrencyCode"));
		transferObj.setTransactionAmount(dblBillCrChrgs);
		transferObj.setExchangeRate(hash.getDouble("dblExchangeRate"));
		transferObj.setLocalCurrencyEquivalent(dblChrgs);
		transferObj.setParticulars(strCrDesc);
		transferObj.setTransactionStatus("E");
		transferObj.setIsExceptionalTransaction(false);
		transferObj.forceUpdate("isExceptionalTransaction");
		transferObj.setOperatorId(hash.getString("strUserId"));
		try {
			// The debit is written only for a positive total. Its serial number is still used up,
			// so the credits still start one higher.
			if(dblBillCrChrgs>0)
				getDataMgr().insertPO(transferObj);
		}catch(SQLException ex) {
			Object[] oa = {transferObj.getTableName()};
			throw new DMEjbException(new ExCode("error.ins.table",oa),ex);
		}
		// GL rows and charges are paired in order. The loop stops when either runs out, so extra
		// GL rows or extra charges are ignored. A null or empty charge list posts no credits at
		// all.
		while (rsPartyAcct.next() && alstGLAccts != null && alstGLAccts.size()>0){
			strGLModule =rsPartyAcct.getString("GLACCOUNTMODULE");
			strGLScheme = rsPartyAcct.getString("GLACCOUNTSCHEME");
			strGLAcctNo = rsPartyAcct.getString("GLACCOUNTNO");
			lngGLAcctIsn = rsPartyAcct.getLong("GLACCOUNTISN");

			// take the next charge amount from the charges list
    		dblCrAmt = ((DHash) alstGLAccts.get(0)).getDouble("dblActAmount");
    		// Each credit amount comes from the charge list, not from the history sum above. For
    		// example, charges of 100 and 50 at rate 2 give credits of 100 and 50, with local
    		// amounts of 200 and 100.
    		double dblCrLcyAmt = dblCrAmt * hash.getDouble("dblExchangeRate") ;
    		// The loop condition already guarantees a non-empty list here. Removing the head is
    		// what moves the next pass on to the following charge.
    		if (alstGLAccts.size()>0) alstGLAccts.remove(0);
			// The serial number advances for every GL row, even when the credit below is skipped.
			intSerialNo = intSerialNo + 1;
			//credit entry for the GL account
			TransferDetail transferDetail = new TransferDetail();
			transferDetail.setBatchNo(lngBatchNo);
			transferDetail.setSerialNo(intSerialNo);
			transferDetail.setBatchCreateDate(DateUtil.parseSqlDate(dateFormat.parse(strBatchCreateDate)));
			transferDetail.setEnteredTime(DateUtil.getTimestamp(dtEnteredTime));
			transferDetail.setTransactionIndicator("TRCR");
			transferDetail.setTransactionType("IBC");
			transferDetail.setBank(hash.getString("strBank"));
			transferDetail.setBranch(hash.getString("strBranch"));
			transferDetail.setModule(strGLModule);
			transferDetail.setScheme(strGLScheme);
			transferDetail.setAcctNo(strGLAcctNo);
			transferDetail.setAcctIsn(lngGLAcctIsn);
			transferDetail.setCurrencyCode(hash.getString("strCurrencyCode"));
			transferDetail.setTransactionAmount(dblCrAmt);
			transferDetail.setExchangeRate(hash.getDouble("dblExchangeRate"));
			transferDetail.setLocalCurrencyEquivalent(dblCrLcyAmt);
			transferDetail.setParticulars(strDrDesc);
			transferDetail.setTransactionStatus("E");
			transferDetail.setIsExceptionalTransaction(false);
			transferDetail.forceUpdate("isExceptionalTransaction");
			transferDetail.setOperatorId(hash.getString("strUserId"));
			try {
				// Zero or negative charge amounts are not posted, but they keep their serial
				// number.
				if(dblCrAmt>0)
					getDataMgr().insertPO(transferDetail);
			}catch(SQLException ex) {
				Object[] oa = {transferDetail.getTableName()};
				throw new DMEjbException(new ExCode("error.ins.table",oa),ex);
			}
		}
     }

	
	/**
	 * Looks up the account master row by ISN, account number and module. An empty result becomes
	 * an EJBException with a fixed message.
	 */
	public RowSet getRSAcct(long lngISN,String stracctno,String strmodule) throws Exception{
		Vector vpKey = new Vector();
        Vector vpValue = new Vector();
        vpValue.add(new Long(lngISN)) ;
        vpValue.add(stracctno);
        vpValue.add(strmodule);
        vpKey.add("long");
        vpKey.add("String");
        vpKey.add("String");
        
        RowSet rsTempAccounts = dataCtlr.getRowSet(111, vpKey, vpValue);
        try {
            validatorCtlr.valCheckRowSet(rsTempAccounts);
        } catch (Exception e) {
            throw new EJBException("No Matching Records found in Account Master For entered AccountNo");
        }
        return rsTempAccounts;
    }
    
    
    
    
    /**
     * Looks up the row for the given ISN. An empty result raises "Record Not Found". The outer
     * catch rethrows every failure as a new EJBException that keeps only the message.
     */
    public RowSet getInstrGL(long lngISN) throws Exception{
    Vector vpKey = new Vector();
	Vector vpValue = new Vector();
	 vpKey.addElement("long");
	 vpValue.addElement(new Long(lngISN));
	 try {
		 RowSet rsInstru = dataCtlr.getRowSet(239, vpKey, vpValue);
          try {
        	 
             validatorCtlr.valCheckRowSet(rsInstru);
          } catch (Exception ex) {
              throw new EJBException("Record Not Found");
          }
            return rsInstru;
      } catch (Exception ex1) {
          throw new EJBException(ex1.getMessage());
      }

	}
  /*
   * getBillRec Method checks the existence of the Record in Bill Register
   * with reference to the passed hashtable values
   * 
   * @param hshValues contains BillRegister Keys
   * @return RowSet containing RecordData
   * @Exception throws Exception 
   */
    public RowSet getBillRec(DHash hshValues) throws Exception{
    //Local Variable declaration start here
    String strBank,strBranch,strChqTyp,strBillSch,strBillSrlNo;
    //Local Variable declaration end here
    
    //Initialize local Var
    strBank = hshValues.getString("strBank");
    strBranch = hshValues.getString("strBranch");
    strChqTyp = hshValues.getString("strBillChequeType");
    strBillSch = hshValues.getString("strBillScheme");
    strBillSrlNo= hshValues.getString("strBillSrlNo");
    Vector vpKey = new Vector();
    Vector vpValue = new Vector();
    vpKey.addElement("String");
    vpKey.addElement("String");
    vpKey.addElement("String");
    vpKey.addElement("String");
    vpKey.addElement("String");
    vpValue.addElement(strBank);
    vpValue.addElement(strBranch);
    vpValue.addElement(strChqTyp);
    vpValue.addElement(strBillSch);
    vpValue.addElement(strBillSrlNo);
    System.out.println("Inside getBillRec");
    RowSet rsTempBillRegAdd;
    // The inner "no Bill" exception is caught by the outer handler and rethrown as a plain
    // Exception with the same message.
    try {
      rsTempBillRegAdd = dataCtlr.getRowSet(5067, vpKey, vpValue);
      try {
              validatorCtlr.valCheckRowSet(rsTempBillRegAdd);
            } catch (Exception ex) {
              throw new Exception("There is no Bill for the BillSrlNo ");
            }
    } catch (Exception e) {
      throw new Exception(e.getMessage());
    }
      
      try {
          // "Y" checks the bill status for modification and "N" runs the other status check. Any
          // other value skips the status check. A null value fails on equals and surfaces as an
          // EJBException with no message.
          String blnbillStatus = hshValues.getString("blnForModify");
          if(blnbillStatus.equals("Y")){
            validatorCtlr.valBillStatusForEAR(rsTempBillRegAdd);
          }else if(blnbillStatus.equals("N")){
            validatorCtlr.valBillStatusEA(rsTempBillRegAdd);
          }
          return rsTempBillRegAdd;
      } catch (Exception e) {
          throw new EJBException(e.getMessage());
      }
    }
    
    
    
    /**
     * Finds the batch by bank, branch and realisation batch number, limited to the two given
     * statuses. An empty result raises an exception that names the batch number.
     */
    public RowSet getBatchNew(DHash hshValues) throws Exception{
        //Local Variable declaration start here
        String strBank, strBranch, strBatchStatus1, strBatchStatus2;
        long lngRlsnBatchNo;
        //Local Variable declaration end here

        //Initialize local Var
        
        strBank = hshValues.getString("strBank");
        strBranch = hshValues.getString("strBranch");
        strBatchStatus1 = hshValues.getString("strBatchStatus1");
        strBatchStatus2 = hshValues.getString("strBatchStatus2");
        lngRlsnBatchNo = hshValues.getLong("lngRlsnBatchNo");
        Vector vpKey = new Vector();
        Vector vpValue = new Vector();
        vpKey.addElement("String");
        vpKey.addElement("String");
        vpKey.addElement("long");
        vpKey.addElement("String");
        vpKey.addElement("String");
        vpValue.addElement(strBank);
        vpValue.addElement(strBranch);
        vpValue.addElement(new Long(lngRlsnBatchNo));
        vpValue.addElement(strBatchStatus1);
        vpValue.addElement(strBatchStatus2);

       try {
        // The five values must stay in the order bank, branch, batch number, status 1, status 2,
        // matching the type tokens.
        RowSet rsTempBatchNew = dataCtlr.getRowSet(5120, vpKey, vpValue);
        try {
          validatorCtlr.valCheckRowSet(rsTempBatchNew);
      } catch (Exception ex) {
        throw new Exception("Realisation BatchNo not found : " + lngRlsnBatchNo);
      }

      return rsTempBatchNew;
    } catch (Exception e) {
      throw new Exception(e.getMessage());
    }
    }
    
    /*
     * @name AddNewBillsRegister() Method adds to the BillsRegister Table.
     * @param hshNewRec Hashtable Contains the values for each column
     * @return integer value indicating success failure.
     * @exception throws Exception
     */
    public int addNewBillsRegister(DHash hshNewRec) throws Exception {

    		int iRetValue = 0;
    		// 322 is the insert statement for the register. Every key/value pair below is appended
    		// in column order, so adding, removing or reordering a pair shifts all the columns
    		// after it.
    		int inttType = 322;

//          getting KeySet for Table
    	    Vector vpKeyVals = new Vector();
//    	  getting KeyValue for Corresponding Key
    	    Vector vpKeyValues = new Vector();

        // This also sets the shared field that addIBCDishonourEntry later uses to parse the batch
        // date.
        dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
    	
//    	getting Key related data for Table:
    	    String strBank = hshNewRec.getString("strBank");
    	    vpKeyVals.add("String");
    	    vpKeyValues.add(strBank);

    	    String strBranch = hshNewRec.getString("strBranch");
    	    vpKeyVals.add("String");
    	    vpKeyValues.add(strBranch);

    	    String strBillChequeType = hshNewRec.getString("strBillChequeType");
    	    vpKeyVals.add("String");
    	    vpKeyValues.add(strBillChequeType);

    	    String strBillScheme = hshNewRec.getString("strBillScheme");
    	    vpKeyVals.add("String");
    	    vpKeyValues.add(strBillScheme);

    	    String strBillSrlNo = hshNewRec.getString("strBillSrlNo");
    	    vpKeyVals.add("String");
    	    vpKeyValues.add(strBillSrlNo);

    	    String strBillMode = hshNewRec.getString("strBillMode");
    	    vpKeyVals.add("String");
    	    vpKeyValues.add(strBillMode);
    	
    	//getting the other Columns Name and Data
    	    java.sql.Date dtEnteredDate = (java.sql.Date) hshNewRec.getDate("dtEnteredDate");
    		// Every date below must be present and stored as a java.sql.Date. A null fails in
    		// format and a plain java.util.Date fails the cast. Dates are sent as dd-MMM-yyyy text
    		// in the default locale.
    		String strEnteredDate = dateFormat.format(dtEnteredDate);
    		// 		conversion of utilDate to String and adding to KeyValue vector
    		vpKeyVals.add("String");
    		vpKeyValues.add(strEnteredDate);
    		//adding strBillNo to the vector
    		String strBillNo = hshNewRec.getString("strBillNo");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strBillNo);
    		//		conversion of utilDate to String and adding to KeyValue vector
    		java.sql.Date dtBillDate = (java.sql.Date) hshNewRec.getDate("strBillDate");
    		String strBillDate = dateFormat.format(dtBillDate);
    		vpKeyVals.add("String");
    		vpKeyValues.add(strBillDate);
    		//adding strDueDateFrom to the vector
    		String strDueDateFrom = hshNewRec.getString("strDueDateFrom");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strDueDateFrom);
    		//		conversion of utilDate to String and adding to KeyValue vector
    		java.sql.Date dtAcceptanceDate = (java.sql.Date) hshNewRec.getDate("dtAcceptanceDate");
    		String strAcceptanceDate = dateFormat.format(dtAcceptanceDate);
    		vpKeyVals.add("String");
    		vpKeyValues.add(strAcceptanceDate);
    		//		conversion of utilDate to String and adding to KeyValue vector
    		java.sql.Date dtDispatchDt = (java.sql.Date) hshNewRec.getDate("dtDispatchDt");
    		String strDispatchDt = dateFormat.format(dtDispatchDt);
    		vpKeyVals.add("String");
    		vpKeyValues.add(strDispatchDt);
    		//adding strSightOrUsance to the vector
    		String strSightOrUsance = hshNewRec.getString("strSightOrUsance");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strSightOrUsance);
    		//adding intUsanceDays to the vector
    		int intUsanceDays = hshNewRec.getInt("intUsanceDays");
    		vpKeyVals.add("int");
    		// Numbers are sent as text, and the type token tells the statement how to read them
    		// back.
    		vpKeyValues.add(String.valueOf(intUsanceDays));
    		//adding dblBillAmount to the vector
    		double dblBillAmount = hshNewRec.getDouble("dblBillAmount");
    		vpKeyVals.add("double");
    		// String.valueOf switches to exponent form from 10,000,000 upward, so 12500000.0 is
    		// sent as "1.25E7".
    		vpKeyValues.add(String.valueOf(dblBillAmount));
    		//adding strCurrencyID to the vector
    		String strCurrencyID = hshNewRec.getString("strCurrencyID");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strCurrencyID);
    		//adding dblExchangeRate to the vector
    		double dblExchangeRate = hshNewRec.getDouble("dblExchangeRate");
    		vpKeyVals.add("double");
    		vpKeyValues.add(String.valueOf(dblExchangeRate));
    		//adding dblLCYequivalent to the vector
    		double dblLCYequivalent = hshNewRec.getDouble("dblLCYequivalent");
    		vpKeyVals.add("double");
    		vpKeyValues.add(String.valueOf(dblLCYequivalent));
    		//		conversion of utilDate to String and adding to KeyValue vector
    		java.sql.Date dtDueDate = (java.sql.Date) hshNewRec.getDate("strDueDate");
    		String strDueDate = dateFormat.format(dtDueDate);
    		vpKeyVals.add("String");
    		vpKeyValues.add(strDueDate);
    		//adding strCustomerOf to the vector
    		String strCustomerOf = hshNewRec.getString("strCustomerOf");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strCustomerOf);
    		//adding strCustomerModule to the vector
    		String strCustomerModule = hshNewRec.getString("strCustomerModule");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strCustomerModule);
    		//adding strCustomerScheme to the vector
    		String strCustomerScheme = hshNewRec.getString("strCustomerScheme");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strCustomerScheme);
    		//adding strCustomerAcctNo to the vector
    		String strCustomerAcctNo = hshNewRec.getString("strCustomerAcctNo");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strCustomerAcctNo);
    		//adding lngCustomerISN to the vector
    		long lngCustomerISN = hshNewRec.getLong("lngCustomerISN");
    		vpKeyVals.add("long");
    		vpKeyValues.add(String.valueOf(lngCustomerISN));
    		//adding strCustomerName to the vector
    		String strCustomerName = hshNewRec.getString("strCustomerName");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strCustomerName);
    		//adding strCustomerAdd1 to the vector
    		String strCustomerAdd1 = hshNewRec.getString("strCustomerAdd1");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strCustomerAdd1);
    		//adding strCustomerAdd2 to the vector
    		String strCustomerAdd2 = hshNewRec.getString("strCustomerAdd2");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strCustomerAdd2);
    		//adding strCustomerAdd3 to the vector
    		String strCustomerAdd3 = hshNewRec.getString("strCustomerAdd3");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strCustomerAdd3);
    		//adding strCustomerPinCode to the vector
    		String strCustomerPinCode = hshNewRec.getString("strCustomerPinCode");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strCustomerPinCode);
    		//adding strCustomerCity to the vector
    		String strCustomerCity = hshNewRec.getString("strCustomerCity");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strCustomerCity);
    		//adding strCustomerState to the vector
    		String strCustomerState = hshNewRec.getString("strCustomerState");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strCustomerState);
    		//adding strCustomerCountry to the vector
    		String strCustomerCountry = hshNewRec.getString("strCustomerCountry");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strCustomerCountry);
    		//adding strDraweeName to the vector
    		String strDraweeName = hshNewRec.getString("strDraweeName");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strDraweeName);
    		//adding strDraweeAdd1 to the vector
    		String strDraweeAdd1 = hshNewRec.getString("strDraweeAdd1");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strDraweeAdd1);
    		//adding strDraweeAdd2 to the vector
    		String strDraweeAdd2 = hshNewRec.getString("strDraweeAdd2");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strDraweeAdd2);
    		//adding strDraweeAdd3 to the vector
    		String strDraweeAdd3 = hshNewRec.getString("strDraweeAdd3");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strDraweeAdd3);
    		//adding strDraweePincode to the vector
    		String strDraweePincode = hshNewRec.getString("strDraweePincode");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strDraweePincode);
    		//adding strDraweeCity to the vector
    		String strDraweeCity = hshNewRec.getString("strDraweeCity");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strDraweeCity);
    		//adding strChargesFrom to the vector
    		String strChargesFrom = hshNewRec.getString("strChargesFrom");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strChargesFrom);
    		//adding strBillStatus to the vector
    		String strBillStatus = hshNewRec.getString("strBillStatus");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strBillStatus);
    		//adding strBillCheque to the vector
    		String strBillCheque = hshNewRec.getString("strBillCheque");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strBillCheque);
    		//adding strSentReceiveBank to the vector
    		String strSentReceiveBank = hshNewRec.getString("strSentReceiveBank");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strSentReceiveBank);
    		//adding strSentReceiveBankName to the vector
    		String strSentReceiveBankName = hshNewRec.getString("strSentReceiveBankName");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strSentReceiveBankName);
    		//adding strSentReceiveBranch to the vector
    		String strSentReceiveBranch = hshNewRec.getString("strSentReceiveBranch");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strSentReceiveBranch);
    		//adding strSentReceiveBranchName to the vector
    		String strSentReceiveBranchName = hshNewRec.getString("strSentReceiveBranchName");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strSentReceiveBranchName);
    		//adding strSentReceiveBrAdd1 to the vector
    		String strSentReceiveBrAdd1 = hshNewRec.getString("strSentReceiveBrAdd1");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strSentReceiveBrAdd1);
    		//adding strSentReceiveBrAdd2 to the vector
    		String strSentReceiveBrAdd2 = hshNewRec.getString("strSentReceiveBrAdd2");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strSentReceiveBrAdd2);
    		//adding strSentReceiveBrAdd3 to the vector
    		String strSentReceiveBrAdd3 = hshNewRec.getString("strSentReceiveBrAdd3");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strSentReceiveBrAdd3);
    		//adding strSentReceivePinCode to the vector
    		String strSentReceivePinCode = hshNewRec.getString("strSentReceivePinCode");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strSentReceivePinCode);
    		//adding strSentReceiveBrCity to the vector
    		String strSentReceiveBrCity = hshNewRec.getString("strSentReceiveBrCity");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strSentReceiveBrCity);
    		//adding strSentStateCode to the vector
    		String strSentStateCode = hshNewRec.getString("strSentStateCode");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strSentStateCode);
    		//adding strSentCountryCode to the vector
    		String strSentCountryCode = hshNewRec.getString("strSentCountryCode");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strSentCountryCode);
    		//adding strDraweeBank to the vector
    		String strDraweeBank = hshNewRec.getString("strDraweeBank");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strDraweeBank);
    		//adding strDraweeBankName to the vector
    		String strDraweeBankName = hshNewRec.getString("strDraweeBankName");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strDraweeBankName);
    		//adding strDraweeBranch to the vector
    		String strDraweeBranch = hshNewRec.getString("strDraweeBranch");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strDraweeBranch);
    		//adding strDraweeBranchName to the vector
    		String strDraweeBranchName = hshNewRec.getString("strDraweeBranchName");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strDraweeBranchName);
    		//adding strDraweeBrAdd1 to the vector
    		String strDraweeBrAdd1 = hshNewRec.getString("strDraweeBrAdd1");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strDraweeBrAdd1);
    		//adding strDraweeBrAdd2 to the vector
    		String strDraweeBrAdd2 = hshNewRec.getString("strDraweeBrAdd2");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strDraweeBrAdd2);
    		//adding strDraweeBrAdd3 to the vector
    		String strDraweeBrAdd3 = hshNewRec.getString("strDraweeBrAdd3");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strDraweeBrAdd3);
    		//adding strDraweeBrCity to the vector
    		String strDraweeBrCity = hshNewRec.getString("strDraweeBrCity");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strDraweeBrCity);
    		//adding strDraweeBrPinCode to the vector
    		String strDraweeBrPinCode = hshNewRec.getString("strDraweeBrPinCode");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strDraweeBrPinCode);
    		//adding strDraweeBrState to the vector
    		String strDraweeBrState = hshNewRec.getString("strDraweeBrState");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strDraweeBrState);
    		//adding strDraweeBrCountry to the vector
    		String strDraweeBrCountry = hshNewRec.getString("strDraweeBrCountry");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strDraweeBrCountry);
    		//adding strWaiverReason to the vector
    		String strWaiverReason = hshNewRec.getString("strWaiverReason");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strWaiverReason);
    		//adding strEnterUserID to the vector
    		String strEnterUserID = hshNewRec.getString("strEnterUserID");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strEnterUserID);
    		//adding intBuyerSellerCode to the vector
    		int intBuyerSellerCode = hshNewRec.getInt("intBuyerSellerCode");
    		vpKeyVals.add("int");
    		vpKeyValues.add(String.valueOf(intBuyerSellerCode));
    		//adding lngTempBatchNo to the vector
    		long lngTempBatchNo = hshNewRec.getLong("lngTempBatchNo");
    		vpKeyVals.add("long");
    		vpKeyValues.add(String.valueOf(lngTempBatchNo));
    		//adding strEEFCModule to the vector
    		String strEEFCModule = hshNewRec.getString("strEEFCModule");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strEEFCModule);
    		//adding strEEFCScheme to the vector
    		String strEEFCScheme = hshNewRec.getString("strEEFCScheme");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strEEFCScheme);
    		//adding strEEFCAccountNo to the vector
    		String strEEFCAccountNo = hshNewRec.getString("strEEFCAccountNo");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strEEFCAccountNo);
    		//adding lngEEFCAccountISN to the vector
    		long lngEEFCAccountISN = hshNewRec.getLong("lngEEFCAccountISN");
    		vpKeyVals.add("long");
    		vpKeyValues.add(String.valueOf(lngEEFCAccountISN));
    		//adding dblEEFCAmount to the vector
    		double dblEEFCAmount = hshNewRec.getDouble("dblEEFCAmount");
    		vpKeyVals.add("double");
    		vpKeyValues.add(String.valueOf(dblEEFCAmount));
    		//adding dblChargeInFx to the vector
    		double dblChargeInFx = hshNewRec.getDouble("dblChargeInFx");
    		vpKeyVals.add("double");
    		vpKeyValues.add(String.valueOf(dblChargeInFx));
    		//adding strNostroAgent to the vector
    		String strNostroAgent = hshNewRec.getString("strNostroAgent");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strNostroAgent);
    		//adding intGraceDays to the vector
    		int intGraceDays = hshNewRec.getInt("intGraceDays");
    		vpKeyVals.add("int");
    		vpKeyValues.add(String.valueOf(intGraceDays));
    		//adding strInstantCr to the vector
    		String strInstantCr = hshNewRec.getString("strInstantCr");
    		vpKeyVals.add("String");
    		vpKeyValues.add(strInstantCr);
    		//adding  instCredit Dt to the vector
    		java.sql.Date dtInstcreditDt = (java.sql.Date) hshNewRec.getDate("dtInstCreditDt");
    		String strInstCreditDt = dateFormat.format(dtInstcreditDt);
    		vpKeyVals.add("String");
    		vpKeyValues.add(strInstCreditDt);
    		try {
    			// Returns whatever count addNewRecord reports. Any failure is rethrown as an
    			// EJBException with only the message.
    			iRetValue = dataCtlr.addNewRecord(inttType, vpKeyVals, vpKeyValues);
    		} catch (Exception e) {
    			throw new EJBException(e.getMessage());
    		}

    		return iRetValue;
    	}
    
    
    /**
     * Converts the total into the debit amount for the account currency kind. The results go into
     * dblAmt and dblDebitAmtCal, which always hold the same value, and the same hash is returned.
     */
    public DHash setAmountFIBC(DHash hash)throws Exception{
        String strAcctCurncy = hash.getString("strAcctCurrency");
        
        double dblFCAmount = 0;
        double dblAmount = 0;
        double dblTempSetExchRate = 0;
        double dblTotalExchangeRate = hash.getDouble("dblTotal");
        double dblDebitAmt = 0;
        double dblTempDrExRate = hash.getDouble("dblBillCyToBaseCyExchRate");
        dblTempSetExchRate = hash.getDouble("dblAcctCyToBaseCyExchRate");
        
        
        // "B" uses the total as it is. Any code other than B, L or O leaves the amount at 0. A
        // null code throws NullPointerException.
        if (strAcctCurncy.equals("B")){
            dblAmount = dblTotalExchangeRate;
        }else if(strAcctCurncy.equals("L")){
            // For example, a total of 100 at a bill-to-base rate of 80 gives 8000.
            dblAmount = dblTotalExchangeRate * dblTempDrExRate;

            // Since dblFCAmount is always 0 here, dblFcAmount receives the unconverted total. It
            // is set only for "L".
            hash.putDouble("dblFcAmount",dblFCAmount+dblTotalExchangeRate);
        }else if(strAcctCurncy.equals("O")){
            // The amount is taken through the base currency into the account currency. For
            // example, 100 × 80 / 1.25 gives 6400. An account rate of 0 gives Infinity or NaN
            // rather than an exception.
            dblAmount = (dblTotalExchangeRate * dblTempDrExRate) / dblTempSetExchRate;
        }
          dblDebitAmt =dblAmount ;
          hash.putDouble("dblAmt",dblAmount);
          hash.putDouble("dblDebitAmtCal",dblDebitAmt);

          //END OF CALCULATION

        return hash;
        }

}
