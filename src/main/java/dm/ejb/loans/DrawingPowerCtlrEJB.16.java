package dm.ejb.loans;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that reads and writes the ScrtSubMHeader, ScrtSubMDetails, SecurityCodes and
 * LmtScrtAlctn tables for drawing power, building each SQL statement as text and sending it
 * through a DataCtlr.
 */
public class DrawingPowerCtlrEJB implements SessionBean
{
	
	
	
	//method to get previous SecurityValue
	public double getSecurityValue(String customerId, String securityMainCode) throws Exception
	{
		DataCtlr dCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rst = null;
		double securityValue = 0.0;
		  try
		  {
			  StringBuffer strBufSecValNewCheck = new StringBuffer();
			  strBufSecValNewCheck.append("select SecurityValue from scrtsubmdetails ");
			  strBufSecValNewCheck.append("where CustomerId='");
			  strBufSecValNewCheck.append(escapeLiteral(customerId));
			  strBufSecValNewCheck.append("'  and  SecurityMainCode= '");
			  strBufSecValNewCheck.append(escapeLiteral(securityMainCode));
			  strBufSecValNewCheck.append("'");
			  rst = dCtlr.getRowSet(strBufSecValNewCheck.toString());
			  boolean blnSecVal = false;
			  // Both an empty result and a failure inside next() surface as the same EJBException.
			  // The result is then read from its first row only; any further matches are ignored.
			  try
			  {
				  if(rst.next())
				  blnSecVal = true;
				  else
				  throw new Exception("No Record found");
				  }catch (Exception e){
				  throw new EJBException(" No securityValue Available for  CustomerId='"+customerId+"'  and  SecurityMainCode= '"+securityMainCode);
				  }	
			  if (blnSecVal)
			  {
			    rst.beforeFirst();
				rst.next();
				// getDouble returns 0.0 when the column is SQL NULL, so a NULL SecurityValue
				// cannot be told apart from a stored zero.
				securityValue = rst.getDouble("SecurityValue");
			  }
			}
		  finally
		  {
			rst = null;
			dCtlr=null;
			}
		     // Reaching here means a row was found. A missing row always ends in an EJBException,
		     // never a 0.0 return.
		     return securityValue;
		  }
	//overloaded method to get previous SecurityValue
	public double getSecurityValue(String loggedBank, String loggedBranch, String customerId, String securityMainCode) throws Exception
	{
		DataCtlr dCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		RowSet rst = null;
		double securityValue = 0.0;
		try
		{
          StringBuffer strBufSecValNewCheck = new StringBuffer();
          strBufSecValNewCheck.append("select SecurityValue from scrtsubmdetails ");
		  // Same lookup as the two-argument version, restricted to the logged-in bank and branch.
		  strBufSecValNewCheck.append("where Bank='");
		  strBufSecValNewCheck.append(escapeLiteral(loggedBank));
		  strBufSecValNewCheck.append("'  and Branch=  '");
          strBufSecValNewCheck.append(escapeLiteral(loggedBranch));
          strBufSecValNewCheck.append("'  and CustomerId='");
          strBufSecValNewCheck.append(escapeLiteral(customerId));
          strBufSecValNewCheck.append("'  and  SecurityMainCode= '");
          strBufSecValNewCheck.append(escapeLiteral(securityMainCode));
          strBufSecValNewCheck.append("'");
          rst = dCtlr.getRowSet(strBufSecValNewCheck.toString());
          boolean blnSecVal = false;
          try
	        {
				if(rst.next())
		         blnSecVal = true;
		         else
				 throw new Exception("No Record found");
				}
		      catch (Exception e)
		       {
		       throw new EJBException(" No securityValue Available for  CustomerId='"+customerId+"'  and  SecurityMainCode= '"+securityMainCode);
		       }	
		    if (blnSecVal)
		     {
		      rst.beforeFirst();
			  rst.next();
			  securityValue = rst.getDouble("SecurityValue");
			}
		    }
						
		    finally
		    {
			rst = null;
			dCtlr=null;
			}
		    return securityValue;
		}
	
	
	//method to get previous DocSubmissionDate,DPEffectiveDateFrom and DPEffectiveDateTo      
	public Hashtable getScrtSubMHeaderDates(String customerId, Date dRecordedDate) throws Exception
	{
	 	 RowSet rst = null;
		 DataCtlr dCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		 Hashtable hshRes = new Hashtable();
		
		  // The pattern writes the day as two digits, the month as a short name in the default
		  // locale, and the year as four digits. The database must accept this text form for
		  // RecordedDate to match.
		  SimpleDateFormat dfDate = new SimpleDateFormat("dd-MMM-yyyy");
		// A null dRecordedDate fails here, before any query is run.
		String syRecordedDate = dfDate.format(dRecordedDate);
					 		  
		  try
		   {
			StringBuffer strBufScrt = new StringBuffer();
			strBufScrt.append("Select  DocSubmissionDate,DPeffectiveFrom,DPeffectiveTo from ScrtSubMHeader ");
			strBufScrt.append(" where CustomerID='");
			strBufScrt.append(escapeLiteral(customerId));
			strBufScrt.append("'   and RecordedDate='");
			strBufScrt.append(syRecordedDate);
			strBufScrt.append("'");
			
		    rst = dCtlr.getRowSet(strBufScrt.toString());
				
			boolean blnScrtDet = false;
				
			// Any exception from next(), including an SQLException, is reported as "NO
			// ScrtSubMHeader details found". The original cause is not passed on.
			try
			{
				if(rst.next())
					blnScrtDet = true;
				else
					throw new Exception("No Record found");
			}
			catch (Exception e)
			{
				throw new EJBException("NO ScrtSubMHeader details found ");
			}	
				
				if (blnScrtDet)
				{
					// beforeFirst() followed by next() re-reads the row that the check already
					// reached. This needs a scrollable RowSet.
					rst.beforeFirst();
					rst.next();
					// The key DocsSubmissionDate differs from the column name DocSubmissionDate,
					// and the DP keys are spelled DPEffectiveDateFrom/To. A missing date throws,
					// so a returned table always has all three keys.
					if(rst.getDate("DocSubmissionDate") != null)
					hshRes.put("DocsSubmissionDate", rst.getDate("DocSubmissionDate"));
					else
							throw new EJBException("No DocsSubmission date found");
					if(rst.getDate("DPeffectiveFrom") != null)
					  hshRes.put("DPEffectiveDateFrom", rst.getDate("DPeffectiveFrom"));
										else
											throw new EJBException("No DPeffectiveFrom date found");
					if(rst.getDate("DPeffectiveTo") != null)
					hshRes.put("DPEffectiveDateTo", rst.getDate("DPeffectiveTo"));
										else
											throw new EJBException("No DPeffectiveTo date found");
				}
			}
				
			finally
			{
			rst = null;
			dfDate = null;
			dCtlr=null;
			}
			
		return hshRes;
	}
	  
	  
	//overloaded method to get previous DocSubmissionDate,DPEffectiveDateFrom and DPEffectiveDateTo
	 public Hashtable getScrtSubMHeaderDates(String loggedBank, String loggedBranch, String customerId, Date dRecordedDate) throws Exception
	 {
		 RowSet rst = null;
		  DataCtlr dCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		  Hashtable hshRes = new Hashtable();
		 
		 SimpleDateFormat dfDate = new SimpleDateFormat("dd-MMM-yyyy");
		 String syRecordedDate = dfDate.format(dRecordedDate);
					 		  
				  try
				  {
					StringBuffer strBufScrt = new StringBuffer();
					strBufScrt.append("Select  DocSubmissionDate,DPeffectiveFrom,DPeffectiveTo from ScrtSubMHeader ");
					// Same lookup as the two-argument version, restricted to the logged-in bank
					// and branch.
					strBufScrt.append(" where Bank='");
					strBufScrt.append(escapeLiteral(loggedBank));
					strBufScrt.append("'  and Branch=  '");
					strBufScrt.append(escapeLiteral(loggedBranch));
					strBufScrt.append("'  and CustomerID='");
					strBufScrt.append(escapeLiteral(customerId));
					strBufScrt.append("'   and RecordedDate='");
					strBufScrt.append(syRecordedDate);
					strBufScrt.append("'");
		        
		           rst = dCtlr.getRowSet(strBufScrt.toString());
				
				   boolean blnScrtDet = false;
					
					try
					{
					 if(rst.next())
						blnScrtDet = true;
					else
						throw new Exception("No Record found");
					}
					catch (Exception e)
					{
						throw new EJBException("NO ScrtSubMHeader details found ");
					}	
				if (blnScrtDet)
				{
					rst.beforeFirst();
					rst.next();
					if(rst.getDate("DocSubmissionDate") != null)
				     hshRes.put("DocsSubmissionDate", rst.getDate("DocSubmissionDate"));
					else
											throw new EJBException("No DocsSubmission date found");
					if(rst.getDate("DPeffectiveFrom") != null)
				     hshRes.put("DPEffectiveDateFrom", rst.getDate("DPeffectiveFrom"));
					else
											throw new EJBException("No DPeffectiveFrom date found");
					if(rst.getDate("DPeffectiveTo") != null)
				     hshRes.put("DPEffectiveDateTo", rst.getDate("DPeffectiveTo"));
					else
											throw new EJBException("No DPeffectiveTo date found");
				}
						
				}
						
				
				finally
				{
			    rst = null;
			    dfDate = null;
			    dCtlr=null;
				}
			
	  return hshRes;
                 }
		
	
	//method to check whether old SecurityValue and new SecurityVlalue is same         
		  
