package dm.bean.loans;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DMException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.ChangesTxn;
import dm.persist.accounts.ProvisionChargesInfo;
import dm.persist.common.AuditTrail;
import dm.persist.common.BranchMaster;
import dm.persist.common.Module;
import dm.persist.common.SPInfo;
import dm.persist.common.Scheme;
import dm.persist.loans.LoanDisbursement;
import dm.persist.loans.NPASchemeParam;
import dm.persist.loans.NpaScanDates;
import dm.persist.loans.ReFundLoanInfo;
import dm.persist.loans.RebateDetailsTemp;
import dm.persist.loans.SuitFiled;
import dm.persist.mmaint.DocumentGroup;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import javax.sql.RowSet;

public class LoanMgrEJB extends DMBean
{
	/**
	 * These class references are loaded by name on first use and then reused by the conditional
	 * expressions in the methods.
	 */
	public static Class classRefA;
	public static Class classRefB;
	public static Class classRefC;
	public static Class borrowerClass;
	public static Class caseMasterClass;
	public static Class BorrowerGuarantorInfoClass;
	public static Class drawalDetailClass;
	public static Class classRefD;
	public static Class loanDisbursementClass;
	public static Class suitFiledClass;
	public static Class npaSchemeParamClass;
	public static Class branchMasterClass;
	public static Class npaScanDatesClass;
	public static Class documentGroupClass;

	
	/**
	 * The parameters bind in the order date, TXNSTATUS, bank, branch. When getAll is false, a
	 * count of zero is raised as an error instead of being returned.
	 */
	public int getCountOfReceivedDispatchChallansForAgri(Date auditOpenedDate, String section,	boolean getAll,String bank, String branch)throws RemoteException 
	{
		int count = 0;
		IDataMgr objDataMgr = getDataMgr();
		RowSet rs = null;
		Object[] prms = { auditOpenedDate, section, bank,branch };
		try {
			rs = objDataMgr.getRowSet("SELECT COUNT (*) AS COUNT FROM SUGARINVOICEENTRY WHERE ENTEREDDATE =? AND OFFICERID IS NULL AND TXNSTATUS =? AND FACTCODE IN (SELECT FACTCODE FROM  SUGARFACTORYMST WHERE BANK= ? AND BRANCH = ?) ", prms);
			// COUNT(*) yields one row, so the loop reads it once.
			for (rs.beforeFirst(); rs.next();) {
				count = rs.getInt("COUNT");
			}
			rs.close();
		} 
		catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table"));
		}
		if (!getAll) {
			if (count == 0)
				throw new DMEjbException(new ExCode("no.rec.for.auth"));
		}
		
