package dm.bean.mmaint;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.common.AuditTrail;
import dm.persist.common.Module;
import dm.persist.common.SPInfo;
import dm.persist.mmaint.BCMaster;
import dm.persist.trans.InsuranceCompany;
import dm.persist.trans.PMJBNomineeDetail;
import dm.persist.trans.PMJBPolicyDetails;
import java.rmi.RemoteException;
import java.sql.SQLException;
import javax.sql.RowSet;

public class MMaintMgrEJB extends DMBean {

    public BCMaster[] fetchBCMaster(String bank, int fromId,int toId) throws RemoteException {

		QueryByExample qBE=new QueryByExample();
	 	// The class is loaded on first use and kept in the static field for later calls.
	 	BCMaster bCMaster=(BCMaster)qBE.makeExamplePO(bcMasterClass!=null?bcMasterClass:(bcMasterClass=loadClassByName("dm.persist.mmaint.BCMaster")));
        bCMaster.setBank(bank);
        
		try {
   			// fromId and toId are passed straight through as the bounds of the page.
   			return (BCMaster[])getDataMgr().getRowsInRange(qBE, fromId,toId);
			} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[] {"PMJB_BCDETAILS"}),e);
			}
	}
	
	/**
	 * This uses the same bank-only filter as fetchBCMaster, so the count matches the rows paged
	 * there.
	 */
	public int bcMasterRowCount(String bank) throws RemoteException {
		QueryByExample qBE=new QueryByExample();
        // populate example instance
	 	BCMaster bCMaster=(BCMaster)qBE.makeExamplePO(bcMasterClass!=null?bcMasterClass:(bcMasterClass=loadClassByName("dm.persist.mmaint.BCMaster")));
       	bCMaster.setBank(bank);
    	
		try {
		//get result row counts 
		return getDataMgr().getCountRows(qBE);
		//handle exception if any
		} catch (SQLException e) {
		throw new DMEjbException(new ExCode("error.fetch.table"),e);
		}
	}

	/**
	 * This fills the description fields on the object passed in and returns that same object.
	 */
	public BCMaster getBCMasterDesc(BCMaster bCMaster) throws RemoteException {

		String bank=bCMaster.getBank();
		String branch=bCMaster.getBranch();
		String module=bCMaster.getModule();
		String scheme=bCMaster.getScheme();
		Module mod=AppParams.getModule(bank,module);
		bCMaster.setModuleDesc(mod.getDesc());

		bCMaster.setSchemeDesc(AppParams.getImplementedScheme(bank,branch,module,scheme).getName());
		
 		AccountKey accKey=new AccountKey();
		accKey.setBank(bank);
		accKey.setBranch(branch);
		//validate bank,branch
		bCMaster.setBranchDesc(AppParams.getBranchParam(bCMaster.getBank(),bCMaster.getBranch()).getBranchName()) ;
		accKey.setModule(module);
		accKey.setScheme(scheme);
		accKey.setAcctNo(bCMaster.getAcctNo());
		CustomerAccount custAcc=getAccountMgr().getCustomerAccount(accKey,true);
	//get account holder name
 		bCMaster.setAccountNoDesc(custAcc.getNameLong());
        return bCMaster;
	}
    
    /**
     * prepareBCMaster runs first, because it rejects bad accounts and rewrites acctNo before the
     * duplicate check and the insert.
     */
    public void addBCMaster(BCMaster bCMaster, AuditTrail auditDT) throws RemoteException {
         bCMaster = prepareBCMaster(bCMaster);
         checkBCMasterNotExists(bCMaster);
         this.mmCreate(bCMaster, auditDT);
     }
	
	private BCMaster prepareBCMaster(BCMaster bCMaster) throws RemoteException {

       String bank=bCMaster.getBank();
		String branch=bCMaster.getBranch();
		String module=bCMaster.getModule();
		String scheme=bCMaster.getScheme();
		// Only modules whose product type matches 1 under Module.compareProductType are accepted.
		if (!Module.compareProductType(AppParams.getModule(bank,module).getProductType(),1))
			throw new DMEjbException(new ExCode("only.dd.type.module.allowed"));

		// validate that the scheme is implemented
		AppParams.getImplementedScheme(bank,branch,module,scheme);

		AccountKey accKey=new AccountKey();
		accKey.setBank(bank);
		accKey.setBranch(branch);
		accKey.setModule(module);
		accKey.setScheme(scheme);
		accKey.setAcctNo(bCMaster.getAcctNo());
		
		CustomerAccount custAccount=getAccountMgr().getCustomerAccount(accKey,true);
			//validate account
			getMainMgr().validateAccount(accKey,"");
			// The status is trimmed before comparison. An account with status "M" must be
			// authorised before it can be linked.
			if (custAccount.getAcctStatus().trim().equalsIgnoreCase("M"))
				throw new DMEjbException(new ExCode("acc.is.modified.plz.auth.first"));
				// The stored account number replaces the one the caller entered.
				bCMaster.setAcctNo(custAccount.getAcctNo());
	    
		return bCMaster;
	}
	
	/**
	 * A BC id may be linked only once per insurance company within a bank. Branch, module and
	 * account are not part of the key.
	 */
	private void checkBCMasterNotExists(BCMaster bCMaster) throws RemoteException {
        int count=0;
       QueryByExample qBE=new QueryByExample();
	 	BCMaster bCMasterPO=(BCMaster)qBE.makeExamplePO(bcMasterClass!=null?bcMasterClass:(bcMasterClass=loadClassByName("dm.persist.mmaint.BCMaster")));
     	bCMasterPO.setBank(bCMaster.getBank());
     	
        bCMasterPO.setInsuranceCompId(bCMaster.getInsuranceCompId());
		bCMasterPO.setBcId(bCMaster.getBcId());
		
		try {
			//get result row counts 
			count=getDataMgr().getCountRows(qBE);
		} catch (SQLException e) {
		 throw new DMEjbException(new ExCode("error.fetch.table",new Object[] {"PMJB_BCDETAILS"}),e);
		}
	
		//rowcount greater than zero means this BC is already linked with the insurance company
		if (count>0)
		throw new DMEjbException(new ExCode("record.exist.for.insurance.id.and.to.bc.id",new Object[] {bCMaster.getInsuranceCompId(),bCMaster.getBcId()}));
	 
    }


     /**
      * The account is revalidated, but the duplicate check from addBCMaster is not run.
      */
     public void modifyBCMaster(BCMaster bCMaster, BCMaster existBCMaster, AuditTrail auditDT) throws RemoteException {
        
		    bCMaster=prepareBCMaster(bCMaster);
			this.mmUpdate(bCMaster, existBCMaster, auditDT);

      
     }
    public void deleteBCMaster(BCMaster bCMaster, AuditTrail auditDT) throws RemoteException {
        this.mmDelete(bCMaster,auditDT);
     }

	public int policyDetailsRowCount(String bank,String branch) throws RemoteException {
		QueryByExample qBE=new QueryByExample();
        // populate example instance
	 	PMJBPolicyDetails PMJBPolicyDetails=(PMJBPolicyDetails)qBE.makeExamplePO(policyDetailsClass!=null?policyDetailsClass:(policyDetailsClass=loadClassByName("dm.persist.trans.PMJBPolicyDetails")));
       	PMJBPolicyDetails.setBank(bank);
       	PMJBPolicyDetails.setBranch(branch);
         	PMJBPolicyDetails.setIsProcessed(false);
            // Without forceUpdate the false value would not take part in the match. Keep this
            // filter identical to fetchPMJBPolicyDetails so the count agrees with the pages
            // fetched.
            PMJBPolicyDetails.forceUpdate("isProcessed");
	 		qBE.addRestriction("ProcessDate",10);
		
  
		try {
		//get result row counts 
		return getDataMgr().getCountRows(qBE);
		//handle exception if any
		} catch (SQLException e) {
		throw new DMEjbException(new ExCode("error.fetch.table"),e);
		}
	}
    public PMJBPolicyDetails[] fetchPMJBPolicyDetails(String bank,String branch,int fromId,int toId)throws RemoteException {
		QueryByExample qBE=new QueryByExample();
	 	PMJBPolicyDetails policyDetails=(PMJBPolicyDetails)qBE.makeExamplePO(policyDetailsClass!=null?policyDetailsClass:(policyDetailsClass=loadClassByName("dm.persist.trans.PMJBPolicyDetails")));
        policyDetails.setBank(bank);
        policyDetails.setBranch(branch);
         // This is the same unprocessed-row filter as policyDetailsRowCount, so the paging total
         // stays consistent.
         policyDetails.setIsProcessed(false);
         policyDetails.forceUpdate("isProcessed");
         qBE.addRestriction("ProcessDate",10);
		try {
   			return (PMJBPolicyDetails[])getDataMgr().getRowsInRange(qBE, fromId,toId);
			} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[] {"PMJB_POLICYDETAILS"}),e);
			}
	}  
    /**
     * The object passed in is filled with descriptions, company and BC names, and nominee fields,
     * then returned.
     */
    public PMJBPolicyDetails getPMJBPolicyDesc(PMJBPolicyDetails PMJBPolicyDetails)throws RemoteException {
    
		String bank=PMJBPolicyDetails.getBank();
		String branch=PMJBPolicyDetails.getBranch();
		String module=PMJBPolicyDetails.getModule();
		String scheme=PMJBPolicyDetails.getScheme();
		Module mod=AppParams.getModule(bank,module);
		PMJBPolicyDetails.setModuleDesc(mod.getDesc());

		PMJBPolicyDetails.setSchemeDesc(AppParams.getImplementedScheme(bank,branch,module,scheme).getName());
		
 		AccountKey accKey=new AccountKey();
		accKey.setBank(bank);
		accKey.setBranch(branch);
		//validate bank,branch
		PMJBPolicyDetails.setBranchDesc(AppParams.getBranchParam(PMJBPolicyDetails.getBank(),PMJBPolicyDetails.getBranch()).getBranchName()) ;
		accKey.setModule(module);
		accKey.setScheme(scheme);
		accKey.setAcctNo(PMJBPolicyDetails.getAcctNo());
		CustomerAccount custAcc=getAccountMgr().getCustomerAccount(accKey,true);
		//get account holder name
 		PMJBPolicyDetails.setAccountNoDesc(custAcc.getNameLong());
 		//for insuranceCompany Name fatching
 		PMJBPolicyDetails.setInsuranceCompName(fetchInsuranceCompanyName(PMJBPolicyDetails));
 	//for insuranceCompany BC Name fatching
 		if(!(PMJBPolicyDetails.getBcId()== null) && !(PMJBPolicyDetails.getBcId().equalsIgnoreCase("")))
 		{
 		PMJBPolicyDetails.setBcName(fetchBcName(PMJBPolicyDetails));
 		}
 		fillNomineeDetails(PMJBPolicyDetails);
        return PMJBPolicyDetails;

    }

    
    /**
     * Account validation runs only when InsuranceForJoint is "N". Only that path fills custId,
     * accountIsn and date of birth from the account, and the next two checks read those fields.
     * For any other value, the caller has to supply them.
     */
    public void addPMJBPolicyDetail(PMJBPolicyDetails PMJBPolicyDetails) throws RemoteException {
       if(!(PMJBPolicyDetails.getInsuranceForJoint() ==null)&& (PMJBPolicyDetails.getInsuranceForJoint().equalsIgnoreCase("N")))
       {
    	   PMJBPolicyDetails = validatePolicyAccount(PMJBPolicyDetails);
       }
      
    
    	 checkCustIdNotLinked(PMJBPolicyDetails);
    	 checkAgeEligibility(PMJBPolicyDetails);
    	 // Sequence numbers are drawn only after both checks pass, so a rejected request uses none
    	 // of them.
    	 long nomineeId=getNextNomineeSeqNo();
    	 long transRefNo=getNextTransRefNoSeqNo();
    	 PMJBPolicyDetails.setNomineeId(String.valueOf(nomineeId));
    	 PMJBPolicyDetails.setTransRefNo(transRefNo);
    	 PMJBPolicyDetails.setStatus("E");
    	 PMJBPolicyDetails.setIsProcessed(false);
    	 PMJBPolicyDetails.forceUpdate("isProcessed");
    	 // No separators go between the parts, and a null part becomes the text "null". For
    	 // example, IFSC "X" with bank "01", branch "002", module "10", scheme "100" and account
    	 // "12345" gives "X010021010012345". buildNomineeDetail copies this value, so it must be
    	 // set before line 238.
    	 String policyRefNo=PMJBPolicyDetails.getBank()+PMJBPolicyDetails.getBranch()+PMJBPolicyDetails.getModule()+PMJBPolicyDetails.getScheme()+PMJBPolicyDetails.getAcctNo();
    	 String policyRefNoAfterIfsc=PMJBPolicyDetails.getIfscCode()+policyRefNo;
    	 PMJBPolicyDetails.setPolicyRefNo(policyRefNoAfterIfsc);
    	 // With auto SI set to "N", the SI date is dropped so no standing date is stored.
    	 if(PMJBPolicyDetails.getAutoSi().equalsIgnoreCase("N"))
    	 {
    		 PMJBPolicyDetails.setSiDate(null);
    	 }
    	 // The policy row goes in before the nominee row. Both share nomineeId and policyRefNo.
    	 insertPolicyDetails(PMJBPolicyDetails);
    	 insertNomineeDetail(buildNomineeDetail(PMJBPolicyDetails));
     }
    
    private PMJBPolicyDetails validatePolicyAccount(PMJBPolicyDetails PMJBPolicyDetails) throws RemoteException {
	     String bank=PMJBPolicyDetails.getBank();
		 String branch=PMJBPolicyDetails.getBranch();
		 String module=PMJBPolicyDetails.getModule();
		 String scheme=PMJBPolicyDetails.getScheme();
		 Module moduleObj=AppParams.getModule(bank,module);
		 getAccountMgr().isCheckRemoteBranch(bank,branch,PMJBPolicyDetails.getLoginBranch());
	    	// This passes only when the module code is "10". Any other code, "SB" included, raises
	    	// only.saving.account.allowed.
	    	if (!((moduleObj.getModule().equalsIgnoreCase("10")) && !(moduleObj.getModule().equalsIgnoreCase("SB"))))
	    	throw new DMEjbException(new ExCode("only.saving.account.allowed"));
	    	// validate that the scheme is implemented
	    	AppParams.getImplementedScheme(bank,branch,module,scheme);
			AccountKey accKey=new AccountKey();
			accKey.setBank(bank);
			accKey.setBranch(branch);
			accKey.setModule(module);
			accKey.setScheme(scheme);
			accKey.setAcctNo(PMJBPolicyDetails.getAcctNo());
			CustomerAccount custAccount=getAccountMgr().getCustomerAccount(accKey,true);
			//validate account for withdrawal
			getMainMgr().validateAccount(accKey,"W");
			// Only a freeze code of "P" checks the total premium against the frozen amount. Other
			// codes are left to validateAccount.
			if(custAccount.getFreezeCode()!=null && (custAccount.getFreezeCode().equalsIgnoreCase("P")))
			{
			getCashMgr().validateFreezeAmt(custAccount.getBank(),PMJBPolicyDetails.getTotalPremiumAmt(),custAccount.getFreezeAmount(),custAccount,moduleObj);
			}
			if (custAccount.getAcctStatus().trim().equalsIgnoreCase("M"))
				throw new DMEjbException(new ExCode("acc.is.modified.plz.auth.first"));
			
				// The account number is replaced by the stored one, so later keys and the policy
				// reference use its stored form.
				PMJBPolicyDetails.setAcctNo(custAccount.getAcctNo());
				PMJBPolicyDetails.setCustId(custAccount.getCustId());
				PMJBPolicyDetails.setAccountIsn(custAccount.getAcctIsn());
		 
			// The holder's date of birth comes from the customer record. The age check and the
			// nominee row both use it.
			PMJBPolicyDetails.setDateOfBitrh(getCustomer(bank,custAccount.getCustId()).getDateOfBirth());
		return PMJBPolicyDetails;
}

	/**
	 * Each call takes the next sequence value. A value taken for a request that fails later is not
	 * given back, so ids can have gaps.
	 */
	public long getNextNomineeSeqNo() throws RemoteException {
        long nomineeSeqNo= 0;
  		String sqlQuery=null;
  		
  		RowSet rs=null;
  		try {
  			rs= getDataMgr().getRowSet("SELECT PMJBNOMINEEIDSEQ.NEXTVAL NOMINEEID FROM DUAL",null);
  			rs.first();
  			return rs.getLong("NOMINEEID");
  		} catch (SQLException e) {
  	 		throw new DMEjbException(new ExCode("error.fetch.table"));
  		}
  		
	}
          
	public long getNextTransRefNoSeqNo() throws RemoteException {
           long transId= 0;
     		String sqlQuery=null;
     		RowSet rs=null;
     		try {
     			rs= getDataMgr().getRowSet("SELECT PMJBTRANSREFNOSEQ.NEXTVAL TRANSREFNO FROM DUAL",null);
     			rs.first();
     			return rs.getLong("TRANSREFNO");
     		} catch (SQLException e) {
     	 		throw new DMEjbException(new ExCode("error.fetch.table"));
     		}
	}

	    
    
    /********************************private util methods**************************************************/
	private void insertPolicyDetails (PMJBPolicyDetails PMJBPolicyDetails) throws RemoteException {
	try {
	 getDataMgr().insertPO(PMJBPolicyDetails ,true);
	 	 
     // handle exception if any
		}catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.ins.table",new Object[] {"PMJB_POLICYDETAILS"}),e);
		}
	}

    /**
     * A customer may hold only one policy per insurance company and insurance type within a bank.
     * Branch and account are not part of the match.
     */
    private void checkCustIdNotLinked(PMJBPolicyDetails PMJBPolicyDetails) throws RemoteException {

		int count=0;
		QueryByExample qBE=new QueryByExample();
        // populate example instance
	 	PMJBPolicyDetails PMJBPolicyDetailsPO=(PMJBPolicyDetails)qBE.makeExamplePO(policyDetailsClass!=null?policyDetailsClass:(policyDetailsClass=loadClassByName("dm.persist.trans.PMJBPolicyDetails")));
     	PMJBPolicyDetailsPO.setBank(PMJBPolicyDetails.getBank());
     	PMJBPolicyDetailsPO.setCustId(PMJBPolicyDetails.getCustId());
     	PMJBPolicyDetailsPO.setInsuranceCompId(PMJBPolicyDetails.getInsuranceCompId());
     	PMJBPolicyDetailsPO.setInsuranceType(PMJBPolicyDetails.getInsuranceType());
        
  
		try {
		//get result row counts 
		count=getDataMgr().getCountRows(qBE);
		//handle exception if any
		} catch (SQLException e) {
		throw new DMEjbException(new ExCode("error.fetch.table",new Object[] {"PMJB_POLICYDETAILS"}),e);
		}
		
		//rowcount greater than zero means the custId is already linked
		if (count>0)
		throw new DMEjbException(new ExCode("custid.already.linked.with.this.insurance.type",new Object[] {PMJBPolicyDetails.getCustId()}));
	
	}
	
	private void insertNomineeDetail(PMJBNomineeDetail pMJBNomineeDetail) throws RemoteException {
		try {
		 getDataMgr().insertPO(pMJBNomineeDetail ,true);
	     // handle exception if any
			}catch (SQLException e) {
				throw new DMEjbException(new ExCode("error.ins.table",new Object[] {"PMJB_NOMINEEDETAILS"}),e);
			}
	}
	/**
	 * This builds the nominee row from the nominee fields held on the policy. regDate comes from
	 * the policy entryDate.
	 */
	private PMJBNomineeDetail buildNomineeDetail(PMJBPolicyDetails PMJBPolicyDetails) throws RemoteException {
		PMJBNomineeDetail pMJBNomineeDetail=new PMJBNomineeDetail();
    	pMJBNomineeDetail.setBank(PMJBPolicyDetails.getBank());
		pMJBNomineeDetail.setBranch(PMJBPolicyDetails.getBranch());
		pMJBNomineeDetail.setNomineeId(PMJBPolicyDetails.getNomineeId());
		pMJBNomineeDetail.setPolicyRefNo(PMJBPolicyDetails.getPolicyRefNo());
		pMJBNomineeDetail.setRegDate(PMJBPolicyDetails.getEntryDate());
		pMJBNomineeDetail.setNomineeName(PMJBPolicyDetails.getNomineeName());
    	pMJBNomineeDetail.setNomineeAge(PMJBPolicyDetails.getNomineeAge());
    	pMJBNomineeDetail.setRelation(PMJBPolicyDetails.getNomineeRelation());
    	pMJBNomineeDetail.setNomineeCode(PMJBPolicyDetails.getNomineeCode());
    	pMJBNomineeDetail.setAppointeeName(PMJBPolicyDetails.getAppointeeName());
    	// isMinor and Deleted are forced so the false and "N" values are written rather than
    	// skipped.
    	pMJBNomineeDetail.setIsMinor(false);
    	// The nominee date of birth is filled only when the policy carries one.
    	if(!(PMJBPolicyDetails.getDateOfBitrh()== null))
    	{
    		pMJBNomineeDetail.setDateOfBirth(PMJBPolicyDetails.getDateOfBitrh());
    	}
    	pMJBNomineeDetail.forceUpdate("isMinor");
    	pMJBNomineeDetail.setDeleted("N");
    	pMJBNomineeDetail.forceUpdate("Deleted");
		return pMJBNomineeDetail;
	}
    private String  fetchInsuranceCompanyName(PMJBPolicyDetails PMJBPolicyDetails) throws RemoteException {
		IDataMgr iDataMgr = getDataMgr();
		QueryByExample qBE=new QueryByExample();
		// populate example instance
		InsuranceCompany insuranceCompanyPO=(InsuranceCompany)qBE.makeExamplePO(insuranceCompanyClass!=null?insuranceCompanyClass:(insuranceCompanyClass=loadClassByName("dm.persist.trans.InsuranceCompany")));
        // Only the name column is selected, so the returned object holds just the company name.
        qBE.setSelectFields(new String[] {insuranceCompanyPO.getDbColumnFor("InsuranceCompName")});
		insuranceCompanyPO.setBank(PMJBPolicyDetails.getBank());
		insuranceCompanyPO.setInsuranceCompId(PMJBPolicyDetails.getInsuranceCompId());
		insuranceCompanyPO.setInsuranceType(PMJBPolicyDetails.getInsuranceType());
		
		try {
			insuranceCompanyPO=(InsuranceCompany)iDataMgr.getPO(qBE);
		//handle exception if any
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[] {"PMJB_INSCOMPANY"}),e);
		}

		return insuranceCompanyPO.getInsuranceCompName();

		
	}
    private String fetchBcName(PMJBPolicyDetails PMJBPolicyDetails) throws RemoteException {
    	IDataMgr iDataMgr = getDataMgr();
		QueryByExample qBE=new QueryByExample();
		// populate example instance
		BCMaster bCMasterPO=(BCMaster)qBE.makeExamplePO(bcMasterClass!=null?bcMasterClass:(bcMasterClass=loadClassByName("dm.persist.mmaint.BCMaster")));
        String[] selectFields=new String[] {bCMasterPO.getDbColumnFor("BcName")};
		bCMasterPO.setBank(PMJBPolicyDetails.getBank());
		bCMasterPO.setInsuranceCompId(PMJBPolicyDetails.getInsuranceCompId());
		bCMasterPO.setBcId(PMJBPolicyDetails.getBcId());
		
		try {
			bCMasterPO=(BCMaster)iDataMgr.getPO(qBE);
		//handle exception if any
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[] {"PMJB_BCDETAILS"}),e);
		}

		return bCMasterPO.getBcName();
    }
    private  PMJBPolicyDetails fillNomineeDetails(PMJBPolicyDetails PMJBPolicyDetails) throws RemoteException {
		IDataMgr iDataMgr = getDataMgr();
		QueryByExample qBE=new QueryByExample();
		// populate example instance
		PMJBNomineeDetail pMJBNomineeDetailPO=(PMJBNomineeDetail)qBE.makeExamplePO(nomineeDetailClass!=null?nomineeDetailClass:(nomineeDetailClass=loadClassByName("dm.persist.trans.PMJBNomineeDetail")));
		pMJBNomineeDetailPO.setBank(PMJBPolicyDetails.getBank());
		pMJBNomineeDetailPO.setNomineeId(PMJBPolicyDetails.getNomineeId());
		
		try {
			pMJBNomineeDetailPO=(PMJBNomineeDetail)iDataMgr.getPO(qBE);
		//handle exception if any
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[] {"PMJB_NOMINEEDETAILS"}),e);
		}
		// When no nominee row matches bank and nomineeId, the policy's nominee fields are left as
		// they were.
		if(pMJBNomineeDetailPO!=null){
       PMJBPolicyDetails.setNomineeName(pMJBNomineeDetailPO.getNomineeName());
       PMJBPolicyDetails.setNomineeCode(pMJBNomineeDetailPO.getNomineeCode());
       PMJBPolicyDetails.setNomineeAge(pMJBNomineeDetailPO.getNomineeAge());
       PMJBPolicyDetails.setAppointeeName(pMJBNomineeDetailPO.getAppointeeName());
       PMJBPolicyDetails.setNomineeRelation(pMJBNomineeDetailPO.getRelation());
       }
	  return PMJBPolicyDetails;
	
    }
    
    
    public void modifyPMJBPolicyDetails(PMJBPolicyDetails pmjbPolicyDetailsAfter,PMJBPolicyDetails pmjbPolicyDetailsBefore) throws RemoteException {
    	// This is the same rule as addPMJBPolicyDetail: the account is revalidated only when
    	// InsuranceForJoint is "N".
    	if(!(pmjbPolicyDetailsAfter.getInsuranceForJoint() ==null)&& (pmjbPolicyDetailsAfter.getInsuranceForJoint().equalsIgnoreCase("N")))
        {
    		pmjbPolicyDetailsAfter = validatePolicyAccount(pmjbPolicyDetailsAfter);
        }
    	// The policy row is updated before the nominee row, and both use the nomineeId carried on
    	// the policy.
    	updatePolicyDetails(pmjbPolicyDetailsAfter);
    	updateNomineeDetails(pmjbPolicyDetailsAfter);
    }
    
    private void updatePolicyDetails(PMJBPolicyDetails pmjbPolicyDetailsAfter) throws RemoteException {
    	// This is the same rule as on insert: with auto SI off, the SI date is cleared before
    	// saving.
    	if(pmjbPolicyDetailsAfter.getAutoSi().equalsIgnoreCase("N"))
    	{
    		pmjbPolicyDetailsAfter.setSiDate(null);
    	}
    	// pmPo carries the new column values, and the example built from qbe below selects the row
    	// to change.
    	PMJBPolicyDetails pmPo=new PMJBPolicyDetails();
    	// where clause of the update
    	QueryByExample qbe=new QueryByExample();
    	PMJBPolicyDetails pmjbPolicyDetails=(PMJBPolicyDetails)qbe.makeExamplePO(
    			(policyDetailsClass==null) ?(
    			policyDetailsClass=loadClassByName("dm.persist.trans.PMJBPolicyDetails"))
    			:policyDetailsClass);
    	// The row is found by nomineeId, transRefNo and entryDate, so these three fields must
    	// still hold their stored values.
    	pmjbPolicyDetails.setNomineeId(pmjbPolicyDetailsAfter.getNomineeId());
    	pmjbPolicyDetails.setTransRefNo(pmjbPolicyDetailsAfter.getTransRefNo());
    	pmjbPolicyDetails.setEntryDate(pmjbPolicyDetailsAfter.getEntryDate());
    	
    	
    	
    	pmPo.setBranch(pmjbPolicyDetailsAfter.getBranch());
    	pmPo.setIfscCode(pmjbPolicyDetailsAfter.getIfscCode());
        pmPo.setModule(pmjbPolicyDetailsAfter.getModule());
        pmPo.setScheme(pmjbPolicyDetailsAfter.getScheme());
        pmPo.setAcctNo(pmjbPolicyDetailsAfter.getAcctNo());
        pmPo.setCustId(pmjbPolicyDetailsAfter.getCustId());
        pmPo.setAdharNo(pmjbPolicyDetailsAfter.getAdharNo());
        pmPo.setMobileNo(pmjbPolicyDetailsAfter.getMobileNo());
        pmPo.setFatherName(pmjbPolicyDetailsAfter.getFatherName());
        pmPo.setEmailId(pmjbPolicyDetailsAfter.getEmailId());
        pmPo.setInsuranceCompId(pmjbPolicyDetailsAfter.getInsuranceCompId());
        pmPo.setInsuranceType(pmjbPolicyDetailsAfter.getInsuranceType());
        pmPo.setBcId(pmjbPolicyDetailsAfter.getBcId());
        pmPo.setAutoSi(pmjbPolicyDetailsAfter.getAutoSi());
        pmPo.setSiDate(pmjbPolicyDetailsAfter.getSiDate());
        pmPo.setAmountPaid(pmjbPolicyDetailsAfter.getAmountPaid());
   
       try {
		getDataMgr().updatePO(pmPo,qbe);
	} catch (SQLException e) {
		throw new DMEjbException(new ExCode("error.fetch.table",new Object[] {"PMJB_POLICYDETAILS"}));
	}
	} 
    
    private void updateNomineeDetails(PMJBPolicyDetails pmjbPolicyDetailsAfter) throws RemoteException {
    	
    	PMJBNomineeDetail pMJBNomineeDetailPOs = buildNomineeDetail(pmjbPolicyDetailsAfter);
    	// where clause of the update
    	QueryByExample qbe=new QueryByExample();
    	PMJBNomineeDetail nomineeDetailPO=(PMJBNomineeDetail)qbe.makeExamplePO(
    			(nomineeDetailClass==null) ?(
    			nomineeDetailClass=loadClassByName("dm.persist.trans.PMJBNomineeDetail")):nomineeDetailClass);
    	// The row is matched on bank, nomineeId and regDate. regDate was stored from the policy
    	// entryDate at insert, so entryDate must not change between add and modify.
    	nomineeDetailPO.setBank(pmjbPolicyDetailsAfter.getBank());
      
    	nomineeDetailPO.setNomineeId(pmjbPolicyDetailsAfter.getNomineeId());
        nomineeDetailPO.setRegDate(pmjbPolicyDetailsAfter.getEntryDate());
    	
    	pMJBNomineeDetailPOs.setBranch(pmjbPolicyDetailsAfter.getBranch());
    	pMJBNomineeDetailPOs.setNomineeName(pmjbPolicyDetailsAfter.getNomineeName());
    	pMJBNomineeDetailPOs.setNomineeCode(pmjbPolicyDetailsAfter.getNomineeCode());
    	pMJBNomineeDetailPOs.setNomineeAge(pmjbPolicyDetailsAfter.getNomineeAge());
    	pMJBNomineeDetailPOs.setRelation(pmjbPolicyDetailsAfter.getNomineeRelation());
    	pMJBNomineeDetailPOs.setAppointeeName(pmjbPolicyDetailsAfter.getAppointeeName());
      
       try {
		getDataMgr().updatePO(pMJBNomineeDetailPOs,qbe);
	} catch (SQLException e) {
		throw new DMEjbException(new ExCode("error.fetch.table",new Object[] {"PMJB_POLICYDETAILS"}));
	}
	} 
    
	public void deletePMJBPolicyDetails(PMJBPolicyDetails pmjbPolicyDetailsAfter)
    throws RemoteException {

    	// The policy row is removed by nomineeId, transRefNo and bank. The nominee row is then
    	// removed by nomineeId and bank.
    	deletePolicyDetails(pmjbPolicyDetailsAfter);
    	deleteNomineeDetails(pmjbPolicyDetailsAfter);
}

	private void deletePolicyDetails(PMJBPolicyDetails pmjbPolicyDetailsAfter) throws RemoteException {
		QueryByExample qbe=new QueryByExample();
		PMJBPolicyDetails pmjbPolicyDetailsPo=(PMJBPolicyDetails)qbe.makeExamplePO(
		 		(policyDetailsClass==null) ?(
		 				policyDetailsClass=loadClassByName("dm.persist.trans.PMJBPolicyDetails")):policyDetailsClass);
		pmjbPolicyDetailsPo.setNomineeId(pmjbPolicyDetailsAfter.getNomineeId());
		pmjbPolicyDetailsPo.setTransRefNo(pmjbPolicyDetailsAfter.getTransRefNo());
		pmjbPolicyDetailsPo.setBank(pmjbPolicyDetailsAfter.getBank());
		try {
			getDataMgr().deletePO(qbe);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.del.table",new Object[] {"PMJB_POLICYDETAILS"}),e);
		}
	} 
    
    
	private void deleteNomineeDetails(PMJBPolicyDetails pmjbPolicyDetailsAfter) throws RemoteException {
		QueryByExample qbe=new QueryByExample();
		PMJBNomineeDetail pMJBNomineeDetailPO=(PMJBNomineeDetail)qbe.makeExamplePO(
		 		(nomineeDetailClass==null) ?(
		 				nomineeDetailClass=loadClassByName("dm.persist.trans.PMJBNomineeDetail")):nomineeDetailClass);
		pMJBNomineeDetailPO.setNomineeId(pmjbPolicyDetailsAfter.getNomineeId());
		pMJBNomineeDetailPO.setBank(pmjbPolicyDetailsAfter.getBank());
		try {
			getDataMgr().deletePO(qbe);
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.del.table",new Object[] {"PMJB_NOMINEEDETAILS"}),e);
		}
	} 
    
	private void checkAgeEligibility(PMJBPolicyDetails PMJBPolicyDetails)
    throws RemoteException {
		
		// Date of birth and entry date go to the database function as inputs, so both must already
		// be on the policy.
		Object[] inValues ={PMJBPolicyDetails.getInsuranceCompId(),PMJBPolicyDetails.getInsuranceType(),PMJBPolicyDetails.getDateOfBitrh(), PMJBPolicyDetails.getEntryDate()};

		// SQL type of the function's return value
		int isEligible=12;

		int[] outputType=new int[] {};
		
		IDataMgr iDMgr=getDataMgr();

		SPInfo spInfo=null;
		try {
			spInfo=iDMgr.callFunction("{? = call DMSF_PMJBAGECHECKING (?,?,?,?)}",inValues,isEligible,outputType);
		}
		catch(SQLException e) {
			throw new DMEjbException(new ExCode("proc.call.exception",new Object[] {"DMSF_PMJBAGECHECKING"}),e);
		}

	
		// Only the return value "N" rejects the customer. A null or any other value lets the
		// policy through.
		if(spInfo.getReturnValue()!=null &&spInfo.getReturnValue().equals("N")) 
			throw new DMEjbException(new ExCode("cust.not.eligible.for.this.scheme"));
		}

		/***** Define statements ******/

        public static Class firstCachedClass;
        public static Class secondCachedClass;
        public static Class thirdCachedClass;
        public static Class fourthCachedClass;
        public static Class fifthCachedClass;
        public static Class sixthCachedClass;
        public static Class seventhCachedClass;
        public static Class insuranceCompanyClass;
        /**
         * This is filled on first use by any method that needs the class. It is static, so every
         * instance shares it.
         */
        public static Class bcMasterClass;
        public static Class policyDetailsClass;
        public static Class nomineeDetailClass;

}
