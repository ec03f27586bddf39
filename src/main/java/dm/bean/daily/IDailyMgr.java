/*
 * Declares the remote business interface of the daily-processing EJB, which clients get from
 * IDailyMgrHome.create() and call over RMI. Its operations cover branch day end and day begin, the
 * working-day calendar, service and minimum-balance charges, GL balances and consistency checks,
 * profit and loss transfer, and logged-in users. Most methods identify a branch by a scheme and a
 * branch code passed as Strings, but the order of those arguments differs from method to method.
 * Every method declares RemoteException, as the EJB remote-interface contract requires.
 */
package dm.bean.daily;

import dm.common.DMException;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.GLAccountBalance;
import dm.persist.common.BranchParam;
import dm.persist.common.SPInfo;
import dm.persist.common.User;
import dm.persist.daily.BranchDayEndInfo;
import dm.persist.daily.Calendar;
import dm.persist.daily.ConCheckErrLog;
import dm.persist.daily.DayBeginInfo;
import dm.persist.daily.DayEndInfo;
import dm.persist.daily.DayInfo;
import dm.persist.daily.GLBalanceInfo;
import dm.persist.daily.GLTallyInfo;
import dm.persist.daily.HalfYearEndInfo;
import dm.persist.daily.ServiceCharge;
import dm.persist.daily.ServiceChargeInfo;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;

import javax.ejb.EJBObject;

/**
 * Extending EJBObject means each reference also offers the standard EJB operations, such as
 * remove() and getHandle(), beside the methods below.
 */
public interface IDailyMgr extends EJBObject {

    /**
     * Answers through a boolean rather than an exception, so a caller must check the result
     * itself.
     */
    public boolean isValidUser(DayInfo dayInfo)
            throws RemoteException;

    public boolean doCoreDayEndChecks(DayEndInfo dayEndInfo)
            throws RemoteException;

    /**
     * Receives and returns the same DayEndInfo type, so callers read the outcome from the returned
     * object.
     */
    public DayEndInfo warnDayEnd(DayEndInfo dayEndInfo)
            throws RemoteException;

    /**
     * The BranchDayEndInfo returned here is the type that dayEndFailed accepts.
     */
    public BranchDayEndInfo doBranchDayEnd(DayEndInfo dayEndInfo , BranchParam
                                           currBranchParam)
            throws RemoteException;

    public DayBeginInfo doBranchDayBegin(DayBeginInfo dayBeginInfo)
            throws RemoteException;

    /**
     * Returns a raw ArrayList whose element type the signature does not fix, so callers must cast
     * each element; getNetworkedBranches and fetchBranchParams return a typed BranchParam[]
     * instead.
     */
    public ArrayList getBranchParams(DayInfo dayInfo)
            throws RemoteException;

    public BranchDayEndInfo dayEndFailed(BranchDayEndInfo branchDayEndInfo)
            throws RemoteException;

    /**
     * The argument order here is date, branchCode, scheme, unlike fetchNextWorkingDate's (scheme,
     * branchCode). Because both codes are Strings, swapped arguments still compile.
     */
    public java.sql.Date getNextWorkingDate(Date presentDayBegin,
                                            String branchCode,
                                            String scheme) throws RemoteException;


    public int markDayBeginStart(String scheme , String branchCode)
            throws RemoteException;

    /**
     * Returns a raw Hashtable, so the signature fixes neither its key types nor its value types.
     */
    public Hashtable updateYearBeginEnd(String scheme, String branchCode,
                                        Date answerDate, Date dayEndDate)
            throws RemoteException;

    /**
     * Takes three java.sql.Date values of one type (booking, system and day-begin start dates), so
     * the compiler cannot catch them being passed in the wrong order.
     */
    public int markDayBeginEnd(String scheme  ,
                               String branchCode ,
                               java.sql.Date begBookingDate ,
                               java.sql.Date sysDate ,
                               java.sql.Date dayBeginStartDate)
            throws RemoteException;

    /**
     * Takes the super-user id, the password and a property file name as plain String arguments,
     * and reports the result as a boolean.
     */
    public boolean forcedDayEnd(String scheme , String branchCode ,
                                Date forceEndDate, String superUserId,
                                String userPwd, String propertyFileName) throws
            RemoteException;

    public Calendar getCalendar(BranchParam currBranchParam)
            throws RemoteException;

    public String[] applyServiceCharges(ServiceChargeInfo servCharge)
            throws RemoteException;

    public BranchParam[] getNetworkedBranches()
            throws RemoteException;

    public ServiceCharge[] getNoChargeCodeSet()
            throws RemoteException;

    public boolean updateDayEndStarted(String scheme, String branchCode,
                                       boolean dayEndStatus)
            throws RemoteException;

    /**
     * Overload of getCalendar that selects by scheme, branch and date instead of by a BranchParam.
     */
    public Calendar getCalendar(String scheme, String branchCode,
                                Date Date_p)
            throws RemoteException;


    /**
     * Has the same parameter list as deleteCalendarsInRange, so one set of range arguments can
     * serve both calls.
     */
    public Calendar[] getCalendarsInRange(String scheme, String branchCode,
                                 Date beginDate, Date toDate)
            throws RemoteException;

    public boolean deleteCalendar(Calendar calendar)
            throws RemoteException;

    public boolean updateCalendar(Calendar calendar)
            throws RemoteException;

    public boolean doesSchemeProdLinkExist(String scheme, String branchCode,
                                      Date bookingDate)
            throws RemoteException;


