package dm.bean.trans;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.bean.utils.WhereCondition;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.common.RangeConstraints;
import dm.persist.remit.DeletedInventory;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.InventoryBook;
import dm.persist.trans.ChequeBookDetailInfo;
import dm.persist.trans.ChequeLeaf;
import dm.persist.trans.ChqStopRevokeHeader;
import dm.persist.trans.InventoryLot;
import dm.persist.trans.StopPaymentReg;

import java.rmi.RemoteException;
import java.sql.SQLException;
import javax.sql.RowSet;

/**
 * Enterprise bean for cheque leaves, stop payments, instrument types and instrument inventory
 * (lots, books and deleted-inventory rows). Every SQLException is rethrown as a DMEjbException
 * naming the table involved.
 */
public class InstrumentMgrEJB extends DMBean
{
    // Lazily loaded persistence classes used to build query examples.
    public static Class inventoryBookClass;
    public static Class chequeLeafClass;
    public static Class chequeBookControlClass;
    public static Class otherPersistClass;
    public static Class instrumentTypeClass;
    public static Class extraPersistClass;
    public static Class deletedInventoryClass;
    public static Class stopPaymentRegClass;
    public static Class inventoryLotClass;

    public void updateChequeLeafStatus(long acctIsn, long chqStartNo, String series,
            String chqStatus) throws java.rmi.RemoteException
    {
        QueryByExample qbe = new QueryByExample();
        // The class is loaded on first use and cached in the static field, so later calls reuse
        // it.
        ChequeLeaf example = (ChequeLeaf) qbe.makeExamplePO((chequeLeafClass != null) ? chequeLeafClass
                        : (chequeLeafClass = loadClass("dm.persist.trans.ChequeLeaf")));
        example.setChequeNo(chqStartNo);
        example.setAcctIsn(acctIsn);
        // A null or blank series is left out of the example, so every series matches the account
        // and cheque number.
        if ((series != null) && !series.trim().equals(""))
        {
            example.setSeries(series);
        }
        // Only the status is set here; which rows change is decided by the example, not by this
        // object.
        ChequeLeaf dataPO = new ChequeLeaf();
        // Primitive fields are put in their null state so that only the status is given a value
        // here.
        dataPO.initPrimitivesAsNull();
        dataPO.setChequeStatus(chqStatus);
        try
        {
            getDataMgr().updatePO(dataPO, qbe);
        }
        catch (SQLException sqle)
        {
            throw new DMEjbException(new ExCode("error.upd.table", new Object[] {
                    "CHQLEAFDETAILS"
                }), sqle);
        }
    }

    private int countLeavesInChequeRange(ChequeBookDetailInfo chqBookDetails)
            throws java.rmi.RemoteException
    {
        int noOfLeaves = 0;
        ChqStopRevokeHeader chqStopHdr = chqBookDetails.getChqStopRevokeHeader();
        long startChqNo = chqStopHdr.getChequeStartNo();
        long endChqNo = chqStopHdr.getChequeEndNo();
        QueryByExample qbe = new QueryByExample();
        // The example fixes account, instrument code, series and start number. The range
        // restriction then adds the start and end numbers, passed as strings.
        ChequeLeaf example = (ChequeLeaf) qbe.makeExamplePO((chequeLeafClass != null) ? chequeLeafClass
                        : (chequeLeafClass = loadClass("dm.persist.trans.ChequeLeaf")));
        example.setAcctIsn(chqBookDetails.getCustAcct().getAcctKey().getAcctISN());
        example.setInstrumentCode(chqBookDetails.getChqStopRevokeHeader().getInstrumentCode());
        example.setSeries(chqBookDetails.getChqStopRevokeHeader().getSeries());
        example.setChequeNo(startChqNo);
        qbe.addRestriction("ChequeNo", 13, new Object[] {
                    Long.toString(startChqNo), Long.toString(endChqNo)
                });
        try
        {
            noOfLeaves = getDataMgr().getCountRows(qbe);
        }
        catch (SQLException sqle)
        {
            throw new DMEjbException(new ExCode("error.fetch.table",
                    new Object[] {
                        "CHQLEAFDETAILS"
                    }), sqle);
        }
        return noOfLeaves;
    }

