/*
 * Declares the remote interface that clients use to call the bills session bean through the EJB
 * container. Because it extends EJBObject, each reference also has the container's methods for
 * home lookup, handle, identity check and removal. Arguments are mostly DHash or Hashtable bundles
 * of named values, or plain Strings and longs used as keys. Results come back as RowSet,
 * ArrayList, Vector, Hashtable or DHash collections, as primitive numbers or SQL dates, as int or
 * boolean outcomes from writes, or as nothing at all. The interface holds no state and enforces no
 * call order; any sequencing between calls is up to the bean that implements it.
 */
package dm.ejb.bills;

import dm.ejb.common.Warning;
import dm.ejb.utils.DHash;
import dm.persist.common.AuditTrail;
import dm.persist.common.SPInfo;

import java.rmi.RemoteException;
import java.sql.Date;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBObject;
import javax.sql.RowSet;

/**
 * The Bill Controller Remote Interface (Session Bean).
 */
public interface BillCtlr extends EJBObject {
	/**
	 * Every method declares RemoteException, as EJB 2.x requires of remote interface methods, and
	 * most also declare Exception. Exception is a supertype of RemoteException, so one catch of
	 * Exception at a call site handles both.
	 */
	public ArrayList getCountries() throws RemoteException, Exception;

	/**
	 * Strings are immutable, so nothing the bean does on its side can change the caller's
	 * Countrycode value. The same holds for every String and primitive argument in this interface.
	 */
	public ArrayList getStates(String Countrycode) throws RemoteException,
			Exception;

	/**
	 * Overloaded with getBillSch(DHash, boolean); calls without a flag bind to this form. The two
	 * overloads share only a name, and how each one queries is decided in the bean.
	 */
	public RowSet getBillSch(DHash inp) throws RemoteException, Exception;

	public RowSet getBillChkType(DHash inp) throws RemoteException, Exception;

	public ArrayList getBillCheque(DHash inp) throws RemoteException, Exception;

	/**
	 * The overload is chosen by argument count: four Strings bind here and five bind to the next
	 * form. getBillParamInfoforIBC also takes five Strings and returns an ArrayList, so calling
	 * the wrong one of those two compiles without complaint.
	 */
	public ArrayList getBillParamInfo(String branch, String currency,
			String product, String billType) throws RemoteException, Exception;

	public ArrayList getBillParamInfo(String branch, String currency,
			String product, String billType, String instrType)
			throws RemoteException, Exception;

	public RowSet getBillScheme(DHash inp) throws RemoteException, Exception;

	public RowSet getPCProduct(DHash inp) throws RemoteException, Exception;

	/**
	 * The amount is a long, unlike the double amounts used elsewhere, so a fractional value must
	 * be rounded or truncated by the caller first; for example, 1500.75 cannot be passed as it is.
	 * The RowSet argument must be serializable to cross the remote call.
	 */
	public double calculateInterest(RowSet tenorRate, long amt, String tenor)
			throws RemoteException, Exception;

	public ArrayList getChargeInfo(DHash inp) throws RemoteException, Exception;

	public ArrayList getCharges(DHash inp) throws RemoteException, Exception;

	public RowSet getBanks() throws RemoteException, Exception;

	/**
	 * getBnkBrchInfo and getBranchRs have the same two-String shape, and getBnkBrchInfo also
	 * returns an ArrayList. The compiler cannot tell a call to the wrong one of these, or a
	 * swapped bank and branch code, from a correct call.
	 */
	public ArrayList getBankBranch(String bankCode, String BranchCode)
			throws RemoteException, Exception;

	public RowSet getBranch(String branchCode) throws RemoteException,
			Exception;

	public ArrayList getBnkBrchInfo(String bankCode, String branchCode)
			throws RemoteException, Exception;

	public ArrayList getCustDetails(String branchCd, String name, String role,
			String custId) throws RemoteException, Exception;

	public RowSet getSelCust(String branchCd, String name, String role,
			long boxNo) throws RemoteException, Exception;

	/**
	 * Four Strings in a fixed order: branch, scheme, product, table. Swapping any two still
	 * compiles, and so does mixing this method up with generateNextFOCCSrNo or getSchemeRs, which
	 * have the same parameter list. Overloaded at getBillSrlNo(DHash), which takes its inputs as
	 * one bundle instead.
	 */
	public RowSet getBillSrlNo(String branch, String scheme, String product,
			String table) throws RemoteException, Exception;

	public ArrayList getComboValues() throws RemoteException, Exception;

	/**
	 * getExchangeRate has exactly the same parameter and return types under a different name, so
	 * the compiler cannot catch a call to the wrong one.
	 */
	public double getExchRate(DHash inp) throws RemoteException, Exception;

	public RowSet getBillCharges(DHash inp) throws RemoteException, Exception;

	public RowSet getRlsBatchDetailInfo(DHash inp) throws RemoteException,
			Exception;

	public void addTransferDetail(DHash transInfo) throws RemoteException,
			Exception;

	public String getProductType(RowSet productRow) throws RemoteException,
			Exception;

	/**
	 * Overloaded by argument count: one argument binds here, and adding a String for updateBy
	 * binds to the next form.
	 */
	public boolean setTotalChargesNew(ArrayList chargeArray)
			throws RemoteException, Exception;

	public boolean setTotalChargesNew(ArrayList chargeArray, String updateBy)
			throws RemoteException, Exception;

	/**
	 * The result is a Vector, while getBillDocumInfo returns an ArrayList. Both implement
	 * java.util.List, so caller code written against List can take either result.
	 */
	public Vector getBillDocInfo(DHash inp) throws RemoteException, Exception;

	public ArrayList getBillDocumInfo(DHash inp) throws RemoteException,
			Exception;

	public int updateBillDoc(DHash invGrphInfo) throws RemoteException,
			Exception;

	public ArrayList getBillPmtCondition(DHash inpRow) throws RemoteException,
			Exception;

	public int updateBillCondition(DHash invGrphInfo) throws RemoteException,
			Exception;

	/**
	 * Takes java.sql.Date, not java.util.Date; a java.util.Date value must be wrapped as new
	 * java.sql.Date(value.getTime()) before the call.
	 */
	public DHash getFCContractDetails(Date RequestDate) throws RemoteException,
			Exception;

	/**
	 * Amounts are binary doubles, so exact equality is fragile: for example, 0.1 + 0.2 gives
	 * 0.30000000000000004, not 0.3. Overloaded by chkAmount(DHash), which returns a double instead
	 * of a boolean. checkTotal has the same three-double parameters but returns a double.
	 */
	public boolean chkAmount(double total, double newAmt, double newTotal)
			throws RemoteException, Exception;

	public RowSet getCurrencyCd(String currency) throws RemoteException,
			Exception;

	public RowSet getRateCodes() throws RemoteException, Exception;

	public DHash getExchNotionalRate(DHash inpRow) throws RemoteException,
			Exception;

	public RowSet getOBCBillInfo(DHash scheme) throws RemoteException,
			Exception;

	public RowSet getOBCDueDateRange(DHash scheme) throws RemoteException,
			Exception;

	/**
	 * The getDueDate overload is picked from the compile-time type of the argument, ArrayList here
	 * or DHash in the next form, not from the object's runtime class.
	 */
	public Date getDueDate(ArrayList tenors) throws RemoteException, Exception;

