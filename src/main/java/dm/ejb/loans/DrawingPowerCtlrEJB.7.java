package dm.ejb.loans;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

// Methods that read, delete, update and describe manual sub-limit, header and total capital
// limit records for drawing power.
public class DrawingPowerCtlrEJB implements SessionBean {
	/**
	 * Reads the ManualSubMHeader record for the given bank, branch and
	 * customer ISN into a Hashtable, using "NA" for missing text values.
	 */
	public Hashtable getManualSubMHdrDtls(String bank, String branch,
			long lngCustomerISN) throws Exception {
		SimpleDateFormat sdfCurrentDate = new SimpleDateFormat("dd-MMM-yyyy");
		Hashtable htDrawingPowerCtlrDetails = new Hashtable();
		DataCtlr dataCtlrEJBRef=null;
		DataCtlrHome dataCtlrEJBHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
				dataCtlrEJBRef = dataCtlrEJBHome.create();
		String str;
		RowSet rs;
		try {

			// Bank and branch go through sqlLiteral so an embedded quote cannot end the literal.
			// CustomerISN is a long and needs no quoting.
			str = "select * from ManualSubMHeader where Bank='" + sqlLiteral(bank)
							+ "'  and Branch=  '" + sqlLiteral(branch)
							+ "'  and  CustomerISN = " + lngCustomerISN;

			rs=dataCtlrEJBRef.getRowSet(str);
			boolean booResult = false;
			try {
				// Calling next moves the cursor, so beforeFirst restores it for the read below.
				// Any exception here, including "No Record found", becomes "No Drawing Power
				// details found".
				if (!rs.next()) {
					throw new Exception("No Record found");
				} else {
					rs.beforeFirst();
					booResult = true;
				}
			} catch (Exception e) {
				throw new EJBException("No Drawing Power details found");
			}

			if (booResult) {
				// Only the first matching row is read; any further rows are ignored.
				rs.first();
				if (rs.getString("Bank") != null) {
					htDrawingPowerCtlrDetails.put("Bank", rs.getString("Bank"));
				} else {
					htDrawingPowerCtlrDetails.put("Bank", "NA");
				}

				if (rs.getString("Branch") != null) {
					htDrawingPowerCtlrDetails
							.put("Branch", rs.getString("Branch"));
				} else {
					htDrawingPowerCtlrDetails.put("Branch", "NA");
				}
				if (rs.getString("CustomerId") != null) {
					htDrawingPowerCtlrDetails.put("CustomerId", rs
							.getString("CustomerId"));
				} else {
					htDrawingPowerCtlrDetails.put("CustomerId", "NA");
				}
				if (new Long(rs.getLong("CustomerISN")) != null) {
					htDrawingPowerCtlrDetails.put("CustomerISN", new Long(rs
							.getLong("CustomerISN")));
				} else {
					htDrawingPowerCtlrDetails.put("CustomerISN", new Long(0));
				}
				// getDate returns null for SQL NULL, which is what selects the placeholder branch.
				if (rs.getDate("RecordedDate") != null) {
					htDrawingPowerCtlrDetails.put("RecordedDate",
							rs.getDate("RecordedDate"));
				} else {
					// placeholder date when no recorded date is stored
					htDrawingPowerCtlrDetails.put("RecordedDate", new Date(-1899,-11,-30));
				}
				

				if (rs.getString("DPcalculatedFlag") != null) {
					htDrawingPowerCtlrDetails.put("DPcalculatedFlag", rs
							.getString("DPcalculatedFlag"));
				} else {
					htDrawingPowerCtlrDetails.put("DPcalculatedFlag", "NA");
				}
				if (rs.getString("OperatorId") != null) {
					htDrawingPowerCtlrDetails.put("OperatorId", rs
							.getString("OperatorId"));
				} else {
					htDrawingPowerCtlrDetails.put("OperatorId", "NA");
				}
			}
		} finally {
			rs=null;
			dataCtlrEJBRef=null;
			dataCtlrEJBHome=null;
			str=null;
		}

		return htDrawingPowerCtlrDetails;
	}







