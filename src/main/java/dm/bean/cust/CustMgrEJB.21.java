package dm.bean.cust;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.DataCtlrHome;
import dm.persist.accounts.AccountDetailsInfo;
import dm.persist.accounts.AccountForTDS;
import dm.persist.accounts.AccountInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustExemptionHist;
import dm.persist.common.AuditTrail;
import dm.persist.cust.Customer;
import dm.persist.cust.CustomerMisCode;
import dm.persist.cust.CustomerTDS;
import dm.persist.cust.CustomerTDSTemp;
import dm.persist.cust.LockerJointOperator;
import dm.persist.cust.LockerJointOperatorHist;
import dm.persist.cust.LockerNominee;
import dm.persist.cust.LockerNomineeHist;
import dm.persist.cust.ProbableCust;
import dm.persist.si.SIDetail;
import dm.persist.si.SIHeader;
import dm.persist.si.SIRevoked;
import dm.persist.trans.AdharDetails;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Hashtable;
import javax.sql.RowSet;

public class CustMgrEJB extends DMBean {

    public DataCtlrHome dataCtlrHome = null;
    public static Class lockerNumberClass;
    public static Class misSubCodeClass;
    public static Class customerClass;
	public static Class customerTdsClass;
	public static Class accountTxnChargesClass;

	public static Class customerTdsTempClass;
	public static Class siDetailClass;
	public static Class siHeaderClass;

	public CustomerTDSTemp fetchCustomerIdForTDSTemp(String bank,String branch,
			int financialYear,long custIsn) throws RemoteException{

		Object[] values=null;
		QueryByExample query = new QueryByExample();
		// The Class object is loaded once and cached in the static field for later calls.
		CustomerTDSTemp po = (CustomerTDSTemp)query.makeExamplePO(customerTdsTempClass == null ? customerTdsTempClass = classForName("dm.persist.cust.CustomerTDSTemp") : customerTdsTempClass);
		po.setBank(bank);
		// When the bank keeps TDS bank-wise (any value other than "N"), the branch is left out of
		// the example. The lookup then covers every branch of the bank.
		String bankWiseTds = AppParams.getBankParam(bank).getBankWiseTds();
		if(bankWiseTds.equalsIgnoreCase("N")) {
			po.setBranch(branch);
		}
		po.setCustIsn(custIsn);
		po.setFinancialYear(financialYear);

		try{
			po=(CustomerTDSTemp)getDataMgr().getPO(query);

		}catch(SQLException e){
			values=new Object[] {"CUSTIDFORTDS"};
			throw new DMEjbException(
				new ExCode("error.fetch.table",values),e);
		}
		return po;
	}
	private void insertMisCodeAuditTrail(String userCode,
			String machineId, Customer custPO,CustomerMisCode misCodePo ,Date currentDate)  throws RemoteException{

		AuditTrail auditTrailPO;

		// The customer audit row is built first, then pointed at CUSTOMERMISCODES with the whole
		// code as the new value. The entering user is also recorded as authoriser.
		auditTrailPO = buildAuditTrail(custPO, userCode, currentDate, machineId, "A");
		auditTrailPO.setColumnTableName("CUSTOMERMISCODES");
		auditTrailPO.setColumnName("ALL");
		auditTrailPO.setOldValue("No old Value ");
		auditTrailPO.setNewValue(misCodeToString(misCodePo));
		auditTrailPO.setAuthoriserId(userCode);

		getMainMgr().insertAuditTrail(auditTrailPO);

	}

