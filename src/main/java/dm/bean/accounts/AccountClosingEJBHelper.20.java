package dm.bean.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.accounts.AccountClosingInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CcOdTransferCa;
import dm.persist.accounts.ChangesTxn;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.TDAccount;
import dm.persist.accounts.TDPrematureClosureInfo;
import dm.persist.common.BranchParam;
import dm.persist.common.FixedCodeLookup;
import dm.persist.common.SPInfo;
import dm.persist.common.SchemeProductLink;
import dm.persist.trans.CoreBatchTransaction;
import dm.persist.trans.ExceptionalTxns;
import dm.persist.trans.Voucher;
import dm.persist.trans.VoucherInfo;

import java.math.BigDecimal;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.util.Hashtable;
import javax.sql.RowSet;

public class AccountClosingEJBHelper extends DMBean {

    /**
     * The Class fields are filled on first use by loadClassByName and then shared by all instances
     * and methods.
     */
    public static Class customerAccountClass;

    public static Class schemeClass;

    public static Class branchParamClass;

    public static Class changesTxnClass;

    public static Class schemeProductLinkClass;

    public static Class fixedCodeLookupClass;

    public static Class exceptionalTxnsClass;

    public static Class tdAccountClass;

    public static Class coreBatchTransactionClass;
   

    private String fetchPreClosureCode(String bank) throws RemoteException {
        QueryByExample queryExample = new QueryByExample();
        FixedCodeLookup fixedCodeLookup = null;
        // The fields set on the example object become the lookup criteria for getPO.
        fixedCodeLookup = (FixedCodeLookup) queryExample.makeExamplePO(( (fixedCodeLookupClass == null) ? ( fixedCodeLookupClass = loadClassByName("dm.persist.common.FixedCodeLookup")) : fixedCodeLookupClass));
        fixedCodeLookup.setBank(bank);
        fixedCodeLookup.setLookUpIdentifier("SBPRECLOSER");
        
        try {    	
        	fixedCodeLookup = (FixedCodeLookup) getDataMgr().getPO(queryExample);

            // A missing lookup row is an error, so callers always get a main code.
            if (fixedCodeLookup == null) {
                throw new DMEjbException(new ExCode("no.record.in.interest.history"));
            }

        } catch (SQLException sqlEx) {
            Object[] dynMessageArgs = {"FIXEDCODESLOOKUP"};
            throw new DMEjbException(new ExCode("error.fetch.table",
                    dynMessageArgs), sqlEx);
        }
       
        return fixedCodeLookup.getMainCode();

    }

