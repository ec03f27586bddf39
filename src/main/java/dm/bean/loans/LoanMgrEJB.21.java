package dm.bean.loans;

import dm.bean.accounts.AccountFactory;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.bean.utils.WhereCondition;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.TLAccount;
import dm.persist.common.AuditTrail;
import dm.persist.common.Crop;
import dm.persist.common.Scheme;
import dm.persist.loans.AgriLoanDemandInspecDetail;
import dm.persist.loans.AgriLoanDemandInspecHeader;
import dm.persist.loans.AgriLoanDemandInspectInfo;
import dm.persist.loans.AgriLoanLandDetail;
import dm.persist.loans.NabardProgram;
import dm.persist.loans.Pacs;
import dm.persist.loans.PacsLoanDetail;
import dm.persist.loans.PacsLoanHeader;
import dm.persist.loans.PacsLoanKey;
import dm.persist.loans.SugarInvoiceEntry;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import javax.sql.RowSet;

/**
 * Loan management business component.
 */

public class LoanMgrEJB extends DMBean {
	/**
	 * Fetches PACS loan and member wise inspection details for entered
	 * inspection and loan number           
	 * @param pacsLoanKey  pacs loan key
	 * @param loanno       inspection loan number
	 * @return             pacs loan header with member wise inspection details
	 * @throws RemoteException  thrown due to EJB specifications     
	 */
   public AgriLoanDemandInspectInfo getPacsLoanMemberDetails(PacsLoanKey 
      pacsLoanKey, long loanno) throws RemoteException {
      PacsLoanHeader pacsLoanHeader = fetchPacsLoanHdr(pacsLoanKey);
      //
      // NABARD program
      //
      if(pacsLoanHeader.getNabardCode() > 0) {
         NabardProgram np = fetchNabardProgram(pacsLoanKey.
            getBankCode(), pacsLoanHeader.getNabardCode());
         if(np != null) pacsLoanHeader.setNabardCodeDesc(np.
            getProgramDescription());
      }
      AgriLoanDemandInspecDetail[] details = 
         fetchAgriLoanDemandInspecDetails(pacsLoanKey, loanno); 
      AgriLoanDemandInspectInfo agriLoanDemandInspectInfo = new
         AgriLoanDemandInspectInfo();
      agriLoanDemandInspectInfo.setPacsLoanHeader(pacsLoanHeader);
      agriLoanDemandInspectInfo.setAgriLoanDemandInspecDetails(details);
      return agriLoanDemandInspectInfo;    
   }    
   
