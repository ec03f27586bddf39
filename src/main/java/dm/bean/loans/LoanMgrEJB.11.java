package dm.bean.loans;

import dm.bean.accounts.AccountFactory;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.bean.trans.ITransferMgr;
import dm.bean.trans.ITransferMgrHome;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.ExCode;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.AcctSecurityDetail;
import dm.persist.accounts.ColumnsForSecurity;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.DDAccount;
import dm.persist.accounts.GeneralLedger;
import dm.persist.accounts.TermLoansData;
import dm.persist.common.ProductMaster;
import dm.persist.loans.DrawalHeader;
import dm.persist.loans.DrawalInfo;
import dm.persist.loans.InterestSubsidyHistory;
import dm.persist.loans.TypeOfSecurityDetails;
import dm.persist.trans.ChequeLeaf;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;

import javax.ejb.CreateException;
import javax.sql.RowSet;

public class LoanMgrEJB extends DMBean
{
    public static Class cachedClassRef;
    public static Class spareClassRef;
    public static Class extraClassRef;
    public static Class caseMasterClass;
    public static Class auxClassRef;
    public static Class interestSubsidyHistoryClass;
    public static Class termLoansDataClass;
    public static Class chequeLeafClass;
    public static Class ddAccountClass;
    public static Class generalLedgerClass;
    public static Class typeOfSecurityDetailsClass;
    public static Class acctSecurityDetailClass;
    public static Class columnsForSecurityClass;
    public static Class productMasterClass;

    private void updateChequeLeafStatus(ChequeLeaf[] chequeLeafs)throws RemoteException
    {
        QueryByExample[] dsForEx = new QueryByExample[chequeLeafs.length];
        ChequeLeaf[] exChequeLeaf= new ChequeLeaf[chequeLeafs.length];
        ChequeLeaf[] upLeaf = new ChequeLeaf[chequeLeafs.length];

        // The three arrays are parallel: upLeaf[i] holds the new status for the rows matched by
        // dsForEx[i], which is keyed on account ISN, cheque number and series.
        for(int i=0; i < chequeLeafs.length; i++)
        {
            dsForEx[i] = new QueryByExample();
            // The persistent class is loaded on first use and kept in the static field for later
            // calls. The same pattern is used for every class field below.
            exChequeLeaf[i] = (ChequeLeaf)dsForEx[i].makeExamplePO(chequeLeafClass == null ? (chequeLeafClass = loadClassByName("dm.persist.trans.ChequeLeaf")) : chequeLeafClass);
            exChequeLeaf[i].setAcctIsn(chequeLeafs[i].getAcctIsn());
            exChequeLeaf[i].setChequeNo(chequeLeafs[i].getChequeNo());
            exChequeLeaf[i].setSeries(chequeLeafs[i].getSeries());

            upLeaf[i] = new ChequeLeaf();
            // Primitives start as null, so the update carries only the status and its date.
            upLeaf[i].initPrimitivesAsNull();

            upLeaf[i].setChequeStatus(chequeLeafs[i].getChequeStatus());
            upLeaf[i].setChequeStatusDate(chequeLeafs[i].getChequeStatusDate());
        }

        try
        {
            // The whole batch goes in one call, and any SQL failure is reported against
            // CHQLEAFDETAILS.
            getDataMgr().updatePOBatch(upLeaf, dsForEx);
        }
        catch(SQLException sqlex)
        {
            Object[] errArgs = new Object[]{"CHQLEAFDETAILS"};
            throw new DMEjbException(new ExCode("error.upd.table", errArgs), sqlex);
        }
    }