    private double fetchExceptionalTxnAmount(long acctISN, Date effectiveDate, String userBank, String userBranch) throws RemoteException{
    	ExceptionalTxns exceptionalTxns = null;
    	QueryByExample queryExample = new QueryByExample();
    	double transactionAmount = 0.0d;
    	exceptionalTxns = (ExceptionalTxns) queryExample.makeExamplePO(((exceptionalTxnsClass == null)?(exceptionalTxnsClass = loadClassByName("dm.persist.trans.ExceptionalTxns")):exceptionalTxnsClass));
    	exceptionalTxns.setBank(userBank);
    	exceptionalTxns.setBranch(userBranch);
    	// The transaction number is matched against the account ISN passed in.
    	exceptionalTxns.setTransactionNo(acctISN);
    	exceptionalTxns.setTransactionDate(effectiveDate);
    	
    	
    	try{
    		exceptionalTxns = (ExceptionalTxns)getDataMgr().getPO(queryExample);
    		
    	}catch (SQLException sqlEx) {
            Object[] dynMessageArgs = {"EXCEPTIONALTXNS"};
            throw new DMEjbException(new ExCode("error.fetch.table",
                    dynMessageArgs), sqlEx);
        }
    	// When no matching row exists, 0 is returned rather than an error.
    	if( exceptionalTxns != null){
    		transactionAmount = exceptionalTxns.getTransactionAmount();
    	}
    	return transactionAmount;
    }
    private void insertChangesTxnEntries(AccountClosingInfo accountClosingInfo, ChangesTxn changesTxn[]) throws RemoteException{
    	double changesAmount = 0.0d;
    	long voucherNo = 0;
    	String debitCode = "CHGREC";
    	AccountKey acctKey = accountClosingInfo.getCustAccount().getAcctKey();
    	// The user code and branch date are set on the key before it is passed to the remittance
    	// calls.
    	acctKey.setUserCode(accountClosingInfo.getUserCode());
    	// A positive cash batch number takes precedence. Otherwise the transfer batch number is
    	// used, even when it is 0.
    	if(accountClosingInfo.getCashBatchNo() > 0l){
    		voucherNo = accountClosingInfo.getCashBatchNo();
    	}else{
    		voucherNo = accountClosingInfo.getTransferBatchNo();
    	}
    	if ((changesTxn != null) && (changesTxn.length > 0)) {
			for (int i = 0; i < changesTxn.length; i++) {
				 // Only the unpaid part of each charge is posted. For example, modified 150 and
				 // transacted 100 posts 50, while a zero or negative difference posts nothing.
				 changesAmount = changesTxn[i].getModifiedAmount() - changesTxn[i].getTransactedAmount();
				 if(changesAmount > 0.0d){
					 try{
						 acctKey.setBranchCurrDate(accountClosingInfo.getBranchCurrDate());
						 getRemitMgr().insertIntoIncomeseepage(acctKey, changesAmount, changesTxn[i].getChargeCode(),  voucherNo);
					 }catch(Exception ex){
						 Object[] dynMessageArgs = {"INCOMESEEPAGE"};
			             throw new DMEjbException(new ExCode("error.ins.table", dynMessageArgs), ex);
					 }					
				 }
			}
		}
    	// The total charge is posted once as a "CHGREC" debit, separate from the per-charge income
    	// rows above.
    	if(accountClosingInfo.getChangesTxnCharges() > 0.0d){
    		try{
    			getRemitMgr().insertIntoExceptionalTxns(acctKey, voucherNo, debitCode, accountClosingInfo.getChangesTxnCharges());
    		}catch(Exception ex){
    			 Object[] dynMessageArgs = {"EXCEPTIONALTXNS"};
	             throw new DMEjbException(new ExCode("error.ins.table", dynMessageArgs), ex);
    		}
    	}
    	
    }
    
    /**
     * The fetchSumOfLcyEquivalentAmount method fetches Sum of LcyEquivalentAmount from CASHTXNBATCHLINE
     * against all account numbers of a particular customer
     * @param accountClosingInfo AccountClosingInfo
     * @param acctKey AccountKey
     * @return customerAllAcctAmount double
     */
    public double fetchSumOfLcyEquivalentAmount(AccountClosingInfo accountClosingInfo, AccountKey acctKey) throws RemoteException {
        double customerAllAcctAmount = 0.0d;
        CustomerAccount tdAccountMaster[] = null;
        AccountKey customerAcctKey = new AccountKey();
        customerAcctKey.setBranchCurrDate(accountClosingInfo.getBranchCurrDate());
        // Only accounts of this customer in the bank and branch of acctKey are summed. The same
        // key object is reused: the date is set once, and bank, branch and ISN are overwritten on
        // each pass.
        tdAccountMaster = fetchTdAccounts(accountClosingInfo, acctKey);
        if ((tdAccountMaster != null) && (tdAccountMaster.length > 0)) {
            for (int i = 0; i < tdAccountMaster.length; i++) {
                customerAcctKey.setBank(tdAccountMaster[i].getBank());
                customerAcctKey.setBranch(tdAccountMaster[i].getBranch());
                customerAcctKey.setAcctISN(tdAccountMaster[i].getAcctIsn());
                customerAllAcctAmount += fetchCashTxnLcyTotal(customerAcctKey);
            }
        }
        return customerAllAcctAmount;
    }

    /**
     * The fetchTdAccounts method fetches all TD Accounts of a particular customer
     * @param accountClosingInfo AccountClosingInfo
     * @param acctKey AccountKey
     * @return the customer's TD accounts CustomerAccount[]
     */
    private CustomerAccount[] fetchTdAccounts(AccountClosingInfo accountClosingInfo, AccountKey acctKey) throws RemoteException {
        IDataMgr custDataMgr = getDataMgr();
        QueryByExample qMasterBranch = new QueryByExample();
        CustomerAccount[] tdAccount = null;
        TDAccount tdAccountMaster = null;
        // All TD account rows matching the bank, branch and customer ISN are returned, and may be
        // null.
        tdAccountMaster = (TDAccount) qMasterBranch.makeExamplePO(( (tdAccountClass == null) ? ( tdAccountClass = loadClassByName("dm.persist.accounts.TDAccount")) : tdAccountClass));
        tdAccountMaster.setBank(acctKey.getBank());
        tdAccountMaster.setBranch(acctKey.getBranch());
        tdAccountMaster.setCustIsn(accountClosingInfo.getCustAccount().getCustIsn());
        try {
            tdAccount = (CustomerAccount[]) custDataMgr.getPOList(qMasterBranch);
        } catch (SQLException sqlEx) {
            Object[] dynMessageArgs = {"ACCOUNTMASTER"};
            throw new DMEjbException(new ExCode("error.fetch.table",dynMessageArgs), sqlEx);
        }
        return tdAccount;
    }

