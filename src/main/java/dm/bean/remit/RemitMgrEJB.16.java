package dm.bean.remit;

import dm.bean.accounts.IAccountMgr;
import dm.bean.accounts.IAccountMgrHome;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.bean.cust.ICustMgr;
import dm.bean.cust.ICustMgrHome;
import dm.bean.trans.ICashMgr;
import dm.bean.trans.ICashMgrHome;
import dm.bean.trans.IInstrumentMgr;
import dm.bean.trans.IInstrumentMgrHome;
import dm.bean.trans.ITransferMgr;
import dm.bean.trans.ITransferMgrHome;
import dm.bean.trans.ITxnMgr;
import dm.bean.trans.ITxnMgrHome;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.ExCode;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.TDInterestPayHist;
import dm.persist.accounts.TDInterestSI;
import dm.persist.common.Charge;
import dm.persist.remit.ForeignExchangeAgent;
import dm.persist.remit.ForeignExchangePurposeCode;
import dm.persist.remit.InstrumentChargeTxnLink;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.InventoryBook;
import dm.persist.remit.OutRemRegister;
import dm.persist.remit.RemitInstrumentInfo;
import dm.persist.remit.TCGCHeader;
import dm.persist.remit.TCGCInventory;
import dm.persist.remit.TCGCIssueDetails;
import dm.persist.trans.Transaction;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.Voucher;

import java.rmi.RemoteException;
import java.sql.SQLException;

import javax.ejb.CreateException;
import javax.sql.RowSet;

/**
 * Session bean for outward remittance instruments. It checks inventory books, gathers transaction
 * details for an issue, writes OUTREMREGISTER rows and issues TCGC instruments. SQL failures are
 * rethrown as DMEjbException with an ExCode naming the table.
 */
public class RemitMgrEJB extends DMBean {

	/**
	 * Description:  This method is used to check  whether the supplied series number of instrument is valid or not.
	 * @param acctBank
	 * @param acctBranch
	 * @param instrumentType
	 * @param invSeries
	 * @throws RemoteException
	 */
	public void isValidInstrumentSeries(String acctBank,String acctBranch, String instrumentType,String invSeries) throws RemoteException
	{
		InventoryBook inventoryBook=null;
		QueryByExample inventoryQBE   = new QueryByExample();
		InventoryBook inventoryBookPO =(InventoryBook)inventoryQBE.makeExamplePO(InventoryBook.class);
		inventoryBookPO.setBank(acctBank);
		inventoryBookPO.setBranch(acctBranch);
		inventoryBookPO.setInstrumentType(instrumentType);
		inventoryBookPO.setSeries(invSeries);
		try
		{
			// A null result means no book matches all four fields, and it is rejected below as an
			// invalid series.
			inventoryBook=(InventoryBook)getDataMgr().getPO(inventoryQBE);
		}
		catch(SQLException sqlExp)
		{
			// A query failure is reported as no records in INVENTORYBOOKWISE, not as a fetch
			// error.
			throw new DMEjbException(new ExCode("no.recs.in.table", new Object[]{"INVENTORYBOOKWISE"}), sqlExp);
		}

		if(inventoryBook==null)
			throw new DMEjbException(new ExCode("invalid.series"));
	}

	/**
	 * This Method is used to validate start No of the Instrument book.
	 * @param acctBank
	 * @param acctBranch
	 * @param instrumentType
	 * @param invSeries
	 * @param startNo
	 * @exception RemoteException
	 */
	private void validateBookStartNo(String acctBank,String acctBranch,String instrumentType,String invSeries,long startNo ) throws RemoteException
	{
		InventoryBook inventoryBook=null;
		QueryByExample inventoryQBE   = new QueryByExample();
		InventoryBook inventoryBookPO = (InventoryBook)inventoryQBE.makeExamplePO(InventoryBook.class);
		inventoryBookPO.setBank(acctBank);
		inventoryBookPO.setBranch(acctBranch);
		inventoryBookPO.setInstrumentType(instrumentType);
		inventoryBookPO.setSeries(invSeries);
		inventoryBookPO.setStartNo(startNo);
		// A book is found only when it matches bank, branch, type, series and start number as well
		// as this OfficerId restriction.
		inventoryQBE.addRestriction("OfficerId", 11);
		inventoryBook=fetchInventoryBook(inventoryQBE);
		if(inventoryBook==null)
			throw new DMEjbException(new ExCode("invalid.start.no"));
		String inventoryBookStatus=inventoryBook.getBookStatus();
		// Status "I" and status "L" are rejected; any other status passes. The status must not be
		// null.
		if(inventoryBookStatus.equalsIgnoreCase("I"))
			throw new DMEjbException(new ExCode("instrument.details.already.issued"));
		if(inventoryBookStatus.equalsIgnoreCase("L"))
			throw new DMEjbException(new ExCode("instrument.details.already.marked.lost"));
	}

