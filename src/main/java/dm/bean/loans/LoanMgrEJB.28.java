package dm.bean.loans;

import dm.bean.accounts.AccountFactory;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.DDAccount;
import dm.persist.accounts.TLAccount;
import dm.persist.accounts.TermLoansData;
import dm.persist.common.AuditTrail;
import dm.persist.common.BranchParam;
import dm.persist.common.DMPersist;
import dm.persist.common.SPInfo;
import dm.persist.common.SchemeCharge;
import dm.persist.loans.LoanDisbursement;
import dm.persist.loans.SugarInvoiceEntry;
import dm.persist.loans.SugarInvoiceInfo;
import dm.persist.loans.SugarRateMaster;
import dm.persist.trans.CashTxnBatchLine;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.UserWiseToken;
import dm.persist.trans.Voucher;
import dm.persist.trans.VoucherHeader;
import dm.persist.trans.VoucherInfo;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import javax.sql.RowSet;

/**
 * Holds term-loan disbursement, rebate-rate and sugar-product operations. The static Class fields
 * at the end cache persist classes, each loaded by name on first use and reused by later calls.
 */
public class LoanMgrEJB extends dm.bean.common.DMBean {

	//---------------------------------------------------------------------------------------------//
	// Term Loans Related Methods																   //
	//---------------------------------------------------------------------------------------------//
	
	/**
	 *  This function fetches the various charges applicable for a Term Loans scheme. This function
	 *  throws an exception, if the data does not exist in the table, or the function cannot access
	 *  the data afterwards.
	 * 
	 *  @param bank - Bank Code.
	 *  @param branch - Branch Code.
	 *  @param module - Module/Product Code.
	 *  @param scheme - Scheme Code.
	 *  
	 *  @return The array of objects has each index having the charges details. 
	 */   
	  public SchemeCharge[] fetchTLSchemeCharges (String  bank,
							String  branch,
							String  module,
							String  scheme )	throws RemoteException	{

		SchemeCharge[] schemeCharges = null;
        Object[] inParams= { bank, branch, module , scheme};
			
		try {

        	// Charge codes '018' and '019' are never returned by this method.
        	RowSet rs = getDataMgr ().getRowSet ("SELECT A.BANK,A.BRANCH,A.CHARGECODE,A.GLACCOUNTMODULE,A.GLACCOUNTSCHEME,A.GLACCOUNTNO,B.DESCRIPTION,A.CHARGEAMOUNT , B.CHARGETYPE ,A.SLABAMOUNT ,A.CHARGERATE ,A.MULTIPLEOF ,A.PERMULTIPLECHARGES, A.APPLFORRECV FROM SCHEMECHARGES A, CHARGESMASTER B WHERE A.BANK = B.BANK AND A.BRANCH = B.BRANCH AND A.CHARGECODE = B.CHARGECODE AND A.BANK = ? AND A.BRANCH = ? AND A.MODULE = ?  AND A.SCHEME = ? AND A.CHARGECODE NOT IN ('018', '019')", inParams);

			// A missing or empty result is an error, so callers never receive null or an empty
			// array.
			if( rs == null || !(rs.first ()) )
				throw new DMEjbException (new ExCode ("no.recs.in.table", new Object[]{"SCHEMECHARGES"}));

			// The array is sized from the last row number. This needs a scrollable row set;
			// beforeFirst rewinds so the loop starts at the first row.
			rs.last ();
			schemeCharges = new SchemeCharge[rs.getRow()];
			int count = 0;
			rs.beforeFirst();
			while (rs.next()) {
				schemeCharges[count] = new SchemeCharge (rs);
				schemeCharges[count].setDesc (rs.getString( "DESCRIPTION" ) );
				schemeCharges[count].setActualAmt ( rs.getDouble( "CHARGEAMOUNT" ) );
				schemeCharges[count].setChargeType ( rs.getString( "CHARGETYPE" ) ); 
				// Only "Y", in any case, marks a charge as applicable for recovery. Any other
				// value gives false.
				if ( rs.getString("APPLFORRECV").equalsIgnoreCase("Y")) {
					schemeCharges[count].setAppForRec( true );
				} else {
					schemeCharges[count].setAppForRec( false );
				}
				count++;
			}

			rs.close ();

		}	catch (SQLException  sqlExp) {

			throw new DMEjbException (new ExCode ("error.fetch.table", new Object[]{"SCHEMECHARGES"}), sqlExp);
		}

		return schemeCharges;
	}
	  
