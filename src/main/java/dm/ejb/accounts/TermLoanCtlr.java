/*
 * Declares the remote business contract of the term loan controller bean. Clients obtain an
 * instance through TermLoanCtlrHome.create, and every call below is a remote call, which is why
 * each method declares RemoteException. Inputs travel as Hashtable, DHash, HashMap, ArrayList,
 * RowSet or the dm.persist info objects, and results come back as Hashtable, ArrayList, RowSet,
 * primitives, dates or those same objects. Arguments of a remote call are serialized, so a change
 * the bean makes to a passed table, list or info object does not reach the caller; results can
 * only come back through the return value or a thrown exception.
 */
package dm.ejb.accounts;

import dm.ejb.utils.DHash;
import dm.persist.accounts.ChangesTxn;
import dm.persist.loans.ApplicationInwardInfo;
import dm.persist.loans.BorrowerInfo;
import dm.persist.loans.CaseInwardDocInfo;
import dm.persist.loans.CoborrowerGuarantorDtlInfo;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;

import javax.ejb.EJBException;
import javax.ejb.EJBObject;
import javax.sql.RowSet;

/**
 * The <code>TermLoanCtlr</code> is the remote interface for Remote
 * Method Invocations. It declares the business methods of the
 * term loan controller.
 *  It extends <code>javax.ejb.EJBObject</code> class.
 *
 */