	public int deleteManualSubMHeaderDetails(long lngCustomerISN,
			java.util.Date dtRecordedDate) throws SQLException, Exception {
		DataCtlr dataCtlrEJBRef=null;
		DataCtlrHome dataCtlrEJBHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
				dataCtlrEJBRef = dataCtlrEJBHome.create();
		String str="";
		SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy");
		// The text is day, three-letter month and four-digit year. The month abbreviation follows
		// the JVM default locale, and it must match how RecordedDate is compared in the database.
		String strRecorded = format.format(dtRecordedDate);
		int intResultSubMHeader = 0;
		int intResultSubMDetails = 0;
		int intResult = 0;
		try {
			// Header rows are deleted first. If none match, the method throws before
			// ManualSubMDetails is touched.
			str = "delete ManualSubMHeader where CustomerISN =  "
					+ lngCustomerISN + " and RecordedDate = '" + strRecorded
					+ "'";
			intResultSubMHeader = dataCtlrEJBRef.deleteRecord(str);
			if (intResultSubMHeader == 0) {
				throw new EJBException("Problem in Drawing Power Deletion");
			}

			str = "delete ManualSubMDetails where CustomerISN = "
					+ lngCustomerISN + " and RecordedDate = '" + strRecorded
					+ "'";
			// A header that has no detail rows also ends in this exception, after the header
			// delete has already run in this call.
			intResultSubMDetails = dataCtlrEJBRef.deleteRecord(str);
			if (intResultSubMDetails == 0) {
				throw new EJBException("Problem in Drawing Power Deletion");
			}
			// Returns the number of detail rows deleted, not header rows.
			intResult = intResultSubMDetails;
		} finally {
			str=null;
			format=null;
			strRecorded=null;
			dataCtlrEJBRef=null;
			dataCtlrEJBHome=null;
		}
			return intResult;
	}

	/**
	 * Same two deletes as the overload without bank, narrowed by bank and branch as well.
	 */
	public int deleteManualSubMHeaderDetails(String bank, String branch,
			long lngCustomerISN, java.util.Date dtRecordedDate)
			throws SQLException, Exception {
		DataCtlr dataCtlrEJBRef=null;
		DataCtlrHome dataCtlrEJBHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		dataCtlrEJBRef = dataCtlrEJBHome.create();
		String str="";
		SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy");
		String strRecorded = format.format(dtRecordedDate);
		int intResultSubMHeader = 0;
		int intResultSubMDetails = 0;
		int intResult = 0;
		try {
			str = "delete ManualSubMHeader where Bank='" + sqlLiteral(bank)
					+ "'  and Branch=  '" + sqlLiteral(branch)
					+ "'  and  CustomerISN =  " + lngCustomerISN
					+ " and RecordedDate = '" + strRecorded + "'";
			intResultSubMHeader = dataCtlrEJBRef.deleteRecord(str);
			if (intResultSubMHeader == 0) {
				throw new EJBException("Problem in Drawing Power Deletion");
			}

			str = "delete ManualSubMDetails where Bank='" + sqlLiteral(bank)
					+ "'  and Branch=  '" + sqlLiteral(branch) + "'  and  CustomerISN = "
					+ lngCustomerISN + " and RecordedDate = '" + strRecorded
					+ "'";
			intResultSubMDetails = dataCtlrEJBRef.deleteRecord(str);
			if (intResultSubMDetails == 0) {
				throw new EJBException("Problem in Drawing Power Deletion");
			}
			intResult = intResultSubMDetails;
			}
		finally
		{
			str=null;
			format=null;
			strRecorded=null;
			dataCtlrEJBRef=null;
			dataCtlrEJBHome=null;
		}

		
		return intResult;
	}