	/**
	 *	This function accepts the corresponding termLoansData and intiates the voucherGeneration of
	 *	Accounts Manager Bean. Apart from creating the voucherheader and updating the nextDueDate,
	 *	appropriate records are inserted in various tables.
	 *
	 *	@param termLoansData is the termLoansData of the accounts to be disbursed.
	 *
	 *	@return The array of longs gives the transfer and cash batch numbers for the batches
	 *	possible on this account. In case a batch has not been created, the corresponding
	 *	entry in the array is non-significant.
	 */
	public long[] doTLDisbursement (TermLoansData termLoansData) throws RemoteException {

		// Index 0 holds the transfer batch and index 1 the cash batch. An entry stays 0 when no
		// voucher of that kind was generated.
		long[]  batchNos = new long[2];

		VoucherInfo voucherInfo = buildVoucherInfo (termLoansData);

		AccountKey cancelAccount    = new AccountKey ();
		double cancelTransfer      = 0.0;
		boolean isImportCategory   = false;
		int additionalPostings     = 0;

		Voucher vouchers[] = getAccountMgr2().voucherGeneration (
											voucherInfo,
											cancelAccount,
											cancelTransfer,
											isImportCategory
									).getVouchers ();

		for(int i=0; i<vouchers.length; i++) {

			String txnIndicator = vouchers[i].getTxnIndicatorString();
			// Only the first two characters of the indicator pick the batch. If several vouchers
			// share a kind, the last one's batch number is kept.
			if( txnIndicator.substring(0,2).equalsIgnoreCase("TR") )
				batchNos[0] =  Long.parseLong(vouchers[i].getBatchNo());
			else if( txnIndicator.substring(0,2).equalsIgnoreCase("CS") )
				batchNos[1] = Long.parseLong(vouchers[i].getBatchNo());
		}


		// These three steps run only after voucher generation, because the header needs both batch
		// numbers. createVoucherHeader also rewrites a payment mode of "R" to "T" on
		// termLoansData. Reading the mode below after that call is what sends "R" disbursements to
		// the transfer batch, so keep this order.
		updateLoanDisbursement (termLoansData);
		createVoucherHeader (termLoansData,  batchNos[0], batchNos[1] );
		refreshNextDueDate (termLoansData);

		String paymentMode = termLoansData.getPaymentMode();
		// Only cash disbursements update the teller token, using the disbursing user as the
		// cashier.
		if( paymentMode.equalsIgnoreCase("C") ) {
			updateTokenStatus(termLoansData.getBank(),
							  termLoansData.getBranch(),
							  termLoansData.getTokenNo(),
							  termLoansData.getUserId(),
							  "C");
		} 
		SchemeCharge[] schemeCharges = termLoansData.getSchemeCharges();
		long batchNo = 0;

		// Any mode other than "T" takes the cash batch. By this point "R" has already been turned
		// into "T".
		if( paymentMode.equalsIgnoreCase("T") )
			batchNo = batchNos[0];
		else
			batchNo = batchNos[1];

		recordChargeTransactions (schemeCharges, termLoansData, batchNo);
		return(batchNos);
	}
	/**
	 *	This function refreshes the next due date after the disbursement.
	 *
	 *	@param  termLoansData The termLoansData of the account being disbursed.
	 */
	private void refreshNextDueDate (TermLoansData termLoansData) throws RemoteException {

		AccountKey accountKey = new AccountKey (termLoansData.getBank (),
								                termLoansData.getBranch (),
								                termLoansData.getModule (),
								                termLoansData.getScheme (),
								                termLoansData.getAcctNo ()
								                );
		accountKey.setAcctISN (termLoansData.getAcctIsn ());
		
		getAccountMgr2 ().updateNextDueDate (accountKey, termLoansData.getNextDueDate ());
	}

