package dm.ejb.accounts;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

public class TDCommonCtlrEJB implements SessionBean
{
    public ValidatorCtlrHome validatorCtlrHome;
    public DataCtlr datactlr; 
    public static Class cls; 
    


	/** calculates time difference between two dates */
	public Hashtable diffBetweenDates(Date dtInFromDate, Date dtInToDate) throws Exception
	{
		Hashtable htValues = new Hashtable(); 
		double time = 0;

		Date dtFromDate = (Date) dtInFromDate.clone();

		Date dtToDate = (Date) dtInToDate.clone();

		Date dtMoveDate = (Date) dtFromDate.clone();

		time =  dtToDate.getTime() - dtFromDate.getTime() ;

		System.out.println("dtFromDate :"+dtFromDate+" dtToDate :"+dtToDate+" time :"+time) ;

		if(time >=0)
		{

			long lngNoDays = (long) Math.abs(Math.ceil((double)time/(1000*60*60*24))) ;

			System.out.println("lngNoDays -\t"+ lngNoDays );

			// get the Days of two dates.
			long lngFromDays = dtFromDate.getDate();
			long lngToDays = dtToDate.getDate();

			System.out.println("lngFromDays\t" + lngFromDays);
			System.out.println("lngToDays\t" + lngToDays);	

			// calculate number of Months difference between two dates.
			long lngNoMonths = ((dtToDate.getYear() - dtFromDate.getYear())*12);
			lngNoMonths = lngNoMonths + dtToDate.getMonth() - dtFromDate.getMonth() ;


			// Need to update the month based on Days value.
			if ( lngToDays < lngFromDays)
			{
				if ( !(eom(lngToDays,dtToDate.getMonth(),dtToDate.getYear()) && eom(lngFromDays,dtFromDate.getMonth(), dtFromDate.getYear()) ) )
				{
					lngNoMonths = lngNoMonths - 1;
				}
			}

			System.out.println(dtMoveDate+" lngNoMonths :"+lngNoMonths) ;


			int intTotalMonths = dtMoveDate.getMonth()+(int)lngNoMonths;
			int intTotalYears=dtMoveDate.getYear();
			
			// months are zero-based (0-11), roll over into following years
			while (intTotalMonths>11)
			{
				intTotalYears++;
				intTotalMonths=intTotalMonths-12;
			}
						
			if (dtMoveDate.getDate()<=eomDay(intTotalMonths,intTotalYears)) 
			{
				int dummy = dtMoveDate.getMonth()+(int)lngNoMonths ; 
				dtMoveDate.setMonth(dummy);
			}
			else
			{
				dtMoveDate.setDate(eomDay(intTotalMonths,intTotalYears));
				dtMoveDate.setMonth(intTotalMonths);
				dtMoveDate.setYear(intTotalYears);
			}

			System.out.println(dtMoveDate+":"+dtToDate) ;
			// get the difference (or remaining days) between new start date to end date.
			double rtime =  dtToDate.getTime() - dtMoveDate.getTime() ;
			System.out.println(" time :"+rtime) ;
			rtime = Math.ceil((double)rtime/(1000*60*60*24)) ;

			System.out.println(" rtime :"+rtime) ;

			htValues.put("lngTotalMonths",new Long(lngNoMonths));
			htValues.put("intDays", new Integer((int)rtime));
			htValues.put("lngTotalDays", new Long(lngNoDays));
		}
		else
		{
			throw new Exception("To Date should be greater than From Date");
		}
		return htValues;
	}





	/** container lifecycle callback; nothing to do */
	public void ejbRemove()
	{ } 


	/** container lifecycle callback; nothing to do */
	public void ejbActivate()
	{ } 


	/** container lifecycle callback; nothing to do */
	public void ejbPassivate()
	{ } 
	

	/** container callback; the context is not kept */
	public void setSessionContext (SessionContext ctx) 
	{ }




	/** used in calculation of time difference between two dates */
	public boolean eom(long days, int month, int year)
	{
		int eomday = eomDay(month, year);
		if ((int)days == eomday)
			return true;
		else
			return false;
	}