	private void insertProbableCustAuditTrail(String userCode,
			String machineId, Customer custPO,ProbableCust probableCustPO ,Date currentDate)  throws RemoteException{

		AuditTrail auditTrailPO;

		// Same audit pattern as for MIS codes, recording the whole probable-customer entry against
		// PROBABLECUST.
		auditTrailPO = buildAuditTrail(custPO, userCode, currentDate, machineId, "A");
		auditTrailPO.setColumnTableName("PROBABLECUST");
		auditTrailPO.setColumnName("ALL");
		auditTrailPO.setOldValue("No old Value ");
		auditTrailPO.setNewValue(probableCustToString(probableCustPO));
		auditTrailPO.setAuthoriserId(userCode);

		getMainMgr().insertAuditTrail(auditTrailPO);

	}
	/**
	 * This method is used to update the status of the SI once the locker is surrendered.
	 * The fields in sidetails that is revokestatus, revokedate, revokeuserid, revokereason
	 * is modified.
	 * @param hashTable holds Bank, Branch, LockerType, OperatorId and LockerNo
	 */
	public boolean updateSidetail(Hashtable hashTable)throws RemoteException{

	  String bank = (String)hashTable.get("Bank");
      String branch = (String)hashTable.get("Branch");
      String lockerType = (String)hashTable.get("LockerType");
      String userId = (String)hashTable.get("OperatorId");
      // LockerNo must be present and an Integer. A missing key fails with NullPointerException and
      // another type with ClassCastException.
      int  lockerNo = ((Integer)hashTable.get("LockerNo")).intValue();
	  Date currentDate = AppParams.getBranchParam(bank,branch).getCurrentDay();
	  String RevokeReason = "LOCKER SURRENDERED";
	  // For each open SI detail, the detail is marked revoked, then its header, then a SIREVOKED
	  // row is added. With no matching details nothing changes, and the method still returns true.
	  SIDetail sidetailPO[] = fetchLockerSiDetails(bank,branch,lockerType,lockerNo);
		 	if(sidetailPO != null){
				int length = 0;
				length = sidetailPO.length;

			for(int i=0;i<length;i++){
				markSiDetailRevoked(sidetailPO[i],lockerType,lockerNo,currentDate,RevokeReason,userId);
				markSiHeaderRevoked(sidetailPO[i],lockerType,lockerNo,currentDate,RevokeReason,userId);
				insertSiRevoked(sidetailPO[i],lockerType,lockerNo,currentDate,RevokeReason,userId);
			 }
			}
	  return true;
	}
   private SIDetail[] fetchLockerSiDetails(String bank,String branch,String lockerType,int lockerNo ) throws RemoteException{

	  RowSet rs = null;

	  Object[] args;

	  // The guard fires only when branch, locker type and locker number are all missing. A partly
	  // filled key still runs the query.
	  if((branch == null)&&(lockerType == null)&&(lockerNo ==0)){
		  throw new DMEjbException(new ExCode ("no.cust.details.use.cust.entry"));
	  }
	  try{
	  args = new Object[]{bank,branch,lockerType,new Integer(lockerNo)};
	   // Only SI details not yet revoked are selected: status null or 'N', with no revoke user or
	   // officer. A second surrender run therefore finds nothing and changes nothing.
	   rs = getDataMgr().getRowSet("SELECT * FROM sidetail WHERE crbank = ? AND crbranch = ? AND lockertype = ? AND lockerno = ? AND NVL (revokestatus, 'N') = 'N' AND revokeuserid IS NULL AND revokeofficer IS NULL",args);
	  }catch(SQLException e){
	  Object[] values = {"SIDETAIL, MODULETYPES"};
		 throw new DMEjbException(new ExCode("error.fetch.table", values), e);
	  }
	  return toSiDetailArray(rs);

	}

	private SIDetail[] toSiDetailArray(RowSet rs) {
		ArrayList dataList = new ArrayList();
		SIDetail[] siDetailArray = null;
		try {
			// Rewinds the cursor so every row is read even if the row set was already positioned.
			rs.beforeFirst();
			for (int i = 0; rs.next(); i++) {
				dataList.add(new SIDetail(rs));
			}
			rs.close();
		} catch (SQLException e) {
			Object[] values = {"SIDETAIL"};
			throw new DMEjbException(new ExCode("error.fetch.table", values), e);
		}
		// When there are no rows this returns null, not an empty array. updateSidetail relies on
		// its null check for that case.
		if (dataList.size() > 0) siDetailArray = (SIDetail[])dataList.toArray(new SIDetail[0]);

		return siDetailArray;
   }