	/**
	 * Returns AgriLoanDemandInspecDetail array from row set for the passed Key.   	
	 * @param pacsLoanKey PacsLoanKey.
	 * @param loanno inspection loan number
	 * @return AgriLoanDemandInspecDetail[]
	 * @exception RemoteException 
	 */
   private AgriLoanDemandInspecDetail[] 
      fetchAgriLoanDemandInspecDetails(PacsLoanKey pacsLoanKey, long loanno) 
      throws RemoteException {
      RowSet rowSet = null;      
      // ALD is outer-joined with (+), so every member of the application appears even without an
      // inspection row for loanno; the ALD columns are then null. PLD's member number and amounts
      // are aliased so they are not confused with columns of ALD.*.
      String strSQL = "SELECT" +  
         " PLD.MEMBERNO PLDMEMBERNO," + 
         " PLD.LOANAPPSRNO," +  
         "  PMM.MEMBERNAME," + 
         " PLD.LOANAPPAMOUNT," + 
         " PLD.LOANSANCAMOUNT," + 
         " PLH.DEMANDAMT," + 
         " PLH.INSPECTREM," + 
         " ALD.*," +
         " PLD.NABARDAMT PCSNABARDAMT," +
         " PLD.LOANINSPAMOUNT INSPECTAMOUNT" +
         " FROM PACSLOANDETAIL PLD," + 
         " PACSLOANHEADER PLH," + 
         " AGRILOANDEMNDINSPECTDETAIL ALD," +
         " PACSMEMMASTER PMM" + 
         " WHERE PLD.BANK = ? AND PLD.BRANCH = ?" + 
         " AND PLD.PACSCODE = ?" + 
         " AND PLD.LOANAPPNO = ?" +
         " AND PLH.BANK = PLD.BANK" + 
         " AND PLH.BRANCH = PLD.BRANCH" + 
         " AND PLH.PACSCODE =  PLD.PACSCODE" + 
         " AND PLH.LOANAPPNO = PLD.LOANAPPNO" +
         " AND PMM.BANK = PLD.BANK" + 
         " AND PMM.BRANCH = PLD.BRANCH" + 
         " AND  PMM.PACSCODE = PLD.PACSCODE" +
         " AND PMM.MEMBERNO = PLD.MEMBERNO" + 
         " AND ALD.BANK(+) = PLD.BANK" + 
         " AND ALD.BRANCH(+) =  PLD.BRANCH" + 
         " AND ALD.PACSCODE(+) = PLD.PACSCODE" + 
         " AND ALD.APPLICATIONNO(+) = PLD.LOANAPPNO" + 
         " AND ALD.APPLICATIONSRLNO(+)  = PLD.LOANAPPSRNO" +
         " AND ALD.LOANNO(+) = ?" +
         " AND ALD.PACSCODE(+) = PLD.PACSCODE" +
         " AND ALD.APPLICATIONNO(+) = PLD.LOANAPPNO"+ 
         " AND  ALD.APPLICATIONSRLNO(+) = PLD.LOANAPPSRNO" +
         " AND ALD.MEMBERNO(+) = PLD.MEMBERNO"
         + " ORDER BY PLDMEMBERNO";
               
      // The bind order follows the placeholders: bank, branch, pacs code and application number
      // for PLD, then loanno for the outer-joined ALD.LOANNO.
      Object obj[] = new Object[] {pacsLoanKey.getBankCode(), 
         pacsLoanKey.getBranchCode(), 
         new Integer(pacsLoanKey.getPacsCode()), 
         new Long(pacsLoanKey.getLoanApplicationNo()),
         new Long(loanno)};
      try {
         rowSet = getDataMgr().getRowSet(strSQL, obj);
         // An empty result is an error, so this method never returns an empty array. This error is
         // not an SQLException, so it passes the catch below unchanged.
         if(rowSet == null || !rowSet.first()) 
            throw new DMEjbException(new ExCode("error.fetch.table",
               new Object[] {"PACSLOANDETAIL"}));          
         AgriLoanDemandInspecDetail[] agriLoanDemandInspecDetail = null;
         int recordCount, index = 0;
         // The row count comes from moving to the last row. The cursor is then reset so the loop
         // fills the array from index 0. This needs a scrollable row set.
         rowSet.last();
         recordCount = rowSet.getRow();
         agriLoanDemandInspecDetail = new
            AgriLoanDemandInspecDetail[recordCount];
         rowSet.beforeFirst();
         while(rowSet.next()) {
            // The setters below take member, application and amount values from the PLD and PMM
            // columns, which are present even when the ALD columns are null.
            agriLoanDemandInspecDetail[index] = new
               AgriLoanDemandInspecDetail(rowSet);
            agriLoanDemandInspecDetail[index].
               setMemberNo(rowSet.getInt("PLDMEMBERNO"));
            agriLoanDemandInspecDetail[index].
               setMemberName(rowSet.getString("MEMBERNAME"));
            agriLoanDemandInspecDetail[index].
               setApplicationSrlNo(rowSet.getLong("LOANAPPSRNO"));
            agriLoanDemandInspecDetail[index].
               setLoanAppAmount(rowSet.getDouble("LOANAPPAMOUNT"));
            agriLoanDemandInspecDetail[index].
               setLoanSanctionAmount(rowSet.getDouble("LOANSANCAMOUNT"));
            agriLoanDemandInspecDetail[index].
               setTotalInspectedAmount(rowSet.getDouble("INSPECTAMOUNT"));	  
            agriLoanDemandInspecDetail[index].
               setPacsDtlNabardAmt(rowSet.getDouble("PCSNABARDAMT"));         	           
            index++;
         }
         rowSet.close();         
         return agriLoanDemandInspecDetail;            
      } catch(SQLException sqlException) {
         throw new DMEjbException(new ExCode("error.fetch.table",
            new Object[] {"AGRILOANDEMNDINSPECTDETAIL"}),
            sqlException);          
      }
   }
	/**
	 * Resolves and returns loan account number depending upon inspection and society
	 * @param agriLoanDemandInspecHeader AgriLoanDemandInspecHeader.
	 * @return String
	 * @exception RemoteException 
	 */
   private String resolveInspecAccountNo(AgriLoanDemandInspecHeader
      agriLoanDemandInspecHeader) throws RemoteException {      
      String bank = agriLoanDemandInspecHeader.getBank();
      String branch = agriLoanDemandInspecHeader.getBranch();
      String module = agriLoanDemandInspecHeader.getModule();
      String scheme = agriLoanDemandInspecHeader.getScheme();
      // Module and scheme are validated before the account is read. After that, the account must
      // be open and belong to the society.
      validateModuleType(AppParams.getModule(bank, module));
      checkAgriScheme(AppParams.getImplementedScheme(bank, branch, module, 
         scheme));
      AccountKey accountKey = new 
         AccountKey(bank, branch, module, scheme,
            agriLoanDemandInspecHeader.getAcctNo());
      CustomerAccount customerAccount = 
         fetchAccountMgr().getCustomerAccount(accountKey, true);
      checkAccountNotClosed(customerAccount);
      validateSocietyCustIds(bank, branch,
         agriLoanDemandInspecHeader.getPacsCode(), 
         customerAccount.getCustId(),
         agriLoanDemandInspecHeader.getNabardCustId());
      // The number returned is the one held on the fetched account, not the one in the header.
      return customerAccount.getAcctNo();
   }
   
	/**
	 * Validates if the loan society had provided correct customer ids.
	 * @param bank String
	 * @param branch String
	 * @param pacsCode int
	 * @param custId String 
	 * @param nabardCustId String
	 * @exception RemoteException 
	 */
   private void validateSocietyCustIds(String bank, String branch, int pacsCode,
      String custId, String nabardCustId) throws RemoteException {
      PacsLoanKey pacsLoanKey = new PacsLoanKey();
      pacsLoanKey.setBankCode(bank);
      pacsLoanKey.setBranchCode(branch);
      pacsLoanKey.setPacsCode(pacsCode);
      Pacs pacs = this.fetchPacsForKey(pacsLoanKey);
      // The loan account's customer must be the society's own customer, compared ignoring case.
      if(!pacs.getCustId().equalsIgnoreCase(custId)) {
         throw new DMEjbException(new ExCode("loan.acct.not.of.society.cust"));
      }
      // The NABARD customer id is optional. When given, it must match the same society customer.
      if(nabardCustId != null) {
         if(pacs.getCustId().equalsIgnoreCase(nabardCustId) == false)
            throw new DMEjbException(new ExCode("nabard.acct.not.of.society.cust"));
      }      
   }
   
