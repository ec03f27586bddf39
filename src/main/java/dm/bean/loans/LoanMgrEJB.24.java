package dm.bean.loans;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.common.Product;
import dm.persist.common.SchemeInterestRates;
import dm.persist.loans.AgriLoanDemandInspecDetail;
import dm.persist.loans.AgriLoanDemandInspecHeader;
import dm.persist.loans.AgriLoanDisbSchedule;
import dm.persist.loans.AgriLoanDisbursementInfo;
import dm.persist.loans.AgriLoanParameter;
import dm.persist.loans.AgriRecoveryCode;
import dm.persist.loans.PacsLoanKey;
import dm.persist.remit.InstrumentType;
import dm.persist.trans.CashTxnBatchHdr;
import dm.persist.trans.CashTxnBatchLine;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHeader;
import dm.persist.trans.VoucherHeader;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import javax.sql.RowSet;

public class LoanMgrEJB extends DMBean  {


/**
 * Class references are loaded lazily by name and cached in these fields on first use.
 */
public static Class classRefA;
public static Class classRefB;
public static Class caseMasterClass;
public static Class classRefI;
public static Class agriLoanDemandInspecHeaderClass;
public static Class agriLoanDemandInspecDetailClass;
public static Class schemeInterestRatesClass;
public static Class agriRecoveryCodeClass;


/**
 * Builds the disbursement voucher without saving it.
 */
private VoucherHeader createDisbursementVoucher( AgriLoanDisbursementInfo agriLoanDisbursementInfo, 
												 long cashBatchNo, 
												 long transferBatchNo,
												 double excessInterest )
{
	VoucherHeader voucherHeader = new VoucherHeader( );
	voucherHeader.initPrimitivesAsNull( );
	voucherHeader.setBank( agriLoanDisbursementInfo.getBankCode( ) );
	voucherHeader.setBranch( agriLoanDisbursementInfo.getBranchCode( ) );
	voucherHeader.setModule( agriLoanDisbursementInfo.getAgriLoanDemandInspecHeader( ).getModule( ) );
	voucherHeader.setScheme( agriLoanDisbursementInfo.getAgriLoanDemandInspecHeader( ).getScheme( ) );
	voucherHeader.setAcctNo( agriLoanDisbursementInfo.getAgriLoanDemandInspecHeader( ).getAcctNo( ) );
	voucherHeader.setAcctIsn( agriLoanDisbursementInfo.getAgriLoanDemandInspecHeader( ).getAcctIsn( ) );
	voucherHeader.setCustId( agriLoanDisbursementInfo.getAgriLoanDemandInspecHeader( ).getCustId( ) );
	// The installment amount is stored in the TDS field, and the disbursement amount is stored as
	// payable.
	voucherHeader.setTdsAmount( agriLoanDisbursementInfo.getAgriLoanDisbSchedule( ).getInstallmentAmount( ) );
	voucherHeader.setPayableAmount( agriLoanDisbursementInfo.getAgriLoanDisbSchedule( ).getDisbursementAmount( ) );
	voucherHeader.setEffectiveDate( agriLoanDisbursementInfo.getBranchCurrDate( ) );
	voucherHeader.setUserId( agriLoanDisbursementInfo.getUserCode( ) );
	voucherHeader.setTransactionType( "D" );
	voucherHeader.setPaymentMode( agriLoanDisbursementInfo.getAgriLoanDisbSchedule().getModeOfDisbursement( ) );
	voucherHeader.setCashBatchNo( cashBatchNo );
	voucherHeader.setTransferBatchNo( transferBatchNo );
	// Every mode other than "C" is recorded on the voucher as "T". Only those modes carry the
	// renewal account and excess interest.
	if ( !agriLoanDisbursementInfo.getAgriLoanDisbSchedule( ).getModeOfDisbursement( ).equals( "C" ) )
	{	
		if ( excessInterest > 0 )
		{
			voucherHeader.setRenewalAcctIsn( agriLoanDisbursementInfo.getMarginAcctKey( ).getAcctISN( ) );
			voucherHeader.setExcessInterest( excessInterest );
		}
		voucherHeader.setPaymentMode( "T" );
	}
	return ( voucherHeader );
}





/**
 * Builds the cash batch header for a cash disbursement. The transaction indicator is "CSDR" and
 * the status is "E".
 */
private CashTxnBatchHdr createCashTxnBatchHdr( AgriLoanDisbursementInfo agriLoanDisbursementInfo ,long batchNo )
{
	CashTxnBatchHdr cashTxnBatchHdr = new CashTxnBatchHdr( );
	cashTxnBatchHdr.setBank( agriLoanDisbursementInfo.getBankCode( ) );
	cashTxnBatchHdr.setBranch( agriLoanDisbursementInfo.getBranchCode( ) );
	cashTxnBatchHdr.setBatchNo( batchNo );
	cashTxnBatchHdr.setTransactionDate( agriLoanDisbursementInfo.getBranchCurrDate( ) );
	cashTxnBatchHdr.setEnteredTime( DateUtil.getTimestamp( agriLoanDisbursementInfo.getBranchCurrDate( ) ) );
	// The header amount includes the NABARD amount, but the cash line from createCashTxnBatchLine
	// does not. With a disbursement of 10000, NABARD 2000 and a share of 500, the header holds
	// 11500 and the line 9500.
	double amount = agriLoanDisbursementInfo.getAgriLoanDisbSchedule().getDisbursementAmount( ) + agriLoanDisbursementInfo.getNabardAmount ( );  
	if ( agriLoanDisbursementInfo.getShareAmount( ) > 0 )
		amount = amount - agriLoanDisbursementInfo.getShareAmount( );

	cashTxnBatchHdr.setTransactionAmount( amount );
	cashTxnBatchHdr.setLocalCurrencyEquivalent( amount );
	cashTxnBatchHdr.setTransactionIndicator( "CSDR" );
	cashTxnBatchHdr.setTransactionStatus( "E" );
	cashTxnBatchHdr.setTokenNo( agriLoanDisbursementInfo.getTokenNo( ) );
	cashTxnBatchHdr.setIsReversal( false );
	cashTxnBatchHdr.forceUpdate( "isReversal" );
	cashTxnBatchHdr.setOperatorId( agriLoanDisbursementInfo.getUserCode( ) );
	cashTxnBatchHdr.setTransactionType( "C" );
	// A transfer batch is linked only when its number is positive.
	if ( agriLoanDisbursementInfo.getTransferBatchNo( ) > 0 )
	{
		cashTxnBatchHdr.setTransferBatchNo( agriLoanDisbursementInfo.getTransferBatchNo( ) );
	}
	return ( cashTxnBatchHdr );
}



/**
 * Builds the single cash debit line for the account's disbursement, with particulars prefixed by
 * "To : ".
 */
private CashTxnBatchLine createCashTxnBatchLine( AgriLoanDisbursementInfo agriLoanDisbursementInfo , long batchNo )
{
	AgriLoanDemandInspecHeader agriLoanDemandInspecHeader = agriLoanDisbursementInfo.getAgriLoanDemandInspecHeader( );
	
	AgriLoanDisbSchedule agriLoanDisbSchedule = agriLoanDisbursementInfo.getAgriLoanDisbSchedule( );
	
	String particularsStr = new StringBuffer( ).append( "To : " ).append( agriLoanDisbursementInfo.getParticulars( ) ).toString( );

	CashTxnBatchLine cashTxnBatchLine = new CashTxnBatchLine( );
	cashTxnBatchLine.setBatchNo( batchNo );
	// This is always the first line of its batch; the optional NABARD line is added separately in
	// saveCashTxnBatch.
	cashTxnBatchLine.setSerialNo( 1 );
	cashTxnBatchLine.setTransactionDate( agriLoanDisbursementInfo.getBranchCurrDate( ) );
	cashTxnBatchLine.setEnteredTime( DateUtil.getTimestamp( agriLoanDisbursementInfo.getBranchCurrDate( ) ) );
	cashTxnBatchLine.setAcctIsn( agriLoanDemandInspecHeader.getAcctIsn( ) );
	cashTxnBatchLine.setBank( agriLoanDisbursementInfo.getBankCode( ) );
	cashTxnBatchLine.setBranch( agriLoanDisbursementInfo.getBranchCode( ) );
	cashTxnBatchLine.setModule( agriLoanDemandInspecHeader.getModule( ) );
	cashTxnBatchLine.setScheme( agriLoanDemandInspecHeader.getScheme( ) );
	cashTxnBatchLine.setAcctNo( agriLoanDemandInspecHeader.getAcctNo( ) );
	cashTxnBatchLine.setCurrencyCode( agriLoanDisbursementInfo.getBaseCurrency( ) );

	// The share amount is taken out of the cash paid; the NABARD amount goes on its own line.
	double amount = agriLoanDisbSchedule.getDisbursementAmount( );
	if ( agriLoanDisbursementInfo.getShareAmount( ) > 0 )
		amount = amount - agriLoanDisbursementInfo.getShareAmount( );

	cashTxnBatchLine.setTransactionAmount( amount );
	cashTxnBatchLine.setLocalCurrencyEquivalent( amount );
	// Amounts are in the base currency, so the local equivalent equals the amount.
	cashTxnBatchLine.setExchangeRate( 1.0 );
	cashTxnBatchLine.setChequeNo( agriLoanDisbSchedule.getInstrumentNumber( ) );
	cashTxnBatchLine.setChequeDate( agriLoanDisbSchedule.getInstrumentDate( ) );
	cashTxnBatchLine.setSeries( agriLoanDisbSchedule.getInstrumentSeries( ) );
	cashTxnBatchLine.setTransactionIndicator( "CSDR" );
	cashTxnBatchLine.setParticulars( particularsStr );
	cashTxnBatchLine.setTransactionStatus( "E" );
	cashTxnBatchLine.setValueDatingDate( agriLoanDisbursementInfo.getBranchCurrDate( ) );
	cashTxnBatchLine.setOperatorId( agriLoanDisbursementInfo.getUserCode( ) );
	cashTxnBatchLine.setTransactionType( "C" );
	return ( cashTxnBatchLine );
}


	
private void saveCashTxnBatch( CashTxnBatchLine cashTransactionTxnBatchLine , 
							   CashTxnBatchHdr cashTxnBatchHdr ,
							   CashTxnBatchLine nabardCashTransactionTxnBatchLine ) throws RemoteException 
{
	// The main line is added first, then the NABARD line if one is given, then the header last.
	getCashMgr( ).addCashTxnBatchLine( cashTransactionTxnBatchLine );
	if ( nabardCashTransactionTxnBatchLine != null )
		getCashMgr( ).addCashTxnBatchLine( nabardCashTransactionTxnBatchLine );
	getCashMgr( ).addCashTxnBatchHeader( cashTxnBatchHdr );
}





private void insertVoucherHeader( VoucherHeader voucherHeader ) throws RemoteException
{
	try
	{
		// SQL failures are rethrown as a DMEjbException naming the table.
		getDataMgr( ).insertPO( voucherHeader );
	}
	catch ( SQLException sqlex )
	{
		Object[] objArr1 = { "VOUCHERHEADER" };
		ExCode ex = new ExCode( "error.ins.table", objArr1 );
		throw new DMEjbException( ex, sqlex );
	}
}
	
	

/**
 * Debits come first (loan account, then margin, then NABARD), followed by the share credit and the
 * supplied credit lines. Returns the new transfer batch number.
 */
private long postDisbursement( AgriLoanDisbursementInfo agriLoanDisbursementInfo ) throws RemoteException 
{
	long transferBatchNo = getMainMgr( ).getNextSequenceNumber( "B", agriLoanDisbursementInfo.getBankCode( ), agriLoanDisbursementInfo.getBranchCode( ) );
	double marginableAmount = agriLoanDisbursementInfo.getMarginAmount();
	// The voucher gets no cash batch (0). The margin amount is passed as the excess interest, so
	// for any mode other than "C" with a positive margin, the voucher records the margin account's
	// ISN.
	VoucherHeader voucherHeader = createDisbursementVoucher( agriLoanDisbursementInfo, 0,  transferBatchNo ,marginableAmount );
	TransferDetail transferDetail = createTransferDetail( agriLoanDisbursementInfo ,transferBatchNo );
	long serialNo = 1;
	
	AgriLoanDemandInspecHeader agriLoanDemandInspecHeader = agriLoanDisbursementInfo.getAgriLoanDemandInspecHeader( );
	
	AccountKey accountKey = new AccountKey( agriLoanDisbursementInfo.getBankCode( ),
											agriLoanDisbursementInfo.getBranchCode( ),
											agriLoanDemandInspecHeader.getModule( ),
											agriLoanDemandInspecHeader.getScheme( ),
											agriLoanDemandInspecHeader.getAcctNo( ) );
	accountKey.setAcctISN( agriLoanDemandInspecHeader.getAcctIsn( ) );		
	ArrayList transferDetailsList = new ArrayList( );								
	String tranAnalTrdr = buildNarration( agriLoanDisbursementInfo ,"TRDR" );	
	TransferDetail transferDetailDebit = createDebitDetail( transferDetail, serialNo, agriLoanDisbursementInfo.getAgriLoanDisbSchedule( ).getDisbursementAmount( ), accountKey, tranAnalTrdr );
	transferDetailsList.add( transferDetailDebit );
	
	// The margin debit takes the next serial number only when a margin exists, so serial numbers
	// have no gaps.
	if ( marginableAmount > 0 )
	{
		
		++serialNo;
		// Update Margin Account
		transferDetailDebit = createDebitDetail( transferDetail, serialNo, agriLoanDisbursementInfo.getMarginAmount( ), agriLoanDisbursementInfo.getMarginAcctKey( ), tranAnalTrdr );
		transferDetailsList.add( transferDetailDebit );
	}
	// The NABARD debit is added only when both the NABARD code and the amount are positive. Its
	// serial number is assigned after it is built.
	if ( agriLoanDisbursementInfo.getPacsLoanHeader( ).getNabardCode( ) > 0 && agriLoanDisbursementInfo.getNabardAmount() > 0 )
	{
	
		TransferDetail transferDetailNabard = buildNabardDebitDetail( agriLoanDisbursementInfo ,transferDetail );
		transferDetailNabard.setSerialNo( ++serialNo );
		transferDetailsList.add( transferDetailNabard );
	}
	AccountKey shareAccountKey = null;
	
	String tranAnalTrcr = buildNarration( agriLoanDisbursementInfo ,"TRCR" );
	if ( agriLoanDisbursementInfo.getShareAmount( ) > 0 )
	{
		shareAccountKey = agriLoanDisbursementInfo.getShareAcctKey( );
		TransferDetail transferDetailBuild = buildCreditDetail( transferDetail, ++serialNo, agriLoanDisbursementInfo.getShareAmount( ) , shareAccountKey , tranAnalTrcr );
		transferDetailsList.add( transferDetailBuild );
			
	}
	
	// Credit lines continue the serial sequence after the debits and the optional share credit.
	// With a margin and a share but no NABARD line, the loan debit is 1, the margin debit 2, the
	// share credit 3, and these credits start at 4.
	transferDetailsList = createCreditDetails( agriLoanDisbursementInfo.getTransferDetail( ), transferDetail, ++serialNo, transferDetailsList, tranAnalTrcr );
	TransferDetail[] transferDetails =(TransferDetail[])transferDetailsList.toArray(new TransferDetail[0]);
	TransferHeader transferHeader = createTransferHeader( agriLoanDisbursementInfo , transferBatchNo, transferDetails );
	// Rows are written before any account is posted. Posting runs over the same array, in serial
	// order.
	saveTransactions(	voucherHeader, transferDetails, transferHeader );
	
	postTransferDetails( transferDetails );
	postNabardVoucher( voucherHeader , agriLoanDisbursementInfo);
	return ( transferBatchNo );
}



/**
 * Posts each line to its account using the line's own amount and indicator.
 */
private void postTransferDetails( TransferDetail[] transferDetail ) throws RemoteException
{
	for ( int i = 0; i < transferDetail.length; i++ )
	{
		postAccountTransaction( transferDetail[ i ].getAccountKey( ),
				  transferDetail[ i ].getTransactionAmount( ),
				  transferDetail[ i ].getTransactionIndicator( ) );
	}
}


/**
 * Builds the batch header from the finished detail array, so it must run after every line is
 * added.
 */
private TransferHeader createTransferHeader( AgriLoanDisbursementInfo agriLoanDisbursementInfo , long batchNo, TransferDetail[] transferDetail )
{
	// The debit total is rebuilt from the disbursement, margin and NABARD amounts rather than
	// summed from the detail lines. With a disbursement of 10000, a margin of 1000 and NABARD
	// 2000, it is 13000.
	double transactionAmount = ( agriLoanDisbursementInfo.getAgriLoanDisbSchedule( ).getDisbursementAmount( )
			+ agriLoanDisbursementInfo.getMarginAmount( ) );
	if ( agriLoanDisbursementInfo.getPacsLoanHeader( ).getNabardCode( ) > 0 )
		transactionAmount += agriLoanDisbursementInfo.getNabardAmount( );
	
	double drAmount = transactionAmount;
	transactionAmount = 0;
	// The credit total is summed only over lines marked "TRCR", which includes the share credit as
	// well as the credit details.
	for ( int i = 0; i < transferDetail.length; i++ )
	{
		if ( transferDetail[i].getTransactionIndicator( ).equals( "TRCR" ) )
		{
			transactionAmount = transactionAmount
					+ transferDetail[i].getTransactionAmount( );
		}
	}
	TransferHeader transferHeader = new TransferHeader( );
	transferHeader.initPrimitivesAsNull( );
	transferHeader.setBank( agriLoanDisbursementInfo.getBankCode() );
	transferHeader.setBranch( agriLoanDisbursementInfo.getBranchCode( ) );
	transferHeader.setBatchNo( batchNo );
	transferHeader.setTotalDebitAmount( drAmount );
	transferHeader.setTotalCreditAmount( transactionAmount );
	transferHeader.setBatchCreateDate( agriLoanDisbursementInfo.getBranchCurrDate( ) );
	transferHeader.setBatchCreateTime( DateUtil.getTimestamp( agriLoanDisbursementInfo.getBranchCurrDate( ) ) );
	transferHeader.setStatus( "T" );
	transferHeader.setInstrumentCurrency( agriLoanDisbursementInfo.getBaseCurrency() );
	transferHeader.setOperatorId( agriLoanDisbursementInfo.getUserCode( ) );
	transferHeader.setTransactionType( "D" );
	// As in createTransferDetail, any mode other than "T" is typed "R".
	if ( !agriLoanDisbursementInfo.getAgriLoanDisbSchedule( ).getModeOfDisbursement( ).equals( "T" ) )
		transferHeader.setInstrumentType( "R" );
	return ( transferHeader );
}



/**
 * Template line that the debit and credit builders clone. Any mode other than "T" marks it as type
 * "R", and "T" marks it as "D".
 */
private TransferDetail createTransferDetail( AgriLoanDisbursementInfo agriLoanDisbursementInfo,
											 long batchNo )
{
	AgriLoanDisbSchedule agriLoanDisbSchedule = agriLoanDisbursementInfo.getAgriLoanDisbSchedule( );
	TransferDetail transferDetail = new TransferDetail( );
	transferDetail.setBatchNo( batchNo );
	transferDetail.setBatchCreateDate( agriLoanDisbursementInfo.getBranchCurrDate( ) );
	transferDetail.setBank( agriLoanDisbursementInfo.getBankCode( ) );
	transferDetail.setBranch( agriLoanDisbursementInfo.getBranchCode( ) );
	transferDetail.setCurrencyCode( agriLoanDisbursementInfo.getBaseCurrency( ) );
	transferDetail.setExchangeRate( 1.0 );
	transferDetail.setInstrumentNo( agriLoanDisbSchedule.getInstrumentNumber( ) );
	transferDetail.setInstrumentDate( agriLoanDisbSchedule.getInstrumentDate( ) );
	transferDetail.setTransactionStatus( "E" );
	transferDetail.setValueDatingDate( agriLoanDisbursementInfo.getBranchCurrDate( ) );
	transferDetail.setIsExceptionalTransaction( false );
	transferDetail.forceUpdate( "isExceptionalTransaction" );
	transferDetail.setIsReversal( false );
	transferDetail.forceUpdate( "isReversal" );
	transferDetail.setOperatorId( agriLoanDisbursementInfo.getUserCode( ) );
	if ( !agriLoanDisbSchedule.getModeOfDisbursement( ).equals( "T" ))
	{
		transferDetail.setTransactionType( "R" );
	}
	else
	{
		transferDetail.setTransactionType( "D" );
	}
	transferDetail.setEnteredTime( DateUtil.getTimestamp( agriLoanDisbursementInfo.getBranchCurrDate( ) ) );
	transferDetail.setSeries( agriLoanDisbSchedule.getInstrumentSeries( ) );
	transferDetail.setInstrumentType( agriLoanDisbSchedule.getInstrumentType( ) );
	return ( transferDetail );
}

	

private String buildNarration( AgriLoanDisbursementInfo agriLoanDisbursementInfo, String indicator )
{
	
	AgriLoanDemandInspecHeader agriLoanDemandInspecHeader = agriLoanDisbursementInfo.getAgriLoanDemandInspecHeader( );
	AgriLoanDisbSchedule agriLoanDisbSchedule = agriLoanDisbursementInfo.getAgriLoanDisbSchedule( );
	
	String s  =	new StringBuffer( ).append( "By : " ).append(  agriLoanDemandInspecHeader.getPacsCode( ) )
		.append( "/" ).append( agriLoanDemandInspecHeader.getApplicationNo( ) )
		.append( "/" ).append( agriLoanDisbSchedule.getLoanSerialNo( ) )
		.append( "/" ).append( agriLoanDemandInspecHeader.getModule( ) )
		.append( "/" ).append( agriLoanDemandInspecHeader.getScheme( ) )
		.append( "/" ).append( agriLoanDemandInspecHeader.getAcctNo( ).trim( ) ).toString( ); 
		
	// For "TRDR" the reference string built above is discarded and the particulars are used
	// instead. Every other indicator gets "By : pacs/application/loan serial/module/scheme/trimmed
	// account".
	if ( indicator.equalsIgnoreCase( "TRDR" ) )
	{
		s = new StringBuffer( ).append( "To : " ).append( agriLoanDisbursementInfo.getParticulars( ) ).toString( ); 
	}
	
	return ( s );
}
	
	
		
private TransferDetail createDebitDetail( TransferDetail transferDetail,
										  long sno, 
										  double amount, 
										  AccountKey accountKey,
										  String narration )
{
	TransferDetail clonnedTransferDetail = null;
	// Each debit is a separate clone, so setting the account and amount here leaves the shared
	// template unchanged.
	clonnedTransferDetail = ( TransferDetail )transferDetail.clone( );
	clonnedTransferDetail.setSerialNo( sno );
	clonnedTransferDetail.setModule( accountKey.getModule( ) );
	clonnedTransferDetail.setScheme( accountKey.getScheme( ) );
	clonnedTransferDetail.setAcctNo( accountKey.getAcctNo( ) );
	clonnedTransferDetail.setAcctIsn( accountKey.getAcctISN( ) );
	clonnedTransferDetail.setTransactionAmount( amount );
	clonnedTransferDetail.setLocalCurrencyEquivalent( amount );
	clonnedTransferDetail.setTransactionIndicator( "TRDR" );
	clonnedTransferDetail.setParticulars( narration );
	return ( clonnedTransferDetail );
}

	
		
	
/**
 * Appends to the given list and returns that same list. Serial numbers rise by one per entry from
 * sno. An empty array leaves the list unchanged. Each line keeps the instrument type of its source
 * row.
 */
private ArrayList createCreditDetails( TransferDetail[] agriLoanDisbursementTransferDetail,
									   TransferDetail transferDetail,
									   long sno,
									   ArrayList transferDetailsList,
									   String narration )
{
	TransferDetail clonnedTransferDetail = null;
	for ( int i = 0; i < agriLoanDisbursementTransferDetail.length; i++ )
	{
		clonnedTransferDetail = ( TransferDetail )transferDetail.clone( );
		clonnedTransferDetail.setSerialNo( sno++ );
		clonnedTransferDetail.setModule( agriLoanDisbursementTransferDetail[i].getModule( ) );
		clonnedTransferDetail.setScheme( agriLoanDisbursementTransferDetail[i].getScheme( ) );
		clonnedTransferDetail.setAcctNo( agriLoanDisbursementTransferDetail[i].getAcctNo( ) );
		clonnedTransferDetail.setAcctIsn( agriLoanDisbursementTransferDetail[i].getAcctIsn( ) );
		clonnedTransferDetail.setTransactionAmount( agriLoanDisbursementTransferDetail[i].getTransactionAmount( ) );
		clonnedTransferDetail.setLocalCurrencyEquivalent( agriLoanDisbursementTransferDetail[i].getTransactionAmount( )  );
		clonnedTransferDetail.setTransactionIndicator( "TRCR" );
		clonnedTransferDetail.setParticulars( narration );
		clonnedTransferDetail.setInstrumentType( agriLoanDisbursementTransferDetail[i].getInstrumentType( ) );
		transferDetailsList.add( clonnedTransferDetail );
		
	}
	return ( transferDetailsList );
}



/**
 * The voucher is optional. Details are always written before their header.
 */
private void saveTransactions( VoucherHeader voucherHeader,
							   TransferDetail[] transferDetail,
							   TransferHeader transferHeader ) throws RemoteException
{
	if ( voucherHeader != null )
		insertVoucherHeader( voucherHeader );
	for ( int i = 0; i < transferDetail.length; i++ )
	{
		getTransferMgr( ).addTransferDetail( transferDetail[i] );
	}
	getTransferMgr( ).addTransferHeader( transferHeader );
}




/**
 * Method fetchCreditAcct.
 * Fills the given transfer detail with the GL account of its instrument type.
 * @param transferDetail
 * @param indicator
 * @return TransferDetail
 * @throws RemoteException
 */
public TransferDetail fetchCreditAcct( TransferDetail transferDetail, String indicator ) throws RemoteException
{
	// The instrument is looked up for the given indicator. An unknown code fails here, before the
	// GL account is looked up.
	InstrumentType instrumentType = getInstrumentMgr( ).validateInstrumentType( transferDetail.getBank(),
																			    transferDetail.getInstrumentCode(),
																			    indicator,
																			    true,
																			    false );
	if ( instrumentType == null )
		throw new DMEjbException( new ExCode( "invalid.instrument.code" ) );
	InstrumentType vinstrumentType = getAccountMgr( ).validateInstrumentGlAcct( transferDetail.getBank( ),
																				transferDetail.getBranch( ),
																				instrumentType );
	
	// The passed detail itself is changed and returned, with its account replaced by the
	// instrument's GL account.
	transferDetail.setModule( vinstrumentType.getInstrumentModule( ) );
	transferDetail.setScheme( vinstrumentType.getInstrumentScheme( ) );
	transferDetail.setAcctNo( vinstrumentType.getInstrumentAcctNo( ) );
	transferDetail.setAcctIsn( vinstrumentType.getInstrumentGlIsn( ) );
	transferDetail.setInstrumentType( vinstrumentType.getInstrumentCode( ) );
	return ( transferDetail );
}



// Fails when no default interest rate is defined for the scheme on the branch date
private void checkSchemeDefaultInterestRate( AccountKey accountKey ) throws RemoteException
{
	QueryByExample queryByExample = new QueryByExample( );
	// The class reference is loaded once on first use and cached in the static field.
	SchemeInterestRates schemeInterestRates = ( SchemeInterestRates )queryByExample.makeExamplePO( schemeInterestRatesClass == null ? ( schemeInterestRatesClass = loadClassByName( "dm.persist.common.SchemeInterestRates" )) : schemeInterestRatesClass );
	schemeInterestRates.setBank( accountKey.getBank( ) );
	schemeInterestRates.setBranch( accountKey.getBranch( ) );
	schemeInterestRates.setModule( accountKey.getModule( ) );
	schemeInterestRates.setScheme( accountKey.getScheme( ) );
	// Only rates whose effective date matches the branch current date on the account key are
	// counted.
	schemeInterestRates.setEffectiveDate( accountKey.getBranchCurrDate( ) );
	schemeInterestRates.setInterestCode( Product.TL_NORMAL );
	int countRows;
	try
	{
		countRows = getDataMgr( ).getCountRows( queryByExample );
	}
	catch ( SQLException sqlex )
	{
		Object[] objArr1 = { "SCHDEFINTRATES" };
		ExCode ex = new ExCode( "error.fetch.table", objArr1 );
		throw new DMEjbException( ex, sqlex );
	}
	if ( countRows <= 0 )
	{
		throw new DMEjbException( new ExCode( "scheme.default.int.rate.not.found.curr.date" ) );
	}
}



/**
 * Returns true or throws; it never returns false.
 */
public boolean isValidateRecoveryCode( int recoveryCode ) throws RemoteException
{
	QueryByExample queryByExample = new QueryByExample( );
	( ( AgriRecoveryCode )queryByExample.makeExamplePO( agriRecoveryCodeClass == null ? ( agriRecoveryCodeClass = loadClassByName( "dm.persist.loans.AgriRecoveryCode" )) : agriRecoveryCodeClass ) )
		.setRecoveryCode( recoveryCode );
	int countRows;
	try
	{
		countRows = getDataMgr( ).getCountRows( queryByExample );
	}
	catch ( SQLException sqlex )
	{
		Object[] objArr1 = { "INSTRUMENTTYPES" };
		ExCode ex = new ExCode( "error.fetch.table", objArr1 );
		throw new DMEjbException( ex, sqlex );
	}
	if ( countRows <= 0 )
	{
		throw new DMEjbException( "Invalid Recovery Code" );
	}
	return ( true );
}
	
	
	/**
	 * Adds this disbursement to the demand inspection header's disbursed amount.
	 */
	private void updateDisbursedAmount( AgriLoanDisbSchedule agriLoanDisbSchedule , 
			int partialDisb ,
			double diffAmount ) throws RemoteException
{
	
	
	QueryByExample queryByExample = new QueryByExample( );
	// Every header matching bank, branch, loan number and application number is updated.
	AgriLoanDemandInspecHeader agriLoanDemandInspecHeader = (AgriLoanDemandInspecHeader)queryByExample.makeExamplePO(
			agriLoanDemandInspecHeaderClass == null ? ( agriLoanDemandInspecHeaderClass = loadClassByName( "dm.persist.loans.AgriLoanDemandInspecHeader" )) : agriLoanDemandInspecHeaderClass);
	agriLoanDemandInspecHeader.setBank( agriLoanDisbSchedule.getBank( ) );
	agriLoanDemandInspecHeader.setBranch( agriLoanDisbSchedule.getBranch( )  );
	agriLoanDemandInspecHeader.setLoanno( agriLoanDisbSchedule.getLoanNo( ) );
	agriLoanDemandInspecHeader.setApplicationNo( agriLoanDisbSchedule.getApplicationNo( ) );
	
	AgriLoanDemandInspecHeader agriLoanDemandInspecHeaderKey = new AgriLoanDemandInspecHeader( );
	agriLoanDemandInspecHeaderKey.initPrimitivesAsNull( );
	// DisbAmount is flagged with setSelfIncrement. The value set below is this disbursement's
	// amount, plus diffAmount only when both partialDisb and diffAmount are positive. For example,
	// 5000 with a difference of 300 on a partial disbursement gives 5300; otherwise it stays 5000.
	agriLoanDemandInspecHeaderKey.setSelfIncrement( "DisbAmount" );
	double disbAmount = agriLoanDisbSchedule.getDisbursementAmount( );
	if ( partialDisb > 0 && diffAmount > 0 )
		disbAmount += diffAmount;
	agriLoanDemandInspecHeaderKey.setDisbAmount( disbAmount );
	
	
	try
	{
		getDataMgr( ).updatePO( agriLoanDemandInspecHeaderKey, queryByExample );
	}
	catch ( SQLException exe )
	{
		throw new DMEjbException( new ExCode( "error.upd.table", new Object[]
		                                            {
		                                                 "AGRILOANDEMNDINSPECHEADER" } ), exe );
	}
}

	
	/**
	 * Fetches the one demand inspection detail for this schedule row.
	 */
	private AgriLoanDemandInspecDetail fetchLoanDemandInspecDetail( PacsLoanKey pacsLoanKey, AgriLoanDisbSchedule agriLoanDisbSchedule  ) throws RemoteException
	{
		QueryByExample queryByExample = new QueryByExample( );
		// Matched on bank, branch, loan and serial, application and its serial, PACS code and
		// member number.
		AgriLoanDemandInspecDetail loanDemandInspecDetail = ( AgriLoanDemandInspecDetail )queryByExample.makeExamplePO( agriLoanDemandInspecDetailClass == null ? ( agriLoanDemandInspecDetailClass = loadClassByName( "dm.persist.loans.AgriLoanDemandInspecDetail" )) : agriLoanDemandInspecDetailClass);
		loanDemandInspecDetail.setBank( pacsLoanKey.getBankCode( ) );
		loanDemandInspecDetail.setBranch( pacsLoanKey.getBranchCode( ) );	
		loanDemandInspecDetail.setLoanno ( agriLoanDisbSchedule.getLoanNo( ) );
		loanDemandInspecDetail.setLoansrno( agriLoanDisbSchedule.getLoanSerialNo( ) );
		loanDemandInspecDetail.setApplicationNo( pacsLoanKey.getLoanApplicationNo( ) );
		loanDemandInspecDetail.setApplicationSrlNo( agriLoanDisbSchedule.getApplicationSerialNo( ) );
		loanDemandInspecDetail.setPacsCode(pacsLoanKey.getPacsCode());
		loanDemandInspecDetail.setMemberNo( pacsLoanKey.getMemberNo() );
		
		try
		{
			return ( ( AgriLoanDemandInspecDetail ) getDataMgr( ).getPO( queryByExample ) );
		}
		catch( SQLException ex )
		{
			Object[] objArr1 = { "AGRILOANDEMNDINSPECTDETAIL" };
			ExCode exc = new ExCode( "error.fetch.table", objArr1 );
			throw new DMEjbException( exc, ex );
		}
	}
	
	
	
	
	
