package dm.bean.trans;
import dm.bean.accounts.IAccountMgr;
import dm.bean.accounts.IAccountMgrHome;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.bean.cust.ICustMgr;
import dm.bean.cust.ICustMgrHome;
import dm.bean.remit.IRemitMgr;
import dm.bean.remit.IRemitMgrHome;
import dm.common.DMEjbException;
import dm.common.DMException;
import dm.common.DMRuntimeException;
import dm.common.ExCode;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.BranchParam;
import dm.persist.common.Currency;
import dm.persist.common.ExchangeRate;
import dm.persist.common.RangeConstraints;
import dm.persist.common.SPInfo;
import dm.persist.common.Scheme;
import dm.persist.common.SchemeCharge;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.InventoryBook;
import dm.persist.remit.LostInventory;
import dm.persist.trans.ChequeBookDetailInfo;
import dm.persist.trans.ChequeBookIssue;
import dm.persist.trans.ChqBookRequest;
import dm.persist.trans.ChqStopRevokeHeader;
import dm.persist.trans.InventoryLot;
import dm.persist.trans.TransferDetail;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.ejb.CreateException;
import javax.sql.RowSet;

public class InstrumentMgrEJB extends DMBean
{

// Persistent-object classes, loaded lazily by name through loadClass.
public static Class inventoryBookClass;
public static Class secondCachedClass;
public static Class chequeBookIssueClass;
public static Class fifthCachedClass;
public static Class sixthCachedClass;
public static Class instrumentTypeClass;
public static Class ninthCachedClass;
public static Class inventoryLotClass;
public static Class lostInventoryClass;
public static Class currencyClass;
public static Class chqBookRequestClass;

/**
 * Returns the officer of the active ("A") book whose STARTNO..ENDNO range holds inventoryNo. GROUP
 * BY collapses several matching books with the same officer, and only the first row's officer is
 * used. With no match it throws inventory.not.available, so the "" default is never returned.
 */
private String fetchOfficerId(String bank, String branch, String instrumentType, String series, long inventoryNo)
		throws RemoteException {
	String officerId = "";

	try {
		Object aobjRes[] = { bank, branch, instrumentType, series, "A", new Long(inventoryNo) };
		RowSet rowSetRes = getDataMgr()
				.getRowSet(
						"SELECT OFFICERID FROM INVENTORYBOOKWISE WHERE BANK = ? AND BRANCH = ? AND INSTRUMENTTYPE = ? AND SERIES = ? AND BOOKSTATUS = ? AND ? BETWEEN STARTNO AND ENDNO GROUP BY OFFICERID",
								aobjRes);
		if (rowSetRes != null && rowSetRes.first())
			officerId = rowSetRes.getString("OFFICERID");
		else
			throw new DMEjbException(new ExCode("inventory.not.available"));
		rowSetRes.close();
	} catch (SQLException e) {
		throw new DMEjbException(new ExCode("error.fetch.table", new Object[] { "INVENTORYBOOKWISE" }));
	}
	return officerId;
}

/**
 * Passes only while the lot is still pending. A missing row counts as already rejected, and status
 * "A" (trimmed, any case) counts as already authorised.
 */
private void validateLotPending(InventoryLot ixLot) throws RemoteException {
	InventoryLot invLot = findInventoryLot(ixLot);
	if (invLot == null)
		throw new DMEjbException(new ExCode("instrument.details.already.rejected"));
	if (invLot.getInventoryStatus().trim().equalsIgnoreCase("A"))
		throw new DMEjbException(new ExCode("instrument.details.already.authorised"));
	else
		return;
}

/**
 * The lookup key is bank, branch, type, series and the exact start and end numbers. A range that
 * only overlaps does not match.
 */
private InventoryLot findInventoryLot(InventoryLot ixLot) throws RemoteException {
	InventoryLot ixLot2 = null;
	QueryByExample qbe2 = new QueryByExample();
	if (inventoryLotClass == null)
		inventoryLotClass = loadClass("dm.persist.trans.InventoryLot");
	ixLot2 = (InventoryLot) qbe2.makeExamplePO(inventoryLotClass);
	ixLot2.setBank(ixLot.getBank());
	ixLot2.setBranch(ixLot.getBranch());
	ixLot2.setInstrumentType(ixLot.getInstrumentType());
	ixLot2.setSeries(ixLot.getSeries());
	ixLot2.setStartNo(ixLot.getStartNo());
	ixLot2.setEndNo(ixLot.getEndNo());
	try {
		ixLot2 = (InventoryLot) getDataMgr().getPO(qbe2);
		return ixLot2;
	} catch (SQLException e2) {
		throw new DMEjbException(new ExCode("error.fetch.table", new Object[] { "INVENTORYLOTWISE" }), e2);
	}
}

/**
 * A non-blank lost officer id marks the record as authorised. A missing record counts as rejected.
 */
private void validateLostInventoryPending(LostInventory xLostInventory) throws RemoteException {
	LostInventory lostInv = findLostInventory(xLostInventory);
	if (lostInv == null)
		throw new DMEjbException(new ExCode("instrument.details.already.rejected"));
	if ((lostInv.getLostOfficerId() != null) && lostInv.getLostOfficerId().trim().length() > 0)
		throw new DMEjbException(new ExCode("instrument.details.already.authorised"));
	else
		return;
}

private LostInventory findLostInventory(LostInventory xLostInventory) throws RemoteException {
	LostInventory lostInv = null;
	QueryByExample qbe = new QueryByExample();
	if (lostInventoryClass == null)
		lostInventoryClass = loadClass("dm.persist.remit.LostInventory");
	lostInv = (LostInventory) qbe.makeExamplePO(lostInventoryClass);
	lostInv.setBank(xLostInventory.getBank());
	lostInv.setBranch(xLostInventory.getBranch());
	lostInv.setInstrumentType(xLostInventory.getInstrumentType());
	lostInv.setInstrumentSeries(xLostInventory.getInstrumentSeries());
	lostInv.setInstrumentStartNo(xLostInventory.getInstrumentStartNo());
	lostInv.setInstrumentendno(xLostInventory.getInstrumentendno());
	try {
		lostInv = (LostInventory) getDataMgr().getPO(qbe);
		return lostInv;
	} catch (SQLException e) {
		throw new DMEjbException(new ExCode("error.fetch.table", new Object[] { "LOSTINVENTORY" }), e);
	}
}

/**
 * Passes only when a revoke user id is set. A missing record is reported as already authorised,
 * and an unset revoke user as already rejected.
 */
private void validateLostInventoryRevoked(LostInventory xLostInventory) throws RemoteException {
	LostInventory lostInv = findLostInventory(xLostInventory);
	if (lostInv == null)
		throw new DMEjbException(new ExCode("instrument.details.already.authorised"));
	if ((lostInv.getRevokeUserId() != null) && lostInv.getRevokeUserId().trim().length() > 0)
		return;
	else
		throw new DMEjbException(new ExCode("instrument.details.already.rejected"));
}

private WarningInfo validateAmountWithWarning(AccountKey accountKey, double amount, String code) throws RemoteException {
	WarningInfo warningInfo = null;
	try {

		warningInfo = getMainMgr().validateAmount(accountKey, amount,
				code, "W");
	} catch (Exception e) {
		String errMsg = "Temporary OverDraft is Not allowed For This Scheme";

		// The cause's message is preferred, because the exception seen here may wrap the one that
		// carries the text.
		String cause = e.getCause() != null ? e.getCause().getMessage() : e.getMessage();
		// A missing message or the temporary overdraft message is tolerated
		if ((cause != null) && !cause.equals(errMsg))
			throw new DMEjbException(e);
	}
	return warningInfo;
}

/**
 * Looks up the home and creates a new ITransferMgr bean on every call. A create failure surfaces
 * as an unchecked DMRuntimeException.
 */
private ITransferMgr ensureTimingStorage() throws RemoteException {
	try {
		ITransferMgrHome itransfermgrhome = (ITransferMgrHome) new EJBHomeCache().getHome(
				"dm.bean.trans.ITransferMgrHome", "ITransferMgr", DMServers.SERVERIP, DMServers.PORTNO,
				DMServers.SERVERNAME);
		return itransfermgrhome.create();
	} catch (CreateException _ee) {
		throw new DMRuntimeException(new ExCode("remote.call.failed"));
	}
}

/**
 * Unlike the other lookups, a create failure here is thrown as DMEjbException.
 */
private ICustMgr getCustMgr() throws RemoteException {
	ICustMgr icustmgr = null;
	try {

		EJBHomeCache ejbhomecacherem = new EJBHomeCache();
		ICustMgrHome icustmgrhome = (ICustMgrHome) ejbhomecacherem.getHome("dm.bean.cust.ICustMgrHome", "ICustMgr",
				DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
		icustmgr = icustmgrhome.create();
	} catch (CreateException _ee) {
		throw new DMEjbException(new ExCode("home.create.failed"));
	}
	return icustmgr;
}

private IAccountMgr getAccountMgr() throws RemoteException {
	IAccountMgr iaccountmgr = null;
	try {
		EJBHomeCache ejbhomeccherem = new EJBHomeCache();
		IAccountMgrHome iaccountmgrhome = (IAccountMgrHome) ejbhomeccherem.getHome(
				"dm.bean.accounts.IAccountMgrHome", "IAccountMgr", DMServers.SERVERIP, DMServers.PORTNO,
				DMServers.SERVERNAME);
		iaccountmgr = iaccountmgrhome.create();
	} catch (CreateException _ee) {
		throw new DMRuntimeException(new ExCode("no.main.ctrl"));
	}
	return iaccountmgr;
}

public String getInstrumentShortDescription(String bank, String instrumentCode) throws RemoteException {
	InstrumentType instrument = getInstrumentType(bank, instrumentCode, (String) null);
	if (instrument != null) {
		return instrument.getShortDesc();
	}
	return null;
}

public InstrumentType[] fetchInstrumentTypes(String bankCode) throws RemoteException {
	RowSet rowSet = null;
	InstrumentType[] instrumentTypes = null;
	InstrumentType instrumentType = new InstrumentType();
	// DISTINCT covers all four selected columns, so one short description can appear once per
	// INSTRBRANCH/INSTRBANK pair.
	Object[] params = { bankCode, "INSTRUMENTTYPES", instrumentType.getDbColumnFor("ShortDesc"), "CH", "REC" };
	try {
		rowSet = getDataMgr()
				.getRowSet(
						"SELECT DISTINCT A.SHORTDESC SHORTDESCRIPTION, A.LONGDESC  DESCRIPTION,B.INSTRBRANCH, B.INSTRBANK FROM RANGECONSTRAINTS A,INSTRUMENTTYPES B WHERE B.BANK = ? AND A.TABLENAME = ? AND A.COLUMNNAME = ? AND A.SHORTDESC NOT IN(?,?) AND A.SHORTDESC = B.SHORTDESCRIPTION ",
								params);
		// An empty result is an error, so callers never get an empty array.
		if ((rowSet == null) || !rowSet.first())
			throw new DMEjbException(new ExCode("no.recs.in.table", new Object[] { "INSTRUMENTTYPES" }));
		// The counting pass needs a scrollable RowSet: last() gives the row count, and
		// beforeFirst() rewinds so the loop starts at row one.
		if ((rowSet != null) && rowSet.first()) {
			rowSet.last();
			int count = rowSet.getRow();
			rowSet.beforeFirst();
			instrumentTypes = new InstrumentType[count];
			int i = 0;
			while (rowSet.next()) {
				instrumentTypes[i] = new InstrumentType(rowSet);
				instrumentTypes[i].setShortDesc(rowSet.getString("SHORTDESCRIPTION"));
				instrumentTypes[i].setDesc(rowSet.getString("DESCRIPTION"));
				i++;
			}
			rowSet.close();
		}
	} catch (SQLException e) {
		throw new DMEjbException(new ExCode("error.fetch.table", new Object[] { "INSTRUMENTTYPES" }), e);
	}
	return instrumentTypes;
}

public RangeConstraints[] fetchInstrumentTypes(String bankcode, boolean isOwRemit, String tableIn) throws RemoteException {

	RowSet rowSet = null;
	String allowOwRemit = "Y";
	String tableAndCol[] = tableIn.split("\\|");
	if (isOwRemit) {
		allowOwRemit = "Y";
	}
	// The two parts of tableIn fill the NOT IN list of short descriptions, since the query fixes
	// the table and column names itself. For example, "CH|REC" excludes those two codes. tableIn
	// must hold at least one "|", or tableAndCol[1] does not exist.
	Object[] params = { bankcode, tableAndCol[0], tableAndCol[1], allowOwRemit };
	RangeConstraints[] rangeConstraints = null;
	try {
		rowSet = getDataMgr()
				.getRowSet(
						"SELECT DISTINCT A.SHORTDESC, A.LONGDESC FROM RANGECONSTRAINTS  A, "
								+
								"INSTRUMENTTYPES B WHERE B.BANK = ? AND A.TABLENAME = 'INSTRUMENTTYPES' AND A.COLUMNNAME = 'SHORTDESCRIPTION' AND A.SHORTDESC NOT IN(?,?)"
								+ "  AND A.SHORTDESC = B.SHORTDESCRIPTION AND OWREMITALLOWED= ?", params);
		rangeConstraints = toRangeConstraints(rowSet);
	} catch (SQLException e) {
		throw new DMEjbException(new ExCode("error.fetch.table", new Object[] { "INSTRUMENTTYPES" }));
	}
	return rangeConstraints;

}

public ChequeBookIssue[] fetchFromChequeBookIssue(String bankCode, String branchCode) throws RemoteException
{
    ChequeBookIssue chequebookissue[] = null;
    QueryByExample querybyexample = new QueryByExample();
    if(chequeBookIssueClass == null)
        chequeBookIssueClass = loadClass("dm.persist.trans.ChequeBookIssue");
    ChequeBookIssue chequebookissue1 = (ChequeBookIssue)querybyexample.makeExamplePO(chequeBookIssueClass);
    // Only books in status "E" for the given bank and branch are listed.
    chequebookissue1.setBookStatus("E");
    chequebookissue1.setBank(bankCode);
    chequebookissue1.setBranch(branchCode);
    try
    {
        chequebookissue = (ChequeBookIssue[])getDataMgr().getPOList(querybyexample);
    }
    catch(SQLException e)
    {
        throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {
            "CHQBOOKISSUE"
        }));
    }
    return chequebookissue;
}

