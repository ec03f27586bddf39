/*
 * Declares the remote operations a client can call on the controller bean. These are lookups that
 * return RowSet, Hashtable, ArrayList, Vector or DHash results, checks that return boolean or
 * double, and calls that add, update, delete or authorise register, amendment, margin and charge
 * records. A client gets a reference from BGLCCtlrHome.create(), and each call goes through the
 * container to the bean class, which must provide a method with the same name, parameters and
 * return type. Many operations take their inputs packed into a DHash, ArrayList or Vector, so
 * these signatures do not state the keys or element order each call expects.
 */
package dm.ejb.tradefin;

import dm.common.DMException;
import dm.persist.tradefin.BglcAmendmentDetails;

import java.rmi.RemoteException;

/**
 * Every method declares RemoteException and also the broader Exception, so a caller must catch or
 * rethrow Exception. RemoteException extends IOException and so Exception, which means a catch for
 * RemoteException must come before a catch for Exception, or the compiler rejects it as
 * unreachable.
 */
public interface BGLCCtlr extends javax.ejb.EJBObject
{
	/**
	 * amendNo is a primitive long here, so null cannot be passed. A caller that holds it as a
	 * String, the form some later methods such as getSelLcDetails(String,String,String,String)
	 * take, must parse it first.
	 */
	public java.util.Hashtable getLcDetails(String bankCode,String branchCode,String lcNo,long amendNo)throws RemoteException,Exception;
	/**
	 * amendNo is an int here, while getLcDetails and getSelectedAmendmentLC take a long. A long
	 * value must be cast down, which keeps only its low 32 bits: 5L passes unchanged, but
	 * 3000000000L becomes -1294967296.
	 */
	public javax.sql.RowSet getPreviousAmendmentsLC(int amendNo,java.util.Vector keys,java.util.Vector values)throws RemoteException,Exception;
	/**
	 * Overloaded with the five-argument form below and with the BglcAmendmentDetails form at the
	 * end. A bare null argument matches both single-argument versions and does not compile unless
	 * it is cast to DHash or BglcAmendmentDetails.
	 */
	public javax.sql.RowSet getSelectedAmendmentLC(dm.ejb.utils.DHash d)throws RemoteException,Exception;
	/**
	 * Selected by arity: five arguments pick this form. An int literal such as 2 for amendNo
	 * widens to long and still selects it.
	 */
	public javax.sql.RowSet getSelectedAmendmentLC(String bankCode, String branchCode, String lcNo,String currCode,long amendNo)throws RemoteException,Exception;
	/**
	 * Takes only bankCode and lcNo, without the branchCode that getLcDetails and
	 * getSelectedAmendmentLC require.
	 */
	public javax.sql.RowSet getAmendForLC(String bankCode, String lcNo)throws RemoteException,Exception;
	public long getNextAmendNoLC(dm.ejb.utils.DHash d)throws RemoteException,Exception;
	/**
	 * Differs from addNewAmendmentLC only by the Rec in its name, and returns boolean instead of
	 * long. Calling the wrong one still compiles whenever the result is ignored or both sides are
	 * used only as values.
	 */
	public boolean addNewAmendmentRecLC(dm.ejb.utils.DHash d)throws RemoteException,Exception;
	public double checkMarginAmountLC(dm.ejb.utils.DHash d)throws RemoteException,Exception;
	public long addNewAmendmentLC(dm.ejb.utils.DHash d)throws RemoteException,Exception;
	public boolean checkAmountExceededLC(dm.ejb.utils.DHash d)throws RemoteException,Exception;
	public boolean updateLcRegister(dm.ejb.utils.DHash d)throws RemoteException,Exception;
	public boolean addLCAmendCharges(dm.ejb.utils.DHash d)throws RemoteException,Exception;
	/**
	 * Overloaded with getBGDetails(DHash) further down, which returns an ArrayList rather than
	 * this Hashtable. The argument list alone picks the version, so the result type a caller must
	 * handle changes with it.
	 */
	public java.util.Hashtable getBGDetails(String bankCode, String branchCode,String bgNo,String custId)throws RemoteException,Exception;
	/**
	 * The same int amendNo narrowing as getPreviousAmendmentsLC applies here.
	 */
	public javax.sql.RowSet getPreviousAmendmentsBG(int amendNo,java.util.Vector keys,java.util.Vector values)throws RemoteException,Exception;
	/**
	 * Overloaded with the DHash form that follows. amendNo and srlNo are both long, so passing
	 * them in swapped order still compiles.
	 */
	public javax.sql.RowSet getSelectedAmendmentBG(String bankCode, String branchCode, String bgNo,long amendNo,long srlNo)throws RemoteException,Exception;
	public javax.sql.RowSet getSelectedAmendmentBG(dm.ejb.utils.DHash d)throws RemoteException,Exception;
	/**
	 * Takes no arguments, unlike getAmendForLC, so the caller cannot pass a bank or LC number to
	 * narrow the result.
	 */
	public javax.sql.RowSet getAmendForBG()throws RemoteException,Exception;
	public boolean checkAmountExceededBG(dm.ejb.utils.DHash d)throws RemoteException,Exception;
	public double checkMarginAmountBG(dm.ejb.utils.DHash d)throws RemoteException,Exception;
	public long addNewAmendmentBG(dm.ejb.utils.DHash d)throws RemoteException,Exception;
	public boolean addNewAmendmentRecBG(dm.ejb.utils.DHash d)throws RemoteException,Exception;
	public boolean updateBGRegister(dm.ejb.utils.DHash d)throws RemoteException, Exception;
	public boolean addBGAmendCharges(dm.ejb.utils.DHash d) throws RemoteException ,Exception;
	public javax.sql.RowSet getLCDetailsIssue(String bankCode, String branchCode,String lcNo,String custId)throws RemoteException,Exception;
	public dm.ejb.utils.DHash checkInfo(dm.ejb.utils.DHash d)throws RemoteException,Exception ;
	/**
	 * Both parameters are double, so swapping Ship and TotShip compiles without complaint; only
	 * their position distinguishes them.
	 */
	public double checkTotalShip(double Ship,double TotShip)throws RemoteException,Exception;
	public javax.sql.RowSet getConditionList(String bankCode,String lcNo)throws RemoteException,Exception;
	/**
	 * Returns nothing, so a failed add can reach the caller only as a thrown exception. The same
	 * holds for every void method in this interface.
	 */
	public void addNewLC(java.util.ArrayList vector)throws RemoteException,Exception ;
	public javax.sql.RowSet getBGDetailsIssue(String bankCode, String branchCode,String bgNo,String custId)throws RemoteException ,Exception;
	/**
	 * Two doubles in a row: checkBGAmount(500.0, 200.0) binds 500.0 to commAmt and 200.0 to input
	 * purely by position.
	 */
	public boolean checkBGAmount(double commAmt,double input)throws RemoteException,Exception ;
	/**
	 * tag1 and tag2 are both boolean, so a call like addNewTransBGIssue(list, true, false)
	 * compiles whichever order the flags are meant to have.
	 */
	public long addNewTransBGIssue(java.util.ArrayList vector,boolean tag1,boolean tag2)throws RemoteException,Exception ;
	public javax.sql.RowSet getSrlNoInfo(dm.ejb.utils.DHash d)throws RemoteException,Exception ;
	public long getMaxSrlNoInfo(dm.ejb.utils.DHash d)throws RemoteException,Exception ;
	public String getBillParaInfo(dm.ejb.utils.DHash d)throws RemoteException,Exception ;
	public boolean getBGStatusDetails(String bankCode,String custId)throws RemoteException,Exception ;
	/**
	 * Overloaded with the four-String getMaxDrSrlno further down. It is also close in spelling to
	 * getMaxDrSrNo, a separate method taking lcNo and custID, because Java matches method names
	 * exactly.
	 */
	public long getMaxDrSrlno(String bankCode, String branchCode)throws RemoteException,Exception ;