	/**
	 *	This private function builds the parameters for the voucherGeneration function for the
	 *	disbursement based on the termLoansData provided.
	 *	The function returns the entire set of arguments to be provided to voucherGeneration().
	 */
	private VoucherInfo buildVoucherInfo (TermLoansData termLoansData) {

		VoucherInfo voucherInfo = new VoucherInfo ();
		BranchParam branchParam = AppParams.getBranchParam(termLoansData.getBank(),
														   termLoansData.getBranch());

		CustomerAccount custAcct = termLoansData.getCustAcct ();

		voucherInfo.setAcctCurrency       (custAcct.getCurrencyCode ());
		voucherInfo.setBaseCurrency (branchParam.getBaseCurrency () );
		voucherInfo.setTxnCurrency  (custAcct.getCurrencyCode ());
		voucherInfo.setBranchCurrDate  (termLoansData.getCurrentDate ());
		voucherInfo.setTokenNo  (termLoansData.getTokenNo ());
		voucherInfo.setUserCode (termLoansData.getUserId  ());
		
		TransferDetail marginAcct = termLoansData.getMarginAcct ();
		// This count must match exactly what buildVouchers fills. It is one voucher per credit
		// account, one for the disbursement, one for a non-zero margin, and two per positive
		// charge. Example: 3 credit accounts, margin 500, and charges of 100 and 0 give 3 + 1 + 1
		// + 2 = 7. A mismatch leaves null slots or overruns the array.
		int numberOfVouchers = termLoansData.getCrAccounts ().size () + 1;

		double marginAmount = marginAcct.getTransactionAmount ();
		// A negative margin also counts, since the test is != 0 and not > 0.
		if (marginAmount != 0)
			numberOfVouchers ++;
		TransferDetail[] chargeAccts = termLoansData.getChargeAccts ();
		for (int i = 0; i < chargeAccts.length; i++) {
			if (chargeAccts[i].getTransactionAmount() > 0) {
				numberOfVouchers = numberOfVouchers +2;
			}
		}

		Voucher[] vouchers = buildVouchers (numberOfVouchers, termLoansData, marginAmount );
		voucherInfo.setVouchers (vouchers);

		return voucherInfo;
	}

	/**
	 * The fill order is credit accounts, then the margin debit when non-zero, then the
	 * disbursement, then the charge pairs.
	 */
	private Voucher[] buildVouchers (int numberOfVouchers, TermLoansData termLoansData,
		double marginAmount) {

		Voucher[] vouchers = new Voucher[numberOfVouchers];
		int index = 0;

		String particulars = termLoansData.getParticulars ();
		Date currentDate = termLoansData.getCurrentDate ();

		for (; index < termLoansData.getCrAccounts ().size (); index ++) {
			// The TransferDetail objects held by termLoansData are changed in place, not copied.
			vouchers[index] = creditTransferVoucher ((TransferDetail) termLoansData.getCrAccounts ().get (index), particulars, currentDate);
		}

		if (marginAmount != 0) {
			TransferDetail debitTransferDetail = (TransferDetail) termLoansData.
				getMarginAcct ();
			vouchers[index++] = debitTransferVoucher (debitTransferDetail, particulars, currentDate);
		}

		vouchers[index++] = disbursementVoucher (termLoansData, particulars, currentDate);
		
		Voucher[] chargesVouchers = buildChargeVouchers (termLoansData);
		for (int i = 0; i < chargesVouchers.length; i++) {
			vouchers[index] = chargesVouchers[i];
			index ++;
		}

		return vouchers;
	}
	
	private Voucher creditTransferVoucher( TransferDetail transferDetail, String particulars,
			Date currentDate ) {

		transferDetail.setTransactionIndicator ("TRCR");
		transferDetail.setTransactionType ("D");
		transferDetail.setParticulars ("BY: " + particulars);
		transferDetail.setBatchCreateDate (currentDate);
		transferDetail.setEnteredTime (DateUtil.getTimestamp (currentDate));
		transferDetail.setTransactionStatus ("E");
		transferDetail.setValueDatingDate (currentDate);
		transferDetail.setExchangeRate (1.0);

		return new Voucher (transferDetail);
	}
	
	private Voucher debitTransferVoucher( TransferDetail transferDetail, String particulars,
			Date currentDate ) {

		transferDetail.setTransactionIndicator ("TRDR");
		transferDetail.setTransactionType ("D");
		transferDetail.setParticulars ("TO: " + particulars);
		transferDetail.setBatchCreateDate (currentDate);
		transferDetail.setEnteredTime (DateUtil.getTimestamp(currentDate));
		transferDetail.setTransactionStatus ("E");
		transferDetail.setValueDatingDate (currentDate);
		transferDetail.setExchangeRate (1.0);

		return new Voucher (transferDetail);
	}
	
	/**
	 * Only payment mode "C" produces a cash voucher. Every other mode, including "T" and "R",
	 * debits the customer by transfer.
	 */
	private Voucher disbursementVoucher (TermLoansData termLoansData, String particulars,
			Date currentDate) {
		
		Voucher disbursementVoucher = null;
	
		if (termLoansData.getPaymentMode ().equalsIgnoreCase ("C")) {

			disbursementVoucher = customerCashVoucher (termLoansData.getCustAcct (),
				termLoansData.getDisburseAmt (), particulars, currentDate,
				termLoansData.getUserId ());
		} else {

			disbursementVoucher = customerTransferVoucher (termLoansData.getCustAcct (),
				termLoansData.getDisburseAmt (), particulars, currentDate,
				termLoansData.getUserId ());
		}
		
		return disbursementVoucher;
	}

