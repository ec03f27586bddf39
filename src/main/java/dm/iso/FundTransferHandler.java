/*
 * Handles a fund transfer request. The constructor checks required fields and parses the request,
 * processTransaction moves the amount from the account TransferInfo identifies to the one named in
 * field 103 through remote EJB managers, and populateResponse builds the reply. generateResponse
 * ties these together and always returns a response, because processTransaction records its
 * failing stage in actionCode_ and that code decides what field 48 carries. The debit account
 * fetched during processing is kept in a field because the response reads its balances.
 */
package dm.iso;

import dm.bean.accounts.IAccountMgr;
import dm.bean.accounts.IAccountMgrHome;
import dm.bean.common.IMainMgr;
import dm.bean.common.IMainMgrHome;
import dm.bean.trans.ITxnMgr;
import dm.bean.trans.ITxnMgrHome;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.trans.TransferInfo;
import dm.persist.trans.TransferTransactions;

import java.io.IOException;

import javax.ejb.EJBHome;
import javax.rmi.PortableRemoteObject;

import org.jpos.iso.ISOException;
import org.jpos.iso.ISOField;
import org.jpos.iso.ISOMsg;

public class FundTransferHandler extends FinMsgHandler 
{
  private ISOMsg request = null;
  private TransferInfo transferInfo;
  /**
   * Set only by processTransaction and read by populateResponse only when actionCode_ is "000",
   * which means it was loaded.
   */
  private CustomerAccount debitAccount;
  
  public FundTransferHandler(ISOMsg request) throws ISOException, IOException, Exception
	{
	  this.request = request;
		//validateResponse method checks the incoming message
		//for the presence of vital fields/elements
		if(validateResponse() == false)
			throw new ISOException("Message Does Not have required feilds") ;
		transferInfo = new TransferInfo(request);
	}
	
	public ISOMsg generateResponse() throws ISOException
	{
		//Invokes processTransaction
		//and populates the response ISOMsg
		try
		{
			// An ISOException here is dropped because the failing step has already set
			// actionCode_, which populateResponse reports.
			processTransaction();
		}
		catch(ISOException e)
		{
		}
		return populateResponse();
	}

	public void processTransaction () throws ISOException
	{
		IMainMgr mgr = null;
		IAccountMgr accMgr = null;
		ITxnMgr txnMgr = null;
		try
		{
			// A failure to look up or create any of the three managers yields code 911 and stops
			// before any account is read.
			mgr = ((IMainMgrHome) PortableRemoteObject.narrow(getRemoteComponent("IMainMgr"), EJBHome.class)).create();
			accMgr = ((IAccountMgrHome) PortableRemoteObject.narrow(getRemoteComponent("IAccountMgr"), EJBHome.class)).create();
			txnMgr = ((ITxnMgrHome) PortableRemoteObject.narrow(getRemoteComponent("ITxnMgr"), EJBHome.class)).create();
		}
		catch(Exception e)
		{
			actionCode_ = "911";
			throw new ISOException("Error in getting Remote componant", e);
		}

		//the debit account of field 102, the credit account of field 103 split as 102 is
		CustomerAccount creditAccount = null;
		try
		{
			// Field 103 is not among validateResponse's checks. If it is absent or shorter than 19
			// characters, the resulting null or substring failure is caught below as code 114.
			String ac = (String) request.getValue(ISOConstant.FLD_ACC_ID_2);
			debitAccount = accMgr.getCustomerAccount(transferInfo.getAccountKey(), true);
			// The field 103 value is split by position: characters 0-3, 4-5, 6-8 and 9-18 follow
			// the configured bank code in the key.
			creditAccount = accMgr.getCustomerAccount(new AccountKey(ISOEnv.getBankCode(), ac.substring(0, 4),
					ac.substring(4, 6), ac.substring(6, 9), ac.substring(9, 19)), true);
		}
		catch(Exception e)
		{
			actionCode_ = "114";
			throw new ISOException("Error in getting account details", e);
		}

		try
		{
			// If validateAmount rejects the total amount, the code becomes 116 and no voucher is
			// written.
			mgr.validateAmount(debitAccount.getAcctKey(), transferInfo.getTotalTransactionAmt(), "", "W");
		}
		catch(Exception e)
		{
			actionCode_ = "116";
			throw new ISOException("Error validating amount", e);
		}

		//the transfer voucher, entered and authorised
		try
		{
			TransferTransactions txn = new TransferTransactions();
			txn.setBank(debitAccount.getBank());
			txn.setBranch(debitAccount.getBranch());
			txn.setBatchDate(transferInfo.getBranchCurrDate());
			txn.setDebitBranch(debitAccount.getBranch());
			txn.setDebitModule(debitAccount.getModule());
			txn.setDebitScheme(debitAccount.getScheme());
			txn.setDebitAccountNo(debitAccount.getAcctNo());
			txn.setDebitAcctIsn(debitAccount.getAcctIsn());
			txn.setDebitParticulars("By Debit For " + transferInfo.getOfficerId());
			txn.setCreditBranch(creditAccount.getBranch());
			txn.setCreditModule(creditAccount.getModule());
			txn.setCreditScheme(creditAccount.getScheme());
			txn.setCreditAccountNo(creditAccount.getAcctNo());
			txn.setCreditAcctIsn(creditAccount.getAcctIsn());
			txn.setCreditParticulars("By Credit For " + transferInfo.getOfficerId());
			txn.setTransactionAmount(transferInfo.getTotalTransactionAmt());
			txn.setTransactionStatus("E");
			txn.setOperatorId(transferInfo.getOfficerId());
			// The voucher is entered with status E, and the value returned by the entry goes
			// straight to authorisation with A, so the entry is authorised immediately; a failure
			// in either call gives 913.
			txnMgr.transferTransactionAuthReject(txnMgr.transferTransactionEntry(txn), "A");
		}
		catch(Exception e)
		{
			actionCode_ = "913";
			throw new ISOException("Error inserting data ", e);
		}
	}
	
