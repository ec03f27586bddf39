package dm.bean.mmaint;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.GeneralLedger;
import dm.persist.bills.BillsCharge;
import dm.persist.bills.BillsParameter;
import dm.persist.bills.BillsSchemeParam;
import dm.persist.common.AuditTrail;
import dm.persist.common.BranchParam;
import dm.persist.common.Charge;
import dm.persist.common.Currency;
import dm.persist.common.Module;
import dm.persist.remit.InstrumentType;
import dm.persist.trans.InstrumentTypeServiceBranch;
import dm.persist.trans.Token;
import dm.persist.trans.UserWiseToken;
import java.rmi.RemoteException;
import java.sql.SQLException;

/**
 * Maintenance operations for bills parameters, general ledgers, instrument type service branches
 * and tokens. Rule failures raise DMEjbException with a message key, and SQL errors are wrapped
 * with the table name where one is given.
 */
public class MMaintMgrEJB extends DMBean {

    /**
     * Class objects for the persistence types. Each is loaded by name the first time a method
     * needs it and reused afterwards; being static, they are shared by all instances.
     */
    public static Class cachedClassA;
    public static Class cachedClassB;
    public static Class booleanClass;
    public static Class cachedClassD;
    public static Class cachedClassE;
    public static Class cachedClassF;
    public static Class cachedClassG;
    public static Class cachedClassI;
    public static Class billsParameterClass;
    public static Class billsSchemeParamClass;
    public static Class chargeClass;
    public static Class billsChargeClass;
    public static Class currencyClass;
    public static Class GeneralLedgerClass;
    public static Class branchParamClass;
    public static Class instrumentTypeSBClass;
    public static Class tokenClass;
    public static Class userWiseTokenClass;

