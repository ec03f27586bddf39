package dm.bean.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.bean.utils.WhereCondition;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.common.TextUtil;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.TDAccount;
import dm.persist.accounts.TDInterestRate;
import dm.persist.accounts.TermDepositInfo;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.DMPersist;
import dm.persist.common.SPInfo;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.InventoryBook;
import dm.persist.remit.TDRecptInventory;
import dm.persist.remit.TdRecptInstrLnk;
import dm.persist.remit.UnusableInstrHist;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import javax.sql.RowSet;

public class TermDepositMgrEJB extends DMBean {

	private double lookupInterestRate(final CustomerAccount acct, Date tdIssueDate)
		throws RemoteException {
		final QueryByExample ibqbe = new QueryByExample();
		final TDInterestRate po = (TDInterestRate) ibqbe.makeExamplePO( TDInterestRate.class );
		// Only the rate column is selected, so the returned row carries no other usable fields.
		ibqbe.setSelectFields(new String[] { po.getDbColumnFor("InterestRate") });
		po.setInterestCategory( acct.getCategory() );
		// A unit other than M or D adds no period restriction, so the rate is matched on category
		// and effective date only. A null unit throws NullPointerException.
		if( acct.getUnitOfPeriod().equalsIgnoreCase( "M" ) ) {
			po.setMonthsFrom( acct.getPeriod() );
			ibqbe.addRestriction( "MonthsFrom", 6 );
			po.setMonthsTo( acct.getPeriod() );
			ibqbe.addRestriction( "MonthsTo", 9 );
		}
		else if( acct.getUnitOfPeriod().equalsIgnoreCase( "D" ) ) {
			po.setDaysFrom( acct.getPeriod() );
			ibqbe.addRestriction( "DaysFrom", 6 );
			po.setDaysTo( acct.getPeriod() );
			ibqbe.addRestriction( "DaysTo", 9 );
		}
		po.setEffectiveDate( tdIssueDate );
		ibqbe.addRestriction( "EffectiveDate", 9 );
		// latest effective rate first
		ibqbe.setOrderByFields( new String[]{ "EFFECTIVEDATE DESC" } );
		return fetchInterestRate2( ibqbe );
	}

	/**
	 * Takes the single row the query yields. No row raises no.recs.in.table, so a rate is always
	 * returned or an exception thrown.
	 */
	private double fetchInterestRate2( final QueryByExample ibqbe )
		throws RemoteException {
		TDInterestRate po = null;
		try {
			po = (TDInterestRate) getDataMgr().getPO( ibqbe );
		}
		catch( SQLException e ) {
			throw new DMEjbException(new ExCode( "error.fetch.table",
				new Object[]{ "TDINTERESTRATES" }));
		}
		if( po == null )
			throw new DMEjbException(new ExCode( "no.recs.in.table",
				new Object[]{ "TDINTERESTRATES" }));
		return po.getInterestRate();
	}


	public CustomerAccount[] fetchAccounts(final AccountKey acctKey,
		final Date tdIssueDate) throws RemoteException {
		// The branch's current day, not a previous day, is what MaturityDate is compared with.
		final Date prevDate = AppParams.getBranchParam(acctKey.getBank(),
			acctKey.getBranch()).getCurrentDay();

		Object bankCustomerEjb = null;

		final QueryByExample acctQbe = new QueryByExample();
		acctQbe.setPOFactory( new AccountFactory() );
		final TDAccount po = (TDAccount) acctQbe.makeExamplePO( TDAccount.class );
		po.setBank( acctKey.getBank() );
		po.setBranch( acctKey.getBranch() );
		po.setModule( acctKey.getModule() );
		po.setScheme( acctKey.getScheme() );

		po.setOpenDate( tdIssueDate );
		acctQbe.addRestriction("OpenDate", 9 );
		po.setMaturityDate( prevDate );
		acctQbe.addRestriction("MaturityDate", 7 );

		po.setInterestPaidLocal( 0 );
		acctQbe.handleNullFor( "InterestPayableLocal" );

		DMPersist[] retArr = null;
		try {
			retArr = getDataMgr().getPOList(  acctQbe );
		}
		catch( SQLException e ) {
			throw new DMEjbException(new ExCode( "error.fetch.table",
				new Object[]{ "ACCOUNTMASTER" }), e );
		}

		// Only a null list is an error. No matching accounts gives an empty array.
		if( retArr == null ) {
			throw new DMEjbException(new ExCode( "no.record.in.acct.master" ));
		}
		final CustomerAccount[] poArr = new CustomerAccount[ retArr.length ];
		for( int ii=0; ii<poArr.length; ii++ ) {
			poArr[ii] = (CustomerAccount) retArr[ii];
		}
		return poArr;
	}

