package dm.bean.remit;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.common.BranchMaster;
import dm.persist.common.Currency;
import dm.persist.common.ExchangeRate;
import dm.persist.common.IBRMaster;
import dm.persist.common.MASBranchMaster;
import dm.persist.remit.ForeignExchangePurposeCode;
import dm.persist.remit.InRemRegister;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.OutRemRegister;
import dm.persist.remit.RemAdviseDetail;
import dm.persist.remit.RemitInstrumentInfo;

import java.rmi.RemoteException;
import java.sql.SQLException;
import javax.sql.RowSet;

/**
 * This is the session fascade bean class for use by business code to access
 * an instance of the class dm.bean.remit.RemitMgrEJB. A Remit Manager
 * component provides a set of business methods for using the remittance
 * functionality.
 */
public class RemitMgrEJB extends DMBean {

	/**
	 * Each Class field used below is loaded by name the first time it is needed and reused on
	 * later calls.
	 */
	public static Class instrumentTypeClass;
	public static Class outRemRegisterClass;
	public static Class inRemRegisterClass;
	public static Class instrumentChargeTxnLinkClass;
	public static Class instrumentTypeClass2;
	public static Class outRemAIMasClass;
	public static Class cachedClassG;
	public static Class outRemHistoryClass;
	public static Class cachedClassI;
	public static Class cachedClassJ;
	public static Class masBranchMasterClass;
	public static Class remAdviseDetailClass;
	public static Class cachedClassS;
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
            InRemRegister inRemRegister = fetchInRemRegisterByKey(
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
                    validateInRemRegisterStatus(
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
        InRemRegister[] inRemRegisters = (InRemRegister[])(fetchInRemRegisters(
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
            checkInstrumentNotCancelled(remitInstrumentInfo.getOutRemRegister());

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

}