	/**
	 * Reads CustomerISN (Long), LimitCode, SubLimitCode, UpdateDP, SubLimitDP (Double) and five
	 * Date keys from htDetails. A missing or wrongly typed key fails before any query. The three
	 * submission and effective dates are formatted even when no update follows.
	 */
	public int updateCustomerSubLimitsManual(Hashtable htDetails)
			throws SQLException, Exception {
		DataCtlr dataCtlrEJBRef=null;
		DataCtlrHome dataCtlrEJBHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dataCtlrEJBRef = dataCtlrEJBHome.create();
		RowSet rs;
		int intResultSubLimit = 0;
		long lngCustId = ((Long) htDetails.get("CustomerISN")).longValue();
		String strLimitCode = (String) htDetails.get("LimitCode");
		String strSubLimitCode = (String) htDetails.get("SubLimitCode");
		String strUpdateDP = (String) htDetails.get("UpdateDP");
		double dblSubLimitDP = ((Double) htDetails.get("SubLimitDP"))
				.doubleValue();
		SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy");
		String strDocSubmissionDate = format.format((java.util.Date) htDetails
				.get("DocsSubmissionDate"));
		String strDPEffectivefrom = format.format((java.util.Date) htDetails
				.get("DPEffectiveFrom"));
		String strDPEffectiveTo = format.format((java.util.Date) htDetails
				.get("DPEffectiveTo"));
		java.util.Date dtRSRecordedDate = (java.util.Date) htDetails
				.get("RSSubMDetailsRecordedDate");
		java.util.Date dtEnteredRecordedDate = (java.util.Date) htDetails
				.get("EnteredRecordedDate");
		String str="";
		try {
			// The update runs only when both recorded dates are equal to the millisecond and
			// UpdateDP is exactly "Y". Otherwise nothing is written and 0 is returned. A missing
			// UpdateDP throws NullPointerException.
			if (dtRSRecordedDate.compareTo(dtEnteredRecordedDate) == 0
					&& strUpdateDP.equals("Y")) {
				str = "select SubLimitAmount,CalculatedDP from CustomerSubLimits where CustomerISN ="
						+ lngCustId
						+ " and Limitcode='"
						+ sqlLiteral(strLimitCode)
						+ "' and SubLimitCode ='" + sqlLiteral(strSubLimitCode) + "'";
				rs=dataCtlrEJBRef.getRowSet(str);
				boolean booResult = false;
				if (!rs.next()) {
					throw new Exception("No Record found");
				} else {
					rs.beforeFirst();
					booResult = true;
				}

				if (booResult) {
					rs.beforeFirst();
					rs.next();
					double dblSubLimitAmount = new Double(
							rs.getDouble("SubLimitAmount")).doubleValue();
					double dblCalculatedDP = new Double(
							rs.getDouble("CalculatedDP")).doubleValue();

					// actual and current DP are capped at the sub-limit amount
					double dblCurrentDP = 0;
					double dblAcutalDP = 0;
					// For example, SubLimitAmount 500000 and SubLimitDP 650000 give ActualDP and
					// CurrentDP of 500000, while CalculatedDP still gets 650000.
					if (dblSubLimitAmount >= dblSubLimitDP) {
						dblAcutalDP = dblSubLimitDP;
						dblCurrentDP = dblSubLimitDP;
					} else {
						dblAcutalDP = dblSubLimitAmount;
						dblCurrentDP = dblSubLimitAmount;
					}

					// Doubles are appended with Double.toString, so 10000000.0 appears in the SQL
					// text as 1.0E7.
					str = "update CustomerSubLimits set"
							+ "\tDocSubmissionDate = '"
							+ strDocSubmissionDate
							+ "',DPEffectiveFrom = '"
							+ strDPEffectivefrom
							+ "',DPEffectiveTo = '"
							+ strDPEffectiveTo
							+ "' ,CalculatedDP = "
							+ dblSubLimitDP
							+ " ,ActualDP = "
							+ dblAcutalDP
							+ ",\tCurrentDP ="
							+ dblCurrentDP
							+ " where"
							+ "\tCustomerISN = "
							+ lngCustId
							+ " and LimitCode = '"
							+ sqlLiteral(strLimitCode)
							+ "' and SubLimitCode = '" + sqlLiteral(strSubLimitCode) + "'";

					intResultSubLimit = dataCtlrEJBRef.updateRecord(str);
					if (intResultSubLimit == 0) {
						throw new EJBException(
								"Problem in Updating CustomerSubLimits");
					}
				}
			}
		}
		finally
		{
			rs=null;
			dataCtlrEJBRef=null;
			dataCtlrEJBHome=null;
			str=null;
		}
		return intResultSubLimit;
	}

