package dm.ejb.si;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

/**
 *
 * Controller EJB interface for executing Standing Instructions
 *
 */
public interface SIExecuteCtlr extends EJBObject {
/**
 * Get Scheme RowSet
 */
 public javax.sql.RowSet getSchemeRs(String p_Bank, String p_Branch, String p_Module, String p_Scheme)
                        throws RemoteException,Exception;

/**
 * Get Account RowSet
 */
 public javax.sql.RowSet getAcctRs (Hashtable p_Account) throws RemoteException,Exception;

/**
 * Get User RowSet
 */
 public javax.sql.RowSet getUserRs (String p_Bank, String p_Branch ) throws RemoteException,Exception;

/**
 * Get Branch RowSet
 */
 public javax.sql.RowSet getBranchRs (String p_Bank, String p_Branch )throws RemoteException,Exception;

    /**
     * Get Current Business Date
     */
    public Date getCurrentDate(String p_Bank,String p_Branch)
                            throws RemoteException,Exception;

/**
 * Get All Detail Execute
 */
 public RowSet getAllDetailExecute(Date Businessdate, String Bank, String Branch)
                            throws RemoteException,Exception;

/**
 * Get All Serial Execute
 */
 public Vector getAllSerialExecute(long SINo)throws RemoteException,Exception;

/**
 * Get Sum Max Execute
 */
 public double getSumMaxExecute(long SINo, String debitBank,String debitBranch)
                            throws RemoteException,Exception;

/**
 * Get Header Execute
 */
 public RowSet getHeaderExecute(long SINo, String debitBank, String debitBranch)
                            throws RemoteException,Exception;

/**
 * Get Detail Execute
 */
 public RowSet getDetailExecute(long SINo, String debitBank, String debitBranch)
                            throws RemoteException,Exception;

/**
 * Get Next Date Execute
 */
 public Date getNextDateExecute(Date Startdate, int lastth , int nooffmonths)
                            throws RemoteException,Exception;

/**
 * Get Account Dr Execute
 */
 public RowSet getAccountDrExecute(long accountISN)throws RemoteException,Exception;

/**
 * Get Savi Fix Balance
 */
 public double getSaviFixBalance(long accountISN) throws RemoteException,Exception;

/**
 * Get Local Available Balance
 */
 public double getLocalAvailableBalance(double localAvailableBalance, double localAmountheld)
                            throws RemoteException,Exception;

/**
 * Get Locker Status
 */
 public String getLockerStatus(String lockerType, long lockerNo, String rentalDate, String expiryDate)
                            throws RemoteException,Exception;

/**
 * Get Locker Rented
 */
 public RowSet getLockerRented(String bank, String branch) throws RemoteException,Exception;

/**
 * Get Credit Sum
 */
 public double getCreditSum(double amount, double amountFixed) throws RemoteException,Exception;

/**
 * Get Total Variable Amount
 */
 public double getTotalVariableAmount(double localavailablebalance, double minbalvariable)
                            throws RemoteException,Exception;

/**
 * Get Total After Calc Variable Amount
 */
 public double getTotalAfterClacvariableAmount(double totalvariableamount, double Amount,double multiplesofAmt)
                            throws RemoteException,Exception;

/**
 * Update Account Master For Var After Calc
 */
 public boolean updateAccountMasterForVarAfterCalc(double debitAmount, long accountISN, Date businessdate)
                            throws RemoteException,Exception;

/**
 * Get Priority Amount
 */
 public  double getPriorityAmount(long Executionpriority,double totalvariableamount, double Amount)
                            throws RemoteException,Exception;

/**
 * Get Multi Execute
 */
 public boolean getMultiExecute(String bank, String branch)
                            throws RemoteException,Exception;

/**
 * Get Currency Execute
 */
 public String getCurrencyExecute(String bank, String branch)
                                throws RemoteException,Exception;

/**
 * Get Account Details Execute
 */
 public Hashtable getAccountDetailsExecute(String bank, String branch, String module,
                            String schemecode, String accountno) throws RemoteException,Exception;

/**
 * Get Locker Number Execute
 */
 public Hashtable getLockerNmbrExecute(String bank, int lockerno, String branch, String lockertype)
                            throws RemoteException,Exception;

/**
 * Get Staff Concession Execute
 */
 public String getStaffConcessionExecute(String bank, String branch, int custid, String accountisn)
                            throws RemoteException,Exception;

/**
 * Get No Of Year Execute
 */
 public int getNoOfYearsExecute(double amount, String bank, String branch,
                            String lockertype, int lockerno, String rentcode)
                                 throws RemoteException,Exception;

/**
 * Get Locker Rent Date
 */
 public Date getLockerRentDate(String bank, String branch, String lockertype, int lockerno)
                            throws RemoteException,Exception;

/**
 * Get Locker Rent
 */
 public double getLockerRent(String bank, String branch, String lockertype, String rentcode, int years)
                            throws RemoteException,Exception;

/**
 * Update Locker Hire Execute
 */
 public boolean updateLockerHireExecute(Date businessdate, String bank, String branch, String lockertype, int lockerno, Date endDate)
                            throws RemoteException,Exception;

/**
 * Insert Locker Rent History Execute
 */
 public boolean insertLockerRentHistoryExecute(double lockerrent, String bank,
                                Date currentDate, String branch, String lockertype,
                                Date businesseDate, String rentCode, String currencyCode,
                                String status, int lockerNo, int i, Date endDate
                                )throws RemoteException,Exception;

/**
 * Update SiDetail Execute Locker
 */
 public boolean updateSiDetailExecuteLocker(Hashtable h,Date Enddate, String bank, long SINo, long SerialNo,
                                            String branch, String branchCode)
                                throws RemoteException,Exception;
/**
 * Insert Locker Rent Txn
 */
 public boolean insertLockerRentTxn(Hashtable hsino, Hashtable hserialno, Hashtable ha,
                                    Hashtable h)throws RemoteException,Exception;

/**
 * Update Si Detail Execute
 */
 public boolean updateSiDetailExecute(Hashtable hashSIDetail,  Date businessDate, String drBank,
                                    long sINo, String type , String flag
                                    )throws RemoteException,Exception;