	/**
	 * @param inventoryQBE QBE of a Inventory Book.
	 * @return InventoryBook
	 * @throws RemoteException
	 */
	private InventoryBook fetchInventoryBook(QueryByExample inventoryQBE)throws RemoteException
	{
		InventoryBook inventoryBook = null;
		try
		{
			inventoryBook=(InventoryBook)getDataMgr().getPO(inventoryQBE);
		}
		catch(SQLException sqlExp)
		{
			throw new DMEjbException(new ExCode("no.recs.in.table", new Object[]{"INVENTORYBOOKWISE"}), sqlExp);
		}
		return inventoryBook;
	}

	/**
	 * Use this method to insert the given record in  OutRemRegister. The modeOfPayment will be set to L if it is empty.
	 * @param regPO OutRemRegister This PO must be fully populated
	 */
	private void insertRegisterWithDefaultMode(OutRemRegister regPO) throws RemoteException
	{
		// Only an empty mode is defaulted to "L". The mode must not be null, since
		// equalsIgnoreCase is called on it.
		if(regPO.getModeOfPayment().equalsIgnoreCase(""))
			regPO.setModeOfPayment("L");
		try
		{
			getDataMgr().insertPO(regPO);
		}
		catch(SQLException sqle)
		{
			throw new DMEjbException(new ExCode("error.ins.table", new Object[]{"OUTREMREGISTER"}), sqle);
		}
	}

	/**
	 * Use this method to update the instrument status to 'C' for an instrument in OUTREMREGISTER.
	 * Also sets the dateOfIssue/Duplicate Issue Date to the date supplied in this registerPO.
	 * @param regPO OutRemRegister The register record identifying the instrument.
	 */
	private void updateRegisterInstrumentStatus(OutRemRegister regPO) throws RemoteException
	{
		// The query PO keys the row by bank, branch, register serial number, instrument code,
		// number and series, all taken from regPO.
		QueryByExample wrapper =new QueryByExample();
		OutRemRegister queryPO = (OutRemRegister)wrapper.makeExamplePO(OutRemRegister.class);
		OutRemRegister templatePO = new OutRemRegister();
		queryPO.setBank(regPO.getBank());
		queryPO.setBranch(regPO.getBranch());
		queryPO.setRegisterSerialNo(regPO.getRegisterSerialNo());
		queryPO.setInstrumentCode(regPO.getInstrumentCode());
		queryPO.setInstrumentNo(regPO.getInstrumentNo());
		queryPO.setInstrumentSeries(regPO.getInstrumentSeries());
		// Called before the setters, so it cannot clear the status and dates set below.
		templatePO.initPrimitivesAsNull();
		templatePO.setInstrumentStatus("C");
		// A null issue date in the request leaves the template's date unset. The duplicate issue
		// date below is copied even when null.
		if(regPO.getDateOfIssue() != null)
			templatePO.setDateOfIssue(regPO.getDateOfIssue());
		templatePO.setDuplicateIssueDate(regPO.getDuplicateIssueDate());
    try
		{
			getDataMgr().updatePO(templatePO,wrapper);
		}
		catch(SQLException sqle)
		{
			throw new DMEjbException(new ExCode("error.upd.table",
			new Object[]{"OUTREMREGISTER"}), sqle);
		}
	}

  private IAccountMgr getAccountMgr() throws RemoteException
	{
		IAccountMgr accountMgr = null;
		try
		{
      // A new EJBHomeCache is built and a new bean created on every call. A CreateException
      // surfaces as DMRuntimeException with "no.main.ctrl". A RemoteException passes straight to
      // the caller.
      final EJBHomeCache ejbHomeCache = new EJBHomeCache();
      accountMgr = ((IAccountMgrHome)ejbHomeCache.getHome("dm.bean.accounts.IAccountMgrHome","IAccountMgr",DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME))
 												.create();
		}
		catch(CreateException createExp)
		{
			throw new DMRuntimeException(new ExCode("no.main.ctrl"));
		}
		return accountMgr;
	}

	private ITransferMgr getTransferMgr() throws RemoteException{
    ITransferMgr transferMgr = null;
		try{
      final EJBHomeCache ejbHomeCache = new EJBHomeCache();
      transferMgr = ((ITransferMgrHome)ejbHomeCache.getHome("dm.bean.trans.ITransferMgrHome", "ITransferMgr",DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME))
 													   .create();
		}
		catch(CreateException createExp){
			throw new DMRuntimeException(new ExCode("remote.call.failed"));
		}
		return transferMgr;
	}