	/**
	 * Checks for closed account
	 * @param customerAccount CustomerAccount
	 */
   private void checkAccountNotClosed(CustomerAccount customerAccount) {
      // A null account passes this check without error.
      if(customerAccount != null) {
         // A status of "C", in either case, marks a closed account. The error carries the account
         // number and the closing date in the bank's date format.
         if(customerAccount.getAcctStatus().equalsIgnoreCase("C")) {
            Object[] param = {customerAccount.getAcctNo(), 
               DateUtil.formatDate(customerAccount.getClosingDate(),
                  AppParams.getBankParam(customerAccount.
                     getBank()).getDateFormat())};
            throw new DMEjbException(new ExCode("account.is.closed.on", param));
         }
      }
   }   
   
	/**
	 * Checks that the scheme is an agri scheme with crop loan flag Y or K.  
	 * @param scheme Scheme.
	 */    
   private void checkAgriScheme(Scheme scheme) {
      boolean proceedFurther = true;
      // The check passes only when the agri flag is Y and the crop loan flag is Y or K, compared
      // ignoring case. Anything else throws.
      if(scheme.getAgriflag().equalsIgnoreCase("Y")) {
         if(scheme.getCropLoan().equalsIgnoreCase("Y") ||
            scheme.getCropLoan().equalsIgnoreCase("K")) {
            proceedFurther = true;
         }
         else proceedFurther = false;
      }
      else proceedFurther = false;
      if(!proceedFurther) {
         throw new DMEjbException(new 
            ExCode("scheme.should.have.agri.flag.and.crop.loan.as"));
      }         
   }
       
	/**
	 * Adds/modifies AgriLoanDemandInspecDetail in master table.
	 * Details with zero demand amount are deleted, new ones inserted and
	 * existing ones updated; the pacs loan details are updated for each.
	 * @param oldAgrilOanDemandInspecDetail AgriLoanDemandInspecDetail.
	 * @param agrilOanDemandInspecDetail AgriLoanDemandInspecDetail.
	 * @param currentLocalDate java.sql.Date 
	 * @param auditTrail AuditTrail.
	 * @param edititem edititem.
	 * @exception RemoteException 
	 */   
   public void addModifyAgriLoanDemandInspecDetails(AgriLoanDemandInspecDetail[] 
      oldAgrilOanDemandInspecDetail, 
      AgriLoanDemandInspecDetail[] agrilOanDemandInspecDetail,
      Date currentLocalDate, AuditTrail auditTrail, int edititem) 
      throws RemoteException {
      boolean available = false;
      int editindex = edititem;
      for(int i = 0; i < agrilOanDemandInspecDetail.length; i++) {
         // Existence is checked first, but a zero demand amount always leads to a delete, whether
         // or not the row exists.
         available = inspecDetailExists(agrilOanDemandInspecDetail[i]);
	    if(agrilOanDemandInspecDetail[i].getLoanDemandAmount() == 0) 
            deleteInspecDetail(agrilOanDemandInspecDetail[i]);
         else {
            if(!available) 
               insertInspecDetail(agrilOanDemandInspecDetail[i], 
                  currentLocalDate);
            else {
               // With edititem -1 the old and new arrays are parallel, and row i is compared with
               // old row i. Otherwise the single old entry at edititem is used for every existing
               // row.
               if(edititem == -1) editindex = i;
                  // The row is stored and audited with the full new values before the amounts
                  // below are reduced to deltas.
                  updateInspecDetail(oldAgrilOanDemandInspecDetail[editindex], 
                     agrilOanDemandInspecDetail[i], auditTrail);
               // From here the passed detail holds deltas rather than totals, so the
               // self-increment below adds only the change. Example: old inspected 500 and new 800
               // leave 300, which is added to LoanInspectionAmount. The caller's array is changed
               // in place.
               agrilOanDemandInspecDetail[i].setInspAmount(
                  agrilOanDemandInspecDetail[i].getInspAmount() -
                  oldAgrilOanDemandInspecDetail[editindex].getInspAmount());
                  agrilOanDemandInspecDetail[i].setNabardAmount(
                     agrilOanDemandInspecDetail[i].getNabardAmount() -
                     oldAgrilOanDemandInspecDetail[editindex].getNabardAmount());
            }
         }
         // The NABARD amount is negated just before the self-incrementing update, so the pacs loan
         // detail's NabardAmount moves opposite to the inspection detail. Example: old 200 and new
         // 250 give a delta of 50 above, and the stored NABARD amount drops by 50. Inserted and
         // deleted rows take no delta, so their full amount is subtracted.
         agrilOanDemandInspecDetail[i].setNabardAmount (
            -agrilOanDemandInspecDetail[i].getNabardAmount());
            updatePacsLoanDetailInspection(agrilOanDemandInspecDetail[i]);
      }
   }
   