	/**  used in calculation of time difference between two dates */
	public int eomDay(int month, int year)
	{
		switch (month)
		{
			case Calendar.JANUARY:
				return 31;
			case Calendar.MARCH:
				return 31;
			case Calendar.MAY:
				return 31;
			case Calendar.JULY:
				return 31;
			case Calendar.AUGUST:
				return 31;
			case Calendar.OCTOBER:
				return 31;
			case Calendar.DECEMBER:
				return 31;
			case Calendar.APRIL:
				return 30;
			case Calendar.JUNE:
				return 30;
			case Calendar.FEBRUARY:
			{
				if ((year % 4) == 0)
					if ((year % 100) != 0)
						return 29;
					else
						if ((year % 100) == 0 && (year % 400) == 0)
							return 29;
				
				return 28;
			}
			case Calendar.SEPTEMBER:
				return 30;
			case Calendar.NOVEMBER:
				return 30;
			default:
			return 30;
		}
	}




	/** deletes the product record for bank, branch, module, scheme, product date and product code */
	private void deleteProductRecord(DHash data) throws Exception
	 {
	 	int intCount = 0;
	 	Vector vecField = new Vector();
	 	Vector vecVal = new Vector() ;
	 	int intTableNo = 9375 ;
		vecField.addElement("String") ;
		vecField.addElement("String") ;
		vecField.addElement("String") ;
		vecField.addElement("String") ;
		vecField.addElement("String") ;
		vecField.addElement("String") ;
		
		vecVal.addElement(data.getString("strBank"));
		vecVal.addElement(data.getString("strBranch"));
		vecVal.addElement(data.getString("strModule"));		
		vecVal.addElement(data.getString("strScheme"));
		vecVal.addElement(data.getString("strProdDate"));
		vecVal.addElement(data.getString("strProdCode"));
		System.out.println("intCountintCount vecVal"+vecVal);
		
		try 
		{
			
			intCount = datactlr.deleteRecord(intTableNo,vecField ,vecVal );
			System.out.println("intCountintCount====="+intCount);
			
		}
		catch(Exception e)
		{
			throw new Exception(e.getMessage());
		}
	}

	




	
	/** sets the base account (and optional TD payment mode) of the main account in AccountMaster */
	public void updateAccountMasterforBaseAcct(DHash data) throws Exception 
	{
			String strSIBranch = data.getString("strSIBranch");
			String strSIModule = data.getString("strSIModule");
			String strSIScheme = data.getString("strSIScheme");
			String strSIAccountNo = data.getString("strSIAccountNo");
			long lngSIAccountISN = data.getLong("lngSIAccountISN");
			long lngMainAccountISN = data.getLong("lngMainAccountISN"); 
			String str1 = "";
			String strQuery = "";

			if(data.containsKey("strIntPayRepayAM"))
			{
				str1 = data.getString("strIntPayRepayAM");
				strQuery = "UPDATE ACCOUNTMASTER SET BASEBRANCH='"+strSIBranch+"',BASEMODULE='"+strSIModule+"',BASESCHEME='"+strSIScheme+"',BASEACCOUNTNO='"+strSIAccountNo+"',BASEACCOUNTISN='"+lngSIAccountISN+"',TDPAYMENTMODE='"+str1+"' WHERE AccountISN='"+lngMainAccountISN+"'";
			}
			else
				strQuery = "UPDATE ACCOUNTMASTER SET BASEBRANCH='"+strSIBranch+"',BASEMODULE='"+strSIModule+"',BASESCHEME='"+strSIScheme+"',BASEACCOUNTNO='"+strSIAccountNo+"',BASEACCOUNTISN='"+lngSIAccountISN+"' WHERE AccountISN='"+lngMainAccountISN+"'";


			try 
			{
				
				System.out.println("BaseAccount Update Query-->"+strQuery);
				int intcnt = datactlr.updateRecord(strQuery);
				if(intcnt == 0)
				{
					throw new Exception("Could not update AccountMaster table");
				}
				
			}
			catch (Exception e)
			{
				throw new Exception(e.getMessage()) ;
			} 
	}


