/*
 * Declares the remote business interface of an enterprise bean for drawing-power, limit,
 * security-submission and ad hoc limit operations; because it extends EJBObject, callers reach it
 * through a container-provided stub, and it also inherits getEJBHome, getHandle, getPrimaryKey,
 * isIdentical and remove. The declarations fall under three commented groups: broad transaction
 * operations returning boolean or a list, and many narrower lookup, check, create, update and
 * delete calls. Many names are overloaded, often one form keyed by an account ISN alone and
 * another that also takes branch code and customer id. Each method declares the broad Exception,
 * so every caller must catch or rethrow Exception.
 */
package dm.ejb.loans;

import dm.ejb.utils.DHash;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

/** Calculation of drawing power:- The goal of this module is to manage
 * DrawingPower calculation and set appropriate limits:-
 */
public interface DrawingPowerCtlr extends EJBObject
{ //-------------------------------------------------------------------------------------
  // MAIN METHODS
  //-------------------------------------------------------------------------------------

  public boolean doTrfrDpFromCurrWiseLimitsToAccounts(DHash hashLimitCodes) throws Exception,RemoteException;
  /**
   * The three Hashtables arrive in a fixed order: transaction values, limit transaction values,
   * then the values for the limit being transferred to. All share one type, so the compiler cannot
   * catch a swapped pair and callers must keep this order themselves.
   */
  public boolean doTrsfrBetLimitsNew(Hashtable hashTrnsvalues,Hashtable hashLimitTrnsvalues,Hashtable hashLimitToTransferValues) throws Exception,RemoteException;
  /**
   * Works from two Hashtables, the limit data and a second table named hashresult; the boolean
   * return is the only value this signature hands back to the caller.
   */
  public boolean doTransferLimitFromAcc(Hashtable hashLimit,Hashtable hashresult) throws Exception,RemoteException;
  /**
   * Unlike the Hashtable-only form before it, the amount and account come as primitives (amt as
   * double, lngAccountIsn as long), so neither can be null, while the limit data still travels in
   * two Hashtables.
   */
  public boolean doTransfrLimitToAccNew(Hashtable hashLimit,Hashtable hashLimitToTransferValues,double amt,long lngAccountIsn) throws Exception,RemoteException;
  /**
   * Takes its whole input as one Hashtable and answers with a boolean.
   */
  public boolean doSecuritySub(Hashtable hSecSubValues) throws Exception,RemoteException;
  /**
   * Takes a DHash rather than a Hashtable; DHash, from dm.ejb.utils, is the bundle type used by
   * several other operations here, such as doModifySecurity, doAdhocLimitTxn and getExchangeRate.
   */
  public boolean doCancelAdHocLimitTxn(DHash dh) throws RemoteException,Exception;
  /**
   * Besides the value table, a recalculation DHash and a product table, the caller passes two
   * RowSet objects of security details, so those rows are supplied directly by the caller rather
   * than named by a key.
   */
  public boolean doCancelLimitsTxn(Hashtable hValues,DHash dhRecalculation,RowSet rsFromsecurityDet,RowSet rsFromsecurityDetsChange,Hashtable htforProductsBased) throws RemoteException,Exception;
	/**
	 * Takes a list of submissions plus three DHash bundles and returns an ArrayList; the first
	 * parameter, dhCreatedConn, is declared as a DHash, not as a JDBC connection.
	 */
	public java.util.ArrayList doDPStmtSubmission(DHash dhCreatedConn,DHash dhUsedBranchCodes,java.util.ArrayList arraySubMissionsList,DHash dhDPInfo) throws Exception, RemoteException;
  /**
   * Single-Hashtable entry point answering with a boolean.
   */
  public boolean doDrawingPwrEnt(Hashtable hValues) throws Exception, RemoteException;
  /**
   * Returns a Hashtable built from the Hashtable passed in, so callers get a result table back
   * instead of a success flag.
   */
  public Hashtable doCalDrawingPwrSec(Hashtable hashdrawingPwr)throws Exception, RemoteException;
	/**
	 * Takes two Hashtables with different roles and a String, strLimitCurrencyWiseTab; since both
	 * tables share a type, their order must be kept by hand.
	 */
	public boolean doAddNewSecurity(Hashtable hValues,Hashtable HValuesForSecChange,String strLimitCurrencyWiseTab) throws RemoteException,Exception;
	/**
	 * Its only input is a DHash named dhCreatedConn.
	 */
	public boolean doModifySecurity(DHash dhCreatedConn) throws Exception, RemoteException;
  /**
   * Mixes a Hashtable of transaction column values with a DHash, so callers must build both bundle
   * types.
   */
  public boolean doAdhocLimitTxn(Hashtable hforTransactiondbCol,DHash dhAdhocLimitMgt) throws Exception,RemoteException;

  //-------------------------------------------------------------------------------------
  // TERTIARY METHODS
  //-------------------------------------------------------------------------------------

  public void commitRS()  throws java.rmi.RemoteException, java.sql.SQLException, Exception;
  /**
   * Returns a raw ArrayList, so callers cast each element; the element type is fixed by the
   * implementation, not by this signature.
   */
  public ArrayList getCustomerDetails(String strCustID,String strAcctDesc)  throws  java.sql.SQLException,java.rmi.RemoteException, Exception;
	/**
	 * Branch code comes first and customer id second, both as Strings, so a swap compiles without
	 * complaint.
	 */
	public boolean checkMasterBranch(String strBranchCode,String strCustomerId) throws SQLException,java.rmi.RemoteException, Exception;
  /**
   * Security code comes before branch code; both are Strings.
   */
  public String getSecurityDescription(String strSecurityCode,String strBranchCode) throws SQLException,java.rmi.RemoteException, Exception;
  /**
   * Accepts any java.util.Map but declares a HashMap result, so callers may use HashMap-specific
   * methods on what comes back.
   */
  public HashMap getSecurityDetails(Map mpInputValues) throws java.sql.SQLException,java.rmi.RemoteException, Exception;
	/**
	 * Shares its name with the Hashtable-returning getCustCurrLimitsDetails overloads further
	 * down; Java picks among them by argument types, and the (String, String, long, String,
	 * String) shape here is the only one returning a RowSet.
	 */
	public RowSet getCustCurrLimitsDetails(String strKey,String strValue,long lSerial,String strCurrencyCode,String strLimitCode) throws java.rmi.RemoteException, Exception;
  /**
   * A three-argument call reaches this form; the form with the same name in the secondary group
   * adds a java.util.Date as a fourth argument.
   */
  public Hashtable getManualSubMHdrDtls(String strBranchCode,String strCustomerId,long lAccountIsn) throws java.rmi.RemoteException, Exception;
/**
 * The dateless form of getManualSubMDetailsAll; the overloads further down add registered and
 * value dates.
 */
public ArrayList getManualSubMDetailsAll(String strBranchCode,String strCustomerId,long lAccountIsn) throws java.rmi.RemoteException, Exception;
/**
 * Customer id precedes branch code here, and the result is declared as a HashMap.
 */
public HashMap getCustLimits(String strCustomerId,String strBranchCode) throws java.rmi.RemoteException, Exception;
  /**
   * One of three updateManualSubMHeader overloads; this one takes a long ISN, a registered date
   * and a comment-code String. The form with only (long, Date) differs by that trailing String, so
   * dropping it silently selects the other overload.
   */
  public int updateManualSubMHeader (long lAccountIsn,java.util.Date dtRegisterd,String strCommentCode) throws java.rmi.RemoteException, Exception;
	/**
	 * Keyed by the account ISN alone and returns a RowSet.
	 */
	public RowSet getManSubMDetails(long lAccountIsn) throws java.rmi.RemoteException, Exception;

