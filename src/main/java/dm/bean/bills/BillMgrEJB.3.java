package dm.bean.bills;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.bills.BillInfo;
import dm.persist.bills.BillStatusHist;
import dm.persist.bills.BillsCharge;
import dm.persist.bills.BillsKey;
import dm.persist.loans.DraweeLimit;
import dm.persist.reports.FormResultItem;
import dm.persist.reports.ReportFormInfo;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHeader;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import javax.sql.RowSet;

public class BillMgrEJB extends DMBean {


  public static Class billsRegisterClass;

  public static Class billChargeHistClass;

  public static Class billsParameterClass;

  public static Class billInfoClass;

  public static Class billStatusHistClass;

  public static Class transferDetailClass;

  public static Class transferHeaderClass;

  public static Class draweeLimitClass;

  private void saveBillStatusHist(BillStatusHist b) throws RemoteException {
    IDataMgr dMgr = getDataMgr();
    try {
      dMgr.insertPO(b);
    }
    catch (SQLException e) {
      Object[] args = {b.getTableName()};
      throw new DMEjbException(new ExCode("error.ins.table", args), e);
    }

  }

  /**
   * Method to read Billsstatushist entity details for th passed BillsKey and action
   * @param bKey BillsKey Primary Key to Billsregister entity.
   * @param action Bill Status History action attribute.
   * @return BillStatusHist Entity bean for passed primary key input parameter
   */