	/** returns the TD account rows that are valid for issuing or printing a receipt */
	public RowSet getValidTDAccount(Hashtable inValues) throws Exception
	{
		DataCtlrHome dctHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr dct = dctHome.create();			
		String strBank = (String)inValues.get("Bank");
		String strBranch = (String)inValues.get("Branch");
		String strModule = (String)inValues.get("Module");
		String strScheme = (String)inValues.get("Scheme");
		String strAccountNo = (String)inValues.get("AccountNo");	
			
			
			
		String strSql = "SELECT a.PRNCPLAMTLOCAL,a.TDRECEIPTNO " + 
						"FROM ACCOUNTMASTER a, SCHEMEDEFINITIONS s,MODULETYPES m " + 
						"WHERE a.Bank='" + strBank + "' " +
						"AND a.Branch='" + strBranch + "' " +
						"AND a.Module='" + strModule + "' " +
						"AND a.Scheme='" + strScheme + "' " +
						"AND a.AccountNo='" + strAccountNo + "' " +
						"AND a.AccountStatus='L' " +
						"AND a.InterestRate >0 " +
						"AND a.OfficerID IS NOT NULL " + 
						"AND m.ProductType ='TD' " +
						"AND (a.LKLAVAILBAL >= a.PRNCPLAMTLOCAL OR a.AVLBLBALFRGN >=a.PRNCPLAMTFORGN ) " +
						"AND s.OpenDeposit ='N' " +
						"AND s.Bank=a.Bank AND s.Branch=a.Branch AND s.MODULE = a.MODULE " +
						"AND m.Bank = a.Bank";
										
		RowSet rsTDAcc =  null;	
			
		try
		{				
			rsTDAcc = dct.getRowSet(strSql);
			rsTDAcc.last();
			if(rsTDAcc.getRow() <= 0)
			{
				throw  new EJBException("No valid TD Reciept Pending for Issue/Printing on this Account");	
			} 
			else
			{
				rsTDAcc.beforeFirst();
				if( rsTDAcc.next())
				{
					return rsTDAcc;
				}
			}
		}
		catch(Exception e)
		{
			return rsTDAcc; 
		}
		return rsTDAcc;
	}



	/** checks the instrument's printing/inventory flags and that its currency matches the account */
	public ArrayList chkInstrument(Hashtable inValues) throws Exception
	{
		DataCtlrHome dctHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr dct = dctHome.create();			
		String strBank = (String)inValues.get("Bank");
		String strBranch = (String)inValues.get("Branch");
		String strModule = (String)inValues.get("Module");		
		String strScheme = (String)inValues.get("Scheme");
		String strAccountNo = (String)inValues.get("AccountNo");	
		String strInstrDesc = (String)inValues.get("InstrDesc");	
		String strInstrCode = (String)inValues.get("InstrCode");	
		int intFlag = 0;
		int curFlag = 0;
		String strInvF = "";
		ArrayList alchkInstr = new ArrayList();
		RowSet rsChkInstr =  null;	
		
		String strSql = "select instrmntprinting,instrumentinventory from instrumenttypes where bank ='" +strBank+ "' and shortdescription='" + strInstrDesc + "' and instrumentcode='" + strInstrCode + "'";
		String  strSql1 = "select DISTINCT a.AccountNo from AccountMaster a,InstrumentTypes b where " +
							"a.bank='" +strBank+ "' " + 
							"and a.branch='" +strBranch+ "'" + 
							"and a.module='" +strModule+ "' " + 
							"and a.scheme='" +strScheme+ "' " + 
							"and a.AccountNo='"+strAccountNo+"' " + 
							"and b.shortdescription='"+strInstrDesc+"' " + 
							"and "+ 
							" b.CurrencyCode=a.CurrencyCode";
			
		try
		{
			try
			{
				rsChkInstr = dct.getRowSet(strSql);
				rsChkInstr.beforeFirst();
				if (rsChkInstr.next())
				{
					if(rsChkInstr.getString(1) == null || rsChkInstr.getString(1).equalsIgnoreCase("N"))
					{ 	
						intFlag = 1;	
						strInvF = rsChkInstr.getString(2);							
					}	
				}
			}catch(Exception e) {}
			
			RowSet rsChkCurrency = dct.getRowSet(strSql1);
			rsChkCurrency.beforeFirst();
			if (rsChkCurrency.next())
			{
				curFlag = 1;				
				strInvF = rsChkInstr.getString(2);	
			}
			else
			{
				throw  new EJBException("TD Instrumnet Must be Of Same Currency As that of Selected Account");
			}
		} 
		catch(Exception e)
		{ 	} 
		finally
		{
			alchkInstr.add(new Integer(intFlag));
			alchkInstr.add(new Integer(curFlag));
			alchkInstr.add(strInvF);
		}		
		return alchkInstr;
	}
	
	
	