    /**
     * Never returns false: zero leaves in the range raises an error instead.
     */
    private boolean verifyChequesExist(ChequeBookDetailInfo chqBookDetails)
            throws java.rmi.RemoteException
    {
        int noOfLeaves = countLeavesInChequeRange(chqBookDetails);
        if (noOfLeaves == 0)
        {
            throw new DMEjbException(new ExCode(
                    "no.chq.found.for.enterd.acctNo.and.series"));
        }
        return true;
    }

    /**
     * Counts cheque change requests for this account, as either source or target, that are not yet
     * authorised. Returns 0 when the query gives no row.
     */
    public int countPendingChqChangeAcctForAuth(AccountKey acctKey)
            throws java.rmi.RemoteException
    {
        int noOfPendingChqRequests = 0;
        // The brackets of the WHERE clause are opened inside the column names "(BANKFROM" and
        // "(BANKTO" and closed inside the account number values. Any edit must keep them paired.
        WhereCondition wc = new WhereCondition("XFRSTATUS", 3, "'A'");
        // Quotes inside the key values are doubled so they stay SQL literals
        wc.addAndClause("(BANKFROM",
                new StringBuffer().append("'").append(String.valueOf(acctKey.getBank()).replace("'", "''")).append("'").toString());
        wc.addAndClause("BRANCHFROM",
                new StringBuffer().append("'").append(String.valueOf(acctKey.getBranch()).replace("'", "''")).append("'").toString());
        wc.addAndClause("MODULEFROM",
                new StringBuffer().append("'").append(String.valueOf(acctKey.getModule()).replace("'", "''")).append("'").toString());
        wc.addAndClause("SCHEMEFROM",
                new StringBuffer().append("'").append(String.valueOf(acctKey.getScheme()).replace("'", "''")).append("'").toString());
        wc.addAndClause("ACCOUNTNOFROM",
                new StringBuffer().append("'").append(String.valueOf(acctKey.getAcctNo()).replace("'", "''")).append("')").toString());
        // This OR joins to everything before it, so SQL precedence governs how the status, the
        // source key, the target key and the officer condition group together.
        wc.addOrClause("(BANKTO",
                new StringBuffer().append("'").append(String.valueOf(acctKey.getBank()).replace("'", "''")).append("'").toString());
        wc.addAndClause("BRANCHTO",
                new StringBuffer().append("'").append(String.valueOf(acctKey.getBranch()).replace("'", "''")).append("'").toString());
        wc.addAndClause("MODULETO",
                new StringBuffer().append("'").append(String.valueOf(acctKey.getModule()).replace("'", "''")).append("'").toString());
        wc.addAndClause("SCHEMETO",
                new StringBuffer().append("'").append(String.valueOf(acctKey.getScheme()).replace("'", "''")).append("'").toString());
        wc.addAndClause("ACCOUNTNOTO",
                new StringBuffer().append("'").append(String.valueOf(acctKey.getAcctNo()).replace("'", "''")).append("')").toString());
        wc.addAndClause("OFFICERID", 10, "");
        String whereClause = wc.toString();

        String sqlString = new StringBuffer().append("SELECT COUNT(1) FROM CHQCHANGEHISTORY ")
                .append(whereClause).toString();
        RowSet rs = null;
        try
        {
            rs = getDataMgr().getRowSet(sqlString, null);
            if ((rs != null) && rs.first())
            {
                noOfPendingChqRequests = rs.getInt(1);
                // The rowset is closed only when a row was read.
                rs.close();
            }
        }
        catch (SQLException sqle)
        {
            throw new DMEjbException(new ExCode("error.fetch.table",
                    new Object[] {
                        "CHQCHANGEHISTORY"
                    }), sqle);
        }
        return noOfPendingChqRequests;
    }

