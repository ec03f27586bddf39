package dm.ejb.loans;

import dm.common.DateUtil;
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
 * Session bean that reads manual sub-limit drawing power submissions (ManualSubMDetails) and their
 * header rows (ManualSubMHeader), returning each row as a Hashtable keyed by column name.
 */
public class DrawingPowerCtlrEJB implements SessionBean {
	
	/**
	 * Returns one Hashtable per ManualSubMDetails row for the customer on the given recorded date,
	 * joined to the limit and sub-limit code descriptions of the same bank. Throws a checked
	 * Exception ("No Record found") when nothing matches, so an empty list is never returned.
	 */
	public ArrayList getManualSubMDetails(long customerISN,java.util.Date dPDate) throws SQLException,Exception{
		DataCtlr dataCtlrObj=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		ArrayList manSubMDetList=new ArrayList();
		int index=0;
		Hashtable manualSubMDetHash=null;
		// The pattern gives a two-digit day, an abbreviated month name and a four-digit year; the
		// month name follows the JVM default locale, so the text matched against recordedDate
		// depends on it.
		SimpleDateFormat formatter=new SimpleDateFormat("dd-MMM-yyyy");
		String dPDateStr=formatter.format(dPDate);
		String query=null;
		RowSet rs = null;
		try{
			query="select M.Bank ,M.Branch ,M.CustomerId  "+
				",M.CustomerISN  ,M.RecordedDate  ,M.LimitCode  "+
				",M.SubLimitCode  ,M.SubLimitDP  ,M.DPeffectiveFrom  ,M.DPeffectiveTo  "+
				",M.DPcalculatedFlag  ,M.OperatorId  "+
				",M.UpdateDP  ,M.DocSubmissionDate, "+
				"L.Description LDescription,  S.Description  SDescription "+
				"from ManualSubMDetails M, LimitCodes L ,SubLimitCodes S"+
				"\twhere M.customerisn="+customerISN+" and recordedDate='"+dPDateStr+"' "+
				"and M.LimitCode=L.LimitCode\t"+
				"and M.LimitCode=S.LimitCode\t"+
				"and M.SubLimitCode=S.SubLimitCode and M.Bank=L.Bank and M.Bank=S.Bank";
			rs=dataCtlrObj.getRowSet(query);
			boolean recordExist=false;
			// Probing the first row turns an empty result into an exception. beforeFirst then
			// rewinds so the loop below starts at the first row, which needs a scrollable RowSet.
			if(!rs.next()){
				throw new Exception("No Record found");
			}
			rs.beforeFirst();
			recordExist=true;
			if(!recordExist){
				throw new EJBException("No Details Found");
			}
			rs.beforeFirst();
			while(rs.next()){
				// A new map per row. Hashtable rejects null values, so every column gets a
				// default: "NA" for text and the fixed placeholder Date for dates.
				manualSubMDetHash = new Hashtable();
				if(rs.getString("Bank")!=null)
					manualSubMDetHash.put("Bank",rs.getString("Bank"));
				else
					manualSubMDetHash.put("Bank","NA");
				if(rs.getString("Branch")!=null)
					manualSubMDetHash.put("Branch",rs.getString("Branch"));
				else
					manualSubMDetHash.put("Branch","NA");
				if(rs.getString("CustomerId")!=null)
					manualSubMDetHash.put("CustomerId",rs.getString("CustomerId"));
				else
					manualSubMDetHash.put("CustomerId","NA");
				if(new Long(rs.getLong("CustomerISN"))!=null)
					manualSubMDetHash.put("CustomerISN",new Long(rs.getLong("CustomerISN")));
				else
					manualSubMDetHash.put("CustomerISN",new Long(0L));
				if(rs.getDate("RecordedDate")!=null)
					manualSubMDetHash.put("RecordedDate",rs.getDate("RecordedDate"));
				else
					manualSubMDetHash.put("RecordedDate",new Date(-1899,-11,-30));
				if(rs.getString("LimitCode")!=null)
					manualSubMDetHash.put("LimitCode",rs.getString("LimitCode"));
				else
					manualSubMDetHash.put("LimitCode","NA");
				if(rs.getString("SubLimitCode")!=null)
					manualSubMDetHash.put("SubLimitCode",rs.getString("SubLimitCode"));
				else
					manualSubMDetHash.put("SubLimitCode","NA");
				if(new Double(rs.getDouble("SubLimitDP"))!=null)
					manualSubMDetHash.put("SubLimitDP",new Double(rs.getDouble("SubLimitDP")));
				else
					manualSubMDetHash.put("SubLimitDP",new Double(0.0));
				if(rs.getDate("DPeffectiveFrom")!=null)
					manualSubMDetHash.put("DPeffectiveFrom",rs.getDate("DPeffectiveFrom"));
				else
					manualSubMDetHash.put("DPeffectiveFrom",new Date(-1899,-11,-30));
				if(rs.getDate("DPeffectiveTo")!=null)
					manualSubMDetHash.put("DPeffectiveTo",rs.getDate("DPeffectiveTo"));
				else
					manualSubMDetHash.put("DPeffectiveTo",new Date(-1899,-11,-30));
				if(rs.getString("DPcalculatedFlag")!=null)
					manualSubMDetHash.put("DPcalculatedFlag",rs.getString("DPcalculatedFlag"));
				else
					manualSubMDetHash.put("DPcalculatedFlag","NA");
				if(rs.getString("OperatorId")!=null)
					manualSubMDetHash.put("OperatorId",rs.getString("OperatorId"));
				else
					manualSubMDetHash.put("OperatorId","NA");
				if(rs.getString("UpdateDP")!=null)
					manualSubMDetHash.put("UpdateDP",rs.getString("UpdateDP"));
				else
					manualSubMDetHash.put("UpdateDP","NA");
				if(rs.getDate("DocSubmissionDate")!=null)
					manualSubMDetHash.put("DocSubmissionDate",rs.getDate("DocSubmissionDate"));
				else
					manualSubMDetHash.put("DocSubmissionDate",new Date(-1899,-11,-30));
				// The map keys are LimitCodeDescription and SubLimitCodeDescription, not the SQL
				// aliases LDescription and SDescription.
				if(rs.getString("LDescription")!=null)
					manualSubMDetHash.put("LimitCodeDescription",rs.getString("LDescription"));
				else
					manualSubMDetHash.put("LimitCodeDescription","NA");
				if(rs.getString("SDescription")!=null)
					manualSubMDetHash.put("SubLimitCodeDescription",rs.getString("SDescription"));
				else
					manualSubMDetHash.put("SubLimitCodeDescription","NA");
					
				// index always equals the list size here, so this appends in result-set order.
				manSubMDetList.add(index,manualSubMDetHash);
				index++;
			}
		}finally{
			manualSubMDetHash=null;
			formatter=null;
			query=null;
			rs=null;
		}
		return manSubMDetList;
	}
	
	
	