	/**
	 * Adds AgriLoanDemandInspecDetail to master table. 
	 * @param agrilOanDemandInspecDetail AgriLoanDemandInspecDetail.
	 * @param currentLocalDate java.sql.Date 
	 * @exception RemoteException 
	 */   
   private synchronized void 
      insertInspecDetail(AgriLoanDemandInspecDetail 
         agrilOanDemandInspecDetail, Date currentLocalDate) 
         throws RemoteException {
      // The serial number is drawn and the row inserted while holding this instance's lock. The
      // new number is written into the passed detail, so the caller sees it.
      long loanserialno = nextLoanNo(agrilOanDemandInspecDetail.
         getBank(), agrilOanDemandInspecDetail.getBranch(), 
            currentLocalDate, false);
      agrilOanDemandInspecDetail.setLoansrno(loanserialno);
      try {
         getDataMgr().insertPO(agrilOanDemandInspecDetail);
      }
      catch (SQLException sqlException) {
         throw new DMEjbException(new ExCode("error.ins.table", 
            new Object[] {"AGRILOANDEMNDINSPECTDETAIL"}), sqlException);
      }
   }
   
	/**
	 * Updates AgriLoanDemandInspecDetail into master table.  
	 * @param oldAgriLoanDemandInspecDetail AgriLoanDemandInspecDetail.
	 * @param agriLoanDemandInspecDetail AgriLoanDemandInspecDetail. 
	 * @param auditTrail AuditTrail.
	 * @exception RemoteException 
	 */     
   private void updateInspecDetail(AgriLoanDemandInspecDetail 
      oldAgriLoanDemandInspecDetail, AgriLoanDemandInspecDetail 
         agriLoanDemandInspecDetail, AuditTrail auditTrail) 
         throws RemoteException {
      QueryByExample qbe = new QueryByExample();      
      // The class is loaded by name once and then kept in a static field for later calls.
      AgriLoanDemandInspecDetail agriLoanDemandInspecDetail1 = (AgriLoanDemandInspecDetail) 
         qbe.makeExamplePO(agriLoanDemandInspecDetailClass == null ? 
            (agriLoanDemandInspecDetailClass = 
               loadClassByName("dm.persist.loans.AgriLoanDemandInspecDetail")) 
                  : agriLoanDemandInspecDetailClass); 	
      // The row is matched by bank, branch, loan number, loan serial number, application number
      // and application serial number.
      agriLoanDemandInspecDetail1.setBank(agriLoanDemandInspecDetail.getBank());
      agriLoanDemandInspecDetail1.setBranch(agriLoanDemandInspecDetail.
         getBranch());
      agriLoanDemandInspecDetail1.setLoanno(agriLoanDemandInspecDetail.
         getLoanno());
      agriLoanDemandInspecDetail1.setLoansrno(agriLoanDemandInspecDetail.
         getLoansrno());
      agriLoanDemandInspecDetail1.setApplicationNo(agriLoanDemandInspecDetail.
         getApplicationNo());
      agriLoanDemandInspecDetail1.setApplicationSrlNo(agriLoanDemandInspecDetail.
         getApplicationSrlNo());
      try {
         getDataMgr().updatePO(agriLoanDemandInspecDetail, qbe);
         // The audit is written only after the update returns without an SQLException.
         auditInspecDetailUpdate(oldAgriLoanDemandInspecDetail, 
            agriLoanDemandInspecDetail, auditTrail);
      }
      catch(SQLException sqlException) {
         throw new DMEjbException(new ExCode("error.ins.table", 
            new Object[] {"AGRILOANDEMNDINSPECTDETAIL"}),
               sqlException);
      }
   }
	
	/**
	 * Audit updation of member wise inspection detail data.
	*   @param oldAgriLoanDemandInspecDetail AgriLoanDemandInspecDetail.
	*   @param agriLoanDemandInspecDetail AgriLoanDemandInspecDetail. 
	*   @param auditTrail AuditTrail.
	* @exception RemoteException 
	*/     
   private void auditInspecDetailUpdate(AgriLoanDemandInspecDetail 
      oldAgriLoanDemandInspecDetail, 
         AgriLoanDemandInspecDetail agriLoanDemandInspecDetail, 
            AuditTrail auditTrail) throws RemoteException {
      // The table name is set on the caller's audit trail object and stays set after the call.
      auditTrail.setColumnTableName("AGRILOANDEMNDINSPECTDETAIL");
      getMainMgr().insertColumnWiseAuditTrailsForUpdate(agriLoanDemandInspecDetail, 
         oldAgriLoanDemandInspecDetail, auditTrail);
   }
   
	/**
	 * deletes AgriLoanDemandInspecDetail in master table. 
	 * @param agriLoanDemandInspecDetail AgriLoanDemandInspecDetail.
     * @exception RemoteException 
	 */  	
   private void deleteInspecDetail(AgriLoanDemandInspecDetail 
      agriLoanDemandInspecDetail) throws RemoteException {
	 QueryByExample qbe = new QueryByExample();      
	 AgriLoanDemandInspecDetail agriLoanDemandInspecDetail1 = (AgriLoanDemandInspecDetail) 
       qbe.makeExamplePO(agriLoanDemandInspecDetailClass == null ?
          (agriLoanDemandInspecDetailClass = 
             loadClassByName("dm.persist.loans.AgriLoanDemandInspecDetail"))
            : agriLoanDemandInspecDetailClass);
      agriLoanDemandInspecDetail1.setBank(agriLoanDemandInspecDetail.getBank());
      agriLoanDemandInspecDetail1.setBranch(agriLoanDemandInspecDetail.
         getBranch());
      agriLoanDemandInspecDetail1.setLoanno(agriLoanDemandInspecDetail.
         getLoanno());
      agriLoanDemandInspecDetail1.setLoansrno(agriLoanDemandInspecDetail.
         getLoansrno());
      agriLoanDemandInspecDetail1.setApplicationNo(agriLoanDemandInspecDetail.
         getApplicationNo());
      agriLoanDemandInspecDetail1.setApplicationSrlNo(agriLoanDemandInspecDetail.
         getApplicationSrlNo());
      try {
         getDataMgr().deletePO(qbe);      	  
      }
      catch (SQLException sqlException) {
         throw new DMEjbException(new ExCode("error.del.table",
            new Object[] {"AGRILOANDEMNDINSPECTDETAIL"}),
                  sqlException); 
      }
   }
   
