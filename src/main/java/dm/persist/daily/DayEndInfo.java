/*
 * Carries the state of a day end run across branches: a list of per-branch day end records, a list
 * of branch parameters, the data centre branch, the consistency check results as flags, and the
 * logged-in users and bank name. Its authorisation checks combine these fields with the user's
 * branch and super DBA flag inherited from DayInfo, so those inherited fields must be set before
 * canUserForceDayEnd or isUserSuperDbaInDataCentre is called. Branch records are either appended
 * with addBranchInfo or replaced in place by position.
 */
package dm.persist.daily;

import dm.persist.common.User;

import java.util.ArrayList;

public class DayEndInfo extends DayInfo {
  private ArrayList branchInfos;
  private ArrayList branchParams;
  private String dataCentreBranch;
  private String message;
  private boolean yearEnd ;
  private boolean secondTime;
  private boolean forcedDayEnd;
  private boolean consistencyChecksSucceeded;
  private boolean accountWiseConsistencySucceeded;
  private boolean ledgerWiseConsistencySucceeded;

  private boolean userBranchNetworked = false;

  private int index;

  private boolean warnDayEnd = false;

  private User[] loggedUsers ;

  private String bankName ;

  /**
   * Both lists start empty, so addBranchInfo and getNoOfBranches work before any setter runs.
   */
  public DayEndInfo(){
    branchInfos = new ArrayList();
    branchParams = new ArrayList();
  }

  public boolean isForcedDayEnd() { return forcedDayEnd; }
  public void setIsForcedDayEnd(boolean forcedDayEnd) { this.forcedDayEnd = forcedDayEnd; }

  public void setConsistencyChecksSucceeded(boolean consistencyChecksSucceeded) {
    this.consistencyChecksSucceeded = consistencyChecksSucceeded;
  }

  public boolean consistencyChecksSucceeded() { return consistencyChecksSucceeded; }

  public boolean accountWiseConsistencySucceeded() { return accountWiseConsistencySucceeded; }

  /**
   * Renders the flag as the one-letter string Y or N; ledgerWiseConsistencyStr follows the same
   * rule.
   */
  public String accountWiseConsistencyStr(){
    return accountWiseConsistencySucceeded ? "Y" : "N";
  }

  public void setAccountWiseConsistencySucceeded(boolean accountWiseConsistencySucceeded) {
    this.accountWiseConsistencySucceeded = accountWiseConsistencySucceeded;
  }

  public boolean ledgerWiseConsistencySucceeded() { return ledgerWiseConsistencySucceeded; }

  public String ledgerWiseConsistencyStr(){
    return ledgerWiseConsistencySucceeded ? "Y" : "N";
  }

  public void setLedgerWiseConsistencySucceeded(boolean ledgerWiseConsistencySucceeded) {
    this.ledgerWiseConsistencySucceeded = ledgerWiseConsistencySucceeded;
  }


  /**
   * Checks can user do forced day end? Only when the given branch is the
   * user's branch and forced day end is set.
   */
  public boolean canUserForceDayEnd(String branch ) {
    // The match ignores case, so BR01 and br01 count as the same branch; a null branch throws
    // NullPointerException, and a null user branch makes the match fail.
    if(branch.equalsIgnoreCase(userBranch_)) {
      return forcedDayEnd ;
    }
    return false ;
  }

  public boolean isSecondTime(){ return secondTime; }
  public void setSecondTime(boolean val){ secondTime = val; }

  public boolean isYearEnd() { return yearEnd; }

  public void setYearEnd(boolean yearEnd){ this.yearEnd = yearEnd; }

  public boolean isUserSuperDbaInDataCentre( ){
    // True only when the user's branch equals the data centre branch, ignoring case, and the super
    // DBA flag is set; an unset data centre branch makes the comparison false, while an unset user
    // branch throws NullPointerException.
    if( userBranch_.equalsIgnoreCase(dataCentreBranch) && userIsSuperDba_ ){
      return true ;
    }
    return false ;
  }

  public String getDataCentreBranch(){
    return dataCentreBranch;
  }
  public void setDataCentreBranch(String dataCentreBranch){
    this.dataCentreBranch = dataCentreBranch;
  }

  public boolean isUserBranchNetworked(){ return userBranchNetworked; }

  public void setUserBranchIsNetworked(boolean userBranchNetworked){
    this.userBranchNetworked = userBranchNetworked;
  }

  /**
   * Day end information of a branch
   * @param info BranchDayEndInfo
   */
  public void addBranchInfo(BranchDayEndInfo info){ branchInfos.add(info); }

  public void setBranchInfo(int position, BranchDayEndInfo info){
    // Replaces an existing entry, so position must lie between zero and size minus one;
    // ArrayList.set throws IndexOutOfBoundsException otherwise and never grows the list.
    branchInfos.set(position, info);
  }

  /**
   * Day end information of the branches
   * @return ArrayList
   */
  public ArrayList getBranchInfo(){ return branchInfos; }

  public void setMessage(String message){
    this.message = message;
  }
  public String getMessage(){
    return message;
  }
  public void setIndex(int index){
    this.index = index;
  }
  public int getIndex(){
    return index;
  }

  public int getNoOfBranches(){
    // Counts branch parameters, not branch records, so the two lists can report different sizes if
    // they are filled separately.
    return branchParams.size();
  }

  public ArrayList getBranchParams() {
    return branchParams;
  }
  public void setBranchParams(ArrayList branchParams) {
    this.branchParams = branchParams;
  }

  public boolean isWarnDayEnd() {
  return warnDayEnd;
  }
  public void setWarnDayEnd(boolean warnDayEnd) {
    this.warnDayEnd = warnDayEnd;
  }

  public void setLoggedUsers(User[] loggedUsers ){
    this.loggedUsers = loggedUsers ;
  }
  public User[] getLoggedUsers(){
    return loggedUsers ;
  }

  /**
   * Name of the bank.
   */
  public String getBankName(){
    return bankName ;
  }
  public void setBankName(String bankName) {
    this.bankName = bankName;
  }
}
