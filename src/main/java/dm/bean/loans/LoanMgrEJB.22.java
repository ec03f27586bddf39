package dm.bean.loans;
import dm.bean.accounts.IAccountMgr;
import dm.bean.accounts.IAccountMgrHome;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.bean.trans.ICashMgr;
import dm.bean.trans.ICashMgrHome;
import dm.bean.trans.IInstrumentMgr;
import dm.bean.trans.IInstrumentMgrHome;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.ExCode;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountKey;
import dm.persist.common.Crop;
import dm.persist.common.MakerCheckerInfo;
import dm.persist.common.SPInfo;
import dm.persist.loans.AgriLoanDemandInspecHeader;
import dm.persist.loans.AgriLoanDisbSchedule;
import dm.persist.loans.AgriLoanDisbursementInfo;
import dm.persist.loans.NabardProgram;
import dm.persist.loans.PacsInfo;
import dm.persist.loans.PacsLoanDetail;
import dm.persist.loans.PacsLoanHeader;
import dm.persist.loans.PacsLoanKey;
import dm.persist.loans.SugarFactoryMaster;
import dm.persist.loans.SugarGodownMaster;
import dm.persist.loans.SugarInvoiceEntry;
import dm.persist.loans.SugarProductMaster;
import dm.persist.loans.SugarSeasonMaster;
import dm.persist.trans.BranchRecon;
import dm.persist.trans.CashTxnBatchLine;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;

import javax.ejb.CreateException;
import javax.sql.RowSet;

/**
 * Session bean for sugar dispatch challan entries and agricultural loan disbursement
 * authorisation. Every database failure is rethrown as DMEjbException with an error code.
 */
public class LoanMgrEJB extends DMBean {

	public static Class classRefA;
	public static Class classRefB;
	public static Class caseMasterClass;

	public static Class classRefF;

	// cached class objects of persistent classes, loaded on first use

	public static Class sugarInvoiceEntryClass;

	/**
	 * Holds the SugarFactoryMaster class, loaded on first use by fetchFactoryName.
	 */
	public static Class classCache68;

	/**
	 * Holds the SugarGodownMaster class, loaded on first use by getGodownName.
	 */
	public static Class classCache69;

	/**
	 * Holds the SugarProductMaster class, loaded on first use by getSugarProductMaster.
	 */
	public static Class classCache70;

	/**
	 * Holds the SugarSeasonMaster class, loaded on first use by validateSeason.
	 */
	public static Class classCache71;

	/**
	 * Holds the AgriLoanDisbSchedule class, loaded on first use by fetchAgriLoanDisbSchedule.
	 */
	public static Class agriLoanDisbScheduleClass;

	/**
	 * Holds the CashTxnBatchLine class, loaded on first use by getCashTxnBatchLines.
	 */
	public static Class cashTxnBatchLineClass;

    /**
     * fetches invoice details which are not yet authorised for all factories of a bank
     * branch entered on enteredDate
     */
    public SugarInvoiceEntry[] fetchReceivedDispatchChallanDetails(Date enteredDate,
        String bank, int status, int status1, String branch, String userId)
        throws RemoteException
    {
        IDataMgr dMgr = getDataMgr();
        SugarInvoiceEntry[] retHdr = null;
        int iIx = 0;
        QueryByExample queryObj = new QueryByExample();
        Object[] oArgs = new Object[] { enteredDate, bank, branch, userId };

        try {
            RowSet iCrs = dMgr.getRowsInRange(
                    "SELECT * FROM SUGARINVOICEENTRY WHERE ENTEREDDATE =? AND OFFICERID IS NULL" +
                    " AND TXNSTATUS =? AND FACTCODE IN (SELECT FACTCODE FROM " +
                    " SUGARFACTORYMST WHERE BANK= ? AND BRANCH = ?) ORDER BY ENTRYNO" , oArgs , status , status1 ) ;

            // The rowset must be scrollable. It is moved to the last row to size the array, then
            // rewound so next() starts at the first row. When no rows match, retHdr stays null, so
            // callers receive null rather than an empty array.
            if ( iCrs != null && iCrs.first() )
            {
                iCrs.last();
                retHdr = new SugarInvoiceEntry[ iCrs.getRow() ];
                iCrs.beforeFirst();
                while ( iCrs.next() )
                {
                    retHdr[ iIx ] = new SugarInvoiceEntry( iCrs );
                    iIx++;
                }
            }
            iCrs.close();
        }
        catch ( SQLException se )
        {
            // The SQL cause is not attached to this error.
            throw new DMEjbException( new ExCode( "error.fetch.table" ) );
        }
        return retHdr;
    }

