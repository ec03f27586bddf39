/*
 * Builds and posts ledger batches, reads charge and LC records, and keeps LC advice, amendment and
 * order-register records up to date. generateCashDebit turns account and payment tables into a
 * positional list for the batch-header controller. generateTxnForExpLCAdv and getTxnForAdvLCAmend
 * decide whether a transfer batch is needed. They store the batch number in the caller's DHash,
 * post balanced entries through createNormalIntTrans, and write charge history. upDateLCOrderReg
 * then reads that same DHash. The lookup methods pass a numeric code with parallel type-name and
 * value vectors to dataCtlr, and replace any validation failure with a fixed message.
 */
package dm.ejb.common;

import dm.ejb.accounts.TLAccountClosingCtlr;
import dm.ejb.bills.BillCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Delegates all work to the controller fields. Each method builds its own argument vectors, so the
 * only state shared between calls is those fields and the caller's DHash.
 */
public	class	FCCtlrEJB implements SessionBean
{
	/**
	 * Runs row-set queries and updates, each picked by a numeric code and given a vector of type
	 * names with a same-length vector of values.
	 */
	private DataCtlr dataCtlr;
	/**
	 * Checks row sets returned by dataCtlr; callers map its exceptions to their own messages.
	 */
	private ValidatorCtlr validatorCtlr;
	/**
	 * Receives the positional lists and DHash bundles that post batch entries, and supplies serial
	 * numbers and record counts for a batch.
	 */
	private BtchHdrCtlr batchHdrCtlr;
	/**
	 * Used only by getNextTransferBatchNo to hand out new batch numbers.
	 */
	private CalculateCtlr calculateCtlr;
	/**
	 * Used only to fetch the branch row holding the base currency and current business day.
	 */
	private TLAccountClosingCtlr accountClosingCtlr;
	/**
	 * Used only to delete an existing transfer header and its details when an LC advice is
	 * modified.
	 */
	private BillCtlr billCtlr;
	private	String			unauthorisedCode = "U";
	private	String			typeCode = "L";
	/**
	 * Formats business dates into strings for generateCashDebit and generateTxnForExpLCAdv;
	 * upDateLCOrderReg uses its own dd-MMM-yyyy formatter instead.
	 */
	private	SimpleDateFormat	dateFormat;

