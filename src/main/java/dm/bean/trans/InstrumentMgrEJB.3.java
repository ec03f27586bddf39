package dm.bean.trans;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.bean.utils.WhereCondition;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.common.TextUtil;
import dm.persist.accounts.ChequeBookControl;
import dm.persist.accounts.WarningInfo;
import dm.persist.cust.Customer;
import dm.persist.remit.DeletedInventory;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.InventoryBook;
import dm.persist.trans.ChequeBookDetailInfo;
import dm.persist.trans.ChequeBookIssue;
import dm.persist.trans.ChequeLeaf;

import java.rmi.RemoteException;
import java.sql.SQLException;
import javax.sql.RowSet;

/**
 * This is the Session Bean class for the Instrument Operations
 * Instrument Issue maintenance
 *
 */
public class InstrumentMgrEJB extends DMBean {
    private boolean checkInventoryForIssue(String bank, ChequeBookIssue chequeBookIssue, boolean chequeBook) throws RemoteException {
        int leavesPerBook = chequeBookIssue.getLeavesPerBook();
        long serialNoFrom = chequeBookIssue.getSerialNoFrom();
        long serialNoTo = chequeBookIssue.getSerialNoTo();

        long startNo = serialNoFrom;
        long endNo = serialNoTo;

        if (chequeBook) {
            // Rounds a partial book out to whole-book bounds, so books are taken to start at
            // k*leavesPerBook+1. Example: 25 leaves, serialNoFrom 53 gives extra 3, startNo 51,
            // endNo 2*25+25 = 75. A leavesPerBook of 0 makes the modulo throw ArithmeticException.
            long extraLeaves = startNo % leavesPerBook;

            // A start that is an exact multiple of leavesPerBook is left as entered, and so is
            // serialNoTo.
            if (extraLeaves != 0) {
                startNo = startNo - extraLeaves + 1;
                endNo = (serialNoFrom / leavesPerBook) * leavesPerBook + leavesPerBook;
            }
        }

        InstrumentType dmInstType = fetchInstrumentType(bank, chequeBookIssue.getInstrumentCode(), null);

        // if cheques are inventory controlled
        if (dmInstType.isInstrumentInventory()) {
            if (chequeBook) {
                // For a cheque book only the rounded starting number goes to the authorisation
                // check; the range is not checked here.
                isInventoryAuthorized(chequeBookIssue.getBank(),
                        chequeBookIssue.getBranch(),
                        chequeBookIssue.getInstrumentCode(),
                        chequeBookIssue.getSeries(),
                        startNo);
            } else {
                checkInventoryAvailable(chequeBookIssue, startNo, endNo);
            }
        } else {
            // else cheques are not inventory controlled, but cheque number ranges are unique
            checkNoDuplicateChequeNumbers(chequeBookIssue, startNo, endNo);
        }

        // Returns true on every path that completes; a failed check surfaces as a DMEjbException.
        return true;
    }