	/**
	 * Each charge with a positive amount yields a pair. First comes a debit on the customer
	 * account, then the charge's own TransferDetail turned into a credit. Zero or negative charges
	 * are skipped, so the array holds twice the number of positive charges and may be empty.
	 */
	private Voucher[] buildChargeVouchers (	TermLoansData termLoansData) {
		
		TransferDetail[] transferDetails = termLoansData.getChargeAccts();

		int size = 0;
		
		for (int i = 0; i < transferDetails.length; i++) {
			if (transferDetails[i].getTransactionAmount () > 0) {
				size = size + 2;
			} 
		}

		Voucher[] vouchers = new Voucher[size];
		// Starts at -1 because the index is incremented before each of the two writes.
		int index = -1;

        for (int i = 0; i < transferDetails.length; i++) { 

			if( transferDetails[i].getTransactionAmount () > 0 ){
				index ++;
				String particulars = transferDetails[i].getSeries () + "/" +
					transferDetails[i].getParticulars ();

                // The debit uses the operator of the charge entry, not the disbursing user.
                vouchers[index] = customerTransferVoucher( termLoansData.getCustAcct (),
					transferDetails[i].getTransactionAmount (), particulars,
					termLoansData.getCurrentDate (), transferDetails[i].getOperatorId () );

				transferDetails[i].setTransactionIndicator ("TRCR");
				transferDetails[i].setTransactionType ("D");
				transferDetails[i].setParticulars ("BY: " + particulars);
				transferDetails[i].setBatchCreateDate (termLoansData.getCurrentDate ());
				transferDetails[i].setEnteredTime (DateUtil.getTimestamp (
					termLoansData.getCurrentDate ()));

				transferDetails[i].setTransactionStatus ("E");
				transferDetails[i].setValueDatingDate (termLoansData.getCurrentDate ());
				transferDetails[i].setExchangeRate (1.0);
							
				index ++;
				vouchers[index] = new Voucher (transferDetails[i]);
			}		
		}		
	    return vouchers;
	}
	
	private Voucher customerTransferVoucher (CustomerAccount customerAccount, double amount,
			String particulars, Date currentDate, String operatorId){

		TransferDetail transferDetail = new TransferDetail ();
		
		transferDetail.setBank (customerAccount.getBank ());
		transferDetail.setBranch (customerAccount.getBranch ());
		transferDetail.setModule (customerAccount.getModule ());
		transferDetail.setScheme (customerAccount.getScheme ());
		transferDetail.setAcctNo (customerAccount.getAcctNo ());
		transferDetail.setAcctIsn (customerAccount.getAcctIsn ());
		transferDetail.setTransactionIndicator ("TRDR");
		transferDetail.setTransactionType ("D");
		transferDetail.setParticulars ("TO: " + particulars);
		transferDetail.setBatchCreateDate (currentDate);
		transferDetail.setEnteredTime ( DateUtil.getTimestamp (currentDate));
		transferDetail.setTransactionStatus ("E");
		transferDetail.setTransactionAmount (amount);
		transferDetail.setValueDatingDate (currentDate);
		transferDetail.setCurrencyCode (customerAccount.getCurrencyCode ());
		transferDetail.setOperatorId (operatorId);
		transferDetail.setExchangeRate (1.0);

		return new Voucher (transferDetail);
	}

	private Voucher customerCashVoucher (CustomerAccount customerAccount, double amount,
		String particulars, Date currentDate, String operatorId) {

		CashTxnBatchLine cashLine = new CashTxnBatchLine();
		 
		cashLine.setBank (customerAccount.getBank ());
		cashLine.setBranch (customerAccount.getBranch ());
		cashLine.setModule (customerAccount.getModule ());
		cashLine.setScheme (customerAccount.getScheme ());
		cashLine.setAcctNo (customerAccount.getAcctNo ());
		cashLine.setAcctIsn (customerAccount.getAcctIsn ());
		cashLine.setTransactionDate (currentDate);
		cashLine.setEnteredTime (DateUtil.getTimestamp (currentDate));
		cashLine.setCurrencyCode (customerAccount.getCurrencyCode ());
		// Cash lines always carry the absolute amount. With an exchange rate of 1.0 the local
		// equivalent equals it, so -2500 becomes 2500 for both.
		cashLine.setTransactionAmount (Math.abs (amount));
		cashLine.setExchangeRate (1.00);
		cashLine.setLocalCurrencyEquivalent (Math.abs (amount)*1.0);
		cashLine.setTransactionIndicator ("CSDR");
		cashLine.setParticulars ("TO: " + particulars );
		cashLine.setTransactionStatus ("E");
		cashLine.setOperatorId (operatorId);
		cashLine.setTransactionType ("S");
		cashLine.setValueDatingDate (currentDate);
		cashLine.setIsReversal (false);

		return new Voucher (cashLine);
	}

