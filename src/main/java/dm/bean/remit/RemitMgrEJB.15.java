package dm.bean.remit;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.bean.utils.WhereCondition;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.common.GlobalCharge;
import dm.persist.common.IBRMaster;
import dm.persist.common.RangeConstraints;
import dm.persist.remit.InstrumentChargeTxnLink;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.OutRemHistory;
import dm.persist.remit.OutRemRegister;
import dm.persist.remit.RemitCancelInfo;
import dm.persist.remit.RemitSerialBranchWise;
import dm.persist.trans.Transaction;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import javax.sql.RowSet;

/**
 * This EJB handles operations for remittance instruments (both
 * inward and outward).
 */
public class RemitMgrEJB extends DMBean {

    /*
     * Cached instances of <code>Class</code> meta information for
     * persistent classes, loaded lazily by name.
     */
    public static Class instrumentTypeClass;

    /**
     * Cached instance of <code>Class</code> meta information for
     * class <code>OutRemRegister</code>.
     */
    public static Class outRemRegisterClass;

    public static Class inRemRegisterClass;

    /**
     * Cached instance of <code>Class</code> meta information for
     * class <code>InstrumentChargeTxnLink</code>.
     */
    public static Class instrumentChargeTxnLinkClass;

    public static Class instrumentTypeClass2;

    public static Class outRemAIMasClass;

    public static Class cachedClassG;

    /**
     * Cached instance of <code>Class</code> meta information for
     * class <code>OutRemHistory</code>.
     */
    public static Class outRemHistoryClass;

    public static Class cachedClassI;

    /**
     * Cached instance of <code>Class</code> meta information for
     * class <code>RemitSerialBranchWise</code>.
     */
    public static Class remitSerialBranchWiseClass;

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
        qbe.addRestriction("OfficerId", 10);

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
        validateInstrumentNumber(pHR.getBank(), pHR.getBranch(), pHR.getInstrumentCode(), pHR.getInstrumentSeries(), pHR.getInstrumentNo());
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

}
