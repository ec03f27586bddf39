package dm.bean.loans;
import dm.bean.accounts.AccountOtherTransHelper;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.TermLoansData;
import dm.persist.common.AuditTrail;
import dm.persist.common.Module;
import dm.persist.common.Scheme;
import dm.persist.loans.Advocate;
import dm.persist.loans.HearingDetailsInfo;
import dm.persist.loans.LoanDisbursement;
import dm.persist.loans.NPAHistory;
import dm.persist.loans.Pacs;
import dm.persist.loans.SuitFiled;
import dm.persist.loans.TermLoanPA;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import javax.sql.RowSet;

/**
 * Loan operations: marking accounts under suit, hearing details, PACS audit trails and pending
 * term-loan disbursements. The static Class fields are filled by name on first use and then reused
 * by every instance.
 */
public class LoanMgrEJB extends DMBean{

  public static Class firstClassRef;
  public static Class secondClassRef;
  public static Class thirdClassRef;
  public static Class fourthClassRef;
  public static Class fifthClassRef;
  public static Class sixthClassRef;
  public static Class loanDisbursementClass;
  public static Class advocateClass;
  public static Class suitFiledClass;
  public static Class termLoanPAClass;
  public static Class npaHistoryClass;



  /**
   * The update targets the row with the old schedule date and moves it to scheduleDate.
   * fieldsToUpdate lists only ScheduleDate, even though the value object also carries an amount
   * and user ids.
   */
  private void updateDisbursementSchedule(java.sql.Date scheduleDate,java.sql.Date oldScheduleDate,
          double oldScheduleAmount, AccountKey accountKey) throws java.rmi.RemoteException{
    QueryByExample qbe=new QueryByExample();
    LoanDisbursement loanDisbursement=(LoanDisbursement) qbe.makeExamplePO(loanDisbursementClass==null?
                                                                           (loanDisbursementClass=loadClassByName("dm.persist.loans.LoanDisbursement")):
                                                                           loanDisbursementClass);
    loanDisbursement.setBank(accountKey.getBank());
    loanDisbursement.setBranch(accountKey.getBranch());
    loanDisbursement.setAcctIsn(accountKey.getAcctISN());
    loanDisbursement.setScheduleDate(oldScheduleDate);
    LoanDisbursement oldLoanDisbursement=new LoanDisbursement();
    // Primitive fields start out marked null, and only the fields set below carry values.
    oldLoanDisbursement.initPrimitivesAsNull();
    oldLoanDisbursement.setScheduleDate(scheduleDate);
    oldLoanDisbursement.setScheduleAmount(oldScheduleAmount);
    oldLoanDisbursement.setScheduleUserId(accountKey.getUserCode());
    oldLoanDisbursement.setScheduleOfficerId(accountKey.getUserCode());
    String[] fieldsToUpdate={
        "ScheduleDate"};
    try{
	    getDataMgr().updatePO(oldLoanDisbursement,qbe,fieldsToUpdate);
	}catch (SQLException ex) {
	    Object args[]={"LOANSDISB"};
	    throw new DMEjbException(new ExCode("error.upd.table",args),ex);
	}
  }



  /**
   * Deletes the schedule rows for this account that have the given old schedule date.
   */
  private void deleteDisbursementSchedule(String bank, String branch, long acctISN, java.sql.Date oldScheduleDate) throws java.rmi.RemoteException{

    QueryByExample qbe=new QueryByExample();
    LoanDisbursement loanDisbursement=(LoanDisbursement) qbe.makeExamplePO(loanDisbursementClass==null?
                                                                           (loanDisbursementClass=loadClassByName("dm.persist.loans.LoanDisbursement")):
                                                                           loanDisbursementClass);
    loanDisbursement.setBank(bank);
    loanDisbursement.setBranch(branch);
    loanDisbursement.setAcctIsn(acctISN);
    loanDisbursement.setScheduleDate(oldScheduleDate);
    try{
        getDataMgr().deletePO(qbe);
    }catch (SQLException ex) {
	    Object args[]={"LOANSDISB"};
	    throw new DMEjbException(new ExCode("error.del.table",args),ex);
	}
  }