	public long getMaxMarginSrlNo(String bankCode, String branchCode)throws RemoteException ,Exception;
	public java.util.ArrayList getSelectedLCDetails(dm.ejb.utils.DHash d)throws RemoteException,Exception ;
	/**
	 * The name begins with an upper-case G and must be called exactly so; getLCRegisterInfo would
	 * not compile against this interface.
	 */
	public javax.sql.RowSet GetLCRegisterInfo(String bankCode, String branchCode,String lcNo,String custId,long amendNo)throws RemoteException,Exception;
	/**
	 * Overloaded by the type of amendNo with getSelLcDetails(String,String,String,String). A long
	 * or int argument selects this one, while a String or a null literal selects the String form,
	 * because null cannot convert to long.
	 */
	public javax.sql.RowSet getSelLcDetails(String bankCode, String branchCode, String lcNo,long amendNo)throws RemoteException,Exception ;
	public boolean checkCancelDays(dm.ejb.utils.DHash d)throws RemoteException,Exception ;
	public java.util.ArrayList checkmarginAppr(javax.sql.RowSet rset,dm.ejb.utils.DHash d)throws RemoteException,Exception ;
	/**
	 * Overloaded with reverseContra(DHash) further down. Passing only the DHash selects that
	 * one-argument version, and passing a RowSet first selects this one.
	 */
	public void reverseContra(javax.sql.RowSet rset,dm.ejb.utils.DHash d)throws RemoteException,Exception ;
	public java.util.ArrayList getBGSettleMarginInfo(java.util.ArrayList vector)throws RemoteException,Exception ;
	public double calBGSettleInterest(dm.ejb.utils.DHash d)throws RemoteException,Exception ;
	public dm.ejb.utils.DHash addNewBGSettleTrans(java.util.ArrayList vector)throws RemoteException,Exception ;
	public javax.sql.RowSet getDetails(dm.ejb.utils.DHash d)throws RemoteException,Exception ;
	public double getLCYAmount(dm.ejb.utils.DHash d)throws RemoteException,Exception ;
	public dm.ejb.utils.DHash addNewLCOrd(dm.ejb.utils.DHash d)throws RemoteException,Exception ;
	public boolean updateOrdDetails(dm.ejb.utils.DHash d)throws RemoteException , Exception;
	public boolean updateLCDetails(dm.ejb.utils.DHash d)throws RemoteException , Exception;
	public void updatePCRegister(dm.ejb.utils.DHash d)throws RemoteException , Exception;
	public boolean updateRegisterLCOrdMod(dm.ejb.utils.DHash d)throws RemoteException , Exception;
	public int updateRegister(dm.ejb.utils.DHash d)throws RemoteException , Exception;
	/**
	 * One-argument form. The three-String overload below adds branchCode and custId, and since all
	 * three are Strings, swapping the last two still compiles.
	 */
	public javax.sql.RowSet getSecurityCodes(String bankCode)throws RemoteException , Exception;
	public javax.sql.RowSet getSecurityCodes(String bankCode ,String branchCode, String custId)throws RemoteException , Exception;
	/**
	 * Overloaded with getSelectedSecCodeInfo(Hashtable). A null argument matches both and needs a
	 * cast to compile, and a Vector fits neither because Vector is neither an ArrayList nor a
	 * Hashtable.
	 */
	public java.util.ArrayList getSelectedSecCodeInfo(java.util.ArrayList v)throws RemoteException , Exception;
	public javax.sql.RowSet getSelSubLimitInfo(javax.sql.RowSet e)throws RemoteException , Exception;
	public java.util.ArrayList getMinorDetails(dm.ejb.utils.DHash d)throws RemoteException , Exception;
	public double calCummMarginAmt(dm.ejb.utils.DHash h)throws RemoteException , Exception;
	public double updateMarginAllTrans(java.util.ArrayList v)throws RemoteException , Exception;
	/**
	 * Overloaded with the four-String form that adds AmendNo as a String. Both differ from
	 * getBgRegister(DHash) near the end only by letter case and parameters, and Java treats them
	 * as distinct methods.
	 */
	public javax.sql.RowSet getBGRegister(String BankCode, String BranchCode,String BgNo)throws RemoteException , Exception;
	public javax.sql.RowSet getBGRegister(String BankCode, String BranchCode,String BgNo,String AmendNo)throws RemoteException , Exception;
	public java.util.ArrayList getBGDetails(dm.ejb.utils.DHash d)throws RemoteException , Exception;
	public javax.sql.RowSet getMarginInfo(dm.ejb.utils.DHash d)throws RemoteException , Exception;
	public javax.sql.RowSet getBGInvokeRegisterInfo(dm.ejb.utils.DHash h)throws RemoteException , Exception;
	public long performTransaction(java.util.ArrayList v)throws RemoteException , Exception;
	/**
	 * Ten positional parameters, with five Strings in a row (BankCode through CustId) and then
	 * String and double alternating after SrlNo. A misordered String or double argument therefore
	 * compiles unnoticed.
	 */
	public java.util.ArrayList getAmountValidation(String BankCode, String BranchCode,String BgNo,String BillNo,String CustId,long SrlNo,String InvokeTag, double Invokedamt, String Invokedby, double InvokedRefNo)throws RemoteException , Exception;
	/**
	 * All four arguments are doubles bound only by position. checkBGInvokeAmount(1000.0, 800.0,
	 * 0.0, 200.0) gives BGAmount 1000.0, LimitBalance 800.0, BGPrevInvoke 0.0 and InvokedAmt
	 * 200.0.
	 */
	public boolean checkBGInvokeAmount(double BGAmount, double LimitBalance, double BGPrevInvoke, double InvokedAmt)throws RemoteException , Exception;
	/**
	 * Both numbers are long and the result is a String, so a caller compares text rather than a
	 * boolean.
	 */
	public String checkBGInvokeISN(long ISN,long auto)throws RemoteException,Exception;
	public javax.sql.RowSet getBGInvokeMarginApproveInfo(dm.ejb.utils.DHash d)throws RemoteException,Exception;
	/**
	 * Two Strings in a row; swapping BillCurrCode and BgCurrCode is not caught by the compiler.
	 */
	public boolean checkBGInvokeCurrCode(String BillCurrCode, String BgCurrCode)throws RemoteException,Exception;
	public void reverseContra(dm.ejb.utils.DHash d)throws RemoteException,Exception;
	public void debitMarginHead(dm.ejb.utils.DHash d)throws RemoteException,Exception;
	/**
	 * The method name must be spelled exactly as declared, derbitBaseAcctWithMargin, for a call to
	 * compile.
	 */
	public void derbitBaseAcctWithMargin(dm.ejb.utils.DHash d)throws RemoteException,Exception;
	public void InstrumentGLCR(dm.ejb.utils.DHash d)throws RemoteException,Exception;
	public void CrEntry(dm.ejb.utils.DHash d)throws RemoteException,Exception;
	public void InsertUpdateRecords(dm.ejb.utils.DHash d)throws RemoteException,Exception;
	public javax.sql.RowSet getBGRegisterDetails(String BankCode, String BranchCode,String bgNo, String mode)throws RemoteException,Exception;
	public dm.ejb.utils.DHash getContraAmt(dm.ejb.utils.DHash d)throws RemoteException,Exception;
	/**
	 * Overloaded three ways. This form takes srlNo as long and returns a DHash, while the four-
	 * and five-String forms below return a RowSet. A call with 7 as the last argument picks this
	 * one, and the same call with "7" picks the RowSet form.
	 */
	public dm.ejb.utils.DHash getAmtRecovered(String bankCode, String branchCode, String lcNo, long srlNo)throws RemoteException,Exception;
	public double getBGLCnewAmtForMaxAmendmentNo(String bankCode, String branchCode, String bgNo,long amendNo) throws RemoteException, Exception;
	public void cancelBG(java.util.ArrayList v)throws RemoteException, Exception;
	public javax.sql.RowSet getBgLcScheme(dm.ejb.utils.DHash d)throws RemoteException, Exception;
	public java.util.ArrayList getLcParaInfo(dm.ejb.utils.DHash d)throws RemoteException, Exception;
	public javax.sql.RowSet getBGLCSrNoInfo(dm.ejb.utils.DHash d)throws RemoteException, Exception;
	/**
	 * Takes bankCode and lcNo, while chkLcStatus further down takes lcNo alone; they are separate
	 * methods.
	 */
	public boolean isCheckLCStatus(String bankCode,String lcNo)throws RemoteException, Exception;
	public long getNextPCSrlNo(dm.ejb.utils.DHash d)throws RemoteException, Exception;
	public int updateNextPCsrlNo(dm.ejb.utils.DHash d)throws RemoteException, Exception;
	public javax.sql.RowSet getPCSchemeName(dm.ejb.utils.DHash d)throws RemoteException, Exception;
	public javax.sql.RowSet getPCSheme(dm.ejb.utils.DHash d)throws RemoteException, Exception;
	public javax.sql.RowSet getPCSrlNo(dm.ejb.utils.DHash d)throws RemoteException, Exception;
	public java.util.ArrayList getChargeInfo(dm.ejb.utils.DHash d)throws RemoteException, Exception;
	public java.util.ArrayList getCharges(dm.ejb.utils.DHash d)throws RemoteException, Exception;
	/**
	 * setTotalChargesNew and setTotalCharges are distinct methods with different parameters and
	 * return types, boolean versus DHash.
	 */
	public boolean setTotalChargesNew(java.util.ArrayList v,long PC)throws RemoteException, Exception;
	public dm.ejb.utils.DHash setTotalCharges(dm.ejb.utils.DHash d)throws RemoteException, Exception;
	/**
	 * Lists Exception before RemoteException; the order of a throws clause has no effect in Java.
	 */
	public void debitMarginForBgLc(java.util.ArrayList v)throws Exception,RemoteException;
	public void creditMarginToBaseForBgLc(java.util.ArrayList v,javax.sql.RowSet rs)throws Exception,RemoteException;
	public void updateMarginAppr(dm.ejb.utils.DHash d)throws Exception,RemoteException;
	public void debitLCCancelChargeFromBaseForBgLc(java.util.ArrayList v,javax.sql.RowSet rs)throws Exception,RemoteException;
	/**
	 * Takes the RowSet first and the ArrayList second, the reverse of
	 * debitLCCancelChargeFromBaseForBgLc above. A call with the two swapped fails to compile
	 * because the types differ.
	 */
	public void creditCancelChareGLPLForBgLc(javax.sql.RowSet rs,java.util.ArrayList v)throws Exception,RemoteException;
	/**
	 * rs and rs1 share a type, so exchanging them compiles, and only their position tells the bean
	 * which is which.
	 */
	public void reverseContraForBgLc(dm.ejb.utils.DHash d,javax.sql.RowSet rs,javax.sql.RowSet rs1)throws Exception,RemoteException;
	public javax.sql.RowSet getBGLCcanRgstrInfo(String BankCode, String BranchCode,String BGNo, String LCNo,String CustID)throws Exception,RemoteException;
	public long getNextBatchNo(String bankCode,String branchCode)throws RemoteException, Exception;
	public javax.sql.RowSet getMarginApprForBgLc(dm.ejb.utils.DHash d)throws RemoteException, Exception;
	/**
	 * amendNo is a String here, unlike the long used in getLcDetails.
	 */
	public int getBgAmendDet(String bankCode, String branchCode, String bgNo,String amendNo)throws RemoteException, Exception;;
	public dm.ejb.utils.DHash checkBGReceived(dm.ejb.utils.DHash d)throws RemoteException, Exception;
	/**
	 * Differs from updateBGRegister(DHash), which returns boolean, only by letter case and
	 * parameter type. With a Vector argument only this one applies.
	 */
	public int updateBgRegister(java.util.Vector vector)throws RemoteException, Exception;
	public int updateCancelRec(dm.ejb.utils.DHash d)throws RemoteException, Exception;
	public int updateMarginApropRgstr(java.util.Vector vector)throws RemoteException, Exception;
	/**
	 * Shares its parameter list with updateMrgnAppRgstrForStatus: a Vector, a double and a long.
	 * An int serial number widens to long automatically.
	 */
	public int updateLienRegister(java.util.Vector vector, double tempBillAmount, long lienSrlNo)throws RemoteException, Exception;
	public int addNewCancelRecForBgLc(dm.ejb.utils.DHash d)throws RemoteException, Exception;
	public javax.sql.RowSet getSelLcDetails(String bankCode, String branchCode, String lcNo,String amendNo)throws RemoteException, Exception;
	public javax.sql.RowSet getSelBgDetails(String bankCode, String branchCode, String bgNo,String amendNo)throws RemoteException, Exception;
	/**
	 * Takes bgNo and lcNo together as Strings next to each other, so their order is unchecked.
	 * stripNo is the only long.
	 */
	public javax.sql.RowSet getBgLcAmendDet(String bankCode, String branchCode,
	String bgNo, String lcNo,String amendNo,long stripNo)throws RemoteException, Exception;
	public void createMarginEntriesBgCan(dm.ejb.utils.DHash d)throws RemoteException, Exception;
	/**
	 * Same two-RowSet shape as reverseContraForBgLc, with the same unchecked ordering of rs and
	 * rs1.
	 */
	public void reverseContraForBg(dm.ejb.utils.DHash d,javax.sql.RowSet rs,
			javax.sql.RowSet rs1)throws RemoteException, Exception;
	public int updateMrgnAppRgstrForStatus(java.util.Vector vector, double tempBillAmount, long lienSrlNo)throws RemoteException, Exception;
	/**
	 * Both dates are java.sql.Date, so a java.util.Date must be wrapped first, as in new
	 * java.sql.Date(value.getTime()). The two dates can also be swapped without a compile error.
	 */
	public boolean chkExpDay(java.sql.Date issueDate,java.sql.Date lastDate,int gap)throws RemoteException, Exception;
	public boolean chkBgRecived(java.sql.Date recvDate,java.sql.Date expDate, int addDays)throws RemoteException, Exception;
	/**
	 * The ArrayList comes first, then two RowSets whose order the compiler cannot check.
	 */
	public void debitCustomerForBg(java.util.ArrayList v,javax.sql.RowSet rs,
			javax.sql.RowSet rs1)throws RemoteException, Exception;
	public int addNewCancelRecForBg(dm.ejb.utils.DHash d)throws RemoteException, Exception;
	public boolean chkLcStatus(String lcNo)throws RemoteException, Exception;
	public void instrumentGLCRForBgInvoke(java.util.ArrayList v,dm.ejb.utils.DHash d)throws RemoteException, Exception;
	public javax.sql.RowSet getOnlyLC(dm.ejb.utils.DHash d)throws RemoteException, Exception;
	public int addNewLCIssueRec(java.util.Vector vector)throws RemoteException, Exception;
	public int deleteLCOrder(dm.ejb.utils.DHash d)throws RemoteException, Exception;
	public int addLCCondHist(dm.ejb.utils.DHash d)throws RemoteException, Exception;
	public javax.sql.RowSet getBGSchemeInfo(String bankCode)throws RemoteException, Exception;
	/**
	 * srlNo comes first as a long, ahead of the two Strings, unlike most lookups here that start
	 * with bankCode.
	 */
	public javax.sql.RowSet getRSAcct(long srlNo,String bankCode,String bnachCode)throws RemoteException, Exception;
	public boolean deleteBGLCchargeHist(java.util.ArrayList v,dm.ejb.utils.DHash d)throws RemoteException, Exception;
	public boolean deleteMerchandiseDtls(dm.ejb.utils.DHash d)throws RemoteException, Exception;
	public boolean deleteShipmentDetail(dm.ejb.utils.DHash d)throws RemoteException, Exception;
	public boolean deleteLCconditionLink(java.util.ArrayList v,dm.ejb.utils.DHash d)throws RemoteException, Exception;
	public boolean deleteLCdocumentLink(java.util.ArrayList v,dm.ejb.utils.DHash d)throws RemoteException, Exception;
	public boolean deleteB2BLCregister(dm.ejb.utils.DHash d)throws RemoteException, Exception;
	public boolean deleteLCregister(dm.ejb.utils.DHash d)throws RemoteException, Exception;
	public boolean creditChargesToChargeGLPL(dm.ejb.utils.DHash d)throws RemoteException, Exception;
	public boolean debitChargesFromBase(dm.ejb.utils.DHash d,javax.sql.RowSet rs)throws RemoteException, Exception;
	public boolean createMarginRecord(dm.ejb.utils.DHash d)throws RemoteException, Exception;
	public boolean createContra(javax.sql.RowSet rs,dm.ejb.utils.DHash d)throws RemoteException, Exception;
	public boolean addLCCharges(java.util.ArrayList vector,dm.ejb.utils.DHash d)throws RemoteException, Exception;
	public long addBenificiary(dm.ejb.utils.DHash d)throws RemoteException, Exception;
	public boolean addMechandiseDetails(java.util.Vector vector)throws RemoteException, Exception;
    public boolean addShipmentDetails(java.util.Vector vector)throws RemoteException, Exception;
    public boolean addLCDocuments(dm.ejb.utils.DHash d,java.util.ArrayList vector)throws RemoteException, Exception;
	public boolean addLCCondns(dm.ejb.utils.DHash d,java.util.ArrayList vector)throws RemoteException, Exception;
	public boolean addB2BDetails(java.util.Vector vector)throws RemoteException, Exception;
	public java.util.ArrayList getSelectedSecCodeInfo(java.util.Hashtable hash)throws RemoteException, Exception ;
	public long getISN(String bankCode,String branchCode,String custID,String lcNo,String fromCurr)throws RemoteException, Exception ;
	/**
	 * The three DHash arguments after the list share a type, so their order is checked only by
	 * position.
	 */
	public boolean addMarginTrans(java.util.ArrayList v,dm.ejb.utils.DHash d,dm.ejb.utils.DHash d1,dm.ejb.utils.DHash d2)throws RemoteException, Exception;
	public javax.sql.RowSet getBGLCCharges(dm.ejb.utils.DHash d)throws RemoteException, Exception;
    public void performUpdations(java.util.ArrayList v)throws RemoteException, Exception;
    public double checkBGSettleAmount(dm.ejb.utils.DHash d)throws RemoteException, Exception;
    public boolean updateBGSet(dm.ejb.utils.DHash d)throws RemoteException, Exception;
    public boolean createTransactionCD(dm.ejb.utils.DHash d)throws RemoteException, Exception;
    public long bgSettlement(java.util.ArrayList v,dm.ejb.utils.DHash d)throws RemoteException, Exception;
    /**
     * The four-String overload of getMaxDrSrlno; billSrlNo is passed as a String here.
     */
    public long getMaxDrSrlno(String bankCode, String branchCode,String billNo, String billSrlNo)throws RemoteException, Exception;
    public boolean createTransactionCE(javax.sql.RowSet rs,dm.ejb.utils.DHash d)throws RemoteException, Exception;
    public boolean insertBGRegister(dm.ejb.utils.DHash d)throws RemoteException, Exception;
    public boolean BGInvokeDebitDetails(java.util.ArrayList v,dm.ejb.utils.DHash d)throws RemoteException, Exception;
    public int deleteBGLCamendDetail(dm.ejb.utils.DHash d)throws RemoteException, Exception;
    public java.util.Vector getLCDocInfo(dm.ejb.utils.DHash d)throws RemoteException, Exception;
    public long updateAmendmentLC(dm.ejb.utils.DHash d)throws RemoteException, Exception;
    /**
     * Overloads addNewAmendmentBG(DHash), which returns long. Adding the three ArrayList arguments
     * switches the call to this version and its DHash result; addNewAmendmentBGMod has the same
     * parameter list.
     */
    public dm.ejb.utils.DHash  addNewAmendmentBG(dm.ejb.utils.DHash d,java.util.ArrayList v,java.util.ArrayList v1,java.util.ArrayList v2)throws RemoteException, Exception;
    public dm.ejb.utils.DHash  addNewAmendmentBGMod(dm.ejb.utils.DHash d,java.util.ArrayList v,java.util.ArrayList v1,java.util.ArrayList v2)throws RemoteException, Exception;
    public void deleteBGRegister(java.util.Vector keys)throws RemoteException ,Exception;
    public void deleteBGCharge(java.util.Vector keys)throws RemoteException ,Exception;
    public javax.sql.RowSet selB2B(java.util.Vector keys)throws RemoteException ,Exception;
    public javax.sql.RowSet selShipment(java.util.Vector keys)throws RemoteException,
	Exception ;
    public javax.sql.RowSet selMerchandise(java.util.Vector keys)throws RemoteException, Exception;
    public javax.sql.RowSet selCustMaster(java.util.Vector keys)throws RemoteException, Exception;
    public javax.sql.RowSet getOnlyBG(java.util.Vector keys)throws RemoteException, Exception ;
    public boolean deleteTransferHeader(dm.ejb.utils.DHash d)throws RemoteException, Exception ;
    public boolean deleteTransferDetail(dm.ejb.utils.DHash d)throws RemoteException, Exception ;
    /**
     * Two doubles bound by position, orgBGAmt first and totBGInvokeAmt second.
     */
    public boolean chkInvokeAmt(double orgBGAmt,double totBGInvokeAmt)throws RemoteException, Exception ;;
    public void  insertUpdateBGInvoke(dm.ejb.utils.DHash d)throws RemoteException, Exception;
    public int debitBGInvokeDtls(dm.ejb.utils.DHash d)throws RemoteException, Exception;
    public java.util.ArrayList getLCConditionLink(dm.ejb.utils.DHash d)throws RemoteException, Exception;
    /**
     * The auth methods in this interface return a Hashtable, except authChequeBillPurchase, which
     * returns a String.
     */
    public java.util.Hashtable authBGIssue(dm.ejb.utils.DHash d,java.util.ArrayList v)throws RemoteException, Exception ;
    /**
     * SrlNo is a long, and entryDate must be a java.sql.Date rather than a java.util.Date.
     */
    public javax.sql.RowSet getVouchers(String BankCode,String BranchCode,long SrlNo,java.sql.Date entryDate)throws RemoteException, Exception;
    public java.util.Hashtable authBGCancel(dm.ejb.utils.DHash d,java.util.ArrayList v)throws RemoteException, Exception;
    public java.util.Hashtable authBGAmend(dm.ejb.utils.DHash d,java.util.ArrayList v)throws RemoteException, Exception ;
    public void updateLCOrd(dm.ejb.utils.DHash d)throws RemoteException, Exception;
    public javax.sql.RowSet picPCSrlNo(dm.ejb.utils.DHash d)throws RemoteException, Exception;
    public javax.sql.RowSet getLCOrdSrlNo(dm.ejb.utils.DHash d)throws RemoteException, Exception ;
    public java.util.Hashtable authLCAmend(dm.ejb.utils.DHash d,java.util.ArrayList v)throws RemoteException, Exception ;
    public java.util.Hashtable authLCCancel(dm.ejb.utils.DHash d,java.util.ArrayList v)throws RemoteException, Exception;
    public java.util.Hashtable authLCOrderRecd(dm.ejb.utils.DHash d)throws RemoteException, Exception;
    public java.util.Hashtable authLCIssue(dm.ejb.utils.DHash d,java.util.ArrayList v)throws RemoteException, Exception ;
    public javax.sql.RowSet getBGLCSrNoAuth(dm.ejb.utils.DHash d)throws RemoteException, Exception;
    public void insertConsortium(java.util.Vector keys)throws RemoteException, Exception;
    public void deleteConsortium(java.util.Vector keys)throws RemoteException, Exception ;
    public javax.sql.RowSet getLcConditionLinkDtls(String bankCode, String branchCode,String lcNo,String amendNo)throws RemoteException, Exception;
    public java.util.Hashtable authBGInvoke(dm.ejb.utils.DHash d,java.util.ArrayList v)throws RemoteException, Exception;
    public javax.sql.RowSet getBGInfo(dm.ejb.utils.DHash d)throws RemoteException, Exception;
    public int updateBGInvDebDtl(dm.ejb.utils.DHash d)throws RemoteException, Exception;
    /**
     * Returns nothing, so an unaccepted date can surface only as a thrown exception. The three
     * dates are the same type, so their order is not checked.
     */
    public void valBGInvokeDate(java.sql.Date invDate,java.sql.Date issuedDate,java.sql.Date expDate,String bgno)throws RemoteException, Exception;
    /**
     * srlNo is a long placed before bankCode, the reverse of most calls here that lead with
     * bankCode.
     */
    public int deleteSrlNo(long srlNo,String bankCode)throws RemoteException, Exception ;
    public java.util.ArrayList getLCConditionLinkOnly(dm.ejb.utils.DHash d)throws RemoteException, Exception;
    public javax.sql.RowSet getBGconsortiumRgstr(String bankCode, String branchCode,
	String custId,String lcNo)throws RemoteException, Exception;
    /**
     * A separate method from getMaxDrSrlno despite the similar name; it takes lcNo and custID
     * instead.
     */
    public long getMaxDrSrNo(String bankCode, String branchCode,
			String lcNo, String custID)throws RemoteException, Exception;
    /**
     * Four Strings select this RowSet form over getAmtRecovered with a long srlNo, and a fifth
     * String currCode selects the next one.
     */
    public javax.sql.RowSet getAmtRecovered(String bankCode, String branchCode,String lcNo, String custID)throws RemoteException, Exception;
    public javax.sql.RowSet getAmtRecovered(String bankCode, String branchCode,
			String lcNo, String custID, String currCode)throws RemoteException, Exception;
    public javax.sql.RowSet getMarginEarmarkDtl(String bankCode,
			String branchCode, String lcNo, String custID, String fromCurr)
			throws RemoteException, Exception;
    public javax.sql.RowSet getCashMarginDtl(String bankCode,
			String branchCode, String lcNo, String custID, String fromCurr)
			throws RemoteException, Exception;
    public javax.sql.RowSet getLienRegister(String bankCode, String branchCode,
			String lcNo, String custID, String fromCurr)throws RemoteException, Exception;
    public javax.sql.RowSet getBGDetailsNew(String bankCode, String branchCode,
			String bgNo, String custId) throws RemoteException, Exception;

