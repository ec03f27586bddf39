package dm.bean.cust;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.ejb.common.DataCtlrHome;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.AccountStatusHistory;
import dm.persist.accounts.AcctMisCode;
import dm.persist.common.FixedCodeLookup;
import dm.persist.cust.Customer;
import dm.persist.cust.CustomerMisCode;
import dm.persist.cust.MisCode;
import dm.persist.cust.MisRelation;
import dm.persist.cust.MisSubCode;
import dm.persist.cust.MisSubInfo;
import dm.persist.cust.ModuleMisCode;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import javax.sql.RowSet;

public class CustMgrEJB extends DMBean {

    public DataCtlrHome dataCtlrHome = null;


    /**
     * Each Class field is filled by classForName on first use and reused afterwards; null only
     * means it has not been resolved yet.
     */
    public static Class cachedClass;
    public static Class misSubCodeClass;
    public static Class customerClass;
    public static Class otherCachedClass;
    public static Class misCodeClass;
    public static Class extraCachedClass;
    public static Class fixedCodeLookupClass;
    public static Class moduleMisCodeClass;
    public static Class acctMisCodeClass;
    public static Class customerMisCodeClass;


    // searchType 1: all live accounts of the scheme, 2: from the given account number onwards,
    // 3: between the given account numbers; other values return null.
    private RowSet fetchAccountsWithMisSubCode(AccountKey acctKey, String toAcctNo, String misMainCode, int searchType) throws SQLException, RemoteException{
        // The LEFT JOIN keeps live accounts (status L) that have no row for this main code; their
        // SUBCODE and DESCRIPTION come back null. Descriptions are cut to 20 characters. Bank and
        // branch are bound twice, once per sub-select, and each bind array must follow the
        // placeholder order.
        RowSet rs = null;
        switch(searchType){
            case 1:
            {
                Object[] bindObj = new Object[] {acctKey.getBank(),acctKey.getBranch(),acctKey.getModule(),acctKey.getScheme(),acctKey.getBank(),acctKey.getBranch(),misMainCode};
                rs = getDataMgr().getRowSet("SELECT AB.MODULE,AB.SCHEME,AB.ACCOUNTNO,AB.ACCOUNTISN,AB.NAMELONG,PR.SUBCODE,PR.SUBDESC DESCRIPTION FROM(SELECT A.MODULE,A.SCHEME,A.ACCOUNTNO,A.ACCOUNTISN,A.NAMELONG FROM ACCOUNTMASTER A WHERE A.BANK=? AND  A.BRANCH=? AND A.MODULE=? AND A.SCHEME=? AND A.ACCOUNTSTATUS='L')AB LEFT JOIN (SELECT AM.SUBCODE,SUBSTR(MS.DESCRIPTION,1,20) SUBDESC,AM.ACCOUNTNO,AM.ACCOUNTISN FROM MISCODES MC,  MISSUBCODES MS,ACMISCODES AM WHERE MC.BANK = AM.BANK AND MS.MISCODE = AM.MAINCODE AND MS.SUBCODE = AM.SUBCODE AND  MC.BANK = MS.BANK AND MC.MISCODE = AM.MAINCODE AND MC.MISCODE = MS.MISCODE AND AM.BANK=? AND AM.BRANCH=? AND AM.MAINCODE =?)PR ON AB.ACCOUNTISN = PR.ACCOUNTISN",bindObj);
                break;
            }
            case 2:
            {
                Object[] bindObj = new Object[] {acctKey.getBank(),acctKey.getBranch(),acctKey.getModule(),acctKey.getScheme(),acctKey.getAcctNo(),acctKey.getBank(),acctKey.getBranch(),misMainCode};
                rs = getDataMgr().getRowSet("SELECT AB.MODULE,AB.SCHEME,AB.ACCOUNTNO,AB.ACCOUNTISN,AB.NAMELONG,PR.SUBCODE,PR.SUBDESC DESCRIPTION FROM (SELECT A.MODULE,A.SCHEME,A.ACCOUNTNO,A.ACCOUNTISN,A.NAMELONG FROM ACCOUNTMASTER A WHERE A.BANK=? AND A.BRANCH=? AND A.MODULE=? AND A.SCHEME=? AND A.ACCOUNTSTATUS='L' AND A.ACCOUNTNO >= ?)AB LEFT JOIN (SELECT AM.SUBCODE,SUBSTR(MS.DESCRIPTION,1,20) SUBDESC, AM.ACCOUNTNO,AM.ACCOUNTISN FROM MISCODES MC, MISSUBCODES MS, ACMISCODES AM WHERE MC.BANK = AM.BANK AND MS.MISCODE = AM.MAINCODE AND MS.SUBCODE = AM.SUBCODE  AND MC.BANK = MS.BANK AND MC.MISCODE = AM.MAINCODE AND MC.MISCODE = MS.MISCODE AND AM.BANK=? AND  AM.BRANCH=? AND AM.MAINCODE =?) PR ON AB.ACCOUNTISN = PR.ACCOUNTISN",bindObj);
                break;
            }
            case 3:
            {
                // Both account-number bounds are inclusive.
                Object[] bindObj = new Object[] {acctKey.getBank(),acctKey.getBranch(),acctKey.getModule(),acctKey.getScheme(),acctKey.getAcctNo(),toAcctNo,acctKey.getBank(),acctKey.getBranch(),misMainCode};
                rs = getDataMgr().getRowSet("SELECT AB.MODULE,AB.SCHEME,AB.ACCOUNTNO,AB.ACCOUNTISN,AB.NAMELONG,PR.SUBCODE,PR.SUBDESC DESCRIPTION FROM (SELECT A.MODULE,A.SCHEME,A.ACCOUNTNO,A.ACCOUNTISN,A.NAMELONG FROM ACCOUNTMASTER A WHERE A.BANK=? AND  A.BRANCH=? AND A.MODULE=? AND A.SCHEME=? AND A.ACCOUNTSTATUS='L' AND A.ACCOUNTNO >=? AND A.ACCOUNTNO <=?)AB LEFT JOIN (SELECT AM.SUBCODE,SUBSTR(MS.DESCRIPTION,1,20) SUBDESC, AM.ACCOUNTNO,AM.ACCOUNTISN  FROM MISCODES MC, MISSUBCODES MS,ACMISCODES AM WHERE MC.BANK = AM.BANK AND MS.MISCODE = AM.MAINCODE AND  MS.SUBCODE = AM.SUBCODE AND MC.BANK = MS.BANK AND MC.MISCODE = AM.MAINCODE AND MC.MISCODE = MS.MISCODE AND  AM.BANK=? AND AM.BRANCH=? AND AM.MAINCODE =?)PR ON AB.ACCOUNTISN = PR.ACCOUNTISN",bindObj);
                break;
            }
            default:
                break;
        }
        return rs;
    }