	public boolean checkSecValOldNew(double dOldSecVal, double dNewSecVal) throws Exception
	{
		boolean bCheckDiff=false;
		// Exact comparison: any difference, however small, counts as changed. NaN is always
		// reported as different, even from itself.
		if(dOldSecVal != dNewSecVal)
		bCheckDiff = true;
		return bCheckDiff;
	 }
	
	
		  
	//method to check whether old date and new date differ
	public boolean checkDatelOldNew(Date dOldDate, Date dNewDate) throws Exception
	{
		boolean bCheckDiff=false;
		// Dates are compared to the millisecond, so two values on the same day with different
		// times count as different. A null dOldDate throws a NullPointerException.
		if(dOldDate.compareTo(dNewDate)!= 0)
		bCheckDiff = true;
		return bCheckDiff;
	}
	
	
	//method to get Bank, SecurityCode and Description from SecurityCodes
	public Hashtable getSecurityCodesDetails(String strSecurityCode) throws SQLException, Exception
	{
		RowSet rst=null;
		DataCtlr dCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		
		Hashtable hshRes=new Hashtable();
		  try
		  {
			StringBuffer strBufferSelect = new StringBuffer();
			strBufferSelect.append("Select * From SecurityCodes");
			strBufferSelect.append(" where SecurityCode='");
			strBufferSelect.append(escapeLiteral(strSecurityCode));
			strBufferSelect.append("'");
			rst = dCtlr.getRowSet(strBufferSelect.toString());
			
			boolean bRecord = false;
			
			try
			{
				if(rst.next())
					bRecord = true;
				else
					throw new Exception("No Record found");
			}
			catch (Exception e)
			{
				throw new EJBException("Security Not Found");
			}	
			if (bRecord)
			{
			rst.beforeFirst();
			rst.next();
			// Hashtable.put throws on a null value, so a NULL column is left out of the result and
			// no null entry is stored.
			if(rst.getString("Bank")!= null)
			hshRes.put("Bank",rst.getString("Bank"));
			
			if(rst.getString("SecurityCode")!= null)
			hshRes.put("SecurityCode",rst.getString("SecurityCode"));
			
			if(rst.getString("Description")!= null)
			hshRes.put("Description",rst.getString("Description"));
					
			}
	   }
		finally
		{
		    rst=null;
		    dCtlr=null;
		}
		    return hshRes;
		}
		//overloaded method to get Bank, SecurityCode and Description from SecurityCodes
	public Hashtable getSecurityCodesDetails(String loggedBank, String strSecurityCode) throws SQLException, Exception
		{
		RowSet rst=null;
		DataCtlr dCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		Hashtable hshRes=new Hashtable();
	  try
	  {
		StringBuffer strBufferSelect = new StringBuffer();
		strBufferSelect.append("Select * From SecurityCodes");
		// Filtering by bank allows the same SecurityCode to exist under several banks. The
		// single-argument version returns whichever matching row comes first.
		strBufferSelect.append(" where Bank='");
		strBufferSelect.append(escapeLiteral(loggedBank));
		strBufferSelect.append("'  and  SecurityCode='");
		strBufferSelect.append(escapeLiteral(strSecurityCode));
		strBufferSelect.append("'");
		rst = dCtlr.getRowSet(strBufferSelect.toString());
			
		boolean bRecord = false;
			
		try
		{
			if(rst.next())
				bRecord = true;
			else
				throw new Exception("No Record found");
		}
		catch (Exception e)
		{
			throw new EJBException("Security Not Found");
		}	
			
		if (bRecord)
		{
		rst.beforeFirst();
		rst.next();
		if(rst.getString("Bank")!= null)
		hshRes.put("Bank",rst.getString("Bank"));
		
		if(rst.getString("SecurityCode")!= null)
		hshRes.put("SecurityCode",rst.getString("SecurityCode"));
		
		if(rst.getString("Description")!= null)
		 hshRes.put("Description",rst.getString("Description"));
				
		}
	}
		finally
		{
		    rst=null;
		    dCtlr=null;
		}
			return hshRes;
		}
		//method to insert new rows in ScrtSubMDetails table.
	   
