package dm.bean.trans;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.remit.DeletedInventory;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.InventoryBook;
import dm.persist.remit.LostInventory;
import dm.persist.remit.LostInventoryInfo;
import dm.persist.trans.ChequeBookIssue;
import dm.persist.trans.ChequeLeaf;
import dm.persist.trans.InventoryLot;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import javax.sql.RowSet;

public class InstrumentMgrEJB extends DMBean
{
  public static Class inventoryBookClass;
  public static Class chequeLeafClass;

  public static Class cachedRecordClass;
  public static Class chequeBookIssueClass;
  public static Class cachedEntityClass;
  public static Class cachedModelClass;
  public static Class instrumentTypeClass;
  public static Class chequeBookControlClass;
  public static Class inventoryLotClass;
  public static Class lostInventoryClass;

  private InventoryLot[] toInventoryLots(RowSet rowset)
  {
    RowSet objects = null;

    try
    {
      rowset.last();
      InventoryLot[] lots = new InventoryLot[rowset.getRow()];
      int iCount = 0;
      rowset.beforeFirst();
      for (; rowset.next();)
      {
        lots[iCount] = new InventoryLot(rowset);
        iCount++;
      }
      rowset.close();
      return lots;
    }
    catch (SQLException exception)
    {
      throw new DMEjbException(new ExCode("populate.rowset.failed"),
        exception);
    }
  }

  private void deleteInventoryLots(InventoryLot[] lots)
    throws RemoteException
  {
    if (lots != null)
      for (int iCount = 0; iCount < lots.length; iCount++)
      {
        QueryByExample example = new QueryByExample();
        InventoryLot lotPO = (InventoryLot)example.makeExamplePO(inventoryLotClass != null ? inventoryLotClass : (inventoryLotClass = loadClass("dm.persist.trans.InventoryLot")));
        lotPO.setBank(lots[iCount].getBank());
        lotPO.setBranch(lots[iCount].getBranch());
        lotPO.setInstrumentType(lots[iCount].getInstrumentType());
        lotPO.setSeries(lots[iCount].getSeries());
        lotPO.setStartNo(lots[iCount].getStartNo());
        lotPO.setEndNo(lots[iCount].getEndNo());
        try
        {
          getDataMgr().deletePO(example);
        }
        catch (SQLException exception)
        {
          Object args[] =
          {
            "INVENTORYLOTWISE"
          };
          throw new DMEjbException(new ExCode("error.del.table", args),
            exception);
        }
      }

  }

  public void rejectDeleteInventory(DeletedInventory[] deletedInventories, String officerID)
    throws RemoteException
  {
    if ((deletedInventories != null) && (deletedInventories.length > 0))
    {
      checkRejectDeleteUser(deletedInventories, officerID,
        "same.user.cannot.reject.for.start.no.end.no");
      for (int i = 0; i < deletedInventories.length; i++)
      {
        if (deletedInventories[i].isBookSelected())
          rejectDeletedInventory(deletedInventories[i]);
      }
    }

  }

  private boolean validateStartNoMultiple(long startNo, int leavesPerBook)
  {
	    if((startNo - 1) % leavesPerBook != 0)
    		throw new DMEjbException(new ExCode("start.no.should.be.multiple.of.leaves.per.book"));
    return true;
  }

  public LostInventoryInfo getLostInventories(LostInventory lostInventory)
    throws RemoteException
  {
    RowSet rowset = null;
    LostInventory lostInventories[] = null;
    InstrumentType instrType = findInstrumentType(lostInventory.getBank(),
      lostInventory.getInstrumentType(), lostInventory.getShortDesc());
    validateInventoryBook(lostInventory.getBank(), lostInventory.getBranch(),
      lostInventory.getInstrumentType(), lostInventory.getInstrumentSeries());
    String instrumentCodeDesc = instrType.getDesc();
    lostInventories = findLostInventories(lostInventory);
    if (lostInventories == null)
      throw new DMEjbException(
        new ExCode(
        "no.lost.inventory.found.for.entered.instrument.and.series.or.pending.for.auth"));
    LostInventoryInfo lostInventoryInfo = new LostInventoryInfo();
    lostInventoryInfo.setLostInventories(lostInventories);
    lostInventoryInfo.setInstrumentCodeDesc(instrumentCodeDesc);
    return lostInventoryInfo;
  }