    /**
     * Throws mis.code.does.not.exist when no MISCODES row matches bank and main code, and returns
     * normally otherwise.
     */
    private void verifyMisCodeExists(String bank, String misCode) throws RemoteException{
        QueryByExample qbe = new QueryByExample();
        MisCode misCodeObj = (MisCode)qbe.makeExamplePO((misCodeClass==null)?(misCodeClass=classForName("dm.persist.cust.MisCode")):misCodeClass);
        misCodeObj.setBank(bank);
        misCodeObj.setMisCode(misCode);
        if(countTableRows(qbe,"MISCODES")==0){
            throw new DMEjbException(new ExCode("mis.code.does.not.exist"));
        }
    }
    /**
     * Throws missubcode.not.exist unless bank, main code and sub code all match one MISSUBCODES
     * row.
     */
    private void verifyMisSubCodeExists(String bank, String misCode,String subCode) throws RemoteException{
        QueryByExample qbe = new QueryByExample();
        MisSubCode misSubCodeObj = (MisSubCode)qbe.makeExamplePO((misSubCodeClass==null)?(misSubCodeClass=classForName("dm.persist.cust.MisSubCode")
            ):misSubCodeClass);
        misSubCodeObj.setBank(bank);
        misSubCodeObj.setMisCode(misCode);
        misSubCodeObj.setSubCode(subCode);
        if(countTableRows(qbe,"MISSUBCODES")==0){
            throw new DMEjbException(new ExCode("missubcode.not.exist"));
        }
    }

   /**
    * tableName only names the table in the error message; the rows counted are those matching qbe.
    */
   private int countTableRows(QueryByExample qbe, String tableName) throws RemoteException{
        int i=0;
        try{
            i=(getDataMgr().getCountRows(qbe));
        }catch (SQLException sqle) {
            throw new DMEjbException(new ExCode("error.fetch.table",(new Object[] {tableName}) ),  sqle);
        }
        return i;
   }

