package dm.bean.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.accounts.AcCloseRegister;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.AcctMisCode;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.Guardian;
import dm.persist.accounts.IAccountKey;
import dm.persist.accounts.JointHolder;
import dm.persist.accounts.Nominee;
import dm.persist.accounts.SaviFixClosureInfo;
import dm.persist.accounts.TDAccount;
import dm.persist.accounts.TDInterestSI;
import dm.persist.accounts.TDProvisionInfo;
import dm.persist.accounts.TermDepositInfo;
import dm.persist.common.BranchParam;
import dm.persist.common.DMPersist;
import dm.persist.common.SPInfo;
import dm.persist.common.SaviFixSubAcct;
import dm.persist.common.Scheme;
import dm.persist.cust.Address;
import dm.persist.cust.Contact;
import dm.persist.remit.UnusableInstrHist;
import dm.persist.trans.Voucher;
import dm.persist.trans.VoucherHeader;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import javax.sql.RowSet;

public class TermDepositMgrEJB extends DMBean {
   
   
   /**
    * This method calls the savings fixed unit closure process.
    * 
    * @param saviFixClosureInfo This contains the information required
    *        for performing the savings fixed unit closure. 
    * @param dependentValue passed to the procedure as Y or N.
    * @throws RemoteException if there is a low level exception.
    */
   private void callFlexiUnitClosure(
         SaviFixClosureInfo saviFixClosureInfo,
         boolean dependentValue
         ) throws RemoteException {
      
      final String module = "B";
      
      String bank          = saviFixClosureInfo.getBankCode();
      String branch        = saviFixClosureInfo.getBranchCode();
      // Each call takes a fresh number from the module B sequence of the bank and branch, even
      // when the procedure then fails.
      long transferBatch   = getMainMgr().getNextSequenceNumber(module, bank, branch);
      
      
      BranchParam branchParam = AppParams.getBranchParam(bank, branch);
      Date yearBegin = branchParam.getYearBeginDate();
      Date yearEnd   = branchParam.getYearEndDate();
      
      // The order must match the procedure's parameters. There are ten values for twelve
      // placeholders, and the difference equals the two entries of outParamIndex. The same
      // relation holds for every procedure call in this class.
      Object params[] = { bank, branch,
                          saviFixClosureInfo.getBaseCurrency(),
                          saviFixClosureInfo.getBranchCurrDate(),
                          yearBegin,
                          yearEnd,
                          new Long(saviFixClosureInfo.getCustomerAccount().getAcctIsn()),
                          new Long(transferBatch),
                          dependentValue ? "Y" : "N", 
                          saviFixClosureInfo.getUserCode()};
      
      int outParamIndex[] = {4, 12};
      
      try {
         getDataMgr().callProcedure("{call DMSP_FLEXIUNITCLOSURE(?,?,?,?,?,?,?,?,?,?,?,?)}",
               params, outParamIndex);
      } catch (SQLException sqlE) {
         throw new DMEjbException(
               new ExCode("proc.call.exception", 
                     new Object[]{"DMSP_FLEXIUNITCLOSURE"}),
               sqlE);
      }
      
   }/*---Method callFlexiUnitClosure ends---*/
   


   
   /**
    * Accrues the term deposit interest by calling the provision procedure,
    * the savings fixed one when the account is of savings fixed type.
    * @param info contains the account for which interest amount
    *             must be accrued.
    * @throws RemoteException if there is an internal error.
    */
   public void callTdProvisionProcedure(TDProvisionInfo info)
   throws RemoteException {
      
      // The match ignores case, so y also selects the savings fixed procedure. Any other value
      // takes the regular one, and a null type fails here.
      if(info.getSavingFixedType().equalsIgnoreCase("Y"))
      {
         callTdProvisionFlexi(info);
      } else {
         callTdProvision(info);
      }
      
   }/*---Method callTdProvisionProcedure ends ---- */
   
   
   
   
   /**
    * This helper method is used to call the DMSP_TDPROVISION procedure.
    * @param info contains the account for which interest amount
    *             must be accrued.
    * @throws RemoteException if there is an internal error.
    */
   private void callTdProvision(TDProvisionInfo info)
   throws RemoteException { 
      
      AccountKey acctKey = info.getAccountKey();
      
      Object params[] = { 
            acctKey.getBank(),
            acctKey.getBranch(),
            acctKey.getModule(),
            acctKey.getScheme(),
            info.getAsOnDate(),
            info.getPrintApply(),
            "L",
            info.getPostIntToAcount(),
            info.getUpdateIntPayment(),
            info.getTdsRequired(),
            info.getUserCode()
            };
      
      int outParamIndex[] = {4, 12};
      SPInfo spInfo = null;
      try {
         spInfo = getDataMgr().callProcedure("{call DMSP_TDPROVISION(?,?,?,?,?,?,?,?,?,?,?,?,?)}",
               params, outParamIndex);
      } catch (SQLException sqlE) {
         throw new DMEjbException(
               new ExCode("proc.failed.with.reason",
                     new Object[]{spInfo != null ? spInfo.getDisplayMessage() : sqlE.getMessage()}));
      }
   }/*---Method callTdProvision ends--*/
   
   
   