	/**
	 * This will be called to fetch the Receipt no for correcting the Receipt
	 * Number generated for the Term Deposit
	 */
	public TermDepositInfo fetchTDReceiptNo(final AccountKey acctKey)
		throws RemoteException {
		// Fails if a receipt issue for this account is still pending authorisation
		checkPendingReceipts( acctKey, "E" );

		final TDAccount postFetch = fetchTDAccount2( acctKey.getBank(), acctKey.getAcctISN() );

		if( postFetch.getTdReceiptNo() == 0 ) {
			// no receipt no is associated with this account no
			throw new DMEjbException(new ExCode(
				"no.receipt.no.for.acct.no.please.enter.correct.acct.no",
					new Object[] { postFetch.getAcctNo() } ));
		}

		final WarningInfo warnInfo = getMainMgr().validateAccount( acctKey, "" );
		final TermDepositInfo tdi = new TermDepositInfo();
		if( warnInfo != null ) {
			warnInfo.setName( postFetch.getNameLong() );
			tdi.setWarnInfo( warnInfo );
		}

		final TdRecptInstrLnk instLnk = fetchReceiptInstrLnk( acctKey );
		// the instrument type tells whether the receipt is kept in the inventory books
		InstrumentType instType = fetchInstrumentType( instLnk.getBank(), instLnk.getInstrumentCode() );
		if( instType == null ) {
			throw new DMEjbException (new ExCode (
				"instrument.code.not.found.or.instrument.inventory.not.updated.for",
				new Object[] { instLnk.getInstrumentCode() } ));
		}
		// Book start and end numbers come from the book found for the link's last instrument
		// number. For non-inventory instruments they stay unset.
		if( instType.isInstrumentInventory() ) {
			final InventoryBook invBook = countInventoryBooksFetch( acctKey.getBank(),
				acctKey.getBranch(), instLnk.getInstrumentCode(), instLnk.getLastInstrumentNo() );
			tdi.setIsInstrumentInventory( true );
			tdi.setStartNo ( invBook.getStartNo() );
			tdi.setEndNo( invBook.getEndNo() );
		}

		// The account's current receipt number becomes the old number that acctReceiptNoChange
		// later records as unusable.
		tdi.setOldReceiptNo( postFetch.getTdReceiptNo() );
		tdi.setTdAcct( postFetch );
		tdi.setTdReceiptInstrumentLnk( instLnk );
		tdi.setInstrumentCodeDesc( getInstrumentMgr().getInstrumentCodeDesc(
			acctKey.getBank(), instLnk.getInstrumentCode() ) );
		return tdi;
	}

	/**
	 * Looks the account up by bank and ISN only. It never returns null and throws when no row is
	 * found.
	 */
	private TDAccount fetchTDAccount2( String bank, long acctIsn )
		throws RemoteException {
		final QueryByExample acctQbe = new QueryByExample();
		acctQbe.setPOFactory( new AccountFactory() );
		TDAccount po = (TDAccount) acctQbe.makeExamplePO( TDAccount.class );
		po.setAcctIsn( acctIsn );
		po.setBank( bank );
		po = new TDAccount();
		try {
			po = (TDAccount) getDataMgr().getPO( acctQbe );
		}
		catch( SQLException e ) {
			throw new DMEjbException(new ExCode( "error.fetch.table",
				new Object[]{ "ACCOUNTMASTER" }));
		}
		if( po != null ) {
			return po;
		} else {
			throw new DMEjbException(new ExCode( "no.recs.in.table" ));
		}
	}


