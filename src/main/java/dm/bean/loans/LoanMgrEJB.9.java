package dm.bean.loans;
import dm.bean.accounts.IAccountMgr;
import dm.bean.accounts.IAccountMgrHome;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.bean.cust.ICustMgr;
import dm.bean.cust.ICustMgrHome;
import dm.bean.trans.ITxnMgr;
import dm.bean.trans.ITxnMgrHome;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.ChangesTxn;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.ProvisionChargesInfo;
import dm.persist.accounts.TermLoansData;
import dm.persist.common.AuditTrail;
import dm.persist.common.SPInfo;
import dm.persist.common.SchemeCharge;
import dm.persist.loans.CaseMaster;
import dm.persist.loans.GuarantorRecovery;
import dm.persist.loans.LoanDisbursement;
import dm.persist.loans.NPAHistory;
import dm.persist.loans.NPARegister;
import dm.persist.trans.CashTxnBatchHdr;
import dm.persist.trans.CashTxnBatchLine;
import dm.persist.trans.Transaction;
import dm.persist.trans.TransferHeader;
import dm.persist.trans.TxnHistory;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;

import javax.ejb.CreateException;

public class LoanMgrEJB extends DMBean
{
    /**
     * Each Class field is null until first used, then loaded by name and kept for later calls.
     */
    public static Class classRefA = null;
    public static Class classRefB = null;
    public static Class classRefC = null;
    public static Class classRefD = null;
    public static Class caseMasterClass = null;
    public static Class classRefI = null;
    public static Class loanDisbursementClass = null;
 public static Class guarantorRecoveryClass = null;
    public static Class termLoansDataClass = null;
 public static Class npaRegisterClass = null;
    public static Class changesTxnClass = null;

 private void updateGuarantorRecovery(GuarantorRecovery paramGuarantorRecovery) throws RemoteException
 {
  QueryByExample example = new QueryByExample();

  // The update matches every row sharing bank, branch, account ISN and guarantor ISN.
  GuarantorRecovery grPO = (GuarantorRecovery)example.makeExamplePO((guarantorRecoveryClass == null) ? (guarantorRecoveryClass = loadClassByName("dm.persist.loans.GuarantorRecovery")) : guarantorRecoveryClass);
   grPO.setBank(paramGuarantorRecovery.getBank());
   grPO.setBranch(paramGuarantorRecovery.getBranch());
   grPO.setAcctIsn(paramGuarantorRecovery.getAcctIsn());
   grPO.setGuarantorIsn(paramGuarantorRecovery.getGuarantorIsn());
  try
  {
   getDataMgr().updatePO(paramGuarantorRecovery, example);
  }
  catch (SQLException e)
  {
   Object args[] = {"GUARANTORRECO"};
   throw new DMEjbException(new ExCode("error.upd.table", args), e);
  }
 }

 private void insertGuarantorRecovery(GuarantorRecovery paramGuarantorRecovery) throws RemoteException
 {
  try
  {
   getDataMgr().insertPO(paramGuarantorRecovery);
  }
  catch (SQLException e)
  {
   Object args[] = {"GUARANTORRECO"};
   throw new DMEjbException(new ExCode("error.ins.table", args), e);
  }
 }

 private void deleteGuarantorRecovery(GuarantorRecovery paramGuarantorRecovery) throws RemoteException
 {
  QueryByExample example = new QueryByExample();

  // The delete removes every row sharing bank, branch, account ISN and guarantor ISN.
  GuarantorRecovery grPO = (GuarantorRecovery)example.makeExamplePO((guarantorRecoveryClass == null) ? (guarantorRecoveryClass = loadClassByName("dm.persist.loans.GuarantorRecovery")) : guarantorRecoveryClass);
   grPO.setBank(paramGuarantorRecovery.getBank());
   grPO.setBranch(paramGuarantorRecovery.getBranch());
   grPO.setAcctIsn(paramGuarantorRecovery.getAcctIsn());
   grPO.setGuarantorIsn(paramGuarantorRecovery.getGuarantorIsn());
  try
  {
   getDataMgr().deletePO(example);
  }
  catch (SQLException e)
  {
   Object args[] = {"GUARANTORRECO"};
   throw new DMEjbException(new ExCode("error.del.table", args), e);
  }
 }