    /**
     * Counts stop-payment entries for the bank, branch and account, with a restriction on
     * StopOfficer.
     */
    public int countChqsForStopPaymentAuth(AccountKey acctKey)
            throws java.rmi.RemoteException
    {
        int noOfPendingStopChqs = 0;
        QueryByExample qbe = new QueryByExample();
        StopPaymentReg example = (StopPaymentReg) qbe.makeExamplePO((stopPaymentRegClass != null)
                        ? stopPaymentRegClass
                        : (stopPaymentRegClass = loadClass("dm.persist.trans.StopPaymentReg")));
        example.setBank(acctKey.getBank());
        example.setBranch(acctKey.getBranch());
        example.setAcctIsn(acctKey.getAcctISN());
        qbe.addRestriction("StopOfficer", 10);
        try
        {
            noOfPendingStopChqs = getDataMgr().getCountRows(qbe);
        }
        catch (SQLException sqle)
        {
            throw new DMEjbException(new ExCode("error.fetch.table",
                    new Object[] {
                        "STOPPAYMENTRGSTR"
                    }), sqle);
        }
        return noOfPendingStopChqs;
    }

    public RangeConstraints[] fetchInstrumentCodes(String bankCode,
            boolean drawSlipInventory, boolean denomRequired) throws RemoteException
    {
        String query = null;
        RowSet jdbcRowSet = null;
        // The flags become 'Y' or 'N' to match the INSTRUMENTINVENTORY and DENOMREQUIRED columns.
        String drawSlipRequired = "N";
        String denomReq = "N";
        if (drawSlipInventory)
        {
            drawSlipRequired = "Y";
        }
        if (denomRequired)
        {
            denomReq = "Y";
        }
        // The three placeholders are bank, inventory flag and denomination flag, in that order.
        query = "SELECT DISTINCT A.LONGDESC, B.SHORTDESCRIPTION SHORTDESC FROM RANGECONSTRAINTS A,INSTRUMENTTYPES B WHERE A.TABLENAME='INSTRUMENTTYPES' AND A.COLUMNNAME='SHORTDESCRIPTION'  AND B.BANK=? AND B.INSTRUMENTINVENTORY = ? AND B.SHORTDESCRIPTION=A.SHORTDESC AND B.DENOMREQUIRED= ?";

        Object[] paramValues = {bankCode, drawSlipRequired, denomReq};
        try
        {
            jdbcRowSet = getDataMgr().getRowSet(query, paramValues);
            // Never returns null or an empty array: when no rows match, toRangeConstraints throws.
            return toRangeConstraints(jdbcRowSet);
        }
        catch (SQLException e)
        {
            throw new DMEjbException(new ExCode("error.fetch.table",
                    new Object[] {
                        "INSTRUMENTTYPES"
                    }));
        }
    }

    /**
     * Needs a scrollable rowset, because it uses last() and getRow() to size the array. Throws
     * when the set is null or empty.
     */
    private RangeConstraints[] toRangeConstraints(RowSet jdbcRowSet)
            throws SQLException
    {
        RangeConstraints[] rConstraint = null;
        int i = 0;
        if (jdbcRowSet != null && jdbcRowSet.first())
        {
            jdbcRowSet.last();
            // The row number at the last row is the row count; for 3 rows the array has length 3.
            rConstraint = new RangeConstraints[jdbcRowSet.getRow()];
            // This rewinds so that the first next() lands on row one.
            jdbcRowSet.beforeFirst();
            while (jdbcRowSet.next())
            {
                rConstraint[i] = new RangeConstraints(jdbcRowSet);
                i++;
            }
            jdbcRowSet.close();
            return rConstraint;
        }
        else
        {
            throw new DMEjbException(new ExCode("no.recs.in.table", new Object[] {
                        "INSTRUMENTTYPES"
                    }));
        }
    }