	/**
	 * Returns the CustomerSubLimits columns plus LIMITCODE and SUBLIMITCODE for each manual
	 * submission row of the customer. Any failure, including an empty result or a query error, is
	 * rethrown as "No ManualSubMDetails found" and the original cause is dropped.
	 */
	public RowSet getManSubMDetails(long custISN) throws Exception{
		RowSet rs=null;
		int i=0;
		DataCtlr dtctlr=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		try{
		try{
			rs = dtctlr.getRowSet("select C.*, M.LIMITCODE, M.SUBLIMITCODE from ManualSubMDetails M, CustomerSubLimits C "+
						 "where M.customerisn="+custISN+" and M.LimitCode=C.LimitCode"+
						 "\tand M.SubLimitCode=C.SubLimitCode "+
						 "and M.CUSTOMERISN=C.CUSTOMERISN");
			if(!rs.next()){
				throw new Exception("No Record found");
			}
			// Rewinds after the probe so the caller's first next() reads the first row.
			rs.beforeFirst();
			return rs;
		}catch(Exception nre){
			throw new Exception("No ManualSubMDetails found");
		}
		}finally {
			rs=null;
		}
	}
	
	
	
	/**
	 * Same row mapping as the customer/date overload, but also filtered by bank and branch, with
	 * all values bound as parameters. An empty result raises EJBException, which is unchecked,
	 * instead of a checked Exception.
	 */
	public ArrayList getManualSubMDetails(String bank,String branch,long customerISN,java.util.Date dPDate) throws SQLException,Exception{
		ArrayList manSubMDetList=new ArrayList();
		int index=0;
		boolean recordExist=false;
		Hashtable manualSubMDetHash=null;
		SimpleDateFormat formatter=new SimpleDateFormat("dd-MMM-yyyy");
		String dPDateStr=formatter.format(dPDate);
		dPDateStr = null;
		String query = null;
		RowSet rs = null;
		DataCtlr dataCtlrObj=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		try{
			query="select M.Bank ,M.Branch ,M.CustomerId  "+
				",M.CustomerISN  ,M.RecordedDate  ,M.LimitCode  "+
				",M.SubLimitCode  ,M.SubLimitDP  ,M.DPeffectiveFrom  ,M.DPeffectiveTo  "+
				",M.DPcalculatedFlag  ,M.OperatorId  "+
				",M.UpdateDP  ,M.DocSubmissionDate, "+
				"L.Description LDescription,  S.Description  SDescription "+
				"from ManualSubMDetails M, LimitCodes L ,SubLimitCodes S"+
				"\twhere M.Bank= ?  and M.Branch=  ?  and "+
				" M.customerisn= ?  and recordedDate= ? and M.LimitCode=L.LimitCode\t"+
				"and M.SubLimitCode=S.SubLimitCode and M.Bank=S.Bank and M.Bank=L.Bank";
			// The order must match the four ? placeholders: bank, branch, customer ISN, recorded
			// date.
			Object[] param=new Object[4];
			param[0]=bank;
			param[1]=branch;
			param[2]=new Long(customerISN);
			// The recorded date is bound as a java.sql.Date from DateUtil.parseSqlDate, so the
			// dd-MMM-yyyy text above plays no part in this query.
			java.sql.Date sDate=DateUtil.parseSqlDate(dPDate);
			param[3]=sDate;
			rs=getDataMgr().getRowSet(query,param);
		try{
			if(!rs.next()){
				throw new Exception("No Record found");
			}
			rs.beforeFirst();
			recordExist=true;
		}catch(Exception nre){
			throw new EJBException("No ManualSubMDetails found");
		}
			if(recordExist){
				rs.beforeFirst();
				while(rs.next()){
					manualSubMDetHash = new Hashtable();
					if(rs.getString("Bank")!=null)
						manualSubMDetHash.put("Bank",rs.getString("Bank"));
					else
						manualSubMDetHash.put("Bank","NA");
					if(rs.getString("Branch")!=null)
						manualSubMDetHash.put("Branch",rs.getString("Branch"));
					else
						manualSubMDetHash.put("Branch","NA");
					if(rs.getString("CustomerId")!=null)
						manualSubMDetHash.put("CustomerId",rs.getString("CustomerId"));
					else
						manualSubMDetHash.put("CustomerId","NA");
					if(new Long(rs.getLong("CustomerISN"))!=null)
						manualSubMDetHash.put("CustomerISN",new Long(rs.getLong("CustomerISN")));
					else
						manualSubMDetHash.put("CustomerISN",new Long(0L));
					if(rs.getDate("RecordedDate")!=null)
						manualSubMDetHash.put("RecordedDate",rs.getDate("RecordedDate"));
					else
						manualSubMDetHash.put("RecordedDate",new Date(-1899,-11,-30));
					if(rs.getString("LimitCode")!=null)
						manualSubMDetHash.put("LimitCode",rs.getString("LimitCode"));
					else
						manualSubMDetHash.put("LimitCode","NA");
					if(rs.getString("SubLimitCode")!=null)
						manualSubMDetHash.put("SubLimitCode",rs.getString("SubLimitCode"));
					else
						manualSubMDetHash.put("SubLimitCode","NA");
					if(new Double(rs.getDouble("SubLimitDP"))!=null)
						manualSubMDetHash.put("SubLimitDP",new Double(rs.getDouble("SubLimitDP")));
					else
						manualSubMDetHash.put("SubLimitDP",new Double(0.0));
					if(rs.getDate("DPeffectiveFrom")!=null)
						manualSubMDetHash.put("DPeffectiveFrom",rs.getDate("DPeffectiveFrom"));
					else
						manualSubMDetHash.put("DPeffectiveFrom",new Date(-1899,-11,-30));
					if(rs.getDate("DPeffectiveTo")!=null)
						manualSubMDetHash.put("DPeffectiveTo",rs.getDate("DPeffectiveTo"));
					else
						manualSubMDetHash.put("DPeffectiveTo",new Date(-1899,-11,-30));
					if(rs.getString("DPcalculatedFlag")!=null)
						manualSubMDetHash.put("DPcalculatedFlag",rs.getString("DPcalculatedFlag"));
					else
						manualSubMDetHash.put("DPcalculatedFlag","NA");
					if(rs.getString("OperatorId")!=null)
						manualSubMDetHash.put("OperatorId",rs.getString("OperatorId"));
					else
						manualSubMDetHash.put("OperatorId","NA");
					if(rs.getString("UpdateDP")!=null)
						manualSubMDetHash.put("UpdateDP",rs.getString("UpdateDP"));
					else
						manualSubMDetHash.put("UpdateDP","NA");
					if(rs.getDate("DocSubmissionDate")!=null)
						manualSubMDetHash.put("DocSubmissionDate",rs.getDate("DocSubmissionDate"));
					else
						manualSubMDetHash.put("DocSubmissionDate",new Date(-1899,-11,-30));
					if(rs.getString("LDescription")!=null)
						manualSubMDetHash.put("LimitCodeDescription",rs.getString("LDescription"));
					else
						manualSubMDetHash.put("LimitCodeDescription","NA");
					if(rs.getString("SDescription")!=null)
						manualSubMDetHash.put("SubLimitCodeDescription",rs.getString("SDescription"));
					else
						manualSubMDetHash.put("SubLimitCodeDescription","NA");
						
					manSubMDetList.add(index,manualSubMDetHash);
					index++;
				}
			}
			else{
				throw new EJBException("No Details Found");
			}
		}finally{
			manualSubMDetHash=null;
			formatter=null;
			query=null;
			rs=null;
		}
		return manSubMDetList;
	}
	
	
	