  /***********************Marking Acct Suits ********************************/
  public CustomerAccount validateMarkAcctSuits(AccountKey accountKey) throws java.rmi.RemoteException{
     IAccountMgr accountMgr=getAccountMgr2();
     CustomerAccount customerAccount=null;
     customerAccount=accountMgr.getCustomerAccount(accountKey,true);
     // The closed-account check runs before any table lookup. Status "C" is matched without regard
     // to case.
     if(customerAccount.getAcctStatus().equalsIgnoreCase("C"))
       throw new DMEjbException(new ExCode("closed.acct"));
     ensureTermLoanPaMarked(customerAccount.getBank(), customerAccount.getBranch(), customerAccount.getAcctIsn());
     ensureNoSuitFiled(customerAccount.getBank(), customerAccount.getBranch(), customerAccount.getAcctIsn());

     // Warning info is attached only after every check has passed.
     customerAccount.setWarningInfo(getWarningInfo(customerAccount));
     return customerAccount;

  }


 private void ensureTermLoanPaMarked(String bank, String branch, long acctISN) throws java.rmi.RemoteException{
   QueryByExample qbe=new QueryByExample();
   TermLoanPA example=(TermLoanPA) qbe.makeExamplePO(termLoanPAClass==null?(termLoanPAClass=loadClassByName("dm.persist.loans.TermLoanPA")):termLoanPAClass);
   example.setBank(bank);
   example.setBranch(branch);
   example.setAcctIsn(acctISN);
   qbe.addRestriction("NonPerformingAssetMarkedOffId",11);
   qbe.addRestriction("PaMarkedOfficerId",10);
   int count;
   try{
       count=getDataMgr().getCountRows(qbe);
   }catch (SQLException ex) {
     Object[] args={"TLNPADETAILS"};
     throw new DMEjbException(new ExCode("error.fetch.table",args),ex);
   }
   // An account passes if it has a TermLoanPA row meeting both restrictions or, failing that, any
   // NPAHistory row. It is rejected only when both are absent.
   if(count==0)
     ensureNpaHistoryExists(bank,branch,acctISN);
 }


 private void ensureNpaHistoryExists(String bank, String branch, long acctISN) throws java.rmi.RemoteException{
   QueryByExample qbe=new QueryByExample();
   NPAHistory example=(NPAHistory) qbe.makeExamplePO(npaHistoryClass==null?(npaHistoryClass=loadClassByName("dm.persist.loans.NPAHistory")):npaHistoryClass);
   example.setBank(bank);
   example.setBranch(branch);
   example.setAcctIsn(acctISN);
   int count;
   try{
       count=getDataMgr().getCountRows(qbe);
   }catch (SQLException ex) {
     Object[] args={"NPAHISTORY"};
     throw new DMEjbException(new ExCode("error.fetch.table",args),ex);
   }
   if(count==0)
     throw new DMEjbException(new ExCode("acct.not.marked.npa.or.pending.auth"));
 }


  private void ensureNoSuitFiled(String bank, String branch, long acctISN) throws java.rmi.RemoteException{
    QueryByExample qbe=new QueryByExample();
    SuitFiled example=(SuitFiled) qbe.makeExamplePO(suitFiledClass==null?
                                                    (suitFiledClass=loadClassByName("dm.persist.loans.SuitFiled")):
                                                    suitFiledClass);
    example.setBank(bank);
    example.setBranch(branch);
    example.setAcctIsn(acctISN);
    int count;
    try{
        count=getDataMgr().getCountRows(qbe);
    }catch (SQLException ex) {
      Object[] args={"SUITFILEDDETAILS"};
      throw new DMEjbException(new ExCode("error.fetch.table",args),ex);
    }

    if(count>0)
      throw new DMEjbException(new ExCode("acct.already.suit.filed"));
  }


  public void createMarkAcctSuit(SuitFiled suitFiled) throws java.rmi.RemoteException {

    // The lawyer is checked first, so no suit row is inserted for a lawyer unknown to the branch.
    // The legal-account update runs only after the insert succeeds.
    validateBankLawyer(suitFiled.getBank(),suitFiled.getBranch(),suitFiled.getBankLawyer());
    insertSuitFiled(suitFiled);
    updateLegalAccountForScheme(suitFiled.getBank(), suitFiled.getBranch(), suitFiled.getModule(), suitFiled.getScheme(), suitFiled.getAcctIsn());
  }


  private void insertSuitFiled(SuitFiled suitFiled) throws java.rmi.RemoteException{
      try{
  	      getDataMgr().insertPO(suitFiled);
  	  }catch (SQLException ex) {
        Object args[]={"SUITFILEDDETAILS"};
        throw new DMEjbException(new ExCode("error.ins.table",args),ex);
  	  }
    }


