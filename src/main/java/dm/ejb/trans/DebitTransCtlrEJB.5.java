package dm.ejb.trans;

import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.common.Warning;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;

import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that validates cheques for debits and adds debit legs to transfer batches.
 */
public class DebitTransCtlrEJB implements SessionBean {

	
	private long accountId;
	/**
	 * Must be assigned before any addNewTransferBatch call, since each overload formats it.
	 */
	public Date batchDate;
	
	/**
	 * Read back as the running debit total of the batch after addToTotal.
	 */
	public double amount=0;
	
	/**
	 * Read back as the debit serial number of the batch after addToTotal.
	 */
	public int count = 0;
	
	private String bankCode;
	private String branchCode;
	private String branchCode2;
	
	public Hashtable valChequeDetails(long chequeNo,long accountIsn,
								Date instrumentDate,Date currentDate,
								String ledgerCode,String bank,String branch,
								String module,String scheme,
								String instruType)throws Exception
	{
		RowSet accountMasterRowSet=null, withdwlSlipRowSet=null;

		String chequeStatus  = "";
		Date chequeStatusDate = null;
		String instrumentCode="";
		String description    = "";
		String shortDescription="";
		int    stalePeriod    =0;
		String acct_no="";

		
		DataCtlr dataCtlrRemote =((DataCtlrHome)
				EJBHomeCache.getHome("DataCtlr")).create();
	
		ChequesCtlr chequesCtlrRemote =((ChequesCtlrHome)
				EJBHomeCache.getHome("ChequesCtlr")).create();

		ValidatorCtlr validatorCtlrRemote =((ValidatorCtlrHome)
				EJBHomeCache.getHome("ValidatorCtlr")).create();

		Hashtable chequeDetails     = null;
		Hashtable chequeInfo        = null;
		Hashtable accountParameter  = null;
		Hashtable instruParameter   = null;
		Hashtable instrumentDetails = null;
				
		try
		{
			chequeDetails = new Hashtable();
			// A cheque number of 0 skips the cheque and instrument lookups, but the chequebook and
			// withdrawal slip checks still run.
			if(chequeNo != 0)
			{
				//Fetching the cheque details
				accountParameter = new Hashtable();
				accountParameter.put("Bank",bank);
				accountParameter.put("Branch",branch);
				accountParameter.put("Module",module);
				accountParameter.put("Scheme",scheme);
				accountParameter.put("AcctNo",acct_no);
				accountParameter.put("AcctISN",new Long(accountIsn));
				accountParameter.put("CurrentDate",currentDate);

				instruParameter  = new Hashtable();
				instruParameter.put("CheqNo",new Long(chequeNo));
				instruParameter.put("InstruType",instruType);
				instruParameter.put("InstruDate",instrumentDate);
				

				//Getting cheque details
				chequeInfo = chequesCtlrRemote.getChequeInfo(accountParameter,instruParameter);
				// Each read falls back to a default when the map holds a value of another type, so
				// one odd field does not fail the whole lookup.
				try
				{
					chequeStatus     = (String)chequeInfo.get("ChequeStatus");
				}
				catch(Exception e)
				{
					chequeStatus = "";
				}

				try
				{
					chequeStatusDate = (java.sql.Date) chequeInfo.get("ChequeStatusDate");
				}
				catch(Exception e)
				{
					chequeStatusDate = null;
				}

				instrumentCode   = (String)chequeInfo.get("InstrumentCode");	

				//retrieving the instrument details
				instrumentDetails = chequesCtlrRemote.getInstrumentInfo(accountParameter,instrumentCode,instrumentDate);
				try
				{
					shortDescription   = (String)instrumentDetails.get("ShortDescription");
				}
				catch(Exception e)
				{
					shortDescription = "";
				}
				
				try
				{
					description   = (String)instrumentDetails.get("Description");
				}
				catch(Exception e)
				{
					description = "";
				}

				try
				{
					stalePeriod = ((Integer)instrumentDetails.get("StalePeriod")).intValue();
				}
				catch(Exception e)
				{
					stalePeriod = 0;
				}

				// Hashtable rejects null values, so only non-empty or non-zero results are stored.
				// Callers must test for a key's presence instead of reading a null.
				if ( !chequeStatus.equals("") )
					chequeDetails.put("strChqStatus",chequeStatus);

				if ( chequeStatusDate != null )
					chequeDetails.put("dtChqStDate",chequeStatusDate);
				
				if ( !instrumentCode.equals("") )
					chequeDetails.put("strInstrumentCode",instrumentCode);

				if ( !shortDescription.equals("") )
					chequeDetails.put("strChqShrtDesc",shortDescription);

				if ( !description.equals("") )
					chequeDetails.put("strChqDesc",description);

				if ( stalePeriod != 0)
					chequeDetails.put("intStalePeriod",new Integer(stalePeriod));

			}
			
			String query = "SELECT NoOfChequeBooks FROM AccountMaster "+
							"WHERE accountisn="+accountIsn+
							" and bank='"+escapeLiteral(bank)+"' and branch='"+escapeLiteral(branch)+"' "+
							"and Module='"+escapeLiteral(module)+"' and Scheme='"+escapeLiteral(scheme)+"'";
			
			
			accountMasterRowSet = dataCtlrRemote.getRowSet(query);
			// Only the first row is read. If no AccountMaster row matches, the column read fails,
			// and the failure surfaces as an EJBException.
			accountMasterRowSet.next();

			long chkBkIssd = accountMasterRowSet.getLong("NoOfChequeBooks");

			accountMasterRowSet = null;
			
			if(!validatorCtlrRemote.valChequeBookIssd(chkBkIssd,chequeNo))
			{
				// Failed checks are returned as warning entries in the map and do not stop the
				// call.
				chequeDetails.put("WarningBlnChqBkIssd","This account has no chequebook issued");
			}
			

			//Getting the scheme parameters
			query = "SELECT WithdrawalSlip FROM SchemeDefinitions "+
					"WHERE Bank='"+escapeLiteral(bank)+"' and Branch='"+escapeLiteral(branch)+"' "+
					"and Module='"+escapeLiteral(module)+"' and Scheme='"+escapeLiteral(scheme)+"'";
			
			withdwlSlipRowSet = dataCtlrRemote.getRowSet(query);
			withdwlSlipRowSet.next();

			String withdrawalSlip = withdwlSlipRowSet.getString("WithdrawalSlip");

			withdwlSlipRowSet = null;

			if(!validatorCtlrRemote.valWithdrawalSlip(withdrawalSlip,chequeNo))
			{
				chequeDetails.put("WarningBlnWthdrwlSlip","Withdrawal slip allowed For the Scheme");
			}

		}
		catch(Warning w)
		{
			// A Warning is passed on as a Warning so callers can tell it apart. Every other
			// failure becomes an EJBException carrying only the message.
			throw new Warning(w.getMessage());
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}

		finally
		{
			shortDescription = null;	
			description 	 = null;
			instrumentCode 	 = null;
			chequeStatus 	 = null;
			chequeStatusDate = null;
			accountMasterRowSet = null;
			withdwlSlipRowSet = null;
		}

		return chequeDetails;
	}