	/**
	 * authorizes agri loan deamnd inspection details.
	 * @param oldAgriLoanDemandInspecDetail AgriLoanDemandInspecDetail.
	 * @param agriLoanDemandInspecDetail AgriLoanDemandInspecDetail.
	 * @param agriLoanDemandInspecHeader AgriLoanDemandInspecHeader.
	 * @param officer String.
	 * @param auditLog AuditTrail.
	 * @exception RemoteException 
	 */         
   public void 
      authorizeAgriLoanDemandInspecDetails(AgriLoanDemandInspecDetail 
         [] oldAgriLoanDemandInspecDetail, AgriLoanDemandInspecDetail[] 
            agriLoanDemandInspecDetail, 
               AgriLoanDemandInspecHeader agriLoanDemandInspecHeader, 
                  String officer, AuditTrail auditLog) throws RemoteException {
      // The header is authorized first, then each detail, then the account limit. Each call raises
      // the sanctioned limit again by the header demand amount.
      authorizeInspecHeader(agriLoanDemandInspecHeader, officer);
      for(int i = 0; i < agriLoanDemandInspecDetail.length; i++) {
         agriLoanDemandInspecDetail[i].setAuthStatus("A");
         agriLoanDemandInspecDetail[i].setOfficer(officer);
         // Every row is audited against the first old detail, so the old array must hold at least
         // one entry whenever details are passed.
         updateInspecDetail(oldAgriLoanDemandInspecDetail[0], 
            agriLoanDemandInspecDetail [i], auditLog);
      }
      updateAccountSanctionLimit(agriLoanDemandInspecHeader); 
   }
   
	/**
	 * Authorizes rows of AgriLoanDemandInspecHeader in master table.   
	 * @param agriLoanDemandInspecHeader AgriLoanDemandInspecHeader.
	 * @param officer String 
	 * @exception RemoteException 
	 */     
   private void 
      authorizeInspecHeader(AgriLoanDemandInspecHeader 
         agriLoanDemandInspecHeader, String officer) 
               throws RemoteException {
      QueryByExample qbe = new QueryByExample();      
      AgriLoanDemandInspecHeader agriLoanDemandInspecHeader1 = (AgriLoanDemandInspecHeader) 
         qbe.makeExamplePO(agriLoanDemandInspecHeaderClass == null ? 
            (agriLoanDemandInspecHeaderClass = 
               loadClassByName("dm.persist.loans.AgriLoanDemandInspecHeader")) 
                  : agriLoanDemandInspecHeaderClass);

      agriLoanDemandInspecHeader1.setBank(agriLoanDemandInspecHeader.getBank());
      agriLoanDemandInspecHeader1.setBranch(agriLoanDemandInspecHeader.
         getBranch());
      agriLoanDemandInspecHeader1.setLoanno(agriLoanDemandInspecHeader.
         getLoanno());
      agriLoanDemandInspecHeader1.setApplicationNo(agriLoanDemandInspecHeader.
         getApplicationNo());
      AgriLoanDemandInspecHeader temp = new AgriLoanDemandInspecHeader();
      // Primitives start as null so the update writes only the officer and the authorization
      // status.
      temp.initPrimitivesAsNull();
      temp.setOfficer(officer); 
      temp.setAuthStatus("A"); 
      try {
         getDataMgr().updatePO(temp, qbe);       
       }
      catch (SQLException sqlException) {
         throw new DMEjbException(new ExCode("error.ins.table",
            new Object[] {"AGRILOANDEMNDINSPECHEADER"}),
                  sqlException);          
       }
   }  	

	/**
	 * Updates one or more rows of PacsLoanDetail for inspected and NABARD amount in master table.   
	 * @param agriLoanDemandInspecDetail AgriLoanDemandInspecDetail.
	 * @exception RemoteException 
	 */       
   private void 
	   updatePacsLoanDetailInspection (AgriLoanDemandInspecDetail    
         agriLoanDemandInspecDetail) throws RemoteException {
      QueryByExample qbe = new QueryByExample();  
      PacsLoanDetail pacsLoanDetail = (PacsLoanDetail) 
         qbe.makeExamplePO(pacsLoanDetailClass == null ?
            (pacsLoanDetailClass = 
               loadClassByName("dm.persist.loans.PacsLoanDetail")) :
                  pacsLoanDetailClass);
      pacsLoanDetail.setBank(agriLoanDemandInspecDetail.getBank());
      pacsLoanDetail.setBranch(agriLoanDemandInspecDetail.getBranch());
      pacsLoanDetail.setPacsCode(agriLoanDemandInspecDetail.getPacsCode());
      pacsLoanDetail.setLoanApplicationNo(agriLoanDemandInspecDetail.
         getApplicationNo());
      pacsLoanDetail.setLoanApplicationSerialNo(agriLoanDemandInspecDetail.
         getApplicationSrlNo());
      pacsLoanDetail.setMemberNo(agriLoanDemandInspecDetail.getMemberNo());
      PacsLoanDetail tmp = new PacsLoanDetail();
      // Primitives start as null so the update carries only the remark and the two incremented
      // amounts.
      tmp.initPrimitivesAsNull();
      tmp.setLoanInspectionRemark
         (agriLoanDemandInspecDetail.getInspectionRemark());
      tmp.setLoanInspectionAmount(agriLoanDemandInspecDetail.getInspAmount());
      // The value is added to the stored column rather than replacing it. This is why the caller
      // passes deltas.
      tmp.setSelfIncrement("LoanInspectionAmount");
      qbe.handleNullFor("LoanInspectionAmount");
      tmp.setNabardAmount(agriLoanDemandInspecDetail.getNabardAmount());
      tmp.setSelfIncrement("NabardAmount");
      qbe.handleNullFor("NabardAmount");
      try {
         getDataMgr().updatePO(tmp, qbe);    			  
      }
      catch (SQLException sqlException) {
         throw new DMEjbException(new ExCode
                ("error.ins.table",new Object[] {"PACSLOANDETAIL"}),sqlException);          
      }
   } 