	/** reads the scheme's separate receipt type flag and loads the matching TDReceiptInstrLnk rows (scheme specific or ALL) */
	public Hashtable chkSchemeInstrDetails(Hashtable inValues) throws Exception
	{
		DataCtlrHome dctHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr dct = dctHome.create();			
		String strBank = (String)inValues.get("Bank");
		String strBranch = (String)inValues.get("Branch");
		String strModule = (String)inValues.get("Module");		
		String strScheme = (String)inValues.get("Scheme");
		String strSepRecType = "";
		RowSet rsRetSch =  null;	
		Hashtable alchkSchInstr = new Hashtable();
		
		String strSql = 	"select " +
							"sprtrcpttypes " +
							"from " +
							"SchemeDefinitions " +
							"where " +
							"bank='" +strBank+ "' " +
							"and branch='" +strBranch+ "'" +
							"and module='" +strModule+ "' " +
							"and scheme='" +strScheme+ "'"; 
										
		
			
		try
		{				
			RowSet rsSchDef = dct.getRowSet(strSql);
			rsSchDef.beforeFirst();
			if(rsSchDef.next())
			{
				if(rsSchDef.getString(1).equalsIgnoreCase("Y")) 
				{
				String strSql1 = "select * from TDReceiptInstrLnk where bank='"+strBank+"' and branch='"+strBranch+"'and module='"+strModule+"' "+
								"and scheme='" +strScheme+ "'";
				rsRetSch = dct.getRowSet(strSql1);
				strSepRecType=rsSchDef.getString(1);
				} 
				else
				{ 
				String strSql1 = "select * from TDReceiptInstrLnk where bank='"+strBank+"' and branch='"+strBranch+"'and module='"+strModule+"' "+
								"and scheme='ALL'";
				rsRetSch = dct.getRowSet(strSql1);
				strSepRecType=rsSchDef.getString(1);
				}		
			}
		}
		catch(Exception e)
		{
			return alchkSchInstr; 
		}
		finally
		{	
			alchkSchInstr.put("rsRetSch",rsRetSch);
			alchkSchInstr.put("strSepRecType",strSepRecType);
		}
		return alchkSchInstr;
	}
	

	/** returns the available instrument books in inventory after the last issued number */	
	public RowSet getInvStatus(Hashtable inValues) throws Exception
	{
		DataCtlrHome dctHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr dct = dctHome.create();			
		String strBank = (String)inValues.get("Bank");
		String strBranch = (String)inValues.get("Branch");
		String strInstrCode = (String)inValues.get("InstrCode");	
		String strLastNo = (String)inValues.get("LastInstNo");						
			
		String strSql = "select * from inventorybookwise where bank='"+strBank+"' and branch='"+strBranch+"' "+
						"and instrumenttype='"+strInstrCode+"' and bookstatus='A' and "+
						"startno >'"+strLastNo+"'  order by startno asc";
			
		RowSet rsInv =  null;			
	
		try
		{				
			rsInv = dct.getRowSet(strSql);
			rsInv.last();
			if(rsInv.getRow() <= 0)
			{
				throw  new EJBException("No Instrument Available To Issue In Inventory!!");	
			} 
			else
			{
				rsInv.beforeFirst();
				if( rsInv.next())
				{
					return rsInv;
				}
			}
		}
		catch(Exception e)
		{
			return rsInv; 
		}
		return rsInv;
	}	