    /**
     * Never returns null, because a missing row raises mis.code.not.available.
     */
    public MisCode fetchMisCode(String bank, String misCode) throws RemoteException{
        QueryByExample qbe = new QueryByExample();
        MisCode misCdObj = (MisCode)qbe.makeExamplePO(misCodeClass==null?(misCodeClass=classForName("dm.persist.cust.MisCode")):misCodeClass);

        misCdObj.setBank(bank);
        misCdObj.setMisCode(misCode);
        MisCode bigobj = new MisCode();
        try{
            bigobj=(MisCode) getDataMgr().getPO(qbe);
        }catch(SQLException sqle){
            throw new DMEjbException(new ExCode("error.fetch.table",(new Object[] {"MISCODES"}) ),  sqle);
        }
       if(bigobj == null){
            throw new DMEjbException(new ExCode("mis.code.not.available"));
        }
        return bigobj;
    }


    /**
     * Matches on bank, module and scheme only; branch and account number play no part. Throws
     * mis.not.linked.to.scheme when no row is found.
     */
    private void verifyModuleMisCodeLinked(AccountKey acctKey, String misCode) throws RemoteException{
        ModuleMisCode modMisCd=null;
        QueryByExample qbe = new QueryByExample();
        ModuleMisCode MMisCdObj = (ModuleMisCode)qbe.makeExamplePO((moduleMisCodeClass==null)?(moduleMisCodeClass=classForName("dm.persist.cust.ModuleMisCode")):moduleMisCodeClass);
        MMisCdObj.setBank(acctKey.getBank());
        MMisCdObj.setModule(acctKey.getModule());
        MMisCdObj.setScheme(acctKey.getScheme());
        MMisCdObj.setMisCode(misCode);
        try{
            modMisCd=(ModuleMisCode) getDataMgr().getPO(qbe);
        }catch(SQLException sqle){
            throw new DMEjbException(new ExCode("error.fetch.table",(new Object[] {"MDLMISCDREQMT"}) ),  sqle);
        }
       if(modMisCd == null){
            throw new DMEjbException(new ExCode("mis.not.linked.to.scheme"));
        }

    }

    /**
     * Every entry of rowIndices must be a decimal integer. A non-numeric entry throws
     * NumberFormatException before any row is read or written.
     */
    public void updateMissubCode(AccountKey acctKey,MisSubInfo[] m1,String misMainCode,String misSubCode,String[] rowIndices) throws RemoteException,SQLException{
        int rowIds[] = new int[rowIndices.length];
        int noOfRows = rowIds.length;
        for(int i=0;i<rowIndices.length;++i){
            rowIds[i]=Integer.parseInt(rowIndices[i]);
        }

        updateAcctMisCodes(noOfRows,rowIds,misMainCode,misSubCode,acctKey,m1);
    }

    /**
     * rowIds hold 1-based positions into m1, so a row id of 1 picks m1[0], and an id of 0 or above
     * m1.length throws ArrayIndexOutOfBoundsException. Each picked account is matched on bank,
     * branch, module, scheme, account number, main code and account ISN. With no matching row it
     * is queued for insert, otherwise for update. Updates run before inserts, each as one batch.
     */
    private void updateAcctMisCodes(int noOfRows,int rowIds[],String misMainCode,String misSubCode,AccountKey acctKey,MisSubInfo[] m1) throws RemoteException,SQLException{
        ArrayList arrUpd = new ArrayList();
        ArrayList arrIns = new ArrayList();
        QueryByExample[] modMisList = new QueryByExample[noOfRows];
        AcctMisCode[] modMisObj = new AcctMisCode[noOfRows];
        int indexRow=0;
        for(int i=0;i<noOfRows;++i){
            modMisList[i] = new QueryByExample();
            indexRow = rowIds[i];

            modMisObj[i] = (AcctMisCode)modMisList[i].makeExamplePO((acctMisCodeClass==null)?(acctMisCodeClass=classForName("dm.persist.accounts.AcctMisCode")):acctMisCodeClass);
            modMisObj[i].setBank(acctKey.getBank());
            modMisObj[i].setBranch(acctKey.getBranch());
            modMisObj[i].setModule(acctKey.getModule());
            modMisObj[i].setScheme(acctKey.getScheme());
            modMisObj[i].setAcctNo(m1[indexRow-1].getAccNo());
            modMisObj[i].setMainCode(misMainCode);
            modMisObj[i].setAcctIsn(m1[indexRow-1].getAccISN());

            if (getDataMgr().getCountRows(modMisList[i])<=0){
                 arrIns.add(modMisObj[i]);
            }else{
                 arrUpd.add(modMisObj[i]);
            }
        }
        if(arrUpd.size() > 0 ){
            updateAcctMisCodeSubCodes(arrUpd,misSubCode);
        }
        if(arrIns.size() > 0 ){
           insertAcctMisCodes(arrIns,misSubCode);
        }
    }