	public Date getDueDate(DHash t) throws RemoteException, Exception;

	/**
	 * Warning is declared next to Exception. A caller that wants to handle Warning on its own must
	 * put that catch before any catch of a supertype of Warning, or the code will not compile.
	 */
	public boolean checkInstantCredit(DHash billInfo) throws RemoteException,
			Exception,Warning;

	public ArrayList addNewOBC(DHash chargeVect, DHash solRow)
			throws RemoteException, Exception;

	/**
	 * Yields the serial number as a String, while getNextBatchNo and genNextNo yield long values;
	 * combining the two kinds needs explicit conversion.
	 */
	public String getSrlNo(ArrayList info) throws RemoteException, Exception;

	public RowSet getBillSrlNo(DHash billInfo) throws RemoteException,
			Exception;

	public RowSet getSelectedBills(DHash inpVect) throws RemoteException,
			Exception;

	public int updateDueDate(DHash InpDet) throws RemoteException, Exception;

	public int addBillStatusHls(DHash hlsInfo) throws RemoteException,
			Exception;

	public void addAcceptanceRecord(DHash inpData, String userId)
			throws RemoteException, Exception;

	public boolean checkAcceptanceDue(DHash inpData, String userId)
			throws RemoteException, Exception;

	public ArrayList addNewFIBC(DHash inpAry, ArrayList updateArray,
			String userId) throws RemoteException, Exception;

	public RowSet getIBCBillInfo(DHash inpCode) throws RemoteException,
			Exception;

	public RowSet getIBCDueDateRange(DHash inpCode) throws RemoteException,
			Exception;

	/**
	 * A Hashtable rejects null keys and values with a NullPointerException. Callers filling hTable
	 * must leave absent entries out rather than store null in them.
	 */
	public Date calDueDate(Hashtable hTable) throws RemoteException, Exception;

	public RowSet getSelectedCheque(DHash inpRow) throws RemoteException,
			Exception;

	/**
	 * Overloads chkAmount(double, double, double), which returns a boolean. Passing one DHash
	 * binds here instead and yields a double.
	 */
	public double chkAmount(DHash dailyLimits) throws RemoteException,
			Exception;

	/**
	 * The one-DHash form; getForexAgents(String, String, String) takes the same inputs as separate
	 * Strings. The singular getForexAgent has the same pair of shapes, so the only difference
	 * between the two pairs is the letter s.
	 */
	public RowSet getForexAgents(DHash inp) throws RemoteException, Exception;

	public String generateNextFOCCSrNo(String branch, String scheme,
			String product, String table) throws RemoteException, Exception;

	/**
	 * The primitive long result cannot be null, so there is no null check to make.
	 * getBatchNoInfo(String, String, String) and getNextTransferBatchNo also take three Strings
	 * and return a long, so the compiler cannot tell these three apart at a call site.
	 */
	public long getNextBatchNo(String branch, String currency, String table)
			throws RemoteException, Exception;

	public int insertBillsRegister(DHash insertBillRgstr)
			throws RemoteException, Exception;

	/**
	 * Overloaded at getContrGLHeads(String, long). The singular getContrGLHead takes the same
	 * single long, so one dropped letter silently changes which method is called.
	 */
	public RowSet getContrGLHeads(long cNo) throws RemoteException, Exception;

	/**
	 * debitBankAssetHead takes the same Hashtable, ArrayList and String, differing by one letter
	 * in its name, and there its String is named srlNo rather than batchNo. Nothing at compile
	 * time separates the two calls.
	 */
	public boolean debitBanksAssetHead(Hashtable paramTable, ArrayList rs,
			String batchNo) throws RemoteException, Exception;

	/**
	 * Many methods here share the four-part shape of three Hashtables plus a String, including
	 * generateFOCCTransDebit, the generateTrans and generateCash methods, and the OBC variants.
	 * Because the three tables have the same type, swapping paramTable, tblStlmt and tblClg, or
	 * calling the wrong method, still compiles.
	 */
	public void generateFOCTransDebit(Hashtable paramTable, Hashtable tblStlmt,
			Hashtable tblClg, String batchNo) throws RemoteException, Exception;

	public void generateFOCTransCredit(Hashtable paramTable,
			Hashtable tblStlmt, Hashtable tblClg, String batchNo)
			throws RemoteException, Exception;

	public boolean debitFOBCustomerForCharges(Hashtable paramTable,
			ArrayList rs, String batchNo) throws RemoteException, Exception;

	public boolean creditFOBChargePLHeads(Hashtable paramTable, ArrayList rs,
			String batchNo) throws RemoteException, Exception;

	public RowSet getAcctRs(Hashtable paramTable) throws RemoteException,
			Exception;

	public RowSet getBatchNoOnly(DHash inpData) throws RemoteException,
			Exception;

	public RowSet getBatchNew(DHash inp) throws RemoteException, Exception;

	public RowSet getBillForTempBatchNo(DHash inp) throws RemoteException,
			Exception;

	public RowSet getInstrumentTypeDesc(String billNo, String instType)
			throws RemoteException, Exception;

	/**
	 * getInstrumentTypeDesc has the same two-String parameters and RowSet result. The four-String
	 * overload below adds branch and product after the first two arguments.
	 */
	public RowSet getInstrumentDescription(String billNo, String type)
			throws RemoteException, Exception;

	public RowSet getInstrumentDescription(String billNo, String instType,
			String branch, String product) throws RemoteException, Exception;

	public DHash getBatchIntrumentInfo(DHash inpInfo) throws RemoteException,
			Exception;

	public ArrayList checkValIBCBill(DHash valInfo) throws RemoteException,
			Exception;

	public ArrayList performAccountValidation(DHash valInfo)
			throws RemoteException, Exception;

	public void insertTransferDtl(ArrayList inpData) throws RemoteException,
			Exception;

	public ArrayList checkDrAmount(DHash chkVal) throws RemoteException,
			Exception;

	public int addRealisationBatchDetails(DHash inpData)
			throws RemoteException, Exception;

	public void chkIBCCharges(DHash inpData) throws RemoteException,
			Exception;

	public ArrayList getIBCCharges(DHash brCurProd, DHash chargeVect)
			throws RemoteException, Exception;

	public RowSet getChargeDtl(DHash inpVect) throws RemoteException, Exception;

	public RowSet getBillChargesInfo(DHash inpInfo) throws RemoteException,
			Exception;

	public RowSet getBillChargesDtls(DHash inpInfo) throws RemoteException,
			Exception;

	public RowSet getInstrumentDesc(String branch, String currency)
			throws RemoteException, Exception;

	public boolean deleteRecordFrmTable(DHash inpInfo) throws RemoteException,
			Exception;

	public boolean delIBCRealiseModify(DHash inpInfo) throws RemoteException,
			Exception;

	/**
	 * Overloaded at delTransDetailsLiab(Hashtable, boolean); calling without the boolean binds to
	 * this form.
	 */
	public int delTransDetailsLiab(Hashtable resultSet) throws RemoteException,
			Exception;

	public RowSet getContraLiabGl(Hashtable resultSet) throws RemoteException,
			Exception;