   /**
    * This helper method is used to call the DMSP_TDPROVISIONFLEXI procedure.
    * 
    * @param info contains the account for which interest amount
    *             must be accrued.
    * @throws RemoteException if there is an internal error.
    */
   private void callTdProvisionFlexi(TDProvisionInfo info)
   throws RemoteException { 
      
      AccountKey acctKey = info.getAccountKey();
      
      // The values and their order are the same as in callTdProvision; only the procedure name
      // differs.
      Object params[] = { 
            acctKey.getBank(),
            acctKey.getBranch(),
            acctKey.getModule(),
            acctKey.getScheme(),
            info.getAsOnDate(),
            info.getPrintApply(),
            "L",
            info.getPostIntToAcount(),
            info.getUpdateIntPayment(),
            info.getTdsRequired(),
            info.getUserCode()
      };
      
      int outParamIndex[] = {4, 12};
      SPInfo spInfo = null;
      try {
         spInfo = getDataMgr().callProcedure("{call DMSP_TDPROVISIONFLEXI(?,?,?,?,?,?,?,?,?,?,?,?,?)}",
               params, outParamIndex);
      } 
      catch (SQLException sqlE) {
         throw new DMEjbException(
               new ExCode("proc.failed.with.reason",
                     new Object[]{spInfo != null ? spInfo.getDisplayMessage() : sqlE.getMessage()}));
      }
   }
   
   /**
    * This method fetches the details of the savings fixed sub accounts that are
    * to be closed, for authorizing the closure.
    * <P>
    * The account key of the customer account should be set before calling this method.
    * It checks that the account is marked for closure, sets the transfer batch
    * number of the closure, whether the base TD account is marked for closure
    * and the list of units to be closed.
    * 
    * @param flexiDetails the savings fixed closure details.
    * @return the same closure details, filled in.
    * @throws RemoteException if there is a low level exception.
    */
   public SaviFixClosureInfo fetchSaviFixSubAcctDetailsForAuth(SaviFixClosureInfo flexiDetails)
   throws RemoteException {
      
      String bank   = flexiDetails.getBankCode();
      String branch = flexiDetails.getBranchCode();
      long baseAcctISN       = flexiDetails.getCustomerAccount().getBaseAcctIsn();
      Date branchCurrDate    = flexiDetails.getBranchCurrDate();
      AccountKey baseAcctKey = flexiDetails.getCustomerAccount().getBaseAcctKey();
      AccountKey custAcctKey = flexiDetails.getCustomerAccount().getAcctKey();
      
      // The branch current date must be on the key before the check, because the check compares
      // closing dates against it.
      custAcctKey.setBranchCurrDate(branchCurrDate);
      // This check runs first, so an account not marked for closure throws before flexiDetails is
      // changed.
      this.checkAccountMarkedForClosure(custAcctKey);
      
      // The batch stays 0 when the base account has no voucher header of type F.
      long transferBatchNo = 0;
      //the transfer batch is taken from the voucher header of the base account.
      VoucherHeader vchHdr = this.getAccountMgr().fetchVoucherHeaderDetails(
            bank,
            branch,
            baseAcctISN,
            "F"
      );
      
      if(vchHdr != null){
         transferBatchNo = vchHdr.getTransferBatchNo();
      }
      
      flexiDetails.setTransferBatchNo(transferBatchNo);
      
      //For the base TD Account check wheter closure is marked.
      boolean flag = this.checkClosureMarked(baseAcctKey);
      flexiDetails.setCloseTDAcct(flag);
      
      SaviFixSubAcct saviFixSubAcctList[] = 
         this.fetchSaviFixSubAccts(baseAcctKey);
      // The list is null, not empty, when no unit matches.
      flexiDetails.setSaviFixSubAcctList(saviFixSubAcctList);
      
      return flexiDetails;
      
   }/*--- Method fetchSaviFixSubAcctDetailsForAuth ends ---*/
   
   
   