    private void insertInventoryLot(InventoryLot lot) throws RemoteException
    {
        try
        {
            // isMicrInstrument is forced before the insert, as it also is for deleted-inventory
            // rows.
            lot.forceUpdate("isMicrInstrument");
            getDataMgr().insertPO(lot);
        }
        catch (SQLException ex)
        {
            throw new DMEjbException(new ExCode("error.ins.table", new Object[] {
                        "INVENTORYLOTWISE"
                    }), ex);
        }
    }

    /**
     * Never returns false: an unknown code raises "invalid.instrument.code". The drawSlipInventory
     * argument is matched against the short description.
     */
    public boolean isValidInstrumentCode(String bankId,
            String instrumentCode, String drawSlipInventory) throws RemoteException
    {
        int countRows = 0;
        QueryByExample qbe = new QueryByExample();
        InstrumentType example = (InstrumentType) qbe.makeExamplePO((instrumentTypeClass != null)
                        ? instrumentTypeClass
                        : (instrumentTypeClass = loadClass("dm.persist.remit.InstrumentType")));
        example.setBank(bankId);
        example.setShortDesc(drawSlipInventory);
        example.setInstrumentCode(instrumentCode);
        try
        {
            countRows = getDataMgr().getCountRows(qbe);
        }
        catch (SQLException sqle)
        {
            throw new DMEjbException(new ExCode("error.fetch.table",
                    new Object[] {
                        "INSTRUMENTTYPES"
                    }),
                    sqle);
        }
        if (countRows == 0)
        {
            throw new DMEjbException(new ExCode("invalid.instrument.code",
                    new Object[] {
                        instrumentCode
                    }));
        }
        return true;
    }

    /**
     * Succeeds only if a matching series exists and carries a non-blank officer id. Otherwise it
     * throws.
     */
    private boolean validateInventoryBook(String bankId, String branchId,
            String instrumentType, String series)
            throws java.rmi.RemoteException
    {
        InventoryBook inventoryBook = null;
        QueryByExample qbe = new QueryByExample();
        InventoryBook example = (InventoryBook) qbe.makeExamplePO((inventoryBookClass != null)
                        ? inventoryBookClass
                        : (inventoryBookClass = loadClass("dm.persist.remit.InventoryBook")));
        example.setBank(bankId);
        example.setBranch(branchId);
        example.setInstrumentType(instrumentType);
        example.setSeries(series);

        qbe.addRestriction("OfficerId", 11);
        // Only the series and officer id are selected, so only those fields are filled in on the
        // returned book.
        qbe.setSelectFields(new String[] {
                "DISTINCT(SERIES), OFFICERID"
            });
        try
        {
            inventoryBook = (InventoryBook) getDataMgr().getPO(qbe);
        }
        catch (SQLException sqle)
        {
            throw new DMEjbException(new ExCode("error.fetch.table",
                    new Object[] {
                        "INVENTORYBOOKWISE"
                    }),
                    sqle);
        }
        if (inventoryBook == null)
        {
            throw new DMEjbException(new ExCode("invalid.series"));
        }
        checkSeriesAuthorised(inventoryBook.getOfficerId(), series);
        return true;
    }

    private boolean checkSeriesAuthorised(String OfficerId, String series)
    {
        if (OfficerId == null || OfficerId.trim().equals(""))
        {
            throw new DMEjbException(new ExCode(
                    "instrument.series.is.not.authorized", new Object[] {
                        series
                    }));
        }
        return true;
    }

    /**
     * The order is: check the instrument code, then check that the series exists and is
     * authorised, then list the lots. The instrument type is passed as the instrument code.
     */
    public InventoryLot[] getInventoryLotWise(DeletedInventory data)
            throws RemoteException
    {
        isValidInstrumentCode(data.getBank(), data.getInstrumentType(), data.getShortDesc());
        validateInventoryBook(data.getBank(), data.getBranch(), data.getInstrumentType(),
                data.getSeries());
        return findDeletableInventoryLots(data);
    }

