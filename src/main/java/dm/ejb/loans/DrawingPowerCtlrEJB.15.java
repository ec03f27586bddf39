package dm.ejb.loans;
import dm.common.DateUtil;
import dm.persist.common.AuditTrail;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class DrawingPowerCtlrEJB implements SessionBean {

	public Hashtable getAcctInfo(String Bank, String Branch, long AccountISN)
			throws SQLException, Exception {

		dm.ejb.common.DataCtlrHome ejbhome = (dm.ejb.common.DataCtlrHome) dm.ejb.utils.EJBHomeCache
				.getHome("DataCtlr");

		dm.ejb.common.DataCtlr ejb = ejbhome.create();
		Hashtable retht = new Hashtable();
		RowSet crs = null;
		String strquery = ""; // To hold and execute standard queries.
		boolean validate = false;
		try {

			strquery = "select LimitCode,CurrencyCode,OpenDate,LimitSanctioned"
					+ " from AccountMaster where Bank='"
					+ Bank
					+ "'  and Branch=  '"
					+ Branch
					+ "'  and AccountISN="
					+ AccountISN;

			crs = ejb.getRowSet(strquery);
			if (!crs.next()) {
				throw new Exception("No Record found");
			}
			validate = true;
			crs.beforeFirst();
			if (validate == false) {
				throw new javax.ejb.EJBException(
						"LimitCode,CurrencyCode,OpenDate not found for AccountISN="
								+ AccountISN);
			}

			// Only the first row is read
			crs.beforeFirst();
			crs.next();

			if (crs.getString("LimitCode") != null)
				retht.put("LimitCode", crs.getString("LimitCode"));

			if (crs.getString("CurrencyCode") != null)
				retht.put("CurrencyCode", crs.getString("CurrencyCode"));

			if (crs.getDate("OpenDate") != null)
				retht.put("OpenDate", crs.getDate("OpenDate"));

			if (new Double(crs.getDouble("LimitSanctioned")) != null)
				retht.put("LimitSanctioned", new Double(crs
						.getDouble("LimitSanctioned")));

		} finally {
			crs = null;
			strquery = null;
			ejb = null;
		}

		return retht;
	}

	public int updateSecurityValue(Hashtable componentHashTable)
			throws SQLException, Exception {

		dm.ejb.common.DataCtlrHome ejbhome = (dm.ejb.common.DataCtlrHome) dm.ejb.utils.EJBHomeCache
				.getHome("DataCtlr");

		dm.ejb.common.DataCtlr ejb = ejbhome.create();

		long CustomerISN = ((Long) componentHashTable.get("CustomerISN"))
				.longValue();
		String SecurityMainCode = (String) componentHashTable
				.get("SecurityMainCode");

		String SecuritySubCode = (String) componentHashTable
				.get("SecuritySubCode");

		Date RecordedDate = (Date) componentHashTable.get("RecordedDate");

		double SecurityValue = ((Double) componentHashTable.get("SecurityValue"))
				.doubleValue();

		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
		String strRecordedDate = formatter.format(RecordedDate);

		String strquery = ""; // To hold and execute standard queries.
		int retval = 0;

		try {

			Vector vColNames = new Vector();
			Vector vColValues = new Vector();
			vColNames.add("Double");
			vColNames.add("Long");
			vColNames.add("String");
			vColNames.add("String");
			vColNames.add("Date");

			vColValues.add(new Double(SecurityValue));
			vColValues.add(new Long(CustomerISN));
			vColValues.add(SecurityMainCode);
			vColValues.add(SecuritySubCode);
			vColValues.add(RecordedDate);
			retval = ejb.updateRecord(10351,
					vColNames, vColValues);

			if (retval == 0) {
				throw new javax.ejb.EJBException(
						"Problem in Setting SecurityValue in ScrtSubMDetails table");
			}
			vColNames = null;
			vColValues = null;

		} finally {
			strquery = null;
			ejb = null;
		}
		return retval;
	}

	public int updateSecurityValue(String Bank, String Branch,
			Hashtable componentHashTable) throws SQLException, Exception {
		dm.ejb.common.DataCtlrHome ejbhome = (dm.ejb.common.DataCtlrHome) dm.ejb.utils.EJBHomeCache
				.getHome("DataCtlr");

		dm.ejb.common.DataCtlr ejb = ejbhome.create();

		long CustomerISN = ((Long) componentHashTable.get("CustomerISN"))
				.longValue();
		String SecurityMainCode = (String) componentHashTable
				.get("SecurityMainCode");

		String SecuritySubCode = (String) componentHashTable
				.get("SecuritySubCode");

		Date RecordedDate = (Date) componentHashTable.get("RecordedDate");

		double SecurityValue = ((Double) componentHashTable.get("SecurityValue"))
				.doubleValue();

		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
		String strRecordedDate = formatter.format(RecordedDate);

		String strquery = ""; // To hold and execute standard queries.
		int retval = 0;

		try {

			strquery = "Update ScrtSubMDetails set SecurityValue="
					+ SecurityValue + " where Bank='" + Bank
					+ "'  and Branch=  '" + Branch
					+ "'  and CustomerISN=" + CustomerISN
					+ " and SecurityMainCode='" + SecurityMainCode + "' and "
					+ "SecuritySubCode='" + SecuritySubCode
					+ "' and RecordedDate='" + strRecordedDate + "'";

			retval = ejb.updateRecord(strquery);

			if (retval == 0) {
				throw new javax.ejb.EJBException(
						"Problem in Setting SecurityValue in ScrtSubMDetails table");
			}

		} finally {
			strquery = null;
			ejb = null;
		}
		return retval;
	}

	public int updateSecurityValueManual(Hashtable componentHashTable)
			throws SQLException, Exception {

		dm.ejb.common.DataCtlrHome ejbhome = (dm.ejb.common.DataCtlrHome) dm.ejb.utils.EJBHomeCache
				.getHome("DataCtlr");

		dm.ejb.common.DataCtlr ejb = ejbhome.create();

		long CustomerISN = ((Long) componentHashTable.get("CustomerISN"))
				.longValue();
		String LimitCode = (String) componentHashTable.get("LimitCode");

		String SubLimitCode = (String) componentHashTable.get("SubLimitCode");

		Date RecordedDate = (Date) componentHashTable.get("RecordedDate");

		double SubLimitDP = ((Double) componentHashTable.get("SubLimitDP"))
				.doubleValue();

		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
		String strRecordedDate = formatter.format(RecordedDate);

		String strquery = ""; // To hold and execute standard queries.
		int retval = 0;

		try {

			strquery = "Update ManualSubMDetails  set SubLimitDP=" + SubLimitDP
					+ " where CustomerISN=" + CustomerISN
					+ " and LimitCode='" + LimitCode + "' and "
					+ "SubLimitCode='" + SubLimitCode + "' and RecordedDate='"
					+ strRecordedDate + "'";

			retval = ejb.updateRecord(strquery);

			if (retval == 0) {
				throw new javax.ejb.EJBException(
						"Problem in Setting SecurityValue in ManualSubMDetails table");
			}

		} finally {
			strquery = null;
			ejb = null;
		}
		return retval;
	}

	public int updateSecurityValueManual(String Bank, String Branch,
			Hashtable componentHashTable) throws SQLException, Exception {
		dm.ejb.common.DataCtlrHome ejbhome = (dm.ejb.common.DataCtlrHome) dm.ejb.utils.EJBHomeCache
				.getHome("DataCtlr");

		dm.ejb.common.DataCtlr ejb = ejbhome.create();

		long CustomerISN = ((Long) componentHashTable.get("CustomerISN"))
				.longValue();
		String LimitCode = (String) componentHashTable.get("LimitCode");

		String SubLimitCode = (String) componentHashTable.get("SubLimitCode");

		Date RecordedDate = (Date) componentHashTable.get("RecordedDate");

		double SubLimitDP = ((Double) componentHashTable.get("SubLimitDP"))
				.doubleValue();

		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
		String strRecordedDate = formatter.format(RecordedDate);

		String strquery = ""; // To hold and execute standard queries.
		int retval = 0;

		try {

			strquery = "Update ManualSubMDetails  set SubLimitDP=" + SubLimitDP
					+ " where Bank='" + Bank + "'  and Branch=  '" + Branch
					+ "'  and CustomerISN=" + CustomerISN + " and LimitCode='"
					+ LimitCode + "' and " + "SubLimitCode='" + SubLimitCode
					+ "' and RecordedDate='" + strRecordedDate + "'";

			retval = ejb.updateRecord(strquery);

			if (retval == 0) {
				throw new javax.ejb.EJBException(
						"Problem in Setting SecurityValue in ManualSubMDetails table");
			}

		} finally {
			strquery = null;
			ejb = null;
		}
		return retval;
	}

	public boolean checkCustID(String CurrentCustId, String obtainedCustID)
			throws SQLException, Exception {
		boolean validate = false;
		try {

			if (!CurrentCustId.equals(obtainedCustID)) {

				throw new javax.ejb.EJBException(
						"Account does not belong to entered Customer ID");

			}

			validate = true;
		} finally {

		}
		return validate;

	}

	public boolean checkLimitSanctioned(double LimitSanctioned)
			throws SQLException, Exception {
		boolean validate = false;

		try {
			if (LimitSanctioned == 0)
				throw new javax.ejb.EJBException(
						"Limit has already been cancelled");
			validate = true;
		} finally {
		}
		return validate;
	}

	public boolean checkDateRgdWithROC(Date ReviewCallReceivedDate,
			Date LimitSanctionedDate, Date OpenDate) throws SQLException,
			Exception {
		boolean validate = false;
		try {
			ReviewCallReceivedDate.compareTo(LimitSanctionedDate);

			if (checkDateGT(ReviewCallReceivedDate, LimitSanctionedDate)) {
				throw new javax.ejb.EJBException("Incorrect Date");
			}

			if (ReviewCallReceivedDate.compareTo(OpenDate) <= 0)
				throw new javax.ejb.EJBException("Incorrect Date");

			validate = true;
		} finally {

		}
		return validate;
	}

	public boolean checkDateGT(Date CheckDate1, Date CheckDate2)
			throws SQLException, Exception {
		boolean validate = false;
		try {

			if (CheckDate1.compareTo(CheckDate2) > 0)
				validate = true;
		} finally {
		}
		return validate;

	}

	public boolean checkDateLT(Date CurrentDate1, Date LastChecked)
			throws Exception {
		boolean validate = false;
		try {
			if (CurrentDate1.compareTo(LastChecked) < 0)
				validate = true;
		} finally {
		}
		return validate;
	}

	public boolean checkEffectiveDateTo(Date CurrentDate,
			Date EffectiveDateTadded) throws Exception {
		boolean validate = false;
		try {
			if (checkDateGT(CurrentDate, EffectiveDateTadded)) {

				throw new javax.ejb.EJBException("Incorrect Date");

			}
			validate = true;
		} finally {

		}
		return validate;
	}

	public boolean comfirmCalculateDrawingPowerSecurity(
			Hashtable ComponentHashTable) throws SQLException, Exception {

		long CustomerISN = ((Long) ComponentHashTable.get("CustomerISN"))
				.longValue();
		String SecurityCode = (String) ComponentHashTable.get("SecurityCode");
		Date CurrentDate = (Date) ComponentHashTable.get("CurrentDate");
		String CustomerID = (String) ComponentHashTable.get("CustomerID");

		boolean validate = false;
		Hashtable sechashtable = new Hashtable();
		Hashtable retHash = new Hashtable();

		try {

			updateScrtSubMDetails(CustomerISN, CurrentDate, SecurityCode);
			updateScrtSubMHeader(CustomerISN, SecurityCode, CurrentDate);
			getDPAmountFromScrtSubMHeader(CustomerISN, CurrentDate,
					SecurityCode);
			sechashtable = getActualDPCurrentDP(CustomerISN);

			retHash.put("CustomerID", CustomerID);
			retHash.put("SecurityCode", SecurityCode);
			retHash.put("AllocatedDPAmt", (Double) sechashtable
					.get("ALLOCATEDDP"));

			retHash.put("ActualDP", (Double) sechashtable.get("ActualDP"));

			retHash.put("CurrentDP", (Double) sechashtable.get("CurrentDP"));

			retHash.put("EffectiveDateFrom", (Date) ComponentHashTable
					.get("DPEffectiveDateFrom"));
			retHash.put("EffectiveDateTo", (Date) ComponentHashTable
					.get("DPEffectiveDateTo"));
			retHash.put("DocSubmissionDate", (Date) ComponentHashTable
					.get("DocsSubmissionDate"));

			updateCustomerSubLimits(retHash);
			validate = true;
		} finally {
			retHash = null;
			sechashtable = null;
		}

		return validate;
	}

	public int createCustSubSecurity(Hashtable componentHashTable)
			throws SQLException, Exception {

		dm.ejb.common.DataCtlrHome ejbhome = (dm.ejb.common.DataCtlrHome) dm.ejb.utils.EJBHomeCache
				.getHome("DataCtlr");

		dm.ejb.common.DataCtlr ejb = ejbhome.create();

		String Bank = (String) componentHashTable.get("Bank");
		String Branch = (String) componentHashTable.get("Branch");
		String CustomerID = (String) componentHashTable.get("CustomerID");
		long CustomerISN = ((Long) componentHashTable.get("CustomerISN"))
				.longValue();
		String SecuritymainCode = (String) componentHashTable
				.get("SecuritymainCode");
		String SecuritySubCode = (String) componentHashTable
				.get("SecuritySubCode");
		double Margin = ((Double) componentHashTable.get("Margin"))
				.doubleValue();
		String SecurityDescription = (String) componentHashTable
				.get("SecurityDescription");
		String strquery = ""; // To hold and execute standard queries.
		int retval = 0;

		try {
			strquery = "Insert Into CustSubSecurity (Bank,Branch,CustomerID,CustomerISN,SecuritymainCode,SecuritySubCode,Marginpercent,SecurityDescription) values ('"
					+ Bank
					+ "','"
					+ Branch
					+ "','"
					+ CustomerID
					+ "',"
					+ CustomerISN
					+ ",'"
					+ SecuritymainCode
					+ "','"
					+ SecuritySubCode
					+ "',"
					+ Margin
					+ ",'"
					+ SecurityDescription
					+ "')";

			try {
				retval = ejb.addNewRecord(strquery);

				if (retval == 0) {
					throw new javax.ejb.EJBException(
							"Problem in inserting a record into CustSubSecurity table");
				}
			} catch (Exception e) {
				throw new javax.ejb.EJBException(
						"Problem in inserting a record into CustSubSecurity table");

			}
		} finally {
			strquery = null;
		}

		return retval;

	}

	public Hashtable getCustSubSecurityDescription(long CustomerISN)
			throws SQLException, Exception {

		dm.ejb.common.DataCtlrHome ejbhome = (dm.ejb.common.DataCtlrHome) dm.ejb.utils.EJBHomeCache
				.getHome("DataCtlr");

		dm.ejb.common.DataCtlr ejb = ejbhome.create();
		Hashtable retht = new Hashtable();
		RowSet crs = null;
		String strquery = ""; // To hold and execute standard queries.
		boolean validate = false;
		int seq = 0;
		try {

			strquery = "Select SecurityDescription,SecurityMainCode,SecuritySubCode,MarginPercent from CustSubSecurity where CustomerISN="
					+ CustomerISN;

			crs = ejb.getRowSet(strquery);

			if (crs.next()) {
				validate = true;
			}

			if (validate == false) {
				throw new javax.ejb.EJBException(
						"Could not get SecurityDescription from CustSubSecurity for CustomerISN="
								+ CustomerISN);
			}

			crs.beforeFirst();

			while (crs.next()) {
				if (crs.getString("SecurityDescription") != null)
					retht.put("SecurityDescription" + seq, crs
							.getString("SecurityDescription"));

				if (crs.getString("SecurityMainCode") != null)
					retht.put("SecurityMainCode" + seq, crs
							.getString("SecurityMainCode"));

				if (crs.getString("SecuritySubCode") != null)
					retht.put("SecuritySubCode" + seq, crs
							.getString("SecuritySubCode"));
				if (new Double(crs.getDouble("MarginPercent")) != null)
					retht.put("MarginPercent" + seq, new Double(crs
							.getDouble("MarginPercent")));
				seq++;
			}

		} finally {
			crs = null;
			strquery = null;
		}
		return retht;
	}

	public Hashtable getCustSubSecurityDescription(String Bank, String Branch,
			long CustomerISN) throws SQLException, Exception {

		dm.ejb.common.DataCtlrHome ejbhome = (dm.ejb.common.DataCtlrHome) dm.ejb.utils.EJBHomeCache
				.getHome("DataCtlr");

		dm.ejb.common.DataCtlr ejb = ejbhome.create();
		Hashtable retht = new Hashtable();
		RowSet crs = null;
		String strquery = ""; // To hold and execute standard queries.
		boolean validate = false;
		int seq = 0;
		try {

			strquery = "Select SecurityDescription,SecurityMainCode,SecuritySubCode,MarginPercent from CustSubSecurity where Bank='"
					+ Bank
					+ "'  and Branch=  '"
					+ Branch
					+ "'  and CustomerISN="
					+ CustomerISN;

			crs = ejb.getRowSet(strquery);
			try {
				if (!crs.next()) {
					throw new Exception("No Record found");
				}
				validate = true;
			} catch (Exception e) {
				throw new javax.ejb.EJBException(
						"Could not get SecurityDescription from CustSubSecurity for CustomerISN="
								+ CustomerISN);
			}

			if (validate == true) {

				crs.beforeFirst();
				while (crs.next()) {
					if (crs.getString("SecurityDescription") != null)
						retht.put("SecurityDescription" + seq, crs
								.getString("SecurityDescription"));

					if (crs.getString("SecurityMainCode") != null)
						retht.put("SecurityMainCode" + seq, crs
								.getString("SecurityMainCode"));

					if (crs.getString("SecuritySubCode") != null)
						retht.put("SecuritySubCode" + seq, crs
								.getString("SecuritySubCode"));
					if (new Double(crs.getDouble("MarginPercent")) != null)
						retht.put("MarginPercent" + seq, new Double(crs
								.getDouble("MarginPercent")));
					seq++;
				}

			}

		} finally {
			crs = null;
			strquery = null;
		}
		return retht;
	}

	public int setCustSecurity(long CustomerISN, String SecuritymainCode,
			String SecuritySubCode, double Margin, String SecurityDescription)
			throws SQLException, Exception {

		dm.ejb.common.DataCtlrHome ejbhome = (dm.ejb.common.DataCtlrHome) dm.ejb.utils.EJBHomeCache
				.getHome("DataCtlr");

		dm.ejb.common.DataCtlr ejb = ejbhome.create();
		String strquery = ""; // To hold and execute standard queries.
		int retval = 0;

		try {
			strquery = "Update CustSubSecurity set "
					+ "SecuritymainCode='"
					+ SecuritymainCode
					+ "',SecuritySubCode='"
					+ SecuritySubCode
					+ "',Marginpercent="
					+ Margin
					+ ",SecurityDescription = '"
					+ SecurityDescription
					+ "' where "
					+ "CustomerISN=" + CustomerISN;

			retval = ejb.updateRecord(strquery);

			if (retval == 0) {
				throw new javax.ejb.EJBException(
						"Problem in updating CustSecurity table ");

			}
		} finally {
			strquery = null;
		}
		return retval;

	}

	public int setCustSecurity(String Bank, String Branch, long CustomerISN,
			String SecuritymainCode, String SecuritySubCode, double Margin,
			String SecurityDescription) throws SQLException, Exception {

		dm.ejb.common.DataCtlrHome ejbhome = (dm.ejb.common.DataCtlrHome) dm.ejb.utils.EJBHomeCache
				.getHome("DataCtlr");

		dm.ejb.common.DataCtlr ejb = ejbhome.create();
		String strquery = ""; // To hold and execute standard queries.
		int retval = 0;

		try {
			strquery = "Update CustSubSecurity set "
					+ "Marginpercent="
					+ Margin
					+ ","
					+ "SecurityDescription = '"
					+ SecurityDescription
					+ "' where "
					+ "Bank='"
					+ Bank
					+ "'  and Branch=  '"
					+ Branch
					+ "'  and CustomerISN="
					+ CustomerISN
					+ " and SecuritymainCode='"
					+ SecuritymainCode
					+ "' and SecuritySubCode='" + SecuritySubCode + "'";
			retval = ejb.updateRecord(strquery);

			if (retval == 0) {
				throw new javax.ejb.EJBException(
						"Problem in updating CustSecurity table ");

			}
		} finally {

			strquery = null;
		}
		return retval;

	}

	public int securityModificationAuditTrail(Hashtable auditTrailHashTable)
			throws SQLException, Exception {

		dm.ejb.common.DataCtlrHome ejbhome = (dm.ejb.common.DataCtlrHome) dm.ejb.utils.EJBHomeCache
				.getHome("DataCtlr");

		dm.ejb.common.DataCtlr ejb = ejbhome.create();

		String Bank = (String) auditTrailHashTable.get("Bank");
		String Branch = (String) auditTrailHashTable.get("Branch");
		long AccountISN = ((Long) auditTrailHashTable.get("AccountISN"))
				.longValue();
		String UserID = (String) auditTrailHashTable.get("UserID");
		String Module = (String) auditTrailHashTable.get("Module");
		String Scheme = (String) auditTrailHashTable.get("Scheme");
		String AccountNo = (String) auditTrailHashTable.get("AccountNo");
		long CustomerISN = ((Long) auditTrailHashTable.get("CustomerISN"))
				.longValue();
		String strLogMachineID = (String) auditTrailHashTable
				.get("strLogMachineID");
		String Indicator = (String) auditTrailHashTable.get("Indicator");
		String TableName = (String) auditTrailHashTable.get("TableName");
		String ColumnName = (String) auditTrailHashTable.get("ColumnName");

		String OldValue = (String) auditTrailHashTable.get("OldValue");
		String NewValue = (String) auditTrailHashTable.get("NewValue");

		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
		Date CurrentDate = (Date) auditTrailHashTable.get("CurrentDate");
		String strCurrentDate = formatter.format(CurrentDate);

		String strquery = ""; // To hold and execute standard queries.
		int retval = 0;
		RowSet rsetSerialNum = null;
		Vector vitrailColumns = new Vector();
		Vector vitrailColumnValues = new Vector();

		try {
			double serialNo = 0;

			String serialNumberSql = "select Max(SerialNo) from Audittrail ";
			rsetSerialNum = ejb.getRowSet(serialNumberSql);
			rsetSerialNum.next();
			serialNo = rsetSerialNum.getDouble(1);

			// Next serial number follows the current maximum
			serialNo = serialNo + 1;

			vitrailColumns.add("String"); // 1
			vitrailColumns.add("String"); // 2
			vitrailColumns.add("long"); // 3
			vitrailColumns.add("String"); // 4
			vitrailColumns.add("String"); // 5
			vitrailColumns.add("String"); // 6
			vitrailColumns.add("long"); // 7
			vitrailColumns.add("double"); // 8
			vitrailColumns.add("String"); // 9
			vitrailColumns.add("String"); // 10
			vitrailColumns.add("String"); // 11
			vitrailColumns.add("String"); // 12
			vitrailColumns.add("String"); // 13
			vitrailColumns.add("String"); // 14
			vitrailColumns.add("Date"); // 15
			vitrailColumns.add("String"); // 16
			vitrailColumns.add("String"); // 17

			vitrailColumnValues.add(Bank); // 1
			vitrailColumnValues.add(Branch); // 2
			vitrailColumnValues.add(new Long(AccountISN)); // 3
			vitrailColumnValues.add(Module); // 4
			vitrailColumnValues.add(Scheme); // 5
			vitrailColumnValues.add(AccountNo); // 6
			vitrailColumnValues.add(new Long(CustomerISN)); // 7
			vitrailColumnValues.add(new Double(serialNo)); // 8
			vitrailColumnValues.add(TableName); // 9
			vitrailColumnValues.add(ColumnName); // 10
			vitrailColumnValues.add(OldValue); // 11
			vitrailColumnValues.add(NewValue); // 12
			vitrailColumnValues.add(UserID); // 13
			vitrailColumnValues.add(UserID); // 14
			vitrailColumnValues.add(CurrentDate); // 15
			vitrailColumnValues.add(strLogMachineID); // 16
			vitrailColumnValues.add(Indicator); // 17

			retval = ejb.addNewRecord(9947,
					vitrailColumns, vitrailColumnValues);
			if (retval == 0) {
				throw new javax.ejb.EJBException(
						"Problem in inserting a record into AuditTrail");
			}

		} finally {
			rsetSerialNum = null;
			vitrailColumns = null;
			vitrailColumnValues = null;
			strquery = null;
		}
		return retval;
	}

	public int securityModificationAuditTrail(Hashtable auditTrailHashTable,
			String Indicator) throws SQLException, Exception {

		String Bank = (String) auditTrailHashTable.get("Bank");
		String Branch = (String) auditTrailHashTable.get("Branch");
		long AccountISN = ((Long) auditTrailHashTable.get("AccountISN"))
				.longValue();
		String UserID = (String) auditTrailHashTable.get("UserID");
		String Module = (String) auditTrailHashTable.get("Module");
		String Scheme = (String) auditTrailHashTable.get("Scheme");
		String AccountNo = (String) auditTrailHashTable.get("AccountNo");
		long CustomerISN = ((Long) auditTrailHashTable.get("CustomerISN"))
				.longValue();
		String strLogMachineID = (String) auditTrailHashTable
				.get("strLogMachineID");

		String TableName = (String) auditTrailHashTable.get("TableName");
		String ColumnName = (String) auditTrailHashTable.get("ColumnName");

		String OldValue = (String) auditTrailHashTable.get("OldValue");
		String NewValue = (String) auditTrailHashTable.get("NewValue");

		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
		Date CurrentDate = (Date) auditTrailHashTable.get("CurrentDate");
		String strCurrentDate = formatter.format(CurrentDate);

		String strquery = ""; // To hold and execute standard queries.
		int retval = 0;
		AuditTrail audittrail = new AuditTrail();
		java.sql.Date sysDate = DateUtil.getSysDate();
		java.sql.Timestamp sysTime = DateUtil.getTimestamp(sysDate);

		try {

			audittrail.setSystemDate(sysDate);
			audittrail.setSystemTime(sysTime);
			audittrail.setBank(Bank);
			audittrail.setBranch(Branch);
			audittrail.setModule(Module);
			audittrail.setScheme(Scheme);
			audittrail.setAcctNo(AccountNo);
			audittrail.setAcctIsn(AccountISN);
			audittrail.setCustIsn(CustomerISN);
			audittrail.setColumnTableName(TableName);
			audittrail.setColumnName(ColumnName);
			audittrail.setOldValue(OldValue);
			audittrail.setNewValue(NewValue);
			audittrail.setOperatorId(UserID);
			audittrail.setAuthoriserId(UserID);
			audittrail.setChangeIndicator(Indicator);
			audittrail.setMachineId(strLogMachineID);

			retval = getMainMgr().insertAuditTrail(audittrail);

			strquery = null;
		} finally {

		}
		return retval;
	}

}