    /**
     * The fetchCashTxnLcyTotal method retrives sum LCyEquivalent from CashTxnBatchLine table
     * against a customer's one account
     * @param acctKey AccountKey
     * @return sumLcyEquivalent amount double
     */
    private double fetchCashTxnLcyTotal(AccountKey acctKey) throws RemoteException {
        long acctNo = acctKey.getAcctISN();
        double sumLcyEquivalent = 0.0d;
        try {
            Object args[] = {acctKey.getBank(), acctKey.getBranch(), new Long(acctNo),acctKey.getBranchCurrDate()};
            // Sums cash-debit ('CSDR') lines for one account on the branch current date, leaving
            // out status 'R'. SUM over no rows yields SQL NULL, which getDouble reads as 0.
            RowSet rowSet = getDataMgr().getRowSet("SELECT SUM(LCYEQUIVALENT)AS LCYEQUIVALENT FROM CASHTXNBATCHLINE WHERE BANK = ? "
                    + "AND BRANCH = ? AND ACCOUNTISN = ? AND TXNDATE = ? AND TXNINDICATOR='CSDR' AND TXNSTATUS<>'R'",args);
            if (rowSet != null && rowSet.first()) {
                sumLcyEquivalent = rowSet.getDouble("LCYEQUIVALENT");
                rowSet.close();
            }
        } catch (SQLException sqlEx) {
            Object[] dynMessageArgs = {"CASHTXNBATCHLINE"};
            throw new DMEjbException(new ExCode("error.fetch.table",
                    dynMessageArgs), sqlEx);
        }
        return sumLcyEquivalent;
    }

