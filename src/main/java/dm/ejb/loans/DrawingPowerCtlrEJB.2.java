package dm.ejb.loans;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.DHash;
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

/**
 * Session bean for drawing-power records. DrawingPower is computed per security in
 * ScrtSubMDetails, summed into ScrtSubMHeader.DPAmount, and spread into LmtScrtAlctn.AllocatedDP
 * by AllocatedPercent. The header update reads sum(DrawingPower), so the detail update must run
 * before it.
 */
public class DrawingPowerCtlrEJB implements SessionBean  {

	//-----------------------------------------------------------------------------------------------------------------------------------------

	public Hashtable getScrtSubMHeaderDetails(String strBank, String strBranch, long lCustomerISN,
			java.util.Date dtRecordedDate, String strSecurityCode) throws SQLException, Exception {
		// Returns the first matching header row as a map. Null strings become "NA", null dates
		// become a fixed placeholder date, and numbers are read as 0 when null. Throws when no row
		// matches.
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome ( "DataCtlr" )).create();
		RowSet rowSet = null;
		String strDate= "";
		strDate = (new SimpleDateFormat("dd-MMM-yyyy")).format (dtRecordedDate);
		Hashtable htResultDet = new Hashtable();

		try {
			Vector vTypes = new Vector ();
			Vector vValues = new Vector ();

			vTypes.add ( "String" );
			vTypes.add ( "String" );
			vTypes.add ( "Long" );
			vTypes.add ( "Date" );
			vTypes.add ( "String" );
			
			vValues.add ( strBank );
			vValues.add ( strBranch );
			vValues.add (new Long( lCustomerISN) );
			vValues.add ( dtRecordedDate );
			vValues.add ( strSecurityCode );
			
			// Each entry in vTypes describes the value at the same index in vValues, so both
			// vectors must keep the same length and order.
			rowSet = dataCtlr.getRowSet ( 10347, vTypes, vValues ) ;	
			try
			{
				if (rowSet.next()==false)
					throw new Exception("No Record found");
				rowSet.beforeFirst();
			} catch (Exception e)
			{
				// Any failure while probing the row set, including one from next() itself, is
				// reported with this same message.
				throw new Exception("'No Drawing Power Details ,Security Details found");
			}
			rowSet.beforeFirst();
			// Only the first row is read. Further matching rows are ignored.
			rowSet.next();
			//DPCalculatedFlag type String
			if(rowSet.getString("DPCalculatedFlag") != null)
				htResultDet.put ("DPCalculatedFlag", rowSet.getString("DPCalculatedFlag"));
			else
				htResultDet.put ("DPCalculatedFlag", "NA");
			//Bank type String
			if(rowSet.getString("Bank") != null)
				htResultDet.put ("Bank", rowSet.getString("Bank"));
			else
				htResultDet.put ("Bank", "NA");
			//Branch type String
			if(rowSet.getString("Branch")!= null)
				htResultDet.put ("Branch", rowSet.getString("Branch"));
			else
				htResultDet.put ("Branch", "NA");
			//CustomerId type String
			if(rowSet.getString("CustomerId")!= null)
				htResultDet.put ("CustomerId", rowSet.getString("CustomerId"));
			else
				htResultDet.put ("CustomerId", "NA");
			//CustomerISN type Long
			if(new Long(rowSet.getLong("CustomerISN"))!= null)
				htResultDet.put ("CustomerISN", new Long(rowSet.getLong("CustomerISN")));
			else
				htResultDet.put ("CustomerISN", new Long(0));
			//RecordedDate type Date
			if(rowSet.getDate("RecordedDate")!= null)
				htResultDet.put ("RecordedDate", rowSet.getDate("RecordedDate"));
			else
				htResultDet.put ("RecordedDate", new java.util.Date(-1899, -11, -30));
			//SecurityCode type String
			if(rowSet.getString("SecurityCode")!= null)
				htResultDet.put ("SecurityCode", rowSet.getString("SecurityCode"));
			else
				htResultDet.put ("SecurityCode", "NA");
			//OperatorId type String
			if(rowSet.getString("OperatorId")!= null)
				htResultDet.put ("OperatorId", rowSet.getString("OperatorId"));
			else
				htResultDet.put ("OperatorId", "NA");
			//DocSubmissionDate type Date
			if(rowSet.getDate("DocSubmissionDate")!= null)
				htResultDet.put ("DocSubmissionDate", rowSet.getDate("DocSubmissionDate"));
			else
				htResultDet.put ("DocSubmissionDate", new java.util.Date(-1899, -11, -30));
			//DPeffectiveFrom type Date
			if(rowSet.getDate("DPeffectiveFrom")!= null)
				htResultDet.put ("DPeffectiveFrom", rowSet.getDate("DPeffectiveFrom"));
			else
				htResultDet.put ("DPeffectiveFrom", new java.util.Date(-1899, -11, -30));
			//DPeffectiveTo type Date
			if(rowSet.getDate("DPeffectiveTo")!= null)
				htResultDet.put ("DPeffectiveTo", rowSet.getDate("DPeffectiveTo"));
			else
				htResultDet.put ("DPeffectiveTo", new java.util.Date(-1899, -11, -30));
			//DPAmount type Double
			if(new Double(rowSet.getDouble("DPAmount"))!= null)
				htResultDet.put ("DPAmount", new Double(rowSet.getDouble("DPAmount")));
			else
				htResultDet.put ("DPAmount", new Double(0));
		}
		finally {
			rowSet	=null;
			dataCtlr= null;
		}
		