    /* BILLS PARAMETER SCHEME */
    private boolean checkBillsChargesExist(String bankCode,
                                                  String branchCode) throws RemoteException {
        // Passes if at least one bills charge exists for the bank and branch, whatever its cheque
        // type or scheme.
        int count = 0;
        QueryByExample qbe = new QueryByExample();
        BillsCharge billsCharge =
            (BillsCharge) qbe.makeExamplePO(billsChargeClass == null ?
                                                   (billsChargeClass =
                                                            loadClassByName("dm.persist.bills.BillsCharge")) :
                                                   billsChargeClass);
        billsCharge.setBank(bankCode);
        billsCharge.setBranch(branchCode);
        try {
            count = this.getDataMgr().getCountRows(qbe);
        } catch (SQLException ex) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                                                    new Object[] {
                                                    "BILLSCHARGES" }),
                                     ex);
        }
        // Never returns false: when the branch has no bills charges, this throws instead.
        if (count == 0)
            throw new DMEjbException(new ExCode("define.bills.parameter.along.with.bills.charges.then.use.option"));
        return true;
    }

    private void validateBillsParameter(String bankCode, String branchCode,
                                        String billsChequeType) throws RemoteException {
        // The cheque type must exist in BILLSPARAMETER for this bank and branch.
        int count = 0;
        QueryByExample qbe = new QueryByExample();
        BillsParameter billsParameter =
            (BillsParameter) qbe.makeExamplePO(billsParameterClass == null ?
                                                      (billsParameterClass =
                                                               loadClassByName("dm.persist.bills.BillsParameter")) :
                                                      billsParameterClass);
        billsParameter.setBank(bankCode);
        billsParameter.setBranch(branchCode);
        billsParameter.setBillChequeType(billsChequeType);
        try {
            count = this.getDataMgr().getCountRows(qbe);
        } catch (SQLException ex) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                                                    new Object[] {
                                                    "BILLSPARAMETER" }),
                                     ex);
        }
        if (count == 0)
            throw new DMEjbException(new ExCode("invalid.bill.cheque.type"));


    }

    private void validateBillsScheme(String bankCode, String branchCode,
                                     String billsChequeType,
                                     String billsScheme) throws RemoteException {
        // The scheme must be defined under the given cheque type; the same scheme code under
        // another cheque type does not count.
        int count = 0;
        QueryByExample qbe = new QueryByExample();
        BillsSchemeParam billsSchemeParam =
            (BillsSchemeParam) qbe.makeExamplePO(billsSchemeParamClass == null ?
                                                        (billsSchemeParamClass =
                                                                 loadClassByName("dm.persist.bills.BillsSchemeParam")) :
                                                        billsSchemeParamClass);
        billsSchemeParam.setBank(bankCode);
        billsSchemeParam.setBranch(branchCode);
        billsSchemeParam.setBillChequeType(billsChequeType);
        billsSchemeParam.setBillScheme(billsScheme);
        try {
            count = this.getDataMgr().getCountRows(qbe);
        } catch (SQLException ex) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                                                    new Object[] {
                                                    "BILLSSCHEMEPARA" }),
                                     ex);
        }
        if (count == 0)
            throw new DMEjbException(new ExCode("invalid.bill.scheme"));
    }

    private void validateBillsChargeCode(String bankCode, String branchCode,
                                         String billsChequeType,
                                         String billsScheme,
                                         String billsChargeCode) throws RemoteException {
        // The charge code must exist for this exact cheque type and scheme in BILLSCHARGES.
        // validateChargeCode checks the general charge master instead.
        int count = 0;
        QueryByExample qbe = new QueryByExample();
        BillsCharge billsCharge =
            (BillsCharge) qbe.makeExamplePO(billsChargeClass == null ?
                                                   (billsChargeClass =
                                                            loadClassByName("dm.persist.bills.BillsCharge")) :
                                                   billsChargeClass);
        billsCharge.setBank(bankCode);
        billsCharge.setBranch(branchCode);
        billsCharge.setBillChequeType(billsChequeType);
        billsCharge.setBillScheme(billsScheme);
        billsCharge.setChargeCode(billsChargeCode);
        try {
            count = this.getDataMgr().getCountRows(qbe);
        } catch (SQLException ex) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                                                    new Object[] {
                                                    "BILLSCHARGES" }),
                                     ex);
        }
        if (count == 0)
            throw new DMEjbException(new ExCode("invalid.bills.charge.code"));
    }

    private void validateChargeCode(String bankCode, String branchCode,
                                    String chargeCode) throws RemoteException {
        // Checks the general charge master for this bank and branch, without regard to bills
        // cheque type or scheme.
        int count = 0;
        QueryByExample qbe = new QueryByExample();
        Charge charge =
            (Charge) qbe.makeExamplePO(chargeClass == null ? (chargeClass =
                                               loadClassByName("dm.persist.common.Charge")) :
                                               chargeClass);
        charge.setBank(bankCode);
        charge.setBranch(branchCode);
        charge.setChargeCode(chargeCode);
        try {
            count = this.getDataMgr().getCountRows(qbe);
        } catch (SQLException ex) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                                                    new Object[] {
                                                    "CHARGESMASTER" }),
                                     ex);
        }
        if (count == 0)
            throw new DMEjbException(new ExCode("invalid.charge.code"));
    }

    private String fetchBillsSchemeDesc(String bankCode, String branchCode,
                                        String billsChequeType,
                                        String billsSchemeCode) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        BillsSchemeParam billsSchemeParam =
            (BillsSchemeParam) qbe.makeExamplePO(billsSchemeParamClass == null ?
                                                        (billsSchemeParamClass =
                                                                 loadClassByName("dm.persist.bills.BillsSchemeParam")) :
                                                        billsSchemeParamClass);
        billsSchemeParam.setBank(bankCode);
        billsSchemeParam.setBranch(branchCode);
        billsSchemeParam.setBillChequeType(billsChequeType);
        billsSchemeParam.setBillScheme(billsSchemeCode);
        qbe.setSelectFields(new String[] {
                            billsSchemeParam.getDbColumnFor("Desc") });
        BillsSchemeParam billsSchemeParamPO = null;
        try {
            billsSchemeParamPO =
                    (BillsSchemeParam) this.getDataMgr().getPO(qbe);
        } catch (SQLException ex) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                                                    new Object[] {
                                                    "BILLSSCHEMEPARA" }),
                                     ex);
        }
        // A row whose description is null is treated the same as a missing row.
        if (billsSchemeParamPO == null ||
            billsSchemeParamPO.getDesc() == null)

            throw new DMEjbException(new ExCode("bill.scheme.not.found.in.table",
                                                    new Object[] {
                                                    billsSchemeCode,
                                                    "BILLSSCHEMEPARA" }));

        return billsSchemeParamPO.getDesc();
    }

    private String fetchChargeDesc(String bankCode, String branchCode,
                                   String chargeCode) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        Charge charge =
            (Charge) qbe.makeExamplePO(chargeClass == null ? (chargeClass =
                                               loadClassByName("dm.persist.common.Charge")) :
                                               chargeClass);
        charge.setBank(bankCode);
        charge.setBranch(branchCode);
        charge.setChargeCode(chargeCode);
        qbe.setSelectFields(new String[] { charge.getDbColumnFor("Desc") });

        Charge chargePO = null;
        try {
            chargePO = (Charge) this.getDataMgr().getPO(qbe);
        } catch (SQLException ex) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                                                    new Object[] {
                                                    "CHARGESMASTER" }),
                                     ex);
        }
        // As with the scheme lookup, a null description counts as not found.
        if (chargePO == null || chargePO.getDesc() == null)
            throw new DMEjbException(new ExCode("charge.code.not.found.in.table",
                                                    new Object[] {
                                                    chargeCode,
                                                    "CHARGESMASTER" }));

        return chargePO.getDesc();
    }

    public String fetchCurrencyDesc(String bankCode,
                                    String currencyCode) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        Currency currency =
            (Currency) qbe.makeExamplePO(currencyClass == null ? (currencyClass =
                                                 loadClassByName("dm.persist.common.Currency")) :
                                                 currencyClass);
        currency.setBank(bankCode);
        currency.setCurrencyCode(currencyCode);
        qbe.setSelectFields(new String[] { currency.getDbColumnFor("Desc") });
        Currency currencyPO = null;
        try {
            currencyPO = (Currency) this.getDataMgr().getPO(qbe);
        } catch (SQLException ex) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                                                    new Object[] {
                                                    "CURRENCIES" }),
                                     ex);
        }
        // No matching currency gives an empty string, and a row with a null description returns
        // null. Unlike the charge and scheme lookups, this never throws for a missing row.
        if (currencyPO == null)
            return "";
        return currencyPO.getDesc();
    }

    /* GENERAL LEDGER DETAILS */
    public void modifyGenLadgerDetails(GeneralLedger glNew,
                                       GeneralLedger glOld,
                                       AuditTrail auditTrail) throws RemoteException {
        this.checkCurrencyExists(glNew.getCurrencyCode(), null);
        this.validateModuleProductType(glNew.getBank(), glNew.getBranch(),
                                       glNew.getModule(), glNew.getScheme());
        // Decides below whether the update is limited to this branch or applies to the same
        // account in every branch of the bank.
        boolean isReconBranch =
            AppParams.getBranchParam(glNew.getBank(), glNew.getBranch()).isReconBranch();

        QueryByExample qbe = new QueryByExample();
        GeneralLedger glExample =
            (GeneralLedger) qbe.makeExamplePO(GeneralLedgerClass == null ?
                                                     (GeneralLedgerClass =
                                                              loadClassByName("dm.persist.accounts.GeneralLedger")) :
                                                     GeneralLedgerClass);
        glExample.setBank(glNew.getBank());
        glExample.setModule(glNew.getModule());
        glExample.setScheme(glNew.getScheme());
        glExample.setAcctNo(glNew.getAcctNo());
        // For a reconciliation branch the ledger is updated across all branches
        if (!isReconBranch)
            glExample.setBranch(glNew.getBranch());

        GeneralLedger glModif = new GeneralLedger();
        glModif.initPrimitivesAsNull();

        // Only the fields copied in buildUpdatedLedger change. The rows to change are chosen by
        // glExample, so bank, module, scheme, account number and branch are not altered here.
        glModif = this.buildUpdatedLedger(glNew);
        try {
            this.getDataMgr().updatePO(glModif, qbe);
            // The audit trail is written only after the update succeeds. An SQLException from
            // either call is reported as an update error on GENERALLEDGER.
            this.getMainMgr().insertColumnWiseAuditTrailsForUpdate(glNew,
                                                                   glOld,
                                                                   auditTrail);
        } catch (SQLException ex) {
            throw new DMEjbException(new ExCode("error.upd.table",
                                                    new Object[] {
                                                    "GENERALLEDGER" }),
                                     ex);
        }


    }

    /**
     * Builds the change set for modifyGenLadgerDetails. Primitive fields start as null, and only
     * description, GL type, currency, balance type and the four flags are set. Each boolean is
     * passed to forceUpdate before its setter.
     */
    private GeneralLedger buildUpdatedLedger(GeneralLedger gl) {
        GeneralLedger glModif = new GeneralLedger();
        glModif.initPrimitivesAsNull();
        glModif.setDesc(gl.getDesc());
        glModif.setGlType(gl.getGlType());
        glModif.forceUpdate("isTransactionAllowed");
        glModif.setIsTransactionAllowed(gl.isTransactionAllowed());
        glModif.forceUpdate("isDailyProducts");
        glModif.setIsDailyProducts(gl.isDailyProducts());
        glModif.setCurrencyCode(gl.getCurrencyCode());
        glModif.setTypeOfBalance(gl.getTypeOfBalance());
        glModif.forceUpdate("isLedgerContraHead");
        glModif.setIsLedgerContraHead(gl.isLedgerContraHead());
        glModif.forceUpdate("isCalcBalance");
        glModif.setIsCalcBalance(gl.isCalcBalance());

        return glModif;
    }

    /* ADD GENERAL LEDGER DETAILS */
    public void addGenLadgerDetails(GeneralLedger gl,
                                    AuditTrail auditTrail) throws RemoteException {
        this.checkCurrencyExists(gl.getCurrencyCode(), null);
        this.validateModuleProductType(gl.getBank(), gl.getBranch(),
                                       gl.getModule(), gl.getScheme());
        boolean isReconBranch =
            AppParams.getBranchParam(gl.getBank(), gl.getBranch()).isReconBranch();
        // For a reconciliation branch the ledger is added to every branch of the bank. Branches
        // that already hold it are skipped silently instead of raising
        // entered.record.already.exist.
        if (isReconBranch) {
            BranchParam branchParam[] =
                this.fetchBranchParams(gl.getBank());
            for (int i = 0; i < branchParam.length; i++) {
                // This overwrites the caller's branch on gl, so after the loop gl carries the
                // branch code of the last BranchParam row.
                gl.setBranch(branchParam[i].getBranch());
                if (!this.ledgerExists(gl.getBank(), gl.getModule(),
                                       gl.getScheme(), gl.getAcctNo(),
                                       branchParam[i].getBranch()))
                    this.insertGeneralLedger(gl, auditTrail);
            }
        } else {
            // Outside reconciliation a duplicate ledger is an error rather than being skipped.
            this.checkLedgerNotExists(gl.getBank(), gl.getModule(),
                                          gl.getScheme(), gl.getAcctNo(),
                                          gl.getBranch());
            this.insertGeneralLedger(gl, auditTrail);
        }
    }

    private void checkCurrencyExists(String currencyCode,
                                     String bankCode) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        Currency currency =
            (Currency) qbe.makeExamplePO(currencyClass == null ? (currencyClass =
                                                 loadClassByName("dm.persist.common.Currency")) :
                                                 currencyClass);
        currency.setCurrencyCode(currencyCode);
        // With a null bank the currency may match in any bank; both ledger methods pass null.
        if (bankCode != null)
            currency.setBank(bankCode);
        if (this.countRows(qbe) == 0)
            throw new DMEjbException(new ExCode("no.recs.in.table",
                                                    new Object[] {
                                                    "CURRENCIES" }));
    }

    private void validateModuleProductType(String bankCode, String branchCode,
                                           String moduleCode,
                                           String schemeCode) {
        Module module = AppParams.getModule(bankCode, moduleCode);
        // Only modules whose product type matches type 0 may carry these ledgers. The
        // instrument-type methods apply the same test.
        if (!Module.compareProductType(module.getProductType(), 0))
            throw new DMEjbException(new ExCode("only.ot.type.module.are.allowed"));
        AppParams.getImplementedScheme(bankCode, branchCode, moduleCode,
                                   schemeCode);
    }

    private void insertGeneralLedger(GeneralLedger gl,
                                     AuditTrail auditTrail) throws RemoteException {
        // The ISN comes from the cached branch parameters, not from the table. updateBranchNextIsn
        // reloads that cache after each insert, so consecutive inserts for the same branch get
        // consecutive numbers. Example: nextIsn 1200 gives this ledger AcctIsn 1200, and the
        // branch then stores 1201.
        long nextIsn =
            AppParams.getBranchParam(gl.getBank(), gl.getBranch()).getNextIsn();
        gl.setAcctIsn(nextIsn);
        // The record is created before the counter is advanced, so a create that throws leaves
        // NextIsn unchanged.
        this.mmCreate(gl, auditTrail);
        this.updateBranchNextIsn(gl.getBank(), gl.getBranch(), nextIsn);
    }

    private BranchParam[] fetchBranchParams(String bankCode) throws RemoteException {
        BranchParam branchParam[] = null;
        QueryByExample qbe = new QueryByExample();
        BranchParam branchParamExample =
            (BranchParam) qbe.makeExamplePO(branchParamClass == null ?
                                                   (branchParamClass =
                                                            loadClassByName("dm.persist.common.BranchParam")) :
                                                   branchParamClass);
        branchParamExample.setBank(bankCode);
        // Only the branch column is read, since callers use nothing else from these rows.
        qbe.setSelectFields(new String[] {
                            branchParamExample.getDbColumnFor("Branch") });
        try {
            branchParam = (BranchParam[]) this.getDataMgr().getPOList(qbe);
        } catch (SQLException ex) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                                                    new Object[] {
                                                    "BRANCHPARAMETERS" }),
                                     ex);
        }
        // Only a null result is treated as no rows. An empty array passes, and the loop in
        // addGenLadgerDetails then inserts nothing.
        if (branchParam == null)
            throw new DMEjbException(new ExCode("no.recs.in.table",
                                                    new Object[] {
                                                    "BRANCHPARAMETERS" }));
        return branchParam;
    }

    private void updateBranchNextIsn(String bankCode, String branchCode,
                                     long nextISN) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        BranchParam branchParamExample =
            (BranchParam) qbe.makeExamplePO(branchParamClass == null ?
                                                   (branchParamClass =
                                                            loadClassByName("dm.persist.common.BranchParam")) :
                                                   branchParamClass);
        branchParamExample.setBank(bankCode);
        branchParamExample.setBranch(branchCode);
        BranchParam branchParam = new BranchParam();
        branchParam.initPrimitivesAsNull();
        // The stored value is one past the ISN just used: with nextISN 1200 the row gets 1201.
        branchParam.setNextIsn(nextISN + 1);
        branchParam.forceUpdate(branchParam.getDbColumnFor("NextIsn"));
        try {
            this.getDataMgr().updatePO(branchParam, qbe);
        } catch (SQLException ex) {
            throw new DMEjbException(new ExCode("error.upd.table",
                                                    new Object[] {
                                                    "BRANCHPARAMETERS" }),
                                     ex);
        }
        // Reloaded so that the next AppParams.getBranchParam call sees the advanced counter;
        // without it the next insert for this branch would read the same ISN again.
        AppParams.reloadBranchParam(bankCode, branchCode);
    }

    private boolean ledgerExists(String bankCode, String moduleCode,
                                String schCode, String glCode,
                                String branchCode) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        GeneralLedger gl =
            (GeneralLedger) qbe.makeExamplePO(GeneralLedgerClass == null ?
                                                     (GeneralLedgerClass =
                                                              loadClassByName("dm.persist.accounts.GeneralLedger")) :
                                                     GeneralLedgerClass);
        gl.setBank(bankCode);
        gl.setModule(moduleCode);
        gl.setScheme(schCode);
        gl.setAcctNo(glCode);
        gl.setBranch(branchCode);
        int rowCount = 0;
        try {
            rowCount = this.getDataMgr().getCountRows(qbe);
        } catch (SQLException ex) {
            throw new DMEjbException(new ExCode("error.fetch.table",
                                                    new Object[] {
                                                    "GENERALLEDGER" }),
                                     ex);
        }
        // Any count above zero means the ledger exists, so duplicate rows also read as existing.
        return (rowCount > 0);
    }

    private void checkLedgerNotExists(String bankCode, String moduleCode,
                                      String schCode, String glCode,
                                      String branchCode) throws RemoteException {
        if (this.ledgerExists(bankCode, moduleCode, schCode, glCode, branchCode))
            throw new DMEjbException(new ExCode("entered.record.already.exist"));
    }
    /* Instrument Type Service Branch */
    public void createInstrumentTypeSB(InstrumentTypeServiceBranch instrumentSB,
                                       AuditTrail auditTrail) throws RemoteException {
        String bank = instrumentSB.getInstrumentBank();
        String branch = instrumentSB.getInstrumentBranch();
        String module = instrumentSB.getInstrumentModule();
        String scheme = instrumentSB.getInstrumentScheme();
        String instrumentCode = instrumentSB.getInstrumentCode();
        // Validate BranchCode
        this.getMainMgr().fetchBranchParam(bank, branch);
        // Validate InstrumentType
        this.validateInstrumentTypeExists(bank, instrumentCode);

        Module moduleObj = AppParams.getModule(bank, module);
        String productType = moduleObj.getProductType();
        // A null or empty product type is rejected before comparing, so compareProductType only
        // sees a non-empty value.
        if (productType == null || productType.equalsIgnoreCase("") ||
            !Module.compareProductType(productType, 0))
            throw new DMEjbException(new ExCode("only.ot.type.module.are.allowed"));
        if (AppParams.getImplementedScheme(bank, branch, module, scheme).isSchemeDeactivated())
            throw new DMEjbException(new ExCode("scheme.is.deactivated"));
        AccountKey glAccKey = new
                AccountKey(bank, branch, module, scheme,
                           instrumentSB.getInstrumentAcctNo());
        // The GL account ISN is resolved from bank, branch, module, scheme and account number. It
        // is stored on the record before the record is created.
        long glIsn =
            this.getAccountMgr().getAccount(glAccKey, true, false).getAcctKey().getAcctISN();
        instrumentSB.setInstrumentGlIsn(glIsn);
        // Is Instrument SB Already exists
        this.checkInstrumentSBNotExists(bank, branch, instrumentCode);
        // Create InstrumentTypeSB Code
        mmCreate(instrumentSB, auditTrail);
    }

    public void updateInstrumentTypeSB(InstrumentTypeServiceBranch newInstrumentSB,
                                       InstrumentTypeServiceBranch oldInstrumentSB,
                                       AuditTrail auditTrail) throws RemoteException {
        String bank = newInstrumentSB.getInstrumentBank();
        String branch = newInstrumentSB.getInstrumentBranch();
        String module = newInstrumentSB.getInstrumentModule();
        String scheme = newInstrumentSB.getInstrumentScheme();
        // These are the same module and scheme checks as in createInstrumentTypeSB. Branch,
        // instrument type and uniqueness are not checked again here.
        Module moduleObj = AppParams.getModule(bank, module);
        String productType = moduleObj.getProductType();
        if (productType == null || productType.equalsIgnoreCase("") ||
            !Module.compareProductType(productType, 0))
            throw new DMEjbException(new ExCode("only.ot.type.module.are.allowed"));
        if (AppParams.getImplementedScheme(bank, branch, module, scheme).isSchemeDeactivated())
            throw new DMEjbException(new ExCode("scheme.is.deactivated"));
        AccountKey glAccKey = new
                AccountKey(bank, branch, module, scheme,
                           newInstrumentSB.getInstrumentAcctNo());
        // Recomputed on every update because the account number or scheme in the new record may
        // differ from the old one.
        long glIsn =
            this.getAccountMgr().getAccount(glAccKey, true, false).getAcctKey().getAcctISN();
        newInstrumentSB.setInstrumentGlIsn(glIsn);
        // Update InstrumentSbCode
        mmUpdate(newInstrumentSB, oldInstrumentSB, auditTrail);
    }

    public InstrumentTypeServiceBranch getDescForInstrumentTypeSB(InstrumentTypeServiceBranch instrSB) throws RemoteException {
        // A null argument is returned as null with no lookups.
        if (instrSB != null) {
            String bank = instrSB.getInstrumentBank();
            String branch = instrSB.getInstrumentBranch();
            String instrCode = instrSB.getInstrumentCode();
            String module = instrSB.getInstrumentModule();
            String scheme = instrSB.getInstrumentScheme();
            String glCode = instrSB.getInstrumentAcctNo();
            instrSB.setInstrumentBranchDesc(this.getMainMgr().fetchBranchMaster(bank,
                                                                                branch).getBranchName());

            InstrumentType instrType =
                this.getRemitMgr().fetchInstrumentTypeDetails(bank,
                                                              instrCode);
            // An unknown instrument code leaves the code description and short description unset
            // instead of failing.
            if (instrType != null) {
                instrSB.setInstrumentCodeDesc(instrType.getDesc());
                instrSB.setShortDesc(instrType.getShortDesc());
            }
            instrSB.setInstrumentModuleDesc(AppParams.getModule(bank,
                                                                module).getDesc());
            instrSB.setInstrumentSchemeDesc(AppParams.getImplementedScheme(bank,
                                                                          branch,
                                                                          module,
                                                                          scheme).getName());
            AccountKey glAccKey = new
                    AccountKey(bank, branch, module, scheme, glCode);
            instrSB.setInstrumentAcctNoDesc(this.getAccountMgr().getAccountName(glAccKey,
                                                                                true,
                                                                                false));
        }
        return instrSB;
    }

    private void validateInstrumentTypeExists(String bank,
                                              String instrumentType) throws RemoteException {
        InstrumentType instrType =
            this.getRemitMgr().fetchInstrumentTypeDetails(bank,
                                                          instrumentType);
        if (instrType == null)
            throw new DMEjbException(new ExCode("invalid.instrument.code",
                                                    new Object[] {
                                                    instrumentType }));
    }

    private void checkInstrumentSBNotExists(String bank, String branch,
                                            String instrumentType) throws RemoteException {
        int rowCount = 0;
        QueryByExample qbe = new QueryByExample();
        InstrumentTypeServiceBranch instrumentTypeSB =
            (InstrumentTypeServiceBranch) qbe.makeExamplePO(instrumentTypeSBClass ==
                                                            null ?
                                                            (instrumentTypeSBClass =
                                                                     loadClassByName("dm.persist.trans.InstrumentTypeServiceBranch")) :
                                                            instrumentTypeSBClass);
        instrumentTypeSB.setInstrumentBank(bank);
        instrumentTypeSB.setInstrumentBranch(branch);
        instrumentTypeSB.setInstrumentCode(instrumentType);
        rowCount = this.countRows(qbe);
        // Uniqueness is checked on bank, branch and instrument code only. A second record for the
        // same instrument with a different module, scheme or account is refused.
        if (rowCount > 0)
            throw new DMEjbException(new ExCode("entered.record.already.exist"));
    }

    /* TOKENS****************************************************************/
    public void updateTokensStatus(Token tokenReq,
                                   AuditTrail at) throws RemoteException {
        String bank = tokenReq.getBank();
        String branch = tokenReq.getBranch();
        long tokenNo = tokenReq.getTokenNo();
        String tokenStatus = tokenReq.getTokenStatus();
        Token tokenModified = tokenReq;
        // The stored token is fetched and validated before the update and is passed as the old
        // record. tokenModified is the request object itself.
        mmUpdate(tokenModified, validateTokenForUpdate(bank, branch, tokenNo, tokenStatus), at);
        // Marking a token lost also removes its user-wise token rows, after the status update has
        // been made.
        if (tokenStatus.equals("L"))
            deleteUserWiseToken(tokenNo, bank, branch);
    }

    private Token
        validateTokenForUpdate(String bank, String branch, long tokenNo,
                               String tokenStatusNew) throws RemoteException {
        // A missing token is reported with bank and branch only, not with the token number.
        Token token = fetchToken(bank, branch, tokenNo);
        if (token == null)
            throw new DMEjbException(new ExCode("token.not.found",
                                                    new Object[] { bank,
                                                    branch }));
        String tokenStatusOld = token.getTokenStatus();
        // Setting an available token to available again is rejected. Any other same-status request
        // goes on to the transition rules below.
        if (tokenStatusOld.equals(tokenStatusNew) && tokenStatusNew.equals("A"))
            throw new DMEjbException(new ExCode("token.already.available"));
        validateTokenStatusChange(tokenStatusOld, tokenStatusNew);
        return token;
    }

    private void
        validateTokenStatusChange(String tokenStatusOld,
                                  String tokenStatusNew) {
        // Together with the next check, the allowed transitions are: A to C, L or U; C to C or L;
        // L or U to A or C. A token in circulation cannot go straight back to available or to
        // unusable.
        if (tokenStatusOld.equals("C") && (tokenStatusNew.equals("U") || tokenStatusNew.equals("A")))
            throw new DMEjbException(new ExCode("token.in.circulation"));
        // Lost and unusable form one group: moving between them, or repeating either one, is
        // rejected.
        if ((tokenStatusOld.equals("L") || tokenStatusOld.equals("U")) && (tokenStatusNew.equals("L") || tokenStatusNew.equals("U")))
            throw new DMEjbException(new ExCode("token.already.lost.or.unusable"));
    }

    private Token fetchToken(String bank, String branch,
                             long tokenNo) throws RemoteException {
        Token tokenGet = new Token();
        QueryByExample qbeToken = new QueryByExample();
        Token token =
            (Token) qbeToken.makeExamplePO(tokenClass == null ? (tokenClass =
                                               loadClassByName("dm.persist.trans.Token")) :
                                               tokenClass);
        token.setBank(bank);
        token.setBranch(branch);
        token.setTokenNo(tokenNo);
        // Only these four columns are read, so the Token used as the old record in
        // updateTokensStatus carries no other fields.
        qbeToken.setSelectFields(new String[] { token.getDbColumnFor("Bank"),
                                 token.getDbColumnFor("Branch"),
                                 token.getDbColumnFor("TokenNo"),
                                 token.getDbColumnFor("TokenStatus") });
        try {
            tokenGet = (Token) this.getDataMgr().getPO(qbeToken);
        } catch (SQLException ex) {
            throw new DMEjbException(new ExCode("error.fetch.table"), ex);
        }
        return tokenGet;
    }

    private void deleteUserWiseToken(long tokenNo, String bank,
                                     String branch) throws RemoteException {
        QueryByExample qbeUserWiseToken = new QueryByExample();
        UserWiseToken userWiseToken =
            (UserWiseToken) qbeUserWiseToken.makeExamplePO(userWiseTokenClass ==
                                                           null ?
                                                           (userWiseTokenClass =
                                                                    loadClassByName("dm.persist.trans.UserWiseToken")) :
                                                           userWiseTokenClass);
        userWiseToken.setBank(bank);
        userWiseToken.setBranch(branch);
        userWiseToken.setTokenNo(tokenNo);
        try {
            // Removes every USERWISETOKENS row matching this bank, branch and token number.
            this.getDataMgr().deletePO(qbeUserWiseToken);
        } catch (SQLException ex) {
            throw new DMEjbException(new ExCode("error.del.table",
                                                       new
                                                       Object[] { "USERWISETOKENS"
                                                       }), ex);
        }
    }

}