public double getExchangeRate(ChequeBookIssue chequebookissue, String acctAcyCurCode)
    throws DMEjbException, RemoteException
{
    double d = 0.0D;
    BranchParam brnparam = AppParams.getBranchParam(chequebookissue.getBank(), chequebookissue.getBranch());
    // With local-currency round-off and a transfer batch on the issue, the rate is taken from the
    // first transfer detail of that batch instead of the day's rate.
    if(brnparam.needRoundOffLocalCurrency() && chequebookissue.getTransferBatchNo() != 0L)
    {
        ITransferMgr itransfermgr = ensureTimingStorage();
        TransferDetail transferdetail[] = itransfermgr.fetchTransferDetails(chequebookissue.getBank(), chequebookissue.getAcctIsn(), chequebookissue.getTransferBatchNo());
        if(transferdetail == null || transferdetail[0] == null)
            throw new DMEjbException(new ExCode("no.recs.found.for.batch.no", new Object[] {
                String.valueOf(chequebookissue.getTransferBatchNo())
            }));
        d = transferdetail[0].getExchangeRate();
    } else
    {
        // Otherwise the rate converts the account currency to the branch base currency, dated by
        // the branch current day.
        String s = brnparam.getBaseCurrency();
        d = fetchCurrentExchangeRate(chequebookissue.getBank(), chequebookissue.getBranch(), acctAcyCurCode, s);
    }
    return d;
}