		return htResultDet;
	}
	//--------------------------------------------------------------------------------------------------------------------------------------------
	public RowSet getScrtSubMHeaderInfo(DHash hsParam) throws SQLException, Exception
	{
		RowSet rowSet_1 = null;
		DataCtlr dataCtlr_1 = ((DataCtlrHome) EJBHomeCache.getHome ( "DataCtlr" )).create();
		
		Hashtable htResDet = new Hashtable();
		
		try {
			String strBank = hsParam.getString("strBank");
			String strBranch = hsParam.getString("strBranch");
			String strSecCode = hsParam.getString("SecurityCode");
			long strCustISN = hsParam.getLong("CustomerISN");
		
			String sqlstr = "select * from ScrtSubMHeader where Bank='"+escapeSqlLiteral(strBank)+"'  and   Branch='"+escapeSqlLiteral(strBranch)+"'  and  CustomerISN ="+strCustISN+"  and SecurityCode = '"+escapeSqlLiteral(strSecCode)+"'";
			rowSet_1 = dataCtlr_1.getRowSet ( sqlstr );	
			
			try
			{
				if (rowSet_1.next() == false)
					throw new Exception("No Record found");
				// Rewinds after the emptiness probe so the caller still sees the first row.
				rowSet_1.beforeFirst();
			} catch (Exception e)
			{
				throw new EJBException("'No Drawing Power Details ,Security Details found");
			}
			return rowSet_1;
		}
		finally {
			dataCtlr_1 = null;
		}
	
	}

	//----------------------------------------------------------------------------------------------------------------------------------------------------
	
	public int updateScrtSubMDetails(long lCustomerISN , java.util.Date strDate, String strSecurityMainCode)  throws SQLException,Exception { 
		int iResultupd=0;
		String strSqlQuery = "";
		String strDateone= "";
		// The pattern gives a day, a three-letter month and a four-digit year. The month
		// abbreviation follows the JVM's default locale, so the database must accept that text as
		// a date for RecordedDate to match.
		strDateone = (new SimpleDateFormat("dd-MMM-yyyy")).format (strDate);
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome ( "DataCtlr" )).create();

		try {				
			// Example: a SecurityValue of 1000 with a Margin of 25 gives 1000 - 1000*25/100 = 750.
			// A null Margin yields the full value, and a null SecurityValue yields 0.
			strSqlQuery = "update ScrtSubMDetails set DrawingPower = nvl(SecurityValue ,0) - (nvl(SecurityValue ,0)* nvl(Margin,0))/100 where CustomerISN = "+lCustomerISN+" and RecordedDate = '"+strDateone+"' and SecurityMainCode ='"+escapeSqlLiteral(strSecurityMainCode)+"'";
			
			iResultupd = dataCtlr.updateRecord ( strSqlQuery );
			
			// Matching no row counts as a failure even though no SQL error occurred.
			if (iResultupd == 0)
				throw new EJBException("Could not update ScrtSubMDetails");
		}
		finally {
			dataCtlr  = null;

		}

		return iResultupd;
	}
	
	//-------------------------------------------------------------------------------------------------------------------------------------------------
	public int updateScrtSubMDetails(String strBank, String strBranch, long lCustomerISN , java.util.Date strDate, String strSecurityMainCode)  throws SQLException,Exception { 
		int iResultupd=0;
		String strSqlQuery = "";
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome ( "DataCtlr" )).create();
		String strDateone= "";
		strDateone = (new SimpleDateFormat("dd-MMM-yyyy")).format (strDate);
		try {				
			strSqlQuery = "update ScrtSubMDetails set DrawingPower = nvl(SecurityValue ,0) - (nvl(SecurityValue ,0)* nvl(Margin,0))/100 where Bank='"+escapeSqlLiteral(strBank)+"'  and   Branch='"+escapeSqlLiteral(strBranch)+"'  and CustomerISN = "+lCustomerISN+" and RecordedDate = '"+strDateone+"' and SecurityMainCode ='"+escapeSqlLiteral(strSecurityMainCode)+"'";
			iResultupd = dataCtlr.updateRecord ( strSqlQuery );
			if (iResultupd == 0)
				throw new EJBException("Could not update ScrtSubMDetails");
		}
		finally {
			dataCtlr  = null;
		}
		return iResultupd;
	}
	//-------------------------------------------------------------------------------------------------------------------------------------------------
	
	public int updateScrtSubMDetails(String strBank, String strBranch, String strOperatorId, long lCustomerISN , java.util.Date strDate, String strSecurityMainCode,ArrayList al)  throws SQLException,Exception { 
		int iResultupd=0;
		String strSqlQuery = "";
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome ( "DataCtlr" )).create();
		String strDateone= "";
		strDateone = (new SimpleDateFormat("dd-MMM-yyyy")).format (strDate);

		try {
			// Each sub code gets its own update. An empty list returns 0 without touching the
			// database. The return value is the count from the last update only.
			for (int i = 0; i < al.size(); i++) {
				Hashtable hash=null;
			
				hash=(Hashtable)al.get(i);
				String strSecSubCode=(String) hash.get("SecuritySubCode");

				// This overload also sets DPcalculatedFlag to 'Y' and records the operator on each
				// updated detail row.
				strSqlQuery = "update ScrtSubMDetails set DrawingPower = nvl(SecurityValue ,0) - (nvl(SecurityValue ,0)* nvl(Margin,0))/100 ,DPcalculatedFlag = 'Y',OperatorId ='"+escapeSqlLiteral(strOperatorId)+"' where Bank='"+escapeSqlLiteral(strBank)+"'  and   Branch='"+escapeSqlLiteral(strBranch)+"'  and CustomerISN = "+lCustomerISN+" and RecordedDate = '"+strDateone+"' and SecurityMainCode ='"+escapeSqlLiteral(strSecurityMainCode)+"' and SecuritySubCode= '"+escapeSqlLiteral(strSecSubCode)+"'";
				
				iResultupd = dataCtlr.updateRecord ( strSqlQuery );
				
				// A sub code that matches no row stops the loop. Rows updated earlier in the loop
				// have already been sent.
				if (iResultupd == 0)
					throw new EJBException("Could not update ScrtSubMDetails");
			}
		}
		catch(Exception e)
		{
			 // Only the message is carried over. The original exception type and stack trace are
			 // dropped.
			 throw new EJBException(e.getMessage());
		}
		finally {
			dataCtlr  = null;		
		}
		return iResultupd;
	}
	//------------------------------------------------------------------------------------------------------------------------------------------------
	public int updateScrtSubMHeader(long lCustomerISN , String strSecurityCode, java.util.Date strDate)  throws SQLException,Exception { 
		String strSqlQuery="";
		java.util.Date dtCalledDate=null;
		int iResultupd=0;
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome ( "DataCtlr" )).create();
		double dDPAmount = 0;
		String strDateone= "";
		strDateone = (new SimpleDateFormat("dd-MMM-yyyy")).format (strDate);
		RowSet rowSet=null;
		
		try {
			// SUM returns a single row even when no detail row matches, so the emptiness check
			// below passes in that case.
			strSqlQuery="select sum(DrawingPower) SDP from ScrtSubMDetails where CustomerISN ="+lCustomerISN+"  and RecordedDate ='"+strDateone+"'and SecurityMainCode ='"+escapeSqlLiteral(strSecurityCode)+"'";
			
			int iCheck = 0;
			rowSet = dataCtlr.getRowSet ( strSqlQuery );	
			if (rowSet .next()==false)
				throw new Exception("No Record found");
			rowSet.beforeFirst();
			iCheck=1;
			if (iCheck == 0)
				throw new EJBException("Drawing power from ScrtSubMDetails not found");
			
			rowSet.beforeFirst();
			rowSet.next();
			// getDouble reads a SQL NULL as 0, so a header with no matching details gets a
			// DPAmount of 0.
			dDPAmount = rowSet.getDouble("SDP");
			
			// dDPAmount is inserted as text via Double.toString. Large amounts appear in exponent
			// form, for example 12500000.0 becomes 1.25E7.
			strSqlQuery = "update ScrtSubMHeader set DPCalculatedFlag='Y', DPAmount= "+dDPAmount+" where CustomerISN ="+lCustomerISN+" and RecordedDate ='"+strDateone+"' and SecurityCode ='"+escapeSqlLiteral(strSecurityCode)+"'";
				
			iResultupd = dataCtlr.updateRecord ( strSqlQuery );
			
			if (iResultupd == 0)
				throw new EJBException("Problem in DrawingPowerDetails Updation");
		}
		finally {
			rowSet  = null;
			strSqlQuery = null;
			dataCtlr = null;
			dtCalledDate = null;
		}
	return iResultupd ;
	}		
	//---------------------------------------------------------------------------------------------------------------------------------------------------------
	public int updateScrtSubMHeader(String strBank, String strBranch, long lCustomerISN , String strSecurityCode, java.util.Date strDate)  throws SQLException,Exception { 
		
		java.util.Date dtCalledDate=null;
		int iResultupd=0;
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome ( "DataCtlr" )).create();
		double dDPAmount = 0;
		String strDateone= "";
		strDateone = (new SimpleDateFormat("dd-MMM-yyyy")).format (strDate);
		RowSet rowSet=null;	
		try {
			String strSqlQuery = "select sum(DrawingPower) SDP from ScrtSubMDetails where Bank='"+escapeSqlLiteral(strBank)+"'  and   Branch='"+escapeSqlLiteral(strBranch)+"'  and  CustomerISN ="+lCustomerISN+"  and RecordedDate ='"+strDateone+"'and SecurityMainCode ='"+escapeSqlLiteral(strSecurityCode)+"'";
		
			int iCheck = 0;
			rowSet = dataCtlr.getRowSet ( strSqlQuery );
			
			if (rowSet .next()==false)
				throw new Exception("No Record found");
			rowSet.beforeFirst();
			iCheck=1;
			if (iCheck == 0)
				throw new EJBException("Drawing power from ScrtSubMDetails not found");
			
			rowSet.beforeFirst();
			rowSet.next();
			dDPAmount = rowSet.getDouble("SDP");
	
			strSqlQuery = "update ScrtSubMHeader set DPCalculatedFlag='Y', DPAmount= "+dDPAmount+" where Bank='"+escapeSqlLiteral(strBank)+"'  and   Branch='"+escapeSqlLiteral(strBranch)+"'  and CustomerISN ="+lCustomerISN+" and RecordedDate ='"+strDateone+"' and SecurityCode ='"+escapeSqlLiteral(strSecurityCode)+"'";
			
			iResultupd = dataCtlr.updateRecord ( strSqlQuery );
	
			if (iResultupd == 0)
				throw new EJBException("Problem in DrawingPowerDetails Updation");
		}
		finally {
			rowSet  = null;
			dataCtlr  = null;
		}
		return iResultupd ;
	}
	//--------------------------------------------------------------------------------------------------------------------------------------------------------
	public double getDPAmountFromScrtSubMHeader(long lCustomerISN,java.util.Date strDate,String strSecurityCode)  throws SQLException,Exception { 
		java.util.Date dtCalledDate=null;
		double dDPAmount = 0;
		String strDateone= "";
		strDateone = (new SimpleDateFormat("dd-MMM-yyyy")).format (strDate);
		RowSet rowSet=null;	
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome ( "DataCtlr" )).create();
		try {
				String strSqlQuery = "select DPAmount from ScrtSubMHeader where CustomerISN ="+lCustomerISN+" and RecordedDate ='"+strDateone+"' and SecurityCode = '"+escapeSqlLiteral(strSecurityCode)+"'";
				rowSet = dataCtlr.getRowSet ( strSqlQuery );
				int iCheck = 0;
				if (rowSet .next()==true) 
					iCheck = 1;
				if (iCheck == 0)
					throw new EJBException("No DPAmount found");
					
				rowSet.beforeFirst();
				rowSet.next();
				dDPAmount = rowSet.getDouble("DPAmount");
			}
		
		finally {
				rowSet  = null;
				dataCtlr  = null;
		}
			return dDPAmount;
	}	
	//------------------------------------------------------------------------------------------------------------------------------------------------------
	public double getDPAmountFromScrtSubMHeader(String strBank, String strBranch,long lCustomerISN,java.util.Date strDate,String strSecurityCode)  throws SQLException,Exception { 
		java.util.Date dtCalledDate=null;
		double dDPAmount = 0;
		String strDateone= "";
		strDateone = (new SimpleDateFormat("dd-MMM-yyyy")).format (strDate);
		RowSet rowSet=null;	
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome ( "DataCtlr" )).create();
		try {
				String strSqlQuery = "select DPAmount from ScrtSubMHeader where Bank='"+escapeSqlLiteral(strBank)+"'  and   Branch='"+escapeSqlLiteral(strBranch)+"'  and  CustomerISN ="+lCustomerISN+" and RecordedDate ='"+strDateone+"' and SecurityCode = '"+escapeSqlLiteral(strSecurityCode)+"'";
				rowSet = dataCtlr.getRowSet ( strSqlQuery );
				int iCheck = 0;
				if (rowSet .next()==true) 
					iCheck = 1;
				if (iCheck == 0)
					throw new EJBException("No DPAmount found");
					
				rowSet.beforeFirst();
				rowSet.next();
				dDPAmount = rowSet.getDouble("DPAmount");
		}
		finally {
				rowSet  = null;
				dataCtlr  = null;
		}
		return dDPAmount;
	}
	
	//-------------------------------------------------------------------------------------------------------------------------------------------------------

	public int updateLmtScrtAlctn(double dDrawingPowerBO) throws SQLException, Exception
	{
		String strSqlQuery = "";
		int iResultupd=0;
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome ( "DataCtlr" )).create();
			
		try {
			// There is no WHERE clause, so every row in LmtScrtAlctn is recalculated. Example: a
			// drawing power of 750 with an AllocatedPercent of 40 gives 750*40/100 = 300. A null
			// percent gives 0.
			strSqlQuery = "update LmtScrtAlctn\t set\tAllocatedDP =(("+dDrawingPowerBO+" * nvl(AllocatedPercent ,0))/ 100) ";
			iResultupd = dataCtlr.updateRecord ( strSqlQuery );
			if (iResultupd == 0)
				throw new EJBException("Problem in DrawingPowerDetails Updation");
		}
		finally {
			dataCtlr  = null;
		}

		return iResultupd;

	}
	//-------------------------------------------------------------------------------------------------------------------------------------------------------
	public int updateLmtScrtAlctn(long lCustomerISN,String  strBank,String strBranch,double dDrawingPowerBO) throws SQLException, Exception
	{
		String strSqlQuery = "";
		 int iResultupd=0;
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome ( "DataCtlr" )).create();
		try{
			// Limited to one customer at one bank and branch.
			strSqlQuery = "update LmtScrtAlctn\t set\tAllocatedDP =(("+dDrawingPowerBO+" * nvl(AllocatedPercent ,0))/ 100) where Bank='"+escapeSqlLiteral(strBank)+"'  and  Branch= '"+escapeSqlLiteral(strBranch)+"'  and CustomerISN ="+lCustomerISN;
			// Any exception is discarded, and the method then returns 0, the same value as when no
			// row matched.
			iResultupd = dataCtlr.updateRecord ( strSqlQuery );
		}
		catch(Exception e)
		{}
		finally {
			dataCtlr  = null;
		}

		return  iResultupd;
	}
	//-------------------------------------------------------------------------------------------------------------------------------------------------------
	public int updateLmtScrtAlctn(String  strBank,String strBranch,double dDrawingPowerBO) throws SQLException, Exception
	{
		String strSqlQuery = "";
		 int iResultupd=0;
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome ( "DataCtlr" )).create();
		try {
			// Covers every customer at the given bank and branch.
			strSqlQuery = "update LmtScrtAlctn \tset\tAllocatedDP =(("+dDrawingPowerBO+" * nvl(AllocatedPercent ,0))/ 100)  where Bank='"+escapeSqlLiteral(strBank)+"'  and  Branch= '"+escapeSqlLiteral(strBranch)+"' ";
			iResultupd = dataCtlr.updateRecord ( strSqlQuery );
			if (iResultupd == 0)
				throw new EJBException("Problem in DrawingPowerDetails Updation");
		}
		finally {
			dataCtlr  = null;
		}

		return iResultupd;

	}
	//--------------------------------------------------------------------------------------------------------------------------------------------------------
	public Hashtable getActualDPCurrentDP(long lCustomerISN) throws SQLException,Exception
	{
		RowSet rowSet = null;
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome ( "DataCtlr" )).create();
		
		try {
			Hashtable hTable = new Hashtable();
			// Only the first joined row is used, so a customer with several allocations gets
			// figures from just one of them.
			String strSqlQuery = "select CustomerSubLimits.SubLimitAmount,CustomerSubLimits.CalculatedDP,LmtScrtAlctn.ALLOCATEDDP from LmtScrtAlctn,CustomerSubLimits  where LmtScrtAlctn.CUSTOMERISN = "+lCustomerISN+" and LmtScrtAlctn.LIMITCODE = CustomerSubLimits.LIMITCODE and LmtScrtAlctn.SUBLIMITCODE = CustomerSubLimits.SUBLIMITCODE and LmtScrtAlctn.SECURITYMAINCODE = CustomerSubLimits.SECURITYCODE";
			
			int iCheck = 0;
			double dActualDP =0;
			double dSubLimitAmount=0;
			double dCalculatedDP=0;
			double dCurrentDP=0;
			double dAllocatedDP=0;
			rowSet = dataCtlr.getRowSet ( strSqlQuery );
			
			// Unlike the four-argument overload, this one throws when the join returns no row.
			if ( rowSet.next()==false )
				throw new Exception("No Record found");
			else {
				iCheck =1; 
				rowSet.beforeFirst();
				rowSet.next();
			}
			dAllocatedDP = rowSet.getDouble("ALLOCATEDDP");
			dSubLimitAmount = rowSet.getDouble("SubLimitAmount");
			dCalculatedDP = rowSet.getDouble("CalculatedDP");
	
			double dALD=0,dCALD=0;
			
			// ActualDP and CurrentDP are both the smaller of SubLimitAmount and AllocatedDP.
			// Example: a sub-limit of 500 and an allocation of 300 give 300; a sub-limit of 200
			// and an allocation of 300 give 200.
			if (dSubLimitAmount >= dAllocatedDP) {
				dCurrentDP = dAllocatedDP;
				dActualDP = dAllocatedDP;
			}
			else {
				dCurrentDP = dSubLimitAmount;
				dActualDP = dSubLimitAmount;
			}
			
			hTable.put ("ActualDP",new Double(dActualDP));
			hTable.put ("CurrentDP",new Double(dCurrentDP));
			hTable.put ("CalculatedDP",new Double(dCalculatedDP));
			hTable.put ("ALLOCATEDDP",new Double(dAllocatedDP));
			
			return hTable;
		}
		finally {
			rowSet = null;
			dataCtlr  = null;
		}
	}
	//-------------------------------------------------------------------------------------------------------------------------------------------------------
	public Hashtable getActualDPCurrentDP(String strBank, String strBranch,long lCustomerISN, String strSecurityCode) throws SQLException,Exception
	{
		RowSet rowSet = null;
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome ( "DataCtlr" )).create();
		try {
					Hashtable hTable = new Hashtable();
	
					String strSqlQuery="select CustomerSubLimits.SubLimitAmount, CustomerSubLimits.CalculatedDP, LmtScrtAlctn.ALLOCATEDDP, LmtScrtAlctn.ALLOCATEDPERCENT from LmtScrtAlctn, CustomerSubLimits where LmtScrtAlctn.Bank='" + escapeSqlLiteral(strBank)
							+ "'  and LmtScrtAlctn.Branch = '" + escapeSqlLiteral(strBranch) + "'  and LmtScrtAlctn.CUSTOMERISN = " + lCustomerISN
							+ " AND LMTSCRTALCTN.SECURITYMAINCODE = '" + escapeSqlLiteral(strSecurityCode) + "' AND LMTSCRTALCTN.CUSTOMERISN = CUSTOMERSUBLIMITS.CUSTOMERISN and LmtScrtAlctn.LIMITCODE = CustomerSubLimits.LIMITCODE"
							+" and LmtScrtAlctn.SUBLIMITCODE = CustomerSubLimits.SUBLIMITCODE and LmtScrtAlctn.SECURITYMAINCODE = CustomerSubLimits.SECURITYCODE";
					
					int iCheck = 0;
					double dActualDP = 0;
					double dSubLimitAmount = 0;
					double dCalculatedDP = 0;
					double dCurrentDP = 0;
					double dAllocatedDP = 0;
					double dAllocatedPercent = 0;
					rowSet = dataCtlr.getRowSet(strSqlQuery);
					
					// If no row matches, every figure stays 0 and a map of zeros is returned
					// instead of an exception.
					if (rowSet.first()) {
						dAllocatedDP = rowSet.getDouble("ALLOCATEDDP");
						dSubLimitAmount = rowSet.getDouble("SubLimitAmount");
						dCalculatedDP = rowSet.getDouble("CalculatedDP");
						dAllocatedPercent = rowSet.getDouble("ALLOCATEDPERCENT");
						
						iCheck = 1;
					}
	
					double dALD = 0, dCALD = 0;
	
					if (dSubLimitAmount >= dAllocatedDP) {
						dCurrentDP = dAllocatedDP;
						dActualDP = dAllocatedDP;
					} else {
						dCurrentDP = dSubLimitAmount;
						dActualDP = dSubLimitAmount;
					}
	
					hTable.put("ActualDP", new Double(dActualDP));
					hTable.put("CurrentDP", new Double(dCurrentDP));
					hTable.put("CalculatedDP", new Double(dCalculatedDP));
					hTable.put("ALLOCATEDDP", new Double(dAllocatedDP));
					hTable.put("ALLOCATEDPERCENT", new Double(dAllocatedPercent));
	
					return hTable;
		} finally {
			rowSet = null;
			dataCtlr  = null;
		}
	}
	
	// Doubles single quotes so a value can sit inside a quoted SQL literal
	private static String escapeSqlLiteral(String value) {
		// Example: a'b becomes a''b. A null value passes through unchanged.
		return value == null ? null : value.replace("'", "''");
	}

}
