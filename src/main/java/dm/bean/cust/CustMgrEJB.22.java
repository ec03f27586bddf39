package dm.bean.cust;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.DataCtlrHome;
import dm.persist.accounts.AccountDetailsInfo;
import dm.persist.common.AuditTrail;
import dm.persist.cust.Address;
import dm.persist.cust.Contact;
import dm.persist.cust.CustKycDocumentDtlHist;
import dm.persist.cust.CustShareHolding;
import dm.persist.cust.Customer;
import dm.persist.cust.CustomerKycDocumentDetail;
import dm.persist.mmaint.CustomerKycDocument;
import dm.persist.mmaint.KycDocumentType;
import dm.persist.trans.AdharDetails;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import javax.sql.RowSet;

/**
 * Manages customers and their related records.
 */
public class CustMgrEJB extends DMBean {
    public DataCtlrHome dataCtlrHome = null;

    // Cached persistent classes used to build query-by-example templates
    public static Class lockerNumberClass;
    public static Class misSubCodeClass;
    public static Class customerTdsClass;
    public static Class assetCodeClass;
    public static Class contactClass;
    public static Class custKycDocDetailClass;
    public static Class custKycDocClass;
    public static Class kycDocTypeClass;
    
    private  void auditPanChange(String operatorId,String machineId,Customer aPOCustomer,Customer aCustomer,java.sql.Date date) throws RemoteException {
    	AuditTrail auditTrail=new AuditTrail();
    	// The bank and authoriser id come from the stored customer. The branch, customer ISN and
    	// new PAN come from the incoming customer.
    	auditTrail.setBank(aPOCustomer.getBank());
		auditTrail.setBranch(aCustomer.getMasterBranch());
		auditTrail.setCustIsn(aCustomer.getCustIsn());
		auditTrail.setColumnTableName("CUSTOMER");
		auditTrail.setColumnName("PanGirNo");
		auditTrail.setOldValue(aPOCustomer.getPanGirNo());
		auditTrail.setNewValue(aCustomer.getPanGirNo());
		auditTrail.setAuthoriserId(aPOCustomer.getUserId());
		auditTrail.setMachineId(machineId);
		auditTrail.setApplicationDate(date);
		auditTrail.setOperatorId(operatorId);
		auditTrail.setChangeIndicator("M");
		getMainMgr().insertAuditTrail(auditTrail);
    }
  private  void auditDateOfBirthChange(String operatorId,String machineId,Customer aPOCustomer,Customer aCustomer,java.sql.Date date) throws RemoteException {
	  AuditTrail auditTrail=new AuditTrail();
	  auditTrail.setBank(aPOCustomer.getBank());
	  auditTrail.setBranch(aCustomer.getMasterBranch());
	  auditTrail.setCustIsn(aCustomer.getCustIsn());
	  auditTrail.setColumnTableName("CUSTOMER");
	  auditTrail.setColumnName("DateOfBirth");
	  // Both dates are formatted with the bank's configured date format, so the audit stores text
	  // rather than a date.
	  auditTrail.setNewValue(DateUtil.formatDate(aPOCustomer.getDateOfBirth(),
				      AppParams.getBankParam(aPOCustomer.getBank()).getDateFormat()));
	  auditTrail.setOldValue(DateUtil.formatDate(aCustomer.getDateOfBirth(),
					  AppParams.getBankParam(aCustomer.getBank()).getDateFormat()));
	  auditTrail.setAuthoriserId(aPOCustomer.getUserId());
	  auditTrail.setMachineId(machineId);
	  auditTrail.setApplicationDate(date);
	  auditTrail.setOperatorId(operatorId);
	  auditTrail.setChangeIndicator("M");
	  getMainMgr().insertAuditTrail(auditTrail);
  }

    /**
     * Inserts the row in the ADHARDETAILS table
     * @param poAdharDetails The value object to insert
     * @exception RemoteException Thrown when unable to insert the row in db
     */
    private void insertAdharDetails(AdharDetails poAdharDetails) throws RemoteException {
        try {
        	   getDataMgr().insertPO(poAdharDetails);        	
        }
        catch(SQLException sqle) {
             	 Object[] params = {"ADHARDETAILS"};
             	 // The SQL failure is kept as the cause of the DMEjbException.
             	 throw new DMEjbException(  new ExCode("error.ins.table",params), sqle);
        }
    }
    
