package dm.bean.loans;

import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.common.DMPersist;
import dm.persist.cust.Address;
import dm.persist.cust.AddressType;
import dm.persist.loans.Borrower;
import dm.persist.loans.CaseInwardDoc;
import dm.persist.loans.CaseMaster;
import dm.persist.loans.CaseRegInfo;
import dm.persist.loans.CaseWiseActivity;
import dm.persist.loans.CaseWiseScrutinyReg;
import dm.persist.loans.LoanScrutinyInfo;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import javax.sql.RowSet;

/**
 * Loan case operations: checks on case state and documents, case and scrutiny updates, activity
 * rows, and the next serial and inward numbers.
 */
public class LoanMgrEJB  extends DMBean {
	
	
	public void checkDocumentStatus(String bank, String branch, String caseNo,String Status)throws RemoteException{
		logDebug("LoanMgrEJB.checkDocumentStatus()... ");
		IDataMgr idataMgr = getDataMgr();
		CaseWiseActivity casewiseactivity = null;
		CaseWiseActivity cwa = null;
		
		try {
			QueryByExample queryByExample = new QueryByExample();
			Class class2 = CaseWiseActivity.class;
			casewiseactivity = (CaseWiseActivity)queryByExample.makeExamplePO(class2);
			casewiseactivity.setBank(bank);
			casewiseactivity.setBranch(branch);
			casewiseactivity.setCaseNo(caseNo);
			casewiseactivity.setActivityCode(Status);
			
			cwa = (CaseWiseActivity)idataMgr.getPO(queryByExample);
			
			if(cwa!=null){
				// An activity row with this code already on the case blocks the caller.
				// getActivityErrorCode(Status) picks the message.
				throw  new DMEjbException(getActivityErrorCode(Status));
			}
		}catch(SQLException e){
			throw new DMEjbException(new ExCode("error.check.doc.status"), e);
		}
	}
	
	public void  checkLoanFormStatus(String bank, String branch, String caseNo)throws RemoteException{
		logDebug("LoanMgrEJB.checkLoanFormStatus()... ");
		IDataMgr idataMgr = getDataMgr();
		RowSet resultSet = null;
		try{
			
			// One row with any of the listed activity codes is enough to refuse. A null row set
			// counts as no rows.
			resultSet = idataMgr.getRowSet("SELECT * FROM CASEWISEACTIVITY WHERE BANK = ? AND BRANCH = ? AND CASENO = ? AND ACTIVITYCODE IN('004','005','006')", new Object[]{bank,branch,caseNo});
			if(resultSet!=null){
				if(resultSet.first()){
					throw new DMEjbException(new ExCode("loan.form.already.scrutinized"));
				}
			}
		}catch(SQLException e){
			throw new DMEjbException(new ExCode("error.check.loan.form.status"), e);
		}
		
	}

	
	public void checkInwardDocDetail(String bank, String branch, String caseNo)throws RemoteException{
		logDebug("LoanMgrEJB.checkInwardDocDetail()... ");
		IDataMgr idataMgr = getDataMgr();
		RowSet resultSet = null;
	try{
		resultSet = idataMgr.getRowSet("SELECT D.MANDATORY,D.DOCUMENTCODE, A.DESCRIPTION FROM DOCSFORSCHEME D, CASEMASTER C, DOCUMENTTYPES A WHERE D.MODULE = C.MODULE AND D.SCHEME= C.SCHEME AND A.DOCUMENTCODE= D.DOCUMENTCODE AND C.BANK = ? AND C.BRANCH = ? AND C.CASENO = ?",new Object[]{bank,branch,caseNo});
		// The case's module and scheme must have at least one document configured. Both a null row
		// set and an empty result raise the same error.
		if(resultSet==null || !resultSet.first()){
			throw new DMEjbException(new ExCode("no.document.details.found.for.entered.case.no"));
		}
	}catch(SQLException e){
		throw new DMEjbException(new ExCode("error.check.inward.doc"), e);
	}	
}

