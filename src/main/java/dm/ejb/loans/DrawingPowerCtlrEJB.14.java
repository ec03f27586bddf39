package dm.ejb.loans;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class DrawingPowerCtlrEJB implements SessionBean
{ 

  public ArrayList getAdhcLmtsRgstrDet(long lAcId,java.util.Date dtEFrom)throws SQLException,Exception 
  {             
                           
    DataCtlrHome 						ctlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
    DataCtlr 								dataCtlr = ctlrHome.create();
    java.sql.Date						dt = null;
    ArrayList 							al = new ArrayList();
    Hashtable 							ht=null;
    int                     jcounta=0;
		SimpleDateFormat 		df=new SimpleDateFormat("dd-MMM-yyyy");
		String							sEffectiveFrom="";
		sEffectiveFrom=df.format(dtEFrom);
	  RowSet              prs=null;
	  
    try { 	
    	Vector vCols=new Vector();
			Vector vVals=new Vector();
			vCols.add("long");
			vCols.add("Date");
			vCols.add("String");
			vVals.add(new Long(lAcId)); 
			vVals.add(dtEFrom);
			vVals.add("A"); 

    	prs=dataCtlr.getRowSet(10291,vCols,vVals); 
    	int iCount=0;
    	try
    	{
    		String sRecInfo = "";
    		if(prs.next())
    		  iCount=1;
    		else 
    		  throw new Exception ("No Record found");	  
    	}
    	catch(Exception e){
    		throw new EJBException ("No Limits to cancel");
    	}
    	prs.beforeFirst();
     while(prs.next()){ 
                            
        ht=new Hashtable();
        if (prs.getString("Bank") != null) 
          ht.put("Bank"+jcounta,prs.getString("Bank"));
        if (prs.getString("Branch") != null) 
          ht.put("Branch"+jcounta,prs.getString("Branch"));
        if (prs.getString("Module") != null) 
          ht.put("Module"+jcounta,prs.getString("Module"));
        if (prs.getString("Scheme") != null) 
          ht.put("Scheme"+jcounta,prs.getString("Scheme"));  
        if (prs.getString("AccountNo") != null) 
          ht.put("AccountNo"+jcounta,prs.getString("AccountNo"));
        if (new Long(prs.getLong("AccountISN")) != null) 
          ht.put("AccountISN"+jcounta,new Long(prs.getLong("AccountISN")));  
        if (prs.getString("SerialNo") != null) 
          ht.put("SerialNo"+jcounta,prs.getString("SerialNo"));
        if (prs.getDate("EffectiveFrom") != null) 
          ht.put("EffectiveFrom"+jcounta,prs.getDate("EffectiveFrom"));
        if (prs.getDate("EffectiveTo") != null) 
          ht.put("EffectiveTo"+jcounta,prs.getDate("EffectiveTo"));
				if (new Double(prs.getDouble("AdhocLimit")) != null) 
          ht.put("AdhocLimit"+jcounta,new Double(prs.getDouble("AdhocLimit")));
			  if (new Double(prs.getDouble("AdhocInterestRate")) != null) 
          ht.put("AdhocInterestRate"+jcounta,new Double(prs.getDouble("AdhocInterestRate")));
			  if (prs.getDate("DateEntered") != null) 
          ht.put("DateEntered"+jcounta,(prs.getDate("DateEntered")));  
			  if (prs.getDate("Time") != null) 
          ht.put("Time"+jcounta,(prs.getDate("Time")));
			  if (prs.getString("SnctnAthrtCode") != null) 
          ht.put("SnctnAthrtCode"+jcounta,prs.getString("SnctnAthrtCode")); 
			  if (prs.getDate("SanctionDate") != null) 
          ht.put("SanctionDate"+jcounta,(prs.getDate("SanctionDate")));
			  if (prs.getString("SanctionReference") != null) 
          ht.put("SanctionReference"+jcounta,(prs.getString("SanctionReference")));
			  if (prs.getString("Status") != null) 
          ht.put("Status"+jcounta,(prs.getString("Status")));
			  if (prs.getString("OperatorId") != null) 
          ht.put("OperatorId"+jcounta,(prs.getString("OperatorId")));
			  if (prs.getString("OfficerId") != null) 
          ht.put("OfficerId"+jcounta,(prs.getString("OfficerId")));
        al.add(jcounta,ht);
        jcounta++;                                        
     }		                           
     				                                                                                 
    } finally{ 
    	prs=null;
  	}       
    return al;
  }  
  /*--------------------------------------------------------------------------------------------------------*/
  public ArrayList getAdhcLmtsRgstrDet(String sBank,String sBranch,long lAcId,java.util.Date dtEFrom)throws SQLException,Exception 
  { 
            
    DataCtlrHome 						ctlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
    DataCtlr 								dataCtlr = ctlrHome.create();
    java.sql.Date						dt = null;
    ArrayList 							al = new ArrayList();
    Hashtable 							ht=null;
    int                     jcounta=0;
		SimpleDateFormat 		df=new SimpleDateFormat("dd-MMM-yyyy");
		String							sEffectiveFrom="";
		sEffectiveFrom=df.format(dtEFrom);
	  RowSet              prs=null;

    try { 	
    	 // quotes in the text values are doubled so they stay inside the SQL literals
    	 prs=dataCtlr.getRowSet("select  * from AdhocLimitsRgstr where Bank='"+String.valueOf(sBank).replace("'", "''")+"'  and Branch=  '"+String.valueOf(sBranch).replace("'", "''")+"'  and  AccountISN = "+lAcId+" \tand EffectiveTo <= '"+sEffectiveFrom+"'");
     
     jcounta=0;
     int iCount=0;
     try
    	{
    		String sRecInfo = "";
    		if(prs.next())
    		  iCount=1;
    		else 
    		  throw new Exception ("No Record found");	  
    	}
    	catch(Exception e){
    		throw new EJBException ("No Limits to cancel");
    	}
    	prs.beforeFirst();
     while(prs.next()){ 
                            
        ht=new Hashtable();
        if (prs.getString("Bank") != null) 
          ht.put("Bank"+jcounta,prs.getString("Bank"));
        if (prs.getString("Branch") != null) 
          ht.put("Branch"+jcounta,prs.getString("Branch"));
        if (prs.getString("Module") != null) 
          ht.put("Module"+jcounta,prs.getString("Module"));
        if (prs.getString("Scheme") != null) 
          ht.put("Scheme"+jcounta,prs.getString("Scheme"));  
        if (prs.getString("AccountNo") != null) 
          ht.put("AccountNo"+jcounta,prs.getString("AccountNo"));
        if (new Long(prs.getLong("AccountISN")) != null) 
          ht.put("AccountISN"+jcounta,new Long(prs.getLong("AccountISN")));  
        if (prs.getString("SerialNo") != null) 
          ht.put("SerialNo"+jcounta,prs.getString("SerialNo"));
        if (prs.getDate("EffectiveFrom") != null) 
          ht.put("EffectiveFrom"+jcounta,prs.getDate("EffectiveFrom"));
        if (prs.getDate("EffectiveTo") != null) 
          ht.put("EffectiveTo"+jcounta,prs.getDate("EffectiveTo"));
				if (new Double(prs.getDouble("AdhocLimit")) != null) 
          ht.put("AdhocLimit"+jcounta,new Double(prs.getDouble("AdhocLimit")));
			  if (new Double(prs.getDouble("AdhocInterestRate")) != null) 
          ht.put("AdhocInterestRate"+jcounta,new Double(prs.getDouble("AdhocInterestRate")));
			  if (prs.getDate("DateEntered") != null) 
          ht.put("DateEntered"+jcounta,(prs.getDate("DateEntered")));  
			  if (prs.getDate("time") != null) 
			  {
					SimpleDateFormat dformat = new SimpleDateFormat("h:mm a");
							String sTime=dformat.format(prs.getDate("time"));
			  	ht.put("Time"+jcounta,sTime);
				}
			  if (prs.getString("SnctnAthrtCode") != null) 
          ht.put("SnctnAthrtCode"+jcounta,prs.getString("SnctnAthrtCode")); 
			  if (prs.getDate("SanctionDate") != null) 
          ht.put("SanctionDate"+jcounta,(prs.getDate("SanctionDate")));
			  if (prs.getString("SanctionReference") != null) 
          ht.put("SanctionReference"+jcounta,(prs.getString("SanctionReference")));
			  if (prs.getString("Status") != null) 
          ht.put("Status"+jcounta,(prs.getString("Status")));
			  if (prs.getString("OperatorId") != null) 
          ht.put("OperatorId"+jcounta,(prs.getString("OperatorId")));
			  if (prs.getString("OfficerId") != null) 
          ht.put("OfficerId"+jcounta,(prs.getString("OfficerId")));
        al.add(jcounta,ht);
        jcounta++;                                        
     }
                                     				                                                                                 
    } finally{ 
    	prs=null;
  	}       
    return al;
  } 
  /*----------------------------------------------------------------------------------------------------*/ 
  public java.util.Date getNextHigherEffectiveFrom(long lAcId,java.util.Date dtEFrom)throws SQLException,Exception 
  {             
    DataCtlrHome    ctlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
    DataCtlr        dataCtlr = ctlrHome.create();  
    java.util.Date  dt = null; 
	  RowSet          rs=null; 
	  SimpleDateFormat df=new SimpleDateFormat("dd-MMM-yyyy");
	  String sDate=df.format(dtEFrom);  
    try { 
    	try
    	{
				rs=dataCtlr.getRowSet(" select Min(EffectiveFrom) MinEffectiveFrom from AdhocLimitsRgstr "
															+" where AccountISN = "+lAcId		  											
															+" and EffectiveFrom >= '"+sDate+"' and Status = 'E'");           
					int iCount=0;
        if(rs.next()) 
           iCount=1;     
           
        if(iCount == 0) 
					throw new EJBException ("EffectiveFrom not found from AdhocLimitsRgstr table for AccountISN = "+lAcId);

        if(rs != null)
        {
					if(rs.first())
					{
						System.out.println("*-**********in if************************");
            String sTmp = rs.getString("MinEffectiveFrom");
            if(sTmp == null || sTmp.trim().equals(""))
            {}
	          else
					    dt=rs.getDate("MinEffectiveFrom");        
					}
        }        
    	}
    	catch(Exception e)
    	{
    		System.out.println("************************ in catch 8888***********"+e.getMessage());
    		rs = null;
    		   
    		return dt;
    	}
    	finally
    	{
  			rs = null;
    	} 
    }finally{    	
				rs = null;
  	}
		    
    return dt;
      
  }//fn_end
  public java.util.Date getNextHigherEffectiveFrom(String sBank,String sBranch,long lAcId,java.util.Date dtEFrom)throws SQLException,Exception 
  {  
    DataCtlrHome 						ctlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
    DataCtlr 								dataCtlr = ctlrHome.create(); 
    java.util.Date						dt = null; 
  	RowSet	 	rs=null; 
  	SimpleDateFormat df=new SimpleDateFormat("dd-MMM-yyyy");
  	String sDate=df.format(dtEFrom);
    try { 


    		rs=dataCtlr.getRowSet(" select Min(EffectiveFrom) MinEffectiveFrom from AdhocLimitsRgstr "
																	+" where Bank='"+String.valueOf(sBank).replace("'", "''")+"'  and Branch=  '"+String.valueOf(sBranch).replace("'", "''")+"'  and  AccountISN = "+lAcId
									  											+" and EffectiveFrom >= '"+sDate+"' and Status = 'E'");           
					boolean bFound = false;
			    try
			    {
				   String sRecInfo = "";
           if(rs.next())
			        bFound=true;
           else
               throw new Exception ("No Record found");
			    }
			    catch(Exception e){
				    throw new Exception ("EffectiveFrom not found from AdhocLimitsRgstr table for "+"AccountISN= "+lAcId);
			  	}
       	if(bFound && rs != null)
        {
				  if(rs.first())
					{
						rs.beforeFirst();
            rs.next();
            dt=rs.getDate("MinEffectiveFrom");                             
        	}
        }  
    } catch(Exception e) {throw new Exception(e.getMessage());
    } 
    finally{ 
    	rs = null;
  	} 
		    
    return dt;
      
  }//fn_end
  /*---------------------------------------------------------------------------------------------------*/
 public boolean effectiveFromToDtVal(String sBank,String sBranch,long lAcId,java.util.Date dtEffectiveFrom,java.util.Date dtEffectiveTo)throws SQLException,Exception {           
   DataCtlrHome      ctlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
   DataCtlr          dataCtlr = ctlrHome.create(); 
   SimpleDateFormat 	df=new SimpleDateFormat("dd-MMM-yyyy");
   String						sEffectiveFrom=df.format(dtEffectiveFrom);
	 String						sEffectiveTo=df.format(dtEffectiveTo);	
	 ArrayList 				arrData = new ArrayList(); 
	 RowSet	 				rs=null; 
   try { 
   	checkPendingEntry(sBank,sBranch,lAcId);   	
   	checkAdhocLimitOverlap(lAcId,sEffectiveFrom,sEffectiveTo);	 
     rs=dataCtlr.getRowSet("SELECT * FROM AdhocLimitsRgstr WHERE Bank='"+String.valueOf(sBank).replace("'", "''")+"'and Branch= '"+String.valueOf(sBranch).replace("'", "''")+"'  and AccountISN = "+lAcId+" and ((EffectiveFrom BETWEEN '"+sEffectiveFrom+"' AND  '"+sEffectiveTo+"' ) OR (EffectiveTO BETWEEN  '"+sEffectiveFrom+"' AND  '"+sEffectiveTo+"')) and status='E' ");      
		try 
    {       		                     
       rs.beforeFirst();
			     	if (rs.next())
      				throw new Exception("Date already exists in previously defined Limits");
     }// End Try of a rs.inner try
     catch(Exception E) 
      {
        throw new EJBException(E.getMessage());
      } 
      finally 
      {

        rs=null;

      }         	            
   }//end try
   finally 
   {

      rs=null;

   }         
   
   return  true;                
 }
private boolean checkPendingEntry(String sBank,String sBranch,long lAcId)throws Exception {
	DataCtlrHome 				ctlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
	DataCtlr 						dataCtlr = ctlrHome.create();
	String 					strQuery = "";
	strQuery = "Select count(*) from ADHOCLIMITSRGSTR where Bank='"+String.valueOf(sBank).replace("'", "''")+"'"+" and Branch='"+String.valueOf(sBranch).replace("'", "''")+"'"+" and  STATUS ='E' AND "+"ACCOUNTISN = "+lAcId;	
	RowSet rs = null;
 
	try {
		rs = dataCtlr.getRowSet(strQuery);
		rs.beforeFirst();
		rs.next();
		if(Integer.parseInt(rs.getString(1))>0)
			throw new EJBException("Entry pending for authorisation");

	} finally {
		rs = null;
	}
		
	return true;
	
}
/*-----------------------------------------------------------------------------------------------------*/
  
 public boolean checkEffectiveDateFrom(java.util.Date dtFrom,java.util.Date dtTo)throws SQLException,Exception {           
		if (dtFrom.compareTo(dtTo)<=0) 
		{	
				  throw new EJBException("Incorrect From  Date");
		}
		    			  
  return true; 

 }//fn_end 
  
  /*----------------------------------------------------------------------------------------------------*/  
  public double getMaxSrlfrmAdhocLmtRgstr(long AcId)throws SQLException,Exception {  
  	
  DataCtlrHome 			ctlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
  DataCtlr 					dataCtlr = ctlrHome.create(); 
  RowSet						prs=null;   
  double            maxSerialNo = 0;
   
  try { 			  				
			prs=dataCtlr.getRowSet("select nvl(max(SerialNo),0)+1 m from AdhocLimitsRgstr where AccountISN = "+AcId);				  						
			prs.first();
			maxSerialNo=prs.getDouble(1);      							
  }			  
  finally { 
    prs = null;
  }	
    return maxSerialNo;     
  }


  /*----------------------------------------------------------------------------------------------------*/
  public double getMaxSrlfrmAdhocLmtRgstr(String sBank,String sBranch,long AcId)throws SQLException,Exception {  
  	
  DataCtlrHome 			ctlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
  DataCtlr 					dataCtlr = ctlrHome.create(); 
  RowSet						prs=null;   
  double            maxSerialNo = 0;
   
  try { 			  				
			prs=dataCtlr.getRowSet("select max(SerialNo) m from AdhocLimitsRgstr where Bank='"+String.valueOf(sBank).replace("'", "''")+"'  and Branch=  '"+String.valueOf(sBranch).replace("'", "''")+"'  and AccountISN = "+AcId);	
  		int iCount=0;
			if(prs.next())
		    iCount=1;
		  if(iCount == 0) 
		    throw new EJBException ("SerialNo not available from AdhocLimitsRgstr for AccountISN = "+AcId);				  						
			prs.beforeFirst();
      prs.next();
			maxSerialNo=prs.getDouble("m");      							
  }			  
  finally { 
    prs = null;
  }	
    return maxSerialNo;     
  }


  /*--------------------------------------------------------------------------------------------------------------*/   
  
  public int createAdhocLmtRgstr(Hashtable htIncr)throws SQLException,Exception {
  DataCtlrHome ctlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
  DataCtlr dataCtlr = ctlrHome.create(); 
  SimpleDateFormat 	df=new SimpleDateFormat("dd-MMM-yyyy");			  	
	String						sBank = (String)htIncr.get("Bank");
	String						sBranch = (String)htIncr.get("Branch");	
	String						sModule = (String)htIncr.get("Module");
	String						sScheme = (String)htIncr.get("Scheme");
	String						sAccountNo = (String)htIncr.get("AccountNo");
	long   						lAccountISN = ((Long)htIncr.get("AccountISN")).longValue();
	double 						dSerialNo = ((Double)htIncr.get("SerialNo")).doubleValue();		
	java.util.Date				dtEffectiveFrom = (java.util.Date)htIncr.get("EffectiveFrom");
	String						sEffectiveFrom=df.format(dtEffectiveFrom);
	java.util.Date				dtEffectiveTo = (java.util.Date)htIncr.get("EffectiveTo");
	String						sEffectiveTo=df.format(dtEffectiveTo);	
    double 					dAdhocLimit = ((Double)htIncr.get("AdhocLimit")).doubleValue();
    double 					dAdhocInterestRate = ((Double)htIncr.get("AdhocInterestRate")).doubleValue();
    java.util.Date				dtDateEntered = (java.util.Date)htIncr.get("DateEntered");
    String						sDateEntered=df.format(dtDateEntered);
    String						sSnctnAthrtCode = (String)htIncr.get("SnctnAthrtCode");			  	
    java.util.Date				dtSanctionDate = (java.util.Date)htIncr.get("SanctionDate");
    String						sSanctionDate=df.format(dtSanctionDate);
    String						sSanctionReference = (String)htIncr.get("SanctionReference");	
    String						sStatus = "E";			  	
    String						sOperatorId = (String)htIncr.get("OperatorId");		
    
    int	i=0;			  	
    try {	
      Vector  vCols=new Vector(); 
 			Vector vVals=new Vector(); 
			vCols.add("String");
			vCols.add("String");
			vCols.add("String");
			vCols.add("String");
			vCols.add("String");
			vCols.add("long");
			vCols.add("double");
			vCols.add("Date");
			vCols.add("Date");
			vCols.add("double");
			vCols.add("double");
			vCols.add("Date");
			vCols.add("String");
			vCols.add("Date");
			vCols.add("String");
			vCols.add("String");
			vCols.add("String");
			vVals.add(sBank); 
			vVals.add(sBranch);
			vVals.add(sModule);
			vVals.add(sScheme);
			vVals.add(sAccountNo);
			vVals.add(new Long(lAccountISN));
			vVals.add(new Double(dSerialNo));
			vVals.add(dtEffectiveFrom);
			vVals.add(dtEffectiveTo);
			vVals.add(new Double(dAdhocLimit));
			vVals.add(new Double(dAdhocInterestRate));
			vVals.add(dtDateEntered); 
			vVals.add(sSnctnAthrtCode);
			vVals.add(dtSanctionDate);				
			vVals.add(sSanctionReference);
			vVals.add(sStatus); 
			vVals.add(sOperatorId);
			i=dataCtlr.addNewRecord(10294,vCols,vVals);   
			
			if(i==0)
			{
				throw new EJBException("Problem in inserting a record into AdhocLimitsRgstr table");	
			}
    
    }//end try
    finally {
    	dataCtlr = null;
    }
    return i;  
  }
  /*-------------------------------------------------------------------------------------------------------*/  
  public Hashtable  getAcctInfo(long lAcId)throws SQLException,Exception {
      
  DataCtlrHome 				ctlrHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
  DataCtlr 						dataCtlr = ctlrHome.create();
  Hashtable 					ht = new Hashtable();
  java.sql.Date             dt = null;
  RowSet rs=null;
  try{      
  		rs=dataCtlr.getRowSet("select LimitCode,CurrencyCode,OpenDate,LimitSanctioned,SubLimitCode from AccountMaster where AccountISN="+lAcId);      
             			       
			int iCount=0;
      if(rs.next()) 
         iCount=1;
        
      if(iCount == 0) 
      { 
  			throw new EJBException ("LimitCode,CurrencyCode,OpenDate not found for AccountISN="+lAcId);
      }			     
      rs.beforeFirst();
      rs.next();								
			if(rs.getString("LimitCode") != null)
        ht.put("LimitCode",rs.getString("LimitCode"));
      if(rs.getString("SubLimitCode") != null)
        ht.put("SubLimitCode",rs.getString("SubLimitCode"));
			if(rs.getString("CurrencyCode") != null)
        ht.put("CurrencyCode",rs.getString("CurrencyCode"));
			if(rs.getDate("OpenDate") != null) 
      	ht.put("OpenDate",rs.getDate("OpenDate"));
			if(new Double(rs.getDouble("LimitSanctioned")) != null) 
      	ht.put("LimitSanctioned",new Double(rs.getDouble("LimitSanctioned")));
   }             
   finally{
         rs=null;
   }
  
  return ht;
  }
  
}
