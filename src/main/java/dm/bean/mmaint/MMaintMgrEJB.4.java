package dm.bean.mmaint;

import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.bean.daily.IDailyMgr;
import dm.bean.daily.IDailyMgrHome;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.bills.BillChargeCalc;
import dm.persist.bills.BillsParameter;
import dm.persist.bills.BillsSchemeParam;
import dm.persist.common.AuditTrail;
import dm.persist.common.BaseRate;
import dm.persist.common.Charge;
import dm.persist.common.Interest;
import dm.persist.common.InterestCategory;
import dm.persist.common.SchemeInterestRates;
import dm.persist.common.SchemewiseDoc;
import dm.persist.daily.ServiceCharge;
import dm.persist.daily.ServiceChargeType;
import dm.persist.loans.Advocate;
import dm.persist.loans.ScrutinyCriteria;
import dm.persist.mmaint.CypherDayMonthInfo;
import dm.persist.mmaint.MaintainablePO;
import dm.persist.remit.CypherDayMonth;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.HashMap;

import javax.ejb.CreateException;

public class MMaintMgrEJB extends DMBean {

	/**
	 * These Class fields are filled lazily through loadClassByName on first use and are then
	 * shared by every instance. Each one must hold the class its call sites cast the example
	 * object to.
	 */
	public static Class cachedClass;
	public static Class exampleClass;
	public static Class lookupClass;
	public static Class persistClass;
	public static Class interestClass;
	public static Class cypherDayMonthClass;
	public static Class advocateClass;
	public static Class schemeInterestRatesClass;
	public static Class ModuleClass;
	public static Class interestCategoryClass;
	public static Class objectClass;
	public static Class scrutinyCriteriaClass;

	/**
	 * The rows removed are those with this effective date whose calendar date lies in the range
	 * given in info. A database failure is reported with CYPHERDAYMONTH as the table name.
	 */
	private void deleteCypherDayMonths(CypherDayMonthInfo info)
			throws RemoteException {
		Date fromDate = info.getFromDate();
		Date uptoDate = info.getUptoDate();
		Date effectiveDate = info.getEffectiveDate();
		QueryByExample where = new QueryByExample();
		CypherDayMonth cypherDayMonth = (CypherDayMonth) where
				.makeExamplePO(cypherDayMonthClass == null ? (cypherDayMonthClass = loadClassByName("dm.persist.remit.CypherDayMonth"))
						: cypherDayMonthClass);
		cypherDayMonth.setEffectiveDate(effectiveDate);
		cypherDayMonth.setCalenderDate(fromDate);
		// restrict the calendar date to the range fromDate .. uptoDate
		where.addRestriction("CalenderDate", 13, new Object[] { fromDate,
				uptoDate });
		try {
			getDataMgr().deletePO(where);
		} catch (SQLException sqe) {
			Object args[] = { "CYPHERDAYMONTH" };
			throw new DMEjbException(new ExCode("error.del.table", args), sqe);
		}
	}