    public DayBeginInfo getProfitLossDetails(String scheme , String branchCode)
            throws RemoteException;


    /**
     * Takes the booking date as a String, while most methods here use java.sql.Date. Its
     * DayBeginInfo argument is the type that getProfitLossDetails returns.
     */
    public long transferProfitLossToHO(DayBeginInfo dayBeginInfo ,
                      String bookingDate)
            throws RemoteException;


    public SPInfo createNewSBProdForMonth(AccountKey acctKey, Date endOfMonth)
            throws RemoteException;

    /**
     * Takes a whole array of calendars in one remote call, whereas deleteCalendar and
     * updateCalendar act on one Calendar each and report a boolean.
     */
    public void insertCalendarBatch(Calendar[] calendars)
            throws RemoteException;

    public int deleteCalendarsInRange(String scheme, String branchCode,
                                        Date beginDate,
                                       Date toDate)
            throws RemoteException;

    public boolean isHoliday(String scheme, String branchCode,
                                            Date sysDate) throws RemoteException;

    /**
     * The order here is branchCode, scheme, date, the reverse of isHoliday's scheme, branchCode.
     */
    public Date getPreviousWorkingDay(String branchCode,
                                                String scheme,
                                                Date previousDate)
            throws RemoteException;

    public User[] getLoggedUsersList(String scheme,String branchCode) throws RemoteException;

    public User fetchUserDetails(String userId,String scheme) throws RemoteException;

    /**
     * Takes no scheme, and its booking date is a String.
     */
    public GLBalanceInfo fetchGLBalance(String branchCode,String bookingDate) throws RemoteException;

    public ConCheckErrLog[] getAcctConsStatus(String acctType, String scheme, Date bookingDate, String branchCode) throws RemoteException;

    /**
     * Has the same parameter list and result type as getAcctConsStatus.
     */
    public ConCheckErrLog[] fetchGLConStatus(String acctType, String scheme, Date bookingDate, String branchCode) throws RemoteException;

    public GLTallyInfo fetchGLTally(String acctType, String scheme, Date bookingDate) throws RemoteException;

    public GLAccountBalance doInterOfficeInterestCalc(GLAccountBalance currentBalanceObj) throws RemoteException;

    public void releaseTokens(String scheme, String branchCode,String user, String pswd)throws RemoteException;

    public String serviceChargesForCommitment(HalfYearEndInfo halfYearBeginInfo) throws RemoteException;

    public void logoutUser(User user)throws RemoteException;

    public void updateUserStatus(User user)throws RemoteException;

    /**
     * Takes an untyped Object[], so the signature does not fix the count, order or types of the
     * values; applyMinBalCharges offers typed parameters instead.
     */
    public void callProcedureMinBalCharges(Object[] inputValues)throws RemoteException;

    public void logoutSuperDBA(User user)throws RemoteException;

    public void callPreDayEndChecks(String scheme , String branchCode ,
                             Date forceEndDate,String tranId)
            throws RemoteException;

    public Date fetchNextWorkingDate(String scheme , String branchCode )throws RemoteException;

    /**
     * Takes branchCode before scheme.
     */
    public void markForcedHoliday(String branchCode ,
                                String scheme ,
                                java.sql.Date sysDate)throws RemoteException;

    public  DayBeginInfo getBranchInfoForDayBegin(DayBeginInfo dayBeginInfo)throws RemoteException;

    public String getCalendarSpecialStatus(String schemeCode, String branchCode)throws RemoteException ;

    /**
     * The three trailing booleans are positional flags for sorting by date, dropping inactive
     * branches and dropping non-special ones. Because they share one type, a swapped flag compiles
     * without error.
     */
    public BranchParam[] fetchBranchParams(String scheme, Date fromDate,
                                            boolean sortByDate,
                                            boolean filterInactive,
                                            boolean filterNonSpecial)
                throws RemoteException;

    public void  updateCoreDayBegin(String scheme,String branchCode)throws RemoteException;


    public DayBeginInfo doCoreDayBegin(DayBeginInfo dayBeginInfo) throws RemoteException;

    /**
     * Has no return value, so, unlike isHoliday, it cannot answer through a boolean; a caller
     * learns its outcome only from whether it throws.
     */
    public void isProfitLossTransfered(String scheme, String branchCode, Date beginingBookingDate)throws RemoteException;

    /**
     * Takes the date twice, once as the String tpInvDate and once as the Date tpDate.
     * callCoreDaybeginProcAsOn takes the same pair in a different order and returns nothing.
     */
    public DayBeginInfo callCoreDayBeginProc(String scheme,String tpInvDate,String branchCode,Date tpDate,DayBeginInfo info)throws RemoteException;


    /**
     * The only method here that also declares the checked DMException, so callers must handle it
     * along with RemoteException.
     */
    public void callProcForUpdateDairy(String scheme, String branchCode, long custISN, Date currDate)throws DMException,RemoteException;

    public void updateAtmOfflineStatus(String branchCode,String scheme)throws RemoteException;

    public int fetchBranchCount(String branchCode) throws RemoteException;

    public void callCoreDaybeginProcAsOn(String pvcTPScheme,
                                         String pvcTPBranchCode,
                                         Date pvcTPDate,
                                         String pvcTPInvDate)
            throws RemoteException ;


    public SPInfo applyMinBalCharges(String schemeCode, String branchCode,
                                     String currencyCode, String userId,
                                     Date applicationDate,
                                     String acctType, String acctNo)
            throws RemoteException ;

}