	/**
	 * Unlike the overload without bank, this one has no recorded-date or UpdateDP condition and
	 * always writes through stored query 10344. Any failure, including a missing row or zero rows
	 * updated, is rethrown as an EJBException carrying only the message.
	 */
	public int updateCustomerSubLimitsManual(String bank, Hashtable htDetails)
			throws SQLException, Exception {
		RowSet rs;
		int intResultSubLimit = 0;
		long lngCustId = ((Long) htDetails.get("CustomerISN")).longValue();
		String strLimitCode = (String) htDetails.get("LimitCode");
		String strSubLimitCode = (String) htDetails.get("SubLimitCode");
		String strUpdateDP = (String) htDetails.get("UpdateDP");
		double dblSubLimitDP = ((Double) htDetails.get("SubLimitDP"))
				.doubleValue();
		double dblActualDP = dblSubLimitDP;
		SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy");
		java.util.Date dtDocSubmissionDate = (java.util.Date) htDetails
				.get("DocsSubmissionDate");
		String strDocSubmissionDate = format.format(dtDocSubmissionDate);
		java.util.Date dtDPEffectiveFrom = (java.util.Date) htDetails
				.get("DPEffectiveFrom");
		String strDPEffectiveFrom = format.format(dtDPEffectiveFrom);
		java.util.Date dtDPEffectiveTo = (java.util.Date) htDetails
				.get("DPEffectiveTo");
		String strDPEffectiveTo = format.format(dtDPEffectiveTo);
		java.util.Date dtRSRecordedDate = (java.util.Date) htDetails
				.get("RSSubMDetailsRecordedDate");
		java.util.Date dtEnteredRecordedDate = (java.util.Date) htDetails
				.get("EnteredRecordedDate");

		DataCtlr dataCtlrEJBRef;
		DataCtlrHome dataCtlrEJBHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		dataCtlrEJBRef = dataCtlrEJBHome.create();
		try {
			String str = "select SubLimitAmount from CustomerSubLimits where Bank='"
					+ sqlLiteral(bank)
					+ "' and CustomerISN ="
					+ lngCustId
					+ " and Limitcode='"
					+ sqlLiteral(strLimitCode) + "' and SubLimitCode ='" + sqlLiteral(strSubLimitCode)
					+ "'";

			rs=dataCtlrEJBRef.getRowSet(str);
			boolean booResult = false;
			try {
				if (!rs.next()) {
					throw new Exception("No Record found");
				} else {
					rs.beforeFirst();
					booResult = true;
				}
			} catch (Exception e) {
				throw new EJBException(e.getMessage());
			}

			if (booResult) {
				rs.beforeFirst();
				rs.next();
				double dblSubLimitAmount = new Double(
						rs.getDouble("SubLimitAmount")).doubleValue();
				// actual and current DP are capped at the sub-limit amount
				double dblCurrentDP = 0;
				double dblAcutalDP = 0;
				if (dblSubLimitAmount >= dblActualDP) {
					dblAcutalDP = dblActualDP;
					dblCurrentDP = dblActualDP;
				} else {
					dblAcutalDP = dblSubLimitAmount;
					dblCurrentDP = dblSubLimitAmount;
				}
				// Both vectors must stay the same length and in matching order. The first Double
				// is the uncapped SubLimitDP, the next two are the capped values.
				Vector vParamNames = new Vector();
				Vector vParamValues = new Vector();
				vParamNames.add("Date");
				vParamNames.add("Date");
				vParamNames.add("Date");
				vParamNames.add("Double");
				vParamNames.add("Double");
				vParamNames.add("Double");
				vParamNames.add("String");
				vParamNames.add("Long");
				vParamNames.add("String");
				vParamNames.add("String");
				
				vParamValues.add(dtDocSubmissionDate);
				vParamValues.add(dtDPEffectiveFrom);
				vParamValues.add(dtDPEffectiveTo);
				vParamValues.add(new Double(dblActualDP));
				vParamValues.add(new Double(dblAcutalDP));
				vParamValues.add(new Double(dblCurrentDP));
				vParamValues.add(bank);
				vParamValues.add(new Long(lngCustId));
				vParamValues.add(strLimitCode);
				vParamValues.add(strSubLimitCode);

				// stored query 10344 takes the parameter types and values above, in order
				intResultSubLimit = dataCtlrEJBRef.updateRecord(10344, vParamNames,vParamValues);
				if (intResultSubLimit == 0) {
					throw new EJBException("CustomerSubLimits not updated");
				}
			}
		} catch (Exception e) {
			throw new EJBException(e.getMessage());
		}
		return intResultSubLimit;
	}

