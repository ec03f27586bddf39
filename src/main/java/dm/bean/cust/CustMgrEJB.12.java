package dm.bean.cust;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.DataCtlrHome;
import dm.persist.accounts.AccountKey;
import dm.persist.common.NetCustomerMaster;
import dm.persist.common.SPInfo;
import dm.persist.cust.Address;
import dm.persist.cust.BeneficiaryAccounts;
import dm.persist.cust.Contact;
import dm.persist.cust.LockerAttendenceReg;
import dm.persist.cust.LockerHire;
import dm.persist.cust.LockerHireInfo;
import dm.persist.cust.LockerJointOperator;
import dm.persist.cust.LockerKeyRegister;
import dm.persist.cust.LockerRentTransaction;
import dm.persist.cust.LockerType;
import dm.persist.cust.Signature;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;
import javax.sql.RowSet;

public class CustMgrEJB extends DMBean  {

  public DataCtlrHome dataCtlrHome=null;

  // Persistent-object classes, resolved lazily on first use.
  public static Class signatureClass ;
  public static Class lockerNumberClass ;
  public static Class misSubCodeClass ;
  public static Class customerClass ;
  public static Class customerTdsClass ;
  public static Class misCodeClass ;
  public static Class assetCodeClass;
  public static Class lockerHireClass;
  public static Class lockerTypeClass ;
  public static Class lockerJointOperatorClass ;
  public static Class contactClass;
  public static Class lockerAttendenceRegClass;
  public static Class lockerRentTransactionClass;
  public static Class netCustomerMasterClass;
  public static Class beneficiaryAccountsClass;

 public LockerHireInfo getLockerHireDetailsforAuth(LockerHire lockerHire) throws RemoteException {
    LockerHireInfo lockerHireInfo = new LockerHireInfo();
          LockerType lockerType = this.findLockerType(lockerHire);
        lockerHireInfo.setLockerType(lockerType);
        LockerHire dbLockerHire = this.fetchLockerHireForAuth(lockerHire);
        lockerHireInfo.setLockerHire(dbLockerHire);
          checkCustIdMatch(dbLockerHire.getCustId(), lockerHire.getCustId());
          getMainMgr().isCreatorAuthoriserSame(lockerHire.getBank(),lockerHire.getBranch(), lockerHire.getOperatorId(),dbLockerHire.getOperatorId());
          if (this.getCustomer(lockerHire.getBank(), lockerHire.getCustId()) == null) {
             ExCode exCode = new ExCode("no.rec.for.auth");
             throw new DMEjbException(exCode);
           }
           dbLockerHire = this.fillDebitDescriptions(dbLockerHire);
           dbLockerHire = this.fillTdDescriptions(dbLockerHire);
           lockerHireInfo.setLockerHire(dbLockerHire);
           if (dbLockerHire.isJointOperators()) {
               lockerHireInfo = this.addJointOperatorInfo(lockerHireInfo,lockerHire);
           }
           if (dbLockerHire.hasNominee()) {
               lockerHireInfo.setLockerNominee(this.fetchNominees(lockerHire.getBank(), lockerHire.getBranch(), lockerHire.getLockerType(), lockerHire.getLockerNo(), lockerHire.getDateOfHire()));
           }
          lockerHireInfo.setPowerOfAttorney(this.fetchPowerOfAttorney(lockerHire.getBank(), lockerHire.getBranch(), lockerHire.getLockerType(), lockerHire.getLockerNo()));
    return lockerHireInfo;
 }


   private void checkCustIdMatch(String dbCustId, String inputCustId) {
    if(!(dbCustId.equalsIgnoreCase(inputCustId)))
    {
       ExCode exCode = new ExCode("entered.custid.doesnot.match.with.locker.custid");
       throw new DMEjbException(exCode);
    }
  }



