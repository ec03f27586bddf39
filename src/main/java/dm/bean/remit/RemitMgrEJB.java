package dm.bean.remit;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.bean.common.RestrictionConstants;
import dm.bean.utils.WhereCondition;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.common.RangeConstraints;
import dm.persist.common.SPInfo;
import dm.persist.remit.InRemRegister;
import dm.persist.remit.InstrumentChargeTxnLink;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.OutRemHistory;
import dm.persist.remit.OutRemRegister;
import dm.persist.remit.ReconciliationInfo;
import dm.persist.remit.RemitCancelInfo;
import dm.persist.remit.TCGCSchedules;
import dm.persist.reports.ReportFormInfo;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;
import javax.sql.RowSet;
import dm.common.DateUtil;
import dm.persist.accounts.GeneralLedger;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.Charge;
import dm.persist.common.FixedCodeLookup;
import dm.persist.common.GlobalCharge;
import dm.persist.cust.MisSubCode;
import dm.persist.remit.InstrumentTxnLink;
import dm.persist.remit.OutRemAIMas;
import dm.persist.trans.ReconInfo;
import dm.persist.trans.Voucher;
import dm.persist.trans.VoucherInfo;
import dm.persist.remit.ForeignExchangeAgent;
import dm.persist.remit.TCGCIssueDetails;
import dm.bean.common.IDataMgr;
import dm.persist.common.BranchParam;
import dm.persist.common.DMPersist;
import dm.persist.common.MASBranchMaster;
import dm.persist.remit.LostInstrument;
import dm.persist.remit.RemitInstrumentInfo;
import java.util.Hashtable;
import dm.persist.remit.TCGCScheduleMaster;
import dm.persist.reports.FormResultItem;
import dm.persist.remit.RemAdviseHeader;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHeader;
import dm.persist.common.ExchangeRate;
import dm.persist.remit.RemAdviseDetail;
import java.text.SimpleDateFormat;
import dm.common.TextUtil;
import dm.persist.trans.Transaction;
import dm.persist.common.BranchMaster;
import dm.persist.common.Currency;
import dm.persist.common.IBRMaster;
import dm.persist.remit.ForeignExchangePurposeCode;
import dm.persist.accounts.CustomerAccount;
import dm.persist.common.Module;
import dm.persist.trans.CashTxnBatchLine;
import dm.persist.trans.ClearingTypeCode;
import dm.persist.trans.InwardBatchDetail;
import dm.persist.trans.InwardBatchHeader;
import java.util.List;
import dm.persist.remit.RemitSerialBranchWise;
import dm.persist.trans.CashTxnBatchHdr;
import dm.persist.trans.RejectionCode;
import dm.persist.common.User;
import dm.bean.daily.IDailyMgr;
import dm.bean.daily.IDailyMgrHome;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.common.LockInfo;
import javax.ejb.CreateException;
import dm.bean.accounts.IAccountMgr;
import dm.bean.accounts.IAccountMgrHome;
import dm.bean.cust.ICustMgr;
import dm.bean.cust.ICustMgrHome;
import dm.bean.trans.ICashMgr;
import dm.bean.trans.ICashMgrHome;
import dm.bean.trans.IInstrumentMgr;
import dm.bean.trans.IInstrumentMgrHome;
import dm.bean.trans.ITransferMgr;
import dm.bean.trans.ITransferMgrHome;
import dm.bean.trans.ITxnMgr;
import dm.bean.trans.ITxnMgrHome;
import dm.common.DMRuntimeException;
import dm.persist.accounts.TDInterestPayHist;
import dm.persist.accounts.TDInterestSI;
import dm.persist.remit.InventoryBook;
import dm.persist.remit.TCGCHeader;
import dm.persist.remit.TCGCInventory;
import dm.persist.remit.DeletedInventory;
import dm.persist.remit.TCGCPurchaseHeader;
import dm.persist.common.AuditTrail;
import dm.persist.accounts.AccountBase;
import dm.persist.common.Scheme;
import dm.persist.loans.ReFundLoanInfo;
import dm.persist.trans.BranchRecon;
import dm.persist.trans.TransferInfo;
import dm.persist.remit.StaleMarkDDInfo;
import dm.persist.trans.VoucherHeader;
import dm.bean.accounts.ITermDepositMgr;
import dm.bean.accounts.ITermDepositMgrHome;
import dm.persist.remit.RemittanceCharge;
import dm.persist.accounts.ChangesTxn;
import dm.persist.common.MASBankMaster;
import dm.persist.common.MakerCheckerInfo;
import dm.persist.remit.IncomeSeepage;
import dm.persist.trans.ExceptionalTxns;
import dm.persist.accounts.ChargeOption;
import dm.persist.common.SchemeCharge;
import dm.persist.remit.RemHdrDetailInfo;
import dm.persist.remit.RemAdvHistory;
import dm.common.Utils;

/**
 * Session bean for outward and inward remittance registers, instrument cancellation,
 * reconciliation and TCGC schedules.
 */
@SuppressWarnings({"unchecked", "rawtypes"})
public class RemitMgrEJB extends DMBean {

	// Lazily resolved persistent-object classes used for query-by-example
    // Persistence classes, loaded lazily on first use
	// cached persistence classes used as query-by-example templates
    // Lazily resolved persistent classes used as query-by-example templates.
	/**
	 * Each Class field used below is loaded by name the first time it is needed and reused on
	 * later calls.
	 */
	/**
	 * These class references are filled by classForName on first use and reused by the example
	 * queries below.
	 */
	/**
	 * Class handles for query-by-example, filled on first use by the lookup methods and shared by
	 * every instance of this bean.
	 */
    /*
     * Cached instances of <code>Class</code> meta information for
     * persistent classes, loaded lazily by name.
     */
  /**
   * Persistent classes resolved lazily by name and shared across all instances of the bean.
   */
    /**
     * Class objects are loaded on first use and cached in these shared static fields. Two threads
     * racing only load the same class twice.
     */
    /*
     * Cached Class objects of the persistent types, resolved lazily by name
     */

	/**
	 * These fields cache persistence classes resolved by name; each stays null until first used.
	 */
    //------------------------------------------------------------------------
    //  Cached class literals
    //------------------------------------------------------------------------
    /**
     * Each Class field starts null and is filled by classForName on first use. Later calls reuse
     * the resolved class through the same ternary pattern.
     */
	// Class variable initialization
	public static Class instrumentTypeClass;
	/**
	 * Class handles for query-by-example, filled on first use by the lookup methods and shared by
	 * every instance of this bean.
	 */
    /**
     * Cached instance of <code>Class</code> meta information for
     * class <code>OutRemRegister</code>.
     */
    /**
     * Like the other Class fields here, set on first use by the "field == null ? (field =
     * classForName(...)) : field" idiom and reused afterwards.
     */
	public static Class outRemRegisterClass;
	/**
	 * Class handles for query-by-example, filled on first use by the lookup methods and shared by
	 * every instance of this bean.
	 */
	public static Class inRemRegisterClass;
	/**
	 * Class handles for query-by-example, filled on first use by the lookup methods and shared by
	 * every instance of this bean.
	 */
    /**
     * Cached instance of <code>Class</code> meta information for
     * class <code>InstrumentChargeTxnLink</code>.
     */
	public static Class instrumentChargeTxnLinkClass;
	public static Class tcgcSchedulesClass;
	public static Class cachedClassF;
	public static Class cachedClassG;
	public static Class cachedClassH;
	public static Class cachedClassI;
	public static Class cachedClassJ;
	public static Class cachedClassK;
	public static Class cachedClassL;
	public static Class cachedClassM;
	public static Class cachedClassN;
	public static Class cachedClassO;
	public static Class cachedClassP;
	public static Class cachedClassQ;
	public static Class cachedClassR;
	public static Class cachedClassS;
	public static Class cachedClassT;
	public static Class cachedClassU;
	public static Class cachedClassV;
	public static Class cachedClassW;
	public static Class cachedClassX;
	public static Class cachedClassY;
	public static Class cachedClassZ;
	public static Class cachedClassUpperA;
	public static Class cachedClassUpperB;
	public static Class cachedClassUpperC;
	public static Class cachedClassUpperD;
	public static Class cachedClassUpperE;
	public static Class cachedClassUpperF;
	public static Class cachedClassUpperG;
	public static Class cachedClassUpperH;
	public static Class cachedClassUpperI;
	public static Class cachedClassUpperJ;
	public static Class cachedClassUpperK;
	public static Class cachedClassUpperL;
	public static Class cachedClassUpperM;
	public static Class cachedClassUpperN;
	public static Class cachedClassUpperO;
	public static Class cachedClassUpperP;
	public static Class cachedClassUpperQ;
	public static Class cachedClassUpperR;
	public static Class cachedClassUpperS;
	public static Class cachedClassUpperT;
	public static Class cachedClassUpperU;

	
	@SuppressWarnings("boxing")
	public InRemRegister[] checkInstrumentCode(String bank, String branchCode,
			String instrumentCode, boolean recStatus) throws RemoteException {
		QueryByExample qbe;
		InstrumentType it;
		InstrumentType instrumentType = null;
		boolean outRemAllowed;
		String instrumentOfType;

		qbe = new QueryByExample();
		
		// The class is resolved on first use and cached in the static field; later calls reuse it.
		it = (InstrumentType) qbe
				.makeExamplePO((Class<?>) (instrumentTypeClass == null ? (instrumentTypeClass = classForName("dm.persist.remit.InstrumentType"))
						: instrumentTypeClass));
		it.setBank(bank);
		it.setInstrumentCode(instrumentCode);

		try {
			// No matching instrument type gives null here and is reported as an invalid code
			// below.
			instrumentType = (InstrumentType) getDataMgr().getPO(qbe);
		} catch (SQLException ex) {
			ExCode exObj = new ExCode("error.fetching.instrument.code");
			throw new DMEjbException(exObj);
		}
		if (instrumentType == null) {
			Object[] args = new Object[] { instrumentCode };
			throw new DMEjbException(new ExCode("invalid.instrument.code", args));
		}
		instrumentOfType = instrumentType.getInstrumentOfType();
		outRemAllowed = instrumentType.isOutwardRemitAllowed();
		// Reconciliation is allowed only for instrument types "M" or "A" whose outward remittance
		// flag is off; any other type, or an outward-enabled one, is rejected with the instrument
		// code as argument.
		if (!((instrumentOfType.equals("M") == true) || (instrumentOfType
				.equals("A") == true))
				|| (outRemAllowed == true)) {
			Object[] args = new Object[] { instrumentCode };
			throw new DMEjbException(new ExCode("reconciliation.not.allowed",
					args));
		}
		InRemRegister[] rows = fetchInRemRegisters(bank, branchCode,
				instrumentCode, recStatus);
		return rows;
	}

	public OutRemRegister getOutRemRegister(OutRemRegister outRemRegister)
			throws RemoteException {

		QueryByExample qbe;
		OutRemRegister ePO;
		OutRemRegister outRemReg;

		qbe = new QueryByExample();

		ePO = (OutRemRegister) qbe
				.makeExamplePO((Class<?>) (outRemRegisterClass == null ? (outRemRegisterClass = classForName("dm.persist.remit.OutRemRegister"))
						: outRemRegisterClass));
		ePO.setBank(outRemRegister.getBank());
		ePO.setBranch(outRemRegister.getBranch());
		ePO.setInstrumentCode(outRemRegister.getInstrumentCode());
		ePO.setRegisterSerialNo(outRemRegister.getRegisterSerialNo());

		try {
			// Returns null when no register matches the four key fields.
			outRemReg = (OutRemRegister) getDataMgr().getPO(qbe);

		} catch (SQLException ex) {
			ExCode exObj = new ExCode("error.fetching.instrument.code");
			throw new DMEjbException(exObj, ex);
		}

		return outRemReg;
	}

    public void updateStatementDate(ReconciliationInfo[] reconInfoArr,
			InRemRegister[] inRemRegisters, String mode) throws RemoteException {
    	/*
    	 * Updates the statementdate & RECSTATUS of InRemRegister
    	 * 			if mode = ENTRY : RECSTATUS - E , statementdate - notnull
    	 * 			if mode = AUTHORIZE : RECSTATUS - A , statementdate - notnull, recdate - not null
    	 * 			if mode = REJECT : RECSTATUS - N, statementdate & recdate - null
    	 */
		QueryByExample[] qbeArr = new QueryByExample[inRemRegisters.length];
		InRemRegister[] oldRegisters = new InRemRegister[inRemRegisters.length];
		InRemRegister[] newRegisters = new InRemRegister[inRemRegisters.length];
		Date statementdate;
		Date recdate;
		
		// The advise headers and details are updated before any register update is built.
		updateRemAdviseStatus(reconInfoArr,mode);
		for (int i = 0; i < inRemRegisters.length; i++) {
		
		
			qbeArr[i] = new QueryByExample();

			// The key fields copied below select the register row; the new row carries only the
			// values for the chosen mode.
			oldRegisters[i] = (InRemRegister) qbeArr[i]
					.makeExamplePO((Class<?>) (inRemRegisterClass == null ? (inRemRegisterClass = classForName("dm.persist.remit.InRemRegister"))
							: inRemRegisterClass));
			statementdate = inRemRegisters[i].getStatementdate();
			recdate  = inRemRegisters[i].getRecdate();			
			oldRegisters[i].setBank(inRemRegisters[i].getBank());
			oldRegisters[i].setBranch(inRemRegisters[i].getBranch());
			oldRegisters[i].setInstrumentCode(inRemRegisters[i].getInstrumentCode());
			oldRegisters[i].setInstrumentSeries(inRemRegisters[i].getInstrumentSeries());
			oldRegisters[i].setInstrumentNo(inRemRegisters[i].getInstrumentNo());
			oldRegisters[i].setRegisterSerialNo(inRemRegisters[i].getRegisterSerialNo());			
			
			newRegisters[i] = new InRemRegister(); 
			// A mode other than the three below leaves the new row without a status.
			newRegisters[i].initPrimitivesAsNull();
			if (mode.equals("ENTRY")) {
				newRegisters[i].setRecstatus("E");
				newRegisters[i].setStatementdate(statementdate);
			} else if (mode.equals("REJECT")) {
				newRegisters[i].setRecstatus("N");	
				// Forcing these fields into the update writes them even though they were never
				// set, which clears both dates on reject.
				newRegisters[i].forceUpdate("Statementdate");
				newRegisters[i].forceUpdate("Recdate");
			} else if (mode.equals("AUTHORIZE")) {
				newRegisters[i].setRecstatus("A");
				newRegisters[i].setRecdate(recdate);
				newRegisters[i].setStatementdate(statementdate);
			}

		}
		updateInRemRegisters(oldRegisters, newRegisters, qbeArr);
    
    }

    

	public Integer[] authorizeRejectRecon(ReconciliationInfo[] reconInfo,
			InRemRegister[] inRemRegisters, String mode) throws RemoteException {
		
		
		ArrayList<Integer> txnNoList = new ArrayList<Integer>();
		int txnNo;
		String instrType = "";
		// The instrument type comes from the first register only, so every register passed in is
		// treated as having that bank and instrument code.
		if (inRemRegisters != null && inRemRegisters.length !=0 ){
		InstrumentType instrType1 = fetchInstrumentType(inRemRegisters[0].getBank(),
				inRemRegisters[0].getInstrumentCode());
		instrType =  instrType1.getInstrumentOfType();
		}
		// Callers get a single 0 when nothing was posted.
		Integer[]txnNoArray = new Integer[]{new Integer(0)};
		for (int i = 0; i < inRemRegisters.length; i++) {
			if (instrType == null){
				instrType = "";
			}
			// Register entries are posted only when authorizing, and never for type "A",
			// case-insensitively.
			if ((mode.equals("AUTHORIZE")) && (!(instrType.equalsIgnoreCase("A"))) )   {
				
				txnNo = postRegisterEntries(inRemRegisters[i]);
				
				Integer txnNoInteger = new Integer(txnNo); 
				txnNoList.add(txnNoInteger);
			} 
		} // end for loop
		
				
		if (txnNoList.size() > 0) {
			txnNoArray = txnNoList.toArray(new Integer[0]);
		}
		
		// Postings happen before the statement dates and status are written.
		updateStatementDate(reconInfo,inRemRegisters,mode);
		return txnNoArray;
	}

    @SuppressWarnings("boxing")
	public RangeConstraints[] fetchInstrumentTypes(String bank,
			String tableName, String columnName) throws RemoteException {
		String query1 = "SELECT DISTINCT A.SHORTDESC,A.LONGDESC FROM RANGECONSTRAINTS  A, INSTRUMENTTYPES B ";

		WhereCondition whereCondition = null;
		whereCondition = buildInstrumentTypeCondition(bank, tableName,
				columnName, true);
		String query = query1 + whereCondition.toString();

		RangeConstraints[] rangeConstraints = fetchRangeConstraints(query,
				(Object[]) null);
		return rangeConstraints;

	}

	// Quotes a value as an SQL string literal, doubling embedded quotes
	private static String quoteSql(Object value) {
		return "'" + String.valueOf(value).replace("'", "''") + "'";
	}

	// Adds each status of a caller's quoted list such as 'I','D' to the bound values and returns
	// the IN list of their placeholders, (?,?)
	private static String bindStatusList(String statusList, List values) {
		String[] statuses = String.valueOf(statusList).split(",");
		StringBuffer marks = new StringBuffer("(");
		for (int i = 0; i < statuses.length; i++) {
			values.add(statuses[i].trim().replaceAll("^'|'$", ""));
			marks.append(i == 0 ? "?" : ",?");
		}
		return marks.append(")").toString();
	}

	@SuppressWarnings("boxing")
	private WhereCondition buildInstrumentTypeCondition(String bank,
			String tableName, String columnName, boolean outward) {
		WhereCondition whereCond = new WhereCondition("B.BANK", quoteSql(bank));
		whereCond.addAndClause("A.TABLENAME", quoteSql(tableName));
		whereCond.addAndClause("A.COLUMNNAME", quoteSql(columnName));
		whereCond.addAndClause("A.SHORTDESC", 2, "('CH','REC')");
		// Column-to-column clause that joins range constraints to instrument types on the short
		// description.
		whereCond.addAndClause("A.SHORTDESC", "B.SHORTDESCRIPTION");
		if (outward) {
			whereCond.addAndClause("B.OWREMITALLOWED", "'Y'");
		} else {
			whereCond.addAndClause("B.IWREMITALLOWED", "'Y'");
		}

		return whereCond;
	}

	public RemitCancelInfo fetchInstrumentDetailsForAuth(
			OutRemRegister regForCancel) throws RemoteException {

		RemitCancelInfo remitCancelInfo = new RemitCancelInfo();
		WhereCondition where = new WhereCondition("A.BANK",
				quoteSql(regForCancel.getBank()));
		where.addAndClause("A.BRANCH", quoteSql(regForCancel.getBranch()));
		where.addAndClause("A.INSTRUMENTCODE",
				quoteSql(regForCancel.getInstrumentCode()));
		where.addAndClause("A.INSTRUMENTNO", String.valueOf(regForCancel
				.getInstrumentNo()));
		where.addAndClause("A.REGISTERSRNO",
				quoteSql(regForCancel.getRegisterSerialNo()));
        where.addAndClause("A.INSTRUMENTSTATUS", 0, "('C')");
        where.addAndClause("B.SHORTDESCRIPTION",
				quoteSql(regForCancel.getShortDesc()));
		where.addAndClause("A.BANK", "B.BANK");
		where.addAndClause("A.INSTRUMENTSERIES",
				quoteSql(regForCancel.getInstrumentSeries()));
		where.addAndClause("A.INSTRUMENTCODE", "B.INSTRUMENTCODE");

		String queryString = "SELECT A.*,B.SHORTDESCRIPTION FROM OUTREMREGISTER A, INSTRUMENTTYPES B "
				+ where.toString();

		try {
			RowSet rowSet = getDataMgr().getRowSet(queryString,(Object[]) null);

			// The inward-marking check runs after the query and before the empty-result check, so
			// its error wins over "no records".
			checkNotInwardMarked(regForCancel);

			if (rowSet == null || !rowSet.first()) {
				Object[] objArr = new Object[] { "OUTREMREGISTER" };
				throw new DMEjbException(new ExCode("no.recs.in.table", objArr));
			}

			remitCancelInfo = fillCancelInfo(remitCancelInfo, regForCancel,
					rowSet);

			return remitCancelInfo;
		} catch (SQLException ex) {
			Object[] objArr = new Object[] { "OUTREMREGISTER" };
			ExCode exCode = new ExCode("error.fetch.table", objArr);
			throw new DMEjbException(exCode, ex);
		}

	}

	public RemitCancelInfo authCancelOutRemit(RemitCancelInfo remitCancelInfo, String ret)
			throws RemoteException {
		OutRemRegister register = remitCancelInfo.getOutRemRegister();
		String bank = register.getBank();
		String branch = register.getBranch();
		String regSerialNo = register.getRegisterSerialNo();
		String instCode = register.getInstrumentCode();
		String seriesNo = register.getInstrumentSeries();
		String insNo = String.valueOf(register.getInstrumentNo());
		String drawBank = register.getDraweeBank();
		String drawBranch = register.getDraweeBranch();
		Date sysDate = AppParams.getBranchParam(bank, branch).getCurrentDay();
		Object[] arrConfSource = { bank, branch, sysDate, ret,
				remitCancelInfo.getUserCode(), regSerialNo, "", drawBank,
				drawBranch, instCode, seriesNo, insNo };
		int[] isOut = { Types.INTEGER, Types.VARCHAR };

		SPInfo spInfo = null;
		try {
			// The cancel batch is locked before the procedure runs, so the procedure and the later
			// batch lookups see the same batch.
			lockCancelBatch(remitCancelInfo);
			// Twelve inputs plus the two output types in isOut give the fourteen placeholders;
			// arrConfSource must stay in the procedure's parameter order, with the empty string
			// holding the seventh slot.
			spInfo = getDataMgr().callProcedure(
					"{call DMSP_CancelAuthOutInst(?,?,?,?,?,?,?,?,?,?,?,?,?,?)}",
					arrConfSource, isOut);
			// Form 4 is updated only for return code "R" on acquiring ("A") instrument types.
			if (ret != null && ret.equalsIgnoreCase("R") && isAcquiringInstrumentType(bank, instCode)){
				updateForm4Send(remitCancelInfo.getOutRemRegister(),false);
			}
			
			long transNo = getCancelBatchNo(remitCancelInfo, ret);
			remitCancelInfo.setBankCode(bank);
			remitCancelInfo.setBranchCode(branch);
			remitCancelInfo.setTxnNumber(transNo);
			remitCancelInfo.setBatchNo(remitCancelInfo.getTransferBatchNo());
			remitCancelInfo.setReturnCode(spInfo.getReturnCode());
			boolean isReconRequired = AppParams.getBankParam(bank).isReconRequired();
			// Mode 10 is the default; a return code of "R" selects mode 11 for the reconciliation
			// step.
			int mode = 10;
			if(ret.equalsIgnoreCase("R")){
				mode = 11;
			}
			
			if (isReconRequired) {
				updateCancelBranchRecon(remitCancelInfo, mode);
			}

		} catch (SQLException e) {

			// When the procedure returned before failing, its display message is reported;
			// otherwise the SQL exception's own message is used.
			Object[] objArr = { spInfo != null ? spInfo.getDisplayMessage() : e.getMessage() };
			ExCode ex = new ExCode("proc.failed.with.reason", objArr);
			throw new DMEjbException(ex, e);
		}
		return remitCancelInfo;
	}

	/**
	 * Yields the instrument transaction number linked to the transfer batch, not a batch number.
	 */
	private long getCancelBatchNo(RemitCancelInfo remitCancelInfo, String ret)
			throws RemoteException {
		long cashTransNo = 0;
		long transTransNo = 0;
		OutRemHistory outRemHistory = remitCancelInfo.getOutRemHistory();
		OutRemRegister outRemRegister = remitCancelInfo.getOutRemRegister();
		if (outRemHistory != null
				&& (outRemHistory.getModeOfPayment()
						.equalsIgnoreCase("R"))) {
			transTransNo = remitCancelInfo.getTransferBatchNo();
		}
		// A cash transaction number is looked up only for return code "A" with mode of payment
		// "R"; every other combination returns 0.
		if (ret.equalsIgnoreCase("A")
				&& (outRemHistory.getModeOfPayment()
						.equalsIgnoreCase("R"))) {

			cashTransNo = getInstrumentTxnNo(outRemRegister.getBank(),outRemRegister.getBranch(), transTransNo);

		}
		
		
		return cashTransNo;
	}

	private long getInstrumentTxnNo(String bank, String branch, long batchNo)
			throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		InstrumentChargeTxnLink instrumentTxn = (InstrumentChargeTxnLink) qbe
				.makeExamplePO((instrumentChargeTxnLinkClass == null ? (instrumentChargeTxnLinkClass = classForName("dm.persist.remit.InstrumentChargeTxnLink"))
						: instrumentChargeTxnLinkClass));
		instrumentTxn.setBank(bank);
		instrumentTxn.setBranch(branch);
		instrumentTxn.setBatchNo(batchNo);
		InstrumentChargeTxnLink instChrgTxn = null;
		long instrTxnNo = 0;
		try {
			 instChrgTxn = (InstrumentChargeTxnLink) getDataMgr()
					.getPO(qbe);
		} catch (SQLException sqle) {
			Object[] str = new Object[] { "INSTRCHRGTXNLNK" };
			ExCode exCode = new ExCode("error.fetch.table", str);
			throw new DMEjbException(exCode, sqle);
		}
		// No link row for the bank, branch and batch gives 0.
		if (instChrgTxn != null){
			instrTxnNo = instChrgTxn.getInstrumentTransactionNo();
		}
			

		return instrTxnNo;
	}

	

	private RemitCancelInfo applyCancelHistory(OutRemRegister outRemRegister,RemitCancelInfo remitCancelInfo)
			throws RemoteException {
		OutRemHistory outRemHistory = null;
		Date sysdate = AppParams.getBranchParam(outRemRegister
				.getBank(), outRemRegister.getBranch()).getCurrentDay();
		// Only the cancellation history entry ("C") recorded on the branch's current business day
		// is considered.
		outRemHistory = findCancelRequestHistory(
				outRemRegister.getBank(), outRemRegister.getBranch(),
				outRemRegister.getRegisterSerialNo(), "C",
				sysdate);
		if (outRemHistory != null) {
			if (outRemHistory.getModeOfPayment().equalsIgnoreCase(
					"R")) {
				long actionTxnNo = outRemHistory.getActionTransactionNo();
				findInstrumentTxnBatchNo(outRemRegister.getBank(),
						outRemRegister.getBranch(), sysdate, actionTxnNo);
			}
		}
		// Cash payments ("C") take the transfer batch from the cash transaction and keep the
		// action transaction number as the cash batch; other modes take it from the transfer
		// detail and set the cash batch to 0.
		if (outRemHistory != null
				&& (outRemHistory.getModeOfPayment()
						.equalsIgnoreCase("C"))) {
			long transNo = getCashTxnTransferBatchNo(outRemRegister
					.getBank(), outRemRegister.getBranch(), outRemHistory.getActionTransactionNo());
			remitCancelInfo.setTransferBatchNo(transNo);
			remitCancelInfo.setCashBatchNo(outRemHistory.getActionTransactionNo());
		} else {
			long transferBatchNo = findTransferDetailBatchNo(
					outRemRegister.getBank(), outRemRegister.getBranch(), outRemHistory.getActionTransactionNo());
			remitCancelInfo.setTransferBatchNo(transferBatchNo);
			remitCancelInfo.setCashBatchNo(0);
		}
		remitCancelInfo.setOutRemHistory(outRemHistory);
		return remitCancelInfo;
	}

	@SuppressWarnings("boxing")
	private RemitCancelInfo fillCancelInfo(RemitCancelInfo remitCancelInfo,
			OutRemRegister regForCancel, RowSet rowSet)
			throws RemoteException, SQLException {

		OutRemRegister outRegForCancel;

		/* get the default Country and State from branch params */
		String defaultCountryCode = AppParams.getBranchParam(regForCancel
				.getBank(), regForCancel.getBranch()).getDefaultCountry();
		String defaultStateCode = AppParams.getBranchParam(regForCancel
				.getBank(), regForCancel.getBranch()).getDefaultState();

		rowSet.beforeFirst();
		while (rowSet.next()) {
			outRegForCancel = new OutRemRegister(rowSet);
			if (rowSet.getString("SHORTDESCRIPTION") != null) {
				outRegForCancel
						.setShortDesc(rowSet.getString("SHORTDESCRIPTION"));
			}

			// A blank or missing country replaces both country and state with the branch defaults,
			// even when a state was already present.
			if (outRegForCancel.getCountryCode() == null || outRegForCancel.getCountryCode().trim().equals("")) {
				outRegForCancel.setStateCode(defaultStateCode);
				outRegForCancel.setCountryCode(defaultCountryCode);
			}
			
			
			checkRevokable(rowSet.getString("INSTRUMENTSTATUS"));
			// History is looked up from the request register, not the fetched row, so every row
			// yields the same history values.
			remitCancelInfo = applyCancelHistory(regForCancel, remitCancelInfo);
			

			if (rowSet.getString("DRAWEEBANK") != null && rowSet.getString("DRAWBRANCH") != null) {
				String[] bankNameAndBrclass = fetchBankAndBranchNames(rowSet
						.getString("draweebank"), rowSet
						.getString("drawbranch"));

				if (bankNameAndBrclass == null || bankNameAndBrclass.length == 0) {

					Object[] args = new Object[] { "BANKMASTER" };
					throw new DMEjbException(new ExCode("error.fetch.table",
							args));

				}
				// The lookup returns the bank name at index 0 and the branch name at index 1.
				outRegForCancel.setDraweeBankName(bankNameAndBrclass[0]);
				outRegForCancel.setDraweeBranchName(bankNameAndBrclass[1]);
			}

			// With several matching rows, the last row read is the one kept.
			remitCancelInfo.setOutRemRegister(outRegForCancel);

		} // while loop

		rowSet.close();
		return remitCancelInfo;

	}

	private boolean checkMarkedForCancellation(String instrStatus) throws DMEjbException {

		// Status "I", in either case, means the instrument is not marked for cancellation; every
		// other status passes.
		if (instrStatus.equalsIgnoreCase("I")) {
			throw new DMEjbException(new ExCode(
					"instrument.not.marked.for.cancellation"));
		}
		return true;

	}

	private boolean isAcquiringInstrumentType(String bank,
			String instructionCode) throws RemoteException {
		/*
		 * Returns true when the instrument type of the given code is of
		 * type "A".
		 */

		boolean isAcquiring = false;

		QueryByExample qbe = new QueryByExample();

		InstrumentType ePO = (InstrumentType) qbe
				.makeExamplePO((Class<?>) (instrumentTypeClass == null ? (instrumentTypeClass = classForName("dm.persist.remit.InstrumentType"))
						: instrumentTypeClass));

		ePO.setBank(bank);
		ePO.setInstrumentCode(instructionCode);
		InstrumentType instrType = null;

		/* Select Fields */
		String[] instrTypes = {

		ePO.getDbColumnFor("InstrumentOfType"), };

		// Only the instrument-of-type column is fetched.
		qbe.setSelectFields(instrTypes);

		try {
			instrType = (InstrumentType) getDataMgr().getPO(qbe);

			// A missing instrument type counts as not acquiring.
			if (instrType != null) {
				if ((instrType.getInstrumentOfType() != null) && (instrType.getInstrumentOfType().equalsIgnoreCase("A"))) {
					isAcquiring = true;
				}
			}

		} catch (SQLException sqlEx) {
				Object[] arguments = { "INSTRUMENTTYPES" };
				ExCode exCode = new ExCode("error.fetch.table", arguments);
				throw new DMEjbException(exCode, sqlEx);

		}

		return isAcquiring;
	}

	private RangeConstraints[] fetchRangeConstraints(String query, Object[] args)
			throws RemoteException {
		/**
		 * This method fetches records from RangeConstraints table based on
		 * the query
		 */

		RangeConstraints[] rangeConstraints = null;
		int count = 0;
		try {
			RowSet rowSet = queryRowSet(query, args);
			// The array is sized from the row number of the last row; for three rows getRow()
			// gives 3, then the cursor is reset before the first row.
			rowSet.last();
			rangeConstraints = new RangeConstraints[rowSet.getRow()];
			rowSet.beforeFirst();
			while (rowSet.next()) {
				rangeConstraints[count] = new RangeConstraints(rowSet);
				count++;
			}
			rowSet.close();
		} catch (SQLException sqlE) {
			Object[] arguments = { "RANGECONSTRAINTS" };
			ExCode exCode = new ExCode("error.fetch.table", arguments);
			throw new DMEjbException(exCode, sqlE);
		}

		return rangeConstraints;
	}

	private RowSet queryRowSet(String query, Object[] args)
			throws RemoteException, SQLException {

		RowSet rowSet = null;
		rowSet = getDataMgr().getRowSet(query, args);
		// An empty result is an error here, so callers never receive a zero-length array; the
		// message always names RANGECONSTRAINTS.
		if (rowSet == null || !rowSet.first()) {

			Object arg1 = "RANGECONSTRAINTS";
			Object[] args1 = new Object[] { arg1 };
			throw new DMEjbException(new ExCode("no.recs.in.table", args1));

		}

		return rowSet;
	}

	public void updateTCGCSchedule(String bank, String branch,
			long scheduleNo) throws RemoteException {
		TCGCSchedules newSchedule = new TCGCSchedules();
		newSchedule.initPrimitivesAsNull();
		newSchedule.setScheduleStatus("C");
		QueryByExample qbe = new QueryByExample();
		TCGCSchedules ePO = (TCGCSchedules) qbe
				.makeExamplePO((Class<?>) (tcgcSchedulesClass == null ? (tcgcSchedulesClass = classForName("dm.persist.remit.TCGCSchedules"))
						: tcgcSchedulesClass));
		ePO.setBank(bank);
		ePO.setBranch(branch);
		ePO.setScheduleStatus("O");
		ePO.setScheduleNo(scheduleNo);
		int updatedCount;
		try {
			// Only a schedule still open ("O") is moved to closed ("C").
			updatedCount = getDataMgr().updatePO(newSchedule, qbe);
		} catch (SQLException ex) {
			Object[] args = { "TCGCSCHEDULES" };
			throw new DMEjbException(new ExCode("error.upd.table", args), ex);
		}
		// Zero rows updated means the schedule was missing or already closed, so a second call for
		// the same schedule fails.
		if (updatedCount <= 0) {
			Object[] args = { "TCGCSCHEDULES" };
			throw new DMEjbException(new ExCode("no.rec.for.updating", args));
		}
	}

	public TCGCSchedules getTCGCSchedules(String bank, String applBranchCode,
			long scheduleNo) throws RemoteException {
		
	
		TCGCSchedules inventorySchedule1 = fetchSchedule(bank, applBranchCode,
				scheduleNo);
		
		validateScheduleFor(inventorySchedule1);

		// The pending-issue check applies only to schedules for "I".
		if(inventorySchedule1.getScheduleFor() != null && inventorySchedule1.getScheduleFor().equalsIgnoreCase("I")  ){
			checkNoPendingIssue(bank, applBranchCode, scheduleNo);
		}
		
		return inventorySchedule1;

	}

	

	public RangeConstraints[] getInstrumentTypes(String bank, String tableName,
			String columnName) throws RemoteException {

		String query = "SELECT DISTINCT A.SHORTDESC,A.LONGDESC FROM RANGECONSTRAINTS  A, INSTRUMENTTYPES B ";

		WhereCondition whereCondition = null;
		whereCondition = buildInstrumentTypeDenomCondition(bank, tableName,
				columnName, true, false);
		String query1 = query + whereCondition.toString();

		RangeConstraints[] rangeConstraints = fetchRangeConstraints(query1,
				(Object[]) null);
		return rangeConstraints;

	}

	@SuppressWarnings("boxing")
	private WhereCondition buildInstrumentTypeDenomCondition(String bank,
			String tableName, String columnName, boolean outward,
			boolean DenomRequired) {
		WhereCondition whereCond = new WhereCondition("B.BANK", quoteSql(bank));
		whereCond.addAndClause("A.TABLENAME", quoteSql(tableName));
		whereCond.addAndClause("A.COLUMNNAME", quoteSql(columnName));
		whereCond.addAndClause("A.SHORTDESC", 2, "('CH','REC')");
		whereCond.addAndClause("A.SHORTDESC", "B.SHORTDESCRIPTION");
		if (outward) {
			whereCond.addAndClause("B.OWREMITALLOWED", "'Y'");
		} else {
			whereCond.addAndClause("B.IWREMITALLOWED", "'Y'");
		}
		// Exactly one of the two clauses is always added, so "N" is required whenever
		// denominations are not requested.
		if (DenomRequired == true) {
			whereCond.addAndClause("B.DENOMREQUIRED", "'Y'");
		} else if (DenomRequired == false) {
			whereCond.addAndClause("B.DENOMREQUIRED", "'N'");
		}

		return whereCond;

	}

	
	public void validateInstrumentNo(ReportFormInfo rptFormInfo)
			throws RemoteException {

		// Only the two ends of the range are checked, not the numbers between them.
		checkOutRemMarked(rptFormInfo, rptFormInfo.getFromInstrumentNo());
		checkOutRemMarked(rptFormInfo, rptFormInfo.getToInstrumentNo());

		
	}

	public void validateInstrumentNoForm7(ReportFormInfo rptFormInfo)
			throws RemoteException {
		
		checkAdviseMarked(rptFormInfo, rptFormInfo.getFromInstrumentNo());
		checkAdviseMarked(rptFormInfo, rptFormInfo.getToInstrumentNo());

	}

	
	
	private RemitCancelInfo fillAccountInfo(long acctISN,
			RemitCancelInfo remitCancelInfo) throws RemoteException {

		int count =0;
		String accountNo = "";
		String module = "";
		String scheme = "";
		String bank = "";
		String branch = "";


		WhereCondition where = new WhereCondition("ACCOUNTISN", "" + acctISN);
		where.addAndClause("ACCOUNTSTATUS", 2, "('C')");
		String queryString = "SELECT * FROM ACCOUNTMASTER " + where.toString();
		RowSet rowSet = null;
		try {
			rowSet = getDataMgr().getRowSet(queryString, null);

			if ((rowSet != null && rowSet.first())) {
				rowSet.last();
				count = rowSet.getRow();
				rowSet.beforeFirst();
				
				// Each row overwrites the previous one, so the key is built from the last row
				// read.
				while (rowSet.next()){
				bank = rowSet.getString("bank");
				branch = rowSet.getString("branch");
				module = rowSet.getString("module");
				scheme = rowSet.getString("scheme");
				accountNo = rowSet.getString("accountno");
				}

			}

			
		} catch (SQLException ex) {

			Object[] args = { "ACCOUNTMASTER" };
			ExCode exCode = new ExCode("error.fetch.table", args);
			throw new DMEjbException(exCode, ex);
		}
		// With no matching account the key keeps empty strings and only the ISN, and the warning
		// is still requested.
		AccountKey accountKey =new AccountKey();
		accountKey.setBank(bank);
		accountKey.setBranch(branch);
		accountKey.setModule(module);
		accountKey.setScheme(scheme);
		accountKey.setAcctNo(accountNo);
		accountKey.setAcctISN(acctISN);
		remitCancelInfo.setWarningInfo(getAccountWarning(accountKey));
		// The flag is set whenever at least one account row matched.
		if(count > 0 ){
			remitCancelInfo.setInstrumentTypeAimas(true);
		}else{
			remitCancelInfo.setInstrumentTypeAimas(false);
		}
	

		return remitCancelInfo;
	}

	/**
	 * Class handles for query-by-example, filled on first use by the lookup methods and shared by
	 * every instance of this bean.
	 */
	/**
	 * Each Class field is filled on first use by the ternaries below and reused on later calls.
	 */
	/**
	 * Class handles for query-by-example, filled on first use by the lookup methods and shared by
	 * every instance of this bean.
	 */
    public static Class outRemAIMasClass;
	/**
	 * Class handles for query-by-example, filled on first use by the lookup methods and shared by
	 * every instance of this bean.
	 */
    public static Class instrumentTxnLinkClass;
	/**
	 * Class handles for query-by-example, filled on first use by the lookup methods and shared by
	 * every instance of this bean.
	 */
    /**
     * Cached instance of <code>Class</code> meta information for
     * class <code>OutRemHistory</code>.
     */
    public static Class outRemHistoryClass;
    public static Class generalLedgerClass;
    public static Class chargeClass;
    public static Class fixedCodeLookupClass;

    public RemitCancelInfo fetchInstrumentInfoToBeCancelledOut(
            OutRemRegister outRemRegister) throws RemoteException {
        RowSet rowSet = null;
        InstrumentType instrumentType = null;
        RemitCancelInfo remitCancelInfo = new RemitCancelInfo();
        OutRemRegister outRemRegisterDB = null;
        String sql = buildOutRemRegisterQuery(outRemRegister);
        String countryCodeDesc = "";
        String stateCodeDesc = "";
        String modeOfPayment = "";
        long acctIsn = 0;
        // Country and state come from the branch defaults, not from the register row, and feed
        // both the descriptions and buildCancelInfo.
        String countryCode = AppParams.getBranchParam(outRemRegister.getBank(), outRemRegister.getBranch()).getDefaultCountry();
        String stateCode = AppParams.getBranchParam(outRemRegister.getBank(), outRemRegister.getBranch()).getDefaultState();

        try {
            rowSet = getDataMgr().getRowSet(sql, null);
            // An empty result is an error. Otherwise the cursor is rewound so the loop starts at
            // the first row.
            if (rowSet == null || !rowSet.first()) {
                Object[] args = {"OUTREMREGISTER"};
                throw new DMEjbException(new ExCode("no.recs.in.table", args));
            } else {
                rowSet.beforeFirst();
                while (rowSet.next()) {

                    outRemRegisterDB = new OutRemRegister(rowSet);
                    modeOfPayment = outRemRegisterDB.getModeOfPayment();
                    instrumentType = new InstrumentType(rowSet);
                    countryCodeDesc = getMainMgr().getCountryDesc(countryCode);
                    stateCodeDesc = getMainMgr().getStateDesc(stateCode, countryCode);
                    // When the query returns several rows, each pass replaces remitCancelInfo and
                    // outRemRegister, so the last row's values are the ones returned.
                    remitCancelInfo = buildCancelInfo(rowSet, outRemRegister, countryCode, stateCode);
                    //set ShortDesc just in OutRemRegister bean
                    outRemRegister = remitCancelInfo.getOutRemRegister();
                    outRemRegisterDB.setShortDesc(outRemRegister.getShortDesc());
                    OutRemRegister finalOutRemRegister = applyRowSetBankDetails(outRemRegister, rowSet, outRemRegisterDB);
                    OutRemAIMas anOutRemAIMas = remitCancelInfo.getOutRemAIMas();

                    remitCancelInfo.setStateCodeDesc(stateCodeDesc);
                    remitCancelInfo.setCountryCodeDesc(countryCodeDesc);

                    remitCancelInfo.setOutRemRegister(finalOutRemRegister);
                    remitCancelInfo.setOutRemAIMas(anOutRemAIMas);

                    acctIsn = getGlAcctIsn(outRemRegister.getBank(),
                            outRemRegister.getBranch(), instrumentType.getInstrumentModule(),
                            instrumentType.getInstrumentScheme(),
                            instrumentType.getInstrumentAcctNo());
                    remitCancelInfo.setGlAcctIsn(acctIsn);
                    remitCancelInfo.setInstrumentType(instrumentType);
                    // acctIsn is switched from the GL account to the register's account here. Only
                    // this value decides whether fillAccountInfo runs below.
                    acctIsn = finalOutRemRegister.getAcctIsn();
                }

                rowSet.close();
            }
        } catch (SQLException sqlEx) {
            Object[] args = {"OUTREMREGISTER"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), sqlEx);
        }
        // Account details are filled only for transfer mode "T" with a non-zero register account,
        // for example mode " t " with account 0 skips the lookup.
        if (modeOfPayment.trim().equalsIgnoreCase("T") && acctIsn != 0) {
            remitCancelInfo = fillAccountInfo(acctIsn, remitCancelInfo);

        }
        return remitCancelInfo;
    }

    /**
     * Returns outRemRegisterDB, changed in place, not the caller's register.
     */
    private OutRemRegister applyRowSetBankDetails(OutRemRegister outRemRegister, RowSet rowSet, OutRemRegister outRemRegisterDB) throws RemoteException, SQLException {
        String[] bankBranchName;

        // State and country from the caller are copied only when both are present, so a
        // half-filled pair never replaces the stored values.
        if (outRemRegister.getCountryCode() == null || outRemRegister.getStateCode() == null) {
        } else {
            outRemRegisterDB.setStateCode(outRemRegister.getStateCode());
            outRemRegisterDB.setCountryCode(outRemRegister.getCountryCode());
        }

        // After this step the bank and branch fields hold the names returned by
        // fetchBankAndBranchNames (index 0 bank, 1 branch), not codes. They are left as read when
        // either drawee column is null.
        if (rowSet.getString("DRAWEEBANK") == null || rowSet.getString("DRAWBRANCH") == null) {
        } else {
            bankBranchName = fetchBankAndBranchNames(rowSet.getString("DRAWEEBANK"), rowSet.getString("DRAWBRANCH"));
            outRemRegisterDB.setBank(bankBranchName[0]);
            outRemRegisterDB.setBranch(bankBranchName[1]);
        }
        return outRemRegisterDB;
    }

    // Generates the vouchers for a cancelled remittance and records the cancellation
    public RemitCancelInfo generateVouchersForCancelRemit(RemitCancelInfo remitCancelInfo, String userId) throws RemoteException {
        OutRemRegister oRegister = remitCancelInfo.getOutRemRegister();
        Date currentDay = AppParams.getBranchParam(oRegister.getBank(), oRegister.getBranch()).getCurrentDay();
        Voucher[] voucherArr = remitCancelInfo.getVoucher();
        long transferBatchNo = 0;
        long cashBatchNo = 0;
        // With no vouchers nothing is posted or updated, and remitCancelInfo is returned as it
        // came in.
        if (voucherArr != null) {
            VoucherInfo voucherInfo = new VoucherInfo();
            voucherInfo.setAcctCurrency(oRegister.getCurrencyCode());
            voucherInfo.setTxnCurrency(oRegister.getCurrencyCode());
            voucherInfo.setBaseCurrency(oRegister.getCurrencyCode());
            voucherInfo.setBranchCurrDate(currentDay);
            voucherInfo.setUserCode(userId);
            voucherInfo.setVouchers(voucherArr);
            voucherInfo.setTokenNo(remitCancelInfo.getTokenNo());
            AccountKey accountKey = new AccountKey();
            accountKey.setBank(oRegister.getBank());
            accountKey.setBranch(oRegister.getBranch());
            accountKey.setModule(oRegister.getModule());
            accountKey.setScheme(oRegister.getScheme());

            // The exchange rate is fixed at 1.0 because account, transaction and base currency are
            // all the register's currency.
            voucherInfo = getAccountMgr().voucherGeneration(voucherInfo, accountKey, 1.0, true);
            // The returned vouchers are read at the same index as voucherArr, so voucherGeneration
            // must hand them back in the same order and count. The first two characters of the
            // indicator pick the batch ("TR" transfer, "CS" cash), and a later voucher of the same
            // kind overwrites the earlier batch number.
            for (int vouchCnt = 0; vouchCnt < voucherInfo.getVouchers().length; vouchCnt++) {
                String indicatorString = voucherArr[vouchCnt].getTxnIndicatorString();
                if (indicatorString.substring(0, 2).equalsIgnoreCase("TR")) {
                    transferBatchNo = Long.parseLong(voucherInfo.getVouchers()[vouchCnt].getBatchNo());
                } else if (indicatorString.substring(0, 2).equalsIgnoreCase("CS")) {
                    cashBatchNo = Long.parseLong(voucherInfo.getVouchers()[vouchCnt].getBatchNo());
                }
            }
            remitCancelInfo.setTransferBatchNo(transferBatchNo);
            remitCancelInfo.setCashBatchNo(cashBatchNo);
            // Vouchers are generated before any table is touched because the charge link, history,
            // instrument link and recon rows all read the transfer or cash batch number set just
            // above. Any exception in this block, including a NumberFormatException from the IBR
            // code, is rethrown as error.upd.table.
            try {
                String instrumentOfType = remitCancelInfo.getInstrumentType().getInstrumentOfType();
                // The AI master flag is updated only for instrument types "A" and "M".
                if (instrumentOfType.equalsIgnoreCase("A")
                        || instrumentOfType.equalsIgnoreCase(
                        "M")) {
                    updateForm4Send(remitCancelInfo.getOutRemRegister(),
                            remitCancelInfo.getOutRemAIMas().isForm4Send());
                }
                cancelOutRemRegister(oRegister.getBank(), oRegister.getBranch(),
                        oRegister.getDraweeBank(), oRegister.getDraweeBranch(),
                        oRegister.getRegisterSerialNo(), oRegister.getInstrumentSeries(),
                        oRegister.getInstrumentNo(), oRegister.getParticulars());
                // A charge link row is inserted only when the cancellation carries a new charge.
                if (remitCancelInfo.isNewCharge()) {
                    insertInstrumentChargeLink(remitCancelInfo);
                }
                insertOutRemHistory(remitCancelInfo, userId);
                insertInstrumentTxnLink(remitCancelInfo);
                ReconInfo reconInfo = remitCancelInfo.getReconcilationInfo();
                // Branch reconciliation is recorded only when recon details exist, and it is tied
                // to the transfer batch.
                if (reconInfo != null && reconInfo.getBranchRecons() != null) {
                    getTxnMgr().insertBranchReconDetails(reconInfo, remitCancelInfo.getTransferBatchNo(), 0L, "", 0L);

                }
            } catch (java.lang.Exception dmEx) {
                Object[] args = {"OUTREMREGISTER"};
                throw new DMEjbException(new ExCode("error.upd.table", args), dmEx);
            }
        }
        return remitCancelInfo;
    }

    /** This method inserts chargeCode entry at time of saving the record*/

    private void insertInstrumentChargeLink(RemitCancelInfo remitCancelInfo) throws RemoteException {
        InstrumentChargeTxnLink instrumentChargeTxnLink = null;
        QueryByExample qbe =
                new QueryByExample();
        instrumentChargeTxnLink = (InstrumentChargeTxnLink) qbe.makeExamplePO((instrumentChargeTxnLinkClass == null
                ? (instrumentChargeTxnLinkClass =
                classForName("dm.persist.remit.InstrumentChargeTxnLink")) : instrumentChargeTxnLinkClass));

        OutRemRegister oRegister = remitCancelInfo.getOutRemRegister();
        GlobalCharge globalCharge = remitCancelInfo.getGlobalCharge();
        instrumentChargeTxnLink.setBank(oRegister.getBank());
        instrumentChargeTxnLink.setBranch(oRegister.getBranch());
        instrumentChargeTxnLink.setTransactionType("T");
        instrumentChargeTxnLink.setGlIsn(globalCharge.getGlAcctIsn());
        instrumentChargeTxnLink.setModule(globalCharge.getGlAcctModule());
        instrumentChargeTxnLink.setScheme(globalCharge.getGlAcctScheme());
        instrumentChargeTxnLink.setAcctNo(globalCharge.getGlAcctNo());
        // The charge link always uses the transfer batch, whatever the mode of payment.
        instrumentChargeTxnLink.setBatchNo(remitCancelInfo.getTransferBatchNo());
        // Serial number, transaction number and charge transfer number are fixed values here, not
        // taken from the register.
        instrumentChargeTxnLink.setInstrumentSerialNo(1L);
        instrumentChargeTxnLink.setInstrumentTransactionNo(0L);
        instrumentChargeTxnLink.setChargeTransferNo(4L);
        instrumentChargeTxnLink.setChargeCode(remitCancelInfo.getChargeCode());
        // The default amount records the actual charge, and the charged amount records the
        // calculated one.
        instrumentChargeTxnLink.setDefaultChargeAmount(remitCancelInfo.getActualCharge());
        instrumentChargeTxnLink.setChargeAmount(remitCancelInfo.getCalculatedCharge());
        instrumentChargeTxnLink.setInstrumentCode(oRegister.getInstrumentCode());

        try {
            getDataMgr().insertPO(
                    instrumentChargeTxnLink);
        } catch (SQLException sqlEx) {
            Object[] args = {"INSTRCHRGTXNLNK"};
            throw new DMEjbException(new ExCode("error.ins.table", args), sqlEx);
        }
    }

    private void updateForm4Send(OutRemRegister oRegister, boolean boolForm4Send)
            throws RemoteException {
        OutRemAIMas outRemAIMas = null;
        QueryByExample qbe =
                null;
        qbe = new QueryByExample();
        outRemAIMas = (OutRemAIMas) qbe.makeExamplePO((outRemAIMasClass == null ?
                (outRemAIMasClass = classForName("dm.persist.remit.OutRemAIMas")) :
                outRemAIMasClass));

        // Only fields set on outRemAIMasForUpdate are meant to change. initPrimitivesAsNull clears
        // the primitive defaults, and isForm4Send is named explicitly through forceUpdate.
        OutRemAIMas outRemAIMasForUpdate = new OutRemAIMas();
        outRemAIMasForUpdate.initPrimitivesAsNull();
        outRemAIMasForUpdate.setIsForm4Send(boolForm4Send);
        outRemAIMasForUpdate.forceUpdate("isForm4Send");
        // The rows to update are selected by bank, branch, instrument number and code, register
        // serial number and drawee branch.
        outRemAIMas.setBank(oRegister.getBank());
        outRemAIMas.setBranch(oRegister.getBranch());
        outRemAIMas.setInstrumentNo(oRegister.getInstrumentNo());
        outRemAIMas.setInstrumentCode(oRegister.getInstrumentCode());
        outRemAIMas.setRegisterSerialNo(oRegister.getRegisterSerialNo());
        outRemAIMas.setDraweeBranch(oRegister.getDraweeBranch());

        try {
            getDataMgr().updatePO(
                    outRemAIMasForUpdate, qbe);
        } catch (SQLException sqlEx) {
            Object[] args = {"OUTREMAIMAS"};
            throw new DMEjbException(new ExCode("error.upd.table", args), sqlEx);
        }
    }

    private void cancelOutRemRegister(String bank, String branch, String draweeBank,
                                      String draweeBranch, String registerSerialNo, String instrumentSeries, long instrumentNo, String particulars)
            throws RemoteException {


        QueryByExample qbe =
                null;
        OutRemRegister oRegisterReal =
                null;
        OutRemRegister oRegisterForUpdate =
                null;
        qbe = new QueryByExample();
        oRegisterReal =
                (OutRemRegister) qbe.makeExamplePO((outRemRegisterClass == null ?
                        (outRemRegisterClass =
                                classForName("dm.persist.remit.OutRemRegister")) :
                        outRemRegisterClass));
        // Status becomes "C" and particulars are replaced. No other register column is written.
        oRegisterForUpdate = new OutRemRegister();
        oRegisterForUpdate.initPrimitivesAsNull();
        oRegisterForUpdate.setInstrumentStatus("C");
        oRegisterForUpdate.setParticulars(particulars);
        // Matches on bank, branch, drawee bank and branch, register serial, series and number.
        // Instrument code is not part of this key.
        oRegisterReal.setBank(bank);
        oRegisterReal.setBranch(branch);
        oRegisterReal.setDraweeBank(draweeBank);
        oRegisterReal.setDraweeBranch(draweeBranch);
        oRegisterReal.setRegisterSerialNo(registerSerialNo);
        oRegisterReal.setInstrumentSeries(instrumentSeries);
        oRegisterReal.setInstrumentNo(instrumentNo);
        try {
            getDataMgr().updatePO(
                    oRegisterForUpdate, qbe);
        } catch (SQLException sqlEx) {
            Object[] args = {"OUTREMREGISTER"};
            throw new DMEjbException(new ExCode("error.upd.table", args), sqlEx);
        }
    }

    private void insertInstrumentTxnLink(RemitCancelInfo remitCancelInfo) throws RemoteException {
        InstrumentTxnLink instrumentTxnLink = null;
        QueryByExample quryExamp = new QueryByExample();
        instrumentTxnLink = (InstrumentTxnLink) quryExamp.makeExamplePO((instrumentTxnLinkClass == null
                ? (instrumentTxnLinkClass = classForName("dm.persist.remit.InstrumentTxnLink")) : instrumentTxnLinkClass));
        OutRemRegister oRegister = remitCancelInfo.getOutRemRegister();
        Date currentDay = AppParams.getBranchParam(oRegister.getBank(), oRegister.getBranch()).getCurrentDay();
        instrumentTxnLink.setBank(oRegister.getBank());
        instrumentTxnLink.setBranch(oRegister.getBranch());
        instrumentTxnLink.setInstrumentCode(oRegister.getInstrumentCode());
        // Transfer modes "T" and "R" link to the transfer batch, and every other mode links to the
        // cash batch. insertOutRemHistory applies the same rule.
        if (oRegister.getModeOfPayment().equalsIgnoreCase("T") || oRegister.getModeOfPayment().equalsIgnoreCase("R")) { //For Transfer
            instrumentTxnLink.setBatchNo(remitCancelInfo.getTransferBatchNo());
        } else {
            instrumentTxnLink.setBatchNo(remitCancelInfo.getCashBatchNo());
        }
        instrumentTxnLink.setBatchDate(currentDay);
        instrumentTxnLink.setSerialNo(1L);
        instrumentTxnLink.setTransactionType("T");
        // A blank or null IBR code leaves the branch code unset. A non-numeric one throws
        // NumberFormatException.
        if (remitCancelInfo.getIbrCode() != null && !remitCancelInfo.getIbrCode().trim().equals("")) {
            instrumentTxnLink.setIbrBranchCode(Long.parseLong(remitCancelInfo.getIbrCode()));
        }
        instrumentTxnLink.setFavourOf(remitCancelInfo.getFavourCode());
        try {
            getDataMgr().insertPO(
                    instrumentTxnLink);
        } catch (SQLException sqlEx) {
            Object[] args = {"INSTRTXNLNK"};
            throw new DMEjbException(new ExCode("error.ins.table", args), sqlEx);
        }
    }




    private void insertOutRemHistory(RemitCancelInfo remitCancelInfo, String userId) throws RemoteException {
        OutRemHistory outRemHistory = null;
        QueryByExample quryExamp = new QueryByExample();
        outRemHistory = (OutRemHistory) quryExamp.makeExamplePO((outRemHistoryClass == null ? (outRemHistoryClass = classForName("dm.persist.remit.OutRemHistory")) : outRemHistoryClass));
        OutRemRegister oRegister = remitCancelInfo.getOutRemRegister();
        Date currentDay = AppParams.getBranchParam(oRegister.getBank(), oRegister.getBranch()).getCurrentDay();

        outRemHistory.setBank(oRegister.getBank());
        outRemHistory.setBranch(oRegister.getBranch());
        outRemHistory.setInstrumentCode(oRegister.getInstrumentCode());
        outRemHistory.setShortDesc(oRegister.getShortDesc());
        outRemHistory.setInstrumentSeries(oRegister.getInstrumentSeries());
        outRemHistory.setInstrumentNo(oRegister.getInstrumentNo());
        outRemHistory.setRegisterSerialNo(oRegister.getRegisterSerialNo());
        outRemHistory.setAction("C");
        outRemHistory.setActionDate(currentDay);
        outRemHistory.setActionReason(remitCancelInfo.getActionReason());
        outRemHistory.setSanctionBy("R");
        outRemHistory.setSanctionDate(currentDay);
        // isIndentityBond is forced into the insert along with the other fields.
        outRemHistory.setIsIndentityBond(remitCancelInfo.isIdemnityBond());
        outRemHistory.forceUpdate("isIndentityBond");
        if (oRegister.getModeOfPayment().equalsIgnoreCase("T") || oRegister.getModeOfPayment().equalsIgnoreCase("R")) { //For Transfer
            outRemHistory.setActionTransactionNo(remitCancelInfo.getTransferBatchNo());
        } else {
            outRemHistory.setActionTransactionNo(remitCancelInfo.getCashBatchNo());
        }
        outRemHistory.setUserId(userId);
        outRemHistory.setOfficerId("");
        // Commission and other charges are both recorded as the actual charge.
        outRemHistory.setActionCommission(remitCancelInfo.getActualCharge());
        outRemHistory.setActionOtherChanges(remitCancelInfo.getActualCharge());
        outRemHistory.setWaiverReason(remitCancelInfo.getWaiverReason());
        outRemHistory.setWaiverAmount(remitCancelInfo.getWaiverAmount());
        outRemHistory.setModeOfPayment(oRegister.getModeOfPayment());
        // Action time is the system timestamp, while the action and sanction dates use the
        // branch's current business day.
        outRemHistory.setActionTime(DateUtil.getTimestamp(DateUtil.getSysDate()));
        outRemHistory.setParticulars(oRegister.getParticulars());
        try {
            getDataMgr().insertPO(outRemHistory);
        } catch (SQLException sqlEx) {
            Object[] args = {"OUTREMHISTORY"};
            throw new DMEjbException(new ExCode("error.ins.table", args), sqlEx);
        }
    }

    /**
     * Any failure in validation is swallowed, and null is returned in place of the warning.
     */
    private WarningInfo getAccountWarning(AccountKey accountKey) {
        WarningInfo warningInfo = null;
        try {
            warningInfo = getMainMgr().validateAccount(accountKey, "D");
        } catch (Exception ex) {

        }
        return warningInfo;
    }

    public GeneralLedger fetchGeneralLedger(String bank, String branch, long acctIsn) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        GeneralLedger generalLedger = (GeneralLedger) qbe.makeExamplePO(generalLedgerClass == null ?
                (generalLedgerClass = classForName("dm.persist.accounts.GeneralLedger")) : generalLedgerClass);
        generalLedger.setBank(bank);
        generalLedger.setBranch(branch);
        generalLedger.setAcctIsn(acctIsn);
        Object[] args = {"GENERALLEDGER"};
        try {
            // A missing ledger is reported as no.recs.in.table, so the method never returns null.
            generalLedger = (GeneralLedger) getDataMgr().getPO(qbe);
            if (generalLedger == null) {
                throw new DMEjbException(new ExCode("no.recs.in.table", args));
            }

        } catch (SQLException sqlEx) {
            throw new DMEjbException(new ExCode("error.fetch.table", args), sqlEx);
        }
        return generalLedger;
    }

    public InstrumentType fetchInstrumentTypeInfo(String bank, String branch, String instrumentCode, String ibrBranch) throws RemoteException {
        // The IBR branch is checked before the instrument type, so an unknown IBR is reported
        // first.
        validateIbrBranch(bank, ibrBranch);
        QueryByExample qbe = new QueryByExample();
        InstrumentType clsInstrumentTypes = (InstrumentType) qbe.makeExamplePO((instrumentTypeClass == null ? (instrumentTypeClass = classForName("dm.persist.remit.InstrumentType")) : instrumentTypeClass));
        String remitBranch = AppParams.getBranchParam(bank, branch).getRemitBranch();
        clsInstrumentTypes.setBank(bank);
        clsInstrumentTypes.setInstrumentCode(instrumentCode);
        // Only instrument types that allow both outward remittance and transfer credit match.
        clsInstrumentTypes.setIsOutwardRemitAllowed(true);
        clsInstrumentTypes.setIsTransferCreditAllowed(true);
        Object[] args = {"INSTRUMENTTYPES"};

        try {
            clsInstrumentTypes = (InstrumentType) getDataMgr().getPO(qbe);
            if (clsInstrumentTypes == null) {
                throw new DMEjbException(new ExCode("no.recs.in.table", args));
            }

            // The same-branch check runs only after an instrument type is found, so a missing type
            // is reported ahead of it. The DMEjbException is not caught by the SQLException
            // handler.
            if (ibrBranch.equals(remitBranch)) {
                throw new DMEjbException(new ExCode("ibr.branch.cannot.be.same.as.remit.branch"));
            }

        } catch (SQLException sqlEx) {
            throw new DMEjbException(new ExCode("error.fetch.table", args), sqlEx);
        }

        return clsInstrumentTypes;
    }



    /**
     * Returns true or throws and never returns false. The IBR number must exist for the bank and
     * its branch must have a BRANCHMASTER row.
     */
    private boolean validateIbrBranch(String bank, String ibrCode) throws RemoteException {
        WhereCondition whereCondition = new WhereCondition("A.BANK", sqlLiteral(bank));
        whereCondition.addAndClause("A.IBRNUMERIC", sqlLiteral(ibrCode));
        whereCondition.addAndClause("A.BANK", "B.BANK");
        whereCondition.addAndClause("A.BRANCH", "B.BRANCH");
        String oraSql = "SELECT A.IBRALPHA, A.IBRNUMERIC, A.BRANCH, B.BRANCHNAME FROM IBRMASTER A, BRANCHMASTER B "
                + whereCondition.toString();
        RowSet rowSet = null;
        Object[] args = new Object[]{"IBRMASTER"};
        try {
            rowSet = getDataMgr().getRowSet(oraSql, null);
            if (rowSet == null || !rowSet.first()) {
                throw new DMEjbException(new ExCode("no.recs.in.table", args));
            }
            return true;

        } catch (SQLException sqlEx) {
            throw new DMEjbException(new ExCode("error.fetch.table", args), sqlEx);
        }
    }

    // Quotes a value as an SQL string literal, doubling embedded quotes
    private static String sqlLiteral(String value) {
        String escaped = value == null ? null : value.replace("'", "''");
        return "'" + escaped + "'";
    }

    public GlobalCharge fetchChargeDetails(String bank, String branch, String currency, double amount, String chrgCode) throws RemoteException {
        Charge charge = null;
        GlobalCharge anGlobalCharge = null;
        try {
            charge = fetchChargesInfo(bank, branch, chrgCode);
            if (charge != null) {
                // "T" uses calcSlabCharge and "B" uses loadRateCharge. Any other value is
                // rejected.
                if (charge.getTieredOrBanded().equalsIgnoreCase("T")) {
                    anGlobalCharge = calcSlabCharge(bank, branch, currency, amount, charge);
                    anGlobalCharge.setChargeCodeDesc(charge.getDesc());
                } else if (charge.getTieredOrBanded().equalsIgnoreCase("B")) {
                    anGlobalCharge = loadRateCharge(bank, branch, currency, amount, charge);
                    anGlobalCharge.setChargeCodeDesc(charge.getDesc());
                } else {
                    Object[] args = {chrgCode};
                    throw new DMEjbException(new ExCode("gl.not.defined.for.chargecode", args));
                }
            }
        } catch (DMEjbException e) {
            Object[] args = {chrgCode};
            throw new DMEjbException(new ExCode("gl.not.defined.for.chargecode", args));
        }
        return anGlobalCharge;
    }

    public Charge[] fetchChargeCodes(String bank, String branch, String instrumentCode) throws RemoteException {
        Charge[] charges = null;
        // DISTINCT applies to the whole selected row, so one charge code can appear once per
        // transaction type.
        String sql = "SELECT DISTINCT(A.CHARGECODE),B.DESCRIPTION, A.TXNTYPE FROM REMCHARGES A,CHARGESMASTER B"
                + " WHERE A.BANK =? AND A.BRANCH=? AND A.INSTRUMENTCODE =? AND A.BANK=B.BANK AND A.BRANCH= B.BRANCH"
                + " AND A.CHARGECODE =B.CHARGECODE";
        Object[] primaryKeyValues = new Object[]{bank, branch, instrumentCode};
        RowSet rowSet = null;
        try {
            rowSet = getDataMgr().getRowSet(sql, primaryKeyValues);
            if (rowSet != null) {

                // Rows are counted by moving to the last one. An empty result gives a zero-length
                // array, and a null row set returns null.
                rowSet.last();
                charges = new Charge[rowSet.getRow()];
                int i = 0;
                rowSet.beforeFirst();
                while (rowSet.next()) {
                    Charge remChg = new Charge();

                    remChg.setChargeCode(rowSet.getString("CHARGECODE"));
                    remChg.setDesc(rowSet.getString("DESCRIPTION"));
                    remChg.setTransactionType(rowSet.getString("TXNTYPE"));
                    charges[i] = remChg;
                    i++;
                }
                rowSet.close();
            }


        } catch (SQLException sqlEx) {
            Object[] args = {"RemCharges"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), sqlEx);
        }
        return charges;
    }

    public Charge fetchChargesInfo(String bank, String branch, String chargeCode) throws RemoteException {
        QueryByExample qbe = new QueryByExample();

        Charge charges = (Charge) qbe.makeExamplePO((chargeClass == null ?
                (chargeClass = classForName("dm.persist.common.Charge")) : chargeClass));

        charges.setBank(bank);
        charges.setBranch(branch);
        charges.setChargeCode(chargeCode);

        try {
            // A missing charge throws, so callers never receive null from this method.
            charges = (Charge) getDataMgr().getPO(qbe);

            if (charges == null) {
                Object[] args = {"CHARGESMASTER"};
                throw new DMEjbException(new ExCode("no.recs.in.table", args));
            }

        } catch (SQLException sqlEx) {
            Object[] args = {"CHARGESMASTER"};

            throw new DMEjbException(new ExCode("error.fetch.table", args), sqlEx);

        }

        return charges;
    }


    public MisSubCode[] fetchMisSubCodes(String bank) throws RemoteException {
        // The MIS main code and sub code come from the sanction authority lookup for the bank, and
        // all three values are quoted through sqlLiteral.
        FixedCodeLookup fixedCodeLookUpPO = fetchSanctionAuthority(bank);
        MisSubCode[] misSubCodeArr = null;
        int temp = 0;
        WhereCondition whereCondition = new WhereCondition("BANK", sqlLiteral(bank));
        String misCode = fixedCodeLookUpPO.getMainCode();
        misCode = sqlLiteral(misCode);
        String subCode = fixedCodeLookUpPO.getSubCode();
        subCode = sqlLiteral(subCode);
        whereCondition.addAndClause("MISCODE", misCode);
        whereCondition.addAndClause("SUBCODE", subCode);
        String sql = "SELECT * FROM MISSUBCODES " + whereCondition.toString();


        RowSet rowSet = null;

        Object[] args = {"MISSUBCODES"};
        try {
            rowSet = getDataMgr().getRowSet(sql, null);

            // No matching sub codes is reported as an error rather than returned as an empty
            // array.
            if (rowSet == null || !rowSet.first()) {
                throw new DMEjbException(new ExCode("no.recs.in.table", args));
            }
            rowSet.last();
            misSubCodeArr = new MisSubCode[rowSet.getRow()];
            rowSet.beforeFirst();


            while (rowSet.next()) {
                MisSubCode misSubCodes = new MisSubCode(rowSet);
                misSubCodeArr[temp] = misSubCodes;
                temp++;
            }
            rowSet.close();
        } catch (SQLException sqlEx) {
            throw new DMEjbException(new ExCode("error.fetch.table", args), sqlEx);
        }

        return misSubCodeArr;

    }


    // Lazily resolved persistence classes used to build query-by-example POs
    public static Class persistClass;
    public static Class examplePoClass;
    public static Class tcgcIssueDetailsClass;
    public static Class forexAgentClass;

    private static String quoteLiteral(String value) {
        return "'" + (value == null ? value : value.replaceAll("'", "''")) + "'";
    }

    private String buildOutRemRegisterQuery(OutRemRegister outRemRegister) {
        WhereCondition whereCondition = new WhereCondition("A.BANK", quoteLiteral(String.valueOf(outRemRegister.getBank())));
        whereCondition.addAndClause("A.BRANCH", quoteLiteral(String.valueOf(outRemRegister.getBranch())));
        whereCondition.addAndClause("A.INSTRUMENTCODE", quoteLiteral(String.valueOf(outRemRegister.getInstrumentCode())));
        whereCondition.addAndClause("A.INSTRUMENTSERIES", quoteLiteral(String.valueOf(outRemRegister.getInstrumentSeries())));
        whereCondition.addAndClause("A.INSTRUMENTSTATUS", 0, "('I','D','L')");
        whereCondition.addAndClause("A.INSTRUMENTNO", quoteLiteral(String.valueOf(outRemRegister.getInstrumentNo())));
        whereCondition.addAndClause("A.REGISTERSRNO", quoteLiteral(String.valueOf(outRemRegister.getRegisterSerialNo())));
        whereCondition.addAndClause("B.SHORTDESCRIPTION", quoteLiteral(String.valueOf(outRemRegister.getShortDesc())));
        whereCondition.addAndClause("B.OWREMITALLOWED", "'Y'");
        whereCondition.addAndClause("B.DENOMREQUIRED", "'N'");
        whereCondition.addAndClause("A.BANK", "B.BANK");
        whereCondition.addAndClause("A.INSTRUMENTCODE", "B.INSTRUMENTCODE");
        String query = new StringBuffer().append("SELECT A.*,B.* FROM OUTREMREGISTER A,INSTRUMENTTYPES B ").append(
                whereCondition.toString()).toString();
        return query;
    }

    private RemitCancelInfo buildCancelInfo(RowSet rowSet, OutRemRegister outRemRegister, String homeCountryCode,
            String homeStateCode) throws SQLException, RemoteException {
        RemitCancelInfo cInfo = new RemitCancelInfo();
        checkCancellable(rowSet, outRemRegister);
        long lodgmentTimes = countHistoryLodgements(outRemRegister);
        OutRemAIMas outRemAIMas = null;

        if (lodgmentTimes > 0) { // Lodged Cancellation
            if (this.hasAIMasRecord(outRemRegister, "U")) {
                outRemAIMas = new OutRemAIMas();
                outRemAIMas.setIsForm4Send(true);
            } else {
                throw new DMEjbException(new ExCode("entry.can.not.be.cancelled."
                        + "plz.revoke.lost.marking.or."
                        + "do.form7.entry.or.instrument.is.paid"));
            }
        } else if (lodgmentTimes >= 0) { // UnLodged Cancellation
            outRemAIMas = new OutRemAIMas();
            outRemAIMas.setIsForm4Send(false);
        }

        if (rowSet.getString("countrycode") == null || rowSet.getString("countrycode").trim().equals("")) {
            outRemRegister.setStateCode(homeStateCode);
            outRemRegister.setCountryCode(homeCountryCode);
        }
        cInfo.setOutRemRegister(outRemRegister);
        cInfo.setOutRemAIMas(outRemAIMas);
        return cInfo;
    }

    private void checkCancellable(RowSet rowSet, OutRemRegister outRemRegister) throws RemoteException, SQLException {
        if (rowSet.getString("OFFICERID") == null || rowSet.getString("OFFICERID").trim().equals("")) {
            throw new DMEjbException(new ExCode("instrument.entered.not.authorized"));
        }
        if (rowSet.getString("INSTRUMENTOFTYPE") != null && rowSet.getString("INSTRUMENTOFTYPE").equalsIgnoreCase("A")
                && this.hasAIMasRecord(outRemRegister, "P")) {
            throw new DMEjbException(new ExCode("entry.can.not.be.cancelled.as.instrument.is.already.paid"));
        }
    }

    private long getGlAcctIsn(String bankCode, String branchCode, String glAcctModule, String glAcctScheme,
            String glAcctNo) throws RemoteException {
        AccountKey accKey = new AccountKey();
        accKey.setBank(bankCode);
        accKey.setBranch(branchCode);
        accKey.setModule(glAcctModule);
        accKey.setScheme(glAcctScheme);
        accKey.setAcctNo(glAcctNo);
        GeneralLedger generalLedger = this.getAccountMgr().getGLAcctDetails(accKey);
        return generalLedger.getAcctIsn();
    }

    private GlobalCharge calcSlabCharge(String bankCode, String branchCode, String instrumentCode, double chargePOsAmount,
            Charge chargeCode) throws RemoteException {
        double sum = 0;
        String currDate = DateUtil.formatDate(AppParams.getBranchParam(bankCode, branchCode).getCurrentDay(),
                AppParams.getBankParam(bankCode).getDateFormat());

        Object[] args = new Object[9];
        int cnt = 0;
        args[cnt] = bankCode;      cnt = cnt + 1;
        args[cnt] = branchCode;     cnt = cnt + 1;
        args[cnt] = instrumentCode;     cnt = cnt + 1;
        args[cnt] = chargeCode.getChargeCode();      cnt = cnt + 1;
        args[cnt] = bankCode;      cnt = cnt + 1;
        args[cnt] = branchCode;        cnt = cnt + 1;
        args[cnt] = currDate;       cnt = cnt + 1;
        args[cnt] = instrumentCode;       cnt = cnt + 1;
        args[cnt] = chargeCode.getChargeCode();      cnt = cnt + 1;

        RowSet rowSet;
        try {
            rowSet = getDataMgr().getRowSet(
                    "SELECT * FROM REMCHARGES WHERE "
                            + "BANK= ? AND "
                            + "BRANCH= ? AND "
                            + "INSTRUMENTCODE = ? AND "
                            + "  CHARGECODE = ? AND "
                            + "EFFECTIVEDATE =(SELECT MAX(EFFECTIVEDATE) FROM  REMCHARGES WHERE "
                            + "BANK= ? AND "
                            + "BRANCH= ? AND "
                            + "EFFECTIVEDATE <= ? AND "
                            + "   INSTRUMENTCODE = ? AND "
                            + "CHARGECODE = ? "
                            + ") ORDER BY SLABAMOUNT ASC" , args);
            if (rowSet == null || !rowSet.first()) {
                Object[] noRecsTab = { "REMCHARGES" };
                throw new DMEjbException(new ExCode("no.recs.in.table", noRecsTab));
            }
            sum = sumSlabCharges(rowSet, chargePOsAmount);
            return populateChargeGl(bankCode, branchCode, chargeCode.getChargeCode(), sum);
        } catch (SQLException sqle) {
            Object[] sysErrTab = { "REMCHARGES" };
            throw new DMEjbException(new ExCode("error.fetch.table", sysErrTab));
        }
    }

    private double sumSlabCharges(RowSet rowSet, double chargePOsAmount) throws SQLException {
        double sum = 0;
        double calcAmount = 0;
        double slabAmount = 0, slabMaxAmount = 0;
        int chunkFlag = 0;
        GlobalCharge globalCharge;

        rowSet.beforeFirst();
        while (rowSet.next()) {
            globalCharge = new GlobalCharge(rowSet);
            slabAmount = rowSet.getDouble("SLABAMOUNT");
            if (chunkFlag == 1) {
                break;
            }
            if ((chargePOsAmount - slabAmount) > 0) {
                calcAmount = computeSlabAmount(rowSet, slabMaxAmount);
                sum = sum + calcAmount;
            } else {
                if (rowSet.getDouble("RATE") > 0) {
                    calcAmount = Math.ceil((chargePOsAmount - slabMaxAmount) * rowSet.getDouble("RATE"));
                    calcAmount = calcAmount / 100;
                    calcAmount = clampToRange(calcAmount, rowSet.getDouble("MINCHARGES"), rowSet.getDouble("MAXCHARGES"));
                } else {
                    calcAmount = Math.ceil((chargePOsAmount - slabMaxAmount) * rowSet.getDouble("RATESPER")
                            / rowSet.getDouble("MULTIPLEFACTOR"));
                    calcAmount = clampToRange(calcAmount, rowSet.getDouble("MINCHARGES"), rowSet.getDouble("MAXCHARGES"));
                }
                sum = sum + calcAmount;
                chunkFlag = 1;
            }
            slabMaxAmount = slabAmount;
        }
        if ((chargePOsAmount - slabAmount) > 0.00) {
            calcAmount = 0;
            throw new DMEjbException(new ExCode("slab.amount.out.of.range"));
        }
        rowSet.close();
        return sum;
    }

    private GlobalCharge loadRateCharge(String bankCode, String branchCode, String instrumentCode, double chargePOsAmount,
            Charge chargeCode) throws RemoteException {

        RowSet rowSet = null;
        String currDate = DateUtil.formatDate(AppParams.getBranchParam(bankCode, branchCode).getCurrentDay(),
                AppParams.getBankParam(bankCode).getDateFormat());

        Object[] args = new Object[10];
        int cnt = 0;
        args[cnt] = currDate;cnt = cnt + 1;
        args[cnt] = new Double(chargePOsAmount);cnt = cnt + 1;
        args[cnt] = bankCode;cnt = cnt + 1;
        args[cnt] = branchCode;cnt = cnt + 1;
        args[cnt] = instrumentCode;cnt = cnt + 1;
        args[cnt] = chargeCode.getChargeCode();cnt = cnt + 1;
        args[cnt] = bankCode;cnt = cnt + 1;
        args[cnt] = branchCode;cnt = cnt + 1;
        args[cnt] = instrumentCode;cnt = cnt + 1;
        args[cnt] = chargeCode.getChargeCode();

        try {
            rowSet = getDataMgr().getRowSet(
                    "SELECT * FROM (SELECT MAX(EFFECTIVEDATE) EFDATE,MIN(SLABAMOUNT) SLBAMT "
                            + "FROM REMCHARGES WHERE EFFECTIVEDATE <=? "
                            + " AND SLABAMOUNT >= ? AND BANK = ? AND BRANCH = ? AND INSTRUMENTCODE =? AND CHARGECODE =? )A,"
                            + "(SELECT EFFECTIVEDATE DT,RATE,SLABAMOUNT SAMT,MULTIPLEFACTOR,RATESPER,MINCHARGES,MAXCHARGES "
                            + " FROM REMCHARGES WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTCODE =? "
                            + "AND CHARGECODE =? )B WHERE EFDATE = DT AND SLBAMT = SAMT" , args);

            if (rowSet == null || !rowSet.first()) {
                Object[] noRecsTab = { "REMCHARGES" };
                throw new DMEjbException(new ExCode("no.recs.in.table", noRecsTab));
            }
            return applyRateCharge(rowSet, bankCode, branchCode, chargePOsAmount, chargeCode);
        } catch (SQLException sqle) {
            Object[] sysErrTab = { "REMCHARGES" };
            throw new DMEjbException(new ExCode("error.fetch.table", sysErrTab));
        }
    }

    private GlobalCharge applyRateCharge(RowSet rowSet, String bankCode, String branchCode, double chargePOsAmount,
            Charge chargeCode) throws RemoteException, SQLException {

        GlobalCharge globalChargeGL = null;
        double amount = 0;
        rowSet.beforeFirst();
        while (rowSet.next()) {
            globalChargeGL = new GlobalCharge(rowSet);
            if (rowSet.getDouble("RATE") > 0) {
                amount = chargePOsAmount * rowSet.getDouble("RATE");
                amount = amount / 100;
                amount = clampToRange(amount, rowSet.getDouble("MINCHARGES"), rowSet.getDouble("MAXCHARGES"));
                globalChargeGL = populateChargeGl(bankCode, branchCode, chargeCode.getChargeCode(), amount);
            }
            if (rowSet.getDouble("RATE") == 0) {
                amount = Math.ceil(chargePOsAmount / rowSet.getDouble("MULTIPLEFACTOR")) * rowSet.getDouble("RATESPER");
                amount = clampToRange(amount, rowSet.getDouble("MINCHARGES"), rowSet.getDouble("MAXCHARGES"));
                globalChargeGL = populateChargeGl(bankCode, branchCode, chargeCode.getChargeCode(), amount);
            }
        }
        rowSet.close();
        return globalChargeGL;
    }

    private GlobalCharge populateChargeGl(String bankCode, String branchCode, String chargeCode, double amount)
            throws RemoteException {
        GlobalCharge globalCharge = null;
        GeneralLedger generalLedger = null;

        globalCharge = getMainMgr().fetchGlobalCharge(bankCode, branchCode, chargeCode);
        if (globalCharge != null) {
            generalLedger = fetchGeneralLedger(bankCode, branchCode, globalCharge.getGlAcctIsn());
            if (generalLedger != null) {
                globalCharge.setGlAcctModule(generalLedger.getModule());
                globalCharge.setGlAcctScheme(generalLedger.getScheme());
                globalCharge.setGlAcctNo(generalLedger.getAcctNo());
                globalCharge.setGlAcctIsn(generalLedger.getAcctIsn());
            }
            globalCharge.setChargeAmount(amount);
            globalCharge.setChargeCodeDesc(globalCharge.getChargeCodeDesc());
            System.out.println("total--------------------------:->" + amount);
            return globalCharge;
        } else {
            Object[] noRecsArray = { chargeCode, "GLOBALCHARGES" };
            throw new DMEjbException(new ExCode("charge.gl.head.not.defined.for.chargecode", noRecsArray));
        }
    }

    private double computeSlabAmount(RowSet rowSet, double calcMaxAmount) throws SQLException {
        double slabAmount = 0;

        if (rowSet.getDouble("rate") > 0) {
            slabAmount = (rowSet.getDouble("slabamount") - calcMaxAmount) * rowSet.getDouble("rate");
            slabAmount = slabAmount / 100;
            slabAmount = clampToRange(slabAmount, rowSet.getDouble("minCharges"), rowSet.getDouble("maxCharges"));
        } else {
            slabAmount = (rowSet.getDouble("slabamount") - calcMaxAmount) / rowSet.getDouble("MultipleFactor")
                    * rowSet.getDouble("ratesper");
            slabAmount = clampToRange(slabAmount, rowSet.getDouble("minCharges"), rowSet.getDouble("maxCharges"));
        }
        return slabAmount;
    }

    private double clampToRange(double amount, double minCharges, double maxCharges) {
        if (minCharges > 0 && minCharges > amount) {
            amount = minCharges;
        }
        if (maxCharges > 0 && maxCharges < amount) {
            amount = maxCharges;
        }
        return amount;
    }

    private String[] fetchBankAndBranchNames(String bank, String branch) throws RemoteException {
        WhereCondition whereCondition = new WhereCondition("A.BANK", "?");
        whereCondition.addAndClause("B.BRANCH", "?");
        whereCondition.addAndClause("A.BANK", "B.BANK");

        String query = new StringBuffer().append("SELECT A.BANKNAME,B.BRANCHNAME FROM BANKMASTER A,BRANCHMASTER B ")
                .append(whereCondition.toString()).toString();
        RowSet rowSet;
        String names[] = null;
        try {
            rowSet = getDataMgr().getRowSet(query, new Object[] { bank, branch });

            names = new String[rowSet.getMetaData().getColumnCount()];
            rowSet.beforeFirst();
            while (rowSet.next()) {
                names[0] = rowSet.getString(1);
                names[1] = rowSet.getString(2);
            }
        } catch (SQLException sqle) {
            Object[] sysErrTab = { "BANKMASTER" };
            throw new DMEjbException(new ExCode("error.fetch.bank.masters", sysErrTab), sqle);
        }
        return names;
    }

    private boolean hasAIMasRecord(OutRemRegister outRemRegister, String status) throws RemoteException {
        // checks if an outremaimas entry with the given paid/unpaid status exists
        int count = 0;
        QueryByExample example = new QueryByExample();
        OutRemAIMas outRemAIMas = (OutRemAIMas) example.makeExamplePO(outRemAIMasClass == null ? outRemAIMasClass = classForName("dm.persist.remit.OutRemAIMas") : outRemAIMasClass);

        outRemAIMas.setBank(outRemRegister.getBank());
        outRemAIMas.setBranch(outRemRegister.getBranch());
        outRemAIMas.setInstrumentCode(outRemRegister.getInstrumentCode());
        outRemAIMas.setInstrumentNo(outRemRegister.getInstrumentNo());
        outRemAIMas.setRegisterSerialNo(outRemRegister.getRegisterSerialNo());
        outRemAIMas.setPaidUnpaid(status);

        try {
            count = getDataMgr().getCountRows(example);
        } catch (SQLException e) {
            throw new DMEjbException(new ExCode("error.fetch.count.rows"));
        }
        return (count == 0) ? false : true;
    }

    private int countHistoryLodgements(OutRemRegister outRemRegister) throws RemoteException {
        // returns no of times instrument has been lodged
        // returns 0 if instrument has not been lodged

        QueryByExample example = new QueryByExample();
        OutRemHistory outRemHistory = (OutRemHistory) example.makeExamplePO(outRemHistoryClass == null ? outRemHistoryClass = classForName("dm.persist.remit.OutRemHistory") : outRemHistoryClass);
        outRemHistory.setBank(outRemRegister.getBank());
        outRemHistory.setBranch(outRemRegister.getBranch());
        outRemHistory.setInstrumentCode(outRemRegister.getInstrumentCode());
        outRemHistory.setInstrumentNo(outRemRegister.getInstrumentNo());
        outRemHistory.setInstrumentSeries(outRemRegister.getInstrumentSeries());
        outRemHistory.setRegisterSerialNo(outRemRegister.getRegisterSerialNo());
        outRemHistory.setAction("L");

        int count = 0;
        try {
            count = getDataMgr().getCountRows(example);
        } catch (SQLException e) {
            throw new DMEjbException(new ExCode("error.fetch.count.rows"));
        }
        return count;
    }

    private FixedCodeLookup fetchSanctionAuthority(String bank) {
        FixedCodeLookup fixedCodeLookup = null;
        Object[] noRecsTab = { "FIXEDCODESLOOKUP" };
        try {
            fixedCodeLookup = getCustMgr().fetchFixedCodeLookup(bank, "SANCTIONAUTHORITY");
            if (fixedCodeLookup == null) {
                throw new DMEjbException(new ExCode("no.recs.in.table", noRecsTab));
            }
        } catch (Exception e) {
            throw new DMEjbException(new ExCode("error.fetch.table", noRecsTab), e);
        }
        return fixedCodeLookup;
        // fetch sanction authority
    }

    private boolean checkAdviseMarked(ReportFormInfo reportFormInfo, long instrumentNo) throws RemoteException {
        ArrayList args = Utils.convertToArrayList(new Object[] { reportFormInfo.getBankCode(), reportFormInfo.getBranchCode(),
                reportFormInfo.getInstrumentCode() });
        WhereCondition whereCondition = new WhereCondition("A.BANK", "?");
        whereCondition.addAndClause("A.BRANCH", "?");
        whereCondition.addAndClause("A.INSTRUMENTCODE", "?");
        whereCondition.addAndClause("B.INSTRNO", "'" + instrumentNo + "'");
        whereCondition.addAndClause("A.INSTSTATUS", 0, bindStatusList(reportFormInfo.getInstrumentStatus(), args));
        whereCondition.addAndClause("A.BANK", "B.BANK");
        whereCondition.addAndClause("A.BRANCH", "B.BRANCH");
        whereCondition.addAndClause("A.INSTAUTH", "'A'");
        whereCondition.addAndClause("A.ADVBATCHNO", "B.ADVBATCHNO");
        whereCondition.addAndClause("A.OFFICERID",11,"");
        

        RowSet rowSet;
        String query = new StringBuffer().append(
                "SELECT   B.INSTRNO, B.INSTRSERIES, B.BENEFICIARY FROM REMADVISEHEADER A, REMADVISEDETAIL B ")
                .append(whereCondition.toString()).toString();

        try {
            rowSet = getDataMgr().getRowSet(query, args.toArray());
            if (rowSet == null || !rowSet.first()) {
                Object[] noRecsTab = { new Long(instrumentNo) };
                throw new DMEjbException(new ExCode("instrument.not.marked.or.lost.and.pending.for.authorisation", noRecsTab));
            } else {
                return true;
            }
        } catch (SQLException sqle) {
            Object[] sysErrTab = { "REMADVISEDETAIL" };
            throw new DMEjbException(new ExCode("error.fetch.table", sysErrTab), sqle);
        }
    }

    private boolean checkOutRemMarked(ReportFormInfo reportFormInfo, long instrumentNo) throws RemoteException {

        ArrayList args = Utils.convertToArrayList(new Object[] { reportFormInfo.getBankCode(), reportFormInfo.getBranchCode(),
                reportFormInfo.getInstrumentCode() });
        WhereCondition whereCondition = new WhereCondition("A.BANK", "?");
        whereCondition.addAndClause("A.BRANCH", "?");
        whereCondition.addAndClause("OFFICERID",11,"");
        whereCondition.addAndClause("A.INSTRUMENTCODE", "?");
        whereCondition.addAndClause("A.INSTRUMENTNO", "'" + instrumentNo + "'");
        whereCondition.addAndClause("A.INSTRUMENTSTATUS", 0, bindStatusList(reportFormInfo.getInstrumentStatus(), args));
        whereCondition.addAndClause("A.BANK", "B.BANK");
        whereCondition.addAndClause("A.INSTRUMENTCODE", "B.INSTRUMENTCODE");
        whereCondition.addAndClause("A.CURRENCYCODE", "B.CURRENCYCODE");
        String whereClause = whereCondition.toString();

        String query = new StringBuffer()
                .append(
                        "SELECT A.INSTRUMENTSERIES, A.INSTRUMENTNO, A.PURCHASER, A.REGISTERSRNO, A.CURRENCYCODE, A.DTOFISSUE, "
                                + "RVLDTNALLOWED, IWREMITALLOWED, OWREMITALLOWED, DENOMREQUIRED FROM OUTREMREGISTER A, INSTRUMENTTYPES B ")
                .append(whereClause).append(
                        " AND A.REGISTERSRNO NOT IN (SELECT OH.REGISTERSRNO FROM OUTREMHISTORY OH ")
                        .append("WHERE A.BANK = OH.BANK AND A.BRANCH = OH.BRANCH AND A.REGISTERSRNO = OH.REGISTERSRNO AND OH.OFFICERID IS NULL)").toString();

        RowSet rowSet;
        try {
            rowSet = getDataMgr().getRowSet(query, args.toArray());
            if (rowSet == null || !rowSet.first()) {
                Object[] noRecsTab = { new Long(instrumentNo) };
                ExCode eb = new ExCode("instrument.not.marked.or.lost.and.pending.for.authorisation", noRecsTab);
                if (reportFormInfo.getInstrumentStatus().equals("'I','D'")) {
                    eb = new ExCode("instrument.not.applicable.for.form4", noRecsTab);
                }
                throw new DMEjbException(eb);
            } else {
                return true;
            }
        } catch (SQLException sqle) {
            Object[] sysErrTab = { "OUTREMREGISTER" };
            throw new DMEjbException(new ExCode("error.fetch.table", sysErrTab), sqle);
        }
    }

    private void validateScheduleFor(TCGCSchedules schedule) {
        if (schedule.getScheduleFor() != null && schedule.getScheduleFor().equals("")) {
            throw new DMEjbException(new ExCode("schedule.for.parameter.is.not.defined"));
        }
    }

    private TCGCSchedules fetchSchedule(String bank, String branch, long scheduleNo) throws RemoteException {
        QueryByExample example = new QueryByExample();
        TCGCSchedules schedules = null;
        schedules = (TCGCSchedules) example.makeExamplePO(tcgcSchedulesClass == null ? tcgcSchedulesClass = classForName("dm.persist.remit.TCGCSchedules")
                : tcgcSchedulesClass);
        schedules.setBank(bank);
        schedules.setBranch(branch);
        schedules.setScheduleStatus("O");
        schedules.setScheduleNo(scheduleNo);

        try {
            schedules = (TCGCSchedules) getDataMgr().getPO(example);
        } catch (SQLException e) {
            Object[] noRecsTab = { "TCGCSCHEDULES" };
            throw new DMEjbException(new ExCode("error.fetch.table", noRecsTab), e);
        }
        if (null == schedules) {
            Object[] noRecsTab = { "TCGCSCHEDULES" };
            throw new DMEjbException(new ExCode("no.recs.in.table", noRecsTab));
        }

        return schedules;
    }

    private void checkNoPendingIssue(String bank, String branch, long scheduleNo) throws RemoteException {
        QueryByExample qExample = new QueryByExample();
        TCGCIssueDetails tcgcIssueDetails = (TCGCIssueDetails) qExample.makeExamplePO(tcgcIssueDetailsClass == null ? tcgcIssueDetailsClass = classForName("dm.persist.remit.TCGCIssueDetails")
                : tcgcIssueDetailsClass);
        int rowCnt = 0;
        tcgcIssueDetails.setBank(bank);
        tcgcIssueDetails.setBranch(branch);
        tcgcIssueDetails.setScheduleNumber(scheduleNo);
        qExample.addRestriction("OfficerId", RestrictionConstants.IS_NULL_CONDITION);
        try {
            rowCnt = getDataMgr().getCountRows(qExample);
        } catch (SQLException sqle) {
            Object[] noRecsTab = { "TCGCISSUEDETAILS" };
            throw new DMEjbException(new ExCode("error.fetch.table", noRecsTab), sqle);
        }
        if (rowCnt > 0) {
            throw new DMEjbException(new ExCode("issue.batch.is.pending.for.this.schedule"));
        }

    }

    public ForeignExchangeAgent fetchForexAgent(String bank, String branch, String agentCode) throws RemoteException {
        ForeignExchangeAgent agent = null;
        QueryByExample example = new QueryByExample();
        agent = (ForeignExchangeAgent) example.makeExamplePO(forexAgentClass == null ? forexAgentClass = classForName("dm.persist.remit.ForeignExchangeAgent") : forexAgentClass);
        agent.setBank(bank);
        agent.setBranch(branch);
        agent.setAgentCode(agentCode);
        try {
            agent = (ForeignExchangeAgent) getDataMgr().getPO(example);
        } catch (SQLException e) {
            Object[] noRecsTab = { "FOREXAGENTS" };
            throw new DMEjbException(new ExCode("error.fetch.table", noRecsTab), e);
        }
        return agent;
    }

    private int postRegisterEntries(InRemRegister inRemRegister) throws RemoteException {
        // debit and credit transfer details, then the header, all under one sequence number
        int seqNo = reserveSequenceNos(inRemRegister.getBank(), inRemRegister.getBranch());
        insertTransferDetail(inRemRegister, seqNo, "TRDR");
        insertTransferDetail(inRemRegister, seqNo, "TRCR");
        insertTransferHeader(inRemRegister, seqNo, "TRDR");
        authoriseReconTxn(inRemRegister, seqNo);

        return seqNo;
    }


    /**
     * Submits the recon transaction for authorisation under type "A". lastSeqNo is the number
     * obtained from reserveSequenceNos. The eight values fill the first eight placeholders, and
     * the two entries in parmtypes type the last two.
     */
    private void authoriseReconTxn(InRemRegister inremreg, int lastSeqNo) throws RemoteException {
        String txndesc, txntype, userid, bank, erroritem, branch;
        bank = inremreg.getBank();
        branch = inremreg.getBranch();
        // Example: series "AB" and number 123 give "TO DD RECON AB, 123". The same text is built
        // in insertTransferHeader and insertTransferDetail.
        txndesc = "TO DD RECON " + inremreg.getInstrumentSeries() + ", " + inremreg.getInstrumentNo();
        txntype = "A";
        userid = inremreg.getUserId();
        erroritem = "";
        Object[] parms = {bank, branch, inremreg.getRecdate(), txntype, userid, new Integer(lastSeqNo),
            "T", erroritem};
        int[] parmtypes = {Types.INTEGER, Types.VARCHAR};
        try {
            IDataMgr dataMgr = getDataMgr();
            SPInfo spinfo = dataMgr.callProcedure("{CALL DMSP_AUTHORISETXN(?,?,?,?,?,?,?,?,?,?)}", parms, parmtypes);
        } catch (SQLException ex) {
            Object[] args = {"AUTHORISETXN"};
            throw new DMEjbException(new ExCode("proc.call.exception", args), ex);
        }
    }

    /**
     * Writes the "HDR" row of a transfer against the head office account. The 25 values must stay
     * in the order of the 25 placeholders.
     */
    private void insertTransferHeader(InRemRegister inremreg, int cnt,
            String txntype) throws RemoteException {
        String bank, branch, remarks;
        bank = inremreg.getBank();
        branch = inremreg.getBranch();
        remarks = "TO DD RECON " + inremreg.getInstrumentSeries() + ", " + inremreg.getInstrumentNo();
        AccountKey acc = fetchHeadOfficeAccountKey(bank);
        // The first value tells the procedure whether this is a header ("HDR") or a detail ("DTL")
        // row. cnt is passed through unchanged.
        Object[] parms = {"HDR", new Integer(cnt), inremreg.getRecdate(), txntype, bank, branch,
            acc.getModule(), acc.getScheme(), acc.getAcctNo(), new Long(acc.getAcctISN()),
            inremreg.getCurrencyCode(), new Double(inremreg.getInstrumentAmount()), new Long(1),
            inremreg.getCurrencyCode(), new Double(inremreg.getInstrumentAmount()),
            inremreg.getInstrumentCode(), new Long(inremreg.getInstrumentNo()),
            inremreg.getStatementdate(), remarks, "E", inremreg.getRecdate(), "N", "N", inremreg.getUserId(), "T"
        };
        int[] parmtypes = {};
        try {
            IDataMgr dataMgr = getDataMgr();
            SPInfo spinfo = dataMgr.callProcedure(
                    "{CALL DMSP_INSTRANSFER(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}", parms, parmtypes);
        } catch (SQLException ex) {
            Object[] args = {"TRANSFERHEADER"};
            throw new DMEjbException(new ExCode("error.ins.table", args), ex);
        }
    }

    /**
     * Writes a "DTL" row. Type "TRDR", in any case, posts to the head office account. Every other
     * type posts to the instrument's own account.
     */
    private void insertTransferDetail(InRemRegister inremreg, int cnt, String txntype) throws RemoteException {
        String bank, branch, remarks;
        bank = inremreg.getBank();
        branch = inremreg.getBranch();
        remarks = "TO DD RECON " + inremreg.getInstrumentSeries() + ", " + inremreg.getInstrumentNo();
        AccountKey acc = null;
        if (txntype.equalsIgnoreCase("TRDR")) {
            acc = fetchHeadOfficeAccountKey(bank);
        } else {
            acc = fetchInstrumentAccountKey(bank, inremreg.getInstrumentCode());
            // Only the first "TO" changes, which is the prefix. "TO DD RECON AB, 123" becomes "BY
            // DD RECON AB, 123".
            remarks = remarks.replaceFirst("TO", "BY");
        }
        Object[] parms = {"DTL", new Integer(cnt), inremreg.getRecdate(), txntype, bank, branch,
            acc.getModule(), acc.getScheme(), acc.getAcctNo(), new Long(acc.getAcctISN()),
            inremreg.getCurrencyCode(), new Double(inremreg.getInstrumentAmount()), new Long(1),
            inremreg.getCurrencyCode(), new Double(inremreg.getInstrumentAmount()),
            inremreg.getInstrumentCode(), new Long(inremreg.getInstrumentNo()),
            inremreg.getStatementdate(), remarks, "E", inremreg.getRecdate(), "N", "N", inremreg.getUserId(), "T"
        };
        int[] parmtypes = {};
        try {
            IDataMgr dataMgr = getDataMgr();
            SPInfo spinfo = dataMgr.callProcedure(
                    "{CALL DMSP_INSTRANSFER(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}", parms, parmtypes);
        } catch (SQLException ex) {
            Object[] args = {"TRANSFERDETAIL"};
            throw new DMEjbException(new ExCode("error.ins.table", args), ex);
        }
    }

    /**
     * Reads the account linked to an instrument code. The account number is padded before it is
     * returned, so callers always get the padded form.
     */
    private AccountKey fetchInstrumentAccountKey(String bank, String inscode) throws RemoteException {
        String sql = "SELECT " + "INSTRBANK, INSTRBRANCH, INSTRMODULE, INSTRSCHEME, " +
                "INSTRACCOUNTNO, INSTRMNTGLISN FROM INSTRUMENTTYPES " + "WHERE BANK=? AND INSTRUMENTCODE=?";
        Object[] parms = {bank, inscode};
        AccountKey acc = null;
        try {
            IDataMgr dataMgr = getDataMgr();
            RowSet rs = dataMgr.getRowSet(sql, parms);
            rs.first();
            acc = new AccountKey();
            acc.setBank(rs.getString("INSTRBANK"));
            acc.setBranch(rs.getString("INSTRBRANCH"));
            acc.setModule(rs.getString("INSTRMODULE"));
            acc.setScheme(rs.getString("INSTRSCHEME"));
            acc.setAcctNo(rs.getString("INSTRACCOUNTNO"));
            acc.setAcctISN(rs.getLong("INSTRMNTGLISN"));
        } catch (SQLException ex) {
            Object[] args = {"INSTRUMENTTYPES"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
        }
        // Padding runs after the row is read because it needs the whole key built from it.
        String padded = getAccountMgr().padAccountNo(acc);
        acc.setAcctNo(padded);
        return acc;
    }

    /**
     * The row is selected by the fixed branch code alone. The bank argument is only copied into
     * the key and plays no part in the lookup.
     */
    private AccountKey fetchHeadOfficeAccountKey(String bank) throws RemoteException {
        String sql = "SELECT * FROM BRANCHMASTER_HO WHERE BRANCH=?";
        String branch = "SCB";
        Object[] parms = {branch};
        AccountKey acc = null;
        try {
            IDataMgr dataMgr = getDataMgr();
            RowSet rs = dataMgr.getRowSet(sql, parms);
            rs.first();
            acc = new AccountKey();
            acc.setBank(bank);
            acc.setBranch(rs.getString("BRANCH"));
            acc.setModule(rs.getString("MODULE"));
            acc.setScheme(rs.getString("SCHEME"));
            acc.setAcctNo(rs.getString("ACCOUNTNO"));
            acc.setAcctISN(rs.getLong("ACCOUNTISN"));
        } catch (SQLException ex) {
            Object[] args = {"BRANCHMASTER_HO"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
        }
        String padded = getAccountMgr().padAccountNo(acc);
        acc.setAcctNo(padded);
        return acc;
    }

    /**
     * Reserves one number (cnt is 1) from sequence "B" for the bank and branch. The first four
     * placeholders are inputs. The single INTEGER type pairs with the fifth, whose value getInt
     * returns.
     */
    private int reserveSequenceNos(String bank, String branch) {
        int cnt = 1;
        String sName = "B";
        IDataMgr dataMgr = getDataMgr();
        SPInfo spinfo = null;
        Object[] parms = {bank, branch, sName, new Integer(cnt)};
        int[] parmtypes = {Types.INTEGER};
        try {
            spinfo = dataMgr.callProcedure("{CALL DMSP_RESERVESEQUENCENOS(?,?,?,?,?)}", parms, parmtypes);
        } catch (Exception e) {
            throw new DMEjbException(new ExCode("error.generating.reserve.sequence.nos"));
        }
        return spinfo.getInt();
    }

    /**
     * With isAuthorised, this matches rows with instrument status "A" and record status "N".
     * Without it, only record status "E" is matched. Results are ordered by the branch-from value
     * passed through DMSF_CHARTONUMBERORDER.
     */
    private InRemRegister[] fetchInRemRegisters(String bank, String branch, String insCode,
            boolean isAuthorised) throws RemoteException {
        IDataMgr dataMgr = getDataMgr();
        DMPersist[] list = null;
        try {
            String[] orderbybrfrom = {"DMSF_CHARTONUMBERORDER(BRANCHFROM)"};
            QueryByExample qbe = new QueryByExample();
            Class CLS = InRemRegister.class;
            InRemRegister inremreg = (InRemRegister) qbe.makeExamplePO(CLS);
            inremreg.setBank(bank);
            inremreg.setBranch(branch);
            inremreg.setInstrumentCode(insCode);
            qbe.setOrderByFields(orderbybrfrom);
            if (isAuthorised) {
                inremreg.setInstrumentStatus("A");
                inremreg.setRecstatus("N");
            } else {
                inremreg.setRecstatus("E");
            }
            list = dataMgr.getPOList(qbe);
        } catch (SQLException ex) {
            throw new DMEjbException(new ExCode("error.fetching.recon.details"));
        }
        return loadBranchFromDescs(list);
    }

    /**
     * A null list returns null, not an empty array. Each entry gets its paid-by branch and its
     * branch-from description filled in.
     */
    private InRemRegister[] loadBranchFromDescs(DMPersist[] list) throws RemoteException {
        InRemRegister[] inremreg = null;
        if (list != null) {
            int count = list.length;
            inremreg = new InRemRegister[count];
            String branchdesc = "";
            for (int i = 0; i < count; i++) {
                inremreg[i] = (InRemRegister) list[i];
                inremreg[i] = fillPaidByBranch(inremreg[i]);
                // A non-empty branch-from must hold only digits, because Integer.parseInt throws
                // on anything else.
                if (inremreg[i].getBranchFrom().length() > 0) {
                    branchdesc = fetchMasterBranchName(Integer.parseInt(inremreg[i].getBranchFrom()));
                }
                inremreg[i].setBranchFromDesc(branchdesc);
            }
        }
        return inremreg;
    }

    /**
     * Only the first matching row is used. When nothing matches, the paid-by fields are left as
     * they were.
     */
    private InRemRegister fillPaidByBranch(InRemRegister inremreg) throws RemoteException {
        String sql = "SELECT a.REMOTEBRANCH, C.BRANCHNAME FROM BRANCHWISEGL a, inremregister b, " +
                "BRANCHMASTER C WHERE a.module = b.benemodule AND a.scheme = b.benescheme AND " +
                "a.accountno = b.beneaccountno AND A.REMOTEBRANCH=C.BRANCH AND " + "a.bank = ? AND a.branch = ? AND A.MODULE = ? " +
                "AND A.SCHEME = ? AND A.ACCOUNTNO = ? AND txnname = ?";
        Object[] parms = {inremreg.getBank(), inremreg.getBranch(), inremreg.getBeneficiaryModule(),
            inremreg.getBeneficiaryScheme(), inremreg.getBeneficiaryAcctNo(), "SERVICEBRANCH"
        };
        try {
            IDataMgr dataMgr = getDataMgr();
            RowSet rs = dataMgr.getRowSet(sql, parms);
            if (rs != null && rs.first()) {
                inremreg.setPaidByBranch(rs.getString("REMOTEBRANCH"));
                inremreg.setPaidByBranchDesc(rs.getString("BRANCHNAME"));
            }
        } catch (SQLException sqle) {
            throw new DMEjbException(new ExCode("error.fetching.remote.branch.name"));
        }
        return inremreg;
    }

    /**
     * Returns "" rather than failing when no master branch has that number.
     */
    private String fetchMasterBranchName(int masbranch) throws RemoteException {
        IDataMgr dataMgr = getDataMgr();
        MASBranchMaster branch = null;
        try {
            QueryByExample qbe = new QueryByExample();
            Class MASBRANCHMASTER = MASBranchMaster.class;
            branch = (MASBranchMaster) qbe.makeExamplePO(MASBRANCHMASTER);
            branch.setMasterBranch(masbranch);
            branch = (MASBranchMaster) dataMgr.getPO(qbe);
            if (branch == null) {
                return "";
            }
            return branch.getMasterBranchName();
        } catch (SQLException sqle) {
            Object[] parms = {new Integer(masbranch)};
            throw new DMEjbException(new ExCode("error.fetching.mas.branch.name", parms));
        }
    }

    /**
     * Reloads the stored outward register entry and returns it in info in place of the caller's
     * copy. Type 1 checks that the instrument can be marked lost. Type 2 checks that it can be
     * revoked and loads the lost reason. Any other type only fills in the names.
     */
    public RemitInstrumentInfo fetchLostOrRevokeInstrumentDetails(RemitInstrumentInfo info) throws RemoteException {
        OutRemRegister outrem = info.getOutRemRegister();
        OutRemRegister fromreg = null;
        String bank = outrem.getBank();
        String branch = outrem.getBranch();
        String currency = "";
        String bfrom = "";
        BranchParam bparam = AppParams.getBranchParam(bank, branch);
        // Fails unless the instrument code allows outward remittance.
        InstrumentType inst = fetchInstrumentTypeForOutward(bank, outrem.getInstrumentCode(), true);
        boolean currency_ok = validateCurrencyAllowed(bank, outrem.getInstrumentCode(), bparam.getBaseCurrency(), bparam.isMultiCurrency(),
                inst.getCurrencyCode());
        fromreg = fetchOutRemRegister4(outrem);
        // For instrument-of-type "A" or "M", the drawee bank and branch must be numeric strings.
        String drawnon = getDraweeBankName(fromreg.getDraweeBank(), inst.getInstrumentOfType());
        String drawnat = getBranchNameForMode(fromreg.getDraweeBank(), fromreg.getDraweeBranch(), inst.getInstrumentOfType());
        info.setDraweeBankName(drawnon);
        info.setDraweeBranchName(drawnat);
        // For mode "C" no account is read, so the long account name stays unset.
        if (!fromreg.getModeOfPayment().equals("C")) {
            AccountKey acc = new AccountKey(fromreg.getBank(), fromreg.getBranch(),
                    fromreg.getModule(), fromreg.getScheme(), fromreg.getAcctNo());
            info.setAcctNameLong(getAccountMgr().getAccount(acc, true).getNameLong());
        }
        info.setOutRemRegister(fromreg);
        if (info.getTxnType() == 1) { // mark instrument lost
            validateCancellable(fromreg.getInstrumentStatus(), fromreg.getOfficerId());
        } else if (info.getTxnType() == 2) { // revoke a lost instrument
            String reason = getLostInstrumentReason(bank, branch, fromreg.getInstrumentCode(),
                    fromreg.getInstrumentSeries(), fromreg.getInstrumentNo());
            info.setReason(reason);
            checkMarkedLost(fromreg.getInstrumentStatus());
        }
        return info;
    }

    private String getDraweeBankName(String draweebank, String instrumentOfType) throws RemoteException {
        if (instrumentOfType.equalsIgnoreCase("A") || instrumentOfType.equalsIgnoreCase("M")) {
            return getMainMgr().fetchMASBankMaster(Integer.parseInt(draweebank), instrumentOfType).getMasterBankName();
        }
        return getMainMgr().fetchBankMaster(draweebank).getBankName();
    }

    private String getBranchNameForMode(String bank, String branch, String modeofpay) throws RemoteException {
        if (modeofpay.equalsIgnoreCase("A") || modeofpay.equalsIgnoreCase("M")) {
            return getMainMgr().fetchMASBranchMaster(Integer.parseInt(bank), Integer.parseInt(branch), modeofpay).getMasterBranchName();
        }
        return getMainMgr().fetchBranchMaster(bank, branch).getBranchName();
    }

    /**
     * Fails first on an unknown instrument code. After that, a branch without multi-currency only
     * accepts an instrument currency equal to its base currency, compared without case. It never
     * returns false.
     */
    private boolean validateCurrencyAllowed(String bank, String instrumentCode,
            String baseCurr, boolean multitype, String currCode) throws RemoteException {
        validateInstrumentCode2(bank, instrumentCode);
        if (multitype == false && !currCode.equalsIgnoreCase(baseCurr)) {
            throw new DMEjbException(
                    new ExCode("foreign.currency.instrument.is.not.allowed.for.this.user"));
        }
        return true;
    }

    private boolean validateInstrumentCode2(String bank, String insCode) throws RemoteException {
        int recCount = 0;
        QueryByExample qbe = new QueryByExample();
        Class INSTRUMENTTYPE = InstrumentType.class;
        InstrumentType inst = (InstrumentType) qbe.makeExamplePO(INSTRUMENTTYPE);
        inst.setBank(bank);
        inst.setInstrumentCode(insCode);
        try {
            IDataMgr dataMgr = getDataMgr();
            recCount = dataMgr.getCountRows(qbe);
        } catch (SQLException ex) {
            Object[] args = {"INSTRUMENTTYPES"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
        }
        if (recCount <= 0) {
            Object[] args = {insCode};
            throw new DMEjbException(new ExCode("invalid.instrument.code", args));
        }
        return true;
    }

    private InstrumentType fetchInstrumentTypeForOutward(String bank,
            String insCode, boolean forOutward) throws RemoteException {
        InstrumentType inst = null;
        QueryByExample qbe = new QueryByExample();
        Class INSTRUMENTTYPE = InstrumentType.class;
        inst = (InstrumentType) qbe.makeExamplePO(INSTRUMENTTYPE);
        inst.setBank(bank);
        inst.setInstrumentCode(insCode);
        inst.setIsOutwardRemitAllowed(forOutward);
        inst.forceUpdate("isOutwardRemitAllowed");
        try {
            IDataMgr dataMgr = getDataMgr();
            inst = (InstrumentType) dataMgr.getPO(qbe);
        } catch (SQLException ex) {
            Object[] args = {"INSTRUMENTTYPES"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
        }
        if (inst == null) {
            Object[] args = {"INSTRUMENTTYPES"};
            throw new DMEjbException(new ExCode("no.recs.in.table", args));
        }
        return inst;
    }

    /**
     * Matches on bank, branch, series, code, number and register serial number. A missing row is
     * an error, never null.
     */
    private OutRemRegister fetchOutRemRegister4(OutRemRegister outreg) throws RemoteException {
        OutRemRegister fromreg = null;
        QueryByExample qbe = new QueryByExample();
        Class OUTREMREGISTER = OutRemRegister.class;
        fromreg = (OutRemRegister) qbe.makeExamplePO(OUTREMREGISTER);
        fromreg.setBank(outreg.getBank());
        fromreg.setBranch(outreg.getBranch());
        fromreg.setInstrumentSeries(outreg.getInstrumentSeries());
        fromreg.setInstrumentCode(outreg.getInstrumentCode());
        fromreg.setInstrumentNo(outreg.getInstrumentNo());
        fromreg.setRegisterSerialNo(outreg.getRegisterSerialNo());
        try {
            fromreg = (OutRemRegister) getDataMgr().getPO(qbe);
        } catch (SQLException ex) {
            Object[] args = {"OUTREMREGISTER"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
        }
        if (fromreg == null) {
            Object[] args = {"OUTREMREGISTER"};
            throw new DMEjbException(new ExCode("no.recs.in.table", args));
        }
        return fromreg;
    }

    /**
     * Runs the status checks in order, so the first failing rule decides the message: cancelled,
     * paid, already lost, then issue not yet authorised.
     */
    private boolean validateCancellable(String instrumentStatus, String officerid) throws DMEjbException {
        checkNotCancelled(instrumentStatus);
        checkNotPaid(instrumentStatus);
        checkNotLost(instrumentStatus);
        checkNoPendingIssue(instrumentStatus, officerid);
        return true;
    }

    private boolean checkNotCancelled(String status) throws DMEjbException {
        if (status.equalsIgnoreCase("C")) {
            throw new DMEjbException(
                    new ExCode("instrument.entry.already.cancelled"));
        }
        return true;
    }

    private boolean checkNotPaid(String status) throws DMEjbException {
        if (status.equalsIgnoreCase("P")) {
            throw new DMEjbException(
                    new ExCode("instrument.entry.already.paid"));
        }
        return true;
    }

    private boolean checkNotLost(String status) throws DMEjbException {
        if (status.equalsIgnoreCase("L")) {
            throw new DMEjbException(
                    new ExCode("instrument.entry.is.marked.lost"));
        }
        return true;
    }

    /**
     * A blank status counts like "I" or "D". With no officer id, the issue is taken as still
     * waiting for authorisation.
     */
    private boolean checkNoPendingIssue(String status, String officerid) throws DMEjbException {
        if (status.equalsIgnoreCase("I") || status.equalsIgnoreCase("D") || status.trim().equals("")) {
            if (officerid.trim().equals("")) {
                throw new DMEjbException(
                        new ExCode("instrument.issue.for.this.instrument.has.been.pending.for.auth"));
            }
        }
        return true;
    }

    private String getLostInstrumentReason(String bank,
            String branch,
            String instrumentCode,
            String instrumentSeries,
            long instrumentNo) throws RemoteException {
        LostInstrument lost = fetchLostInstrument(bank, branch, instrumentCode, instrumentSeries,
                instrumentNo);
        if (lost == null) {
            throw new DMEjbException(new ExCode("no.such.instrument.entry.in.lost.instrument"));
        }
        checkLostInstrumentPending(lost.getOfficerId(), lost.getInstrumentStatus(), lost.getRevokeOfficerId());
        return lost.getReason();
    }

    /**
     * The order of these checks matters. A revoke ("R") that already has a revoke officer must be
     * reported as done before the general "R" check reports it as pending.
     */
    private boolean checkLostInstrumentPending(String officerid, String status, String revokeofficerid) throws DMEjbException {
        if (officerid.trim().equals("")) {
            throw new DMEjbException(new ExCode("instrument.marked.lost.is.pending.for.auth"));
        }
        if (status.equalsIgnoreCase("R") && !revokeofficerid.trim().equals("")) {
            throw new DMEjbException(new ExCode("instrument.is.already.revoked.and.authorised"));
        }
        if (status.equalsIgnoreCase("R")) {
            throw new DMEjbException(new ExCode("instrument.is.revoked.and.pending.for.auth"));
        }
        return true;
    }

    private boolean checkRevokable(String status) {
        checkNotPaid(status);
        checkMarkedForCancellation(status);
        if (status.equalsIgnoreCase("L")) {
            throw new DMEjbException(new ExCode("instrument.entry.is.marked.lost"));
        }
        return true;
    }

    /**
     * The instrument must be neither cancelled nor paid, and must currently have status "L".
     */
    private boolean checkMarkedLost(String status) {
        checkNotCancelled(status);
        checkNotPaid(status);
        if (!status.equalsIgnoreCase("L")) {
            throw new DMEjbException(new ExCode("instrument.entry.is.not.marked.lost"));
        }
        return true;
    }

    /**
     * Returns null when no lost entry matches. getLostInstrumentReason turns that into an error.
     */
    private LostInstrument fetchLostInstrument(String bank,
            String branch,
            String instrumentCode,
            String instrumentSeries,
            long instrumentNo) throws RemoteException {
        LostInstrument fromreg = null;
        QueryByExample qbe = new QueryByExample();
        Class LOSTINSTRUMENT = LostInstrument.class;
        fromreg = (LostInstrument) qbe.makeExamplePO(LOSTINSTRUMENT);
        fromreg.setBank(bank);
        fromreg.setBranch(branch);
        fromreg.setInstrumentCode(instrumentCode);
        fromreg.setInstrumentSeries(instrumentSeries);
        fromreg.setInstrumentNo(instrumentNo);
        try {
            fromreg = (LostInstrument) getDataMgr().getPO(qbe);
        } catch (SQLException ex) {
            Object[] args = {"LOSTINSTRUMENTS"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
        }
        return fromreg;
    }

    /**
     * The history entry is saved first for every type. Type 1 then records the lost entry and
     * marks the register entry lost. Type 2 revokes it. Other types stop after the save.
     */
    public void updateOrInertLostInstrument(RemitInstrumentInfo info) throws RemoteException {
        OutRemRegister outrem = info.getOutRemRegister();
        insertOutRemHistory(outrem, info.getUserCode(), info.getReason(), info.getTxnType(),
                info.getShortDesc());
        if (info.getTxnType() == 1) {
            markInstrumentLost(outrem, info.getReason(), info.getUserCode());
            markOutRemRegisterLost(outrem);
        } else if (info.getTxnType() == 2) {
            revokeLostInstrument(outrem, info.getUserCode());
        }
    }

    /**
     * inreq carries the new values and inrem, built through qbe, is the row key. Keys missing from
     * updatetab give null values. Key "instrno1" must hold a Long: if it is missing the unboxing
     * throws NullPointerException, and any other type throws ClassCastException.
     */
    public void updateInrem(String bank, String branch, Hashtable updatetab) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        Class CLA = InRemRegister.class;
        InRemRegister inrem = (InRemRegister) qbe.makeExamplePO(CLA);
        InRemRegister inreq = new InRemRegister();
        // Primitive fields on inreq start as null so that only the fields set below count as new
        // values.
        inreq.initPrimitivesAsNull();
        inreq.setBankFrom((String) updatetab.get("bank1"));
        inreq.setBranchFrom((String) updatetab.get("branch1"));
        inreq.setBeneficiaryAddr1((String) updatetab.get("addr1"));
        inreq.setBeneficiaryAddr2((String) updatetab.get("addr2"));
        inreq.setBeneficiaryAddr3((String) updatetab.get("addr3"));
        inreq.setDateOfIssue((Date) updatetab.get("dateofissue"));
        inreq.setEffectiveDate((Date) updatetab.get("effectiveDate1"));
        inreq.setBeneficiaryState((String) updatetab.get("state1"));
        inreq.setBeneficiaryPinCode((String) updatetab.get("pincode"));
        inreq.setBeneficiaryCity((String) updatetab.get("city"));
        inreq.setBeneficiaryCountry((String) updatetab.get("country1"));
        inrem.setBank(bank);
        inrem.setBranch(branch);
        inrem.setInstrumentSeries((String) updatetab.get("insereis1"));
        inrem.setInstrumentNo(((Long) updatetab.get("instrno1")).longValue());
        inrem.setInstrumentCode((String) updatetab.get("inscode1"));
        try {
            getDataMgr().updatePO(inreq, qbe);
        } catch (SQLException ex) {
            Object[] args = {"INREMREGISTER"};
            throw new DMEjbException(new ExCode("error.upd.table", args), ex);
        }

    }

	public static Class extraExamplePoClass;
	public static Class auxExamplePoClass;
	public static Class foreignExchangeAgentClass;
	/**
	 * Class handles for query-by-example, filled on first use by the lookup methods and shared by
	 * every instance of this bean.
	 */
	public static Class lostInstrumentClass;
	public static Class scheduleMasterClass;
	public static Class otherExamplePoClass;

	public InRemRegister selectqry(String pBank, String pBranch,
			String pInComeNature, String pInstrumentSeries,
			long pInstrumentNo) throws RemoteException {
		System.out.println("**************" +
				"method selectqry()");

		InRemRegister bean = null;
		String qrySelect = null;
		RowSet rsDisc = null;
		
		try {
			qrySelect = "SELECT " + " * " + " FROM " + "INREMREGISTER"
			+ " WHERE " + "BANK" + " =  " + "?"
			+ "  AND "
			+ "BRANCH"
			+ " = " + "?"
			+ "  AND "
			+ "INSTRUMENTCODE"
			+ " =  " + "?"
			+ "  AND "
			+ "INSTRUMENTNO" + " =  "
			+ "'" + pInstrumentNo
			+ "'" + "  AND "
			+ "INSTRUMENTSERIES"
			+ " =  " + "?"
			+ " ";

			System.out.println("\nQUERY : " + qrySelect);
			rsDisc = getDataMgr().getRowSet(qrySelect,
			new Object[] { pBank, pBranch, pInComeNature, pInstrumentSeries });
			if (rsDisc == null || !rsDisc.first()) {
				System.out.println("**************" +
						"rs is null.");
				Object[] args = { "INREMREGISTER" };
				throw (new DMEjbException(new ExCode("no.recs.in.table",
						args)));
			}
			bean = new InRemRegister(rsDisc);
		} catch (SQLException sqlEx) {
			Object[] args = { "INREMREGISTER" };
			throw (new DMEjbException(
							new ExCode("error.fetch.table", args)));
		}
		System.out.println("**************" +
				"exiting selectqry()");
		return bean;
	}
	
	private void insertOutRemHistory(OutRemRegister pOutRemRegister,
									String pUserId,
									String pActionReason,
									int pActionCode,
									String pRegistryCode) throws RemoteException {
		String action = "L";
		if(pActionCode == 2){
			action = "R";
		} 
		
		BranchParam branchParam = AppParams.getBranchParam(pOutRemRegister.getBank(),
				pOutRemRegister.getBranch());
		
		OutRemHistory outRemHistory = new OutRemHistory();
		outRemHistory.setBank(pOutRemRegister.getBank());
		outRemHistory.setBranch(pOutRemRegister.getBranch());
		outRemHistory.setInstrumentCode(pOutRemRegister.getInstrumentCode());
		outRemHistory.setRegisterSerialNo(pOutRemRegister.getRegisterSerialNo());
		outRemHistory.setAction(action);
		outRemHistory.setActionDate(branchParam.getCurrentDay());
		outRemHistory.setActionTime(DateUtil.getTimestamp(branchParam.getCurrentDay()));
		outRemHistory.setActionReason(pActionReason);
		outRemHistory.setUserId(pUserId);
		outRemHistory.setInstrumentSeries(pOutRemRegister.getInstrumentSeries());
		outRemHistory.setInstrumentNo(pOutRemRegister.getInstrumentNo());
		outRemHistory.setShortDesc(pRegistryCode);
		
		if(pActionCode == 2){
			outRemHistory.setSanctionDate(branchParam.getCurrentDay());
			outRemHistory.setActionCommission(pOutRemRegister.getCommission());
			outRemHistory.setModeOfPayment(pOutRemRegister.getModeOfPayment());
			outRemHistory.setDateOfIssue(branchParam.getCurrentDay());
		}
		
		try {
			getDataMgr().insertPO(outRemHistory);
		} catch (SQLException e) {
			Object args[] = { "OUTREMREGISTER" };
			throw (new DMEjbException(new ExCode(
					"error.ins.table", args), e));
		}		
	}	
	

	private void markInstrumentLost(OutRemRegister pOutRemRegister, String pReason,
									String pUserId) throws RemoteException {
		BranchParam branchParam = AppParams.getBranchParam(pOutRemRegister.getBank(),
				pOutRemRegister.getBranch());
		
		LostInstrument lostInstr = new LostInstrument();		
		
		lostInstr.setBank(pOutRemRegister.getBank());
		lostInstr.setBranch(pOutRemRegister.getBranch());
		lostInstr.setInstrumentCode(pOutRemRegister.getInstrumentCode());
		lostInstr.setInstrumentSeries(pOutRemRegister.getInstrumentSeries());
		lostInstr.setInstrumentNo(pOutRemRegister.getInstrumentNo());
		lostInstr.setInstrumentStatus("L");
		lostInstr.setReason(pReason);
		lostInstr.setEnteredDate(branchParam.getCurrentDay());
		lostInstr.setInstrumentDate(pOutRemRegister.getDateOfIssue());
		lostInstr.setUserId(pUserId);
		
		try {
			getDataMgr().insertPO(lostInstr);
		} catch (SQLException e) {
			Object args[] = { "LOSTINSTRUMENTS" };
			throw (new DMEjbException(
							new ExCode("error.ins.table", args),e));
		}
	}
	
	private void markOutRemRegisterLost(OutRemRegister pOutRemRegister) throws RemoteException {
		
		OutRemRegister outRemRegToUpdate = new OutRemRegister();		
		
		outRemRegToUpdate.initPrimitivesAsNull();

		outRemRegToUpdate.setInstrumentStatus("L");


		QueryByExample qbeForUpdate = new QueryByExample();
		OutRemRegister qbeExample = (OutRemRegister) qbeForUpdate
				.makeExamplePO((outRemRegisterClass == null) ? 
								(outRemRegisterClass = classForName("dm.persist.remit.OutRemRegister"))
								: outRemRegisterClass);

		qbeExample.setBank(pOutRemRegister.getBank());
		qbeExample.setBranch(pOutRemRegister.getBranch());
		qbeExample.setInstrumentCode(pOutRemRegister.getInstrumentCode());
		qbeExample.setInstrumentNo(pOutRemRegister.getInstrumentNo());
		qbeExample.setRegisterSerialNo(pOutRemRegister.getRegisterSerialNo());

		
		try {
			getDataMgr().updatePO(outRemRegToUpdate, qbeForUpdate);
		} catch (SQLException e) {
			Object args[] = { "OUTREMREGISTER" };
			throw (new DMEjbException(new ExCode(
					"error.upd.table", args), e));
		}
	}	
	
	private void revokeLostInstrument(OutRemRegister pOutRemRegister, String pRevokeUserId) throws RemoteException {
		
		LostInstrument lostInstToUpdate = new LostInstrument();		
		
		lostInstToUpdate.initPrimitivesAsNull();

		lostInstToUpdate.setInstrumentStatus("R");
		
		lostInstToUpdate.setRevokeUserId(pRevokeUserId);

		QueryByExample qbeForUpdate = new QueryByExample();
		LostInstrument qbeExample = (LostInstrument) qbeForUpdate
				.makeExamplePO((lostInstrumentClass == null) ? 
								(lostInstrumentClass = classForName("dm.persist.remit.LostInstrument"))
								: lostInstrumentClass);

		qbeExample.setBank(pOutRemRegister.getBank());
		qbeExample.setBranch(pOutRemRegister.getBranch());
		qbeExample.setInstrumentCode(pOutRemRegister.getInstrumentCode());
		qbeExample.setInstrumentSeries(pOutRemRegister.getInstrumentSeries());
		qbeExample.setInstrumentNo(pOutRemRegister.getInstrumentNo());

		
		try {
			getDataMgr().updatePO(lostInstToUpdate, qbeForUpdate);
		} catch (SQLException e) {
			Object args[] = { "LOSTINSTRUMENTS" };
			throw (new DMEjbException(new ExCode(
					"error.upd.table", args), e));
		}
	}	

	
	public int createSchedule(String pBankCode, 
							String pBranchCode, 
							String pFXAgent, 
							String pScheduleFor) throws RemoteException {
		validateForeignExchangeAgent(pBankCode, 
								pBranchCode, 
								pFXAgent);
		
		int scheduleNo = fetchLastScheduleNo(pBankCode,
										pBranchCode);		
		resetLastScheduleNo(pBankCode,
						pBranchCode);
		
		insertSchedule(pBankCode, 
					pBranchCode, 
					pFXAgent, 
					pScheduleFor,
					scheduleNo);
		return scheduleNo;
	}
	
	private int fetchLastScheduleNo(String pBankCode, 
						String pBranchCode) throws RemoteException {
		int lastScheduleNo = 0;
		
		QueryByExample qbeForFetch = new QueryByExample();
		TCGCScheduleMaster tmpPO = null;	

		tmpPO = (TCGCScheduleMaster) qbeForFetch
				.makeExamplePO((scheduleMasterClass == null) ? 
								(scheduleMasterClass = classForName("dm.persist.remit.TCGCScheduleMaster"))
								: scheduleMasterClass);
		
		tmpPO.setBank(pBankCode);
		tmpPO.setBranch(pBranchCode);
		qbeForFetch.setSelectFields(new String[] { tmpPO.getDbColumnFor("LastScheduleNo") });
		
		qbeForFetch.setSelectForUpdate(true);
		
		try {
			tmpPO = (TCGCScheduleMaster) getDataMgr().getPO(
					qbeForFetch);
		} catch (SQLException e) {
			Object args[] = { "TCGCSCHEDULEMAST" };
			throw (new DMEjbException(new ExCode(
							"error.fetch.table", args),e));
		}
				
		if(tmpPO != null){
			lastScheduleNo = tmpPO.getLastScheduleNo();	
		}
		return lastScheduleNo;
	}
	
	// advances LastScheduleNo of the branch by one
	private void resetLastScheduleNo(String pBankCode, 
									String pBranchCode) throws RemoteException {
		TCGCScheduleMaster ScheduleMaster = new TCGCScheduleMaster();		
		
		ScheduleMaster.initPrimitivesAsNull();

		ScheduleMaster.setSelfIncrement("LastScheduleNo");
		
		ScheduleMaster.setLastScheduleNo(1);


		QueryByExample qbeForUpdate = new QueryByExample();
		TCGCScheduleMaster qbeExample = (TCGCScheduleMaster) qbeForUpdate
				.makeExamplePO((scheduleMasterClass == null) ? 
								(scheduleMasterClass = classForName("dm.persist.remit.TCGCScheduleMaster"))
								: scheduleMasterClass);

		qbeExample.setBank(pBankCode);
		qbeExample.setBranch(pBranchCode);
		
		try {
			getDataMgr().updatePO(ScheduleMaster, qbeForUpdate);
		} catch (SQLException e) {
			Object args[] = { "TCGCSCHEDULEMAST" };
			throw (new DMEjbException(new ExCode(
					"error.upd.table", args), e));
		}
	}
	
	private void insertSchedule(String pBankCode, 
								String pBranchCode,
								String pFXAgent,
								String pScheduleFor,
								int pScheduleNo) throws RemoteException {
		BranchParam branchParam = AppParams.getBranchParam(pBankCode,
				pBranchCode);
		Date currentDay = branchParam.getCurrentDay();
		
		TCGCSchedules schedule = new TCGCSchedules();		
		
		schedule.setBank(pBankCode);
		schedule.setBranch(pBranchCode);
		schedule.setAgentCode(pFXAgent);
		schedule.setLastBatchNo(1L);
		schedule.setScheduleFor(pScheduleFor);
		schedule.setScheduleDate(currentDay);
		schedule.setGeneratedDate(currentDay);
		schedule.setScheduleNo(pScheduleNo);
		schedule.setScheduleStatus("O");
				
		
		try {
			getDataMgr().insertPO(schedule);
		} catch (SQLException e) {
			Object args[] = { "TCGCSCHEDULES" };
			throw (new DMEjbException(new ExCode(
							"error.ins.table", args),e));
		}
	}	
	
	private void validateForeignExchangeAgent(String pBankCode, 
											String pBranchCode,
											String pFXAgent) throws RemoteException {
		int count = -1;
		
		QueryByExample qbeForCount = new QueryByExample();
		ForeignExchangeAgent tmpPO = null;	

		tmpPO = (ForeignExchangeAgent) qbeForCount
				.makeExamplePO((foreignExchangeAgentClass == null) ? 
								(foreignExchangeAgentClass = classForName("dm.persist.remit.ForeignExchangeAgent"))
								: foreignExchangeAgentClass);
		
		tmpPO.setBank(pBankCode);
		tmpPO.setBranch(pBranchCode);
		tmpPO.setAgentCode(pFXAgent);

		try {
			count = getDataMgr().getCountRows(qbeForCount);
		} catch (SQLException e) {
			Object args[] = { "FOREXAGENTS" };
			throw (new DMEjbException(new ExCode(
							"error.fetch.table", args),e));
		}
		
		if(count <= 0){
			Object args[] = { pFXAgent };
			throw (new DMEjbException(
					new ExCode("invalid.agent", args)));			
		}

	}
	
	public ReportFormInfo fetchOutRemRegister(ReportFormInfo pReportFormInfo, boolean form4) throws RemoteException {
		String outRemRegisterQuery = null;
		String outRemQuery = null;

		RowSet rs = null;
		RowSet rsOutRemAIMas = null;
		ReportFormInfo retReportFormInfo = null;

		try {
			ArrayList params = Utils.convertToArrayList(new Object[] { pReportFormInfo.getBankCode(),
					pReportFormInfo.getBranchCode(), pReportFormInfo.getInstrumentCode() });
			outRemRegisterQuery =
"SELECT " +
	"A.CYPHERCODE,A.DTOFISSUE,A.BANK,A.DRAWEEBANK,A.DRAWBRANCH," +
	"A.INSTRUMENTNO,A.PAYEENAME,A.INSTRUMENTAMT,B.MASBANKNAME,B.ADDRESS1,B.ADDRESS2," +
	"B.ADDRESS3,B.CITY,B.PINCODE, C.MASBRANCHNAME,D.DESCRIPTION," +
	"C.ADDRESS1 DRAWBRANCHADD1, C.ADDRESS2  DRAWBRANCHADD2, C.ADDRESS3 DRAWBRANCHADD3," +
	"C.CITY DRAWBRANCHCITY, C.PINCODE DRAWBRANCHPIN " +
"FROM OUTREMREGISTER A,MASBANKMASTER B,MASBRANCHMASTER C,STATES D " +
"WHERE " +
	"A.DRAWEEBANK=B.MASBANK AND A.DRAWEEBANK=C.MASBANK " +
	"AND A.DRAWBRANCH=C.MASBRANCH AND B.COUNTRYCODE=D.COUNTRYCODE AND B.STATECODE=D.STATECODE " +
	"AND A.BANK=? " +
	"AND A.BRANCH=? " +
	"AND A.INSTRUMENTCODE=? " +
	"AND A.INSTRUMENTNO BETWEEN " + pReportFormInfo.getFromInstrumentNo() + " AND " +
	pReportFormInfo.getToInstrumentNo() + " " +
	"AND A.INSTRUMENTSTATUS IN " + bindStatusList(pReportFormInfo.getInstrumentStatus(), params);

			// fetch and make sure at least one row exists
			rs = getDataMgr().getRowSet(outRemRegisterQuery, params.toArray());
			if (rs == null || !rs.first()) {
				Object args[] = { "OUTREMREGISTER" };
				throw (new DMEjbException(
						new ExCode("no.recs.in.table", args)));
			}
			FormResultItem fResultItems[] = buildFormResultItems(rs);
			
			ArrayList al = new ArrayList();
			if (!form4) {
				// keep only the instruments whose form 4 has been sent
				for (int i = 0; i < fResultItems.length; ++i) {
					outRemQuery =
 "SELECT COUNT(1) FROM OUTREMAIMAS " +
 "WHERE FORM4SEND='Y' AND " +
 "INSTRUMENTNO=" + fResultItems[i].getInstrumentNo() + " AND " +
 "INSTRUMENTCODE=? AND " +
 "BANK=? " +
 "AND BRANCH = ? ";
 					rsOutRemAIMas = getDataMgr().getRowSet(outRemQuery, new Object[] { pReportFormInfo.getInstrumentCode(),
 							pReportFormInfo.getBankCode(), pReportFormInfo.getBranchCode() });

					rsOutRemAIMas.beforeFirst();
					rsOutRemAIMas.first();
					if (rsOutRemAIMas.getLong(1) >0) {
						al.add(fResultItems[i]);
					}
				}
				pReportFormInfo.setFromResultItems(
					(FormResultItem[]) al.toArray(new FormResultItem[0]));
			} else {
				pReportFormInfo.setFromResultItems(fResultItems);
			}
			retReportFormInfo = pReportFormInfo;
		} catch (SQLException stEx) {
			Object args[] = { "OUTREMREGISTER" };
			throw (new DMEjbException(new ExCode("error.fetch.table",
					args)));
		}
		return retReportFormInfo;
	}	
	
	public ReportFormInfo fetchOutRemRegister(ReportFormInfo pReportFormInfo) throws RemoteException {
		// every instrument of the range, whether its form 4 was sent or not
		return fetchOutRemRegister(pReportFormInfo, true);
	}

	public RemitInstrumentInfo getOutRemittanceDetails(OutRemHistory pOutRemHistory, boolean pFetchDeleted) throws RemoteException {
		
		InstrumentType instrumentType = fetchInstrumentType(pOutRemHistory.getBank(), 
															pOutRemHistory.getShortDesc(), 
															"'A','M'",
															pOutRemHistory.getInstrumentCode());
		
		String instrumentCodeDesc = instrumentType.getDesc();
		
		RowSet rsOutRemAIMas = fetchRegistersForHistory(pOutRemHistory,
														pFetchDeleted);
		
		OutRemRegister outRemRegisterBean = new OutRemRegister(rsOutRemAIMas);
		
		OutRemAIMas outRemAIMasBean = new OutRemAIMas(rsOutRemAIMas);
		
		RemitInstrumentInfo remitInstrumentInfo = new RemitInstrumentInfo();
		
		remitInstrumentInfo.setInstrumentCodeDesc(instrumentCodeDesc);
		
		remitInstrumentInfo.setShortDesc(pOutRemHistory.getShortDesc());
		
		remitInstrumentInfo.setOutRemRegister(outRemRegisterBean);
		
		remitInstrumentInfo.setOutRemAIMas(outRemAIMasBean);
		
		return remitInstrumentInfo;
	}
	
	public void updateOutRemAIMas(OutRemAIMas pOutRemAIMas, String pAction, boolean pIsConfirmed) throws RemoteException {
		
		OutRemAIMas outRemAICMasToUpdate = new OutRemAIMas();
		
		outRemAICMasToUpdate.initPrimitivesAsNull();

		QueryByExample qbeForUpdate = new QueryByExample();
		OutRemAIMas qbeExample = (OutRemAIMas) qbeForUpdate
				.makeExamplePO((outRemAIMasClass == null) ? 
								(outRemAIMasClass = classForName("dm.persist.remit.OutRemAIMas"))
								: outRemAIMasClass);
		
		qbeExample.setBank(pOutRemAIMas.getBank());
		qbeExample.setBranch(pOutRemAIMas.getBranch());
		qbeExample.setInstrumentCode(pOutRemAIMas.getInstrumentCode());
		qbeExample.setInstrumentNo(pOutRemAIMas.getInstrumentNo());
		qbeExample.setRegisterSerialNo(pOutRemAIMas.getRegisterSerialNo());
		qbeExample.setDraweeBranch(pOutRemAIMas.getDraweeBranch());
		
		String[] excludedFields = {"Form7ReceiveDate", "PaidDate"};
		if (pAction.equalsIgnoreCase("A") && pIsConfirmed) {		
			outRemAICMasToUpdate.setForm7Auth("Y");
			excludedFields = null;
		} else if (pAction.equalsIgnoreCase("R") && pIsConfirmed) {
			outRemAICMasToUpdate.setPaidUnpaid("");
		} else {						
			excludedFields = null;

			outRemAICMasToUpdate.setForm6Date(pOutRemAIMas.getForm6Date());
			outRemAICMasToUpdate.setForm7ReceiveDate(pOutRemAIMas.getForm7ReceiveDate());
			outRemAICMasToUpdate.setPaidDate(pOutRemAIMas.getPaidDate());
			outRemAICMasToUpdate.setPaidUnpaid(pOutRemAIMas.getPaidUnpaid());
		}
		
		try {
			getDataMgr().updatePO(outRemAICMasToUpdate, qbeForUpdate, excludedFields);
		} catch (SQLException e) {
			Object args[] = { "OUTREMAIMAS" };
			throw (new DMEjbException(new ExCode(
					"error.upd.table", args), e));
		}
	}	
	
	private FormResultItem[] buildFormResultItems(RowSet pRs)
			throws SQLException, RemoteException {

		pRs.last();
		FormResultItem fResultItems[] = new FormResultItem[pRs.getRow()];

		pRs.beforeFirst();
		int i = 0;
		while (pRs.next()) {
			FormResultItem fResultItem = new FormResultItem();
			fResultItem.setCypherCode(pRs.getString("CYPHERCODE"));
			fResultItem.setDateOfIssue(pRs.getDate("DTOFISSUE"));
			fResultItem.setIssuingBank(pRs.getString("BANK"));
			fResultItem.setPayingBank(pRs.getString("DRAWEEBANK"));
			fResultItem.setInstrumentNo(pRs.getString("INSTRUMENTNO"));
			fResultItem.setInstrumentAmt(pRs.getDouble("INSTRUMENTAMT"));
			fResultItem.setPayeeNameFVG(pRs.getString("PAYEENAME"));
			fResultItem.setDraweeBankName(pRs.getString("MASBANKNAME"));
			fResultItem.setDraweeBranchName(pRs.getString("MASBRANCHNAME"));
			fResultItem.setDraweeBankAdd1(pRs.getString("ADDRESS1"));
			fResultItem.setDraweeBankAdd2(pRs.getString("ADDRESS2"));
			fResultItem.setDraweeBankAdd3(pRs.getString("ADDRESS3"));
			fResultItem.setDraweeBankCity(pRs.getString("CITY"));
			fResultItem.setDraweeBankPincode(pRs.getString("PINCODE"));
			fResultItem.setDraweeBankState(pRs.getString("DESCRIPTION"));
			fResultItem.setApexBranchAdd1(pRs.getString("DRAWBRANCHADD1"));
			fResultItem.setApexBranchAdd2(pRs.getString("DRAWBRANCHADD2"));
			fResultItem.setApexBranchAdd3(pRs.getString("DRAWBRANCHADD3"));
			fResultItem.setApexBranchCity(pRs.getString("DRAWBRANCHCITY"));
			fResultItem.setApexBranchPincode(pRs.getString("DRAWBRANCHPIN"));

			RowSet rsHO = fetchBankAndBranchDetails(pRs.getString("DRAWEEBANK"),
					pRs.getString("DRAWBRANCH"));

			rsHO.first();  
			fResultItem.setApexBank(rsHO.getString("MASBANK"));
			fResultItem.setApexBankAdd1(rsHO.getString("ADDRESS1"));
			fResultItem.setApexBankAdd2(rsHO.getString("ADDRESS2"));
			fResultItem.setApexBankAdd3(rsHO.getString("ADDRESS3"));
			fResultItem.setApexBankCity(rsHO.getString("CITY"));
			fResultItem.setApexBankPincode(rsHO.getString("PINCODE"));
			fResultItem.setApexBranchName(rsHO.getString("MASBANKNAME"));
			rsHO.close();

			fResultItems[i] = fResultItem;
			++i;
		}
		pRs.close();
		return fResultItems;
	}
	
	
	public InstrumentType fetchInstrumentType(String pBankCode,
										 String pShortDesc,
									  String pInstrumentOfType,
									  String pInstrumentCode) throws RemoteException {
		QueryByExample qbeForFetch = new QueryByExample();
		InstrumentType instrumentType = null;

		instrumentType = (InstrumentType) 
							qbeForFetch
							.makeExamplePO((instrumentTypeClass == null) ?
											(instrumentTypeClass = classForName("dm.persist.remit.InstrumentType"))
											: instrumentTypeClass);
		
		instrumentType.setBank(pBankCode);

		instrumentType.setShortDesc(pShortDesc);
		
		if(pInstrumentOfType != null && !pInstrumentOfType.trim().equals(""))
		{
			instrumentType.setInstrumentOfType(pInstrumentOfType);
			qbeForFetch.addRestriction("InstrumentOfType", RestrictionConstants.IN_CONDITION);
		}
		
		instrumentType.setInstrumentCode(pInstrumentCode);
				
		try {
			instrumentType = (InstrumentType) getDataMgr().getPO(qbeForFetch);
		} catch (SQLException e) {
			Object args[] = { "INSTRUMENTTYPES" };
			throw (new DMEjbException(new ExCode("error.fetch.table", args), e));
		}
		
		if (instrumentType == null) {
			Object args[] = { "INSTRUMENTTYPES" };
			throw (new DMEjbException(new ExCode("no.recs.in.table", args)));
		}			
		return instrumentType;		
	}		

/*
 * Bean operations over OUTREMREGISTER, OUTREMAIMAS, OUTREMHISTORY and INSTRUMENTTYPES. Every
 * failure reaches the caller as a DMEjbException carrying an ExCode message key, usually with the
 * table name as its single argument.
 */

    /**
     * Picks the register row of one instrument by the history entry's key, joined with its
     * OUTREMAIMAS row. Both branches require FORM7AUTH to be null. With isForm7Received, the row
     * also needs a history entry with action 'L' and a non-null FORM7RECVDATE. Without it,
     * FORM7RECVDATE must be null, the instrument status must be 'L', and there must be no history
     * entry with a null OFFICERID for the same bank, branch and register serial number. The two
     * branches select different column lists, so callers must read only the columns of the branch
     * they asked for.
     */
    private RowSet fetchRegistersForHistory(OutRemHistory history, 
                                            boolean isForm7Received)
            throws RemoteException {
        RowSet rowSet = null;
        try {
            if (isForm7Received) {
                String sql = "SELECT A.DRAWBRANCH " + 
                    ", A.PAYEENAME" +
                    ",A.INSTRUMENTAMT " +
                    ",A.INSTRUMENTSERIES " + 
                    ",  A.INSTRUMENTNO " +
                    ", A.REGISTERSRNO " +
                    ", A.INSTRUMENTCODE " +
                    ", M.FORM6DATE , M.FORM7RECVDATE," +
                    " M.PAIDUNPAID " +
                    ", M.PAIDDATE " +
                    "FROM OUTREMREGISTER A, INSTRUMENTTYPES B, OUTREMHISTORY H " +
                    ",OUTREMAIMAS M ";
                sql =
sql + " WHERE A.BANK = ? " +
                "AND A.BRANCH = ? " +
                "AND A.INSTRUMENTCODE = ? " +
                "AND A.INSTRUMENTNO = ? " +
                "AND A.INSTRUMENTSERIES = ? " +
                "AND A.REGISTERSRNO = ? " +
                "AND A.BANK = B.BANK " +
                "AND A.INSTRUMENTCODE = B.INSTRUMENTCODE " +
                "AND A.CURRENCYCODE = B.CURRENCYCODE " +
                "AND A.BANK = H.BANK " +
                "AND A.BRANCH = H.BRANCH " +
                "AND A.INSTRUMENTCODE = H.INSTRUMENTCODE " +
                "AND A.INSTRUMENTNO = H.INSTRUMENTNO " +
                "AND A.INSTRUMENTSERIES = H.INSTRUMENTSERIES " +
                "AND A.REGISTERSRNO = H.REGISTERSRNO " +
                "AND H.ACTION = ? " +
                "AND A.DRAWBRANCH = M.DRAWBRANCH " +
                "AND A.REGISTERSRNO = M.REGISTERSRNO " + 
                "AND A.INSTRUMENTNO = M.INSTRUMENTNO " + 
                "AND A.INSTRUMENTCODE = M.INSTRUMENTCODE " + 
                "AND A.BANK = M.BANK " + 
                "AND A.BRANCH = M.BRANCH " + 
                "AND M.FORM7AUTH IS NULL " + 
                " AND M.FORM7RECVDATE IS NOT NULL";
                
            // The binding order must follow the placeholders: bank, branch, code, number, series,
            // serial number, then the history action. The instrument number is boxed as a Long for
            // binding.
            Object[] obj = {
                                        history.getBank(), history.getBranch(),
                                        history.getInstrumentCode(), new Long(history.getInstrumentNo()),
                                        history.getInstrumentSeries(), history.getRegisterSerialNo(),
                                        "L" };
                rowSet = getDataMgr().getRowSet(sql, obj);
            } else {
                String sq = 
                    "SELECT A.INSTRUMENTSERIES, A.DRAWBRANCH" +
                    ", A.PAYEENAME" +
                    ",A.INSTRUMENTAMT " +
                    ",A.INSTRUMENTSERIES" + 
                    ", A.INSTRUMENTCODE" + 
                    ", M.FORM6DATE" +
                    ", A.INSTRUMENTNO" + 
                    ", A.PURCHASER" + 
                    ", A.REGISTERSRNO" +
                    ",A.CURRENCYCODE" +
                    ", A.DTOFISSUE" + 
                    ", M.FORM7RECVDATE" + 
                    ", M.PAIDUNPAID" + 
                    ", M.PAIDDATE" +
                    " FROM OUTREMREGISTER A, INSTRUMENTTYPES B, OUTREMAIMAS M" +
                    " WHERE A.BANK = ?" +
                    " AND A.BRANCH = ?" +
                    " AND A.INSTRUMENTCODE = ?" +
                    " AND A.INSTRUMENTNO = ?" +
                    " AND A.INSTRUMENTSERIES = ?" +
                    " AND A.REGISTERSRNO = ?" +
                    " AND A.BANK = B.BANK" +
                    " AND A.INSTRUMENTCODE = B.INSTRUMENTCODE" +
                    " AND A.CURRENCYCODE = B.CURRENCYCODE" +
                    " AND A.DRAWBRANCH = M.DRAWBRANCH" + 
                    " AND A.REGISTERSRNO = M.REGISTERSRNO" + 
                    " AND A.INSTRUMENTNO = M.INSTRUMENTNO" + 
                    " AND A.INSTRUMENTCODE = M.INSTRUMENTCODE" + 
                    " AND A.BANK = M.BANK" + 
                    " AND A.BRANCH = M.BRANCH" + 
                    " AND M.FORM7AUTH IS NULL" + 
                    " AND M.FORM7RECVDATE IS NULL" + 
                    " AND A.INSTRUMENTSTATUS ='L' AND A.REGISTERSRNO NOT IN (SELECT OH.REGISTERSRNO" +
                    " FROM OUTREMHISTORY OH" +
                    " WHERE A.BANK = OH.BANK" +
                    " AND A.BRANCH = OH.BRANCH" +
                    " AND A.REGISTERSRNO = OH.REGISTERSRNO" +
                    " AND OH.OFFICERID IS NULL)";
                // This is the same key order as the other branch, but without the action value,
                // because this query has no history join.
                Object[] ob = {
                                        history.getBank(), history.getBranch(),
                                        history.getInstrumentCode(), new Long(history.getInstrumentNo()),
                                        history.getInstrumentSeries(), history.getRegisterSerialNo() };
                rowSet = getDataMgr().getRowSet(sq, ob);
            }
            // A null result and an empty result both become "no.recs.in.table", so callers never
            // receive an empty RowSet. On return the cursor is already on the first row, because
            // first() has just moved it there.
            if (rowSet == null || !rowSet.first()) {
                Object[] args = { "OUTREMREGISTER" };
                throw new DMEjbException(new ExCode("no.recs.in.table", args));
            }
            return rowSet;
        } catch (SQLException ex) {
            Object[] args = { "OUTREMREGISTER" };
            throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
        }
    }

    /**
     * Fetches the address details of a branch from MasBranchMaster together with
     * those of its apex bank from MasBankMaster.
     */
    private RowSet fetchBankAndBranchDetails(String wSource, 
                                             String wCode) throws RemoteException {
        RowSet rowSet = null;
        // The branch columns are aliased because both master tables have ADDRESS1..3, CITY and
        // PINCODE. Unaliased names read the bank's values, and the MASBRANCH* names read the
        // branch's values. The bank row is the branch's APEXBANK, not the bank passed in as
        // wSource.
        String sql = "SELECT C.MASBANK,C.MASBANKNAME,C.ADDRESS1,C.ADDRESS2,C.ADDRESS3,C.CITY,C.PINCODE " +
                                   ",B.MASBRANCHNAME " +
                                   ", B.ADDRESS1 MASBRANCHADDRESS1" +
                                   ", B.ADDRESS2  MASBRANCHADDRESS2" +
                                   ", B.ADDRESS3  MASBRANCHADDRESS3" +
                                   ", B.CITY  MASBRANCHCITY" +
                                   ", B.PINCODE  MASBRANCHPINCODE" +
                                   " FROM MASBRANCHMASTER B, MASBANKMASTER C" +
                                   " WHERE B.APEXBANK=C.MASBANK" +
                                   " AND B.MASBANK =?" +
                                   " AND B.MASBRANCH=? "; 
        Object[] obj = {
                                wSource, wCode };
        try {
            rowSet = getDataMgr().getRowSet(sql, obj);
            if (rowSet == null || !rowSet.first()) {
                Object[] args = { "MASBANKMASTER" };
                throw new DMEjbException(new ExCode("no.recs.in.table", args));
            }
            return rowSet;
        } catch (SQLException ex) {
            Object[] args = { "MASBANKMASTER" };
            throw new DMEjbException(new ExCode("error.fetch.table", args));
        }
    }

    /**
     * Fetches the row from the InstrumentTypes table that corresponds to the bank
     * and instrument code.
     */
    public InstrumentType fetchInstrumentType(String bank, 
                                              String instrCode)
            throws RemoteException {
        QueryByExample queryByExample = new QueryByExample();
        // The class is resolved by name on first use and then kept in the static field, so later
        // calls skip the lookup.
        InstrumentType instrumentType = 
            (InstrumentType)queryByExample.makeExamplePO(instrumentTypeClass != null ? 
                                                            instrumentTypeClass : (instrumentTypeClass = classForName("dm.persist.remit.InstrumentType")));
        instrumentType.setBank(bank);
        instrumentType.setInstrumentCode(instrCode);
        InstrumentType result;
        try {
            result = (InstrumentType)getDataMgr().getPO(queryByExample);
        } catch (SQLException ex) {
            Object[] args = { "INSTRUMENTTYPES" };
            throw new DMEjbException(new ExCode("error.fetch.table", args));
        }
        // getPO answering null means no INSTRUMENTTYPES row matched bank and code. This is
        // reported separately from an SQL failure.
        if (result == null) {
            Object[] args = { "INSTRUMENTTYPES" };
            throw new DMEjbException(new ExCode("no.recs.in.table", args));
        }
        return result;
    }

    /**
     * Counts the OutRemRegister records (only for instrument types 'A' and 'M') of
     * the bank and branch that match the instrument code of the inRegister parameter
     * and, when an instrument series is given, also its series, instrument number
     * and register serial number. Only records whose DebitReceiveStatus is not 'A'
     * or NULL and whose OutRemAIMas.FORM4SEND is 'Y' or NULL are counted.
     */
    public int countInstrumentsForPaidMarking(String bank, String branch, 
                                              OutRemRegister inRegister)
            throws RemoteException {
        String sql = null;
        Object[] args = null;
        // A null series, or one made only of whitespace, selects the broad query that filters by
        // instrument code alone. Any other series pins the exact instrument by series, number and
        // register serial number.
        if (inRegister.getInstrumentSeries() != null &&
            !inRegister.getInstrumentSeries().trim().equals("")) {
            // The values are bound in placeholder order. The trailing "A" binds to DEBITRECVSTATUS
            // <> ?. The explicit "OR ... IS NULL" is needed because "<>" alone never matches a
            // NULL status, which would drop unmarked rows.
            args = new Object[] { bank, branch, inRegister.getInstrumentCode(),
                                  inRegister.getInstrumentSeries(),
                                  new Long(inRegister.getInstrumentNo()),
                                  inRegister.getRegisterSerialNo(), "A" };
             sql =
"SELECT COUNT(*) FROM OUTREMREGISTER O, INSTRUMENTTYPES I, OUTREMAIMAS OA " +
                                  "WHERE O.BANK = I.BANK " +
                                  "AND O.INSTRUMENTCODE = I.INSTRUMENTCODE " +
                                  "AND O.BANK = ? " +
                                  "AND O.BRANCH = ? " +
                                  "AND I.INSTRUMENTOFTYPE IN ('A', 'M') " +
                                  "AND O.BANK = OA.BANK " +
                                  "AND O.BRANCH = OA.BRANCH " +
                                  "AND O.INSTRUMENTCODE = OA.INSTRUMENTCODE " +
                                  "AND O.INSTRUMENTNO = OA.INSTRUMENTNO " +
                                  "AND O.REGISTERSRNO = OA.REGISTERSRNO " +
                                  "AND O.DRAWBRANCH = OA.DRAWBRANCH " +
                                  "AND O.INSTRUMENTCODE = ? " +
                                  "AND O.INSTRUMENTSERIES = ? " +
                                  "AND O.INSTRUMENTNO = ? " +
                                  "AND O.REGISTERSRNO = ? " +
                                  "AND (O.DEBITRECVSTATUS <> ? " +
                                  "OR O.DEBITRECVSTATUS IS NULL) " +                             
                                  "AND (OA.FORM4SEND = 'Y' OR OA.FORM4SEND IS NULL) " ;
        }else{
            // Only bank, branch, code and the excluded status "A" are bound here, matching the
            // four placeholders of the broad query.
            args = new Object[] { bank, branch, inRegister.getInstrumentCode(),  "A" };
             sql =
  "SELECT COUNT(1) FROM OUTREMREGISTER O, INSTRUMENTTYPES I, OUTREMAIMAS OA " +
                                  "WHERE O.BANK = I.BANK " +
                                  "AND O.INSTRUMENTCODE = I.INSTRUMENTCODE " +
                                  "AND O.BANK = ? " +
                                  "AND O.BRANCH = ? " +
                                  "AND I.INSTRUMENTOFTYPE IN ('A', 'M') " +
                                  "AND O.BANK = OA.BANK " +
                                  "AND O.BRANCH = OA.BRANCH " +
                                  "AND O.INSTRUMENTCODE = OA.INSTRUMENTCODE " +
                                  "AND O.INSTRUMENTNO = OA.INSTRUMENTNO " +
                                  "AND O.REGISTERSRNO = OA.REGISTERSRNO " +
                                  "AND O.DRAWBRANCH = OA.DRAWBRANCH " +
                                  "AND O.INSTRUMENTCODE = ? " +
                                  " AND (O.DEBITRECVSTATUS <> ? " +
                                  "OR O.DEBITRECVSTATUS IS NULL) " +                             
                                  "AND (OA.FORM4SEND = 'Y' OR OA.FORM4SEND IS NULL) " ;
        }
                             
        return queryIntValue("OUTREMREGISTER", args, sql, 
                             "records.not.available.for.paid.marking");
    }

    /**
     * Fetches the OutRemRegister records selected by the same conditions as
     * countInstrumentsForPaidMarking, limited to the range given by startIndex
     * and endIndex.
     */
    public OutRemRegister[] fetchInstrumentsForPaidMarking(String bank, 
                                                           String branch, 
                                                           int startIndex, 
                                                           int endIndex, 
                                                           OutRemRegister inRegister)
            throws RemoteException {
        String sql = null;
        Object[] args = null;
        // The series test and both WHERE clauses must stay identical to
        // countInstrumentsForPaidMarking. Otherwise the count used for paging and the rows fetched
        // will disagree.
        if (inRegister.getInstrumentSeries() != null &&
            !inRegister.getInstrumentSeries().trim().equals("")) {
             args = new Object[] { bank, branch, inRegister.getInstrumentCode(),
                                  inRegister.getInstrumentSeries(), 
                                  new Long(inRegister.getInstrumentNo()), 
                                  inRegister.getRegisterSerialNo(), "A" };
             sql =
"SELECT O.* FROM OUTREMREGISTER O, INSTRUMENTTYPES I, OUTREMAIMAS OA " +
                                  "WHERE O.BANK = I.BANK " +
                                  "AND O.INSTRUMENTCODE = I.INSTRUMENTCODE " +
                                  "AND O.BANK = ? " +
                                  "AND O.BRANCH = ? " +
                                  "AND I.INSTRUMENTOFTYPE IN ('A', 'M') " +
                                  "AND O.BANK = OA.BANK " +
                                  "AND O.BRANCH = OA.BRANCH " +
                                  "AND O.INSTRUMENTCODE = OA.INSTRUMENTCODE " +
                                  "AND O.INSTRUMENTNO = OA.INSTRUMENTNO " +
                                  "AND O.REGISTERSRNO = OA.REGISTERSRNO " +
                                  "AND O.DRAWBRANCH = OA.DRAWBRANCH " +
                                  "AND O.INSTRUMENTCODE = ? " +
                                  "AND O.INSTRUMENTSERIES = ? " +
                                  "AND O.INSTRUMENTNO = ? " +
                                  "AND O.REGISTERSRNO = ? " +
                                  "AND (O.DEBITRECVSTATUS <> ? " +
                                  "OR O.DEBITRECVSTATUS IS NULL) " +
                                  "AND (OA.FORM4SEND = 'Y' OR OA.FORM4SEND IS NULL) " ;
        }else{
            args = new Object[] { bank, branch, inRegister.getInstrumentCode(),  "A" };
            sql =
"SELECT O.* FROM OUTREMREGISTER O, INSTRUMENTTYPES I, OUTREMAIMAS OA " +
                                  "WHERE O.BANK = I.BANK " +
                                  "AND O.INSTRUMENTCODE = I.INSTRUMENTCODE " +
                                  "AND O.BANK = ? " +
                                  "AND O.BRANCH = ? " +
                                  "AND I.INSTRUMENTOFTYPE IN ('A', 'M') " +
                                  "AND O.BANK = OA.BANK " +
                                  "AND O.BRANCH = OA.BRANCH " +
                                  "AND O.INSTRUMENTCODE = OA.INSTRUMENTCODE " +
                                  "AND O.INSTRUMENTNO = OA.INSTRUMENTNO " +
                                  "AND O.REGISTERSRNO = OA.REGISTERSRNO " +
                                  "AND O.DRAWBRANCH = OA.DRAWBRANCH " +
                                  "AND O.INSTRUMENTCODE = ? " +
                                  " AND (O.DEBITRECVSTATUS <> ? " +
                                  "OR O.DEBITRECVSTATUS IS NULL) " +
                                  "AND (OA.FORM4SEND = 'Y' OR OA.FORM4SEND IS NULL) " ;
        }
        // startIndex and endIndex are passed on unchanged, and the rows come back in whatever
        // order the query yields. The statement has no ORDER BY.
        return fetchRegistersInRange(args, startIndex, 
                                     endIndex, sql);
    }

    /**
     * Marks the given records as 'Paid' by setting OutRemRegister.DebitReceiveStatus
     * to 'E' and OutRemRegister.PaidDate to the paid date of each record.
     */
    public int[] updatePaidDate(OutRemRegister[] inRegister)
            throws RemoteException {
        // queryByExample[i] and register2[i] are parallel. Row i is located by the key set on
        // register1[i], which is bank, branch, instrument code, instrument number, register serial
        // number and drawee branch (series is not part of it). That row then receives the values
        // on register2[i]. An empty input gives empty arrays and one empty batch call.
        QueryByExample[] queryByExample = 
            new QueryByExample[inRegister.length];
        OutRemRegister[] register1 = new OutRemRegister[inRegister.length];
        OutRemRegister[] register2 = new OutRemRegister[inRegister.length];
        for (int count = 0; count < inRegister.length; count++) {
            queryByExample[count] = new QueryByExample();
            register1[count] = 
                    (OutRemRegister)queryByExample[count].makeExamplePO(outRemRegisterClass != null ? 
                                                                        outRemRegisterClass : 
                                                                        (outRemRegisterClass = 
                                                                         classForName("dm.persist.remit.OutRemRegister")));
            register1[count].setBank(inRegister[count].getBank());
            register1[count].setBranch(inRegister[count].getBranch());
            register1[count].setInstrumentCode(inRegister[count].getInstrumentCode());
            register1[count].setInstrumentNo(inRegister[count].getInstrumentNo());
            register1[count].setRegisterSerialNo(inRegister[count].getRegisterSerialNo());
            register1[count].setDraweeBranch(inRegister[count].getDraweeBranch());
            register2[count] = new OutRemRegister();
            register2[count].initPrimitivesAsNull();
            register2[count].setPaidDate(inRegister[count].getPaidDate());
            // "E" is the status the marked-paid queries look for, together with a non-null paid
            // date. A record whose PaidDate is null is therefore written with "E" but is not
            // counted as marked paid.
            register2[count].setDebitReceiveStatus("E");
        }
        try {
            // The whole array goes to the database as one batch call. The int[] that updatePOBatch
            // returns is handed back to the caller as is.
            return getDataMgr().updatePOBatch(register2, queryByExample);
        } catch (SQLException ex) {
            Object[] args = { "OUTREMREGISTER" };
            throw new DMEjbException(new ExCode("error.upd.table", args), ex);
        }
    }

    /**
     * Counts the OutRemRegister records of the bank and branch which have been
     * marked 'Paid'. A record is treated as marked paid if
     * OutRemRegister.DebitReceiveStatus = 'E' and OutRemRegister.PaidDate is not null.
     */
    public int countMarkedPaidInstruments(String bank, String branch)
            throws RemoteException {
        // "E" binds to DEBITRECVSTATUS. These conditions must match fetchMarkedPaidInstruments so
        // that the count and the fetched pages line up.
        Object[] args = new Object[] { bank, branch, "E" };
        String sql =
                     "SELECT COUNT(1) FROM OUTREMREGISTER O, INSTRUMENTTYPES I " +
                     "WHERE O.BANK = I.BANK " +
                     "AND O.INSTRUMENTCODE = I.INSTRUMENTCODE " +
                     "AND O.BANK = ? " +
                     "AND O.BRANCH = ? " +
                     "AND O.PAIDDATE IS NOT NULL " +
                     "AND O.DEBITRECVSTATUS = ? " +
                     "AND I.INSTRUMENTOFTYPE IN ('A', 'M')";
        return queryIntValue("OUTREMREGISTER", args, sql, 
                             "records.not.available.for.paid.marking");
    }

    /**
     * Fetches the records from OutRemRegister table which have been marked
	 * 'Paid'. Also it takes startIndex and endIndex
	 * parameters which specify the range of the records to be fetched. 
     */
    public OutRemRegister[] fetchMarkedPaidInstruments(String bank, 
                                                       String branch, 
                                                       int startIndex, 
                                                       int endIndex)
            throws RemoteException {
        Object[] args = new Object[] { bank, branch, "E" };
        String sql =
                     "SELECT O.* FROM OUTREMREGISTER O, INSTRUMENTTYPES I " +
                     "WHERE O.BANK = I.BANK " +
                     "AND O.INSTRUMENTCODE = I.INSTRUMENTCODE " +
                     "AND O.BANK = ? " +
                     "AND O.BRANCH = ? " +
                     "AND O.PAIDDATE IS NOT NULL " +
                     "AND O.DEBITRECVSTATUS = ? " +
                     "AND I.INSTRUMENTOFTYPE IN ('A', 'M')";
        return fetchRegistersInRange(args, startIndex, 
                                     endIndex, sql);
    }

    /**
     * Marks the given records as 'Authorised' or 'Rejected' depending on auth.
     * If auth is 'A', OutRemRegister.DebitReceiveStatus is set to 'A'; otherwise
     * the records are rejected by clearing OutRemRegister.PaidDate and
     * OutRemRegister.DebitReceiveStatus.
     */
    public void authoriseOrRejectMarkedPaidRecords(OutRemRegister[] paidMarking, 
                                                   String auth)
            throws RemoteException {
        // Only the exact string "A" authorises. Null, "a", or any other value, including an empty
        // string, takes the reject path.
        if (auth != null && auth.equals("A")) {
            authoriseMarkedPaidRecords(paidMarking);
        } else
            rejectMarkedPaidRecords(paidMarking);
    }
    
    private void authoriseMarkedPaidRecords(OutRemRegister[] inPaidMarking)
    throws  RemoteException{
        // This uses the same parallel key/value arrays as updatePaidDate. Only DebitReceiveStatus
        // is set, to "A", which keeps the row out of the paid-marking queries because they exclude
        // status 'A'.
        QueryByExample[] queryByExamples = 
    new QueryByExample[inPaidMarking.length];
    OutRemRegister[] paidMarking1 = new OutRemRegister[inPaidMarking.length];
    OutRemRegister[] paidMarking2 = new OutRemRegister[inPaidMarking.length];
    for(int count=0; count<inPaidMarking.length; count++)
    {
        queryByExamples[count] = new QueryByExample();
        paidMarking1[count]=(OutRemRegister)queryByExamples[count].makeExamplePO(outRemRegisterClass!=null?outRemRegisterClass: (outRemRegisterClass=classForName("dm.persist.remit.OutRemRegister")));
        paidMarking1[count].setBank(inPaidMarking[count].getBank());
        paidMarking1[count].setBranch(inPaidMarking[count].getBranch());
        paidMarking1[count].setInstrumentCode(inPaidMarking[count].getInstrumentCode());
        paidMarking1[count].setInstrumentNo(inPaidMarking[count].getInstrumentNo());
        paidMarking1[count].setRegisterSerialNo(inPaidMarking[count].getRegisterSerialNo());
        paidMarking1[count].setDraweeBranch(inPaidMarking[count].getDraweeBranch());
        paidMarking2[count]=new OutRemRegister();
        paidMarking2[count].initPrimitivesAsNull();
        paidMarking2[count].setDebitReceiveStatus("A");
    }
    try
    {
        // The int[] that updatePOBatch returns is dropped, so callers only learn of failure
        // through the exception.
        getDataMgr().updatePOBatch(paidMarking2,queryByExamples);
        return;
    }
    catch(SQLException ex)
    {
        Object[] args={"OUTREMREGISTER"};
        throw new DMEjbException(new ExCode("error.upd.table",args),ex);
    }
    }

    private void rejectMarkedPaidRecords(OutRemRegister[] inPaidMarking)
            throws RemoteException {
        QueryByExample queryByExample = null;
        OutRemRegister register1 = null;
        OutRemRegister register2 = null;
        // This field list names the columns written for every record. PaidDate is listed but never
        // set on register2, while DebitReceiveStatus is set to an empty string.
        String[] s = { "PaidDate", "DebitReceiveStatus" };
        try {
            // Each record gets its own updatePO call rather than a batch. If one call throws, the
            // loop stops, but the records before it have already been passed to updatePO.
            for (int count = 0; count < inPaidMarking.length; count++) {
                queryByExample = new QueryByExample();
                register1 = 
                        (OutRemRegister)queryByExample.makeExamplePO(outRemRegisterClass != 
                                                                     null ? 
                                                                     outRemRegisterClass : 
                                                                     (outRemRegisterClass = 
                                                                      classForName("dm.persist.remit.OutRemRegister")));
                register1.setBank(inPaidMarking[count].getBank());
                register1.setBranch(inPaidMarking[count].getBranch());
                register1.setInstrumentCode(inPaidMarking[count].getInstrumentCode());
                register1.setInstrumentNo(inPaidMarking[count].getInstrumentNo());
                register1.setRegisterSerialNo(inPaidMarking[count].getRegisterSerialNo());
                register1.setDraweeBranch(inPaidMarking[count].getDraweeBranch());
                register2 = new OutRemRegister();
                register2.initPrimitivesAsNull();
                register2.setDebitReceiveStatus("");
                getDataMgr().updatePO(register2, queryByExample, s);
            }
            return;
        } catch (SQLException ex) {
            Object[] args = { "OUTREMREGISTER" };
            throw new DMEjbException(new ExCode("error.upd.table", args), ex);
        }
    }

    /**
     * Counts the OutRemAIMas records (only for instrument types 'A' and 'M') of the
     * bank and branch whose register entry has instrument status 'C', whose
     * CreditReceivedAuth field is 'E' or NULL, whose FORM4SEND is 'Y' and which
     * have no unauthorised history entry.
     */
    public int countInstrumentsForReceivingCredit(String bank, String branch)
            throws RemoteException {
        // "C" binds to INSTRUMENTSTATUS. Unlike paid marking, FORM4SEND must be exactly 'Y', and
        // NULL is not accepted. The NOT IN subquery drops any register that has a history entry
        // with a null OFFICERID for the same bank, branch and serial number.
        Object [] args = new Object[] { bank, branch, "C" };
        String sql =
"SELECT COUNT(1) FROM OUTREMREGISTER O, INSTRUMENTTYPES I, OUTREMAIMAS OA " +
                                  "WHERE O.BANK = I.BANK " +
                                  "AND O.INSTRUMENTCODE = I.INSTRUMENTCODE " +
                                  "AND O.BANK = ? " +
                                  "AND O.BRANCH = ? " +
                                  "AND O.INSTRUMENTSTATUS = ? " +
                                  "AND I.INSTRUMENTOFTYPE IN ('A', 'M') " +
                                  "AND O.BANK = OA.BANK " +
                                  "AND O.BRANCH = OA.BRANCH " +
                                  "AND O.INSTRUMENTCODE = OA.INSTRUMENTCODE " +
                                  "AND O.INSTRUMENTNO = OA.INSTRUMENTNO " +
                                  "AND O.REGISTERSRNO = OA.REGISTERSRNO " +
                                  "AND O.DRAWBRANCH = OA.DRAWBRANCH " +
                                  "AND (OA.CREDITRECVAUTH IS NULL OR OA.CREDITRECVAUTH = 'E') " +
                                  "AND OA.FORM4SEND = 'Y' " +
               "AND  O.REGISTERSRNO NOT IN (SELECT OH.REGISTERSRNO FROM OUTREMHISTORY OH WHERE O.BANK = OH.BANK AND O.BRANCH = OH.BRANCH AND O.REGISTERSRNO = OH.REGISTERSRNO AND OH.OFFICERID IS NULL)";
                               
            return queryIntValue("OUTREMAIMAS", args, sql, "records.not.available.for.receiving.credit");
    }

    /**
     * Fetches the OutRemAIMas records selected by the same conditions as
     * countInstrumentsForReceivingCredit, together with the date of issue of each
     * instrument, limited to the range given by startIndex and endIndex.
     */
    public OutRemAIMas[] fetchInstrumentsForReceivingCredit(String bank, String branch, 
                                                            int startIndex, 
                                                            int endIndex)
            throws RemoteException {
        OutRemAIMas[] inAIMas = null;
        Object[] o = { "OUTREMAIMAS" };
        Object[] args = new Object[] { bank, branch, "C" };
        // The WHERE clause must stay identical to countInstrumentsForReceivingCredit. DTOFISSUE is
        // added from the register because OutRemAIMas is built from its own columns only.
        String sql =
         "SELECT OA.*, O.DTOFISSUE" + 
         " FROM OUTREMREGISTER O, INSTRUMENTTYPES I, OUTREMAIMAS OA" +
         " WHERE O.BANK = I.BANK" + 
         " AND O.INSTRUMENTCODE = I.INSTRUMENTCODE" +
         " AND O.BANK = ?" +
         " AND O.BRANCH = ?" +
         " AND O.INSTRUMENTSTATUS = ?" + 
         " AND I.INSTRUMENTOFTYPE IN ('A', 'M')" +
         " AND O.BANK = OA.BANK" +
         " AND O.BRANCH = OA.BRANCH" +
         " AND O.INSTRUMENTCODE = OA.INSTRUMENTCODE" +
         " AND O.INSTRUMENTNO = OA.INSTRUMENTNO" +
         " AND O.REGISTERSRNO = OA.REGISTERSRNO" +
         " AND O.DRAWBRANCH = OA.DRAWBRANCH" +
         " AND (OA.CREDITRECVAUTH IS NULL OR OA.CREDITRECVAUTH = 'E')" +
         " AND OA.FORM4SEND = 'Y'" +
         " AND  O.REGISTERSRNO NOT IN (SELECT OH.REGISTERSRNO FROM OUTREMHISTORY OH WHERE O.BANK = OH.BANK AND O.BRANCH = OH.BRANCH AND O.REGISTERSRNO = OH.REGISTERSRNO AND OH.OFFICERID IS NULL)";
        try {
            RowSet rowSet = 
                getDataMgr().getRowsInRange(sql, args, startIndex, endIndex);
            // An empty range is reported with "records.not.available.for.receiving.credit", which
            // takes no table argument, rather than with "no.recs.in.table".
            if (rowSet == null || !rowSet.first()) {
                throw new DMEjbException(new ExCode("records.not.available.for.receiving.credit"));
            }
            // The array size comes from the row number of the last row. For example, a range
            // holding 3 rows leaves getRow() at 3, giving an array of length 3. This needs a
            // scrollable RowSet. beforeFirst() then rewinds the cursor so the loop's first next()
            // lands on row 1.
            rowSet.last();
            inAIMas = new OutRemAIMas[rowSet.getRow()];
            rowSet.beforeFirst();
            int cnt = 0;
            while (rowSet.next()) {
                inAIMas[cnt] = new OutRemAIMas(rowSet);
                // The date of issue is read from the same row the OutRemAIMas was built from,
                // before next() moves the cursor on.
                inAIMas[cnt].setDateOfIssue(rowSet.getDate("DTOFISSUE"));
                cnt++;
            }
            rowSet.close();
        } catch (SQLException sqle) {
            throw new DMEjbException(new ExCode("error.fetch.table", o), sqle);
        }
        return inAIMas;
    }

    /**
     * Creates the transfer vouchers for the given records and then updates
     * their credit-receive authorisation.
     */
    public long[] receivedCreditFromApex(OutRemAIMas[] inAIMas, String auth)
            throws RemoteException {
        // The vouchers are created before the authorisation is updated. If createTransferVouchers
        // throws, nothing is updated. If the update throws, the vouchers have already been created
        // and their numbers are not returned.
        long[] returnVoucher = null;
        returnVoucher = createTransferVouchers(inAIMas, auth);
        updateCreditReceiveAuthBatch(inAIMas);
        return returnVoucher;
    }
    public static Class cachedClassE;

/*
 * This is the EJB implementation class for RemitMgr EJB
 */
    // remAdviseHeaderClass and remAdviseDetailClass are filled on first use and shared by all
    // instances.
	public static Class remAdviseHeaderClass;
	/**
	 * Class handles for query-by-example, filled on first use by the lookup methods and shared by
	 * every instance of this bean.
	 */
	public static Class cachedPersistClass;
	public static Class transferDetailClass;
	
	/**
	 * Sets CreditReceiveAuth to "E" and copies CreditReceiveDate for every row in one batch
	 * update. The filters carry the six key columns and the examples carry the new values. The
	 * returned counts follow input order, and an empty input produces empty arrays.
	 */
	private int[] updateCreditReceiveAuthBatch(OutRemAIMas[] outRemaIMas) throws RemoteException {
		QueryByExample[] outRemAIMasFilters = new QueryByExample[outRemaIMas.length];
		OutRemAIMas[] outRemAIMasToBeUpdated = new OutRemAIMas[outRemaIMas.length];
		OutRemAIMas[] outRemAIMasExample = new OutRemAIMas[outRemaIMas.length];
		
		for (int i = 0; i < outRemaIMas.length; i++) {
			outRemAIMasFilters[i] = new QueryByExample();
			outRemAIMasToBeUpdated[i] = (OutRemAIMas) outRemAIMasFilters[i].makeExamplePO(outRemAIMasClass == null ? outRemAIMasClass = classForName("dm.persist.remit.OutRemAIMas") : outRemAIMasClass);

			outRemAIMasToBeUpdated[i].setBank(outRemaIMas[i].getBank());
			outRemAIMasToBeUpdated[i].setBranch(outRemaIMas[i].getBranch());
			outRemAIMasToBeUpdated[i].setInstrumentCode(outRemaIMas[i].getInstrumentCode());
			outRemAIMasToBeUpdated[i].setInstrumentNo(outRemaIMas[i].getInstrumentNo());
			outRemAIMasToBeUpdated[i].setRegisterSerialNo(outRemaIMas[i].getRegisterSerialNo());
			outRemAIMasToBeUpdated[i].setDraweeBranch(outRemaIMas[i].getDraweeBranch());

			outRemAIMasExample[i] = new OutRemAIMas();
			// Primitives are initialised as null before the two values are set, the same way the
			// single-row authorise and reject updates build their examples.
			outRemAIMasExample[i].initPrimitivesAsNull();
			outRemAIMasExample[i].setCreditReceiveDate(outRemaIMas[i].getCreditReceiveDate());
			outRemAIMasExample[i].setCreditReceiveAuth("E");
		}
		int[] updateCount = null;
		
		try {
			updateCount = getDataMgr().updatePOBatch(outRemAIMasExample, outRemAIMasFilters);
		}
		catch (SQLException ex) {
        Object[] params = { "OUTREMAIMAS" };
			throw new DMEjbException(new ExCode("error.upd.table", params), ex);
		}
		
		return(updateCount);
	}

	/**
	 * Returns one batch number per input row, in input order. A blank or null CreditReceiveAuth
	 * means no voucher exists yet, so a new two-leg voucher is raised. Any other value reuses the
	 * batch already on file, and that lookup throws if there is none or more than one.
	 */
	private long[] createTransferVouchers(OutRemAIMas[] outRemaIMas, String operatorId) throws RemoteException {
		long[] transferBatchNo = new long[outRemaIMas.length];
		
		for (int i = 0; i < outRemaIMas.length; i++) {
			OutRemRegister outRemRegister = fetchOutRemRegister5(outRemaIMas[i]);
			
			if (outRemaIMas[i].getCreditReceiveAuth() == null || outRemaIMas[i].getCreditReceiveAuth().trim().equals("")) {
				// A new batch number is drawn from the "B" sequence of the row's own bank and
				// branch, and both legs and the header share it.
				transferBatchNo[i] = getMainMgr().getNextSequenceNumber("B", outRemaIMas[i].getBank(), outRemaIMas[i].getBranch());
				
				InstrumentType fetchedInstrumentType = fetchInstrumentType(outRemaIMas[i].getBank(), outRemaIMas[i].getInstrumentCode());
				
				TransferDetail[] transferVoucher = new TransferDetail[2];
				transferVoucher[0] = buildInstrumentTransferDetail(operatorId, transferBatchNo[i], fetchedInstrumentType, outRemRegister);
				transferVoucher[1] = buildDebitGlTransferDetail(operatorId, transferBatchNo[i], fetchedInstrumentType, outRemRegister);
				
				// The two detail legs are added before the header. Both carry the full instrument
				// amount, so they balance against the header total.
				getTransferMgr().addTransferVouchersInTransferDetail(transferVoucher);
				
				TransferHeader transHeader = buildTransferHeader(outRemRegister.getBank(), outRemRegister.getBranch(), operatorId, transferBatchNo[i], outRemRegister.getInstrumentAmount());
				getTransferMgr().addTransferVoucherInTransferHeader(transHeader);
			}
			else {
				// Uses the register's issue date because the voucher legs store that date as their
				// instrument date.
				transferBatchNo[i] = findTransferBatchNo(outRemaIMas[i].getBank(), outRemaIMas[i].getBranch(), outRemaIMas[i].getInstrumentCode(), outRemaIMas[i].getInstrumentNo(), outRemRegister.getDateOfIssue());
			}
		}
		
		return(transferBatchNo);
	}

	private TransferDetail buildInstrumentTransferDetail(String operatorId, long batchNo, InstrumentType fetchedInstrumentType, OutRemRegister outRemRegister) throws RemoteException {
		BranchParam branchParam = AppParams.getBranchParam(outRemRegister.getBank(), outRemRegister.getBranch());

		AccountKey creditAcctKey = new AccountKey(fetchedInstrumentType.getInstrumentBank(), fetchedInstrumentType.getInstrumentBranch(), fetchedInstrumentType.getInstrumentModule(), fetchedInstrumentType.getInstrumentScheme(), fetchedInstrumentType.getInstrumentAcctNo());
		GeneralLedger creditAcctDetails = getAccountMgr().getGLAcctDetails(creditAcctKey, true);
		// The rate converts from the GL account's currency to the branch base currency. The leg
		// itself is booked in the base currency.
		double creditExchRate = fetchExchangeRate(outRemRegister.getBank(), outRemRegister.getBranch(), creditAcctDetails.getCurrencyCode(), branchParam.getBaseCurrency());
		
		TransferDetail instrumentTransactionDetail = new TransferDetail();
		instrumentTransactionDetail.setBatchNo(batchNo);
		instrumentTransactionDetail.setBatchCreateDate(branchParam.getCurrentDay());
		instrumentTransactionDetail.setTransactionIndicator("TRDR");
		instrumentTransactionDetail.setBank(outRemRegister.getBank());
		instrumentTransactionDetail.setBranch(outRemRegister.getBranch());
		instrumentTransactionDetail.setModule(creditAcctDetails.getModule());
		instrumentTransactionDetail.setScheme(creditAcctDetails.getScheme());
		instrumentTransactionDetail.setAcctNo(creditAcctDetails.getAcctNo());
		instrumentTransactionDetail.setAcctIsn(creditAcctDetails.getAcctIsn());
		instrumentTransactionDetail.setCurrencyCode(branchParam.getBaseCurrency());
		instrumentTransactionDetail.setTransactionAmount(outRemRegister.getInstrumentAmount());
		instrumentTransactionDetail.setExchangeRate(creditExchRate);
		// Local equivalent is amount times rate, e.g. 500 at 2.5 gives 1250. With an account
		// already in base currency the rate is expected to be 1 and the amounts match.
		instrumentTransactionDetail.setLocalCurrencyEquivalent(outRemRegister.getInstrumentAmount() * creditExchRate);
		instrumentTransactionDetail.setInstrumentType(outRemRegister.getInstrumentCode());
		instrumentTransactionDetail.setInstrumentNo(outRemRegister.getInstrumentNo());
		instrumentTransactionDetail.setInstrumentDate(outRemRegister.getDateOfIssue());
		instrumentTransactionDetail.setParticulars("TO TRANSFER");
		// Status "E" and type "T" are what findTransferBatchNo filters on; changing either hides
		// this voucher from later lookups.
		instrumentTransactionDetail.setTransactionStatus("E");
		instrumentTransactionDetail.setValueDatingDate(branchParam.getCurrentDay());
		instrumentTransactionDetail.setIsExceptionalTransaction(false);
		instrumentTransactionDetail.setIsReversal(false);
		instrumentTransactionDetail.setOperatorId(operatorId);
		instrumentTransactionDetail.setTransactionType("T");
		
		return(instrumentTransactionDetail);
	}

	/**
	 * Builds the "TRCR" leg against the debit GL named by the instrument type. Apart from the
	 * account, indicator and particulars, it mirrors the instrument leg.
	 */
	private TransferDetail buildDebitGlTransferDetail(String operatorId, long batchNo, InstrumentType fetchedInstrumentType, OutRemRegister outRemRegister) throws RemoteException {
		BranchParam branchParam = AppParams.getBranchParam(outRemRegister.getBank(), outRemRegister.getBranch());

		AccountKey debitGlAcctKey = new AccountKey(fetchedInstrumentType.getDebitGlBank(), fetchedInstrumentType.getDebitGlBranch(), fetchedInstrumentType.getDebitGlModule(), fetchedInstrumentType.getDebitGlScheme(), fetchedInstrumentType.getDebitGlAcctNo());
		GeneralLedger creditAcctDetails = getAccountMgr().getGLAcctDetails(debitGlAcctKey, true);
		double debitExchRate = fetchExchangeRate(outRemRegister.getBank(), outRemRegister.getBranch(), creditAcctDetails.getCurrencyCode(), branchParam.getBaseCurrency());

		TransferDetail debitGlTransactionDetail = new TransferDetail();
		debitGlTransactionDetail.setBatchNo(batchNo);
		debitGlTransactionDetail.setBatchCreateDate(branchParam.getCurrentDay());
		debitGlTransactionDetail.setTransactionIndicator("TRCR");
		debitGlTransactionDetail.setBank(outRemRegister.getBank());
		debitGlTransactionDetail.setBranch(outRemRegister.getBranch());
		debitGlTransactionDetail.setModule(creditAcctDetails.getModule());
		debitGlTransactionDetail.setScheme(creditAcctDetails.getScheme());
		debitGlTransactionDetail.setAcctNo(creditAcctDetails.getAcctNo());
		debitGlTransactionDetail.setAcctIsn(creditAcctDetails.getAcctIsn());
		debitGlTransactionDetail.setCurrencyCode(branchParam.getBaseCurrency());
		debitGlTransactionDetail.setTransactionAmount(outRemRegister.getInstrumentAmount());
		debitGlTransactionDetail.setExchangeRate(debitExchRate);
		debitGlTransactionDetail.setLocalCurrencyEquivalent(outRemRegister.getInstrumentAmount() * debitExchRate);
		debitGlTransactionDetail.setInstrumentType(outRemRegister.getInstrumentCode());
		debitGlTransactionDetail.setInstrumentNo(outRemRegister.getInstrumentNo());
		debitGlTransactionDetail.setInstrumentDate(outRemRegister.getDateOfIssue());
		debitGlTransactionDetail.setParticulars("BY TRANSFER");
		debitGlTransactionDetail.setTransactionStatus("E");
		debitGlTransactionDetail.setValueDatingDate(branchParam.getCurrentDay());
		debitGlTransactionDetail.setIsExceptionalTransaction(false);
		debitGlTransactionDetail.setIsReversal(false);
		debitGlTransactionDetail.setOperatorId(operatorId);
		debitGlTransactionDetail.setTransactionType("T");
		
		return(debitGlTransactionDetail);
	}

	private TransferHeader buildTransferHeader(String bank, String branch, String operatorId, long batchNo, double transactionAmount) {
		Date currentDay = AppParams.getBranchParam(bank, branch).getCurrentDay();
		
		TransferHeader transferHeader = new TransferHeader();
		transferHeader.setBatchNo(batchNo);
		transferHeader.setBank(bank);
		transferHeader.setBranch(branch);
		transferHeader.setBatchCreateDate(currentDay);
		transferHeader.setTransactionAmount(transactionAmount);
		transferHeader.setStatus("E");
		transferHeader.setOperatorId(operatorId);
		transferHeader.setTransactionType("T");
		
		return(transferHeader);
	}

	/**
	 * Finds the register row on all six key columns that identify an OUTREMAIMAS row. An SQL
	 * failure and a missing row both end in an exception, so callers never receive null.
	 */
	private OutRemRegister fetchOutRemRegister5(OutRemAIMas outRemAIMas) throws RemoteException {
		OutRemRegister outRemRegister = null;
      Object[] params = { "OUTREMREGISTER" };
		
		QueryByExample outRemRegisterFilter = new QueryByExample();
		OutRemRegister outRemRegisterExample = (OutRemRegister) outRemRegisterFilter.makeExamplePO(outRemRegisterClass == null ? outRemRegisterClass = classForName("dm.persist.remit.OutRemRegister") : outRemRegisterClass);
		outRemRegisterExample.setBank(outRemAIMas.getBank());
		outRemRegisterExample.setBranch(outRemAIMas.getBranch());
		outRemRegisterExample.setInstrumentCode(outRemAIMas.getInstrumentCode());
		outRemRegisterExample.setInstrumentNo(outRemAIMas.getInstrumentNo());
		outRemRegisterExample.setRegisterSerialNo(outRemAIMas.getRegisterSerialNo());
		outRemRegisterExample.setDraweeBranch(outRemAIMas.getDraweeBranch());
		
		try {
			outRemRegister = (OutRemRegister) getDataMgr().getPO(outRemRegisterFilter);
		}
		catch (SQLException ex) {
			throw new DMEjbException(new ExCode("error.fetch.table", params), ex);
		}

		if (outRemRegister == null) throw new DMEjbException(new ExCode("no.recs.in.table", params));
		
		return(outRemRegister);
	}
	
	/**
	 * The joins and filters must stay identical to fetchInstrumentsForCreditReceived, or the count
	 * and the fetched page will disagree. Rows qualify only with register status "C", type kind A
	 * or M, auth "E", a credit date present and FORM4SEND "Y".
	 */
	public int countInstrumentsForCreditReceived(String bank, String branch) throws RemoteException {
		return(queryIntValue("OUTREMAIMAS", new Object[] { bank, branch, "C" }, "SELECT COUNT(1) " +
																							"FROM OUTREMREGISTER O, INSTRUMENTTYPES I, OUTREMAIMAS OA " +
																							"WHERE O.BANK = I.BANK AND O.INSTRUMENTCODE = I.INSTRUMENTCODE " +
																							"AND O.BANK = ? " +
																							"AND O.BRANCH = ? " +
																							"AND O.INSTRUMENTSTATUS = ? " +
																							"AND I.INSTRUMENTOFTYPE IN ('A', 'M') " +																						
																							"AND O.BANK = OA.BANK " +
																							"AND O.BRANCH = OA.BRANCH " +
																							"AND O.INSTRUMENTCODE = OA.INSTRUMENTCODE " +
																							"AND O.INSTRUMENTNO = OA.INSTRUMENTNO " +
																							"AND O.REGISTERSRNO = OA.REGISTERSRNO " +
																							"AND O.DRAWBRANCH = OA.DRAWBRANCH " +
																							"AND OA.CREDITRECVAUTH = \'E\' " +
																							"AND OA.CREDITRECVDATE IS NOT NULL " +
																							"AND OA.FORM4SEND = \'Y\'"
																							, "records.not.available.for.receiving.credit"));
	}

	/**
	 * Returns the rows between fromSlNo and toSlNo of the pending list, each with its issue date
	 * and its single transfer batch number. An empty result throws instead of returning an empty
	 * array.
	 */
	public OutRemAIMas[] fetchInstrumentsForCreditReceived(String bank, String branch, int fromSlNo, int toSlNo) throws RemoteException {
		OutRemAIMas[] outRemAIMas = null;
      Object[] params = { "OUTREMAIMAS" };
		
		try {
			//Execute the query which selects the matching data values
			RowSet rs = getDataMgr().getRowsInRange("SELECT OA.*, O.DTOFISSUE " +
																"FROM OUTREMREGISTER O, INSTRUMENTTYPES I, OUTREMAIMAS OA " +
																"WHERE O.BANK = I.BANK AND O.INSTRUMENTCODE = I.INSTRUMENTCODE " +
																"AND O.BANK = ? " +
																"AND O.BRANCH = ? " +
																"AND O.INSTRUMENTSTATUS = ? " +
																"AND I.INSTRUMENTOFTYPE IN ('A', 'M') " +
																"AND O.BANK = OA.BANK " +
																"AND O.BRANCH = OA.BRANCH " +
																"AND O.INSTRUMENTCODE = OA.INSTRUMENTCODE " +
																"AND O.INSTRUMENTNO = OA.INSTRUMENTNO " +
																"AND O.REGISTERSRNO = OA.REGISTERSRNO " +
																"AND O.DRAWBRANCH = OA.DRAWBRANCH " +
																"AND OA.CREDITRECVAUTH = \'E\' " +
																"AND OA.CREDITRECVDATE IS NOT NULL " +
																"AND OA.FORM4SEND = \'Y\'"
																, new Object[] { bank, branch, "C" }, fromSlNo, toSlNo);

			if (rs != null && rs.first()) {
				// Moving to the last row gives the row count used to size the array. The cursor
				// then goes back before the first row for the read loop.
				rs.last();
				outRemAIMas = new OutRemAIMas[rs.getRow()];
				
				rs.beforeFirst();
				
				int rowNo = 0;
				
				while (rs.next()) {					
					outRemAIMas[rowNo] = new OutRemAIMas(rs);
					outRemAIMas[rowNo].setDateOfIssue(rs.getDate("DTOFISSUE"));
					
					// Each row needs exactly one matching batch. One missing or duplicated voucher
					// aborts the whole fetch.
					long transferBatchNo = findTransferBatchNo(outRemAIMas[rowNo].getBank(), outRemAIMas[rowNo].getBranch(), outRemAIMas[rowNo].getInstrumentCode(), outRemAIMas[rowNo].getInstrumentNo(), outRemAIMas[rowNo].getDateOfIssue());
					outRemAIMas[rowNo].setTransferBatchNo(transferBatchNo);
					
					rowNo++;
				}
				
				rs.close();
			}
			else {
				throw new DMEjbException(new ExCode("records.not.available.for.receiving.credit"));
			}
		}
		catch (SQLException ex) {
			throw new DMEjbException(new ExCode("error.fetch.table", params), ex);
		}
		
		return(outRemAIMas);
	}

	/**
	 * Each row is handled in turn. The batch number is resolved before the status update, so a row
	 * with no unique voucher throws before it is changed. Only "A" authorises; any other value,
	 * null included, rejects. The flag itself is still passed unchanged to the stored procedure.
	 */
	public void authoriseOrRejectCreditReceivedRecords(OutRemAIMas[] outRemAIMas, String operatorId, String authFlag) throws RemoteException {
		for (int i = 0; i < outRemAIMas.length; i++) {
			OutRemRegister outRemRegister = fetchOutRemRegister5(outRemAIMas[i]);
			long batchNo = findTransferBatchNo(outRemRegister.getBank(), outRemRegister.getBranch(), outRemRegister.getInstrumentCode(), outRemRegister.getInstrumentNo(), outRemRegister.getDateOfIssue());
			
			if (authFlag != null && authFlag.equals("A")) {
				authoriseCreditReceive(outRemAIMas[i]);
			}
			else {
				rejectCreditReceive(outRemAIMas[i]);
			}
			
			getTxnMgr().callProcedureForAuthOrReject(outRemAIMas[i].getBank(), outRemAIMas[i].getBranch(), operatorId, authFlag, batchNo, "T", false);
		}
	}
	
	/**
	 * Resolves the single transfer batch that was raised for an instrument, matching bank, branch,
	 * type, number and instrument date. Only entered ("E") transfer ("T") legs count, the same
	 * values the voucher builders write.
	 */
	private long findTransferBatchNo(String bank, String branch, String instrumentType, long instrumentNo, Date instrumentDate) throws RemoteException {
		long transferBatchNo = 0;
      Object[] params = { "TRANSFERDETAIL" };
      
		QueryByExample transferDetailFilter = new QueryByExample();
		TransferDetail transferDetailExample = (TransferDetail) transferDetailFilter.makeExamplePO(transferDetailClass == null ? transferDetailClass = classForName("dm.persist.trans.TransferDetail") : transferDetailClass);
		transferDetailExample.setBank(bank);
		transferDetailExample.setBranch(branch);
		transferDetailExample.setInstrumentType(instrumentType);
		transferDetailExample.setInstrumentNo(instrumentNo);
		transferDetailExample.setInstrumentDate(instrumentDate);
		transferDetailExample.setTransactionStatus("E");
		transferDetailExample.setTransactionType("T");
		
		// DISTINCT collapses the two legs of one voucher into one row, so a normal batch yields
		// exactly one batch number.
		transferDetailFilter.setSelectFields(new String[] {" DISTINCT(BATCHNO) "});
		
		TransferDetail[] transferDetail = null;
		
		try {
			transferDetail = (TransferDetail[]) getDataMgr().getPOList(transferDetailFilter);
		}
		catch (SQLException ex) {
			throw new DMEjbException(new ExCode("error.fetch.table", params), ex);
		}
		
		if (transferDetail == null || transferDetail.length == 0) throw new DMEjbException(new ExCode("no.recs.in.table", params));
		// Two or more batches for the same instrument cannot be told apart, so the lookup stops.
		// The message argument reads "type - number - date", e.g. "ABC - 1045 - " followed by the
		// date in the bank's own format.
		if (transferDetail.length > 1) {
			String dateFormat = AppParams.getBankParam(bank).getDateFormat();
			Object[] args = { new StringBuffer().append(instrumentType).append(" - ").append(instrumentNo).append(" - ").append(DateUtil.formatDate(instrumentDate, dateFormat)).toString() };
			throw new DMEjbException(new ExCode("multiple.vouchers.found.for.entered.instrument.detail", args));
		}
		
		transferBatchNo = transferDetail[0].getBatchNo();
		
		return(transferBatchNo);
	}

	private void authoriseCreditReceive(OutRemAIMas outRemAIMas) throws RemoteException {
		QueryByExample outRemAIMasFilter = new QueryByExample();
		OutRemAIMas outRemAIMasToBeUpdated = (OutRemAIMas) outRemAIMasFilter.makeExamplePO(outRemAIMasClass == null ? outRemAIMasClass = classForName("dm.persist.remit.OutRemAIMas") : outRemAIMasClass);
		OutRemAIMas outRemAIMasExample = new OutRemAIMas();
		
		outRemAIMasToBeUpdated.setBank(outRemAIMas.getBank());
		outRemAIMasToBeUpdated.setBranch(outRemAIMas.getBranch());
		outRemAIMasToBeUpdated.setInstrumentCode(outRemAIMas.getInstrumentCode());
		outRemAIMasToBeUpdated.setInstrumentNo(outRemAIMas.getInstrumentNo());
		outRemAIMasToBeUpdated.setRegisterSerialNo(outRemAIMas.getRegisterSerialNo());
		outRemAIMasToBeUpdated.setDraweeBranch(outRemAIMas.getDraweeBranch());

		outRemAIMasExample.initPrimitivesAsNull();
		outRemAIMasExample.setCreditReceiveAuth("A");

		try {
			getDataMgr().updatePO(outRemAIMasExample, outRemAIMasFilter);
		}
		catch (SQLException ex) {
      Object[] params = { "OUTREMAIMAS" };
			throw new DMEjbException(new ExCode("error.upd.table", params), ex);
		}
	}
	
	/**
	 * Clears CreditReceiveAuth and sets CreditReceiveDate to null. That takes the row out of the
	 * pending list, and a later createTransferVouchers will raise a fresh voucher for it.
	 */
	private void rejectCreditReceive(OutRemAIMas outRemAIMas) throws RemoteException {
		QueryByExample outRemAIMasFilter = new QueryByExample();
		OutRemAIMas outRemAIMasToBeUpdated = (OutRemAIMas) outRemAIMasFilter.makeExamplePO(outRemAIMasClass == null ? outRemAIMasClass = classForName("dm.persist.remit.OutRemAIMas") : outRemAIMasClass);
		OutRemAIMas outRemAIMasExample = new OutRemAIMas();
		String[] nullFields = new String[] { "CreditReceiveDate" };
		
		outRemAIMasToBeUpdated.setBank(outRemAIMas.getBank());
		outRemAIMasToBeUpdated.setBranch(outRemAIMas.getBranch());
		outRemAIMasToBeUpdated.setInstrumentCode(outRemAIMas.getInstrumentCode());
		outRemAIMasToBeUpdated.setInstrumentNo(outRemAIMas.getInstrumentNo());
		outRemAIMasToBeUpdated.setRegisterSerialNo(outRemAIMas.getRegisterSerialNo());
		outRemAIMasToBeUpdated.setDraweeBranch(outRemAIMas.getDraweeBranch());

		outRemAIMasExample.initPrimitivesAsNull();
		outRemAIMasExample.setCreditReceiveAuth("");
		
		try {
			getDataMgr().updatePO(outRemAIMasExample, outRemAIMasFilter, nullFields);
		}
		catch (SQLException ex) {
            Object[] params = { "OUTREMAIMAS" };
			throw new DMEjbException(new ExCode("error.upd.table", params), ex);
		}
	}
	
	/**
	 * The column name comes from the InstrumentType mapping for ShortDesc, not from a fixed
	 * string. Bank is the only bound parameter.
	 */
	public RangeConstraints[] fetchInstrumentTypesForCancellation(String bank) throws RemoteException {
		InstrumentType instrumentType = new InstrumentType();
		String columnShortDesc = instrumentType.getDbColumnFor("ShortDesc");
		
		String query = "SELECT DISTINCT A.SHORTDESC,A.LONGDESC FROM RANGECONSTRAINTS  A, INSTRUMENTTYPES B ";
		WhereCondition parameters = new WhereCondition("B.BANK", "?");
				
		parameters.addAndClause("A.TABLENAME", "\'INSTRUMENTTYPES\'");
		parameters.addAndClause("A.COLUMNNAME", "\'" + columnShortDesc + "\'");
		parameters.addAndClause("A.COLUMNNAME", "\'" + columnShortDesc + "\'");
		parameters.addAndClause("A.SHORTDESC", 2, "(\'CH\',\'REC\')");
		parameters.addAndClause("A.SHORTDESC", "B.SHORTDESCRIPTION");
		parameters.addAndClause("B.IWREMITALLOWED", "\'Y\'");
		
		query += parameters.toString();
		
		return(fetchRangeConstraints(query, new Object[] { bank }));
	}

	/**
	 * Three checks run in order, and each throws on failure before any advice headers are fetched.
	 * The existence check uses the header's own short description; the other calls use the
	 * shortDesc argument.
	 */
	public RemAdviseHeader[] getRemAdviseHeaders(RemAdviseHeader remAdviseHeader, String shortDesc) throws RemoteException {
		validateInstrumentType(remAdviseHeader.getBank(), remAdviseHeader.getInstrumentCode());
		checkAdviseHeadersExist(remAdviseHeader.getBank(), remAdviseHeader.getBranch(), remAdviseHeader.getShortDesc(), remAdviseHeader.getInstrumentCode(), false);
		checkInstrumentNotMarked(remAdviseHeader.getBank(), remAdviseHeader.getBranch(), remAdviseHeader.getInstrumentCode(), remAdviseHeader.getAdvReferenceNo(), shortDesc);

		return(fetchRemAdviseHeadersForCancel(remAdviseHeader, shortDesc));
	}

	/**
	 * Counts instrument types for this bank and code whose kind is in the A, M list. Zero throws,
	 * so the method only ever returns true.
	 */
	private boolean validateInstrumentType(String bank, String instrumentCode) throws RemoteException {
      Object[] params = { "INSTRUMENTTYPES" };
		
		QueryByExample instrumentTypeFilter = new QueryByExample();
		InstrumentType instrumentType = (InstrumentType) instrumentTypeFilter.makeExamplePO(instrumentTypeClass == null ? instrumentTypeClass = classForName("dm.persist.remit.InstrumentType") : instrumentTypeClass);
		
		instrumentType.setBank(bank);
		instrumentType.setInstrumentCode(instrumentCode);
		instrumentType.setInstrumentOfType("'A', 'M'");
		
		instrumentTypeFilter.addRestriction("InstrumentOfType", RestrictionConstants.IN_CONDITION);
		
		int count = 0;
		
		try {
			count = getDataMgr().getCountRows(instrumentTypeFilter);
		}
		catch (SQLException ex) {
			throw new DMEjbException(new ExCode("error.fetch.table", params), ex);
		}
		
		if (count == 0) throw new DMEjbException(new ExCode("no.recs.in.table", params));
		
		return(true);
	}

	private boolean checkAdviseHeadersExist(String bank, String branch, String shortDesc, String instrumentCode, boolean checkAdviseReferenceNumbers) throws RemoteException {
      Object[] params = { "REMADVISEHEADER" };

		String query = "SELECT COUNT(1) TOTALADVREFNOS " +
							"FROM REMADVISEHEADER R, INSTRUMENTTYPES I ";

		// The placeholders appear in the order bank, branch, short description, instrument code.
		// The argument array must keep that order.
		WhereCondition parameters = new WhereCondition("R.BANK", "?");
				
		parameters.addAndClause("R.BRANCH", "?");
		parameters.addAndClause("I.SHORTDESCRIPTION", "?");
		parameters.addAndClause("R.INSTRUMENTCODE", "?");

		query += parameters.toString() + " AND R.ADVICESTATUS = \'A\' " +
													" AND R.BANK = I.BANK AND R.INSTRUMENTCODE = I.INSTRUMENTCODE ";
													
		// With the flag set, only advice headers whose INSTAUTH is "E" are counted.
		if (checkAdviseReferenceNumbers) query += " AND R.INSTAUTH = \'E\' ";
		
		int totalAdvReferenceNos = 0;
		
		try {
			RowSet adviseHeaderRowSet = getDataMgr().getRowSet(query, new Object[] { bank, branch, shortDesc, instrumentCode });
			adviseHeaderRowSet.first();
			totalAdvReferenceNos = adviseHeaderRowSet.getInt("TOTALADVREFNOS");
			adviseHeaderRowSet.close();
		}
		catch (SQLException ex) {
			throw new DMEjbException(new ExCode("error.fetch.table", params));
		}

		// No approved advice header ("A") for the combination ends the request with an exception.
		if (totalAdvReferenceNos == 0) throw new DMEjbException(new ExCode("no.recs.in.table", params));
		
		return(true);
	}

/*****************************************************************************
 *
 *  Ejb Source File for Remittance Manager
 *
 *  Extends class DMBean.
 *
 ******************************************************************************/
    public static Class remAdviseDetailClass = null;
    
    /*
     ** Method to fetch RemAdviseHeader for the selection criteria
     */
    private RemAdviseHeader[] fetchRemAdviseHeadersForCancel(RemAdviseHeader header, String oper)
    throws RemoteException
    {
        String query = null;
        String tableNames[] = {"REMADVISEHEADER"}; 
        
        String queryfirst = "SELECT I.SHORTDESCRIPTION, I.DESCRIPTION, R.* FROM " +
                                 "REMADVISEHEADER R, INSTRUMENTTYPES I ";
        
        String condition = "WHERE R.BANK = ? AND R.BRANCH = ? " +
                           "AND R.INSTRUMENTCODE = ? AND R.ADVREFNO = ?";
        Object[] sqlParams = {header.getBank(), header.getBranch(),
                              header.getInstrumentCode(), header.getAdvReferenceNo()};
        
        String querysecond;
        
        query = queryfirst + condition;

        // The join on bank and instrument code ties each header to its instrument type; only
        // advices with status A are returned.
        querysecond = " AND R.ADVICESTATUS = 'A' AND R.BANK = I.BANK " +
                     "AND R.INSTRUMENTCODE = I.INSTRUMENTCODE";
        
        query += querysecond;
        
        Object[] queryParams = null;
        
        // A trimmed "C" selects cancellation; null or any other value takes the else branch. For
        // cancellation the header must have no status or S, and no auth flag or A.
        if (oper != null && oper.trim().equals("C"))
        {
            query += " AND (R.INSTSTATUS IS NULL OR R.INSTSTATUS = 'S') " +
                       "AND (R.INSTAUTH IS NULL OR R.INSTAUTH = 'A')";
            
            // These fill the message shown when no row qualifies; their order is swapped between
            // the two branches.
            queryParams = new Object[2];
            queryParams[0] = "Lost";
            queryParams[1] = "Cancelled";
        }
        else
        {
            // Otherwise only headers with neither a status nor an auth flag qualify.
            query += " AND (R.INSTSTATUS IS NULL OR R.INSTSTATUS IS NULL) " +
                       "AND (R.INSTAUTH IS NULL)";
            
            queryParams = new Object[2];
            queryParams[0] = "Cancelled";
            queryParams[1] = "Lost";
        }
        
        RowSet rs = null;
        
        try
        {
            // sqlParams bind the four placeholders of condition in order; the clauses appended
            // after it use literals only.
            rs = getDataMgr().getRowSet(query, sqlParams);
            // No qualifying row raises an error instead of returning an empty array, so callers
            // always get at least one header.
            if (rs == null || (!rs.first()))
                throw new DMEjbException(new ExCode("entry.already.marked.as.canceled.lost",queryParams));
            // The array is sized by jumping to the last row and reading its number, which needs a
            // scrollable row set. beforeFirst rewinds so the loop starts at row one.
            rs.last();
            
            RemAdviseHeader[] headers = new RemAdviseHeader[rs.getRow()];
            rs.beforeFirst();
            
            int i = 0;
            
            while (rs.next())
            {
                headers[i] = new RemAdviseHeader(rs);
                headers[i].setShortDesc(rs.getString("SHORTDESCRIPTION"));
                headers[i].setDescription(rs.getString("DESCRIPTION"));
                i++;
            }
            rs.close();
            
            return headers;
            
        }
        
        catch(SQLException e)
        {
            // Only the table name is reported; the SQLException is not attached as cause.
            throw new DMEjbException(new ExCode("error.fetch.table", tableNames));
        }
    }
    
    /*
     ** Method to fetch RemAdviseHeader entered for authorisation
     */
    private RemAdviseHeader[] fetchRemAdviseHeadersForAuth(RemAdviseHeader header, String oper)
    throws RemoteException
    {
        String tableNames[] = {"REMADVISEHEADER"}; 
        String queryfirst = "SELECT I.SHORTDESCRIPTION, I.DESCRIPTION, R.* FROM " +
                                 "REMADVISEHEADER R, INSTRUMENTTYPES I ";
        
        String condition = "WHERE R.BANK = ? AND R.BRANCH = ? " +
                           "AND R.INSTRUMENTCODE = ? AND R.ADVREFNO = ?";
        Object[] sqlParams = {header.getBank(), header.getBranch(),
                              header.getInstrumentCode(), header.getAdvReferenceNo()};
        
        String query2 = queryfirst + condition;
        // Only entries with auth flag E, as written by updateRemAdviseHeader, are offered for
        // authorisation.
        String queryS = " AND R.ADVICESTATUS = 'A' AND R.INSTAUTH = 'E' " +
                          " AND R.BANK = I.BANK AND R.INSTRUMENTCODE = I.INSTRUMENTCODE ";
        
        query2 += queryS;
        Object[] queryParams = null;
        
        // Cancel requests are matched on status C and stop-payment requests on S, the two statuses
        // updateRemAdviseHeader writes.
        if (oper != null && oper.trim().equals("C"))
        {
            String queryC = " AND R.INSTSTATUS = 'C' ";
            
            query2 += queryC;
            
            queryParams = new Object[2];
            queryParams[0] = "Lost";
            queryParams[1] = "Cancelled";
        }
        else
        {
            String queryS1 = " AND R.INSTSTATUS = 'S' ";
            query2 += queryS1;
            
            queryParams = new Object[2];
            queryParams[0] = "Cancelled";
            queryParams[1] = "Lost";
        }
        
        RowSet rs = null; 
        
        try
        {
            rs = getDataMgr().getRowSet(query2, sqlParams);
            if (rs == null || (!rs.first()))
                throw new DMEjbException(new ExCode("entry.already.marked.as.canceled.lost",queryParams));
            rs.last();
            RemAdviseHeader[] headers = new RemAdviseHeader[rs.getRow()];
            rs.beforeFirst();
            
            int i = 0;
            
            while (rs.next())
            {
                headers[i] = new RemAdviseHeader(rs);
                headers[i].setShortDesc(rs.getString("SHORTDESCRIPTION"));
                headers[i].setDescription(rs.getString("DESCRIPTION"));
                i++;
            }
            rs.close();
            
            return headers;
            
        }
        
        catch(SQLException e) 
        { 
            throw new DMEjbException(new ExCode("error.fetch.table", tableNames));
        }        
    }
    
    /*
     ** Method to update Remittance Advice Header
     */    
    public long updateRemAdviseHeader(RemAdviseHeader header, String oper, String operatorId, boolean value)
    throws RemoteException
    {
        long batchNo=0;
        String status = "S";
        // Here oper is compared without a null check or trim, so callers must pass exactly "C" to
        // cancel. Any other value writes status S and returns batch number 0.
        if (oper.equals("C")) 
        {
            status = "C";
            // When value is true a new transfer batch is posted and its number returned; otherwise
            // the batch comes from the existing transfer for the instrument number and Form 4
            // date.
            if ( value == true)
                batchNo =  postCancellationTransfers(header, operatorId);
            else
            {
                RemAdviseDetail detail = fetchRemAdviseDetail(header);
                batchNo = findTransferBatchNo(header.getBank(),header.getBranch(),header.getInstrumentCode(),detail.getInstrumentNo()
                        ,header.getForm4Date());
            }
        }
        // Rows are selected by bank, branch, advice batch number and advice date, so every header
        // in that batch is updated.
        QueryByExample query = new QueryByExample();
        // The Class is loaded on first use and cached in the static field for later calls.
        RemAdviseHeader masBankselect = (RemAdviseHeader)query.makeExamplePO(remAdviseHeaderClass == null ? remAdviseHeaderClass = classForName("dm.persist.remit.RemAdviseHeader") : remAdviseHeaderClass);
        RemAdviseHeader masPObank = new RemAdviseHeader();
        
        masBankselect.setBank(header.getBank());
        masBankselect.setBranch(header.getBranch());
        masBankselect.setAdvBatchNo(header.getAdvBatchNo());
        masBankselect.setAdvDate(header.getAdvDate());
        
        // Primitive fields are initialised as null first, so the PO carries only the dates,
        // reason, status and auth flag set below.
        masPObank.initPrimitivesAsNull();
        masPObank.setForm5Date(header.getForm5Date());
        masPObank.setCancelDate(header.getCancelDate());
        masPObank.setForm6Date(header.getForm6Date());
        masPObank.setReason(header.getReason());
        masPObank.setInstrumentStatus(status);
        
        // Setting Auth flag as E on Updating
        masPObank.setInstrumentAuth("E");
        try
        {
            getDataMgr().updatePO(masPObank,query);
            return batchNo;
        }
        catch(SQLException s)
        {
            Object args[] = {"REMADVISEHEADER"};
            throw new DMEjbException(new ExCode("error.upd.table",args),s);
        }
    }
    
    /*
     ** Method to Post Transfers while cancelling Requests
     */
    private long postCancellationTransfers(RemAdviseHeader header, String operatorId)
    throws RemoteException
    {
        // The batch number is drawn first because both legs and the transfer header carry it. Each
        // call consumes a new number from sequence B for the bank and branch.
        long batchNo = getMainMgr().getNextSequenceNumber("B", header.getBank(), header.getBranch());
        RemAdviseDetail detail = fetchRemAdviseDetail(header);
        InstrumentType instType = fetchInstrumentType(header.getBank(), header.getInstrumentCode());
        TransferDetail transferDetails[] = new TransferDetail[2];

        // Both legs post the same instrument amount, the debit to the instrument type's instrument
        // account and the credit to its debit GL account, so the batch balances.
        transferDetails[0] = createDebitTransferDetail(operatorId, batchNo, instType, detail, header.getForm4Date());
        transferDetails[1] = createCreditTransferDetail(operatorId, batchNo, instType, detail, header.getForm4Date());
        
        // create transfer header & detail
        getTransferMgr().addTransferVouchersInTransferDetail(transferDetails);
        // Detail vouchers are added before the header. The header amount is the instrument amount,
        // equal to each leg.
        getTransferMgr().addTransferVoucherInTransferHeader(buildTransferHeader(detail.getBank(), detail.getBranch(), operatorId, batchNo,detail.getInstrumentAmount()));
        return batchNo;
    }
    
    /*
     ** Method to fetch an RemAdviseDetail for the details
     */
    private RemAdviseDetail fetchRemAdviseDetail(RemAdviseHeader header)
    throws RemoteException
    {
        String tableNames[] = {"REMADVISEDETAIL"};
        RemAdviseDetail detail = null;
        
        QueryByExample select = new QueryByExample();
        detail = (RemAdviseDetail) select.makeExamplePO(remAdviseDetailClass == null ? remAdviseDetailClass = classForName("dm.persist.remit.RemAdviseDetail") : remAdviseDetailClass);
        
        detail.setBank(header.getBank());
        detail.setBranch(header.getBranch());
        detail.setAdvBatchNo(header.getAdvBatchNo());
        // The detail's batch date is taken from the header's advice date.
        detail.setAdvBatchDate(header.getAdvDate());

        try
        {
            detail = (RemAdviseDetail) getDataMgr().getPO(select);
        }
        catch(SQLException e)
        {
            throw new DMEjbException(new ExCode("error.fetch.table", tableNames), e);
        }
        // A missing detail raises an error, so callers never receive null.
        if (detail == null)
        {
            throw new DMEjbException (new ExCode("no.recs.in.table", tableNames));
        }
        
        return detail;
    }
    
    /*
     ** Method to create a debit transfer
     */
    private TransferDetail createDebitTransferDetail(String operatorId, long batchNo,
                                                     InstrumentType instType,
                                                     RemAdviseDetail detail, Date instrumentDate)
    throws RemoteException
    {
        AccountKey acctKey;
        GeneralLedger acct = null;
        boolean fetchRelatedAccount = true;
        TransferDetail transferDetail = null;
        BranchParam param = null;
        Date transactionDate = null;
        double exchangeRate;
        
        // Batch create date and value date are both the branch's current day, not the instrument
        // date.
        param = AppParams.getBranchParam(detail.getBank(), detail.getBranch());
        transactionDate = param.getCurrentDay();
        
        acctKey =    new AccountKey(instType.getInstrumentBank(),
                                    instType.getInstrumentBranch(),
                                    instType.getInstrumentModule(),
                                    instType.getInstrumentScheme(),
                                    instType.getInstrumentAcctNo());
        
        acct = getAccountMgr().getGLAcctDetails(acctKey,fetchRelatedAccount);
        
        exchangeRate = fetchExchangeRate(detail.getBank(), detail.getBranch(), acct.getCurrencyCode(),param.getBaseCurrency());
        transferDetail = new TransferDetail();
        transferDetail.setBatchNo(batchNo);
        transferDetail.setBatchCreateDate(transactionDate);
        transferDetail.setTransactionIndicator("TRDR");
        transferDetail.setBank(detail.getBank());
        transferDetail.setBranch(detail.getBranch());
        transferDetail.setModule(acct.getModule());
        transferDetail.setScheme(acct.getScheme());
        transferDetail.setAcctNo(acct.getAcctNo());
        transferDetail.setAcctIsn(acct.getAcctIsn());
        transferDetail.setCurrencyCode(param.getBaseCurrency());
        transferDetail.setTransactionAmount(detail.getInstrumentAmount());
        transferDetail.setExchangeRate(exchangeRate);
        // The local equivalent is amount times rate: an amount of 500 at rate 2.5 gives 1250.
        transferDetail.setLocalCurrencyEquivalent(detail.getInstrumentAmount() * exchangeRate);
        transferDetail.setInstrumentType(detail.getInstrumentCode());
        transferDetail.setInstrumentNo(detail.getInstrumentNo());
        transferDetail.setInstrumentDate(instrumentDate);
        transferDetail.setParticulars("TO TRANSFER");
        // Status E leaves the voucher entered but not yet authorised.
        transferDetail.setTransactionStatus("E");
        transferDetail.setValueDatingDate(transactionDate);
        transferDetail.setIsExceptionalTransaction(false);
        transferDetail.setIsReversal(false);
        transferDetail.setOperatorId(operatorId);
        transferDetail.setTransactionType("T");
        return transferDetail;
    }
    
    /*
     ** Method to create a credit transfer
     */
    private TransferDetail createCreditTransferDetail(String operatorId, long batchNo,
                                                      InstrumentType instType,
                                                      RemAdviseDetail detail, Date instrumentDate)
    throws RemoteException
    {
        
        AccountKey acctKey;
        GeneralLedger acct=null;
        boolean fetchRelatedAccount=true;
        TransferDetail transferDetail = null;
        BranchParam param = null;
        Date transactionDate = null;
        double exchangeRate;
        
        param = AppParams.getBranchParam(detail.getBank(), detail.getBranch());
        transactionDate = param.getCurrentDay();
        
        // This leg mirrors the debit leg except for the account, taken from the debit GL fields,
        // the TRCR indicator and the particulars.
        acctKey = new AccountKey(instType.getDebitGlBank(),
                                 instType.getDebitGlBranch(),
                                 instType.getDebitGlModule(),
                                 instType.getDebitGlScheme(),
                                 instType.getDebitGlAcctNo());
        
        acct = getAccountMgr().getGLAcctDetails(acctKey,fetchRelatedAccount);
        
        exchangeRate = fetchExchangeRate(detail.getBank(), detail.getBranch(), acct.getCurrencyCode(),param.getBaseCurrency());
        transferDetail = new TransferDetail();
        transferDetail.setBatchNo(batchNo);
        transferDetail.setBatchCreateDate(transactionDate);
        transferDetail.setTransactionIndicator("TRCR");
        transferDetail.setBank(detail.getBank());
        transferDetail.setBranch(detail.getBranch());
        transferDetail.setModule(acct.getModule());
        transferDetail.setScheme(acct.getScheme());
        transferDetail.setAcctNo(acct.getAcctNo());
        transferDetail.setAcctIsn(acct.getAcctIsn());
        transferDetail.setCurrencyCode(param.getBaseCurrency());
        transferDetail.setTransactionAmount(detail.getInstrumentAmount());
        transferDetail.setExchangeRate(exchangeRate);
        transferDetail.setLocalCurrencyEquivalent(detail.getInstrumentAmount() * exchangeRate);
        transferDetail.setInstrumentType(detail.getInstrumentCode());
        transferDetail.setInstrumentNo(detail.getInstrumentNo());
        transferDetail.setInstrumentDate(instrumentDate);
        transferDetail.setParticulars("BY TRANSFER");
        transferDetail.setTransactionStatus("E");
        transferDetail.setValueDatingDate(transactionDate);
        transferDetail.setIsExceptionalTransaction(false);
        transferDetail.setIsReversal(false);
        transferDetail.setOperatorId(operatorId);
        transferDetail.setTransactionType("T");
        return transferDetail;
    }
    
    /*
     ** Method to fetch Remittance Advice for the selection criteria
     */
    public RemAdviseHeader[] getRemAdviseHeadersForAuth(RemAdviseHeader query, String operation)
    throws RemoteException
    {
        validateInstrumentType(query.getBank(), query.getInstrumentCode());
        // The instrument type and existence checks run before the fetch, so their errors are
        // raised first.
        checkAdviseHeadersExist(query.getBank(), query.getBranch(), query.getShortDesc(), query.getInstrumentCode(),true);
        RemAdviseHeader headers[] = fetchRemAdviseHeadersForAuth(query, operation);
        
        for ( int i=0; i < headers.length;i++)
        {
            // Every header must have a detail row or the whole call fails. operation must be
            // non-null here.
            RemAdviseDetail detail = fetchRemAdviseDetail(headers[i]);
            // For cancellation each header gets its existing transfer batch, which
            // authoriseOrRejectCancelStopPayment later passes to the procedure.
            if (operation.equals("C"))
                headers[i].setTransferBatchNo(findTransferBatchNo(headers[i].getBank(),headers[i].getBranch(),headers[i].getInstrumentCode(),detail.getInstrumentNo()
                        ,headers[i].getForm4Date()));
        }
        return headers;
    }
    
    /**
     * This Method Authorise or Reject the Header
     *
     * @param header
     * @param oper
     * @param operatorId
     * @param Auth
     * @throws RemoteException
     */
    public void authoriseOrRejectCancelStopPayment(RemAdviseHeader header, String oper, String operatorId,
                                                   String Auth)
    throws RemoteException
    {
        // For cancellation the transfer batch is authorised or rejected through the procedure
        // before the header is updated; if that call throws, the header is left unchanged.
        if (oper.equals("C"))
            getTxnMgr().callProcedureForAuthOrReject(header.getBank(), header.getBranch(),
                                                     operatorId, Auth, header.getTransferBatchNo(),
                                                     "T", false);

        String[] UpdateWhenReject = {"Form5Date", "CancelDate", "Form6Date"};
        QueryByExample example = new QueryByExample();
        RemAdviseHeader masBankselect = (RemAdviseHeader)example.makeExamplePO(remAdviseHeaderClass == null ? remAdviseHeaderClass = classForName("dm.persist.remit.RemAdviseHeader") : remAdviseHeaderClass);
        RemAdviseHeader masPObank = new RemAdviseHeader();
        
        masBankselect.setBank(header.getBank());
        masBankselect.setBranch(header.getBranch());
        masBankselect.setAdvBatchNo(header.getAdvBatchNo());
        masBankselect.setAdvDate(header.getAdvDate());
        
        masPObank.initPrimitivesAsNull();
        // Only "A" authorises; null or any other value rejects.
        if (Auth != null && Auth.equals("A"))
        {
            // On authorise only the auth flag is set and no column list is passed.
            UpdateWhenReject = null;
            masPObank.setInstrumentAuth("A");
        }
        else
        {
            // On reject, reason, status and auth flag are set to empty strings, and the Form 5,
            // cancel and Form 6 date columns are passed as the column list.
            masPObank.setReason("");
            masPObank.setInstrumentStatus("");
            masPObank.setInstrumentAuth("");
        }
        try
        {
            getDataMgr().updatePO(masPObank, example, UpdateWhenReject);
        }
        catch(SQLException s)
        {
            Object args[] = {"REMADVISEHEADER"};
            throw new DMEjbException(new ExCode("error.upd.table", args), s);
        }
    }
    
    /**
     *  method to Fetch Exchange Rate
     *
     */
    private double fetchExchangeRate(String bank, String branch, String currency_code, String baseCurrency_code)
    throws RemoteException
    {
        double exchRate = 0;
        ExchangeRate exchangerate;
        BranchParam param = null;
        Date transactionDate = null;
        
        param    = AppParams.getBranchParam(bank, branch);
        transactionDate = param.getCurrentDay();
        exchangerate = new ExchangeRate();
        exchangerate.setBank(bank);
        exchangerate.setRateDate(transactionDate);
        exchangerate.setFromCurrency(currency_code);
        exchangerate.setToCurrencyCode(baseCurrency_code);
        // Rate type CNB with flag A, dated the branch's current day.
        exchangerate.setRateType("CNB");
        exchangerate.setActualNotional("A");
        
        exchRate = getMainMgr().getExchangeRate(exchangerate,branch);
        return exchRate;
    }
    
    /*
     ** Method to fetch Remittance Advice details for the report's instrument range
     */
    public ReportFormInfo fetchRemAdviceDetails(ReportFormInfo reportFormInfo)
    throws RemoteException
    {
        // The branch address columns are aliased ADDR1, ADDR2, ADDR3, CTY and PIN because
        // MASBANKMASTER and MASBRANCHMASTER share column names. The unaliased ADDRESS1 to PINCODE
        // are read as the bank's address. Only statuses C, P and S are listed, and BETWEEN makes
        // both instrument number bounds inclusive.
        String fetchOutwardInstr = "SELECT A.BANK,A.BRANCH,A.ADVBATCHNO,A.INSTSTATUS,B.PAIDDATE," +
                                     "B.INSTRNO,B.BENEFICIARY,B.INSTRSERIES,A.FORM6DATE,"+
                                     "A.FORM5DATE,A.ADVDATE,A.ADVAMOUNT,C.MASBANKNAME,"+
                                     "C.ADDRESS1,C.ADDRESS2,C.ADDRESS3,C.CITY,C.PINCODE,"+
                                     "D.MASBRANCHNAME,D.ADDRESS1 ADDR1,D.ADDRESS2 ADDR2,"+
                                     "D.ADDRESS3 ADDR3,D.CITY CTY,D.PINCODE PIN,"+
                                     "E.DESCRIPTION "+
                                     "FROM REMADVISEHEADER A,REMADVISEDETAIL B,"+
                                     "MASBANKMASTER C,MASBRANCHMASTER D,"+
                                     "STATES E "+
                                     "WHERE A.BANK= B.BANK AND "+
                                     "A.BRANCH=B.BRANCH AND "+
                                     "A.ADVBATCHNO=B.ADVBATCHNO AND "+
                                     "A.FROMBANK=C.MASBANK AND "+
                                     "A.FROMBANK=D.MASBANK AND "+
                                     "A.FROMBRANCH=D.MASBRANCH AND "+
                                     "E.COUNTRYCODE=C.COUNTRYCODE AND "+
                                     "E.STATECODE=C.STATECODE AND "+
                                     "A.BANK= ? AND "+
                                     "A.BRANCH= ? AND "+
                                     "A.INSTRUMENTCODE= ? " +
                                     "AND A.INSTSTATUS IN ('C','P','S') "+
                                     " AND B.INSTRSERIES= ?"+
                                     " AND B.INSTRNO BETWEEN ? AND ?";
        Object[] params = {reportFormInfo.getBankCode(),
                           reportFormInfo.getBranchCode(),
                           reportFormInfo.getInstrumentCode(),
                           reportFormInfo.getInstrumentSeries(),
                           reportFormInfo.getFromInstrumentNo(),
                           reportFormInfo.getToInstrumentNo()};

        String tableNames[] = {"REMADVISEDETAIL"};
        
        RowSet rs = null;
        try
        {
            rs = getDataMgr().getRowSet(fetchOutwardInstr, params);
            
            // An empty result raises an error rather than giving a report with no items.
            if (rs == null || (!rs.first()))
                throw new DMEjbException(new ExCode("no.recs.in.table", tableNames));
            
            reportFormInfo.setFromResultItems(buildAdviceResultItems(rs));
            
            return reportFormInfo;
        }
        catch(SQLException e)
        {
            throw new DMEjbException(new ExCode("error.fetch.table",tableNames));
        }
    }

    /*
     ** Builds one report item per row, adding the issue date from the inward register
     */
    private FormResultItem[] buildAdviceResultItems(RowSet rs)
    throws SQLException, RemoteException
    {
        // Sized from the row count as in the header fetches, which needs a scrollable row set.
        rs.last();
        FormResultItem[] resultItems = new FormResultItem[rs.getRow()];
        rs.beforeFirst();
        int i = 0;
                        
        while (rs.next())
        {
            FormResultItem resultItem = new FormResultItem();
            resultItem.setInstrumentNo(rs.getString("INSTRNO"));
            resultItem.setInstrumentAmt(rs.getDouble("ADVAMOUNT"));
            resultItem.setPayeeNameFVG(rs.getString("BENEFICIARY"));
            resultItem.setInstrumentSeries(rs.getString("INSTRSERIES"));
                            
            resultItem.setDraweeBankName(rs.getString("MASBANKNAME"));
            resultItem.setDraweeBranchName(rs.getString("MASBRANCHNAME"));
            resultItem.setDraweeBranchName(rs.getString("MASBRANCHNAME"));
            resultItem.setDraweeBankAdd1(rs.getString("ADDRESS1"));
            resultItem.setDraweeBankAdd2(rs.getString("ADDRESS2"));
            resultItem.setDraweeBankAdd3(rs.getString("ADDRESS3"));
            resultItem.setDraweeBankCity(rs.getString("CITY"));
            resultItem.setDraweeBankPincode(rs.getString("PINCODE"));
            resultItem.setDraweeBankState(rs.getString("DESCRIPTION"));
                            
            resultItem.setApexBranchAdd1(rs.getString("ADDR1"));
            resultItem.setApexBranchAdd2(rs.getString("ADDR2"));
            resultItem.setApexBranchAdd3(rs.getString("ADDR3"));
            resultItem.setApexBranchCity(rs.getString("CTY"));
            resultItem.setApexBranchPincode(rs.getString("PIN"));
                            
            resultItem.setInstrumentStatus(rs.getString("INSTSTATUS"));
            resultItem.setPaidDate(rs.getDate("PAIDDATE"));

            Date formSixDate   = rs.getDate( "FORM6DATE");
            String strFormSixDate   = rs.getString("FORM6DATE");
                            
            // The Form 6 date is copied only when the column reads as a non-null date and its text
            // form is non-blank; otherwise it stays unset on the item.
            if(formSixDate != null && (strFormSixDate != null &&
                                       strFormSixDate.trim().length() > 0))
                resultItem.setDtForm6(formSixDate);
                            
            // One extra query runs per result row to pick up the issue date.
            RowSet rset = fetchIssueDateRowSet(rs.getString("BANK"),
                                               rs.getString("BRANCH"), rs.getDate("ADVDATE"),
                                               rs.getString("ADVBATCHNO"));
            if ( rset != null && rset.first())
                resultItem.setDateOfIssue(rset.getDate("DTOFISSUE"));
                            
            rset.close();
            resultItems[i++] = resultItem;
        }
        rs.close();
        return resultItems;
    }
        
    /*
     ** Fetches the issue date of a paid instrument from the inward remittance register
     */
    private RowSet fetchIssueDateRowSet(String bank, String branch, Date advDate, String instrRefNo)
    throws RemoteException
    {
        RowSet rs = null;
        
        SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
        
        // Only headers with status P join, so for any other status no issue date is found.
        String fetchIssueDate = "SELECT A.DTOFISSUE FROM INREMREGISTER A,REMADVISEHEADER B "+
                                   "WHERE A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND "+
                                   "A.ADVREFNO = B.ADVBATCHNO AND B.ADVDATE = A.ADVICERECDDATE  AND "+
                                   "A.BANK = ? AND A.BRANCH = ? AND "+
                                   "A.ADVICERECDDATE = ? AND "+
                                   "A.ADVREFNO = ? AND "+
                                   "B.INSTSTATUS IN ('P') ";
        // The advice date is bound as text in dd-MMM-yyyy form, with the month abbreviation taken
        // from the default locale, so ADVICERECDDATE is compared against that text form. The
        // advice reference is matched against the header's ADVBATCHNO.
        Object[] params = {bank, branch, formatter.format(advDate), instrRefNo};
        String tableNames[] = {"INREMREGISTER"};
        
        try
        {
            rs = getDataMgr().getRowSet(fetchIssueDate, params);
            if (rs == null && (!rs.first()))
                throw new DMEjbException(new ExCode("no.recs.in.table", tableNames));
        }
        catch(SQLException e)
        {
            throw new DMEjbException(new ExCode("error.fetch.table",tableNames));
        }

        // The row set is returned open; the caller reads its first row and closes it.
        return rs;
    }

    /*
     ** Runs the query and returns the integer in the first column of the first row
     */
    private int queryIntValue(String tablename, Object params[], String query, String errCode)
    throws RemoteException
    {
        RowSet rs;
        int queryValue = 0;
        try
        {
            rs = getDataMgr().getRowSet(query, params);
            // An empty result raises errCode without arguments. A SQL NULL in the first column
            // reads as 0.
            if ((rs == null) || (!rs.first()))
                throw new DMEjbException(new ExCode(errCode));
            
            queryValue = rs.getInt(1);
            rs.close();
            return queryValue;

        }
        catch(SQLException e)
        {
            Object[] args = {tablename};
            // The table name goes into the fetch error message and the SQLException is kept as
            // cause.
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }
    }

	
    /**
     * No rows, or a null row set, raises an error instead of returning an empty array.
     */
    private OutRemRegister[] fetchRegistersInRange(Object[] criteria, int fromLimit,
			int toLimit, String queryId) throws RemoteException{		
		OutRemRegister registers[]=null;
    	RowSet rset = null;
    	Object tableName[];
		
    	try
    	{
			rset = getDataMgr().getRowsInRange(queryId, criteria, fromLimit, toLimit);
			 
			if(rset ==null || !rset.first())
			{
			   throw new DMEjbException(new ExCode("records.not.available.for.paid.marking"));
			}
			
			// Sizing the array needs a scrollable row set: last() gives the row count, then
			// beforeFirst() rewinds so the loop starts at row one. For example, 3 rows give an
			// array of length 3.
			rset.last();
			registers = new OutRemRegister[rset.getRow()];			
			rset.beforeFirst();
			for(int i=0;rset.next();i++){
				registers[i] = new OutRemRegister(rset);			
			}	
			rset.close();
		}catch(SQLException sqle){
			tableName = new Object[] {"OUTREMREGISTER"};	
	    	throw new DMEjbException(new ExCode("error.fetch.table",tableName),sqle);	
		}
		return registers;
    }
	
    /**
     * Rejects a stop request (S) on an instrument already authorised as stopped. Rejects cancel
     * (C) or stop requests on one already authorised as cancelled. Rejects any request once the
     * status is "P", whether authorised or not. Returns true when no rule applies.
     */
    private boolean checkInstrumentNotMarked(String bankCode,String branchCode,String instrumentCode,
	String advReferenceNo,String authStatus)throws RemoteException{
	   	
     	QueryByExample qbe = new QueryByExample();
     	
    	RemAdviseHeader remAdviseHeader = null;
    	Object tableName[] = null;
    	
     	remAdviseHeader = (RemAdviseHeader)qbe.makeExamplePO(RemAdviseHeader.class);
	
    	remAdviseHeader.setBank(bankCode);
		remAdviseHeader.setBranch(branchCode);	
		remAdviseHeader.setInstrumentCode(instrumentCode);
		remAdviseHeader.setAdvReferenceNo(advReferenceNo);
	
		try{
	    	remAdviseHeader = (RemAdviseHeader)getDataMgr().getPO(qbe);
	    	
	    	if(remAdviseHeader.getInstrumentAuth().equalsIgnoreCase("A") &&
			remAdviseHeader.getInstrumentStatus().equalsIgnoreCase("S")){
				if(authStatus!=null && authStatus.trim().equals("S")){
					throw new DMEjbException(new ExCode("instrument.is.already.marked.for.stop.payment"));
				}
			}
			if(remAdviseHeader.getInstrumentAuth().equalsIgnoreCase("A") &&
				remAdviseHeader.getInstrumentStatus().equalsIgnoreCase("C")){
				if(authStatus!=null && (authStatus.trim().equals("C") || authStatus.trim().equals("S"))){	
					throw new DMEjbException(new ExCode("instrument.is.already.cancelled"));
				}
			}
		
			if(remAdviseHeader.getInstrumentStatus().equalsIgnoreCase("P")){
				throw new DMEjbException(new ExCode("instrument.is.already.paid"));
			}	
					
		}catch(SQLException sqle){
	  		tableName = new Object[] {"REMADVISEHEADER"};	
	    	throw new DMEjbException(new ExCode("error.fetch.table",tableName),sqle);
	   	}		
	    return true;
    }
   	
    /**
     *This method called in Remit Instrumet Revalidation.This method fetches RangeConstraints for 
     *InstrumentTypes having a particular instrumenttype(instrumentCode),bank(bankCode)
     *and branch(branchCode), for which the Revlidationallowed field is 'Y'.
     *Returns a collection of RangeConstraints whose parent is the above mentioned bankCode,branchCode,instrumentCode
     */
     public RangeConstraints[] fetchInstrumentTypesForRevalidation(String bankCode, String branchCode,String instrumentCode) throws RemoteException{
   		String query="SELECT DISTINCT A.SHORTDESC,A.LONGDESC FROM RANGECONSTRAINTS  A, INSTRUMENTTYPES B ";
    	   WhereCondition joinCondition =buildInstrumentTypeCondition(bankCode,branchCode,instrumentCode,true);
    	   joinCondition.addAndClause("RVLDTNALLOWED","'Y'");//Revlidationallowed,'Y' added for revalidation.
    	   query=query+joinCondition.toString();
    	   return fetchRangeConstraints(query,null); 
    }

		/**
	 * The first and foremost validation  is whether  entered selected  Instrument type allows revalidation or not.
	 It is done by taking vaalue for INSTRUMENTCODE &  SHORTDESC from OUTREMHISTORY VIEW of the ENTERED  9 digit number 

	 */
	public RemitInstrumentInfo doValidationsForRvldInstruType(OutRemHistory outRemHist)throws RemoteException{

		InstrumentType instrType =null;
		String shortDesc = outRemHist.getShortDesc();
		String bankCode=outRemHist.getBank();
		instrType = fetchInstrumentType2(bankCode,outRemHist.getInstrumentCode(),shortDesc);
		
		boolean denomReq =instrType.isDenomRequired();
		String instrTypeCode=instrType.getInstrumentCode();
		boolean revalAllowed = instrType.isRevalidationAllowed();
		
	//Validation whether revalidation allowed
		checkRevalidationAllowed(denomReq,revalAllowed,instrTypeCode);
	   
		//Check whether exists in outremregister table or not, as well as the 9 digits should not
		//be pending authorization
		OutRemRegister outRemReg=null;
		outRemReg =fetchRegisterForRevalidation(outRemHist,instrType.getStalePeriod());
		
		outRemReg.setStalePeriod(instrType.getStalePeriod());
		outRemReg.setShortDesc(instrType.getShortDesc());
		
		checkRevalidationNotPending(bankCode,outRemHist.getBranch(),outRemHist.getInstrumentSeries(),outRemHist.getInstrumentCode(),outRemHist.getInstrumentNo());
		//Check for revalidation charges
		GlobalCharge[] glCharges=fetchGlobalCharges(bankCode,outRemHist.getBranch());
   		RemitInstrumentInfo remitInfo = new RemitInstrumentInfo();
   		remitInfo.setOutRemRegister(outRemReg);
   		remitInfo.setGlobalCharges(glCharges);
   		return remitInfo;
	}
	
		private GlobalCharge[] fetchGlobalCharges(String bankCode,String branchCode)throws RemoteException{
				RowSet rset = null;
	   			String query="SELECT B.CHARGECODE,A.DESCRIPTION "+
	   			" FROM CHARGESMASTER A,GLOBALCHARGES B WHERE A.BANK=B.BANK AND A.BRANCH=B.BRANCH AND A.CHARGECODE=B.CHARGECODE AND "+
				" B.BANK=?  AND   B.BRANCH=?  AND   B.EFFECTIVEDATE=(SELECT MAX(EFFECTIVEDATE) FROM GLOBALCHARGES C WHERE"+
				" C.BANK=B.BANK AND  C.BRANCH=B.BRANCH AND   C.CHARGECODE=B.CHARGECODE AND  B.BANK=? AND  B.BRANCH=?)";
				// The bank and branch are passed twice because the query has four placeholders:
				// two in the outer WHERE and two inside the MAX(EFFECTIVEDATE) subquery. The
				// subquery keeps only the latest effective date for each charge code.
				Object[] criteria=new Object[]{bankCode,branchCode,bankCode,branchCode};
				GlobalCharge[] globalCharges =null;
				GlobalCharge globalCharge =null;
				Object[] tableName =null;
				try{
					rset = getDataMgr().getRowSet(query,criteria);
					// This call moves the cursor onto the first row, but the last() and
					// beforeFirst() calls below rewind it, so the loop still copies every row.
					if(rset !=null && !rset.next()){
						throw new DMEjbException(new ExCode("no.charges.information.found"));
					}
					rset.last();
					globalCharges =new GlobalCharge[rset.getRow()];
					rset.beforeFirst();
					for(int i=0;rset.next();i++){	
						globalCharge = new GlobalCharge();	
						globalCharge.setChargeCode(rset.getString("CHARGECODE"));
						globalCharge.setChargeCodeDesc(rset.getString("DESCRIPTION"));
						globalCharges[i]=globalCharge;
						globalCharge =null;
					}	
					rset.close();
					return globalCharges;			
				}catch(SQLException sqle){
					tableName = new Object[] {"GLOBALCHARGES"};
        			throw new DMEjbException(new ExCode("error.fetch.table",tableName),sqle);
				}
		}//method ends fetchGlobalCharges


   /**
    * Only a "CSCR" transaction on the charge GL account with the given number is accepted. Zero
    * matching rows is an error.
    */
   public void validateTransactionNo(String bankCode,String branchCode,long chargeGLISN,long moPTTransactionNo)throws RemoteException{
		String transType = "CSCR";
		QueryByExample qbe = new QueryByExample();
		Transaction trans= null;
		Object[] tableName = null;
		trans = (Transaction)qbe.makeExamplePO(Transaction.class);
		trans.setBank(bankCode);
		trans.setBranch(branchCode);
		trans.setAcctIsn(chargeGLISN);
		trans.setTransactionIndicator(transType);
		trans.setTransactionNo(moPTTransactionNo);
		int rowsSelected = 0;
		try{
			rowsSelected = getDataMgr().getCountRows(qbe);	
			if(rowsSelected == 0){			
				throw new DMEjbException(new ExCode("invalid.transaction.no",new Object[] {new Long(moPTTransactionNo)}));
			}
		}catch(SQLException sqle){
				tableName = new Object[] {"TRANSACTIONS"};
   				throw new DMEjbException(new ExCode("error.fetch.table",tableName),sqle);
		}	
	}
	/**
	 * A type that needs denominations is never revalidated, even when its revalidation flag is on.
	 * Both cases use the same error code.
	 */
	private boolean checkRevalidationAllowed(boolean denomReq,boolean revalAllowed,String instrTypeCode){
	   if(denomReq)
		   throw new DMEjbException(new ExCode("revalidation.is.not.allowed",new Object[]{instrTypeCode}));

	  //True indicates revalidation allowed,
		if(!revalAllowed)
	   		throw new DMEjbException(new ExCode("revalidation.is.not.allowed",new Object[]{instrTypeCode}));

		return true;

	}
	/**
	 * The sanction authority is validated before anything is posted. The batch number is stored on
	 * the history row before it is inserted, so the saved row points to its charge batch. The
	 * method returns 0 when no charge was posted.
	 */
	public long addInOutRemHistory(OutRemHistory outRemHist,GlobalCharge glCharge,AccountKey accountKey)throws RemoteException{
		validateRevalidationAuthority(outRemHist);
		long transferBatchNo =postChargeTransfer(outRemHist,glCharge,accountKey);
		//Create Batchno for posting CREDIT/DEBIT Accounts with charge amt
		//this saving of 9 digit no data also incldes occurance of charges in confo note
   		outRemHist.setTransferBatchNo(transferBatchNo);
   		saveChargeHistory(outRemHist,glCharge);
   		return transferBatchNo;
	}

	/**
	 * The sanctioning authority must appear in RangeConstraints under the history's table name and
	 * the SANCTIONBY column. No match is an error.
	 */
	private boolean validateRevalidationAuthority(OutRemHistory outRemHist)throws RemoteException{
		QueryByExample qbe = null;
		RangeConstraints  rColns = null;
		int rowsSelected = 0;
	   	qbe = new QueryByExample();
	   	rColns = (RangeConstraints)qbe.makeExamplePO(RangeConstraints.class);
	   	rColns.setRConsTableName(outRemHist.getTableName());
	   	rColns.setColumnName(("SanctionBy".toUpperCase()));//Column Name Made upper case to match the table specifications
	   	rColns.setShortDesc(outRemHist.getSanctionBy());
	   	try{
		   	rowsSelected = getDataMgr().getCountRows(qbe);
		   	if(rowsSelected ==0)
		   	throw new DMEjbException(new ExCode("invalid.revalidation.authority",new Object[] {outRemHist.getSanctionBy()}));
	   	}catch(SQLException sqle){
	   		throw new DMEjbException(new ExCode("error.fetch.count.rows"));
	   	}
		return true;
	}

		private long postChargeTransfer(OutRemHistory outRemHist,GlobalCharge glCharge,AccountKey accountKey)throws RemoteException{
			//charge caculation and postingCharges
		long batchNo =0;
		// Charges are posted only for mode of payment "T" with a charge above zero. Otherwise 0 is
		// returned and no batch, voucher or header is created.
		if(!outRemHist.getModeOfPayment().equalsIgnoreCase("T") ||
		!(glCharge.getChargeAmount() > 0))
	   		return batchNo;
		batchNo =getMainMgr().getNextSequenceNumber("B",outRemHist.getBank(),outRemHist.getBranch());
		// The user code must be set before postChargeDetails, which copies it into the operator
		// and officer ids of both legs.
		accountKey.setUserCode(outRemHist.getUserId());

	   	postChargeDetails(batchNo,accountKey,glCharge,AppParams.getModule(outRemHist.getBank(),accountKey.getModule()).getProductType());
	   	addChargeTransferHeader(batchNo,outRemHist,glCharge.getChargeAmount());
   		// The batch number doubles as the action transaction number on the history row.
   		outRemHist.setActionTransactionNo(batchNo);//Setting "batchNo" to  actionTransactionNo is getting treated as transaction number
	   	return batchNo;
	}
	private void postChargeDetails(long batchNo,AccountKey accountKey,GlobalCharge glCharge,String productType)throws RemoteException{
		BranchParam brParam = AppParams.getBranchParam(accountKey.getBank(),accountKey.getBranch());
		GeneralLedger gl = getAccountMgr().getGLAcctDetails(glCharge.getGlAcctIsn());

		// Index 0 is the debit leg (serial 1) and index 1 is the credit leg (serial 2). Both carry
		// the same charge amount, so the batch balances.
		TransferDetail[] transDetails = new TransferDetail[2];
		double exchangRate =fetchExchangeRate(accountKey.getBank(),accountKey.getBranch(),accountKey.getBaseCurrency(),brParam.getBaseCurrency());
		for(int i=0;i<transDetails.length;i++){
	   		transDetails[i]=new TransferDetail();
	   		transDetails[i].setBatchNo(batchNo);
	   		transDetails[i].setTransactionAmount(glCharge.getChargeAmount());
	   		transDetails[i].setOperatorId(accountKey.getUserCode());
	   		transDetails[i].setExchangeRate(exchangRate);
	   		// The local equivalent is the rate times the charge. For example, a rate of 2.0 on a
	   		// charge of 25 gives 50.
	   		transDetails[i].setLocalCurrencyEquivalent(exchangRate*glCharge.getChargeAmount());
	   		transDetails[i].setOfficerId(accountKey.getUserCode());
	   		transDetails[i].setTransactionType("R");
	   		transDetails[i].setTransactionStatus("T");

	  		transDetails[i].setBatchCreateDate(brParam.getCurrentDay());
	   		transDetails[i].setBank(accountKey.getBank());
	   		transDetails[i].setBranch(accountKey.getBranch());
	   		transDetails[i].setEnteredTime(DateUtil.getTimestamp(brParam.getCurrentDay()));
		}

		setDebitTransferDetail(accountKey,transDetails[0],glCharge,productType);
		setCreditTransferDetail(transDetails[1],glCharge,gl.getCurrencyCode());

		getTransferMgr().addVouchersInTransferDetail(transDetails);
	}

	private void setDebitTransferDetail(AccountKey accountKey,TransferDetail debitTransferDetail,GlobalCharge glCharge,String productType)throws RemoteException{
		debitTransferDetail.setModule(accountKey.getModule());
		debitTransferDetail.setScheme(accountKey.getScheme());
		debitTransferDetail.setAcctNo(accountKey.getAcctNo());
		debitTransferDetail.setAcctIsn(accountKey.getAcctISN());

	   	debitTransferDetail.setSerialNo(1L);
	   	debitTransferDetail.setParticulars(TextUtil.getLocalizedLabel("to.debit.charges.of.reval.instrument"));
	   	debitTransferDetail.setTransactionIndicator("TRDR");
	   	debitTransferDetail.setCurrencyCode(accountKey.getBaseCurrency());
	   	// The debited account's shadow balance is updated here, before the vouchers are added in
	   	// postChargeDetails.
	   	getAccountMgr().updateAccountShadowBalance(accountKey.getAcctISN(),"TRDR",productType,glCharge.getChargeAmount());
	}

	private void setCreditTransferDetail(TransferDetail  creditTransferDetail,GlobalCharge glCharge,String accountCurrency){
		creditTransferDetail.setTransactionIndicator("TRCR");
		creditTransferDetail.setModule(glCharge.getGlAcctModule());
		creditTransferDetail.setScheme(glCharge.getGlAcctScheme());
		creditTransferDetail.setAcctNo(glCharge.getGlAcctNo());
		creditTransferDetail.setAcctIsn(glCharge.getGlAcctIsn());
		creditTransferDetail.setParticulars(TextUtil.getLocalizedLabel("by.credit.amount.of.reval.instrument"));

		creditTransferDetail.setSerialNo(2L);
		creditTransferDetail.setCurrencyCode(accountCurrency);
	}

	private void addChargeTransferHeader(long batchNo,OutRemHistory outRemHist,double chargeAmount)throws RemoteException{
	   	TransferHeader  transferHeader = new TransferHeader();
	   	transferHeader.setBatchNo(batchNo);
	   	transferHeader.setBank(outRemHist.getBank());
	   	transferHeader.setTransactionType("R");
	   	transferHeader.setStatus("T");
	   	transferHeader.setBranch(outRemHist.getBranch());

		transferHeader.setInstrumentType(outRemHist.getInstrumentCode());
	   	// Credit and debit totals are both the charge amount, matching the two equal legs posted
	   	// in postChargeDetails.
	   	transferHeader.setTotalCreditAmount(chargeAmount);
	   	transferHeader.setTotalDebitAmount(chargeAmount);
	   	// The header takes its date from the history action date, while the detail rows use the
	   	// branch current day.
	   	transferHeader.setBatchCreateDate(outRemHist.getActionDate());

	   	getTransferMgr().addTransferHeader(transferHeader);
	}
	private void saveChargeHistory(OutRemHistory outRemHist,GlobalCharge glCharge)throws RemoteException{
	   	Object[] tableName = null;
		// Action "V" marks a revalidation. checkRevalidationNotPending looks up history rows by
		// this same action.
		outRemHist.setAction("V");
		outRemHist.setChargeCode(glCharge.getChargeCode());
		outRemHist.setActionOtherChanges(glCharge.getChargeAmount());
		try{
			getDataMgr().insertPO(outRemHist);
		}catch(SQLException sqle){
	   		tableName = new Object[] {"OUTREMHISTORY"};
   			throw new DMEjbException(new ExCode("error.fetch.table",tableName),sqle);
		}
	}

	private InstrumentType fetchInstrumentType2(String bankCode, String instrumentCode,String shortDesc) throws RemoteException{
	   	InstrumentType instrumentType = null;
	   	Object[] tableName = null;
        QueryByExample qbe = new QueryByExample();
        instrumentType = (InstrumentType)qbe.makeExamplePO(InstrumentType.class);
	   	instrumentType.setBank(bankCode);
	   	instrumentType.setInstrumentCode(instrumentCode);
	  	instrumentType.setShortDesc(shortDesc);
	   	qbe.addRestriction("ShortDesc",RestrictionConstants.NOT_IN_CONDITION,new Object[] {"CH","REC"});
	   	try{
		   	instrumentType = (InstrumentType)getDataMgr().getPO(qbe);
		}catch(SQLException sqle){
			tableName = new Object[] {"INSTRUMENTTYPES"};
   			throw new DMEjbException(new ExCode("error.fetch.table",tableName),sqle);
	   	}

		// A lookup that finds no instrument type is reported as missing records rather than
		// returned as null.
		if(instrumentType == null){
	   		tableName = new Object[] {"INSTRUMENTTYPES"};
	   		throw new DMEjbException(new ExCode("no.recs.in.table",tableName));
	   	}
		return instrumentType;
	}

	private OutRemRegister fetchRegisterForRevalidation(OutRemHistory outRHist,int sPeriod)throws RemoteException{
	   	OutRemRegister outRemReg=null;
	   	RowSet rset = null;
    	Object[] tableName = null;
    
	   	Object[] criteria1={outRHist.getBank(),outRHist.getBranch(),outRHist.getInstrumentCode(),
	   	outRHist.getInstrumentSeries(),new Long(outRHist.getInstrumentNo())};
	   	// A register row matches when its series equals the entered series or is NULL.
	   	String sqlStatement ="SELECT * FROM OUTREMREGISTER WHERE BANK = ? AND BRANCH = ? AND "+
   			" INSTRUMENTCODE = ? AND  (INSTRUMENTSERIES= ? OR INSTRUMENTSERIES IS NULL)"+
   			"AND INSTRUMENTNO = ?";					
		
		BranchParam p=null;
	   	try{
			rset = getDataMgr().getRowSet(sqlStatement,criteria1);
			if(rset == null || !rset.first()){
		    	tableName = new Object[] {outRHist.getInstrumentSeries(),String.valueOf(outRHist.getInstrumentNo()),"OUTREMREGISTER"};
					throw new DMEjbException(new ExCode("no.recs.found.for.entered.series.and.no",tableName));
			}
	  		rset.first();
		   	outRemReg = new OutRemRegister(rset);
		   	rset.close();
		   	rset = null;
		}catch(SQLException sqle){
	  		tableName = new Object[] {"OUTREMREGISTER"};
   			throw new DMEjbException(new ExCode("error.fetch.table",tableName),sqle);
   		}
   		// The stale date is the issue date plus the stale period in months. For example, an
   		// instrument issued in month 1 with a period of 6 goes stale after the same day of month
   		// 7. The comparison uses after(), so the stale date itself still counts as not yet stale.
   		Date date = DateUtil.addMonth(outRemReg.getDateOfIssue(),sPeriod);
		p = AppParams.getBranchParam(outRHist.getBank(),outRHist.getBranch());
   		String msg = TextUtil.getLocalizedMessage("instrument.is.not.yet.stale");
   		if(p.getCurrentDay().after(date)){
   			msg = TextUtil.getLocalizedMessage("instrument.is.stale");
   		}
  		// Staleness only adds a warning and never blocks revalidation. One of the two messages is
  		// always added.
  		outRemReg.getWarningContainer().addWarning(msg);
   		// Status checks run before the officer check, so a lost or paid instrument is reported
   		// even when it is unauthorised.
   		validateInstrumentStatus(outRemReg.getInstrumentStatus());
	  	validateAuthorizedOfficer(outRemReg.getOfficerId());
	   	return outRemReg;
   	}

   	private void checkRevalidationNotPending(String bankCode,String branchCode,String instrumentSeries,String instrumentCode,long instrumentNo) throws RemoteException{
   		//During revalidation process who  posted officerId updated with some value checking point
   		//here Action = "V"
	   	OutRemHistory outRemHistory = null;
	  	QueryByExample qbe = new QueryByExample();
	  	Object[] tableName =null;
	   	outRemHistory = (OutRemHistory)qbe.makeExamplePO(OutRemHistory.class);
	   	outRemHistory.setBank(bankCode);
	   	outRemHistory.setBranch(branchCode);
	   	outRemHistory.setInstrumentNo(instrumentNo);
	   	outRemHistory.setInstrumentCode(instrumentCode);
	   	outRemHistory.setInstrumentSeries(instrumentSeries);
	   	outRemHistory.setAction("V");
	   	qbe.addRestriction("OfficerId",RestrictionConstants.IS_NULL_CONDITION);
	   	qbe.setSelectFields(new String[] {"OfficerId"});
	   	try{
			outRemHistory = (OutRemHistory)getDataMgr().getPO(qbe);
	   	}catch(SQLException sqle){
   			tableName = new Object[] {"OUTREMHISTORY"};
   			throw new DMEjbException(new ExCode("error.fetch.table",tableName),sqle);
	   	}
	   	// A revalidation ("V") history row is pending only when its officer id is present but
	   	// blank. A missing row or a null officer id passes.
	   	if(outRemHistory!=null && outRemHistory.getOfficerId()!=null && outRemHistory.getOfficerId().trim().equals("")){
   			throw new DMEjbException(new ExCode("revalidation.is.pending.for.authorization",new Object[] {String.valueOf(instrumentNo)}));
  		}
	}


    /**
     *Checks the from and to instrument numbers of the report form.
     */
    public void validateInstrumentNo(ReportFormInfo reportFormInfo, boolean checkNotPendingCancel)throws RemoteException{
    	// Only the two ends of the range are checked. Numbers in between are not.
    	long fromInstrumentNo = reportFormInfo.getFromInstrumentNo();
    	long toInstrumentNo = reportFormInfo.getToInstrumentNo();
        	
    	checkInstrumentNotPendingCancel(reportFormInfo,fromInstrumentNo,checkNotPendingCancel);	
    	checkInstrumentNotPendingCancel(reportFormInfo,toInstrumentNo,checkNotPendingCancel);	   
    	
    }

	/**
	 * When checkNotPendingCancel is true, the register row must have an authorised 'L' history row
	 * (IN). When it is false, it must have none (NOT IN). In both modes, a register with any
	 * history row that has a null officer id is left out. An empty result is rejected with the
	 * pending-cancel message in either mode.
	 */
	private boolean checkInstrumentNotPendingCancel(ReportFormInfo reportFormInfo,long instrumentNo,boolean checkNotPendingCancel)throws RemoteException{
    	String ins="";
    	if (checkNotPendingCancel)
    	{
    		ins=" IN ";
    	}
    	else{
    		ins=" NOT IN ";
    	}
    	RowSet rs = null;
    	// bank, branch and instrument code are bound as parameters
		WhereCondition   jc = new WhereCondition("A.BANK","?");
	jc.addAndClause("A.BRANCH","?");
    	jc.addAndClause("OFFICERID",11,"");
    	jc.addAndClause("A.INSTRUMENTCODE","?");
    	jc.addAndClause("A.INSTRUMENTNO","'"+instrumentNo+"'");
    	jc.addAndClause("A.INSTRUMENTSTATUS",0,"('C')");
    	jc.addAndClause("A.BANK","B.BANK");
    	jc.addAndClause("A.INSTRUMENTCODE","B.INSTRUMENTCODE");
    	jc.addAndClause("A.CURRENCYCODE","B.CURRENCYCODE");
    	// The order of the bound values must match the order of the "?" clauses above: bank,
    	// branch, then instrument code. The instrument number is written into the SQL text as a
    	// quoted literal, not bound.
    	Object[] criteria = {reportFormInfo.getBankCode(),reportFormInfo.getBranchCode(),reportFormInfo.getInstrumentCode()};
		
    	String sqlStatement="SELECT A.INSTRUMENTSERIES, A.INSTRUMENTNO, A.PURCHASER, "+
	 " A.REGISTERSRNO, A.CURRENCYCODE, A.DTOFISSUE, RVLDTNALLOWED, IWREMITALLOWED, OWREMITALLOWED, "+
	 " DENOMREQUIRED FROM OUTREMREGISTER A, INSTRUMENTTYPES B "+
	 jc.toString()+
	 " AND A.REGISTERSRNO NOT IN (SELECT OH.REGISTERSRNO FROM OUTREMHISTORY OH "+
	 " WHERE A.BANK = OH.BANK AND A.BRANCH = OH.BRANCH AND A.REGISTERSRNO = OH.REGISTERSRNO "+
	 " AND OH.OFFICERID IS NULL) AND A.REGISTERSRNO "+ins+" ( SELECT OH1.REGISTERSRNO "+
	 " FROM OUTREMHISTORY OH1 WHERE A.BANK = OH1.BANK AND A.BRANCH = OH1.BRANCH AND "+
	 " A.REGISTERSRNO = OH1.REGISTERSRNO AND OH1.OFFICERID IS NOT NULL AND OH1.ACTION = 'L')";

    	try{
    		rs = getDataMgr().getRowSet(sqlStatement,criteria);
    		if(rs == null || !rs.first()){
    			throw new DMEjbException(new ExCode("instrument.marked.cancel.is.pending.for.auth",new Object[]{new Long(instrumentNo)}));    		
    		}
    	}
    	catch(SQLException sqle)    {    	  	
	     Object[] tableName = { "OUTREMREGISTER" };
	     throw new DMEjbException(new ExCode("error.fetch.table",tableName), sqle);
    	}
    	return true;  
    }
	/**
     * Validates the instrument status; an instrument marked lost is rejected.
     */
     private boolean validateInstrumentStatus(String instrumentInstruction)
     {
       checkNotCancelled(instrumentInstruction);
       checkNotPaid(instrumentInstruction);
	   // Lost ("L") is checked only after the not-cancelled and not-paid checks have passed.
	   if(instrumentInstruction.equalsIgnoreCase("L"))
	   {
        String errMessge = "instrument.entry.is.marked.lost";
        throw new DMEjbException(new ExCode(errMessge));
       }
	   return true;
     }
    private boolean validateAuthorizedOfficer(String officerId)
    {
      // A null or blank officer id means the instrument is not yet authorised.
      if(officerId==null || officerId.trim().equals(""))
     //The instrument is not yet authorized.
        throw new DMEjbException(new ExCode("instrument.is.not.authorized"));

      return true;
    }
   	
	
	public RangeConstraints[] fetchInstrumentTypesDetails(String bankCode,String branchCode,String instrumentCode)   throws RemoteException{
   		
   		String query="SELECT DISTINCT A.SHORTDESC,A.LONGDESC FROM RANGECONSTRAINTS  A, INSTRUMENTTYPES B ";
    	// Same lookup as fetchInstrumentTypesForRevalidation but with the flag false and without
    	// the RVLDTNALLOWED filter.
    	WhereCondition joinCondition =buildInstrumentTypeCondition(bankCode,branchCode,instrumentCode,false);
    	query=query+joinCondition.toString();
    	return fetchRangeConstraints(query,null);
    }
	
	public RemitInstrumentInfo fetchInstrumentDetails(RemitInstrumentInfo remitInstrumentInfo)throws RemoteException{
		OutRemRegister remRegister = remitInstrumentInfo.getOutRemRegister();
        // validate Issue Authorization - Instrument Issue Authorisation   
		validateInstrumentCode2(remitInstrumentInfo.getBankCode(), remRegister.getInstrumentCode());
		InstrumentType instrumentType = fetchInstrumentTypeDetails(remRegister.getBank(),remRegister.getInstrumentCode());
        if(instrumentType == null)
        {
          Object []tableName = new Object[] {"INSTRUMENTTYPES"};
          throw new DMEjbException(new ExCode("no.recs.in.table",tableName));
        }
	
		if(instrumentType != null)
        	checkModeOfPaymentAllowed(instrumentType,remRegister);		
		
		remitInstrumentInfo.setInstrumentType(instrumentType);
		OutRemRegister rO = null;
		RemitInstrumentInfo remitInfo = null;
		// "DD" instruments use their own register lookup and copy routine. All other short
		// descriptions share the general path.
		if(!remitInstrumentInfo.getShortDesc().equalsIgnoreCase("DD")){
			rO = findOutRemRegister(remitInstrumentInfo);
			remitInfo = copyRegisterToInstrument(remitInstrumentInfo, rO);  
		}
		else{
			rO = findOutRemRegisterForInstrument(remitInstrumentInfo);
			remitInfo = copyOutRemRegisterDetails(remitInstrumentInfo, rO);  		
		}	
		// A register counts as pending issue authorisation when its officer id is null, or when it
		// is blank and the status is "I".
		if(rO!=null && (rO.getOfficerId()==null || (rO.getOfficerId().trim().equals("") && rO.getInstrumentStatus().equals("I")))){
			throw new DMEjbException(new ExCode("instrument.issue.for.this.instrument.has.been.pending.for.auth"));
		}
		
		// The duplicate and multicurrency checks run only after the pending-authorisation check
		// has passed.
		this.checkNoDuplicateInRemRegister(remitInfo);
		this.checkMulticurrencyNotAllowed(instrumentType.isForeignCurrencyAllowed());
		return remitInfo;
	}
    //end of class

/*
 * This is the session fascade bean class for use by business code to access
 * an instance of the class dm.bean.remit.RemitMgrEJB. A Remit Manager
 * component provides a set of business methods for using the remittance
 * functionality.
 */
	/**
	 * Class handles for query-by-example, filled on first use by the lookup methods and shared by
	 * every instance of this bean.
	 */
	public static Class masBranchMasterClass;
	public static Class branchMasterClass;
	public static Class ibrMasterClass;
	public static Class currencyClass;
	public static Class foreignExchangePurposeCodeClass;
	public static Class exchangeRateClass;


    /**
     * Copy the Register Details.
     * @param remitInstrumentInfo An instance of RemitInstrumentInfo which is
     * to be processed.
     * @param outRemRegister An instance of OutRemRegister which is to be
     * processed.
     */
    private RemitInstrumentInfo copyRegisterToInstrument(
                      RemitInstrumentInfo remitInstrumentInfo,
                      OutRemRegister outRemRegister
                    ) throws RemoteException  {

        // Nothing is copied unless the register has a non-empty drawee branch; otherwise the info
        // comes back unchanged.
        if (outRemRegister != null && outRemRegister.getDraweeBranch() != null) {
            if ((outRemRegister.getDraweeBranch()).length() > 0) {
				// The branch name is looked up with the info's bank code, not the register's bank.
				String branchName=fetchBranchName(remitInstrumentInfo.getBankCode(),outRemRegister.getDraweeBranch());
                remitInstrumentInfo.getOutRemRegister().setBranchName(branchName);
                remitInstrumentInfo.getOutRemRegister().setBank(outRemRegister.getBank());
                remitInstrumentInfo.getOutRemRegister().setBranch(outRemRegister.getBranch());
                remitInstrumentInfo.getOutRemRegister().setDateOfIssue(outRemRegister.getDateOfIssue());
                remitInstrumentInfo.getOutRemRegister().setDraweeBank(outRemRegister.getDraweeBank());
                remitInstrumentInfo.getOutRemRegister().setDraweeBranch(outRemRegister.getDraweeBranch());
                remitInstrumentInfo.getOutRemRegister().setInstrumentAmount(outRemRegister.getInstrumentAmount());
                remitInstrumentInfo.getOutRemRegister().setPayeeName(outRemRegister.getPayeeName());
                remitInstrumentInfo.getOutRemRegister().setRegisterSerialNo(outRemRegister.getRegisterSerialNo());
                remitInstrumentInfo.getOutRemRegister().setInstrumentStatus(outRemRegister.getInstrumentStatus());
                remitInstrumentInfo.getOutRemRegister().setModule(outRemRegister.getModule());
                remitInstrumentInfo.getOutRemRegister().setScheme(outRemRegister.getScheme());
                remitInstrumentInfo.getOutRemRegister().setAcctNo(outRemRegister.getAcctNo());
            }
        }

        // The same instance that was passed in is returned, with its register updated in place.
        // Instrument code, series and number are not copied.
        return remitInstrumentInfo;
    }

    /**
     * Find the Register using the key fields.
     * @param remitInstrumentInfo An instance of RemitInstrumentInfo which is
     * to be processed.
     * @return OutRemRegister
     */
    private OutRemRegister findOutRemRegister(RemitInstrumentInfo remitInstrumentInfo)
                            throws RemoteException {

        OutRemRegister outRemRegisterPO = remitInstrumentInfo.getOutRemRegister();

        OutRemRegister outRemRegister = fetchOutRemRegisterByKey(
                                            outRemRegisterPO.getBank(),
                                            outRemRegisterPO.getBranch(),
                                            outRemRegisterPO.getInstrumentCode(),
                                            outRemRegisterPO.getInstrumentSeries(),
                                            outRemRegisterPO.getInstrumentNo()
                                        );
        // With no matching outward entry, null is returned and no inward lookup is made.
        if (outRemRegister != null) {
            InRemRegister inRemRegister = fetchInstrumentStatusForPayment(
                                              outRemRegister.getBank(),
                                              outRemRegister.getBranch(),
                                              outRemRegister.getInstrumentCode(),
                                              outRemRegister.getInstrumentSeries(),
                                              outRemRegister.getInstrumentNo()
                                          );

            // For clearing (L) payments the register is returned without any status checks.
            // Otherwise the checks run in a fixed order, cancellation first and stop last.
            if (!(remitInstrumentInfo.getOutRemRegister().getModeOfPayment()).equals("L")) {
                if (outRemRegister != null) {
                    checkNotCancelled2(outRemRegister.getInstrumentStatus());
                    checkNotAlreadyPaid(
                        outRemRegister.getInstrumentStatus(), inRemRegister);
                    checkNotLost(outRemRegister.getInstrumentStatus());
                    checkNotStopped(outRemRegister.getInstrumentStatus());
                }
            }
        }

        return outRemRegister;
    }

    /**
     * Returns true if the DD entry status is not 'C(Cancelled)' or throws an
     * exception otherwise.
     * @param status The status value to be checked for 'C' and thrown an
     * exception.
     * @return boolean true.
     * @throws DMEjbException
     */
    private boolean checkNotCancelled2(String status) throws DMEjbException {

        // The comparison ignores case, so "c" also counts as cancelled. This method never returns
        // false, and the status must not be null.
        if (status.equalsIgnoreCase("C"))
            throw new DMEjbException(new ExCode(
                                            "instrument.entry.is.marked.cancel"
                                         ));

        return true;
    }

    /**
     * Returns true if the DD entry status is not 'S(Stopped)' or throws an
     * exception otherwise.
     * @param status The status value to be checked for 'S' and thrown an
     * exception.
     * @return boolean true.
     * @throws DMEjbException
     */
    private boolean checkNotStopped(String status) throws DMEjbException {

        // Same rule as the cancel check: "s" or "S" throws, and anything else returns true.
        if (status.equalsIgnoreCase("S"))
            throw new DMEjbException(new ExCode(
                                            "instrument.entry.is.marked.stop"
                                         ));

        return true;
    }

    /**
     * Fetch the Registers using the key fields.
     * @param bankCode The bank code from the key fields.
     * @param branchCode The branch code from the key fields.
     * @param instrumentCode The instrument code from the key fields.
     * @param instrumentSeries The instrument series from the key fields.
     * @param instrumentNumber The instrument number from the key fields.
     * @return OutRemRegister
     */
    private OutRemRegister fetchOutRemRegisterByKey(
                              String bankCode,
                              String branchCode,
                              String instrumentCode,
                              String instrumentSeries,
                              long instrumentNumber
                            ) throws RemoteException {

        String sql = null;
        QueryByExample instrumentQBE = new QueryByExample();
        OutRemRegister outRemRegisterForQEB = (OutRemRegister)
                                                 instrumentQBE.makeExamplePO(
                                                 outRemRegisterClass  == null ? (outRemRegisterClass  = classForName("dm.persist.remit.OutRemRegister"))  : outRemRegisterClass );

        outRemRegisterForQEB.setBank(bankCode);
        outRemRegisterForQEB.setBranch(branchCode);
        outRemRegisterForQEB.setInstrumentCode(instrumentCode);
        outRemRegisterForQEB.setInstrumentNo(instrumentNumber);

        // A null series is left off the example rather than set as null. By contrast,
        // fetchInRemRegisters sets the series even when it is null.
        if (instrumentSeries != null)
            outRemRegisterForQEB.setInstrumentSeries(instrumentSeries);

        try {
            return (OutRemRegister)(getDataMgr().getPO(instrumentQBE));
        } catch (SQLException se) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                                         new Object[] { "OUTREMREGISTER" }
                                     ), se);
        }
    }

    /**
     * Fetch the InstrumentType Details.
     * @param bankCode The Bank Code from the key fields.
     * @param instrumentCode The Instrument Code from the key fields.
     * @return InstrumentType
     */
    public InstrumentType fetchInstrumentTypeDetails(
                              String bankCode, String instrumentCode
                            ) throws RemoteException {

        InstrumentType instrumentType = new InstrumentType();
        QueryByExample instrumentQBE = new QueryByExample();
         InstrumentType instrumentTypeForQBE = (InstrumentType)
                                                 instrumentQBE.makeExamplePO(
                                                 instrumentTypeClass  == null ? (instrumentTypeClass  = classForName("dm.persist.remit.InstrumentType"))  : instrumentTypeClass );

        instrumentTypeForQBE.setBank(bankCode);
        instrumentTypeForQBE.setInstrumentCode(instrumentCode);

        try {
            return (InstrumentType)(getDataMgr().getPO(instrumentQBE));
        } catch (SQLException se) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                                         new Object[] { "INSTRUMENTTYPES" }
                                     ), se);
        }
    }

    /**
     * Check whether cash/transfer payment is allowed.
     * @param instrumentType An instance of InstrumentType which is
     * to be processed.
     * @param outRemRegister An instance of OutRemRegister which is to be
     * processed.
     */
    private void checkModeOfPaymentAllowed(
                     InstrumentType instrumentType,
                     OutRemRegister outRemRegister
                   ) throws DMEjbException {

        // Modes C, T and L are checked against the cash, transfer and clearing flags of the
        // instrument type. Any other mode passes without a check.
        if ((outRemRegister.getModeOfPayment()).equals("C")) {
            if (!(instrumentType.isCashPayAllowed()))
                throw new DMEjbException(new ExCode(
                                             "cash.payment.not.allowed"
                                         ));
        } else if ((outRemRegister.getModeOfPayment()).equals("T")) {
            if (!(instrumentType.isTransferDebitAllowed()))
                throw new DMEjbException(new ExCode(
                                            "transfer.payment.not.allowed"
                                         ));
        } else if ((outRemRegister.getModeOfPayment()).equals("L")) {
            if (!(instrumentType.isClearingDebitAllowed()))
                throw new DMEjbException(new ExCode(
                                            "clearing.payment.not.allowed"
                                         ));
        }
    }

    /**
     * Check for duplicate entry using the RemitInstrumentInfo instance.
     * @param remitInstrumentInfo An instance of RemitInstrumentInfo which is
     * to be processed.
     */
    private void checkNoDuplicateInRemRegister(
                     RemitInstrumentInfo remitInstrumentInfo
                  ) throws RemoteException {

        String instrumentStatus = null;
        OutRemRegister outRemRegister = remitInstrumentInfo.getOutRemRegister();
        InRemRegister[] inRemRegisters = (fetchInRemRegisters(
                                                     outRemRegister.getBank(),
                                                     outRemRegister.getBranch(),
                                                     outRemRegister.getInstrumentCode(),
                                                     outRemRegister.getInstrumentSeries(),
                                                     outRemRegister.getInstrumentNo()));

        // A null or empty result means no inward entry exists, and the check passes.
        if (inRemRegisters != null && inRemRegisters.length > 0) {
            for (int i = 0; i < inRemRegisters.length; i++) {
                instrumentStatus = inRemRegisters[i].getInstrumentStatus();
                // Status E blocks only an insert, so an update of the same entry can go on. Status
                // A blocks both inserts and updates. The loop stops at the first matching row.
                if (instrumentStatus != null && instrumentStatus.equals("E") &&
                    remitInstrumentInfo.isInsert())
                    throw new DMEjbException(new ExCode(
                                            "instrument.entered.not.authorized"
                                         ));
                else if (instrumentStatus.equals("A")) {
                    throw new DMEjbException(new ExCode(
                                            "instrument.entered.and.already.authorized"
                                         ));
                }
            }
        }
    }

    /**
     * Fetch the InRemRegister Details.
     * @param bankCode The Bank Code from the key fields.
     * @param branchCode The Branch Code from the key fields.
     * @param instrumentCode The Instrument Code from the key fields.
     * @param instrumentSeries The Instrument Series from the key fields.
     * @param instrumentNumber The Instrument Number from the key fields.
     * @return InRemRegister[]
     */
    private InRemRegister[] fetchInRemRegisters(
                              String bankCode,
                              String branchCode,
                              String instrumentCode,
                              String instrumentSeries,
                              long instrumentNumber
                            ) throws RemoteException {

        String sql = null;
        QueryByExample instrumentQBE = new QueryByExample();
        InRemRegister inRemRegisterForQEB = (InRemRegister)
                                                 instrumentQBE.makeExamplePO(
                                                 inRemRegisterClass  == null ? (inRemRegisterClass  = classForName("dm.persist.remit.InRemRegister"))  : inRemRegisterClass );

        inRemRegisterForQEB.setBank(bankCode);
        inRemRegisterForQEB.setBranch(branchCode);
        inRemRegisterForQEB.setInstrumentCode(instrumentCode);
        inRemRegisterForQEB.setInstrumentSeries(instrumentSeries);
        inRemRegisterForQEB.setInstrumentNo(instrumentNumber);

        try {
            return (InRemRegister[])(getDataMgr().getPOList(instrumentQBE));
        } catch (SQLException se) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                                         new Object[] { "INREMREGISTER" }
                                     ), se);
        }
    }

    /**
     * Check whether multi-currency is allowed to perform the
     * multi-currency operations.
     * @param multiCurrencyTransaction boolean indicating whether transaction
     * is multi currency or not.
     * @return boolean
     */
    private boolean checkMulticurrencyNotAllowed(
                        boolean multiCurrencyTransaction
                      ) throws DMEjbException {

        // Throws for any multicurrency transaction and otherwise always returns true. The message
        // directs such transactions to a separate option.
        if (multiCurrencyTransaction)
            throw new DMEjbException(new ExCode(
                                     "multicurrency.txn.allowed.through.diff.option"
                                   ));

        return true;
    }

    /**
     * Fetch the branch name for the bank code and the branch code.
     * @param bankCode The Bank Code from the key fields.
     * @param branchCode The Branch Code from the key fields.
     * @return branchName.
     */
    private String fetchBranchName(
                      String bankCode,
                      String branchCode
                   ) throws RemoteException {
        String sql = null;
        String branchName = null;

        try {
            QueryByExample branchQBE = new QueryByExample();
            BranchMaster branchMasterForQBE  =  (BranchMaster) branchQBE.makeExamplePO(branchMasterClass  == null ? (branchMasterClass  = classForName("dm.persist.common.BranchMaster"))  : branchMasterClass );

            branchMasterForQBE.setBank(bankCode);
            branchMasterForQBE.setBranch(branchCode);

            BranchMaster branchMaster =  (BranchMaster)
                                         (getDataMgr().getPO(branchQBE));
            // Returns null when no branch master row matches.
            if (branchMaster != null)
                branchName = branchMaster.getBranchName();

        } catch (SQLException se) {
             throw new DMEjbException(new ExCode(
                                          "error.fetch.branch.masters"), se);
        }

        return branchName;
    }

    /**
     * Validate the various details about the instrument entered.
     * @param remitInstrumentInfo An instance of RemitInstrumentInfo which is
     * to be processed.
     * @return RemitInstrumentInfo
     */
    public RemitInstrumentInfo validateInstrumentDetails(
                                   RemitInstrumentInfo remitInstrumentInfo
                                 ) throws RemoteException {

        RemAdviseDetail remAdviseDetail = null;

        // PO instruments skip drawee branch resolution here and the currency and agent checks at
        // the end. This comparison is case-sensitive, while the DD test below ignores case.
        if (!remitInstrumentInfo.getShortDesc().equals("PO"))
            remitInstrumentInfo = resolveDraweeBranch(remitInstrumentInfo);

        if ((remitInstrumentInfo.getShortDesc()).equalsIgnoreCase("DD"))
            checkNotLostOrStopped(remitInstrumentInfo.getOutRemRegister());

        // Must run after resolveDraweeBranch, which reads the instrument type as the caller
        // supplied it. From here on the info carries the type fetched from the tables, and
        // prepareInstrument and every later check read that type.
        remitInstrumentInfo.setInstrumentType(
                                resolveInstrumentType(remitInstrumentInfo));

        // A null instrument type stops validation here with no.recs.in.table.
        remitInstrumentInfo = prepareInstrument(remitInstrumentInfo);

        // The advise detail is attached before checkAdviceAmount, whose rules apply only when a
        // detail was found.
        remAdviseDetail = fetchRemAdviseDetail(
                             remitInstrumentInfo.getOutRemRegister());

        if (remAdviseDetail != null)
            remitInstrumentInfo.setRemAdviseDetails(remAdviseDetail);

        checkAdviceAmount(remitInstrumentInfo);

        // The duplicate check uses the register as now prepared. An inward entry with status A
        // rejects the instrument whether or not it is an insert.
        checkNoDuplicateInRemRegister(remitInstrumentInfo);

        // PO instruments must have a register under their register serial number. Other
        // instruments pass through.
        checkPoRegisterExists(remitInstrumentInfo);

        // The country code is validated for every instrument, PO included.
        getAccountMgr().fetchAndValidateCountryCode(
            remitInstrumentInfo.getOutRemRegister().getCountryCode());

		getMainMgr().getStateDesc(remitInstrumentInfo.getOutRemRegister().getStateCode(),
				  remitInstrumentInfo.getOutRemRegister().getCountryCode());

        if (!remitInstrumentInfo.getShortDesc().equals("PO"))
            validateCurrencyAndAgent(remitInstrumentInfo);

        return remitInstrumentInfo;
    }

    /**
     * Returns the RemitInstrumentInfo with the draweeBank details.
     * @param remitInstrumentInfo An instance of RemitInstrumentInfo which is
     * to be processed.
     * @return RemitInstrumentInfo
     */
    private RemitInstrumentInfo resolveDraweeBranch(
                                  RemitInstrumentInfo remitInstrumentInfo
                                ) throws RemoteException {

        OutRemRegister outRemRegister = remitInstrumentInfo.getOutRemRegister();

        // A missing or empty drawee branch skips the lookup, and the info is returned as given.
        if (outRemRegister.getDraweeBranch() == null ||
           (outRemRegister.getDraweeBranch()).length() <= 0)
            return remitInstrumentInfo;

        // For type O the drawee branch must exist in the IBR master, and the stored drawee branch
        // is replaced with the branch value from that row. Every other type needs a matching MAS
        // branch master row but leaves the register unchanged.
        if ((remitInstrumentInfo.getInstrumentType().getInstrumentOfType()).equals("O")) {
            IBRMaster branch = fetchIBRMasterDetails(
                                     outRemRegister.getDraweeBank(),
                                     outRemRegister.getDraweeBranch()
                                   );
            if (branch == null)
                throw new DMEjbException(new ExCode("reenter.valid.ibrnumeric"));

            outRemRegister.setDraweeBranch(branch.getBranch());
            remitInstrumentInfo.setOutRemRegister(outRemRegister);
        } else {
            MASBranchMaster masBranchMaster = fetchMasBranchMaster(
                                                  outRemRegister);
            if (masBranchMaster == null)
                throw new DMEjbException(new ExCode(
                                             "reenter.valid.masbranch"));
        }
        return remitInstrumentInfo;
    }

    /**
     * Fetch IBR Master Details for the given bank and branch code.
     * @param bank The bank code for which IBR Master Details is fetched.
     * @param branch The IBR's branch code for which IBR Master Details is
     * to be fetched.
     * @return IBRMaster
     */
    public IBRMaster fetchIBRMasterDetails(
                     String bank,
                     String branch
                   ) throws RemoteException {

        String sql = null;
        QueryByExample ibrQBE = new QueryByExample();
        IBRMaster ibrMasterForQBE = (IBRMaster)ibrQBE.makeExamplePO(
                                     ibrMasterClass == null?(ibrMasterClass = classForName("dm.persist.common.IBRMaster")) :ibrMasterClass);

        // A null or blank bank is left out of the example, so the lookup matches on branch alone.
        if (bank != null && !(bank.trim()).equals(""))
            ibrMasterForQBE.setBank(bank);

        ibrMasterForQBE.setBranch(branch);

        try {
            return (IBRMaster)(getDataMgr()).getPO(ibrQBE);
        } catch (SQLException se) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                                         new Object[] { "IBRMASTER" }
                                     ), se);
        }
    }

    /**
     * Fetch Mas Branch Master Details for the given bank and branch code.
     * @param outRemRegister An instance of OutRemRegister which is to be
     * processed.
     * @return MASBranchMaster
     */
    private MASBranchMaster fetchMasBranchMaster(
                              OutRemRegister outRemRegister
                            ) throws RemoteException {

        String sql = null;
        QueryByExample masBQBE = new QueryByExample();
        MASBranchMaster masBranchMasterForQBE = (MASBranchMaster)masBQBE.makeExamplePO(
             masBranchMasterClass == null?(masBranchMasterClass = classForName("dm.persist.common.MASBranchMaster")) :masBranchMasterClass);

        // Only the MasterBranch column is selected, so the returned row carries only that field.
        // The caller uses it just to test existence.
        String[] fieldsToRetrieve = new String[1];
        fieldsToRetrieve[0] = masBranchMasterForQBE.getDbColumnFor("MasterBranch");
        masBQBE.setSelectFields(fieldsToRetrieve);

        // Drawee bank and branch must be numeric. Otherwise Integer.parseInt throws
        // NumberFormatException, which is not turned into a DMEjbException.
        masBranchMasterForQBE.setMasterBank(Integer.parseInt(outRemRegister.getDraweeBank()));
        masBranchMasterForQBE.setMasterBranch(Integer.parseInt(outRemRegister.getDraweeBranch()));

        try {
            return (MASBranchMaster)(getDataMgr()).getPO(masBQBE);
        } catch (SQLException se) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                                         new Object[] { "MASBRANCHMASTER" }
                                     ), se);
        }

    }

    /**
     * Resolve the instrument type using the remitInstrumentInfo instance.
     * @param remitInstrumentInfo An instance of RemitInstrumentInfo which is
     * to be processed.
     * @return InstrumentType
     */
    private InstrumentType resolveInstrumentType(
                              RemitInstrumentInfo remitInstrumentInfo
                            ) throws RemoteException {

        String modeOfPayment = null;
        OutRemRegister outRemRegister = remitInstrumentInfo.getOutRemRegister();
        InstrumentType instrumentType = remitInstrumentInfo.getInstrumentType();

        if (outRemRegister.getModeOfPayment() != null)
            modeOfPayment = outRemRegister.getModeOfPayment();

        // Clearing (L) takes the ledger-joined lookup keyed by the session bank and branch, which
        // are first written onto the caller's instrument type. Every other mode fetches the type
        // by its own instrument bank and code. The mode of payment must be set.
        if (modeOfPayment.equals("L")) {
           instrumentType.setInstrumentBank(remitInstrumentInfo.getBankCode());
           instrumentType.setInstrumentBranch(remitInstrumentInfo.getBranchCode());
           instrumentType = fetchInstrumentGlDetails(instrumentType);
        } else
           instrumentType = fetchInstrumentType(instrumentType.getInstrumentBank(),
                                          instrumentType.getInstrumentCode());

        return instrumentType;
    }

    /**
     * Fetch Instrument Gl Details.
     * @param instrumentType The instance of InstrumentType which has to be
     * processed.
     * @return InstrumentType
     */
    private InstrumentType fetchInstrumentGlDetails(
                              InstrumentType instrumentType
                            ) throws RemoteException {

        // Placeholder order is instrument bank, instrument code, then branch, matching the values
        // array below. The ledger row is joined on the instrument type's module, scheme and
        // account number and must belong to the given branch.
        String sql = "SELECT G.ACCOUNTISN InstrumentGlIsn, I.* " +
                     "FROM GENERALLEDGER G,INSTRUMENTTYPES I " +
                     "WHERE I.BANK=? AND I.INSTRUMENTCODE=? AND " +
                     "G.BANK=I.BANK AND G.BRANCH=? AND G.MODULE=I.INSTRMODULE AND " +
                     "G.SCHEME=I.INSTRSCHEME AND G.ACCOUNTNO=I.INSTRACCOUNTNO";
        RowSet instrumentGlTypeRowSet = null;
        Object[] values = new Object[] { instrumentType.getInstrumentBank(),
                                         instrumentType.getInstrumentCode(),
                                         instrumentType.getInstrumentBranch()
                                       };

        try {
            instrumentGlTypeRowSet = getDataMgr().getRowSet(sql, values);
            // Only a null row set is treated as a missing ledger head.
            if (instrumentGlTypeRowSet == null)
                throw new DMEjbException(new ExCode(
                                              "instrument.gl.head.not.defined"));
            else if (instrumentGlTypeRowSet != null) {
                // Only the first row is used. An empty result returns the passed-in instrument
                // type, still holding the bank and branch the caller set.
                if (instrumentGlTypeRowSet.first())
                   instrumentType = new InstrumentType(instrumentGlTypeRowSet);
            }
        } catch (SQLException se) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                               new Object[] { "GENERALLEDGER,INSTRUMENTTYPES" }));
        }

        return instrumentType;
    }

    /**
     * Prepare the instrument type using the remitInstrumentInfo instance.
     * @param remitInstrumentInfo An instance of RemitInstrumentInfo which is
     * to be processed.
     * @return RemitInstrumentInfo
     */
    private RemitInstrumentInfo prepareInstrument(
                                  RemitInstrumentInfo remitInstrumentInfo
                                ) throws RemoteException {

        InstrumentType instrumentType = null;
        // A null instrument type fails with no.recs.in.table and no table name.
        if (remitInstrumentInfo.getInstrumentType() != null) {
            instrumentType = remitInstrumentInfo.getInstrumentType();
            remitInstrumentInfo.setInstrumentType(instrumentType);

            //Check for Instrument Stale
            remitInstrumentInfo = checkStalenessAndAccount(remitInstrumentInfo);

            //Check for Credit Gl Details
            checkCreditGlDetails(remitInstrumentInfo.getInstrumentType());
        } else
            throw new DMEjbException(new ExCode("no.recs.in.table"));

        return remitInstrumentInfo;
    }

    /**
     * Check the staleness of entered instrument type and instrument account
     * from the passed RemitInstrumentInfo object.
     * @param remitInstrumentInfo An instance of RemitInstrumentInfo which is
     * to be processed.
     * @return RemitInstrumentInfo
     */
    private RemitInstrumentInfo checkStalenessAndAccount(
               RemitInstrumentInfo remitInstrumentInfo
             ) throws RemoteException {

        int stalePeriod = remitInstrumentInfo.getInstrumentType().getStalePeriod();
        // Only the month numbers of the issue date and the current date are compared. For example,
        // a stale period of 3 with an issue month of 2 gives 5. A current month of 6 sets the
        // stale warning; a current month of 5 does not. Staleness only sets a warning and never
        // stops validation.
        int dateOfIssued = remitInstrumentInfo.getOutRemRegister().getDateOfIssue().getMonth();
        int currentDate = remitInstrumentInfo.getCurrentDate().getMonth();
        int expiredDate = (stalePeriod + dateOfIssued);
        String module = remitInstrumentInfo.getInstrumentType().getInstrumentModule();
        String scheme = remitInstrumentInfo.getInstrumentType().getInstrumentScheme();
        String account = remitInstrumentInfo.getInstrumentType().getInstrumentAcctNo();

        if (expiredDate < currentDate) {
           remitInstrumentInfo.setStaleWarning("Instrument date is stale");
        }

        // Module, scheme and account number of the instrument account must all be non-null, though
        // empty strings pass. This runs after the stale warning is set, so a stale instrument with
        // missing account details still fails here.
        if (module != null && scheme != null && account != null)
            return remitInstrumentInfo;
        else
            throw new DMEjbException(new ExCode(
                                        "instrument.acct.details.not.entered"));
    }

    /**
     * Check the Gl details for existence.
     */
    private void checkCreditGlDetails(
                     InstrumentType instrumentType
                   ) {

        String glModule = instrumentType.getCreditGlModule();
        String glScheme = instrumentType.getCreditGlScheme();
        String glAccountNo = instrumentType.getCreditGlAcctNo();
        Object[] obj = {"INSTRUMENTTYPES" };

        // Checked in order module, scheme, account number, so the error names the first blank one.
        // Whitespace-only values count as blank. DMEjbException needs no throws clause here, so it
        // is unchecked.
        if (!glModule.trim().equals("") && glModule != null) {
            if (!glScheme.trim().equals("") && glScheme != null) {
                if (!glAccountNo.trim().equals("") && glAccountNo != null)
                     ;
                else
                     throw new DMEjbException(new ExCode("acctno.for.gl.not.found", obj));
            } else
                throw new DMEjbException(new ExCode("scheme.for.gl.not.found", obj));
        } else
            throw new DMEjbException(new ExCode("module.for.gl.not.found", obj));
    }

    /**
     * Fetch the RemAdviseDetail Details.
     * @param outRemRegister An instance of OutRegister which is to be
     * processed.
     * @return RemAdviseDetail
     */
    private RemAdviseDetail fetchRemAdviseDetail(
                              OutRemRegister outRemRegister
                            ) throws RemoteException {

        String sql = null;
        QueryByExample outRemAIQBE = new QueryByExample();
        RemAdviseDetail outRemAIForQBE = (RemAdviseDetail)
                                             outRemAIQBE.makeExamplePO(
                               remAdviseDetailClass  == null ? (remAdviseDetailClass = classForName("dm.persist.remit.RemAdviseDetail"))  : remAdviseDetailClass );

        outRemAIForQBE.setBank(outRemRegister.getBank());
        outRemAIForQBE.setBranch(outRemRegister.getBranch());
        outRemAIForQBE.setInstrumentCode(outRemRegister.getInstrumentCode());
        outRemAIForQBE.setInstrumentSeries(outRemRegister.getInstrumentSeries());
        outRemAIForQBE.setInstrumentNo(outRemRegister.getInstrumentNo());

        try {
            return (RemAdviseDetail)(getDataMgr().getPO(outRemAIQBE));
        } catch (SQLException se) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                                         new Object[] { "REMADVISEDETAIL" }
                                     ), se);
        }
    }

    /**
     * Check the Advice amount.
     * @param remitInstrumentInfo An instance of RemitInstrumentInfo which is
     * to be processed.
     */
    private void checkAdviceAmount(
                     RemitInstrumentInfo remitInstrumentInfo
                   ) throws DMEjbException {

        // Applies only when an advise record exists and isPaymentBeforeRcptdradv is set. For
        // example, a minimum of 50000 rejects an instrument amount of 50000 or less, while 50001
        // passes this rule.
        if (remitInstrumentInfo.getRemAdviseDetails() != null &&
            remitInstrumentInfo.getInstrumentType().isPaymentBeforeRcptdradv() &&
            remitInstrumentInfo.getInstrumentType().getMinAmountForIssuingDrawingAdvice()
                >= remitInstrumentInfo.getOutRemRegister().getInstrumentAmount())
            throw new DMEjbException(new ExCode("advice.not.found.reenter"));

        // Any difference between the instrument amount and the advised amount is rejected. With no
        // advise record, neither rule applies.
        if (remitInstrumentInfo.getRemAdviseDetails() != null &&
            remitInstrumentInfo.getOutRemRegister().getInstrumentAmount() != remitInstrumentInfo.getRemAdviseDetails().getInstrumentAmount())
             throw new DMEjbException(new ExCode(
                           "instrument.amt.not.match.with.advice.amt"));
    }

    /**
     * Check whether the Pay Order register exists for the passed register
     * serial number.
     * @param remitInstrumentInfo An instance of RemitInstrumentInfo which is
     * to be processed.
     */
    private void checkPoRegisterExists(
                     RemitInstrumentInfo remitInstrumentInfo
                 ) throws RemoteException {

        OutRemRegister outRemRegisterPO = remitInstrumentInfo.getOutRemRegister();

        if ((remitInstrumentInfo.getShortDesc()).equals("PO")) {
            OutRemRegister outRemRegister = fetchOutRemRegisterBySerial(
                                                outRemRegisterPO.getBank(),
                                                outRemRegisterPO.getBranch(),
                                                outRemRegisterPO.getRegisterSerialNo(),
                                                outRemRegisterPO.getInstrumentCode(),
                                                outRemRegisterPO.getInstrumentNo()
                                            );
            if (outRemRegister == null) {
                throw new DMEjbException(new ExCode("no.recs.in.table",
                                             new Object[] { "OUTREMREGISTER" }
                                         ));
            }
        }
    }

    /**
     * Check the OutRemRegister entity bean using the primary key fields.
     * @param bankCode The bank code from the key fields.
     * @param branchCode The branch code from the key fields.
     * @param serialNo The register serial number from the key fields.
     * @param instrumentCode The instrument code from the key fields.
     * @param instrumentNumber The instrument number from the key fields.
     * @return OutRemRegister
     */
    private OutRemRegister fetchOutRemRegisterBySerial(
                              String bankCode,
                              String branchCode,
                              String serialNo,
                              String instrumentCode,
                              long instrumentNumber
                            ) throws RemoteException {

        String sql = null;
        QueryByExample outRemRegisterQBE = new QueryByExample();
        OutRemRegister outRemRegisterForQBE = (OutRemRegister)
                                                 outRemRegisterQBE.makeExamplePO(
                                                 outRemRegisterClass  == null ? (outRemRegisterClass  = classForName("dm.persist.remit.OutRemRegister"))  : outRemRegisterClass );

        outRemRegisterForQBE.setBank(bankCode);
        outRemRegisterForQBE.setBranch(branchCode);
        // This lookup uses the register serial number and no series.
        outRemRegisterForQBE.setRegisterSerialNo(serialNo);
        outRemRegisterForQBE.setInstrumentCode(instrumentCode);
        outRemRegisterForQBE.setInstrumentNo(instrumentNumber);

        try {
            return (OutRemRegister)(getDataMgr().getPO(outRemRegisterQBE));
        } catch (SQLException se) {
            // A database error here is reported as an invalid register serial number rather than
            // as a fetch error.
            throw new DMEjbException(new ExCode("invalid.register.serial.no"));
        }
    }



    /**
     * Validate currency and the agent details.
     * @param remitInstrumentInfo An instance of RemitInstrumentInfo which has
     * to be processed.
     */
    private void validateCurrencyAndAgent(
                     RemitInstrumentInfo remitInstrumentInfo
                   ) throws RemoteException {

        boolean isMulticurrencyTransaction = false;
        OutRemRegister outRemRegister = remitInstrumentInfo.getOutRemRegister();
        // The base currency comes from the session bank and branch parameters, whereas the
        // currency below is looked up under the register's bank.
        String bankCurrencyCode = (AppParams.getBranchParam(
                                       remitInstrumentInfo.getBankCode(),
                                       remitInstrumentInfo.getBranchCode()
                                  )).getBaseCurrency();

        Currency currency = fetchCurrency(outRemRegister.getBank(),
                                          outRemRegister.getCurrencyCode());
        if (currency == null)
            throw new DMEjbException(new ExCode(
                                   "currency.does.not.exist",
                                   new Object[] {
                                       outRemRegister.getCurrencyCode()
                                   }));

        // The transaction counts as multicurrency when the instrument type's currency differs from
        // the branch base currency. Only then is a foreign exchange purpose code required. The
        // register's own currency is not compared here.
        if (!(remitInstrumentInfo.getInstrumentType()).
             getCurrencyCode().equals(bankCurrencyCode))
             isMulticurrencyTransaction = true;

        //check for multi-currency
        if (isMulticurrencyTransaction) {
            ForeignExchangePurposeCode purposeCode = fetchForeignExchangePurposeCode(
                                            remitInstrumentInfo.getBankCode(),
                                            remitInstrumentInfo.getPurposeCode()
                                        );
            if (purposeCode == null)
                throw new DMEjbException(new ExCode(
                                             "no.recs.in.table",
                                             new Object[] { "FXPURPOSECODES" }
                                         ));
        }

        // The forex agent and exchange rate checks depend only on isDenomRequired, not on the
        // multicurrency result. The rate must exist from the register currency to the base
        // currency; the reverse direction is not checked.
        if (remitInstrumentInfo.getInstrumentType().isDenomRequired()) {
            Object forexAgent = fetchForexAgent(
                                    remitInstrumentInfo.getBankCode(),
                                    remitInstrumentInfo.getBranchCode(),
                                    remitInstrumentInfo.getAgentCode()
                                );
            if (forexAgent == null) {
                throw new DMEjbException(new ExCode(
                                             "no.recs.in.table",
                                             new Object[] { "FOREXAGENTS" }
                                         ));
            }
            checkExchangeRateExists(
                remitInstrumentInfo.getBankCode(),
                outRemRegister.getCurrencyCode(),
                bankCurrencyCode
            );
        }
    }

    /**
     * Fetch the currency details of the bank code and the currency code.
     * @param bankCode The bank code from the key fields.
     * @param currencyCode The currency code from the key fields.
     * @return Currency
     */
    private Currency fetchCurrency(String bankCode, String currencyCode)
                             throws RemoteException {

        String sql = null;
        QueryByExample currencyQBE = new QueryByExample();
        Currency currencyForQBE = (Currency)currencyQBE.makeExamplePO(currencyClass  == null ? (currencyClass  = classForName("dm.persist.common.Currency"))  : currencyClass );

        currencyForQBE.setBank(bankCode);
        currencyForQBE.setCurrencyCode(currencyCode);

        try {
            return (Currency)(getDataMgr().getPO(currencyQBE));
        } catch (SQLException se) {
            // Unlike the other fetches, no table name is passed with this error.
            throw new DMEjbException(new ExCode("error.fetch.table"), se);
        }
    }

    /**
     * Fetch the Purpose Code details of the bank code and the purpose code.
     * @param bankCode The bank code from the key fields.
     * @param purposeCode The purpose code from the key fields.
     * @return ForeignExchangePurposeCode
     */
    private ForeignExchangePurposeCode fetchForeignExchangePurposeCode(
                            String bankCode,
                            String purposeCode
                          ) throws RemoteException {

        String sql = null;
        QueryByExample remitPurposeCodeQBE = new QueryByExample();
        ForeignExchangePurposeCode remitPurposeCodeForQBE = null;

        remitPurposeCodeForQBE = (ForeignExchangePurposeCode)
                                    remitPurposeCodeQBE.makeExamplePO(
                                    foreignExchangePurposeCodeClass  == null ? (foreignExchangePurposeCodeClass  = classForName("dm.persist.remit.ForeignExchangePurposeCode"))  : foreignExchangePurposeCodeClass );

        remitPurposeCodeForQBE.setBank(bankCode);
        remitPurposeCodeForQBE.setPurposeCode(purposeCode);

        try {
            return (ForeignExchangePurposeCode)getDataMgr().getPO(remitPurposeCodeQBE);
        } catch (SQLException se) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                                         new Object[] { "FXPURPOSECODES" }
                                     ), se);
        }
    }

    /**
     * Check whether the exchange rate for the 'fromCurrencyCode' and the
     * 'toCurrencyCode' exists.
     * @param bankCode The Bank Code from the parent entities primary key field.
     * @param fromCurrencyCode The fromCurrencyCode from the parent entities
     * primary key field.
     * @param toCurrencyCode The ToCurrencyCode from the parent entities
     * primary key field.
     */
    private void checkExchangeRateExists(
                      String bankCode, 
                      String fromCurrencyCode,
					  String toCurrencyCode
                     ) throws RemoteException {

        String sql = null;
        QueryByExample exchangeRatesForCurrencyQBE = new QueryByExample();
        ExchangeRate exchangeRatesForCurrencyForQBE = null;
        exchangeRatesForCurrencyForQBE = (ExchangeRate)
                                            exchangeRatesForCurrencyQBE.makeExamplePO(
                                            exchangeRateClass  == null ? (exchangeRateClass  = classForName("dm.persist.common.ExchangeRate"))  : exchangeRateClass );

        exchangeRatesForCurrencyForQBE.setBank(bankCode);
        exchangeRatesForCurrencyForQBE.setFromCurrency(fromCurrencyCode);
        exchangeRatesForCurrencyForQBE.setToCurrencyCode(toCurrencyCode);

        try {
            ExchangeRate exchangeRate =  (ExchangeRate)getDataMgr().getPO(
                                             exchangeRatesForCurrencyQBE);
            // This is thrown inside the try but is not an SQLException, so it passes through the
            // catch unchanged.
            if (exchangeRate == null) {
                throw new DMEjbException(new ExCode("no.recs.in.table",
                                             new Object[] { "EXCHANGERATES" }
                                         ));
            }
        } catch (SQLException se) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                                         new Object[] { "EXCHANGERATES" }
                                     ), se);
        }
    }

    /**
     * Do inward payment entry, do post inward, do postCashRemittance,
     * build inward register for the remitInstrumentInfo.
     * @param remitInstrumentInfo An instance of RemitInstrumentInfo which has
     * to be processed.
     * @return RemitInstrumentInfo.
     */
    public RemitInstrumentInfo doInwardPaymentEntry(
                                   RemitInstrumentInfo remitInstrumentInfo
                                 ) throws RemoteException {

        String registerSerialNo = null;
        long nextNumber = 0;
        nextNumber =
             getMainMgr().getNextSequenceNumber("I",
                                      remitInstrumentInfo.getBankCode(),
                                      remitInstrumentInfo.getBranchCode());

        remitInstrumentInfo.setInwardTxnNo(nextNumber);

        String modeOfPayment = remitInstrumentInfo.getOutRemRegister().getModeOfPayment();

        // The account currency is taken from the customer account before posting. With no customer
        // account, it is left as is.
        if (remitInstrumentInfo.getCustAccount() != null)
            remitInstrumentInfo.setAcctCurrencyCode(
                          remitInstrumentInfo.getCustAccount().getCurrencyCode());

        // Only T, C and L post anything; any other mode goes straight to the register steps.
        // Clearing validates and sets account values before the batch detail is added.
        if (modeOfPayment.equals("T"))
            remitInstrumentInfo = postTransferRemittance(remitInstrumentInfo);
        else if (modeOfPayment.equals("C"))
            remitInstrumentInfo = postCashRemittance(remitInstrumentInfo);
        else if (modeOfPayment.equals("L")) {
            validateInwardClearing(remitInstrumentInfo);
            remitInstrumentInfo = setAccountValues(remitInstrumentInfo);
            addInwardBatchDetail(remitInstrumentInfo);
        }

        // The posting calls return the object used from here on, so the number is set again on
        // that instance before the register is built.
        remitInstrumentInfo.setInwardTxnNo(nextNumber);
        registerSerialNo = buildInstrumentNumber(remitInstrumentInfo);

        // A null serial number leaves the existing one in place.
        if (registerSerialNo != null)
            remitInstrumentInfo.setRegSrlNo(registerSerialNo);

        // The inward register row is inserted before the outward entry is marked paid, and
        // reconciliation by mode runs last.
        insertInRemRegister(buildInRemRegister(remitInstrumentInfo));
        markOutRemRegisterPaid(remitInstrumentInfo);
        remitInstrumentInfo = processReconByMode(remitInstrumentInfo);

        return remitInstrumentInfo;
    }

/*
 * Posts outward remittances by transfer or by cash, and validates and records inward clearing
 * batch entries. The static Class fields are caches that are filled on first use.
 */
	public static Class inwardBatchDetailClass;
	public static Class cashTxnBatchLineClass;
	public static Class appParamsClass;
	public static Class clearingTypeCodeClass;
	public static Class inwardBatchHeaderClass;

	private RemitInstrumentInfo postTransferRemittance(
			RemitInstrumentInfo remitInstrumentInfo) throws RemoteException {
		List vouchersList = null;
		Voucher[] vouchers = null;

		// Must run before the voucher build. It fills the account, currencies and the register's
		// account number and ISN that the vouchers read.
		remitInstrumentInfo = prepareRemitInstrument(remitInstrumentInfo);

		checkTransferCreditAllowed(remitInstrumentInfo);

		// With an amount of zero or less, no vouchers are built, and postVouchers is still called
		// with a null array.
		if (remitInstrumentInfo.getOutRemRegister().getInstrumentAmount() > 0.0) {
			vouchersList = buildTransferVouchers(remitInstrumentInfo,
					vouchersList);
		}
		if (vouchersList != null) {
			vouchers = (Voucher[]) vouchersList.toArray(new Voucher[0]);
		}
		return postVouchers(remitInstrumentInfo, vouchers);
	}

	private RemitInstrumentInfo prepareRemitInstrument(
			RemitInstrumentInfo remitInstrumentInfo) throws RemoteException {

		String branch = remitInstrumentInfo.getBranchCode();
		/** Authorisation check of a remote branch */
		if (remitInstrumentInfo.isRemoteFlag()) {
			getAccountMgr().isCheckRemoteBranch(
					remitInstrumentInfo.getBankCode(),
					remitInstrumentInfo.getOutRemRegister().getBranch(),
					remitInstrumentInfo.getBranchCode());
			branch = remitInstrumentInfo.getOutRemRegister().getBranch();
		}
		// fetch Module
		Module module = AppParams.getModule(remitInstrumentInfo.getBankCode(),
				remitInstrumentInfo.getOutRemRegister().getModule());

		// validating scheme
		AppParams.getImplementedScheme(remitInstrumentInfo.getBankCode(),
				branch, remitInstrumentInfo
						.getOutRemRegister().getModule(),
				remitInstrumentInfo.getOutRemRegister().getScheme());

		remitInstrumentInfo = populateAccountDetails(remitInstrumentInfo,
				module);

		return remitInstrumentInfo;
	}

	private RemitInstrumentInfo populateAccountDetails(
			RemitInstrumentInfo remitInstrumentInfo, Module module)
			throws RemoteException {
		AccountKey accountKey = null;

		CustomerAccount customerAccount = null;
		GeneralLedger accountLedger = null;
		WarningInfo warningInfo = null;
		OutRemRegister outRemRegister = remitInstrumentInfo
				.getOutRemRegister();
		String branchCode	  = remitInstrumentInfo.getBranchCode();
		if (remitInstrumentInfo.isRemoteFlag()) {
			branchCode = remitInstrumentInfo.getOutRemRegister().getBranch();
		}
		String baseCurrency = AppParams.getBranchParam(
				remitInstrumentInfo.getBankCode(), branchCode)
				.getBaseCurrency();
		// Product type OT posts against a GL account. Every other product type needs a customer
		// account, and that account must be in the branch's base currency.
		if (!module.getProductType().equals("OT")) {
			accountKey = new AccountKey(remitInstrumentInfo.getBankCode(),
					branchCode,
					outRemRegister.getModule(), outRemRegister.getScheme(),
					outRemRegister.getAcctNo());
			customerAccount = getAccountMgr().getCustomerAccount(accountKey,
					true);
			String currencyCode = customerAccount.getCurrencyCode();
			// only base currency accounts are allowed
			if ((currencyCode != null) && !currencyCode.equals(baseCurrency)) {
				throw new DMEjbException(new ExCode("select.base.currency.acct"));
			}
			remitInstrumentInfo.setAcctCurrencyCode(currencyCode);
			remitInstrumentInfo.setBaseCurrency(baseCurrency);
			remitInstrumentInfo.setTxnCurrencyCode(baseCurrency);
			warningInfo = getMainMgr().validateAccount(
					customerAccount.getAcctKey(), "D");

			// carry the account's long name along with the warning
			if (warningInfo != null) {
				warningInfo.setName(customerAccount.getNameLong());
			}

			outRemRegister.setAcctNo(customerAccount.getAcctNo());
			outRemRegister.setAcctIsn(customerAccount.getAcctIsn());

			remitInstrumentInfo.setOutRemRegister(outRemRegister);
			remitInstrumentInfo.setWarningInfo(warningInfo);
			remitInstrumentInfo.setCustAccount(customerAccount);
		} else {
			// The GL lookup is keyed on getBranchCode() whether or not the remote flag is set,
			// unlike the customer-account branch above.
			accountKey = new AccountKey(remitInstrumentInfo.getBankCode(),
					remitInstrumentInfo.getBranchCode(),
					outRemRegister.getModule(), outRemRegister.getScheme(),
					outRemRegister.getAcctNo());
			accountLedger = getAccountMgr().getGLAcctDetails(accountKey, true);
			remitInstrumentInfo.setGeneralLedgerDetails(accountLedger);

			outRemRegister.setAcctNo(accountLedger.getAcctNo());
			outRemRegister.setAcctIsn(accountLedger.getAcctIsn());

			remitInstrumentInfo.setAcctCurrencyCode(baseCurrency);
			remitInstrumentInfo.setBaseCurrency(baseCurrency);
			remitInstrumentInfo.setTxnCurrencyCode(baseCurrency);
		}
		return remitInstrumentInfo;
	}

	/**
	 * Returns a fresh two-element list, debit first and credit second; the passed-in list is never
	 * read. The debit must be built first: it calls setAccountValues, the credit then replaces the
	 * remit account key, and each TransferDetail copies the key's fields when it is built.
	 */
	private List buildTransferVouchers(
			RemitInstrumentInfo remitInstrumentInfo, List vouchersList)
			throws RemoteException {
		vouchersList = new ArrayList();
		vouchersList.add(buildDebitVoucher(remitInstrumentInfo));
		vouchersList.add(buildCreditVoucher(remitInstrumentInfo));
		return vouchersList;
	}

	private Voucher buildDebitVoucher(RemitInstrumentInfo remitInstrumentInfo)
			throws RemoteException {
		Voucher voucher = null;
		TransferDetail transferDetail = null;
		// Transfer vouchers are always posted at an exchange rate of 1.0, because both legs are in
		// base currency.
		double exRate = 1.0;
		remitInstrumentInfo = setAccountValues(remitInstrumentInfo);
		remitInstrumentInfo.setTxnIndicator("TRDR");
		remitInstrumentInfo.setExRate(exRate);
		// Series and number are joined with no separator, e.g. series "AB" and number "123" give
		// particulars "TO: AB123".
		String particulars = remitInstrumentInfo.getOutRemRegister().getInstrumentSeries()+remitInstrumentInfo.getOutRemRegister().getInstrumentNo();
		remitInstrumentInfo.setParticulars("TO: " + particulars);
		transferDetail = buildTransferDetail(remitInstrumentInfo);
		voucher = new Voucher(transferDetail);
		return voucher;
	}
	private Voucher buildCreditVoucher(RemitInstrumentInfo remitInstrumentInfo) {
		Voucher voucher = null;
		TransferDetail transferDetail = null;
		double exRate = 1.0;
		// This overwrites the remit account key that buildDebitVoucher set on the same info
		// object, so the credit line posts to a different account than the debit line.
		remitInstrumentInfo = setRemitAccountKey(remitInstrumentInfo);
		remitInstrumentInfo.setTxnIndicator("TRCR");
		remitInstrumentInfo.setExRate(exRate);
		
		String particulars = remitInstrumentInfo.getOutRemRegister().getRemarks();
		remitInstrumentInfo.setParticulars("BY: " + particulars);

		transferDetail = buildTransferDetail(remitInstrumentInfo);
		voucher = new Voucher(transferDetail);
		return voucher;
	}

	private TransferDetail buildTransferDetail(
			RemitInstrumentInfo remitInstrumentInfo) {
		TransferDetail transferDetail = null;
		AccountKey accountKey = remitInstrumentInfo.getRemitAcctKey();
		transferDetail = new TransferDetail();
		transferDetail
				.setBatchCreateDate(remitInstrumentInfo.getCurrentDate());
		transferDetail.setEnteredTime(DateUtil
				.getTimestamp(remitInstrumentInfo.getCurrentDate()));

		transferDetail.setBank(accountKey.getBank());
		transferDetail.setBranch(accountKey.getBranch());
		transferDetail.setModule(accountKey.getModule());
		transferDetail.setScheme(accountKey.getScheme());
		transferDetail.setAcctNo(accountKey.getAcctNo());
		transferDetail.setAcctIsn(accountKey.getAcctISN());
		transferDetail.setCurrencyCode(remitInstrumentInfo
				.getAcctCurrencyCode());
		transferDetail.setTransactionAmount(remitInstrumentInfo
				.getOutRemRegister().getInstrumentAmount());
		// The rate comes from the remit info, which both voucher builders set to 1.0 just before
		// this call.
		transferDetail.setExchangeRate(remitInstrumentInfo.getExRate());
		transferDetail.setInstrumentType(remitInstrumentInfo
				.getOutRemRegister().getInstrumentCode());
		
		transferDetail.setInstrumentNo(remitInstrumentInfo
				.getOutRemRegister().getInstrumentNo());
		transferDetail.setTransactionIndicator(remitInstrumentInfo
				.getTxnIndicator());
		transferDetail.setParticulars(remitInstrumentInfo.getParticulars());

		// Transfer details are always created with status "E" and as non-reversals.
		transferDetail.setTransactionStatus("E");
		transferDetail.setOperatorId(remitInstrumentInfo.getUserCode());
		transferDetail.setTransactionType(String.valueOf(remitInstrumentInfo
				.getTxnType()));
		transferDetail
				.setValueDatingDate(remitInstrumentInfo.getCurrentDate());
		transferDetail.setIsReversal(false);

		// Exception code 131 is set only on the debit leg of a transfer when a stale warning is
		// present. The cash line and the inward batch detail set it for any stale warning.
		if (remitInstrumentInfo.getStaleWarning() != null &&
				remitInstrumentInfo.getTxnIndicator().equalsIgnoreCase("TRDR"))
 {
			transferDetail.setExceptionCode("131");
			transferDetail.setIsExceptionalTransaction(true);
		}
		return transferDetail;
	}

	private RemitInstrumentInfo postCashRemittance(
			RemitInstrumentInfo remitInstrumentInfo) throws RemoteException {

		List vouchersList = null;
		Voucher[] vouchers = null;
		RemitInstrumentInfo tempRemitInstrumentInfo = null;
		// The token is validated before its status is updated below. Reversing the two would mark
		// the token as used before it has been checked.
		validateWithdrawalToken(remitInstrumentInfo);

		// currencies are taken from the register
		remitInstrumentInfo.setAcctCurrencyCode(remitInstrumentInfo
				.getOutRemRegister().getCurrencyCode());
		remitInstrumentInfo.setTxnCurrencyCode(remitInstrumentInfo
				.getOutRemRegister().getCurrencyCode());
		remitInstrumentInfo.setBaseCurrency(AppParams.getBranchParam(
				remitInstrumentInfo.getBankCode(),
				remitInstrumentInfo.getBranchCode()).getBaseCurrency());

		// update the status of the user-wise token
		updateTokenStatus(remitInstrumentInfo);

		tempRemitInstrumentInfo = setAccountValues(remitInstrumentInfo);

		if (tempRemitInstrumentInfo.getOutRemRegister().getInstrumentAmount() > 0.0) {
			vouchersList = buildCashVouchers(tempRemitInstrumentInfo,
					vouchersList);
		}
		if (vouchersList != null) {
			vouchers = (Voucher[]) vouchersList.toArray(new Voucher[0]);
		}
		return postVouchers(tempRemitInstrumentInfo, vouchers);

	}

	private void validateWithdrawalToken(
			RemitInstrumentInfo remitInstrumentInfo) throws RemoteException {
		AccountKey accountKey = null;
		String tokenRequired = AppParams.getBankParam(remitInstrumentInfo
				.getBankCode()).getTokenRequired();

		// Only "N" skips the check, and only "Y" triggers token validation. Any other value falls
		// through and does nothing.
		if (tokenRequired.equalsIgnoreCase("N")) {
			return;
		} else {

			boolean isMultiPointToken = (tokenRequired != null && tokenRequired
					.equalsIgnoreCase("Y"));
			if (isMultiPointToken) {
				accountKey = new AccountKey();
				accountKey.setBank(remitInstrumentInfo.getBankCode());
				accountKey.setBranch(remitInstrumentInfo.getBranchCode());
				accountKey.setUserCode(remitInstrumentInfo.getUserCode());
				accountKey.setModule("ALL");
				getCashMgr().validateTokenForWithdrawal(accountKey,
						remitInstrumentInfo.getTokenNo());
			}
		}

	}

	private void updateTokenStatus(RemitInstrumentInfo remitInstrumentInfo)
			throws RemoteException {
		AccountKey accountKey = null;
		accountKey = new AccountKey();
		// Only mode of payment "C" updates the user-wise token status. Other modes leave the token
		// untouched.
		if ((remitInstrumentInfo.getOutRemRegister().getModeOfPayment())
				.equals("C")) {
			accountKey.setBank(remitInstrumentInfo.getBankCode());
			accountKey.setBranch(remitInstrumentInfo.getBranchCode());
			accountKey.setModule("ALL");
			getCashMgr().updateTokenStatusOfUserWiseToken(
					accountKey,
					remitInstrumentInfo.getTokenNo(),
					remitInstrumentInfo.getUserCode(),
					"C");
		}
	}

	public RemitInstrumentInfo setAccountValues(
			RemitInstrumentInfo remitInstrumentInfo) throws RemoteException {

		String module = null;
		String scheme = null;
		String acctNo = null;
		long acctISN = 0;
		AccountKey accountKey = null;
		long advBatchNo = 0;
		if (remitInstrumentInfo.getRemAdviseDetails() != null) {
			advBatchNo = remitInstrumentInfo.getRemAdviseDetails().getAdvBatchNo();
		}
		InstrumentType instrType = remitInstrumentInfo.getInstrumentType();
		// Account selection rule. A DD of type O uses the exadv GL when payment before receipt is
		// off, and the instrument GL when it is on. A PO uses the instrument GL and its stored ISN
		// with no lookup. Anything else uses the credit GL when an advice batch exists, and the
		// debit GL otherwise. The DD checks ignore case, but "PO" must match exactly.
		if ((remitInstrumentInfo.getShortDesc().equalsIgnoreCase("DD")
				&& instrType.getInstrumentOfType().equalsIgnoreCase("O")
				&& (!instrType.isPaymentBeforeRcptdradv()))) {
			String bank = remitInstrumentInfo.getBankCode();
			String branch = remitInstrumentInfo.getBranchCode();
			module = remitInstrumentInfo.getInstrumentType()
					.getExadvGlModule();
			scheme = remitInstrumentInfo.getInstrumentType()
					.getExadvGlScheme();
			acctNo = remitInstrumentInfo.getInstrumentType()
					.getExadvGlAcct();
			acctISN = getGlAcctIsn(bank, branch, module,
					scheme, acctNo);

		} else if (remitInstrumentInfo.getShortDesc().equalsIgnoreCase("DD")
				&& instrType.getInstrumentOfType().equalsIgnoreCase("O")
				&& (instrType.isPaymentBeforeRcptdradv() == true)) {
			String bank = remitInstrumentInfo.getBankCode();
			String branch = remitInstrumentInfo.getBranchCode();
			module = remitInstrumentInfo.getInstrumentType()
					.getInstrumentModule();
			scheme = remitInstrumentInfo.getInstrumentType()
					.getInstrumentScheme();
			acctNo = remitInstrumentInfo.getInstrumentType()
					.getInstrumentAcctNo();
			acctISN = getGlAcctIsn(bank, branch, module,
					scheme, acctNo);

		} else if(remitInstrumentInfo.getShortDesc().equals("PO")){
			remitInstrumentInfo.getInstrumentType().getInstrumentBank();
			remitInstrumentInfo.getInstrumentType().getInstrumentBranch();
			String modulePO = remitInstrumentInfo.getInstrumentType().getInstrumentModule();
			String schemePO = remitInstrumentInfo.getInstrumentType().getInstrumentScheme();
			String acctNoPO = remitInstrumentInfo.getInstrumentType().getInstrumentAcctNo();
			long  isnnoPO  =  remitInstrumentInfo.getInstrumentType().getInstrumentGlIsn();
				module 	= modulePO;
				scheme  =  schemePO;
				acctNo  = acctNoPO;
				acctISN = isnnoPO;
		}		
		
		else {
			// advBatchNo stays 0 when there are no advise details, so a missing advice and a batch
			// number of 0 both select the debit GL.
			if (advBatchNo != 0) {
				String bank = remitInstrumentInfo.getBankCode();
				String branch = remitInstrumentInfo.getBranchCode();
				module = remitInstrumentInfo.getInstrumentType()
						.getCreditGlModule();
				scheme = remitInstrumentInfo.getInstrumentType()
						.getCreditGlScheme();
				acctNo = remitInstrumentInfo.getInstrumentType()
						.getCreditGlAcctNo();

				acctISN = getGlAcctIsn(bank, branch, module,
						scheme, acctNo);
			} else {
				String bank = remitInstrumentInfo.getBankCode();
				String branch = remitInstrumentInfo.getBranchCode();
				module = remitInstrumentInfo.getInstrumentType()
						.getDebitGlModule();
				scheme = remitInstrumentInfo.getInstrumentType()
						.getDebitGlScheme();
				acctNo = remitInstrumentInfo.getInstrumentType()
						.getDebitGlAcctNo();

				acctISN = getGlAcctIsn(bank, branch, module,
						scheme, acctNo);
				
			}
		}

		accountKey = new AccountKey(remitInstrumentInfo.getBankCode(),
				remitInstrumentInfo.getBranchCode(), module, scheme, acctNo);
		accountKey.setAcctISN(acctISN);

		// The remit key and the debit key are set to the same AccountKey object, so a later change
		// to one is visible through the other.
		remitInstrumentInfo.setRemitAcctKey(accountKey);
		remitInstrumentInfo.setDrAcctKey(accountKey);

		return remitInstrumentInfo;
	}

	private List buildCashVouchers(RemitInstrumentInfo remitInstrumentInfo,
			List vouchersList) {
		vouchersList = new ArrayList();
		vouchersList.add(buildCashVoucher(remitInstrumentInfo));
		return vouchersList;
	}

	private Voucher buildCashVoucher(RemitInstrumentInfo remitInstrumentInfo) {
		Voucher voucher = null;
		CashTxnBatchLine cashTxnLine = null;
		double exRate = 1.0;
		remitInstrumentInfo.setTxnIndicator("CSDR");
		remitInstrumentInfo.setExRate(exRate);
		remitInstrumentInfo.setParticulars("By: Inward Payment Cash");
		remitInstrumentInfo.setTxnStatus("E");
		cashTxnLine = buildCashTxnLine(remitInstrumentInfo);
		voucher = new Voucher(cashTxnLine);
		return voucher;
	}

	private CashTxnBatchLine buildCashTxnLine(
			RemitInstrumentInfo remitInstrumentInfo) {
		CashTxnBatchLine cashTxnBatchLine = null;
		AccountKey accountKey = remitInstrumentInfo.getRemitAcctKey();

		cashTxnBatchLine = new CashTxnBatchLine();
		cashTxnBatchLine.setBank(accountKey.getBank());
		cashTxnBatchLine.setBranch(accountKey.getBranch());
		cashTxnBatchLine.setModule(accountKey.getModule());
		cashTxnBatchLine.setScheme(accountKey.getScheme());
		cashTxnBatchLine.setAcctNo(accountKey.getAcctNo());
		cashTxnBatchLine.setAcctIsn(accountKey.getAcctISN());
		cashTxnBatchLine.setInstrumentType(remitInstrumentInfo
				.getOutRemRegister().getInstrumentCode());
		cashTxnBatchLine
				.setTransactionDate(remitInstrumentInfo.getCurrentDate());
		cashTxnBatchLine.setEnteredTime(DateUtil
				.getTimestamp(remitInstrumentInfo.getCurrentDate()));

		cashTxnBatchLine.setCurrencyCode(remitInstrumentInfo
				.getTxnCurrencyCode());
		// The amount is stored as an absolute value. The local equivalent is abs(amount) times the
		// rate, e.g. -250.0 at rate 1.0 gives 250.0 for both fields.
		cashTxnBatchLine.setTransactionAmount(Math
				.abs(remitInstrumentInfo.getOutRemRegister()
						.getInstrumentAmount()));
		cashTxnBatchLine.setExchangeRate(remitInstrumentInfo.getExRate());
		cashTxnBatchLine.setLocalCurrencyEquivalent(Math.abs(remitInstrumentInfo
				.getOutRemRegister().getInstrumentAmount())
				* remitInstrumentInfo.getExRate());
		cashTxnBatchLine
				.setTransactionIndicator(remitInstrumentInfo.getTxnIndicator());
		cashTxnBatchLine.setParticulars(remitInstrumentInfo.getParticulars());

		cashTxnBatchLine.setTransactionStatus(remitInstrumentInfo
				.getTxnStatus());
		cashTxnBatchLine.setOperatorId(remitInstrumentInfo.getUserCode());

		// Cash remittance lines always carry transaction type "R". Transfer details take the type
		// from getTxnType().
		cashTxnBatchLine.setTransactionType("R");
		cashTxnBatchLine.setValueDatingDate(remitInstrumentInfo
				.getCurrentDate());
		cashTxnBatchLine.setIsReversal(false);

		if (remitInstrumentInfo.getStaleWarning() != null) {
			cashTxnBatchLine.setExceptionCode("131");
			cashTxnBatchLine.setIsExceptionalTransaction(true);
		}
		return cashTxnBatchLine;

	}

	private RemitInstrumentInfo postVouchers(
			RemitInstrumentInfo remitInstrumentInfo, Voucher[] vouchers)
			throws RemoteException {
		VoucherInfo voucherInfo = null;
		Voucher[] voucherArray = null;
		long batchNo = 0;

		AccountKey accountKey = remitInstrumentInfo.getRemitAcctKey();

		voucherInfo = new VoucherInfo();
		voucherInfo.setAcctCurrency(remitInstrumentInfo.getAcctCurrencyCode());
		voucherInfo.setBaseCurrency(remitInstrumentInfo.getBaseCurrency());
		voucherInfo.setTxnCurrency(remitInstrumentInfo.getTxnCurrencyCode());
		voucherInfo.setBranchCurrDate(remitInstrumentInfo.getCurrentDate());
		voucherInfo.setUserCode(remitInstrumentInfo.getUserCode());
		// For a remote-branch remittance, the vouchers are re-branched to the register's branch
		// before generation. Afterwards the transfer header below records that branch as the
		// remote branch.
		if (remitInstrumentInfo.isRemoteFlag()) {
			vouchers = assignRemoteTxnIds(vouchers, remitInstrumentInfo
					.getOutRemRegister().getBranch());
		}
		voucherInfo.setVouchers(vouchers);
		voucherInfo.setTokenNo(remitInstrumentInfo.getTokenNo());
		voucherArray = getAccountMgr().voucherGeneration(voucherInfo,
				accountKey, remitInstrumentInfo.getExRate(), false)
				.getVouchers();

		// batchNo ends up as the batch number of the last generated voucher. With an empty array
		// it stays 0. A non-numeric batch number makes Long.parseLong throw NumberFormatException.
		for (int i = 0; i < voucherArray.length; i++) {
			batchNo = Long.parseLong(voucherArray[i].getBatchNo());
		}

		remitInstrumentInfo.setBatchNo(batchNo);
		if (remitInstrumentInfo.isRemoteFlag()) {
			TransferHeader transferHeader = new TransferHeader();
			transferHeader.initPrimitivesAsNull();
			transferHeader.setBank(remitInstrumentInfo.getBankCode());
			transferHeader.setBranch(remitInstrumentInfo.getBranchCode());
			transferHeader.setBatchNo(batchNo);
			transferHeader.setBatchCreateDate(remitInstrumentInfo
					.getCurrentDate());
			transferHeader.setRemoteBranch(remitInstrumentInfo
					.getOutRemRegister().getBranch());
			getTransferMgr().updateTransferHeader(transferHeader, true);
		}
		return remitInstrumentInfo;

	}

	/**
	 * Checks run in this order: the clearing type exists, the batch header exists, the instrument
	 * bank resolves, and the batch is still untallied ("U"). The first failure throws a
	 * DMEjbException.
	 */
	private RemitInstrumentInfo validateInwardClearing(
			RemitInstrumentInfo remitInstrumentInfo) throws RemoteException {
		String batchStatus = "U";

		if (fetchClearingTypeCode(remitInstrumentInfo.getBankCode(),
				remitInstrumentInfo.getClearingType()) == null) {
			Object[] args = { remitInstrumentInfo.getClearingType() };
			throw new DMEjbException(new ExCode("invalid.clearing.type", args));
		} else {
			verifyInwardBatchHeader(remitInstrumentInfo.getBankCode(),
					remitInstrumentInfo.getBranchCode(),
					remitInstrumentInfo.getClearingType(), remitInstrumentInfo
							.getBatchNo(), remitInstrumentInfo.getCurrentDate());

		}
		checkInstrumentBank(remitInstrumentInfo.getInstrBank());
		// verify Batch is untallied
		verifyInwardBatch(remitInstrumentInfo, batchStatus);
		return remitInstrumentInfo;

	}

	private ClearingTypeCode fetchClearingTypeCode(String bank,
			String clearingtype) throws RemoteException {
		ClearingTypeCode clearingTypeCodePO = null;
		QueryByExample qbeClearingTypeCode = new QueryByExample();
		// The ClearingTypeCode class is loaded on first use and cached in the static field for
		// later calls.
		clearingTypeCodePO = (ClearingTypeCode) qbeClearingTypeCode
				.makeExamplePO(clearingTypeCodeClass == null ? (clearingTypeCodeClass = classForName("dm.persist.trans.ClearingTypeCode"))
						: clearingTypeCodeClass);
		clearingTypeCodePO.setBank(bank);
		clearingTypeCodePO.setClearingType(clearingtype);

		try {
			clearingTypeCodePO = (ClearingTypeCode) getDataMgr().getPO(
					qbeClearingTypeCode);
		} catch (SQLException e) {
			Object[] args = { "CLEARINGTYPECODES" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		return clearingTypeCodePO;
	}

	private void verifyInwardBatchHeader(String bank, String branch,
			String clearingType, long batchNo, java.sql.Date date)
			throws RemoteException {
		InwardBatchHeader inwardBatchHeaderPO = null;
		QueryByExample qbeInwardBatchHeader = new QueryByExample();
		inwardBatchHeaderPO = (InwardBatchHeader) qbeInwardBatchHeader
				.makeExamplePO(inwardBatchHeaderClass == null ? (inwardBatchHeaderClass = classForName("dm.persist.trans.InwardBatchHeader"))
						: inwardBatchHeaderClass);

		inwardBatchHeaderPO.setBank(bank);
		inwardBatchHeaderPO.setBranch(branch);
		inwardBatchHeaderPO.setClearingType(clearingType);
		inwardBatchHeaderPO.setBatchNo(batchNo);
		inwardBatchHeaderPO.setBatchDate(date);
		try {
			inwardBatchHeaderPO = (InwardBatchHeader) getDataMgr().getPO(
					qbeInwardBatchHeader);
			// No header for this bank, branch, clearing type, number and date means the batch
			// number is invalid.
			if (inwardBatchHeaderPO == null) {
				Object[] args = { new Long(batchNo).toString() };
				throw new DMEjbException(new ExCode("invalid.batch.no", args));
			}
		} catch (SQLException e) {
			Object[] args = { "INWARDBATCHHEADER" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
	}

	private void checkInstrumentBank(String bank) throws RemoteException {
		getMainMgr().fetchBankMaster(bank);
	}

	private boolean verifyInwardBatch(
			RemitInstrumentInfo remitInstrumentInfo, String batchStatus)
			throws RemoteException {
		InwardBatchHeader inwardBatchHeaderPO = null;
		QueryByExample qbeInwardBatchHeader = new QueryByExample();
		inwardBatchHeaderPO = (InwardBatchHeader) qbeInwardBatchHeader
				.makeExamplePO(inwardBatchHeaderClass == null ? (inwardBatchHeaderClass = classForName("dm.persist.trans.InwardBatchHeader"))
						: inwardBatchHeaderClass);
		inwardBatchHeaderPO.setBank(remitInstrumentInfo.getBankCode());
		inwardBatchHeaderPO.setBranch(remitInstrumentInfo.getBranchCode());
		inwardBatchHeaderPO.setClearingType(remitInstrumentInfo
				.getClearingType());
		inwardBatchHeaderPO.setBatchDate(remitInstrumentInfo.getCurrentDate());
		inwardBatchHeaderPO.setBatchNo(remitInstrumentInfo.getBatchNo());
		inwardBatchHeaderPO.setStatus(batchStatus);

		try {
			inwardBatchHeaderPO = (InwardBatchHeader) getDataMgr().getPO(
					qbeInwardBatchHeader);
			// The header was found above without a status filter. A miss here, with status "U",
			// therefore means the batch is already tallied.
			if (inwardBatchHeaderPO == null) {
				throw new DMEjbException(new ExCode(
						"batch.already.tallied.reenter.valid.batch.no"));
			}
		} catch (SQLException e) {
			Object[] args = { "INWARDBATCHHEADER" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		// Always returns true; every failure is reported by exception.
		return true;
	}

	private void addInwardBatchDetail(RemitInstrumentInfo remitInstrumentInfo)
			throws RemoteException {
		InwardBatchDetail inwardBatchDetail = buildInwardBatchDetail(remitInstrumentInfo);
		insertInwardBatchDetail(inwardBatchDetail);
	}

	private InwardBatchDetail buildInwardBatchDetail(
			RemitInstrumentInfo remitInstrumentInfo) {

		// The batch date comes from the branch's current day, while the entered time comes from
		// the remit info's current date. The two can differ.
		Date branchDate = AppParams.getBranchParam(
				remitInstrumentInfo.getBankCode(),
				remitInstrumentInfo.getBranchCode()).getCurrentDay();
		InwardBatchDetail inwardBatchDetailPO = new InwardBatchDetail();
		inwardBatchDetailPO.setBank(remitInstrumentInfo.getBankCode());
		inwardBatchDetailPO.setBranch(remitInstrumentInfo.getBranchCode());
		inwardBatchDetailPO.setClearingType(remitInstrumentInfo
				.getClearingType());
		inwardBatchDetailPO.setBatchNo(remitInstrumentInfo.getBatchNo());
		inwardBatchDetailPO.setBatchDate(branchDate);
		inwardBatchDetailPO.setInwardTransactionNo(remitInstrumentInfo
				.getInwardTxnNo());
		inwardBatchDetailPO.setModule(remitInstrumentInfo.getRemitAcctKey()
				.getModule());
		inwardBatchDetailPO.setScheme(remitInstrumentInfo.getRemitAcctKey()
				.getScheme());
		inwardBatchDetailPO.setAcctNo(remitInstrumentInfo.getRemitAcctKey()
				.getAcctNo());
		inwardBatchDetailPO.setAcctIsn(remitInstrumentInfo.getRemitAcctKey()
				.getAcctISN());
		inwardBatchDetailPO.setStatus("E");
		inwardBatchDetailPO.setEnteredTime(DateUtil
				.getTimestamp(remitInstrumentInfo.getCurrentDate()));
		inwardBatchDetailPO.setParticulars("TO INW CLG : "
				+ remitInstrumentInfo.getOutRemRegister().getInstrumentNo());
		inwardBatchDetailPO.setSeries(remitInstrumentInfo
				.getOutRemRegister().getInstrumentSeries());
		
		inwardBatchDetailPO.setInstrumentType(remitInstrumentInfo
				.getOutRemRegister().getInstrumentCode());
		
		// With no instrument bank given, the inward detail falls back to the remitting bank's own
		// code.
		if (remitInstrumentInfo.getInstrBank() != null) {
			inwardBatchDetailPO.setInstrumentBank(remitInstrumentInfo
					.getInstrBank());
		} else {
			inwardBatchDetailPO.setInstrumentBank(remitInstrumentInfo
					.getBankCode());
		}
		inwardBatchDetailPO.setInstrumentNo(remitInstrumentInfo
				.getOutRemRegister().getInstrumentNo());
		inwardBatchDetailPO.setInstrumentDate(remitInstrumentInfo
				.getOutRemRegister().getDateOfIssue());
		inwardBatchDetailPO.setInstrumentAmount(remitInstrumentInfo
				.getOutRemRegister().getInstrumentAmount());
		inwardBatchDetailPO.setUserId(remitInstrumentInfo.getUserCode());

		if (remitInstrumentInfo.getStaleWarning() != null) {
			inwardBatchDetailPO.setExceptionCode("131");
			inwardBatchDetailPO.setIsExceptionalInward(true);
		}

		// New inward details always start as pending, both for the branch and for the service
		// branch.
		inwardBatchDetailPO.setIsPending(true);
		inwardBatchDetailPO.setIsServiceBranchPending(true);
		return inwardBatchDetailPO;
	}

	private void insertInwardBatchDetail(
			InwardBatchDetail inwardBatchDetailPO) throws RemoteException {
		// Both pending flags are named to forceUpdate before insertPO. Keep these calls ahead of
		// the insert.
		inwardBatchDetailPO.forceUpdate("isPending");
		inwardBatchDetailPO.forceUpdate("isServiceBranchPending");
		try {
			getDataMgr().insertPO(inwardBatchDetailPO);
		} catch (SQLException e) {
			Object[] args = { "INWARDBATCHDETAIL" };
			throw new DMEjbException(new ExCode("error.ins.table",
					args), e);
		}

	}

	private String buildInstrumentNumber(
			RemitInstrumentInfo remitInstrumentInfo) throws RemoteException {

		String seletecdSerialNo = "";
		InstrumentType instrType = null;

		String instrumentType = remitInstrumentInfo.getOutRemRegister()
				.getInstrumentCode();

		instrType = fetchInstrumentType(remitInstrumentInfo.getBankCode(),
				instrumentType);

		// The fetched type is stored even when it is null. In that case the result is the empty
		// string and no serial number is built.
		remitInstrumentInfo.setInstrumentType(instrType);
		if (instrType != null) {

			seletecdSerialNo = buildSerialNo(remitInstrumentInfo);
			// Prefix and suffix are trimmed before they are joined, e.g. prefix " DD", serial
			// "000123" and suffix "X " give "DD000123X". A null serial is returned unchanged.
			if (seletecdSerialNo != null) {
				if (instrType.getPrefix() != null)
					seletecdSerialNo = instrType.getPrefix().trim().concat(
							seletecdSerialNo);

				if (instrType.getSuffix() != null)
					seletecdSerialNo = seletecdSerialNo.concat(instrType
							.getSuffix().trim());
			}
		}
		return seletecdSerialNo;
	}

	public static Class cachedClass;
    /**
     * Cached instance of <code>Class</code> meta information for
     * class <code>RemitSerialBranchWise</code>.
     */
	public static Class remitSerialBranchWiseClass;
	public static Class rejectionCodeClass;

	/**
	 * This method returns the serial number for the instrument type whose
	 * instrument code is specified in the RemitInstrumentInfo object. If the
	 * instrument type indicates branch wise serial numbers, the serial number
	 * is generated IBR code wise.
	 */
	private String buildSerialNo(RemitInstrumentInfo remitInstrument) throws RemoteException {
		// Returns the next instrument serial number as text, kept per IBR number when the
		// instrument type says so and on the instrument type otherwise.
		IBRMaster ibrMaster = new IBRMaster();
		String serialNo = "";
		RemitSerialBranchWise remitSerialBrachWise = new RemitSerialBranchWise();
		String instrumentCode = remitInstrument.getOutRemRegister().getInstrumentCode();
		// Serial numbers are kept IBR wise when the instrument type says so.
		if (remitInstrument.getInstrumentType().getSerialNoBranchWise().equalsIgnoreCase("Y")) {
			ibrMaster = fetchIBRMasterDetails(remitInstrument.getBankCode(), remitInstrument.getBranchCode());
			// fetch IBR wise from REMSRLNOBRWISE table
			if (ibrMaster.getIbrNumeric() > 0) {
				remitSerialBrachWise = fetchSerialBranchWise(remitInstrument.getBankCode(), remitInstrument.getBranchCode(),
						instrumentCode, ibrMaster.getIbrNumeric());
			}
			// Generate next serialNo for ibr code wise and update the table
			serialNo = nextSerialNo(remitInstrument, remitSerialBrachWise, ibrMaster.getIbrNumeric());
		} else {
			// Increment the serial number of the instrument type and use the
			// serial number held by the instrument type.
			resetInstrumentSerialNo(remitInstrument.getBankCode(), remitInstrument.getOutRemRegister().getInstrumentCode());
			// The returned number comes from the InstrumentType already held by remitInstrument,
			// not from a fresh read after the update above.
			InstrumentType instrumentType = remitInstrument.getInstrumentType();
			serialNo = String.valueOf(instrumentType.getSerialNo());
		}
		return serialNo;
	}

	/**
	 * This method fetches the REMSRLNOBRWISE table rows based on BANK, BRANCH,
	 * INSTRUMENTCODE AND IBRNUMERIC
	 */

	private RemitSerialBranchWise fetchSerialBranchWise(String bank, String branch, String instrumentCode, long ibrNumeric)
			throws RemoteException {
		// Returns null when no row matches; nextSerialNo then gives serial 1.
		RemitSerialBranchWise remitSrlNo = null;
		QueryByExample queryExample = new QueryByExample();
		RemitSerialBranchWise remitSrlNoTemp = (RemitSerialBranchWise) queryExample
				.makeExamplePO(remitSerialBranchWiseClass == null ? (remitSerialBranchWiseClass = classForName("dm.persist.remit.RemitSerialBranchWise"))
						: remitSerialBranchWiseClass);
		remitSrlNoTemp.setBank(bank);
		remitSrlNoTemp.setBranch(branch);
		remitSrlNoTemp.setInstrumentCode(instrumentCode);
		remitSrlNoTemp.setIbrNumeric(ibrNumeric);
		try {
			remitSrlNo = (RemitSerialBranchWise) getDataMgr().getPO(queryExample);
		} catch (SQLException sqlEx) {
			Object tabName[] = new Object[] { "REMSRLNOBRWISE" };
			throw new DMEjbException(new ExCode("error.fetch.table", tabName), sqlEx);
		}
		return remitSrlNo;
	}

	private String nextSerialNo(RemitInstrumentInfo remitInstrument, RemitSerialBranchWise remitSrlBrWise, long ibrNumeric)
			throws RemoteException {
		int type = 0;
		long maxSerialNo = 0l;
		long nextSerialNo = 0;
		if (remitSrlBrWise != null) { // when the Records are fetched from
										// 'REMSRLNOBRWISE' table are not null
			type = 2;
			// A stored last serial of 0 is treated as no serial yet, so the count starts from 0;
			// for example a stored 57 gives 58, which is written back on the row before the
			// update.
			if (remitSrlBrWise.getLastInRemSerialNo() != 0) {
				maxSerialNo = remitSrlBrWise.getLastInRemSerialNo();
			}
			nextSerialNo = maxSerialNo + 1;
			remitSrlBrWise.setLastInRemSerialNo(nextSerialNo);
		} else {
			type = 1;
			nextSerialNo = 1;
			remitSrlBrWise = new RemitSerialBranchWise();
			remitSrlBrWise.setBank(remitInstrument.getBankCode());
			remitSrlBrWise.setBranch(remitInstrument.getBranchCode());
			remitSrlBrWise.setInstrumentCode(remitInstrument.getOutRemRegister().getInstrumentCode());
			remitSrlBrWise.setIbrNumeric(ibrNumeric);
			remitSrlBrWise.setLastInRemSerialNo(nextSerialNo);
		}
		// calls REMSRLNOBRWISE for insertion and updation depending on the type
		if (remitSrlBrWise != null) {
			if (type == 1) {
				insertSerialBranchWise(remitSrlBrWise);
			} else if (type == 2) {
				updateNextSerialBranchWise(remitInstrument, remitSrlBrWise, ibrNumeric);
			}
		}
		return String.valueOf(nextSerialNo);
	}

	/**
	 * Updates the REMSRLNOBRWISE row for the instrument's bank, branch,
	 * instrument code and IBR number with the supplied values.
	 */

	private void updateNextSerialBranchWise(RemitInstrumentInfo remitInstrument, RemitSerialBranchWise remitSrlBrWise, long ibrNumeric)
			throws RemoteException {
		QueryByExample queryExample = new QueryByExample();
		RemitSerialBranchWise remitSrlNoTemp = (RemitSerialBranchWise) queryExample
				.makeExamplePO(remitSerialBranchWiseClass == null ? (remitSerialBranchWiseClass = classForName("dm.persist.remit.RemitSerialBranchWise"))
						: remitSerialBranchWiseClass);
		remitSrlNoTemp.setBank(remitInstrument.getBankCode());
		remitSrlNoTemp.setBranch(remitInstrument.getBranchCode());
		remitSrlNoTemp.setInstrumentCode(remitInstrument.getOutRemRegister().getInstrumentCode());
		remitSrlNoTemp.setIbrNumeric(ibrNumeric);
		updateSerialBranchWise(remitSrlBrWise, queryExample);
	}

	private void insertSerialBranchWise(RemitSerialBranchWise remitSrlNo) throws RemoteException {
		try {
			getDataMgr().insertPO(remitSrlNo);
		} catch (SQLException sqlEx) {
			Object tabName[] = new Object[] { "REMSRLNOBRWISE" };
			throw new DMEjbException(new ExCode("error.fetch.table", tabName), sqlEx);
		}
	}

	private void updateSerialBranchWise(RemitSerialBranchWise remitSrlNo, QueryByExample queryExample) throws RemoteException {
		try {
			getDataMgr().updatePO(remitSrlNo, queryExample);
		} catch (SQLException sqlEx) {
			Object tabName[] = new Object[] { "OUTREMHISTORY" };
			throw new DMEjbException(new ExCode("error.fetch.table", tabName), sqlEx);
		}
	}

	/**
	 * This method updates the SerialNo of the instrument type in the
	 * INSTRUMENTTYPES table as a self increment of 1.
	 */

	private void resetInstrumentSerialNo(String bankCode, String instrumentCode) throws RemoteException {
		QueryByExample queryExample = new QueryByExample();
		InstrumentType instrTypeTemp = (InstrumentType) queryExample
				.makeExamplePO(instrumentTypeClass == null ? (instrumentTypeClass = classForName("dm.persist.remit.InstrumentType"))
						: instrumentTypeClass);
		// Only SerialNo is set on the update object, and it is marked as a self increment with
		// step 1, so the matched row's SerialNo rises by one, for example 41 becomes 42.
		InstrumentType instrumentType = new InstrumentType();
		instrumentType.initPrimitivesAsNull();
		instrumentType.setSelfIncrement("SerialNo");
		instrumentType.setSerialNo((long) 1);
		queryExample.handleNullFor("SerialNo");
		instrTypeTemp.setBank(bankCode);
		instrTypeTemp.setInstrumentCode(instrumentCode);
		try {
			getDataMgr().updatePO (instrumentType, queryExample);
		} catch (SQLException sqlEx) {
			Object tabName[] = new Object[] { "INSTRUMENTTYPES" };
			throw new DMEjbException(new ExCode("error.upd.table", tabName), sqlEx);
		}
	}

	/**
	 * Returns the same code for T, L and C and null for any other non-null code; a null argument
	 * throws.
	 */
	private String normalizeModeOfPayment(String modeOfPayment) {
		String mode = null;
		if (modeOfPayment.equals("T")) {
			mode = "T";
		} else if (modeOfPayment.equals("L")) {
			mode = "L";
		} else if (modeOfPayment.equals("C")) {
			mode = "C";
		}
		return mode;
	}

	/**
	 * This private method creates InRemReigster object from the information
	 * contained inside the RemitInstrumentInfo object.
	 */
	private InRemRegister buildInRemRegister(RemitInstrumentInfo remitInstr) throws RemoteException {
		OutRemRegister outRemRegObj = remitInstr.getOutRemRegister();
		InRemRegister inRemReg;
		// The mode of payment must be non-null here and below; any code other than T, L or C is
		// stored as null.
		String modeOfPayment = normalizeModeOfPayment(outRemRegObj.getModeOfPayment());
		// The rate is fixed at 1, so the local currency equivalent equals the instrument amount,
		// for example 2500.00 gives 2500.00.
		double rateOfExchange = 1;
		inRemReg = new InRemRegister();
		// register details
		inRemReg.setBank(remitInstr.getBankCode());
		inRemReg.setBranch(remitInstr.getBranchCode());
		inRemReg.setInstrumentCode(outRemRegObj.getInstrumentCode());
		inRemReg.setInstrumentSeries(outRemRegObj.getInstrumentSeries());
		inRemReg.setInstrumentNo(outRemRegObj.getInstrumentNo());
		inRemReg.setRegisterSerialNo(remitInstr.getRegSrlNo());
		// drawer bank details
		inRemReg.setDateOfIssue(outRemRegObj.getDateOfIssue());
		inRemReg.setBankFrom(outRemRegObj.getDraweeBank());
		inRemReg.setBranchFrom(outRemRegObj.getDraweeBranch());

		// beneficiary details
		inRemReg.setBeneficiaryName(outRemRegObj.getPayeeName());
		inRemReg.setBeneficiaryAddr1(outRemRegObj.getAddr1());
		inRemReg.setBeneficiaryAddr2(outRemRegObj.getAddr2());
		inRemReg.setBeneficiaryAddr3(outRemRegObj.getAddr3());
		inRemReg.setBeneficiaryCity(outRemRegObj.getCity());
		inRemReg.setBeneficiaryPinCode(outRemRegObj.getPincode());
		inRemReg.setBeneficiaryState(outRemRegObj.getStateCode());
		inRemReg.setBeneficiaryCountry(outRemRegObj.getCountryCode());
		// Beneficiary account details are copied only for transfer payments.
		if (outRemRegObj.getModeOfPayment().equals("T")) {
			inRemReg.setBeneficiaryModule(outRemRegObj.getModule());
			inRemReg.setBeneficiaryScheme(outRemRegObj.getScheme());
			inRemReg.setBeneficiaryAcctNo(outRemRegObj.getAcctNo());
			inRemReg.setBeneficiaryAcctIsn(remitInstr.getOutRemRegister().getAcctIsn());
		}
		// amount details
		inRemReg.setEffectiveDate(remitInstr.getCurrentDate());
		inRemReg.setCurrencyCode(outRemRegObj.getCurrencyCode());
		inRemReg.setExchangeRate(rateOfExchange);
		inRemReg.setInstrumentAmount(outRemRegObj.getInstrumentAmount());
		inRemReg.setPaymentDate(remitInstr.getCurrentDate());
		// registration details.
		if (remitInstr.getPurposeCode() != null) {
			inRemReg.setPurposeCode(remitInstr.getPurposeCode());
		}
		inRemReg.setRemarks(outRemRegObj.getRemarks());
		inRemReg.setLocalCurrencyEquivalent(remitInstr.getOutRemRegister().getInstrumentAmount() * rateOfExchange);
		inRemReg.setUserId(remitInstr.getUserCode());

		if (remitInstr.getAgentCode() != null) {
			inRemReg.setAgentCode(remitInstr.getAgentCode());
		}
		if (remitInstr.getRemAdviseDetails() != null) {
			RemAdviseDetail remAdviseDetails = remitInstr.getRemAdviseDetails();
			inRemReg.setAdvReferenceNo(fetchRemAdviseHeader(remAdviseDetails.getBank(), remAdviseDetails.getBranch(), remAdviseDetails
					.getAdvBatchNo(), remAdviseDetails.getAdvBatchDate()).getAdvReferenceNo());
			inRemReg.setAdviceRecordDate(remitInstr.getRemAdviseDetails().getAdvBatchDate());
		}
		// For T and C the payment batch is the transaction batch; for L the inward transaction
		// number becomes the payment batch and the batch number is kept as the inward batch.
		// fetchInwardBatchDetail later matches the inward transaction number against this payment
		// batch.
		if (outRemRegObj.getModeOfPayment().equals("T") || outRemRegObj.getModeOfPayment().equals("C")) {
			inRemReg.setPaymentBatchNo(remitInstr.getBatchNo());
		} else if (outRemRegObj.getModeOfPayment().equals("L")) {
			inRemReg.setPaymentBatchNo(remitInstr.getInwardTxnNo());
			inRemReg.setInwardBatchNo(remitInstr.getBatchNo());
		}
		inRemReg.setClearingTypeCode(remitInstr.getClearingType());
		// Status E is the status fetchInRemRegister looks for, so a new register row is what the
		// authorization step finds as pending.
		inRemReg.setInstrumentStatus("E");
		inRemReg.setModeOfPayment(modeOfPayment);

		return inRemReg;
	}

	/**
	 * This private method inserts the supplied InRemRegister object inside the
	 * INREMREGISTER table.
	 */
	private void insertInRemRegister(InRemRegister inRemReg) throws RemoteException {
		try {
			getDataMgr().insertPO(inRemReg);
		} catch (SQLException sqlEx) {
			Object tabName[] = new Object[] { "INREMREGISTER" };
			throw new DMEjbException(new ExCode("error.ins.table", tabName), sqlEx);
		}
	}

	/**
	 * This method marks a record inside the OutRemRegister table as paid with
	 * information from the RemitInstrumentInfo object.
	 */
	private void markOutRemRegisterPaid(RemitInstrumentInfo remitInstrument) throws RemoteException {
		// Only the status P and the paid date are set on the update object; the example object
		// below selects which OUTREMREGISTER row they go to.
		OutRemRegister outRemRegister = new OutRemRegister();
		outRemRegister.initPrimitivesAsNull();
		outRemRegister.setInstrumentStatus("P");
		outRemRegister.setPaidDate(remitInstrument.getCurrentDate());
		InstrumentType instrumentType = remitInstrument.getInstrumentType();
		QueryByExample queryEx = new QueryByExample();
		OutRemRegister outRemRegTemp = (OutRemRegister) queryEx.makeExamplePO(outRemRegisterClass == null ? (outRemRegisterClass = classForName("dm.persist.remit.OutRemRegister"))
				: outRemRegisterClass);
		if (remitInstrument.getShortDesc() != null) {
			// A DD whose instrument type is of type O is keyed under the drawee bank and branch;
			// every other case, including a null short description, uses the register's bank and
			// the current branch.
			if (remitInstrument.getShortDesc().equalsIgnoreCase("DD") && instrumentType != null
					&& instrumentType.getInstrumentOfType().equalsIgnoreCase("O")) {
				outRemRegTemp.setBank(remitInstrument.getOutRemRegister().getDraweeBank());
				outRemRegTemp.setBranch(remitInstrument.getOutRemRegister().getDraweeBranch());
			} else {
				outRemRegTemp.setBank(remitInstrument.getOutRemRegister().getBank());
				outRemRegTemp.setBranch(remitInstrument.getBranchCode());
			}
		} else {
			outRemRegTemp.setBank(remitInstrument.getOutRemRegister().getBank());
			outRemRegTemp.setBranch(remitInstrument.getBranchCode());
		}
		outRemRegTemp.setInstrumentCode(remitInstrument.getOutRemRegister().getInstrumentCode());
		outRemRegTemp.setInstrumentSeries(remitInstrument.getOutRemRegister().getInstrumentSeries());
		outRemRegTemp.setInstrumentNo(remitInstrument.getOutRemRegister().getInstrumentNo());
		try {
			getDataMgr().updatePO(outRemRegister, queryEx);
		} catch (SQLException sqlEx) {
			Object tabName[] = new Object[] { "OUTREMREGISTER" };
			throw new DMEjbException(new ExCode("error.upd.table", tabName), sqlEx);
		}
	}

	/**
	 * This private method checks whether the SCHEME in which the transaction is
	 * being performed allows transfer for receipts. If not allowed, an
	 * exception is thrown.
	 */

	private void checkTransferCreditAllowed(RemitInstrumentInfo remitInstrument) throws DMEjbException {
		OutRemRegister outRemRegister = remitInstrument.getOutRemRegister();
	
		Module mod = AppParams.getModule(remitInstrument.getBankCode(), outRemRegister.getModule());
		// Modules of product type OT skip the scheme check; for others the scheme must allow
		// transfer receipts or the credit is refused.
		if (!mod.getProductType().equalsIgnoreCase("OT")) {
			String branch = remitInstrument.getBranchCode();
			// Remote transactions look the scheme up under the register's branch instead of the
			// current one.
			if (remitInstrument.isRemoteFlag()) {
				branch = remitInstrument.getOutRemRegister().getBranch();
			}
			
			if (!AppParams.getImplementedScheme(remitInstrument.getBankCode(), branch, outRemRegister.getModule(), outRemRegister.getScheme())
					.allowTransferReceipt()) {
				throw new DMEjbException(new ExCode("transfer.credit.not.allowed.for.scheme"));
			}
		}
	}

	/**
	 * Builds the remittance account key from the register's bank, module, scheme and account
	 * number with the info's branch code, attaches the account ISN and returns the same info
	 * object.
	 */
	private RemitInstrumentInfo setRemitAccountKey(RemitInstrumentInfo remitInstrument) {
		OutRemRegister outRemRegister = remitInstrument.getOutRemRegister();
		String branch = remitInstrument.getBranchCode();
		if (remitInstrument.isRemoteFlag()) {
			branch = remitInstrument.getBranchCode();
		}
		AccountKey remitAccountKey = new AccountKey(outRemRegister.getBank(), branch, outRemRegister.getModule(),outRemRegister.getScheme(), outRemRegister.getAcctNo());
		remitAccountKey.setAcctISN(outRemRegister.getAcctIsn());
		remitInstrument.setRemitAcctKey(remitAccountKey);
		return remitInstrument;
	}
	 public RemitInstrumentInfo fetchInwardPaymentDetailsForAuth(RemitInstrumentInfo remitInstrument) throws RemoteException {
			InRemRegister inRemRegister = null;
			InstrumentType instrumentType = null;
			InwardBatchHeader inwardBatchHdr = new InwardBatchHeader();
			String modeOfPayment = null;
			inRemRegister = fetchInRemRegister(remitInstrument.getOutRemRegister());
			instrumentType = fetchInstrumentType(remitInstrument.getBankCode(), remitInstrument.getOutRemRegister().getInstrumentCode());
			// The cancel check runs before the inward remit flag is tested, so a cancelled entry
			// is reported as cancelled even when the instrument type forbids inward remittance.
			checkNotMarkedCancelled(remitInstrument.getOutRemRegister());
			if (instrumentType.isInwardRemitAllowed() == false) {
				Object object[] = { "INSTRUMENTTYPES" };
				throw new DMEjbException(new ExCode("no.recs.in.table", object));
			}

			if (inRemRegister != null) {
				inRemRegister = populateInRemRegisterDescs(inRemRegister, instrumentType.getInstrumentOfType());
				remitInstrument.setInRemRegister(inRemRegister);
				modeOfPayment = inRemRegister.getModeOfPayment();
				// Compares the register's creating user with the authorizing user before any batch
				// check.
				getTxnMgr().canCreateAuthSame(remitInstrument.getBankCode(), remitInstrument.getBranchCode(), inRemRegister.getUserId(), remitInstrument
						.getUserCode());
				// Only L payments need a tallied inward batch; for other modes the empty header
				// created above is set on the info object.
				if (modeOfPayment != null && modeOfPayment.equals("L")) {
					inwardBatchHdr = fetchInwardBatchHeader(remitInstrument.getBankCode(), remitInstrument.getBranchCode(),
							inRemRegister.getClearingTypeCode(), inRemRegister.getInwardBatchNo(), remitInstrument.getCurrentDate());
					checkBatchTallied(inwardBatchHdr, inRemRegister.getInwardBatchNo());
				}
				remitInstrument.setInwardBatchHdr(inwardBatchHdr);
				return populateTokenNo(remitInstrument);
			} else {
				throw new DMEjbException(new ExCode("no.instrument.pending.for.inward.payment"));
			}

		}
	
	 
	 /**
		 * This method is to check whether the entry is marked cancelled, if it is
		 * already marked cancelled inward posting cannot be done.
		 * 
		 */
		private void checkNotMarkedCancelled(OutRemRegister outRemRegister) throws RemoteException {
			if (isMarkedCancelled(outRemRegister)) {
				throw new DMEjbException(new ExCode("instrument.entry.is.marked.cancel"));
			}

		}

		/**
		 * This method counts the records in the OUTREMHISTORY table based on BANK,BRANCH,INSTRUMENTCODE,INSTRUMENTSERIES,INSTRUMENTNO,REGISTERSERIALNO
		 * whose ACTION is either C or D
		 */
		private boolean isMarkedCancelled(OutRemRegister outRemRegister) throws RemoteException {

			QueryByExample queryEx = null;
			OutRemHistory outRemHistoryTemp = null;
			int rowCount = 0;
			boolean cancelled = false;
			queryEx = new QueryByExample();
			outRemHistoryTemp = (OutRemHistory) queryEx.makeExamplePO(outRemHistoryClass == null ? (outRemHistoryClass = classForName("dm.persist.remit.OutRemHistory"))
					: outRemHistoryClass);
			outRemHistoryTemp.setBank(outRemRegister.getBank());
			outRemHistoryTemp.setBranch(outRemRegister.getBranch());
			outRemHistoryTemp.setInstrumentCode(outRemRegister.getInstrumentCode());
			outRemHistoryTemp.setInstrumentSeries(outRemRegister.getInstrumentSeries());
			outRemHistoryTemp.setInstrumentNo(outRemRegister.getInstrumentNo());
			outRemHistoryTemp.setRegisterSerialNo(outRemRegister.getRegisterSerialNo());
			// Action holds both codes as one quoted, comma separated list and is passed to
			// addRestriction, so the count covers history rows whose action is C or D; any count
			// above zero marks the entry cancelled.
			outRemHistoryTemp.setAction("'C'" + " , " + "'D'");
			queryEx.addRestriction("Action", RestrictionConstants.IN_CONDITION);
			try {
				rowCount = getDataMgr().getCountRows(queryEx);
			} catch (SQLException e) {
				throw new DMEjbException(new ExCode("error.fetch.count.rows"));
			}
			if (rowCount > 0)
				cancelled = true;
			return cancelled;
		}

	/**
	 * This private method checks whether inward clearing batch has been tallied.
	 * An exception is thrown if the batch has a status other than tallied.
	 */
	private boolean checkBatchTallied (InwardBatchHeader inBatchHdr, long inwardBatchNo) throws DMEjbException {
		// A null status passes; only a status other than T throws, and the method never returns
		// false.
		if (inBatchHdr.getStatus() != null) {
			if (!inBatchHdr.getStatus().equals("T")) {
				throw new DMEjbException(new ExCode("batch.is.not.yet.tallied.for.batch.no",
						new Object[] { String.valueOf(inwardBatchNo) }));
			} else {
				return true;
			}
		}
		return true;
	}
	/**
	 * This method populates the RemitInstrumentInfo object with the token
	 * number of the cash batch when the inward instrument is paid in cash.
	 */
	private RemitInstrumentInfo populateTokenNo(RemitInstrumentInfo remitInstrument) throws RemoteException {
		CashTxnBatchHdr cashTxnBatchHdr = null;
		// A token number is set only for cash payments whose cash batch header is found; otherwise
		// it stays as it was.
		if (remitInstrument.getInRemRegister().getModeOfPayment().equals("C")) {
			cashTxnBatchHdr = getCashMgr().fetchCashBatchHeader(remitInstrument.getBankCode(),
					remitInstrument.getBranchCode(), remitInstrument.getInRemRegister().getPaymentBatchNo(),
					remitInstrument.getCurrentDate());
			if (cashTxnBatchHdr != null) {
				remitInstrument.setTokenNo(cashTxnBatchHdr.getTokenNo());
			}
		}
		return remitInstrument;
	}

	/**
	 * This method fetches the inwardremitregister BASED ON THE BANK , BRANCH ,
	 * INSTRUMENT CODE , INSTRUMENT SERIES , INSTRUMENTNO
	 * ,REGISTERSEIRIAL NUMBER AND INSTRUMENT STATUS ='E'
	 */
	private InRemRegister fetchInRemRegister(OutRemRegister outRemRegister) throws RemoteException {
		InRemRegister inRemRegister = null;
		QueryByExample queryEx = new QueryByExample();
		InRemRegister inRemRegTemp = (InRemRegister) queryEx.makeExamplePO(inRemRegisterClass == null ? (inRemRegisterClass = classForName("dm.persist.remit.InRemRegister"))
				: inRemRegisterClass);
		inRemRegTemp.setBank(outRemRegister.getBank());
		inRemRegTemp.setBranch(outRemRegister.getBranch());
		inRemRegTemp.setInstrumentCode(outRemRegister.getInstrumentCode());
		inRemRegTemp.setInstrumentSeries(outRemRegister.getInstrumentSeries());
		inRemRegTemp.setInstrumentNo(outRemRegister.getInstrumentNo());
		inRemRegTemp.setRegisterSerialNo(outRemRegister.getRegisterSerialNo());
		inRemRegTemp.setInstrumentStatus("E");
		try {
			inRemRegister = (InRemRegister) getDataMgr().getPO(queryEx);
		} catch (SQLException sqlEx) {
			Object tabName[] = new Object[] { "INREMREGISTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", tabName), sqlEx);
		}
		return inRemRegister;
	}
	/**
	 * This method fetches the InwardBatchHeader object from INWARDBATCHHEADER
	 * table using bank code,branch code, clearing type, batch no, and batch date.
	 * 
	 */
	private InwardBatchHeader fetchInwardBatchHeader(String bankCode, String branchCode, String clearingType, long batchNo, Date batchDate)
			throws RemoteException {
		InwardBatchHeader inBatchHdr = null;
		QueryByExample queryEx = new QueryByExample();
		InwardBatchHeader dailyLogTemplate = (InwardBatchHeader) queryEx.makeExamplePO(inwardBatchHeaderClass == null ? (inwardBatchHeaderClass = classForName("dm.persist.trans.InwardBatchHeader"))
				: inwardBatchHeaderClass);
		dailyLogTemplate.setBank(bankCode);
		dailyLogTemplate.setBranch(branchCode);
		dailyLogTemplate.setClearingType(clearingType);
		dailyLogTemplate.setBatchNo(batchNo);
		dailyLogTemplate.setBatchDate(batchDate);
		try {
			inBatchHdr = (InwardBatchHeader) getDataMgr().getPO(queryEx);
			// The not-found exception is not an SQLException, so it leaves the method as is; this
			// method never returns null.
			if (inBatchHdr == null) {
				throw new DMEjbException(new ExCode("no.recs.in.table", new Object[] { "INWARDBATCHHEADER" }));
			}
		} catch (SQLException sqlEx) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] { "INWARDBATCHHEADER" }), sqlEx);
		}
		return inBatchHdr;
	}

	/**
	 * This method checks whether the rejection code specified while depositing
	 * or authorizing inward instruments is valid. The rejection code is valid
	 * if a corresponding record exists for the given rejection code in the
	 * REJECTIONCODES table.
	 */
	private boolean validateRejectionCode(String bankCode, String rejectionCode, String inwardOutward) throws RemoteException {
		RejectionCode rejectionCodeRec = null;
		QueryByExample queryEx = new QueryByExample();
		RejectionCode rejectionCodeTemp = (RejectionCode) queryEx
				.makeExamplePO(rejectionCodeClass == null ? (rejectionCodeClass = classForName("dm.persist.trans.RejectionCode"))
						: rejectionCodeClass);
		rejectionCodeTemp.setBank(bankCode);
		rejectionCodeTemp.setRejectionCode(rejectionCode);
		rejectionCodeTemp.setInwardOutward(inwardOutward);
		try {
			rejectionCodeRec = (RejectionCode) getDataMgr().getPO(queryEx);
		} catch (SQLException sqlEx) {
			Object tabName[] = new Object[] { "REJECTIONCODES" };
			throw new DMEjbException(new ExCode("error.fetch.table", tabName), sqlEx);
		}
		// The method either returns true or throws, so callers need not test the result.
		if (rejectionCodeRec == null) {
			Object param[] = new Object[] { rejectionCode };
			throw new DMEjbException(new ExCode("invalid.rejection.code", param));
		}
		return true;
	}
	/**
	 * This method authorizes the inward payment of an instrument. For local
	 * clearing the rejection code and the inward batch detail are validated;
	 * rejected instruments are checked before authorization. The payment
	 * batch number is set on the info object and the payment is reconciled
	 * when the bank requires reconciliation.
	 */
	public RemitInstrumentInfo doInwardPaymentAuth(RemitInstrumentInfo remitInstrument) throws RemoteException {
		String txnIndicator = "";
		long acctIsn = 0;
		// For L the rejection code object must be present; its code is checked against the inward
		// clearing codes and an unknown code throws.
		if (remitInstrument.getInRemRegister().getModeOfPayment().equals("L")) {
			validateRejectionCode(remitInstrument.getBankCode(), remitInstrument.getRejectionCode().getRejectionCode(),
					RejectionCode.INWARD_CLEARING);
		}
		// Action 10 adds the stop check and the inward posting check before the batch is locked.
		if (remitInstrument.getAction() == 10) {
			// Check whether the instrument is stopped before allowing the
			// inward instrument to be rejected
			checkInstrumentNotStopped(remitInstrument);
			// check instrument posted inward or not
			validateRejectable(remitInstrument.getOutRemRegister());
		}
		// The batch lock is taken before the inward batch detail is read and the payment is
		// authorized.
		lockInwardPaymentBatch(remitInstrument);
		if (remitInstrument.getInRemRegister().getModeOfPayment().equals("L")) {
			InwardBatchDetail inwrdBatchDtl = fetchInwardBatchDetail(remitInstrument);
			if (inwrdBatchDtl != null) {
				acctIsn = inwrdBatchDtl.getAcctIsn();
				String status = inwrdBatchDtl.getStatus();
				// A missing detail row passes; a row that exists must carry a non-blank status and
				// a non-zero account ISN.
				if (status == null || status.trim().equals("") || acctIsn == 0) {
					Object obj[] = { new Long(acctIsn), status, "INWARDBATCHDETAIL" };
					throw new DMEjbException(new ExCode("acctisn.or.status.is.not.present.in.inwardbatchdetail", obj));
				}
			}
		}
		authorizeInwardPayment(remitInstrument);
		String bankCode = remitInstrument.getBankCode();
		long batchNo = 0;
		// The payment batch number is copied onto the info object only after authorization, and
		// recon runs only when the bank parameter asks for it.
		if (remitInstrument.getInRemRegister() != null) {
			batchNo = remitInstrument.getInRemRegister().getPaymentBatchNo();
			remitInstrument.setBatchNo(batchNo);
		}
		if (AppParams.getBankParam(bankCode).isReconRequired()) {
			updateBranchReconForInRem(remitInstrument);
		}
		return remitInstrument;
	}
	
	/**
	 * This method is used to fetch the record from inwardBatchdetail for the passed batchno , bank , branch , series, instrumentNo and inward transaction number.
	 */
	
	private InwardBatchDetail fetchInwardBatchDetail(RemitInstrumentInfo remitInstrument) throws RemoteException {
		InwardBatchDetail inBatchDetail = null;
		QueryByExample queryEx = new QueryByExample();
		InwardBatchDetail inwardBatchTemp = (InwardBatchDetail) queryEx.makeExamplePO(inwardBatchDetailClass == null ? (inwardBatchDetailClass = classForName("dm.persist.trans.InwardBatchDetail"))
				: inwardBatchDetailClass);
		inwardBatchTemp.setBank(remitInstrument.getBankCode());
		inwardBatchTemp.setBranch(remitInstrument.getBranchCode());
		inwardBatchTemp.setBatchNo(remitInstrument.getBatchNo());
		inwardBatchTemp.setSeries(remitInstrument.getOutRemRegister().getInstrumentSeries());
		inwardBatchTemp.setInstrumentNo(remitInstrument.getOutRemRegister().getInstrumentNo());
		// The inward transaction number is matched against the register's payment batch number,
		// which holds the inward transaction number for L payments.
		inwardBatchTemp.setInwardTransactionNo(remitInstrument.getInRemRegister().getPaymentBatchNo());
		try {
			inBatchDetail = (InwardBatchDetail) getDataMgr().getPO(queryEx);
		} catch (SQLException sqlEx) {
			Object tabName[] = new Object[] { "INWARDBATCHHEADER" };
			throw new DMEjbException(new ExCode("error.fetch.table", tabName), sqlEx);
		}
		return inBatchDetail;
	}

	/**
	 * This method deletes the transactions for an outward remittance transfer
	 * which is being reversed: any instrument charge transactions, the
	 * transfer details and header, and the branch recon entries. The cheque
	 * leaf status is updated if the debit used a leaf, and the shadow balances
	 * of the debited accounts are adjusted.
	 */
	public void deleteOutwardRemitTransfer(TransferDetail[] transferDetails) throws RemoteException {

		TransferDetail[] transferDetailsCopy = null;

		// The first detail supplies bank, branch, batch and module for the whole reversal, so the
		// array must hold at least one element.
		String bank = transferDetails[0].getBank();
		String branch = transferDetails[0].getBranch();
		long batchNo = transferDetails[0].getBatchNo();
		String module = transferDetails[0].getModule();

		Module moduleRec = AppParams.getModule(bank, module);
		String prodType = moduleRec.getProductType();

		// delete charges collected if any
		if (existsInstrumentChargeTxn(bank, branch, batchNo, "T")) {
			deleteInstrumentChargesTxn(bank, branch, batchNo, "T", 0L);
		}

		// update the leaf status if the debit was made with a cheque leaf
		if (!Module.compareProductType(prodType, Module.MODULE_TYPE_OT)) {
			transferDetailsCopy = getTransferMgr().fetchTransferDetails(bank, branch, batchNo, "TRDR");
			long inst = transferDetailsCopy[0].getInstrumentNo();
			if (inst > 0) {
				long acctIsn = transferDetailsCopy[0].getAcctIsn();
				getInstrumentMgr().modifyChequeStatusOfLeaf(acctIsn, "I", null, inst);
			}

		}

		// delete TRANSFER details and HEADER
		getTransferMgr().deleteTransferDetail(bank, branch, batchNo);
		getTransferMgr().deleteTransferHeader(bank, branch, batchNo);

		Date currentDay = AppParams.getBranchParam(bank, branch).getCurrentDay();
		deleteVoucherHeaderByBatch(bank, branch, currentDay, batchNo);

		// adjust shadow balances to account for deleted transactions
		adjustShadowBalances(transferDetails);

		// delete branch recon entries
		getTransferMgr().deleteBranchRecon(bank, branch, currentDay, "T", batchNo);
	}

	/**
	 * This private method adjusts the shadow balance of the accounts
	 * corresponding to the supplied transactions by removing from the shadow
	 * balance the amount of the transaction if the transaction is a DEBIT. This
	 * method is used only when transactions are being reversed and the shadow
	 * balance needs to be adjusted to reflect the change.
	 */
	private void adjustShadowBalances(TransferDetail[] transferDetails) throws RemoteException {
		// The bank of the first detail is used to look up the module of every detail.
		String bankCode = transferDetails[0].getBank();
		for (int i = 0; i < transferDetails.length; i++) {
			String module = transferDetails[i].getModule();
			String productType = AppParams.getModule(bankCode, module).getProductType();
			String transactionIndicator = transferDetails[i].getTransactionIndicator();
			// Only debits on products not of type 0 are reversed; the amount is negated, so a
			// debit of 1500 is applied as -1500.
			if (!Module.compareProductType(productType, Module.MODULE_TYPE_OT) && transactionIndicator.equalsIgnoreCase("TRDR")) {
				getAccountMgr().updateAccountShadowBalance(transferDetails[i].getAcctIsn(), transferDetails[i].getTransactionIndicator(), productType,
						-transferDetails[i].getTransactionAmount());
			}
		}
	}


    /**
     * Computes the "T" type charges for an outward remittance and stores their totals on
     * remitInfo.
     */
    public RemitInstrumentInfo fetchOWRemitInstrumentCharges(RemitInstrumentInfo remitInfo) throws RemoteException {
        InstrumentType instType = remitInfo.getInstrumentType();
        TransferDetail transferDetail = remitInfo.getTransferDetail();
        Charge[] instChargeCodes = fetchChargeCodes(instType.getBank(),remitInfo.getBranchCode(),instType.getInstrumentCode());

        String bankCode = remitInfo.getBankCode();
        String branchCode = remitInfo.getBranchCode();
        String instCode = instType.getInstrumentCode();
        double defaultChgAmt = 0;
        double actualChgAmt = 0;
        double txnAmount = transferDetail.getTransactionAmount();
        InstrumentChargeTxnLink[] instChargeTxnLink = null;
        GlobalCharge[] globalCharges = null;
        int cnt = 0;
        int ctr2 = 0;
        String transType = "";
        String chargeCode = "";
        if (instType != null && instType.getMultipleInst().equalsIgnoreCase("Y") && remitInfo.getNoOfInstruments() > 0) {
            // Charges are computed on the amount of a single instrument. Example: 900 over 3
            // instruments gives 300. The count check prevents division by zero.
            txnAmount = txnAmount / remitInfo.getNoOfInstruments();
        }
        if(instChargeCodes != null && instChargeCodes.length > 0) {
            for(int i =0;i<instChargeCodes.length;i++) {
                if (instChargeCodes[i].getTransactionType().equalsIgnoreCase("T")) {
                    cnt++;
                }
            }
            // The arrays are sized to the number of "T" charge codes, and ctr2 fills them in
            // order.
            if (cnt > 0) {
                int instChgCount = cnt;
                globalCharges = new GlobalCharge[instChgCount];
                instChargeTxnLink = new InstrumentChargeTxnLink[instChgCount];
                for(int i =0;i<instChargeCodes.length;i++) {
                    if (instChargeCodes[i].getTransactionType().equalsIgnoreCase("T")) {
                        transType = instChargeCodes[i].getTransactionType();
                        globalCharges[ctr2] = new GlobalCharge();
                        instChargeTxnLink[ctr2] = new InstrumentChargeTxnLink();
                        // ctr2 never exceeds i, so this overwrite only reaches positions the loop
                        // has already read.
                        instChargeCodes[ctr2] = fetchChargesInfo(bankCode, branchCode, instChargeCodes[i].getChargeCode());
                        globalCharges[ctr2] = fetchNewChargeDetails(bankCode,branchCode,instCode,txnAmount,instChargeCodes[i].getChargeCode(),transType);
                        instChargeTxnLink[ctr2] = populateInstrumentCharges(globalCharges[ctr2]);
                        defaultChgAmt += globalCharges[ctr2].getChargeAmount();
                        actualChgAmt  = defaultChgAmt;
                        ctr2++;
                    }
                }
            }
        }
        // When there are no "T" charge codes, the charge fields of remitInfo are left unchanged.
        if (instChargeTxnLink != null && instChargeTxnLink.length > 0) {
            remitInfo.setGlobalCharges(globalCharges);
            remitInfo.setInstrChargesTxns(instChargeTxnLink);
            remitInfo.setTotalDefaultChargeAmt(defaultChgAmt);
            remitInfo.setTotalActualChargeAmt(actualChgAmt);
        }
        return remitInfo;
    }

    /**
     * Validates the instrument type for outward remittance in a fixed order, then attaches its
     * general ledger account.
     */
    public RemitInstrumentInfo fetchOutwardRemitInstrument(RemitInstrumentInfo remitInstInfo) throws RemoteException {
        InstrumentType inputInstType = remitInstInfo.getInstrumentType();
        InstrumentType instType = null;
        String bankCode  = remitInstInfo.getBankCode();
        String instrCode = inputInstType.getInstrumentCode();
        String previousCurrencyCode = remitInstInfo.getPrevCurrCode();

        instType = fetchInstrumentType(bankCode,instrCode);
        checkShortDescMatches(instType, remitInstInfo.getShortDesc());
        // The first instrument fixes the currency. Every later instrument must match that currency
        // exactly, including case.
        remitInstInfo = applyPreviousCurrency(instType, previousCurrencyCode, remitInstInfo);
        checkOutwardRemitAllowed(instType);
        String modName = instType.getInstrumentModule();
        Module module = AppParams.getModule(instType.getInstrumentBank(),modName);
        if(module == null) {
            Object[] params = {instrCode};
            throw new DMEjbException(new ExCode("gl.info.not.defined.for.instrument.code",params));
        }else if(!Module.compareProductType(module.getProductType(), Module.MODULE_TYPE_OT)) {
            throw new DMEjbException(new ExCode("instrument.gl.head.not.defined"));
        }

        checkForeignCurrencyForBranch(bankCode, remitInstInfo.getBranchCode(), instType);
        checkForeignCurrencyForUser(remitInstInfo.getUserCode(),remitInstInfo.getBranchCode(), instType);
        // This flag sends the debit and credit transfers through the general ledger key instead of
        // a customer account.
        remitInstInfo.setOTProdType(true);
        remitInstInfo.setInstrumentType(instType);
        // attachGlAccount reads the instrument type from remitInstInfo, so it must be set first.
        remitInstInfo = attachGlAccount(remitInstInfo);
        remitInstInfo.setInstrumentType(instType);
        return remitInstInfo;
    }

    private void checkShortDescMatches(InstrumentType instType, String shortDesc) {
        if(!shortDesc.equalsIgnoreCase(instType.getShortDesc())) {
            throw new DMEjbException(new ExCode("selected.inst.type.and.instcode.type.doesnot.match"));
        }
    }

    private RemitInstrumentInfo applyPreviousCurrency(InstrumentType instType, String previousCurrencyCode, RemitInstrumentInfo remitInstInfo) {
        if(previousCurrencyCode != null){
            if(!previousCurrencyCode.equals(instType.getCurrencyCode())) {
                throw new DMEjbException(new ExCode("please.select.inst.of.same.currency.as.that.of.previous.inst"));
            }
        }else {
            remitInstInfo.setPrevCurrCode(instType.getCurrencyCode());
        }
        return remitInstInfo;
    }

    private void checkForeignCurrencyForBranch(String bankCode, String branchCode, InstrumentType instType) {
        String basecurrencyCode = AppParams.getBranchParam(bankCode,branchCode).getBaseCurrency();
        boolean multiCurrenceAllowed = AppParams.getBranchParam(bankCode,branchCode).isMultiCurrency();
        // The instrument is rejected only when all three hold: its currency differs from the
        // branch base, it allows foreign currency, and the branch is not multi-currency.
        if(!instType.getCurrencyCode().equalsIgnoreCase(basecurrencyCode) && instType.isForeignCurrencyAllowed() && !multiCurrenceAllowed) {
            throw new DMEjbException(new ExCode("other.currency.inst.not.allowed.in.this.branch"));
        }
    }

    private void checkForeignCurrencyForUser(String userCode, String branchCode, InstrumentType instType) throws RemoteException{
        User user = getDailyMgr().fetchUserDetails(null, userCode);
        String basecurrencyCode = AppParams.getBranchParam(instType.getBank(),branchCode).getBaseCurrency();
        // This is the same rule as for the branch, but using the user's multi-currency flag.
        if(!instType.getCurrencyCode().equalsIgnoreCase(basecurrencyCode) && instType.isForeignCurrencyAllowed() && !user.isMultiCurrency()) {
            throw new DMEjbException(new ExCode("other.currency.inst.not.allowed.for.this.user"));
        }
    }

    private void checkOutwardRemitAllowed(InstrumentType instType) {
        if(!instType.isOutwardRemitAllowed()) {
           throw new DMEjbException(new ExCode("outward.remittances.not.allowed.for.this.instrument.type"));
        }
        if(!instType.isTransferCreditAllowed()) {
            throw new DMEjbException(new ExCode("transfer.credit.is.not.allowed.for.this.instrument"));
        }
    }

    /**
     * Posts the debit side of an outward transfer, or rewrites it when it is being modified.
     */
    public RemitInstrumentInfo doOWRemitDebitTransfer(RemitInstrumentInfo remitInfo) throws RemoteException {
        TransferDetail transferDetail = remitInfo.getTransferDetail();
        Voucher[] vouchers = null;
        AccountKey acctKey = new AccountKey();
        VoucherInfo voucherInfo = null;

        // Customer-account instruments post to the customer account; all others post to the
        // general ledger account set by fetchOutwardRemitInstrument.
        if(!remitInfo.isOTProdType()) {
            acctKey = remitInfo.getCustAccount().getAcctKey();
        }else {
            acctKey = remitInfo.getGeneralLedgerDetails().getAcctKey();
        }

        // A new entry generates a single voucher. A modification instead adjusts the existing line
        // and the batch totals.
        if(!remitInfo.isOWXfrRemitModify()) {
            vouchers = new Voucher[1];
            transferDetail.setSerialNo(0);
            vouchers[0] = new Voucher(transferDetail);
            voucherInfo = new VoucherInfo();
            voucherInfo.setAcctCurrency(remitInfo.getAcctCurrencyCode());
            voucherInfo.setBaseCurrency(remitInfo.getBaseCurrency());
            voucherInfo.setTxnCurrency(remitInfo.getTxnCurrencyCode());
            voucherInfo.setBranchCurrDate(remitInfo.getBranchCurrDate());
            voucherInfo.setUserCode(remitInfo.getUserCode());
            voucherInfo.setVouchers(vouchers);

            remitInfo.setVoucherInfo(getAccountMgr().voucherGeneration(voucherInfo,acctKey,transferDetail.getExchangeRate(),false));
        }else {
            remitInfo = reverseAndReapplyTransfer(remitInfo);
        }
        // The cheque leaf is marked "P" only when an instrument number is present.
        if (transferDetail.getInstrumentNo() > 0) {
            getInstrumentMgr().updateChequeLeafStatus(transferDetail.getAcctIsn(), transferDetail.getInstrumentNo(), transferDetail.getSeries(),"P");
        }
        // Recon details are written after the voucher or line update so that the serial lookup
        // sees the current batch.
        updateBranchRecons(remitInfo);
        return remitInfo;
    }

    private void updateBranchRecons(RemitInstrumentInfo remitInfo) throws RemoteException {
        long linNo = 0;
        ReconInfo reconInfo = remitInfo.getReconInfo();
        TransferDetail transferDetail = remitInfo.getTransferDetail();
        // reconInfo is cleared once handled, even when it has no branch recons, so a later call
        // does not insert it again.
        if (reconInfo != null) {
            if (reconInfo.getBranchRecons() != null) {
                linNo = computeReconSerialNo(remitInfo.getGlobalCharges(),transferDetail,remitInfo.isOWXfrRemitModify(),remitInfo.getOldTransferDetail());
                // Only the first branch recon entry gets the amount and direction.
                reconInfo.getBranchRecons()[0].setTransactionAmount(transferDetail.getTransactionAmount());
                // Any indicator other than "TRDR" is recorded as a credit.
                String txnDrCr = transferDetail.getTransactionIndicator().equals("TRDR") ? "D" : "C";
                reconInfo.getBranchRecons()[0].setTransactionDrCr(txnDrCr);
                getTxnMgr().insertBranchReconDetails(reconInfo, transferDetail.getBatchNo(),linNo, "", 0);
            }
            remitInfo.setReconInfo(null);
        }
    }

    private long computeReconSerialNo(GlobalCharge[] charges, TransferDetail transferDetail, boolean owXfrRemitModify, TransferDetail oldTransferDetail) throws RemoteException{
        long linNo = 0;
        // For a credit with charges, the charge lines follow the instrument line. Subtracting the
        // charge count from the last serial gives the instrument line. Example: last serial 7 with
        // 2 charges gives 5.
        long lastSlNo = getTransferMgr().fetchLastSrlNoFromTransDetail(transferDetail.getBank(),transferDetail.getBranch(),transferDetail.getBatchNo(),transferDetail.getBatchCreateDate());
        int chargLength = charges != null ? charges.length : 0;
        if (chargLength > 0 && transferDetail.getTransactionIndicator().equals("TRCR")) {
             lastSlNo = (lastSlNo - chargLength);
        }
        else if(transferDetail.getTransactionIndicator().equals("TRDR") && owXfrRemitModify) {
            lastSlNo = transferDetail.getSerialNo();
        }

        // The recon row stored under the old serial is deleted here. The caller inserts the new
        // row only after this returns.
        if(owXfrRemitModify) {
            getTxnMgr().deleteBranchReconDetails(transferDetail.getBank(), transferDetail.getBranch(),-1,transferDetail.getBatchNo(),oldTransferDetail.getSerialNo());
        }
        return lastSlNo;
    }

    private RemitInstrumentInfo reverseAndReapplyTransfer(RemitInstrumentInfo remitInfo) throws RemoteException {
        TransferDetail transferDetail = remitInfo.getTransferDetail();
        TransferDetail oldTransferDetail = remitInfo.getOldTransferDetail();
        String moduleType = "";

        if(!remitInfo.isOTProdType()) {
            // The old shadow entry is reversed by posting its negated amount. Only
            // customer-account instruments carry a shadow entry.
            moduleType = AppParams.getModule(oldTransferDetail.getBank(),oldTransferDetail.getModule()).getProductType();
            //reverse the account shadow entry
            getAccountMgr().updateAccountShadowBalance(oldTransferDetail.getAcctIsn(),oldTransferDetail.getTransactionIndicator(),moduleType, -oldTransferDetail.getTransactionAmount());
        }
        //fetch the batch header
        TransferHeader transferHeader = getTransferMgr().fetchTransferHeader(transferDetail.getBank(), transferDetail.getBranch(),
                                                                             transferDetail.getBatchNo(),transferDetail.getBatchCreateDate());
        double totDebit = 0.0;
        // The old amount in the batch debit total is replaced by the new one. Example: total 1000,
        // old 200 and new 250 give 1050.
        totDebit = transferHeader.getTotalDebitAmount() - oldTransferDetail.getTransactionAmount() + transferDetail.getTransactionAmount();
        transferHeader.setTotalDebitAmount(totDebit);
        remitInfo.setTotalDebitAmt(totDebit);

        //Updating the Transaction header and Transaction details
        getTransferMgr().updateTransferHeader(transferHeader, true);
        getTransferMgr().updateTransferDetail(transferDetail);

        // The old cheque leaf goes back to "I" before the caller marks the current leaf "P". A
        // changed cheque number therefore releases the old leaf.
        if (oldTransferDetail.getInstrumentNo() > 0) {
            getInstrumentMgr().updateChequeLeafStatus(oldTransferDetail.getAcctIsn(), oldTransferDetail.getInstrumentNo(), oldTransferDetail.getSeries(),"I");
        }
        if(!remitInfo.isOTProdType()) {
            // The module is looked up again for the new detail, because its module can differ from
            // the old one.
            moduleType = AppParams.getModule(transferDetail.getBank(),transferDetail.getModule()).getProductType();
            //corresponding shadow entry
            getAccountMgr().updateAccountShadowBalance(transferDetail.getAcctIsn(), transferDetail.getTransactionIndicator(),moduleType, transferDetail.getTransactionAmount());
        }
        return remitInfo;
    }

    /**
     * Posts the credit side together with one line per positive charge, then adds the voucher
     * header.
     */
    public RemitInstrumentInfo doOWRemitCreditTransfer(RemitInstrumentInfo remitInfo, RemitInstrumentInfo voucherInfo) throws RemoteException {
        TransferDetail transferDetail = remitInfo.getTransferDetail();
        AccountKey acctKey = new AccountKey();

        if(!remitInfo.isOTProdType()) {
            acctKey = remitInfo.getCustAccount().getAcctKey();
        }else {
            acctKey = remitInfo.getGeneralLedgerDetails().getAcctKey();
        }
        if(!remitInfo.isOWXfrRemitModify()){
            remitInfo = createTransferBatch(transferDetail.getBatchNo(), acctKey, remitInfo);
        }else {
            // A modification first removes the old instrument and charge lines, then rebuilds them
            // in the same batch.
            reverseInstrumentCharges(remitInfo);
            remitInfo = createTransferBatch(transferDetail.getBatchNo(), acctKey, remitInfo);
        }
        addVoucherHeader(voucherInfo, remitInfo);
        return remitInfo;
    }

    private RemitInstrumentInfo createTransferBatch(long batchNo, AccountKey acctKey, RemitInstrumentInfo remitInfo) throws RemoteException {
        TransferDetail transferDetail = remitInfo.getTransferDetail();
        long newBatchNo = 0;
        // A batch number of 0 means a new batch, and one is taken from the "B" sequence for the
        // bank and branch.
        if(transferDetail.getBatchNo() == 0) {
            newBatchNo = getMainMgr().getNextSequenceNumber("B", remitInfo.getBankCode(), remitInfo.getBranchCode());
        }else {
            newBatchNo = transferDetail.getBatchNo();
        }
        Voucher[] vouchers = buildVouchers(remitInfo.getGlobalCharges(),transferDetail, newBatchNo);
        VoucherInfo voucherInfo = new VoucherInfo();
        voucherInfo.setAcctCurrency(remitInfo.getAcctCurrencyCode());
        voucherInfo.setBaseCurrency(remitInfo.getBaseCurrency());
        voucherInfo.setTxnCurrency(remitInfo.getTxnCurrencyCode());
        voucherInfo.setBranchCurrDate(remitInfo.getBranchCurrDate());
        voucherInfo.setUserCode(remitInfo.getUserCode());
        voucherInfo.setVouchers(vouchers);

        VoucherInfo retVoucherInfo = getAccountMgr().voucherGeneration(voucherInfo, acctKey,transferDetail.getExchangeRate(), false);
        remitInfo.setVoucherInfo(retVoucherInfo);
        remitInfo.setBatchNo(newBatchNo);
        transferDetail.setBatchNo(newBatchNo);
        String bankCode = remitInfo.getBankCode();
        String branchCode = remitInfo.getBranchCode();
        remitInfo.setTransferDetail(transferDetail);
        //Fetch the Transfer lines and populate the Instrument Charges Transaction with new batch number where ever required
        TransferDetail[] retTransferDetails = null;
        // Lines are read with the branch date returned by voucher generation, not the date the
        // caller supplied.
        retTransferDetails = getTransferMgr().getTransferBatchLines(bankCode,branchCode,remitInfo.getBatchNo(),retVoucherInfo.getBranchCurrDate());
        remitInfo.setTransferDetails(retTransferDetails);
        //populate the charge transactions numbers in the charge transaction lines
        assignChargeTxnNumbers(remitInfo,retVoucherInfo);
       //update the corresponding Branch recon details
        updateBranchRecons(remitInfo);
        return remitInfo;
    }

    private void reverseInstrumentCharges(RemitInstrumentInfo remitInfo) throws RemoteException {
        TransferDetail transferDetail = remitInfo.getTransferDetail();
        TransferDetail oldTransferDetail = remitInfo.getOldTransferDetail();
        String bank = transferDetail.getBank();
        String branch = transferDetail.getBranch();
        long batchNo = transferDetail.getBatchNo();
        long instLineNo = oldTransferDetail.getSerialNo();
        long chargeTxnNo = 0;
        double totAmt = 0.0;
        InstrumentChargeTxnLink[] instChrgLinks = null;

        // The old serial identifies both the instrument line and its charge links. The charge
        // links are fetched by it after the instrument line is deleted.
        deleteTransferDetail(bank,branch,instLineNo,batchNo);
        instChrgLinks = fetchInstrumentChargesTxn(bank, branch,batchNo,null, instLineNo);
        if(instChrgLinks != null && instChrgLinks.length > 0) {
            for(int i = 0 ; i<instChrgLinks.length;i++) {
                chargeTxnNo = instChrgLinks[i].getChargeTransferNo();
                totAmt += instChrgLinks[i].getChargeAmount();
                deleteTransferDetail(bank,branch,chargeTxnNo,batchNo);
            }
            deleteInstrumentChargesTxn(bank, branch, batchNo, "T", instLineNo);
        }
        //fetch the batch header
        TransferHeader transferHeader = getTransferMgr().fetchTransferHeader(transferDetail.getBank(), transferDetail.getBranch(),
                                                                             transferDetail.getBatchNo(),transferDetail.getBatchCreateDate());
        // The credit total drops by the old instrument amount plus all of its charges. Example:
        // 1500 - (1000 + 50) gives 450.
        transferHeader.setTotalCreditAmount(transferHeader.getTotalCreditAmount() - (totAmt + oldTransferDetail.getTransactionAmount()));
        getTransferMgr().updateTransferHeader(transferHeader, true);
        // The serial is cleared before createTransferBatch builds the replacement vouchers.
        transferDetail.setSerialNo(0);
    }

    private void deleteTransferDetail(String bank,
                                       String branch,
                                       long serialNo,
                                       long batchNo) throws RemoteException {

        QueryByExample qbe  = null;
        TransferDetail example = null;
        IDataMgr dataMgr = getDataMgr();

        qbe = new QueryByExample();
        example = (TransferDetail) qbe
                .makeExamplePO(TransferDetail.class);
        example.setBank(bank);
        example.setBranch(branch);
        example.setSerialNo(serialNo);
        example.setBatchNo(batchNo);

        try {
            dataMgr.deletePO(qbe);
        }
        catch (SQLException e) {
            Object[] params = { example.getTableName() };
            throw new DMEjbException(new ExCode("error.deleting.record.from.table", params), e);
        }
    }

    /**
     * Builds the instrument voucher followed by one voucher per charge with a positive amount.
     */
    private Voucher[] buildVouchers(GlobalCharge[] globalCharges, TransferDetail transferDetail,long batchNo){
        int transportLength  = 1;
        int imputedLength = 0;
        int actualTransLength = 0;
        boolean hasInstrumentCharges = false;
        if(globalCharges != null && globalCharges.length > 0) {
            transportLength += globalCharges.length;
            hasInstrumentCharges = true;
        }
        if (globalCharges != null) {
            for (int i = 0; i < globalCharges.length; i++) {
                // Non-positive charges are counted so that no slot is reserved for them. This
                // matches addChargeVouchers, which adds only positive charges.
                if(globalCharges[i].getChargeAmount() <= 0) {
                   actualTransLength ++;
                }
            }
        }
        // Slot 0 is the instrument voucher and each charge with a positive amount gets one more
        // slot. Example: 3 charges, one of them zero, give 1 + 3 - 1 = 3 vouchers.
        imputedLength = transportLength - actualTransLength;
        Voucher[] vouchers = new Voucher[imputedLength];
        vouchers[0] = new Voucher(transferDetail);
        vouchers[0].setBatchNo(batchNo);
        if(hasInstrumentCharges == true) {
            vouchers = addChargeVouchers(globalCharges, vouchers,transferDetail,batchNo);
        }
        return vouchers;
    }

    private Voucher[] addChargeVouchers(GlobalCharge[] globalCharges, Voucher[] vouchers, TransferDetail transferDetail, long batchNo) {
        TransferDetail chargeTransferDetail = null;
        int y = 0;
        for(int i =0 ; i<globalCharges.length;i++) {
            if(globalCharges[i].getChargeAmount() > 0) {
               // Each charge line is a clone, so the instrument detail keeps its own account and
               // amount.
               chargeTransferDetail = (TransferDetail)transferDetail.clone();
               chargeTransferDetail.setModule(globalCharges[i].getGlAcctModule());
               chargeTransferDetail.setScheme(globalCharges[i].getGlAcctScheme());
               chargeTransferDetail.setAcctNo(globalCharges[i].getGlAcctNo());
               chargeTransferDetail.setAcctIsn(globalCharges[i].getGlAcctIsn());
               chargeTransferDetail.setTransactionAmount(globalCharges[i].getChargeAmount());
               // Example: a charge of 20 at an exchange rate of 3.5 gives a local equivalent of
               // 70.
               chargeTransferDetail.setLocalCurrencyEquivalent(globalCharges[i].getChargeAmount() * transferDetail.getExchangeRate());
               // Charge lines are always credits, whatever the direction of the instrument line.
               chargeTransferDetail.setTransactionIndicator("TRCR");
               // y+1 is used because slot 0 already holds the instrument voucher.
               vouchers[y+1] = new Voucher(chargeTransferDetail);
               vouchers[y+1].setBatchNo(batchNo);
               vouchers[y+1].setInstrumentCharges(true);
               y++;
            }
        }
        return vouchers;
    }

    private void assignChargeTxnNumbers(RemitInstrumentInfo remitInfo,VoucherInfo vouInfo) throws RemoteException{

        InstrumentChargeTxnLink[] instChrgsTxns = remitInfo.getInstrChargesTxns();
        TransferDetail instTransferDetail = remitInfo.getTransferDetail();
        TransferDetail[] txnDetails = remitInfo.getTransferDetails();
        TransferDetail txnDetail = null;
        Voucher[] vouchers = vouInfo.getVouchers();
        if(instChrgsTxns!=null && instChrgsTxns.length > 0) {
            long serialNo = 0;
            long txnSerialNo = 0;
            // Index of the last batch line that comes before this call's vouchers. It assumes the
            // fetched lines end with those vouchers. Example: 6 lines and 3 vouchers give y = 2.
            // If that line has serial s, the instrument line is s+1 and the charges are numbered
            // s+2, s+3 and so on.
            int y = txnDetails.length - vouchers.length;
            y = y - 1;
            // When no earlier line exists, the instrument line is numbered 1 and charge numbers
            // start at 2.
            if(y<0) {
               serialNo += 1;
            }else if(y >= 0) {
                txnDetail = txnDetails[y];
                serialNo = txnDetail.getSerialNo() + 1;
            }
            txnSerialNo = serialNo + 1;
            for(int z=0;z<instChrgsTxns.length;z++) {
                instChrgsTxns[z].setBatchNo(instTransferDetail.getBatchNo());
                instChrgsTxns[z].setInstrumentCode(instTransferDetail.getInstrumentType());
                instChrgsTxns[z].setChargeTransferNo(txnSerialNo);
                txnSerialNo += 1;
                instChrgsTxns[z].setInstrumentSerialNo(serialNo);
                // Links with a non-positive amount still use up a charge transfer number, but
                // their default amount is set to zero.
                if (instChrgsTxns[z].getChargeAmount() <= 0.00) {
                    instChrgsTxns[z].setDefaultChargeAmount(0.00);
                }
            }
            saveChargeLinksIfAny(instChrgsTxns);
        }
    }

    /**
     * Persists charge links, skipping those with no positive amount.
     */
    public void saveInstrumentChargeTxns(InstrumentChargeTxnLink[] instrChargeTxnLink) throws RemoteException{
        IDataMgr dataMgr = getDataMgr();
        try{
            int newlength = 0;
            long chargetranNo = 0l;
            int i = 0;
            // Only links with a positive amount are inserted. The first pass sizes the array and
            // the second fills it in order.
            for (int j = 0; j < instrChargeTxnLink.length; j++) {
                if (instrChargeTxnLink[j].getChargeAmount() > 0.00) {
                    newlength++;
                }
            }
            InstrumentChargeTxnLink[] instrChargeTxnLink2 = new InstrumentChargeTxnLink[newlength];
            for (int j = 0; j < instrChargeTxnLink.length; j++) {
                if (instrChargeTxnLink[j].getChargeAmount() > 0.00) {
                    instrChargeTxnLink2[i] = instrChargeTxnLink[j];
                    i++;
                }
            }

            dataMgr.insertPOBatch(instrChargeTxnLink2);
        }catch (SQLException ex) {
            Object[] params = {"INSTRCHRGTXNLNK"};
            throw new DMEjbException(new ExCode("error.ins.table", params), ex);
        }
    }

    private RemitInstrumentInfo attachGlAccount(RemitInstrumentInfo commInfo) throws RemoteException {
        InstrumentType instType = commInfo.getInstrumentType();
        AccountKey generalLedgerKey = new AccountKey(commInfo.getBankCode(), commInfo.getBranchCode(),
                                                     instType.getInstrumentModule(), instType.getInstrumentScheme(),instType.getInstrumentAcctNo());
        GeneralLedger glAcctDetails = getAccountMgr().getGLAcctDetails(generalLedgerKey, true);
        long retAcctISN = glAcctDetails.getAcctIsn();

        instType.setInstrumentGlIsn(retAcctISN);
        instType.setInstrGLDesc(glAcctDetails.getDesc());
        commInfo.setAcctCurrencyCode(glAcctDetails.getCurrencyCode());
        commInfo.setGeneralLedgerDetails(glAcctDetails);
        // The account counts as a head office account when its ISN equals the head office ISN
        // configured for the branch.
        commInfo.setHOAcct(isHeadOfficeAccount(retAcctISN, commInfo.getBankCode(), commInfo.getBranchCode()));
        return commInfo;
    }

    private boolean isHeadOfficeAccount(long acctIsn, String bank, String branchCode){
        boolean headOfficeAcctIsn = false;
        long headOfficeAcct = AppParams.getBranchParam(bank, branchCode).getHeadOfficeAcctIsn();
        if(acctIsn == headOfficeAcct){
            headOfficeAcctIsn = true;
        }
        return headOfficeAcctIsn;
    }

    /**
     * Sets the batch status from whether its debit and credit totals agree, and returns that
     * result.
     */
    public boolean performCrDrAmtTallyForOWXEntry(TransferDetail detail) throws RemoteException {
        String tJournalStatus = "";
        //fetch the Transfer header
        boolean isAmtTally = false;
        TransferHeader transferHeader = getTransferMgr().fetchTransferHeader(detail.getBank(),detail.getBranch(),detail.getBatchNo(),detail.getBatchCreateDate());
        // A batch whose debit and credit totals are equal is marked "T"; any other batch is marked
        // "U".
        if(transferHeader.getTotalDebitAmount() == transferHeader.getTotalCreditAmount()) {
            tJournalStatus = "T";
            isAmtTally = true;
        }else {
            tJournalStatus = "U";
        }
        updateTransferHeaderStatus(detail.getBank(),detail.getBranch(),detail.getBatchNo(),detail.getBatchCreateDate(),tJournalStatus);
        return isAmtTally;
    }

    private void updateTransferHeaderStatus(String bank, String branch, long batchNo, Date batchCreateDate, String status) throws RemoteException {
        TransferHeader transferHeader = new TransferHeader();
        QueryByExample qbe = null;
        // Primitive fields start out null and only the status is set. The example below selects
        // the header by bank, branch, batch and creation date.
        transferHeader.initPrimitivesAsNull();
        transferHeader.setStatus(status);
    	TransferHeader header = null;
        IDataMgr dataMgr = getDataMgr();
        qbe = new QueryByExample();
        header = (TransferHeader) qbe.makeExamplePO(TransferHeader.class);
        header.setBank(bank);
        header.setBranch(branch);
        header.setBatchNo(batchNo);
        header.setBatchCreateDate(batchCreateDate);
        try {
            dataMgr.updatePO(transferHeader,qbe);
        }
        catch (SQLException ex) {
            Object[] params = {"TRANSFERHEADER"};
            throw new DMEjbException(new ExCode("error.upd.table", params), ex);
        }
    }

/*
 * Stateless helper for remittance instruments: charge links, lost and stopped instrument checks,
 * batch locks, and authorisation through stored procedures.
 */

	/**
	 * Class handles for query-by-example, filled on first use by the lookup methods and shared by
	 * every instance of this bean.
	 */
	public static Class cashTxnBatchHdrClass;
	
	/**
	 * Looks up the daily manager home and creates a new bean on every call; remote and create
	 * failures are rethrown as DMEjbException with distinct codes.
	 */
	private IDailyMgr getDailyMgr() {
		EJBHomeCache homeCache = new EJBHomeCache();
		try {
			IDailyMgrHome dailyHome = (IDailyMgrHome) homeCache.getHome("dm.bean.daily.IDailyMgrHome", "IDailyMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			return dailyHome.create();
		} catch (RemoteException ex) {
			throw new DMEjbException(new ExCode("remote.call.failed"), ex);
		} catch (CreateException ex) {
			throw new DMEjbException(new ExCode("home.create.failed"), ex);
		}
	}
	
	/**
	 * Returns the charge links of one batch; an empty or blank transaction type and a serial
	 * number of zero or less widen the match instead of filtering.
	 */
	public InstrumentChargeTxnLink[] fetchInstrumentChargesTxn(String bankCode, String branchCode,long batchNo, String transactionType,long serialNo) throws RemoteException {
		InstrumentChargeTxnLink instrumentChargeTxnLink = null;
		QueryByExample qbe = new QueryByExample();
		instrumentChargeTxnLink = (InstrumentChargeTxnLink) qbe.makeExamplePO(
				instrumentChargeTxnLinkClass == null ? (instrumentChargeTxnLinkClass = classForName("dm.persist.remit.InstrumentChargeTxnLink")) : instrumentChargeTxnLinkClass);
		instrumentChargeTxnLink.setBank(bankCode);
		instrumentChargeTxnLink.setBranch(branchCode);
		instrumentChargeTxnLink.setBatchNo(batchNo);
		if(transactionType != null && transactionType.trim().length() > 0 && !transactionType.trim().equals(""))
			instrumentChargeTxnLink.setTransactionType(transactionType);
		// A serial number of 0 or less means all serials in the batch.
		if(serialNo > 0)
			instrumentChargeTxnLink.setInstrumentSerialNo(serialNo);
			
		try {
			return (InstrumentChargeTxnLink[]) getDataMgr().getPOList(qbe);
		} catch (SQLException sqlEx) {
			Object[] args = new Object[] { "INSTRCHRGTXNLNK" };
			throw new DMEjbException(new ExCode("error.fetch.table", args),sqlEx);
		}
	}

	/**
	 * Action 10 sends "A" and 11 sends "R"; any other action sends an empty string to the
	 * procedure.
	 */
	public void authorizeOrRejectLostInstrument(RemitInstrumentInfo remitInfo) throws RemoteException {

		OutRemRegister outRemRegister = remitInfo.getOutRemRegister();

		String authAction = "";

		if (remitInfo.getAction() == 10) {

			authAction = "A";
		} else if (remitInfo.getAction() == 11) {

			authAction = "R";
		}

		// 8 inputs plus these 2 outputs fill the 10 placeholders of the call, so adding an input
		// also needs a new placeholder.
		int[] outParams = { java.sql.Types.INTEGER, java.sql.Types.VARCHAR };
		Object[] inParams = { 
				remitInfo.getBankCode(), remitInfo.getBranchCode(), authAction, remitInfo.getUserCode(),outRemRegister.getInstrumentCode(),
				outRemRegister.getInstrumentSeries(), new Long(outRemRegister.getInstrumentNo()),outRemRegister.getInstrumentStatus() };

		try {

			getDataMgr().callProcedure("{call DMSP_AuthLostInstrMarkOrRevoke(?,?,?,?,?,?,?,?,?,?)}", inParams,	outParams);

		} catch (SQLException ex) {

			throw new DMEjbException(new ExCode("authorization.failed"), ex);
		}

	}

	/**
	 * Reads the lost-marked register row and the reason from its matching history row; throws
	 * no.recs.in.table when nothing matches, and only the first row is used.
	 */
	public RemitInstrumentInfo fetchLostInstrumentDetailsForAuth(OutRemRegister outRemRegister) throws RemoteException {
		
		RemitInstrumentInfo remitInfo = new RemitInstrumentInfo();
		// quotes in the key values are doubled so they stay inside the SQL string literals
		WhereCondition instCodeCond = new WhereCondition("A.BANK", "'" + String.valueOf(outRemRegister.getBank()).replace("'", "''") + "'");
		instCodeCond.addAndClause("A.BRANCH", "'" + String.valueOf(outRemRegister.getBranch()).replace("'", "''") + "'");
		instCodeCond.addAndClause("A.INSTRUMENTCODE", "'" + String.valueOf(outRemRegister.getInstrumentCode()).replace("'", "''") + "'");
		// The instrument number is numeric, so it is not quoted.
		instCodeCond.addAndClause("A.INSTRUMENTNO", String.valueOf(outRemRegister.getInstrumentNo()));
		instCodeCond.addAndClause("A.INSTRUMENTSERIES", "'" + String.valueOf(outRemRegister.getInstrumentSeries()).replace("'", "''") + "'");
		instCodeCond.addAndClause("A.INSTRUMENTSTATUS", 0, "('L')");
		// These clauses join register A to history B on the full key, and on status equal to
		// history action.
		instCodeCond.addAndClause("A.INSTRUMENTCODE", "B.INSTRUMENTCODE");
		instCodeCond.addAndClause("A.INSTRUMENTNO", "B.INSTRUMENTNO");
		instCodeCond.addAndClause("A.INSTRUMENTSERIES", "B.INSTRUMENTSERIES");
		instCodeCond.addAndClause("A.BANK", "B.BANK");
		instCodeCond.addAndClause("A.BRANCH", "B.BRANCH");
		instCodeCond.addAndClause("A.INSTRUMENTSTATUS", "B.ACTION");
		instCodeCond.addAndClause("A.OFFICERID", 11, "");
		String query_code = "SELECT A.*,B.ACTIONREASON FROM OUTREMREGISTER A, OUTREMHISTORY B ";
		query_code += instCodeCond.toString();
	
		RowSet instTypeRow = null;
		try {

			instTypeRow = getDataMgr().getRowSet(query_code, null);

			if (instTypeRow != null && instTypeRow.first()) {
				// The parameter is replaced by the fetched row, so the caller's object is not
				// changed.
				outRemRegister = new OutRemRegister(instTypeRow);
				remitInfo.setOutRemRegister(outRemRegister);
				remitInfo.setReason(instTypeRow.getString("ACTIONREASON"));
			
			} else {
				Object[] args = new Object[] { "OUTREMREGISTER" };
				throw new DMEjbException(new ExCode("no.recs.in.table", args));
			}
		

		} catch (SQLException e) {
			Object[] args = new Object[] { "OUTREMREGISTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		return remitInfo;
	}

	/**
	 * Builds an unsaved charge link from a global charge after checking that its GL head exists.
	 */
	public InstrumentChargeTxnLink populateInstrumentCharges(GlobalCharge globalCharge) throws RemoteException {
	
		InstrumentChargeTxnLink instrumentChargeTxnLink = new InstrumentChargeTxnLink();
		
		try {
			// The ledger result is not used; the call only checks that the GL head exists, and any
			// DMEjbException from it becomes instrument.gl.head.not.defined.
			fetchGeneralLedger(globalCharge.getBank(), globalCharge.getBranch(),globalCharge.getGlAcctIsn());
		} catch (DMEjbException dmException) {
			throw new DMEjbException(new ExCode("instrument.gl.head.not.defined"), dmException);
		}
	
		instrumentChargeTxnLink.setBank(globalCharge.getBank());	
		instrumentChargeTxnLink.setBranch(globalCharge.getBranch());
		instrumentChargeTxnLink.setModule(globalCharge.getGlAcctModule());
		instrumentChargeTxnLink.setScheme(globalCharge.getGlAcctScheme());
		instrumentChargeTxnLink.setAcctNo(globalCharge.getGlAcctNo());
		instrumentChargeTxnLink.setGlIsn(globalCharge.getGlAcctIsn());
		instrumentChargeTxnLink.setChargeCode(globalCharge.getChargeCode());
		// The same amount goes into both the charge and the default charge, so later edits can be
		// compared with the default.
		instrumentChargeTxnLink.setChargeAmount(globalCharge.getChargeAmount());
		instrumentChargeTxnLink.setTransactionType("T");	
		instrumentChargeTxnLink.setDefaultChargeAmount(globalCharge.getChargeAmount());
		instrumentChargeTxnLink.setChargeCodeDesc(globalCharge.getChargeCodeDesc());
		
		return instrumentChargeTxnLink;
	}
	
	/**
	 * True when at least one charge link exists for the batch and type; unlike the fetch, the type
	 * is always part of the example.
	 */
	private boolean existsInstrumentChargeTxn(String bank, String branch,
			long batchNo, String transactionType) throws RemoteException {
		
		boolean exists = false;
		int count = 0;

		QueryByExample qbe = new QueryByExample();

		InstrumentChargeTxnLink instChgTxnLink = (InstrumentChargeTxnLink) qbe
				.makeExamplePO(instrumentChargeTxnLinkClass == null ? (instrumentChargeTxnLinkClass = classForName("dm.persist.remit.InstrumentChargeTxnLink"))
						: instrumentChargeTxnLinkClass);
		
		instChgTxnLink.setBank(bank);
		instChgTxnLink.setBranch(branch);
		instChgTxnLink.setBatchNo(batchNo);
		instChgTxnLink.setTransactionType(transactionType);

		try {
			count = getDataMgr().getCountRows(qbe);
		} catch (SQLException sqlEx) {
			throw new DMEjbException(new ExCode("error.fetch.count.rows"));
		}

		if (count > 0)
			exists = true;

		return exists;
	}
	
	/**
	 * Deletes charge links of one batch and type; with a serial number of 0 or less every serial
	 * in that batch and type is deleted.
	 */
	public void deleteInstrumentChargesTxn(String bankCode, String branchCode,
			long batchNo, String txnType,long serialNo) throws RemoteException {
		
		QueryByExample qbe = new QueryByExample();
	
		InstrumentChargeTxnLink instChgTxnLink = (InstrumentChargeTxnLink) qbe
				.makeExamplePO(instrumentChargeTxnLinkClass == null ? (instrumentChargeTxnLinkClass = classForName("dm.persist.remit.InstrumentChargeTxnLink"))
						: instrumentChargeTxnLinkClass);

		instChgTxnLink.setBank(bankCode);
		instChgTxnLink.setBranch(branchCode);
		instChgTxnLink.setBatchNo(batchNo);
		instChgTxnLink.setTransactionType(txnType);
		if(serialNo > 0)
			instChgTxnLink.setInstrumentSerialNo(serialNo);
		
		try {
			getDataMgr().deletePO(qbe);
		} catch (SQLException sqlEx) {
			Object[] args = new Object[] { "INSTRCHRGTXNLNK" };
			throw new DMEjbException(new ExCode("error.del.table", args),sqlEx);
		}
	}
	
	
	/**
	 * Check order matters: cancelled wins first, a lost mark counts only when no rejection follows
	 * it, and a duplicate is checked last. If no register row is found, nothing is thrown.
	 */
	private void validateRejectable(OutRemRegister outRemRegister) throws RemoteException{
	
		OutRemRegister queryOutRemRegister = fetchOutRemRegisterByKey(outRemRegister.getBank(),
				outRemRegister.getBranch(), outRemRegister.getInstrumentCode(), outRemRegister.getInstrumentSeries(), outRemRegister.getInstrumentNo());
	
		if(queryOutRemRegister != null){	
			if(hasCancelledHistory(queryOutRemRegister))
				throw new DMEjbException(new ExCode("instrument.cancelled.reject.the.entry"));
			else if(!hasRejectedHistory(queryOutRemRegister)	&& hasLostHistory(queryOutRemRegister))
				throw new DMEjbException(new ExCode("instrument.lost.reject.the.entry"));	
			else if(hasDuplicateHistory(queryOutRemRegister))
				throw new DMEjbException(new ExCode("instrument.is.duplicated.reject.entry"));
		}
	}


	/**
	 * True when the history holds a "C" row for this exact register serial number.
	 */
	private boolean hasCancelledHistory(OutRemRegister outRemRegister) throws RemoteException {
		
		int count = 0;
		boolean cancelled = false;

		QueryByExample qbe = new QueryByExample();

		OutRemHistory outremHistory = (OutRemHistory) qbe.makeExamplePO(outRemHistoryClass == null ? 
						(outRemHistoryClass = classForName("dm.persist.remit.OutRemHistory")):  outRemHistoryClass);

		outremHistory.setBank(outRemRegister.getBank());
		outremHistory.setBranch(outRemRegister.getBranch());
		outremHistory.setInstrumentCode(outRemRegister.getInstrumentCode());
		outremHistory.setInstrumentSeries(outRemRegister.getInstrumentSeries());
		outremHistory.setInstrumentNo(outRemRegister.getInstrumentNo());
		outremHistory.setRegisterSerialNo(outRemRegister.getRegisterSerialNo());
		outremHistory.setAction("C");

		try {
			count = getDataMgr().getCountRows(qbe);

		} catch (SQLException sqlEx) {

			throw new DMEjbException(new ExCode("error.fetch.count.rows"));
		}

		if (count > 0)

			cancelled = true;

		return cancelled;
	}
	
	private boolean hasRejectedHistory(OutRemRegister outRemRegister) throws RemoteException {

		int count = 0;

		boolean exists = false;

		QueryByExample qbe = new QueryByExample();

		OutRemHistory outRemHistory = (OutRemHistory) qbe.makeExamplePO(outRemHistoryClass == null ? 
				(outRemHistoryClass = classForName("dm.persist.remit.OutRemHistory")) : outRemHistoryClass);

		outRemHistory.setBank(outRemRegister.getBank());
		outRemHistory.setBranch(outRemRegister.getBranch());
		outRemHistory.setInstrumentCode(outRemRegister.getInstrumentCode());
		outRemHistory.setInstrumentSeries(outRemRegister.getInstrumentSeries());
		outRemHistory.setInstrumentNo(outRemRegister.getInstrumentNo());
		outRemHistory.setRegisterSerialNo(outRemRegister.getRegisterSerialNo());
		outRemHistory.setAction("R");

		try {

			count = getDataMgr().getCountRows(qbe);

		} catch (SQLException sqlEx) {
			throw new DMEjbException(new ExCode("error.fetch.count.rows"));
		}

		if (count > 0)

			exists = true;

		return exists;
	}
	
	private boolean hasLostHistory(OutRemRegister outRemRegister)throws RemoteException {

		int count = 0;

		boolean exists = false;

		QueryByExample qbe = new QueryByExample();

		OutRemHistory outRemHistory = (OutRemHistory) qbe.makeExamplePO(outRemHistoryClass == null ? 
				(outRemHistoryClass = classForName("dm.persist.remit.OutRemHistory")) : outRemHistoryClass);

		outRemHistory.setBank(outRemRegister.getBank());
		outRemHistory.setBranch(outRemRegister.getBranch());
		outRemHistory.setInstrumentCode(outRemRegister.getInstrumentCode());
		outRemHistory.setInstrumentSeries(outRemRegister.getInstrumentSeries());
		outRemHistory.setInstrumentNo(outRemRegister.getInstrumentNo());
		outRemHistory.setRegisterSerialNo(outRemRegister.getRegisterSerialNo());
		outRemHistory.setAction("L");

		try {

			count = getDataMgr().getCountRows(qbe);

		} catch (SQLException sqlEx) {
			throw new DMEjbException(new ExCode("error.fetch.count.rows"));
		}

		if (count > 0)

			exists = true;

		return exists;
	}
	
	/**
	 * Unlike the other history checks, this one matches the register serial against the old
	 * register serial of "D" rows, meaning rows that name this instrument as their source.
	 */
	private boolean hasDuplicateHistory(OutRemRegister outRemRegister) throws RemoteException {

		int count = 0;
		boolean exists = false;

		QueryByExample qbe = new QueryByExample();

		OutRemHistory outRemHistory = (OutRemHistory) qbe.makeExamplePO(outRemHistoryClass == null ? 
				(outRemHistoryClass = classForName("dm.persist.remit.OutRemHistory")) : outRemHistoryClass);

		outRemHistory.setBank(outRemRegister.getBank());
		outRemHistory.setBranch(outRemRegister.getBranch());
		outRemHistory.setInstrumentCode(outRemRegister.getInstrumentCode());
		outRemHistory.setInstrumentSeries(outRemRegister.getInstrumentSeries());
		outRemHistory.setInstrumentNo(outRemRegister.getInstrumentNo());
		outRemHistory.setOldRegistersrNo(outRemRegister.getRegisterSerialNo());
		outRemHistory.setAction("D");

		try {

			count = getDataMgr().getCountRows(qbe);

		} catch (SQLException sqlEx) {

			throw new DMEjbException(new ExCode("error.fetch.count.rows"));
		}

		if (count > 0)

			exists = true;

		return exists;
	}
	
	/**
	 * Locks the payment batch under prefix "REM" with the batch number as key, e.g. batch 42 gives
	 * key "42". Mode "T" passes the number as the transfer batch and mode "C" as the cash batch,
	 * leaving the other 0. Any other mode, or a batch of 0, takes no lock. The payment mode must
	 * not be null.
	 */
	private void lockInwardPaymentBatch(RemitInstrumentInfo remitInfo) throws RemoteException {

		String bankCode = remitInfo.getBankCode();
		String branchCode = remitInfo.getBranchCode();
		InRemRegister inRemRegister = remitInfo.getInRemRegister();	

		long transferBatchNo = 0;
		long cashBatchNo = 0;
		long batchNo = 0;

		if ( inRemRegister.getModeOfPayment().equals("T")) {

			transferBatchNo = inRemRegister.getPaymentBatchNo();
			batchNo = transferBatchNo;

		} else if (inRemRegister.getModeOfPayment().equals("C")) {

			cashBatchNo = inRemRegister.getPaymentBatchNo();
			batchNo = cashBatchNo;
		}

		if (batchNo > 0) {

			LockInfo lockInfo = new LockInfo();	
			lockInfo.setBankCode(bankCode);
			lockInfo.setBranchCode(branchCode);
			lockInfo.setPrefix("REM");
			lockInfo.setKeys(String.valueOf(batchNo));
			lockInfo.setBranchCurrDate(remitInfo.getCurrentDate());
			getMainMgr().obtainDataBaseLock(lockInfo, cashBatchNo,transferBatchNo);
		}
	}

	/**
	 * Same locking rule as for inward payment, but the batch numbers come from the cancel info and
	 * the mode from its register row.
	 */
	private void lockCancelBatch(RemitCancelInfo remitCancelInfo) throws RemoteException {
		
		OutRemRegister outRemRegister = remitCancelInfo.getOutRemRegister();

		String bankCode = outRemRegister.getBank();
		String branchCode = outRemRegister.getBranch();

		long transferBatchNo = 0;
		long cashBatchNo = 0;
		long batchNo = 0;

		if (outRemRegister.getModeOfPayment().equals("T")) {

			transferBatchNo = remitCancelInfo.getTransferBatchNo();
			batchNo = transferBatchNo;

		} else if (outRemRegister.getModeOfPayment().equals("C")) {

			cashBatchNo = remitCancelInfo.getCashBatchNo();
			batchNo = cashBatchNo;
		}

		if (batchNo > 0) {

			LockInfo lockInfo = new LockInfo();

			lockInfo.setBankCode(bankCode);
			lockInfo.setBranchCode(branchCode);
			lockInfo.setPrefix("REM");
			lockInfo.setKeys(String.valueOf(batchNo));
			lockInfo.setBranchCurrDate(remitCancelInfo.getBranchCurrDate());

			getMainMgr().obtainDataBaseLock(lockInfo, cashBatchNo,transferBatchNo);
		}
	}

	

	/**
	 * Action 10 sends "A" and 11 sends "R"; without a rejection code the code, bank and branch are
	 * sent as empty strings.
	 */
	private void authorizeInwardPayment(RemitInstrumentInfo remitInfo) throws RemoteException {

		QueryByExample qbe = null;

		String authAction = "";

		String rejectionCode = "";
		String rejectionCodeBank = "";
		String rejectionCodeBranch = "";
		String authString = "";

		if (remitInfo.getAction() == 10) {

			authAction = "A";
		} else if (remitInfo.getAction() == 11) {

			authAction = "R";
		}

		OutRemRegister outRemRegister = remitInfo.getOutRemRegister();
		if (remitInfo.getRejectionCode() != null) {

			RejectionCode code = remitInfo.getRejectionCode();

			rejectionCode = code.getRejectionCode();
			rejectionCodeBank = code.getBank();
			rejectionCodeBranch = code.getBranch();
		}

		// 14 inputs plus these 2 outputs fill the 16 placeholders of the call; the order of
		// inParams must follow the procedure's parameters.
		int[] outParams = { java.sql.Types.INTEGER, java.sql.Types.VARCHAR };
		Object[] inParams = {remitInfo.getBankCode(), remitInfo.getBranchCode(),
				remitInfo.getCurrentDate(),authAction, remitInfo.getUserCode(),
				outRemRegister.getInstrumentCode(),outRemRegister.getInstrumentSeries(),
				new Long(outRemRegister.getInstrumentNo()), outRemRegister.getRegisterSerialNo(),rejectionCode, authString, remitInfo.getShortDesc(),rejectionCodeBank, rejectionCodeBranch };

		try {

			getDataMgr().callProcedure("{call DMSP_AUTHINWARDPAYMENT(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}", inParams, outParams);

		} catch (SQLException e) {

			throw new DMEjbException(new ExCode("authorization.failed"), e);
		}
	}
	
	
	/**
	 * Rejects an instrument whose lost-instrument status is "S" or "L", in either case. With no
	 * such record the status stays empty and the check passes. The lookup uses the bank but not
	 * the branch.
	 */
	private void checkInstrumentNotStopped(RemitInstrumentInfo remitInfo) throws RemoteException {
		
		LostInstrument lostInstrument = null;
		String status = "";

		lostInstrument = findLostInstrument(remitInfo.getBankCode(), remitInfo.getOutRemRegister().getInstrumentCode(),
				remitInfo.getOutRemRegister().getInstrumentSeries(), remitInfo.getOutRemRegister().getInstrumentNo());

		if (lostInstrument != null)

			status = lostInstrument.getInstrumentStatus();

		if (status.equalsIgnoreCase("S"))
			throw new DMEjbException(new ExCode("instrument.stopped.reject.this.entry"));
		else if (status.equalsIgnoreCase("L"))
			throw new DMEjbException(new ExCode("instrument.lost.reject.the.entry"));
	}

	private LostInstrument findLostInstrument(String bankCode,String instrumentCode,String instrumentSeries,long instrumentNo)throws RemoteException {

		QueryByExample qbe = new QueryByExample();

		LostInstrument lostInstrument = (LostInstrument) qbe.makeExamplePO(lostInstrumentClass == null ? 
				(lostInstrumentClass = classForName("dm.persist.remit.LostInstrument")) : lostInstrumentClass);

		lostInstrument.setBank(bankCode);
		lostInstrument.setInstrumentCode(instrumentCode);
		lostInstrument.setInstrumentSeries(instrumentSeries);
		lostInstrument.setInstrumentNo(instrumentNo);

		LostInstrument lostInstrumentFetched = null;

		try {
			lostInstrumentFetched = (LostInstrument) getDataMgr().getPO(qbe);

		} catch (SQLException sqlEx) {

			throw new DMEjbException(new ExCode("error.fetch.table"));
		}

		return lostInstrumentFetched;

	}
	

	/**
	 * Returns BATCHNO of the first matching transfer detail row, or 0 when the batch has none.
	 */
	private long findTransferDetailBatchNo(String bankisn, String branchisn,
			long batchSerialNo) throws RemoteException {

		Object[] docLength = { bankisn, branchisn,new Long(batchSerialNo) };

		long batchNo1 = 0;
		try {
			RowSet rowset = getDataMgr(
					).getRowSet(
							"SELECT A.*,B.NAMELONG FROM TRANSFERDETAIL A LEFT OUTER JOIN ACCOUNTMASTER B  ON A.ACCOUNTISN = B.ACCOUNTISN WHERE A.BANK=? AND A.BRANCH=? AND A.BATCHNO= ? ",
							docLength);

			if (rowset.first()) {

				// Moves back and steps forward once, so the cursor rests on the same first row.
				rowset.beforeFirst();
				rowset.next();

				batchNo1 = rowset.getLong("BATCHNO");
			}
			return batchNo1;
		} catch (SQLException e) {
			Object[] args = new Object[] { "TRANSFERDETAIL" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
	}
	
	/**
	 * Returns the transfer batch linked to a cash batch header, or 0 when no header exists.
	 */
	private long getCashTxnTransferBatchNo(String bankCode, String branchCode,long batchNo) throws RemoteException {

		QueryByExample qbe = new QueryByExample();
		CashTxnBatchHdr cashTxnBatchHdr = (CashTxnBatchHdr) qbe.makeExamplePO(
						cashTxnBatchHdrClass==null ? cashTxnBatchHdrClass = classForName("dm.persist.trans.CashTxnBatchHdr"):
							cashTxnBatchHdrClass);
		
		cashTxnBatchHdr.setBank(bankCode);
		cashTxnBatchHdr.setBranch(branchCode);
		cashTxnBatchHdr.setBatchNo(batchNo);
		long transferBatchNo = 0;
		
		try {
			
			cashTxnBatchHdr = (CashTxnBatchHdr) getDataMgr().getPO(qbe);
			if(cashTxnBatchHdr != null)
				transferBatchNo = cashTxnBatchHdr.getTransferBatchNo();		

		} catch (SQLException sqlEx) {

			Object[] args = new Object[] { "CASHTXNBATCHHDR" };
			throw new DMEjbException(new ExCode("error.fetch.table", args),sqlEx);
		}
		return transferBatchNo;

	}
	
	/**
	 * Because the match is on the batch number itself, the result is that number when a link row
	 * exists and 0 otherwise.
	 */
	private long findInstrumentTxnBatchNo(String bankCode,String branchCode, Date batchDate, long batchNo) throws RemoteException {

		QueryByExample qbe = new QueryByExample();

		InstrumentTxnLink instTxnLink = (InstrumentTxnLink) qbe.makeExamplePO(
						instrumentTxnLinkClass==null ? instrumentTxnLinkClass = classForName("dm.persist.remit.InstrumentTxnLink"):
							instrumentTxnLinkClass);

		instTxnLink.setBank(bankCode);
		instTxnLink.setBranch(branchCode);
		instTxnLink.setBatchDate(batchDate);
		instTxnLink.setBatchNo(batchNo);

		long toBatchNo = 0;
		try {

			instTxnLink = (InstrumentTxnLink) getDataMgr().getPO(qbe);

			if (instTxnLink != null)

				toBatchNo = instTxnLink.getBatchNo();
		} catch (SQLException sqlEx) {

			Object[] args = new Object[] { "INSTRTXNLNK" };
			throw new DMEjbException(new ExCode("error.fetch.table", args),sqlEx);
		}
		return toBatchNo;
	}
	
	/**
	 * Passes only when the history row for this action and date exists, its action is "C" and its
	 * officer id is blank. A missing row, another action, or a row already signed by an officer
	 * each raise their own error.
	 */
	private OutRemHistory findCancelRequestHistory(String bankCode,
			String branchCode, String registerSerialNo, String action,
			Date currDate) throws RemoteException {

		QueryByExample qbe = new QueryByExample();
		OutRemHistory outRemHistory = (OutRemHistory) qbe
				.makeExamplePO(outRemHistoryClass == null ? (outRemHistoryClass = classForName("dm.persist.remit.OutRemHistory"))
						: outRemHistoryClass);
		outRemHistory.setBank(bankCode);
		outRemHistory.setBranch(branchCode);
		outRemHistory.setRegisterSerialNo(registerSerialNo);
		outRemHistory.setAction(action);
		outRemHistory.setActionDate(currDate);

		String authStatus = null;

		try {

			outRemHistory = (OutRemHistory) getDataMgr().getPO(qbe);

			if (outRemHistory != null) {

				authStatus = outRemHistory.getAction();

			} else {

				Object[] args = new Object[] { "OUTREMHISTORY" };
				throw new DMEjbException(new ExCode("no.recs.in.table", args));
			}

			if (authStatus == null)

				throw new DMEjbException(new ExCode("instrument.is.not.marked.for.cancellation.auth"));

			else if (authStatus.equalsIgnoreCase("C")
					&& !outRemHistory.getOfficerId().trim().equals(""))

				throw new DMEjbException(new ExCode("instrument.already.authorised"));

			else if (!authStatus.equalsIgnoreCase("C"))

				throw new DMEjbException(new ExCode("instrument.is.not.marked.for.cancellation.auth"));

		} catch (SQLException sqlEx) {

			Object[] args = new Object[] { "OUTREMHISTORY" };
			throw new DMEjbException(new ExCode("error.fetch.table", args),sqlEx);
		}

		return outRemHistory;
	}
	
	/**
	 * Either returns true or throws, never false: any inward register row for the same instrument
	 * and register serial blocks the operation.
	 */
	private boolean checkNotInwardMarked(OutRemRegister outRemRegister) throws RemoteException {

		QueryByExample qbe = new QueryByExample();

		InRemRegister inRemRegister = (InRemRegister) qbe.makeExamplePO(
				inRemRegisterClass == null ? (inRemRegisterClass = classForName("dm.persist.remit.InRemRegister")) : inRemRegisterClass);
		
		inRemRegister.setBank(outRemRegister.getBank());
		inRemRegister.setBranch(outRemRegister.getBranch());
		inRemRegister.setRegisterSerialNo(outRemRegister.getRegisterSerialNo());
		inRemRegister.setInstrumentNo(outRemRegister.getInstrumentNo());
		inRemRegister.setInstrumentCode(outRemRegister.getInstrumentCode());
		inRemRegister.setInstrumentSeries(outRemRegister.getInstrumentSeries());

		int rowCount = 0;

		try {
			rowCount = getDataMgr().getCountRows(qbe);

	
			if (rowCount > 0)
				throw new DMEjbException(new ExCode("instrument.is.already.marked.for.payment.in.inward.remittance"));

		} catch (SQLException se) {
			Object[] args = new Object[] { "INREMREGISTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), se);
		}

		return true;
	}

/*
 * This EJB handles operations for remittance instruments (both
 * inward and outward).
 */

    /**
     * This method generates a serial no. for an instrument that it is
     * registering.
     * 
     * If the serial no is maintained branch wise then this method calls
     * <code>nextBranchSerialNo</code> method. Else it calls
     * <code>resetInstrumentSerialNo</code> and takes the serial no of the
     * instrument type.
     * 
     * @param pBank
     *            String
     * @param pBranch
     *            String
     * @param pInstrumentCode
     *            String
     * @param pRegType
     *            String
     * @param pDraweeBranch
     *            long
     * @return String new serial no
     */
    public String generateRegSerialNo(String pBank, String pBranch, String pInstrumentCode, String pRegType,
            long pDraweeBranch) throws RemoteException {

        long newSrlNo = 0;
        // first get the instrument type
        InstrumentType iType = fetchInstrumentType(pBank, pInstrumentCode);
        // Branch-wise numbering applies only when the flag is "Y" in any case. Every other value
        // uses the instrument-type counter, and a null flag throws NullPointerException.
        if (iType.getSerialNoBranchWise().equalsIgnoreCase("Y"))
            newSrlNo = nextBranchSerialNo(pBank, pBranch, pInstrumentCode, pRegType, pDraweeBranch);
        else {
            // The serial no below is read from the InstrumentType fetched before this call; it is
            // not re-fetched afterwards.
            resetInstrumentSerialNo(pBank, pInstrumentCode);
            newSrlNo = iType.getSerialNo();
        }

        // Prefix and suffix are trimmed and then joined without a separator. Example: prefix "
        // DD", serial 42 and suffix "X " give "DD42X". A null prefix or suffix is left out.
        String newSerialNo = String.valueOf(newSrlNo);
        if (iType.getPrefix() != null)
            newSerialNo = iType.getPrefix().trim().concat(newSerialNo);
        if (iType.getSuffix() != null)
            newSerialNo = newSerialNo.concat(iType.getSuffix().trim());

        return newSerialNo;
    }

    /**
     * This method returns the next serial no for registration, maintained
     * against bank, branch, instrument code and drawee branch numeric. The
     * last inward or outward serial no is used as per registration type.
     * If no record exists yet, a new one is inserted.
     * 
     * @param pBank
     *            String
     * @param pBranch
     *            String
     * @param pInstrumentCode
     *            String
     * @param pRegType
     *            String
     * @param pDraweeBranch
     *            long
     * @return long new serial no for registration
     * @throws RemoteException
     */
    private long nextBranchSerialNo(String pBank, String pBranch, String pInstrumentCode, String pRegType,
            long pDraweeBranch) throws RemoteException {
        long newSrlNo = 0;

        IBRMaster ibrMas = fetchIBRMasterDetails(pBank, pBranch);
        if (ibrMas == null)
            throw new DMEjbException(new ExCode("no.record.found"));
        // A drawee branch of zero or less means none was given. It falls back to the issuing
        // branch's IBR numeric, so "no drawee" and "own branch" share one counter record.
        if (pDraweeBranch <= 0)
            pDraweeBranch = ibrMas.getIbrNumeric();

        // The counter record is keyed by bank, branch, instrument code and drawee IBR numeric. A
        // null result means no counter exists yet for that combination.
        RemitSerialBranchWise rmBrOrInstrRecord = fetchSerialBranchWise(pBank, pBranch, pInstrumentCode, pDraweeBranch);

        long lastInRemSerialNo = 0;
        long lastOutRemSerialNo = 0;

        if (rmBrOrInstrRecord != null) {
            lastInRemSerialNo = rmBrOrInstrRecord.getLastInRemSerialNo();
            lastOutRemSerialNo = rmBrOrInstrRecord.getLastOutRemSerialNo();
            // The value returned below is computed from the counters read before this update, not
            // from the updated row. Example: with a stored last outward serial of 41, the caller
            // gets 42.
            incrementBranchSerialNo(pBank, pBranch, pInstrumentCode, pDraweeBranch, pRegType);
            // A registration type other than "I" or "O" (in any case) returns 0 here, even though
            // the record was updated.
            if (pRegType.equalsIgnoreCase("I"))
                newSrlNo = lastInRemSerialNo + 1;
            else if (pRegType.equalsIgnoreCase("O"))
                newSrlNo = lastOutRemSerialNo + 1;
        } else
            newSrlNo = insertBranchSerialRecord(pBank, pBranch, pInstrumentCode, pDraweeBranch, pRegType);

        return newSrlNo;
    }

    /**
     * Helper method to insert records in the REMSRLNOBRWISE
     * table.
     * 
     * @param pBank
     *            String
     * @param pBranch
     *            String
     * @param pInstrumentCode
     *            String
     * @param pDraweeBranch
     *            long
     * @param pRegType
     *            String
     * @return long
     */
    private long insertBranchSerialRecord(String pBank, String pBranch, String pInstrumentCode, long pDraweeBranch,
            String pRegType) throws RemoteException {
        String[] fields = { "REMSRLNOBRWISE" };
        long newSerialNo = 1;
        RemitSerialBranchWise branchSrlNo = new RemitSerialBranchWise();
        branchSrlNo.setInstrumentCode(pInstrumentCode);
        branchSrlNo.setIbrNumeric(pDraweeBranch);
        branchSrlNo.setBank(pBank);
        branchSrlNo.setBranch(pBranch);
        if (pRegType.equalsIgnoreCase("I"))
            branchSrlNo.setLastInRemSerialNo(newSerialNo);
        else if (pRegType.equalsIgnoreCase("O"))
            branchSrlNo.setLastOutRemSerialNo(newSerialNo);

        try {
            getDataMgr().insertPO(branchSrlNo);
        } catch (SQLException sex) {
            throw new DMEjbException(new ExCode("error.ins.table", fields), sex);
        }
        return newSerialNo;
    }

    /**
     * Increments the branch wise serial no of the instrument, maintained
     * against bank, branch, instrument code and drawee branch. The field
     * incremented depends on the registration type.
     * 
     * @param pBank
     *            String
     * @param pBranch
     *            String
     * @param pInstrumentCode
     *            String Instrument code
     * @param pDraweeBranch
     *            long Drawee branch
     * @param pRegType
     *            String Registration type
     */
    private void incrementBranchSerialNo(String pBank, String pBranch, String pInstrumentCode, long pDraweeBranch,
            String pRegType) throws RemoteException {

        // Generate a qbe for table RemitSerialBranchWise

        QueryByExample qbe = new QueryByExample();
        // The Class object is loaded by name on first use and kept in the static field for later
        // calls. The fields set on this example (bank, branch, instrument code, drawee IBR
        // numeric) select the row to update.
        RemitSerialBranchWise prmAcctBranch = (RemitSerialBranchWise) qbe
                .makeExamplePO(remitSerialBranchWiseClass == null ? (remitSerialBranchWiseClass = classForName("dm.persist.remit.RemitSerialBranchWise")) : remitSerialBranchWiseClass);

        prmAcctBranch.setBank(pBank);
        prmAcctBranch.setBranch(pBranch);
        prmAcctBranch.setInstrumentCode(pInstrumentCode);
        prmAcctBranch.setIbrNumeric(pDraweeBranch);

        // Setup an example for the update operation.
        RemitSerialBranchWise prmAcctBchdExample = new RemitSerialBranchWise();
        // With primitives set to null, only the serial column set below carries a value in the
        // update example, not every primitive at its default 0.
        prmAcctBchdExample.initPrimitivesAsNull();
        // Any registration type other than "I", including an unknown one, updates the outward
        // column.
        String fieldName = "LastOutRemSerialNo"; //default=LastOutRemSerialNo
        if (pRegType.equalsIgnoreCase("I")) {
            prmAcctBchdExample.setLastInRemSerialNo(1);
            fieldName = "LastInRemSerialNo";
        } else if (pRegType.equalsIgnoreCase("O"))
            prmAcctBchdExample.setLastOutRemSerialNo(1);

        prmAcctBchdExample.setSelfIncrement(fieldName);
        qbe.handleNullFor(fieldName);

        try {
            getDataMgr().updatePO(prmAcctBchdExample, qbe);
        } catch (SQLException sex) {
            throw new DMEjbException(new ExCode("error.updating.accountmaster"), sex);
        }
    }

    /**
     * This method fetches instrument types for which transfer credit is
     * allowed, for cash remittance.
     * 
     * @param pBank
     *            String
     * @param pBranch
     *            String
     * @param pCriteria
     *            String Criteria
     * @return RangeConstraints[] Array of range constraints
     */
    public RangeConstraints[] fetchInstrumentTypesForCashRemittance(String pBank, String pBranch, String pCriteria)
            throws RemoteException {
        String qry = "SELECT DISTINCT A.SHORTDESC,A.LONGDESC FROM RANGECONSTRAINTS  A, " + "INSTRUMENTTYPES B ";
        // Get the where clause for the query
        WhereCondition where = buildInstrumentTypeCondition(pBank, pBranch, pCriteria, true);
        // only instrument types allowing transfer credit
        where.addAndClause("TRNSFRCRALLOWED", "'Y'");
        String query = qry + where.toString();

        return fetchRangeConstraints(query, (Object[]) null);
    }

    /**
     * This method fetches rate type details by passing the table name and column name.
     * <p>
     * 
     * @param pTableName
     *            String
     * @param pColumnName
     *            String
     * @return RangeConstraints[] Array of range constraints
     */
    public RangeConstraints[] fetchRateTypeDetails(String pTableName, String pColumnName) throws RemoteException {
        String qry = "SELECT * FROM RANGECONSTRAINTS ";

        // append the where clause on table and column name
        qry += "WHERE UPPER(TABLENAME) = ? AND " + "UPPER(COLUMNNAME)= ? ORDER BY SHORTDESC";
        Object[] columns = { pTableName, pColumnName };
        return fetchRangeConstraints(qry, columns);
    }

    /**
     * This method retrieves instrument charges for a remit transaction from InstrumentChargeTxnLink.
     * 
     * @param pBank
     *            - Bank
     * @param pBranch
     *            - Branch
     * @param pBatchNo
     *            - batch no.
     * @param pTxnType
     *            - transaction type, ignored if empty
     * @param pTxnNo
     *            - instrument serial no, ignored if not positive
     * @param pChargeCode
     *            - charge code of instrument charge collected
     * @return InstrumentChargeTxnLink
     */
    public InstrumentChargeTxnLink fetchInstrumentCharges(String pBank, String pBranch, long pBatchNo,
            String pTxnType, long pTxnNo, String pChargeCode) throws RemoteException {
        InstrumentChargeTxnLink nlink = null;
        QueryByExample qbe = new QueryByExample();
        InstrumentChargeTxnLink link = (InstrumentChargeTxnLink) qbe.makeExamplePO(instrumentChargeTxnLinkClass == null ? (instrumentChargeTxnLinkClass = classForName("dm.persist.remit.InstrumentChargeTxnLink")) : instrumentChargeTxnLinkClass);
        link.setBank(pBank);
        link.setBranch(pBranch);
        link.setBatchNo(pBatchNo);
        // A null or blank transaction type is left off the example so it does not restrict the
        // match. A serial no of zero or less is also left off below.
        if (pTxnType != null && pTxnType.trim().length() > 0 && !pTxnType.trim().equals(""))
            link.setTransactionType(pTxnType);
        if (pTxnNo > 0)
            link.setInstrumentSerialNo(pTxnNo);
        link.setChargeCode(pChargeCode);
        try {
            // A missing record raises no.recs.in.table instead of returning null. DMEjbException
            // is unchecked (the assert methods throw it without declaring it), so it passes
            // through the SQLException catch unchanged.
            nlink = (InstrumentChargeTxnLink) getDataMgr().getPO(qbe);
            if (nlink == null)
                throw new DMEjbException(new ExCode("no.recs.in.table", new String[] { "INSTRCHRGTXNLNK" }));
        } catch (SQLException sex) {
            throw new DMEjbException(new ExCode("error.fetch.table", new String[] { "INSTRCHRGTXNLNK" }), sex);
        }
        return nlink;
    }

    /**
     * Validates the instrument for duplicate issue and returns its details
     * together with its instrument type and the branch's default state and
     * country descriptions.
     * 
     * @param pRemitCancelInfo
     *            OutRemRegister The instrument entered by the user
     * @param pWithDeno
     *            boolean Whether foreign currency instruments are allowed
     *            for the user.
     * @return <code>RemitCancelInfo</code> which will be used to actually
     *         list the value
     */

    public RemitCancelInfo getDuplicateInstrumentDetails(OutRemRegister pRemitCancelInfo, boolean pWithDeno)
            throws RemoteException {
        RemitCancelInfo info = new RemitCancelInfo();
        String stateDesc = null;
        String countryDesc = null;
        OutRemRegister outRemRegister = null;

        /*
         * get the instrument type record for the given instrument type, throws
         * if the instrument is not valid for duplicate issue
         */

        InstrumentType lInstruType = validateInstrumentForDuplicate(pRemitCancelInfo, pWithDeno);

        outRemRegister = fetchOutRemRegister3(pRemitCancelInfo.getBank(), pRemitCancelInfo.getBranch(),
                pRemitCancelInfo.getInstrumentCode(), pRemitCancelInfo.getInstrumentSeries(),
                pRemitCancelInfo.getInstrumentNo());
        checkNotMarkedLost(pRemitCancelInfo.getBank(), pRemitCancelInfo.getBranch(),
                pRemitCancelInfo.getRegisterSerialNo(), pRemitCancelInfo.getInstrumentCode());
        checkRegisterNotCancelledOrPaid(pRemitCancelInfo);
        checkNotInwardMarked(pRemitCancelInfo);
        // descriptions of the branch's default country and state
        String defaultCountry = AppParams.getBranchParam(pRemitCancelInfo.getBank(), pRemitCancelInfo.getBranch()).getDefaultCountry();
        String defaultState = AppParams.getBranchParam(pRemitCancelInfo.getBank(), pRemitCancelInfo.getBranch()).getDefaultState();
        countryDesc = getMainMgr().getCountryDesc(defaultCountry);
        stateDesc = getMainMgr().getStateDesc(defaultState, defaultCountry);

        outRemRegister.setShortDesc(pRemitCancelInfo.getShortDesc());
        info.setStateCodeDesc(stateDesc);
        info.setCountryCodeDesc(countryDesc);

        /*
         * populate the RemitCancelInfo object with the retrieved instrument
         * type and register, and return it
         */
        info.setInstrumentType(lInstruType);
        info.setOutRemRegister(outRemRegister);
        return info;
    }

    private InstrumentType validateInstrumentForDuplicate(OutRemRegister pRemitCancelInfo, boolean pWithDeno)
            throws RemoteException {
        InstrumentType lInstruType = null;

        String lBank = pRemitCancelInfo.getBank();
        String lBranch = pRemitCancelInfo.getBranch();
        validateInstrumentCode2(lBank, pRemitCancelInfo.getInstrumentCode());
        lInstruType = fetchInstrumentType(lBank, pRemitCancelInfo.getInstrumentCode());
        // The short descriptions are compared ignoring case. The value copied to the register
        // later comes from the input, which this check has already tied to the type.
        if (!lInstruType.getShortDesc().equalsIgnoreCase(pRemitCancelInfo.getShortDesc()))
            throw new DMEjbException(new ExCode("invalid.instrument.code.for.entered.instrument.type"));

        // check whether duplicate issue of instruments is allowed with this
        // instrument type
        assertDuplicateIssueAllowed(lInstruType.isDenomRequired());
        // check whether outward remittance is allowed with this
        // instrument type
        assertOutwardRemitAllowed(lInstruType.isOutwardRemitAllowed());
        // if the instrument is denominated in foreign currency, then check
        // whether foreign currency instruments are allowed for the user/branch
        // also
        String lBaseCcy = AppParams.getBranchParam(lBank, lBranch).getBaseCurrency();
        boolean isBranchForgnCcyAllowed = AppParams.getBranchParam(lBank, lBranch).isMultiCurrency();
        // The foreign-currency checks run only when the instrument currency differs from the
        // branch base currency (compared ignoring case). The branch rule is checked before the
        // user rule, so a branch without multi-currency reports the branch error even if the user
        // also lacks the right.
        if (!lInstruType.getCurrencyCode().equalsIgnoreCase(lBaseCcy)) {
            assertForeignCurrencyAllowed(isBranchForgnCcyAllowed, pWithDeno);
        }

        return lInstruType;
    }

    /**
     * Raise DM exception if the instrument type requires denominations, as
     * duplicate issue is then not allowed.
     * 
     * @param isDuplicateAllowed
     *            boolean - If true, throw DM exception
     */
    private void assertDuplicateIssueAllowed(boolean isDuplicateAllowed) {
        if (isDuplicateAllowed) {
            throw new DMEjbException(new ExCode("duplicate.issue.of.instrument.not.allowed"));
        }
    }

    /**
     * Raise DM exception if outward remittance is not allowed for the instrument
     * type
     * 
     * @param otwrdRmtAlwd
     *            boolean - If false, throw DM exception
     */
    private void assertOutwardRemitAllowed(boolean otwrdRmtAlwd) {
        if (!otwrdRmtAlwd) {//if Outwards not allowed
            throw new DMEjbException(new ExCode("outward.remittances.not.allowed.for.this.instrument.type"));
        }
    }

    /**
     * Raise DM exception if foreign currency instruments are not
     * allowed for branch/user combination.
     * 
     * @param forgnCcyAlwd
     *            boolean - If <code>false</code>, branch does not allow foreign
     *            currency remittances
     * @param withDeno
     *            boolean - If <code>false</code>, the user is not allowed
     *            foreign currency remittances.
     */
    private void assertForeignCurrencyAllowed(boolean forgnCcyAlwd, boolean withDeno) {
        if (!forgnCcyAlwd) { // if foreign remittances not allowed for branch
            throw new DMEjbException(new ExCode("foreign.currency.instrument.not.allowed.for.branch"));
        }
        if (!withDeno) {
            throw new DMEjbException(new ExCode("foreign.currency.instrument.is.not.allowed.for.this.user"));
        }
    }

    /**
     * Return matched outremregister
     * 
     * @param pBank
     *            String
     * @param pBranch
     *            String
     * @param pInstCode
     *            String
     * @param pInstSerial
     *            String
     * @param pInstNo
     *            long
     */
    private OutRemRegister fetchOutRemRegister3(String pBank, String pBranch, String pInstCode, String pInstSerial,
            long pInstNo) throws RemoteException {
        Object columns[] = { pBank, pBranch, pInstCode, pInstSerial, new Long(pInstNo) };
        RowSet rset = null;
        OutRemRegister outRemRegister = null;

        // pull the record from the table for this instrument code
        String query = "SELECT * FROM OUTREMREGISTER "
                + "WHERE BANK = ? AND " + "BRANCH = ? AND " + " INSTRUMENTCODE = ? AND "
                + " (INSTRUMENTSERIES= ? OR INSTRUMENTSERIES IS NULL) AND " + "INSTRUMENTNO = ?";
        try {
            rset = getDataMgr().getRowSet(query, columns);
            // populate the object obtained from the table into the object.
            outRemRegister = readOutRemRegister(rset);
            return outRemRegister;
        } catch (SQLException sex) {
            throw new DMEjbException(new ExCode("error.fetch.table", new String[] { "OUTREMREGISTER" }), sex);
        }

    }

    /**
     * Reads the outward register record from the given row set.
     * 
     * @param pRowSet
     *            RowSet
     * @return OutRemRegister
     */
    private OutRemRegister readOutRemRegister(RowSet pRowSet) throws SQLException {
        OutRemRegister newOutRem = null;

        // An empty or null row set raises no.recs.in.table. Otherwise only the first row is turned
        // into the register object.
        if (pRowSet != null && pRowSet.next()) {
            pRowSet.first();
            newOutRem = new OutRemRegister(pRowSet);
            pRowSet.close();
        } else
            throw new DMEjbException(new ExCode("no.recs.in.table", new String[] { "OUTREMREGISTER" }));

        // if the retrieved record has instrument status as D= duplicate or I=
        // inserted but not
        // authorized then throw an exception
        checkRegisterStatus(newOutRem.getInstrumentStatus(), newOutRem.getOfficerId());
        return newOutRem;
    }

    /**
     * Check if register is marked duplicate or inserted and not authorized
     * 
     * @param pInsStatus
     *            String
     * @param pOfficerId
     *            String
     */
    private void checkRegisterStatus(String pInsStatus, String pOfficerId) {
        if (pInsStatus != null && pInsStatus.equalsIgnoreCase("D"))
            throw new DMEjbException(new ExCode("instrument.entry.is.marked.duplicate"));
        else if (pInsStatus != null && pInsStatus.equalsIgnoreCase("I") && (pOfficerId == null || pOfficerId.trim().equals("")))
            throw new DMEjbException(new ExCode("instrument.entered.not.authorized"));
    }

    /**
     * Check that no marking of the instrument as lost is pending for
     * authorization
     * 
     * @param pBank
     *            String
     * @param pBranch
     *            String
     * @param pInstNo
     *            String register serial no
     * @param pInstCode
     *            String
     */
    private void checkNotMarkedLost(String pBank, String pBranch, String pInstNo, String pInstCode)
            throws RemoteException {
        OutRemHistory outRemHis = null;

        QueryByExample qbe = new QueryByExample();
        OutRemHistory lOutRemHisExample = (OutRemHistory) qbe.makeExamplePO(outRemHistoryClass == null ? (outRemHistoryClass = classForName("dm.persist.remit.OutRemHistory")) : outRemHistoryClass);
        lOutRemHisExample.setBank(pBank);
        lOutRemHisExample.setBranch(pBranch);
        // The match uses the register serial no, not the instrument no. A history row with action
        // "L" for it counts as a lost-marking.
        lOutRemHisExample.setRegisterSerialNo(pInstNo);
        lOutRemHisExample.setInstrumentCode(pInstCode);
        lOutRemHisExample.setAction("L");
        qbe.addRestriction("OfficerId", RestrictionConstants.IS_NULL_CONDITION);

        try {
            outRemHis = (OutRemHistory) getDataMgr().getPO(qbe);
        } catch (SQLException sex) {
            throw new DMEjbException(new ExCode("error.fetch.table", new String[] { "OUTREMHISTORY" }), sex);
        }

        if (outRemHis != null)// a matching lost-marking record exists

            throw new DMEjbException(new ExCode("instrument.marked.lost.is.pending.for.auth"));
    }

    /**
     * Check if instrument is canceled, paid or lost.
     * 
     * @param pRegister
     *            OutRemRegister
     */
    private boolean checkRegisterNotCancelledOrPaid(OutRemRegister pRegister) throws RemoteException {

        String _status = fetchRegisterStatus(pRegister);

        if (_status.equalsIgnoreCase("C"))
            throw new DMEjbException(new ExCode("instrument.entry.is.marked.cancel"));
        else if (_status.equalsIgnoreCase("P"))
            throw new DMEjbException(new ExCode("instrument.entry.already.paid"));
        else if (_status.equalsIgnoreCase("L"))
            throw new DMEjbException(new ExCode("instrument.entry.is.marked.lost"));
        else
            return true;

    }

    /**
     * Returns latest status of instrument
     * 
     * @param pRegister
     *            OutRemRegister The given instrument
     * 
     * @return String The latest status
     *         <p>
     */
    private String fetchRegisterStatus(OutRemRegister pRegister) throws RemoteException {
        OutRemRegister outRemRegister = null;

        //Make QBE for retrieval and set values in PO
        QueryByExample qbe = new QueryByExample();
        OutRemRegister prmInstrGrpExample = (OutRemRegister) qbe.makeExamplePO(outRemRegisterClass == null ? (outRemRegisterClass = classForName("dm.persist.remit.OutRemRegister")) : outRemRegisterClass);
        prmInstrGrpExample.setBank(pRegister.getBank());
        prmInstrGrpExample.setBranch(pRegister.getBranch());
        prmInstrGrpExample.setInstrumentCode(pRegister.getInstrumentCode());
        // All identity fields, including the register serial no, are matched, so the status comes
        // from the stored row rather than from the caller's object.
        prmInstrGrpExample.setInstrumentSeries(pRegister.getInstrumentSeries());
        prmInstrGrpExample.setInstrumentNo(pRegister.getInstrumentNo());
        prmInstrGrpExample.setRegisterSerialNo(pRegister.getRegisterSerialNo());

        // Setup which fields are to be returned in the result.
        String[] selectFields = { "INSTRUMENTSTATUS" };
        // Only INSTRUMENTSTATUS is selected, so the other fields of the returned object are not
        // loaded from the row.
        qbe.setSelectFields(selectFields);

        try {
            outRemRegister = (OutRemRegister) getDataMgr().getPO(qbe);
        } catch (SQLException sex) {
            throw new DMEjbException(new ExCode("error.fetch.table", new String[] { "OUTREMREGISTER" }), sex);
        }

        if (null == outRemRegister)
            throw new DMEjbException(new ExCode("no.recs.in.table", new String[] { "OUTREMREGISTER" }));

        return outRemRegister.getInstrumentStatus();
    }

    /**
     * This method gets all transactions for a given calendar day whose txn
     * status is Authorized and GL is same as global charge and instrument code
     * of OutRemRegister matches with that of input, and also type of txn is
     * credit.
     * 
     * @param pBank
     *            String - bank code
     * @param pBranch
     *            String - branch code
     * @param pInstrumentCode
     *            String - Instrument type code of instrument entered
     * @param pEntDate
     *            Date - Entered date of transaction
     * @param pCcyCode
     *            String - currency code
     * @return Transaction[] - Transactions OR null, if no global charge accounts found
     */
    public Transaction[] getTransactionDetails(String pBank, String pBranch, String pInstrumentCode, Date pEntDate,
            String pCcyCode) throws RemoteException {
        Transaction[] txns = null;
        String query = "SELECT DISTINCT GLACCOUNTISN FROM GLOBALCHARGES G "
                + ", REMCHARGES R  WHERE  G.BANK = ? AND " + "G.BRANCH = ? AND "
                + "R.INSTRUMENTCODE = ? AND  G.CHARGECODE = R.CHARGECODE  AND "
                + "G.BANK = R.BANK AND G.BRANCH = R.BRANCH";

        Object[] value = { pBank, pBranch, pInstrumentCode };
        RowSet rset = null;

        try {
            // The GL account list only decides whether to search at all. fetchCreditTransactions
            // repeats the same subquery itself rather than using the list. When no global charge
            // GL exists for the instrument, the method returns null instead of an empty array.
            rset = getDataMgr().getRowSet(query, value);
            GlobalCharge[] glaccts = readGlobalChargeAccounts(rset);
            rset.close();
            if (glaccts != null)
                txns = fetchCreditTransactions(pBank, pBranch, pInstrumentCode, pEntDate, pCcyCode);
        } catch (SQLException sex) {
            throw new DMEjbException(new ExCode("error.fetch.table", new String[] { "GLOBALCHARGES" }), sex);
        }

        return txns;
    }

    /**
     * Read global charge accounts
     * 
     * @param rset
     *            RowSet
     * @return GlobalCharge[]
     */
    private GlobalCharge[] readGlobalChargeAccounts(RowSet rset) throws SQLException {
        // The row count is found by moving to the last row and reading its row number. The set is
        // then rewound with beforeFirst so that the loop's first next() lands on row one. Example:
        // 3 rows give an array of 3. An empty or null set returns null.
        if (rset != null && rset.first()) {
            rset.last();
            GlobalCharge[] glaccts = new GlobalCharge[rset.getRow()];
            rset.beforeFirst();
            int i = 0;
            while (rset.next()) {
                glaccts[i] = new GlobalCharge();
                glaccts[i].setGlAcctIsn(rset.getLong("GLACCOUNTISN"));
                i++;
            }
            return glaccts;
        }

        return null;
    }

    /**
     * Fetch credit transactions of this date, for each GL in the charge of the
     * instrument, for this currency and branch code. Example: if the global
     * charges of instrument are CSC1 collected in GLa and CSC2 in GLb, all the
     * credit transactions of GLa and GLb for this currency on this date would
     * be fetched
     * 
     * @param pBank
     *            String
     * @param pBranch
     *            String
     * @param pInstrumentCode
     *            String
     * @param pEntDate
     *            Date
     * @param pCcyCode
     *            String
     * @return Transaction[]
     */
    private Transaction[] fetchCreditTransactions(String pBank, String pBranch, String pInstrumentCode, Date pEntDate,
            String pCcyCode) throws RemoteException {
        // Alias G means GENERALLEDGER in the outer query but GLOBALCHARGES inside the subquery,
        // where it is scoped separately. Only status 'A' rows qualify, and only those whose
        // TXNINDICATOR has 'CR' at characters 3 and 4 (SUBSTR is 1-based).
        String query = "SELECT TXNNO,T.MODULE,T.SCHEME,T.ACCOUNTNO,T.ACCOUNTISN,"
                + "DESCRIPTION,TXNINDICATOR,TXNAMOUNT, " + "T.CURRENCYCODE,T.INSTRUMENTTYPE,T.EXCHANGERATE "
                + "FROM TRANSACTIONS T,GENERALLEDGER G "
                + "WHERE T.BANK =? "
                + " AND T.BRANCH = ? "
                + "AND T.ENTEREDDATE =? "
                + "AND T.ACCOUNTISN IN (SELECT DISTINCT GLACCOUNTISN FROM GLOBALCHARGES G "
                + ", REMCHARGES R  WHERE  G.BANK = ? AND "
                + "G.BRANCH = ? AND "
                + "R.INSTRUMENTCODE = ? AND  G.CHARGECODE = R.CHARGECODE  "
                + "AND G.BANK = R.BANK AND G.BRANCH = R.BRANCH) "
                + "AND T.CURRENCYCODE = ? "
                + "AND T.TXNSTATUS IN ('A') AND  SUBSTR(T.TXNINDICATOR,3,2) = 'CR'  "
                + "AND T.ACCOUNTISN = G.ACCOUNTISN ";

        // The parameter order must follow the placeholders: bank, branch and date for the outer
        // query, then bank, branch and instrument code for the subquery, then currency last.
        Object[] params = { pBank, pBranch, pEntDate, pBank, pBranch, pInstrumentCode, pCcyCode };

        RowSet rset = null;
        Transaction[] txns = null;

        try {
            rset = getDataMgr().getRowSet(query, params);
            if (rset != null || rset.first()) {
                rset.last();
                txns = new Transaction[rset.getRow()];
                rset.beforeFirst();
                int i = 0;

                while (rset.next()) {
                    txns[i] = new Transaction(rset);
                    i++;
                }
            }
            rset.close();
        } catch (SQLException sex) {
            // a failed fetch is reported as no credit transactions found
            // for this instrument type.
            throw new DMEjbException(new ExCode("no.cr.txn.found.for.selected.instrumenttype.or.already.issued"));
        }

        return txns;
    }

    /**
     * Validates if a given txn number is among valid list of credit txns
     * collected for instrument charge. Calls fetchCreditTransactions to get
     * all valid credit txns, then validates against that list.
     * @param pRegister - OutRemRegister object
     * @param pEntDate Date
     * @param pTxnNo long
     * @return boolean true, if txn number is valid, false otherwise
     */
    private boolean hasTransactionNo(OutRemRegister pRegister, Date pEntDate, long pTxnNo) throws RemoteException {
        boolean valid = false;

        Transaction[] txns = fetchCreditTransactions(pRegister.getBank(), pRegister.getBranch(), pRegister
                .getInstrumentCode(), pEntDate, pRegister.getCurrencyCode());

        int i = 0;

        // A null transaction array is treated as no match, so the method returns false.
        while (txns != null && i < txns.length) {
            if (pTxnNo == txns[i].getTransactionNo()) {
                valid = true;
                break;
            }
            i++;

        }

        return valid;

    }

    /**
     * Insert duplicate remittance entry into OUTREMREGISTER, generate new txn
     * no. and new serial no.
     * 
     * @param pRegister
     *            OutRemRegister - OutRemRegister object entered by user
     * @param pHR
     *            OutRemRegister - the duplicate instrument record
     * @param pType
     *            InstrumentType - InstrumentType object
     * @param pHis
     *            OutRemHistory - OutRemHistory object
     * @param pCurrDate
     *            Date - The current date
     * @return OutRemRegister - new out rem register object for duplicate
     *         instrument.
     */
    public OutRemRegister insertDuplicateRemitEntry(OutRemRegister pRegister, OutRemRegister pHR,
            InstrumentType pType, OutRemHistory pHis, Date pCurrDate) throws RemoteException {
        long lTxnNo = 0; //transaction no
        String lRfNo = "";
        String lSrlNo = null; // serial no
        //validate commision transaction no
        validateDuplicateCommission(pRegister, pHR, pCurrDate);
        // generate serial no for this branch
        if (pType.getSerialNoBranchWise().equalsIgnoreCase("Y")) {
            //get draweebranch ibr numeric id of instrument, so that last serial no
            //for this branch, instrument code can be fetched, and incremented. 
            long draweeBr = Long.parseLong(pRegister.getDraweeBranch());
            // Duplicates are registered as outward ("O"). This path re-fetches the instrument type
            // and applies its prefix and suffix.
            lSrlNo = generateRegSerialNo(pRegister.getBank(), pRegister.getBranch(), pRegister.getInstrumentCode(),
                    "O", draweeBr);
        } else {
            // This path uses the pType passed in and adds one to its serial no, without a prefix
            // or suffix.
            resetInstrumentSerialNo(pRegister.getBank(), pRegister.getInstrumentCode());
            long seqno = pType.getSerialNo();
            seqno += 1;
            lSrlNo = String.valueOf(seqno);
        }

        //get nextsequencenumber from Main EJB
        lTxnNo = getMainMgr().getNextSequenceNumber("B", pRegister.getBank(), pRegister.getBranch());
        // Set new transaction no. and serial no. in duplicate record
        pHR.setTransactionNo(lTxnNo);
        // Set serial no, new date, and status as duplicate, with officer id null
        pHR.setRegisterSerialNo(lSrlNo);
        pHR.setDateOfIssue(pCurrDate);
        // The duplicate row is written with status D and no officer id. checkRegisterStatus
        // rejects status D outright, so this new row can never be read back through
        // fetchOutRemRegister3 as an instrument to duplicate.
        pHR.setOfficerId(null);
        pHR.setInstrumentStatus("D");
        // And insert this as a new duplicate record
        insertOutRemRegister(pHR);
        // Insert new OutRemHistory with action 'D' for this duplicate record
        recordDuplicateHistory(pRegister, pHis, pCurrDate, lSrlNo);
        // Set duplicateissuedate in instrument record of original instrument
        pRegister.setDuplicateIssueDate(pCurrDate);
        updateOutRemRegister(pRegister);
        return pHR;

    }

    /**
     * Validate commission using given commission transaction no. Then validate
     * instrument series and number, and check if instrument is already issued
     * 
     * @param pRegister
     *            OutRemRegister
     * @param pHR
     *            OutRemRegister
     * @param pCurrDate
     *            Date
     */
    private void validateDuplicateCommission(OutRemRegister pRegister, OutRemRegister pHR, Date pCurrDate)
            throws RemoteException {
        // A commission transaction no of 0 means none was entered, so the commission checks are
        // skipped. The series, number and same-day checks below always run.
        long txnno = pHR.getCommissionTransactionNo();
        if (txnno != 0) {
            boolean result = hasTransactionNo(pRegister, pCurrDate, txnno);
            if (!result) {
                String[] txnn = { String.valueOf(txnno) };
                throw new DMEjbException(new ExCode("invalid.transaction.no", txnn));
            }

            assertCommissionTxnNotIssued(pHR.getBank(), txnno, pCurrDate);
        }
        // validate the instrument series
        isValidInstrumentSeries(pHR.getBank(), pHR.getBranch(), pHR.getInstrumentCode(), pHR.getInstrumentSeries());
        // validate the instrument number
        validateBookStartNo(pHR.getBank(), pHR.getBranch(), pHR.getInstrumentCode(), pHR.getInstrumentSeries(), pHR.getInstrumentNo());
        // check if OutRemRegister contains identical instrument for this day....
        assertInstrumentNotIssued(pHR.getBank(), pCurrDate, pHR.getInstrumentCode(), pHR.getInstrumentSeries(), pHR
                .getInstrumentNo());
    }

    /**
     * Raise DM exception if commission transaction no. entered in this
     * duplicate instrument is already collected against another instrument on
     * this date
     * 
     * @param pBank String
     * @param pComTxnNo long
     * @param pDate Date
     */
    private void assertCommissionTxnNotIssued(String pBank, long pComTxnNo, Date pDate) throws RemoteException {
        int count = 0;

        //Check if this transaction no. exists among outward instruments for this date
        QueryByExample qbe = new QueryByExample();
        OutRemRegister lOutRemRegisterExample = (OutRemRegister) qbe.makeExamplePO(outRemRegisterClass == null ? (outRemRegisterClass = classForName("dm.persist.remit.OutRemRegister")) : outRemRegisterClass);
        lOutRemRegisterExample.setBank(pBank);
        lOutRemRegisterExample.setCommissionTransactionNo(pComTxnNo);
        // The match is per bank and issue date only, across all branches. Any existing row rejects
        // the commission transaction.
        lOutRemRegisterExample.setDateOfIssue(pDate);

        try {
            count = getDataMgr().getCountRows(qbe);
        } catch (SQLException sex) {
            throw new DMEjbException(new ExCode("error.fetch.count.rows"));
        }

        if (count > 0)
            throw new DMEjbException(new ExCode("cr.txn.for.selected.instrument.is.already.issued"));
    }

    /**
     * Raise DM exception if given instrument is already issued in this day.
     * @param pBank String
     * @param pDate Date
     * @param pCode String
     * @param pSeries String
     * @param pNo long
     */
    private void assertInstrumentNotIssued(String pBank, Date pDate, String pCode, String pSeries, long pNo)
            throws RemoteException {
        int count = 0;
        QueryByExample qbe = new QueryByExample();
        OutRemRegister lOutRemRegisterExample = (OutRemRegister) qbe.makeExamplePO(outRemRegisterClass == null ? (outRemRegisterClass = classForName("dm.persist.remit.OutRemRegister")) : outRemRegisterClass);
        lOutRemRegisterExample.setBank(pBank);
        lOutRemRegisterExample.setInstrumentCode(pCode);
        lOutRemRegisterExample.setInstrumentSeries(pSeries);
        lOutRemRegisterExample.setInstrumentNo(pNo);
        // The same code, series and number issued on the same date anywhere in the bank counts as
        // already issued.
        lOutRemRegisterExample.setDateOfIssue(pDate);

        try {
            count = getDataMgr().getCountRows(qbe);
        } catch (SQLException sex) {
            throw new DMEjbException(new ExCode("error.fetch.count.rows"));
        }

        if (count > 0)
            throw new DMEjbException(new ExCode("instrument.entered.not.authorized"));
    }

    /**
     * Insert duplicate outremhistory.
     */
    private void recordDuplicateHistory(OutRemRegister pRegister, OutRemHistory pHis, Date pCurrDate, String pSrlNo)
            throws RemoteException {
        pHis.setBank(pRegister.getBank());
        pHis.setBranch(pRegister.getBranch());
        pHis.setShortDesc(pRegister.getShortDesc());
        pHis.setInstrumentCode(pRegister.getInstrumentCode());
        pHis.setModeOfPayment(pRegister.getModeOfPayment());
        // The history row links the two records: the original register serial is stored as the old
        // serial, and the new duplicate serial is set as the current one below.
        pHis.setOldRegistersrNo(pRegister.getRegisterSerialNo());
        pHis.setActionDate(pCurrDate);
        pHis.setDateOfIssue(pCurrDate);
        pHis.setAction("D");
        pHis.setInstrumentSeries(pRegister.getInstrumentSeries());
        pHis.setInstrumentNo(pRegister.getInstrumentNo());
        pHis.setWaiverAmount(pRegister.getWaiverAmount());
        pRegister.setModeOfPayment(pRegister.getModeOfPayment());
        pHis.setRegisterSerialNo(pSrlNo);
        pHis.forceUpdate("isIndentityBond");
        // The action time comes from the system date, while the action and issue dates use the
        // date passed in.
        pHis.setActionTime(DateUtil.getTimestamp(DateUtil.getSysDate()));
        pHis.setChargeCode(null);

        try {
            getDataMgr().insertPO(pHis);
        } catch (SQLException sex) {
            throw new DMEjbException(new ExCode("error.ins.table", new String[] { "OUTREMHISTORY" }), sex);
        }
    }

/*
 * Session bean for outward remittance instruments. It checks inventory books, gathers transaction
 * details for an issue, writes OUTREMREGISTER rows and issues TCGC instruments. SQL failures are
 * rethrown as DMEjbException with an ExCode naming the table.
 */

	/**
	 * Description:  This method is used to check  whether the supplied series number of instrument is valid or not.
	 * @param acctBank
	 * @param acctBranch
	 * @param instrumentType
	 * @param invSeries
	 * @throws RemoteException
	 */
	public void isValidInstrumentSeries(String acctBank,String acctBranch, String instrumentType,String invSeries) throws RemoteException
	{
		InventoryBook inventoryBook=null;
		QueryByExample inventoryQBE   = new QueryByExample();
		InventoryBook inventoryBookPO =(InventoryBook)inventoryQBE.makeExamplePO(InventoryBook.class);
		inventoryBookPO.setBank(acctBank);
		inventoryBookPO.setBranch(acctBranch);
		inventoryBookPO.setInstrumentType(instrumentType);
		inventoryBookPO.setSeries(invSeries);
		try
		{
			// A null result means no book matches all four fields, and it is rejected below as an
			// invalid series.
			inventoryBook=(InventoryBook)getDataMgr().getPO(inventoryQBE);
		}
		catch(SQLException sqlExp)
		{
			// A query failure is reported as no records in INVENTORYBOOKWISE, not as a fetch
			// error.
			throw new DMEjbException(new ExCode("no.recs.in.table", new Object[]{"INVENTORYBOOKWISE"}), sqlExp);
		}

		if(inventoryBook==null)
			throw new DMEjbException(new ExCode("invalid.series"));
	}

	/**
	 * This Method is used to validate start No of the Instrument book.
	 * @param acctBank
	 * @param acctBranch
	 * @param instrumentType
	 * @param invSeries
	 * @param startNo
	 * @exception RemoteException
	 */
	private void validateBookStartNo(String acctBank,String acctBranch,String instrumentType,String invSeries,long startNo ) throws RemoteException
	{
		InventoryBook inventoryBook=null;
		QueryByExample inventoryQBE   = new QueryByExample();
		InventoryBook inventoryBookPO = (InventoryBook)inventoryQBE.makeExamplePO(InventoryBook.class);
		inventoryBookPO.setBank(acctBank);
		inventoryBookPO.setBranch(acctBranch);
		inventoryBookPO.setInstrumentType(instrumentType);
		inventoryBookPO.setSeries(invSeries);
		inventoryBookPO.setStartNo(startNo);
		// A book is found only when it matches bank, branch, type, series and start number as well
		// as this OfficerId restriction.
		inventoryQBE.addRestriction("OfficerId", RestrictionConstants.IS_NOT_NULL_CONDITION);
		inventoryBook=fetchInventoryBook(inventoryQBE);
		if(inventoryBook==null)
			throw new DMEjbException(new ExCode("invalid.start.no"));
		String inventoryBookStatus=inventoryBook.getBookStatus();
		// Status "I" and status "L" are rejected; any other status passes. The status must not be
		// null.
		if(inventoryBookStatus.equalsIgnoreCase("I"))
			throw new DMEjbException(new ExCode("instrument.details.already.issued"));
		if(inventoryBookStatus.equalsIgnoreCase("L"))
			throw new DMEjbException(new ExCode("instrument.details.already.marked.lost"));
	}

	/**
	 * @param inventoryQBE QBE of a Inventory Book.
	 * @return InventoryBook
	 * @throws RemoteException
	 */
	private InventoryBook fetchInventoryBook(QueryByExample inventoryQBE)throws RemoteException
	{
		InventoryBook inventoryBook = null;
		try
		{
			inventoryBook=(InventoryBook)getDataMgr().getPO(inventoryQBE);
		}
		catch(SQLException sqlExp)
		{
			throw new DMEjbException(new ExCode("no.recs.in.table", new Object[]{"INVENTORYBOOKWISE"}), sqlExp);
		}
		return inventoryBook;
	}

	/**
	 * Use this method to insert the given record in  OutRemRegister. The modeOfPayment will be set to L if it is empty.
	 * @param regPO OutRemRegister This PO must be fully populated
	 */
	private void insertRegisterWithDefaultMode(OutRemRegister regPO) throws RemoteException
	{
		// Only an empty mode is defaulted to "L". The mode must not be null, since
		// equalsIgnoreCase is called on it.
		if(regPO.getModeOfPayment().equalsIgnoreCase(""))
			regPO.setModeOfPayment("L");
		try
		{
			getDataMgr().insertPO(regPO);
		}
		catch(SQLException sqle)
		{
			throw new DMEjbException(new ExCode("error.ins.table", new Object[]{"OUTREMREGISTER"}), sqle);
		}
	}

	/**
	 * Use this method to update the instrument status to 'C' for an instrument in OUTREMREGISTER.
	 * Also sets the dateOfIssue/Duplicate Issue Date to the date supplied in this registerPO.
	 * @param regPO OutRemRegister The register record identifying the instrument.
	 */
	private void updateRegisterInstrumentStatus(OutRemRegister regPO) throws RemoteException
	{
		// The query PO keys the row by bank, branch, register serial number, instrument code,
		// number and series, all taken from regPO.
		QueryByExample wrapper =new QueryByExample();
		OutRemRegister queryPO = (OutRemRegister)wrapper.makeExamplePO(OutRemRegister.class);
		OutRemRegister templatePO = new OutRemRegister();
		queryPO.setBank(regPO.getBank());
		queryPO.setBranch(regPO.getBranch());
		queryPO.setRegisterSerialNo(regPO.getRegisterSerialNo());
		queryPO.setInstrumentCode(regPO.getInstrumentCode());
		queryPO.setInstrumentNo(regPO.getInstrumentNo());
		queryPO.setInstrumentSeries(regPO.getInstrumentSeries());
		// Called before the setters, so it cannot clear the status and dates set below.
		templatePO.initPrimitivesAsNull();
		templatePO.setInstrumentStatus("C");
		// A null issue date in the request leaves the template's date unset. The duplicate issue
		// date below is copied even when null.
		if(regPO.getDateOfIssue() != null)
			templatePO.setDateOfIssue(regPO.getDateOfIssue());
		templatePO.setDuplicateIssueDate(regPO.getDuplicateIssueDate());
    try
		{
			getDataMgr().updatePO(templatePO,wrapper);
		}
		catch(SQLException sqle)
		{
			throw new DMEjbException(new ExCode("error.upd.table",
			new Object[]{"OUTREMREGISTER"}), sqle);
		}
	}

  private IAccountMgr getAccountMgr() throws RemoteException
	{
		IAccountMgr accountMgr = null;
		try
		{
      // A new EJBHomeCache is built and a new bean created on every call. A CreateException
      // surfaces as DMRuntimeException with "no.main.ctrl". A RemoteException passes straight to
      // the caller.
      final EJBHomeCache ejbHomeCache = new EJBHomeCache();
      accountMgr = ((IAccountMgrHome)ejbHomeCache.getHome("dm.bean.accounts.IAccountMgrHome","IAccountMgr",DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME))
 												.create();
		}
		catch(CreateException createExp)
		{
			throw new DMRuntimeException(new ExCode("no.main.ctrl"));
		}
		return accountMgr;
	}

	private ITransferMgr getTransferMgr() throws RemoteException{
    ITransferMgr transferMgr = null;
		try{
      final EJBHomeCache ejbHomeCache = new EJBHomeCache();
      transferMgr = ((ITransferMgrHome)ejbHomeCache.getHome("dm.bean.trans.ITransferMgrHome", "ITransferMgr",DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME))
 													   .create();
		}
		catch(CreateException createExp){
			throw new DMRuntimeException(new ExCode("remote.call.failed"));
		}
		return transferMgr;
	}

  	private ITxnMgr getTxnMgr(){
		ITxnMgr txnMgr = null;
    try{
      final EJBHomeCache ejbHomeCache = new EJBHomeCache();
      txnMgr = ((ITxnMgrHome)ejbHomeCache.getHome("dm.bean.trans.ITxnMgrHome", "ITxnMgr",DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME))
									.create();
		}
		catch(RemoteException remoteExp){
			// Unlike the other lookups, both RemoteException and CreateException are wrapped in
			// DMEjbException, so this method declares no checked exception.
			throw new DMEjbException(new ExCode("remote.call.failed"), remoteExp);
		}
		catch(CreateException createExp){
			throw new DMEjbException(new ExCode("home.create.failed"), createExp);
		}
		return txnMgr;
	}

	/**
	 * This method is used for getting reference to the CashMgrEJB
	 * @return ICashMgr
	 * @throws RemoteException
	 */
	private ICashMgr getCashMgr() throws RemoteException
	{
		ICashMgr cashMgr = null;
		try
		{
			final EJBHomeCache ejbHomeCache = new EJBHomeCache();
			cashMgr = ((ICashMgrHome)ejbHomeCache
 													.getHome("dm.bean.trans.ICashMgrHome", "ICashMgr",DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME))
 													.create();
		}
		catch(CreateException createExp)
		{
			throw new DMRuntimeException(new ExCode("no.main.ctrl"));
		}
		return cashMgr;
	}

	/**
	 * This method is used to get reference to the CustMgrEJB
	 * @return ICustMgr
	 * @throws RemoteException
	 */
	private ICustMgr getCustMgr() throws RemoteException
	{
		ICustMgr custMgr = null;
		try
		{
			final EJBHomeCache ejbHomeCache = new EJBHomeCache();
			custMgr = ((ICustMgrHome)ejbHomeCache
 												 .getHome("dm.bean.cust.ICustMgrHome", "ICustMgr",DMServers.SERVERIP, DMServers.PORTNO,DMServers.SERVERNAME))
 												 .create();
		}
		catch(CreateException createExp)
		{
			throw new DMRuntimeException(new ExCode("no.main.ctrl"));
		}
		return custMgr;
	}

    /**
     * A new EJBHomeCache is built on every call, and a new bean is created from the home each
     * time.
     */
	private IInstrumentMgr getInstrumentMgr() throws RemoteException  	{
		IInstrumentMgr instrumentMgr = null;
    try	{
      final EJBHomeCache ejbHomeCache = new EJBHomeCache();
      instrumentMgr = ((IInstrumentMgrHome)ejbHomeCache.getHome("dm.bean.trans.IInstrumentMgrHome", "IInstrumentMgr",DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME)).create();
		}
		catch(CreateException createExp){
			throw new DMRuntimeException(new ExCode("remote.call.failed"));
		}
		return instrumentMgr;
	}

	/**
	 * The prupose of this method is to fetch instrument details, along with the Inventory of the instrument book (
	 * if related to an inventory) when a Instrument type Code is supplied.
	 * The method uses the bank, branch and instrumentCode from supplied PO.
	 * @param outRegisterPO OutRemRegister. The following fields must be populated - Bank, Branch, instrumentCode
	 * @param isDrawee boolean
	 */
	public RemitInstrumentInfo fetchInstrumentInventoryDetails(OutRemRegister outRegisterPO,boolean isDrawee)throws RemoteException
	{
		RemitInstrumentInfo instrInfo = new RemitInstrumentInfo();

		// Validate and fetch the related instrument type
		InstrumentType instrType = validateIssueInstrumentType(outRegisterPO, isDrawee);

		//fetch the instrument details if the instrument type requires Inventory.
		if(instrType.isInstrumentInventory())
		{
			// Only books with status "A" are listed, and only their distinct series.
			InventoryBook invBook[] = fetchInventoryBooks(outRegisterPO.getBank(),outRegisterPO.getBranch(),outRegisterPO.getInstrumentCode(),"A");
			instrInfo.setInventoryBook(invBook);
		}

		instrInfo.setInstrumentType(instrType);
		return instrInfo;
	}

	/**
	 * Use this method to fetch details of the transaction Number specified in this outRegisterPO. After fetching the transaction, the valid Txn Types are validated and the respective TxnPOs are fetched. If an Inventory Instrument, its Inventory is also fetched. ForeignExchangePurpose Codes and InstrumentChargeTxnLinks are also fetched if present.
	 *	For TC and GC, transfers are not allowed for instruments.
	 * @param remitInstrInfo RemitInstrumentInfo. The following fields must be set for this PO - Out Register: bank, branch, transactionNumber, instrumentCode. Inventory Instrument: instrInfo.instrumentType, instrInfo.currentDate
	 */
	public RemitInstrumentInfo fetchInstrumentDetailsForInstrumentIssue(RemitInstrumentInfo remitInstrInfo)throws RemoteException
	{
		Transaction txnPO = null;

		ForeignExchangePurposeCode fxPurposeCodePO[] = null;
		InstrumentChargeTxnLink instrumentChargeTxnLinkPO[] = null;
		String txnIndicator = null;
		OutRemRegister outRemRegisterPO = remitInstrInfo.getOutRemRegister();
		String bank = outRemRegisterPO.getBank();
		String branch = outRemRegisterPO.getBranch();
		long txnId =outRemRegisterPO.getTransactionNo();
		InstrumentType instrTypePO = remitInstrInfo.getInstrumentType();
		AccountKey acCheck = new AccountKey();

		acCheck.setBank(bank);
		acCheck.setBranch(branch);
		acCheck.setAcctISN(instrTypePO.getInstrumentGlIsn());
		//validate the transaction status
		validateTransactionStatus(acCheck, outRemRegisterPO.getInstrumentCode(), txnId, "CR", remitInstrInfo.getCurrentDate());

		//fetch the Txn Master PO
		txnPO = fetchTransaction(bank, branch, txnId, "A", "CR");
		// The indicator needs at least two characters. Only the first two are kept, and they
		// choose the TR, CS or CL path in resolveTxnDetails.
		txnIndicator = txnPO.getTransactionIndicator().substring(0,2);
		remitInstrInfo.setTransaction(txnPO);
		remitInstrInfo.setTxnIndicator(txnIndicator);
		
		// For TC and GC transfer should not be allowed
		if((remitInstrInfo.getShortDesc().equalsIgnoreCase("TC") || remitInstrInfo.getShortDesc().equalsIgnoreCase("GC")) && txnIndicator.equalsIgnoreCase("TR"))
		throw new DMEjbException(new ExCode("transfer.not.allowed.for.this.transaction.no"));

		/*
		 * For Transfer Deposit, fetch payee and drawee bank details from account considered for interest at the time of payment.
		 */
		if(txnIndicator.equalsIgnoreCase("TR"))
		{
			long paymentBatchNo = txnPO.getBatchNo();
			TDInterestPayHist tdInterestPayHist = fetchTDInterestPayHist(txnPO.getBank(),txnPO.getBranch(),remitInstrInfo.getCurrentDate(),paymentBatchNo);
			if(tdInterestPayHist != null)
			{
				TDInterestSI tdInterestSIPO = getTermDepositMgr().fetchTDSIDetails(tdInterestPayHist.getAcctIsn(),-1L);
				if(tdInterestSIPO != null)
				{
					outRemRegisterPO.setPayeeName(tdInterestSIPO.getPurchaseDetails());
					outRemRegisterPO.setDraweeBank(tdInterestSIPO.getDraweeBank());
					outRemRegisterPO.setDraweeBranch(tdInterestSIPO.getDraweeBranch());
					// The IBR numeric is stored as text. saveInstrumentIssue parses it back with
					// Long.parseLong, so it must stay a plain number string.
					remitInstrInfo.setIbrCode(String.valueOf(fetchIBRMasterDetails(tdInterestSIPO.getDraweeBank(),tdInterestSIPO.getDraweeBranch()).getIbrNumeric()));
				}
			}

		}
		// Fetch the foreign Exchange Purpose codes
		fxPurposeCodePO = fetchForeignExchangePurposeCodes(bank);

		// Fetch the InstrTXnNo, ChargeTxnNo, ChargeAmount as stored in the instrCharges table
		instrumentChargeTxnLinkPO = fetchInstrumentChargeTxnLinks(bank,branch,txnId);
		//fetch the Charge Details
		if(instrumentChargeTxnLinkPO != null)
		{
			fetchChargesMaster(bank,branch,txnId);
		}

		// Fetch Transfer details, Cash details, Account Details, Address Details based on the Transaction Indicator
		remitInstrInfo = resolveTxnDetails(remitInstrInfo);

		// Inventory instruments get the books with status "A" of the register's series, with
		// already used start numbers left out.
		if(instrTypePO.isInstrumentInventory())
		{
			InventoryBook invBook[] = fetchAvailableInventoryBooks(bank,branch,outRemRegisterPO.getInstrumentCode(),outRemRegisterPO.getInstrumentSeries(),"A");
			remitInstrInfo.setInventoryBook(invBook);
		}

		remitInstrInfo.setForeignExchPurposeCode(fxPurposeCodePO);
		remitInstrInfo.setInstrChargesTxns(instrumentChargeTxnLinkPO);
		return remitInstrInfo;

	}

	/**
	 * This method is used to populate outremregister table and generate register serial no on the basis on instrument details..
	 * @param remitInstrInfo
	 * @throws RemoteException
	 */
	public String saveInstrumentIssue(RemitInstrumentInfo remitInstrInfo) throws RemoteException
	{
		boolean isInstrumentInventory = false;
		OutRemRegister remitRegPO = populateOutRemRegister(remitInstrInfo);
		String bank = remitInstrInfo.getBankCode();
		String branch = remitInstrInfo.getBranchCode();
		remitInstrInfo.getCurrentDate();
		validateCountryState(remitRegPO.getCountryCode(),remitRegPO.getStateCode());
		isInstrumentInventory = remitInstrInfo.getInstrumentType().isInstrumentInventory();
		// An instrument number of 0 skips the check that the number lies in an available book.
		if(isInstrumentInventory && remitRegPO.getInstrumentNo() != 0)
		{
			checkInventoryBookAvailable(remitInstrInfo.getInventoryBook(),remitRegPO.getInstrumentSeries(),remitRegPO.getInstrumentNo());
		}
		checkNoPendingIssue(remitRegPO);
		checkInventoryNotMarkedForDelete(bank,branch,remitRegPO.getInstrumentCode(),remitRegPO.getInstrumentSeries());
		// Without an IBR code the register serial number is generated with 0.
		long ibrNumeric = 0;
		if(remitInstrInfo.getIbrCode()!=null)
			ibrNumeric = Long.parseLong(remitInstrInfo.getIbrCode());
		// A missing drawee bank defaults to the issuing bank and is not checked. Only a supplied
		// drawee bank goes through checkBankIbrExists.
		if(remitRegPO.getDraweeBank() == null)
		{
			remitRegPO.setDraweeBank(bank);
		}
		else
		{
			checkBankIbrExists(remitRegPO.getDraweeBank());
		}
		// Resolved after the drawee bank is settled above, so a defaulted bank is used here too.
		remitRegPO.setDraweeBranch(resolveBranch(remitRegPO.getDraweeBank(),remitRegPO.getBranch(),remitInstrInfo.getIbrCode()));
		// The serial number is set on the PO before the insert, and the transfer status is updated
		// only after the register row exists.
		String serialNo = generateRegSerialNo(bank,branch,remitRegPO.getInstrumentCode(),"O",ibrNumeric);
		remitRegPO.setRegisterSerialNo(serialNo);
		insertOutRemRegister(remitRegPO);
		updateTransferStatus(bank,branch,remitRegPO.getTransactionNo(),remitRegPO.getInstrumentNo(),isInstrumentInventory);
		return serialNo;
	}

	/**
	 * Use this method to fetch the TCGC header details for the supplied agent, schedule, instrument and series,
	 * along with the exchange rate of the inventory and the mirror account of the agent.
	 * @param header TCGCHeader The bank, branch, agentCode, scheduleNumber, instrumentCode, series and currencyCode must be populated
	 */
	public TCGCHeader getTCGCDetails(TCGCHeader header) throws RemoteException
	{
		String agentCode = header.getAgentCode();
		long scheduleNumber = header.getScheduleNumber();
		String instrumentCode = header.getInstrumentCode();
		String series = header.getSeries();
		ForeignExchangeAgent agentPO = fetchForeignExchangeAgent(header.getBank(),header.getBranch(),agentCode,header.getCurrencyCode());
		checkScheduleExists(header.getBank(),header.getBranch(),agentCode,scheduleNumber);
		TCGCInventory inventoryPO = fetchTcgcInventory(header,"A");
		// Checked before the header is fetched, so an unknown series fails here with
		// "invalid.series".
		if(inventoryPO == null)
			throw new DMEjbException(new ExCode("invalid.series"));
		// Mirror account of the agent
		AccountKey mirrorKey = new AccountKey(agentPO.getMirrorBank(),agentPO.getMirrorBranch(),agentPO.getMirrorModule(),
				agentPO.getMirrorScheme(),agentPO.getMirrorAcctNo());
		// The GL ISN is not part of the five-field key and is set separately.
		mirrorKey.setAcctISN(agentPO.getMirrorGlIsn());
		TCGCHeader headerPO = fetchTcgcHeader(header.getBank(),header.getBranch(),agentCode,instrumentCode,series);
		checkDenominationAvailable(headerPO);
		// The fetched header takes its exchange rate from the inventory, its schedule number from
		// the request and the agent's mirror account as its key.
		headerPO.setExchangeRate(inventoryPO.getExchangeRate());
		headerPO.setScheduleNumber(scheduleNumber);
		headerPO.setAccountKey(mirrorKey);
		return headerPO;
	}

	/**
	 * Use this method to issue the TCGC instruments of the supplied headers. Marks the transaction as issued,
	 * records the issue details against a new transfer batch and posts the vouchers under that batch.
	 * @param remitInstrInfo RemitInstrumentInfo
	 */
	public RemitInstrumentInfo doTCGCIssue(RemitInstrumentInfo remitInstrInfo) throws RemoteException
	{
		String bank = remitInstrInfo.getOutRemRegister().getBank();
		String branch = remitInstrInfo.getOutRemRegister().getBranch();
		long txnId = remitInstrInfo.getTransaction().getTransactionNo();
		// The transaction is marked "I" before any issue detail or voucher is written.
		getTransferMgr().updateTransactionStatus(bank,branch,txnId,remitInstrInfo.getCurrentDate(),"I");
		// One "B" sequence number serves as the transfer batch for every issue detail and every
		// voucher of this issue.
		long transferBatchNo = getMainMgr().getNextSequenceNumber("B",bank,branch);
		TCGCHeader[] tcgcHeader = remitInstrInfo.getTCGCHeader();
		// The array must hold at least one header, since the first header's schedule dates the
		// purchase header after posting. Each header gets its own schedule batch number but shares
		// the transfer batch number.
		for(int i = 0; i < tcgcHeader.length; i++)
		{
			// The last batch number is read before the reset below, so each header takes the
			// stored value plus one: a stored 4 gives batch 5.
			long batchNo = getLastBatchNo(bank,branch,tcgcHeader[i].getAgentCode(),tcgcHeader[i].getScheduleNumber(),"O") + 1;
			resetScheduleBatchNo(bank,branch,tcgcHeader[i].getAgentCode(),tcgcHeader[i].getScheduleNumber(),"O");
			TCGCIssueDetails issueDetailsPO = buildIssueDetails(tcgcHeader[i]);
			issueDetailsPO.setBatchNo(batchNo);
			issueDetailsPO.setTransferBatchNo(transferBatchNo);
			// The issue details of every header start at serial number 1.
			issueDetailsPO.setSerialNo(1);
			issueDetailsPO.setUserId(remitInstrInfo.getUserCode());
			insertIssueDetails(issueDetailsPO);
			deductHeaderQuantity(tcgcHeader[i]);
			verifyInventoryForIssue(tcgcHeader[i],batchNo);
		}
		remitInstrInfo.setBatchNo(transferBatchNo);
		Voucher[] vouchers = remitInstrInfo.getVoucherInfo().getVouchers();
		// Every voucher is stamped with the same transfer batch number before posting, which ties
		// the vouchers to the issue details written in the loop.
		for(int i = 0; i < vouchers.length; i++)
			vouchers[i].setBatchNo(transferBatchNo);
		RemitInstrumentInfo postedInfo = postVouchers(remitInstrInfo,vouchers);
		// Built from the posted info, so this runs only after the vouchers are posted. The
		// schedule date comes from the first header only.
		insertTcgcPurchaseHeader(buildTcgcPurchaseHeader(postedInfo,fetchSchedule(bank,branch,tcgcHeader[0].getScheduleNumber()).getScheduleDate()));
		return postedInfo;
	}

	/*
	 * This method validates country and state codes if they are passed. If found invalid this
	 * method throws an exception
	 */
	private void validateCountryState(String country, String stateCode) throws RemoteException
	{
		// A blank country skips both checks, so a state code is validated only together with a
		// country.
		if(country == null || country.trim().equals(""))
			return;
		// Each getAccountMgr() call builds a new bean, so a call with both codes creates two.
		getAccountMgr().fetchAndValidateCountryCode(country);
    	if(stateCode == null || stateCode.trim().equals(""))
    		return;
		getAccountMgr().fetchAndValidateStateCode(country, stateCode);
	}

	/**
	 * Use this method to fetch the distinct series of the inventory books for the supplied bank, branch and instrument code
	 * with the supplied book status, where an officer is assigned.
	 * @param bank String The Bank
	 * @param branch String The Branch
	 * @param instrCode String The Instrument Code
	 * @param status String The Book Status
	 */
	private InventoryBook[] fetchInventoryBooks(String bank,String branch,String instrCode, String status) throws RemoteException
	{
		QueryByExample wrapper =new QueryByExample();
		InventoryBook queryPO = (InventoryBook)wrapper.makeExamplePO(InventoryBook.class);

		String[] selectColumns = new String[1];
		// Only the distinct Series column is selected, so each returned book carries its series
		// and no other field is filled from the table.
		selectColumns[0] = "DISTINCT "+ queryPO.getDbColumnFor("Series");
		queryPO.setBank(bank);
		queryPO.setBranch(branch);
		queryPO.setInstrumentType(instrCode);
		queryPO.setBookStatus(status);
		wrapper.addRestriction("OfficerId",RestrictionConstants.IS_NOT_NULL_CONDITION);
		wrapper.setSelectFields(selectColumns);
		InventoryBook inventoryArr[] = null;
		try
		{
			inventoryArr = (InventoryBook[])getDataMgr().getPOList(wrapper);
		}
		catch(SQLException sqle)
		{
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"INVENTORYBOOKWISE"}), sqle);
		}
		return inventoryArr;
	}

	/**
	 * Use this method to get the Available Instrument Book Inventory. Available refers to the inv book status A and Officer NOT NULL
	 * @param issuerBank String The Bank
	 * @param issuerBranch String The Branch
	 * @param instrumentCode String The Instruemnt Code
	 * @param series String The Series
	 * @param status String The Status of the Instrument
	 */
	private InventoryBook[] fetchAvailableInventoryBooks(String issuerBank,String issuerBranch,String instrumentCode, String series,String status) throws RemoteException
	{
		RowSet invRs = null;
		InventoryBook invPO[] = null;
		// The order must follow the placeholders in the SQL below: bank, branch, series, then
		// instrument type, then status. Series comes before the instrument code here, although the
		// method takes them the other way round.
		Object[] params ={issuerBank,issuerBranch,series,instrumentCode,status};
		try
		{
			// A book is available only when no register row already holds its start number for the
			// same bank, branch, series and instrument code, so a book whose first leaf was issued
			// drops out. Rows come back in start number order.
			String INVENTORY_BOOKWISE_AVAIL_SQL = ("SELECT * FROM INVENTORYBOOKWISE I WHERE "+
			"I.BANK= ? AND I.BRANCH= ?  AND I.SERIES = ? AND I.INSTRUMENTTYPE = ? AND BOOKSTATUS = ? "+
			"AND OFFICERID IS NOT NULL  AND NOT EXISTS ( SELECT * FROM OUTREMREGISTER O WHERE O.BANK = I.BANK "+
			"AND O.BRANCH = I.BRANCH  AND O.INSTRUMENTSERIES = I.SERIES AND O.INSTRUMENTNO = I.STARTNO AND  "+
                          "O.INSTRUMENTCODE = I.INSTRUMENTTYPE)"+" ORDER BY I.STARTNO");

			invRs = getDataMgr().getRowSet(INVENTORY_BOOKWISE_AVAIL_SQL, params);

			int count = 0;
			checkRowsExist(invRs,"INVENTORYBOOKWISE");
			// last() and getRow() give the row count that sizes the array, and beforeFirst()
			// rewinds so the loop reads every row from the first. This needs a scrollable row set.
			invRs.last();
			invPO = new InventoryBook[invRs.getRow()];
			invRs.beforeFirst();
			while(invRs.next())
				invPO[count++] = new InventoryBook(invRs);
			invRs.close();
		}
		catch(SQLException sqle)
		{
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"INVENTORYBOOKWISE"}), sqle);
		}
		return invPO;
	}


	/**
	 * Fetches the transfer, cash or account details of the instrument transaction based on its Transaction Indicator.
	 * @param remitInstrInfo RemitInstrumentInfo The out register and the txn indicator must be populated
	 * @return RemitInstrumentInfo The info with the details attached
	 */
	private RemitInstrumentInfo resolveTxnDetails(RemitInstrumentInfo remitInstrInfo) throws RemoteException
	{
		OutRemRegister outRegisterPO = remitInstrInfo.getOutRemRegister();
		String bank    = outRegisterPO.getBank();
		String branch  = outRegisterPO.getBranch();
		long transNo   = outRegisterPO.getTransactionNo();
		String txnIndicator = remitInstrInfo.getTxnIndicator();
		TransferDetail transPO = null;

		// Only TR, CS and CL are handled; any other indicator returns the info unchanged. TR reads
		// the debit leg ("TRDR") and attaches the debited account. CS only checks that a cash
		// batch line with status "A" exists. CL attaches the account of the transaction master.
		if(txnIndicator.equalsIgnoreCase("TR"))
		{
			transPO = fetchTransferDetail(bank,branch,"TRDR",transNo,remitInstrInfo.getCurrentDate());
			String transType = transPO.getTransactionType();

			//Check if the instrument has been already issued for the txn
			checkInstrumentNotIssued(transType);

			//fetch the Account Details
			remitInstrInfo = attachAccountDetails(remitInstrInfo,transPO.getAcctIsn());
			remitInstrInfo.setTransferDetail(transPO);
		}
		else if(txnIndicator.equalsIgnoreCase("CS"))
		{
			if(getCashMgr().fetchCashTxnBatchLine(bank,branch,transNo,"A") == null)
				throw new DMEjbException(new ExCode("invalid.transaction.no",new Object[]{new Long(transNo)}));
		}
		else if(txnIndicator.equalsIgnoreCase("CL"))
		{
			remitInstrInfo = attachAccountDetails(remitInstrInfo,remitInstrInfo.getTransaction().getAcctIsn());
		}
		return remitInstrInfo;
	}

	/**
	 * @param bank String The bank
	 * @param branch String the branch
	 * @param txnId long The Txn Id
	 * @return Charge[] The Charge master POs linked to the Instrument Transaction
	 */
	private Charge[] fetchChargesMaster(String bank, String branch,long txnId) throws RemoteException
	{

		Charge[] chargePO  = null;
		// Bank and branch appear twice: once for CHARGESMASTER and once for the INSTRCHRGTXNLNK
		// subquery.
		Object[] args = {bank, branch, bank, branch, new Long(txnId)};

		try
		{
			RowSet chrgsRS = getDataMgr().getRowSet("SELECT * FROM CHARGESMASTER WHERE BANK = ? AND BRANCH = ? AND CHARGECODE IN (SELECT CHARGECODE FROM INSTRCHRGTXNLNK WHERE BANK = ? AND BRANCH = ? AND INSTRTXNNO = ?)",args);

			checkRowsExist(chrgsRS,"CHARGESMASTER");
			// Sized and rewound in the same way as in fetchAvailableInventoryBooks.
			chrgsRS.last();
			chargePO = new Charge[chrgsRS.getRow()];
			int count = 0;
			chrgsRS.beforeFirst();
			while(chrgsRS.next())
				chargePO[count++] = new Charge(chrgsRS);
			chrgsRS.close();
		}
		catch(SQLException sqle)
		{
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"CHARGESMASTER"}), sqle);
		}
		return chargePO;
	}

	/**
	 * Use this method to fetch  details of the supplied account isn to populate accountInfoPO.
	 * @param remitInstrInfo RemitInstrumentInfo(out Register must be populated)
	 * @param acctIsn long The account ISN
	 */
	private RemitInstrumentInfo attachAccountDetails(RemitInstrumentInfo remitInstrInfo,long acctIsn)
		throws RemoteException
	{

		Object[] params= {remitInstrInfo.getOutRemRegister().getBank(),new Long (acctIsn)};

    try{
      // Only the customer's correspondence address (ADDRESSFORCORR) is joined, and the customer
      // must belong to the supplied bank.
      RowSet acctMastRS = getDataMgr().getRowSet("SELECT A.CUSTOMERISN, NAMELONG, NAMESHORT, A. CUSTOMERID, LOCALLEDGERBALANCE,  LKLAVAILBAL, SHADOWBALDEBIT, SHADOWBALCREDIT, LJRBALFOREIGN, AVLBLBALFRGN, CURRENCYCODE,  C.DESCRIPTION ADDRESSES, B.ADDRESS1, B.ADDRESS2, B.ADDRESS3, B.CITY, B.PINCODE, B.STATECODE,  B.COUNTRYCODE FROM ACCOUNTMASTER A,ADDRESSES B, ADDRESSTYPES C, CUSTOMER D WHERE D.BANK = ?  AND A.ACCOUNTISN = ? AND D.CUSTOMERISN = A.CUSTOMERISN AND B.ISN = D.CUSTOMERISN  AND B.SRLNO = D.ADDRESSFORCORR AND C.BANK = A.BANK AND C.ADDRESSTYPE = B.ADDRESSTYPE", params);
			// Only the first row is used. addressDetailExist stays unchanged when no row comes
			// back.
			if(acctMastRS != null && acctMastRS.first())
			{
				remitInstrInfo = fillCustomerDetails(remitInstrInfo,acctMastRS);
				remitInstrInfo.setAddressDetailExist(true);
			}
      acctMastRS.close();
		}
		catch(SQLException sqle)
		{
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"ACCOUNTMASTER"}), sqle);
		}
		return remitInstrInfo;
	}

/*
 * Private helpers for issuing remittance instruments. They look rows up by example, validate, and
 * insert registers and purchase headers. A failed rule throws DMEjbException with a message key;
 * SQL failures are wrapped as error.fetch.table or error.ins.table naming the table.
 */
  public static Class remitPersistClass;
  public static Class transactionClass;
  public static Class tcgcInventoryClass;
  public static Class tcgcHeaderClass;
  public static Class deletedInventoryClass;
  
  
  private RemitInstrumentInfo fillCustomerDetails(RemitInstrumentInfo remitInstrumentInfo, RowSet rowSet) throws SQLException {
    remitInstrumentInfo.getOutRemRegister().setAddr1(rowSet.getString("ADDRESS1"));
    remitInstrumentInfo.getOutRemRegister().setAddr2(rowSet.getString("ADDRESS2"));
    remitInstrumentInfo.getOutRemRegister().setAddr3(rowSet.getString("ADDRESS3"));
    remitInstrumentInfo.getOutRemRegister().setCity(rowSet.getString("CITY"));
    remitInstrumentInfo.getOutRemRegister().setPincode(rowSet.getString("PINCODE"));
    remitInstrumentInfo.getOutRemRegister().setStateCode(rowSet.getString("STATECODE"));
    remitInstrumentInfo.getOutRemRegister().setCountryCode(rowSet.getString("COUNTRYCODE"));
    remitInstrumentInfo.setCustISN(rowSet.getLong("CUSTOMERISN"));
    remitInstrumentInfo.setCustId(rowSet.getString("CUSTOMERID"));
    remitInstrumentInfo.setCustName(rowSet.getString("NAMELONG"));
    remitInstrumentInfo.setLocalLedgerBalance(rowSet.getDouble("LOCALLEDGERBALANCE"));
    remitInstrumentInfo.setLklAvailbal(rowSet.getDouble("LKLAVAILBAL"));
    remitInstrumentInfo.setShadowBalDebit(rowSet.getDouble("SHADOWBALDEBIT"));
    remitInstrumentInfo.setShadowBalCredit(rowSet.getDouble("SHADOWBALCREDIT"));
    remitInstrumentInfo.setLjrBalForeign(rowSet.getDouble("LJRBALFOREIGN"));
    remitInstrumentInfo.setAvlblBalFrgn(rowSet.getDouble("AVLBLBALFRGN"));
    remitInstrumentInfo.setAddressType(rowSet.getString("ADDRESSES"));   
    // The caller's rowset is closed here, so the caller must not read it afterwards. Values come
    // from the current row, so the cursor must already be on the wanted row.
    rowSet.close();

    return remitInstrumentInfo;
  }

  private TransferDetail fetchTransferDetail(String bank, String branch, String txnIndicator, long txnNo, java.sql.Date date) throws java.rmi.RemoteException {
    RowSet rowSet = null;
    Object[] args = {bank, branch, txnIndicator, date, bank, branch, new Long(txnNo), date};
    Object[] args2 = {"TRANSFERDETAIL"};
    try {
      // The subquery finds the batch holding txnNo, and the outer query picks the row in that same
      // batch with the given indicator. Bank, branch and date therefore appear twice in args, and
      // their order must match the eight placeholders.
      rowSet = this.getDataMgr().getRowSet("SELECT * FROM TRANSFERDETAIL WHERE BANK = ? AND BRANCH = ? AND TXNINDICATOR = ? AND BATCHCREATEDATE = ? AND BATCHNO = (SELECT BATCHNO FROM TRANSFERDETAIL WHERE BANK = ? AND BRANCH = ? AND TXNNO = ? AND BATCHCREATEDATE = ?)", args);
      // Throws no.recs.in.table when there are no rows; that unchecked exception is not caught
      // below.
      this.checkRowsExist(rowSet, "TRANSFERDETAIL");
      rowSet.first();
      // Only the first row of the batch is used, even if several rows carry the indicator.
      TransferDetail transferDetail = new TransferDetail(rowSet);
      rowSet.close();
      return transferDetail;
    } catch(SQLException e) {
      throw new DMEjbException(new ExCode("error.fetch.table", args2), e);
    }
  }
  
  private InstrumentChargeTxnLink[] fetchInstrumentChargeTxnLinks(String bank, String branch, long instrumentTxnNo) throws java.rmi.RemoteException {
    InstrumentChargeTxnLink[] instrumentChargeTxnLinks = null;
    
    QueryByExample queryByExample = new QueryByExample();
    InstrumentChargeTxnLink instrumentChargeTxnLink;
    // The class is resolved on the first call and cached in the shared static field. Later calls
    // from any instance reuse it.
    if (instrumentChargeTxnLinkClass == null) {
      instrumentChargeTxnLinkClass = classForName("dm.persist.remit.InstrumentChargeTxnLink");
    }
    // The example object is bound to queryByExample, so every setter called on it below becomes a
    // match criterion.
    instrumentChargeTxnLink = (InstrumentChargeTxnLink) queryByExample.makeExamplePO(instrumentChargeTxnLinkClass);
    
    instrumentChargeTxnLink.setBank(bank);
    instrumentChargeTxnLink.setBranch(branch);
    instrumentChargeTxnLink.setInstrumentTransactionNo(instrumentTxnNo);
    
    try {
      return (InstrumentChargeTxnLink[]) this.getDataMgr().getPOList(queryByExample);
      
    } catch(SQLException e) {
      Object[] args = {"INSTRCHRGTXNLNK"};
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
    }
  }

  
  private Transaction fetchTransaction(String bank, String branch, long txnNo, String txnStatus, String txnIn) throws java.rmi.RemoteException {
    // The match uses the branch's current business day, so only transactions entered that day are
    // found.
    Date currentDay = AppParams.getBranchParam(bank, branch).getCurrentDay();
    QueryByExample queryByExample = new QueryByExample();
    Transaction transaction;
    if (transactionClass == null) {
      transactionClass = classForName("dm.persist.trans.Transaction");
    }
    transaction = (Transaction) queryByExample.makeExamplePO(transactionClass);
    transaction.setBank(bank);
    transaction.setBranch(branch);
    transaction.setTransactionNo(txnNo);
    transaction.setTransactionStatus(txnStatus);
    queryByExample.addRestriction("TransactionIndicator", RestrictionConstants.LIKE);
    transaction.setTransactionIndicator("%" + txnIn);
    transaction.setEnteredDate(currentDay);
    Transaction transactionPO = null;
    try {
      transactionPO = (Transaction) this.getDataMgr().getPO(queryByExample);
    } catch (SQLException e) {
      Object[] args = {"TRANSACTIONS"};
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
    }
    
    if (transactionPO == null) {
      Object[] args = {"TRANSACTIONS"};
      throw new DMEjbException(new ExCode("no.recs.in.table", args));
    }
    return transactionPO;
  }
  
  private void validateTransactionStatus(AccountKey acctKey, String instrumentType, long txnNo, String txnIn, java.sql.Date txnDate) throws java.rmi.RemoteException {
    QueryByExample queryByExample = new QueryByExample();
    Transaction transaction;
    if (transactionClass == null) {
      transactionClass = classForName("dm.persist.trans.Transaction");
    }
    transaction = (Transaction) queryByExample.makeExamplePO(transactionClass);
    transaction.setBank(acctKey.getBank());
    transaction.setBranch(acctKey.getBranch());
    transaction.setTransactionNo(txnNo);
    transaction.setInstrumentType(instrumentType);
    transaction.setAcctIsn(acctKey.getAcctISN());
    queryByExample.addRestriction("TransactionIndicator", RestrictionConstants.LIKE);
    transaction.setTransactionIndicator("%" + txnIn);
    transaction.setEnteredDate(txnDate);
    Transaction transactionPO = null;
    try {
      transactionPO = (Transaction) this.getDataMgr().getPO(queryByExample);
    } catch (SQLException e) {
      Object[] args = {"TRANSACTIONS"};
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
    }
    
    if (transactionPO == null) {
      // The error carries the transaction number so the user sees which number failed.
      Object[] args = {new Long(txnNo)};
      throw new DMEjbException(new ExCode("invalid.transaction.no", args));
    }
    
    // A transaction that matches but already has status "I", in any case, is rejected as issued.
    this.checkInstrumentNotIssued(transactionPO.getTransactionStatus());
  }
  
  private boolean checkInstrumentNotIssued(String status) throws DMEjbException {
    if (status.equalsIgnoreCase("I")) {
      throw new DMEjbException(new ExCode("instrument.details.already.issued"));
    }
    return true;
  }
  
  
  private ForeignExchangePurposeCode[] fetchForeignExchangePurposeCodes(String bank) throws java.rmi.RemoteException {
    ForeignExchangePurposeCode[] foreignExchangePurposeCodes = null;
    
    QueryByExample queryByExample = new QueryByExample();
    ForeignExchangePurposeCode foreignExchangePurposeCode;
    if (foreignExchangePurposeCodeClass == null) {
      foreignExchangePurposeCodeClass = classForName("dm.persist.remit.ForeignExchangePurposeCode");
    }
    foreignExchangePurposeCode = (ForeignExchangePurposeCode) queryByExample.makeExamplePO(foreignExchangePurposeCodeClass);
    foreignExchangePurposeCode.setBank(bank);
    try {
      return (ForeignExchangePurposeCode[]) this.getDataMgr().getPOList(queryByExample);
    } catch(SQLException e) {
      Object[] args = {"FXPURPOSECODES"};
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
    }
  }
  
  
  private void checkRowsExist(RowSet rowSet, String tableName) throws SQLException {
    // first() both tests for a row and leaves the cursor on it; a null or empty rowset throws.
    if (rowSet == null || !rowSet.first()) {
      Object[] args = {tableName};
      throw new DMEjbException(new ExCode("no.recs.in.table", args));
    }
  }
  

  private InstrumentType validateIssueInstrumentType(OutRemRegister outRemRegister, boolean isCurrenyCodeAllowed) throws java.rmi.RemoteException {
    String bank = outRemRegister.getBank();
    String branch = outRemRegister.getBranch();
    // The code is checked before the type is fetched. Then the short description must match
    // ignoring case, the type must be "O", and currency rules apply.
    this.validateInstrumentCode2(bank, outRemRegister.getInstrumentCode());
    InstrumentType instrumentType = fetchInstrumentTypeForOutward(bank, outRemRegister.getInstrumentCode(), true);
    if (!instrumentType.getShortDesc().equalsIgnoreCase(outRemRegister.getShortDesc())) {
      throw new DMEjbException(new ExCode("invalid.instrument.code.for.entered.instrument.type"));
    }
    if (!instrumentType.getInstrumentOfType().equalsIgnoreCase("O")) {
      throw new DMEjbException(new ExCode("instrument.issue.is.not.allowed.for.this.instrument.code"));
    }
    this.checkForeignCurrencyAllowed(bank, branch, instrumentType.getCurrencyCode(), isCurrenyCodeAllowed, instrumentType.isDenomRequired());
    // The GL ISN is set on the fetched type itself, so callers receive it filled in.
    instrumentType.setInstrumentGlIsn(this.getGlAcctIsn(bank, branch, instrumentType.getInstrumentModule(), instrumentType.getInstrumentScheme(), instrumentType.getInstrumentAcctNo()));
    
    return instrumentType;
  }
  
  private void checkForeignCurrencyAllowed(String bank, String branch, String currencyCode, boolean isCurrenyCodeAllowed, boolean isDenomRequired) {
    boolean isMultiCurrency = AppParams.getBranchParam(bank, branch).isMultiCurrency();
    // Instruments in the branch's base currency skip both checks. For a foreign currency, the
    // branch rule is checked before the user rule.
    if (!currencyCode.equalsIgnoreCase(AppParams.getBranchParam(bank, branch).getBaseCurrency())) {
      if (isDenomRequired && !isMultiCurrency) {
        throw new DMEjbException(new ExCode("foreign.currency.instrument.not.allowed.for.branch"));
      }
      if (!isCurrenyCodeAllowed) {
        throw new DMEjbException(new ExCode("foreign.currency.instrument.is.not.allowed.for.this.user"));
      }
    }
  }
  
  private OutRemRegister populateOutRemRegister (RemitInstrumentInfo remitInstrumentInfo) {
    OutRemRegister outRemRegister = remitInstrumentInfo.getOutRemRegister();
    outRemRegister.setUserId(remitInstrumentInfo.getUserCode());
    // Every register built here is marked "I".
    outRemRegister.setInstrumentStatus("I");
    outRemRegister.setLocalCurrencyEquivalent(remitInstrumentInfo.getTransaction().getLocalCurrencyEquivalent());
    outRemRegister.setExchangeRate(remitInstrumentInfo.getTransaction().getExchangeRate());
    
    // Cash is the default; indicator "TR" switches to "T" and takes the account and purchaser from
    // the transfer detail and customer.
    outRemRegister.setModeOfPayment("C");
    
    if (remitInstrumentInfo.getTxnIndicator().equalsIgnoreCase("TR")) {
      outRemRegister.setModeOfPayment("T");
      outRemRegister.setModule(remitInstrumentInfo.getTransferDetail().getModule());
      outRemRegister.setScheme(remitInstrumentInfo.getTransferDetail().getScheme());
      outRemRegister.setAcctNo(remitInstrumentInfo.getTransferDetail().getAcctNo());
      outRemRegister.setAcctIsn(remitInstrumentInfo.getTransferDetail().getAcctIsn());
      outRemRegister.setPurchaser(remitInstrumentInfo.getCustName());
    }
    
    if (remitInstrumentInfo.getInstrChargesTxns() != null) {
      InstrumentChargeTxnLink[] instrumentChargeTxnLink = remitInstrumentInfo.getInstrChargesTxns();
      double chargeAmt, defaultChargeAmt, waiverAmt, otherCharges = 0.0;
      // The first link is the commission and any further links are summed as other charges.
      // Example: charges 50, 20 and 5 with a default of 60 for the first give commission 50,
      // waiver 10 and other charges 25. A non-null array needs at least one element.
      chargeAmt = instrumentChargeTxnLink[0].getChargeAmount();
      defaultChargeAmt = instrumentChargeTxnLink[0].getDefaultChargeAmount();
      outRemRegister.setCommission(chargeAmt);
      outRemRegister.setCommissionTransactionNo(instrumentChargeTxnLink[0].getChargeTransferNo());
      waiverAmt = defaultChargeAmt - chargeAmt;
      // The waiver is set only when the default exceeds the charge; a zero or negative difference
      // leaves it untouched.
      if (waiverAmt > 0) {
        outRemRegister.setWaiverAmount(waiverAmt);
      }
      
      if (instrumentChargeTxnLink.length > 1) {
        for (int i = 1; i < instrumentChargeTxnLink.length; i++) {
          otherCharges = otherCharges + instrumentChargeTxnLink[i].getChargeAmount();
        }
        outRemRegister.setOtherCharges(otherCharges);
        // The transaction number for other charges comes from the second link only, even when more
        // links are summed.
        outRemRegister.setOtherChargesTrasanctionNo(instrumentChargeTxnLink[1].getChargeTransferNo());
      }
    }
    
    return outRemRegister;
  }
  
  private String resolveBranch(String bank, String branch, String ibrCode) throws java.rmi.RemoteException {
    String branchCode = branch;
    IBRMaster ibrMaster;
    // A null ibrCode keeps the given branch. Otherwise the code must be numeric, or Long.parseLong
    // throws NumberFormatException, and its branch from IBRMASTER is used.
    if (ibrCode != null) {
      validateIbrBranch(bank, ibrCode);
      ibrMaster = fetchIbrMaster(bank, Long.parseLong(ibrCode));
      branchCode = ibrMaster.getBranch();
    }
    return branchCode;
  }
  
  private IBRMaster fetchIbrMaster(String bank, long ibrNumeric) throws java.rmi.RemoteException {
    QueryByExample queryByExample = new QueryByExample();
    IBRMaster ibrMaster;
    if (ibrMasterClass == null) {
      ibrMasterClass = classForName("dm.persist.common.IBRMaster");
    }
    ibrMaster = (IBRMaster) queryByExample.makeExamplePO(ibrMasterClass);
    ibrMaster.setBank(bank);
    ibrMaster.setIbrNumeric(ibrNumeric);
    IBRMaster ibrMasterPO = null;
    
    try {
      ibrMasterPO = (IBRMaster) this.getDataMgr().getPO(queryByExample);
      
    } catch(SQLException e) {
      Object[] args = {"IBRMASTER"};
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
    }
    
    // A missing IBR row is reported as a request to re-enter the number, not as an empty table.
    if (ibrMasterPO == null) {
      throw new DMEjbException(new ExCode("reenter.valid.ibrnumeric"));
    }

    return ibrMasterPO;
  }
  
  private void checkScheduleExists(String bank, String branch, String agentCode, long scheduleNo) throws java.rmi.RemoteException {
    QueryByExample queryByExample = new QueryByExample();
    TCGCSchedules tcgcSchedules;
    if (tcgcSchedulesClass == null) {
      tcgcSchedulesClass = classForName("dm.persist.remit.TCGCSchedules");
    }
    tcgcSchedules = (TCGCSchedules) queryByExample.makeExamplePO(tcgcSchedulesClass);
    tcgcSchedules.setBank(bank);
    tcgcSchedules.setBranch(branch);
    tcgcSchedules.setAgentCode(agentCode);
    tcgcSchedules.setScheduleNo(scheduleNo);
    // Only schedules with ScheduleFor "I" and ScheduleStatus "O" count as existing.
    tcgcSchedules.setScheduleFor("I");
    tcgcSchedules.setScheduleStatus("O");
    int count = 0;
    try {
      count = this.getDataMgr().getCountRows(queryByExample);
    } catch(SQLException e) {
      Object[] args = {"TCGCSCHEDULES"};
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
    }
    if (count == 0) {
      throw new DMEjbException(new ExCode("invalid.schedule.no"));
    }
  }
  
  private TCGCInventory fetchTcgcInventory(TCGCHeader tcgcHeader, String instrumentStatus) throws java.rmi.RemoteException {
    QueryByExample queryByExample = new QueryByExample();
    TCGCInventory tcgcInventory;
    if (tcgcInventoryClass == null) {
      tcgcInventoryClass = classForName("dm.persist.remit.TCGCInventory");
    }
    tcgcInventory = (TCGCInventory) queryByExample.makeExamplePO(tcgcInventoryClass);
    TCGCInventory tcgcInventoryPO = null;
    tcgcInventory.setBank(tcgcHeader.getBank());
    tcgcInventory.setBranch(tcgcHeader.getBranch());
    tcgcInventory.setAgentCode(tcgcHeader.getAgentCode());
    tcgcInventory.setSeries(tcgcHeader.getSeries());
    tcgcInventory.setInstrumentCode(tcgcHeader.getInstrumentCode());
    // A denomination of 0 leaves the denomination out of the match, so any denomination is found.
    if (tcgcHeader.getDenomValue() != 0) {
      tcgcInventory.setDenomValue(tcgcHeader.getDenomValue());
    }
    tcgcInventory.setInstrumentStatus(instrumentStatus);  
    try {
      tcgcInventoryPO = (TCGCInventory) this.getDataMgr().getPO(queryByExample);
    } catch(SQLException e) {
      Object[] args = {"TCGCINVENTORY"};
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
    }
    // Returns null when no row matches; callers must handle that.
    return tcgcInventoryPO;
  }
  
  private TCGCHeader fetchTcgcHeader(String bank, String branch, String agentCode, String instrumentCode, String series) throws java.rmi.RemoteException {
    QueryByExample queryByExample = new QueryByExample();
    TCGCHeader tcgcHeader;
    if (tcgcHeaderClass == null) {
      tcgcHeaderClass = classForName("dm.persist.remit.TCGCHeader");
    }
    tcgcHeader = (TCGCHeader) queryByExample.makeExamplePO(tcgcHeaderClass);
    TCGCHeader tcgcHeaderPO = null;
    tcgcHeader.setBank(bank);
    tcgcHeader.setBranch(branch);
    tcgcHeader.setAgentCode(agentCode);
    tcgcHeader.setInstrumentCode(instrumentCode);
    tcgcHeader.setSeries(series);
    // Only headers with status "A" are considered.
    tcgcHeader.setStatus("A");
    queryByExample.addRestriction("AvailableQuantity", RestrictionConstants.GT);
    tcgcHeader.setAvailableQuantity(0L);
    try {
      tcgcHeaderPO = (TCGCHeader) this.getDataMgr().getPO(queryByExample);
    } catch(SQLException e) {
      Object[] args = {"TCGCHEADER"};
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
    }
    // Returns null when no header matches; checkDenominationAvailable turns null into an error.
    return tcgcHeaderPO;
  }
  
  private void checkDenominationAvailable(TCGCHeader tcgcHeader) {
    // A null header means no denominations for this agent and currency.
    if (tcgcHeader == null) {
      throw new DMEjbException(new ExCode("no.denominations.available.for.this.agent.and.currency"));
    }
    if ((tcgcHeader.getDenomValue() * tcgcHeader.getAvailableQuantity()) < 0) {
      throw new DMEjbException(new ExCode("this.agent.does.not.have.required.total.denomination"));
    }
  }
  
  private DeletedInventory fetchDeletedInventory(String bank, String branch,String instrumentType, String series) throws java.rmi.RemoteException {
    QueryByExample queryByExample = new QueryByExample();
    DeletedInventory deletedInventory = null;
    if (deletedInventoryClass == null) {
      deletedInventoryClass = classForName("dm.persist.remit.DeletedInventory");
    }
    deletedInventory = (DeletedInventory) queryByExample.makeExamplePO(deletedInventoryClass);
    deletedInventory.setBank(bank);
    deletedInventory.setBranch(branch);
    deletedInventory.setInstrumentType(instrumentType);
    deletedInventory.setSeries(series);
    try {
      deletedInventory = (DeletedInventory) this.getDataMgr().getPO(queryByExample);
    } catch(SQLException e) {
      Object[] args = {"DLTDINSTINVNTRY"};
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
    }
    // The example is replaced by the fetched row, or by null when none exists.
    return deletedInventory;
  }
 
  private void checkNoPendingIssue(OutRemRegister outRemRegister) throws java.rmi.RemoteException {
    QueryByExample queryByExample = new QueryByExample();
    OutRemRegister outRemRegisterInst;
    if (outRemRegisterClass == null) {
      outRemRegisterClass = classForName("dm.persist.remit.OutRemRegister");
    }
    outRemRegisterInst = (OutRemRegister) queryByExample.makeExamplePO(outRemRegisterClass);
    outRemRegisterInst.setBank(outRemRegister.getBank());
    outRemRegisterInst.setBranch(outRemRegister.getBranch());
    outRemRegisterInst.setDateOfIssue(outRemRegister.getDateOfIssue());
    outRemRegisterInst.setInstrumentCode(outRemRegister.getInstrumentCode());
    outRemRegisterInst.setInstrumentSeries(outRemRegister.getInstrumentSeries());
    outRemRegisterInst.setInstrumentNo(outRemRegister.getInstrumentNo());
    int count = 0;
    try {
      count = this.getDataMgr().getCountRows(queryByExample);
    } catch(SQLException e) {
      Object[] args = {"OUTREMREGISTER"};
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
    }
    // Any register row with the same date, code, series and number blocks a new issue.
    if (count > 0) {
      throw new DMEjbException(new ExCode("instrument.issue.for.this.instrument.has.been.pending.for.auth"));
    }
  }
  
  private void checkInventoryBookAvailable(InventoryBook[] inventoryBook, String series, long instrumentNo) throws DMEjbException {
    boolean recordFound = false;
    // The series matches ignoring case, and the book must start exactly at instrumentNo. Only the
    // first match is checked, lost status before issued status.
    for (int i = 0; i < inventoryBook.length; i++) {
      if (inventoryBook[i].getSeries().equalsIgnoreCase(series) && inventoryBook[i].getStartNo() == instrumentNo) {
        this.checkNotLost(inventoryBook[i].getBookStatus());
        this.checkInstrumentNotIssued(inventoryBook[i].getBookStatus());
        recordFound = true;
        break;
      }
    }
    // No matching book means the number itself is reported invalid.
    if (!recordFound) {
      Object[] args = {new Long(instrumentNo)};
      throw new DMEjbException(new ExCode("invalid.instrument.no", args));
    }
  }
  
  private void checkInventoryNotMarkedForDelete(String bank, String branch,String instrumentType, String series) throws java.rmi.RemoteException {
    DeletedInventory deletedInventory = fetchDeletedInventory(bank, branch, instrumentType, series);
    // A deletion record with no authoriser, whether null or blank, blocks use. An authorised
    // deletion or no record at all lets it pass.
    if (deletedInventory != null && (deletedInventory.getLotDeletedAuthorityBy() == null || deletedInventory.getLotDeletedAuthorityBy().trim().equals(""))) {
      throw new DMEjbException(new ExCode("inventory.already.marked.for.delete"));
    }
  }
  
  private void checkBankIbrExists(String bank) throws java.rmi.RemoteException {
    // the bank code is placed inside a quoted SQL literal, so embedded quotes are doubled
    String quotedBank = bank == null ? null : bank.replace("'", "''");
    WhereCondition whereCondition = new WhereCondition("I.BANK", "'" + quotedBank + "'");
    // Joins IBRMASTER to BANKMASTER on bank, so a bank missing from either table counts as no
    // rows.
    whereCondition.addAndClause("I.BANK", "B.BANK");
    String sqlString = "SELECT I.BANK, B.BANKNAME FROM IBRMASTER I, BANKMASTER B " + whereCondition.toString();
    // No bind parameters are needed, since the bank is inlined as a literal.
    Object[] parameters = null;
    
    Object[] args = {"IBRMASTER"};
    
    RowSet rowSet;
    
    try {
      rowSet = this.getDataMgr().getRowSet(sqlString, parameters);
      // DMEjbException is unchecked, so a throw inside this try passes straight through the
      // SQLException catch. The rowset is closed only when a row was found.
      if ((rowSet == null || !rowSet.first())) {
        throw new DMEjbException(new ExCode("no.recs.in.table", args));
      } else {
        rowSet.close();
      }
    } catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
    }      
  }
  
  private void insertOutRemRegister(OutRemRegister outRemRegister) throws java.rmi.RemoteException {
    try {
      this.getDataMgr().insertPO(outRemRegister);
    } catch (SQLException e) {
      Object[] args = {"OUTREMREGISTER"};
      throw new DMEjbException(new ExCode("error.ins.table", args), e);
    }  
  } 
  
  private ForeignExchangeAgent fetchForeignExchangeAgent(String bank, String branch, String agentCode, String currencyCode) throws java.rmi.RemoteException {
    ForeignExchangeAgent foreignExchangeAgent = null;
    QueryByExample queryByExample = new QueryByExample();
    
    if (foreignExchangeAgentClass == null) {
      foreignExchangeAgentClass = classForName("dm.persist.remit.ForeignExchangeAgent");
    }
    
    foreignExchangeAgent = (ForeignExchangeAgent) queryByExample.makeExamplePO(foreignExchangeAgentClass);
    foreignExchangeAgent.setBank(bank);
    foreignExchangeAgent.setBranch(branch);
    foreignExchangeAgent.setAgentCode(agentCode);
    foreignExchangeAgent.setCurrencyCode(currencyCode);
    
    try {
      foreignExchangeAgent = (ForeignExchangeAgent) this.getDataMgr().getPO(queryByExample);
    }catch(SQLException e) {
      Object[] args = {"FOREXAGENTS"};
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
    }
    
    // A missing agent is reported with the agent code rather than as an empty table.
    if (foreignExchangeAgent == null) {
      Object[] args = {agentCode};
      throw new DMEjbException(new ExCode("invalid.agent", args));
    }
    return foreignExchangeAgent;
  }
  
  private TCGCPurchaseHeader buildTcgcPurchaseHeader(RemitInstrumentInfo remitInstrumentInfo, java.sql.Date scheduleDate) {
    TCGCPurchaseHeader tcgcPurchaseHeader = new TCGCPurchaseHeader();
    TCGCHeader[] tcgcHeader = remitInstrumentInfo.getTCGCHeader();
    OutRemRegister outRemRegister = remitInstrumentInfo.getOutRemRegister();
    InstrumentType instrumentType = remitInstrumentInfo.getInstrumentType();
    tcgcPurchaseHeader.setBank(remitInstrumentInfo.getBankCode());
    tcgcPurchaseHeader.setBranch(remitInstrumentInfo.getBranchCode());
    tcgcPurchaseHeader.setTransactionDate(remitInstrumentInfo.getCurrentDate());
    tcgcPurchaseHeader.setPaymentBatchNo(remitInstrumentInfo.getBatchNo());
    tcgcPurchaseHeader.setModule(instrumentType.getInstrumentModule());
    tcgcPurchaseHeader.setScheme(instrumentType.getInstrumentScheme());
    tcgcPurchaseHeader.setAcctNo(instrumentType.getInstrumentAcctNo());
    tcgcPurchaseHeader.setAcctIsn(instrumentType.getInstrumentGlIsn());
    tcgcPurchaseHeader.setScheduleDate(scheduleDate);
    tcgcPurchaseHeader.setCustName(outRemRegister.getPurchaser());
    tcgcPurchaseHeader.setAddr1(outRemRegister.getAddr1());
    tcgcPurchaseHeader.setAddr2(outRemRegister.getAddr2());
    tcgcPurchaseHeader.setAddr3(outRemRegister.getAddr3());
    tcgcPurchaseHeader.setCity(outRemRegister.getCity());
    tcgcPurchaseHeader.setStateCode(outRemRegister.getStateCode());
    tcgcPurchaseHeader.setCountryCode(outRemRegister.getCountryCode());
    tcgcPurchaseHeader.setPincode(outRemRegister.getPincode());
    // The schedule number comes from the first header, so at least one header is required.
    tcgcPurchaseHeader.setScheduleNumber(tcgcHeader[0].getScheduleNumber());
    tcgcPurchaseHeader.setModeOfPayment(outRemRegister.getModeOfPayment());
    double transactionAmount = remitInstrumentInfo.getTransaction().getTransactionAmount();
    double exchangeRate = remitInstrumentInfo.getTransaction().getExchangeRate();
    tcgcPurchaseHeader.setTransactionAmount(transactionAmount);
    tcgcPurchaseHeader.setExchangeRate(exchangeRate);
    // The local equivalent is recomputed as amount times rate rather than copied from the
    // transaction. Example: 100 at 82.5 gives 8250.
    tcgcPurchaseHeader.setLocalCurrencyEquivalent(transactionAmount * exchangeRate);
    tcgcPurchaseHeader.setInstrumentCode(instrumentType.getInstrumentCode());
    // New purchase headers start with status "E" and type "I".
    tcgcPurchaseHeader.setStatus("E");
    tcgcPurchaseHeader.setTcgcType("I");
    tcgcPurchaseHeader.setModeOfPayment("C");
    
    return tcgcPurchaseHeader;
  }
  
  private void insertTcgcPurchaseHeader(TCGCPurchaseHeader tcgcPurchaseHeader) throws java.rmi.RemoteException {
    try {
      this.getDataMgr().insertPO(tcgcPurchaseHeader);
    } catch (SQLException e) {
      Object[] args = {"TCGCPURHEADER"};
      throw new DMEjbException(new ExCode("error.ins.table", args), e);
    }  
  }

    private void verifyInventoryForIssue(TCGCHeader header, long instrumentNo) throws RemoteException {
        // Only a row with status "A" can be issued. If none is found, nothing is updated.
        TCGCInventory inventory = fetchTcgcInventory(header, "A");
        if (inventory == null) {
            throw new DMEjbException(new ExCode("no.tc.denom.available.inside.inventory.for.issue"));
        }

        // The number of the first inventory row with status "A" becomes the start of the block
        // that is set to "I". The caller's instrumentNo is written into BatchNo of every row in
        // that block, not used as the range start.
        updateInventoryStatus(header, inventory.getInstrumentNo(), instrumentNo, "I");
    }

    private void updateInventoryStatus(TCGCHeader header, long instrumentNo, long batchNo, String status)
            throws RemoteException {
        // update the inventory
        TCGCInventory updateValues = new TCGCInventory();
        // Only BatchNo, ScheduleNumber and InstrumentStatus are set on the update values. The rest
        // keep what initPrimitivesAsNull gives them.
        updateValues.initPrimitivesAsNull();
        updateValues.setBatchNo(batchNo);
        updateValues.setScheduleNumber(header.getScheduleNumber());
        updateValues.setInstrumentStatus(status);

        QueryByExample exampleQuery = new QueryByExample();
        TCGCInventory tcgcInventory = (TCGCInventory) exampleQuery
                .makeExamplePO(tcgcInventoryClass == null ? (tcgcInventoryClass = classForName("dm.persist.remit.TCGCInventory"))
                        : tcgcInventoryClass);
        tcgcInventory.setBank(header.getBank());
        tcgcInventory.setBranch(header.getBranch());
        tcgcInventory.setAgentCode(header.getAgentCode());
        tcgcInventory.setSeries(header.getSeries());
        tcgcInventory.setInstrumentCode(header.getInstrumentCode());
        tcgcInventory.setDenomValue(header.getDenomValue());
        tcgcInventory.setInstrumentNo(instrumentNo);
        // restrict to the block of instruments covering the required quantity
        exampleQuery.addRestriction("InstrumentNo", RestrictionConstants.BETWEEN_CONDITION, new Object[] {new Long(instrumentNo),
                new Long((instrumentNo + header.getRequiredQuantity()) - 1)});

        try {
            getDataMgr().updatePO(updateValues, exampleQuery);
        }
        catch (SQLException sqle) {
            Object arg[] = { "TCGCINVENTORY" };
            throw new DMEjbException(new ExCode("error.upd.table", arg), sqle);
        }
    }

    private void deductHeaderQuantity(TCGCHeader header) throws RemoteException {
        TCGCHeader updateValues = new TCGCHeader();
        updateValues.initPrimitivesAsNull();
        // The new quantity comes from the header object the caller passed in, not from a fresh
        // read of the row. For example, 100 available and 30 required writes 70.
        updateValues.setAvailableQuantity(header.getAvailableQuantity() - header.getRequiredQuantity());

        QueryByExample exampleQuery = new QueryByExample();
        // The match has no schedule number and includes the currency code, so every header row
        // with these seven keys gets the same quantity.
        TCGCHeader tcgcHeader = (TCGCHeader) exampleQuery
                .makeExamplePO(tcgcHeaderClass == null ? (tcgcHeaderClass = classForName("dm.persist.remit.TCGCHeader"))
                        : tcgcHeaderClass);
        tcgcHeader.setBank(header.getBank());
        tcgcHeader.setBranch(header.getBranch());
        tcgcHeader.setAgentCode(header.getAgentCode());
        tcgcHeader.setSeries(header.getSeries());
        tcgcHeader.setCurrencyCode(header.getCurrencyCode());
        tcgcHeader.setInstrumentCode(header.getInstrumentCode());
        tcgcHeader.setDenomValue(header.getDenomValue());

        try {
            getDataMgr().updatePO(updateValues, exampleQuery);
        }
        catch (SQLException sqle) {
            Object arg[] = { "TCGCHEADER" };
            throw new DMEjbException(new ExCode("error.upd.table", arg), sqle);
        }
    }

    private TCGCIssueDetails buildIssueDetails(TCGCHeader header) {
        TCGCIssueDetails iss = new TCGCIssueDetails();
        iss.setBank(header.getBank());
        iss.setBranch(header.getBranch());
        iss.setDenomValue(header.getDenomValue());
        iss.setExchangeRate(header.getExchangeRate());
        iss.setAgentCode(header.getAgentCode());
        iss.setScheduleNumber(header.getScheduleNumber());
        iss.setInstrumentCode(header.getInstrumentCode());
        iss.setCurrencyCode(header.getCurrencyCode());
        // The issued quantity is the header's required quantity. setQuatity is the persistence
        // setter as named.
        iss.setQuatity(header.getRequiredQuantity());
        return iss;
    }

    private void insertIssueDetails(TCGCIssueDetails issueDetails) throws RemoteException {
        try {
            getDataMgr().insertPO(issueDetails);
        }
        catch (SQLException sqle) {
            Object arg[] = { "TCGCISSUEDETAILS" };
            throw new DMEjbException(new ExCode("error.ins.table", arg), sqle);
        }
    }

    private long getLastBatchNo(String bank, String branch, String agentCode, long scheduleNo, String scheduleStatus)
            throws RemoteException {
        QueryByExample exampleQuery = new QueryByExample();
        TCGCSchedules tcgcSchedules = null;
        tcgcSchedules = (TCGCSchedules) exampleQuery
                .makeExamplePO(tcgcSchedulesClass == null ? (tcgcSchedulesClass = classForName("dm.persist.remit.TCGCSchedules"))
                        : tcgcSchedulesClass);
        tcgcSchedules.setBank(bank);
        tcgcSchedules.setBranch(branch);
        tcgcSchedules.setAgentCode(agentCode);
        tcgcSchedules.setScheduleNo(scheduleNo);
        tcgcSchedules.setScheduleStatus(scheduleStatus);

        try {
            tcgcSchedules = (TCGCSchedules) getDataMgr().getPO(exampleQuery);
        }
        catch (SQLException sqle) {
            Object arg[] = { "TCGCSCHEDULES" };
            throw new DMEjbException(new ExCode("error.fetch.table", arg), sqle);
        }
        // A missing schedule row is an error rather than a zero batch number.
        if (tcgcSchedules == null) {
            Object arg[] = { "TCGCSCHEDULES" };
            throw new DMEjbException(new ExCode("no.recs.in.table", arg));
        }
        return tcgcSchedules.getLastBatchNo();
    }

    private void resetScheduleBatchNo(String bank, String branch, String agentCode, long scheduleNo, String scheduleStatus)
            throws RemoteException {
        // update the schedule table
        TCGCSchedules updateValues = new TCGCSchedules();
        updateValues.initPrimitivesAsNull();
        // LastBatchNo is the only column this update sets. It is both named in setSelfIncrement
        // and given 1.
        updateValues.setSelfIncrement("LastBatchNo");
        updateValues.setLastBatchNo(1L);

        QueryByExample exampleQuery = new QueryByExample();
        TCGCSchedules tcgcSchedule = (TCGCSchedules) exampleQuery
                .makeExamplePO(tcgcSchedulesClass == null ? (tcgcSchedulesClass = classForName("dm.persist.remit.TCGCSchedules"))
                        : tcgcSchedulesClass);
        tcgcSchedule.setBank(bank);
        tcgcSchedule.setBranch(branch);
        tcgcSchedule.setAgentCode(agentCode);
        tcgcSchedule.setScheduleNo(scheduleNo);
        tcgcSchedule.setScheduleStatus(scheduleStatus);

        try {
            getDataMgr().updatePO(updateValues, exampleQuery);
        }
        catch (SQLException sqle) {
            Object arg[] = { "TCGCSCHEDULES" };
            throw new DMEjbException(new ExCode("error.upd.table", arg), sqle);
        }
    }

    public LostInstrument fetchLostInstruDetails(LostInstrument lostInstrument) throws RemoteException {
        String bank = lostInstrument.getBank();
        String instrumentCode = lostInstrument.getInstrumentCode();
        String instrumentSeries = lostInstrument.getInstrumentSeries();
        String shortDescription = lostInstrument.getShortDesc();
        long instrumentNo = lostInstrument.getInstrumentNo();
        String instrumentStatus = lostInstrument.getInstrumentStatus();

        getInstrumentMgr().isValidInstrumentCode(bank, instrumentCode, shortDescription);

        lostInstrument = fetchLostInstrument(bank, instrumentCode, instrumentSeries, instrumentNo, instrumentStatus);

        checkInstrumentNotAuthorised(lostInstrument, instrumentNo);

        // Only the returned object gets the IBR alpha branch code. Nothing is stored here, and the
        // original branch is kept if no IBR row is found.
        IBRMaster ibrMaster = fetchIBRMasterDetails("", lostInstrument.getBranch());
        if (ibrMaster != null) {
            lostInstrument.setBranch(ibrMaster.getIbrAlpha());
        }

        return lostInstrument;
    }

    private LostInstrument fetchLostInstrument(String bank, String instrumentCode, String instrumentSeries,
            long instrumentNo, String instrumentStatus) throws RemoteException {
        LostInstrument lostInstrument = null;
        QueryByExample exampleQuery = new QueryByExample();
        lostInstrument = (LostInstrument) exampleQuery.makeExamplePO(lostInstrumentClass == null
                ? (lostInstrumentClass = classForName("dm.persist.remit.LostInstrument")) : lostInstrumentClass);

        lostInstrument.setBank(bank);
        lostInstrument.setInstrumentCode(instrumentCode);
        lostInstrument.setInstrumentSeries(instrumentSeries);
        lostInstrument.setInstrumentNo(instrumentNo);
        lostInstrument.setInstrumentStatus(instrumentStatus);
        try {
            lostInstrument = (LostInstrument) getDataMgr().getPO(exampleQuery);
        }
        catch (SQLException sqle) {
            Object arg[] = { "LOSTINSTRUMENTS" };
            throw new DMEjbException(new ExCode("error.fetch.table", arg), sqle);
        }
        return lostInstrument;
    }

    private boolean checkInstrumentNotAuthorised(LostInstrument obj, long instrumentNo) throws DMEjbException {
        if (obj == null) {
            Object arg[] = { new Long(instrumentNo) };
            throw new DMEjbException(new ExCode("invalid.instrument.no", arg));
        }
        else if ((obj.getOfficerId() != null) && (!obj.getOfficerId().trim().equals(""))
                && (obj.getOfficerId().trim().length() > 0)) {
            throw new DMEjbException(new ExCode("instrument.already.authorised"));
        }
        return true;
    }

    public void performAuthRejectForInwardRemStopPmt(LostInstrument obj, String oneOfOptions) throws RemoteException {
        int type[] = { Types.INTEGER, Types.VARCHAR };
        Object options[] = { obj.getBank(), obj.getBranch(), oneOfOptions, obj.getUserId(), obj.getInstrumentCode(),
                obj.getInstrumentSeries(), new Long(obj.getInstrumentNo()) };

        try {
            // The call has nine markers against seven values in options and two entries in type.
            // The options must stay in the order the procedure expects: bank, branch, option,
            // user, code, series, number.
            getDataMgr().callProcedure("{call DMSP_AuthoriseInwRemStopPay(?,?,?,?,?,?,?,?,?)}", options, type);
        }
        catch (SQLException sqle) {
            throw new DMEjbException(new ExCode("authorization.failed"), sqle);
        }
    }

    public InRemRegister getInRemDetailsForStopPayment(InRemRegister obj, long accWithBankNo) throws RemoteException {
        IInstrumentMgr instrumentMgr = getInstrumentMgr();
        instrumentMgr.isValidInstrumentCode(obj.getBank(), obj.getInstrumentCode(), obj.getShortDescription());

        IBRMaster ibrMaster = fetchIbrMaster(obj.getBank(), accWithBankNo);

        OutRemRegister regOutRemRegister = null;
        // The series is passed as null here, so this lookup does not narrow by series.
        // updateStopPayment passes the series.
        regOutRemRegister = fetchOutRemRegisterByKey(obj.getBank(), obj.getBranch(), obj.getInstrumentCode(), null, obj
                .getInstrumentNo());

        if (regOutRemRegister == null) {
            Object arg[] = { new Long(obj.getInstrumentNo()) };
            throw new DMEjbException(new ExCode("invalid.instrument.no", arg));
        }

        // An instrument already at "S" in the outward register cannot be stopped again.
        if (regOutRemRegister.getInstrumentStatus().equalsIgnoreCase("S")) {
            throw new DMEjbException(new ExCode("instrument.already.marked.as.stop.payment"));
        }

        // The lost-instrument check uses the branch from the IBR master for accWithBankNo, not
        // obj's own branch. That same branch is handed back in IbrBranch.
        LostInstrument lostSearch = fetchLostInstrument(obj.getBank(), ibrMaster.getBranch(), obj.getInstrumentCode(), obj
                .getInstrumentSeries(), obj.getInstrumentNo());
        if (lostSearch != null && lostSearch.getInstrumentStatus().equalsIgnoreCase("S")) {
            throw new DMEjbException(new ExCode("instrument.already.marked.as.stop.payment"));
        }
        obj.setIbrBranch(ibrMaster.getBranch());
        return obj;
    }

    public void updateStopPayment(InRemRegister inRemRegister) throws RemoteException {
        String instrumentStatus = "S"; // Stop Payment
        // fetch serial no from out rem register
        OutRemRegister regOutRemRegister = fetchOutRemRegisterByKey(inRemRegister.getBank(), inRemRegister.getBranch(),
                inRemRegister.getInstrumentCode(), inRemRegister.getInstrumentSeries(), inRemRegister.getInstrumentNo());
        // The register status is set to "S" before the lost-instrument row is inserted. The serial
        // number comes from the register row found with the series included.
        updateOutRemStatus(inRemRegister, regOutRemRegister.getRegisterSerialNo(), instrumentStatus);
        insertStopPaymentInstrument(inRemRegister);
    }

    private void updateOutRemStatus(InRemRegister inRemRegister, String registerSerialNo, String instrumentStatus)
            throws RemoteException {
        QueryByExample exampleQuery = new QueryByExample();
        OutRemRegister outRemRegister = (OutRemRegister) exampleQuery.makeExamplePO(outRemRegisterClass == null
                ? (outRemRegisterClass = classForName("dm.persist.remit.OutRemRegister")) : outRemRegisterClass);
        outRemRegister.setBank(inRemRegister.getBank());
        outRemRegister.setBranch(inRemRegister.getBranch());
        // The register serial number narrows the update to the one register row found by the
        // caller.
        outRemRegister.setRegisterSerialNo(registerSerialNo);
        outRemRegister.setInstrumentCode(inRemRegister.getInstrumentCode());
        outRemRegister.setInstrumentSeries(inRemRegister.getInstrumentSeries());
        outRemRegister.setInstrumentNo(inRemRegister.getInstrumentNo());

        OutRemRegister updateOutRemRegister = new OutRemRegister();
        updateOutRemRegister.initPrimitivesAsNull();
        updateOutRemRegister.setInstrumentStatus(instrumentStatus);

        try {
            getDataMgr().updatePO(updateOutRemRegister, exampleQuery);
        }
        catch (SQLException sqle) {
            Object arg[] = { "OUTREMREGISTER" };
            throw new DMEjbException(new ExCode("error.upd.table", arg), sqle);
        }
    }

    private void insertStopPaymentInstrument(InRemRegister inRegister) throws RemoteException {
        Date sysDate = AppParams.getBranchParam(inRegister.getBank(), inRegister.getBranch()).getCurrentDay();
        // OfficerId is left unset. checkInstrumentNotAuthorised and checkInstrumentRevocable read
        // a blank OfficerId as not yet authorised.
        LostInstrument lostInstrument = new LostInstrument();
        lostInstrument.setBank(inRegister.getBank());
        lostInstrument.setBranch(inRegister.getBranch());
        lostInstrument.setInstrumentCode(inRegister.getInstrumentCode());
        lostInstrument.setInstrumentSeries(inRegister.getInstrumentSeries());
        lostInstrument.setInstrumentNo(inRegister.getInstrumentNo());
        lostInstrument.setInstrumentDate(inRegister.getDateOfIssue());
        lostInstrument.setInstrumentStatus("S");
        lostInstrument.setUserId(inRegister.getUserId());
        // Entered date and time come from the branch's current business day, not the machine
        // clock. The audit entries below use DateUtil.getSysDate instead.
        lostInstrument.setEnteredDate(sysDate);
        lostInstrument.setEnteredTime(DateUtil.getTimestamp(sysDate));
        lostInstrument.setReason(inRegister.getRemarks());
        try {
            getDataMgr().insertPO(lostInstrument);
        }
        catch (SQLException sqle) {
            Object arg[] = { "LOSTINSTRUMENTS" };
            throw new DMEjbException(new ExCode("error.ins.table", arg), sqle);
        }
    }

    public LostInstrument fetchLostInstruDetailsForInRemRvkStopPmtAuth(LostInstrument lostInstrument) throws RemoteException {
        String bank = lostInstrument.getBank();
        String instrumentCode = lostInstrument.getInstrumentCode();
        String instrumentSeries = lostInstrument.getInstrumentSeries();
        long instrumentNo = lostInstrument.getInstrumentNo();
        String instrumentStatus = "S";
        validateInstrumentCode2(bank, instrumentCode);

        // The series is checked on its own first, so an unknown series reports
        // invalid.instru.series rather than invalid.instrument.no.
        checkInstrumentSeriesExists(bank, instrumentCode, instrumentSeries, instrumentStatus);

        lostInstrument = fetchRevokedInstrument(bank, instrumentCode, instrumentSeries, instrumentNo, instrumentStatus);

        checkInstrumentRevocable(lostInstrument, instrumentNo);

        return lostInstrument;
    }

    private boolean checkInstrumentSeriesExists(String bank, String instrumentCode, String instrumentSeries,
            String instrumentStatus) throws RemoteException {
        LostInstrument lostInstrument = null;
        int count = 0;
        QueryByExample exampleQuery = new QueryByExample();
        lostInstrument = (LostInstrument) exampleQuery.makeExamplePO(lostInstrumentClass == null
                ? (lostInstrumentClass = classForName("dm.persist.remit.LostInstrument")) : lostInstrumentClass);

        lostInstrument.setBank(bank);
        lostInstrument.setInstrumentCode(instrumentCode);
        lostInstrument.setInstrumentSeries(instrumentSeries);
        lostInstrument.setInstrumentStatus(instrumentStatus);
        try {
            count = getDataMgr().getCountRows(exampleQuery);
        }
        catch (SQLException sqle) {
            Object arg[] = { "LOSTINSTRUMENTS" };
            throw new DMEjbException(new ExCode("error.fetch.table", arg), sqle);
        }
        // Counts stop-payment rows for the series across all instrument numbers. Zero rows means
        // the series is rejected.
        if (count <= 0) {
            throw new DMEjbException(new ExCode("invalid.instru.series"));
        }
        return true;
    }

    private LostInstrument fetchRevokedInstrument(String bank, String instrumentCode, String instrumentSeries,
            long instrumentNo, String instrumentStatus) throws RemoteException {
        LostInstrument lostInstrument = null;
        QueryByExample exampleQuery = new QueryByExample();
        lostInstrument = (LostInstrument) exampleQuery.makeExamplePO(lostInstrumentClass == null
                ? (lostInstrumentClass = classForName("dm.persist.remit.LostInstrument")) : lostInstrumentClass);

        lostInstrument.setBank(bank);
        lostInstrument.setInstrumentCode(instrumentCode);
        lostInstrument.setInstrumentSeries(instrumentSeries);
        lostInstrument.setInstrumentNo(instrumentNo);
        lostInstrument.setInstrumentStatus(instrumentStatus);
        // Besides the key fields, the match adds a condition on RevokeUserId.
        exampleQuery.addRestriction("RevokeUserId", RestrictionConstants.IS_NOT_NULL_CONDITION);
        try {
            lostInstrument = (LostInstrument) getDataMgr().getPO(exampleQuery);
        }
        catch (SQLException sqle) {
            Object arg[] = { "LOSTINSTRUMENTS" };
            throw new DMEjbException(new ExCode("error.fetch.table", arg), sqle);
        }
        return lostInstrument;
    }

    private boolean checkInstrumentRevocable(LostInstrument obj, long instrumentNo) throws DMEjbException {
        if (obj == null) {
            Object arg[] = { new Long(instrumentNo) };
            throw new DMEjbException(new ExCode("invalid.instrument.no", arg));
        }
        else if (obj.getOfficerId() == null || obj.getOfficerId().trim().equals("")) {
            throw new DMEjbException(new ExCode("instru.entered.for.stop.payment.not.authorized"));
        }
        else if ((obj.getRevokeOfficerId() != null) && (!obj.getRevokeOfficerId().trim().equals(""))) {
            throw new DMEjbException(new ExCode("instrument.already.authorised"));
        }
        return true;
    }

    public void performAuthRejectForInRemRvkStopPmtAuth(LostInstrument obj, String oneOftheOprions) throws RemoteException {
        int type[] = { Types.INTEGER, Types.VARCHAR };
        Object options[] = { obj.getBank(), obj.getBranch(), oneOftheOprions, obj.getUserId(), obj.getInstrumentCode(),
                obj.getInstrumentSeries(), new Long(obj.getInstrumentNo()) };
        try {
            // Same layout as the stop-payment authorisation: seven values in options, two entries
            // in type, nine markers.
            getDataMgr().callProcedure("{call DMSP_AuthoriseIRemRevokeStopP(?,?,?,?,?,?,?,?,?)}", options, type);
        }
        catch (SQLException sqle) {
            throw new DMEjbException(new ExCode("authorization.failed"), sqle);
        }
    }

    public InwardBatchDetail fetchInwardCancelPaymentDtls(String bank, String branch, InRemRegister inRemRegister)
            throws RemoteException {
        InwardBatchDetail inwardBatchDetail = null;
        inRemRegister = fetchInRemRegister(bank, branch, inRemRegister.getInstrumentCode(), inRemRegister
                .getInstrumentNo(), inRemRegister.getInstrumentSeries());
        // Only mode "L" can be cancelled here. Anything else, including lower case "l" matched
        // ignoring case, is decided before the batch is looked up.
        if (!(inRemRegister.getModeOfPayment().equalsIgnoreCase("L"))) {
            throw new DMEjbException(new ExCode("mode.of.payment.must.be.clearing"));
        }
        // The inward batch must still be untallied ("U"). Otherwise the error carries the batch
        // number.
        checkBatchUntallied(fetchInwardBatchHeader(bank, branch, inRemRegister.getClearingTypeCode(), inRemRegister
                .getInwardBatchNo(), inRemRegister.getEffectiveDate()).getStatus(), inRemRegister.getInwardBatchNo());
        inwardBatchDetail = fetchInwardBatchDetail(bank, branch, inRemRegister);
        return inwardBatchDetail;
    }

    private boolean checkBatchUntallied(String status, long batchNo) {
        if (!status.equalsIgnoreCase("U")) {
            Object arg[] = { String.valueOf(batchNo) };
            throw new DMEjbException(new ExCode("batch.is.not.untallied", arg));
        }
        return true;
    }

    public void deleteCancelInwardPayment(InwardBatchDetail inwardBatchDetail, InRemRegister inRemRegister, AuditTrail auditTrail)
            throws RemoteException {
        // The batch detail, with its audit rows, is deleted before the inward register entry is
        // removed.
        deleteInwardBatchDetail(inwardBatchDetail, auditTrail);
        removeInRemRegister(inwardBatchDetail.getBank(), inwardBatchDetail.getBranch(), inRemRegister, auditTrail);
        // Bank and branch are copied from the batch detail only after both deletes. The
        // lost-instrument lookup and the register update below use these values.
        inRemRegister.setBank(inwardBatchDetail.getBank());
        inRemRegister.setBranch(inwardBatchDetail.getBranch());
        LostInstrument lostInstrument = fetchLostInstrument(inRemRegister.getBank(), inRemRegister.getBranch(), inRemRegister
                .getInstrumentCode(), inRemRegister.getInstrumentSeries(), inRemRegister.getInstrumentNo());
        // Any status other than "L" or "S" on the lost row, or no lost row at all, maps the
        // register back to "I".
        String lostInstruStatus = "";
        if (lostInstrument == null) {
            lostInstruStatus = "I";
        }
        else {
            if (lostInstrument.getInstrumentStatus().trim().equalsIgnoreCase("L")) {
                lostInstruStatus = "L";
            }
            else if (lostInstrument.getInstrumentStatus().trim().equalsIgnoreCase("S")) {
                lostInstruStatus = "S";
            }
            else {
                lostInstruStatus = "I";
            }
        }

        clearOutRemPaidDate(inRemRegister, lostInstruStatus);
    }

    private void clearOutRemPaidDate(InRemRegister inRemRegister, String instrumentStatus) throws RemoteException {
        QueryByExample exampleQuery = new QueryByExample();
        OutRemRegister criteriaObj = (OutRemRegister) exampleQuery.makeExamplePO(outRemRegisterClass == null
                ? (outRemRegisterClass = classForName("dm.persist.remit.OutRemRegister")) : outRemRegisterClass);
        criteriaObj.setBank(inRemRegister.getBank());
        // The inward branch is matched against DraweeBranch, the branch the instrument is payable
        // at, not the issuing Branch.
        criteriaObj.setDraweeBranch(inRemRegister.getBranch());
        criteriaObj.setInstrumentCode(inRemRegister.getInstrumentCode());
        criteriaObj.setInstrumentSeries(inRemRegister.getInstrumentSeries());
        criteriaObj.setInstrumentNo(inRemRegister.getInstrumentNo());
        OutRemRegister updateObj = new OutRemRegister();
        updateObj.initPrimitivesAsNull();
        updateObj.setInstrumentStatus(instrumentStatus);
        updateObj.setPaidDate(null);
        // PaidDate is set to null and also named in forceUpdate, so the null is part of this
        // update together with the new status.
        updateObj.forceUpdate("PaidDate");

        try {
            getDataMgr().updatePO(updateObj, exampleQuery);
        }
        catch (SQLException sqle) {
            Object arg[] = { "OUTREMREGISTER" };
            throw new DMEjbException(new ExCode("error.upd.table", arg), sqle);
        }
    }


    private void deleteInwardBatchDetail(InwardBatchDetail inwardBatchDetailTemp, AuditTrail auditTrailTemp)
            throws RemoteException {
        QueryByExample exampleQuery = new QueryByExample();
        InwardBatchDetail inwardBatchDetail = (InwardBatchDetail) exampleQuery.makeExamplePO(inwardBatchDetailClass == null
                ? (inwardBatchDetailClass = classForName("dm.persist.trans.InwardBatchDetail")) : inwardBatchDetailClass);
        inwardBatchDetail.setBank(inwardBatchDetailTemp.getBank());
        inwardBatchDetail.setBranch(inwardBatchDetailTemp.getBranch());
        inwardBatchDetail.setClearingType(inwardBatchDetailTemp.getClearingType());
        inwardBatchDetail.setBatchNo(inwardBatchDetailTemp.getBatchNo());
        inwardBatchDetail.setInstrumentNo(inwardBatchDetailTemp.getInstrumentNo());
        inwardBatchDetail.setInstrumentType(inwardBatchDetailTemp.getInstrumentType());

        try {
            getDataMgr().deletePO(exampleQuery);
            // The audit rows are written only after deletePO returns without an exception. Only
            // deletePO can raise the SQLException caught here.
            auditDeletedBatchDetail(inwardBatchDetailTemp, auditTrailTemp);
        }
        catch (SQLException sqle) {
            Object arg[] = { "INWARDBATCHDETAIL" };
            throw new DMEjbException(new ExCode("error.del.table", arg), sqle);
        }
    }

    private void auditDeletedBatchDetail(InwardBatchDetail inwardBatchDetail, AuditTrail auditTrail) throws RemoteException {
        String batchNo = String.valueOf(inwardBatchDetail.getBatchNo());
        String deleted = "DELETED";
        // The same AuditTrail object is filled and inserted four times. After this method it holds
        // the BatchNo entry's values.
        insertAuditTrailEntry(inwardBatchDetail.getBank(), deleted, inwardBatchDetail.getDbColumnFor("Bank"), auditTrail);
        insertAuditTrailEntry(inwardBatchDetail.getBranch(), deleted, inwardBatchDetail.getDbColumnFor("Branch"), auditTrail);
        insertAuditTrailEntry(inwardBatchDetail.getClearingType(), deleted, inwardBatchDetail.getDbColumnFor("ClearingType"),
                auditTrail);
        insertAuditTrailEntry(batchNo, deleted, inwardBatchDetail.getDbColumnFor("BatchNo"), auditTrail);
    }

    private void insertAuditTrailEntry(String oldValue, String newValue, String columnName, AuditTrail auditTrail)
            throws RemoteException {
        // This overwrites the caller's AuditTrail fields. The old value is the deleted key and the
        // new value is the literal "DELETED".
        auditTrail.setSystemDate(DateUtil.getSysDate());
        auditTrail.setSystemTime(DateUtil.getTimestamp(DateUtil.getSysDate()));
        auditTrail.setColumnTableName("INWARDBATCHDETAIL");
        auditTrail.setColumnName(columnName);
        auditTrail.setOldValue(oldValue);
        auditTrail.setNewValue(newValue);
        auditTrail.setChangeIndicator("D");
        getMainMgr().insertAuditTrail(auditTrail);
    }

/*
 * Persistence entry point for remittance registers: outward and inward instrument registers, lost
 * instruments, instrument types and the TC/GC issue batch screens. Each lookup fails with a
 * DMEjbException carrying a message key rather than returning partial data, unless its comment
 * says otherwise.
 */

	public static Class cachedPoClass;

	public static Class cachedEntityClass;

	public static Class cachedRecordClass;

    /**
     * Delete record from InRemRegister
     * @param inRemRegister InRemRegister
     * @throws RemoteException
     */
    private void removeInRemRegister (String bank, String branch, InRemRegister inRemRegister,
    		AuditTrail auditTrail)
		throws RemoteException
	{
		// The row is matched on bank, branch, instrument code, series and number only; every other
		// field of the caller's record is ignored.
		QueryByExample qbe = new QueryByExample();
		InRemRegister oInRemRegister 
			= (InRemRegister) qbe.makeExamplePO(inRemRegisterClass == null ?
				(inRemRegisterClass = 
					classForName("dm.persist.remit.InRemRegister")) 
					: inRemRegisterClass);

		oInRemRegister.setBank(bank);
		oInRemRegister.setBranch(branch);
		oInRemRegister.setInstrumentCode(inRemRegister.getInstrumentCode());
		oInRemRegister.setInstrumentSeries(inRemRegister.getInstrumentSeries());
		oInRemRegister.setInstrumentNo(inRemRegister.getInstrumentNo());
		try
		{
			// The audit rows are written only after the delete returns without an SQLException.
			getDataMgr().deletePO(qbe);
			auditInRemRegisterDelete(bank, branch, inRemRegister, auditTrail);
		}
		catch(SQLException ex)
		{
			Object[] params = { "INREMREGISTER" } ;
			throw new DMEjbException(new ExCode("error.del.table",params), ex);
		}
	}

    /**
     * Writes five audit rows, one per key column, each with "DELETED" as the new value. The old
     * bank and branch come from the parameters, not from the record.
     */
    private void auditInRemRegisterDelete (String bank, String branch, 
    	InRemRegister inRemRegister, AuditTrail auditTrail) 
		throws RemoteException
    {
    	// The same AuditTrail object is reused for every column, so each insert must run before
    	// its fields are overwritten for the next column.
    	String sOldValue = bank;
    	String sNewValue = "DELETED";
    	String sColumnName = inRemRegister.getDbColumnFor("Bank");
    	writeDeleteAuditTrail(sOldValue, sNewValue, sColumnName, auditTrail);
    	
    	sOldValue = branch;
    	sNewValue = "DELETED";
    	sColumnName = inRemRegister.getDbColumnFor("Branch");
    	writeDeleteAuditTrail(sOldValue, sNewValue, sColumnName, auditTrail);
    	
    	sOldValue = inRemRegister.getInstrumentCode();
    	sNewValue = "DELETED";
    	sColumnName = inRemRegister.getDbColumnFor("InstrumentCode");
    	writeDeleteAuditTrail(sOldValue, sNewValue, sColumnName, auditTrail);
    	
    	sOldValue = String.valueOf(inRemRegister.getInstrumentNo());
    	sNewValue = "DELETED";
    	sColumnName = inRemRegister.getDbColumnFor("InstrumentNo");
    	writeDeleteAuditTrail(sOldValue, sNewValue, sColumnName, auditTrail);

    	sOldValue = inRemRegister.getInstrumentSeries();
    	sNewValue = "DELETED";
    	sColumnName = inRemRegister.getDbColumnFor("InstrumentSeries");
    	writeDeleteAuditTrail(sOldValue, sNewValue, sColumnName, auditTrail);
    }
    
    /**
     * Mutates the caller's AuditTrail; afterwards it holds the values of the last column written.
     * Table name and change indicator "D" are fixed.
     */
    private void writeDeleteAuditTrail (String oldValue, String newValue, 
    	String columnName, AuditTrail auditTrail) 
    	throws RemoteException
    {
        auditTrail.setSystemDate(DateUtil.getSysDate());
        auditTrail.setSystemTime(DateUtil.getTimestamp(DateUtil.getSysDate()));
        auditTrail.setColumnTableName("INREMREGISTER");
		auditTrail.setColumnName(columnName);
		auditTrail.setOldValue(oldValue);
		auditTrail.setNewValue(newValue);
		auditTrail.setChangeIndicator("D");
		getMainMgr().insertAuditTrail(auditTrail);
    }

	public LostInstrument getInRemDetailsForRevokePayment(InRemRegister input) 
        throws RemoteException
	{
        // Lookups run from broad to narrow: branch, then status "S" by number, then number and
        // series, then all three keys. The error raised names the first key that does not match.
        getInstrumentMgr()
            .isValidInstrumentCode(
                input.getBank(), input.getInstrumentCode(), 
                input.getShortDescription());
        // Add extra validation for branch
        LostInstrument instruments 
        	= fetchLostInstrument(
        		input.getBank(), input.getBranch(), 
        		input.getInstrumentCode(), input.getInstrumentSeries(), 
        		input.getInstrumentNo());
		if (instruments == null) 
		{
			Object[] params = { String.valueOf(input.getInstrumentNo()), input.getBranch() } ;
			throw new DMEjbException(new ExCode("invalid.instrument.code.for.branch", params));
		}
		instruments = fetchLostInstrument(
			input.getBank(), null, null, 
			input.getInstrumentNo(), "S");
		if (instruments == null) 
		{
			Object[] params = { String.valueOf(input.getInstrumentNo()) } ;
			throw new DMEjbException(new ExCode("invalid.instrument.no", params));
		}
		instruments = fetchLostInstrument(
			input.getBank(), null, input.getInstrumentSeries(), 
			input.getInstrumentNo(), "S");
		if (instruments == null) 
		{
			Object[] params = { input.getInstrumentSeries() } ;
			throw new DMEjbException(new ExCode("invalid.instru.series", params));
		}
		instruments = fetchLostInstrument(
			input.getBank(), input.getInstrumentCode(), 
			input.getInstrumentSeries(), input.getInstrumentNo(), "S");
		if (instruments == null) 
		{
			Object[] params = { "LOSTINSTRUMENTS" } ;
			throw new DMEjbException(new ExCode("no.recs.in.table", params));
		}
		// The record from the full-key lookup is both checked and returned.
		checkRevokeEligible(instruments.getOfficerId(), instruments.getRevokeUserId(),
			instruments.getRevokeOfficerId());
        return instruments;
	}
	
    /**
     * Passes only for a record an officer has authorised that has no revoke user and no revoke
     * officer yet. A whitespace-only id counts as absent. Never returns false; it throws instead.
     */
    private boolean checkRevokeEligible(String officerId, String revokeUserId, String revokeOfficerId)
    {
    	if(officerId == null || officerId.trim().length() ==0)
    	{
    		throw new DMEjbException(new ExCode("instru.entered.for.stop.payment.not.authorized"));
    	}
    	if(revokeUserId != null && revokeUserId.trim().length() >0)
    	{
    		throw new DMEjbException(new ExCode("this.instrument.is.already.marked.for.revoke"));
    	}
    	if(revokeOfficerId != null && revokeOfficerId.trim().length() >0)
    	{
    		throw new DMEjbException(new ExCode("instrument.entered.and.already.authorized"));
    		
    	}
    	return true;
    }

	/**
	 * Fails with no.recs.in.table unless an OutRemRegister row exists for the same bank, branch,
	 * code, series and number.
	 */
	public void revokeInRemPayment(LostInstrument macro) throws RemoteException
    {
		OutRemRegister outRem = fetchOutRemRegisterByKey(
			macro.getBank(), macro.getBranch(), macro.getInstrumentCode(),
			macro.getInstrumentSeries(), macro.getInstrumentNo());
		if (outRem == null)
		{
			Object[] params = { "OUTREMREGISTER" };
			throw new DMEjbException(new ExCode("no.recs.in.table",params));
		}
		String sRemSNo = outRem.getRegisterSerialNo();

		InRemRegister inRem = new InRemRegister();
		inRem.setBank(macro.getBank());
		inRem.setBranch(macro.getBranch());
		inRem.setInstrumentCode(macro.getInstrumentCode());
		inRem.setInstrumentNo(macro.getInstrumentNo());
		// The register serial number from that row keys the status change to "I".
		updateOutRemStatus(inRem, sRemSNo, "I");
		// Here "S" is the status a LostInstrument row must have to be updated; the value written
		// is the revoke user id.
		updateLostInstrumentStatus(macro, "S");
    }

	/**
	 * Despite its name, status is only a match criterion. The one column set is RevokeUserId,
	 * taken from the record's user id. Branch is not in the match, so rows of every branch of the
	 * bank with these keys are updated.
	 */
	private void updateLostInstrumentStatus (LostInstrument inRem, String status) 
		throws RemoteException
	{
		LostInstrument outRemOld = new LostInstrument();
		outRemOld.initPrimitivesAsNull();
		outRemOld.setRevokeUserId(inRem.getUserId());
		QueryByExample qbe = new QueryByExample();
		LostInstrument outRem 
			= (LostInstrument) qbe.makeExamplePO(lostInstrumentClass == null ?
				(lostInstrumentClass = 
					classForName(
					"dm.persist.remit.LostInstrument")) : lostInstrumentClass);
		outRem.setBank(inRem.getBank());
	   	outRem.setInstrumentCode(inRem.getInstrumentCode());
		outRem.setInstrumentSeries(inRem.getInstrumentSeries());
		outRem.setInstrumentNo(inRem.getInstrumentNo());
		outRem.setInstrumentStatus(status);
		try 
		{
			getDataMgr().updatePO(outRemOld, qbe);
		}
		catch (SQLException ex) 
		{
			Object[] params = { "LOSTINSTRUMENTS" };
			throw new DMEjbException(new ExCode("error.upd.table",params), ex);
		}            
	}

    /**
     * Order of checks: duplicate-instrument validation, then no InRemRegister row may exist, then
     * the register row must exist and be unauthorised. Only after that is the history loaded and
     * creator against authoriser checked.
     */
    public RemitInstrumentInfo fetchOutRemRegisterDetails(RemitInstrumentInfo input) 
        throws RemoteException
    {
        String sCountryCodeDesc = "";
        String sStateDesc = "";
        OutRemRegister outRemReg = input.getOutRemRegister();
        input.getOutRemHistory();
        validateInstrumentForDuplicate(outRemReg,
            AppParams.getBranchParam(outRemReg.getBank(), outRemReg.getBranch()).isMultiCurrency());
        checkNotMarkedForPayment(input);
		OutRemRegister outRemRegister = fetchOutRemRegister2(input);
        String sOfficerId = outRemRegister.getOfficerId();
        if (sOfficerId != null && !sOfficerId.trim().equalsIgnoreCase(""))
        {
			throw new DMEjbException(new ExCode("instrument.already.authorised"));
        }
        String sCountryCode = outRemRegister.getCountryCode();
        String sStateCode = outRemRegister.getStateCode();
        // Descriptions are looked up only when both country and state codes are non-blank;
        // otherwise both stay as empty strings.
        if(sCountryCode !=null && !sCountryCode.trim().equalsIgnoreCase("") && sStateCode !=null && !sStateCode.trim().equalsIgnoreCase(""))
        {
			sCountryCodeDesc = getMainMgr().getCountryDesc(sCountryCode);
			sStateDesc = getMainMgr().getStateDesc(sStateCode,sCountryCode);
        }
        input.setCountryCodeDesc(sCountryCodeDesc);
       	input.setStateCodeDesc(sStateDesc);
        input.setOutRemRegister(outRemRegister);
        OutRemHistory loadOutRemHistory = loadOutRemHistory(input);
		getMainMgr().isCreatorAuthoriserSame(outRemRegister.getBank(), 
			outRemRegister.getBranch(), outRemRegister.getUserId(), input.getUserCode());
		input.setOutRemHistory(loadOutRemHistory);
        return input;
    }

    /**
     * Action 10 sends "A", 11 sends "R", and any other value sends an empty string to the
     * procedure.
     */
    public void authorizeOrRejectDuplicateInstrumentIssue(RemitInstrumentInfo input)
        throws RemoteException
    {
        String sSeries = null;
        String sInsNo = null;
        OutRemRegister outRemReg = input.getOutRemRegister();
        String authOrRev ="";
        if(input.getAction() == 10)
        {
        	authOrRev = "A";
        }
        else if(input.getAction() == 11)
        {
        	authOrRev = "R";
        }
        OutRemHistory outremHis = findOutRemHistory(input.getBankCode(),
            input.getBranchCode(), outRemReg.getRegisterSerialNo());
        
        // With no history row of action "D", series and number are passed to the procedure as
        // null.
        if (outremHis != null)
        {
            sSeries = outremHis.getInstrumentSeries();
            sInsNo = String.valueOf(outremHis.getInstrumentNo());
        }
        int[] paramTypes = { Types.INTEGER, Types.VARCHAR };
        Object[] paramValues = { input.getBankCode(),
            input.getBranchCode(), input.getCurrentDate(),
            authOrRev,
            input.getUserCode(), String.valueOf(outRemReg.getTransactionNo()),
            outRemReg.getInstrumentCode(), outRemReg.getRegisterSerialNo(),
            outRemReg.getDraweeBank(), outRemReg.getDraweeBranch(), 
            outRemReg.getInstrumentSeries(),
            String.valueOf(outRemReg.getInstrumentNo()), sSeries, sInsNo };
        try
        {
            getDataMgr().callProcedure(
                "{call DMSP_AuthDupInstrumentIssue(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}",
                paramValues, paramTypes);
       } catch(SQLException sqlex) {
            throw new DMEjbException(new ExCode("authorization.failed"), sqlex);
        }
    }
    
    /**
     * Find OutRemHistory
     * @param bank bank code
     * @param branch branch
     * @param regSno remittance serial no
     * @return OutRemHistory -- if no row found for criteria, null is returned
     * @throws RemoteException
     */
    private OutRemHistory findOutRemHistory(String bank, String branch, String regSno)
        throws RemoteException
    {
        OutRemHistory outRemHistory = null;
        QueryByExample qbe = new QueryByExample();
        OutRemHistory example 
        	= (OutRemHistory) qbe.makeExamplePO(outRemHistoryClass == null ?
				(outRemHistoryClass = 
					classForName(
					"dm.persist.remit.OutRemHistory")) : outRemHistoryClass);
        example.setBank(bank);
        example.setBranch(branch);
        example.setRegisterSerialNo(regSno);
        example.setAction("D");
        try
        {
            outRemHistory = (OutRemHistory) getDataMgr().getPO(qbe);
        } catch(SQLException sqlEx) {
            Object[] params = { "REJECTIONCODES" };
            throw new DMEjbException(new ExCode("error.fetch.table", params), sqlEx);
        }
        return outRemHistory;
    }

    /**
     * Any InRemRegister row with the same bank, branch, serial number, code, number and series
     * means the instrument has been marked for payment, and the call fails.
     */
    private void checkNotMarkedForPayment(RemitInstrumentInfo input)
        throws RemoteException
    {
        int count = 0;
        QueryByExample qbe = new QueryByExample();
        OutRemRegister output = input.getOutRemRegister();
        InRemRegister inRemRegisterExample 
        	= (InRemRegister) qbe.makeExamplePO(inRemRegisterClass == null ?
				(inRemRegisterClass = 
					classForName(
					"dm.persist.remit.InRemRegister")) : inRemRegisterClass);
        inRemRegisterExample.setBank(output.getBank());
        inRemRegisterExample.setBranch(output.getBranch());
        inRemRegisterExample.setRegisterSerialNo(output.getRegisterSerialNo());
        inRemRegisterExample.setInstrumentCode(output.getInstrumentCode());
        inRemRegisterExample.setInstrumentNo(output.getInstrumentNo());
        inRemRegisterExample.setInstrumentSeries(output.getInstrumentSeries());
        try
        {
            count = getDataMgr().getCountRows(qbe);
        } catch (SQLException sqlex) {
            Object[] params = { "INREMREGISTER" };
            throw new DMEjbException(
                new ExCode("error.fetch.table", params), sqlex);
        }
        if (count > 0)
        {
            throw new DMEjbException(
                new ExCode("instrument.has.been.marked.for.payment"));
        }
    }

    /**
     * Never returns null; a missing row raises no.recs.in.table.
     */
    private OutRemRegister fetchOutRemRegister2(RemitInstrumentInfo input)
        throws RemoteException
    {
        OutRemRegister outRemRegister = null;
        QueryByExample qbe = new QueryByExample();
        OutRemRegister outRemReg = input.getOutRemRegister();
        OutRemRegister outRemRegisterExample 
        	= (OutRemRegister) qbe.makeExamplePO(outRemRegisterClass == null ?
				(outRemRegisterClass = 
					classForName(
					"dm.persist.remit.OutRemRegister")) : outRemRegisterClass);
        outRemRegisterExample.setBank(outRemReg.getBank());
        outRemRegisterExample.setBranch(outRemReg.getBranch());
        outRemRegisterExample.setRegisterSerialNo(outRemReg.getRegisterSerialNo());
        outRemRegisterExample.setInstrumentCode(outRemReg.getInstrumentCode());
        outRemRegisterExample.setInstrumentNo(outRemReg.getInstrumentNo());
        outRemRegisterExample.setInstrumentSeries(outRemReg.getInstrumentSeries());
        try
        {
            outRemRegister = (OutRemRegister) getDataMgr().getPO(qbe);
        } catch (SQLException sqlex) {
            Object[] params = { "OUTREMREGISTER" };
            throw new DMEjbException(
                new ExCode("error.fetch.table", params), sqlex);
        }
        if (outRemRegister == null)
        {
            Object[] params = { "OUTREMREGISTER" };
            throw new DMEjbException(new ExCode("no.recs.in.table", params));
        }
		return outRemRegister;
    }

    /**
     * Bank and branch come from the input history, code and serial number from the register. No
     * action filter is applied, unlike findOutRemHistory.
     */
    private OutRemHistory loadOutRemHistory(RemitInstrumentInfo input)
        throws RemoteException
    {
        OutRemHistory outRemHistory = null;
        OutRemHistory outRemHistoryInput = input.getOutRemHistory();
        OutRemRegister output = input.getOutRemRegister();
        QueryByExample qbe = new QueryByExample();
        OutRemHistory OutRemHistExample 
        	= (OutRemHistory) qbe.makeExamplePO(outRemHistoryClass == null ?
				(outRemHistoryClass = 
					classForName(
					"dm.persist.remit.OutRemHistory")) : outRemHistoryClass);
        OutRemHistExample.setBank(outRemHistoryInput.getBank());
        OutRemHistExample.setBranch(outRemHistoryInput.getBranch());
        OutRemHistExample.setInstrumentCode(output.getInstrumentCode());
        OutRemHistExample.setRegisterSerialNo(output.getRegisterSerialNo());
        try
        {
            outRemHistory = (OutRemHistory) getDataMgr().getPO(qbe);
        } catch (SQLException sqlex) {
            Object[] params = { "OUTREMHISTORY" };
            throw new DMEjbException(
                new ExCode("error.fetch.table", params), sqlex);
        }
        if (outRemHistory == null)
        {
            Object[] params = { "OUTREMHISTORY" };
            throw new DMEjbException(new ExCode("no.recs.in.table", params));
        }
	  return outRemHistory;
    }

	/**
	 * Instrument code and type narrow the match only when non-blank. The short description is
	 * always set, even when null.
	 */
	public InstrumentType[] fetchInstrumentTypes(String bank,
		String instrumentCode, String shortDesc, String instrumentType,
		boolean forOutwardTransaction) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		InstrumentType typeEx 
			= (InstrumentType) qbe.makeExamplePO(instrumentTypeClass == null ?
				(instrumentTypeClass = 
					classForName(
					"dm.persist.remit.InstrumentType")) : instrumentTypeClass);
		typeEx.setBank(bank);
		typeEx.setShortDesc(shortDesc);
		if (instrumentCode!=null && instrumentCode.trim().length()>0)
		{
			typeEx.setInstrumentCode(instrumentCode);
		}
		if (instrumentType!=null && instrumentType.trim().length()>0
			&& !instrumentType.trim().equals(""))
		{
			typeEx.setInstrumentOfType(instrumentType);
		}
		// The outward flag is forced into the example so that only types allowing outward
		// remittance match.
		if (forOutwardTransaction)
		{
			typeEx.setIsOutwardRemitAllowed(true);
			typeEx.forceUpdate("isOutwardRemitAllowed");
		}
		return queryInstrumentTypes(qbe);
	}

	private InstrumentType[] queryInstrumentTypes(QueryByExample qbe) throws RemoteException
	{
		InstrumentType[] types = null;
		try
		{
			types = (InstrumentType[]) getDataMgr().getPOList(qbe);
		}
		catch(SQLException sqlEx)
		{
			Object[] params = { "INSTRUMENTTYPES" };
			throw new DMEjbException(new ExCode("error.fetch.table", params), sqlEx);
		}
		return types;
	}

	public RemitInstrumentInfo getOutRemRegister(RemitInstrumentInfo input)
			throws RemoteException
	{
			/*
			 * Fetch OutRemRegister rows within extents with
			 * OutRemRegister.PaidDate and OutRemRegister.DebitReceiveStatus
			 * restricted and OutRemRegister.InstrumentStatus in ('I','D').
			 * This is for displaying the rows as a tabular list
			 */
			String sBank = input.getBankCode();
			String sBranch = input.getBranchCode();
			String sInstrCode = input.getInstrumentType().getInstrumentCode();
			int startRow = input.getStartRow();
			int endRow = input.getEndRow();
			// The call fails unless at least one outward type of kind "O" with short description
			// "DD" exists for the code.
			InstrumentType[] outTypes = fetchInstrumentTypes(sBank,
				sInstrCode, "DD", "O", true);
			if ((outTypes == null) || (outTypes.length == 0))
			{
				Object[] params = { "INSTRUMENTTYPES" };
				throw new DMEjbException(new ExCode("no.recs.in.table", params));
			}
			OutRemRegister[] outRemRegisters = fetchOutRemRegisterRange(
				sBank, sBranch, sInstrCode, startRow, endRow);
			// An empty page fails even when matching rows exist, for example when startRow lies
			// past the last row.
			if (outRemRegisters == null || outRemRegisters.length == 0)
			{
				Object[] params = { "OUTREMREGISTER" };
				throw new DMEjbException(new ExCode("no.recs.in.table", params));
			}
			// The total is counted over the whole match, not the page, so the screen can page
			// through it.
			int count = countOutRemRegisters(sBank, sBranch, sInstrCode);
			input.setTotalRow(count);
			input.setOutRemRegisters(outRemRegisters);
			return input;
		}

	private OutRemRegister[] fetchOutRemRegisterRange(String sBank, String sBranch,
			String sInstrCode, int startRow, int endRow) throws RemoteException
	{
		OutRemRegister[] outRemRegisters = null;
		QueryByExample qbe = new QueryByExample();
		OutRemRegister outRemRegisterEx 
			= (OutRemRegister) qbe.makeExamplePO(outRemRegisterClass == null ?
				(outRemRegisterClass = 
					classForName(
					"dm.persist.remit.OutRemRegister")) : outRemRegisterClass);
		outRemRegisterEx.setBank(sBank);
		outRemRegisterEx.setBranch(sBranch);
		outRemRegisterEx.setInstrumentCode(sInstrCode);
		qbe.addRestriction("PaidDate", RestrictionConstants.IS_NULL_CONDITION);
		qbe.addRestriction("DebitReceiveStatus", RestrictionConstants.IS_NULL_CONDITION);
		// The status value is a pre-quoted list used with restriction 0, matching either 'I' or
		// 'D'. The quotes must stay.
		outRemRegisterEx.setInstrumentStatus("'I','D'");
		qbe.addRestriction("InstrumentStatus", RestrictionConstants.IN_CONDITION);	
		String[] fields 
			= { outRemRegisterEx.getDbColumnFor("InstrumentNo")};
		// Ordering by instrument number keeps row ranges consistent from one page to the next.
		qbe.setOrderByFields(fields);
		try
		{
			outRemRegisters = (OutRemRegister[]) 
						getDataMgr().getRowsInRange(qbe, startRow, endRow);
		}
		catch(SQLException sqlEx)
		{
			Object[] params = { "OUTREMREGISTER" };
			throw new DMEjbException(
				new ExCode("error.fetch.table", params), sqlEx);
		}
		return outRemRegisters;
	}

	/**
	 * These filters must stay identical to fetchOutRemRegisterRange, or the total disagrees with
	 * the pages shown.
	 */
	private int countOutRemRegisters(String sBank, String sBranch,
		String sInstrCode) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		OutRemRegister outRemRegisterEx 
			= (OutRemRegister) qbe.makeExamplePO(outRemRegisterClass == null ?
				(outRemRegisterClass = 
					classForName(
					"dm.persist.remit.OutRemRegister")) : outRemRegisterClass);
		outRemRegisterEx.setBank(sBank);
		outRemRegisterEx.setBranch(sBranch);
		outRemRegisterEx.setInstrumentCode(sInstrCode);
		qbe.addRestriction("PaidDate", RestrictionConstants.IS_NULL_CONDITION);
		qbe.addRestriction("DebitReceiveStatus", RestrictionConstants.IS_NULL_CONDITION);
		outRemRegisterEx.setInstrumentStatus("'I','D'");
		qbe.addRestriction("InstrumentStatus", RestrictionConstants.IN_CONDITION);	
		String[] fields 
			= { outRemRegisterEx.getDbColumnFor("InstrumentNo")};
		qbe.setOrderByFields(fields);
		int count = 0;
		try
		{
			count = getDataMgr().getCountRows(qbe);
		}
		catch(SQLException sqlEx)
		{
			Object[] params = { "OUTREMREGISTER" };
			throw new DMEjbException(
				new ExCode("error.fetch.table", params), sqlEx);
		}
		return count;
	}

	/**
	 * Each element gives one update, matched on bank, branch, code, number and drawee branch. Only
	 * paid date, debit receive status and instrument status are written, all in one batch; an
	 * empty array gives an empty batch.
	 */
	public void updateDDPaidDate(OutRemRegister[] outRemRegArr)
		throws RemoteException
	{
		// queries and outRemNew are parallel arrays; index j of each belongs to the same input
		// row.
		QueryByExample[] queries = new QueryByExample[outRemRegArr.length];
		OutRemRegister[] outRem = new OutRemRegister[outRemRegArr.length];
		OutRemRegister[] outRemNew = new OutRemRegister[outRemRegArr.length];
		for (int j = 0; j < outRemRegArr.length; j++)
		{
			queries[j] = new QueryByExample();
			outRem[j]= (OutRemRegister) queries[j].makeExamplePO(outRemRegisterClass == 
								null ? (outRemRegisterClass =
										classForName("dm.persist.remit.OutRemRegister")) : 
										outRemRegisterClass);
			outRem[j].setBank(outRemRegArr[j].getBank());
			outRem[j].setBranch(outRemRegArr[j].getBranch());
			outRem[j].setInstrumentCode(outRemRegArr[j].getInstrumentCode());
			outRem[j].setInstrumentNo(outRemRegArr[j].getInstrumentNo());
			outRem[j].setDraweeBranch(outRemRegArr[j].getDraweeBranch());

			outRemNew[j] = new OutRemRegister();
			outRemNew[j].initPrimitivesAsNull();
			outRemNew[j].setPaidDate(outRemRegArr[j].getPaidDate());
			outRemNew[j].setDebitReceiveStatus(outRemRegArr[j].getDebitReceiveStatus());
			outRemNew[j].setInstrumentStatus(outRemRegArr[j].getInstrumentStatus());
		}

		try
		{
			getDataMgr().updatePOBatch(outRemNew, queries);
		}
		catch (SQLException ex)
		{
			Object[] params = { "OUTREMREGISTER" };
			throw new DMEjbException(new ExCode("error.upd.table", params), ex);
		}
	}

	public void validateInstrumentCode(String bank, String branch, String instrument)
	throws RemoteException
{
    validateInstrumentCode2(bank,instrument);
    InstrumentType outInstrumentType =  fetchInstrumentTypeForOutward(bank,instrument,true);
    // A type with no short description passes. Otherwise its short description must equal the
    // branch argument, ignoring case.
    if(outInstrumentType.getShortDesc()!=null && !outInstrumentType.getShortDesc().equalsIgnoreCase(branch)){
	       throw new DMEjbException(new ExCode("invalid.instrument.code.for.entered.instrument.type"));
    }
            
}

public RemitInstrumentInfo getInstrumentDetailsForInstrumentIssueAuth(String bank,String branch,String regSno,String paymentCode,String userCode,String action) throws RemoteException
{
  OutRemRegister outRemRegister =fetchPendingOutRemRegister(bank,branch,regSno,paymentCode);
  // Creator against authoriser is checked only when action is "A", ignoring case.
  if(action.equalsIgnoreCase("A"))
  {
	  getMainMgr().isCreatorAuthoriserSame(outRemRegister.getBank(),outRemRegister.getBranch(),outRemRegister.getUserId(),userCode);
  }

  InstrumentChargeTxnLink[] instrumentChargeTxnLink = fetchInstrumentChargeTxnLinksWithDesc(bank,branch,outRemRegister.getTransactionNo());
  RemitInstrumentInfo remitInstrumentInfo = new RemitInstrumentInfo();

  String countryCode = outRemRegister.getCountryCode();
  String stateCode = outRemRegister.getStateCode();
  // Descriptions are set only when both codes are non-blank; otherwise they remain unset on the
  // new info object.
  if(countryCode !=null && !countryCode.trim().equalsIgnoreCase("") && stateCode !=null && !stateCode.trim().equalsIgnoreCase(""))
  {
	  String countryDesc =getMainMgr().getCountryDesc(countryCode);
	  String stateDesc = getMainMgr().getStateDesc(stateCode,countryCode);
	  remitInstrumentInfo.setCountryCodeDesc(countryDesc);
	  remitInstrumentInfo.setStateCodeDesc(stateDesc);
  }


    String strDBank = outRemRegister.getDraweeBank();
        String strDBranch = outRemRegister.getDraweeBranch();

        if(strDBank !=null && !strDBank.trim().equalsIgnoreCase("") && strDBranch !=null && !strDBranch.trim().equalsIgnoreCase(""))
        {
          String[] strBankAndBranchName =fetchBankAndBranchNames(strDBank,strDBranch);
          if(strBankAndBranchName!=null && strBankAndBranchName.length>0)
          {
             // Element 0 holds the drawee bank name, element 1 the drawee branch name.
             outRemRegister.setDraweeBankName(strBankAndBranchName[0]);
             outRemRegister.setDraweeBranchName(strBankAndBranchName[1]);
        }
        }
        remitInstrumentInfo.setOutRemRegister(outRemRegister);
        remitInstrumentInfo.setInstrChargesTxns(instrumentChargeTxnLink);

  return remitInstrumentInfo;

}

public RemitInstrumentInfo getTCGCIssueEntryDetails(String bank, String branch, String instrumentType, long purchaseHeaderNo)
	throws RemoteException
{

	// Inventory, the issue header (status "I") and issue details must all exist, and the batch
	// must not be authorised yet. Transfer details are not checked and are returned as fetched.
	TCGCInventory[] tcgcInventorys = fetchTcgcInventory(bank,branch,instrumentType,purchaseHeaderNo);
	validateInventoryExists(tcgcInventorys);
	TCGCPurchaseHeader tcgcPurchaseHeader = fetchTcgcPurchaseHeader(bank,branch,instrumentType,purchaseHeaderNo,"I");
	validateIssueHeaderExists(tcgcPurchaseHeader);
	checkBatchNotAuthorized(tcgcPurchaseHeader.getStatus());
	TCGCIssueDetails[] tcgcIssueDetails =fetchTcgcIssueDetails(bank,branch,instrumentType,purchaseHeaderNo);
	validateIssueDetailsExist(tcgcIssueDetails);
	TransferDetail[] transferDetails =fetchTransferDetailsWithNames(bank,branch,purchaseHeaderNo);
	RemitInstrumentInfo remitInstrumentInfo = new RemitInstrumentInfo();
	remitInstrumentInfo.setTCGCInventory(tcgcInventorys);
	remitInstrumentInfo.setTCGCPurchaseHeader(tcgcPurchaseHeader);
	remitInstrumentInfo.setTCGCIssueDetails(tcgcIssueDetails);
	remitInstrumentInfo.setTransferDetails(transferDetails);


	return remitInstrumentInfo;
}

/*
 * The RemitMgrEJB class implements all business functionalities and data
 * manipulation tasks pertaining to Remittance lines
 * 
 */

	public static Class cachedPersistClass2;

	public static Class tcgcPurchaseHeaderClass;

	/**
	 * This method authorizes / rejects an issued instrument. The
	 * authorization / rejection operation is carried out by calling a stored
	 * procedure.
	 * 
	 * @param instr
	 *            Instrument on which the authorize / reject operation is
	 *            desired.
	 * @param userId
	 *            User id of the authorizing operator.
	 * @param action
	 *            Authorize or reject operation.
	 * @param reason
	 *            Reason for reject operation.It is part of the input parameter
	 *            required for executing the reject operation via a stored
	 *            procedure.
	 * @param txnNo
	 *            Transaction number of the authorising operation.It is part of
	 *            the input parameter required for executing the stored
	 *            procedure.
	 * @throws RemoteException
	 *             to implement the remote interface throws a
	 *             <code> RemoteException</code>.
	 */
	public void authorizeRejectInstrumentIssue(OutRemRegister instr,
			String userId, String action, String reason, long txnNo)
			throws RemoteException {

		String bank = instr.getBank();
		String branch = instr.getBranch();
		String instrType = instr.getRegisterSerialNo();
		String instrCode = instr.getInstrumentCode();
		String drwnBank = instr.getDraweeBank();
		String drwnBranch = instr.getDraweeBranch();
		BranchParam param = AppParams.getBranchParam(bank, branch);
		Date currDate = param.getCurrentDay();
		// The procedure binds these by position, so their order must match its parameter list. The
		// date is the branch's current business day from AppParams, not the system clock.
		Object objArr[] = { bank, branch, currDate, action, userId, instrCode,
				reason, new Long(txnNo), instrType, drwnBank, drwnBranch };

		String stProcName = "DMSP_AUTHINSTRUMENTISSUE";
		// types of the procedure's output parameters
		int stProcParamTypes[] = { Types.INTEGER, Types.VARCHAR };
		try {
			// The call string carries 13 placeholders: the 11 values in objArr followed by the 2
			// output parameters typed in stProcParamTypes (11 + 2 = 13). Adding or removing an
			// input means changing the placeholder count as well.
			getDataMgr().callProcedure("{CALL " + stProcName + "(?,?,?,?,?,?,?,?,?,?,?,?,?)}",
					objArr, stProcParamTypes);
		} catch (SQLException ex) {
			throw new DMEjbException(new ExCode("proc.call.exception",
					new Object[] { stProcName }), ex);
		}

	}

	/**
	 * This authorises or rejects a TCGC issue batch by calling a stored procedure, using the
	 * branch's current day.
	 */
	public void authorizeRejectTCGCIssue(TCGCPurchaseHeader tcgcHeader,
			String userId, String action) throws RemoteException {

		String bank = tcgcHeader.getBank();
		String branch = tcgcHeader.getBranch();
		String instrType = tcgcHeader.getInstrumentCode();

		BranchParam param = AppParams.getBranchParam(bank, branch);
		Date currDate = param.getCurrentDay();

		Object objArr[] = { bank, branch, currDate, userId, action, instrType,
				new Long(tcgcHeader.getPaymentBatchNo()) };

		String stProcName = "DMSP_AUTHTCGCISSUE";
		// types of the procedure's output parameters
		int stProcParamTypes[] = { Types.INTEGER, Types.VARCHAR };
		try {
			// There are 9 placeholders: the 7 inputs in objArr plus the INTEGER and VARCHAR
			// outputs. Keep this count in step with objArr.
			getDataMgr().callProcedure("{CALL " + stProcName + "(?,?,?,?,?,?,?,?,?)}",
					objArr, stProcParamTypes);
		} catch (SQLException ex) {
			throw new DMEjbException(new ExCode("proc.call.exception",
					new Object[] { stProcName }), ex);
		}
	}

	private boolean validateInventoryExists(TCGCInventory[] tcgcInv)
			throws DMEjbException {
		// The return value is constant, so callers learn of a failure only through the exception.
		boolean result = true;
		if (tcgcInv == null) {
			throw new DMEjbException(new ExCode("no.tcgc.inventory.record.found"
					+ ".for.entered.batch.no"));
		}
		return result;
	}

	private boolean validateIssueHeaderExists(TCGCPurchaseHeader purchaseHeader)
			throws DMEjbException {
		boolean result = true;
		if (purchaseHeader == null) {
			throw new DMEjbException(new ExCode("no.tcgc.issue.record.found."
					+ "for.entered.batch.no"));
		}
		return result;
	}

	/**
	 * This throws when the status is "A" in any case. A null or any other status passes, and the
	 * return value is always false.
	 */
	private boolean checkBatchNotAuthorized(String batchStatus)
			throws DMEjbException {
		boolean result = false;
		if (null != batchStatus && batchStatus.equalsIgnoreCase("A")) {
			throw new DMEjbException(new ExCode("this.schedule.batch.is."
					+ "already.authorized"));
		}
		return result;
	}

	/**
	 * This throws only when details is null and otherwise always returns false.
	 */
	private boolean validateIssueDetailsExist(TCGCIssueDetails[] details)
			throws DMEjbException {
		boolean result = false;
		if (details == null) {
			throw new DMEjbException(new ExCode("no.tcgc.entry.is.pending."
					+ "for.authorisation"));
		}
		return result;
	}

	private TCGCInventory[] fetchTcgcInventory(String bank, String branch,
			String instrType, long batchNo) throws RemoteException {

		TCGCInventory[] tcgcInvs = null;
		Object objArr[] = { bank, branch, instrType, new Long(batchNo) };
		// The inventory rows are tied to the issue details on every key column, and the filter on
		// transfer batch number applies to the issue details side.
		String query = "SELECT T1.* FROM TCGCINVENTORY T1, TCGCISSUEDETAILS T2 "
				+ " WHERE T2.BANK = ? AND T2.BRANCH = ? AND T2.INSTRUMENTCODE = ?"
				+ " AND T2.XFRBATCHNO = ?"
				+ " AND T1.BANK = T2.BANK AND T1.BRANCH = T2.BRANCH"
				+ " AND T1.INSTRUMENTCODE = T2.INSTRUMENTCODE"
				+ " AND T1.CURRENCYCODE = T2.CURRENCYCODE"
				+ " AND T1.AGENTCODE = T2.AGENTCODE"
				+ " AND T1.DENOMVALUE = T2.DENOMVALUE"
				+ " AND T1.SCHEDULENUMBER = T2.SCHEDULENUMBER"
				+ " AND T1.BATCHNO = T2.BATCHNO";

		try {
			RowSet rowSet = getDataMgr().getRowSet(query, objArr);

			if (rowSet != null) {
				// first() is false on an empty result, which leaves the array null rather than
				// empty. last() followed by getRow() gives the row count: with 3 rows, last() sits
				// on row 3 and the array gets length 3. beforeFirst() then rewinds so the loop's
				// first next() reads row 1.
				if (rowSet.first()) {
					rowSet.last();
					tcgcInvs = new TCGCInventory[rowSet.getRow()];
					rowSet.beforeFirst();
					int i = 0;
					while (rowSet.next()) {
						tcgcInvs[i] = new TCGCInventory(rowSet);
						i++;
					}
				}
			}
			rowSet.close();
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",
					new Object[] { "TCGCINVENTORY" }), e);
		}
		return tcgcInvs;
	}

	private TCGCPurchaseHeader fetchTcgcPurchaseHeader(String bank,
			String branch, String instrType, long scheduleNo, String status)
			throws RemoteException {
		TCGCPurchaseHeader purchaseHeader = null;
		BranchParam param = AppParams.getBranchParam(bank, branch);
		Date currDate = param.getCurrentDay();

		QueryByExample qByEx = new QueryByExample();

		// The static field only caches the resolved Class: null means it has not been resolved
		// yet, and each caller resolves and stores it on first use.
		Class poClass = tcgcPurchaseHeaderClass;
		if (poClass == null) {
			poClass = classForName("dm.persist.remit."
					+ "TCGCPurchaseHeader");
			tcgcPurchaseHeaderClass = poClass;
		}
		purchaseHeader = (TCGCPurchaseHeader) qByEx.makeExamplePO(poClass);

		purchaseHeader.setBank(bank);
		purchaseHeader.setBranch(branch);
		purchaseHeader.setInstrumentCode(instrType);
		purchaseHeader.setPaymentBatchNo(scheduleNo);
		purchaseHeader.setTcgcType(status);
		// The transaction date is fixed to the branch's current day, so only a header entered
		// today can match.
		purchaseHeader.setTransactionDate(currDate);
		try {
			purchaseHeader = (TCGCPurchaseHeader) getDataMgr().getPO(qByEx);

		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",
					new Object[] { "TCGCPURHEADER" }), e);
		}
		return purchaseHeader;
	}

	private TCGCIssueDetails[] fetchTcgcIssueDetails(String bank,
			String branch, String instrType, long batchNo)
			throws RemoteException {

		TCGCIssueDetails[] tcgcIssuesDetails = null;
		QueryByExample qByEx = new QueryByExample();
		Class poClass = tcgcIssueDetailsClass;
		if (poClass == null) {
			poClass = classForName("dm.persist.remit."
					+ "TCGCIssueDetails");
			tcgcIssueDetailsClass = poClass;
		}
		TCGCIssueDetails tcgcIssueDetails = (TCGCIssueDetails) qByEx
				.makeExamplePO(poClass);
		tcgcIssueDetails.setBank(bank);
		tcgcIssueDetails.setBranch(branch);
		tcgcIssueDetails.setInstrumentCode(instrType);
		tcgcIssueDetails.setTransferBatchNo(batchNo);
		try {
			tcgcIssuesDetails = (TCGCIssueDetails[]) getDataMgr().getPOList(
					qByEx);

		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",
					new Object[] { "TCGCISSUEDETAILS" }), e);
		}
		return tcgcIssuesDetails;
	}

	/**
	 * <p>
	 * A helper method to fetch all transfer details, with the account names,
	 * associated with the given bank, branch and batch number.
	 * </p>
	 * 
	 * @param bank
	 *            The bank code of the institution who manages this batch.
	 * @param branch
	 *            The branch code within the institution pertaining to this
	 *            batch.
	 * @param batchNo
	 *            The sequence number of the batch to be fetched.
	 * @exception RemoteException
	 *                throwed as a part of exception handling.
	 * @return Array of TransferDetail.
	 */
	private TransferDetail[] fetchTransferDetailsWithNames(String bank, String branch,
			long batchNo) throws RemoteException {
		RowSet rset = null;
		TransferDetail[] tDetails = null;
		Object objArr[] = { bank, branch, new Long(batchNo) };
		// The outer join keeps detail lines that have no account master row; their NAMELONG is
		// then null.
		String selQry = "SELECT A.*,B.NAMELONG FROM TRANSFERDETAIL A"
				+ " LEFT OUTER JOIN ACCOUNTMASTER B  ON A.ACCOUNTISN = B.ACCOUNTISN"
				+ " WHERE A.BANK=? AND A.BRANCH=? AND A.BATCHNO= ? ";
		try {
			rset = getDataMgr().getRowSet(selQry, objArr);
			checkRowsExist(rset, "TRANSFERDETAIL");
			if (rset != null) {
				if (rset.first()) {
					rset.last();
					tDetails = new TransferDetail[rset.getRow()];
					rset.beforeFirst();
					int i = 0;
					while (rset.next()) {
						tDetails[i] = new TransferDetail(rset);
						i++;
					}
				}
			}
			rset.close();
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",
					new Object[] { "TRANSFERDETAIL" }), e);
		}
		return tDetails;
	}

	/**
	 * <p>
	 * A helper method to fetch the issued Remittance line pending for
	 * authorization for the given bank branch instrument code reg ser no.
	 * </p>
	 * 
	 * @param bank
	 *            The bank code of the institution who manages this remittance.
	 * @param branch
	 *            The branch code within the institution pertaining to this
	 *            remittance.
	 * @param instrumentCode
	 *            The type of instrument that this remittance issue.
	 * @param registerSerialNo
	 *            The sequence number of the remittance to be fetched.
	 * @exception RemoteException
	 *                throwed as a part of exception handling.
	 * @return OutRemRegister instance.
	 */
	private OutRemRegister fetchPendingOutRemRegister(String bank,
			String branch, String instrumentCode, String registerSerialNo)
			throws RemoteException {
		OutRemRegister rrmLine = null;
		OutRemRegister rrmLines[] = fetchOutRemRegisters(bank, branch,
				instrumentCode, registerSerialNo, "I");

		// A null result means no issued ("I") line exists for today. Exactly one line is required.
		// A line whose officer id is non-blank after trimming counts as already authorised, while
		// a null or all-space officer id passes.
		if (rrmLines == null) {
			throw new DMEjbException(new ExCode("no.such.instrument.pending."
					+ "for.authorization"));
		} else if (rrmLines.length > 1) {
			throw new DMEjbException(new ExCode("more.than.one.drawee.bank.and."
					+ "drawee.branch.found.for.entered.reg.srl.no"));

		} else if (rrmLines[0].getOfficerId() != null
				&& !rrmLines[0].getOfficerId().trim().equalsIgnoreCase("")) {
			throw new DMEjbException(new ExCode("instrument.already.authorised"));
		} else {
			rrmLine = rrmLines[0];
		}
		return rrmLine;
	}

	/**
	 * <p>
	 * A helper method to fetch all Remittance lines associated with the given
	 * bank branch instrument code reg ser no issued on the current day.
	 * </p>
	 * 
	 * @param bank
	 *            The bank code of the institution who manages this remittance.
	 * @param branch
	 *            The branch code within the institution pertaining to this
	 *            remittance.
	 * @param instrumentCode
	 *            The type of instrument that this remittance issue.
	 * @param registerSerialNo
	 *            The sequence number of the remittance to be fetched.
	 * @param instrStatus
	 *            The status of instrument.
	 * @exception RemoteException
	 *                throwed as a part of exception handling.
	 * @return The OutRemRegister array.
	 */
	private OutRemRegister[] fetchOutRemRegisters(String bank, String branch,
			String instrumentCode, String registerSerialNo, String instrStatus)
			throws RemoteException {
		BranchParam param = AppParams.getBranchParam(bank, branch);
		Date currDate = param.getCurrentDay();
		OutRemRegister[] rrmLines = null;
		QueryByExample qByEx = new QueryByExample();
		Class cachedClass = outRemRegisterClass;
		if (cachedClass == null) {
			cachedClass = classForName("dm.persist.remit." + "OutRemRegister");
			outRemRegisterClass = cachedClass;
		}
		OutRemRegister rrmLine = (OutRemRegister) qByEx
				.makeExamplePO(cachedClass);
		rrmLine.setBank(bank);
		rrmLine.setBranch(branch);
		rrmLine.setInstrumentCode(instrumentCode);
		rrmLine.setRegisterSerialNo(registerSerialNo);
		// This limits the rows to lines issued on the branch's current business day.
		rrmLine.setDateOfIssue(currDate);
		qByEx.addRestriction("OfficerId", RestrictionConstants.IS_NULL_CONDITION);
		rrmLine.setInstrumentStatus(instrStatus);
		try {
			rrmLines = (OutRemRegister[]) getDataMgr().getPOList(qByEx);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",
					new Object[] { "OUTREMREGISTER" }), e);
		}
		return rrmLines;
	}

	/**
	 * <p>
	 * A helper method to fetch instrument charge txn link table contents
	 * associated with the given input criteria.
	 * </p>
	 * 
	 * @param bank
	 *            The bank code of the institution who manages this remittance.
	 * @param branch
	 *            The branch code within the institution pertaining to this
	 *            remittance.
	 * @param instrTxnNo
	 *            Remittance transaction number.
	 * @exception RemoteException
	 *                throwed as a part of exception handling.
	 * @return The InstrumentChargeTxnLink array.
	 */
	private InstrumentChargeTxnLink[] fetchInstrumentChargeTxnLinksWithDesc(
			String bank, String branch, long instrTxnNo) throws RemoteException {
		RowSet rowSet = null;
		InstrumentChargeTxnLink[] instrChrgTxnLnk = null;

		Object objArr[] = { bank, branch, new Long(instrTxnNo) };
		// This is an inner join, so a link whose charge code has no CHARGESMASTER row for the same
		// bank and branch is left out.
		String query = "SELECT I.*, C.DESCRIPTION FROM INSTRCHRGTXNLNK I, CHARGESMASTER C "
				+ " WHERE I.BANK = ? AND I.BRANCH = ? AND I.INSTRTXNNO = ?"
				+ " AND I.CHARGECODE = C.CHARGECODE AND I.BANK = C.BANK"
				+ " AND I.BRANCH = C.BRANCH";
		try {
			rowSet = getDataMgr().getRowSet(query, objArr);

			if (rowSet != null) {
				if (rowSet.first()) {
					rowSet.last();
					instrChrgTxnLnk = new InstrumentChargeTxnLink[rowSet
							.getRow()];
					rowSet.beforeFirst();
					int i = 0;
					while (rowSet.next()) {
						instrChrgTxnLnk[i] = new InstrumentChargeTxnLink(rowSet);
						instrChrgTxnLnk[i].setChargeCodeDesc(rowSet
								.getString(new Charge().getDbColumnFor("Desc")));
						i++;
					}
				}
			}
			rowSet.close();
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",
					new Object[] { "IBRMASTER" }), e);
		}
		return instrChrgTxnLnk;
	}

	/**
	 * This method returns the <code>TransferDetail</code>s for the given batch
	 * to Authorize or reject.
	 * 
	 * @param bank
	 *            Bank code.
	 * @param branch
	 *            Branch code.
	 * @param batchNo
	 *            Batch Number
	 * @param operatorId
	 *            Id of the operator authorizing the batch.
	 * @return TransferInfo
	 * @throws RemoteException
	 */
	public TransferInfo getOutwardRemitTransferAuthDetails(String bank,
			String branch, long batchNo, String operatorId)
			throws RemoteException {
		TransferHeader transferHeader = null;
		BranchParam param = AppParams.getBranchParam(bank, branch);
		Date currDate = param.getCurrentDay();
		TransferDetail[] transferDetails = null;

		// The history check runs before anything is fetched, so a batch that already has outward
		// remit history for today is refused with "cancel.out.trans" first.
		checkNoOutwardHistory(bank, branch, batchNo, currDate);
		transferHeader = getTransferMgr().fetchTransferHeader(bank, branch,
				batchNo, currDate);
		// The description is set before validation runs and is "" when the instrument type is not
		// found. In that case validateOutwardRemitBatch then throws "no.instrumenttypes".
		transferHeader.setInstrumentDesc(getInstrumentDesc(bank, transferHeader));

		// Validating Outward Remit Batch..
		validateOutwardRemitBatch(transferHeader, operatorId);
				
		// fetch all transfer details
		transferDetails = getTransferMgr().getTransferBatchLines(bank, branch,
				batchNo, currDate);
		// Get the applicable warnings and set them into transferInfo
		TransferInfo transInfo = buildTransferInfo(transferDetails, operatorId);

		// set the transfer header here as it wasnt at the initial stage.
		transInfo.setTransferHeader(transferHeader);

		return transInfo;
	}

	/**
	 * This method returns instrument desc from Instrument type.
	 * 
	 * @param bank
	 *            Bank code.
	 * @param transferHeader
	 *            TransferHeader.
	 * @return String
	 * @throws RemoteException
	 */
	private String getInstrumentDesc(String bank,TransferHeader transferHeader)
	throws RemoteException{
		InstrumentType instType = null ;
		String instrDesc ="" ;
		instType= fetchInstrumentTypeDetails(bank,
				transferHeader.getInstrumentType()) ;
		if(instType!=null)
			instrDesc =instType.getDesc() ;
		return instrDesc ;
	}
	/**
	 * This method validates OutwardRemit Batch
	 * 
	 * @param transferHeader
	 *            The TransferHeader.
	 * @param operatorId
	 *            The operatorId.
	 * @exception RemoteException
	 *                throwed as a part of exception handling.
	 * @return void.
	 */
	private void validateOutwardRemitBatch(TransferHeader transferHeader,
			String operatorId) throws RemoteException {
		checkInstrumentTypeExists(transferHeader.getBank(), transferHeader
				.getInstrumentType());
		getMainMgr().isCreatorAuthoriserSame(transferHeader.getBank(),
				transferHeader.getBranch(), transferHeader.getOperatorId(),
				operatorId);
		String msgcode = null;
		// The batch number is turned into a string for the message argument, for example 42
		// becomes "42".
		Object[] args = { transferHeader.getBatchNo() + "" };
		// The checks run in this order: the transaction type must be "R", then status "A", "R" or
		// "U" is refused, and then a batch whose debit and credit totals are both exactly 0.0 is
		// refused. Any other state returns without error.
		if (!((transferHeader.getTransactionType()
				.equalsIgnoreCase("R")))) {
			msgcode = "not.remittance.batch";
		} else if (transferHeader.getStatus().equalsIgnoreCase("A")) {
			msgcode = "batch.is.authorized";
		} else if (transferHeader.getStatus().equalsIgnoreCase("R")) {
			msgcode = "batch.already.rejected";
		} else if (transferHeader.getStatus().equalsIgnoreCase("U")) {
			msgcode = "batch.is.not.tallied";
		} else {
			if (transferHeader.getTotalDebitAmount() == 0.0
					&& transferHeader.getTotalCreditAmount() == 0.0)
			{
				msgcode = "batch.doesnt.contain.entries";
			} else
				return;
		}
		throw new DMEjbException(new ExCode(msgcode, args));
	}


	/**
	 * A helper method to check for the existence of instrument types for the
	 * Corresponding instrument Types in a transfer batch . In case of
	 * non-existence an exception is thrown.
	 * 
	 * @param bank
	 *            The bank to which the transfer batch pertains.
	 * @param instrType
	 *            The instrument type against which the the existence of an
	 *            instrument types is to be checked
	 * @exception DMEjbException
	 *                if the instrument type does not exist.
	 * @exception RemoteException
	 *                to implement the Remote interface.
	 * 
	 */
	private void checkInstrumentTypeExists(String bank, String instrType)
			throws RemoteException {
		InstrumentType instrTypeData = fetchInstrumentTypeDetails(bank,
				instrType);
		if (instrTypeData == null) {
			throw new DMEjbException(new ExCode("no.instrumenttypes",
					new Object[] { instrType }));
		}
	}


	/**
	 * <p>
	 * A helper method to cross-check whether the outward remit history exists.
	 * The operation is carried out by applying a combination of filters such
	 * that the result must be unique.
	 * </p>
	 * 
	 * @param bank
	 *            The bank to which the batch pertains.
	 * @param branch
	 *            The branch to which the batch pertains.
	 * @param batchNo
	 *            The sequence number of the batch.
	 * @param currDate
	 *            The transaction date of the transfer batch.
	 * @exception RemoteException
	 *                throwed for fetch errors.
	 * @exception DMEjbException
	 *                throwed in case the Outward remit history exists for
	 *                the given transfer.
	 */
	private void checkNoOutwardHistory(String bank, String branch, long batchNo,
			Date currDate) throws RemoteException {
		QueryByExample qByEx = new QueryByExample();
		OutRemHistory orh = null;
		int recordCount = 0;
		Class poClass = outRemHistoryClass;
		if (poClass == null) {
			poClass = classForName("dm.persist.remit." + "OutRemHistory");
			outRemHistoryClass = poClass;
		}
		orh = (OutRemHistory) qByEx.makeExamplePO(poClass);
		orh.setBank(bank);
		orh.setBranch(branch);
		// History rows are matched by action transaction number against the batch number, on the
		// branch's current day. Any count above zero aborts.
		orh.setActionTransactionNo(batchNo);
		orh.setActionDate(currDate);
		try {
			recordCount = getDataMgr().getCountRows(qByEx);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",
					new Object[] { "OUTREMHISTORY" }), e);
		}
		// Any matching history row is enough to refuse; the count itself is not used further.
		if (recordCount > 0) {
			throw new DMEjbException(new ExCode("cancel.out.trans"));
		}
	}

	/**
	 * Builds the <code>TransferInfo</code> by passing the
	 * <code>TransferDetail</code> details.
	 * 
	 * @param transferDetails
	 *            <code>TransferDetail</code> collection.
	 * @param operatorId
	 *            Operator Id
	 * @return TransferInfo
	 * 
	 */
	private TransferInfo buildTransferInfo(TransferDetail[] transferDetails,
			String operatorId) throws RemoteException {
		Module module = null;
		TransferInfo transInfo = new TransferInfo();
		ArrayList warningList = new ArrayList();

		// One warning list is shared across all lines, so warnings keep line order, with the
		// account warning before the amount warning for each line.
		int l = transferDetails.length;
		for (int i = 0; i < l; i++) {
			module = AppParams.getModule(transferDetails[i].getBank(),
					transferDetails[i].getModule());

			AccountKey acctKey = new AccountKey(transferDetails[i].getBank(),
					transferDetails[i].getBranch(), transferDetails[i]
							.getModule(), transferDetails[i].getScheme(),
					transferDetails[i].getAcctNo());
			acctKey.setAcctISN(transferDetails[i].getAcctIsn());
			// For modules that do not match type 0, the account is loaded and cast to
			// CustomerAccount, and account and amount warnings are collected. Type 0 modules only
			// get the account name.
			if (!module.matchModuleType(Module.MODULE_TYPE_OT)) {
				CustomerAccount custAccount = (CustomerAccount) getAccountMgr()
						.getAccount(acctKey, true);
				String transactionTypeCode = getTransactionTypeCode(transferDetails[i]
						.getTransactionIndicator());
				/**
				 * Method to perform account level checks and return warning(if
				 * any)
				 */
				warningList = addAccountWarning(custAccount.getAcctKey(),
						warningList, transactionTypeCode, custAccount
								.getNameLong());
				/* Add the update the warninglist with the amount validation */
				warningList = addAmountWarning(custAccount,
						transferDetails[i], operatorId, transactionTypeCode,
						warningList);
				transferDetails[i].setAccountDesc(custAccount.getNameLong());

			} else {
				String accountDesc = getAccountMgr().getAccountName(acctKey);
				transferDetails[i].setAccountDesc(accountDesc);
			}
		}
		transInfo.setTransferDeatils(transferDetails);
		transInfo = attachWarnings(warningList, transInfo);
		return transInfo;
	}

	/**
	 * Method to add the <code>WarningInfo</code> to <code>TransferInfo</code>
	 * 
	 * @param warningList
	 *            List
	 * @param transInfo
	 *            TransferInfo
	 * @return TransferInfo
	 */
	private TransferInfo attachWarnings(ArrayList warningList,
			TransferInfo transInfo) {
		// With no warnings, the warning info on transInfo is left unset rather than set to an
		// empty array.
		if (warningList.size() == 0)
			return transInfo;
		WarningInfo[] warnings = (WarningInfo[]) warningList
				.toArray(new WarningInfo[0]);
		/* Set the warningInfo to the transInfo object */
		transInfo.setWarningInfo(warnings);
		return transInfo;
	}
	
	/**
	 * Validates the transaction amount of the given account and adds the
	 * resulting warning, if any, to the list.
	 * 
	 * @param custAccount
	 * @param transferDetail
	 * @param operatorId
	 * @param transactionTypeCode
	 * @param warningList
	 * @return the warning list
	 * @throws RemoteException
	 */
	private ArrayList addAmountWarning(CustomerAccount custAccount,
			TransferDetail transferDetail, String operatorId,
			String transactionTypeCode, ArrayList warningList)
			throws RemoteException {
		WarningInfo warningInfo = null;
		warningInfo = getMainMgr().validateAmount(custAccount.getAcctKey(),
				transferDetail.getTransactionAmount(), operatorId,
				transactionTypeCode, transferDetail.getLocalCurrencyEquivalent());
		if (warningInfo != null) {
			warningInfo.setName(custAccount.getNameLong());
			warningList.add(warningInfo);
		}
		return warningList;
	}

	private ArrayList addAccountWarning(AccountKey acctKey,
			ArrayList warningList, String crDb, String nameLong)
			throws RemoteException {
		WarningInfo warningInfo = null;
		warningInfo = getMainMgr().validateAccount(acctKey, crDb);
		if (warningInfo != null) {
			warningInfo.setName(nameLong);
			warningList.add(warningInfo);
		}
		return warningList;
	}

	/**
	 * This method converts Xfr Indicator into transaction type code
	 * 
	 * @param xfrIndicator
	 *            The indicator of transfer txn.
	 * @return String
	 */
	private String getTransactionTypeCode(String xfrIndicator) {
		String transactionTypeCode = "";
		// Only the suffix matters: "TRDR" gives "W" and "TRCR" gives "D". Any other indicator
		// gives "", which is still passed on to validation.
		if (xfrIndicator.endsWith("DR")) {
			transactionTypeCode = "W";
		} else if (xfrIndicator.endsWith("CR")) {
			transactionTypeCode = "D";
		}
		return transactionTypeCode;
	}

	/**
	 * This method authorizes the Outward Remittance by calling the stored
	 * procedure.
	 * 
	 * @param operatorId
	 * @param action
	 *            "A" for Authorize or "R" for reject.
	 * @param reason
	 *            Reason for Rejection.
	 * @param transferHeader
	 *            its Outward transfer details .
	 * @return the transaction numbers of the batch on authorization, else null
	 * @exception RemoteException
	 */
	public long[] authOrRejectOutwardRemitTransfer(String operatorId,
			String action, String reason, TransferHeader transferHeader)
			throws RemoteException {
		long txnNoList[] = null;
		BranchParam param = AppParams.getBranchParam(transferHeader.getBank(),
				transferHeader.getBranch());
		Date currDate = param.getCurrentDay();
		Object objArr[] = { transferHeader.getBank(),
				transferHeader.getBranch(), currDate, action, operatorId,
				new Long(transferHeader.getBatchNo()),
				"T", reason };
		String stProcName = "DMSP_OUTWARDREMITTRANSFERAUTH";
		int stProcParamTypes[] = { Types.INTEGER, Types.VARCHAR };

		// The batch lock is taken before the stored procedure runs, so authorisation or rejection
		// works on a locked batch. Moving this after the call would leave the batch unlocked while
		// it is being changed.
		obtainTransferLock(transferHeader.getBank(), transferHeader.getBranch(),
				transferHeader.getBatchNo(), "T",
				currDate);
		// There are 10 placeholders: the 8 inputs in objArr plus the 2 output types. The transfer
		// lock is already held when the procedure runs.
		executeProcedure("{CALL " + stProcName + "(?,?,?,?,?,?,?,?,?,?)}", objArr,
				stProcParamTypes);

		// Only "A" (in any case) counts as authorise: it updates branch recon and returns the
		// batch's transaction numbers. Every other action value deletes the branch recon entry and
		// returns null.
		if (action.equalsIgnoreCase("A")) {
			updateBranchRecon("A", operatorId, currDate,
					transferHeader);
			txnNoList = fetchOutwardTransactionNos(transferHeader.getBank(),
					transferHeader.getBranch(), currDate, transferHeader
							.getBatchNo());
		} else {
			getTransferMgr().deleteBranchRecon(transferHeader.getBank(), transferHeader
					.getBranch(), currDate, "T",
					transferHeader.getBatchNo());
		}
		return txnNoList;
	}

	/**
	 * Method to update the branchRecon with the record associated with this
	 * transfer
	 * 
	 * @param authOrReject
	 *            String
	 * @param operatorId
	 *            String
	 * @param transferHeader
	 *            TransferHeader
	 */
	private void updateBranchRecon(String authOrReject, String operatorId,
			Date currDate, TransferHeader transferHeader)
			throws RemoteException {
		BranchRecon branchRecon = new BranchRecon();
		branchRecon.setBank(transferHeader.getBank());
		branchRecon.setBranch(transferHeader.getBranch());
		branchRecon.setBatchNo(transferHeader.getBatchNo());
		branchRecon.setEnteredDate(currDate);
		branchRecon.setOfficerId(operatorId);
		branchRecon.setStatus(authOrReject);
		getTxnMgr().updateBranchReconDetails(branchRecon);
	}

	/**
	 * Method to fetch the transaction number associated with the outward
	 * transfer
	 * 
	 * @param bank
	 *            Bank
	 * @param branch
	 *            Branch
	 * @param currDate
	 *            Date
	 * @param batchNo
	 *            long
	 * @return long[]
	 */
	private long[] fetchOutwardTransactionNos(String bank, String branch,
			Date currDate, long batchNo) throws RemoteException {
		RowSet rset = null;
		long returnList[] = null;
		String query = "";
		Object objArr[] = { bank, branch, currDate, new Long(batchNo) };
		// Only the credit lines (TRCR) whose module, scheme and account number equal the
		// instrument's own account in INSTRUMENTTYPES are returned. Other lines of the batch give
		// no transaction number.
		query = "SELECT T.TXNNO FROM TRANSFERDETAIL T, INSTRUMENTTYPES I "
				+ "WHERE T.BANK = ? AND T.BRANCH = ? AND T.BATCHCREATEDATE = ? AND"
				+ " T.BATCHNO = ? AND T.TXNINDICATOR = 'TRCR' AND T.BANK = I.BANK "
				+ "AND T.INSTRUMENTTYPE = I.INSTRUMENTCODE AND T.MODULE= I.INSTRMODULE"
				+ " AND T.SCHEME= I.INSTRSCHEME AND T.ACCOUNTNO = I.INSTRACCOUNTNO";
		try {
			rset = getDataMgr().getRowSet(query, objArr);
			if (rset != null) {
				// From the before-first position, next() lands on row 1 just as first() would.
				// With no rows the method returns null, not an empty array.
				if (rset.next()) {
					rset.last();
					returnList = new long[rset.getRow()];
					rset.beforeFirst();
					int i = 0;
					while (rset.next()) {
						returnList[i] = rset.getLong(new TransferDetail()
								.getDbColumnFor("TransactionNo"));
						i++;
					}
				}
			}
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",
					new Object[] { "TRANSFERDETAIL" }), e);
		}
		return returnList;
	}

	/**
	 * This method is helper method to fire stored procedure for given procedure
	 * call
	 * 
	 * @param stProcName
	 *            Procedure call statement
	 * @param objArr
	 *            Object array
	 * @param stProcParamTypes
	 *            int[]
	 * @throws RemoteException
	 *             exception is thrown to handle remote errors.
	 */
	private void executeProcedure(String stProcName, Object[] objArr,
			int[] stProcParamTypes) throws RemoteException {
		SPInfo spInfo = null;
		try {
			spInfo = getDataMgr().callProcedure(stProcName, objArr, stProcParamTypes);
		} catch (SQLException ex) {
			// If callProcedure throws, spInfo is never assigned, so the reason passed on is the
			// SQLException message.
			Object[] args = { spInfo != null ? spInfo.getDisplayMessage()
					: ex.getMessage() };
			throw new DMEjbException(new ExCode("proc.failed.with.reason", args),
					ex);
		}
	}

	/**
	 * This method obtains the database lock on the given transfer batch.
	 * 
	 * @param bank
	 *            Bank Code.
	 * @param branch
	 *            Branch Code.
	 * @param batchNo
	 *            Batch number that needs to be locked.
	 * @param modeOfXfr
	 *            Mode of Transfer.
	 * @param currDate
	 *            Current Date.
	 * @return void
	 * @exception RemoteException
	 */
	private void obtainTransferLock(String bank, String branch, long batchNo,
			String modeOfXfr, Date currDate) throws RemoteException {
		long transactionNo = 0L;
		long batchNos = 0L;
		// The batch number goes to the lock as a batch key only for mode "T", and the transaction
		// number is always 0. The shown caller always passes "T".
		if (modeOfXfr.equals("T"))
			batchNos = batchNo;
		LockInfo lockInfo = new LockInfo();
		lockInfo.setBankCode(bank);
		lockInfo.setBranchCode(branch);
		lockInfo.setPrefix("XFR");
		// The lock key is the prefix "XFR" with the batch number as text, for example batch 42
		// becomes key "42".
		lockInfo.setKeys(String.valueOf(batchNo));
		lockInfo.setBranchCurrDate(currDate);
		getMainMgr().obtainDataBaseLock(lockInfo, transactionNo, batchNos);
	}

	/**
	 * This method retrieves the accountBase, account Operation Mode and Overdue
	 * amount in case of loan account, for the given account key.
	 * <p>
	 * The <code>ReFundLoanInfo</code> object holds the values of accountBase,
	 * account Operation Mode and Overdue amount.
	 * 
	 * @param acctKey
	 *            Account Key.
	 * @param currentDay.
	 *            Current Date.
	 * @return RefundLoanInfo object.
	 * @throws RemoteException
	 *             exception is thrown to handle remote errors.
	 */
	public ReFundLoanInfo getAcctDetailsForOutwardRemittanceXfer(
			AccountKey acctKey, Date currentDay) throws RemoteException {
		ReFundLoanInfo refundLoanInfo = new ReFundLoanInfo();
		AccountBase acctBase = null;
		Module module = AppParams.getModule(acctKey.getBank(), acctKey
				.getModule());
		acctBase = getAccountMgr().getAccount(acctKey, true);
		refundLoanInfo.setAccountBase(acctBase);
		// Modules matching type 0 get only the account base. Other modules also get the operation
		// mode, and types 2 or 4 additionally get the overdue amount.
		if (!module.matchModuleType(Module.MODULE_TYPE_OT)) {
			CustomerAccount custAcct = (CustomerAccount) acctBase;
			String acctOpMode = getAccountMgr().fetchAcctOperationMode(
					custAcct.getBank(), custAcct.getBranch(),
					custAcct.getAcctIsn());
			refundLoanInfo.setAcctOperationMode(acctOpMode);

			Scheme schemeVo = AppParams.getImplementedScheme(acctKey.getBank(),
					acctKey.getBranch(), acctKey.getModule(), acctKey
							.getScheme());
			// For all other module types the overdue amount stays at its default in
			// ReFundLoanInfo.
			if (module.matchModuleType(Module.MODULE_TYPE_DL)
					|| module.matchModuleType(Module.MODULE_TYPE_TL)) {
				double earnedPenalInt = getAccountMgr().getOverDueAmount(
						custAcct, module.getProductType(),
						schemeVo.getPenalInterestOnWhat(), currentDay, false);
				refundLoanInfo.setOverDueAmt(earnedPenalInt);
			}
		}
		return refundLoanInfo;
	}

	/**
	 * This method updates the transfer batch for the given transaction, or,
	 * when <code>updateBatch</code> is not set, updates the status of the
	 * transaction to "I".
	 * 
	 * @param bank
	 *            Bank Code .
	 * @param branch
	 *            Branch Code.
	 * @param batchNo
	 *            Batch No.
	 * @param txnNo
	 *            Transaction No.
	 * @param updateBatch
	 *            Whether the batch is to be updated.
	 * @throws RemoteException
	 *             exception is thrown to handle remote errors.
	 */
	private void updateTransferStatus(String bank, String branch, long batchNo,
			long txnNo, boolean updateBatch) throws RemoteException {
		BranchParam param = AppParams.getBranchParam(bank, branch);
		Date currDate = param.getCurrentDay();
		// When the batch is updated, the header is written before the lines. Otherwise only the
		// transaction status of the batch is set to "I".
		if (updateBatch == true) {
			updateTransactionInstrument(bank, branch, batchNo, currDate, txnNo);
			updateTransferDetailInstrument(bank, branch, batchNo, currDate, txnNo);
		} else {
			getTransferMgr().updateTransactionStatus(bank, branch, batchNo, currDate,
					"I");
		}
	}

/*
 * Remittance instrument logic: checking an instrument before payment, marking it stale, and
 * keeping TRANSACTIONS, TRANSFERDETAIL and BRANCHRECON rows in step. Class literals below are
 * resolved on first use and cached in static fields shared by all instances.
 */
    public static Class cachedClassD;


    //-----------------------------------------------
    //  Private routines for business logic and flow
    //-----------------------------------------------
    private void updateTransactionInstrument(String bankCode, String branchCode, long xactionNo,
       Date enteredDate, long instrumentNo) throws RemoteException
    {
        // Sets the instrument number on every TRANSACTIONS row matching bank, branch, transaction
        // number and entered date, and moves those rows to status "I".
        QueryByExample queryForTxn = new QueryByExample();
        // The class is resolved once and reused. Two concurrent first calls may both resolve it,
        // which only repeats the lookup.
        Transaction transaction = (Transaction)
            queryForTxn.makeExamplePO((transactionClass == null)?
            transactionClass = classForName("dm.persist.trans.Transaction"):transactionClass);
        transaction.setBank(bankCode);
        transaction.setBranch(branchCode);
        transaction.setTransactionNo(xactionNo);
        transaction.setEnteredDate(enteredDate);

        Transaction transactionUpd = new Transaction();
        // Called before any setter, so only the fields set afterwards are meant to be written by
        // the update.
        transactionUpd.initPrimitivesAsNull();
        transactionUpd.setInstrumentNo(instrumentNo);
		transactionUpd.setTransactionStatus("I");
        
        try
        {
            getDataMgr().updatePO(transactionUpd,queryForTxn);
        }
        catch (SQLException e)
        {
            // SQL errors are rethrown as DMEjbException with the table name as the message
            // parameter.
            Object [] params = {"TRANSACTIONS"};
            throw new DMEjbException(
               new ExCode("error.upd.table", params),e);
        }
    }

    private void updateTransferDetailInstrument(String bankCode, String branchCode, long xactionNo, 
        Date enteredDate, long instrumentNo) throws RemoteException
    {
        // The entered date is matched against the batch create date. Unlike
        // updateTransactionInstrument, no status is changed here.
        QueryByExample queryForTransDet = new QueryByExample();
        TransferDetail transferDetail = (TransferDetail)
            queryForTransDet.makeExamplePO((transferDetailClass == null)?
            transferDetailClass = classForName("dm.persist.trans.TransferDetail"):transferDetailClass);

        transferDetail.setBank(bankCode);
        transferDetail.setBranch(branchCode);
        transferDetail.setTransactionNo(xactionNo);
        transferDetail.setBatchCreateDate(enteredDate);
        
        TransferDetail transferDetailUpd = new TransferDetail();
        transferDetailUpd.initPrimitivesAsNull();
        transferDetailUpd.setInstrumentNo(instrumentNo);
        
        try
        {
            getDataMgr().updatePO(transferDetailUpd,queryForTransDet);
        }
        catch (SQLException e)
        {
            Object [] params = {"TRANSFERDETAIL"};
            throw new DMEjbException(
               new ExCode("error.upd.table", params),e);
        }
    }

    /*
     * Check the details of the given instrument
     */
    public RemitInstrumentInfo fetchInstrumentDetailsForDD(RemitInstrumentInfo remitInfo)
        throws RemoteException
    {
        // Validates an instrument presented for payment and fills drawee and advice details into
        // remitInfo's OutRemRegister. Throws DMEjbException for an unknown code, a cancelled or
        // stale advice, or an instrument that is already paid.
        OutRemRegister outRemRegister = remitInfo.getOutRemRegister();

        // Look up the instrument type of the given instrument code
        InstrumentType instrumentType = fetchInstrumentTypeDetails(outRemRegister.getBank(),
            outRemRegister.getInstrumentCode());

        // An unknown code is reported with the code itself as the message parameter.
        if (instrumentType == null)
        {
            Object [] params = {outRemRegister.getInstrumentCode()};
            throw new DMEjbException(
                new ExCode("invalid.instrument.code", params));
        }
        if (instrumentType != null)
            checkModeOfPaymentAllowed(instrumentType,outRemRegister);

        remitInfo.setInstrumentType(instrumentType);

        RemitInstrumentInfo remitInstrumentInfo = null;
        // Type "M" reads the MAS bank and branch tables and skips the cancelled, stale and
        // already-paid checks. All other types take the status-checked path.
        if (instrumentType.getInstrumentOfType().equalsIgnoreCase("M"))
        {
            remitInstrumentInfo =  fetchAdviseDetailsForMarked(remitInfo);
        }
        else
        {  // for regular DD
            remitInstrumentInfo =  fetchAdviseDetailsForStatus(remitInfo);
        }

        // Both fetchers return the same remitInfo object that was passed in.
        checkNoDuplicateInRemRegister(remitInstrumentInfo);

        // Check currency
        checkMulticurrencyNotAllowed(instrumentType.isForeignCurrencyAllowed());

        return remitInstrumentInfo;
    }

    private RemitInstrumentInfo fetchAdviseDetailsForStatus(RemitInstrumentInfo remitInfo)
        throws RemoteException
   {
      // Looks for an approved advice (OFFICERID set) entered on or before the current date. It
      // must come from another branch, be addressed to this branch and have a status other than
      // "P" or "T", or no status. Only the first row is used.
      OutRemRegister outRemRegister = remitInfo.getOutRemRegister();
      //check if advice exists with status other than 'P' or 'T'
      String bank = outRemRegister.getBank();
      // Values bind to the ? marks by position, so this order must match the query: bank, the two
      // excluded statuses, instrument code, bank again, own branch (excluded as issuer), current
      // date, instrument number, series, own branch (as addressee).
      Object [] params = {bank,"P", "T", outRemRegister.getInstrumentCode(),
                bank, outRemRegister.getBranch(),
         remitInfo.getCurrentDate(),
          new Long(outRemRegister.getInstrumentNo()),outRemRegister.getInstrumentSeries(),
          outRemRegister.getBranch() };

      RowSet rset = null;
      try
      {
          rset = getDataMgr().getRowSet
              ("SELECT B.FROMBANK, D.BANKNAME, B.FROMBRANCH, C.BRANCHNAME, " +
              "B.ADVDATE ,A.INSTRAMOUNT, A.BENEFICIARY, A.STATUS " +
              "FROM REMADVISEDETAIL A, REMADVISEHEADER B, BRANCHMASTER C, BANKMASTER D " +
              "WHERE A.BANK = ? "+
              "AND (  A.STATUS NOT IN (? ,?) OR A.STATUS IS NULL ) "+
              "AND A.INSTRUMENTCODE = ? AND B.INSTRUMENTCODE = A.INSTRUMENTCODE AND B.BANK = ? "+
              "AND B.FROMBRANCH != ? "+
              "AND B.ENTEREDDATE <= ? "+
              "AND A.INSTRNO = ? "+
              "AND A.INSTRSERIES = ? "+
              "AND A.ADVBATCHNO = B.ADVBATCHNO AND C.BANK = B.FROMBANK AND C.BRANCH = B.FROMBRANCH "+
              "AND D.BANK = C.BANK AND B.OFFICERID IS NOT NULL  AND A.ADVBATCHDT = B.ADVDATE "+
              "AND B.BRANCH = ? AND B.BRANCH = A.BRANCH", params);
        if (rset != null && rset.first())
        {
            rset.beforeFirst();
            rset.first();

            String advStatus = rset.getString("STATUS");
            // A null status is allowed by the query and passes this check.
            if ("C".equalsIgnoreCase(advStatus))
                  throw new DMEjbException(
                     new ExCode("advice.is.already.cancelled"));

            outRemRegister.setDraweeBank(rset.getString("FROMBANK"));
            outRemRegister.setDraweeBankName(rset.getString("BANKNAME"));
            outRemRegister.setDateOfIssue(rset.getDate("ADVDATE"));
            outRemRegister.setDraweeBranch(rset.getString("FROMBRANCH"));
            outRemRegister.setDraweeBranchName(rset.getString("BRANCHNAME"));
            outRemRegister.setInstrumentAmount(rset.getDouble("INSTRAMOUNT"));
            outRemRegister.setPayeeName(rset.getString("BENEFICIARY"));
            outRemRegister.setStatus(rset.getString("STATUS"));
            rset.close();
        }
        else
        {
          // check if advice has already been paid
            remitInfo.setExAdviseMode(true);   // setting flag that the remmitanc info will not be available in REMADVISEHEADER
            // Without an advice row, an in-register entry for the instrument means it was already
            // paid.
            ensureNotAlreadyPaid(remitInfo);
        }
      }
      catch (SQLException e)
      {
           Object[] param = {"REMADVISEDETAIL"};
           throw new DMEjbException(
              new ExCode("error.fetch.table",param),e);
      }

        // Check if the instrument is stale
        checkNotStale(outRemRegister);
        return remitInfo;
   }

   /**
    * Any in-register row for this bank, branch and instrument code, number and series counts as a
    * previous payment.
    */
   private void ensureNotAlreadyPaid(RemitInstrumentInfo remitInfo)
      throws RemoteException
   {
       InRemRegister inRemRegister = null;
       QueryByExample queryByEx = new QueryByExample();
       inRemRegister = (InRemRegister)queryByEx.makeExamplePO((inRemRegisterClass == null)?
         (inRemRegisterClass = classForName("dm.persist.remit.InRemRegister")):inRemRegisterClass);
        inRemRegister.setBank(remitInfo.getBankCode());
        inRemRegister.setBranch(remitInfo.getBranchCode());
        inRemRegister.setInstrumentCode(remitInfo.getOutRemRegister().getInstrumentCode());
        inRemRegister.setInstrumentNo(remitInfo.getOutRemRegister().getInstrumentNo());
        inRemRegister.setInstrumentSeries(remitInfo.getOutRemRegister().getInstrumentSeries());
        try
        {
            inRemRegister = (InRemRegister)getDataMgr().getPO(queryByEx);
        }
        catch (SQLException e)
        {
            Object[] param = {"INREMREGISTER"};
            throw new DMEjbException(
                new ExCode("error.fetch.table", param),e);
        }
        if (inRemRegister != null)
            throw new DMEjbException(
               new ExCode("instrument.is.already.paid"));    // can not be paid twice
   }

   private void checkNotStale(OutRemRegister outRemRegister)
   {
      // A null status passes. The comparison ignores case.
      if (outRemRegister.getStatus() !=  null &&
          outRemRegister.getStatus().equalsIgnoreCase("T"))
         throw new DMEjbException(
            new ExCode("instrument.is.stale"));
   }

    private RemitInstrumentInfo fetchAdviseDetailsForMarked(RemitInstrumentInfo remitInfo)
        throws RemoteException
   {
      // Fills drawee details from the master bank and branch tables. Status "T" is not excluded
      // here and no status is copied back.
      OutRemRegister outRemRegister = remitInfo.getOutRemRegister();

      String bank = outRemRegister.getBank();
      // Same positional binding as the regular query, but with only one excluded status: bank,
      // "P", instrument code, bank, own branch, current date, instrument number, series, own
      // branch.
      Object [] params = {bank,"P", outRemRegister.getInstrumentCode(), bank, outRemRegister.getBranch(),
         remitInfo.getCurrentDate(), new Long(outRemRegister.getInstrumentNo()),outRemRegister.getInstrumentSeries() ,
          outRemRegister.getBranch() };

      RowSet rset = null;
      try
      {
          rset = getDataMgr().getRowSet
              ("SELECT B.FROMBANK, D.MASBANKNAME, B.FROMBRANCH, C.MASBRANCHNAME,  "
               + " B.ADVDATE, A.INSTRAMOUNT, A.BENEFICIARY  "
               + "FROM REMADVISEDETAIL A, REMADVISEHEADER B, MASBRANCHMASTER C, MASBANKMASTER D "
               + "WHERE A.BANK = ?  "
               + " AND (A.STATUS <> ? OR A.STATUS IS NULL)"
               + "AND A.INSTRUMENTCODE = ? AND B.INSTRUMENTCODE = A.INSTRUMENTCODE AND B.BANK = ? "
               + "AND B.FROMBRANCH != ? "
               + "AND B.ENTEREDDATE <= ? "
               + "AND A.INSTRNO = ? "
               + "AND A.INSTRSERIES = ? "
               + "AND A.ADVBATCHNO = B.ADVBATCHNO AND C.MASBANK = B.FROMBANK AND C.MASBRANCH  = B.FROMBRANCH "
               + "AND D.MASBANK = B.FROMBANK AND B.OFFICERID IS NOT NULL AND A.ADVBATCHDT = B.ADVDATE "
               + "AND B.BRANCH = ? AND B.BRANCH = A.BRANCH", params);
        if (rset != null && rset.first())
        {
            rset.beforeFirst();
            rset.first();
            outRemRegister.setDraweeBank(rset.getString("FROMBANK"));
            outRemRegister.setDraweeBankName(rset.getString("MASBANKNAME"));
            outRemRegister.setDateOfIssue(rset.getDate("ADVDATE"));
            outRemRegister.setDraweeBranch(rset.getString("FROMBRANCH"));
            outRemRegister.setDraweeBranchName(rset.getString("MASBRANCHNAME"));
            outRemRegister.setInstrumentAmount(rset.getDouble("INSTRAMOUNT"));
            outRemRegister.setPayeeName(rset.getString("BENEFICIARY"));
            rset.close();
        }
        else
        {
            // Unlike the regular path, a missing advice is not checked against the in-register
            // here.
            remitInfo.setExAdviseMode(true);   //setting flag that the remmitanc info will not be available in REMADVISEHEADER
        }
      return remitInfo;
      }
      catch (SQLException e)
      {
           Object[] param = {"REMADVISEDETAIL"};
           throw new DMEjbException(
              new ExCode("error.fetch.table",param),e);
      }
   }

    private void checkNotLostOrStopped(OutRemRegister outRemRegister)
    {
        // The whole check is skipped when the mode of payment is "L".
        if (!outRemRegister.getModeOfPayment().equalsIgnoreCase("L"))
        {
            LostInstrument lostInstrument = findLostInstrument(outRemRegister);

            //If record is not found then it is a positive condition.
            if (lostInstrument != null)
            {
                String instrStatus = lostInstrument.getInstrumentStatus();
                // Blank or other statuses pass. Only "L" and "S" reject the instrument.
                if (instrStatus != null && instrStatus.trim().length() > 0)
                {
                   if (instrStatus.equalsIgnoreCase("L"))
                   {
                      throw new DMEjbException(
                         new ExCode("instrument.lost"));
                   }
                   else
                      if (instrStatus.equalsIgnoreCase("S"))
                      {
                         throw new DMEjbException(
                            new ExCode("instrument.stopped"));
                      }
                }
            }
        }
    }

    private LostInstrument findLostInstrument(OutRemRegister outRemRegister)
    {
        QueryByExample queryByEx = new QueryByExample();
        LostInstrument whereClause = (LostInstrument)queryByEx.makeExamplePO(
            (lostInstrumentClass == null) ?
            lostInstrumentClass = classForName("dm.persist.remit.LostInstrument") :
            lostInstrumentClass);

        whereClause.setBank(outRemRegister.getBank());
        // The lost-instrument record is matched on the drawee branch, not on the register's own
        // branch.
        whereClause.setBranch(outRemRegister.getDraweeBranch());
        whereClause.setInstrumentCode(outRemRegister.getInstrumentCode());
		whereClause.setInstrumentSeries(outRemRegister.getInstrumentSeries());
		whereClause.setInstrumentCode(outRemRegister.getInstrumentCode());
        whereClause.setInstrumentNo(outRemRegister.getInstrumentNo());
        //To be either L or S
        whereClause.setInstrumentStatus("L");
        queryByEx.addRestriction("InstrumentStatus",RestrictionConstants.IN_CONDITION,new Object[]{"L","S"});
        LostInstrument lostInstrument = null;
        try
        {
            lostInstrument = (LostInstrument)getDataMgr().getPO(queryByEx);
        }
        catch (Exception e)
        {
            // Any exception from the fetch, not only SQLException, is reported as a fetch error on
            // LOSTINSTRUMENTS.
            Object[] param = {"LOSTINSTRUMENTS"};
            throw new DMEjbException(
                new ExCode("error.fetch.table", param),e);
        }
        return lostInstrument;
    }

    /*
     * Field details of outward remittance registration
     */
    private OutRemRegister findOutRemRegisterForInstrument(RemitInstrumentInfo remitInfo)
        throws RemoteException
    {
        // Returns null when no register row exists. In that case, and when the mode of payment is
        // "L", none of the status checks run.
        OutRemRegister outRemRegister = findOutRemRegisterByKey(remitInfo.getOutRemRegister());
        InRemRegister inRemRegister = null;
        if (outRemRegister != null)
        {
            inRemRegister = fetchInstrumentStatusForPayment(
              outRemRegister.getBank(), outRemRegister.getBranch(),
              outRemRegister.getInstrumentCode(), outRemRegister.getInstrumentSeries(),
              outRemRegister.getInstrumentNo());

            if (!remitInfo.getOutRemRegister().getModeOfPayment().equals("L"))
            {
                if (outRemRegister != null)
                {
                     // The first failing check wins: cancelled, then the in-register state, then
                     // lost, then stopped.
                     checkNotCancelled2(outRemRegister.getInstrumentStatus());
                    checkNotAlreadyPaid(outRemRegister.getInstrumentStatus(), inRemRegister);
                    checkNotLost(outRemRegister.getInstrumentStatus());
                    checkNotStopped(outRemRegister.getInstrumentStatus());
                }
            }
        }
        return outRemRegister;
    }

    private OutRemRegister findOutRemRegisterByKey(OutRemRegister outRemRegister)
        throws RemoteException
    {
        OutRemRegister outRemRegisterOut = null;
        QueryByExample queryByEx = new QueryByExample();
        OutRemRegister whereClause = (OutRemRegister)queryByEx.makeExamplePO(
            (outRemRegisterClass == null) ?
            outRemRegisterClass = classForName("dm.persist.remit.OutRemRegister") :
            outRemRegisterClass);
        // The register is keyed from the issuing side, so the caller's drawee branch is matched as
        // the register's branch and the caller's branch as its drawee branch.
        whereClause.setBank(outRemRegister.getBank());
        whereClause.setBranch(outRemRegister.getDraweeBranch());
        whereClause.setInstrumentCode(outRemRegister.getInstrumentCode());
        whereClause.setInstrumentNo(outRemRegister.getInstrumentNo());
        whereClause.setInstrumentSeries(outRemRegister.getInstrumentSeries());
        whereClause.setDraweeBranch(outRemRegister.getBranch());

        try
        {
            outRemRegisterOut = (OutRemRegister)getDataMgr().getPO(queryByEx);
        }
        catch (SQLException e)
        {
            Object[] param = {"OUTREMREGISTER"};
            throw new DMEjbException(
                new ExCode("error.fetch.table", param),e);
        }

        return outRemRegisterOut;
    }

    private RemitInstrumentInfo copyOutRemRegisterDetails(
        RemitInstrumentInfo remitInfo, OutRemRegister outRemRegister)
        throws RemoteException
    {
        String branchName = null;
        if (outRemRegister != null)
        {
            // Without a drawee branch the caller's info is returned unchanged.
            if (outRemRegister.getDraweeBranch() == null
                || outRemRegister.getDraweeBranch().length() <= 0)
            {
               return remitInfo;
            }

              // The name looked up is for the register's own branch, which the caller sees as the
              // drawee branch.
              branchName =
                  fetchBranchName(remitInfo.getBankCode(),
                    outRemRegister.getBranch());
              remitInfo.getOutRemRegister().setDraweeBranchName(branchName);

            remitInfo.getOutRemRegister().setDraweeBank(
              outRemRegister.getBank());
            remitInfo.getOutRemRegister().setDraweeBranch(
             outRemRegister.getBranch());
            remitInfo.getOutRemRegister().setDateOfIssue(
            outRemRegister.getDateOfIssue());

            // Bank and branch are swapped here as well: the register's drawee bank and branch
            // become the caller's own bank and branch.
            remitInfo.getOutRemRegister().setBank(
              outRemRegister.getDraweeBank());
            remitInfo.getOutRemRegister().setBranch(
             outRemRegister.getDraweeBranch());
            remitInfo.getOutRemRegister().setInstrumentAmount(
             outRemRegister.getInstrumentAmount());

            remitInfo.getOutRemRegister().setPayeeName(
             outRemRegister.getPayeeName());


             remitInfo.getOutRemRegister().setInstrumentStatus(
               outRemRegister.getInstrumentStatus());

              remitInfo.getOutRemRegister().setModule(
                outRemRegister.getModule());
              remitInfo.getOutRemRegister().setScheme(
                outRemRegister.getScheme());
              remitInfo.getOutRemRegister().setAcctNo(
                outRemRegister.getAcctNo());
        }

        return remitInfo;
    }

    private RemAdviseHeader fetchRemAdviseHeader(String bank, String branch,
                                   long advBatchNo, Date advBatchDate)
                                   throws RemoteException
    {
        RemAdviseHeader remAdviseHeader = null;

        remAdviseHeader = findRemAdviseHeader(bank, branch, advBatchNo, advBatchDate);

        // A missing header is an error here; findRemAdviseHeader returns null instead.
        if (remAdviseHeader == null)
        {
            Object [] params = {"REMADVISEHEADER"};
            throw new DMEjbException(
               new ExCode("no.recs.in.table", params));
        }

        return remAdviseHeader;
    }

    private RemAdviseHeader findRemAdviseHeader(String bank, String branch,
                                   long advBatchNo, Date advBatchDate)
                                   throws RemoteException
    {
        QueryByExample queryByEx = new QueryByExample();
        RemAdviseHeader remAdviseHeader = null;
        remAdviseHeader = (RemAdviseHeader)queryByEx.makeExamplePO((remAdviseHeaderClass == null)?
               (remAdviseHeaderClass = classForName("dm.persist.remit.RemAdviseHeader")):remAdviseHeaderClass);
        remAdviseHeader.setBank(bank);
        remAdviseHeader.setBranch(branch);
        remAdviseHeader.setAdvBatchNo(advBatchNo);
        remAdviseHeader.setAdvDate(advBatchDate);

        try
        {
            remAdviseHeader=(RemAdviseHeader)getDataMgr().getPO(queryByEx);
        }
        catch (SQLException e)
        {
            Object[] param = {"REMADVISEHEADER"};
            throw new DMEjbException(
                new ExCode("error.fetch.table", param));
        }
        
        return remAdviseHeader;
    }

    private InRemRegister populateInRemRegisterDescs(InRemRegister inRemRegister, String currentBranch)
        throws RemoteException
    {
        String bankFromDesc = null;
        String branchFromDesc = null;
        String countryDesc=null;
        String stateDesc=null;
        String acctNoDesc=null;

        bankFromDesc = getDraweeBankName(inRemRegister.getBankFrom(), currentBranch);
        branchFromDesc = getBranchNameForMode
                (inRemRegister.getBankFrom(), inRemRegister.getBranchFrom(),
                 currentBranch);

        // Country and state descriptions are looked up only when both codes are present.
        if(inRemRegister.getBeneficiaryCountry() != null && inRemRegister.getBeneficiaryState() != null)
		{	countryDesc = getMainMgr().getCountryDesc(inRemRegister.getBeneficiaryCountry());
	        stateDesc = getMainMgr().getStateDesc(inRemRegister.getBeneficiaryState(),inRemRegister.getBeneficiaryCountry());
		}
        // An account ISN of 0 means no beneficiary account, so no name is looked up.
        if(inRemRegister.getBeneficiaryAcctIsn() != 0L)
			acctNoDesc = getAccountMgr().getAccountName(inRemRegister.getBeneficiaryAcctIsn());

        // All five descriptions are always set, so any earlier value is replaced by null when its
        // lookup was skipped.
        inRemRegister.setBankFromDesc(bankFromDesc);
        inRemRegister.setBranchFromDesc(branchFromDesc);
	inRemRegister.setCountryDesc(countryDesc);
	inRemRegister.setStateDesc(stateDesc);
	inRemRegister.setAcctNoDesc(acctNoDesc);

        return inRemRegister;
    }

    public InstrumentType[] fetchInstrumentTypes(AccountKey accountKey, boolean remitInd)
        throws RemoteException
    {
        InstrumentType[] instrumentType = null;
        QueryByExample queryByEx = new QueryByExample();
        InstrumentType whereClause = (InstrumentType)queryByEx.makeExamplePO(
            (instrumentTypeClass == null) ?
            instrumentTypeClass = classForName("dm.persist.remit.InstrumentType") :
            instrumentTypeClass);
        whereClause.setBank(accountKey.getBank());
        whereClause.setIsOutwardRemitAllowed(remitInd);
        // The outward-remit flag is forced into the example.
        whereClause.forceUpdate("isOutwardRemitAllowed");
        whereClause.setInstrumentModule(accountKey.getModule());
        whereClause.setInstrumentScheme(accountKey.getScheme());
        whereClause.setInstrumentAcctNo(accountKey.getAcctNo());

        try
        {
            instrumentType = (InstrumentType[])getDataMgr().getPOList(queryByEx);
        }
        catch (SQLException e)
        {
            Object[] param = {"INSTRUMENTTYPES"};
            throw new DMEjbException(
                new ExCode("error.fetch.table", param),e);
        }
        return instrumentType;
    }

	
    private void updateBranchReconForInRem(RemitInstrumentInfo remitInfo)
        throws RemoteException
    {
        Date currDate = remitInfo.getCurrentDate();
        BranchRecon branchRecon = new BranchRecon();
        branchRecon.setBank(remitInfo.getBankCode());
        branchRecon.setBranch(remitInfo.getBranchCode());
        // Mode "L" uses the inward batch number and type "I". Modes "T" and "C" use the remittance
        // batch number and their own letter. Other modes leave batch and type unset.
        if (remitInfo.getInRemRegister().getModeOfPayment().equalsIgnoreCase("L"))
        {
            branchRecon.setBatchNo(remitInfo.getInRemRegister().getInwardBatchNo());
            branchRecon.setTransactionType("I");
        }
        else if (remitInfo.getInRemRegister().getModeOfPayment().equalsIgnoreCase("T"))
		{
			branchRecon.setBatchNo(remitInfo.getBatchNo());
			branchRecon.setTransactionType("T");
		}
		else if(remitInfo.getInRemRegister().getModeOfPayment().equalsIgnoreCase("C")){
			branchRecon.setBatchNo(remitInfo.getBatchNo());
			branchRecon.setTransactionType("C");
		}

        branchRecon.setOfficerId(remitInfo.getUserCode());

        processBranchRecon(branchRecon, remitInfo.getAction(),currDate);
    }

    private void updateCancelBranchRecon(RemitCancelInfo remitCancelInfo, int action)
        throws RemoteException
    {
        // No transaction type is set here. The update branch of applyBranchReconAction sets "T"
        // itself.
        BranchRecon branchRecon = new BranchRecon();
        branchRecon.setBank(remitCancelInfo.getBankCode());
        branchRecon.setBranch(remitCancelInfo.getBranchCode());
        branchRecon.setBatchNo(remitCancelInfo.getBatchNo());
        branchRecon.setOfficerId(remitCancelInfo.getUserCode());
        applyBranchReconAction(branchRecon, action);
    }

    private void applyBranchReconAction(BranchRecon branchRecon, int action)
        throws RemoteException
    {
        String bank = branchRecon.getBank();
        String branch = branchRecon.getBranch();
        long batchNo= branchRecon.getBatchNo();

        // Recon rows are looked up on the branch's current business day from AppParams, not on a
        // date supplied by the caller.
        Date enteredDate = AppParams.getBranchParam(bank,branch).getCurrentDay();

        //Read the values from the BRANCHRECON table
        if(getTxnMgr().countBranchRecon(bank,branch,enteredDate,"T",batchNo) > 0)
        {
            // 10: update the recon entry, 11: delete it
            if (action == 10)
            {
                // The recon row is updated as type "T" with status "A", dated on the branch's
                // current day.
                branchRecon.setEnteredDate(enteredDate);
		branchRecon.setTransactionType("T");
                branchRecon.setStatus("A");
                getTxnMgr().updateBranchReconDetails(branchRecon);
            }
            else
				if(action == 11)
                {
					getTxnMgr().deleteBranchReconDetails(bank,branch,"T",batchNo,-1L);
                }
        }
    }
    //Wrapper remote method to get Instrument info for stale marking
    public StaleMarkDDInfo getInstrumentInfoForStaleMarking(OutRemRegister outRemreg)
               throws RemoteException
    {
        // The instrument type must exist before the stale-marking checks run. Validation runs
        // before the instrument is fetched.
        StaleMarkDDInfo sinfo = new StaleMarkDDInfo();
        sinfo.setOutRemRegister(outRemreg);

        checkInstrumentTypeExists(outRemreg.getBank(),outRemreg.getInstrumentCode(),
                                  outRemreg.getShortDesc(),"O", true);

        sinfo = fetchStaleMarkingInstrument(validateStaleMarking(sinfo));
        return sinfo;
   }
    //Marks the instrument as stale and returns the voucher batch number
    public long markDDAsStale (String communicatedBranch, StaleMarkDDInfo sinfo)
                throws RemoteException
    {
        // Marks an instrument as stale in this order: status update, voucher posting, voucher
        // header, then branch recon. The returned batch number is 0 when no voucher was posted.
        VoucherInfo voucherInfo = null;
        long batchNo=0;

        OutRemRegister outRemreg = sinfo.getOutRemRegister();

        // Selection by "I" updates the outward register and records a lost-instrument entry with
        // status "T". Any other selection marks the advice detail "T" instead.
        if (outRemreg.getInstrumentSelectionBy().equalsIgnoreCase("I"))
        {
            updateOutRemRegisterStatus(outRemreg, "T");

            insertLostInstrument(buildLostInstrument(
                outRemreg,
                "T",
                sinfo.getUserCode(),
                sinfo.getBranchCurrDate()));
       }
       else
       {
          // Based on advice selection update the advice status
            updateRemAdviseDetailStatus(
              outRemreg,
              sinfo.getRemAdviseHeader(),
              "T");
        }
        //Check if the ledger is 'Instrument' type
        checkInstrumentTypeLedger(sinfo.getBankCode(),
                                  communicatedBranch,
                                  outRemreg.getInstrumentCode());

         //Find the voucher values.
        if (outRemreg.getInstrumentAmount() > 0.0)
        {
            voucherInfo = buildStaleMarkVoucherInfo(communicatedBranch, sinfo);
            // The batch number comes from the first generated voucher and is parsed from a string,
            // so a non-numeric value throws NumberFormatException. It must be known before the
            // header is inserted.
            batchNo = Long.parseLong(voucherInfo.getVouchers()[0].getBatchNo());
        }
        //insert the voucher header
        insertVoucherHeader(buildVoucherHeader(sinfo,batchNo));

        ReconInfo reconInfo = sinfo.getReconcillationDetails();
        if (reconInfo != null && reconInfo.getBranchRecons() != null)
        {
           // The last serial number under this batch is read after the vouchers are posted, so it
           // reflects the rows just written.
           long xactionNo = getTransferMgr().fetchLastSrlNoFromTransDetail(sinfo.getBankCode(),
               sinfo.getBranchCode(),batchNo,
               sinfo.getBranchCurrDate());
           getTxnMgr().insertBranchReconDetails(reconInfo,batchNo,xactionNo,"",0L);
       }

        return batchNo;
    }
    //Method to build voucherInfo object for stale marking
    private VoucherInfo buildStaleMarkVoucherInfo(String communicatedBranch, StaleMarkDDInfo sinfo)
            throws RemoteException
    {
        double txnAmtMCY=1.0;

        AccountKey fromAccountKey = sinfo.getOutRemRegister().getAccountKey();
        // Both voucher legs are posted at the communicated branch, not at the instrument's own
        // branch.
        fromAccountKey.setBranch(communicatedBranch);

        AccountKey toAccountKey =
            getInstrumentAccountKey(
                sinfo.getBankCode(),
                sinfo.getOutRemRegister().getInstrumentCode(),
                sinfo.getOutRemRegister().getInstrumentSelectionBy());

        toAccountKey.setBranch(communicatedBranch);
        // The instrument ledger's GL account ISN is looked up and set on the credit-side key
        // before the vouchers are built.
        toAccountKey.setAcctISN(getAccountMgr().getGLAcctDetails(toAccountKey,true).getAcctIsn());

        String baseCcy = AppParams.getBranchParam(sinfo.getBankCode(),sinfo.getBranchCode()).getBaseCurrency();


        Voucher[] vouchers = buildStaleMarkVouchers(communicatedBranch, sinfo,toAccountKey,fromAccountKey);

        VoucherInfo voucherInfo = new VoucherInfo();
        // Account and transaction currency are both the instrument's currency. The base currency
        // comes from the branch parameters.
        voucherInfo.setAcctCurrency(sinfo.getCurrencyCode());
        voucherInfo.setBaseCurrency(baseCcy);
        voucherInfo.setTxnCurrency(sinfo.getCurrencyCode());
        voucherInfo.setBranchCurrDate(sinfo.getBranchCurrDate());
        voucherInfo.setUserCode(sinfo.getUserCode());
        voucherInfo.setVouchers(vouchers);


        return getAccountMgr().voucherGeneration(voucherInfo,fromAccountKey,txnAmtMCY,false);
    }


    private AccountKey getInstrumentAccountKey(String bank, String instrumentCode, String instrumentSelectionBy) throws RemoteException {
        Object obj = null;
        AccountKey acctKey = null;
        InstrumentType instrumentType = fetchInstrumentType(bank,instrumentCode);
        // Only "I" selects the instrument GL. Every other value, including "A", selects the advice
        // GL, and a null value throws a NullPointerException.
        if (instrumentSelectionBy.equalsIgnoreCase("I")) {
            acctKey = new AccountKey(instrumentType.getInstrumentBank(), instrumentType.getInstrumentBranch(), 
                                     instrumentType.getInstrumentModule(), instrumentType.getInstrumentScheme(), 
                                     instrumentType.getInstrumentAcctNo());
            acctKey.setAcctISN(instrumentType.getInstrumentGlIsn());
        }
        else {
            acctKey = new AccountKey(instrumentType.getExadvGlBank(), instrumentType.getExadvGlBranch(), 
                                    instrumentType.getExadvGlModule(), instrumentType.getExadvGlScheme(),
                                    instrumentType.getExadvGlAcct());
            acctKey.setAcctISN(instrumentType.getExadvGlIsn());
        }
        return acctKey;
    }
  
   private Voucher[] buildStaleMarkVouchers(String branch, StaleMarkDDInfo ddInfo,AccountKey acctKey1, AccountKey acctKey2) 
   {
       String instrumentDetails = TextUtil.getLocalizedLabel("stale.mark.instrument") + " " + ddInfo.getOutRemRegister().getInstrumentCode() 
                                  +"/"+ddInfo.getOutRemRegister().getInstrumentSeries()+"/"+ddInfo.getOutRemRegister().getInstrumentNo();
       // The first voucher debits acctKey1 and the second credits acctKey2 for the same instrument
       // amount, so the pair balances.
       String particular1 = "TO: " + instrumentDetails ,particular2 = "BY: "+instrumentDetails;
       Voucher[] vchrs = new Voucher[2];
       vchrs[0] = buildStaleMarkVoucher(branch, ddInfo, acctKey1, particular1, "TRDR");
       vchrs[1] = buildStaleMarkVoucher(branch, ddInfo, acctKey2, particular2, "TRCR");
       return vchrs; 
   }
   
   private Voucher buildStaleMarkVoucher(String branch, StaleMarkDDInfo ddInfo, AccountKey acctKey, String particulars, String trnIndicator) {
        Voucher vchr = null;
        TransferDetail trd = new TransferDetail();
        trd.setBank(acctKey.getBank());
        // The branch comes from the parameter rather than the account key, so both legs are posted
        // in the marking branch.
        trd.setBranch(branch);
        trd.setModule(acctKey.getModule());
        trd.setScheme(acctKey.getScheme());
        trd.setAcctNo(acctKey.getAcctNo());
        trd.setAcctIsn(acctKey.getAcctISN());
        trd.setCurrencyCode(ddInfo.getCurrencyCode());
        trd.setTransactionAmount(ddInfo.getOutRemRegister().getInstrumentAmount());
        // The rate is fixed at 1.0, so the amount is posted as-is in the currency taken from the
        // GL.
        trd.setExchangeRate(1.0);
        trd.setTransactionIndicator(trnIndicator);
        trd.setParticulars(particulars);
        trd.setTransactionStatus("E");
        trd.setOperatorId(ddInfo.getUserCode());
        trd.setTransactionType("ST");
        trd.setValueDatingDate(ddInfo.getBranchCurrDate());
        // The entered time is derived from the branch business date, not the wall clock.
        trd.setEnteredTime(DateUtil.getTimestamp(ddInfo.getBranchCurrDate()));
        trd.setIsReversal(false);
        vchr = new Voucher(trd);
        return vchr;
    }
   
   private void insertVoucherHeader(VoucherHeader vchrHdr) throws RemoteException {
       try {
            getDataMgr().insertPO(vchrHdr);
        }
        catch (SQLException e) {
            // SQL failures are rethrown with the table name so the message identifies the failed
            // insert.
            throw new DMEjbException(new ExCode("error.ins.table", new Object[] {"VOUCHERHEADER"}),e);
        }
    }
   
   private void insertLostInstrument(LostInstrument lostIns) throws RemoteException {
       try {
            getDataMgr().insertPO(lostIns);
        }
        catch (SQLException e) {
            throw new DMEjbException(new ExCode("error.ins.table", new Object[] {"LOSTINSTRUMENTS"}),e);
        }
    }
   
   /**
    * The status is supplied by the caller. The entered date and time both come from the branch
    * business date.
    */
   private LostInstrument buildLostInstrument(OutRemRegister outRemRegister, String status, String userId, Date branchCurrDate) {
        LostInstrument lostIns = new LostInstrument();
        lostIns.setBank(outRemRegister.getBank());
        lostIns.setBranch(outRemRegister.getBranch());
        lostIns.setInstrumentCode(outRemRegister.getInstrumentCode());
        lostIns.setInstrumentSeries(outRemRegister.getInstrumentSeries());
        lostIns.setInstrumentNo(outRemRegister.getInstrumentNo());
        lostIns.setInstrumentAmount(outRemRegister.getInstrumentAmount());
        lostIns.setInstrumentStatus(status);
        lostIns.setPayeeName(outRemRegister.getPayeeName());
        lostIns.setEnteredDate(branchCurrDate);
        lostIns.setEnteredTime(DateUtil.getTimestamp(branchCurrDate));
        lostIns.setInstrumentDate(outRemRegister.getDateOfIssue());
        lostIns.setUserId(userId);
        return lostIns;
    }
   
   private VoucherHeader buildVoucherHeader(StaleMarkDDInfo ddInfo, long transferBatchNo) {
        VoucherHeader vchrHdr = new VoucherHeader();
        OutRemRegister outRemRegister = ddInfo.getOutRemRegister();
        vchrHdr.setBank(outRemRegister.getBank());
        vchrHdr.setBranch(ddInfo.getBranchCode());
        // The header's account fields are reused to hold the instrument key: RenewalAcctNo takes
        // the series, AcctNo the instrument code and AcctIsn the instrument number. The
        // authorization query finds the pending marking by joining on exactly these columns, so
        // both sides must change together.
        vchrHdr.setRenewalAcctNo(outRemRegister.getInstrumentSeries());
        vchrHdr.setAcctNo(outRemRegister.getInstrumentCode());
        vchrHdr.setAcctIsn(outRemRegister.getInstrumentNo());
        vchrHdr.setUserId(ddInfo.getUserCode());
        // The type "ST" and the effective date set below are what the authorization lookup filters
        // on through C.TXNTYPE and C.EFFECTIVEDATE.
        vchrHdr.setTransactionType("ST");
        vchrHdr.setEffectiveDate(ddInfo.getBranchCurrDate());
        vchrHdr.setTransferBatchNo(transferBatchNo);
        
        if (outRemRegister.getInstrumentSelectionBy().equalsIgnoreCase("I")) {
            // PaymentMode keeps the status the instrument had before marking.
            // fetchStaleMarkingAuthorization reads it back as OLD_INSTR_STATUS.
            vchrHdr.setPaymentMode(outRemRegister.getInstrumentStatus());
            // RenewalBank and RenewalBranch must hold the drawee bank and branch, because the
            // instrument authorization query matches them against DRAWEEBANK and DRAWBRANCH.
            vchrHdr.setRenewalBank(outRemRegister.getDraweeBank());
            vchrHdr.setRenewalBranch(outRemRegister.getDraweeBranch());
        }
        else {
            RemAdviseHeader remAdviseHeader = ddInfo.getRemAdviseHeader();
            vchrHdr.setPaymentMode(ddInfo.getRemAdviseDetail().getStatus());
            // For advices the renewal fields carry the advising bank and branch, which the advice
            // authorization query matches against FROMBANK and FROMBRANCH.
            vchrHdr.setRenewalBank(remAdviseHeader.getFromBank());
            vchrHdr.setRenewalBranch(remAdviseHeader.getFromBranch());
        }
        return vchrHdr;
    }
   
   private void updateOutRemRegisterStatus(OutRemRegister instrument, String status) throws RemoteException {
        OutRemRegister regTo = new OutRemRegister();
        regTo.initPrimitivesAsNull();
        regTo.setInstrumentStatus(status);
        QueryByExample qbe = new QueryByExample();
        // The Class is looked up on first use and then kept in the static field. The example
        // object filled below becomes the match criteria, and regTo carries the status to write.
        OutRemRegister regFrom = (OutRemRegister)qbe.makeExamplePO((outRemRegisterClass == null) ? (outRemRegisterClass = classForName("dm.persist.remit.OutRemRegister")) : outRemRegisterClass);
        regFrom.setBank(instrument.getBank());
        regFrom.setBranch(instrument.getBranch());
        regFrom.setInstrumentCode(instrument.getInstrumentCode());
        regFrom.setInstrumentNo(instrument.getInstrumentNo());
        regFrom.setRegisterSerialNo(instrument.getRegisterSerialNo());
        regFrom.setDraweeBranch(instrument.getDraweeBranch());
        try {
            getDataMgr().updatePO(regTo,qbe);
        }
        catch (SQLException e) {
            throw new DMEjbException(new ExCode("error.upd.table", new Object[] {"OUTREMREGISTER"}), e);
        }
    }
   
   private void updateRemAdviseDetailStatus(OutRemRegister instrument, RemAdviseHeader remAdviseHeader, String status)throws RemoteException {
        RemAdviseDetail radTo = new RemAdviseDetail();
        radTo.initPrimitivesAsNull();
        radTo.setStatus(status);
        QueryByExample qbe = new QueryByExample();
        
        // This follows the same pattern: the advice row is matched on the instrument key plus the
        // advice batch number and date.
        RemAdviseDetail radFrom = (RemAdviseDetail)qbe.makeExamplePO((remAdviseDetailClass == null) ? 
                                                                      (remAdviseDetailClass =classForName("dm.persist.remit.RemAdviseDetail")) : remAdviseDetailClass);
        radFrom.setBank(instrument.getBank());
        radFrom.setBranch(instrument.getBranch());
        radFrom.setInstrumentCode(instrument.getInstrumentCode());
        radFrom.setInstrumentSeries(instrument.getInstrumentSeries());
        radFrom.setInstrumentNo(instrument.getInstrumentNo());
        radFrom.setAdvBatchNo(remAdviseHeader.getAdvBatchNo());
        radFrom.setAdvBatchDate(remAdviseHeader.getAdvDate());
        try {
            getDataMgr().updatePO(radTo,qbe);
        }
        catch (SQLException e) {
             throw new DMEjbException(new ExCode("error.upd.table", new Object[] {"REMADVISEDETAIL"}), e);
        }
    }

    /**
     * This method never returns false. A null result from the lookup raises
     * invalid.instrument.code instead.
     */
    private boolean checkInstrumentTypeExists (String bank, String instrumentCode, String shortDesc, String category, boolean flag) throws RemoteException {
        if (fetchInstrumentTypes(bank, instrumentCode, shortDesc, category, flag) == null) throw new DMEjbException(new ExCode("invalid.instrument.code", new Object[] {instrumentCode}));
        return true;
    }
    
    /**
     * This method fills descriptions, account number, ISN and currency into the objects it was
     * given and returns the same instance.
     */
    private StaleMarkDDInfo validateStaleMarking(StaleMarkDDInfo staleMarkDdInfo) throws RemoteException {
        OutRemRegister outRemRegister = staleMarkDdInfo.getOutRemRegister();
        Module module = AppParams.getModule(outRemRegister.getBank(), outRemRegister.getModule());
        
        // Modules that do not match the required type are rejected before any GL lookup.
        if (!(module.matchModuleType(Module.MODULE_TYPE_OT))) throw new DMEjbException(new ExCode("only.ot.type.allowed"));
        
        Scheme scheme = AppParams.getImplementedScheme(outRemRegister.getBank(), outRemRegister.getBranch(),outRemRegister.getModule(),outRemRegister.getScheme());
        GeneralLedger genLed = getAccountMgr().getGLAcctDetails(outRemRegister.getAccountKey(), true);
        // Marking posts directly to this GL, so GL accounts that forbid direct transactions are
        // refused.
        if (!genLed.isTransactionAllowed()) throw new DMEjbException(new ExCode("no.direct.txn.on.gl"));
        
        outRemRegister.setModuleDesc(module.getDesc());
        outRemRegister.setSchemeDesc(scheme.getName());
        outRemRegister.setAcctDesc(genLed.getDesc());
        outRemRegister.setAcctNo(genLed.getAcctNo());
        outRemRegister.setAcctIsn(genLed.getAcctIsn());
        
        staleMarkDdInfo.setCurrencyCode(genLed.getCurrencyCode());
        staleMarkDdInfo.setOutRemRegister(outRemRegister);
        
        return staleMarkDdInfo;
    }
    
    private StaleMarkDDInfo fetchStaleMarkingInstrument(StaleMarkDDInfo staleMarkDdInfo) throws RemoteException {
        OutRemRegister outRemRegister = staleMarkDdInfo.getOutRemRegister();
        BranchParam branchParam = AppParams.getBranchParam(outRemRegister.getBank(), outRemRegister.getBranch());
        // For the instrument query the branch appears twice, so either the drawee branch or the
        // issuing branch can match. The current branch day is last and feeds MONTHS_BETWEEN.
        Object[] params = new Object[] {outRemRegister.getBank(),  outRemRegister.getBranch(),  outRemRegister.getBranch(),outRemRegister.getInstrumentCode(),
                                         outRemRegister.getInstrumentSeries(), new Long(outRemRegister.getInstrumentNo()),
                                         outRemRegister.getDateOfIssue(),branchParam.getCurrentDay() };
        String tableName = "OUTREMREGISTER";

        // An instrument counts as stale only when the months since issue strictly exceed the
        // type's STALEPERIOD. For example, with a period of 3, an instrument issued exactly 3
        // months before the current day gives 3 and is not yet picked up.
        String sql = "SELECT A.* FROM OUTREMREGISTER A, INSTRUMENTTYPES B WHERE A.BANK = ? AND (A.DRAWBRANCH = ? OR A.BRANCH = ?) AND " +
                    "A.INSTRUMENTCODE = ? AND A.INSTRUMENTSERIES = ? AND A.INSTRUMENTNO = ? AND A.DTOFISSUE = ? " +
                    "AND A.BANK = B.BANK AND A.INSTRUMENTCODE = B.INSTRUMENTCODE AND A.INSTRUMENTSTATUS IN ('I','D') " +
                    "AND A.OFFICERID IS NOT NULL  AND MONTHS_BETWEEN(?,A.DTOFISSUE) > b.STALEPERIOD";  

        if (outRemRegister.getInstrumentSelectionBy().equalsIgnoreCase("A")) {
            sql = "SELECT A.*, B.FROMBANK ,B.FROMBRANCH, B.ADVREFNO, B.ADVDATE " +
                         "FROM REMADVISEDETAIL A, REMADVISEHEADER B ,INSTRUMENTTYPES C WHERE A.BANK = ? AND " +
                         "A.BRANCH = ? AND A.INSTRUMENTCODE = ? AND A.INSTRSERIES = ? AND A.INSTRNO = ? AND " +
                         "A.ADVBATCHDT = ? AND A.ADVBATCHDT = B.ADVDATE AND A.ADVBATCHNO = B.ADVBATCHNO " + 
                         "AND A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND A.INSTRUMENTCODE = B.INSTRUMENTCODE " + 
                         "AND (A.STATUS NOT IN ('P','T') OR A.STATUS IS NULL) AND B.FROMBRANCH != A.BRANCH "+  
                         "AND B.OFFICERID IS NOT NULL AND C.BANK = A.BANK AND C.INSTRUMENTCODE  = A.INSTRUMENTCODE AND MONTHS_BETWEEN(?,B.ADVDATE) > C.STALEPERIOD";
            tableName = "REMADVISEDETAIL, REMADVISEHEADER";
        }
        
        try {
            RowSet rs = getDataMgr().getRowSet(sql, params);
            return loadStaleMarkingDetails(staleMarkDdInfo,rs);
        } catch (SQLException e) {
            throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {tableName}), e);
        }
    }

    /**
     * Only the first row is used. A null or empty row set raises a not-found error whose code
     * depends on whether an instrument or an advice was asked for.
     */
    private StaleMarkDDInfo loadStaleMarkingDetails(StaleMarkDDInfo staleMarkDDInfo, RowSet rows) throws SQLException, RemoteException {
        
        if (rows != null) {
                boolean hasData = rows.first();
             if(hasData) {
                 populateStaleMarkingDetails(staleMarkDDInfo, rows);
                 rows.close();
                 return staleMarkDDInfo;
             }
        }
        
        String messageCode = "instrument.details.not.found";
        if(staleMarkDDInfo.getOutRemRegister().getInstrumentSelectionBy().equalsIgnoreCase("A")) {
            messageCode = "advice.details.not.found";
        }
        
        throw new DMEjbException(new ExCode(messageCode));
    }
    
    private StaleMarkDDInfo populateStaleMarkingDetails(StaleMarkDDInfo staleMarkDDInfo, RowSet rows) throws SQLException, RemoteException {

        RemAdviseDetail remAdviseDetail;
        RemAdviseHeader remAdviseHeader;
        OutRemRegister outRemRegister = staleMarkDDInfo.getOutRemRegister();

        // The cursor is moved back to the first row so the reads below do not depend on where the
        // caller left it.
        rows.first();

        if(outRemRegister.getInstrumentSelectionBy().equalsIgnoreCase("I")) {
            outRemRegister = populateOutRemRegister (outRemRegister, rows);
        }
        else {
            // The detail and the header are both built from the same joined row.
            remAdviseDetail = new RemAdviseDetail(rows);
            remAdviseHeader = new RemAdviseHeader(rows);
            staleMarkDDInfo.setRemAdviseDetail(remAdviseDetail);
            staleMarkDDInfo.setRemAdviseHeader(remAdviseHeader);
            // The advice's number, date and amount are copied into the register object so the
            // later voucher and header building can read them the same way as for instruments.
            outRemRegister.setInstrumentNo(remAdviseDetail.getInstrumentNo());
            outRemRegister.setDateOfIssue(remAdviseHeader.getAdvDate());
            outRemRegister.setInstrumentAmount(remAdviseDetail.getInstrumentAmount());
            
            String advFromBankName   = getMainMgr().fetchBankMaster (remAdviseHeader.getFromBank()).getBankName();
            String advFromBranchName = getMainMgr().fetchBranchMaster(remAdviseHeader.getFromBank(),remAdviseHeader.getFromBranch()).getBranchName();
            
            remAdviseHeader.setFromBankName(advFromBankName);
            remAdviseHeader.setFromBranchName(advFromBranchName );
        }

        staleMarkDDInfo.setOutRemRegister(outRemRegister);
        return staleMarkDDInfo;
    }
    
    private OutRemRegister populateOutRemRegister(OutRemRegister outRemRegister, RowSet rows) throws SQLException, RemoteException {

        // Columns are looked up through the persistence object's name mapping rather than
        // hard-coded names.
        outRemRegister.setBranch(rows.getString(outRemRegister.getDbColumnFor("Branch")));
        outRemRegister.setDraweeBank(rows.getString(outRemRegister.getDbColumnFor("DraweeBank")));
        outRemRegister.setDraweeBranch(rows.getString(outRemRegister.getDbColumnFor("DraweeBranch")));
        outRemRegister.setRegisterSerialNo(rows.getString(outRemRegister.getDbColumnFor("RegisterSerialNo")));
        outRemRegister.setInstrumentAmount(rows.getDouble(outRemRegister.getDbColumnFor("InstrumentAmount")));
        outRemRegister.setPayeeName(rows.getString(outRemRegister.getDbColumnFor("PayeeName")));
        outRemRegister.setInstrumentNo(rows.getLong(outRemRegister.getDbColumnFor("InstrumentNo")));
        outRemRegister.setDateOfIssue(rows.getDate(outRemRegister.getDbColumnFor("DateOfIssue")));
        outRemRegister.setInstrumentStatus(rows.getString(outRemRegister.getDbColumnFor("InstrumentStatus")));
        
        String outRemRegDraweeBankName =  getMainMgr().fetchBankMaster (outRemRegister.getDraweeBank()).getBankName();
        String outRemRegDraweeBranchName =  getMainMgr().fetchBranchMaster (outRemRegister.getDraweeBank(),outRemRegister.getDraweeBranch()).getBranchName();
        
        outRemRegister.setDraweeBankName(outRemRegDraweeBankName);
        outRemRegister.setDraweeBranchName(outRemRegDraweeBranchName);
        
        return outRemRegister;
    }
    
    /**
     * Order matters here. The branch date must be set before the fetch because the voucher header
     * is matched on it. The maker check can only run after the fetch, since the user code is
     * filled from the voucher header's USERID there. The batch number used by
     * checkStaleMarkedInstrument also comes from that fetch.
     */
    public StaleMarkDDInfo getStaleMarkingAuthorizationDetails(OutRemRegister outRemRegister) throws RemoteException {
        StaleMarkDDInfo staleMarkDdInfo = new StaleMarkDDInfo();
        staleMarkDdInfo.setOutRemRegister(outRemRegister);
        BranchParam branchParam = AppParams.getBranchParam(outRemRegister.getBank(),outRemRegister.getBranch());
        staleMarkDdInfo.setBranchCurrDate(branchParam.getCurrentDay());
        checkInstrumentTypeExists(outRemRegister.getBank(), outRemRegister.getInstrumentCode(), outRemRegister.getShortDesc(), "O", true);
        staleMarkDdInfo.setBranchCode(outRemRegister.getBranch());
        staleMarkDdInfo = fetchStaleMarkingAuthorization(staleMarkDdInfo);
        // This compares the user who entered the marking voucher with the officer id of the
        // instrument being authorised.
        getMainMgr().isCreatorAuthoriserSame(outRemRegister.getBank(), outRemRegister.getBranch(),staleMarkDdInfo.getUserCode(), outRemRegister.getOfficerId());
        checkStaleMarkedInstrument(outRemRegister, branchParam.getCurrentDay(), staleMarkDdInfo.getBatchNo(), staleMarkDdInfo.getBranchCode());
        return staleMarkDdInfo;
    }

    private StaleMarkDDInfo fetchStaleMarkingAuthorization(StaleMarkDDInfo staleMarkDdInfo) throws RemoteException {
        OutRemRegister outRemRegister = staleMarkDdInfo.getOutRemRegister();
        Object[] params ;
        String sql = "";

        // The placeholders run in this order: bank, branch twice (drawee branch or issuing
        // branch), code, series, number, issue date, transaction type, instrument status,
        // effective date. Any SQL edit must keep this order.
        params =  new Object[] {outRemRegister.getBank(),outRemRegister.getBranch(), outRemRegister.getBranch(), 
                                outRemRegister.getInstrumentCode(),outRemRegister.getInstrumentSeries(), 
                                new Long(outRemRegister.getInstrumentNo()),outRemRegister.getDateOfIssue(),
                                "ST", "T", staleMarkDdInfo.getBranchCurrDate()};
        String tableName = "OUTREMREGISTER & VOUCHERHEADER";
        
        // Only marking vouchers that are not yet authorised (OFFICERID IS NULL) and were entered
        // on the current branch date are found. If none match, the caller gets the "already
        // authorised" error.
        sql = "SELECT A.BANK, A.BRANCH, A.DRAWEEBANK, A.DRAWBRANCH, A.INSTRUMENTSERIES, A.INSTRUMENTNO, " + 
                     "A.INSTRUMENTSTATUS, A.REGISTERSRNO, A.PURCHASER, A.DTOFISSUE, A.INSTRUMENTAMT, " +
                     "A.DTOFISSUE, A.PAYEENAME, C.XFRBATCHNO, C.USERID, C.PAYMENTMODE OLD_INSTR_STATUS " +
                     "FROM VOUCHERHEADER C, OUTREMREGISTER A " + 
                     "WHERE C.BANK = ? AND (A.DRAWBRANCH = ? OR A.BRANCH = ? ) AND " +
                     "A.INSTRUMENTCODE = ?  AND A.INSTRUMENTSERIES = ? AND " +
                     "A.INSTRUMENTNO = ? AND A.DTOFISSUE = ? AND C.TXNTYPE = ? AND " +
                     "A.INSTRUMENTSTATUS = ? AND C.EFFECTIVEDATE = ? " + 
                     "AND C.OFFICERID IS NULL AND C.BANK = A.BANK AND C.ACCOUNTNO = A.INSTRUMENTCODE  " +
                     "AND A.INSTRUMENTNO = C.ACCOUNTISN AND A.INSTRUMENTSERIES = C.RENEWALACCOUNTNO " +
                     "AND C.RENEWALBANK = A.DRAWEEBANK AND C.RENEWALBRANCH = A.DRAWBRANCH";
                               
        if (outRemRegister.getInstrumentSelectionBy().equalsIgnoreCase("A")) {
            // In the advice case, the issue date field carries the advice batch date that
            // A.ADVBATCHDT is compared with.
            params = new Object[] {outRemRegister.getBank(), outRemRegister.getBranch(), outRemRegister.getInstrumentCode(),
                                  outRemRegister.getInstrumentSeries(), new Long(outRemRegister.getInstrumentNo()),
                                  outRemRegister.getDateOfIssue(), "ST", "T", staleMarkDdInfo.getBranchCurrDate()};                        
            sql = 
            "SELECT A.BANK, A.BRANCH, A.INSTRSERIES, A.INSTRNO, A.STATUS, A.INSTRAMOUNT, A.BENEFICIARY, " + 
            " B.ADVBATCHNO, B.ADVDATE, B.FROMBRANCH, B.ADVREFNO, B.FROMBANK, C.XFRBATCHNO, C.USERID, C.PAYMENTMODE OLD_INSTR_STATUS " +
            "FROM REMADVISEDETAIL A, REMADVISEHEADER B, VOUCHERHEADER C  "  +  
            "WHERE C.BANK = ? AND C.BRANCH = ? AND A.INSTRUMENTCODE = ? AND A.INSTRSERIES = ? AND A.INSTRNO = ? AND " + 
            "A.ADVBATCHDT = ? AND A.ADVBATCHDT = B.ADVDATE AND A.ADVBATCHNO = B.ADVBATCHNO AND " +
            "C.TXNTYPE = ? AND A.STATUS = ?  AND C.EFFECTIVEDATE = ? AND " +
            "C.BANK = A.BANK AND C.BRANCH = A.BRANCH  AND C.ACCOUNTNO = A.INSTRUMENTCODE AND " + 
            "B.BANK = A.BANK AND B.BRANCH = A.BRANCH AND B.INSTRUMENTCODE = A.INSTRUMENTCODE " +
            "AND C.OFFICERID IS NULL AND C.RENEWALBANK = B.FROMBANK  AND C.RENEWALBRANCH= B.FROMBRANCH " + 
            "AND C.RENEWALACCOUNTNO = A.INSTRSERIES AND C.ACCOUNTISN= A.INSTRNO"; 
            
            tableName = "REMADVISEDETAIL, REMADVISEHEADER & VOUCHERHEADER";
        }
       
        try {
             RowSet rs = getDataMgr().getRowSet(sql, params);
             return loadStaleMarkingAuthorization(staleMarkDdInfo, rs);
        } catch (SQLException e) {
             throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {tableName}), e);
        }
    }
    
    private StaleMarkDDInfo loadStaleMarkingAuthorization(StaleMarkDDInfo staleMarkDDInfo, RowSet rows) throws SQLException, RemoteException {
        
        OutRemRegister outRemRegister  = staleMarkDDInfo.getOutRemRegister();
        
        if (rows != null ) {
            boolean hasData = rows.first();
            if(hasData) {
                populateStaleMarkingDetails (staleMarkDDInfo, rows);
                // OLD_INSTR_STATUS is the alias given to C.PAYMENTMODE in both authorization
                // queries.
                staleMarkDDInfo.setOldInstrumentStatus(rows.getString("OLD_INSTR_STATUS"));
                staleMarkDDInfo.setUserCode(rows.getString("USERID"));
                staleMarkDDInfo.setBatchNo(rows.getLong("XFRBATCHNO"));
                rows.close();
                return staleMarkDDInfo;
            }

        }
        String messageCode = "instrument.not.marked.for.stale.or.already.authorised";
        if(outRemRegister.getInstrumentSelectionBy().equalsIgnoreCase("A")) {
            messageCode = "advice.not.marked.for.stale";
        }

        throw new DMEjbException(new ExCode(messageCode));
    }
    
    /**
     * For instruments, both a lost-instrument row and at least one ST transfer detail in the batch
     * are required. For advices, only the transfer details are required. Any other selection value
     * returns true without raising an error.
     */
    private boolean checkStaleMarkedInstrument(OutRemRegister outRemRegister, Date currentDate,long batchNo,String branchCode) throws RemoteException {
        
        String messageCode = "";
        String instrumentSelectionBy = outRemRegister.getInstrumentSelectionBy();
        
        int instrumentCount = 0;
        int voucherCount = countTransferDetails(outRemRegister.getBank(), branchCode, batchNo, currentDate, "ST");
        
        if (instrumentSelectionBy.equalsIgnoreCase("I")) {
            // The lost-instrument count uses the instrument's own branch, while the voucher count
            // above uses the marking branch.
            instrumentCount = countLostInstruments(outRemRegister.getBank(), outRemRegister.getBranch(), outRemRegister.getInstrumentCode(), 
                                                    outRemRegister.getInstrumentSeries(), outRemRegister.getInstrumentNo());
        }
        
        if ((instrumentSelectionBy.equalsIgnoreCase("I")) && ((instrumentCount == 0) || (voucherCount == 0))) {
            messageCode = "instrument.not.marked.for.stale";
        }
        else if ((instrumentSelectionBy.equalsIgnoreCase("A")) && (voucherCount == 0)) {
            messageCode = "advice.not.marked.for.stale";
        }
        else {
            return true;
        }
        
        throw new DMEjbException(new ExCode(messageCode));
    }

	public static Class tdInterestPayHistClass;
	public static Class voucherHeaderClass;
	public static Class remittanceChargeClass;

private int countTransferDetails(
		String bank,
		String branch,
		long instrumentNo, 
		Date createdDate, 
		String transactionType) throws RemoteException{
		
		int countRows = 0;		
			
		QueryByExample qbe = new QueryByExample();
		TransferDetail transferDet = 
		(TransferDetail) qbe.makeExamplePO(transferDetailClass == null 
		? (transferDetailClass = classForName("dm.persist.trans.TransferDetail")) :transferDetailClass);
		transferDet.setBank(bank);
		transferDet.setBranch(branch);
		// instrumentNo is matched against the batch number, and createdDate against the batch
		// create date.
		transferDet.setBatchNo(instrumentNo);
		transferDet.setBatchCreateDate(createdDate);
		transferDet.setTransactionType(transactionType);
		qbe.addRestriction("OfficerId", RestrictionConstants.IS_NULL_CONDITION);

		try { 
			countRows = getDataMgr().getCountRows(qbe);
		
				
		} catch (SQLException se) {
			Object msgParam[] = {"TRANSFERDETAIL"};
			throw new DMEjbException (new ExCode("error.fetch.table", msgParam),
					se);
		}

		return countRows;
	}

private int countLostInstruments (
		String bank,
		String branch,
		String instrumentCode,
		String instrumentSeries,
		long instrumentNo) throws RemoteException {
		
		int countRows = 0;		
			
		QueryByExample qbe = new QueryByExample();
		LostInstrument lostInstruments = 
		(LostInstrument) qbe.makeExamplePO(lostInstrumentClass == null 
		? (lostInstrumentClass = classForName("dm.persist.remit.LostInstrument")) :lostInstrumentClass);
		lostInstruments.setBank(bank);
		lostInstruments.setBranch(branch);
		lostInstruments.setInstrumentCode(instrumentCode);
		lostInstruments.setInstrumentSeries(instrumentSeries);
		lostInstruments.setInstrumentNo(instrumentNo);
		// Only lost-instrument rows in status T are counted, the status that the stale-marking
		// methods match on.
		lostInstruments.setInstrumentStatus("T");
		
		qbe.addRestriction("OfficerId", RestrictionConstants.IS_NULL_CONDITION);
			
		try { 
			countRows = getDataMgr().getCountRows(qbe);
			
		} catch (SQLException se) {
			Object msgParam[] = {"LOSTINSTRUMENTS"};
			throw new DMEjbException (new ExCode("error.fetch.table", msgParam),
					se);
		}

		return countRows;
}

	public void authorizeOrRejectDDStaleMarking (StaleMarkDDInfo staleMarkDDInfo, int authorizeMode) throws RemoteException {

		// mode 10 approves, any other mode reverses the marking
		if(authorizeMode == 10) {
			applyDDStaleMarking(staleMarkDDInfo);
		} else {
			reverseDDStaleMarking(staleMarkDDInfo);
		}
		
		// Whichever branch ran above, the branch recon and the transaction are then authorised
		// with the same mode. A mode other than 10 or 11 reverses the marking above, while
		// authoriseTransaction sends status A for it.
		updateBranchReconStatus(staleMarkDDInfo.getBankCode(), staleMarkDDInfo.getBranchCode(),
			staleMarkDDInfo.getUserCode(), staleMarkDDInfo.getBatchNo(), authorizeMode);

		authoriseTransaction(staleMarkDDInfo.getBankCode(), staleMarkDDInfo.getBranchCode(),
			staleMarkDDInfo.getUserCode(), staleMarkDDInfo.getBatchNo(), authorizeMode);
	}
/**
 * This method marks the instrument as stale by updating the voucher header and lostinstrument table
 */
	private void applyDDStaleMarking(StaleMarkDDInfo staleMarkDDInfo) throws RemoteException {
		
		OutRemRegister outRemRegister = staleMarkDDInfo.getOutRemRegister();
		
		// getInstrumentSelectionBy must not return null. With selection I, the voucher header is
		// keyed on the drawee bank and branch, and the lost-instrument entry is also updated. With
		// any other value, the key is the advice header's sending bank and branch, and no
		// lost-instrument entry is touched.
		if(outRemRegister.getInstrumentSelectionBy().equalsIgnoreCase("I")) {
			// Update voucher header and LostInstrument tables.
			if(staleMarkDDInfo.getBranchCode() != null && !staleMarkDDInfo.getBranchCode().equalsIgnoreCase(""))
				outRemRegister.setLoginBranch(staleMarkDDInfo.getBranchCode());
			
			updateVoucherHeader (outRemRegister, outRemRegister.getDraweeBank(), 
						outRemRegister.getDraweeBranch(), 
						staleMarkDDInfo.getUserCode());
			
			updateLostInstrument (outRemRegister, "T", staleMarkDDInfo.getUserCode() );
		} else {
			RemAdviseHeader remAdviseHeader = staleMarkDDInfo.getRemAdviseHeader();

			updateVoucherHeader (outRemRegister, remAdviseHeader.getFromBank(), 
				remAdviseHeader.getFromBranch(), 
				staleMarkDDInfo.getUserCode());
		}
	}
/**
 * This method prepares for deleting the entry made at the time of instument staling in VoucherHeader and Lost Instruments
 * @param staleMarkDDInfo
 * @throws RemoteException
 */
	private void reverseDDStaleMarking(StaleMarkDDInfo staleMarkDDInfo) throws RemoteException {
		
		OutRemRegister outRemRegister = staleMarkDDInfo.getOutRemRegister();
		
		// Each step must use the same keys as applyDDStaleMarking; otherwise the deletes below
		// match no row and the stale entries stay.
		if(outRemRegister.getInstrumentSelectionBy().equalsIgnoreCase("I")) {
			// Restore the status and delete the voucher header and LostInstrument entries.
			if(staleMarkDDInfo.getBranchCode() != null && !staleMarkDDInfo.getBranchCode().equalsIgnoreCase(""))
				outRemRegister.setLoginBranch(staleMarkDDInfo.getBranchCode());
			
			// The old status is restored before the voucher header and lost-instrument entries are
			// removed.
			updateOutRemRegisterStatus (outRemRegister, staleMarkDDInfo.getOldInstrumentStatus());
				
			deleteVoucherHeader (outRemRegister, outRemRegister.getDraweeBank(), 
						outRemRegister.getDraweeBranch());
			
			deleteLostInstrument (outRemRegister, "T");
		} else {
			RemAdviseHeader remAdviseHeader = staleMarkDDInfo.getRemAdviseHeader();
			
			// On the advice path, the old status is restored on the advice detail rather than on
			// the register.
			updateRemAdviseDetailStatus (outRemRegister, remAdviseHeader, 
			staleMarkDDInfo.getOldInstrumentStatus() );
			
			deleteVoucherHeader (outRemRegister, remAdviseHeader.getFromBank(), 
				remAdviseHeader.getFromBranch());
		}
	}

	private void updateBranchReconStatus(String bank, String branch, String officerId, long batchNo, int authMode) throws RemoteException {
		
		BranchRecon branchRecon = new BranchRecon();
		branchRecon.setBank(bank);
		branchRecon.setBranch(branch);
		branchRecon.setBatchNo(batchNo);
		branchRecon.setOfficerId(officerId);
		applyBranchReconAction(branchRecon, authMode);
	}
	
	private void authoriseTransaction(String bank, String branch, String officerId, long batchNo, int authMode) throws RemoteException {
		
		// Only mode 11 sends R; every other mode, 10 included, sends A.
		String tempStatus = "A";
		
		// mode 11 rejects
		if(authMode == 11)
			tempStatus = "R";
		
		java.sql.Date currentDay = 
			AppParams.getBranchParam(bank, branch)
				.getCurrentDay();
		
		Object[] param = {bank, branch, currentDay,
			tempStatus, officerId, new Long(batchNo), "T", null};
		// The call has ten placeholders, against eight values in param and the two entries here.
		// Keep these counts in step when changing either.
		int[] outParamTypes = {Types.INTEGER, Types.VARCHAR};
		try {
				getDataMgr().callProcedure(
				"{call DMSP_AUTHORISETXN(?,?,?,?,?,?,?,?,?,?)}",
				param,
				outParamTypes);
		} catch (SQLException se) {
			throw new DMEjbException(
				new ExCode("proc.call.exception"),
				se);
		}				
	}
	
	private void updateVoucherHeader (
			OutRemRegister outRemRegister, 
			String stalePayableAtBank, 
			String stalePayableAtBranch, 
			String userCode
	) throws RemoteException {

		QueryByExample staleDDInstrumentQBE = new QueryByExample();
		VoucherHeader staleDDInstrument = 
			(VoucherHeader) staleDDInstrumentQBE.makeExamplePO(
				voucherHeaderClass == null ? 
					(voucherHeaderClass = classForName("dm.persist.trans.VoucherHeader")) : voucherHeaderClass);
		
		// VoucherHeader fields carry the instrument's identity. AcctNo holds the instrument code,
		// AcctIsn its number and RenewalAcctNo its series. RenewalBank and RenewalBranch hold the
		// payable-at bank and branch.
		staleDDInstrument.setBank (outRemRegister.getBank());
		
		if(outRemRegister.getLoginBranch() != null 
			&& !outRemRegister.getLoginBranch().equalsIgnoreCase(""))
			staleDDInstrument.setBranch (outRemRegister.getLoginBranch());
		else
			staleDDInstrument.setBranch (outRemRegister.getBranch());
		
		staleDDInstrument.setAcctNo (outRemRegister.getInstrumentCode());
		staleDDInstrument.setAcctIsn (outRemRegister.getInstrumentNo());
		staleDDInstrument.setRenewalAcctNo (outRemRegister.getInstrumentSeries());
		staleDDInstrument.setRenewalBank (stalePayableAtBank);
		staleDDInstrument.setRenewalBranch (stalePayableAtBranch);
		
		// Beyond initPrimitivesAsNull, only the officer id is set on the new-values object.
		VoucherHeader staleDDInstrumentNewValues = new VoucherHeader ();
		staleDDInstrumentNewValues.initPrimitivesAsNull();		
		staleDDInstrumentNewValues.setOfficerId (userCode);
		
		try {
			getDataMgr().updatePO (staleDDInstrumentNewValues, staleDDInstrumentQBE);
		} catch (SQLException se) {
			Object[] msgParam = {"VOUCHERHEADER"};
			throw new DMEjbException(
					new ExCode("error.upd.table", msgParam), se);
		}
	}
	
	private void updateLostInstrument (OutRemRegister outRemRegister, 
		String oldInstrumentStatus, String userCode) throws RemoteException {

		QueryByExample lostInstrumentQBE = new QueryByExample();
		LostInstrument lostInstrument = 
			(LostInstrument) lostInstrumentQBE.makeExamplePO(
				lostInstrumentClass == null ? 
					(lostInstrumentClass = classForName("dm.persist.remit.LostInstrument")) : lostInstrumentClass);
		
		lostInstrument.setBank (outRemRegister.getBank());
		// Unlike the voucher header, the lost-instrument entry is always keyed on the register's
		// own branch, never on the login branch.
		lostInstrument.setBranch (outRemRegister.getBranch());
		lostInstrument.setInstrumentCode (outRemRegister.getInstrumentCode());
		lostInstrument.setInstrumentSeries (outRemRegister.getInstrumentSeries());
		lostInstrument.setInstrumentNo (outRemRegister.getInstrumentNo());
		// The status passed in is a match condition, not a new value. Callers pass T, the same
		// status countLostInstruments counts.
		lostInstrument.setInstrumentStatus (oldInstrumentStatus);
		
		LostInstrument lostInstrumentNewValues = new LostInstrument();
		lostInstrumentNewValues.initPrimitivesAsNull();
		lostInstrumentNewValues.setOfficerId (userCode);
		
		try {
			getDataMgr().updatePO (lostInstrumentNewValues, lostInstrumentQBE);
		} catch (SQLException se) {
			Object[] msgParam = {"LOSTINSTRUMENTS"};
			throw new DMEjbException(
					new ExCode("error.upd.table", msgParam), se);
		}
	}
	
	private void deleteVoucherHeader (
			OutRemRegister outRemRegister, 
			String stalePayableAtBank, 
			String stalePayableAtBranch 
	) throws RemoteException {

		QueryByExample staleDDInstrumentQBE = new QueryByExample();
		VoucherHeader staleDDInstrument = 
			(VoucherHeader) staleDDInstrumentQBE.makeExamplePO(
				voucherHeaderClass == null ? (voucherHeaderClass = classForName("dm.persist.trans.VoucherHeader")) : voucherHeaderClass);
		
		// This key must stay identical to the one updateVoucherHeader builds, so the row updated
		// at approval is the one deleted here.
		staleDDInstrument.setBank (outRemRegister.getBank());
		
		if(outRemRegister.getLoginBranch() != null 
			&& !outRemRegister.getLoginBranch().equalsIgnoreCase(""))
			staleDDInstrument.setBranch (outRemRegister.getLoginBranch());
		else			
			staleDDInstrument.setBranch (outRemRegister.getBranch());
		
		staleDDInstrument.setAcctNo (outRemRegister.getInstrumentCode());
		staleDDInstrument.setRenewalAcctNo (outRemRegister.getInstrumentSeries());
		staleDDInstrument.setAcctIsn (outRemRegister.getInstrumentNo());
		staleDDInstrument.setRenewalBank (stalePayableAtBank);
		staleDDInstrument.setRenewalBranch (stalePayableAtBranch);
		
		try {
			getDataMgr().deletePO (staleDDInstrumentQBE);
		} catch (SQLException se) {
			Object[] msgParam = {"VOUCHERHEADER"};
			throw new DMEjbException(
					new ExCode("error.upd.table", msgParam), se);
		}
	}
	private void deleteLostInstrument (OutRemRegister outRemRegister, 
		String oldInstrumentStatus) throws RemoteException {

		QueryByExample lostInstrumentQBE = new QueryByExample();
		LostInstrument lostInstrument = 
			(LostInstrument) lostInstrumentQBE.makeExamplePO(
				lostInstrumentClass == null ? 
					(lostInstrumentClass = classForName("dm.persist.remit.LostInstrument")) : lostInstrumentClass);
		
		lostInstrument.setBank (outRemRegister.getBank());
		// The key matches updateLostInstrument's, so the entry updated at approval is the one
		// removed here.
		lostInstrument.setBranch (outRemRegister.getBranch());
		lostInstrument.setInstrumentCode (outRemRegister.getInstrumentCode());
		lostInstrument.setInstrumentSeries (outRemRegister.getInstrumentSeries());
		lostInstrument.setInstrumentNo (outRemRegister.getInstrumentNo());
		lostInstrument.setInstrumentStatus (oldInstrumentStatus);
		
		try {
			getDataMgr().deletePO (lostInstrumentQBE);
		} catch (SQLException se) {
			Object[] msgParam = {"LOSTINSTRUMENTS"};
			throw new DMEjbException(
					new ExCode("error.upd.table", msgParam), se);
		}
	}
	
	private TDInterestPayHist fetchTDInterestPayHist(
			String bank,
			String branch,
			Date currentDate,
			long batchNo)
			throws RemoteException {

		// This stays null if getPO returns null. An SQL failure is reported as no.recs.in.table.
		TDInterestPayHist tdInterestPayHist = null;

		QueryByExample tdIntQBE = new QueryByExample();
		TDInterestPayHist tdPayHist =
				(TDInterestPayHist) tdIntQBE.makeExamplePO(
						tdInterestPayHistClass == null
								? (tdInterestPayHistClass =
										classForName("dm.persist.accounts.TDInterestPayHist"))
								: tdInterestPayHistClass);

		tdPayHist.setBank(bank);
		tdPayHist.setBranch(branch);
		tdPayHist.setTransactionBatch(batchNo);
		tdPayHist.setInterestPaymentDate(currentDate);

		try {

			tdInterestPayHist = (TDInterestPayHist) getDataMgr().getPO(tdIntQBE);
		} catch (SQLException sqle) {
			Object[] msgParam = { "TDINTPAYHIST" };

			throw new DMEjbException(
					new ExCode("no.recs.in.table", msgParam),
					sqle);
		}

		return tdInterestPayHist;
	}
	
  private static ITermDepositMgr getTermDepositMgr() throws RemoteException {
   	try {
   		return ((ITermDepositMgrHome) new EJBHomeCache().getHome(
   			"dm.bean.accounts.ITermDepositMgrHome",
   			"ITermDepositMgr",
   			DMServers.SERVERIP,
   			DMServers.PORTNO,
   			DMServers.SERVERNAME))
   			.create();
   
   	} catch (CreateException ce) {
   		// The CreateException becomes an unchecked DMRuntimeException, and its cause is not
   		// attached.
   		throw new DMRuntimeException(new ExCode("no.main.ctrl"));
   	}
   }
  private RemitInstrumentInfo processReconByMode(RemitInstrumentInfo remitInstrumentInfo
  		) throws RemoteException  {

  	  ReconInfo reconInfo = remitInstrumentInfo.getReconInfo();

	  AccountKey remitAcctKey	= remitInstrumentInfo.getRemitAcctKey();

	  long cashBatchLineNo = 0;
	  
	  String mode = remitInstrumentInfo.getOutRemRegister().getModeOfPayment();		
	  
	  // Nothing happens unless at least one branch recon is present. A mode other than T, L or C
	  // is skipped as well, and a null mode throws.
	  if(reconInfo != null  &&  reconInfo.getBranchRecons() != null) {
		if(reconInfo.getBranchRecons().length > 0)
		 {
		
		  if(mode.equalsIgnoreCase("T")) {
			linkTransferDetails(remitInstrumentInfo);	
	
		  } else if(mode.equalsIgnoreCase("L")) {
			getTxnMgr().insertBranchReconDetails(reconInfo, 
				remitInstrumentInfo.getBatchNo(), remitInstrumentInfo.getInwardTxnNo(), 
				remitInstrumentInfo.getClearingType(),0);
	
	
		  } else if(mode.equalsIgnoreCase("C"))  {
	
			CashTxnBatchLine cashTxnBatchLine = 
				getCashMgr().fetchCashTxnBatchLine(remitAcctKey.getBank(),
				remitAcctKey.getBranch(), remitInstrumentInfo.getBatchNo(),
				remitAcctKey.getAcctISN());
	
			// With no cash batch line found, the recon is inserted with serial 0.
			if(cashTxnBatchLine != null)
			  cashBatchLineNo = cashTxnBatchLine.getSerialNo();
			getTxnMgr().insertBranchReconDetails(reconInfo, 
				remitInstrumentInfo.getBatchNo(), cashBatchLineNo, "",0);
		  }
			
		 }
	  	} 
	    // The object passed in is returned as is.
	    return remitInstrumentInfo;
  }
  
  


  private void processBranchRecon(
		BranchRecon branchRecon,
		int authorize,
		Date statusSetDate)
		throws RemoteException {

		String bank = branchRecon.getBank();
		String branch = branchRecon.getBranch();
		long batchNo = branchRecon.getBatchNo();

		int rows =
			getTxnMgr().countBranchRecon(
				bank,
				branch,
				statusSetDate,
				branchRecon.getTransactionType(),
				batchNo);
		// Nothing changes when no branch recon row exists for this date, transaction type and
		// batch. Modes other than 10 and 11 also change nothing.
		if (rows > 0) {
			// mode 11 rejects, mode 10 approves
			if (authorize == 11) {

				getTxnMgr().deleteBranchReconDetails(
					bank,
					branch,
					branchRecon.getTransactionType(),
					batchNo,
					-1L);

			} else if (authorize == 10) {

				branchRecon.setEnteredDate(statusSetDate);
				branchRecon.setStatus("A");
				getTxnMgr().updateBranchReconDetails(branchRecon);
			}
		}
  }

  /**
   * Sets the transfer detail serial numbers on the credit and debit branch recon
   * entries and inserts the branch recon details, for payment mode Transfer.
   ** param remitInstrumentInfo
   */
  private void linkTransferDetails(
		RemitInstrumentInfo remitInstrumentInfo)
		throws RemoteException {

	  ReconInfo reconInfo = remitInstrumentInfo.getReconInfo();

	  BranchRecon[]  branchRecons = reconInfo.getBranchRecons();

	  AccountKey remitAcctKey = remitInstrumentInfo.getRemitAcctKey();

	  AccountKey drAcctKey = remitInstrumentInfo.getDrAcctKey();

	  long inwardTxnNo = 0;

	  boolean credit = false;

	  // The first entry whose account ISN matches the remit account becomes the credit leg. Every
	  // later entry is tested only against the debit account. With ISNs [R, D, R] and R different
	  // from D, entry 0 gets TRCR, entry 1 gets TRDR and entry 2 is left as it was. If both keys
	  // share one ISN, the first match is the credit and the rest are debits.
	  for (int i = 0; i < branchRecons.length; i++) {

		if (branchRecons[i].getTransactionAcctIsn() ==
			remitAcctKey.getAcctISN() && !credit) {
		  TransferDetail transferDetail = new TransferDetail();
		  transferDetail.setBank(remitAcctKey.getBank());
		  transferDetail.setBranch(remitAcctKey.getBranch());
		  transferDetail.setBatchCreateDate
			  (remitInstrumentInfo.getCurrentDate());
		  transferDetail.setAcctIsn(remitAcctKey.getAcctISN());
		  transferDetail.setBatchNo(remitInstrumentInfo.getBatchNo());
		  transferDetail.setTransactionIndicator("TRCR");
		  inwardTxnNo = getTransferMgr().fetchTransferDetailSrlNo
			  (transferDetail);
		  branchRecons[i].setTransactionDrCr("C");
		  // The inward transaction number and the serial number both take the fetched transfer
		  // detail serial.
		  branchRecons[i].setInwardTransactionNo(inwardTxnNo);
		  branchRecons[i].setSerialNo(inwardTxnNo);
		  credit = true;

		} else if (branchRecons[i].getTransactionAcctIsn() ==
					 drAcctKey.getAcctISN()) {
				 TransferDetail transferDetail = new TransferDetail();
				 transferDetail.setBank(drAcctKey.getBank());
				 transferDetail.setBranch(drAcctKey.getBranch());
				 transferDetail.setBatchCreateDate
					 (remitInstrumentInfo.getCurrentDate());
				 transferDetail.setAcctIsn(drAcctKey.getAcctISN());
				 transferDetail.setBatchNo(remitInstrumentInfo.
				 getBatchNo());
				 transferDetail.setTransactionIndicator("TRDR");
				 inwardTxnNo = getTransferMgr().fetchTransferDetailSrlNo
				 (transferDetail);
				 branchRecons[i].setTransactionDrCr("D");
				 branchRecons[i].setInwardTransactionNo(inwardTxnNo);
				 branchRecons[i].setSerialNo(inwardTxnNo);
		}
	  }
	  // The array was changed in place and is set back here. All entries are then inserted,
	  // including any that matched neither account.
	  reconInfo.setBranchRecons(branchRecons);
	  getTxnMgr().insertBranchReconDetails(reconInfo, remitInstrumentInfo.getBatchNo(), 0, "", 0);

  }		

  public void modifyInstrumentIssue (RemitInstrumentInfo remitInstrumentInfo) throws RemoteException {
  	OutRemRegister outRemRegister = remitInstrumentInfo.getOutRemRegister();
  	String bankCode = remitInstrumentInfo.getBankCode();
	String branchCode = remitInstrumentInfo.getBranchCode();
	Date now = remitInstrumentInfo.getCurrentDate();
		
	validateCountryState(outRemRegister.getCountryCode(), 
		outRemRegister.getStateCode()); 
					
	checkInventoryNotMarkedForDelete(bankCode, branchCode, 
		outRemRegister.getInstrumentCode(),
		outRemRegister.getInstrumentSeries());
    
	long ibrCode = 0;
	// A non-numeric ibr code throws NumberFormatException here, before anything is written.
	if(remitInstrumentInfo.getIbrCode() != null) {
			ibrCode = Long.parseLong(remitInstrumentInfo.getIbrCode());
	}
	// A null drawee bank defaults to the login bank and skips checkBankIbrExists.
	if(outRemRegister.getDraweeBank() == null) {
		outRemRegister.setDraweeBank(bankCode);
	} else {
		checkBankIbrExists(outRemRegister.getDraweeBank());
	}
	
	String dwh = resolveBranch(outRemRegister.getDraweeBank(), 
			outRemRegister.getBranch(), remitInstrumentInfo.getIbrCode());
	
	outRemRegister.setDraweeBranch(dwh);

	// The whole register is written only after the drawee bank and branch have been settled.
	updateOutRemRegister(outRemRegister);

  }
   
private void updateOutRemRegister(OutRemRegister outRemRegister) throws
  RemoteException {

  QueryByExample qbe = new QueryByExample();
  OutRemRegister outReg =
	  (OutRemRegister) qbe.makeExamplePO(
		  outRemRegisterClass == null ? (outRemRegisterClass =
										   classForName("dm.persist." +
			  "remit.OutRemRegister")) : outRemRegisterClass);


  // The match key is bank, branch, instrument code, instrument number and register serial number;
  // the series is not part of it. The fields of outRemRegister supply the new values.
  outReg.setBank(outRemRegister.getBank());
  outReg.setBranch(outRemRegister.getBranch());
  outReg.setInstrumentCode(outRemRegister.getInstrumentCode());
  outReg.setInstrumentNo(outRemRegister.getInstrumentNo());
  outReg.setRegisterSerialNo(outRemRegister.getRegisterSerialNo());

  try {
	getDataMgr().updatePO(outRemRegister, qbe);
  } catch (SQLException se) {
	Object[] msgParam = {"OUTREMREGISTER"};
	throw new DMEjbException(
		new ExCode("error.upd.table", msgParam),
		se);
  }

}

   
public RemittanceCharge[] fetchRemCharges ( 
			String bankCode, 
			String branchCode,
			String instrumentCode,
			Date effDate,
			String subTxnType
)  
	   	throws RemoteException {
		
		RowSet rs = null;
		RemittanceCharge rc[] = null;
		String query = null;
		int count = 0;	
		Object msgParam[] = {"REMCHARGES"};
		Object params[] = {bankCode, branchCode, instrumentCode,
				effDate, subTxnType 
		};
		
		try {				
			query = 
				"SELECT R.SLABAMOUNT,R.EFFECTIVEDATE,R.MULTIPLEFACTOR,R.RATESPER,R.MINCHARGES,"
				+ "R.MAXCHARGES,C.DESCRIPTION "
                + "FROM REMCHARGES R , CHARGESMASTER C "
				+ "WHERE R.BANK = ? AND R.BRANCH = ? AND "
				+ "R.INSTRUMENTCODE = ? AND R.EFFECTIVEDATE <= ? AND R.TXNTYPE = ?"
				+" AND R.CHARGECODE = C.CHARGECODE" 
				+" AND R.BANK = C.BANK AND R.BRANCH= C.BRANCH";
				 

		rs = getDataMgr().getRowSet(query, params);
	
		// When no charge matches, this throws rather than returning an empty array.
		if(rs == null || !rs.first()) {
			throw
				new DMEjbException(
					new ExCode("no.recs.in.table", msgParam));
		}

	
		// The row count sizes the array exactly, so the RowSet must be scrollable. beforeFirst
		// rewinds so the loop starts at the first row.
		rs.last();
		rc = new RemittanceCharge[rs.getRow()];
		rs.beforeFirst();
		
		while(rs.next()) {
			rc[count] = new RemittanceCharge(rs);
			rc[count].setChargeCodeDesc (rs.getString("DESCRIPTION"));
			count++;
		}
		rs.close();
     }	
     catch (SQLException sqle) {
			throw
				new DMEjbException(
					new ExCode("no.record.found.in.table", msgParam), sqle);
		}
		return rc;				
	}
	
  public RemittanceCharge[] fetchTxnType(
                                String bankCode,
                                String branCode,
                                String instrumentCode
                            ) throws RemoteException {
	RemittanceCharge remCharge = null;
	QueryByExample qbe = new QueryByExample();
	RemittanceCharge rc[] = null;
	remCharge = (RemittanceCharge) qbe.makeExamplePO(remittanceChargeClass == null
		  ?  (remittanceChargeClass = classForName ("dm.persist.remit.RemittanceCharge" )) :
		  					remittanceChargeClass);
	
	remCharge.setBank(bankCode);
	remCharge.setBranch(branCode);
	remCharge.setInstrumentCode(instrumentCode);
	
	// DISTINCT applies to the whole selected row, so each pair of charge code and transaction type
	// comes back once.
	String fields[] = {" DISTINCT(CHARGECODE) ", "TXNTYPE"}; 
	qbe.setSelectFields(fields);
	try {
			rc = (RemittanceCharge[]) getDataMgr().getPOList(qbe);
		} catch (SQLException sqle) {
			Object msgParam[] = {"REMCHARGES"};
			throw new DMEjbException(
				new ExCode("error.fetch.table", msgParam),
				sqle);
		}
		return rc;
   }	


	/**
	 * Fetches the tiered or banded charge for the given charge code.
	 * @return the charge details, or null if the charge code is not found
	 * @throws RemoteException
	 */
	public GlobalCharge fetchNewChargeDetails (
	      String bank,
	      String branch,
          String instrumentCode,
          double instrAmount,
          String chargeCode,
          String subTxnType
	) throws RemoteException {
			
		  GlobalCharge chargeDetails = null;	    
	    
		  try {
			  Charge charge = fetchChargesInfo (bank, branch, chargeCode);
			
			  // A charge code that fetchChargesInfo does not find makes this method return null
			  // rather than throw.
			  if(charge != null) 
			  {
				// Only T and B are accepted, in any case; getTieredOrBanded must not return null.
				if (charge.getTieredOrBanded().equalsIgnoreCase("T")) {
					chargeDetails = fetchGlobalCharge (bank, branch, instrumentCode,
					  instrAmount, charge, subTxnType);
					chargeDetails.setChargeCodeDesc (charge.getDesc()); 

				} else if (charge.getTieredOrBanded().equalsIgnoreCase("B")) {
						chargeDetails = 
							fetchBandedCharge (bank, branch, instrumentCode, instrAmount, charge, subTxnType);
						chargeDetails.setChargeCodeDesc (charge.getDesc());
				} else {
					Object params[] = {chargeCode};
					throw
	         			new DMEjbException(
							new ExCode("gl.not.defined.for.chargecode", params));
	          }
			}
		 } catch (DMEjbException e) {
		   Object params[] = {chargeCode};
		   throw
	         	new DMEjbException(
				new ExCode("gl.not.defined.for.chargecode", params));
		 }
		 return chargeDetails;
	} 
	
private GlobalCharge fetchBandedCharge  (
	       String bankCode,
	       String branchCode,
	       String instrumentType,
	       double txnAmount,
	       Charge chargesMaster,
	       String subTxnType
	) throws RemoteException {
		RowSet banded = null;
		String bandedQuery = null;
		GlobalCharge gc = null;
		String effDate = null;
		Object param[] = null;
		
		
						
		
		// The date is passed as text in the bank's date format. It comes from the branch's current
		// day, not from any date the caller holds.
		effDate = DateUtil.formatDate(AppParams.getBranchParam(bankCode, branchCode)
					.getCurrentDay(),AppParams.getBankParam(bankCode).getDateFormat());
		
		Object paramsMx[] = {effDate, new Double(txnAmount), 
			bankCode, branchCode, instrumentType,  
			chargesMaster.getChargeCode(), 
			subTxnType
		};
		

		// The twelve values follow the placeholders in order. Subquery A takes effDate, txnAmount,
		// bank, branch, instrumentType, chargeCode and subTxnType. Subquery B takes bank, branch,
		// instrumentType, chargeCode and subTxnType again. The first loop copies paramsMx[2..6] into
		// param[2..6]; the second copies paramsMx[2..6] into param[7..11].
		param = new Object[12];
		
		param[0] = effDate;
		param[1] = new Double(txnAmount);
		
		for(int i = 2; i < 7; i++) {
			param[i] = paramsMx[i];
		}
		
		for(int i = 7; i < 12; i++) {
			param[i] = paramsMx[i-5];
		}
		
			// A finds the latest effective date on or before today and the smallest slab at or
			// above the amount. B is joined back on both values, so a row comes back only if one
			// REMCHARGES row has that date and that slab together. For an amount of 7000 with
			// slabs of 5000 and 10000, the 10000 slab is used.
			bandedQuery = 
			"SELECT * FROM (SELECT MAX(EFFECTIVEDATE) EFDATE,MIN(SLABAMOUNT) SLBAMT FROM " +
			"REMCHARGES WHERE EFFECTIVEDATE <=?  " +
			"AND SLABAMOUNT >= ? " +
			"AND BANK = ? AND BRANCH = ? " +
			"AND INSTRUMENTCODE =? " +
			"AND CHARGECODE =? " +
			" AND TXNTYPE =? )A," +
			"(SELECT EFFECTIVEDATE DT,RATE,SLABAMOUNT SAMT,MULTIPLEFACTOR,RATESPER,MINCHARGES,MAXCHARGES " + 
			" FROM REMCHARGES WHERE BANK = ? AND BRANCH = ? " +
			"AND INSTRUMENTCODE =? AND CHARGECODE =? AND TXNTYPE =? )B " +
			"WHERE EFDATE = DT AND SLBAMT = SAMT";
			 
		try {
			banded = getDataMgr().getRowSet(bandedQuery, param);
			if (banded != null  &&  banded.first()) {
				gc = applyRateCharge(
						banded,
						bankCode,
						branchCode, 
						txnAmount,
						chargesMaster);
			}
			else {
				Object msgParam[] = {"REMCHARGES"};
				throw new DMEjbException(new ExCode("no.recs.in.table",msgParam));
			}
		} catch (SQLException sqle) {
			Object msgParam[] = {"REMCHARGES"};
			throw new DMEjbException(
				new ExCode("error.fetch.table", msgParam));
		}
		return gc;
	}

	public static Class MASBankMasterClass;
	public static Class IncomeSeepageClass;
	public static Class ExceptionalTxnsClass;
	public static Class changesTxnClass;
	
	/**
	 * Picks the REMCHARGES slab rows for the latest effective date not after the branch's current
	 * day and turns their charge into a GL charge. Throws no.recs.in.table when no row matches.
	 */
	private GlobalCharge fetchGlobalCharge(String bank, String branch, String instrumentCode, double txnAmount,Charge charge, String txnType)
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
		fetchInstrumentType(lostInstrument.getBank(), lostInstrument.getInstrumentCode());
		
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
		theQuery.addRestriction("MemberType", RestrictionConstants.NEQ);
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
		theQuery.addRestriction("MemberType", RestrictionConstants.NEQ);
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
		theQuery.addRestriction("InstrumentNo", RestrictionConstants.BETWEEN_CONDITION, new Object[]{new Long(lostInstrument.getInstrumentNo()), new Long(toInstrNo)});
		theQuery.addRestriction("OfficerId", RestrictionConstants.IS_NULL_CONDITION);
		
		theQuery.setOrderByFields(new String []{lostInstrument1.getDbColumnFor("InstrumentNo")});
		try {
			return (LostInstrument[])getDataMgr().getPOList(theQuery);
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

    public static Class schemeChargeClass;
    public static Class chargeOptionClass;

    public void checkDebitReceiveStatus(String bank, String branch, String instrumentCode, long instrumentNo) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        OutRemRegister outRegisterData = (OutRemRegister) qbe.makeExamplePO(outRemRegisterClass == null ?
                (outRemRegisterClass = classForName("dm.persist.remit.OutRemRegister")) : outRemRegisterClass);
        outRegisterData.setBank(bank);
        outRegisterData.setBranch(branch);
        outRegisterData.setInstrumentCode(instrumentCode);
        outRegisterData.setInstrumentNo(instrumentNo);
        // The select is limited to the one column that the check below reads.
        qbe.setSelectFields(new String[]{outRegisterData.getDbColumnFor("DebitReceiveStatus")});
        try {
            outRegisterData = (OutRemRegister) getDataMgr().getPO(qbe);
            // Only the DebitReceiveStatus column is fetched. "E" and "A" both block further
            // processing. With no matching row or any other status, the method returns normally.
            if (outRegisterData != null && outRegisterData.getDebitReceiveStatus().equals("E")) {
                throw new DMEjbException(new ExCode("debit.received.from.apex.bank.entry.pending.for.authorization"));
            } else if (outRegisterData != null && outRegisterData.getDebitReceiveStatus().equals("A")) {
                throw new DMEjbException(new ExCode("debit.received.from.apex.bank.entry.authorized"));
            }
        } catch (SQLException sqle) {
            Object errParams[] = {"OUTREMREGISTER"};
            throw new DMEjbException(new ExCode("error.fetch.table", errParams), sqle);
        }

    }

    public SchemeCharge fetchSchemeCharge(String bank, String branch, String moduleCode, String schemeCode, String chargeCode) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        SchemeCharge schemeChargeData = (SchemeCharge) qbe.makeExamplePO(schemeChargeClass == null ?
                (schemeChargeClass = classForName("dm.persist.common.SchemeCharge")) : schemeChargeClass);
        schemeChargeData.setBank(bank);
        schemeChargeData.setBranch(branch);
        schemeChargeData.setModule(moduleCode);
        schemeChargeData.setScheme(schemeCode);
        schemeChargeData.setChargeCode(chargeCode);
        try {
            return (SchemeCharge) getDataMgr().getPO(qbe);
        } catch (SQLException e) {
            Object errParams[] = {"SCHEMECHARGES"};
            throw new DMEjbException(new ExCode("error.fetch.table", errParams), e);
        }
    }

    ////////////////////////////////
    // For AIMS
    ////////////////////////////////

    public void updateRemAdvHeader(RemAdviseHeader remAdvHeader[], String rows[]) throws RemoteException {
        QueryByExample qbeRemAdvHeaderArray[] = new QueryByExample[rows.length];
        RemAdviseHeader remAdvHeaderArray[] = new RemAdviseHeader[rows.length];
        RemAdviseHeader remAdvHeaderSet[] = new RemAdviseHeader[rows.length];
        int i;
        int k;
        Date cancelDate;
        try {
            for (i = 0; i < rows.length; i++) {
                qbeRemAdvHeaderArray[i] = new QueryByExample();
                remAdvHeaderArray[i] = (RemAdviseHeader) qbeRemAdvHeaderArray[i].makeExamplePO(remAdviseHeaderClass == null ?
                        (remAdviseHeaderClass = classForName("dm.persist.remit.RemAdviseHeader")) : remAdviseHeaderClass);
                // rows holds indexes into remAdvHeader as strings, so i walks the output arrays
                // and k the caller's array. A non-numeric entry throws NumberFormatException,
                // which the SQLException handler does not catch.
                k = Integer.parseInt(rows[i]);
                cancelDate = remAdvHeader[k].getCancelDate();

                // java.sql.Date.compareTo returns exactly -1 when the receipt date is strictly
                // earlier than the cancel date. An equal date passes the check.
                if (remAdvHeader[k].getIwdrrecDate().compareTo(cancelDate) == -1) {
                    throw new DMEjbException(new ExCode("iwdrrecdate.is.less.than.cancel.date"));
                }

                // The match is on bank, branch, batch number and advice date. Instrument code is
                // not part of it here, unlike doAuthoriseAims.
                remAdvHeaderArray[i].setBank(remAdvHeader[k].getBank());
                remAdvHeaderArray[i].setBranch(remAdvHeader[k].getBranch());
                remAdvHeaderArray[i].setAdvBatchNo(remAdvHeader[k].getAdvBatchNo());
                remAdvHeaderArray[i].setAdvDate(remAdvHeader[k].getAdvDate());

                // The set object carries only the receipt status "E" and the receipt date, so the
                // batch update writes just those columns.
                remAdvHeaderSet[i] = new RemAdviseHeader();
                remAdvHeaderSet[i].initPrimitivesAsNull();
                remAdvHeaderSet[i].setIwdrrecStatus("E");
                remAdvHeaderSet[i].setIwdrrecDate(remAdvHeader[k].getIwdrrecDate());
            }
            // All rows are validated in the loop before this single batch update. So one receipt
            // date earlier than its cancel date throws before any header is written.
            getDataMgr().updatePOBatch(remAdvHeaderSet, qbeRemAdvHeaderArray);
        } catch (SQLException e) {
            Object errParams[] = {"REMADVISEHEADER"};
            throw new DMEjbException(new ExCode("error.upd.table", errParams), e);
        }

    }

    private RemAdviseDetail[] fetchAdviseDetails(RemHdrDetailInfo remHdrDtlInfo) throws RemoteException {
        RemAdviseHeader remAdvHeader[] = remHdrDtlInfo.getRemAdviseHeader();
        RemAdviseDetail remAdvDtl[] = null;
        if (remAdvHeader != null) {
            // Entry j is the detail for header j, matched on bank, branch, instrument code and
            // batch number. The result is null when there are no headers.
            remAdvDtl = new RemAdviseDetail[remAdvHeader.length];
            try {
                for (int j = 0; j < remAdvHeader.length; j++) {
                    QueryByExample qbe = new QueryByExample();
                    RemAdviseDetail remAdvDtlData = (RemAdviseDetail) qbe.makeExamplePO(remAdviseDetailClass == null ?
                            (remAdviseDetailClass =
                                    classForName("dm.persist.remit.RemAdviseDetail")) : remAdviseDetailClass);
                    remAdvDtlData.setBank(remAdvHeader[j].getBank());
                    remAdvDtlData.setBranch(remAdvHeader[j].getBranch());
                    remAdvDtlData.setInstrumentCode(remAdvHeader[j].getInstrumentCode());
                    remAdvDtlData.setAdvBatchNo(remAdvHeader[j].getAdvBatchNo());
                    remAdvDtl[j] = (RemAdviseDetail) getDataMgr().getPO(qbe);
                }
            } catch (SQLException sqle) {
                Object errParams[] = {"REMADVISEDETAIL"};
                throw new DMEjbException(new ExCode("error.fetch.table", errParams), sqle);
            }
        }
        return remAdvDtl;
    }

    private RemAdviseHeader[] fetchAdviseHeaders(String bank, String branch, String instrumentCode, boolean selectNotCheck, Date dateIwdrrec) throws RemoteException {
        RemAdviseHeader remAdvHeaderData;
        QueryByExample qbe = new QueryByExample();
        remAdvHeaderData = (RemAdviseHeader) qbe.makeExamplePO(remAdviseHeaderClass == null ?
                (remAdviseHeaderClass = classForName("dm.persist.remit.RemAdviseHeader")) : remAdviseHeaderClass);
        // With selectNotCheck, the query picks headers entered with status "E" on the given
        // receipt date. Otherwise it picks instruments with status "C" and auth "A", together with
        // restriction 10 on IwdrrecStatus.
        if (selectNotCheck) {
            remAdvHeaderData.setBank(bank);
            remAdvHeaderData.setBranch(branch);
            remAdvHeaderData.setInstrumentCode(instrumentCode);
            remAdvHeaderData.setIwdrrecDate(dateIwdrrec);
            remAdvHeaderData.setIwdrrecStatus("E");
        } else {
            remAdvHeaderData.setBank(bank);
            remAdvHeaderData.setBranch(branch);
            remAdvHeaderData.setInstrumentCode(instrumentCode);
            remAdvHeaderData.setInstrumentStatus("C");
            remAdvHeaderData.setInstrumentAuth("A");
            qbe.addRestriction("IwdrrecStatus", RestrictionConstants.IS_NULL_CONDITION);
        }
        try {
            return (RemAdviseHeader[]) getDataMgr().getPOList(qbe);
        } catch (SQLException e) {
            Object errParams[] = {"REMADVISEHEADER"};
            throw new DMEjbException(new ExCode("error.fetch.table", errParams), e);
        }

    }

    private MASBankMaster[] fetchBankMasters(RemHdrDetailInfo remHdrDtlInfo) throws RemoteException {
        RemAdviseHeader remAdvHeaders[] = remHdrDtlInfo.getRemAdviseHeader();
        MASBankMaster bankMaster[] = null;
        if (remAdvHeaders != null) {
            bankMaster = new MASBankMaster[remAdvHeaders.length];
            try {
                for (int j = 0; j < remAdvHeaders.length; j++) {
                    QueryByExample qbe = new QueryByExample();
                    MASBankMaster bankMasterData = (MASBankMaster) qbe.makeExamplePO(MASBankMasterClass == null ?
                            (MASBankMasterClass =
                                    classForName("dm.persist.common.MASBankMaster")) : MASBankMasterClass);
                    // FromBank is parsed as an int. A non-numeric value throws
                    // NumberFormatException, which escapes the SQLException handler.
                    bankMasterData.setMasterBank(Integer.parseInt(remAdvHeaders[j].getFromBank()));
                    bankMaster[j] = (MASBankMaster) getDataMgr().getPO(qbe);
                }
            } catch (SQLException sqle) {
                Object errParams[] = {"MASBANKMASTER"};
                throw new DMEjbException(new ExCode("error.fetch.table", errParams), sqle);
            }
        }
        return bankMaster;
    }

    private MASBranchMaster[] fetchBranchMasters(RemHdrDetailInfo remHdrDtlInfo) throws RemoteException {
        RemAdviseHeader remAdvHeaders[] = remHdrDtlInfo.getRemAdviseHeader();
        MASBranchMaster branchMaster[] = null;
        if (remAdvHeaders != null) {
            branchMaster = new MASBranchMaster[remAdvHeaders.length];
            try {
                for (int j = 0; j < remAdvHeaders.length; j++) {
                    QueryByExample qbe = new QueryByExample();
                    MASBranchMaster branchMasterData =
                            (MASBranchMaster) qbe.makeExamplePO(masBranchMasterClass == null ?
                                    (masBranchMasterClass = classForName("dm.persist.common.MASBranchMaster")) : masBranchMasterClass);
                    // Both FromBank and FromBranch must be numeric strings for this lookup.
                    branchMasterData.setMasterBank(Integer.parseInt(remAdvHeaders[j].getFromBank()));
                    branchMasterData.setMasterBranch(Integer.parseInt(remAdvHeaders[j].getFromBranch()));
                    branchMaster[j] = (MASBranchMaster) getDataMgr().getPO(qbe);
                }
            } catch (SQLException sqle) {
                Object errParams[] = {"MASBANKMASTER"};
                throw new DMEjbException(new ExCode("error.fetch.table", errParams), sqle);
            }
        }
        return branchMaster;
    }

    public RemHdrDetailInfo getAimsInstruments(String bank, String branch, String instrumentCode, boolean selectNotCheck, Date dateIwdrrec) throws RemoteException {
        // The instrument code is validated first, so an unknown code throws before any advice
        // header is queried.
        validateInstrumentType2(bank, instrumentCode);
        RemHdrDetailInfo remHdrDtlInfo = new RemHdrDetailInfo();
        // The headers must be stored on remHdrDtlInfo before the next three calls. Each of them
        // reads the headers back from it and returns an array parallel to them by index.
        remHdrDtlInfo.setRemAdviseHeader(fetchAdviseHeaders(bank, branch, instrumentCode, selectNotCheck, dateIwdrrec));
        remHdrDtlInfo.setRemAdviseDetail(fetchAdviseDetails(remHdrDtlInfo));
        remHdrDtlInfo.setMASBankMaster(fetchBankMasters(remHdrDtlInfo));
        remHdrDtlInfo.setMASBranchMaster(fetchBranchMasters(remHdrDtlInfo));
        return remHdrDtlInfo;
    }

    public void doAuthoriseAims(String authStatus, AuditTrail auditTrail, RemAdviseHeader remAdvHeader[], String rows[]) throws RemoteException {
        QueryByExample qbeRemAdvHeaderArray[] = new QueryByExample[rows.length];
        RemAdviseHeader remAdvHeaderArray[] = new RemAdviseHeader[rows.length];
        RemAdviseHeader remAdvHeaderSet[] = new RemAdviseHeader[rows.length];
        int k;
        try {
            for (int i = 0; i < rows.length; i++) {
                k = Integer.parseInt(rows[i]);
                qbeRemAdvHeaderArray[i] = new QueryByExample();
                remAdvHeaderArray[i] = (RemAdviseHeader) qbeRemAdvHeaderArray[i].makeExamplePO(remAdviseHeaderClass == null ?
                        (remAdviseHeaderClass = classForName("dm.persist.remit.RemAdviseHeader")) : remAdviseHeaderClass);
                remAdvHeaderArray[i].setBank(remAdvHeader[k].getBank());
                remAdvHeaderArray[i].setBranch(remAdvHeader[k].getBranch());
                remAdvHeaderArray[i].setInstrumentCode(remAdvHeader[k].getInstrumentCode());
                remAdvHeaderArray[i].setAdvBatchNo(remAdvHeader[k].getAdvBatchNo());
                // The whole test reduces to authStatus equal to "A" ignoring case. Any other
                // value, including null or empty, takes the clearing branch.
                if (authStatus != null && !authStatus.equalsIgnoreCase("") && authStatus.equalsIgnoreCase("A")) {
                    remAdvHeaderSet[i] = new RemAdviseHeader();
                    remAdvHeaderSet[i].initPrimitivesAsNull();
                    remAdvHeaderSet[i].setIwdrrecStatus("A");
                } else {
                    // Not authorised: clear the inward receipt date and status
                    remAdvHeaderSet[i] = new RemAdviseHeader();
                    remAdvHeaderSet[i].initPrimitivesAsNull();
                    remAdvHeaderSet[i].setIwdrrecDate(null);
                    // forceUpdate names each cleared column to be written even though its value is
                    // null.
                    remAdvHeaderSet[i].forceUpdate("IwdrrecDate");
                    remAdvHeaderSet[i].setIwdrrecStatus(null);
                    remAdvHeaderSet[i].forceUpdate("IwdrrecStatus");
                }
            }
            getDataMgr().updatePOBatch(remAdvHeaderSet, qbeRemAdvHeaderArray);
        } catch (SQLException e) {
            Object errParams[] = {"REMADVISEHEADER"};
            throw new DMEjbException(new ExCode("error.upd.table", errParams), e);
        }
        // Audit rows are written only on authorisation, and only after the batch update has been
        // issued. A failure here throws while the header update has already run.
        if (authStatus != null && !authStatus.equalsIgnoreCase("") && authStatus.equalsIgnoreCase("A")) {
            try {
                for (int i = 0; i < rows.length; i++) {
                    RemAdviseHeader oldHeader = remAdvHeader[Integer.parseInt(rows[i])];
                    // The audit compares the new set object with the caller's header at the same
                    // row index, so remAdvHeaderSet[i] and rows[i] must stay aligned.
                    getMainMgr().insertColumnWiseAuditTrailsForUpdate(remAdvHeaderSet[i], oldHeader, auditTrail);
                }
            } catch (Exception e) {
                Object errParams[] = {"AUDITTRAIL"};
                throw new DMEjbException(new ExCode("error.insert.audit.trail"), e);
            }
        }
    }

    private void validateInstrumentType2(String bank, String instrumentCode) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        InstrumentType instTypeData = (InstrumentType) qbe.makeExamplePO(instrumentTypeClass == null ?
                (instrumentTypeClass = classForName("dm.persist.remit.InstrumentType")) : instrumentTypeClass);
        instTypeData.setBank(bank);
        instTypeData.setInstrumentCode(instrumentCode);
        InstrumentType instType;
        try {
            instType = (InstrumentType) getDataMgr().getPO(qbe);
        } catch (SQLException sqle) {
            // A fetch failure maps to a generic instrument-code error without the SQL cause
            // attached.
            throw new DMEjbException(new ExCode("error.fetching.instrument.code"));
        }
        // No row for this bank and code means the code is rejected, and the code itself is passed
        // as the message parameter.
        if (instType == null) {
            Object codes[] = {instrumentCode};
            throw new DMEjbException(new ExCode("invalid.instrument.code", codes));
        }
    }

    public ChargeOption fetchChargeOptions(String bank, String branch, String moduleCode, String schemeCode, String chargeCode) throws Exception, RemoteException {
        QueryByExample qbe = new QueryByExample();
        ChargeOption chargeOpt = (ChargeOption) qbe.makeExamplePO(chargeOptionClass == null ?
                (chargeOptionClass = classForName("dm.persist.accounts.ChargeOption")) : chargeOptionClass);
        chargeOpt.setBank(bank);
        chargeOpt.setBranch(branch);
        chargeOpt.setModule(moduleCode);
        chargeOpt.setScheme(schemeCode);
        chargeOpt.setOptions(chargeCode);
        try {
            return (ChargeOption) getDataMgr().getPO(qbe);
        } catch (SQLException e) {
            Object errParams[] = {"CHARGEOPTIONS"};
            throw new DMEjbException(new ExCode("error.fetch.table", errParams), e);
        }
    }

    private String recoverCharges(AccountKey actKey, String chargeCode, String options, Date asOnDate) throws RemoteException {
        // The account number is padded before the lookup, and the padded value stays on actKey.
        // The customer fetch, validateAccount and the procedure all see the padded form.
        actKey.setAcctNo(getAccountMgr().padAccountNo(actKey));
        CustomerAccount custAcctData = getAccountMgr().fetchCustomerAccount(actKey);
        if (custAcctData == null) {
            Object errParams[] = {actKey.getAcctNo()};
            throw new DMEjbException(new ExCode("record.not.found.for.acct.no", errParams));

        }
        // The ISN taken from the customer account must be on the key before validateAccount and
        // before any later ISN-based update such as updateChargeTxn.
        actKey.setAcctISN(custAcctData.getAcctIsn());
        getMainMgr().validateAccount(actKey, "");

        Object params[] = {actKey.getBank(),
                actKey.getBranch(),
                actKey.getModule(),
                actKey.getScheme(),
                actKey.getAcctNo(),
                chargeCode,
                asOnDate,
                options};
        int types[] = {4, 12};

        SPInfo spInfo;

        try {
            // The call string has ten placeholders: the eight values in params are inputs, and
            // types lists the two trailing outputs as java.sql.Types codes 4 (INTEGER) and 12
            // (VARCHAR). Adding an input means adding a placeholder here as well, or the positions
            // shift onto the outputs.
            spInfo = getDataMgr().callProcedure("{call DMSP_RECOVERCHARGES(?,?,?,?,?,?,?,?,?,?)}", params, types);
        } catch (SQLException sqle) {
            Object errParams[] = {"DMSP_RECOVERCHATGES"};
            throw new DMEjbException(new ExCode("proc.call.exception", errParams), sqle);
        }
        // Only the display message from the procedure result is returned to the caller.
        return spInfo.getDisplayMessage();
    }

    private RowSet fetchSchargeMasterRows(String bank, String branch, String chargeCode) throws RemoteException {
        // Bank, branch and charge code are bound as parameters rather than joined into the SQL
        // text.
        String sql = "SELECT * FROM SCHARGEMASTER WHERE BANK=? AND BRANCH=? AND SCHARGECODE=?";
        Object params[] = {bank, branch, chargeCode};
        RowSet rows = null;
        try {
            rows = getDataMgr().getRowSet(sql, params);
        } catch (SQLException e) {
            Object errParams[] = {"CHARGESMASTER"};
            throw new DMEjbException(new ExCode("error.fetch.table", errParams), e);
        }
        return rows;
    }

    private Charge fetchCharge(String bank, String branch, String chargeCode) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        Charge chargeData = (Charge) qbe.makeExamplePO(chargeClass == null ?
                (chargeClass = classForName("dm.persist.common.Charge")) : chargeClass);
        chargeData.setBank(bank);
        chargeData.setBranch(branch);
        chargeData.setChargeCode(chargeCode);
        Charge charge;
        try {
            charge = (Charge) getDataMgr().getPO(qbe);
        } catch (SQLException sqle) {
            Object errParams[] = {"CHARGESMASTER"};
            throw new DMEjbException(new ExCode("error.fetch.table", errParams), sqle);
        }
        return charge;
    }

    public void insertNonRecoverChargeAmt(AccountKey actkey, long batchNo, String chargeCode, double entAmt, String options) throws RemoteException {
        try {
            // The income seepage row is inserted before the exceptional transaction. If the second
            // insert fails, the first has already been issued by this method.
            insertIntoIncomeseepage(actkey, entAmt, options, batchNo);
        } catch (Exception e) {
            Object errParams[] = {"INCOMESEEPAGE"};
            throw new DMEjbException(new ExCode("error.ins.table", errParams), e);
        }

        try {
            insertIntoExceptionalTxns(actkey, batchNo, chargeCode, entAmt);
        } catch (Exception e) {
            Object errParams[] = {"EXCEPTIONALTXNS"};
            throw new DMEjbException(new ExCode("error.ins.table", errParams), e);
        }

    }

    ////////////////////////////////
    // For DD
    ////////////////////////////////
    public OutRemRegister[] fetchOutRemRegForDD(OutRemRegister outRemData) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        OutRemRegister register = (OutRemRegister) qbe.makeExamplePO(outRemRegisterClass == null ?
                (outRemRegisterClass = classForName("dm.persist.remit.OutRemRegister")) : outRemRegisterClass);
        register.setBank(outRemData.getBank());
        register.setBranch(outRemData.getBranch());
        register.setInstrumentCode(outRemData.getInstrumentCode());
        register.setInstrumentNo(outRemData.getInstrumentNo());
        register.setInstrumentAmount(outRemData.getInstrumentAmount());
        register.setDraweeBank(outRemData.getDraweeBank());
        register.setDraweeBranch(outRemData.getDraweeBranch());
        try {
            return (OutRemRegister[]) getDataMgr().getPOList(qbe);
        } catch (SQLException e) {
            Object errParams[] = {"OUTREMREGISTER"};
            throw new DMEjbException(new ExCode("error.fetch.table", errParams), e);
        }
    }

    public void updateOutRemRegForPendingDD(OutRemRegister outRemData[][]) throws RemoteException {
        OutRemRegister outRemRegisterData[] = null;
        for (int i = 0; i < outRemData.length; i++) {
            outRemRegisterData = outRemData[i];
            // A null inner array is skipped, so the outer array may contain gaps.
            if (outRemRegisterData != null) {
                for (int j = 0; j < outRemRegisterData.length; j++) {
                    // Rows with a null status are skipped. Only "Y", in any case, is marked paid,
                    // and each row is updated with its own call.
                    if (outRemRegisterData[j].getStatus() == null) continue;
                    if (outRemRegisterData[j].getStatus().equalsIgnoreCase("Y"))
                        updateRegisterAsPaid(outRemRegisterData[j]);
                }
            }
        }
    }

    private void updateRegisterAsPaid(OutRemRegister outRegisterData) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        OutRemRegister postData = (OutRemRegister) qbe.makeExamplePO(outRemRegisterClass == null ?
                (outRemRegisterClass = classForName("dm.persist.remit.OutRemRegister")) : outRemRegisterClass);

        postData.setBank(outRegisterData.getBank());
        postData.setBranch(outRegisterData.getBranch());
        postData.setInstrumentCode(outRegisterData.getInstrumentCode());
        postData.setInstrumentNo(outRegisterData.getInstrumentNo());
        // Register serial number and drawee branch narrow the match beyond the instrument key, so
        // only that register row is updated.
        postData.setRegisterSerialNo(outRegisterData.getRegisterSerialNo());
        postData.setDraweeBranch(outRegisterData.getDraweeBranch());

        OutRemRegister updateData = new OutRemRegister();
        updateData.initPrimitivesAsNull();

        updateData.setPaidDate(outRegisterData.getPaidDate());
        // Marking the register paid also sets DebitReceiveStatus to "A". After that,
        // checkDebitReceiveStatus rejects this instrument as authorized.
        updateData.setInstrumentStatus("P");
        updateData.setDebitReceiveStatus("A");

        try {
            getDataMgr().updatePO(updateData, qbe);
        } catch (SQLException e) {
            Object errParams[] = {"OUTREMREGISTER"};
            throw new DMEjbException(new ExCode("error.upd.table", errParams), e);
        }

    }

    private void updateChargeTxn(AccountKey actKey, long batchNo, String chargeCode, double entAmt, String options) throws RemoteException {
        IDataMgr iDmgr = getDataMgr();
        QueryByExample qbe = new QueryByExample();
        ChangesTxn updateChgTxnData = new ChangesTxn();
        updateChgTxnData.initPrimitivesAsNull();
        ChangesTxn chgTxnData = (ChangesTxn) qbe.makeExamplePO(changesTxnClass == null ?
                (changesTxnClass = classForName("dm.persist.accounts.ChangesTxn")) : changesTxnClass);
        chgTxnData.setBank(actKey.getBank());
        chgTxnData.setBranch(actKey.getBranch());
        // The match uses the account ISN, so actKey must already carry it, as recoverCharges sets
        // it.
        chgTxnData.setAcctIsn(actKey.getAcctISN());
        chgTxnData.setChargeCode(chargeCode);
        String str[] = {"ChargeCode"};
        // EnteredAmount and ModifiedAmount are marked with setSelfIncrement before their values
        // are set.
        updateChgTxnData.setSelfIncrement("EnteredAmount");
        updateChgTxnData.setSelfIncrement("ModifiedAmount");
        updateChgTxnData.setEnteredAmount(entAmt);
        updateChgTxnData.setModifiedAmount(entAmt);
        updateChgTxnData.setModifiedBy(actKey.getUserCode());
        updateChgTxnData.setOptions(options);
        updateChgTxnData.setChargeCode(chargeCode);
        updateChgTxnData.setBatchNo(batchNo);
        try {
            iDmgr.updatePO(updateChgTxnData, qbe, str);
        } catch (SQLException sqle) {
            Object errParams[] = {chgTxnData.getTableName()};
            throw new DMEjbException(new ExCode("error.upd.table", errParams), sqle);
        }
    }

    /**
     * Charge transactions are matched on bank, branch, account ISN, charge code and entered date.
     * The result may hold several rows.
     */
    private ChangesTxn[] fetchChangesTxns(String bank, String branch, long acctIsn, Date enteredDate, String chargeCode) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        ChangesTxn changesTxnData = (ChangesTxn) qbe.makeExamplePO(changesTxnClass == null ?
                (changesTxnClass = classForName("dm.persist.accounts.ChangesTxn")) : changesTxnClass);
        changesTxnData.setBank(bank);
        changesTxnData.setBranch(branch);
        changesTxnData.setAcctIsn(acctIsn);
        changesTxnData.setChargeCode(chargeCode);
        changesTxnData.setEnteredDate(enteredDate);
        try {
            return (ChangesTxn[]) getDataMgr().getPOList(qbe);
        } catch (SQLException e) {
            Object errParams[] = {"CHANGESTXN"};
            throw new DMEjbException(new ExCode("error.fetch.table", errParams), e);
        }
    }

    /**
     * Income seepage rows use the same five-part key as fetchChangesTxns.
     */
    private IncomeSeepage[] fetchIncomeSeepages(String bank, String branch, long acctIsn, Date enteredDate, String chargeCode) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        IncomeSeepage incomeSeepageData = (IncomeSeepage) qbe.makeExamplePO(IncomeSeepageClass == null ?
                (IncomeSeepageClass = classForName("dm.persist.remit.IncomeSeepage")) : IncomeSeepageClass);
        incomeSeepageData.setBank(bank);
        incomeSeepageData.setBranch(branch);
        incomeSeepageData.setAcctIsn(acctIsn);
        incomeSeepageData.setChargeCode(chargeCode);
        incomeSeepageData.setEnteredDate(enteredDate);
        try {
            return (IncomeSeepage[]) getDataMgr().getPOList(qbe);
        } catch (SQLException e) {
            Object errParams[] = {"INCOMESEEPAGE"};
            throw new DMEjbException(new ExCode("error.fetch.table", errParams), e);
        }
    }

    private void addVoucherHeader(RemitInstrumentInfo remInstrumentInfo, RemitInstrumentInfo prevRemInstrumentInfo) throws RemoteException {
        // The header is built from both the current and the previous instrument info, then added
        // in one step.
        addRecordInVoucherHeader(createVoucherHeader(remInstrumentInfo, prevRemInstrumentInfo));
    }

/*
 * This bean reconciles remittance advices, validates outward instruments against the inventory,
 * bank and IBR masters, and builds voucher headers.
 */

    private VoucherHeader createVoucherHeader(RemitInstrumentInfo remitInstrumentInfo, RemitInstrumentInfo remitInstrumentInfo2) throws RemoteException {
        AccountKey acctKey = new AccountKey();
        acctKey.setBank(remitInstrumentInfo.getBankCode());
        acctKey.setBranch(remitInstrumentInfo.getBranchCode());
        acctKey.setModule(remitInstrumentInfo.getInstrumentType().getInstrumentModule());
        acctKey.setScheme(remitInstrumentInfo.getInstrumentType().getInstrumentScheme());
        acctKey.setAcctNo(remitInstrumentInfo.getInstrumentType().getInstrumentAcctNo());
        // The payable GL account is keyed by the first argument's bank and branch and its
        // instrument type's module, scheme and account number. Its AcctIsn goes onto the voucher.
        GeneralLedger remPayableDetails = this.getAccountMgr().getGLAcctDetails(acctKey);
        VoucherHeader vh = new VoucherHeader();
        vh.setBank(remitInstrumentInfo.getBankCode());
        vh.setBranch(remitInstrumentInfo.getBranchCode());
        vh.setModule(remitInstrumentInfo.getInstrumentType().getInstrumentModule());
        vh.setScheme(remitInstrumentInfo.getInstrumentType().getInstrumentScheme());
        vh.setAcctNo(remitInstrumentInfo.getInstrumentType().getInstrumentAcctNo());
        vh.setAcctIsn(remPayableDetails.getAcctIsn());
        // Batch, instrument count, date and user come from the second argument. The amount comes
        // from the first argument's transfer detail.
        vh.setCashBatchNo(remitInstrumentInfo2.getBatchNo());
        vh.setAddInterest(remitInstrumentInfo2.getNoOfInstruments());
        TransferDetail[] transferDetails = new TransferDetail[remitInstrumentInfo2.getTransferDetails().length];
        TransferDetail[] tdList = remitInstrumentInfo2.getTransferDetails();
        TransferDetail remPaybleTxDetails = remitInstrumentInfo2.getTransferDetail();
        // The transfer batch number comes from a 'TRCR' detail on the same account as the payable
        // transfer detail. If several match, the last wins; if none match, it stays unset.
        for (int i = 0; i < remitInstrumentInfo2.getTransferDetails().length; ++i) {
            if (remPaybleTxDetails != null && remPaybleTxDetails.getAcctIsn() == tdList[i].getAcctIsn() && tdList[i].getTransactionIndicator().equalsIgnoreCase("TRCR")) {
                vh.setTransferBatchNo(tdList[i].getBatchNo());
            }
        }
        vh.setTransactionType("T");
        vh.setInterestPayable(remitInstrumentInfo.getTransferDetail().getTransactionAmount());
        vh.setEffectiveDate(remitInstrumentInfo2.getBranchCurrDate());
        vh.setUserId(remitInstrumentInfo2.getUserCode());
        return vh;
    }

    public void addRecordInVoucherHeader(VoucherHeader voucherHeader) throws RemoteException {
        try {
            this.getDataMgr().insertPO(voucherHeader);
        }
        catch (SQLException sqe) {
            Object[] params = new Object[]{"VOUCHERHEADER"};
            // The SQL failure is wrapped with the table name and kept as the cause.
            throw new DMEjbException(new ExCode("error.ins.table", params), sqe);
        }
    }

    public ReconciliationInfo fetchAimasInstrumentCodeDetails(String loginBank, String loginBranch, String loginInstCode, boolean flag) throws RemoteException, SQLException {
        ReconciliationInfo[] reconcileDetail = null;
        ReconciliationInfo reconciliationInfo = new ReconciliationInfo();
        // In-register rows and reconciliation rows are fetched separately with the same bank,
        // branch, code and flag, then returned together.
        InRemRegister[] inRemList = this.checkInstrumentCode(loginBank, loginBranch, loginInstCode, flag);
        reconcileDetail = this.fetchReconciliationInfos(reconcileDetail, loginBank, loginBranch, loginInstCode, flag);
        reconciliationInfo.setInRemRegister(inRemList);
        reconciliationInfo.setReconciliationInfo(reconcileDetail);
        return reconciliationInfo;
    }

    private ReconciliationInfo[] fetchReconciliationInfos(ReconciliationInfo[] reconcileDetailArray, String loginBank, String loginBranch, String loginInstCode, boolean flag) throws RemoteException, SQLException {
        RowSet reconcileDetails = null;
        // The query has six placeholders: the first three bind the scalar COUNT subquery and the
        // last three bind the outer WHERE, so bank, branch and code appear twice, in that order.
        Object[] paramsSelect = new Object[]{loginBank, loginBranch, loginInstCode, loginBank, loginBranch, loginInstCode};
        int count = 0;
        Object[] params = new Object[]{"REMADVISEDETAIL"};
        try {
            // True lists advices not yet entered (header and detail RECSTATUS null or 'N'). False
            // lists those already entered ('E'). Both need FORM4DATE set and ADVICESTATUS 'A'.
            if (flag) {
                reconcileDetails = this.getDataMgr().getRowSet(" SELECT H.INSTRUMENTCODE, D.BANK, D.BRANCH, C.MASBRANCHNAME, D.ADVBATCHNO, D.SRLNO, D.ADVBATCHDT, H.STATEMENTDATE, H.FROMBANK, H.FROMBRANCH, D.INSTRSERIES, D.INSTRNO, H.ADVREFNO, D.INSTRAMOUNT, H.ADVDATE,  (SELECT COUNT (*) FROM REMADVISEHEADER H, REMADVISEDETAIL D WHERE H.BANK = ? AND H.BRANCH = ? AND H.INSTRUMENTCODE = ? AND H.FORM4DATE IS NOT NULL  AND H.ADVICESTATUS = 'A' AND H.BANK = D.BANK AND H.BRANCH = D.BRANCH  AND H.INSTRUMENTCODE = D.INSTRUMENTCODE  AND H.ADVBATCHNO = D.ADVBATCHNO AND ((((H.RECSTATUS IS NULL) OR (H.RECSTATUS = 'N'))AND ((D.RECSTATUS IS NULL) OR (D.RECSTATUS = 'N'))))) COUNT FROM REMADVISEHEADER H, REMADVISEDETAIL D, MASBRANCHMASTER C WHERE H.BANK = ? AND H.BRANCH = ? AND H.INSTRUMENTCODE = ?  AND H.FORM4DATE IS NOT NULL  AND H.ADVICESTATUS = 'A' AND H.BANK = D.BANK AND H.BRANCH = D.BRANCH  AND H.INSTRUMENTCODE = D.INSTRUMENTCODE  AND H.ADVBATCHNO = D.ADVBATCHNO  AND ((((H.RECSTATUS IS NULL) OR (H.RECSTATUS = 'N')) AND ((D.RECSTATUS IS NULL) OR (D.RECSTATUS = 'N'))))  AND C.MASBANK = H.FROMBANK AND C.MASBRANCH = H.FROMBRANCH  AND C.MEMBERTYPE = 'A'", paramsSelect);
            } else if (!flag) {
                reconcileDetails = this.getDataMgr().getRowSet(" SELECT H.INSTRUMENTCODE, D.BANK, D.BRANCH, C.MASBRANCHNAME, D.ADVBATCHNO, D.SRLNO, D.ADVBATCHDT, H.STATEMENTDATE, H.FROMBANK, H.FROMBRANCH, D.INSTRSERIES, D.INSTRNO, H.ADVREFNO, D.INSTRAMOUNT, H.ADVDATE,  (SELECT COUNT (*) FROM REMADVISEHEADER H, REMADVISEDETAIL D WHERE H.BANK = ? AND H.BRANCH = ? AND H.INSTRUMENTCODE = ? AND H.FORM4DATE IS NOT NULL  AND H.ADVICESTATUS = 'A' AND H.BANK = D.BANK AND H.BRANCH = D.BRANCH  AND H.INSTRUMENTCODE = D.INSTRUMENTCODE  AND H.ADVBATCHNO = D.ADVBATCHNO AND H.RECSTATUS = 'E' AND D.RECSTATUS = 'E') COUNT FROM REMADVISEHEADER H, REMADVISEDETAIL D, MASBRANCHMASTER C WHERE H.BANK = ? AND H.BRANCH = ? AND H.INSTRUMENTCODE = ?  AND H.FORM4DATE IS NOT NULL  AND H.ADVICESTATUS = 'A' AND H.BANK = D.BANK AND H.BRANCH = D.BRANCH  AND H.INSTRUMENTCODE = D.INSTRUMENTCODE  AND H.ADVBATCHNO = D.ADVBATCHNO  AND H.RECSTATUS = 'E' AND D.RECSTATUS = 'E'  AND C.MASBANK = H.FROMBANK AND C.MASBRANCH = H.FROMBRANCH  AND C.MEMBERTYPE = 'A'", paramsSelect);
            }
            // COUNT is the subquery total and repeats on every row. It sizes the array built next,
            // so the subquery must keep the same status filter as the outer rows.
            count = this.countRows(count, reconcileDetails, params);
            return this.buildReconciliationInfos(reconcileDetailArray, reconcileDetails, count, params);
        }
        catch (SQLException sqe) {
            throw new DMEjbException(new ExCode("error.fetch.table", params));
        }
    }

    // Reads the total row count that the query returns in its COUNT column
    private int countRows(int count, RowSet reconcileDetails, Object[] params) throws SQLException {
        // On a null or empty row set the incoming count is returned as is. The caller passes 0.
        if (reconcileDetails != null && reconcileDetails.first()) {
            count = reconcileDetails.getInt("COUNT");
        }
        return count;
    }

    private ReconciliationInfo[] buildReconciliationInfos(ReconciliationInfo[] reconcileDetailArray, RowSet reconcileDetails, int count, Object[] params) throws RemoteException, SQLException {
        int index = 0;
        if (reconcileDetails != null && reconcileDetails.first()) {
            // The array length comes from the COUNT column, not from the rows walked. first()
            // proves the set is non-empty and beforeFirst() rewinds so next() starts at row one.
            reconcileDetailArray = new ReconciliationInfo[count];
            reconcileDetails.beforeFirst();
            while (reconcileDetails.next()) {
                reconcileDetailArray[index] = new ReconciliationInfo();
                // A missing statement date falls back to the branch current date held by the new
                // object.
                if (DateUtil.isNull(reconcileDetails.getDate("STATEMENTDATE"))) {
                    reconcileDetailArray[index].setStatementDate(reconcileDetailArray[index].getBranchCurrDate());
                } else {
                    reconcileDetailArray[index].setStatementDate(reconcileDetails.getDate("STATEMENTDATE"));
                }
                reconcileDetailArray[index].setAdvDate(reconcileDetails.getDate("ADVDATE"));
                reconcileDetailArray[index].setFromBank(reconcileDetails.getInt("FROMBANK"));
                reconcileDetailArray[index].setFromBranch(reconcileDetails.getInt("FROMBRANCH"));
                reconcileDetailArray[index].setInstrumentSeries(reconcileDetails.getString("INSTRSERIES"));
                reconcileDetailArray[index].setInstrumentNo(reconcileDetails.getLong("ADVREFNO"));
                reconcileDetailArray[index].setInstrumentAmount(reconcileDetails.getDouble("INSTRAMOUNT"));
                reconcileDetailArray[index].setAdvReferenceNo(reconcileDetails.getString("ADVREFNO"));
                reconcileDetailArray[index].setDetailAdvBatchDate(reconcileDetails.getDate("ADVBATCHDT"));
                reconcileDetailArray[index].setDetailAdvBatchNo(reconcileDetails.getLong("ADVBATCHNO"));
                reconcileDetailArray[index].setDetailBank(reconcileDetails.getString("BANK"));
                reconcileDetailArray[index].setDetailBranch(reconcileDetails.getString("BRANCH"));
                reconcileDetailArray[index].setDetailInstrumentCode(reconcileDetails.getString("INSTRUMENTCODE"));
                reconcileDetailArray[index].setDetailSerialNo(reconcileDetails.getString("SRLNO"));
                reconcileDetailArray[index].setMasBranchName(reconcileDetails.getString("MASBRANCHNAME"));
                ++index;
            }
            reconcileDetails.close();
        }
        // With no rows the array passed in is returned unchanged. The caller passes null, so it
        // gets null rather than an empty array.
        return reconcileDetailArray;
    }

    private void updateRemAdviseStatus(ReconciliationInfo[] reconciliationInfo, String actionType) throws RemoteException {
        if (reconciliationInfo != null && reconciliationInfo.length != 0) {
            // Headers are updated before details, each in its own batch. A null or empty array
            // updates nothing.
            this.updateRemAdviseHeaders(reconciliationInfo, actionType);
            this.updateRemAdviseDetails(reconciliationInfo, actionType);
        }
    }

    private void updateRemAdviseHeaders(ReconciliationInfo[] reconciliationInfo, String actionType) throws RemoteException {
        QueryByExample[] remAdviseHeaderQBE = new QueryByExample[reconciliationInfo.length];
        RemAdviseHeader[] pKeys = new RemAdviseHeader[reconciliationInfo.length];
        RemAdviseHeader[] pUpdate = new RemAdviseHeader[reconciliationInfo.length];
        this.populateHeaderUpdates(reconciliationInfo, remAdviseHeaderQBE, pKeys, pUpdate, actionType);
        try {
            this.getDataMgr().updatePOBatch(pUpdate, remAdviseHeaderQBE);
        }
        catch (SQLException sqe) {
            Object[] params = new Object[]{"REMADVISEHEADER"};
            throw new DMEjbException(new ExCode("error.upd.table", params), sqe);
        }
    }

    private void populateHeaderUpdates(ReconciliationInfo[] reconciliationInfo, QueryByExample[] remAdviseHeaderQBE, RemAdviseHeader[] pKeys, RemAdviseHeader[] pUpdate, String actionType) throws RemoteException {
        for (int i = 0; i < reconciliationInfo.length; ++i) {
            remAdviseHeaderQBE[i] = new QueryByExample();
            // The example object carries the key columns that pick the row to update. Its Class is
            // resolved once and cached in the static field.
            pKeys[i] = (RemAdviseHeader) remAdviseHeaderQBE[i].makeExamplePO(remAdviseHeaderClass == null ? (remAdviseHeaderClass = RemitMgrEJB.classForName("dm.persist.remit.RemAdviseHeader")) : remAdviseHeaderClass);
            java.sql.Date statementDate = reconciliationInfo[i].getStatementDate();
            pKeys[i].setBank(reconciliationInfo[i].getDetailBank());
            pKeys[i].setBranch(reconciliationInfo[i].getDetailBranch());
            pKeys[i].setInstrumentCode(reconciliationInfo[i].getDetailInstrumentCode());
            pKeys[i].setAdvBatchNo(reconciliationInfo[i].getDetailAdvBatchNo());
            pKeys[i].setAdvDate(reconciliationInfo[i].getAdvDate());
            pUpdate[i] = new RemAdviseHeader();
            // Primitives start as null so that only the fields set below take part in the update.
            pUpdate[i].initPrimitivesAsNull();
            // ENTRY sets status 'E', REJECT sets 'N' and AUTHORIZE sets 'A'. Rows in 'E' are
            // listed when flag is false, and rows in null or 'N' when it is true, so ENTRY and
            // REJECT move rows between the two lists.
            if (actionType.equals("ENTRY")) {
                pUpdate[i].setRecStatus("E");
                pUpdate[i].setStatementDate(statementDate);
                continue;
            }
            if (actionType.equals("REJECT")) {
                pUpdate[i].setRecStatus("N");
                // StatementDate is left unset but forced into the update, so the entered date is
                // overwritten instead of kept.
                pUpdate[i].forceUpdate("StatementDate");
                continue;
            }
            // Any other action type leaves this row's update with no fields set, yet it is still
            // sent in the batch.
            if (!actionType.equals("AUTHORIZE")) continue;
            pUpdate[i].setRecStatus("A");
            pUpdate[i].setStatementDate(statementDate);
        }
    }

    private void updateRemAdviseDetails(ReconciliationInfo[] reconciliationInfo, String actionType) throws RemoteException {
        QueryByExample[] remAdviseDetailQBE = new QueryByExample[reconciliationInfo.length];
        RemAdviseDetail[] pKeys = new RemAdviseDetail[reconciliationInfo.length];
        RemAdviseDetail[] pUpdate = new RemAdviseDetail[reconciliationInfo.length];
        this.populateDetailUpdates(reconciliationInfo, remAdviseDetailQBE, pKeys, pUpdate, actionType);
        try {
            this.getDataMgr().updatePOBatch(pUpdate, remAdviseDetailQBE);
        }
        catch (SQLException sqe) {
            Object[] params = new Object[]{"REMADVISEDETAIL"};
            throw new DMEjbException(new ExCode("error.upd.table", params), sqe);
        }
    }

    private void populateDetailUpdates(ReconciliationInfo[] reconciliationInfo, QueryByExample[] remAdviseDetailQBE, RemAdviseDetail[] pKeys, RemAdviseDetail[] pUpdate, String actionType) throws RemoteException {
        for (int i = 0; i < reconciliationInfo.length; ++i) {
            remAdviseDetailQBE[i] = new QueryByExample();
            pKeys[i] = (RemAdviseDetail) remAdviseDetailQBE[i].makeExamplePO(remAdviseDetailClass == null ? (remAdviseDetailClass = RemitMgrEJB.classForName("dm.persist.remit.RemAdviseDetail")) : remAdviseDetailClass);
            java.sql.Date statementDate = reconciliationInfo[i].getStatementDate();
            pKeys[i].setBank(reconciliationInfo[i].getDetailBank());
            pKeys[i].setBranch(reconciliationInfo[i].getDetailBranch());
            pKeys[i].setInstrumentCode(reconciliationInfo[i].getDetailInstrumentCode());
            pKeys[i].setAdvBatchNo(reconciliationInfo[i].getDetailAdvBatchNo());
            pKeys[i].setAdvBatchDate(reconciliationInfo[i].getAdvDate());
            pUpdate[i] = new RemAdviseDetail();
            pUpdate[i].initPrimitivesAsNull();
            if (actionType.equals("ENTRY")) {
                pUpdate[i].setRecStatus("E");
                pUpdate[i].setStatementDate(statementDate);
                continue;
            }
            if (actionType.equals("REJECT")) {
                pUpdate[i].setRecStatus("N");
                pUpdate[i].forceUpdate("StatementDate");
                continue;
            }
            if (!actionType.equals("AUTHORIZE")) continue;
            pUpdate[i].setRecStatus("A");
            pUpdate[i].setStatementDate(statementDate);
        }
    }

    public ReconciliationInfo updateReconciliation(ReconciliationInfo reconcileUpdate) throws RemoteException, SQLException {
        String strLoginBank = reconcileUpdate.getLoginBank();
        String strLoginBranch = reconcileUpdate.getLoginBranch();
        String strLoginInstCode = reconcileUpdate.getInstrCode();
        boolean flag = reconcileUpdate.isFlag();
        ReconciliationInfo[] reconciliationInfo = reconcileUpdate.getReconciliationInfo();
        InRemRegister[] inRemRegister = reconcileUpdate.getInRemRegister();
        String[] str = reconcileUpdate.getCheck();
        String[] newStr = reconcileUpdate.getNewCheck();
        ArrayList<InRemRegister> inArrayList = new ArrayList<InRemRegister>();
        ArrayList<ReconciliationInfo> reconciliationList = new ArrayList<ReconciliationInfo>();
        // newStr holds indexes into the reconciliation rows and str holds indexes into the
        // in-register rows. Each entry must be a decimal integer within its array, or parseInt or
        // the array access throws before anything is written.
        for (int i = 0; i < newStr.length; ++i) {
            reconciliationList.add(reconciliationInfo[Integer.parseInt(newStr[i])]);
        }
        ReconciliationInfo[] recInfoListArr = reconciliationList.toArray(new ReconciliationInfo[0]);
        for (int j = 0; j < str.length; ++j) {
            inArrayList.add(inRemRegister[Integer.parseInt(str[j])]);
        }
        InRemRegister[] inRemInfoListArr = inArrayList.toArray(new InRemRegister[0]);
        // After the chosen rows are marked as entered, the lists are fetched again with the same
        // flag so the caller sees the new state.
        this.updateStatementDate(recInfoListArr, inRemInfoListArr, "ENTRY");
        return this.fetchAimasInstrumentCodeDetails(strLoginBank, strLoginBranch, strLoginInstCode, flag);
    }

    private void updateInRemRegisters(InRemRegister[] inRemRegister, InRemRegister[] pUpdate, QueryByExample[] qbe) throws RemoteException {
        // inRemRegister only decides whether the call is made. The batch written is pUpdate,
        // matched by qbe.
        if (inRemRegister != null && inRemRegister.length != 0) {
            try {
                this.getDataMgr().updatePOBatch(pUpdate, qbe);
            }
            catch (SQLException sqe) {
                Object[] params = new Object[]{"INREMREGISTER"};
                throw new DMEjbException(new ExCode("error.upd.table", params), sqe);
            }
        }
    }

    private RowSet fetchInventoryBookRows(InventoryBook inventoryBook) throws RemoteException {
        RowSet inventoryBookList = null;
        Object[] paramsInventoryBookList = new Object[]{inventoryBook.getBank(), inventoryBook.getBranch(), inventoryBook.getSeries(), inventoryBook.getInstrumentType(), "A"};
        Object[] params = new Object[]{"INVENTORYBOOKWISE"};
        try {
            // This keeps only books with status 'A' and an officer assigned whose STARTNO is not
            // yet used as an instrument number in OUTREMREGISTER, ordered by STARTNO.
            inventoryBookList = this.getDataMgr().getRowSet("SELECT * FROM INVENTORYBOOKWISE I WHERE I.BANK= ? AND I.BRANCH= ?  AND I.SERIES = ? AND I.INSTRUMENTTYPE = ? AND BOOKSTATUS = ? AND OFFICERID IS NOT NULL  AND NOT EXISTS ( SELECT * FROM OUTREMREGISTER O WHERE O.BANK = I.BANK AND O.BRANCH = I.BRANCH  AND O.INSTRUMENTSERIES = I.SERIES AND O.INSTRUMENTNO = I.STARTNO AND  O.INSTRUMENTCODE = I.INSTRUMENTTYPE) ORDER BY I.STARTNO", paramsInventoryBookList);
        }
        catch (SQLException sqe) {
            throw new DMEjbException(new ExCode("error.fetch.table", params));
        }
        return inventoryBookList;
    }

    public Transaction[] doValidation(Transaction[] txDetails, OutRemRegister[] outRemRegister, InventoryBook inventoryBook, String loginModule) throws RemoteException {
        // Each step marks the register entries and then copies its flags onto the matching
        // transactions. The same array is updated in place and returned.
        txDetails = this.markInventoryExceptions(txDetails, outRemRegister, inventoryBook, loginModule);
        txDetails = this.markBankExceptions(txDetails, outRemRegister);
        txDetails = this.markBranchExceptions(txDetails, outRemRegister);
        return txDetails;
    }

    private Transaction[] markInventoryExceptions(Transaction[] transactionDetail, OutRemRegister[] outRemRegister, InventoryBook inventoryBook, String loginModule) throws RemoteException {
        RowSet inventoryBookList;
        long instNo;
        long startNo = 0L;
        long endNo = 0L;
        int flag = 0;
        if (outRemRegister != null && outRemRegister.length > 0) {
            for (int i = 0; i < outRemRegister.length; ++i) {
                flag = 0;
                instNo = outRemRegister[i].getInstrumentNo();
                try {
                    // The same book query runs once per register entry, since inventoryBook does
                    // not change.
                    inventoryBookList = this.fetchInventoryBookRows(inventoryBook);
                    // An instrument is flagged only when at least one free book exists and none of
                    // them starts at its number. With no free books, nothing is flagged.
                    if (inventoryBookList != null && inventoryBookList.first()) {
                        inventoryBookList.beforeFirst();
                        while (inventoryBookList.next()) {
                            if (inventoryBookList.getLong("STARTNO") != instNo) continue;
                            flag = 1;
                            break;
                        }
                        if (flag == 0) {
                            outRemRegister[i].setException(true);
                        }
                    }
                    inventoryBookList.close();
                }
                catch (SQLException sqe) {
                    Object[] params = new Object[]{"INVENTORYBOOKWISE"};
                    throw new DMEjbException(new ExCode("error.fetch.table", params));
                }
            }
        }
        // Unlike the lookup above, this loop needs outRemRegister to be non-null. Register entries
        // match transactions by transaction number. An exception copies the instrument number, and
        // for the DD module also the drawee bank and branch.
        for (int i = 0; i < transactionDetail.length; ++i) {
            for (int j = 0; j < outRemRegister.length; ++j) {
                if (outRemRegister[j].getTransactionNo() == transactionDetail[i].getTransactionNo() && outRemRegister[j].isException()) {
                    transactionDetail[i].setInstException(true);
                    transactionDetail[i].setInstrumentNo(outRemRegister[j].getInstrumentNo());
                    if (loginModule.equalsIgnoreCase("DD")) {
                        transactionDetail[i].setDraweeBank(outRemRegister[j].getDraweeBank());
                        transactionDetail[i].setDraweeBranch(outRemRegister[j].getDraweeBranch());
                        continue;
                    }
                    continue;
                }
                // Without an exception only the instrument number is copied. When several entries
                // match, the last one wins.
                if (outRemRegister[j].getTransactionNo() != transactionDetail[i].getTransactionNo()) continue;
                transactionDetail[i].setInstrumentNo(outRemRegister[j].getInstrumentNo());
            }
        }
        return transactionDetail;
    }

    private Transaction[] markBranchExceptions(Transaction[] transactionDetail, OutRemRegister[] outRemRegister) throws RemoteException {
        RowSet IBRMaster = null;
        if (outRemRegister != null && outRemRegister.length > 0) {
            for (int i = 0; i < outRemRegister.length; ++i) {
                boolean flag = true;
                try {
                    // The drawee branch is matched against IBRNUMERIC within the drawee bank, not
                    // against BRANCH.
                    IBRMaster = this.fetchIbrBranch(outRemRegister[i].getDraweeBank(), outRemRegister[i].getDraweeBranch());
                    // No row set, or an empty one, marks a branch exception.
                    if (IBRMaster == null || !IBRMaster.first()) {
                        flag = false;
                    }
                    if (flag) continue;
                    outRemRegister[i].setBranchException(true);
                }
                catch (SQLException sqe) {
                    Object[] params = new Object[]{"IBRMASTER"};
                    throw new DMEjbException(new ExCode("error.fetch.table", params));
                }
            }
        }
        for (int i = 0; i < transactionDetail.length; ++i) {
            for (int j = 0; j < outRemRegister.length; ++j) {
                // A transaction takes the branch exception of any matching entry, together with
                // that entry's drawee bank and branch.
                if (outRemRegister[j].getTransactionNo() != transactionDetail[i].getTransactionNo() || !outRemRegister[j].isBranchException()) continue;
                transactionDetail[i].setBranchException(true);
                transactionDetail[i].setDraweeBranch(outRemRegister[j].getDraweeBranch());
                transactionDetail[i].setDraweeBank(outRemRegister[j].getDraweeBank());
            }
        }
        return transactionDetail;
    }

    private Transaction[] markBankExceptions(Transaction[] transactionDetail, OutRemRegister[] outRemRegister) throws RemoteException {
        RowSet IBRMaster = null;
        if (outRemRegister != null && outRemRegister.length > 0) {
            for (int i = 0; i < outRemRegister.length; ++i) {
                boolean flag = true;
                try {
                    IBRMaster = this.fetchIbrBankRowSet(outRemRegister[i].getDraweeBank());
                    // No bank master row marks a bank exception.
                    if (IBRMaster == null || !IBRMaster.first()) {
                        flag = false;
                    }
                    if (flag) continue;
                    outRemRegister[i].setBankException(true);
                }
                catch (SQLException sqe) {
                    Object[] params = new Object[]{"IBRMASTER"};
                    throw new DMEjbException(new ExCode("error.fetch.table", params));
                }
            }
        }
        for (int i = 0; i < transactionDetail.length; ++i) {
            for (int j = 0; j < outRemRegister.length; ++j) {
                if (outRemRegister[j].getTransactionNo() != transactionDetail[i].getTransactionNo() || !outRemRegister[j].isBankException()) continue;
                transactionDetail[i].setBankException(true);
                transactionDetail[i].setDraweeBank(outRemRegister[j].getDraweeBank());
                transactionDetail[i].setDraweeBranch(outRemRegister[j].getDraweeBranch());
            }
        }
        return transactionDetail;
    }

    private RowSet fetchIbrBranch(String bank, String branch) throws RemoteException {
        RowSet IBRBranchList = null;
        Object[] params = new Object[]{bank, branch};
        try {
            // The parameters are the bank and then the IBR numeric code. An SQL failure keeps its
            // cause.
            IBRBranchList = this.getDataMgr().getRowSet("SELECT A.IBRALPHA, A.IBRNUMERIC, A.BRANCH, B.BRANCHNAME FROM IBRMASTER A, BRANCHMASTER B WHERE A.BANK = ? AND A.IBRNUMERIC = ? AND A.BANK = B.BANK AND A.BRANCH = B.BRANCH", params);
        }
        catch (SQLException sqe) {
            throw new DMEjbException(new ExCode("error.fetch.table"), sqe);
        }
        return IBRBranchList;
    }


	private RowSet fetchIbrBankRowSet(String aBankCode) throws RemoteException {
		StringBuffer sb = new StringBuffer();

		// Returns an empty row set when the bank has no IBRMASTER entry.
		sb.append("SELECT I.BANK, B.BANKNAME FROM IBRMASTER I, BANKMASTER B ");
		sb.append("WHERE I.BANK= B.BANK");
		sb.append(" AND I.BANK = ? ");

		Object[] params = { aBankCode };

		RowSet ibrBankRowSet = null;
		

		try {
			ibrBankRowSet = getDataMgr().getRowSet(sb.toString(),params);
			return ibrBankRowSet;
		} catch (SQLException ex) {
			throw new DMEjbException(new ExCode("error.fetch.table"), ex);
		} // end of catch

	}

	
	public RemitInstrumentInfo fetchAdviceDetailsForRevalidateDD(RemitInstrumentInfo aRemitInstrumentInfo)
			throws RemoteException {
		RemAdvHistory remAdvHistoryForModify = aRemitInstrumentInfo.getRemAdvHistory();

		 InstrumentType it = fetchInstrumentTypeDetails(remAdvHistoryForModify.getBank(),
         									remAdvHistoryForModify.getInstrumentCode());

		// The instrument type is checked before any advice lookup, so an unknown type fails first.
		if (it == null) {
			Object[] params = { "INSTRUMENTTYPES" };
			throw new DMEjbException(new ExCode("no.recs.in.table", params));
		}

		RemAdvHistory remAdvHistory = fetchRevalidateHistory(remAdvHistoryForModify);
		// The key lookup uses bank, branch, advice date, serial number and batch number taken from
		// the advice row just fetched, not from the caller's input.
		RemAdvHistory remAdvHistoryFromKey = fetchHistoryByKey(remAdvHistory);
		// No history row means no revalidation was ever entered, so it may proceed.
		if (remAdvHistoryFromKey != null)
			checkRevalidationStatus(remAdvHistoryFromKey);
		aRemitInstrumentInfo.setInstrumentType(it);
		aRemitInstrumentInfo.setRemAdvHistory(remAdvHistory);
		return aRemitInstrumentInfo;
	} // end of method

	/**
	* This method returns the advice details for the supplied instrument no from the advice tables
	* @param remAdvHistoryParam a RemAdvHistory object has bank,branch,instrumentcode,instrumentseries,
	* instrumentno,effectivedate 
	* @return remAdvHistory a RemAdvHistory object
	*/

	private RemAdvHistory fetchRevalidateHistory(RemAdvHistory remAdvHistoryParam) throws RemoteException {

		RemAdvHistory remAdvHistory = null;

		StringBuffer query = new StringBuffer();

		query.append("SELECT B.FROMBANK, D.BANKNAME, B.FROMBRANCH, C.BRANCHNAME, B.ADVDATE ");
		query.append(",A.INSTRAMOUNT, A.BENEFICIARY, A.STATUS, B.ADVBATCHNO, B.ADVREFNO,");
		query.append(" B.ADVAMOUNT, A.INSTRUMENTCODE, A.INSTRNO, A.INSTRSERIES, A.SRLNO,B.ADVDATE ");
		query.append("FROM REMADVISEDETAIL A, REMADVISEHEADER B, BRANCHMASTER C, BANKMASTER D ");
		query.append("WHERE A.BANK = ? AND ( A.STATUS NOT IN(?,?)  OR A.STATUS IS NULL ) AND ");
		query.append("A.INSTRUMENTCODE = ? ");
		query.append("AND B.INSTRUMENTCODE = A.INSTRUMENTCODE AND B.BANK = ? AND B.FROMBRANCH != ? ");
		// Placeholders bind in this order: bank, the two excluded statuses, instrument code, bank,
		// branch (as the excluded FROMBRANCH), effective date, instrument number, series, branch
		// (as B.BRANCH). The same branch fills both branch slots, so advices this branch sent
		// itself are never matched.
		query.append("AND B.ENTEREDDATE <= ? AND A.INSTRNO = ? AND A.INSTRSERIES = ? ");
		query.append("AND A.ADVBATCHNO = B.ADVBATCHNO AND C.BANK = B.FROMBANK ");
		query.append("AND C.BRANCH = B.FROMBRANCH AND D.BANK = C.BANK ");
		query.append("AND B.OFFICERID IS NOT NULL ");
		query.append("AND A.ADVBATCHDT = B.ADVDATE AND B.BRANCH = ? ");
		query.append("AND B.BRANCH = A.BRANCH");

		// status "P" (paid) and "C" (cancelled) are excluded
		Object[] parameters = { remAdvHistoryParam.getBank(), "P",
				"C", remAdvHistoryParam.getInstrumentCode(),
				remAdvHistoryParam.getBank(), remAdvHistoryParam.getBranch(), remAdvHistoryParam.getEffectiveDate(),
				new Long(remAdvHistoryParam.getInstrumentNo()), remAdvHistoryParam.getInstrumentSeries(),
				remAdvHistoryParam.getBranch()};

		RowSet revalidateRowSet = null;

			

		try {
			revalidateRowSet = getDataMgr().getRowSet(query.toString(),parameters);

			// No matching unpaid, uncancelled advice is an error, so this method never returns
			// null.
			if (revalidateRowSet == null || revalidateRowSet.first() == false) {
				throw new DMEjbException(new ExCode("advice.details.not.found.or.already.paid/cancelled"));
			} // end of if
			// first() has already moved onto row one, so the cursor is rewound or next() would
			// skip that row.
			revalidateRowSet.beforeFirst();

			// If several advices match, each row overwrites the last and only the final row is
			// returned.
			while (revalidateRowSet.next()) {
				remAdvHistory = new RemAdvHistory(revalidateRowSet);
				remAdvHistory.setBenifitiaryName(revalidateRowSet.getString("BENEFICIARY"));
				remAdvHistory.setBankName(revalidateRowSet.getString("BANKNAME"));
				remAdvHistory.setBranchName(revalidateRowSet.getString("BRANCHNAME"));
			} // end of while
			revalidateRowSet.close();
		} // end of try
		
		
		catch (SQLException ex) {
			Object[] params = { "REMADVISEDETAIL" };
			throw new DMEjbException(new ExCode("error.fetch.table", params), ex);
		} // end of catch

		return remAdvHistory;
	} // end of method

	/**
	 * Status "E" with no officer means an entry awaits authorisation; status "A" with an officer
	 * means revalidation is already done. Any other status passes.
	 */
	private void checkRevalidationStatus(RemAdvHistory remAdvHistoryFromKey) throws RemoteException {
		if (remAdvHistoryFromKey.getStatus().equalsIgnoreCase("E")) {
			if (remAdvHistoryFromKey.getOfficerId() == null
					|| remAdvHistoryFromKey.getOfficerId().trim().equals("")) {
				throw new DMEjbException(new ExCode("revalidation.entry.done.but.pending.for.authorization"));
			}
		} else
			if (remAdvHistoryFromKey.getStatus().equalsIgnoreCase("A")) {
				if (remAdvHistoryFromKey.getOfficerId() != null) {
					throw new DMEjbException(new ExCode("revalidation.entry.already.done.for.this.advice"));
				}
			}

	}

	/**
	* This method returns the revalidate entry from RemAdvHistory for the supplied advice keys.
	* @param remAdvHistoryParam a RemAdvHistory object has bank,branch,advdate,serialno,advbatchno 
	* @return remAdvHistoryReturn a RemAdvHistory object
	*/

	private RemAdvHistory fetchHistoryByKey(RemAdvHistory remAdvHistoryParam) throws RemoteException {

		QueryByExample qbe = new QueryByExample();

		RemAdvHistory remAdvHistoryExample = (RemAdvHistory) qbe.makeExamplePO(
					(cachedClassUpper == null)
						? (cachedClassUpper =
							classForName("dm.persist.remit.RemAdvHistory"))
						: cachedClassUpper);

		remAdvHistoryExample.setBank(remAdvHistoryParam.getBank());
		remAdvHistoryExample.setBranch(remAdvHistoryParam.getBranch());

		remAdvHistoryExample.setAdvDate(remAdvHistoryParam.getAdvDate());
		remAdvHistoryExample.setSerialNo(remAdvHistoryParam.getSerialNo());
		remAdvHistoryExample.setAdvBatchNo(remAdvHistoryParam.getAdvBatchNo());

		try {
			return (RemAdvHistory) getDataMgr().getPO(qbe);
		}
		 catch (SQLException se) {
			Object[] params = { "REMADVHISTORY" };
			throw new DMEjbException(new ExCode("error.fetch.table", params), se);
		} // end of catch
		

	} // end of method

	public void insertRevalidateAdviceEntry(RemAdvHistory aRemAdvHistory) throws RemoteException {

		try {
			getDataMgr().insertPO(aRemAdvHistory);
		} catch (SQLException e) {
			Object[] params = { "REMADVHISTORY" };
			throw new DMEjbException(new ExCode("error.ins.table", params), e);

		}
		
	} // end of method

	/**
	* This method returns the revalidate details for the supplied instrument no from remAdvHistory which is in pending mode 
	* @param aRemitInstrumentInfo a RemitInstrumentInfo object whose RemAdvHistory has bank,branch,instrumentcode,
	* instrumentseries,instrumentno,advbatchno 
	* @return a RemitInstrumentInfo object
	*/
	public RemitInstrumentInfo fetchRevalidateAdviceDetailsForAuth(RemitInstrumentInfo aRemitInstrumentInfo)
			throws RemoteException {
		// A null result means no entry with status "E" exists for these keys.
		RemAdvHistory remAdvHistory = fetchPendingHistory(aRemitInstrumentInfo.getRemAdvHistory());
		if (remAdvHistory == null) {
			throw new DMEjbException(new ExCode("no.instrument.pending.for.inward.payment"));
		} // end of if
		RemAdviseDetail remAdviseDetails = fetchAdviseDetailBeneficiary(aRemitInstrumentInfo.getRemAdvHistory());

		aRemitInstrumentInfo.setRemAdvHistory(remAdvHistory);
		aRemitInstrumentInfo.setRemAdviseDetails(remAdviseDetails);

		InstrumentType it = fetchInstrumentType(aRemitInstrumentInfo.getBankCode(), remAdvHistory.getInstrumentCode());

		// An instrument type that does not allow inward remittance is reported as if no type row
		// exists.
		if (! it.isInwardRemitAllowed()) {
			Object[] params = { "INSTRUMENTTYPES" };
			throw new DMEjbException(new ExCode("no.recs.in.table", params));
		} // end of if

		return aRemitInstrumentInfo;
	} // end of method

	private RemAdvHistory fetchPendingHistory(RemAdvHistory remAdvHistoryParam) throws RemoteException {
		QueryByExample qbe = new QueryByExample();

		RemAdvHistory remAdvHistoryExample = (RemAdvHistory) qbe.makeExamplePO(
					(cachedClassUpper == null)
						? (cachedClassUpper =
							classForName("dm.persist.remit.RemAdvHistory"))
						: cachedClassUpper);

		remAdvHistoryExample.setBank(remAdvHistoryParam.getBank());
		remAdvHistoryExample.setBranch(remAdvHistoryParam.getBranch());
		remAdvHistoryExample.setInstrumentCode(remAdvHistoryParam.getInstrumentCode());
		remAdvHistoryExample.setInstrumentSeries(remAdvHistoryParam.getInstrumentSeries());
		remAdvHistoryExample.setInstrumentNo(remAdvHistoryParam.getInstrumentNo());

		remAdvHistoryExample.setAdvBatchNo(remAdvHistoryParam.getAdvBatchNo());
		// Status "E" selects only entries that have been entered and not yet authorised.
		remAdvHistoryExample.setStatus("E");

		try {
			return (RemAdvHistory) getDataMgr().getPO(qbe);
		} catch (SQLException se) {
			Object[] params = { "REMADVHISTORY" };
			throw new DMEjbException(new ExCode("error.fetch.table", params), se);
		} // end of catch
		

	} // end of method
	/**
	* This method returns the beneficiary details for the supplied instrument no from RemAdviseDetail
	* @param remAdvHistoryParam a RemAdvHistory object has bank,branch,instrumentcode,instrumentseries,
	* instrumentno,advbatchno
	* @return remAdviseDetail a RemAdviseDetail object
	*/

	private RemAdviseDetail fetchAdviseDetailBeneficiary(RemAdvHistory remAdvHistoryParam) throws RemoteException {
		QueryByExample qbe = new QueryByExample();

		remAdviseDetailClass =
			(remAdviseDetailClass == null)
				? (remAdviseDetailClass =
					classForName("dm.persist.remit.RemAdviseDetail"))
				: remAdviseDetailClass;

		RemAdviseDetail remAdviseDetailParam = (RemAdviseDetail) qbe.makeExamplePO(remAdviseDetailClass);

		RemAdviseDetail remAdviseDetailFromFields = new RemAdviseDetail();

		remAdviseDetailParam.setBank(remAdvHistoryParam.getBank());
		remAdviseDetailParam.setBranch(remAdvHistoryParam.getBranch());
		remAdviseDetailParam.setInstrumentCode(remAdvHistoryParam.getInstrumentCode());
		remAdviseDetailParam.setInstrumentSeries(remAdvHistoryParam.getInstrumentSeries());
		remAdviseDetailParam.setInstrumentNo(remAdvHistoryParam.getInstrumentNo());

		remAdviseDetailParam.setAdvBatchNo(remAdvHistoryParam.getAdvBatchNo());

		// Only the beneficiary column is selected, so other fields of the returned detail are not
		// read from the table.
		qbe.setSelectFields(new String[] { remAdviseDetailFromFields.getDbColumnFor("Beneficiary") });

		try {
			return (RemAdviseDetail) getDataMgr().getPO(qbe);
		} catch (SQLException se) {
			Object[] params = { "REMADVISEDETAIL" };
			throw new DMEjbException(new ExCode("error.fetch.table", params), se);
		} // end of catch

	} // end of method

	public void doRevalidateAdviceAuthReject(RemAdvHistory remAdvHistory, int actionType) throws RemoteException {
		// 11 = reject
		if (actionType == 11) {
			deleteRemAdvHistory(remAdvHistory);
		} // end of if

		// 10 = authorise
		if (actionType == 10) {
			updateRemAdvHistoryOfficer(remAdvHistory);
			updateRemAdviseHeaderOfficer(remAdvHistory);
			updateRemAdviseDetailBatchDate(remAdvHistory);
		} // end of if

	
	} // end of method

	private void deleteRemAdvHistory(RemAdvHistory remAdvHistory) throws RemoteException {
		QueryByExample qbe = new QueryByExample();

		RemAdvHistory remAdvHistoryExample = (RemAdvHistory) qbe.makeExamplePO(
					(cachedClassUpper == null)
						? (cachedClassUpper =
							classForName("dm.persist.remit.RemAdvHistory"))
						: cachedClassUpper);

		remAdvHistoryExample.setBank(remAdvHistory.getBank());
		remAdvHistoryExample.setBranch(remAdvHistory.getBranch());
		remAdvHistoryExample.setInstrumentCode(remAdvHistory.getInstrumentCode());
		remAdvHistoryExample.setInstrumentSeries(remAdvHistory.getInstrumentSeries());
		remAdvHistoryExample.setInstrumentNo(remAdvHistory.getInstrumentNo());
		remAdvHistoryExample.setAdvBatchNo(remAdvHistory.getAdvBatchNo());

		// Deletes every history entry matching the instrument and batch keys, whatever its advice
		// date or serial number.
		try {
			getDataMgr().deletePO(qbe);
		} catch (SQLException ex) {
			Object[] params = { "REMADVHISTORY" };
			throw new DMEjbException(new ExCode("error.del.table", params), ex);
		}

	
	}

	private void updateRemAdvHistoryOfficer(RemAdvHistory remAdvHistory) throws RemoteException {
		QueryByExample qbe = new QueryByExample();

		RemAdvHistory remAdvHistoryExample = (RemAdvHistory) qbe.makeExamplePO(cachedClassUpper == null ? (cachedClassUpper = classForName(
		"dm.persist.remit.RemAdvHistory")) : cachedClassUpper);
		remAdvHistoryExample.setBank(remAdvHistory.getBank());
		remAdvHistoryExample.setBranch(remAdvHistory.getBranch());
		remAdvHistoryExample.setInstrumentCode(remAdvHistory.getInstrumentCode());
		remAdvHistoryExample.setInstrumentSeries(remAdvHistory.getInstrumentSeries());
		remAdvHistoryExample.setInstrumentNo(remAdvHistory.getInstrumentNo());
		remAdvHistoryExample.setAdvBatchNo(remAdvHistory.getAdvBatchNo());

		RemAdvHistory updateRemAdvHistory = new RemAdvHistory();
		// Primitive fields are nulled first, so only the officer and status set below are meant to
		// be written.
		updateRemAdvHistory.initPrimitivesAsNull();
		updateRemAdvHistory.setOfficerId(remAdvHistory.getUserId());
		updateRemAdvHistory.setStatus("A");

		try {
			getDataMgr().updatePO(updateRemAdvHistory, qbe);
		} catch (SQLException e) {
			Object[] params = { "REMADVHISTORY" };
			throw new DMEjbException(new ExCode("error.upd.table", params), e);
		}

	}

	private void updateRemAdviseHeaderOfficer(RemAdvHistory remAdvHistory) throws RemoteException {
		QueryByExample qbe = new QueryByExample();

		remAdviseHeaderClass =
			(remAdviseHeaderClass == null)
				? (remAdviseHeaderClass =
					classForName("dm.persist.remit.RemAdviseHeader"))
				: remAdviseHeaderClass;

		RemAdviseHeader remAdviseHeaderParam = (RemAdviseHeader) qbe.makeExamplePO(remAdviseHeaderClass);

		AppParams.getBranchParam(remAdvHistory.getBank(), remAdvHistory.getBranch()).getCurrentDay();
		remAdviseHeaderParam.setBank(remAdvHistory.getBank());
		remAdviseHeaderParam.setBranch(remAdvHistory.getBranch());

		remAdviseHeaderParam.setAdvBatchNo(remAdvHistory.getAdvBatchNo());
		remAdviseHeaderParam.setAdvDate(remAdvHistory.getAdvDate());

		RemAdviseHeader remAdviseHeaderFromFields = new RemAdviseHeader();
		// Primitives are nulled so only the officer and advice date set below are meant to be
		// written.
		remAdviseHeaderFromFields.initPrimitivesAsNull();
		remAdviseHeaderFromFields.setOfficerId(remAdvHistory.getUserId());
		// Rows are matched on the old advice date from the history and moved to the effective
		// date. For example, an advice dated the 1st, revalidated with effective date the 20th,
		// ends up dated the 20th.
		remAdviseHeaderFromFields.setAdvDate(remAdvHistory.getEffectiveDate());

		String[] field = new String[] { "AdvDate" };

		try {
			getDataMgr().updatePO(remAdviseHeaderFromFields, qbe, field);
		}
		 catch (SQLException e) {
			Object[] params = { "REMADVISEHEADER" };
			throw new DMEjbException(new ExCode("error.upd.table", params), e);
		} // end of catch
		

	} // end of method

	private void updateRemAdviseDetailBatchDate(RemAdvHistory remAdvHistory) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		remAdviseDetailClass =
			(remAdviseDetailClass == null)
				? (remAdviseDetailClass =
					classForName("dm.persist.remit.RemAdviseDetail"))
				: remAdviseDetailClass;
		RemAdviseDetail remAdviseDetailParam = (RemAdviseDetail) qbe.makeExamplePO(remAdviseDetailClass);
		remAdviseDetailParam.setBank(remAdvHistory.getBank());
		remAdviseDetailParam.setBranch(remAdvHistory.getBranch());

		remAdviseDetailParam.setAdvBatchNo(remAdvHistory.getAdvBatchNo());
		remAdviseDetailParam.setAdvBatchDate(remAdvHistory.getAdvDate());

		remAdviseDetailParam.setSerialNo(remAdvHistory.getSerialNo());

		RemAdviseDetail remAdviseDetailFromFields = new RemAdviseDetail();

		// Primitives are nulled so only the instrument code and batch date set below are meant to
		// be written.
		remAdviseDetailFromFields.initPrimitivesAsNull();
		remAdviseDetailFromFields.setInstrumentCode(remAdvHistory.getInstrumentCode());

		// Rows are matched on AdvBatchDate equal to the old advice date, then moved to the
		// effective date, in step with the header.
		remAdviseDetailFromFields.setAdvBatchDate(remAdvHistory.getEffectiveDate());

		String[] field = new String[] { "AdvBatchDate" };

		try {
			getDataMgr().updatePO(remAdviseDetailFromFields, qbe, field);
		}
		 catch (SQLException e) {
			Object[] params = { "REMADVISEDETAIL" };
			throw new DMEjbException(new ExCode("error.upd.table", params), e);
		} // end of catch
		

	} // end of method

	private Voucher[] assignRemoteTxnIds(Voucher[] vouchers, String remoteBranchCode) throws RemoteException {
		// Precondition: at least one voucher, since bank and branch come from the first.
		String branchCode = vouchers[0].getBranchCode();
		long seqNo = getMainMgr().getNextSequenceNumber("O", vouchers[0].getBankCode(),
					 branchCode);

		// The id is the branch code followed directly by the sequence number, with no padding. For
		// example, branch "0012" and sequence 345 give "0012345". Every voucher in the call shares
		// this one id.
		String remoteTransId = new StringBuffer().append(branchCode).append(String.valueOf(seqNo)).toString();
		for (int index = 0; index < vouchers.length; index++) {
			// TRCR lines point at the remote branch; all other lines point back at the originating
			// branch.
			if (vouchers[index].getTxnIndicatorString().equalsIgnoreCase("TRCR")) {
				vouchers[index].setRemoteBranch(remoteBranchCode);
			} // end of if
			else {
				vouchers[index].setRemoteBranch(branchCode);
			} // end of else
			vouchers[index].setRemoteTxnId(remoteTransId);
		} // end of for

		return vouchers;
	} // end of method

	/**
	 * If any link carries a positive charge, the whole array is saved, zero-charge links included.
	 * An empty array saves nothing.
	 */
	private void saveChargeLinksIfAny(InstrumentChargeTxnLink aICTLinks[]) throws RemoteException {
		boolean chargeExists = false;
		for (int index = 0; index < aICTLinks.length; index++) {
			if (aICTLinks[index].getChargeAmount() > 0) {
				chargeExists = true;
				break;
			}
		}
		if (chargeExists)
			saveInstrumentChargeTxns(aICTLinks);
	} // end of method

	/**
	 * In mode "P" a null status or "A" means already paid and throws. Otherwise it returns true
	 * and never returns false.
	 */
	private boolean checkNotAlreadyPaid(String paymentMode, InRemRegister inRemRegister) throws DMEjbException {
		if (inRemRegister.getInstrumentStatus() == null) {
			if (paymentMode.equalsIgnoreCase("P"))
				throw new DMEjbException(new ExCode("instrument.entry.already.paid"));
		} else if (paymentMode.equalsIgnoreCase("P")
				&& inRemRegister.getInstrumentStatus().equalsIgnoreCase("A"))
			throw new DMEjbException(new ExCode("instrument.entry.already.paid"));
		return true;
	} // end of method

	private InRemRegister fetchInstrumentStatusForPayment(String bankCode,
														  String branchCode,
														  String instrumentCode,
														  String instrumentSeries,
														  long instrumentNo) throws RemoteException {
		StringBuffer query = new StringBuffer();
		RowSet instrumentStatusRowSet = null;
		InRemRegister iRem = new InRemRegister();

		//	inward payment query
		query.append("SELECT A.INSTRUMENTSTATUS ");
		query.append("FROM INREMREGISTER A, OUTREMREGISTER B ");
		query.append("WHERE A.BANK = ? AND  A.BRANCH = ? ");
	

		query.append("AND A.INSTRUMENTNO = ? ");
		query.append("AND A.INSTRUMENTSERIES = ? ");
		query.append("AND A.INSTRUMENTCODE =  ? ");
		query.append("AND A.PAYMENTDATE = B.PAIDDATE AND A.INSTRUMENTAMT = B.INSTRUMENTAMT AND A.BANK =  ");
		query.append("B.BANK AND A.BRANCH = B.BRANCH AND A.INSTRUMENTCODE = B.INSTRUMENTCODE AND A.INSTRUMENTNO");
		query.append(" =  B.INSTRUMENTNO AND A.DTOFISSUE = B.DTOFISSUE");


		try {
			// Order matches the placeholders: bank, branch, instrument number, series, code.
			Object[] params = { bankCode, branchCode, new Long(instrumentNo), instrumentSeries, instrumentCode };

			instrumentStatusRowSet = getDataMgr().getRowSet(query.toString(),params);

			if (instrumentStatusRowSet != null && instrumentStatusRowSet.first() != false) {
				instrumentStatusRowSet.beforeFirst();
				instrumentStatusRowSet.first();
				iRem.setInstrumentStatus(instrumentStatusRowSet.getString("INSTRUMENTSTATUS"));

				instrumentStatusRowSet.close();
			} // end of if

		
		} // end of try
		 catch (SQLException ex) {
			Object[] params1 = { "INWARDBATCHDETAIL" };
			throw new DMEjbException(new ExCode("error.fetch.table", params1), ex);
		} // end of catch
		

		// Never null: with no matching row the status stays null, which checkNotAlreadyPaid treats
		// as already paid in mode "P".
		return iRem;

	}private void deleteVoucherHeaderByBatch(String aBankCode,
			  String aBranchCode,
			  Date aEffectiveDt,
			  long aBatchNo) throws RemoteException {
QueryByExample qbe = new QueryByExample();
voucherHeaderClass =
voucherHeaderClass == null
  ? (voucherHeaderClass = classForName("dm.persist.trans.VoucherHeader"))
  : voucherHeaderClass;
VoucherHeader voucherHeader = (VoucherHeader) qbe.makeExamplePO(voucherHeaderClass);

voucherHeader.setBank(aBankCode);
voucherHeader.setBranch(aBranchCode);
voucherHeader.setEffectiveDate(aEffectiveDt);
voucherHeader.setCashBatchNo(aBatchNo);

try {
getDataMgr().deletePO(qbe);
} catch (SQLException e) {
Object[] params = { "VOUCHERHEADER" };
throw new DMEjbException(new ExCode("error.del.table", params), e);
}

}

public InstrumentType fetchInstType(String aBankCode, String aInstrumentCode) throws RemoteException {
QueryByExample qbe = new QueryByExample();

instrumentTypeClass =
(instrumentTypeClass == null)
? (instrumentTypeClass =
classForName("dm.persist.remit.InstrumentType"))
: instrumentTypeClass;

InstrumentType instrumentType = null;
instrumentType = (InstrumentType) qbe.makeExamplePO(instrumentTypeClass);

instrumentType.setBank(aBankCode);
instrumentType.setInstrumentCode(aInstrumentCode);

try {
return (InstrumentType) getDataMgr().getPO(qbe);
} catch (SQLException se) {
Object[] params = { "INSTRUMENTTYPES" };
throw new DMEjbException(new ExCode("error.fetch.table", params));
} // end of catch
} // end of method

public static Class classForName(String className) {
try {
// The checked exception becomes an Error, so callers need no catch; a missing persistence class is
// fatal.
return Class.forName(className);
} catch (ClassNotFoundException ex) {
throw new NoClassDefFoundError(ex.getMessage());
 } // end of catch
 
}

	public static Class cachedClassUpper = null;
    // class
    
	
	}