    private void updateShadowBalance(CustomerAccount[] accounts)throws RemoteException
    {
        QueryByExample[] dsForEx = new QueryByExample[accounts.length];
        CustomerAccount[] exCustAcc= new CustomerAccount[accounts.length];
        CustomerAccount[] upLeaf = new CustomerAccount[accounts.length];
        String accType;
        AccountFactory accountFactory = new AccountFactory();

        for(int i=0; i < accounts.length; i++)
        {
            accType = AppParams.getModule(accounts[i].getBank(), accounts[i].getModule()).getProductType();
            dsForEx[i] = new QueryByExample();
            dsForEx[i].setPOFactory(accountFactory);
            // The example row is always built as a DDAccount and matched on AcctIsn alone, while
            // the update row comes from accType; the factory set on the example is what builds
            // these objects.
            exCustAcc[i] = (DDAccount)dsForEx[i].makeExamplePO(ddAccountClass == null ? (ddAccountClass = loadClassByName("dm.persist.accounts.DDAccount")) : ddAccountClass);
            exCustAcc[i].setAcctIsn(accounts[i].getAcctIsn());

            upLeaf[i] = (CustomerAccount)accountFactory.makeInstance(accType);
            upLeaf[i].initPrimitivesAsNull();

            // ShadowBalanceDebit is flagged as a self-increment column before its value is set, so
            // the batch update treats this field differently from a plain overwrite; the flag and
            // the value go on the same object.
            upLeaf[i].setSelfIncrement("ShadowBalanceDebit");
            upLeaf[i].setShadowBalanceDebit(accounts[i].getShadowBalanceDebit());

        }

        try
        {
            getDataMgr().updatePOBatch(upLeaf, dsForEx);
        }
        catch(SQLException sqlex)
        {
            Object[] errArgs = new Object[]{"ACCOUNTMASTER"};
            throw new DMEjbException(new ExCode("error.upd.table", errArgs), sqlex);
        }
    }

    private void checkGeneralLedgerExists(AccountKey[] accounts) throws RemoteException
    {
        boolean hasGL = false;
        String acctNo = "";
        if(accounts.length > 0)
        {
            for(int i=0; i<accounts.length; i++)
            {
                // Stops at the first account without a general ledger entry, and that account
                // number goes into the error.
                hasGL = hasGeneralLedger(accounts[i]);
                if(!hasGL)
                {
                    acctNo = accounts[i].getAcctNo();
                    break;
                }
            }
        }
        else
        {
            hasGL = hasGeneralLedger(accounts[0]);
            if(!hasGL)
                acctNo = accounts[0].getAcctNo();
        }

        if(!hasGL)
        {
            Object[] errArgs = new Object[]{acctNo};
            throw new DMEjbException(new ExCode("no.gl.info", errArgs));
        }
    }

    private boolean hasGeneralLedger(AccountKey key) throws RemoteException
    {
        QueryByExample ex = new QueryByExample();
        // Matches on bank, branch, module, scheme and account number. One or more rows means the
        // ledger exists.
        GeneralLedger gl = (GeneralLedger)ex.makeExamplePO(generalLedgerClass == null ? (generalLedgerClass = loadClassByName("dm.persist.accounts.GeneralLedger")) : generalLedgerClass);
        long count = 0;
        gl.setBank(key.getBank());
        gl.setBranch(key.getBranch());
        gl.setModule(key.getModule());
        gl.setScheme(key.getScheme());
        gl.setAcctNo(key.getAcctNo());

        try
        {
            count = getDataMgr().getCountRows(ex);
        }
        catch(SQLException sqlex)
        {
            Object[] errArgs = new Object[]{"GENERALLEDGER"};
            throw new DMEjbException(new ExCode("error.fetch.table", errArgs), sqlex);
        }
        if(count > 0)
            return true;
        else
            return false;
    }

