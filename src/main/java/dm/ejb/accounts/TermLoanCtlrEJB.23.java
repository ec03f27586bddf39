package dm.ejb.accounts;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.loans.CaseInwardDocInfo;
import dm.persist.loans.CoborrowerGuarantorDtlInfo;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;


/**
 * Bean implementation class for Enterprise Bean: TermLoanCtlr
 */
public class TermLoanCtlrEJB implements SessionBean
{
	
	
	private final String termLoanCode="TL";
	private final String creditCode="C";
	private final String entryTypeCode="E";
	private SimpleDateFormat dateFormat;
	private DataCtlr dataCtlr;

	
	/**
	 * @param bank
	 * @param branch
	 * @param caseNo
	 */
	public CoborrowerGuarantorDtlInfo getCoBorrowerGuarantorDetails(String bank,String branch,String caseNo)throws Exception
	{
	MainCtlrHome mainHome = (MainCtlrHome)EJBHomeCache.getHome("MainCtlr");
	MainCtlr mainCtlr =((MainCtlrHome)mainHome).create();	
	DataCtlrHome ctlrHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
	DataCtlr ctlr=((DataCtlrHome)ctlrHome).create();

	
	CoborrowerGuarantorDtlInfo coborrowerGuarantorDtlInfo = new CoborrowerGuarantorDtlInfo();
	RowSet rsCase=null;		
	
		try
		{
			Vector vecType=new Vector();
			Vector vecData=new Vector();
			vecType.add("String");		
			vecType.add("String");
			vecType.add("String");
			
			vecData.add(bank);
			vecData.add(branch);
			vecData.add(caseNo);
			System.out.println("-------vecData----------------------------"+vecData);
			System.out.println("-------vecType----------------------------"+vecType);
			try
			{
				// Any lookup failure is replaced by a fixed not-found message, and the original
				// cause is dropped.
				rsCase = mainCtlr.getGenericRowSet(9802,vecType,vecData);
				System.out.println("-------rsCase----------------------------"+rsCase);
			}catch(Exception e)
			{
				throw new Exception(" Record Not Found For Given Number Case Number ");
			}
			
			if(rsCase != null)
			{
				System.out.println("-------------11--------------------");
				// Only the first row of the result is mapped.
				rsCase.first();
				System.out.println("-------------22--------------------");
			}
			coborrowerGuarantorDtlInfo.setCaseNo(rsCase.getString("CASENO"));
			coborrowerGuarantorDtlInfo.setCaseOpenDate(rsCase.getDate("CASEOPENDATE"));			
			coborrowerGuarantorDtlInfo.setNameofComapny(rsCase.getString("NAMEOFCOMPANY"));
			coborrowerGuarantorDtlInfo.setCompanyAddress1(rsCase.getString("COMPANYADDRESS"));
			coborrowerGuarantorDtlInfo.setCompanyAddress2(rsCase.getString("COMPANYADDRESS1"));
			coborrowerGuarantorDtlInfo.setCompanyAddress3(rsCase.getString("COMPANYADDRESS2"));
			coborrowerGuarantorDtlInfo.setCompanyPhoneNo(rsCase.getString("COMPANYPHONENO"));
			coborrowerGuarantorDtlInfo.setCompanyPhoneNo1(rsCase.getString("COMPANYPHONENO1"));
			coborrowerGuarantorDtlInfo.setDepartment(rsCase.getString("DEPARTMENT"));
			coborrowerGuarantorDtlInfo.setDesignation(rsCase.getString("DESIGNATION"));
			coborrowerGuarantorDtlInfo.setTicketNo(rsCase.getString("TICKETNO"));
			coborrowerGuarantorDtlInfo.setMonthlySalary(rsCase.getDouble("MONTHLYSALARY"));
			coborrowerGuarantorDtlInfo.setAnnualIncome(rsCase.getDouble("ANNUALINCOME"));			
			coborrowerGuarantorDtlInfo.setInwardNo(rsCase.getString("INWARDNO"));
			coborrowerGuarantorDtlInfo.setShareHolderType(rsCase.getString("SHAREHOLDERTYPE"));			
			coborrowerGuarantorDtlInfo.setShareHolderNo(rsCase.getInt("SHAREHOLDERNO"));
			coborrowerGuarantorDtlInfo.setTotalShares(rsCase.getLong("TOTALSHARES"));
			coborrowerGuarantorDtlInfo.setShareAmount(rsCase.getDouble("SHARESAMOUNT"));	
			coborrowerGuarantorDtlInfo.setCoBorrowerGuarantor(rsCase.getString("COBORRGUARANTOR"));	
			System.out.println("-------------33--------------------"+rsCase.getString("COBORRGUARANTOR"));
			coborrowerGuarantorDtlInfo.setSrlNumber(rsCase.getInt("SRLNUMBER"));	
			System.out.println("-------------44--------------------"+rsCase.getInt("SRLNUMBER"));
			return coborrowerGuarantorDtlInfo;
			}
		
		catch(Exception e)
		{
			// Every failure, including the not-found message above, leaves this method as an
			// EJBException carrying only the message text.
			throw new EJBException(e.getMessage());
		}
	}
	
	
	public void insertCoBorrowerGuarantorDetails(CoborrowerGuarantorDtlInfo coborrowerGuarantorDtlInfo)	throws Exception 
	{
		MainCtlrHome mainHome = (MainCtlrHome)EJBHomeCache.getHome("MainCtlr");
		MainCtlr mainCtlr =((MainCtlrHome)mainHome).create();		
		DataCtlrHome ctlrHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr ctlr=((DataCtlrHome)ctlrHome).create();	
			try
			{
			int result = 0;
			Vector vecType=new Vector();
			Vector vecData=new Vector();
			// vecType and vecData must stay paired position by position and in the bind order of
			// statement 9803. Bank, branch, case number, co-borrower/guarantor code and serial
			// number come last.
			vecType.addElement("String");	// NAMEOFCOMAPANY 
			vecType.addElement("String");	// COMPANYADDRESS 
			vecType.addElement("String");	// COMPANYADDRESS1
			vecType.addElement("String");	// COMPANYADDRESS2 
			vecType.addElement("String");	// COMPANYPHONENO 
			vecType.addElement("String");	// COMPANYPHONENO1
			vecType.addElement("String");	// DEPARTMENT
			vecType.addElement("String");	// DESIGNATION 
			vecType.addElement("String");	// TICKETNO
			vecType.addElement("double");	// MONTHLYSALARY 
			vecType.addElement("double");	// ANNUALINCOME 	
			vecType.addElement("String");	// BANK
			vecType.addElement("String");	// BRANCH
			vecType.addElement("String");	// CASENO
			vecType.addElement("String");	// COBORRGURANTOR
			vecType.addElement("int");	// SRLNUMBER
			System.out.println("--------------------"+vecType);
						
			
			vecData.addElement(coborrowerGuarantorDtlInfo.getNameofComapny());	// NAMEOFCOMAPANY 
			vecData.addElement(coborrowerGuarantorDtlInfo.getCompanyAddress1());	// COMPANYADDRESS 
			vecData.addElement(coborrowerGuarantorDtlInfo.getCompanyAddress2());	// COMPANYADDRESS1 
			vecData.addElement(coborrowerGuarantorDtlInfo.getCompanyAddress3());	// COMPANYADDRESS2 
			vecData.addElement(coborrowerGuarantorDtlInfo.getCompanyPhoneNo());	// COMPANYPHONENO 
			vecData.addElement(coborrowerGuarantorDtlInfo.getCompanyPhoneNo1());	// COMPANYPHONENO1
			vecData.addElement(coborrowerGuarantorDtlInfo.getDepartment());	// DEPARTMENT
			vecData.addElement(coborrowerGuarantorDtlInfo.getDesignation());	// DESIGNATION
			vecData.addElement(coborrowerGuarantorDtlInfo.getTicketNo());	// TICKETNO
			vecData.addElement(new Double(coborrowerGuarantorDtlInfo.getMonthlySalary()));	// MONTHLYSALARY
			vecData.addElement(new Double(coborrowerGuarantorDtlInfo.getAnnualIncome()));	// ANNUALINCOME
			vecData.addElement(coborrowerGuarantorDtlInfo.getBank());	// BANK
			vecData.addElement(coborrowerGuarantorDtlInfo.getBranch());	// BRANCH
			vecData.addElement(coborrowerGuarantorDtlInfo.getCaseNo());	// CASENO
			vecData.addElement(coborrowerGuarantorDtlInfo.getCoBorrowerGuarantor());	// COBORRGUARANTOR
			vecData.addElement(new Integer(coborrowerGuarantorDtlInfo.getSrlNumber()));	// SRLNUMBER

			// Any failure is reported only as "Updation Failed", without the original cause.
			ctlr.updateRecord(9803,vecType,vecData);
			}
			catch(Exception e)
			{
				throw new Exception(" Updation Failed "); 
			}

	}
	
	
	
	
	