	private void markSiDetailRevoked(SIDetail sidetail,String lockerType,int lockerNo,Date currentDate,String RevokeReason,String userId)throws RemoteException{

	   SIDetail sidetailPO = new SIDetail();
	   sidetailPO.initPrimitivesAsNull();
	   QueryByExample queryExample = new QueryByExample();
	   SIDetail siDetailExample;

	   sidetailPO.setRevokeStatus("Y");
       sidetailPO.setRevokeDate(currentDate);
       sidetailPO.setRevokeReason(RevokeReason);
       sidetailPO.setRevokeUserId(userId);
       // The revoking user is also recorded as the revoke officer.
       sidetailPO.setRevokeOfficer(userId);
       // The match uses SI number, serial, debit bank and branch plus the locker, so only this one
       // detail row is updated.
       siDetailExample = (SIDetail)queryExample.makeExamplePO((siDetailClass == null) ? siDetailClass = classForName("dm.persist.si.SIDetail"): siDetailClass );
       siDetailExample.setSiNo(sidetail.getSiNo());
	   siDetailExample.setSerialNo(sidetail.getSerialNo());
	   siDetailExample.setDebitBank(sidetail.getDebitBank());
	   siDetailExample.setDebitBranch(sidetail.getDebitBranch());
	   siDetailExample.setLockerType(lockerType);
	   siDetailExample.setLockerNo(lockerNo);

	try{
	    getDataMgr().updatePO(sidetailPO,queryExample);
	}catch (SQLException e){
		Object[] values = {"SIDETAIL"};
		throw new DMEjbException(new ExCode("error.upd.table",values),e);
	}
   }

   private void markSiHeaderRevoked(SIDetail sidetail,String lockerType,int lockerNo,Date currentDate,String RevokeReason,String userId) throws RemoteException{
	   QueryByExample queryExample = new QueryByExample();
	   SIHeader siheaderExample;

	   SIHeader siPO = new SIHeader();
	   siPO.initPrimitivesAsNull();
	   siPO.setRevokeDate(currentDate);
	   siPO.setIsRevokeStatus(true);
	   siPO.setRevokeReason(RevokeReason);
	   siPO.setRevokeUserId(userId);
       siPO.setRevokeOfficer(userId);
       // The boolean flag is forced into the update because primitives were initialised as null
       // above.
       siPO.forceUpdate("isRevokeStatus");
       // The header is matched by SI number and debit bank and branch only. An SI with several
       // surrendered detail rows has its header updated once per row.
       siheaderExample = (SIHeader)queryExample.makeExamplePO((siHeaderClass == null)? siHeaderClass = classForName("dm.persist.si.SIHeader"):siHeaderClass);
       siheaderExample.setSiNo(sidetail.getSiNo());
       siheaderExample.setDebitBank(sidetail.getDebitBank());
       siheaderExample.setDebitBranch(sidetail.getDebitBranch());

	 try{
	   getDataMgr().updatePO(siPO, queryExample);
	 }catch (SQLException e){
	 	Object[] values = {"SIHEADER"};
		throw new DMEjbException(new ExCode("error.upd.table",values),e);
	 }

  }

  private void insertSiRevoked(SIDetail sidetail,String lockerType,int lockerNo,Date currentDate,String RevokeReason,String userId) throws RemoteException{

	  SIRevoked siRevoked = new SIRevoked();
	  // One SIREVOKED row is inserted per detail row, so an SI can get more than one.
	  siRevoked.setSiNo(sidetail.getSiNo());
	  siRevoked.setRevokeDate(currentDate);
	  siRevoked.setUserId(userId);
	  siRevoked.setOfficerId(userId);
	  siRevoked.setDebitBank(sidetail.getDebitBank());
	  siRevoked.setDebitBranch(sidetail.getDebitBranch());

	  try{
		  getDataMgr().insertPO(siRevoked);
	  }catch(SQLException e){
		  Object[]values={"SIREVOKED"};
		  throw new DMEjbException(new ExCode("error.ins.table",values),e);
	  }
  }