  public BillStatusHist fetchBillStatusHist(BillsKey bKey, String action) throws RemoteException {
    IDataMgr dMgr = getDataMgr();
    BillStatusHist b = null;
    try {
      QueryByExample qbe = new QueryByExample();
      // The class is loaded on first use and kept in the static field for later calls.
      b = (BillStatusHist) qbe.
          makeExamplePO( (billStatusHistClass != null) ? billStatusHistClass :
                        (billStatusHistClass = loadClass(
          "dm.persist.bills.BillStatusHist")));
      b.setBank(bKey.getBank());
      b.setBranch(bKey.getBranch());
      b.setBillChequeType(bKey.getBillChequeType());
      b.setBillScheme(bKey.getBillScheme());
      b.setBillSerialNo(bKey.getBillSerialNo());
      b.setAction(action);

      // The example's key fields and action form the match; the fetched row replaces the example.
      b = (BillStatusHist) dMgr.getPO(qbe);
    }
    catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.fetch.table"), e);
    }
    return b;
  }


  public TransferDetail[] fetchTransferDetails(String bank, String branch,
                                               long batchNo) throws
      RemoteException {
    TransferDetail[] td = null;
    IDataMgr dMgr = getDataMgr();
    QueryByExample qbe = new QueryByExample();
    TransferDetail t = (TransferDetail) qbe.
        makeExamplePO( (transferDetailClass != null) ? transferDetailClass :
                      (transferDetailClass = loadClass(
        "dm.persist.trans.TransferDetail")));
    t.setBank(bank);
    t.setBranch(branch);
    t.setBatchNo(batchNo);
    try {
      td = (TransferDetail[]) dMgr.getPOList(qbe);
    }
    catch (SQLException e) {
      Object[] args = {t.getTableName()};
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
    }
    return td;

  }

  public TransferHeader fetchTransferHeader(String bank, String branch,
                                            long batchNo) throws
      RemoteException {
    IDataMgr dMgr = getDataMgr();
    QueryByExample qbe = new QueryByExample();
    TransferHeader t = (TransferHeader) qbe.
        makeExamplePO( (transferHeaderClass != null) ? transferHeaderClass :
                      (transferHeaderClass = loadClass(
        "dm.persist.trans.TransferHeader")));
    t.setBank(bank);
    t.setBranch(branch);
    t.setBatchNo(batchNo);
    try {
      t = (TransferHeader) dMgr.getPO(qbe);
    }
    catch (SQLException e) {
      Object[] args = {t.getTableName()};
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
    }
    return t;

  }

  private void saveTransferHeader(TransferHeader th) throws
      RemoteException {
    getTransferMgr().addTransferHeader(th);
  }

  /**
   * Numbers the details 1, 2, 3 and so on in array order, puts them into batchNo and appends msg
   * to each one's particulars before saving. The passed objects are changed.
   */
  private void saveTransferDetails(TransferDetail[] td, long batchNo,
                                   String msg) throws
      RemoteException {
    int serNo = 0;
    for (int i = 0; i < td.length; i++) {
      serNo++;
      String remarks = td[i].getParticulars();
      td[i].setParticulars(remarks + msg);
      td[i].setBatchNo(batchNo);
      td[i].setSerialNo(serNo);
      getTransferMgr().addTransferDetail(td[i]);
    }
  }

  /**
   * Method to read Billscharges and Billchargehist entity details and charge
   * desc for the passed BillsKey and options
   * @param bKey BillsKey Primary Key to Billsregister entity.
   * @param options Bank Charges attribute.
   * @return BillsCharges[] Entity bean for passed primary key and options  input parameter
   */
  private BillsCharge[] fetchChargesWithAmounts(BillsKey bKey, String options) throws RemoteException {
       IDataMgr dMgr = getDataMgr();
      RowSet drs = null;
      BillsCharge[] bc = null;
      try {
          drs = dMgr.getRowSet(
                  "SELECT a.chargecode,a.description ,b.glaccountisn" +
                  " , b.glaccountmodule,b.glaccountscheme ,b.glaccountno,c.calculatedamount,c.chargedamount" +
                  "   FROM chargesmaster a,billscharges b ,billchargehist c " +
                  "WHERE a.bank = b.bank " + "AND a.bank = c.bank  " +
                  "AND a.chargecode = b.chargecode " +
                  "AND a.chargecode = c.chargecode " +
                  "AND a.branch = b.branch " + "AND a.branch = c.branch " +
                  "AND b.billchequetype = c.billchequetype " +
                  "AND b.billscheme= c.billscheme " +
                  "AND b.options= c.options " +
                  "AND a.bank = ? AND a.branch= ?" +
                  "AND b.billchequetype = ? AND b.billscheme = ? AND b.options = ? and c.billsrlno = ? " +
                  "AND a.chargecode IN " +
                  "(SELECT chargecode FROM billchargehist " +
                  "WHERE bank = ? AND branch = ? AND billchequetype = ? " +
                  "AND billscheme = ? AND options = ? and billsrlno = ?) "+
                  "ORDER BY CHARGECODE", new Object[] {bKey.getBank(),
                  bKey.getBranch(), bKey.getBillChequeType(), bKey.getBillScheme(),
                  options, bKey.getBillSerialNo(), bKey.getBank(), bKey.getBranch(),
                  bKey.getBillChequeType(), bKey.getBillScheme(), options, bKey.getBillSerialNo()});
          if (drs == null || !drs.first()) {
              Object[] args = {bKey.getBillScheme()};
              throw new DMEjbException(new ExCode("charges.not.found.for.bills", args));
          }
          // Moving to the last row gives the row count used to size the array. The cursor is then
          // reset so the loop starts at the first row, which needs a scrollable row set.
          drs.last();
          bc = new BillsCharge[drs.getRow()];
          drs.beforeFirst();

          int count = 0;
          while (drs.next()) {
              bc[count] = new BillsCharge();
              bc[count].setChargeCode(drs.getString("CHARGECODE"));
              bc[count].setDesc(drs.getString("DESCRIPTION"));
              bc[count].setGlAcctIsn(drs.getLong("GLACCOUNTISN"));
              bc[count].setGlAcctModule(drs.getString("GLACCOUNTMODULE"));
              bc[count].setGlAcctScheme(drs.getString("GLACCOUNTSCHEME"));
              bc[count].setGlAcctNo(drs.getString("GLACCOUNTNO"));
              bc[count].setCalculatedAmt(drs.getDouble("CALCULATEDAMOUNT"));
              bc[count].setChargeAmt(drs.getDouble("CHARGEDAMOUNT"));
              count++;
          }

      }

      catch (SQLException e) {
          throw new DMEjbException(new ExCode("error.fetch.charges.desc.for.bills"), e);
      }

      return bc;

  }



  /**
   * Reads the same charge set as fetchChargesWithAmounts, but from the setup alone and without
   * history amounts. It adds the tiered-or-banded code that calculateCharges reads. Throws when no
   * row is found.
   */
  private BillsCharge[] fetchChargeDescriptions(BillsKey bKey, String options) throws RemoteException {
    IDataMgr dMgr = getDataMgr();
    RowSet drs = null;
    BillsCharge[] bc = null;
    try {
      drs = dMgr.getRowSet(
"SELECT a.chargecode,a.description ,a.tieredorbanded,b.glaccountisn"+
" , b.glaccountmodule,b.glaccountscheme ,b.glaccountno"+
" FROM chargesmaster a,billscharges b "+
"WHERE a.bank = b.bank "+
"AND a.chargecode = b.chargecode "+
"AND a.branch = b.branch "+
"AND a.bank = ? AND a.branch= ? "+
"AND b.billchequetype = ? AND b.billscheme = ? AND b.options = ? "+
"AND a.chargecode IN (SELECT chargecode FROM billscharges "+
"WHERE bank = ? AND branch = ? AND billchequetype = ? "+
"AND billscheme = ? AND options = ?) "+
"ORDER BY CHARGECODE ",new  Object[] {bKey.getBank(),bKey.getBranch(), bKey.getBillChequeType(), bKey.getBillScheme(),
                         options,bKey.getBank(),bKey.getBranch(),bKey.getBillChequeType(), bKey.getBillScheme(),options});
    if (drs == null || !drs.first()) {
      Object[] args = {bKey.getBillScheme()};
      throw new DMEjbException(new ExCode("charges.not.found.for.bills", args));
    }
    // The array is sized from the row count, as in fetchChargesWithAmounts.
    drs.last();
    bc = new BillsCharge[drs.getRow()];
    drs.beforeFirst();

    int count = 0;

    while (drs.next()) {

      bc[count] = new BillsCharge();

      bc[count].setChargeCode(drs.getString("CHARGECODE"));
      bc[count].setDesc(drs.getString("DESCRIPTION"));
      bc[count].setTieredOrBanded(drs.getString("TIEREDORBANDED"));
      bc[count].setGlAcctIsn(drs.getLong("GLACCOUNTISN"));
      bc[count].setGlAcctModule(drs.getString("GLACCOUNTMODULE"));
      bc[count].setGlAcctScheme(drs.getString("GLACCOUNTSCHEME"));
      bc[count].setGlAcctNo(drs.getString("GLACCOUNTNO"));

      count++;
    }

  }

  catch (SQLException e) {
    throw new DMEjbException(new ExCode(
        "error.fetch.charges.desc.for.bills"), e);
  }

  return bc;

 }



  /**
   * Sets both the calculated and the charged amount of each entry in place and returns the same
   * array. The code "T" selects a tiered charge and "B" a banded one, compared ignoring case.
   */
  private BillsCharge[] calculateCharges(BillsCharge[] bCharges,
                                         BillsKey bKey, double billAmt,
                                         Date effectiveDate) throws
      RemoteException {
    String chargeCode = null;
    double chargeAmt = 0;
    for (int i = 0; i < bCharges.length; i++) {
      chargeCode = bCharges[i].getChargeCode();
      if (bCharges[i].getTieredOrBanded().equalsIgnoreCase("T")) {
        chargeAmt = calculateTieredCharge(bKey,
                                          chargeCode, billAmt, effectiveDate);
      } else if (bCharges[i].getTieredOrBanded().equalsIgnoreCase("B")) {
        chargeAmt = calculateBandedCharge(bKey,
                                          chargeCode, billAmt, effectiveDate);
      }
      bCharges[i].setCalculatedAmt(chargeAmt);
      bCharges[i].setChargeAmt(chargeAmt);
    }
    return bCharges;
  }

  // Keeps the amount between the minimum and maximum charge; a bound of zero
  // or less is not applied.
  private double clampAmount(double amount, double min, double max) {
    if (min > 0 && amount < min) {
      amount = min;
    }
    // The maximum is checked after the minimum, so when both are set and the minimum is above the
    // maximum, the maximum wins.
    if (max > 0 && amount > max) {
      amount = max;
    }
    return amount;
  }

  /**
   * Charges the span from balslab to balAmt. A positive commission is a percentage of the span.
   * Otherwise the span is counted in units of mult at perMultipleCharge each; for example, a span
   * of 1000 with mult 100 and perMultipleCharge 2 gives 20. The result is clamped but not rounded.
   */
  private double computeCommission   (double perMultipleCharge, double balAmt, double comm, double mult, double balslab, double minCharge, double maxCharge) {
    double localCAmt = 0d;
    if (comm > 0) {
      localCAmt = ( (balAmt - balslab) * comm / 100);
      localCAmt = clampAmount(localCAmt, minCharge, maxCharge);
    } else {
             localCAmt = ( (balAmt - balslab) / mult) * perMultipleCharge;
                  localCAmt = clampAmount(localCAmt, minCharge, maxCharge);
         }
    return localCAmt;
  }


  private double calculateTieredCharge(BillsKey bKey, String chargeCode,
                                       double billAmt, Date effectiveDate) throws
      RemoteException {

    IDataMgr dMgr = getDataMgr();
    RowSet drs = null;
    double chargeAmt = 0;
    double commission = 0;
    double balSlab = 0;
    double multipleOf = 0;
    double perMultipleCharges = 0;
    double minCharge = 0;
    double maxCharge = 0;
    double prevComm = 0;
    double prevBAmt = 0;
    double prevMultOf = 0;
    double prevPerMultCharges = 0;
    double prevMinCharge = 0;
    double prevMaxCharge = 0;
    double master_balslab = 0;

    try {
      // Only rows from the latest effective date not after the given date are read. They are
      // sorted by slab amount, which the loop relies on.
      drs = dMgr.getRowSet("SELECT * from billchargecalc " + "WHERE bank = ? AND branch = ? " +
                           "AND billchequeType = ? AND billscheme = ? AND chargecode = ? " +
                           "AND EffectiveDate = (SELECT max(EffectiveDate) from billchargecalc " +
                           "WHERE EffectiveDate <= ? AND bank = ? AND branch = ? " +
                           "AND billchequeType = ? AND billscheme = ? AND chargecode = ?  ) " +
                           "ORDER BY SLABAMOUNT ASC ",
                           new Object[] {bKey.getBank(), bKey.getBranch(),
                           bKey.getBillChequeType(), bKey.getBillScheme(),
                           chargeCode, effectiveDate, bKey.getBank(), bKey.getBranch(),
                           bKey.getBillChequeType(), bKey.getBillScheme(), chargeCode});
      if (drs == null || !drs.first()) {
        Object[] args = {chargeCode};
        throw new DMEjbException(new ExCode(
            "no.charge.code.in.bill.charge.calc", args));
      }
      drs.beforeFirst();


      // When the bill amount is above every slab, the loop ends without a partial slab, and only
      // the full slabs are summed.
      boolean bandfound = false;

      // Slabs are read in ascending order; each slab fully below the bill
      // amount is charged whole, the slab holding the bill amount is charged
      // on the remaining part and ends the loop.
      while (drs.next() && ! bandfound) {
          // prevBAmt trails balSlab by one row and starts at zero, so the first slab is measured
          // from zero. For example, take slabs of 1000 at commission 1 and 5000 at commission 0.5
          // with a bill of 3000. The first slab gives 1000 * 1 / 100 = 10, the second gives
          // ceil(2000 * 0.5) / 100 = 10, and the total is 20 before limits.
          prevBAmt = balSlab;
          balSlab = drs.getDouble("SLABAMOUNT");

        commission = drs.getDouble("COMMISSION");
        multipleOf = drs.getDouble("MULTIPLEOF");
        perMultipleCharges = drs.getDouble("PERMULTIPLECHARGE");
        minCharge = drs.getDouble("MINIMUMCHARGES");
        maxCharge = drs.getDouble("MAXIMUMCHARGES");
        // A bill amount equal to a slab amount counts as falling inside that slab, and the loop
        // ends there.
        if ( (billAmt - balSlab) > 0) {
                        // A slab lying wholly below the bill amount is charged on its full width,
                        // from the previous slab amount up to this one. It uses this slab's own
                        // rate and its own minimum and maximum, applied before the result is added
                        // to the total.
                        chargeAmt += (computeCommission   (perMultipleCharges , balSlab ,commission,multipleOf,prevBAmt,minCharge,maxCharge));
        } else {
             double local_CAmt = 0d;
            if (commission > 0) {
                // The value is rounded up before the division by 100, so the charge is rounded up
                // to two decimals. For example, a remaining part of 333 at commission 0.5 gives
                // ceil(166.5) = 167, which is 1.67.
                local_CAmt = Math.ceil( (billAmt - prevBAmt) * (commission));
                local_CAmt = (local_CAmt / 100);
                local_CAmt = clampAmount(local_CAmt, minCharge, maxCharge);
            } else {
               // In the per-multiple case the charge is rounded up to a whole unit, and there is
               // no division by 100.
               local_CAmt = Math.ceil( (billAmt - prevBAmt) *
                                       perMultipleCharges / multipleOf);
              local_CAmt = clampAmount(local_CAmt, minCharge, maxCharge);
              }
            chargeAmt += local_CAmt;
            bandfound = true;
        }

      }

    } catch (SQLException e) {
      throw new DMEjbException(new ExCode(
          "error.fetch.bill.charge.commission.slab.amt"), e);
    }

    return chargeAmt;
  }

  private double calculateBandedCharge(BillsKey bKey, String chargeCode,
                                       double billAmt, Date effectiveDate) throws
      RemoteException {

    IDataMgr dMgr = getDataMgr();
    RowSet drs = null;
    double  chargeAmt = 0;
    try {
      // The latest effective date not after the given date and the smallest slab amount not below
      // the bill amount are found separately. A rate row is used only if one row carries both
      // values; otherwise nothing matches and the error below is thrown. A bill above every slab
      // also finds no row.
      drs = dMgr.
          getRowSet("SELECT efdate,slbamt,commission,multipleof,permultiplecharge," +
                             "minimumcharges,maximumcharges " +
                             "FROM (SELECT max(EffectiveDate) efdate,min(SlabAmount) slbamt " +
                             "FROM billchargecalc " +
                             "WHERE bank = ? AND branch = ? AND billchequeType = ? AND billscheme = ? AND chargecode = ?  " +
                             "AND EffectiveDate <= ?  " +
                             "AND SlabAmount >= ? " +
                             ")a, " +
                             "(SELECT EffectiveDate dt,Commission,SlabAmount samt,MultipleOf,PerMultipleCharge, " +
                             "MinimumCharges,MaximumCharges " +
                             "FROM billchargecalc " +
                             "WHERE bank = ? AND branch = ? AND billchequeType = ? AND billscheme = ? AND chargecode = ? " +
                             ")b " +
                             "WHERE efdate = dt " +
                             "AND slbamt = samt order by slbamt Asc",
                             new Object[] {bKey.getBank(), bKey.getBranch(),
                             bKey.getBillChequeType(), bKey.getBillScheme(),
                             chargeCode, effectiveDate, new Double(billAmt),
                             bKey.getBank(), bKey.getBranch(), bKey.getBillChequeType(),
                             bKey.getBillScheme(), chargeCode});
      if (drs == null || !drs.first()) {
        Object[] args = {chargeCode};
        throw new DMEjbException(new ExCode(
            "no.charge.code.in.bill.charge.calc", args));
      }
      drs.beforeFirst();

      double commission = 0;
      double multipleOf = 0;
      double perMultipleCharges = 0;
      double minCharge = 0;
      double maxCharge = 0;

      // If several rows match, the values of the last one are kept.
      while (drs.next()) {

        commission = drs.getDouble("COMMISSION");
        multipleOf = drs.getDouble("MULTIPLEOF");
        perMultipleCharges = drs.getDouble("PERMULTIPLECHARGE");
        minCharge = drs.getDouble("MINIMUMCHARGES");
        maxCharge = drs.getDouble("MAXIMUMCHARGES");

      }

      // The whole bill amount is charged at the one band's rate, not split by slab. A bill of 3000
      // at commission 0.5 gives 15 before limits.
      if (commission > 0) {
        chargeAmt = (billAmt * commission);
        chargeAmt = chargeAmt / 100;
        chargeAmt = clampAmount(chargeAmt, minCharge, maxCharge);
      } else if (commission == 0) {
        chargeAmt = (billAmt * perMultipleCharges) / multipleOf;
        chargeAmt = clampAmount(chargeAmt, minCharge, maxCharge);
      }

    }

    catch (SQLException e) {
      throw new DMEjbException(new ExCode(
          "error.fetch.bill.charge.commission.slab.amt"), e);
    }

    return chargeAmt;
  }

  public ReportFormInfo fetchBillRegisterDetails(ReportFormInfo rForm) throws
      RemoteException {
    IDataMgr dMgr = getDataMgr();
    RowSet drs = null;

    Object[] args = {rForm.getBankCode(), rForm.getBranchCode(),
        rForm.getBillChequeType(), rForm.getBillStatus(),
        rForm.getFromBillSerialNo(), rForm.getToBillSerialNo()};
    try {

      // Inner joins mean a bill is listed only when its sending bank, branch and state are all
      // present in the master tables. The serial range includes both ends.
      drs = dMgr.getRowSet(
 "SELECT A.BILLSRLNO,A.BILLDATE,A.BILLAMOUNT, A.REALISEDAMOUNT, A.SENTRECBANK,A.SENTRECBRANCH,B.MASBANKNAME,C.MASBRANCHNAME, " +
 "C.ADDRESS1 MASBRANCHADD1, C.ADDRESS2 MASBRANCHADD2, C.ADDRESS3 MASBRANCHADD3, C.CITY MASBRANCHCITY, " +
 "C.PINCODE MASBRANCHPINCODE, D.DESCRIPTION,B.ADDRESS1,B.ADDRESS2,B.ADDRESS3,B.CITY,B.PINCODE  FROM BILLSREGISTER A,MASBANKMASTER B,MASBRANCHMASTER C,STATES D " +
 "WHERE A.SENTRECBANK=B.MASBANK " +
 "AND A.SENTRECBRANCH=C.MASBRANCH " +
 "AND A.SENTRECBANK=C.MASBANK " +
 "AND B.COUNTRYCODE=D.COUNTRYCODE "+
 "AND B.STATECODE=D.STATECODE " +
 "AND A.BANK=? AND A.BRANCH=? AND A.BILLCHEQUETYPE=? AND A.BILLSTATUS=? AND A.BILLSRLNO BETWEEN ? AND ?",
          args);

      // When no bill matches, this throws instead of returning an empty list.
      if (drs == null || !drs.first()) {
        Object[] args1 = {"BILLSREGISTER"};
        throw new DMEjbException(new ExCode("no.recs.in.table", args1));
      }
      rForm.setFromResultItems(toFormResultItems(drs));
    } catch (SQLException e) {
      Object[] args1 = {"BILLSREGISTER"};
      throw new DMEjbException(new ExCode("error.fetch.table", args1));
    }

    return rForm;
  }

  private FormResultItem[] toFormResultItems(RowSet drs) throws SQLException,
      RemoteException {
    drs.last();
    FormResultItem[] fResultItems = new FormResultItem[drs.getRow()];
    drs.beforeFirst();
    int count = 0;
    while (drs.next()) {
      FormResultItem fResultItem = new FormResultItem();

      fResultItem.setBillNo(drs.getString("BILLSRLNO"));
      fResultItem.setBillAmount(drs.getString("BILLAMOUNT"));
      fResultItem.setBillRealisedAmount(drs.getString("REALISEDAMOUNT"));
      fResultItem.setBillDate(drs.getDate("BILLDATE"));
      fResultItem.setPayingBank(drs.getString("SENTRECBANK"));
      fResultItem.setSentRecBankName(drs.getString("MASBANKNAME"));
      fResultItem.setSentRecBranchName(drs.getString("MASBRANCHNAME"));
      fResultItem.setSentRecBranchAdd1(drs.getString("MASBRANCHADD1"));
      fResultItem.setSentRecBranchAdd2(drs.getString("MASBRANCHADD2"));
      fResultItem.setSentRecBranchAdd3(drs.getString("MASBRANCHADD3"));
      fResultItem.setSentRecBranchCity(drs.getString("MASBRANCHCITY"));
      fResultItem.setSentRecBranchPincode(drs.getString("MASBRANCHPINCODE"));
      fResultItem.setSentRecBankState(drs.getString("DESCRIPTION"));
      fResultItem.setSentRecBankAdd1(drs.getString("ADDRESS1"));
      fResultItem.setSentRecBankAdd2(drs.getString("ADDRESS2"));
      fResultItem.setSentRecBankAdd3(drs.getString("ADDRESS3"));
      fResultItem.setSentRecBankCity(drs.getString("CITY"));
      fResultItem.setSentRecBankPincode(drs.getString("PINCODE"));

      // This runs one extra query per bill. fetchApexBankRow throws when no apex bank row exists,
      // so first() here always lands on a row.
      RowSet apexRow = fetchApexBankRow(drs.getString("SENTRECBANK"),
                             drs.getString("SENTRECBRANCH"));
      apexRow.first();
      fResultItem.setApexBank(apexRow.getString("MASBANK"));
      fResultItem.setApexBranchName(apexRow.getString("MASBANKNAME"));
      fResultItem.setApexBankAdd1(apexRow.getString("ADDRESS1"));
      fResultItem.setApexBankAdd2(apexRow.getString("ADDRESS2"));
      fResultItem.setApexBankAdd3(apexRow.getString("ADDRESS3"));
      fResultItem.setApexBankCity(apexRow.getString("CITY"));
      fResultItem.setApexBankPincode(apexRow.getString("PINCODE"));


      fResultItems[count] = fResultItem;
      count++;
    }
    // The row set is closed here, so the caller must not read it afterwards.
    drs.close();
    return fResultItems;
  }


  /**
   * Returns the bank master row of the apex bank of the given branch, already on its first row.
   * Throws when there is none.
   */
  private RowSet fetchApexBankRow(String bcode, String branchCode) throws
      RemoteException {
    IDataMgr dMgr = getDataMgr();
    RowSet drs = null;

    Object[] args = {bcode, branchCode};
    try {
      drs = dMgr.getRowSet(
"SELECT C.MASBANK,C.MASBANKNAME,C.ADDRESS1,C.ADDRESS2,C.ADDRESS3,C.CITY,C.PINCODE "+
",B.MASBRANCHNAME , B.ADDRESS1 MASBRANCHADDRESS1, B.ADDRESS2  MASBRANCHADDRESS2, B.ADDRESS3  MASBRANCHADDRESS3, B.CITY  MASBRANCHCITY, B.PINCODE  MASBRANCHPINCODE "+
"FROM MASBRANCHMASTER B, MASBANKMASTER C WHERE B.APEXBANK=C.MASBANK "+
"AND B.MASBANK =? AND B.MASBRANCH=? ",
          args);

      if (drs == null || !drs.first()) {
        Object[] args1 = {"MASBANKMASTER"};
        throw new DMEjbException(new ExCode("no.recs.in.table", args1));
      }
    } catch (SQLException e) {
      Object[] args1 = {"MASBANKMASTER"};
      throw new DMEjbException(new ExCode("error.fetch.table", args1));
    }

    return drs;
  }

  public double fetchTotalLimitAmount(long custAcctIsn) throws RemoteException {
    double limitAmount = 0.0;
    QueryByExample qbe = new QueryByExample();
    DraweeLimit draweeLimit = null;
    draweeLimit = (DraweeLimit) qbe.
        makeExamplePO( (draweeLimitClass != null) ? draweeLimitClass :
                      (draweeLimitClass = loadClass(
        "dm.persist.loans.DraweeLimit")));
    draweeLimit.setAcctIsn(custAcctIsn);
    // Sums LIMITAMOUNT over every drawee limit of the account into the one returned object.
    String selectFields[] = {
        "SUM(LIMITAMOUNT) AS LIMITAMOUNT"};
    qbe.setSelectFields(selectFields);

    draweeLimit = null;
    try {
      draweeLimit = (DraweeLimit) getDataMgr().getPO(qbe);
    }
    catch (SQLException e) {
      Object[] args = {"DRAWEELIMITS"};
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
    }
    // When no result comes back, the total stays at zero.
    if (draweeLimit != null) {
      limitAmount = draweeLimit.getLimitAmount();
    }
    return limitAmount;
  }

  public BillInfo fetchAccountDetails(BillInfo bInfo) throws RemoteException {
    AccountKey acctKey = bInfo.getAcctKey();
    CustomerAccount cAccount = getAccountMgr().getCustomerAccount(acctKey, true);
    // The key passed in is updated in place with the account number and ISN of the account found.
    acctKey.setAcctNo(cAccount.getAcctNo());
    acctKey.setAcctISN(cAccount.getAcctIsn());
      bInfo.setAcctKey(acctKey);
    double limitAmt = 0.0;
    double limitAmount = 0.0;

    limitAmt = fetchTotalLimitAmount(cAccount.getAcctIsn());

    // The remaining limit is the sanctioned limit minus all drawee limits. For example, 100000
    // sanctioned and 30000 in drawee limits leave 70000; the result can be negative.
    limitAmt = cAccount.getLimitSanctioned() - limitAmt;
    bInfo.setCustAccount(cAccount);
    bInfo.setAcctNoDesc(cAccount.getNameLong());
    bInfo.setLimitAmt(limitAmt);


    return bInfo;
  }




}
