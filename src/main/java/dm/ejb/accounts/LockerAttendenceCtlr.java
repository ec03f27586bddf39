/*
 * Declares the remote operations a client can call on the bean behind this reference, reached
 * through LockerAttendenceCtlrHome.create(): lookups that return Hashtable, RowSet, ArrayList,
 * String or double, and create, update and delete calls that return int or boolean. Every call
 * crosses RMI, and remote semantics copy the arguments and results. The bean therefore works on a
 * snapshot of each Hashtable, DHash or BranchRecon passed in, and anything it changes reaches the
 * caller only through the return value. Many names come as overloads, and Java picks among them at
 * compile time from the argument types. Every method except updateBranchReconDetails and
 * deleteBranchReconDetails also declares Exception, so callers must catch Exception whatever
 * narrower types are listed.
 */
package dm.ejb.accounts;

import dm.ejb.utils.DHash;
import dm.persist.trans.BranchRecon;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

public interface LockerAttendenceCtlr extends EJBObject 
{
	
	/**
	 * getLckSystmParameterDetails has three forms: no arguments, (brCode, paramType), and a
	 * (brCode, fldName, boolean) form further down. That last form omits SQLException from its
	 * throws clause, which changes nothing for callers because Exception is still declared.
	 */
	public Hashtable getLckSystmParameterDetails() throws RemoteException,SQLException,Exception ;
	
	public Hashtable getLckSystmParameterDetails(String brCode,String paramType) throws RemoteException,SQLException,Exception ;
	
	/**
	 * The hire number is a long here and in the five-argument form further down. The
	 * joint-operator lookups take an int instead. A long such as 2147483648L, narrowed with a cast
	 * to reach them, becomes -2147483648.
	 */
	public Hashtable getLckHireRegisterDetails(String brCode,long hireNum) throws RemoteException,SQLException,Exception ;
	
	public Hashtable getLckHireRegisterDetails(String brCode,String custNum,String lckType,long hireNum) throws RemoteException,SQLException,Exception ;
	
	public Hashtable getLckJointOperatorDetails(String brCode,int hireNum) throws RemoteException,SQLException,Exception ;
	
	public Hashtable getLckJointOperatorDetails(String brCode,String custNum,String lckType,int hireNum) throws RemoteException,SQLException,Exception ;
	
	
	/**
	 * The argument is a java.util.Hashtable, which throws NullPointerException on a null key or
	 * value. A caller building these details must leave absent fields out rather than store null.
	 * The same holds for every Hashtable parameter in this interface.
	 */
	public int createLckAtndncRgstr(Hashtable lckAtndRgstrDtl) throws RemoteException,SQLException,Exception ;
	
	
	/**
	 * No data passes in either direction, so the caller learns of a failure only through the
	 * declared exceptions.
	 */
	public void commitRS() throws RemoteException,SQLException,Exception ;
	
	
	public Hashtable getLckAtndncRgstrDetails(int atendSeqNum,String brCode) throws RemoteException,SQLException,Exception ;
	
	public Hashtable getLckAtndncRgstrDetails(String custNum,String lckType,int atendSeqNum,String brCode) throws RemoteException,SQLException,Exception ;
	
	/**
	 * atendSeqNum and atendNum are int, while lckNum in the seven-argument form is a String, so a
	 * numeric locker number must be converted first, e.g. String.valueOf(17) gives "17".
	 */
	public int upadteLckAtndncRgstr(String signture,String brCode,int atendSeqNum) throws RemoteException,SQLException,Exception ;
	
	public int upadteLckAtndncRgstr(String signture,String custNum,String lckType,String lckNum,int atendNum,String brCode,String authReqd) throws RemoteException,SQLException,Exception ;
	
	
	public Hashtable getLockerRateData(String brCode,int sizeUnit) throws SQLException, Exception,RemoteException;
	
	/**
	 * effectiveDate is a String, not a Date, so the compiler does not check its format; only the
	 * bean does.
	 */
	public Hashtable getLockerRateData(String lockerType,String currencyCode,String effectiveDate,int sizeUnit, String brCode) throws SQLException, Exception,RemoteException;