  /**
   * Returns the number of unauthorised CUSTOMERNEW entries for the customer on the given date.
   */
  public int getCustNewDetails(String bank,String branch,String custId,Date enteredDate) throws RemoteException
  {
	  
	   RowSet rs = null;
	   Object[] args;
	   int rows = 0;
           String sqlQwery = "";

	   Object[] values = {"CUSTOMERNEW"};

	   args = new Object[] {bank,branch,custId,enteredDate};

	   try
	   {
                // The count covers only rows for that exact entered date that are not yet
                // authorised.
                sqlQwery = "SELECT COUNT (1) FROM CUSTOMERNEW WHERE BANK = ? AND BRANCH = ? AND CUSTOMERID = ? AND ENTEREDDATE = ? AND AUTHORISED IS NULL";
		rs = getDataMgr().getRowSet(sqlQwery,args);
                
		// COUNT always yields one row, so this error is raised only when no row set comes back.
		if (rs == null || !rs.first() )
		{
		   throw new DMEjbException(new ExCode("no.recs.in.table", values));
		}
		
                rs.first();
                rows = rs.getInt(1);
	   }
	   catch(SQLException e)
	   {
		throw new DMEjbException( new ExCode("error.fetch.table", values), e );
	   }

	   return rows;
				
	}	


    public void insertCustExemptionHist(AccountInfo accInfo) throws RemoteException 
	{    
		CustExemptionHist custExemptionHistPO = new CustExemptionHist();     
		custExemptionHistPO.setBank(accInfo.getBank());
		custExemptionHistPO.setBranch(accInfo.getBranch());
		custExemptionHistPO.setModule(accInfo.getCustomerAccount().getModule());
		custExemptionHistPO.setScheme(accInfo.getCustomerAccount().getScheme());
		custExemptionHistPO.setAcctNo(accInfo.getCustomerAccount().getAcctNo());
		custExemptionHistPO.setAcctIsn(accInfo.getCustomerAccount().getAcctIsn());
		custExemptionHistPO.setCustId(accInfo.getCustomerAccount().getCustId());
		custExemptionHistPO.setCustIsn(accInfo.getCustomerAccount().getCustIsn());
		custExemptionHistPO.setTdsCategory(accInfo.getCustomerTds().getTdsCategory()); 
		custExemptionHistPO.setIsTaxExempted(accInfo.getCustomerTds().isTaxExempted());
		custExemptionHistPO.setTdsExemptReason(accInfo.getCustomerTds().getTdsExemptReason());
		// The flag is forced into the insert so it is stored whether it is true or false.
		custExemptionHistPO.forceUpdate("isTaxExempted");
		// The exemption date is recorded only for exempted customers. Here it is the account's
		// current date, while insertCustExemptionHistory takes the date held on the TDS record.
		if(accInfo.getCustomerTds().isTaxExempted()) {
			custExemptionHistPO.setDateOfExemption(accInfo.getCurrentDate());
		}
		custExemptionHistPO.setUserId(accInfo.getUserCode());
		
		try {
			getDataMgr().insertPO(custExemptionHistPO);
		} catch(SQLException e) {
			Object[] value = {"CUSTEXEMPTIONHIST"};
			throw new DMEjbException(new ExCode("error.ins.table",value) ,e);		
		} 
	}
	
	public void insertCustExemptionHistory(CustomerTDS custTdsPO, AccountForTDS accTdsPO) throws RemoteException 
	{   
		CustExemptionHist custExemptionHistPO = new CustExemptionHist();     
		custExemptionHistPO.setBank(accTdsPO.getBank());
		custExemptionHistPO.setBranch(accTdsPO.getBranch());
		custExemptionHistPO.setModule(accTdsPO.getModule());
		custExemptionHistPO.setScheme(accTdsPO.getScheme());
		custExemptionHistPO.setAcctNo(accTdsPO.getAcctNo());
		custExemptionHistPO.setAcctIsn(accTdsPO.getAcctIsn());
		custExemptionHistPO.setCustId(accTdsPO.getCustId());
		custExemptionHistPO.setCustIsn(accTdsPO.getCustIsn());
		custExemptionHistPO.setTdsCategory(custTdsPO.getTdsCategory()); 
		custExemptionHistPO.setIsTaxExempted(custTdsPO.isTaxExempted());
		custExemptionHistPO.setTdsExemptReason(custTdsPO.getTdsExemptReason());
		custExemptionHistPO.forceUpdate("isTaxExempted");
		if(custTdsPO.isTaxExempted()) {
			custExemptionHistPO.setDateOfExemption(custTdsPO.getDateOfExemption());
		}
		custExemptionHistPO.setUserId(custTdsPO.getUserId());
		
		try {
			getDataMgr().insertPO(custExemptionHistPO);
		} catch(SQLException e) {
			Object[] value = {"CUSTEXEMPTIONHIST"};
			throw new DMEjbException(new ExCode("error.ins.table",value) ,e);		
		} 
	}
	
