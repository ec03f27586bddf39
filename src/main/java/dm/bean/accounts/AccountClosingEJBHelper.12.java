package dm.bean.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.common.TextUtil;
import dm.persist.accounts.AccountClosingInfo;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.Lien;
import dm.persist.accounts.PrematurePenal;
import dm.persist.accounts.ProductInfo;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.BranchParam;
import dm.persist.common.Module;
import dm.persist.common.Product;
import dm.persist.common.SPInfo;
import dm.persist.common.Scheme;
import dm.persist.common.SchemeInterestRates;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import javax.sql.RowSet;

public class AccountClosingEJBHelper extends DMBean {
  
  public static Class customerAccountClass;
  public static Class tdAccountClass;
  public static Class schemeClass;
  public static Class branchParamClass;
  public static Class lienClass;
  
  private Lien findLien(String acctStatus, long acctIsn) throws RemoteException {
    Lien lien = null;
    String[] object_names = new String[1];
    object_names[0] = "LIENREGISTER";
    
    QueryByExample qbe = new QueryByExample();
    // Class is loaded once and cached in a static field shared by all instances.
    if (lienClass == null)
      lienClass = loadClassByName("dm.persist.accounts.Lien");
    lien = (Lien)qbe.makeExamplePO(lienClass);
    lien.setAcctIsn(acctIsn);
    lien.setStatus(acctStatus);
    
    // Only these seven columns are fetched for the returned lien.
    String[] fields = new String[7];
    fields[0] = lien.getDbColumnFor("LienModule");
    fields[1] = lien.getDbColumnFor("LienScheme");
    fields[2] = lien.getDbColumnFor("LienAcctNo");
    fields[3] = lien.getDbColumnFor("LienOfficerId");
    fields[4] = lien.getDbColumnFor("LienBranch");
    fields[5] = lien.getDbColumnFor("LienRemarks");
    fields[6] = lien.getDbColumnFor("LienBank");
    qbe.setSelectFields(fields);
    try {
      Lien[] lienArr = (Lien[])getDataMgr().getPOList(qbe);
      if (lienArr == null) {
        ExCode ec = new ExCode("no.recs.in.table", object_names);
        throw new DMEjbException(ec);
      }
      else {
        // Never returns with more than one lien; raiseMultipleLienError always throws.
        if (lienArr.length > 1) {
          raiseMultipleLienError(lienArr);
        }
        lien = lienArr[0];
      }
    }
    catch(SQLException ex) {
      ExCode ec = new ExCode("error.fetch.table", object_names);
      throw new DMEjbException(ec,ex);
    }
    return lien;
  }
  
  private WarningInfo buildLienWarning(Lien lien) {
    WarningInfo warningInfo = null;
    // Returns null when there is no lien.
    if(lien != null) {
      String lienBank = lien.getLienBank();
      String lienBranch = lien.getLienBranch();
      String lienModule = lien.getLienModule();
      String lienScheme = lien.getLienScheme();
      String lienAcctNo = lien.getLienAcctNo();
      // a lien without an officer id is still pending authorisation
      if(lien.getLienOfficerId() == null || lien.getLienOfficerId().equalsIgnoreCase("")) {
        Object[] object_names = new Object[3];
        object_names[0] = lienModule;
        object_names[1] = lienScheme;
        object_names[2] = lienAcctNo;
        throw new DMEjbException(
          new ExCode("entered.td.acct.marked.lien.pending.for.auth", object_names));
      }
      Scheme loanScheme = AppParams.getImplementedScheme(lienBank, lienBranch, lienModule, lienScheme);
      Module lmodule = AppParams.getModule(lienBank, lienModule);
      String message = TextUtil.getLocalizedMessage("amt.will.credit.to.loan.acct");
      boolean isTDLien = false;
      // Liens from an "OT" product or an as-and-when scheme get a message to revoke the lien first
      // instead of crediting the loan account.
      if (lmodule.getProductType().equalsIgnoreCase("OT")) {
        message = TextUtil.getLocalizedMessage("use.revoke.lien.option.first");
              isTDLien = true;
      }
      else if(loanScheme.getInterestAsAndWhen().equalsIgnoreCase("A")) {
        message = new StringBuffer()
                .append(TextUtil.getLocalizedMessage("lien.acct.is.as.and.when"))
                .append(TextUtil.getLocalizedMessage("use.revoke.lien.option.first"))
                .toString();
              isTDLien = true;
      }
      Object[] object_names = new Object[6];
      object_names[0] = lienBranch;
      object_names[1] = lienModule;
      object_names[2] = lienScheme;
      object_names[3] = lienAcctNo;
      // The chosen message fills the fifth slot of the warning text.
      object_names[4] = message;
      object_names[5] = lien.getLienRemarks();
      warningInfo = new WarningInfo();
      warningInfo.setModule(lienModule);
      warningInfo.setScheme(lienScheme);
      warningInfo.setAcctNo(lienAcctNo);
      warningInfo.setName("-");
      ExCode ec = new ExCode("td.acct.is.marked.lien.msg", object_names);
      String exc=ec.getMessage();
      warningInfo.addWarnings(exc);
    }
    return warningInfo;
  }
  
