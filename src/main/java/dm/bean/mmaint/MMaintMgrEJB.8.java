package dm.bean.mmaint;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.GeneralLedger;
import dm.persist.accounts.GroupSalaryUpload;
import dm.persist.common.AuditTrail;
import dm.persist.common.BranchMaster;
import dm.persist.common.Crop;
import dm.persist.common.DMPersist;
import dm.persist.common.Module;
import dm.persist.common.Scheme;
import dm.persist.cust.MisSubCode;
import dm.persist.mmaint.MaintainablePO;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.RemitSerialBranchWise;
import dm.persist.trans.ReconGLParameter;
import java.rmi.RemoteException;
import java.sql.SQLException;
import javax.sql.RowSet;

/**
 * Maintenance operations for instrument types, branch-wise remit serials and salary upload groups.
 */
public class MMaintMgrEJB extends DMBean{
	/**
	 * Each field is filled by loadClassByName on first use and then reused. They are static, so
	 * all instances share them.
	 */
	public static Class cachedClassA ,
	 cachedClassB, 
	  cachedClassE,
	 
	  cachedClassF,
	  
	  cachedClassI,
	 
	  
	  classCacheJ,
	  advocateClass,
	  classCacheL,
	  billChargeCalcClass,
	  instrumentTypeClass,
	  cropClass,
	  remitSrlBrhWiseClass,
	  groupSalaryUploadClass,reconGLParameterClass;

	/**
	 * Returns 0 when module, scheme or account number is blank. Throws when the module fails the
	 * product type 0 check.
	 */
	private long resolveAccountIsn(
		  String bank,
		  String branch,
		  String module,
		  String scheme,
		  String acctNo)
		  throws RemoteException
		{
		  long acctIsn = 0;
		  
		  if ( (module != null) && (module.trim().length() > 0))
		  {
			  if 
			  (
				! Module.compareProductType 
				(
				  AppParams.getModule(bank, module).getProductType(),
				  0
				)
			  )
			  {
				  throw new DMEjbException(new ExCode("only.ot.type.module.are.allowed"));
			  } 
			  else
			  {
				  if ( (scheme != null) && (scheme.trim().length() > 0))
				  {
					  // called only to check the scheme for the branch; the result is not needed
					  AppParams.getImplementedScheme(bank,branch,module,scheme);
					  
					  if ((acctNo != null) && (acctNo.trim().length() > 0))
					  {
						  AccountKey acctKey = new AccountKey(bank, branch,module, scheme, acctNo);
						  
						  GeneralLedger generalledger = getAccountMgr().getGLAcctDetails(acctKey,true);
						  acctIsn = generalledger.getAcctKey().getAcctISN();
					  }
				  }
			  }
		  }
		  return acctIsn;
		}

	//Methods related to Instrument Type Master
	private void validateInstrumentTypeNotExists(String bank, String instrumentCode)
	  throws RemoteException
	  {
	    int count  = 0;
	    QueryByExample qbe = new QueryByExample();
	    InstrumentType obj = (InstrumentType)qbe.makeExamplePO(instrumentTypeClass == null?instrumentTypeClass = loadClassByName("dm.persist.remit.InstrumentType"):instrumentTypeClass);
	    obj.setBank(bank);
	    obj.setInstrumentCode(instrumentCode);
	    // Any existing row for this bank and instrument code blocks the add.
	    count = countRows(qbe);
	    if(count > 0)
	    {
	      throw new DMEjbException(new ExCode("entered.record.already.exist"));
	    }
	  }
	//end Methods related to Instrument Type Master

    private String fetchSeasonDescription(String bank, String subCode)
    	    throws RemoteException
    {
      Object params[] = {bank, subCode};
        String queryForMisSubCode = "SELECT * FROM MISSUBCODES MC, FIXEDCODESLOOKUP FC  WHERE MC.BANK=FC.BANK AND MC.MISCODE=FC.MAINCODE AND  MC.BANK = ? AND FC.LOOKUPIDENTIFIER ='DRSEASON' AND MC.SUBCODE = ?";
        RowSet rowset =null;
      String desc ="";
      try
      {

    	rowset =  getDataMgr().getRowSet(queryForMisSubCode,params);
        // With no matching row the description stays "".
        if(rowset != null && rowset.first())
        {
          desc =rowset.getString("DESCRIPTION");
          rowset.close();
        }
      }
      catch(SQLException excp)
      {
           throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"MISSUBCODES"}),excp);
      }
      return desc;
    }
    
    private String fetchCropDescription(int cropCode) throws RemoteException
    {
      QueryByExample qbe = new QueryByExample();
  
      Crop obj =(Crop)qbe.makeExamplePO(cropClass == null?cropClass = loadClassByName("dm.persist.common.Crop"):cropClass);
      obj.setCropCode(cropCode);
      String desc;
      Crop crop= null;
      try
      {
        crop= (Crop) getDataMgr().getPO(qbe);
      }
      catch(SQLException excp)
      {
         throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"CROPMASTER"}),excp);
      }
      // An unknown crop code gives an empty description rather than an error.
      if (crop == null)
      {
        desc ="";
      }
      else
      {
        desc  = crop.getDesc();
      }
      return  desc;
   }


    