	public RowSet getContraAssetGl(Hashtable resultSet) throws RemoteException,
			Exception;

	public void generateTransFirst(Hashtable paramTable, Hashtable tblStlmt,
			Hashtable tblClg, String batchNo) throws RemoteException, Exception;

	public void generateTransSecond(Hashtable paramTable, Hashtable tblStlmt,
			Hashtable tblClg, String transType) throws RemoteException,
			Exception;

	public void generateCashFirst(Hashtable paramTable, Hashtable tblStlmt,
			Hashtable tblClg, String transType) throws RemoteException,
			Exception;

	/**
	 * insertOwPayInSlips takes the same single Hashtable but reports a boolean instead of an int
	 * count, so the two results are checked in different ways.
	 */
	public int createOwPayinSlips(Hashtable resultSet)
			throws RemoteException, Exception;

	public int insertBillChargeHist(Hashtable resultSet)
			throws RemoteException, Exception;

	public int setTempBatchNo(Hashtable resultSet) throws RemoteException,
			Exception;

	public int insertBillStatusHist(Hashtable resultSet)
			throws RemoteException, Exception;

	public RowSet getOBCSelectedBill(DHash inpVector) throws RemoteException,
			Exception;

	public DHash getGeneratedNos(DHash inpData) throws RemoteException,
			Exception;

	public RowSet getBillSchemeDetails(String branch, String currency,
			String product) throws RemoteException, Exception;

	/**
	 * One of three getBillSrlNos overloads, chosen by argument list: four Strings bind here, five
	 * Strings bind to the next form, and one DHash binds to the third.
	 */
	public RowSet getBillSrlNos(String branch, String currency,
			String product, String flag) throws RemoteException, Exception;

	public RowSet getBillSrlNos(String branch, String currency,
			String product, String status, String key)
			throws RemoteException, Exception;

	public RowSet getBillSrlNos(DHash statusVect) throws RemoteException,
			Exception;

	/**
	 * The result is a Hashtable, which cannot hold null values. A get that returns null therefore
	 * means the key is missing, never that the key was stored with null.
	 */
	public Hashtable getPartAmt(DHash inputData) throws RemoteException,
			Exception;

	public RowSet getPartAmtInfo(DHash inputData) throws RemoteException,
			Exception;

	public RowSet getModule(DHash custInfo) throws RemoteException, Exception;

	/**
	 * Overloaded with getScheme(Hashtable). The overload is bound from the argument's declared
	 * type at compile time, so a variable declared as Hashtable always reaches the Hashtable form,
	 * whatever object it holds. A null literal should be cast to pick a form.
	 */
	public RowSet getScheme(DHash custInfo) throws RemoteException, Exception;

	/**
	 * The int type parameter is a primitive, so it cannot be omitted or null; the caller must
	 * always supply a value.
	 */
	public RowSet getAcctGL(DHash inputData, int type) throws RemoteException,
			Exception;

	public double calcOverDueInt(DHash inpVector) throws RemoteException,
			Exception;

	public RowSet getSelectedBill(DHash inputData) throws RemoteException,
			Exception;

	public boolean modifyBills(DHash billInfo, ArrayList updateArray,
			String userId) throws RemoteException, Exception;

	/**
	 * Overloaded at updateBillsRegister(Hashtable), which returns a boolean instead of this int.
	 * updateBillRegister, with one letter fewer, and updateBillRgstr also take a DHash, so a wrong
	 * method name still compiles.
	 */
	public int updateBillsRegister(DHash updtRgstr) throws RemoteException,
			Exception;

	public int updateFOBCTransferHeader(DHash updtTsfrHd)
			throws RemoteException, Exception;

	public int updateTransferDetailFOBC(DHash tsfrDtl) throws RemoteException,
			Exception;

	/**
	 * insertBillDocCond has the identical two-RowSet shape. Both RowSets must be serializable to
	 * cross the remote call, and swapping instDoc and custDoc is not caught by the compiler.
	 */
	public int insertBillDoc(RowSet instDoc, RowSet custDoc)
			throws RemoteException, Exception;

	public int insertBillDocCond(RowSet instDoc, RowSet custDoc)
			throws RemoteException, Exception;

	public double getEquivalent(DHash inpData) throws RemoteException,
			Exception;

	public DHash checkEEFC(String remDt, double trLimit, double totAmt)
			throws RemoteException, Exception;

	/**
	 * The overload with a boolean third argument returns a RowSet instead of this String. Dates
	 * travel here as Strings, so their format must match what the bean parses.
	 */
	public String getDueDateFrom(String fromDate, String tenor)
			throws RemoteException, Exception;

	public RowSet getDueDateFrom(String fromDate, String days, boolean flag)
			throws RemoteException, Exception;

	public RowSet getForexAgent(DHash inputData) throws RemoteException,
			Exception;

	/**
	 * Has the same three-double shape as chkAmount, but yields a double rather than a boolean, so
	 * results from the two cannot be used the same way.
	 */
	public double checkTotal(double totAmt, double newAmt, double chkAmt)
			throws RemoteException, Exception;

	public String generateNextFOBCSrNo(String bankCode, String BranchCode,
			String currency, String table) throws RemoteException, Exception;

	public long genNextNo(String bankCode, String BranchCode, String table)
			throws RemoteException, Exception;

	public int addBillsRegister(DHash billsRgstr) throws RemoteException,
			Exception;

	public RowSet getContrGLHead(long contNo) throws RemoteException, Exception;

	public boolean debitBankAssetHead(Hashtable billInfo, ArrayList chargeInfo,
			String srlNo) throws RemoteException, Exception;

	public boolean creditBankLiabHead(Hashtable billInfo, ArrayList lstAry,
			String userId) throws RemoteException, Exception;

	/**
	 * creditFOBChargePLHeads takes the same Hashtable, ArrayList and String, but names its String
	 * batchNo where this one uses userId.
	 */
	public boolean creditChargePLHeads(Hashtable billInfo, ArrayList chargesTbl,
			String userId) throws RemoteException, Exception;

	public RowSet getSchemeRs(String bankCode, String BranchCode,
			String currency, String table) throws RemoteException, Exception;

	public void generateTransDebit(Hashtable billInfo, Hashtable stlmtTbl,
			Hashtable clgTbl, String transType) throws RemoteException,
			Exception;

	public void generateTransCredit(Hashtable billInfo, Hashtable stlmtTbl,
			Hashtable clgTbl, String transType) throws RemoteException,
			Exception;

	public RowSet getBranchRs(String bankCode, String BranchCode)
			throws RemoteException, Exception;

	public int addNewFOBCDocs(DHash docsRgstr) throws RemoteException,
			Exception;

	public int addNewFOBCCond(DHash condRgstr) throws RemoteException,
			Exception;

	/**
	 * Yields a primitive int rather than rows, so it can never return null.
	 */
	public int getBillStatusHistry(DHash billData) throws RemoteException,
			Exception;

	public int addGRDetails(ArrayList grDetails, String table)
			throws RemoteException, Exception;

	public int addNewImporter(DHash importer) throws RemoteException,
			Exception;

	public RowSet getCurrencyCode(String currency) throws RemoteException,
			Exception;

	public boolean modifyFIBCBills(DHash billInfo, ArrayList updateArray)
			throws RemoteException, Exception;