  private LostInventory[] findLostInventories(LostInventory lostInventory)
    throws RemoteException
  {
    RowSet rowset = null;
    QueryByExample example = new QueryByExample();
    LostInventory lostInventoryPO = (LostInventory)example.makeExamplePO(lostInventoryClass != null ? lostInventoryClass : (lostInventoryClass = loadClass("dm.persist.remit.LostInventory")));
    lostInventoryPO.setBank(lostInventory.getBank());
    lostInventoryPO.setBranch(lostInventory.getBranch());
    lostInventoryPO.setInstrumentType(lostInventory.getInstrumentType());
    lostInventoryPO.setInstrumentSeries(lostInventory.getInstrumentSeries());
    example.addRestriction("RevokeUserId", 10);
    example.addRestriction("LostOfficerId", 11);
    try
    {
      return (LostInventory[]) getDataMgr().getPOList(example);
    }
    catch (SQLException exception)
    {
      Object args[] =
      {
        "LOSTINVENTORY"
      };
      throw new DMEjbException(
        new ExCode("no.recs.in.table", args),
        exception);
    }
  }

  public void revokeLostInventory(LostInventory lostInventory)
    throws RemoteException
  {
    QueryByExample example = new QueryByExample();
    LostInventory lostInventoryPO = (LostInventory)example.makeExamplePO(lostInventoryClass != null ? lostInventoryClass : (lostInventoryClass = loadClass("dm.persist.remit.LostInventory")));
    lostInventoryPO.setBank(lostInventory.getBank());
    lostInventoryPO.setBranch(lostInventory.getBranch());
    lostInventoryPO.setInstrumentType(lostInventory.getInstrumentType());
    lostInventoryPO.setInstrumentSeries(lostInventory.getInstrumentSeries());
    lostInventoryPO.setInstrumentStartNo(lostInventory.getInstrumentStartNo());
    lostInventory.initPrimitivesAsNull();
    try
    {
      getDataMgr().updatePO(lostInventory, example);
    }
    catch (SQLException exception)
    {
      Object args[] =
      {
        "LOSTINVENTORY"
      };
      throw new DMEjbException(new ExCode("error.upd.table", args),
        exception);
    }
  }

  public LostInventoryInfo getRevokeLostInventories(LostInventory lostInventory)
    throws RemoteException
  {
    RowSet rowset = null;
    LostInventory lostInventories[] = null;
    String bank = lostInventory.getBank();
    String branch = lostInventory.getBranch();
    String instrType = lostInventory.getInstrumentType();
    InstrumentType intType = findInstrumentType(bank, instrType,
      lostInventory.getShortDesc());
    validateInventoryBook(bank, branch, instrType,
      lostInventory.getInstrumentSeries());
    lostInventories = findRevokedLostInventories(lostInventory);
    if (lostInventories == null)
      throw new DMEjbException(
        new ExCode(
        "no.lost.inventory.found.for.entered.instrument.and.series.or.pending.for.auth"));
    LostInventoryInfo lostInventoryInfo = new LostInventoryInfo();
    lostInventoryInfo.setInstrumentCodeDesc(intType.getDesc());
    lostInventoryInfo.setLostInventories(lostInventories);
    return lostInventoryInfo;
  }

  public void authorizeRevokeLostInventory(LostInventory inventory,
    String revokeAuthId)
    throws RemoteException
  {
    String bank = inventory.getBank();
    String branch = inventory.getBranch();
    checkNotSameUser(bank, branch, "same.user.cannot.authorise",
      inventory.getRevokeUserId(), revokeAuthId);
    validateLostInventoryRevoked(inventory);
    InventoryBook inventoryBook = new InventoryBook();
    inventoryBook.setBank(bank);
    inventoryBook.setBranch(branch);
    inventoryBook.setInstrumentType(inventory.getInstrumentType());
    inventoryBook.setSeries(inventory.getInstrumentSeries());
    inventoryBook.setStartNo(inventory.getInstrumentStartNo());
    inventoryBook.setEndNo(inventory.getInstrumentendno());
    inventoryBook.setBookStatus("A");
    updateInventoryBookWise(inventoryBook);
    deleteLostInventory(inventory);
  }

