package dm.bean.loans;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.AccountwisePawnDetails;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.DLAccount;
import dm.persist.accounts.LeaseItemsMaster;
import dm.persist.common.Module;
import dm.persist.common.SPInfo;
import dm.persist.cust.CustShareHolding;
import dm.persist.loans.AccountLimitsReg;
import dm.persist.loans.AgriLoanDisbursementInfo;
import dm.persist.loans.AuctionHeader;
import dm.persist.loans.SeasonCropDetail;
import dm.persist.trans.BranchRecon;
import dm.persist.trans.ReconInfo;
import dm.persist.trans.TransferDetail;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Hashtable;
import javax.sql.RowSet;

public class LoanMgrEJB extends DMBean {
    /**
     * Persistent classes are loaded lazily by name and shared by all instances.
     */
    public static Class loanDisbursementClass;
    public static Class pacsClass;
    public static Class caseMasterClass;
    public static Class caseRegInfoClass;
    public static Class accountLimitsRegClass;
    public static Class dlAccountClass;
    public static Class accountwisePawnDetailsClass;
    public static Class auctionHeaderClass;
    public static Class custShareHoldingClass;

    public double calculateValuation(AccountwisePawnDetails acctWisePawnDetails) throws Exception, RemoteException {
        double valuation = 0.0;
        double ratePerGram = 0.0;
        double grossWeight = 0.0;
        double noOfItems = 0.0;
        grossWeight = acctWisePawnDetails.getGrossWeight();
        noOfItems = acctWisePawnDetails.getNoOfItems();
        ratePerGram = getRatePerGram(acctWisePawnDetails.getGoldType(), acctWisePawnDetails.getGradeType());
        // Gross weight is multiplied by the item count, e.g. 10 g and 2 items at 5000 per gram
        // give 100000.
        valuation = grossWeight * noOfItems * ratePerGram;
        System.out.println("----valuation : " + valuation);
        return valuation;
    }

    //Select DESCRIPTION from GOLD_TYPE where GOLD_TYPE = @GOLDTYPE
    public String getOrnamentDesc(String ornamentCode) throws Exception, RemoteException {
        String ornDesc = "";
        String sql = "select DESCRIPTION from GOLD_TYPE where GOLD_TYPE=?";
        RowSet rs = null;
        Object[] objParams = new Object[]{ornamentCode};

        IDataMgr dataMgr = getDataMgr();
        try {
            rs = dataMgr.getRowSet(sql, objParams);
            if (rs != null) {
                // No matching gold type leaves the description as "".
                if (rs.first()) {
                    ornDesc = rs.getString("DESCRIPTION");
                }
            }
        } catch (Exception e) {
            // Any failure surfaces as a plain Exception with this message only.
            throw new Exception("Exception while getting Ornament Description from GOLD_TYPE.");
        }
        System.out.println("----Ornament Description : " + ornDesc);
        return ornDesc;
    }

    public AuctionHeader getAuctionHeader(String bank, String branch, long auctionSrlNo, Date auctionDate)
            throws Exception, RemoteException {
        AuctionHeader auctionHeader;
        Object[] objParams = null;
        // The persistent class is loaded by name on first use and kept in the static field for
        // later calls.
        if (auctionHeaderClass == null) {
            auctionHeaderClass = loadClassByName("dm.persist.loans.AuctionHeader");
        }
        QueryByExample queryByExample = new QueryByExample();
        auctionHeader = (AuctionHeader) queryByExample.makeExamplePO(auctionHeaderClass);
        auctionHeader.setBank(bank);
        auctionHeader.setBranch(branch);
        auctionHeader.setAuctionSrlNo(auctionSrlNo);
        auctionHeader.setAuctionDate(auctionDate);
        try {
            // The header is looked up by bank, branch, auction serial number and auction date.
            auctionHeader = (AuctionHeader) getDataMgr().getPO(queryByExample);
        } catch (Exception e) {
            throw new Exception("Exception while getting record from AuctionHeader..");
        }
        return auctionHeader;
    }