private void validateMisSubCode(String bank ,String subCode)throws RemoteException
{


  Object params[] = {bank,subCode};
   String queryForMisSubCode = "SELECT * FROM MISSUBCODES MC, FIXEDCODESLOOKUP FC  WHERE MC.BANK=FC.BANK AND MC.MISCODE=FC.MAINCODE AND  MC.BANK = ? AND FC.LOOKUPIDENTIFIER ='DRSEASON' AND MC.SUBCODE = ?";
  // Uses the same join as fetchSeasonDescription. A sub-code is valid only when it belongs to the
  // DRSEASON lookup for the bank.
  int countRows = countRowsForQuery(queryForMisSubCode,null,params);

   if(countRows == 0)
   {
     throw new DMEjbException(new ExCode("not.valid.mis.sub.code",new Object[]{subCode}));
   }



}

private void validateCropCode(int cropCode)throws RemoteException
{
  QueryByExample qbe = new QueryByExample();
  
  Crop obj =(Crop)qbe.makeExamplePO(cropClass == null?cropClass = loadClassByName("dm.persist.common.Crop"):cropClass);
  obj.setCropCode(cropCode);

  int countRows = countRows(qbe);
   if(countRows == 0)
    {
        // The code is turned into a String for the message argument.
        throw new DMEjbException(new ExCode("invalid.crop.code",new Object[]{cropCode+""}));
     }
 }



        //Methods relate TO REMIT SERIAL No BRANCH WISE

public RemitSerialBranchWise[] fetchRemitSrlBrhWise(String bank, int startRow, int noOfRows) throws RemoteException
{
  RemitSerialBranchWise[] rsPos = null;

  // A null result from mmFetchRecords is returned as null without enrichment.
  MaintainablePO[] mPos = mmFetchRecords((remitSrlBrhWiseClass == null?(remitSrlBrhWiseClass = loadClassByName("dm.persist.remit.RemitSerialBranchWise")):remitSrlBrhWiseClass).getName(),bank,startRow,noOfRows);


     if(mPos != null)
      {

        rsPos = new RemitSerialBranchWise[mPos.length];

        for(int i=0;i<mPos.length;i++)
           rsPos[i] = (RemitSerialBranchWise)mPos[i];
      }

      if(rsPos != null)
        rsPos = enrichRemitSrlBrhWise(rsPos);

      return rsPos;


}

/**
 * Fills branch and instrument descriptions into the given elements and returns the same array. The
 * instrument description is left unset when the type is not found.
 */
private RemitSerialBranchWise[] enrichRemitSrlBrhWise(RemitSerialBranchWise[] rsPos) throws RemoteException
{


    for(int i=0;i<rsPos.length;i++)
    {
       String bank = rsPos[i].getBank();
       BranchMaster brhmaster = getMainMgr().fetchBranchMaster(bank,rsPos[i].getBranch());
       rsPos[i].setBranchDesc(brhmaster.getBranchName());

       String instrCode      = rsPos[i].getInstrumentCode();

       InstrumentType type = getRemitMgr().fetchInstrumentTypeDetails(bank,instrCode);
        if(type != null)
          rsPos[i].setInstrDesc(type.getDesc());
      }
     return rsPos;
 }

public void addRemitSrlBrhWise(RemitSerialBranchWise rs,AuditTrail audit) throws RemoteException
{

  String bank = rs.getBank();
  // Both checks run before mmCreate, so a failure writes nothing.
  validateInstrumentTypeExists(bank,rs.getInstrumentCode());
  // Uniqueness covers bank, branch, ibrNumeric and instrument code together.
  validateRemitSrlBrhWiseUnique(bank,rs.getBranch(),rs.getIbrNumeric(),rs.getInstrumentCode());


  mmCreate(rs,audit);
}