	public void checkDocumentCode(String bank, String branch, String caseNo,String docCode)throws RemoteException{
		logDebug("LoanMgrEJB.checkDocumentCode()... ");
		IDataMgr idataMgr = getDataMgr();
		RowSet resultSet = null;
		try {
			resultSet = idataMgr.getRowSet("SELECT D.MANDATORY,D.DOCUMENTCODE, A.DESCRIPTION FROM DOCSFORSCHEME D, CASEMASTER C, DOCUMENTTYPES A WHERE D.MODULE = C.MODULE AND D.SCHEME= C.SCHEME AND A.DOCUMENTCODE= D.DOCUMENTCODE AND C.BANK = ? AND C.BRANCH = ? AND C.CASENO = ? AND A.DOCUMENTCODE=?",new Object[]{bank,branch,caseNo,docCode});
			if(resultSet==null || !resultSet.first()){
				throw new DMEjbException(new ExCode("invalid.document.code"));
			}
		}catch (SQLException e) {
			// A query failure is reported with the same code as an unknown document, and the cause
			// is not attached.
			throw new DMEjbException(new ExCode("invalid.document.code"));
		}
	}
	
	public void createCaseWiseScrutinyDetail(CaseMaster caseMaster, String[] checkCriteria) throws RemoteException {
		logDebug("LoanMgrEJB.createCaseWiseScrutinyDetail()... ");
		IDataMgr  dataMgr = getDataMgr();
		String caseNo = caseMaster.getCaseNo();
		long caseIsn = caseMaster.getCaseIsn();
		String bank = caseMaster.getBank();
		String branch = caseMaster.getBranch();
		CaseWiseScrutinyReg cwsr = null;
		int i=0;
		// Inserts one scrutiny row per criteria code, and every row is marked "YES". An empty
		// array inserts nothing. The first failed insert stops the loop, and this method does not
		// undo rows it has already inserted.
		do{
			if(i<checkCriteria.length){
				cwsr = new CaseWiseScrutinyReg();
				cwsr.setBank(bank);
				cwsr.setBranch(branch);
				cwsr.setCaseNo(caseNo);
				cwsr.setScrutinyCode(checkCriteria[i]);
				cwsr.setScrutinyResult("YES");
				cwsr.setCaseIsn(caseIsn);
				try{
					dataMgr.insertPO(cwsr);
				}catch(SQLException sqlException){
					throw new DMEjbException(new ExCode("error.inst.case.reg"), sqlException);
				}
				  i++;
			  }
		  else
		  break;}
		  while(true);
	  }