    public void addAuctionHeader(AuctionHeader auctionHeader) throws Exception, RemoteException {
        int returnCode = 0;
        try {
            IDataMgr dataMgr = getDataMgr();
            returnCode = dataMgr.insertPO(auctionHeader);
            System.out.println("----Records inserted in AuctionHeader ... " + returnCode);
        } catch (Exception e) {
            throw new Exception("Exception while inserting record in AuctionHeader.");
        }
    }

    public void updateAuctionHeader(AuctionHeader auctionHeader) throws Exception, RemoteException {
        int retCode = 0;
        QueryByExample queryByExample;
        AuctionHeader auctionHeaderEx;

        if (auctionHeaderClass == null) {
            auctionHeaderClass = loadClassByName("dm.persist.loans.AuctionHeader");
        }
        queryByExample = new QueryByExample();
        auctionHeaderEx = (AuctionHeader) queryByExample.makeExamplePO(auctionHeaderClass);
        auctionHeaderEx.setBank(auctionHeader.getBank());
        auctionHeaderEx.setBranch(auctionHeader.getBranch());
        auctionHeaderEx.setAuctionSrlNo(auctionHeader.getAuctionSrlNo());
        auctionHeaderEx.setAuctionDate(auctionHeader.getAuctionDate());
        try {
            IDataMgr dataMgr = getDataMgr();
            // The passed header is written over the row matching its own bank, branch, serial
            // number and date, so these key fields must already be set.
            retCode = dataMgr.updatePO(auctionHeader, queryByExample);
            System.out.println("----Records updated in AuctionHeader ... " + retCode);
        } catch (Exception e) {
            throw new Exception("Exception while updating record in AuctionHeader.");
        }
    }

    public long getAccountISN(AccountKey accKey) throws Exception, RemoteException {
        long acctIsn = 0;
        String sql = "select ACCOUNTISN from AccountMaster " + "where bank=? and " +
                "branch=? and " +
                "module=? and " +
                "scheme=? and " +
                "accountno=?";
        Object[] objParams = new Object[]{accKey.getBank(), accKey.getBranch(), accKey.getModule(),
                accKey.getScheme(), accKey.getAcctNo()};
        RowSet rs = null;
        IDataMgr dataMgr = getDataMgr();
        try {
            rs = dataMgr.getRowSet(sql, objParams);
            if (rs != null) {
                // An unknown account gives an ISN of 0.
                if (rs.first()) {
                    acctIsn = rs.getLong("ACCOUNTISN");
                }
            }
        } catch (Exception e) {
            throw new Exception("Exception while getting AccountISN from AccountMaster.");
        }
        System.out.println("----AccountISN : " + acctIsn);
        return acctIsn;
    }

    public long getBatchNo(AccountKey accKey) throws Exception, RemoteException {
        long batchNo = 0;
        // Batch numbers come from the "B" sequence kept per bank and branch.
        batchNo = getMainMgr().getNextSequenceNumber("B", accKey.getBank(), accKey.getBranch());
        System.out.println("----Batch No. : " + batchNo);
        return batchNo;
    }

    public boolean isPawnedScheme(AccountKey accKey, Date effectiveDate) throws Exception, RemoteException {
        boolean pawnedScheme = false;
        String isPawnedSchemeStr = "";
        int noOfInstallmentOverDue = 0;
        int allowedOverdueInst = 0;
        Hashtable schemeInfo = new Hashtable();
        schemeInfo = fetchSchemeDefinitionInfo(accKey);
        isPawnedSchemeStr = (String) schemeInfo.get("PawnedScheme");
        // Both scheme entries must be present; a missing "PawnedScheme" or "OverdueInst" value
        // fails with a NullPointerException.
        allowedOverdueInst = ((Integer) schemeInfo.get("OverdueInst")).intValue();
        noOfInstallmentOverDue = (int) getNoOfInstallmentsOverdue(accKey, effectiveDate);
        System.out.println("----pawnedScheme : " + isPawnedSchemeStr);
        System.out.println("----allowedOverdueInst : " + allowedOverdueInst);
        System.out.println("----noOfInstallmentOverDue : " + noOfInstallmentOverDue);
        // True only when the flag is "Y" in any case and the overdue count is strictly greater
        // than the allowed count, e.g. 3 overdue with 2 allowed gives true, 2 with 2 gives false.
        if (isPawnedSchemeStr.equalsIgnoreCase("Y") && noOfInstallmentOverDue > allowedOverdueInst) {
            pawnedScheme = true;
        }
        return pawnedScheme;
    }