	public int createScrtSubMDetails(Hashtable hshScrtSubMDetails) throws SQLException,Exception
	{
		DataCtlr dCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		int iRowCount=0;
		String strMainScrtDetails=null;
		String strBank = (String)hshScrtSubMDetails.get("Bank");
		String strBranch = (String)hshScrtSubMDetails.get("Branch");
		String strCustomerId = (String)hshScrtSubMDetails.get("CustomerId");
		// Missing keys fail during unboxing, and values of the wrong type fail the cast. Both
		// happen before the try block, so nothing is inserted.
		long lCustomerISN = ((Long)hshScrtSubMDetails.get("CustomerISN")).longValue();
		String strSecMainCode = (String)hshScrtSubMDetails.get("SecurityMainCode");
		String strSecSubCode = (String)hshScrtSubMDetails.get("SecuritySubCode");
		double dMarketValue = ((Double)hshScrtSubMDetails.get("MarketValue")).doubleValue();
		double dMargin = ((Double)hshScrtSubMDetails.get("Margin")).doubleValue();
		double dDrawingPower = ((Double)hshScrtSubMDetails.get("DrawingPower")).doubleValue();
		String strOprId = (String)hshScrtSubMDetails.get("strUserId");
		
		 SimpleDateFormat sdfRecordedDate= new SimpleDateFormat ("dd-MMM-yyyy");
		 String syRecordedDate= sdfRecordedDate.format((Date)hshScrtSubMDetails.get("RecordedDate"));
		 
		  try
		  {
		 
		 StringBuffer strBufScrtDetails = new StringBuffer();
		 // The MarketValue entry is stored in the SecurityValue column. New rows always start with
		 // DPCALCULATEDFLAG set to 'N'.
		 strBufScrtDetails.append("insert into ScrtSubMDetails (Bank,Branch,CustomerId,CustomerISN,RecordedDate,");
		 strBufScrtDetails.append("SecurityMainCode,SecuritySubCode,SecurityValue,Margin,DrawingPower,OPERATORID,");
		 strBufScrtDetails.append("DPCALCULATEDFLAG) values('");
		 strBufScrtDetails.append(escapeLiteral(strBank));
		 strBufScrtDetails.append("','");
		 strBufScrtDetails.append(escapeLiteral(strBranch));
		 strBufScrtDetails.append("','");
		 strBufScrtDetails.append(escapeLiteral(strCustomerId));
		 strBufScrtDetails.append("',");
		 strBufScrtDetails.append(lCustomerISN);
		 strBufScrtDetails.append(",'");
		 strBufScrtDetails.append(syRecordedDate);
		 strBufScrtDetails.append("','");
		 strBufScrtDetails.append(escapeLiteral(strSecMainCode));
		 strBufScrtDetails.append("','");
		 strBufScrtDetails.append(escapeLiteral(strSecSubCode));
		 strBufScrtDetails.append("',");
		 // Doubles are appended with Double.toString, so 10000000.0 is sent as 1.0E7 and 0.1 as
		 // 0.1. The column must accept that numeric form.
		 strBufScrtDetails.append(dMarketValue);
		 strBufScrtDetails.append(",");
		 strBufScrtDetails.append(dMargin);
		 strBufScrtDetails.append(",");
		 strBufScrtDetails.append(dDrawingPower);
		 strBufScrtDetails.append(",'");
		 strBufScrtDetails.append(escapeLiteral(strOprId));
		 strBufScrtDetails.append("','N')");
		 strMainScrtDetails = strBufScrtDetails.toString();
		 
		  iRowCount = dCtlr.addNewRecord(strMainScrtDetails);
		  // An insert that reports zero rows is turned into an EJBException, so a normal return
		  // always has a count of at least one.
		  if (iRowCount == 0)
	    throw new EJBException("Problem in inserting a record in ScrtSubMDetails");
		}
	
		  finally
		
		{
		strMainScrtDetails=null;
		 sdfRecordedDate=null;
		syRecordedDate=null;
		dCtlr=null;
		}
		return iRowCount;
	}
	//method to update ScrtSubMDetails table.      
	public int updateScrtSubMDetailsOne(Hashtable hshNewScrtSubMDetails) throws SQLException,Exception
	{
		DataCtlr dCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		int iRowCount = 0;
		String strScrtSubMDetails=null;
		String strBank = (String)hshNewScrtSubMDetails.get("Bank");
		String strBranch = (String)hshNewScrtSubMDetails.get("Branch");
		String strCustomerId = (String)hshNewScrtSubMDetails.get("CustomerId");
		long lCustomerISN = ((Long)hshNewScrtSubMDetails.get("CustomerISN")).longValue();
		String strSecMainCode = (String)hshNewScrtSubMDetails.get("SecurityMainCode");
		String strSecSubCode = (String)hshNewScrtSubMDetails.get("SecuritySubCode");
		double dMarketValue = ((Double)hshNewScrtSubMDetails.get("MarketValue")).doubleValue();
		double dDrawingPower = ((Double)hshNewScrtSubMDetails.get("DrawingPower")).doubleValue();
		String strOprId = (String)hshNewScrtSubMDetails.get("strUserId");
		
		 SimpleDateFormat sdfRecordedDate= new SimpleDateFormat ("dd-MMM-yyyy");
		 String syRecordedDate= sdfRecordedDate.format((Date)hshNewScrtSubMDetails.get("RecordedDate"));
		 
		  try
		   {
		 StringBuffer strBufUpdate = new StringBuffer();
		 // Only SecurityValue and DrawingPower are changed. Rows are matched on CustomerISN, both
		 // security codes and RecordedDate, so every matching row is updated and the count can be
		 // more than one.
		 strBufUpdate.append("Update ScrtSubMDetails");
		 strBufUpdate.append(" set");
		 strBufUpdate.append(" SecurityValue=");
		 strBufUpdate.append(dMarketValue);
		 strBufUpdate.append(",DRAWINGPOWER=");
		 strBufUpdate.append(dDrawingPower);
		 strBufUpdate.append(" where CustomerISN=");
		 strBufUpdate.append(lCustomerISN);
		 strBufUpdate.append(" and SecurityMainCode='");
		 strBufUpdate.append(escapeLiteral(strSecMainCode));
		 strBufUpdate.append("' and SecuritySubCode='");
		 strBufUpdate.append(escapeLiteral(strSecSubCode));
		 strBufUpdate.append("' and RecordedDate='");
		 strBufUpdate.append(syRecordedDate);
		 strBufUpdate.append("'");
		  strScrtSubMDetails = strBufUpdate.toString();
		 iRowCount = dCtlr.updateRecord(strScrtSubMDetails);
		     // Zero matched rows throws, so the caller can tell a missing row apart from a
		     // successful update.
		     if (iRowCount == 0)
			throw new EJBException("Problem in updating a record in ScrtSubMDetails");
			}
			finally
			{
			 strScrtSubMDetails=null;
			sdfRecordedDate = null;
			syRecordedDate = null;
			dCtlr=null;
			}
			
		return iRowCount;
	    }
		//method to retrieve new LmtScrtAlctnDetails.   
	 public Hashtable getLmtScrtAlctnDetails(long lCustomerISN, String strSecurityMainCode) throws SQLException, Exception
	 {
	 	
		 RowSet rst = null;
	      DataCtlr dCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
	      Hashtable hshLmtScrtAlctn=new Hashtable();
				
				  try
				  {
					StringBuffer strBufSrtLmtAlctn = new StringBuffer();
					strBufSrtLmtAlctn.append("Select * from LmtScrtAlctn ");
					strBufSrtLmtAlctn.append("where SecurityMainCode='");
					strBufSrtLmtAlctn.append(escapeLiteral(strSecurityMainCode));
					strBufSrtLmtAlctn.append("' and CustomerISN=");
					strBufSrtLmtAlctn.append(lCustomerISN);
					
		            rst = dCtlr.getRowSet(strBufSrtLmtAlctn.toString());
					
					boolean bScrtAlctnDet = false;
					
					try
					{
						if(rst.next())
							bScrtAlctnDet = true;
						else
							throw new Exception("No Record found");
					}
					catch (Exception e)
					{
						throw new EJBException("No details found from LmtScrtAlctn");
					}	
				    // Only the first matching LmtScrtAlctn row is returned, even when several
				    // limits share this security and customer.
				    if (bScrtAlctnDet)
					{
						    rst.beforeFirst();
							rst.next();
					         if(rst.getString("Bank")!= null)
							 hshLmtScrtAlctn.put("Bank",rst.getString("Bank"));
							
							 if(rst.getString("Branch")!= null)
			                 hshLmtScrtAlctn.put("Branch",rst.getString("Branch"));
			
			                 if(rst.getString("CustomerId")!= null)
			                 hshLmtScrtAlctn.put("CustomerId",rst.getString("CustomerId"));
		
			                 // The values from getLong and getDouble are always boxed into
			                 // objects, so these entries are always stored. A NULL column appears
			                 // as 0 or 0.0.
			                 if((new Long(rst.getLong("CustomerISN")))!= null)
			                 hshLmtScrtAlctn.put("CustomerISN",(new Long(rst.getLong("CustomerISN"))));

					         if(rst.getString("LimitCode")!= null)
							  hshLmtScrtAlctn.put("LimitCode", rst.getString("LimitCode"));
							
							 if(rst.getString("SecurityMainCode")!= null)
					         hshLmtScrtAlctn.put("SecurityMainCode", rst.getString("SecurityMainCode"));
				
							 if((new Double(rst.getDouble("AllocatedPercent")))!= null)
					         hshLmtScrtAlctn.put("AllocatedPercent", (new Double(rst.getDouble("AllocatedPercent"))));
					
					         if((new Double(rst.getDouble("AllocatedDP")))!= null)
							 hshLmtScrtAlctn.put("AllocatedDP", (new Double(rst.getDouble("AllocatedDP"))));
							
							
				             if(rst.getString("SubLimitCode")!= null)
				             hshLmtScrtAlctn.put("SubLimitCode", rst.getString("SubLimitCode"));
							}
									
						}
						finally
						{
						rst = null;
						dCtlr=null;
						}
					
				      return hshLmtScrtAlctn;
	          }
	//overloaded method to retrieve new LmtScrtAlctnDetails.
	 public Hashtable getLmtScrtAlctnDetails(String loggedBank, String loggedBranch, long lCustomerISN, String strSecurityMainCode) throws SQLException, Exception
	 {
		RowSet rst = null;
	    DataCtlr dCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
	    Hashtable hshLmtScrtAlctn=new Hashtable();
	  try
	  {
		StringBuffer strBufSrtLmtAlctn = new StringBuffer();
		strBufSrtLmtAlctn.append("Select * from LmtScrtAlctn ");
		// Same lookup as the two-argument version, restricted to the logged-in bank and branch.
		strBufSrtLmtAlctn.append("where Bank='");
		strBufSrtLmtAlctn.append(escapeLiteral(loggedBank));
		strBufSrtLmtAlctn.append("'  and Branch=  '");
		strBufSrtLmtAlctn.append(escapeLiteral(loggedBranch));
		strBufSrtLmtAlctn.append("'  and  SecurityMainCode='");
		strBufSrtLmtAlctn.append(escapeLiteral(strSecurityMainCode));
		strBufSrtLmtAlctn.append("' and CustomerISN=");
		strBufSrtLmtAlctn.append(lCustomerISN);
					
		rst = dCtlr.getRowSet(strBufSrtLmtAlctn.toString());
					
		boolean bScrtAlctnDet = false;
					
	try
	{
		if(rst.next())
		bScrtAlctnDet = true;
		else
			throw new Exception("No Record found");
		}
		catch (Exception e)
		{
			throw new EJBException("No details found from LmtScrtAlctn");
		}	
				    if (bScrtAlctnDet)
					{
						rst.beforeFirst();
						rst.next();
						  if(rst.getString("Bank")!= null)
				           hshLmtScrtAlctn.put("Bank",rst.getString("Bank"));
											
						  if(rst.getString("Branch")!= null)
						   hshLmtScrtAlctn.put("Branch",rst.getString("Branch"));
						
			               if(rst.getString("CustomerId")!= null)
			                hshLmtScrtAlctn.put("CustomerId",rst.getString("CustomerId"));
				
						  if((new Long(rst.getLong("CustomerISN")))!= null)
						   hshLmtScrtAlctn.put("CustomerISN",(new Long(rst.getLong("CustomerISN"))));

					     if(rst.getString("LimitCode")!= null)
				          hshLmtScrtAlctn.put("LimitCode", rst.getString("LimitCode"));
												
				         if(rst.getString("SecurityMainCode")!= null)
						 hshLmtScrtAlctn.put("SecurityMainCode", rst.getString("SecurityMainCode"));
					
						 if((new Double(rst.getDouble("AllocatedPercent")))!= null)
						 hshLmtScrtAlctn.put("AllocatedPercent", (new Double(rst.getDouble("AllocatedPercent"))));
						
						 if((new Double(rst.getDouble("AllocatedDP")))!= null)
			              hshLmtScrtAlctn.put("AllocatedDP", (new Double(rst.getDouble("AllocatedDP"))));
				             
						 if(rst.getString("SubLimitCode")!= null)
				          hshLmtScrtAlctn.put("SubLimitCode", rst.getString("SubLimitCode"));
										}
							
						}
						finally
						{
						rst = null;
						dCtlr=null;
						}
					 return hshLmtScrtAlctn;
		}
              