    public javax.sql.RowSet getBGLCSchemePara(String bankCode, String branchCode,
    		String schemeCode) throws RemoteException, Exception;

    public javax.sql.RowSet getBGLCChargeHist(String bankCode, String branchCode,
    		String bgNo, String custId,long srlNo) throws RemoteException, Exception;

    public java.util.Hashtable authPCLiqui(dm.ejb.utils.DHash d)throws RemoteException, Exception;
    public String authChequeBillPurchase(dm.ejb.utils.DHash d)throws RemoteException, Exception ;

    public javax.sql.RowSet getBGLCSrNo(dm.ejb.utils.DHash data)
			throws RemoteException, Exception;

    /**
     * The name begins with an upper-case U and must be called with that exact spelling.
     */
    public boolean UpdateLeinAmt(String bankCode,long srlNo,double amount)
			throws RemoteException, Exception;

    public java.util.ArrayList getMarginDetails(dm.ejb.utils.DHash data)
			throws RemoteException, Exception;

    public java.util.ArrayList getMarginDetailsNew(dm.ejb.utils.DHash data)
			throws RemoteException, Exception;

    public void deleteMargin(dm.ejb.utils.DHash data) throws RemoteException,
			Exception;

    public  boolean createMarginRecordForAmendment(dm.ejb.utils.DHash data,javax.sql.RowSet rs)
	  throws RemoteException,Exception;