    /**
     * The validateCashPayable method validates Cash amount with Max Cash Payble amount
     * @param tdPrematureClosureInfo TDPrematureClosureInfo
     * @param accountClosingInfo AccountClosingInfo
     * @param acctKey AccountKey
     * @throws RemoteException
     */
    private void validateCashPayable(TDPrematureClosureInfo tdPrematureClosureInfo,
                                     AccountClosingInfo accountClosingInfo,
                                     AccountKey acctKey) throws RemoteException {

        BranchParam branchParam = AppParams.getBranchParam(acctKey.getBank(),
                acctKey.getBranch());

        // The single-payment check applies only when the mode of payment is "C". For example, with
        // a limit of 20000, a transfer of 25000 in cash is rejected here.
        if (tdPrematureClosureInfo.getModeOfPayment().equalsIgnoreCase("C")) {
            if (tdPrematureClosureInfo.getTransferAmt() >
                branchParam.getMaxCashPayable()) {

                throw new DMEjbException(new ExCode("cash.amount.should.not.exceed.max.cash.payable.amount"));
            }
        }

        // The customer-wide check runs for every mode of payment. It adds today's cash debits on
        // all of the customer's TD accounts to this transfer. For example, 15000 already paid plus
        // 6000 gives 21000, which exceeds a 20000 limit.
        double customerAllAcctAmount = fetchSumOfLcyEquivalentAmount(accountClosingInfo, acctKey);
        double amount = customerAllAcctAmount + tdPrematureClosureInfo.getTransferAmt();
        if (amount > branchParam.getMaxCashPayable()) {
            throw new DMEjbException(new ExCode("cash.amount.should.not.exceed.max.cash.payable.amount.for.customer"));
        }
    }

  
    public double getRebateAmount(AccountClosingInfo accountClosingInfo) throws RemoteException {
        AccountKey acctKey = accountClosingInfo.getAcctKey();
        boolean isRebateApplicableForScheme = AppParams.getImplementedScheme(acctKey.getBank(), acctKey.getBranch(), acctKey.getModule(), acctKey
                .getScheme()).isRebateApplicable();
        double rebateAmount = 0.0d;
        int batchNo = 0;
        if (isRebateApplicableForScheme) {
            CustomerAccount custAcct = accountClosingInfo.getCustAccount();
            Object inParams[] = {acctKey.getBank(), acctKey.getBranch(),
                    acctKey.getModule(), acctKey.getScheme(),
                    acctKey.getAcctNo(), custAcct.getOpenDate(),
                    accountClosingInfo.getBranchCurrDate(),
                    accountClosingInfo.getBranchCurrDate(),
                    accountClosingInfo.getUserCode(),
                    new Long(accountClosingInfo.getTransferBatchNo())};
            int outParams[] = {Types.DOUBLE, Types.INTEGER };
            SPInfo spInfoRetObject = null;
            try {
                // Ten inputs and two outputs fill the twelve placeholders. The branch current date
                // is passed twice, and the transfer batch number is the last input.
                spInfoRetObject = getDataMgr().callProcedure("{call DMSP_REBATE_CALCULATION (?,?,?,?,?,?,?,?,?,?,?,?)}", inParams, outParams);
                Object retVal[] = spInfoRetObject.getOutParamVals();
                // The driver may return the DOUBLE output as BigDecimal or Double, so both are
                // accepted. Any other type, or a null, leaves the rebate at 0.
                if ((retVal.length == 2) && (retVal[0] != null)) {
                    if (retVal[0] instanceof java.math.BigDecimal) {
                        rebateAmount = ((java.math.BigDecimal) retVal[0]).doubleValue();
                    } else if (retVal[0] instanceof Double) {
                        rebateAmount = ((Double) retVal[0]).doubleValue();
                    }
                }
                if ((retVal.length == 2) && (retVal[1] != null)) {
                    if (retVal[1] instanceof BigDecimal) {
                        batchNo = ((BigDecimal) retVal[1]).intValue();
                    } else if (retVal[1] instanceof Integer) {
                        batchNo = ((Integer) retVal[1]).intValue();
                    }
                }
                // The batch number from the procedure always replaces the transfer batch number on
                // the closing info, and becomes 0 when none came back. When the scheme has no
                // rebate, the method returns 0 and the batch number is left alone.
                accountClosingInfo.setTransferBatchNo(batchNo);
            } catch (SQLException sqlEx) {
                throw new DMEjbException(new ExCode("proc.call.exception"),sqlEx);
            }
        }
        return rebateAmount;
    }

    
    private double sumInactiveChangesAmount(String bankCode, String branchCode, String moduleCode, String schemeCode, String acctNo) throws RemoteException {
        ChangesTxn changesTxn[] = null;
        QueryByExample query = new QueryByExample();
        double changesAmount = 0.0d;
        double inactiveChanAmt = 0.0d;
        ChangesTxn exampleTxn = (ChangesTxn) query.makeExamplePO(( (changesTxnClass == null) ? ( changesTxnClass = loadClassByName("dm.persist.accounts.ChangesTxn")):changesTxnClass));
        exampleTxn.setBank(bankCode);
        exampleTxn.setBranch(branchCode);
        exampleTxn.setModule(moduleCode);
        exampleTxn.setScheme(schemeCode);
        exampleTxn.setAcctNo(acctNo);
        query.addRestriction("Options", 11);
        try {
            changesTxn = (ChangesTxn[]) getDataMgr().getPOList(query);
        } catch (SQLException sqlEx) {
            Object[] msgParams = {"CHANGESTXN"};
            throw new DMEjbException(new ExCode("error.fetch.table", msgParams), sqlEx);
        }
        if ((changesTxn != null) && (changesTxn.length > 0)) {
            for (int i = 0; i < changesTxn.length; i++) {
                // The query does not filter on status, so the "I" status and non-null options are
                // checked here. Only positive differences are summed. For example, differences of
                // 40, -10 and 25 give 65.
                if (changesTxn[i].getStatus().equalsIgnoreCase("I") && (changesTxn[i].getOptions() != null)) {
                    changesAmount = changesTxn[i].getModifiedAmount() - changesTxn[i].getTransactedAmount();
                    if (changesAmount > 0.0d) {
                        inactiveChanAmt += changesAmount;
                    }
                }
            }
        }
        return inactiveChanAmt;
    }