	/**
	 * Customer id comes before branch code here, the reverse of checkCustID and many other calls
	 * that take the branch code first; both are Strings, so a swapped call still compiles.
	 */
	public ArrayList getCustomerLimits(String custId,String branchCode)  throws   java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Takes three Strings and a long; note the long ISN sits between branch code and security code.
   */
  public Hashtable getCustSecurityDetails(String custId,String branchCode,long lAccountIsn,String secCode) throws   java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Takes a single java.util.Date; a java.sql.Date or java.sql.Timestamp also fits, since both
   * extend java.util.Date.
   */
  public boolean checkSentROC(Date dt)  throws   java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Same single-Date shape as checkSentROC, so only the method name distinguishes the two at a
   * call site.
   */
  public boolean checkRegdRocDate(Date dt)  throws   java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * This overload is keyed by a long serial, value date and limit code; the next one uses customer
   * id, branch code and account ISN in its place.
   */
  public Hashtable getScrtSubMHeaderDetails(long lSerial,java.util.Date dtValueDate,String strLimitCode) throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Five-argument form with the account ISN as a long in third place.
   */
  public Hashtable getScrtSubMHeaderDetails(String strCustId,String strBranchCode,long lAccountIsn,java.util.Date dtValuedate,String strCreditLimitCode) throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Three updateScrtSubMDetails overloads exist; this shortest one takes a long ISN, a value date
   * and a limit code.
   */
  public int updateScrtSubMDetails(long lAccountIsn,java.util.Date dtValuedate,String strLimitCode)throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Adds customer id and currency code in front of the ISN, value date and limit code.
   */
  public int updateScrtSubMDetails(String strCustId,String strcurrCode,long lAccountIsn,java.util.Date dtValuedate,String strLimitCode) throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * The widest form takes a header String, a balance-or-home text, customer id, ISN, value date, a
   * comment code and a list; the last parameter, hashResult, is declared as an ArrayList despite
   * its name.
   */
  public int updateScrtSubMDetails(  String uiSecuritySubHeader,String strBalOrHometxt,String strCustId,long lAccountIsn,java.util.Date dtValueDate,String strSubCommentCode,ArrayList hashResult)throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * (long, String, Date) form of updateScrtSubMHeader; the forms below it instead take the account
   * ISN as a String.
   */
  public int updateScrtSubMHeader(long lAccountIsn,String strRegisterd,Date dtComment) throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Adds branch code and customer id in front of the same ISN, registered String and comment date.
   */
  public int updateScrtSubMHeader (String strBranchCode,String strCustomerId,long lAccountIsn,String strRegisterd,Date dtComment) throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Returns a primitive double, so no null can come back; an absent value has to be signalled some
   * other way, such as by an exception.
   */
  public double getDPAmountFromScrtSubMHeader(long lAccountIsn,java.util.Date dtValueDate,String strLimitCode) throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Five-argument variant that adds customer id and branch code ahead of the ISN.
   */
  public double getDPAmountFromScrtSubMHeader(String strCustId,String strBranchCode,long lAccountIsn,java.util.Date dtValuedate,String strLimitCode) throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Three updateLmtScrtAlctn overloads exist; a call with a lone double argument resolves to this
   * one.
   */
  public int updateLmtScrtAlctn( double dActualDP) throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Adds currency code and customer id, both Strings, ahead of the double.
   */
  public int updateLmtScrtAlctn( String strcurrCode,String strCustId,double dActualDP) throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Takes a long ISN, two Strings and the double; the String strDP sits beside uiDPDetails, so
   * their order matters.
   */
  public int updateLmtScrtAlctn(long lAccountIsn,String strDP,String uiDPDetails,double dActualDP) throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Keyed by the long ISN only.
   */
  public Hashtable getActualDPCurrentDP( long lAccountIsn) throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Takes the account ISN twice, once as a long and once as a String, alongside customer id and
   * limit code.
   */
  public Hashtable getActualDPCurrentDP (  String strCustId,String strLimitCode,long lAccountIsn,String strAccountIsn) throws  java.sql.SQLException,java.rmi.RemoteException,Exception;
  /**
   * Single-Hashtable form of updateCustomerSubLimits.
   */
  public int updateCustomerSubLimits(Hashtable hUpdateValues) throws   java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Adds a String uiAmountDPTemp ahead of the Hashtable.
   */
  public int updateCustomerSubLimits(String uiAmountDPTemp,Hashtable hUpdateValues) throws   java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Keyed by the long ISN, a value date and an account description.
   */
  public ArrayList getScrtSubMDetails(long lAccountIsn, java.util.Date dtValueDate,String strAccountDesc) throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Prepends branch code and customer id to the same three values.
   */
  public ArrayList getScrtSubMDetails(String strBranchCode,String strCustId,long lAccountIsn, java.util.Date dtValueDate,String strAccountDesc) throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * With two Strings, the first is the customer id; in the three-String overload that role moves
   * to the second position.
   */
  public String getSecuritySubCodesDescription(String strCustomerId,String strSubCode) throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * The added first argument uiAmountSub shifts the customer id and sub-code one place to the
   * right.
   */
  public String getSecuritySubCodesDescription(String uiAmountSub,String strCustomerId,String strSubCode)throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Four-argument form: branch code, long ISN, limit code and limit sub-code.
   */
  public Hashtable getSecurityCode(String strBranchCode,long lAccountIsn,String strLimitCode,String strLimitSubCode)  throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Adds the customer id as the first argument.
   */
  public Hashtable getSecurityCode(  String strCustomerId,String strBranchCode,long lAccountIsn,String strLimitCode,String strLimitSubCode) throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Delete keyed by ISN, value date and account description.
   */
  public int deleteDrawingPowerDetails(long lAccountIsn,java.util.Date dtValueDate,String strAccountDesc) throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Same as the previous delete plus branch code and customer id in front.
   */
  public int deleteDrawingPowerDetails(String strBranchCode,String strCustId,long lAccountIsn,java.util.Date dtValueDate,String strAccountDesc) throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Returns a java.util.Date; the opened-on value comes in as a String, not as a Date.
   */
  public Date setRecordedDate(String strBranchCode,String strCustomerId,String uiOpenedOn,String strAccountHeaderCode) throws SQLException, java.rmi.RemoteException, Exception;
  /**
   * Takes three dates and answers with a Date rather than a boolean.
   */
  public Date checkDocsSubmissiondate(Date dtSysDate,Date dtToday,Date dtValueDate) throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Compares a sanction-limit date with an effective-from date and gives a boolean.
   */
  public boolean checkDPEffectiveDateFrom(Date dtSanctionedLimit,Date dtEffectiveFrom)throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Companion to the effective-from check, taking the sanctioned date and the sanctioned limit
   * date.
   */
  public boolean checkDPEffectivaeDateTo(Date dtSanctionedDate, Date dtSanctionedLimit)throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Creates from a single Hashtable and returns an int.
   */
  public int createScrtSubMHeader(Hashtable hValues)throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Two overloads: this one takes only the Hashtable.
   */
  public int updateSecuritySubHeader (Hashtable hValues) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Adds branch code and customer id ahead of the Hashtable.
   */
  public int updateSecuritySubHeader ( String strBranchCode,String strCustomerId,Hashtable hValues) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Takes only the account header code.
   */
  public boolean valScrtSubMHeader(String strAccountHeaderCode)throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Keyed by the long ISN and a limit code description.
   */
  public ArrayList getCustSubSecurityDetails(long lAccountIsn,String strLimitCodeDesc)throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Prepends branch code and customer id.
   */
  public ArrayList getCustSubSecurityDetails (String strBranchCode,String strCustId,long lAccountIsn, String strLimitCodeDesc)throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Keyed by the long ISN and a value date.
   */
  public Hashtable getCustomerdetailedLimits(long lAccountIsn,Date dtValueDate)throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * getCustomerSubLimitsDetails has five overloads here: (long), (String, String, long), (long,
   * String, String) and (String, long, String, String) return Hashtable, while (String, long,
   * String) returns RowSet. The (String, String, long) and (String, long, String) forms differ
   * only in where the long sits, yet return different types.
   */
  public Hashtable getCustomerSubLimitsDetails (long lAccountIsn) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * The (String, String, long) form returning a Hashtable.
   */
  public Hashtable getCustomerSubLimitsDetails ( String strBranchCode,String strCustomerId,long lAccountIsn) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Creates a manual submission header from one Hashtable.
   */
  public int addNewManualSubMHeader(Hashtable hValues) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Detail counterpart taking one Hashtable.
   */
  public int addNewManualSubMDetails (Hashtable hValues)throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Takes a long ISN and two dates, registered date before value date; both are Dates, so a swap
   * compiles.
   */
  public ArrayList getManualSubMDetailsAll (long lAccountIsn, java.util.Date dtRegistered, java.util.Date dtValueDate) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
	/**
	 * Same two dates as the previous form, with branch code and customer id in front.
	 */
	public ArrayList getManualSubMDetailsAll ( String strBranchCode,String strCustomerId,long lAccountIsn, java.util.Date dtRegistered, java.util.Date dtValueDate) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Keyed by ISN and value date.
   */
  public ArrayList getManualSubMDetails(long lAccountIsn,java.util.Date dtValueDate) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Adds branch code and customer id in front.
   */
  public ArrayList getManualSubMDetails(String strBranchCode,String strCustomerId,long lAccountIsn,java.util.Date dtValueDate) throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Keyed by ISN and value date, returning a Hashtable.
   */
  public Hashtable getManualSubMHeaderDetails(long lAccountIsn,java.util.Date dtValueDate)throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Adds branch code and customer id in front.
   */
  public Hashtable getManualSubMHeaderDetails ( String strBranchCode,String strCustomerId,long lAccountIsn,java.util.Date dtValueDate) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Delete keyed by ISN and value date.
   */
  public int deleteManualSubMHeaderDetails(long lAccountIsn,java.util.Date dtValueDate) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Same delete with branch code and customer id in front.
   */
  public int deleteManualSubMHeaderDetails(String strBranchCode,String strCustomerId,long lAccountIsn,java.util.Date dtValueDate) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;