			//for Creating record
		public int createNewScrtSubMHeader(Hashtable hshresultInsert)throws SQLException, Exception
				{
					
					DataCtlr dCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
			        int iRowCount=0;
					String syscrtSubHeader = null;
					
					String strBank = (String)hshresultInsert.get("Bank");
					String strBranch = (String)hshresultInsert.get("Branch");
					String strCustomerId = (String)hshresultInsert.get("CustomerID");
					long lCustomerISN =((Long)hshresultInsert.get("CustomerISN")).longValue();
					String strOperatorId = (String)hshresultInsert.get("strUserId");
					 
					SimpleDateFormat sdfMod= new SimpleDateFormat ("dd-MMM-yyyy");
	                // All four dates must be present as Date values. A missing one fails here,
	                // before the insert is built.
	                String sysScrtRDate= sdfMod.format((Date)hshresultInsert.get("RecordedDate"));
	                String sysDocSdate= sdfMod.format((Date)hshresultInsert.get("DocsSubmissionDate"));
	                String sysDPFromDate= sdfMod.format((Date)hshresultInsert.get("DPeffectiveFrom"));
	                String sysDPtoDate= sdfMod.format((Date)hshresultInsert.get("DPeffectiveTo"));
	                // New headers always start with DPCALCULATEDFLAG 'N'. getScrtSubMHdrDet
	                // selects only rows with that flag.
	                String DPCode = "N";
					 String strSecurityCode = (String)hshresultInsert.get("SecurityCode");
					try
					  {
						StringBuffer sbrInsert = new StringBuffer();
						sbrInsert.append("insert into ScrtSubMHeader (Bank,Branch,CustomerID,CustomerISN, RecordedDate,");
						sbrInsert.append("SecurityCode, DocSubmissionDate, DPeffectiveFrom,DPeffectiveTo,DPCALCULATEDFLAG,OPERATORID ");
						sbrInsert.append(") values ('");
						sbrInsert.append(escapeLiteral(strBank));
						sbrInsert.append("','");
						sbrInsert.append(escapeLiteral(strBranch));
						sbrInsert.append("','");
						sbrInsert.append(escapeLiteral(strCustomerId));
						sbrInsert.append("',");
						sbrInsert.append(lCustomerISN);
						sbrInsert.append(",'");
						sbrInsert.append(sysScrtRDate);
						sbrInsert.append("','");
						sbrInsert.append(escapeLiteral(strSecurityCode));
						sbrInsert.append("','");
						sbrInsert.append(sysDocSdate);
						sbrInsert.append("','");
						sbrInsert.append(sysDPFromDate);
						sbrInsert.append("','");
						sbrInsert.append(sysDPtoDate);
						sbrInsert.append("','");
						sbrInsert.append(DPCode);
						sbrInsert.append("','");
						sbrInsert.append(escapeLiteral(strOperatorId));
						sbrInsert.append("')");
						
						syscrtSubHeader = sbrInsert.toString();
						
						iRowCount = dCtlr.addNewRecord(syscrtSubHeader);
						if (iRowCount == 0)
							throw new EJBException("Problem in inserting a record in ScrtSubMHeader table");
				      }
						finally
						{
							sdfMod = null;
							syscrtSubHeader = null;
							sysScrtRDate = null;
							sysDocSdate = null;
							sysDPFromDate = null;
							sysDPtoDate = null;
							dCtlr=null;
						} 
						return iRowCount;
					}
				