    /**
     * The fetchCommissionAmount method invokes the procedure DMSP_AGENTCOMMISSIONCAL and fetches the commission amount
     * @param acctKey AccountKey
     * @param chargeCode String
     * @param txnAmount double
     * @param branchDate Date
     * @return commission double
     */
    public double fetchCommissionAmount(AccountKey acctKey, String chargeCode, double txnAmount, Date branchDate) throws RemoteException {
        SPInfo SPInfoRetObject = null;
        Object inParam[] = {acctKey.getBank(), acctKey.getBranch(), acctKey.getModule(), acctKey.getScheme(), acctKey.getAcctNo(), chargeCode, (new Double(txnAmount)), branchDate};
        int outParam[] = {Types.DOUBLE, Types.INTEGER, Types.VARCHAR };

        try {
            // Eight inputs and three outputs fill the eleven placeholders. Only the first output,
            // the commission, is read.
            SPInfoRetObject = getDataMgr().callProcedure("{ call DMSP_AGENTCOMMISSIONCAL(?,?,?,?,?,?,?,?,?,?,?)}", inParam, outParam);
        } catch (SQLException sqlEx) {
            Object[] msg = {SPInfoRetObject.getDisplayMessage()};
            throw new DMEjbException(new ExCode("proc.failed.with.reason", msg));
        }

        Object[] commRetObject = SPInfoRetObject.getOutParamVals();

        double commission = 0.0d;
        if (commRetObject[0] != null) {
            if (commRetObject[0] instanceof java.math.BigDecimal) {
                commission = ((java.math.BigDecimal) commRetObject[0]).doubleValue();
            } else if (commRetObject[0] instanceof Double) {
                commission = ((Double) commRetObject[0]).doubleValue();
            }
        }

        return commission;
    }

    private ChangesTxn[] fetchInactiveChangesTxns(String bankCode, String branchCode, String moduleCode, String schemeCode, String acctNo) throws RemoteException {
        ChangesTxn changesTxn[] = null;
    	QueryByExample query = new QueryByExample();
        ChangesTxn exampleTxn = (ChangesTxn) query.makeExamplePO(( (changesTxnClass == null) ? ( changesTxnClass = loadClassByName("dm.persist.accounts.ChangesTxn")):changesTxnClass));
        exampleTxn.setBank(bankCode);
        exampleTxn.setBranch(branchCode);
        exampleTxn.setModule(moduleCode);
        exampleTxn.setScheme(schemeCode);
        exampleTxn.setAcctNo(acctNo);
        // Unlike sumInactiveChangesAmount, the status "I" filter is part of the query itself.
        exampleTxn.setStatus("I");
        query.addRestriction("Options", 11);
        try {
            changesTxn = (ChangesTxn[]) getDataMgr().getPOList(query);
        } catch (SQLException sqlEx) {
            Object[] msgParams = {"CHANGESTXN"};
            throw new DMEjbException(new ExCode("error.fetch.table", msgParams), sqlEx);
        }
        return changesTxn;
    }
    /**
     * The fetchStationaryCharges method fetches stationary charges and returns the charge amount
     * @param acctKey AccountKey
     * @param number_of_cheque double
     * @param branchDate Date
     * @return stationaryCharges double
     */
    public double fetchStationaryCharges(AccountKey acctKey,double number_of_cheque, Date branchDate) throws RemoteException {
        SPInfo SPInfoRetObject = null;
        Object inParam[] = {acctKey.getBank(),  acctKey.getBranch(), acctKey.getModule(), acctKey.getScheme(),
                           acctKey.getAcctNo(), new Double(number_of_cheque), branchDate};
        int outParam[] = {Types.DOUBLE,Types.INTEGER, Types.VARCHAR };

        try {
            // Seven inputs and three outputs fill the ten placeholders. The cheque count is passed
            // as a Double.
            SPInfoRetObject = getDataMgr().callProcedure("{ call DMSP_STATIONARYCHARGESCAL(?,?,?,?,?,?,?,?,?,?)}", inParam, outParam);
        } catch (SQLException sqlEx) {
            throw   new DMEjbException(new ExCode("proc.failed.with.reason"));
        }

        double chargeAmount = 0.0d;
        // When no result object comes back, the charge stays 0.
        if(SPInfoRetObject != null){
        	Object[] commRetObject = SPInfoRetObject.getOutParamVals();
        	if (commRetObject[0] != null) {
        		if (commRetObject[0] instanceof java.math.BigDecimal) {
        			chargeAmount = ((java.math.BigDecimal) commRetObject[0]).doubleValue();
        		} else if (commRetObject[0] instanceof Double) {
        			chargeAmount = ((Double) commRetObject[0]).doubleValue();
        		}
        	}
        }
        
        return chargeAmount;
    }
    public String fetchProductCode(String bankCode, String branchCode, String moduleCode,String schemeCode) throws RemoteException{
    	 QueryByExample queryExample = new QueryByExample();
    	 SchemeProductLink schemeProductLink = null;
		 schemeProductLink = (SchemeProductLink) queryExample.makeExamplePO(((schemeProductLinkClass==null)?(schemeProductLinkClass = loadClassByName("dm.persist.common.SchemeProductLink")):schemeProductLinkClass));
		 schemeProductLink.setBank(bankCode);
		 schemeProductLink.setBranch(branchCode);
		 schemeProductLink.setModule(moduleCode);
		 schemeProductLink.setScheme(schemeCode);
		 try {    						
			 schemeProductLink = (SchemeProductLink) getDataMgr().getPO(queryExample);
		 } catch (SQLException sqlEx) {
            Object[] dynMessageArgs = {"SCHEMEPRODUCTLINK"};
            throw new DMEjbException(new ExCode("error.fetch.table", dynMessageArgs), sqlEx);
         }
		
		 // Throws when there is no link row or its product code is null.
		 if (schemeProductLink != null && schemeProductLink.getProductCode() != null && schemeProductLink.getProductCode().trim().length() >= 0) {
	    	return schemeProductLink.getProductCode();
		 } else {
			 Object[] dynMessageArgs = {moduleCode,schemeCode};
		     throw new DMEjbException(new ExCode("product.info.not.available.for.module.scheme", dynMessageArgs));
		 }
    }
    
