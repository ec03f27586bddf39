/*
 * Collects, as shared String constants, the names the program uses to reach its server-side
 * components, always in pairs: a fully qualified class name ending in Home, and a short name equal
 * to that class's simple name with the Home suffix removed, as dm.ejb.dailydep.AgriCtlrHome gives
 * AgriCtlr. Nothing here loads or checks a class, so a class that is renamed or moved still
 * compiles and only fails at run time wherever its string is used. The Ctlr pairs come first, then
 * the Mgr pairs. Callers read the values through the interface name or by implementing the
 * interface.
 */
package dm.ejb.utils;

/**
 * Fields of an interface are implicitly public, static and final, and each value here is a
 * compile-time constant that the compiler copies into every class that reads it, so a changed
 * value only reaches those classes once they are recompiled.
 */
public interface DMClasses
{
	/**
	 * Constant names follow one rule, the home constant is the short constant's name with HOME
	 * appended, as AGRICTLRHOME and AGRICTLR; DATAHASHCTLRHOME with DATAHASH is the only pair that
	 * breaks it. The dm.ejb.dailydep package here is shared only with PYGMYCTLRHOME near the end.
	 */
	public static final String AGRICTLRHOME = "dm.ejb.dailydep.AgriCtlrHome";
	public static final String AGRICTLR = "AgriCtlr";

	public static final String TOKENCTLRHOME = "dm.ejb.common.TokenCtlrHome";
	public static final String TOKENCTLR = "TokenCtlr";



	public static final String WIRECTLRHOME = "dm.ejb.common.WireCtlrHome";
	public static final String WIRECTLR = "WireCtlr";

	/**
	 * The dm.ejb.common package holds many entries spread through the list, such as Token, Wire
	 * and MenuSys here and Validator, Search, Memo, Main, Data, Charges, Calculate, AmtVal and
	 * BtchHdr further down, so the package alone does not show where an entry sits in the file.
	 */
	public static final String MENUSYSCTLRHOME = "dm.ejb.common.MenuSysCtlrHome";
	public static final String MENUSYSCTLR = "MenuSysCtlr";

	/**
	 * Unlike every other Ctlr class here, this home class lives under datamate.common.uuid rather
	 * than dm.ejb, so renaming packages under dm.ejb leaves this value untouched.
	 */
	public static final String UUIDCTLRHOME = "datamate.common.uuid.UUIDCtlrHome";
	public static final String UUIDCTLR = "UUIDCtlr";

	/**
	 * Points into dm.ejb.utils, the same package as this interface, as does the DataHash pair
	 * further down.
	 */
	public static final String LOCKHANDLECTLRHOME = "dm.ejb.utils.LockHandleCtlrHome";
	public static final String LOCKHANDLECTLR = "LockHandleCtlr";


	public static final String TRANSFERINCTLRHOME = "dm.ejb.accounts.TransferInCtlrHome";
	public static final String TRANSFERINCTLR = "TransferInCtlr";

	public static final String FLEXIUNITCLOSURECTLRHOME = "dm.ejb.common.FlexiUnitClosureCtlrHome";
	public static final String FLEXIUNITCLOSURECTLR = "FlexiUnitClosureCtlr";

	public static final String TDPREMATURECLOSURECTLRHOME = "dm.ejb.accounts.TDPreMatureClosureCtlrHome";
	public static final String TDPREMATURECLOSURECTLR = "TDPreMatureClosureCtlr";

	public static final String PCDISBCTLRHOME = "dm.ejb.common.PCDisbCtlrHome";
	public static final String PCDISBCTLR = "PCDisbCtlr";

	public static final String COMMONPCCTLRHOME = "dm.ejb.common.CommonPCCtlrHome";
	public static final String COMMONPCCTLR = "CommonPCCtlr";

	public static final String TDPARTWITHDRAWALCTLRHOME = "dm.ejb.accounts.TDPartWithdrawalCtlrHome";
	public static final String TDPARTWITHDRAWALCTLR = "TDPartWithdrawalCtlr";

	public static final String TLACCOUNTCLOSINGCTLRHOME = "dm.ejb.accounts.TLAccountClosingCtlrHome";
	public static final String TLACCOUNTCLOSINGCTLR = "TLAccountClosingCtlr";

	public static final String REMITCTLRHOME = "dm.ejb.remit.RemitCtlrHome";
	public static final String REMITCTLR = "RemitCtlr";