    public void updateAccWisePawnedDetails(AccountwisePawnDetails acctWisePawnDetails)
            throws Exception, RemoteException {
        int retCode = 0;
        QueryByExample queryByExample;
        AccountwisePawnDetails acctWisePawnDetailsEx;

        if (accountwisePawnDetailsClass == null) {
            accountwisePawnDetailsClass = loadClassByName("dm.persist.accounts.AccountwisePawnDetails");
        }
        queryByExample = new QueryByExample();
        acctWisePawnDetailsEx = (AccountwisePawnDetails) queryByExample.makeExamplePO(accountwisePawnDetailsClass);
        acctWisePawnDetailsEx.setBank(acctWisePawnDetails.getBank());
        acctWisePawnDetailsEx.setBranch(acctWisePawnDetails.getBranch());
        acctWisePawnDetailsEx.setModule(acctWisePawnDetails.getModule());
        acctWisePawnDetailsEx.setScheme(acctWisePawnDetails.getScheme());
        acctWisePawnDetailsEx.setAcctNo(acctWisePawnDetails.getAcctNo());
        acctWisePawnDetailsEx.setAcctIsn(acctWisePawnDetails.getAcctIsn());
        acctWisePawnDetailsEx.setEnteredDate(acctWisePawnDetails.getEnteredDate());
        acctWisePawnDetailsEx.setSecurityCode(acctWisePawnDetails.getSecurityCode());
        acctWisePawnDetailsEx.setSecuritySubCode(acctWisePawnDetails.getSecuritySubCode());
        acctWisePawnDetailsEx.setSrlNo(acctWisePawnDetails.getSrlNo());
        try {
            IDataMgr dataMgr = getDataMgr();
            // The row is matched on the full key from bank through serial number, including
            // entered date and security codes.
            retCode = dataMgr.updatePO(acctWisePawnDetails, queryByExample);
            System.out.println("----Records updated in AccountwisePawnDetails ... " + retCode);
        } catch (Exception e) {
            throw new Exception("Exception while updating record in AccountwisePawnDetails.");
        }
    }

    public AccountwisePawnDetails[] getAcctWisePawnDetails(long auctionSrlNo, Date auctionDate)
            throws Exception, RemoteException {
        AccountwisePawnDetails[] accountwisePawnDetailsArray;
        Object[] objParams = null;
        if (accountwisePawnDetailsClass == null) {
            accountwisePawnDetailsClass = loadClassByName("dm.persist.accounts.AccountwisePawnDetails");
        }
        QueryByExample queryByExample = new QueryByExample();
        AccountwisePawnDetails accountwisePawnDetails =
                (AccountwisePawnDetails) queryByExample.makeExamplePO(accountwisePawnDetailsClass);
        // Pawn details are matched on auction serial number and date alone, across all banks and
        // branches.
        accountwisePawnDetails.setAuctionSrlNo(auctionSrlNo);
        accountwisePawnDetails.setAuctionDate(auctionDate);

        IDataMgr dataMgr = getDataMgr();
        try {
            accountwisePawnDetailsArray = (AccountwisePawnDetails[]) dataMgr.getPOList(queryByExample);
        } catch (Exception e) {
            throw new Exception("Exception while getting account wise pawn details from AccountwisePawnDetails.");
        }
        return accountwisePawnDetailsArray;
    }