	public Hashtable valChequeDetails(long chequeNo,String transType,long accountIsn,
								Date instrumentDate,Date currentDate,
								String ledgerCode,String bank,String branch,
								String module,String scheme,String productCode,
								String subCode,String currentBranch,String accountNo)throws Exception {
		
	  String cheque_Status  = "";
	  String instrument_Code="";
	  String description    = "";
	  long chkBkIssd = 0;
	  String withdrawalSlip = "";
	
	  DataCtlr dataCtlrRemote =((DataCtlrHome)
				EJBHomeCache.getHome("DataCtlr")).create();
	
	  ChequesCtlr chequesCtlrRemote =((ChequesCtlrHome)
				EJBHomeCache.getHome("ChequesCtlr")).create();

	  ValidatorCtlr validatorCtlrRemote =((ValidatorCtlrHome)
				EJBHomeCache.getHome("ValidatorCtlr")).create();

	  Hashtable chequeDetails     = new Hashtable();
	  
	  ArrayList al = null;
			
		try
		{
            if(chequeNo == 0L) {
				//Do Nothing.
			} else {
				// ChequesCtlr reads this list by position, so the index order is a contract.
				// Adding at an index beyond the current size throws IndexOutOfBoundsException, so
				// entries must be added in sequence.
				al = new ArrayList();
				al.add(0,new Long(chequeNo));
				al.add(1,new Long(accountIsn));
				al.add(2,instrumentDate);
				al.add(3,currentDate);
				al.add(4,ledgerCode);//Ledger Code
				al.add(5,bank);//Bank

				// An account of another branch is validated as per its own branch
				if(!branch.equalsIgnoreCase(currentBranch)){
						al.add(6,branch);//Branch
				}else { 
						al.add(6,currentBranch);//Branch
				}
				al.add(7,module);//Module
				al.add(8,scheme);//Scheme
				al.add(9,productCode);//Product Code
				al.add(10,subCode);//SubCode Code
				al.add(11,"entry");//screen
				
				if(!branch.equalsIgnoreCase(currentBranch))
						al.add(12,"Yes");//Inter Branch Transaction Yes/No
				else
						al.add(12,"No");
				al.add(13,transType);//Transaction Type

				// Index 14 is sent only for a non-blank account number. A null accountNo throws
				// here.
				if(!accountNo.trim().equals(""))
                {
                        al.add(14,accountNo);
                }

				chequeDetails.putAll(chequesCtlrRemote.valChequeDetails(al));
				
				al = null;
			}
			
			String query = "SELECT NoOfChequeBooks FROM AccountMaster "+
							"WHERE accountisn="+accountIsn+
							" and bank='"+escapeLiteral(bank)+"' and branch='"+escapeLiteral(branch)+"' "+
							"and Module='"+escapeLiteral(module)+"' and Scheme='"+escapeLiteral(scheme)+"'";
			
			
			RowSet rs = dataCtlrRemote.getRowSet(query);
			
			rs.next();

			chkBkIssd = rs.getLong("NoOfChequeBooks");

			rs = null;
			
			if(!validatorCtlrRemote.valChequeBookIssd(chkBkIssd,chequeNo))
			{
				System.out.println("Warning: This account has chequebook issued ");
			}
			
			//Getting the scheme parameters
			query = "SELECT WithdrawalSlip FROM SchemeDefinitions "+
					"WHERE Bank='"+escapeLiteral(bank)+"' and Branch='"+escapeLiteral(branch)+"' "+
					"and Module='"+escapeLiteral(module)+"' and Scheme='"+escapeLiteral(scheme)+"'";
			
			RowSet rsWSlip = dataCtlrRemote.getRowSet(query);
			
			rsWSlip.next();
			withdrawalSlip = rsWSlip.getString("WithdrawalSlip");
			rsWSlip = null;

			if(validatorCtlrRemote.valWithdrawalSlip(withdrawalSlip,chequeNo))
			{
				chequeDetails.put("WarningBlnWthdrwlSlip","Withdrawal slip allowed For the Scheme");
			}

		}
		catch(Warning w)
		{
			throw new Warning(w.getMessage());
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}

		finally
		{
			description 	 = null;
			instrument_Code  = null;
			cheque_Status 	 = null;
			al = null;
		}
		

		return chequeDetails;
	}//end of valChequeDetails 
	
