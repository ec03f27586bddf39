package dm.ejb.loans;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.SearchCtlr;
import dm.ejb.common.SearchCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class DrawingPowerCtlrEJB implements SessionBean{

private static String escapeSql(String value){
	return value == null ? null : value.replace("'", "''");
}

public ArrayList getScrtSubMHdrDet(String bank,String branch,String custID,Date recordedDate) throws SQLException,Exception{
	
	DataCtlrHome datactlrhome = ( DataCtlrHome )EJBHomeCache.getHome("DataCtlr");
	DataCtlr datactlr = datactlrhome.create();
	java.sql.ResultSet resultset = null;
	
	ArrayList arrScrtHdrDet = new java.util.ArrayList();
	String dt = new SimpleDateFormat("dd-MMM-yyyy").format(recordedDate);
		
	  try {
					
			StringBuffer strBuffer = new StringBuffer();
			int m = 0;
			
			strBuffer.append(" Select * from ScrtSubMHeader where Bank='"+escapeSql(bank)+"'  and Branch=  '"+escapeSql(branch)+"'  and  CustomerID='"+escapeSql(custID)+"' and RecordedDate= '"+dt+"'and DPCalculatedFlag='N'");
			resultset=datactlr.getRowSet(strBuffer.toString());
			
			try{
				if(!resultset.next()){
						throw new Exception("No Record found");
				}
		    }
		   catch(Exception e){
			   throw new EJBException("No Securities To Modify Or Drawing Power Is Already Calculated.");
		   }
				
			boolean b = true;
			
			// rewind after the existence check
 			resultset.beforeFirst(); 
		        
			int intPos = 0;
				     		       
			while(resultset.next()){
				Hashtable hash = new Hashtable();
				if (resultset.getString("Bank")!= null)
					hash.put("Bank", resultset.getString("Bank"));
				if (resultset.getString("Branch")!= null)
					hash.put("Branch", resultset.getString("Branch"));
				if (resultset.getString("CustomerId")!= null)
					hash.put("CustomerId", resultset.getString("CustomerId"));
				if (new Long(resultset.getLong("CustomerISN"))!= null)
					hash.put("CustomerISN", new Long(resultset.getLong("CustomerISN")));
				if (resultset.getDate("RecordedDate")!= null)
					hash.put("RecordedDate", resultset.getDate("RecordedDate"));
				if (resultset.getString("SecurityCode")!= null)
					hash.put("SecurityCode", resultset.getString("SecurityCode"));
				if (resultset.getString("DPCalculatedFlag")!= null)
					hash.put("DPCalculatedFlag", resultset.getString("DPCalculatedFlag"));
				if (resultset.getString("OperatorId")!= null)
					hash.put("OperatorId", resultset.getString("OperatorId"));
				if (resultset.getDate("DocSubmissionDate")!= null)
					hash.put("DocSubmissionDate", resultset.getDate("DocSubmissionDate"));
				if (resultset.getDate("DPeffectiveFrom")!= null)
					hash.put("DPeffectiveFrom", resultset.getDate("DPeffectiveFrom"));
				if (resultset.getDate("DPeffectiveTo")!= null)
					hash.put("DPeffectiveTo", resultset.getDate("DPeffectiveTo"));
				if (new Double(resultset.getDouble("DPAmount"))!= null)
					hash.put("DPAmount", new Double(resultset.getDouble("DPAmount")));
				
				arrScrtHdrDet.add(intPos,hash);
		    
		   }
		   
		 }finally{
			 resultset = null;
		 }
		
		return arrScrtHdrDet;
	  }
			   
	  		   
public Hashtable getScrtSubMDet(String strcustomerID,String strSecCode)throws SQLException,Exception{
		 
		 DataCtlrHome datactlrhome = ( DataCtlrHome )EJBHomeCache.getHome("DataCtlr");
		 DataCtlr datactlr = datactlrhome.create();
		 java.sql.ResultSet resultset = null;
		 
		
		 Hashtable hashtable = new Hashtable();
		 try{
			 
		 
			StringBuffer strBuffer = new StringBuffer();
			strBuffer.append(" Select * from ScrtSubMDetails where CustomerID='"+escapeSql(strcustomerID)+"' and SecurityMainCode= '"+escapeSql(strSecCode)+"'");
		       
			resultset=datactlr.getRowSet(strBuffer.toString());
			try{
				if(!resultset.next()){
						throw new Exception("No Record found");
				}
		    }
		   catch(Exception e){
			   throw new EJBException("No Securities Details to Modify");
		   }
				

			boolean b = true;
			
 			resultset.beforeFirst(); 
				
				resultset.next();
				
				if(resultset.getString("Bank") != null)
					hashtable.put("Bank",resultset.getString("Bank"));
				if(resultset.getString("Branch") != null)
					hashtable.put("Branch",resultset.getString("Branch"));
				if(resultset.getString("CustomerId") != null)
					hashtable.put("CustomerId",resultset.getString("CustomerId"));
				if(new Long(resultset.getLong("CustomerISN"))!= null)
					hashtable.put("CustomerISN",new Long(resultset.getLong("CustomerISN")));
				if (resultset.getDate("RecordedDate")!= null)
					hashtable.put("RecordedDate",resultset.getDate("RecordedDate"));
				if (resultset.getString("SecurityMainCode")!= null)
					hashtable.put("SecurityMainCode",resultset.getString("SecurityMainCode"));
				if (resultset.getString("SecuritySubCode")!= null)
					hashtable.put("SecuritySubCode",resultset.getString("SecuritySubCode"));
				if (new Double(resultset.getDouble("SecurityValue"))!= null)
					hashtable.put("SecurityValue",new Double(resultset.getDouble("SecurityValue")));
				if (resultset.getString("DPcalculatedFlag") != null)
					hashtable.put("DPcalculatedFlag",resultset.getString("DPcalculatedFlag"));
				if (resultset.getString("OperatorId")!= null)
					hashtable.put("OperatorId",resultset.getString("OperatorId"));
				if (new Double(resultset.getDouble("Margin"))!= null)
					hashtable.put("Margin",new Double(resultset.getDouble("Margin")));
				if(new Double(resultset.getDouble("DrawingPower"))!= null)
					hashtable.put("DrawingPower",new Double(resultset.getDouble("DrawingPower")));
		    
		   
		 }finally{
			 resultset = null;
		 }
		
		 return hashtable;
		
	}
	
	public Hashtable getScrtSubMDet(String strBank,String strBranch,String strcustomerID,String strSecCode)throws SQLException,Exception{
		 
		 DataCtlrHome datactlrhome = ( DataCtlrHome )EJBHomeCache.getHome("DataCtlr");
		 DataCtlr datactlr = datactlrhome.create();
		 java.sql.ResultSet resultset = null;
		 
		
		 Hashtable hashtable = new Hashtable();
		 try{
			 
		 
			StringBuffer strBuffer = new StringBuffer();
			strBuffer.append(" Select * from ScrtSubMDetails where Bank='"+escapeSql(strBank)+"'  and Branch=  '"+escapeSql(strBranch)+"'  and  CustomerID='"+escapeSql(strcustomerID)+"' and SecurityMainCode= '"+escapeSql(strSecCode)+"'");
			resultset=datactlr.getRowSet(strBuffer.toString());
			try{
				if(!resultset.next()){
					throw new Exception("No Record found");
				}
		    }
		    catch(Exception e){
			   throw new EJBException("No Securities Details to Modify");
		    }
				

			boolean b = true;
			
 			resultset.beforeFirst(); 
				
				resultset.next();
				
				if(resultset.getString("Bank") != null)
					hashtable.put("Bank",resultset.getString("Bank"));
				if(resultset.getString("Branch") != null)
					hashtable.put("Branch",resultset.getString("Branch"));
				if(resultset.getString("CustomerId") != null)
					hashtable.put("CustomerId",resultset.getString("CustomerId"));
				if(new Long(resultset.getLong("CustomerISN"))!= null)
					hashtable.put("CustomerISN",new Long(resultset.getLong("CustomerISN")));
				if (resultset.getDate("RecordedDate")!= null)
					hashtable.put("RecordedDate",resultset.getDate("RecordedDate"));
				if (resultset.getString("SecurityMainCode")!= null)
					hashtable.put("SecurityMainCode",resultset.getString("SecurityMainCode"));
				if (resultset.getString("SecuritySubCode")!= null)
					hashtable.put("SecuritySubCode",resultset.getString("SecuritySubCode"));
				if (new Double(resultset.getDouble("SecurityValue"))!= null)
					hashtable.put("SecurityValue",new Double(resultset.getDouble("SecurityValue")));
				if (resultset.getString("DPcalculatedFlag") != null)
					hashtable.put("DPcalculatedFlag",resultset.getString("DPcalculatedFlag"));
				if (resultset.getString("OperatorId")!= null)
					hashtable.put("OperatorId",resultset.getString("OperatorId"));
				if (new Double(resultset.getDouble("Margin"))!= null)
					hashtable.put("Margin",new Double(resultset.getDouble("Margin")));
				if(new Double(resultset.getDouble("DrawingPower"))!= null)
					hashtable.put("DrawingPower",new Double(resultset.getDouble("DrawingPower")));
					
								    
		   
		 }finally{
			 resultset = null;
		 }
		
		 return hashtable;
		
	}
	


public int modifySecudityDetails(String customerId,String securityMainCode,double securityvalue)throws SQLException, Exception{
		
	DataCtlrHome datactlrhome = ( DataCtlrHome )EJBHomeCache.getHome("DataCtlr");
	DataCtlr datactlr = datactlrhome.create();
		
	int updateCount = 0;
		
	try{
		StringBuffer strBuffer = new StringBuffer();
		strBuffer.append("Update ScrtSubMDetails set SecurityValue="+securityvalue+" where CustomerID='"+escapeSql(customerId)+"' and SecurityMainCode='"+escapeSql(securityMainCode)+"'");	
		updateCount=datactlr.updateRecord(strBuffer.toString());
		
		if (updateCount == 0){
		 throw new EJBException("Could not set Market Value in ScrtSubMDetails");
	}
    }
	finally{
	
	}
	return updateCount;
    
   }

public int modifySecudityDetails(String strBank,String strBranch,String customerId,String securityMainCode,double securityvalue)throws SQLException, Exception{
	
	DataCtlrHome datactlrhome = ( DataCtlrHome )EJBHomeCache.getHome("DataCtlr");
	DataCtlr datactlr = datactlrhome.create();
		
	int updateCount = 0;
		
	try{
		StringBuffer strBuffer = new StringBuffer();
		strBuffer.append("Update ScrtSubMDetails set SecurityValue="+securityvalue+" where Bank='"+escapeSql(strBank)+"'  and Branch=  '"+escapeSql(strBranch)+"'  and CustomerID='"+escapeSql(customerId)+"' and SecurityMainCode='"+escapeSql(securityMainCode)+"'");	
		updateCount=datactlr.updateRecord(strBuffer.toString());
		
		if (updateCount == 0){
		 throw new EJBException("Could not set Market Value in ScrtSubMDetails");
	}
    }
	finally{
	}
	return updateCount;
}

public int deleteCustSecHeader(String CustId,java.util.Date recordedDate,String strSecCode)throws SQLException,Exception{
			
	DataCtlrHome datactlrhome = ( DataCtlrHome )EJBHomeCache.getHome("DataCtlr");
	DataCtlr datactlr = datactlrhome.create();
	
	String dt = new SimpleDateFormat("dd-MMM-yyyy").format(recordedDate);
		
	int deleteCount = 0;
		
	try{
		StringBuffer strBuffer = new StringBuffer();
	
		strBuffer.append("Delete ScrtSubMHeader where CustomerID='"+escapeSql(CustId)+"' and RecordedDate='"+dt+"' and SecurityCode='"+escapeSql(strSecCode)+"'");
		
	
		
		deleteCount=datactlr.deleteRecord(strBuffer.toString());
		if (deleteCount == 0){
			throw new EJBException("Could not delete record from ScrtSubMHeader for CustomerID='"+CustId+"' and RecordedDate='"+dt+"'");
		}
		
		
	}
	finally{
	}
	return deleteCount;

}

public int deleteCustSecHeader(String strBank,String strBranch,String CustId,java.util.Date recordedDate,String strSecCode) throws SQLException,Exception{
	
	DataCtlrHome datactlrhome = ( DataCtlrHome )EJBHomeCache.getHome("DataCtlr");
	DataCtlr datactlr = datactlrhome.create();
	
	String dt = new SimpleDateFormat("dd-MMM-yyyy").format(recordedDate);
		
	int deleteCount = 0;
		
	try{
		StringBuffer strBuffer = new StringBuffer();
	
		strBuffer.append("Delete ScrtSubMHeader where Bank='"+escapeSql(strBank)+"'  and Branch=  '"+escapeSql(strBranch)+"'  and CustomerID='"+escapeSql(CustId)+"' and RecordedDate='"+dt+"' and SecurityCode='"+escapeSql(strSecCode)+"'");
		
	
		
		deleteCount=datactlr.deleteRecord(strBuffer.toString());
		if (deleteCount == 0){
			throw new EJBException("Could not delete record from ScrtSubMHeader for CustomerID='"+CustId+"' and RecordedDate='"+dt+"'");
		}
		
		
	}
	finally{
	}
	return deleteCount;
}

public int deleteSecurityDet(String CustId,String strSecCode) throws SQLException,Exception{

	DataCtlrHome datactlrhome = ( DataCtlrHome )EJBHomeCache.getHome("DataCtlr");
	DataCtlr datactlr = datactlrhome.create();
	
	int deleteCount = 0;
		
	try{
		StringBuffer strBuffer = new StringBuffer();
	
		strBuffer.append("Delete ScrtSubMDetails where CustomerID='"+escapeSql(CustId)+"' and SecurityMainCode= '"+escapeSql(strSecCode)+"'");
		
	
		
		deleteCount=datactlr.deleteRecord(strBuffer.toString());
		if (deleteCount == 0){
			throw new EJBException("Could not delete record from ScrtSubMDetails forCustomerID='"+CustId+"' and SecurityMainCode= '"+strSecCode+"'");
		}
		
		
	}
	finally{
	}
	return deleteCount;
}

public int deleteSecurityDet(String strBank,String strBranch,String CustId,String strSecCode) throws SQLException,Exception{

	DataCtlrHome datactlrhome = ( DataCtlrHome )EJBHomeCache.getHome("DataCtlr");
	DataCtlr datactlr = datactlrhome.create();
	
	int deleteCount = 0;
		
	try{
		StringBuffer strBuffer = new StringBuffer();
	
		strBuffer.append("Delete ScrtSubMDetails where Bank='"+escapeSql(strBank)+"'  and Branch=  '"+escapeSql(strBranch)+"'  and CustomerID='"+escapeSql(CustId)+"' and SecurityMainCode= '"+escapeSql(strSecCode)+"'");
		
	
		
		deleteCount=datactlr.deleteRecord(strBuffer.toString());
		if (deleteCount == 0){
			throw new EJBException("Could not delete record from ScrtSubMDetails forCustomerID='"+CustId+"' and SecurityMainCode= '"+strSecCode+"'");
		}
		
		
	}
	finally{
	}
	return deleteCount;
}

public int updateScrtSubMHeader(String strCustomerID,java.util.Date dtDocSubmission , java.util.Date dtDPEffectiveFrom , java.util.Date dtDPEffectiveTo ,java.util.Date dtRecordeddate )throws SQLException,Exception{


	DataCtlrHome datactlrhome = ( DataCtlrHome )EJBHomeCache.getHome("DataCtlr");
	DataCtlr datactlr = datactlrhome.create();

	SimpleDateFormat sdfDT = new SimpleDateFormat("dd-MMM-yyyy ");
	String dtDocSub = sdfDT.format(dtDocSubmission);
	String dtEffectiveFrom = sdfDT.format(dtDPEffectiveFrom);
	String dtEffectiveTo = sdfDT.format(dtDPEffectiveTo);
	String dt =  sdfDT.format(dtRecordeddate);
	int updatecount = 0;
	
	try{
		StringBuffer strBuffer = new StringBuffer();
		
		strBuffer.append("update ScrtSubMHeader set DocSubmissionDate ='"+dtDocSub+"' ,"+
					"DPEffectiveFrom = '"+dtEffectiveFrom+"', "+
					"DPEffectiveTo = '"+dtEffectiveTo+"' \t"+
				 "where CustomerID='"+escapeSql(strCustomerID)+"' and RecordedDate = '"+dt+"'");
				
		updatecount = datactlr.updateRecord(strBuffer.toString());	
		
		if (updatecount == 0)
 			throw new EJBException("Problem in Updating the ScrtSubMHeader ");
	}
	finally
	{
		
	} 
	return updatecount;
}

public int updateScrtSubMHeader(String strBank,String strBranch,String strCustomerID,java.util.Date dtDocSubmission , java.util.Date dtDPEffectiveFrom , java.util.Date dtDPEffectiveTo ,java.util.Date dtRecordeddate )throws SQLException,Exception{

	DataCtlrHome datactlrhome = ( DataCtlrHome )EJBHomeCache.getHome("DataCtlr");
	DataCtlr datactlr = datactlrhome.create();

	SimpleDateFormat sdfDT = new SimpleDateFormat("dd-MMM-yyyy ");
	String dtDocSub = sdfDT.format(dtDocSubmission);
	String dtEffectiveFrom = sdfDT.format(dtDPEffectiveFrom);
	String dtEffectiveTo = sdfDT.format(dtDPEffectiveTo);
	String dt =  sdfDT.format(dtRecordeddate);
	int updatecount = 0;
	
	try{
		StringBuffer strBuffer = new StringBuffer();
		
		strBuffer.append("update ScrtSubMHeader set DocSubmissionDate ='"+dtDocSub+"' ,"+
					"DPEffectiveFrom = '"+dtEffectiveFrom+"', "+
					"DPEffectiveTo = '"+dtEffectiveTo+"' \t"+
				 "where Bank='"+escapeSql(strBank)+"'  and Branch=  '"+escapeSql(strBranch)+"'  and CustomerID='"+escapeSql(strCustomerID)+"' and RecordedDate = '"+dt+"'");
				
		updatecount = datactlr.updateRecord(strBuffer.toString());	
		
		if (updatecount == 0)
 			throw new EJBException("Problem in Updating the ScrtSubMHeader ");
	}
	finally
	{
		
	} 
	
	return updatecount;
}

public boolean checkAcctOpenDate(java.util.Date dateOpenDate, java.util.Date dateCurrentDate)throws SQLException,Exception{
		 if ( dateOpenDate.compareTo(dateCurrentDate) != 0 )
		 throw new EJBException("'Account has not been opened today, please use account closing"); 
		 return true;
 }
 
public boolean checkSecDet(Hashtable htbSecDetails) throws Exception{
		if(htbSecDetails.isEmpty())
			throw new EJBException ("No Securities Details to Modify");
		return true;
 }
 
public Hashtable getModuleInfo(String strModuleCode, String strOption)throws Exception {
	MainCtlrHome mainctlrHome = ( MainCtlrHome )EJBHomeCache.getHome("MainCtlr");
	MainCtlr mainctlr = mainctlrHome.create();
    try {
        return mainctlr.getModuleInfo(strModuleCode, strOption);
    } finally {
        mainctlr = null;
        mainctlrHome = null;
    }
  }
  
public Hashtable getSchemeInfo(String strBank,String strBranch,String strSchemeCode, String strOption) throws Exception {
	MainCtlrHome mainctlrHome = ( MainCtlrHome )EJBHomeCache.getHome("MainCtlr");
	MainCtlr mainctlr = mainctlrHome.create();
    try {
        return mainctlr.getSchemeInfo(strBank, strBranch, strSchemeCode,strOption);
    } finally     {
        mainctlr = null;
        mainctlrHome = null;
    }
 }
 
public Hashtable getAccountDetails(String bankCode,String branchCode,String CustomerId,String AccountNo, String option) throws Exception{
	SearchCtlrHome searchctlrHome = ( SearchCtlrHome )EJBHomeCache.getHome("SearchCtlr");
	SearchCtlr searchctlr = searchctlrHome.create();
	try{
		 return  searchctlr.getAccountDetails(bankCode,branchCode,CustomerId,AccountNo,option);
	}
	finally{
		searchctlr = null;
		searchctlrHome = null;
	}
 }
 
 public Hashtable getCustomerDetailsOnly(String bankcode,String customerid)throws Exception{
	SearchCtlrHome searchctlrHome = ( SearchCtlrHome )EJBHomeCache.getHome("SearchCtlr");
	SearchCtlr searchctlr = searchctlrHome.create();
	try {	
	        return  searchctlr.getCustomerDetailsOnly(bankcode,customerid);
	}
	finally{
		searchctlr = null;
		searchctlrHome = null;
	}
 }
 
 public RowSet getSubCode(String strcode,String strmaincode)throws Exception{
	RowSet rowset = null;
	int intQueryId =2119;// stored query id for the sub code lookup
	Vector vparamname = new Vector();
	Vector vparamvalue = new Vector();
	vparamname.addElement("String");
	vparamname.addElement("String");

	vparamvalue.addElement(strcode);
	vparamvalue.addElement(strmaincode);

	DataCtlrHome dataCtlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
	DataCtlr datactlr = dataCtlrHome.create();
	try{
		   rowset = datactlr.getRowSet(intQueryId,vparamname,vparamvalue);
		   if(!rowset.next()){
				throw new Exception("No Record found");
		   }
		   rowset.beforeFirst();
		   return rowset;
	}
	catch(Exception e){
		   throw new EJBException("Problem with the getSubCode"+e.getMessage());
	}
 }
 
 
 
 public String  getRecordpresent(String Bank,String branchcode,long custISN,String strMainCode)throws Exception{
	
	DataCtlrHome datactlrhome = ( DataCtlrHome )EJBHomeCache.getHome("DataCtlr");
	DataCtlr datactlr = datactlrhome.create();
	RowSet rowset = null;
	String strRecordPresent = "";
	String strQuery = "Select count(*) from CustSecurity where Bank='"+escapeSql(Bank)+"' and Branch='"+escapeSql(branchcode)+"' and  CustomerISN = " + custISN + " and SecurityMainCode=  '"+escapeSql(strMainCode)+"'";
	try{
	rowset = datactlr.getRowSet(strQuery);
	rowset.beforeFirst();
	rowset.next();
	int intCount = Integer.parseInt(rowset.getString(1));
		if(intCount > 0) 
		{
			strRecordPresent = "Y";
		}
		else
		{
			strRecordPresent = "N";
		}
	return strRecordPresent;
	
	}
	finally{
	
	
	}
 }
	

public void addCustSecurity(Hashtable htbValue)throws Exception{
		
	DataCtlrHome datactlrhome = ( DataCtlrHome )EJBHomeCache.getHome("DataCtlr");
	DataCtlr datactlr = datactlrhome.create();
		
	String strBank = (String)htbValue.get("strBank");
	String strBranch = (String)htbValue.get("strBranch");
	String strCustomerID = (String)htbValue.get("strCustomerID");
	long lngCustomerISN = (long) (Long)htbValue.get("lngCustomerISN");
	String strSecuritymainCode = (String)htbValue.get("strSecuritymainCode");
	String strSecType = (String)htbValue.get("strSecType");
	
	String strQuery = "Insert Into CustSecurity ( Bank ,Branch ,CustomerId ,CustomerISN ,SecurityMainCode,Securitytype)"+
									"values ('"+escapeSql(strBank)+"','"+escapeSql(strBranch)+"','"+escapeSql(strCustomerID)+"',"+lngCustomerISN+",'"+escapeSql(strSecuritymainCode)+"','"+escapeSql(strSecType)+"')";

	try
	{
		datactlr.addNewRecord(strQuery);
	}
    finally{
	   	
    }
}

}