    private void updateLegalAccountForScheme(String bank, String branch, String module,
                                        String scheme, long accountISN) throws java.rmi.RemoteException{
        Scheme impScheme=AppParams.getImplementedScheme(bank, branch, module, scheme);
        if(impScheme.isSeparateLegalScheme()){
          // The error is raised only when both the legal module and the legal scheme are null; if
          // only one is null, the call goes ahead. Schemes without a separate legal scheme are
          // left untouched.
          if(impScheme.getLegalModule()==null && impScheme.getLegalScheme()==null){
              throw new DMEjbException(new ExCode("legal.scheme.not.defined"));
          }
          AccountOtherTransHelper accountOtherTransHelper=new AccountOtherTransHelper();
          accountOtherTransHelper.updateLegalAccount(bank, branch, accountISN, impScheme.getLegalModule(), impScheme.getLegalScheme());
        }
    }

  private void validateBankLawyer(String bank, String branch, String bankLawyer) throws java.rmi.RemoteException {
    QueryByExample qbe = new QueryByExample();
    Advocate example  = (Advocate) qbe.makeExamplePO(advocateClass==null?(advocateClass=loadClassByName("dm.persist.loans.Advocate")):advocateClass);
    example.setBank(bank);
    example.setBranch(branch);
    // The lawyer is matched by advocate name within the bank and branch, and the rejected name is
    // included in the error.
    example.setAdvocateName(bankLawyer);
    int count;
    try{
        count=getDataMgr().getCountRows(qbe);
    }catch (SQLException ex) {
      Object[] args = {"ADVOCATEPANEL"};
      throw new DMEjbException(new ExCode("error.fetch.table",args),ex);
    }

    if(count==0){
      Object[] errorParams={bankLawyer};
      throw new DMEjbException(new ExCode("invalid.bank.lawyer.code.for",errorParams));
    }
    
  }



  /**
  * Writes audit trail entries for the changed PACS attributes.
  * @param newBean Pacs new bean
  * @param oldBean Pacs oldBean
  */
  private void auditPacsChanges(Pacs newBean, Pacs oldBean) throws java.rmi.RemoteException{

	    Date sanctionDate = newBean.getSanctionDate();
	    Date dtoflastaudit = newBean.getDtoflastaudit();
	    Date bonddate = newBean.getBonddate();
	    Date establishDate = newBean.getEstablishDate();
	    Date reInstateDate = newBean.getReInstateDate();
	    double Rateofinterest = newBean.getRateofinterest();
	    boolean newBoolValue = newBean.isLiquidated();
	    boolean oldBoolValue = oldBean.isLiquidated();

	    Date oldLiquidatedDate = null;
	    Date newLiquidatedDate = null;

	    // The liquidated date counts only on a side whose flag is set. Example: old false, new
	    // true gives null to new date, so the entry shows the date being added. When both flags
	    // are false, both dates stay null and no date entry is written.
	    if(newBoolValue && (!oldBoolValue)){
	    	newLiquidatedDate = newBean.getLiquidatedDate();
	    }else if((!newBoolValue) && oldBoolValue){
	    	oldLiquidatedDate = oldBean.getLiquidatedDate();
	    }else if(newBoolValue && oldBoolValue){
	    	newLiquidatedDate = newBean.getLiquidatedDate();
	    	oldLiquidatedDate = oldBean.getLiquidatedDate();
	    }

	    Date sanctionDatePrev = oldBean.getSanctionDate();
	    Date dtoflastauditPrev = oldBean.getDtoflastaudit();
	    Date bonddatePrev = oldBean.getBonddate();
	    Date establishDatePrev = oldBean.getEstablishDate();
	    Date reInstateDatePrev = oldBean.getReInstateDate();
	    double RateofinterestPrev = oldBean.getRateofinterest();

	    // The date entry is written before the flag entry, so the audit rows for one save come in
	    // that order.
	    auditDateChange(newBean, newLiquidatedDate, oldLiquidatedDate, "LiquidatedDate");
	    auditFlagChange(newBean, newBoolValue, oldBoolValue, "isLiquidated");

	    auditDateChange(newBean, sanctionDate, sanctionDatePrev, "SanctionDate");
	    auditDateChange(newBean, dtoflastaudit, dtoflastauditPrev, "Dtoflastaudit");
	    auditDateChange(newBean, bonddate, bonddatePrev, "Bonddate");
	    auditDateChange(newBean, establishDate, establishDatePrev, "EstablishDate");
	    auditDateChange(newBean, reInstateDate, reInstateDatePrev, "ReInstateDate");
	    auditRateChange(newBean, Rateofinterest, RateofinterestPrev, "Rateofinterest");
	}


