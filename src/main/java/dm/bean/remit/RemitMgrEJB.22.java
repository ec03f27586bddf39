package dm.bean.remit;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.common.TextUtil;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.GeneralLedger;
import dm.persist.common.BranchParam;
import dm.persist.common.Module;
import dm.persist.common.Scheme;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.LostInstrument;
import dm.persist.remit.OutRemRegister;
import dm.persist.remit.RemAdviseDetail;
import dm.persist.remit.RemAdviseHeader;
import dm.persist.remit.StaleMarkDDInfo;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.Voucher;
import dm.persist.trans.VoucherHeader;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import javax.sql.RowSet;

public class RemitMgrEJB extends DMBean {

    public static Class instrumentTypeClass, outRemRegisterClass, inRemRegisterClass,  instrumentTypeClass2, remAdviseDetailClass;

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
        if (!(module.matchModuleType(0))) throw new DMEjbException(new ExCode("only.ot.type.allowed"));
        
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
}