 /* @return the status of a case given the criteria.
 */
 public String getCaseStatus(String paramString1, String paramString2,
                             String paramString3) throws RemoteException
 {
  logDebug("LoanMgrEJB.getCaseStatus()... ");
  CaseMaster caseMaster = null;

  try
  {
   setCaseInfo(paramString1, paramString2, paramString3);

   //Set the example PO
   QueryByExample exampleBldr = new QueryByExample();
   CaseMaster caseMasterExample = (CaseMaster)exampleBldr.makeExamplePO(
                                  (caseMasterClass == null)? (caseMasterClass = loadClassByName("dm.persist.loans.CaseMaster")) : caseMasterClass);
   caseMasterExample.setBank(paramString1);
   caseMasterExample.setBranch(paramString2);
   caseMasterExample.setCaseNo(paramString3);
   caseMasterExample.setCaseIsn(-1L);

   //Execute the query
   caseMaster = (CaseMaster)getDataMgr().getPO(exampleBldr);
  }
  catch (SQLException e)
  {
   throw new DMEjbException( new ExCode("error.check.case.status"), e);
  }

  return caseMaster.getCaseStatus();

 }

 private IAccountMgr getAccountMgr()
 {
  IAccountMgr accountMgr = null;
  
  try
  {
   IAccountMgrHome acctMgrHome = (IAccountMgrHome)(new EJBHomeCache().getHome("dm.bean.accounts.IAccountMgrHome",
                                    "IAccountMgr", DMServers.SERVERIP,
                                    DMServers.PORTNO, DMServers.SERVERNAME));
   accountMgr = acctMgrHome.create();
  }
  catch (Exception e)
  {
   Object args[] = {"IAccountMgr"};
   throw new DMEjbException(new ExCode("error.ejb.lookup", args));
  }
  
  return accountMgr;
 }

 /**
  * Retrieves the term loan data corresponding to the specified account.
  * 
  * @param bank The account's bank code
  * @param branch The account's branch code
  * @param acctISN The account ISN
  * @return The account's term loan data
  * @throws RemoteException If a RemoteException occurs
  * @throws DMEjbException If database access problems loading the data occur
  */
 public TermLoansData fetchTermLoanData(String bank, String branch, long acctISN) throws RemoteException
 {
	// This instance serves only to map field names to columns. It is replaced by the query result.
	TermLoansData tlData = new TermLoansData();
	
  //Get the key fields to query on
		QueryByExample example = new QueryByExample();
  TermLoansData tlExample = (TermLoansData)example.makeExamplePO((termLoansDataClass == null)? (termLoansDataClass = loadClassByName("dm.persist.accounts.TermLoansData")) : termLoansDataClass);
  tlExample.setBank(bank);
  tlExample.setBranch(branch);
  tlExample.setAcctIsn(acctISN);
  
  String[] termLoansData = getTermLoansSelectFields(tlData);
  example.setSelectFields(termLoansData);
  
  try
  {
   tlData = (TermLoansData)getDataMgr().getPO(example);
  }	
		catch (SQLException e)
		{
   Object args[] = {"TERMLOANSDATA"};
   throw new DMEjbException( new ExCode("error.fetch.table", args ), e );
  }
  
  return tlData;  
 }
 
 private String[] getTermLoansSelectFields(TermLoansData temp)
 {
  String fields[] = {"NextDueDate",
      temp.getDbColumnFor("EmiInstallmentAmount"),
      temp.getDbColumnFor("PrincipalAmount"),
      temp.getDbColumnFor("NormalInterest"),
      temp.getDbColumnFor("AdviceInstallment"),
      temp.getDbColumnFor("ArrearsPenalInterest"),
      temp.getDbColumnFor("ArrearsOdInterest"),
      temp.getDbColumnFor("ArrearsMoratorium"),
      temp.getDbColumnFor("ArrearsNormalInterest"),
      temp.getDbColumnFor("ArrearsPrinciple"),
      temp.getDbColumnFor("InterestCharged"),
      temp.getDbColumnFor("DemandRecovery"),
      temp.getDbColumnFor("DemandRecoveryInt"),
      temp.getDbColumnFor("DemandRecoveryPrincipal"),
      temp.getDbColumnFor("NextDueDate")};
		
  return fields;
 }
 