    private DrawalHeader[] fetchDrawalHeaders(DrawalInfo info, String misCode)throws RemoteException
    {
        RowSet rs = null;
        DrawalHeader[] drawalHeader = null;
        CustomerAccount cusAcc = info.getCustAcct();

        String module = cusAcc.getModule();
        String scheme = cusAcc.getScheme();
        String acctNo = cusAcc.getAcctNo();
        Object[] testdetails = new Object[]{info.getBankCode(), info.getBranchCode(), module, scheme,
                                            acctNo, new Long(info.getBatchNo()), info.getTxnDate(),misCode};

        try
        {
            // The parameters must stay in the order of the placeholders in testdetails.
            // MISSUBCODES is joined on bank and PURPOSE = SUBCODE, so a header whose purpose has
            // no subcode under misCode is not returned.
            rs = getDataMgr().getRowSet("SELECT A.*, B.SUBCODE, B.DESCRIPTION FROM DRAWLHEADER A, MISSUBCODES B WHERE A.BANK = ? AND A.BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ? AND A.BATCHNO = ?AND A.TXNDATE = ? AND B.MISCODE = ? AND A.BANK = B.BANK AND A.PURPOSE = B.SUBCODE", testdetails);

            // Returns null, not an empty array, when no header matches. Callers must check for
            // null.
            if(rs == null || !rs.first())
                return drawalHeader;

            // The cursor is left on the last row when the row set is handed to toDrawalHeaders.
            rs.last();
            drawalHeader = new DrawalHeader[rs.getRow()];
            return toDrawalHeaders(rs);
        }
        catch(SQLException ex)
        {
            Object[] errArgs = new Object[]{"DRAWLHEADER"};
            throw new DMEjbException(new ExCode("error.fetch.table", errArgs), ex);
        }
    }

      private DrawalHeader[] fetchDrawalHeadersByTxnNo(DrawalInfo info, String misCode)throws RemoteException
    {
        RowSet rs = null;
        DrawalHeader[] drawalHeader = null;
        CustomerAccount cusAcc = info.getCustAcct();

        String module = cusAcc.getModule();
        String scheme = cusAcc.getScheme();
        String acctNo = cusAcc.getAcctNo();
        Object[] testdetails = new Object[]{info.getBankCode(), info.getBranchCode(), module, scheme,
                                            acctNo, new Long(info.getBatchNo()), new Long(info.getTxnNo()), info.getTxnDate(),misCode};

        try
        {
            // Same query as fetchDrawalHeaders, plus TXNNO. There are nine placeholders, and
            // testdetails must keep that order.
            rs = getDataMgr().getRowSet("SELECT A.*, B.SUBCODE, B.DESCRIPTION FROM DRAWLHEADER A, MISSUBCODES B WHERE A.BANK = ? AND A.BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ? AND A.BATCHNO = ? AND A.TXNNO = ? AND A.TXNDATE = ? AND B.MISCODE = ? AND A.BANK = B.BANK AND A.PURPOSE = B.SUBCODE", testdetails);

            if(rs == null || !rs.first())
                return drawalHeader;

            rs.last();
            drawalHeader = new DrawalHeader[rs.getRow()];
            return toDrawalHeaders(rs);
        }
        catch(SQLException ex)
        {
            Object[] errArgs = new Object[]{"DRAWLHEADER"};
            throw new DMEjbException(new ExCode("error.fetch.table", errArgs), ex);
        }
    }