	/**
	 * Reads the header row for the customer on the recorded date. Fields are copied only while
	 * DPCalculatedFlag is "N", in any case. Any other flag value raises EJBException, and no
	 * header row raises "No Drawing Power details found".
	 */
	public Hashtable getManualSubMHeaderDetails(long customerISN,java.util.Date dPDate) throws SQLException,Exception{
		DataCtlr dataCtlrObj=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		SimpleDateFormat formatter=new SimpleDateFormat("dd-MMM-yyyy");
		String dPDateStr=formatter.format(dPDate);
		Hashtable manSubMHdrDetHash = new Hashtable();
		String query = null;
		RowSet rs = null;
		try{
			query = "select * from ManualSubMHeader where "+
				"CustomerISN = ? and RecordedDate =?";
			Object [] obj = new Object[2];
			obj[0] = new Long(customerISN);
			java.sql.Date sDate=DateUtil.parseSqlDate(dPDate);
			obj[1] = sDate;
			rs=getDataMgr().getRowSet(query,obj);
			boolean recordExist=false;
			try{
				if(!rs.next()){
					throw new Exception("No Record found");
				}
				rs.beforeFirst();
				recordExist=true;
			}catch(Exception nre){
				throw new EJBException("No Drawing Power details found");
			}
			if(recordExist){
				rs.beforeFirst();
				// Only the first matching header row is read; any further rows are ignored.
				rs.next();
				// The flag column must be non-null, because equalsIgnoreCase is called on it
				// directly.
				if(rs.getString("DPCalculatedFlag").equalsIgnoreCase("N")){
					if(rs.getString("Bank")!=null)
						manSubMHdrDetHash.put("Bank",rs.getString("Bank"));
					else
						manSubMHdrDetHash.put("Bank","NA");
					if(rs.getString("Branch")!=null)
						manSubMHdrDetHash.put("Branch",rs.getString("Branch"));
					else
						manSubMHdrDetHash.put("Branch","NA");
					if(rs.getString("CustomerId")!=null)
						manSubMHdrDetHash.put("CustomerId",rs.getString("CustomerId"));
					else
						manSubMHdrDetHash.put("CustomerId","NA");
					if(new Long(rs.getLong("CustomerISN"))!=null)
						manSubMHdrDetHash.put("CustomerISN",new Long(rs.getLong("CustomerISN")));
					else
						manSubMHdrDetHash.put("CustomerISN",new Long(0L));
					if(rs.getDate("RecordedDate")!=null)
						manSubMHdrDetHash.put("RecordedDate",rs.getDate("RecordedDate"));
					else
						manSubMHdrDetHash.put("RecordedDate",new Date(-1899,-11,-30));
					if(rs.getString("DPcalculatedFlag")!=null)
						manSubMHdrDetHash.put("DPcalculatedFlag",rs.getString("DPcalculatedFlag"));
					else
						manSubMHdrDetHash.put("DPcalculatedFlag","NA");
					if(rs.getString("OperatorId")!=null)
						manSubMHdrDetHash.put("OperatorId",rs.getString("OperatorId"));
					else
						manSubMHdrDetHash.put("OperatorId","NA");
				}
				else{
					throw new EJBException("Drawing power already calculated, cannot delete details");
				}
			}
			
		}finally{
			rs=null;
			query = null;
		}
		return manSubMHdrDetHash;
	}
	