	/**
	 * Reads typed values by fixed keys from the three tables, so a missing key or wrong type fails
	 * on the cast or unboxing. Any failure, including one from the posting call, is rethrown as a
	 * plain Exception that keeps only the message.
	 */
	public void generateCashDebit(Hashtable debitAccount, Hashtable creditAccount,Hashtable paymentInfo, String inward) throws Exception
	{
		try
		{

			String creditBank = (String) creditAccount.get("Bank");
			String creditBranch = (String) creditAccount.get("Branch");
			String creditModule = (String) creditAccount.get("Module");
			String creditScheme = (String) creditAccount.get("Scheme");
			String creditAccountNumber = (String) creditAccount.get("AccountNo");
			long ISN = ((Long) creditAccount.get("AccountISN")).longValue();
			String currencyCode1 = (String) debitAccount.get("strCurrencyCode");
			String bank = (String) debitAccount.get("Bank");
			String branch = (String) debitAccount.get("Branch");
			String module = (String) debitAccount.get("Module");
			String scheme = (String) debitAccount.get("Scheme");
			String accountNo = (String) debitAccount.get("AccountNo");
			long accountISN = ((Long) debitAccount.get("AccountISN")).longValue();

			// The debit side's bank and branch are used only to select this branch row; the posted
			// entry carries the credit side's bank and branch.
			RowSet acGeneral = accountClosingCtlr.getBranchRs(bank,branch);
			String currencyCode = currencyCode1;
			long	batchNoTransfer = ((Long) paymentInfo.get("TransBatchNo")).longValue();
			long batchNo = ((Long) paymentInfo.get("BatchNo")).longValue();
			double amount = ((Double) paymentInfo.get("dblFCYAmt")).doubleValue();
			String tokenNo = (String) paymentInfo.get("InstrumentCode");
			// Both the slot-11 value and dblExchangeRate are read from the same dblExRate key.
			double tokenAmount = ((Double) paymentInfo.get("dblExRate")).doubleValue();
			double dblExchangeRate = ((Double) paymentInfo.get("dblExRate")).doubleValue();
			double dblLocalCurrencyAmount = ((Double) paymentInfo.get("dblLCYAmt")).doubleValue();
			String description  = (String) paymentInfo.get("strParticulars");


			String	trxType = "CSDR";
			long	tokenNo1 = 0;
			java.sql.Date	tokenDate = new java.sql.Date(-1900,0,1);
			String	payee = "";
			int 	batchSource = 1;
			String	cancelF = "N";
			String	status = "E";
			String	currencyCode11 = "FC";
			String	returnedCheques = "Y";
			String	returnedChequesF = "";
			// Rewinds before reading so the first row is read even if the cursor was moved
			// earlier. If the row set is empty, next returns false and the getString call fails.
			acGeneral.beforeFirst();
			acGeneral.next();
			String baseCurrency = acGeneral.getString("BaseCurrency");
			String txnCurrency = currencyCode;
			java.sql.Date currentDay = acGeneral.getDate("CURRENTDAY");
			// Leaves the cursor before the first row again once the values are read.
			acGeneral.beforeFirst();


			bank = creditBank;
			branch = creditBranch;
			long tokenNumber = ((Long) paymentInfo.get("TokenNo")).longValue();

			long voucherNo = 0;
			long batchNo2 = 0;
			long traxType = 0;
			String crossedTransaction = "";
			// The date comes from the branch row's CURRENTDAY, not the system clock, and it fills
			// both the posting date (slot 8) and the value date (slot 21).
			String onlineS = dateFormat.format(currentDay);
			String batchCurrency = txnCurrency;
			String valueDate = onlineS;
			String exhangeRate = "N";
			long sourceBatchNo = 0;
			String remarks = "";
			String branchURA = creditBranch;
			String exceptionTx = "";
			String chargeRecovery = "Normal";
			double clearingAmount = 0.0;
			double instrumentAmount = 0.0;
			double commissionAmount = 0.0;
			double chargeAmount = 0.0;
			double marginAmount = 0.0;
			String remarks2 = "";
			String entryType = "I";

			// The index order is the contract with performBatchHdrEntryOperations; inserting or
			// removing a slot shifts every later position. Slots 0 to 5 identify the credit
			// account. Slots 10 to 12 carry the foreign amount, the rate and the local amount.
			// Slot 15 is the fixed CSDR type and slot 38 is the token number.
			ArrayList tp12 = new ArrayList();

			tp12.add(0, creditBank);
			tp12.add(1, creditBranch);
			tp12.add(2, creditModule);
			tp12.add(3, creditScheme);
			tp12.add(4, creditAccountNumber);
			tp12.add(5, new Long(ISN));
			tp12.add(6, new Long(batchNo));
			tp12.add(7, new Long(traxType));
			tp12.add(8, onlineS);
			tp12.add(9, batchCurrency);
			tp12.add(10, new Double(amount));
			tp12.add(11, new Double(tokenAmount));
			tp12.add(12, new Double(dblLocalCurrencyAmount));
			tp12.add(13, new Long(tokenNo1));
			tp12.add(14, tokenNo);
			tp12.add(15, trxType);
			tp12.add(16, description);
			tp12.add(17, status);
			tp12.add(18, cancelF);
			tp12.add(19, inward);
			tp12.add(20, currencyCode11);
			tp12.add(21, valueDate);
			tp12.add(22, exhangeRate);
			tp12.add(23, new Long(sourceBatchNo));
			tp12.add(24, new Double(clearingAmount));
			tp12.add(25, new Double(instrumentAmount));
			tp12.add(26, new Double(marginAmount));
			tp12.add(27, new Double(commissionAmount));
			tp12.add(28, new Double(chargeAmount));
			tp12.add(29, remarks);
			tp12.add(30, branchURA);
			tp12.add(31, exceptionTx);
			tp12.add(32, remarks2);
			tp12.add(33, entryType);
			tp12.add(34, currencyCode);
			tp12.add(35, baseCurrency);
			tp12.add(36, chargeRecovery);
			tp12.add(37, crossedTransaction);
			tp12.add(38, new Long(tokenNumber));
			tp12.add(39, new Long(voucherNo));
			tp12.add(40, new Long(batchNo2));
			batchHdrCtlr.performBatchHdrEntryOperations(tp12);
		}
		catch ( Exception e )
		{
			// Wrapping drops the original exception type and stack trace; a NullPointerException
			// with no message becomes an Exception with a null message.
			throw new Exception ( e.getMessage() );
		}
	}