  public void rejectRevokeLostInventory(LostInventory lostInventoryrel,
    String revokeRejectId)
    throws RemoteException
  {
    String bank = lostInventoryrel.getBank();
    String branch = lostInventoryrel.getBranch();
    checkNotSameUser(bank, branch, "same.user.cannot.reject",
      lostInventoryrel.getRevokeUserId(), revokeRejectId);
    validateLostInventoryRevoked(lostInventoryrel);
    InventoryBook inventoryBook = new InventoryBook();
    inventoryBook.setBank(bank);
    inventoryBook.setBranch(branch);
    inventoryBook.setInstrumentType(lostInventoryrel.getInstrumentType());
    inventoryBook.setSeries(lostInventoryrel.getInstrumentSeries());
    inventoryBook.setStartNo(lostInventoryrel.getInstrumentStartNo());
    inventoryBook.setEndNo(lostInventoryrel.getInstrumentendno());
    inventoryBook.setBookStatus("L");
    updateInventoryBookWise(inventoryBook);
    clearLostInventoryRevoke(lostInventoryrel);
  }

  private LostInventory[] findRevokedLostInventories(LostInventory lostInventory)
    throws RemoteException
  {
    RowSet rowset = null;
    QueryByExample example = new QueryByExample();
    LostInventory lostInventoryPO = (LostInventory) example.makeExamplePO(
      lostInventoryClass != null ? lostInventoryClass :
      (lostInventoryClass = loadClass("dm.persist.remit.LostInventory")));
    lostInventoryPO.setBank(lostInventory.getBank());
    lostInventoryPO.setBranch(lostInventory.getBranch());
    lostInventoryPO.setInstrumentType(lostInventory.getInstrumentType());
    lostInventoryPO.setInstrumentSeries(lostInventory.getInstrumentSeries());
    lostInventoryPO.setRevokeDate(lostInventory.getRevokeDate());
    example.addRestriction("LostOfficerId", 11);
    example.addRestriction("RevokeUserId", 11);
    example.addRestriction("RevokeAuthorityId", 10);
    LostInventory lostInventories[] = null;
    try
    {
      lostInventories = (LostInventory[]) getDataMgr().getPOList(example);
    }
    catch (SQLException exception)
    {
      Object args[] =
      {
        "LOSTINVENTORY"
      };
      throw new DMEjbException(new ExCode("error.fetch.table", args),
        exception);
    }
    return lostInventories;
  }

  public void updateInventoryBookWise(InventoryBook inventoryBook)
    throws RemoteException
  {
    QueryByExample example = new QueryByExample();
    InventoryBook inventoryBookPO = (InventoryBook)example.makeExamplePO(inventoryBookClass != null ? inventoryBookClass : (inventoryBookClass = loadClass("dm.persist.remit.InventoryBook")));
    inventoryBookPO.setBank(inventoryBook.getBank());
    inventoryBookPO.setBranch(inventoryBook.getBranch());
    inventoryBookPO.setInstrumentType(inventoryBook.getInstrumentType());
    inventoryBookPO.setSeries(inventoryBook.getSeries());
    inventoryBookPO.setStartNo(inventoryBook.getStartNo());
    inventoryBookPO.setEndNo(inventoryBook.getEndNo());
    inventoryBook.initPrimitivesAsNull();
    try
    {
      getDataMgr().updatePO(inventoryBook, example);
    }
    catch (SQLException exception)
    {
      Object args[] =
      {
        "INVENTORYBOOKWISE"
      };
      throw new DMEjbException(new ExCode("error.upd.table", args),
        exception);
    }
  }

