package dm.ejb.cust;
import dm.common.DateUtil;
import dm.ejb.common.DataCtlr;
import dm.persist.common.AuditTrail;

import java.net.InetAddress;
import java.sql.Timestamp;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Map;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class AddModCustIdCtlrEJB implements SessionBean {

	private DataCtlr dataCtlr;
	public		static 	Class			beanClass;

	/**
	 * add new customer asset details
	 */
	public boolean addCustAsset(
		Map mapAssetdet,
		Map mapCustDet)
		throws Exception {
		AuditTrail audit = new AuditTrail();
		int fssNo = 0;

		String parBank = (String) mapCustDet.get("ParentBank");
		String parBranch = (String) mapCustDet.get("ParentBranch");
		String parModule = "";
		String parScheme = "";
		String strOperID = (String) mapCustDet.get("UserCode");
		String custID = (String) mapCustDet.get("CustID");
		long custISN = ((Long) mapCustDet.get("ISN")).longValue();
		String strAppDate = (String) mapCustDet.get("strAppliedDate");
		String strAssetCode = (String) mapAssetdet.get("AssetCode");
		int SrlNo = ((Integer) mapAssetdet.get("SrlNo")).intValue();
		double assetValue = ((Double) mapAssetdet.get("ASSETVALUE")).doubleValue();
		int yearPurchase = ((Integer) mapAssetdet.get("YROFPURCHASE")).intValue();

		java.sql.Date dtSysDate = DateUtil.getSysDate();
		Timestamp timesysDate = DateUtil.getTimestamp(dtSysDate);

		try {
			String strSql = "";
			int nRecAdded =
				0;
			strSql
				= "INSERT INTO CUSTOMERASSETS (BANK, CUSTOMERISN, ASSETCODE, SRLNO, ASSETVALUE, YROFPURCHASE)";
			strSql =
				strSql
					+ " VALUES ('"
					+ sqlLiteral(parBank)
					+ "',"
					+ custISN
					+ ",'"
					+ sqlLiteral(strAssetCode)
					+ "',"
					+ SrlNo
					+ ","
					+ assetValue
					+ ","
					+ yearPurchase
					+ ")";
			String strAuditSql =
				"New VALUES ("
					+ parBank
					+ ","
					+ custISN
					+ ","
					+ strAssetCode
					+ ","
					+ SrlNo
					+ ","
					+ assetValue
					+ ","
					+ yearPurchase+")";
			nRecAdded = dataCtlr.addNewRecord(strSql);

			if (nRecAdded == 1) {

				SimpleDateFormat dateFormat =
					new SimpleDateFormat("dd-MMM-yyyy ");
				Date dtSysDat = new Date();
				dateFormat.format(dtSysDat);

				String strSysDate = "";

				InetAddress addr = InetAddress.getLocalHost();
				String strIP = addr.getHostAddress();

				audit.setSystemDate(dtSysDate);
				audit.setSystemTime(timesysDate);
				audit.setBank(parBank);
				audit.setBranch(parBranch);
				audit.setModule(parModule);
				audit.setScheme(parScheme);
				audit.setCustIsn(custISN);
				audit.setSerialNo(SrlNo);
				audit.setColumnTableName("CustomerAssets");
				audit.setColumnName("all");
				audit.setOldValue("no old value");
				audit.setNewValue(strAuditSql);
				audit.setOperatorId(strOperID);
				audit.setApplicationDate(
					DateUtil.parseSqlDate(strAppDate, "dd-MMM-yyyy"));
				audit.setMachineId(strIP);
				audit.setChangeIndicator("A");

				fssNo = getDataMgr().insertPO(audit);
				if (fssNo == 1) {

					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}

		} catch (Exception e) {
			throw new EJBException("FAIL TO ADD NEW CUSTOMER ASSETS");
		}
	}
	//end of addCustAsset

	public boolean modifyCustomerAssets(
		Map mapOldAssetDet,
		Map mapNewAssetDet,
		Map mapCustDet)
		throws Exception {

		AuditTrail audit = new AuditTrail();
		int fssNo = 0;
		String parBank = (String) mapCustDet.get("ParentBank");
		String parBranch = (String) mapCustDet.get("ParentBranch");
		String parModule = "";
		String parScheme = "";
		String strOperID = (String) mapCustDet.get("UserCode");
		String custID = (String) mapCustDet.get("CustID");
		long custISN = ((Long) mapCustDet.get("ISN")).longValue();
		String strAppDate = (String) mapCustDet.get("ApplicationDate");

		String OldAssetCode = (String) mapOldAssetDet.get("AssetCode");
		int OldSrlNo = ((Integer) mapOldAssetDet.get("SrlNo")).intValue();
		double OldAssetValue = ((Double) mapOldAssetDet.get("ASSETVALUE")).doubleValue();
		int OldYearPurchase = ((Integer) mapOldAssetDet.get("YROFPURCHASE")).intValue();

		String NewAssetCode = (String) mapNewAssetDet.get("AssetCode");
		int NewSrlNo = ((Integer) mapNewAssetDet.get("SrlNo")).intValue();
		double NewAssetValue = ((Double) mapNewAssetDet.get("ASSETVALUE")).doubleValue();
		int NewYearPurchase = ((Integer) mapNewAssetDet.get("YROFPURCHASE")).intValue();

		java.sql.Date dtSysDate = DateUtil.getSysDate();
		Timestamp timesysDate = DateUtil.getTimestamp(dtSysDate);

		try {
			String strSql = "";
			int nRecAdded = 0;

			strSql =
				"Update CustomerAssets set ASSETCODE ='"
					+ sqlLiteral(NewAssetCode)
					+ "', SRLNO= "
					+ NewSrlNo
					+ ", ASSETVALUE= "
					+ NewAssetValue
					+ ", YROFPURCHASE= "
					+ NewYearPurchase;
			strSql = strSql + " where ASSETCODE='" + sqlLiteral(OldAssetCode) + "' and SRLNO =" + OldSrlNo;
					strSql = strSql + " and ASSETVALUE=" + OldAssetValue + " and YROFPURCHASE =" + OldYearPurchase;
					strSql =
						strSql
							+ " and CUSTOMERISN='"+custISN
							+ "' and Bank ='"
							+ sqlLiteral(parBank)
							+ "'";

			nRecAdded = dataCtlr.updateRecord(strSql);

			if (nRecAdded  == 1) {
				SimpleDateFormat dateFormat =
					new SimpleDateFormat("dd-MMM-yyyy ");
				Date dtSysDat = new Date();
				dateFormat.format(dtSysDat);

				String strSysDate = "";

				InetAddress addr = InetAddress.getLocalHost();
				String strIP = addr.getHostAddress();

				if (!NewAssetCode.equalsIgnoreCase(OldAssetCode)) {

					audit.setSystemDate(dtSysDate);
					audit.setSystemTime(timesysDate);
					audit.setBank(parBank);
					audit.setBranch(parBranch);
					audit.setModule(parModule);
					audit.setScheme(parScheme);
					audit.setCustIsn(custISN);
					audit.setSerialNo(OldSrlNo);
					audit.setColumnTableName("CustomerAssets");
					audit.setColumnName("AssetCode");
					audit.setOldValue(OldAssetCode);
					audit.setNewValue(NewAssetCode);
					audit.setOperatorId(strOperID);
					audit.setApplicationDate(
						DateUtil.parseSqlDate(strAppDate, "dd-MMM-yyyy"));
					audit.setMachineId(strIP);
					audit.setChangeIndicator("M");

					fssNo = getDataMgr().insertPO(audit);
					if (fssNo != 1) {
						return false;
					}
				}

				if (NewSrlNo != OldSrlNo) {
					audit.setSystemDate(dtSysDate);
					audit.setSystemTime(timesysDate);
					audit.setBank(parBank);
					audit.setBranch(parBranch);
					audit.setModule(parModule);
					audit.setScheme(parScheme);
					audit.setCustIsn(custISN);
					audit.setSerialNo(OldSrlNo);
					audit.setColumnTableName("CustomerAssets");
					audit.setColumnName("SrlNo");
					audit.setOldValue(String.valueOf(OldSrlNo));
					audit.setNewValue(String.valueOf(NewSrlNo));
					audit.setOperatorId(strOperID);
					audit.setApplicationDate(
						DateUtil.parseSqlDate(strAppDate, "dd-MMM-yyyy"));
					audit.setMachineId(strIP);
					audit.setChangeIndicator("M");

					fssNo = getDataMgr().insertPO(audit);
					if (fssNo != 1) {
						return false;
					}
				}

				if (OldAssetValue != NewAssetValue) {
					audit.setSystemDate(dtSysDate);
					audit.setSystemTime(timesysDate);
					audit.setBank(parBank);
					audit.setBranch(parBranch);
					audit.setModule(parModule);
					audit.setScheme(parScheme);
					audit.setCustIsn(custISN);
					audit.setSerialNo(OldSrlNo);
					audit.setColumnTableName("CustomerAssets");
					audit.setColumnName("AssetValue");
					audit.setOldValue(String.valueOf(OldAssetValue));
					audit.setNewValue(String.valueOf(NewAssetValue));
					audit.setOperatorId(strOperID);
					audit.setApplicationDate(
						DateUtil.parseSqlDate(strAppDate, "dd-MMM-yyyy"));
					audit.setMachineId(strIP);
					audit.setChangeIndicator("M");

					fssNo = getDataMgr().insertPO(audit);
					if (fssNo != 1) {
						return  false;
					}

				}

				if (NewYearPurchase != OldYearPurchase) {
					audit.setSystemDate(dtSysDate);
					audit.setSystemTime(timesysDate);
					audit.setBank(parBank);
					audit.setBranch(parBranch);
					audit.setModule(parModule);
					audit.setScheme(parScheme);
					audit.setCustIsn(custISN);
					audit.setSerialNo(OldSrlNo);
					audit.setColumnTableName("CustomerAssets");
					audit.setColumnName("YrOfPurchase");
					audit.setOldValue(String.valueOf(OldYearPurchase));
					audit.setNewValue(String.valueOf(NewYearPurchase));
					audit.setOperatorId(strOperID);
					audit.setApplicationDate(
						DateUtil.parseSqlDate(strAppDate, "dd-MMM-yyyy"));
					audit.setMachineId(strIP);
					audit.setChangeIndicator("M");

					fssNo = getDataMgr().insertPO(audit);
					if (fssNo != 1) {
						return  false;
					}
				}

				return  true;
			} else {
				return  false;
			}
		} catch (Exception e) {
			throw new EJBException("FAIL TO MODIFY NEW CUSTOMER ASSETS");
		}
	}
	//end of modifyCustomerAssets

	/**
	 * adds new customer dependent details
	 */
	public boolean addDependentDet(
		Map mapDependent,
		Map mapCustdetail)
		throws Exception {

		Vector vDataTypes = new Vector();
		Vector vDataValues = new Vector();
		AuditTrail audit = new AuditTrail();
		int fssNo = 0;
		String parBank = (String) mapCustdetail.get("ParentBank");
		String parBranch = (String) mapCustdetail.get("ParentBranch");
		String parModule = "";
		String parScheme = "";

		String strOperID = (String) mapCustdetail.get("UserCode");
		String custID = (String) mapCustdetail.get("CustID");
		long custISN = ((Long) mapCustdetail.get("ISN")).longValue();

		String depName = (String) mapDependent.get("DependentName");
		String depRelation = (String) mapDependent.get("DependentRelatioship");
		String depDOB = (String) mapDependent.get("DependentDOB");
		String strAppDate = (String) mapDependent.get("AppliedDate");

		int nSerialnumber = 0;
		java.sql.Date dtSysDate = DateUtil.getSysDate();
		Timestamp timesysDate = DateUtil.getTimestamp(dtSysDate);

		try {
			// next free serial number for this customer's dependents
			String strSql =
				"select nvl(max(SrlNo+1),1) from  custdependents where CustomerISN ="
					+ custISN;
			RowSet rs = dataCtlr.getRowSet(strSql);
			rs.first();
			nSerialnumber = rs.getInt(1);

			int nRecAdded = 0;
			strSql = "";

			vDataTypes.addElement("Long"); 	// DependentsCustomerISN
			vDataTypes.addElement("Date"); 	// DependentDoB
			vDataTypes.addElement("String");// DependentName
			vDataTypes.addElement("String");// Relation
			vDataTypes.addElement("String");// Bank
			vDataTypes.addElement("String");// CustomerID
			vDataTypes.addElement("Long");   	// SrlNo

			vDataValues.addElement(new Long(custISN));
			vDataValues.addElement(DateUtil.parseSqlDate(depDOB, "dd-MMM-yyyy"));
			vDataValues.addElement(depName);
			vDataValues.addElement(depRelation);
			vDataValues.addElement(parBank);
			vDataValues.addElement(custID);
			vDataValues.addElement(new Long(nSerialnumber));
			String strAudit =
				"New Value ("
					+ custISN
					+ ","
					+ nSerialnumber
					+ ","
					+ depDOB
					+ ","
					+ depName
					+ ","
					+ depRelation
					+ ","
					+ parBank
					+ ","
					+ custID
					+ ")";

			nRecAdded = dataCtlr.addNewRecord(10167, vDataTypes, vDataValues);

			if (nRecAdded == 1) {

				SimpleDateFormat dateFormat =
					new SimpleDateFormat("dd-MMM-yyyy ");
				Date dtSysDat = new Date();
				dateFormat.format(dtSysDat);

				String strSysDate = "";

				InetAddress addr = InetAddress.getLocalHost();
				String strIP = addr.getHostAddress();

				audit.setSystemDate(dtSysDate);
				audit.setSystemTime(timesysDate);
				audit.setBank(parBank);
				audit.setBranch(parBranch);
				audit.setModule(parModule);
				audit.setScheme(parScheme);
				audit.setCustIsn(custISN);
				audit.setSerialNo(nSerialnumber);
				audit.setColumnTableName("CustDependents");
				audit.setColumnName("all");
				audit.setOldValue("No old Value");
				audit.setNewValue(strAudit);
				audit.setOperatorId(strOperID);
				audit.setApplicationDate(
					DateUtil.parseSqlDate(strAppDate, "dd-MMM-yyyy"));
				audit.setMachineId(strIP);
				audit.setChangeIndicator("A");

				fssNo = getDataMgr().insertPO(audit);
				if (fssNo == 1) {
					return  true;
				} else {
					return  false;
				}
			} else {
				return  false;
			}
		} catch (Exception e) {
			throw new EJBException("Addtion For New Customer Dependent Fails");
		}
	}

	/**
	 * modifies customer dependent details
	 */

	public boolean modifyDependentDet(
		Map mapOldDependent,
		Map mapNewDependent,
		Map mapCustDetail)
		throws Exception {

		Vector vDataTypes = new Vector();
		Vector vDataValues = new Vector();
		AuditTrail audit = new AuditTrail();
		int fssNo = 0;
		String parBank = (String) mapCustDetail.get("ParentBank");
		String parBranch = (String) mapCustDetail.get("ParentBranch");
		String parModule = "";
		String parScheme = "";
		String strOperID = (String) mapCustDetail.get("UserCode");
		String custID = (String) mapCustDetail.get("CustID");
		long custISN = ((Long) mapCustDetail.get("ISN")).longValue();
		String strAppDate = (String) mapCustDetail.get("ApplicationDate");

		//NewDependent Detail
		String NewDepName = (String) mapNewDependent.get("DependentName");
		String NewDepRelation =
			(String) mapNewDependent.get("DependentRelatioship");
		String NewDepDOB = (String) mapNewDependent.get("DependentDOB");

		//OldDependent Detail
		String OldDepName = (String) mapOldDependent.get("DependentName");
		String OldDepRelation =
			(String) mapOldDependent.get("DependentRelatioship");
		String OldDepDOB = (String) mapOldDependent.get("DependentDOB");

		int SrlNo = (Integer) mapNewDependent.get("SrNo");

		int nRecAdded = 0;
		java.sql.Date dtSysDate = DateUtil.getSysDate();
		Timestamp timesysDate = DateUtil.getTimestamp(dtSysDate);

		try {

			String strSql =
				"Update  custdependents"
					+ " set DEPENDENTDOB ='"
					+ NewDepDOB
					+ "',DEPENDENTNAME='"
					+ NewDepName
					+ "', RELATION= '"
					+ NewDepRelation+"'";
			strSql =
				strSql
					+ " where  CUSTOMERID ='"
					+ custID
					+ "' and Bank ='"
					+ parBank
					+ "'";
			strSql = strSql + " and CustomerISN =" + custISN+" and SrlNo = "+SrlNo;

			vDataTypes.addElement("Date");	    // DependentDOB
			vDataTypes.addElement("String");	// DependentName
			vDataTypes.addElement("String");	// RELATION
			vDataTypes.addElement("String");	// CUSTOMERID
			vDataTypes.addElement("String");	// Bank
			vDataTypes.addElement("Long");	// CustomerISN
			vDataTypes.addElement("Long");      // SrlNo

			vDataValues.addElement(DateUtil.parseSqlDate(NewDepDOB,"dd-MMM-yyyy") );
			vDataValues.addElement(NewDepName);
			vDataValues.addElement(NewDepRelation);
			vDataValues.addElement(custID);
			vDataValues.addElement(parBank);
			vDataValues.addElement(new Long(custISN));
			vDataValues.addElement(new Long(SrlNo));

			nRecAdded = dataCtlr.updateRecord(10201, vDataTypes, vDataValues);

			if (nRecAdded != 0) {

				SimpleDateFormat dateFormat =
					new SimpleDateFormat("dd-MMM-yyyy ");
				Date dtSysDat = new Date();
				dateFormat.format(dtSysDat);

				String strSysDate = "";
				InetAddress addr = InetAddress.getLocalHost();
				String strIP = addr.getHostAddress();

				if (!NewDepDOB.equals(OldDepDOB)) {
					audit.setSystemDate(dtSysDate);
					audit.setSystemTime(timesysDate);
					audit.setBank(parBank);
					audit.setBranch(parBranch);
					audit.setModule(parModule);
					audit.setScheme(parScheme);
					audit.setCustIsn(custISN);
					audit.setSerialNo(SrlNo);
					audit.setColumnTableName("CustDependents");
					audit.setColumnName("DependentDoB");
					audit.setOldValue(OldDepDOB);
					audit.setNewValue(NewDepDOB);
					audit.setOperatorId(strOperID);
					audit.setApplicationDate(
						DateUtil.parseSqlDate(strAppDate, "dd-MMM-yyyy"));
					audit.setMachineId(strIP);
					audit.setChangeIndicator("M");

					fssNo = getDataMgr().insertPO(audit);
					if (fssNo != 1) {

						return  false;
					}
				}
				if (!NewDepName.equals(OldDepName)) {
					audit.setSystemDate(dtSysDate);
					audit.setSystemTime(timesysDate);
					audit.setBank(parBank);
					audit.setBranch(parBranch);
					audit.setModule(parModule);
					audit.setScheme(parScheme);
					audit.setCustIsn(custISN);
					audit.setSerialNo(SrlNo);
					audit.setColumnTableName("CustDependents");
					audit.setColumnName("DependentName");
					audit.setOldValue(OldDepName);
					audit.setNewValue(NewDepName);
					audit.setOperatorId(strOperID);
					audit.setApplicationDate(
						DateUtil.parseSqlDate(strAppDate, "dd-MMM-yyyy"));
					audit.setMachineId(strIP);
					audit.setChangeIndicator("M");

					fssNo = getDataMgr().insertPO(audit);
					if (fssNo != 1) {

						return  false;
					}
				}

				if (!NewDepRelation.equals(OldDepRelation)) {
					audit.setSystemDate(dtSysDate);
					audit.setSystemTime(timesysDate);
					audit.setBank(parBank);
					audit.setBranch(parBranch);
					audit.setModule(parModule);
					audit.setScheme(parScheme);
					audit.setCustIsn(custISN);
					audit.setSerialNo(SrlNo);
					audit.setColumnTableName("CustDependents");
					audit.setColumnName("Relation");
					audit.setOldValue(OldDepRelation);
					audit.setNewValue(NewDepRelation);
					audit.setOperatorId(strOperID);
					audit.setApplicationDate(
						DateUtil.parseSqlDate(strAppDate, "dd-MMM-yyyy"));
					audit.setMachineId(strIP);
					audit.setChangeIndicator("M");

					fssNo = getDataMgr().insertPO(audit);
					if (fssNo != 1) {

						return  false;
					}
				}

				return  true;
			} else {
				return  false;
			}

		} catch (Exception e) {
			throw new EJBException(e.getMessage());
		}
	}


	/**
	 * 	add new customer loan availed details
	 */
	public boolean addCustLoanAvailed(
		Map mapLoan,
		Map mapCustDet)
		throws Exception {
		AuditTrail audit = new AuditTrail();
		int fssNo = 0;

		String parBank = (String) mapCustDet.get("ParentBank");
		String parBranch = (String) mapCustDet.get("ParentBranch");
		String parModule = "";
		String parScheme = "";
		String strOperID = (String) mapCustDet.get("UserCode");
		String custID = (String) mapCustDet.get("CustID");
		long custISN = ((Long) mapCustDet.get("ISN")).longValue();
		String strAppDate = (String) mapCustDet.get("strAppliedDate");
		
		//collection of components which are in mapLoan
		String strLoanCode = (String)mapLoan.get("LoanCode");
		String strLoanBank = (String)mapLoan.get("LoanBank");
		String strLoanBranch = (String)mapLoan.get("LoanBranch");
		int nLoanPeriodMonths = ((Integer)mapLoan.get("LoanPeriodMonths")).intValue();
		int nLoanExpiryYear = ((Integer)mapLoan.get("LoanExpiryYear")).intValue();
		double dblLoanOutStandingBalance = ((Double)mapLoan.get("LoanOutStandingBalance")).doubleValue();
		
		Date LoanDate = (Date)mapLoan.get("LoanDate");
		SimpleDateFormat sdfDate = new SimpleDateFormat("dd-MMM-yyyy");
		String strLoanDate  = sdfDate.format(LoanDate).trim();
		
    java.sql.Date dtSysDate = DateUtil.getSysDate();
		Timestamp timesysDate = DateUtil.getTimestamp(dtSysDate);


		try {
			String strSql = "";
			String strAuditSql = "";
			int nRecAdded = 0;
			
			strSql = "INSERT INTO CUSTLOANAVAILED (BANK, CUSTOMERISN, LOANBANK, LOANBRANCH, LOANCODE, LOANPERIODMONTHS, LOANEXPIRYYEAR, LOANDATE ,  LOANOUTSTANDBAL)";
			strSql =
				strSql
					+ " VALUES ('"+sqlLiteral(parBank)
					+ "',"+custISN+",'"+sqlLiteral(strLoanBank)+"','"+sqlLiteral(strLoanBranch)+"','"+sqlLiteral(strLoanCode)+"',"
					+nLoanPeriodMonths	+ ","+nLoanExpiryYear+",'"+strLoanDate+"',"+dblLoanOutStandingBalance+")";
			
			strAuditSql =
				"New VALUES ("+parBank+","+custISN+","+strLoanBank+","+strLoanBranch+","+strLoanCode+","+nLoanPeriodMonths+","+nLoanExpiryYear+",'"+strLoanDate+"',"+dblLoanOutStandingBalance+")";
			
			nRecAdded = dataCtlr.addNewRecord(strSql);

			if (nRecAdded == 1) {

				SimpleDateFormat dateFormat =
					new SimpleDateFormat("dd-MMM-yyyy ");
				Date dtSysDat = new Date();
				dateFormat.format(dtSysDat);

				String strSysDate = "";

				InetAddress addr = InetAddress.getLocalHost();
				String strIP = addr.getHostAddress();

				audit.setSystemDate(dtSysDate);
				audit.setSystemTime(timesysDate);
				audit.setBank(parBank);
				audit.setBranch(parBranch);
				audit.setModule(parModule);
				audit.setScheme(parScheme);
				audit.setCustIsn(custISN);
				audit.setColumnTableName("CUSTLOANAVAILED");
				audit.setColumnName("all");
				audit.setOldValue("no old value");
				audit.setNewValue(strAuditSql);
				audit.setOperatorId(strOperID);
				audit.setApplicationDate(
					DateUtil.parseSqlDate(strAppDate, "dd-MMM-yyyy"));
				audit.setMachineId(strIP);
				audit.setChangeIndicator("A");

				fssNo = getDataMgr().insertPO(audit);
				if (fssNo == 1) {

					return true;
				} else {
					return false;
				}
			} else {
				return false;
			}

		} catch (Exception e) {
			throw new EJBException("FAIL TO ADD NEW CUSTOMER Loan Availed");
		}
	}
	//end of addCustLoanAvailed

	/**
	 * doubles single quotes so the value stays inside an SQL string literal
	 */
	private static String sqlLiteral(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	
	
}