    /**
     * The checks run while data still holds the lot's own start and end numbers.
     * insertDeletedInventoryBooks then overwrites both per book, so afterwards data holds the last
     * book's range.
     */
    public void validateAndAddDLTDInstrInventory(DeletedInventory data)
            throws java.rmi.RemoteException
    {
        verifyLotNotAuthorised(data);
        verifyNoPendingDeletion(data);
        InventoryLot lot = findInventoryLot(data);
        InventoryBook[] bookList = findInventoryBooks(data);
        data.setLotDeletedTime(DateUtil.getTimestamp(data.getLotDeletedDate()));
        data.setLotDate(lot.getLotDate());
        data.setLotEnteredDate(lot.getLotEnteredDate());
        data.setLotEnteredTime(DateUtil.getTimestamp(lot.getLotEnteredTime()));
        data.setLotAuthorisedBy(lot.getOfficerId());
        // Each deleted-inventory row covers a single book.
        data.setNumBooks(1);
        insertDeletedInventoryBooks(data, bookList);
    }

    /**
     * Matches the lot on an exact start and end number, not on a range that contains them.
     */
    private InventoryLot findInventoryLot(DeletedInventory data)
            throws java.rmi.RemoteException
    {
        InventoryLot example = null;
        InventoryLot dataPO = null;
        QueryByExample qbe = new QueryByExample();
        example = (InventoryLot) qbe.makeExamplePO((inventoryLotClass != null)
                        ? inventoryLotClass
                        : (inventoryLotClass = loadClass("dm.persist.trans.InventoryLot")));
        example.setBank(data.getBank());
        example.setBranch(data.getBranch());
        example.setInstrumentType(data.getInstrumentType());
        example.setSeries(data.getSeries());
        example.setStartNo(data.getStartNo());
        example.setEndNo(data.getEndNo());
        try
        {
            dataPO = (InventoryLot) getDataMgr().getPO(qbe);
        }
        catch (SQLException sqle)
        {
            throw new DMEjbException(new ExCode("error.fetch.table",
                    new Object[] {
                        "INVENTORYLOTWISE"
                    }),
                    sqle);
        }
        if (dataPO == null)
        {
            throw new DMEjbException(new ExCode(
                    "entered.instrument.details.does.not.exist.please.enter.correct.instrument.details"));
        }
        return dataPO;
    }

    private InventoryBook[] findInventoryBooks(DeletedInventory data)
            throws java.rmi.RemoteException
    {
        InventoryBook dataPO[] = null;
        QueryByExample qbe = new QueryByExample();
        InventoryBook example = (InventoryBook) qbe.makeExamplePO((inventoryBookClass != null)
                        ? inventoryBookClass
                        : (inventoryBookClass = loadClass("dm.persist.remit.InventoryBook")));
        Object[] parDetails = {
            "INVENTORYBOOKWISE"
        };
        example.setBank(data.getBank());
        example.setBranch(data.getBranch());
        example.setInstrumentType(data.getInstrumentType());
        example.setSeries(data.getSeries());
        example.setStartNo(data.getStartNo());
        // The start and end numbers get restrictions 9 and 8, and only books with status 'A' are
        // returned.
        qbe.addRestriction("StartNo", 9);
        example.setEndNo(data.getEndNo());
        qbe.addRestriction("EndNo", 8);
        example.setBookStatus("A");
        try
        {
            dataPO = (InventoryBook[]) getDataMgr().getPOList(qbe);
        }
        catch (SQLException sqle)
        {
            throw new DMEjbException(new ExCode("error.fetch.table", parDetails),
                    sqle);
        }
        // Only null raises an error. An empty array passes through, and then no deleted-inventory
        // row is inserted.
        if (dataPO == null)
        {
            throw new DMEjbException(new ExCode("no.recs.in.table", parDetails));
        }
        return dataPO;
    }