   /**
    * This method calls the procedure that authorizes the closure of the
    * savings fixed units of the account, with the transfer batch found in the
    * voucher header of the base account.
    * 
    * @param flexiDetails the savings fixed closure details.
    * @param tagStatus status passed to the procedure.
    * @throws RemoteException if there is a low level exception.
    */
   public void modifySaviFixAcctClosureStatus(SaviFixClosureInfo flexiDetails, String tagStatus)
   throws RemoteException {
      
      String bankCode       = flexiDetails.getBankCode();
      String branchCode     = flexiDetails.getBranchCode();
      Date branchcurrdate   = flexiDetails.getBranchCurrDate();
      String userCode       = flexiDetails.getUserCode();
      long accountISN       = flexiDetails.getCustomerAccount().getAcctIsn();
      long baseAccountISN   = flexiDetails.getCustomerAccount().getBaseAcctIsn();
      
      VoucherHeader vchHdr = this.getAccountMgr().fetchVoucherHeaderDetails(bankCode, branchCode, 
            baseAccountISN, "F");
      
      // Without a voucher header the procedure receives a null batch rather than 0.
      Long transBatch = vchHdr == null? null: new Long(vchHdr.getTransferBatchNo());
      
      Object params[] = { bankCode,
            branchCode,
            branchcurrdate,
            new Long(accountISN),
            transBatch,
            userCode,
            tagStatus
      };
      int outParamIndex[] = {4, 12};
      
      try {
         getDataMgr().callProcedure("{call DMSP_FLEXIUNITCLOSUREAUTH(?,?,?,?,?,?,?,?,?)}",
               params, outParamIndex);
      } catch (SQLException sqlE) {
         throw new DMEjbException(
               new ExCode("proc.call.exception", 
                     new Object[]{"DMSP_FLEXIUNITCLOSUREAUTH"}),
               sqlE);
      }
      
   }/*---Method modifySaviFixAcctClosureStatus ends---*/
   
   
   
   
   /**
    * This method fetches the savings fixed sub accounts/unit details of the
    * savings fixed account whose unit status is not 'C', whose tag status is 'C'
    * and whose unit number is a renewal account in the voucher headers of the account.
    * 
    * @param accountKey the account key of savings fixed account.
    * @return an array containing the unit details of savings fixed accounts,
    *         or null if none is found.
    * @throws RemoteException if there is a low level exception.
    */
   private SaviFixSubAcct[] fetchSaviFixSubAccts(AccountKey accountKey)
   throws RemoteException {
      RowSet               rowSet           = null;
      SaviFixSubAcct       saviFixSubAcctList[]  = null;
      String bank                           = accountKey.getBank();
      String branch                         = accountKey.getBranch();
      String module                         = accountKey.getModule();
      String scheme                         = accountKey.getScheme();
      String accountNo                      = accountKey.getAcctNo();
      long baseAccountISN                   = accountKey.getAcctISN();
      
      // Bank and branch appear twice because the subquery on VOUCHERHEADER takes them again. The
      // two C values are, in order, the unit status that is excluded and the tag status that is
      // required.
      Object params[] = 
      { bank, branch, module, scheme, accountNo, "C", "C", bank, branch, new Long(baseAccountISN)};
      
      String query = "SELECT * FROM SAVIFIXSUBAC S WHERE S.BANK = ? " +
                     "AND S.BRANCH = ? AND S.MODULE = ? AND S.SCHEME = ? AND S.ACCOUNTNO = ? " +
                     "AND S.UNITSTATUS <> ? AND S.TAGSTATUS = ? AND S.UNITNO IN " +
                     "( SELECT RENEWALACCOUNTISN FROM VOUCHERHEADER V WHERE V.BANK = ? AND V.BRANCH = ?" +
                     " AND V.ACCOUNTISN = ?) ORDER BY UNITNO";
      
      try {
         rowSet = getDataMgr().getRowSet(query, params);
         
         if(rowSet!=null) {
            // An empty result leaves the list null. Otherwise the rows are counted by moving to
            // the last row, then the rowset is rewound to fill an array of exactly that size,
            // which needs a scrollable rowset. For example, three matching units give getRow() 3
            // and indexes 0 to 2, ordered by unit number.
            if(rowSet.first()){
               rowSet.last();
               int totalRows = rowSet.getRow();
               saviFixSubAcctList = new SaviFixSubAcct[totalRows];
               
               rowSet.beforeFirst();
               
               for(int i = 0; rowSet.next(); i++){
                  saviFixSubAcctList[i] = new SaviFixSubAcct(rowSet);
               }
            }//--- if-rowset first ends.
         }//--- if- rowset != null ends.
         
         rowSet.close();
         
      }
      catch (SQLException sqlE) {
         throw new DMEjbException(
               new ExCode("error.fetch.table", 
                     new Object[]{"SAVIFIXSUBAC"}),
               sqlE);
      }
      
      return saviFixSubAcctList;
      
   }/*---Method fetchSaviFixSubAccts ends---*/
   
   
   