	/**
	 * Only the first matching link row is used. No row raises no.recs.in.table.
	 */
	private TdRecptInstrLnk fetchReceiptInstrLnk( final AccountKey acctKey )
		throws RemoteException {
		TdRecptInstrLnk xx = null;
		RowSet rs = null;
		final boolean isSeparated = AppParams.getImplementedScheme(acctKey.getBank(),
			acctKey.getBranch(), acctKey.getModule(), acctKey.getScheme() ).isSeparateReceiptTypes();
		String schemeVal = acctKey.getScheme();
		// When receipt types are not kept per scheme, the link row is looked up under the
		// localized "all" label instead of the account's scheme, so the stored SCHEME value must
		// equal that label text.
		if( ! isSeparated )
			schemeVal = TextUtil.getLocalizedLabel("all");
		try {
			final WhereCondition whereClause = new WhereCondition( "A.BANK", "B.BANK" );
			whereClause.addAndClause( "A.INSTRUMENTCODE", "B.INSTRUMENTCODE" );
			whereClause.addAndClause( "A.BANK", "?");
			whereClause.addAndClause( "A.BRANCH", "?");
			whereClause.addAndClause( "A.MODULE", "?");
			whereClause.addAndClause( "A.SCHEME", "?");
String wClause = whereClause.toString();
			final String sql = "SELECT A.*, B.DESCRIPTION DESCRIPTION " +
				"FROM TDRECEIPTINSTRLNK A, INSTRUMENTTYPES B " + wClause;
			rs = getDataMgr().getRowSet( sql, new Object[]{ acctKey.getBank(),
				acctKey.getBranch(), acctKey.getModule(), schemeVal } );
			if( rs != null && rs.first() ) {
				xx = new TdRecptInstrLnk( rs );
				rs.close();
			}
			else {
				throw new DMEjbException(new ExCode( "no.recs.in.table",
					new Object[]{ "TDRECEIPTINSTRLNK" }));
			}
		}
		catch( SQLException e ) {
			throw new DMEjbException(new ExCode( "error.fetch.table",
				new Object[]{ "TDRECEIPTINSTRLNK" }), e );
		}
		return xx;
	}

	/**
	 * Never returns null: an unknown code throws invalid.instrument.code.
	 */
	private InstrumentType fetchInstrumentType( String bank, String instCode )
		throws RemoteException {
		final QueryByExample instQbe = new QueryByExample();
		InstrumentType po = (InstrumentType) instQbe.makeExamplePO( InstrumentType.class );
		po.setBank( bank );
		po.setInstrumentCode( instCode );
		try {
			po = (InstrumentType) getDataMgr().getPO( instQbe );
		}
		catch( SQLException e ) {
			throw new DMEjbException(new ExCode( "error.fetch.table",
				new Object[]{ "INSTRUMENTTYPES" }), e );
		}
		if( po == null ) {
			throw new DMEjbException(new ExCode (
				"invalid.instrument.code", new Object[]{ instCode } ));
		}
		return po;
	}


	/**
	 * Returns normally only when the new receipt number passes both checks.
	 */
	public void validateNewReceiptDetails(final TermDepositInfo tdi)
		throws RemoteException {

		final AccountKey acctKey = tdi.getAccountKey();
		final long newReceiptNo = tdi.getNewReceiptNo();
		final String instrCode = tdi.getTdReceiptInstrumentLnk().getInstrumentCode();
		final String series = tdi.getTdReceiptInstrumentLnk().getSeries();
		// The inventory check runs only for inventory instruments and matches the new number
		// against a book's StartNo.
		if( tdi.isInstrumentInventory() &&
			countInventoryBooks( acctKey.getBank(), acctKey.getBranch(),
				instrCode, series, newReceiptNo ) == 0 ) {
			throw new DMEjbException(new ExCode( "new.td.receipt.no.not.found" +
			".in.inventorybookwise" ));
		}

		final boolean isSeparated = AppParams.getImplementedScheme(acctKey.getBank(),
			acctKey.getBranch(), acctKey.getModule(), acctKey.getScheme() ).isSeparateReceiptTypes();

		// Without separate receipt types the uniqueness check covers every module and scheme in
		// the branch, not just this account's scheme.
		if( countAccountsWithReceiptNo( acctKey, isSeparated, newReceiptNo ) != 0 )
			throw new DMEjbException(new ExCode( "new.receipt.no.is.already" +
			".allocated.to.an.existing.account"));
	}

	private int countAccountsWithReceiptNo( AccountKey acctKey,
		boolean isSeparated, long recNo ) throws RemoteException {
		final QueryByExample qbe = new QueryByExample();
		qbe.setPOFactory( new AccountFactory() );
		TDAccount po = (TDAccount) qbe.makeExamplePO( TDAccount.class );
		po.setBank( acctKey.getBank() );
		po.setBranch( acctKey.getBranch() );
		if( isSeparated ) {
			po.setModule( acctKey.getModule() );
			po.setScheme( acctKey.getScheme() );
		}
		po.setTdReceiptNo( recNo );
		int count = 0;
		try {
			count = getDataMgr().getCountRows( qbe );
		}
		catch( SQLException e ) {
			throw new DMEjbException(new ExCode( "error.fetch.count.rows",
				new Object[]{ "ACCOUNTMASTER" }), e );
		}
		return count;
	}