    private void updateAcctMisCodeSubCodes(ArrayList arrMisCodes, String misSubCode ) throws RemoteException{
 
        AcctMisCode[] modMisCd = new AcctMisCode[arrMisCodes.size()];
        for(int i=0;i < arrMisCodes.size();++i){
           modMisCd[i] = (AcctMisCode)arrMisCodes.get(i);
        }


        QueryByExample[] modMisList = new QueryByExample[modMisCd.length];

        AcctMisCode[] modMisObjWhere = new AcctMisCode[modMisCd.length];

        AcctMisCode[] modMisObjSet = new AcctMisCode[modMisCd.length];
        
        // The where-example carries no account ISN, so the update matches every row with that
        // account number and main code in the scheme, not only the one ISN counted earlier.
        for(int i=0;i<modMisCd.length;i++){
            modMisList[i] = new QueryByExample();
            
            modMisObjWhere[i] = (AcctMisCode)modMisList[i].makeExamplePO((acctMisCodeClass==null)?(acctMisCodeClass=classForName("dm.persist.accounts.AcctMisCode")):acctMisCodeClass);
            modMisObjWhere[i].setBank(modMisCd[i].getBank());
            modMisObjWhere[i].setBranch(modMisCd[i].getBranch());
            modMisObjWhere[i].setModule(modMisCd[i].getModule());
            modMisObjWhere[i].setScheme(modMisCd[i].getScheme());
            modMisObjWhere[i].setAcctNo(modMisCd[i].getAcctNo());
            modMisObjWhere[i].setMainCode(modMisCd[i].getMainCode());
            // Primitives are nulled so the set object carries only the sub code as a value to
            // write.
            modMisObjSet[i] = new AcctMisCode();
            modMisObjSet[i].initPrimitivesAsNull();
            modMisObjSet[i].setSubCode(misSubCode);
        }
        try{
            getDataMgr().updatePOBatch(modMisObjSet,modMisList);
        }catch (SQLException sqle){
            throw new DMEjbException(new ExCode("error.upd.table",(new Object[] {"ACMISCODES"}) ),  sqle);
        }    
    }

    private void  insertAcctMisCodes(ArrayList arrMisCodes,String misSubCode) throws RemoteException{
        AcctMisCode[] modMisCd = new AcctMisCode[arrMisCodes.size()];
        for(int i=0;i < arrMisCodes.size();++i){
           modMisCd[i] = (AcctMisCode)arrMisCodes.get(i);
        }
        for(int i=0;i<modMisCd.length;i++){
           // The sub code is set on the queued objects themselves, which already hold the key
           // fields and the account ISN filled in by updateAcctMisCodes.
           modMisCd[i].setSubCode(misSubCode);
        }
        try{
            getDataMgr().insertPOBatch(modMisCd);
        }catch (SQLException sqle){
            throw new DMEjbException(new ExCode("error.ins.table",(new Object[] {"ACMISCODES"}) ),  sqle);
        }    
    }

    /**
     * Joint accounts are skipped without error. Otherwise only the PanGirNo field is written, for
     * the customer matching bank and customer id.
     */
    public void updatePanNo(String bank, String custId, String PanNo, boolean isJointAcct) throws RemoteException{
        if(!isJointAcct){
        Customer objCustomer = new Customer();
        objCustomer.initPrimitivesAsNull();
        objCustomer.setPanGirNo(PanNo);
        QueryByExample qbe = new QueryByExample();
        Customer cusobj = (Customer)qbe.makeExamplePO((customerClass==null)?(customerClass=classForName("dm.persist.cust.Customer")):customerClass);
        cusobj.setBank(bank);
        cusobj.setCustId(custId);
        try{
            getDataMgr().updatePO(objCustomer, qbe);
        } catch (SQLException sqle){
            throw new DMEjbException(new ExCode("error.upd.table",(new Object[] {"Customer"}) ),  sqle);
        }
        }
    }