	public ISOMsg populateResponse ()throws ISOException
	{
		ISOMsg response = populateResponseFromRequest(request);
		response.set (new ISOField(ISOConstant.FLD_ACTION_CODE,actionCode_));
		if (actionCode_.equals("000"))
		{
			//the debited account's ledger, available and float balances after the transfer
			double amount = transferInfo.getTotalTransactionAmt();
			// Balances were read before the transfer, so the amount is subtracted to show
			// post-transfer ledger and available figures, while float is shown unchanged. Each
			// part is prefixed with + and formatted by CashWithdrawalHandler.formatAmount before
			// the fixed trailing text is appended.
			String balances = "+" + CashWithdrawalHandler.formatAmount(debitAccount.getLocalLedgerBalance() - amount)
					+ "+" + CashWithdrawalHandler.formatAmount(debitAccount.getLocalAvailableBalance() - amount)
					+ "+" + CashWithdrawalHandler.formatAmount(debitAccount.getLocalFloat()) + "356              ";
			// Field 48 carries the same balance block twice.
			response.set (new ISOField(ISOConstant.FLD_ADDI_DATA_PRIVATE,balances + balances));
		}
		else
			response.set (new ISOField(ISOConstant.FLD_ADDI_DATA_PRIVATE," "));
		response.dump(System.out,"-->");
		return response;
	}
	
	public boolean validateResponse()
	{
		// Returns true only if every listed field is present. Values are not inspected, so a field
		// that is present but empty or malformed still passes.
		if( request.hasField(ISOConstant.FLD_PRI_ACC_NO) &&
				request.hasField(ISOConstant.FLD_PROCESSING_CODE) &&
				request.hasField(ISOConstant.FLD_AMT_TRAN) &&
				request.hasField(ISOConstant.FLD_SYS_TRACE_AUDIT_NO) &&
				request.hasField(ISOConstant.FLD_DATE_AND_TIME) &&
				request.hasField(ISOConstant.FLD_DATE) &&
				request.hasField(ISOConstant.FLD_FUN_CODE) &&
				request.hasField(ISOConstant.FLD_ACQ_INSTI_ID_CODE) &&
				request.hasField(ISOConstant.FLD_TRACK_2_DATA) &&
				request.hasField(ISOConstant.FLD_RETRI_REF_NO) &&
				request.hasField(ISOConstant.FLD_CARD_ACCEP_NAME_LOCATION) &&
				request.hasField(ISOConstant.FLD_TRAN_CURRENCY_CODE) &&				
				request.hasField(ISOConstant.FLD_ACC_ID_1) &&
				request.hasField(ISOConstant.FLD_DELI_CHAN_CONTR_ID) &&
				request.hasField(ISOConstant.FLD_ADDI_DATA_YEARS))
		{
			return true;
		}
		else
			return false;
	}
}