	public boolean modifyIBCBills(DHash billInfo, ArrayList updateArray)
			throws RemoteException, Exception;

	public boolean modifyFOBCBillsEnrty(DHash billInfo, ArrayList updateArray)
			throws RemoteException, Exception;

	public ArrayList addNewIBC(DHash inpAry, ArrayList updateArray,
			String userId) throws RemoteException, Exception;

	public ArrayList addNewFOBCEntry(DHash inpAry, ArrayList updateArray,
			ArrayList docsArray, String userId) throws RemoteException,
			Exception;

	public RowSet checkValidCheque(DHash inpData) throws RemoteException,
			Exception;

	public boolean chequeValidCheque(DHash inpData) throws RemoteException,
			Exception;

	public ArrayList valAccount(String Branch, String CurrCode, String Account,
			String mode, String operBranch, String flag, long chqNo)
			throws RemoteException, Exception;

	public String valAmount(DHash inpData) throws RemoteException, Exception;

	/**
	 * The second argument is a boolean flag, even though it is named billNo. OBCRealiseTransHdr
	 * takes the same DHash and boolean pair.
	 */
	public void OBCRealiseTransDtl(DHash rlzData, boolean billNo)
			throws RemoteException, Exception;

	public boolean addOBCRealisationBatchDetails(DHash rlzData)
			throws RemoteException, Exception;

	public boolean generateBillTransaction(DHash transData)
			throws RemoteException, Exception;

	public void generateOBCTransSecond(Hashtable billData, Hashtable bookRsltSt,
			Hashtable chgEntRS, String transType) throws RemoteException,
			Exception;

	public void generateOBCCashFirst(Hashtable billData, Hashtable bookRsltSt,
			Hashtable chgEntRS, String token) throws RemoteException, Exception;

	public void OBCRealiseTransHdr(DHash billData, boolean billNo)
			throws RemoteException, Exception;

	public boolean generateBillTransactionHdr(DHash transData)
			throws RemoteException, Exception;

	public boolean addRealisationBatchHeader(DHash insertData)
			throws RemoteException, Exception;

	public void generateOBCTransFirst(Hashtable billData, Hashtable bookRsltSt,
			Hashtable chgEntRS, String token) throws RemoteException, Exception;

	public RowSet getLastOutScheduleNo(DHash inpData) throws RemoteException,
			Exception;

	public RowSet getBatchNo(DHash inputData) throws RemoteException, Exception;

	public boolean updateOwschedules(DHash updateData) throws RemoteException,
			Exception;

	public RowSet getShortDescInstrument(DHash inputData)
			throws RemoteException, Exception;

	public RowSet getOBCInstrumentDetails(DHash inpData)
			throws RemoteException, Exception;

	public RowSet getGL(DHash billType) throws RemoteException, Exception;

	/**
	 * billType is a boolean here, so only two cases can be passed in.
	 */
	public ArrayList OBCRealiseTransBillNo(Hashtable billInfo, boolean billType)
			throws RemoteException, Exception;

	public Hashtable getOBCContraLiabGl(Hashtable inData)
			throws RemoteException, Exception;

	/**
	 * The Hashtable overload of getScheme; a variable declared as DHash binds to the DHash form
	 * instead.
	 */
	public RowSet getScheme(Hashtable inData) throws RemoteException, Exception;

	public RowSet getChargesGl(Hashtable gl) throws RemoteException, Exception;

	public boolean insertOwPayInSlips(Hashtable inpData)
			throws RemoteException, Exception;

	public boolean insertOBCBillChargeHist(Hashtable inData)
			throws RemoteException, Exception;

	public boolean insertOBCBillStatusHist(Hashtable inData)
			throws RemoteException, Exception;

	/**
	 * Overloads updateBillsRegister(DHash) but returns a boolean, where the DHash form returns an
	 * int.
	 */
	public boolean updateBillsRegister(Hashtable inData)
			throws RemoteException, Exception;

	public RowSet getFBPSelectedBillDetails(Hashtable inData)
			throws RemoteException, Exception;

	public RowSet getOrderNos(Hashtable inData) throws RemoteException,
			Exception;

	public RowSet getPCDetails(Hashtable inData) throws RemoteException,
			Exception;

	public RowSet getSelectedOrder(Hashtable inData) throws RemoteException,
			Exception;

	public RowSet getSelectedPCDetails(Hashtable inData)
			throws RemoteException, Exception;

	public boolean checkTotalLiquidation(Hashtable inData)
			throws RemoteException, Exception;

	public double calPcLiqInt(Hashtable inData) throws RemoteException,
			Exception;

	public RowSet getSchProductInfo(Hashtable inData) throws RemoteException,
			Exception;

	public double calInterest(Hashtable inData) throws RemoteException,
			Exception;

	public Hashtable getMaxPurchase(Hashtable inData) throws RemoteException,
			Exception;

	/**
	 * Overloaded with setAmount(DHash), and both return a Hashtable; the form is picked only from
	 * the argument's declared type.
	 */
	public Hashtable setAmount(Hashtable inData) throws RemoteException,
			Exception;

	public String checkMargin(Hashtable inData) throws RemoteException,
			Exception;

	public Hashtable getMaxPurchaseSD3(Hashtable inData)
			throws RemoteException, Exception;

	/**
	 * Overloaded at addUpdatePurchase(ArrayList, DHash), which puts the ArrayList first and
	 * returns a DHash. Because the argument order differs, a call with the arguments in the wrong
	 * order reaches the other overload only when the static types match it.
	 */
	public Hashtable addUpdatePurchase(Hashtable inData, ArrayList fbpModData)
			throws RemoteException, Exception;

	/**
	 * The void methods that take just one Hashtable give the caller no result. Failures surface
	 * only as thrown exceptions.
	 */
	public void reverseFBPContra(Hashtable inData) throws RemoteException,
			Exception;

	public void debitBPAccount(Hashtable inData) throws RemoteException,
			Exception;

	public void creditBaseAccount(Hashtable inData) throws RemoteException,
			Exception;

	public void creditMarginAccount(Hashtable inData) throws RemoteException,
			Exception;

	public void creditChargesPL(Hashtable inData) throws RemoteException,
			Exception;

	public void createContra(Hashtable inData) throws RemoteException,
			Exception;

	public void creditInterestHead(Hashtable inData) throws RemoteException,
			Exception;

	public void creditPCAccount(Hashtable inData) throws RemoteException,
			Exception;

	public void creditPCAccountFull(Hashtable inData) throws RemoteException,
			Exception;

	public boolean updatePCregister(Hashtable inData) throws RemoteException,
			Exception;

	public RowSet getShortDescription(DHash inData) throws RemoteException,
			Exception;

	public RowSet getInstrumentDetails(DHash inData) throws RemoteException,
			Exception;

	public RowSet getSelInstrumentDetails(DHash inData)
			throws RemoteException, Exception;

	public double getExchangeRate(DHash inData) throws RemoteException,
			Exception;

	/**
	 * Yields a long, like addIBCDishonour and addFOBCDishonour, which take the same single DHash.
	 */
	public long addDishonourTrans(DHash inData) throws RemoteException,
			Exception;