    public AccountKey[] getDistinctAcctKeys(long auctionSrlNo,
                                            Date auctionDate,
                                            String status)
            throws Exception, RemoteException {
        AccountKey[] accKeyArray = null;
        int i = 0;

        String sql = "select distinct " + "bank" + ", " +
                "branch" + ", " + "module" + ", " + "scheme" + ", " +
                "accountno" + ", " + "accountisn" +
                " from ACCOUNTWISEPAWNDETAILS " +
                " where status=?" +
                " and auctionsrlno = " + auctionSrlNo +
                " and auctiondate='" + DateUtil.formatDateInDisplayDateFormat(auctionDate, "dd-MMM-yyyy") + "'";
        RowSet rs = null;
        Object[] objParams = new Object[]{status};

        IDataMgr dataMgr = getDataMgr();
        try {
            rs = dataMgr.getRowSet(sql, objParams);
            if (rs != null) {
                // With no matching rows the method returns null rather than an empty array.
                if (rs.first()) {
                    // The array is sized from the last row's number, e.g. 3 distinct keys leave
                    // getRow() at 3, then the cursor is rewound so next() starts again at the
                    // first row.
                    rs.last();
                    accKeyArray = new AccountKey[rs.getRow()];
                    rs.beforeFirst();
                    while (rs.next()) {
                        accKeyArray[i] = new AccountKey();
                        accKeyArray[i].setBank(rs.getString("bank"));
                        accKeyArray[i].setBranch(rs.getString("branch"));
                        accKeyArray[i].setModule(rs.getString("module"));
                        accKeyArray[i].setScheme(rs.getString("scheme"));
                        accKeyArray[i].setAcctNo(rs.getString("accountno"));
                        accKeyArray[i].setAcctISN(rs.getLong("accountisn"));
                        i++;
                    }
                }
            }
        } catch (Exception e) {
            throw new Exception("Exception while getting records from ACCOUNTWISEPAWNDETAILS.");
        }
        return accKeyArray;
    }

    public double getTotalAuctionAmount(long auctionSrlNo, Date auctionDate) throws Exception, RemoteException {
        double totalAuctionAmt = 0.0;
        // Sums over every row with this serial number and date, whatever the bank or branch. SUM
        // of no rows is SQL NULL, which getDouble reads as 0.
        String sql = "select sum(AUCTIONVALUE) TOTALAUCTIONAMOUNT from ACCOUNTWISEPAWNDETAILS" +
                " where  auctionsrlno = " + auctionSrlNo +
                " and auctiondate='" + DateUtil.formatDateInDisplayDateFormat(auctionDate, "dd-MMM-yyyy") + "'";
        RowSet rs = null;
        Object[] objParams = null;
        IDataMgr dataMgr = getDataMgr();
        try {
            rs = dataMgr.getRowSet(sql, objParams);
            if (rs != null) {
                if (rs.first()) {
                    totalAuctionAmt = rs.getDouble("TOTALAUCTIONAMOUNT");
                }
            }
        } catch (Exception e) {
            throw new Exception("Exception while getting Total Auction Amount from ACCOUNTWISEPAWNDETAILS.");
        }
        return totalAuctionAmt;
    }

    public void updateTotalAucAmtInAuctionHeader(String bank, String branch, long auctionSrlNo, Date auctionDate, double totalAucAmt)
            throws Exception, RemoteException {
        int retCode = 0;
        // Setting the total also moves the header to status 'E'.
        String sql = "update AuctionHeader " +
                "set TOTALAUCTIONAMOUNT=" + totalAucAmt + ", " +
                "status='" + 'E' + "' " +
                "where bank=? and branch = ?" +
                " and auctionsrlno=" + auctionSrlNo +
                " and auctiondate='" + DateUtil.formatDateInDisplayDateFormat(auctionDate, "dd-MMM-yyyy") + "'";
        Object[] objParams = new Object[]{bank, branch};
        try {
            IDataMgr dataMgr = getDataMgr();
            retCode = dataMgr.updateRecord(sql, objParams);
            // Zero rows updated is not treated as an error; only the log line is skipped.
            if (retCode > 0) {
                System.out.println("----Total Auction Amount updated in AuctionHeader...." + totalAucAmt);
            }
        } catch (Exception e) {
            throw new Exception("Exception while updating Total Auction Amount in AuctionHeader.");
        }
    }

