package dm.ejb.accounts;

import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.TokenCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.persist.loans.Advocate;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class TermLoanCtlrEJB implements SessionBean
{
	private final String termLoanCode="TL";
	private final String demandLoanCode="DL";
	private final String creditCode="C";
	
	private SimpleDateFormat dateFormat;
	private DataCtlr dataCtlr;
	private ValidatorCtlr validatorCtlr;
	private CalculateCtlr calculateCtlr;
	private TokenCtlrHome tokenCtlrHome;
	
	public static Class advocateClass;

private boolean insertSuitRecord(Hashtable accountInfo,Hashtable suitInfo,String userId)throws SQLException,Exception{
	
			
			String bank="", branch="", module="", scheme="",acctNo="";
			long acctIsn=0;
			Date currentDate=null;
			String parentBank="";
            String parentBranch="";
			String suitNo="";
			Date suitDate=null;
			double suitAmount=0;
			String courtName="", address1="",address2="",address3="";
			String city="";
			String pin="";
			String bankLawyer="";
			String jurisdiction="";
			String remarks="";
			Date hearingDate=null;
			
			try{
			parentBank=(String)accountInfo.get("ParentBank");
			parentBranch=(String)accountInfo.get("ParentBranch");
			bank=(String)accountInfo.get("Bank");
 			branch=(String)accountInfo.get("Branch");
			module=(String)accountInfo.get("Module");
			scheme=(String)accountInfo.get("Scheme");
			acctNo=(String)accountInfo.get("AcctNo");
			acctIsn=((Long)accountInfo.get("AcctISN")).longValue();
			currentDate=((Date)accountInfo.get("CurrentDate"));
			suitNo=(String)suitInfo.get("SuitNo");
			suitDate=(Date)suitInfo.get("SuitDate");
			suitAmount=((Double)suitInfo.get("SuitAmount")).doubleValue();
			courtName=(String)suitInfo.get("CourtName");
			address1=(String)suitInfo.get("Address1");
			address2=(String)suitInfo.get("Address2");
			address3=(String)suitInfo.get("Address3");
			city=(String)suitInfo.get("City");
			pin=(String)suitInfo.get("Pin");
			bankLawyer=(String)suitInfo.get("BankLawyer");
			jurisdiction=(String)suitInfo.get("Jurisdiction");
			hearingDate=(Date)suitInfo.get("HearingDate");
			remarks=(String)suitInfo.get("Remarks");						
			
            
            String strsuitDate="";
            String strhearingDate="";
                                 
            if(suitDate!=null) strsuitDate=dateFormat.format(suitDate);
            if(hearingDate!=null) strhearingDate=dateFormat.format(hearingDate);
            
            // Insert record in to the Data Store.
			int tableCode=10374;				
			
			//Insert into Suitfiled Details.
			
			Vector insertClassTypes=new Vector();
			insertClassTypes.add("String");//0  Bank 
			insertClassTypes.add("String");//1  Branch
			insertClassTypes.add("String");//2 Module
			insertClassTypes.add("String");//3  Scheme
			insertClassTypes.add("String");//4  AccountNo
			insertClassTypes.add("Long");//5  Account ISN
			insertClassTypes.add("String");//6  Suitno			
			insertClassTypes.add("Date");//7  Suit Date
			insertClassTypes.add("Double");//8  Suit Amount
			insertClassTypes.add("String");//9  Court name
			insertClassTypes.add("String");//10 Address1
			insertClassTypes.add("String");//11 Address2
			insertClassTypes.add("String");//12 Address3
			insertClassTypes.add("String");//13 City
			insertClassTypes.add("String");//14 PIN
			insertClassTypes.add("String");//15 Bank lawyer
			insertClassTypes.add("String");//16 Jurisdiction
			insertClassTypes.add("Date");//17 Hearing Date
			insertClassTypes.add("String");//18 Remarks
			insertClassTypes.add("String");//19 Updated By
			
			Vector insertColValues=new Vector();
			insertColValues.add(bank);
			insertColValues.add(branch);
			insertColValues.add(module);
			insertColValues.add(scheme);
			insertColValues.add(acctNo);
			insertColValues.add(new Long(acctIsn));			
			insertColValues.add(suitNo);
			insertColValues.add(suitDate);
			insertColValues.add(new Double(suitAmount));
			insertColValues.add(courtName);
			insertColValues.add(address1);
			insertColValues.add(address2);
			insertColValues.add(address3);
			insertColValues.add(city);
			insertColValues.add(pin);
			insertColValues.add(bankLawyer);
			insertColValues.add(jurisdiction);
			insertColValues.add(hearingDate);
			insertColValues.add(remarks);
			insertColValues.add(userId);
			int iAddNewRecord=dataCtlr.addNewRecord(tableCode,insertClassTypes,insertColValues);
			if(iAddNewRecord==0){
				throw new SQLException("Error during insertion");
			}			 
			
			}catch(SQLException se){
				throw new SQLException(se.getMessage());
					}
			return true;
	}
	

	private boolean saveAccountMaster(Hashtable accountInfo,String suitStatus)throws SQLException,Exception{

    		Date fromDt=null;
			Date toDt=null;			
			String bank="", branch="",module="",scheme="", acctNo="";
			long acctIsn=0;
			long custIsn=0;
			Date currentDate=null;
			String parentBank="";
            String parentBranch="";
            String acctDesc="";
            String acctShortName="";        
            String custCode="";  
			String lastTransactionBy="";     
			String officerCode=""; 
			boolean recordAdded=false;
			int transactionCode=0;
			String parentModule="";
			String parentScheme="";
			String suitNo="";
			long narration=0;
			
		
			
			
		try{		
			parentBank=(String)accountInfo.get("ParentBank");
			parentBranch=(String)accountInfo.get("ParentBranch");
			bank=(String)accountInfo.get("Bank");
 			branch=(String)accountInfo.get("Branch");
			module=(String)accountInfo.get("Module");
			scheme=(String)accountInfo.get("Scheme");
			acctNo=(String)accountInfo.get("AcctNo");
			acctIsn=((Long)accountInfo.get("AcctISN")).longValue();
			custIsn=((Long)accountInfo.get("lngCustISN")).longValue();
			currentDate=((Date)accountInfo.get("CurrentDate"));
			String strcurrentDate=dateFormat.format(currentDate);
			acctDesc=(String)accountInfo.get("NameLong");
			acctShortName=(String)accountInfo.get("NameShort");
			custCode=(String)accountInfo.get("CustomerID");
			lastTransactionBy=(String)accountInfo.get("UserId");
			officerCode=(String)accountInfo.get("OfficerId");
			
			String scheme1="";
			String module1="";
			
			if(suitStatus.equalsIgnoreCase("Y")){
					String strQuery="SELECT LegalScheme,LegalModule FROM SchemeDefinitions WHERE Bank='"+bank+"' and Branch='"+branch+"' and Module='"+module+"' and Scheme='"+scheme+"'";
					RowSet rowSet=dataCtlr.getRowSet(strQuery);
					boolean isAuthorized=false;
					try{
						isAuthorized=validatorCtlr.valCheckRowSet(rowSet);
					}catch(Exception e){
						throw new EJBException("No Legal Scheme for this Scheme");
					}	
					if(isAuthorized){			
						rowSet.first();
						if(rowSet.getString("LegalScheme")!=null)
						scheme1=rowSet.getString("LegalScheme");
						if(rowSet.getString("LegalModule")!=null)
						module1=rowSet.getString("LegalModule");
					}
								
				 	RowSet rowSet1=getBaseAccountRowSet(accountInfo);
					if(rowSet1.getInt(1)<=0){
						//Insert Record in Account Master for his legal account.
						long accountIsn=calculateCtlr.checkNextISN(bank,branch);
						String currency="L";
						int iCode=10374;				
						
						Vector columntypes=new Vector();
						columntypes.add("String");//0  Bank
						columntypes.add("String");//1	Branch
						columntypes.add("String");//2	Module
						columntypes.add("String");//3	Scheme
						columntypes.add("String");//4	AccountNo
						columntypes.add("String");//5	AccountDescription
						columntypes.add("String");//6	ShortName
						columntypes.add("String");//7	CustomerCode
						columntypes.add("Long");//8	AccountISN
						columntypes.add("Long");//9	CustISN
						columntypes.add("Date");//10	LastTxnDate
						columntypes.add("String");//11	Currency
						columntypes.add("String");//12	LastTxnBy
						columntypes.add("String");//13	OfficerCode
						columntypes.add("String");//14	Parent Module
						columntypes.add("String");//15	Parent Scheme
						columntypes.add("String");//16	Parent AccountNo
						columntypes.add("Long");//17	Parent AccountISN
						
						Vector columntypes1=new Vector();
						columntypes1.add(bank);
						columntypes1.add(branch);
						columntypes1.add(module1);
						columntypes1.add(scheme1);
						columntypes1.add(acctNo);
						columntypes1.add(acctDesc);
						columntypes1.add(acctShortName);
						columntypes1.add(custCode);
						columntypes1.add(new Long(accountIsn));
						columntypes1.add(new Long(custIsn));
						columntypes1.add(currentDate);
						columntypes1.add(currency);
						columntypes1.add(lastTransactionBy);
						columntypes1.add(officerCode);
						columntypes1.add(module);
						columntypes1.add(scheme);
						columntypes1.add(acctNo);
						columntypes1.add(new Long(acctIsn));
						int iAddNewRecord=dataCtlr.addNewRecord(iCode,columntypes,columntypes1);
						if(iAddNewRecord==0){
							throw new SQLException("Error during insertion");
						}	
						recordAdded=true;		
					}else{
					
						String strAccountMaster="UPDATE AccountMaster SET "+
						" BaseModule= "+"'"+module1+"'"+
						", BaseScheme="+"'"+scheme1+"'"+
						", AccountNo="+"'"+acctNo+"'"+											
						" WHERE"+
						" Bank="+"'"+bank+"'"+
						" and Branch="+"'"+branch+"'"+
						" and Module="+"'"+module+"'"+
						" and Scheme="+"'"+scheme+"'"+
						" and AccountNo="+"'"+acctNo+"'";
						
					int iUpdate=dataCtlr.updateRecord(strAccountMaster);
					if(iUpdate==0){	
						throw new SQLException("Error during updation");
					}
					recordAdded=true;
			}
		}
			}catch(SQLException se){
			throw new SQLException(se.getMessage());
		}catch(Exception ex){
			throw new EJBException(ex.getMessage());
		}
		
		return recordAdded;
	}	
	

	private RowSet getBaseAccountRowSet(Hashtable accountInfo)throws SQLException,Exception{
		String bank="";
		String branch="";
		String module="";
		String scheme="";
		String acctNo="";
		long acctIsn=0;
		Date currentDate=null;
		String baseModule="";
		String baseScheme="";
		String baseAccountNo="";
		RowSet rowSet=null;
        try{        	
			bank=(String)accountInfo.get("Bank");
 			branch=(String)accountInfo.get("Branch");
			module=(String)accountInfo.get("Module");
			scheme=(String)accountInfo.get("Scheme");
			acctNo=(String)accountInfo.get("AcctNo");
			acctIsn=((Long)accountInfo.get("AcctISN")).longValue();
			currentDate=((Date)accountInfo.get("CurrentDate"));
					
			String strQuery="SELECT BaseModule, BaseScheme, BaseAccountNo FROM AccountMaster WHERE Bank='"+bank+"' and Branch='"+branch+"' and AccountISN="+acctIsn;
			rowSet=dataCtlr.getRowSet(strQuery);
			boolean isAuthorized=false;
			try{
				isAuthorized=validatorCtlr.valCheckRowSet(rowSet);
			}catch(Exception e){
				throw new Exception("No Account Information");
			}
			if(isAuthorized){
				rowSet.first();
				baseModule=rowSet.getString("BaseModule");
				baseScheme=rowSet.getString("BaseScheme");
				baseAccountNo=rowSet.getString("BaseAccountNo");
				
				RowSet rowSet1=null;
				// Count the accounts matching the base account
				strQuery="SELECT Count(*) FROM AccountMaster WHERE Bank='"+bank+"' and Branch='"+branch+"' and Module='"+baseModule+"' and Scheme='"+baseScheme+"' and AccountNo='"+baseAccountNo+"'";
				rowSet=dataCtlr.getRowSet(strQuery);
				rowSet.first();
	      }   
        }catch(SQLException se){
        	throw new SQLException(se.getMessage());
        }catch (Exception ex){
        	throw new Exception(ex.getMessage());
        }
		return rowSet;
	}



	public ArrayList getSuitfiledDetails(Hashtable accountInfo) throws SQLException,Exception{

			String bank="", branch="", module="", scheme="",acctNo="";
			long acctIsn=0;
			Date fromDate, toDate, currentDate;						
			String parentBank="";
            String parentBranch="";
			Hashtable suitNo =new Hashtable();
			Hashtable suitDate =new Hashtable();
			Hashtable suitAmount =new Hashtable();
			Hashtable courtName =new Hashtable();
			Hashtable add1 =new Hashtable();
			Hashtable add2 =new Hashtable();
			Hashtable add3 =new Hashtable();
			Hashtable city =new Hashtable();
			Hashtable pin =new Hashtable();
			Hashtable bankLawyer =new Hashtable();
			Hashtable jurisdiction =new Hashtable();
			Hashtable hearingDate =new Hashtable();
			Hashtable remarks =new Hashtable();
			ArrayList table=new ArrayList();		
			String strQuery="";	
			RowSet rowset=null;
			int k=0;

		try{		
			parentBank=(String)accountInfo.get("ParentBank");
			parentBranch=(String)accountInfo.get("ParentBranch");
 			bank=(String)accountInfo.get("Bank");
 			branch=(String)accountInfo.get("Branch");
			module=(String)accountInfo.get("Module");
			scheme=(String)accountInfo.get("Scheme");
			acctNo=(String)accountInfo.get("AcctNo");
			acctIsn=((Long)accountInfo.get("AcctISN")).longValue();
			currentDate=((Date)accountInfo.get("CurrentDate"));
			
			strQuery="SELECT * FROM SuitfiledDetails WHERE Bank='"+bank+
					"' and Branch='"+branch+	
					"' and AccountISN="+acctIsn;
			rowset=dataCtlr.getRowSet(strQuery);
			boolean isAuthorized=false;
			try{
				isAuthorized=validatorCtlr.valCheckRowSet(rowset);
			}catch(Exception e){
				throw new Exception("'Suit Filed Account Does Not Exist");
			}
			if(isAuthorized){
				
				while(rowset.next()){
					k++;
					if(rowset.getString("SuitNo")!=null){
					String strSuitNo="SuitNo"+k;
					suitNo.put(strSuitNo, rowset.getString("SuitNo"));
					}
					if(rowset.getDate("SuitfiledDate") != null)	{
					String strSuitDate="SuitDate"+k;
					suitDate.put(strSuitDate, rowset.getDate("SuitfiledDate"));				
					}
					if(new Double(rowset.getDouble("SuitAmount")) != null){
					String strSuitAmount="SuitAmount"+k;						
					suitAmount.put(strSuitAmount, new Double(rowset.getDouble("SuitAmount")));
					}
					if(rowset.getString("CourtName")!= null){		
					String strCourtName="CourtName"+k;						
					courtName.put(strCourtName,rowset.getString("CourtName"));
					}
					if(rowset.getString("Address1")!= null){
					String strAddress1="Address1"+k;						
					add1.put(strAddress1,rowset.getString("Address1"));	
					}
					if(rowset.getString("Address2")!= null){
					String strAddress2="Address2"+k;						
					add2.put(strAddress2,rowset.getString("Address2"));						
					}
					if(rowset.getString("Address3")!= null){
					String strAddress3="Address3"+k;						
					add3.put(strAddress3,rowset.getString("Address3"));
					}
					if(rowset.getString("City")!= null){
					String strCity="City"+k;						
					city.put(strCity,rowset.getString("City"));					
					}
					if(rowset.getString("Pin")!= null){
					String strPin="Pin"+k;						
					pin.put(strPin,rowset.getString("Pin"));
					}
					if(rowset.getString("BankLawyer")!= null){
					String strBankLawyer="BankLawyer"+k;						
					bankLawyer.put(strBankLawyer,rowset.getString("BankLawyer"));					
					}
					if(rowset.getString("SuitJurisdication")!= null){
					String strJurisdiction="Jurisdiction"+k;						
					jurisdiction.put(strJurisdiction,rowset.getString("SuitJurisdication"));
					}
					if(rowset.getDate("SuitNxtHrngDate") != null){
					String strHearingDate="SuitNxtHrngDate"+k;						
					hearingDate.put(strHearingDate,rowset.getDate("SuitNxtHrngDate"));
					}
					if(rowset.getString("Remarks")!= null){
					String strRemarks="Remark"+k;						
					remarks.put(strRemarks,rowset.getString("Remarks"));					
					}								
				}	
				table.add(0,suitNo);
				table.add(1,suitDate);
				table.add(2,suitAmount);
				table.add(3,courtName);
				table.add(4,add1);
				table.add(5,add2);
				table.add(6,add3);
				table.add(7,city);
				table.add(8,pin);
				table.add(9,bankLawyer);
				table.add(10,jurisdiction);
				table.add(11,hearingDate);
				table.add(12,remarks);
				}		
			}catch(SQLException se){
				throw new SQLException(se.getMessage());
			}catch(Exception ex){
				throw new Exception(ex.getMessage());
			}		
			 rowset=null;
			 strQuery="";
		return table;
	}
	
	
	public boolean updateSuitDetails(Hashtable accountInfo,Hashtable suitInfo,String userId)throws SQLException,Exception{
	
			String bank="", branch="", module="", scheme="",acctNo="";
			long acctIsn=0;
			Date currentDate=null;
			String parentBank="";
            String parentBranch="";
			String suitNo="";
			Date suitDate=null;
			double suitAmount=0;
			String courtName="", address1="",address2="",address3="";
			String city="";
			String pin="";
			String bankLawyer="";
			String jurisdiction="";
			String remarks="";
			Date hearingDate=null;			
			try{
			parentBank=(String)accountInfo.get("ParentBank");
			parentBranch=(String)accountInfo.get("ParentBranch");
			bank=(String)accountInfo.get("Bank");
 			branch=(String)accountInfo.get("Branch");
			module=(String)accountInfo.get("Module");
			scheme=(String)accountInfo.get("Scheme");
			acctNo=(String)accountInfo.get("AcctNo");
			acctIsn=((Long)accountInfo.get("AcctISN")).longValue();
			currentDate=((Date)accountInfo.get("CurrentDate"));
			suitNo=(String)suitInfo.get("SuitNo");
			suitDate=(Date)suitInfo.get("SuitDate");			
			suitAmount=((Double)suitInfo.get("SuitAmount")).doubleValue();
			courtName=(String)suitInfo.get("CourtName");			
			address1=(String)suitInfo.get("Address1");
			address2=(String)suitInfo.get("Address2");
			address3=(String)suitInfo.get("Address3");
			city=(String)suitInfo.get("City");
			pin=(String)suitInfo.get("Pin");
			bankLawyer=(String)suitInfo.get("BankLawyer");
			jurisdiction=(String)suitInfo.get("Jurisdiction");			
			hearingDate=(Date)suitInfo.get("HearingDate");			
			remarks=(String)suitInfo.get("Remarks");						
			validateBankLawyer(bank, branch, bankLawyer);			
			
            
            String strsuitDate="";
            String strhearingDate="";
                                 
            if(suitDate!=null) strsuitDate=dateFormat.format(suitDate);
            if(hearingDate!=null) strhearingDate=dateFormat.format(hearingDate);
            
            // Insert record in to the Data Store.
			int tableCode=10376;					
			
			//Insert into Suitfiled Details.
			
			Vector insertClassTypes=new Vector();
			insertClassTypes.add("Date");//0  Suit Date
			insertClassTypes.add("Double");//1  Suit Amount
			insertClassTypes.add("String");//2 Court name
			insertClassTypes.add("String");//3  Address1
			insertClassTypes.add("String");//4  Address2
			insertClassTypes.add("String");//5  Address3
			insertClassTypes.add("String");//6  City
			insertClassTypes.add("String");//7  PIN
			insertClassTypes.add("String");//8 Bank lawyer
			insertClassTypes.add("String");//9 Jurisdiction
			insertClassTypes.add("Date");//10 Hearing Date
			insertClassTypes.add("String");//11 Remarks
			insertClassTypes.add("String");//12 Updated by
			insertClassTypes.add("String");//13  Bank 
			insertClassTypes.add("String");//14  Branch
			insertClassTypes.add("Long");//15  Account ISN
			insertClassTypes.add("String");//16  Suitno			
			
			Vector insertColValues=new Vector();
			insertColValues.add(strsuitDate);
			insertColValues.add(new Double(suitAmount));
			insertColValues.add(courtName);
			insertColValues.add(address1);
			insertColValues.add(address2);
			insertColValues.add(address3);
			insertColValues.add(city);
			insertColValues.add(pin);
			insertColValues.add(bankLawyer);
			insertColValues.add(jurisdiction);
			insertColValues.add(strhearingDate);
			insertColValues.add(remarks);
			insertColValues.add(userId);
			insertColValues.add(bank);
			insertColValues.add(branch);
			insertColValues.add(new Long(acctIsn));			
			insertColValues.add(suitNo);
			
			int iAddNewRecord=dataCtlr.addNewRecord(tableCode,insertClassTypes,insertColValues);
			if(iAddNewRecord==0){
				throw new SQLException("Error during insertion");
			}			 
			}catch(SQLException se){
				throw new SQLException(se.getMessage());
					}
			return true;
	}

	private void validateBankLawyer(String bankCode, String branchCode, String bankLawyer)
			throws RemoteException {
		QueryByExample queryByExample1 = new QueryByExample();
		Advocate advocate=null;
		advocate=(Advocate)queryByExample1.makeExamplePO((advocateClass==null)?(advocateClass = loadClassByName("dm.persist.loans.Advocate")) : advocateClass);
		advocate.setBank(bankCode);
		advocate.setBranch(branchCode);
		advocate.setAdvocateName(bankLawyer);
		int count = 0;
		try {
			count = getDataMgr().getCountRows(queryByExample1);
		} catch (SQLException e) {
			Object messageArgs[] = {"ADVOCATEPANEL"};
			throw new DMEjbException(new ExCode("error.fetch.table", messageArgs), e);
		}
		if (count <= 0) {
			throw new DMEjbException("Invalid Bank lawyer code " + bankLawyer);
		}
	}

	public Hashtable getAcctInfoforsubsidy(Hashtable accountInfo) throws SQLException, Exception{				
			
			String bank="", branch="", module="", scheme="",acctNo="";
			long acctIsn=0;
			Date fromDt=null;
			Date toDt=null;				
			Date currentDate=null;
			String parentBank="";
            String parentBranch="";
            String acctDesc="";          
			String custCode="";  
			String drawingPower="";
			String nominal="";
			double principal =0.0;
			double interest =0.0;
			Date DisburseDate=null;
			String lastTransactionBy="";
			String officerCode="";	
			Hashtable table=new Hashtable();					
			double limitSanctioned =0.0;
			double dpBalance=0.0;			
			String strQuery="";
		try{			
			parentBank=(String)accountInfo.get("ParentBank");
			parentBranch=(String)accountInfo.get("ParentBranch");
 			bank=(String)accountInfo.get("Bank");
 			branch=(String)accountInfo.get("Branch");
			module=(String)accountInfo.get("Module");
			scheme=(String)accountInfo.get("Scheme");
			acctNo=(String)accountInfo.get("AcctNo");
			acctIsn=((Long)accountInfo.get("AcctISN")).longValue();						
			currentDate=((Date)accountInfo.get("CurrentDate"));
			strQuery="SELECT  LimitSanctioned, LklAvailBal, DisbursementDate FROM AccountMaster WHERE "+
					 "Bank='"+bank+
					"' and Branch='"+branch+											
					"' and AccountISN="+acctIsn;
					
			RowSet rowset=dataCtlr.getRowSet(strQuery);					
			boolean isAuthorized=false;				
			try{
					isAuthorized=validatorCtlr.valCheckRowSet(rowset);
					}
			catch(Exception e){
				 				throw new Exception("No Account Information for Account No: "+acctNo);
				}
			if(isAuthorized)					
			{					
				rowset.first();
				
					if(new Double(rowset.getDouble("LimitSanctioned")) != null)
					{ 					
						 limitSanctioned = rowset.getDouble("LimitSanctioned");
						 table.put("LimitSanctioned",new Double(limitSanctioned));
					}								
					if(new Double(rowset.getDouble("LklAvailBal")) != null)
					{
						dpBalance=rowset.getDouble("LklAvailBal");						
						table.put("LklAvailBal",new Double(dpBalance));										
					}				
					if(rowset.getDate("DisbursementDate") != null)
					{
						DisburseDate = rowset.getDate("DisbursementDate");
						table.put("DisbursementDate",rowset.getDate("DisbursementDate"));
					}												
			}						
		}catch(SQLException se){
			throw new SQLException(se.getMessage());				
		}catch(Exception ex){
			throw new Exception(ex.getMessage());
		}
		 strQuery="";				
		return table;		
	}

}