    /**
     * Authorise or Reject the dispatch challans entered for the branch
     * through the stored procedure DMSP_SUGARINVOICEAUTHORISE
     */
    public void authRejectReceivedDispatchChallan( SugarInvoiceEntry[] chalnDtls , String bank , String userId ,
        int overRide) throws RemoteException
    {
        String aOption = null;
        // Override 10 authorises and 11 rejects. Any other value sends a null option to the
        // procedure.
        if( overRide == 10 )
            aOption = "A";
        else if( overRide == 11 )
            aOption = "R";
        // Each challan is a separate procedure call. A failure throws at once, so challans after
        // it in the array are not processed.
        for( int ix = 0; ix < chalnDtls.length; ix++ )
        {
            SPInfo spInfo = null;
            Object[] oArgs = new Object[] { bank , userId ,
                chalnDtls[ ix ].getFactoryCode() , new Integer( chalnDtls[ ix ].getGodownNo() ) ,
                chalnDtls[ ix ].getProductCode() , chalnDtls[ ix ].getSeason() , chalnDtls[ ix ].getEnteredDate() ,
                new Long( chalnDtls[ ix ].getEntryNo()) , chalnDtls[ ix ].getUserId() , aOption };
            // These are the types of the two outputs. Ten inputs plus two outputs give the twelve
            // placeholders in the call.
            int[] iArgs = new int[] { Types.INTEGER , Types.VARCHAR };
            try
            {
                spInfo = getDataMgr().callProcedure(
                        "{call DMSP_SUGARINVOICEAUTHORISE (?,?,?,?,?,?,?,?,?,?,?,?)}" ,
                        oArgs , iArgs );
            }
            catch( SQLException se )
            {
                Object[] args = { se.getMessage() };
                throw new DMEjbException( new ExCode(
                        "proc.failed.with.reason" , args ) , se );
            }
        }
    }

    /**
     * fetches Sugar invoice Entry table for a given EnteredDate and Entry No
     *
     * @param enteredDate :
     *            Date on which the Record was Entered
     * @param entryNo :
     *            Entry No
     */
    public SugarInvoiceEntry getSugarInvoiceEntry( Date enteredDate , long entryNo )
        throws RemoteException
    {
        // A missing invoice entry is an error here, unlike in findSugarInvoiceEntry.
        SugarInvoiceEntry ret = findSugarInvoiceEntry( enteredDate , entryNo );
        if( ret == null )
        {
            Object[] args = { "SUGARINVOICEENTRY" };
            throw new DMEjbException( new ExCode(
                    "no.record.found.in.table" , args ) );
        }
        // The name lookups pass false, so an unknown factory, godown or product leaves the names
        // null instead of failing the fetch.
        String factName = fetchFactoryName( ret.getFactoryCode() , false );

        SugarProductMaster masterObj = getSugarProductMaster( ret
                .getFactoryCode(), ret.getProductCode(), false);

        String godName = getGodownName( ret.getFactoryCode() , ret
                .getGodownNo() , false );
        ret.setFactoryName( factName );
        // Without a product master, the product name and bag weight stay unset.
        if( masterObj != null )
        {
            ret.setProductName( masterObj.getProductName() );
            ret.setBagWeight( masterObj.getBagWeight() );
        }
        ret.setGodownName( godName );
        return ret;
    }

    /**
     * creates a new record for sugarinvoiceEntryTable return value is the entry
     * no allocated
     *
     */
    public long addSugarInvoiceEntry( String userId , String branch_1 ,
        SugarInvoiceEntry details ) throws RemoteException
    {
        // The entry number is drawn from sequence B for this user and branch before the insert.
        long entryNo = getMainMgr().getNextSequenceNumber( "B" , userId ,
                branch_1 );
        details.setEntryNo( entryNo );
        // New entries always start in status E.
        details.setTransactionStatus( "E" );

        try
        {
            getDataMgr().insertPO( details );
        }
        catch( SQLException se )
        {
            Object[] args = { "SUGARINVOICEENTRY" };
            throw new DMEjbException( new ExCode( "error.ins.table" , args ) ,
                    se );
        }
        return entryNo;
    }