	/**
	 * Increments the sanctioned limit of the TLAccount by the demand amount.
	 * @param agriLoanDemandInspecHeader AgriLoanDemandInspecHeader.
	 * @exception RemoteException 
	 */     
   private void updateAccountSanctionLimit(AgriLoanDemandInspecHeader 
      agriLoanDemandInspecHeader) throws RemoteException {
      String bank = agriLoanDemandInspecHeader.getBank();
      String module = agriLoanDemandInspecHeader.getModule();
      String acctNo = agriLoanDemandInspecHeader.getAcctNo();
      String productType = AppParams.getModule(bank, module).getProductType();
      AccountKey accountKey = new 
         AccountKey(bank, agriLoanDemandInspecHeader.getBranch(), module,
            agriLoanDemandInspecHeader.getScheme(), acctNo);
      // Account numbers are matched in padded form, so the number from the header is padded before
      // it goes into the example.
      String paddedAcctNo = fetchAccountMgr().padAccountNo(accountKey);
      QueryByExample qbe = new QueryByExample();
      AccountFactory accountFactory = new AccountFactory();
      qbe.setPOFactory(accountFactory);
      TLAccount tlAccount = (TLAccount)qbe.makeExamplePO
         (tlAccountClass == null ? (tlAccountClass = 
            loadClassByName("dm.persist.accounts.TLAccount")) :
               tlAccountClass);	  
      tlAccount.setBank(bank);
      tlAccount.setBranch(agriLoanDemandInspecHeader.getBranch());
      tlAccount.setModule(module);
      tlAccount.setScheme(agriLoanDemandInspecHeader.getScheme());
      tlAccount.setAcctNo(paddedAcctNo);
      // The update values come from an instance built for the module's product type, while the
      // match uses a TLAccount example. Both are made through the factory set on the query.
      CustomerAccount abstractTlAccount = 
         (CustomerAccount)accountFactory.makeInstance(productType);
      abstractTlAccount.initPrimitivesAsNull();
      abstractTlAccount.setLimitSanctioned
         (agriLoanDemandInspecHeader.getLoanDemandAmount());
      // The demand amount is added to the existing sanctioned limit, not written over it.
      abstractTlAccount.setSelfIncrement("LimitSanctioned");
      qbe.handleNullFor("LimitSanctioned");
      try {
         getDataMgr().updatePO(abstractTlAccount, qbe);    			  
      }
      catch (SQLException sqlException) {
         throw new DMEjbException(new ExCode
            ("error.updating.accountmaster"), sqlException);          
      }
   }
   
	/**
	 * Checks whether the passed inspection detail already exists in master table.
	 * @param agriLoanDemandInspecDetail AgriLoanDemandInspecDetail.
	 * @return boolean 
	 * @exception RemoteException 
	 */     
   private boolean 
      inspecDetailExists(AgriLoanDemandInspecDetail 
         agriLoanDemandInspecDetail) throws RemoteException {
      // A detail exists when any row matches the same six key fields used for update and delete.
      QueryByExample qbe = new QueryByExample();      
      AgriLoanDemandInspecDetail agriLoanDemandInspecDetail1 = (AgriLoanDemandInspecDetail)
         qbe.makeExamplePO(agriLoanDemandInspecDetailClass == null ? 
            (agriLoanDemandInspecDetailClass = loadClassByName
               ("dm.persist.loans.AgriLoanDemandInspecDetail")) : 
                  agriLoanDemandInspecDetailClass);	
      agriLoanDemandInspecDetail1.setBank(agriLoanDemandInspecDetail.getBank());
      agriLoanDemandInspecDetail1.setBranch(agriLoanDemandInspecDetail.
         getBranch());
      agriLoanDemandInspecDetail1.setLoanno(agriLoanDemandInspecDetail.
         getLoanno());
      agriLoanDemandInspecDetail1.setLoansrno(agriLoanDemandInspecDetail.
         getLoansrno());
      agriLoanDemandInspecDetail1.setApplicationNo(agriLoanDemandInspecDetail.
         getApplicationNo());
         agriLoanDemandInspecDetail1.setApplicationSrlNo(agriLoanDemandInspecDetail.
         getApplicationSrlNo());
      AgriLoanDemandInspecDetail tempAgriLoanDemandInspecDetail = null;
      try {
         tempAgriLoanDemandInspecDetail = 
            (AgriLoanDemandInspecDetail)getDataMgr().getPO(qbe);
      }
      catch (SQLException sqlException) { 
         throw new DMEjbException(new ExCode("error.ins.table",
            new Object[] {"AGRILOANDEMNDINSPECTDETAIL"}),
                  sqlException);
      }
      if(tempAgriLoanDemandInspecDetail == null) 
         return false;
      else return true;
   }   

