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
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class DrawingPowerCtlrEJB implements SessionBean {

	// getting CustomerSubLimits for the customer and bank
	public RowSet getCustSubLmtsDet(long customerisn, String bank) throws SQLException, Exception {
		DataCtlrHome homeObj = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr remoteObj = homeObj.create();
		RowSet CSL = null;
		Hashtable valueObject = new Hashtable();
		try {
			String sql = "select * from CustomerSubLimits where CustomerISN =" + customerisn + " and Bank='" + bank
					+ "'";

			CSL = remoteObj.getRowSet(sql);

			boolean record = false;

			try {

				if (!CSL.next()) {

					throw new Exception("No Record found");

				} else {

					CSL.beforeFirst();
					record = true;

				}
			} catch (Exception e) {
				throw new EJBException("'No Customer sub limits found");
			}

			return CSL;

		} catch (Exception e) {
			throw new EJBException(e.getMessage());
		} finally {
			CSL = null;

		}

	}

	/**
	 * 
	 * Getting records from the master table CustomerSublimits for the customer
	 * selected.
	 */

	public Hashtable getCustomerSubLimitsDetails(String bank, String branch, long customerisn)
			throws SQLException, Exception {

		DataCtlrHome homeObj = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr remoteObj = homeObj.create();
		RowSet rs = null;
		Hashtable valueObject = new Hashtable();

		try {
			String sql1 = "select * from CustomerSubLimits " + "where Bank=" + "'" + bank + "'" + "  and Branch=  "
					+ "'" + branch + "'" + "  and  CustomerISN =" + customerisn + "";

			rs = remoteObj.getRowSet(sql1);

			int record = 0;
			try {

				if (!rs.next()) {

					throw new Exception("No Record found");

				} else {

					rs.beforeFirst();
					record = 1;
				}
			} catch (Exception e) {
				throw new EJBException("'No Customer sub limits found");
			}
			if (record != 0) {
				// only the first row is read
				rs.beforeFirst();
				rs.next();

				if (rs.getString("Bank") != null)
					valueObject.put("Bank", rs.getString("Bank"));
				else
					valueObject.put("Bank", "NA");

				if (rs.getString("CustomerId") != null)
					valueObject.put("CustomerId", rs.getString("CustomerId"));
				else
					valueObject.put("CustomerId", "NA");

				if (new Long(rs.getLong("CustomerISN")) != null)
					valueObject.put("CustomerISN", new Long(rs.getLong("CustomerISN")));
				else
					valueObject.put("CustomerISN", new Long(0));

				if (rs.getString("LimitCode") != null)
					valueObject.put("LimitCode", rs.getString("LimitCode"));
				else
					valueObject.put("LimitCode", "NA");

				if (rs.getString("SubLimitCode") != null)
					valueObject.put("SubLimitCode", rs.getString("SubLimitCode"));
				else
					valueObject.put("SubLimitCode", "NA");

				if (new Double(rs.getDouble("SubLimitAmount")) != null)
					valueObject.put("SubLimitAmount", new Double(rs.getDouble("SubLimitAmount")));
				else
					valueObject.put("SubLimitAmount", new Double(0));

				if (new Double(rs.getDouble("CurrentLimitAmount")) != null)
					valueObject.put("CurrentLimitAmount", new Double(rs.getDouble("CurrentLimitAmount")));
				else
					valueObject.put("CurrentLimitAmount", new Double(0));

				if (new Double(rs.getString("MaxSubLimitAmount")) != null)
					valueObject.put("MaxSubLimitAmount", new Double(rs.getString("MaxSubLimitAmount")));
				else
					valueObject.put("MaxSubLimitAmount", new Double(0));

				if (new Double(rs.getString("ActualDP")) != null)
					valueObject.put("ActualDP", new Double(rs.getString("ActualDP")));
				else
					valueObject.put("ActualDP", new Double(0));

				if (new Double(rs.getDouble("CalculatedDP")) != null)
					valueObject.put("CalculatedDP", new Double(rs.getDouble("CalculatedDP")));
				else
					valueObject.put("CalculatedDP", new Double(0));

				if (new Double(rs.getDouble("CurrentDP")) != null)
					valueObject.put("CurrentDP", new Double(rs.getDouble("CurrentDP")));
				else
					valueObject.put("CurrentDP", new Double(0));

				if (rs.getDate("DocSubmissionDate") != null)
					valueObject.put("DocSubmissionDate", rs.getDate("DocSubmissionDate"));
				else
					valueObject.put("DocSubmissionDate", new Date(-1899, -11, -30));

				if (rs.getDate("DPeffectiveFrom") != null)
					valueObject.put("DPeffectiveFrom", rs.getDate("DPeffectiveFrom"));
				else
					valueObject.put("DPeffectiveFrom", new Date(-1899, -11, -30));

				if (rs.getDate("DPeffectiveTo") != null)
					valueObject.put("DPeffectiveTo", rs.getDate("DPeffectiveTo"));
				else
					valueObject.put("DPeffectiveTo", new Date(-1899, -11, -30));

				if (rs.getString("SecurityCode") != null)
					valueObject.put("SecurityCode", rs.getString("SecurityCode"));
				else
					valueObject.put("SecurityCode", "NA");
			} // End of If

		} finally {
			rs = null;

		}
		return valueObject;
	}

	/**
	 * 
	 * fucntion set the data into the Table ManualSubMHeader
	 */

	public int addNewManualSubMHeader(Hashtable subMData) throws SQLException, Exception {

		DataCtlrHome homeObj = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr remoteObj = homeObj.create();

		int recordCount = 0;

		int returnval = 0;
		String bank = (String) subMData.get("Bank");
		String branch = (String) subMData.get("Branch");
		String customerid = (String) subMData.get("CustomerID");
		long customerisn = ((Long) subMData.get("CustomerISN")).longValue();
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
		Date recordedDate = (Date) subMData.get("RecordedDate");

		String strRecordedDate = formatter.format(recordedDate);
		String userid = (String) subMData.get("UserID");

		String sql = "";

		try {

			if (subMData.size() == 0) {
				return 0;

			}

			else {

				Vector PV = new Vector();
				Vector RV = new Vector();

				PV.add("String");
				PV.add("String");
				PV.add("String");
				PV.add("Long");
				PV.add("Date");
				PV.add("String");

				RV.add(bank);
				RV.add(branch);
				RV.add(customerid);
				RV.add(new Long(customerisn));
				RV.add(recordedDate);
				RV.add(userid);

				// ManualSubMHeader( Bank ,Branch,CustomerID, CustomerISN,
				// RecordedDate, UserID)
				returnval = remoteObj.addNewRecord(10338, PV, RV);

				if (returnval == 0) {
					throw new EJBException("Problem in inserting a record into ManualSubMHeader");
				}

			}
		} finally {
			sql = null;
		}

		return (returnval);

	}

	// Updates the limit codes of an existing ManualSubMDetails record, or inserts a new one
	public int addNewManualSubMDetails(Hashtable ManualSubMDData) throws SQLException, Exception {

		int returnval = 0;
		String Bank = (String) ManualSubMDData.get("Bank");
		String Branch = (String) ManualSubMDData.get("Branch");
		String CustomerID = (String) ManualSubMDData.get("CustomerID");
		long CustomerISN = ((Long) ManualSubMDData.get("CustomerISN")).longValue();
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
		Date RecordedDate = (Date) ManualSubMDData.get("RecordedDate");

		String strRecordedDate = formatter.format(RecordedDate);

		String LimitCode = (String) ManualSubMDData.get("LimitCode");
		String SubLimitCode = (String) ManualSubMDData.get("SubLimitCode");

		String strnewLimitCode = (String) ManualSubMDData.get("strnewLimitCode");
		String strnewSubLimitCode = (String) ManualSubMDData.get("strnewSubLimitCode");

		String strSQL = "";
		String strLimitCode = "";
		String strSubLimitCode = "";
		int size = 0;
		int rsCount = 0;
		if (LimitCode.equals(""))
			strLimitCode = strnewLimitCode;

		else
			strLimitCode = LimitCode;

		if (SubLimitCode.equals(""))
			strSubLimitCode = strnewSubLimitCode;

		else
			strSubLimitCode = SubLimitCode;

		RowSet rs = null;

		DataCtlrHome home = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr ref = home.create();

		Vector PV = new Vector();
		Vector RV = new Vector();

		PV.add("Long");
		PV.add("String");
		PV.add("String");
		PV.add("Date");

		RV.add(new Long(CustomerISN));
		RV.add(strLimitCode);
		RV.add(strSubLimitCode);
		RV.add(DateUtil.parseSqlDate(RecordedDate));

		try {
			rs = ref.getRowSet(10353, PV, RV);
			if (!rs.next()) {
				throw new Exception("No Record found");
			} else {
				rs.beforeFirst();
				rsCount = 1;
			}
		} catch (Exception e) {
			System.out.println("Error in Select from ManualSubMDetails == " + e.getMessage());
		}
		if (rsCount != 0) {
			strSQL = "Update ManualSubMDetails set LimitCode='" + strnewLimitCode + "', SubLimitCode='"
					+ strnewSubLimitCode + "' where CustomerISN=" + CustomerISN + " and LimitCode='" + strLimitCode
					+ "' and SubLimitCode='" + strSubLimitCode + "' and RecordedDate='" + strRecordedDate + "'";

			Vector PV1 = new Vector();
			Vector RV1 = new Vector();

			PV1.add("String");
			PV1.add("String");
			PV1.add("Long");
			PV1.add("String");
			PV1.add("String");
			PV1.add("Date");

			RV1.add(strnewLimitCode);
			RV1.add(strnewSubLimitCode);
			RV1.add(new Long(CustomerISN));
			RV1.add(strLimitCode);
			RV1.add(strSubLimitCode);
			RV1.add(DateUtil.parseSqlDate(RecordedDate));

			returnval = ref.updateRecord(10354, PV1, RV1);

			if (returnval == 0) {
				throw new EJBException("Problem in updating record into ManualSubMDetails");
			}

		}

		else {

			Vector PV2 = new Vector();
			Vector RV2 = new Vector();

			PV2.add("String");
			PV2.add("String");
			PV2.add("String");
			PV2.add("Long");
			PV2.add("Date");
			PV2.add("String");
			PV2.add("String");

			RV2.add(Bank);
			RV2.add(Branch);
			RV2.add(CustomerID);
			RV2.add(new Long(CustomerISN));
			RV2.add(DateUtil.parseSqlDate(RecordedDate));
			RV2.add(strLimitCode);
			RV2.add(strSubLimitCode);

			returnval = ref.addNewRecord(10355, PV2, RV2);

			if (returnval == 0) {
				throw new EJBException("Problem in inserting a record into ManualSubMDetails");
			}

		}

		return (returnval);

	}

	// Gets the records of the table ManualSubMDetails for the customer and
	// recorded date.
	public ArrayList getManualSubMDetailsAll(long CustomerISN, Date RecordedDate, Date sysDate) throws SQLException, Exception {
		ArrayList output = new ArrayList();
		DataCtlrHome home = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr ref = home.create();
		int counter = 0;
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
		String strRecordedDate = formatter.format(RecordedDate);
		RowSet rs = null;

		try {

			String sql1 = "select * from ManualSubMDetails where CustomerISN = " + CustomerISN
					+ " and RecordedDate = '" + strRecordedDate + "'";
			rs = ref.getRowSet(sql1);
			boolean record = false;
			if (!rs.next()) {

				throw new Exception("No Record found");
			} else {
				rs.beforeFirst();

				record = true;
			}

			if (record == false) {
				throw new EJBException("No ManualSubMDetails found");
			}

			rs.beforeFirst();
			while (rs.next()) {
				counter++;
				Hashtable valueObject = new Hashtable();
				if (rs.getString("CustomerID") != null)
					valueObject.put("CustomerID", rs.getString("CustomerID"));
				else
					valueObject.put("CustomerID", "NA");

				if (rs.getDate("RecordedDate") != null)
					valueObject.put("RecordedDate", rs.getDate("RecordedDate"));
				else
					valueObject.put("RecordedDate", sysDate);

				if (rs.getString("LimitCode") != null)
					valueObject.put("LimitCode", rs.getString("LimitCode"));
				else
					valueObject.put("LimitCode", "NA");

				if (rs.getString("SubLimitCode") != null)
					valueObject.put("SubLimitCode", rs.getString("SubLimitCode"));
				else
					valueObject.put("SubLimitCode", "NA");

				if (rs.getString("UpdateDP") != null)
					valueObject.put("UpdateDP", rs.getString("UpdateDP"));
				else
					valueObject.put("UpdateDP", "NA");

				if (new Double(rs.getDouble("SubLimitDP")) != null)
					valueObject.put("SubLimitDP", new Double(rs.getDouble("SubLimitDP")));
				else
					valueObject.put("CustomerID", "NA");

				if (rs.getDate("DocSubmissionDate") != null)
					valueObject.put("DocSubmissionDate", rs.getDate("DocSubmissionDate"));
				else
					valueObject.put("DocSubmissionDate", sysDate);

				if (rs.getDate("DPEffectiveFrom") != null)
					valueObject.put("DPEffectiveFrom", rs.getDate("DPEffectiveFrom"));
				else
					valueObject.put("DPEffectiveFrom", sysDate);

				if (rs.getDate("DPEffectiveTo") != null)
					valueObject.put("DPEffectiveTo", rs.getDate("DPEffectiveTo"));
				else
					valueObject.put("DPEffectiveTo", sysDate);

				output.add(counter - 1, valueObject);
			}

		} finally {
			rs = null;
			ref = null;
			home = null;

		}
		return output;
	}

	public ArrayList getManualSubMDetailsAll(String Bank, String Branch, long CustomerISN, Date RecordedDate,
			Date sysDate) throws SQLException, Exception {
		ArrayList output = new ArrayList();
		DataCtlrHome home = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr ref = home.create();
		int counter = 0;
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
		String strRecordedDate = formatter.format(RecordedDate);
		RowSet rs = null;

		try {

			String sql1 = "select * from ManualSubMDetails " + "where Bank=" + "'" + Bank + "'" + "  and Branch=  "
					+ "'" + Branch + "'" + "  and  CustomerISN = " + CustomerISN + " and RecordedDate = '"
					+ strRecordedDate + "'";
			rs = ref.getRowSet(sql1);
			boolean record = false;
			if (!rs.next()) {

				throw new Exception("No Record found");
			} else {
				rs.beforeFirst();

				record = true;
			}

			if (record == false) {
				throw new EJBException("No ManualSubMDetails found");
			}

			rs.beforeFirst();
			while (rs.next()) {
				counter++;
				Hashtable valueObject = new Hashtable();
				if (rs.getString("CustomerID") != null)
					valueObject.put("CustomerID", rs.getString("CustomerID"));
				else
					valueObject.put("CustomerID", "NA");

				if (rs.getDate("RecordedDate") != null)
					valueObject.put("RecordedDate", rs.getDate("RecordedDate"));
				else
					valueObject.put("RecordedDate", new Date(-1899, -11, -30));

				String strLimitCode = "";
				String strSubLimitCode = "";

				if (rs.getString("LimitCode") != null) {
					strLimitCode = rs.getString("LimitCode");
					valueObject.put("LimitCode", strLimitCode);
				}

				else
					valueObject.put("LimitCode", "NA");

				if (rs.getString("SubLimitCode") != null) {
					strSubLimitCode = rs.getString("SubLimitCode");
					valueObject.put("SubLimitCode", strSubLimitCode);
				}

				else
					valueObject.put("SubLimitCode", "NA");

				String strLimitCdDesc = getLimitCodeDescription(Bank, strLimitCode);
				String strSubLimitCdDesc = getSubLimitCodesDescription(Bank, strLimitCode, strSubLimitCode);
				valueObject.put("strLimitCdDesc", strLimitCdDesc);
				valueObject.put("strSubLimitCdDesc", strSubLimitCdDesc);

				if (rs.getString("UpdateDP") != null)
					valueObject.put("UpdateDP", rs.getString("UpdateDP"));
				else
					valueObject.put("UpdateDP", "NA");

				if (new Double(rs.getDouble("SubLimitDP")) != null)
					valueObject.put("SubLimitDP", new Double(rs.getDouble("SubLimitDP")));
				else
					valueObject.put("CustomerID", "NA");

				if (rs.getDate("DocSubmissionDate") != null)
					valueObject.put("DocSubmissionDate", rs.getDate("DocSubmissionDate"));
				else
					valueObject.put("DocSubmissionDate", sysDate);

				if (rs.getDate("DPEffectiveFrom") != null)
					valueObject.put("DPEffectiveFrom", rs.getDate("DPEffectiveFrom"));
				else
					valueObject.put("DPEffectiveFrom", sysDate);

				if (rs.getDate("DPEffectiveTo") != null)
					valueObject.put("DPEffectiveTo", rs.getDate("DPEffectiveTo"));
				else
					valueObject.put("DPEffectiveTo", sysDate);

				output.add(counter - 1, valueObject);
			}

		} catch (Exception e) {
			throw new EJBException(e.getMessage());
		} finally {
			rs = null;
			ref = null;
			home = null;

		}
		return output;
	}

	/**
	 * Gets the ManualSubMDetails records of the customer whose drawing power
	 * has not been calculated yet.
	 */

	public ArrayList getManualSubMDetailsAll(String Bank, String Branch, long CustomerISN) throws Exception {
		ArrayList output = new ArrayList();
		int counter = 0;
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
		RowSet rs = null;
		DataCtlrHome home = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr ref = home.create();
		try {

			String sql1 = "select * from ManualSubMDetails " + "where Bank=" + "'" + Bank + "'" + "  and Branch=  "
					+ "'" + Branch + "'" + "  and  CustomerISN = " + CustomerISN
					+ " and (DPCALCULATEDFLAG = 'N' OR DPCALCULATEDFLAG IS NULL)";
			rs = ref.getRowSet(sql1);
			boolean record = false;
			try {
				if (!rs.next()) {

					throw new Exception("No Record found");
				} else {
					rs.beforeFirst();

					record = true;
				}
			} catch (Exception e) {
				throw new Exception("DP Already Calculated");
			}

			if (record != false) {
				rs.beforeFirst();
				while (rs.next()) {
					counter++;
					Hashtable valueObject = new Hashtable();
					if (rs.getString("CustomerID") != null)
						valueObject.put("CustomerID", rs.getString("CustomerID"));
					else
						valueObject.put("CustomerID", "NA");

					if (rs.getDate("RecordedDate") != null)
						valueObject.put("RecordedDate", rs.getDate("RecordedDate"));
					else
						valueObject.put("RecordedDate", new Date(-1899, -11, -30));

					String strLimitCode = "";
					String strSubLimitCode = "";

					if (rs.getString("LimitCode") != null) {
						strLimitCode = rs.getString("LimitCode");
						valueObject.put("LimitCode", strLimitCode);
					}

					else
						valueObject.put("LimitCode", "NA");

					if (rs.getString("SubLimitCode") != null) {
						strSubLimitCode = rs.getString("SubLimitCode");
						valueObject.put("SubLimitCode", strSubLimitCode);
					}

					else
						valueObject.put("SubLimitCode", "NA");

					String strLimitCdDesc = getLimitCodeDescription(Bank, strLimitCode);
					String strSubLimitCdDesc = getSubLimitCodesDescription(Bank, strLimitCode, strSubLimitCode);
					valueObject.put("strLimitCdDesc", strLimitCdDesc);
					valueObject.put("strSubLimitCdDesc", strSubLimitCdDesc);

					if (rs.getString("UpdateDP") != null)
						valueObject.put("UpdateDP", rs.getString("UpdateDP"));
					else
						valueObject.put("UpdateDP", "NA");

					if (new Double(rs.getDouble("SubLimitDP")) != null)
						valueObject.put("SubLimitDP", new Double(rs.getDouble("SubLimitDP")));
					else
						valueObject.put("CustomerID", "NA");

					if (rs.getDate("DocSubmissionDate") != null)
						valueObject.put("DocSubmissionDate", rs.getDate("DocSubmissionDate"));
					else
						valueObject.put("DocSubmissionDate", new Date(-1899, -11, -30));

					if (rs.getDate("DPEffectiveFrom") != null)
						valueObject.put("DPEffectiveFrom", rs.getDate("DPEffectiveFrom"));
					else
						valueObject.put("DPEffectiveFrom", new Date(-1899, -11, -30));

					if (rs.getDate("DPEffectiveTo") != null)
						valueObject.put("DPEffectiveTo", rs.getDate("DPEffectiveTo"));
					else
						valueObject.put("DPEffectiveTo", new Date(-1899, -11, -30));

					output.add(counter - 1, valueObject);
				}
			}

		} catch (Exception e) {
			throw new Exception("DP Already Calculated");
		} finally {
			rs = null;
			ref = null;
			home = null;

		}
		return output;
	}
}