  private void clearLostInventoryRevoke(LostInventory lostInventory)
    throws RemoteException
  {
    QueryByExample example = new QueryByExample();
    LostInventory lostInventoryPO = (LostInventory)example.makeExamplePO(lostInventoryClass != null ? lostInventoryClass : (lostInventoryClass = loadClass("dm.persist.remit.LostInventory")));
    lostInventoryPO.setBank(lostInventory.getBank());
    lostInventoryPO.setBranch(lostInventory.getBranch());
    lostInventoryPO.setInstrumentType(lostInventory.getInstrumentType());
    lostInventoryPO.setInstrumentSeries(lostInventory.getInstrumentSeries());
    lostInventoryPO.setInstrumentStartNo(lostInventory.getInstrumentStartNo());
    lostInventoryPO.setInstrumentendno(lostInventory.getInstrumentendno());
    lostInventoryPO.setRevokeUserId(null);
    lostInventory.setRevokeDate(null);
    lostInventory.setRevokeReason(null);
    lostInventory.setRevokeUserId(null);
    lostInventory.setRecordedAtBranch(null);
    String fields[] =
    {
      "RevokeDate", "RevokeReason", "RevokeUserId", "RecordedAtBranch"
    };
    try
    {
      getDataMgr().updatePO(lostInventory, example, fields);
    }
    catch (SQLException exception)
    {
      Object args[] =
      {
        "LOSTINVENTORY"
      };
      throw new DMEjbException(new ExCode("error.upd.table", args),
        exception);
    }
  }

  private void deleteLostInventory(LostInventory lostInventory)
    throws RemoteException
  {
    QueryByExample example = new QueryByExample();
    LostInventory lostInventoryPO = (LostInventory)example.makeExamplePO(lostInventoryClass != null ? lostInventoryClass : (lostInventoryClass = loadClass("dm.persist.remit.LostInventory")));
    lostInventoryPO.setBank(lostInventory.getBank());
    lostInventoryPO.setBranch(lostInventory.getBranch());
    lostInventoryPO.setInstrumentType(lostInventory.getInstrumentType());
    lostInventoryPO.setInstrumentSeries(lostInventory.getInstrumentSeries());
    lostInventoryPO.setInstrumentStartNo(lostInventory.getInstrumentStartNo());
    lostInventoryPO.setInstrumentendno(lostInventory.getInstrumentendno());
    try
    {
      getDataMgr().deletePO(example);
    }
    catch (SQLException exception)
    {
      Object args[] =
      {
        "LOSTINVENTORY"
      };
      throw new DMEjbException(new ExCode("error.upd.table", args),
        exception);
    }
  }

  public LostInventoryInfo getLostInventoriesToAuth(LostInventory lostInventory)
    throws RemoteException
  {
    RowSet rowset = null;
    LostInventory lostInventories[] = null;
    isValidInstrumentCode(lostInventory.getBank(),
      lostInventory.getInstrumentType(), lostInventory.getShortDesc());
    String instrumentCodeDesc = getInstrumentCodeDesc(lostInventory.getBank(),
      lostInventory.getInstrumentType());
    validateInventoryBook(lostInventory.getBank(), lostInventory.getBranch(),
      lostInventory.getInstrumentType(), lostInventory.getInstrumentSeries());
    lostInventories = findLostInventoriesToAuth(lostInventory);
    if (lostInventories == null)
      throw new DMEjbException(
        new ExCode(
        "entered.inventory.details.not.in.lost.inventory.or.inventory.already.revoked"));
    LostInventoryInfo lostInventoryInfo = new LostInventoryInfo();
    lostInventoryInfo.setInstrumentCodeDesc(instrumentCodeDesc);
    lostInventoryInfo.setLostInventories(lostInventories);
    return lostInventoryInfo;
  }

  private LostInventory[] findLostInventoriesToAuth(LostInventory lostInventory)
    throws RemoteException
  {
    RowSet rowset = null;
    QueryByExample example = new QueryByExample();
    LostInventory lostInventoryPO = (LostInventory)example.makeExamplePO(lostInventoryClass != null ? lostInventoryClass : (lostInventoryClass = loadClass("dm.persist.remit.LostInventory")));
    lostInventoryPO.setBank(lostInventory.getBank());
    lostInventoryPO.setBranch(lostInventory.getBranch());
    lostInventoryPO.setInstrumentType(lostInventory.getInstrumentType());
    lostInventoryPO.setInstrumentSeries(lostInventory.getInstrumentSeries());
    lostInventoryPO.setLostDate(lostInventory.getLostDate());
    example.addRestriction("LostOfficerId", 10);
    example.addRestriction("RevokeUserId", 10);
    example.addRestriction("RevokeAuthorityId", 10);
    try
    {
      return (LostInventory[]) getDataMgr().getPOList(example);
    }
    catch (SQLException exception)
    {
      Object args[] =
      {
        "LOSTINVENTORY"
      };
      throw new DMEjbException(new ExCode("error.fetch.table", args),
        exception);
    }
  }