    /**
     * Returns the next serial number for the ADHARDETAILS table
     * @exception RemoteException Thrown when unable to read the table
     */
     private int nextAdharSrNo() throws RemoteException {
    	 	int srNo = 1;
    	 	Object[] param = {"ADHARDETAILS"};
    	 	IDataMgr dataMgr = getDataMgr();
    	 	RowSet rs =null;
    	 	// NVL turns an empty table into 0, so the first serial is 1. If the highest serial is
    	 	// 41, the next is 42.
    	 	String sql = "SELECT NVL(MAX(SRNO),0) AS SRNO FROM ADHARDETAILS";
    	 	try {
    	 			 rs = dataMgr.getRowSet( sql , null);
    	 			 // If no row comes back, the default of 1 is returned.
    	 			 if(rs != null && rs.first()){
    	 				 rs.first();
    	 				 srNo = rs.getInt("SRNO");
    	 				 srNo++;
    	 			 }	
    	 			rs.close();
    	 			rs=null;
    	    } 
    	    catch( SQLException sqe){
    	        	// The SQL error is mapped to a fetch error for ADHARDETAILS, without the cause
    	        	// attached.
    	        	throw new DMEjbException( new ExCode("error.fetch.table",param)); 
    	    }
    	   return srNo;
    }

    private AdharDetails buildAdharDetails(AccountDetailsInfo poAccountDetailsInfo) throws RemoteException {
    	AdharDetails adharDetails = new AdharDetails();
    	adharDetails.setBank(poAccountDetailsInfo.getBankCode());
    	adharDetails.setBranch(poAccountDetailsInfo.getAdharDeatils().getBranch());
    	adharDetails.setModule(poAccountDetailsInfo.getAdharDeatils().getModule());
    	adharDetails.setScheme(poAccountDetailsInfo.getAdharDeatils().getScheme());
    	adharDetails.setAcctNo(poAccountDetailsInfo.getAdharDeatils().getAcctNo());
    	adharDetails.setAcctIsn(poAccountDetailsInfo.getAdharDeatils().getAcctIsn());
    	adharDetails.setCustId(poAccountDetailsInfo.getAdharDeatils().getCustId());
    	adharDetails.setAdharCardNo(poAccountDetailsInfo.getAdharDeatils().getAdharCardNo());
    	adharDetails.setMandateDate(poAccountDetailsInfo.getAdharDeatils().getMandateDate());
    	// The serial number is taken when the object is built, not when it is inserted.
    	adharDetails.setSrNo(nextAdharSrNo());// NEXT SEQNCE NO
    	adharDetails.setStatus("I");
    	adharDetails.setOrgSrNo(0L);
       	adharDetails.setMandateFlag(poAccountDetailsInfo.getAdharDeatils().getMandateFlag());
       	return adharDetails;
    }

    // Action flags: 1 = insert, 2 = update, 3 = delete
    public void saveKycDocumentDetails(CustomerKycDocumentDetail[] kycDocDetails, Customer customerPO,  String branch, int operationFlag) throws RemoteException{
	    	// Defaults are applied before the loop so that bank, customer id and serial number are
	    	// set on every entry before they are used as lookup keys below.
	    	kycDocDetails = assignKycDocDetailDefaults(kycDocDetails, customerPO, branch);
	    	if(kycDocDetails != null && kycDocDetails.length > 0){
			for(int i = 0; i < kycDocDetails.length; i++){
				try{
				// Only action flags 1, 2 and 3 are handled. An entry with any other flag is
				// skipped, though it still received defaults and a serial number.
				if(kycDocDetails[i].getActionFlag() == 1){
					insertKycDocDetail(kycDocDetails[i]);
					// When operationFlag is 2, the row just written is stamped with the customer's
					// user id as officer id. A delete is never stamped.
					if(operationFlag == 2)
						updateKycDocumentDetails(kycDocDetails[i], customerPO.getUserId());
				}
				else if(kycDocDetails[i].getActionFlag() == 2){
					int docCode = kycDocDetails[i].getDocCode();
					// The stored row is copied into the history table before it is overwritten, so
					// history holds the value from before the change.
					CustomerKycDocumentDetail oldKycDocumentDetailPO = fetchKycDocDetail(kycDocDetails[i].getBank(), kycDocDetails[i].getCustId(), kycDocDetails[i].getKycDocType(), kycDocDetails[i].getDocCode());
					if(oldKycDocumentDetailPO != null)
						insertKycDocDetailHist(toKycDocDetailHist(oldKycDocumentDetailPO));
					kycDocDetails[i].setDocCode(docCode);
					updateKycDocDetail(kycDocDetails[i],false);
					if(operationFlag == 2)
						updateKycDocumentDetails(kycDocDetails[i], customerPO.getUserId());
				}
				else if(kycDocDetails[i].getActionFlag() == 3){
					CustomerKycDocumentDetail oldPoCustKycDocDetail = fetchKycDocDetail(kycDocDetails[i].getBank(), kycDocDetails[i].getCustId(), kycDocDetails[i].getKycDocType(), kycDocDetails[i].getDocCode());
					insertKycDocDetailHist(toKycDocDetailHist(oldPoCustKycDocDetail));
					deleteKycDocDetail(kycDocDetails[i]);
				}
				}
				catch(DMEjbException dme) {
					// The first failing entry stops the loop. Entries earlier in the array have
					// already been written by this method.
					throw new DMEjbException(dme);
				}
			}
	    	}
    }
    