	/**
	 * Looks up three string keys with query code 2092. Failures from getRowSet propagate
	 * unchanged, while a failed validation becomes "Invalide Charge Code".
	 */
	public RowSet getChargesMaster(String chargeCode, String param2, String donotknow) throws Exception
	{
		RowSet rs		= null;
		Vector tcs = new Vector();
		Vector tcc = new Vector();

		int trxType = 2092;

		tcs.add("String");
		tcs.add("String");
		tcs.add("String");
		tcc.add(chargeCode);
		tcc.add(param2);
		tcc.add(donotknow);

		rs = dataCtlr.getRowSet(trxType,tcs,tcc);
		tcs = null;
		tcc = null;

		try
		{
			// Any exception here, whatever its cause, is reported to the caller as the fixed
			// message below.
			validatorCtlr.valCheckRowSet(rs);
		}
		catch(Exception e)
		{
			throw new Exception ("Invalide Charge Code");
		}

		return rs;
	}


	/**
	 * Same pattern as getChargesMaster with four string keys and code 6107; validation failure
	 * becomes "FCCharges details not found".
	 */
	public RowSet getFCCharges( String param, String param2, String param3, String donotknow) throws Exception
	{

		RowSet rs		= null;
		Vector tcs = null;
		Vector tcc = null;

		tcc = new Vector();
		tcs = new Vector();

		int trxType = 6107;

		tcs.add("String");
		tcs.add("String");
		tcs.add("String");
		tcs.add("String");

		tcc.add(param);
		tcc.add(param2);
		tcc.add(param3);
		tcc.add(donotknow);

		int seqNo = 0;
		rs = dataCtlr.getRowSet(trxType,tcs,tcc);
		tcs = null;
		tcc = null;

		try
		{
			validatorCtlr.valCheckRowSet(rs);
		}
		catch(Exception e)
		{
			throw new Exception ("FCCharges details not found");
		}

		return rs;
	}