  public void authoriseLostInventory(LostInventory lostInventory)
    throws RemoteException
  {
    checkNotSameUser(lostInventory.getBank(), lostInventory.getBranch(),
      "same.user.cannot.authorise", lostInventory.getLostOperatorId(),
      lostInventory.getLostOfficerId());
    validateLostInventoryPending(lostInventory);
    updateLostInventory(lostInventory);
  }

  private int updateLostInventory(LostInventory lostInventory)
    throws RemoteException
  {
    int iCount = 0;
    String authID = lostInventory.getLostOfficerId();
    QueryByExample example = new QueryByExample();
    LostInventory lostInventoryPO = (LostInventory)example.makeExamplePO(lostInventoryClass != null ? lostInventoryClass : (lostInventoryClass = loadClass("dm.persist.remit.LostInventory")));
    lostInventoryPO.setBank(lostInventory.getBank());
    lostInventoryPO.setBranch(lostInventory.getBranch());
    lostInventoryPO.setInstrumentType(lostInventory.getInstrumentType());
    lostInventoryPO.setInstrumentSeries(lostInventory.getInstrumentSeries());
    lostInventoryPO.setInstrumentStartNo(lostInventory.getInstrumentStartNo());
    lostInventory.initPrimitivesAsNull();
    lostInventory.setLostOfficerId(authID);
    try
    {
      iCount += getDataMgr().updatePO(lostInventory, example);
    }
    catch (SQLException exception)
    {
      Object args[] =
      {
        "LOSTINVENTORY"
      };
      throw new DMEjbException(new ExCode("error.upd.table", args),
        exception);
    }
    return iCount;
  }

  public void rejectLostInventory(LostInventory lostInventory)
    throws RemoteException
  {
    checkNotSameUser(lostInventory.getBank(), lostInventory.getBranch(),
      "same.user.cannot.reject", lostInventory.getLostOperatorId(),
      lostInventory.getLostOfficerId());
    validateLostInventoryPending(lostInventory);
    ChequeBookIssue chequeBookIssue = new ChequeBookIssue();
    chequeBookIssue.setBank(lostInventory.getBank());
    chequeBookIssue.setBranch(lostInventory.getBranch());
    chequeBookIssue.setInstrumentCode(lostInventory.getInstrumentType());
    chequeBookIssue.setSeries(lostInventory.getInstrumentSeries());
    chequeBookIssue.setSerialNoFrom(lostInventory.getInstrumentStartNo());
    chequeBookIssue.setSerialNoTo(lostInventory.getInstrumentendno());
    int iCount = updateInventoryBookStatus(chequeBookIssue, "A");
    if (iCount < 1)
      return;
    int index = deleteLostInventoryRecords(lostInventory);
  }

  private int deleteLostInventoryRecords(LostInventory lostInventory)
    throws RemoteException
  {
    int iCount = 0;
    QueryByExample example = new QueryByExample();
    LostInventory lostInventoryPO = (LostInventory)example.makeExamplePO(lostInventoryClass != null ? lostInventoryClass : (lostInventoryClass = loadClass("dm.persist.remit.LostInventory")));
    lostInventoryPO.setBank(lostInventory.getBank());
    lostInventoryPO.setBranch(lostInventory.getBranch());
    lostInventoryPO.setInstrumentType(lostInventory.getInstrumentType());
    lostInventoryPO.setInstrumentSeries(lostInventory.getInstrumentSeries());
    lostInventoryPO.setInstrumentStartNo(lostInventory.getInstrumentStartNo());
    lostInventoryPO.setInstrumentendno(lostInventory.getInstrumentendno());
    example.addRestriction("LostOfficerId", 10);
    try
    {
      return getDataMgr().deletePO(example);
    }
    catch (SQLException exception)
    {
      Object args[] =
      {
        "LOSTINVENTORY"
      };
      throw new DMEjbException(new ExCode("error.del.table", args),
        exception);
    }
  }