	/**
	 * Counts inventory books whose start number equals the given receipt number.
	 */
	private int countInventoryBooks ( String bank, String branch, String instrCode,
		String series, long newReceiptNo ) throws RemoteException {
		QueryByExample instQbe = new QueryByExample();
		InventoryBook invPO = (InventoryBook) instQbe.makeExamplePO( InventoryBook.class );
		invPO.setBank( bank );
		invPO.setBranch( branch );
		invPO.setInstrumentType( instrCode );
		invPO.setSeries( series );
		invPO.setStartNo( newReceiptNo );
		int recCount = 0;
		try {
			recCount = getDataMgr().getCountRows( instQbe );
		}
		catch( SQLException e ) {
			throw new DMEjbException(new ExCode( "error.fetch.count.rows",
				new Object[]{ "INVENTORYBOOKWISE" }), e );
		}
		return recCount;
	}


	/**
	 * Receipt change in order: account master, instrument link, history of the old number, then
	 * inventory book statuses. Each step throws on SQL failure, and nothing here undoes the steps
	 * already done.
	 */
	public void acctReceiptNoChange( final TermDepositInfo tdi ) throws RemoteException {
		final long newReceiptNo = tdi.getNewReceiptNo();
		final AccountKey acctKey = tdi.getAccountKey();
		final String productType = AppParams.getModule( acctKey.getBank(), acctKey.getModule()
			).getProductType();

		updateAccountReceiptNo(acctKey.getBank(), acctKey.getBranch(), acctKey.getAcctISN(), productType, newReceiptNo );
		updateReceiptInstrumentNo( tdi.getTdReceiptInstrumentLnk(), newReceiptNo );
		insertUnusableInstrHist( tdi.getTdReceiptInstrumentLnk(), tdi );
		if( tdi.isInstrumentInventory() ) {
			// Mark the old receipt number with the change status
			updateInventoryBookStatus( acctKey, tdi.getChangeReceipt(),
				tdi.getTdReceiptInstrumentLnk().getInstrumentCode(),
					tdi.getTdReceiptInstrumentLnk().getSeries(), tdi.getOldReceiptNo() );
			// Mark the new receipt number as issued
			updateInventoryBookStatus( acctKey, "I",
				tdi.getTdReceiptInstrumentLnk().getInstrumentCode(),
					tdi.getTdReceiptInstrumentLnk().getSeries(),
						tdi.getTdReceiptInstrumentLnk().getCurrentInstrumentNo() );
		}
	}

	/**
	 * Throws when any receipt for the account has the given status. When it returns, the count is
	 * always 0.
	 */
	private int checkPendingReceipts( AccountKey acctKey, String inventoryStatus )
		throws RemoteException {
		final QueryByExample qbe = new QueryByExample();
		TDRecptInventory po = (TDRecptInventory) qbe.makeExamplePO( TDRecptInventory.class );
		po.setBank( acctKey.getBank() );
		po.setBranch( acctKey.getBranch() );
		po.setModule( acctKey.getModule() );
		po.setScheme( acctKey.getScheme() );
		po.setAcctNo( acctKey.getAcctNo() );
		po.setReceiptStatus( inventoryStatus );
		int count = 0;
		try {
			count = getDataMgr().getCountRows( qbe );
		}
		catch( SQLException e ) {
			throw new DMEjbException(new ExCode( "error.fetch.count.rows",
				new Object[]{ "INVENTORYBOOKWISE" }), e );
		}
		if( count > 0 )
			throw new DMEjbException(new ExCode( "recpt.issue.pending.for.auth" ));
		return count;
	}


	private int updateAccountReceiptNo( String bank, String branch, long acctIsn, String productType, long newReceiptNo )
		throws RemoteException {
		final QueryByExample qbe = new QueryByExample();
		final AccountFactory acctFactory = new AccountFactory();
		qbe.setPOFactory( acctFactory );
		TDAccount po = (TDAccount) qbe.makeExamplePO( TDAccount.class );
		po.setBank( bank );
		po.setBranch( branch );
		po.setAcctIsn( acctIsn );

		// The update object is made through the account factory for the module's product type. Its
		// primitives start null, leaving the receipt number as the only value set.
		CustomerAccount upd = (CustomerAccount) acctFactory.makeInstance( productType );
		upd.initPrimitivesAsNull();
		upd.setTdReceiptNo( newReceiptNo );

		int retVal = 0;
		try {
			retVal = getDataMgr().updatePO( upd, qbe );
		}
		catch(SQLException e) {
			throw new DMEjbException(new ExCode( "error.updating.accountmaster" ), e );
		}
		return retVal;
	}