  private void raiseMultipleLienError(Lien[] lienArr) {
    StringBuffer buffer = new StringBuffer();
    for(int i = 0; i < lienArr.length; i++) {
      buffer.append(new StringBuffer()
        .append(lienArr[i].getLienBranch()).append("/")
        .append(lienArr[i].getLienModule()).append("/")
        .append(lienArr[i].getLienScheme()).append("/")
        .append(lienArr[i].getLienAcctNo().trim()).append(", ").toString());
    }
    String acctNos = buffer.toString();
    // Drops the trailing ", ", e.g. "B1/LN/S1/100, B1/LN/S2/200". Expects at least one lien.
    acctNos = acctNos.substring(0, acctNos.length() - 2);
    Object[] objs = new Object[1];
    objs[0] = acctNos;
    throw new DMEjbException(
      new ExCode("acct.liened.to.multiple.loan.acct.use.revoke.lien.option", objs));
  }
  
  private void validateNotClosedWithTransfer(CustomerAccount custAcct) {
    String bank = custAcct.getBank();
    String branch = custAcct.getBranch();
    String module = custAcct.getModule();
    String scheme = custAcct.getScheme();
    String acctStatus = custAcct.getAcctStatus();
    Scheme schm = AppParams.getImplementedScheme(bank, branch, module, scheme);
    // Throws only when type is "C", frequency is set and not "I", and status is "C"; a null type
    // or frequency never throws.
    if ((schm.getSchemeType() != null && schm.getSchemeType().equalsIgnoreCase("C")) &&
        (schm. getDepositOrInstallmentFreq() != null && !schm.getDepositOrInstallmentFreq().equalsIgnoreCase("I")) &&
        (acctStatus != null && acctStatus.equalsIgnoreCase("C"))) {
      Object[] objs = new Object[3];
      objs[0] = custAcct.getBaseModule();
      objs[1] = custAcct.getBaseScheme();
      objs[2] = custAcct.getBaseAcctNo();
      throw new DMEjbException(
        new ExCode("acct.is.closed.amt.transfered.to", objs));
    }
  }
  
  private boolean isOnOrAfter(Date startDate, Date date) {
    // True when date is the same day as startDate or later.
    if (date.compareTo(startDate) >= 0)
      return true;
    return false;
  }
  