	/**
	 * Reads flags under the keys shown: strAcctHolder acts as the FCY flag and GenBatch decides
	 * whether to generate a batch. A transfer is posted only when charges come from "B" and the
	 * FCY flag is "Y", comparing without case. In every path the charge history is inserted or
	 * updated, and the order register is updated last.
	 */
	public ArrayList generateTxnForExpLCAdv( DHash hash ) throws Exception
	{

		String strCurrencyCode	= hash.getString( "strApply" );
		String bank	= hash.getString( "strBank" );
		String branch	= hash.getString( "strBranch" );
		String strTxnFCY	= hash.getString( "strAcctHolder" );
		String strPrepayRequired	= hash.getString( "strChargesRecovered" );
		String strChargesFrom	= hash.getString( "strChargesFrom" );
		String strLCNo	= hash.getString( "GenBatch" );


		java.sql.Date dtAdvicedate	= ( java.sql.Date ) hash.getDate( "dtBatchDate" );
		String date = dateFormat.format(dtAdvicedate);
		long lngOrderNo			= hash.getLong   ( "lngOrderNo" );
		double dblOurMarginAmount	= hash.getDouble ( "dblChargeAmount"       );
		double dblOurMargin= hash.getDouble ( "dblAmount"	);

		String strMarginCurrCode = hash.getString ( "ChargeCode" );

		String txnType = "B";
		String refType = "LC";
		String narration  = " ";
		String voucherType = "V";
		long batchNoToStore = 0;
		// Starts with batch 0 in both the returned list and the DHash, so later readers see 0 when
		// no transfer is made.
		ArrayList vec = new ArrayList();
		vec.add( 0, new Long( batchNoToStore )  );
		hash.putLong( "lngBatchNo", batchNoToStore );

		if( strChargesFrom.equalsIgnoreCase("B") && strTxnFCY.equalsIgnoreCase("Y") )
		{
			if( strLCNo.equalsIgnoreCase("Y") )
			{
				// A fresh number of type "B" is used when GenBatch is "Y"; otherwise the existing
				// lngPmtBatchNo is reused as the transfer batch.
				batchNoToStore = getNextTransferBatchNo( bank, branch, txnType );
				hash.putLong( "lngBatchNo", batchNoToStore );
				// Inserting at index 0 makes the chosen batch number the first element, pushing
				// the initial zero to index 1.
				vec.add( 0, new Long( batchNoToStore )  );

			}
			else
			{
				batchNoToStore = hash.getLong( "lngPmtBatchNo" );
				hash.putLong( "lngBatchNo", hash.getLong( "lngPmtBatchNo" ) );
				vec.add( 0, new Long( hash.getLong( "lngPmtBatchNo" ) )  );
			}

			String strModifyAdvice = hash.getString( "modadvise" );
			if( strModifyAdvice.equalsIgnoreCase("Y") )
			{
			   // Deletion uses lngPmtBatchNo even when a fresh batch was generated above, and it
			   // is skipped when that number is 0.
			   long pmBatchNo = hash.getLong( "lngPmtBatchNo" );
			   if( hash.getLong( "lngPmtBatchNo" ) !=0 )
			   {
				  billCtlr.delTransferHeaderInfo( pmBatchNo );//Delete TransferHeader already Present
				  billCtlr.delTransferDetailsInfo( pmBatchNo, bank, branch );//Delete TransferDetails already Present
			   }
			   updatechargehist( hash );
			}
			else
			{

				// Positional order for inertBGLCchargeHist: bank, branch, "LC", order number,
				// charge code, charge amount, amount, voucher "V", batch number and formatted
				// date.
				java.util.Vector  cmVector = new java.util.Vector();
				cmVector.addElement( bank );
				cmVector.addElement( branch );
				cmVector.addElement( refType );
				cmVector.addElement( String.valueOf( lngOrderNo ) );
				cmVector.addElement( strMarginCurrCode );
				cmVector.addElement( String.valueOf( dblOurMarginAmount ) );
				cmVector.addElement( String.valueOf( dblOurMargin ) );
				cmVector.addElement( voucherType );
				cmVector.addElement( String.valueOf( batchNoToStore ) );
				cmVector.addElement( date );
				inertBGLCchargeHist(  cmVector );
			}

			// Must come after lngBatchNo is put into the DHash above, because createNormalIntTrans
			// reads the batch number from there.
			createNormalIntTrans( hash );
		}
		else
		{
			if( hash.getString( "modadvise" ).equalsIgnoreCase("Y") )
			{
				updatechargehist( hash );
			}
			else
			{
				// Here batchNoToStore is already 0. The date is kept when exactly one condition
				// holds and blanked when neither does; for example, charges from "C" with FCY "N"
				// stores batch 0 and an empty date.
				if( strChargesFrom.equalsIgnoreCase("B") || strTxnFCY.equalsIgnoreCase("Y") );
				else
				{
					batchNoToStore = 0;
					date = "";
				}
				java.util.Vector  cmVector = new java.util.Vector();
				cmVector.addElement( bank );
				cmVector.addElement( branch );
				cmVector.addElement( refType );
				cmVector.addElement( String.valueOf( lngOrderNo ) );
				cmVector.addElement( strMarginCurrCode );
				cmVector.addElement( String.valueOf( dblOurMarginAmount ) );
				cmVector.addElement( String.valueOf( dblOurMargin ) );
				cmVector.addElement( voucherType );
				cmVector.addElement( String.valueOf( batchNoToStore ) );
				cmVector.addElement( date );
				inertBGLCchargeHist(  cmVector );
			}
		}
		// Runs on every path; it records a batch number only under the same "Y"/"B" condition that
		// posted the transfer.
		upDateLCOrderReg(hash);
		return vec;
	}