    private InventoryLot[] findDeletableInventoryLots(DeletedInventory data)
            throws java.rmi.RemoteException
    {
        RowSet dataPO = null;
        InventoryLot[] lotList = null;
        Object[] paramValues = {
            data.getBank(), data.getBranch(), data.getInstrumentType(),
            data.getSeries()
        };
        try
        {

            // A lot is listed when its status is 'A', no unauthorised deletion (LOTDLTAUTHBY null)
            // lies within its range, and at least one book within it still has status 'A'.
            // INST_ISSUED_LOST is 'Y' when any book in the range has another status. Rows are
            // ordered by start number.
            dataPO = getDataMgr().getRowSet("SELECT  "
                    + " I.*, (CASE WHEN ("
                    + "(SELECT COUNT (1) AS COUNT_ROWS FROM INVENTORYBOOKWISE WHERE BANK = I.BANK "
                    + "AND BRANCH = I.BRANCH AND INSTRUMENTTYPE = I.INSTRUMENTTYPE AND SERIES ="
                    + " I.SERIES AND STARTNO >= I.STARTNO AND ENDNO <= I.ENDNO AND BOOKSTATUS <> 'A'"
                    + ") > 0 ) THEN 'Y' ELSE 'N' END ) INST_ISSUED_LOST"
                    + " FROM INVENTORYLOTWISE I "
                    + "WHERE I.BANK = ? "
                    + "AND I.BRANCH = ? "
                    + "AND I.INSTRUMENTTYPE = ? "
                    + "AND I.SERIES = ? "
                    + "AND I.INVENTORYSTATUS = 'A' "
                    + "AND (SELECT COUNT (1) AS COUNTROWS FROM DLTDINSTINVNTRY D "
                    + "WHERE D.BANK = I.BANK "
                    + "AND D.BRANCH = I.BRANCH "
                    + "AND D.INSTRUMENTTYPE = I.INSTRUMENTTYPE "
                    + "AND D.SERIES = I.SERIES "
                    + "AND D.STARTNO BETWEEN I.STARTNO AND I.ENDNO "
                    + "AND D.ENDNO BETWEEN I.STARTNO AND I.ENDNO "
                    + "AND D.LOTDLTAUTHBY IS NULL) = 0 "
                    + "AND (SELECT COUNT (1) AS COUNTROWS FROM INVENTORYBOOKWISE B "
                    + "WHERE B.BANK = I.BANK "
                    + "AND B.BRANCH = I.BRANCH "
                    + "AND B.INSTRUMENTTYPE = I.INSTRUMENTTYPE "
                    + "AND B.SERIES = I.SERIES "
                    + "AND B.STARTNO BETWEEN I.STARTNO AND I.ENDNO "
                    + "AND B.ENDNO BETWEEN I.STARTNO AND I.ENDNO "
                    + "AND B.BOOKSTATUS = 'A') > 0 " + "ORDER BY I.STARTNO", paramValues);

            if ((dataPO != null) && dataPO.first())
            {
                lotList = populateInventoryLots(dataPO);
            }
            else
            {
                // An empty result is reported as an error, never as an empty array.
                throw new DMEjbException(new ExCode(
                        "no.inventory.lot.available.for.delete.for.enterd.instrument.details.or.may.be.unauthorised"));
            }
        }
        catch (SQLException sqle)
        {
            throw new DMEjbException(new ExCode("error.fetch.table",
                    new Object[] {
                        "INVENTORYLOTWISE"
                    }),
                    sqle);
        }
        return lotList;
    }

    private InventoryLot[] populateInventoryLots(RowSet dataPO)
    {
        InventoryLot[] inventoryList = null;
        int recCount = 0;
        try
        {
            dataPO.beforeFirst();
            dataPO.last();
            // The array is sized from the last row number, so the rowset must be scrollable; for 4
            // lots the length is 4.
            inventoryList = new InventoryLot[dataPO.getRow()];
            recCount = 0;
            dataPO.beforeFirst();
            while (dataPO.next())
            {
                inventoryList[recCount] = new InventoryLot(dataPO);
                // The CASE expression always yields 'Y' or 'N', so this value is not null here.
                if (dataPO.getString("INST_ISSUED_LOST").equalsIgnoreCase("Y"))
                {
                    inventoryList[recCount].setInstrumentIssuedLost(true);
                }
                recCount++;
            }
            dataPO.close();
        }
        catch (SQLException sqle)
        {
            throw new DMEjbException(new ExCode("populate.rowset.failed"), sqle);
        }
        return inventoryList;
    }