	/**
	 * Sets the status of the inventory book whose start number equals instNo.
	 */
	private int updateInventoryBookStatus( AccountKey acctKey, String status,
		String instrCode, String series, long instNo ) throws RemoteException {
		final QueryByExample qbe = new QueryByExample();
		InventoryBook po = (InventoryBook) qbe.makeExamplePO( InventoryBook.class );

		InventoryBook upd = new InventoryBook();
		upd.initPrimitivesAsNull();
		upd.setBookStatus( status );
		po.setBank( acctKey.getBank() );
		po.setBranch( acctKey.getBranch() );
		po.setInstrumentType( instrCode );
		po.setSeries( series );
		po.setStartNo( instNo );
		int retVal = 0;
		try {
			retVal = getDataMgr().updatePO( upd, qbe );
		}
		catch( SQLException e ) {
			throw new DMEjbException(new ExCode( "error.upd.table",
				new Object[] { "TDRECEIPTINSTRLNK" } ), e );
		}
		return retVal;
	}


	private int insertUnusableInstrHist( TdRecptInstrLnk instLnk, TermDepositInfo tdi )
		throws RemoteException {
		UnusableInstrHist po = new UnusableInstrHist();
		po.setBank ( instLnk.getBank() );
		po.setBranch( instLnk.getBranch() );
		po.setInstrumentCode ( instLnk.getInstrumentCode() );
		po.setSeries( instLnk.getSeries() );
		// The old receipt number stored here is what fetchAcctDetailsForTDReceiptAuth later
		// reports as the old receipt number.
		po.setInstrumentNo ( tdi.getOldReceiptNo() );
		po.setReason ( tdi.getReason() );
		// ActionDate is the field fetchPendingUnusableHist later matches against the authorisation
		// date.
		po.setActionDate ( tdi.getEffectiveDate() );
		po.setUserId ( tdi.getUserCode() );

		//copied from TDAccount
		po.setModule ( tdi.getTdAcct().getModule() );
		po.setScheme ( tdi.getTdAcct().getScheme() );
		po.setAcctNo ( tdi.getTdAcct().getAcctNo() );
		po.setAcctIsn ( tdi.getTdAcct().getAcctIsn() );

		int retVal = 0;
		try {
			retVal = getDataMgr().insertPO( po );
		}
		catch( SQLException e ) {
			throw new DMEjbException(new ExCode( "error.ins.table",
				new Object[]{ "UNUSABLEINSTRHIST" } ));
		}
		return retVal;
	}


	/**
	 * For authorisation the account's receipt number is already the new one. The old number and
	 * reason come from the pending history entry.
	 */
	public TermDepositInfo fetchAcctDetailsForTDReceiptAuth( final AccountKey acctKey, Date authDate )
		throws RemoteException {
		final TDAccount po = fetchTDAccount2( acctKey.getBank(), acctKey.getAcctISN() );
		if( po.getTdReceiptNo() == 0 ) {
			throw new DMEjbException(new ExCode (
				"no.receipt.no.for.acct.no.please.enter.correct.acct.no",
					new Object[] { po.getAcctNo() } ));
		}

		final TermDepositInfo tdi = buildWarningInfo( acctKey, po.getNameLong() );
		// Throws unless an unauthorised history entry exists for this account and authorisation
		// date.
		final UnusableInstrHist unuseInst = fetchPendingUnusableHist( acctKey.getBank(),
			acctKey.getBranch(), po.getAcctIsn(), authDate );

		final TdRecptInstrLnk instLnk = fetchReceiptInstrLnk( acctKey );
		// the instrument type tells whether the receipt is kept in the inventory books
		final InstrumentType instType = fetchInstrumentType( instLnk.getBank(), instLnk.getInstrumentCode() );
		if( instType == null ) {
			throw new DMEjbException (new ExCode (
				"instrument.code.not.found.or.instrument.inventory.not.updated.for",
				new Object[] { instLnk.getInstrumentCode() } ));
		}
		TermDepositInfo tdOtherInfo = applyInventoryBook( tdi, instType.isInstrumentInventory(), acctKey,
			instLnk.getInstrumentCode(), instLnk.getLastInstrumentNo() );

		tdOtherInfo.setTdAcct( po );
		tdOtherInfo.setTdReceiptInstrumentLnk( instLnk );
		tdOtherInfo.setNewReceiptNo( po.getTdReceiptNo() );
		tdOtherInfo.setOldReceiptNo( unuseInst.getInstrumentNo() );
		tdOtherInfo.setReason( unuseInst.getReason() );

		tdOtherInfo.setInstrumentCodeDesc( getInstrumentMgr().getInstrumentCodeDesc(
			acctKey.getBank(), instLnk.getInstrumentCode() ) );

		return tdOtherInfo;
	}

