package dm.bean.loans;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.common.LandType;
import dm.persist.common.Village;
import dm.persist.cust.MisSubCode;
import dm.persist.loans.MemberMisCodes;
import dm.persist.loans.MemberTypeMis;
import dm.persist.loans.Pacs;
import dm.persist.loans.PacsLoanDetail;
import dm.persist.loans.PacsLoanHeader;
import dm.persist.loans.PacsLoanKey;
import dm.persist.loans.PacsMember;
import dm.persist.loans.PacsMemberKey;
import dm.persist.loans.ScaleOfFinance;
import java.rmi.RemoteException;

public class LoanMgrEJB  extends DMBean 
{
    
    /**
     * Class objects are loaded by name on first use and kept for later calls; each is null until a
     * method that needs it runs.
     */
    public static Class cachedClass;
    public static Class cachedPersistClass;
    public static Class caseMasterClass;
    public static Class cachedLookupClass;
    public static Class memberMisCodesClass;
    public static Class pacsMemberClass;
    public static Class pacsLoanDetailClass;
    public static Class pacsLoanHeaderClass;
    public static Class scaleOfFinanceClass;
    public static Class villageClass;
    public static Class landTypeClass;
    
    private void updateMemberMisCode(MemberTypeMis memberTypeMisObj, String selectedSubCode, int pacsCode, int memberSerialNo) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        MemberMisCodes memberMisCode = (MemberMisCodes)qbe.makeExamplePO(memberMisCodesClass == null ? (memberMisCodesClass = loadClassByName("dm.persist.loans.MemberMisCodes")) : memberMisCodesClass);
        memberMisCode.setBank(memberTypeMisObj.getBank());
        memberMisCode.setBranch(memberTypeMisObj.getBranch());
        memberMisCode.setMainCode(memberTypeMisObj.getMainCode());
        memberMisCode.setMemberNo(memberSerialNo);
        memberMisCode.setPacsCode(pacsCode);
        
        MemberMisCodes toBeUpdated = new MemberMisCodes();
        // Primitives start as null so this object carries only the sub code set below into the
        // update. The same pattern is used in every update in this class. The row is matched on
        // bank, branch, main code, PACS and member.
        toBeUpdated.initPrimitivesAsNull();
        toBeUpdated.setSubCode(selectedSubCode);
        