	/**
	 * Overloaded at getBatchNoInfo(DHash), which returns a RowSet rather than a long.
	 */
	public long getBatchNoInfo(String branchCode, String currencyCode,
			String table) throws RemoteException, Exception;

	public boolean createChargeHist(DHash inData) throws RemoteException,
			Exception;

	public boolean addrlsnBatchhdr(DHash inData) throws RemoteException,
			Exception;

	public boolean addrlsnBatchDet(DHash inData) throws RemoteException,
			Exception;

	public boolean updateBillRegister(DHash inData) throws RemoteException,
			Exception;

	public RowSet getBatchNoInfo(DHash inData) throws RemoteException,
			Exception;

	public RowSet getOBCDisSelectedBill(DHash details) throws RemoteException,
			Exception;

	public RowSet getBillChequeType(DHash details) throws RemoteException,
			Exception;

	public RowSet getIBCSelectedBill(DHash details) throws RemoteException,
			Exception;

	public RowSet getBillNos(DHash billInfo) throws RemoteException, Exception;

	public RowSet getBilldetails(DHash billNoInfo) throws RemoteException,
			Exception;

	public RowSet checkValidBill(String grBranch, DHash custInfo)
			throws RemoteException, Exception;

	public RowSet checkValidBill(DHash billInfo) throws RemoteException,
			Exception;

	public RowSet getChequeFOCC(DHash billInfo) throws RemoteException,
			Exception;

	public RowSet getBillFOBC(DHash billInfo) throws RemoteException, Exception;

	public boolean ValidBillAmt(DHash billInfo) throws RemoteException,
			Exception;

	public RowSet getChequeSrlNos(DHash billInfo) throws RemoteException,
			Exception;

	public RowSet getCurrencies(String BranchCode) throws RemoteException,
			Exception;

	public RowSet getBillregisterDet(DHash billNoInfo) throws RemoteException,
			Exception;

	public ArrayList getFrwdContractInfo(DHash contrInfo)
			throws RemoteException, Exception;

	public RowSet getBillsNotBaseCurrency(DHash billNoInfo)
			throws RemoteException, Exception;

	public RowSet getExchCtrlDocDetailsDetails(String subProduct,
			String product, String batchNo) throws RemoteException, Exception;

	public void EnteredTotalDebitCredit(DHash inData) throws RemoteException,
			Exception;

	public RowSet checkBillvalidation(DHash Data) throws RemoteException,
			Exception;

	public ArrayList getModifydetails(DHash Data) throws RemoteException,
			Exception;

	public ArrayList delModifyDetails(DHash Data) throws RemoteException,
			Exception;

	public Vector getGRDetails(DHash Data) throws RemoteException, Exception;

	public int addGRdetailsFOBC(ArrayList Data, DHash totalCharges)
			throws RemoteException, Exception;

	/**
	 * delRlsnBatchHeaderInfo and delFIBCRlsnBatchHeaderInfo take the same String and long pair, so
	 * a key used for this lookup can be passed unchanged to either delete.
	 */
	public RowSet getRlsnBatchHeaderDetails(String Data, long Data1)
			throws RemoteException, Exception;

	public RowSet getBillsChargesDetails(DHash Data) throws RemoteException,
			Exception;

	public RowSet getBillStatusHistDetails(DHash Data) throws RemoteException,
			Exception;

	public RowSet getRlsnBatchDetailDetails(DHash Data) throws RemoteException,
			Exception;

	public RowSet getRlsnBatchDetailDetails1(DHash Data)
			throws RemoteException, Exception;

	public RowSet getRlsnBatchDetailDetails2(DHash Data)
			throws RemoteException, Exception;

	public RowSet getRlsnBatchDetailDetails3(DHash Data)
			throws RemoteException, Exception;

	public RowSet getRlsnBatchDetails(DHash Data) throws RemoteException,
			Exception;

	/**
	 * getTransferDetailDetails, delTransferHeaderInfo, delTransferDetailInfo and
	 * delFIBCTransferHeaderInfo each take the same single long.
	 */
	public RowSet getTransferHeaderDetails(long Data) throws RemoteException,
			Exception;

	public RowSet getTransferDetailDetails(long Data) throws RemoteException,
			Exception;

	public int delRlsnBatchHeaderInfo(String Data, long Data1)
			throws RemoteException, Exception;

	public int delBillsChargeInfo(DHash Data) throws RemoteException, Exception;

	public int delBillStatusHistInfo(DHash Data) throws RemoteException,
			Exception;

	public int delRlsnBatchDetailInfo(DHash Data) throws RemoteException,
			Exception;

	public int delTransferHeaderInfo(long Data) throws RemoteException,
			Exception;

	public int delTransferDetailInfo(long Data) throws RemoteException,
			Exception;

	public RowSet getSelectedBillInfo(DHash Data) throws RemoteException,
			Exception;

	public RowSet getSelectedBillInfoFOBC(DHash Data) throws RemoteException,
			Exception;

	public void reverseContra(DHash Data) throws RemoteException, Exception;

	public void createRealEntryVouchers(DHash Data) throws RemoteException,
			Exception;

	public void createChargesDebit(DHash Data) throws RemoteException,
			Exception;

	public RowSet getFIBCSelectedBills(DHash Data) throws RemoteException,
			Exception;

	public Hashtable setAmount(DHash Data) throws RemoteException, Exception;

	public RowSet getrangeConstraints(String Data, String Data1)
			throws RemoteException, Exception;

	public RowSet getInstrumentTypes(DHash Data) throws RemoteException,
			Exception;

	public int createRlsnBatchHeader(DHash Data) throws RemoteException,
			Exception;

	/**
	 * The double comes first and the long second. A whole-number literal passed first still
	 * compiles, because an int widens to double.
	 */
	public int setTotalRslnAmt(double Data, long Data1) throws RemoteException,
			Exception;

	public ArrayList addFIBCrealisationBatchDetails(DHash Data, ArrayList Data1)
			throws RemoteException, Exception;

	public int addRecForCgrg(DHash Data) throws RemoteException, Exception;

	public int setFIBCBillStatus(DHash Data) throws RemoteException, Exception;

	public boolean checkPartLiab(boolean Data, String Data1, boolean Data2)
			throws RemoteException, Exception;

	public int delFIBCRlsnBatchHeaderInfo(String Data, long Data1)
			throws RemoteException, Exception;

	public int delBillChargesInfo(DHash Data) throws RemoteException, Exception;

	public int delFIBCBillStatusHistInfo(DHash Data) throws RemoteException,
			Exception;

	public int delFIBCRlsnBatchDetailInfo(DHash Data) throws RemoteException,
			Exception;

	public int delTransHeaderInfo(long Data) throws RemoteException, Exception;

	public int delFIBCTransferHeaderInfo(long Data) throws RemoteException,
			Exception;

	/**
	 * The second and third arguments are Strings, so any numeric value passed in them must be
	 * formatted by the caller and parsed by the bean.
	 */
	public int delTransferDetailsInfo(long Data, String sumTransAmt, String Data2)
			throws RemoteException, Exception;

	/**
	 * The result is still a binary double. For example, 2.675 is stored slightly below 2.675, so
	 * scaling it by 100 and calling Math.round gives 2.67; display code should format the value
	 * rather than rely on exact decimals.
	 */
	public double getRoundedAmount(String Data, String Data1, double Data2)
			throws RemoteException, Exception;