   /**
    * This method checks whether the account has been marked for closure.
    * @param custAccountKey account key of the customer account for which
    *        savings fixed units needs to be closed.
    * @return true if closure register entries are found for the account.
    * @throws RemoteException if there is a low level exception, or if neither
    *         units nor closure register entries are found.
    */
   private boolean  checkClosureMarked(AccountKey custAccountKey)
   throws RemoteException {        
      // Both flags start true and each is cleared only on a zero count.
      boolean isMarkedClosed  = true;
      boolean tdClosureMarked = true;
      
      if(this.countSaviFixSubAccts(custAccountKey) <= 0)
         tdClosureMarked = false;
      
      if(this.countClosureRegisters(custAccountKey) <= 0)
         isMarkedClosed = false;
      
      // Only the case where both counts are zero is rejected. Tagged units alone are enough to
      // pass, and the method then returns false.
      if(isMarkedClosed == false && tdClosureMarked == false){
         throw new DMEjbException(
               new ExCode("acct.not.marked.closure"));
      }
      
      return isMarkedClosed;
      
   }/*---Method checkClosureMarked ends---*/
   
   
   /**
    * This method returns the total number of savings fixed Sub accounts 
    * that are tagged 'C' for the parent account(savings fixed TD account).
    * @param custAccountKey account key of the customer account for which
    *        savings fixed units needs to be closed.
    * @return int a count of the no of unit accounts that are tagged 'C'.
    * @throws RemoteException if there is a low level exception.
    */
   private int countSaviFixSubAccts(AccountKey custAccountKey)
   throws RemoteException { 
      QueryByExample makeExampl   = new QueryByExample();
      SaviFixSubAcct examplePO = (SaviFixSubAcct)
      makeExampl.makeExamplePO(SaviFixSubAcct.class);
      
      examplePO.setBank(custAccountKey.getBank());
      examplePO.setBranch(custAccountKey.getBranch());
      examplePO.setModule(custAccountKey.getModule());
      examplePO.setScheme(custAccountKey.getScheme());
      examplePO.setAcctNo(custAccountKey.getAcctNo());
      examplePO.setAcctIsn(custAccountKey.getAcctISN());
      // Only units tagged C are counted; unit status is not filtered here.
      examplePO.setTagStatus("C");
      
      int count = 0;
      
      try {
         count = getDataMgr().getCountRows(makeExampl);
         
      }
      catch (SQLException sqlE) {
         throw new DMEjbException(
               new ExCode("error.fetch.table", 
                     new Object[]{"SAVIFIXSUBAC"}),
               sqlE);
         
      }
      
      return count;
      
      
   }/*---Method countSaviFixSubAccts ends --*/
   
   
   /**
    * This method returns the total number of closure registers for the 
    * parent account (savings fixed TD account) on the branch current date
    * that have no officer id.
    * @param custAccountKey account key of the savings fixed account.
    * @return int the count of no of closure register entries.
    * @throws RemoteException if there is a low level exception.
    */
   private int countClosureRegisters(AccountKey custAccountKey)
   throws RemoteException {
      QueryByExample makeExample  = new QueryByExample();
      
      AcCloseRegister examplePO    = (AcCloseRegister)
      makeExample.makeExamplePO(AcCloseRegister.class);
      
      examplePO.setBank(custAccountKey.getBank());
      examplePO.setBranch(custAccountKey.getBranch());
      examplePO.setAcctIsn(custAccountKey.getAcctISN());
      // The closing date comes from the key's branch current date, so that date must be set on the
      // key before this count.
      examplePO.setClosingDate(custAccountKey.getBranchCurrDate());
      
      //Add the additional condition on the officer id
      makeExample.addRestriction("OfficerId", 10);
      
      
      int count = 0;
      try {
         count = getDataMgr().getCountRows(makeExample);
      }
      catch (SQLException sqlE) {
         throw new DMEjbException(
               new ExCode("error.fetch.table", 
                     new Object[]{"ACCLOSERGSTR"}),
               sqlE);
         
      }
      
      return count;
      
   }/*---Method countClosureRegisters ends--*/
   
   
   
