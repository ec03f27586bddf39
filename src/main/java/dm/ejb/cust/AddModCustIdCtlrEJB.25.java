package dm.ejb.cust;

import dm.bean.common.QueryByExample;
import dm.common.DateUtil;
import dm.ejb.common.DataCtlr;
import dm.persist.common.AuditTrail;
import dm.persist.cust.Customer;

import java.net.InetAddress;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Map;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 *	This is a Cust Enterprise Bean class
 */
public class AddModCustIdCtlrEJB implements SessionBean {
	private DataCtlr dataCtlr;
	// cached Class of dm.persist.cust.Customer
	public static Class beanClass;
	public static Class lookupClass;

	/**
	 * Modifies Customer PersonnelDetails Bean
	 * 
	 * @return boolean value
	 * @param htblPersonalDetOld
	 *            java.util.Map , htblPersonalDetNew : java.util.Map,
	 *            htblApplDet : java.util.Map
	 */
	public boolean addModifyPersonalDet(Map htblPersonalDetOld,
			Map htblPersonalDetNew, Map htblApplDet) throws Exception {
		System.out
				.println("in map function here it is ============htblPersonalDetNew================>"
						+ htblPersonalDetNew);

		Vector typeNames = new Vector();
		Vector values = new Vector();
		// One AuditTrail object is reused for every audit row. Each block resets the same set of
		// fields before inserting, so a block that skipped one would inherit the previous row's
		// value.
		AuditTrail auditTrailPO = new AuditTrail();
		java.sql.Date sysDate = DateUtil.getSysDate();
		Timestamp stpmp = DateUtil.getTimestamp(sysDate);
		String strBankCode = (String) htblApplDet.get("ParentBank");
		String strBranchCode = (String) htblApplDet.get("ParentBranch");
		String strMod_Code = "";
		String strScheme_Code = "";
		String strScreenName = (String) htblApplDet.get("UserCode");
		String strCustId = (String) htblApplDet.get("CustID");
		// ISN and the other map reads above sit outside the try, so a missing or non-Long ISN
		// escapes as a raw runtime exception rather than the wrapped EJBException below.
		long lCustIsn = ((Long) htblApplDet.get("ISN")).longValue();
		String strAppDate = "";
		try {
			// A non-String value makes the cast throw before assignment, so the application date
			// stays empty.
			strAppDate = (String) htblApplDet.get("ApplicationDate");
		} catch (Exception e) {
		}

		int nDepNo = 0;
		try {
			String strDob = (String) htblPersonalDetNew.get("DateOfBirth");
			String strMarStatus = (String) htblPersonalDetNew.get("MarStatus");
			String strSpouceName = (String) htblPersonalDetNew
					.get("SpouseName");
			String strMarAnniversary = (String) htblPersonalDetNew
					.get("MarAnnivercery");
			// NoOfDependent must be an Integer and IncomeSlab a Double in both maps. A missing
			// entry fails the unboxing and is reported through the generic exception.
			int nNoOfDependent = ((Integer) htblPersonalDetNew
					.get("NoOfDependent")).intValue();

			String strOccupation = (String) htblPersonalDetNew.get("Occupation");

			String strMatherName = (String) htblPersonalDetNew.get("MotherName");
			String A_strNewEmpType = (String) htblPersonalDetNew
					.get("NewEmployerType");
			String B_strNameOfEmp = (String) htblPersonalDetNew
					.get("NameOfEmployer");
			String A_strEmpNo = (String) htblPersonalDetNew.get("EmployeeNumber");
			String B_strEmpAddrs = (String) htblPersonalDetNew
					.get("EmployerDetails");
			String C_strNewProfesionCode = (String) htblPersonalDetNew
					.get("ProfesionCode");

			System.out	.println(":::::::::strNewProfesionCode:::::::::::::::=====>"+C_strNewProfesionCode+"==");
			C_strNewProfesionCode=C_strNewProfesionCode.trim();
			System.out	.println(":::::::::strNewProfesionCode:::::::::::::::=====>"+C_strNewProfesionCode+"==");
			if (strSpouceName == null)
				strSpouceName = "";
			if (A_strNewEmpType == null)
				A_strNewEmpType = "";
			if (B_strNameOfEmp == null)
				B_strNameOfEmp = "";
			if (A_strEmpNo == null)
				A_strEmpNo = "";
			if (B_strEmpAddrs == null)
				B_strEmpAddrs = "";
			// This default only applies if the code was null, but the trim above would already
			// have thrown on a null value.
			if (C_strNewProfesionCode == null)
				C_strNewProfesionCode = "";

			double nIncmSlab = ((Double) htblPersonalDetNew.get("IncomeSlab"))
					.doubleValue();

			String strPanNo = (String) htblPersonalDetNew.get("PanNo");

			String strOldDob = (String) htblPersonalDetOld.get("DateOfBirth");

			String strOldMarStatus = (String) htblPersonalDetOld
					.get("MarStatus");
			String strOldSpouceName = (String) htblPersonalDetOld
					.get("SpouseName");
			String strOldMarAnniversary = (String) htblPersonalDetOld
					.get("MarAnnivercery");
			int nOldNoOfDependent = ((Integer) htblPersonalDetOld
					.get("NoOfDependent")).intValue();

			String strOldOccupation = (String) htblPersonalDetOld
					.get("Occupation");

			String strOldMatherName = (String) htblPersonalDetOld
					.get("MotherName");

			String A_strOldEmpType = (String) htblPersonalDetOld
					.get("NewEmployerType");
			// A stored literal "null" is treated like an absent employer type. A new empty type
			// then matches it and writes no audit row.
			if (A_strOldEmpType == null || A_strOldEmpType.equals("null"))
				A_strOldEmpType = "";

			String B_strOldNameOfEmp = (String) htblPersonalDetOld
					.get("NameOfEmployer");

			String A_strOldEmpNo = (String) htblPersonalDetOld.get("EmployeeNumber");
			String B_strOldEmpAddrs = (String) htblPersonalDetOld
					.get("EmployerDetails");
			String C_strOldProfesionCode = (String) htblPersonalDetOld
					.get("ProfesionCode");

			double nOldIncmSlab = ((Double) htblPersonalDetOld.get("IncomeSlab"))
					.doubleValue();

			int ret = 0;
			Customer examplePO = new Customer();

			examplePO.setCustId(strCustId);
			examplePO.setCustIsn(lCustIsn);
			examplePO.setBank(strBankCode);

			// The customer row is loaded first so that fields not supplied here keep their stored
			// values when the whole object is written back.
			Customer objDataHolderPO = findCustomer(examplePO);

			QueryByExample queryByExample = new QueryByExample();

			/* used to make the PO object for example parameter */

			Customer example = (Customer) queryByExample.makeExamplePO(beanClass == null ? (beanClass = classForName("dm.persist.cust.Customer"))
					: beanClass);
			// Customer id, ISN and bank form the example that selects which row the update writes
			// to.
			example.setCustId(strCustId);
			example.setCustIsn(lCustIsn);
			example.setBank(strBankCode);
			// A blank date of birth leaves the stored date unchanged instead of clearing it.
			if (strDob != null && strDob.trim().length() > 0)
				objDataHolderPO.setDateOfBirth(DateUtil.parseSqlDate(strDob,
						"dd-MMM-yyyy"));
			objDataHolderPO.setMaritalStatus(strMarStatus);
			objDataHolderPO.setSpouseName(strSpouceName);
			// Like date of birth, a blank anniversary leaves the stored value as it was.
			if (strMarAnniversary != null
					&& strMarAnniversary.trim().length() > 0)
				objDataHolderPO.setMarriageAniversary(DateUtil.parseSqlDate(
						strMarAnniversary, "dd-MMM-yyyy"));
			objDataHolderPO.setNumDependents(nNoOfDependent);
			objDataHolderPO.setOccupation(strOccupation);
			objDataHolderPO.setMothersMaidenName(strMatherName);

			objDataHolderPO.setEmployerType(A_strNewEmpType);
			objDataHolderPO.setNameOfEmployer(B_strNameOfEmp);
			objDataHolderPO.setEmployerDetails(B_strEmpAddrs);
			objDataHolderPO.setProfessionCode(C_strNewProfesionCode);
			objDataHolderPO.setIncomeSlab(nIncmSlab);
			objDataHolderPO.setPanGirNo(strPanNo);
			
			objDataHolderPO.setEmployeeNo(A_strEmpNo);
			/* update the PO to the DataBase calling updatePO() of DataMgr bean */
			try {
				int nUpdatedRow = getDataMgr().updatePO(objDataHolderPO, example);

				System.out.println("Number of rows Updated  in CustShareHolding:"
						+ nUpdatedRow);
				// A result other than one row stops the method before any audit row is written.
				if (nUpdatedRow != 1)
					return false;
			} catch (SQLException sq) {
				System.out.println (sq);
				throw new EJBException(sq.getMessage());
			} catch (Exception eSec) {
				System.out
						.println("Exception In addModifyPersonalDet" + eSec);
				throw new EJBException(eSec.getMessage());
			}

			SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MMM-yyyy ");
			java.util.Date dtCurrent = new java.util.Date();
			sdf2.format(dtCurrent);
			String strCurrentDateTime = "";
			String strIpAddress = "";
			// The machine id records the address of the host running this bean, not the caller's
			// address.
			InetAddress addr = java.net.InetAddress.getLocalHost();
			strIpAddress = addr.getHostAddress();
			// Each audit row is written only after the customer update has matched exactly one
			// row. The new date of birth must be non-null here, as must marital status,
			// anniversary and occupation in the later checks. A null raises an exception that ends
			// up as the generic EJBException.
			if (!strDob.equals(strOldDob)) {
				auditTrailPO.setSystemDate(sysDate);
				auditTrailPO.setSystemTime(stpmp);
				auditTrailPO.setBank(strBankCode);
				auditTrailPO.setBranch(strBranchCode);
				auditTrailPO.setModule(strMod_Code);
				auditTrailPO.setScheme(strScheme_Code);
				auditTrailPO.setCustIsn(lCustIsn);

				auditTrailPO.setColumnTableName("Customer");
				auditTrailPO.setColumnName("Date Of Birth");
				auditTrailPO.setOldValue(strOldDob);
				auditTrailPO.setNewValue(strDob);
				auditTrailPO.setOperatorId(strScreenName);
				auditTrailPO.setApplicationDate(DateUtil.parseSqlDate(strAppDate,"dd-MMM-yyyy"));
				ret = 0;
				auditTrailPO.setMachineId(strIpAddress);

				auditTrailPO.setChangeIndicator("M");
				// Each changed field gets its own audit row, written in this fixed order. A failed
				// insert returns false at once, so rows already inserted for earlier fields remain
				// alongside the update.
				ret = getDataMgr().insertPO(auditTrailPO);
				if (ret != 1)
					return false;
			}
			if (!strMarStatus.equals(strOldMarStatus)) {
				auditTrailPO.setSystemDate(sysDate);
				auditTrailPO.setSystemTime(stpmp);

				auditTrailPO.setBank(strBankCode);
				auditTrailPO.setBranch(strBranchCode);
				auditTrailPO.setModule(strMod_Code);
				auditTrailPO.setScheme(strScheme_Code);
				auditTrailPO.setCustIsn(lCustIsn);

				auditTrailPO.setColumnTableName("Customer");
				auditTrailPO.setColumnName("MaritalStatus");
				auditTrailPO.setOldValue(strOldMarStatus);
				auditTrailPO.setNewValue(strMarStatus);
				auditTrailPO.setOperatorId(strScreenName);
				auditTrailPO.setApplicationDate(DateUtil.parseSqlDate(strAppDate,"dd-MMM-yyyy"));
				ret = 0;
				auditTrailPO.setMachineId(strIpAddress);

				auditTrailPO.setChangeIndicator("M");
				ret = getDataMgr().insertPO(auditTrailPO);
				if (ret != 1)
					return false;
			}

			if (!strSpouceName.equals(strOldSpouceName)) {
				auditTrailPO.setSystemDate(sysDate);
				auditTrailPO.setSystemTime(stpmp);
				auditTrailPO.setBank(strBankCode);
				auditTrailPO.setBranch(strBranchCode);
				auditTrailPO.setModule(strMod_Code);
				auditTrailPO.setScheme(strScheme_Code);
				auditTrailPO.setCustIsn(lCustIsn);

				auditTrailPO.setColumnTableName("Customer");
				auditTrailPO.setColumnName("SpouseName");
				auditTrailPO.setOldValue(strOldSpouceName);
				auditTrailPO.setNewValue(strSpouceName);
				auditTrailPO.setOperatorId(strScreenName);
				auditTrailPO.setApplicationDate(DateUtil.parseSqlDate(strAppDate,"dd-MMM-yyyy"));
				ret = 0;
				auditTrailPO.setMachineId(strIpAddress);

				auditTrailPO.setChangeIndicator("M");
				ret = getDataMgr().insertPO(auditTrailPO);
				if (ret != 1)
					return false;
			}

			// an empty anniversary is stored as this placeholder date
			SimpleDateFormat sdf23 = new SimpleDateFormat("dd-MMM-yyyy");
			String strNullMar = sdf23.format(new java.sql.Date(-1900, 0, 0));
			// An old anniversary equal to the placeholder counts as empty. A cleared anniversary
			// that stays cleared then writes no audit row.
			if (strNullMar.equals(strOldMarAnniversary)) {
				strOldMarAnniversary = "";
			}

			if (!strMarAnniversary.equals(strOldMarAnniversary)) {
				auditTrailPO.setSystemDate(sysDate);
				auditTrailPO.setSystemTime(stpmp);
				auditTrailPO.setBank(strBankCode);
				auditTrailPO.setBranch(strBranchCode);
				auditTrailPO.setModule(strMod_Code);
				auditTrailPO.setScheme(strScheme_Code);
				auditTrailPO.setCustIsn(lCustIsn);
				auditTrailPO.setColumnTableName("Customer");
				auditTrailPO.setColumnName("MarriageAniversary");
				auditTrailPO.setOldValue(strOldMarAnniversary);
				auditTrailPO.setNewValue(strMarAnniversary);
				auditTrailPO.setOperatorId(strScreenName);
				auditTrailPO.setApplicationDate(DateUtil.parseSqlDate(strAppDate,"dd-MMM-yyyy"));
				ret = 0;
				auditTrailPO.setMachineId(strIpAddress);

				auditTrailPO.setChangeIndicator("M");
				ret = getDataMgr().insertPO(auditTrailPO);
				if (ret != 1)
					return false;
			}

			if (nNoOfDependent != nOldNoOfDependent) {
				auditTrailPO.setSystemDate(sysDate);
				auditTrailPO.setSystemTime(stpmp);
				auditTrailPO.setBank(strBankCode);
				auditTrailPO.setBranch(strBranchCode);
				auditTrailPO.setModule(strMod_Code);
				auditTrailPO.setScheme(strScheme_Code);
				auditTrailPO.setCustIsn(lCustIsn);

				auditTrailPO.setColumnTableName("Customer");
				auditTrailPO.setColumnName("NoOfDependents");
				auditTrailPO.setOldValue(String.valueOf(nOldNoOfDependent));
				auditTrailPO.setNewValue(String.valueOf(nNoOfDependent));
				auditTrailPO.setOperatorId(strScreenName);
				auditTrailPO.setApplicationDate(DateUtil.parseSqlDate(strAppDate,"dd-MMM-yyyy"));
				ret = 0;
				auditTrailPO.setMachineId(strIpAddress);

				auditTrailPO.setChangeIndicator("M");
				ret = getDataMgr().insertPO(auditTrailPO);
				if (ret != 1)
					return false;
			}

			if (!strOccupation.equals(strOldOccupation)) {
				auditTrailPO.setSystemDate(sysDate);
				auditTrailPO.setSystemTime(stpmp);
				auditTrailPO.setBank(strBankCode);
				auditTrailPO.setBranch(strBranchCode);
				auditTrailPO.setModule(strMod_Code);
				auditTrailPO.setScheme(strScheme_Code);
				auditTrailPO.setCustIsn(lCustIsn);

				auditTrailPO.setColumnTableName("Customer");
				auditTrailPO.setColumnName("Occupation");
				auditTrailPO.setOldValue(strOldOccupation);
				auditTrailPO.setNewValue(strOccupation);
				auditTrailPO.setOperatorId(strScreenName);
				auditTrailPO.setApplicationDate(DateUtil.parseSqlDate(strAppDate,"dd-MMM-yyyy"));
				ret = 0;
				auditTrailPO.setMachineId(strIpAddress);

				auditTrailPO.setChangeIndicator("M");
				ret = getDataMgr().insertPO(auditTrailPO);
				if (ret != 1)
					return false;
			}

			if (!A_strNewEmpType.equals(A_strOldEmpType)) {
				auditTrailPO.setSystemDate(sysDate);
				auditTrailPO.setSystemTime(stpmp);
				auditTrailPO.setBank(strBankCode);
				auditTrailPO.setBranch(strBranchCode);
				auditTrailPO.setModule(strMod_Code);
				auditTrailPO.setScheme(strScheme_Code);
				auditTrailPO.setCustIsn(lCustIsn);

				auditTrailPO.setColumnTableName("Customer");
				auditTrailPO.setColumnName("EmployerType");
				auditTrailPO.setOldValue(A_strOldEmpType);
				auditTrailPO.setNewValue(A_strNewEmpType);
				auditTrailPO.setOperatorId(strScreenName);
				auditTrailPO.setApplicationDate(DateUtil.parseSqlDate(strAppDate,"dd-MMM-yyyy"));
				ret = 0;
				auditTrailPO.setMachineId(strIpAddress);

				auditTrailPO.setChangeIndicator("M");
				ret = getDataMgr().insertPO(auditTrailPO);
				if (ret != 1)
					return false;
			}

			if (!B_strNameOfEmp.equals(B_strOldNameOfEmp)) {
				auditTrailPO.setSystemDate(sysDate);
				auditTrailPO.setSystemTime(stpmp);
				auditTrailPO.setBank(strBankCode);
				auditTrailPO.setBranch(strBranchCode);
				auditTrailPO.setModule(strMod_Code);
				auditTrailPO.setScheme(strScheme_Code);
				auditTrailPO.setCustIsn(lCustIsn);

				auditTrailPO.setColumnTableName("Customer");
				auditTrailPO.setColumnName("NameOfEmployer");
				auditTrailPO.setOldValue(B_strOldNameOfEmp);
				auditTrailPO.setNewValue(B_strNameOfEmp);
				auditTrailPO.setOperatorId(strScreenName);
				auditTrailPO.setApplicationDate(DateUtil.parseSqlDate(strAppDate,"dd-MMM-yyyy"));
				ret = 0;
				auditTrailPO.setMachineId(strIpAddress);

				auditTrailPO.setChangeIndicator("M");
				ret = getDataMgr().insertPO(auditTrailPO);
				if (ret != 1)
					return false;
			}

			if (!B_strEmpAddrs.equals(B_strOldEmpAddrs)) {
				auditTrailPO.setSystemDate(sysDate);
				auditTrailPO.setSystemTime(stpmp);
				auditTrailPO.setBank(strBankCode);
				auditTrailPO.setBranch(strBranchCode);
				auditTrailPO.setModule(strMod_Code);
				auditTrailPO.setScheme(strScheme_Code);
				auditTrailPO.setCustIsn(lCustIsn);

				auditTrailPO.setColumnTableName("Customer");
				auditTrailPO.setColumnName("EmployerDetails");
				auditTrailPO.setOldValue(B_strOldEmpAddrs);
				auditTrailPO.setNewValue(B_strEmpAddrs);
				auditTrailPO.setOperatorId(strScreenName);
				auditTrailPO.setApplicationDate(DateUtil.parseSqlDate(strAppDate,"dd-MMM-yyyy"));
				ret = 0;
				auditTrailPO.setMachineId(strIpAddress);

				auditTrailPO.setChangeIndicator("M");
				ret = getDataMgr().insertPO(auditTrailPO);
				if (ret != 1)
					return false;
			}

			if (!C_strNewProfesionCode.equals(C_strOldProfesionCode)) {
				auditTrailPO.setSystemDate(sysDate);
				auditTrailPO.setSystemTime(stpmp);
				auditTrailPO.setBank(strBankCode);
				auditTrailPO.setBranch(strBranchCode);
				auditTrailPO.setModule(strMod_Code);
				auditTrailPO.setScheme(strScheme_Code);
				auditTrailPO.setCustIsn(lCustIsn);

				auditTrailPO.setColumnTableName("Customer");
				auditTrailPO.setColumnName("ProfessionCode");
				auditTrailPO.setOldValue(C_strOldProfesionCode);
				auditTrailPO.setNewValue(C_strNewProfesionCode);
				auditTrailPO.setOperatorId(strScreenName);
				auditTrailPO.setApplicationDate(DateUtil.parseSqlDate(strAppDate,"dd-MMM-yyyy"));
				ret = 0;
				auditTrailPO.setMachineId(strIpAddress);

				auditTrailPO.setChangeIndicator("M");
				ret = getDataMgr().insertPO(auditTrailPO);
				if (ret != 1)
					return false;
			}

			// Income slabs are compared as exact doubles, so any difference in the stored value
			// produces an audit row.
			if (nIncmSlab != nOldIncmSlab) {
				auditTrailPO.setSystemDate(sysDate);
				auditTrailPO.setSystemTime(stpmp);
				auditTrailPO.setBank(strBankCode);
				auditTrailPO.setBranch(strBranchCode);
				auditTrailPO.setModule(strMod_Code);
				auditTrailPO.setScheme(strScheme_Code);
				auditTrailPO.setCustIsn(lCustIsn);

				auditTrailPO.setColumnTableName("Customer");
				auditTrailPO.setColumnName("INCOMESLAB");
				auditTrailPO.setOldValue(String.valueOf(nOldIncmSlab));
				auditTrailPO.setNewValue(String.valueOf(nIncmSlab));
				auditTrailPO.setOperatorId(strScreenName);
				auditTrailPO.setApplicationDate(DateUtil.parseSqlDate(strAppDate,"dd-MMM-yyyy"));
				ret = 0;
				auditTrailPO.setMachineId(strIpAddress);

				auditTrailPO.setChangeIndicator("M");
				ret = getDataMgr().insertPO(auditTrailPO);
				if (ret != 1)
					return false;
			}

			return true;
		} catch (Exception e) {
			throw new EJBException("FAIL TO ADD MODIFY PERSONNEL DETAILS");
		}
	}