	/**
	 * Reads the loan parameters in effect on the branch date.
	 */
	private AgriLoanParameter fetchAgriLoanParameter( PacsLoanKey pacsLoanKey, Date branchCurrDate  ) throws RemoteException
	{
		// This picks the parameter rows with the latest effective date on or before the branch
		// date, and only the first row is read. A null grace period is read as 0. The parameters
		// must stay in the order bank, branch, bank, branch, date to match the placeholders.
		String sqlStr = "SELECT NVL(DISBGRACEPRD ,0) DISBGRACEPRD,DRAWLMAINT, SHAREMODULE, SHARESCHEME, SHAREACCOUNTNO,LANDDETREQ FROM AGRILOANPARAMETER WHERE BANK=? AND BRANCH=? AND EFFECTIVEDATE = (SELECT MAX(EFFECTIVEDATE) FROM AGRILOANPARAMETER WHERE  BANK = ? AND BRANCH = ? AND EFFECTIVEDATE <= ?) ORDER BY EFFECTIVEDATE DESC";
		Object[] params = new Object[] { pacsLoanKey.getBankCode( ),
				pacsLoanKey.getBranchCode( ),
				pacsLoanKey.getBankCode( ),
				pacsLoanKey.getBranchCode( ),
				branchCurrDate };
		
		try
		{
			RowSet rs = getDataMgr( ).getRowSet( sqlStr, params );
			if ( ( rs != null ) && ( rs.first( ) ) )
			{
			AgriLoanParameter agriLoanParameter = new AgriLoanParameter(rs);
			rs.close( );
			return(agriLoanParameter); 
			}
			else
			return null;
		}
	
		catch( SQLException ex )
		{
			Object[] objArr1 = { "AGRILOANPARAMETER" };
			ExCode exc = new ExCode( "error.fetch.table", objArr1 );
			throw new DMEjbException( exc, ex );
		}
	}

}