   /**
    * This method checks whether the account has been marked for closure.
    * @param custAccountKey account key of the savings fixed account.
    * @throws RemoteException if there is a low level exception, or if
    *         the account is not marked for closure.
    */
   private void checkAccountMarkedForClosure(AccountKey custAccountKey)
   throws RemoteException {
      
      //This query is to check whether any accounts are marked as closure 
      //or units that are yet to be closed for this account
      RowSet rowSet            = null;
      int totalRecs       = 0;
      String bank                           = custAccountKey.getBank();
      String branch                         = custAccountKey.getBranch();
      String module                         = custAccountKey.getModule();
      String scheme                         = custAccountKey.getScheme();
      String accountNo                      = custAccountKey.getAcctNo();
      
      // The values follow the placeholders in order: the account must have status L, the units
      // must not have status C and must be tagged C, and the closing date must equal the key's
      // branch current date.
      Object exParams[] = {bank, branch, module, scheme, accountNo, "L", "C", "C",
            custAccountKey.getBranchCurrDate()};
      
      String witClosure =  "SELECT COUNT(1) TOTALRECS FROM ACCOUNTMASTER A WHERE A.BANK = ? AND" 
         + " A.BRANCH = ? AND A.MODULE = ?" 
         + " AND A.SCHEME = ?"
         + " AND A.ACCOUNTNO = ?"
         + " AND A.ACCOUNTSTATUS = ?"  
         + " AND (A.BASEACCOUNTISN IN (SELECT S.ACCOUNTISN"
         + " FROM SAVIFIXSUBAC S WHERE S.BANK = A.BANK"
         + " AND S.BRANCH = A.BRANCH"
         + " AND S.UNITSTATUS <> ?" 
         + " AND S.TAGSTATUS = ?)"
         + " OR A.BASEACCOUNTISN IN ("
         + " SELECT Z.ACCOUNTISN FROM ACCLOSERGSTR Z WHERE Z.BANK = A.BANK"
         + " AND Z.BRANCH = A.BRANCH"
         + " AND Z.CLOSINGDATE = ?"
         + " AND Z.OFFICERID IS NULL))";
      
      
      try {
         
         rowSet = getDataMgr().getRowSet(witClosure, exParams);
         
         if(rowSet != null){
            if(rowSet.first()){
               // A COUNT query gives one row, so totalRecs holds the count of matching accounts.
               totalRecs = rowSet.getInt("TOTALRECS");
            }            
         }
         
         rowSet.close();
         
      }
      catch (SQLException sqlE) {
         
         throw new DMEjbException(
               new ExCode("error.fetch.table", 
                     new Object[]{"ACCOUNTMASTER"}),
               sqlE);
      }
      // A zero count means there is neither a pending unit nor a pending closure register entry
      // for the account on this date.
      if(totalRecs <= 0){
         throw new DMEjbException(
               new ExCode("acct.not.marked.for.closure.or.no.units.found.for.auth", 
                     new Object[]{"ACCOUNTMASTER"}));
      }
      
   }/*---Method checkAccountMarkedForClosure ends---*/
   
   /**
    * This method fetches individual TD account based on 
    * receipt number passed to it.
    * The following fields of the account key are used
    *   <ul>
    *    <li> bank<i>(String)</i>
    *    <li> branch<i>(String)</i></li>
    *    <li>module<i>(String)</i></li>
    *    <li> scheme<i>(String)</i></li>
    *   </ul>
    * @param accountKey key of the TD account
    * @param tdReceiptNo receipt number of the TD
    * @return TDAccount. CustomerAccount object corresponding to TD.
    * @throws RemoteException if there is a low level exception, or if
    *         no account exists for the receipt number.
    */
   public TDAccount fetchTDAccount(AccountKey accountKey, long tdReceiptNo)
   throws RemoteException {   
	  QueryByExample cntrl = new QueryByExample();
	  
      AccountFactory accountFactory = new AccountFactory();
      // The factory is set before the example is made, so the example and the result are built
      // through AccountFactory.
      cntrl.setPOFactory(accountFactory);     
      
      TDAccount       pObject  = (TDAccount)cntrl.makeExamplePO(TDAccount.class);
      // Account number and ISN are not part of the match; only bank, branch, module, scheme and
      // receipt number are.
      pObject.setBank(accountKey.getBank());
      pObject.setBranch(accountKey.getBranch());
      pObject.setModule(accountKey.getModule());
      pObject.setScheme(accountKey.getScheme());
      pObject.setTdReceiptNo(tdReceiptNo);
      
      TDAccount parObject  = null;      
      try{         
         parObject = (TDAccount)getDataMgr().getPO(cntrl);
         // A missing receipt is reported with its number and the key's branch.
         if(parObject == null) {
        	 Object params[] = { String.valueOf(tdReceiptNo), accountKey.getBranch()};
             throw new DMEjbException(
                   new ExCode("receipt.no.does.not.exists.for.branch", params));
         }         
      } catch(SQLException se) {
         throw new DMEjbException(new ExCode("error.fetch.table",
               new Object[]{"ACCOUNTMASTER"}));
      }
      
      return(parObject);      
   }
   
