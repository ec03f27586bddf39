package dm.ejb.remit;

import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.trans.CreateCashCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public  class 	RemitCtlrEJB implements SessionBean
{
	private DataCtlr dataCtlr;
	private ValidatorCtlr validatorCtlr;
	private CreateCashCtlr createCashCtlr;
	private CalculateCtlr calculateCtlr;
	private BtchHdrCtlr batchHeaderCtlr;
	private MainCtlr mainCtlr;

public static Class beanClass2;


	public long getPublicCustInfo(ArrayList arraytable,ArrayList arrayColValues,boolean blnCust,boolean blnAcct)throws Exception
			{
				String strOfferId = "";
				String strDefaultCurrencyId = " ";
				String strAcctBank = "", strAcctBranch = "", strAcctModule = "", strAcctScheme = "", strAcctNo = "", strAcctCurrencyCode = "";
				long lngAcctISN = 0, lngNostroAcctIsn = 0, lngTokenNo = 0, lngInstrumentNo = 0;
				double dblEquiAmount = 0.0;

				String strCode = "TCGC";
				String strTxnInd = "CSDR";
				String strDebitTrfrInd = "TRDR";
				String strCreditTrfrInd = "TRCR";
				String strTxnPartlsRecP = "TO TC DEBIT";
				String strTxnPartlsIncP = "BY TC CREDIT";
				String strTranStatus = "E";
				String strExBatch = "N";

				Hashtable hshAccountDetails = new Hashtable();
				Hashtable hshCashHeader = new Hashtable();
				Hashtable hshCashDetail = new Hashtable();
				Hashtable hshTransferHeader = new Hashtable();
				Hashtable hshTransferLine = new Hashtable();
				Hashtable hshPaymentDetails = new Hashtable();
				DHash dhshRecord = new DHash();
				DHash dhshShadowAmtDetails = new DHash();
				DHash dhshInstrumentHeader = new DHash();

				Vector vecColTypes = new Vector();
				Vector vecColValues = new Vector();

				RowSet rsBankDetails = (RowSet)arrayColValues.get(0);

				long lngBatchNo1 =(Long) arrayColValues.get(1);

				String Instrumnttype = (String)arrayColValues.get(2);

				String OperatorId1 = (String)arrayColValues.get(3);
				double dblrate = (Double)arrayColValues.get(4);

				long lngscd1 = (Long)arrayColValues.get(5);
				Date dtscdDate = (Date)arrayColValues.get(6);
				String strBenResi = (String)arrayColValues.get(7);

				String strAgentCode2 = (String)arrayColValues.get(8);
				String strPaymentType = (String)arrayColValues.get(9);

				String strCurrCode1 = (String)arrayColValues.get(10);

				Date dtTransdt = (Date)arrayColValues.get(11);
				String strparticulars = (String)arrayColValues.get(12);
				((Long)arrayColValues.get(13)).longValue();
				double dblAmounts = (Double)arrayColValues.get(14);
				String strPassDate = (String)arrayColValues.get(15);
				String strPassNo = (String)arrayColValues.get(16);

				rsBankDetails.first();

				String strTrxnFlag;
				String strCustAdd1;
				String strCustAdd2;
				String strCustAdd3;
				String strCity;
				String strCountryCode;
				String strCountryCode1;
				String strStateCode;
				String strNameShort;
				if(blnAcct)
				{
					RowSet rsPDetails = (RowSet)arrayColValues.get(17);
					RowSet rsPmtDetails1 = (RowSet)arrayColValues.get(18);
					RowSet rsAddrDetails = (RowSet)arrayColValues.get(19);
					RowSet rsTranDetails = (RowSet)arrayColValues.get(20);
					strTrxnFlag = (String)arrayColValues.get(21);
					rsAddrDetails.beforeFirst();
					if(!rsAddrDetails.next())
						throw new EJBException("Details not found in Addresses");

					rsPDetails.first();
					rsPmtDetails1.first();
					rsAddrDetails.first();
					strDefaultCurrencyId = rsPmtDetails1.getString("DEFAULTCURRENCYID");
					strCustAdd1 = rsAddrDetails.getString("ADDRESS1");
					strCustAdd2 = rsAddrDetails.getString("ADDRESS2");
					strCustAdd3 = rsAddrDetails.getString("ADDRESS3");
					strCity = rsAddrDetails.getString("CITY");
					strCountryCode = rsAddrDetails.getString("COUNTRYCODE");
					strCountryCode1 = rsAddrDetails.getString("PINCODE");
					strStateCode = rsAddrDetails.getString("STATECODE");
					rsPDetails.getString("CURRENCYCODE");
					strAcctBank = rsPDetails.getString("BANK");
					strAcctBranch = rsPDetails.getString("BRANCH");
					strAcctModule = rsPDetails.getString("MODULE");
					strAcctScheme = rsPDetails.getString("SCHEME");
					strAcctNo = rsPDetails.getString("ACCOUNTNO");
					strAcctCurrencyCode = rsPDetails.getString("CURRENCYCODE");
					strNameShort = rsPDetails.getString("NAMELONG");
					lngNostroAcctIsn = rsPmtDetails1.getLong("NOSTROACCTISN");
					lngAcctISN = rsPDetails.getLong("ACCOUNTISN");
					rsPDetails.getDouble("LOCALLEDGERBALANCE");
					rsPDetails.getDouble("LKLAVAILBAL");
					rsPDetails.getDouble("LASTLEDGERBAL");
					rsPDetails.getDouble("LASTAVAILBAL");
					rsPDetails.getDouble("LASTAVAILFOREIGN");
					rsPDetails.getDouble("LASTLJRBALFOREIGN");
					rsPDetails.getDouble("LJRBALFOREIGN");
					rsPDetails.getDouble("AVLBLBALFRGN");
					rsPDetails.getDouble("SHADOWBALCREDIT");
				}
				else
				{
					lngTokenNo = (Long) arrayColValues.get(17);
					strNameShort = (String) arrayColValues.get(18);
					strCustAdd1 = (String) arrayColValues.get(19);
					strCustAdd2 = (String) arrayColValues.get(20);
					strCustAdd3 = (String) arrayColValues.get(21);
					strCity = (String) arrayColValues.get(22);
					strCountryCode = (String) arrayColValues.get(23);
					strStateCode = (String) arrayColValues.get(24);
					strCountryCode1 = (String) arrayColValues.get(25);
					strTrxnFlag = (String) arrayColValues.get(26);
				}

				Hashtable hshInstrumentSer     = (Hashtable) arraytable.get(0);
				Hashtable hshInstrumentNoFrom  = (Hashtable) arraytable.get(1);
				Hashtable hshInstrumentNoTo    = (Hashtable) arraytable.get(2);
				Hashtable hshDenomFullSet	 = (Hashtable) arraytable.get(3);
				Hashtable hshAmtForCurrFullSet = (Hashtable) arraytable.get(4);

				String strBank = rsBankDetails.getString("BANK");
				String strBranch = rsBankDetails.getString("BRANCH");
				String strBaseCurr = rsBankDetails.getString("BASECURRENCY");
				Date dtSchedDate = rsBankDetails.getDate("CURRENTDAY");

				vecColTypes.addElement("String");
				vecColTypes.addElement("String");
				vecColValues.addElement(strBank);
				vecColValues.addElement(Instrumnttype);
				RowSet rsInstrumentDetails;
				try
				{
					rsInstrumentDetails = dataCtlr.getRowSet(185,vecColTypes,vecColValues);

					try
					{
						validatorCtlr.valCheckRowSet(rsInstrumentDetails);
					}
					catch(Exception excValidation)
					{
						throw new EJBException(excValidation.getMessage());
					}

				}
				catch(Exception exce)
				{
					throw new EJBException("Instrument Details not found");
				}
				rsInstrumentDetails.beforeFirst();
				rsInstrumentDetails.next();

				String strDebitInstrGlBank;
				String strDebitInstrGlBranch;
				String strDebitInstrGlAccNo;
				String strDebitInstrGlModule;
				String strDebitInstrGlScheme;
				long lngDebitInstruGl;
				if(strTrxnFlag != null && strTrxnFlag.equals("Y"))
				{
					strDebitInstrGlBank = rsInstrumentDetails.getString("INSTRBANK");
					strDebitInstrGlBranch = rsInstrumentDetails.getString("INSTRBRANCH");
					strDebitInstrGlAccNo = rsInstrumentDetails.getString("INSTRACCOUNTNO");
					strDebitInstrGlModule = rsInstrumentDetails.getString("INSTRMODULE");
					strDebitInstrGlScheme = rsInstrumentDetails.getString("INSTRSCHEME");
					lngDebitInstruGl = rsInstrumentDetails.getLong("INSTRMNTGLISN");


					if(strDebitInstrGlBank == null || strDebitInstrGlBranch == null || strDebitInstrGlAccNo == null || strDebitInstrGlModule == null || strDebitInstrGlScheme == null || lngDebitInstruGl == 0)
						throw new Exception("Instrument GL Heads Not defined");
					else if(strDebitInstrGlBank.equals(" ") || strDebitInstrGlBranch.equals(" ") || strDebitInstrGlAccNo.equals(" ") || strDebitInstrGlModule.equals(" ") || strDebitInstrGlScheme.equals(" ") || lngDebitInstruGl == 0)
						throw new Exception("Instrument GL Heads Not defined");
				}
				else
				{
					strDebitInstrGlBank = rsInstrumentDetails.getString("DRGLBANK");
					strDebitInstrGlBranch = rsInstrumentDetails.getString("DRGLBRANCH");
					strDebitInstrGlAccNo = rsInstrumentDetails.getString("DRGLACCOUNTNO");
					strDebitInstrGlModule = rsInstrumentDetails.getString("DRGLMODULE");
					strDebitInstrGlScheme = rsInstrumentDetails.getString("DRGLSCHEME");
					lngDebitInstruGl = rsInstrumentDetails.getLong("DEBITGL");


					if(strDebitInstrGlBank == null || strDebitInstrGlBranch == null || strDebitInstrGlAccNo == null || strDebitInstrGlModule == null || strDebitInstrGlScheme == null || lngDebitInstruGl == 0)
						throw new Exception("Debit GL Heads Not defined");
					else if(strDebitInstrGlBank.equals(" ") || strDebitInstrGlBranch.equals(" ") || strDebitInstrGlAccNo.equals(" ") || strDebitInstrGlModule.equals(" ") || strDebitInstrGlScheme.equals(" ") || lngDebitInstruGl == 0)
						throw new Exception("Debit GL Heads Not defined");


				}

				// one record per instrument number in each series range
				for(int instrIdx = 1 ; instrIdx <= hshInstrumentSer.size() ;instrIdx++)
				{
					String serialno = (String)hshInstrumentSer.get("InstruSer"+instrIdx);
					String fromno = (String)hshInstrumentNoFrom.get("InstruNoFr"+instrIdx);
					if(strCurrCode1.equalsIgnoreCase("INR"))
					{
						dblrate = 1;
					}
					String f = (String)hshInstrumentNoFrom.get("InstruNoFr"+instrIdx);
					long tno= Long.parseLong((String)hshInstrumentNoTo.get("InstruNoTo"+instrIdx));
					long f1 = Long.parseLong(f);

					long srno = 1;

					while(f1<=tno)
					{
						String strInstrumentSer = (String)hshInstrumentSer.get("InstruSer"+instrIdx);
						String strInstrumentNoFr = (String)hshInstrumentNoFrom.get("InstruNoFr"+instrIdx);
						String strInstrumentNoTo = (String)hshInstrumentNoTo.get("InstruNoTo"+instrIdx);
						String strDenom = (String)hshDenomFullSet.get("Denom"+instrIdx);
						String strAmountForCurr = (String)hshAmtForCurrFullSet.get("AmtForCurr"+instrIdx);
						try
						{
							Double.parseDouble(strAmountForCurr);
						}
						catch(Exception e)
						{
							// a missing or malformed amount for currency is ignored
						}

						double dblDenom = Double.parseDouble(strDenom);

						dblEquiAmount = dblDenom * dblrate;

						dhshInstrumentHeader.putString("BANK", strBank);
						dhshInstrumentHeader.putString("BRANCH", strBranch);
						dhshInstrumentHeader.putLong("SCHEDNO", lngscd1);
						dhshInstrumentHeader.putDate("CURRENTDAY", dtscdDate);
						dhshInstrumentHeader.putLong("BATCHNO", lngBatchNo1);
						dhshInstrumentHeader.putString("SERIALNO", String.valueOf(srno));
						dhshInstrumentHeader.putString("AGENTCODE", strAgentCode2);
						dhshInstrumentHeader.putString("INSTRSERIES", strInstrumentSer);

						dhshInstrumentHeader.putLong("TEMPFR", f1);

						dhshInstrumentHeader.putDouble("DENOM", dblDenom);

						dhshInstrumentHeader.putString("CURRCODE", strCurrCode1);

						dhshInstrumentHeader.putDouble("EQAMOUNT", dblEquiAmount);
						dhshInstrumentHeader.putDouble("RATE", dblrate);
						dhshInstrumentHeader.putLong("TEMPTO", tno);
						dhshInstrumentHeader.putString("strInstrCode", Instrumnttype);
						dhshInstrumentHeader.putString("strParticulars", strparticulars);
						srno = srno+1;
						dhshInstrumentHeader.putLong("sr",srno);
						try
						{
							createRecord(dhshInstrumentHeader);
							f1 = f1+1;
						}
						catch(Exception ex )
						{
							throw new EJBException("Failed To Insert Record In TCGCPmtDetails");
						}
					}


				}

				long lngPmtBatchNo;
				if(blnCust)
				{

					hshAccountDetails.put("Bank",strBank);
					hshAccountDetails.put("Branch",strBranch);
					hshAccountDetails.put("Module",strDebitInstrGlModule);
					hshAccountDetails.put("Scheme",strDebitInstrGlScheme);
					hshAccountDetails.put("AcctNo",strDebitInstrGlAccNo);
					hshAccountDetails.put("AcctISN",new Long(lngDebitInstruGl));
					try
					{
						lngPmtBatchNo = calculateCtlr.getNextNo("C",strBank, strBranch);
					}
					catch(Exception e)
					{
						throw new EJBException("Could not Generate batchno in Cash Header");
					}

					try
					{
						calculateCtlr.getNextNo("B",strBank, strBranch);
					}
					catch(Exception ex)
					{
						throw new EJBException("Could not Generate batchno in Cash Detail");
					}




					hshCashHeader.put("BatchNo",new Long(lngPmtBatchNo));
					hshCashHeader.put("TokenNo",new Long(lngTokenNo));
					hshCashHeader.put("TxnInd",strTxnInd);
					hshCashHeader.put("OperId",OperatorId1);
					hshCashHeader.put("TxnType",strCode);
					hshCashHeader.put("TxnDate",dtSchedDate);
					hshCashHeader.put("CurrCode",strCurrCode1);
					hshCashHeader.put("LCYEqui",new Double(dblEquiAmount));
					try{
						createCashCtlr.addCashHeader(hshAccountDetails,hshCashHeader);

					}
					catch(Exception excCrHdr)
					{
						throw new EJBException(excCrHdr.getMessage());
					}

					hshCashDetail.put("BatchNo", new Long(lngPmtBatchNo));
					hshCashDetail.put("TxnDate",dtSchedDate);
					hshCashDetail.put("CheqDate",dtSchedDate);
					hshCashDetail.put("ValueDate",dtSchedDate);
					hshCashDetail.put("CurrCode",strCurrCode1);
					hshCashDetail.put("InstruType",Instrumnttype);
					hshCashDetail.put("TxnInd",strTxnInd);
					hshCashDetail.put("Particulars",strparticulars);
					hshCashDetail.put("TxnAmt",new Double(dblAmounts));
					hshCashDetail.put("ExchRate",new Double(dblrate));
					hshCashDetail.put("LCYEqui",new Double(dblEquiAmount));
					hshCashDetail.put("CheqNo",new Long(lngInstrumentNo));

					try{
						createCashCtlr.addCashDetails(hshAccountDetails,hshCashDetail,OperatorId1);
						String strUpdTT="Update CASHTXNBATCHLINE set TxnType='"+strCode+"'  where BatchNo="+lngPmtBatchNo+" ";
						if(dataCtlr.addNewRecord(strUpdTT)== 0)
							throw new EJBException("Error during insertion");

					}
					catch(Exception excCrPmt)
					{
						throw new EJBException(excCrPmt.getMessage());
					}

					try{
						createCashCtlr.updateCashHeader(hshAccountDetails,lngPmtBatchNo,dblAmounts);
					}
					catch(Exception e)
					{
						throw new EJBException("Record not Added in Cash Header");
					}
					String strProductType = (String)mainCtlr.getModuleInfo(strDebitInstrGlModule , strBank).get("ProductType");
					if(!strProductType.equalsIgnoreCase("OT"))
					{
						try{
							createCashCtlr.updateShadowBal(hshAccountDetails,strTxnInd,dblAmounts);
						}
						catch(Exception excCr)
						{
							throw new EJBException(excCr.getMessage());
						}
					}

					dhshRecord.putString("BANK",strBank);
					dhshRecord.putString("BRANCH",strBranch);
					dhshRecord.putLong("BATCHNO",lngBatchNo1);
					dhshRecord.putLong("PMTBATCHNO",lngPmtBatchNo);
				}
				else
				{
					lngPmtBatchNo = calculateCtlr.getNextNo("B",strBank, strBranch);

					hshAccountDetails.put("Bank",strBank);
					hshAccountDetails.put("Branch",strBranch);


					hshTransferHeader.put("BatchNo",new Long(lngBatchNo1));
					hshTransferHeader.put("BatchDate",dtSchedDate);
					hshTransferHeader.put("TxnType","R");
					hshTransferHeader.put("OperId",OperatorId1);

					hshAccountDetails.put("AcctISN",new Long(lngAcctISN));

					String strBatchStat = (String)batchHeaderCtlr.getBatchDetails(lngPmtBatchNo, strBank, strBranch, dtSchedDate).get("strInUpdt");
					String strCurrencyStatus;
					if(strAcctCurrencyCode.equalsIgnoreCase(strDefaultCurrencyId)&strAcctCurrencyCode.equalsIgnoreCase(strBaseCurr))
						strCurrencyStatus = "Normal";
					else
						strCurrencyStatus = " ";
					batchHeaderCtlr.checkBatchCurrency(strAcctCurrencyCode,strBaseCurr,strDefaultCurrencyId,strCurrencyStatus);

					hshPaymentDetails.put("strAccBank", strAcctBank);
					hshPaymentDetails.put("strAccBranch", strAcctBranch);

					hshPaymentDetails.put("strTxnIndicator",strDebitTrfrInd);

					hshPaymentDetails.put("lngBatchNo",new Long(lngPmtBatchNo));
					hshPaymentDetails.put("lngTrfrBatchNo",new Long(lngPmtBatchNo));

					hshPaymentDetails.put("dblTxnAmt",new Double(dblAmounts));

					hshPaymentDetails.put("strTxnType",strCode);
					hshPaymentDetails.put("dtCurrentday", dtSchedDate);
					double dblLCYEqv = dblAmounts * dblrate;
					hshPaymentDetails.put("dblLCYEqv",new Double(dblLCYEqv));
					hshPaymentDetails.put("strInstrType", Instrumnttype);
					hshPaymentDetails.put("strCurrCode",  strDefaultCurrencyId);


					if (strBatchStat.equals("I"))
					{
						hshPaymentDetails.put("strTranStatus",strTranStatus);
						hshPaymentDetails.put("lngTokenNo",new Long(lngTokenNo));
						hshPaymentDetails.put("strUserID",OperatorId1);
						hshPaymentDetails.put("strOffrID",strOfferId);
					}
					else
					{
						hshPaymentDetails.put("strPrntBank",strBank);
						hshPaymentDetails.put("strPrntBranch",strBranch);
					}

					String strBatchStatBeforeUpdation = (String)batchHeaderCtlr.getTrfrHdrBatchDetails(lngPmtBatchNo, strBank, strBranch, dtSchedDate).get("strInUpdt");
					String strTrfrCurrencyStatus;
					if(strAcctCurrencyCode.equalsIgnoreCase(strDefaultCurrencyId)&strAcctCurrencyCode.equalsIgnoreCase(strBaseCurr))
						strTrfrCurrencyStatus = "Normal";
					else
						strTrfrCurrencyStatus = " ";
					String strAcctCheckPayable = batchHeaderCtlr.checkBatchCurrency(strAcctCurrencyCode, strBaseCurr, strDefaultCurrencyId, strTrfrCurrencyStatus);

					hshPaymentDetails.put("strAccBank", strAcctBank);
					hshPaymentDetails.put("strAccBranch", strAcctBranch);

					hshPaymentDetails.put("strTxnIndicator",strDebitTrfrInd);

					hshPaymentDetails.put("lngBatchNo",new Long(lngPmtBatchNo));
					hshPaymentDetails.put("lngTrfrBatchNo",new Long(lngPmtBatchNo));

					hshPaymentDetails.put("dblTxnAmt",new Double(dblAmounts));

					hshPaymentDetails.put("strTxnType",strCode);
					hshPaymentDetails.put("dtCurrentday", dtSchedDate);
					hshPaymentDetails.put("dblLCYEqv",new Double(dblLCYEqv));
					hshPaymentDetails.put("strInstrType", Instrumnttype);
					hshPaymentDetails.put("strCurrCode",  strDefaultCurrencyId);

					if (strBatchStatBeforeUpdation.equals("I"))
					{
						hshPaymentDetails.put("strTranStatus",strTranStatus);
						hshPaymentDetails.put("lngTokenNo",new Long(lngTokenNo));
						hshPaymentDetails.put("strUserID",OperatorId1);
						hshPaymentDetails.put("strOffrID",strOfferId);
					}
					else
					{
						hshPaymentDetails.put("strPrntBank",strBank);
						hshPaymentDetails.put("strPrntBranch",strBranch);
					}


					Hashtable hshCrHdrAttribDets	 = batchHeaderCtlr.addCshTransBtchHdrNew(hshPaymentDetails , strBatchStatBeforeUpdation,false);

					int intCrHdrAttribSerNo	= ((Integer)hshCrHdrAttribDets.get("intCRSrNo")).intValue();
					int intDrHdrAttribSerNo	= ((Integer)hshCrHdrAttribDets.get("intDRSrNo")).intValue();
					int intHdrSerNo	=   ((Integer)hshCrHdrAttribDets.get("intSrNo")).intValue();


					hshTransferLine.put("strAccBank",strDebitInstrGlBank);
					hshTransferLine.put("strAccBranch",strDebitInstrGlBranch);
					hshTransferLine.put("strAccModule",strDebitInstrGlModule);
					hshTransferLine.put("strAccScheme",strDebitInstrGlScheme);
					hshTransferLine.put("strAccAcctNo",strDebitInstrGlAccNo);
					hshTransferLine.put("strPrntBank",strBank);
					hshTransferLine.put("strPrntBranch",strBranch);
					hshTransferLine.put("lngAccAcctISN",new Long(lngDebitInstruGl));
					hshTransferLine.put("lngNostroAcctISN",new Long(lngNostroAcctIsn));
					hshTransferLine.put("lngBatchNo",new Long(lngPmtBatchNo));
					hshTransferLine.put("lngTrfrBatchNo",new Long(lngPmtBatchNo));
					hshTransferLine.put("dtCurrentDay",dtSchedDate);
					hshTransferLine.put("strCurrCode",strDefaultCurrencyId);
					hshTransferLine.put("dblTxnAmt",new Double(dblAmounts));
					hshTransferLine.put("dblExRate",new Double(dblrate));
					hshTransferLine.put("dblLCYEqv",new Double(dblLCYEqv));
					hshTransferLine.put("strInstrType",Instrumnttype);
					hshTransferLine.put("strTxnIndicator",strDebitTrfrInd);
					hshTransferLine.put("strPartls",strTxnPartlsRecP);
					hshTransferLine.put("strTranStatus",strTranStatus);
					hshTransferLine.put("strExTran",strExBatch);
					hshTransferLine.put("strUserID",OperatorId1);
					hshTransferLine.put("strOffrID",strOfferId);
					hshTransferLine.put("strTxnType",strCode);
					hshTransferLine.put("dblNotnlRate",new Double(dblrate));
					hshTransferLine.put("intCRSrNo",new Integer(intCrHdrAttribSerNo));
					hshTransferLine.put("intDRSrNo",new Integer(intDrHdrAttribSerNo));
					hshTransferLine.put("intSrNo",new Integer(intHdrSerNo));
					hshTransferLine.put("lngInstrNo",new Long(lngInstrumentNo));
					hshTransferLine.put("dtChqDate",dtSchedDate);


					batchHeaderCtlr.addCshTransBtchLnNew(hshTransferLine ,strAcctCheckPayable ,false,strAcctCurrencyCode , strBaseCurr , strDefaultCurrencyId , lngNostroAcctIsn);
					strBatchStatBeforeUpdation = (String)batchHeaderCtlr.getTrfrHdrBatchDetails(lngPmtBatchNo, strBank, strBranch, dtSchedDate).get("strInUpdt");
					strAcctCheckPayable = batchHeaderCtlr.checkBatchCurrency(strAcctCurrencyCode, strBaseCurr, strDefaultCurrencyId, strTrfrCurrencyStatus);


					hshPaymentDetails.put("strAccBank", strAcctBank);
					hshPaymentDetails.put("strAccBranch", strAcctBranch);

					hshPaymentDetails.put("strTxnIndicator",strCreditTrfrInd);

					hshPaymentDetails.put("lngBatchNo",new Long(lngPmtBatchNo));
					hshPaymentDetails.put("lngTrfrBatchNo",new Long(lngPmtBatchNo));

					hshPaymentDetails.put("dblTxnAmt",new Double(dblAmounts));

					hshPaymentDetails.put("strTxnType",strCode);
					hshPaymentDetails.put("dtCurrentday", dtSchedDate);
					hshPaymentDetails.put("dblLCYEqv",new Double(dblLCYEqv));
					hshPaymentDetails.put("strInstrType", Instrumnttype);
					hshPaymentDetails.put("strCurrCode",  strDefaultCurrencyId);

					if (strBatchStatBeforeUpdation.equals("I"))
					{
						hshPaymentDetails.put("strTranStatus",strTranStatus);
						hshPaymentDetails.put("lngTokenNo",new Long(lngTokenNo));
						hshPaymentDetails.put("strUserID",OperatorId1);
						hshPaymentDetails.put("strOffrID",strOfferId);
					}
					else
					{
						hshPaymentDetails.put("strPrntBank",strBank);
						hshPaymentDetails.put("strPrntBranch",strBranch);
					}



					hshCrHdrAttribDets	 = batchHeaderCtlr.addCshTransBtchHdrNew(hshPaymentDetails , strBatchStatBeforeUpdation,false);

					intCrHdrAttribSerNo	= ((Integer)hshCrHdrAttribDets.get("intCRSrNo")).intValue();
					intDrHdrAttribSerNo	= ((Integer)hshCrHdrAttribDets.get("intDRSrNo")).intValue();
					intHdrSerNo	=   ((Integer)hshCrHdrAttribDets.get("intSrNo")).intValue();


					hshTransferLine.put("strAccBank",strAcctBank);
					hshTransferLine.put("strAccBranch",strAcctBranch);
					hshTransferLine.put("strAccModule",strAcctModule);
					hshTransferLine.put("strAccScheme",strAcctScheme);
					hshTransferLine.put("strAccAcctNo",strAcctNo);
					hshTransferLine.put("strPrntBank",strBank);
					hshTransferLine.put("strPrntBranch",strBranch);
					hshTransferLine.put("lngAccAcctISN",new Long(lngAcctISN));
					hshTransferLine.put("lngNostroAcctISN",new Long(lngNostroAcctIsn));
					hshTransferLine.put("lngBatchNo",new Long(lngPmtBatchNo));
					hshTransferLine.put("lngTrfrBatchNo",new Long(lngPmtBatchNo));
					hshTransferLine.put("dtCurrentDay",dtSchedDate);
					hshTransferLine.put("strCurrCode",strDefaultCurrencyId);
					hshTransferLine.put("dblTxnAmt",new Double(dblAmounts));
					hshTransferLine.put("dblExRate",new Double(dblrate));
					hshTransferLine.put("dblLCYEqv",new Double(dblLCYEqv));
					hshTransferLine.put("strInstrType",Instrumnttype);
					hshTransferLine.put("strTxnIndicator",strCreditTrfrInd);
					hshTransferLine.put("strPartls",strTxnPartlsIncP);
					hshTransferLine.put("strTranStatus",strTranStatus);
					hshTransferLine.put("strExTran",strExBatch);
					hshTransferLine.put("strUserID",OperatorId1);
					hshTransferLine.put("strOffrID",strOfferId);
					hshTransferLine.put("strTxnType",strCode);
					hshTransferLine.put("dblNotnlRate",new Double(dblrate));
					hshTransferLine.put("intCRSrNo",new Integer(intCrHdrAttribSerNo));
					hshTransferLine.put("intDRSrNo",new Integer(intDrHdrAttribSerNo));
					hshTransferLine.put("intSrNo",new Integer(intHdrSerNo));
					hshTransferLine.put("lngInstrNo",new Long(lngInstrumentNo));
					hshTransferLine.put("dtChqDate",dtSchedDate);

					batchHeaderCtlr.addCshTransBtchLnNew(hshTransferLine , strAcctCheckPayable , false ,strAcctCurrencyCode , strBaseCurr , strDefaultCurrencyId , lngNostroAcctIsn);

					try
					{
						String strSumLCeq="select Sum(LCYEQUIVALENT)  TotalCredit,max(serialno)  from TransferDetail where batchno="+lngPmtBatchNo+" and bank='"+strAcctBank+"' and branch='"+strAcctBranch+"' and TXNINDICATOR='TRCR'";
						RowSet rsCreditSum=dataCtlr.getRowSet(strSumLCeq);
						rsCreditSum.next();
						double  totCreditAmt = rsCreditSum.getDouble("TotalCredit");
						int mxdsn = rsCreditSum.getInt(2);

						String strSumLCeq1="select Sum(LCYEQUIVALENT)  TotalDebit,max(serialno)  from TransferDetail where batchno="+lngPmtBatchNo+" and bank='"+strAcctBank+"' and branch='"+strAcctBranch+"' and TXNINDICATOR='TRDR'";
						RowSet rsDebitSum=dataCtlr.getRowSet(strSumLCeq1);
						rsDebitSum.next();
						double totDebitAmt = rsDebitSum.getDouble("TotalDebit");
						int mxcsn = rsDebitSum.getInt(2);


						String strUpdTranHdr = "Update TRANSFERHEADER Set TOTALDEBITAMOUNT = "+totDebitAmt+" ,  TOTALCREDITAMOUNT = "+totCreditAmt+" ,LASTSRLNODEBIT="+mxcsn+" ,LASTSRLNOCREDIT= "+mxdsn+" where BANK = '"+strAcctBank+"'  and BRANCH = '"+strAcctBranch+"' and BATCHNO = "+lngPmtBatchNo;
						dataCtlr.updateRecord(strUpdTranHdr);
					}
					catch(Exception exeCustISN)
					{
						System.out.println("exc in new added block - exc :"+exeCustISN);
					}


					// Shadow credit balance update
					RowSet rsproductCode;

					try
					{
						rsproductCode = batchHeaderCtlr.getModuleCode(strBank, strAcctModule);
						try
						{
							validatorCtlr.valCheckRowSet(rsproductCode);
						}
						catch(Exception err)
						{
							throw new EJBException("Module Codes Not Found For Given Module -"+strAcctModule);
						}
					}
					catch(Exception excrsproductCode)
					{
						throw new EJBException("Module Codes Not Found For Given "+strAcctModule);
					}
					rsproductCode.first();
					String strrProductTypeCode = rsproductCode.getString("PRODUCTTYPE");
					if(!strrProductTypeCode.equalsIgnoreCase("OT"))
					{
						dhshShadowAmtDetails.putDouble("SHADOWBALCREDIT",dblAmounts);
						dhshShadowAmtDetails.putLong("ACCOUNTISN", lngAcctISN);
						try
						{
							batchHeaderCtlr.updateAccMasterForTC(dhshShadowAmtDetails);
						}catch(Exception excCust)
						{
							throw new EJBException("Details Could Not Be Saved in AccountMaster");
						}
					}
					dhshRecord.putString("BANK",strBank);
					dhshRecord.putString("BRANCH",strBranch);
					dhshRecord.putLong("BATCHNO",lngBatchNo1);
					dhshRecord.putLong("PMTBATCHNO",lngPmtBatchNo);
				}

				dhshRecord.putBoolean("blnCust",blnAcct);
				dhshRecord.putString("BANK",strBank);
				dhshRecord.putString("BRANCH",strBranch);
				dhshRecord.putString("AGENTCODE",strAgentCode2);
				dhshRecord.putLong("SCHEDNO",lngscd1);
				dhshRecord.putLong("BATCHNO",lngBatchNo1);
				dhshRecord.putDate("SCHEDDATE", dtscdDate);
				dhshRecord.putString("MODULE",strAcctModule);
				dhshRecord.putString("SCHEME",strAcctScheme);
				dhshRecord.putString("ACCOUNTNO",strAcctNo);
				dhshRecord.putString("lngAcctISN",lngAcctISN+"");

				dhshRecord.putString("CUSTNAME",strNameShort);
				dhshRecord.putString("ADDR1",strCustAdd1);
				dhshRecord.putString("ADDR2",strCustAdd2);
				dhshRecord.putString("ADDR3",strCustAdd3);
				dhshRecord.putString("CITY",strCity);
				dhshRecord.putString("COUNT",strCountryCode);
				dhshRecord.putString("PIN",strCountryCode1);
				dhshRecord.putString("STATE",strStateCode);

				dhshRecord.putString("strPassNo", strPassNo);
				dhshRecord.putDouble("Amount",dblAmounts);
				dhshRecord.putDouble("dblExchangeRate",dblrate);
				dhshRecord.putDouble("dblLcyAmount",dblAmounts*dblrate);

				SimpleDateFormat ddMMyyyy=new SimpleDateFormat("dd-MMM-yyyy");
				String strTrgxDate=ddMMyyyy.format(dtTransdt);

				dhshRecord.putString("strInstrCode", Instrumnttype);
				dhshRecord.putString("strParticulars", strparticulars);
				dhshRecord.putString("strTxnDt", strTrgxDate);
				if(blnAcct)
				{
					dhshRecord.putString("PASSDT",strPassDate);
					dhshRecord.putString("PAYMODE","T");
				}
				else
				{
					dhshRecord.putString("PAYMODE","C");
					dhshRecord.putString("PASSDT",strPassDate);
				}
				dhshRecord.putString("NATIONALITY",strBenResi);
				try
				{
					createRec(dhshRecord);
					return lngPmtBatchNo;
				}
				catch(Exception excRec)
				{
					throw new EJBException(excRec.getMessage());
				}
			}
}