    public String getDescription(String bank, String branch,
                                 String module, String scheme,
                                 String accountNo) throws Exception, RemoteException {
        String description = "";
        String sql = "select namelong from ACCOUNTMASTER where " +
                "bank=? and branch=? and " +
                "module=? and scheme=? and " +
                "accountno=?";

        String sql2 = "select DESCRIPTION from GENERALLEDGER where " +
                "bank=? and branch=? and " +
                "module=? and scheme=? and " +
                "accountno=?";

        RowSet rs = null;
        Object[] objParams = new Object[]{bank, branch, module, scheme, accountNo};

        IDataMgr dataMgr = getDataMgr();
        try {
            rs = dataMgr.getRowSet(sql, objParams);
            // The general ledger is read only when the account master has no row; with neither,
            // the result is "".
            if (rs != null && rs.first()) {
                description = rs.getString("namelong");
            } else {
                rs = dataMgr.getRowSet(sql2, objParams);
                if (rs != null) {
                    if (rs.first())
                        description = rs.getString("DESCRIPTION");
                }
            }
        } catch (Exception e) {
            throw new Exception("Exception while getting Description for the account.");
        }
        return description;
    }


    public void callEntryProcedure(String bank, String branch, long auctionSrlNo, Date auctionDate, String status)
            throws Exception, RemoteException {

        String procedureName = "{call DMSP_GOLDLOANAUCTIONS(?,?,?,?,?,?,?)}";
        int[] paramTypes =
                new int[]
                        {Types.INTEGER, Types.VARCHAR};

        SPInfo spInfo = new SPInfo();
        Object[] paramValues =
                new Object[]
                        {bank, branch, new Long(auctionSrlNo), auctionDate, status};

        IDataMgr dataMgr = getDataMgr();
        spInfo = dataMgr.callProcedure(procedureName, paramValues, paramTypes);
        int returnCode = Integer.parseInt(spInfo.getReturnCode().trim());
        // Only a return code of -1 counts as failure; every other code is accepted. The code is
        // trimmed before parsing, and a non-numeric code throws NumberFormatException.
        if (returnCode == -1) {
            System.out.println("----DMSP_GOLDLOANAUCTIONS() failed.");
            throw new Exception("Exception while executing dmsp_goldloanauctions().");
        }
    }

    //Calls the dmsp_goldloanauctionsauth procedure to authorize the auction.
    public int callAutorizeProcedure(String bank, String branch, long auctionSrlNo, Date auctionDate,
                                                   String status, String userCode) throws Exception, RemoteException {
        String procedureName = "{call DMSP_GOLDLOANAUCTIONSAUTH(?,?,?,?,?,?,?,?)}";
        int[] paramTypes =
                new int[]
                        {Types.INTEGER, Types.VARCHAR};

        int returnCode;
        SPInfo spInfo = new SPInfo();
        Object[] paramValues =
                new Object[]
                        {bank, branch, new Long(auctionSrlNo), auctionDate, status, userCode};

        IDataMgr dataMgr = getDataMgr();
        spInfo = dataMgr.callProcedure(procedureName, paramValues, paramTypes);
        returnCode = Integer.parseInt(spInfo.getReturnCode().trim());
        // On any return code other than -1 the method returns 1.
        if (returnCode == -1) {
            System.out.println("----DMSP_GOLDLOANAUCTIONSAUTH() failed.");
            returnCode = -1;
            throw new Exception("Exception while executing dmsp_goldloanauctions().");
        }
        return 1;
    }

    private long[] getTransferSerialNos(AgriLoanDisbursementInfo agriDisbInfo, String bank, String branch)
            throws RemoteException {
        TransferDetail[] transferDetails = null;
        long[] transactionNos = null;
        transferDetails = fetchTransferMgr().fetchTransferDetailList(bank, branch, agriDisbInfo.getBranchCurrDate(),
                agriDisbInfo.getAgriLoanDisbSchedule().getBatchNo());
        // The array has one slot per transfer; slots for transfers whose module is not product
        // type 0 stay 0.
        transactionNos = new long[transferDetails.length];
        for (int count = 0; count < transferDetails.length; count++) {
            if (Module.compareProductType(AppParams.getModule(bank, transferDetails[count].getModule()).
                    getProductType(), 0)) {
                transactionNos[count] = transferDetails[count].getSerialNo();
            }
        }
        return transactionNos;
    }