	// Builds one row per calendar day from fromDate up to uptoDate, using the
	// cypher codes for the week day, the day of month and the month.
	private CypherDayMonth[] buildCypherDayMonths(CypherDayMonthInfo info) {
		HashMap weekDaysCypherCode = info.getWeekDaysCypherCode();
		HashMap daysCypherCode = info.getDaysCypherCode();
		HashMap monthsCypherCode = info.getMonthsCypherCode();
		Date fromDate = info.getFromDate();
		Date uptoDate = info.getUptoDate();
		Date effectiveDate = info.getEffectiveDate();
		// The array holds one slot per day, counting both ends of the range: fromDate on the 1st
		// and uptoDate on the 3rd give diffDays 2, so there are 3 rows. The loop below fills
		// exactly these slots, advancing fromDate one day at a time until it passes uptoDate.
		CypherDayMonth cypherDayMonths[] = new CypherDayMonth[DateUtil
				.diffDays(fromDate, uptoDate) + 1];
		int i = 0;
		while (uptoDate.compareTo(fromDate) >= 0) {
			cypherDayMonths[i] = new CypherDayMonth();
			cypherDayMonths[i].setCalenderDate(fromDate);
			cypherDayMonths[i].setEffectiveDate(effectiveDate);
			// Every lookup must find a key. A missing key gives String.valueOf(null), which is
			// "null", and Long.parseLong then throws NumberFormatException. That failure stops the
			// whole build, and no partial array is returned.
			long codeDay = Long.parseLong(String.valueOf(weekDaysCypherCode
					.get(DateUtil.getNameOfDay(fromDate))));
			cypherDayMonths[i].setCodeDay(codeDay);
			// The day-of-month key is the plain int as text, with no leading zero: the 5th looks
			// up "5", not "05".
			long cypherCode = Long.parseLong(String.valueOf(daysCypherCode
					.get(String.valueOf(DateUtil.getDayOfMonth(fromDate)))));
			cypherDayMonths[i].setCypherCode(cypherCode);
			long codeMonth = Long.parseLong(String.valueOf(monthsCypherCode
					.get(DateUtil.getNameOfMonth(fromDate))));
			cypherDayMonths[i].setCodeMonth(codeMonth);
			fromDate = DateUtil.addDate(fromDate, 1);
			i++;
		}
		return cypherDayMonths;
	}

	public String getAdvocateNumber(String bank, String branch)
			throws RemoteException {
		String advno = "1";
		String advNumber;

		QueryByExample where = new QueryByExample();
		Advocate advocate = (Advocate) where
				.makeExamplePO((advocateClass == null ? (advocateClass = loadClassByName("dm.persist.loans.Advocate"))
						: advocateClass));

		String fields[] = new String[1];
		// The query returns only the next free number, the highest numeric ADVOCATENO for the bank
		// and branch plus one, as text. With no rows, MAX yields nothing, and the default "1"
		// below applies.
		fields[0] = "TO_CHAR(MAX(TO_NUMBER(ADVOCATENO))+1) AS ADVOCATENO";
		advocate.setBank(bank);
		advocate.setBranch(branch);
		where.setSelectFields(fields);

		try {
			advocate = (Advocate) getDataMgr().getPO(where);
		} catch (java.sql.SQLException sqlEx) {
			Object args[] = { "ADVOCATEPANEL" };
			throw new DMEjbException(new ExCode("error.fetch.table", args),
					sqlEx);
		}

		// When no row comes back or the value is empty, numbering starts at "1", which is padded
		// to "001".
		if (advocate != null && advocate.getAdvocateNo().length() > 0)
			advno = advocate.getAdvocateNo();
		// The number is left-padded with zeroes to three characters: "7" becomes "007" and "12"
		// becomes "012". Values already three or more characters long, such as "1234", are
		// returned unchanged.
		int lenDiff = 3 - advno.length();
		// The capacity is clamped at zero because StringBuffer throws on a negative capacity,
		// which happens whenever advno is longer than three characters.
		StringBuffer zeroes = new StringBuffer(Math.max(lenDiff, 0));
		for (int i = 0; i < lenDiff; i++)
			zeroes.append("0");

		advNumber = zeroes.toString() + advno;

		return advNumber;
	}

	/**
	 * A new IDailyMgr is created on every call. CreateException is turned into an unchecked
	 * DMRuntimeException.
	 */
	private IDailyMgr ensureTimingStorage() throws RemoteException {
		IDailyMgr dailyMgr = null;
		try {
			dailyMgr = ((IDailyMgrHome) new EJBHomeCache().getHome(
					IDailyMgrHome.class.getName(), "IDailyMgr",
					DMServers.SERVERIP, DMServers.PORTNO,
					DMServers.SERVERNAME)).create();
		} catch (CreateException ce) {
			throw new DMRuntimeException(new ExCode("home.create.failed"), ce);
		}
		return dailyMgr;
	}