	public void insertCoBorrowerGuarantorShareDetails(CoborrowerGuarantorDtlInfo coborrowerGuarantorDtlInfo)	throws Exception 
	{
		MainCtlrHome mainHome = (MainCtlrHome)EJBHomeCache.getHome("MainCtlr");
		MainCtlr mainCtlr =((MainCtlrHome)mainHome).create();		
		DataCtlrHome ctlrHome=(DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr ctlr=((DataCtlrHome)ctlrHome).create();	
			try
			{
			int result = 0;
			Vector vecType=new Vector();
			Vector vecData=new Vector();
	
			// The same pairing rule applies for statement 9805; share totals are sent as Double
			// values.
			vecType.addElement("String");	// SHAREHOLDERTYPE 
			vecType.addElement("int");	// SHAREHOLDERNO 
			vecType.addElement("double");	// TOTALSHARES
			vecType.addElement("double");	// SHARESAMOUNT 
			vecType.addElement("String");	// BANK 
			vecType.addElement("String");	// BRANCH
			vecType.addElement("String");	// CASENO
			vecType.addElement("String");	// COBORRGUARANTOR
			vecType.addElement("int");	// SRLNUMBER

			
			vecData.addElement(coborrowerGuarantorDtlInfo.getShareHolderType());	// SHAREHOLDERTYPE  
			vecData.addElement(new Integer(coborrowerGuarantorDtlInfo.getShareHolderNo()));	// SHAREHOLDERNO
			vecData.addElement(new Double(coborrowerGuarantorDtlInfo.getTotalShares()));	// TOTALSHARES
			vecData.addElement(new Double(coborrowerGuarantorDtlInfo.getShareAmount()));	// SHARESAMOUNT
			vecData.addElement(coborrowerGuarantorDtlInfo.getBank());	// BANK
			vecData.addElement(coborrowerGuarantorDtlInfo.getBranch());	// BRANCH
			vecData.addElement(coborrowerGuarantorDtlInfo.getCaseNo());	// CASENO
			vecData.addElement(coborrowerGuarantorDtlInfo.getCoBorrowerGuarantor());	// COBORRGUARANTOR
			vecData.addElement(new Integer(coborrowerGuarantorDtlInfo.getSrlNumber()));	// SRLNUMBER

			ctlr.updateRecord(9805,vecType,vecData);
			}
			catch(Exception e)
			{
				throw new Exception(" Updation Failed "); 
			}

	}
	
	
	public CoborrowerGuarantorDtlInfo getCaseNoDetails(String bank,String branch, String caseNo) throws Exception{
		// The DataCtlr home is looked up by explicit server address, port and name rather than by
		// the cached lookup by name.
		DataCtlrHome dataHome = (DataCtlrHome)(new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome", "DataCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME));
                DataCtlr ctlr = dataHome.create();		
		Vector vecType=new Vector();
		Vector vecData=new Vector();
		RowSet rsCase = null;
		RowSet rsMisSubCode = null;
		CoborrowerGuarantorDtlInfo infoObj = new CoborrowerGuarantorDtlInfo();
				
			vecType.add("String");
			vecType.add("String");
			vecType.add("String");		
			
			vecData.add(bank);
			vecData.add(branch);
			vecData.add(caseNo);
			
			try{
			    rsCase=ctlr.getRowSet(9763,vecType,vecData);
                        }catch(Exception e){
                            throw new Exception("No Details Found For Entered Case Number !");
                            
			}                       
			rsCase.first();

			//To Get MisDescription
			vecData.clear();	
			vecData.add(bank);
			vecData.add(rsCase.getString("MISCODE"));						
			vecData.add(rsCase.getString("MISSUBCODE"));											
			rsMisSubCode= ctlr.getRowSet(9766,vecType,vecData);
			
			if(rsMisSubCode != null){
				rsMisSubCode.first();
				rsMisSubCode.getString("DESCRIPTION");
			}
		
		infoObj.setBank(bank);
		infoObj.setBranch(branch);				
		// JDBC matches column labels without regard to case, so mixed-case names read the same
		// columns as upper-case ones.
		infoObj.setCaseOpenDate(rsCase.getDate("CaseOpenDate"));
		infoObj.setCaseNo(rsCase.getString("CASENO"));
		infoObj.setInwardNo(rsCase.getString("InwardNo"));
		infoObj.setModule(rsCase.getString("Module"));                                   
        infoObj.setScheme(rsCase.getString("Scheme"));                                   
        infoObj.setDemandAmount(rsCase.getDouble("DemandAmount"));                       
		infoObj.setBorrowerName(rsCase.getString("BorrowerName"));
        infoObj.setInwardDate(rsCase.getDate("Inwarddate"));                             
        infoObj.setPurpose(rsMisSubCode.getString("Description"));                          
        infoObj.setProfession(rsCase.getString("PROFESSION"));                     

		return infoObj;		
	}
	
