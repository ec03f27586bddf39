package dm.bean.loans;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.common.BranchMaster;
import dm.persist.common.Crop;
import dm.persist.common.Village;
import dm.persist.loans.AgriLoanLandDetail;
import dm.persist.loans.AgriLoanParameter;
import dm.persist.loans.NabardProgram;
import dm.persist.loans.Pacs;
import dm.persist.loans.PacsInfo;
import dm.persist.loans.PacsLoanDetail;
import dm.persist.loans.PacsLoanHeader;
import dm.persist.loans.PacsLoanKey;
import dm.persist.loans.PacsMember;
import dm.persist.loans.PacsMemberKey;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import javax.sql.RowSet;

public class LoanMgrEJB extends DMBean {

    // Lazily resolved classes used to build query example objects
    public static Class classRef;
    public static Class classLiteral;
    public static Class cachedClass;
    public static Class resolvedClass;
    public static Class pacsClass;
    public static Class pacsMemberClass;
    public static Class pacsLoanDetailClass;
    public static Class pacsLoanHeaderClass;
    public static Class villageClass;
    public static Class cropClass;
    public static Class agriLoanParameterClass;
    public static Class agriLoanLandDetailClass;

    /**
     * Reserves the next application or land serial number from the effective
     * AgriLoanParameter setup and stores it back as the last used one.
     */
    private int getNextSrlNo(String bank, String branch, Date appDate, boolean isApp) throws RemoteException {
        int srlNo = 0;
        Object params[] = null;
        Date effectiveDate = null;
        try {
            // The query already adds 1, so the value read is the number to hand out. For example,
            // a stored LASTAPPSRLNO of 41 returns 42, and 42 is written back as the last used one.
            // Only the row with the latest EFFECTIVEDATE on or before appDate is used.
            String sql = "SELECT (LASTAPPSRLNO + 1) AS LASTAPPSRLNO, EFFECTIVEDATE FROM AGRILOANPARAMETER WHERE BANK=? AND BRANCH=? AND EFFECTIVEDATE = (SELECT MAX(EFFECTIVEDATE) FROM AGRILOANPARAMETER WHERE BANK=? AND BRANCH= ? and EFFECTIVEDATE <= ?)";
            if (!isApp) {
                sql = "SELECT (LASTLANDSRLNO + 1) AS LASTLANDSRLNO, EFFECTIVEDATE FROM AGRILOANPARAMETER WHERE BANK=? AND BRANCH=? AND EFFECTIVEDATE = (SELECT MAX(EFFECTIVEDATE) FROM AGRILOANPARAMETER WHERE BANK=? AND BRANCH= ? and EFFECTIVEDATE <= ?)";
            }

            params = new Object[] { bank, branch, bank, branch, appDate };
            RowSet rs = getDataMgr().getRowSet(sql, params);

            // No parameter row effective by appDate for this bank and branch means no number can
            // be issued, so this fails instead of returning 0.
            if ((rs == null) || !rs.first()){
                Object args[] = { "AGRILOANPARAMETER" };
                throw new DMEjbException(new ExCode("no.recs.in.table", args));
            }
            if (isApp) {
                srlNo = rs.getInt("LASTAPPSRLNO");
            } else {
                srlNo = rs.getInt("LASTLANDSRLNO");
            }
            effectiveDate = rs.getDate("EFFECTIVEDATE");
            rs.close();
        } catch (SQLException ex) {
            Object args[] = { "AGRILOANPARAMETER" };
            throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
        }
        //update the setup ...
        updateLastSrlNo(bank, branch, effectiveDate, srlNo, isApp);
        return srlNo;
    }

