package dm.ejb.trans;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.trans.CashTxnBatchHdr;
import dm.persist.trans.CashTxnDenom;
import dm.persist.trans.Denominations;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.sql.RowSet;

public class CashCtlrEJB extends DMBean
{

	
	private final String debitIndicator = "D";
	

	public void modifyCashRemittance(java.util.ArrayList records,java.util.ArrayList generalData) throws Exception
	{
		DataCtlrHome hom = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr dc = hom.create();


		try
		{
			String strBank=(String)generalData.get(0);
			String strBranch=(String)generalData.get(1);
			String strBatchNo=(String)generalData.get(2);
			String strCurrencyCode=(String)generalData.get(3);
			String strUserId=(String)generalData.get(4);
			String strDenomFlag=(String)generalData.get(5);
			double dbLCYEquivFactor=((Double)generalData.get(6)).doubleValue();

			Date dtCurrentDay=(Date)generalData.get(7);

			java.util.ArrayList alstCurrwiseDenomRef=null,alstUserwiseDenomRef=null,alstCurrwiseDenomDen=null;
			Hashtable htblDenomNosRef=null,htblDenomNosDen=null,htblDenomCodesDen=null,htblDenomValuesDen=null;
			if(strDenomFlag.equalsIgnoreCase("Y"))
			{
				alstCurrwiseDenomRef=(java.util.ArrayList)generalData.get(8);
				alstUserwiseDenomRef=(java.util.ArrayList)generalData.get(9);
				alstCurrwiseDenomDen=(java.util.ArrayList)generalData.get(10);
				htblDenomNosRef=(Hashtable)generalData.get(11);      
				htblDenomNosDen=(Hashtable)generalData.get(12);      
				htblDenomCodesDen=(Hashtable)generalData.get(13);
				htblDenomValuesDen=(Hashtable)generalData.get(14);
			}       

			double newAmt = ((Double)generalData.get(15)).doubleValue();
			double dbExcess = ((Double)generalData.get(16)).doubleValue();
			double dbExcessAmt = ((Double)generalData.get(17)).doubleValue(); 
			double dbExchRate=0,dbNotRate=0;
			String strInstModule=null,strInstScheme=null,strInstAcctNo=null,strCurrencyCodeInst=null,strAcctName=null,strInstrumentCode=null;
			long lngBatchNo=((Long)generalData.get(18)).longValue();
			RowSet rsSelBatchDetails=((RowSet)generalData.get(19));
			double dblSelChrgsTotal=((Double)generalData.get(20)).doubleValue();
			double dbDenomAmt=((Double)generalData.get(21)).doubleValue();
			String strCenterNotReqd=((String)generalData.get(22));
			double dbCharges=((Double)generalData.get(23)).doubleValue();
			double dbZeroSelectionCharges=((Double)generalData.get(24)).doubleValue();      
			long  lngGLiSN=0 ,lngSerialNo=0 ;

			SimpleDateFormat slqDform=new SimpleDateFormat("dd-MMM-yyyy");
			String strSQLCurrDay=slqDform.format(dtCurrentDay);
			String strTxnType = "C";    
			String strTxnTypeRefund = "R";            
			ArrayList	records1 = new ArrayList();
			String maxSrlNoR=null;
			double dbInstrTransAmt=0;
			double dblRefundTotalAmt=0;


			for(int n=0;n<records.size();n++)  {

				records1=(ArrayList)records.get(n);



				HashMap  hmstGenInfo = (HashMap)records1.get(0);
				lngSerialNo=((Long)hmstGenInfo.get("lngSerialNo")).longValue();
				System.out.println("*********lngSerialNo**********"+lngSerialNo);
				System.out.println("record being updated fot serialno...... " + lngSerialNo);
				lngGLiSN=((Long)hmstGenInfo.get("lngInstrmntGLiSN")).longValue();
				String strInstrBank =(String)hmstGenInfo.get("strInstrBank");
				String strInstrBranch=(String)hmstGenInfo.get("strInstrBranch");
				strInstModule=(String)hmstGenInfo.get("strInstrModule");
				strInstScheme=(String)hmstGenInfo.get("strInstrScheme");
				strInstAcctNo=(String)hmstGenInfo.get("strInstrAccountNo");
				strCurrencyCodeInst=(String)hmstGenInfo.get("strInstrumentCurrCode");
				strAcctName=(String)hmstGenInfo.get("strInstrParticulars");
				strInstrumentCode=(String)hmstGenInfo.get("strInstrumentCode");                
				dbInstrTransAmt=((Double)hmstGenInfo.get("dblInstrTransAmt")).doubleValue();
				dbExchRate=((Double)hmstGenInfo.get("dblExchRate")).doubleValue();
				dbNotRate=((Double)hmstGenInfo.get("dblNotRate")).doubleValue();
				double dblLCYEquiv =((Double)hmstGenInfo.get("dblLCYEqui")).doubleValue();
				
				String strOldModule = "";
				String strOldScheme = "";
				String strOldAcctNo = "";
				String strOldCurrencyCode = "";
				double dblOldTransAmt = 0;
				double dblOldExchangeRate = 0;
				double dblOldLCYEquivalent = 0;
				String strOldtParticulars = "";
				String strOldTxnIndicator = "" ;
				String strOldInstrmntTyp = "";
				long oldstrAcctISN = 0 ;

				System.out.println("rsSelBatchDetails.beforeFirst");
				rsSelBatchDetails.beforeFirst();
				while(rsSelBatchDetails.next())
				{
					if(lngSerialNo == rsSelBatchDetails.getLong("SerialNo"))
					{
						strOldModule = rsSelBatchDetails.getString("Module");
						strOldScheme = rsSelBatchDetails.getString("Scheme");
						strOldAcctNo = rsSelBatchDetails.getString("AccountNo");
						strOldCurrencyCode = rsSelBatchDetails.getString("CurrencyCode");
						dblOldTransAmt = rsSelBatchDetails.getDouble("TxnAmount");
						dblOldExchangeRate = rsSelBatchDetails.getDouble("ExchangeRate");
						dblOldLCYEquivalent = rsSelBatchDetails.getDouble("LCYequivalent");
						strOldtParticulars = rsSelBatchDetails.getString("Particulars");
						strOldTxnIndicator = rsSelBatchDetails.getString("TxnIndicator");

						strOldInstrmntTyp = rsSelBatchDetails.getString("InstrumentType");
						oldstrAcctISN =rsSelBatchDetails.getLong("AccountISN");
					}//End of lngSerialNo   if
				}


				dbExcess = newAmt ;
				newAmt =dblOldTransAmt;
				
				//Sum of the instrument line and its refund charge lines
				String SQuery="select sum(TxnAmount) sumTxnAmount from CashTxnBatchLine where "+
				" bank =  '" + strBank+"' and " +
				"branch =  '" + strBranch+"' and " +
				"TxnType='" + strTxnTypeRefund+"'  and batchno="+lngBatchNo+" and (SerialNo in ( "+
				"SELECT CHARGETRANSNO FROM INSTRCHRGTXNLNK  WHERE " +" BANK =  '" +strBank+"' AND BRANCH =  '" +strBranch+"'   "+
				"AND BATCHNO="+lngBatchNo+" and InstrumentSrlNo="+lngSerialNo+") OR SerialNo="+lngSerialNo+")"  ;
				
				RowSet rsSumInstChrgs = dc.getRowSet(SQuery);
				rsSumInstChrgs.beforeFirst();
				rsSumInstChrgs.next();

				dblRefundTotalAmt  = rsSumInstChrgs.getDouble("sumTxnAmount");
			
				if(!strOldInstrmntTyp.equals(strInstrumentCode)) {
				  	int intNoOFdeletedRec = dc.updateRecord("Update CashTxnBatchLine set "+
																																	"Module='"+strInstModule+"', "+
																																	"Scheme='"+strInstScheme+"', "+
																																	"AccountNo='"+strInstAcctNo+"' , "+
																																	"TxnAmount="+dbInstrTransAmt+", "+
																																	"LCYequivalent="+dblLCYEquiv+" , "+
																																	"Particulars='"+strAcctName+"', "+
																																	"InstrumentType= '"+strInstrumentCode+"' ,"+
																																	"AccountISN="+lngGLiSN+
																																	" where Bank='"+strBank +"' "+
																																	"and Branch='"+strBranch +"' "+
																																	"and BatchNo="+lngBatchNo +
																																	" and serialno ="+
																																	lngSerialNo);
					if(intNoOFdeletedRec == 0) {
						throw new javax.ejb.EJBException("Could not update the the modified details in cashtxnbatchLine.");
					}
				}else{
					if(dblOldTransAmt!=dbInstrTransAmt){
						int intNoOFdeletedRec = dc.updateRecord("Update CashTxnBatchLine set "+
						" TxnAmount="+dbInstrTransAmt+", "+"LCYequivalent="+dblLCYEquiv+","+
						"Particulars='"+strAcctName+"'"+
						" where Bank='"+strBank +"' "+
						"and Branch='"+strBranch +"' "+
						"and BatchNo="+lngBatchNo +
						" AND "+" serialno ="+lngSerialNo);
						if(intNoOFdeletedRec == 0) {
							throw new javax.ejb.EJBException("Could not update the the modified details in cashtxnbatchLine.");
						}
					}else if(!strOldtParticulars.equalsIgnoreCase(strAcctName)){
						int intNoOFdeletedRec = dc.updateRecord("Update CashTxnBatchLine set "+ " Particulars='"+strAcctName+"'"+
						" where Bank='"+strBank +"' "+
						"and Branch='"+strBranch +"' "+
						"and BatchNo="+lngBatchNo +
						" AND "+" serialno ="+lngSerialNo);
						if(intNoOFdeletedRec == 0) {
							throw new javax.ejb.EJBException("Could not update the  modified  particulars in cashtxnbatchLine."); 
						}
					}
				}


				/*   delete the refund batch lines of the instrument's charges before re-adding them */
				int intrmNoOFdeletedRec = 0;
				String strBatchlineTxnTyp , strInChrgTxnLinkTyp;
				strBatchlineTxnTyp="R";	// so that we can delete corresponding refund batch from cash TXN BatchLine

			    String 	strSQLvaldation  = "   SELECT CHARGETRANSNO FROM INSTRCHRGTXNLNK  WHERE " +
					" BANK =  '" +strBank+"' AND BRANCH =  '" +strBranch+"'   "+
					"AND BATCHNO="+lngBatchNo+" and TxnType='C'  and InstrumentSrlNo="+lngSerialNo ;

				RowSet rsInstChrgs = dc.getRowSet(strSQLvaldation);
				rsInstChrgs.beforeFirst();

				boolean blnInstChrges  = false;
				if( rsInstChrgs.next())
					blnInstChrges  = true;

				if(blnInstChrges){

				String strSQLSetAmount="Delete FROM CashTxnBatchLine where  bank =  '" +strBank+"' and " +
				"branch =  '" +strBranch+"' and " +
				"TxnType='" +  strBatchlineTxnTyp +"'  and batchno="+lngBatchNo+" and SerialNo in ( "+
				"SELECT CHARGETRANSNO FROM INSTRCHRGTXNLNK  WHERE " +" BANK =  '" +strBank+"' AND BRANCH =  '" +strBranch+"'   "+
				"AND BATCHNO="+lngBatchNo+" and InstrumentSrlNo="+lngSerialNo+")"  ;

				    intrmNoOFdeletedRec   = dc.deleteRecord(strSQLSetAmount);

					if(intrmNoOFdeletedRec == 0)
						throw new Exception("could not delete CashTxnBatchLine ");

			    }

				strInChrgTxnLinkTyp="C";

				// after deleting the refund lines, drop the instrument's charge links as well
				if( intrmNoOFdeletedRec!= 0   ){

					String strInstChChrges = "Delete FROM InstrChrgTxnLnk   where  bank =  '" +strBank+"' and " +
					"branch =  '" +strBranch+"' and " +
					"TxnType='" + strInChrgTxnLinkTyp +"'  and batchno="+lngBatchNo+
					" and InstrumentSrlNo="+lngSerialNo;

					if(dc.deleteRecord(strInstChChrges) == 0)
						throw new javax.ejb.EJBException("Could not update the the modified details in InstrChrgTxnLnk   .");

				}//End of NoOFdeletedRec != 0   if


				long lngChargeTransNo = 1;
				 maxSrlNoR="Select  Max(SerialNo)   MaxSerialNo  from CASHTXNBATCHLINE WHERE  bank =  '" +strBank+"' and " +
					"branch =  '" +strBranch+"' and " +
					"TxnType='R' and batchno="+lngBatchNo ;
				RowSet rsGetMaxSrlNoR  =dc.getRowSet(maxSrlNoR);
				rsGetMaxSrlNoR.beforeFirst();
				if(rsGetMaxSrlNoR.next())
					lngChargeTransNo = rsGetMaxSrlNoR.getLong("MaxSerialNo");

				// every further entry of the record holds one charge of the instrument
				for(int y=1;y<records1.size();y++)
				{
					lngChargeTransNo = lngChargeTransNo + 1;
					System.out.println("After New Changes---->SrlNo="+lngSerialNo+"ChargeSrlNo"+lngChargeTransNo);
					HashMap  htblInstrChrgs = (HashMap )records1.get(y);
					System.out.println(" i=:"+y+"  htblInstrChrgs="+htblInstrChrgs);

					String strChargeCode = (String)htblInstrChrgs.get("strChargeCode");
					String strDescription = (String)htblInstrChrgs.get("strDescription");
					double dblCharges = ((Double)htblInstrChrgs.get("dblCharges")).doubleValue();
					String strChrgModule = (String)htblInstrChrgs.get("strChrgModule");
					String strChrgScheme = (String)htblInstrChrgs.get("strChrgScheme");
					String strChrgAcctNo = (String)htblInstrChrgs.get("strChrgAcctNo");
					long lngChrgAcctISN = ((Long)htblInstrChrgs.get("lngChrgAcctISN")).longValue();
					double dblDefChargeAmt = ((Double)htblInstrChrgs.get("lngTotalChargeAmountDef")).doubleValue();
					double dblActChargeAmt = ((Double)htblInstrChrgs.get("lngTotalChargeAmountAct")).doubleValue();

					if(dblActChargeAmt > 0)
					{
						String strInsertChrgLnk = "Insert Into InstrChrgTxnLnk(BatchNo, InstrumentSrlNo, Bank, Branch, Module, Scheme, AccountNo, GLiSN,ChargeTransNo,  DefaultChargeAmt, ChargeAmount, TxnType, ChargeCode) values ("+
						lngBatchNo+", "+lngSerialNo+",  '"+strBank+"', '"+strBranch+"', '"+strChrgModule+"', '"+strChrgScheme+"',  '"+strChrgAcctNo+"', "+
						lngChrgAcctISN+", "+lngChargeTransNo+","+dblDefChargeAmt+", "+dblActChargeAmt+", 'C', '"+strChargeCode+"')";

						try{
							dc.addNewRecord(strInsertChrgLnk);
						}catch(Exception e){
							throw new EJBException("Could not insert a record in InstrChrgTxnLnk.");
						}

						Hashtable ChrgChrgs  = new Hashtable();
						ChrgChrgs.put("AccountISN", new Long(lngChrgAcctISN));
						ChrgChrgs.put("Charges",new Double(dblCharges));
						ChrgChrgs.put("Module",strChrgModule);
						ChrgChrgs.put("strInstrumentType",strInstrumentCode);
						ChrgChrgs.put("Scheme",strChrgScheme);
						ChrgChrgs.put("AccountNo",strChrgAcctNo);
						ChrgChrgs.put("strChargeCode", strChargeCode);
						ChrgChrgs.put("strDescription", strDescription);
						ChrgChrgs.put("lngTotalChargeAmountDef",new Double(dblDefChargeAmt));
						ChrgChrgs.put("lngTotalChargeAmountAct",new Double(dblActChargeAmt));
						ChrgChrgs.put("intSerialNo",new Integer((int)lngChargeTransNo));
						System.out.println("________________Before  the call to addchrgesGL _____________________");
						addChrgesGL(ChrgChrgs,strBank,strBranch,dtCurrentDay,strUserId,lngBatchNo,strBatchNo,strCurrencyCodeInst,strTxnType,dbExchRate,strAcctName,strInstrBank,strInstrBranch,strCurrencyCodeInst,dbNotRate);
						System.out.println("________________After  the call to addchrgesGL _____________________");
					}
				}//End  of charges loop

			}// one instrument


			// the amount changed: adjust the batch header totals by the difference
			if(dbExcess != newAmt)
			{
				System.out.println("New Amount "+dblRefundTotalAmt+"Trans Amount"+dbInstrTransAmt);
				QueryByExample qbe = new QueryByExample();
				CashTxnBatchHdr batchHdrExample = (CashTxnBatchHdr)qbe.makeExamplePO(CashTxnBatchHdr.class);
				CashTxnBatchHdr batchHdr = new CashTxnBatchHdr();
				batchHdrExample.setBank(strBank);
				batchHdrExample.setBranch(strBranch);
				batchHdrExample.setBatchNo(lngBatchNo);
				batchHdrExample.setTransactionDate(dtCurrentDay);
				batchHdr.setSelfIncrement("TransactionAmount");
				batchHdr.setSelfIncrement("LocalCurrencyEquivalent");
				if(dblRefundTotalAmt - dbInstrTransAmt > 0)
				{
					batchHdr.setTransactionAmount(-(dblRefundTotalAmt - dbInstrTransAmt));
					batchHdr.setLocalCurrencyEquivalent(-(dblRefundTotalAmt - dbInstrTransAmt));
				}
				else
				{
					batchHdr.setTransactionAmount(dbInstrTransAmt - dblRefundTotalAmt);
					batchHdr.setLocalCurrencyEquivalent(dbInstrTransAmt - dblRefundTotalAmt);
				}
				try{
					getDataMgr().updatePO(batchHdr, qbe);
				}catch(SQLException e){
					Object[] aobjParams = {batchHdr.getTableName()};
					throw new DMEjbException(new ExCode("error.upd.table", aobjParams), e);
				}
			}


			if(strDenomFlag.equalsIgnoreCase("y")) {
				String strAction = "";
				DHash hstIncomingDenomParams = new DHash();
				hstIncomingDenomParams.putString("strBank", strBank);
				hstIncomingDenomParams.putString("strBranch", strBranch);
				hstIncomingDenomParams.put("dtCurrentDay", dtCurrentDay);
				hstIncomingDenomParams.putString("strCurrencyCode", strCurrencyCode);
				hstIncomingDenomParams.putString("strUserID", strUserId);
				hstIncomingDenomParams.putString("strAction", strAction);
				hstIncomingDenomParams.putDouble("dblTransAmt", dbExcess);

				DHash hstDBDenomParams = new DHash();
				hstDBDenomParams.put("alstCurrwiseDenomRef", alstCurrwiseDenomRef);
				hstDBDenomParams.put("alstUserwiseDenomRef", alstUserwiseDenomRef);
				hstDBDenomParams.put("alstCurrwiseDenomDen", alstCurrwiseDenomDen);
				hstDBDenomParams.put("htblDenomNosRef", htblDenomNosRef);
				hstDBDenomParams.put("htblDenomNosDen", htblDenomNosDen);
				hstDBDenomParams.put("htblDenomCodesDen", htblDenomCodesDen);
				hstDBDenomParams.put("htblDenomValuesDen", htblDenomValuesDen);
				hstDBDenomParams.putDouble("dblTtlRefundAmt", dblSelChrgsTotal);
				hstDBDenomParams.putDouble("dblTtlDenomAmt", dbDenomAmt);

				double dblPaidDenomTotal = 0;
				// reverse the denominations already booked for this batch
				CashTxnDenom[] cashTxnDenoms = getBatchDenoms(strBank, strBranch, lngBatchNo, dtCurrentDay);
				if(cashTxnDenoms != null)
				{
					for(int i=0;i<cashTxnDenoms.length;i++)
					{
						Denominations denomination = getDenomination(cashTxnDenoms[i]);
						double dblDenomValue;
						if(cashTxnDenoms[i].getQuantity() != 0 && denomination != null)
							dblDenomValue = denomination.getDenominationValue() * cashTxnDenoms[i].getQuantity();
						else
							dblDenomValue = 0;

						DataCtlrHome denomHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
						DataCtlr denomDc = hom.create();
						String strUpdateDenom = "";
						try
						{
							if(cashTxnDenoms[i].getCashType().equalsIgnoreCase("A"))
							{
								strUpdateDenom = "Update UserDenom set DenominationQty= nvl(DenominationQty, 0) - "+cashTxnDenoms[i].getQuantity()+
								", Value= nvl(Value, 0) - "+dblDenomValue+
								"  where UserCode='"+cashTxnDenoms[i].getCashierId().trim()+
								"' and CurrencyCode='"+cashTxnDenoms[i].getCurrencyCode().trim()+
								"'AND DenominationCode = '"+cashTxnDenoms[i].getDenominationCode().trim()+"'";
							}
							else if(cashTxnDenoms[i].getCashType().equalsIgnoreCase("P"))
							{
								strUpdateDenom = "Update UserDenom set DenominationQty= nvl(DenominationQty, 0) + "+cashTxnDenoms[i].getQuantity()+
								", Value= nvl(Value, 0) + "+dblDenomValue+
								"  where UserCode='"+cashTxnDenoms[i].getCashierId().trim()+
								"' and CurrencyCode='"+cashTxnDenoms[i].getCurrencyCode().trim()+
								"'AND DenominationCode = '"+cashTxnDenoms[i].getDenominationCode().trim()+"'";
								dblPaidDenomTotal += dblDenomValue;
							}
							int intUpCount1 = denomDc.updateRecord(strUpdateDenom);
							if(intUpCount1 == 0)
								throw new EJBException("not updated for CurrencyCode=   "+cashTxnDenoms[i].getDenominationCode().trim()+" AND intUpCount1= "+intUpCount1);
						}
						catch(Exception e)
						{
							throw new EJBException(e.getMessage());
						}
					}
				}

				updateUserDenomDep(hstIncomingDenomParams, hstDBDenomParams, lngBatchNo);

				System.out.println("dbZeroSelectionCharges"+dbZeroSelectionCharges);
				double dblDepositAmt = dbExcess + (dbCharges - dbZeroSelectionCharges);
				System.out.println(dblDepositAmt);
				hstDBDenomParams.getDouble("dblTtlDenomAmt");

				String strUpdateCash = "update UserCurrency Set TotalDeposits= (nvl(TotalDeposits, 0) + "+dblDepositAmt+") - "+dblRefundTotalAmt+
										", ClosingCash= (nvl(ClosingCash, 0) + "+dblDepositAmt+") - "+dblRefundTotalAmt+
										"  where UserCode='"+strUserId +"' and CurrencyCode='"+strCurrencyCode+"'";

				int intUpCount2 = dc.updateRecord(strUpdateCash);
				if(intUpCount2 == 0)
					throw new EJBException("not updated for CurrencyCode=        "+strCurrencyCode+" AND intUpCount2= "+intUpCount2);
			}
		}//try
		catch(Exception e)
        {
            throw new EJBException(e.getMessage());
        }


	}