   private LockerHire fillDebitDescriptions(LockerHire lockerHire) throws RemoteException {
    if ((lockerHire.getDebitModule() !=null && !lockerHire.getDebitModule().equals("")) &&
         (lockerHire.getDebitScheme()!=null && !lockerHire.getDebitScheme().equals("")) &&
         (lockerHire.getDebitAcctNo()!=null && !lockerHire.getDebitAcctNo().equals("")) )
{
        lockerHire.setDebitModuleDesc(AppParams.getModule(lockerHire.getBank(),lockerHire.getDebitModule()).getDesc());
        lockerHire.setDebitSchemeDesc(AppParams.getImplementedScheme(lockerHire.getBank(),lockerHire.getBranch(),lockerHire.getDebitModule(),lockerHire.getDebitScheme()).getName());

        AccountKey accountKey = new AccountKey(lockerHire.getBank(), lockerHire.getBranch(), lockerHire.getDebitModule(), lockerHire.getDebitScheme(), lockerHire.getDebitAcctNo());
        String name ="";
          name = getWebLogger().getAccountName(accountKey, false, false);
          lockerHire.setDebitAcctNoDesc(name);
     }
     return lockerHire;
 }



   private LockerHire fillTdDescriptions(LockerHire lockerHire) throws RemoteException{
         if ((lockerHire.getTdModule()!=null && !lockerHire.getTdModule().equals("")) && (lockerHire.getTdScheme()!=null && !lockerHire.getTdScheme().equals("")) && (lockerHire.getTdAcctNo()!=null && !lockerHire.getTdAcctNo().equals("")))
    {
       lockerHire.setTdModuleDesc(AppParams.getModule(lockerHire.getBank(), lockerHire.getTdModule()).getDesc());
       lockerHire.setTdSchemeDesc(AppParams.getImplementedScheme(lockerHire.getBank() , lockerHire.getBranch(),lockerHire.getTdModule() , lockerHire.getTdScheme()).getName());
       AccountKey accountKey = new AccountKey(lockerHire.getBank(), lockerHire.getBranch(), lockerHire.getTdModule(), lockerHire.getTdScheme(), lockerHire.getTdAcctNo());
     String name="";
        name =  getWebLogger().getAccountName(accountKey, false, false);
       lockerHire.setTdAcctNoDesc(name);
    }
    return lockerHire;


  }

 

private LockerType findLockerType(LockerHire hire) throws RemoteException {
        LockerType lockerType = this.fetchLockerTypeSize(hire);
        if (lockerType == null) {
            ExCode exCode = new ExCode("locker.type.is.not.available");
            throw new DMEjbException(exCode);
        }
        return lockerType;
    }
   
   private LockerType fetchLockerTypeSize(LockerHire hire) throws RemoteException {
        LockerType lockerType = new LockerType();
        QueryByExample queryByExample = new QueryByExample();
        lockerType = (LockerType) queryByExample.makeExamplePO(lockerTypeClass == null? (lockerTypeClass = classForName("dm.persist.cust.LockerType")):lockerTypeClass);
        lockerType.setBank(hire.getBank());
        lockerType.setBranch(hire.getBranch());
        lockerType.setLockerType(hire.getLockerType());
        queryByExample.setSelectFields(new String[]{lockerType.getDbColumnFor("SizeWidth"), lockerType.getDbColumnFor("SizeDepth"), lockerType.getDbColumnFor("SizeHeight"), lockerType.getDbColumnFor("UnitOfMeasure")});
        try {
            lockerType = (LockerType) this.getDataMgr().getPO(queryByExample);
            return lockerType;
        }
        catch (SQLException ex) {
            Object args[]  = { "LOCKERTYPEMASTER"};
            ExCode exCode = new ExCode("error.fetch.table", args);
            throw new DMEjbException(exCode, ex);
        }

    }

   
   private LockerHire fetchLockerHireForAuth(LockerHire lockerHire) throws RemoteException {
          LockerHire tempLockerHire = this.fetchLockerHire(lockerHire, true);//True to include dateOfHire in criteria.
          if (tempLockerHire == null) {
          ExCode exCode = new ExCode("locker.is.already.auth.reject");
          throw new DMEjbException(exCode);
         }
         return tempLockerHire;
   }