  private AccountClosingInfo calculateClosingInfo(AccountClosingInfo acctClosingInfo)
  throws RemoteException {
    ProductInfo prodInfo = new ProductInfo();
    CustomerAccount custAcct = acctClosingInfo.getCustAccount();
    String bank = custAcct.getBank();
    String branch = custAcct.getBranch();
    Scheme sch = AppParams.getImplementedScheme(bank, branch, custAcct.getModule(), custAcct.getScheme());
    BranchParam brnParam = AppParams.getBranchParam(bank, branch);
    Date currentDate = brnParam.getCurrentDay();
    double tdInterest = 0.0D;
    double tdsOnInt = 0.0D;
    double tdsRecov = 0.0D;
    // Maturity interest is computed only when the scheme transfers it on closure; recurring
    // deposits also get penal charges and product info, others keep an empty ProductInfo.
    if (sch.needTransferMaturityInterestOnClosure()) {
      if (!sch.isRecurringDeposit()) {
        tdInterest = calculateTdAccruedInterest(custAcct);
      } else {
        tdInterest = calculateClosingInterest(custAcct, false, false);
        double penalIntAmt = getAccountMgr().getRDPenalCharges(custAcct, currentDate, "A", "E", 0L);
        acctClosingInfo.setPenalInterestAmount(getAccountMgr().interestRoundingAmount(sch.getInterestRoundOffFlag(), sch.getInterestRoundingFactor(),
            penalIntAmt));
        prodInfo = getClosingProductInfo(acctClosingInfo.getAcctKey(), currentDate);
      } 
      acctClosingInfo.setTDInterestAmt(tdInterest);
    } 
    double[] holidayInterest = computeMaturityInterest(custAcct);
    double holidayAmount = holidayInterest[0];
    int noOfHolidays = (int)holidayInterest[1];
    acctClosingInfo.setHolidayIntAmount(holidayAmount);
    double otherIntAmount = calculateSimpleInterest(custAcct);
    acctClosingInfo.setOtherIntAmount(otherIntAmount);
    double interestAmount = tdInterest + holidayAmount + otherIntAmount;
    // TDS is computed only on positive total interest.
    if (interestAmount > 0.0D)
      tdsOnInt = fetchTdsAmount(custAcct, interestAmount, currentDate, false); 
    if (sch.isTdsApplicable()) {
      int year = DateUtil.getYear(brnParam.getYearBeginDate());
      tdsRecov = ensureTimingStorage().getCustomerTDSRecoverable(bank, branch, custAcct.getCustIsn(), year);
      // Recoverable TDS is kept only when it exceeds the TDS on this interest; otherwise nothing
      // is recovered.
      tdsRecov = tdsOnInt < tdsRecov ? tdsRecov : 0.0D;
    } else {
      tdsRecov = 0.0D;
    } 
    // Must be set before computePayableAmount, which reads it back.
    acctClosingInfo.setTDSAmount(tdsRecov);
    acctClosingInfo = computePayableAmount(acctClosingInfo);
    acctClosingInfo.setNoOfHolidays(noOfHolidays);
    acctClosingInfo.setProductInfo(prodInfo);
    return acctClosingInfo;
  }
  
  private AccountClosingInfo computePayableAmount(AccountClosingInfo acctClosingInfo) {
    CustomerAccount custAcct = acctClosingInfo.getCustAccount();
    Scheme sch = AppParams.getImplementedScheme(custAcct.getBank(), custAcct.getBranch(), custAcct.getModule(), custAcct.getScheme());
    double penalInterest = acctClosingInfo.getPenalInterestAmount();
    double holidayIntAmount = acctClosingInfo.getHolidayIntAmount();
    double tdInterestAmt = acctClosingInfo.getTDInterestAmt();
    double tdsAmount = acctClosingInfo.getTDSAmount();
    // Example: balance 10000, payable 0, interest 500, holiday 20, penal 100 gives 10420 before
    // the non-recurring adjustments.
    double payAmount = custAcct.getLocalAvailableBalance() + custAcct.getTdAmountPayable() + tdInterestAmt + holidayIntAmount - penalInterest;
    if (!sch.isRecurringDeposit()) {
      payAmount = payAmount + custAcct.getCashInterest() + custAcct.getInterestPayableLocal() - tdsAmount - custAcct.getTdsReceivable();
    } else if (penalInterest > tdInterestAmt) {
      WarningInfo warnInfo = acctClosingInfo.getWarnInfo();
      payAmount = custAcct.getLocalLedgerBalance() - custAcct.getInterestPaidLocal();
      if (warnInfo == null)
        warnInfo = new WarningInfo(); 
      warnInfo.addWarnings(TextUtil.getLocalizedMessage(new ExCode("penal.amt.greater.than.int.so.payable.amt.is.ledger.bal")));
      acctClosingInfo.setWarnInfo(warnInfo);
    } 
    acctClosingInfo.setPayableAmount(payAmount);
    return acctClosingInfo;
  }
  
