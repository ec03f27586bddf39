package dm.ejb.cust;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;

import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class AddModCustIdCtlrEJB implements SessionBean {

	private DataCtlr dataCtlr;
	private ValidatorCtlr valCtlr;

	/**
	 * The year argument counts from 1900, so -1900 asks for January 1 of year 0 in the default
	 * time zone. It is the placeholder returned for a missing date of birth.
	 */
	private final java.util.Date defaultDate = new Date(-1900, 0, 1);

	public static Class cachedClass;

	public boolean addContactsDet(Hashtable contacts, Hashtable objId)
			throws Exception {
		RowSet rowSet = null;
		int maxSrl = 0;

		String sBank = (String) objId.get("ParentBank");
		String sBranch = (String) objId.get("ParentBranch");
		String sModule = "";
		String sScheme = "";
		String sOpId = (String) objId.get("UserCode");
		String sCustID = (String) objId.get("CustID");
		// A missing or non-Long ISN fails here, before any try, so it propagates as is rather than
		// as an EJBException.
		long lISN = (Long) objId.get("ISN");

		String sContactCode = (String) contacts.get("ContactCode");
		String sContactNo = (String) contacts.get("ContactNo");
		String sAppDate = (String) contacts.get("AppliedDate");

		StringBuffer strBuffer = new StringBuffer();
		strBuffer.append("Select max(CONTACTSRLNO) from contacts ")
				.append("where ISN = ").append(lISN).append("");

		rowSet = dataCtlr.getRowSet(strBuffer.toString());
		try {
			valCtlr.valCheckRowSet(rowSet);
			rowSet.first();
			// max() over no rows gives SQL NULL, which getInt reads as 0, so the first contact for
			// an ISN gets serial 1. Any failure while reading falls back to serial 0 below.
			maxSrl = rowSet.getInt(1) + 1;
		} catch (Exception e) {
			maxSrl = 0;
		}

		int sSrl = maxSrl;

		try {
			try {
				String sAssetsCode = "";

				StringBuffer sqlContAdd = new StringBuffer();
				sqlContAdd
						.append("INSERT INTO contacts ")
						.append("(ISN,CONTACTCODE, CONTACTSRLNO, CONTACTNO,")
						.append("BANK, BRANCH,MODULE,SCHEME, ACCOUNTNO, CUSTOMERID) ")
						.append(" VALUES (").append(lISN).append(",'")
						.append(escapeSql(sContactCode)).append("',").append(sSrl)
						.append(",'").append(escapeSql(sContactNo));
				sqlContAdd.append("','").append(escapeSql(sBank)).append("','")
						.append(escapeSql(sBranch)).append("','").append(escapeSql(sModule)).append("','")
						.append(escapeSql(sScheme)).append("',").append((Object) null).append(",'")
						.append(escapeSql(sCustID)).append("')");
				dataCtlr.addNewRecord(sqlContAdd.toString(), "N");

			} catch (Exception e) {
				// This message-less exception is caught by the outer handler and replaced with its
				// message. An insert failure and an audit failure therefore surface the same way.
				throw new EJBException();
			}
			// The trailing space is part of the SYSTEMDATE value. The month abbreviation follows
			// the default locale.
			String sSysDate = new SimpleDateFormat("dd-MMM-yyyy ")
					.format(new Date());
			String sSysTime = "";
			String sMachineID = InetAddress.getLocalHost().getHostAddress();

			StringBuffer queryHis = new StringBuffer();
			// Readable list of the inserted values, stored as the audit NEWVALUE. It is built
			// unescaped and escaped once as a whole; null parts show as the word null.
			queryHis.append("New VALUES (").append(lISN).append(",").append(
					sContactCode).append(",").append(sSrl).append(",").append(
					sContactNo).append(",").append(sBank).append(",").append(
					sBranch).append(",").append(sModule).append(",").append(sScheme)
					.append(",").append((Object) null).append(",").append(sCustID).append(
							")");

			String queryAddHis = "insert into  audittrail "
					+ "( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,"
					+ "ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME,"
					+ "COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, "
					+ "APPLICATIONDATE, MACHINEID)" + " values('";

			StringBuffer auditQueryAdd = new StringBuffer();

			// SYSTEMTIME is taken from the database clock's time of day, not the Java host.
			// ACCOUNTNO and ACCOUNTISN stay SQL NULL, and CUSTOMERISN gets the ISN.
			auditQueryAdd.append(queryAddHis).append(sSysDate).append(
					"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'")
					.append(escapeSql(sBank)).append("','").append(escapeSql(sBranch)).append("','")
					.append(escapeSql(sModule)).append("','").append(escapeSql(sScheme)).append("',")
					.append((Object) null).append(",").append((Object) null).append(",").append(lISN)
					.append(",").append(sSrl).append(",").append(
							"'Contacts','all','no old value'").append(",'")
					.append(escapeSql(queryHis.toString())).append("','").append(escapeSql(sOpId)).append("',")
					.append((Object) null).append(",").append("'").append(escapeSql(sAppDate)).append(
							"','").append(escapeSql(sMachineID)).append("')");

			int sCount = dataCtlr.addNewRecord(auditQueryAdd.toString());

			// True only when the audit insert reports exactly one row. The contact insert has
			// already been issued either way.
			if (sCount == 1)
				return true;
			else
				return false;
		} catch (Exception e) {
			throw new EJBException("Addtion For New Customer Address Details Fails");
		}

	}

	/**
	 * Updates one contact row matched by serial, bank and ISN, then writes one audit row per
	 * changed field: ContactCode first, then ContactNo. Returns false if the update or any audit
	 * insert does not affect exactly one row.
	 */
	public boolean modifyContactsDet(Hashtable oldConts, Hashtable newConts,
			Hashtable objId) throws Exception {
		String sBank = (String) objId.get("ParentBank");
		String sBranch = (String) objId.get("ParentBranch");
		String sModule = "";
		String sScheme = "";
		String sOpId = (String) objId.get("UserCode");
		String sCustID = (String) objId.get("CustID");
		long lISN = (Long) objId.get("ISN");
		String sAppDate = (String) objId.get("ApplicationDate");

		String sNewContactCode = (String) newConts.get("ContactCode");
		String sNewContactNo = (String) newConts.get("ContactNo");

		// SrNo must be an Integer. Read outside the try, a missing value throws
		// NullPointerException directly.
		int sSrl = ((Integer) oldConts.get("SrNo")).intValue();
		String sOldContactCode = (String) oldConts.get("ContactCode");
		String sOldContactNo = (String) oldConts.get("ContactNo");

		try {
			StringBuffer sqlReqCust = new StringBuffer();
			sqlReqCust.append("Update Contacts  set CONTACTCODE ='").append(
					escapeSql(sNewContactCode)).append("', CONTACTNO = '").append(
					escapeSql(sNewContactNo));

			sqlReqCust.append("' where CONTACTSRLNO= ").append(sSrl).append(
					"");
			sqlReqCust.append(" and Bank ='").append(escapeSql(sBank)).append(
					"' and ISN =").append(lISN);

			String sQuery = sqlReqCust.toString();
			int sCount = 0;
			sCount = dataCtlr.updateRecord(sQuery, "N");

			if (sCount != 1)
				return false;

			String sSysDate = new SimpleDateFormat("dd-MMM-yyyy ")
					.format(new Date());
			String sSysTime = "";
			String sMachineID = InetAddress.getLocalHost().getHostAddress();

			String queryAddHis = "insert into  audittrail "
					+ "( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH, MODULE, SCHEME,"
					+ "ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO, TABLENAME,"
					+ "COLUMNNAME,OLDVALUE, NEWVALUE,OPERATORID, "
					+ "AUTHORISERID, " + "APPLICATIONDATE, MACHINEID) " + " values('";

			// A null new code throws here and is reported as the generic modify failure.
			if (!sNewContactCode.equals(sOldContactCode)) {
				StringBuffer auditQueryAdd = new StringBuffer();

				auditQueryAdd.append(queryAddHis).append(sSysDate).append(
						"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'")
						.append(escapeSql(sBank)).append("','").append(escapeSql(sBranch)).append(
								"','").append(escapeSql(sModule)).append("','").append(
								escapeSql(sScheme)).append("',").append((Object) null).append(",")
						.append((Object) null).append(",").append(lISN).append(",")
						.append(sSrl).append(",").append(
								"'Contacts','ContactCode','").append(
								escapeSql(sOldContactCode)).append("'").append(",'")
						.append(escapeSql(sNewContactCode)).append("','").append(escapeSql(sOpId))
						.append("',").append((Object) null).append(",").append((Object) null)
						.append(",'").append(escapeSql(sMachineID)).append("')");

				sCount = dataCtlr.addNewRecord(auditQueryAdd.toString());
				if (sCount != 1)
					return false;
			}

			if (!sNewContactNo.equals(sOldContactNo)) {
				StringBuffer auditQueryAdd = new StringBuffer();

				auditQueryAdd.append(queryAddHis).append(sSysDate).append(
						"',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'")
						.append(escapeSql(sBank)).append("','").append(escapeSql(sBranch)).append(
								"','").append(escapeSql(sModule)).append("','").append(
								escapeSql(sScheme)).append("',").append((Object) null).append(",")
						.append((Object) null).append(",").append(lISN).append(",")
						.append(sSrl).append(",").append(
								"'Contacts','ContactNo','").append(escapeSql(sOldContactNo))
						.append("'").append(",'").append(escapeSql(sNewContactNo)).append(
								"','").append(escapeSql(sOpId)).append("',").append((Object) null)
						.append(",").append((Object) null).append(",'")
						.append(escapeSql(sMachineID)).append("')");

				sCount = dataCtlr.addNewRecord(auditQueryAdd.toString());
				if (sCount != 1)
					return false;
			}

			return (true);

		} catch (Exception ex) {
			throw new EJBException("FAIL TO MODIFY CONTACTS DETAILS");
		}

	}

	/**
	 * Returns the last matching customer row as a map. Null text columns become a single space.
	 */
	public Hashtable getPersonalInfo(String sCustomerId, String sBank, long lISN)
			throws Exception {
		RowSet rowSet = null;
		Hashtable personalDet = new Hashtable();
		int sCount = 0;

		try {

			StringBuffer persInfobuffer = new StringBuffer();
			persInfobuffer.append("Select * from customer ").append(
					"where CustomerISN =").append(lISN);
			persInfobuffer.append(" and Bank = ").append("'").append(escapeSql(sBank))
					.append("'");
			persInfobuffer.append(" and CustomerId = ").append("'").append(
					escapeSql(sCustomerId)).append("'");

			rowSet = dataCtlr.getRowSet(persInfobuffer.toString());
			try {
				valCtlr.valCheckRowSet(rowSet);

			} catch (Exception e) {
				throw new EJBException(
						"No Personal Details Exeist For Entered Customer");
			}

			// Rewinds so the loop starts at the first row wherever the cursor was left.
			rowSet.beforeFirst();
			while (rowSet.next()) {

				if (rowSet.getDate("DateOfBirth") != null)
					personalDet.put("DateOfBirth", rowSet
							.getDate("DateOfBirth"));
				else
					personalDet.put("DateOfBirth", defaultDate);

				if (rowSet.getString("MaritalStatus") != null)
					personalDet.put("MaritalStatus", rowSet
							.getString("MaritalStatus"));
				else
					personalDet.put("MaritalStatus", " ");

				if (rowSet.getString("SpouseName") != null)
					personalDet.put("SpouseName", rowSet
							.getString("SpouseName"));
				else
					personalDet.put("SpouseName", " ");

				// A Date never equals a String, so only the null test decides. A null anniversary
				// is stored as an empty String, so callers may get a Date or a String.
				if (rowSet.getDate("MarriageAniversary") != null
						&& !rowSet.getDate("MarriageAniversary").equals(""))
					personalDet.put("MarriageAniversary", rowSet
							.getDate("MarriageAniversary"));
				else
					personalDet.put("MarriageAniversary", "");

				// The wrapper is never null, so this branch always runs. getInt reads SQL NULL as
				// 0.
				if (new Integer(rowSet.getInt("NoOfDependents")) != null)
					personalDet.put("NoOfDependents", new Integer(rowSet
							.getInt("NoOfDependents")));
				else
					personalDet.put("NoOfDependents", new Integer(0));

				if (rowSet.getString("Occupation") != null)
					personalDet
							.put("Occupation", rowSet.getString("Occupation"));
				else
					personalDet.put("Occupation", " ");

				if (rowSet.getString("MTHRSMDNNAME") != null)
					personalDet
							.put("MotherName", rowSet.getString("MTHRSMDNNAME"));
				else
					personalDet.put("MotherName", " ");

				if (rowSet.getString("EmployerType") != null)
					personalDet.put("EmployerType", rowSet
							.getString("EmployerType"));
				else
					personalDet.put("EmployerType", " ");

				if (rowSet.getString("NameOfEmployer") != null)
					personalDet.put("NameOfEmployer", rowSet
							.getString("NameOfEmployer"));
				else
					personalDet.put("NameOfEmployer", " ");

				if (rowSet.getString("EmpNo") != null)
					personalDet.put("EmployeeNumber", rowSet
							.getString("EmpNo"));
				else
					personalDet.put("EmployeeNumber", " ");

				if (rowSet.getString("EmployerDetails") != null)
					personalDet.put("EmployerDetails", rowSet
							.getString("EmployerDetails"));
				else
					personalDet.put("EmployerDetails", " ");

				// The key is spelled ProfesionCode, and callers must use that spelling.
				if (rowSet.getString("ProfessionCode") != null)
					personalDet.put("ProfesionCode", rowSet
							.getString("ProfessionCode"));
				else
					personalDet.put("ProfesionCode", " ");

				if (rowSet.getString("BusinessType") != null)
					personalDet.put("BusinessType", rowSet
							.getString("BusinessType"));
				else
					personalDet.put("BusinessType", " ");

				// As above, SQL NULL arrives here as 0.0.
				if (new Double(rowSet.getDouble("IncomeSlab")) != null)
					personalDet.put("IncomeSlab", new Double(rowSet
							.getDouble("IncomeSlab")));
				else
					personalDet.put("IncomeSlab", new Double(0));

				if (rowSet.getString("pangirno") != null)
					personalDet.put("PanNo", rowSet.getString("pangirno"));
				else
					personalDet.put("PanNo", " ");
			}

		} catch (Exception ex) {
			// Every failure is rewrapped with only its message, including the no-details case.
			throw new EJBException(ex.getMessage());
		}
		return (personalDet);
	}

	/**
	 * Doubles single quotes so a value stays inside its SQL string literal: O'Brien becomes
	 * O''Brien. A null passes through, and StringBuffer appends it as the text null, so it lands
	 * in the column as 'null'.
	 */
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

}