    /**
	 * Validates the customer's cash amount for the day against the branch's max cash payable.
	 * values : Account Key (Bank, Branch, Module)
	 */
	public void validateCashAmount(Hashtable values, String customerId, double txnAmount)throws RemoteException{
    	String bank = (String) values.get("Bank");
        String branch = (String) values.get("Branch");
        String module = (String) values.get("Module");
        double cashAmount = 0.0d;
        double maxPayableAmt=0.0d;
        cashAmount = sumCashTxnsForCustomer(bank, branch, customerId);
        BranchParam branchParam = AppParams.getBranchParam(bank, branch);
        maxPayableAmt=branchParam.getMaxCashPayable();
        checkCashLimit(cashAmount,txnAmount,maxPayableAmt);        
    }
	
	
	private double sumCashTxnsForCustomer(String bank, String branch, String customerId) throws RemoteException{
		double cashAmount =0.0d;
		RowSet rowSet = null;
		// Parameters follow placeholder order. The outer filter uses bank and branch, the
		// indicator and the excluded status. The sub-select uses bank, branch, customer id and
		// product type 'TD'.
		Object objDMParams[] = {bank, branch, "CSDR", "R", bank, branch, customerId, "TD"};
        try{
			// The sum covers every matching line on the customer's TD-type accounts in this bank
			// and branch, with no transaction-date condition.
			rowSet=  getDataMgr().getRowSet(" SELECT SUM (LCYEQUIVALENT) LCYEQUIVALENT FROM CASHTXNBATCHLINE"
					+ " WHERE BANK = ? and BRANCH = ? AND TXNINDICATOR = ? and TXNSTATUS <> ? AND ACCOUNTISN IN"
					+ " (SELECT ACCOUNTISN FROM ACCOUNTMASTER A ,MODULETYPES M WHERE A.BANK = ? AND A.BRANCH =? AND A.CUSTOMERID = ? AND A.MODULE=M.MODULE AND M.PRODUCTTYPE = ?)", objDMParams);
			rowSet.last();
            rowSet.beforeFirst();
            // The aggregate returns a single row, so the loop reads just that one value. A NULL
            // sum reads as 0.
            while(rowSet.next()){
            	cashAmount = rowSet.getDouble("LCYEQUIVALENT");
            }
        } catch (SQLException sqlEx) {
            Object[] dynMessageArgs = {"CASHTXNBATCHLINE"};
            throw new DMEjbException(new ExCode("error.fetch.table", dynMessageArgs), sqlEx);
        }
		return cashAmount;
	}
	
	private void checkCashLimit(double cashAmountofCustomer, double thisCashAmount, double maxPayableAmt) throws RemoteException{
		// A total equal to the limit passes. For example, 15000 + 5000 against 20000 is allowed,
		// while 15000 + 5001 is rejected.
		if (cashAmountofCustomer + thisCashAmount > maxPayableAmt) {
			throw new DMEjbException(new ExCode("cash.amount.should.not.exceed.max.cash.payable.amount.for.customer"));
		}
	}
	