  /**
   * Single-Hashtable form.
   */
  public int updateCustomerSubLimitsManual ( Hashtable hValues) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Adds only the branch code, not the customer id.
   */
  public int updateCustomerSubLimitsManual (  String strBranchCode,Hashtable hValues) throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * (long, Date) form of updateManualSubMHeader.
   */
  public int updateManualSubMHeader (long lAccountIsn,java.util.Date dtValueDate) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Adds branch code and customer id to the (long, Date) form.
   */
  public int updateManualSubMHeader (   String strBranchCode,String strCustomerId,long lAccountIsn,java.util.Date dtValueDate) throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Takes no arguments, so no customer, account or limit key reaches it through this signature.
   */
  public int updateCustTotalCapsLimits() throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Takes the customer id and the long ISN.
   */
  public int updateCustTotalCapsLimits (String strCustId,long lAccountIsn)throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * A single String call resolves here.
   */
  public String getLimitCodeDescription (String strLimitCode) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Two Strings reach this form, whose first parameter is the sub-limit code and second the limit
   * code description.
   */
  public String getLimitCodeDescription (String strSubLimitCode,String strLimitCodeDesc) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Keyed by ISN and limit code.
   */
  public Hashtable getCustTotalCapLimitsDetails (long lAccountIsn,String strLimitCode) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Adds the branch code in front.
   */
  public Hashtable getCustTotalCapLimitsDetails ( String branchCode, long lAccountIsn,String strLimitCode) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Limit code first, then the sub code.
   */
  public String getSubLimitCodesDescription (String strLimitCode, String strLimitCodeSub) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * With three Strings the limit code moves to last place and a new first parameter is added.
   */
  public String getSubLimitCodesDescription ( String strSubCodeSub,   String strLimitCodeSub, String strLimitCode)throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * (long, String, String) form returning a Hashtable; the two Strings are limit code then
   * currency code.
   */
  public Hashtable getCustomerSubLimitsDetails (long lAccountIsn,String strLimitCode, String strCurrencyCode)throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Adds branch code in front of the previous form's arguments.
   */
  public Hashtable getCustomerSubLimitsDetails ( String branchCode, long lAccountIsn,String strLimitCode, String strCurrencyCode)throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * The only getCustomerSubLimitsDetails overload returning a RowSet; it omits currency code and
   * declares no SQLException, though Exception still covers it.
   */
  public RowSet getCustomerSubLimitsDetails(String branchCode,long lAccountIsn,String strLimitCode)throws  java.rmi.RemoteException, Exception ;
  /**
   * Despite its name this returns a String.
   */
  public String setCurrency(String strCustId,String strCurrencyCode) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * One-String form of getCurrencyCodeDescription.
   */
  public String getCurrencyCodeDescription (String strLimitCodeDesc)throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Two-String form, with the description before the currency code.
   */
  public String getCurrencyCodeDescription (String strCurrencyCodeDesc,String strCurrencyCode)throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Takes the ISN first, then limit code, sub-limit code and currency code.
   */
  public Hashtable getCustCurrLimitsDetails (long lAccountIsn,String strLimitCode, String strLimitCodeSub,String strCurrencyCode)throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * The wider form starts with branch code and puts the limit code before the long ISN; the
   * sub-limit serial arrives last as a String named lLimitSerialSub.
   */
  public Hashtable getCustCurrLimitsDetails (String branchCode,String strLimitCode,long lAccountIsn,String strLimitCodeSub,String strCurrencyCode,String lLimitSerialSub )throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Four Strings in a row: branch, limit code, sub-limit code, currency code; all share one type,
   * so the order is unchecked by the compiler.
   */
  public boolean checkToSubLimitCode(String branchCode,String strLimitCode, String strLimitCodeSub, String strCurrencyCode) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Takes no arguments and returns an int.
   */
  public int setRate()throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Three-String form: a value, the currency code and the limit sub-code.
   */
  public double getExchangeRate(String strVal,String strCurrencyCode,String strLimitCodeSub) throws java.sql.SQLException, java.rmi.RemoteException, Exception ;
  /**
   * Same name taking a DHash; it declares the same exceptions in a different order, which has no
   * effect in Java.
   */
  public double getExchangeRate(DHash dhExchngRate) throws java.sql.SQLException, Exception, java.rmi.RemoteException ;
  /**
   * Returns a boolean rather than an amount, from five doubles: amount, DP amount, two exchange
   * rates and transfer amount. All are double, so reordered arguments compile and pass silently.
   */
  public boolean getTransferLimitAmount(double dAmount,   double uiDPAmountTemp,    double dExchangeRate,   double dExchangeRateSubMod,double uiTransferAmount) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * The Add and Sub forms of this update share the same two shapes: a Hashtable alone, or branch
   * code, customer id and a Hashtable.
   */
  public int updateCustCurrLimitsAddXfrLmtAmt(Hashtable hUpdateValuesCustCurr)throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Branch code and customer id precede the Hashtable.
   */
  public int updateCustCurrLimitsAddXfrLmtAmt(String branchCode,String strCustId,Hashtable hUpdateValuesCustCurr) throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Sub counterpart of the Add form above with the same single-Hashtable shape.
   */
  public int updateCustCurrLimitsSubXfrLmtAmt(Hashtable hUpdateValuesCustCurr) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Sub counterpart taking branch and customer in front.
   */
  public int updateCustCurrLimitsSubXfrLmtAmt(String branchCode,String strCustId,Hashtable hUpdateValuesCustCurr) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Exchange-rate update from a single Hashtable.
   */
  public int updateCustCurrLimitsAddExchangeRate(Hashtable hUpdateValuesCustCurr) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Adds branch code and customer id in front.
   */
  public int updateCustCurrLimitsAddExchangeRate(String branchCode,String strCustId,Hashtable hUpdateValuesCustCurr) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * The two doubles are the DP amount and then the exchange rate; both are double, so swapping
   * them compiles.
   */
  public int updateCustomerSubLimitsSubRate (long lAccountIsn, double dDPAmountTemp,double dExchangeRate,String strAcctMISCode,String strCurrency)throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * The wider form carries the limit serial as a String, lLimitSerialTransfered, and no MIS code.
   */
  public int updateCustomerSubLimitsSubRate ( String branchCode,long lAccountIsn, double dDPAmountTemp,double dExchangeRate,String lLimitSerialTransfered,String strCustId,String strCurrency)throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Add counterpart of the Sub form with the same parameter shape.
   */
  public int updateCustomerSubLimitsAddRate (long lAccountIsn, double dDPAmountTemp,double dExchangeRate,String strAcctMISCode,String strCurrency)throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Wider Add form; it has no limit-serial parameter, unlike the wider Sub form.
   */
  public int updateCustomerSubLimitsAddRate ( String branchCode,long lAccountIsn, double dDPAmountTemp,double dExchangeRate,String strCustId,String strCurrency)throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Same shape as the sub-limit Add and Sub rate methods above.
   */
  public int updateCustTotalCapLimitAddRate (long lAccountIsn, double dDPAmountTemp,double dExchangeRate,String strAcctMISCode,String strCurrency)throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Adds branch code at the front and customer id near the end.
   */
  public int updateCustTotalCapLimitAddRate (String branchCode, long lAccountIsn, double dDPAmountTemp,double dExchangeRate,String strCustId,String strCurrency) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Only this form takes a trailing boolean named check.
   */
  public int updateCustTotalCapLimitSubRate (long lAccountIsn, double dDPAmountTemp,double dExchangeRate,String strAcctMISCode,String strCurrency,boolean check)throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * The wider form drops the currency parameter and adds a String limit serial and the customer
   * id.
   */
  public int updateCustTotalCapLimitSubRate (String branchCode, long lAccountIsn, double dDPAmountTemp,double dExchangeRate,String lLimitSerialTransfered,String strCustId)throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Creates a history entry from one Hashtable.
   */
  public int createLimitXfrHistory (Hashtable hueventcode) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Takes the branch code, spelled BranchCode, then customer id.
   */
  public String getBranchName(String BranchCode,String strCustId) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Boolean check from a Hashtable.
   */
  public boolean checkAccountISN(Hashtable hValues) throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Boolean check from a Hashtable.
   */
  public boolean checkLimitCodes(Hashtable hValues)throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Both parameters are declared double.
   */
  public boolean valTransferLimitAmount(double lAccountIsn,double dTransferAmount) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Three doubles in a row: amount, exchange rate and transferred amount.
   */
  public boolean valXfrLmtAmt(double dAmount,   double dExchangeRateSubMod,  double dTransferrd)throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Add form keyed by the long ISN with a DP amount.
   */
  public int updateAccountMasterAddXfrLmtAmt (   long lAccountIsn,double dActualDP) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Prepends branch code and customer id.
   */
  public int updateAccountMasterAddXfrLmtAmt ( String branchCode,String strCustId,long lAccountIsn,double dActualDP)throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Sub counterpart of the Add form.
   */
  public int updateAccountMasterSubXfrLmtAmt (long lAccountIsn,double dActualDP)throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Sub counterpart with branch code and customer id.
   */
  public int updateAccountMasterSubXfrLmtAmt (String branchCode,String strCustId,long lAccountIsn,double dActualDP) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Creates an account transfer history entry from one Hashtable.
   */
  public int createAccountXfrHistory(Hashtable hValues)throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Three getExchangeRateFromCurrency overloads exist; this one takes a long ISN and two Strings.
   */
  public ArrayList getExchangeRateFromCurrency(long lAccountIsn,String strVal,String strCurrencyCode)throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Takes a Map of arguments instead of separate parameters.
   */
  public ArrayList getExchangeRateFromCurrency(Map mpArguements)throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Takes branch, customer, ISN, account currency and currency; the two currency Strings sit side
   * by side.
   */
  public ArrayList getExchangeRateFromCurrency(  String branchCode,String strCustId,long lAccountIsn,String strAccntCurrency,String strCurrency) throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * The first parameter is declared double.
   */
  public boolean checkEnteredDP(double lAccountIsn,double dSumSubCurrency)throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * The short form carries only the summed DP and two effective dates.
   */
  public int updateCustCurrLimitsSetDp(double dSumSubCurrency,java.util.Date dtLimitEffectiveFromCurrWise,java.util.Date dtLimitEffectiveToCurrWise)throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * The long form adds branch, customer, currency, limit code and limit serial, the serial as a
   * String.
   */
  public int updateCustCurrLimitsSetDp(String branchCode,String strCustId,double dSumSubCurrency,java.util.Date dtLimitEffectiveFromCurrWise,java.util.Date dtLimitEffectiveToCurrWise,String strCurrency,String strLimitCode,String strLimitSerial)throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Takes ISN, summed DP, limit code and currency.
   */
  public int updateCustomerSubLimitsSetDp(long lAccountIsn,double dSumSubCurrency,String strLimitCode,String strCurrency)throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Adds the branch code in front.
   */
  public int updateCustomerSubLimitsSetDp(String branchCode,long lAccountIsn,double dSumSubCurrency,String strLimitCode,String strCurrency)throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Creates DP transfer history from one Hashtable.
   */
  public int createDPTransferHistory (Hashtable hValues)throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Three getCentralServerAccounts overloads exist; this one takes a long ISN then customer id,
   * limit and sub-limit codes.
   */
  public ArrayList getCentralServerAccounts(long lAccountIsn,String strCustId,String strLimitCode, String strLimitSubCode)throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Adds branch code first and currency last, with the ISN in third place.
   */
  public ArrayList getCentralServerAccounts(String branchCode,String strCustId,long lAccountIsn,String strLimitCode, String strLimitSubCode,String strCurrency)throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Returns a boolean computed from three doubles, not an entered amount.
   */
  public boolean getEnteredDP(double dAmount,double dAccumulatedSubLimit,double dRemainingSubLimit)throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Declares the customer, limit and currency keys before a trailing double transfer amount.
   */
  public int updateCustCurrLimitsFromCurrencyWiseLimits
	(
		long lAccountIsn,String strCustId,String strLimitCode,String strCurrency,double dTempTransferedLimit
	)
	throws java.sql.SQLException,java.rmi.RemoteException, Exception ;