    /**
     * Passes only if the first row's span exactly equals the requested span and that row carries
     * an officer ID. Example: books 51-75 and 76-100 for range 51-100 give (100-51)-(100-51) = 0.
     */
    private boolean checkInventoryAvailable(ChequeBookIssue chequeBookIssue, long startNo, long endNo) throws RemoteException {
        try {
            RowSet resultSet = queryInventoryBookRowSet(chequeBookIssue, startNo, endNo);

            // No rows means no active book covers the range.
            if (resultSet == null || resultSet.first() == false) {
                // cheque numbers not in same book
                throw new DMEjbException(new ExCode("inventory.not.available"));
            }

            // A non-zero difference means the matching books do not exactly cover startNo to
            // endNo.
            long diff = resultSet.getLong(1);

            if (diff != 0) {
                // cheque numbers not in same book
                throw new DMEjbException(new ExCode("inventory.not.available"));
            }

            String authBy = resultSet.getString(2);

            // A null or blank OFFICERID is taken as not yet authorised.
            if (authBy == null || authBy.trim().length() <= 0) {
                // book starting numbers not authorized
                throw new DMEjbException(new ExCode("inventory.not.authorized"));
            }

            resultSet.close();
        } catch (SQLException e) {
            Object[] args = {"INVENTORYBOOKWISE"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }

        return true;
    }

    /**
     * Builds the query with every value written into the SQL text, so no bind parameters are
     * passed.
     */
    private RowSet queryInventoryBookRowSet(ChequeBookIssue chequeBookIssue, long startNo, long endNo) throws RemoteException {
        // quotes in the values are doubled so they stay inside the SQL literals
        WhereCondition whereCond = new WhereCondition("BANK", "'" + String.valueOf(chequeBookIssue.getBank()).replaceAll("'", "''") + "'");
        whereCond.addAndClause("BRANCH", "'" + String.valueOf(chequeBookIssue.getBranch()).replaceAll("'", "''") + "'");
        whereCond.addAndClause("INSTRUMENTTYPE", "'" + String.valueOf(chequeBookIssue.getInstrumentCode()).replaceAll("'", "''") + "'");
        whereCond.addAndClause("SERIES", "'" + String.valueOf(chequeBookIssue.getSeries()).replaceAll("'", "''") + "'");
        whereCond.addAndClause("BOOKSTATUS", "'A'");
        // The numbers are longs, so they go in unquoted.
        whereCond.addAndClause("STARTNO", 9, startNo + "");

        whereCond.addAndClause("ENDNO", 8, endNo + "");

        // Column 1 is the span difference checked by checkInventoryAvailable and column 2 is the
        // officer ID, one row per OFFICERID.
        String query = "SELECT (MAX(ENDNO)-MIN(STARTNO))-(" + endNo + " - " + startNo + "), "
                + "OFFICERID" + " FROM " + "INVENTORYBOOKWISE"
                + " " + whereCond.toString() + " GROUP BY " + "OFFICERID";

        // Null because every value is already inlined in the query text.
        Object[] queryPrmtrs = null;

        try {
            return getDataMgr().getRowSet(query, queryPrmtrs);
        } catch (SQLException e) {
            Object[] args = {"INVENTORYBOOKWISE"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }
    }

    /**
     * Any existing leaf in the same bank, branch, instrument and series within the range is a
     * clash, whatever its status.
     */
    private boolean checkNoDuplicateChequeNumbers(ChequeBookIssue chequeBookIssue, long startNo, long endNo) throws RemoteException {
        ChequeLeaf chequeLeaf = findChequeLeaf(chequeBookIssue, startNo, endNo);

        if (chequeLeaf != null) {
            throw new DMEjbException(new ExCode("similar.cheque.numbers.already.exists"));
        }

        return true;
    }

    private boolean checkChequeNotIssued(ChequeBookIssue chequeBookIssue) throws RemoteException {
        // for charges, only one cheque issued
        ChequeLeaf chequeLeaf = findChequeLeaf(chequeBookIssue, chequeBookIssue.getSerialNoFrom(), 0);

        // Only status "I" (trimmed, any case) counts as issued; a leaf with another or null status
        // passes.
        if (chequeLeaf != null && chequeLeaf.getChequeStatus() != null && chequeLeaf.getChequeStatus().trim().equalsIgnoreCase("I")) {
            String chequeNo = String.valueOf(chequeBookIssue.getSerialNoFrom());

            Object[] args = {chequeNo};
            throw new DMEjbException(new ExCode("cheque.number.already.issued.to.another.account", args));
        }

        return true;
    }

    /**
     * Fails if even one leaf exists between serialNoFrom and serialNoTo for this bank, branch,
     * instrument and series.
     */
    private boolean checkChequeRangeUnissued(ChequeBookIssue chequeBookIssue) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        // The Class is loaded on first use and kept in a static field shared by all instances.
        ChequeLeaf chequeLeaf = (ChequeLeaf) qbe.makeExamplePO(chequeLeafClass == null ? chequeLeafClass = loadClass("dm.persist.trans.ChequeLeaf") : chequeLeafClass);

        // populate cheque leaf object
        chequeLeaf.setBank(chequeBookIssue.getBank());
        chequeLeaf.setBranch(chequeBookIssue.getBranch());
        chequeLeaf.setInstrumentCode(chequeBookIssue.getInstrumentCode());
        chequeLeaf.setSeries(chequeBookIssue.getSeries());
        chequeLeaf.setChequeNo(chequeBookIssue.getSerialNoFrom());

        qbe.addRestriction("ChequeNo", 13, new Object[] {new Long(chequeBookIssue.getSerialNoFrom()), new Long(chequeBookIssue.getSerialNoTo())});

        // The -1 is never seen; it is overwritten or the catch throws.
        int recordCount = -1;

        try {
            recordCount = getDataMgr().getCountRows(qbe);
        } catch (SQLException e) {
            Object[] args = {"CHQLEAFDETAILS"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }

        if (recordCount > 0) {
            throw new DMEjbException(new ExCode("cheque.numbers.already.issued"));
        }

        return true;
    }

    /**
     * Callers treat a null result as no matching leaf.
     */
    private ChequeLeaf findChequeLeaf(ChequeBookIssue chequeBookIssue, long startNo, long endNo) throws RemoteException {
        ChequeLeaf chequeLeaf = new ChequeLeaf();

        QueryByExample qbe = new QueryByExample();
        chequeLeaf = (ChequeLeaf) qbe.makeExamplePO(chequeLeafClass == null ? chequeLeafClass = loadClass("dm.persist.trans.ChequeLeaf") : chequeLeafClass);

        // populate cheque leaf object
        chequeLeaf.setBank(chequeBookIssue.getBank());
        chequeLeaf.setBranch(chequeBookIssue.getBranch());

        // instrument code may be null; only search on it when present
        if (chequeBookIssue.getInstrumentCode() != null) {
            chequeLeaf.setInstrumentCode(chequeBookIssue.getInstrumentCode());
        }

        chequeLeaf.setSeries(chequeBookIssue.getSeries());
        chequeLeaf.setChequeNo(startNo);

        // Only a positive endNo adds the range; otherwise the example's cheque number alone is
        // searched.
        if (endNo > 0) {
            qbe.addRestriction("ChequeNo", 13, new Object[] {new Long(startNo), new Long(endNo)});
        }

        try {
            return (ChequeLeaf) getDataMgr().getPO(qbe);
        } catch (SQLException e) {
            Object[] args = {"CHQLEAFDETAILS"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }
    }

    private WarningInfo buildIssueWarnings(ChequeBookIssue chequeBookIssue, boolean validateOnly, boolean chqBookIssue, String currencyCode) throws RemoteException {
        String bank = chequeBookIssue.getBank();
        String branch = chequeBookIssue.getBranch();
        String instrumentCode = chequeBookIssue.getInstrumentCode();

        // The instrument type is fetched even when chqBookIssue is false.
        InstrumentType dmInstType = fetchInstrumentType(bank, instrumentCode, "CH");

        if (chqBookIssue == false) {
            // Callers must handle null here, which stands for no warnings because this is not a
            // book issue.
            return null;
        }

        WarningInfo warnings = new WarningInfo();

        // if cheques are inventory controlled
        if (dmInstType.isInstrumentInventory()) {
            checkInventoryBookExists(bank, branch, instrumentCode);

            // check if instrument is marked for delete
            checkNotMarkedForDelete(chequeBookIssue);

            // validate issue details
            checkIssueDetails(chequeBookIssue, validateOnly);

            // check book status
            if (validateOnly == false) {
                // Book status is checked only on the final pass, not on validation.
                checkBookStatus(chequeBookIssue);
            }
        } else {
            // warn : instrument not inventory maintained
            warnings.addWarnings(TextUtil.getLocalizedMessage("instrument.inventory.not.maintained"));
        }

        // The currency check applies to both inventory and non-inventory instruments.
        checkCurrency(currencyCode, dmInstType.getCurrencyCode());

        // Counts this account's leaves in status "I", the status checkChequeNotIssued reports as
        // issued, and reports them as unused cheques.
        int numUnusedCheques = countChequeLeaves(bank, (long)chequeBookIssue.getAcctIsn(), "I");

        if (numUnusedCheques > 0) {
            // warn : some cheques unused for the customer
            Object[] args = {new Integer(numUnusedCheques)};
            warnings.addWarnings(TextUtil.getLocalizedMessage(new ExCode("note.unused.cheques", args)));
        }

        return warnings;
    }

    /**
     * At least one inventory book must exist for the bank, branch and instrument, in any series.
     */
    private boolean checkInventoryBookExists(String bank, String branch, String instrumentCode) throws RemoteException {
        QueryByExample qbe = new QueryByExample();

        InventoryBook inventoryBook = (InventoryBook) qbe.makeExamplePO(inventoryBookClass == null ? inventoryBookClass = loadClass("dm.persist.remit.InventoryBook") : inventoryBookClass);
        inventoryBook.setBank(bank);
        inventoryBook.setBranch(branch);
        inventoryBook.setInstrumentType(instrumentCode);

        int totalRecords = 0;

        // The same table-name argument serves both the fetch error and the empty-table error.
        Object[] args = {"INVENTORYBOOKWISE"};

        try {
            totalRecords = getDataMgr().getCountRows(qbe);
        } catch (SQLException e) {
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }

        if (totalRecords == 0) {
            throw new DMEjbException(new ExCode("no.recs.in.table", args));
        }

        return true;
    }

    /**
     * Fails only if a deleted-inventory row in the range has no deletion authoriser; an authorised
     * deletion passes.
     */
    private boolean checkNotMarkedForDelete(ChequeBookIssue chequeBookIssue) throws RemoteException {
        QueryByExample qbe = new QueryByExample();

        DeletedInventory deletedInventory = null;
        deletedInventory = (DeletedInventory) qbe.makeExamplePO(deletedInventoryClass == null ? deletedInventoryClass = loadClass("dm.persist.remit.DeletedInventory") : deletedInventoryClass);

        // populate deleted inventory object
        deletedInventory.setBank(chequeBookIssue.getBank());
        deletedInventory.setBranch(chequeBookIssue.getBranch());
        deletedInventory.setInstrumentType(chequeBookIssue.getInstrumentCode());
        deletedInventory.setSeries(chequeBookIssue.getSeries());
        deletedInventory.setStartNo(chequeBookIssue.getSerialNoFrom());

        qbe.addRestriction("StartNo", 13, new Object[] {new Long(chequeBookIssue.getSerialNoFrom()), new Long(chequeBookIssue.getSerialNoTo())});

        // Only the authoriser column is needed for the decision below.
        String[] selectFields = {deletedInventory.getDbColumnFor("LotDeletedAuthorityBy")};
        qbe.setSelectFields(selectFields);

        try {
            deletedInventory = (DeletedInventory) getDataMgr().getPO(qbe);
        } catch (SQLException e) {
            Object[] args = {"DLTDINSTINVNTRY"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }

        // No deleted-inventory row in the range means nothing is pending deletion.
        if (deletedInventory == null) {
            return true;
        }

        boolean lotDeletePending = (deletedInventory.getLotDeletedAuthorityBy()== null) || (deletedInventory.getLotDeletedAuthorityBy().trim().equals(""));
        if (lotDeletePending) {
            throw new DMEjbException(new ExCode("inventory.already.marked.for.delete"));
        }

        return true;
    }

    private boolean checkIssueDetails(ChequeBookIssue chequeBookIssue, boolean validateOnly) throws RemoteException {
        checkLeavesPerBookExists(chequeBookIssue); // check leaves per book exists for the bank and branch

        // Validation checks only that the leaf count exists; the final pass also ties it to the
        // starting number and series.
        if (validateOnly == false) {
            // check leaves per book matches the serialNoFrom/To
            checkLeavesPerBookMatch(chequeBookIssue);

            checkSeriesExists(chequeBookIssue);   // check series was found
        }

        return true;
    }

    /**
     * The entered leaf count must equal the size (ENDNO-STARTNO+1) of some book in this bank,
     * branch and series. Example: a book 51-75 has 25 leaves.
     */
    private boolean checkLeavesPerBookExists(ChequeBookIssue chequeBookIssue) throws RemoteException {
        Object[] queryPrmtrs = {chequeBookIssue.getBank(),
                                chequeBookIssue.getBranch(),
                                chequeBookIssue.getSeries(),
                                new Integer(chequeBookIssue.getLeavesPerBook())};

        int leavesPerBook = 0;

        try {
            RowSet resultSet = getDataMgr().getRowSet("SELECT NOOFLEAVES FROM (SELECT DISTINCT (ENDNO-STARTNO+1) AS NOOFLEAVES FROM INVENTORYBOOKWISE WHERE BANK=? AND BRANCH=? AND SERIES=?) INVENTORYBOOK WHERE NOOFLEAVES = ?", queryPrmtrs);

            if (resultSet == null || resultSet.first() == false) {
                throw new DMEjbException(new ExCode("no.chequebook.found.for.entered.number.of.leaves"));
            }

            leavesPerBook = resultSet.getInt("NOOFLEAVES");

            resultSet.close();  // close result set
        } catch (SQLException e) {
            Object[] args = {"INVENTORYBOOKWISE"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }

        // JDBC getInt gives 0 for SQL NULL, so a null size also fails here.
        if (leavesPerBook == 0) {
            throw new DMEjbException(new ExCode("no.chequebook.found.for.entered.number.of.leaves"));
        }

        return true;
    }

    /**
     * The book starting exactly at serialNoFrom must have the entered size. Example: serialNoFrom
     * 51 with 25 leaves needs book 51-75.
     */
    private boolean checkLeavesPerBookMatch(ChequeBookIssue chequeBookIssue) throws RemoteException {
        Object[] queryPrmtrs = {chequeBookIssue.getBank(),
                                chequeBookIssue.getBranch(),
                                chequeBookIssue.getSeries(),
                                new Long(chequeBookIssue.getSerialNoFrom()),
                                new Integer(chequeBookIssue.getLeavesPerBook())};

        try {
            RowSet resultSet = getDataMgr().getRowSet("SELECT LEAVESPERBOOK FROM (SELECT (ENDNO-STARTNO+1) AS LEAVESPERBOOK FROM INVENTORYBOOKWISE WHERE BANK=? AND BRANCH=? AND SERIES=? AND STARTNO=?) INVENTORYBOOK WHERE LEAVESPERBOOK = ?", queryPrmtrs);

            if (resultSet == null || resultSet.first() == false) {
                throw new DMEjbException(new ExCode("entered.leaves.per.book.not.matching.with.selected.leaves"));
            }

            resultSet.close();
        } catch (SQLException e) {
            Object[] args = {"INVENTORYBOOKWISE"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }

        return true;
    }

    private boolean checkSeriesExists(ChequeBookIssue chequeBookIssue) throws RemoteException {
        int seriesCount = countInventoryBooks(chequeBookIssue);

        if (seriesCount == 0) {
            Object[] args = {chequeBookIssue.getSeries()};
            throw new DMEjbException(new ExCode("no.record.for.entered.series", args));
        }

        return true;
    }

    /**
     * Counts books whose start lies in the entered range, with EndNo compared against the
     * series-wide maximum.
     */
    private int countInventoryBooks(ChequeBookIssue chequeBookIssue) throws RemoteException {
        long maxEndNo = findMaxEndNo(chequeBookIssue);

        QueryByExample qbe = new QueryByExample();
        InventoryBook inventoryBook = (InventoryBook) qbe.makeExamplePO(inventoryBookClass == null ? inventoryBookClass = loadClass("dm.persist.remit.InventoryBook") : inventoryBookClass);

        inventoryBook.setBank(chequeBookIssue.getBank());
        inventoryBook.setBranch(chequeBookIssue.getBranch());
        inventoryBook.setInstrumentType(chequeBookIssue.getInstrumentCode());
        inventoryBook.setSeries(chequeBookIssue.getSeries());
        inventoryBook.setStartNo(chequeBookIssue.getSerialNoFrom());

        qbe.addRestriction("StartNo", 13, new Object[] {new Long(chequeBookIssue.getSerialNoFrom()), new Long(chequeBookIssue.getSerialNoTo())});

        // The EndNo example value is the maximum from findMaxEndNo, not the entered serialNoTo.
        inventoryBook.setEndNo(maxEndNo);
        qbe.addRestriction("EndNo", 8);

        try {
            return getDataMgr().getCountRows(qbe);
        } catch (SQLException e) {
            Object[] args = {"INVENTORYBOOKWISE"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }
    }

    /**
     * Returns 0 when no row is returned.
     */
    private long findMaxEndNo(ChequeBookIssue chequeBookIssue) throws RemoteException {
        long maxEndNo = 0L;

        InventoryBook inventoryBook = null;
        QueryByExample qbe = new QueryByExample();

        inventoryBook = (InventoryBook) qbe.makeExamplePO(inventoryBookClass == null ? inventoryBookClass = loadClass("dm.persist.remit.InventoryBook") : inventoryBookClass);

        // populate inventory book object
        inventoryBook.setBank(chequeBookIssue.getBank());
        inventoryBook.setBranch(chequeBookIssue.getBranch());
        inventoryBook.setSeries(chequeBookIssue.getSeries());
        inventoryBook.setInstrumentType(chequeBookIssue.getInstrumentCode());

        // The alias ENDNO lets the aggregate fill the EndNo field of the returned object.
        String[] inventorySelectFldList = {"MAX(ENDNO) ENDNO"};
        qbe.setSelectFields(inventorySelectFldList);

        try {
            inventoryBook = (InventoryBook) getDataMgr().getPO(qbe);
        } catch (SQLException e) {
            Object[] args = {"INVENTORYBOOKWISE"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }

        if (inventoryBook != null) {
            maxEndNo = inventoryBook.getEndNo();
        }

        return maxEndNo;
    }

    /**
     * A null status or null officer ID passes. Only a present status other than "A", or a present
     * but blank officer ID, fails.
     */
    private boolean checkBookStatus(ChequeBookIssue chequeBookIssue) throws RemoteException {
        InventoryBook[] inventoryBooks = findInventoryBooks(chequeBookIssue);

        if (inventoryBooks != null && inventoryBooks.length > 0) {
            for (int i = 0; i < inventoryBooks.length; i++) {
                if (inventoryBooks[i].getBookStatus() != null && inventoryBooks[i].getBookStatus().trim().equalsIgnoreCase("A") == false) {
                    throw new DMEjbException(new ExCode("entered.instrument.numbers.not.available.for.issue"));
                }

                if (inventoryBooks[i].getOfficerId() != null && inventoryBooks[i].getOfficerId().trim().equalsIgnoreCase("")) {
                    throw new DMEjbException(new ExCode("inventory.pending.for.authorisation"));
                }
            }
        }

        return true;
    }

    /**
     * Same criteria as countInventoryBooks, but it returns the books with only status and officer
     * ID filled.
     */
    private InventoryBook[] findInventoryBooks(ChequeBookIssue chequeBookIssue) throws RemoteException {
        long maxEndNo = findMaxEndNo(chequeBookIssue);

        InventoryBook inventoryBook = null;

        QueryByExample qbe = new QueryByExample();

        inventoryBook = (InventoryBook) qbe.makeExamplePO(inventoryBookClass == null ? inventoryBookClass = loadClass("dm.persist.remit.InventoryBook") : inventoryBookClass);

        // populate inventory book object
        inventoryBook.setBank(chequeBookIssue.getBank());
        inventoryBook.setBranch(chequeBookIssue.getBranch());
        inventoryBook.setInstrumentType(chequeBookIssue.getInstrumentCode());
        inventoryBook.setSeries(chequeBookIssue.getSeries());
        inventoryBook.setStartNo(chequeBookIssue.getSerialNoFrom());

        qbe.addRestriction("StartNo", 13, new Object[] {new Long(chequeBookIssue.getSerialNoFrom()), new Long(chequeBookIssue.getSerialNoTo())});

        inventoryBook.setEndNo(maxEndNo);
        qbe.addRestriction("EndNo", 8);

        String[] inventorySelectFldList = {inventoryBook.getDbColumnFor("BookStatus"), inventoryBook.getDbColumnFor("OfficerId")};
        qbe.setSelectFields(inventorySelectFldList);

        InventoryBook[] inventoryBooks = null;

        try {
            inventoryBooks = (InventoryBook[]) getDataMgr().getPOList(qbe);
        } catch (SQLException e) {
            Object[] args = {"INVENTORYBOOKWISE"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }

        return inventoryBooks;
    }

    /**
     * A null account currency skips the check. A null instrument currency fails against any
     * non-null account currency, because equalsIgnoreCase(null) is false. Only the account side is
     * trimmed.
     */
    private boolean checkCurrency(String acctCurrencyCode, String instCurrencyCode) {
        if (acctCurrencyCode != null && acctCurrencyCode.trim().equalsIgnoreCase(instCurrencyCode) == false) {
            throw new DMEjbException(new ExCode("entered.instrument.currency.is.other.than.account.currency"));
        }

        return true;
    }

    private int countChequeLeaves(String bank, long acctIsn, String chequeStatus) throws RemoteException {
        int numChequeLeaves = 0;

        QueryByExample qbe = new QueryByExample();

        ChequeLeaf chequeLeaf = (ChequeLeaf) qbe.makeExamplePO(chequeLeafClass == null ? chequeLeafClass = loadClass("dm.persist.trans.ChequeLeaf") : chequeLeafClass);

        // populate cheque leaf object
        chequeLeaf.setBank(bank);
        chequeLeaf.setAcctIsn(acctIsn);
        chequeLeaf.setChequeStatus(chequeStatus);

        try {
            numChequeLeaves = getDataMgr().getCountRows(qbe);
        } catch (SQLException e) {
            Object[] args = {"CHQLEAFDETAILS"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }

        return numChequeLeaves;
    }

    // miscellaneous utility functions

    public boolean fetchIsVip(String customerId) throws RemoteException {
        Customer customer = new Customer();
        int recordCount = 0;
        QueryByExample qbe = new QueryByExample();

        customer = (Customer) qbe.makeExamplePO(customerClass == null ? customerClass = loadClass("dm.persist.cust.Customer") : customerClass);
        customer.setCustId(customerId);

        try {
            customer = (Customer) getDataMgr().getPO(qbe);
        } catch (Exception e) {
            Object[] args = {"CUSTOMER"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }

        return customer.isVip();
    }

    // cheque book charge functions

    /**
     * Calculates the cheque book charges.
     *
     * @param chequeBookDetailInfo : ChequeBookDetailInfo object having data about the selected account and cheque book issue input
     *
     * @return ChequeBookDetailInfo : ChequeBookDetailInfo object having the computed charges
     *
     * @exception RemoteException : thrown by EJB container
     * @exception DMEjbException : thrown by product business logic layer
     */
    private ChequeBookDetailInfo calculateChequeBookCharges(ChequeBookDetailInfo chequeBookDetailInfo) throws RemoteException {
        ChequeBookIssue chequeBookIssue = chequeBookDetailInfo.getChequeBookIssue();

        long numExemptedBooks = 0;

        long numExemptedLeaves = chequeBookDetailInfo.getNumFreeChequesPerYear();
        long numIssuedLeavesThisYear = chequeBookDetailInfo.getNumOfLeavesThisYear();

        if (numExemptedLeaves > numIssuedLeavesThisYear) {
            numExemptedBooks = (numExemptedLeaves - numIssuedLeavesThisYear) / chequeBookIssue.getLeavesPerBook();
        }

        long numChargeableBooks = 0;

        // When the exempt books cover the request, the charge count stays 0 rather than going
        // negative.
        if (numExemptedBooks < chequeBookIssue.getNumChequeBooks()) {
            numChargeableBooks = chequeBookIssue.getNumChequeBooks() - numExemptedBooks;
        }

        boolean isVip = fetchIsVip(chequeBookDetailInfo.getCustAcct().getCustId());

        double chequeBookCharges = computeChequeBookCharge(chequeBookIssue, chequeBookDetailInfo.isChequeOtherFinance(), isVip);
        chequeBookDetailInfo.setChequeBookCharges(chequeBookCharges); // set per book rate in fee
        double chargeAmount = chequeBookCharges * numChargeableBooks;
        // Default charges keep the computed amount even when the charge is later zeroed.
        chequeBookIssue.setDefaultCharges(chargeAmount);

        boolean isChqBkChrgsApplicable = isChequeBookChargeApplicable(chequeBookDetailInfo.getCustAcct().getBank(), chequeBookDetailInfo.getCustAcct().getAcctIsn());
        chequeBookDetailInfo.setIsChequeBookChargesApp(isChqBkChrgsApplicable);

        // A true result from isChequeBookChargeApplicable zeroes the charge and records a waiver
        // reason.
        if (isChqBkChrgsApplicable) {
            chargeAmount = 0.0;
            chequeBookIssue.setWaiverReason(TextUtil.getLocalizedMessage("chequebook.charges.not.applicable.for.account"));
        }

        chequeBookIssue.setChargeAmount(chargeAmount);

        chequeBookDetailInfo.setChequeBookIssue(chequeBookIssue);

        return chequeBookDetailInfo;
    }

    private double computeChequeBookCharge(ChequeBookIssue chequeBookIssue, boolean chequeOtherFinance, boolean isVIP) throws RemoteException {
        double computedCharge = 0.0;

        // perform validation checks
        checkNoOverlappingIssue(chequeBookIssue);

        // check number of leaves per book is within defined limits
        checkLeavesPerBookLimit(chequeBookIssue);

        boolean chqVIP = isVIP;

        ChequeBookControl chequeBookControl = findChequeBookControl(chequeBookIssue);

        // uses VIP charges, finance charges or charge per book accordingly
        if (chequeBookControl == null) {
            throw new DMEjbException(new ExCode("requested.cheque.leaves.not.available"));
        } else {

            if (chequeOtherFinance) {
                chequeBookControl.getFinchqchgs();
            }

            if (chqVIP && chequeBookControl.getVipchqchgs() > 0) {
                computedCharge = chequeBookControl.getVipchqchgs();
            } else {
                computedCharge = chequeBookControl.getChargedPerBook();
            }

            // This chain overrides the default above wherever one of its cases matches.
            if (chqVIP && chequeBookControl.getVipchqchgs() > 0 && !chequeOtherFinance) {
                computedCharge = chequeBookControl.getVipchqchgs();
            } else if (chqVIP && chequeBookControl.getVipchqchgs() > 0 && chequeOtherFinance) {
                computedCharge = chequeBookControl.getFinchqchgs();
            } else if (chqVIP && chequeBookControl.getVipchqchgs() == 0 && !chequeOtherFinance) {
                computedCharge = chequeBookControl.getVipchqchgs();
            } else if (!chqVIP && chequeBookControl.getVipchqchgs() > 0 && chequeOtherFinance) {
                computedCharge = chequeBookControl.getFinchqchgs();
            } else if (!chqVIP && chequeBookControl.getVipchqchgs() > 0 && !chequeOtherFinance) {
                computedCharge = chequeBookControl.getChargedPerBook();
            }

        }

        return computedCharge;
    }

    /**
     * Two closed ranges overlap when the existing start lies in the new range or the new start
     * lies in the existing range. Example: existing 51-75 against new 60-90 matches by the second
     * test, and against new 40-55 by the first. Only this account's issues are checked.
     */
    private boolean checkNoOverlappingIssue(ChequeBookIssue chequeBookIssue) throws RemoteException {
        Object[] queryPrmtrs = {chequeBookIssue.getBank(),
                                chequeBookIssue.getBranch(),
                                new Long((long) chequeBookIssue.getAcctIsn()),
                                new Long(chequeBookIssue.getSerialNoFrom()),
                                new Long(chequeBookIssue.getSerialNoTo()),
                                new Long(chequeBookIssue.getSerialNoFrom())};

        try {
            RowSet resultSet = getDataMgr().getRowSet("SELECT * FROM CHQBOOKISSUE WHERE BANK=? AND BRANCH=? AND ACCOUNTISN=? AND (SERIALNOFROM BETWEEN ? AND ? OR ? BETWEEN SERIALNOFROM  AND SERIALNOTO)", queryPrmtrs);

            if (resultSet != null && resultSet.first()) {
                resultSet.close(); // close result set
                throw new DMEjbException(new ExCode("similar.cheque.numbers.already.exists"));
            }

            resultSet.close(); // close result set
        } catch (SQLException e) {
            Object[] args = {"CHQBOOKISSUE"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }

        return true;
    }

    /**
     * The entered leaf count may equal the configured maximum but not exceed it.
     */
    private boolean checkLeavesPerBookLimit(ChequeBookIssue chequeBookIssue) throws RemoteException {
        int maxLeavesPerBook = findMaxLeavesPerBook(chequeBookIssue);

        if (maxLeavesPerBook < chequeBookIssue.getLeavesPerBook()) {
            throw new DMEjbException(new ExCode("number.of.leaves.per.book.exceeds"));
        }

        return true;
    }

    /**
     * Takes the largest leaf count over all control rows for this bank, branch, module, scheme and
     * instrument.
     */
    private int findMaxLeavesPerBook(ChequeBookIssue chequeBookIssue) throws RemoteException {
        ChequeBookControl chequeBookControl = null;

        // build QBE criteria
        QueryByExample qbe = new QueryByExample();

        chequeBookControl = (ChequeBookControl) qbe.makeExamplePO(chequeBookControlClass == null ? chequeBookControlClass = loadClass("dm.persist.accounts.ChequeBookControl") : chequeBookControlClass);
        chequeBookControl.setBank(chequeBookIssue.getBank());
        chequeBookControl.setBranch(chequeBookIssue.getBranch());
        chequeBookControl.setModule(chequeBookIssue.getModule());
        chequeBookControl.setScheme(chequeBookIssue.getScheme());
        chequeBookControl.setInstrumentType(chequeBookIssue.getInstrumentCode());

        // The alias lets the aggregate fill the LeavesPerBook field of the returned object.
        String[] fieldsToSelect = {"MAX(LEAVESPERBOOK) LEAVESPERBOOK "};
        qbe.setSelectFields(fieldsToSelect);

        try {
            chequeBookControl = (ChequeBookControl) getDataMgr().getPO(qbe);
        } catch (SQLException e) {
            Object[] args = {"CHEQUEBOOKCONTROL"};
            throw new DMEjbException(new ExCode("error.fetch.table", args), e);
        }

        if (chequeBookControl == null) {
            throw new DMEjbException(new ExCode("no.cheque.leaves"));
        }

        return chequeBookControl.getLeavesPerBook();
    }

    /**
     * Class caches, filled on first use by the lazy ternaries at each call site.
     */
    public static Class inventoryBookClass;
    public static Class chequeLeafClass;
    public static Class lostInventoryClass;
    public static Class chequeBookIssueClass;
    public static Class inventoryLotClass;
    public static Class chqBookRequestClass;
    public static Class instrumentTypeClass;
    public static Class chequeBookDetailInfoClass;
    public static Class chequeBookControlClass;
    public static Class deletedInventoryClass;
    public static Class customerClass;
}