	public void isPygmyAgentsCollForProcess(String collBank, String collBranch, String collModule, String collScheme, String collAcctNo, Date currentDate) throws RemoteException{
		RowSet rowSet;
		int count = 0;
		try {
				Object args[] = {collBank, collBranch, collModule, collScheme, collAcctNo, currentDate};
				rowSet = getDataMgr().getRowSet("SELECT COUNT (*) AS COUNT_ROWS FROM ACCTWISECOLLDETAILS A,ACCOUNTMASTER B "
						+ "WHERE A.BANK = ? AND A.BRANCH = ? AND A.COLLMODULE = ? AND "
						+ "A.COLLSCHEME = ? AND A.COLLACCOUNTNO = ? AND A.ENTEREDDATE = ? AND "
						+ "A.PROCESSED= 'N' AND B.ACCOUNTISN=A.COLLACCOUNTISN", args);
				// The count query always returns one row. Any unprocessed ('N') collection entered
				// on the given date for this collection account makes the method throw. Otherwise
				// it returns normally.
				rowSet.beforeFirst();
				while(rowSet.next()){
					count = rowSet.getInt("COUNT_ROWS");
				}
				rowSet.close();
		 } catch (SQLException sqlException){
			 Object[] dynMessageArgs = {"ACCTWISECOLLDETAILS"};
	         throw new DMEjbException(new ExCode("error.fetch.table", dynMessageArgs));
		 }
		 if(count > 0){
			 throw new DMEjbException(new ExCode("pigmy.coll.for.this.acct.is.yet.not.processed"));
		 }
	}
	
	public CoreBatchTransaction getCoreBatchTransaction(AccountKey acctKey,Date effectiveDate) throws RemoteException{
		CoreBatchTransaction coreBatchTransaction = null;
		QueryByExample queryExample = new QueryByExample();
		coreBatchTransaction =(CoreBatchTransaction) queryExample.makeExamplePO(((coreBatchTransactionClass == null)?(coreBatchTransactionClass = loadClassByName("dm.persist.trans.CoreBatchTransaction")):coreBatchTransactionClass));
		coreBatchTransaction.setOrgTxnDate(effectiveDate);
		// Only transactions in status "P" for this account and original date match. Returns null
		// when none exists.
		coreBatchTransaction.setStatus("P");
		coreBatchTransaction.setResBank(acctKey.getBank());
		coreBatchTransaction.setResBranch(acctKey.getBranch());
		coreBatchTransaction.setResModule(acctKey.getModule());
		coreBatchTransaction.setResScheme(acctKey.getScheme());
		coreBatchTransaction.setResAccountNo(acctKey.getAcctNo());
		try{
			coreBatchTransaction = (CoreBatchTransaction) getDataMgr().getPO(queryExample);
		}catch(SQLException sqlException){
			Object[] msgParams = {"COREBATCHTXN"};
			throw new DMEjbException(new ExCode("error.fetch.table", msgParams), sqlException);
		}		
		return coreBatchTransaction;
	}
	