  	private ITxnMgr getTxnMgr(){
		ITxnMgr txnMgr = null;
    try{
      final EJBHomeCache ejbHomeCache = new EJBHomeCache();
      txnMgr = ((ITxnMgrHome)ejbHomeCache.getHome("dm.bean.trans.ITxnMgrHome", "ITxnMgr",DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME))
									.create();
		}
		catch(RemoteException remoteExp){
			// Unlike the other lookups, both RemoteException and CreateException are wrapped in
			// DMEjbException, so this method declares no checked exception.
			throw new DMEjbException(new ExCode("remote.call.failed"), remoteExp);
		}
		catch(CreateException createExp){
			throw new DMEjbException(new ExCode("home.create.failed"), createExp);
		}
		return txnMgr;
	}

	/**
	 * This method is used for getting reference to the CashMgrEJB
	 * @return ICashMgr
	 * @throws RemoteException
	 */
	private ICashMgr getCashMgr() throws RemoteException
	{
		ICashMgr cashMgr = null;
		try
		{
			final EJBHomeCache ejbHomeCache = new EJBHomeCache();
			cashMgr = ((ICashMgrHome)ejbHomeCache
 													.getHome("dm.bean.trans.ICashMgrHome", "ICashMgr",DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME))
 													.create();
		}
		catch(CreateException createExp)
		{
			throw new DMRuntimeException(new ExCode("no.main.ctrl"));
		}
		return cashMgr;
	}

	/**
	 * This method is used to get reference to the CustMgrEJB
	 * @return ICustMgr
	 * @throws RemoteException
	 */
	private ICustMgr getCustMgr() throws RemoteException
	{
		ICustMgr custMgr = null;
		try
		{
			final EJBHomeCache ejbHomeCache = new EJBHomeCache();
			custMgr = ((ICustMgrHome)ejbHomeCache
 												 .getHome("dm.bean.cust.ICustMgrHome", "ICustMgr",DMServers.SERVERIP, DMServers.PORTNO,DMServers.SERVERNAME))
 												 .create();
		}
		catch(CreateException createExp)
		{
			throw new DMRuntimeException(new ExCode("no.main.ctrl"));
		}
		return custMgr;
	}

	private IInstrumentMgr getInstrumentMgr() throws RemoteException  	{
		IInstrumentMgr instrumentMgr = null;
    try	{
      final EJBHomeCache ejbHomeCache = new EJBHomeCache();
      instrumentMgr = ((IInstrumentMgrHome)ejbHomeCache.getHome("dm.bean.trans.IInstrumentMgrHome", "IInstrumentMgr",DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME)).create();
		}
		catch(CreateException createExp){
			throw new DMRuntimeException(new ExCode("remote.call.failed"));
		}
		return instrumentMgr;
	}

	/**
	 * The prupose of this method is to fetch instrument details, along with the Inventory of the instrument book (
	 * if related to an inventory) when a Instrument type Code is supplied.
	 * The method uses the bank, branch and instrumentCode from supplied PO.
	 * @param outRegisterPO OutRemRegister. The following fields must be populated - Bank, Branch, instrumentCode
	 * @param isDrawee boolean
	 */
	public RemitInstrumentInfo fetchInstrumentInventoryDetails(OutRemRegister outRegisterPO,boolean isDrawee)throws RemoteException
	{
		RemitInstrumentInfo instrInfo = new RemitInstrumentInfo();

		// Validate and fetch the related instrument type
		InstrumentType instrType = validateIssueInstrumentType(outRegisterPO, isDrawee);

		//fetch the instrument details if the instrument type requires Inventory.
		if(instrType.isInstrumentInventory())
		{
			// Only books with status "A" are listed, and only their distinct series.
			InventoryBook invBook[] = fetchInventoryBooks(outRegisterPO.getBank(),outRegisterPO.getBranch(),outRegisterPO.getInstrumentCode(),"A");
			instrInfo.setInventoryBook(invBook);
		}

		instrInfo.setInstrumentType(instrType);
		return instrInfo;
	}