 public double calcMinInterestRecoveryAmt(CustomerAccount acct, long specifiedDays, String balanceType) throws RemoteException {
		
		Date sysDate = AppParams.getBranchParam(acct.getBank(),acct.getBranch()).getCurrentDay();
  AccountKey key = new AccountKey(acct.getBank(),acct.getBranch(),acct.getModule(),acct.getScheme(),acct.getAcctNo());
		// The filter is passed with its own single quotes. The same filter goes to both history
		// fetches.
		TxnHistory[] txnHistory = getTxnMgr().fetchTxnHistory(key, acct.getOpenDate(), sysDate, "'%CR%'");
		Transaction[] transHistory = getTxnMgr().fetchTransactionHistory(key, acct.getOpenDate(), sysDate, "'%CR%'");
		
		String bankType = AppParams.getBankParam(acct.getBank()).getBankType();
  
  double minIntCharge = 0;
  
  int activeDays =DateUtil.diffDays(sysDate, acct.getOpenDate());
  
  // && binds tighter than ||, so balance type "A" needs both histories to be null, while "N" needs
  // bank type "D". The amount must be positive, the days positive and the account's age in [0,
  // specifiedDays). Otherwise 0 is returned. A null balanceType throws.
  if(((acct.getDisbursementAmount()) > 0) && (specifiedDays > 0) &&
   				(balanceType.equalsIgnoreCase("A") && txnHistory == null && transHistory == null ||
     	balanceType.equalsIgnoreCase("N") && bankType.equalsIgnoreCase("D")) &&
   				(activeDays >= 0 && activeDays < specifiedDays))
  {
      // Interest for the full specified period on the disbursed amount, with the rate read as a
      // yearly percentage over a 365-day year. Example: 100000 disbursed at 12 for 30 days gives
      // 100000 * 30 * 12 / 36500 = 986.30.
      minIntCharge = (acct.getDisbursementAmount() * specifiedDays * acct.getInterestRate()) / 36500.0;
  }             
  return minIntCharge;

	}

	public LoanDisbursement[] getLoansDisbursements(String bank, String branch, long acctISN) throws RemoteException
	{
  IDataMgr dataMgr = getDataMgr();
  LoanDisbursement[] loanDis = null;
  
		//Get the data
  try
  {
   QueryByExample example = new QueryByExample();
   LoanDisbursement loExample = (LoanDisbursement)example.makeExamplePO(
                                (loanDisbursementClass == null)? (loanDisbursementClass = loadClassByName("dm.persist.loans.LoanDisbursement")) : loanDisbursementClass);
   
   //Query by account
   loExample.setBank(bank);
   loExample.setBranch(branch);
   loExample.setAcctIsn(acctISN);

   loanDis = (LoanDisbursement[])dataMgr.getPOList(example);

  }
  catch (SQLException e)
  {
   throw new DMEjbException( new ExCode("error.fetch.table"), e );
  }
  return loanDis;
	}

 public void updateLoanDisbInBatch(LoanDisbursement[] modifiedValues, LoanDisbursement[] fetchedDisbValues, AccountKey acctKey) throws RemoteException {

  LoanDisbursement tempLoanDisb = new LoanDisbursement();
  // This snapshot is read before any schedule date changes, so it holds the old values for the
  // audit comparison below.
  LoanDisbursement[] fetchLoanDisbursements = fetchLoanDisbursements(acctKey.getBank(), acctKey.getBranch(), acctKey.getAcctISN());
  
  // The loop runs over fetchedDisbValues.length. modifiedValues and the freshly fetched list must
  // each hold at least that many entries, in the same order.
  for(int i = 0; i < fetchedDisbValues.length; i++) {
   tempLoanDisb = modifiedValues[i];
   updateDisbursementScheduleDate(tempLoanDisb.getScheduleDate(), fetchedDisbValues[i], acctKey);
   // User and machine are copied onto the old snapshot, so the audit entries carry the modifier.
   fetchLoanDisbursements[i].setUserId(tempLoanDisb.getUserId());
   fetchLoanDisbursements[i].setMachineId(tempLoanDisb.getMachineId());
  }
  // Get Term Loan Data
  TermLoansData tlBean = fetchTermLoansData(acctKey.getBank(), acctKey.getBranch(), acctKey.getAcctISN());
  // Re-read after the updates to get the new values. Order matters: with the fetch above it forms
  // the before/after pair used for the installment and the four audits.
  LoanDisbursement[] modifiedDisbValues = fetchLoanDisbursements(acctKey.getBank(), acctKey.getBranch(), acctKey.getAcctISN());

  // The new installment is derived from the before/after lists and the current EMI amount.
  double newInstallment = sumInstallmentDifference(fetchLoanDisbursements, modifiedDisbValues, tlBean.getEmiInstallmentAmount());
  updateTermLoansData(acctKey.getBank(),acctKey.getAcctISN(), newInstallment, tlBean.getInstlmntclcltn());
  auditInstallmentChanges(fetchLoanDisbursements, modifiedDisbValues, "InstallmentAmount");
  auditDisburseAmountChanges(fetchLoanDisbursements, modifiedDisbValues, "DisburseAmount");
  auditScheduleAmountChanges(fetchLoanDisbursements, modifiedDisbValues, "ScheduleAmount");
  auditFirstDueDateChanges(fetchLoanDisbursements, modifiedDisbValues, "FirstDueDate");
 }
    
