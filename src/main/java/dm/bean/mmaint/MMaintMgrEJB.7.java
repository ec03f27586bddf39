package dm.bean.mmaint;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.GeneralLedger;
import dm.persist.accounts.PrematurePenal;
import dm.persist.common.AuditTrail;
import dm.persist.common.BranchParam;
import dm.persist.common.Currency;
import dm.persist.common.DMPersist;
import dm.persist.common.MASBankMaster;
import dm.persist.common.MASBranchMaster;
import dm.persist.common.Module;
import dm.persist.common.RangeConstraints;
import dm.persist.common.User;
import dm.persist.mmaint.MaintainablePO;
import dm.persist.remit.InstrumentType;
import dm.persist.trans.CashTxnBatchHdr;
import java.rmi.RemoteException;
import java.sql.SQLException;

/**
 * Maintenance operations for branch parameters, premature penalties and instrument types. Each
 * persistent class is resolved by name on first use and kept in a static field below; later calls
 * reuse that reference.
 */
public class MMaintMgrEJB extends DMBean {

  // Cached class references, loaded lazily by name
  public static Class firstCachedClass;
  public static Class secondCachedClass;
  /**
   * Compared by identity with declared field types in updateChangedFields, alongside Boolean.TYPE,
   * so boxed and primitive boolean fields are both caught.
   */
  public static Class booleanClass;
  public static Class fourthCachedClass;
  public static Class fifthCachedClass;
  public static Class sixthCachedClass;
  public static Class seventhCachedClass;
  public static Class eighthCachedClass;
  public static Class ninthCachedClass;
  public static Class tenthCachedClass;
  public static Class currencyClass;
  public static Class GeneralLedgerClass;
  public static Class branchParamClass;
  public static Class rangeConstraintsClass;
  public static Class cashTxnBatchHdrClass;
  public static Class userClass;
  public static Class masBankMasterClass;
  public static Class masBranchMasterClass;
  public static Class prematurePenalClass;

  // Throws when no general ledger heads exist; otherwise returns false.
  private boolean checkGeneralLedgerExists(String bankCode, String branchCode) throws
      RemoteException {
    boolean backupPresent = false;
    QueryByExample queryByExample = new QueryByExample();
    GeneralLedger generalLedger = (GeneralLedger) queryByExample.makeExamplePO(
        (GeneralLedgerClass == null ?
         (GeneralLedgerClass = loadClassByName(
             "dm.persist.accounts.GeneralLedger")) :
         GeneralLedgerClass));
    generalLedger.setBank(bankCode);
    generalLedger.setBranch(branchCode);
    backupPresent = countRows(queryByExample) == 0 ? false : true;
    if (backupPresent)
      return false;
    else {
      ExCode exCode = new ExCode("please.define.general.ledger.account.heads.first");
      throw new DMEjbException(exCode);

    }
  }

  // Throws when no currencies exist; otherwise returns false.
  private boolean checkCurrencyExists(String bankCode) throws RemoteException {
    boolean currencyPresent = false;
    QueryByExample queryByExample = new QueryByExample();
    Currency currency = (Currency) queryByExample.makeExamplePO(
        (currencyClass == null ? (currencyClass =
                                  loadClassByName("dm.persist.common.Currency")) :
         currencyClass));
    currency.setBank(bankCode);
    currencyPresent = countRows(queryByExample) == 0 ? false : true;
    if (currencyPresent)
      return false;
    else {
      ExCode exCode = new ExCode("please.enter.currencies.and.then.use.this.option");
      throw new DMEjbException(exCode);
    }

  }

