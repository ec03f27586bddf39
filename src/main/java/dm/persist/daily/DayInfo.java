/*
 * Holds state shared by day begin and day end runs: user identity and role flags, core day begin
 * and end flags, success and failure messages, and two error channels. Errors either accumulate as
 * DMEjbException entries in a list or, for a single daily error, replace whatever daily exception
 * was set before.
 */
package dm.persist.daily;

import dm.common.DMEjbException;
import dm.persist.common.DMInfo;

import java.util.ArrayList;

public abstract class DayInfo extends DMInfo {
    /**
     * Public, so callers can read it directly; getExceptions returns this same list, so changes
     * made through either route are seen by both.
     */
    public ArrayList exceps_ = new ArrayList();

    public String successMsg_ = null;
    public String failureMsg_  = null;

    public String userPass_ ;
    /**
     * Read directly by subclass logic such as DayEndInfo's branch checks, so it is public in
     * addition to its accessors.
     */
    public String userBranch_;

    public boolean isCoreDayEnd_;
    public boolean isCoreDayBegin_;

    public boolean userIsDba_;
    public boolean userIsSuperDba_;
    private boolean firstDayBegin;

    private DMEjbException dailyException = null;

    public boolean isCoreDayEnd() { return isCoreDayEnd_; }
    public void setCoreDayEnd(boolean val){ isCoreDayEnd_ = val; }

    public String getUserPass(){ return userPass_ ; }
    public void setUserPass(String userPass){ userPass_ = userPass ; }

    public void addException( String cause ){
    	exceps_.add(new DMEjbException(cause));
    }
    public void addException( String cause, Exception e ){
    	exceps_.add(new DMEjbException(cause, e));
    }

    /**
     * Empties the list in place rather than replacing it, so any reference obtained from
     * getExceptions also becomes empty.
     */
    public void clearExceptions(){
    	exceps_.clear();
    }
    public ArrayList getExceptions(){
    	return exceps_;
    }

    public void setDailyException( String msg ){
      // Each call replaces the previous daily exception; only the latest one is kept.
      dailyException = new DMEjbException(msg) ;
    }
    public void setDailyException( String msg, Exception e ){
      dailyException = new DMEjbException(msg, e) ;
    }

    public DMEjbException getDailyException(){
      return dailyException ;
    }

    public String getUserBranch(){ return userBranch_; }
    public void setUserBranch(String userBranch){ userBranch_ = userBranch; }

    public boolean isUserSuperDba(){ return userIsSuperDba_; }
    public void setUserIsSuperDba(boolean userIsSuperDba){ userIsSuperDba_ = userIsSuperDba; }

    public boolean isUserDba(){ return userIsDba_; }
    public void setUserIsDba(boolean userIsDba){ userIsDba_ = userIsDba; }


    public boolean isFirstDayBegin(){ return firstDayBegin; }
    public void setIsFirstDayBegin(boolean firstDayBegin){ this.firstDayBegin = firstDayBegin; }

    /**
     * is it core banking day begin?
     * @return boolean
     */
    public boolean isCoreDayBegin(){
      return isCoreDayBegin_;
    }
    public void setCoreDayBegin(boolean val){ isCoreDayBegin_ = val; }

    public String getFailureMsg() {
      return failureMsg_;
    }

    public void setFailureMsg(String failureMsg) {
      this.failureMsg_ = failureMsg;
    }

    public String getSuccessMsg() {
      return successMsg_;
    }

    public void setSuccessMsg(String successMsg) {
      this.successMsg_ = successMsg;
    }
}