  /**
   * The wider overload puts branch code first and carries the limit serial as a String before the
   * double amount.
   */
  public int updateCustCurrLimitsFromCurrencyWiseLimits
	(
		String branchCode,String strCustId,long lAccountIsn,String strLimitCode,String strCurrency,String lLimitSerial,double dTempTransferedLimit
	)
	throws java.sql.SQLException,java.rmi.RemoteException, Exception ;

  /**
   * Keyed by the long ISN only.
   */
  public Hashtable getLmtSubLmtCurrCode (long lAccountIsn) throws java.sql.SQLException,java.rmi.RemoteException, Exception  ;
  /**
   * Adds branch code and customer id in front.
   */
  public Hashtable getLmtSubLmtCurrCode (  String branchCode,String strCustId,long lAccountIsn) throws java.sql.SQLException,java.rmi.RemoteException, Exception  ;
  /**
   * Keyed by ISN and value date, returning a list.
   */
  public ArrayList getAdhocLimitRecord (long lAccountIsn,Date dtValueDate) throws java.sql.SQLException,java.rmi.RemoteException, Exception  ;
  /**
   * Adds branch code and customer id in front.
   */
  public ArrayList getAdhocLimitRecord (String branchCode,String strCustId,long lAccountIsn,Date dtValueDate) throws java.sql.SQLException,java.rmi.RemoteException, Exception  ;
  /**
   * Zero-argument form returning a String.
   */
  public String getMISCodesFromDescription() throws java.sql.SQLException,java.rmi.RemoteException, Exception  ;
  /**
   * One-String form of the same name.
   */
  public String getMISCodesFromDescription(String strMISCodeFrmDescription) throws java.sql.SQLException,java.rmi.RemoteException, Exception  ;
  /**
   * Sub code first, then the MIS code description.
   */
  public String getMISSubCodesDescription (String strMISSubCode,String strMISCodeFrmDescription) throws java.sql.SQLException,java.rmi.RemoteException, Exception  ;
  /**
   * Adds a new first String, shifting the other two one place right.
   */
  public String getMISSubCodesDescription (String strMISSubCodeFrmDescription,String strMISSubCode, String strMISCodeFrmDescription) throws java.sql.SQLException,java.rmi.RemoteException, Exception  ;
  /**
   * Takes a cancel date, a canceller String, the ISN and a description.
   */
  public int updateAdhocLimitsRgstr(java.util.Date dtCancelram,String strCancelBy,long lAccountIsn,String strMISCodeFrmDescription) throws java.sql.SQLException,java.rmi.RemoteException, Exception  ;
  /**
   * This form takes three dates and a trailing double DP amount.
   */
  public int updateAccountMasterSetAdhocLimits (long lAccountIsn,java.util.Date dtNextLoadDueDate, java.util.Date dtEffectiveFrom, java.util.Date dtEffectiveTo,double dDPAmountTemp)throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * The wider form drops the DP amount and adds branch code and customer id.
   */
  public int updateAccountMasterSetAdhocLimits (String branchCode,String strCustId,long lAccountIsn,java.util.Date dtNextLoadDueDate, java.util.Date dtEffectiveFrom, java.util.Date dtEffectiveTo)throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Differently named from the methods above; the double precedes three dates.
   */
  public int updateAcctMstrSetAdhcLmts (long lAccountIsn,double dEffectiveLineBeingAdheredTo, java.util.Date dtAdhocLimit,java.util.Date dtAdhocLimitEffectiveFrom,java.util.Date dtAdhocLimitEffectiveTo) throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Wider form with branch code and customer id in front.
   */
  public int updateAcctMstrSetAdhcLmts (String branchCode,String strCustId,long lAccountIsn,double dEffectiveLineBeingAdheredTo,java.util.Date dtNextLoadDueDate, java.util.Date dtEffectiveFrom, java.util.Date dtEffectiveTo)throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Keyed by ISN and MIS code.
   */
  public Hashtable getACMISCodesDetails(long lAccountIsn,String strAcctMISCode)throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Adds branch and customer in front.
   */
  public Hashtable getACMISCodesDetails( String branchCode,String strCustId,long lAccountIsn,String strAcctMISCode)throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Keyed by ISN and entry date.
   */
  public Hashtable getCancelledLimitsDetails(long lAccountIsn,Date dtEntryDate) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Adds branch and customer in front.
   */
  public Hashtable getCancelledLimitsDetails ( String branchCode,String strCustId,long lAccountIsn,Date dtEntryDate) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * The two dates are the cancel date then the next due date; both are Dates, so a swap compiles.
   */
  public int upadteAccountMasterSetLimitSanctioned(long lAccountIsn,java.util.Date dtCancelRam, java.util.Date dtNextLoadDueDate) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Adds branch and customer in front.
   */
  public int upadteAccountMasterSetLimitSanctioned (String branchCode,String strCustId,long lAccountIsn,java.util.Date dtCancelRam, java.util.Date dtNextLoadDueDate)throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Creates cancelled-limit rows from one Hashtable.
   */
  public int createCancelledLimits (Hashtable hueventcode) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Takes three dates: sanctioned limit, system date and effective-from.
   */
  public boolean checkDateSentForROC(Date dtSanctionedLimit, Date dtSysDate, Date dtEffectiveFrom) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Single-Hashtable form.
   */
  public int updateCustomerSecurityDetails(Hashtable hValues) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Adds branch code and customer id in front.
   */
  public int updateCustomerSecurityDetails (   String branchCode,String strCustID,Hashtable hValues) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Single-Hashtable form with a shorter name.
   */
  public int updateCustomerScrtDet(Hashtable hValues) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Adds branch code and customer id in front.
   */
  public int updateCustomerScrtDet(String branchCode,String strCustId,Hashtable hValues) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Takes the ISN and a customer id.
   */
  public Hashtable getCustSecurityDescription(long lAccountIsn,String strCustId) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Takes two customer-id Strings, strCustID and strCustId, as separate parameters.
   */
  public Hashtable getCustSecurityDescription(String branchCode,String strCustID,long lAccountIsn,String strCustId) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Single-Date boolean check.
   */
  public boolean checkSentROCDate (Date dtSanctionedLimit) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Two-Date boolean check.
   */
  public boolean checkSentForROCDate(Date dtSanctionedLimit,Date dtAdhocLimitEffectiveFrom) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * The system date comes first, the sanctioned limit date second.
   */
  public boolean checkSanctionDate(Date dtSysDate,Date dtSanctionedLimit)throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Keyed by ISN and value date.
   */
  public ArrayList getAdhocLimitsRgstrDetails(long lAccountIsn,Date dtValueDate)throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * The wider form takes two dates, entry and effective-from, after branch, customer and ISN.
   */
  public ArrayList getAdhocLimitsRgstrDetails(String branchCode,String strCustID,long lAccountIsn,Date dtEntryDate,Date dtAdhocLimitEffectiveFrom)throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Keyed by ISN and effective-from date.
   */
  public ArrayList getAdhcLmtsRgstrDet (long lAccountIsn,java.util.Date dtAdhocLimitEffectiveFrom) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Adds branch code and customer id in front.
   */
  public ArrayList getAdhcLmtsRgstrDet( String branchCode,String strCustId,long lAccountIsn,java.util.Date dtAdhocLimitEffectiveFrom)throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Returns a Date for the ISN and a date argument.
   */
  public Date getNextHigherEffectiveFrom(long lAccountIsn,Date dtCode)throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Adds branch and customer in front.
   */
  public Date getNextHigherEffectiveFrom(String branchCode,String strCustID,long lAccountIsn,Date dtCode)throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Entry date first, system date second.
   */
  public boolean checkEffectiveDateFrom(Date dtEntry,Date dtSystemDate)throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Declared as returning a double.
   */
  public double getMaxSrlfrmAdhocLmtRgstr(long lAccountIsn)throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Adds branch and customer in front.
   */
  public double getMaxSrlfrmAdhocLmtRgstr( String branchCode,String strCustID,long lAccountIsn)throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Creates a register entry from one Hashtable.
   */
  public int createAdhocLmtRgstr (Hashtable hueventcode) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Keyed by the long ISN.
   */
  public Hashtable getAcctInfo(long lAccountIsn) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Adds branch and customer in front.
   */
  public Hashtable getAcctInfo(  String branchCode,String strCustId,long lAccountIsn) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Single-Hashtable form.
   */
  public int updateSecurityValue(Hashtable hueventcode) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Adds branch and customer in front.
   */
  public int updateSecurityValue(  String branchCode,String strCustId,Hashtable hueventcode) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Manual counterpart from one Hashtable.
   */
  public int updateSecurityValueManual (Hashtable hueventcode) throws java.sql.SQLException,java.rmi.RemoteException, Exception  ;
  /**
   * Manual counterpart with branch and customer in front.
   */
  public int updateSecurityValueManual(  String branchCode,String strCustId,Hashtable hueventcode) throws java.sql.SQLException,java.rmi.RemoteException, Exception  ;
  /**
   * Branch code first, customer id second.
   */
  public boolean checkCustID(String branchCode,String strCustId) throws java.sql.SQLException,java.rmi.RemoteException, Exception  ;
  /**
   * The ISN parameter is declared double.
   */
  public boolean checkLimitSanctioned(double lAccountIsn)throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Takes three dates: registered, comment and value date.
   */
  public boolean checkDateRgdWithROC (java.util.Date dtRegisterd,Date dtComment, java.util.Date dtValueDate) throws java.sql.SQLException,java.rmi.RemoteException, Exception  ;
  /**
   * Registered date first, cancelled date second.
   */
  public boolean checkDateGT(java.util.Date dtRegisterd, java.util.Date dtCancelled)
    throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Declares no SQLException, though Exception still covers it.
   */
  public boolean checkDateLT(Date dtComment, Date dtAdhocLimitEffectiveTo)
    throws java.rmi.RemoteException, Exception ;
  /**
   * Effective-to date first, value date second.
   */
  public boolean checkEffectiveDateTo(java.util.Date dtAdhocLimitEffectiveTo, java.util.Date dtValueDate) throws java.rmi.RemoteException, Exception ;
  /**
   * Boolean check from one Hashtable.
   */
  public boolean comfirmCalculateDrawingPowerSecurity(Hashtable hashCustSubSecurity)throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
	  /**
	   * Creates from one Hashtable.
	   */
	  public int createCustSubSecurity(Hashtable hueventcode) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Keyed by the long ISN.
   */
  public Hashtable getCustSubSecurityDescription(long lAccountIsn)throws java.sql.SQLException,java.rmi.RemoteException, Exception  ;
  /**
   * Adds branch and customer in front.
   */
  public Hashtable getCustSubSecurityDescription(  String branchCode,String strCustId,long lAccountIsn)throws java.sql.SQLException,java.rmi.RemoteException, Exception  ;
  /**
   * Takes the ISN, customer, limit code, a double and a String amount.
   */
  public int setCustSecurity(long lAccountIsn,String strCustId,String strLimitCode,double ux,String uiAmountSubSecurity)  throws java.sql.SQLException,java.rmi.RemoteException, Exception  ;
  /**
   * The wider form adds branch code and a sanction date passed as a String.
   */
  public int setCustSecurity(  String branchCode,String strCustId,long lAccountIsn,String strLimitCode,String strLimitSanctionDate,double ux,String uiAmountSubSecurity) throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Single-Hashtable audit form; the two-argument form is in the secondary group.
   */
  public int securityModificationAuditTrail(Hashtable hueventcode) throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Returns a primitive double and declares no SQLException.
   */
  public double getSecurityValue(String branchCode,String strCustId) throws java.rmi.RemoteException, Exception ;
  /**
   * Adds limit code and sanction date, the date as a String.
   */
  public double getSecurityValue(String branchCode,String strCustId,String strLimitCode,String strLimitSanctionDate) throws java.rmi.RemoteException, Exception ;
  /**
   * Customer id and effective-from date.
   */
  public Hashtable getScrtSubMHeaderDates(String strCustID,java.util.Date dtEffectiveFrom) throws java.rmi.RemoteException, Exception ;
  /**
   * Adds branch and limit code.
   */
  public Hashtable getScrtSubMHeaderDates(String branchCode,String strCustID,String strLimitCode,java.util.Date dtEffectiveFrom)  throws java.rmi.RemoteException, Exception ;
  /**
   * The first parameter is declared double.
   */
  public boolean checkSecValOldNew(double lAccountIsn,double ux )  throws java.rmi.RemoteException, Exception ;
  /**
   * Two Dates, entry then system date.
   */
  public boolean checkDatelOldNew(java.util.Date dtEntry, java.util.Date dtSysDate) throws java.rmi.RemoteException, Exception ;
  /**
   * One-String form.
   */
  public Hashtable getSecurityCodesDetails(String strAcctCode)  throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Two-String form, customer id first.
   */
  public Hashtable getSecurityCodesDetails(String strCustId,String strAccountHeaderCode)  throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Creates from one Hashtable.
   */
  public int createScrtSubMDetails(Hashtable hueventcode) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Keyed by ISN and currency code.
   */
  public Hashtable getLmtScrtAlctnDetails ( long lAccountIsn,String strCurrencyCode) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Adds branch and customer in front.
   */
  public Hashtable getLmtScrtAlctnDetails ( String branchCode,String strCustId,long lAccountIsn,String strCurrencyCode) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Creates from one Hashtable.
   */
  public int createNewScrtSubMHeader(Hashtable hueventcode) throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Unlike most methods here, the account ISN comes as a String.
   */
  public ArrayList getScrtSubMHdrDet(String strAccountIsn, java.util.Date dtValueDate)throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Adds branch and customer in front.
   */
  public ArrayList getScrtSubMHdrDet( String branchCode,String strCustId,String strAccountIsn, java.util.Date dtValueDate)throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * ISN as a String, then limit code.
   */
  public Hashtable getScrtSubMDet(String strAccountIsn,String strLimitCode)throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * Adds branch and customer in front.
   */
  public Hashtable getScrtSubMDet( String branchCode,String strCustId,String strAccountIsn,String strLimitCode)throws java.sql.SQLException,java.rmi.RemoteException, Exception ;
  /**
   * ISN as a String, limit code, then a double.
   */
  public int modifySecudityDetails(String strAccountIsn,String strLimitCode, double ux) throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Adds branch and customer in front.
   */
  public int modifySecudityDetails( String branchCode,String strCustId ,String strAccountIsn,String strLimitCode, double ux) throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * ISN as a String, comment date, limit code.
   */
  public int deleteCustSecHeader(String strAccountIsn,java.util.Date dtComment,String strLimitCode) throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Adds branch and customer in front.
   */
  public int deleteCustSecHeader(  String branchCode,String strCustId,String strAccountIsn,java.util.Date dtComment,String strLimitCode) throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * ISN as a String and limit code.
   */
  public int deleteSecurityDet ( String strAccountIsn,String strLimitCode)throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Adds branch and customer in front.
   */
  public int deleteSecurityDet (  String branchCode,String strCustId,String strAccountIsn,String strLimitCode)throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * ISN as a String followed by four dates; all are Dates, so their order is unchecked by the
   * compiler.
   */
  public int updateScrtSubMHeader ( String strAccountIsn,Date dtEffectiveFrom,java.util.Date dtRegisterd, java.util.Date dtComment,java.util.Date dtID)throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Adds branch and customer in front of the five parameters.
   */
  public int updateScrtSubMHeader ( String branchCode,String strCustId,String strAccountIsn,Date dtEffectiveFrom,java.util.Date dtRegisterd, java.util.Date dtComment,java.util.Date dtID)throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Two Dates, sanctioned limit then system date.
   */
  public boolean checkAcctOpenDate(Date dtSanctionedLimit,java.util.Date dtSysDate) throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Declares no SQLException.
   */
  public boolean checkSecDet(Hashtable hueventcode) 	throws  java.rmi.RemoteException, Exception;
  /**
   * Module code first, branch code second.
   */
  public Hashtable getModuleInfo( String moduleCode, String branchCode)	throws  java.rmi.RemoteException, Exception;
  /**
   * Four Strings: customer, scheme, module, branch.
   */
  public Hashtable getSchemeInfo( String custId, String schemeCode, String moduleCode, String branchCode)	throws  java.rmi.RemoteException, Exception;
  /**
   * Five Strings, including the account ISN as a String.
   */
  public Hashtable getAccountDetails(String custId, String currency, String accountISN, String schemeCode, String branchCode)	throws  java.rmi.RemoteException, Exception;
  /**
   * Customer id then branch code.
   */
  public Hashtable getCustomerDetailsOnly(String custId, String branchCode)  throws java.rmi.RemoteException, Exception;
  /**
   * Currency code then branch code.
   */
  public RowSet getSubCode(String currencyCode, String branchCode)  throws java.rmi.RemoteException, Exception;
  /**
   * Customer id before branch code here, then ISN and a Date.
   */
  public boolean checkMnulSubMHdrDet(String strCustomerId,String strBranchCode,long lAccountIsn,java.util.Date dtout)
    throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Takes the branch code, spelled BranchCode, customer id, a long serial and a description, and
   * returns a String.
   */
  public String getRecordpresent(String BranchCode,String strCustId,long lSerial,String getLimitDescription)  throws java.rmi.RemoteException, Exception;
  /**
   * Returns nothing.
   */
  public void addCustSecurity(Hashtable  hashCustSubSecurity) throws java.rmi.RemoteException, Exception;
  /**
   * One-argument form; the secondary group has a (long, String) overload.
   */
  public RowSet getCustSubLmtsDet(long lAccountIsn)
    throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  //-------------------------------------------------------------------------------------
  // SECONDARY METHODS
  //-------------------------------------------------------------------------------------