private double fetchCurrentExchangeRate(String bankCode, String branch, String fromCurrency, String toCurrency)
    throws RemoteException
{
    Date currentDate = AppParams.getBranchParam(bankCode, branch).getCurrentDay();
    ExchangeRate exchangerate = new ExchangeRate();
    exchangerate.setBank(bankCode);
    exchangerate.setRateDate(currentDate);
    exchangerate.setFromCurrency(fromCurrency);
    exchangerate.setToCurrencyCode(toCurrency);
    // Rate type "CNB" with actual/notional "A" selects which rate row is averaged.
    exchangerate.setRateType("CNB");
    String temp1 = "A";
    exchangerate.setActualNotional(temp1);
    double avg_Exch_rate = getMainMgr().getExchangeRate(exchangerate, branch);
    return avg_Exch_rate;
}

private Currency checkKey(String bankCode)
    throws RemoteException
{
    Currency cr = null;
    QueryByExample qb = new QueryByExample();
    if(currencyClass == null)
        currencyClass = loadClass("dm.persist.common.Currency");
    cr = (Currency)qb.makeExamplePO(currencyClass);
    cr.setBank(bankCode);
    try
    {
        cr = (Currency)getDataMgr().getPO(qb);
        return cr;
    }
    catch(SQLException e)
    {
        throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {
            "CURRENCIES"
        }));
    }
}