	public void storeCoBorrowerDetail(ArrayList coBorrowerList,ArrayList coBorrowerRemoveList,CoborrowerGuarantorDtlInfo infoObj,String code) throws EJBException,Exception{
		DataCtlrHome dataHome = (DataCtlrHome)(new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome", "DataCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME));
                DataCtlr ctlr = dataHome.create();			
			ArrayList bindList=new ArrayList();
			ArrayList coBorrowerBindList=new ArrayList();
			ArrayList bindTypeList=new ArrayList();
			ArrayList deleteBindTypeList=new ArrayList();
	
		// code is compared ignoring case and must not be null. ADD and UPDATE use coBorrowerList
		// and ignore coBorrowerRemoveList. Any other value only deletes the rows in
		// coBorrowerRemoveList.
		if(code.equalsIgnoreCase("ADD") || code.equalsIgnoreCase("UPDATE")){
	
			bindTypeList.add("String");
			bindTypeList.add("String");
			bindTypeList.add("String");
			bindTypeList.add("String");
			bindTypeList.add("String");
			bindTypeList.add("String");
			bindTypeList.add("String");
			// Type order and length must match each dataList built below: seven strings, the
			// serial number as integer, then name and profession.
			bindTypeList.add("integer");
			bindTypeList.add("String");
			bindTypeList.add("String");
			
			deleteBindTypeList.add("String");
			deleteBindTypeList.add("String");
			deleteBindTypeList.add("String");
			deleteBindTypeList.add("String");
			deleteBindTypeList.add("String");
			deleteBindTypeList.add("integer");
			
			for(int i=0;i<coBorrowerList.size();i++){
			
				ArrayList dataList=new ArrayList();
				ArrayList deleteDataList=new ArrayList();
								
				CoborrowerGuarantorDtlInfo coborrowerGuarantorDtlInfo=(CoborrowerGuarantorDtlInfo)coBorrowerList.get(i);

				// Bank, branch, case, inward number, module and scheme come from infoObj and are
				// the same in every row. Only the co-borrower/guarantor code, serial, name and
				// profession vary.
				dataList.add(infoObj.getBank());
				dataList.add(infoObj.getBranch());
				dataList.add(infoObj.getCaseNo());
				dataList.add(infoObj.getInwardNo());
				dataList.add(infoObj.getModule());
				dataList.add(infoObj.getScheme());
				dataList.add(coborrowerGuarantorDtlInfo.getCoBorrowerGuarantor());
				dataList.add(new Integer(coborrowerGuarantorDtlInfo.getSrlNumber()));
				dataList.add(coborrowerGuarantorDtlInfo.getCoBorrowerGuarantorName());
				dataList.add(coborrowerGuarantorDtlInfo.getProfession());
				

				deleteDataList.add(infoObj.getBank());
				deleteDataList.add(infoObj.getBranch());
				deleteDataList.add(infoObj.getCaseNo());
				deleteDataList.add(infoObj.getInwardNo());
				deleteDataList.add(coborrowerGuarantorDtlInfo.getCoBorrowerGuarantor());
				deleteDataList.add(new Integer(coborrowerGuarantorDtlInfo.getSrlNumber()));
				coBorrowerBindList.add(deleteDataList);
				
				
				bindList.add(dataList);
				
			}
			
			
			try{			
			    // Each listed co-borrower row is deleted by its six key values before the
			    // ten-value insert, so an UPDATE replaces existing rows instead of adding
			    // duplicates. With two entries, both batches carry two rows. The delete has to run
			    // first.
			    ctlr.preStmtExecuteBatch(9846,coBorrowerBindList,deleteBindTypeList);			
			    ctlr.preStmtExecuteBatch(9809,bindList,bindTypeList);
				coBorrowerBindList = null;
				bindList = null;
				bindTypeList = null;
				deleteBindTypeList = null;
			}catch(Exception e){
                            throw new EJBException(e.getMessage());
                        }
		}else{
		
			deleteBindTypeList.add("String");
			deleteBindTypeList.add("String");
			deleteBindTypeList.add("String");
			deleteBindTypeList.add("String");
			deleteBindTypeList.add("String");
			deleteBindTypeList.add("integer");
			
			for(int i=0;i<coBorrowerRemoveList.size();i++){
			
				ArrayList deleteDataList=new ArrayList();
								
				CoborrowerGuarantorDtlInfo coborrowerGuarantorDtlInfo=(CoborrowerGuarantorDtlInfo)coBorrowerRemoveList.get(i);

				deleteDataList.add(infoObj.getBank());
				deleteDataList.add(infoObj.getBranch());
				deleteDataList.add(infoObj.getCaseNo());
				deleteDataList.add(infoObj.getInwardNo());
				deleteDataList.add(coborrowerGuarantorDtlInfo.getCoBorrowerGuarantor());
				deleteDataList.add(new Integer(coborrowerGuarantorDtlInfo.getSrlNumber()));
			
				coBorrowerBindList.add(deleteDataList);				
				
			}
			// Failures of this delete batch propagate as thrown, without the EJBException wrapping
			// used in the ADD/UPDATE path.
			ctlr.preStmtExecuteBatch(9846,coBorrowerBindList,deleteBindTypeList);
		
		}	
		
	}
	
	public CaseInwardDocInfo getCaseInwardDocDtl(String bank,String branch,String caseNo)throws Exception{		

		CaseInwardDocInfo caseInwardDocInfo = new CaseInwardDocInfo();			
		dateFormat  = new SimpleDateFormat("dd-MMM-yyyy");

		Vector vecType=new Vector();
		Vector vecData=new Vector();
		RowSet rsCaseDocument = null;
		RowSet rsCaseInwardInfo = null;		
			
		vecType.add("String");
		vecType.add("String");
		vecType.add("String");		
	
		vecData.add(bank);
		vecData.add(branch);
		vecData.add(caseNo);
		try
		{
		    rsCaseDocument = dataCtlr.getRowSet(9825,vecType,vecData);
                   
                }catch(Exception e)
                {            
                        throw new Exception("No Document Details Found For Entered Case Number !");
                }
                // Only the first case-document row is used.
                rsCaseDocument.first();
		
		Vector vecType1=new Vector();
		Vector vecData1=new Vector();
		vecType1.add("String");
		vecType1.add("String");

		vecData1.add(bank);
		vecData1.add(branch);
		
		try
		{
			// Query 9826 is keyed by bank and branch only; the inward number is taken from its
			// first row.
			rsCaseInwardInfo= dataCtlr.getRowSet(9826,vecType1,vecData1);
                    
                
                }catch(Exception e)
                {            
                        throw new Exception("No Document Details Found For Entered Case Number !");
                }
                rsCaseInwardInfo.first();
                
                caseInwardDocInfo.setBank(bank);		
		caseInwardDocInfo.setBranch(branch);
                caseInwardDocInfo.setCaseNo(rsCaseDocument.getString("CASENO"));
                caseInwardDocInfo.setCaseIsn(rsCaseDocument.getLong("CASEISN"));                 

                // Date columns are first read as text so that a null or blank value leaves the
                // matching date unset instead of going through getDate.
                if(rsCaseDocument.getString("DOCUMENTDATE")!=null && !(rsCaseDocument.getString("DOCUMENTDATE").trim()).equals(""))
				caseInwardDocInfo.setSubmittedDate(rsCaseDocument.getDate("DOCUMENTDATE"));		
                            
                if(rsCaseDocument.getString("EXPIERYDATE")!=null && !(rsCaseDocument.getString("EXPIERYDATE").trim()).equals(""))
				caseInwardDocInfo.setExpiryDate(rsCaseDocument.getDate("EXPIERYDATE"));		
                
		caseInwardDocInfo.setDocRemark(rsCaseDocument.getString("DOCUMENTREMARK"));		
                
                if(rsCaseDocument.getString("INWARDDATE")!=null && !(rsCaseDocument.getString("INWARDDATE").trim()).equals(""))
			caseInwardDocInfo.setInwardDate(rsCaseDocument.getDate("INWARDDATE"));					
			
		caseInwardDocInfo.setInwardNo(rsCaseInwardInfo.getString("INWARDNO"));	
		Vector vecType2=new Vector();
		Vector vecData2=new Vector();
		RowSet rsDocument = null;
								
		vecType2.add("String");
		vecType2.add("String");
		vecType2.add("String");		
	
		// Branch and case number here come from the case-document row read above, not straight
		// from the parameters.
		vecData2.add(bank);
		vecData2.add(caseInwardDocInfo.getBranch());
		vecData2.add(caseInwardDocInfo.getCaseNo());
        try
		{
			rsDocument= dataCtlr.getRowSet(9827,vecType2,vecData2);
                        
                }catch(Exception e)
                {
                        throw new Exception("No Document Details Found For Entered Case Number !");
                }
                // A null rowset and an empty one give the same not-found exception. After the
                // count check the cursor goes back to the first row, and only that row is mapped.
                if(rsDocument!=null && rsDocument.first()){
			rsDocument.last();
			if(rsDocument.getRow() == 0)
				throw new Exception("No Document Details Found For Entered Case Number !");			
			else
				rsDocument.first();
                }else{
                    throw new Exception("No Document Details Found For Entered Case Number !");
                }

		caseInwardDocInfo.setDocCode(rsDocument.getString("DOCUMENTCODE"));
		caseInwardDocInfo.setDocumnentDesc(rsDocument.getString("DESCRIPTION"));
		caseInwardDocInfo.setMandatory(rsDocument.getString("MANDATORY"));
		return caseInwardDocInfo;
	}		

	public void insertCaseInwardDocDetails(CaseInwardDocInfo caseInwardDocInfo)	throws Exception 
	{
		Vector vecType=new Vector();
		Vector vecData=new Vector();
				
		// The ten types must line up one to one with the ten values below and with the binds of
		// statement 9829.
		vecType.add("String");	// BANKCODE
		vecType.add("String");	// BRANCHCODE
		vecType.add("String");	// CASENO
		vecType.add("long");		// CASEISN 
		vecType.add("String");	// INWARDNO
		vecType.add("String");	// INWARDDATE
		vecType.add("String");	// DOCUMENTCODE 
		vecType.add("String");	// DOCUMENTDATE 
		vecType.add("String");	// EXPIERYDATE
		vecType.add("String");	// DOCUMENTREMARK 

		vecData.add(caseInwardDocInfo.getBank());	// BANKCODE
		vecData.add(caseInwardDocInfo.getBranch());	// BRANCHCODE
		vecData.add(caseInwardDocInfo.getCaseNo());	// CASENO
		vecData.add(new Long(caseInwardDocInfo.getCaseIsn()));	// CASEISN
		vecData.add(caseInwardDocInfo.getInwardNo());	// INWARDNO
		vecData.add(caseInwardDocInfo.getInwardDate());	// INWARDDATE 
		vecData.add(caseInwardDocInfo.getDocCode());	// DOCUMENTCODE
		vecData.add(caseInwardDocInfo.getSubmittedDate());	// DOCUMENTDATE 
		vecData.add(caseInwardDocInfo.getExpiryDate());	// EXPIERYDATE
		vecData.add(caseInwardDocInfo.getDocRemark());	// DOCUMENTREMARK 

			try
			{
			    // Every insert failure, not only a duplicate row, is reported with this message.
			    dataCtlr.addNewRecord(9829,vecType,vecData);
				 
                        }    
			catch(Exception e)
			{
				throw new Exception("Record already exists for CaseNo - "+caseInwardDocInfo.getCaseNo());
			}

	}
	
	
	
	public void updateLoansDisb(DHash reqData)throws EJBException{
    
    DataCtlr dataCtlr = null;
    try{
    	// The remote reference is obtained before any reqData value is read, and a lookup failure
    	// aborts with the cause attached.
    	DataCtlrHome dataCtlrHome = (DataCtlrHome)(new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome", "DataCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME));
    	dataCtlr = dataCtlrHome.create();	
                	
	}catch(Exception exception){
    	throw new EJBException("Could not get data remote reference",exception);
    }
        
    double installAmount=reqData.getDouble("InstallmentAmount");
    Date currentDate=(Date)reqData.getDate("currentDate");
                                    
    long accISN=reqData.getLong("accountISN");
    int moratoriumPeriod=reqData.getInt("moratoriumperiod");
    int periodDiff=reqData.getInt("diffMonth");
    int statusCode=9866 ;
    Vector dateVect = new Vector();
    Vector dateType =new Vector();
    dateType.addElement("Date");   		// INSATLLMENTDATE
    dateType.addElement("double");      // INSTALLMENTAMOUNT
    dateType.addElement("long");		// INWARDISN
    dateType.addElement("long");		// ISN
    dateType.addElement("Date");		// LASTSCROLLDATE

    
    if(periodDiff <= moratoriumPeriod){
    	int diffMonth =moratoriumPeriod - periodDiff;
		// computeInstallmentDate runs before the EDT check, so it may query and throw even when
		// the 10085 branch later discards its result.
		dateVect.addElement(computeInstallmentDate(reqData));// INSATLLMENTDATE
    }else{
    	dateVect.addElement(computeInstallmentDate(reqData));// INSATLLMENTDATE    
    }
    
    
    dateVect.addElement(String.valueOf(installAmount));// INSTALLMENTAMOUNT
    // INWARDISN and ISN are both bound to the same account ISN.
    dateVect.addElement(String.valueOf(accISN));		// INWARDISN
    dateVect.addElement(String.valueOf(accISN)); 	// ISN
    dateVect.addElement(currentDate);				// LASTSCROLLDATE
    
    String tlInstallmentDateOn=reqData.getString("TLInsallmentDateOn");
    double disbursementAmt=reqData.getDouble("DisbursementAmt");
    
    // A positive disbursement with the EDT rule switches to statement 10085, which binds only
    // amount, ISN and date. Both vectors are rebuilt so their length and order match that
    // statement. TLInsallmentDateOn is read here for every mode, so it must be present even for L
    // or O.
    if(disbursementAmt>0 && tlInstallmentDateOn.equalsIgnoreCase("EDT")){
        statusCode=10085;
        dateType=null;dateVect=null;
        dateType=new Vector();dateVect=new Vector();

		dateType.addElement("double");
		dateType.addElement("long");
		dateType.addElement("Date");				
        
	    dateVect.addElement(String.valueOf(installAmount));
	    dateVect.addElement(String.valueOf(accISN));
    	dateVect.addElement(currentDate);    
    }
	
    // The cause of an update failure is dropped; only the fixed message is thrown.
    try{
    	dataCtlr.updateRecord(statusCode,dateType,dateVect);
    }catch(Exception exception){
    	throw new EJBException(" Record not updated !");
    }
    
    }
    
    
    
    private Date computeInstallmentDate(DHash reqData)throws EJBException{
    
    DataCtlr dataCtlr = null;
    try{
    	DataCtlrHome dataCtlrHome = (DataCtlrHome)(new EJBHomeCache().getHome("dm.ejb.common.DataCtlrHome", "DataCtlr",DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME));
    	dataCtlr = dataCtlrHome.create();	
                	
		}catch(Exception exception){
    	throw new EJBException("Could not get data remote reference",exception);
    }

    String payRepayMode=reqData.getString("payRepayMode");
    String tlInstallmentDateOn=reqData.getString("TLInsallmentDateOn");
    double disbursementAmt=reqData.getDouble("DisbursementAmt");
    Date reviewDate=(Date) reqData.getDate("ReviewDate");
    Date nextDueDate=(Date) reqData.getDate("NextDueDate");
    Date currentDate=(Date)reqData.getDate("currentDate");
    long accISN=reqData.getLong("accountISN");
                                
    Date addMonthsDate=null;
    // An unrecognised payRepayMode leaves month at 0, so the calendar rules below produce a date
    // in the current month.
    int month=0;
    // Modes L and O skip the calendar arithmetic and return ReviewDate as it is.
    // TLInsallmentDateOn is not compared on this path.
    if(payRepayMode.equalsIgnoreCase("L") || payRepayMode.equalsIgnoreCase("O")){
        addMonthsDate=reviewDate;
    }else{
    	if(payRepayMode.equalsIgnoreCase("M")){
        	month=1;
        }else if(payRepayMode.equalsIgnoreCase("Q")){
        		month=3;
        }else if(payRepayMode.equalsIgnoreCase("H")) {
        		month=6;
        }else if(payRepayMode.equalsIgnoreCase("Y")){
        		month=12;
        }
        	
        int dat=0, yr=0, mon=0;
        // java.sql.Date inherits getMonth (0-based) and getYear (years since 1900) from
        // java.util.Date. So mon runs 1 to 12 and yr is 124 for 2024, and new Date(yr, mon-1, day)
        // below takes the same forms back.
        mon=currentDate.getMonth()+1;
        yr=currentDate.getYear();
        	
        if(tlInstallmentDateOn.equalsIgnoreCase("Acc")){
                dat=currentDate.getDate();
                mon=mon+month;
                // month is at most 12 and mon at most 12, so one subtraction always brings mon
                // back into 1..12. For example, November (11) plus a quarter (3) gives 14, which
                // becomes February of the next year.
                if(mon > 12){
            		mon=mon-12;	
            		yr++;
            	} // if
            	// The current day of month is kept. java.util.Date rolls an out-of-range day
            	// forward, so the 31st of January plus one month yields a date in early March.
            	addMonthsDate=new Date(yr,mon-1,dat);
            
            }else if(tlInstallmentDateOn.equalsIgnoreCase("EOM")){
            	int days=daysInMonth(mon,yr);                
            	mon=mon+month;
				if(mon > 12){
                   	mon=mon-12;
                   	yr++;
            	} // if
            	// Only the day count of the target month decides the date. For example, January
            	// with mode M in year 124 gives February 29.
            	int dayss=daysInMonth(mon,yr);
                addMonthsDate=new Date(yr,mon-1,dayss);

        	}else if(tlInstallmentDateOn.equalsIgnoreCase("15M")){
        			dat=15;
        			mon=mon+month;
        			if(mon > 12){
                  		mon=mon-12;
                  		yr++;
                	} //if
                 	addMonthsDate=new Date(yr,mon-1,dat);

            }else if(tlInstallmentDateOn.equalsIgnoreCase("BOM")){
                   	dat=1;
                   	mon=mon+month;
                   	if(mon > 12){
                  		mon=mon-12;
                  		yr++;
                	} //if
                   	addMonthsDate=new Date(yr,mon-1,dat);
            }else{
            	addMonthsDate=nextDueDate;
                   		
                // The stored NextDueDate is used as given unless a disbursement is present or it
                // is null. In that case it is reread by query 1005 using bank and account ISN, and
                // only the first row is taken.
                if(disbursementAmt>0 || nextDueDate==null){
                   	Vector vecType =new Vector();
                   	Vector vecData =new Vector();
                    RowSet rowSet = null;
                                        // select data for next due date
                           vecType.addElement("String");
                           vecData.addElement(reqData.getString("Bank"));
                           vecType.addElement("long");
                           vecData.addElement(String.valueOf(accISN));
                           try{                      
                        	   	// Any failure here, including an empty result, surfaces as the
                        	   	// same EJBException message.
                        	   	rowSet=dataCtlr.getRowSet(1005,vecType,vecData);
                        	   	rowSet.first();
                        	   	addMonthsDate=rowSet.getDate("NEXTDUEDATE");
                        	}catch (SQLException e) {
                           			throw new EJBException("No details found in TermLoansData table ! ");
                           	}catch (Exception e) {
                          			throw new EJBException("No details found in TermLoansData table ! ");
	    				}
            	}// if 
        	}// else
    }// else

    return addMonthsDate;
    }
    
    //Returns no. of Dates in particular Month
    private int daysInMonth(int month, int year){
    int days=0;
    if (month==1 || month==3 || month==5 || month==7 || month==8 || month==10 || month==12)
	days=31;
    else if (month==4 || month==6 || month==9 || month==11)
		days=30;
    else if (month==2)
	{            
                // year arrives as years since 1900, so 124 (2024) gives 29 days and 125 gives 28.
                if(year < 400 && (year % 4) == 0){
                    days=29;
                }else if( year > 400 && (year % 400) == 0){
                    days=29;
                }else{
                    days = 28;
                }
	}
    
    return days;	
    }
}