    private ITransferMgr getTransferMgr()throws RemoteException
    {
        try
        {
            EJBHomeCache homes = new EJBHomeCache();
            ITransferMgrHome transferMgrHome;
            // A home is looked up on each call using the configured server address, port and name.
            transferMgrHome = (ITransferMgrHome)homes.getHome("dm.bean.trans.ITransferMgrHome", "ITransferMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
            return transferMgrHome.create();
        }
        catch(CreateException ctex)
        {
            // A failure to create the bean becomes a runtime error with no.main.ctrl, and the
            // cause is not kept.
            throw new DMRuntimeException(new ExCode("no.main.ctrl"));
        }
    }

    public TypeOfSecurityDetails[] fetchTypeOfSecurityDtls(int startRowIndex, int endRowIndex)throws RemoteException
    {
        QueryByExample ex = new QueryByExample();
        TypeOfSecurityDetails typeOfSecurityDetails = (TypeOfSecurityDetails)ex.makeExamplePO(typeOfSecurityDetailsClass == null ? (typeOfSecurityDetailsClass = loadClassByName("dm.persist.loans.TypeOfSecurityDetails")) : typeOfSecurityDetailsClass);
        String[] sField = null;

        // Only distinct TYPEOFSECURITY values are selected. The example has no field set, so every
        // row is eligible before paging.
        ex.setSelectFields(new String[] {"DISTINCT(TYPEOFSECURITY)"});
        try
        {
            // The start and end indexes choose which page of the distinct types is returned.
            return (TypeOfSecurityDetails[])getDataMgr().getRowsInRange(ex, startRowIndex, endRowIndex);
        }
        catch(SQLException sqlex)
        {
            Object[] errArgs = new Object[]{"TYPEOFSECURITYDTL"};
            throw new DMEjbException(new ExCode("error.fetch.table", errArgs), sqlex);
        }
    }

   public int countTypeOfSecurity()throws RemoteException
   {
        RowSet rs;
        int NO_OF_TYPEOFSECURITY = 0;
        Object[] testdetails = null;

        try
        {
            // The query has no placeholders, so a null parameter array is passed.
            rs = getDataMgr().getRowSet("SELECT COUNT(DISTINCT(TYPEOFSECURITY)) NO_OF_TYPEOFSECURITY FROM TYPEOFSECURITYDTL", testdetails);

            if (rs == null || !rs.first())
                throw new DMEjbException(new ExCode("no.distinct.type.of.security.available"));

            NO_OF_TYPEOFSECURITY = rs.getInt("NO_OF_TYPEOFSECURITY");
            rs.close();
        }
        catch(SQLException sqlex)
        {
            Object[] errArgs = new Object[]{"TYPEOFSECURITYDTL"};
            throw new DMEjbException(new ExCode("error.fetch.table", errArgs), sqlex);
        }

        // An empty result and a zero count both raise the same error, so this method never returns
        // 0.
        if (0== NO_OF_TYPEOFSECURITY)
            throw new DMEjbException(new ExCode("no.distinct.type.of.security.available"));
        else
            return NO_OF_TYPEOFSECURITY;
    }


    public TypeOfSecurityDetails[] fetchSelectedTypeOfSecurityDetails(String typeOfSecurity)throws RemoteException
    {
        QueryByExample ex = new QueryByExample();
        String[] sField = null;

        // Only DISPCOLNAME is selected for rows of the given type.
        ex.setSelectFields(new String[] {"DISPCOLNAME"});
        TypeOfSecurityDetails typeOfSecurityDetails = (TypeOfSecurityDetails)ex.makeExamplePO(typeOfSecurityDetailsClass == null ? (typeOfSecurityDetailsClass = loadClassByName("dm.persist.loans.TypeOfSecurityDetails")) : typeOfSecurityDetailsClass);

        typeOfSecurityDetails.setTypeOfSecurity(typeOfSecurity);
        try
        {
            return (TypeOfSecurityDetails[])getDataMgr().getPOList(ex);
        }
        catch(SQLException sqlex)
        {
            Object[] errArgs = new Object[]{"TYPEOFSECURITYDTL"};
            throw new DMEjbException(new ExCode("error.fetch.table", errArgs), sqlex);
        }
    }

    public TypeOfSecurityDetails[] addTypeOfSecurityDetails(String typeOfSecurity, String displayColumnName)throws RemoteException
    {
        // The duplicate check runs before the column check and the insert, so a rejected call
        // leaves TYPEOFSECURITYDTL unchanged.
        checkTypeOfSecurityDuplicate(typeOfSecurity, displayColumnName);

        checkColumnNameExists(displayColumnName);

        insertTypeOfSecurityDetail(typeOfSecurity, displayColumnName);

        // Returns the refreshed column list for the type, not only the new row.
        return fetchSelectedTypeOfSecurityDetails(typeOfSecurity);
    }

    public TypeOfSecurityDetails[] updateColumnName(String newColumnName, String typeOfSecurity, String oldColumnName)throws RemoteException
    {
        // The new name is checked against the type for duplicates, and against COLMSFORSECURITY,
        // before any row changes.
        checkTypeOfSecurityDuplicate(typeOfSecurity, newColumnName);

        checkColumnNameExists(newColumnName);

        QueryByExample[] dsForEx = new QueryByExample[1];
        dsForEx[0] = new QueryByExample();
        TypeOfSecurityDetails exTypeOfSecurity = (TypeOfSecurityDetails)dsForEx[0].makeExamplePO(typeOfSecurityDetailsClass == null ? (typeOfSecurityDetailsClass = loadClassByName("dm.persist.loans.TypeOfSecurityDetails")) : typeOfSecurityDetailsClass);
        // The update targets the row whose type and old column name both match. upDetails[0] pairs
        // with dsForEx[0].
        exTypeOfSecurity.setTypeOfSecurity(typeOfSecurity);
        exTypeOfSecurity.setDisplayColumnName(oldColumnName);

        TypeOfSecurityDetails[] upDetails = new TypeOfSecurityDetails[1];
        upDetails[0] = new TypeOfSecurityDetails();
        upDetails[0].initPrimitivesAsNull();
        upDetails[0].setDisplayColumnName(newColumnName);

        try
        {
            getDataMgr().updatePOBatch(upDetails, dsForEx);
        }
        catch(SQLException sqlex)
        {
            Object[] errArgs = new Object[]{"TYPEOFSECURITYDTL"};
            throw new DMEjbException(new ExCode("error.ins.table", errArgs), sqlex);
        }
        return fetchSelectedTypeOfSecurityDetails(typeOfSecurity);
    }

    public TypeOfSecurityDetails[] deleteColumnName(String bankCode, String branchCode, String typeOfSecurity, String displayColumnName)throws RemoteException
    {
        // Deletion is refused with fk.violated while any account security detail for this bank and
        // branch uses the type and column.
        checkAcctSecurityReference(bankCode, branchCode, typeOfSecurity, displayColumnName);

        QueryByExample ex = new QueryByExample();
        TypeOfSecurityDetails typeOfSecurityDetails = (TypeOfSecurityDetails)ex.makeExamplePO(typeOfSecurityDetailsClass == null ? (typeOfSecurityDetailsClass = loadClassByName("dm.persist.loans.TypeOfSecurityDetails")) : typeOfSecurityDetailsClass);

        typeOfSecurityDetails.setTypeOfSecurity(typeOfSecurity);
        typeOfSecurityDetails.setDisplayColumnName(displayColumnName);
        try
        {
            getDataMgr().deletePO(ex);
        }
        catch(SQLException sqlex)
        {
            Object[] errArgs = new Object[]{"TYPEOFSECURITYDTL"};
            throw new DMEjbException(new ExCode("error.del.table", errArgs), sqlex);
        }
        return fetchSelectedTypeOfSecurityDetails(typeOfSecurity);
    }


    private void checkAcctSecurityReference(String bankCode, String branchCode, String typeOfSecurity, String displayColumnName)throws RemoteException
    {
        int COUNT = 0;
        Object[] errArgs = new Object[]{"ACSECURITYDTL"};
        QueryByExample qBE = new QueryByExample();
        AcctSecurityDetail acctSecurityDetailEx = (AcctSecurityDetail)qBE.makeExamplePO(acctSecurityDetailClass == null ? (acctSecurityDetailClass = loadClassByName("dm.persist.accounts.AcctSecurityDetail")) : acctSecurityDetailClass);

        acctSecurityDetailEx.setBank(bankCode);
        acctSecurityDetailEx.setBranch(branchCode);
        acctSecurityDetailEx.setTypeOfSecurity(typeOfSecurity);
        acctSecurityDetailEx.setDisplayColumn(displayColumnName);

        try
        {
            COUNT = getDataMgr().getCountRows(qBE);
        }
        catch(SQLException sqlex)
        {
            throw new DMEjbException(new ExCode("error.fetch.table", errArgs), sqlex);
        }

        if(COUNT > 0)
            throw new DMEjbException(new ExCode("fk.violated", errArgs));
    }


    private void checkTypeOfSecurityDuplicate(String typeOfSecurity, String displayColumnName)throws RemoteException
    {
        int count = 0;
        QueryByExample ex = new QueryByExample();

        TypeOfSecurityDetails typeOfSecurityDetails = (TypeOfSecurityDetails)ex.makeExamplePO(typeOfSecurityDetailsClass == null ? (typeOfSecurityDetailsClass = loadClassByName("dm.persist.loans.TypeOfSecurityDetails")) : typeOfSecurityDetailsClass);

        typeOfSecurityDetails.setTypeOfSecurity(typeOfSecurity);
        typeOfSecurityDetails.setDisplayColumnName(displayColumnName);
        try
        {
            count =getDataMgr().getCountRows(ex);
        }
        catch(SQLException sqlex)
        {
            Object[] errArgs = new Object[]{"TYPEOFSECURITYDTL"};
            throw new DMEjbException(new ExCode("error.fetch.table", errArgs), sqlex);
        }

        // Any existing row with the same type and column name counts as a duplicate.
        if (count > 0)
            throw new DMEjbException(new ExCode("entered.record.already.exist"));
    }

    private void checkColumnNameExists(String displayColumnName)throws RemoteException
    {
        int count = 0;
        QueryByExample ex = new QueryByExample();

        ex.setSelectFields(new String[] {"DISPCOLNAME"});
        ColumnsForSecurity columnsForSecurity = (ColumnsForSecurity)ex.makeExamplePO(columnsForSecurityClass == null ? (columnsForSecurityClass = loadClassByName("dm.persist.accounts.ColumnsForSecurity")) : columnsForSecurityClass);
        columnsForSecurity.setDisplayColumnName(displayColumnName);

        try
        {
            count =getDataMgr().getCountRows(ex);
        }
        catch(SQLException sqlex)
        {
            Object[] errArgs = new Object[]{"COLMSFORSECURITY"};
            throw new DMEjbException(new ExCode("error.fetch.table", errArgs), sqlex);
        }

        // A name that is absent from COLMSFORSECURITY is rejected, and the name is passed as the
        // error argument.
        if (count <= 0)
        {
            Object[] errArgs = new Object[]{displayColumnName};
            throw new DMEjbException(new ExCode("invalid.column.name", errArgs));
        }
    }

    private void insertTypeOfSecurityDetail(String typeOfSecurity, String displayColumnName)throws RemoteException
    {
        TypeOfSecurityDetails typeOfSecurityDetails = new TypeOfSecurityDetails();
        typeOfSecurityDetails.setTypeOfSecurity(typeOfSecurity);
        typeOfSecurityDetails.setDisplayColumnName(displayColumnName);
        try
        {
            getDataMgr().insertPO(typeOfSecurityDetails);
        }
        catch(SQLException sqlex)
        {
            Object[] errArgs = new Object[]{"TYPEOFSECURITYDTL"};
            throw new DMEjbException(new ExCode("error.ins.table", errArgs), sqlex);
        }
    }

    public double getSumOfOverDueAmount(String bankCode, long customerIsn)throws RemoteException
    {
        TermLoansData termLoansData = new TermLoansData();
        QueryByExample ex = new QueryByExample();

        TermLoansData exTermLoansData = (TermLoansData)ex.makeExamplePO(termLoansDataClass == null ? (termLoansDataClass = loadClassByName("dm.persist.accounts.TermLoansData")) : termLoansDataClass);
        TermLoansData termLoansDataForSF;
        double arrearsPrincipal = 0.0;
        // The four arrears columns are summed in one expression, each wrapped in DMSF_NVLDOUBLE
        // with 0, so a null column adds 0 rather than voiding the total. For example, 1000 + null
        // + 50 + 0 gives 1050.
        ex.setSelectFields(new String[] {"sum(DMSF_NVLDOUBLE("+exTermLoansData.getDbColumnFor("ArrearsPrinciple")+", 0)) + sum(DMSF_NVLDOUBLE("
                            + exTermLoansData.getDbColumnFor("ArrearsNormalInterest") + ", 0)) + sum(DMSF_NVLDOUBLE("
                            + exTermLoansData.getDbColumnFor("ArrearsPenalInterest") + ", 0)) + sum(DMSF_NVLDOUBLE("
                            + exTermLoansData.getDbColumnFor("ArrearsOdInterest") + ", 0))  as ARREARSPRINC"});

        // Only bank and customer ISN are matched, so the total spans every term loan row of that
        // customer in the bank.
        exTermLoansData.setBank(bankCode);
        exTermLoansData.setCustIsn(customerIsn);


        try
        {
            termLoansDataForSF = (TermLoansData)getDataMgr().getPO(ex);
        }
        catch(SQLException sqlex)
        {
            Object[] errArgs = new Object[]{"TERMLOANSDATA"};
            throw new DMEjbException(new ExCode("error.fetch.table", errArgs), sqlex);
        }

        // The combined total is read back through getArrearsPrinciple, not only the principal
        // arrears.
        return termLoansDataForSF.getArrearsPrinciple();
    }

    public InterestSubsidyHistory getSubsidyAmount(String bankCode, String productCode, long acctIsn, java.sql.Date interestDate)throws RemoteException
    {
        double pendingINT =0.0;
        double interestAmount = 0.0;
        String productDesc="";
        ProductMaster productMaster = fetchProductMaster(bankCode, productCode);
        // A missing product master leaves the description empty instead of raising an error.
        if (productMaster!=null)
            productDesc = productMaster.getDesc();

        pendingINT = sumPendingInterest(productCode, acctIsn, interestDate);
        interestAmount = sumInterestAmount(productCode, acctIsn, interestDate);

        InterestSubsidyHistory interestSubsidyHistory = new InterestSubsidyHistory();
        interestSubsidyHistory.setPendingInterest(pendingINT);
        interestSubsidyHistory.setInterestAmount(interestAmount);
        interestSubsidyHistory.setProductDesc(productDesc);
        return interestSubsidyHistory;
    }

    public ProductMaster fetchProductMaster(String bankCode, String productCode) throws RemoteException
    {
        QueryByExample productMasterEx = new QueryByExample();
        String[] array = null;

        ProductMaster productMaster= (ProductMaster)productMasterEx.makeExamplePO(productMasterClass == null ? (productMasterClass = loadClassByName("dm.persist.common.ProductMaster")) : productMasterClass);

        productMaster.setBank(bankCode);
        productMaster.setProductCode(productCode);

        try
        {
            return (ProductMaster)getDataMgr().getPO(productMasterEx);
        }
        catch(SQLException sqlex)
        {
            Object[] errArgs = new Object[]{"PRODUCTMASTER"};
            throw new DMEjbException(new ExCode("error.fetch.table", errArgs), sqlex);
        }
    }

    private double sumInterestAmount(String productCode, long acctIsn, java.sql.Date interestDate) throws RemoteException
    {
        String[] array = null;
        QueryByExample ex = new QueryByExample();

        ex.setSelectFields(new String[]{"sum(DMSF_NVLDOUBLE(INTERESTAMOUNT,0)) as INTERESTAMOUNT"});

        InterestSubsidyHistory interestSubsidyHistoryForSF;
        InterestSubsidyHistory interestSubsidyHistory = (InterestSubsidyHistory)ex.makeExamplePO(interestSubsidyHistoryClass == null ? (interestSubsidyHistoryClass = loadClassByName("dm.persist.loans.InterestSubsidyHistory")) : interestSubsidyHistoryClass);
        interestSubsidyHistory.setAcctIsn(acctIsn);
        interestSubsidyHistory.setProductCode(productCode);
        interestSubsidyHistory.setInterestDate(interestDate);

        // The two sums differ only in the column summed and the restriction code on InterestDate;
        // keep them paired when changing either.
        ex.addRestriction("InterestDate", 1);

        try
        {
            interestSubsidyHistoryForSF = (InterestSubsidyHistory)getDataMgr().getPO(ex);
        }
        catch(SQLException sqlex)
        {
            Object[] errArgs = new Object[]{"INTSUBSIDYHISTORY"};
            throw new DMEjbException(new ExCode("error.fetch.table", errArgs), sqlex);
        }

        return interestSubsidyHistoryForSF.getInterestAmount();
    }

     private double sumPendingInterest(String productCode, long acctIsn, java.sql.Date interestDate)throws RemoteException
    {
        InterestSubsidyHistory interestSubsidyHistoryForSF = new InterestSubsidyHistory();
        QueryByExample ex = new QueryByExample();
        ex.setSelectFields(new String[]{"sum(DMSF_NVLDOUBLE(PENDINGINT,0)) as PENDINGINT"});

        InterestSubsidyHistory interestSubsidyHistory = (InterestSubsidyHistory)ex.makeExamplePO(interestSubsidyHistoryClass == null ? (interestSubsidyHistoryClass = loadClassByName("dm.persist.loans.InterestSubsidyHistory")) : interestSubsidyHistoryClass);
        interestSubsidyHistory.setAcctIsn(acctIsn);
        interestSubsidyHistory.setProductCode(productCode);
        interestSubsidyHistory.setInterestDate(interestDate);
        ex.addRestriction("InterestDate", 6);

        try
        {
            interestSubsidyHistoryForSF = (InterestSubsidyHistory)getDataMgr().getPO(ex);
        }
        catch(SQLException sqlex)
        {
            Object[] errArgs = new Object[]{"INTSUBSIDYHISTORY"};
            throw new DMEjbException(new ExCode("error.fetch.table", errArgs), sqlex);
        }

        return interestSubsidyHistoryForSF.getPendingInterest();
    }


    public void addInterestSubsidyHistory(InterestSubsidyHistory interestSubsidyHistory)throws RemoteException
    {
        interestSubsidyHistory.setCreditReceivable(0.0);
        interestSubsidyHistory.setStatus("P");
        // The sequence number depends only on the interest date.
        interestSubsidyHistory.setSequenceSrNo(getNextSequenceSrNo(interestSubsidyHistory.getInterestDate()));
        // Pending interest starts equal to the full interest amount, and the credit receivable
        // starts at zero. The passed object itself is changed before it is inserted.
        interestSubsidyHistory.setPendingInterest(interestSubsidyHistory.getInterestAmount());

        try
        {
            getDataMgr().insertPO(interestSubsidyHistory);
        }
        catch(SQLException sqlex)
        {
            Object[] errArgs = new Object[]{"INTSUBSIDYHISTORY"};
            throw new DMEjbException(new ExCode("error.ins.table", errArgs), sqlex);
        }
    }


    public void deleteInterestSubsidyHistory(InterestSubsidyHistory interestSubsidyHistory)throws RemoteException
    {
		QueryByExample ex = new QueryByExample();
        InterestSubsidyHistory interestSubsidyHistoryEx = (InterestSubsidyHistory)ex.makeExamplePO(interestSubsidyHistoryClass == null ? (interestSubsidyHistoryClass = loadClassByName("dm.persist.loans.InterestSubsidyHistory")) : interestSubsidyHistoryClass);
		interestSubsidyHistoryEx.setBank(interestSubsidyHistory.getBank());
		interestSubsidyHistoryEx.setBranch(interestSubsidyHistory.getBranch());
		interestSubsidyHistoryEx.setModule(interestSubsidyHistory.getModule());
		interestSubsidyHistoryEx.setScheme(interestSubsidyHistory.getScheme());
		interestSubsidyHistoryEx.setAcctNo(interestSubsidyHistory.getAcctNo());
        interestSubsidyHistoryEx.setProductCode(interestSubsidyHistory.getProductCode());
        // The sequence number is not matched, so every row for this account, product and interest
        // date is deleted.
        interestSubsidyHistoryEx.setInterestDate(interestSubsidyHistory.getInterestDate());

		try
		{
			getDataMgr().deletePO(ex);
		}
		catch(SQLException sqlex)
		{
            Object[] errArgs = new Object[]{"INTSUBSIDYHISTORY"};
            throw new DMEjbException(new ExCode("error.del.table", errArgs), sqlex);
        }
    }

}