	/** returns true if the receipt number is already assigned to an account */	
	public boolean chkTDReceipt(String strRetNo) throws Exception
	{
		DataCtlrHome dctHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr dct = dctHome.create();			
			
			
		String strSql = "select * from AccountMaster where TDRECEIPTNO = '"+strRetNo+"'";
			
		RowSet rsChkTDRet =  null;	
			
		try
		{				
			rsChkTDRet = dct.getRowSet(strSql);
			rsChkTDRet.last();
			if(rsChkTDRet.getRow() <= 0)
			{
				throw  new EJBException("This Reciept No. is Already Issued To Account");	
			} else
			{
				rsChkTDRet.beforeFirst();
				if( rsChkTDRet.next())
				{					
					return true;
				}
				else
				{					
					return false;
				}
			}
		}
		catch(Exception e)
		{
			return false; 
		}		
	}
	
	
	
	
	/** assigns the new receipt number to the account and updates the instrument link and inventory records */
	public boolean issueTDReceipt(Hashtable inValues) throws Exception
	{
		DataCtlrHome dctHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr dct = dctHome.create();			
		String strBank = (String)inValues.get("Bank");
		String strBranch = (String)inValues.get("Branch");
		String strModule = (String)inValues.get("Module");		
		String strScheme = (String)inValues.get("Scheme");
		long lngAccIsn = ((Long)inValues.get("AccIsn")).longValue();		
		String strInstrCode = (String)inValues.get("InstrCode");	
		String strNewRecNo = (String)inValues.get("NewRecNo");						
		String strSRType = (String)inValues.get("SRType");
		String strInvType = (String)inValues.get("InvType");
		boolean ret = false;
		int i=0;
		int j=0;
		int k=0;
		int intNewCurrentIns = Integer.parseInt(strNewRecNo)+1;
		
		String strTDRetInstLnk = "update tdreceiptinstrlnk set lastinstrno ='"+strNewRecNo+"', currentinstrno='"+intNewCurrentIns+"' "
								+ "where bank='"+strBank+"' and branch='"+strBranch+"' and module='"+strModule+"' and scheme='"+strScheme+"'";
		
		String strTDRetInstLnkALL = "update tdreceiptinstrlnk set lastinstrno ='"+strNewRecNo+"', currentinstrno='"+intNewCurrentIns+"' "
								+ "where bank='"+strBank+"' and branch='"+strBranch+"' and module='"+strModule+"' and scheme='ALL'";

		String strTDIssueAM = "update accountmaster set tdreceiptno ='"+strNewRecNo+"' where accountisn = '"+lngAccIsn+"'";
		
		String strInvBookWise= "update inventorybookwise set bookstatus ='I' "
							+ "where bank='"+strBank+"' and branch='"+strBranch+"' and instrumenttype='"+strInstrCode+"' "
							+ "and startno ='"+strNewRecNo+"'";
							
			
		try
		{				
			i = dct.updateRecord(strTDIssueAM);
						
			if(strSRType.equalsIgnoreCase("Y"))
			{
				j = dct.updateRecord(strTDRetInstLnk);
				ret = true;
			}
			else if(strSRType.equalsIgnoreCase("N"))
			{
				k = dct.updateRecord(strTDRetInstLnkALL);
				ret = true;
			}	
						
			if(strInvType.equalsIgnoreCase("Y"))
			{
				dct.updateRecord(strInvBookWise);
				ret = true;
			}			
		}
		catch(Exception e)
		{ }
		return ret;	
	}
	
	
	
	
	/** checks the amount against the MAX cash payable limit */		
	public void checkCashLimitForTD(double amount,String strAccountISN,String strCurrencyCode) throws Exception
	{
		double maxCasInPG = 0;
		Vector vecFieldInfo = new Vector();
		Vector vecValues=new Vector();
		vecFieldInfo.add("String");
		vecFieldInfo.add("String");
		vecValues.add(strAccountISN);
		vecValues.add(strCurrencyCode);
		RowSet rsMaxCashPay = datactlr.getRowSet(9908,vecFieldInfo,vecValues);
		
		if((rsMaxCashPay != null) && rsMaxCashPay.first())
			maxCasInPG = rsMaxCashPay.getDouble("MAXCASHPAYABLE");
			
		if(amount > maxCasInPG)
			throw new Exception("Cash amount should not exceed Max cash payable amount.");
 	}
}