	/**
	 * Marks the header as calculated by setting DPCalculatedFlag to 'Y'. Zero matching rows throw.
	 */
	public int updateManualSubMHeader(long lngCustomerISN,
			java.util.Date dtRecordedDate) throws SQLException, Exception {
		DataCtlrHome dataCtlrEJBHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr dataCtlrEJBRef = dataCtlrEJBHome.create(); 
		int intResult = 0;
		SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy");
		String strRecordedDate = format.format(dtRecordedDate);
		String str="";
		try {
			str = "update ManualSubMHeader set DPCalculatedFlag = 'Y'"
					+ " where CustomerISN = " + lngCustomerISN
					+ " and RecordedDate ='" + strRecordedDate + "'";
			
			intResult = dataCtlrEJBRef.updateRecord(str);
			if (intResult == 0) {
				throw new EJBException("Problem in Calculating Drawing Power ");
			}
		}
		finally
		{
			str=null;
			dataCtlrEJBHome=null;
			dataCtlrEJBRef=null;
			format=null;
			strRecordedDate=null;
		}
		return intResult;
	}

	/**
	 * Same as the overload without bank, with bank and branch added to the where clause.
	 */
	public int updateManualSubMHeader(String bank, String branch,
			long lngCustomerISN, java.util.Date dtRecordedDate)
			throws SQLException, Exception {
		DataCtlrHome dataCtlrEJBHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr dataCtlrEJBRef = dataCtlrEJBHome.create(); 
		int intResult = 0;
		SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy");
		String strRecordedDate = format.format(dtRecordedDate);
		String str="";
		try {
			str = "update ManualSubMHeader set DPCalculatedFlag = 'Y'"
					+ " where Bank='" + sqlLiteral(bank) + "'  and Branch=  '" + sqlLiteral(branch)
					+ "'  and  CustomerISN = " + lngCustomerISN
					+ " and RecordedDate ='" + strRecordedDate + "'";
			intResult = dataCtlrEJBRef.updateRecord(str);
			if (intResult == 0) {
				throw new EJBException("Problem in Calculating Drawing Power ");
			}
		}
		finally
		{
			str=null;
			dataCtlrEJBHome=null;
			dataCtlrEJBRef=null;
			format=null;
			strRecordedDate=null;
		}
		return intResult;
	}

	/**
	 * Passes the Date object itself to stored query 10345 rather than the dd-MMM-yyyy text, and
	 * also records the operator.
	 */
	public int updateManualSubMHeader(long lngCustomerISN,
			java.util.Date dtRecordedDate, String strOperator) throws Exception {
		System.out.println("###########updateManualSubMHeader(lngCustomerISN, dtRecordedDate, strOperator)");
		int intResult = 0;
		SimpleDateFormat format = new SimpleDateFormat("dd-MMM-yyyy");
		String strRecordedDate = format.format(dtRecordedDate);
		String strDPCalculaatedFlag = "Y";
		DataCtlrHome dataCtlrEJBHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr dataCtlrEJBRef = dataCtlrEJBHome.create(); 

		
		try {
			Vector vParamNames = new Vector();
			Vector vParamValues = new Vector();
			vParamNames.add("String");
			vParamNames.add("String");
			vParamNames.add("Long");
			vParamNames.add("Date");
			
			vParamValues.add(strDPCalculaatedFlag);
			vParamValues.add(strOperator);
			vParamValues.add(new Long(lngCustomerISN));
			vParamValues.add(dtRecordedDate);
			// stored query 10345 takes the flag, operator, customer ISN and recorded date
			intResult = dataCtlrEJBRef.updateRecord(10345, vParamNames,vParamValues);
			if (intResult == 0) {
				throw new EJBException("Problem in Calculating Drawing Power ");
			}
		}
		finally
		{
			strRecordedDate=null;
			strDPCalculaatedFlag=null;
		}
		return intResult;
	}