	/**
	 * Returns the same object it was given, filled with the book range only when isInventory is
	 * true.
	 */
	private TermDepositInfo applyInventoryBook( TermDepositInfo tdi, boolean isInventory,
		AccountKey acctKey, String instrCode, long lastInstrNo ) throws RemoteException {
		if( isInventory ) {
			final InventoryBook invBook = countInventoryBooksFetch( acctKey.getBank(),
				acctKey.getBranch(), instrCode, lastInstrNo );
			tdi.setIsInstrumentInventory( true );
			tdi.setStartNo ( invBook.getStartNo() );
			tdi.setEndNo( invBook.getEndNo() );
		}
		return tdi;
	}

	/**
	 * Warning details are attached only when validateAccount returns some. Otherwise the info
	 * carries no warning.
	 */
	private TermDepositInfo buildWarningInfo( AccountKey acctKey, String acctName )
		throws RemoteException {
		final WarningInfo warnInfo = getMainMgr().
			validateAccount( acctKey, "" );
		final TermDepositInfo tdi = new TermDepositInfo();
		if( warnInfo != null ) {
			warnInfo.setName( acctName );
			tdi.setWarnInfo( warnInfo );
		}
		return tdi;
	}

	private UnusableInstrHist fetchPendingUnusableHist( String bank, String branch,
		long acctIsn, Date authDate )
		throws RemoteException {
		final QueryByExample authQbe = new QueryByExample();
		UnusableInstrHist po = (UnusableInstrHist) authQbe.makeExamplePO( UnusableInstrHist.class );
		po.setBank( bank );
		po.setBranch( branch );
		po.setAcctIsn( acctIsn );
		po.setActionDate( authDate );
		po.setOfficerId( null );
		// only entries not yet authorised by an officer
		authQbe.addRestriction( "OfficerId", 10 );
		try {
			po = (UnusableInstrHist) getDataMgr().getPO( authQbe );
		}
		catch( SQLException e ) {
			throw new DMEjbException(new ExCode( "error.fetch.count.rows",
				new Object[] { "UNUSABLEINSTRHIST" } ), e );
		}
		if( po == null ) {
			throw new DMEjbException(new ExCode( "no.pending.entry.found.for.this.acct.no" ));
		}
		else if( po.getOfficerId() != null && po.getOfficerId().trim().length() > 0 ) {
			throw new DMEjbException(new ExCode (
				"this.entry.is.already.authorised.by", new Object[] { po.getOfficerId() } ));
		}
		return po;
	}

	public String authTDReceiptNoChange( TermDepositInfo tdi, String authCode )
		throws RemoteException {
		AccountKey acctKey = tdi.getAccountKey();
		// Values are positional and must follow the procedure's parameter order. Inserting or
		// removing one shifts every later value.
		Object[] args = {
			acctKey.getBank(),  acctKey.getBranch(), tdi.getBranchCurrDate(), authCode, tdi.getUserCode(),
				acctKey.getModule(), acctKey.getScheme(), new Long(acctKey.getAcctISN()),
						tdi.getTdReceiptInstrumentLnk().getInstrumentCode(), new Long( tdi.getNewReceiptNo() ) };
		// The call has twelve placeholders while args holds ten values. These indexes mark the
		// output positions.
		int[] outArgsIndex = { 4, 12 };
		SPInfo out = null;
		try {
			out = getDataMgr().callProcedure( "{call DMSP_AUTHTDRECPTNUMMODIFY(?,?,?,?,?,?,?,?,?,?,?,?)}",
				args, outArgsIndex );
		}
		catch( SQLException e ) {
			throw new DMEjbException(new ExCode( "proc.failed.with.reason",
				new Object[] { e.getMessage() } ), e );
		}
		// An empty message is returned when the procedure gives back no SPInfo.
		String msg = "";
		if( out != null )
			msg = out.getDisplayMessage();
		return msg;
	}
}