    /**
     * modifies details for an already existing entry
     *
     * @param details
     */
    public void modifySugarInvoiceEntry( SugarInvoiceEntry details )
        throws RemoteException
    {

        QueryByExample queryObj = new QueryByExample();
        SugarInvoiceEntry example = null;

        example = ( SugarInvoiceEntry ) queryObj
                .makeExamplePO( sugarInvoiceEntryClass == null ? ( sugarInvoiceEntryClass = LoanMgrEJB.loadClassByName("dm.persist.loans.SugarInvoiceEntry")) : sugarInvoiceEntryClass);

        // The update is matched on entry number alone.
        example.setEntryNo( details.getEntryNo() );
        try
        {
            getDataMgr().updatePO( details , queryObj );
        }
        catch( SQLException se )
        {
            Object[] args = { "SUGARINVOICEENTRY" };
            throw new DMEjbException( new ExCode( "error.fetch.table" , args ) ,
                    se );
        }
    }

    /**
     * deletes a details in sugarinvoiceEntry
     *
     * @param factoryCode
     * @param productCode
     * @param godownNo
     * @param entryNo
     * @param enteredDate
     */
    public void deleteSugarInvoiceEntry( String factoryCode ,
        String productCode , int godownNo , long entryNo , Date enteredDate )
        throws RemoteException
    {
        QueryByExample queryObj = new QueryByExample();
        SugarInvoiceEntry chlanDetails = null;

        chlanDetails = ( SugarInvoiceEntry ) queryObj
                .makeExamplePO( sugarInvoiceEntryClass == null ? ( sugarInvoiceEntryClass = LoanMgrEJB
                        .loadClassByName("dm.persist.loans.SugarInvoiceEntry"))
                        : sugarInvoiceEntryClass);

        // All five values form the match, so a row differing in any one of them is left in place.
        chlanDetails.setEntryNo( entryNo );
        chlanDetails.setFactoryCode( factoryCode );
        chlanDetails.setGodownNo( godownNo );
        chlanDetails.setEnteredDate( enteredDate );
        chlanDetails.setProductCode( productCode );
        try
        {
            getDataMgr().deletePO( queryObj );
        }
        catch( SQLException se )
        {
            Object[] args = { "SUGARINVOICEENTRY" };
            throw new DMEjbException( new ExCode( "error.fetch.table" , args ) ,
                    se );
        }
    }

    /**
     * @param entryDate
     * @param entryNo
     */
    private SugarInvoiceEntry findSugarInvoiceEntry( Date entryDate ,
        long entryNo ) throws RemoteException
    {
        QueryByExample queryObj = new QueryByExample();
        SugarInvoiceEntry example = null;

        example = ( SugarInvoiceEntry ) queryObj
                .makeExamplePO( sugarInvoiceEntryClass == null ? ( sugarInvoiceEntryClass = LoanMgrEJB
                        .loadClassByName("dm.persist.loans.SugarInvoiceEntry"))
                        : sugarInvoiceEntryClass);
        example.setEnteredDate( entryDate );
        example.setEntryNo( entryNo );
        SugarInvoiceEntry ret = null;
        try
        {
            ret = ( SugarInvoiceEntry ) getDataMgr().getPO( queryObj );
        }
        catch( SQLException se )
        {
            Object[] args = { "SUGARINVOICEENTRY" };
            throw new DMEjbException( new ExCode( "error.fetch.table" , args ) ,
                    se );
        }
        // Null when no row matches. Callers decide whether that is an error.
        return ret;
    }

    /**
     * @return the factory name corresponding to the given factory code
     *
     */
    public String fetchFactoryName( String factoryCode , boolean chk )
        throws RemoteException
    {
        QueryByExample queryObj = new QueryByExample();
        SugarFactoryMaster example = null;

        example = ( SugarFactoryMaster ) queryObj
                .makeExamplePO( classCache68 == null ? ( classCache68 = LoanMgrEJB
                        .loadClassByName("dm.persist.loans.SugarFactoryMaster"))
                        : classCache68);

        example.setFactcode( factoryCode );

        SugarFactoryMaster fMaster = null;
        // Only the factory name column is selected, so the returned master carries no other
        // fields.
        queryObj.setSelectFields( new String[] { example
                .getDbColumnFor( "Factname" ) } );

        try
        {
            fMaster = ( SugarFactoryMaster ) getDataMgr().getPO( queryObj );
        }
        catch( SQLException se )
        {
            Object[] args = { "SUGARFACTORYMST" };
            throw new DMEjbException( new ExCode( "error.fetch.table" , args ) ,
                    se );
        }
        // With chk true an unknown code is an error. With chk false null is returned.
        if( fMaster == null && chk )
        {
            Object[] args = { factoryCode };
            throw new DMEjbException( new ExCode( "invalid.factory.code" ,
                    args ) );
        }
        if( fMaster == null )
        {
            return null;
        }
        return fMaster.getFactname();
    }