  private double calculateSimpleInterest(CustomerAccount custAcct) throws RemoteException {
    double otherIntAmount = 0.0D;
    String bank = custAcct.getBank();
    String branch = custAcct.getBranch();
    Scheme sch = AppParams.getImplementedScheme(bank, branch, custAcct.getModule(), custAcct.getScheme());
    BranchParam brnParam = AppParams.getBranchParam(bank, branch);
    Date currentDate = brnParam.getCurrentDay();
    int noOfMonths = 0;
    if (sch.getSimpleInterestModule() != null && 
      sch.getSimpleInterestModule().trim().length() > 0 && 
      sch.getSimpleInterestScheme() != null && 
      sch.getSimpleInterestScheme().trim().length() > 0) {
      // Extra simple interest applies only to whole months past maturity, and only when both the
      // simple-interest module and scheme are set.
      noOfMonths = DateUtil.diffMonths(custAcct.getMaturityDate(), currentDate);
      if (noOfMonths >= 1) {
        SchemeInterestRates schIntRates = new SchemeInterestRates();
        schIntRates.setBank(bank);
        schIntRates.setBranch(branch);
        schIntRates.setEffectiveDate(currentDate);
        schIntRates.setCategory(custAcct.getCategory());
        schIntRates.setInterestCode(Product.DD_NORMAL);
        schIntRates.setModule(sch.getSimpleInterestModule());
        schIntRates.setScheme(sch.getSimpleInterestScheme());
        otherIntAmount = calculateSimpleInterestAmount(schIntRates, noOfMonths, custAcct.getMatAmountPayableLocal(), sch);
      } 
    } 
    return otherIntAmount;
  }
  
  private double calculateSimpleInterestAmount(SchemeInterestRates schInt, int noOfMonths, double amount, Scheme sch) throws RemoteException {
    double interestRate = 0.0D;
    double interestAmount = 0.0D;
    interestRate = getDifferentialRate(schInt);
    // Rate is a yearly percentage, so dividing by 1200 gives the monthly fraction, e.g. 6 * 3 *
    // 10000 / 1200 = 150. A rate of zero or less gives 0 with no rounding.
    if (interestRate > 0.0D)
      interestAmount = getAccountMgr().interestRoundingAmount(
        sch.getInterestRoundOffFlag(), 
        sch.getInterestRoundingFactor(), 
        interestRate * noOfMonths * amount / 1200.0D); 
    return interestAmount;
  }
  
  private double getDifferentialRate(SchemeInterestRates schInt) throws RemoteException {
    String bank = null;
    String branch = null;
    String module = null;
    String scheme = null;
    String interestCode = null;
    String category = null;
    RowSet rs = null;
    double rate = 0.0D;
    bank = schInt.getBank();
    branch = schInt.getBranch();
    module = schInt.getModule();
    scheme = schInt.getScheme();
    category = schInt.getCategory();
    interestCode = schInt.getInterestCode();
    // Picks the differential from the latest row effective on or before the given date.
    String query = "SELECT MODULE,  SCHEME, INTCODE, EFFECTIVEDATE, DIFFERENTIAL FROM SCHDEFINTRATES WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ?  AND INTCODE = ? AND CATEGORY = ? AND EFFECTIVEDATE =(SELECT   MAX(EFFECTIVEDATE) FROM SCHDEFINTRATES WHERE BANK = ? AND BRANCH = ?  AND MODULE = ? AND SCHEME = ? AND INTCODE = ? AND CATEGORY = ?  AND EFFECTIVEDATE <= ?) ";
    // The subquery repeats the outer filters, so the six key values appear twice, followed by the
    // date, matching the 13 placeholders in order.
    Object[] params = new Object[13];
    params[0] = bank;
    params[1] = branch;
    params[2] = module;
    params[3] = scheme;
    params[4] = interestCode;
    params[5] = category;
    params[6] = bank;
    params[7] = branch;
    params[8] = module;
    params[9] = scheme;
    params[10] = interestCode;
    params[11] = category;
    params[12] = schInt.getEffectiveDate();
    try {
      rs = getDataMgr().getRowSet(query, params);
      // No row at all is an error rather than a zero rate.
      if (rs == null || !rs.first()) {
        throw new DMEjbException(
          new ExCode("simple.int.rate.mod.sch.defined.no.recs.in.schdefintrate"));
      }
      rate = rs.getDouble(schInt.getDbColumnFor("Differential"));
      rs.close();
    } catch (SQLException ex) {
      String[] object_names = new String[1];
      object_names[0] = "SCHDEFINTRATES";
      ExCode ec = new ExCode("error.fetch.table", object_names);
      throw new DMEjbException(ec, ex);
    } 
    return rate;
  }
  