    /**
     * Update Account Master For Shadow Debit
     */
    public boolean updateAccountMasterForShadowDebit(double debitAmount, long accountISN)throws RemoteException,Exception;

    /**
     * Update Account Master For Shadow Credit
     */
    public boolean updateAccountMasterForShadowCredit(double creditAmount, long accountISN)throws RemoteException,Exception;

    /**
     * Insert Si Status Execute
     */
    public boolean insertSiStatusExecute(Hashtable hshSIHeader, Hashtable h_SIDetail, Hashtable h_accountDetails, Hashtable hshs)
                                         throws RemoteException,Exception;

/**
 * Generate Trans Second
 */
 public void generateTransSecond(Hashtable h_SIHeader,Hashtable h_SIDetail,Hashtable siacctmaster,String Operatorid)
                                 throws RemoteException,Exception ;

/**
 * Generate Trans First
 */
 public void generateTransFirst(Hashtable hashsiheader,Hashtable h_SIDetail, Hashtable h_accountmaster,String operatorId)
                                  throws RemoteException,Exception;

/**
 * Insert Transactions
 */
 public boolean insertTransactions(ArrayList arrLstDeposit, double executionAmount,String operatorID, Hashtable hshSIHeader)
                                  throws RemoteException,Exception;

/**
 * Update Account Master For Var After Calc
 */
 public boolean updateAccountMasterForVarAfterCalc1(double amount, long accountISN, Date businessdate)
                                 throws RemoteException,Exception ;


    /**
     * Generate Trans First For
     *
     */
    public void generateTransFirstFor(Hashtable h_SIHeader, Hashtable h_SIDetail, Hashtable h_accountmaster,String O_operatorid)
                                       throws RemoteException,Exception;

    /**
     * Generate Trans Second For
     *
     */
    public void generateTransSecondFor(Hashtable h_SIHeader,Hashtable h_SIDetail,Hashtable h_siacctmaster,String operatorID)
                                       throws RemoteException,Exception;

 /**
  * Generate Trans
  *
  */
 public void generateTrans(Hashtable h_SIHeader, Hashtable h_SIDetail,Hashtable siacctmaster, String O_operatorid)
                            	throws RemoteException,Exception;

/**
 * generateCreditIntChrg
 */
 public void generateCreditIntChrg(Hashtable hashsiheader,Hashtable h_SIDetail, Hashtable h_accountmaster,String operatorid)
                            	throws RemoteException,Exception;

/**
 * generateDebitIntChrg
 */
 public void generateDebitIntChrg(Hashtable h_SIHeader, Hashtable h_SIDetail, Hashtable h_aacountmaster, String operatorid)
                                	throws RemoteException,Exception;

/**
 * Authorisation update of transactions for the given SI header
 */
 public void authUpdateTrans(Hashtable p_sIHeader)throws RemoteException,Exception;

/**
 * do SI Execute
 */
 public void doSIExecute(ArrayList sIHeaderList)throws RemoteException,Exception;

/**
 * si execute
 */
 public void siexecute(ArrayList sIHeaderList) throws RemoteException,Exception;

 /**
  * Fetches the SIs for execution for a given execution date, dr bank and dr branch
  */
 public Vector getSIsForExecution(Date p_dt_ExecutionDate,String p_DrBank, String p_DrBranch)throws RemoteException,Exception;
}