	public long getNextDraweeSrlNo(long Data) throws RemoteException,
			Exception;

	/**
	 * Returns a boolean despite the get prefix, and takes three DHash arguments in a row, so their
	 * order is not checked by the compiler.
	 */
	public boolean getAddDraweeLimit(DHash addDrawee, DHash Data, DHash Data1,
			String Data2) throws RemoteException, Exception;

	public RowSet getPendingLimitDetails(DHash Data) throws RemoteException,
			Exception;

	public RowSet getSelectedDrawee(DHash Data) throws RemoteException,
			Exception;

	public RowSet getdraweeDetails(DHash Data) throws RemoteException,
			Exception;

	public boolean confirmDraweeLmts(DHash Data, RowSet Data1, String Data2)
			throws RemoteException, Exception;

	public boolean addLimitList(RowSet Data, String Data1)
			throws RemoteException, Exception;

	public boolean updateDraweeLimit(DHash Data) throws RemoteException,
			Exception;

	/**
	 * Both arguments are Hashtables. Neither can carry a null value, and swapping them compiles.
	 */
	public Hashtable getChequeInfo(Hashtable Data, Hashtable Data1)
			throws RemoteException, Exception;

	public double calNTP(DHash Data, RowSet Data1) throws RemoteException,
			Exception;

	public String getCurrencyDescription(String Data, String Data1)
			throws RemoteException, Exception;

	public ArrayList addNewIBCEntry(DHash Data) throws RemoteException,
			Exception;

	public RowSet getDueDateRangeForIBC(String Data, String Data1)
			throws RemoteException, Exception;

	public RowSet getLongDescForIBC(String Data, String Data1, String Data2)
			throws RemoteException, Exception;

	public RowSet getContrGLHeads(String Data, long Data1)
			throws RemoteException, Exception;

	public ArrayList getBillParamInfoforIBC(String Data, String Data1,
			String Data2, String Data3, String Data4) throws RemoteException,
			Exception;

	public String getStateInfo(String Data, String Data1)
			throws RemoteException, Exception;

	public String getCountryInfo(String Data) throws RemoteException, Exception;

	public RowSet getBillCustInfo(String Data) throws RemoteException,
			Exception;

	public RowSet checkDrawerCode(String Data, long Data1)
			throws RemoteException, Exception;

	public boolean deleteBillsRegisterForIBC(DHash billNoInfo)
			throws RemoteException, Exception;

	public RowSet getSelBilldetails(DHash Data) throws RemoteException,
			Exception;

	public boolean valBill(DHash Data) throws RemoteException, Exception;

	public RowSet getSchPrdInfo(String Data, String Data1, String Data2)
			throws RemoteException, Exception;

	public double getBDInterest(DHash Data) throws RemoteException, Exception;

	public String valAddmargin(DHash Data) throws RemoteException, Exception;

	public DHash addUpdatePurchase(ArrayList billsInfo, DHash billInfo)
			throws RemoteException, Exception;

	public long getNextTransferBatchNo(String Data, String Data1, String Data2)
			throws RemoteException, Exception;

	public void creditTransactionIBCHdr(Hashtable Data)
			throws RemoteException, Exception;

	public boolean generateBillTransactionIBCHdr(DHash Data)
			throws RemoteException, Exception;

	public boolean addRealisationBatchHeaderIBCHdr(DHash Data)
			throws RemoteException, Exception;

	public long addIBCDishonour(DHash Data) throws RemoteException, Exception;

	/**
	 * Takes a long followed by two Strings; getVouchers takes two Strings followed by a long, so
	 * keys for one cannot be passed to the other in the same order.
	 */
	public RowSet getRSAcct(long Data, String Data1, String Data2)
			throws RemoteException, Exception;

	public RowSet getInstrGL(long Data) throws RemoteException, Exception;

	public boolean deleteBillDocuments(ArrayList delBillDocuments, DHash Data)
			throws RemoteException, Exception;

	public boolean insertBillDocument(ArrayList insBillDocuments, DHash Data)
			throws RemoteException, Exception;

	public ArrayList getDefaultInfo(String Data, String Data1)
			throws RemoteException, Exception;

	public ArrayList genNoForIBC(DHash Data) throws RemoteException, Exception;

	public boolean deleteBillsRegister(DHash Data) throws RemoteException,
			Exception;

	public long addBillCustMasterforIBC(DHash Data) throws RemoteException,
			Exception;

	public boolean deleteBillCharges(DHash Data) throws RemoteException,
			Exception;

	public boolean deleteTransferHeader(DHash Data) throws RemoteException,
			Exception;

	public boolean deleteTransferDetail(DHash Data) throws RemoteException,
			Exception;

	public boolean insertPaymentDoc(ArrayList Data, DHash Data1)
			throws RemoteException, Exception;

	public boolean deletePayCond(ArrayList Data, DHash Data1)
			throws RemoteException, Exception;

	public RowSet getBillRec(DHash Data) throws RemoteException, Exception;

	public int addNewBillsRegister(DHash Data) throws RemoteException,
			Exception;

	public DHash setAmountFIBC(DHash Data) throws RemoteException, Exception;

	public DHash valRealiseAmtFIBC(DHash Data) throws RemoteException,
			Exception;

	/**
	 * Yields a double, while valAmountFIBC below takes two doubles and yields a boolean.
	 */
	public double checkValidAmountFIBC(Hashtable Data, double Data1)
			throws RemoteException, Exception;

	public boolean valAmountFIBC(double Data, double Data1)
			throws RemoteException, Exception;

	public ArrayList getFC(DHash Data) throws RemoteException, Exception;

	/**
	 * This group lists Exception before java.rmi.RemoteException. The order in a throws clause has
	 * no effect, and java.rmi.RemoteException is the same type as the imported RemoteException.
	 */
	public RowSet getRealisedAmt(DHash Data) throws Exception,
			java.rmi.RemoteException;

	public RowSet getRSBillStatusHist(DHash Data) throws Exception,
			java.rmi.RemoteException;

	/**
	 * The RowSet argument must be serializable to cross the remote call. The result comes back as
	 * a DHash rather than a RowSet.
	 */
	public DHash createVoucher(DHash Data, RowSet Data1, ArrayList Data2)
			throws Exception, java.rmi.RemoteException;

	public RowSet getBillSchemeInfo(DHash Data) throws Exception,
			java.rmi.RemoteException;

	public void createContraTxn(DHash Data, RowSet Data1) throws Exception,
			java.rmi.RemoteException;

	public void createNormalIntTrans(DHash Data) throws Exception,
			java.rmi.RemoteException;

	public int addBillChargeHist(DHash Data) throws Exception,
			java.rmi.RemoteException;

	public int updateAccountMaster(DHash Data) throws Exception,
			java.rmi.RemoteException;

	public int updateBillRgstr(DHash Data) throws Exception,
			java.rmi.RemoteException;

	public ArrayList getInstCrReg(DHash Data, boolean Data1) throws Exception,
			java.rmi.RemoteException;

	public RowSet getVouchers(String Data, String Data1, long Data2)
			throws Exception, java.rmi.RemoteException;