    public int[] calculateHoliday(String userBank, String userBranch, Date enddate, Date startdate) throws RemoteException{
        RowSet rowSet = null;
        int [] intRetHolidanDate = new int[2];
        try{
            // Arguments follow placeholder order: three start dates for the first-day case and day
            // offset, then bank, branch, start and end for the holiday count, then bank, branch,
            // start and end again for the day count. The method takes the end date before the
            // start date.
            Object args[] = { startdate,startdate,startdate, userBank, userBranch, startdate, enddate, userBank, userBranch, startdate, enddate};
            // TOTALHOLIDAY counts flagged dates ('B' or 'W' in either DATEFLAG or TDHOLIDAY) whose
            // nearest earlier flagged date is exactly one day before. The start date is compared
            // with the day before it. Only rows whose running number equals their day offset from
            // the start date are kept, which is an unbroken run of flagged days from the start
            // date. TOTALDAYS counts calendar rows from start to end, both ends included.
            rowSet = getDataMgr().getRowSet("SELECT "
            + "(SELECT SUM (CASE WHEN (PROCDT-NEWDT)=1 AND (DATEFLAG IN ('B','W') OR TDHOLIDAY IN ('B','W')) THEN 1 ELSE 0 END ) "
            + "FROM (SELECT ROWNUM SRNO ,DATEFLAG,TDHOLIDAY,PROCDT,CASE WHEN PROCDT= ? THEN ? -1 ELSE  NEWDT END NEWDT, ((PROCDT- ? )+1) DATESRNO "
            + "FROM (SELECT C.DATEFLAG,TDHOLIDAY, C.PROCESSDATE PROCDT, "
            + "(SELECT MAX(X.PROCESSDATE)  PROCESSDATE FROM CALENDER X WHERE X.BANK = C.BANK AND X.BRANCH = C.BRANCH AND (X.DATEFLAG IN ('B','W') OR X.TDHOLIDAY IN ('B','W')) AND X.PROCESSDATE < C.PROCESSDATE) NEWDT "
            + "FROM CALENDER C WHERE BANK = ? AND BRANCH = ? AND PROCESSDATE BETWEEN ? AND ? ) WHERE DATEFLAG NOT IN 'N' OR TDHOLIDAY NOT IN 'N') WHERE SRNO=DATESRNO ) TOTALHOLIDAY,"
            + "(SELECT COUNT (1) ROWNO FROM CALENDER WHERE BANK = ? AND BRANCH = ? AND PROCESSDATE BETWEEN ? AND ? ) TOTALDAYS FROM DUAL",args);
            // The result is {holidays, totalDays}. It stays {0, 0} when the query returns no row.
            if ((rowSet != null) && (rowSet.first())){
                intRetHolidanDate[0] = rowSet.getInt("TOTALHOLIDAY");
                intRetHolidanDate[1] = rowSet.getInt("TOTALDAYS");
            }
            rowSet.close();
            return intRetHolidanDate;
        }catch (SQLException sqlException){
            Object []objParams = {"CALENDER"};
            throw new DMEjbException(new ExCode("error.fetch.table",objParams),sqlException);
        }
    }
    
    private int insertCcOdTransfer2(AccountClosingInfo accountClosingInfo) throws RemoteException {
		int retValue = 0;
		AccountKey acctKey = accountClosingInfo.getAcctKey();
		CcOdTransferCa ccOdTransferCa;
		Voucher[] voucher;
		long batchNo = 0l;
		ccOdTransferCa = new CcOdTransferCa();
		VoucherInfo voucherInfo = new VoucherInfo();
		voucher = accountClosingInfo.getVoucherInfo().getVouchers();

		// The batch number comes from the first voucher, trimmed and parsed as a long. It stays 0
		// when the voucher array is null.
		if (voucher != null) {
			batchNo = Long.parseLong(voucher[0].getBatchNo().trim());
		}

		ccOdTransferCa.setBank(acctKey.getBank());
		ccOdTransferCa.setCcbranch(acctKey.getBranch());
		ccOdTransferCa.setCcodmodule(acctKey.getModule());
		ccOdTransferCa.setCcodscheme(acctKey.getScheme());
		ccOdTransferCa.setCcodaccountno(acctKey.getAcctNo());
		ccOdTransferCa.setCcaccountisn(acctKey.getAcctISN());

		// The contra account details all come from the temporary transfer transaction on the
		// closing info.
		ccOdTransferCa.setContraAssetBranch(accountClosingInfo
				.getTempXfrTxn().getTransferBranch());
		ccOdTransferCa.setContraAssetModule(accountClosingInfo
				.getTempXfrTxn().getTransferModule());
		ccOdTransferCa.setContraAssetScheme(accountClosingInfo.getTempXfrTxn()
				.getTransferScheme());
		ccOdTransferCa.setCaaccnumber(accountClosingInfo.getTempXfrTxn()
				.getTransferAcctNo());
		ccOdTransferCa.setCaaccountisn(accountClosingInfo.getTempXfrTxn()
				.getTransferAcctIsn());

		ccOdTransferCa.setTrfdate(accountClosingInfo.getBranchCurrDate());
		
		// Batch no taken from the first voucher
		ccOdTransferCa.setBatchNo(batchNo);
		// The transfer amount is the closing's payable amount, and the transfer date is the branch
		// current date.
		ccOdTransferCa.setTrfamount(accountClosingInfo.getPayableAmount());
		try {
			retValue = getDataMgr().insertPO(ccOdTransferCa);
		} catch (SQLException sqlEx) {
			Object[] args = { "VOUCHERHEADER" };
			throw new DMEjbException(new ExCode("error.ins.table", args),
					sqlEx);
		}
		return retValue;
	}
}