    private CustomerKycDocumentDetail[] assignKycDocDetailDefaults(CustomerKycDocumentDetail[] kycDocDetailsArr, Customer customerPO,  String branch){
		// Serial numbers follow array position and overwrite any value supplied. Three entries get
		// 1, 2 and 3.
		int serialNo = 1;
		if(kycDocDetailsArr != null && kycDocDetailsArr.length > 0){
			for(int i = 0; i < kycDocDetailsArr.length;  i++){
				kycDocDetailsArr[i].setBank(customerPO.getBank());
				kycDocDetailsArr[i].setBranch(branch);
				kycDocDetailsArr[i].setCustId(customerPO.getCustId());
				kycDocDetailsArr[i].setCustIsn(customerPO.getCustIsn());
				kycDocDetailsArr[i].setUserId(customerPO.getUserId());
				// The created date is the branch's current business day from AppParams, not the
				// system clock.
				Date currentDate = AppParams.getBranchParam(customerPO.getBank(), branch).getCurrentDay();
				kycDocDetailsArr[i].setCreatedDate(currentDate);
				kycDocDetailsArr[i].setSerialNo(serialNo);
				serialNo++;
			}
		}
		// The same array is returned after being changed in place. Null or empty input is returned
		// unchanged.
		return kycDocDetailsArr;
	}
    
    public String fetchKycDocNoDetail(String kycDocNo, String custId) throws RemoteException{
    	CustomerKycDocumentDetail customerKycDocumentDetail = null;
    	QueryByExample  query = new QueryByExample();
    	// The persistent class is loaded on first use and cached in the static field for later
    	// templates.
    	CustomerKycDocumentDetail template = (CustomerKycDocumentDetail)query.makeExamplePO((custKycDocDetailClass == null ? (custKycDocDetailClass = classForName("dm.persist.cust.CustomerKycDocumentDetail")) : custKycDocDetailClass));
    	template.setKycDocno(kycDocNo);
    	// Rows are matched on the document number, narrowed by a QueryByExample restriction on
    	// CustId.
    	query.addRestriction("CustId", 2,   new Object[]{ custId });
    	try {
    		customerKycDocumentDetail = (CustomerKycDocumentDetail) getDataMgr().getPO(query);
    		// The result is "false#" when no row matches, or "true#" followed by the matching
    		// row's customer id.
    		String returnStr = "false#";
    		if(customerKycDocumentDetail != null)
    			returnStr = "true#" + customerKycDocumentDetail.getCustId();
    		return returnStr;
        }
        catch(SQLException sqle) {
			 Object[] params = {"CUSTKYCDOCDET"};
			 throw new DMEjbException(  new ExCode("error.fetch.table",params), sqle);
       }
    }
    
    private void insertKycDocDetail(CustomerKycDocumentDetail poKycDocDetail)  throws RemoteException{
    	 try {
   			  getDataMgr().insertPO(poKycDocDetail);
 	     }
        catch(SQLException sqe){
             Object[] params = {"CUSTKYCDOCDET"};
             throw new DMEjbException(  new ExCode("error.ins.table",params), sqe);
       }
    }
    
