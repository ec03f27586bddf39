package dm.bean.cust;

import dm.bean.accounts.AccountFactory;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.ILoginMgr;
import dm.bean.common.ILoginMgrHome;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.DDAccount;
import dm.persist.accounts.PowerOfAttorney;
import dm.persist.admin.UserBioHist;
import dm.persist.admin.UserBioMaster;
import dm.persist.common.AuditTrail;
import dm.persist.common.DMPersist;
import dm.persist.common.Module;
import dm.persist.common.User;
import dm.persist.cust.Customer;
import dm.persist.cust.LockerHire;
import java.rmi.RemoteException;
import java.sql.SQLException;

import javax.ejb.CreateException;
import javax.sql.RowSet;

public class CustMgrEJB extends DMBean{
    public DataCtlrHome dataCtlrHome =null;
    /**
     * These are filled lazily by the first method that needs each class, then reused by every
     * instance because they are static.
     */
    public static Class customerTdsClass, lockerNumberClass, misSubCodeClass, assetCodeClass;
    public static Class ddAccountClass, userClass;
    public static Class userBioMasterClass, userBioHistClass, powerOfAttorneyClass;
    
    /**
    Fetches the <code>CustomerAccount</code>s from <code>ACCOUNTMASTER</code> table related to passed
    cust id. Throws if the customer does not exist.
    */
    
    public CustomerAccount[] fetchCustAccount(String bank, String custId) throws RemoteException{
        DMPersist[] dmPersist = null;
        CustomerAccount[] custAccount = null;
        // The customer must exist. Otherwise invalid.cust.id is thrown, rather than an empty
        // account list being returned.
        if(getCustomer(bank, custId) == null){
            Object[] msgArgs = new Object[]{custId};
            ExCode exCode = new ExCode("invalid.cust.id", msgArgs);
            throw new DMEjbException(exCode);
        }else{
            QueryByExample qbe = new QueryByExample();
            qbe.setPOFactory(new AccountFactory());
            DDAccount ddAccount = (DDAccount)qbe.makeExamplePO
            ((ddAccountClass != null)? ddAccountClass:(ddAccountClass = classForName("dm.persist.accounts.DDAccount")));
            ddAccount.setBank(bank);
            ddAccount.setCustId(custId);
            try{
                dmPersist = getDataMgr().getPOList(qbe);
                // Gives null if getPOList returns null, and an empty array if the customer has no
                // accounts. Every returned PO must be a CustomerAccount.
                if(dmPersist != null){
                    custAccount = new CustomerAccount[dmPersist.length];
                    for(int ndx = 0; ndx < custAccount.length; ndx++){
                        custAccount[ndx] = (CustomerAccount)dmPersist[ndx];
                    }
                }   
            }catch(SQLException se){
                Object[] msgArgs = new Object[]{"ACCOUNTMASTER"};
                ExCode exCode = new ExCode("error.fetch.table", msgArgs);
                throw new DMEjbException(exCode);
            }
        }
        return custAccount;
    }    
    
