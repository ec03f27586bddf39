package dm.ejb.trans;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.trans.CashTxnDenom;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.sql.RowSet;

public class CashCtlrEJB extends DMBean {

	private final String debitIndicator = "D";
	

	public static Class cashTxnDenomClass;
	public static Class auxClassD;
	public static Class homeClass;
	
	/** Updates the user denominations; only acts when chk carries the denomination data. **/
	
	public boolean updateUserDenomDep(DHash dh,DHash chk,long BatchNo)throws Exception
	{
		boolean blnUpdatUD=true;
		
		try
		{
			System.out.println("chek hello denom updtns!!!");
			
			String strBank				= dh.getString("strBank");
			String strBranch            = dh.getString("strBranch");
			double dblTransAmt          = dh.getDouble("dblTransAmt");
			String strCurrencyCode      = dh.getString("strCurrencyCode");
			String strUserID            = dh.getString("strUserID");
			java.sql.Date dtCurrentDay  = (Date)dh.get("dtCurrentDay");
			
			if(chk!=null&&!chk.isEmpty()&&chk.size()>1){
				 ArrayList alstCurrwiseDenomRef=(ArrayList)chk.get("alstCurrwiseDenomRef");
				 ArrayList alstUserwiseDenomRef=(ArrayList)chk.get("alstUserwiseDenomRef");
				 ArrayList alstCurrwiseDenomDen=(ArrayList)chk.get("alstCurrwiseDenomDen");
				 
				 Hashtable htblDenomNosRef=null;
				 
				 Hashtable htblDenomNosDen=null;
				 Hashtable htblDenomCodesDen=null;
				 Hashtable htblDenomValuesDen=null;
				 Hashtable htblDenomCodesRef=null;
				 Hashtable htblDenomValuesRef=null;
				 Hashtable htblDenomQtyRef=null;
				 double dblTtlRefundAmt=0;
				 double dblTtlDenomAmt=0;
				 
				 ArrayList alCurrwiseDenomDen=new ArrayList();
				 ArrayList alCurrwiseDenomRef=new ArrayList();
				 ArrayList alUserwiseDenomRef=new ArrayList();
				
				dblTtlRefundAmt=chk.getDouble("dblTtlRefundAmt");
				dblTtlDenomAmt=chk.getDouble("dblTtlDenomAmt");
			
				alCurrwiseDenomRef=alstCurrwiseDenomRef;
				alUserwiseDenomRef=alstUserwiseDenomRef;
				alCurrwiseDenomDen=alstCurrwiseDenomDen;
				htblDenomNosRef=(Hashtable)chk.get("htblDenomNosRef");
				htblDenomNosDen=(Hashtable)chk.get("htblDenomNosDen");
				htblDenomCodesDen=(Hashtable)chk.get("htblDenomCodesDen");
				htblDenomValuesDen=(Hashtable)chk.get("htblDenomValuesDen");
			
			if(alCurrwiseDenomRef!=null){
				htblDenomCodesRef=(Hashtable)alCurrwiseDenomRef.get(0);
				Hashtable htblRefItem1=(Hashtable)alCurrwiseDenomRef.get(1);
				htblDenomValuesRef=(Hashtable)alCurrwiseDenomRef.get(2);
				Hashtable htblRefItem3=(Hashtable)alCurrwiseDenomRef.get(3);
			}
			
			if(alUserwiseDenomRef!=null){
				htblDenomQtyRef=(Hashtable)alUserwiseDenomRef.get(1);
				
			}
			
			
			double dblRefundAmt=0.0;
			double dblTtlAmt=0.0;
			String strDenomCodeRef;
			String strDenomCodeDen;
			double dblRefundValue=0.0;
			int intRefundNo=0;
			int intDenomQty=0;
			int intDenomNo=0;
			double dblDenomValue=0;
			
			for(int i=1;i<=htblDenomCodesDen.size();i++){
				System.out.println(" CashCtlrEJB - cash, for alCurrwiseDenomRef.size() loop i= "+i);
				if(htblDenomValuesRef!=null){
				dblRefundValue=((Double)htblDenomValuesRef.get("DenomValue"+i)).doubleValue();
				 System.out.println("dblRefundValue -    "+dblRefundValue);
				}
				
				if(htblDenomNosRef!=null){
				intRefundNo=((Integer)htblDenomNosRef.get("DenomNo"+i)).intValue();
				System.out.println("intRefundNo -   "+intRefundNo);	
				}		
				
				if(htblDenomCodesRef!=null){
				strDenomCodeRef=(String)htblDenomCodesRef.get("DenomCode"+i);
				System.out.println("strDenomCodeRef -   "+strDenomCodeRef);
				
				}
				if(htblDenomQtyRef!=null){
				intDenomQty=((Integer)htblDenomQtyRef.get("DenomQty"+i)).intValue();
				System.out.println("intDenomQty -   "+intDenomQty);
				
				}
				
				
									

				dblRefundAmt=dblRefundValue*intRefundNo;
		        System.out.println("dblRefundAmt    -   "+dblRefundAmt);
				dblDenomValue=((Double)htblDenomValuesDen.get("DenomValue"+i)).doubleValue();
				intDenomNo=((Integer)htblDenomNosDen.get("DenomNo"+i)).intValue();
				dblTtlAmt=dblDenomValue*intDenomNo;
				strDenomCodeDen=(String)htblDenomCodesDen.get("DenomCode"+i);
						
				if(intDenomNo>0||intRefundNo>0)
				{	
						boolean blnUpdated=updateUserDenomQty(intDenomNo,intRefundNo,dblTtlAmt,dblRefundAmt,strUserID,strCurrencyCode,strDenomCodeDen);
						System.out.println("CashCtlrEJB, updateUserDenom, blnUpdatUD : "+blnUpdated);
				
				}
			}//for
			
			
			String strCashDenomCode="A";
			boolean deletedden=deleteDenom(strBank, strBranch, dtCurrentDay, BatchNo, strCurrencyCode,htblDenomCodesDen, htblDenomNosDen, strCashDenomCode);
			boolean blnAddCashDen=addNewCashTxnDenom(strUserID, strBank, strBranch, dtCurrentDay, BatchNo, strCurrencyCode,htblDenomCodesDen, htblDenomNosDen, strCashDenomCode);
			
			String paymentCashDenomCode="P";
			
			System.out.println("!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!dblTransAmt="+dblTransAmt);
			System.out.println("dblTtlDenomAmt="+dblTtlDenomAmt);
			System.out.println("dblTtlRefundAmt!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!!="+dblTtlRefundAmt);
			System.out.println("htblDenomCodesRef"+htblDenomCodesRef+"\n htblDenomNosRef  "+htblDenomNosRef );
			
			boolean deletedpayden = deleteDenom(strBank, strBranch, dtCurrentDay, BatchNo, strCurrencyCode,htblDenomCodesDen, htblDenomNosDen, paymentCashDenomCode);
			
			
			
			if(dblTtlDenomAmt!=0&&dblTtlRefundAmt>0){
				blnAddCashDen=addNewCashTxnDenom(strUserID, strBank, strBranch, dtCurrentDay, BatchNo, strCurrencyCode,htblDenomCodesRef, htblDenomNosRef, paymentCashDenomCode);
			}
			
			}
			
			return blnUpdatUD;
		} 
		catch (Exception e) {
			
			throw new javax.ejb.EJBException(e.getMessage());
		}
		
	}//updateUserDenomdep
	