	/**
	 *	This function fetches the installment amounts of an account through the stored
	 *	procedure DMSP_TLINSTALLMENTAMT.
	 *
	 *  accountIsn - is the ISN of the account.
	 *  dueAmount  - the total due amount for the account.
	 *  nextDueDate - the next due date.
	 *
	 *  returns the output parameter values of the procedure.
	 */

	public Object[] fetchInstallmentAmounts (String bank, String branch, long accountIsn,
		double dueAmount, Date nextDueDate) throws RemoteException {

		// Five input values plus four output types fill the nine placeholders of the call. The
		// returned values come back as two integers, a date and a string, in that order.
		Object[]   inParams = { bank, branch, new Long(accountIsn), new Double(dueAmount), nextDueDate } ;
		int[]      outTypes = { Types.INTEGER, Types.INTEGER, Types.DATE, Types.VARCHAR } ;
		SPInfo spInfo = null;

		try {

			spInfo = getDataMgr().callProcedure ("{call DMSP_TLINSTALLMENTAMT(?,?,?,?,?,?,?,?,?)}", inParams, outTypes);
		}
		catch (java.sql.SQLException sqlExp){

			throw new DMEjbException( new ExCode("proc.call.exception"), sqlExp);
		}

		return spInfo.getOutParamVals ();
	}
	
	/**
	 *	This functions updates the LoanDisbursement table by changing the disburseUserId,
	 *	disburseDate and disburseAmount based on which the updation of AcctMaster was done.
	 *	The records are looked up by bank, branch and accountISN, with restrictions on the
	 *	ScheduleDate and the DisburseDate.
	 *	payByDate is set to the current date plus 1 Year.
	 *
	 *	@param termLoansData The termLoansData of the accounts being disbursed.
	 *
	 *	@throw DMEjbException (error.upd.table)
	 */
	private void updateLoanDisbursement( TermLoansData termLoansData ) throws RemoteException {

		LoanDisbursement loanDisburse = null;
		QueryByExample queryByExample = new QueryByExample();

		// The class is loaded by name only the first time; later calls reuse the cached static
		// reference.
		loanDisburse = (LoanDisbursement) queryByExample.makeExamplePO(
			(loanDisbursementClass == null) ? (loanDisbursementClass =
				loadClassByName ("dm.persist.loans.LoanDisbursement")) : loanDisbursementClass);

		loanDisburse.setBank (termLoansData.getBank ());
		loanDisburse.setBranch (termLoansData.getBranch ());
		loanDisburse.setAcctIsn (termLoansData.getAcctIsn ());
		// Rows are matched on bank, branch, account ISN and schedule date. Restrictions on
		// ScheduleDate and DisburseDate are then added.
		loanDisburse.setScheduleDate (termLoansData.getCurrentDate ());

		queryByExample.addRestriction ( "ScheduleDate", 8 );
		queryByExample.addRestriction ( "DisburseDate", 10 );

		// The pay-by date is set one year after the branch's current date.
		Date payByDate = DateUtil.addYear ( termLoansData.getCurrentDate (), 1 );
		LoanDisbursement modifyDisbursement = new LoanDisbursement();
		modifyDisbursement.initPrimitivesAsNull ();

		modifyDisbursement.setDisburseUserId (termLoansData.getUserId ());
		modifyDisbursement.setDisburseDate (termLoansData.getCurrentDate ());
		modifyDisbursement.setDisburseAmount (termLoansData.getDisburseAmt ());
		modifyDisbursement.setPayByDate (payByDate);

		try{

			getDataMgr ().updatePO (modifyDisbursement, queryByExample);
		}
		catch (SQLException sqlExp){

			throw new DMEjbException(new ExCode("error.upd.table", new Object[]{"LOANSDISB"}), sqlExp);
		}
	}