private void validateRemitSrlBrhWiseUnique(String bank,String branch,long ibrNumeric,String instType)
      throws RemoteException
{
  int countRows = 0;
  QueryByExample qbe = new QueryByExample();
  RemitSerialBranchWise obj = (RemitSerialBranchWise)qbe.makeExamplePO(remitSrlBrhWiseClass == null?remitSrlBrhWiseClass = loadClassByName("dm.persist.remit.RemitSerialBranchWise"):remitSrlBrhWiseClass);
  obj.setBank(bank);
  obj.setBranch(branch);
  obj.setIbrNumeric(ibrNumeric);
  obj.setInstrumentCode(instType);


  countRows = countRows(qbe);
  if(countRows > 0)
        throw new DMEjbException(new ExCode("entered.record.already.exist"));
}

public void modifyRemitSrlBrhWise(RemitSerialBranchWise newRs, RemitSerialBranchWise oldRs, AuditTrail audit) throws RemoteException
{

 mmUpdate(newRs,oldRs,audit);

}


//end Methods relate TO REMIT SERIAL No BRANCH WISE




        public void validateAccountStatus(String bank,String branch,String module,String scheme,String accountNo)throws RemoteException
        {
      String accountstatus  = "";
            Object params[] = {bank,branch,module,scheme,accountNo};

      String queryForAcl = " SELECT ACCOUNTSTATUS,NAMELONG FROM ACCOUNTMASTER  WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ? ";
            RowSet rs = null;
            try
            {
               rs = getDataMgr().getRowSet(queryForAcl,params);
               if(rs != null && rs.first())
               {

                  accountstatus = rs.getString("ACCOUNTSTATUS");
            checkAccountStatus(accountstatus,accountNo);
               }
            }
            catch(SQLException excp)
            {
               throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"ACCOUNTMASTER"}),excp);
            }

        }

  private void checkAccountStatus(String accountstatus, String accountNo)
    {
    // An empty status, or the literal text "null" in any case, means the account awaits
    // authorisation. The letter codes match case-sensitively, and any other status passes.
    if (accountstatus.trim().equalsIgnoreCase("") || accountstatus.trim().equalsIgnoreCase("null"))
        throw new DMEjbException(new ExCode("acct.is.pending.for.auth", new Object[]{accountNo}));
    else if (accountstatus.equals("C"))
        throw new DMEjbException(new ExCode("acct.is.closed", new Object[]{accountNo}));
    else if (accountstatus.equals("D"))
        throw new DMEjbException(new ExCode("acct.is.dormant", new Object[]{accountNo}));
    else if (accountstatus.equals("I"))
        throw new DMEjbException(new ExCode("acct.is.inoperative", new Object[]{accountNo}));
    }



  /**
 * addGroupForSalaryUpload
 *
 * @param groupSalaryUpload GroupSalaryUpload
 * @param auditTrail AuditTrail
 * @return GroupSalaryUpload
 * @throws RemoteException
 */
   public GroupSalaryUpload addGroupForSalaryUpload(GroupSalaryUpload groupSalaryUpload, AuditTrail auditTrail) throws RemoteException
   {
   	// Network and remote-branch checks run only when the account is at another branch.
   	// prepareGroupUpload then resolves the account and sets the recon flag.
   	if (!groupSalaryUpload.getRemoteBranch().equalsIgnoreCase(groupSalaryUpload.getBranch()))
    	{
       validateNetworkedBranch(groupSalaryUpload);
       validateRemoteBranch(groupSalaryUpload);
     } // end of if
     groupSalaryUpload = prepareGroupUpload(groupSalaryUpload);
     // Recon accounts come back unsaved, with no serial number; addGroupForSalaryUploadWithRecon
     // is the method that checks recon inputs, numbers the row and stores it.
     if(groupSalaryUpload.isReconAcct())
      return groupSalaryUpload;
      // Serial is assigned only after all checks pass, just before the create.
      groupSalaryUpload.setSerialNo(fetchNextSerialNo(groupSalaryUpload.getBank(),groupSalaryUpload.getBranch(),groupSalaryUpload.getGroupId()));
      mmCreate(groupSalaryUpload,auditTrail);
    	return groupSalaryUpload;
   } // end of addGroupForSalaryUpload

   /**
    * Next serial within bank, branch and group is the current maximum plus one. For example, with
    * stored serials 1, 2 and 5 it returns 6. When getPO gives null, the first serial is 1.
    */
   private int fetchNextSerialNo(String bank, String branch, String groupId) throws RemoteException
   {
   	int serialNo = 1;

    QueryByExample criteria = new QueryByExample();

    GroupSalaryUpload groupSalaryUpload = (GroupSalaryUpload) criteria.makeExamplePO(groupSalaryUploadClass == null?groupSalaryUploadClass = loadClassByName("dm.persist.accounts.GroupSalaryUpload"):groupSalaryUploadClass);

    String maxField = groupSalaryUpload.getDbColumnFor("SerialNo");

    // The aggregate is aliased to the column's own name so that the result maps back onto the
    // SerialNo field of the returned PO.
    String[] selectFields = {
    	"MAX (" + maxField + ") " + maxField,
    };

    groupSalaryUpload.setBank(bank);
    groupSalaryUpload.setBranch(branch);
    groupSalaryUpload.setGroupId(groupId);

    criteria.setSelectFields(selectFields);

    try
    {
    	groupSalaryUpload = (GroupSalaryUpload) getDataMgr().getPO(criteria);
    } // end of try
    catch(SQLException sqle)
    {
    	throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"GROUPSALUPLOAD"}),sqle);
    } // end of catch
    if (groupSalaryUpload != null)
    {
    	serialNo = groupSalaryUpload.getSerialNo()+1;
    } // end of if
    return serialNo;
   } // end of fetchNextSerialNo

   /**
	 * updateGroupSalaryUpload
	 *
	 * @param newGroupSalaryUpload GroupSalaryUpload
	 * @param oldGroupSalaryUpload GroupSalaryUpload
	 * @param auditTrail AuditTrail
	 */
	private void updateGroupSalaryUpload(GroupSalaryUpload newGroupSalaryUpload, GroupSalaryUpload oldGroupSalaryUpload, AuditTrail auditTrail) throws RemoteException
	{
    // Both account numbers are padded before the key comparison so that a difference only in
    // format does not count as a key change. The old key uses the branch and the new key uses the
    // remote branch.
    AccountKey accountKey1 = new AccountKey(oldGroupSalaryUpload.getBank(), oldGroupSalaryUpload.getBranch(), oldGroupSalaryUpload.getModule(), oldGroupSalaryUpload.getScheme(), oldGroupSalaryUpload.getAcctNo());
    oldGroupSalaryUpload.setAcctNo(getAccountMgr().padAccountNo (accountKey1));
    AccountKey accountKey2 = new AccountKey(newGroupSalaryUpload.getBank(), newGroupSalaryUpload.getRemoteBranch(), newGroupSalaryUpload.getModule(), newGroupSalaryUpload.getScheme(), newGroupSalaryUpload.getAcctNo());
    newGroupSalaryUpload.setAcctNo(getAccountMgr().padAccountNo (accountKey2));
    if (!newGroupSalaryUpload.getRemoteBranch().equalsIgnoreCase(newGroupSalaryUpload.getBranch()))
    {
    	validateNetworkedBranch(newGroupSalaryUpload);
    } // end of if
    // A changed key needs an update that matches the stored row by its old values, with
    // column-wise audit. With the same key, the update runs only when a modifiable field differs,
    // and identical rows write nothing.
    if(!hasSameKeyFields((DMPersist)newGroupSalaryUpload,(DMPersist)oldGroupSalaryUpload))
    {
    	updateGroupSalaryByKey(newGroupSalaryUpload,oldGroupSalaryUpload);
    	getMainMgr().insertColumnWiseAuditTrailsForUpdate(newGroupSalaryUpload,oldGroupSalaryUpload,auditTrail);
    }// end of if
    else
    {
      if(!hasSameModifiableFields ((DMPersist)newGroupSalaryUpload,(DMPersist)oldGroupSalaryUpload))
      {
        mmUpdate(newGroupSalaryUpload, oldGroupSalaryUpload, auditTrail);
      }
    }// end of else

	} // end of updateGroupSalaryUpload

	/**
	 * updateGroupSalaryByKey
	 *
	 * @param newGroupSalaryUpload GroupSalaryUpload
	 * @param oldGroupSalaryUpload GroupSalaryUpload
	 * @throws RemoteException
	 */
	private void updateGroupSalaryByKey(GroupSalaryUpload newGroupSalaryUpload, GroupSalaryUpload oldGroupSalaryUpload) throws RemoteException
	{
	  QueryByExample qbe = new QueryByExample();
    GroupSalaryUpload examplePO =(GroupSalaryUpload) qbe.makeExamplePO(groupSalaryUploadClass == null?groupSalaryUploadClass = loadClassByName("dm.persist.accounts.GroupSalaryUpload"):groupSalaryUploadClass);
    examplePO.setSerialNo(oldGroupSalaryUpload.getSerialNo());
    examplePO.setGroupId(oldGroupSalaryUpload.getGroupId());
    examplePO.setBank(oldGroupSalaryUpload.getBank());
    examplePO.setBranch(oldGroupSalaryUpload.getBranch());
    examplePO.setModule(oldGroupSalaryUpload.getModule());
    examplePO.setScheme(oldGroupSalaryUpload.getScheme());
    examplePO.setAcctNo(oldGroupSalaryUpload.getAcctNo());
    // The example row selects the stored row by its old serial, group, bank, branch, module,
    // scheme and account number.
    String[] key = {"Module","Scheme","AcctNo"};
	  try
	  {
		  getDataMgr().updatePO(newGroupSalaryUpload, qbe, key);
	  } // end of try
	  catch(SQLException sqle)
	  {
		throw new DMEjbException(new ExCode("error.upd.table",new Object[]{"GROUPSALUPLOAD"}),sqle);
	  } // end of catch
	}

  /**
	 * hasSameKeyFields
	 *
	 * @param oldPersist DMPersist
	 * @param newPersist DMPersist
	 * @return boolean
	 */
	private boolean hasSameKeyFields(DMPersist oldPersist, DMPersist newPersist)
	{
	  // haveSameValues is symmetric, so the order of the two arguments does not change the result.
	  return haveSameValues(oldPersist, newPersist, oldPersist.getPrimaryKeyFields());
	} // end of hasSameKeyFields

	/**
	 * hasSameModifiableFields
	 *
	 * @param oldPersist DMPersist
	 * @param newPersist DMPersist
	 * @return boolean
	 */
	private boolean hasSameModifiableFields(DMPersist oldPersist, DMPersist newPersist)
	{
	  return haveSameValues(oldPersist, newPersist, oldPersist.getModifiableFields());
	} // end of hasSameModifiableFields


   /**
	 * haveSameValues
	 *
	 * @param po1 DMPersist
	 * @param po2 DMPersist
	 * @param fields String[]
	 * @return boolean
	 */
	private boolean haveSameValues(DMPersist po1,DMPersist po2, String[] fields)
	{
	  // Values are compared as trimmed strings, ignoring case, and null counts as "". So " ab"
	  // equals "AB", and null equals "". A null field list counts as identical.
	  boolean isIdentical = true;
	  Object firstVal = null;
	  Object secondVal = null;
	  if (fields != null)
	  {
	    for (int i = 0; i < fields.length; i++)
	    {
	      firstVal = po1.getValue(fields[i]);
	      secondVal = po2.getValue(fields[i]);
	      firstVal = firstVal == null?"":firstVal.toString().trim();
	      secondVal = secondVal == null?"":secondVal.toString().trim();
	      if(!secondVal.toString().trim().equalsIgnoreCase(firstVal.toString().trim()))
	      {
	        isIdentical = false;
	        break;
	      }
	    }// end of for
	  }// end of if
	  return isIdentical;
	} // end of haveSameValues

   /**
	 * prepareGroupUpload
	 *
	 * @param groupSalaryUpload GroupSalaryUpload
	 * @return GroupSalaryUpload
	 * @throws RemoteException
	 */
	private GroupSalaryUpload prepareGroupUpload(GroupSalaryUpload groupSalaryUpload) throws RemoteException
	{
		String bank = groupSalaryUpload.getBank();
		String remoteBranch = groupSalaryUpload.getRemoteBranch();
		String module = groupSalaryUpload.getModule();
		String scheme = groupSalaryUpload.getScheme();
		String productType=AppParams.getModule(bank,module).getProductType();
    // The scheme is looked up for the remote branch, because the account is opened there rather
    // than at the login branch.
    Scheme _scheme  = AppParams.getImplementedScheme(bank,remoteBranch, module,scheme);
		// For product type 3, a scheme with installment frequency "I" is rejected.
		if (Module.compareProductType(productType,3))
		{
			if (_scheme.getDepositOrInstallmentFreq().equalsIgnoreCase("I"))
    	{
    		throw new DMEjbException(new ExCode("fd.type.not.allow"));
    	} // end of if
    } // end of if
    AccountKey accountKey = new AccountKey(bank, remoteBranch, module, scheme, groupSalaryUpload.getAcctNo());
		GeneralLedger generalLedger = null;
		// Despite its name, this ends up holding whether the account is a recon account. The GL
		// path sets it from isReconAccount, and the customer path always sets it to false.
		boolean isGL=true;
		String acctStatus = null;
		String freezeCode = null;
		CustomerAccount customerAccount =null;

    // For product type 0, the general-ledger path is used, and recon status comes from the ledger
    // account ISN. Any other product type is a customer account, which must pass the status and
    // freeze checks.
    if(Module.compareProductType(productType,0)){
    	validateRemoteBranch(groupSalaryUpload);
    	generalLedger = getAccountMgr().getGLAcctDetails(accountKey,true);
      // The stored name and account number replace the entered ones, so later padding and
      // comparisons use the account master's form.
      groupSalaryUpload.setName(generalLedger.getNameLong());
      groupSalaryUpload.setAcctNo(generalLedger.getAcctNo());
      isGL=isReconAccount(bank,remoteBranch,generalLedger.getAcctIsn());

    }else{
    	customerAccount = getAccountMgr().getCustomerAccount(accountKey,true);
      acctStatus = customerAccount.getAcctStatus();
      checkAccountStatus(acctStatus,customerAccount.getAcctNo());
      freezeCode = customerAccount.getFreezeCode();
      checkAccountNotFrozen(freezeCode,customerAccount.getAcctNo());
      groupSalaryUpload.setName(customerAccount.getNameLong());
      groupSalaryUpload.setAcctNo(customerAccount.getAcctNo());
       isGL=false;
    }
    groupSalaryUpload.setReconAcct(isGL);

    return clearReconFields(groupSalaryUpload,isGL);

	}


  private void checkAccountNotFrozen(String freezeCode,String acctNo)
  {
  // Only freeze code "T", in either case, blocks the account. A null code or any other code
  // passes.
  if(freezeCode!=null && freezeCode.equalsIgnoreCase("T"))
    throw new DMEjbException(new ExCode("acct.is.totally.freezed",new Object[]{acctNo}));

  }


  /**
   * For non-recon rows, ReconBranch and TransferType are marked with forceUpdate and then set to
   * null, and TransactionCode is set to 0.
   */
  private GroupSalaryUpload clearReconFields( GroupSalaryUpload groupSalaryUpload, boolean isRecobAcct)
    {
      if(!isRecobAcct)
      {
        groupSalaryUpload.forceUpdate("ReconBranch");
        groupSalaryUpload.setReconBranch(null);
        groupSalaryUpload.setTransactionCode(0);
        groupSalaryUpload.forceUpdate("TransferType");
        groupSalaryUpload.setTransferType(null);
      }
      return groupSalaryUpload;

    }

  private boolean isReconAccount(String bank,String branch,long acctIsn)
      throws RemoteException
  {
    // A branch's head office account always counts as a recon account. Any other account counts
    // only if a ReconGLParameter row exists for the bank with that ISN.
    if(AppParams.getBranchParam(bank,branch).getHeadOfficeAcctIsn() == acctIsn)
      return true;
      return hasReconGLParameter(bank,acctIsn);
  }


 private boolean hasReconGLParameter(String bank,long acctIsn)
        throws RemoteException
 {
   QueryByExample criteria = new QueryByExample();
   ReconGLParameter reconGLParameter = (ReconGLParameter) criteria.makeExamplePO(reconGLParameterClass == null ? reconGLParameterClass = loadClassByName("dm.persist.trans.ReconGLParameter") : reconGLParameterClass);
   int rows = 0;
   reconGLParameter.setBank(bank);
   reconGLParameter.setReconaccountisn(acctIsn);
   try
  {
 rows  =  getDataMgr().getCountRows(criteria);

    }
    catch(SQLException sqle)
    {
     throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"RECONGLPARAMETER"}),sqle);
    } // end of catch
    if(rows==0)
     return false;
    return true;
 }



	/**
	 * fetchMISSubCodeDescription
	 *
	 * @param bank String
	 * @param code String
	 * @param codeIdentifier String
	 * @return String
	 */
	public String fetchMISSubCodeDescription(String bank, String code, String codeIdentifier) throws RemoteException
	{
		String description = "";
		// bank is passed twice, once for each BANK placeholder: the outer table and the subquery.
		Object[] parameters = {
			bank,
			bank,
			codeIdentifier,
			code
		};
		String sql = "SELECT DESCRIPTION "
			+ "FROM MISSUBCODES "
			+ "WHERE BANK = ? AND MISCODE = (SELECT MAINCODE FROM FIXEDCODESLOOKUP WHERE BANK = ? AND LOOKUPIDENTIFIER = ?) "
			+ "AND SUBCODE = ? ";
		try
		{
			RowSet rowSet = getDataMgr().getRowSet(sql, parameters);
			if ((rowSet != null) && (rowSet.first()))
			{
				// The cursor is moved back to the first row before reading, and only that first
				// row's description is used. With no row, the code is reported as an invalid group
				// code.
				rowSet.beforeFirst();
				rowSet.next();
				description = rowSet.getString(new MisSubCode().getDbColumnFor("Desc"));
				rowSet.close();
			} // end of if
			else
			{
				throw new DMEjbException(new ExCode("invalid.group.code",new Object[]{code}));
			} // end of else
		} // end of try
		catch(SQLException sqle)
		{
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"MISSUBCODES"}));
		} // end of catch
		return description;
	} // end of fetchMISSubCodeDescription

   /**
	 * modifyGroupForSalaryUpload
	 *
	 * @param newGroupSalaryUploads GroupSalaryUpload[]
	 * @param oldGroupSalaryUploads GroupSalaryUpload[]
	 * @param auditTrail AuditTrail
	 * @return GroupSalaryUpload[]
	 */
	public GroupSalaryUpload[] modifyGroupForSalaryUpload(GroupSalaryUpload[] newGroupSalaryUploads, GroupSalaryUpload[] oldGroupSalaryUploads, AuditTrail auditTrail) throws RemoteException
	{

   	// New and old arrays are paired by index, so oldGroupSalaryUploads must be at least as long
   	// and in the same order. Every row is prepared before any is updated, so a failed check leaves
   	// all rows unchanged.
   	int length = newGroupSalaryUploads.length;
   	for(int i = 0; i < length ; i++)
    {
      GroupSalaryUpload _newGroupSalaryUpload = new GroupSalaryUpload();
      newGroupSalaryUploads[i] = prepareGroupUpload(newGroupSalaryUploads[i]);
    } // end of for

    // If any row is a recon account, nothing is updated and the prepared array is returned;
    // otherwise every row is updated and null is returned. A null result therefore means the rows
    // were saved.
    if(!hasReconAcct(newGroupSalaryUploads))
    {

      for(int i = 0; i < length ; i++)
      {
        updateGroupSalaryUpload(newGroupSalaryUploads[i],oldGroupSalaryUploads[i],auditTrail);
      } // end of for
      newGroupSalaryUploads = null;
    } // end of if
    return newGroupSalaryUploads;
	} // end of modifyGroupForSalaryUpload

  private boolean hasReconAcct(GroupSalaryUpload[] groupSalaryUploads)
{
  boolean hasReconAcct = false;
 for(int i=0;i<groupSalaryUploads.length;i++)
 {
   if(groupSalaryUploads[i].isReconAcct())
   {
     hasReconAcct = true;
     break;
   }
 }
  return hasReconAcct;
}

   public void modifyGroupSalaryUploadWithRecon(GroupSalaryUpload[] groupSalaryUploads, GroupSalaryUpload[] oldGroupSalaryUploads, AuditTrail auditTrail)
    throws RemoteException
   {
     for(int i=0;i<groupSalaryUploads.length;i++)
     {
      if(groupSalaryUploads[i].isReconAcct())
      {
        // A recon row's recon branch must differ from its own branch, compared ignoring case, and
        // its recon inputs are validated before the update.
        if(groupSalaryUploads[i].getBranch().equalsIgnoreCase(groupSalaryUploads[i].getReconBranch()))
          throw new DMEjbException(new ExCode("recon.branch.can.not.same.as.login.branch"));
         getTxnMgr().validateReconcillationInputs(groupSalaryUploads[i].getTransactionCode(),groupSalaryUploads[i].getBank(),groupSalaryUploads[i].getReconBranch());

       }
       updateGroupSalaryUpload(groupSalaryUploads[i],oldGroupSalaryUploads[i],auditTrail);
     }
   } // end of modifyGroupSalaryUploadWithRecon

   /**
	 * deleteGroupForSalaryUpload
	 *
	 * @param groupSalaryUploads GroupSalaryUpload[]
	 * @param auditTrail AuditTrail
	 */
	public void deleteGroupForSalaryUpload(GroupSalaryUpload[] groupSalaryUploads, AuditTrail auditTrail) throws RemoteException
	{
   	int length = groupSalaryUploads.length;
   	for(int i = 0; i < length ; i++)
    {
      // The account number is padded with the row's branch before delete, matching the form the
      // old row is padded to on update.
      AccountKey accountKey = new AccountKey(groupSalaryUploads[i].getBank(), groupSalaryUploads[i].getBranch(), groupSalaryUploads[i].getModule(), groupSalaryUploads[i].getScheme(), groupSalaryUploads[i].getAcctNo());
      String padAccountNo = getAccountMgr().padAccountNo (accountKey);
      groupSalaryUploads[i].setAcctNo(padAccountNo);
      mmDelete(groupSalaryUploads[i],auditTrail);
    } // end of for
	} // end of deleteGroupForSalaryUpload



	/**
	 * fetchGroupDetailsForSalaryUpload
	 *
	 * @param bank String
	 * @param branch String
	 * @param groupId String
	 * @param startRow int
	 * @param noOfRows int
	 * @return GroupSalaryUpload[]
	 */
	public GroupSalaryUpload[] fetchGroupDetailsForSalaryUpload(String bank, String branch, String groupId, int startRow, int noOfRows) throws RemoteException
	{
    GroupSalaryUpload[] groupSalaryUploads = null;

    QueryByExample criteria = new QueryByExample();

    GroupSalaryUpload groupSalaryUpload = (GroupSalaryUpload) criteria.makeExamplePO(
    groupSalaryUploadClass == null ? groupSalaryUploadClass = loadClassByName("dm.persist.accounts.GroupSalaryUpload") : groupSalaryUploadClass);

    groupSalaryUpload.setBank(bank);
    groupSalaryUpload.setBranch(branch);
    groupSalaryUpload.setGroupId(groupId);

    // Ordering by serial keeps paging by startRow and noOfRows consistent between calls.
    String orderByFields[]  = {groupSalaryUpload.getDbColumnFor("SerialNo")} ;

    criteria.setOrderByFields(orderByFields);

    try
    {
      groupSalaryUploads = (GroupSalaryUpload[]) getDataMgr().getRowsInRange(criteria, startRow,noOfRows);
    } // end of try
    catch(SQLException sqle)
    {
      throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"GROUPSALUPLOAD"}),sqle);
    } // end of catch
    return groupSalaryUploads;
	} // end of fetchGroupDetailsForSalaryUpload