	public Hashtable valChequeDetails(long chequeNo,long accountIsn,
								Date instrumentDate,Date currentDate,
								String ledgerCode,String bank,String branch,
								String module,String scheme,String productCode,
								String subCode)throws Exception {
		
		// the account's branch is used as the current branch
		Hashtable his = valChequeDetails(chequeNo, "", accountIsn, instrumentDate, currentDate, 
				ledgerCode, bank, branch, module, scheme, productCode, subCode, branch, "");
		
		return his;
	}
	
	
	public Hashtable addNewTransferBatch( String bank,String branch,String productCode,long transLedgerAcctISN,
							 Hashtable fieldTypeValue,double debitAmt,long intDebitBatchNo,String intBank,String intBranch)throws Exception {
		
		// Copies the batch number and the intBank/intBranch pair into instance fields, so they
		// persist on this bean instance after the call returns.
		accountId  = intDebitBatchNo;
		this.bankCode=intBank;
		this.branchCode=intBranch;
		
		Hashtable fieldValueType = new Hashtable();
		DataCtlr dataCtlrRemote =((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		CalculateCtlr calculateCtlr =((CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr")).create();
		long lngBatchNo = 0;
		
		try {
				
				// A batch number of 0 starts a new batch from the B sequence for this bank and
				// branch. Any other value adds the leg to that existing batch.
				if(intDebitBatchNo==0)
				{
					lngBatchNo = calculateCtlr.getNextNo("B",bank,branch);
				}
				else
				{
					lngBatchNo = intDebitBatchNo;

				}

				String strProdType = "acct";
				
				// An OT product passes an empty product type to the header. Every other case
				// passes acct.
				if (fieldTypeValue.containsKey("strProdType")) {
					if (((String)fieldTypeValue.get("strProdType")).equalsIgnoreCase("OT"))
						strProdType = "";
				}
				
				fieldValueType = addTransferBatchHeader(bank,branch,productCode,transLedgerAcctISN,
														fieldTypeValue,lngBatchNo,intBank,intBranch,strProdType);
				
				addToTotal(debitAmt);
				
				// The serial number and total come from the count and amount fields after
				// addToTotal, not from the arguments.
				fieldValueType.put("intDrSerialNo",new Integer(count));
				
				fieldValueType.put("lngTrfrBtchNo", new Long(lngBatchNo));
				
				fieldValueType.put("dblTotalDebitAmt",new Double(amount));
				
				String strChnComChqStatus = "P";
				long lngChequeNo = ((Long)fieldTypeValue.get("lngChequeNo")).longValue();
				String strType = (String)fieldTypeValue.get("strUserID");
				SimpleDateFormat dt = new SimpleDateFormat("dd-MMM-yyyy");
				// batchDate must be set before this call. A null batchDate makes format throw, and
				// the batch fails before the cheque status is updated.
				String strTransDate = dt.format(batchDate);
				int k=0;
				String updateString = "";
			
				
				// The cheque leaf is marked P only for a real cheque number. If no leaf matches
				// the account and cheque, the whole call fails. The message survives the rewrap in
				// the catch block below.
				if(lngChequeNo != 0) {
					updateString = "update ChqLeafDetails Set ChequeStatus ='"+strChnComChqStatus+"' "+
									"where AccountISN= "+transLedgerAcctISN+" AND ChequeNo = "+lngChequeNo+"";
					k = dataCtlrRemote.updateRecord(updateString);

					if (k == 0)
						throw new EJBException("ChqLeafDetails not updated "+
											"for ChequeNo: "+lngChequeNo);
                        
					updateString = null;
				}

		} //try close
		catch(Exception e) {
			throw new EJBException(e.getMessage());

		} //catch close
		
		finally {
			dataCtlrRemote = null;
			calculateCtlr = null;
		}//finally
		
		return fieldValueType;
	}//addNewTransferBatch

	
	public Hashtable addNewTransferBatch( String bank,String branch,String productCode,long transLedgerAcctISN,
													Hashtable fieldTypeValue,double debitAmt,
													long intDebitBatchNo,String pBank,String pBranch,
													double dblTotalBatchAmt,int serialNo
												)throws Exception {
		
		Hashtable fieldValueType = new Hashtable();
		DataCtlr dataCtlrRemote =((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		CalculateCtlr calculateCtlr =((CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr")).create();
        
		String updateString="";

		long lngBatchNo = 0;
		try {
				
				if(intDebitBatchNo==0) {
					lngBatchNo = calculateCtlr.getNextNo("B",bank,branch);

				}
				else{
					lngBatchNo = intDebitBatchNo;
				}

				
				fieldValueType = addTransferBatchHeader(bank,branch,productCode,transLedgerAcctISN,
														fieldTypeValue,lngBatchNo,pBank,pBranch,"acct");
				// The caller's serial number is the last one used, so this leg gets the next one,
				// e.g. 3 becomes 4.
				serialNo++;
				fieldValueType.put("intDrSerialNo",new Integer(serialNo));
				fieldValueType.put("lngTrfrBtchNo", new Long(lngBatchNo));
				fieldValueType.put("dblTotalDebitAmt",new Double(debitAmt));
				
				String strChnComChqStatus = "P";
				long lngChequeNo = ((Long)fieldTypeValue.get("lngChequeNo")).longValue();
				String strType = (String)fieldTypeValue.get("strUserID");
				SimpleDateFormat dt = new SimpleDateFormat("dd-MMM-yyyy");
				String strTransDate = dt.format(batchDate);
				
				if(lngChequeNo != 0) {

					updateString = "update ChqLeafDetails Set ChequeStatus ='"+strChnComChqStatus+"' "+
								   "where AccountISN= "+transLedgerAcctISN+" AND ChequeNo = "+lngChequeNo+"";
					int k = dataCtlrRemote.updateRecord(updateString);

					if (k == 0)
						throw new EJBException("ChqLeafDetails not updated "+
											"for ChequeNo: "+lngChequeNo);
						updateString = null;
				}

		} //try close
		catch(Exception e) {
			throw new EJBException(e.getMessage());

		} //catch close
		
		finally {

			dataCtlrRemote = null;
			calculateCtlr  = null;
            updateString   = null;
		}//finally
		
		return fieldValueType;
}//addNewTransferBatch method


	
	public Hashtable addNewTransferBatch(DHash hashTrans, Hashtable fieldTypeValue,DHash dhTransParam)throws Exception {

		String bank = hashTrans.getString("strBank");
		String branch = hashTrans.getString("strBranch");
		String scheme = hashTrans.getString("strScheme");
		long transLedgerAcctISN = hashTrans.getLong("lngAcctISN");
		String pBank = hashTrans.getString("strPrntBank");
		String pBranch = hashTrans.getString("strPrntBranch");
		           
		Hashtable fieldValueType = new Hashtable();

		double debitAmt = dhTransParam.getDouble("dblTxnAmount");
		long intDebitBatchNo = dhTransParam.getLong("lngTrfrBtchNo");
		double dblTotalBatchAmt = dhTransParam.getDouble("dblTotalDebitAmt");//Total Debit Batch Amount
		int serialNo = dhTransParam.getInt("intDrSerialNo");//Debit Batch Leg Serial No
		String exceptionCode = dhTransParam.getString("strException");//Exception Code
		String productType = dhTransParam.getString("strProductType");
		String currencyCode = dhTransParam.getString("strAcctCurrencyCode");//Currency Code
		String strProdType = "acct";
		SimpleDateFormat dt = new SimpleDateFormat("dd-MMM-yyyy");
		
		// An explicit strKey overrides the default acct product type passed to the header.
		if (dhTransParam.containsKey("strKey")) 
			strProdType = dhTransParam.getString("strKey");
		
		DataCtlr dataCtlrRemote =((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		CalculateCtlr calculateCtlr =((CalculateCtlrHome)EJBHomeCache.getHome("CalculateCtlr")).create();
		
		long lngBatchNo = 0;
		try {
	
				java.lang.System.out.println("addNewTransferBatch, batch number : "+intDebitBatchNo);
				java.lang.System.out.println("dhTransParam >>>>>>>>>> : "+dhTransParam);
				if (dhTransParam.containsKey("blnModify")) {
		
					  if (dhTransParam.getBoolean("blnModify")) {
							java.lang.System.out.println("dhTransParam while modifying>>>>>>>>>> : "+dhTransParam);

							double oldDrAmt = dhTransParam.getDouble("dblOldDrAmt");
							Date currentDate = (Date)dhTransParam.get("dtCurrentDate");
							int i;
							
							// reverse the old debit amount on the transfer header
							Vector vecType = new Vector();
							Vector vecValue = new Vector();
							vecType.addElement("double");
							vecType.addElement("String");
							vecType.addElement("String");
							vecType.addElement("long");
							vecType.addElement("Date");
							
							vecValue.addElement(String.valueOf(oldDrAmt));
							vecValue.addElement(bank);
							vecValue.addElement(branch);
							vecValue.addElement(String.valueOf(intDebitBatchNo));
							vecValue.addElement(currentDate);
							java.lang.System.out.println("vecValue for updating transfer header: "+vecValue);
							// vecType and vecValue are parallel lists: entry n of vecType names
							// the type of entry n of vecValue. Numbers go in as strings and the
							// date as a Date object, so adding or reordering one list means
							// changing the other in step.
							i = dataCtlrRemote.updateRecord(333,vecType,vecValue);
							java.lang.System.out.println("After vecValue for updating transfer header: ");
							vecValue = null;	
							vecType = null;	
							vecValue = new Vector();
							vecType = new Vector();
							
							vecType.add("double");
							vecValue.add(String.valueOf(oldDrAmt));
							vecType.add("String");
							vecValue.add(bank);
							vecType.add("long");
						  vecValue.add(String.valueOf(transLedgerAcctISN));
							  
				  i = dataCtlrRemote.updateRecord(3030,vecType,vecValue);
							
							int intSrlNo = dhTransParam.getInt("intSrlNo");//Debit Batch Leg Serial No to delete from transferDetais table
							
							
							vecValue = null;	
							vecType = null;	
							vecValue = new Vector();
							vecType = new Vector();
							vecType.addElement("String");
							vecValue.addElement(bank);
							vecType.addElement("String");
							vecValue.addElement(branch);
							vecType.addElement("int");
							vecValue.addElement(String.valueOf(intSrlNo));
							vecType.addElement("long");
							vecValue.addElement(String.valueOf(intDebitBatchNo));
							java.lang.System.out.println("vecValueDel for deleting transfer Detail as per srl no.: "+vecValue);
							i = dataCtlrRemote.deleteRecord(5041,vecType,vecValue);
							java.lang.System.out.println("After vecValueDel for deleting transfer Detail as per srl no.");
							vecValue = null;	
							vecType = null;	
	
					  }
				}
				if(intDebitBatchNo==0)	{
					lngBatchNo = calculateCtlr.getNextNo("B",bank,branch);

				}
				else {
					lngBatchNo = intDebitBatchNo;
				}
				
				
				fieldValueType = addTransferBatchHeader(bank,branch,scheme,transLedgerAcctISN,
														fieldTypeValue,lngBatchNo,pBank,pBranch,strProdType);
					
				serialNo++;
				// The serial number that addTransferBatchHeader returns picks the TransferDetail
				// row for the exception code below. If intSrNo is absent, the cast throws and the
				// batch fails as an EJBException.
				int i = ((Integer) fieldValueType.get("intSrNo")).intValue();

				fieldValueType.put("intDrSerialNo",new Integer(serialNo));

				fieldValueType.put("lngTrfrBtchNo", new Long(lngBatchNo));
				
				fieldValueType.put("dblTotalDebitAmt",new Double(debitAmt));

				String strChnComChqStatus = "P";
				long lngChequeNo = ((Long)fieldTypeValue.get("lngChequeNo")).longValue();
				String strType = (String)fieldTypeValue.get("strUserID");
				
				String strTransDate = dt.format(batchDate);
				int k=0;
				String updateString="";
				if(lngChequeNo != 0) {
					
					updateString = "update ChqLeafDetails Set ChequeStatus ='"+strChnComChqStatus+"' "+
									" where AccountISN= "+transLedgerAcctISN+" AND ChequeNo = "+lngChequeNo+"";
					
					k = dataCtlrRemote.updateRecord(updateString);

					if (k == 0)
						throw new EJBException("ChqLeafDetails not updated "+
											"for ChequeNo: "+lngChequeNo);
					updateString = null;

				}

				
				if (!productType.equals("OT")) {
 					  // nvl makes an empty shadow debit count as zero, so null plus a 250.0 debit
 					  // stores 250.0. OT products skip this, and zero rows updated aborts the
 					  // call.
 					  updateString = "Update AccountMaster set ShadowBalDebit = nvl(ShadowBalDebit,0)+"+debitAmt+" "+
										 "where AccountISN="+transLedgerAcctISN+"";

						 k = dataCtlrRemote.updateRecord(updateString);

					if (k == 0) {
						throw new EJBException("AccountMaster not updated");
					}
					updateString = null;

				}

				// The exception code is written only when one is given. It is tied to this leg by
				// batch, bank, branch and serial number, and zero rows updated aborts the call.
				if (!exceptionCode.equals("")) {
					  updateString = "Update TransferDetail Set ExceptionCode = '"+escapeLiteral(exceptionCode)+"' "+
							"Where BatchNo = "+lngBatchNo+" and Bank = '"+escapeLiteral(bank)+"' AND Branch = '"+escapeLiteral(branch)+"' "+
							"and serialno="+i+"";
					
						k = dataCtlrRemote.updateRecord(updateString);
					  
						if (k == 0) {
							throw new EJBException("TransferDetail not updated");
						}
					
					}

			} //try close
			catch(Exception e) {
				throw new EJBException(e.getMessage());
			} //catch close
			
			finally
			{
				dataCtlrRemote = null;
				calculateCtlr = null;
			}//finally	
			return fieldValueType;	

		}//addNewTransferBatch method

		

	/**
	 * Doubles each single quote so a value can sit inside a quoted SQL literal, e.g. a'b becomes
	 * a''b. A null value stays null, which string concatenation then writes as the text null.
	 */
	private static String escapeLiteral(String value)
	{
		if (value == null)
			return null;
		StringBuffer sb = new StringBuffer(value.length());
		for (int n = 0; n < value.length(); n++)
		{
			char c = value.charAt(n);
			if (c == '\'')
				sb.append('\'');
			sb.append(c);
		}
		return sb.toString();
	}

} //DebitTransCtlrEJB close