	/**
	 * The package segment after dm.ejb groups the classes by area, such as accounts, remit,
	 * tradefin, bills, si, cust and trans, but the order of the constants does not follow those
	 * packages, so find an entry by its value rather than by its position.
	 */
	public static final String BGLCCTLRHOME = "dm.ejb.tradefin.BGLCCtlrHome";
	public static final String BGLCCTLR = "BGLCCtlr";

	public static final String BILLSSCENTCTLRHOME = "dm.ejb.bills.BillsScEntCtlrHome";
	public static final String BILLSSCENTCTLR = "BillsScEntCtlr";

	/**
	 * BILLSCTLRHOME and BILLSCTLR hold exactly the same strings as BILLCTLRHOME and BILLCTLR
	 * further down, both naming dm.ejb.bills.BillCtlrHome and BillCtlr, so a change to that class
	 * name has to be made in both pairs.
	 */
	public static final String BILLSCTLRHOME = "dm.ejb.bills.BillCtlrHome";
	public static final String BILLSCTLR = "BillCtlr";

	public static final String VALIDATORCTLRHOME = "dm.ejb.common.ValidatorCtlrHome";
	public static final String VALIDATORCTLR = "ValidatorCtlr";

	public static final String TERMLOANCTLRHOME = "dm.ejb.accounts.TermLoanCtlrHome";
	public static final String TERMLOANCTLR = "TermLoanCtlr";

	public static final String TDINTCTLRHOME = "dm.ejb.accounts.TdIntCtlrHome";
	public static final String TDINTCTLR = "TdIntCtlr";

	public static final String TDCDCHANGECTLRHOME = "dm.ejb.accounts.TdCdChangeCtlrHome";
	public static final String TDCDCHANGECTLR = "TdCdChangeCtlr";

	public static final String TLTRANSFEROUTCTLRHOME = "dm.ejb.accounts.TLTransferOutCtlrHome";
	public static final String TLTRANSFEROUTCTLR = "TLTransferOutCtlr";

	/**
	 * TDSICtlrHome sits in dm.ejb.si while most TD pairs sit in dm.ejb.accounts, so each value
	 * takes its package from where the class actually is, not from its prefix.
	 */
	public static final String TDSICTLRHOME = "dm.ejb.si.TDSICtlrHome";
	public static final String TDSICTLR = "TDSICtlr";

	public static final String TDMODIFYCTLRHOME = "dm.ejb.accounts.TDModifyCtlrHome";
	public static final String TDMODIFYCTLR = "TDModifyCtlr";

	public static final String TDCOMMONCTLRHOME = "dm.ejb.accounts.TDCommonCtlrHome";
	public static final String TDCOMMONCTLR = "TDCommonCtlr";

	public static final String TDACCOUNTRENEWALCTLRHOME = "dm.ejb.accounts.TDAccountRenewalCtlrHome";
	public static final String TDACCOUNTRENEWALCTLR = "TDAccountRenewalCtlr";

	public static final String SIEXECUTECTLRHOME = "dm.ejb.si.SIExecuteCtlrHome";
	public static final String SIEXECUTECTLR = "SIExecuteCtlr";

	public static final String SIREVOKECTLRHOME = "dm.ejb.si.SIRevokeCtlrHome";
	public static final String SIREVOKECTLR = "SIRevokeCtlr";

	public static final String SIAUTHORISECTLRHOME = "dm.ejb.si.SIAuthoriseCtlrHome";
	public static final String SIAUTHORISECTLR = "SIAuthoriseCtlr";

	public static final String SIMAINTENANCECTLRHOME = "dm.ejb.si.SIMaintenanceCtlrHome";
	public static final String SIMAINTENANCECTLR = "SIMaintenanceCtlr";

	public static final String SEARCHLOCKERCTLRHOME = "dm.ejb.accounts.SearchLockerCtlrHome";
	public static final String SEARCHLOCKERCTLR = "SearchLockerCtlr";

	public static final String SEARCHJTHLDPNTOFFCTLRHOME = "dm.ejb.cust.SearchJtHldPntOffCtlrHome";
	public static final String SEARCHJTHLDPNTOFFCTLR = "SearchJtHldPntOffCtlr";

	public static final String SEARCHCTLRHOME = "dm.ejb.common.SearchCtlrHome";
	public static final String SEARCHCTLR = "SearchCtlr";

	public static final String SERVICEBRANCHCTLRHOME = "dm.ejb.trans.ServiceBranchCtlrHome";
	public static final String SERVICEBRANCHCTLR = "ServiceBranchCtlr";