    /**
     * With nullifyDoccode true, DocCode is left out of the match, so every row of this KYC
     * document type for the customer is updated.
     */
    private void updateKycDocDetail(CustomerKycDocumentDetail poKycDocDetail, boolean nullifyDoccode)  throws RemoteException{
    	QueryByExample  query = new QueryByExample();
    	CustomerKycDocumentDetail template = (CustomerKycDocumentDetail)query.makeExamplePO((custKycDocDetailClass == null ? (custKycDocDetailClass = classForName("dm.persist.cust.CustomerKycDocumentDetail")) : custKycDocDetailClass));
    	template.setBank(poKycDocDetail.getBank());
    	template.setCustId(poKycDocDetail.getCustId());
    	template.setKycDocType(poKycDocDetail.getKycDocType());
    	if(!nullifyDoccode)
    		template.setDocCode(poKycDocDetail.getDocCode());
    	poKycDocDetail.initPrimitivesAsNull();
		try{
    		getDataMgr().updatePO(poKycDocDetail, query);
        }
        catch(SQLException sqle) {
			 Object[] params = {"CUSTKYCDOCDET"};
        	 throw new DMEjbException(  new ExCode("error.upd.table",params),sqle);
       }
    }
    
    private void deleteKycDocDetail(CustomerKycDocumentDetail poKycDocDetail) throws RemoteException{
    	QueryByExample  query = new QueryByExample();
    	CustomerKycDocumentDetail template = (CustomerKycDocumentDetail)query.makeExamplePO((custKycDocDetailClass == null ? (custKycDocDetailClass = classForName("dm.persist.cust.CustomerKycDocumentDetail")) : custKycDocDetailClass));
    	template.setBank(poKycDocDetail.getBank());
    	template.setCustId(poKycDocDetail.getCustId());
    	template.setKycDocType(poKycDocDetail.getKycDocType());
    	// DocCode is part of the match, so only one document of the type is removed.
    	template.setDocCode(poKycDocDetail.getDocCode());
    	try{
    		getDataMgr().deletePO(query);
    	}
    	catch(SQLException sqe) {
    		Object []params = {"CUSTKYCDOCDET"};
    		throw new DMEjbException(new ExCode("error.upd.table",params),sqe);
    	}
    }
    
    private CustomerKycDocumentDetail fetchKycDocDetail(String bank, String custId,  String kycDocType, int docCode)  throws RemoteException{
    	IDataMgr dataMgr = getDataMgr(); 
    	CustomerKycDocumentDetail customerKycDocumentDetail = null;
    	QueryByExample  query = new QueryByExample();
    	CustomerKycDocumentDetail template = (CustomerKycDocumentDetail)query.makeExamplePO((custKycDocDetailClass == null ? (custKycDocDetailClass = classForName("dm.persist.cust.CustomerKycDocumentDetail")) : custKycDocDetailClass));
    	template.setBank(bank);
    	template.setCustId(custId);
    	template.setKycDocType(kycDocType);
    	template.setDocCode(docCode);
    	try {
    		// Returns null when no row matches. The update path checks for this before writing
    		// history.
    		customerKycDocumentDetail = (CustomerKycDocumentDetail) dataMgr.getPO(query);
        }
        catch(SQLException sqle) {
			 Object[] params = {"CUSTKYCDOCDET"};
			 throw new DMEjbException(  new ExCode("error.fetch.table",params), sqle);
       }
    	return customerKycDocumentDetail;
    }
    