public void addGroupForSalaryUploadWithRecon(GroupSalaryUpload groupSalaryUpload,AuditTrail auditTrail)
      throws RemoteException
     {
       getTxnMgr().validateReconcillationInputs(groupSalaryUpload.getTransactionCode(),groupSalaryUpload.getBank(),groupSalaryUpload.getReconBranch());
        groupSalaryUpload.setSerialNo(fetchNextSerialNo(groupSalaryUpload.getBank(),groupSalaryUpload.getBranch(),groupSalaryUpload.getGroupId()));
        mmCreate(groupSalaryUpload,auditTrail);
     }

  public void modifyParticularsForGroupSalary(String groupId,String particulars,AuditTrail auditTrail)
      throws RemoteException
     {
      QueryByExample criteria = new QueryByExample();
      GroupSalaryUpload groupSalaryUpload = (GroupSalaryUpload) criteria.makeExamplePO(groupSalaryUploadClass == null ? groupSalaryUploadClass = loadClassByName("dm.persist.accounts.GroupSalaryUpload") : groupSalaryUploadClass);
      groupSalaryUpload.setGroupId(groupId);
      groupSalaryUpload.setBank(auditTrail.getBank());
      groupSalaryUpload.setBranch(auditTrail.getBranch());

      // initPrimitivesAsNull leaves particulars as the only value set, so every row of the group
      // for the audit trail's bank and branch gets the new particulars. One audit record is
      // written after the update.
      GroupSalaryUpload salaryUpload = new  GroupSalaryUpload();
      salaryUpload.initPrimitivesAsNull();
      salaryUpload.setParticulars(particulars);
      try
      {
         getDataMgr().updatePO(salaryUpload, criteria);
      }
      catch(SQLException sqle)
       {
           throw new DMEjbException(new ExCode("error.upd.table",new Object[]{"GROUPSALUPLOAD"}),sqle);
       }
       getMainMgr().insertAuditTrail(auditTrail);
 }


  public double[] getCountAndTotalForGroupSalUpload (String bank,String branch,String condition,String groupId)
    throws RemoteException
   {

      // The count uses only the given condition string, while bank, branch and groupId apply only
      // to the total. Result is {count, total}, for example {3.0, 1500.0}.
      int countGroup= mmGetCount((groupSalaryUploadClass==null?groupSalaryUploadClass= loadClassByName("dm.persist.accounts.GroupSalaryUpload"):groupSalaryUploadClass).getName(),condition);
      double totalAmount = getTotalSalaryAmount(bank,branch,groupId);
      double[] retDoubles = new double[] {countGroup,totalAmount};
      return retDoubles;

   }

}