	/**
	 * Returns how many customers other than custId hold this TAN number, or 0 when no row set
	 * comes back.
	 */
	public int getCountOfTanNoExist(String custId, String tanNo) throws RemoteException
	{
		QueryByExample query = new QueryByExample();
		Customer po = (Customer)query.makeExamplePO(customerClass == null ? (customerClass = classForName("dm.persist.cust.Customer")) : customerClass);
		RowSet rs = null;
		int counter = 0;
	
 		try{
			// With a null or empty custId every customer with this TAN is counted. Otherwise the
			// given customer is left out; NOT IN with one value acts as "not equal".
			if(custId != null && !custId.equalsIgnoreCase("")) {
				Object[] args = {custId, tanNo};
				rs = getDataMgr().getRowSet("SELECT COUNT(*) AS COUNT_ROWS FROM CUSTOMER WHERE CUSTOMERID NOT IN (?) AND TANNO = ?",args);
			} else {
				Object[] args = {tanNo};
				rs = getDataMgr().getRowSet("SELECT COUNT(*) AS COUNT_ROWS FROM CUSTOMER WHERE TANNO = ?" ,args);
			}
			if ( rs != null && rs.first() ){
				counter = rs.getInt(1); 
			}
			rs.close();
		}catch(SQLException e) {
			Object[] values = {"CUSTOMER"};
			throw new DMEjbException(new ExCode("error.fetch.table",values), e);
		}
		return counter;
	}
	/**
	 * When the close account is done or the locker is surrendered the nominee details
	 * present in the Locker Nominee table is to be moved to LockerNomineeHist.
	 */

	private void insertLockerNomineeHist(LockerNominee[] nomineePO) throws RemoteException {

		 if(nomineePO != null){
		 	LockerNomineeHist[] lockerNomineeHist;
		 	if(nomineePO.length > 0)
		 	{
				lockerNomineeHist = new LockerNomineeHist[nomineePO.length];
		 		for (int i = 0; i < nomineePO.length; i++) {
					lockerNomineeHist[i] =   new LockerNomineeHist();
					lockerNomineeHist[i].setBank(nomineePO[i].getBank());
					lockerNomineeHist[i].setBranch(nomineePO[i].getBranch());
					lockerNomineeHist[i].setLockerType(nomineePO[i].getLockerType());
					lockerNomineeHist[i].setLockerType(nomineePO[i].getLockerType());
					lockerNomineeHist[i].setLockerNumber(nomineePO[i].getLockerNumber());
					lockerNomineeHist[i].setLockerHireDate(nomineePO[i].getLockerHireDate());
					lockerNomineeHist[i].setNomineeSerial(nomineePO[i].getNomineeSerial());
					lockerNomineeHist[i].setNomineeCustId(nomineePO[i].getNomineeCustId());
					lockerNomineeHist[i].setNomineeCustIsn(nomineePO[i].getNomineeCustIsn());
					lockerNomineeHist[i].setTitle(nomineePO[i].getTitle());
					lockerNomineeHist[i].setNomineeName(nomineePO[i].getNomineeName());
					lockerNomineeHist[i].setRelation(nomineePO[i].getRelation());
					lockerNomineeHist[i].setIsMinor(nomineePO[i].isMinor());
					lockerNomineeHist[i].forceUpdate("isMinor");
					lockerNomineeHist[i].setNominationRegisterNo(nomineePO[i].getNominationRegisterNo());
					lockerNomineeHist[i].setDateOfRegistration(nomineePO[i].getDateOfRegistration());
					lockerNomineeHist[i].setNomineeDateOfBirth(nomineePO[i].getNomineeDateOfBirth());
					lockerNomineeHist[i].setGuardianTitle(nomineePO[i].getGuardianTitle());
					lockerNomineeHist[i].setGuardianName(nomineePO[i].getGuardianName());
					lockerNomineeHist[i].setRelationWithMinor(nomineePO[i].getRelationWithMinor());
					lockerNomineeHist[i].setGuardian(nomineePO[i].getGuardian());
		 		}

			    	try {
				    // The history rows are inserted as one batch before any nominee is deleted. If
				    // the insert fails, the nominees stay in place. Any failure, including a
				    // failed delete, is reported as an insert error on LOCKERNOMINEEHIST.
				    getDataMgr().insertPOBatch(lockerNomineeHist);
				    for (int i = 0; i < nomineePO.length; i++) {
					deleteNominee(nomineePO[i]);
				    }
			    	}
			    	catch (Exception e) {
					Object[] values = {"LOCKERNOMINEEHIST"};
				   	throw new DMEjbException(new ExCode("error.ins.table",values),e);
			    	}
		 	}
		 }

	}// end of insertLockerNomineeHist()