    private String getGodownName( String factoryCode , int godownNo , boolean chk )
        throws RemoteException
    {
        SugarGodownMaster godownDetails = null;
        QueryByExample queryObj = new QueryByExample();
        SugarGodownMaster example = null;

        example = ( SugarGodownMaster ) queryObj
                .makeExamplePO( classCache69 == null ? ( classCache69 = LoanMgrEJB
                        .loadClassByName("dm.persist.loans.SugarGodownMaster"))
                        : classCache69);

        example.setFactcode( factoryCode );
        example.setGodownno( godownNo );

        // Only the godown name column is selected.
        queryObj.setSelectFields( new String[] { example
                .getDbColumnFor( "Godownname" ) } );
        try
        {

            godownDetails = ( SugarGodownMaster ) getDataMgr().getPO( queryObj );
        }
        catch( SQLException se )
        {
            Object[] args = { "SUGARGODOWNMST" };
            throw new DMEjbException( new ExCode( "error.fetch.table" , args ) ,
                    se );
        }
        // With chk true a missing godown is an error. Otherwise null is returned.
        if( godownDetails == null && chk )
        {
            Object[] args = { new Integer( godownNo ) , factoryCode };
            throw new DMEjbException( new ExCode(
                    "invalid.godown.no.for.factory.code" , args ) );
        }
        if( godownDetails == null )
        {
            return null;
        }
        else
        {
            return godownDetails.getGodownname();
        }
    }

    /**
     * @param factoryCode
     * @param productCode
     * @return the product master of the given factory and product code
     */
    private SugarProductMaster getSugarProductMaster( String factoryCode ,
        String productCode , boolean chk ) throws RemoteException
    {
        QueryByExample queryObj = new QueryByExample();
        SugarProductMaster example = null;

        example = ( SugarProductMaster ) queryObj
                .makeExamplePO( classCache70 == null ? ( classCache70 = LoanMgrEJB
                        .loadClassByName("dm.persist.loans.SugarProductMaster"))
                        : classCache70);

        example.setFactoryCode( factoryCode );
        example.setProductCode( productCode );
        SugarProductMaster ret = null;
        try
        {
            ret = ( SugarProductMaster ) getDataMgr().getPO( queryObj );
        }
        catch( SQLException se )
        {
            Object[] args = { "SUGARPRODMST" };
            throw new DMEjbException( new ExCode( "error.fetch.table" , args ) ,
                    se );
        }
        // With chk false a missing product master returns null.
        if( ret == null && chk )
        {
            Object[] args = { productCode , factoryCode };
            throw new DMEjbException( new ExCode(
                    "invalid.product.code.for.factory.code" , args ) );
        }
        else
        {
            return ret;
        }

    }

    /**
     * validates season
     *
     * @param factoryCode
     * @param season
     */
    private void validateSeason( String factoryCode , String season )
        throws RemoteException
    {
        QueryByExample queryObj = new QueryByExample();
        SugarSeasonMaster example = null;

        example = ( SugarSeasonMaster ) queryObj
                .makeExamplePO( classCache71 == null ? ( classCache71 = LoanMgrEJB
                        .loadClassByName("dm.persist.loans.SugarSeasonMaster"))
                        : classCache71);

        example.setFactoryCode( factoryCode );
        example.setSeason( season );
        int count = 0;
        try
        {
            count = getDataMgr().getCountRows( queryObj );
        }
        catch( SQLException se )
        {
            Object[] args = { "SUGARSEASSONMST" };
            throw new DMEjbException( new ExCode( "error.fetch.table" , args ) ,
                    se );
        }
        // A season is valid when at least one season master row exists for the factory.
        if( count == 0 )
        {
            Object[] args = { season , factoryCode };
            throw new DMEjbException( new ExCode(
                    "invalid.season.for.factory.code" , args ) );
        }
    }