	/** 
	 * This is use to reverses denoms.
	 */

		public Hashtable reverseUserDenoms(DHash dh,long lngBatchNo,String strPage) throws Exception
		{
			DataCtlrHome datHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
			DataCtlr datCtlr = datHome.create();
			try
			{
				Hashtable hashFinal=null;
				
				String strBank               = dh.getString("strBank");
				String strBranch             = dh.getString("strBranch");
				java.sql.Date dtCurrentDay   = (Date)dh.get("dtCurrentDay");
				String strCurrencyCode       = dh.getString("strCurrencyCode");
				String strUserID             =dh.getString("strUserID");
				String  strAction            = dh.getString("strAction");
				
	
				SimpleDateFormat formatter  = new  SimpleDateFormat ("dd-MMM-yyyy");
				formatter.format(dtCurrentDay);
	
					int intProdId =9119;
					Vector vecInVar=new Vector();// this is use for set the parameters
					vecInVar.addElement("String");
					vecInVar.addElement("String");
					vecInVar.addElement("Date");
					vecInVar.addElement("String");
					vecInVar.addElement("String");//Action
					vecInVar.addElement("long");//BatchNo
					vecInVar.addElement("String");//CurrencyCode
					
					Vector vecValues = new Vector();//this is use for  set values into store prod
					vecValues.addElement(strBank);
					vecValues.addElement(strBranch);
					vecValues.addElement(dtCurrentDay);
					vecValues.addElement(strAction);
					vecValues.addElement(strUserID);
					vecValues.addElement(new Long(lngBatchNo));
					vecValues.addElement(strCurrencyCode);
					
					hashFinal=datCtlr.callProcedure(intProdId , vecInVar , vecValues );
					
					QueryByExample qbe=new QueryByExample();
					CashTxnDenom  ctd=(CashTxnDenom)qbe.makeExamplePO(cashTxnDenomClass==null? cashTxnDenomClass= checkKey("dm.persist.trans.CashTxnDenom"):cashTxnDenomClass);
					ctd.setBank(strBank);
					ctd.setBranch(strBranch);
					ctd.setCashierId(strUserID);
					ctd.setBatchNo(lngBatchNo);
					ctd.setCurrencyCode(strCurrencyCode);
					ctd.setTransactionDate(dtCurrentDay);
					
					try
					{
						getDataMgr().deletePO(qbe);
					}
					catch(SQLException e)
					{
						throw new DMEjbException(e);
					}
				finally
				{
					qbe=null;
				}

					return hashFinal;
					 
			}
		catch(Exception e)
			{
				
				throw new javax.ejb.EJBException(e.getMessage());
			}
		finally
			{
				datHome=null;
				datCtlr=null;
			}
	}
		
		 
		public void modifiyCashPaymentTrans(DHash dhOld,DHash dhNew,DHash dhCash,ArrayList glRecs) throws Exception{
			DataCtlrHome dataCtlrHome          = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr") ;            
			DataCtlr dataCtlr                  = dataCtlrHome.create();
			MainCtlrHome mainCtlrHome          = (MainCtlrHome) EJBHomeCache.getHome("MainCtlr"); 
	        MainCtlr mainCtlr                  = mainCtlrHome.create();
	        
			try{
				String strModuleOld              = dhOld.getString("strModuleOld");
				String strSchemeOld             = dhOld.getString("strSchemeOld");
				String strAccountNoOld           = dhOld.getString("strAccountNoOld");
				double dblTxnAmtOld              = dhOld.getDouble("dblTxnAmtOld"); 
				double dblLCYequivalentOld       = dhOld.getDouble("dblLCYequivalentOld");
				long lngAccountISNOld           = dhOld.getLong("lngAccountISNOld");                 	
				long lngChqNoOld                = dhOld.getLong("lngChqNoOld");
				String strCheqSeriesOld          = dhOld.getString("strCheqSeriesOld");
				System.out.println("77****strCheqSeriesOld*****77"+strCheqSeriesOld);
				
				String strModuleNew              = dhNew.getString("strModuleNew");
				String strSchemeNew             = dhNew.getString("strSchemeNew");
				String strAccountNoNew           = dhNew.getString("strAccountNoNew");
				double dblTxnAmtNew              = dhNew.getDouble("dblTxnAmtNew");
				double dblLCYequivalentNew       = dhNew.getDouble("dblLCYequivalentNew");
				long lngAccountISNNew           = dhNew.getLong("lngAccountISNNew"); 
				long lngChqNoNew                = dhNew.getLong("lngChqNoNew");
				java.util.Date dtChequeDate         = dhNew.getDate("dtChequeDate");
				SimpleDateFormat formatter          = new  SimpleDateFormat ("dd-MMM-yyyy");
				String chequeDate                   = formatter.format(dtChequeDate);
				String strExceptions                = dhNew.getString("strException"); 
				System.out.println(" 8470 strExceptions : "+strExceptions);
			
				String strCheqSeriesNew             = dhNew.getString("strCheqSeriesNew");
				System.out.println("88****strCheqSeriesNew*****88"+strCheqSeriesNew);
				
				String strExcptnalTxn = "";
				if(!strExceptions.trim().equals("")){
					strExcptnalTxn = "Y";
				}
				
				String strBank                = dhCash.getString("strBank");
				String strBranch              = dhCash.getString("strBranch");
				long lngBatch                 = dhCash.getLong("lngBatchNo");
				long lngSerialNo              = dhCash.getLong("lngSerialNo");
				String strParticulars         = dhCash.getString("strParticulars");
				String strEnteredBranch       = dhCash.getString("strEnteredBranch");
				int intModflag=0;
				if(!strEnteredBranch.equals(strBranch))
					intModflag=1;
				int retUpdateCt=0;
				
				boolean ifPayment=false;
				try{
					ifPayment = dhCash.getBoolean("blnIfPayment");
					
				}catch(Exception e){
					ifPayment = false;
				}
				// If Module Scheme AccountNo or txamount is changed then 
				if((!strModuleOld.equalsIgnoreCase(strModuleNew) || !strSchemeOld.equalsIgnoreCase(strSchemeNew) || !strAccountNoOld.equalsIgnoreCase(strAccountNoNew) ||  dblTxnAmtOld != dblTxnAmtNew )  &&   intModflag!=0 ){

					Hashtable result = new Hashtable();
	
					//update the module which has been changed to shadowbal          
	
					 result                   = mainCtlr.getModuleInfo(strModuleOld, strBank);
					String  strProdType             = (String)result.get("ProductType");

					if(!strProdType.equals("OT")){
						String strSql =  "Update AccountMaster set  ShadowBalDebit=nvl(ShadowBalDebit, 0)-" + dblTxnAmtOld + " where  AccountISN=" + lngAccountISNOld;
						retUpdateCt                 = 0;
						retUpdateCt                 = dataCtlr.updateRecord(strSql);
	
						if(retUpdateCt == 0) throw new javax.ejb.EJBException("Could not update the ShadowBalDebit. " );

					}
					 result  = mainCtlr.getModuleInfo(strModuleNew, strBank);
					strProdType                 = (String)result.get("ProductType");
					if(!strProdType.equals("OT")){
						String strSql =  "Update AccountMaster set  ShadowBalDebit=nvl(ShadowBalDebit, 0)+" + dblTxnAmtNew + " where  AccountISN=" + lngAccountISNNew;
						retUpdateCt                 = 0;
						retUpdateCt                 = dataCtlr.updateRecord(strSql);
						if(retUpdateCt == 0) throw new javax.ejb.EJBException(" Could not update the ShadowBalDebit. " );
					}		   
				}
	
				//For the branch which has raised modification 
				if(intModflag==0){
					String strChequeStatus = "";
					if(lngChqNoOld != lngChqNoNew){//so update chequestatus
						if(lngChqNoOld > 0){
							String strNewStatus = "I";
							strChequeStatus = " ";                     	
							//For old chq set status to be 'I'                     
							System.out.println("***strCheqSeriesOld*****"+strCheqSeriesOld);
							String updateCheqInfo =  "update ChqLeafDetails Set ChequeStatus ='" + strNewStatus + "' where AccountISN= " + lngAccountISNOld + " AND ChequeNo = " + lngChqNoOld +" AND SERIES= '"+sqlText(strCheqSeriesOld) +"'" ;
							int intupChqInfo = dataCtlr.updateRecord(updateCheqInfo);
							if(intupChqInfo==0){
								throw new javax.ejb.EJBException("For Enetered ChequeNo,Series Record not Found in ChequeLeafDetails");
							}                    	

							//Make new in progress

						}
						if(lngChqNoNew > 0){
							//Change for ChequeSeries
							String sqlMain       =  "update ChqLeafDetails Set ChequeStatus ='" + "P" + "' where AccountISN= " + lngAccountISNNew + " and ChequeNo = " + lngChqNoNew +" AND SERIES= '"+sqlText(strCheqSeriesNew) +"'" ;
							int intupChqInfo     = dataCtlr.updateRecord(sqlMain);
							if(intupChqInfo==0){
								throw new javax.ejb.EJBException("For Enetered ChequeNo,Series Record not Found in ChequeLeafDetails" );
							}
						}                 
					}
				}       
	
				String strSqlBatch = "";
				int retUpdate = 0;
				if(ifPayment){
				//this condition for modification through gui
					strSqlBatch =   "Update CashTxnBatchLine set Module='" + sqlText(strModuleNew) + "',Scheme='" + sqlText(strSchemeNew) + "',AccountNo='" + sqlText(strAccountNoNew) + "' ,TxnAmount=" + dblTxnAmtNew + ", LCYequivalent=" + dblLCYequivalentNew + " , Particulars='" + sqlText(strParticulars) + "' ,ChequeNo=" + lngChqNoNew + " ,ChequeDate='" + sqlText(chequeDate) + "', ExceptionCode= '" + sqlText(strExceptions) + "',Exceptionaltxn='" + sqlText(strExcptnalTxn) + "',ACCOUNTISN =" + lngAccountISNNew + " where Bank='" + sqlText(strBank) + "' and Branch='" + sqlText(strBranch) + "' and BatchNo=" + lngBatch + " and SerialNo=" + lngSerialNo;
					
					retUpdate = 0;
					 java.util.Vector vctInVar = new java.util.Vector();  
					java.util.Vector vctValues = new java.util.Vector();  

					 Object objVal;
				
					int intProcId = 10131; 
					vctInVar.add("String");
					vctInVar.add("String");
					vctInVar.add("String");
					vctInVar.add("double");
					vctInVar.add("double");
					vctInVar.add("String");
					vctInVar.add("long");
					vctInVar.add("Date"); 
					vctInVar.add("String");
					vctInVar.add("String");
					vctInVar.add("long");
					vctInVar.add("String");
					vctInVar.add("String");
					vctInVar.add("long");
					vctInVar.add("long");

					objVal = strModuleNew;  
					vctValues.add(objVal);//input 1
					objVal = strSchemeNew;  
					vctValues.add(objVal);//input 2
					objVal = strAccountNoNew;  
					vctValues.add(objVal);//input 3
					objVal = new java.lang.Double(dblTxnAmtNew);  
					vctValues.add(objVal);//input 4
					objVal = new java.lang.Double(dblLCYequivalentNew);  
					vctValues.add(objVal);//input 5
					objVal = strParticulars;  
					vctValues.add(objVal);//input 6
					objVal = new java.lang.Long(lngChqNoNew);  
					vctValues.add(objVal);//input 7
					objVal = dtChequeDate;  
					vctValues.add(objVal);//input 8
					objVal = strExceptions;  
					vctValues.add(objVal);//input 9
					objVal = strExcptnalTxn;  
					vctValues.add(objVal);//input 10
					objVal = new java.lang.Long(lngAccountISNNew);  
					vctValues.add(objVal);//input 11
					objVal = strBank;  
					vctValues.add(objVal);//input 12
					objVal = strBranch;  
					vctValues.add(objVal);//input 13
					objVal = new java.lang.Long(lngBatch);  
					vctValues.add(objVal);//input 14
					objVal = new java.lang.Long(lngSerialNo);  
					vctValues.add(objVal);//input 15


					retUpdate= dataCtlr.updateRecord(intProcId, vctInVar, vctValues);
				}else{//this condition for modification for vouchers
					if(lngChqNoNew==0){
						strSqlBatch =   "Update CashTxnBatchLine set Module='" + sqlText(strModuleNew) + "',Scheme='" + sqlText(strSchemeNew) + "',AccountNo='" + sqlText(strAccountNoNew) + "' ,TxnAmount=" + dblTxnAmtNew + ", LCYequivalent=" + dblLCYequivalentNew + " ,Particulars='" + sqlText(strParticulars) + "',ExceptionCode= '" + sqlText(strExceptions) + "',Exceptionaltxn='" + sqlText(strExcptnalTxn) + "',ACCOUNTISN =" + lngAccountISNNew + " where Bank='" + sqlText(strBank) + "' and Branch='" + sqlText(strBranch) + "' and BatchNo=" + lngBatch + " and SerialNo=" + lngSerialNo;
						retUpdate = 0;
						retUpdate= dataCtlr.updateRecord(strSqlBatch);
					}else{
						strSqlBatch =   "Update CashTxnBatchLine set Module='" + sqlText(strModuleNew) + "',Scheme='" + sqlText(strSchemeNew) + "',AccountNo='" + sqlText(strAccountNoNew) + "' ,TxnAmount=" + dblTxnAmtNew + ", LCYequivalent=" + dblLCYequivalentNew + " , Particulars='" + sqlText(strParticulars) + "' ,ACCOUNTISN =" + lngAccountISNNew + " ,ExceptionCode= '" + sqlText(strExceptions) + "',Exceptionaltxn='" + sqlText(strExcptnalTxn) + "'  where Bank='" + sqlText(strBank) + "' and Branch='" + sqlText(strBranch) + "' and BatchNo=" + lngBatch + " and SerialNo=" + lngSerialNo;
						retUpdate = 0;
						retUpdate= dataCtlr.updateRecord(strSqlBatch); 
					}
				}
				if(retUpdate == 0) throw new javax.ejb.EJBException("Could not update the the modified details ." );

				
				String Panno = "";
				if(dhCash.containsKey("PanNo")) Panno = dhCash.getString("PanNo"); 
				if(!Panno.trim().equals("")){
					String panupqry="Update CashTxnBatchLine set PanGirNo='" + sqlText(Panno) + "' where Bank='" + sqlText(strBank) + "' and " +"Branch='" + sqlText(strBranch) + "' and BatchNo=" + lngBatch + " and SerialNo=" + lngSerialNo ;
					int PanUpdated = dataCtlr.updateRecord(panupqry);
				}
				if(dblTxnAmtOld != dblTxnAmtNew){                    
					String sql = "Update CashTxnBatchHdr set TxnAmount=TxnAmount+" + (dblTxnAmtNew - dblTxnAmtOld) + ", LCYequivalent=LCYequivalent+" + (dblLCYequivalentNew - dblLCYequivalentOld) + "  where Bank='" + sqlText(strBank) + "' and Branch='" + sqlText(strBranch) + "' and BatchNo=" + lngBatch;
					retUpdate = 0;
					retUpdate= dataCtlr.updateRecord(sql);
					if(retUpdate == 0) throw new javax.ejb.EJBException("Could not update the the modified details ." );
	 
				}
				  
			   dhCash             = new DHash();                        
			   dhCash.putString("TxnType","C");
				dhCash.putLong("BatchNo",lngBatch);
				dhCash.putLong("IwTxnNo",lngSerialNo);
				dhCash.putString("Status","E");
				 dhCash.putString("action","I");
				  dhCash.putString("Bank",strBank);
					dhCash.putString("Branch",strEnteredBranch);
				mainCtlr.insertGLRec(glRecs, dhCash);
	
			}
	
			catch(Exception ex){
				throw new EJBException( ex.getMessage());
			}finally{
				
				dataCtlr = null;
			}
		}  
		

	public RowSet getSelectedInstrCharges(String strBank, String strBranch, long lngBatch, long LngIwSrlNo) throws Exception{

		DataCtlr dataCtlr;
		DataCtlrHome dataCtlrHome=null;
		dataCtlrHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		dataCtlr = dataCtlrHome.create();
		RowSet rset=null;
		String SQL="";

		SQL = " Select ChargeAmount From InstrChrgTxnLnk   where "+
		" bank =  '"+ sqlText(strBank)+"' and branch =  '"+sqlText(strBranch) +"' and TxnType='C' "+
		" and batchno="+lngBatch+" and InstrumentSrlNo="+LngIwSrlNo+"";
		try{

			rset=dataCtlr.getRowSet(SQL);
			rset.beforeFirst();    
			
		return rset;
		}finally
		{
			
			dataCtlr = null;
			
		}
	}

	private static String sqlText(String value) {
		return value == null ? null : value.replace("'", "''");
	}



}