	/**
	 * Both checkRentDetails forms share the first seven parameters and differ only at the end: a
	 * String brCode here, or (String customParam, Integer paramValue) in the next. paramValue is
	 * boxed, so a caller may pass null, and an int argument is autoboxed, e.g. 5 becomes
	 * Integer.valueOf(5).
	 */
	public Hashtable checkRentDetails(Date fromDate,Date toDate,int sizeUnit,String rentalType,double baseRate,double display12,double display13,String brCode) throws SQLException, Exception,RemoteException;
	
	public Hashtable checkRentDetails(Date fromDate,Date toDate,int sizeUnit,String rentalType,double baseRate,double display12,double display13,String customParam,Integer paramValue) throws SQLException, Exception,RemoteException;
	
	
	/**
	 * lockerNo is an int in both updateLckHireRegister forms, while the rent-transaction methods
	 * take locker numbers as long.
	 */
	public int updateLckHireRegister(String lockerType,int lockerNo,int status,Date lastChangeDate) throws RemoteException,SQLException,Exception ;
	
	public int updateLckHireRegister(String lockerType,String currencyCode,String customerNo,int status,int lockerNo,Date lastChangeDate) throws RemoteException,SQLException,Exception ;
	
	public int createLockerRentHistory(Hashtable rentHistoryDetails) throws RemoteException,SQLException,Exception ;
	
	public int createLockerRentTxns(Hashtable rentTxnDetails) throws RemoteException,SQLException,Exception ;
	
	public Hashtable getDenomRqrdInfo() throws RemoteException,SQLException,Exception ;
	
	public Hashtable getDenomRqrdInfo(String field, String code) throws RemoteException,SQLException,Exception ;
	
	public int createCashTxnBatchHdr(Hashtable batchHeaderDetails) throws RemoteException,SQLException,Exception ; 
	
	public int createCashTxnBatchLine(Hashtable batchLineDetails)throws RemoteException,SQLException,Exception ; 
	
	public int updateUserDenom(Hashtable userDenom)throws RemoteException,SQLException,Exception ; 
	
	public Hashtable getUserInfo(String userId) throws RemoteException,SQLException,Exception ;
	
	public Hashtable getUserInfo(String userId,String field,String value) throws RemoteException,SQLException,Exception ;
		
	public Hashtable getLockerRentTxnDetails(String currencyCode,long lockHirregLckrNo,long txnSeqNum) throws RemoteException,SQLException,Exception ;
	
	public Hashtable getLockerRentTxnDetails(String customerNo,String CurrencyCode,String txnLckrType,long lockerNo,long txnSeqNum) throws RemoteException,SQLException,Exception ;
	
	public int updateTransferHeader(String fromBrCode, int batchNo,String tellerNo) throws RemoteException,SQLException,Exception ;
	
	public int updateTransferHeader(String fromCustomerType,String fromCustomerNo,String tellerNo,int batchNo,String fromCurrencyCode) throws RemoteException,SQLException,Exception ;
	
	public int updateTransferDetail(String fromBrCode, int batchNo,String tellerNo)throws RemoteException,SQLException,Exception ; 
	
	public int updateTransferDetail(String fromCustomerType,String fromCustomerNo,String tellerNo,int batchNo,String fromCurrencyCode)throws RemoteException,SQLException,Exception ; 
	
	
	/**
	 * Both forms take a java.util.Date; the fully qualified java.util.Date in the second form is
	 * the same type as the imported Date.
	 */
	public int deleteRejectedTxn(String tellerNo, long tellerSeqNo, Date lastChangeDate, int status)throws RemoteException,SQLException,Exception ;
        
	public int deleteRejectedTxn(String customerType,String customerNo,String currencyCode,long custAccSeqNo,java.util.Date StartDate ,int seq)throws RemoteException,SQLException,Exception ;
						      
	/**
	 * Amounts such as ttlAmtWithTax and tax are binary double values. For example 0.1 + 0.2
	 * evaluates to 0.30000000000000004, so comparisons of totals need rounding or a tolerance.
	 */
	public int updateAccountMasterXfrbyChq(String alphaCode,String codeValue,String emailAddr,double ttlAmtWithTax)throws RemoteException,SQLException,Exception ;
	