   /**
    * Opens a new TD account from tdInfo and returns its key. The steps run in order: build the
    * copy, apply defaults, take the next account number and ISN, insert the account, copy the
    * relations of the source account, then insert the interest standing instruction. The key
    * returned is the same object as tdInfo's account key, so the caller's key also receives the
    * new number and ISN.
    */
   public AccountKey openTDAccount(TermDepositInfo tdInfo) 
   throws RemoteException{
      
      AccountKey tdAccountKey = tdInfo.getAccountKey();
      TDInterestSI si = tdInfo.getTDInterestSI();
      
      // clone account to avoid side effects...
      CustomerAccount tdAccount = (TDAccount)tdInfo.getCustAccount().clone();     
      
      if(si != null)
      {
         // the standing instruction account becomes the base account
         tdAccount.setBaseAcctKey(new AccountKey(
               si.getBank(),
               si.getBranch(),
               si.getSiModule(),
               si.getSiScheme(),
               si.getSiAcctNo()
         ));
      } else {
         // Without an instruction, a standing instruction row is still inserted below. It is keyed
         // on the TD's own bank, branch, module and scheme, and the base key of the copy is left
         // as it was.
         si = new TDInterestSI();
         si.setBank(tdAccountKey.getBank());
         si.setBranch(tdAccountKey.getBranch());
         si.setModule(tdAccountKey.getModule());
         si.setScheme(tdAccountKey.getScheme());
      }
      
      //set default values for fields of TDAccount
      CustomerAccount currTDAccount = applyTdAccountDefaults(
            tdAccount, tdInfo);
      
      // The number and ISN must be taken before the insert and before the relation copies, because
      // both use them.
      CustomerAccount openTDAccount = getAccountMgr().getNextAccount(
            currTDAccount);
      
      tdAccountKey.setAcctNo(openTDAccount.getAcctNo());
      tdAccountKey.setAcctISN(openTDAccount.getAcctIsn());
      
      //save account in database.
      addCustomerAccount(openTDAccount);
      
      // This is the ISN of the account in tdInfo, not of the new one. The relation rows found
      // under it are re-keyed to the new account.
      long ourAcctIsn = tdInfo.getCustAccount().getAcctIsn();     
      
      copyAccountRelations(openTDAccount, ourAcctIsn);

      //save marked interest sub. account in database.
      si.setAcctNo(openTDAccount.getAcctNo());
      si.setAcctIsn(openTDAccount.getAcctIsn());
      this.insertTdInterestSi(si);

      return tdAccountKey;
   }
   
   /**
    * Sets the default values of a new TD account.
    * @param account the account to fill in.
    * @param tdInfo the term deposit details.
    * @return the same account.
    */
   private CustomerAccount applyTdAccountDefaults(CustomerAccount account,
         TermDepositInfo tdInfo) {
      AccountKey accountKey = tdInfo.getAccountKey();
      BranchParam branchParam = AppParams.getBranchParam(accountKey.getBank(),
            accountKey.getBranch());
      Scheme implementedScheme = AppParams.getImplementedScheme(accountKey.getBank(),
            accountKey.getBranch(), accountKey.getModule(), accountKey.getScheme());
      
      // The new account shares the key object from tdInfo; it is not given a copy.
      account.setAcctKey(tdInfo.getAccountKey());
      account.setInterestPayChargedDate(branchParam.getCurrentDay());
      account.setUserId(tdInfo.getUserCode());
      account.setInstallmentAmountLocal(0.0);
      account.setApplyInterest("Y");
      
      // Any compounding basis other than N or n makes the calculated interest value the maturity
      // amount. Basis N uses the maturity value. A null basis fails here.
      if(!implementedScheme.getInterestCompoundingBasis().equalsIgnoreCase("N")) {
         account.setMatAmountPayableLocal(tdInfo.getCalculatedIntValue());
      } else {
         account.setMatAmountPayableLocal(tdInfo.getMaturityValue());
      }
      
      account.setReviewDate(branchParam.getCurrentDay());
      account.setFreezeCode("N");
      account.setIsProcessedFormTrType(false);
      return account;
   }
   
   /**
    * This method will insert the individual Customer Account, forcing the
    * update of its flag fields.
    * @param custAcctObject Object of a Customer Account.
    * @return the number of rows inserted.
    * @throws RemoteException will be thrown for ejb exceptions
    */
   public int addCustomerAccount(CustomerAccount custAcctObject)
   throws RemoteException {
      // These flags are forced into the insert, whatever their values are.
      custAcctObject.forceUpdate("isProcessedFormTrType");
      custAcctObject.forceUpdate("isTdExemptRenewal");
      custAcctObject.forceUpdate("needReminderLetter");
      custAcctObject.forceUpdate("applyTdDiscount");
      custAcctObject.forceUpdate("hasJointHolders");
      custAcctObject.forceUpdate("hasNominee");
      
      int rowInserted = 0;
      try{
         rowInserted = getDataMgr().insertPO(custAcctObject);
      } catch(SQLException se) {
         throw new DMEjbException(
               new ExCode("error.fetch.table", 
                     new Object[]{"ACCOUNTMASTER"}), se);
      }
      
      return rowInserted;
   }   
   