    private LockerHire fetchLockerHire(LockerHire lockerHire, boolean includeDateOfHireInCriteria) throws RemoteException {
        LockerHire tempLockerHire = new LockerHire();
        QueryByExample queryByExample = new QueryByExample();
        tempLockerHire = (LockerHire) queryByExample.makeExamplePO(lockerHireClass == null? (lockerHireClass = classForName("dm.persist.cust.LockerHire")):lockerHireClass);
        tempLockerHire.setBank(lockerHire.getBank());
        tempLockerHire.setBranch(lockerHire.getBranch());
        tempLockerHire.setLockerType(lockerHire.getLockerType());
        tempLockerHire.setLockerNo(lockerHire.getLockerNo());
        if (includeDateOfHireInCriteria) {
            tempLockerHire.setDateOfHire(lockerHire.getDateOfHire());
        }
        if ((lockerHire.getCustId() != null) && (!lockerHire.getCustId().equals(""))) {
            tempLockerHire.setCustId(lockerHire.getCustId());
        }
        tempLockerHire.setLockerStatus(lockerHire.getLockerStatus());
        queryByExample.addRestriction("LockerStatus", 0);
        try {
            tempLockerHire = (LockerHire) this.getDataMgr().getPO(queryByExample);
        }
        catch (SQLException ex) {
            Object args[]  = { "LCKHIREREGISTER"};
            ExCode exCode = new ExCode("error.fetch.table", args);
            throw new DMEjbException(exCode, ex);
        }
        return tempLockerHire;
    }

private LockerHireInfo addJointOperatorInfo(LockerHireInfo lockerHireInfo, LockerHire lockerHire) throws RemoteException {
        LockerJointOperator[] jntOps = this.fetchJointOperators(lockerHire.getBank(), lockerHire.getBranch(), lockerHire.getLockerType(), lockerHire.getLockerNo(), lockerHire.getCustId());
        if (jntOps != null) {
            lockerHireInfo.setLockerJointOperator(jntOps);
            lockerHireInfo.setAddress(this.fetchJointOperatorAddresses(jntOps));
        }
        return lockerHireInfo;
    }

    private LockerJointOperator[] fetchJointOperators(String bank, String branch, String lockerType, int lockerNo, String custid) throws RemoteException {
        LockerJointOperator[] jntOperator = null;
        LockerJointOperator operator = null;
        QueryByExample queryByExample = new QueryByExample();
        operator = (LockerJointOperator) queryByExample.makeExamplePO(lockerJointOperatorClass == null?(lockerJointOperatorClass = classForName("dm.persist.cust.LockerJointOperator")):lockerJointOperatorClass);
        operator.setBank(bank);
        operator.setBranch(branch);
        operator.setLockerType(lockerType);
        operator.setLockerNo(lockerNo);
        operator.setLockerCustId(custid);

        queryByExample.addRestriction("AuthoriserId", 10);
        try {
            jntOperator = (LockerJointOperator[]) this.getDataMgr().getPOList(queryByExample);
        }
        catch (SQLException ex) {
                Object args[]  = { "LCKJOINTOPERATOR"};
                ExCode exCode = new ExCode("error.fetch.table", args);
                throw new DMEjbException(exCode, ex);
        }
        return jntOperator;
    }

      private Address[][] fetchJointOperatorAddresses(LockerJointOperator[] jntOperators) throws RemoteException {
        Address addresses[][] = null;
        List addressesList = new ArrayList();
        Address[] address = null;
        for (int i = 0; i < jntOperators.length; i++) {
            address = this.fetchHolderAddresses(jntOperators[i].getHolderCustId());
            if (address != null) {
                addressesList.add(address);
            }
        }
        addresses = new Address[addressesList.size()][];
        for (int i = 0; i < addressesList.size(); i++) {
            addresses[i] = (Address[]) addressesList.get(i);
        }
        return addresses;
    }

      private Address[] fetchHolderAddresses(String customerId) throws RemoteException {
        Address holderAddresses[] = null;
        Object[] parms = {customerId};
        RowSet rs = null;
        String query = "SELECT DISTINCT A.ADDRESS1 ADDRESS1, A.ADDRESS2 ADDRESS2, A.ADDRESS3 ADDRESS3, T.DESCRIPTION DESCR" + " FROM ADDRESSES A, LCKJOINTOPERATOR L, ADDRESSTYPES T" + " WHERE A.ISN = L.HOLDERISN AND A.CUSTOMERID = ? AND A.ADDRESSTYPE = T.ADDRESSTYPE";

        try {
            rs = this.getDataMgr().getRowSet(query, parms);
            if ((rs != null) && (rs.first())) {
                holderAddresses = this.toAddresses(rs);
            }
            return holderAddresses;
        }
        catch (SQLException ex) {
            Object args[]  = { "ADDRESSES"};
            ExCode exCode = new ExCode("error.fetch.table", args);
            throw new DMEjbException(exCode, ex);
        }
    }