  /**
   * True when at least one cash transaction batch header exists for this bank and branch; a zero
   * count gives false.
   */
  private boolean hasCashTxnBatchHdr(String bank, String branch) throws RemoteException {
    boolean hasCashTxnBatchHeader = false;
    QueryByExample qbe = new QueryByExample();
    CashTxnBatchHdr cashTxnBatchHdr = (CashTxnBatchHdr) qbe.makeExamplePO(
         (cashTxnBatchHdrClass == null ? (cashTxnBatchHdrClass =
                                  loadClassByName("dm.persist.trans.CashTxnBatchHdr")) :
          cashTxnBatchHdrClass));
    cashTxnBatchHdr.setBank(bank);
    cashTxnBatchHdr.setBranch(branch);
    if (countRows(qbe) != 0) {
      hasCashTxnBatchHeader = true;
    }
    return hasCashTxnBatchHeader;
  }

/*****************************BranchParam********************************/


public BranchParam getBranchParamDetail(BranchParam branchParam) throws RemoteException
{

  // The head office and TDS payable heads are resolved unconditionally, so their module, scheme
  // and account fields must be set. The TDS recoverable, ATM and write-off heads are resolved only
  // when all three parts are non-empty. Each fill method mutates and returns the same object.
  branchParam = fillHeadOfficeAcctDetails( branchParam);
  branchParam = fillTdsPayableGlDetails( branchParam);
  branchParam = fillTdsRecoverableGlDetails( branchParam);
  branchParam = fillAtmGlDetails( branchParam);
  branchParam = fillWriteOffGlDetails( branchParam);
  branchParam = fillCountryStateDescs( branchParam);

  // Throws currency.does.not.exist when the base currency is not defined for the bank, so the read
  // fails before the master bank lookup.
  String currencyDesc = getCurrencyDesc(branchParam.getBank() , branchParam.getBaseCurrency());
  branchParam = fillMasterBankDescs(branchParam);
  branchParam.setBaseCurrencyDesc(currencyDesc);
  boolean cashTxnBatchHeaderExist = hasCashTxnBatchHdr(branchParam.getBank(),
      branchParam.getBranch());
  branchParam.setCashTxnBatchHdrExist(cashTxnBatchHeaderExist);
  // A manager ID missing from the user master makes the whole read throw, which also blocks
  // modifyBranchParam.
  validateManagerId(branchParam.getBranchManagerId());
  branchParam = fillOtherAtmGlDetails(branchParam);

  return branchParam;
}

/**
 * Passes only when at least one user row carries this user code. A fetch failure is reported
 * against USERMASTER.
 */
private void validateManagerId( String userCode) throws RemoteException
{
  int count = 0;
  QueryByExample queryByExample = new QueryByExample();
  // prepare the prototype object that has to be matched
  User user = (User) queryByExample.makeExamplePO(
        (userClass == null ? (userClass =
                              loadClassByName("dm.persist.common.User")) :
         userClass));
  user.setUserCode(userCode);
  try {
    count = getDataMgr().getCountRows(queryByExample);
  }
  catch (SQLException ex) {
    Object[] objects = {"USERMASTER"};
    throw new DMEjbException(new ExCode("error.fetch.table", objects), ex);
  }
  if( count == 0)
  {
    Object[] objects = {userCode};
      throw new DMEjbException(new ExCode("manager.id.is.not.present.in.user.master",objects ));
  }

}





private BranchParam fillMasterBankDescs(BranchParam branchParam) throws RemoteException
{
  int masterBankCode = 0;

   // Integer.parseInt throws NumberFormatException for a non-numeric master bank code. A null or
   // empty code skips the lookup and leaves the description unset.
   if( branchParam.getMasterBank() != null && !branchParam.getMasterBank().equals(""))
   {

     masterBankCode = Integer.parseInt( branchParam.getMasterBank());

     MASBankMaster masBankMaster = fetchMasBankMaster( masterBankCode);
     branchParam.setMasterBankDesc( masBankMaster.getMasterBankName());
   }


   // The branch lookup is keyed by bank and branch, so it also needs the master bank. The same
   // non-empty test guarantees masterBankCode was parsed above rather than left at 0.
   if( branchParam.getMasterBank() != null && !branchParam.getMasterBank().equals("") &&
      branchParam.getMasterBranch() != null && !branchParam.getMasterBranch().equals(""))
   {
     int masterBranchCode = Integer.parseInt( branchParam.getMasterBranch());
     MASBranchMaster masBranchMaster = fetchMasBranchMaster( masterBankCode, masterBranchCode);
     branchParam.setMasterBranchDesc( masBranchMaster.getMasterBranchName());
   }

  return branchParam;
}


private BranchParam fillCountryStateDescs(BranchParam branchParam) throws RemoteException
{
  if( branchParam.getDefaultCountry() != null && !branchParam.getDefaultCountry().equals(""))
  {
    branchParam.setDefaultCountryDesc( getAccountMgr().fetchAndValidateCountryCode(
                          branchParam.getDefaultCountry()).getDesc());
  }

  // A state is looked up within its country, so the state description is filled only when both
  // codes are present.
  if( branchParam.getDefaultCountry() != null  && !branchParam.getDefaultCountry().equals("") &&
      branchParam.getDefaultState() != null && !branchParam.getDefaultState().equals(""))
  {
    branchParam.setDefaultStateDesc( getAccountMgr().fetchAndValidateStateCode(
                      branchParam.getDefaultCountry(), branchParam.getDefaultState()).getDesc());
  }

  return branchParam;
}

/**
 * Never returns null. No match throws no.record.for.mas.bank.code with the code as text, e.g. 12
 * becomes "12".
 */
private MASBankMaster fetchMasBankMaster( int masterBankCode) throws RemoteException
{
  MASBankMaster masBakMaster = null;
  QueryByExample queryByExample = new QueryByExample();
  MASBankMaster masBankMaster = (MASBankMaster) queryByExample.makeExamplePO(masBankMasterClass == null ?
                                         ( masBankMasterClass= loadClassByName("dm.persist.common.MASBankMaster")) :
                                         masBankMasterClass);
  masBankMaster.setMasterBank( masterBankCode);
  try {
     masBakMaster=(MASBankMaster)getDataMgr().getPO(queryByExample);
  }
  catch (SQLException ex) {
    Object[] objects = {"MASBANKMASTER"};
         throw new DMEjbException(new ExCode("error.fetch.table", objects), ex);
  }
  if( masBakMaster == null )
  {
    Integer iMasterBankCode = new Integer( masterBankCode);
    Object[] objArray =  { iMasterBankCode.toString()};
    throw new DMEjbException( new ExCode("no.record.for.mas.bank.code", objArray));
  }
  return masBakMaster;
}

/**
 * Never returns null. No match throws no.record.for.mas.branch.code with both codes as text.
 */
private MASBranchMaster fetchMasBranchMaster( int masterBankCode, int masterBranchCode) throws RemoteException
{
  MASBranchMaster masBakMaster = null;
  QueryByExample queryByExample = new QueryByExample();
  MASBranchMaster masBranchMaster = (MASBranchMaster) queryByExample.makeExamplePO(masBranchMasterClass == null ?
                                               ( masBranchMasterClass= loadClassByName("dm.persist.common.MASBranchMaster")) :
                                               masBranchMasterClass);
  masBranchMaster.setMasterBank( masterBankCode);
  masBranchMaster.setMasterBranch( masterBranchCode);
  try {
     masBakMaster = (MASBranchMaster)getDataMgr().getPO(queryByExample);
  }
  catch (SQLException ex) {
    Object[] objects = {"MASBRANCHMASTER"};
         throw new DMEjbException(new ExCode("error.fetch.table", objects), ex);
  }
  if( masBakMaster == null )
  {

    Object[] objArray =  { new Integer( masterBankCode).toString(),
                         new Integer( masterBranchCode).toString()};
    throw new DMEjbException( new ExCode("no.record.for.mas.branch.code", objArray));
  }
  return masBakMaster;
}

private String getCurrencyDesc(String bank,  String currencyCode) throws RemoteException
{
      Currency currency = null;
      QueryByExample queryByExample = new QueryByExample();
      Currency cur = (Currency) queryByExample.makeExamplePO(currencyClass == null ?
                                                             (currencyClass = loadClassByName("dm.persist.common.Currency")) :
                                                             currencyClass);
      cur.setBank( bank);
      cur.setCurrencyCode(currencyCode);
      // Only the description column is requested, so the returned Currency is used for its
      // description alone.
      String[] selectedFields = {cur.getDbColumnFor("Desc")};
      queryByExample.setSelectFields(selectedFields);
      try {
        currency = (Currency) getDataMgr().getPO(queryByExample);
      }
      catch (SQLException ex) {
        Object[] objects = {"CURRENCIES"};
        throw new DMEjbException(new ExCode("error.fetch.table", objects), ex);
      }

      if( currency == null)
        throw new DMEjbException( new ExCode("currency.does.not.exist"));

      return currency.getDesc();
}

/**
 * Runs for every branch parameter. The account number and ISN are overwritten with those from the
 * general ledger record.
 */
private BranchParam fillHeadOfficeAcctDetails( BranchParam branchParam) throws RemoteException
{
  String bank = branchParam.getBank();
  String branch =  branchParam.getBranch();

  branchParam.setHeadOfficeAcctModuleDesc( AppParams.getModule( bank,
     branchParam.getHeadOfficeAcctModule()).getDesc());


  branchParam.setHeadOfficeAcctSchemeDesc(
                   AppParams.getImplementedScheme(  bank ,
                                                    branch,
                                                    branchParam.getHeadOfficeAcctModule(),
                                                    branchParam.getHeadOfficeAcctScheme()).getName());

  AccountKey accountKey = new AccountKey( bank,
                                          branch,
                                          branchParam.getHeadOfficeAcctModule(),
                                          branchParam.getHeadOfficeAcctScheme(),
                                          branchParam.getHeadOfficeAcctNo());

  GeneralLedger generalLedger = getAccountMgr().getGLAcctDetails( accountKey, true);

  branchParam.setHeadOfficeAcctNo(generalLedger.getAcctNo());
  branchParam.setHeadOfficeAcctNoDesc(generalLedger.getDesc());
  branchParam.setHeadOfficeAcctIsn( generalLedger.getAcctIsn());

  return branchParam;
}

/***********TDS Recoverable GL*****************/
private BranchParam fillTdsRecoverableGlDetails( BranchParam branchParam) throws RemoteException
{
   if( branchParam.getTdsRecoverableGlModule() != null  && !branchParam.getTdsRecoverableGlModule().equals("") &&
      branchParam.getTdsRecoverableGlScheme() != null && !branchParam.getTdsRecoverableGlScheme().equals("") &&
      branchParam.getTdsRecoverableGlAcctNo() != null && !branchParam.getTdsRecoverableGlAcctNo().equals(""))
  {

    String bank = branchParam.getBank();
    String branch =  branchParam.getBranch();

    branchParam.setTdsRecoverableGlModuleDesc( AppParams.getModule( bank,
       branchParam.getTdsRecoverableGlModule()).getDesc());


    branchParam.setTdsRecoverableGlSchemeDesc(
                     AppParams.getImplementedScheme(  bank ,
                                                      branch,
                                                      branchParam.getTdsRecoverableGlModule(),
                                                      branchParam.getTdsRecoverableGlScheme()).getName());

    AccountKey accountKey = new AccountKey( bank,
                                            branch,
                                            branchParam.getTdsRecoverableGlModule(),
                                            branchParam.getTdsRecoverableGlScheme(),
                                            branchParam.getTdsRecoverableGlAcctNo());

    GeneralLedger generalLedger = getAccountMgr().getGLAcctDetails( accountKey, true);

    branchParam.setTdsRecoverableGlAcctNo( generalLedger.getAcctNo());
    branchParam.setTdsRecoverableGlAcctNoDesc( generalLedger.getDesc());

    branchParam.setTdsRecoverableGlIsn( generalLedger.getAcctIsn());
  }


  return branchParam;
}


private BranchParam fillTdsPayableGlDetails( BranchParam branchParam) throws RemoteException
{
  String bank = branchParam.getBank();
  String branch =  branchParam.getBranch();

  branchParam.setTdsPayableGlModuleDesc( AppParams.getModule( bank,
     branchParam.getTdsPayableGlModule()).getDesc());


  branchParam.setTdsPayableGlSchemeDesc(
                   AppParams.getImplementedScheme(  bank ,
                                                    branch,
                                                    branchParam.getTdsPayableGlModule(),
                                                    branchParam.getTdsPayableGlScheme()).getName());

  AccountKey accountKey = new AccountKey( bank,
                                          branch,
                                          branchParam.getTdsPayableGlModule(),
                                          branchParam.getTdsPayableGlScheme(),
                                          branchParam.getTdsPayableGlAcctNo());

  GeneralLedger generalLedger = getAccountMgr().getGLAcctDetails( accountKey, true);

  branchParam.setTdsPayableGlAcctNo( generalLedger.getAcctNo());
  branchParam.setTdsPayableGlAcctNoDesc( generalLedger.getDesc());

  branchParam.setTdsPayableGlIsn( generalLedger.getAcctIsn());


  return branchParam;
}


/****************ATM GL*******************/
private BranchParam fillAtmGlDetails( BranchParam branchParam) throws RemoteException
{
  if( branchParam.getAtmGlModule() != null  && !branchParam.getAtmGlModule().equals("") &&
     branchParam.getAtmGlScheme() != null && !branchParam.getAtmGlScheme().equals("") &&
      branchParam.getAtmGlAcctNo() != null && !branchParam.getAtmGlAcctNo().equals(""))

  {
    String bank = branchParam.getBank();
    String branch =  branchParam.getBranch();

    branchParam.setAtmGlModuleDesc( AppParams.getModule( bank,
       branchParam.getAtmGlModule()).getDesc());


    branchParam.setAtmGlSchemeDesc(
                     AppParams.getImplementedScheme(  bank ,
                                                      branch,
                                                      branchParam.getAtmGlModule(),
                                                      branchParam.getAtmGlScheme()).getName());

    AccountKey accountKey = new AccountKey( bank,
                                            branch,
                                            branchParam.getAtmGlModule(),
                                            branchParam.getAtmGlScheme(),
                                            branchParam.getAtmGlAcctNo());

    GeneralLedger generalLedger = getAccountMgr().getGLAcctDetails( accountKey, true);

    branchParam.setAtmGlAcctNo( generalLedger.getAcctNo());
    branchParam.setAtmGlAcctNoDesc( generalLedger.getDesc());

    branchParam.setAtmGlIsn( generalLedger.getAcctIsn());

  }
  return branchParam;
}


/****************Write Off*******************/
private BranchParam fillWriteOffGlDetails( BranchParam branchParam) throws RemoteException
{
  if( branchParam.getWriteOffModule() != null  && !branchParam.getWriteOffModule().equals("") &&
     branchParam.getWriteOffScheme() != null && !branchParam.getWriteOffScheme().equals("") &&
      branchParam.getWriteOffAcctNo() != null && !branchParam.getWriteOffAcctNo().equals(""))

  {
    String bank = branchParam.getBank();
    String branch =  branchParam.getBranch();

    branchParam.setWriteOffModuleDesc( AppParams.getModule( bank,
       branchParam.getWriteOffModule()).getDesc());


    branchParam.setWriteOffSchemeDesc(
                     AppParams.getImplementedScheme(  bank ,
                                                      branch,
                                                      branchParam.getWriteOffModule(),
                                                      branchParam.getWriteOffScheme()).getName());

    AccountKey accountKey = new AccountKey( bank,
                                            branch,
                                            branchParam.getWriteOffModule(),
                                            branchParam.getWriteOffScheme(),
                                            branchParam.getWriteOffAcctNo());

    GeneralLedger generalLedger = getAccountMgr().getGLAcctDetails( accountKey, true);

    branchParam.setWriteOffAcctNo( generalLedger.getAcctNo());
    branchParam.setWriteOffAcctNoDesc( generalLedger.getDesc());

    branchParam.setWriteOffAcctIsn( generalLedger.getAcctIsn());

  }
  return branchParam;
}





public void modifyBranchParam(BranchParam branchParamVO,
                               BranchParam branchParamVONew,
                               AuditTrail auditTrail) throws RemoteException
{
  // getBranchParamDetail fills and returns the same object it receives, so oldBranchParam is
  // branchParamVO with descriptions added. Any failed lookup or manager check throws before
  // anything is written.
  BranchParam oldBranchParam = getBranchParamDetail(branchParamVO);
  updateChangedFields(oldBranchParam, branchParamVONew, auditTrail, (branchParamClass == null ? (branchParamClass = loadClassByName("dm.persist.common.BranchParam")) : branchParamClass));
  // Runs only after the update returns, so the cached branch parameters pick up the new values. An
  // exception above leaves the cache untouched.
  AppParams.reloadBranchParam(oldBranchParam.getBank(), oldBranchParam.getBranch());

}