	private void updateSchemeInterestRates(SchemeInterestRates schemeRates,
			SchemeInterestRates oldSchRates, AuditTrail aTrail)
			throws RemoteException {
		// The update matches on the full key: bank, branch, module, scheme, interest code, slab
		// amount and effective date. A change to any of these in schemeRates finds a different
		// row, or none.
		QueryByExample where = buildSchemeInterestRatesExample(schemeRates);
		try {
			// The audit trail is written only after the update succeeds. An SQLException from
			// either step is reported as an update failure on SCHDEFINTRATES.
			getDataMgr().updatePO(schemeRates, where);
			getMainMgr().insertColumnWiseAuditTrailsForUpdate(schemeRates,
					oldSchRates, aTrail);
		} catch (java.sql.SQLException sqe) {
			Object args[] = { "SCHDEFINTRATES" };
			throw new DMEjbException(new ExCode("error.upd.table", args), sqe);
		}
	}

	/**
	 * The example copies exactly the key columns from schAccHead. No other fields are set, so only
	 * these take part in the match.
	 */
	private QueryByExample buildSchemeInterestRatesExample(
			SchemeInterestRates schAccHead) {
		QueryByExample where = new QueryByExample();
		SchemeInterestRates schemeInterestRate = (SchemeInterestRates) where
				.makeExamplePO((schemeInterestRatesClass == null ? (schemeInterestRatesClass = loadClassByName("dm.persist.common.SchemeInterestRates"))
						: schemeInterestRatesClass));
		schemeInterestRate.setBank(schAccHead.getBank());
		schemeInterestRate.setBranch(schAccHead.getBranch());
		schemeInterestRate.setModule(schAccHead.getModule());
		schemeInterestRate.setScheme(schAccHead.getScheme());
		schemeInterestRate.setInterestCode(schAccHead.getInterestCode());
		schemeInterestRate.setSlabAmount(schAccHead.getSlabAmount());
		schemeInterestRate.setEffectiveDate(schAccHead.getEffectiveDate());
		return where;
	}

	private String getInterestDesc(String bank, String interestCode)
			throws RemoteException {
		Interest interest = null;
		QueryByExample where = new QueryByExample();
		interest = (Interest) where
				.makeExamplePO((interestClass == null ? (interestClass = loadClassByName("dm.persist.common.Interest"))
						: interestClass));
		interest.setBank(bank);
		interest.setInterestCode(interestCode);

		try {
			interest = (Interest) getDataMgr().getPO(where);
		} catch (java.sql.SQLException sqlEx) {
			Object args[] = { "INTERESTMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", args));
		}

