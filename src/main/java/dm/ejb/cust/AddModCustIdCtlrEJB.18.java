package dm.ejb.cust;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;

import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

// Session bean for account master updates, audit trail entries and address/contact change logging.
public class AddModCustIdCtlrEJB implements SessionBean {
	private DataCtlr dataCtlr;
	private ValidatorCtlr validatorCtlr;

	public static java.lang.Class beanClass;

	/**
	 * Doubles each single quote so the value can sit inside a SQL string literal, e.g. a'b becomes
	 * a''b. A null value comes back as null, not as an empty string.
	 */
	private static String quote(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	/**
	 * Writes the new limit fields to AccountMaster first, then compares each one with the matching
	 * column in loan and writes an audit row for every change. loan must therefore hold the values
	 * from before this update, positioned on the account's row.
	 */
	public boolean updateAccountMasterBD(DHash hstb, RowSet loan) throws Exception {

		String sql;
		String Bank = hstb.getString("strBank");
		String Branch = hstb.getString("strBranch");
		long AccountISN = hstb.getLong("lngAccountISN");
		String strLCode = hstb.getString("strLimitCode");
		String strSLCode = hstb.getString("strSubLimitCode");
		String strJH = hstb.getString("strJointHolder");
		double dblLS;
		double dblMP = hstb.getDouble("dblMarginPercent");
		java.util.Date sctdt = hstb.getDate("dtLmtSncDt");
		java.util.Date dueDt = hstb.getDate("dtDueDate");
		String strSL = hstb.getString("strSanctionLetter");
		String statFreq = hstb.getString("StatFreq");
		String OldFreq = hstb.getString("OldStat");
		System.out.println("strLimitCode" + strLCode);
		System.out.println("strSubLimitCode" + strSLCode);
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
		// Both dates must be present, since format fails on null. Audit rows store them as text in
		// this day-month-year pattern.
		String sctDtStr = formatter.format(sctdt);
		String dueDtStr = formatter.format(dueDt);

		// When no sanctioned limit is supplied, 0.0 is written to both LimitsAnctioned and
		// drawingpower.
		dblLS = 0.0;
		if (hstb.containsKey("dblLimitSanction")) {
			dblLS = hstb.getDouble("dblLimitSanction");
		}

		sql = "update AccountMaster set LimitCode='" + quote(strLCode)
				+ "',SubLimitCode='" + quote(strSLCode) + "',JointHolders='" + quote(strJH)
				+ "',LimitSanctionDate='" + sctDtStr + "',ReviewDate='"
				+ dueDtStr + "',MarginPC=" + dblMP + ",LimitsAnctioned="
				+ dblLS + ",SanctionLetter='" + quote(strSL) + "',STATEMENTOFACFREQ='"
				+ quote(statFreq) + "',drawingpower=" + dblLS + "  where Bank ='"
				+ quote(Bank) + "' and AccountISN =" + AccountISN + " and Branch ='"
				+ quote(Branch) + "'";

		try {
			dataCtlr.updateRecord(sql);
		} catch (Exception e) {
			throw new EJBException("could not update AccountMaster");
		}

		// statFreq must not be null, or this comparison throws after AccountMaster has already
		// been updated.
		if (!statFreq.equalsIgnoreCase(OldFreq)) {
			insertAuditTrial(hstb, OldFreq, statFreq, "STATEMENTOFACFREQ", "M");
		}

		if (!loan.getString("JointHolders").equalsIgnoreCase(strJH)) {
			insertAuditTrial(hstb, loan.getString("JointHolders"), strJH,
					"JointHolders", "M");
			// Only a change from Y to N removes joint holders. Their details are read before the
			// delete so each deleted row can still be audited.
			if (loan.getString("JointHolders").equalsIgnoreCase("Y")
					&& strJH.equalsIgnoreCase("N")) {
				ArrayList<Hashtable<String, Object>> alst = new ArrayList<Hashtable<String, Object>>();
				Hashtable<String, Object> hshtb;
				try {
					alst = getJointHolderDetails(Bank, Branch, AccountISN);
				} catch (Exception ex) {

				}
				deleteJointHolder(hstb);
				if (alst.size() > 0) {
					for (int i = 0; i < alst.size(); i++) {
						hshtb = alst.get(i);

						// Switches the table name in hstb for the deleted joint-holder rows. It
						// has to go back to AccountMaster before the remaining audits.
						hstb.putString("strTableName", "JointHolder");

						// A deleted row is audited column by column, with the old value, a single
						// space as the new value, and status D.
						insertAuditTrial(hstb, (String) hshtb.get("strBank"),
								" ", "BANK", "D");
						insertAuditTrial(hstb, (String) hshtb.get("strBranch"),
								" ", "BRANCH", "D");

						insertAuditTrial(hstb,
								(String) hshtb.get("strModule"), " ", "MODULE",
								"D");
						insertAuditTrial(hstb,
								(String) hshtb.get("strScheme"), " ", "SCHEME",
								"D");
						insertAuditTrial(hstb,
								(String) hshtb.get("strAccountNo"), " ",
								"ACCOUNTNO", "D");
						insertAuditTrial(
								hstb,
								((Long) hshtb.get("lngAccountISN")).longValue()
										+ "", " ", "ACCOUNTISN", "D");
						insertAuditTrial(
								hstb,
								(String) hshtb.get("strJntHldrCustId"), " ",
								"JOINTHLDRCUSTID", "D");
						insertAuditTrial(
								hstb,
								((Long) hshtb.get("lngJntHldrCUSTIsN"))
										.longValue() + "", " ",
								"JOINTHLDRCUSTISN", "D");
						insertAuditTrial(hstb,
								(String) hshtb.get("strOperateFlg"), " ",
								"OPERATEFLAG", "D");
						insertAuditTrial(hstb,
								formatter.format((Date) hshtb.get("dtEntry")),
								" ", "DATEOFENTRY", "D");
						insertAuditTrial(hstb,
								(String) hshtb.get("strSigCap"), " ",
								"SIGNATURECAPTURED", "D");
						insertAuditTrial(hstb,
								(String) hshtb.get("strGrdName"), " ", "USERID",
								"D");

					}
				}
			}
		}

		// Restores the table name after the joint-holder loop, so the date, margin and sanction
		// letter audits below are filed under AccountMaster.
		hstb.putString("strTableName", "AccountMaster");
		// Date.equals compares down to the millisecond, so a time-of-day difference is enough to
		// log a row even when the formatted days match.
		if (!loan.getDate("LimitSanctionDate").equals(sctdt)) {
			insertAuditTrial(hstb,
					formatter.format(loan.getDate("LimitSanctionDate")),
					sctDtStr, "LimitSanctionDate", "M");

		}

		if (!loan.getDate("ReviewDate").equals(dueDt)) {
			insertAuditTrial(hstb, formatter.format(loan.getDate("ReviewDate")),
					dueDtStr, "ReviewDate", "M");

		}

		// Exact double comparison: any difference in the stored margin produces an audit row.
		if (loan.getDouble("MarginPC") != dblMP) {
			insertAuditTrial(hstb, loan.getDouble("MarginPC") + "",
					dblMP + "", "MarginPC", "M");

		}

		if (!loan.getString("SanctionLetter").equalsIgnoreCase(strSL)) {
			insertAuditTrial(hstb, loan.getString("SanctionLetter"), strSL,
					"SanctionLetter", "M");

		}

		return true;
	}

	/**
	 * Every failure becomes the same EJBException, including an empty result as reported by
	 * valCheckRowSet.
	 */
	public RowSet getAcDocuments(String Bank, String Branch, long AccountISN)
			throws Exception {
		String sql = "";
		RowSet rs = null;

		sql = "select * from AcDocuments where bank='" + quote(Bank) + "' and branch='"
				+ quote(Branch) + "' and AccountISN=" + AccountISN;

		try {
			rs = dataCtlr.getRowSet(sql);
			validatorCtlr.valCheckRowSet(rs);

		} catch (Exception ex) {
			throw new EJBException("Record not found in AcDocuments");
		}
		return rs;

	}

	/**
	 * Writes four audit rows against AccountMaster, one for each introducer column (module,
	 * scheme, account number, name), with the old and new values taken from the two tables.
	 */
	public void addIntroducerAuditTrail(Hashtable<String, Object> NewIntrData,
			Hashtable<String, Object> OldIntrData,
			Hashtable<String, Object> MainData) throws Exception {
		String Bank = quote((String) MainData.get("strBank"));
		String Branch = quote((String) MainData.get("strBranch"));
		String Module = quote((String) MainData.get("strModule"));
		String Scheme = quote((String) MainData.get("strScheme"));
		String AccNo = quote((String) MainData.get("strAccountNo"));
		String UserCode = quote((String) MainData.get("UserCode"));
		String CustID = (String) MainData.get("CustID");
		long CustISN = ((Long) MainData.get("CustISN")).longValue();

		// Data from the new introducer
		String IntroducerModule = quote((String) NewIntrData.get("IntroducerModule"));
		String IntroducerScheme = quote((String) NewIntrData.get("IntroducerScheme"));
		String IntroducerAcNo = quote((String) NewIntrData.get("IntroducerAcNo"));
		long IntroducerISN = ((Long) NewIntrData.get("IntroducerISN"))
				.longValue();

		String IntroducerName = quote((String) NewIntrData.get("IntroducerName"));

		// Data from the old introducer
		String OldIntroducerModule = quote((String) OldIntrData
				.get("IntroducerModule"));
		String OldIntroducerScheme = quote((String) OldIntrData
				.get("IntroducerScheme"));
		String OldIntroducerAcNo = quote((String) OldIntrData.get("IntroducerAcNo"));
		String OldIntroducerName = quote((String) OldIntrData.get("IntroducerName"));

		String sql;
		long srno = 0;
		// The next serial is read as the highest SERIALNO plus one, but each row below writes
		// SERIALNO as 0.
		RowSet srrs = dataCtlr.getRowSet("select max(SERIALNO+1) from audittrail");
		srrs.first();
		srno = srrs.getLong(1);

		String SysDate, SysTime, ColName, tabName, OldVal, NewVal;

		// The pattern ends with a space, so the same text, trailing space included, goes into both
		// SYSTEMDATE and APPLICATIONDATE.
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy ");
		SysDate = formatter.format(new java.util.Date());

		SysTime = "";

		// MACHINEID is the IP address of the host running this bean, not of the client that asked
		// for the change.
		InetAddress MacAddress = InetAddress.getLocalHost();

		tabName = "AccountMaster";
		ColName = "";
		OldVal = "";
		NewVal = "";

		// Audit for Module
		ColName = "IntroducerModule";
		NewVal = "" + IntroducerModule;
		OldVal = "" + OldIntroducerModule;

		sql = "insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH,"
				+ " MODULE, SCHEME,ACCOUNTNO,CUSTOMERISN, SERIALNO, "
				+ "TABLENAME,COLUMNNAME,"
				+ "OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID)"
				+ " values('"
				+ SysDate
				+ "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"
				+ Bank + "','" + Branch + "'";

		sql = sql + ",'" + Module + "','" + Scheme + "','" + AccNo + "'";
		sql = sql + "," + CustISN + ",0,'" + tabName + "','" + ColName
				+ "','" + OldVal + "'";
		sql = sql + ",'" + NewVal + "','" + UserCode + "',"
				+ "null" + ",'" + SysDate + "','" + MacAddress.getHostAddress()
				+ "')";

		dataCtlr.addNewRecord(sql);

		// Audit for Scheme
		ColName = "IntroducerScheme";
		NewVal = "" + IntroducerScheme;
		OldVal = "" + OldIntroducerScheme;

		sql = "insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH,"
				+ " MODULE, SCHEME,ACCOUNTNO,CUSTOMERISN, SERIALNO, "
				+ "TABLENAME,COLUMNNAME,"
				+ "OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID)"
				+ " values('"
				+ SysDate
				+ "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"
				+ Bank + "','" + Branch + "'";

		sql = sql + ",'" + Module + "','" + Scheme + "','" + AccNo + "'";
		sql = sql + "," + CustISN + ",0,'" + tabName + "','" + ColName
				+ "','" + OldVal + "'";
		sql = sql + ",'" + NewVal + "','" + UserCode + "',"
				+ "null" + ",'" + SysDate + "','" + MacAddress.getHostAddress()
				+ "')";

		dataCtlr.addNewRecord(sql);

		// Audit for Account No.
		ColName = "IntroducerAcNo";
		NewVal = "" + IntroducerAcNo;
		OldVal = "" + OldIntroducerAcNo;

		sql = "insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH,"
				+ " MODULE, SCHEME,ACCOUNTNO,CUSTOMERISN, SERIALNO, "
				+ "TABLENAME,COLUMNNAME,"
				+ "OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID)"
				+ " values('"
				+ SysDate
				+ "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"
				+ Bank + "','" + Branch + "'";

		sql = sql + ",'" + Module + "','" + Scheme + "','" + AccNo + "'";
		sql = sql + "," + CustISN + ",0,'" + tabName + "','" + ColName
				+ "','" + OldVal + "'";
		sql = sql + ",'" + NewVal + "','" + UserCode + "',"
				+ "null" + ",'" + SysDate + "','" + MacAddress.getHostAddress()
				+ "')";

		dataCtlr.addNewRecord(sql);

		// Audit for Name
		ColName = "IntroducerName";
		NewVal = "" + IntroducerName;
		OldVal = "" + OldIntroducerName;

		sql = "insert into  audittrail ( SYSTEMDATE,SYSTEMTIME, BANK,BRANCH,"
				+ " MODULE, SCHEME,ACCOUNTNO,CUSTOMERISN, SERIALNO, "
				+ "TABLENAME,COLUMNNAME,"
				+ "OLDVALUE, NEWVALUE,OPERATORID, AUTHORISERID, APPLICATIONDATE, MACHINEID)"
				+ " values('"
				+ SysDate
				+ "',to_date(to_char(sysdate,'hh:mi:ss pm'),'hh:mi:ss pm'),'"
				+ Bank + "','" + Branch + "'";

		sql = sql + ",'" + Module + "','" + Scheme + "','" + AccNo + "'";
		sql = sql + "," + CustISN + ",0,'" + tabName + "','" + ColName
				+ "','" + OldVal + "'";
		sql = sql + ",'" + NewVal + "','" + UserCode + "',"
				+ "null" + ",'" + SysDate + "','" + MacAddress.getHostAddress()
				+ "')";

		dataCtlr.addNewRecord(sql);

	}

	/**
	 * Returns the description from the first matching row. Throws if valCheckRowSet rejects the
	 * result.
	 */
	public String getDescSubCode(String Bank, String mainCode, String subCode)
			throws Exception {
		String sql = "Select Description from MisSubCodes where Bank ='" + quote(Bank)
				+ "' and MisCode ='" + quote(mainCode) + "' " + "and SubCode ='"
				+ quote(subCode) + "'";

		RowSet rs = dataCtlr.getRowSet(sql);

		try {
			validatorCtlr.valCheckRowSet(rs);
		} catch (Exception ex) {
			throw new Exception("no Description found ");
		}
		rs.first();
		return rs.getString("Description");
	}

	/**
	 * Returns true only on success. A database failure surfaces as an EJBException carrying the
	 * original message.
	 */
	public boolean insertOperationMode(Hashtable<String, Object> data)
			throws Exception {
		String sql = "";

		String Bank = (String) data.get("strBank");
		String Branch = (String) data.get("strBranch");
		String Module = (String) data.get("strModule");
		String Scheme = (String) data.get("strScheme");
		String AccountNo = (String) data.get("strAccountNo");
		long AccountISN = ((Long) data.get("lngAccountISN")).longValue();
		String ModeOfOperation = (String) data.get("strModeOfOperation");
		String OperatorId = (String) data.get("strOperatorId");

		sql = "insert into AcOperationMode (Bank,Branch,Module ,Scheme, AccountNo , AccountISN , ModeOfOperation, OperatorId ) values ('"
				+ quote(Bank)
				+ "','"
				+ quote(Branch)
				+ "','"
				+ quote(Module)
				+ "','"
				+ quote(Scheme)
				+ "','"
				+ quote(AccountNo) + "'," + AccountISN + ",'" + quote(ModeOfOperation)
				+ "','" + quote(OperatorId) + "')";

		try {
			dataCtlr.addNewRecord(sql);
			return true;
		} catch (Exception ex) {
			throw new EJBException(ex.getMessage());

		}

	}

	/**
	 * Returns descriptions under numbered keys in row order, e.g. two rows give maincode0,
	 * subcode0, maincode1, subcode1. "maincode" holds the miscodes description and "subcode" holds
	 * the missubcodes description, not the codes themselves.
	 */
	public Hashtable<String, Object> getACMiscCode(String Bank, long AccountISN)
			throws Exception {
		String sql = "";
		RowSet rs = null;
		Hashtable<String, Object> hstbnew = new Hashtable<String, Object>();

		try {
			sql = "Select b.miscode miscode,b.description maincode,c.description subcode from acmiscodes a, miscodes b, missubcodes c  where a.bank = b.bank and a.maincode = b.miscode and a.bank = c.bank and a.maincode = c.miscode and a.subcode = c.subcode and a.bank = '"
					+ quote(Bank) + "' and a.accountisn = " + AccountISN;

			rs = dataCtlr.getRowSet(sql);

			int i = 0;

			rs.beforeFirst();

			try {
				validatorCtlr.valCheckRowSet(rs);
			} catch (Exception ex) {
				throw new EJBException("Datamate:- Record not found");
			}
			while (rs.next()) {

				hstbnew.put("maincode" + i, rs.getString("maincode"));
				hstbnew.put("subcode" + i, rs.getString("subcode"));

				i++;
			}
			return hstbnew;

		} catch (Exception ex) {
			throw new EJBException(ex.getMessage());

		}

	}

	/**
	 * Old and new entries are paired by index, so both lists must be in the same order. Each pair
	 * writes one audit call for the fifteen address columns. Empty lists write nothing and still
	 * return true.
	 */
	public boolean insertAddressAudit(DHash hstb,
			ArrayList<DHash> al_AddOldValue, ArrayList<DHash> al_AddNewValue)
			throws Exception {
		DHash hstbnewV = new DHash();
		DHash hstboldV = new DHash();
		if (al_AddOldValue.size() == al_AddNewValue.size()) {
			for (int i = 0; i < al_AddOldValue.size(); i++) {
				hstboldV = (DHash) al_AddOldValue.get(i);
				hstbnewV = (DHash) al_AddNewValue.get(i);

				DHash hstbOld = new DHash();
				DHash hstbNew = new DHash();
				DHash dshCol = new DHash();

				// Keys value0 to value14 must line up across hstbOld, hstbNew and dshCol. A new
				// column needs the same key in all three maps.
				hstbOld.putString("value0", hstboldV.getString("strAddressType"));
				hstbOld.putString("value1", hstboldV.getString("strAddress1"));
				hstbOld.putString("value2", hstboldV.getString("strAddress2"));
				hstbOld.putString("value3", hstboldV.getString("strAddress3"));
				hstbOld.putString("value4", hstboldV.getString("strCity"));
				hstbOld.putString("value5", hstboldV.getString("strPincode"));
				hstbOld.putString("value6", hstboldV.getString("strStatecode"));
				hstbOld.putString("value7", hstboldV
						.getString("strCountrycode"));
				// ISN is read with getString, so it is passed on as text like the other fields.
				hstbOld.putString("value8", hstboldV.getString("lngISN"));
				hstbOld.putString("value9", hstboldV.getString("strAccountNo"));
				hstbOld.putString("value10", hstboldV
						.getString("strCustomerId"));
				hstbOld.putString("value11", hstboldV.getString("strBank"));
				hstbOld.putString("value12", hstboldV.getString("strBranch"));
				hstbOld.putString("value13", hstboldV.getString("strModule"));
				hstbOld.putString("value14", hstboldV.getString("strScheme"));

				hstbNew.putString("value0", hstbnewV.getString("strAddressType"));
				hstbNew.putString("value1", hstbnewV.getString("strAddress1"));
				hstbNew.putString("value2", hstbnewV.getString("strAddress2"));
				hstbNew.putString("value3", hstbnewV.getString("strAddress3"));
				hstbNew.putString("value4", hstbnewV.getString("strCity"));
				hstbNew.putString("value5", hstbnewV.getString("strPincode"));
				hstbNew.putString("value6", hstbnewV.getString("strStatecode"));
				hstbNew.putString("value7", hstbnewV
						.getString("strCountrycode"));
				hstbNew.putString("value8", hstbnewV.getString("lngISN"));
				hstbNew.putString("value9", hstbnewV.getString("strAccountNo"));
				hstbNew.putString("value10", hstbnewV
						.getString("strCustomerId"));
				hstbNew.putString("value11", hstbnewV.getString("strBank"));
				hstbNew.putString("value12", hstbnewV.getString("strBranch"));
				hstbNew.putString("value13", hstbnewV.getString("strModule"));
				hstbNew.putString("value14", hstbnewV.getString("strScheme"));

				dshCol.putString("value0", "AddressType");
				dshCol.putString("value1", "Address1");
				dshCol.putString("value2", "Address2");
				dshCol.putString("value3", "Address3");
				dshCol.putString("value4", "City");
				dshCol.putString("value5", "PinCode");
				dshCol.putString("value6", "StateCode");
				dshCol.putString("value7", "CountryCode");
				dshCol.putString("value8", "ISN");
				dshCol.putString("value9", "AccountNo");
				dshCol.putString("value10", "CustomerId");
				dshCol.putString("value11", "Bank");
				dshCol.putString("value12", "Branch");
				dshCol.putString("value13", "Module");
				dshCol.putString("value14", "Scheme");

				insertAuditTrial(hstb, hstbOld, hstbNew, dshCol);
			}
		} else {
			throw new EJBException(
					"Old and New Arraylist are not of equal size");
		}

		return true;
	}

	/**
	 * Compares each contact field of an old/new pair while ignoring case, and writes a row only
	 * when the field differs. The status is A if the old value is blank, D if the new value is
	 * blank, and M otherwise. A null field throws.
	 */
	public boolean insertContactAudit(DHash hstb,
			ArrayList<DHash> al_ConOldValue, ArrayList<DHash> al_ConNewValue)
			throws Exception {
		DHash hstbnewV = new DHash();
		DHash hstboldV = new DHash();

		String status = "M";

		if (al_ConOldValue.size() == al_ConNewValue.size()) {
			for (int a = 0; a < al_ConOldValue.size(); a++) {
				hstboldV = (DHash) al_ConOldValue.get(a);
				hstbnewV = (DHash) al_ConNewValue.get(a);

				if ((hstboldV.getString("strContactCode")).equalsIgnoreCase((hstbnewV.getString("strContactCode")))) {
				} else {
					// The status is reset for each field so an A or D from an earlier field is not
					// carried over.
					status = "M";
					// Blank means empty after trim. For example, old " " and new "" differ, the
					// old value trims to empty, and the row is logged as A.
					if (hstboldV.getString("strContactCode").trim().equals(""))
						status = "A";
					else if (hstbnewV.getString("strContactCode").trim()
							.equals(""))
						status = "D";
					insertAuditTrial(hstb, hstboldV
							.getString("strContactCode"), hstbnewV
							.getString("strContactCode"), "ContactCode", status);
				}

				if ((hstboldV.getString("strContactInfo")).equalsIgnoreCase((hstbnewV.getString("strContactInfo")))) {
				} else {
					status = "M";
					if (hstboldV.getString("strContactInfo").trim().equals(""))
						status = "A";
					else if (hstbnewV.getString("strContactInfo").trim()
							.equals(""))
						status = "D";
					// The column name logged here is ContactNo, not ContactInfo.
					insertAuditTrial(hstb, hstboldV
							.getString("strContactInfo"), hstbnewV
							.getString("strContactInfo"), "ContactNo", status);
				}

				if ((hstboldV.getString("strModule")).equalsIgnoreCase((hstbnewV.getString("strModule")))) {
				} else {
					status = "M";
					if (hstboldV.getString("strModule").trim().equals(""))
						status = "A";
					else if (hstbnewV.getString("strModule").trim().equals(""))
						status = "D";
					insertAuditTrial(hstb, hstboldV.getString("strModule"),
							hstbnewV.getString("strModule"), "Module", status);
				}

				if ((hstboldV.getString("strScheme")).equalsIgnoreCase((hstbnewV.getString("strScheme")))) {
				} else {
					status = "M";
					if (hstboldV.getString("strScheme").trim().equals(""))
						status = "A";
					else if (hstbnewV.getString("strScheme").trim().equals(""))
						status = "D";
					insertAuditTrial(hstb, hstboldV.getString("strScheme"),
							hstbnewV.getString("strScheme"), "Scheme", status);
				}

				if ((hstboldV.getString("strAccountNo")).equalsIgnoreCase((hstbnewV.getString("strAccountNo")))) {
				} else {
					status = "M";
					if (hstboldV.getString("strAccountNo").trim().equals(""))
						status = "A";
					else if (hstbnewV.getString("strAccountNo").trim()
							.equals(""))
						status = "D";
					insertAuditTrial(hstb,
							hstboldV.getString("strAccountNo"), hstbnewV
									.getString("strAccountNo"), "AccountNo", status);
				}

				if ((hstboldV.getString("strCustomerId")).equalsIgnoreCase((hstbnewV.getString("strCustomerId")))) {
				} else {
					status = "M";
					if (hstboldV.getString("strCustomerId").trim().equals(""))
						status = "A";
					else if (hstbnewV.getString("strCustomerId").trim()
							.equals(""))
						status = "D";
					insertAuditTrial(hstb, hstboldV
							.getString("strCustomerId"), hstbnewV
							.getString("strCustomerId"), "CustomerId", status);
				}

			}
		} else {
			throw new EJBException(
					"Old and New Arraylist are not of equal size");
		}

		return true;
	}
}