    /**
     * Returns the sum of application and NABARD amounts of all details of the given loan header.
     */
    private double getTotalLoanAmount(PacsLoanHeader pacsLoanHeader) throws RemoteException {
        PacsLoanDetail totalsPO = new PacsLoanDetail();
        QueryByExample qby = new QueryByExample();
        PacsLoanDetail examplePO = (PacsLoanDetail) qby.makeExamplePO(pacsLoanDetailClass == null ? (pacsLoanDetailClass = loadClassByName("dm.persist.loans.PacsLoanDetail")) : pacsLoanDetailClass);
        // NULL amounts count as 0 in the sums. Each sum is aliased to its own column name so the
        // result maps back onto the LoanApplicationAmount and NabardAmount fields of the returned
        // object. For example, detail rows of (1000, 500) and (2000, null) total 3500.
        qby.setSelectFields(new String[] {
            "SUM ( DMSF_NVLDOUBLE (" + examplePO.getDbColumnFor("LoanApplicationAmount") + ", 0)) AS " + examplePO.getDbColumnFor("LoanApplicationAmount"),
            "SUM ( DMSF_NVLDOUBLE (" + examplePO.getDbColumnFor("NabardAmount") + ", 0)) AS " + examplePO.getDbColumnFor("NabardAmount")});
        examplePO.setBank(pacsLoanHeader.getBank());
        examplePO.setBranch(pacsLoanHeader.getBranch());
        examplePO.setPacsCode(pacsLoanHeader.getPacsCode());
        examplePO.setLoanApplicationNo(pacsLoanHeader.getLoanApplicationNo());
        try {
            totalsPO = (PacsLoanDetail) getDataMgr().getPO(qby);
        } catch (SQLException ex) {
            Object args[] = {"TERMLOANSDATA"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
        }
        // Both amounts are added, matching how doPacsLoanDetails totals a single detail row.
        return totalsPO.getLoanApplicationAmount() + totalsPO.getNabardAmount();
    }

    /**
     * This method will be used to save the additional Application details (which
     * are stored in AgriLoanDetail) for Agri. Loan Application
     */

    public AgriLoanLandDetail doAgriLoanLandDetail(AgriLoanLandDetail agriLoanLandDetail, Date logonDate) throws RemoteException {
        // Check Village Code Specified
        checkVillage(agriLoanLandDetail.getVillageCode(), agriLoanLandDetail.getTalukaCode());
        // Village and land type are checked before a land serial is reserved, so invalid input
        // does not use up a serial number.
        validateLandType(agriLoanLandDetail.getLandType());
        try {
            agriLoanLandDetail.setLandSrlNo(getNextSrlNo(agriLoanLandDetail.getBank(), agriLoanLandDetail.getBranch(), logonDate, false));
            // The five flag fields are marked with forceUpdate so they go into the write along
            // with the other fields.
            agriLoanLandDetail.forceUpdate("isIrrigated");
            agriLoanLandDetail.forceUpdate("isLandDeclarationSubmted");
            agriLoanLandDetail.forceUpdate("isOwnOther");
            agriLoanLandDetail.forceUpdate("isPromissoryNoteSubmitted");
            agriLoanLandDetail.forceUpdate("isRtcSubmited");
            getDataMgr().insertPO(agriLoanLandDetail);
            return agriLoanLandDetail;
        } catch (SQLException ex) {
            Object args[] = {"AGRILOANLANDDETAILS"};
            throw new DMEjbException(new ExCode("error.ins.table", args), ex);
        }

    }

    /**
     * This method will be used to save the final Application details in
     * PacsLoanDetails.
     */
    public PacsInfo doPacsLoanDetails(PacsInfo pacsInfo, double prevLoanAmount) throws RemoteException {
        PacsLoanDetail pacsLoanDetail = pacsInfo.getPacsLoanDetail();
        PacsLoanHeader pacsLoanHeader = pacsInfo.getPacsHeader();
        //check validity of Mem No
        checkMemberExists(pacsLoanDetail.getBank(), pacsLoanDetail.getBranch(), pacsLoanDetail.getPacsCode(), pacsLoanDetail.getMemberNo());
        double totalLoanAmount = pacsLoanDetail.getLoanApplicationAmount() + pacsLoanDetail.getNabardAmount();

        // All checks run before any insert or update, so a failed check leaves PACSLOANDETAIL and
        // the serial counter untouched.
        validateLoanAmount(pacsInfo.getPacsHeader(), totalLoanAmount, pacsInfo.getAction(), prevLoanAmount);
        if (pacsLoanHeader.cropLoan()) {
            validateCropLoan(pacsLoanHeader.getBank(), pacsLoanHeader.getSeason(), pacsLoanHeader.getLoanApplicationDate(), pacsLoanDetail.getCropCode());
        } else {
            //Validate Activity Code
            if (!validateLookUpCode(pacsLoanDetail.getBank(), pacsLoanDetail.getActivityCode(), "AGRACTIVITY")) {
                Object args[] = {pacsLoanDetail.getActivityCode()};
                throw new DMEjbException(new ExCode("invalid.activity.code", args));
            }
        }
        if (!validateLookUpCode(pacsLoanDetail.getBank(), pacsLoanDetail.getPurpose(), "DRPURPOSE")) {
            Object args[] = {pacsLoanDetail.getPurpose()};
            throw new DMEjbException(new ExCode("invalid.purpose.code", args));
        }
        // Only "A" and "M" write anything. Other actions still pass through all the validations
        // above but store nothing. Under "M" a new member gets a fresh row with its own serial,
        // and an existing one is updated in place.
        if (pacsInfo.getAction().equalsIgnoreCase("A")) {
            insertPacsLoanDetail(pacsLoanDetail, pacsInfo.getBranchCurrDate());
        } else if (pacsInfo.getAction().equalsIgnoreCase("M")) {
            if (pacsInfo.isNewMember()) {
                insertPacsLoanDetail(pacsLoanDetail, pacsInfo.getBranchCurrDate());
            } else {
                updatePacsLoanDetail(pacsLoanDetail);
            }

        }
        pacsInfo.setPacsLoanDetail(pacsLoanDetail);
        return pacsInfo;
    }

    /**
     * The crop must exist before the season end date check runs for the application date.
     */
    private boolean validateCropLoan(String bankCode, String season, Date appDate, int cropCode) throws RemoteException {
        Crop crop = fetchCrop(cropCode);
        if (crop == null) {
            Object args[] = {
                String.valueOf(cropCode)};

            throw new DMEjbException(new ExCode("invalid.crop.code", args));
        }
        checkSeasonCropEndDate(bankCode, season, appDate, cropCode);
        return true;
    }

    private void insertPacsLoanDetail(PacsLoanDetail pacsLoanDetail, Date valueDate) throws RemoteException {
        try {
            checkMemberNotPresent(pacsLoanDetail);
            // The duplicate-member check runs before the serial number is reserved, because
            // getNextSrlNo writes the new number back to AGRILOANPARAMETER and a rejected
            // duplicate would otherwise use up a serial.
            pacsLoanDetail.setLoanApplicationSerialNo(getNextSrlNo(pacsLoanDetail.getBank(), pacsLoanDetail.getBranch(), valueDate, true));
            getDataMgr().insertPO(pacsLoanDetail);
        } catch (SQLException ex) {
            Object args[] = {"PACSLOANDETAIL"};

            throw new DMEjbException(new ExCode("error.ins.table", args), ex);
        }
    }

    /**
     * A member may appear only once per loan application of a PACS. Any matching row rejects the
     * insert.
     */
    private void checkMemberNotPresent(PacsLoanDetail pacsLoanDetail) throws RemoteException {
        QueryByExample qby = new QueryByExample();
        PacsLoanDetail pacsLoanDetail2 = (PacsLoanDetail) qby.makeExamplePO(pacsLoanDetailClass == null ? (pacsLoanDetailClass = loadClassByName("dm.persist.loans.PacsLoanDetail")) : pacsLoanDetailClass);
        int recCount = 0;
        pacsLoanDetail2.setBank(pacsLoanDetail.getBank());
        pacsLoanDetail2.setBranch(pacsLoanDetail.getBranch());
        pacsLoanDetail2.setPacsCode(pacsLoanDetail.getPacsCode());
        pacsLoanDetail2.setLoanApplicationNo(pacsLoanDetail.getLoanApplicationNo());
        pacsLoanDetail2.setMemberNo(pacsLoanDetail.getMemberNo());
        try {
            recCount = getDataMgr().getCountRows(qby);
        } catch (SQLException ex) {
            Object args[] = {"PACSLOANDETAIL"};

            throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
        }
        if (recCount > 0) {
            throw new DMEjbException(new ExCode("member.already.present"));
        }

    }

    /**
     * Throws when no PACS member exists for this bank, branch, PACS and member number. It never
     * returns false.
     */
    private boolean checkMemberExists(String bankCode, String branchCode, int pacsCode, int memberNo) throws RemoteException {
        PacsMemberKey memberKey = new PacsMemberKey(bankCode, branchCode, pacsCode, memberNo);
        PacsMember pacsMember = fetchPacsMember(memberKey);
        if (pacsMember == null && pacsMember == null) {
                Object args[] = {"PACSMEMMASTER"};

                throw new DMEjbException(new ExCode("no.recs.in.table", args));
        }
        return true;
    }

    /**
     * Checks that the sum of all detail amounts, as they would stand after this save, stays within
     * the header's application amount. For "A" the new amount is added to the stored sum. For any
     * other action the stored sum already holds this row's previous amount, so only the difference
     * is applied. For example, with a header of 10000, a stored sum of 8000 and a previous amount
     * of 3000, a new 4000 gives 9000 and passes, while 6000 gives 11000 and is rejected.
     */
    private boolean validateLoanAmount(PacsLoanHeader pacsLoanHeader, double totalLoanAmt, String action, double prevAmount) throws RemoteException {
        double existingLoanAmount = getTotalLoanAmount(pacsLoanHeader);
        if (action.equalsIgnoreCase("A")) {
            existingLoanAmount += totalLoanAmt;
        } else {
            if (prevAmount > 0) {
                if (prevAmount > totalLoanAmt) {
                    existingLoanAmount -= prevAmount - totalLoanAmt;
                } else if (prevAmount < totalLoanAmt) {
                    existingLoanAmount += totalLoanAmt - prevAmount;
                }
            } else {
                existingLoanAmount += totalLoanAmt;
            }

        }
        if (existingLoanAmount > pacsLoanHeader.getLoanApplicationAmount()) {
            Object args[] = {String.valueOf(existingLoanAmount),
                             String.valueOf(pacsLoanHeader.getLoanApplicationAmount())};

            throw new DMEjbException(new ExCode("loan.application.amt.should.not.be.greater.than.total.loan.amt.of.header",
                                                args));
        }
        return true;
    }

    private Crop fetchCrop(int cropCode) throws RemoteException {
        QueryByExample qby = new QueryByExample();
        Crop crop = (Crop) qby.makeExamplePO(cropClass == null ? (cropClass = loadClassByName("dm.persist.common.Crop")) : cropClass);
        crop.setCropCode(cropCode);
        // Clearing the local does not clear the criteria, because the query object still holds the
        // example. The null only means the result is whatever getPO returns, and null when no crop
        // matches.
        crop = null;
        try {
            crop = (Crop) getDataMgr().getPO(qby);
            return crop;
        } catch (SQLException ex) {
            Object args[] = {"PACSMEMMASTER"};

            throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
        }
    }

    /**
     * Counts the members registered under one PACS of a bank and branch.
     */
    private int countPacsMembers(String bank, String branch, int pacsCode) throws RemoteException {
        int count = 0;
        // prepare the select list expression for sql 
        QueryByExample qby = new QueryByExample();
        PacsMember pacsMem = (PacsMember) qby.makeExamplePO(pacsMemberClass == null ? (pacsMemberClass = loadClassByName("dm.persist.loans.PacsMember")) : pacsMemberClass);
        pacsMem.setBank(bank);
        pacsMem.setBranch(branch);
        pacsMem.setPacsCode(pacsCode);
        try {
            count = getDataMgr().getCountRows(qby);
            return count;
        } catch (SQLException ex) {
            Object args[] = {"PACSMEMMASTER"};

            throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
        }
    }

    /**
     * Same reserve-and-store pattern as getNextSrlNo, applied to LASTAPPNO. The incremented value
     * is returned and also written back as the last used application number.
     */
    private long getNextApplicationNo(String bank, String branch, Date appDate) throws RemoteException {
        long appNo = 0;
        Object params[] = null;
        Date effectiveDate = null;
        try {
            final String sql =
                "SELECT (LASTAPPNO + 1) AS LASTAPPNO, EFFECTIVEDATE " +
                " FROM AGRILOANPARAMETER WHERE BANK=? AND BRANCH=? AND " +
                " EFFECTIVEDATE = " +
                " (SELECT MAX(EFFECTIVEDATE) FROM AGRILOANPARAMETER " +
                " WHERE BANK=? AND BRANCH= ? and EFFECTIVEDATE <= ?)";

            params = new Object[] { bank, branch, bank, branch, appDate };
            RowSet rs = getDataMgr().getRowSet(sql, params);

            if ((rs == null) || !rs.first()){
                Object args[] = { "AGRILOANPARAMETER" };
                throw new DMEjbException(new ExCode("no.recs.in.table", args));
            }
            //retrieve and store various column values for later use
            appNo = rs.getInt("LASTAPPNO");
            effectiveDate = rs.getDate("EFFECTIVEDATE");
            rs.close();
        } catch (SQLException ex) {
            Object args[] = { "AGRILOANPARAMETER" };
            throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
        }
        //update the setup ...
        updateLastApplicationNo(bank, branch, effectiveDate, appNo);
        return appNo;
    }

    private void updateLastApplicationNo(String bank, String branch, Date effectiveDate, long lastAppNo) throws RemoteException {
        QueryByExample qby = new QueryByExample();
        final AgriLoanParameter examplePO =
            (AgriLoanParameter)qby.makeExamplePO(agriLoanParameterClass == null ? (agriLoanParameterClass = loadClassByName("dm.persist.loans.AgriLoanParameter")) : agriLoanParameterClass);
        // Bank, branch and effective date select the same parameter row the number was read from.
        examplePO.setBank(bank);
        examplePO.setBranch(branch);
        examplePO.setEffectiveDate(effectiveDate);

        final AgriLoanParameter updatePO = new AgriLoanParameter();
        // Primitive fields start as null so that only the number set below is meant to be written
        // to the parameter row.
        updatePO.initPrimitivesAsNull();
        updatePO.setLastApplicationNo(lastAppNo);
        try {
            getDataMgr().updatePO(updatePO, qby);
        } catch (SQLException ex) {
            Object args[] = { "AGRILOANPARAMETER" };
            throw new DMEjbException(new ExCode("error.upd.table", args), ex);
        }
    }

    private void updateLastSrlNo(String bank, String branch, Date effectiveDate, int lastSrlNo, boolean isApp) throws RemoteException {
        QueryByExample qby = new QueryByExample();
        final AgriLoanParameter examplePO =
            (AgriLoanParameter)qby.makeExamplePO(agriLoanParameterClass == null ? (agriLoanParameterClass = loadClassByName("dm.persist.loans.AgriLoanParameter")) : agriLoanParameterClass);
        examplePO.setBank(bank);
        examplePO.setBranch(branch);
        examplePO.setEffectiveDate(effectiveDate);

        final AgriLoanParameter updatePO = new AgriLoanParameter();
        // Primitive fields start as null so that only the one counter chosen by isApp is meant to
        // be written.
        updatePO.initPrimitivesAsNull();
        if (isApp) {
            updatePO.setLastApplicationSrlNo(lastSrlNo);
        } else {
            updatePO.setLastLandSrlNo(lastSrlNo);
        }
        try {
            getDataMgr().updatePO(updatePO, qby);
        } catch (SQLException ex) {
            Object args[] = { "AGRILOANPARAMETER" };
            throw new DMEjbException(new ExCode("error.upd.table", args), ex);
        }
    }

    /**
     * Updates a row in AgriLoanLandDetail table in the database.
     * @param agriLoanLandDetail The entity (persistent object) to use as the set (update) data.
     * @return True on success
     * @throws RemoteException
     */
    public boolean updateAgriLoanDetail(AgriLoanLandDetail agriLoanLandDetail) throws RemoteException {
        checkVillage(agriLoanLandDetail.getVillageCode(), agriLoanLandDetail.getTalukaCode());
        validateLandType(agriLoanLandDetail.getLandType());
        // Prepare the condition expression as QueryByExample object
        QueryByExample qby = new QueryByExample();
        // The full key, including the land serial, is used so the update reaches exactly one land
        // row.
        AgriLoanLandDetail examplePO =
            (AgriLoanLandDetail)qby.makeExamplePO(agriLoanLandDetailClass == null ? (agriLoanLandDetailClass = loadClassByName("dm.persist.loans.AgriLoanLandDetail")) : agriLoanLandDetailClass);
        examplePO.setBank(agriLoanLandDetail.getBank());
        examplePO.setBranch(agriLoanLandDetail.getBranch());
        examplePO.setPacsCode(agriLoanLandDetail.getPacsCode());
        examplePO.setApplicationNo(agriLoanLandDetail.getApplicationNo());
        examplePO.setApplicationSrlNo(agriLoanLandDetail.getApplicationSrlNo());
        examplePO.setMemberNo(agriLoanLandDetail.getMemberNo());
        examplePO.setLandSrlNo(agriLoanLandDetail.getLandSrlNo());

        agriLoanLandDetail.forceUpdate("isIrrigated");
        agriLoanLandDetail.forceUpdate("isLandDeclarationSubmted");
        agriLoanLandDetail.forceUpdate("isOwnOther");
        agriLoanLandDetail.forceUpdate("isPromissoryNoteSubmitted");
        agriLoanLandDetail.forceUpdate("isRtcSubmited");

        // When a document flag is off, its date is cleared so the row never shows a submission
        // date for something not submitted.
        if (!agriLoanLandDetail.isLandDeclarationSubmted()){
            agriLoanLandDetail.setLandDeclarationDate(null);
        }
        if (!agriLoanLandDetail.isRtcSubmited()){
            agriLoanLandDetail.setRtcSubmitedDate(null);
        }
        if (!agriLoanLandDetail.isPromissoryNoteSubmitted()){
            agriLoanLandDetail.setPromissoryNoteSubDate(null);
        }
        // These are the three dates that may have been cleared just above. They are passed to
        // updatePO together with the row.
        String dateFields[] = {"LandDeclarationDate", "RtcSubmitedDate", "PromissoryNoteSubDate"};
        int      count = 0;
        try {
                count = getDataMgr().updatePO(agriLoanLandDetail, qby, dateFields);
                return true;
        } catch (SQLException ex) {
                Object args[] = {"AGRILOANLANDDETAILS"};

                throw new DMEjbException(new ExCode("error.upd.table", args), ex);
        }
    }
/**
 * checkVillage Method used to validate Village Code
 * @param villageCode
 * @param talukaCode
 */
    private void checkVillage(long villageCode, long talukaCode) throws RemoteException {
        Village village = null;
        QueryByExample qby = new QueryByExample();
        Village objVillage = (Village) qby.makeExamplePO(villageClass == null ? (villageClass = loadClassByName("dm.persist.common.Village")) : villageClass);
        objVillage.setTalukaCode(talukaCode);
        objVillage.setVillageCode(villageCode);
        village = null;
        try {
                village = (Village) getDataMgr().getPO(qby);
        } catch (SQLException ex) {
                Object args[] = {"VILLAGEMASTER"};

                throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
        }
        if (village == null) {
                throw new DMEjbException(new ExCode("invalid.village.code"));
        }
    }

    /**
     * Deletes a row in AgriLoanLandDetail table in the database.
     * @param agriLoanLandDetail The entity (persistent object) to use to get primary keys from.
     * @return True on success
     * @throws RemoteException
     */
    public boolean deleteAgriLoanDetail(AgriLoanLandDetail agriLoanLandDetail) throws RemoteException {
        // Prepare the condition expression as QueryByExample object
        QueryByExample qby = new QueryByExample();
        AgriLoanLandDetail examplePO =
            (AgriLoanLandDetail)qby.makeExamplePO(agriLoanLandDetailClass == null ? (agriLoanLandDetailClass = loadClassByName("dm.persist.loans.AgriLoanLandDetail")) : agriLoanLandDetailClass);
        examplePO.setBank(agriLoanLandDetail.getBank());
        examplePO.setBranch(agriLoanLandDetail.getBranch());
        examplePO.setPacsCode(agriLoanLandDetail.getPacsCode());
        examplePO.setApplicationNo(agriLoanLandDetail.getApplicationNo());
        examplePO.setApplicationSrlNo(agriLoanLandDetail.getApplicationSrlNo());
        examplePO.setMemberNo(agriLoanLandDetail.getMemberNo());
        // A land serial of 0 or less is left out of the condition, so every land row of that
        // member's application entry is deleted.
        if (agriLoanLandDetail.getLandSrlNo() > 0){
            examplePO.setLandSrlNo(agriLoanLandDetail.getLandSrlNo());
        }
        int      count = 0;
        try {
                count = getDataMgr().deletePO(qby);
                return true;
        } catch (SQLException ex) {
                Object args[] = {"AGRILOANLANDDETAILS"};

                throw new DMEjbException(new ExCode("error.del.table", args), ex);
        }
    }

    /**
     * Deletes a rows in PacsLoanDetail  table for the specified applcation no. in the database,
     * together with its AgriLoanLandDetail rows.
     * @param pacsLoanDetail The entity (persistent object) to use to get primary keys from.
     * @return True on success
     * @throws RemoteException
     */
    public boolean deletePacsLoanDetail(PacsLoanDetail pacsLoanDetail) throws RemoteException {
        // Prepare the condition expression as QueryByExample object
        QueryByExample qby = new QueryByExample();
        PacsLoanDetail examplePO =
            (PacsLoanDetail)qby.makeExamplePO(pacsLoanDetailClass == null ? (pacsLoanDetailClass = loadClassByName("dm.persist.loans.PacsLoanDetail")) : pacsLoanDetailClass);
        examplePO.setBank(pacsLoanDetail.getBank());
        examplePO.setBranch(pacsLoanDetail.getBranch());
        examplePO.setPacsCode(pacsLoanDetail.getPacsCode());
        examplePO.setLoanApplicationNo(pacsLoanDetail.getLoanApplicationNo());
        examplePO.setLoanApplicationSerialNo(pacsLoanDetail.getLoanApplicationSerialNo());
        examplePO.setMemberNo(pacsLoanDetail.getMemberNo());
        int      count = 0;
        try {
                count = getDataMgr().deletePO(qby);
        } catch (SQLException ex) {
                Object args[] = {"PACSLOANDETAIL"};

                throw new DMEjbException(new ExCode("error.del.table", args), ex);
        }
        AgriLoanLandDetail landDetail = new AgriLoanLandDetail();
        // The land rows are keyed by the detail's application number, serial and member.
        landDetail.setBank(pacsLoanDetail.getBank());
        landDetail.setBranch(pacsLoanDetail.getBranch());
        landDetail.setPacsCode(pacsLoanDetail.getPacsCode());
        landDetail.setApplicationNo(pacsLoanDetail.getLoanApplicationNo());
        landDetail.setApplicationSrlNo(pacsLoanDetail.getLoanApplicationSerialNo());
        landDetail.setMemberNo(pacsLoanDetail.getMemberNo());
        // Serial 0 makes deleteAgriLoanDetail remove all land rows tied to the deleted detail row.
        landDetail.setLandSrlNo(0L);
        deleteAgriLoanDetail(landDetail);
        return true;
    }

    public PacsInfo fetchPacsLoanDetails(PacsLoanKey pacsLoanKey, String appType, String remark, double appAmount) throws RemoteException {
        BranchMaster bm = this.getMainMgr().fetchBranchMaster(pacsLoanKey.getBankCode(), pacsLoanKey.getBranchCode());
        String type = "";
        PacsInfo pacsInfo = new PacsInfo();
        Pacs pacs = fetchPacs2(pacsLoanKey);
        if (pacs == null) {
            throw new DMEjbException(new ExCode("invalid.society.code"));
        }
        // An application type of "E" accepts headers with status E or R, and "R" accepts R or S.
        // Any other type leaves the status filter empty.
        if (appType.equalsIgnoreCase("E")) {
            type = "E|R";
        } else if (appType.equalsIgnoreCase("R")) {
            type = "R|S";
        }
        PacsLoanHeader pacsLoanHeader = fetchPacsLoanHeader2(pacsLoanKey, type);
        if (pacsLoanHeader == null) {
            throw new DMEjbException(new ExCode("invalid.loan.application.no"));
        }
        // The NABARD description is filled only for a positive code that matches a program.
        // Otherwise the description is left as fetched.
        if (pacsLoanHeader.getNabardCode() > 0) {
            NabardProgram nabardProgram = fetchNabardProgram(pacsLoanHeader.getBank(), pacsLoanHeader.getNabardCode());
            if (nabardProgram != null) {
                pacsLoanHeader.setNabardCodeDesc(nabardProgram.getProgramDescription());
            }
        }
        pacsLoanHeader.setSeasonDesc(lookUpSubCodeDesc(pacsLoanHeader.getBank(), "DRSEASON", pacsLoanHeader.getSeason()));
        pacsLoanHeader.setPacsName(pacs.getPacsName());
        pacsLoanHeader.setPacsLoanKey(pacsLoanKey);
        // The amount and remark are only set on the returned header object and are not saved here.
        // For "E" they go into the recommendation, and for "R" into the sanction.
        if (appType.equalsIgnoreCase("E")) {
            pacsLoanHeader.setRecommendedAmt(appAmount);
            pacsLoanHeader.setRecommendationRemark(remark);
        } else if (appType.equalsIgnoreCase("R")) {
            pacsLoanHeader.setLoanSanctionAmount(appAmount);
            pacsLoanHeader.setLoanSanctionRemark(remark);
        }
        pacsInfo.setPacsHeader(pacsLoanHeader);
        pacsInfo = fillPacsLoanDetails(pacsInfo);
        AgriLoanParameter agriLoanParameter = fetchAgriLoanParameter(pacsLoanKey, pacsLoanKey.getBranchCurrDate());
        pacsInfo.setDrawlMaintenance(agriLoanParameter.getDrawlMaintainance());
        pacsInfo.setDisburseGracePeriod(agriLoanParameter.getDisburseGracePeriod());
        pacsInfo.setBranchName(bm.getBranchName());
        return pacsInfo;
    }

    private Pacs fetchPacs2(PacsLoanKey pacsKey) throws RemoteException {
        // prepare the selection expression
        QueryByExample qby = new QueryByExample();
        Pacs pacs2 = (Pacs) qby.makeExamplePO(pacsClass == null ? (pacsClass = loadClassByName("dm.persist.loans.Pacs")) : pacsClass);
        //populate the condition(example) cobject
        pacs2.setBankCode(pacsKey.getBankCode());
        pacs2.setBranchCode(pacsKey.getBranchCode());
        pacs2.setPacsCode(pacsKey.getPacsCode());
        // The example stays inside qby, so nulling the local leaves the bank, branch and PACS
        // filter in force.
        pacs2 = null;
        try {
            pacs2 = (Pacs) getDataMgr().getPO(qby);
            return pacs2;
        } catch (SQLException ex) {
            Object args[] = {"PACSMASTER"};

            throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
        }
    }

    private PacsLoanHeader fetchPacsLoanHeader2(PacsLoanKey pacsKey, String loanStatus) throws RemoteException {
        QueryByExample qby = new QueryByExample();
        PacsLoanHeader pacsLoanHeader = (PacsLoanHeader)qby.makeExamplePO(LoanMgrEJB.pacsLoanHeaderClass == null ? (LoanMgrEJB.pacsLoanHeaderClass = loadClassByName("dm.persist.loans.PacsLoanHeader")) : LoanMgrEJB.pacsLoanHeaderClass);
        pacsLoanHeader.setBank(pacsKey.getBankCode());
        pacsLoanHeader.setBranch(pacsKey.getBranchCode());
        pacsLoanHeader.setPacsCode(pacsKey.getPacsCode());
        pacsLoanHeader.setLoanApplicationNo(pacsKey.getLoanApplicationNo());
        // A null status adds no status restriction, so the header is matched on its key alone.
        if (loanStatus != null) {
            // loan status may list several accepted values separated by '|'
            qby.addRestriction("LoanStatus", 0, loanStatus.split("\\|"));

            // Status "I" adds a restriction on InspectionBy as well.
            if (loanStatus.equals("I")) {
                qby.addRestriction("InspectionBy", 11);
            }

        }
        pacsLoanHeader = null;
        try {
            pacsLoanHeader = (PacsLoanHeader) getDataMgr().getPO(qby);
            return pacsLoanHeader;
        } catch (SQLException ex) {
            Object args[] = {"PACSLOANHEADER"};

            throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
        }
    }

}