      /**
      * Moves the given locker joint operators to the table LockerJointOperatorHist
      * and then removes them from the locker joint operator table.
      */

      private void insertLockerJointOperatorHist(LockerJointOperator[] jointOperatorPO) throws RemoteException {

	       if(jointOperatorPO != null){
		       LockerJointOperatorHist[] jointOperatorHist;
		       if(jointOperatorPO.length >0) {
				jointOperatorHist = new LockerJointOperatorHist[jointOperatorPO.length];
				for(int i = 0; i < jointOperatorPO.length; i++) {
					jointOperatorHist[i] = new LockerJointOperatorHist();
					jointOperatorHist[i].setBank(jointOperatorPO[i].getBank());
					jointOperatorHist[i].setBranch(jointOperatorPO[i].getBranch());
					jointOperatorHist[i].setLockerType(jointOperatorPO[i].getLockerType());
					jointOperatorHist[i].setLockerNo(jointOperatorPO[i].getLockerNo());
					jointOperatorHist[i].setHireDate(jointOperatorPO[i].getHireDate());
					jointOperatorHist[i].setJointHolderName(jointOperatorPO[i].getJointHolderName());
					jointOperatorHist[i].setLockerCustId(jointOperatorPO[i].getLockerCustId());
					jointOperatorHist[i].setLockerIsn(jointOperatorPO[i].getLockerIsn());
					jointOperatorHist[i].setHolderCustId(jointOperatorPO[i].getHolderCustId());
					jointOperatorHist[i].setOperatorId(jointOperatorPO[i].getOperatorId());
					jointOperatorHist[i].setAuthoriserId(jointOperatorPO[i].getAuthoriserId());
					jointOperatorHist[i].setDateOfEntry(jointOperatorPO[i].getDateOfEntry());
					jointOperatorHist[i].setHolderIsn(jointOperatorPO[i].getHolderIsn());
				}

				try{
					// As with nominees, the history rows are inserted before the operators are
					// deleted, and any failure is reported as an insert error.
					getDataMgr().insertPOBatch(jointOperatorHist);
					for(int i=0;i < jointOperatorPO.length;i++){
					  deleteJointOperator(jointOperatorPO[i]);
					}
				}
				catch(Exception e){
				       Object[] values = {"LCKJOINTOPERATORHIST"};
					 throw new DMEjbException(new ExCode ("error.ins.table",values),e);
                            }
		      }
	        }

	}// end of insertLockerJointOperatorHist()