public ArrayList authoriseChequebookIssueDetails(ChequeBookIssue chequebookissue[], String authId, String branchCode, String bank, String selectedIndex[])
    throws RemoteException, DMEjbException
{
    Class cachedClass = null;
    ArrayList errors = new ArrayList();
    try
    {
        // One currency code, looked up by bank alone, is used as the account currency for every
        // selected issue.
        String acctAcyCurCode = checkKey(bank).getCurrencyCode();
        double rate = 0.0D;
        // Each entry of selectedIndex is a string index into chequebookissue. A non-numeric or
        // out-of-range entry fails the whole call.
        for(int i = 0; i < selectedIndex.length; i++)
        {
            ChequeBookIssue chqBookIssue = chequebookissue[Integer.parseInt(selectedIndex[i])];
            rate = getExchangeRate(chqBookIssue, acctAcyCurCode);
            chqBookIssue.setSingleMultiple("M");
            SPInfo retMsg = callProcedureForChequeBookIssueAuth(chqBookIssue, authId, branchCode, rate);
            // Messages are collected only when the procedure returns code 0.
            if(Integer.parseInt(retMsg.getReturnCode()) == 0)
                errors.add(retMsg.getDisplayMessage());
        }

    }
    catch(Exception e)
    {
        throw new DMEjbException(e);
    }
    return errors;
}