		return count;
	}

	private SPInfo insertCashEntry(ReFundLoanInfo objReFundLoanInfo, long bankIsn, String accountNo, String transactionType, String description) throws RemoteException 
	{

		// The 26 values are bound by position to the 26 placeholders of DMSP_INSCASH, so their
		// order must not change. The penal interest fills two slots.
		Object[] prms = { accountNo, new Long(bankIsn), new Integer(2), objReFundLoanInfo.getBranchCurrDate(), "CSCR", objReFundLoanInfo.getBankCode(), objReFundLoanInfo.getBranchCode(), objReFundLoanInfo.getSchemeProductLink().getGlModule(), objReFundLoanInfo.getSchemeProductLink().getGlScheme(), objReFundLoanInfo.getSchemeProductLink().getAcctNo(), new Long(objReFundLoanInfo.getSchemeProductLink().getGlHeadIsn()), transactionType, new Double(objReFundLoanInfo.getPenalInterest()), new Long(0), new Double(objReFundLoanInfo.getPenalInterest()), "", new Long(0), "", description, "E", objReFundLoanInfo.getBranchCurrDate(), "N", "N", objReFundLoanInfo.getUserCode(), "REF", new Long(0)};
		SPInfo spInfo = null;
		try 
		{
			// An empty type array means no output parameters are registered.
			spInfo = getDataMgr().callProcedure("{call DMSP_INSCASH(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}", prms, new int[0]);
		} 
		catch (SQLException e) 
		{
			// If callProcedure throws, spInfo is still null here, so the message always comes from
			// the SQLException.
			Object[] args = { spInfo != null ? spInfo.getDisplayMessage() : e.getMessage() };
			throw new DMEjbException(new ExCode("proc.failed.with.reason", args));
		}
		return spInfo;
	}

	/**
	 * Adds each new-minus-old installment difference to totInstallment, pairing the arrays by
	 * index. The new array must be at least as long as the old one. For example, a total of 1000
	 * with old amounts 100 and 200 and new amounts 150 and 180 gives 1000 + 50 - 20 = 1030.
	 */
	private double sumInstallmentDifference( LoanDisbursement objLoanDisbursementOld[], LoanDisbursement objLoanDisbursementNew[],double totInstallment) 
	{ 

		for (int i = 0; i < objLoanDisbursementOld.length; i++) {
			double oldInstAmt = objLoanDisbursementOld[i]
					.getInstallmentAmount();
			totInstallment = totInstallment
					+ (objLoanDisbursementNew[i].getInstallmentAmount() - oldInstAmt);
		}
		return totInstallment;
	
	}
	private void updateDisbursementScheduleDate(Date oldScheduleDate,LoanDisbursement objLoanDisbursement, AccountKey objAccountKey) throws RemoteException 
	{
		// The example is keyed by the old schedule date, because that is the value still stored on
		// the row being moved.
		QueryByExample objExample = new QueryByExample();
		LoanDisbursement objLoanDisbursement1 = (LoanDisbursement) objExample
				.makeExamplePO(loanDisbursementClass == null ? loanDisbursementClass = loadClassByName("dm.persist.loans.LoanDisbursement")
						: loanDisbursementClass);
		objLoanDisbursement1.setBank(objAccountKey.getBank());
		objLoanDisbursement1.setBranch(objAccountKey.getBranch());
		objLoanDisbursement1.setAcctIsn(objAccountKey.getAcctISN());
		objLoanDisbursement1.setScheduleDate(oldScheduleDate);
		LoanDisbursement objLoanDisbursement2 = new LoanDisbursement();
		objLoanDisbursement2.initPrimitivesAsNull();
		objLoanDisbursement2.setInstallmentAmount(objLoanDisbursement.getInstallmentAmount());
		objLoanDisbursement2.setDisburseAmount(objLoanDisbursement.getDisburseAmount());
		objLoanDisbursement2.setScheduleAmount(objLoanDisbursement.getScheduleAmount());
		objLoanDisbursement2.setFirstDueDate(objLoanDisbursement.getFirstDueDate());
		objLoanDisbursement2.setScheduleDate(objLoanDisbursement.getScheduleDate());
		// ScheduleDate is the only column named for the update.
		String updColumns[] = { "ScheduleDate" };
		try {
			getDataMgr().updatePO(objLoanDisbursement2, objExample,updColumns);
		} catch (SQLException e) {
			Object[] args = { "LOANSDISB" };
			throw new DMEjbException(new ExCode("error.upd.table", args), e);
		}
	}
	/**
	 * Looks the branch up by primary key, bank and branch. validateBranchMember treats a null
	 * result as an unknown branch.
	 */
	private BranchMaster fetchBranchMaster2(String bank, String branch)throws RemoteException {
		QueryByExample objExample = new QueryByExample();
		BranchMaster objBranchMaster = (BranchMaster) objExample.makeExamplePO(branchMasterClass == null ? branchMasterClass = loadClassByName("dm.persist.common.BranchMaster") :branchMasterClass);
		objBranchMaster.setBank(bank);
		objBranchMaster.setBranch(branch);
		try {
			objBranchMaster = (BranchMaster) getDataMgr().getPOByPK(objExample);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.branch.masters"),e);
		}
		return objBranchMaster;
	}
	
	private void validateBranchMember(String bank, String rehabilitationBranch) throws RemoteException 
	{
		BranchMaster objBranchMaster = fetchBranchMaster2(bank,rehabilitationBranch);
		if (objBranchMaster == null) {
			Object[] args = { rehabilitationBranch };
			throw new DMEjbException(new ExCode("invalid.member.of.branch",args));
		}
	}

	/**
	 * The module must have product type 2 or 4, otherwise the request is rejected. A null or empty
	 * scheme inserts scan dates for every eligible scheme in one batch. A named scheme must first
	 * have NPASCHEMEPARAM rows.
	 */
	public void addNpaDetails(NpaScanDates objNpaScanDates)throws RemoteException, DMException 
	{
		String Bank=objNpaScanDates.getBank();
		String Branch=objNpaScanDates.getBranch();
		String Module=objNpaScanDates.getModule();
		String Scheme=objNpaScanDates.getScheme();
		
		validateDlTlProductType(Bank,Module);
		if (Scheme == null || Scheme.equalsIgnoreCase("")) {
			NpaScanDates[] newNpaSchemeDetail = fetchNewNpaSchemes(objNpaScanDates);
			insertNpaScanDatesBatch(newNpaSchemeDetail);
		} else {
			checkNpaSchemeParams(objNpaScanDates);
			insertNpaScanDate(objNpaScanDates);
		}
	}

	private void checkNpaSchemeParams(NpaScanDates objNpaScanDates) throws RemoteException,DMException 
	{
		Scheme scheme = AppParams.getImplementedScheme(objNpaScanDates.getBank(),objNpaScanDates.getBranch(),objNpaScanDates.getModule(),objNpaScanDates.getScheme());
		checkNpaSchemeParamRows(objNpaScanDates, scheme);
	}

	private void checkNpaSchemeParamRows(NpaScanDates objNpaScanDates,Scheme objScheme) throws RemoteException, DMException
	{
			QueryByExample objExample = new QueryByExample();
			NPASchemeParam objNPASchemeParam = (NPASchemeParam) objExample.makeExamplePO(npaSchemeParamClass == null? npaSchemeParamClass = loadClassByName("dm.persist.loans.NPASchemeParam"): npaSchemeParamClass);
			objNPASchemeParam.setBank(objNpaScanDates.getBank());
			objNPASchemeParam.setBranch(objNpaScanDates.getBranch());
			objNPASchemeParam.setModule(objNpaScanDates.getModule());
			objNPASchemeParam.setScheme(objNpaScanDates.getScheme());
			// throw Exception if no rows exists
			int NPASchemeParamCount;
			try {
				NPASchemeParamCount = getDataMgr().getCountRows(objExample);
			} catch (SQLException e) {
				throw new DMEjbException(new ExCode("error.fetch.count.rows"),e);
			}
			// Missing parameters raise DMException, not DMEjbException, so callers must declare
			// it.
			if (NPASchemeParamCount == 0)
			{
				Object[] args = { "NPASCHEMEPARAM" };
				throw new DMException(new ExCode("no.recs.in.table", args));
			}
	}
	
	
	private void validateDlTlProductType(String bank, String module)throws RemoteException
	{
		Module objModule = AppParams.getModule(bank, module);
		String sProductType = objModule.getProductType();
		if (!(Module.compareProductType(sProductType,2)) && !(Module.compareProductType(sProductType,4)))
			throw new DMEjbException(new ExCode("only.dl.tl.allowed"));
	}

	private NpaScanDates[] fetchNewNpaSchemes(NpaScanDates objNpaScanDates) throws RemoteException 
	{
		NpaScanDates[] schemeDetail = null;
		NpaScanDates NpaScanDates=null;
		RowSet rs = null;
		Object[] ScanDates = { objNpaScanDates.getBank(),objNpaScanDates.getModule(),objNpaScanDates.getBank(),objNpaScanDates.getModule(),objNpaScanDates.getNpaScanDate()};
		try {
			// The subquery filters on bank, module and date but not branch. So a scheme already
			// given a scan date on that date in any branch of the bank is left out. The parameter
			// order bank, module, bank, module, date must match the placeholders.
			rs = getDataMgr().getRowSet(" SELECT distinct (scheme) FROM npaschemeparam WHERE bank = ? AND module = ? and scheme not in (SELECT scheme from NPASCANDATES WHERE bank = ? AND module = ? and NPASCANDATE =?)",ScanDates);
			// This throws when no scheme is left, so the returned array is never empty.
			checkRowSetNotEmpty(rs, new Object[] { "NPASCHEMEPARAM" });
			// Moving to the last row gives the row count used to size the array. The loop then
			// rewinds with beforeFirst, so the row set must be scrollable.
			rs.last();
			int i = 0;
			schemeDetail = new NpaScanDates[rs.getRow()];
			for (rs.beforeFirst(); rs.next(); i++) 
			{
				NpaScanDates = new NpaScanDates();
				NpaScanDates.setScheme(rs.getString("SCHEME"));
				NpaScanDates.setBank(objNpaScanDates.getBank());
				NpaScanDates.setBranch(objNpaScanDates.getBranch());
				NpaScanDates.setModule(objNpaScanDates.getModule());
				NpaScanDates.setNpaScanDate(objNpaScanDates.getNpaScanDate());
				schemeDetail[i] = NpaScanDates;
			}
			rs.close();
			return schemeDetail;
		} catch (SQLException e) {
			Object[] args = { "NPASCHEMEPARAM" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
	}

	/**
	 * When the row set has rows, this leaves the cursor on the first one, so callers must rewind
	 * before looping. The row set is closed before the exception is thrown.
	 */
	private void checkRowSetNotEmpty(RowSet rs, Object[] args)throws SQLException {
		if (rs == null || !rs.first()) 
		{
			rs.close();
			throw new DMEjbException(new ExCode("no.recs.in.table", args));
		}
	}
	private void insertNpaScanDatesBatch(NpaScanDates npaScanDatesIn[])throws RemoteException 
	{
		try 
		{
			getDataMgr().insertPOBatch(npaScanDatesIn);
		} 
		catch (SQLException e) 
		{
			Object[] args = { "NPASCANDATES" };
			throw new DMEjbException(new ExCode("error.ins.table", args), e);
		}
	}
	/**
	 * Deletes by the full key of bank, branch, module, scheme and scan date.
	 */
	public void deleteNpaScanDates(NpaScanDates npaScanDatesIn)throws RemoteException
	{
		QueryByExample objExample = new QueryByExample();
		NpaScanDates objNpaScanDates = (NpaScanDates) objExample.makeExamplePO(npaScanDatesClass == null ? npaScanDatesClass = loadClassByName("dm.persist.loans.NpaScanDates") : npaScanDatesClass);
		objNpaScanDates.setBank(npaScanDatesIn.getBank());
		objNpaScanDates.setBranch(npaScanDatesIn.getBranch());
		objNpaScanDates.setModule(npaScanDatesIn.getModule());
		objNpaScanDates.setScheme(npaScanDatesIn.getScheme());
		objNpaScanDates.setNpaScanDate(npaScanDatesIn.getNpaScanDate());
		try 
		{
			getDataMgr().deletePO(objExample);
		} catch (SQLException e) 
		{
			Object[] args = { "NPASCANDATES" };
			throw new DMEjbException(new ExCode("error.del.table", args), e);
		}
	}
	private void insertNpaScanDate(NpaScanDates npaScanDatesIn)throws RemoteException 
	{
		try 
		{
			getDataMgr().insertPO(npaScanDatesIn);
		} catch (SQLException e) 
		{
			Object[] args = { "NPASCANDATES" };
			throw new DMEjbException(new ExCode("error.ins.table", args), e);
		}
	}
	/**
	 * Returns every scan date held for the bank and branch.
	 */
	public NpaScanDates[] fetchNpaDetails(String bank, String branch, Date date)throws RemoteException {
		NpaScanDates npaScanDatesOut[] = null;
		QueryByExample objExample = new QueryByExample();
		NpaScanDates objNpaScanDates = (NpaScanDates) objExample.makeExamplePO(npaScanDatesClass == null ? npaScanDatesClass = loadClassByName("dm.persist.loans.NpaScanDates") : npaScanDatesClass);
		objNpaScanDates.setBank(bank);
		objNpaScanDates.setBranch(branch);
		try {
			npaScanDatesOut = (NpaScanDates[]) getDataMgr().getPOList(objExample);
		} catch (SQLException e) {
			Object[] args = { "NPASCANDATES" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		return npaScanDatesOut;
	}

	/**
	 * Returns 0 when the account has no disbursement or the disbursement has no date.
	 */
	public int fetchDiffOfDisbDateAndCurrDate(String bank, String branch,long acctIsn, Date currDate) throws RemoteException
	{
		int diffOfDate = 0;
		Date disbDate = null;
		QueryByExample objExample = new QueryByExample();
		LoanDisbursement objLoanDisbursement = (LoanDisbursement) objExample
				.makeExamplePO(loanDisbursementClass == null ? loanDisbursementClass = loadClassByName("dm.persist.loans.LoanDisbursement")
						: loanDisbursementClass);
		objLoanDisbursement.setBank(bank);
		objLoanDisbursement.setBranch(branch);
		objLoanDisbursement.setAcctIsn(acctIsn);
		// Orders by disburse date so that getPO returns the first row in that order.
		String orderByFields[] = { objLoanDisbursement
				.getDbColumnFor("DisburseDate") };
		objExample.setOrderByFields(orderByFields);
		LoanDisbursement objLoanDisbursement1 = null;
		try {
			objLoanDisbursement1 = (LoanDisbursement) getDataMgr().getPO(
					objExample);
		} catch (SQLException e) {
			Object[] args = { "LOANSDISB" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		if (objLoanDisbursement1 != null)
			disbDate = objLoanDisbursement1.getDisburseDate();
		if (disbDate != null)
			diffOfDate = DateUtil.diffMonths(disbDate, currDate);
		return diffOfDate;
	}
	/**
	 * Returns true only when the first matching row has CROPLOAN equal to Y, in any case. Returns
	 * false when no row matches.
	 */
	public boolean fetchCropLoan(String bank, String branch, int pacsCode,long applicationNo) throws RemoteException 
	{
		boolean cropLoan = false;
		Object[] prms = { bank, branch, new Integer(pacsCode),new Long(applicationNo) };
		RowSet rs = null;
		try {
			rs = getDataMgr().getRowSet(" SELECT P.CROPLOAN FROM PACSLOANHEADER P ,DRAWLHEADER D WHERE D.BANK = ? AND D.BRANCH = ? AND D.PACSCODE = ?  AND D.APPLICATIONNO = ? AND P.LOANAPPNO = D.APPLICATIONNO AND P.BANK = D.BANK AND P.BRANCH = D.BRANCH AND  P.PACSCODE = D.PACSCODE ", prms);
			if (rs != null && rs.first()) {
				rs.first();
				if (rs.getString("CROPLOAN").equalsIgnoreCase("Y")) {
					cropLoan = true;
				}
			}
			rs.close();
		} catch (SQLException e) {
			Object[] args = { "PACSLOANHEADER" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		return cropLoan;
	}
/**
 * The new array must be at least as long as the old one, because both are read with the old
 * array's index.
 */
private void auditInstallmentChanges(LoanDisbursement objLoanDisbursemens[],LoanDisbursement[] objLoanDisbursemensNew, String columnName) throws RemoteException
	{
		double[] oldValues = new double[objLoanDisbursemens.length];
		double[] newValues = new double[objLoanDisbursemensNew.length];
		for (int i = 0; i < objLoanDisbursemens.length; i++)
		{
			oldValues[i] = objLoanDisbursemens[i].getInstallmentAmount();
			newValues[i] = objLoanDisbursemensNew[i].getInstallmentAmount();
		}
		writeDisbursementAuditTrails(objLoanDisbursemens, oldValues,newValues, columnName);

	}

	private void auditDisburseAmountChanges(LoanDisbursement objLoanDisbursemens[],LoanDisbursement objLoanDisbursemensNew[], String columnName) throws RemoteException 
	{
		double oldValues[] = new double[objLoanDisbursemens.length];
		double newValues[] = new double[objLoanDisbursemensNew.length];
		for (int i = 0; i < objLoanDisbursemens.length; i++) 
		{
			oldValues[i] = objLoanDisbursemens[i].getDisburseAmount();
			newValues[i] = objLoanDisbursemensNew[i].getDisburseAmount();
		}
		writeDisbursementAuditTrails(objLoanDisbursemens, oldValues,newValues, columnName);
	}
	private void auditScheduleAmountChanges( LoanDisbursement objLoanDisbursemens[],LoanDisbursement[] objLoanDisbursemensNew, String columnName) throws RemoteException 
	{
		double[] oldValues = new double[objLoanDisbursemens.length];
		double[] newValues = new double[objLoanDisbursemensNew.length];
		for (int i = 0; i < objLoanDisbursemens.length; i++) 
		{
			oldValues[i] = objLoanDisbursemens[i].getScheduleAmount();
			newValues[i] = objLoanDisbursemensNew[i].getScheduleAmount();
		}
		writeDisbursementAuditTrails(objLoanDisbursemens, oldValues,newValues, columnName);
	}
	/**
	 * Writes one audit row per old disbursement, pairing the values by index.
	 */
	private void writeDisbursementAuditTrails(
			LoanDisbursement[] objLoanDisbursemens, double[] oldValues,	double[] newValues, String columnName) throws RemoteException 
	{
		AuditTrail objAuditTrail = new AuditTrail();
		for (int i = 0; i < objLoanDisbursemens.length; i++) 
		{
			objAuditTrail=createDisbursementAuditTrail(objLoanDisbursemens[i]);
			objAuditTrail.setColumnName(columnName);
			// Amounts are stored as text from String.valueOf(double), so 1500 becomes "1500.0".
			objAuditTrail.setOldValue(String.valueOf(oldValues[i]));
			objAuditTrail.setNewValue(String.valueOf(newValues[i]));
			getMainMgr().insertAuditTrail(objAuditTrail);
		}
	}

	private void auditFirstDueDateChanges(LoanDisbursement objLoanDisbursemens[],LoanDisbursement objLoanDisbursemensNew[], String columnName) throws RemoteException 
	{
		AuditTrail objAuditTrail = new AuditTrail();
		for (int i = 0; i < objLoanDisbursemens.length; i++) 
		{
			objAuditTrail=createDisbursementAuditTrail(objLoanDisbursemens[i]);
			objAuditTrail.setColumnName(columnName);
			objAuditTrail.setOldValue(String.valueOf(objLoanDisbursemens[i].getFirstDueDate()));
			objAuditTrail.setNewValue(String.valueOf(objLoanDisbursemensNew[i].getFirstDueDate()));
			getMainMgr().insertAuditTrail(objAuditTrail);
		}
	}
	/**
	 * Both the operator and the authoriser are taken from the disbursement's user id. The time
	 * stamp is built from the same system date as the date field.
	 */
	private AuditTrail createDisbursementAuditTrail(LoanDisbursement objLoanDisbursement)
	{

		
		AuditTrail objAuditTrail = new AuditTrail();
		objAuditTrail.setSystemDate(DateUtil.getSysDate());
		objAuditTrail.setSystemTime(DateUtil.getTimestamp(DateUtil.getSysDate()));
		objAuditTrail.setBank(objLoanDisbursement.getBank());
		objAuditTrail.setBranch(objLoanDisbursement.getBranch());
		objAuditTrail.setModule(objLoanDisbursement.getModule());
		objAuditTrail.setScheme(objLoanDisbursement.getScheme());
		objAuditTrail.setAcctNo(objLoanDisbursement.getAcctNo());
		objAuditTrail.setAcctIsn(objLoanDisbursement.getAcctIsn());
		objAuditTrail.setCustIsn(objLoanDisbursement.getCustIsn());
		objAuditTrail.setColumnTableName("LOANSDISB");
		objAuditTrail.setOperatorId(objLoanDisbursement.getUserId());
		objAuditTrail.setMachineId(objLoanDisbursement.getMachineId());
		objAuditTrail.setAuthoriserId(objLoanDisbursement.getUserId());
		objAuditTrail
				.setChangeIndicator("M");
		return objAuditTrail;
	}
	/**
	 * Matches the suit by bank, branch, account and suit number. Only the officer id is set on the
	 * update row.
	 */
	public void updateSuitFiledDetails(SuitFiled objSuitFiled)throws RemoteException {
		QueryByExample objExample = new QueryByExample();
		SuitFiled objSuitFiled1 = (SuitFiled) objExample
				.makeExamplePO(suitFiledClass == null ? suitFiledClass = loadClassByName("dm.persist.loans.SuitFiled")
						: suitFiledClass);
		objSuitFiled1.setBank(objSuitFiled.getBank());
		objSuitFiled1.setBranch(objSuitFiled.getBranch());
		objSuitFiled1.setAcctIsn(objSuitFiled.getAcctIsn());
		objSuitFiled1.setSuitNo(objSuitFiled.getSuitNo());
		SuitFiled objSuitFiled2 = new SuitFiled();
		objSuitFiled2.initPrimitivesAsNull();
		objSuitFiled2.setOfficerId(objSuitFiled.getOfficerId());
		try {
			getDataMgr().updatePO(objSuitFiled2, objExample);
		} catch (SQLException e) {
			Object[] args = { "SUITFILEDDETAILS" };
			throw new DMEjbException(new ExCode("error.upd.table", args), e);
		}
	}
	public void deleteSuitFiledDetails(SuitFiled objSuitFiled)throws RemoteException {
		QueryByExample objExample = new QueryByExample();
		SuitFiled objSuitFiled1 = (SuitFiled) objExample
				.makeExamplePO(suitFiledClass == null ? suitFiledClass = loadClassByName("dm.persist.loans.SuitFiled")
						: suitFiledClass);
		objSuitFiled1.setBank(objSuitFiled.getBank());
		objSuitFiled1.setBranch(objSuitFiled.getBranch());
		objSuitFiled1.setAcctIsn(objSuitFiled.getAcctIsn());
		objSuitFiled1.setSuitNo(objSuitFiled.getSuitNo());
		try {
			getDataMgr().deletePO(objExample);
		} catch (SQLException e) {
			Object[] args = { "SUITFILEDDETAILS" };
			throw new DMEjbException(new ExCode("error.del.table", args), e);
		}
	}
	// Moves the amounts of transactions sharing a charge code onto the later one, zeroing the earlier
	private ChangesTxn[] mergeChargeTransactions(	ProvisionChargesInfo objProvisionChargesInfo) 
	{

		ChangesTxn chTxnForVoucher[] = objProvisionChargesInfo.getChTxnForVoucher();
		double addAmount = 0;
		for (int i = 0; i < chTxnForVoucher.length; i++)
			for (int j = i + 1; j < chTxnForVoucher.length; j++)
				if(chTxnForVoucher[i].getChargeCode().equalsIgnoreCase(chTxnForVoucher[j].getChargeCode()))
				{	addAmount = chTxnForVoucher[i].getTransactedAmount() + chTxnForVoucher[j].getTransactedAmount();
					chTxnForVoucher[i].setTransactedAmount(0);
					chTxnForVoucher[j].setTransactedAmount(addAmount);
				}
		return chTxnForVoucher;
	}
	
	/**
	 * Returns an empty string when no group matches the bank and code.
	 */
	private String fetchDocumentGroupName(String bank, String documentCode)throws RemoteException {
		QueryByExample objExample = new QueryByExample();
		DocumentGroup objDocumentGroup = new DocumentGroup();
		objDocumentGroup = (DocumentGroup) objExample.makeExamplePO(documentGroupClass == null ? documentGroupClass = loadClassByName("dm.persist.mmaint.DocumentGroup") : documentGroupClass);
		objDocumentGroup.setBank(bank);
		objDocumentGroup.setDocumentGroupCode(documentCode);
		try {
			objDocumentGroup = (DocumentGroup) getDataMgr().getPO(objExample);

		} catch (SQLException e) {
			Object[] args = { "DOCGRP" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		String documentGroupName = "";
		if (objDocumentGroup != null)
			documentGroupName = objDocumentGroup.getDocumentGroupName();
		return documentGroupName;
	}
	/**
	 * The calculation procedure runs only when the request is not yet marked as calculated. The
	 * first returned element carries the record count and the calculated flag, so a repeat call
	 * can skip the calculation. Returns null when no rows exist.
	 */
	public RebateDetailsTemp[] getRebateDetailsTemp(RebateDetailsTemp objRebateDetailsTemp) throws RemoteException {
		int retCode = 0;
		SPInfo spInfo = null;
		RebateDetailsTemp[] retArr = null;
		int recCount = 0;

		if (objRebateDetailsTemp.isCalculated() == false) {
			spInfo = rebateCalculationPost(objRebateDetailsTemp);
			if (spInfo != null)
				retCode = Integer.parseInt(spInfo.getReturnCode());
		}

		recCount = countRebateDetails(objRebateDetailsTemp);
		if (recCount > 0) {
			retArr = fetchRebateDetails(objRebateDetailsTemp);
			retArr[0].setRecordCount(recCount);
			retArr[0].setCalculated(true);
		}

		return retArr;
	}
	
	
	public SPInfo rebateCalculationPost(RebateDetailsTemp objRebateDetailsTemp) throws RemoteException {

		SPInfo spInfo = null;
		// A null scheme or the text "null" is replaced with ALL on the caller's object, which is
		// then passed to the procedure.
		if (objRebateDetailsTemp.getScheme() == null ||
				objRebateDetailsTemp.getScheme().equalsIgnoreCase("null")) {
			objRebateDetailsTemp.setScheme("ALL");
		}

		if (objRebateDetailsTemp.getAcctNo() == null ||
				objRebateDetailsTemp.getAcctNo().equalsIgnoreCase("null")) {
			objRebateDetailsTemp.setAcctNo("ALL");
		}

		Object[] prmsIn = {objRebateDetailsTemp.getBank(), objRebateDetailsTemp.getBranch(), objRebateDetailsTemp.getModule(), objRebateDetailsTemp.getScheme(), objRebateDetailsTemp.getAcctNo(), objRebateDetailsTemp.getInpAction(), objRebateDetailsTemp.getCurrentDate(), objRebateDetailsTemp.getUserCode()};
		// The 8 input values and these 2 output types fill the 10 placeholders of DMSP_REBATE.
		int argtype[] = {Types.INTEGER, Types.VARCHAR};
		try {
			spInfo = getDataMgr().callProcedure("{call DMSP_REBATE(?,?,?,?,?,?,?,?,?,?)}", prmsIn, argtype);
			// Any non-empty return value from the procedure is treated as a failure message.
			if (spInfo.getReturnValue() != null && !spInfo.getReturnValue().equals("")) {

				Object[] args = {spInfo.getReturnValue()};
				throw new DMEjbException(new ExCode("proc.failed.with.reason", args));
			}
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("proc.call.exception"), sqle);
		}

		return spInfo;
	}
	
	
	
}