	/**
	 * Use this method to fetch details of the transaction Number specified in this outRegisterPO. After fetching the transaction, the valid Txn Types are validated and the respective TxnPOs are fetched. If an Inventory Instrument, its Inventory is also fetched. ForeignExchangePurpose Codes and InstrumentChargeTxnLinks are also fetched if present.
	 *	For TC and GC, transfers are not allowed for instruments.
	 * @param remitInstrInfo RemitInstrumentInfo. The following fields must be set for this PO - Out Register: bank, branch, transactionNumber, instrumentCode. Inventory Instrument: instrInfo.instrumentType, instrInfo.currentDate
	 */
	public RemitInstrumentInfo fetchInstrumentDetailsForInstrumentIssue(RemitInstrumentInfo remitInstrInfo)throws RemoteException
	{
		Transaction txnPO = null;

		ForeignExchangePurposeCode fxPurposeCodePO[] = null;
		InstrumentChargeTxnLink instrumentChargeTxnLinkPO[] = null;
		String txnIndicator = null;
		OutRemRegister outRemRegisterPO = remitInstrInfo.getOutRemRegister();
		String bank = outRemRegisterPO.getBank();
		String branch = outRemRegisterPO.getBranch();
		long txnId =outRemRegisterPO.getTransactionNo();
		InstrumentType instrTypePO = remitInstrInfo.getInstrumentType();
		AccountKey acCheck = new AccountKey();

		acCheck.setBank(bank);
		acCheck.setBranch(branch);
		acCheck.setAcctISN(instrTypePO.getInstrumentGlIsn());
		//validate the transaction status
		validateTransactionStatus(acCheck, outRemRegisterPO.getInstrumentCode(), txnId, "CR", remitInstrInfo.getCurrentDate());

		//fetch the Txn Master PO
		txnPO = fetchTransaction(bank, branch, txnId, "A", "CR");
		// The indicator needs at least two characters. Only the first two are kept, and they
		// choose the TR, CS or CL path in resolveTxnDetails.
		txnIndicator = txnPO.getTransactionIndicator().substring(0,2);
		remitInstrInfo.setTransaction(txnPO);
		remitInstrInfo.setTxnIndicator(txnIndicator);
		
		// For TC and GC transfer should not be allowed
		if((remitInstrInfo.getShortDesc().equalsIgnoreCase("TC") || remitInstrInfo.getShortDesc().equalsIgnoreCase("GC")) && txnIndicator.equalsIgnoreCase("TR"))
		throw new DMEjbException(new ExCode("transfer.not.allowed.for.this.transaction.no"));

		/*
		 * For Transfer Deposit, fetch payee and drawee bank details from account considered for interest at the time of payment.
		 */
		if(txnIndicator.equalsIgnoreCase("TR"))
		{
			long paymentBatchNo = txnPO.getBatchNo();
			TDInterestPayHist tdInterestPayHist = fetchTDInterestPayHist(txnPO.getBank(),txnPO.getBranch(),remitInstrInfo.getCurrentDate(),paymentBatchNo);
			if(tdInterestPayHist != null)
			{
				TDInterestSI tdInterestSIPO = getTermDepositMgr().fetchTDSIDetails(tdInterestPayHist.getAcctIsn(),-1L);
				if(tdInterestSIPO != null)
				{
					outRemRegisterPO.setPayeeName(tdInterestSIPO.getPurchaseDetails());
					outRemRegisterPO.setDraweeBank(tdInterestSIPO.getDraweeBank());
					outRemRegisterPO.setDraweeBranch(tdInterestSIPO.getDraweeBranch());
					// The IBR numeric is stored as text. saveInstrumentIssue parses it back with
					// Long.parseLong, so it must stay a plain number string.
					remitInstrInfo.setIbrCode(String.valueOf(fetchIBRMasterDetails(tdInterestSIPO.getDraweeBank(),tdInterestSIPO.getDraweeBranch()).getIbrNumeric()));
				}
			}

		}
		// Fetch the foreign Exchange Purpose codes
		fxPurposeCodePO = fetchForeignExchangePurposeCodes(bank);

		// Fetch the InstrTXnNo, ChargeTxnNo, ChargeAmount as stored in the instrCharges table
		instrumentChargeTxnLinkPO = fetchInstrumentChargeTxnLinks(bank,branch,txnId);
		//fetch the Charge Details
		if(instrumentChargeTxnLinkPO != null)
		{
			fetchChargesMaster(bank,branch,txnId);
		}

		// Fetch Transfer details, Cash details, Account Details, Address Details based on the Transaction Indicator
		remitInstrInfo = resolveTxnDetails(remitInstrInfo);

		// Inventory instruments get the books with status "A" of the register's series, with
		// already used start numbers left out.
		if(instrTypePO.isInstrumentInventory())
		{
			InventoryBook invBook[] = fetchAvailableInventoryBooks(bank,branch,outRemRegisterPO.getInstrumentCode(),outRemRegisterPO.getInstrumentSeries(),"A");
			remitInstrInfo.setInventoryBook(invBook);
		}

		remitInstrInfo.setForeignExchPurposeCode(fxPurposeCodePO);
		remitInstrInfo.setInstrChargesTxns(instrumentChargeTxnLinkPO);
		return remitInstrInfo;

	}

