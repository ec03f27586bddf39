package dm.bean.remit;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.bean.utils.WhereCondition;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.ChangesTxn;
import dm.persist.common.Charge;
import dm.persist.common.GlobalCharge;
import dm.persist.common.MASBankMaster;
import dm.persist.common.MASBranchMaster;
import dm.persist.common.MakerCheckerInfo;
import dm.persist.remit.InRemRegister;
import dm.persist.remit.IncomeSeepage;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.LostInstrument;
import dm.persist.trans.ExceptionalTxns;
import dm.persist.trans.InwardBatchDetail;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import javax.sql.RowSet;

public class RemitMgrEJB extends DMBean {

	public static Class instrumentTypeClass;
	public static Class outRemRegisterClass;
	public static Class instrumentTypeClass2;
	public static Class masBranchMasterClass;
	public static Class lostInstrumentClass;
	public static Class MASBankMasterClass;
	public static Class IncomeSeepageClass;
	public static Class ExceptionalTxnsClass;
	public static Class changesTxnClass;
	
	/**
	 * Picks the REMCHARGES slab rows for the latest effective date not after the branch's current
	 * day and turns their charge into a GL charge. Throws no.recs.in.table when no row matches.
	 */
	private GlobalCharge fetchGlobalCharge2(String bank, String branch, String instrumentCode, double txnAmount,Charge charge, String txnType)
			throws RemoteException {
		
		String amtSql = "";
		double slabAmount = 0;
		// The branch's current day is formatted with the bank's date format, so the subquery
		// compares EFFECTIVEDATE with that text.
		String sysTime = DateUtil.formatDate(AppParams.getBranchParam(bank, branch).getCurrentDay(), AppParams.getBankParam(bank).getDateFormat());
		
		// The order must match the placeholders: five for the outer filter, then five for the
		// MAX(EFFECTIVEDATE) subquery.
		Object[] arr = new Object[]{
				bank, branch, instrumentCode, charge.getChargeCode(), txnType,
				bank, branch, sysTime, instrumentCode, charge.getChargeCode()
				}; 
		
		// The subquery does not filter on TXNTYPE, so the latest date is taken across all
		// transaction types for this code. If this txnType has no row on that date, the result is
		// empty and the no-records error is thrown.
		amtSql = "SELECT * FROM REMCHARGES WHERE " + 
		"BANK= ? AND " + 
		"BRANCH= ? AND " + 
		"INSTRUMENTCODE = ? AND " + 
		"  CHARGECODE = ? AND " + 
		"TXNTYPE =? AND " + 
		"EFFECTIVEDATE =(SELECT MAX(EFFECTIVEDATE) FROM " + 
		" REMCHARGES WHERE " + 
		"BANK= ? AND " + 
		"BRANCH= ? AND " + 
		"EFFECTIVEDATE <= ? AND " + 
		"   INSTRUMENTCODE = ? AND " + 
		"CHARGECODE = ? ) ORDER BY SLABAMOUNT ASC"; 
		
		RowSet amtSet;
		try {
			amtSet = getDataMgr().getRowSet(amtSql, arr);
			if (!(amtSet != null && amtSet.first())) {
				throw new DMEjbException(new ExCode("no.recs.in.table",
						new Object[] { "REMCHARGES" }));
			}
			// Rows come in ascending SLABAMOUNT order, and first() has left the cursor on the
			// smallest slab.
			slabAmount = sumSlabCharges(amtSet, txnAmount);
			return populateChargeGl(bank, branch, charge.getChargeCode(), slabAmount);
					
			
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",
					new Object[] { "REMCHARGES" }));
		}
		
		
	}	

	private InRemRegister fetchInRemRegister(String bank, String branch, String instType, long instNo, String instSeries) throws RemoteException
	{
		InRemRegister inRemReg =null;
		// Single quotes are doubled to keep each value inside its SQL literal. A null argument
		// becomes the text 'null' through String.valueOf.
		WhereCondition cond = new WhereCondition("A.BANK", "'" + String.valueOf(bank).replace("'", "''") + "'");
		cond.addAndClause("A.INSTRUMENTCODE", "'" + String.valueOf(instType).replace("'", "''") + "'");
		cond.addAndClause("A.INSTRUMENTNO", String.valueOf(instNo));
		cond.addAndClause("A.INSTRUMENTSERIES", "'" + String.valueOf(instSeries).replace("'", "''") + "'");
		cond.addAndClause("A.INSTRUMENTSTATUS", "'E'");
		// These two clauses join each register row to its inward batch header. The bank and branch
		// clauses below restrict that header.
		cond.addAndClause("A.CLEARINGTYPECODE", "C.CLEARINGTYPE");
		cond.addAndClause("A.IWBATCHNO", "C.BATCHNO");
		cond.addAndClause("C.BANK", "'" + String.valueOf(bank).replace("'", "''") + "'");
		cond.addAndClause("C.BRANCH", "'" + String.valueOf(branch).replace("'", "''") + "'");
		
		String sql = "SELECT * FROM INREMREGISTER A, INWARDBATCHHEADER C " + cond.toString();
		
		
		try {
			RowSet dRow = getDataMgr().getRowSet(sql, null);
			
			if(dRow!=null && dRow.first())
			{
				
				dRow.beforeFirst();
				// If several rows match, the last one read is kept.
				while(dRow.next())
				{
					inRemReg = new  InRemRegister(dRow);
				}
			}
			dRow.close();
		}catch(SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {"INREMREGISTER"}), sqle);
		}	
		// Both an empty result and a null RowSet end here as no.recs.in.table.
		if(inRemReg == null)
		{
			throw new DMEjbException(new ExCode("no.recs.in.table", new Object[] {"INREMREGISTER"}));
		}
		return inRemReg;
	}
	
	/**
	 * Finds the entered ('E') inward batch detail line for the register entry's clearing type,
	 * batch, instrument type and number, within the given branch's batch headers.
	 */
	private InwardBatchDetail fetchInwardBatchDetail(String bank, String branch, InRemRegister inRemReg) throws RemoteException 
	{
		InwardBatchDetail inwardBatchDetail = null;
		WhereCondition cond = new WhereCondition("A.BANK", "'" + String.valueOf(bank).replace("'", "''") + "'");
		cond.addAndClause("A.CLEARINGTYPE", "'" + String.valueOf(inRemReg.getClearingTypeCode()).replace("'", "''") + "'");
		cond.addAndClause("A.BATCHNO", String.valueOf(inRemReg.getInwardBatchNo()));
		cond.addAndClause("A.INSTRUMENTTYPE", "'" + String.valueOf(inRemReg.getInstrumentCode()).replace("'", "''") + "'");
		cond.addAndClause("A.INSTRUMENTNO", String.valueOf(inRemReg.getInstrumentNo()));
		cond.addAndClause("A.STATUS", "'E'");
		cond.addAndClause("A.CLEARINGTYPE", "C.CLEARINGTYPE");
		cond.addAndClause("A.BATCHNO", "C.BATCHNO");
		cond.addAndClause("C.BANK", "'" + String.valueOf(bank).replace("'", "''") + "'");
		cond.addAndClause("C.BRANCH", "'" + String.valueOf(branch).replace("'", "''") + "'");
		
		String sql = "SELECT * FROM INWARDBATCHDETAIL A, INWARDBATCHHEADER C " + cond.toString();
		
		
		try {
			RowSet dRow = getDataMgr().getRowSet(sql, null);
			if(dRow!=null && dRow.first())
			{
				dRow.beforeFirst();
				while(dRow.next())
				{
					inwardBatchDetail = new InwardBatchDetail(dRow);
				}
			}
			dRow.close();
		}catch(SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {"INWARDBATCHDETAIL"}), sqle);
		}	
		if(inwardBatchDetail == null)
		{
			throw new DMEjbException(new ExCode("no.recs.in.table", new Object[] {"INWARDBATCHDETAIL"}));
		}
		return inwardBatchDetail;
	}
	
	/**
	 * Only checks that the instrument type's debit GL module, scheme and account exist in
	 * GENERALLEDGER for this branch. Throws when they do not.
	 */
	private void checkInstrumentTypeLedger(String bank, String branch, String instType) throws RemoteException
	{
		InstrumentType instrumentType = null;
		
		WhereCondition cond = new WhereCondition("A.BANK", "'" + String.valueOf(bank).replace("'", "''") + "'");
		cond.addAndClause("A.BANK", "B.BANK");
		cond.addAndClause("B.BRANCH", "'" + String.valueOf(branch).replace("'", "''") + "'");
		cond.addAndClause("A.INSTRUMENTCODE", "'" + String.valueOf(instType).replace("'", "''") + "'");
		
		cond.addAndClause("A.DRGLMODULE", "B.MODULE");
		cond.addAndClause("A.DRGLSCHEME", "B.SCHEME");
		cond.addAndClause("A.DRGLACCOUNTNO", "B.ACCOUNTNO");
		
		String sql = "SELECT * FROM INSTRUMENTTYPES A, GENERALLEDGER B " + cond.toString();
		
		
		try {
			RowSet dRow = getDataMgr().getRowSet(sql, null);
			dRow.beforeFirst();
			
			if(dRow==null || !dRow.next())
			{
				throw new DMEjbException(new ExCode("no.record.found.in.table", new Object[] {"GENERALLEDGER"}));
				
			}
			
			instrumentType = new InstrumentType(dRow);
			dRow.close();
		}catch(SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {"INSTRUMENTTYPES"}), sqle);
		}	
		
	}
	/**
	 * Records every number from the entry's instrument number through toInstNo, inclusive, as
	 * stopped. For example, 100 to 102 inserts 100, 101 and 102. If toInstNo is below the start,
	 * nothing is inserted.
	 */
	public void insertStopInstruments(LostInstrument lostInstrument,String officerId,long toInstNo) throws RemoteException 
	{
		
		/*Checking whether the MAS bank & MAS branch codes exist or not*/
		checkMasBankCode(lostInstrument.getBankFrom());
		checkMasBranchCode(lostInstrument.getBankFrom(), lostInstrument.getBranchFrom());
		
		/*Checking whether the instrument type exists or not*/
		fetchInstrumentType(officerId, lostInstrument.getInstrumentCode());
		
		long fromInstNo = lostInstrument.getInstrumentNo();
		
		/*Setting the instrument status as 'S'.*/
		lostInstrument.setInstrumentStatus("S");
		
		/*Setting the date and timestamp.*/
		lostInstrument.setEnteredTime(DateUtil.getTimestamp(lostInstrument.getEnteredDate()));
		
		for(long i = fromInstNo; i <= toInstNo; ++i)
		{
			// The same object is reused for each number. After the loop it holds toInstNo, not the
			// starting number.
			lostInstrument.setInstrumentNo(i);
			insertLostInstrument(lostInstrument);
		}
	}
	private void checkMasBankCode(String masBankCode) throws RemoteException {

		/*Checking whether the mas bank code exists or not*/
		QueryByExample theQuery =  new QueryByExample();
		// The Class is resolved by name on first use and cached in the static field afterwards.
		MASBankMaster masBankMaster = (MASBankMaster) theQuery.makeExamplePO(MASBankMasterClass != null ? MASBankMasterClass : (MASBankMasterClass = classForName("dm.persist.common.MASBankMaster")));
		masBankMaster.setMasterBank(Integer.parseInt(masBankCode));
		masBankMaster.setMemberType("O");
		theQuery.addRestriction("MemberType", 3);
		int rowCount = 0;
		try {
			rowCount = getDataMgr().getCountRows(theQuery);
		}
		catch(SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[] {"MASBANKMASTER"}), sqle);
		}
		if(rowCount == 0) {//No record found.There is no such bank
			throw new DMEjbException(new ExCode("no.record.for.mas.bank.code",new Object[] {masBankCode}));
		}
		
	
		
		
	}

	
	private void checkMasBranchCode(String masBankCode, String masBranchCode) throws RemoteException {

		/*Checking whether the mas branch code exists or not*/
		QueryByExample theQuery =  new QueryByExample();
		MASBranchMaster masBranchMaster = (MASBranchMaster) theQuery.makeExamplePO(masBranchMasterClass != null ? masBranchMasterClass : (masBranchMasterClass = classForName("dm.persist.common.MASBranchMaster")));
		masBranchMaster.setMasterBank(Integer.parseInt(masBankCode));
		masBranchMaster.setMasterBranch(Integer.parseInt(masBranchCode));
		masBranchMaster.setMemberType("O");
		theQuery.addRestriction("MemberType", 3);
		int rowCount = 0;
		try {
			rowCount = getDataMgr().getCountRows(theQuery);
		}
		catch(SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[] {"MASBRANCHMASTER"}), sqle);
		}
		if(rowCount == 0) {//No record found.There is no such branch
			throw new DMEjbException(new ExCode("no.record.for.mas.branch.code",new Object[] {masBankCode,masBranchCode}));
		}
		
	}

	/**
	 * Runs the maker-checker validation before reading. Returns the stopped ('S') entries from the
	 * given instrument number to toInstrNo, ordered by instrument number.
	 */
	public LostInstrument[] fetchStoppedInstruments(LostInstrument lostInstrument, long toInstrNo) throws RemoteException 
	{
		
		checkLostInstrumentMakerChecker(lostInstrument);
		QueryByExample theQuery =  new QueryByExample();
		LostInstrument lostInstrument1 = (LostInstrument)theQuery.makeExamplePO(lostInstrumentClass != null ? lostInstrumentClass : (lostInstrumentClass = classForName("dm.persist.remit.LostInstrument")));
		lostInstrument1.setBankFrom(lostInstrument.getBankFrom());
		lostInstrument1.setBranchFrom(lostInstrument.getBranchFrom());
		lostInstrument1.setInstrumentCode(lostInstrument.getInstrumentCode());
		lostInstrument1.setInstrumentSeries(lostInstrument.getInstrumentSeries());
		lostInstrument1.setInstrumentStatus("S");
		lostInstrument1.setEnteredDate(lostInstrument.getEnteredDate());
		
		lostInstrument1.setInstrumentNo(lostInstrument.getInstrumentNo());
		
		// Both ends of the range are passed as bounds on InstrumentNo.
		theQuery.addRestriction("InstrumentNo", 13, new Object[]{new Long(lostInstrument.getInstrumentNo()), new Long(toInstrNo)});
		theQuery.addRestriction("OfficerId", 10);
		
		theQuery.setOrderByFields(new String []{lostInstrument1.getDbColumnFor("InstrumentNo")});
		try {
			LostInstrument[] lostInstruments = (LostInstrument[])getDataMgr().getPOList(theQuery);
			return lostInstruments;
		}
		catch(SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[] {"LOSTINSTRUMENTS"}), sqle);
		}
		
	}

	/**
	 * A multipleAction of 10 rejects each listed number, and any other value deletes it. A
	 * non-numeric entry throws NumberFormatException after the earlier numbers in this call have
	 * already been handled.
	 */
	public void doAuthRejectLostInstrument(LostInstrument lostInstrument, String[] instrumentNos, int multipleAction) throws RemoteException
	{
		
		for(int i = 0; i < instrumentNos.length; ++i) {
			long inum = Long.parseLong(instrumentNos[i]);
			
			if(multipleAction == 10) {
				rejectLostInstrument(lostInstrument, inum);
			}
			else { //Delete
				deleteLostInstrument(lostInstrument, inum);
			}
		}
	}
	
	private void checkLostInstrumentMakerChecker(LostInstrument lostInstrument) throws RemoteException 
	{
		/*Checking for maker checker functionality*/
		boolean prmAreCreatorAuthoriserSame=AppParams.getBranchParam(lostInstrument.getBank(), lostInstrument.getBranch()).areCreatorAuthoriserSame();
		MakerCheckerInfo makerChecker = new MakerCheckerInfo();
		makerChecker.setBankCode(lostInstrument.getBankFrom());
		makerChecker.setBranchCode(lostInstrument.getBranchFrom());
		makerChecker.setInstrumentCode(lostInstrument.getInstrumentCode());
		makerChecker.setInstrumentSeries(lostInstrument.getInstrumentSeries());
		makerChecker.setInstrumentSatus(lostInstrument.getInstrumentStatus());
		makerChecker.setEnteredDate(lostInstrument.getEnteredDate());
		makerChecker.setUserCode(lostInstrument.getUserId());
		getMainMgr().validateMakerChecker(prmAreCreatorAuthoriserSame,74, makerChecker);
	}
	
	/**
	 * Writes the officer id onto the stopped ('S') entry with this number, matched on origin,
	 * instrument code, series and entered date.
	 */
	private void rejectLostInstrument(LostInstrument lostInstrument, long inum) throws RemoteException 
	{
		QueryByExample theQuery =  new QueryByExample();
		LostInstrument lostInstrument1 = (LostInstrument)theQuery.makeExamplePO(lostInstrumentClass != null ? lostInstrumentClass : (lostInstrumentClass = classForName("dm.persist.remit.LostInstrument")));
		
		lostInstrument1.setBankFrom(lostInstrument.getBankFrom());
		lostInstrument1.setBranchFrom(lostInstrument.getBranchFrom());
		lostInstrument1.setInstrumentCode(lostInstrument.getInstrumentCode());
		lostInstrument1.setInstrumentSeries(lostInstrument.getInstrumentSeries());
		lostInstrument1.setInstrumentStatus("S");
		lostInstrument1.setEnteredDate(lostInstrument.getEnteredDate());

		lostInstrument1.setInstrumentNo(inum);
		
		
		LostInstrument lostInstrument2 = new LostInstrument();
		// Primitives are cleared so the only value set on the update object is the officer id.
		lostInstrument2.initPrimitivesAsNull();
		lostInstrument2.setOfficerId(lostInstrument.getOfficerId());
		
		try {
			getDataMgr().updatePO(lostInstrument2, theQuery);
		}
		catch(SQLException sqle) {
			throw new DMEjbException(new ExCode("error.upd.table",new Object[] {"LOSTINSTRUMENTS"}), sqle);
		}
		
		
		
	}
	
	/**
	 * Removes only the stopped ('S') entry with this number. The filter matches the one used for
	 * rejection.
	 */
	private void deleteLostInstrument(LostInstrument lostInstrument, long inum) throws RemoteException 
	{
		
		QueryByExample theQuery =  new QueryByExample();
		LostInstrument lostInstrument1 = (LostInstrument)theQuery.makeExamplePO(lostInstrumentClass != null ? lostInstrumentClass : (lostInstrumentClass = classForName("dm.persist.remit.LostInstrument")));
		
		lostInstrument1.setBankFrom(lostInstrument.getBankFrom());
		lostInstrument1.setBranchFrom(lostInstrument.getBranchFrom());
		lostInstrument1.setInstrumentCode(lostInstrument.getInstrumentCode());
		lostInstrument1.setInstrumentSeries(lostInstrument.getInstrumentSeries());
		lostInstrument1.setInstrumentStatus("S");
		lostInstrument1.setEnteredDate(lostInstrument.getEnteredDate());
		
		
		lostInstrument1.setInstrumentNo(inum);
	
		try {
			getDataMgr().deletePO(theQuery);
		}
		catch(SQLException sqle) {
			throw new DMEjbException(new ExCode("error.del.table",new Object[] {"LOSTINSTRUMENTS"}), sqle);
		}
		
		
		
	}
	
	/**
	 * Updates the existing income-seepage row when one exists for the account and charge code on
	 * the branch's current date. Otherwise it inserts a new row.
	 */
	public void insertIntoIncomeseepage(AccountKey acctKey, double txnAmount, String chargeCode, long txnNum) throws RemoteException, Exception {
		IncomeSeepage[] incomeSeepageDetail = null;
		incomeSeepageDetail = fetchIncomeSeepages(acctKey.getBank(), acctKey.getBranch(), acctKey.getAcctISN(), acctKey.getBranchCurrDate(), chargeCode);

		
		if( (incomeSeepageDetail != null)  &&  (incomeSeepageDetail.length > 0) ) // There is some records matching
		{
			updateIncomeSeepage(acctKey, txnNum, chargeCode, txnAmount);
		}
		else
		{
			insertIntoIncomeseepageDetail(acctKey, txnAmount, chargeCode, txnNum);
		}
	}


	/**
	 * The filter has no date, so every row for this account and charge code is updated, whatever
	 * its entered date.
	 */
	private void updateIncomeSeepage(AccountKey acctKey, long txnNum, String chargeCode, double txnAmount) throws RemoteException
	{
		
		IDataMgr dataMgr = getDataMgr();
		QueryByExample query=new QueryByExample();
		IncomeSeepage incomeSeepage = new IncomeSeepage();
		incomeSeepage.initPrimitivesAsNull();
		String[] fieldsToIncrement=new String[]{"ChargeCode"};	
		// Both amounts are marked self-increment, so txnAmount is applied to the stored values
		// rather than given as the new total.
		incomeSeepage.setSelfIncrement("DefaultAmount");
		incomeSeepage.setSelfIncrement("ActualAmount");
		incomeSeepage.setDefaultAmount(txnAmount);
		incomeSeepage.setActualAmount(txnAmount);	
		incomeSeepage.setChargeCode(chargeCode);
		incomeSeepage.setTransactionNo(txnNum);
		
		IncomeSeepage incomeSeepageFilter = (IncomeSeepage)query.makeExamplePO(IncomeSeepageClass != null ? IncomeSeepageClass : (IncomeSeepageClass = classForName("dm.persist.remit.IncomeSeepage")));
		incomeSeepageFilter.setBank(acctKey.getBank());
		incomeSeepageFilter.setBranch(acctKey.getBranch());
		incomeSeepageFilter.setAcctIsn(acctKey.getAcctISN());
		incomeSeepageFilter.setChargeCode(chargeCode);
		try{
			dataMgr.updatePO(incomeSeepage,query,fieldsToIncrement);
		}catch(SQLException sqle){
			throw new DMEjbException(new ExCode("error.upd.table", new Object[]{incomeSeepageFilter.getTableName()}), sqle);
		}
		
	}
	
	public void insertIntoIncomeseepageDetail(AccountKey acctKey, double txnAmount, String chargeCode, long txnNum) throws RemoteException, Exception {
		IncomeSeepage incomeSeepage = new IncomeSeepage();
		incomeSeepage.setBank(acctKey.getBank());
		incomeSeepage.setBranch(acctKey.getBranch());
		incomeSeepage.setEnteredDate(acctKey.getBranchCurrDate());
		incomeSeepage.setEnteredTime(DateUtil.getTimestamp(acctKey.getBranchCurrDate()));
		incomeSeepage.setModule(acctKey.getModule());
		incomeSeepage.setScheme(acctKey.getScheme());
		incomeSeepage.setAcctNo(acctKey.getAcctNo());
		incomeSeepage.setOperatorId(acctKey.getUserCode());
		incomeSeepage.setChargeCode(chargeCode);
		incomeSeepage.setDefaultAmount(txnAmount);
		incomeSeepage.setActualAmount(txnAmount);
		incomeSeepage.setTransactionNo(txnNum);
		incomeSeepage.setAcctIsn(acctKey.getAcctISN());
		try {
			getDataMgr().insertPO(incomeSeepage);
		}
		catch(SQLException sqle) {
			throw new DMEjbException(new ExCode("error.ins.table", new Object[] {"INCOMESEEPAGE"}), sqle);
		}
		
		
	}

	/**
	 * Follows the same update-or-insert rule as insertIntoIncomeseepage, keyed by account, charge
	 * code and branch current date.
	 */
	public void insertIntoChangestxn(AccountKey acctKey, long txnNum, String chargeCode, double txnAmount, String option) throws RemoteException, Exception 
	{
		ChangesTxn[] changestxnDetails = null;
		changestxnDetails = fetchChangesTxns(acctKey.getBank(), acctKey.getBranch(), acctKey.getAcctISN(), acctKey.getBranchCurrDate(), chargeCode);
		
		
		if( (changestxnDetails != null)  &&  (changestxnDetails.length > 0) ) // There is some records matching
		{
			//updateChange Txn
			updateChargeTxn(acctKey, txnNum, chargeCode, txnAmount, option);
		}
		else
		{
			insertChangestxnDetail(acctKey, txnNum, chargeCode, txnAmount, option);
		}
		
	}

	/**
	 * New rows start with status "I", with the entered and modified amounts both equal to
	 * txnAmount.
	 */
	public void insertChangestxnDetail(AccountKey acctKey, long txnNum, String chargeCode, double txnAmount, String option) throws RemoteException, Exception {
		long acctISN=0;
		acctISN=acctKey.getAcctISN();
		ChangesTxn changeTxns=new ChangesTxn();
		changeTxns.setBank(acctKey.getBank());
		changeTxns.setBranch(acctKey.getBranch());
		changeTxns.setModule(acctKey.getModule());
		changeTxns.setScheme(acctKey.getScheme());
		changeTxns.setAcctNo(acctKey.getAcctNo());
		changeTxns.setAcctIsn(acctISN);
		changeTxns.setEnteredDate(acctKey.getBranchCurrDate());
		changeTxns.setEnteredBy(acctKey.getUserCode());
		changeTxns.setStatus("I");
		changeTxns.setChargeCode(chargeCode);
		changeTxns.setEnteredAmount(txnAmount);
		changeTxns.setModifiedAmount(txnAmount);
		changeTxns.setOptions(option);
		// The transaction number is stored as the batch number. deleteChangesTxn matches its
		// voucherNo against this field.
		changeTxns.setBatchNo(txnNum);
		try {
			getDataMgr().insertPO(changeTxns);
		}
		catch(SQLException sqle) {
			throw new DMEjbException(new ExCode("error.ins.table", new Object[] {changeTxns.getTableName()}), sqle);
		}
	}

	/**
	 * Proceeds only when both the charge and the charges-master rows are found. Otherwise it
	 * throws no.recs.in.table for CHARGESMASTER.
	 */
	public String recoverChargesManually(AccountKey acctKey, String chargeCode, String option, Date applicationDate)
		throws RemoteException {
		
		Charge charge =  fetchCharge(acctKey.getBank(), acctKey.getBranch(), chargeCode);
		
		if((fetchSchargeMasterRows(acctKey.getBank(), acctKey.getBranch(), chargeCode)!=null) && charge!=null)
		{
			return recoverCharges(acctKey, chargeCode, option, applicationDate);
		}
		else
		{
			throw new DMEjbException(new ExCode("no.recs.in.table", new Object[] {"CHARGESMASTER"}));
		}
	}

	// insertIntoExceptionalTxns
	public void insertIntoExceptionalTxns(AccountKey acctKey, long txnNum, String exceptionCode, double txnAmount) throws RemoteException, Exception {
		long acctISN=0;
		acctISN=acctKey.getAcctISN();
		ExceptionalTxns exceptionTxns=new ExceptionalTxns();
		exceptionTxns.setBank(acctKey.getBank());
		exceptionTxns.setBranch(acctKey.getBranch());
		exceptionTxns.setModule(acctKey.getModule());
		exceptionTxns.setScheme(acctKey.getScheme());
		exceptionTxns.setAcctNo(acctKey.getAcctNo());
		exceptionTxns.setAcctIsn(acctISN);
		exceptionTxns.setTransactionDate(acctKey.getBranchCurrDate());
		exceptionTxns.setEnteredTime(DateUtil.getTimestamp(acctKey.getBranchCurrDate()));
		exceptionTxns.setOperatorId(acctKey.getUserCode());
		exceptionTxns.setExceptionCode(exceptionCode);
		exceptionTxns.setTransactionAmount(txnAmount);
		exceptionTxns.setTransactionNo(txnNum);
		try {
			getDataMgr().insertPO(exceptionTxns);
		}
		catch(SQLException sqle) {
			throw new DMEjbException(new ExCode("error.ins.table", new Object[] {exceptionTxns.getTableName()}), sqle);
		}
	}

	
	
	
	/**
	 * Deletes every exceptional transaction with this bank, branch, transaction number and date.
	 * Deleting none is not treated as an error.
	 */
	public void deleteExceptionalTxns(String bank,String branch,long voucherNo, Date voucherDate) throws RemoteException
	{
		QueryByExample query=new QueryByExample();
		ExceptionalTxns exceptionalTxnsFilter = (ExceptionalTxns)query.makeExamplePO(ExceptionalTxnsClass != null ? ExceptionalTxnsClass : (ExceptionalTxnsClass = classForName("dm.persist.trans.ExceptionalTxns")));
		
		exceptionalTxnsFilter.setBank(bank);
		exceptionalTxnsFilter.setBranch(branch);
		exceptionalTxnsFilter.setTransactionNo(voucherNo);
		exceptionalTxnsFilter.setTransactionDate(voucherDate);
		IDataMgr mgr = getDataMgr();
		try {
			mgr.deletePO(query);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.deleting.record.from.table",new Object[] {exceptionalTxnsFilter.getTableName()}), sqle);
		}
	}
	
	
	/**
	 * Deletes by batch number and entered date, the fields insertChangestxnDetail fills from
	 * txnNum and the branch current date.
	 */
	public void deleteChangesTxn(String bank,String branch,long voucherNo, Date batchDate) throws RemoteException
	{
		QueryByExample query=new QueryByExample();
		ChangesTxn changesTxnsFilter = (ChangesTxn)query.makeExamplePO(changesTxnClass != null ? changesTxnClass : (changesTxnClass = classForName("dm.persist.accounts.ChangesTxn")));
		
		changesTxnsFilter.setBank(bank);
		changesTxnsFilter.setBranch(branch);
		changesTxnsFilter.setBatchNo(voucherNo);
		changesTxnsFilter.setEnteredDate(batchDate);
		IDataMgr mgr = getDataMgr();
		try {
			mgr.deletePO(query);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.deleting.record.from.table",new Object[] {changesTxnsFilter.getTableName()}), sqle);
		}
	}
	
	/**
	 * Deletes by transaction number and entered date, matching the values
	 * insertIntoIncomeseepageDetail stores.
	 */
	public void deleteIncomeSeepage(String bank,String branch,long transNo, Date enteredDate) throws RemoteException
	{
		QueryByExample query=new QueryByExample();
		IncomeSeepage incomeSeepageFilter = (IncomeSeepage)query.makeExamplePO(IncomeSeepageClass != null ? IncomeSeepageClass : (IncomeSeepageClass = classForName("dm.persist.remit.IncomeSeepage")));
		
		incomeSeepageFilter.setBank(bank);
		incomeSeepageFilter.setBranch(branch);
		incomeSeepageFilter.setTransactionNo(transNo);
		incomeSeepageFilter.setEnteredDate(enteredDate);
		IDataMgr mgr = getDataMgr();
		try {
			mgr.deletePO(query);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.deleting.record.from.table",new Object[] {incomeSeepageFilter.getTableName()}), sqle);
		}
	}


}