    public CustomerAccount[] getCustAcctDetails(String bank, Customer customer,String product,String productType) throws RemoteException{
        CustomerAccount[] custAccount = null;
        String searchText = "";
        long recordCount =0;
        
        checkModuleAndScheme(bank,customer,product,productType);
        
        searchText = customer.getName();
        searchText = (searchText != null)?searchText:"";
        
        String searchWithcriteria = customer.getSearchWithCriteria();
        // Default is a contains match. NS makes it starts-with and NE makes it ends-with: a name
        // of RAM gives %RAM%, RAM% or %RAM. The pattern always holds a %, so it never equals
        // 'ALL'. An empty name gives %, which matches every non-null NAMELONG. searchWithCriteria
        // must not be null.
        String nameSearchStr = "%"+searchText+"%";
        if(searchWithcriteria.equalsIgnoreCase("NS"))
            nameSearchStr = searchText+"%";
        else if(searchWithcriteria.equalsIgnoreCase("NE"))
            nameSearchStr = "%"+searchText;
        
        custAccount = fetchAccountRows(product,productType,customer,nameSearchStr);
        // The count uses the same parameters as the fetch but no display range, so it gives the
        // total across all pages rather than the size of this page.
        recordCount=countAccountRows(product,productType,customer,nameSearchStr);
        // The total for the whole filter travels on the first element only. fetchAccountRows
        // throws when the page is empty, so index 0 always exists here.
        custAccount[0].setRecordCount(recordCount);      
        return custAccount;
    }    
    /**
     * Modules whose product type is OT are rejected whenever a product is given. The scheme lookup
     * runs only when product and product type are both non-empty and the customer's created-at
     * branch is non-empty. The lookup's result is not used here, and getCreatedAtBranch() must not
     * be null.
     */
    private void checkModuleAndScheme(String bank, Customer customer,String product,String productType) throws RemoteException{
        if(product!=null && !product.equalsIgnoreCase("")){
            Module module =AppParams.getModule(customer.getBank(),product);
            if(module!=null && module.getProductType().equalsIgnoreCase("OT")){
                ExCode exCode =new ExCode("ot.type.module.not.allowed");    
                throw new DMEjbException(exCode);                
            }
        }
        if(productType!=null && !productType.equalsIgnoreCase("") && product!=null && !product.equalsIgnoreCase("")){
            if(!customer.getCreatedAtBranch().equalsIgnoreCase("")){
                AppParams.getImplementedScheme(customer.getBank(), bank,product,productType);
            } 
        } 
    }    
    private CustomerAccount[] fetchAccountRows(String product,String productType,Customer customer,String nameSearchStr) throws RemoteException{
        Object[] queryParams=null;
        CustomerAccount[] custAccount = null;
        RowSet rs = null;
        queryParams = buildQueryParams(product,productType,customer,nameSearchStr);
        Object[] msgArgs = new Object[]{"ACCOUNTMASTER"};
               
        String query ="";
            query = "SELECT   A.BRANCH,A.CUSTOMERID,A.CUSTOMERISN,A.MODULE, A.SCHEME, A.NAMELONG, A.ACCOUNTNO,A.ACCOUNTISN, " +
            "A.ACCOUNTSTATUS,B.DATEOFBIRTH " +
            "FROM ACCOUNTMASTER A, CUSTOMER B " +
            "WHERE A.BANK = ? " +
            "AND A.BRANCH = DECODE (?, 'ALL', A.BRANCH, ?) " +
            "AND A.MODULE = DECODE (?, 'ALL', A.MODULE, ?) " +
            "AND A.SCHEME = DECODE (?, 'ALL', A.SCHEME, ?) " +
            "AND A.NAMELONG LIKE DECODE (?, 'ALL', A.NAMELONG, ?) " +
            "AND A.ACCOUNTSTATUS = DECODE (?, 'ALL', A.ACCOUNTSTATUS, ?)" +
            "AND A.BANK = B.BANK " +
            "AND A.CUSTOMERID = B.CUSTOMERID " +
            "ORDER BY MODULE, SCHEME, ACCOUNTNO";
        try{
            // Only rows from display start to display end are returned, in module, scheme and
            // account-number order.
            rs = getDataMgr().getRowsInRange(query, queryParams, customer.getDisplayStart(), customer.getDisplayEnd());
            // An empty page is reported as no.recs.in.table rather than returned as an empty
            // array, so callers always get at least one account.
            if(rs == null || rs.next() == false){
                throw new DMEjbException(new ExCode("no.recs.in.table", msgArgs));
            }   
            if(rs != null){
                custAccount = toDDAccounts(rs);
            }
            return custAccount;
        }catch(SQLException se){
            throw new DMEjbException(new ExCode("error.fetch.table", msgArgs));
        }
    }
    // Empty filters become 'ALL', which the DECODE clauses treat as "no restriction".
    private Object[] buildQueryParams(String product, String productType,Customer customer,String nameSearchStr)throws RemoteException{
        String masterBranch = customer.getMasterBranch();
        masterBranch = (masterBranch == null || masterBranch.equalsIgnoreCase(""))?"ALL":masterBranch;
        product = (product == null || product.equalsIgnoreCase(""))?"ALL":product;
        productType = (productType == null || productType.equalsIgnoreCase(""))?"ALL":productType;
        String acctStatus = customer.getAcctStatus();
        
        acctStatus = (acctStatus == null || acctStatus.equalsIgnoreCase(""))?"ALL":acctStatus;        
        // Order must match the placeholders in both account queries: bank first, then each filter
        // twice because every DECODE reads it twice, 11 values in all. Changing a WHERE clause in
        // one query means changing the other query and this array together.
        Object[] queryParams = new Object[]{customer.getBank(),masterBranch,masterBranch,product, product,
        productType,productType,nameSearchStr,nameSearchStr,acctStatus, acctStatus};        
        return queryParams;
    }
    private long countAccountRows(String product, String productType,Customer customer,String nameSearchStr) throws RemoteException{       
        long recordCount =0;
        RowSet rs = null;
        Object[] queryParams = null;
        queryParams = buildQueryParams(product,productType,customer,nameSearchStr); 
        Object[] msgArgs = new Object[]{"ACCOUNTMASTER"};
        
        String nameWithoutCaseQuery = "SELECT COUNT(*) ROW_COUNT " +
            "FROM ACCOUNTMASTER A, CUSTOMER B " +
            "WHERE A.BANK = ? " +   
            "AND A.BRANCH = DECODE (?, 'ALL', A.BRANCH, ?) " +
            "AND A.MODULE = DECODE (?, 'ALL', A.MODULE, ?) " +
            "AND A.SCHEME = DECODE (?, 'ALL', A.SCHEME, ?) " +
            "AND A.NAMELONG LIKE DECODE (?, 'ALL', A.NAMELONG, ?) " +
            "AND A.ACCOUNTSTATUS = DECODE (?, 'ALL', A.ACCOUNTSTATUS, ?)" +
            "AND A.BANK = B.BANK " +
            "AND A.CUSTOMERID = B.CUSTOMERID " +
            "ORDER BY MODULE, SCHEME, ACCOUNTNO";
            
        String query = nameWithoutCaseQuery; 
        try{
            rs = getDataMgr().getRowSet(query, queryParams);
            if(rs == null || rs.next() == false){
                throw new DMEjbException(new ExCode("no.recs.in.table", msgArgs));
            }else if(rs != null){
                // COUNT(*) yields exactly one row, so ROW_COUNT is read from it.
                recordCount = rs.getLong("ROW_COUNT");
            }            
            return recordCount;
        }catch(SQLException sqe){
            throw new DMEjbException(new ExCode("error.fetch.table", msgArgs));
        }        
    }    
    