    public double getBGAmend(dm.ejb.utils.DHash data) throws RemoteException, Exception;

    public javax.sql.RowSet getMarginApprAll(dm.ejb.utils.DHash data)throws RemoteException, Exception;
	/**
	 * Takes only Strings and returns a primitive long, so a result is always a number rather than
	 * null.
	 */
	public long getAmendmentNo(String bankCode,String branchCode,String lcNo,String custId)	throws RemoteException, Exception;
    /**
     * Overloaded with the six-argument form that adds a long amendNo; five Strings pick this one.
     */
    public javax.sql.RowSet getPreviousAmend(String bankCode, String branchCode,String lcNo,String custId,String fromCurr)throws RemoteException, Exception;
    public javax.sql.RowSet getPreviousAmend(String bankCode,
			String branchCode, String lcNo, String custId,
			String fromCurr, long amendNo) throws RemoteException, Exception;
    /**
     * amendNo is a String here, and the result is a String.
     */
    public String getCustomerId(String bankCode, String branchCode, String lcNo, String amendNo,
			String fromCurr) throws RemoteException, Exception;
    /**
     * Takes the customer number as a long, whereas custId elsewhere is a String; a String value
     * must be parsed before calling.
     */
    public String getCustomerName(String bankCode, long custNo)throws RemoteException, Exception;
    public javax.sql.RowSet getAmendedDetails(String bankCode,
			String branchCode, String lcNo, String custId, String currCode)throws RemoteException, Exception;
    public long genLCRecdSrlNo(String bankCode, String branchCode)throws RemoteException, Exception;
    public boolean updateMarginEntries(dm.ejb.utils.DHash data ,javax.sql.RowSet rs) 
	throws RemoteException, Exception;
    /**
     * BGInvoke, BGInvokeNew and BGCancellation share this parameter list and long result, so only
     * the name picks the operation.
     */
    public long BGInvoke(dm.ejb.utils.DHash data, java.util.ArrayList v1,
			java.util.ArrayList v2) throws RemoteException, Exception;
    public long BGInvokeNew(dm.ejb.utils.DHash data, java.util.ArrayList v1,
			java.util.ArrayList v2) throws RemoteException, Exception;
    public long BGCancellation(dm.ejb.utils.DHash data, java.util.ArrayList v1,
			java.util.ArrayList v2) throws RemoteException, Exception;
    public javax.sql.RowSet getBaseAccount(long acctNo)throws RemoteException, Exception;
    public javax.sql.RowSet getBGLCSrlNo(dm.ejb.utils.DHash data)
	throws RemoteException, Exception;
    public double getLienAmount(java.util.ArrayList v) throws RemoteException, Exception;
    public void updateEarMarkedAmount(java.util.ArrayList v)throws RemoteException, Exception;
    public void updateDebitAccount(java.util.ArrayList v)throws RemoteException, Exception;
    public void updateLienOldAccount(java.util.ArrayList v)throws RemoteException, Exception;
    public java.util.Hashtable getTransferAmount(java.util.ArrayList v)throws RemoteException, Exception;
    public double getEarAmount(java.util.ArrayList v)throws RemoteException, Exception;
    /**
     * The ArrayList comes first and the bank code second; the same order is used in doTransBG.
     */
    public dm.ejb.utils.DHash doTransLC(java.util.ArrayList v,String bankcode)throws RemoteException, Exception;
    public dm.ejb.utils.DHash doTransBG(java.util.ArrayList v,String bankcode)throws RemoteException, Exception;
    public boolean reduceMarginAmount(dm.ejb.utils.DHash data)throws RemoteException, Exception;
    public dm.ejb.utils.DHash newLCAmendment(java.util.ArrayList v)throws RemoteException, Exception;
    /**
     * Same parameter and result types as newLCAmendment, so only the name distinguishes the two.
     */
    public dm.ejb.utils.DHash newLCAmendmentMod(java.util.ArrayList v)throws RemoteException, Exception;
	public javax.sql.RowSet getRateCodes()throws RemoteException, Exception;
	public javax.sql.RowSet getLCsrlNoForTagFC(String bankCode,String branchCode,String custId)	throws RemoteException, Exception;
	public javax.sql.RowSet getLCOrdsrlNoForTagFC(String bankCode,
			String branchCode, String custId) throws RemoteException, Exception;
	/**
	 * Overloaded with the three-String getBGLCSchemePara; a fourth String argument selects this
	 * form.
	 */
	public javax.sql.RowSet getBGLCSchemePara(String bankCode, String branchCode, String stype,String txn) throws RemoteException, Exception;
    /**
     * Takes a DHash and returns an ArrayList. It differs from the getBGRegister overloads only by
     * letter case.
     */
    public java.util.ArrayList getBgRegister(dm.ejb.utils.DHash d)throws RemoteException, Exception;
    /**
     * The only method that lists DMException, so a caller can catch it on its own ahead of the
     * general Exception handler. A null argument is ambiguous with getSelectedAmendmentLC(DHash).
     */
    public javax.sql.RowSet getSelectedAmendmentLC(BglcAmendmentDetails bglcAmendmentDetails)throws RemoteException, DMException,Exception ;

}