    /**
     * Throws lookupidentifier.not.available when no row matches, so the result is never null.
     */
    public FixedCodeLookup fetchFixedCodeLookup(String bank, String lookUpIdentifier) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        FixedCodeLookup fixCdLkp = (FixedCodeLookup)qbe.makeExamplePO((fixedCodeLookupClass==null)?(fixedCodeLookupClass=classForName("dm.persist.common.FixedCodeLookup")):fixedCodeLookupClass);
        fixCdLkp.setBank(bank);
        fixCdLkp.setLookUpIdentifier(lookUpIdentifier);
        FixedCodeLookup bigobj =null;
        try{
            bigobj=(FixedCodeLookup) getDataMgr().getPO(qbe);
        }catch(SQLException sqle){
            throw new DMEjbException(new ExCode("error.fetch.table",(new Object[] {"FIXEDCODESLOOKUP"}) ),  sqle);
        }
        if(bigobj==null){
            throw new DMEjbException((new ExCode("lookupidentifier.not.available",(new Object[] {lookUpIdentifier,"FIXEDCODESLOOKUP"}) )));
        }
        return bigobj;
    }

    /**
     * Does nothing, without error, for a joint account or when isValidDate rejects the date.
     * Otherwise only the birth date is written.
     */
    public void updateCustBirthDate(String bank, String custId, Date birthDt, boolean isJointAcct) throws RemoteException{
        if(!isJointAcct&&isValidDate(bank,birthDt)){
        Customer objCustomer = new Customer();
        objCustomer.initPrimitivesAsNull();
        objCustomer.setDateOfBirth(birthDt);
        QueryByExample qbe = new QueryByExample();
        Customer cusobj =(Customer) qbe.makeExamplePO((customerClass==null)?(customerClass=classForName("dm.persist.cust.Customer")):customerClass);
        cusobj.setBank(bank);
        cusobj.setCustId(custId);
        try{
            getDataMgr().updatePO(objCustomer,qbe);
        } catch (SQLException sqle){
            throw new DMEjbException(new ExCode("error.upd.table",(new Object[] {"Customer"}) ),  sqle);
        }
        }

    }

    public MisSubCode[] fetchMisSubCodesFor(String bank,String lookupIdentifier) throws RemoteException{
        Object[] bindObj1 = new Object[] {bank,bank,lookupIdentifier};
        RowSet rs=null;
        try{
            // MISCODE comes from the lookup's MAINCODE. An identifier with no lookup row makes the
            // sub-select null, so no sub codes match. More than one lookup row makes the
            // sub-select fail, which is reported as the error below.
            rs = getDataMgr().getRowSet("SELECT * FROM MISSUBCODES WHERE BANK = ? AND MISCODE=(SELECT MAINCODE FROM FIXEDCODESLOOKUP WHERE BANK = ? AND LOOKUPIDENTIFIER = ?) ORDER BY SUBCODE",bindObj1);
           
            MisSubCode[] misSubCodes=new MisSubCode[0];
              // No matching sub codes yields an empty array, never null.
              if(rs==null||(!(rs.first()))){
                  return misSubCodes;
              }
              
              // The row set must be scrollable. last() and getRow() size the array, and
              // beforeFirst() rewinds so next() starts from the first row again; three rows give
              // an array of length 3.
              rs.last();
              misSubCodes = new MisSubCode[rs.getRow()];
              rs.beforeFirst();
              int i  = 0;
              while(rs.next()){
                  misSubCodes[i] = new MisSubCode(rs);
                  i++;
              }
              return misSubCodes;
              
         }catch(SQLException sqle){

                // Only the identifier reaches the message; the SQLException is not passed on as
                // cause.
                Object[] bindObj = new Object[] {lookupIdentifier};
                throw new DMEjbException(new ExCode("error.fetching.missubcodes.for",bindObj));
         }
         
    }

    /**
     * Nothing is inserted, and no error is raised, when the customer already has a row for this
     * main code, whatever its sub code; that sub code is left as it is.
     */
    public void insertCustomerMisCode(String bank, String misMainCode, String misSubCode, String custId, long custIsn) throws RemoteException
      {
          if (!customerMisCodeExists(bank,custIsn,misMainCode))
          {
              CustomerMisCode custMisCode = new CustomerMisCode();
              custMisCode.setBank(bank);
              custMisCode.setCustId(custId);
              custMisCode.setCustIsn(custIsn);
              custMisCode.setMainCode(misMainCode);
              custMisCode.setSubCode(misSubCode);
              try
              {
                  getDataMgr().insertPO(custMisCode);
              }
              catch (SQLException sqle)
              {
                  throw new DMEjbException(new ExCode("error.ins.table",(new Object[] {"CustomerMisCodes"}) ), sqle);
              }
          }
      }

    /**
     * Only CUSTOMERID is selected. The match ignores sub code and customer id and uses bank,
     * customer ISN and main code.
     */
    private boolean customerMisCodeExists(String bank, long custIsn, String misMainCode) throws RemoteException {
        QueryByExample qbe = new QueryByExample();
        qbe.setSelectFields(new String[] {"CUSTOMERID"});
        CustomerMisCode custMisCode =(CustomerMisCode) qbe.makeExamplePO((customerMisCodeClass==null)?(customerMisCodeClass=classForName("dm.persist.cust.CustomerMisCode")):customerMisCodeClass);
        custMisCode.setBank(bank);
        custMisCode.setCustIsn(custIsn);
        custMisCode.setMainCode(misMainCode);
        int count = 0;
        try{
            count = (getDataMgr().getCountRows(qbe));
        }catch (SQLException sqle) {
            throw new DMEjbException(new ExCode("error.ins.table",(new Object[] {"CUSTOMERMISCODES"}) ),  sqle);
        }            
        return (count != 0)?true:false;
    }

    /**
     * Applicability is read from the old main code. C replaces the customer row, A changes only
     * the account row's sub code, and B does both. Any other value changes nothing. fetchMisCode
     * throws when the old main code does not exist.
     */
    public void updateMisCodeForMarkAcctMajor(AccountStatusHistory acctStatusHistory)  throws RemoteException{
        String bank = acctStatusHistory.getBank();
        long custIsn = acctStatusHistory.getCustIsn();
        long acctIsn = acctStatusHistory.getAcctIsn();
        String custId = acctStatusHistory.getCustId();        
        String oldMisMainCode = acctStatusHistory.getOldMisMainCode();
        String oldMisSubCode = acctStatusHistory.getOldMisSubCode();
        String newMisMainCode = acctStatusHistory.getNewMisMainCode();        
        String newMisSubCode = acctStatusHistory.getNewMisSubCode();
        MisCode objMisCode = fetchMisCode(bank,acctStatusHistory.getOldMisMainCode());
        if((objMisCode!=null)&&(objMisCode.getApplicableFor().equalsIgnoreCase("C"))){
            // Delete runs first so the insert below is not skipped by customerMisCodeExists, which
            // matches on main code alone. If the new main code differs and already has a row, the
            // insert is skipped and the old row stays deleted.
            deleteCustomerMisCode(bank, custIsn, oldMisMainCode,oldMisSubCode);
            insertCustomerMisCode(bank, newMisMainCode,newMisSubCode, custId, custIsn);
        }else if((objMisCode!=null)&&(objMisCode.getApplicableFor().equalsIgnoreCase("A"))){
            // The account row keeps the old main code and only takes the new sub code.
            updateAcctMisCode(acctIsn,oldMisMainCode,newMisSubCode);
        }else if(objMisCode!=null&&(objMisCode.getApplicableFor().equalsIgnoreCase("B"))){
            deleteCustomerMisCode(bank, custIsn, oldMisMainCode,oldMisSubCode);
            insertCustomerMisCode(bank, newMisMainCode,newMisSubCode, custId, custIsn);
            updateAcctMisCode(acctIsn,oldMisMainCode,newMisSubCode);
        }        
    }

  private void deleteCustomerMisCode(String bank, long custIsn,String mainCode, String subCode) throws RemoteException{
      QueryByExample qbe = new QueryByExample();
      CustomerMisCode custMisCode =(CustomerMisCode) qbe.makeExamplePO((customerMisCodeClass==null)?(customerMisCodeClass=classForName("dm.persist.cust.CustomerMisCode")):customerMisCodeClass);
      custMisCode.setBank(bank);
      custMisCode.setCustIsn(custIsn);
      custMisCode.setMainCode(mainCode);
      custMisCode.setSubCode(subCode);
        try{
            getDataMgr().deletePO(qbe);
        }catch (SQLException sqle) {
            throw new DMEjbException(new ExCode("error.del.table",(new Object[] {"CUSTOMERMISCODES"}) ),  sqle);
        }            	
    }
    

    /**
     * finYear is the calendar year of the branch's year-begin date. When the bank-wise TDS flag is
     * N, rows are counted for this branch only; any other value counts across the whole bank. The
     * count itself is returned.
     */
    public int getTDSCat(String bank,String branch,long custIsn) throws RemoteException{

        int finYear = DateUtil.getYear(AppParams.getBranchParam(bank,branch).getYearBeginDate());
        RowSet rs = null;
         if(AppParams.getBankParam(bank).getBankWiseTds().equalsIgnoreCase("N")){
       }
        try{
            if(AppParams.getBankParam(bank).getBankWiseTds().equalsIgnoreCase("N")){
            Object[] bindObj = new Object[] {bank,branch,new Long(custIsn),new Integer(finYear)};
            rs  = getDataMgr().getRowSet("SELECT COUNT(1) FROM CUSTIDFORTDS WHERE BANK = ? AND BRANCH = ? AND CUSTOMERISN = ? AND FINANCIALYEAR = ?",bindObj);
            }else{
            Object[] bindObj = new Object[] {bank,new Long(custIsn),new Integer(finYear)};
            rs  = getDataMgr().getRowSet("SELECT COUNT(1) FROM CUSTIDFORTDS WHERE BANK = ?  AND CUSTOMERISN = ? AND FINANCIALYEAR = ?",bindObj);    
            }
            // COUNT(1) always yields one row, so this only fires when no row set comes back.
            if(rs==null||!rs.first()){
                throw new DMEjbException(new ExCode("record.not.found.in.custidfortds"));
            }
            rs.first();
            return rs.getInt(1);
        }catch (SQLException sqle) {
            throw new DMEjbException(new ExCode("error.fetch.table",(new Object[] {"CUSTIDFORTDS"}) ),  sqle);
        }            	

    }

    public MisRelation[] fetchMisRelation(String bank) throws RemoteException{
        RowSet rs=null;
        MisRelation misRelations[]=null;
        try{
            Object[] bindObj = new Object[] {bank};
            // Only relations whose presence flag is N or null are returned, and null is reported
            // as N. With no rows, getRow() after last() gives 0 and an empty array is returned.
            rs = getDataMgr().getRowSet("SELECT FIRSTPAIRMISCODE,FIRSTPAIRSUBCODE,SECONDPAIRMISCODE,SECONDPAIRSUBCODE,NVL(PRESENCEFLAG,'N') PRESENCEFLAG FROM MISRELATIONS WHERE BANK = ? AND NVL(PRESENCEFLAG,'N') = 'N'",bindObj);
            rs.last();
            misRelations = new MisRelation[rs.getRow()];
            int i=0;
            rs.beforeFirst();
            while(rs.next()){
                misRelations[i] = new MisRelation(rs);
                i++;
            }

        }catch(SQLException sqle){
            throw new DMEjbException(new ExCode("error.fetch.table",(new Object[] {"MISRELATIONS"})),sqle);
        }
        return misRelations;
    }
    /**
     * Matches on bank and customer id, not on customer ISN.
     */
    public CustomerMisCode[] fetchCustomerMisCodes(String bank, String custId) throws RemoteException{
        CustomerMisCode[] objCustMisCodes=null;
        QueryByExample qbe = new QueryByExample();
        CustomerMisCode custMisCode = (CustomerMisCode)qbe.makeExamplePO((customerMisCodeClass==null)?(customerMisCodeClass = classForName("dm.persist.cust.CustomerMisCode")):customerMisCodeClass);
        custMisCode.setBank(bank);
        custMisCode.setCustId(custId);
        try{
             objCustMisCodes=(CustomerMisCode[]) getDataMgr().getPOList(qbe);
        }catch(SQLException sqle){
            throw new DMEjbException(new ExCode("error.fetch.table",(new Object[] {"CUSTOMERMISCODES"}) ),  sqle);
        }
        return objCustMisCodes;
    }

}