	/**
	 *	This function creates the voucher header for the disbursement for each account. The
	 *	header stores the disbursement amount, the installment amount and the subsidy details.
	 *
	 *	@param termLoansData The termLoansData of the accounts being disbursed.
	 *	@param transferBatchNo	The transfer batch created.
	 *	@param cashBatchNo		The cash batch created.
	 */
	private void createVoucherHeader (TermLoansData termLoansData, long transferBatchNo, long cashBatchNo)
		throws RemoteException {

		VoucherHeader voucherHeader = new VoucherHeader();

		voucherHeader.setBank (termLoansData.getBank ());
		voucherHeader.setBranch (termLoansData.getBranch ());
		voucherHeader.setModule (termLoansData.getModule ());
		voucherHeader.setScheme (termLoansData.getScheme ());
		voucherHeader.setAcctNo (termLoansData.getAcctNo ());
		voucherHeader.setAcctIsn (termLoansData.getAcctIsn ());
		voucherHeader.setPayableAmount (termLoansData.getDisburseAmt ());
		// The installment amount is stored in the header's TDS amount field. The subsidy amount is
		// stored in its renewal amount field.
		voucherHeader.setTdsAmount (termLoansData.getInstallmentAmt ());
		voucherHeader.setEffectiveDate (termLoansData.getCurrentDate ());
		voucherHeader.setTransactionType ("D");
		voucherHeader.setRenewalAmount (termLoansData.getSubsidyAmount ());
		voucherHeader.setDetailsOfSubsidy (termLoansData.getDetailsOfSubsidy ());

		// This changes the caller's termLoansData, not only the header. doTLDisbursement depends
		// on this when it picks the charge batch.
		if (termLoansData.getPaymentMode ().equalsIgnoreCase ("T") ||
				termLoansData.getPaymentMode ().equalsIgnoreCase ("R"))
			termLoansData.setPaymentMode ("T");

		// Both batch numbers are stored. The one not created is 0.
		voucherHeader.setCashBatchNo (cashBatchNo);
		voucherHeader.setTransferBatchNo (transferBatchNo);
		voucherHeader.setPaymentMode (termLoansData.getPaymentMode ());
		voucherHeader.setUserId (termLoansData.getUserId ());

		insertVoucherHeader (voucherHeader);
	}
   /**
	 *	This function updates the status of the token once the transaction has been performed.
	 *
	 *	@param tokenNo   The tokenNo.
	 *	@param cashierId   The cashierId.
	 *	@param tokenStatus tokenStatus for the tokens.
	 *
	 */
	private void updateTokenStatus (String bank, String branch, long tokenNo, String cashierId,
		String tokenStatus) throws RemoteException {

		QueryByExample queryByExample = new QueryByExample ();

		UserWiseToken userWiseToken = (UserWiseToken) queryByExample.makeExamplePO (
			(userWiseTokenClass == null) ? (userWiseTokenClass =
				loadClassByName ("dm.persist.trans.UserWiseToken")) : userWiseTokenClass);
		// A token is matched on bank, branch, token number and cashier together.
		userWiseToken.setBank (bank);
		userWiseToken.setBranch (branch);
		userWiseToken.setTokenNo (tokenNo);
		userWiseToken.setCashierId (cashierId);

		UserWiseToken modifyUserWiseToken = new UserWiseToken ();
		modifyUserWiseToken.initPrimitivesAsNull ();

		modifyUserWiseToken.setTokenStatus(tokenStatus);

		try {
			getDataMgr().updatePO (modifyUserWiseToken, queryByExample);

		} catch (SQLException sqlExp){
			throw new DMEjbException (new ExCode("error.upd.table", new Object[]{ "USERWISETOKENS" }), sqlExp);
		}
	}
	//---------------------------------------------------------------------------------------------//
	// Term Loans Related Methods																   //
	//---------------------------------------------------------------------------------------------//
	
	
	
    //---------------------------------------------------------------------------------------------//
    // Rebate Accounts Management																   //
	//---------------------------------------------------------------------------------------------//
	
	public CustomerAccount[] getRebateAccounts (AccountKey accountKey,
		int rebateAcctsCount, int acctsCount) throws RemoteException {

		QueryByExample queryByExample = new QueryByExample ();
		queryByExample.setPOFactory (new AccountFactory ());

		TLAccount tlAccount = (TLAccount) queryByExample.makeExamplePO (
			(tlAccountClass == null) ? (tlAccountClass =
				(dm.bean.loans.LoanMgrEJB.loadClassByName (("dm.persist.accounts.TLAccount"))))  : tlAccountClass);
		
		tlAccount.setBank (accountKey.getBank ());
		tlAccount.setBranch (accountKey.getBranch ());
		tlAccount.setModule (accountKey.getModule ());
		tlAccount.setScheme (accountKey.getScheme ());
		tlAccount.setAcctStatus ("L");

		queryByExample.setOrderByFields (new String[] { tlAccount.getDbColumnFor ("AcctNo") });
	   
		DMPersist dmPersist[] = null;
		CustomerAccount rebateAccounts[] = null;

		try {

			dmPersist = (DMPersist[]) getDataMgr ().getRowsInRange (queryByExample,
				rebateAcctsCount, acctsCount);

			if (dmPersist == null)
				throw new DMEjbException (new ExCode ("no.record.in.acct.master"));
			rebateAccounts = new CustomerAccount[dmPersist.length];
			for (int counter = 0 ; counter < rebateAccounts.length; counter++) {

				rebateAccounts[counter] = (CustomerAccount) dmPersist[counter];
			}

		} catch (SQLException sqlExp) {

			throw new DMEjbException (new ExCode("error.fetch.table", new Object[] {"ACCOUNTMASTER" }), sqlExp);
		}

		return (rebateAccounts);
	}
	