public InstrumentType[] getInstrumentTypes(String bank)
    throws RemoteException
{
    Class cachedClass = null;
    InstrumentType insttypes[] = null;
    QueryByExample qbe = new QueryByExample();
    if(instrumentTypeClass == null)
        instrumentTypeClass = loadClass("dm.persist.remit.InstrumentType");
    InstrumentType instruType = (InstrumentType)qbe.makeExamplePO(instrumentTypeClass);
    // "DISTINCT " prefixes the first select field, so the whole row of code, short and long
    // description is made distinct.
    qbe.setSelectFields(new String[] {
        "DISTINCT " + instruType.getDbColumnFor("InstrumentCode"), instruType.getDbColumnFor("ShortDesc"), instruType.getDbColumnFor("Desc")
    });
    instruType.setBank(bank);
    try
    {
        insttypes = (InstrumentType[])getDataMgr().getPOList(qbe);
    }
    catch(SQLException e)
    {
        throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {
            "INSTRUMENTTYPES"
        }), e);
    }
    return insttypes;
}

private IRemitMgr getRemitMgr()
    throws RemoteException
{
    IRemitMgr iremitmgr = null;
    try
    {
        EJBHomeCache ejbhomecacherem = new EJBHomeCache();
        IRemitMgrHome iremitmgrhome = (IRemitMgrHome)ejbhomecacherem.getHome("dm.bean.remit.IRemitMgrHome", "IRemitMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
        iremitmgr = iremitmgrhome.create();
    }
    catch(CreateException _ee)
    {
        throw new DMRuntimeException(new ExCode("home.create.failed"));
    }
    return iremitmgr;
}

private void chargeStopPayRecovery(ChequeBookDetailInfo chequebookdetailinfo)
    throws RemoteException
{
    AccountKey acctKey = chequebookdetailinfo.getCustAcct().getAcctKey();
    // The user code overrides the key's only when present. The key object from the account is
    // changed in place.
    if(chequebookdetailinfo.getUserCode() != null)
        acctKey.setUserCode(chequebookdetailinfo.getUserCode());
    acctKey.setBranchCurrDate(chequebookdetailinfo.getBranchCurrDate());
    ChqStopRevokeHeader chqStopRevHeader = chequebookdetailinfo.getChqStopRevokeHeader();
    String chargeCode = chqStopRevHeader.getChargeCode();
    boolean filter = false;
    SchemeCharge scheme_charge = getRemitMgr().fetchSchemeCharge(acctKey.getBank(), acctKey.getBranch(), acctKey.getModule(), acctKey.getScheme(), chargeCode);
    if(scheme_charge != null)
        filter = scheme_charge.appForRec();
    // A scheme charge marked as applicable for recovery skips this path. Without a scheme charge
    // row, the difference is still considered.
    if(!filter)
    {
        double defCharge = chqStopRevHeader.getDefaultCharges();
        double charge = chqStopRevHeader.getActionCharges();
        boolean recLater = chequebookdetailinfo.isRecoverLater();
        String typeOfCharge = "";
        typeOfCharge = chequebookdetailinfo.getRecoverCharges();
        long batchNo = chqStopRevHeader.getTransferBatchNo();
        // Only a positive difference is recovered later. For example, a default of 100 and an
        // action charge of 60 leave 40 to record against STOPPAY.
        double diffCharge = defCharge - charge;
        if(defCharge > charge)
        {
            try
            {
                // The row is written only for recovery type "M" or "A" and only when recovery is
                // deferred. Any failure inside this try, including a null recovery type, is
                // reported as an insert error on CHANGESTXN.
                if(typeOfCharge.equalsIgnoreCase("M") || typeOfCharge.equalsIgnoreCase("A"))
                    if(recLater)
                        getRemitMgr().insertIntoChangestxn(acctKey, batchNo, chargeCode, diffCharge, "STOPPAY");
            }
            catch(Exception e)
            {
                throw new DMEjbException(new ExCode("error.ins.table", new Object[] {
                    "CHANGESTXN"
                }), e);
            }
        }
    }
}

public long insertChqRequisition(ChequeBookDetailInfo chequebookdetailinfo)
    throws RemoteException
{
    // Built before the sequence number is taken, so its failures consume no number.
    ChequeBookIssue chequeBookIssue = buildChequeBookIssue(chequebookdetailinfo);
    ChqBookRequest chqBookRequest = chequebookdetailinfo.getChqBookRequest();
    // The number comes from the "Q" sequence for this bank and branch and is taken before the
    // insert, so a failed insert still uses one up.
    long lngTrnSeqNum = getMainMgr().getNextSequenceNumber("Q", chqBookRequest.getBank(), chqBookRequest.getBranch());
    chqBookRequest.setRequestNo(lngTrnSeqNum);
    chqBookRequest.forceUpdate("isAtPar");
    try
    {
    getDataMgr().insertPO(chqBookRequest);
    }
    catch(SQLException sqle)
    {
    	Object[] objs ={"CHQBOOKREQUEST"};
    	throw new DMEjbException(new ExCode("error.ins.table",objs),sqle);
    }
    // Reached only after a successful insert. The inventory book is then marked "I".
    updateInventoryBookStatus(chequeBookIssue, "I");
    return lngTrnSeqNum;
}

public ChqBookRequest[] fetchChqBookRequest(AccountKey acctKey, String requestNo, String branchCode)
    throws RemoteException, DMException
{
    // Account and branch checks run before any request rows are read.
    CustomerAccount custAcct = validateChequeBookAccount(acctKey);
    validateChqRequestBranch(acctKey, requestNo, branchCode);
    ChqBookRequest chqBookRequest[] = null;
    Object obj[] = {
        "CHQBOOKREQUEST"
    };
    QueryByExample qbe = new QueryByExample();
    if(chqBookRequestClass == null)
        chqBookRequestClass = loadClass("dm.persist.trans.ChqBookRequest");
    ChqBookRequest chqBkRequest = (ChqBookRequest)qbe.makeExamplePO(chqBookRequestClass);
    chqBkRequest.setBank(custAcct.getBank());
    chqBkRequest.setBranch(custAcct.getBranch());
    chqBkRequest.setModule(custAcct.getModule());
    chqBkRequest.setScheme(custAcct.getScheme());
    chqBkRequest.setAcctNo(custAcct.getAcctNo());
    chqBkRequest.setBookStatus("E");
    // A null or blank requestNo returns every pending ("E") request of the account, ordered by
    // request number. A non-numeric value throws NumberFormatException.
    if(requestNo != null && !requestNo.equalsIgnoreCase(""))
        chqBkRequest.setRequestNo(Long.parseLong(requestNo));
    qbe.setOrderByFields(new String[] {
        chqBkRequest.getDbColumnFor("RequestNo")
    });
    try
    {
    chqBookRequest = (ChqBookRequest[])getDataMgr().getPOList(qbe);
    }
    catch(SQLException jdbce)
    {
    	throw new DMEjbException(new ExCode("error.fetch.table", obj));
    }
    if(chqBookRequest == null)
        throw new DMEjbException(new ExCode("no.record.found.in.table", obj));
    return chqBookRequest;
}
public void authorRejectChqBookRequest(ChqBookRequest chqBookRequest) throws RemoteException
{
    QueryByExample qbe = new QueryByExample();
    if(chqBookRequestClass == null)
        chqBookRequestClass = loadClass("dm.persist.trans.ChqBookRequest");
    ChqBookRequest chqBkRequest = (ChqBookRequest)qbe.makeExamplePO(chqBookRequestClass);
    // These fields form the key of the row to update. The other values of chqBookRequest are what
    // get written.
    chqBkRequest.setBank(chqBookRequest.getBank());
    chqBkRequest.setBranch(chqBookRequest.getBranch());
    chqBkRequest.setModule(chqBookRequest.getModule());
    chqBkRequest.setScheme(chqBookRequest.getScheme());
    chqBkRequest.setAcctNo(chqBookRequest.getAcctNo());
    chqBkRequest.setRequestNo(chqBookRequest.getRequestNo());
    try
    {
        getDataMgr().updatePO(chqBookRequest, qbe);
    }
    catch(SQLException sqle)
    {
        throw new DMEjbException(new ExCode("error.upd.table", new Object[] {
            "CHQBOOKREQUEST"
        }), sqle);
    }
}

private CustomerAccount validateChequeBookAccount(AccountKey acctKey)
    throws RemoteException, DMException
{
    CustomerAccount custAcct = null;
    Scheme scheme = null;
    String bank = acctKey.getBank();
    String branch = acctKey.getBranch();
    BranchParam brnparam = AppParams.getBranchParam(bank, branch);
    // Configuration checks on module type and scheme come before the remote account fetch.
    if(AppParams.getModule(bank, acctKey.getModule()).matchModuleType(0))
        throw new DMException(new ExCode("ot.type.module.not.allowed"));
    scheme = AppParams.getImplementedScheme(bank, branch, acctKey.getModule(), acctKey.getScheme());
    if(!scheme.allowChequeBook())
    {
        Object object[] = {
            scheme.getName()
        };
        throw new DMException(new ExCode("cheque.book.not.allowed.for.entered.scheme", object));
    }
    custAcct = getAccountMgr().getCustomerAccount(acctKey, true);
    String acctStatus = custAcct.getAcctStatus();
    // An inoperative account is refused even when its scheme allows cheque books.
    if(acctStatus.equalsIgnoreCase("I"))
        throw new DMEjbException(new ExCode("inoperative.acct"));
    ChqBookRequest chqbookrequest = new ChqBookRequest();
    getMainMgr().validateAccount(custAcct.getAcctKey(), "");
    return custAcct;
}

private void validateInstrumentCodeExists(String bank, String instrType)
    throws RemoteException
{
    QueryByExample queryByExample = new QueryByExample();
    if(instrumentTypeClass == null)
        instrumentTypeClass = loadClass("dm.persist.remit.InstrumentType");
    InstrumentType instrumenttype = (InstrumentType)queryByExample.makeExamplePO(instrumentTypeClass);
    int cnt = 0;
    instrumenttype.setBank(bank);
    instrumenttype.setInstrumentCode(instrType);
    try
    {
        cnt = getDataMgr().getCountRows(queryByExample);
    }
    catch(SQLException e)
    {
        throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {
            "INSTRUMENTTYPES"
        }), e);
    }
    // Zero rows for the bank and code means the instrument type is unknown, and the code is named
    // in the error.
    if(cnt == 0)
    {
        Object obj[] = {
            instrType
        };
        throw new DMEjbException(new ExCode("no.instr.details", obj));
    } else
    {
        return;
    }
}