	 public java.util.ArrayList getCashRemitInstruments(String strBankCode1) throws Exception
	 {
		java.util.ArrayList  alstInstDetails=null;
		int intCount=0;
		DataCtlrHome hom = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr dc = hom.create();
	    ValidatorCtlrHome hoValComm = (ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
		ValidatorCtlr dbaValComm = hoValComm.create();


		try
		{
			String strInstDetails="Select * from InstrumentTypes where Bank = '"+strBankCode1+"' AND CshRcptsAllowed='Y' AND OwRemitAllowed='Y'";

			RowSet rsInstDetails = dc.getRowSet(strInstDetails);
			try{dbaValComm.valCheckRowSet(rsInstDetails);}catch(Exception excep){throw new Exception("No Records from Instrument Type \n"+excep.getMessage());}

			alstInstDetails= new ArrayList();
			while(rsInstDetails.next()){
				String  strInstCd = rsInstDetails.getString("InstrumentCode");
				String strDescription = rsInstDetails.getString("DESCRIPTION");
				Vector vec = new Vector();
				vec.addElement(strInstCd);
				vec.addElement(strDescription);
				alstInstDetails.add(intCount,vec);
				intCount=intCount+1;
			}//end of while
		}//try
		catch(Exception e){
		throw new Exception(e.getMessage());
		}
		return alstInstDetails;
	}


	 public boolean valExcessAmount(double excessAmount,double RefundAmount)  throws Exception {
	 	if(excessAmount==RefundAmount)
	 		return true;
	 	else 
	 		throw new Exception("Refund not matching with excess amount");
	 	
	 }

	 public RowSet getChargeCodes(String strBank, String strBranch, String strChequeCode)  throws Exception
	 {
		String strSQL ="";
			DataCtlrHome dcHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
			DataCtlr dc = dcHome.create();
			ValidatorCtlrHome hoValComm = (ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
			ValidatorCtlr dbaValComm = hoValComm.create();
			try
			{

				strSQL = "Select Distinct r.ChargeCode  ChargeCode ,c.Description from RemCharges  r,Chargesmaster c where r.Bank = '"+strBank+"'"+
				          " and r.Branch = '"+strBranch+"'  "+
						  "and r.InstrumentCode = '"+strChequeCode+"'  "+
						  "and  r.Bank = c.Bank and      r.Branch = c.Branch and   r.ChargeCode = c.ChargeCode  ";


				RowSet rs = dc.getRowSet(strSQL);
				try
					{
						dbaValComm.valCheckRowSet(rs);
					}
				catch(Exception excep)
					{
						throw new Exception("No ChargeCode found");
					}

				return rs;
			}//try
			catch(Exception e)
			{
				throw e;
			}
	}
}