	private void auditDateChange(Pacs pacs, Date newDate, Date oldDate,
		                         String field) throws java.rmi.RemoteException{
	  // Only one of the two dates is null here; when both are null, newDate != oldDate is false
	  // and nothing is written. The else branch runs only with both dates non-null, so compareTo
	  // never gets a null argument.
	  if (((newDate == null) || (oldDate == null)) && (newDate != oldDate)) {
	    writeDateAuditTrail(pacs, oldDate, newDate, field);
	  } else if ((newDate != null) && (newDate.compareTo(oldDate) != 0)) {
	    writeDateAuditTrail(pacs, oldDate, newDate, field);
	  }
	}


    private void auditRateChange(Pacs pacs, double newRate,
		                         double oldRate, String field) throws java.rmi.RemoteException{
	    // A negative new rate is never audited. The comparison is exact double inequality, so any
	    // difference at all, however small, produces an entry.
	    if(newRate>= 0.0 && newRate!=oldRate) writeRateAuditTrail(pacs, oldRate, newRate, field);
	}

    private void auditFlagChange(Pacs pacs, boolean newFlag, boolean oldFlag,
			                     String field) throws java.rmi.RemoteException{
	   if(newFlag != oldFlag) writeFlagAuditTrail(pacs, newFlag, oldFlag, field);
	}


	private void writeDateAuditTrail(Pacs pacs, Date oldDate,
		                             Date newDate, String field) throws java.rmi.RemoteException{
	  AuditTrail auditTrail = createPacsAuditTrail(pacs, field);

	  // Setting null here overrides the "" that createPacsAuditTrail presets, so a missing date is
	  // stored as null, not as an empty string.
	  if (oldDate != null) {
	    auditTrail.setOldValue(oldDate.toString());
	  } else {
	    auditTrail.setOldValue(null);
	  }
	  if (newDate != null) {
	    auditTrail.setNewValue(newDate.toString());
	  } else {
	    auditTrail.setNewValue(null);
	  }
	  getMainMgr().insertAuditTrail(auditTrail);
	}


    private void writeRateAuditTrail(Pacs pacs, double oldRate,
		                             double newRate, String field) throws java.rmi.RemoteException{
	  AuditTrail auditTrail = createPacsAuditTrail(pacs, field);
	  // A negative rate leaves that side at the "" preset by createPacsAuditTrail. Example: old
	  // -1.0, new 7.5 gives old "" and new "7.5".
	  if(oldRate>=0.0) auditTrail.setOldValue(String.valueOf(oldRate));
	  if(newRate>=0.0) auditTrail.setNewValue(String.valueOf(newRate));
	  getMainMgr().insertAuditTrail(auditTrail);
	}


	/**
	 * Unlike the date and rate writers, this one takes the new flag before the old; callers must
	 * keep that order.
	 */
	private void writeFlagAuditTrail(Pacs pacs, boolean newFlag,
	            		             boolean oldFlag, String field) throws java.rmi.RemoteException{
	  String newValue = newFlag?"Y":"N";
	  String oldValue = oldFlag?"Y":"N";
	  AuditTrail auditTrail = createPacsAuditTrail(pacs, field);

	  auditTrail.setNewValue(newValue);
	  auditTrail.setOldValue(oldValue);

		// Forces isLiquidated onto the Pacs update whatever field is passed; the only caller
		// passes "isLiquidated".
		pacs.forceUpdate("isLiquidated");
	  getMainMgr().insertAuditTrail(auditTrail);
	}