    private CustKycDocumentDtlHist toKycDocDetailHist(CustomerKycDocumentDetail oldPoCustKycDocDetail){
    	CustKycDocumentDtlHist poKycDocDetailHist = new CustKycDocumentDtlHist();
    	poKycDocDetailHist.setBank(oldPoCustKycDocDetail.getBank());
		poKycDocDetailHist.setBranch(oldPoCustKycDocDetail.getBranch());
		poKycDocDetailHist.setCreatedDate(oldPoCustKycDocDetail.getCreatedDate());
		poKycDocDetailHist.setCustId(oldPoCustKycDocDetail.getCustId());
		poKycDocDetailHist.setCustIsn(oldPoCustKycDocDetail.getCustIsn());
		poKycDocDetailHist.setDocCode(oldPoCustKycDocDetail.getDocCode());
		poKycDocDetailHist.setKycDocno(oldPoCustKycDocDetail.getKycDocno());
		poKycDocDetailHist.setKycDocType(oldPoCustKycDocDetail.getKycDocType());
		poKycDocDetailHist.setKycExpDate(oldPoCustKycDocDetail.getKycExpDate());
		poKycDocDetailHist.setSerialNo(oldPoCustKycDocDetail.getSerialNo());
		poKycDocDetailHist.setKycPlace(oldPoCustKycDocDetail.getKycPlace());
		poKycDocDetailHist.setUserId(oldPoCustKycDocDetail.getUserId());
		return poKycDocDetailHist;
    }
    
    private void insertKycDocDetailHist(CustKycDocumentDtlHist poKycDocDetailHist)  throws RemoteException{
    	 try {
   			  getDataMgr().insertPO(poKycDocDetailHist);
 	     }
        catch(SQLException sqe){
             Object[] params = {"CUSTKYCDOCDETHIST"};
             throw new DMEjbException(  new ExCode("error.ins.table",params), sqe);
       }
    }
    
    public CustomerKycDocumentDetail[] getCustKycDetails(String bank, String custId) throws RemoteException{
    	CustomerKycDocumentDetail[] customerKycDocs = fetchKycDocDetails(bank, custId);
    	// A null result from the fetch is passed back unchanged.
    	if(customerKycDocs != null){
    		for(int i = 0; i < customerKycDocs.length; i++){
    			// Each row costs two extra lookups, one for the document description and one for
    			// the type description.
    			customerKycDocs[i].setKycDocCodeDesc(fetchKycDocDesc(bank, customerKycDocs[i].getKycDocType(), customerKycDocs[i].getDocCode()));
    			customerKycDocs[i].setKycDocTypeDesc(fetchKycDocTypeDesc(bank, customerKycDocs[i].getKycDocType()));
    			// Marks each row as loaded from the database, as opposed to being newly added.
    			customerKycDocs[i].setExistInDB(true);
    		}
    	}
    	return customerKycDocs;
    }
    
    private CustomerKycDocumentDetail[] fetchKycDocDetails(String bank, String custId) throws RemoteException{
    	QueryByExample  query = new QueryByExample();
    	CustomerKycDocumentDetail template = (CustomerKycDocumentDetail)query.makeExamplePO((custKycDocDetailClass == null ? (custKycDocDetailClass = classForName("dm.persist.cust.CustomerKycDocumentDetail")) : custKycDocDetailClass));
    	template.setBank(bank);
    	template.setCustId(custId);	
    	// Sorted by SerialNo, which gives the order in which assignKycDocDetailDefaults numbered
    	// the rows.
    	query.setOrderByFields(new String[]{template.getDbColumnFor("SerialNo")});// order by is set
    	try {
    		return (CustomerKycDocumentDetail[]) getDataMgr().getPOList(query);
        }
        catch(SQLException sqle) {
			 Object[] params = {"CUSTKYCDOCDET"};
			 throw new DMEjbException(  new ExCode("error.fetch.table"));
       }
    }
    
    private String fetchKycDocDesc(String bank, String kycDocType, int docCode)  throws RemoteException{
    	IDataMgr dataMgr = getDataMgr(); 
    	CustomerKycDocument customerKycDoc = null;
    	QueryByExample  query = new QueryByExample();
    	CustomerKycDocument template = (CustomerKycDocument)query.makeExamplePO((custKycDocClass == null ? (custKycDocClass = classForName("dm.persist.mmaint.CustomerKycDocument")) : custKycDocClass));
    	template.setBank(bank);
    	template.setKycDocType(kycDocType);
    	template.setDocCode(docCode);
    	try {
    		customerKycDoc = (CustomerKycDocument) dataMgr.getPO(query);
        }
        catch(SQLException sqle) {
			 Object[] params = {"CUSTKYCDOC"};
			 throw new DMEjbException(  new ExCode("error.fetch.table",params), sqle);
       }
        return customerKycDoc.getDesc();
    }
 