  public RowSet getLimitInfo(String custId)  throws java.rmi.RemoteException, Exception;
  /**
   * Same name as the three-argument form in the tertiary group, plus a Date named check.
   */
  public Hashtable getManualSubMHdrDtls(String branchCode,String custId,long lAccountIsn,java.util.Date check)
    throws java.sql.SQLException,java.rmi.RemoteException, Exception;
  /**
   * Boolean result from one Hashtable.
   */
  public boolean addNewCustomerMainLimit(Hashtable hueventcode) throws java.rmi.RemoteException, Exception;
  /**
   * Two-String form; another overload takes a RowSet.
   */
  public RowSet getLimitSubCode(String strLimitCode, String branchCode) throws java.rmi.RemoteException, Exception;
  /**
   * One-String form; another overload takes a RowSet.
   */
  public RowSet getSecInfo(String custId)  throws java.rmi.RemoteException, Exception;
  /**
   * Returns a double, while the (long, RowSet) overload returns a RowSet.
   */
  public double  getLimitWiseSec( String strCustId,long lSerial) throws java.rmi.RemoteException, Exception;
    
  /**
   * Boolean from one Hashtable.
   */
  public boolean addNewCustomerSubLimit(Hashtable hashSancCustSubLimit) throws  java.rmi.RemoteException, Exception;
  /**
   * Boolean from one Hashtable.
   */
  public boolean addNewLimitSecInfo(Hashtable hashUserInputData) throws java.rmi.RemoteException, Exception;
  /**
   * One-Hashtable form; another overload adds a RowSet.
   */
  public boolean addNewCurrencyWiseLimit(Hashtable hashCustOperatedData) throws java.rmi.RemoteException, Exception;
  /**
   * Three-String form; a two-String overload exists.
   */
  public RowSet getCustSubLimit(String branchCode,String custId, String limitCode)
    throws java.rmi.RemoteException, Exception;
  /**
   * Adds a RowSet named hashCancelledData after the Hashtable.
   */
  public boolean addNewCurrencyWiseLimit(Hashtable hashUserInputData, RowSet hashCancelledData)
    throws java.rmi.RemoteException, Exception;
  /**
   * Branch then customer.
   */
  public RowSet getCustMainLimit(String branchCode,String custId)
    throws java.rmi.RemoteException, Exception;
  /**
   * Two-String form of getCustSubLimit.
   */
  public RowSet getCustSubLimit(String branchCode,String custId)  throws java.rmi.RemoteException, Exception;
  /**
   * Takes and returns a RowSet.
   */
  public RowSet getLimitSubCode(RowSet rowLimitSubCode)  throws  java.rmi.RemoteException, Exception;
  /**
   * Takes a long serial and a RowSet and returns a RowSet.
   */
  public RowSet getLimitWiseSec( long lSerial,RowSet rowLimitSub)  throws java.rmi.RemoteException, Exception;
  /**
   * Takes and returns a RowSet.
   */
  public RowSet getSecInfo(RowSet rowSecInfo)
    throws java.rmi.RemoteException, Exception;
  /**
   * Takes a long serial and a RowSet.
   */
  public RowSet getCurrencyWiseLimitInfo( long lSerialNo,RowSet rowCurrencyWiseLimit)
    throws java.rmi.RemoteException, Exception;
   