    /**
     * gets the details of a loan disbursement for enabling authorisation
     *
     * @param disbSchedule
     * @param userid
     */
    public AgriLoanDisbursementInfo getAgriLoanDisbursementInfo(
        AgriLoanDisbSchedule disbSchedule , String userid ) throws RemoteException
    {
        AgriLoanDisbursementInfo disbInfo = new AgriLoanDisbursementInfo();

        // Fetching the details of loan application
        AgriLoanDemandInspecHeader loandemand = new AgriLoanDemandInspecHeader();

        loandemand.setBank( disbSchedule.getBank() );
        loandemand.setBranch( disbSchedule.getBranch() );
        loandemand.setApplicationNo( disbSchedule.getApplicationNo() );
        loandemand.setLoanno( disbSchedule.getLoanNo() );
        loandemand.setPacsCode( disbSchedule.getPacsCode() );
        // The loan header must exist. Passing true makes the fetch fail otherwise.
        loandemand = fetchInspecHeader( loandemand , true );

        // Fetching the details of the disbursement schedule

        AgriLoanDisbSchedule retDisbSchedule = fetchAgriLoanDisbSchedule(
                disbSchedule );

        // Fetching the acctIsn and validating makerChecker
        AccountKey accountKey = new AccountKey();
        // The account key is built from the fetched schedule, and it selects the transfer batch.
        accountKey.setBank( retDisbSchedule.getBank() );
        accountKey.setBranch( retDisbSchedule.getBranch() );
        accountKey.setAcctISN( retDisbSchedule.getAcctIsn() );

        // The maker-checker check runs before the status check, so a user barred from checking is
        // stopped even on an already authorised entry.
        boolean validMC = validateDisbMakerChecker( retDisbSchedule , userid ,
                59 );

        // Only schedules still in status E can be authorised. Otherwise the error names the
        // officer recorded on the schedule.
        if( !retDisbSchedule.getDisbursementStatus().equalsIgnoreCase( "E" ) )
        {
            Object[] args = { retDisbSchedule.getDisburseOfficerId() };
            throw new DMEjbException( new ExCode(
                    "this.entry.is.already.authorised.by" , args ) );
        }

        // Filling the account related details
        loandemand = fillInspecAccountDetails( loandemand );

        loandemand = fillNabardDetails( loandemand );

        disbInfo.setAgriLoanDemandInspecHeader( loandemand );
        disbInfo.setAgriLoanDisbSchedule( retDisbSchedule );

        PacsLoanKey pacsLoanKey = new PacsLoanKey( loandemand.getBank() ,
                loandemand.getBranch() , loandemand.getPacsCode() ,
                loandemand.getApplicationNo() );

        disbInfo.setPacsName( fetchPacs2( pacsLoanKey ).getPacsName() );

        // The serial numbers come from the caller's schedule, not from the fetched one.
        disbInfo = fillDisbursementShareAmount( pacsLoanKey , loandemand
                .getLoanno() , disbSchedule.getLoanSerialNo() , disbSchedule
                .getApplicationSerialNo() , disbInfo , false );
        disbInfo.setTransferBatchNo( fetchTransferBatchNo( accountKey,
                retDisbSchedule.getBatchNo() , retDisbSchedule.getModeOfDisbursement() ) );
                
        
        // When a NABARD share is present, the caller's disbSchedule is overwritten with the NABARD
        // module, scheme and account number and fetched again. Because module and scheme are then
        // non-blank, the second fetch is narrowed to the NABARD schedule row for today.
        if ( disbInfo.getNabardAmount() > 0 )
        {
            disbSchedule.setModule(loandemand.getNabardModule());
            disbSchedule.setScheme(loandemand.getNabardScheme());
            disbSchedule.setAcctNo(loandemand.getNabardAcctNo());
            disbInfo.setNabardInstallmentAmt( fetchAgriLoanDisbSchedule(disbSchedule).getInstallmentAmount() );
        }        
        
        return disbInfo;
    }