    private String fetchKycDocTypeDesc(String bank,String kycDocType)  throws RemoteException{
    	IDataMgr dataMgr = getDataMgr(); 
    	KycDocumentType kycDocumentType = null;
    	QueryByExample  query = new QueryByExample();
    	KycDocumentType template = (KycDocumentType)query.makeExamplePO((kycDocTypeClass == null ? (kycDocTypeClass = classForName("dm.persist.mmaint.KycDocumentType")) : kycDocTypeClass));
    	template.setBank(bank);
    	template.setKycDocType(kycDocType);
    	try {
    		kycDocumentType = (KycDocumentType) dataMgr.getPO(query);
        }
        catch(SQLException sqle) {
			 Object[] params = {"KYCDOCTYPE"};
			 throw new DMEjbException(  new ExCode("error.fetch.table",params), sqle);
       }
       return kycDocumentType.getKycDocTypeDesc();
    }
    
    public void updateKycDocumentDetails(CustomerKycDocumentDetail kycDocumentDetail, String officerId)  throws RemoteException{
    	QueryByExample  query = new QueryByExample();
    	CustomerKycDocumentDetail template = (CustomerKycDocumentDetail)query.makeExamplePO((custKycDocDetailClass == null ? (custKycDocDetailClass = classForName("dm.persist.cust.CustomerKycDocumentDetail")) : custKycDocDetailClass));
    	template.setBank(kycDocumentDetail.getBank());
    	template.setCustId(kycDocumentDetail.getCustId());
    	template.setKycDocType(kycDocumentDetail.getKycDocType());
    	template.setDocCode(kycDocumentDetail.getDocCode());
    	// The parameter is replaced by a fresh object holding only the officer id, which is used
    	// as the update source. The caller's object is not changed.
    	kycDocumentDetail = new CustomerKycDocumentDetail();
    	kycDocumentDetail.initPrimitivesAsNull();
    	kycDocumentDetail.setOfficerId(officerId);
		try{
    		getDataMgr().updatePO(kycDocumentDetail, query);
        }
        catch(SQLException sqle) {
			 Object[] params = {"CUSTKYCDOCDET"};
        	 throw new DMEjbException(  new ExCode("error.upd.table",params),sqle);
       }
    }
    
    public void modifyOrSaveCustShareHolding(AccountDetailsInfo poAccountDetailsInfo)  throws RemoteException{
    	CustShareHolding oldPOCustShareHolding=fetchCustShareHoldingDetails(poAccountDetailsInfo.getBankCode(), poAccountDetailsInfo.getCustomer().getCustId());
		CustShareHolding newpoShareHolding=poAccountDetailsInfo.getCustShareHolding();
		String machineId=poAccountDetailsInfo.getMachineID();
		String operatorId=poAccountDetailsInfo.getUserCode();
		java.sql.Date date=poAccountDetailsInfo.getBranchCurrDate();
		Customer customer=poAccountDetailsInfo.getCustomer();

    	// One branch audit trail is built up front, but only the update path uses it. The insert
    	// path writes its own share-holding audit.
    	AuditTrail auditTrail=createBranchAuditTrail(operatorId,date,machineId,customer,poAccountDetailsInfo.getBranchCode());
    	// With no existing share holding for this customer, a new one is inserted; otherwise the
    	// stored one is updated.
    	if(oldPOCustShareHolding==null){
    		saveCustShareHolder(newpoShareHolding,customer);
    		insertShareHoldingAudit(operatorId,machineId,customer,newpoShareHolding,date);
    	}else{
    		updateShareHolding(newpoShareHolding,oldPOCustShareHolding,auditTrail,customer);	
    	}
    	
    }
     
     /**
      * Any exception from the address fetch is reported as a fetch error on ADDRESSES, with the
      * original kept as the cause.
      */
     public Address[] fetchAddress(long custIsn) throws RemoteException
     {	 Address[] addresses = null;
    	try {
    		addresses = fetchAddresses(custIsn);
    	}
    	catch(Exception e){
    		Object[] params = {"ADDRESSES"};
    		throw new DMEjbException(new ExCode("error.fetch.table",params),e);
    	}
    	return addresses;
     }
     
