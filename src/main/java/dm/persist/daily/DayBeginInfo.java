package dm.persist.daily;

import dm.persist.accounts.GeneralLedger;
import dm.persist.common.BranchParam;

import java.sql.Date;

/**
 * Carries the state for a day begin run. The branch parameters and calendar must be set before the
 * derived getters are used. The trade fields carry income and expense totals into the day begin of
 * trade.
 */
public class DayBeginInfo extends DayInfo {

  private boolean dayBeginEntry;
  private Date nextWorkingDate;
  private BranchParam branchParam;
  /**
   * Calendar here resolves to a type in this package, not java.util.Calendar, because nothing
   * imports the latter.
   */
  private Calendar calendar;

  //variables for trade account initialization.
  private double expencesTotal;
  /**
   * Totals default to 0 and the ledger arrays to null until a setter is called.
   */
  private double incomeTotal;
  private double profit;
  private double loss;
  private GeneralLedger[] expencesTotalGLs;
  private GeneralLedger[] incomeTotalGLs;
  private GeneralLedger hoExpencesGL;


  /**
   * Set flag of day begin entry
   * @param dayBeginEntry boolean
   */
  public void setIsDayBeginEntry(boolean dayBeginEntry){
    this.dayBeginEntry = dayBeginEntry;
  }

  /**
   * Did we open dayBeginScreen to enter day begin entries?
   * @return boolean
   */
  public boolean isDayBeginEntry(){
    return dayBeginEntry;
  }

  /**
   * Next working date in the branch
   * @param nextWorkingDate Date
   */
  public void setNextWorkingDate(Date nextWorkingDate){
    this.nextWorkingDate = nextWorkingDate;
  }
  public Date getNextWorkingDate(){
    return nextWorkingDate;
  }

  /**
   * Get back date
   * @return Date
   */
  public Date getPrevDate(){
    return branchParam.getPreviousDay();
  }

  /**
   * Needs setCalendar first, for the same reason as getPrevDate.
   */
  public String getSpecialStatus(){
    return calendar.getSpecialStatus();
  }

  public BranchParam getBranchParam(){
    return branchParam;
  }
  /**
   * Lower-case "p" in the name; callers must use this spelling.
   */
  public void setBranchparam(BranchParam branchParam){
    this.branchParam = branchParam;
  }
  public Calendar getCalendar(){ return calendar; }
  public void setCalendar(Calendar calendar){ this.calendar = calendar; }

  /**
   * Following income and expences related information are used in day begin of
   * trade.
   */
  public double getExpencesTotal() {
    return expencesTotal;
  }
  public void setExpencesTotal(double val) {
    this.expencesTotal = val;
  }

  public double getIncomeTotal() {
    return incomeTotal;
  }
  public void setIncomeTotal(double val) {
    this.incomeTotal = val;
  }

  public double getLoss() {
    return loss;
  }
  public void setLoss(double val) {
    this.loss = val;
  }

  public double getProfit() {
    return profit;
  }
  public void setProfit(double val) {
    this.profit = val;
  }


  public GeneralLedger[] getExpencesTotalGLs() {
    return expencesTotalGLs;
  }
  public void setExpencesTotalGLs(GeneralLedger[] expencesTotalGLs) {
    this.expencesTotalGLs = expencesTotalGLs;
  }

  public GeneralLedger getHoExpencesGL() {
    return hoExpencesGL;
  }
  public void setHoExpencesGL(GeneralLedger hoExpencesGL) {
    this.hoExpencesGL = hoExpencesGL;
  }


  public GeneralLedger[] getIncomeTotalGLs() {
    return incomeTotalGLs;
  }
  public void setIncomeTotalGLs(GeneralLedger[] incomeTotalGLs) {
    this.incomeTotalGLs = incomeTotalGLs;
  }

}