	private AuditTrail createPacsAuditTrail(Pacs pacs, String field){
	  // ApplicationDate is the branch's current business day, while SystemDate and SystemTime come
	  // from the system clock, so the two can differ. The same user code is stored as both
	  // operator and authoriser, with change indicator "M".
	  Date currentDay = AppParams.getBranchParam(pacs.getBankCode(), pacs.getBranchCode()).getCurrentDay();

	  AuditTrail auditTrail = new AuditTrail();
	  auditTrail.setSystemDate(DateUtil.getSysDate());
	  auditTrail.setSystemTime(DateUtil.getTimestamp(DateUtil.getSysDate()));
	  auditTrail.setBank(pacs.getBankCode());
	  auditTrail.setBranch(pacs.getBranchCode());
	  auditTrail.setColumnTableName("PACSMASTER");
	  auditTrail.setColumnName(field);
	  auditTrail.setOldValue("");
	  auditTrail.setApplicationDate(currentDay);
	  auditTrail.setMachineId(pacs.getMachineId());
	  auditTrail.setOperatorId(pacs.getUserCode());
	  auditTrail.setAuthoriserId(pacs.getUserCode());
	  auditTrail.setChangeIndicator("M");

	  return auditTrail;
	}


  /******************************Hearing Details - Suit Filed included ******************************/
  public HearingDetailsInfo getSuitDetails(AccountKey accountKey)throws java.rmi.RemoteException{
    HearingDetailsInfo hearingDetailsinfo = new HearingDetailsInfo();
    CustomerAccount customerAccount = null;
    IAccountMgr accountMgr = getAccountMgr2();
    customerAccount = accountMgr.getCustomerAccount(accountKey,true);
    if(customerAccount.getAcctStatus().equalsIgnoreCase("C"))
      throw new DMEjbException(new ExCode("closed.acct"));
    // The same closed-account rule applies as in validateMarkAcctSuits. getSuitFiled raises an
    // error when the account has no suit.
    hearingDetailsinfo.setWarningInfo(getWarningInfo(customerAccount));
    hearingDetailsinfo.setCustAcct(customerAccount);
    SuitFiled suitFiled = getSuitFiled(customerAccount.getBank(), customerAccount.getBranch(), customerAccount.getAcctIsn());
    hearingDetailsinfo.setSuitFile(suitFiled);
    return hearingDetailsinfo;
  }


  private SuitFiled getSuitFiled(String bank,String branch,long accountISN) throws java.rmi.RemoteException {
    QueryByExample qbe =new QueryByExample();
    SuitFiled example=(SuitFiled)qbe.makeExamplePO(suitFiledClass==null?(suitFiledClass=loadClassByName("dm.persist.loans.SuitFiled")):suitFiledClass);
    SuitFiled suitFiled=null;
    example.setBank(bank);
    example.setBranch(branch);
    example.setAcctIsn(accountISN);
    try{ suitFiled = (SuitFiled) getDataMgr().getPO(qbe); }
    catch (SQLException ex) {
      Object[] args = {"SUITFILEDDETAILS"};
      throw new DMEjbException(new ExCode("error.fetch.table",args),ex);
    }
    // Raises an error when no row exists, so callers never receive null.
    if (suitFiled==null) throw new DMEjbException(new ExCode("no.suit.filed.details.for.this.acct"));
    return suitFiled ;
  }


  public void modifyMarkAcctSuit(SuitFiled suitFiled) throws java.rmi.RemoteException {

    validateBankLawyer(suitFiled.getBank(), suitFiled.getBranch(), suitFiled.getBankLawyer());

    // Bank, branch, account and suit number are not copied into this value object; they only
    // select the row in the example below.
    SuitFiled oldSuitfiled = new SuitFiled();

    oldSuitfiled.initPrimitivesAsNull();

    oldSuitfiled.setSuitFiledDate(suitFiled.getSuitFiledDate());
    oldSuitfiled.setSuitAmount(suitFiled.getSuitAmount());
    oldSuitfiled.setCourtName(suitFiled.getCourtName());
    oldSuitfiled.setAddr1(suitFiled.getAddr1());
    oldSuitfiled.setAddr2(suitFiled.getAddr2());
    oldSuitfiled.setAddr3(suitFiled.getAddr3());
    oldSuitfiled.setCity(suitFiled.getCity());
    oldSuitfiled.setPin(suitFiled.getPin());
    oldSuitfiled.setBankLawyer(suitFiled.getBankLawyer());
    oldSuitfiled.setSuitJurisdication(suitFiled.getSuitJurisdication());
    oldSuitfiled.setSuitTransferingDate(suitFiled.getSuitTransferingDate());
    oldSuitfiled.setRemarks(suitFiled.getRemarks());
    oldSuitfiled.setOperatorId(suitFiled.getOperatorId());
    QueryByExample qbe = new QueryByExample();
    SuitFiled example=(SuitFiled)qbe.makeExamplePO(suitFiledClass==null?
                                                    (suitFiledClass=loadClassByName("dm.persist.loans.SuitFiled")):
                                                    suitFiledClass);
    example.setBank(suitFiled.getBank());
    example.setBranch(suitFiled.getBranch());
    example.setAcctIsn(suitFiled.getAcctIsn());
    example.setSuitNo(suitFiled.getSuitNo());
    try{  getDataMgr().updatePO(oldSuitfiled,qbe);  }
    catch (SQLException ex) {
      Object[] args = {"SUITFILEDDETAILS"};
      throw new DMEjbException(new ExCode("error.upd.table",args),ex);
    }
  }