	/**
	 * Adds a new customer share holding
	 * 
	 * @param htblCustShareHolding
	 * @return boolean
	 */
	public boolean addCustomerShareHolding(Map htblCustShareHolding,
			Map htblApplDet) throws Exception {

		AuditTrail objAuditTrailPO = new AuditTrail();
		Vector vtrComltPrimKey = new Vector();
		Vector vtrValues = new Vector();
		RowSet rs = null;
		String strBankCode = (String) htblApplDet.get("ParentBank");
		String strBranchCode = (String) htblApplDet.get("ParentBranch");
		String strMod_Code = "";
		String strScheme_Code = "";
		String strScreenName = (String) htblApplDet.get("UserCode");
		String strCustId = (String) htblApplDet.get("CustID");
		// These reads run before the try, so a missing ISN, share count or amount propagates
		// unwrapped to the caller.
		long lCustIsn = ((Long) htblApplDet.get("ISN")).longValue();
		String strAppDate = (String) htblApplDet.get("ApplicationDate");
		String strShareHolderType = (String) htblCustShareHolding
				.get("ShareHolderType");
		String strShareHolderNo = (String) htblCustShareHolding
				.get("ShareHolderNo");
		String strAppliedDate = (String) htblCustShareHolding
				.get("AppliedDate");

		int nNoOfShares = ((Integer) htblCustShareHolding.get("NoOfShares"))
				.intValue();
		double nShareAmount = ((Double) htblCustShareHolding.get("ShareAmount"))
				.doubleValue();
		java.sql.Date sysDate = DateUtil.getSysDate();
		long ret = 0;
		Timestamp stpmp = DateUtil.getTimestamp(sysDate);
		try {
			long lMaxSerNo = 0;
			String strMaxserSql = "";
			String strSql1 = "";

			// This text only becomes the audit row's new value and is never executed. It lists
			// values unquoted and omits the share amount. For ISN 5, type T, holder 12, 100
			// shares, bank B1 and customer C1, it reads "New VALUES(5,T,12,<applied
			// date>,100,B1,C1)".
			strSql1 = strSql1 + "New";
			strSql1 = strSql1 + " VALUES(" + lCustIsn + ","
					+ strShareHolderType + "," + strShareHolderNo
					+ "," + strAppliedDate;

			strSql1 = strSql1 + "," + nNoOfShares + "," + strBankCode
					+ "," + strCustId + ")";

			// The type names line up position by position with the values added below: eight
			// entries, with the share count stored as a Long and the amount last as a Double.
			// Adding or reordering one list means changing the other the same way.
			vtrComltPrimKey.addElement("Long");
			vtrComltPrimKey.addElement("String");
			vtrComltPrimKey.addElement("String");
			vtrComltPrimKey.addElement("Date");
			vtrComltPrimKey.addElement("Long");
			vtrComltPrimKey.addElement("String");
			vtrComltPrimKey.addElement("String");
			

			vtrComltPrimKey.addElement("Double");

			vtrValues.addElement(new Long(lCustIsn));
			vtrValues.addElement(strShareHolderType);
			vtrValues.addElement(strShareHolderNo);
			// The applied date must be in dd-MMM-yyyy form to match the Date slot declared above.
			vtrValues.addElement(DateUtil.parseSqlDate(strAppliedDate,
					"dd-MMM-yyyy"));
			vtrValues.addElement(new Long(nNoOfShares));
			vtrValues.addElement(strBankCode);
			vtrValues.addElement(strCustId);
		
			vtrValues.addElement(new Double(nShareAmount));


			int nTransNo = 10168; // Transaction Number
			/* call addNewRecord() of DataCtlr */
			ret = dataCtlr.addNewRecord(nTransNo, vtrComltPrimKey,
					vtrValues);

			// If the record is not added, the method returns before any audit row is written.
			if (ret != 1) {
				return false;
			}

			rs = dataCtlr
					.getRowSet("select max(SERIALNO+1) from audittrail");
			rs.first();
			lMaxSerNo = rs.getLong(1);

			SimpleDateFormat sdf224 = new SimpleDateFormat("dd-MMM-yyyy ");
			java.util.Date dtCurrent = new java.util.Date();
			sdf224.format(dtCurrent);
			String strCurrentDateTime = "";

			String strIpAddress = "";
			InetAddress addr = java.net.InetAddress.getLocalHost();
			strIpAddress = addr.getHostAddress();

			objAuditTrailPO.setSystemDate(sysDate);
			objAuditTrailPO.setSystemTime(stpmp);

			objAuditTrailPO.setBank(strBankCode);
			objAuditTrailPO.setBranch(strBranchCode);
			objAuditTrailPO.setModule(strMod_Code);
			objAuditTrailPO.setScheme(strScheme_Code);
			objAuditTrailPO.setCustIsn(lCustIsn);

			// The serial number is set to zero here regardless of the maximum read from the audit
			// table above.
			objAuditTrailPO.setSerialNo(0L);
			objAuditTrailPO.setColumnTableName("CustShareHolding");
			// The share holding is audited as a single row covering all columns, with no old
			// value.
			objAuditTrailPO.setColumnName("all");
			objAuditTrailPO.setOldValue("no old value");
			objAuditTrailPO.setNewValue(strSql1);
			objAuditTrailPO.setOperatorId(strScreenName);
			objAuditTrailPO
					.setApplicationDate(DateUtil.parseSqlDate(strAppDate,
							"dd-MMM-yyyy"));

			objAuditTrailPO.setMachineId(strIpAddress);

			ret = 0;
			ret = getDataMgr().insertPO(objAuditTrailPO);

			if (ret != 1) {
				return false;
			}

			return true;
		} catch (Exception e) {
			// As in the personal details method, any failure, including a failed audit insert that
			// throws, surfaces only as this fixed message.
			throw new EJBException("FAIL TO ADD NEW CUSTOMER SHARE HOLDING");
		}

	}

}