	/**
	 * Every CustTotalCapLimit row is rewritten, with no bank or customer filter, and the sum
	 * matches on LimitCode alone. Sub-limits of all customers sharing a code are therefore added
	 * together. A code with no sub-limit rows gets NULL, because SQL sum over no rows is NULL and
	 * the nvl only covers null amounts. An empty table ends in an exception.
	 */
	public int updateCustTotalCapsLimits() throws SQLException, Exception {
		DataCtlrHome dataCtlrEJBHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		DataCtlr dataCtlrEJBRef = dataCtlrEJBHome.create(); 
		int intResult = 0;

		try {
			String str = "update CustTotalCapLimit"
					+ " set LimitAmount = (select sum(nvl(SubLimitAmount,0))"
					+ " from  CustomerSubLimits"
					+ " where   CustomerSubLimits.LimitCode=CustTotalCapLimit.LimitCode)";
			intResult = dataCtlrEJBRef.updateRecord(str);
			if (intResult == 0) {
				throw new EJBException("Problem in Calculating Drawing Power ");
			}
		} finally {
			
		}
		return intResult;
	}

	/**
	 * Recomputes LimitAmount for each limit code of one customer in one bank. A customer with no
	 * CustTotalCapLimit rows ends in an exception.
	 */
	public int updateCustTotalCapsLimits(String bank, long lngCustomerISN)
			throws SQLException, Exception {
		RowSet rowSet,rs;
		int intResult = 0;
		String str;
		DataCtlr dataCtlrEJBRef;
		DataCtlrHome dataCtlrEJBHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		
		dataCtlrEJBRef = dataCtlrEJBHome.create();

		try {
			str = "Select limitcode from CustTotalCapLimit where CustomerISN="
					+ lngCustomerISN + " and Bank='" + sqlLiteral(bank) + "'";
			rowSet = dataCtlrEJBRef.getRowSet(str);

			boolean booResult = false;
			try {
				if (!rowSet.next()) {
					throw new Exception("No Record found");
				} else {
					rowSet.beforeFirst();
					booResult = true;
				}
			} catch (Exception e) {
				throw new EJBException("No records found in CustTotalCapLimit");
			}

			// each limit code's total becomes the sum of its sub-limit amounts
			while (rowSet.next()) {
				String strCustTotalCapsLimitCode = rowSet
						.getString("Limitcode");
				str = "select sum(nvl(SubLimitAmount,0)) from CustomerSubLimits where Bank='"
						+ sqlLiteral(bank)
						+ "' and LimitCode='"
						+ sqlLiteral(strCustTotalCapsLimitCode)
						+ "' and CustomerISN="
						+ lngCustomerISN
						+ "";
				rs = dataCtlrEJBRef.getRowSet(str);
				boolean resultBool = false;
				try {
					if (!rs.next()) {
						throw new Exception("No Record found");
					} else {
						rs.beforeFirst();
						resultBool = true;
					}
				} catch (Exception e) {
					throw new EJBException(
							"No sum of sublimitAmount found in CustomerSubLimits");
				}

				// An aggregate without group by always returns one row, so the check above only
				// fails on a query error. A NULL sum reads as 0 through getDouble, so a limit code
				// with no sub-limits is stored with LimitAmount 0.
				rs.beforeFirst();
				rs.next();
				double dblLimitAmount = rs.getDouble(1);
				str = "update CustTotalCapLimit set LimitAmount= "
						+ dblLimitAmount + " where Bank='" + sqlLiteral(bank)
						+ "'and LimitCode='" + sqlLiteral(strCustTotalCapsLimitCode)
						+ "' and CustomerISN=" + lngCustomerISN + "";
				intResult = dataCtlrEJBRef.updateRecord(str);
				if (intResult == 0) {
					throw new EJBException(
							"Problem in Calculating Drawing Power ");
				}
			}
		} catch (Exception e) {
			throw new EJBException(e.getMessage());
		} finally {
			
		}
		return intResult;
	}