    private boolean verifyLotNotAuthorised(DeletedInventory data)
            throws java.rmi.RemoteException
    {
        if (countLotAuthorisations(data) > 0)
        {
            throw new DMEjbException(new ExCode(
                    "entered.inventory.lot.already.authorized"));
        }
        return true;
    }

    /**
     * Counts lots with exactly this start and end and status 'A' that are not yet fully issued or
     * lost, where the issued or lost books plus the authorised deletions dated on the deletion
     * date make up NOOFBOOKS. For example, with NOOFBOOKS 10, 4 books not 'A' and 6 authorised
     * deletions on that date: 4 != 10 and 4 + 6 = 10, so the lot is counted.
     */
    private int countLotAuthorisations(DeletedInventory data)
            throws java.rmi.RemoteException
    {
        int countRows = 0;
        RowSet dataPO = null;
        // The order must match the placeholders. The seventh value, the deletion date, belongs to
        // the DLTDINSTINVNTRY subquery.
        Object[] paramValues = {
            data.getBank(), data.getBranch(), data.getInstrumentType(),
            data.getSeries(), new Long(data.getStartNo()), new Long(data.getEndNo()),
            data.getLotDeletedDate()
        };
        try
        {
            dataPO = getDataMgr().getRowSet("SELECT "
                    + "COUNT (1) AS COUNTROWS FROM INVENTORYLOTWISE I "
                    + "WHERE I.BANK = ? AND I.BRANCH = ?  AND I.INSTRUMENTTYPE = ? "
                    + "AND I.SERIES = ? AND I.STARTNO = ? AND I.ENDNO = ? "
                    + "AND I.INVENTORYSTATUS = 'A' "
                    + "AND (SELECT COUNT (1) AS COUNTROWS  FROM INVENTORYBOOKWISE B "
                    + "WHERE B.BANK = I.BANK "
                    + "AND B.BRANCH = I.BRANCH "
                    + "AND B.INSTRUMENTTYPE = I.INSTRUMENTTYPE "
                    + "AND  B.SERIES = I.SERIES "
                    + "AND B.STARTNO BETWEEN I.STARTNO AND I.ENDNO "
                    + "AND B.ENDNO BETWEEN I.STARTNO AND I.ENDNO "
                    + "AND B.BOOKSTATUS != 'A') "
                    + "!= I.NOOFBOOKS  AND ( "
                    + " (SELECT COUNT (1) AS COUNTROWS "
                    + "FROM INVENTORYBOOKWISE B "
                    + "WHERE B.BANK = I.BANK "
                    + "AND B.BRANCH = I.BRANCH "
                    + " AND B.INSTRUMENTTYPE = I.INSTRUMENTTYPE "
                    + "AND B.SERIES = I.SERIES "
                    + "AND B.STARTNO BETWEEN I.STARTNO AND I.ENDNO "
                    + " AND B.ENDNO BETWEEN I.STARTNO AND I.ENDNO "
                    + "AND B.BOOKSTATUS != 'A') + "
                    + "(SELECT COUNT (1) AS COUNTROWS "
                    + "FROM DLTDINSTINVNTRY D "
                    + " WHERE D.BANK = I.BANK "
                    + "AND D.BRANCH = I.BRANCH "
                    + "AND D.INSTRUMENTTYPE = I.INSTRUMENTTYPE "
                    + "AND D.SERIES = I.SERIES "
                    + "AND D.LOTDELETEDDATE = ? "
                    + " AND D.STARTNO BETWEEN I.STARTNO AND I.ENDNO "
                    + "AND D.ENDNO BETWEEN I.STARTNO AND I.ENDNO "
                    + "AND D.LOTDLTAUTHBY IS NOT NULL) "
                    + ") = I.NOOFBOOKS", paramValues);
            // COUNT always returns one row, so the else branch is reached only for a null rowset.
            if ((dataPO != null) && dataPO.first())
            {
                dataPO.first();
                countRows = dataPO.getInt("COUNTROWS");
                dataPO.close();
            }
            else
            {
                throw new DMEjbException(new ExCode("no.recs.in.table", new Object[] {
                            "INVENTORYLOTWISE"
                        }));
            }
        }
        catch (SQLException sqle)
        {
            throw new DMEjbException(new ExCode("error.fetch.table",
                    new Object[] {
                        "INVENTORYLOTWISE"
                    }),
                    sqle);
        }
        return countRows;
    }