    private CustomerAccount[] toDDAccounts(RowSet rs)throws RemoteException, SQLException{
        DDAccount[] ddAccount = null;
        // The caller's rs.next() has already moved the cursor. last() lets getRow() give the row
        // count (25 rows on the page make an array of 25), and beforeFirst() rewinds so the loop
        // below also reads the first row. This needs a scrollable RowSet.
        rs.last();
        ddAccount = new DDAccount[rs.getRow()];
        rs.beforeFirst();
        int ndx = 0;
        while(rs.next()){
            ddAccount[ndx] = new DDAccount(rs);
            ++ndx;
        }
        return ddAccount;
    }
    
    /**
    Inserts the passed in userbiomaster objects.
    
    */
    public void insertFingerPrints(UserBioMaster[] userBioMasterArr)throws RemoteException{
        // A null or empty array is a no-op. Otherwise all rows go in one batch, and an SQL failure
        // becomes error.ins.table with the cause attached.
        if(userBioMasterArr != null && userBioMasterArr.length > 0){
            try{
                getDataMgr().insertPOBatch(userBioMasterArr);
            }catch(SQLException sqe){
                Object[] msgArgs = new Object[]{"USERBIOMASTER"};
                ExCode exCode = new ExCode("error.ins.table", msgArgs);
                throw new DMEjbException(exCode, sqe);
            }
        }
    }
    
