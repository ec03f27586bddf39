package dm.bean.remit;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.common.AuditTrail;
import dm.persist.remit.InRemRegister;
import dm.persist.remit.InstrumentChargeTxnLink;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.LostInstrument;
import dm.persist.remit.OutRemHistory;
import dm.persist.remit.OutRemRegister;
import dm.persist.remit.RemitInstrumentInfo;
import dm.persist.remit.TCGCInventory;
import dm.persist.remit.TCGCIssueDetails;
import dm.persist.remit.TCGCPurchaseHeader;
import dm.persist.trans.TransferDetail;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.sql.Types;

/**
 * Persistence entry point for remittance registers: outward and inward instrument registers, lost
 * instruments, instrument types and the TC/GC issue batch screens. Each lookup fails with a
 * DMEjbException carrying a message key rather than returning partial data, unless its comment
 * says otherwise.
 */
public class RemitMgrEJB extends DMBean
{
    
    /*
     * Cached Class objects of the persistent types, resolved lazily by name
     */

	public static Class instrumentTypeClass;

    /**
     * Like the other Class fields here, set on first use by the "field == null ? (field =
     * classForName(...)) : field" idiom and reused afterwards.
     */
    public static Class outRemRegisterClass;

	public static Class inRemRegisterClass;

	public static Class cachedPoClass;

	public static Class outRemHistoryClass;

	public static Class cachedEntityClass;

	public static Class lostInstrumentClass;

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
		instruments = fetchLostInstrumentByStatus(
			input.getBank(), null, null, 
			input.getInstrumentNo(), "S");
		if (instruments == null) 
		{
			Object[] params = { String.valueOf(input.getInstrumentNo()) } ;
			throw new DMEjbException(new ExCode("invalid.instrument.no", params));
		}
		instruments = fetchLostInstrumentByStatus(
			input.getBank(), null, input.getInstrumentSeries(), 
			input.getInstrumentNo(), "S");
		if (instruments == null) 
		{
			Object[] params = { input.getInstrumentSeries() } ;
			throw new DMEjbException(new ExCode("invalid.instru.series", params));
		}
		instruments = fetchLostInstrumentByStatus(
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
		qbe.addRestriction("PaidDate", 10);
		qbe.addRestriction("DebitReceiveStatus", 10);
		// The status value is a pre-quoted list used with restriction 0, matching either 'I' or
		// 'D'. The quotes must stay.
		outRemRegisterEx.setInstrumentStatus("'I','D'");
		qbe.addRestriction("InstrumentStatus", 0);	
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
		qbe.addRestriction("PaidDate", 10);
		qbe.addRestriction("DebitReceiveStatus", 10);
		outRemRegisterEx.setInstrumentStatus("'I','D'");
		qbe.addRestriction("InstrumentStatus", 0);	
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
  OutRemRegister outRemRegister =fetchOutRemRegisterForAuth(bank,branch,regSno,paymentCode);
  // Creator against authoriser is checked only when action is "A", ignoring case.
  if(action.equalsIgnoreCase("A"))
  {
	  getMainMgr().isCreatorAuthoriserSame(outRemRegister.getBank(),outRemRegister.getBranch(),outRemRegister.getUserId(),userCode);
  }

  InstrumentChargeTxnLink[] instrumentChargeTxnLink = fetchInstrumentChargeTxnLinks2(bank,branch,outRemRegister.getTransactionNo());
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
	TransferDetail[] transferDetails =fetchTransferDetails2(bank,branch,purchaseHeaderNo);
	RemitInstrumentInfo remitInstrumentInfo = new RemitInstrumentInfo();
	remitInstrumentInfo.setTCGCInventory(tcgcInventorys);
	remitInstrumentInfo.setTCGCPurchaseHeader(tcgcPurchaseHeader);
	remitInstrumentInfo.setTCGCIssueDetails(tcgcIssueDetails);
	remitInstrumentInfo.setTransferDetails(transferDetails);


	return remitInstrumentInfo;
}

}