	public int addLoanDisbursement(LoanDisbursement loansDisb) throws RemoteException
	{
  //First, determine if one already exists
  int result = countLoanDisbursements(loansDisb);
  
		// When matching rows exist, the count itself is returned after the update. Otherwise the
		// insert result is returned.
		if (result > 0)
   updateLoanDisbursement(loansDisb);
		else
		{
   try
   {
    result = getDataMgr().insertPO(loansDisb);
   }
   catch (SQLException e)
   {
    Object args[] = {"LOANSDISB"};
    throw new DMEjbException( new ExCode("error.ins.table", args ), e );
   }
  }

  return result;
	}
	
	private void updateLoanDisbursement(LoanDisbursement loansDisb) throws RemoteException
	{
  //Create a query example
		QueryByExample example = new QueryByExample();
  
  LoanDisbursement loanDisbExample = (LoanDisbursement)example.makeExamplePO(
   (loanDisbursementClass == null)? (loanDisbursementClass = loadClassByName("dm.persist.loans.LoanDisbursement")) : loanDisbursementClass);
	
  //Query by account ISN and schedule date
		loanDisbExample.setAcctIsn(loansDisb.getAcctIsn());
		loanDisbExample.setScheduleDate(loansDisb.getScheduleDate());
    
		try
  {
   getDataMgr().updatePO(loansDisb, example);
		}
  catch (SQLException e)
		{
   Object args[] = {"LOANSDISB"};
   throw new DMEjbException( new ExCode("error.upd.table", args ), e );
  }
	}
	
	private int countLoanDisbursements(LoanDisbursement loansDisb) throws RemoteException
	{
  int totalRec = 0;
  
  //Create a query example
		QueryByExample example = new QueryByExample();
  
  LoanDisbursement loanDisbExample = (LoanDisbursement)example.makeExamplePO(
   (loanDisbursementClass == null)? (loanDisbursementClass = loadClassByName("dm.persist.loans.LoanDisbursement")) : loanDisbursementClass);
	
  //Query by account and schedule date
		loanDisbExample.setBank(loansDisb.getBank());
		loanDisbExample.setBranch(loansDisb.getBranch());
		loanDisbExample.setModule(loansDisb.getModule());
		loanDisbExample.setScheme(loansDisb.getScheme());
		loanDisbExample.setAcctNo(loansDisb.getAcctNo());
		loanDisbExample.setAcctIsn(loansDisb.getAcctIsn());
		loanDisbExample.setScheduleDate(loansDisb.getScheduleDate());
    
		try
  {
   // Counts rows matching bank, branch, module, scheme, account number, account ISN and schedule
   // date.
   totalRec = getDataMgr().getCountRows(example);
		}
  catch (SQLException e)
		{
   Object args[] = {"LOANSDISB"};
   throw new DMEjbException(new ExCode("error.fetch.table", args));
  }
  
  return totalRec;
	}
	
	public int addTermLoansData(TermLoansData termLoansData) throws RemoteException
	{
  int result = 0;
		try
		{
   result = getDataMgr().insertPO(termLoansData);
  }
		catch (SQLException e)
		{
   Object args[] = {"TERMLOANSDATA"};
   throw new DMEjbException(new ExCode("error.ins.table", args ), e );
  }
  
  return result;
 }


 /* Authorise Npa History Position Date
  * @param npaHistory Contains bank, branch, position date to be authorised
  * 
  */
	public SPInfo npaBatchAuthorise(NPAHistory npaHistory) throws RemoteException
	{
  SPInfo spInfo = null;
  // The check never returns false: it either returns true or throws. So spInfo is only null when
  // the procedure itself yields null.
  if (checkNpaRegisterExists(npaHistory))
  {
   Object[] args = {
    npaHistory.getBank(),
    npaHistory.getBranch(),
    npaHistory.getModule(),
    npaHistory.getScheme(),
    npaHistory.getPositionDate()
   };
   
   // The five args plus these two types make up the seven placeholders of the call, INTEGER before
   // VARCHAR.
   int[] argType = {java.sql.Types.INTEGER, java.sql.Types.VARCHAR};
   
   try
   {
    spInfo = getDataMgr().callProcedure("{call DMSP_NPABATCHAUTH(?,?,?,?,?,?,?)}", args, argType);
   }
   catch (SQLException e)
   {
    throw new DMEjbException(new ExCode("proc.call.exception"), e);
   }
  }
  return spInfo;  
 }