	/**
	 * updates one or more rows of PacsLoanHeader in master table for inspection amount.   
	 * @param agriLoanDemandInspecHeader AgriLoanDemandInspecHeader.
	 * @param officer String 
	 * @exception RemoteException 
	 */     
   private void 
      updatePacsLoanHeaderInspection(AgriLoanDemandInspecHeader 
         agriLoanDemandInspecHeader, String officer) throws RemoteException {
      // Rows are matched by bank, branch, pacs code and application number. InspectionBy is
      // overwritten with the officer, while the inspection amount is added to the stored total.
      QueryByExample qbe = new QueryByExample();  
      PacsLoanHeader pacsLoanHeader = (PacsLoanHeader) 
         qbe.makeExamplePO(pacsLoanHeaderClass == null ?
            (pacsLoanHeaderClass = loadClassByName
               ("dm.persist.loans.PacsLoanHeader")) :
                  pacsLoanHeaderClass);
      pacsLoanHeader.setBank(agriLoanDemandInspecHeader.getBank());
      pacsLoanHeader.setBranch(agriLoanDemandInspecHeader.getBranch());
      pacsLoanHeader.setPacsCode(agriLoanDemandInspecHeader.getPacsCode());
      pacsLoanHeader.setLoanApplicationNo
         (agriLoanDemandInspecHeader.getApplicationNo());
      PacsLoanHeader tempHdr = new PacsLoanHeader();
      tempHdr.initPrimitivesAsNull();
      tempHdr.setInspectionBy(officer);
      tempHdr.setInspectionAmt(agriLoanDemandInspecHeader.getInspAmount());
      tempHdr.setSelfIncrement("InspectionAmt");
      qbe.handleNullFor("InspectionAmt");
      try {
         getDataMgr().updatePO(tempHdr, qbe);    			  
      }
      catch (SQLException sqlException) {
         throw new DMEjbException(new ExCode
           ("error.ins.table",new Object[] {"PACSLOANHEADER"}),sqlException);          
      }
   }
   
	/**
	 * updates one or more rows of pacsLoanHeader in master table for demand amount.        
	 * @param agriLoanDemandInspecHeader AgriLoanDemandInspecHeader
	 * @param officer String 
	 * @exception RemoteException 
	 */     
   private void 
      updatePacsLoanHeaderDemand(AgriLoanDemandInspecHeader
         agriLoanDemandInspecHeader, String officer) throws RemoteException {
      // This uses the same match as the inspection update. InspectionBy is overwritten, and the
      // demand amount is added to the stored DemandAmt.
      QueryByExample qbe = new QueryByExample();  
      PacsLoanHeader pacsLoanHeader = (PacsLoanHeader) 
         qbe.makeExamplePO(pacsLoanHeaderClass == null ?
            (pacsLoanHeaderClass = loadClassByName
               ("dm.persist.loans.PacsLoanHeader")) :
                  pacsLoanHeaderClass);
      pacsLoanHeader.setBank(agriLoanDemandInspecHeader.getBank());
      pacsLoanHeader.setBranch(agriLoanDemandInspecHeader.getBranch());
      pacsLoanHeader.setPacsCode(agriLoanDemandInspecHeader.getPacsCode());
      pacsLoanHeader.setLoanApplicationNo
         (agriLoanDemandInspecHeader.getApplicationNo());
      PacsLoanHeader tmp = new PacsLoanHeader();
      tmp.initPrimitivesAsNull();
      tmp.setInspectionBy(officer);        
      tmp.setDemandAmt(agriLoanDemandInspecHeader.getLoanDemandAmount());
      tmp.setSelfIncrement("DemandAmt");
      qbe.handleNullFor("DemandAmt");
      try {
         getDataMgr().updatePO(tmp, qbe);    			  
      }
      catch (SQLException sqlException) {
         throw new DMEjbException(new ExCode
           ("error.ins.table",new Object[] {"PACSLOANHEADER"}),sqlException);          
      }
   }
	/**
	 * Returns information for inspected agri loans such as crop, agri activity,
	 * purpose and land details.
	 * @param pacsLoanKey PacsLoanKey.
	 * @param memberno int.
	 * @return AgriLoanDemandInspectInfo
	 * @exception RemoteException 
	 */	
   public AgriLoanDemandInspectInfo getPacsLoanAndAgriLoanLandDtls
      (PacsLoanKey pacsLoanKey, int memberno) throws RemoteException {     
      PacsLoanDetail pacsLoanDetail = getMemberLoan(pacsLoanKey.getBankCode(), 
         pacsLoanKey.getBranchCode(), pacsLoanKey.getPacsCode(), 
         pacsLoanKey.getLoanApplicationNo(), memberno);
      Crop crop = fetchCrop(pacsLoanDetail.getCropCode()); 
      // Only one of crop name and activity description is set: the crop name when the crop code
      // resolves, otherwise the activity description. The purpose description is set in both
      // cases.
      if(crop != null) {
         pacsLoanDetail.setCropName(crop.getDesc());
      } else {
         pacsLoanDetail.setActivityDesc(lookUpSubCodeDesc
            (pacsLoanKey.getBankCode(), "AGRACTIVITY", pacsLoanDetail.
               getActivityCode()));	  
      }
      pacsLoanDetail.setPurposeDesc(lookUpSubCodeDesc(pacsLoanKey.getBankCode(),
         "DRPURPOSE" , pacsLoanDetail.getPurpose()));
      AgriLoanLandDetail [] agriLoanLandDetails = fetchAgriLoanLandDetails
         (pacsLoanKey, memberno);
      AgriLoanDemandInspectInfo agriLoanDemandInspectInfo = new  
         AgriLoanDemandInspectInfo();
      agriLoanDemandInspectInfo.setPacsLoanDetail(pacsLoanDetail);
      agriLoanDemandInspectInfo.setAgriLoanLandDetails(agriLoanLandDetails);
      return agriLoanDemandInspectInfo;
   } 	
   