	/**
	 * This method is used to populate outremregister table and generate register serial no on the basis on instrument details..
	 * @param remitInstrInfo
	 * @throws RemoteException
	 */
	public String saveInstrumentIssue(RemitInstrumentInfo remitInstrInfo) throws RemoteException
	{
		boolean isInstrumentInventory = false;
		OutRemRegister remitRegPO = populateOutRemRegister(remitInstrInfo);
		String bank = remitInstrInfo.getBankCode();
		String branch = remitInstrInfo.getBranchCode();
		remitInstrInfo.getCurrentDate();
		validateCountryState(remitRegPO.getCountryCode(),remitRegPO.getStateCode());
		isInstrumentInventory = remitInstrInfo.getInstrumentType().isInstrumentInventory();
		// An instrument number of 0 skips the check that the number lies in an available book.
		if(isInstrumentInventory && remitRegPO.getInstrumentNo() != 0)
		{
			checkInventoryBookAvailable(remitInstrInfo.getInventoryBook(),remitRegPO.getInstrumentSeries(),remitRegPO.getInstrumentNo());
		}
		checkNoPendingIssue(remitRegPO);
		checkInventoryNotMarkedForDelete(bank,branch,remitRegPO.getInstrumentCode(),remitRegPO.getInstrumentSeries());
		// Without an IBR code the register serial number is generated with 0.
		long ibrNumeric = 0;
		if(remitInstrInfo.getIbrCode()!=null)
			ibrNumeric = Long.parseLong(remitInstrInfo.getIbrCode());
		// A missing drawee bank defaults to the issuing bank and is not checked. Only a supplied
		// drawee bank goes through checkBankIbrExists.
		if(remitRegPO.getDraweeBank() == null)
		{
			remitRegPO.setDraweeBank(bank);
		}
		else
		{
			checkBankIbrExists(remitRegPO.getDraweeBank());
		}
		// Resolved after the drawee bank is settled above, so a defaulted bank is used here too.
		remitRegPO.setDraweeBranch(resolveBranch(remitRegPO.getDraweeBank(),remitRegPO.getBranch(),remitInstrInfo.getIbrCode()));
		// The serial number is set on the PO before the insert, and the transfer status is updated
		// only after the register row exists.
		String serialNo = generateRegSerialNo(bank,branch,remitRegPO.getInstrumentCode(),"O",ibrNumeric);
		remitRegPO.setRegisterSerialNo(serialNo);
		insertOutRemRegister(remitRegPO);
		updateTransferStatus(bank,branch,remitRegPO.getTransactionNo(),remitRegPO.getInstrumentNo(),isInstrumentInventory);
		return serialNo;
	}

	/**
	 * Use this method to fetch the TCGC header details for the supplied agent, schedule, instrument and series,
	 * along with the exchange rate of the inventory and the mirror account of the agent.
	 * @param header TCGCHeader The bank, branch, agentCode, scheduleNumber, instrumentCode, series and currencyCode must be populated
	 */
	public TCGCHeader getTCGCDetails(TCGCHeader header) throws RemoteException
	{
		String agentCode = header.getAgentCode();
		long scheduleNumber = header.getScheduleNumber();
		String instrumentCode = header.getInstrumentCode();
		String series = header.getSeries();
		ForeignExchangeAgent agentPO = fetchForeignExchangeAgent(header.getBank(),header.getBranch(),agentCode,header.getCurrencyCode());
		checkScheduleExists(header.getBank(),header.getBranch(),agentCode,scheduleNumber);
		TCGCInventory inventoryPO = fetchTcgcInventory(header,"A");
		// Checked before the header is fetched, so an unknown series fails here with
		// "invalid.series".
		if(inventoryPO == null)
			throw new DMEjbException(new ExCode("invalid.series"));
		// Mirror account of the agent
		AccountKey mirrorKey = new AccountKey(agentPO.getMirrorBank(),agentPO.getMirrorBranch(),agentPO.getMirrorModule(),
				agentPO.getMirrorScheme(),agentPO.getMirrorAcctNo());
		// The GL ISN is not part of the five-field key and is set separately.
		mirrorKey.setAcctISN(agentPO.getMirrorGlIsn());
		TCGCHeader headerPO = fetchTcgcHeader(header.getBank(),header.getBranch(),agentCode,instrumentCode,series);
		checkDenominationAvailable(headerPO);
		// The fetched header takes its exchange rate from the inventory, its schedule number from
		// the request and the agent's mirror account as its key.
		headerPO.setExchangeRate(inventoryPO.getExchangeRate());
		headerPO.setScheduleNumber(scheduleNumber);
		headerPO.setAccountKey(mirrorKey);
		return headerPO;
	}