    // Links the head office transfer entries to the branch recon records and re-saves them.
    private void updateBranchRecons(AgriLoanDisbursementInfo agriDisbInfo) throws RemoteException {
        TransferDetail[] transferDetails = agriDisbInfo.getTransferDetail();
        ReconInfo reconInfo = agriDisbInfo.getReconInfo();
        long[] serialNos = null;
        BranchRecon[] branchRecons;
        int index = 0;

        serialNos = getTransferSerialNos(agriDisbInfo, transferDetails[index].getBank(),
                transferDetails[index].getBranch());
        branchRecons = null;
        if (reconInfo != null && reconInfo.getBranchRecons() != null) {
            branchRecons = reconInfo.getBranchRecons();
            if (transferDetails != null && transferDetails.length > 0) {
                for (int i = 0; i < transferDetails.length; i++) {
                    String productType = AppParams.getModule(transferDetails[i].getBank(),
                            transferDetails[i].getModule()).getProductType();

                    if (AppParams.getBranchParam(transferDetails[i].getBank(),
                            transferDetails[i].getBranch()).getHeadOfficeAcctIsn() == transferDetails[i].getAcctIsn() &&
                            Module.compareProductType(productType, 0)) {
                        if (reconInfo.getBranchRecons() != null) {
                            // serialNos is indexed one past i, so the serial number paired with
                            // transfer i is the one fetched for position i + 1 in the batch's
                            // transfer list.
                            branchRecons[index].setInwardTransactionNo(serialNos[(i + 1)]);
                            // The serial number stored is the 1-based position of the transfer in
                            // the list, e.g. the third transfer gives 3.
                            branchRecons[index].setSerialNo(i + 1);
                            branchRecons[index].setTransactionNo(transferDetails[i].getTransactionNo());
                            branchRecons[index].setTransactionAmount(transferDetails[i].getTransactionAmount());
                            reconInfo.setBranchRecons(branchRecons);
                            // The existing recon detail for this batch and inward transaction
                            // number is deleted here; the full recon set is inserted once, after
                            // the loop.
                            getTxnMgr().deleteBranchReconDetails(transferDetails[index].getBank(),
                                    transferDetails[index].getBranch(),
                                    reconInfo.getTransactionType(),
                                    agriDisbInfo.getAgriLoanDisbSchedule().getBatchNo(),
                                    branchRecons[index].getInwardTransactionNo());
                        }
                        // index advances only for transfers that post to the branch's head office
                        // account with product type 0, so the nth such transfer fills the nth
                        // branch recon.
                        index = index + 1;
                    }
                }
                // Runs only when recon info carries branch recons and at least one transfer detail
                // exists; otherwise nothing is written.
                getTxnMgr().insertBranchReconDetails(reconInfo,
                        agriDisbInfo.getAgriLoanDisbSchedule().getBatchNo(),
                        0L, "", 0L);
            }
        }
    }

    // method created to add the entry in lease item details
    public void saveLeaseItemDetails(LeaseItemsMaster leaseItemDetail) throws RemoteException {
        IDataMgr dataMgr = getDataMgr();
        try {
            dataMgr.insertPO(leaseItemDetail);
        } catch (SQLException ex) {
            // Any SQL failure on insert is reported as an existing record.
            throw new DMEjbException(new ExCode("record.exist.for.case.activity"));
        }
    }