    /**
     * fetches AgriLoanDisbSchedule
     *
     * @param disbSchedule
     */
    private AgriLoanDisbSchedule fetchAgriLoanDisbSchedule(
        AgriLoanDisbSchedule disbSchedule ) throws RemoteException
    {
        AgriLoanDisbSchedule retObj = null;
        QueryByExample queryObj = new QueryByExample();
        AgriLoanDisbSchedule example = null;

        example = ( AgriLoanDisbSchedule ) queryObj
                .makeExamplePO( agriLoanDisbScheduleClass == null ? ( agriLoanDisbScheduleClass = LoanMgrEJB
                        .loadClassByName("dm.persist.loans.AgriLoanDisbSchedule"))
                        : agriLoanDisbScheduleClass);

        // The disbursement date is always the branch's current business day, not a date from the
        // caller. Only schedules falling on that day are found.
        Date currDate = AppParams.getBranchParam( disbSchedule.getBank() ,
            disbSchedule.getBranch() ).getCurrentDay();

        example.setBank( disbSchedule.getBank() );
        example.setBranch( disbSchedule.getBranch() );
        example.setLoanNo( disbSchedule.getLoanNo() );
        example.setLoanSerialNo( disbSchedule.getLoanSerialNo() );
        example.setApplicationNo( disbSchedule.getApplicationNo() );
        example.setApplicationSerialNo( disbSchedule.getApplicationSerialNo() );
        example.setDisbursementDate( currDate );

        // A batch number of zero or less leaves the batch unmatched, so the first schedule row for
        // the loan that day is taken.
        if (disbSchedule.getBatchNo() > 0)
        {
            example.setBatchNo( disbSchedule.getBatchNo() );
        }

        // Module, scheme and account number are matched only when both module and scheme are
        // non-blank. The account number is then matched as given, even when it is null.
        if (disbSchedule.getModule() != null && !(disbSchedule.getModule().trim().equals(""))
            &&  disbSchedule.getScheme() != null && !( disbSchedule.getScheme().trim().equals("")))
        {
            example.setModule(disbSchedule.getModule());
            example.setScheme( disbSchedule.getScheme() );            
            example.setAcctNo( disbSchedule.getAcctNo() );
        }

        try
        {
            retObj = ( AgriLoanDisbSchedule ) getDataMgr().getPO( queryObj );
        }
        catch( SQLException se )
        {
            Object[] args = { "AGRILOANDISBSCHEDULE" };
            throw new DMEjbException( new ExCode( "error.fetch.table" , args ) ,
                    se );
        }
        // This method never returns null. Callers can dereference the result without a check.
        if( retObj == null )
        {
            Object[] args = { "AGRILOANDISBSCHEDULE" };
            throw new DMEjbException( new ExCode( "no.recs.in.table" , args ) );
        }
        return retObj;
    }

    /**
     * Authorizes the loan disbursed against the loan margin
     *
     * @param disbSchedule
     * @param userid
     */
    public void authorizeLoanDisbursement( AgriLoanDisbSchedule disbSchedule ,
        String userid ) throws RemoteException
    {
        AccountKey accountKey = new AccountKey();
        accountKey.setBank( disbSchedule.getBank() );
        accountKey.setBranch( disbSchedule.getBranch() );
        accountKey.setAcctISN( disbSchedule.getAcctIsn() );

        Object[] objects = new Object[] { disbSchedule.getBank() ,
            disbSchedule.getBranch() , disbSchedule.getCurrentDate() ,
            disbSchedule.getDisbursementStatus() , userid ,
            new Integer( disbSchedule.getPacsCode() ) ,
            new Long( disbSchedule.getApplicationNo() ) ,
            new Long( disbSchedule.getApplicationSerialNo() ) ,
            new Long( disbSchedule.getLoanNo() ) ,
            new Long( disbSchedule.getLoanSerialNo() ),
            new Long( disbSchedule.getBatchNo() ) , disbSchedule.getModeOfDisbursement() };

        // Twelve inputs plus these two output types give the fourteen placeholders.
        int[] types = new int[] { Types.INTEGER , Types.VARCHAR };

        SPInfo spInfo = null;
        try
        {
            spInfo = getDataMgr().callProcedure(
                    "{call DMSP_AUTHAGRIDISB (?,?,?,?,?,?,?,?,?,?,?,?,?,?)}" ,
                    objects , types );
        }
        catch( SQLException se )
        {
            throw new DMEjbException( new ExCode( "proc.call.exception" ) , se );
        }
        // A return code of -1 means the procedure refused, and its display message becomes the
        // error text. The branch recon is touched only after the procedure succeeds.
        int chk = Integer.parseInt( spInfo.getReturnCode() );
        if( chk == -1 )
        {
            Object[] args = { spInfo.getDisplayMessage() };
            throw new DMEjbException( new ExCode( "proc.failed.with.reason" , args ) );
        }
        // Authorised disbursements update the recon entry, and rejected ones delete it.
        updateBranchRecon(disbSchedule, userid);
    }