	/**
	 * Use this method to issue the TCGC instruments of the supplied headers. Marks the transaction as issued,
	 * records the issue details against a new transfer batch and posts the vouchers under that batch.
	 * @param remitInstrInfo RemitInstrumentInfo
	 */
	public RemitInstrumentInfo doTCGCIssue(RemitInstrumentInfo remitInstrInfo) throws RemoteException
	{
		String bank = remitInstrInfo.getOutRemRegister().getBank();
		String branch = remitInstrInfo.getOutRemRegister().getBranch();
		long txnId = remitInstrInfo.getTransaction().getTransactionNo();
		// The transaction is marked "I" before any issue detail or voucher is written.
		getTxnStatusMgr().updateTransactionStatus(bank,branch,txnId,remitInstrInfo.getCurrentDate(),"I");
		// One "B" sequence number serves as the transfer batch for every issue detail and every
		// voucher of this issue.
		long transferBatchNo = getMainMgr().getNextSequenceNumber("B",bank,branch);
		TCGCHeader[] tcgcHeader = remitInstrInfo.getTCGCHeader();
		// The array must hold at least one header, since the first header's schedule dates the
		// purchase header after posting. Each header gets its own schedule batch number but shares
		// the transfer batch number.
		for(int i = 0; i < tcgcHeader.length; i++)
		{
			// The last batch number is read before the reset below, so each header takes the
			// stored value plus one: a stored 4 gives batch 5.
			long batchNo = getLastBatchNo(bank,branch,tcgcHeader[i].getAgentCode(),tcgcHeader[i].getScheduleNumber(),"O") + 1;
			resetScheduleBatchNo(bank,branch,tcgcHeader[i].getAgentCode(),tcgcHeader[i].getScheduleNumber(),"O");
			TCGCIssueDetails issueDetailsPO = buildIssueDetails(tcgcHeader[i]);
			issueDetailsPO.setBatchNo(batchNo);
			issueDetailsPO.setTransferBatchNo(transferBatchNo);
			// The issue details of every header start at serial number 1.
			issueDetailsPO.setSerialNo(1);
			issueDetailsPO.setUserId(remitInstrInfo.getUserCode());
			insertIssueDetails(issueDetailsPO);
			deductHeaderQuantity(tcgcHeader[i]);
			verifyInventoryForIssue(tcgcHeader[i],batchNo);
		}
		remitInstrInfo.setBatchNo(transferBatchNo);
		Voucher[] vouchers = remitInstrInfo.getVoucherInfo().getVouchers();
		// Every voucher is stamped with the same transfer batch number before posting, which ties
		// the vouchers to the issue details written in the loop.
		for(int i = 0; i < vouchers.length; i++)
			vouchers[i].setBatchNo(transferBatchNo);
		RemitInstrumentInfo postedInfo = postVouchers(remitInstrInfo,vouchers);
		// Built from the posted info, so this runs only after the vouchers are posted. The
		// schedule date comes from the first header only.
		insertTcgcPurchaseHeader(buildTcgcPurchaseHeader(postedInfo,fetchSchedule(bank,branch,tcgcHeader[0].getScheduleNumber()).getScheduleDate()));
		return postedInfo;
	}

	/*
	 * This method validates country and state codes if they are passed. If found invalid this
	 * method throws an exception
	 */
	private void validateCountryState(String country, String stateCode) throws RemoteException
	{
		// A blank country skips both checks, so a state code is validated only together with a
		// country.
		if(country == null || country.trim().equals(""))
			return;
		// Each getAccountMgr() call builds a new bean, so a call with both codes creates two.
		getAccountMgr().fetchAndValidateCountryCode(country);
    	if(stateCode == null || stateCode.trim().equals(""))
    		return;
		getAccountMgr().fetchAndValidateStateCode(country, stateCode);
	}