     public AccountLimitsReg[] fetchAccountLimitsRegistr(String bank, String branch,
                                                        long acctIsn)
            throws RemoteException {

        AccountLimitsReg[] accountLimitsRegistrArray = null;
        Object[] objParams = null;
        if(accountLimitsRegClass == null){
            accountLimitsRegClass = loadClassByName("dm.persist.loans.AccountLimitsReg");
        }

        QueryByExample queryByExample = new QueryByExample();
        AccountLimitsReg accountLimitsRegPOex =
            (AccountLimitsReg) queryByExample.makeExamplePO(accountLimitsRegClass);
        accountLimitsRegPOex.setBank(bank);
        accountLimitsRegPOex.setBranch(branch);
        accountLimitsRegPOex.setAcctIsn(acctIsn);

        IDataMgr dataMgr = getDataMgr();
        try {
            accountLimitsRegistrArray =
                (AccountLimitsReg[]) dataMgr.getPOList(queryByExample);
        }
        catch (SQLException ex) {
            objParams = new Object[] {
                "ACCOUNTLIMITREGSTR"};
            throw new DMEjbException(new ExCode("error.fetch.table", objParams),
                                     ex);
        }
        // A null list is reported as no records for the account.
        if ( accountLimitsRegistrArray== null) {
            throw new DMEjbException(new ExCode(
                "no.records.found.for.entered.account"));
        }
        else {
            return accountLimitsRegistrArray;
        }
    }

    //method Update Drawing power in account master
    public void updateCustAccount(CustomerAccount custAccount,AccountLimitsReg accountLimitsReg) throws RemoteException {
        QueryByExample queryByExample = new QueryByExample();
        if(dlAccountClass==null){
            dlAccountClass = loadClassByName("dm.persist.accounts.DLAccount");
        }
        DLAccount dlAccountEx =(DLAccount) queryByExample.makeExamplePO(dlAccountClass);
        DLAccount dlAccount = new DLAccount();
        // Primitives are marked null before the drawing power is set; the update is matched on
        // bank, branch and account ISN.
        dlAccount.initPrimitivesAsNull();
        // The new drawing power adds the registered amount to the account's current one, e.g.
        // 50000 + 20000 gives 70000.
        dlAccount.setDrawingPower(custAccount.getDrawingPower()+accountLimitsReg.getDrawingPower());
        dlAccountEx.setBank(custAccount.getBank());
        dlAccountEx.setBranch(custAccount.getBranch());
        dlAccountEx.setAcctIsn(custAccount.getAcctIsn());
        try {
            getDataMgr().updatePO(dlAccount, queryByExample);
        }   catch (SQLException ex) {
            Object[] objParams = new Object[] {"ACCOUNTMASTER"};
            throw new DMEjbException(new ExCode("error.upd.table", objParams),
                                     ex);
        }
    }

    private Date getSeasonCropEndDate(String bank, int cropCode, String season, Date lastEnteredDate)
            throws RemoteException {
        Date seasonCropEndDate = null;
        // Bank, season and crop code appear twice because the outer query and the MAX subquery
        // each bind them; the order must follow the placeholders.
        Object[] objParams = new Object[]{bank, season, new Integer(cropCode), bank, season,
            new Integer(cropCode), lastEnteredDate};
        try {
            RowSet rs = getDataMgr().getRowSet("SELECT * FROM SEASONCROPDETAIL " +
                    "WHERE BANK = ? AND SEASON = ?  AND CROPCODE = ? " +
                    "AND ENTEREDATE = (SELECT MAX(ENTEREDATE) FROM SEASONCROPDETAIL WHERE BANK = ? AND SEASON " +
                    "= ?  AND CROPCODE = ? AND ENTEREDATE <= ?) ORDER BY ENTEREDATE DESC", objParams);
            if (rs != null && rs.first()) {
                rs.first();
                seasonCropEndDate = new SeasonCropDetail(rs).getSeasonEndDate();
            } else {
                // No season-crop row for the date is reported as an error, never as a null end
                // date.
                throw new DMEjbException("Season Crop link is not available");
            }

        } catch (SQLException e) {
            objParams = new Object[]{"LOANSDISB"};
            throw new DMEjbException(new ExCode("error.fetch.table", objParams), e);
        }
        return seasonCropEndDate;
    }