 /*
  * checks To check NPA Register records exists  
  * @param npaHistory Contains bank, branch NPA Position Date to be checked.
  * @returns boolean returns true if records are exists, throws otherwise
  */
 private boolean checkNpaRegisterExists(NPAHistory npaHistory) throws RemoteException
 {	
  //Create a query example
  QueryByExample example = new QueryByExample();
  NPARegister npaRegisterExample = (NPARegister)example.makeExamplePO((npaRegisterClass == null) ? (npaRegisterClass = loadClassByName("dm.persist.loans.NPARegister")) : npaRegisterClass);
  npaRegisterExample.setBank(npaHistory.getBank());
  npaRegisterExample.setBranch(npaHistory.getBranch());
  npaRegisterExample.setPositionDate(npaHistory.getPositionDate());
  int numRec = 0;
		try
  {
   numRec = getDataMgr().getCountRows(example);
		}
  catch (SQLException e)
		{
   Object args[] = {"NPAREGISTER"};
   throw new DMEjbException(new ExCode("error.fetch.table", args ), e );
  }
  // Zero matching rows for the bank, branch and position date is an error, not a false result.
  if (numRec <= 0)
  {
   throw new DMEjbException(new ExCode("npa.records.not.present"));
  }
	 // Reached only with numRec > 0, so this is always true.
	 return (numRec > 0)? true : false;
  
	}
 
 /** 
  * Method to get the TxnBean from the cache
  * 
  * 
  * @return ITxnMgr instance.
  */
 private ITxnMgr getTxnMgr()
 {
  ITxnMgr txnMgr = null;
  
  try
  {
   ITxnMgrHome txnMgrHome = (ITxnMgrHome)(new EJBHomeCache().getHome("dm.bean.trans.ITxnMgrHome",
                                           "ITxnMgr", DMServers.SERVERIP,
                                           DMServers.PORTNO, DMServers.SERVERNAME));
   txnMgr = txnMgrHome.create();
  }
  catch (Exception e)
  {
   Object args[] = {"ITxnMgr"};
   throw new DMEjbException(new ExCode("error.ejb.lookup", args));
  }
		return txnMgr;
	}
	
 /**
  * Method to get the CustMgr from the cache
  * 
  * 
  * @return ICustMgr instance.
  */
 private ICustMgr getCustMgr() throws RemoteException
 {
  ICustMgr custMgr = null;
  
  try
  {
   ICustMgrHome custMgrHome = (ICustMgrHome)(new EJBHomeCache().getHome("dm.bean.cust.ICustMgrHome",
                                       "ICustMgr", DMServers.SERVERIP,
                                       DMServers.PORTNO, DMServers.SERVERNAME));
   custMgr = custMgrHome.create();
  }
  catch (CreateException e)
  {
   // Only CreateException is converted here. A lookup failure leaves this method as a
   // RemoteException or unchecked exception.
   throw new DMEjbException(new ExCode("home.create.failed"));
  }
  return custMgr;
	}

 /**
  * Retrieves the charges information for a particular account, given the charge code.
  * 
  * @param chargeTxn ChangesTxn object, minimally containing the primary account info and
  * the charge code
  * @return The specified ChangesTxn with the SchemeCharge for the associated charge attached
  * @throws RemoteException If a RemoteException occurs
  * @throws DMEjbException If an entry already exists for the account and charge code, or the
  * entered amount is outside the charge limits
  */
 public ChangesTxn getChargesInformation(ChangesTxn chargeTxn) throws RemoteException {
  new SchemeCharge();
  SchemeCharge schCharge = fetchSchemeCharge2(chargeTxn);  
  new ChangesTxn();
  ChangesTxn tmpChgsTxn = findChangesTxn(chargeTxn); 
  
  // Any existing entry found for the charge rejects the request. The account number and charge
  // code go into the message.
  if(tmpChgsTxn != null) {
   Object args[] = { chargeTxn.getAcctNo(), chargeTxn.getChargeCode() };
   throw new DMEjbException(new ExCode("on.same.dt.one.entry.allow.to.acct.no", args));
  }
  
  // Check the charge amount entered to see if it falls within ranges
  checkChargeAmountRange(chargeTxn.getEnteredAmount(), schCharge.getMinCharge(),
                     schCharge.getMaxCharge());
  
  // Attach the SchemeCharge to the ChangesTxn
  chargeTxn.setSchemeCharge(schCharge);
  
  // The modified amount starts out equal to the entered amount.
  chargeTxn.setModifiedAmount(chargeTxn.getEnteredAmount());  
  return chargeTxn;
 }
 