	/**
	 * Posts one balanced transfer on the batch stored under lngBatchNo: a credit, a debit and a
	 * totals record, all for dblAmount. For example, an amount of 100 gives TotalDebitAmount 100
	 * and TotalCreditAmount 100.
	 */
	public void createNormalIntTrans( DHash hash ) throws Exception
	{
		String debitScheme = hash.getString( "strDebitScheme" );
		String debitModule =	hash.getString( "strDebitModule" );
		String debitAccountNo	=	hash.getString( "strDebitAccountNo" );
		long debitAccountIsn	=	hash.getLong( "lngDebitAccountISN" );
		String creditScheme		=	hash.getString( "strCreditScheme" );
		String creditModule		=	hash.getString( "strCreditModule" );
		String creditAccno		=	hash.getString(  "strCreditAccno" );
		long creditAccountISN	=	hash.getLong( "lngCreditAccountISN" );
		String chequeReturnStatus	=	"N";
		String transactionStatus	=	"E";

		long l_batchNo      =        hash.getLong( "lngBatchNo" );
		String  strCurrencyCode=hash.getString("strCurrencyCode");
		double dblTransferAmount =  hash.getDouble( "dblAmount" );
		double dblTransferLCAmount = dblTransferAmount*hash.getDouble( "dblExchangeRate" );
		String transferBank = hash.getString( "strBank" );
		String transferBranch = hash.getString( "strBranch" );
		String transferInstrumentType = " ";
		String pledgeFlag = "F";
		String userId = hash.getString( "strUserId" );

		String billCheque = hash.getString( "strBillChequeType" );
		String billScheme = hash.getString( "strBillScheme" );
		String transferTxnType = "ELC";
		java.sql.Date l_currentDay =    ( Date ) hash.getDate( "dtBatchDate" );
		// Serial numbers and the count come from the existing batch for this bank, branch, number
		// and date, so the batch number must be final before this call.
		DHash returnDhs = batchHdrCtlr.getRecordCount( transferBank, transferBranch, l_batchNo, l_currentDay );

		int creditSrlNo = returnDhs.getInt( "CreditSrlNo" );//Getting Credit Sr.No
		int debitSrlNo = returnDhs.getInt( "DebitSrlNo" ); //Getting Debit Sr.No
		 int count = returnDhs.getInt( "Count" );//Total
		ArrayList transferTxnObject = new ArrayList();


		// Only the credit bundle carries the batch number, date, bank, branch and user; the debit
		// bundle holds just its own account fields.
		DHash creditHash = new DHash();//Object to be passed for Inserrtion of Credit Recored for Transfer
					creditHash.putLong( "BatchNo", l_batchNo );
					creditHash.putInt( "CreditSr", creditSrlNo );
					creditHash.putDate( "CurrentDay", l_currentDay );
					creditHash.putString( "CrInd", "TRCR" );//Transfer Credit
					creditHash.putString( "strTxnType", transferTxnType );
					creditHash.putString( "Bank", transferBank );
					creditHash.putString( "Branch", transferBranch );
					creditHash.putString( "CreditModule", creditModule );
					creditHash.putString( "CreditScheme", creditScheme );
					creditHash.putString( "CreditAccno", creditAccno );
					creditHash.putLong( "CreditAccountISN", creditAccountISN );
					creditHash.putString( "BaseCurrency", strCurrencyCode );
					creditHash.putDouble( "Amount", dblTransferAmount );
					creditHash.putDouble( "Amount", dblTransferAmount  );
					creditHash.putString( "InstrumentType", transferInstrumentType );
					creditHash.putString( "Particulars", "Credit" );
					creditHash.putString( "TransStatus", transactionStatus );
					creditHash.putString( "ExceptionalTxn", pledgeFlag );
					creditHash.putString( "UserId", userId );

				DHash debitHash = new DHash();//Object to be passed for Insertion Of Debit
					debitHash.putInt( "DebitSr", debitSrlNo );
					debitHash.putString( "CrInd", "TRDR");//Transfer Debit
					debitHash.putString( "strTxnType", transferTxnType );
					debitHash.putString( "DebitModule",  debitModule );
					debitHash.putString( "DebitScheme",  debitScheme );
					debitHash.putString( "DebitAccno",  debitAccountNo );
					debitHash.putLong( "DebitAccountISN",  debitAccountIsn );
					debitHash.putString( "BaseCurrency", strCurrencyCode );
					debitHash.putDouble( "Amount"  , dblTransferAmount  );
					debitHash.putString( "InstrumentType", transferInstrumentType);//Instrument Type
					debitHash.putString( "Particulars", "Debit" );//Particulars
					debitHash.putString( "TransStatus", transactionStatus );//Transfer Transaction Status Status
					debitHash.putString( "ExceptionalTxn", pledgeFlag );//Exceptional Txn Flag
				DHash totalAmountHash = new DHash();//Object to be passed for Insertion of Count & Total
					totalAmountHash.putDouble( "TotalDebitAmount", dblTransferAmount );
					totalAmountHash.putDouble( "TotalCreditAmount", dblTransferAmount );
					totalAmountHash.putInt( "DebitSrlNo", debitSrlNo );
					totalAmountHash.putInt( "CreditSrlNo", creditSrlNo );
					totalAmountHash.putString( "Status", "E" );
					totalAmountHash.putString( "InstrumentType", transferInstrumentType );
					totalAmountHash.putString( "InstrumentCurr", "" );
					totalAmountHash.putString( "TxnType", transferTxnType );
		// The list order of credit, debit, totals and count is what createContraEntriesN receives,
		// so the positions must not change.
		transferTxnObject.add( 0, creditHash );
		transferTxnObject.add( 1, debitHash );
		transferTxnObject.add( 2, totalAmountHash );
		transferTxnObject.add( 3, new Integer( count ) );
		batchHdrCtlr.createContraEntriesN( transferTxnObject );

	}