  private int countChequeBookIssues(String bank, String bookStatus,
    String series, long acctISN)
    throws RemoteException
  {
    QueryByExample example = new QueryByExample();
    ChequeBookIssue chequeBookIssue = (ChequeBookIssue)example.makeExamplePO(chequeBookIssueClass != null ? chequeBookIssueClass : (chequeBookIssueClass = loadClass("dm.persist.trans.ChequeBookIssue")));
    chequeBookIssue.setBank(bank);
    chequeBookIssue.setAcctIsn(acctISN);
    chequeBookIssue.setBookStatus(bookStatus);
    chequeBookIssue.setSeries(series);
    int iCount = 0;
    try
    {
      iCount = getDataMgr().getCountRows(example);
    }
    catch (SQLException exception)
    {
      Object args[] =
      {
        "CHQBOOKISSUE"
      };
      throw new DMEjbException(new ExCode("error.fetch.table", args),
        exception);
    }
    if (iCount == 0)
      throw new DMEjbException(new ExCode("invalid.series"));
    return iCount;
  }

  public String validateChequeDetails(AccountKey accountKey, String series,
    Date tranDate, long chequeNo)
    throws RemoteException
  {
    Date currentDay =
      (AppParams.getBranchParam(accountKey.getBank(),
      accountKey.getBranch())).getCurrentDay();
    int iCount = countChequeBookIssues(accountKey.getBank(), "A", series,
      accountKey.getAcctISN());
    ChequeLeaf chequeLeaf = getChequeLeaf(accountKey.getAcctISN(), chequeNo,
      series);
    if (chequeLeaf.getChequeStatus() == null)
      ;
    else if (chequeLeaf.getChequeStatus().equalsIgnoreCase("I"))
    {
      ;
    }
    else
      throw new DMEjbException(
        new ExCode("cheque.may.be.paid.lost.stopped.surrendered"));
    InstrumentType instrType = findInstrumentType(accountKey.getBank(),
      chequeLeaf.getInstrumentCode(), null);
    isInstrStale(tranDate, currentDay, instrType.getStalePeriod());
    return chequeLeaf.getInstrumentCode();
  }

  public InstrumentType fetchInstrumentType(String bank, String shortDesc)
    throws RemoteException
  {
    RowSet rowset = null;
    InstrumentType instrType = null;
    QueryByExample example = new QueryByExample();
    instrType = (InstrumentType)example.makeExamplePO(instrumentTypeClass != null ? instrumentTypeClass : (instrumentTypeClass = loadClass("dm.persist.remit.InstrumentType")));
    example.setOrderByFields(new String[]
       {
         instrType.getDbColumnFor("InstrumentCode")});
    instrType.setBank(bank);
    instrType.setShortDesc(shortDesc);
    try
      {
        instrType = (InstrumentType) getDataMgr().getPO(example);
      }
    catch (SQLException exception)
      {
        Object args[] =
        {
          "INSTRUMENTTYPES"}
        ;
        throw new DMEjbException(new ExCode("error.fetch.table", args),
          exception);
      }
      return (InstrumentType)instrType;
  }

  public int updateChequeStatus(ChequeLeaf chequeLeaf, String chequeStatus,
    Date date, String operatorId)
    throws RemoteException
  {
    int iCount = 0;
    QueryByExample example = new QueryByExample();
    ChequeLeaf chequeLeafPO = (ChequeLeaf) example.makeExamplePO
        (chequeLeafClass != null ? chequeLeafClass
         : (chequeLeafClass = loadClass("dm.persist.trans.ChequeLeaf")));
    chequeLeafPO.setBank(chequeLeaf.getBank());
    chequeLeafPO.setBranch(chequeLeaf.getBranch());
    chequeLeafPO.setChequeNo(chequeLeaf.getChequeNo());
    chequeLeafPO.setSeries(chequeLeaf.getSeries());
    ChequeLeaf chqLeaf = new ChequeLeaf();
    chqLeaf.initPrimitivesAsNull();
    chqLeaf.setChequeStatus(chequeStatus);
    chqLeaf.setChequeStatusDate(date);
    chqLeaf.setOperatorId(operatorId);
    try
    {
      iCount += getDataMgr().updatePO(chqLeaf, example);
    }
    catch (SQLException exception)
    {
      Object args[] =
      {
        "CHQLEAFDETAILS"}
      ;
      throw new DMEjbException(new ExCode("error.upd.table", args),
        exception);
    }
      return iCount;
  }