 private void checkChargeAmountRange(double modifiedAmount, double minCharge, double maxCharge) {
  // Both limits are inclusive. With min 50 and max 500, 50 and 500 pass and 49.99 is rejected.
  if((modifiedAmount < minCharge) || (modifiedAmount > maxCharge))   {
   
   Object args[] = { new Double(modifiedAmount), new Double(minCharge), new Double(maxCharge) };
   throw new DMEjbException(new ExCode("charge.amount.should.be.between", args));
  }
 }
 
 public ChangesTxn[] getProvisionCharges(ChangesTxn changesTxn) throws RemoteException {
  ChangesTxn[] chTxn = fetchChangesTxns(changesTxn.getBank(), changesTxn.getBranch(),
                             changesTxn.getAcctIsn(), "I");
  
  return attachSchemeCharges(chTxn);
 }
 
 /**
  * Saves the provision charges of the specified info and posts vouchers for the charges
  * applicable for recovery.
  * 
  * @param provisionChargesInfo ProvisionChargesInfo holding the charges to be saved
  * @return The voucher number, 0 if no charge is applicable for recovery
  * @throws RemoteException If a RemoteException occurs
  * @throws DMEjbException If a GL account of the charges does not exist
  */
 public long saveProvisionChargesEntry(ProvisionChargesInfo provisionChargesInfo) throws RemoteException
 {
  ChangesTxn[] chTxnArr = provisionChargesInfo.getChangesTxns();
  // The charge rows are written before the GL accounts are checked.
  insertChangesTxns(chTxnArr);
  double amtToDebit = 0;
  double amtToCredit = 0;
  ArrayList appForRecAL = new ArrayList();
  // A GL key is built for every charge, not only the recoverable ones, so the existence check
  // covers them all.
  AccountKey[] glAccts = new AccountKey[chTxnArr.length];
   
  for (int i = 0; i < chTxnArr.length; i++)
  {
   glAccts[i] = new AccountKey(chTxnArr[i].getSchemeCharge().getBank(), chTxnArr[i].getSchemeCharge().getBranch(),
                          chTxnArr[i].getSchemeCharge().getGlAcctModule(), chTxnArr[i].getSchemeCharge().getGlAcctScheme(),
                          chTxnArr[i].getSchemeCharge().getGlAcctNo());
    
       // Only charges applicable for recovery are summed and posted. amtToCredit stays 0
       // throughout this method.
       if(chTxnArr[i].getSchemeCharge().appForRec())
       {
       appForRecAL.add(chTxnArr[i]);
       amtToDebit+=chTxnArr[i].getEnteredAmount();
    }
  }
  checkGeneralLedgerExists(glAccts);
  
  long voucherNo = 0;
  
  // With no recoverable charge, the method posts no voucher, changes no balance, authorises
  // nothing and returns 0.
  if( (appForRecAL != null) && (!appForRecAL.isEmpty()) && (appForRecAL.size() > 0) )
  {
   ChangesTxn[] temp = new ChangesTxn[appForRecAL.size()];
   temp = (ChangesTxn[])appForRecAL.toArray(temp);
   
   voucherNo = postChargeVouchers(temp);
   // The recoverable total goes in as the debit and 0 as the credit.
   updateChargeBalance(provisionChargesInfo.getLoanAcctKey(), amtToDebit, amtToCredit, false);
   callAuthoriseTxn(provisionChargesInfo, voucherNo, "A", "T");
  }

  return voucherNo ;
 }
 