	/**
	 * Uses the same filter as getRebateAccounts, so the count matches the rows that method can
	 * page through. Keep the two filters in step.
	 */
	public int fetchCountOfLiveAccounts(AccountKey accountKey) throws RemoteException {
		
		int rowCount = 0;	  
		QueryByExample queryByExample = new QueryByExample();
		queryByExample.setPOFactory( new AccountFactory() );
		
		TLAccount tlAccount = (TLAccount)
		queryByExample.makeExamplePO ((tlAccountClass == null) ?
			(tlAccountClass = dm.bean.loans.LoanMgrEJB.loadClassByName(("dm.persist.accounts.TLAccount")))
						:tlAccountClass);
					
	   //Account Key is populated
	   tlAccount.setBank( accountKey.getBank() );
	   tlAccount.setBranch( accountKey.getBranch() );
	   tlAccount.setModule( accountKey.getModule() );
	   tlAccount.setScheme( accountKey.getScheme() );
	   tlAccount.setAcctStatus("L");

	   try {
			rowCount = getDataMgr().getCountRows (queryByExample);

		} catch ( SQLException  sqlExp)	{

			throw new DMEjbException (new ExCode ("error.fetch.table", new Object[] { "ACCOUNTMASTER" }), sqlExp);
		}
		
		return rowCount;
	}

	/**
	 * Does nothing for a null or empty array. oldRebateRates must line up index by index with
	 * rebateAccounts.
	 */
	public void updateRebateRates (CustomerAccount[] rebateAccounts,
		String[] oldRebateRates, AuditTrail auditTrail) throws RemoteException {

		if (rebateAccounts != null && rebateAccounts.length > 0) {

			QueryByExample [] queryByExample = new QueryByExample [rebateAccounts.length];
			CustomerAccount [] restrictions = new CustomerAccount [rebateAccounts.length];
			CustomerAccount [] modifyRebateRates 	 = new CustomerAccount [rebateAccounts.length];

			AccountFactory accountFactory = new AccountFactory ();
			// The product type is taken from the first account only. Every account in the batch is
			// built with that type.
			String productType = AppParams.getModule (rebateAccounts[0].getBank (), rebateAccounts[0].getModule ()).getProductType ();

			for (int counter=0; counter < rebateAccounts.length; counter++) {

				queryByExample[counter] = new QueryByExample ();
				queryByExample[counter].setPOFactory (accountFactory);
				AccountKey accountKey  = new AccountKey (rebateAccounts[counter].getBank (),
					rebateAccounts[counter].getBranch (), rebateAccounts[counter].getModule (),
					rebateAccounts[counter].getScheme (), rebateAccounts[counter].getAcctNo ());

				// Rows are matched on the padded account number together with the ISN.
				String paddedAccount = getAccountMgr2 ().padAccountNo (accountKey);

				restrictions[counter] = (DDAccount) queryByExample[counter].makeExamplePO (
					(ddAccountClass == null) ? (ddAccountClass =
					(dm.bean.loans.LoanMgrEJB.loadClassByName ("dm.persist.accounts.DDAccount"))) : ddAccountClass);
				restrictions[counter].setBank (rebateAccounts[counter].getBank ());
				restrictions[counter].setBranch (rebateAccounts[counter].getBranch ());
				restrictions[counter].setModule (rebateAccounts[counter].getModule ());
				restrictions[counter].setScheme (rebateAccounts[counter].getScheme ());
				restrictions[counter].setAcctIsn (rebateAccounts[counter].getAcctIsn ());
				restrictions[counter].setAcctNo (paddedAccount);

				modifyRebateRates[counter] = (CustomerAccount) accountFactory.makeInstance (productType);
				modifyRebateRates[counter].initPrimitivesAsNull ();
				// Only the rebate rate is set on the update object.
				modifyRebateRates[counter].setRebateRate (rebateAccounts[counter].getRebateRate ());
			}

			try {
				getDataMgr ().updatePOBatch (modifyRebateRates, queryByExample);
				// The audit is written only after the batch update returns without an
				// SQLException.
				writeRebateAudit (rebateAccounts, oldRebateRates, auditTrail);

			} catch (SQLException sqlExp) {

				throw new DMEjbException (new ExCode ("error.upd.table", new Object[] { "ACCOUNTMASTER" }), sqlExp);
			}
		}
	}
	
