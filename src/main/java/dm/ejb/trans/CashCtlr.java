/*
 * Declares the remote operations a client invokes on the CashCtlr bean after obtaining it from
 * CashCtlrHome.create(). Each call goes through the container's EJBObject stub, so arguments and
 * results must be serializable under RMI rules. Every method declares both RemoteException and the
 * general Exception, so a caller must catch or rethrow Exception itself, and narrower catch
 * clauses alone will not compile. Many operations come in overloads whose longer form appends one
 * or two trailing parameters. Dates are java.sql.Date except in a few places where a transaction
 * date is passed as a String.
 */
package dm.ejb.trans;

import dm.ejb.utils.DHash;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

public interface CashCtlr extends EJBObject{
/**
 * RowSet results here and in the other RowSet-returning methods are marshalled back to the client,
 * so the bean must return a serializable RowSet implementation or the call fails in transit.
 */
public RowSet getCashRemittanceAuthInfo(String branchCode,String userId,long batchNo,Date batchDate)throws java.rmi.RemoteException,Exception;
public RowSet getTransDetails1(DHash criteria)throws Exception,RemoteException;
public String getCurrencyDescription(String branchCode,String currencyCode)throws Exception,RemoteException;
/**
 * Overloaded by the next declaration, which takes a DHash in place of the last three Strings; the
 * compiler picks between them by argument count, five versus three.
 */
public Hashtable getInstrumentInfo(String branchCode,String instrumentType,String accountNo,String instrumentNo,String currencyCode)throws Exception,java.rmi.RemoteException;
public Hashtable getInstrumentInfo(String branchCode,String instrumentType,DHash instrDetails)throws Exception,java.rmi.RemoteException;
/**
 * Declared without public, like three others in this interface; interface methods are implicitly
 * public, so their access is the same as the rest.
 */
boolean checkGeneralLedger(String branchCode,String generalLedgerNo,long generalLedgerVoucherNo)throws java.rmi.RemoteException,Exception;
/**
 * One of several operations, with the two authorisation methods ending in New and
 * insertUpdateAnyQuery, that take a pair of Vectors named key and data. The signature fixes
 * neither the element types nor their order, so callers must match what the bean reads.
 */
public Hashtable CashDepRemittanceAuthorisation(Vector key,Vector data)throws Exception,java.rmi.RemoteException;
public Vector getAuthTransInfo(String branchCode,String userId,String transType,String txnType,String authType,Date valueDate)throws Exception,java.rmi.RemoteException;
public ArrayList getCashRemitCurrencies(String branchCode)throws Exception,java.rmi.RemoteException;
/**
 * First of three getBatchDetails overloads. This one takes two Strings, with batchNo as a String,
 * and returns a Vector. The other two take (int, String, String) and (String, String, int) and
 * return Hashtables, so moving the numeric argument to the other end silently selects a different
 * method.
 */
Vector getBatchDetails(String branchCode,String batchNo)throws Exception,java.rmi.RemoteException;
ArrayList getDenomDetails(String branchCode,String currencyCode,String instrType,int noOfChqs,Date issueDate)throws Exception,java.rmi.RemoteException;
public void doAcceptCashXfr(ArrayList acceptdetails)throws java.rmi.RemoteException,Exception;
public boolean updateUserTotalDenom(String branchCode,String userId,double cashAmt,String currencyCode)throws Exception,java.rmi.RemoteException;
public Vector checkDisburseTransNo(String branchCode,String remitRef)throws Exception,java.rmi.RemoteException;
/**
 * Overloaded by a later form that appends a DHash; both return a long.
 */
public long addMultiCashRemitTrans(ArrayList remitList,ArrayList instrList)throws java.rmi.RemoteException,Exception;
/**
 * ArithmeticException is unchecked and a subclass of Exception, so listing it adds nothing callers
 * must handle beyond the Exception they already have to catch.
 */
public boolean checkDepositExcAmt(double amt,double depAmt,double dueAmt)throws Exception,ArithmeticException,java.rmi.RemoteException;
public RowSet getAuthBatchNoInfo(String branchCode,String userId,String authType,String instrType,String tokenType,Date valueDate)throws Exception,java.rmi.RemoteException;
public Hashtable getBatchDetails(int batchNo,String instrType,String remitType)throws Exception,java.rmi.RemoteException;
public Hashtable getBatchDetails(String branchCode,String userId,int txnNo)throws Exception,java.rmi.RemoteException;
public String getUserName(String branchCode,String userId,String procCode)throws Exception,java.rmi.RemoteException;
public double getUserTotalDenom(String branchCode,String userId)throws Exception,java.rmi.RemoteException;
public void doCashIn(ArrayList cashindetails)throws java.rmi.RemoteException,Exception;
/**
 * The longer overload appends an int and a customer-name String. tellerCode and toTellerCode are
 * adjacent Strings, so swapping them compiles unnoticed.
 */
public String getTellerLimits(String branchCode,String tellerCode,String toTellerCode,String currencyCode,String transactionType,double amount)throws Exception,java.rmi.RemoteException;
public String getTellerLimits(String branchCode,String tellerCode,String toTellerCode,String currencyCode,String transactionType,double amount,int val,String custName)throws Exception,java.rmi.RemoteException;
/**
 * Takes thirty positional parameters, including adjacent same-typed pairs such as address1 and
 * address2, and excessAmount and totalAmt. A transposed argument still compiles, so it shows up
 * only at run time. The following overload is identical except for a trailing ArrayList instrList.
 */
public DHash addNewTokenIssueTransaction(String branchCode,String userId,String status,String instrumentNo,String address1,String address2,
        long tokenNo,long accountNo,double amount,String payeeName,String remarks,String instrType,double excessAmount,double totalAmt,
       Date instrDate,String currencyCode,long txnNo,Date valueDate,String batchNo,String loginPrintReq,
       String remitType,double instrAmt,int noOfBatchTokens,String cashType,long vchrNo,
       String vchrPrn,String srlNo,String fastTrackRemitInfo,String drawer,String folio)throws Exception,java.rmi.RemoteException;
public DHash addNewTokenIssueTransaction(String branchCode,String userId,String status,String instrumentNo,String address1,String address2,
        long tokenNo,long accountNo,double amount,String payeeName,String remarks,String instrType,double excessAmount,double totalAmt,
       Date instrDate,String currencyCode,long txnNo,Date valueDate,String batchNo,String loginPrintReq,
       String remitType,double instrAmt,int noOfBatchTokens,String cashType,long vchrNo,
       String vchrPrn,String srlNo,String fastTrackRemitInfo,String drawer,String folio,ArrayList instrList)throws Exception,java.rmi.RemoteException;
public double getExcessAmount(double amount1,double amount2)throws Exception,java.rmi.RemoteException;
/**
 * Thirty-six parameters mix scalars, three ArrayLists and four Hashtables. amt and amount, and
 * excsAmount and excAmount, are all doubles, so their order must be matched exactly. vchrNo is a
 * String here, whereas addNewTokenIssueTransaction takes it as a long. The following overload only
 * appends an ArrayList extraList.
 */
public DHash addModNewPayTrans(String branchCode,String userId,String batchNo,String trsfrUsr,String payTrans,long txnNo,double amt,
        String prtInt,ArrayList denomList,ArrayList instrList,ArrayList chargeList,Hashtable accountMap,Hashtable memoMap,Hashtable transMap,Hashtable remitMap,
       String currencyCode,double amount,double newTotalDenom,double instrAmt,double excsAmount,double excAmount,String vchrNo,Date valueDate,String majorCode,
       long minorCode,Date instrDate,String vchrType,String remarks,String instrNo,String instrType,int prdCode,String transQry,DHash dhash,String vchrPrint,String acctPrint,String cancelTrans)throws java.rmi.RemoteException,Exception;
public DHash addModNewPayTrans(String branchCode,String userId,String batchNo,String trsfrUsr,String payTrans,long txnNo,double amt,
        String prtInt,ArrayList denomList,ArrayList instrList,ArrayList chargeList,Hashtable accountMap,Hashtable memoMap,Hashtable transMap,Hashtable remitMap,
       String currencyCode,double amount,double newTotalDenom,double instrAmt,double excsAmount,double excAmount,String vchrNo,Date valueDate,String majorCode,
       long minorCode,Date instrDate,String vchrType,String remarks,String instrNo,String instrType,int prdCode,String transQry,DHash dhash,String vchrPrint,String acctPrint,String cancelTrans,ArrayList extraList)throws java.rmi.RemoteException,Exception;
public boolean valSameCashInUser(String branchCode,String userId)throws Exception,java.rmi.RemoteException;
/**
 * The last six parameters, from denomCode through denom, are consecutive Strings, so the compiler
 * cannot catch them being passed out of order.
 */
public boolean addInDenomTrans(String branchCode,String userId,long txnNo,Date txnDate,double denomAmt,String denomCode,String currencyCode,String srlNo,String remitType,String remitId,String denom)throws Exception,java.rmi.RemoteException;
public String checkWithdrawalslipChqbookIssued(String branchCode,String folNo,int cifNo)throws java.rmi.RemoteException,Exception;
/**
 * A later overload appends currencyCode; both return a Vector.
 */
public Vector getAuthBatchInfo(String branchCode,String userId,String authType,String instrType,long batchNo)throws java.rmi.RemoteException,Exception;
public Hashtable getAuthTokenNo(String branchCode,String userId,long tokenNo,Date tokenDate)throws Exception,java.rmi.RemoteException;
public ArrayList checkTxnDetlsForAuth(DHash dh)throws Exception,java.rmi.RemoteException;
public ArrayList doCashPaymentAuthorisationNew(Vector key,Vector data,DHash dhash)throws Exception,java.rmi.RemoteException;
public ArrayList doCashDepositAuthorisationNew(Vector key,Vector data,DHash dhash)throws Exception,java.rmi.RemoteException;
public Hashtable getTokenNoNew(String branchCode,String userId,long productCode)throws java.rmi.RemoteException,Exception;
public ArrayList checkTokenValidStatus(String branchCode,String userId,long tokenNo,String tokenType,Date tokenDate,String currencyCode,String custName,String instrNo,long txnNo)throws Exception,java.rmi.RemoteException;
public long addNewCashPayTokenDisburseTrans(DHash txnDetails,DHash instrDetails)throws Exception,java.rmi.RemoteException;
public String checkPayTotalAmount(double amt1,double amt2)throws Exception,java.rmi.RemoteException;
/**
 * Returns void and takes only doubles, so the only result a caller can observe is a thrown
 * exception. checkInstrumentAmount behaves the same way, unlike checkPayTotalAmount and
 * checkDepositTotalAmount, which return a String.
 */
public void checkPayExcessAmount(double amt1,double amt2,double amt3)throws Exception,java.rmi.RemoteException;
public long addCashRemitNewTrans(String branchCode,String gamtNo,String remitType,String proposer,ArrayList memoList,ArrayList denomList,ArrayList chargeList,ArrayList typeList,ArrayList amtList,Hashtable hashType,Hashtable instrHash,Hashtable remitHash,Hashtable dataHash,double amount,double excessAmount,Date valueDate,String currencyCode,String remarks,double totalAmt,String userId)throws Exception,java.rmi.RemoteException;
public String checkDepositTotalAmount(double amount1,double amount2)throws Exception,java.rmi.RemoteException;
public void checkInstrumentAmount(double amount1,double amount2)throws Exception,java.rmi.RemoteException;
/**
 * SQLException is also declared, but the declared Exception already covers it for callers.
 */
public Hashtable getVaultUser(String branchCode,String userId)throws SQLException,java.rmi.RemoteException,Exception;
public RowSet extractUserDenoms(DHash dhash)throws Exception,java.rmi.RemoteException;
public DHash getPanNo(String branchCode,String transNo)throws java.rmi.RemoteException,Exception;
public boolean insertUpdateAnyQuery(Vector key,Vector data,int lstCount,String voucherType)throws Exception,java.rmi.RemoteException;
public DHash addCashDepositNewTransNew(DHash txnDetails,DHash instrDetails,DHash authDetails,long txnNo,long glTxnNo)throws Exception,java.rmi.RemoteException;
public DHash getCashPayModifyInfo(DHash hash)throws java.rmi.RemoteException,Exception;
public Hashtable getMemoInfo(long transNo)throws Exception,java.rmi.RemoteException;
public DHash addMultiCashModifyTxns(DHash bankCodeTxnNoDate,DHash glTxnNoDate,DHash txnDetls,DHash memoDetls)throws Exception,java.rmi.RemoteException;
public DHash addMultiCashDepositTxns(DHash txnDetails,DHash memoDetails,DHash amtDetails,DHash cashAmtDetails)throws Exception,java.rmi.RemoteException;
public void modifiyCashPaymentTrans(DHash txnDetails,DHash denomDetails,DHash instrDetails,ArrayList glDetails)throws java.rmi.RemoteException,Exception;
public RowSet getSelectedInstrCharges(String branchCode,String currencyCode,long creditACCNo,long batchNo)throws java.rmi.RemoteException,Exception;
public void modifyCashRemittance(ArrayList arrlsFinal,ArrayList arrlsDenom)throws java.rmi.RemoteException,Exception;
public ArrayList getCashRemitInstruments(String branchCode)throws Exception,java.rmi.RemoteException;
boolean valExcessAmount(double amt1,double amt2)throws Exception,java.rmi.RemoteException;
public RowSet getChargeCodes(String branchCode,String userId,String txnCode)throws java.rmi.RemoteException,Exception;
public RowSet getCancelChargeCodes(String branchCode,String user,String txnCode)throws java.rmi.RemoteException,Exception;
/**
 * The two valChequeDetails overloads share their first ten parameters. The eleven-argument form
 * ends with chqNo, and the twelve-argument form ends with remarks and branchCode, all Strings.
 */
public Hashtable valChequeDetails(long creditACCId,String debitAccType,long debitrACCNo,java.sql.Date txnDate,java.sql.Date creditAmount,String instrCode,String reciNo,String creditACCType,String prdCode,String ChqSeries,String chqNo)throws Exception,java.rmi.RemoteException;
public Hashtable valChequeDetails(long creditACCId,String debitAccType,long debitrACCNo,java.sql.Date txnDate,java.sql.Date creditAmount,String instrCode,String reciNo,String creditACCType,String prdCode,String ChqSeries,String remarks,String branchCode)throws Exception,java.rmi.RemoteException;
/**
 * Each longer overload here and in checkAmountValidation appends one String, tran or userRole. In
 * checkAmountValidation, chequeAmount is a long while amount1 and trfrAmt are doubles.
 */
public ArrayList checkAccountValidation(String client,String ACType,String ACNo,String accNo,String accStat,long jrnl)throws Exception,java.rmi.RemoteException;
public ArrayList checkAccountValidation(String client,String ACType,String ACNo,String accNo,String accStat,long jrnl,String tran)throws Exception,java.rmi.RemoteException;
public ArrayList checkAmountValidation(String userId,String txnType,String txnCode,String description,String branchCode,long chequeAmount,double amount1,String prodType,double trfrAmt)throws Exception,java.rmi.RemoteException;
public ArrayList checkAmountValidation(String userId,String txnType,String txnCode,String description,String branchCode,long chequeAmount,double amount1,String prodType,double trfrAmt,String userRole)throws Exception,java.rmi.RemoteException;
public boolean updateUserDenom(String branchCode,String userId,Hashtable modifyToDenom,Hashtable deleteDenom,Hashtable addDenom,String currencyCode)throws Exception,java.rmi.RemoteException;
/**
 * Shares the denomIn and denomOut Hashtables and the trailing remitType with deleteDenom. In this
 * method currencyCode comes before txnDate and txnNo, while deleteDenom places it after them.
 */
public boolean addNewCashTxnDenom(String branchCode,String userId,String currencyCode,Date txnDate,long txnNo,String process,Hashtable denomIn,Hashtable denomOut,String remitType)throws Exception,java.rmi.RemoteException;
public Hashtable atmCashWithdraw(HashMap terminalDetails)throws Exception,java.rmi.RemoteException;
/**
 * Unlike the HashMap overload, this one spells out nine arguments and takes txnDate as a String
 * rather than a java.sql.Date, so no date type checking applies. Both forms return a Hashtable.
 */
public Hashtable atmCashWithdraw(String terminalId,String cardNo,String accountNo,String branchCode,String currencyCode,double amount,String txnRef,String userId,String txnDate)throws Exception,java.rmi.RemoteException;
public RowSet getInstrumentInformation(String branchCode,String docNo,DHash instrDetails)throws Exception,java.rmi.RemoteException;
public Vector getAuthBatchInfo(String branchCode,String userId,String authType,String instrType,long batchNo,String currencyCode)throws java.rmi.RemoteException,Exception;
/**
 * Returns void, so any outcome can reach the caller only as an exception; validateUser, which
 * takes two immutable Strings, is the same.
 */
public void checkTotalDenomInEntry(String branchCode,String userId,long txnNo,String currencyCode,double amount)throws java.rmi.RemoteException,Exception;
public boolean checkCashTxnDenomData(String terminalId,String macId,String instrType,long needDetails,String extraField,Date denomAmount)throws java.rmi.RemoteException,Exception;
/**
 * Twenty positional parameters. txnDate is a String here, txnNo and batchNo are longs, and srlNo
 * and recordCount are ints.
 */
public void UploadTextFilePigMy(String branchCode,String userId,String agentCode,String accountType,String accountNo,String custName,double amount,long txnNo,int srlNo,String currencyCode,long batchNo,String fileName,String txnDate,int recordCount,String remitType,String status,String remarks,double totalAmount,String glHead,String vchrType)throws java.rmi.RemoteException,Exception;
public void InsertCashBatchHdr(String branchCode,String instrType,String cashIn,String glHead,String txnQuery,String bankCode,double amount,long batchNo,String vName)throws java.rmi.RemoteException,Exception;
public void doCashDeleteAction(DHash dhash)throws java.rmi.RemoteException,Exception;
public void validateUser(String branchCode,String userId)throws java.rmi.RemoteException,Exception;
public boolean deleteDenom(String branchCode,String userId,Date txnDate,long txnNo,String currencyCode,Hashtable denomIn,Hashtable denomOut,String remitType)throws java.rmi.RemoteException,Exception;
public long addMultiCashRemitTrans(ArrayList remitList,ArrayList instrList,DHash dhash)throws java.rmi.RemoteException,Exception;
/**
 * Has the same parameter list as getCancelChargeCodes, so only the method name chooses between
 * them.
 */
public RowSet getAllCancelChargeCodes(String branchCode,String user,String txnCode)throws java.rmi.RemoteException,Exception;
}