	public static final String OUTWARDREMITTRANSFERCTLRHOME = "dm.ejb.remit.OutwardRemitTransferCtlrHome";
	public static final String OUTWARDREMITTRANSFERCTLR = "OutwardRemitTransferCtlr";

	public static final String OUTCLEARCTLRHOME = "dm.ejb.trans.OutClearCtlrHome";
	public static final String OUTCLEARCTLR = "OutClearCtlr";

	public static final String MEMOCTLRHOME = "dm.ejb.common.MemoCtlrHome";
	public static final String MEMOCTLR = "MemoCtlr";

	public static final String MATURITYCTLRHOME = "dm.ejb.common.MaturityCtlrHome";
	public static final String MATURITYCTLR = "MaturityCtlr";

	public static final String MAINCTLRHOME = "dm.ejb.common.MainCtlrHome";
	public static final String MAINCTLR = "MainCtlr";

	public static final String LOCKERHIRECTLRHOME = "dm.ejb.accounts.LockerHireCtlrHome";
	public static final String LOCKERHIRECTLR = "LockerHireCtlr";

	public static final String LOCKERATTENDENCECTLRHOME = "dm.ejb.accounts.LockerAttendenceCtlrHome";
	public static final String LOCKERATTENDENCECTLR = "LockerAttendenceCtlr";

	public static final String LOANCTLRHOME = "dm.ejb.loans.LoanCtlrHome";
	public static final String LOANCTLR = "LoanCtlr";

	public static final String INWARDCLEARINGCTLRHOME = "dm.ejb.trans.InwardClearingCtlrHome";
	public static final String INWARDCLEARINGCTLR = "InwardClearingCtlr";

	public static final String INVENTORYCTLRHOME = "dm.ejb.remit.InventoryCtlrHome";
	public static final String INVENTORYCTLR = "InventoryCtlr";

	public static final String GETCRACCTRANSFERCTLRHOME = "dm.ejb.trans.GetCrAccTransferCtlrHome";
	public static final String GETCRACCTRANSFERCTLR = "GetCrAccTransferCtlr";

	public static final String GENERATETRANSFERFROMCLOSINGCTLRHOME = "dm.ejb.trans.GenerateTransferFromClosingCtlrHome";
	public static final String GENERATETRANSFERFROMCLOSINGCTLR = "GenerateTransferFromClosingCtlr";

	public static final String FREEZECTLRHOME = "dm.ejb.accounts.FreezeCtlrHome";
	public static final String FREEZECTLR = "FreezeCtlr";

	public static final String FETCHMAINCODECTLRHOME = "dm.ejb.accounts.FetchMainCodeCtlrHome";
	public static final String FETCHMAINCODECTLR = "FetchMainCodeCtlr";

	public static final String FCCTLRHOME = "dm.ejb.common.FCCtlrHome";
	public static final String FCCTLR = "FCCtlr";

	public static final String DRAWINGPOWERCTLRHOME = "dm.ejb.loans.DrawingPowerCtlrHome";
	public static final String DRAWINGPOWERCTLR = "DrawingPowerCtlr";

	public static final String DRACCTTRANSFERENTRYCTLRHOME = "dm.ejb.trans.DrAcctTransferEntryCtlrHome";
	public static final String DRACCTTRANSFERENTRYCTLR = "DrAcctTransferEntryCtlr";

	public static final String DELETEUNTALLIEDTRANSFERCTLRHOME = "dm.ejb.trans.DeleteUntalliedTransferCtlrHome";
	public static final String DELETEUNTALLIEDTRANSFERCTLR = "DeleteUntalliedTransferCtlr";

	public static final String DELETECLOSINGCTLRHOME = "dm.ejb.accounts.DeleteClosingCtlrHome";
	public static final String DELETECLOSINGCTLR = "DeleteClosingCtlr";

	/**
	 * Case matters in these strings: this class spells ID in capitals while AddModCustIdCtlr below
	 * uses Id, and each value must match its class name exactly.
	 */
	public static final String DELMODCUSTIDCTLRHOME = "dm.ejb.cust.DelModCustIDCtlrHome";
	public static final String DELMODCUSTIDCTLR = "DelModCustIDCtlr";

	public static final String DEBITTRANSCTLRHOME = "dm.ejb.trans.DebitTransCtlrHome";
	public static final String DEBITTRANSCTLR = "DebitTransCtlr";

	public static final String DEATHCTLRHOME = "dm.ejb.cust.DeathCtlrHome";
	public static final String DEATHCTLR = "DeathCtlr";