  private double calculateTdAccruedInterest(CustomerAccount custAcct) throws RemoteException {
    double interestAmount = 0.0D;
    CustomerAccount cuAcc = custAcct;
    Scheme sch = AppParams.getImplementedScheme(cuAcc.getBank(), cuAcc.getBranch(), cuAcc.getModule(), cuAcc.getScheme());
    Object[] params = buildInterestParams(custAcct);
    interestAmount = callTdInterestProcedure(params);
    interestAmount = getAccountMgr().interestRoundingAmount(
      sch.getInterestRoundOffFlag(), 
      sch.getInterestRoundingFactor(), interestAmount);
    return interestAmount;
  }
  
  private Object[] buildInterestParams(CustomerAccount custAcct) {
    String bank = custAcct.getBank();
    String branch = custAcct.getBranch();
    Scheme sch = AppParams.getImplementedScheme(bank, branch, custAcct.getModule(), custAcct.getScheme());
    BranchParam brnParam = AppParams.getBranchParam(bank, branch);
    int roundOffFactor = sch.getInterestRoundingFactor();
    String tempRoundFalg = sch.getInterestRoundOffFlag();
    // A rounding factor of zero forces the "O" flag for the procedure.
    if (roundOffFactor == 0)
      tempRoundFalg = "O";
    String rateFlag = null;
    if (sch.getInterestCalculatedPeriod() == null) {
      rateFlag = "N";
    } else {
      rateFlag = sch.getInterestCalculatedPeriod();
    } 
    double principleAmt = custAcct.getPrincipleAmountLocal();
    double interestPaid = custAcct.getInterestPaidLocal();
    double interestPayabe = custAcct.getInterestPayableLocal();
    double tdsAmount = custAcct.getTdsAmountInPrvsn();
    Date openingDate = custAcct.getOpenDate();
    if (custAcct.getOpenDate() == null)
      openingDate = brnParam.getCurrentDay(); 
    String compoundBasis = sch.getInterestCompoundingBasis();
    double amt = 0.0D;
    // Basis "N" uses principal alone; any other basis adds interest paid, interest payable and TDS
    // held in provision.
    if (compoundBasis.equalsIgnoreCase("N")) {
      amt = principleAmt;
    } else {
      amt = principleAmt + interestPaid + interestPayabe + tdsAmount;
    } 
    // Order must match the DMSP_TDINTERESTCAL inputs; the maturity date is passed twice, at
    // positions 9 and 14.
    Object[] params = new Object[24];
    params[0] = brnParam.getYearBeginDate();
    params[1] = brnParam.getYearEndDate();
    params[2] = custAcct.getUnitOfPeriod();
    params[3] = custAcct.applyTdDiscount() ? "Y" : "N";
    params[4] = new Double(custAcct.getInterestRate());
    params[5] = openingDate;
    params[6] = rateFlag;
    params[7] = compoundBasis;
    params[8] = custAcct.getTdPaymentMode();
    params[9] = custAcct.getMaturityDate();
    params[10] = new Double(amt);
    params[11] = new Double(interestPaid);
    params[12] = new Double(interestPayabe);
    params[13] = custAcct.getInterestPayChargedDate();
    params[14] = custAcct.getMaturityDate();
    params[15] = sch.getQtr1DayOrMthPlusDays();
    params[16] = new Double(custAcct.getMatAmountPayableLocal());
    params[17] = sch.getDepositOrInstallmentFreq();
    params[18] = new Integer(sch.getDaysInYear());
    params[19] = sch.getMonthOrDayDiaryCalculation();
    params[20] = sch.getInterestPostingOn();
    params[21] = sch.getLastQtrDayOrMthPlusDays();
    params[22] = tempRoundFalg;
    params[23] = new Integer(roundOffFactor);
    return params;
  }
  