private void issueChequeBookFromRequest(ChqBookRequest chqReq)
    throws RemoteException
{
    // A transient issue is built only to check that the request's leaves-per-book exists for this
    // series.
    ChequeBookIssue chequeBookIssue = new ChequeBookIssue();
    chequeBookIssue.setBank(chqReq.getBank());
    chequeBookIssue.setBranch(chqReq.getBranch());
    chequeBookIssue.setSeries(chqReq.getSeries());
    chequeBookIssue.setLeavesPerBook(chqReq.getLeavesPerBook());
    checkLeavesPerBookExists(chequeBookIssue);
}

private void validateInventoryAvailable(ChqBookRequest chqReq)
    throws RemoteException
{
    QueryByExample queryByExample = new QueryByExample();
    if(inventoryBookClass == null)
        inventoryBookClass = loadClass("dm.persist.remit.InventoryBook");
    InventoryBook chkBook = (InventoryBook)queryByExample.makeExamplePO(inventoryBookClass);
    int cnt = 0;
    chkBook.setBank(chqReq.getBank());
    chkBook.setBranch(chqReq.getBranch());
    chkBook.setInstrumentType(chqReq.getInstrumentCode());
    chkBook.setSeries(chqReq.getSeries());
    chkBook.setBookStatus("A");
    // Besides the active ("A") status, the count also carries restriction 11 on OfficerId.
    queryByExample.addRestriction("OfficerId", 11);
    try
    {
        cnt = getDataMgr().getCountRows(queryByExample);
    }
    catch(SQLException e)
    {
        throw new DMEjbException(new ExCode("error.fetch.table", new Object[] {
            "INVENTORYBOOKWISE"
        }), e);
    }
    // A count of zero means no usable book for this instrument code and series.
    if(cnt == 0)
        throw new DMEjbException(new ExCode("inventory.not.available"));
    else
    	return;
}
}