	/**
	 * An unknown limit code raises EJBException "Incorrect Limit code". A NULL description is
	 * returned as null.
	 */
	public String getLimitCodeDescription(String strLimitCode)
			throws SQLException, Exception {
		RowSet rowSet;
		DataCtlr dataCtlrEJBRef;
		DataCtlrHome dataCtlrEJBHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		
		dataCtlrEJBRef = dataCtlrEJBHome.create();
		String strResult = "";
		String strSql="";
		try {
			strSql = "select Description from LimitCodes where LimitCode = '"
					+ sqlLiteral(strLimitCode) + "'";
			rowSet=dataCtlrEJBRef.getRowSet(strSql);
			boolean booResult = false;
			try {
				if (!rowSet.next()) {
					throw new Exception("No Record found");
				} else {
					rowSet.beforeFirst();
					booResult = true;
				}
			} catch (Exception e) {
				throw new EJBException("Incorrect Limit code");
			}

			rowSet.beforeFirst();
			rowSet.next();

			strResult = rowSet.getString("Description");
		} finally {
			rowSet = null;
			dataCtlrEJBHome = null;
			dataCtlrEJBRef = null;
		}

		return strResult;

	}

	/**
	 * Unlike the one-argument overload, a missing code is reported as a plain Exception with a
	 * user-facing message.
	 */
	public String getLimitCodeDescription(String bank, String strLimitCode)
			throws SQLException, Exception {
		RowSet rowSet;
		DataCtlr dataCtlrEJBRef;
		DataCtlrHome dataCtlrEJBHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		
		dataCtlrEJBRef = dataCtlrEJBHome.create();
		String strResult = "";
		String strSql="";
		try {

			strSql = "select Description from LimitCodes where Bank='" + sqlLiteral(bank)
					+ "'  and  LimitCode = '" + sqlLiteral(strLimitCode) + "'";
			boolean booResult = false;
			rowSet=dataCtlrEJBRef.getRowSet(strSql);
			try {
				if (!rowSet.next()) {
					throw new Exception("No Record found");
				} else {
					rowSet.beforeFirst();
					booResult = true;
				}
			} catch (Exception e) {
				throw new Exception("Incorrect Limit Code. "
						+ "Please Enter Correct Limit Code.");
			}
			rowSet.first();
			strResult = rowSet.getString("Description");

		} finally {
			rowSet = null;
			dataCtlrEJBRef = null;
			dataCtlrEJBHome = null;
		}

		return strResult;
	}

	/**
	 * The result holds only "LimitAmount" as a Double. A NULL amount reads as 0.0.
	 */
	public Hashtable getCustTotalCapLimitsDetails(long lngCustomerISN,
			String strLimitCode) throws SQLException, Exception {
		RowSet rowSet;
		DataCtlr dataCtlrEJBRef;
		DataCtlrHome dataCtlrEJBHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		
		dataCtlrEJBRef = dataCtlrEJBHome.create();
		Hashtable htCustTotalCapLimitsDetails = new Hashtable();
		String strSql="";
		try {
			strSql = "select LimitAmount "
					+ " from CustTotalCapLimit where CustomerISN = "
					+ lngCustomerISN + " and LimitCode = '" + sqlLiteral(strLimitCode)
					+ "'";

			rowSet=dataCtlrEJBRef.getRowSet(strSql);
			boolean booResult = false;
			try {
				if (!rowSet.next()) {
					throw new Exception("No Record found");
				} else {
					rowSet.beforeFirst();
					booResult = true;
				}
			} catch (Exception e) {
				throw new EJBException("Incorrect Limit code or CustomerISN");
			}

			rowSet.beforeFirst();
			rowSet.next();

			htCustTotalCapLimitsDetails.put("LimitAmount", new Double(rowSet
					.getDouble("LimitAmount")));
		} finally {
			rowSet = null;
			dataCtlrEJBHome = null;
			dataCtlrEJBRef = null;
		}

		return htCustTotalCapLimitsDetails;
	}