	/**
	 * Delegates to upDateLCOrderReg with the same DHash and returns its update count.
	 */
	public int updatePCDisbHistory(  DHash hash ) throws Exception
	{
		String strLCNo	= hash.getString( "strLCAdvice" );
		java.sql.Date dtAdvicedate	= ( java.sql.Date ) hash.getDate( "dtAdvicedate" );
		String strExistBank	= hash.getString( "strBank" );
		String strExistBranch	= hash.getString( "strBank" );
		long lngOrderNo	= hash.getLong( "lngOrderNo" );

		return upDateLCOrderReg( hash );
	}

	public long getNextTransferBatchNo( String bank, String branch, String transactionCode ) throws Exception
	{
		// The transaction code goes first here, ahead of bank and branch, unlike this method's own
		// parameter order.
		return calculateCtlr.getNextNo( transactionCode, bank, branch ) ;
	}

	/**
	 * Sends one of two updates: code 6083 with nine values, or code 8077 with thirteen values when
	 * strModified is "Y". The batch type "T" and the batch number are sent only when the FCY flag
	 * is "Y" and charges come from "B"; otherwise "" and 0. Failures become an EJBException
	 * carrying the message.
	 */
	public int upDateLCOrderReg( DHash hash ) throws Exception
	{
		int intUpdateCount = 0;
		String strLCNo	= hash.getString( "strLCAdvice" );
		java.sql.Date dtAdvicedate	= ( java.sql.Date ) hash.getDate( "dtAdvicedate" );
		String strBank	= hash.getString( "strBank" );
		String strBranch	= hash.getString( "strBranch" );
		long lngOrderNo			= hash.getLong   ( "lngOrderNo" );
		String userId				= hash.getString ( "strUserId"  );
		String strChargesRecovered	=	hash.getString( "strChargesRecovered" );
		String strChargesFrom		=	hash.getString( "strChargesFrom" );
		String tranFCY	=	hash.getString( "strAcctHolder" );
		String defaultYesFlag	= "Y";
		double dblLatestAmount = 0.00;
		double dblLatestCurAmount = 0.00;
		double dblLatestExchange    = 0.00;
		long lngLatestBatchNo = 0;
		String batchType = "";
		// equalsIgnoreCase means "y" and "b" also qualify; for example, FCY "y" with charges "b"
		// sets batchType to "T".
		if( tranFCY.equalsIgnoreCase("Y") && strChargesFrom.equalsIgnoreCase("B") )
		{
			lngLatestBatchNo = hash.getLong( "lngBatchNo" );
			batchType = "T";
		}
		// Uses a new formatter on each call, so the date format here does not depend on the shared
		// dateFormat field.
		SimpleDateFormat lsdfDate = new SimpleDateFormat( "dd-MMM-yyyy" );
		String dtAdvDate = lsdfDate.format( dtAdvicedate );
		int trxType = 6083;

		Vector tcs = new Vector();
		Vector tcc = new Vector();

		// Each type name must line up with the value at the same index below; all values are
		// passed as strings, even for long fields.
		tcs.addElement("String");
		tcs.addElement("String");
		tcs.addElement("long");
		tcs.addElement("String");
		tcs.addElement("String");
		tcs.addElement("String");
		tcs.addElement("String");
		tcs.addElement("String");
		tcs.addElement("long");

		tcc.addElement(dtAdvDate);
		tcc.addElement(batchType);
		tcc.addElement( String.valueOf( lngLatestBatchNo ) );
		tcc.addElement(userId );
		tcc.addElement(strChargesFrom );
		tcc.addElement(strChargesRecovered );
		tcc.addElement(strBank );
		tcc.addElement(strBranch );
		tcc.addElement( String.valueOf( lngOrderNo ) );

		String strModified = hash.getString( "strModified" );
		if( strModified.equalsIgnoreCase( "Y" )	)
		{
				// Replaces both vectors entirely. The modified form adds three amounts read under
				// dblamt, dblLcy and Exch, plus a fixed "Y" flag.
				trxType = 8077;
				double dblAdvantage = hash.getDouble ( "dblamt" );
				double dblChargesRecovered = hash.getDouble ( "dblLcy" );
				double dblCommission = hash.getDouble ( "Exch" );
				tcs = new Vector();
				tcc = new Vector();
				tcs.addElement("String");
				tcs.addElement("String");
				tcs.addElement("long");
				tcs.addElement("String");
				tcs.addElement("String");
				tcs.addElement("String");
				tcs.addElement("double");
				tcs.addElement("double");
				tcs.addElement("double");
				tcs.addElement("String");
				tcs.addElement("String");
				tcs.addElement("String");
				tcs.addElement("long");

				tcc.addElement(dtAdvDate);
				tcc.addElement(batchType);
				tcc.addElement( String.valueOf( lngLatestBatchNo ) );
				tcc.addElement(userId );
				tcc.addElement(strChargesFrom );
				tcc.addElement(strChargesRecovered );
				tcc.addElement(String.valueOf( dblAdvantage ) );
				tcc.addElement(String.valueOf( dblChargesRecovered ) );
				tcc.addElement(String.valueOf( dblCommission ) );
				tcc.addElement(defaultYesFlag);
				tcc.addElement(strBank );
				tcc.addElement(strBranch );
				tcc.addElement( String.valueOf( lngOrderNo ) );
		}
		try
		{
			intUpdateCount = dataCtlr.updateRecord( trxType, tcs, tcc );
		}
		catch( Exception e )
		{
			throw new EJBException( e.getMessage() );
		}
		return intUpdateCount;
	}