	/**
	 * Use this method to fetch the distinct series of the inventory books for the supplied bank, branch and instrument code
	 * with the supplied book status, where an officer is assigned.
	 * @param bank String The Bank
	 * @param branch String The Branch
	 * @param instrCode String The Instrument Code
	 * @param status String The Book Status
	 */
	private InventoryBook[] fetchInventoryBooks(String bank,String branch,String instrCode, String status) throws RemoteException
	{
		QueryByExample wrapper =new QueryByExample();
		InventoryBook queryPO = (InventoryBook)wrapper.makeExamplePO(InventoryBook.class);

		String[] selectColumns = new String[1];
		// Only the distinct Series column is selected, so each returned book carries its series
		// and no other field is filled from the table.
		selectColumns[0] = "DISTINCT "+ queryPO.getDbColumnFor("Series");
		queryPO.setBank(bank);
		queryPO.setBranch(branch);
		queryPO.setInstrumentType(instrCode);
		queryPO.setBookStatus(status);
		wrapper.addRestriction("OfficerId",11);
		wrapper.setSelectFields(selectColumns);
		InventoryBook inventoryArr[] = null;
		try
		{
			inventoryArr = (InventoryBook[])getDataMgr().getPOList(wrapper);
		}
		catch(SQLException sqle)
		{
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"INVENTORYBOOKWISE"}), sqle);
		}
		return inventoryArr;
	}

	/**
	 * Use this method to get the Available Instrument Book Inventory. Available refers to the inv book status A and Officer NOT NULL
	 * @param issuerBank String The Bank
	 * @param issuerBranch String The Branch
	 * @param instrumentCode String The Instruemnt Code
	 * @param series String The Series
	 * @param status String The Status of the Instrument
	 */
	private InventoryBook[] fetchAvailableInventoryBooks(String issuerBank,String issuerBranch,String instrumentCode, String series,String status) throws RemoteException
	{
		RowSet invRs = null;
		InventoryBook invPO[] = null;
		// The order must follow the placeholders in the SQL below: bank, branch, series, then
		// instrument type, then status. Series comes before the instrument code here, although the
		// method takes them the other way round.
		Object[] params ={issuerBank,issuerBranch,series,instrumentCode,status};
		try
		{
			// A book is available only when no register row already holds its start number for the
			// same bank, branch, series and instrument code, so a book whose first leaf was issued
			// drops out. Rows come back in start number order.
			String INVENTORY_BOOKWISE_AVAIL_SQL = ("SELECT * FROM INVENTORYBOOKWISE I WHERE "+
			"I.BANK= ? AND I.BRANCH= ?  AND I.SERIES = ? AND I.INSTRUMENTTYPE = ? AND BOOKSTATUS = ? "+
			"AND OFFICERID IS NOT NULL  AND NOT EXISTS ( SELECT * FROM OUTREMREGISTER O WHERE O.BANK = I.BANK "+
			"AND O.BRANCH = I.BRANCH  AND O.INSTRUMENTSERIES = I.SERIES AND O.INSTRUMENTNO = I.STARTNO AND  "+
                          "O.INSTRUMENTCODE = I.INSTRUMENTTYPE)"+" ORDER BY I.STARTNO");

			invRs = getDataMgr().getRowSet(INVENTORY_BOOKWISE_AVAIL_SQL, params);

			int count = 0;
			checkRowsExist(invRs,"INVENTORYBOOKWISE");
			// last() and getRow() give the row count that sizes the array, and beforeFirst()
			// rewinds so the loop reads every row from the first. This needs a scrollable row set.
			invRs.last();
			invPO = new InventoryBook[invRs.getRow()];
			invRs.beforeFirst();
			while(invRs.next())
				invPO[count++] = new InventoryBook(invRs);
			invRs.close();
		}
		catch(SQLException sqle)
		{
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"INVENTORYBOOKWISE"}), sqle);
		}
		return invPO;
	}


	/**
	 * Fetches the transfer, cash or account details of the instrument transaction based on its Transaction Indicator.
	 * @param remitInstrInfo RemitInstrumentInfo The out register and the txn indicator must be populated
	 * @return RemitInstrumentInfo The info with the details attached
	 */
	private RemitInstrumentInfo resolveTxnDetails(RemitInstrumentInfo remitInstrInfo) throws RemoteException
	{
		OutRemRegister outRegisterPO = remitInstrInfo.getOutRemRegister();
		String bank    = outRegisterPO.getBank();
		String branch  = outRegisterPO.getBranch();
		long transNo   = outRegisterPO.getTransactionNo();
		String txnIndicator = remitInstrInfo.getTxnIndicator();
		TransferDetail transPO = null;

		// Only TR, CS and CL are handled; any other indicator returns the info unchanged. TR reads
		// the debit leg ("TRDR") and attaches the debited account. CS only checks that a cash
		// batch line with status "A" exists. CL attaches the account of the transaction master.
		if(txnIndicator.equalsIgnoreCase("TR"))
		{
			transPO = fetchTransferDetail(bank,branch,"TRDR",transNo,remitInstrInfo.getCurrentDate());
			String transType = transPO.getTransactionType();

			//Check if the instrument has been already issued for the txn
			checkInstrumentNotIssued(transType);

			//fetch the Account Details
			remitInstrInfo = attachAccountDetails(remitInstrInfo,transPO.getAcctIsn());
			remitInstrInfo.setTransferDetail(transPO);
		}
		else if(txnIndicator.equalsIgnoreCase("CS"))
		{
			if(getCashMgr().fetchCashTxnBatchLine(bank,branch,transNo,"A") == null)
				throw new DMEjbException(new ExCode("invalid.transaction.no",new Object[]{new Long(transNo)}));
		}
		else if(txnIndicator.equalsIgnoreCase("CL"))
		{
			remitInstrInfo = attachAccountDetails(remitInstrInfo,remitInstrInfo.getTransaction().getAcctIsn());
		}
		return remitInstrInfo;
	}

	/**
	 * @param bank String The bank
	 * @param branch String the branch
	 * @param txnId long The Txn Id
	 * @return Charge[] The Charge master POs linked to the Instrument Transaction
	 */
	private Charge[] fetchChargesMaster(String bank, String branch,long txnId) throws RemoteException
	{

		Charge[] chargePO  = null;
		// Bank and branch appear twice: once for CHARGESMASTER and once for the INSTRCHRGTXNLNK
		// subquery.
		Object[] args = {bank, branch, bank, branch, new Long(txnId)};

		try
		{
			RowSet chrgsRS = getDataMgr().getRowSet("SELECT * FROM CHARGESMASTER WHERE BANK = ? AND BRANCH = ? AND CHARGECODE IN (SELECT CHARGECODE FROM INSTRCHRGTXNLNK WHERE BANK = ? AND BRANCH = ? AND INSTRTXNNO = ?)",args);

			checkRowsExist(chrgsRS,"CHARGESMASTER");
			// Sized and rewound in the same way as in fetchAvailableInventoryBooks.
			chrgsRS.last();
			chargePO = new Charge[chrgsRS.getRow()];
			int count = 0;
			chrgsRS.beforeFirst();
			while(chrgsRS.next())
				chargePO[count++] = new Charge(chrgsRS);
			chrgsRS.close();
		}
		catch(SQLException sqle)
		{
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"CHARGESMASTER"}), sqle);
		}
		return chargePO;
	}

	/**
	 * Use this method to fetch  details of the supplied account isn to populate accountInfoPO.
	 * @param remitInstrInfo RemitInstrumentInfo(out Register must be populated)
	 * @param acctIsn long The account ISN
	 */
	private RemitInstrumentInfo attachAccountDetails(RemitInstrumentInfo remitInstrInfo,long acctIsn)
		throws RemoteException
	{

		Object[] params= {remitInstrInfo.getOutRemRegister().getBank(),new Long (acctIsn)};

    try{
      // Only the customer's correspondence address (ADDRESSFORCORR) is joined, and the customer
      // must belong to the supplied bank.
      RowSet acctMastRS = getDataMgr().getRowSet("SELECT A.CUSTOMERISN, NAMELONG, NAMESHORT, A. CUSTOMERID, LOCALLEDGERBALANCE,  LKLAVAILBAL, SHADOWBALDEBIT, SHADOWBALCREDIT, LJRBALFOREIGN, AVLBLBALFRGN, CURRENCYCODE,  C.DESCRIPTION ADDRESSES, B.ADDRESS1, B.ADDRESS2, B.ADDRESS3, B.CITY, B.PINCODE, B.STATECODE,  B.COUNTRYCODE FROM ACCOUNTMASTER A,ADDRESSES B, ADDRESSTYPES C, CUSTOMER D WHERE D.BANK = ?  AND A.ACCOUNTISN = ? AND D.CUSTOMERISN = A.CUSTOMERISN AND B.ISN = D.CUSTOMERISN  AND B.SRLNO = D.ADDRESSFORCORR AND C.BANK = A.BANK AND C.ADDRESSTYPE = B.ADDRESSTYPE", params);
			// Only the first row is used. addressDetailExist stays unchanged when no row comes
			// back.
			if(acctMastRS != null && acctMastRS.first())
			{
				remitInstrInfo = loadRemitInstrumentInfo(remitInstrInfo,acctMastRS);
				remitInstrInfo.setAddressDetailExist(true);
			}
      acctMastRS.close();
		}
		catch(SQLException sqle)
		{
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"ACCOUNTMASTER"}), sqle);
		}
		return remitInstrInfo;
	}

}