  /**
   * Writes the fields whose values differ between the two objects into a
   * persistent object of the given class and updates the record, together
   * with its column-wise audit trail. Boolean fields are stored as "Y"/"N".
   */

  private int updateChangedFields(MaintainablePO oldVOObj,
                                  MaintainablePO newVOObj,
                                  AuditTrail auditTrail,
                                  Class persistClass) throws RemoteException {
    DMPersist dmPO = newPersistInstance(persistClass);
    // Primitive fields start as null, so only fields set in the loop below carry values into the
    // update.
    dmPO.initPrimitivesAsNull();
    String fieldName ;
    String[] fieldNames = oldVOObj.getLogicalFields();
    Object oldValueObj = null ;
    Object newValueObj = null;
    String oldValue = null ;
    String newValue = null;
    boolean valueChanged = false;
    int updateCount = 0 ;
    Object value = null;
    for(int i = 0 ; i < fieldNames.length ; ++i)
    {
      fieldName  = fieldNames[i];
      // A null object or null field compares as "", and both sides are trimmed first. So "A "
      // equals "A" and null equals "", and neither counts as a change.
      newValueObj = newVOObj == null ? "" : newVOObj.getValue(fieldName);
      oldValueObj = oldVOObj == null ? "" : oldVOObj.getValue(fieldName);
      newValue = ( newValueObj == null ? "" : newValueObj.toString().trim() );
      oldValue = (oldValueObj == null ? "" : oldValueObj.toString().trim());

      if(!newValue.equals(oldValue))
      {
        value = oldValueObj;
        // Boolean fields are stored as "Y"/"N". The string "true" in any letter case maps to "Y";
        // every other value, "" included, maps to "N".
        if (oldVOObj.getDataTypeFor(fieldNames[i]) == (booleanClass == null ? (booleanClass = loadClassByName("java.lang.Boolean")) : booleanClass) ||
            oldVOObj.getDataTypeFor(fieldNames[i]) == Boolean.TYPE) {
          dmPO.forceUpdate(fieldName);
          value = oldValue.equalsIgnoreCase("true") ? "Y" : "N";
        }
        dmPO.setValue(fieldName, value);

        valueChanged = true;
      }

    }

    // With no differing field, neither the update nor the audit trail is written and 0 is
    // returned.
    if (valueChanged) {
      updateCount = updateRecord( oldVOObj, newVOObj, dmPO, auditTrail);
    }
    return updateCount;
  }

