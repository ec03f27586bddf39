package dm.bean.trans;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.common.NumberUtil;
import dm.common.TextUtil;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.AcctOperationMode;
import dm.persist.accounts.ChequeBookControl;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.GeneralLedger;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.BranchParam;
import dm.persist.common.FixedCodeLookup;
import dm.persist.common.GlobalCharge;
import dm.persist.common.Module;
import dm.persist.common.SPInfo;
import dm.persist.common.Scheme;
import dm.persist.remit.InstrumentType;
import dm.persist.trans.ChequeBookDetailInfo;
import dm.persist.trans.ChequeBookIssue;
import dm.persist.trans.ChequeLeaf;
import dm.persist.trans.ChqStopRevokeHeader;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import javax.sql.RowSet;

public class InstrumentMgrEJB extends DMBean
{
	// Class objects cached for building example POs
	public static Class persistClass;
	public static Class chequeLeafClass;
	public static Class chequeBookIssueClass;
	public static Class examplePOClass;
	public static Class chequeBookControlClass;

    /**
     * Finds the control row matching the issue's bank, branch, module, scheme, instrument code and
     * leaves per book.
     */
    private ChequeBookControl findChequeBookControl(ChequeBookIssue chequeBookIssue) throws RemoteException
	{
		ChequeBookControl chequeBookControl = null;
		QueryByExample queryByExample = new QueryByExample();
		// The class is loaded once and held in a static field shared by every instance.
		if(chequeBookControlClass == null)
		{
			chequeBookControlClass = loadClass("dm.persist.accounts.ChequeBookControl");
		}
		chequeBookControl = (ChequeBookControl) queryByExample.makeExamplePO(chequeBookControlClass);
		chequeBookControl.setBank(chequeBookIssue.getBank());
		chequeBookControl.setBranch(chequeBookIssue.getBranch());
		chequeBookControl.setModule(chequeBookIssue.getModule());
		chequeBookControl.setScheme(chequeBookIssue.getScheme());
		chequeBookControl.setInstrumentType(chequeBookIssue.getInstrumentCode());		
		chequeBookControl.setLeavesPerBook(chequeBookIssue.getLeavesPerBook());
		
		try
		{
			chequeBookControl = (ChequeBookControl) getDataMgr().getPO(queryByExample);
		}
		catch(SQLException e)
		{
			Object[] args = {"CHEQUEBOOKCONTROL"};
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		return chequeBookControl;
		
	}
	
	private void checkNotIlliterate(String bank, long acctISN) throws RemoteException
	{
		// isMisCodeAbsent returns false when the account carries the ILLITERATE MIS code, so issue
		// is refused only when that code is present.
		if(!isMisCodeAbsent(bank, "ILLITERATE", acctISN))	
			throw new DMEjbException(new ExCode("cheque.book.issue.not.allowed.for.illiterate.accout.holders"));
	}
	
	private boolean isChequeBookChargeApplicable(String bank, long acctISN) throws RemoteException
    {
    	// Charges apply only when the account does not carry the CHEQUEBOOKCHARGESAPPL MIS code.
    	return isMisCodeAbsent(bank, "CHEQUEBOOKCHARGESAPPL", acctISN);
    }
 
	private boolean isMisCodeAbsent(String bank, String lookupIdentifier, long acctISN) throws RemoteException
	{
		FixedCodeLookup fixedCodeLookup = getCustMgr().fetchFixedCodeLookup(bank, lookupIdentifier);
		String subCode = "";		
		// A blank or whitespace sub code is passed to the lookup as "".
		if(fixedCodeLookup.getSubCode() != null &&  !fixedCodeLookup.getSubCode().trim().equals(""))
			subCode = fixedCodeLookup.getSubCode();
		if(getAccountMgr().fetchAcctMisCode(bank, acctISN, fixedCodeLookup.getMainCode(), subCode) != null)
		{
			return false;
		}
		else
		{
			return true;
		}
	}
	
    /**  Collects the account validation warnings together with the
     * cheque book warnings for the given account and scheme.
     * @param customerAccount
     * @param scheme
     * @return dm.persist.accounts.WarningInfo, or null when there are no warnings
     * @throws RemoteException
     */    
    private WarningInfo getAccountWarnings(CustomerAccount customerAccount, Scheme scheme) throws RemoteException
    {        
		
		// This throws when the scheme does not allow cheque books, before any account validation
		// is done.
		String[] chqbkWarnings = getChequeBookWarnings(customerAccount, scheme, AppParams.getModule(customerAccount.getBank(),customerAccount.getModule()).getProductType());
		WarningInfo warnInfo= validateAccountWarnings(customerAccount);
		// When validation gives no warnings but cheque book warnings exist, a new WarningInfo is
		// built from the account's identity. Null is returned only when both sources are empty.
		if(warnInfo == null && chqbkWarnings != null )
		{
			warnInfo = new WarningInfo();
			warnInfo.setModule(customerAccount.getModule());
			warnInfo.setScheme(customerAccount.getScheme());
			warnInfo.setAcctNo(customerAccount.getAcctNo());
			warnInfo.setName(customerAccount.getNameLong());			
		}
		if(chqbkWarnings != null)
		warnInfo.addWarnings(chqbkWarnings);
		return warnInfo;
    }
    
    private String[] getChequeBookWarnings(CustomerAccount customerAccount, Scheme scheme, String productCode) throws RemoteException
	{
		ArrayList warnings = new ArrayList();
		if(!scheme.allowChequeBook())
		{
			Object[] args = {scheme.getName()};
			throw new DMEjbException(new ExCode("cheque.book.not.allowed.for.entered.scheme", args));
		}
		// The minimum balance warning is skipped for product type 2. The debit balance warning
		// applies only to product type 1 schemes that allow TOD.
		if(isBelowChequeBookMinBalance(customerAccount) && !Module.compareProductType(productCode, 2))
			warnings.add(TextUtil.getLocalizedMessage("no.cash.deposited.or.account.not.maintaining.minimum.balance"));
		if(scheme.allowTod() && customerAccount.getLocalLedgerBalance() < 0  && Module.compareProductType(productCode, 1))
			warnings.add((TextUtil.getLocalizedMessage("balance.in.debit")));
		if(customerAccount.getNumChequeBooks() == 0)
			warnings.add(TextUtil.getLocalizedMessage("first.cheque.book.to.account"));
		// Callers test for null, not for an empty array.
		if(warnings.size() > 0)
			return (String[])(warnings.toArray(new String[0]));
		else
			return null;
		
	}
    
	private boolean isBelowChequeBookMinBalance(CustomerAccount customerAccount) throws RemoteException
	{
		boolean found= false;
		Object[] values = {customerAccount.getBank(), customerAccount.getBranch(), customerAccount.getModule(), customerAccount.getScheme(), customerAccount.getAcctNo()};
		RowSet chqbkMinBalRS = null;
		String chqbkMinBalSQL= "SELECT A.SCHEME,A.ACCOUNTNO" +
						" FROM ACCOUNTMASTER A, SCHEMEDEFINITIONS S"+
						" WHERE S.BANK=A.BANK AND S.BRANCH=A.BRANCH AND S.MODULE=A.MODULE AND S.SCHEME=A.SCHEME"+
						" AND (A.LOCALLEDGERBALANCE IS NULL OR A.LKLAVAILBAL IS NULL OR A.LOCALLEDGERBALANCE < S.MINBALWITHCHQBK OR A.LKLAVAILBAL < S.MINBALWITHCHQBK)" +
						" AND A.BANK=? AND A.BRANCH=? AND A.MODULE=? AND A.SCHEME=? AND A.ACCOUNTNO=?";					
		try
		{
			chqbkMinBalRS = getDataMgr().getRowSet(chqbkMinBalSQL, values);
			if ((chqbkMinBalRS != null) && chqbkMinBalRS.first())
			{
				found= true;
			}
			chqbkMinBalRS.close();			
		}
		catch(java.sql.SQLException e)
		{
			throw new DMEjbException(new ExCode("error.fetch.batch.details"), e);
		}
		return found;
	}
	
    private WarningInfo validateAccountWarnings(CustomerAccount customerAccount) throws RemoteException
    {
    	AccountKey acctKey = customerAccount.getAcctKey();
		WarningInfo warningInfo = getMainMgr().validateAccount(acctKey, "");
		
		if(warningInfo != null)
			warningInfo.setName(customerAccount.getNameLong());
		return warningInfo;
    }
	
    private long getIssuedSerialCount(long acctISN, Date fromDate, Date toDate) throws RemoteException
	{
    	long serialCount = 0;
    	QueryByExample queryByExample = new QueryByExample();
    	ChequeBookIssue chequeBookIssue = new ChequeBookIssue();
    	Object[] args = {"CHQBOOKISSUE"};
    	if(chequeBookIssueClass == null)
    	{
    		chequeBookIssueClass = loadClass("dm.persist.trans.ChequeBookIssue");
    	}
    	chequeBookIssue = (ChequeBookIssue) queryByExample.makeExamplePO(chequeBookIssueClass);
    	chequeBookIssue.setAcctIsn(acctISN);
    	chequeBookIssue.setIssuedDate(fromDate);
    	queryByExample.addRestriction("IssuedDate", 13, new Object[] {fromDate, toDate});
    	// The sum is aliased as SERIALNOTO so it lands in the SerialNoTo property of the returned
    	// object. Books 1-25 and 26-50 give 25 + 25 = 50.
    	queryByExample.setSelectFields(new String[] {" SUM(SERIALNOTO - SERIALNOFROM + 1) SERIALNOTO "});
    	try
    	{
            chequeBookIssue = (ChequeBookIssue)getDataMgr().getPO(queryByExample);
    	}
    	catch(SQLException e)
    	{
    		throw new DMEjbException(new ExCode("error.fetch.table", args), e);
    	}
    	if(chequeBookIssue == null)
    	{
    		throw new DMEjbException(new ExCode("no.recs.in.table", args));
    	}
        // This holds the summed leaf count, not a serial number.
        serialCount=chequeBookIssue.getSerialNoTo();
        return serialCount;
	}
	
	public String getModeOfOperation(String bank, long acctISN) throws RemoteException
	{
		String description = "";
		String modeOfOperationColumn = new AcctOperationMode().getDbColumnFor("ModeOfOperation");
		try
		{
			Object[] values = {bank, modeOfOperationColumn, new Long(acctISN)};
			RowSet modeOfOperationRS = getDataMgr().getRowSet("SELECT A.DESCRIPTION FROM MISSUBCODES A,FIXEDCODESLOOKUP B, ACMISCODES C WHERE A.BANK =? AND A.BANK = B.BANK AND B.BANK = C.BANK AND B.LOOKUPIDENTIFIER = ? AND C.MAINCODE = B.MAINCODE AND A.SUBCODE = C.SUBCODE AND A.MISCODE = B.MAINCODE AND C.ACCOUNTISN = ?", values);
			// A missing row is reported as an invalid MIS sub code; when several rows match, only
			// the first description is used.
			if(modeOfOperationRS == null || !modeOfOperationRS.first())
			{
				throw new DMEjbException(new ExCode("not.valid.mis.sub.code"));
			}
			description = modeOfOperationRS.getString("DESCRIPTION");
			modeOfOperationRS.close();
		}
		catch(SQLException e)
		{
			throw new DMEjbException(new ExCode("error.fetch.acct.mode.op"), e);
		}
		return description;
	}
	
	private int countIssuedLeaves(String bank, long acctISN) throws RemoteException
	{
		QueryByExample queryByExample = new QueryByExample();
		ChequeLeaf chequeLeaf;
		int countLeaves = 0;
		if(chequeLeafClass == null)
		{
			chequeLeafClass = loadClass("dm.persist.trans.ChequeLeaf");
		}
		chequeLeaf = (ChequeLeaf) queryByExample.makeExamplePO(chequeLeafClass);
		chequeLeaf.setBank(bank);
		chequeLeaf.setAcctIsn(acctISN);
		// Only leaves in status "I" are counted.
		chequeLeaf.setChequeStatus("I");
		try
		{
			countLeaves = getDataMgr().getCountRows(queryByExample);
		}
		catch(SQLException e)
		{
			Object[] args = {"CHQLEAFDETAILS"};
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		return countLeaves;
	}
	public ChequeBookDetailInfo getChequeBooksForAuthorisation(ChequeBookDetailInfo chequeBookDetailInfo) throws RemoteException
	{
		chequeBookDetailInfo.setSubCodeDesc(getModeOfOperation(chequeBookDetailInfo.getCustAcct().getBank(), chequeBookDetailInfo.getCustAcct().getAcctIsn()));
		ChequeBookIssue[] chequeBookIssues = fetchChequeBookIssues(chequeBookDetailInfo.getCustAcct().getBank(), chequeBookDetailInfo.getCustAcct().getBranch(), 
			chequeBookDetailInfo.getCustAcct().getAcctIsn(), "E");
        // Only books in status "E" are offered; null means none are pending.
        if (chequeBookIssues == null ) {
            throw new DMEjbException(new ExCode("no.chequebook.pending.for.authorisation"));
        }
		chequeBookDetailInfo.setChequeBooks(chequeBookIssues);		
		return chequeBookDetailInfo;
	}
		
	public String getInstrumentCodeDesc(String bank, String instrumentCode) throws RemoteException
	{
		String description= "";
		// An unknown instrument code yields an empty description, not an error.
		InstrumentType instrumentType = fetchInstrumentType(bank, instrumentCode, (String) null);
		if (instrumentType!= null)
		{
			description =instrumentType.getDesc();	
		}
		return description;		
	}
	
	public SPInfo callProcedureForChequeBookIssueAuth(ChequeBookIssue chequeBookIssue, String operatorID, String terminalID, double exchangeRate) throws RemoteException
	{
		String singleMultiple = chequeBookIssue.getSingleMultiple();
		// A blank or missing single/multiple flag is sent as "S".
		if(singleMultiple == null || singleMultiple.trim().length() == 0)
		{
			singleMultiple = "S";
		}
		BranchParam branchParam = AppParams.getBranchParam(chequeBookIssue.getBank(), chequeBookIssue.getBranch());
		Date currentDay = branchParam.getCurrentDay();
		// The charge goes to the procedure already converted by the exchange rate: a charge of 20
		// at rate 1.5 is sent as 30.
		Object[] values = {chequeBookIssue.getBank(), chequeBookIssue.getBranch(), currentDay, operatorID, new Long(chequeBookIssue.getAcctIsn()), terminalID, chequeBookIssue.getInstrumentCode(),
							new Long(chequeBookIssue.getSerialNoFrom()), new Long(chequeBookIssue.getSerialNoTo()), new Double(exchangeRate), new Double(chequeBookIssue.getChargeAmount() * exchangeRate), 
							singleMultiple}; 
		int[] outParamIndexes={4,12};
		SPInfo spInfo =null;
		try
		{
			// The 14 placeholders are filled by the 12 input values plus the two output positions
			// in outParamIndexes. Adding or reordering a value means changing all three together.
			spInfo = getDataMgr().callProcedure("call DMSP_CHQBOOKISSUEAUTHORISE(?,?,?,?,?,?,?,?,?,?,?,?,?,?)", values, outParamIndexes);
			System.out.println("out params are       " +spInfo.getOutParamVals()[0]);
			System.out.println("out params are       " + spInfo.getOutParamVals()[1]);
			System.out.println("getReturnCode are       " + spInfo.getReturnCode());
		}
		catch(SQLException e)
		{
			Object[] args = {"DMSP_CHQBOOKISSUEAUTHORISE"};
			throw new DMEjbException(new ExCode("proc.call.exception", args), e);	
		}
		
		return spInfo;
	}

	private ChequeBookIssue[] fetchChequeBookIssues(String bank, String branch, long acctISN, String bookStatus) throws RemoteException
	{
		ChequeBookIssue[] chqBooks = null;
		QueryByExample queryByExample = new QueryByExample();
		ChequeBookIssue chqBkTemplate= null;
		if(chequeBookIssueClass == null)
		{
			chequeBookIssueClass = loadClass("dm.persist.trans.ChequeBookIssue");
		}
		chqBkTemplate = (ChequeBookIssue) queryByExample.makeExamplePO(chequeBookIssueClass);
		
		
		// Books come back in ascending serial order, by start number and then end number.
		queryByExample.setOrderByFields(new String[] {chqBkTemplate.getDbColumnFor("SerialNoFrom")+ ", " + chqBkTemplate.getDbColumnFor("SerialNoTo")});
		chqBkTemplate.setBank(bank);
		chqBkTemplate.setBranch(branch);
		chqBkTemplate.setAcctIsn(acctISN);
		chqBkTemplate.setBookStatus(bookStatus);
		try
		{
			chqBooks = (ChequeBookIssue[]) getDataMgr().getPOList(queryByExample);
		}
		catch (SQLException e)
		{
			Object[] args = { "CHQBOOKISSUE" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
			
		return chqBooks;
	}
	
	public ChequeBookDetailInfo getChargeGLInformation(ChequeBookDetailInfo chequeBookDetailInfo) throws RemoteException
	{
		AccountKey acctKey = chequeBookDetailInfo.getCustAcct().getAcctKey();
		String	bank = acctKey.getBank();
		String	branch = acctKey.getBranch(); 		
		
		ChqStopRevokeHeader chqStopRevokeHeader = chequeBookDetailInfo.getChqStopRevokeHeader();
		chqStopRevokeHeader.setBank(bank);
		chqStopRevokeHeader.setBranch(branch);
		chqStopRevokeHeader.setModule(acctKey.getModule());
		chqStopRevokeHeader.setScheme(acctKey.getScheme());
		chqStopRevokeHeader.setAcctNo(acctKey.getAcctNo());
		chqStopRevokeHeader.setAcctIsn(acctKey.getAcctISN());		
		chequeBookDetailInfo.setInstrumentCodeDesc(getInstrumentCodeDesc(bank, chqStopRevokeHeader.getInstrumentCode()));		 		
		// This throws on an invalid range before any charge is computed or set on the header.
		validateChequeSeries(chqStopRevokeHeader.getInstrumentCode(),chqStopRevokeHeader.getSeries(), chequeBookDetailInfo.getCustAcct().getAcctIsn(), chqStopRevokeHeader.getChequeStartNo(),chqStopRevokeHeader.getChequeEndNo() );
		// Charges are calculated only when a charge code is entered.
		if(chqStopRevokeHeader.getChargeCode() != null && chqStopRevokeHeader.getChargeCode().trim().length() > 0)
		{
 		    GlobalCharge globalCharge=fetchGlobalCharge3(bank, branch, chqStopRevokeHeader.getChargeCode());		
    		// Arguments go in the parameter order end, then start, which
    		// calculateStopPaymentCharge expects.
    		chqStopRevokeHeader.setDefaultCharges( calculateStopPaymentCharge(chequeBookDetailInfo.getStopPaymentCharges(), chqStopRevokeHeader.getChequeEndNo(), chqStopRevokeHeader.getChequeStartNo(), globalCharge.getChargeAmount()));		
		    chequeBookDetailInfo.setChqStopRevokeHeader(chqStopRevokeHeader);
	    	globalCharge = fillGlobalChargeDetails(globalCharge);
			globalCharge.setChargeCodeDesc(getMainMgr().fetchChargeCodeDesc(bank, acctKey.getBranch() ,globalCharge.getChargeCode() ));
		    chequeBookDetailInfo.setGlobalCharge(globalCharge);
		}
		return chequeBookDetailInfo;
	}
	
	public ChequeBookDetailInfo stopPaymentInstruction(ChequeBookDetailInfo chequeBookDetailInfo) throws RemoteException
	{
		ChqStopRevokeHeader chqStopRevokeHeader = chequeBookDetailInfo.getChqStopRevokeHeader();		
		// Vouchers and a new transfer batch number are produced only for positive action charges.
		if(chqStopRevokeHeader.getActionCharges() > 0)
		{
			// This rounds the action charge in place, so the vouchers post the rounded amount.
			chequeBookDetailInfo = applyActionCharges(chequeBookDetailInfo);
			long transferBatchNo= getMainMgr().getNextSequenceNumber("B",chequeBookDetailInfo.getCustAcct().getBank() ,chequeBookDetailInfo.getCustAcct().getBranch());
			chequeBookDetailInfo.getChqStopRevokeHeader().setTransferBatchNo(transferBatchNo);
			chequeBookDetailInfo.setParticulars(TextUtil.getLocalizedLabel("stop.payment.charges"));
            chequeBookDetailInfo.setTransactionType("CHS");
			postChargeVouchers(chequeBookDetailInfo);			
		}

		chargeStopPayRecovery(chequeBookDetailInfo);
		insertStopPaymentRegs(chequeBookDetailInfo.getCustAcct().getAcctKey(), chqStopRevokeHeader, chequeBookDetailInfo.getUserCode(), chequeBookDetailInfo.getBranchCurrDate());
		// The action must be "S" before buildTransferHeader receives this header.
		chqStopRevokeHeader.setAction("S");
		buildTransferHeader(chqStopRevokeHeader, chequeBookDetailInfo.getBranchCode(), chequeBookDetailInfo.getUserCode(), chequeBookDetailInfo.getBranchCurrDate());
        // Leaves are marked "S" last, after the registers and the transfer header are written.
        updateChequeLeafStatus3(chqStopRevokeHeader.getChequeStartNo(), chqStopRevokeHeader.getChequeEndNo(), chqStopRevokeHeader.getAcctIsn(), "S");
        return chequeBookDetailInfo;
	}
	
	private double calculateStopPaymentCharge(long chequeBookCharges, long chequeEndNo, long chequeStartNo, double chargeAmount)
	{
	    if(chequeBookCharges > 0 )
	    {
		    // The leaf count is inclusive, so leaves 101 to 105 give 5; a per-leaf charge of 10
		    // makes 50. A positive cheque book charge always takes precedence over the global
		    // charge amount. The end number must not be below the start, or the result is zero or
		    // negative.
		    return (chequeBookCharges * (chequeEndNo - chequeStartNo + 1));
	    }
		else
		{
			return (chargeAmount * (chequeEndNo - chequeStartNo + 1));
		}		
	}
	
	private GlobalCharge fillGlobalChargeDetails(GlobalCharge globalCharges) throws RemoteException
	{
		AccountKey acctKey;
		Module module;
		Scheme scheme;
		GeneralLedger genLedger;
		
		// The key is built from the charge's GL account fields, so the descriptions below belong
		// to the GL account, not the customer account.
		acctKey = new AccountKey(globalCharges.getBank(), globalCharges.getBranch(), globalCharges.getGlAcctModule(), globalCharges.getGlAcctScheme(), globalCharges.getGlAcctNo());  
		module = AppParams.getModule(acctKey.getBank(), acctKey.getModule());
		scheme = AppParams.getImplementedScheme(acctKey.getBank(), acctKey.getBranch(), acctKey.getModule(), acctKey.getScheme());		
		genLedger = getAccountMgr().getGLAcctDetails(acctKey);
		
		globalCharges.setGlModuleDesc(module.getDesc());
		globalCharges.setGlSchemeDesc(scheme.getName());		
		globalCharges.setGlAcctName(genLedger.getDesc());
		return globalCharges;
	}
	private boolean validateChequeSeries(String instrCode, String series, long acctIsn, long chqNoFrom, long chqNoTo) throws RemoteException
	{
		
		// The range passes only when at least one leaf of this series and account lies between the
		// start and end numbers and the end number is not above the highest cheque number held for
		// the account in any series. A count of 0 rejects the whole range before the per-leaf
		// checks run.
		if(!(getTotalRecords("SELECT COUNT(1) TOTALRECORDS FROM CHQLEAFDETAILS WHERE SERIES= ? AND ACCOUNTISN = ? AND CHEQUENO BETWEEN ? AND ? AND ? <= (SELECT MAX(CHEQUENO) FROM CHQLEAFDETAILS WHERE ACCOUNTISN = ?) ", new Object[] {series, new Long(acctIsn) ,new Long(chqNoFrom),new Long(chqNoTo), new Long(chqNoTo), new Long(acctIsn) }) == 0))
		{
			validateChequeStatusIssued(series, acctIsn, chqNoFrom, chqNoTo);
			validateNoPendingAuthorisation(series, acctIsn, chqNoFrom, chqNoTo);
			validateInstrumentCode(instrCode, series, acctIsn, chqNoFrom, chqNoTo);
		}
		else
		{
			throw new DMEjbException(new ExCode("entered.cheques.series.not.belongs.to.entered.account"));
		}
		return true;
	}
	
	private boolean validateChequeStatusIssued(String series, long acctIsn, long chqNoFrom, long chqNoTo) throws RemoteException
	{
		
		
		// Any leaf in the range whose status is not "I" rejects the whole range.
		if((getTotalRecords("SELECT COUNT(1) TOTALRECORDS FROM CHQLEAFDETAILS WHERE SERIES= ? AND ACCOUNTISN = ? AND CHEQUENO BETWEEN ? AND ? AND ? <= (SELECT MAX(CHEQUENO) FROM CHQLEAFDETAILS WHERE ACCOUNTISN = ?) AND CHEQUESTATUS <> ? ", new Object[] {series, new Long(acctIsn), new Long(chqNoFrom),new Long(chqNoTo), new Long(chqNoTo), new Long(acctIsn), "I" }))> 0 )
		{
			throw new DMEjbException(new ExCode("status.of.entered.cheque.is.other.than.issued"));
		}
		else
		{
			return true;
		}
	}
	
	private boolean validateNoPendingAuthorisation(String series, long acctIsn, long chqNoFrom, long chqNoTo) throws RemoteException
	{
		
		// A leaf with no officer ID is treated as pending authorisation and rejects the range.
		if((getTotalRecords("SELECT COUNT(1) TOTALRECORDS FROM CHQLEAFDETAILS WHERE SERIES= ? AND ACCOUNTISN = ? AND CHEQUENO BETWEEN ? AND ? AND ? <= (SELECT MAX(CHEQUENO) FROM CHQLEAFDETAILS WHERE ACCOUNTISN = ?) AND OFFICERID IS NULL ", new Object[] {series, new Long(acctIsn), new Long(chqNoFrom),new Long(chqNoTo), new Long(chqNoTo), new Long(acctIsn) }))> 0 )
		{
			throw new DMEjbException(new ExCode("entered.cheque.pending.for.authorisation"));
		}
		else				
		{
			return true;
		}
	}

	private boolean validateInstrumentCode(String instrCode, String series, long acctIsn, long chqNoFrom, long chqNoTo) throws RemoteException
	{
		
		// Every leaf in the range must carry the entered instrument code.
		if((getTotalRecords("SELECT COUNT(1) TOTALRECORDS FROM CHQLEAFDETAILS WHERE SERIES= ? AND ACCOUNTISN = ? AND CHEQUENO BETWEEN ? AND ? AND ? <= (SELECT MAX(CHEQUENO) FROM CHQLEAFDETAILS WHERE ACCOUNTISN = ?) AND INSTRUMENTCODE <> ? ", new Object[] {series, new Long(acctIsn), new Long(chqNoFrom),new Long(chqNoTo), new Long(chqNoTo), new Long(acctIsn), instrCode }))> 0 )
		{
			throw new DMEjbException(new ExCode("entered.instrument.code.not.matching.with.cheque.instrument.code"));
		}
		else
		{
			return true;
		}
	}	
	
    
	private GlobalCharge fetchGlobalCharge3(String bank, String branch, String chargeCode) throws RemoteException
	{
		GlobalCharge globalCharge = getMainMgr().fetchGlobalCharge(bank, branch, chargeCode );
		// A missing charge code raises an error rather than returning null.
		if(globalCharge == null)
		{
			Object [] values =  {"GLOBALCHARGES"};		
			throw new DMEjbException(new ExCode("no.recs.in.table",values));
		}
		return globalCharge;
	}
	
	private long getTotalRecords(String sql, Object[] values) throws RemoteException
	{
		RowSet totalRecordsRS = null;
		long totalRecords = 0;
		try
		{
			totalRecordsRS = getDataMgr().getRowSet(sql, values);
			totalRecordsRS.first();
			// Every query passed here must alias its count as TOTALRECORDS.
			totalRecords= totalRecordsRS.getLong("TOTALRECORDS");
			totalRecordsRS.close();
		}
		catch(java.sql.SQLException e)
		{	
			Object[] args = {"CHQLEAFDETAILS"};
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		return totalRecords;
	}
	
	private ChequeBookDetailInfo applyActionCharges(ChequeBookDetailInfo chequeBookDetailInfo) throws RemoteException
	{
		WarningInfo warnInfo =null;
		CustomerAccount custAcct = chequeBookDetailInfo.getCustAcct();
		AccountKey acctKey = custAcct.getAcctKey();
		BranchParam branchParam =AppParams.getBranchParam(acctKey.getBank(), acctKey.getBranch());
		String baseCurrency = branchParam.getBaseCurrency();
		double exchangeRate = fetchExchangeRate(acctKey.getBank(), acctKey.getBranch(), custAcct.getCurrencyCode(), baseCurrency);
		// A positive rate supplied by the caller overrides the fetched rate.
		if(chequeBookDetailInfo.getExchangeRate() > 0)
		{
			exchangeRate = chequeBookDetailInfo.getExchangeRate();
		}

		if(branchParam.needRoundOffLocalCurrency())
		{
            // Rounding happens before validateAmount, so the amount validated equals the amount
            // later posted.
            double roundOffAmount = NumberUtil.getRoundOffAmount(branchParam.getRoundOffLocalCurrencyFactor(), branchParam.getRoundOffLocalCurrencyFlag(), chequeBookDetailInfo.getChqStopRevokeHeader().getActionCharges());
            chequeBookDetailInfo.getChqStopRevokeHeader().setActionCharges(roundOffAmount);
		}
		// The local equivalent is charge times rate, e.g. 12.5 × 80 = 1000.
		warnInfo = getMainMgr().validateAmount(acctKey, chequeBookDetailInfo.getChqStopRevokeHeader().getActionCharges(), chequeBookDetailInfo.getUserCode(), "W", (chequeBookDetailInfo.getChqStopRevokeHeader().getActionCharges() * exchangeRate));
		if(warnInfo!= null)
		{
			warnInfo.setModule(custAcct.getModule());
			warnInfo.setScheme(custAcct.getScheme());
			warnInfo.setAcctNo(custAcct.getAcctNo());
			warnInfo.setName(custAcct.getNameLong());
		}
		chequeBookDetailInfo.setWarnInfo(warnInfo);
		return chequeBookDetailInfo;
	}
}