        try {
            getDataMgr().updatePO(toBeUpdated, qbe);
        } catch (java.sql.SQLException sqle) {
            Object[] obj = {"MEMBERMISCODES"};
            throw new DMEjbException(new ExCode("error.upd.table", obj), sqle);
        }
        
    }
    
    private void insertMemberMisCodes(MemberTypeMis memberTypeMisObj, int pacsCode, int memberSerialNo) throws RemoteException {
        String bank = memberTypeMisObj.getBank();
        String branch = memberTypeMisObj.getBranch();
        MisSubCode[] misSubCodes = memberTypeMisObj.getMisSubCode();
        MemberMisCodes memberMisCodes = new MemberMisCodes();
        memberMisCodes.setBank(bank);
        memberMisCodes.setBranch(branch);
        memberMisCodes.setMainCode(memberTypeMisObj.getMainCode());
        memberMisCodes.setMemberNo(memberSerialNo);
        memberMisCodes.setPacsCode(pacsCode);
        String selectedSubCode = "";
        // The first selected sub code wins and later ones are ignored. If none is selected, an
        // empty sub code is stored.
        for(int i = 0; i <misSubCodes.length; i++) {
            MisSubCode misSubCodeObj = misSubCodes[i];
            if(misSubCodeObj.isSelected()) {
                selectedSubCode =misSubCodeObj.getSubCode();
                break;
            }
        }
        memberMisCodes.setSubCode(selectedSubCode);
        try {
            getDataMgr().insertPO(memberMisCodes);
        } catch (java.sql.SQLException sqle) {
            Object[] obj = {"MEMBERMISCODES"};
            throw new DMEjbException(new ExCode("error.ins.table", obj), sqle);
        }

        
    }
    
    /**
     * Never returns null: a missing member throws no-records for PACSMEMMASTER. The PACS name is
     * looked up before the member, so a bad PACS fails first.
     */
    public PacsMember getMemberDetails(PacsMemberKey pacsMemberKey) throws RemoteException {
        String pacsName = fetchPacsName(pacsMemberKey.getBankCode(), pacsMemberKey.getBranchCode(), pacsMemberKey.getPacsCode());
        PacsMember pacsMember = fetchPacsMember(pacsMemberKey);
        if(pacsMember == null) {
            Object[] objs = {"PACSMEMMASTER"};
            throw new DMEjbException(new ExCode("no.recs.in.table",objs));
        }
        pacsMember.setPacsName(pacsName);
        return pacsMember;
    }
    
    private PacsMember fetchPacsMember(PacsMemberKey pacsMemberKey) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        PacsMember pacsMember = (PacsMember) qbe.makeExamplePO((pacsMemberClass == null ? (pacsMemberClass = loadClassByName("dm.persist.loans.PacsMember")) : pacsMemberClass));
        pacsMember.setBank(pacsMemberKey.getBankCode());
        pacsMember.setBranch(pacsMemberKey.getBranchCode());
        pacsMember.setPacsCode(pacsMemberKey.getPacsCode());
        pacsMember.setMemberNo(pacsMemberKey.getMemberNo());
        PacsMember returnedPacsMember = null;
        try {
            returnedPacsMember = (PacsMember) getDataMgr().getPO(qbe);
        } catch (java.sql.SQLException sqle) {
            Object[] obj = {"PACSMEMMASTER"};
            throw new DMEjbException(new ExCode("error.fetch.table", obj), sqle);
        }
        return returnedPacsMember;
    }
    
    /**
     * Order matters here. The loan check runs first, so a member with any loan detail is refused
     * with nothing deleted. After that the member row is removed, then all of the member's MIS
     * code rows, whatever their main code.
     */
    public void deletePacsMember(PacsMemberKey pacsMemberKey) throws RemoteException {
        checkMemberHasNoLoans(pacsMemberKey);
        deletePacsMemberRecord(pacsMemberKey);
        deleteMemberMisCodes(pacsMemberKey);
    }
    
    /**
     * Removes only the detail row for this member on this application; the header and the other
     * members' rows stay.
     */
    public void deleteLoan(PacsLoanKey pacsLoanKey) throws RemoteException {
        deletePacsLoanDetail2(pacsLoanKey);
    }
    
    private void deletePacsLoanDetail2(PacsLoanKey pacsLoanKey) throws RemoteException{
        QueryByExample qbe = new QueryByExample();
        PacsLoanDetail pacsLoanDetail = (PacsLoanDetail) qbe.makeExamplePO((pacsLoanDetailClass == null ? (pacsLoanDetailClass = loadClassByName("dm.persist.loans.PacsLoanDetail")) : pacsLoanDetailClass));
        pacsLoanDetail.setBank(pacsLoanKey.getBankCode());
        pacsLoanDetail.setBranch(pacsLoanKey.getBranchCode());
        pacsLoanDetail.setPacsCode(pacsLoanKey.getPacsCode());
        pacsLoanDetail.setLoanApplicationNo(pacsLoanKey.getLoanApplicationNo());
        pacsLoanDetail.setMemberNo(pacsLoanKey.getMemberNo());
        try {
            getDataMgr().deletePO(qbe);
        } catch (java.sql.SQLException sqle) {
            Object[] obj = {"PACSLOANDETAIL"};
            throw new DMEjbException(new ExCode("error.del.table", obj), sqle);
        }
    }
    
    /**
     * Any loan detail for the member under this PACS, on any application, blocks the delete. The
     * method either throws or returns true; it never returns false.
     */
    private boolean checkMemberHasNoLoans(PacsMemberKey pacsMemberKey) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        PacsLoanDetail pacsLoanDetail = (PacsLoanDetail) qbe.makeExamplePO((pacsLoanDetailClass == null ? (pacsLoanDetailClass = loadClassByName("dm.persist.loans.PacsLoanDetail")) : pacsLoanDetailClass));
        pacsLoanDetail.setBank(pacsMemberKey.getBankCode());
        pacsLoanDetail.setBranch(pacsMemberKey.getBranchCode());
        pacsLoanDetail.setPacsCode(pacsMemberKey.getPacsCode());
        pacsLoanDetail.setMemberNo(pacsMemberKey.getMemberNo());
        PacsLoanDetail returnedLoanDetail = null;
        try {
            returnedLoanDetail = (PacsLoanDetail) getDataMgr().getPO(qbe);
        } catch (java.sql.SQLException sqle) {
            Object[] obj = {"PACSLOANDETAIL"};
            throw new DMEjbException(new ExCode("error.fetch.table", obj), sqle);
        }
        if(returnedLoanDetail != null) {
            throw new DMEjbException(new ExCode("cannot.del.record"));
        }
        return true;
    }
    
    private void deletePacsMemberRecord(PacsMemberKey pacsMemberKey) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        PacsMember pacsMember = (PacsMember) qbe.makeExamplePO((pacsMemberClass == null ? (pacsMemberClass = loadClassByName("dm.persist.loans.PacsMember")) : pacsMemberClass));
        pacsMember.setBank(pacsMemberKey.getBankCode());
        pacsMember.setBranch(pacsMemberKey.getBranchCode());
        pacsMember.setPacsCode(pacsMemberKey.getPacsCode());
        pacsMember.setMemberNo(pacsMemberKey.getMemberNo());
        try {
            getDataMgr().deletePO(qbe);
        } catch (java.sql.SQLException sqle) {
            Object[] obj = {"PACSMEMMASTER"};
            throw new DMEjbException(new ExCode("error.del.table", obj), sqle);
        }
        
    }
    
    private void deleteMemberMisCodes(PacsMemberKey pacsMemberKey) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        MemberMisCodes memberMisCodes = (MemberMisCodes) qbe.makeExamplePO((memberMisCodesClass == null ? (memberMisCodesClass = loadClassByName("dm.persist.loans.MemberMisCodes")) : memberMisCodesClass));
        memberMisCodes.setBank(pacsMemberKey.getBankCode());
        memberMisCodes.setBranch(pacsMemberKey.getBranchCode());
        memberMisCodes.setPacsCode(pacsMemberKey.getPacsCode());
        memberMisCodes.setMemberNo(pacsMemberKey.getMemberNo());
        try {
            getDataMgr().deletePO(qbe);
        } catch (java.sql.SQLException sqle) {
            Object[] obj = {"MEMBERMISCODES"};
            throw new DMEjbException(new ExCode("error.del.table", obj), sqle);
        }
        
    }
    
    /**
     * Needs at least one detail, because the last element is read first; an empty array fails on
     * the index before anything is written. Only the last detail gets the member, duplicate and
     * master-code checks here. The total check then covers all details, and only after both pass
     * is anything inserted.
     */
    public long savePacsLoan(PacsLoanHeader pacsLoanHeader) throws RemoteException {
        PacsLoanDetail[] pacsLoanDetails = pacsLoanHeader.getPacsLoanDetails();
        int pacsLoanDetailCount = pacsLoanDetails.length;
        PacsLoanDetail lastPacsLoanDetail = pacsLoanDetails[pacsLoanDetailCount - 1];
        // validates the last detail; the slab amount itself is not needed here
        fetchLoanSlabAmount(pacsLoanHeader.getBank(), pacsLoanHeader.getBranch(), pacsLoanHeader.getPacsCode(), lastPacsLoanDetail);
        validateLoanAmount(pacsLoanHeader.getLoanApplicationAmount(), pacsLoanDetails);
        long loanApplicationNo = pacsLoanHeader.getLoanApplicationNo();
        // Any action other than 2 allocates a new application number and inserts the header first.
        // Action 2 keeps the number already on the header and skips the header insert. In both
        // cases the details are inserted below under that number.
        if(pacsLoanHeader.getAction() != 2) {
            loanApplicationNo = fetchNextLoanApplicationNo(pacsLoanHeader.getBank(), pacsLoanHeader.getBranch(), pacsLoanHeader.getPacsCode());
            pacsLoanHeader.setLoanApplicationNo(loanApplicationNo);
            insertPacsLoanHeader(pacsLoanHeader);
        }
        savePacsLoanDetails(pacsLoanDetails, loanApplicationNo, pacsLoanHeader.getPacsCode());
        return loanApplicationNo;
    }
    
    /**
     * Rejects only when the members' amounts add up to more than the header amount; an equal or
     * smaller total passes. For example, a header of 10000 with details of 6000 and 5000 (11000)
     * is refused, while 6000 and 4000 passes. Floating-point sums are compared as they are, with
     * no rounding.
     */
    private void validateLoanAmount(double loanAppAmount, PacsLoanDetail[] pacsLoanDetails) {
        double sumOfMemberAmount = 0.0D;
        for(int i = 0; i < pacsLoanDetails.length; i++) {
            PacsLoanDetail pacsLoanDetail = pacsLoanDetails[i];
            sumOfMemberAmount += pacsLoanDetail.getLoanApplicationAmount();
        }
        if(sumOfMemberAmount > loanAppAmount) {
            throw new DMEjbException(new ExCode("loan.app.amt.equal.to.member.loan.app.amt")); 
        }
    }
    
    private void savePacsLoanDetails(PacsLoanDetail[] pacsLoanDetails, long loanApplicationNo, int pacsCode) throws RemoteException{
        for(int i = 0; i < pacsLoanDetails.length; i++) {
            pacsLoanDetails[i].setPacsCode(pacsCode);
            pacsLoanDetails[i].setLoanApplicationNo(loanApplicationNo);
            // Serial numbers are 1-based and follow array order, so the caller's ordering becomes
            // the stored sequence. Any serial the caller set is overwritten, as are the PACS code
            // and application number.
            pacsLoanDetails[i].setLoanApplicationSerialNo(i + 1);
            pacsLoanDetails[i].forceUpdate("isIrrigated");
            pacsLoanDetails[i].forceUpdate("isRtcSubmitted");
            pacsLoanDetails[i].forceUpdate("isLandDeclarationSubmit");
            pacsLoanDetails[i].forceUpdate("isPromnoteSubmit");
            pacsLoanDetails[i].forceUpdate("ownerOthers");
            // When the land belongs to others, the owner name is replaced by the member's own name
            // from the member master. This throws the same no-records error if the member row is
            // missing.
            if(pacsLoanDetails[i].ownerOthers()) {
                String memberName = fetchMemberName(pacsLoanDetails[i].getBank(),  pacsLoanDetails[i].getBranch(), pacsLoanDetails[i].getPacsCode(),  pacsLoanDetails[i].getMemberNo());
                pacsLoanDetails[i].setOwnerName(memberName);
            }
        }
        try {
            // All details go in one batch call, so a failure is reported once for the whole set
            // under the PACSLOANDETAIL table name.
            getDataMgr().insertPOBatch(pacsLoanDetails);
        } catch (java.sql.SQLException sqle) {
            Object[] obj = {"PACSLOANDETAIL"};
            throw new DMEjbException(new ExCode("error.ins.table", obj), sqle);
        }
    }
    
    private String fetchMemberName(String bankCode, String branchCode, int pacsCode, int memberNo) throws RemoteException {
        PacsMember pacsMember = getMemberDetails(new PacsMemberKey(bankCode, branchCode, pacsCode, memberNo));
        String memberName = pacsMember.getMemberName();
        return memberName;
    }
    
    private void insertPacsLoanHeader(PacsLoanHeader pacsLoanHeader) throws RemoteException {
        try {
            getDataMgr().insertPO(pacsLoanHeader);
        } catch (java.sql.SQLException sqle) {
            Object[] obj = {"PACSLOANHEADER"};
            throw new DMEjbException(new ExCode("error.ins.table", obj), sqle);
        }
    }
    
    /**
     * Only the application date, the application amount and the retained share amount change. The
     * header is matched on bank, branch, PACS and application number.
     */
    public void updatePacsLoanHdr(PacsLoanHeader pacsLoanHeader) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        PacsLoanHeader pacsLoanHeaderForN = (PacsLoanHeader) qbe.makeExamplePO((pacsLoanHeaderClass == null ? (pacsLoanHeaderClass = loadClassByName("dm.persist.loans.PacsLoanHeader")) : pacsLoanHeaderClass));
        PacsLoanHeader updatedPacsLoanHeader = new PacsLoanHeader();
        updatedPacsLoanHeader.initPrimitivesAsNull();
        updatedPacsLoanHeader.setLoanApplicationDate(pacsLoanHeader.getLoanApplicationDate());
        updatedPacsLoanHeader.setLoanApplicationAmount(pacsLoanHeader.getLoanApplicationAmount());
        updatedPacsLoanHeader.setShareAmountRetained(pacsLoanHeader.getShareAmountRetained());
        pacsLoanHeaderForN.setBank(pacsLoanHeader.getBank());
        pacsLoanHeaderForN.setBranch(pacsLoanHeader.getBranch());
        pacsLoanHeaderForN.setPacsCode(pacsLoanHeader.getPacsCode());
        pacsLoanHeaderForN.setLoanApplicationNo(pacsLoanHeader.getLoanApplicationNo());
        try {
            getDataMgr().updatePO(updatedPacsLoanHeader, qbe);
        } catch (java.sql.SQLException sqle) {
            throw new DMEjbException(new ExCode("error.upd.table"), sqle);
        }
    }
    
    /**
     * Derives the next application number as MAX(LOANAPPNO) + 1, scoped to bank, branch and PACS
     * only, so numbering restarts per society. For example, if the highest existing number for the
     * society is 41, this returns 42. A returned number of 0 is taken as no earlier application
     * and gives 1.
     */
    private long fetchNextLoanApplicationNo(String bankCode, String branchCode, int pacsCode) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        PacsLoanHeader pacsLoanHeader = (PacsLoanHeader) qbe.makeExamplePO((pacsLoanHeaderClass == null ? (pacsLoanHeaderClass = loadClassByName("dm.persist.loans.PacsLoanHeader")) : pacsLoanHeaderClass));
        String[] colName={"MAX(LOANAPPNO) + 1 LOANAPPNO"};
        qbe.setSelectFields(colName);
        pacsLoanHeader.setBank(bankCode);
        pacsLoanHeader.setBranch(branchCode);
        pacsLoanHeader.setPacsCode(pacsCode);
        PacsLoanHeader returnedPacsLoanHeader = null;
        try {
            returnedPacsLoanHeader = (PacsLoanHeader) getDataMgr().getPO(qbe);
        } catch (java.sql.SQLException sqle) {
            Object[] obj = {"PACSLOANHEADER"};
            throw new DMEjbException(new ExCode("error.fetch.table", obj), sqle);
        }
        long returnedLoanApplicationNo = 1;
        if(returnedPacsLoanHeader.getLoanApplicationNo() != 0) {
            returnedLoanApplicationNo = returnedPacsLoanHeader.getLoanApplicationNo();
        }
        return returnedLoanApplicationNo;
    }
    
    /**
     * Checks run in a fixed order: PACS, member exists, member not already on this application,
     * then the optional master codes. The first failure throws before the slab lookup is made. A
     * village, land-type or crop code of 0 means not given, and its master check is skipped.
     */
    public double fetchLoanSlabAmount(String bankCode, String branchCode, int pacsCode, PacsLoanDetail pacsLoanDetail) throws RemoteException {
        getPacsName(pacsCode);
        verifyMemberExists(bankCode, branchCode, pacsCode, pacsLoanDetail.getMemberNo());
        checkLoanNotPresent(pacsLoanDetail);
        if(pacsLoanDetail.getVillageCode() != 0) {
            validateVillage(pacsLoanDetail.getVillageCode());
        }
        if(pacsLoanDetail.getLandTypeCode() != 0) {
            validateLandType(pacsLoanDetail.getLandTypeCode());
        }
        if(pacsLoanDetail.getCropCode() != 0) {
            cropCodeExists(pacsLoanDetail.getCropCode());
        }
        return fetchSlabAmount(pacsLoanDetail);
    }
    
    
    /**
     * Returns the smallest LOANSLABAMT among the scale-of-finance rows matching land, crop,
     * irrigation, unit and measure slab. For example, matching rows of 25000 and 30000 give 25000.
     * If no row comes back, the result is 0.0 rather than an error.
     */
    private double fetchSlabAmount(PacsLoanDetail pacsLoanDetail) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        ScaleOfFinance scaleOfFinance = (ScaleOfFinance) qbe.makeExamplePO((scaleOfFinanceClass == null ? (scaleOfFinanceClass = loadClassByName("dm.persist.loans.ScaleOfFinance")) : scaleOfFinanceClass));
        scaleOfFinance.setLandCode(pacsLoanDetail.getLandTypeCode());
        scaleOfFinance.setCropCode(pacsLoanDetail.getCropCode());
        scaleOfFinance.setIsIrrigated(pacsLoanDetail.isIrrigated());
        scaleOfFinance.setUnitOfMeasurement(pacsLoanDetail.getUnitOfMeasure());
        scaleOfFinance.setMeasureslab(pacsLoanDetail.getAcreGuntaMeasure());
        String[] colName = {"MIN(LOANSLABAMT) LOANSLABAMT "} ;
        qbe.setSelectFields(colName);
        // restriction kinds for the measure slab and the irrigation flag
        qbe.addRestriction("Measureslab", 7);
        qbe.addRestriction("isIrrigated", 12);
        ScaleOfFinance returnedScaleOfFinance = null;
        try {
            returnedScaleOfFinance = (ScaleOfFinance) getDataMgr().getPO(qbe);
        } catch (java.sql.SQLException sqle) {
            Object[] obj = {"SCALEOFFINANCE"};
            throw new DMEjbException(new ExCode("error.fetch.table", obj), sqle);
        }
        double loanslabamt = 0.0;
        if(returnedScaleOfFinance != null) {
            loanslabamt = returnedScaleOfFinance.getLoanslabamt();
        }
        return loanslabamt;
    }
    
    private void verifyMemberExists(String bankCode, String branchCode, int pacsCode, int memberNo) throws RemoteException {
        getMemberDetails(new PacsMemberKey(bankCode, branchCode, pacsCode, memberNo));
    }
    
    /**
     * The example includes the application number and member number. The same member may appear on
     * other applications, but a second row for that member on this application is refused.
     */
    private boolean checkLoanNotPresent(PacsLoanDetail pacsLoanDetail) throws RemoteException  {
        QueryByExample qbe = new QueryByExample();
        PacsLoanDetail returnedLoanDetail = (PacsLoanDetail) qbe.makeExamplePO((pacsLoanDetailClass == null ? (pacsLoanDetailClass = loadClassByName("dm.persist.loans.PacsLoanDetail")) : pacsLoanDetailClass));
        returnedLoanDetail.setBank(pacsLoanDetail.getBank());
        returnedLoanDetail.setBranch(pacsLoanDetail.getBranch());
        returnedLoanDetail.setPacsCode(pacsLoanDetail.getPacsCode());
        returnedLoanDetail.setLoanApplicationNo(pacsLoanDetail.getLoanApplicationNo());
        returnedLoanDetail.setMemberNo(pacsLoanDetail.getMemberNo());
        PacsLoanDetail memberLoan = null;
        try {
            memberLoan = (PacsLoanDetail) getDataMgr().getPO(qbe);
        } catch (java.sql.SQLException sqle) {
            Object[] obj = {"PACSLOANDETAIL"};
            throw new DMEjbException(new ExCode("error.fetch.table", obj), sqle);
        }
        if(memberLoan != null) {
            throw new DMEjbException(new ExCode("member.already.present"));
        }
        return true;
    }
    
    private void validateVillage(long villageCode) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        Village village = (Village) qbe.makeExamplePO((villageClass == null ? (villageClass = loadClassByName("dm.persist.common.Village")) : villageClass));
        village.setVillageCode(villageCode);
        Village returnedVillage = null;
        try {
            returnedVillage = (Village) getDataMgr().getPO(qbe);
        } catch (java.sql.SQLException sqle) {
            Object[] obj = {"VILLAGEMASTER"};
            throw new DMEjbException(new ExCode("error.fetch.table", obj), sqle);
        }
        if(returnedVillage == null) {
            throw new DMEjbException(new ExCode("invalid.village.code"));
        }
    }
    
    private void validateLandType(long landTypeCode) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        LandType landType = (LandType) qbe.makeExamplePO((landTypeClass == null ? (landTypeClass = loadClassByName("dm.persist.common.LandType")) : landTypeClass));
        // The long code is narrowed to int, so a value outside the int range wraps before the
        // lookup.
        landType.setLandTypeCode(new Long(landTypeCode).intValue());
        LandType returnedLandType = null;
        try {
            returnedLandType = (LandType) getDataMgr().getPO(qbe);
        } catch (java.sql.SQLException sqle) {
            Object[] obj = {"LANDTYPEMASTER"};
            throw new DMEjbException(new ExCode("error.fetch.table", obj), sqle);
        }
        if(returnedLandType == null) {
            throw new DMEjbException(new ExCode("invalid.land.type"));
        }
    }
    
    public PacsLoanDetail getMemberLoan(String bankCode, String branchCode, int pacsCode, long loanApplicationNo, int memberNo) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        PacsLoanDetail returnedLoanDetail = (PacsLoanDetail) qbe.makeExamplePO((pacsLoanDetailClass == null ? (pacsLoanDetailClass = loadClassByName("dm.persist.loans.PacsLoanDetail")) : pacsLoanDetailClass));
        returnedLoanDetail.setBank(bankCode);
        returnedLoanDetail.setBranch(branchCode);
        returnedLoanDetail.setPacsCode(pacsCode);
        returnedLoanDetail.setLoanApplicationNo(loanApplicationNo);
        returnedLoanDetail.setMemberNo(memberNo);
        PacsLoanDetail pacsLoanDetail = null;
        try {
            pacsLoanDetail = (PacsLoanDetail) getDataMgr().getPO(qbe);
        } catch (java.sql.SQLException sqle) {
            Object[] obj = {"PACSLOANDETAIL"};
            throw new DMEjbException(new ExCode("error.fetch.table", obj), sqle);
        }
        if(pacsLoanDetail == null) {
            Object[] obj = {"PACSLOANDETAIL"};
            throw new DMEjbException(new ExCode("no.recs.in.table", obj));
        }
        return pacsLoanDetail;
    }
    
    /**
     * Only details whose action is 2 are written; all others are skipped without a check.
     */
    public void updateLoanInspectionData(PacsLoanDetail[] pacsLoanDetails) throws RemoteException {
        for(int i = 0; i < pacsLoanDetails.length; i++) {
            if(pacsLoanDetails[i].getAction() == 2) {
                updatePacsLoanDetail(pacsLoanDetails[i]);
            }
        }
    }
    
    /**
     * The header gets status Y together with its sanction amount and date before any detail is
     * touched. Then every detail's sanction amount is written, with no action filter.
     */
    public void updateLoanSactionData(PacsLoanHeader pacsLoanHeader, PacsLoanDetail[] allPacsLoanDetails) throws RemoteException {
        updatePacsLoanStatus(pacsLoanHeader, "Y");
        for(int i = 0; i < allPacsLoanDetails.length; i++) {
            updateLoanSanctionDetail(allPacsLoanDetails[i]);
        }
    }
    
    /**
     * Sets only the header status to R; the detail rows and the amounts are left as they are.
     */
    public void rejectPacsLoan(PacsLoanKey pacsLoanKey) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        PacsLoanHeader pacsLoanHeader = (PacsLoanHeader) qbe.makeExamplePO((pacsLoanHeaderClass == null ? (pacsLoanHeaderClass = loadClassByName("dm.persist.loans.PacsLoanHeader")) : pacsLoanHeaderClass));
        pacsLoanHeader.setBank(pacsLoanKey.getBankCode());
        pacsLoanHeader.setBranch(pacsLoanKey.getBranchCode());
        pacsLoanHeader.setPacsCode(pacsLoanKey.getPacsCode());
        pacsLoanHeader.setLoanApplicationNo(pacsLoanKey.getLoanApplicationNo());
        PacsLoanHeader toBeUpdatedPacsLoanHeader = new PacsLoanHeader();
        toBeUpdatedPacsLoanHeader.initPrimitivesAsNull();
        toBeUpdatedPacsLoanHeader.setLoanStatus("R");
        try {
            getDataMgr().updatePO(toBeUpdatedPacsLoanHeader, qbe);
        } catch (java.sql.SQLException sqle) {
            Object[] obj = {"PACSLOANHEADER"};
            throw new DMEjbException(new ExCode("error.upd.table", obj), sqle);
        }
    }
    
    /**
     * The account must belong to the same customer ISN as the PACS. If not, the error carries the
     * PACS customer id and no update is made.
     */
    public void savePacsLoanAccount(PacsLoanKey pacsLoanKey, AccountKey acctKey) throws RemoteException {
        Pacs pacs = fetchPacsByCode(pacsLoanKey.getPacsCode());
        long custIsn = pacs.getCustIsn();
        CustomerAccount customerAccount = ensureTimingStorage().getCustomerAccount(acctKey, true);
        if(customerAccount.getCustIsn() != custIsn) {
            Object[] objs = {pacs.getCustId()};
            throw new DMEjbException(new ExCode("acct.is.not.of.customer", objs));
        }
        updatePacsLoanAccount(pacsLoanKey, customerAccount);
    }
    
    /**
     * Copies module, scheme, account number and account ISN onto the header matched by bank,
     * branch, PACS and application number.
     */
    private void updatePacsLoanAccount(PacsLoanKey pacsLoanKey, CustomerAccount customerAccount) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        PacsLoanHeader pacsLoanHeader = (PacsLoanHeader) qbe.makeExamplePO((pacsLoanHeaderClass == null ? (pacsLoanHeaderClass = loadClassByName("dm.persist.loans.PacsLoanHeader")) : pacsLoanHeaderClass));
        pacsLoanHeader.setBank(pacsLoanKey.getBankCode());
        pacsLoanHeader.setBranch(pacsLoanKey.getBranchCode());
        pacsLoanHeader.setPacsCode(pacsLoanKey.getPacsCode());
        pacsLoanHeader.setLoanApplicationNo(pacsLoanKey.getLoanApplicationNo());
        PacsLoanHeader toBeUpdatedPacsLoanHeader = new PacsLoanHeader();
        toBeUpdatedPacsLoanHeader.initPrimitivesAsNull();
        toBeUpdatedPacsLoanHeader.setModule(customerAccount.getModule());
        toBeUpdatedPacsLoanHeader.setScheme(customerAccount.getScheme());
        toBeUpdatedPacsLoanHeader.setAcctNo(customerAccount.getAcctNo());
        toBeUpdatedPacsLoanHeader.setAcctIsn(customerAccount.getAcctIsn());
        try {
            getDataMgr().updatePO(toBeUpdatedPacsLoanHeader, qbe);
        } catch (java.sql.SQLException sqle) {
            Object[] obj = {"PACSLOANHEADER"};
            throw new DMEjbException(new ExCode("error.upd.table", obj), sqle);
        }
    }
    
    private void updatePacsLoanStatus(PacsLoanHeader pacsLoanHeader, String loanStatus) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        PacsLoanHeader pacsLoan = (PacsLoanHeader)qbe.makeExamplePO((pacsLoanHeaderClass == null ? (pacsLoanHeaderClass = loadClassByName("dm.persist.loans.PacsLoanHeader")) : pacsLoanHeaderClass));
        pacsLoan.setBank(pacsLoanHeader.getBank());
        pacsLoan.setBranch(pacsLoanHeader.getBranch());
        pacsLoan.setPacsCode(pacsLoanHeader.getPacsCode());
        pacsLoan.setLoanApplicationNo(pacsLoanHeader.getLoanApplicationNo());
        
        PacsLoanHeader toBeUpdatedPacsLoan = new PacsLoanHeader();
        toBeUpdatedPacsLoan.initPrimitivesAsNull();
        toBeUpdatedPacsLoan.setLoanStatus(loanStatus);
        toBeUpdatedPacsLoan.setLoanSanctionAmount(pacsLoanHeader.getLoanSanctionAmount());
        toBeUpdatedPacsLoan.setLoansancdate(pacsLoanHeader.getLoansancdate());
        try {
            getDataMgr().updatePO(toBeUpdatedPacsLoan, qbe);
        } catch (java.sql.SQLException sqle) {
            Object[] obj = {"PACSLOANHEADER"};
            throw new DMEjbException(new ExCode("error.upd.table", obj), sqle);
        }
    }
    
    private void updateLoanSanctionDetail(PacsLoanDetail pacsLoanDetail) throws RemoteException {
        PacsLoanDetail updatablePacsLoanDetail = new PacsLoanDetail();
        updatablePacsLoanDetail.initPrimitivesAsNull();
        QueryByExample qbe = new QueryByExample();
        PacsLoanDetail toBeUpdatedPacsLoanDtl = (PacsLoanDetail) qbe.makeExamplePO((pacsLoanDetailClass == null ? (pacsLoanDetailClass = loadClassByName("dm.persist.loans.PacsLoanDetail")) : pacsLoanDetailClass));
        toBeUpdatedPacsLoanDtl.setBank(pacsLoanDetail.getBank());
        toBeUpdatedPacsLoanDtl.setBranch(pacsLoanDetail.getBranch());
        toBeUpdatedPacsLoanDtl.setPacsCode(pacsLoanDetail.getPacsCode());
        toBeUpdatedPacsLoanDtl.setLoanApplicationNo(pacsLoanDetail.getLoanApplicationNo());
        toBeUpdatedPacsLoanDtl.setMemberNo(pacsLoanDetail.getMemberNo());
        updatablePacsLoanDetail.setLoanSanctionAmount(pacsLoanDetail.getLoanSanctionAmount());
        try {
            getDataMgr().updatePO(updatablePacsLoanDetail, qbe);
        } catch (java.sql.SQLException sqle) {
            Object[] obj = {"PACSLOANDETAIL"};
            throw new DMEjbException(new ExCode("error.upd.table", obj), sqle);
        }
        
    }
    
}