	public static final String DDACCOUNTCLOSINGCTLRHOME = "dm.ejb.accounts.DDAccountClosingCtlrHome";
	public static final String DDACCOUNTCLOSINGCTLR = "DDAccountClosingCtlr";

	/**
	 * The short name DataHash matches the DataHash interface in this package, which extends
	 * EJBObject, while the home class name still follows the same Home suffix rule as every other
	 * entry.
	 */
	public static final String DATAHASHCTLRHOME = "dm.ejb.utils.DataHashHome";
	public static final String DATAHASH = "DataHash";

	public static final String DATACTLRHOME = "dm.ejb.common.DataCtlrHome";
	public static final String DATACTLR = "DataCtlr";

	public static final String CUSTCTLRHOME = "dm.ejb.cust.CustCtlrHome";
	public static final String CUSTCTLR = "CustCtlr";

	public static final String CURRENCIESCTLRHOME = "dm.ejb.trans.CurrenciesCtlrHome";
	public static final String CURRENCIESCTLR = "CurrenciesCtlr";

	public static final String CREDITTRANSCTLRHOME = "dm.ejb.trans.CreditTransCtlrHome";
	public static final String CREDITTRANSCTLR = "CreditTransCtlr";

	public static final String CREATETXFCTLRHOME = "dm.ejb.trans.CreateTxfCtlrHome";
	public static final String CREATETXFCTLR = "CreateTxfCtlr";

	public static final String CREATECASHCTLRHOME = "dm.ejb.trans.CreateCashCtlrHome";
	public static final String CREATECASHCTLR = "CreateCashCtlr";

	public static final String CHEQUESCTLRHOME = "dm.ejb.trans.ChequesCtlrHome";
	public static final String CHEQUESCTLR = "ChequesCtlr";

	public static final String CHEQUEBOOKCTLRHOME = "dm.ejb.trans.ChequeBookCtlrHome";
	public static final String CHEQUEBOOKCTLR = "ChequeBookCtlr";

	public static final String CHARGESCTLRHOME = "dm.ejb.common.ChargesCtlrHome";
	public static final String CHARGESCTLR = "ChargesCtlr";

	public static final String CCODCTLRHOME = "dm.ejb.accounts.CcodCtlrHome";
	public static final String CCODCTLR = "CcodCtlr";

	public static final String CASHCTLRHOME = "dm.ejb.trans.CashCtlrHome";
	public static final String CASHCTLR = "CashCtlr";
	public static final String CASHMGRHOME = "dm.bean.trans.ICashMgrHome";
	public static final String CASHMGR = "ICashMgr";
	

	public static final String CALCULATECTLRHOME = "dm.ejb.common.CalculateCtlrHome";
	public static final String CALCULATECTLR = "CalculateCtlr";

	public static final String AMTVALCTLRHOME = "dm.ejb.common.AmtValCtlrHome";
	public static final String AMTVALCTLR = "AmtValCtlr";

	public static final String BTCHHDRCTLRHOME = "dm.ejb.common.BtchHdrCtlrHome";
	public static final String BTCHHDRCTLR = "BtchHdrCtlr";

	/**
	 * Same values as BILLSCTLRHOME and BILLSCTLR above, so either pair can be used: equal String
	 * constants compare equal with equals and, being compile-time literals, are also interned to
	 * the same instance.
	 */
	public static final String BILLCTLRHOME = "dm.ejb.bills.BillCtlrHome";
	public static final String BILLCTLR = "BillCtlr";

	public static final String ADDMODCUSTIDCTLRHOME = "dm.ejb.cust.AddModCustIdCtlrHome";
	public static final String ADDMODCUSTIDCTLR = "AddModCustIdCtlr";

	public static final String ACCTOPENCTLRHOME = "dm.ejb.accounts.AcctOpenCtlrHome";
	public static final String ACCTOPENCTLR = "AcctOpenCtlr";

	public static final String ACCOUNTMODIFICATIONCTLRHOME = "dm.ejb.accounts.AccountModificationCtlrHome";
	public static final String ACCOUNTMODIFICATIONCTLR = "AccountModificationCtlr";

	public static final String ACCOUNTCHARGESCTLRHOME = "dm.ejb.accounts.AccountChargesCtlrHome";
	public static final String ACCOUNTCHARGESCTLR = "AccountChargesCtlr";

	public static final String PYGMYCTLRHOME = "dm.ejb.dailydep.PygmyCtlrHome";
	public static final String PYGMYCTLR = "PygmyCtlr";