	public void updateLockerNomineeJointholderSurrender(Hashtable htype){

		String bank = (String)htype.get("Bank");
		String branch = (String)htype.get("Branch");
		// LockerNo is parsed from its string form, so an Integer or a numeric String both work
		// here. updateSidetail accepts only an Integer.
		int lockerNo = Integer.parseInt(htype.get("LockerNo").toString());
		String lockerType    = (String)htype.get("LockerType");
		try{
		// Nominees are moved before joint operators. A failure while moving the operators does not
		// undo the nominee move made here.
		insertLockerNomineeHist(fetchLockerNomineeDetails(bank,branch,null,lockerNo,lockerType));
		insertLockerJointOperatorHist(fetchLockerJointOperators(bank,branch,lockerType,lockerNo));
		}catch(DMEjbException e){
	   	   throw new DMEjbException(e.getMessage(),e);
		}catch(RemoteException e){
		   throw new DMEjbException(e.getMessage(),e);
		}

	}//end of updateLockerNomineeJointholderSurrender()


   /**
      * This method is used to retrieve the list of Customers, other than the given one,
      * who have the supplied PAN, TAN or registration number.
      */

	public Customer[] fetchDuplicatePanCardCust(String bank,String custId,String panCardNo,String regNoType) throws RemoteException{
		RowSet rs = null;
		Object[] args;
		String pan = "PAN";
		String tanNo = "TAN";
		Customer custExample = null;
	    QueryByExample query = new QueryByExample();
		custExample = (Customer)query.makeExamplePO((customerClass == null) ? (customerClass = classForName("dm.persist.cust.Customer")) : customerClass);


		int i=0;
		Customer[] custArray =null;

		try{
			// regNoType is compared ignoring case. Null or any value other than PAN or TAN
			// searches REGNO. panCardNo carries the number for all three types.
			if(regNoType != null && regNoType.equalsIgnoreCase(pan)){
				if(custId != null && !custId.equalsIgnoreCase("")) {
					args = new Object[] {custId,panCardNo};
					rs = getDataMgr().getRowSet("SELECT * FROM CUSTOMER WHERE CUSTOMERID NOT IN (?) AND PANGIRNO = ?", args);
				}
				else{
					args = new Object[]{panCardNo};
					rs = getDataMgr().getRowSet("SELECT * FROM CUSTOMER WHERE PANGIRNO = ?",args);
				}
			} else if(regNoType != null && regNoType.equalsIgnoreCase(tanNo)) {
				if(custId != null && !custId.equalsIgnoreCase("")) {
					args = new Object[] {custId,panCardNo};
					rs = getDataMgr().getRowSet("SELECT * FROM CUSTOMER WHERE CUSTOMERID NOT IN (?) AND TANNO = ?", args);
				}
				else{
					args = new Object[]{panCardNo};
					rs = getDataMgr().getRowSet("SELECT * FROM CUSTOMER WHERE TANNO = ?",args);
				}
			} else {
				if(custId != null && !custId.equalsIgnoreCase("")) {
					args = new Object[] {custId,panCardNo};
					rs = getDataMgr().getRowSet("SELECT * FROM CUSTOMER WHERE CUSTOMERID NOT IN (?) AND REGNO = ?", args);
				} else{
					args = new Object[]{panCardNo};
					rs = getDataMgr().getRowSet("SELECT * FROM CUSTOMER WHERE REGNO = ?", args);
				}
			}
			if(rs == null){
				Object[] values= {"CUSTOMER"};
				throw new DMEjbException(new ExCode("error.fetch.table",values));
			}

			// The array is sized from the last row number. On an empty result getRow() returns 0,
			// so callers get an empty array, not null.
			rs.last();
			custArray = new Customer[rs.getRow()];
			rs.beforeFirst();
			while(rs.next()){
				custArray[i] = new Customer(rs);
				i++;
			}
			rs.close();
		}catch(SQLException e){
			Object[] values = { "CUSTOMER"};
			throw new DMEjbException(new ExCode("error.fetch.table", values), e);
		}
		return custArray;
	}