	public void updateCaseInwardDoc(LoanScrutinyInfo loanScrutinyInfo,String[] docCodes)throws RemoteException{
		logDebug("LoanMgrEJB.updateCaseInwardDoc()... ");
		IDataMgr dataMgr = getDataMgr();
		CaseMaster caseMaster = loanScrutinyInfo.getCaseMaster();
		String bank = caseMaster.getBank();
		String branch = caseMaster.getBranch();
		String caseNo = caseMaster.getCaseNo();
		long caseIsn = caseMaster.getCaseIsn();
		String userId = caseMaster.getUserId();
		String remarks = loanScrutinyInfo.getRemarks();
		Date activityDate =loanScrutinyInfo.getStatusDate();
		double activityFeeCollection=loanScrutinyInfo.getActivityFeeCol();
		String activityCode = loanScrutinyInfo.getActivityCode();
  
		  try{
			  // The advocate update and the activity insert both run before any document is
			  // touched. A failed insert makes saveCaseActivityDetails throw, so the documents are
			  // then left unchanged.
			  updateCaseAdvocate(bank,branch,caseNo, loanScrutinyInfo.getAdvocateNo());
			  CaseWiseActivity cwa = new CaseWiseActivity();
			  cwa.setBank(bank);
			  cwa.setBranch(branch);
			  cwa.setCaseNo(caseNo);
			  cwa.setCaseIsn(caseIsn);
			  cwa.setUserId(userId);
			  cwa.setRemarks(remarks);
			  cwa.setActivityDate(activityDate);
			  cwa.setActivityFeeCollection(activityFeeCollection);
			  cwa.setActivityCode(activityCode);
			  saveCaseActivityDetails(cwa);
		  // Update each listed inward document of the case.
		  if(docCodes!=null){
			  for(int i=0;i<docCodes.length;i++){
				  QueryByExample queryByExample = new QueryByExample();
				  Class class1 = CaseInwardDoc.class;
				  CaseInwardDoc cis = (CaseInwardDoc)queryByExample.makeExamplePO(class1);
				  cis.setBank(bank);
				  cis.setBranch(branch);
				  cis.setCaseNo(caseNo);
				  cis.setDocumentCode(docCodes[i]);
				  // checkKey(activityCode) supplies the new values, and each document of the case
				  // is matched by bank, branch, case and document code. A null docCodes skips this
				  // step.
				  dataMgr.updatePO(checkKey(activityCode), queryByExample);
			  }
		  }
		}catch(SQLException e){
			throw new DMEjbException(new ExCode("error.inst.case.reg"), e);
		}
	}

	
	@SuppressWarnings("null")
	public AddressType[] getAddressTypes(String bank)throws RemoteException{
		
		IDataMgr dataMgr = getDataMgr(); // object of datamanager class
		DMPersist[] addres = null;
			try {
			QueryByExample queryByExample = new QueryByExample(); // query by example
			Class class0 = AddressType.class; // the persist class
			AddressType adp = (AddressType)queryByExample.makeExamplePO(class0); // make example po
			adp.setBank(bank); // setting bank code
			addres = dataMgr.getPOList(queryByExample); // getting matching records in array
			// Only a null list raises the error. An empty array is passed on to toAddressTypes.
			if (addres == null) { // if no row is returned
				Object[] params = { bank }; // creating object of params
				throw new DMEjbException(new ExCode("no.address.type.available.for.bank",params )); // throwing new DMEjbException
			}
		}catch (SQLException e) {
				throw new DMEjbException(new ExCode("error.in.getting.addresstypes"), e); // throwing new DMEjbException
			}
			return toAddressTypes(addres); // returning array of addresstype object
		}

	public void createAddresses(Address[] address) throws RemoteException {
		logDebug("LoanMgrEJB.createAddresses()... ");
		IDataMgr  dataMgr = getDataMgr(); // object of data manager class
				int i = 0;
				// Addresses are inserted in array order, and the first failure stops the loop.
				// Rows already inserted are not undone here.
				do{
				    if (i < address.length){
					
					try {
						
						dataMgr.insertPO(address[i]); // inserting record in table
					} catch (SQLException e) {
						throw new DMEjbException(new ExCode("error.in.inserting.address.details"), e); // throwing DMEjb Exception
					}
					i++;
					} else {
						break;
					}
			
				} while (true);
			}
	
	public int getSrlNoForCoBorrGuar(String bank, String branch, String caseNo)throws RemoteException{
		IDataMgr idm = getDataMgr();
		
		RowSet rs = null;
		int maxSerial = 0;
		try {
			rs = idm.getRowSet(" SELECT MAX(TO_NUMBER(SRLNUMBER))+1 SRLNUMBER FROM BORROWERGUARANTORINFO WHERE BANK = ? AND BRANCH = ? AND CASENO= ? ",
							new Object[]{bank,branch,caseNo}); 
			if(rs != null && rs.first()){
				maxSerial = rs.getInt("SRLNUMBER");
			}
			// With no guarantor rows MAX is NULL, so NULL+1 is NULL, and JDBC getInt returns 0 for
			// SQL NULL; that 0 becomes 1 here. Serials "1", "2" and "5" give 6, and TO_NUMBER
			// makes "10" rank above "9".
			if(maxSerial == 0){
				maxSerial = 1;
			}
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.getting.srl.no"), e);
		}
		return maxSerial;
	}
	