     public void modifyCustomerAddressContactDtls(AccountDetailsInfo poAccountDetailsInfo) throws RemoteException{
    	
    	 	String branchCode = poAccountDetailsInfo.getBranchCode();
    	 	String machineId =poAccountDetailsInfo.getMachineID();
    	 	// Addresses and contacts share this one audit trail. Addresses are processed first.
    	 	AuditTrail auditTrail = createBranchAuditTrail(poAccountDetailsInfo.getUserCode(), poAccountDetailsInfo.getBranchCurrDate(), machineId, poAccountDetailsInfo.getCustomer(), branchCode);
    	 	modifyAddresses(poAccountDetailsInfo,auditTrail);
    	 	modifyContacts(poAccountDetailsInfo,auditTrail);
     }
     
     private void modifyContacts(AccountDetailsInfo poAccountDetailsInfo,AuditTrail auditTrail)throws RemoteException
     {
    	 Contact[]  newContacts  = poAccountDetailsInfo.getContact();
    	 Contact[]  oldContacts  = poAccountDetailsInfo.getOldContact();
    	 Customer   newCustomer = poAccountDetailsInfo.getCustomer();
    	 String machineID = poAccountDetailsInfo.getMachineID();
    	 String userCode = poAccountDetailsInfo.getUserCode();
    	 java.sql.Date currBranchDate = poAccountDetailsInfo.getBranchCurrDate();
    	 String branch = poAccountDetailsInfo.getBranchCode();
    	 
    	 // The bank code is set on the caller's Customer object in place, and the contact keys
    	 // below are copied from it.
    	 newCustomer.setBank(poAccountDetailsInfo.getBankCode());
     	 int CntrDeletedContacts[] = poAccountDetailsInfo.getContactDeletedSrNo();
     	 
     	// Contacts flagged for deletion by serial number are removed before any insert or update
     	// runs.
     	if(CntrDeletedContacts != null)
    			deleteContacts(poAccountDetailsInfo);
    	for(int i = 0 ; newContacts != null && i < newContacts.length; i++)
    	{	
    		newContacts[i].setBank(newCustomer.getBank());
    		newContacts[i].setBranch(branch);
    		newContacts[i].setCustId(newCustomer.getCustId());
    		newContacts[i].setCustIsn(newCustomer.getCustIsn());
    		
    		if(newContacts[i].getActionFlag() == 2){
    			for(int j = 0; oldContacts != null && j < oldContacts.length; j++) {
    				// The existing contact number is the match key, so the update can also change
    				// the contact number itself.
    				updateContactNo(newContacts[i],oldContacts[j].getContactNo());
    				getMainMgr().insertColumnWiseAuditTrailsForUpdate(newContacts[i],oldContacts[i],auditTrail);
    			}
    			
    		}
    		else if(newContacts[i].getActionFlag() == 1){
    			insertContact(newContacts[i]);
    			addContactAuditTrail(userCode,machineID,newCustomer,newContacts[i],currBranchDate);
    		}
    	}
     }

