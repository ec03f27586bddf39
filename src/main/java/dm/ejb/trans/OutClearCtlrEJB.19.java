package dm.ejb.trans;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class OutClearCtlrEJB implements SessionBean {

	private SimpleDateFormat dateFormat;


	public ArrayList getClearingSrNoInfoForAuth(String strClearingType, long lonScheduleNo, String strBank, String strBranch, long lonBatchNo) throws Exception 
	{
		ArrayList Rcrd1 = new ArrayList();
		String msgOnPayinslipExist="";
				
				
		DataCtlr tDmSQL=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rsTemp = null;
		RowSet rs=null;
		try {
			String strQ1 = "";
			strQ1 = "select a.batchno, a.instrumenttype, a.instrumentdate, a.instrumentNo, a.instrumentbank, b.bankname, a.instrumentbranch, c.branchname, a.Drawername, a.Payeename, a.InstrumentAmount, a.owclngstatus, a.CLEARINGSRLNO "
				+ " from OWInstruments a, bankmaster b, branchmaster c where scheduleno =" 
				+lonScheduleNo + " and clearingtype= '" + strClearingType + "' and batchno="+lonBatchNo+" and a.instrumentbranch = c.branch and a.instrumentbank = b.bank and c.bank = b.bank and a.bank='" + strBank + "' and a.branch='" + strBranch+"' ";  

			System.out.println("strQ1\t:\t"+strQ1);

			rsTemp = tDmSQL.getRowSet(strQ1);
			
			rsTemp.beforeFirst();
			if(rsTemp.next())
			{
				//Attach with Payinslip Module,SchemeNumber,AccountNumber and Amount Details..
				rsTemp.beforeFirst();
				ArrayList Rcrd3 = new ArrayList();//InstrDetails..
				ArrayList Rcrd4 = new ArrayList();//moduleDetails..
				double lonAmount1=0;
				double amount=0;
				while(rsTemp.next())
				{
					lonBatchNo=rsTemp.getLong(1);
					amount=rsTemp.getDouble(11);
					String strowclngstatus=rsTemp.getString(12).toString();
					if(strowclngstatus.equalsIgnoreCase("A")){
						throw new EJBException("This Batch is Already Authorised,You can not Modifiy");
					}
					
					lonAmount1 = lonAmount1+amount;
					
				}
				System.out.println("********Total Instrument Amount : "+lonAmount1);
			
				rsTemp.beforeFirst();
				
				Rcrd3.add(rsTemp);
				
				
				strQ1 = "SELECT DISTINCT a.MODULE, b.description, b.ProductType, a.scheme, c.name, a.accountno, a.PayInSlipAmount,A.REMOTEBRANCH FROM owpayinslips a, moduleTypes b,  schemedefinitions c WHERE a.MODULE = b.MODULE  AND a.scheme = c.scheme  AND a.MODULE = c.MODULE AND A.BANK='"+ strBank +"' AND A.BANK=B.BANK AND A.BANK=C.BANK AND A.branch='" + strBranch+"' AND (A.REMOTEBRANCH=C.BRANCH  OR A.BRANCH=C.BRANCH  )AND OwClngStatus= 'E' AND batchno="+lonBatchNo+" AND ScheduleNo=" + lonScheduleNo + " AND ClearingType = '" + strClearingType +"'";
			
				RowSet rsModule=tDmSQL.getRowSet(strQ1);

				boolean anyValue=false;
				rsModule.beforeFirst();
				while(rsModule.next()){
					anyValue=true;
				}

				String Pmessage="";
				double Polamt=0;
				rsModule.beforeFirst();
				
				if(anyValue)
				{
					rsModule.beforeFirst();
				while(rsModule.next()){
					RowSet rsPayin = null;
					
					if(rsModule.getString("ProductType").equalsIgnoreCase("OT")){
						System.out.println(" if(rsModule.getString(ProductType).equalsIgnoreCase(OT)) ");
						
						strQ1 = "SELECT DISTINCT a.MODULE, b.description, a.scheme, c.name, a.accountno, d.DESCRIPTION, a.PayInSlipAmount,a.REMOTEBRANCH,b.preoducttype,c.CashReceiptAlloweda.accountisn   FROM owpayinslips a, moduleTypes b,  schemedefinitions c, generalledger d WHERE a.MODULE = b.MODULE  AND a.scheme = c.scheme  AND a.MODULE = c.MODULE AND a.scheme = d.scheme AND a.MODULE = d.MODULE  AND a.accountno = d.accountno AND A.BANK='"+ strBank +"' AND A.BANK=D.BANK AND A.BANK=B.BANK AND A.BANK=C.BANK AND A.branch='" + strBranch+"' AND (A.REMOTEBRANCH=D.BRANCH  OR A.BRANCH=D.BRANCH) AND A.BRANCH=C.BRANCH AND OwClngStatus= 'E' AND batchno="+lonBatchNo+" AND ScheduleNo=" + lonScheduleNo + " AND ClearingType = '" + strClearingType + "' AND a.accountno='"+rsModule.getString("accountno")+"' AND a.MODULE='"+rsModule.getString("MODULE")+"' AND a.scheme='"+rsModule.getString("scheme")+"' and a.PayInSlipAmount="+rsModule.getDouble("PayInSlipAmount");
						
						rs = tDmSQL.getRowSet(strQ1);
						rs.beforeFirst();
						
						boolean payinslipexist = false;
						if(rs.next()){
							payinslipexist = true;
							msgOnPayinslipExist ="";
						}else{
							msgOnPayinslipExist = "Pay in Slip not available for batch no - "+lonBatchNo;
						}
						
						if(payinslipexist){
							rs.beforeFirst();
						while (rs.next()) 
						{
							if( (rs.getString("Module")).equalsIgnoreCase(rsModule.getString("Module")) ) 
							{
							double lonAmount=rs.getDouble(7);
							Polamt=Polamt+lonAmount;
							}
						}

							Rcrd4.add(rs);
							}
					}else{
						
						strQ1 = "select DISTINCT a.module, b.description, a.scheme, c.name, a.accountno, d.NAMELONG, a.PayInSlipAmount, d.localledgerbalance, d.LklAvailBal,  d.localfloat, d.totalfloat, d.drawingpower, d.LIMITSANCTIONED, d.SHADOWBALCREDIT, d.SHADOWBALDEBIT,a.REMOTEBRANCH,b.preoducttype,c.CashReceiptAllowed,a.accountisn,d.Opendate   from owpayinslips a, moduleTypes b,  schemedefinitions c, accountmaster d where a.module = b.module  and a.scheme = c.scheme  and a.module = c.module and a.scheme = d.scheme and a.module = d.module  and a.accountno = d.accountno AND A.BANK='"+ strBank +"' AND A.BANK=D.BANK AND A.BANK=B.BANK AND A.BANK=C.BANK AND A.branch='" + strBranch+"' AND (A.REMOTEBRANCH=D.BRANCH OR A.BRANCH=D.BRANCH )AND A.BRANCH=C.BRANCH and OwClngStatus= 'E' and batchno="+lonBatchNo+" and ScheduleNo=" + lonScheduleNo + " and ClearingType = '" + strClearingType + "' AND a.accountno='"+rsModule.getString("accountno")+"' AND a.MODULE='"+rsModule.getString("MODULE")+"' AND a.scheme='"+rsModule.getString("scheme")+"' and a.PayInSlipAmount="+rsModule.getDouble("PayInSlipAmount");
						
						rs = tDmSQL.getRowSet(strQ1);
						
						boolean payinslipexist = false;
						rs.beforeFirst();
						if(rs.next()){
							payinslipexist = true;
							msgOnPayinslipExist ="";
						}else{
							msgOnPayinslipExist = "Pay in Slip not available for batch no - "+lonBatchNo;
						}
						
						rs.beforeFirst();
						
						if(payinslipexist){
							rs.beforeFirst();
						while (rs.next()) 
						{
							double lonAmount=rs.getDouble(7);
							Polamt=Polamt+lonAmount;
						}

						rs.beforeFirst();
							Rcrd4.add(rs);
						}
					}
				}// end of while loop
			}//if(anyValue)
				Rcrd1.add(Rcrd3);
				Rcrd1.add(Rcrd4);
				Rcrd1.add(msgOnPayinslipExist);
				Rcrd1.add(new Double(lonAmount1));
				Rcrd1.add(new Double(Polamt));
				
			}
			else
			{
				throw new EJBException("Invalid Batch Number: " + lonBatchNo);
			}
		}
		catch (Exception e)
		{
			throw new Exception(e.getMessage());
		}
		finally
		{
			rs = null;
			rsTemp = null;
			
		}
		return Rcrd1;
	}
/**
* Collects the entered instruments and pay in slips of a schedule.
*
* @return ArrayList of the instrument rows, the pay in slip rows, a message,
* the instrument total and the pay in slip total.
*/
	public ArrayList getClearingSrNoInfo(String strClearingType, long lonScheduleNo, String strBank, String strBranch) throws Exception 
	{
		DataCtlr tDmSQL=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		ArrayList Rcrd1 = new ArrayList();
		String msgOnPayinslipExist="";
		long lonBatchNo=0;	
		RowSet rsTemp = null;
		RowSet rs=null;
		
		try {
			String strQ1="";
			String temp = "";
			strQ1 = "select a.batchno, a.instrumenttype, a.instrumentdate, a.instrumentNo, a.instrumentbank, b.bankname, a.instrumentbranch, c.branchname, a.Drawername, a.Payeename, a.InstrumentAmount, a.owclngstatus, a.CLEARINGSRLNO,a.Series, a.IBCSERIALNO, a.TRANSCODE"
				+ " from OWInstruments a, bankmaster b, branchmaster c where " +
				"scheduleno =" +lonScheduleNo + " " +
				"and clearingtype= '" + strClearingType + "' and a.instrumentbranch = c.branch and " +
				"a.instrumentbank = b.bank and c.bank = b.bank and a.bank='" + strBank + "' and " +
				"a.branch='" + strBranch+"' " +
					"and a.OWCLNGSTATUS = 'E' ORDER BY a.batchno,a.CLEARINGSRLNO";  
			
			rsTemp = tDmSQL.getRowSet(strQ1);
			
			rsTemp.beforeFirst();
			if(rsTemp.next())
			{
				//Attach with Payinslip Module,SchemeNumber,AccountNumber and Amount Details..
				rsTemp.beforeFirst();
				ArrayList Rcrd3 = new ArrayList();//InstrDetails..
				ArrayList Rcrd4 = new ArrayList();//moduleDetails..
				double lonAmount1=0;
				double amount=0;
				int cnt = 0;
				while(rsTemp.next())
				{
					cnt++;
					lonBatchNo=rsTemp.getLong(1);
					amount=rsTemp.getDouble(11);
					String strowclngstatus=rsTemp.getString(12).toString();
					
					if(strowclngstatus.equalsIgnoreCase("A"))
						throw new EJBException("This Batch is Already Authorised. ");
					
					lonAmount1 = lonAmount1+amount;
				}
				
				rsTemp.beforeFirst();
				
				Rcrd3.add(rsTemp);
				
				String strQ2 = "SELECT DISTINCT a.MODULE, b.description, b.ProductType, a.scheme, a.accountno, a.PayInSlipAmount,A.REMOTEBRANCH,a.BATCHNO " +
						"FROM owpayinslips a, moduleTypes b,  schemedefinitions c WHERE a.MODULE = b.MODULE  AND a.scheme = c.scheme  AND a.MODULE = c.MODULE AND A.BANK='"+ strBank +
						"' AND A.BANK=B.BANK AND A.BANK=C.BANK AND A.branch='" + strBranch+"' " +
							"AND (A.REMOTEBRANCH=C.BRANCH  or  A.BRANCH=C.BRANCH)AND " +
							"OwClngStatus= 'E' AND ScheduleNo=" + lonScheduleNo + " " +
							"AND ClearingType = '" + strClearingType + "' ORDER BY a.BATCHNO";
				
				System.out.println("\n****Module Data : "+strQ2);
				RowSet rsModule=tDmSQL.getRowSet(strQ2);

				boolean anyValue=false;
				while(rsModule.next()){
					anyValue=true;
				}
				
				String Pmessage="";
				double Polamt=0;
				rsModule.beforeFirst();
				RowSet rsPayin=null;
				int newcount=0;
				if(anyValue)
				{
					boolean payinslipexist = false;
					rsModule.beforeFirst();
				while(rsModule.next())
				{
					newcount++;
					
					rs=null;
					rsPayin=null;					
							
					if(rsModule.getString("ProductType").equalsIgnoreCase("OT")){
						
							strQ2 = "SELECT DISTINCT a.MODULE, b.description, a.scheme, c.name, a.accountno, d.DESCRIPTION,a.PayInSlipAmount,a.REMOTEBRANCH,d.OPENINGBALANCE,c.CashReceiptAllowed,a.accountisn,b.producttype,a.BATCHNO,a.Masbank,a.Masbranch  " +
							"FROM owpayinslips a, moduleTypes b,  schemedefinitions c, generalledger d " +
							"WHERE a.MODULE = b.MODULE  AND a.scheme = c.scheme  AND a.MODULE = c.MODULE AND a.scheme = d.scheme " +
							"AND a.MODULE = d.MODULE  AND a.accountno = d.accountno AND A.BANK='"+ strBank +
							"' AND A.BANK=D.BANK AND A.BANK=B.BANK AND A.BANK=C.BANK AND A.branch='" + strBranch+"' AND " +
							"A.BRANCH=D.BRANCH AND " +
							"A.BRANCH=C.BRANCH AND OwClngStatus= 'E' " +
							"AND ScheduleNo=" + lonScheduleNo + " AND ClearingType = '" + strClearingType + "' " +
							"AND a.accountno='"+rsModule.getString("accountno")+"' AND a.MODULE='"+rsModule.getString("MODULE")+"' " +
								"AND a.scheme='"+rsModule.getString("scheme")+"'" +
								" and a.PayInSlipAmount="+rsModule.getDouble("PayInSlipAmount")+
								" and a.batchno='"+rsModule.getLong("BatchNo")+"'";
						
						rs = tDmSQL.getRowSet(strQ2);
						
						payinslipexist = false;						
						rs.beforeFirst();
						if(rs.next()){
							payinslipexist = true;
							msgOnPayinslipExist ="";
						}else{
							msgOnPayinslipExist = "Pay in Slip not available for batch no - "+lonBatchNo;
						}
						
						rs.beforeFirst();
						
						if(payinslipexist)
						{
							rs.beforeFirst();
							while (rs.next()) 
							{
								if( (rs.getString("Module")).equalsIgnoreCase(rsModule.getString("Module")) ) 
								{
									double lonAmount=rs.getDouble(7);
									temp = rs.getString(8);
									Polamt=Polamt+lonAmount;
								}
							}
							rs.beforeFirst();
							Rcrd4.add(rs);
						}//end of if(payinslipexist)
					}
					else{
						
						strQ1 = "select DISTINCT a.module, b.description, a.scheme, c.name, a.accountno, d.NAMELONG," +
								"a.PayInSlipAmount, d.localledgerbalance, d.LklAvailBal,  d.localfloat, d.totalfloat, d.drawingpower, d.LIMITSANCTIONED, d.SHADOWBALCREDIT, d.SHADOWBALDEBIT,a.REMOTEBRANCH,c.CashReceiptAllowed,d.Localledgerbalance,b.producttype,a.accountisn,d.Opendate,a.BATCHNO,a.Masbank,a.Masbranch     from owpayinslips a, moduleTypes b,  schemedefinitions c, accountmaster d where a.module = b.module  and a.scheme = c.scheme  and a.module = c.module and a.scheme = d.scheme and a.module = d.module  and a.accountno = d.accountno AND A.BANK='"+ strBank +"' AND A.BANK=D.BANK AND A.BANK=B.BANK AND A.BANK=C.BANK AND A.branch='" + strBranch+"' AND (A.REMOTEBRANCH=D.BRANCH or A.BRANCH=D.BRANCH )AND A.BRANCH=C.BRANCH and OwClngStatus= 'E' and ScheduleNo=" + lonScheduleNo + " and ClearingType = '" + strClearingType + "' AND a.accountno='"+rsModule.getString("accountno")+"' AND a.MODULE='"+rsModule.getString("MODULE")+"' AND a.scheme='"+rsModule.getString("scheme")+"' and a.PayInSlipAmount="+rsModule.getDouble("PayInSlipAmount")+" order by a.BATCHNO";
						
						rs = tDmSQL.getRowSet(strQ1);
						rs.beforeFirst();
						payinslipexist = false;
						rs.beforeFirst();
						if(rs.next()){
							payinslipexist = true;
							msgOnPayinslipExist ="";
						}else{
							msgOnPayinslipExist = "Pay in Slip not available for batch no - "+lonBatchNo;
						}
						
						if(payinslipexist)
						{
							strQ1 = "select DISTINCT a.PayInSlipAmount" +
							" from owpayinslips a, moduleTypes b,  schemedefinitions c," +
							" accountmaster d where a.module = b.module  and a.scheme = c.scheme  and a.module = c.module " +
							"and " +
							"a.scheme = d.scheme and a.module = d.module  and a.accountno = d.accountno AND " +
							"A.BANK='"+ strBank +"' AND A.BANK=D.BANK AND A.BANK=B.BANK AND A.BANK=C.BANK AND A.branch='" + strBranch+"' " +
							"AND (A.REMOTEBRANCH=D.BRANCH or A.BRANCH=D.BRANCH )AND " +
									"A.BRANCH=C.BRANCH and OwClngStatus= 'E' and ScheduleNo=" + lonScheduleNo + " and ClearingType = '" + strClearingType + "'" +
									" AND a.accountno='"+rsModule.getString("accountno")+"'" +
									" AND a.MODULE='"+rsModule.getString("MODULE")+"' AND a.scheme='"+rsModule.getString("scheme")+"'" +
							" and a.PayInSlipAmount="+rsModule.getDouble("PayInSlipAmount")+
							" and a.batchno='"+rsModule.getLong("BatchNo")+"'";

							rsPayin = tDmSQL.getRowSet(strQ1);
							rsPayin.beforeFirst();
							if(rsPayin.next()){
								rsPayin.beforeFirst();
								while (rsPayin.next()) 
								{
									double lonAmount=rsPayin.getDouble(1);
									Polamt=Polamt+lonAmount;
								}
								rs.beforeFirst();	
								Rcrd4.add(rs);
							}
							
						}//payinslipexist
					}//end of else other than OT
				}// end of while loop
				System.out.println(" 15124 :    newcount="+newcount);
			}
				Rcrd1.add(Rcrd3);//1. instrument details
				Rcrd1.add(Rcrd4);//2. pay in slip details
				Rcrd1.add(msgOnPayinslipExist);//3. string msg
				Rcrd1.add(new Double(lonAmount1));//4. instrument amount
				Rcrd1.add(new Double(Polamt));//5. pay in slip amount
				
			}
			else
			{
				throw new EJBException("Invalid schedule Number: " + lonScheduleNo);
			}
		}
		catch (Exception e)
		{
			throw new Exception(e.getMessage());
		}
		finally
		{
			rs = null;
			rsTemp = null;
		}
		return Rcrd1;
	}

	public boolean getInstrPayAccNo(String strBankCode, String strBranchCode, String strClearingType, Date dateSchedule, long lonScheduleNo, long lonBatchNo, long lonAccountIsn) throws Exception
	{
		DHash dm = new DHash();	
		DataCtlr tDmSQL=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		ArrayList varArray = null;
		RowSet rs = null;
		boolean payacc = false;
		String strQ1 = "select * from OWPAYINSLIPS where BANK='"+strBankCode+"' AND BRANCH='"+strBranchCode+"' AND CLEARINGTYPE='"+strClearingType+"' AND SCHEDULENO="+lonScheduleNo+" AND BATCHNO="+lonBatchNo+" AND SCHEDULEDATE='"+dateFormat.format(dateSchedule)+"' and ACCOUNTISN ="+lonAccountIsn;

	
		int rc = 0;	
		int i = 0;
		try
		{  
			rs = tDmSQL.getRowSet(strQ1);
			rs.beforeFirst();
	        	if(rs.next())
	        	{
	        		rs.beforeFirst();
			}
			else
			{
				throw new Exception();
			}	
		}
		catch(Exception e)
		{
			payacc = true;
		}
		finally
		{
			rs = null;
		}
		return payacc;
	}

	public int chkPayAccount(String strBankCode, String strBranchCode, String strClearingType, Date dateSchedule, long lonScheduleNo, long lonBatchNo, long lonAccountIsn, String remotebranch) throws Exception
	{
		DataCtlr tDmSQL=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rs = null;
		int payaccno = 0;
		boolean rl = false;
		String strQ1 = "select * from OWPAYINSLIPS where BANK='"+strBankCode+"' AND REMOTEBRANCH='"+remotebranch+"' AND CLEARINGTYPE='"+strClearingType+"' AND SCHEDULENO="+lonScheduleNo+" AND BATCHNO="+lonBatchNo+" AND SCHEDULEDATE='"+dateFormat.format(dateSchedule)+"' and ACCOUNTISN ="+lonAccountIsn;
	
		try
		{  
			rs = tDmSQL.getRowSet(strQ1);
			rs.beforeFirst();
	        	if(rs.next())
	        	{
	        		rl = true;
	        		rs.beforeFirst();
			}
			else
			{
				throw new Exception();
			}	
		}
		catch(Exception e)
		{
			rl = false;
		}
		if(rl)
		{
			rs.beforeFirst();
			while(rs.next())
				payaccno = payaccno + 1;
		}
		return payaccno;
	}

}