    private Address[] toAddresses(RowSet rs) throws SQLException {
        Address[] addresses;
        rs.last();
        int i = 0;
        addresses = new Address[rs.getRow()];
        rs.beforeFirst();
        while (rs.next()) {
            addresses[i] = new Address(rs);
            addresses[i].setAddrTypeDesc(rs.getString("DESCR"));
            i++;
        }
        return addresses;
    }

     public void authOrRejectLockerHire(LockerHire hire, String authstatus, String authRemark) throws RemoteException {
        String bank=hire.getBank();
        String branch=hire.getBranch();

        String lockerType = hire.getLockerType();
        int lockerNo = hire.getLockerNo();
        String keyNo=hire.getKeyNo();
        Date systemDate = AppParams.getBranchParam(bank,branch).getCurrentDay();
        int[]ip={java.sql.Types.INTEGER,java.sql.Types.VARCHAR};

        SPInfo spinfo = null;
        Object[]inp={bank,branch,systemDate,authstatus,authRemark,lockerType,new Integer(lockerNo),keyNo};
        try{
         spinfo =     this.getDataMgr().callProcedure("{call DMSP_AUTHLOCKERHIRE( ?,?,?,?,?,?,?,?,?,?)}", inp, ip);
       }catch (SQLException ex) {
         Object[] pobjects = { "DMSP_AUTHLOCKERHIRE" };
         ExCode s = new ExCode("proc.call.exception", pobjects);
         throw new DMEjbException(s, ex);
       }
        if (authstatus.equalsIgnoreCase("R") && (hire.getModeOfOperationForPOA()!=null) && hire.getModeOfOperationForPOA().equalsIgnoreCase("Y"))
        {
                       auditPowerOfAttorneyForHire(hire);
                       deletePowerOfAttorney(hire);
        }


        if (Integer.parseInt(spinfo.getReturnCode()) == -1) {
            Object [] pParams ={spinfo.getDisplayMessage()};
            ExCode excode = new ExCode("proc.failed.with.reason", pParams);
            throw new DMEjbException(excode);
        }


        }


   
    /**
     * Fetches the active row in LCKHIREREGISTER for the locker to be surrendered and
     * checks that the last attendance has a leaving entry, that the rent is paid
     * till the surrender date and that no rent entry is pending for authorisation.
     */
  public LockerHire fetchLckHireRegForLockerSurrender(LockerHire lockerHire) throws RemoteException {
        Date surrenderDate = lockerHire.getDateOfHire();//Holding the surrender date
        boolean hasRentApplicable = this.hasRentApplicable(lockerHire);
        LockerHire dbLckHire = this.fetchActiveLockerHire(lockerHire);  //active hire for bank, branch, locker type and locker number

        if (dbLckHire == null) {
            ExCode exCode = new ExCode("locker.info.not.available.check.entered.detail");
            throw new DMEjbException(exCode);
        }
        LockerAttendenceReg lckAttedaneReg = this.fetchLastAttendance(dbLckHire, surrenderDate);
        this.checkLeavingTimeEntered(lckAttedaneReg);
        this.checkRentPaidTill(dbLckHire, hasRentApplicable, surrenderDate);



        LockerRentTransaction[] pendingEntries = this.fetchPendingRentTransactions(dbLckHire.getBank(), dbLckHire.getBranch());
        this.checkNoPendingRentEntry(pendingEntries, dbLckHire.getLockerType(), dbLckHire.getLockerNo());
        return dbLckHire;
  }

    private boolean hasRentApplicable(LockerHire lockerHire) throws RemoteException {
        QueryByExample queryByExample = new QueryByExample();
        LockerType lockerType = (LockerType) queryByExample.makeExamplePO(lockerTypeClass == null? (lockerTypeClass = classForName("dm.persist.cust.LockerType")):lockerTypeClass);
        lockerType.setBank(lockerHire.getBank());
        lockerType.setBranch(lockerHire.getBranch());
        lockerType.setLockerType(lockerHire.getLockerType());

        queryByExample.setSelectFields(new String[]{lockerType.getDbColumnFor("hasRentApplicable")});

        try {
            lockerType = (LockerType) getDataMgr().getPO(queryByExample);
        }
        catch (SQLException ex) {
            Object args[] = {"LOCKERTYPEMASTER"}  ;
            ExCode excode = new ExCode("error.fetch.table",args);
            throw new DMEjbException(excode, ex);
        }
        if (lockerType != null) {
            return lockerType.hasRentApplicable();
        }
        return false;
    }