	public int updateAccountMasterXfrbyChq(String customerType,String customerNo,String currencyCode,String fieldType,String glAccType,double tax)throws RemoteException,SQLException,Exception ;
	
	public int updateCashTxnBatchHdr(String brCode, long batchNumber ,String tellerNo )throws RemoteException,SQLException,Exception ;	
	
	public int updateCashTxnBatchHdr(String tellerNo,String custId,String orCode,long batchNo,String status)throws RemoteException,SQLException,Exception ;
	
	public int updateCashTxnBatchLine(String tellerNo ,long batchNumber, String fromBrCode )throws RemoteException,SQLException,Exception ;
	
	public int updateCashTxnBatchLine(String tellerNo,String custId,String orCode,long batchNo,String status)throws RemoteException,SQLException,Exception ;

	public int updateUsrDnm(double lckrRcvryAmt,int ttlSlotRent,String tellerNo,String stockCode)throws RemoteException,SQLException,Exception ;
	
	public int updateLockerRentTxn(String currencyCode,long lockHirregLckrNo,long txnSeqNum,Date newDate) throws RemoteException,SQLException,Exception ;
	
	public int updateLockerRentTxn(String customerType,String customerNo,String CurrencyCode,long lockHirregLckrNo,long txnSeqNum,Date newDate) throws RemoteException,SQLException,Exception ;
	
	public int upadteLckHireRgstr(int status,String lockerType,long lHregSlNo)throws RemoteException,SQLException,Exception ;
	
	public int upadteLckHireRgstr(String signture,String customerNo,int status,String lockerType,long lHregSlNo)throws RemoteException,SQLException,Exception ;
	
	/**
	 * A returned RowSet is sent back by value, so its implementation must be Serializable, and the
	 * caller receives a copy rather than a live link to the bean.
	 */
	public RowSet convertRSAcct(String customerType,String customerNo,String curencyCode)throws RemoteException,SQLException,Exception ;
	
	public RowSet convertRSAcct(String customerType,String customerNo,String curencyCode,String field,String calenderStartDate) throws RemoteException,SQLException,Exception ;
	
	public boolean checkIfDenomRqrd(double lckrRcvryAmt,double daySCCash)throws RemoteException,SQLException,Exception ;
			
	public double checkExcessAmt(double tranAmount,double voucherValue,double calculatedVatLug)throws RemoteException,SQLException,Exception ;
	
	public int createTransaction(Hashtable transactionDetail) throws RemoteException,SQLException,Exception ;
	
	public int updateLckrRntTxn(String customerType,String brCode,long lockHirregLckrNo,long txnSeqNum)throws RemoteException,SQLException,Exception ;
	
	public int updateLckrRntTxn(String customerType,String customerNo,String custAccNo,String currencyCode,long lockHirregLckrNo,long txnSeqNum)throws RemoteException,SQLException,Exception ;
	
	public int updateLckRntHstry(String customerType,String brCode,long lockHirregLckrNo,Date rgstrSlNum,int txnSeqNum)throws RemoteException,SQLException,Exception ;
	
	public int updateLckRntHstry(String customerType,String customerNo,String custAccNo,String currencyCode,long lockHirregLckrNo,Date rgstrSlNum,int txnSeqNum)throws RemoteException,SQLException,Exception ;
	
	public int getCashTxnBatchCount(String tellerNo,String custId,long batchNo)throws RemoteException,SQLException,Exception ;
	
	public int getTransferDetailsCount(String tellerNo,String custId,long batchNo)throws RemoteException,SQLException,Exception ;
	
	
	public boolean checkDepositeCurencyCode(String alphaCode,String codeValue,String emailAddr,String codeValueCode) throws RemoteException,SQLException,Exception ;
	
	public boolean checkReFundRqrd(double alllugAmt,double ttlAmtWithTax) throws RemoteException,SQLException,Exception ;
	
	public boolean checkRefund(double alllugAmt,double ttlAmtWithTax,double daySCCash)throws RemoteException,SQLException,Exception ;
	