	public int getCountOfRegNoExist(String custId, String regNo) throws RemoteException
	{
		QueryByExample query = new QueryByExample();
		Customer po = (Customer)query.makeExamplePO(customerClass == null ? (customerClass = classForName("dm.persist.cust.Customer")) : customerClass);
		RowSet rs = null;
		int counter = 0;

		try{
			if(custId != null && !custId.equalsIgnoreCase("")) {
				Object[] args = {custId, regNo};
				rs = getDataMgr().getRowSet("SELECT COUNT(*) AS COUNT_ROWS FROM CUSTOMER WHERE CUSTOMERID NOT IN (?) AND REGNO = ?", args);
			} else {
				Object[] args = {regNo};
				rs = getDataMgr().getRowSet("SELECT COUNT(*) AS COUNT_ROWS FROM CUSTOMER WHERE REGNO = ?", args);
			}
			if ( rs != null && rs.first() ){
				counter = rs.getInt(1);
			}
			rs.close();
		}catch(SQLException e) {
			Object[] values = {"CUSTOMER"};
			throw new DMEjbException(new ExCode("error.fetch.table",values), e);
		}
		return counter;
	}

	/**
	 * Updates the customer's PAN and date of birth, records Aadhaar details when they
	 * do not exist yet, saves share holding details and modifies address and contact details.
	 */
	public void updateCustomerMinimumDetails(AccountDetailsInfo accountDetailsInfoPO, AuditTrail auditTrailPO)
			throws RemoteException {

		updateCustomerPanAndDob(accountDetailsInfoPO.getUserCode(), accountDetailsInfoPO.getMachineID(),
				accountDetailsInfoPO.getCustomer(), accountDetailsInfoPO.getBranchCurrDate());
		// Aadhaar details are written only when they do not exist yet and the card number is
		// positive. The account number is padded before the insert.
		if (!accountDetailsInfoPO.isAlreadyExist() && accountDetailsInfoPO.getAdharDeatils().getAdharCardNo() > 0) {
			AdharDetails adharDetails = buildAdharDetails(accountDetailsInfoPO);
			AccountKey key = new AccountKey(adharDetails.getBank(), adharDetails.getBranch(),
					adharDetails.getModule(), adharDetails.getScheme(), adharDetails.getAcctNo());
			adharDetails.setAcctNo(getAccountMgr().padAccountNo(key));
			insertAdharDetails(adharDetails);
	    	getMainMgr().insertColumnWiseAuditTrailsForCreate(adharDetails, auditTrailPO);
		}
		/* Modify customers share holding details */
		if (accountDetailsInfoPO.getCustShareHolding().getShareHolderNo() != null &&
		    !accountDetailsInfoPO.getCustShareHolding().getShareHolderNo().trim().equals(""))
		    modifyOrSaveCustShareHolding(accountDetailsInfoPO);

		modifyCustomerAddressContactDtls(accountDetailsInfoPO);
	}

	private void updateCustomerPanAndDob(String userCode, String machineID, Customer customer, Date branchCurrDate)
	    throws RemoteException {

	    Customer newCustomer = new Customer();
		// Primitives start as null so that only the PAN and the date of birth set below are
		// written. Other customer columns keep their stored values.
		newCustomer.initPrimitivesAsNull();
		newCustomer.setPanGirNo(customer.getPanGirNo());
		newCustomer.setDateOfBirth(customer.getDateOfBirth());

		QueryByExample query = new QueryByExample();
		Customer po = (Customer) query.makeExamplePO(customerClass == null ? (customerClass= classForName("dm.persist.cust.Customer")) : customerClass);

		// The update is matched on bank and customer id only.
		po.setBank(customer.getBank());

		po.setCustId(customer.getCustId());

		try {
			Customer oldCustomer = fetchCustomer(customer.getBank(), customer.getCustId());
			// The old row is read before the update so the audit calls compare the stored PAN and
			// date of birth with the new ones. Fetching it after the update would audit the new
			// values against themselves.
			getDataMgr().updatePO(newCustomer, query);
			auditPanChange(userCode, machineID, customer, oldCustomer, branchCurrDate);
			auditDateOfBirthChange(userCode, machineID, customer, oldCustomer, branchCurrDate);
		} catch (SQLException e) {
			Object[] values = { "CUSTOMER"};
			throw new DMEjbException(new ExCode("error.upd.table", values), e);
		}
	}

}//end of class CustMgrEJB