	/**
	 * Generates a batch number and posts a transfer only when strChqPrint is "Y" and charges come
	 * from "B". It always inserts a charge history row with voucher "A" and then adds the detail
	 * record. It returns lngBatchNo and intCount, the status from addLCADetail.
	 */
	public DHash getTxnForAdvLCAmend( DHash hash ) throws Exception
	{
		String strApply	= hash.getString( "strApply" );
		String strBank	= hash.getString( "strBank" );
		String strBranch	= hash.getString( "strBranch" );
		String strChargesFrom= hash.getString( "strChargesFrom" );
		String strPrintCharges= hash.getString( "strChqPrint" );
		String strChqPrintType= hash.getString( "strChargeCode" );
		String currentDay = hash.getString( "strCurrentDay" );
		// This LCrecdSrlNo value fills the history slot where generateTxnForExpLCAdv places the
		// order number.
		long estimatedSettlementDate        = hash.getLong ( "LCrecdSrlNo" );
		double amount  = hash.getDouble ( "dblChargeAmount" );
		double balance      = hash.getDouble   ( "dblAmount" );

		String txnType = "B";
		String refType = "LC";
		String voucherType = "A";

		long batchNoToStore = 0;
		ArrayList vec = new ArrayList();
		DHash dhLatestAmount = new DHash();
		// Both batch keys start at 0, so createNormalIntTrans and later readers see 0 unless a
		// batch is generated.
		hash.putLong( "lngBatchNo", batchNoToStore );
		hash.putLong( "lngPmtBatchNo", batchNoToStore );
		dhLatestAmount.putLong( "lngBatchNo", batchNoToStore );
		if( strPrintCharges.equalsIgnoreCase("Y") && strChargesFrom.equalsIgnoreCase("B") )
		{
			batchNoToStore = getNextTransferBatchNo( strBank, strBranch, txnType );
			hash.putLong( "lngBatchNo", batchNoToStore );
			hash.putLong( "lngPmtBatchNo", batchNoToStore );
			dhLatestAmount.putLong( "lngBatchNo", batchNoToStore );
			createNormalIntTrans( hash );
		}
		Vector cmVector = new Vector();

		cmVector.addElement( strBank );
		cmVector.addElement( strBranch );
		cmVector.addElement( refType );
		cmVector.addElement( String.valueOf( estimatedSettlementDate ) );
		cmVector.addElement( strChqPrintType );
		cmVector.addElement( String.valueOf( amount ) );
		cmVector.addElement( String.valueOf( balance ) );
		cmVector.addElement( voucherType );

		// Uses a different test from the one above. With strChqPrint "Y", charges from "C" and an
		// amount of 50, no batch is generated, so the history row gets "0" together with
		// currentDay.
		if( strPrintCharges.equalsIgnoreCase("Y") && amount > 0 )
		{
			cmVector.addElement( String.valueOf( batchNoToStore ) );
			cmVector.addElement( currentDay );
		}
		else
		{
			cmVector.addElement( String.valueOf( 0L ) );
			cmVector.addElement( "" );
		}
		inertBGLCchargeHist(  cmVector );

		int addStatus = addLCADetail( hash ); //Inserting the record in the Table
		dhLatestAmount.putInt( "intCount", addStatus );
		return dhLatestAmount;
	}