   /**
    * Six relation kinds are copied one after another. A failure in one stops the rest, and the
    * kinds already copied stay inserted.
    */
   private void copyAccountRelations(CustomerAccount account, long ourAcctIsn)
   throws RemoteException {
      copyRelation(account, ourAcctIsn, new AcctMisCode());
      copyRelation(account, ourAcctIsn, new Address());
      copyRelation(account, ourAcctIsn, new Contact());
      copyRelation(account, ourAcctIsn, new Nominee());
      copyRelation(account, ourAcctIsn, new JointHolder());
      copyRelation(account, ourAcctIsn, new Guardian());
   }
   
   private void copyRelation(CustomerAccount account, 
         long ourIsn, IAccountKey example)
   throws RemoteException {
      DMPersist po[] = fetchRelationPOs(example, ourIsn, account);
      // A null list means nothing is inserted for this relation kind.
      if(po != null)
         insertRelations(po, account);
   }

   private DMPersist[] fetchRelationPOs(IAccountKey objItem, long parAcctIsn, 
         CustomerAccount cloneCustAccount)
   throws RemoteException {
      DMPersist poArray[] = null;
      
      Class className = objItem.getClass();
      
      QueryByExample cntrl = new QueryByExample();
      IAccountKey pObject = (IAccountKey)cntrl.makeExamplePO(className);     
      pObject.setBank(cloneCustAccount.getBank());
      pObject.setBranch(cloneCustAccount.getBranch());
      pObject.setAcctIsn(parAcctIsn);        
      
      poArray = fetchPOList(cntrl); 
      
      return(poArray);
   }
   
   private DMPersist[] fetchPOList(QueryByExample cntrl)
   throws RemoteException {
      DMPersist poArray[] = null;
      try{
         poArray = getDataMgr().getPOList(cntrl);
      } catch(SQLException se){
         throw new DMEjbException(new ExCode("error.fetch.table",
               new Object[]{poArray[0].getTableName()}), se);
      }
      return(poArray);
      
   }
   
   private void insertRelations(DMPersist[] objects,
         CustomerAccount baseAccount)
   throws RemoteException {
      setRelationKeys(objects, baseAccount);
      try{
         getDataMgr().insertPOBatch(objects);
      }catch(SQLException sqlEx) {
         throw new DMEjbException(
               new ExCode("error.ins.table",
                     new Object[]{objects[0].getTableName()}), sqlEx);
      }      
   }   
   
   /**
    * Module, scheme, account number and ISN are replaced with the new account's values. Bank and
    * branch stay as fetched, and the fetch already filtered on the new account's bank and branch.
    */
   private void setRelationKeys(DMPersist[] objects, CustomerAccount baseAccount){
      for(int i = 0; i < objects.length; i++) {      
         objects[i].setValue("Module", baseAccount.getModule());
         objects[i].setValue("Scheme", baseAccount.getScheme());
         objects[i].setValue("AcctNo", baseAccount.getAcctNo());
         objects[i].setValue("AcctIsn", new Long(baseAccount.getAcctIsn()));
      }
   }
   
   /**
    * This method checks that there is no pending un-usable instrument
    * for the current date for the account.
    * @param accountKey Account object for which pending instrument activities
    *                will be checked. 
    * @throws RemoteException if any low level exception occurs, or if a
    *         receipt is pending for authorization.
    */
   public void  validateTDReceipt(AccountKey accountKey)
   throws RemoteException {      
      String bank = accountKey.getBank();
      String branch = accountKey.getBranch();      
      long acctIsn = accountKey.getAcctISN();
      
      UnusableInstrHist uiHist = fetchUnusableInstrHist(bank, branch, acctIsn);
      
      if(uiHist != null) {
         Object params[] = {
               String.valueOf(uiHist.getInstrumentNo())
         };
         throw new DMEjbException(
               new ExCode("td.receipt.pending.for.auth", params));
      }     
   }
   