    private LockerAttendenceReg fetchLastAttendance(LockerHire lockerHire, Date arrivalDate) throws RemoteException {
        QueryByExample queryByExample = new QueryByExample();
        LockerAttendenceReg lockerAttReg = (LockerAttendenceReg) queryByExample.makeExamplePO(lockerAttendenceRegClass == null? (lockerAttendenceRegClass = classForName("dm.persist.cust.LockerAttendenceReg")):lockerAttendenceRegClass);
        lockerAttReg.setBank(lockerHire.getBank());
        lockerAttReg.setBranch(lockerHire.getBranch());
        lockerAttReg.setLockerType(lockerHire.getLockerType());
        lockerAttReg.setLockerNo(lockerHire.getLockerNo());
        lockerAttReg.setArrivalDate(arrivalDate);
        queryByExample.setOrderByFields(new String[]{lockerAttReg.getDbColumnFor("LeavingTime")+" DESC"});  //last attendance out must be seen.

        try {
            lockerAttReg = (LockerAttendenceReg) getDataMgr().getPO(queryByExample);
        }
        catch (SQLException ex) {
            Object[] objects = {"LCKATNDNCRGSTR"};
            ExCode excode = new ExCode("error.fetch.table",objects);
            throw new DMEjbException(excode, ex);
        }
        return lockerAttReg;
    }

    private void checkLeavingTimeEntered(LockerAttendenceReg lckAttedns) {
    if (lckAttedns != null){
        if ( (lckAttedns.getArrivalDate() != null)&&(lckAttedns.getOfficerIdLeaving().trim().equalsIgnoreCase("")) ) {
            Object[] objects = {lckAttedns.getLockerType(), String.valueOf(lckAttedns.getLockerNo())};
            ExCode excode = new ExCode("leaving.time.not.entered.for.lockertype.and.lockerno",objects);
            throw new DMEjbException(excode);
         }
    }
  }

    private void checkRentPaidTill(LockerHire hire, boolean hasRentApplicable,Date surredredDate) {
      if( hasRentApplicable && (hire.getRentPaidTill() == null || hire.getRentPaidTill().compareTo(surredredDate) < 0)) {
          ExCode excode = new ExCode("locker.rent.paid.till.date.is.less.than.current.date.please.pay.full.rent");
          throw new DMEjbException(excode);
      }
    }

    /**
     * Returns the active row in LCKHIREREGISTER for the bank, branch, locker type and
     * locker number of the given hire, or null if there is none.
     */
    private LockerHire fetchActiveLockerHire(LockerHire hire) throws RemoteException {
        QueryByExample queryByExample = new QueryByExample();
        LockerHire dbHires = (LockerHire) queryByExample.makeExamplePO(lockerHireClass == null ? (lockerHireClass = classForName("dm.persist.cust.LockerHire")):lockerHireClass);
        dbHires.setBank(hire.getBank());
        dbHires.setBranch(hire.getBranch());
        dbHires.setLockerType(hire.getLockerType());
        dbHires.setLockerNo(hire.getLockerNo());
        dbHires.setLockerStatus("A");

        try {
            dbHires = (LockerHire) getDataMgr().getPO(queryByExample);
        }
        catch (SQLException ex) {
           Object args[] = {"LCKHIREREGISTER"};
           ExCode excode = new ExCode("error.fetch.table",args);
           throw new DMEjbException(excode, ex);
        }
        return dbHires;
    }

    private LockerRentTransaction[] fetchPendingRentTransactions(String bank, String branch) throws RemoteException {
      LockerRentTransaction[] dbLockerRentTxns = null;  //intialized to null.
      QueryByExample queryByExample = new QueryByExample();
      LockerRentTransaction dbLckRentTxn = (LockerRentTransaction) queryByExample.makeExamplePO(lockerRentTransactionClass == null ? (lockerRentTransactionClass = classForName("dm.persist.cust.LockerRentTransaction")):lockerRentTransactionClass);
      dbLckRentTxn.setBank(bank);
      dbLckRentTxn.setBranch(branch);
      dbLckRentTxn.setTransactionStatus("E");

      try {
          dbLockerRentTxns = (LockerRentTransaction[]) getDataMgr().getPOList(queryByExample);
      }
      catch (SQLException ex) {
        Object [] objects = {"LOCKERRENTTXN"} ;
        ExCode excode = new ExCode("error.fetch.table",objects);
        throw new DMEjbException(excode, ex);
      }
      return dbLockerRentTxns;
    }