	public boolean addBillStatusHistOBCDishonour(DHash Data)
			throws RemoteException, Exception;

	public RowSet getRlsnHdr(DHash Data) throws RemoteException, Exception;

	public RowSet getRlsndetails(DHash Data) throws RemoteException, Exception;

	public RowSet getVoucherDetails(DHash Data) throws RemoteException,
			Exception;

	public RowSet getBillDoc(DHash Data) throws RemoteException, Exception;

	public RowSet getInstrType(String Data, String Data1)
			throws RemoteException, Exception;

	public RowSet getSelectedSrlNoDet(DHash Data) throws RemoteException,
			Exception;

	public RowSet getPendingdraweeLimitdetails(DHash Data)
			throws RemoteException, Exception;

	public RowSet getPendingdrawee(DHash Data) throws RemoteException,
			Exception;

	public boolean updateBillsRegisterOBCDishonour(DHash Data)
			throws RemoteException, Exception;

	public RowSet getRealisationBatchNo(DHash Data) throws RemoteException,
			Exception;

	public RowSet getSelectedBillAuth(DHash Data) throws RemoteException,
			Exception;

	/**
	 * The authorisation methods in this group return a String, while authOBCInstrCr,
	 * authBillRealise and authLocalBillsCheque return an SPInfo, so callers handle the two kinds
	 * of result differently.
	 */
	public String authBillDishonour(DHash Data) throws RemoteException,
			Exception;

	public String acceptBillsEntryAuth(DHash Data) throws RemoteException,
			Exception;

	public String authBillEntry(DHash Data, ArrayList Data1)
			throws RemoteException, Exception;

	public String authDraweeLimitMntn(DHash Data) throws RemoteException,
			Exception;

	public String authAddDraweeLimit(DHash Data) throws RemoteException,
			Exception;

	public SPInfo authOBCInstrCr(DHash Data) throws RemoteException, Exception;

	/**
	 * The only voucher lookup that takes a java.sql.Date; getVouchers takes the first three kinds
	 * of argument without the date.
	 */
	public RowSet getVoucherDtls(String Data, String Data1, long Data2, Date Data3)
			throws RemoteException, Exception;

	public RowSet getTransferdtl(DHash Data) throws RemoteException, Exception;

	public RowSet getBill(DHash Data) throws RemoteException, Exception;

	public void addOBCEntryTrans(DHash Data) throws RemoteException, Exception;

	public void createContraForOBCEntry(DHash Data) throws RemoteException,
			Exception;

	public RowSet getForexAgent(String data, String data1, String data2)
			throws RemoteException, Exception;

	public RowSet getMerchandiseDetails(DHash Data) throws RemoteException,
			Exception;

	public boolean insertMerchandiseDet(DHash Data, ArrayList Data1)
			throws RemoteException, Exception;

	public boolean deleteMerchandiseDetails(DHash Data) throws RemoteException,
			Exception;

	public SPInfo authBillRealise(DHash Data) throws RemoteException, Exception;

	public RowSet getTxnMode(DHash Data) throws RemoteException, Exception;

	public SPInfo authLocalBillsCheque(DHash Data) throws RemoteException,
			Exception;

	public RowSet getOBCBillScheme(DHash Data) throws RemoteException,
			Exception;

	public void generateFOCCTransDebit(Hashtable Data, Hashtable Data1,
			Hashtable Data2, String Data3) throws RemoteException, Exception;

	public void generateFOCCTransCredit(Hashtable Data, Hashtable Data1,
			Hashtable Data2, String Data3) throws RemoteException, Exception;

	public RowSet getAllBill(String Data, String Data1, String Data2,
			String Data3, String Data4) throws RemoteException, Exception;

	public int updateOBCtoBP(DHash Data) throws RemoteException, Exception;

	public int updateBillPurchaseHist(DHash Data) throws RemoteException,
			Exception;

	public int updateOwInstruments(DHash Data) throws RemoteException,
			Exception;

	/**
	 * Four java.sql.Date parameters are mixed with a String and an int. Any two of the dates can
	 * be swapped without a compile error, and the result is an int, not a date.
	 */
	public int getDueDateBP(String Data, Date Data1, Date Data2, int Data3,
			Date Data4, Date Data5) throws RemoteException, Exception;

	public RowSet getBuyerSellerCode(String Data, String Data1, String Data2)
			throws RemoteException, Exception;

	public ArrayList getBillChequeBoth(DHash Data) throws RemoteException,
			Exception;

	public RowSet chkBillScheme(DHash Data) throws RemoteException, Exception;

	public RowSet getMerchantDetail(DHash Data) throws RemoteException,
			Exception;

	public RowSet getBillSrlNoPop(DHash Data) throws RemoteException,
			Exception;

	public RowSet getBillRegisterDeFOCC(DHash Data) throws RemoteException,
			Exception;

	public RowSet getImporterDetails(Hashtable Data) throws RemoteException,
			Exception;

	public boolean updateDraweeLimits(Hashtable Data) throws RemoteException,
			Exception;

	public boolean addLimitHist(Hashtable Data) throws RemoteException,
			Exception;

	public int setRlsnBatchHeaderInfo(long Data) throws RemoteException,
			Exception;

	public RowSet getBillChargeHist(DHash Data) throws RemoteException,
			Exception;

	/**
	 * Seven Strings in a row, the most of any method here; any reordering compiles.
	 * javax.sql.RowSet is the same type as the imported RowSet.
	 */
	public javax.sql.RowSet getBillSrlNoForFibc(String Data, String Data1,
			String Data2, String Data3, String Data4, String Data5, String Data6)
			throws Exception, java.rmi.RemoteException;

	public Hashtable valPurchaseAmount(Hashtable Data) throws Exception,
			java.rmi.RemoteException;

	public DHash addNewFOCC(DHash Data) throws Exception,
			java.rmi.RemoteException;

	public RowSet getBillRegisterDetForFibc(DHash Data) throws RemoteException,
			Exception;

	public DHash valAmountFBPRealise(DHash Data) throws RemoteException,
			Exception;

	public RowSet getBillSrlNoForAccOfBills(DHash Data) throws RemoteException,
			Exception;

	public RowSet getOBCBillInfo(DHash Data, String Data1)
			throws RemoteException, Exception;

	public int updateBillPurHist(DHash Data) throws RemoteException, Exception;

	public int updateBpBillStatusHist(Hashtable Data) throws RemoteException,
			Exception;

	public RowSet getForexAgents(String Data, String Data1, String Data2)
			throws RemoteException, Exception;

	public ArrayList modifyNewOBC(DHash Data, DHash Data1)
			throws RemoteException, Exception;

	public int delFIBCBillStatusHist(DHash Data) throws RemoteException,
			Exception;

	public RowSet getChargeDtlIBC(DHash Data) throws RemoteException, Exception;

	public RowSet getBillSch(DHash Data, boolean Data1) throws RemoteException,
			Exception;

	public int delTransDetailsLiab(Hashtable Data, boolean Data1)
			throws RemoteException, Exception;

	/**
	 * Overloads updateAccountMaster(DHash), which returns an int; this String and RowSet form
	 * returns a boolean instead.
	 */
	public boolean updateAccountMaster(String Data, RowSet Data1)
			throws RemoteException, Exception;