  private double callTdInterestProcedure(Object[] params) throws RemoteException {
    SPInfo spinfo = null;
    double retval =0.0d;
    int[] types = new int[2];
    types[0] = Types.DOUBLE;
    types[1] = Types.DOUBLE;
    try {
        // 26 placeholders: the 24 inputs from buildInterestParams followed by the two DOUBLE out
        // parameters; both arrays must keep this order.
        spinfo=getDataMgr().callProcedure("{call DMSP_TDINTERESTCAL(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}",
    	              params,types);
        Object[] out_val=spinfo.getOutParamVals();
        if(out_val.length==2 && out_val[0]!=null){
        	// The out value may arrive as BigDecimal or Double; null or any other type leaves the
        	// result at zero.
        	if(out_val[0] instanceof java.math.BigDecimal){
        	retval = ((java.math.BigDecimal)(out_val[0])).doubleValue();
        	}
        	else if(out_val[0] instanceof Double){
        		retval=((Double)out_val[0]).doubleValue();
        	}
        }
    }
    catch (SQLException sqle) {
          Object args[] = new Object[1];
          // Prefers the procedure's own message when the call returned before failing.
          args[0] = spinfo != null ? spinfo.getDisplayMessage() : sqle.getMessage();
          throw new DMEjbException(new ExCode("proc.failed.with.reason",args),sqle);
    }
    
    return retval;
  }
  