   /**
    * This method fetches the unusable instrument history of the account
    * for the current date that has no officer id.
    * @param bank Bank for which unusable instrument history is required.
    * @param branch Branch for which unusable instrument history is required.     
    * @param acctIsn identity number of the account.
    * @return the unusable instrument history found, or null.
    * @throws RemoteException will be thrown for ejb exceptions.
    */
   private UnusableInstrHist fetchUnusableInstrHist( String bank, 
         String branch, long acctIsn)
   throws RemoteException {
      BranchParam branchParam = AppParams.getBranchParam(bank, branch);
      Date currentDate = branchParam.getCurrentDay();
      
      QueryByExample cntrl = new QueryByExample();
      UnusableInstrHist uInstrHist = null;
      uInstrHist = (UnusableInstrHist)cntrl.makeExamplePO(UnusableInstrHist.class);             

      uInstrHist.setBank(bank);
      uInstrHist.setBranch(branch);
      uInstrHist.setAcctIsn(acctIsn);
      uInstrHist.setActionDate(currentDate);
      // A blank officer id marks the activity as still pending, so only entries not yet authorized
      // on the current day are matched.
      uInstrHist.setOfficerId(null); //keeping id blank denotes pending activity
      cntrl.addRestriction("OfficerId", 10);    
      try{
         uInstrHist = (UnusableInstrHist) getDataMgr().getPO(cntrl);
      }catch(SQLException e) {
         throw new DMEjbException(new ExCode("error.fetch.table",
               new Object[]{"UNUSABLEINSTRHIST"}),e);
      } 
      
      return uInstrHist;
   }
   
   /**
    * This method marks the simple interest payment of a term deposit.
    * For cash payments the operator token and the transaction currency are validated.
    * When vouchers are given they are processed, the interest paid of the
    * account is increased and the interest payment is recorded.
    * @param tdInfo details of the term deposit and of the payment.
    * @param voucherList vouchers of the payment, may be null.
    * @return the term deposit details.
    * @throws RemoteException will be thrown for ejb exceptions.
    */
   public TermDepositInfo markTDSimpleInterestPayment(TermDepositInfo tdInfo, 
         Voucher[] voucherList) 
   throws RemoteException {     
      
      CustomerAccount custAccount = tdInfo.getCustAccount();    
      // Cash payments, whose mode is C in any case, are checked before any voucher is processed.
      // An unknown transaction currency stops the payment.
      if(tdInfo.getPaymentMode().equalsIgnoreCase("C")){
        Voucher voucher = null;
        String bank = custAccount.getBank();
        String txnCurrencyCode = tdInfo.getTxnCurrencyCode();
        validateOperatorToken(tdInfo.getAccountKey(), tdInfo.getTokenNo(),
            tdInfo.getOperatorId());
          
          if(getMainMgr().getCurrencyDetails(bank, txnCurrencyCode) == null)
          throw new DMEjbException(new ExCode(
          "currency.does.not.exist"));          
      }     
      
      // Without vouchers the method only validates and returns tdInfo unchanged.
      if(voucherList != null) {
         tdInfo = processInterestVouchers(tdInfo, voucherList, true);        
         String productCode = AppParams.getModule(custAccount.getBank(),
               custAccount.getModule()).getProductType();
         // The value date is the day before the branch current date; for example, a branch date of
         // the 15th gives the 14th. The account update and the payment record both use it.
         Date vdate = DateUtil.addDate(tdInfo.getBranchCurrDate(),-1);
         updateInterestPaidLocal(custAccount.getBranch(),productCode, vdate,
               tdInfo.getTdInterestAmt(), custAccount.getAcctIsn());
         insertInterestPayment(tdInfo, vdate, tdInfo.getTdInterestAmt());
         
         // Authorization comes after the balance update and the payment record.
         this.authorizeBatch(tdInfo);                  
      }
      return tdInfo;
   }
   
   
   private int updateInterestPaidLocal(String branch, String productType,
         Date date, double tdInterestAmt, long acctIsn)
   throws RemoteException {
      QueryByExample cntrl = new QueryByExample();
      
      AccountFactory accountFactory = new AccountFactory();
      cntrl.setPOFactory(accountFactory);
      
      // The account to update is matched on ISN and branch only.
      TDAccount account = (TDAccount)cntrl.makeExamplePO(TDAccount.class);
      account.setAcctIsn(acctIsn);
      account.setBranch(branch);
      
      CustomerAccount updateAccount = (CustomerAccount)
      accountFactory.makeInstance(productType);
      // Primitives start as null so that only the fields set below take part in the update.
      updateAccount.initPrimitivesAsNull();
      updateAccount.setInterestPaidLocal(tdInterestAmt);
      // The stored interest paid is increased by the amount instead of being replaced. For
      // example, 100.0 stored and 25.0 paid give 125.0.
      updateAccount.setSelfIncrement("InterestPaidLocal");
      cntrl.handleNullFor("InterestPaidLocal");
      updateAccount.setInterestPayChargedDate(date);
      
      int rowUpdated = 0;
      try {
         rowUpdated = getDataMgr().updatePO(updateAccount, cntrl);
      } catch(SQLException sqlEx){
         throw new DMEjbException(new ExCode("error.updating.accountmaster"), sqlEx);
      }      
      return(rowUpdated);
   }
}