	private void writeRebateAudit (CustomerAccount[] rebateAccounts, String[] oldRebateRates,
		AuditTrail auditTrail) throws RemoteException {

		// The same AuditTrail object is rewritten and inserted once per account. Afterwards the
		// caller's object holds the last account's values.
		for (int counter=0; counter < rebateAccounts.length; counter++) {

			// The system date and time are taken per row, so rows of one batch may differ.
			auditTrail.setSystemDate (DateUtil.getSysDate ());
			auditTrail.setSystemTime (DateUtil.getTimestamp(DateUtil.getSysDate ()));
			auditTrail.setColumnTableName ("ACCOUNTMASTER");
			auditTrail.setColumnName (rebateAccounts[counter].getDbColumnFor ("RebateRate"));
			auditTrail.setModule (rebateAccounts[counter].getModule ());
			auditTrail.setScheme (rebateAccounts[counter].getScheme ());
			auditTrail.setAcctNo (rebateAccounts[counter].getAcctNo ());
			auditTrail.setAcctIsn (rebateAccounts[counter].getAcctIsn ());
			auditTrail.setCustIsn (rebateAccounts[counter].getCustIsn ());
			auditTrail.setOldValue (oldRebateRates[counter]);
			auditTrail.setNewValue (String.valueOf (rebateAccounts[counter].getRebateRate ()));
			auditTrail.setChangeIndicator ("M");

			getMainMgr().insertAuditTrail (auditTrail);
		}
	}
	//---------------------------------------------------------------------------------------------//
    // Rebate Accounts Management																   //
	//---------------------------------------------------------------------------------------------//

	//---------------------------------------------------------------------------------------------//
	// Methods for Sugar Products																   //
	//---------------------------------------------------------------------------------------------//

	/**
	 *  This function retrieves the SugarProductStock details from the database.
	 *
	 *  @param tradeDate The frontOffice date.
	 *  @param currentSeasonDeflt Season for which levy rates need to be got
	 *  @param sugarInvoiceEntry Product details need to be got
	 *  @throw DMEjbException Exceptions
	 *  @return SugarInvoiceInfo invoiceInfo.
	 */
	public SugarInvoiceInfo getSugarProductStockDetails (Date tradeDate,
		String currentSeasonDeflt, SugarInvoiceEntry sugarInvoiceEntry) throws RemoteException {

		// The season is validated on the filled entry before any rate or stock lookup.
		SugarInvoiceEntry tempSugarEntry = fillSugarInvoiceEntry(sugarInvoiceEntry);
		validateSeason(tempSugarEntry.getFactoryCode(), tempSugarEntry. getSeason());
		SugarInvoiceInfo invoiceInfo = new SugarInvoiceInfo();

		// Rates come from the entry itself when Nsrt is absent or "S", or when its season is the
		// current default season. Otherwise they are read from the rate master for the trade date.
		if( tempSugarEntry .getNsrt() == null || tempSugarEntry .getNsrt().equalsIgnoreCase("S")
			|| tempSugarEntry .getSeason().equalsIgnoreCase(currentSeasonDeflt) ) {

			invoiceInfo .setLevyRate( tempSugarEntry .getLevyRate() );
			invoiceInfo .setFreeRate( tempSugarEntry .getFreeRate() );
		}
		else{

			SugarRateMaster sugarRateMaster = fetchSugarRateMaster (tradeDate,
				tempSugarEntry .getFactoryCode(), tempSugarEntry .getProductCode(),
				tempSugarEntry . getSeason());

			invoiceInfo .setLevyRate( sugarRateMaster .getLevyRate() );
			invoiceInfo .setFreeRate( sugarRateMaster .getFreeRate() );
		}

		// Stocks are fetched by factory and product code whichever source supplied the rates.
		invoiceInfo .setSugarProductStocks(
			fetchSugarProductStocks( tempSugarEntry .getFactoryCode(),
				tempSugarEntry .getProductCode()));

		invoiceInfo .setSugarInvoiceEntry (tempSugarEntry);

		return invoiceInfo;
	}
	//---------------------------------------------------------------------------------------------//
	// Methods for Sugar Products																   //
	//---------------------------------------------------------------------------------------------//

	// Lazily loaded persist class references
	public static Class cachedPersistClass;
	public static Class spareClassRef;
	public static Class caseMasterClass;
	public static Class auxiliaryClassRef;
	public static Class extraClassRef;
	public static Class loanDisbursementClass;
	public static Class pacsLoanHeaderClass;
	public static Class tlAccountClass;
	public static Class ddAccountClass;
	public static Class userWiseTokenClass;
}