    /**
     * Rejects the request when a deleted-inventory row already exists within the start and end
     * range for the same deletion date, under the LotDeletedAuthorityBy restriction.
     */
    private boolean verifyNoPendingDeletion(DeletedInventory data)
            throws java.rmi.RemoteException
    {
        int countRows = 0;
        QueryByExample qbe = new QueryByExample();
        DeletedInventory example = (DeletedInventory) qbe.makeExamplePO((deletedInventoryClass != null)
                        ? deletedInventoryClass
                        : (deletedInventoryClass = loadClass("dm.persist.remit.DeletedInventory")));
        example.setBank(data.getBank());
        example.setBranch(data.getBranch());
        example.setInstrumentType(data.getInstrumentType());
        example.setSeries(data.getSeries());
        example.setStartNo(data.getStartNo());
        qbe.addRestriction("StartNo", 9);
        example.setEndNo(data.getEndNo());
        qbe.addRestriction("EndNo", 8);
        example.setLotDeletedDate(data.getLotDeletedDate());
        qbe.addRestriction("LotDeletedAuthorityBy", 10);
        try
        {
            countRows = getDataMgr().getCountRows(qbe);
        }
        catch (SQLException sqle)
        {
            throw new DMEjbException(new ExCode("error.fetch.table",
                    new Object[] {
                        "DLTDINSTINVNTRY"
                    }),
                    sqle);
        }
        if (countRows > 0)
        {
            throw new DMEjbException(new ExCode(
                    "entered.inventory.lot.pending.for.authorization"));
        }
        return true;
    }

    /**
     * Inserts one row per book by reusing the same data object and changing only its start and end
     * numbers before each insert.
     */
    private void insertDeletedInventoryBooks(DeletedInventory data, InventoryBook[] bookList)
            throws java.rmi.RemoteException
    {
        if (bookList != null && bookList.length > 0)
        {
            for (int i = 0; i < bookList.length; i++)
            {
                data.forceUpdate("isMicrInstrument");
                data.setStartNo(bookList[i].getStartNo());
                data.setEndNo(bookList[i].getEndNo());
                try
                {
                    getDataMgr().insertPO(data);
                }
                catch (SQLException sqle)
                {
                    throw new DMEjbException(new ExCode("error.ins.table", new Object[] {
                                "DLTDINSTINVNTRY"
                            }), sqle);
                }
            }
        }
    }

    public void addInventory(InventoryLot data) throws RemoteException {
        // The entered date and time are both taken from the branch's current business day.
        data.setLotEnteredDate(AppParams.getBranchParam(data.getBank(), data.getBranch()).getCurrentDay());
        data.setLotEnteredTime(DateUtil.getTimestamp(AppParams.getBranchParam(data.getBank(), data.getBranch())
                .getCurrentDay()));
        data.setInventoryStatus("E");
        // The lot is inserted before the leaf count is changed, so the stored lot keeps the
        // caller's count.
        insertInventoryLot(data);
        // The short description must not be null. For anything other than "CH", the books are
        // created with one leaf each.
        if (!data.getShortDesc().equalsIgnoreCase("CH")) {
            data.setNumLeaves(1);
        }
        insertInventoryBookLeaves(lotInventoryBook(data), data.getNumLeaves());
    }
}