	/**
	 * Returns false when no header row matches bank, branch, customer and date. Returns true when
	 * one exists and its flag is not "Y". Throws EJBException when the flag is "Y", in any case.
	 */
	public boolean checkMnulSubMHdrDet(String bank,String branch,long customerISN,java.util.Date dPDate) throws SQLException,Exception{
		DataCtlr dataCtlrObj=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		boolean recordExist=true;
		SimpleDateFormat formatter=new SimpleDateFormat("dd-MMM-yyyy");
		String dPDateStr=formatter.format(dPDate);
		Hashtable manSubMHdrDetHash = new Hashtable();
		RowSet rs = getDataMgr().getRowSet("select * from ManualSubMHeader "+
				" where Bank=? and Branch=? and CustomerISN = ?" +
				" and RecordedDate = ?",
				new Object[]{bank, branch, new Long(customerISN), DateUtil.parseSqlDate(dPDate)});
		try{
			if(!rs.next()){
				throw new Exception("No Record found");
			}
			rs.beforeFirst();
			recordExist=true;
		}catch(Exception nre){
			// Any exception while probing, not only an empty result, is reported as "no record"
			// (false).
			recordExist=false;
		}
		if(recordExist){
			rs.beforeFirst();
			rs.next();
			// Unlike the header readers, this test is on "Y", so a flag value other than Y or N
			// passes as not calculated.
			if(rs.getString("DPCalculatedFlag").equalsIgnoreCase("Y")){
				throw new EJBException("Drawing power already calculated, for entered details");
			}
		}
		return recordExist;
	}
	
	
	