  private double calculateClosingInterest(CustomerAccount custAcct, boolean isClosure, boolean isBreakReq)
  throws RemoteException {
    String bank = custAcct.getBank();
    String branch = custAcct.getBranch();
    String module = custAcct.getModule();
    long acctISN = custAcct.getAcctIsn();
    BranchParam brnParam = AppParams.getBranchParam(bank, branch);
    Date currentDate = brnParam.getCurrentDay();
    String applyTdDiscount = custAcct.applyTdDiscount() ? "Y" : "N";
    double interestAmount = 0.0D;
    double schemeInterestRate = 0.0D;
    String category = custAcct.getCategory();
    CustomerAccount cuAcc = custAcct;
    Scheme sch = AppParams.getImplementedScheme(bank, branch, module, cuAcc.getScheme());
    // Captured before resolveInterestRate, which overwrites this same account's rate, period and
    // unit; moving this read below that call would lose the contracted rate.
    double interestRate = custAcct.getInterestRate();
    double principleAmt = getPrincipleAmount(custAcct);
    // Returns the same object it was given, not a copy, so schemeIntRate and custAcct are one
    // account from here on.
    CustomerAccount schemeIntRate = resolveInterestRate(custAcct, isClosure);
    schemeInterestRate = schemeIntRate.getInterestRate();
    int period = schemeIntRate.getPeriod();
    String periodUnit = schemeIntRate.getUnitOfPeriod();
    double penalInterestRate = 0.0D;
    if (isClosure) {
      if (sch.isPenalInterestOnClosure())
        penalInterestRate = calculatePenalInterest(schemeIntRate, currentDate); 
      // On a break request, the rate is the lowest of the contracted rate, the resolved rate and
      // the rate for the contracted period, e.g. 7.0, 6.5 and 6.0 give 6.0, then 5.0 after a penal
      // rate of 1.0.
      if (isBreakReq) {
        if (interestRate < schemeInterestRate)
          schemeInterestRate = interestRate; 
        Object[] tdintrateParams = new Object[10];
        tdintrateParams[0] = bank;
        tdintrateParams[1] = branch;
        tdintrateParams[2] = module;
        tdintrateParams[3] = category;
        tdintrateParams[4] = periodUnit;
        tdintrateParams[5] = new Long(period);
        tdintrateParams[6] = new Double(principleAmt);
        tdintrateParams[7] = currentDate;
        tdintrateParams[8] = "Y";
        tdintrateParams[9] = applyTdDiscount;
        double refinedSchemeRate = getTdInterestRate(tdintrateParams);
        if (refinedSchemeRate < schemeInterestRate)
          schemeInterestRate = refinedSchemeRate; 
        if (interestRate <= 0.0D && schemeInterestRate <= 0.0D && refinedSchemeRate <= 0.0D)
          throw new DMEjbException(new ExCode("td.interest.rates.not.defined")); 
      } 
      // Penal rate is taken off after the minimum is chosen, and the result never goes below zero.
      schemeInterestRate -= penalInterestRate;
      if (schemeInterestRate < 0.0D)
        schemeInterestRate = 0.0D; 
    } 
    Date asOnDate = null;
    if (isClosure) {
      asOnDate = currentDate;
    } else {
      asOnDate = custAcct.getMaturityDate();
    } 
    // Closure posts at the reduced rate as of the current day; otherwise the contracted rate is
    // posted as of maturity.
    Object[] postingParams = new Object[5];
    postingParams[0] = new Long(acctISN);
    postingParams[1] = new Double(isClosure ? schemeInterestRate : interestRate);
    postingParams[2] = "N";
    postingParams[3] = asOnDate;
    postingParams[4] = isClosure ? "Y" : "N";
    interestAmount = getInterestAmountFromProcedure(postingParams);
    interestAmount = getAccountMgr().interestRoundingAmount(
      sch.getInterestRoundOffFlag(), 
      sch.getInterestRoundingFactor(), interestAmount);
    return interestAmount;
  }
  
  private double getPrincipleAmount(CustomerAccount custAcct) {
    double principleAmt = 0.0D;
    String bank = custAcct.getBank();
    String branch = custAcct.getBranch();
    String module = custAcct.getModule();
    String scheme = custAcct.getScheme();
    Scheme sch = AppParams.getImplementedScheme(bank, branch, module, scheme);
    String defCurrency = sch.getDefaultCurrencyId();
    BranchParam brnParam = AppParams.getBranchParam(bank, branch);
    String baseCurrency = brnParam.getBaseCurrency();
    // Local principal when the scheme's default currency is the branch base currency, else
    // foreign.
    if (defCurrency.equalsIgnoreCase(baseCurrency)) {
      principleAmt = custAcct.getPrincipleAmountLocal();
    } else {
      principleAmt = custAcct.getPrincipleAmountForeign();
    } 
    return principleAmt;
  }
  
  private double getTdInterestRate(Object[] params) throws RemoteException {
    SPInfo spinfo =null;
    int retType = Types.DOUBLE;
    int [] paramTypes = new int[] {
    };
    try {
        spinfo=getDataMgr().callFunction("{? = call DMSF_GETTDINTERESTRATE(?,?,?,?,?,?,?,?,?,?)}",
	    params,retType,paramTypes);
    } catch (SQLException sqle) {
        throw new DMEjbException(
          new ExCode("failed.to.calculate.interest"),sqle);
    }
    return spinfo.getDouble();
  }
  
  /**
   * Counts a started month as whole: day 20 against day 5 three months earlier gives 4.
   */
  private int monthsBetween(Date aDate, Date bDate) {
    int diffMonths = 0;
    int aYear = DateUtil.getYear(aDate);
    int aMonth = DateUtil.getMonth(aDate);
    int aDay = DateUtil.getDate(aDate);
    int bYear = DateUtil.getYear(bDate);
    int bMonth = DateUtil.getMonth(bDate);
    int bDay = DateUtil.getDate(bDate);
    int adjustMonths = 0;
    diffMonths = (aYear - bYear) * 12 + (aMonth - bMonth);
    if (aDay > bDay)
      diffMonths++; 
    return diffMonths;
  }
  