 public void modifyProvisionCharges(ChangesTxn[] chTxnArr, AuditTrail[] trails, AccountKey key, double orgBalance) throws RemoteException
 {
  QueryByExample[] chEx = new QueryByExample[chTxnArr.length];
  ChangesTxn[] chOldTxnArr = new ChangesTxn[chTxnArr.length];
  ChangesTxn[] chNewTxnArr = new ChangesTxn[chTxnArr.length];
  double amtToDebit = 0;
  AccountKey[] glAccounts = new AccountKey[chTxnArr.length];
  
  for (int i = 0; i < chTxnArr.length; i++)
  {
    // These GL keys take bank and branch from the charge itself, not from its SchemeCharge.
    glAccounts[i] = new AccountKey(chTxnArr[i].getBank(),chTxnArr[i].getBranch(),
                     chTxnArr[i].getSchemeCharge().getGlAcctModule(), chTxnArr[i].getSchemeCharge().getGlAcctScheme(),
                     chTxnArr[i].getSchemeCharge().getGlAcctNo());
     
       // Each row gets its own example keyed by bank, branch, account ISN, charge code and entered
       // date. chEx[i] pairs with chNewTxnArr[i] by index in the batch update.
       chEx[i] = new QueryByExample();
       chOldTxnArr[i] = (ChangesTxn)chEx[i].makeExamplePO((changesTxnClass == null)? (changesTxnClass = loadClassByName("dm.persist.accounts.ChangesTxn")) : changesTxnClass);
       chOldTxnArr[i].setBank(chTxnArr[i].getBank());
       chOldTxnArr[i].setBranch(chTxnArr[i].getBranch());
       chOldTxnArr[i].setAcctIsn(chTxnArr[i].getAcctIsn());
       chOldTxnArr[i].setChargeCode(chTxnArr[i].getChargeCode());
       chOldTxnArr[i].setEnteredDate(chTxnArr[i].getEnteredDate());

       chNewTxnArr[i] = new ChangesTxn();
       chNewTxnArr[i].initPrimitivesAsNull();
       chNewTxnArr[i].setModifiedBy(chTxnArr[i].getModifiedBy());

	   // A null status throws here. For status "D" only the status and modifier are written.
	   if(chTxnArr[i].getStatus().equalsIgnoreCase("D"))
    {
       chNewTxnArr[i].setStatus(chTxnArr[i].getStatus());
       if(chTxnArr[i].getSchemeCharge().appForRec())
       {
            amtToDebit+=chTxnArr[i].getEnteredAmount();
        }
       // Any "D" entry in the array zeroes the original balance passed on below, whatever its
       // position.
       orgBalance = 0;
    }
    else
    {
    // The charge amount has been modified
        if(chTxnArr[i].getSchemeCharge().appForRec())
        {
        // The old entered amount is added to the total before the entered amount is replaced by
        // the modified one. Non-recoverable charges keep their entered amount and only change the
        // modified amount.
        amtToDebit+=chTxnArr[i].getEnteredAmount();
        chNewTxnArr[i].setEnteredAmount(chTxnArr[i].getModifiedAmount());
       }
       chNewTxnArr[i].setModifiedAmount(chTxnArr[i].getModifiedAmount());
       chNewTxnArr[i].setModifiedDate(chTxnArr[i].getModifiedDate());
       chNewTxnArr[i].setNumTimesModified(chTxnArr[i].getNumTimesModified());
       chNewTxnArr[i].setRemarks(chTxnArr[i].getRemarks());
    }
  }

  // Check to see if the GL accounts that have been determined exist
  checkGeneralLedgerExists(glAccounts);    
  
  updateChangesTxnBatch(chNewTxnArr, chEx);
  // Here the original balance takes the second argument and the summed old amounts the third.
  // saveProvisionChargesEntry passes the recoverable total second and 0 third.
  updateChargeBalance(key, orgBalance, amtToDebit, false);
  // Audit trails are written only after the charge rows and balance are updated.
  getMainMgr().insertAuditTrailInBatch(trails);
 }
 /**
  * Adding Voucher for Cash recovery i.e Batch Cash
  * 
  * @param recoveryTxnBatchLines CashTxnBatchLine[] Which gives Details of Cash
  * @param recoveryTxnBatchHdr The batch header
  * @param provisionChargesInfo ProvisionChargesInfo holding the charges to be recovered
  * 
  * @return long gives the batches Number.
  */
 public long addVoucherForCashRecovery(CashTxnBatchLine[] recoveryTxnBatchLines, 
             CashTxnBatchHdr recoveryTxnBatchHdr,
             ProvisionChargesInfo provisionChargesInfo) throws RemoteException
 {
    // Runs before a batch number is drawn or any row is written.
    validateGLAccounts(provisionChargesInfo.getChTxnForVoucher()); 
  long batchNo = nextBatchNo(provisionChargesInfo.getBankCode(), provisionChargesInfo.getBranchCode(), "C");
  long lineNo = 0;
  
  // Lines are numbered from 1 in array order. Three lines get serials 1, 2 and 3, all under the
  // same batch number.
  for (int i = 0; i<recoveryTxnBatchLines.length; i++) {
   recoveryTxnBatchLines[i].setBatchNo(batchNo);
   lineNo += 1;
   recoveryTxnBatchLines[i].setSerialNo(lineNo);
  }
  recoveryTxnBatchHdr.setBatchNo(batchNo);

  try
  {
   // Lines go in before the header. One failure message names both tables, since either insert may
   // fail.
   getDataMgr().insertPOBatch(recoveryTxnBatchLines);
   getDataMgr().insertPO(recoveryTxnBatchHdr);
  }
  catch(SQLException e)
  {
   Object[] args = {"CASHTXNBATCHHDR or CASHTXNBATCHLINE"};
   throw new DMEjbException(new ExCode("error.ins.table", args), e);
  }

  // Update the transaction amounts of the charges
  updateTransactedAmounts(provisionChargesInfo.getChTxnForVoucher(), batchNo, false, false);
  
  return batchNo;
 }
 