	public CaseInwardDoc getCaseInwardDocDetail(String bank,String branch,String caseNo)throws RemoteException{
			IDataMgr idm = getDataMgr();
			CaseInwardDoc cid = new CaseInwardDoc();
			RowSet rs = null;
		try{
			rs = idm.getRowSet("SELECT D.MANDATORY,D.DOCUMENTCODE, A.DESCRIPTION FROM DOCSFORSCHEME D, CASEMASTER C, DOCUMENTTYPES A WHERE D.MODULE = C.MODULE AND D.SCHEME= C.SCHEME AND A.DOCUMENTCODE= D.DOCUMENTCODE AND C.BANK = ? AND C.BRANCH = ? AND C.CASENO = ?",new Object [] {bank,branch,caseNo});
			// next() only checks that a row exists, and first() goes back to it. Only the first
			// document of the scheme is returned; any others are ignored.
			if(rs!=null && rs.next()){
				rs.first();
				cid.setBank(bank);
				cid.setBranch(branch);
				cid.setCaseNo(caseNo);
				cid.setDocumentCode(rs.getString("DOCUMENTCODE"));
				cid.setDocumentDesc(rs.getString("DESCRIPTION"));
				cid.setMandatory(rs.getString("MANDATORY"));
			}else{
				throw new DMEjbException(new ExCode("no.doc.for.case"));
			}
		}catch(SQLException e){
			throw new DMEjbException(new ExCode("no.doc.for.case"),e);
		}
		return cid;
	}
	
	public CaseRegInfo[] getCaseActivityReg(CaseRegInfo inputCaseRegInfo)throws RemoteException{
		IDataMgr    dataMgr = getDataMgr();  // object of datamanager class
		CaseRegInfo[] caseReginfo = null;
		try {
		RowSet result = dataMgr.getRowSet("SELECT CM.CASENO,CM.BORROWERNAME,CWA.ACTIVITYCODE," +
				"(SELECT ACTIVITYDESC FROM ACTIVITYMASTER WHERE ACTIVITYCODE=CWA.ACTIVITYCODE)ACTIVITYDESC," +
				"CWA.ACTIVITYDATE,CWA.REMARKS,CWA.USERID FROM " +
				"CASEWISEACTIVITY CWA,CASEMASTER CM WHERE CWA.CASENO=CM.CASENO " +
				"AND CWA.BANK=CM.BANK AND CWA.BRANCH=CM.BRANCH AND CM.BANK=? AND CM.BRANCH=? AND CM.CASENO=?", 
				new Object[] { inputCaseRegInfo.getBankCode(),inputCaseRegInfo.getBranchCode(),inputCaseRegInfo.getCaseNo() });
		// Having no activity rows for the case is an error and names the bank. On success the
		// result is already on its first row when it is handed to buildCaseRegInfos.
		if( result == null || !result.first() ){
			Object[] arrayOfObject = { inputCaseRegInfo.getBankCode() };
			throw new  DMEjbException(new ExCode("no.case.info.for.bank", arrayOfObject));
		}
		caseReginfo = buildCaseRegInfos(caseReginfo, result); // filling all detail in Case reg Info
	}catch(SQLException sqlException){
		throw new DMEjbException(new ExCode("error.fetch.case.activity"), sqlException);
	}
	return caseReginfo;	
	}
	
	public Borrower getBorrowerDetail(Borrower brr)throws RemoteException{
		
		IDataMgr dataMgr = getDataMgr(); // object of datamanager class
		Borrower borrower = null;
		try {
				QueryByExample queryByExample = new QueryByExample(); // creating object of Query By Example
				Class class2 = Borrower.class; // the persist class
				// The borrower is matched on bank, branch, case number and inward number together.
				borrower = (Borrower)queryByExample.makeExamplePO(class2); // creating example po
				borrower.setBank(brr.getBank()); // setting bank code
				borrower.setBranch(brr.getBranch()); // setting branch code
				borrower.setCaseNo(brr.getCaseNo()); // setting case no
				borrower.setInwardNo(brr.getInwardNo()); // setting inward number 
				borrower = (Borrower)dataMgr.getPO(queryByExample ); // getting record in Borrower Object
		}catch(SQLException e){
			Object[] arrayOfObject = {brr.getBank() };
		    // A query failure raises the same not-found code as a missing row, and the cause is
		    // not attached.
		    throw new DMEjbException(new ExCode("no.borrower.info.available.for.bank",arrayOfObject));
		    
		}
		if (borrower == null) { // if no record was found
		    Object[] arrayOfObject = {brr.getBank() };
		    throw new DMEjbException(new ExCode("no.borrower.info.available.for.bank",	arrayOfObject)); // throwing DMEjbException
		}
		return borrower; // returning borrower Object
	}
	