	/**
	 * Bank/branch variant of the header reader. Apart from the two extra bound filters, the flag
	 * rule and the exceptions are the same.
	 */
	public Hashtable getManualSubMHeaderDetails(String bank, String branch,long customerISN,java.util.Date dPDate) throws SQLException,Exception{
		DataCtlr dataCtlrObj=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		SimpleDateFormat formatter=new SimpleDateFormat("dd-MMM-yyyy");
		String dPDateStr=formatter.format(dPDate);
		Hashtable manSubMHdrDetHash = new Hashtable();
		RowSet rs = null;
		try{
			rs = getDataMgr().getRowSet("select * from ManualSubMHeader where "+
				"Bank=?  and Branch=  ?  and "+
				" CustomerISN = ?" +
				" and RecordedDate = ?",
				new Object[]{bank, branch, new Long(customerISN), DateUtil.parseSqlDate(dPDate)});
			boolean recordExist=false;
			try{
				if(!rs.next()){
					throw new Exception("No Record found");
				}
				rs.beforeFirst();
				recordExist=true;
			}catch(Exception nre){
				throw new EJBException("No Drawing Power details found");
			}
			if(recordExist){
				rs.beforeFirst();
				rs.next();
				if(rs.getString("DPCalculatedFlag").equalsIgnoreCase("N")){
					if(rs.getString("Bank")!=null)
						manSubMHdrDetHash.put("Bank",rs.getString("Bank"));
					else
						manSubMHdrDetHash.put("Bank","NA");
					if(rs.getString("Branch")!=null)
						manSubMHdrDetHash.put("Branch",rs.getString("Branch"));
					else
						manSubMHdrDetHash.put("Branch","NA");
					if(rs.getString("CustomerId")!=null)
						manSubMHdrDetHash.put("CustomerId",rs.getString("CustomerId"));
					else
						manSubMHdrDetHash.put("CustomerId","NA");
					if(new Long(rs.getLong("CustomerISN"))!=null)
						manSubMHdrDetHash.put("CustomerISN",new Long(rs.getLong("CustomerISN")));
					else
						manSubMHdrDetHash.put("CustomerISN",new Long(0L));
					if(rs.getDate("RecordedDate")!=null)
						manSubMHdrDetHash.put("RecordedDate",rs.getDate("RecordedDate"));
					else
						manSubMHdrDetHash.put("RecordedDate",new Date(-1899,-11,-30));
					if(rs.getString("DPcalculatedFlag")!=null)
						manSubMHdrDetHash.put("DPcalculatedFlag",rs.getString("DPcalculatedFlag"));
					else
						manSubMHdrDetHash.put("DPcalculatedFlag","NA");
					if(rs.getString("OperatorId")!=null)
						manSubMHdrDetHash.put("OperatorId",rs.getString("OperatorId"));
					else
						manSubMHdrDetHash.put("OperatorId","NA");
				}
				else{
					throw new EJBException("Drawing power already calculated, cannot delete details");
				}
			}
		}finally{
			rs=null;
		}
		return manSubMHdrDetHash;
	}
		
	
	