 /**
  * Adding a Transfer Voucher for Application for Recovery
  * 
  * @param provisionChargesInfo ProvisionChargesInfo Which gives Details of
  * AmountToRecover GL-Accounts and gives the Transfer Header
  * 
  * @return long gives the Number.
  */
 public long passChargesVoucherTransferForApplForRec(ProvisionChargesInfo provisionChargesInfo) throws RemoteException  
 {
    // The debit serials come first. Credits continue from the last debit serial, and the header
    // records both last serials.
    long transNo = getMainMgr().getNextSequenceNumber("B",  
                   provisionChargesInfo.getBankCode(), provisionChargesInfo.getBranchCode());

    int lastDrSno = postRecoveryVouchers(provisionChargesInfo, transNo);
    int lastCrSno = postChargeDebits(provisionChargesInfo, transNo, lastDrSno);
    TransferHeader thBean = fillProvisionHeader(provisionChargesInfo, new TransferHeader(), transNo);
    // set the transfer header fields
    thBean.setTotalCreditAmount(provisionChargesInfo.getAmtToRecover());
    // Credit and debit totals are both the amount to recover, so the transfer balances.
    thBean.setTotalDebitAmount(provisionChargesInfo.getAmtToRecover());
    thBean.setTransactionType("C");
    thBean.setLastSerialNoCredit(lastCrSno);
    thBean.setLastSerialNoDebit(lastDrSno);

    //* Update the provisional charges
    updateTransactedAmounts(provisionChargesInfo.getChTxnForVoucher(), transNo, false, true);

    return transNo;
 }
 
 public long passChargesVoucherForTransfer(ProvisionChargesInfo provisionChargesInfo) throws RemoteException  
 {
     long transactionNumber = getMainMgr().getNextSequenceNumber("B",  
                                                 provisionChargesInfo.getBankCode(), provisionChargesInfo.getBranchCode());

     // In this flow credits are posted first, and cheque debits continue from the last credit
     // serial.
     int lastCrSno = addCreditDetails(provisionChargesInfo, transactionNumber);
     int lastDrSno = postChequeDetails(provisionChargesInfo, transactionNumber, lastCrSno);
     postTransferHeader(provisionChargesInfo, transactionNumber, lastDrSno, lastCrSno);
     
     //* Update the provisional charges
     updateTransactedAmounts(provisionChargesInfo.getChTxnForVoucher(), transactionNumber, false, false);

     //* Update cheque leaf status
  updateChequeLeafStatus(provisionChargesInfo.getChequeLeaf());
     
     // Get Warning Information
  getWarningInfo(provisionChargesInfo.getCustDrAcct());
  
  return transactionNumber;
 }
 
    /** To find the GL account Existance 
  * @param chTxnArr The charges whose GL accounts are checked
  * @return true
  */
 public boolean validateGLAccounts(ChangesTxn[] chTxnArr) throws RemoteException
 {
  AccountKey[] glAccounts = new AccountKey[chTxnArr.length];

  for(int i = 0; i < chTxnArr.length; i++)
   glAccounts[i] = new AccountKey(chTxnArr[i].getBank(),chTxnArr[i].getBranch(),
                    chTxnArr[i].getSchemeCharge().getGlAcctModule(),chTxnArr[i].getSchemeCharge().getGlAcctScheme(),
                    chTxnArr[i].getSchemeCharge().getGlAcctNo());
  checkGeneralLedgerExists(glAccounts);
      
  // Returns true or throws. A false result never occurs.
  return true;
 }
 
 private void updateChangesTxnBatch(ChangesTxn[] chTxnArr, QueryByExample[] chEx) throws RemoteException
 {
     try
  {
   getDataMgr().updatePOBatch(chTxnArr, chEx);
  }
  catch(SQLException e)
  {
   Object[] args = {"CHANGESTXN"};
   throw new DMEjbException(new ExCode("error.upd.table", args), e);
  }
 }
 
 /**
  * Utility method to attach the SchemeCharge of each ChangesTxn to it.
  * 
  * @param changesTxns The charges to be completed
  * @return The same array, with the scheme charges attached
  * @throws RemoteException If a RemoteException occurs
  */
 private ChangesTxn[] attachSchemeCharges(ChangesTxn[] changesTxns) throws RemoteException {
  // The SchemeCharge is attached in place and the same array is returned. An empty array comes
  // back unchanged.
  for (int i = 0; i < changesTxns.length; i++) {
   SchemeCharge schCharge = fetchSchemeCharge2(changesTxns[i]);
   changesTxns[i].setSchemeCharge(schCharge);
  }
  return changesTxns;
 }
 
}