  public InstrumentType validateInstrumentType(String bank,
    String instrumentCode, String currencyCode, boolean isOutwardRemitAllowed,
    boolean isDenomRequired)
    throws RemoteException
  {
    InstrumentType instrumentType = null;
    QueryByExample example = new QueryByExample();
    instrumentType = (InstrumentType)example.makeExamplePO(instrumentTypeClass != null ? instrumentTypeClass : (instrumentTypeClass = loadClass("dm.persist.remit.InstrumentType")));
    instrumentType.setBank(bank);
    instrumentType.setInstrumentCode(instrumentCode);
    instrumentType.setIsOutwardRemitAllowed(isOutwardRemitAllowed);
    instrumentType.forceUpdate("isOutwardRemitAllowed");
    instrumentType.setIsDenomRequired(isDenomRequired);
    instrumentType.forceUpdate("isDenomRequired");
    instrumentType.setCurrencyCode(currencyCode);
    RowSet rowset = null;
    try
    {
      instrumentType =
        (InstrumentType) getDataMgr().getPO(example);
    }
    catch (SQLException exception)
    {
      Object args[] =
      {
        "INSTRUMENTTYPES"}
      ;
      throw new DMEjbException(new ExCode("error.fetch.table", args),
        exception);
    }
    return instrumentType;
  }

  public ChequeLeaf validateInstrument(String bank, String branch,
    long instrumentNo, String instrumentSeries)
    throws RemoteException
  {
    ChequeBookIssue chequeBookIssue = new ChequeBookIssue();
    chequeBookIssue.setBank(bank);
    chequeBookIssue.setBranch(branch);
    chequeBookIssue.setSeries(instrumentSeries);
    chequeBookIssue.setInstrumentCode(null);
    ChequeLeaf chequeLeaf = findChequeLeaf(chequeBookIssue, instrumentNo, 0L);
    return chequeLeaf;
  }

  public boolean isWithdrawalSlipNoExists(String bank, String branch,
    String instrumentType, String instrumentSeries, long leafNo)
    throws RemoteException
  {
    RowSet rowset = null;
    QueryByExample exampleInBk = new QueryByExample();
    InventoryBook inventoryBook = (InventoryBook)exampleInBk.makeExamplePO(inventoryBookClass != null ? inventoryBookClass : (inventoryBookClass = loadClass("dm.persist.remit.InventoryBook")));
    inventoryBook.setBank(bank);
    inventoryBook.setBranch(branch);
    inventoryBook.setInstrumentType(instrumentType);
    inventoryBook.setSeries(instrumentSeries);
    inventoryBook.setStartNo(leafNo);
    inventoryBook.setEndNo(leafNo);

    try
    {
      inventoryBook = (InventoryBook) getDataMgr().getPO(exampleInBk);
    }
    catch (SQLException exception)
    {
      Object args[] =
      {
        "INVENTORYBOOKWISE"
      };
      throw new DMEjbException(new ExCode("error.fetch.table", args),
        exception);
    }
    if (inventoryBook == null)
      throw new DMEjbException(
        new ExCode("withdrawal.slip.not.found.in.inventory"));
    else if (inventoryBook.getBookStatus().equals("P"))
      throw new DMEjbException(new ExCode("withdrawal.slip.already.paid"));
    else if (inventoryBook.getBookStatus().equals("L"))
      throw new DMEjbException(new ExCode("withdrawal.slip.is.marked.as.lost"));
    else if ( (inventoryBook.getBookStatus().equals("A")) &&
             ( (inventoryBook.getOfficerId() == null) ||
              (inventoryBook.getOfficerId().trim().equals("")))
             )
      throw new DMEjbException(
        new ExCode("withdrawal.slip.is.pending.for.authorisation"));
    else
      return true;

  }

  private boolean isInventoryAuthorized(String bank, String branch, String instrumentType, String series, long startNo) throws RemoteException {
      String officerId = fetchOfficerId(bank, branch, instrumentType, series, startNo);
      if (officerId == null || officerId.trim().equals(""))
          throw new DMEjbException(new ExCode("inventory.not.authorized"));
      else return true;
  }
}