	/**
	 * Every failure inside the try, including rowset errors, is reported with the same "Record not
	 * found" message.
	 */
	public Hashtable getCustTotalCapLimitsDetails(String bank,
			long lngCustomerISN, String strLimitCode) throws SQLException,
			Exception {
		RowSet rowSet;
		DataCtlr dataCtlrEJBRef;
		DataCtlrHome dataCtlrEJBHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");
		
		dataCtlrEJBRef = dataCtlrEJBHome.create();

		Hashtable htCustTotalCapLimitsDetails = new Hashtable();
		String strSql="";
		try {
			strSql = "select LimitAmount "
					+ " from CustTotalCapLimit where Bank='" + sqlLiteral(bank)
					+ "' and CustomerISN = " + lngCustomerISN
					+ " and LimitCode = '" + sqlLiteral(strLimitCode) + "'";
			rowSet=dataCtlrEJBRef.getRowSet(strSql);
			boolean booResult = false;
			if (!rowSet.next()) {
				throw new Exception("No Record found");
			} else {
				rowSet.beforeFirst();
				booResult = true;
			}

			if (booResult) {
				rowSet.first();
				htCustTotalCapLimitsDetails.put("LimitAmount", new Double(
						rowSet.getDouble("LimitAmount")));
			}
		} catch (Exception e) {
			throw new Exception(
					"Record not found in CustTotalCapLimit for entered Limit Code");
		} finally {
			rowSet = null;
			dataCtlrEJBHome = null;
			dataCtlrEJBRef = null;
			strSql=null;
		}

		return htCustTotalCapLimitsDetails;
	}

	/**
	 * The message of any failure is wrapped in an EJBException and prefixed with a newline,
	 * "error" and a newline.
	 */
	public String getSubLimitCodesDescription(String strLimitCode,
			String strSubLimitCode) throws SQLException, Exception {
		RowSet rowSet;
		DataCtlr dataCtlrEJBRef;
		DataCtlrHome dataCtlrEJBHome = (DataCtlrHome)EJBHomeCache.getHome("DataCtlr");

		dataCtlrEJBRef = dataCtlrEJBHome.create();
		String strSubLimitCodeDescription = "";
		String strSql="";
		try {

			strSql = "select Description from SubLimitCodes"
					+ " where LimitCode = '" + sqlLiteral(strLimitCode)
					+ "' and SubLimitCode = '" + sqlLiteral(strSubLimitCode) + "'";

				rowSet=dataCtlrEJBRef.getRowSet(strSql);
				boolean booResult = false;
				try {
					if (!rowSet.next()) {
						throw new Exception("No Record found");
					} else {
						rowSet.beforeFirst();
						booResult = true;
					}
				} catch (Exception e) {
					throw new Exception("Invalid Sub Limit Code");
				}
			rowSet.beforeFirst();
			rowSet.next();
			strSubLimitCodeDescription = rowSet.getString("Description");
		} catch (Exception e) {
			throw new EJBException("\nerror\n" + e.getMessage());
		} finally {
			rowSet = null;
			dataCtlrEJBRef = null;
			dataCtlrEJBHome = null;
			strSql=null;
		}
		return strSubLimitCodeDescription;
	}

	// Doubles single quotes so a value stays inside its SQL string literal.
	private static String sqlLiteral(String value) {
		if (value == null) {
			return null;
		}
		StringBuffer sb = new StringBuffer(value.length() + 8);
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '\'') {
				sb.append('\'');
			}
			sb.append(c);
		}
		return sb.toString();
	}

}