    /**
     * Update the Branch recon details
     *
     * @param disbSchedule
     * @param userId
     * @throws RemoteException
     */
    private void updateBranchRecon(AgriLoanDisbSchedule disbSchedule, String userId)
            throws RemoteException {
        BranchRecon br = new BranchRecon();

        // set data to Branch Recon object
        br.setBank(disbSchedule.getBank());
        br.setBranch(disbSchedule.getBranch());
        br.setBatchNo(disbSchedule.getBatchNo());
        br.setEnteredDate(disbSchedule.getCurrentDate());
        br.setOfficerId(userId);
        br.setStatus(disbSchedule.getDisbursementStatus());

        // The status is compared without regard to case. Any status other than A, including a
        // rejection, deletes the recon entry.
        if (disbSchedule.getDisbursementStatus().equalsIgnoreCase("A")) {
            //if authorised, then update the Branch Recon details
            getTxnMgr().updateBranchReconDetails(br);
        } else {
            //if rejected, then delete the entry
            getTxnMgr().deleteBranchRecon(br);
        }
    }

    /**
     * Validates the maker checker for the header details
     *
     * @param loanDemand
     * @param userCode
     * @param override_1
     */
    private boolean validateAgriHeaderMakerChecker(
            AgriLoanDemandInspecHeader loanDemand, String userCode, int override_1)
            throws RemoteException {
        boolean diffMandC = AppParams.getBranchParam(loanDemand.getBank(),
                loanDemand.getBranch()).areCreatorAuthoriserSame();
        MakerCheckerInfo mcInfo = new MakerCheckerInfo();

        mcInfo.setBankCode(loanDemand.getBank());
        mcInfo.setBranchCode(loanDemand.getBranch());
        mcInfo.setLoanNo(loanDemand.getLoanno());
        mcInfo.setApplicationNo(loanDemand.getApplicationNo());
        mcInfo.setUserCode(userCode);

        // This method returns true whenever validateMakerChecker returns normally, so a rejection
        // can only surface as an exception from that call.
        getMainMgr().validateMakerChecker(diffMandC, override_1, mcInfo);
        // The result is always true.
        return true;
    }

    /**
     * Validates for maker checker for disbursement schedule table details
     *
     * @param disbSchedule
     * @param userId
     */
    private boolean validateDisbMakerChecker(AgriLoanDisbSchedule disbSchedule,
            String userId, int override_1) throws RemoteException {
        boolean diffMandC = AppParams.getBranchParam(disbSchedule.getBank(),
                disbSchedule.getBranch()).areCreatorAuthoriserSame();
        MakerCheckerInfo mcInfo = new MakerCheckerInfo();

        mcInfo.setBankCode(disbSchedule.getBank());
        mcInfo.setBranchCode(disbSchedule.getBranch());
        mcInfo.setLoanNo(disbSchedule.getLoanNo());
        mcInfo.setLoansrNo( disbSchedule.getLoanSerialNo());
        mcInfo.setApplicationNo(disbSchedule.getApplicationNo());
        mcInfo.setApplicationsrlNo(disbSchedule.getApplicationSerialNo());
        mcInfo.setDisbDate(disbSchedule.getDisbursementDate());
        mcInfo.setUserCode(userId);

        // The disbursement date and serial numbers are included so the check applies to this one
        // schedule row.
        getMainMgr().validateMakerChecker(diffMandC, override_1, mcInfo);
        // The result is always true.
        return true;
    }

    /**
     * Gets PacsDetails for a particular account for the maker checker functon
     *
     * @param key
     * @param status
     * @throws RemoteException
     */

    public PacsInfo getPacsLoanDetailsForAuth(PacsLoanKey key, int status)
            throws RemoteException {
        PacsInfo info = new PacsInfo();
        PacsLoanHeader header = fetchPacsLoanHeader2(key, (String) null);
        PacsLoanDetail details = getMemberLoan(key.getBankCode(), key
                .getBranchCode(), key.getPacsCode(), key.getLoanApplicationNo(),
                status);

        // set the pacs loan key to the header
        if (header != null) {
            header.setPacsLoanKey(key);
        }

        Crop cropObj = fetchCrop(details.getCropCode());
        // setting crop name
        if (cropObj != null) {
            details.setCropName(cropObj.getDesc());
        }

        // Purpose and activity descriptions come from the DRPURPOSE and AGRACTIVITY sub-code lists
        // of the loan's bank.
        details.setPurposeDesc(lookUpSubCodeDesc(details.getBank(),
                "DRPURPOSE", details.getPurpose()));
        details.setActivityDesc(lookUpSubCodeDesc(details.getBank(),
                "AGRACTIVITY", details.getActivityCode()));

        info.setPacsHeader(header);
        info.setPacsLoanDetail(details);

        // A NABARD description is looked up only for a positive NABARD code.
        if (header.getNabardCode() > 0) {
            NabardProgram nabProg = fetchNabardProgram2(key.getBankCode(),
                    header.getNabardCode());
            // An unknown NABARD code leaves the description unset rather than failing.
            if (nabProg != null) {
                info.setNabardCodeDesc(nabProg.getProgramDescription());
            }
        }
        return info;
    }