    private void checkNoPendingRentEntry(LockerRentTransaction[] pendingRentTxn, String lockerType, int lockerNo) {
      if (pendingRentTxn != null) {
          for (int i=0; i < pendingRentTxn.length; i++) {
              if (pendingRentTxn[i].getLockerType().equalsIgnoreCase(lockerType) && pendingRentTxn[i].getLockerNo() == lockerNo ){
                  ExCode excode = new ExCode("locker.rent.received.entry.is.pending.for.auth.cannot.be.surrender");
                  throw new DMEjbException(excode);
              }
          }
      }
    }



    public void performLockerSurrender(LockerHire hire) throws RemoteException {

        LockerKeyRegister keyRegister = new LockerKeyRegister();          //A dummy key register.
        keyRegister.setBank(hire.getBank());
        keyRegister.setBranch(hire.getBranch());
        this.markHireSurrendered(hire );  //Criteria bank+branch+lockerType+lockerNo
        this.updateLockerNumber(keyRegister, hire.getLockerType(), hire.getLockerNo(), null, null);
        this.updateLockerKeyRegister(keyRegister, hire.getLockerType(), hire.getLockerNo(),null, null );
        AccountKey acctKey = new AccountKey();
        acctKey.setBank(hire.getBank());
        acctKey.setBranch(hire.getBranch());
        acctKey.setAcctISN(hire.getCustIsn());
        try {
                deleteSignatures(acctKey, hire.getLockerType(), hire.getLockerNo());
        }
        catch(SQLException e){
                Object[] strings = {"SIGNATUREMASTER"};
                ExCode excode = new ExCode("error.fetch.table",strings);
                throw new DMEjbException(excode , e);
        }
    }

    private void deleteSignatures(AccountKey acctKey, String lockerType, int lockerNo) throws RemoteException, SQLException {
         Signature editSignatures[] = this.fetchSignatures(acctKey.getBank(),acctKey.getBranch(),acctKey.getAcctISN(),lockerType,lockerNo);
         // keep a copy of each photo and signature in the history before deleting
         if (editSignatures != null){
             for(int i = 0; i < editSignatures.length; i++){
             getDataMgr().uploadPhotoAndSignatureInHist(editSignatures[i],  editSignatures[i].getSignature().getBytes(),  editSignatures[i].getPhoto().getBytes() );
             }
         }
         if (editSignatures != null){
          for (int i=0; i < editSignatures.length; i++){
          this.deleteSignature(acctKey, editSignatures[i].getSignatureSerialNo());
          }
          }
         }

        private Signature[] fetchSignatures(String bank, String branch, long accountISN, String lockerType, int lockerNo) {
      Signature[] signatures = null;
      QueryByExample queryByExample = new QueryByExample();
      Signature signature1 = (Signature) queryByExample.makeExamplePO(signatureClass == null? (signatureClass = classForName("dm.persist.cust.Signature")):signatureClass);
      signature1.setBank(bank);
      signature1.setBranch(branch);
      signature1.setLockerType(lockerType);
      signature1.setLockerNo(lockerNo);
      signature1.setAcctIsn(accountISN);
      try {
          signatures = (Signature[]) this.getDataMgr().getPOList(queryByExample);
      }
      catch (Exception ex) {
          ExCode exCode = new ExCode("error.fetch.count.rows");
          throw new DMEjbException(exCode);
      }
      return signatures;
  }


       private void markHireSurrendered(LockerHire hire) throws RemoteException{
        QueryByExample queryByExample = new QueryByExample();
        LockerHire dbLockerHire = (LockerHire) queryByExample.makeExamplePO(lockerHireClass == null? (lockerHireClass = classForName("dm.persist.cust.LockerHire")):lockerHireClass);
        dbLockerHire.setBank(hire.getBank());
        dbLockerHire.setBranch(hire.getBranch());
        dbLockerHire.setLockerType(hire.getLockerType());
        dbLockerHire.setLockerNo(hire.getLockerNo());
        LockerHire updateHire = new LockerHire();                       //This instance is used for updating current hire.
        updateHire.initPrimitivesAsNull();
        updateHire.setDateOfSurrender(hire.getDateOfHire());
        updateHire.setLockerStatus("S");
        updateHire.setSurrenderOfficerId(hire.getOperatorId());
        updateHire.setTimeOfSurrender(DateUtil.getTimestamp(hire.getDateOfHire()));

        try {
            getDataMgr().updatePO(updateHire ,queryByExample);
        }
        catch (SQLException ex) {
            Object[] args={"LCKHIREREGISTER"};
            ExCode excode = new ExCode("error.upd.table", args);
            throw new DMEjbException(excode, ex);
        }
    }
  