  private int updateRecord(
       MaintainablePO oldMaintPO,
       MaintainablePO newMaintPO,
        DMPersist dmPO ,
        AuditTrail auditTrail ) throws RemoteException
  {

       // Prepare a qbeStrObj for updation of records in DB
      QueryByExample qbeStrObj = new QueryByExample() ;

      // Values set on examplePO form the where criteria of the update.
      DMPersist examplePO = qbeStrObj.makeExamplePO(dmPO.getClass());
      // preare the where criteria for update operation

      String[] pKeyFlds = dmPO.getPrimaryKeyFields();
      // Without primary key fields, the row is matched on every logical field.
      if(pKeyFlds == null || pKeyFlds.length == 0)
      {
        String[] fields = newMaintPO.getLogicalFields();
        Object[] fieldvs = new Object[fields.length];
        for(int i = 0 ; i < fields.length;  ++i)
        {
          fieldvs[i] = newMaintPO.getValue(fields[i]);
          examplePO.setValue(fields[i],fieldvs[i]);
        }

      }else{
        Object fieldv;
        // Key values come from the old object, so the row is still located when the new object
        // carries different key values.
        for(int i = 0 ; i < pKeyFlds.length ; ++ i)
        {
          fieldv = oldMaintPO.getValue(pKeyFlds[i]);
          examplePO.setValue(pKeyFlds[i] , fieldv);
        }
      }
      int count = 0 ;
      try
      {
        // The audit trail is written only after the update returns. An SQLException from either
        // call is reported as error.upd.table with the table name.
        count = getDataMgr().updatePO(dmPO,qbeStrObj);
        getMainMgr().insertColumnWiseAuditTrailsForUpdate(oldMaintPO, newMaintPO,
                                                        auditTrail);

      }catch(SQLException e){
        Object[] argp = { dmPO.getTableName()};
        ExCode excode = new ExCode("error.upd.table", argp);
        throw new DMEjbException(excode,e);
      }

      return count;
    }