	public static final String ACCVALCTLRHOME = "dm.ejb.accounts.AccValCtlrHome";
	public static final String ACCVALCTLR = "AccValCtlr";

    /**
     * From here on every entry is a Mgr pair: the home class sits under dm.bean rather than
     * dm.ejb, its simple name starts with I, and the short name keeps that prefix, as
     * IDailyMgrHome gives IDailyMgr.
     */
    public static final String DAILYMGRHOME = "dm.bean.daily.IDailyMgrHome";
	public static final String DAILYMGR = "IDailyMgr";
    public static final String SEARCHMGRHOME = "dm.bean.common.ISearchMgrHome";
	public static final String SEARCHMGR = "ISearchMgr";
    public static final String CUSTMGRHOME = "dm.bean.cust.ICustMgrHome";
	public static final String CUSTMGR = "ICustMgr";
    public static final String DATAMGRHOME = "dm.bean.common.IDataMgrHome";
	public static final String DATAMGR = "IDataMgr";
    public static final String MAINMGRHOME = "dm.bean.common.IMainMgrHome";
	public static final String MAINMGR = "IMainMgr";
    public static final String LOANMGRHOME = "dm.bean.loans.ILoanMgrHome";
	public static final String LOANMGR = "ILoanMgr";
    public static final String BILLMGRHOME = "dm.bean.bills.IBillMgrHome";
	public static final String BILLMGR = "IBillMgr";
    public static final String MENUMGRHOME = "dm.bean.common.IMenuMgrHome";
	public static final String MENUMGR = "IMenuMgr";
    public static final String LOGINMGRHOME = "dm.bean.common.ILoginMgrHome";
	public static final String LOGINMGR = "ILoginMgr";
    public static final String DRAWLMGRHOME = "dm.bean.loans.IDrawlMgrHome";
	public static final String DRAWLMGR = "IDrawlMgr";
    public static final String WIREMGRHOME = "dm.bean.wires.IWireMgrHome";
	public static final String WIREMGR = "IWireMgr";
    public static final String PYGMYMGRHOME = "dm.bean.dailydep.IPygmyMgrHome";
	public static final String PYGMYMGR = "IPygmyMgr";
    public static final String ACCOUNTMGRHOME = "dm.bean.accounts.IAccountMgrHome";
	public static final String ACCOUNTMGR = "IAccountMgr";
    public static final String CLEARINGMGRHOME = "dm.bean.trans.IClearingMgrHome";
	public static final String CLEARINGMGR = "IClearingMgr";
    public static final String TRANSFERMGRHOME = "dm.bean.trans.ITransferMgrHome";
	public static final String TRANSFERMGR = "ITransferMgr";
    /**
     * The short name is the simple class name with Home cut off, not a derived form, so
     * IMMaintMgrHome gives IMMaintMgr with both capital Ms kept.
     */
    public static final String MMAINTMGRHOME = "dm.bean.mmaint.IMMaintMgrHome";
	public static final String MMAINTMGR = "IMMaintMgr";
    public static final String REMITMGRHOME = "dm.bean.remit.IRemitMgrHome";
	public static final String REMITMGR  = "IRemitMgr";
    public static final String TXNMGRHOME = "dm.bean.trans.ITxnMgrHome";
	public static final String TXNMGR = "ITxnMgr";
    public static final String SIMGRHOME = "dm.bean.si.ISiMgrHome";
	public static final String SIMGR = "ISiMgr";
    public static final String INSTRUMENTMGRHOME = "dm.bean.trans.IInstrumentMgrHome";
	public static final String INSTRUMENTMGR = "IInstrumentMgr";
    public static final String TERMDEPOSITMGRHOME = "dm.bean.accounts.ITermDepositMgrHome";
	public static final String TERMDEPOSITMGR = "ITermDepositMgr";
    public static final String REPORTMGRHOME = "dm.bean.reports.IReportMgrHome";
	public static final String REPORTMGR = "IReportMgr";
    public static final String BATCHMGRHOME = "dm.bean.batch.IBatchMgrHome";
	public static final String BATCHMGR = "IBatchMgr";
    public static final String SWIFTMGRHOME = "dm.bean.swift.ISwiftMgrHome";
	public static final String SWIFTMGR = "ISwiftMgr";
    /**
     * Last pair; a new entry needs both constants, with the short name taken from the home class's
     * simple name so the pairing rule holds for every entry.
     */
    public static final String NDTLMGRHOME = "dm.bean.ndtl.INdtlMgrHome";
	public static final String NDTLMGR = "INdtlMgr";

	}