  /*****************************Issue Adhoc Limit*************************************
  * TOD charges should be applicable for the MIS code corresponding to the Acct TOD facility,
  * else an error is thrown.
  */
  private boolean checkAccountProductType(AccountKey accountKey) throws java.rmi.RemoteException{
    // Returns true or throws; it never returns false. An account with no matching MIS row comes
    // back as "NOT APPLICABLE" and is rejected here.
    String todChargesApplicability=getTodChargesApplicability(accountKey);
    if(todChargesApplicability.equalsIgnoreCase("NOT APPLICABLE"))
        throw new DMEjbException(new ExCode("mis.tod.not.applicable.not.allowed.to.issue.adhoc.limit"));
    return true;
  }


  /**
  * Returns value present for a misocde 'TODCHARGESAPPL' present corresponding to the given AccountISN.
  */
  private String getTodChargesApplicability(AccountKey accountKey) throws java.rmi.RemoteException{
    String todChargesApplicaibility="";
    try{
        Object[] args={accountKey.getBank(),
                       "TODCHARGESAPPL",
                       new Long(accountKey.getAcctISN())};
        String qry="SELECT A.DESCRIPTION" +
                   " FROM MISSUBCODES A,FIXEDCODESLOOKUP B, ACMISCODES C" +
                   " WHERE A.BANK =?" +
                   " AND A.BANK = B.BANK" +
                   " AND B.BANK = C.BANK" +
                   " AND B.LOOKUPIDENTIFIER = ?" +
                   " AND C.MAINCODE = B.MAINCODE" +
                   " AND A.SUBCODE = C.SUBCODE" +
                   " AND A.MISCODE = B.MAINCODE" +
                   " AND C.ACCOUNTISN = ?";
        RowSet rowSet=getDataMgr().getRowSet(qry,args);
        // first() proves a row exists, and beforeFirst() followed by next() returns to that row.
        // Only the first row's description is read.
        if(rowSet!=null && rowSet.first()){
            rowSet.beforeFirst();
            rowSet.next();
            todChargesApplicaibility=rowSet.getString(1);
        }else{
            todChargesApplicaibility="NOT APPLICABLE";
        }
    }catch(SQLException sqle){
        Object[] args={"ACMISCODES"};
        throw new DMEjbException(new ExCode("error.fetch.table",args),sqle);
    }
    return todChargesApplicaibility;
  }

    /***********************************Term Loan Account Details***********************************/
  public TermLoansData getTLAccountDetails(TermLoansData tldata) throws java.rmi.RemoteException{
    TermLoansData termLoansData=validateTermLoanData(tldata);
    LoanDisbursement[] pendingDisbParams=getPendingDisbursements(termLoansData.getBank(),
                                                                 termLoansData.getBranch(),
                                                                 termLoansData.getCustAcct().getAcctIsn(),
                                                                 termLoansData.getCurrentDate());
    // Only a null result is rejected here.
    if(pendingDisbParams==null)
      throw new DMEjbException(new ExCode("no.disbursement.is.pending.for.tl.account"));

    double totalScheduleAmt=0.0;
    // Date and amount are taken from the first element in the list order getPOList returns, while
    // DisburseAmt sums every pending row. Example: schedules of 100000 and 50000 give ScheduleAmt
    // 100000 and DisburseAmt 150000.
    termLoansData.setScheduleDate(pendingDisbParams[0].getScheduleDate());
    termLoansData.setScheduleAmt(pendingDisbParams[0].getScheduleAmount());

    for(int i=0;i<pendingDisbParams.length;i++){
      totalScheduleAmt+=pendingDisbParams[i].getScheduleAmount();
    }
    termLoansData.setDisburseAmt(totalScheduleAmt);
    return termLoansData;

  }