	/**
	 * Selects by bank, branch and LC number with code 8037. Every failure reaches the caller as an
	 * EJBException, including the no-record case.
	 */
	public RowSet getLCOrderReg(String bank, String branch, String lcNo ) throws Exception
	{
		RowSet rs = null;
		int trxType1=8037;
		Vector tcs = new Vector();
		Vector tcc = new Vector();
		tcs.addElement("String");
		tcs.addElement("String");
		tcs.addElement("String");
		tcc.addElement(bank);
		tcc.addElement(branch);
		tcc.addElement(lcNo);

		try
		{
			rs = dataCtlr.getRowSet(trxType1, tcs, tcc );
			try
			{
				validatorCtlr.valCheckRowSet(rs);
			}
			catch(Exception e)
			{
				// The outer catch rewraps this exception with the same message, so callers still
				// see "No Adviced LC Record For Amendment".
				throw new EJBException("No Adviced LC Record For Amendment");
			}
		}
		catch( Exception e )
		{
			throw new EJBException( e.getMessage() );
		}
		return rs;
	}

	/**
	 * Same pattern keyed by a numeric record number with code 8038; a failed validation surfaces
	 * as "No Record in the Table".
	 */
	public RowSet getLCOrderReg( String bank, String branch, long lcRecdNo ) throws Exception
	{
		RowSet rs = null;
		int trxType3 = 8038;
		Vector tcs = new Vector();
		Vector tcc = new Vector();
		tcs.addElement("String");
		tcs.addElement("String");
		tcs.addElement("long");
		tcc.addElement(bank);
		tcc.addElement(branch);
		tcc.addElement( String.valueOf( lcRecdNo ) );
		try
		{
			rs = dataCtlr.getRowSet(trxType3, tcs, tcc );
			try
			{
				validatorCtlr.valCheckRowSet(rs);
			}
			catch(Exception e)
			{
				throw new EJBException("No Record in the Table");
			}
		}
		catch( Exception e )
		{
			throw new EJBException( e.getMessage() );
		}
		return rs;
	}

	/**
	 * Sends bank, branch and record number twice, six values in all, for code 8073; the type
	 * vector repeats the same three types to match.
	 */
	public RowSet getLCRecAmend( String bank, String branch, long lcRecdNo ) throws Exception
	{
		RowSet rs = null;
		int trxType3 = 8073;

		Vector tcs = new Vector();
		Vector tcc = new Vector();

		tcs.addElement("String");
		tcs.addElement("String");
		tcs.addElement("long");
		tcs.addElement("String");
		tcs.addElement("String");
		tcs.addElement("long");

		tcc.addElement(bank);
		tcc.addElement(branch);
		tcc.addElement( String.valueOf( lcRecdNo ) );
		tcc.addElement(bank);
		tcc.addElement(branch);
		tcc.addElement( String.valueOf( lcRecdNo ) );

		try
		{
			rs = dataCtlr.getRowSet( trxType3, tcs, tcc );
			try
			{
				validatorCtlr.valCheckRowSet(rs);
			}
			catch(Exception e)
			{
				throw new EJBException("No Record in the Table");
			}
		}
		catch( Exception e )
		{
			throw new EJBException( e.getMessage() );
		}
		return rs;
	}

	/**
	 * Reports whether code 8074 finds a valid row set. Any exception from the query or the
	 * validation yields false instead of being thrown.
	 */
	public boolean getLCRecAmendNo( String strBank, String strBranch, long lngRecNo ) throws Exception
	{
		RowSet rs = null;
		boolean flag = false;
		int trxType3 = 8074;
		Vector tcs = new Vector();
		Vector tcc = new Vector();

		tcs.addElement("String");
		tcs.addElement("String");
		tcs.addElement("long");

		tcc.addElement( strBank );
		tcc.addElement( strBranch );
		tcc.addElement( String.valueOf( lngRecNo ) );
		try
		{
			rs = dataCtlr.getRowSet(trxType3, tcs, tcc );
			boolean val = false;
			try
			{
			   val =  validatorCtlr.valCheckRowSet(rs);
			}
			catch(Exception e){}
			flag =  val;
		}
		catch( Exception e )
		{
			flag =  false;
		}
		return flag;
	}
}