	/**
	 * Builds and returns query for agri loan land details. 
	 * @param pacsLoanKey PacsLoanKey.
	 * @param memberno int.
	 * @return String
	 */ 	
   private String buildLoanLandDetailQuery(PacsLoanKey pacsLoanKey, int memberno){
      String strWhere = "SELECT " +  
         " A.*,"  + 
         " V.VILLAGENAME," + 
         " V.TALUKACODE," + 
         " T.TALUKANAME," +
         " L.DESCRIPTION" + 
         " FROM AGRILOANLANDDETAILS A," +
         " VILLAGEMASTER V," + 
         " TALUKAMASTER T," + 
         " LANDTYPEMASTER L";
               
     // Values are embedded in the text as literals, not bound. Bank and branch go through
     // quoteLiteral, and the numeric keys are wrapped in quotes as text.
     WhereCondition whereCondition = new WhereCondition("A.BANK", 
        quoteLiteral(pacsLoanKey.getBankCode()));        
     whereCondition.addAndClause("A.BRANCH", 
        quoteLiteral(pacsLoanKey.getBranchCode()));             
     whereCondition.addAndClause("A.PACSCODE", "'" + 
        pacsLoanKey.getPacsCode() + "'");              
     whereCondition.addAndClause("A.APPLICATIONNO", "'" + 
        pacsLoanKey.getLoanApplicationNo() + "'");          
     whereCondition.addAndClause("A.MEMBERNO", "'" + memberno + "'");          
     // The right side here is an unquoted column name, so these clauses join the tables.
     whereCondition.addAndClause("V.VILLAGECODE", "A.VILLAGECODE");
     whereCondition.addAndClause("T.TALUKACODE", "V.TALUKACODE");
     whereCondition.addAndClause("L.LANDTYPECODE", "A.LANDTYPE");          
     return strWhere += whereCondition.toString();        
   }

	/**
	 * Returns the passed value as a quoted SQL string literal.
	 * @param value String
	 * @return String
	 */
   private static String quoteLiteral(String value) {
      // Single quotes are doubled, so AB'C becomes 'AB''C'. A null value yields the text 'null',
      // not SQL NULL.
      return "'" + String.valueOf(value).replace("'", "''") + "'";
   }
     
	 /**
	 * Returns count of unauthorized received dispatch chalans for a given date
	 * and status; if authorize is false and none are found an error is thrown.
	 * @param entereddate java.sql.Date.
	 * @param status String
	 * @param authorize boolean
	 * @return int
	 * @exception RemoteException 
	 */  
  public int getCountOfReceivedDispatchChallans(Date entereddate, 
     String status, boolean authorize) throws RemoteException {
     int count = 0;
     QueryByExample qbeSugarInvoice = new QueryByExample();
     SugarInvoiceEntry sugarInvoiceEntry = (SugarInvoiceEntry)qbeSugarInvoice.
        makeExamplePO(sugarInvoiceEntryClass == null ? 
           (sugarInvoiceEntryClass = loadClassByName("dm.persist.loans." + 
              "SugarInvoiceEntry")) : sugarInvoiceEntryClass);
     // Rows are counted by entered date and status, together with the OfficerId restriction below.
     sugarInvoiceEntry.setEnteredDate(entereddate);
     sugarInvoiceEntry.setTransactionStatus(status);
     qbeSugarInvoice.addRestriction("OfficerId", 10);
     try {
        count = getDataMgr().getCountRows(qbeSugarInvoice);
     } catch(SQLException SQLExe) {
        throw new DMEjbException(new ExCode("error.fetch.table", new Object[] 
           {"SUGARINVOICEENTRY"}), SQLExe);
     }
     // A zero count is an error only when authorize is false. With authorize true, zero is
     // returned.
     if(!authorize && count == 0) {
        throw new DMEjbException(new ExCode("no.rec.for.auth"));
     } 
     return count;
  }   

   /**
    * Class objects are loaded by name on first use and shared by all instances. Each stays null
    * until its first load.
    */
   public static Class cachedClass, cachedClassRef, cachedClassLiteral, borrowerClass;
   public static Class caseMasterClass, cachedClassType, pacsLoanDetailClass;
   public static Class pacsLoanHeaderClass, tlAccountClass;
   public static Class agriLoanDemandInspecHeaderClass;
   public static Class agriLoanDemandInspecDetailClass;
   public static Class sugarInvoiceEntryClass;
}