				//for getting ScrtSubMHeader rows whose DPCalculatedFlag is 'N'
				public ArrayList getScrtSubMHdrDet(String strCustomerId,Date dRecordedDate)throws SQLException, Exception
				{
					RowSet rst = null;
				 DataCtlr dCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
				  ArrayList al=new ArrayList();
					
					 SimpleDateFormat dfDate = new SimpleDateFormat("dd-MMM-yyyy");
					String syRecordedDate = dfDate.format(dRecordedDate);
		 		  
					 boolean blnScrtDet = false;
				 	  try
					  {
						StringBuffer strBufScrt = new StringBuffer();
						strBufScrt.append(" Select * from ScrtSubMHeader ");
						strBufScrt.append("where CustomerID='");
						strBufScrt.append(escapeLiteral(strCustomerId));
		    			strBufScrt.append("' and RecordedDate= '");
						strBufScrt.append(syRecordedDate);
						// Only rows whose drawing power has not yet been calculated ('N') for this
						// customer and recorded date are returned.
						strBufScrt.append("'and DPCalculatedFlag='N'");
			        
					 rst = dCtlr.getRowSet(strBufScrt.toString());
				    
				   	
						
						try
						{
							if(rst.next())
							blnScrtDet = true;
							else
							throw new Exception("No Record found");
						}
						catch (Exception e)
						{
							throw new EJBException("No Securities to Modify");
						}	
					
						// An empty result has already thrown "No Securities to Modify", so this
						// method never returns an empty list.
						if (blnScrtDet)
						{
							// Rewinding is needed because the existence check consumed the first
							// row. Without it the loop would start at the second row and drop the
							// first.
							rst.beforeFirst();
							
							int i=0;
							
							 while(rst.next())
							{
							Hashtable hstRow = new Hashtable();
							
							 if(rst.getString("Bank")!= null)
					        
							hstRow.put("Bank",rst.getString("Bank"));
						
						
						    if(rst.getString("Branch")!= null)
					       
						    hstRow.put("Branch",rst.getString("Branch"));
		
						    if(rst.getString("CustomerId")!= null)
				           
						    hstRow.put("CustomerId",rst.getString("CustomerId"));

						    if((new Long(rst.getLong("CustomerISN")))!= null)
						    hstRow.put("CustomerISN",(new Long(rst.getLong("CustomerISN"))));

						    if(rst.getDate("RecordedDate")!= null)
						    hstRow.put("RecordedDate",rst.getDate("RecordedDate"));

					        if(rst.getString("SecurityCode")!= null)
				            hstRow.put("SecurityCode",rst.getString("SecurityCode"));
						
						
				           if(rst.getString("DPCalculatedFlag")!= null)
						   hstRow.put("DPCalculatedFlag",rst.getString("DPCalculatedFlag"));
						
						
						   if(rst.getString("OperatorId")!= null)
				           hstRow.put("OperatorId",rst.getString("OperatorId"));
						
				          // These keys match the column names, DocSubmissionDate and
				          // DPeffectiveFrom. getScrtSubMHeaderDates uses DocsSubmissionDate and
				          // DPEffectiveDateFrom instead, so callers must use the key set of the
				          // method they called.
				          if(rst.getDate("DocSubmissionDate")!= null)
						  hstRow.put("DocSubmissionDate",rst.getDate("DocSubmissionDate"));
						 
				          if(rst.getDate("DPeffectiveFrom")!= null)
				          hstRow.put("DPeffectiveFrom",rst.getDate("DPeffectiveFrom"));
						  
						  if(rst.getDate("DPeffectiveTo")!= null)
						  hstRow.put("DPeffectiveTo",rst.getDate("DPeffectiveTo"));
						
						  if((new Double(rst.getDouble("DPAmount")))!= null)
				          hstRow.put("DPAmount",(new Double(rst.getDouble("DPAmount"))));
						
						
						// The index i stays 0, so each row is inserted at the front. The list
						// therefore holds the rows in the reverse of the order the RowSet returned
						// them.
						al.add(i,hstRow);
							}
						}
					}
					finally
					{
					rst = null;
					dfDate = null;
					dCtlr=null;
					}
					return al;
				}

	//doubles single quotes so the value stays inside its SQL string literal
	private static String escapeLiteral(String value)
	{
		// A null value is returned as null. StringBuffer.append then writes the four characters
		// null, so the query compares against the text null and not SQL NULL.
		if (value == null)
			return null;
		// Every single quote is written twice, so a value like O'Neil is sent as O''Neil and stays
		// inside its quoted SQL literal. Every other character is copied unchanged.
		StringBuffer sb = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++)
		{
			char c = value.charAt(i);
			sb.append(c);
			if (c == '\'')
				sb.append(c);
		}
		return sb.toString();
	}

	
}
