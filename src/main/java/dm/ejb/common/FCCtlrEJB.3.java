/*
 * Reads, inserts, updates and deletes contract-related records by passing a numeric table or query
 * identifier and two parallel vectors to dataCtlr. Each method pulls its inputs from a DHash by
 * key and formats dates as strings with a "dd-MMM-yyyy " pattern. It then builds a type vector and
 * a value vector whose entries pair up by position, with every value passed as a string. Reads
 * return the RowSet from dataCtlr.getRowSet once validatorCtlr.valCheckRowSet has accepted it;
 * writes treat an affected-row count of zero as failure and raise EJBException. The methods share
 * no state between calls other than the two collaborator fields, and each builds fresh vectors.
 */
package dm.ejb.common;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class FCCtlrEJB implements SessionBean {

    /**
     * Every read and write goes through this object: each call passes an integer identifier plus
     * matching type and value vectors, and gets back either a RowSet or an affected-row count.
     */
    private DataCtlr dataCtlr;
    /**
     * Signals an unusable RowSet by throwing, which each caller turns into its own message.
     * getFCRgstrInfo also uses its boolean result and its per-row Status checks.
     */
    private ValidatorCtlr validatorCtlr;
    private String typeCode="L";
    
    /**
     * Records a cancellation against a contract. When the whole outstanding amount is cancelled,
     * the contract row is first flagged "C"; the cancellation details are then written by a second
     * update in every case. For example, outstanding 500 with cancel 500 runs both updates, while
     * outstanding 500 with cancel 200 runs only the second. An update that affects zero rows
     * raises EJBException, and a failure in the first update means the second never runs.
     */
    public void performUpdations(DHash dHash) throws Exception {
		long srlNo = dHash.getLong("SrlNo");
		String contType = dHash.getString("ContractType");
		double outAmt = dHash.getDouble("OutStandingAmount");
		double cancelAmt = dHash.getDouble("CancelAmount");
		String strFlag = dHash.getString("Flag");
		double loss = dHash.getDouble("LossOnCancel");
		double gain = dHash.getDouble("GainOnCancel");
		double exchRate = dHash.getDouble("ExchangeRate");
		Date curDate = (Date) dHash.getDate("CurrentDay");
		String userid = dHash.getString("UserID");
		String reason = dHash.getString("strCancelReason");
		
		String bankCode = dHash.getString("strBank");
        String branchCode = dHash.getString("strBranch");
        
        long batchNo=dHash.getLong("BatchNo");
		//Forming the Vectors
		SimpleDateFormat df = new SimpleDateFormat ("dd-MMM-yyyy ");
		// The pattern gives a two-digit day, a three-letter month in the default locale, a
		// four-digit year and a trailing space. The same pattern is used by every method in this
		// class.
		String cancelDate = df.format(curDate);
		int tableNo = 6080;
		Vector typeVect = new Vector();
        Vector valueVect = new Vector();
        // This is an exact double comparison, so the full-cancel branch runs only when both
        // amounts are identical. A cancel amount that differs by any rounding residue is treated
        // as a partial cancel.
        if( outAmt == cancelAmt ) {
			    	
	    	String strCancelFlag = "C";

	    	// The two vectors pair by position: the type at index i describes the value at index
	    	// i. Here the pairs are the flag, the serial number and the contract type.
	    	typeVect.add("String");
			typeVect.add("long");
			typeVect.add("String");

			valueVect.add(strCancelFlag);
			// Numbers are handed over as strings; the matching "long" entry in typeVect tells
			// dataCtlr how to treat the value.
			valueVect.add(String.valueOf(srlNo));
			valueVect.add(contType);
			
	    	//Actually Calling the Update
			int result = dataCtlr.updateRecord(tableNo, typeVect, valueVect);
			
			// A zero count means no contract row matched. Throwing here stops the method before
			// the cancellation details are written.
			if ( result == 0 ) {
				throw new EJBException ("Record not updated\n");
			}
		}
			
			// The same two vectors are reused for the second statement. They must be emptied
			// first, or the three entries from the flag update would sit ahead of the twelve new
			// ones and shift every position.
			typeVect.removeAllElements();
			valueVect.removeAllElements();

    		double lossAmt = 0 ;
			double gainAmt = 0 ;
			
			double uTilized = 0;
			double cBalance = 0;

			// Only one of loss or gain is recorded and the other stays 0. A flag of "Loss" in any
			// letter case picks the loss amount, any other text picks the gain amount, and a null
			// flag throws NullPointerException here.
			if ( strFlag.equalsIgnoreCase("Loss") ) {
				lossAmt = loss;
			} else {
				gainAmt = gain;
			}

			uTilized =  outAmt - cancelAmt ; 
			
			//Actually Calling the update
			tableNo = 6094;
			// Twelve types for the twelve values below, in the same order: the cancel, gain and
			// loss amounts, the cancel date, the rate, the user, the reason and the batch number,
			// then the key fields serial number, contract type, bank and branch.
			typeVect.add("double");
			typeVect.add("double");
			typeVect.add("double");
			typeVect.add("String");
			typeVect.add("double");
			typeVect.add("String");
			typeVect.add("String");
			typeVect.add("long");
			typeVect.add("long");
			typeVect.add("String");
			typeVect.add("String");
			typeVect.add("String");

			// Example: a cancel amount of 200 with a flag of "Loss" and a loss of 15 sends
			// "200.0", "0.0" and "15.0" as the first three values.
			valueVect.add(String.valueOf(cancelAmt));
			valueVect.add(String.valueOf(gainAmt));
			valueVect.add(String.valueOf(lossAmt));
			valueVect.add(cancelDate);
			valueVect.add(String.valueOf(exchRate));
			valueVect.add(userid);
			valueVect.add(reason);
			valueVect.add(String.valueOf(batchNo));
			valueVect.add(String.valueOf(srlNo));
			valueVect.add(contType);
			valueVect.add(bankCode);
			valueVect.add(branchCode);

			// This second update runs whether or not the full-cancel flag update ran.
			int record = dataCtlr.updateRecord(tableNo, typeVect, valueVect);

			if ( record == 0) throw new EJBException("\n record not updated\n");

    } // end of performUpdations....

	/**
	 * Fetches register rows matching bank, branch, contract type, serial number and two officer
	 * IDs. If validatorCtlr accepts the RowSet, each row's Status is checked: a strType of "B"
	 * selects valRSFCRgstr and any other value selects valRSFCRgstrForC. Any exception raised by
	 * those checks propagates to the caller.
	 */
	public RowSet getFCRgstrInfo(DHash diskDHash)throws Exception{
		RowSet rs = null;
		Object obj = null;

		String strBankCode = diskDHash.getString("strBank");
		String strBranch = diskDHash.getString("strBranch");
		String strType = diskDHash.getString("strContractType");
		long srlNo = diskDHash.getLong("lngContractsrlNo");
		String maKeYN = diskDHash.getString("strOfficerID");
		String caNcY = diskDHash.getString("strCancelOfficerID");
		// This value only chooses which Status check to apply; it is not one of the six query
		// parameters.
		String flAg = diskDHash.getString("strType");

		Vector typeVect=new Vector();
		Vector valueVect=new Vector();
		typeVect.addElement("String");
		typeVect.addElement("String");
		typeVect.addElement("String");
		typeVect.addElement("long");
		typeVect.addElement("String");
		typeVect.addElement("String");
		valueVect.addElement(strBankCode);
		valueVect.addElement(strBranch);
		valueVect.addElement(strType);
		valueVect.addElement(String.valueOf(srlNo));
		valueVect.addElement(maKeYN);
		valueVect.addElement(caNcY);

		// Six parameters are sent: four Strings, then the serial number as a long, then the two
		// officer IDs as Strings.
		rs = dataCtlr.getRowSet(2100, typeVect, valueVect);	

		boolean b = false;
		try{
		 // Any exception from the check is replaced by a fixed message, which discards the
		 // original. A false result skips the Status loop but still returns rs.
		 b = validatorCtlr.valCheckRowSet(rs);
		}catch(Exception e){
			throw new Exception ("FCContRegister details not found"+" "+"for entered SrlNo");
		}

		if (b == true ) {
			String strStatus = " ";
			// Rewinding makes the loop start at the first row even if the check moved the cursor.
			// After the loop the cursor sits past the last row, so a caller that reads rs must
			// rewind it again.
			rs.beforeFirst();
			while(rs.next()) {
				strStatus = rs.getString("Status");
				// flAg is dereferenced only when there is at least one row, so a null strType
				// throws only in that case.
				if (flAg.equals("B")){
					validatorCtlr.valRSFCRgstr(strStatus);
				}else{
					validatorCtlr.valRSFCRgstrForC(strStatus);
				}
			}
		}

		return rs;

	} //end of getFCRgstrInfo(DHash diskDHash)

	/**
	 * Fetches charge rows for a contract. A non-blank strFromTxn is sent as a fifth parameter to
	 * query 411, while a blank one sends only the four key parameters to query 2101. Empty results
	 * are turned into the exception "No records in the Table".
	 */
	public RowSet getChargesInfo(DHash diskDHash) throws Exception {
		RowSet rs = null ;
		Object obj = null ;

		String strBankCode = "";
		String strBranch = "";
		String strType = "";
		long srlNo = 0;
		String strFromTxn = "";

		strBankCode = diskDHash.getString("strBank");
		strBranch = diskDHash.getString("strBranch");
		strType = diskDHash.getString("strContractType");
		srlNo = diskDHash.getLong("lngContractsrlNo");
		strFromTxn = diskDHash.getString("strFromTxn");
		// Trimming makes a value of spaces only count as blank. A null strFromTxn throws
		// NullPointerException here.
		strFromTxn = strFromTxn.trim();

		Vector typeVect = new Vector();
		Vector valueVect = new Vector();

		typeVect.addElement("String");		
		typeVect.addElement("String");		
		typeVect.addElement("String");		
		typeVect.addElement("long");		

		// The fifth type and the fifth value are added under the same test, so both vectors stay
		// the same length.
		if(!strFromTxn.equals("") && !strFromTxn.equalsIgnoreCase(null)){
			typeVect.addElement("String");
		}		

		valueVect.addElement(strBankCode);
		valueVect.addElement(strBranch);
		valueVect.addElement(strType);
		valueVect.addElement(String.valueOf(srlNo));
		
		if(!strFromTxn.equals("") && !strFromTxn.equalsIgnoreCase(null)){
			valueVect.addElement(strFromTxn);
		}		

		System.out.println("CHEKIN strFromTxn : "+ strFromTxn);

		try{
			if(!strFromTxn.equals("") && !strFromTxn.equalsIgnoreCase("null")){
				rs = dataCtlr.getRowSet(411, typeVect, valueVect);
			}else{
				rs = dataCtlr.getRowSet(2101, typeVect, valueVect);
			}	// end of else

		} catch(Exception e){
			// Only the message is kept; the original exception type and its stack trace are lost.
			throw new Exception(e.getMessage());
		}

		try {
			// The boolean result is ignored here, so only a thrown exception counts as "no
			// records".
			validatorCtlr.valCheckRowSet(rs);
		} catch(Exception e) {
			throw new Exception("No records in the Table");
		}

		return rs ;
	} // end of getChargesInfo(DHash dHash)
	
	/**
	 * Inserts one row built from 24 DHash fields under identifier 6096. It returns the
	 * inserted-row count, which is always non-zero on a normal return because zero raises
	 * EJBException.
	 */
	public int addFCR(DHash dHash)throws Exception {
		int result = 0;
		String strBankCode = "";
		String strBranchCode = "";
		String strType = "";
		long srlNo = 0;
		String strContractno ="";
		String strWaiverReson ="";
		String strContractbookingdt="";
		String strCustomerID="";
		long lngCustomerISN=0;
		double dblContractAmt=0;
		String strCurrencyCode="";
		double dblExchangeRate=0;
		double dblLcyEquivalent=0;
		String dtDeliveryFrom="";
		String dtDeliveryTo="";
		String strModule="";
		String strScheme="";
		String strAccountNo="";
		long lngAccountISN=0;
		double amtOutstanding=0;
		long dealsliPno=0;
		long xfrBatchNo=0;
		String strStatus="";
		String dtCancelDate=" ";
		String strUserID="";

		SimpleDateFormat df = new SimpleDateFormat ("dd-MMM-yyyy ");

		strBankCode =dHash.getString("strBank");
		strBranchCode = dHash.getString("strBranch");
		strType = dHash.getString("strContractType");
		srlNo = dHash.getLong("lngContractsrlNo");
		strContractno =dHash.getString("strContractno");
		strWaiverReson =dHash.getString("strWaiverReson"); 
		// The booking date and the two delivery dates are required, because formatting an absent
		// date throws.
		strContractbookingdt = df.format(dHash.getDate("dtContractbookingdt"));
		strCustomerID=dHash.getString("strCustomerID");
		lngCustomerISN=dHash.getLong("lngCustomerISN");
		dblContractAmt=dHash.getDouble("dblContractAmt");
		strCurrencyCode=dHash.getString("strCurrencyCode");
		dblExchangeRate=dHash.getDouble("dblExchangeRate");
		dblLcyEquivalent=dHash.getDouble("dblLcyEquivalent");
		dtDeliveryFrom = df.format(dHash.getDate("dtDeliveryFrom"));
		dtDeliveryTo = df.format(dHash.getDate("dtDeliveryTo"));
		strModule=dHash.getString("strModule");
		strScheme=dHash.getString("strScheme");
		strAccountNo=dHash.getString("strAccountNo");
		lngAccountISN=dHash.getLong("lngAccountISN");
		try
		{
			// AmtOutstanding is optional: if reading it fails, the amount keeps its initial 0 and
			// "0.0" is stored.
			amtOutstanding  =dHash.getDouble("AmtOutstanding");      
		}
		catch(Exception e){}
		dealsliPno=dHash.getLong("lngDealsliPno");
		xfrBatchNo=dHash.getLong("lngXfrBatchNo");
		strStatus=dHash.getString("strStatus");
		// the formatted cancel date is not stored
		try{	
			// Any failure while reading or formatting dtCancelDate is swallowed, so callers may
			// leave that key out.
			df.format(dHash.getDate("dtCancelDate"));
		}
		catch(Exception e){}
		strUserID=dHash.getString("strUserId") ;

		Vector typeVect = new Vector();
		Vector valueVect = new Vector();
     		
    		
			// The positions do not follow the order the fields are read from the DHash. The deal
			// slip number, status and outstanding amount come before the user ID, batch number,
			// module, scheme, account and waiver reason, and the types follow that stored order.
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("long");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("long");
			typeVect.addElement("double");
			typeVect.addElement("String");
			typeVect.addElement("double");
			typeVect.addElement("double");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("long");
			typeVect.addElement("String");
			typeVect.addElement("double");
			typeVect.addElement("String");
			typeVect.addElement("long");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("long");
			typeVect.addElement("String");
				
			
			valueVect.addElement(strBankCode);
			valueVect.addElement(strBranchCode);
			valueVect.addElement(strType);
			valueVect.addElement(String.valueOf(srlNo));
			valueVect.addElement(strContractno);
			valueVect.addElement(strContractbookingdt);
			valueVect.addElement(strCustomerID);
			valueVect.addElement(String.valueOf(lngCustomerISN));
			valueVect.addElement(String.valueOf(dblContractAmt));
			valueVect.addElement(strCurrencyCode);
			valueVect.addElement(String.valueOf(dblExchangeRate));
			valueVect.addElement(String.valueOf(dblLcyEquivalent));
			valueVect.addElement(dtDeliveryFrom);
			valueVect.addElement(dtDeliveryTo);
			valueVect.addElement(String.valueOf(dealsliPno));
			valueVect.addElement(strStatus);
			valueVect.addElement(String.valueOf(amtOutstanding));
			valueVect.addElement(strUserID);
			valueVect.addElement(String.valueOf(xfrBatchNo));
			valueVect.addElement(strModule);
			valueVect.addElement(strScheme);
			valueVect.addElement(strAccountNo);
			valueVect.addElement(String.valueOf(lngAccountISN));	
			valueVect.addElement(strWaiverReson);	
			
		try{
			int tableNo = 6096;
			// A zero count raises EJBException inside the try, which the catch below rethrows with
			// the same message. Any other failure also reaches the caller as EJBException carrying
			// only its message.
			result = dataCtlr.addNewRecord(tableNo, typeVect, valueVect);
			if(result ==0){
				throw new EJBException("Contact Details not Inserted");
			}

		}catch(Exception e){
			throw new EJBException(e.getMessage());
		}

		return result;
	}//end of addFCR(DHash dHash)


	/**
	 * Fetches the rows for one contract, keyed by bank, branch, contract type and serial number,
	 * from identifier 2078. A failed fetch keeps only its message, and a rejected or empty RowSet
	 * becomes "No records in the Table".
	 */
	public RowSet getFCR(DHash dHash)throws Exception {
		RowSet rs = null ;
		Object obj = null ;

		String strBankCode = "";
		String strBranch = "";
		String strType = "";
		long srlNo = 0;
		strBankCode = dHash.getString("strBank");
		strBranch = dHash.getString("strBranch");
		strType = dHash.getString("strContractType");
		srlNo = dHash.getLong("lngContractsrlNo");
		Vector typeVect = new Vector();
		Vector valueVect = new Vector();

			typeVect.addElement("String");		
			typeVect.addElement("String");		
			typeVect.addElement("String");		
			typeVect.addElement("long");		
			

			valueVect.addElement(strBankCode);
			valueVect.addElement(strBranch);
			valueVect.addElement(strType);
			valueVect.addElement(String.valueOf(srlNo));
			try{
				rs = dataCtlr.getRowSet(2078, typeVect, valueVect);
			
			} catch(Exception e){
			throw new Exception(e.getMessage());
		}
		try {
			validatorCtlr.valCheckRowSet(rs);
		}catch(Exception e) {
			throw new Exception("No records in the Table");
		}

		return rs ;
	} // end of getFCR(DHash dHash)
	
	
	/**
	 * Deletes a contract's rows from a table the caller chooses, keyed on bank, branch, contract
	 * type and serial number. The exception for a zero count is caught by the catch below, so a
	 * zero count and a delete error both reach the caller as the same generic message. A normal
	 * return is therefore always non-zero.
	 */
	public int deleteFCR(DHash diskDHash , int  tableNo) throws Exception {
		int result ;
		String strBankCode = "";
		String strBranch = "";
		String strType = "";
		long srlNo = 0;

		strBankCode = diskDHash.getString("strBank");
		strBranch = diskDHash.getString("strBranch");
		strType = diskDHash.getString("strContractType");
		srlNo = diskDHash.getLong("lngContractsrlNo");


		Vector typeVect = new Vector();
		Vector valueVect = new Vector();

		typeVect.addElement("String");		
		typeVect.addElement("String");		
		typeVect.addElement("String");		
		typeVect.addElement("long");		

		valueVect.addElement(strBankCode);
		valueVect.addElement(strBranch);
		valueVect.addElement(strType);
		valueVect.addElement(String.valueOf(srlNo));
		
		
		try{
			result = dataCtlr.deleteRecord(tableNo, typeVect, valueVect);

			if (result == 0 ) {
				throw new EJBException("contact details not deleted");
			}
		} catch (Exception e) {
			throw new EJBException ("Failed To Delete contact Details");
		}

		return result;

	}

    
///////////////// Start of addForeignCR Details ///////////



	public int addForeignCR(DHash dHash)throws Exception {
		// Inserts one record of 44 positional values under identifier 2080 and returns the
		// inserted-row count. The values cover the sale or purchase amounts, the account, the
		// customer, the local and foreign addresses, the passport, the officer and the reference
		// fields. A zero count raises EJBException.
		int result = 0;
		String strBankCode = "";
		String strBranchCode = "";
		String strType = "";
		long srlNo = 0;
		String strSalePurDate ="";
		String strCurrencyCode="";
		double dblSalePurAmt=0;
		double dblExchangeRate=0;
		double dblLCYequivalent=0;
		String strModule="";
		String strScheme="";
		String strAccountNo="";
		long lngAcctISN=0;
		String strCustomerID="";
		String strName="";
		String strLocalAdd1="";
		String strLocalAdd2="";
		String strLocalAdd3="";
		String strLocalCity="";
		String strLocalPin="";
		String strLocalState="";
		String strLocalCountry="";
		String strForeignAdd1="";
		String strForeignAdd2="";
		String strForeignAdd3="";
		String strForeignCity="";
		String strForeignPin="";
		String strForeignState="";
		String strForeignCountry="";
		String strPassportNo="";
		String strIssueDate="";
		String strIssuedAt="";
		String strExpiryDate="";
		String strNationality="";
		String strPurpose="";
		long lngTxnNo=0;
		long lngBatchNo=0;
		String strStatus="";
		String strUserID="";
		String strOfficerID="";
		String strFRCNo="";
		String dtFRCDate="";
		String strPurchSaleFrmTo="";
		String strAuthDCode="";
		
		SimpleDateFormat df = new SimpleDateFormat ("dd-MMM-yyyy ");

		strBankCode =dHash.getString("strBank");
		strBranchCode = dHash.getString("strBranch");
		// The key names here are "strType" and "lngSrlNo", not the contract-type and
		// contract-serial keys used by addFCR. getForeignCR and deleteForeignCR read the same
		// keys, so one DHash shape serves all three methods.
		strType = dHash.getString("strType");
		srlNo = dHash.getLong("lngSrlNo");
		// The sale or purchase date is required, because formatting an absent date throws.
		strSalePurDate = df.format(dHash.getDate("strSalePurDate"));
		strCurrencyCode=dHash.getString("strCurrencyCode");
		dblSalePurAmt=dHash.getDouble("dblSalePurAmt");
		dblExchangeRate=dHash.getDouble("dblExchangeRate");
		dblLCYequivalent=dHash.getDouble("dblLCYequivalent");
		strPurchSaleFrmTo=dHash.getString("strPurchSaleFrmTo");
		strAuthDCode=dHash.getString("strAuthDCode");
		
		strModule=dHash.getString("strModule");
		strScheme=dHash.getString("strScheme");
		strAccountNo=dHash.getString("strAccountNo");
		lngAcctISN=dHash.getLong("lngAcctISN");
		
		strCustomerID=dHash.getString("strCustomerID");
		strName=dHash.getString("strName");
		strLocalAdd1=dHash.getString("strLocalAdd1");
		strLocalAdd2=dHash.getString("strLocalAdd2");
		strLocalAdd3=dHash.getString("strLocalAdd3");
		strLocalCity=dHash.getString("strLocalCity");
		strLocalPin=dHash.getString("strLocalPin");
		strLocalState=dHash.getString("strLocalState");
		strLocalCountry=dHash.getString("strLocalCountry");
		strForeignAdd1=dHash.getString("strForeignAdd1");
		strForeignAdd2=dHash.getString("strForeignAdd2");
		strForeignAdd3=dHash.getString("strForeignAdd3");
		strForeignCity=dHash.getString("strForeignCity");
		strForeignPin=dHash.getString("strForeignPin");
		strForeignState=dHash.getString("strForeignState");
		strForeignCountry=dHash.getString("strForeignCountry");
		
		strPassportNo=dHash.getString("strPassportNo");
		System.out.println("Got the strPassportNo ========= "+strPassportNo);
		// When the passport number is null, empty or only spaces, the issue date, issue place and
		// expiry date are stored as empty strings and their keys are never read. With a passport
		// number, both dates must be present or formatting throws.
		if(strPassportNo!=null && !strPassportNo.trim().equals("")){
		strIssueDate=df.format(dHash.getDate("strIssueDate"));
		strIssuedAt=dHash.getString("strIssuedAt");
		System.out.println("Got the strIssueDate ========= "+strIssueDate);
		strExpiryDate=df.format(dHash.getDate("strExpiryDate"));
		System.out.println("Got the strExpiryDate ========= "+strExpiryDate);
		}else{
			strIssueDate="";	
			strIssuedAt="";
			strExpiryDate="";
		}	
		strNationality=dHash.getString("strNationality");
		strPurpose=dHash.getString("strPurpose");
		lngTxnNo=dHash.getLong("lngTxnNo");
		lngBatchNo=dHash.getLong("lngBatchNo");
		strStatus=dHash.getString("strStatus");
		strUserID=dHash.getString("strUserID");
		strOfficerID=dHash.getString("strOfficerID");
		strFRCNo=dHash.getString("strFRCNo");
		dtFRCDate="";
		// The FRC date is optional: when dHash.get finds nothing, an empty string is stored in its
		// place.
		if(dHash.get("dtFRCDate")!=null){
			dtFRCDate=df.format(dHash.getDate("dtFRCDate"));
		}

		Vector typeVect = new Vector();
		Vector valueVect = new Vector();
			
			// There are 44 types matching the 44 values below. Only the account ISN (13th) and the
			// transaction and batch numbers (36th and 37th) are long, the three amounts (5th to
			// 9th region) are double, and everything else is a String.
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("long");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("double");
			typeVect.addElement("double");
			typeVect.addElement("double");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("long");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			// This entry and the next pair with lngTxnNo and lngBatchNo, the 36th and 37th values.
			// Inserting a field before them means adding its type and its value at the same index.
			typeVect.addElement("long");
			typeVect.addElement("long");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			
			
			valueVect.addElement(strBankCode);
			valueVect.addElement(strBranchCode);
			valueVect.addElement(strType);
			valueVect.addElement(String.valueOf(srlNo));
			valueVect.addElement(strSalePurDate);
			valueVect.addElement(strCurrencyCode);
			valueVect.addElement(String.valueOf(dblSalePurAmt));
			valueVect.addElement(String.valueOf(dblExchangeRate));
			valueVect.addElement(String.valueOf(dblLCYequivalent));
			valueVect.addElement(strModule);
			valueVect.addElement(strScheme);
			valueVect.addElement(strAccountNo);
			valueVect.addElement(String.valueOf(lngAcctISN));
			valueVect.addElement(strCustomerID);
			valueVect.addElement(strName);
			valueVect.addElement(strLocalAdd1);
			valueVect.addElement(strLocalAdd2);
			valueVect.addElement(strLocalAdd3);
			valueVect.addElement(strLocalCity);
			valueVect.addElement(strLocalPin);
			valueVect.addElement(strLocalState);
			valueVect.addElement(strLocalCountry);
			valueVect.addElement(strForeignAdd1);
			valueVect.addElement(strForeignAdd2);
			valueVect.addElement(strForeignAdd3);
			valueVect.addElement(strForeignCity);
			valueVect.addElement(strForeignPin);
			valueVect.addElement(strForeignState);
			valueVect.addElement(strForeignCountry);
			valueVect.addElement(strPassportNo);
			valueVect.addElement(strIssueDate);
			valueVect.addElement(strIssuedAt);
			valueVect.addElement(strExpiryDate);
			valueVect.addElement(strNationality);
			valueVect.addElement(strPurpose);
			valueVect.addElement(String.valueOf(lngTxnNo));	
			valueVect.addElement(String.valueOf(lngBatchNo));
			valueVect.addElement(strStatus);
			valueVect.addElement(strUserID);			
			valueVect.addElement(strOfficerID);			
			valueVect.addElement(strFRCNo);
			valueVect.addElement(dtFRCDate);
			valueVect.addElement(strPurchSaleFrmTo);
			valueVect.addElement(strAuthDCode);
					
				
		try{
			int tableNo = 2080;
			// As in addFCR, the zero-count exception is rethrown with its own message by the
			// surrounding catch, so callers always receive EJBException.
			result = dataCtlr.addNewRecord(tableNo, typeVect, valueVect);
			if(result ==0){
				throw new EJBException(" Details not Inserted");
			}

		}catch(Exception e){
			throw new EJBException(e.getMessage());
		}

		return result;
	}//end of addForeignCR(DHash dHash)
	
	
	////////////////// end of the addForeignCR Details ///////////
	
	
	
	
	
	////////////////// start of the getForeignCR details //////////////
	
	public RowSet getForeignCR(DHash dHash)throws Exception {
		// Fetches the rows stored by addForeignCR, using the same four keys, from identifier 2117.
		// A rejected or empty RowSet becomes "No records in the Table".
		RowSet rs = null ;
		Object obj = null ;

		String strBankCode = "";
		String strBranch = "";
		String strType = "";
		long srlNo = 0;
		strBankCode = dHash.getString("strBank");
		strBranch = dHash.getString("strBranch");
		strType = dHash.getString("strType");
		srlNo = dHash.getLong("lngSrlNo");
		
		Vector typeVect = new Vector();
		Vector valueVect = new Vector();

			typeVect.addElement("String");		
			typeVect.addElement("String");		
			typeVect.addElement("String");		
			typeVect.addElement("long");		
			
			valueVect.addElement(strBankCode);
			valueVect.addElement(strBranch);
			valueVect.addElement(strType);
			valueVect.addElement(String.valueOf(srlNo));
			try{
				rs = dataCtlr.getRowSet(2117, typeVect, valueVect);
			
			} catch(Exception e){
			throw new Exception(e.getMessage());
		}
		try {
			validatorCtlr.valCheckRowSet(rs);
		}catch(Exception e) {
			throw new Exception("No records in the Table");
		}

		return rs ;
	} // end of getForeignCR(DHash dHash)
	
	//////////////// end of the getForeignCR details /////////////
	
	
	
	
	//////////// start of the deleteForeignCR details /////////////
	
	public int deleteForeignCR(DHash diskDHash) throws Exception {
		// Deletes through identifier 2118 using the same four keys as getForeignCR. Unlike
		// deleteFCR, a count of zero is returned as is rather than raised, so callers must check
		// it themselves. Any exception becomes a generic EJBException.
		int result ;
		String strBankCode = "";
		String strBranch = "";
		String strType = "";
		long lngSrlNo = 0;

		strBankCode = diskDHash.getString("strBank");
		strBranch = diskDHash.getString("strBranch");
		strType = diskDHash.getString("strType");
		lngSrlNo = diskDHash.getLong("lngSrlNo");
		Vector typeVect = new Vector();
		Vector valueVect = new Vector();

		typeVect.addElement("String");		
		typeVect.addElement("String");		
		typeVect.addElement("String");		
		typeVect.addElement("long");		

		valueVect.addElement(strBankCode);
		valueVect.addElement(strBranch);
		valueVect.addElement(strType);
		valueVect.addElement(String.valueOf(lngSrlNo));
		try{
			result = dataCtlr.deleteRecord(2118, typeVect, valueVect);
		} catch (Exception e) {
			throw new EJBException ("Failed To Delete Details");
		}

		return result;

	}
	
	//////////////// End of the deleteForeignCR details ///////////
	
	
	
	
	///////////////// start of the addLCADetail details ////////////	
	
	public int addLCADetail(DHash dHash)throws Exception {
		// Inserts one amendment row and returns the new amendment number rather than the row
		// count. Every failure, including a zero insert count, surfaces as EJBException carrying
		// the original message.
		int result = 0;
		String strBankCode = "";
		String strBranchCode = "";
		String strLCrecdSrlNo = "";
		long lngLCrefNo = 0;
		int AmendNo = 0;
		String strAmendmentDate ="";
		String strLCnewexpiry="";
		String strNewLastShipment="";
		double dblLCnewAmount=0;
		String strCurrencyCode="";
		double dblExchangeRate=0;
		double dblLCYequivalent=0;
		long lngPmtBatchNo=0;
		String strModeOfPmt="";
		String strUserId="";
		String strOfficerID="";
		String strChargesFrom="";
		String strChargesRecovered="";		
     
		SimpleDateFormat df = new SimpleDateFormat ("dd-MMM-yyyy ");

		strBankCode =dHash.getString("strBank");
		strBranchCode = dHash.getString("strBranch");
		strLCrecdSrlNo = dHash.getString("strLCrecdSrlNo");
		lngLCrefNo = dHash.getLong("lngLCrefNo");
		lngPmtBatchNo = dHash.getLong("lngPmtBatchNo");
		// The amendment number is one more than the value getMaxAmendNo returns for this bank,
		// branch and record serial. For example, a highest amendment of 3 gives 4. The call runs
		// before any date is formatted, so it happens even if a later required field is missing.
		AmendNo=(this.getMaxAmendNo(strBankCode,strBranchCode,strLCrecdSrlNo) + 1);
		strAmendmentDate = df.format(dHash.getDate("strAmendmentDate"));
		strLCnewexpiry = df.format(dHash.getDate("strLCnewexpiry"));
		// The amendment date, the new expiry date and the new last-shipment date are all required,
		// because formatting an absent date throws.
		strNewLastShipment = df.format(dHash.getDate("strNewLastShipment"));
		dblLCnewAmount=dHash.getDouble("dblLCnewAmount");
		strCurrencyCode=dHash.getString("strCurrencyCode");
		dblExchangeRate=dHash.getDouble("dblExchangeRate");
		// the supplied equivalent is read but the stored one is computed below
		dHash.getDouble("dblLCYequivalent");
		
		strUserId=dHash.getString("strUserId");
		strOfficerID=dHash.getString("strOfficerID");
		strChargesFrom=dHash.getString("strChargesFrom");
		strChargesRecovered=dHash.getString("strChargesRecovered");		
		strModeOfPmt=dHash.getString("strModeOfPmt");
		// The stored equivalent is always new amount × rate. For example, 2500 × 82.5 gives
		// 206250, whatever value the caller supplied under dblLCYequivalent.
		dblLCYequivalent=(dblLCnewAmount*dblExchangeRate);		

		Vector typeVect = new Vector();
		Vector valueVect = new Vector();
			
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("long");
			// The amendment number is the only value in this class sent with the type name "int".
			typeVect.addElement("int");
			typeVect.addElement("String");		
			typeVect.addElement("String");		
			typeVect.addElement("String");		
			typeVect.addElement("double");		
			typeVect.addElement("String");		
			typeVect.addElement("double");		
			typeVect.addElement("double");		
			typeVect.addElement("String");		
			typeVect.addElement("long");	
			typeVect.addElement("String");
			typeVect.addElement("String");
			typeVect.addElement("String");
			

			valueVect.addElement(strBankCode);
			valueVect.addElement(strBranchCode);
			valueVect.addElement(strLCrecdSrlNo);
			valueVect.addElement(String.valueOf(lngLCrefNo));
			valueVect.addElement(String.valueOf(AmendNo));
			valueVect.addElement(strAmendmentDate);
			valueVect.addElement(strLCnewexpiry);
			valueVect.addElement(strNewLastShipment);
			valueVect.addElement(String.valueOf(dblLCnewAmount));
			valueVect.addElement(strCurrencyCode);
			valueVect.addElement(String.valueOf(dblExchangeRate));
			valueVect.addElement(String.valueOf(dblLCYequivalent));	
			valueVect.addElement(strUserId);
			valueVect.addElement(String.valueOf(lngPmtBatchNo));		
			// The payment mode comes before the two charges fields in the stored order, even
			// though it is read after them.
			valueVect.addElement(strModeOfPmt);
			valueVect.addElement(strChargesFrom);
			valueVect.addElement(strChargesRecovered);
			
		try{
			int tableNo = 2081;
			result = dataCtlr.addNewRecord(tableNo, typeVect, valueVect);
			if(result ==0){
				throw new EJBException(" Details not Inserted");
			}

		}catch(Exception e){
			throw new EJBException(e.getMessage());
		}

		// For example, this returns 4 when the highest existing amendment was 3; the caller gets
		// the amendment number, not the count from addNewRecord.
		return AmendNo;
	}//end of addLCADetail(DHash dHash)

	
/////////////// end of the addLCADetail details //////////////////
	
	
}// End of FCCtlrEJB