    private static ILoginMgr getLoginMgr() throws RemoteException{
        ILoginMgr loginMgr = null;
        ILoginMgrHome loginMgrHome = null;
        // A new cache object is created on every call. A failed create() becomes the unchecked
        // DMRuntimeException, not DMEjbException.
        EJBHomeCache ejbHomeCache = new EJBHomeCache();        
        try{
            loginMgrHome = (ILoginMgrHome)ejbHomeCache.getHome("dm.bean.common.ILoginMgrHome", "ILoginMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
            loginMgr = loginMgrHome.create();                           
        }catch(CreateException ce){
            throw new DMRuntimeException(new ExCode("home.create.failed"), ce);
        }
        return loginMgr;
    }
    
    public UserBioMaster[] fetchUserDetails(UserBioMaster userBioMaster)throws RemoteException{        
        checkUserExists(userBioMaster);
        return validateFingerprints(userBioMaster);
    }
    
    private int countUserRows(UserBioMaster userBioMaster, boolean isVaultCustomers)throws RemoteException{
        int rows = 0;
        QueryByExample query = new QueryByExample();
        User user = (User)query.makeExamplePO
        ((userClass != null)? userClass:(userClass = classForName("dm.persist.common.User")));
        user.setParentBank(userBioMaster.getBank());
        user.setParentBranch(userBioMaster.getBranch());
        user.setUserCode(userBioMaster.getUserCode());
        // Only users that are active (A) and enabled (E) under the given parent bank, branch and
        // user code are counted, with the vault flag also matched.
        user.setActive("A");
        user.setIsVault(isVaultCustomers);
        user.setEnabled("E");
        try{
            return getDataMgr().getCountRows(query);
        }catch(SQLException sqe){
            Object[] msgArgs = new Object[]{"USERMASTER"};
            ExCode exCode = new ExCode("error.fetch.table", msgArgs);
            throw new DMEjbException(exCode);
        }
    }
    
    public void updateUserFingerPrints(UserBioMaster newUserBioMaster, AuditTrail auditTrail)throws RemoteException{
        // The old row is read before the master is overwritten, because the history record takes
        // its old finger index and prints from it. It must be found, since buildBioHistChange
        // reads its fields.
        UserBioMaster oldUserBioMaster = fetchUserBioMaster(newUserBioMaster);
        UserBioHist userBioHist = null;
        UserBioHist userBioHistOld = fetchUserBioHist(newUserBioMaster);
        // Both branches build the same record. An existing history row with the same bank,
        // operator id, model date and serial number is overwritten, otherwise a new one is
        // inserted.
        if(userBioHistOld != null){
            userBioHist = buildBioHistChange(newUserBioMaster, oldUserBioMaster);
            updateUserBioHist(userBioHist);
        }else{
            userBioHist = buildBioHistChange(newUserBioMaster, oldUserBioMaster);
            insertUserBioHist(userBioHist);
        }    
        updateUserBioMaster(newUserBioMaster);
        // Fingerprint data is blanked on both the caller's object and the stored copy before
        // auditing, so the column-wise audit trail never records it. This runs after the master
        // update, so the stored row keeps the new prints.
        newUserBioMaster.setFingerPrints("");
        oldUserBioMaster.setFingerPrints("");
        getMainMgr().insertColumnWiseAuditTrailsForUpdate(newUserBioMaster, oldUserBioMaster, auditTrail);
    }
    
    public UserBioMaster fetchUserBioMaster(UserBioMaster userBioMaster)throws RemoteException{
        UserBioMaster oldUserBioMaster = null;
        QueryByExample query = new QueryByExample();
        UserBioMaster userBioMaster1 = (UserBioMaster)query.makeExamplePO
        ((userBioMasterClass != null)? userBioMasterClass:(userBioMasterClass = classForName("dm.persist.admin.UserBioMaster")));
        userBioMaster1.setBank(userBioMaster.getBank());
        // The lookup keys on getOperatorId, while updateUserBioMaster and deleteUserBioMaster key
        // on getUserCode. Both must name the same user for an update to hit the row read here.
        userBioMaster1.setUserCode(userBioMaster.getOperatorId());
        userBioMaster1.setFingerIndex(userBioMaster.getFingerIndex());
        userBioMaster1.setSerialNo(userBioMaster.getSerialNo());
        // getPO returns a single record. Ordering by finger index decides which row that is when
        // several match.
        query.setOrderByFields(new String[]{userBioMaster1.getDbColumnFor("FingerIndex")});
        try{
            oldUserBioMaster = (UserBioMaster)getDataMgr().getPO(query);
        }catch(SQLException e){
            Object[] msgArgs = new Object[]{"USERBIOMASTER"};
            ExCode excode = new ExCode("error.fetch.table", msgArgs);
            throw new DMEjbException(excode, e);
        }
        return oldUserBioMaster;
    }
    
    private void updateUserBioMaster(UserBioMaster newUserBioMaster)throws RemoteException{
        QueryByExample query = new QueryByExample();
        UserBioMaster userBioMaster = (UserBioMaster)query.makeExamplePO
        ((userBioMasterClass != null)? userBioMasterClass:(userBioMasterClass = classForName("dm.persist.admin.UserBioMaster")));
        userBioMaster.setBank(newUserBioMaster.getBank());
        userBioMaster.setFingerIndex(newUserBioMaster.getFingerIndex());
        userBioMaster.setUserCode(newUserBioMaster.getUserCode());
        userBioMaster.setSerialNo(newUserBioMaster.getSerialNo());
        try{
            getDataMgr().updatePO(newUserBioMaster, query);
        }catch(SQLException e){
            Object[] msgArgs = new Object[]{"USERBIOMASTER"};
            ExCode excode = new ExCode("error.upd.table", msgArgs);
            throw new DMEjbException(excode, e);
        }
    }
    
    private void insertUserBioHist(UserBioHist userBioHist)throws RemoteException{
        try{
            getDataMgr().insertPO(userBioHist);
        }catch(SQLException e){
            Object[] msgArgs = new Object[]{"USERBIOHIST"};
            ExCode excode = new ExCode("error.ins.table", msgArgs);
            throw new DMEjbException(excode, e);
        }
    }
    
    public void deleteUserFingerPrints(UserBioMaster oldUserBioMaster, AuditTrail auditTrail)throws RemoteException{
        // The master row is removed first. The history then records the old finger from the
        // caller's object, not from the database, and buildUserBioHist sets no new-finger fields.
        deleteUserBioMaster(oldUserBioMaster);
        
        UserBioHist oldUserBioHist = fetchUserBioHist(oldUserBioMaster);
        UserBioHist userBioHist = buildUserBioHist(oldUserBioMaster);
        
        if(oldUserBioHist != null){
            updateUserBioHist(userBioHist);
        }else{
            insertUserBioHist(userBioHist);
        }
        oldUserBioMaster.setFingerPrints("");
        getMainMgr().insertColumnWiseAuditTrailsForDelete(oldUserBioMaster, auditTrail);
    }
    
    private void deleteUserBioMaster(UserBioMaster oldUserBioMaster)throws RemoteException{
        QueryByExample query = new QueryByExample();
        UserBioMaster userBioMaster = (UserBioMaster)query.makeExamplePO
        ((userBioMasterClass != null)? userBioMasterClass:(userBioMasterClass = classForName("dm.persist.admin.UserBioMaster")));
        userBioMaster.setBank(oldUserBioMaster.getBank());
        userBioMaster.setFingerIndex(oldUserBioMaster.getFingerIndex());
        userBioMaster.setUserCode(oldUserBioMaster.getUserCode());
        userBioMaster.setSerialNo(oldUserBioMaster.getSerialNo());
        try{
            getDataMgr().deletePO(query);
        }catch(SQLException e){
            Object[] msgArgs = new Object[]{"USERBIOMASTER"};
            ExCode excode = new ExCode("error.upd.table", msgArgs);
            throw new DMEjbException(excode, e);
        }
    }
    
    public UserBioHist fetchUserBioHist(UserBioMaster userBioMaster)throws RemoteException{
        UserBioHist oldUserBioHist = null;
        QueryByExample query = new QueryByExample();
        UserBioHist userBioHist = (UserBioHist)query.makeExamplePO
        ((userBioHistClass != null)? userBioHistClass:(userBioHistClass = classForName("dm.persist.admin.UserBioHist")));
        userBioHist.setBank(userBioMaster.getBank());
        userBioHist.setUserCode(userBioMaster.getOperatorId());
        userBioHist.setModdelDt(userBioMaster.getModelDate());
        userBioHist.setSerialNo(userBioMaster.getSerialNo());
        try{
            oldUserBioHist = (UserBioHist)getDataMgr().getPO(query);
        }catch(SQLException e){
            Object[] msgArgs = new Object[]{"USERBIOHIST"};
            ExCode excode = new ExCode("error.fetch.table", msgArgs);
            throw new DMEjbException(excode, e);
        }
        return oldUserBioHist;
    }
    
    private void updateUserBioHist(UserBioHist newUserBioHist)throws RemoteException{
        QueryByExample query = new QueryByExample();
        UserBioHist userBioHist = (UserBioHist)query.makeExamplePO
        ((userBioHistClass != null)? userBioHistClass:(userBioHistClass = classForName("dm.persist.admin.UserBioHist")));
        userBioHist.setBank(newUserBioHist.getBank());
        userBioHist.setModdelDt(newUserBioHist.getModdelDt());
        userBioHist.setUserCode(newUserBioHist.getUserCode());
        userBioHist.setSerialNo(newUserBioHist.getSerialNo());
        try{
            getDataMgr().updatePO(newUserBioHist, query);
        }catch(SQLException e){
            Object[] msgArgs = new Object[]{"USERBIOHIST"};
            ExCode excode = new ExCode("error.upd.table", msgArgs);
            throw new DMEjbException(excode, e);
        }
    }
    
    private void checkUserExists(UserBioMaster userBioMaster)throws RemoteException{
        // Vault flag false, so only non-vault users satisfy the existence check.
        int nrOfRows = countUserRows(userBioMaster, false);
        if(nrOfRows == 0){
            Object[] msgArgs = new Object[]{userBioMaster.getUserCode()};
            throw new DMEjbException(new ExCode("user.does.not.exists.in.login.branch.or.is.not.active",msgArgs));
        }
    }
    
    // Action 1 adds a finger; actions 2 and 3 need existing biometric data.
    private UserBioMaster[] validateFingerprints(UserBioMaster userBioMaster)throws RemoteException{
        UserBioMaster[] userBioMasterArr = getLoginMgr().fetchFingers(userBioMaster.getBank(), userBioMaster.getUserCode());
        if(userBioMaster.getAction() == 1){
            // Ten entries means a record already exists for every finger, so there is nothing left
            // to add. Actions other than 1, 2 and 3 pass unchecked.
            if(userBioMasterArr != null  && userBioMasterArr.length == 10){
                throw new DMEjbException(new ExCode("all.fingers.available.for.user"));
            }
        }else if(userBioMaster.getAction() == 2 || userBioMaster.getAction() == 3){
            if(userBioMasterArr == null || userBioMasterArr.length <= 0){
                Object[] msgArgs = new Object[]{userBioMaster.getUserCode()};
                throw new DMEjbException(new ExCode("no.biometric.data.available.for.userid", msgArgs));
            } 
        } 
        return userBioMasterArr; 
    }
    
    private UserBioHist buildUserBioHist(UserBioMaster oldUserBioMaster)throws RemoteException{
        UserBioHist userBioHist = new UserBioHist();
        userBioHist.initPrimitivesAsNull();
        userBioHist.setBank(oldUserBioMaster.getBank());
        userBioHist.setUserCode(oldUserBioMaster.getUserCode());
        userBioHist.setSerialNo(oldUserBioMaster.getSerialNo());
        userBioHist.setModdel(oldUserBioMaster.getModel());
        userBioHist.setModdelDt(oldUserBioMaster.getModelDate());
        userBioHist.setOldFngrNdx(oldUserBioMaster.getFingerIndex());
        userBioHist.setOldFngrPrnts(oldUserBioMaster.getFingerPrints());
        userBioHist.setUserId(oldUserBioMaster.getUserCode());
        userBioHist.setReason(oldUserBioMaster.getReason());
        return userBioHist;
    }
    
    private UserBioHist buildBioHistChange(UserBioMaster newUserBioMaster, UserBioMaster oldUserBioMaster)throws RemoteException{
        UserBioHist userBioHist = new UserBioHist();
        userBioHist.initPrimitivesAsNull();
        userBioHist.setBank(newUserBioMaster.getBank());
        userBioHist.setUserCode(newUserBioMaster.getUserCode());
        userBioHist.setSerialNo(oldUserBioMaster.getSerialNo());
        userBioHist.setModdel(newUserBioMaster.getModel());
        userBioHist.setModdelDt(newUserBioMaster.getModelDate());
        userBioHist.setOldFngrNdx(oldUserBioMaster.getFingerIndex());
        userBioHist.setOldFngrPrnts(oldUserBioMaster.getFingerPrints());
        userBioHist.setNwFngrNdx(newUserBioMaster.getFingerIndex());
        userBioHist.setNwFngrPrnts(newUserBioMaster.getFingerPrints());
        userBioHist.setUserId(newUserBioMaster.getUserCode());
        userBioHist.setReason(newUserBioMaster.getReason());
        return userBioHist;
    }
    
    public void addPOADetails(PowerOfAttorney powerOfAttorney)throws RemoteException{       
        DataCtlr dataCtlr = getDataRemote();        
        // A non-numeric account number throws NumberFormatException. Leading zeros are dropped for
        // the lookup, so 0042 is searched as 42.
        int acctNo = Integer.parseInt(powerOfAttorney.getAcctNo());
        PowerOfAttorney poaOld = fetchPowerOfAttorney(powerOfAttorney.getBank(), powerOfAttorney.getBranch(), powerOfAttorney.getScheme(), acctNo);
        if(poaOld != null){
            updatePowerOfAttorney(poaOld, powerOfAttorney);
        }else{
            PowerOfAttorney poaNew = new PowerOfAttorney();
            poaNew.setBank(powerOfAttorney.getBank());
            poaNew.setBranch(powerOfAttorney.getBranch());
            // Power-of-attorney records handled here are always stored under module LCK, and every
            // lookup, update and delete uses the same value.
            poaNew.setModule("LCK");
            poaNew.setScheme(powerOfAttorney.getScheme());
            poaNew.setAcctNo(powerOfAttorney.getAcctNo());
            poaNew.setDetails(powerOfAttorney.getDetails());
            poaNew.setPoaHolder(powerOfAttorney.getPoaHolder());
            poaNew.setExpiryDate(powerOfAttorney.getExpiryDate());
            try{
                // One value from checkNextISN is used as both the POA ISN and the account ISN of
                // the new row.
                long nextISN = dataCtlr.checkNextISN(powerOfAttorney.getBank(), powerOfAttorney.getBranch());
                poaNew.setPoaIsn(nextISN);
                poaNew.setAcctIsn(nextISN);
                getDataMgr().insertPO(poaNew);
            }catch(SQLException e){
                Object[] msgArgs = new Object[]{"POWEROFATTORNEY"};
                ExCode excode = new ExCode("error.ins.table", msgArgs);
                throw new DMEjbException(excode, e);
            }
        }
    }    
    
    public PowerOfAttorney fetchPowerOfAttorney(String bank, String branch, String scheme, int acctNo)throws RemoteException{
        String lockerNo = String.valueOf(acctNo);
        QueryByExample query = new QueryByExample();
        PowerOfAttorney powerOfAttorney = (PowerOfAttorney)query.makeExamplePO
        ((powerOfAttorneyClass != null)? powerOfAttorneyClass:(powerOfAttorneyClass = classForName("dm.persist.accounts.PowerOfAttorney")));
        powerOfAttorney.setBank(bank);
        powerOfAttorney.setBranch(branch);
        powerOfAttorney.setModule("LCK");
        powerOfAttorney.setScheme(scheme);
        powerOfAttorney.setAcctNo(lockerNo);
        try{
            return (PowerOfAttorney)getDataMgr().getPO(query);
        }catch(SQLException e){
            Object[] msgArgs = new Object[]{"POWEROFATTORNEY"};
            ExCode excode = new ExCode("error.fetch.table", msgArgs);
            throw new DMEjbException(excode, e);
        }
    }    
    
    /**
     * The match takes bank, branch, scheme, account number and account ISN from the stored record.
     * Only details, expiry date and holder are taken from the incoming object.
     */
    private void updatePowerOfAttorney(PowerOfAttorney poaOrigin, PowerOfAttorney poaNew)throws RemoteException{
        QueryByExample query = new QueryByExample();
        PowerOfAttorney poa = (PowerOfAttorney)query.makeExamplePO
        ((powerOfAttorneyClass != null)? powerOfAttorneyClass:(powerOfAttorneyClass = classForName("dm.persist.accounts.PowerOfAttorney")));
        PowerOfAttorney newPoa = new PowerOfAttorney();
        poa.setBank(poaOrigin.getBank());
        poa.setBranch(poaOrigin.getBranch());
        poa.setModule("LCK");
        poa.setScheme(poaOrigin.getScheme());
        poa.setAcctNo(poaOrigin.getAcctNo());
        poa.setAcctIsn(poaOrigin.getAcctIsn());
        
        newPoa.initPrimitivesAsNull();
        newPoa.setDetails(poaNew.getDetails());
        newPoa.setExpiryDate(poaNew.getExpiryDate());
        newPoa.setPoaHolder(poaNew.getPoaHolder());
        try{
            getDataMgr().updatePO(newPoa, query);
        }catch(SQLException e){
            Object[] msgArgs = new Object[]{"POWEROFATTORNEY"};
            ExCode excode = new ExCode("error.fetch.table", msgArgs);
            throw new DMEjbException(excode, e);
        }
    }    
    
    /**
     * Locker type is used as the scheme, and locker number as the account number. Every POA row
     * that matches bank, branch, LCK, scheme and account number is deleted.
     */
    public void deletePowerOfAttorney(LockerHire lockerHire)throws RemoteException{    
        new PowerOfAttorney();
        QueryByExample query = new QueryByExample();
        PowerOfAttorney poaNew = (PowerOfAttorney)query.makeExamplePO
        ((powerOfAttorneyClass != null)? powerOfAttorneyClass:(powerOfAttorneyClass = classForName("dm.persist.accounts.PowerOfAttorney")));
        poaNew.setBank(lockerHire.getBank());
        poaNew.setBranch(lockerHire.getBranch());
        poaNew.setModule("LCK");
        poaNew.setScheme(lockerHire.getLockerType());
        poaNew.setAcctNo(String.valueOf(lockerHire.getLockerNo()));
        
        try{
            getDataMgr().deletePO(query);
        }catch(SQLException e){
            Object[] msgArgs = new Object[]{"POWEROFATTORNEY"};
            ExCode excode = new ExCode("error.upd.table", msgArgs);
            throw new DMEjbException(excode, e);
        }
    }   
}