	public int updateAcctMstr(String alphaCode,String codeValue,String emailAddr,double ttlAmtWithTax) throws RemoteException,SQLException,Exception ;
	
	public boolean checkMultiCurrency(String alphaCode,String codeValue) throws RemoteException,SQLException,Exception ;
	
	/**
	 * The ArrayList is raw, so callers must cast each element. Elements must also be Serializable
	 * to travel back across the remote call.
	 */
	public ArrayList getCashBatchTxnLineDetails(String alphaCode,String codeValue,long lSeq)throws RemoteException,SQLException,Exception ;
	
	public ArrayList getTransferDetails(String alphaCode,String codeValue,long lSeq)throws RemoteException,SQLException,Exception ;
	
	public String getCurrDescription(String alphaCode,String codeValue)throws RemoteException,Exception ;
	
	/**
	 * getExchRt, getExchRate and calculateCurrEqui return a primitive double, so null cannot
	 * signal a missing rate; such a case surfaces only as a value or an exception.
	 */
	public double getExchRt(String countryCode,String stateCode,java.util.Date rateDate,String cityCode ,String placeCode)throws RemoteException,Exception ;
	
	public double getExchRate(String localCurrCode,String foreignCurrCode,Date effFrom,String optionQuery,String CurrencyCode ,String chgType)throws RemoteException,Exception ;
	
	public double calculateCurrEqui(String countryCode,String stateCode,String regionCode,double amount, double equivalent)throws RemoteException,Exception ;
	
	public Hashtable getLckHireRgstrDet(String lockerType,String lockerNo,String custNo, long lHregSlNo,Date hireDate)throws RemoteException,SQLException,Exception ;
	
	/**
	 * The two getLckHireRgstrDet forms differ in their parameter types. The second ends with a
	 * boolean status and takes custAccNo where the first takes lockerNo as a String.
	 */
	public Hashtable getLckHireRgstrDet(String customerType,String customerNo,String custAccNo,long lHregSlNo,Date lastDate , boolean status)throws RemoteException,SQLException,Exception ;
	
	public RowSet getLockerRentTxnDtls(String customerType,String customerNo,String custAccNo,long lockerNo, long txnSeqNum)
	throws RemoteException,SQLException,Exception ;
	
	public Hashtable authLockerRent(DHash lockerRentDetails)
	throws RemoteException,Exception ; 

	/**
	 * Because record is copied to the bean, the caller must use the returned DHash rather than
	 * expect record itself to change. The same applies to the withPenalInt form below.
	 */
	public DHash addLockRentRecTrans(DHash record)
	throws RemoteException,Exception ; 
	
	public DHash addLockRentRecTrans(DHash record,boolean withPenalInt)
	throws RemoteException,Exception ; 
	
	public Hashtable getLckSystmParameterDetails(String brCode,String fldName, boolean flag)
	throws RemoteException,Exception;
	
	public Hashtable getLckHireRegisterDetails(String brCode,String custAccNo,String lockerType,long hireNo,String customerNumber) 
	throws RemoteException,SQLException,Exception;
	
	/**
	 * csd is a java.util.Date and size is an int; the result is a single primitive double.
	 */
	public double getLockerRatesMaster(String brCode,String lockerType,int size,Date csd,String main)
	throws RemoteException,SQLException,Exception;
	
	/**
	 * custAccNo is a long here, and all the outcome returns as one String.
	 */
	public String fetchTranferBranch(String brCode,String acctType,long custAccNo, String tranType,String tranDesc,String tranSubType,String remarks)
	throws RemoteException,Exception;
	
	/**
	 * Only RemoteException is declared, so any other failure reaching the caller is unchecked or
	 * reported by the container as a RemoteException. branchRecon must be Serializable to be
	 * copied across the call.
	 */
	public void updateBranchReconDetails(BranchRecon branchRecon)
	throws RemoteException;

	/**
	 * txnDate is a java.sql.Date, unlike the java.util.Date used elsewhere here; convert a
	 * java.util.Date d with new java.sql.Date(d.getTime()).
	 */
	public void deleteBranchReconDetails(String brCode, String acctType, long acctNo, java.sql.Date txnDate)
	throws RemoteException;
	
}