		// Returns "" rather than null when no interest row matches.
		return interest == null ? "" : interest.getDesc();
	}

	private String getBaseRateDesc(String bank, String baseCode)
			throws RemoteException {
		BaseRate baseRate = null;
		Object args[] = { "BASERATEMASTER" };

		QueryByExample where = new QueryByExample();
		baseRate = (BaseRate) where
				.makeExamplePO((ModuleClass == null ? (ModuleClass = loadClassByName("dm.persist.common.BaseRate"))
						: ModuleClass));
		baseRate.setBank(bank);
		baseRate.setBaseCode(baseCode);
		try {
			baseRate = (BaseRate) getDataMgr().getPO(where);
		} catch (java.sql.SQLException sqlEx) {
			throw new DMEjbException(new ExCode("error.fetch.table", args));
		}

		return baseRate == null ? "" : baseRate.getDesc();
	}

	private String getInterestCategoryDesc(String bank, String category)
			throws RemoteException {
		InterestCategory interestCategory = null;
		Object args[] = { "INTERESTCATEGORY" };

		QueryByExample where = new QueryByExample();
		interestCategory = (InterestCategory) where
				.makeExamplePO((interestCategoryClass == null ? (interestCategoryClass = loadClassByName("dm.persist.common.InterestCategory"))
						: interestCategoryClass));
		interestCategory.setBank(bank);
		interestCategory.setCategory(category);

		try {
			interestCategory = (InterestCategory) getDataMgr().getPO(where);
		} catch (java.sql.SQLException sqlEx) {
			throw new DMEjbException(new ExCode("error.fetch.table", args));
		}

		return interestCategory == null ? "" : interestCategory.getDesc();
	}

	private void checkInterestCategoryExists(String bank, String category)
			throws RemoteException {
		int count;
		QueryByExample where = new QueryByExample();
		InterestCategory interestCategory = (InterestCategory) where
				.makeExamplePO((interestCategoryClass == null ? (interestCategoryClass = loadClassByName("dm.persist.common.InterestCategory"))
						: interestCategoryClass));
		interestCategory.setBank(bank);
		interestCategory.setCategory(category);

		try {
			count = getDataMgr().getCountRows(where);
		} catch (java.sql.SQLException sqe) {
			Object args[] = { "INTERESTCATEGORY" };
			throw new DMEjbException(new ExCode("error.fetch.table", args),
					sqe);
		}

		// The rejected category is passed as the message argument.
		if (count <= 0) {
			Object[] args = { category };
			throw new DMEjbException(new ExCode("invalid.interest.category",
					args));
		}
	}

	private void checkBaseRateExists(String bank, String baseCode)
			throws RemoteException {
		int count;
		QueryByExample where = new QueryByExample();
		BaseRate baseRate = (BaseRate) where
				.makeExamplePO(ModuleClass == null ? (ModuleClass = loadClassByName("dm.persist.common.BaseRate"))
						: ModuleClass);
		baseRate.setBank(bank);
		baseRate.setBaseCode(baseCode);
		try {
			count = getDataMgr().getCountRows(where);
		} catch (java.sql.SQLException sqe) {
			Object args[] = { "BASERATEMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", args),
					sqe);
		}

		// The rejected base code is passed as the message argument.
		if (count <= 0) {
			Object[] args = { baseCode };
			throw new DMEjbException(new ExCode("invalid.base.code", args));
		}
	}

	// SchemeWiseDoc related methods start here

	public SchemewiseDoc[] fetchSchemeWiseDocs(String bank, String branch,
			int start, int end) throws RemoteException {
		// Each element returned must be a SchemewiseDoc, otherwise the cast throws
		// ClassCastException.
		MaintainablePO maintainablePO[] = fetchMaintainablePOs(bank, branch,
				start, end);
		SchemewiseDoc scrutinyCriteria[] = new SchemewiseDoc[maintainablePO.length];
		for (int i = 0; i < maintainablePO.length; i++) {
			scrutinyCriteria[i] = (SchemewiseDoc) maintainablePO[i];
		}
		return scrutinyCriteria;
	}

	public int fetchDocumentCode(String bank, String branch)
			throws RemoteException {
		int docCode = 1;
		IDataMgr dataMgr = getDataMgr();
		SchemewiseDoc schdoc = null;
		QueryByExample where = new QueryByExample();
		schdoc = (SchemewiseDoc) where
				.makeExamplePO((objectClass == null ? (objectClass = loadClassByName("dm.persist.common.SchemewiseDoc"))
						: objectClass));
		schdoc.setBank(bank);
		schdoc.setBranch(branch);

		String fields[] = new String[1];
		// The next document code is the highest numeric DOCUMENT for the bank and branch plus one,
		// so a maximum of 41 gives 42.
		fields[0] = "TO_CHAR(MAX(TO_NUMBER(DOCUMENT))+1) AS DOCUMENT";
		where.setSelectFields(fields);
		try {
			schdoc = (SchemewiseDoc) dataMgr.getPO(where);
			// A missing or empty result means no documents exist yet, and the code stays 1. A
			// non-numeric value makes Integer.parseInt throw NumberFormatException, which the
			// SQLException handler below does not catch.
			if (schdoc != null && schdoc.getDocument() != null
					&& !schdoc.getDocument().equalsIgnoreCase("")) {
				docCode = Integer.parseInt(schdoc.getDocument());
			}
		} catch (java.sql.SQLException sqe) {
			Object[] excargs = { "SCHEMEWISEDOC" };
			throw new DMEjbException(new ExCode("error.fetch.table", excargs),
					sqe);
		}
		return docCode;
	}

	public void addSchemeWiseDoc(SchemewiseDoc schemeWiseDocs,
			AuditTrail aTrail) throws RemoteException {
		mmCreate(schemeWiseDocs, aTrail);
	}

	public void modifySchemeWiseDoc(SchemewiseDoc schemeWiseDocs,
			SchemewiseDoc oldDocs, AuditTrail aTrail) throws RemoteException {
		mmUpdate(schemeWiseDocs, oldDocs, aTrail);
	}

	public void deleteSchemeWiseDoc(SchemewiseDoc schemeWiseDocs,
			AuditTrail aTrail) throws RemoteException {
		mmDelete(schemeWiseDocs, aTrail);
	}

	// SchemeWiseDoc Ends

	// Scrutiny Criteria Start
	public ScrutinyCriteria[] fetchSchemeWiseCriteria(String bank,
			String branch, int start, int end) throws RemoteException {
		// Each element returned must be a ScrutinyCriteria, otherwise the cast throws
		// ClassCastException.
		MaintainablePO maintainablePO[] = fetchMaintainablePOs(bank, branch,
				start, end);
		ScrutinyCriteria scrutinyCriteria[] = new ScrutinyCriteria[maintainablePO.length];
		for (int i = 0; i < maintainablePO.length; i++) {
			scrutinyCriteria[i] = (ScrutinyCriteria) maintainablePO[i];
		}
		return scrutinyCriteria;
	}

	public int fetchScrutinyCode(String bank, String branch)
			throws RemoteException {
		int crtCode = 1;
		IDataMgr dataMgr = getDataMgr();
		ScrutinyCriteria schdoc = null;
		QueryByExample where = new QueryByExample();
		schdoc = (ScrutinyCriteria) where
				.makeExamplePO(scrutinyCriteriaClass == null ? (scrutinyCriteriaClass = loadClassByName("dm.persist.loans.ScrutinyCriteria"))
						: scrutinyCriteriaClass);
		schdoc.setBank(bank);
		schdoc.setBranch(branch);

		String fields[] = new String[1];
		// The next scrutiny code is the highest numeric SCRUTINYCODE for the bank and branch plus
		// one, so 9 gives 10. It is 1 when the result is missing or empty.
		fields[0] = "TO_CHAR(MAX(TO_NUMBER(SCRUTINYCODE))+1) AS SCRUTINYCODE";
		where.setSelectFields(fields);
		try {
			schdoc = (ScrutinyCriteria) dataMgr.getPO(where);
			if (schdoc != null && schdoc.getScrutinyCode() != null
					&& !schdoc.getScrutinyCode().equalsIgnoreCase("")) {
				crtCode = Integer.parseInt(schdoc.getScrutinyCode());
			}
		} catch (java.sql.SQLException sqe) {
			Object[] excargs = { "SCHSCRUTINYCRITERIA" };
			throw new DMEjbException(new ExCode("error.fetch.table", excargs),
					sqe);
		}
		return crtCode;
	}

	public void addSchemeWiseCriteria(ScrutinyCriteria scrutinyCriteria,
			AuditTrail aTrail) throws RemoteException {
		mmCreate(scrutinyCriteria, aTrail);
	}

	public void modifySchemeWiseScrutinyCriteria(
			ScrutinyCriteria scrutinyCriteria, ScrutinyCriteria oldCrt,
			AuditTrail aTrail) throws RemoteException {
		mmUpdate(scrutinyCriteria, oldCrt, aTrail);
	}

	public void deleteSchemeWiseScrutinyCriteria(
			ScrutinyCriteria scrutinyCriteria, AuditTrail aTrail)
			throws RemoteException {
		mmDelete(scrutinyCriteria, aTrail);
	}

	// Service Charge Related Methods

	public static Class serviceChargeMasterClass;
	public static Class serviceChargeTypeClass;

	/**
	 * The count spans every branch of the bank, since no branch is set on the example.
	 */
	public int serviceChargesRowCount(String bank) throws RemoteException {
		QueryByExample where = new QueryByExample();
		ServiceCharge schargeMaster = (ServiceCharge) where
				.makeExamplePO(serviceChargeMasterClass == null ? (serviceChargeMasterClass = loadClassByName("dm.persist.daily.ServiceCharge"))
						: serviceChargeMasterClass);

		schargeMaster.setBank(bank);

		try {
			return getDataMgr().getCountRows(where);
		} catch (java.sql.SQLException sqe) {
			throw new DMEjbException(new ExCode("error.fetch.table"), sqe);
		}
	}

	public ServiceCharge[] fetchSChargeMasters(String bank, int start, int end)
			throws RemoteException {
		QueryByExample where = new QueryByExample();

		ServiceCharge sChargeMaster = (ServiceCharge) where
				.makeExamplePO(serviceChargeMasterClass == null ? (serviceChargeMasterClass = loadClassByName("dm.persist.daily.ServiceCharge"))
						: serviceChargeMasterClass);

		String[] orderFields = new String[1];
		// Rows are ordered by the service charge code column so that the start..end range selects
		// the same rows from one call to the next.
		orderFields[0] = sChargeMaster.getDbColumnFor("SerchargeCode");

		sChargeMaster.setBank(bank);

		where.setOrderByFields(orderFields);

		try {
			return (ServiceCharge[]) getDataMgr().getRowsInRange(where, start,
					end);
		} catch (java.sql.SQLException sqe) {
			Object args[] = { "SCHARGEMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", args),
					sqe);
		}

	}

	public void addSChargeMaster(ServiceCharge sChargeMaster, AuditTrail aTrail)
			throws RemoteException {
		String bank = sChargeMaster.getBank();

		// The duplicate check on bank, branch and code runs before the charge type check, so a
		// duplicate is reported even if the type is also invalid. Nothing is inserted unless both
		// checks pass.
		checkServiceChargeNotExists(bank, sChargeMaster.getBranch(),
				sChargeMaster.getSerchargeCode());
		checkServiceChargeTypeExists(bank, sChargeMaster.getChargeTypeCode());

		mmCreate(sChargeMaster, aTrail);

	}

	public void modifySChargeMaster(ServiceCharge sChargeMaster,
			ServiceCharge oldSChargeMaster, AuditTrail aTrail)
			throws RemoteException {

		String bank = sChargeMaster.getBank();
		// Only the charge type is validated on modify. The duplicate check on bank, branch and
		// code applies only on add.
		checkServiceChargeTypeExists(bank, sChargeMaster.getChargeTypeCode());

		mmUpdate(sChargeMaster, oldSChargeMaster, aTrail);

	}

	public String getServiceChargeTypeDesc(String bank, String chargeTypeCode)
			throws RemoteException {

		QueryByExample where = new QueryByExample();

		ServiceChargeType sChargeTypeMaster = (ServiceChargeType) where
				.makeExamplePO(serviceChargeTypeClass == null ? (serviceChargeTypeClass = loadClassByName("dm.persist.daily.ServiceChargeType"))
						: serviceChargeTypeClass);

		String[] fields = new String[1];
		// Only the description column is selected, so the returned object carries no other field
		// values.
		fields[0] = sChargeTypeMaster.getDbColumnFor("SerchargeTypeDesc");

		sChargeTypeMaster.setBank(bank);
		sChargeTypeMaster.setChargeTypeCode(chargeTypeCode);

		where.setSelectFields(fields);

		try {
			sChargeTypeMaster = (ServiceChargeType) getDataMgr().getPO(where);
		} catch (java.sql.SQLException sqe) {
			Object args[] = { "SCHARGETYPMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", args),
					sqe);
		}

		// Unlike the other description lookups, which return "" when no row is found, an unknown
		// charge type code throws here.
		if (sChargeTypeMaster == null) {
			Object[] args = { chargeTypeCode };
			throw new DMEjbException(new ExCode(
					"invalid.service.charge.type.code", args));
		}
		return sChargeTypeMaster.getSerchargeTypeDesc();

	}

	private void checkServiceChargeTypeExists(String bank,
			String serviceChargeTypeCode) throws RemoteException {
		int count;

		QueryByExample where = new QueryByExample();
		ServiceChargeType sChargeTypeMaster = (ServiceChargeType) where
				.makeExamplePO(serviceChargeTypeClass == null ? (serviceChargeTypeClass = loadClassByName("dm.persist.daily.ServiceChargeType"))
						: serviceChargeTypeClass);

		sChargeTypeMaster.setBank(bank);
		sChargeTypeMaster.setChargeTypeCode(serviceChargeTypeCode);

		try {
			count = getDataMgr().getCountRows(where);
		} catch (java.sql.SQLException sqe) {
			Object args[] = { "SCHARGETYPMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", args),
					sqe);
		}

		// The rejected charge type code is passed as the message argument.
		if (count <= 0) {
			Object args[] = { serviceChargeTypeCode };
			throw new DMEjbException(new ExCode(
					"invalid.service.charge.type.code", args));
		}
	}

	private void checkServiceChargeNotExists(String bank, String branch,
			String sChargeCode) throws RemoteException {
		int count;

		QueryByExample where = new QueryByExample();
		ServiceCharge sChargeMaster = (ServiceCharge) where
				.makeExamplePO(serviceChargeMasterClass == null ? (serviceChargeMasterClass = loadClassByName("dm.persist.daily.ServiceCharge"))
						: serviceChargeMasterClass);

		sChargeMaster.setBank(bank);
		sChargeMaster.setBranch(branch);
		sChargeMaster.setSerchargeCode(sChargeCode);

		try {
			count = getDataMgr().getCountRows(where);
		} catch (java.sql.SQLException sqe) {
			Object args[] = { "SCHARGEMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", args),
					sqe);
		}

		// Any existing row with this bank, branch and code rejects the add. All three values are
		// passed as message arguments.
		if (count > 0) {
			Object args[] = { bank, branch, sChargeCode };
			throw new DMEjbException(new ExCode(
					"record.already.exist.bank.branch.service.charge.code", args));
		}
	}

	// bills charge calculations

	public static Class billChargeCalcClass;
	public static Class billsParameterClass;
	public static Class billsSchemeParamClass;
	public static Class chargeClass;

	public int fetchCountOfBillChargeCalc(String bank, String branch)
			throws RemoteException {
		// The prerequisite checks run in this order before counting. The first three all fail with
		// the same message key, so the caller cannot tell which table is empty.
		checkBillsParameterExists(bank, branch);
		checkBillsSchemeParamExists(bank, branch);
		checkChargesExist(bank, branch);

		checkBillsChargeExists(bank, branch);

		QueryByExample where = new QueryByExample();
		BillChargeCalc billChargeCalcData = (BillChargeCalc) where
				.makeExamplePO(billChargeCalcClass == null ? (billChargeCalcClass = loadClassByName("dm.persist.bills.BillChargeCalc"))
						: billChargeCalcClass);

		billChargeCalcData.setBank(bank);
		billChargeCalcData.setBranch(branch);

		return countRows(where);
	}

	/*
	 * Entry point for addition of bill charge calculation.
	 */
	public void addBillChargeCalculation(BillChargeCalc bChargesCalc,
			AuditTrail aTrail) throws RemoteException {
		String bank = bChargesCalc.getBank();
		String branch = bChargesCalc.getBranch();
		String billChequeType = bChargesCalc.getBillChequeType();
		String billScheme = bChargesCalc.getBillScheme();
		String chargeCode = bChargesCalc.getChargeCode();

		// All checks complete before mmCreate, so a failed check leaves nothing inserted and
		// nothing audited.
		checkBillChequeType(bank, branch, billChequeType);
		checkBillSchemeExists(bank, branch, billChequeType,
				bChargesCalc.getBillScheme());
		checkChargeCodeExists(bank, branch, chargeCode);
		checkBillChargeCalcExists(bank, branch, billChequeType, billScheme,
				chargeCode);

		mmCreate(bChargesCalc, aTrail);
	}

	/*
	 * Fills in the bill scheme and charge code descriptions.
	 */
	public BillChargeCalc fetchBillChargeCalcDetail(BillChargeCalc bChargesCalc)
			throws RemoteException {
		String bank = bChargesCalc.getBank();
		String branch = bChargesCalc.getBranch();
		String billChequeType = bChargesCalc.getBillChequeType();
		String billScheme = bChargesCalc.getBillScheme();
		String chargeCode = bChargesCalc.getChargeCode();

		bChargesCalc.setBillSchemeDesc(fetchBillSchemeDesc(bank, branch,
				billChequeType, billScheme));
		bChargesCalc.setChargeCodeDesc(fetchChargeCodeDesc(bank, branch,
				chargeCode));

		return bChargesCalc;
	}

	/**
	 * Returns true or throws, never false. The same holds for the two checks that follow.
	 */
	private boolean checkBillsParameterExists(String bank, String branch)
			throws RemoteException {

		int count = 0;
		QueryByExample where = new QueryByExample();
		BillsParameter billsParameterData = (BillsParameter) where
				.makeExamplePO(billsParameterClass == null ? (billsParameterClass = loadClassByName("dm.persist.bills.BillsParameter"))
						: billsParameterClass);

		billsParameterData.setBank(bank);
		billsParameterData.setBranch(branch);

		try {
			count = getDataMgr().getCountRows(where);
		} catch (java.sql.SQLException sqe) {
			Object args[] = { "BILLSPARAMETER" };
			throw new DMEjbException(new ExCode("error.fetch.table", args),
					sqe);
		}

		if (count == 0) {
			throw new DMEjbException(
					new ExCode(
							"define.bills.parameter.along.with.bills.charges.then.use.option"));
		}
		return true;
	}

	private boolean checkBillsSchemeParamExists(String bank, String branch)
			throws RemoteException {

		int count = 0;
		QueryByExample where = new QueryByExample();
		BillsSchemeParam billsSchemeParamData = (BillsSchemeParam) where
				.makeExamplePO(billsSchemeParamClass == null ? (billsSchemeParamClass = loadClassByName("dm.persist.bills.BillsSchemeParam"))
						: billsSchemeParamClass);

		billsSchemeParamData.setBank(bank);
		billsSchemeParamData.setBranch(branch);

		try {
			count = getDataMgr().getCountRows(where);
		} catch (java.sql.SQLException sqe) {
			Object args[] = { "BILLSSCHEMEPARA" };
			throw new DMEjbException(new ExCode("error.fetch.table", args),
					sqe);
		}

		if (count == 0) {
			throw new DMEjbException(
					new ExCode(
							"define.bills.parameter.along.with.bills.charges.then.use.option"));
		}
		return true;
	}

	private boolean checkChargesExist(String bank, String branch)
			throws RemoteException {
		int count = 0;
		QueryByExample where = new QueryByExample();
		Charge chargeData = (Charge) where
				.makeExamplePO(chargeClass == null ? (chargeClass = loadClassByName("dm.persist.common.Charge"))
						: chargeClass);

		chargeData.setBank(bank);
		chargeData.setBranch(branch);

		try {
			count = getDataMgr().getCountRows(where);
		} catch (java.sql.SQLException sqe) {
			Object args[] = { "CHARGESMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", args),
					sqe);
		}

		if (count == 0) {
			throw new DMEjbException(
					new ExCode(
							"define.bills.parameter.along.with.bills.charges.then.use.option"));
		}
		return true;
	}

}