     // Deletes flagged addresses and renumbers the serial numbers of the remaining ones
     private void  modifyAddresses(AccountDetailsInfo poAccountDetailsInfo,AuditTrail auditTrail) throws RemoteException{
    	 
    	 	Address[]   newAddresses  = poAccountDetailsInfo.getAddress();
 		 	Address[]   oldAddresses   = poAccountDetailsInfo.getOldAddress();
   	 		String machineID		= poAccountDetailsInfo.getMachineID();
   	 		String userCode 		= poAccountDetailsInfo.getUserCode();
   	 		java.sql.Date currBranchDate = poAccountDetailsInfo.getBranchCurrDate();
   	 		String branch			= poAccountDetailsInfo.getBranchCode();
   	 		String bank				= poAccountDetailsInfo.getBankCode();
   	 		// newSerialNo stays 0 until a deleted address is followed by one that is kept. It then
   	 		// takes the deleted row's serial and goes up by one for each later address handled. If
   	 		// serial 2 is deleted and serial 3 kept, it becomes 2.
   	 		int newSerialNo = 0;
 		 	Customer    newCustomer = poAccountDetailsInfo.getCustomer();
   	 		Address address = new Address();
   	 		 
   	 		// First pass: delete and renumber. It must run before the second pass so that new
   	 		// addresses are inserted with the serial numbers assigned here.
   	 		for(int i = 0; newAddresses != null && i< newAddresses.length; i++){
   	 			if(newAddresses[i].getActionFlag() == 3){
   	 				newAddresses[i].setCustIsn(newCustomer.getCustIsn());
   	 				newAddresses[i].setBank(bank);
   	 				newAddresses[i].setBranch(branch);
   	 				newAddresses[i].setCustId(newCustomer.getCustId());
   	 				deleteAddress(newAddresses[i]);
   	 				if(i+1 < newAddresses.length && newAddresses[i + 1].getActionFlag() != 3)
   	 					newSerialNo = newAddresses[i].getSerialNo();
   	 			}
   	 			if(i+1 < newAddresses.length && newAddresses[i+1].getActionFlag() != 3){
   	 				if(newSerialNo != 0){
   	 					// Only rows that already exist are renumbered in the database. New rows
   	 					// (flag 1) have no stored row yet.
   	 					if(newAddresses[i].getActionFlag() != 1){
   	 						address.setCustIsn(newAddresses[i].getCustIsn());
   	 						address.setSerialNo(newAddresses[i].getSerialNo());
   	 						address.setBank(newAddresses[i].getBank());
   	 						shiftAddressSerialNo(address,newSerialNo);
   	 						newSerialNo = newSerialNo + 1;
   	 					}
   	 				}
   	 			}
   	 			else
   	 				if(newSerialNo != 0 && newAddresses[i].getActionFlag() == 1){
   	 					// A new address that is last, or is followed by a deleted one, takes the
   	 					// running number minus one.
   	 					newAddresses[i].setSerialNo(newSerialNo-1);
   	 					newSerialNo = newSerialNo + 1;
   	 				}
   	 		}
   	 		
   	 		// Second pass: updates and inserts. Deleted rows (flag 3) were handled in the first
   	 		// pass and are skipped here.
   	 		for(int i = 0 ; newAddresses != null && i < newAddresses.length; i++)
	     	{	
	     		newAddresses[i].setCustIsn(newCustomer.getCustIsn());
	     		newAddresses[i].setBank(bank);
	     		newAddresses[i].setBranch(branch);
	     		newAddresses[i].setCustId(newCustomer.getCustId());
	     		if(newAddresses[i].getActionFlag() == 2){
	     			// oldAddresses is read at the same index as newAddresses, so the two arrays
	     			// must be parallel for every updated entry.
	     			newAddresses[i].setModule(oldAddresses[i].getModule());
	     			newAddresses[i].setScheme(oldAddresses[i].getScheme());
	     			newAddresses[i].setAcctNo(oldAddresses[i].getAcctNo());
	     			updateAddress(newAddresses[i],oldAddresses[i],auditTrail);
	     		}
	     		else if( newAddresses[i].getActionFlag() == 1) {
	     			insertAddress(newAddresses[i]);
	     			addAddressAuditTrail(userCode,machineID,newCustomer,newAddresses[i],currBranchDate);
	     		}
	     	}
    		 		
     }
     
     private void deleteContacts(AccountDetailsInfo poAccountDetailsInfo) throws RemoteException{
    	 	// Only called when the deleted serial numbers array is non-null.
    	 	int delSrNos[] = poAccountDetailsInfo.getContactDeletedSrNo();
    	 	for(int i = 0; i < delSrNos.length; i++)
    	 		deleteContact(poAccountDetailsInfo.getBankCode(),poAccountDetailsInfo.getCustomer().getCustId(),delSrNos[i]);
     }
    
     	private void updateContactNo(Contact newContact,String  existingNo) throws RemoteException{
			IDataMgr dataMgr = getDataMgr();   			
			QueryByExample query = new QueryByExample();
			Contact template = (Contact)query.makeExamplePO(( contactClass == null ? (contactClass = classForName("dm.persist.cust.Contact"))
		  	           : contactClass ));
			// The row to update is found by customer ISN, old contact number and bank.
			template.setCustIsn(newContact.getCustIsn());
		 	template.setContactNo(existingNo);
		 	template.setBank(newContact.getBank());
		    try{
				dataMgr.updatePO(newContact,query);
				return;
			}
		    catch(SQLException sqe)
			{
		    	Object[] params = {"CONTACTS"};
				throw new DMEjbException( new ExCode(     "error.upd.table", params),sqe);
			}
			
		}

    /**
     * Turns the checked ClassNotFoundException into NoClassDefFoundError, an Error, so callers
     * need not declare it.
     */
    public static Class classForName(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }
}