   public Contact fetchContact(String custId, String contactNo, String contactCode) throws RemoteException{
        Contact contact;
        QueryByExample queryByExample = new QueryByExample();
        contact = (Contact) queryByExample.makeExamplePO(contactClass == null? (contactClass = classForName("dm.persist.cust.Contact")):contactClass);
        contact.setContactCode(contactCode);
        contact.setContactNo(contactNo);
        contact.setCustId(custId);
        try {
             contact = (Contact) getDataMgr().getPO(queryByExample);
        }
        catch (SQLException ex) {
            Object[] args = {"CONTACTS"} ;
            ExCode excode = new ExCode("error.fetch.table", args );
            throw new DMEjbException(excode, ex);
        }
        return contact;
    }

  
   public boolean validateIpin(String custId, String ipin) throws RemoteException{
        NetCustomerMaster netCustomerMaster = null;
        QueryByExample queryByExample = new QueryByExample();
        netCustomerMaster = (NetCustomerMaster) queryByExample.makeExamplePO(netCustomerMasterClass == null? (netCustomerMasterClass = classForName("dm.persist.common.NetCustomerMaster")):netCustomerMasterClass);
        netCustomerMaster.setCustId(custId);
        netCustomerMaster.setIpin(ipin);
        try {
            netCustomerMaster = (NetCustomerMaster) getDataMgr().getPO(queryByExample);
        }
        catch (SQLException ex) {
                Object[] args={"NETCUSTOMERMASTER"};
                ExCode excode = new ExCode("error.fetch.table", args);
                throw new DMEjbException(excode, ex);
        }
        if (netCustomerMaster == null) {
            return false;
        }
        return true;
    }  

    public LockerHire[] getLockerHires(LockerHire lckHire ) throws RemoteException {
        LockerHire lockerHires[] = null;

        QueryByExample query = new QueryByExample();
        LockerHire lockerHire = null;
        lockerHire = (LockerHire) query.makeExamplePO(lockerHireClass == null? (lockerHireClass = classForName("dm.persist.cust.LockerHire")):lockerHireClass);
        lockerHire.setBank(lckHire.getBank());
        lockerHire.setBranch(lckHire.getBranch());
        lockerHire.setTdModule(lckHire.getTdModule());
        lockerHire.setTdScheme(lckHire.getTdScheme());
        lockerHire.setTdAcctNo(lckHire.getTdAcctNo());
        try {
                lockerHires = (LockerHire[]) getDataMgr().getPOList(query);
        }
        catch (Exception ex) {
                ExCode exCode = new ExCode("error.fetch.count.rows");
                throw new DMEjbException(exCode);
        }
        return lockerHires;
 }


  /**
     * Fetches the beneficiary accounts of the customer.
     * @param bank
     * @param custId
     * @return the beneficiary accounts of the customer
     * @throws java.rmi.RemoteException
     */
    
   public BeneficiaryAccounts[] fetchCustomerBenificiaryAccount(String bank,String custId) throws RemoteException{
        BeneficiaryAccounts[] beneficiaryAccounts = null;

         QueryByExample query = new QueryByExample();
     BeneficiaryAccounts beneficiaryAccount = null;
     beneficiaryAccount = (BeneficiaryAccounts) query.makeExamplePO(beneficiaryAccountsClass == null? (beneficiaryAccountsClass = classForName("dm.persist.cust.BeneficiaryAccounts")):beneficiaryAccountsClass);
     beneficiaryAccount.setBank(bank);
     beneficiaryAccount.setCustId(custId);
        try {
                beneficiaryAccounts = (BeneficiaryAccounts[]) getDataMgr().getPOList(query);
        }
        catch (Exception ex) {
                ExCode exCode = new ExCode("error.fetch.count.rows");
                throw new DMEjbException(exCode);
        }
        return beneficiaryAccounts;
 }

}