    /**
     * get the reference to the account manager.
     *
     * @return Reference to the account manager.
     */
    private IAccountMgr getAccountMgr2() throws RemoteException {
        IAccountMgrHome mainHome;
        IAccountMgr mainCtrl = null;
        Object objHome = null;

        try
        {

            // A new home cache and a new bean are obtained on every call. A CreateException
            // becomes a runtime exception without its cause, and RemoteException propagates
            // unchanged.
            objHome = (new EJBHomeCache()).getHome("dm.bean.accounts.IAccountMgrHome",
                    "IAccountMgr" , DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
            mainHome = (IAccountMgrHome) objHome;
            mainCtrl = mainHome.create();
        }
        catch( CreateException ce )
        {
            throw new DMRuntimeException( new ExCode( "no.main.ctrl" ) );
        }
        return mainCtrl;
    }


    /**
     * get the reference to the instrument manager.
     *
     * @return Reference to the instrument manager.
     */
    private IInstrumentMgr getInstrumentMgr() throws RemoteException
    {
        IInstrumentMgrHome mainHome;
        IInstrumentMgr mainCtrl = null;
        Object objHome = null;

        try
        {

            // Same lookup pattern as the account manager. A create failure reports
            // home.create.failed.
            objHome = (new EJBHomeCache()).getHome("dm.bean.trans.IInstrumentMgrHome",
                    "IInstrumentMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
            mainHome = (IInstrumentMgrHome) objHome;
            mainCtrl = mainHome.create();
        }
        catch( CreateException ce )
        {
            throw new DMRuntimeException( new ExCode( "home.create.failed" ) );
        }
        return mainCtrl;
    }


    /**
     * @return the cash manager
     */
    public ICashMgr getCashMgr() throws RemoteException
    {
        ICashMgrHome mainHome;
        ICashMgr mainCtrl = null;
        Object objHome = null;

        try
        {

            // A create failure reports no.main.ctrl, the same code as the account manager.
            objHome = (new EJBHomeCache()).getHome("dm.bean.trans.ICashMgrHome",
                    "ICashMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
            mainHome = (ICashMgrHome) objHome;
            mainCtrl = mainHome.create();
        }
        catch( CreateException ce )
        {
            throw new DMRuntimeException( new ExCode( "no.main.ctrl" ) );
        }
        return mainCtrl;
    }


    /**
     * fetches all cash txn batch lines for a given bank,branch,batchNo,trDate
     *
     * @param bank
     * @param branch
     * @param batchNo
     * @param trDate
     */
    private CashTxnBatchLine[] getCashTxnBatchLines( String bank , String branch ,
        long batchNo , Date trDate ) throws RemoteException
    {
        CashTxnBatchLine[] retDet = null;
        QueryByExample queryObj = new QueryByExample();
        CashTxnBatchLine example = null;

        example = ( CashTxnBatchLine ) queryObj
                .makeExamplePO( cashTxnBatchLineClass == null ? ( cashTxnBatchLineClass = LoanMgrEJB
                        .loadClassByName("dm.persist.trans.CashTxnBatchLine"))
                        : cashTxnBatchLineClass);

        // All four values must match, so this returns every line of one batch on one transaction
        // date.
        example.setBank( bank );
        example.setBranch( branch );
        example.setBatchNo( batchNo );
        example.setTransactionDate( trDate );
        try
        {
            retDet = ( CashTxnBatchLine[] ) getDataMgr().getPOList( queryObj );
        }
        catch( SQLException se )
        {
            Object[] args = { "CASHTXNBATCHLINE" };
            throw new DMEjbException( new ExCode( "error.fetch.table" , args ) ,
                    se );
        }
        return retDet;
    }

    
}