	/**
	 * Same lookup and flag rule as the bank/branch header reader; only the message for a
	 * calculated flag differs.
	 */
	public Hashtable getManualSubMHdrDtls(String bank, String branch,long customerISN,java.util.Date dPDate) throws SQLException,Exception{
		DataCtlr dataCtlrObj=((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();
		SimpleDateFormat formatter=new SimpleDateFormat("dd-MMM-yyyy");
		String dPDateStr=formatter.format(dPDate);
		Hashtable manSubMHdrDetHash = new Hashtable();
		RowSet rs = null;
		try{
			rs = getDataMgr().getRowSet("select * from ManualSubMHeader where "+
				"Bank=?  and Branch=  ?  and "+
				" CustomerISN = ?" +
				" and RecordedDate = ?",
				new Object[]{bank, branch, new Long(customerISN), DateUtil.parseSqlDate(dPDate)});
			boolean recordExist=false;
			try{
				if(!rs.next()){
					throw new Exception("No Record found");
				}
				rs.beforeFirst();
				recordExist=true;
			}catch(Exception nre){
				throw new EJBException("No Drawing Power details found");
			}
			if(recordExist){
				rs.beforeFirst();
				rs.next();
				if(rs.getString("DPCalculatedFlag").equalsIgnoreCase("N")){
					if(rs.getString("Bank")!=null)
						manSubMHdrDetHash.put("Bank",rs.getString("Bank"));
					else
						manSubMHdrDetHash.put("Bank","NA");
					if(rs.getString("Branch")!=null)
						manSubMHdrDetHash.put("Branch",rs.getString("Branch"));
					else
						manSubMHdrDetHash.put("Branch","NA");
					if(rs.getString("CustomerId")!=null)
						manSubMHdrDetHash.put("CustomerId",rs.getString("CustomerId"));
					else
						manSubMHdrDetHash.put("CustomerId","NA");
					if(new Long(rs.getLong("CustomerISN"))!=null)
						manSubMHdrDetHash.put("CustomerISN",new Long(rs.getLong("CustomerISN")));
					else
						manSubMHdrDetHash.put("CustomerISN",new Long(0L));
					if(rs.getDate("RecordedDate")!=null)
						manSubMHdrDetHash.put("RecordedDate",rs.getDate("RecordedDate"));
					else
						manSubMHdrDetHash.put("RecordedDate",new Date(-1899,-11,-30));
					if(rs.getString("DPcalculatedFlag")!=null)
						manSubMHdrDetHash.put("DPcalculatedFlag",rs.getString("DPcalculatedFlag"));
					else
						manSubMHdrDetHash.put("DPcalculatedFlag","NA");
					if(rs.getString("OperatorId")!=null)
						manSubMHdrDetHash.put("OperatorId",rs.getString("OperatorId"));
					else
						manSubMHdrDetHash.put("OperatorId","NA");
				}
				else{
					// A flag other than "N" ends here, so an empty map is never returned for an
					// existing header row.
					throw new EJBException("Drawing power already calculated.");
				}
			}
		}finally{
			rs=null;
		}
		return manSubMHdrDetHash;
	}
	
}
