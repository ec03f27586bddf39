package dm.bean.remit;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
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

/**
 * Session bean for outward and inward remittance registers, instrument cancellation,
 * reconciliation and TCGC schedules.
 */
public class RemitMgrEJB extends DMBean {

	// Lazily resolved persistent-object classes used for query-by-example
	public static Class instrumentTypeClass;
	public static Class outRemRegisterClass;
	public static Class inRemRegisterClass;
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
		
		// Reconciliation infos are validated before any register update is built.
		checkReconInfos(reconInfoArr,mode);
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
		updateRegisters(oldRegisters, newRegisters, qbeArr);
    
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
			txnNoArray = (Integer[]) txnNoList.toArray(new Integer[0]);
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
				applyCancelRecon(remitCancelInfo, mode);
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

	private boolean checkKey(String instrStatus) throws DMEjbException {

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
		rowSet = getDataMgr().getRowSet(query, (Object[]) args);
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
    
	
	}
