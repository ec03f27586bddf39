package dm.ejb.trans;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.SearchCtlr;
import dm.ejb.common.SearchCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class InwardClearingCtlrEJB  implements SessionBean 
{
	public Vector doPostInwNotMrkedPend(DHash dhControlData, RowSet rsTotRows) throws Exception
	{
		SimpleDateFormat simpleFormat = new SimpleDateFormat("dd-MMM-yyyy");
	   	Vector vecResult = new Vector();
		MainCtlr mainCtlrObj = ((MainCtlrHome)EJBHomeCache.getHome("MainCtlr")).create();	
	 	DataCtlr dataCtlrObj = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();	
		Date datCurrentDate = dhControlData.getDate("dtCurrentDate");
	  	String strBankCode = dhControlData.getString("strBank");
		String strBranchCode = dhControlData.getString("strBranch");
		String strUserId = dhControlData.getString("strUserId");
		long llBatchNo = dhControlData.getLong("lngBatchNumber");
		String strIBXFRTxn= dhControlData.getString("strXfrTxn"); 
		String strClearingType = dhControlData.getString("strClearingType");
		long llXfrBatch=dhControlData.getLong("lngTranferBatch");
		String strBaseCurrency=dhControlData.getString("strBaseCurrency");
		// one "Y"/"N" entry per row of the row set
		Vector vecPending = (Vector)dhControlData.get("vecPending");
		try
		 {	
			DHash dhAuthList = (DHash)dhControlData.get("dhAllAuthList");
			DHash dhAuthListTypes = (DHash)dhControlData.get("dhAllAuthListTypes");
			String strObjectHandle = (String)dhControlData.get("handleIDForDBLock");
			Vector vecAuthListFields = new Vector();
			Vector vecAuthListTypes = new Vector();
			vecAuthListFields.addElement(strObjectHandle);
			vecAuthListFields.addElement("lockrows");
			vecAuthListTypes.addElement("String");
			vecAuthListTypes.addElement("String");				
			try{
				// The rows are locked under the caller's handle before any validation. A lock
				// failure is rethrown with only its message, and no row is touched.
				mainCtlrObj.dolockDatabase(dhAuthList, dhAuthListTypes, vecAuthListFields, vecAuthListTypes); 
			}catch(Exception e){
				throw new Exception(e.getMessage());
			}

			ArrayList arrResult = new ArrayList();
			// update query ids, their parameter types and parameter values, run after the loop
			ArrayList arrClrRecords = new ArrayList();
			ArrayList arrClrDetails = new ArrayList();
			ArrayList arrClrValues = new ArrayList();
			int iCntr = 0;
			// running cheque total per account ISN
			HashMap htChqAmt = new HashMap();			
			
			// The row set is rewound first, so a cursor moved by the caller does not skip rows.
			rsTotRows.beforeFirst();
			while(rsTotRows.next())
			{
				String strModule1 = rsTotRows.getString("MODULE");
				String strScheme = rsTotRows.getString("SCHEME");    
				String strAccountNo = rsTotRows.getString("ACCOUNTNO");   
				long atAcctIsn = rsTotRows.getLong("ACCOUNTISN");
				rsTotRows.getString("INSTRUMENTTYPE");
				long llInstrumentno = rsTotRows.getLong("INSTRUMENTNO");
				double dblInstruAmount = rsTotRows.getDouble("INSTRUMENTAMOUNT");
				java.sql.Date dtInstruDate = rsTotRows.getDate("INSTRUMENTDATE");
				rsTotRows.getString("USERID");			
				rsTotRows.getString("PARTICULARS");												
				rsTotRows.getLong("TXNNO");
				long intClgTxnNo = rsTotRows.getLong("INWARDTXNNO");								
				rsTotRows.getString("PENDING");	

				String strExceptMessages = "";
				boolean boolPending;
				// vecPending is read by row position, so it needs at least one entry per row in
				// the row set. A null vector treats every row as not pending.
				if(vecPending != null && ((String)vecPending.get(iCntr)).equalsIgnoreCase("Y")){
					boolPending = true;
				}else{
					boolPending = false;
				}

				RowSet rsModuleInfo = mainCtlrObj.getModuleInformation(strModule1,strBankCode);
				rsModuleInfo.first();
				String strProductType = rsModuleInfo.getString("PRODUCTTYPE");
				boolean blnValidate = true;
				// Rows of product type "OT" skip every validation and are always left pending.
				if(strProductType.equals("OT")){
					blnValidate = false;
					boolPending = true;
				}

				if(blnValidate){
					try{
						mainCtlrObj.getSchemeInformation(strBankCode,strBranchCode,strModule1,strScheme);
					}catch(Exception e){
						boolPending = true;
					}
					String strValidationType = "W";
					int iExceptionalCounter = 0;
					try{
						ArrayList arrAccountResult = mainCtlrObj.checkAccountValidation(strBankCode,strBranchCode,strModule1,strScheme,strAccountNo,atAcctIsn,strValidationType);
						Vector vecCodes = (Vector)arrAccountResult.get(0);
						Vector vecMessages = (Vector)arrAccountResult.get(1);

						for(int i = 0;  i < vecCodes.size(); i ++){
							String strCode = (String)vecCodes.elementAt(i);
							String strAMsg = ((String)vecMessages.elementAt(i)).trim();
							if(!strAMsg.equals("")){
								iExceptionalCounter++;
								if(strExceptMessages.equals("")){
									strExceptMessages = new StringBuffer().append(strExceptMessages).append(strAMsg).toString();
								}else{
									strExceptMessages = new StringBuffer().append(strExceptMessages).append(",").append(strAMsg).toString();
								}
							}
						}
					}catch(Exception e){
						boolPending = true;
					}

					// The deprecated constructor takes a year offset from 1900 and a zero-based
					// month, which matches getYear and getMonth. The result is the same calendar
					// day with no time part.
					java.sql.Date sqlDtCurrent = new java.sql.Date(datCurrentDate.getYear(),datCurrentDate.getMonth(),datCurrentDate.getDate());
					Hashtable htAcctKeys	= new Hashtable();
					htAcctKeys.put("Bank",strBankCode);
					htAcctKeys.put("Branch",strBranchCode);
					htAcctKeys.put("Module",strModule1);
					htAcctKeys.put("Scheme",strScheme);
					htAcctKeys.put("AcctNo",strAccountNo);
					htAcctKeys.put("CurrentDate",sqlDtCurrent);
					htAcctKeys.put("AcctISN",new Long(atAcctIsn));
					Hashtable htInstKeys	= new Hashtable();
					htInstKeys.put("CheqNo",new Long(llInstrumentno));
					htInstKeys.put("InstruType","C");
					htInstKeys.put("InstruDate",dtInstruDate);
					try{
						getChequeValidated(htAcctKeys,htInstKeys);
					}catch(Exception e){
						boolPending = true;
					}

					// Amounts accumulate per account ISN so each cheque's amount check sees the
					// total of earlier accepted cheques on that account. Cheques of 100 and 250 on
					// one account are checked at 100 and then at 350. Only a row that stays
					// unpending adds to the total.
					Long lngAcctIsn = new Long(atAcctIsn);
					if(htChqAmt.get(lngAcctIsn)!=null){
						dblInstruAmount += (Double)htChqAmt.get(lngAcctIsn);
					}
					String strAmtValidationType = "W";
					Hashtable htAmtKeys = new Hashtable();
					htAmtKeys.put("UserCode",strUserId);
					htAmtKeys.put("Bank",strBankCode);
					htAmtKeys.put("Branch",strBranchCode);
					htAmtKeys.put("Module",strModule1);
					htAmtKeys.put("Scheme",strScheme);
					htAmtKeys.put("AcctNo",strAccountNo);
					htAmtKeys.put("AcctISN",lngAcctIsn);
					try{
						ArrayList arrAmountResult = mainCtlrObj.checkAmtValidation(htAmtKeys,dblInstruAmount,strAmtValidationType,dblInstruAmount);
						Vector vecDueCodes = (Vector)arrAmountResult.get(0);
						Vector vecDueMessages = (Vector)arrAmountResult.get(1);

						for(int i = 0;  i < vecDueCodes.size(); i ++){
							String strCode = (String)vecDueCodes.elementAt(i);
							String strAMsg = ((String)vecDueMessages.elementAt(i)).trim();
							if(!strAMsg.equals("")){
								iExceptionalCounter++;
								if(strExceptMessages.equals("")){
									strExceptMessages = new StringBuffer().append(strExceptMessages).append(strAMsg).toString();
								}else{
									strExceptMessages = new StringBuffer().append(strExceptMessages).append(",").append(strAMsg).toString();
								}
							}
						}
					}catch(Exception e){
						boolPending = true;
					}
					if(!boolPending){
						htChqAmt.put(lngAcctIsn,new Double(dblInstruAmount));
					}
				}

				// Validation messages alone do not make a row pending here. They are stored with
				// flag "Y" through query 10209 only when the row goes ahead unpending.
				if(!strExceptMessages.trim().equals("") && !boolPending){
					Vector vTitle = new Vector();
					Vector vValues = new Vector();
					vTitle.add("String");
					vTitle.add("String");
					vTitle.add("String");
					vTitle.add("String");
					vTitle.add("String");
					vTitle.add("Long");
					vTitle.add("Date");
					vTitle.add("Long");
					vValues.add(strExceptMessages);
					vValues.add("Y");
					vValues.add(strBankCode);
					vValues.add(strBranchCode);
					vValues.add(strClearingType);
					vValues.add(new Long(llBatchNo));
					vValues.add(datCurrentDate);
					vValues.add(new Long(intClgTxnNo));
					arrClrRecords.add(new Integer(10209));
					arrClrDetails.add(vTitle);
					arrClrValues.add(vValues);
				}

				long intTransTxnNo = 0;
				new DecimalFormat("###0.00####").setMaximumFractionDigits(6);
				Vector vTitle = new Vector();
				Vector vValues = new Vector();
				vTitle.add("String");
				vTitle.add("String");
				vTitle.add("String");
				vTitle.add("Long");
				vTitle.add("Long");
				vTitle.add("Date");
				vTitle.add("String");
				vTitle.add("String");
				if(boolPending){
					vValues.add("Y");
					vValues.add(strExceptMessages);
					vValues.add(strClearingType);
					vValues.add(new Long(llBatchNo));
					vValues.add(new Long(intClgTxnNo));
					vValues.add(datCurrentDate);
					vValues.add(strBankCode);
					vValues.add(strBranchCode);
				}else{
					vValues.add("N");
					vValues.add(strExceptMessages);
					vValues.add(strClearingType);
					vValues.add(new Long(llBatchNo));
					vValues.add(new Long(intClgTxnNo));
					vValues.add(datCurrentDate);
					vValues.add(strBankCode);
					vValues.add(strBranchCode);
				}
				// Every row, pending or not, gets its pending flag written through query 10210.
				// For a row with messages, this runs after the 10209 update.
				arrClrRecords.add(new Integer(10210));
				arrClrDetails.add(vTitle);
				arrClrValues.add(vValues);
				iCntr++;
			}

			// All updates run only after every row is processed. An exception from the module
			// lookup or row reading therefore leaves every record in the batch unchanged.
			for(int i = 0; i < arrClrRecords.size(); i++){
				dataCtlrObj.updateRecord(((Integer)arrClrRecords.get(i)).intValue(),(Vector)arrClrDetails.get(i),(Vector)arrClrValues.get(i));
			}

			// These 18 values line up by position with the 18 parameter types in doInwardPosting.
			// Numeric slots are passed as strings. Adding, removing or reordering one shifts every
			// later parameter.
			Vector vecParameter = new Vector();
			vecParameter.add(strBankCode);
			vecParameter.add(strBranchCode);
			vecParameter.add(datCurrentDate);
			vecParameter.add("A");
			vecParameter.add(strUserId);
			vecParameter.add(String.valueOf(llBatchNo));
			vecParameter.add(java.lang.String.valueOf(0));
			vecParameter.add(strClearingType);
			vecParameter.add("");
			vecParameter.add(java.lang.String.valueOf(0));
			vecParameter.add("");
			vecParameter.add(java.lang.String.valueOf(0));
			vecParameter.add(java.lang.String.valueOf(0));
			vecParameter.add("");
			vecParameter.add("");
			vecParameter.add("");
			vecParameter.add(strBankCode);
			vecParameter.add(strBranchCode);
			doInwardPosting(vecParameter);
			return vecResult;
		}
		catch (Exception objException)
		{
			throw new EJBException(objException.getMessage());
		} 
	}

	/**
	 * Calls stored procedure 9197 with the positional values in vecParameter. The type list below
	 * fixes both the count (18) and the order the values must follow.
	 */
	public Hashtable doInwardPosting(Vector vecParameter) throws Exception
	{
		DataCtlr dataCtlrObj = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		int intProcedureId = 9197;
		Vector vecParamTypes = new Vector();
		vecParamTypes.addElement("String");
		vecParamTypes.addElement("String");
		vecParamTypes.addElement("Date");
		vecParamTypes.addElement("String");
		vecParamTypes.addElement("String");
		vecParamTypes.addElement("long");
		vecParamTypes.addElement("long");
		vecParamTypes.addElement("String");
		vecParamTypes.addElement("String");
		vecParamTypes.addElement("long");
		vecParamTypes.addElement("String");
		vecParamTypes.addElement("double");
		vecParamTypes.addElement("double");
		vecParamTypes.addElement("String");
		vecParamTypes.addElement("String");
		vecParamTypes.addElement("String");
		vecParamTypes.addElement("String");
		vecParamTypes.addElement("String");
		try
		{
			Hashtable htResult = dataCtlrObj.callProcedure(intProcedureId,vecParamTypes,vecParameter);
			return htResult;
		}
		catch(Exception e)
		{
			throw new EJBException(e.getMessage());
		}
	}

	/**
	 * Marks each record pending or not according to the entry at the same index in vecPending. The
	 * same exception text goes to every record. Returns false on the first exception. Records
	 * marked before that point stay marked.
	 */
	public boolean markInwdPendingBatch(ArrayList arrRecords, Vector vecPending, String strBankCode, String strBranchCode, String strClearingType, String strExceptMessages, int intBatchNo,
			Date datCurrentDate)
	{
		boolean blnResult = true;
		try
		{
			new Hashtable();
			for(int i = 0; i < arrRecords.size(); i++){
				Hashtable htRecord = (Hashtable)arrRecords.get(i);
				// INWARDTXNNO arrives as a Double. It is truncated to long here and to int in the
				// call below.
				long lngInwardTxnNo = (long)((Double)htRecord.get("INWARDTXNNO")).doubleValue();
				String strModule = (String)htRecord.get("MODULE");
				String strScheme = (String)htRecord.get("SCHEME");
				String strAccountNo = (String)htRecord.get("ACCOUNTNO");
				boolean blnPending;
				if(((String)vecPending.elementAt(i)).equalsIgnoreCase("Y")){
					blnPending = true;
				}else{
					blnPending = false;
				}
				markPending(strBankCode,strBranchCode,strClearingType,strExceptMessages,intBatchNo,(int)lngInwardTxnNo,datCurrentDate,blnPending);
			}
			return blnResult;
		}
		catch(Exception e)
		{
			return false;
		}
	}

	/**
	 * Validates every record not yet authorised and marks each one pending or not. Returns one map
	 * of string values per processed record, in record order.
	 */
	public ArrayList markPendingBatchVal(ArrayList arrRecords, String strBankCode, String strBranchCode, String strClearingType, int intBatchNo, Date datCurrentDate, String strUserCode,
			String strUserBank, String strUserBranch) throws Exception
	{
		ArrayList arrResult = new ArrayList();
		MainCtlr mainCtlrObj = ((MainCtlrHome)EJBHomeCache.getHome("MainCtlr")).create();
		SearchCtlr searchCtlrObj = ((SearchCtlrHome)EJBHomeCache.getHome("SearchCtlr")).create();
		try
		{
			for(int iRec = 0; iRec < arrRecords.size(); iRec++){
				boolean blnErrFlag = false;
				Hashtable htResult = new Hashtable();
				Hashtable htRecord = (Hashtable)arrRecords.get(iRec);
				// records already authorised are skipped
				if(!((String)htRecord.get("STATUS")).equalsIgnoreCase("A")){
					String strModule = (String)htRecord.get("MODULE");
					String strProductType = (String)htRecord.get("PRODUCTTYPE");
					String strScheme = (String)htRecord.get("SCHEME");
					String strAccountNo = (String)htRecord.get("ACCOUNTNO");
					boolean blnMinBalOk = true;
					double dblTotalAmount = (Double)htRecord.get("INSTRUMENTAMOUNT");
					// add the amounts of the other pending cheques on the same account
					if(!strProductType.equalsIgnoreCase("OT")){
						for(int iOther = 0; iOther < arrRecords.size(); iOther++){
							Hashtable htOther = (Hashtable)arrRecords.get(iOther);
							String strOtherAccountNo = (String)htOther.get("ACCOUNTNO");
							String strOtherModule = (String)htOther.get("MODULE");
							String strOtherScheme = (String)htOther.get("SCHEME");
							String strOtherStatus = (String)htOther.get("STATUS");
							if(iRec != iOther && strAccountNo.equals(strOtherAccountNo) && strModule.equals(strOtherModule) && strScheme.equals(strOtherScheme)
									&& !strOtherStatus.equalsIgnoreCase("A") && !strOtherModule.equalsIgnoreCase("GL")){
								dblTotalAmount += (Double)htOther.get("INSTRUMENTAMOUNT");
							}
						}
					}
					boolean blnValidate;
					if(strProductType.equalsIgnoreCase("OT")){
						blnValidate = false;
					}else{
						blnValidate = true;
					}
					Hashtable htAcctDetails = null;
					if(blnValidate){
						try{
							htAcctDetails = searchCtlrObj.getAccountDetails(strBankCode,strBranchCode,strModule,strScheme,strAccountNo);
						}catch(Exception e){
							e.printStackTrace();
						}
						// The balance left after all pending cheques on the account is compared
						// with the scheme's minimum balance with cheque book.
						double dblBalanceAfter = (Double)htAcctDetails.get("LocalLedgerBalance") - dblTotalAmount;
						double dblMinBalWithChqBook = 0.0;
						try{
							RowSet rsSchemeInfo = mainCtlrObj.getSchemeInformation(strBankCode,strBranchCode,strModule,strScheme);
							rsSchemeInfo.beforeFirst();
							rsSchemeInfo.next();
							dblMinBalWithChqBook = rsSchemeInfo.getDouble("MINBALWITHCHQBK");
						}catch(Exception e){
							blnErrFlag = true;
						}
						if(dblBalanceAfter < dblMinBalWithChqBook){
							blnMinBalOk = false;
						}
					}
					long atAcctIsn = (Long)htRecord.get("ACCOUNTISN");
					String strInstrumentType = (String)htRecord.get("INSTRUMENTTYPE");
					long llInstrumentNo = (Long)htRecord.get("INSTRUMENTNO");
					String strChqSeries = (String)htRecord.get("SERIES");
					double dblInstruAmount = (Double)htRecord.get("INSTRUMENTAMOUNT");
					Date dtInstruDate = (Date)htRecord.get("INSTRUMENTDATE");
					String strInstruUserid = (String)htRecord.get("USERID");
					String strParticulars = (String)htRecord.get("PARTICULARS");
					double dblInwardTxnNo = (Double)htRecord.get("INWARDTXNNO");
					String strValidationType = "W";
					String strExceptMessages = "";
					int iExpCntAcct = 0;
					int intExceptionalCounterAm = 0;
					int i = 0;
					if(blnValidate){
						try{
							ArrayList arrAccountResult = mainCtlrObj.checkAccountValidation(strBankCode,strBranchCode,strModule,strScheme,strAccountNo,atAcctIsn,strValidationType);
							Vector vecCodes = (Vector)arrAccountResult.get(0);
							Vector vecMessages = (Vector)arrAccountResult.get(1);
							for(; i < vecCodes.size(); i++){
								String strCode = (String)vecCodes.elementAt(i);
								String strAMsg = (String)vecMessages.elementAt(i);
								if(!strAMsg.trim().equals("") && !blnMinBalOk || !strAMsg.trim().equals("")){
									iExpCntAcct++;
									if(strExceptMessages == ""){
										strExceptMessages = strAMsg;
									}else{
										strExceptMessages = new StringBuffer().append(strExceptMessages).append(",").append(strAMsg).toString();
									}
								}
							}
							Hashtable htAmtKeys = new Hashtable();
							htAmtKeys.put("UserCode",strUserCode);
							htAmtKeys.put("Bank",strUserBank);
							htAmtKeys.put("Branch",strUserBranch);
							htAmtKeys.put("Module",strModule);
							htAmtKeys.put("Scheme",strScheme);
							htAmtKeys.put("AcctNo",strAccountNo);
							htAmtKeys.put("AcctISN",new Long(atAcctIsn));
							ArrayList arrAmountResult = new ArrayList();
							String strAmountMessages = "";
							try{
								// The amount check uses this instrument's own amount, not the
								// account total.
								arrAmountResult = mainCtlrObj.checkAmtValidation(htAmtKeys,dblInstruAmount,strValidationType,dblInstruAmount);
							}catch(Exception e){
								blnErrFlag = true;
							}
							Vector vecDueMessages = (Vector)arrAmountResult.get(1);
							Vector vecDueCodes = (Vector)arrAmountResult.get(0);
							for(int j = 0; j < vecDueCodes.size(); j++){
								String strCode = (String)vecDueCodes.elementAt(j);
								String strAMsg = (String)vecDueMessages.elementAt(j);
								if(!strAMsg.trim().equals("") && !blnMinBalOk || !strAMsg.trim().equals("")){
									intExceptionalCounterAm++;
									if(strAmountMessages.equalsIgnoreCase("")){
										strAmountMessages = strAMsg;
									}else{
										strAmountMessages = new StringBuffer().append(strAmountMessages).append(",").append(strAMsg).toString();
									}
								}
							}
							// Amount messages are appended after the account messages and stored
							// together.
							strExceptMessages = new StringBuffer().append(strExceptMessages).append(strAmountMessages).toString();
						}catch(Exception e){
							blnErrFlag = true;
						}
					}
					java.sql.Date sqlDtCurrent = new java.sql.Date(datCurrentDate.getYear(),datCurrentDate.getMonth(),datCurrentDate.getDate());
					Hashtable htAcctKeys = new Hashtable();
					htAcctKeys.put("Bank",strBankCode);
					htAcctKeys.put("Branch",strBranchCode);
					htAcctKeys.put("Module",strModule);
					htAcctKeys.put("Scheme",strScheme);
					htAcctKeys.put("AcctNo",strAccountNo);
					htAcctKeys.put("CurrentDate",sqlDtCurrent);
					htAcctKeys.put("AcctISN",new Long(atAcctIsn));
					Hashtable htInstKeys = new Hashtable();
					htInstKeys.put("CheqNo",new Long(llInstrumentNo));
					htInstKeys.put("InstruType","C");
					// Unlike the posting path, the cheque series is included in the cheque check
					// here.
					htInstKeys.put("CheqSeries",strChqSeries);
					htInstKeys.put("InstruDate",dtInstruDate);
					try{
						getChequeValidated(htAcctKeys,htInstKeys);
					}catch(Exception e){
						blnErrFlag = true;
					}
					System.out.println(new StringBuffer().append("blnErrFlag\t\t").append(blnErrFlag).toString());
					System.out.println(new StringBuffer().append("iExpCntAcct\t\t").append(iExpCntAcct).toString());
					System.out.println(new StringBuffer().append("intExceptionalCounterAm \t\t").append(intExceptionalCounterAm).toString());
					System.out.println(new StringBuffer().append("strProductType\t\t").append(strProductType).toString());
					String strPending;
					// A record goes ahead unpending only when no call failed, neither check
					// returned a message, and the product type is not "OT". Unlike
					// doPostInwNotMrkedPend, any validation message here makes the record pending.
					if(!blnErrFlag && iExpCntAcct <= 0 && intExceptionalCounterAm <= 0 && !strProductType.equalsIgnoreCase("OT")){
						markPending(strBankCode,strBranchCode,strClearingType,strExceptMessages,intBatchNo,(int)dblInwardTxnNo,datCurrentDate,false);
						strPending = "N";
					}else{
						markPending(strBankCode,strBranchCode,strClearingType,strExceptMessages,intBatchNo,(int)dblInwardTxnNo,datCurrentDate,true);
						strPending = "Y";
					}
					// All result values are stored as strings. The transaction number is the
					// truncated INWARDTXNNO.
					htResult.put("lngTransTxnNo",new Long((long)dblInwardTxnNo).toString());
					htResult.put("strTransModule",strModule);
					htResult.put("strTransScheme",strScheme);
					htResult.put("strTransAccountNo",strAccountNo);
					htResult.put("strInstrumentType",strInstrumentType);
					htResult.put("lngIntrumentNo",new Long(llInstrumentNo).toString());
					htResult.put("dblInstrumentAmount",new Double(dblInstruAmount).toString());
					htResult.put("strPending",strPending);
					arrResult.add(htResult);
				}
			}
		}
		catch(Exception e)
		{
			throw e;
		}
		return arrResult;
	}
}