  /**
   * Returns a persistent object based on the given class. Looks for a public
   * no-arg constructor
   *
   * @param _class Class
   * @return DMPersist
   */
  private DMPersist newPersistInstance(Class _class) {
    DMPersist dMPersist = null;
    try {
      // Needs an accessible no-arg constructor. Both reflective failures become
      // po.instantiate.failed naming the class.
      dMPersist = (DMPersist)_class.newInstance();
    }
    catch (InstantiationException ex) {
      Object[] args = {_class.getName()};
      throw new DMEjbException(new ExCode( "po.instantiate.failed" , args), ex);
    }
    catch (IllegalAccessException ex) {
      Object[] args = {_class.getName()};
      throw new DMEjbException(new ExCode( "po.instantiate.failed" , args), ex);
    }
    return dMPersist;
  }

/*************************PREMATURE PENAL************************/

public PrematurePenal[] getPrematurePenals(String startIsn , int recsDesired , int queryFlag) throws RemoteException
{
  PrematurePenal[] prematurePenals = null ;
  // Only the class name is passed on to mmFetchRecords.
  String prematurePenalName = (prematurePenalClass == null ? (prematurePenalClass = loadClassByName("dm.persist.accounts.PrematurePenal")) : prematurePenalClass).getName();
  // A null result leaves prematurePenals null, which fillPenalModuleDescs passes through
  // unchanged.
  MaintainablePO[] maintPO = mmFetchRecords(prematurePenalName,startIsn,recsDesired,queryFlag);
  if (maintPO != null) {
    prematurePenals = new PrematurePenal[maintPO.length];
    for (int index = 0; index < maintPO.length; index++) {
      prematurePenals[index] = (PrematurePenal) maintPO[index];
    } //for
  } //if
  prematurePenals = fillPenalModuleDescs( prematurePenals);

  return prematurePenals;
}

public void createPrematurePenal(PrematurePenal creator, AuditTrail auditTrail) throws   RemoteException
{

  String bank = creator.getBank();
  String module = creator.getModule();
  // Any existing row with the same bank, branch, module, effective date, months-from and
  // amount-from rejects the record before the module type is checked.
  int rows = countMatchingPenals(creator);
  if(rows > 0) {
    ExCode exCode = new ExCode("entered.record.already.exist");
    throw new DMEjbException(exCode);
  }
  Module mod = AppParams.getModule(bank,module);
  // The module must compare to product type 3; updatePrematurePenal applies the same check.
  if (!Module.compareProductType(mod.getProductType(),3) )
  {
    ExCode exCode = new ExCode("only.td.type.module.allowed");
    throw new DMEjbException(exCode);
  }

  mmCreate(creator,auditTrail);
}

public void updatePrematurePenal(PrematurePenal oldVal,PrematurePenal newVal, AuditTrail auditTrail) throws   RemoteException
{
  // Unlike create, no duplicate check is made here.
  Module mod = AppParams.getModule(oldVal.getBank(),oldVal.getModule());

  if (!Module.compareProductType(mod.getProductType(),3) )
  {
    ExCode exCode = new ExCode("only.td.type.module.allowed");
    throw new DMEjbException(exCode);
  }
  mmUpdate(oldVal,newVal, auditTrail);
}

/**
 * Fills module descriptions in place on each element; a null array is returned as null.
 */
private PrematurePenal[] fillPenalModuleDescs(PrematurePenal[] prematurePenal) {
  if (prematurePenal != null) {
    for (int i = 0; i < prematurePenal.length; i++) {
      Module module = AppParams.getModule(prematurePenal[i].getBank(),
                                          prematurePenal[i].getModule());
      prematurePenal[i].setModuleDesc(module.getDesc());
    }
  }
  return prematurePenal;

}

private int countMatchingPenals(PrematurePenal prematurePenal) throws
    RemoteException {
  int count = 0;
  QueryByExample queryByExample = new QueryByExample();
  // prepare the prototype object that has to be matched
  PrematurePenal prematurePenal1 = (PrematurePenal) queryByExample.makeExamplePO(
      (prematurePenalClass == null ?
       (prematurePenalClass = loadClassByName(
           "dm.persist.accounts.PrematurePenal")) :
       prematurePenalClass));
  // These six fields form the duplicate key used by createPrematurePenal.
  prematurePenal1.setBank(prematurePenal.getBank());
  prematurePenal1.setBranch(prematurePenal.getBranch());
  prematurePenal1.setModule(prematurePenal.getModule());
  prematurePenal1.setEffectiveDate(prematurePenal.getEffectiveDate());
  prematurePenal1.setMonthsFrom(prematurePenal.getMonthsFrom());
  prematurePenal1.setAmountFrom(prematurePenal.getAmountFrom());
  try {
    count = getDataMgr().getCountRows(queryByExample);
  }
  catch (SQLException ex) {
      throw new DMEjbException(new ExCode("error.fetch.count.rows"), ex);
  }
  return count;
}
/***********************Instrument Type****************************/

public void createInstrumentType(InstrumentType handle,
                                 AuditTrail auditTrail) throws RemoteException {
  String bank = handle.getBank();
  // Order: the short description is checked, GL ISNs are written into handle, the currency is
  // checked only for foreign-currency instruments, and existence is checked last before the record
  // is created.
  validateRangeConstraints(handle);
  fillInstrumentGlIsns(handle);
  if (handle.isForeignCurrencyAllowed()) {
    ensureCurrencyCodeValid(handle.getCurrencyCode(), bank);

  }
  validateInstrumentTypeNotExists(bank, handle.getInstrumentCode());

  mmCreate(handle, auditTrail);
}

public int updateInstrumentType(InstrumentType instrTypeOld,
                                InstrumentType instrTypeNew,
                                AuditTrail auditTrail) throws
    RemoteException {
  String bank = instrTypeOld.getBank();
  validateRangeConstraints(instrTypeOld);
  fillInstrumentGlIsns(instrTypeOld);
  if (instrTypeOld.isForeignCurrencyAllowed()) {
    ensureCurrencyCodeValid(instrTypeOld.getCurrencyCode(), bank);

  }
   // Returns the count from mmUpdate; no existence check is made on update.
   return mmUpdate(instrTypeOld, instrTypeNew, auditTrail);


}

/**
 * Requires a RangeConstraints row for this table, its ShortDesc column and the given short
 * description. With no match it throws no.recs.in.table.
 */
private void validateRangeConstraints(InstrumentType instrumentType) throws
    RemoteException {
  int numRows = 0;
  QueryByExample queryByExample = new QueryByExample();
  RangeConstraints rangeConstraints = (RangeConstraints) queryByExample.makeExamplePO( (rangeConstraintsClass == null ? (rangeConstraintsClass = loadClassByName("dm.persist.common.RangeConstraints")) : rangeConstraintsClass));
  rangeConstraints.setRConsTableName(instrumentType.getTableName());
  rangeConstraints.setColumnName(instrumentType.getDbColumnFor("ShortDesc"));
  rangeConstraints.setShortDesc(instrumentType.getShortDesc());
  numRows = countRows(queryByExample);
  if (numRows <= 0) {
    Object[] objects = {"RANGECONSTRAINTS"};
    throw new DMEjbException(new ExCode("no.recs.in.table", objects));

  }
}

/**
 * The instrument, credit and debit heads are always resolved, and the contra asset and liability
 * heads only for pass contracts. Each head's bank and branch are set to the instrument's own, and
 * acct is reused for each lookup.
 */
private void fillInstrumentGlIsns(InstrumentType instrumentType) throws
    RemoteException {
  long acct = 0;
  String bank = instrumentType.getBank();
  String branch = instrumentType.getbranch();
  // Instrument GL Isn.s
  acct = resolveAccountIsn(bank, branch, instrumentType.getInstrumentModule(),
                           instrumentType.getInstrumentScheme(),
                           instrumentType.getInstrumentAcctNo());
  instrumentType.setInstrumentBank(bank);
  instrumentType.setInstrumentBranch(branch);
  instrumentType.setInstrumentGlIsn(acct);
  // Credit GL Isn.
  acct = resolveAccountIsn(bank, branch, instrumentType.getCreditGlModule(),
                           instrumentType.getCreditGlScheme(),
                           instrumentType.getCreditGlAcctNo());
  instrumentType.setCreditGlBank(bank);
  instrumentType.setCreditGlBranch(branch);
  instrumentType.setCreditGlIsn(acct);
  // Debit GL Isn.
  acct = resolveAccountIsn(bank, branch, instrumentType.getDebitGlModule(),
                           instrumentType.getDebitGlScheme(),
                           instrumentType.getDebitGlAcctNo());
  instrumentType.setDebitGlBank(bank);
  instrumentType.setDebitGlBranch(branch);
  instrumentType.setDebitGl(acct);

  // Exadv GL Isn
  if (instrumentType.getExadvGlModule() != null &&
      instrumentType.getExadvGlScheme() != null &&
      instrumentType.getExadvGlAcct() != null) {
    // Reached only when the exadv module, scheme and account are all non-null; empty strings still
    // pass that test.
    acct = resolveAccountIsn(bank, branch,
                             instrumentType.getExadvGlModule(),
                             instrumentType.getExadvGlScheme(),
                             instrumentType.getExadvGlAcct());
    instrumentType.setExadvGlBank(bank);
    instrumentType.setExadvGlBranch(branch);
    instrumentType.setExadvGlIsn(acct);
  }

  // Pass Contract
  if (instrumentType.isPassContract()) {
    //Contra Asset GL Head Isn.
    acct = resolveAccountIsn(bank, branch,
                             instrumentType.getContraAssetModule(),
                             instrumentType.getContraAssetScheme(),
                             instrumentType.getContraAssetAcctNo());
    instrumentType.setContraAssetBank(bank);
    instrumentType.setContraAssetBranch(branch);
    instrumentType.setContraGlAssetHeadIsn(acct);
    // Contra Liability GL Head Isn.
    acct = resolveAccountIsn(bank, branch,
                             instrumentType.getContraLiabilityModule(),
                             instrumentType.getContraLiabilityScheme(),
                             instrumentType.getContraLiabilityAcctNo());
    instrumentType.setContraLiabilityBank(bank);
    instrumentType.setContraLiabilityBranch(branch);
    instrumentType.setContraGlLiabilityHead(acct);
  }



}

}