  /**
   * Branch then customer.
   */
  public boolean updateCustMainLimit(String branchCode,String customerId)  throws  java.rmi.RemoteException, Exception;
  /**
   * Customer, limit code, sub-limit code.
   */
  public boolean updateCustSubLimit(String custId, String limitCode, String subLimitCode)
    throws  java.rmi.RemoteException, Exception;
  /**
   * ISN, customer, sub-limit code.
   */
  public boolean updateLimitWiseSec(long lAccountIsn, String custId,String strSubLimitCode)
    throws  java.rmi.RemoteException, Exception;
  /**
   * Date and time arrive as Strings.
   */
  public boolean updateCurrencyWiseLimitInfo( long lSerialNo, String date, String time)
    throws  java.rmi.RemoteException, Exception;
  /**
   * Returns nothing.
   */
  public void recalculateProducts(DHash hValues)  throws java.rmi.RemoteException, Exception ;
   /**
    * Customer, scheme, branch.
    */
   public RowSet getSchemeDef(String custId, String schemeCode, String branchCode)
    throws java.rmi.RemoteException, Exception;
  /**
   * Sanction date arrives as a String.
   */
  public RowSet getProducts(String custId, String schemeCode, String sanctionDate, String branchCode)
    throws java.rmi.RemoteException, Exception;
  /**
   * Two Dates after the ISN.
   */
  public RowSet getAccountBalance(long lAccountIsn, java.util.Date dtInterestUpToDate, java.util.Date cdt) throws  java.rmi.RemoteException, Exception;
  /**
   * A double, the ISN, a scheme code, then a Date.
   */
  public boolean updateProducts(double dProduct, long lAccountIsn, String schemeCode, java.util.Date date) throws  java.rmi.RemoteException, Exception;
	/**
	 * Its only input is a DHash named dhCreatedConn.
	 */
	public RowSet getLimitSecInfo(DHash dhCreatedConn)  throws Exception,java.rmi.RemoteException;
  /**
   * One Hashtable.
   */
  public int updateCustomerSecurity(Hashtable hUpdateValues)throws SQLException,Exception,java.rmi.RemoteException;
  /**
   * Customer id then branch code, then a Hashtable.
   */
  public int updateSubMDetManual(String strCustomerId,String strBranchCode,Hashtable hUpdateValues)throws SQLException,Exception,java.rmi.RemoteException;
  /**
   * Four Strings in a row.
   */
  public RowSet getScrtSubMDetailInfo(String uiAmountSub,String strCustId,String strLimitCode,String strLimitCodeSub)throws SQLException,Exception,java.rmi.RemoteException;
  /**
   * Its only input is a DHash.
   */
  public RowSet getScrtSubMHeaderInfo(DHash dhCreatedConn)throws SQLException,Exception,java.rmi.RemoteException;
	/**
	 * (long, String) overload of getCustSubLmtsDet.
	 */
	public RowSet getCustSubLmtsDet(long lAccountIsn,String strCustomerId) throws SQLException,Exception,java.rmi.RemoteException;
	/**
	 * Two doubles sit around the long ISN; the Date comes last.
	 */
	public int updateAccMasterCrncyToAcc( double uiAmount,long lAccountIsn,double dActualDP,Date dtSysStatus)throws SQLException,Exception,java.rmi.RemoteException;
	/**
	 * One Hashtable.
	 */
	public int updateScrtSubMDetailsOne(Hashtable hueventcode)throws SQLException,Exception,java.rmi.RemoteException;
	/**
	 * One Hashtable.
	 */
	public int deleteDPDetails(Hashtable hueventcode)throws SQLException,Exception,java.rmi.RemoteException;
  /**
   * Returns a RowSet from a Hashtable.
   */
  public RowSet chkLimitCode(Hashtable hUpdateValues) throws Exception,java.rmi.RemoteException;
  /**
   * Its name starts with a capital letter, unlike getCustomerLimits, which takes the same two
   * Strings in the same order.
   */
  public RowSet GetCustomersLimits(String strCustId,String strBranchCode) throws Exception,java.rmi.RemoteException;
  /**
   * (long, String) overload returning a RowSet, unlike the two ArrayList-returning forms.
   */
  public RowSet getCentralServerAccounts(long lSerial,String strCustId)throws Exception,java.rmi.RemoteException;
  /**
   * Three Strings.
   */
  public boolean deleteCustSubLimit (String branchCode,String strCustomerId,String strlimitCode)throws Exception,java.rmi.RemoteException;
  /**
   * Date and time come as one String.
   */
  public boolean deleteLimitWiseSec( long lSerial, String strlimitCode,String strDateTime)throws Exception,java.rmi.RemoteException;
  /**
   * Long serial then two Strings.
   */
  public boolean deleteCurrencyWiseLimitInfo(long lSerial, String strCustomerId,String strsubLimitCode)throws Exception,java.rmi.RemoteException;
  /**
   * Branch then customer.
   */
  public boolean deleteCustMainLimit(String branchCode,String strCustomerId)throws Exception,java.rmi.RemoteException;
  /**
   * RowSet first, Hashtable second.
   */
  public boolean insertCancelledLimits(RowSet rowCancelledData,Hashtable cancelledData)
    throws Exception,java.rmi.RemoteException;
  /**
   * Two-argument overload of the audit trail, adding a String.
   */
  public int securityModificationAuditTrail(Hashtable hausttailevent,String uiDateModifiedti)throws SQLException,Exception,java.rmi.RemoteException;
	/**
	 * Takes a Map.
	 */
	public boolean addLimitOption( Map mpArguements)  throws java.rmi.RemoteException, Exception;
  /**
   * Takes a list.
   */
  public boolean updateSecuritySubmission( ArrayList uiSecuritySubmission)  throws  java.rmi.RemoteException, Exception;
  /**
   * Same parameter shape as updateSecuritySubmission.
   */
  public boolean updateSecuritySubmissionNull( ArrayList uiSecuritySubmission)  throws  java.rmi.RemoteException, Exception;
	/**
	 * A list plus a DHash.
	 */
	public boolean confirmDrawingPower( ArrayList uiAllocationAmount,DHash dhSecurityValues)  throws  java.rmi.RemoteException, Exception;
	/**
	 * Its name starts with a capital letter.
	 */
	public boolean CalDrawingPower(Hashtable hdrawingPower)  throws  java.rmi.RemoteException, Exception;
  /**
   * One Hashtable.
   */
  public int wrappercreateCancelledLimits( Hashtable hueventcode)  throws  java.rmi.RemoteException, Exception;
	/**
	 * Branch, customer, ISN and two Dates.
	 */
	public boolean effectiveFromToDtVal(String branchCode,String custId,long lAccountIsn,Date dtToday,Date dtAdhocLimitEffectiveTo)
    throws java.sql.SQLException,Exception,java.rmi.RemoteException;
  /**
   * Its only input is a DHash.
   */
  public boolean doTrfrDPtoCurrWiseLimits(DHash dhLimitCodes)throws Exception,java.rmi.RemoteException;
  /**
   * Returns nothing, so a caller receives no count from this signature.
   */
  public void getCustSubSecurityCount(long lAccountIsn,String strCustId,String strLimitCode) throws Exception,java.rmi.RemoteException;
  /**
   * Keyed by the long ISN.
   */
  public RowSet getAdhocLimitsRgstrDetAuth(long lAccountIsn) throws Exception,java.rmi.RemoteException;
  /**
   * Its only input is a DHash.
   */
  public RowSet getModSchAccForAuth(DHash dhValues) throws Exception,java.rmi.RemoteException;
  /**
   * Takes a Vector and returns a Hashtable.
   */
  public Hashtable AdhocLimitAuth(Vector vecAdhocLimits) throws Exception,java.rmi.RemoteException;
  /**
   * Its only input is a DHash.
   */
  public RowSet getSecurityDtls(DHash dhValues) throws Exception,java.rmi.RemoteException;
  /**
   * Both takes and returns a DHash.
   */
  public DHash chkInsurance(DHash dhValues) throws Exception,java.rmi.RemoteException;
  /**
   * Boolean from a DHash.
   */
  public boolean doAddModifyInsurance(DHash dhValues) throws Exception,java.rmi.RemoteException;
	/**
	 * Branch, customer and limit code; returns nothing.
	 */
	public void updateAlldetails(String branchCode, String custId,String limitcode) throws  java.rmi.RemoteException, Exception ;
}