  private TermLoansData validateTermLoanData(TermLoansData termLoanData) throws java.rmi.RemoteException{

    String bank=termLoanData.getBank();
    String branch=termLoanData.getBranch();
    AccountKey accountKey=new AccountKey();
    accountKey.setBank(bank);
    accountKey.setBranch(branch);
    accountKey.setModule(termLoanData.getModule());
	accountKey.setScheme(termLoanData.getScheme());
	accountKey.setAcctNo(termLoanData.getAcctNo());

    Module module= AppParams.getModule(bank,termLoanData.getModule());
    // allow only DL and TL product types
    if(!Module.compareProductType(module.getProductType(),2) &&
       !Module.compareProductType(module.getProductType(),4))
      throw new DMEjbException(new ExCode("only.dl.tl.allowed"));

    Scheme scheme = AppParams.getImplementedScheme(bank,branch,termLoanData.getModule(),termLoanData.getScheme());
    termLoanData.setModuleDesc(module.getDesc());
    termLoanData.setSchemeDesc(scheme.getName());
    // The key carries the account number but no ISN yet; loadTermLoanAccount fills in the ISN from
    // the fetched account.
    return loadTermLoanAccount(termLoanData, accountKey);
  }


  private TermLoansData loadTermLoanAccount(TermLoansData termLoanData, AccountKey accountKey)throws java.rmi.RemoteException{
    IAccountMgr accountMgr=getAccountMgr2();
    CustomerAccount customerAccount=null;
    customerAccount=accountMgr.getCustomerAccount(accountKey,true);
    // The account's currency must equal the branch base currency before anything else is loaded.
    checkBaseCurrency(accountKey.getBank(), accountKey.getBranch(), customerAccount.getCurrencyCode());
    accountKey.setAcctNo(customerAccount.getAcctNo());
    // The ISN must be on the key before validateAccount and the interest-rate lookup use it.
    accountKey.setAcctISN(customerAccount.getAcctIsn());

    // Validation problems are passed back as a warning on the data rather than thrown.
    String errorMessage = getMainMgr().validateAccount(accountKey,"");
    termLoanData.setWarning(errorMessage);

    termLoanData.setAccountDesc(customerAccount.getNameLong());
    termLoanData.setAcctNo(customerAccount.getAcctNo());
    termLoanData.setAcctIsn(customerAccount.getAcctIsn());
    termLoanData.setCustAcct(customerAccount);
    // The returned account shows the sanctioned limit in the local ledger balance field.
    customerAccount.setLocalLedgerBalance(customerAccount.getLimitSanctioned());

    double interestCharged = getAccountMgr2().getInterestRateOfAccount(accountKey, customerAccount, termLoanData.getCurrentDate());
    termLoanData.setInterestCharged(interestCharged);
    return termLoanData;
  }


  private void checkBaseCurrency(String bank,String branch,String acctCurrency){
    String baseCurrency=AppParams.getBranchParam(bank,branch).getBaseCurrency();
    // Currency codes are compared without regard to case.
    if(!baseCurrency.equalsIgnoreCase(acctCurrency)){
      throw new DMEjbException(new ExCode("acct.currency.and.base.currency.should.be.same"));
    }
  }


  private LoanDisbursement[] getPendingDisbursements(String bank, String branch, long accountIsn, Date currentDate)throws java.rmi.RemoteException {
    QueryByExample qbe=new QueryByExample();
    LoanDisbursement example=(LoanDisbursement)qbe.makeExamplePO(loanDisbursementClass==null?
                                                                  (loanDisbursementClass=loadClassByName("dm.persist.loans.LoanDisbursement")):
                                                                  loanDisbursementClass);
    example.setBank(bank);
    example.setBranch(branch);
    example.setAcctIsn(accountIsn);
    // Rows are matched against currentDate through the ScheduleDate restriction and filtered
    // further by the DisburseDate restriction.
    example.setScheduleDate(currentDate);
    qbe.addRestriction("ScheduleDate",8);
    qbe.addRestriction("DisburseDate",10);

    LoanDisbursement[] poArray=null;
    try{
        poArray=(LoanDisbursement[])getDataMgr().getPOList(qbe);
    }catch(SQLException ex){
        Object[] args={"LOANSDISB"};
        throw new DMEjbException(new ExCode("error.fetch.table",args),ex);
    }
    return poArray;
  }



}