public interface TermLoanCtlr extends EJBObject
{
  /**
   * Declares Exception beside RemoteException and SQLException, so every caller must catch or
   * rethrow Exception itself; the narrower clauses only document what may arise.
   */
  public Hashtable getLoanModuleCode(String layoutCode)throws RemoteException, SQLException,Exception;
  /**
   * java.util.Hashtable throws NullPointerException on a null key or value, so callers building
   * any Hashtable argument in this interface must leave an entry out rather than store null in it.
   */
  public Hashtable getAcctLimitDetails(Hashtable hashAcc) throws RemoteException, SQLException,Exception;
  /**
   * Both tables share one static type, so swapping tleHash and dtlHash still compiles; only the
   * bean's handling of the contents would reveal the mistake.
   */
  public boolean updateChgInLimitDetails(Hashtable tleHash,Hashtable dtlHash,String layoutCode) throws RemoteException, SQLException,Exception;
  public Hashtable getAcctHearingDetails(Hashtable moduleData) throws RemoteException, SQLException,Exception;
  /**
   * Returns a raw ArrayList, so the compiler does not check element types; callers cast each
   * element, and a wrong cast fails only at run time with ClassCastException.
   */
  public ArrayList getSuitFiledInfo(Hashtable hash) throws RemoteException, SQLException,Exception;
  public boolean updateHearing(Hashtable HearingAcc,Hashtable HearingDet,String layoutCode) throws RemoteException, SQLException,Exception;
  /**
   * Returns nothing, so the bean can report a failed check on acctCode only by throwing one of the
   * declared exceptions; the other void chk methods below work the same way.
   */
  public void chkAcctForSuit(long acctCode) throws RemoteException, SQLException,Exception;
  public Hashtable getTLDLModCode(String layoutCode) throws RemoteException, SQLException,Exception;
  public ArrayList accountValidate(Hashtable hashAcc)  throws RemoteException, SQLException,Exception;
  public boolean addRecTLInspectionDetails(Hashtable inspdet,Hashtable accdet,String layoutcode)throws RemoteException, SQLException,Exception;
  public Hashtable getAcctDetailsforNPA (Hashtable hashAcc)  throws RemoteException, SQLException,Exception ;
  public void chkNPAInfo (Hashtable hash) throws RemoteException, SQLException,Exception;
  /**
   * The due amount and due date are passed as separate arguments beside the Hashtable, and a
   * single double comes back; being binary floating point, it should not be compared with other
   * amounts for exact equality.
   */
  public double getNPAAmount (Hashtable hash,double dueAmt,java.sql.Date dueDate)  throws RemoteException, SQLException,Exception;
  public ArrayList  getNPAClassifications(String layoutCode)  throws RemoteException, SQLException,Exception;
  /**
   * Overloaded by the next declaration; Java chooses between the two at compile time from the
   * number and static types of the arguments, so a three-argument call always binds here.
   */
  public boolean addNPADetails (Hashtable npa,Hashtable account,String layoutCode) throws RemoteException, SQLException,Exception;
  /**
   * Adds docRs to the previous form; even a null literal for docRs selects this overload, because
   * the argument count alone tells the two apart.
   */
  public boolean addNPADetails (Hashtable npa,Hashtable account,String layoutCode,RowSet docRs) throws RemoteException, SQLException,Exception;
  public Hashtable chkPAInfo (Hashtable hash)  throws RemoteException, SQLException,Exception;
  public void chkPADetails (Hashtable hash) throws RemoteException,Exception;
  /**
   * Same overload pattern as addNPADetails: this form has no RowSet, the next one adds docRs.
   */
  public boolean updatePADetails(Hashtable paDet,java.sql.Date pADate, double loanAmount) throws RemoteException,SQLException ,Exception;
  public boolean updatePADetails(Hashtable paDet,java.sql.Date pADate, double loanAmount,RowSet docRs) throws RemoteException,SQLException ,Exception;
  /**
   * All four arguments are Strings, so their order, scheme, product, layout then branch, is the
   * only thing that keeps them apart at the call site.
   */
  public String getLegalScheme(String schCode,String prodCode,String layoutCode,String strBranchCode) throws RemoteException,SQLException,Exception;
  public void chkAcctSuitNPAInfo(Hashtable hash) throws  RemoteException,SQLException,Exception;
  public boolean addSuitfiledDetails(Hashtable MainHash,Hashtable AccountHash,String layoutCode,String strBranchCode) throws RemoteException,SQLException,Exception;
  public ArrayList getSuitfiledDetails(Hashtable hash) throws RemoteException,SQLException,Exception;
  public boolean updateSuitDetails(Hashtable SuitFiledOrder,Hashtable SuitFiledDet,String layoutCode) throws RemoteException,SQLException,Exception;
  public Hashtable getAcctInfoforsubsidy(Hashtable hashAccOrder) throws RemoteException,SQLException,Exception;
  public Hashtable getSubsidyInfo(Hashtable hash) throws RemoteException,SQLException,Exception;
  public void chkSubsidyDetails(Hashtable SubsidyReleaseHash,java.sql.Date BackDt) throws RemoteException,Exception;
  public boolean updateSubsidyAmt(Hashtable InfoHash)throws RemoteException,SQLException,Exception;
  public ArrayList getDocumentCodes(Hashtable hash) throws RemoteException,SQLException,Exception;
  public ArrayList getAccountDocuments(Hashtable hashOrder) throws RemoteException,SQLException,Exception;
  public boolean updateDocumentDetails(Hashtable DateOrder,Hashtable mainDocHashtable) throws RemoteException,SQLException,Exception;
  public Hashtable  getAcctInfoForDisb(Hashtable hash) throws RemoteException,SQLException,Exception;
  /**
   * Returns nothing, and since the bean works on a serialized copy of the Hashtable, nothing it
   * stores there reaches the caller; the call either completes or throws.
   */
  public void getLoanDisbInfo(Hashtable hash)  throws RemoteException,SQLException,Exception;
  /**
   * Overloaded by the next line on parameter type, with a different return type: a Hashtable
   * yields a double, while a long account code yields a RowSet. An int argument widens to long and
   * selects the RowSet form.
   */
  public double getTermLoanData(Hashtable hash)throws RemoteException,Exception;
  public RowSet getTermLoanData(long acctCode)throws RemoteException,Exception;
  /**
   * Overloaded at the two-argument chkDisburseInfo further down, which takes a Hashtable and an
   * amount in place of a profile and a layout code.
   */
  public boolean chkDisburseInfo(Hashtable Profile,Hashtable hash,String layoutCode) throws RemoteException,SQLException,Exception;
  public boolean chkDenomRequired(String CurrCode,String BranCode) throws RemoteException , SQLException, Exception;
  /**
   * Returns an int rather than a boolean, so callers must handle whatever codes the bean returns
   * instead of a plain true or false.
   */
  public int chkRefundTotal(double dblRefAmount,double dblLoanAmount) throws RemoteException,Exception;
  /**
   * Three double amounts in fixed positions; swapping any two still compiles, so callers must keep
   * the order loan, paid, refund.
   */
  public boolean chkDenomTotal(double dblLoanAmount,double dblPaidAmount,double dblRefundAmount) throws RemoteException,Exception;
  public boolean chkMarginDetails(double dblCashAmount,double dblLoanAmount) throws RemoteException,Exception;
  public ArrayList getCreditAcct(Hashtable MainHash) throws RemoteException ,SQLException , Exception ;
  public boolean chkCreditAmount(Hashtable MainHash, double creditAmount) throws RemoteException  , Exception;
  /**
   * Seven positional arguments, four of them Hashtables and two ArrayLists; the returned Hashtable
   * is the only way for the bean to hand results back.
   */
  public Hashtable addTLVoucher(Hashtable profile,ArrayList voucherlist,ArrayList refundlist,Hashtable moduleHash,Hashtable refundInfo,Hashtable altAcctHash,String layoutCode) throws RemoteException,SQLException,Exception;
  public boolean modifyTempXfrTxn(ArrayList orderlist,String strTfrBatchNo,String xfrFor,Hashtable moduleData) throws RemoteException,SQLException,Exception;
  public boolean updateTempXfrTxn(Hashtable profile,String layoutCode) throws RemoteException,SQLException,Exception;
  /**
   * The transfer purpose is passed as the xfrFor String, also taken by modifyTempXfrTxn above.
   */
  public boolean addTempXfrTxn(Hashtable profile,Hashtable addTfrInfo,String xfrFor,String layoutCode) throws RemoteException,SQLException,Exception;
  public Hashtable getAcctModDisbDetails(Hashtable moduleData) throws RemoteException,SQLException,Exception;
  public double getTotalDisbAmt(Hashtable moduleData) throws RemoteException,SQLException,Exception;
  public ArrayList getDisbInfo(Hashtable moduleData) throws RemoteException,SQLException,Exception;
  public boolean chkDisburseDate(java.sql.Date disbDate, java.sql.Date actualDate) throws RemoteException,Exception;
  public boolean chkDisburseInfo(Hashtable disbData,double dblDisburseAmt) throws RemoteException,Exception;
  public boolean updateDisburseDetails(Hashtable disbData,Hashtable detData,Hashtable accHash,Hashtable refHashtable,String layoutCode) throws RemoteException,SQLException,Exception;
  public boolean updateDisburseInfo(Hashtable disbData,double disburseAmt,java.sql.Date disbDate,String layoutCode) throws RemoteException,SQLException,Exception;
  public boolean addDisburseInfo(Hashtable detData,double dblBalAmt,java.sql.Date advDate,String layoutCode) throws RemoteException,SQLException,Exception;
  /**
   * DHash comes from dm.ejb.utils; as an argument or result of a remote method it has to be
   * serializable, or marshalling the call fails.
   */
  public RowSet getAuditTrail(DHash auditOrder) throws RemoteException,SQLException,Exception;
  public boolean updateAuditTrail(DHash hash) throws RemoteException,SQLException,Exception;
  public boolean UpdateAccountMast(DHash hash) throws RemoteException,SQLException,Exception;
  public boolean DeleteAuditTrail(DHash hash) throws RemoteException,SQLException,Exception;
  public RowSet getNPADet(long acctCode,java.sql.Date tDate,boolean flag) throws RemoteException,SQLException,Exception;
  /**
   * Overloaded with the docRs form two lines down, as is deleteTLNpaDet with its own docRs form.
   */
  public boolean updateNPADet(java.sql.Date propsDate,long AcctCode,String UserID,boolean flag) throws RemoteException,SQLException,Exception;
  public boolean deleteTLNpaDet(long ACCT_CODE, String USER_ID, java.sql.Date asonOn,boolean flag) throws RemoteException,SQLException,Exception;
  public boolean updateNPADet(java.sql.Date propsDate,long AcctCode,String UserID,boolean flag,RowSet docRs) throws RemoteException,SQLException,Exception;
  public boolean deleteTLNpaDet(long ACCT_CODE, String USER_ID, java.sql.Date asonOn,boolean flag,RowSet docRs) throws RemoteException,SQLException,Exception;
  public Hashtable ValAmount(Hashtable Vhash) throws RemoteException,SQLException, Exception;
  public RowSet getVoucher(String bCode,String txnBatchNo,long acctCode)throws RemoteException,Exception;
  /**
   * Overloaded by getDisb further down: this form returns a RowSet, while the form that takes a
   * Date and a long returns an ArrayList, so the result type depends on which arguments the caller
   * passes.
   */
  public RowSet getDisb(String bCode,String MoudleTypeS,long AcctDetTab)throws RemoteException,Exception;
  public double calculateInstAmt(Hashtable hash) throws RemoteException, Exception;
  /**
   * Date here is java.sql.Date through the import, for both the parameter and the return value.
   */
  public Date CalNextdueDate(Date NextDate,long acctCode,String Module,int acctTerm) throws RemoteException, Exception;
  public Date CalNextdueDate1(Date NextDate, String moduleCode, String Frequency, int disbibuteAmt)throws RemoteException, Exception;
  public ArrayList getDisb(Date UpTo,long AcctCode)throws RemoteException,Exception;
  public void  generateTransFirstFor(Hashtable disbData,Hashtable accHash,Hashtable refundHash,String layoutCode)throws RemoteException,Exception;
  public Hashtable generateTrans(Hashtable hash,Hashtable hashAccDetail,Hashtable FirstRefundHash,String TypeBatch) throws RemoteException,Exception;
  public RowSet getAcctRs(Hashtable hashTab)throws RemoteException,Exception;
  public Hashtable getSchemeAcctDetails(Hashtable hashAcc) throws RemoteException,Exception;
  public void generateTransSecondFor(Hashtable hash,Hashtable hashAccDetail,Hashtable SecondRefHash,String layoutCode) throws RemoteException,Exception;
  /**
   * Unlike its neighbours, this takes the date as a String whose parameter is named Date; Java
   * keeps variable and type names apart, so it does not clash with the imported java.sql.Date, but
   * callers pass text, not a date object.
   */
  public Hashtable generateClosing(long AcctCode,Hashtable accInfo,String Date)throws RemoteException,Exception;
  /**
   * Four positional doubles followed by two Strings; the compiler cannot catch two amounts given
   * in the wrong order.
   */
  public boolean updateUserWiseTotalDenom(double OneRs,double TenRs,double TwentyRs,double HundredRs,String USERID,String BCODE) throws  SQLException, RemoteException, Exception;
  public void  updateLoansDisb(long AcctCode,java.sql.Date curDate,String USERID,double DisAmt) throws RemoteException,Exception;
  public boolean addVoucherHeader(Hashtable vhash,Hashtable hRefund,long voucherNum,long bNO,String sBranch,long Count)throws RemoteException,SQLException,Exception;
  public void  generateCashFirstFor(Hashtable disbHashTab,Hashtable accHash,Hashtable refHashtable,String layoutCode)throws RemoteException,Exception;
  public boolean updateUserDenom(ArrayList str,ArrayList orderNum,String strUserID,String bCode)throws RemoteException,SQLException,Exception;
  /**
   * Has exactly the same parameter list as addCashTxnRefund below, so the compiler cannot flag a
   * call made to the wrong one of the two.
   */
  public boolean addCashTxnDenom(Hashtable hash,ArrayList strNoteList,Hashtable hRefund,String strUserID,long voucherNum,String bCode)throws RemoteException,SQLException,Exception;
  public boolean addCashTxnRefund(Hashtable hash,ArrayList strNoteList,Hashtable hRefund,String strUserID,long voucherNum,String bCode)throws RemoteException,SQLException,Exception;
  public boolean addMarginDetails(Hashtable marginHashtable,Hashtable hash,String layoutCode)throws RemoteException,SQLException,Exception;
  public void  generateCreditIntChrgFor(Hashtable disbHashTab,Hashtable accHash,Hashtable refHashtable,String layoutCode)throws RemoteException,Exception;
  /**
   * The transfer operations return either a long or a DHash, depending on the method chosen.
   */
  public long doTransTLTransfer(ArrayList TxnSList) throws RemoteException,Exception;
  public long doTransTLRemit(ArrayList TxnSList,ArrayList arrInfoList)throws RemoteException,Exception;
  public DHash doTransTLDenRef(ArrayList TxnSList)throws RemoteException,Exception;
  public DHash doTransTLToken(ArrayList Txn)throws RemoteException,Exception;
  public void updateAccountMaster(java.sql.Date onDate,long AcctCode)throws RemoteException,Exception;
  public void authNPA(ArrayList npaDetailHash)throws RemoteException,Exception;
  /**
   * Same overload pattern as the NPA methods above: the second authNPA adds docRs.
   */
  public void authNPA(ArrayList npaDetailHash,RowSet docRs)throws RemoteException,Exception;
  public RowSet getSecInfo(String layoutCode,long acctCode)throws RemoteException,Exception;
  public void setSecurityData(ArrayList secArr,Hashtable hTab)throws RemoteException,Exception;
  public RowSet getSchPrdInfo(String schCode,String prodCode,String moduleCode,String BranchCode,String CurrencyCode)throws RemoteException,Exception;
  public double getSlabInfo(DHash hash)throws RemoteException,Exception;
  public RowSet getEMIDetails(Hashtable hTab)throws RemoteException,Exception;
  public RowSet getDisplayCol(DHash orderHash)throws RemoteException,Exception;
  public void addDisplayCol(DHash orderHash)throws RemoteException,Exception;
  public void addSchLink(ArrayList secArr,DHash orderHash)throws RemoteException,Exception;
  public void addMisLink(DHash orderHash)throws RemoteException,Exception;
  public DHash schVal(String layoutCode,String strSchCode,String strProdCode,String strBranch) throws RemoteException,Exception;
  public RowSet showSchSecLnk(String strScheme,String typCode)throws RemoteException,Exception;
  public RowSet getSchSec(String strTypSec,String strSchSec,String strUser)throws RemoteException,Exception;
  public void insertTypSec(ArrayList secArr,String secCode)throws RemoteException,Exception;
  public void insertVal(String secCode)throws RemoteException,Exception;
  public void deleteTypSecVal(DHash orderHash)throws RemoteException,Exception;
  public void insertSecTypLink(ArrayList secArr,String code)throws RemoteException,Exception;
  /**
   * Returns a DHash, so the values the bean produces come back in that object and not through the
   * String argument.
   */
  public DHash insertSTLnkVal(String code,boolean flag)throws RemoteException,Exception;
  public void deleteSecTypLink(DHash orderHash)throws RemoteException,Exception;
  public RowSet getSecurity(String strSchemeCode,String strSectinCode,String strSecTypCode,String strBran)throws RemoteException,Exception;
  public ArrayList getColumns(String strTab)throws RemoteException,Exception;
  public void insertAccSec(DHash orderHash,ArrayList secArr,ArrayList colHash)throws RemoteException,Exception;
  public ArrayList getSecColumns(DHash orderHash)throws RemoteException,Exception;
  /**
   * Overloads the four-String getSecurity above; passing a DHash selects this form.
   */
  public RowSet getSecurity(DHash orderHash)throws RemoteException,Exception;
  public void updateAccSec(DHash orderHash,ArrayList tt)throws RemoteException,Exception;
  public void insertAccCon(DHash orderHash,ArrayList tt)throws RemoteException,Exception;
  public ArrayList getConsBank(long acctNo)throws RemoteException,Exception;
  public double updateDP(DHash orderHash,DHash tHash,String layoutCode) throws RemoteException,Exception;
  public double getAdditionalRate(Hashtable order)throws RemoteException,Exception;
  public void updateDocSubDate(DHash hash)throws RemoteException,Exception;
  public RowSet getNPADetails(Hashtable order)throws RemoteException,Exception;
  public void updatePayByDate(long acctCode,java.sql.Date newSt, java.sql.Date newEnd)throws RemoteException,Exception;
  /**
   * Overloads getDisplayCol(DHash); this form takes a code and two int bounds.
   */
  public RowSet getDisplayCol(String Code,int from,int to)throws RemoteException,Exception;
  public void updateAccTerm(Hashtable Hash)throws RemoteException,Exception;
  public void validateEntry(String layoutCode, String tab,String column,String condition,String statusCol)throws RemoteException,Exception;
  /**
   * Takes a HashMap, which unlike the Hashtable arguments elsewhere permits null keys and values;
   * it is still serialized for the remote call.
   */
  public int addAsNWhenBatchCredit(HashMap msGHash)throws RemoteException,Exception;
  public boolean deleteTransferRec(DHash params)throws RemoteException,Exception;
  public double getOverDueAmount(Hashtable order)throws RemoteException,Exception;
  public ApplicationInwardInfo getCaseDetails(String strBranch,String strCase,String layoutCode)throws RemoteException,Exception;
  /**
   * OInfo is passed by value, so setting its fields after the call has no effect on what the bean
   * received, and the bean's changes to it are not returned.
   */
  public void insertApplicationInwardDetails(ApplicationInwardInfo OInfo)throws RemoteException,Exception;
  public BorrowerInfo getBorrowerDtl(String strBra,String strCase,String layoutCode)throws RemoteException,Exception;
  public void insertBorrowerCompanyDetails(BorrowerInfo oInfo)throws RemoteException,Exception;
  public void insertBorrowerShareDetails(BorrowerInfo oInfo)throws RemoteException,Exception;
  public void insertBorrowerBusinessDetails(BorrowerInfo oInfo)throws RemoteException,Exception;
  public void insertCoBorrowerGuarantorDetails(CoborrowerGuarantorDtlInfo obGInfo)throws RemoteException,Exception;
  public CoborrowerGuarantorDtlInfo getCoBorrowerGuarantorDetails(String strBro,String strSeq,String layoutCode)throws RemoteException,Exception;
  public void insertCoBorrowerGuarantorShareDetails(CoborrowerGuarantorDtlInfo obGInfo)throws RemoteException,Exception;
  public CoborrowerGuarantorDtlInfo getCaseNoDetails(String strBro,String strCase,String layoutCode)throws RemoteException,Exception;
  /**
   * Two lists and an info object go in together, and nothing comes back; failure is signalled only
   * by an exception.
   */
  public void storeCoBorrowerDetail(ArrayList cobArr,ArrayList gArr,CoborrowerGuarantorDtlInfo coInfo,String layoutCode)throws RemoteException,Exception;
  public CaseInwardDocInfo getCaseInwardDocDtl(String strBro,String strCase,String layoutCode)throws RemoteException,Exception;
  public void insertCaseInwardDocDetails(CaseInwardDocInfo coInfo)throws RemoteException,Exception;
  /**
   * EJBException is unchecked, so declaring it does not force callers to catch it; at compile time
   * they only have to handle RemoteException. The other two updateLoansDisb forms declare
   * Exception instead.
   */
  public void updateLoansDisb(DHash instHash)throws RemoteException,EJBException;
  public void updateLoansDisb(long acctCode,java.sql.Date curDate,java.sql.Date isDate)throws RemoteException,Exception;
  /**
   * The current date is passed as a String here, not as a java.sql.Date.
   */
  public RowSet validateInstrumentCode(String stInstCode,String stInstNo,String stAcctNo,String stBranchCode,String curDate) throws RemoteException,Exception;
   /**
    * These last three declare only RemoteException, so callers need not catch Exception;
    * ChangesTxn arrays are serialized, and changes the bean makes to the elements are not seen by
    * the caller.
    */
   public ChangesTxn[] getChangesTxnDetail(long acNo,java.sql.Date disb_date, String txnType, String branch) throws RemoteException;
   public void updateChangesTxns( ChangesTxn[] changesTxnInfo, long batchNo ) throws RemoteException;
   public void updateLoanDisbursment(DHash disbursmentData,long voucherNo)throws RemoteException;
}