	public boolean chkDebitAccount(DHash Data) throws RemoteException,
			Exception;

	public ArrayList getChargeDtlEnt(DHash Data) throws RemoteException,
			Exception;

	public boolean updateChkStatus(DHash Data) throws RemoteException,
			Exception;

	public RowSet getClearingDetailInfo(DHash Data) throws RemoteException,
			Exception;

	public int updateOWInst(DHash Data) throws RemoteException, Exception;

	public RowSet getTransBatchDetails(DHash Data) throws RemoteException,
			Exception;

	/**
	 * ModifyaddNewRealisationBatchFOBCREALISE has the same ArrayList-in, DHash-out shape, and so
	 * do the FOCC pair of methods.
	 */
	public DHash addNewRealisationBatchFOBCREALISE(ArrayList Data)
			throws RemoteException, Exception;

	public DHash ModifyaddNewRealisationBatchFOBCREALISE(ArrayList Data)
			throws RemoteException, Exception;

	public boolean updateBillsRegisterFOBCRealiseMod(DHash Data)
			throws RemoteException, Exception;

	public boolean updateGrDetails(DHash Data) throws RemoteException,
			Exception;

	public DHash addFibcRealise(ArrayList Data) throws RemoteException,
			Exception;

	public DHash addFibcRealiseMod(ArrayList Data) throws RemoteException,
			Exception;

	public DHash addNewRealisationBatchFOCCREALISE(ArrayList Data)
			throws RemoteException, Exception;

	public boolean updateBillsRegisterFOCCRealise(DHash Data)
			throws RemoteException, Exception;

	public DHash ModifyaddNewRealisationBatchFOCCREALISE(ArrayList Data)
			throws RemoteException, Exception;

	public long addFOBCDishonour(DHash Data) throws RemoteException, Exception;

	public DHash valDisplayFBPRealise(DHash Data) throws RemoteException,
			Exception;

	public DHash addFBPRealise(ArrayList Data) throws RemoteException,
			Exception;

	public DHash addFBPRealiseModify(ArrayList Data) throws RemoteException,
			Exception;

	public void addIBCRealise(DHash Data) throws RemoteException, Exception;

	public RowSet getIBCBillHist(DHash Data) throws RemoteException, Exception;

	/**
	 * obnRealiseTxn has the same ArrayList, boolean and DHash shape, so the compiler cannot
	 * separate the two.
	 */
	public DHash obcRealiseTxn(ArrayList Data, boolean Data1)
			throws RemoteException, Exception;

	public DHash billChqPurchase(ArrayList Data, String Data1)
			throws RemoteException, Exception;

	public boolean updateBillsRegisterFBP(Hashtable Data)
			throws RemoteException, Exception;

	public RowSet getExistingBillOfEntry(DHash Data) throws RemoteException,
			Exception;

	public int addBillOfEntry(DHash Data) throws RemoteException, Exception;

	public int addBillReminder(DHash Data) throws RemoteException, Exception;

	public void addBillOfEntryReminders(ArrayList Data, ArrayList Data1)
			throws RemoteException, Exception;

	public ArrayList addNewIBN(DHash Data, ArrayList Data1, String Data2)
			throws RemoteException, Exception;

	public Hashtable getScheduleBatchNos(String Data, String Data1,
			String Data2, String Data3) throws RemoteException, Exception;

	public boolean modifyFIBNBills(DHash Data, ArrayList Data1)
			throws RemoteException, Exception;

	public ArrayList addNewFIBN(DHash Data, ArrayList Data1, String Data2)
			throws RemoteException, Exception;

	/**
	 * Returns void and takes only two Strings and a long, none of which can carry data back to the
	 * caller. The only result a caller can see is an exception.
	 */
	public void getLcDet(String Data, String Data1, long Data2)
			throws RemoteException, Exception;

	public RowSet getPcDet(DHash Data) throws RemoteException, Exception;

	public RowSet getSelLcDet(DHash Data) throws RemoteException, Exception;

	public ArrayList addNewFOBN(DHash Data, ArrayList Data1)
			throws RemoteException, Exception;

	/**
	 * Returns java.util.Date, while the other date methods use java.sql.Date. Converting with new
	 * java.sql.Date(result.getTime()) works whichever subclass is returned, whereas a cast fails
	 * if the object is not a java.sql.Date.
	 */
	public java.util.Date getDueDateFOBN(DHash Data) throws RemoteException,
			Exception;

	public void modifyFOBNBillsEnrty(DHash Data, ArrayList Data1)
			throws RemoteException, Exception;

	public double calOBNInterest(DHash Data) throws RemoteException, Exception;

	public DHash addNewRealisationBatchFOBNREALISE(ArrayList Data)
			throws RemoteException, Exception;

	public DHash addFibnRealise(ArrayList Data) throws RemoteException,
			Exception;

	public ArrayList addNewOBN(DHash Data, DHash Data1) throws RemoteException,
			Exception;

	public DHash obnRealiseTxn(ArrayList Data, boolean Data1)
			throws RemoteException, Exception;

	public ArrayList modifyNewOBN(DHash Data, DHash Data1)
			throws RemoteException, Exception;

	public double getChargedAmt(String Data, long Data1)
			throws RemoteException, Exception;

	/**
	 * A HashMap allows null keys and values, so unlike the Hashtable results here, a null from get
	 * can mean either a missing key or a key stored with null.
	 */
	public HashMap getDetails(DHash Data) throws RemoteException, Exception;

	public void addIBCDishonourEntry(DHash Data) throws RemoteException,
			Exception;

	public ArrayList addMasterOBC(DHash Data, DHash Data1)
			throws RemoteException, Exception;

	public double calNormalInterest(DHash Data) throws RemoteException,
			Exception;

	public void updateReverseMar(DHash Data) throws RemoteException, Exception;

	/**
	 * Declares only RemoteException, so a caller needs no catch of Exception here. Any other
	 * failure must arrive as a RemoteException or as an unchecked exception.
	 */
	public void chkPendingForAuthAcceptanceOfBills(DHash Data, Date Data1)
			throws java.rmi.RemoteException;

	public double calNormalUpFrontBPInterest(DHash Data) throws RemoteException,
			Exception;

	/**
	 * Like the methods just before and after it, it declares only RemoteException.
	 */
	public void addWeiverReason(AuditTrail Data)
			throws java.rmi.RemoteException;

	/**
	 * Returns void and declares only RemoteException, so anything it reports back reaches the
	 * caller as a RemoteException or an unchecked exception.
	 */
	public void validateDebitAmount(DHash Data)
			throws java.rmi.RemoteException;

	public void updateTxnNo(ArrayList Data, DHash Data1) throws RemoteException, Exception;

	/**
	 * Five Strings in a fixed order: branch, currency, product, account type, account number.
	 * Swapping two of them still compiles.
	 */
	public String getAccountHolderName(String branchCode,String currencyCode,String productCode,String accountType,String accountNo)throws java.rmi.RemoteException, Exception;

	/**
	 * Returns a String, while chkDebitAccount, which takes the same single DHash, returns a
	 * boolean.
	 */
	public String chkDebitAccountForCheque(DHash details) throws java.rmi.RemoteException, Exception;
	
}