  /**
   * Always non-negative; partial days round away from zero, so 1.5 days gives 2. 8.64E7 is
   * milliseconds per day.
   */
  private int daysBetween(Date aDate, Date bDate) {
    int retval = 0;
    double diffMillisecs = aDate.getTime() - bDate.getTime();
    if (diffMillisecs > 0.0D) {
      retval = (int)Math.abs(Math.ceil(diffMillisecs / 8.64E7D));
    } else {
      retval = (int)Math.abs(Math.floor(diffMillisecs / 8.64E7D));
    } 
    return retval;
  }
  
  private CustomerAccount resolveInterestRate(CustomerAccount custAcct, boolean isClosure)
  throws RemoteException {
    String bank = custAcct.getBank();
    String branch = custAcct.getBranch();
    String module = custAcct.getModule();
    Date openingDate = custAcct.getOpenDate();
    String category = custAcct.getCategory();
    String applyTdDiscount = custAcct.applyTdDiscount() ? "Y" : "N";
    BranchParam brnPreference = AppParams.getBranchParam(bank, branch);
    Date currentDate = brnPreference.getCurrentDay();
    double principleAmt = 0.0D;
    principleAmt = getPrincipleAmount(custAcct);
    int interestPeriod = 0;
    interestPeriod = daysBetween(currentDate, openingDate);
    double interestRate = 0.0D;
    // Tries a daily-period rate first; this account's unit, period and rate are overwritten and
    // the same account is returned.
    custAcct.setUnitOfPeriod("D");
    Object[] tdintrateParams = new Object[10];
    tdintrateParams[0] = bank;
    tdintrateParams[1] = branch;
    tdintrateParams[2] = module;
    tdintrateParams[3] = category;
    tdintrateParams[4] = "D";
    tdintrateParams[5] = new Long(interestPeriod);
    tdintrateParams[6] = new Double(principleAmt);
    // Rates are looked up as of the opening date, not the current day.
    tdintrateParams[7] = openingDate;
    tdintrateParams[8] = isClosure ? "Y" : "N";
    tdintrateParams[9] = applyTdDiscount;
    interestRate = getTdInterestRate(tdintrateParams);
    custAcct.setPeriod(interestPeriod);
    int monthPeriod = monthsBetween(currentDate, openingDate);
    // no daily rate defined, fall back to the monthly rate
    if (interestRate == 0.0D) {
      tdintrateParams = new Object[10];
      tdintrateParams[0] = bank;
      tdintrateParams[1] = branch;
      tdintrateParams[2] = module;
      tdintrateParams[3] = category;
      tdintrateParams[4] = "M";
      tdintrateParams[5] = new Long(monthPeriod);
      tdintrateParams[6] = new Double(principleAmt);
      tdintrateParams[7] = openingDate;
      tdintrateParams[8] = isClosure ? "Y" : "N";
      tdintrateParams[9] = applyTdDiscount;
      interestRate = getTdInterestRate(tdintrateParams);
      custAcct.setUnitOfPeriod("M");
      custAcct.setPeriod(monthPeriod);
    } 
    custAcct.setInterestRate(interestRate);
    return custAcct;
  }
  
  private double calculatePenalInterest(CustomerAccount custAcct, Date currentDate)
  throws RemoteException {
    String bank = custAcct.getBank();
    String branch = custAcct.getBranch();
    double principleAmt = 0.0D;
    principleAmt = getPenalInterestBaseAmount(custAcct);
    PrematurePenal prePenal = new PrematurePenal();
    prePenal.setBank(bank);
    prePenal.setBranch(branch);
    prePenal.setModule(custAcct.getModule());
    // Relies on the period and unit set by resolveInterestRate, so it has to run after that call.
    return getPenalInterestRate(prePenal, custAcct.getPeriod(), currentDate, principleAmt, custAcct.getUnitOfPeriod());
  }
  
}