    public boolean validateShareAmt(CustomerAccount custAcct, CustShareHolding custShareHolding)
            throws RemoteException {
        boolean errorStatus = false;
        double totLimit = 0.0;
        double tempLimit = 0.0;
        double shareMultiple = 0.0;

        // Throws when the shareholder number is already linked elsewhere, before any amount is
        // compared.
        isShareHolderLinkedWithAnotherCustomer(custAcct.getBank(),
                custShareHolding.getShareHolderNo(), custAcct.getCustIsn());
        shareMultiple = AppParams.getImplementedScheme(custAcct.getBank(), custAcct.getBranch(),
                custAcct.getModule(), custAcct.getScheme()).getMultiplesOfAmount();

        // A multiple of zero or less skips the share check, leaving the result false.
        if (shareMultiple > 0) {
            // A customer ISN of 0 has no linked accounts to add, so only this account's
            // requirement counts.
            if (custAcct.getCustIsn() != 0) {
                totLimit = getLinkedLimitsMultipleTotal(custAcct.getBank(), custAcct.getBranch(),
                        custAcct.getCustIsn());
            }
            // The scheme multiple is a percentage, e.g. a sanctioned limit of 100000 at 10 needs
            // shares of 10000.
            tempLimit = (custAcct.getLimitSanctioned() * shareMultiple) / 100;
            // Returns true when shares fall short: with 5000 required by other linked loans, a
            // holding of 12000 is below 10000 + 5000, so the result is true.
            if (custShareHolding.getShareAmount() < (tempLimit + totLimit)) {
                errorStatus = true;
            }
        }
        return errorStatus;
    }

    public void isShareHolderLinkedWithAnotherCustomer(String bank, String shareHolderNo, long custIsn)
            throws RemoteException {

        QueryByExample qbe = new QueryByExample();
        CustShareHolding custShareHolding = null;
        if (custShareHoldingClass == null) {
            custShareHoldingClass = loadClassByName("dm.persist.cust.CustShareHolding");
        }
        custShareHolding = (CustShareHolding) qbe.makeExamplePO(custShareHoldingClass);
        custShareHolding.setBank(bank);
        custShareHolding.setShareHolderNo(shareHolderNo);
        // With a non-zero customer ISN the example also carries CustIsn under restriction 3; with
        // zero, any holding of this shareholder number counts.
        if (custIsn != 0) {
            custShareHolding.setCustIsn(custIsn);
            qbe.addRestriction("CustIsn", 3);
        }
        int count = 0;
        try {
            count = getDataMgr().getCountRows(qbe);
        } catch (SQLException sqlEx) {
            Object[] objParam = new Object[]{"CUSTSHAREHOLDING"};
            throw new DMEjbException(new ExCode("error.fetch.table", objParam), sqlEx);
        }
        // Any matching holding at all is an error.
        if (count > 0) {
            throw new DMEjbException(new ExCode("share.holder.linked.with.another.customer"));
        }
    }

    private double getLinkedLimitsMultipleTotal(String bank, String branch, long custIsn)
            throws RemoteException {
        double totLimit = 0.0;
        Object[] objParams = {bank, new Long(custIsn)};
        try {
            RowSet rs = getDataMgr().getRowSet(" SELECT A.LIMITSANCTIONED," +
                    "S.MULTIPLESOFAMT  MULTIPLESOFAMT   FROM ACCOUNTMASTER A, MODULETYPES M, " +
                    "SCHEMEDEFINITIONS S WHERE A.BANK = ?  " +
                    " AND M.PRODUCTTYPE IN ('TL', 'DL') AND A.ACCOUNTSTATUS = 'L' AND M.BANK = A.BANK " +
                    "AND A.MODULE = M.MODULE AND A.CUSTOMERISN = ? AND S.BANK = A.BANK " +
                    " AND S.BRANCH = A.BRANCH  AND S.MODULE = A.MODULE AND S.SCHEME = A.SCHEME", objParams);
            if (rs != null && rs.next()) {
                // The first next() only tests for rows; the cursor is rewound so the loop includes
                // the first row.
                rs.beforeFirst();
                while (rs.next()) {
                    // Each account adds limit times multiple over 100, e.g. 50000 at 10 adds 5000.
                    totLimit = totLimit + (rs.getDouble("LIMITSANCTIONED") * rs.getDouble("MULTIPLESOFAMT") / 100);
                }
            }
            rs.close();

        } catch (SQLException e) {
            Object[] objEntityParam = new Object[]{"ACCOUNTMASTER"};
            throw new DMEjbException(new ExCode("error.fetch.table", objEntityParam), e);
        }
        return totLimit;
    }
}