	public int saveCaseActivityDetails(CaseWiseActivity cwa)throws RemoteException{
		logDebug("LoanMgrEJB.saveCaseActivityDetails()... ");
		IDataMgr idataMgr = getDataMgr();
		int activityFee = 0;
		try {
			// Any insert failure, not just a duplicate key, is reported as an existing activity
			// record, and the cause is not attached. The method returns whatever insertPO returns.
			activityFee = idataMgr.insertPO(cwa);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("record.exist.for.case.activity"));
		}
		return activityFee;
	}
	
	public String getNewInwardNumber(String bank, String branch)throws RemoteException{
		logDebug("LoanMgrEJB.getNewInwardNumber()... ");
		IDataMgr dataMgr = getDataMgr();
		String inwardNo = "";
		RowSet resultSet = null;
		try {
			// Inward numbers run per bank and branch, and the next one is MAX+1 over the numeric
			// value. Stored "41" gives "42". With no rows the sum is NULL, getString returns null,
			// and the number starts at "1".
			resultSet = dataMgr.getRowSet("SELECT MAX(TO_NUMBER(INWARDNO))+1 INWARDNO FROM BORROWERINFORMATION WHERE BANK = ? AND BRANCH = ?", new Object[]{bank,branch});
			if(resultSet!=null){
				resultSet.first();
			}
			inwardNo = resultSet.getString("INWARDNO");
			if(inwardNo==null || inwardNo.equals("")){
				inwardNo ="1";
			}
		}catch(SQLException e){
			throw new DMEjbException(new ExCode("error.getting.inward.no"), e);
		}
		return inwardNo;
	}

	public CaseMaster getLoanCaseDetail(String bank, String branch, String caseNo)throws RemoteException {
		logDebug("LoanMgrEJB.getLoanCaseDetail()... ");
		IDataMgr dataMgr = getDataMgr();
		CaseMaster casemaster = null;
		try {
			QueryByExample queryByExample = new QueryByExample();	// creating object of Query By Example		
			Class clas = CaseMaster.class; // the persist class
			CaseMaster cmaster =(CaseMaster)queryByExample.makeExamplePO(clas); // creating example po
			cmaster.setBank(bank); // setting bank code
			cmaster.setBranch(branch); // setting branch code
			cmaster.setCaseNo(caseNo); // setting case no
		    casemaster = (CaseMaster) dataMgr.getPO(queryByExample); 
	
		    // A missing case always throws, so callers such as getLoanScrutinyDetail can rely on
		    // getting a non-null result.
		    if(casemaster==null){
		    	throw new DMEjbException(new ExCode("no.record.found.for.case.no"));
		    
		    }else{
		    	casemaster = fillCaseMasterDescriptions(casemaster);
		    }
		}catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.getting.loan.case"), e);
		}
		return casemaster;
	}
	
	public int updateCase(CaseMaster cmaster)throws RemoteException{
		logDebug("LoanMgrEJB.updateCase()... ");
		IDataMgr dataMgr = getDataMgr();
		String bank = cmaster.getBank();
		String branch = cmaster.getBranch();
		String caseNo = cmaster.getCaseNo();
		int caseMaster = 0;
		try {
			// The MIS codes are checked before the update is issued. The row key is taken from
			// cmaster itself, and the updatePO result is returned.
			validateMisCodes(cmaster);
			QueryByExample queryByExample = new QueryByExample();
			Class clas = CaseMaster.class; // the persist class
			CaseMaster rcmaster =(CaseMaster)queryByExample.makeExamplePO(clas); // creating example po
			rcmaster.setBank(bank); // setting bank code
			rcmaster.setBranch(branch); // setting branch code
			rcmaster.setCaseNo(caseNo); // setting case no
			caseMaster = dataMgr.updatePO(cmaster, queryByExample);
		}catch(SQLException e) {
			throw new DMEjbException(new ExCode("error.updating.case"), e);
		}
		  return caseMaster;
	}
	
	public LoanScrutinyInfo getLoanScrutinyDetail(String bank,String branch,String caseNo)throws RemoteException{
		logDebug("LoanMgrEJB.getLoanScrutinyDetails()... ");
		LoanScrutinyInfo loanScrutinyInfo = new LoanScrutinyInfo();
		CaseMaster casemaster = null;
		try {
			casemaster = getLoanCaseDetail(bank, branch, caseNo);
			loanScrutinyInfo.setCaseMaster(casemaster);
			loanScrutinyInfo.setInwardNo(getBorrowerInwardNo(bank, branch, caseNo));
			// casemaster cannot be null here, because getLoanCaseDetail throws when the case is
			// absent.
			loanScrutinyInfo.setPurpose(casemaster.getMisSubCodeDesc());
			loanScrutinyInfo.setScrutinyCriteria(getScrutinyCriteria(bank, branch, casemaster.getScheme()));
		 }catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.get.loan.scrutiny"), e);
		}
			return loanScrutinyInfo;
		}
		
		public int updateLoanScrutinyDetail(LoanScrutinyInfo loanScrutinyInfo)throws RemoteException{
			logDebug("LoanMgrEJB.updateLoanScrutinyDetails()... ");
			IDataMgr dataMgr = getDataMgr();
			CaseMaster caseMaster1 = loanScrutinyInfo.getCaseMaster();
			String bank = caseMaster1.getBank();
			String branch = caseMaster1.getBranch();
			String caseNo = caseMaster1.getCaseNo();
			long caseIsn = caseMaster1.getCaseIsn();
			Date statusDate = loanScrutinyInfo.getStatusDate();
			String userCode = loanScrutinyInfo.getUserCode(); 
			String sanctionCondition = loanScrutinyInfo.getSanctionCondition();
			double sanctionAmount =loanScrutinyInfo.getSanctionAmount();
			String reject = loanScrutinyInfo.getReject();
			String forwardToHeadOffice = loanScrutinyInfo.getForwardToHeadOffice();
			String remarks = loanScrutinyInfo.getRemarks();
			double activityFeeCollection = loanScrutinyInfo.getActivityFeeCol();
			String status = loanScrutinyInfo.getStatus();
			int activityFees = 0;
			try{
				// These setters change the CaseMaster held by loanScrutinyInfo, so the caller sees
				// the new values.
				caseMaster1.setStatusDate(statusDate);
				caseMaster1.setSanctionCondition(sanctionCondition);
				caseMaster1.setAmountSanctioned(sanctionAmount);
				caseMaster1.setReasonRejected(reject);
				caseMaster1.setCaseForwadComment(forwardToHeadOffice);
				caseMaster1.setCaseStatus(status);
				
				caseMaster1.setUserId(userCode);
				QueryByExample queryByExample = new QueryByExample();
				Class clas1 = CaseMaster.class;
				CaseMaster caseMast =(CaseMaster)queryByExample.makeExamplePO(clas1);
				caseMast.setBank(bank);
				caseMast.setBranch(branch);
				caseMast.setCaseNo(caseNo);
				// The case row is updated before the activity row is inserted. If that insert
				// fails, this method does not undo the case update.
				dataMgr.updatePO(caseMaster1, queryByExample);
				
				CaseWiseActivity caseWiseActivity =new CaseWiseActivity();
				caseWiseActivity.setBank(bank);
				caseWiseActivity.setBranch(branch);
				caseWiseActivity.setCaseNo(caseNo);
				caseWiseActivity.setCaseIsn(caseIsn);
				caseWiseActivity.setUserId(userCode);
				caseWiseActivity.setRemarks(remarks);
				caseWiseActivity.setActivityDate(statusDate);
				caseWiseActivity.setActivityFeeCollection(activityFeeCollection);
				// The activity code comes from getSanctionActivityCode, not from the activity code
				// field in loanScrutinyInfo.
				String sanctionActiviyCode=getSanctionActivityCode(loanScrutinyInfo);
				caseWiseActivity.setActivityCode(sanctionActiviyCode);
				activityFees= saveCaseActivityDetails(caseWiseActivity);
			} catch (SQLException e) {
				throw new DMEjbException(new ExCode("error.updt.loan.scrutiny"), e);
			}
			return activityFees;
		}
	
}
