package dm.bean.bills;
import dm.bean.cache.AppParams;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.bean.common.RestrictionConstants;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.persist.accounts.DocType;
import dm.persist.bills.BillChargeHist;
import dm.persist.bills.BillCustMaster;
import dm.persist.bills.BillPmtCondnDtl;
import dm.persist.bills.BillsDocument;
import dm.persist.bills.BillsKey;
import dm.persist.bills.BillsParameter;
import dm.persist.bills.BillsRegister;
import dm.persist.bills.BillsSchemeParam;
import dm.persist.bills.BillsSchemeParamKey;
import dm.persist.bills.ConditionMaster;
import dm.persist.bills.MerchandiseDtl;
import dm.persist.bills.MerchandiseMaster;
import dm.persist.bills.OBCInfo;
import dm.persist.common.BranchParam;
import dm.persist.common.DMPersist;
import dm.persist.common.ISupportLookup;
import dm.persist.cust.Customer;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Vector;
import javax.sql.RowSet;
import dm.bean.common.DMBean;
import dm.persist.bills.BillStatusHist;
import dm.persist.trans.TransferDetail;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.bills.BillInfo;
import dm.persist.bills.BillsCharge;
import dm.persist.loans.DraweeLimit;
import dm.persist.reports.FormResultItem;
import dm.persist.reports.ReportFormInfo;
import dm.persist.trans.TransferHeader;
import java.sql.Date;
import dm.persist.accounts.ChangesTxn;
import dm.persist.bills.RealisationBatch;
import dm.persist.bills.RealisationBatchHeader;
import dm.persist.cust.Address;
import dm.common.DateUtil;
import dm.persist.common.ExchangeRate;
import dm.persist.common.MakerCheckerInfo;
import dm.persist.loans.DraweeLimitHist;
import dm.bean.accounts.AccountOtherTransHelper;
import dm.persist.accounts.AccountBase;
import dm.persist.accounts.DDAccount;
import dm.persist.accounts.GeneralLedger;
import dm.persist.common.Module;
import dm.persist.common.Scheme;
import dm.persist.remit.InstrumentType;
import dm.persist.trans.OWInstrument;
import dm.persist.trans.OWPayInSlip;
import dm.common.NumberUtil;
import dm.persist.common.BankMaster;
import dm.persist.common.BankParam;
import dm.persist.common.BranchMaster;
import dm.persist.common.SPInfo;
import dm.persist.common.SchemeInterestRates;
import dm.persist.trans.BranchRecon;
import dm.persist.trans.ClearingTypeCode;
import dm.persist.trans.OWSchedule;
import java.sql.Types;
import dm.persist.trans.ReconInfo;
import dm.common.DMRuntimeException;
import dm.persist.bills.BillPurchaseHist;
import dm.persist.common.SchemeProductLink;
import dm.bean.common.ISearchMgr;
import dm.bean.common.ISearchMgrHome;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.common.Product;
import javax.ejb.CreateException;
import dm.bean.accounts.IAccountMgr;
import dm.bean.accounts.IAccountMgrHome;
import dm.bean.remit.IRemitMgr;
import dm.bean.remit.IRemitMgrHome;
import dm.bean.trans.IClearingMgr;
import dm.bean.trans.IClearingMgrHome;
import dm.bean.trans.IInstrumentMgr;
import dm.bean.trans.IInstrumentMgrHome;
import dm.bean.trans.ITransferMgr;
import dm.bean.trans.ITransferMgrHome;
import dm.bean.trans.ITxnMgr;
import dm.bean.trans.ITxnMgrHome;
import dm.persist.accounts.WarningInfo;
import dm.bean.accounts.AccountFactory;
import dm.persist.common.RangeConstraints;
import dm.bean.trans.ICashMgr;
import dm.bean.trans.ICashMgrHome;
import dm.persist.common.SchemeCharge;
import dm.persist.remit.IncomeSeepage;
import dm.persist.tradefin.BgLcParam;

/**
 * Bean implementation class for Enterprise Bean: BillMgr
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class BillMgrEJB extends dm.bean.common.DMBean {

	/* Persist classes, resolved by name on first use */
    /**
     * The Class fields are filled lazily by the loadClass ternaries on first use; being static,
     * one value is shared by every instance.
     */
    // lazily loaded persistence classes used as query-by-example templates
	/** java.lang.Class instance */
	/**
	 * Persistence classes loaded on first use by the ternaries below and then shared by all
	 * instances.
	 */
	/**
	 * These class holders are filled on first use by the ternary in each query method and are
	 * shared by all instances.
	 */
	// Cached persistence classes, loaded lazily through loadClass
	public static Class billsRegisterClass;
	public static Class billChargeHistClass;
	/** java.lang.Class instance */
	public static Class billsSchemeParamClass;
	public static Class billCustMasterClass;
	/** java.lang.Class instance */
	public static Class billsParameterClass;
	public static Class customerClass;
	public static Class addressClass;
	public static Class docTypeClass;
	public static Class conditionMasterClass;
	public static Class merchandiseMasterClass;
	public static Class merchandiseDtlClass;
	public static Class persistClass12;
	public static Class persistClass13;
	public static Class persistClass14;
	public static Class persistClass15;
	public static Class persistClass16;
	public static Class persistClass17;
	public static Class persistClass18;
	public static Class persistClass19;
	public static Class persistClass20;
	public static Class persistClass21;
	public static Class persistClass22;
	public static Class persistClass23;
	public static Class persistClass24;
	public static Class persistClass25;
	public static Class persistClass26;
	public static Class persistClass27;
	public static Class persistClass28;
	public static Class persistClass29;
	public static Class persistClass30;

	/**
	 * get OBCBillScheme
	 * @param BillsSchemeParam
	 * @throws RemoteException.
	 * @return ArrayList.
	 */

	public ArrayList getObcBillScheme(BillsSchemeParam billsSchemeParam) throws RemoteException {

		// Get the Primary Key Object
		BillsSchemeParamKey key = billsSchemeParam.getBillSchParamKey();
		DataCtlr db = getDataRemote();

		Vector vec1 = new Vector();
		Vector vec2 = new Vector();

		ArrayList returnDetails = null;

		vec1.add("String");
		vec1.add("String");
		vec1.add("String");
		vec1.add("String");
		vec1.add("String");
		vec1.add("String");

		// These values are bound in this order to the parameters of stored query 2029, and each
		// one is paired with the type name at the same position in vec1. Both vectors must stay
		// the same length and order.
		vec2.add(key.getBank());
		vec2.add(key.getBranch());
		vec2.add(key.getBillChequeType());
		vec2.add("Y");
		vec2.add(billsSchemeParam.getBillModeAllowed());
		vec2.add("N");

		returnDetails = new ArrayList();

		try {
			RowSet rs = db.getRowSet(2029, vec1, vec2);
			// Each row becomes a two-element list of scheme code and description.
			if (rs != null && rs.first())
				rs.beforeFirst();

			while (rs.next()) {
				ArrayList copy = new ArrayList();
				copy.add(rs.getString("BILLSCHEME"));
				copy.add(rs.getString("Description"));
				returnDetails.add(copy);
			}
			return returnDetails;
		} catch (SQLException e) {
			throw new DMEjbException(
					new ExCode("error.in.bill.scheme.param.details"));
		}

	}

	/**
	 * This method to get obc bills serial no
	 * @param BillsRegister
	 * @throws RemoteException
	 * @return ArrayList
	 */
	public ArrayList getObcBillSrlNo(BillsRegister billsRegister) throws RemoteException {

		Vector vec1 = new Vector();
		Vector vec2 = new Vector();
		ArrayList returnDetails = null;
		DataCtlr db = getDataRemote();
		BillsKey key = billsRegister.getBillsKey();

		vec1.add("String");
		vec1.add("String");
		vec1.add("String");
		vec1.add("String");
		vec1.add("String");
		vec1.add("String");

		// The order must match the parameters of stored query 5012. vec1 holds one type name per
		// value.
		vec2.add(key.getBank());
		vec2.add(key.getBranch());
		vec2.add(key.getBillChequeType());
		vec2.add(key.getBillScheme());
		vec2.add(billsRegister.getBillStatus());
		vec2.add(billsRegister.getBillCheque());

		returnDetails = new ArrayList();

		try {
			RowSet rs = db.getRowSet(5012, vec1, vec2);
			int count =0;

			// The row count is read by moving to the last row. The cursor is then rewound so every
			// row is read.
			rs.last();
			count = rs.getRow();
			// An empty result throws no.records.in.bills.register instead of returning an empty
			// list. An SQL failure is reported with the same code.
			if (rs == null || count == 0) {
				throw new DMEjbException(
						new ExCode("no.records.in.bills.register"));
			}
			rs.beforeFirst();
			while (rs.next()) {
				// Each row becomes a list of serial number, customer name, bill number and bill
				// amount, all as strings.
				ArrayList copy = new ArrayList();
				copy.add(rs.getString("BILLSRLNO"));
				copy.add(rs.getString("CUSTOMERNAME"));
				copy.add(rs.getString("BILLNO"));
				copy.add(rs.getString("BILLAMOUNT"));
				returnDetails.add(copy);

			}

			return returnDetails;
		} catch (SQLException e) {
			throw new DMEjbException(
					new ExCode("no.records.in.bills.register"));
		}
	}

	/**
	 * This method is to fetch Bills Register Details
	 * @param BillsKey
	 * @param String billCheque
	 * @param String billStatus
	 * @throws RemoteException
	 * @return BillsRegister
	 */
	public BillsRegister fetchBillsRegisterDetails(BillsKey key,
			String billCheque,String billStatus ) throws RemoteException{


		IDataMgr dataMgr = getDataMgr();
		// This starts as a blank instance so the catch block can still read a table name. dbBill
		// is reassigned only when getPO returns.
		BillsRegister dbBill = new BillsRegister();

		QueryByExample qbe = new QueryByExample();
		BillsRegister billReg = (BillsRegister) qbe.makeExamplePO(billsRegisterClass == null?
				billsRegisterClass = loadClass("dm.persist.bills.BillsRegister")
				: billsRegisterClass);

		billReg.setBank(key.getBank());
		billReg.setBranch(key.getBranch());

		// Cheque type, scheme and serial number are upper-cased before matching, so none of them
		// may be null.
		billReg.setBillChequeType(key.getBillChequeType().toUpperCase());
		billReg.setBillScheme(key.getBillScheme().toUpperCase());

		// A blank cheque or status is left out of the example, so it does not narrow the match.
		if(billCheque != null && billCheque.trim().length() > 0){
			billReg.setBillCheque(billCheque);
		}

		if(billStatus != null && billStatus.trim().length() > 0){
			billReg.setBillStatus(billStatus);
		}

		billReg.setBillSerialNo(key.getBillSerialNo().toUpperCase());




		try {
			dbBill = (BillsRegister) dataMgr.getPO(qbe);
			if(dbBill== null){
				throw new DMEjbException(new ExCode("no.records.in.bills.register"));
			}

		} catch (SQLException e) {
			Object[] args = {dbBill.getTableName()};
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		// The returned record carries the caller's key, not the upper-cased one used for the
		// lookup.
		dbBill.setBillsKey(key);
		return dbBill;
	}

	/**
	 * This method used to fetch the OBC details
	 * @param OBCInfo
	 * @throws RemoteException
	 * @return OBCInfo
	 */
	public OBCInfo getIBCDetails(OBCInfo obcInfo) throws RemoteException {
		/* make sure bills parameters exist for the bill type */
		BillsRegister billsRegister = obcInfo.getBillsRegister();

		// The result is not kept. The call is made only so that it throws invalid.bill.scheme when
		// the bill type has no parameters.
		this.fetchBillsParameter(billsRegister.getBank(),
				billsRegister.getBranch(), billsRegister.getBillChequeType());
		BillsSchemeParam billsSchemeParam = fetchBillsSchemeParam(billsRegister);

		// Only a nonzero batch number reloads the register and checks its status. Otherwise the
		// caller's register is returned unchanged.
		if (billsRegister.getRlsnBatchNo() != 0 ) {

			billsRegister = fetchBillsRegister(billsRegister);
			if(billsRegister == null){
				throw new DMEjbException(new ExCode("batch.no.not.found"));
			}
			checkBillStatusCode(billsRegister.getBillStatus(), 66);
		} 
		
		obcInfo.setBillsRegister(billsRegister);
		obcInfo.setBillsSchParam(billsSchemeParam);
		return obcInfo;
	}


	/**
	 * Fetch Bill Charge Hist
	 * @param BillsKey
	 * @param String options
	 * @throws RemoteException
	 * @return BillChargeHist[]
	 *
	 */
	public BillChargeHist[] fetchBillChargeHist(BillsKey billsKey,
			String options) throws RemoteException {

		/* Make example and example po  */
		QueryByExample qbe = new QueryByExample();

		BillChargeHist billChargeHist = (BillChargeHist) qbe.makeExamplePO(billChargeHistClass == null ? 
				billChargeHistClass = loadClass("dm.persist.bills.BillChargeHist") : billChargeHistClass);

		billChargeHist.setBank(billsKey.getBank());
		billChargeHist.setBranch(billsKey.getBranch());
		billChargeHist.setBillChequeType(billsKey.getBillChequeType());
		billChargeHist.setBillScheme(billsKey.getBillScheme());
		billChargeHist.setBillSerialNo(billsKey.getBillSerialNo());
		// options is part of the example, so only charge history rows with this options value are
		// returned.
		billChargeHist.setOptions(options);


		IDataMgr dataMgr = getDataMgr();
		BillChargeHist[] billsCharge = null;

		/*  Get DataManager and using that datamanager  make query to get po list  */

		try {
			billsCharge = (BillChargeHist[]) dataMgr.getPOList(qbe);
		} catch (SQLException e) {
			Object[] args = {"BILLCHARGEHIST"};
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		return billsCharge;
	}

	/**
	 *  This is used to genernate bills charges
	 * @param userId
	 * @return obcInfo
	 * @throws RemoteException
	 *
	 *
	 */
	public OBCInfo generateBillsCharges(String userId, OBCInfo obcInfo)
			throws RemoteException {

		BillsRegister billsRegister = obcInfo.getBillsRegister();
		long rlsnBatch = billsRegister.getRlsnBatchNo();
		BranchParam branchParam = AppParams.getBranchParam(billsRegister.getBank(), billsRegister.getBranch());

		double exchangeRate = fetchExchangeRate(billsRegister.getBank(), billsRegister.getBranch(), obcInfo
                .getCurrCode(),branchParam.getBaseCurrency());
		billsRegister.setExchangeRate(exchangeRate);
		// The local currency equivalent is the bill amount times the rate, for example 1000 * 82.5
		// = 82500. It is stored on the register before realisation, so later steps read the
		// converted amount.
		billsRegister.setLocalCurrencyEquivalent(billsRegister.getBillAmount() * exchangeRate);
		// The updated register is put back into obcInfo because the realisation and rebuild steps
		// read it from there.
		obcInfo.setBillsRegister(billsRegister);
        // A batch number of 0 means no realisation exists yet, so a new one is processed. Any
        // other value rebuilds the charges of the existing batch.
        if ( rlsnBatch == 0) {
            obcInfo = processBillRealisation(obcInfo, userId, branchParam.getCurrentDay());
        } else {
            rebuildBillCharges(obcInfo, branchParam.getCurrentDay(),userId);
        }
       
        // Vouchers and charge transfers are posted after either branch, using the obcInfo as it
        // stands once charges are settled.
        postBillRealisationVouchers(userId, branchParam, obcInfo);
        insertChargeTransfers(userId, branchParam, obcInfo);
		return obcInfo;
	}


	public BillsSchemeParam getBillSchemeParamDetail(BillsSchemeParam param) throws RemoteException {


		BillsSchemeParamKey key = param.getBillSchParamKey();

		/* Return BillsSchemeParam  */

		BillsSchemeParam billsScheme = new BillsSchemeParam();

		StringBuffer sqlClause = new StringBuffer();
		Object[] args = {"BILLSSCHEMEPARA"};

		/* Make example and example po  */

		QueryByExample qbe = new QueryByExample();
		BillsSchemeParam billsSchemeParam = (BillsSchemeParam) qbe
		.makeExamplePO(billsSchemeParamClass == null ? billsSchemeParamClass = loadClass("dm.persist.bills.BillsSchemeParam")
				: billsSchemeParamClass);

		billsSchemeParam.setBank(key.getBank());
		billsSchemeParam.setBranch(key.getBranch());
		billsSchemeParam.setBillChequeType(key.getBillChequeType());
		billsSchemeParam.setBillScheme(key.getBillScheme());
		billsSchemeParam.setIsImplemented(true);
		billsSchemeParam.forceUpdate("isImplemented");

		// The value is a quoted list of 'B' and the requested mode, for example mode L gives
		// 'B','L'. It is escaped so that a quote in the mode cannot end the literal early, but a
		// list such as D','C keeps its separators. A null mode is appended as the text null.
		sqlClause.append("'B','").append(String.valueOf(escapeLiteral(param.getBillModeAllowed())).replace("'',''", "','")).append("'");
		billsSchemeParam.setBillModeAllowed(sqlClause.toString());
		qbe.addRestriction("BillModeAllowed", RestrictionConstants.IN_CONDITION );
		billsSchemeParam.setIsForeignCurrencyApplicable(false);
		billsSchemeParam.forceUpdate("isForeignCurrencyApplicable");

		/*  Get DataManager and using that datamanager  make query to get po  */

		IDataMgr dataMgr = getDataMgr();
		try {
			billsScheme = (BillsSchemeParam) dataMgr.getPO(qbe);
			if(billsScheme== null){
				throw new DMEjbException(new ExCode("no.recs.in.table", args));
			}

		} catch (SQLException e) {

			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}

		billsScheme.setBillSchParamKey(key);
		return billsScheme;
	}

	public ISupportLookup[] getBillSchemes(String bank, String branch, String billChqType,
			boolean isImplemented, String billModeAllowed, boolean isForeignCurr) throws RemoteException {

		QueryByExample qbe = new QueryByExample();

		BillsSchemeParam po = (BillsSchemeParam) qbe
		.makeExamplePO(billsSchemeParamClass == null ? billsSchemeParamClass = loadClass("dm.persist.bills.BillsSchemeParam")
				: billsSchemeParamClass);

		po.setBank(bank);
		po.setBranch(branch);
		po.setBillChequeType(billChqType);
		po.setIsImplemented(isImplemented);
		qbe.addRestriction("isImplemented", RestrictionConstants.IS_TRUE_CONDITION);
		StringBuffer billModeAllowedSb = new StringBuffer();
		// Same quoted list as in getBillSchemeParamDetail, except there is a space after the comma
		// here. A mode of L gives 'B', 'L'.
		billModeAllowedSb.append("'B', '").append(escapeLiteral(billModeAllowed)).append("'");
		po.setBillModeAllowed(billModeAllowedSb.toString());
		qbe.addRestriction("BillModeAllowed", RestrictionConstants.IN_CONDITION );
		po.setIsForeignCurrencyApplicable(isForeignCurr);
		qbe.addRestriction("isForeignCurrencyApplicable", RestrictionConstants.IS_TRUE_CONDITION);
		// Only the scheme code and its description are fetched, which is all a lookup needs.
		qbe.setSelectFields(new String[] { po.getDbColumnFor("BillScheme"), po.getDbColumnFor("Desc") });
		return queryLookups(qbe);

	}

	/**
	 * Returns Bill Serial Nos of Inward Bills for the given BillChequeType, BillScheme, and BillStatus.
	 * @param billsRegister
	 * @return
	 * @throws RemoteException
	 */
	public ISupportLookup[] getOBCBillSrlNos(BillsRegister billsRegister)
	throws RemoteException {

		QueryByExample qbe = new QueryByExample();
		BillsRegister po = (BillsRegister) qbe.makeExamplePO(billsRegisterClass == null ?
				billsRegisterClass = loadClass("dm.persist.bills.BillsRegister")
				: billsRegisterClass);
		po.setBank(billsRegister.getBank());
		po.setBranch(billsRegister.getBranch());
		po.setBillChequeType(billsRegister.getBillChequeType());
		po.setBillScheme(billsRegister.getBillScheme());
		po.setBillStatus(billsRegister.getBillStatus());
		// A blank cheque is not used as a filter. A customer account of 0 or less matches any
		// account.
		if( billsRegister.getBillCheque() != null && billsRegister.getBillCheque().trim().length() >0){
			po.setBillCheque(billsRegister.getBillCheque());
		}
		if(billsRegister.getCustAcctIsn() > 0){
			po.setCustAcctIsn(billsRegister.getCustAcctIsn());
		}

		return queryLookups(qbe);
	}

	private static String escapeLiteral(String value) {
		// Doubles each single quote so the value can sit inside a quoted SQL literal. For example,
		// O'K becomes O''K. A null value stays null.
		return value == null ? null : value.replace("'", "''");
	}

	private ISupportLookup[] queryLookups(QueryByExample qbe)
	throws RemoteException {

		Object[] args = {null};
		DMPersist[] dms = null;
		IDataMgr dataMgr= getDataMgr();
		ISupportLookup[] lookups = null;

		try {
			dms = dataMgr.getPOList(qbe);
		} catch (SQLException e) {
			// The table name is taken from the example record so the error names the table that
			// was queried.
			args[0] = qbe.getPO().getTableName();
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		lookups = toLookups(dms, qbe.getPO().getTableName());

		return lookups;
	}

	private ISupportLookup[] toLookups(DMPersist[] dms, String tableName) {

		Object[] args = {null};

		// A null list is reported as no.recs.in.table. An empty array is returned as an empty
		// lookup array.
		if(dms == null) {
			args[0] = tableName;
			throw new DMEjbException(new ExCode("no.recs.in.table", args));
		}

		ISupportLookup[] supLookups = new ISupportLookup[dms.length];

		for(int i = 0; i < dms.length; i++) {
			// Every fetched record must implement ISupportLookup, or this cast fails.
			supLookups[i] = (ISupportLookup)dms[i];
		}
		return supLookups;
	}

	/**
	 * This method is to fetch the buyer seller codes
	 * @param bank
	 * @param billMode
	 * @param routingRef
	 * @throws RemoteException
	 * @return BillCustMaster[]
	 */
	public BillCustMaster[] getBuyerSellerCodes(String bank, String billMode,
			String routingRef) throws RemoteException {

		IDataMgr dataMgr = getDataMgr();
		QueryByExample qbe = new QueryByExample();
		BillCustMaster billCustmaster = (BillCustMaster) qbe
		.makeExamplePO(billCustMasterClass == null ? billCustMasterClass = loadClass("dm.persist.bills.BillCustMaster")
				: billCustMasterClass);

		billCustmaster.setBank(bank);
		// The routing reference is matched against the buyer/seller column, and the bill mode
		// against the local/foreign column.
		billCustmaster.setBuyerSeller(routingRef);
		billCustmaster.setLocalForeign(billMode);

		BillCustMaster[] billsCust = null;

		/*  Get DataManager and using that datamanager  make query to get po list  */

		try {
			billsCust = (BillCustMaster[]) dataMgr.getPOList(qbe);
		} catch (SQLException e) {
			Object[] args = { billCustmaster.getTableName() };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}

		return billsCust;
	}

	/**
	 * fetch bills Parameter
	 * @param bank
	 * @param branch
	 * @param bChqType
	 * @throws RemoteException
	 * @return BillsParameter
	 */
	public BillsParameter fetchBillsParameter(String bank, String branch,
			String bChqType) throws RemoteException {
		// This blank instance supplies the table name in the catch block if getPO fails.
		BillsParameter dbBill = new BillsParameter();
		IDataMgr dataMgr = getDataMgr();

		try {
			QueryByExample qbe = new QueryByExample();
			BillsParameter billsParameter = (BillsParameter) qbe
			.makeExamplePO(billsParameterClass == null ? billsParameterClass = loadClass("dm.persist.bills.BillsParameter")
					: billsParameterClass);

			billsParameter.setBank(bank);
			billsParameter.setBranch(branch);
			billsParameter.setBillChequeType(bChqType);

			dbBill = (BillsParameter) dataMgr.getPO(qbe);

			if (dbBill == null) {
				throw new DMEjbException(new ExCode("invalid.bill.scheme"));
			}
			return dbBill;
		} catch (SQLException e) {
			Object[] args = { dbBill.getTableName() };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);

		}
	}

	/**
	 * Fetches the customer's name and the serial no of the address for correspondence
	 */
	public Customer fetchCustNameAddrForCorresp(String bank, long custIsn)
	throws RemoteException {
		Customer customer = null;
		IDataMgr dataMgr = getDataMgr();

		try {
			QueryByExample qbe = new QueryByExample();
			Customer customer2 = (Customer) qbe
			.makeExamplePO(customerClass == null ? customerClass = loadClass("dm.persist.cust.Customer")
					: customerClass);
			customer2.setBank(bank);
			customer2.setCustIsn(custIsn);

			// Only the name and the correspondence address number are fetched, so other fields of
			// the returned customer are not populated.
			qbe.setSelectFields(new String [] {customer2.getDbColumnFor("Name"),
			        customer2.getDbColumnFor("AddrForCorresp") });
			customer = (Customer) dataMgr.getPO(qbe);

			if (customer == null) {
				throw new DMEjbException(new ExCode(
				"error.in.fetching.cust.details"));
			}

		} catch (SQLException e) {
			throw new DMEjbException(new ExCode(
			"error.in.fetching.cust.details"), e);
		}

		return customer;
	}

	/***********************************************************************
	 * This method fetches customer's address details
	 ************************************************************************/
	public dm.persist.cust.Address fetchCustomerAddress(String bank, long custISN, int addrForCorresp)
	throws RemoteException {
		IDataMgr dataMgr = getDataMgr();
		dm.persist.cust.Address dbAddress = new dm.persist.cust.Address();


		try {
			QueryByExample qbe = new QueryByExample();
			dm.persist.cust.Address address = (dm.persist.cust.Address) qbe
			.makeExamplePO(addressClass == null ? addressClass = loadClass("dm.persist.cust.Address")
					: addressClass);
			// Only the address lines, city, pincode, state and country are fetched.
			qbe.setSelectFields(new String [] {address.getDbColumnFor("Addr1"),
			        address.getDbColumnFor("Addr2"), address.getDbColumnFor("Addr3"),
			        address.getDbColumnFor("City"), address.getDbColumnFor("Pincode"), 
			        address.getDbColumnFor("StateCode"), address.getDbColumnFor("CountryCode")});

			address.setBank(bank);
			address.setCustIsn(custISN);
			// The address serial number is the correspondence address number, as returned by
			// fetchCustNameAddrForCorresp.
			address.setSerialNo(addrForCorresp);

			dbAddress = (dm.persist.cust.Address) dataMgr.getPO(qbe);

			if (dbAddress == null) {
				throw new DMEjbException(new ExCode(
				"error.in.fetching.cust.details"));
			}
			return dbAddress;
		} catch (SQLException e) {
			throw new DMEjbException(new ExCode(
			"error.in.fetching.cust.details"), e);

		}
	}

	/**
	 * This method is to fetch the Bill Documents
	 * @param billKey
	 * @throws RemoteException
	 * @return BillsDocument
	 */

	public BillsDocument[] fetchBillDocuments(BillsKey billKey)
	throws RemoteException {
		IDataMgr dataMgr = getDataMgr();
		RowSet rs = null;

		try {
			// The inner join with documenttypes leaves out documents whose code has no matching
			// type for the same bank.
			rs = dataMgr.getRowSet(
					"SELECT a.bank,a.branch, a.billchequetype,a.billscheme,a.billsrlno,a.documentcode, " +
					"a.documentno,a.documentdt,a.memo,a.noofcopies,b.description " +
					"FROM billsdocuments a," +
					"documenttypes b " +
					"WHERE " +
					"a.documentcode = b.documentcode " +
					"AND a.bank = b.bank " +
					"AND a.bank = ? " +
					"AND a.branch = ? " +
					"AND a.billchequetype = ? " +
					"AND a.billscheme = ? " +
					"AND trim(a.billsrlno) = ? ",
					new Object[] { billKey.getBank(), billKey.getBranch(), billKey.getBillChequeType(),
							billKey.getBillScheme(),billKey.getBillSerialNo()});
			// The array is sized from the last row's number, which is 0 when there are no rows. In
			// that case an empty array is returned. The cursor is rewound before the rows are
			// read.
			rs.last();

			BillsDocument[] doc = new BillsDocument[rs.getRow()];
			rs.beforeFirst();

			int i = 0;

			while (rs.next()) {
				doc[i] = new BillsDocument(rs);
				doc[i].setDesc(rs.getString("DESCRIPTION"));
				i++;
			}
			return doc;
		}

		catch (SQLException e) {
			throw new DMEjbException(new ExCode(
			"error.fetch.bill.doc.for.selected.bill"), e);
		}

	}

	/**
	 * Check whether document code is valid
	 * @param bank
	 * @param documentCode
	 * @throws RemoteException
	 */
	public void validateDocumentCode(String bank, String documentCode)
	throws RemoteException {
		DocType dbDoc = new DocType();

		try {
			IDataMgr dataMgr = getDataMgr();
			QueryByExample qbe = new QueryByExample();
			DocType docType = (DocType) qbe
			.makeExamplePO(docTypeClass == null ? docTypeClass = loadClass("dm.persist.accounts.DocType")
					: docTypeClass);

			// Only the code column is fetched, since this method only checks that the row exists.
			qbe.setSelectFields(new String [] { docType.getDbColumnFor("DocumentCode") });
			docType.setBank(bank);
			docType.setDocumentCode(documentCode);

			dbDoc = (DocType) dataMgr.getPO(qbe);

			if (dbDoc == null) {
				throw new DMEjbException(new ExCode(
				"invalid.document.code"));
			}
		} catch (SQLException e) {
			// A database failure is reported with the same code as an unknown document code.
			throw new DMEjbException(new ExCode("invalid.document.code"),
					e);
		}

	}

	/**
	 * Check whether Condition code is valid
	 * @param bank
	 * @param branch
	 * @param conditionCode
	 * @throws RemoteException
	 */
	public void validateConditionCode(String bank, String branch,
			String conditionCode) throws RemoteException {

		ConditionMaster dbCondition = new ConditionMaster();

		try {
			IDataMgr dataMgr = getDataMgr();
			QueryByExample qbe = new QueryByExample();
			ConditionMaster condMaster = (ConditionMaster) qbe
			.makeExamplePO(conditionMasterClass == null ? conditionMasterClass = loadClass("dm.persist.bills.ConditionMaster")
					: conditionMasterClass);
			qbe.setSelectFields(new String [] { condMaster.getDbColumnFor("ConditionCode") });

			condMaster.setBank(bank);
			condMaster.setBranch(branch);
			condMaster.setConditionCode(conditionCode);

			dbCondition = (ConditionMaster) dataMgr.getPO(qbe);

			if (dbCondition == null) {
				throw new DMEjbException(new ExCode(
				"invalid.condition.code"));
			}
		} catch (SQLException e) {
			// A database failure is reported with the same code as an unknown condition code.
			throw new DMEjbException(new ExCode("invalid.condition.code"),
					e);
		}
	}

	/**
	 * Check whether Merchandise code is valid
	 * @param itchsCode
	 * @throws RemoteException
	 */

	public void validateMerchandiseCode(String itchsCode) throws RemoteException {
		MerchandiseMaster dbMerchandise = new MerchandiseMaster();

		try {
			IDataMgr dataMgr = getDataMgr();
			QueryByExample qbe = new QueryByExample();
			MerchandiseMaster merchandiseMaster = (MerchandiseMaster) qbe
			.makeExamplePO(merchandiseMasterClass == null ? merchandiseMasterClass =  loadClass("dm.persist.bills.MerchandiseMaster")
					: merchandiseMasterClass);
			qbe.setSelectFields(new String [] { merchandiseMaster.getDbColumnFor("ItchsCode") });
			merchandiseMaster.setItchsCode(itchsCode);

			dbMerchandise = (MerchandiseMaster) dataMgr.getPO(qbe);

			if (dbMerchandise == null) {
				throw new DMEjbException(new ExCode(
				"invalid.merchandise.code"));
			}

		} catch (SQLException e) {
			// A database failure is reported with the same code as an unknown merchandise code.
			throw new DMEjbException(new ExCode(
			"invalid.merchandise.code"), e);
		}

	}

	/**
	 * This method is to fetch the BillPaymentCondition Details
	 * @param billKey
	 * @throws RemoteException
	 * @return BillPmtCondnDtl 
	 */
	public BillPmtCondnDtl[] fetchPaymentConds(BillsKey billKey)
	throws RemoteException {
		IDataMgr dataMgr = getDataMgr();

		RowSet rs = null;

		try {
			// Conditions are matched to the master on code, bank and branch. A detail row with no
			// master row is left out.
			rs = dataMgr
			.getRowSet(
					"SELECT "
					+ " A.CONDITIONCODE, B.CONDDESCRIPTION, A.MEMO"
					+ " FROM BILLPMTCONDNDTL A, CONDITIONMASTER B"
					+ " WHERE B.CONDITIONCODE = A.CONDITIONCODE"
					+ " AND A.BANK = ?"
					+ " AND A.BRANCH = ?"
					+ " AND A.BILLCHEQUETYPE = ?"
					+ " AND A.BILLSCHEME = ?"
					+ " AND  TRIM(A.BILLSRLNO) = ?"
					+ " AND A.BANK = B.BANK"
					+ " AND A.BRANCH = B.BRANCH ",
					new Object[] { billKey.getBank(), billKey.getBranch(), billKey.getBillChequeType(), 
							billKey.getBillScheme() ,billKey.getBillSerialNo()});
			// Sizing and rewinding work the same way as in fetchBillDocuments. No rows gives an
			// empty array.
			rs.last();

			BillPmtCondnDtl[] payment = new BillPmtCondnDtl[rs.getRow()];
			rs.beforeFirst();

			int i = 0;

			while (rs.next()) {
				payment[i] = new BillPmtCondnDtl(rs);
				payment[i].setDesc(rs.getString("CONDDESCRIPTION"));
				i++;
			}
			return payment;

		} catch (SQLException e) {
			throw new DMEjbException(
					new ExCode(
					"error.fetch.bill.pmt.cond.for.selected.bill"), e);
		}
	}

	/**
	 * This method is to fetch the merchandises
	 * @param billKey
	 * @throws RemoteException
	 * @return MerchandiseDtl[]
	 */
	public MerchandiseDtl[] fetchMerchandises(BillsKey billKey)
	throws RemoteException {
		IDataMgr dataMgr = getDataMgr();
		QueryByExample qbe = new QueryByExample();
		MerchandiseDtl merchandiseDtl = (MerchandiseDtl) qbe
		.makeExamplePO(merchandiseDtlClass == null ? merchandiseDtlClass = loadClass("dm.persist.bills.MerchandiseDtl")
						: merchandiseDtlClass);

		qbe.setSelectFields(new String [] { merchandiseDtl.getDbColumnFor("ItchsCode"),
		        merchandiseDtl.getDbColumnFor("MerchandiseDesc") });

		merchandiseDtl.setBank(billKey.getBank());
		merchandiseDtl.setBranch(billKey.getBranch());
		// The bill key fills the letter-of-credit type, scheme and serial fields of the
		// merchandise detail.
		merchandiseDtl.setLetterOfCreditBillType(billKey.getBillChequeType());
		merchandiseDtl.setLetterOfCreditBillScheme(billKey.getBillScheme());
		merchandiseDtl.setLetterOfCreditBillSerialNo(billKey.getBillSerialNo());

		MerchandiseDtl[] merchandise = null;
		try {
			merchandise = (MerchandiseDtl[]) dataMgr
			.getPOList(qbe);
		} catch (SQLException e) {
			Object[] args = { merchandiseDtl.getTableName() };
			throw new DMEjbException(new ExCode("error.fetch.table", args),
					e);
		}

		return merchandise;
	}

/*
 * Keeps outward bill (OBC) entries in step across the register, status history, charges,
 * documents, payment conditions, merchandise and transfer tables, through the data manager.
 */
	/** java.lang.Class instance */
    public static Class billInfoClass = null;
    public static Class billPmtCondnDtlClass = null;
    public static Class billsDocumentClass = null;
    public static Class billStatusHistClass = null;
    public static Class billsChargeClass = null;
    
    /**
     * Creates a new entry when the key's serial is "NEW", otherwise updates the stored one; either
     * way it then auto-authorises when the scheme does not require entry authorisation.
     */
    public OBCInfo createOBCEntry(OBCInfo obcInfo) throws RemoteException {
        BillsRegister billsRegister = obcInfo.getBillsRegister();
        long newTxnTimeStamp = 0;
        // Runs before the new/existing split, so both paths get the flag; getBillCheque() must not
        // be null here, unlike the null-guarded checks further down.
        billsRegister = this.applyOBCEntryFlags(billsRegister, "OBC_ENTRY_TXN");
        // "NEW" is compared case-insensitively; the key's serial must not be null or this throws.
        boolean isNewPurchaseEntry = obcInfo.getBillsRegister().getBillsKey().getBillSerialNo().equalsIgnoreCase("NEW");
        if (isNewPurchaseEntry) {
            BillsParameter billsParameter = this.fetchBillsParameter(billsRegister.getBank(), billsRegister.getBranch(), billsRegister.getBillChequeType());
            BillsSchemeParam billsSchemeParam = this.fetchBillsSchemeParam(billsRegister);
            // The last-serial counter is incremented and written back before the register row
            // exists, so the number is consumed even if a later insert fails.
            String billSerialNo = this.generateBillSerialNo(billsSchemeParam,billsParameter);
            // The key keeps the trimmed serial while the register field keeps it as built; later
            // steps read one or the other.
            obcInfo.getBillsRegister().getBillsKey().setBillSerialNo(billSerialNo.trim());
            obcInfo.getBillsRegister().setBillSerialNo(billSerialNo);
            if ((obcInfo.getTransferDetails() != null) && (obcInfo.getTransferDetails().length >= 0))
            {
                // Batch number for the transfer rows; if the details array is null it stays 0 and
                // that 0 is stored as the temp batch number.
                newTxnTimeStamp = this.getTransferMgr().generateBatchNo(obcInfo.getBankCode(), obcInfo.getBranchCode(), "B");
            }
            billsRegister.setTempBatchNo(newTxnTimeStamp);
            obcInfo.setBillsRegister(billsRegister);
            // The status history must carry the new serial before saveOBCEntryDetails inserts it.
            obcInfo.getBillStatusHist().setBillSerialNo(obcInfo.getBillsRegister().getBillSerialNo());
            // getTransferHead() must be non-null here even when there are no transfer details.
            obcInfo.getTransferHead().setBatchNo(newTxnTimeStamp);
            obcInfo = this.saveOBCEntryDetails(obcInfo);
        } else {
            // Copies the key's serial into the register field so both hold the same value for the
            // updates below.
            obcInfo.getBillsRegister().setBillSerialNo(obcInfo.getBillsRegister().getBillsKey().getBillSerialNo());
            // An edit reuses the batch number stored at creation; no new one is generated.
            long originalTxnTimeStamp = obcInfo.getBillsRegister().getTempBatchNo();
            this.updateBillsRegister(billsRegister);
            obcInfo.getBillStatusHist().setBillSerialNo(obcInfo.getBillsRegister().getBillsKey().getBillSerialNo());
            this.updateBillStatusHist(obcInfo.getBillStatusHist());
            this.updateBillCharges(obcInfo.getBillChargesHist(), obcInfo.getBillsRegister().getBillsKey().getBillSerialNo());
            if ((obcInfo.getBillsRegister().getBillCheque() != null)
                    && (obcInfo.getBillsRegister().getBillCheque().equalsIgnoreCase("B")))//Bills
            {
                // Document rows exist only for bills ("B") in documentary mode ("D"); payment
                // conditions and merchandise apply to every bill.
                if ((obcInfo.getBillsRegister().getBillMode() != null) && (obcInfo.getBillsRegister().getBillMode().equalsIgnoreCase("D")))//Documentary
                {
                    this.updateBillDocuments(obcInfo.getBillDocumentDetails(), obcInfo.getBillsRegister().getBillsKey().getBillSerialNo());
                }
                this.updatePaymentCondDetails(obcInfo.getPaymentCondDetails(), obcInfo.getBillsRegister().getBillsKey().getBillSerialNo());
                this.updateMerchandiseDetails(obcInfo.getMerchandiseDetails(), obcInfo.getBillsRegister().getBillsKey().getBillSerialNo());
            }
            // Unlike creation, both the details and the head must be present before anything
            // transfer-related is written.
            if ((obcInfo.getTransferDetails() != null) && (obcInfo.getTransferHead() != null))
            {
                this.updateTransferDetails(obcInfo.getTransferDetails(), originalTxnTimeStamp, obcInfo.getBillsRegister().getBillSerialNo());
                obcInfo.getTransferHead().setBatchNo(originalTxnTimeStamp);
                this.getTransferMgr().updateTransferHeader(obcInfo.getTransferHead());
            }
        }
        // The scheme parameter is read again from the saved register, so the authorisation
        // decision uses the current scheme row.
        BillsSchemeParam entrySchemeParam = this.fetchBillsSchemeParam(obcInfo.getBillsRegister());
        boolean authReqdFlag = entrySchemeParam.isBillEntryAuthReqd();
        if (!authReqdFlag) {
            // "A" authorises the entry straight away when the scheme needs no separate
            // authorisation step.
            this.authRejectIbcObcEntry(obcInfo.getBillsRegister(), obcInfo.getUserCode(), "A");
        }
        return obcInfo;
    }

    /**
     * Options default to "E" when none are given. A new entry has its charges calculated from the
     * bill amount and branch date; an existing one reads back the stored amounts.
     */
    public OBCInfo populateCharges(OBCInfo obcInfo) throws RemoteException {
        String optionsCode=obcInfo.getBillOptions();
        if(optionsCode==null)
            optionsCode="E";
        boolean isNewPurchaseEntry = obcInfo.getBillsRegister().getBillsKey().getBillSerialNo().equalsIgnoreCase("NEW");
        if(isNewPurchaseEntry) {
            obcInfo.setBillsCharge(this.calculateCharges(this.fetchChargeDescriptions(obcInfo.getBillsRegister().getBillsKey(),optionsCode), obcInfo.getBillsRegister().getBillsKey(), obcInfo.getBillsRegister().getBillAmount(), obcInfo.getBranchCurrDate()));
        } else {
            obcInfo.setBillsCharge(this.fetchChargesWithAmounts(obcInfo.getBillsRegister().getBillsKey(),optionsCode));
        }
        return obcInfo;
    }

    //Saves the details of a new OBC entry.
    private OBCInfo saveOBCEntryDetails(OBCInfo oi) throws RemoteException {
        BillsRegister billsRegister = oi.getBillsRegister();
        BillCustMaster billCustMaster;
        // A buyer/seller code of 0 means the drawee is not on file yet.
        if(billsRegister.getBuyerSellerCode() == 0)
        {
            billCustMaster = this.createDraweeMaster(billsRegister);
            oi.getBillsRegister().setBuyerSellerCode(billCustMaster.getBuyerSellerCode());
        }
        this.insertBillsRegister(oi.getBillsRegister());
        this.saveBillStatusHist(oi.getBillStatusHist());
        this.insertBillCharges(oi.getBillChargesHist(), oi.getBillsRegister().getBillSerialNo());
        if ((oi.getBillsRegister().getBillCheque() != null)
                && (oi.getBillsRegister().getBillCheque().equalsIgnoreCase("B")))//Bills
        {
            if ((oi.getBillsRegister().getBillMode() != null) && (oi.getBillsRegister().getBillMode().equalsIgnoreCase("D")))//Documentary
            {
                this.insertBillDocuments(oi.getBillsRegister().getBillsKey(), oi.getBillDocumentDetails());
            }
            this.insertPaymentCondDetails(oi.getBillsRegister().getBillsKey(), oi.getPaymentCondDetails());
            this.insertMerchandiseDetails(oi.getBillsRegister().getBillsKey(), oi.getMerchandiseDetails());
        }
        if ((oi.getTransferDetails() != null) && (oi.getTransferDetails().length >= 0))
        {
            // Transfer rows are saved with the temp batch number that createOBCEntry set on the
            // register.
            this.saveTransferDetails(oi.getTransferDetails(), oi.getBillsRegister().getTempBatchNo(),oi.getBillsRegister().getBillSerialNo());
            this.saveTransferHeader(oi.getTransferHead());
        }
        return oi;
    }

    /**
     * For "C" entries isFastCollection is forced into the write so an unset value still overwrites
     * the column.
     */
    private BillsRegister applyOBCEntryFlags(BillsRegister br, String txnName) {
        if(txnName.equalsIgnoreCase("OBC_ENTRY_TXN")) {
            if(br.getBillCheque().equalsIgnoreCase("C")) {
                //force isFastCollection to be written even when unset
                br.forceUpdate("isFastCollection");
            }
        }
        return br;
    }
    
    /**
     * Each document is stamped with the bill's key fields before insert, whatever values it came
     * with. An empty array inserts nothing; a null array throws.
     */
    private void insertBillDocuments(BillsKey billsKey, BillsDocument[] billsDocuments) throws RemoteException
    {
        BillsDocument billsDocument = null;
        if(billsDocuments.length > 0) {
            for(int count = 0; count < billsDocuments.length; count++) {
                billsDocument = billsDocuments[count];
                billsDocument.setBank(billsKey.getBank());
                billsDocument.setBranch(billsKey.getBranch());
                billsDocument.setBillChequeType(billsKey.getBillChequeType());
                billsDocument.setBillScheme(billsKey.getBillScheme());
                billsDocument.setBillSerialNo(billsKey.getBillSerialNo());
                this.insertBillDocument(billsDocument);
            }
        }

    }

    private void insertBillDocument(BillsDocument billsDocument) throws RemoteException {
        IDataMgr pm = getDataMgr();
        try {
            pm.insertPO(billsDocument);
        }catch (SQLException s) {
            Object[] args = { (billsDocument.getTableName()) };
            // SQL failures are rethrown as DMEjbException with the table name as the message
            // argument; rows inserted before the failure are not undone here.
            throw new DMEjbException(new ExCode("error.ins.table", args), s);
        }
    }

    private void insertMerchandiseDetails(BillsKey billsKey, MerchandiseDtl[] merchandiseDtls) throws RemoteException {
        MerchandiseDtl merchandiseDtl = null;
        if(merchandiseDtls.length > 0) {
            for(int count = 0; count < merchandiseDtls.length; count++) {
                merchandiseDtl = merchandiseDtls[count];
                merchandiseDtl.setBank(billsKey.getBank());
                merchandiseDtl.setBranch(billsKey.getBranch());
                // Merchandise rows hold the bill type, scheme and serial in their letter-of-credit
                // fields.
                merchandiseDtl.setLetterOfCreditBillType(billsKey.getBillChequeType());
                merchandiseDtl.setLetterOfCreditBillScheme(billsKey.getBillScheme());
                merchandiseDtl.setLetterOfCreditBillSerialNo(billsKey.getBillSerialNo());
                this.insertMerchandiseDetail(merchandiseDtl);
            }
        }
    }

    private void insertMerchandiseDetail(MerchandiseDtl merchandiseDetail) throws RemoteException {
        IDataMgr pm = getDataMgr();
        try {
            pm.insertPO(merchandiseDetail);
        }catch (SQLException s) {
            Object[] args = { (merchandiseDetail.getTableName()) };
            throw new DMEjbException(new ExCode("error.ins.table", args), s);
        }
    }

    private void insertPaymentCondDetails(BillsKey billsKey, BillPmtCondnDtl[] paymentConditionDetails) throws RemoteException {
        BillPmtCondnDtl paymentCondDetail = null;
        if(paymentConditionDetails.length > 0) {
            for(int count = 0; count < paymentConditionDetails.length; count++) {
                paymentCondDetail = paymentConditionDetails[count];
                paymentCondDetail.setBank(billsKey.getBank());
                paymentCondDetail.setBranch(billsKey.getBranch());
                paymentCondDetail.setBillChequeType(billsKey.getBillChequeType());
                paymentCondDetail.setBillScheme(billsKey.getBillScheme());
                paymentCondDetail.setBillSerialNo(billsKey.getBillSerialNo());
                this.insertPaymentCondDetail(paymentCondDetail);
            }
        }
    }

    private void insertPaymentCondDetail(BillPmtCondnDtl paymentCondDetail) throws RemoteException {
        IDataMgr pm = getDataMgr();
        try {
            pm.insertPO(paymentCondDetail);
        }catch (SQLException s) {
            Object[] args = { (paymentCondDetail.getTableName()) };
            throw new DMEjbException(new ExCode("error.ins.table", args), s);
        }
    }

    /**
     * Builds a new drawee from the name and address fields on the register, always as a local
     * ("L") buyer ("B").
     */
    private BillCustMaster createDraweeMaster(BillsRegister br) throws RemoteException {
        BillCustMaster billCustMaster = new BillCustMaster();
        billCustMaster.setBank(br.getBillsKey().getBank());
        billCustMaster.setName(br.getDraweeName());
        billCustMaster.setAddr1(br.getDraweeAddr1());
        billCustMaster.setAddr2(br.getDraweeAddr2());
        billCustMaster.setAddr3(br.getDraweeAddr3());
        billCustMaster.setCityName(br.getDraweeCity());
        billCustMaster.setCountryCode(br.getDraweeCountry());
        billCustMaster.setStateCode(br.getDraweeState());
        billCustMaster.setPincode(br.getDraweePincode());
        billCustMaster.setBuyerSeller("B");
        billCustMaster.setLocalForeign("L");
        // The next code is read and the row inserted in two separate calls.
        billCustMaster.setBuyerSellerCode(this.fetchNextBuyerSellerCode(billCustMaster.getBank()));
        this.insertCustMaster(billCustMaster);
        return billCustMaster;
    }

    private void insertBillsRegister(BillsRegister billsRegister) throws RemoteException {
        IDataMgr pm = getDataMgr();
        try {
            pm.insertPO(billsRegister);
        }catch (SQLException s) {
            Object[] args = { (billsRegister.getTableName()) };
            throw new DMEjbException(new ExCode("error.ins.table", args), s);
        }
    }

    private void deleteBillCharges(BillsRegister billsRegister) throws RemoteException {
        QueryByExample query = new QueryByExample();
        BillChargeHist billChargeHist = (BillChargeHist)query.makeExamplePO(this.billChargeHistClass == null ? this.billChargeHistClass = loadClass("dm.persist.bills.BillChargeHist") : this.billChargeHistClass);
        billChargeHist.setBank(billsRegister.getBank());
        billChargeHist.setBranch(billsRegister.getBranch());
        billChargeHist.setBillChequeType(billsRegister.getBillChequeType());
        billChargeHist.setBillScheme(billsRegister.getBillScheme());
        // A register whose own serial is still "NEW" is matched through the serial in its key.
        if(billsRegister.getBillSerialNo().equalsIgnoreCase("NEW")) {
            billChargeHist.setBillSerialNo(billsRegister.getBillsKey().getBillSerialNo());
        } else {
            billChargeHist.setBillSerialNo(billsRegister.getBillSerialNo());
        }
        billChargeHist.setOptions(billsRegister.getBillChargesOption());
        IDataMgr pm = getDataMgr();
        try {
            pm.deletePO(query);
        }catch (SQLException s) {
            Object[] args = { (billChargeHist.getTableName()) };
            throw new DMEjbException(new ExCode("error.deleting.record.from.table", args), s);
        }
    }

    private void deleteBillStatusHist(BillsRegister billsRegister) throws RemoteException {
        QueryByExample query = new QueryByExample();
        BillStatusHist billStatusHist = (BillStatusHist)query.makeExamplePO(this.billStatusHistClass == null ? this.billStatusHistClass = loadClass("dm.persist.bills.BillStatusHist") : this.billStatusHistClass);
        billStatusHist.setBank(billsRegister.getBank());
        billStatusHist.setBranch(billsRegister.getBranch());
        billStatusHist.setBillChequeType(billsRegister.getBillChequeType());
        billStatusHist.setBillScheme(billsRegister.getBillScheme());
        if(billsRegister.getBillSerialNo().equalsIgnoreCase("NEW")) {
            billStatusHist.setBillSerialNo(billsRegister.getBillsKey().getBillSerialNo());
        }else {
            billStatusHist.setBillSerialNo(billsRegister.getBillSerialNo());
        }
        IDataMgr pm = getDataMgr();
        try {
            pm.deletePO(query);
        }catch (SQLException s) {
            Object[] args = { (billStatusHist.getTableName()) };
            throw new DMEjbException(new ExCode("error.deleting.record.from.table", args), s);
        }
    }

    /**
     * Every charge row gets the given serial, overwriting its own; an empty array inserts nothing
     * and the first failing insert stops the loop.
     */
    private void insertBillCharges(BillChargeHist[] billChargesHist, String billSerialNo) throws RemoteException {
        IDataMgr pm = getDataMgr();
        BillChargeHist billChargeHist;
        for(int loop = 0; loop < billChargesHist.length; loop++) {
            billChargeHist = new BillChargeHist();
            billChargeHist = billChargesHist[loop];
            billChargeHist.setBillSerialNo(billSerialNo);
            try {
                pm.insertPO(billChargeHist);
            }catch (SQLException s) {
                Object[] args = { billChargeHist.getTableName() };
                throw new DMEjbException(new ExCode("error.ins.table", args), s);
            }
        }
    }

    private void insertCustMaster(BillCustMaster billCustMaster) throws RemoteException {
        IDataMgr pm = getDataMgr();
        try {
            pm.insertPO(billCustMaster);
        }catch (SQLException s) {
            Object[] args = { (billCustMaster.getTableName()) };
            throw new DMEjbException(new ExCode("error.ins.table", args), s);
        }
    }

    private long fetchNextBuyerSellerCode(String bank) throws RemoteException {
        BillCustMaster billCustMaster = null;
        IDataMgr pm = getDataMgr();
        QueryByExample query = null;
        try {
            query = new QueryByExample();
            billCustMaster = (BillCustMaster)query.makeExamplePO(this.billCustMasterClass == null ? this.billCustMasterClass = loadClass("dm.persist.bills.BillCustMaster") : this.billCustMasterClass);
            billCustMaster.setBank(bank);
            // Selects MAX(column + 1) aliased back to the column name, so the result lands in the
            // BuyerSellerCode property. With codes 4 and 9 for the bank this returns 10.
            String selectStatement = "MAX ("+billCustMaster.getDbColumnFor("BuyerSellerCode")+" + 1) AS "+billCustMaster.getDbColumnFor("BuyerSellerCode");
            query.setSelectFields(new String[] {selectStatement});
            billCustMaster = (BillCustMaster)pm.getPO(query);
            // An absent result and an SQL failure both end in the same error code.
            if(billCustMaster == null) {
                throw new DMEjbException(new ExCode("error.fetch.buyer.seller.code.for.drawee.code"));
            }
        } catch (SQLException s) {
            throw new DMEjbException(new ExCode("error.fetch.buyer.seller.code.for.drawee.code"), s);
        }
        return billCustMaster.getBuyerSellerCode();
    }

    private String generateBillSerialNo(BillsSchemeParam schemeParam, BillsParameter billsParameter)  throws RemoteException {
        String lastSerialNo = "";
        String billSerialNo = "";

        // The scheme's own counter is used when the scheme requires a serial number; otherwise the
        // bank/branch/cheque-type parameter counter is.
        if(schemeParam.isSerialNoRequired()) {
            lastSerialNo = this.incrementSerialNo(schemeParam.getLastSerialNo());
            this.updateSchemeLastSerialNo(schemeParam, lastSerialNo);
        } else {
            lastSerialNo = this.incrementSerialNo(billsParameter.getLastSerialNo());
            this.updateParameterLastSerialNo(billsParameter, lastSerialNo);
        }
        billSerialNo = this.buildBillSerialNo(schemeParam, billsParameter, lastSerialNo);
        return billSerialNo;
    }

    /**
     * Result is prefix + number + suffix, each affix taken from the scheme when its flag is set,
     * else from the parameter, and left out when null. Prefix "OB", number "42", suffix "X" give
     * "OB42X".
     */
    private String buildBillSerialNo(BillsSchemeParam schemeParam, BillsParameter billsParameter, String lastSerialNo) {
        String acceptBillSerialNo = "";
        String prefix = "";
        String suffix = "";
        if(schemeParam.isSuffixRequired()) {
            suffix = schemeParam.getSuffix();
        } else {
            suffix = billsParameter.getSuffix();
        }
        if(schemeParam.isPrefixRequired()) {
            prefix = schemeParam.getPrefix();
        } else {
            prefix = billsParameter.getPrefix();
        }
        if(suffix != null) {
            acceptBillSerialNo = lastSerialNo + suffix;
        } else {
            acceptBillSerialNo = lastSerialNo;
        }
        if(prefix != null) {
            acceptBillSerialNo = prefix + acceptBillSerialNo;
        }
        return acceptBillSerialNo;
    }

    private String incrementSerialNo(String lastSerialNo) {
        // The stored value must be a plain decimal number or Long.parseLong throws
        // NumberFormatException; leading zeros are lost, so "0099" becomes "100".
        long serialNo = Long.parseLong(lastSerialNo);
        serialNo++;
        Long lastNo = new Long(serialNo);
        lastSerialNo = lastNo.toString();
        return lastSerialNo;
    }

    private void updateSchemeLastSerialNo(BillsSchemeParam billsSchemeParam, String lastSerialNo) throws RemoteException {
        QueryByExample query = new QueryByExample();
        BillsSchemeParam billsSchemeParamAny = (BillsSchemeParam)query.makeExamplePO(this.billsSchemeParamClass == null ? this.billsSchemeParamClass = loadClass("dm.persist.bills.BillsSchemeParam") : this.billsSchemeParamClass);
        billsSchemeParamAny.setBank(billsSchemeParam.getBillSchParamKey().getBank());
        billsSchemeParamAny.setBranch(billsSchemeParam.getBillSchParamKey().getBranch());
        billsSchemeParamAny.setBillChequeType(billsSchemeParam.getBillSchParamKey().getBillChequeType());
        billsSchemeParamAny.setBillScheme(billsSchemeParam.getBillSchParamKey().getBillScheme());
        // The caller's object is changed as well as the row; the whole object is written, matched
        // on its four key fields.
        billsSchemeParam.setLastSerialNo(lastSerialNo);
        IDataMgr pm = getDataMgr();
        try {
            pm.updatePO(billsSchemeParam, query);
        }catch (SQLException s) {
            Object[] args = { billsSchemeParam.getTableName() };
            throw new DMEjbException(new ExCode("error.upd.table", args), s);
        }
    }

    private void updateBillsRegister(BillsRegister billsRegister) throws RemoteException {
        QueryByExample query = new QueryByExample();
        BillsRegister billsRegisterAny = (BillsRegister)query.makeExamplePO(this.billsRegisterClass == null ? this.billsRegisterClass = loadClass("dm.persist.bills.BillsRegister") : this.billsRegisterClass);
        billsRegisterAny.setBank(billsRegister.getBillsKey().getBank());
        billsRegisterAny.setBranch(billsRegister.getBillsKey().getBranch());
        billsRegisterAny.setBillChequeType(billsRegister.getBillsKey().getBillChequeType());
        billsRegisterAny.setBillScheme(billsRegister.getBillsKey().getBillScheme());
        billsRegisterAny.setBillSerialNo(billsRegister.getBillsKey().getBillSerialNo());

        IDataMgr pm = getDataMgr();
        try {
            pm.updatePO(billsRegister, query);
        }catch (SQLException s) {
            Object[] args = { billsRegister.getTableName() };
            throw new DMEjbException(new ExCode("error.upd.table", args), s);
        }
    }

    private void updateBillStatusHist(BillStatusHist billStatusHist) throws RemoteException {
        QueryByExample query = new QueryByExample();
        BillStatusHist billStatusHistAny = (BillStatusHist)query.makeExamplePO(this.billStatusHistClass == null ? this.billStatusHistClass = loadClass("dm.persist.bills.BillStatusHist") : this.billStatusHistClass);
        billStatusHistAny.setBank(billStatusHist.getBank());
        billStatusHistAny.setBranch(billStatusHist.getBranch());
        billStatusHistAny.setBillChequeType(billStatusHist.getBillChequeType());
        billStatusHistAny.setBillScheme(billStatusHist.getBillScheme());
        billStatusHistAny.setBillSerialNo(billStatusHist.getBillSerialNo());
        IDataMgr pm = getDataMgr();
        try {
            pm.updatePO(billStatusHist, query);
        }catch (SQLException s) {
            Object[] args = { billStatusHist.getTableName() };
            throw new DMEjbException(new ExCode("error.upd.table", args), s);
        }
    }

    /**
     * Each charge row is matched on the full bill key plus charge code and options, after its
     * serial is set to the given one.
     */
    private void updateBillCharges(BillChargeHist[] billChargesHist, String billSerialNo) throws RemoteException {
        IDataMgr pm = getDataMgr();
        for(int loop = 0; loop < billChargesHist.length; loop++) {
            QueryByExample query = new QueryByExample();
            BillChargeHist chargeHistAny = (BillChargeHist)query.makeExamplePO(this.billChargeHistClass == null ? this.billChargeHistClass = loadClass("dm.persist.bills.BillChargeHist") : this.billChargeHistClass);
            billChargesHist[loop].setBillSerialNo(billSerialNo);
            chargeHistAny.setBank(billChargesHist[loop].getBank());
            chargeHistAny.setBranch(billChargesHist[loop].getBranch());
            chargeHistAny.setBillChequeType(billChargesHist[loop].getBillChequeType());
            chargeHistAny.setBillScheme(billChargesHist[loop].getBillScheme());
            chargeHistAny.setBillSerialNo(billChargesHist[loop].getBillSerialNo());
            chargeHistAny.setChargeCode(billChargesHist[loop].getChargeCode());
            chargeHistAny.setOptions(billChargesHist[loop].getOptions());
            try {
                pm.updatePO(billChargesHist[loop], query);
            }catch (SQLException s) {
                Object[] args = { chargeHistAny.getTableName() };
                throw new DMEjbException(new ExCode("error.upd.table", args), s);
            }
        }
    }

    private void updateBillDocuments(BillsDocument[] billsDocuments, String billSerialNo)  throws RemoteException {
        IDataMgr pm = getDataMgr();
        for(int loop = 0; loop < billsDocuments.length; loop++) {
            QueryByExample query = new QueryByExample();
            BillsDocument billsDocumentAny = (BillsDocument)query.makeExamplePO(this.billsDocumentClass == null ? this.billsDocumentClass = loadClass("dm.persist.bills.BillsDocument") : this.billsDocumentClass);
            billsDocuments[loop].setBillSerialNo(billSerialNo);
            billsDocumentAny.setBank(billsDocuments[loop].getBank());
            billsDocumentAny.setBranch(billsDocuments[loop].getBranch());
            billsDocumentAny.setBillChequeType(billsDocuments[loop].getBillChequeType());
            billsDocumentAny.setBillScheme(billsDocuments[loop].getBillScheme());
            billsDocumentAny.setBillSerialNo(billsDocuments[loop].getBillSerialNo());
            billsDocumentAny.setDocumentCode(billsDocuments[loop].getDocumentCode());
            try {
                
                if(billsDocuments[loop].getActionFlag() == 2) {
                    pm.updatePO(billsDocuments[loop], query);
                } else if (billsDocuments[loop].getActionFlag() == 3) {
                    pm.deletePO(query);
                }
                
            }catch (SQLException s) {
                Object[] args = { billsDocumentAny.getTableName() };
                throw new DMEjbException(new ExCode("error.upd.table", args), s);
            }
        }
    }

    private void updatePaymentCondDetails(BillPmtCondnDtl[] paymentCondnDtls, String billSerialNo)  throws RemoteException {
        IDataMgr pm = getDataMgr();
        for(int loop = 0; loop < paymentCondnDtls.length; loop++) {
            QueryByExample query = new QueryByExample();
            BillPmtCondnDtl paymentCondnDtlAny = (BillPmtCondnDtl)query.makeExamplePO(this.billPmtCondnDtlClass == null ? this.billPmtCondnDtlClass = loadClass("dm.persist.bills.BillPmtCondnDtl") : this.billPmtCondnDtlClass);
            paymentCondnDtls[loop].setBillSerialNo(billSerialNo);
            paymentCondnDtlAny.setBank(paymentCondnDtls[loop].getBank());
            paymentCondnDtlAny.setBranch(paymentCondnDtls[loop].getBranch());
            paymentCondnDtlAny.setBillChequeType(paymentCondnDtls[loop].getBillChequeType());
            paymentCondnDtlAny.setBillScheme(paymentCondnDtls[loop].getBillScheme());
            paymentCondnDtlAny.setBillSerialNo(paymentCondnDtls[loop].getBillSerialNo());
            try {
                pm.updatePO(paymentCondnDtls[loop], query);
            }catch (SQLException s) {
                Object[] args = { paymentCondnDtlAny.getTableName() };
                throw new DMEjbException(new ExCode("error.upd.table", args), s);
            }
        }
    }

    private void updateMerchandiseDetails(MerchandiseDtl[] merchandiseDtls, String billSerialNo)  throws RemoteException {
        IDataMgr pm = getDataMgr();
        for(int loop = 0; loop < merchandiseDtls.length; loop++) {
            QueryByExample query = new QueryByExample();
            MerchandiseDtl merchandiseDtlAny = (MerchandiseDtl)query.makeExamplePO(this.merchandiseDtlClass == null ? this.merchandiseDtlClass = loadClass("dm.persist.bills.MerchandiseDtl") : this.merchandiseDtlClass);
            merchandiseDtls[loop].setLetterOfCreditBillSerialNo(billSerialNo);
            merchandiseDtlAny.setBank(merchandiseDtls[loop].getBank());
            merchandiseDtlAny.setBranch(merchandiseDtls[loop].getBranch());
            merchandiseDtlAny.setLetterOfCreditBillType(merchandiseDtls[loop].getLetterOfCreditBillType());
            merchandiseDtlAny.setLetterOfCreditBillScheme(merchandiseDtls[loop].getLetterOfCreditBillScheme());
            merchandiseDtlAny.setLetterOfCreditBillSerialNo(merchandiseDtls[loop].getLetterOfCreditBillSerialNo());
            try {
                pm.updatePO(merchandiseDtls[loop], query);
            }catch (SQLException s) {
                Object[] args = { merchandiseDtlAny.getTableName() };
                throw new DMEjbException(new ExCode("error.upd.table", args), s);
            }
        }
    }

    private void updateTransferDetails(TransferDetail[] transferDetails, long batchNo, String billSerialNo) throws RemoteException {
        // Serial numbers restart at 1 on every call, whatever was stored. The bill serial is
        // appended to the particulars as passed in.
        int origSrl = 0;
        for(int loop = 0; loop < transferDetails.length; loop++) {
            transferDetails[loop].setBatchNo(batchNo);
            transferDetails[loop].setSerialNo(++origSrl);
            String particulars = transferDetails[loop].getParticulars()+billSerialNo;
            transferDetails[loop].setParticulars(particulars);
            this.getTransferMgr().updateTransferDetail(transferDetails[loop]);
        }
    }

    private void updateParameterLastSerialNo(BillsParameter billsParameter, String lastSerialNo) throws RemoteException {
        QueryByExample query = new QueryByExample();
        BillsParameter billsParameterAny = (BillsParameter)query.makeExamplePO(this.billsParameterClass == null ? this.billsParameterClass = loadClass("dm.persist.bills.BillsParameter") : this.billsParameterClass);
        // Matched on bank, branch and cheque type only, so all schemes that fall back to this
        // counter share it.
        billsParameterAny.setBank(billsParameter.getBank());
        billsParameterAny.setBranch(billsParameter.getBranch());
        billsParameterAny.setBillChequeType(billsParameter.getBillChequeType());
        billsParameter.setLastSerialNo(lastSerialNo);
        IDataMgr pm = getDataMgr();
        try {
            pm.updatePO(billsParameter,query);
        }catch (SQLException s) {
            throw new DMEjbException(new ExCode("error.upd.last.srl.no"), s);
        }
    }


	/** java.lang.Class instance */
  public static Class transferDetailClass;

  public static Class transferHeaderClass;

	/** java.lang.Class instance */
  public static Class draweeLimitClass;

  private void saveBillStatusHist(BillStatusHist b) throws RemoteException {
    IDataMgr dMgr = getDataMgr();
    try {
      dMgr.insertPO(b);
    }
    catch (SQLException e) {
      Object[] args = {b.getTableName()};
      throw new DMEjbException(new ExCode("error.ins.table", args), e);
    }

  }

  /**
   * Method to read Billsstatushist entity details for th passed BillsKey and action
   * @param bKey BillsKey Primary Key to Billsregister entity.
   * @param action Bill Status History action attribute.
   * @return BillStatusHist Entity bean for passed primary key input parameter
   */

  public BillStatusHist fetchBillStatusHist(BillsKey bKey, String action) throws RemoteException {
    IDataMgr dMgr = getDataMgr();
    BillStatusHist b = null;
    try {
      QueryByExample qbe = new QueryByExample();
      // The class is loaded on first use and kept in the static field for later calls.
      b = (BillStatusHist) qbe.
          makeExamplePO( (billStatusHistClass != null) ? billStatusHistClass :
                        (billStatusHistClass = loadClass(
          "dm.persist.bills.BillStatusHist")));
      b.setBank(bKey.getBank());
      b.setBranch(bKey.getBranch());
      b.setBillChequeType(bKey.getBillChequeType());
      b.setBillScheme(bKey.getBillScheme());
      b.setBillSerialNo(bKey.getBillSerialNo());
      b.setAction(action);

      // The example's key fields and action form the match; the fetched row replaces the example.
      b = (BillStatusHist) dMgr.getPO(qbe);
    }
    catch (SQLException e) {
      throw new DMEjbException(new ExCode("error.fetch.table"), e);
    }
    return b;
  }


  public TransferDetail[] fetchTransferDetails(String bank, String branch,
                                               long batchNo) throws
      RemoteException {
    TransferDetail[] td = null;
    IDataMgr dMgr = getDataMgr();
    QueryByExample qbe = new QueryByExample();
    TransferDetail t = (TransferDetail) qbe.
        makeExamplePO( (transferDetailClass != null) ? transferDetailClass :
                      (transferDetailClass = loadClass(
        "dm.persist.trans.TransferDetail")));
    t.setBank(bank);
    t.setBranch(branch);
    t.setBatchNo(batchNo);
    try {
      td = (TransferDetail[]) dMgr.getPOList(qbe);
    }
    catch (SQLException e) {
      Object[] args = {t.getTableName()};
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
    }
    return td;

  }

  public TransferHeader fetchTransferHeader(String bank, String branch,
                                            long batchNo) throws
      RemoteException {
    IDataMgr dMgr = getDataMgr();
    QueryByExample qbe = new QueryByExample();
    TransferHeader t = (TransferHeader) qbe.
        makeExamplePO( (transferHeaderClass != null) ? transferHeaderClass :
                      (transferHeaderClass = loadClass(
        "dm.persist.trans.TransferHeader")));
    t.setBank(bank);
    t.setBranch(branch);
    t.setBatchNo(batchNo);
    try {
      t = (TransferHeader) dMgr.getPO(qbe);
    }
    catch (SQLException e) {
      Object[] args = {t.getTableName()};
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
    }
    return t;

  }

  private void saveTransferHeader(TransferHeader th) throws
      RemoteException {
    getTransferMgr().addTransferHeader(th);
  }

  /**
   * Numbers the details 1, 2, 3 and so on in array order, puts them into batchNo and appends msg
   * to each one's particulars before saving. The passed objects are changed.
   */
  private void saveTransferDetails(TransferDetail[] td, long batchNo,
                                   String msg) throws
      RemoteException {
    int serNo = 0;
    for (int i = 0; i < td.length; i++) {
      serNo++;
      String remarks = td[i].getParticulars();
      td[i].setParticulars(remarks + msg);
      td[i].setBatchNo(batchNo);
      td[i].setSerialNo(serNo);
      getTransferMgr().addTransferDetail(td[i]);
    }
  }

  /**
   * Method to read Billscharges and Billchargehist entity details and charge
   * desc for the passed BillsKey and options
   * @param bKey BillsKey Primary Key to Billsregister entity.
   * @param options Bank Charges attribute.
   * @return BillsCharges[] Entity bean for passed primary key and options  input parameter
   */
  private BillsCharge[] fetchChargesWithAmounts(BillsKey bKey, String options) throws RemoteException {
       IDataMgr dMgr = getDataMgr();
      RowSet drs = null;
      BillsCharge[] bc = null;
      try {
          drs = dMgr.getRowSet(
                  "SELECT a.chargecode,a.description ,b.glaccountisn" +
                  " , b.glaccountmodule,b.glaccountscheme ,b.glaccountno,c.calculatedamount,c.chargedamount" +
                  "   FROM chargesmaster a,billscharges b ,billchargehist c " +
                  "WHERE a.bank = b.bank " + "AND a.bank = c.bank  " +
                  "AND a.chargecode = b.chargecode " +
                  "AND a.chargecode = c.chargecode " +
                  "AND a.branch = b.branch " + "AND a.branch = c.branch " +
                  "AND b.billchequetype = c.billchequetype " +
                  "AND b.billscheme= c.billscheme " +
                  "AND b.options= c.options " +
                  "AND a.bank = ? AND a.branch= ?" +
                  "AND b.billchequetype = ? AND b.billscheme = ? AND b.options = ? and c.billsrlno = ? " +
                  "AND a.chargecode IN " +
                  "(SELECT chargecode FROM billchargehist " +
                  "WHERE bank = ? AND branch = ? AND billchequetype = ? " +
                  "AND billscheme = ? AND options = ? and billsrlno = ?) "+
                  "ORDER BY CHARGECODE", new Object[] {bKey.getBank(),
                  bKey.getBranch(), bKey.getBillChequeType(), bKey.getBillScheme(),
                  options, bKey.getBillSerialNo(), bKey.getBank(), bKey.getBranch(),
                  bKey.getBillChequeType(), bKey.getBillScheme(), options, bKey.getBillSerialNo()});
          if (drs == null || !drs.first()) {
              Object[] args = {bKey.getBillScheme()};
              throw new DMEjbException(new ExCode("charges.not.found.for.bills", args));
          }
          // Moving to the last row gives the row count used to size the array. The cursor is then
          // reset so the loop starts at the first row, which needs a scrollable row set.
          drs.last();
          bc = new BillsCharge[drs.getRow()];
          drs.beforeFirst();

          int count = 0;
          while (drs.next()) {
              bc[count] = new BillsCharge();
              bc[count].setChargeCode(drs.getString("CHARGECODE"));
              bc[count].setDesc(drs.getString("DESCRIPTION"));
              bc[count].setGlAcctIsn(drs.getLong("GLACCOUNTISN"));
              bc[count].setGlAcctModule(drs.getString("GLACCOUNTMODULE"));
              bc[count].setGlAcctScheme(drs.getString("GLACCOUNTSCHEME"));
              bc[count].setGlAcctNo(drs.getString("GLACCOUNTNO"));
              bc[count].setCalculatedAmt(drs.getDouble("CALCULATEDAMOUNT"));
              bc[count].setChargeAmt(drs.getDouble("CHARGEDAMOUNT"));
              count++;
          }

      }

      catch (SQLException e) {
          throw new DMEjbException(new ExCode("error.fetch.charges.desc.for.bills"), e);
      }

      return bc;

  }



  /**
   * Reads the same charge set as fetchChargesWithAmounts, but from the setup alone and without
   * history amounts. It adds the tiered-or-banded code that calculateCharges reads. Throws when no
   * row is found.
   */
  private BillsCharge[] fetchChargeDescriptions(BillsKey bKey, String options) throws RemoteException {
    IDataMgr dMgr = getDataMgr();
    RowSet drs = null;
    BillsCharge[] bc = null;
    try {
      drs = dMgr.getRowSet(
"SELECT a.chargecode,a.description ,a.tieredorbanded,b.glaccountisn"+
" , b.glaccountmodule,b.glaccountscheme ,b.glaccountno"+
" FROM chargesmaster a,billscharges b "+
"WHERE a.bank = b.bank "+
"AND a.chargecode = b.chargecode "+
"AND a.branch = b.branch "+
"AND a.bank = ? AND a.branch= ? "+
"AND b.billchequetype = ? AND b.billscheme = ? AND b.options = ? "+
"AND a.chargecode IN (SELECT chargecode FROM billscharges "+
"WHERE bank = ? AND branch = ? AND billchequetype = ? "+
"AND billscheme = ? AND options = ?) "+
"ORDER BY CHARGECODE ",new  Object[] {bKey.getBank(),bKey.getBranch(), bKey.getBillChequeType(), bKey.getBillScheme(),
                         options,bKey.getBank(),bKey.getBranch(),bKey.getBillChequeType(), bKey.getBillScheme(),options});
    if (drs == null || !drs.first()) {
      Object[] args = {bKey.getBillScheme()};
      throw new DMEjbException(new ExCode("charges.not.found.for.bills", args));
    }
    // The array is sized from the row count, as in fetchChargesWithAmounts.
    drs.last();
    bc = new BillsCharge[drs.getRow()];
    drs.beforeFirst();

    int count = 0;

    while (drs.next()) {

      bc[count] = new BillsCharge();

      bc[count].setChargeCode(drs.getString("CHARGECODE"));
      bc[count].setDesc(drs.getString("DESCRIPTION"));
      bc[count].setTieredOrBanded(drs.getString("TIEREDORBANDED"));
      bc[count].setGlAcctIsn(drs.getLong("GLACCOUNTISN"));
      bc[count].setGlAcctModule(drs.getString("GLACCOUNTMODULE"));
      bc[count].setGlAcctScheme(drs.getString("GLACCOUNTSCHEME"));
      bc[count].setGlAcctNo(drs.getString("GLACCOUNTNO"));

      count++;
    }

  }

  catch (SQLException e) {
    throw new DMEjbException(new ExCode(
        "error.fetch.charges.desc.for.bills"), e);
  }

  return bc;

 }



  /**
   * Sets both the calculated and the charged amount of each entry in place and returns the same
   * array. The code "T" selects a tiered charge and "B" a banded one, compared ignoring case.
   */
  private BillsCharge[] calculateCharges(BillsCharge[] bCharges,
                                         BillsKey bKey, double billAmt,
                                         Date effectiveDate) throws
      RemoteException {
    String chargeCode = null;
    double chargeAmt = 0;
    for (int i = 0; i < bCharges.length; i++) {
      chargeCode = bCharges[i].getChargeCode();
      if (bCharges[i].getTieredOrBanded().equalsIgnoreCase("T")) {
        chargeAmt = calculateTieredCharge(bKey,
                                          chargeCode, billAmt, effectiveDate);
      } else if (bCharges[i].getTieredOrBanded().equalsIgnoreCase("B")) {
        chargeAmt = calculateBandedCharge(bKey,
                                          chargeCode, billAmt, effectiveDate);
      }
      bCharges[i].setCalculatedAmt(chargeAmt);
      bCharges[i].setChargeAmt(chargeAmt);
    }
    return bCharges;
  }

  // Keeps the amount between the minimum and maximum charge; a bound of zero
  // or less is not applied.
  private double clampAmount(double amount, double min, double max) {
    if (min > 0 && amount < min) {
      amount = min;
    }
    // The maximum is checked after the minimum, so when both are set and the minimum is above the
    // maximum, the maximum wins.
    if (max > 0 && amount > max) {
      amount = max;
    }
    return amount;
  }

  /**
   * Charges the span from balslab to balAmt. A positive commission is a percentage of the span.
   * Otherwise the span is counted in units of mult at perMultipleCharge each; for example, a span
   * of 1000 with mult 100 and perMultipleCharge 2 gives 20. The result is clamped but not rounded.
   */
  private double computeCommission   (double perMultipleCharge, double balAmt, double comm, double mult, double balslab, double minCharge, double maxCharge) {
    double localCAmt = 0d;
    if (comm > 0) {
      localCAmt = ( (balAmt - balslab) * comm / 100);
      localCAmt = clampAmount(localCAmt, minCharge, maxCharge);
    } else {
             localCAmt = ( (balAmt - balslab) / mult) * perMultipleCharge;
                  localCAmt = clampAmount(localCAmt, minCharge, maxCharge);
         }
    return localCAmt;
  }


  private double calculateTieredCharge(BillsKey bKey, String chargeCode,
                                       double billAmt, Date effectiveDate) throws
      RemoteException {

    IDataMgr dMgr = getDataMgr();
    RowSet drs = null;
    double chargeAmt = 0;
    double commission = 0;
    double balSlab = 0;
    double multipleOf = 0;
    double perMultipleCharges = 0;
    double minCharge = 0;
    double maxCharge = 0;
    double prevComm = 0;
    double prevBAmt = 0;
    double prevMultOf = 0;
    double prevPerMultCharges = 0;
    double prevMinCharge = 0;
    double prevMaxCharge = 0;
    double master_balslab = 0;

    try {
      // Only rows from the latest effective date not after the given date are read. They are
      // sorted by slab amount, which the loop relies on.
      drs = dMgr.getRowSet("SELECT * from billchargecalc " + "WHERE bank = ? AND branch = ? " +
                           "AND billchequeType = ? AND billscheme = ? AND chargecode = ? " +
                           "AND EffectiveDate = (SELECT max(EffectiveDate) from billchargecalc " +
                           "WHERE EffectiveDate <= ? AND bank = ? AND branch = ? " +
                           "AND billchequeType = ? AND billscheme = ? AND chargecode = ?  ) " +
                           "ORDER BY SLABAMOUNT ASC ",
                           new Object[] {bKey.getBank(), bKey.getBranch(),
                           bKey.getBillChequeType(), bKey.getBillScheme(),
                           chargeCode, effectiveDate, bKey.getBank(), bKey.getBranch(),
                           bKey.getBillChequeType(), bKey.getBillScheme(), chargeCode});
      if (drs == null || !drs.first()) {
        Object[] args = {chargeCode};
        throw new DMEjbException(new ExCode(
            "no.charge.code.in.bill.charge.calc", args));
      }
      drs.beforeFirst();


      // When the bill amount is above every slab, the loop ends without a partial slab, and only
      // the full slabs are summed.
      boolean bandfound = false;

      // Slabs are read in ascending order; each slab fully below the bill
      // amount is charged whole, the slab holding the bill amount is charged
      // on the remaining part and ends the loop.
      while (drs.next() && ! bandfound) {
          // prevBAmt trails balSlab by one row and starts at zero, so the first slab is measured
          // from zero. For example, take slabs of 1000 at commission 1 and 5000 at commission 0.5
          // with a bill of 3000. The first slab gives 1000 * 1 / 100 = 10, the second gives
          // ceil(2000 * 0.5) / 100 = 10, and the total is 20 before limits.
          prevBAmt = balSlab;
          balSlab = drs.getDouble("SLABAMOUNT");

        commission = drs.getDouble("COMMISSION");
        multipleOf = drs.getDouble("MULTIPLEOF");
        perMultipleCharges = drs.getDouble("PERMULTIPLECHARGE");
        minCharge = drs.getDouble("MINIMUMCHARGES");
        maxCharge = drs.getDouble("MAXIMUMCHARGES");
        // A bill amount equal to a slab amount counts as falling inside that slab, and the loop
        // ends there.
        if ( (billAmt - balSlab) > 0) {
                        // A slab lying wholly below the bill amount is charged on its full width,
                        // from the previous slab amount up to this one. It uses this slab's own
                        // rate and its own minimum and maximum, applied before the result is added
                        // to the total.
                        chargeAmt += (computeCommission   (perMultipleCharges , balSlab ,commission,multipleOf,prevBAmt,minCharge,maxCharge));
        } else {
             double local_CAmt = 0d;
            if (commission > 0) {
                // The value is rounded up before the division by 100, so the charge is rounded up
                // to two decimals. For example, a remaining part of 333 at commission 0.5 gives
                // ceil(166.5) = 167, which is 1.67.
                local_CAmt = Math.ceil( (billAmt - prevBAmt) * (commission));
                local_CAmt = (local_CAmt / 100);
                local_CAmt = clampAmount(local_CAmt, minCharge, maxCharge);
            } else {
               // In the per-multiple case the charge is rounded up to a whole unit, and there is
               // no division by 100.
               local_CAmt = Math.ceil( (billAmt - prevBAmt) *
                                       perMultipleCharges / multipleOf);
              local_CAmt = clampAmount(local_CAmt, minCharge, maxCharge);
              }
            chargeAmt += local_CAmt;
            bandfound = true;
        }

      }

    } catch (SQLException e) {
      throw new DMEjbException(new ExCode(
          "error.fetch.bill.charge.commission.slab.amt"), e);
    }

    return chargeAmt;
  }

  private double calculateBandedCharge(BillsKey bKey, String chargeCode,
                                       double billAmt, Date effectiveDate) throws
      RemoteException {

    IDataMgr dMgr = getDataMgr();
    RowSet drs = null;
    double  chargeAmt = 0;
    try {
      // The latest effective date not after the given date and the smallest slab amount not below
      // the bill amount are found separately. A rate row is used only if one row carries both
      // values; otherwise nothing matches and the error below is thrown. A bill above every slab
      // also finds no row.
      drs = dMgr.
          getRowSet("SELECT efdate,slbamt,commission,multipleof,permultiplecharge," +
                             "minimumcharges,maximumcharges " +
                             "FROM (SELECT max(EffectiveDate) efdate,min(SlabAmount) slbamt " +
                             "FROM billchargecalc " +
                             "WHERE bank = ? AND branch = ? AND billchequeType = ? AND billscheme = ? AND chargecode = ?  " +
                             "AND EffectiveDate <= ?  " +
                             "AND SlabAmount >= ? " +
                             ")a, " +
                             "(SELECT EffectiveDate dt,Commission,SlabAmount samt,MultipleOf,PerMultipleCharge, " +
                             "MinimumCharges,MaximumCharges " +
                             "FROM billchargecalc " +
                             "WHERE bank = ? AND branch = ? AND billchequeType = ? AND billscheme = ? AND chargecode = ? " +
                             ")b " +
                             "WHERE efdate = dt " +
                             "AND slbamt = samt order by slbamt Asc",
                             new Object[] {bKey.getBank(), bKey.getBranch(),
                             bKey.getBillChequeType(), bKey.getBillScheme(),
                             chargeCode, effectiveDate, new Double(billAmt),
                             bKey.getBank(), bKey.getBranch(), bKey.getBillChequeType(),
                             bKey.getBillScheme(), chargeCode});
      if (drs == null || !drs.first()) {
        Object[] args = {chargeCode};
        throw new DMEjbException(new ExCode(
            "no.charge.code.in.bill.charge.calc", args));
      }
      drs.beforeFirst();

      double commission = 0;
      double multipleOf = 0;
      double perMultipleCharges = 0;
      double minCharge = 0;
      double maxCharge = 0;

      // If several rows match, the values of the last one are kept.
      while (drs.next()) {

        commission = drs.getDouble("COMMISSION");
        multipleOf = drs.getDouble("MULTIPLEOF");
        perMultipleCharges = drs.getDouble("PERMULTIPLECHARGE");
        minCharge = drs.getDouble("MINIMUMCHARGES");
        maxCharge = drs.getDouble("MAXIMUMCHARGES");

      }

      // The whole bill amount is charged at the one band's rate, not split by slab. A bill of 3000
      // at commission 0.5 gives 15 before limits.
      if (commission > 0) {
        chargeAmt = (billAmt * commission);
        chargeAmt = chargeAmt / 100;
        chargeAmt = clampAmount(chargeAmt, minCharge, maxCharge);
      } else if (commission == 0) {
        chargeAmt = (billAmt * perMultipleCharges) / multipleOf;
        chargeAmt = clampAmount(chargeAmt, minCharge, maxCharge);
      }

    }

    catch (SQLException e) {
      throw new DMEjbException(new ExCode(
          "error.fetch.bill.charge.commission.slab.amt"), e);
    }

    return chargeAmt;
  }

  public ReportFormInfo fetchBillRegisterDetails(ReportFormInfo rForm) throws
      RemoteException {
    IDataMgr dMgr = getDataMgr();
    RowSet drs = null;

    Object[] args = {rForm.getBankCode(), rForm.getBranchCode(),
        rForm.getBillChequeType(), rForm.getBillStatus(),
        rForm.getFromBillSerialNo(), rForm.getToBillSerialNo()};
    try {

      // Inner joins mean a bill is listed only when its sending bank, branch and state are all
      // present in the master tables. The serial range includes both ends.
      drs = dMgr.getRowSet(
 "SELECT A.BILLSRLNO,A.BILLDATE,A.BILLAMOUNT, A.REALISEDAMOUNT, A.SENTRECBANK,A.SENTRECBRANCH,B.MASBANKNAME,C.MASBRANCHNAME, " +
 "C.ADDRESS1 MASBRANCHADD1, C.ADDRESS2 MASBRANCHADD2, C.ADDRESS3 MASBRANCHADD3, C.CITY MASBRANCHCITY, " +
 "C.PINCODE MASBRANCHPINCODE, D.DESCRIPTION,B.ADDRESS1,B.ADDRESS2,B.ADDRESS3,B.CITY,B.PINCODE  FROM BILLSREGISTER A,MASBANKMASTER B,MASBRANCHMASTER C,STATES D " +
 "WHERE A.SENTRECBANK=B.MASBANK " +
 "AND A.SENTRECBRANCH=C.MASBRANCH " +
 "AND A.SENTRECBANK=C.MASBANK " +
 "AND B.COUNTRYCODE=D.COUNTRYCODE "+
 "AND B.STATECODE=D.STATECODE " +
 "AND A.BANK=? AND A.BRANCH=? AND A.BILLCHEQUETYPE=? AND A.BILLSTATUS=? AND A.BILLSRLNO BETWEEN ? AND ?",
          args);

      // When no bill matches, this throws instead of returning an empty list.
      if (drs == null || !drs.first()) {
        Object[] args1 = {"BILLSREGISTER"};
        throw new DMEjbException(new ExCode("no.recs.in.table", args1));
      }
      rForm.setFromResultItems(toFormResultItems(drs));
    } catch (SQLException e) {
      Object[] args1 = {"BILLSREGISTER"};
      throw new DMEjbException(new ExCode("error.fetch.table", args1));
    }

    return rForm;
  }

  private FormResultItem[] toFormResultItems(RowSet drs) throws SQLException,
      RemoteException {
    drs.last();
    FormResultItem[] fResultItems = new FormResultItem[drs.getRow()];
    drs.beforeFirst();
    int count = 0;
    while (drs.next()) {
      FormResultItem fResultItem = new FormResultItem();

      fResultItem.setBillNo(drs.getString("BILLSRLNO"));
      fResultItem.setBillAmount(drs.getString("BILLAMOUNT"));
      fResultItem.setBillRealisedAmount(drs.getString("REALISEDAMOUNT"));
      fResultItem.setBillDate(drs.getDate("BILLDATE"));
      fResultItem.setPayingBank(drs.getString("SENTRECBANK"));
      fResultItem.setSentRecBankName(drs.getString("MASBANKNAME"));
      fResultItem.setSentRecBranchName(drs.getString("MASBRANCHNAME"));
      fResultItem.setSentRecBranchAdd1(drs.getString("MASBRANCHADD1"));
      fResultItem.setSentRecBranchAdd2(drs.getString("MASBRANCHADD2"));
      fResultItem.setSentRecBranchAdd3(drs.getString("MASBRANCHADD3"));
      fResultItem.setSentRecBranchCity(drs.getString("MASBRANCHCITY"));
      fResultItem.setSentRecBranchPincode(drs.getString("MASBRANCHPINCODE"));
      fResultItem.setSentRecBankState(drs.getString("DESCRIPTION"));
      fResultItem.setSentRecBankAdd1(drs.getString("ADDRESS1"));
      fResultItem.setSentRecBankAdd2(drs.getString("ADDRESS2"));
      fResultItem.setSentRecBankAdd3(drs.getString("ADDRESS3"));
      fResultItem.setSentRecBankCity(drs.getString("CITY"));
      fResultItem.setSentRecBankPincode(drs.getString("PINCODE"));

      // This runs one extra query per bill. fetchApexBankRow throws when no apex bank row exists,
      // so first() here always lands on a row.
      RowSet apexRow = fetchApexBankRow(drs.getString("SENTRECBANK"),
                             drs.getString("SENTRECBRANCH"));
      apexRow.first();
      fResultItem.setApexBank(apexRow.getString("MASBANK"));
      fResultItem.setApexBranchName(apexRow.getString("MASBANKNAME"));
      fResultItem.setApexBankAdd1(apexRow.getString("ADDRESS1"));
      fResultItem.setApexBankAdd2(apexRow.getString("ADDRESS2"));
      fResultItem.setApexBankAdd3(apexRow.getString("ADDRESS3"));
      fResultItem.setApexBankCity(apexRow.getString("CITY"));
      fResultItem.setApexBankPincode(apexRow.getString("PINCODE"));


      fResultItems[count] = fResultItem;
      count++;
    }
    // The row set is closed here, so the caller must not read it afterwards.
    drs.close();
    return fResultItems;
  }


  /**
   * Returns the bank master row of the apex bank of the given branch, already on its first row.
   * Throws when there is none.
   */
  private RowSet fetchApexBankRow(String bcode, String branchCode) throws
      RemoteException {
    IDataMgr dMgr = getDataMgr();
    RowSet drs = null;

    Object[] args = {bcode, branchCode};
    try {
      drs = dMgr.getRowSet(
"SELECT C.MASBANK,C.MASBANKNAME,C.ADDRESS1,C.ADDRESS2,C.ADDRESS3,C.CITY,C.PINCODE "+
",B.MASBRANCHNAME , B.ADDRESS1 MASBRANCHADDRESS1, B.ADDRESS2  MASBRANCHADDRESS2, B.ADDRESS3  MASBRANCHADDRESS3, B.CITY  MASBRANCHCITY, B.PINCODE  MASBRANCHPINCODE "+
"FROM MASBRANCHMASTER B, MASBANKMASTER C WHERE B.APEXBANK=C.MASBANK "+
"AND B.MASBANK =? AND B.MASBRANCH=? ",
          args);

      if (drs == null || !drs.first()) {
        Object[] args1 = {"MASBANKMASTER"};
        throw new DMEjbException(new ExCode("no.recs.in.table", args1));
      }
    } catch (SQLException e) {
      Object[] args1 = {"MASBANKMASTER"};
      throw new DMEjbException(new ExCode("error.fetch.table", args1));
    }

    return drs;
  }

  public double fetchTotalLimitAmount(long custAcctIsn) throws RemoteException {
    double limitAmount = 0.0;
    QueryByExample qbe = new QueryByExample();
    DraweeLimit draweeLimit = null;
    draweeLimit = (DraweeLimit) qbe.
        makeExamplePO( (draweeLimitClass != null) ? draweeLimitClass :
                      (draweeLimitClass = loadClass(
        "dm.persist.loans.DraweeLimit")));
    draweeLimit.setAcctIsn(custAcctIsn);
    // Sums LIMITAMOUNT over every drawee limit of the account into the one returned object.
    String selectFields[] = {
        "SUM(LIMITAMOUNT) AS LIMITAMOUNT"};
    qbe.setSelectFields(selectFields);

    draweeLimit = null;
    try {
      draweeLimit = (DraweeLimit) getDataMgr().getPO(qbe);
    }
    catch (SQLException e) {
      Object[] args = {"DRAWEELIMITS"};
      throw new DMEjbException(new ExCode("error.fetch.table", args), e);
    }
    // When no result comes back, the total stays at zero.
    if (draweeLimit != null) {
      limitAmount = draweeLimit.getLimitAmount();
    }
    return limitAmount;
  }

  public BillInfo fetchAccountDetails(BillInfo bInfo) throws RemoteException {
    AccountKey acctKey = bInfo.getAcctKey();
    CustomerAccount cAccount = getAccountMgr().getCustomerAccount(acctKey, true);
    // The key passed in is updated in place with the account number and ISN of the account found.
    acctKey.setAcctNo(cAccount.getAcctNo());
    acctKey.setAcctISN(cAccount.getAcctIsn());
      bInfo.setAcctKey(acctKey);
    double limitAmt = 0.0;
    double limitAmount = 0.0;

    limitAmt = fetchTotalLimitAmount(cAccount.getAcctIsn());

    // The remaining limit is the sanctioned limit minus all drawee limits. For example, 100000
    // sanctioned and 30000 in drawee limits leave 70000; the result can be negative.
    limitAmt = cAccount.getLimitSanctioned() - limitAmt;
    bInfo.setCustAccount(cAccount);
    bInfo.setAcctNoDesc(cAccount.getNameLong());
    bInfo.setLimitAmt(limitAmt);


    return bInfo;
  }


    private BillCustMaster fetchBuyerSellerMaster(String bank, long buyerSellerCode) throws RemoteException
    {
        QueryByExample qbe = new QueryByExample();

        if (billCustMasterClass == null)
            billCustMasterClass = loadClass("dm.persist.bills.BillCustMaster");

        BillCustMaster billCustProcess = (BillCustMaster)qbe.makeExamplePO(billCustMasterClass);

        billCustProcess.setBank(bank);
        billCustProcess.setBuyerSellerCode(buyerSellerCode);

        BillCustMaster billCustMaster = null;

        try
        {
            billCustMaster = (BillCustMaster)getDataMgr().getPO(qbe);
        }
        catch (SQLException ex)
        {
            Object[] values = {billCustProcess.getTableName()};
            throw new DMEjbException(new ExCode("error.ins.table", values), ex);
        }

        return billCustMaster;
    }

    /**
     * Other-bank drawees come from the buyer/seller master after their code is checked; all others
     * come from the drawee account. Either path must leave a non-null address, since it is read
     * afterwards.
     */
    public BillInfo fetchDraweeDetails(BillInfo billInfo) throws RemoteException
    {
        String draweeType = billInfo.getDraweeType();
        DraweeLimit draweeLimit = billInfo.getDraweeLimit();

        if (draweeType != null && draweeType.equalsIgnoreCase("otherBank"))
        {
            // Rejects the code unless a local ("L") buyer ("B") row exists for it. The master
            // fetch below filters only by bank and code.
            validateBuyerSellerCode(billInfo.getBankCode(),draweeLimit.getImporterCode());

            BillCustMaster billCustmaster = fetchBuyerSellerMaster(billInfo.getBankCode(), draweeLimit.getImporterCode());

            Address customerAddress = new Address();
            customerAddress.setAddr1(billCustmaster.getAddr1());
            customerAddress.setAddr2(billCustmaster.getAddr2());
            customerAddress.setAddr3(billCustmaster.getAddr3());
            customerAddress.setCity(billCustmaster.getCityName());
            customerAddress.setPincode(billCustmaster.getPincode());
            customerAddress.setCountryCode(billCustmaster.getCountryCode());
            customerAddress.setStateCode(billCustmaster.getStateCode());

            billInfo.setDraweeName(billCustmaster.getName());
            billInfo.setAddress(customerAddress);
        }
        else
        {
            if (draweeType != null && draweeType.equalsIgnoreCase("otherBranch"))
            {
                // The result is not used; only the call matters.
                getMainMgr().fetchBranchMaster(draweeLimit.getBank(), draweeLimit.getDraweeBranch());
            }

            // These results are not used either.
            AppParams.getModule(draweeLimit.getBank(), draweeLimit.getDraweeModule());
            AppParams.getImplementedScheme(draweeLimit.getBank(), draweeLimit.getDraweeBranch(), draweeLimit.getDraweeModule(), draweeLimit.getDraweeScheme());

            billInfo = fetchDraweeFromAccount(billInfo);
        }

        Address addressPo = billInfo.getAddress();

        if (addressPo.getCountryCode() != null)
        {
            addressPo.setCountryCodeDesc(getMainMgr().getCountryDesc(addressPo.getCountryCode()));
        }

        if (addressPo.getStateCode() != null)
        {
            // The state description lookup also takes the country code, which may be null here.
            addressPo.setStateCodeDesc(getMainMgr().getStateDesc(addressPo.getStateCode(), addressPo.getCountryCode()));
        }

        return billInfo;
    }

    /**
     * Country and state are validated before the serial number is read or anything is written. The
     * owning account comes from the account key. billInfo's customer account must be non-null even
     * for other-bank drawees, because the currency is read from it.
     */
    public void insertDraweeDetails(BillInfo billInfo) throws RemoteException
    {
        DraweeLimit draweeLimit = billInfo.getDraweeLimit();
        CustomerAccount customerAccount = billInfo.getCustAccount();
        AccountKey acctKey = billInfo.getAcctKey();

        getAccountMgr().fetchAndValidateCountryCode(draweeLimit.getCountryCode());
        getAccountMgr().fetchAndValidateStateCode(draweeLimit.getCountryCode(), draweeLimit.getStateCode());

        long maxSerialNo = fetchMaxSerialNo(acctKey.getAcctISN());

        draweeLimit.setBank(acctKey.getBank());
        draweeLimit.setBranch(acctKey.getBranch());
        draweeLimit.setModule(acctKey.getModule());
        draweeLimit.setScheme(acctKey.getScheme());
        draweeLimit.setAcctNo(acctKey.getAcctNo());
        draweeLimit.setAcctIsn(acctKey.getAcctISN());
        if (billInfo.getDraweeType() != null && billInfo.getDraweeType().equalsIgnoreCase("otherBank"))
        {
            // A drawee at another bank has no account here, so it gets ISN 0 and a null number.
            // AcctNo and AcctIsn are forced into the write.
            draweeLimit.setDraweeAcctIsn(0);
            draweeLimit.setDraweeAcctNo(null);
            draweeLimit.forceUpdate("AcctNo");
            draweeLimit.forceUpdate("AcctIsn");
        }
        else
        {
            draweeLimit.setDraweeAcctIsn(customerAccount.getAcctIsn());
            draweeLimit.setDraweeAcctNo(customerAccount.getAcctNo());
        }
        // Next serial for this account; new rows start in status "E".
        draweeLimit.setSerialNo(maxSerialNo + 1);
        draweeLimit.setCurrencyCode(customerAccount.getCurrencyCode());
        draweeLimit.setStatus("E");

        try
        {
            getDataMgr().insertPO(draweeLimit);
        }
        catch (SQLException ex)
        {
            Object[] values = {draweeLimit.getTableName()};
            throw new DMEjbException(new ExCode("error.ins.table", values), ex);
        }
    }

    private BillInfo fetchDraweeFromAccount(BillInfo billInfo) throws RemoteException
    {
        DraweeLimit draweeLimit = billInfo.getDraweeLimit();
        CustomerAccount customerAccount = null;

        // Bank comes from the drawee limit's own bank; branch, module, scheme and account number
        // come from its drawee fields.
        AccountKey acctKey = new AccountKey();

        acctKey.setBank(draweeLimit.getBank());
        acctKey.setBranch(draweeLimit.getDraweeBranch());
        acctKey.setModule(draweeLimit.getDraweeModule());
        acctKey.setScheme(draweeLimit.getDraweeScheme());
        acctKey.setAcctNo(draweeLimit.getDraweeAcctNo());

        customerAccount = getAccountMgr().getCustomerAccount(acctKey, true);

        // set customer name and address
        billInfo.setAddress(fetchCustomerAddress2(customerAccount.getCustIsn()));
        billInfo.setDraweeName(customerAccount.getNameLong());
        billInfo.setCustAccount(customerAccount);
        return billInfo;
    }

    /**
     * Throws invalid.buyer.seller.code with the code when no row matches. Otherwise it always
     * returns true, so callers rely on the exception.
     */
    private boolean validateBuyerSellerCode(String bankCode, long buyerSellerCode) throws RemoteException
    {
        QueryByExample qbe = new QueryByExample();

        if (billCustMasterClass == null)
            billCustMasterClass = loadClass("dm.persist.bills.BillCustMaster");

        BillCustMaster billCustProcess = (BillCustMaster)qbe.makeExamplePO(billCustMasterClass);

        billCustProcess.setBank(bankCode);
        billCustProcess.setLocalForeign("L");
        billCustProcess.setBuyerSeller("B");
        billCustProcess.setBuyerSellerCode(buyerSellerCode);

        int count = 0;
        try
        {
            count = getDataMgr().getCountRows(qbe);
        }
        catch (SQLException ex)
        {
            Object[] values = {billCustProcess.getTableName()};
            throw new DMEjbException(new ExCode("error.ins.table", values), ex);
        }

        if (count == 0)
        {
            Object[] values = {String.valueOf(buyerSellerCode)};
            throw new DMEjbException(new ExCode("invalid.buyer.seller.code", values));
        }

        return true;
    }

    private long fetchMaxSerialNo(long acctIsn) throws RemoteException
    {
        long serialNo = 0;
        DraweeLimit draweeLimit = null;
        QueryByExample qbe = new QueryByExample();

        if (draweeLimitClass == null)
            draweeLimitClass = loadClass("dm.persist.loans.DraweeLimit");

        draweeLimit = (DraweeLimit)qbe.makeExamplePO(draweeLimitClass);
        draweeLimit.setAcctIsn(acctIsn);

        // Aliasing max() to the column's own name lets the result map back onto SerialNo.
        qbe.setSelectFields(new String[]{"max(" + draweeLimit.getDbColumnFor("SerialNo") + ") " + draweeLimit.getDbColumnFor("SerialNo")});

        try
        {
            draweeLimit = (DraweeLimit)getDataMgr().getPO(qbe);
        }
        catch (SQLException ex)
        {
            Object[] values = {draweeLimit.getTableName()};
            throw new DMEjbException(new ExCode("error.ins.table", values), ex);
        }

        // With no PO returned, the serial stays 0, so the first drawee limit for an account gets
        // 1. For example, existing serials 1, 2 and 5 give 5, and the next insert uses 6.
        if (draweeLimit != null)
        {
            serialNo = draweeLimit.getSerialNo();
        }

        return serialNo;
    }

    /**
     * Only the customer's address with serial 1 is read.
     */
    private Address fetchCustomerAddress2(long custIsn) throws RemoteException
    {
        QueryByExample qbe = new QueryByExample();

        if (addressClass == null)
            addressClass = loadClass("dm.persist.cust.Address");

        Address addressProcess = (Address)qbe.makeExamplePO(addressClass);

        addressProcess.setCustIsn(custIsn);
        addressProcess.setSerialNo(1);

        Address address = null;

        try
        {
            address = (Address)getDataMgr().getPO(qbe);
        }
        catch (SQLException ex)
        {
            Object[] values = {addressProcess.getTableName()};
            throw new DMEjbException(new ExCode("error.ins.table", values), ex);
        }

        return address;
    }

    private BillsSchemeParam fetchBillsSchemeParam(BillsRegister billRegister) throws RemoteException
    {
        BillsSchemeParam billsSchemeParam = null;
        BillsSchemeParamKey billsSchemeParamKey = new BillsSchemeParamKey();
        billsSchemeParamKey.setBank(billRegister.getBank());
        billsSchemeParamKey.setBranch(billRegister.getBranch());
        billsSchemeParamKey.setBillChequeType(billRegister.getBillChequeType());
        billsSchemeParamKey.setBillScheme(billRegister.getBillScheme());
        billsSchemeParam = new BillsSchemeParam();
        billsSchemeParam.setBillSchParamKey(billsSchemeParamKey);
        billsSchemeParam.setBillModeAllowed("D','C");
        billsSchemeParam = this.getBillSchemeParamDetail(billsSchemeParam);
        return billsSchemeParam;
    }

    /**
     * Looks the register up by bank, branch, type and realisation batch number, not by bill
     * serial.
     */
    private BillsRegister fetchBillsRegister(BillsRegister billsRegisterKey) throws RemoteException
    {
        BillsRegister billsRegister = null;
        QueryByExample qbe = null;

        if (billsRegisterClass == null)
            billsRegisterClass = loadClass("dm.persist.bills.BillsRegister");

        qbe = new QueryByExample();
        billsRegister = (BillsRegister)qbe.makeExamplePO(billsRegisterClass);
        billsRegister.setBank(billsRegisterKey.getBank());
        billsRegister.setBranch(billsRegisterKey.getBranch());
        billsRegister.setBillChequeType(billsRegisterKey.getBillChequeType());
        billsRegister.setRlsnBatchNo(billsRegisterKey.getRlsnBatchNo());

        try
        {
            billsRegister = (BillsRegister)getDataMgr().getPO(qbe);
        }
        catch (SQLException ex)
        {
            Object[] values = {"BILLSREGISTER"};
            throw new DMEjbException(new ExCode("error.fetch.table", values), ex);
        }

        return billsRegister;
    }

    private void insertChargeTransfers(String userId, BranchParam branchParam, OBCInfo obcInfo) throws RemoteException
    {
        BillsCharge[] billsCharge = obcInfo.getBillsCharge();
        TransferDetail[] transferDetail = null;
        int count = 0;

        for (int i = 0; i < billsCharge.length; i++)
        {
            if (billsCharge[i].getChargeAmt() > 0)
                count++;
        }

        // One slot per charge with a positive amount; zero-amount charges get no voucher.
        transferDetail = new TransferDetail[count];

        BillsRegister billsRegister = obcInfo.getBillsRegister();
        ChangesTxn changesTxn = new ChangesTxn();
        AccountKey accountKey = new AccountKey();
        // the customer debit for the total charges goes first
        if (obcInfo.getTotalChargeAmt() > 0)
        {
            // With a positive total charge, slot 0 holds the customer debit, so the array grows by
            // one. For example, charges of 50, 0 and 25 with a total of 75 give count 2 and three
            // slots: [0] debit 75, [1] credit 50, [2] credit 25.
            transferDetail = new TransferDetail[count + 1];
            accountKey = new AccountKey(billsRegister.getBank(), billsRegister.getBranch(), billsRegister.getCustModule(), billsRegister.getCustScheme(), billsRegister.getCustAcctNo());

            accountKey.setAcctISN(billsRegister.getCustAcctIsn());

            transferDetail[0] = buildTransferDetail(userId, accountKey, branchParam, obcInfo.getTotalChargeAmt(), billsRegister);
            transferDetail[0].setInstrumentType(billsRegister.getInstrumentCode());
            transferDetail[0].setTransactionIndicator("TRDR");
            transferDetail[0].setParticulars("TO DISHN CHRG " + billsRegister.getBillChequeType() + ":" + billsRegister.getBillScheme() + ":" + billsRegister.getBillSerialNo());
        }
        // the charge credits follow the customer debit
        int j = 1;
        // Credits always start at index 1, right after the debit slot. j advances only for
        // positive charges, so the credits stay contiguous and in charge order.
        for (int i = 0; i < billsCharge.length; i++)
        {
            if (billsCharge[i].getChargeAmt() > 0)
            {
                accountKey = new AccountKey(billsCharge[i].getBank(), billsCharge[i].getBranch(), billsCharge[i].getGlAcctModule(), billsCharge[i].getGlAcctScheme(), billsCharge[i].getGlAcctNo());

                accountKey.setAcctISN(billsCharge[i].getGlAcctIsn());

                transferDetail[j] = buildTransferDetail(userId, accountKey, branchParam, billsCharge[i].getChargeAmt(), billsRegister);
                transferDetail[j].setInstrumentType(billsRegister.getInstrumentCode());
                transferDetail[j].setTransactionIndicator("TRCR");
                transferDetail[j].setParticulars("BY DISHN CHRG " + billsRegister.getBillChequeType() + ":" + billsRegister.getBillScheme() + ":" + billsRegister.getBillSerialNo());
                j++;
            }
        }

        // Inside this block, remote bills switch the register's branch to the customer branch.
        // Afterwards the branch is set to the branch from branchParam, not back to its earlier
        // value. Every call in between sees the switched branch.
        if (billsCharge != null && billsCharge.length > 0)
        {
            if (obcInfo.isRemoteFlag())
                billsRegister.setBranch(billsRegister.getCustomerBranch());
            if (billsRegister.isRecoverLater())
                changesTxn = calculateChangesTxn(billsCharge, billsRegister, billsRegister.getRlsnBatchNo());
            recordChargeRecovery(billsRegister, obcInfo.getBillsCharge(), billsRegister.getRlsnBatchNo(), userId);
            // Written only for later recovery with a positive modified-charges figure.
            if (changesTxn.getCalculateModifiedCharges() > 0 && billsRegister.isRecoverLater())
                updateChangesTxn(changesTxn);
            billsRegister.setBranch(branchParam.getBranch());
        }
        getTransferMgr().addTransferVouchersInTransferDetail(transferDetail);
        // Remote bills have their transfer detail branch updated only after the vouchers are
        // added.
        if (obcInfo.isRemoteFlag())
        {
            updateTransferDetailBranch(billsRegister, obcInfo.getRemoteBranch(), branchParam.getCurrentDay());
        }
    }

    private OBCInfo processBillRealisation(OBCInfo obcInfo, String userId, Date businessDate) throws RemoteException
    {
        BillsRegister billsRegister = obcInfo.getBillsRegister();

        // Each call draws a fresh realisation batch number from sequence "B", scoped to bank and
        // branch.
        long realisationBatchNo = this.getMainMgr().getNextSequenceNumber("B", billsRegister.getBank(), billsRegister.getBranch());
        BillChargeHist[] billChargesHist = null;
        // A serial of "NEW" is a placeholder, and the real serial is read from the bills key.
        // insertBillStatusHist applies the same rule.
        if (billsRegister.getBillSerialNo().equalsIgnoreCase("NEW"))
        {
            billChargesHist = buildChargeHists(obcInfo.getBillsCharge(), obcInfo.getBillOptions(), businessDate, realisationBatchNo, billsRegister.getBillsKey().getBillSerialNo());
        }
        else
        {
            billChargesHist = buildChargeHists(obcInfo.getBillsCharge(), obcInfo.getBillOptions(), businessDate, realisationBatchNo, billsRegister.getBillSerialNo());
        }
        //delete the existing charges and hists
        deleteBillCharges(billsRegister);
        insertChargeHists(billChargesHist);
        deleteBillStatusHist(billsRegister);
        insertBillStatusHist(realisationBatchNo, businessDate, userId, obcInfo.getBillOptions(), billsRegister);
        insertRealisationBatchHeader(realisationBatchNo, userId, businessDate, billsRegister);
        insertRealisationBatch(realisationBatchNo, businessDate, billsRegister);
        // Must be set before the register update, which copies the batch number from the register
        // it is given.
        billsRegister.setRlsnBatchNo(realisationBatchNo);
        obcInfo.setBillsRegister(billsRegister);
        // Other-bank charges come from the register here; rebuildBillCharges passes the total
        // charge amount in this place instead.
        updateBillsRegisterRealisation(businessDate, userId, obcInfo.getBillOptions(), billsRegister.getOtherBankCharges(), billsRegister);
        return obcInfo;
    }

    private void insertChargeHists(BillChargeHist[] billChargesHist) throws RemoteException
    {
        try
        {
            getDataMgr().insertPOBatch(billChargesHist);
        }
        catch (SQLException ex)
        {
            Object[] values = {"BILLCHARGEHIST"};
            throw new DMEjbException(new ExCode("error.ins.table", values), ex);

        }
    }

    private void updateBillsRegisterRealisation(Date businessDate, String userId, String options, double otherBankCharge, BillsRegister billsRegisterKey) throws RemoteException
    {
        // The example matches one bill by bank, branch, type, scheme and serial.
        // updateBillsRegister carries only the new values.
        QueryByExample qbe = new QueryByExample();
        BillsRegister billsRegister = null;
        if (billsRegisterClass == null)
            billsRegisterClass = loadClass("dm.persist.bills.BillsRegister");
        billsRegister = (BillsRegister)qbe.makeExamplePO(billsRegisterClass);
        billsRegister.setBank(billsRegisterKey.getBank());
        billsRegister.setBranch(billsRegisterKey.getBranch());
        billsRegister.setBillChequeType(billsRegisterKey.getBillChequeType());
        billsRegister.setBillScheme(billsRegisterKey.getBillScheme());
        billsRegister.setBillSerialNo(billsRegisterKey.getBillSerialNo());
        BillsRegister updateBillsRegister = new BillsRegister();
        // Primitives start as null, so numeric fields not set below stay distinct from zero.
        updateBillsRegister.initPrimitivesAsNull();
        updateBillsRegister.setBillStatus(options);
        updateBillsRegister.setOtherBankCharges(otherBankCharge);
        updateBillsRegister.setRemarks(billsRegisterKey.getRemarks());
        updateBillsRegister.setRlsnBatchDate(businessDate);
        updateBillsRegister.setRealiseReturnUserId(userId);
        updateBillsRegister.setRlsnBatchNo(billsRegisterKey.getRlsnBatchNo());
        // Realisation date and batch date both take the business date.
        updateBillsRegister.setRealisationDate(businessDate);
        updateBillsRegister.setExchangeRate(billsRegisterKey.getExchangeRate());
        updateBillsRegister.setLocalCurrencyEquivalent(billsRegisterKey.getLocalCurrencyEquivalent());
        // For IBC bills, instrument code and series are left as they are.
        if (!billsRegisterKey.getBillChequeType().equalsIgnoreCase("IBC"))
        {
            updateBillsRegister.setInstrumentCode(billsRegisterKey.getInstrumentCode());
            updateBillsRegister.setSeries(billsRegisterKey.getSeries());
        }
        try
        {
            getDataMgr().updatePO(updateBillsRegister, qbe);
        }
        catch (SQLException ex)
        {
            Object[] values = {"BILLSREGISTER"};
            throw new DMEjbException(new ExCode("error.ins.table", values), ex);
        }
    }

    private void insertBillStatusHist(long rlsnBatchNo, Date businessDate, String userId, String options, BillsRegister billsRegister) throws RemoteException
    {
        BillStatusHist billStatusHist = new BillStatusHist();
        billStatusHist.setBank(billsRegister.getBank());
        billStatusHist.setBranch(billsRegister.getBranch());
        billStatusHist.setBillChequeType(billsRegister.getBillChequeType());
        billStatusHist.setBillScheme(billsRegister.getBillScheme());
        if (billsRegister.getBillSerialNo().equalsIgnoreCase("NEW"))
            billStatusHist.setBillSerialNo(billsRegister.getBillsKey().getBillSerialNo());
        else
            billStatusHist.setBillSerialNo(billsRegister.getBillSerialNo());
        billStatusHist.setAction(options);
        billStatusHist.setActionDate(businessDate);
        billStatusHist.setActionAmount(billsRegister.getBillAmount());
        billStatusHist.setActionExRate(billsRegister.getExchangeRate());
        billStatusHist.setActionUserId(userId);
        billStatusHist.setRlsnBatchNo(rlsnBatchNo);
        billStatusHist.setRlsnBatchDate(businessDate);
        try
        {
            getDataMgr().insertPO(billStatusHist);
        }
        catch (SQLException ex)
        {
            Object[] values = {"BILLSTATUSHIST"};
            throw new DMEjbException(new ExCode("error.ins.table", values), ex);
        }
    }

    /**
     * One hist per charge, zero-amount charges included, unlike the transfer vouchers, which skip
     * them. All rows share the options, batch number, date and serial passed in. An empty charge
     * array gives an empty result.
     */
    private BillChargeHist[] buildChargeHists(BillsCharge[] billCharges, String options, Date businessDate, long rlsnBatchNo, String billSerialNo)
    {
        BillChargeHist[] billChargeHist = new BillChargeHist[billCharges.length];
        for (int i = 0; i < billCharges.length; i++)
        {

            billChargeHist[i] = new BillChargeHist();
            billChargeHist[i].initPrimitivesAsNull();
            billChargeHist[i].setBank(billCharges[i].getBank());
            billChargeHist[i].setBranch(billCharges[i].getBranch());
            billChargeHist[i].setBillChequeType(billCharges[i].getBillChequeType());
            billChargeHist[i].setBillScheme(billCharges[i].getBillScheme());
            billChargeHist[i].setChargeCode(billCharges[i].getChargeCode());
            billChargeHist[i].setOptions(options);
            billChargeHist[i].setCalculatedAmount(billCharges[i].getCalculatedAmt());
            billChargeHist[i].setChargedAmount(billCharges[i].getChargeAmt());
            billChargeHist[i].setRlsnBatchDate(businessDate);
            billChargeHist[i].setRlsnBatchNo(rlsnBatchNo);
            billChargeHist[i].setBillSerialNo(billSerialNo);

        }
        return billChargeHist;
    }

    /**
     * Reuses the register's existing batch number instead of drawing a new one. The transfer
     * detail and header for that batch are deleted first.
     */
    private void rebuildBillCharges(OBCInfo obcInfo, Date businessDate, String userId) throws RemoteException
    {
        BillsRegister record = obcInfo.getBillsRegister();
        //delete the transfer header and transfer detail for branch and rlsn batch no
        getTransferMgr().deleteTransferDetail(record.getBank(), record.getBranch(), record.getRlsnBatchNo());
        getTransferMgr().deleteTransferHeader(record.getBank(), record.getBranch(), record.getRlsnBatchNo());
        //update the charges table
        BillChargeHist[] billChargesHist = null;
        billChargesHist = buildChargeHists(obcInfo.getBillsCharge(), obcInfo.getBillOptions(), businessDate, record.getRlsnBatchNo(), record.getBillSerialNo());
        updateBillCharges(billChargesHist, record.getBillSerialNo());
        updateBillsRegisterRealisation(businessDate, userId, obcInfo.getBillOptions(), obcInfo.getTotalChargeAmt(), record);
    }

    private void insertRealisationBatch(long rlsnBatchNo, Date businessDate, BillsRegister billsRegister) throws RemoteException
    {
        RealisationBatch realisationBatch = new RealisationBatch();
        realisationBatch.setBank(billsRegister.getBank());
        realisationBatch.setBranch(billsRegister.getBranch());
        realisationBatch.setRlsnBatchNo(rlsnBatchNo);
        realisationBatch.setRlsnBatchDate(businessDate);
        realisationBatch.setBillChequeType(billsRegister.getBillChequeType());
        realisationBatch.setBillScheme(billsRegister.getBillScheme());
        realisationBatch.setBillSerialNo(billsRegister.getBillSerialNo());
        realisationBatch.setModule(billsRegister.getCustModule());
        realisationBatch.setScheme(billsRegister.getCustScheme());
        realisationBatch.setAcctNo(billsRegister.getCustAcctNo());
        realisationBatch.setAcctIsn(billsRegister.getCustAcctIsn());
        // The full bill amount is recorded as realised.
        realisationBatch.setRealisedAmount(billsRegister.getBillAmount());
        // Both exchange rates take the register's single rate, with FcRateUsed "F".
        realisationBatch.setBaseCurrencyExRate(billsRegister.getExchangeRate());
        realisationBatch.setAcctCurrencyExRate(billsRegister.getExchangeRate());
        realisationBatch.setFcRateUsed("F");
        try
        {
            getDataMgr().insertPO(realisationBatch);
        }
        catch (SQLException ex)
        {
            Object[] values = {"RLSNBATCHDETAIL"};
            throw new DMEjbException(new ExCode("error.ins.table", values), ex);
        }
    }

    private void insertRealisationBatchHeader(long rlsnBatchNo, String userId, Date businessDate, BillsRegister billsRegister) throws RemoteException
    {
        RealisationBatchHeader realisationBatchHeader = new RealisationBatchHeader();
        realisationBatchHeader.setBank(billsRegister.getBank());
        realisationBatchHeader.setBranch(billsRegister.getBranch());
        realisationBatchHeader.setRlsnBatchNo(rlsnBatchNo);
        realisationBatchHeader.setRlsnBatchDate(businessDate);
        realisationBatchHeader.setBillChequeType(billsRegister.getBillChequeType());
        realisationBatchHeader.setModeOfTransaction("T");
        // The batch carries one bill, so its total is that bill's amount. It is created with
        // transaction batch 0 and status "E".
        realisationBatchHeader.setTotalRlsnAmount(billsRegister.getBillAmount());
        realisationBatchHeader.setTransactionBatchNo(0);
        realisationBatchHeader.setBatchStatus("E");
        realisationBatchHeader.setUserId(userId);
        try
        {
            getDataMgr().insertPO(realisationBatchHeader);
        }
        catch (SQLException ex)
        {
            Object[] values = {"RLSNBATCHHEADER"};
            throw new DMEjbException(new ExCode("error.ins.table", values), ex);
        }
    }

    private void postBillRealisationVouchers(String userId, BranchParam branchParam, OBCInfo obcInfo) throws RemoteException
    {
        BillsRegister billsRegister = obcInfo.getBillsRegister();
        // Two vouchers for the same bill amount, a debit to the contra liability GL and a credit
        // to the contra asset GL, so the pair balances.
        TransferDetail[] transferDetail = new TransferDetail[2];
        BillsSchemeParam billsSchParam = obcInfo.getBillsSchParam();
        AccountKey accountKey = new AccountKey(billsSchParam.getBank(), billsSchParam.getBranch(), billsSchParam.getContraLiableGlModule(), billsSchParam.getContraLiableGlScheme(), billsSchParam.getContraLiableGlAcctNo());
        accountKey.setAcctISN(billsSchParam.getContraLiableGlIsn());
        transferDetail[0] = buildTransferDetail(userId, accountKey, branchParam, billsRegister.getBillAmount(), billsRegister);
        transferDetail[0].setInstrumentType(billsRegister.getInstrumentCode());
        transferDetail[0].setSeries(billsRegister.getSeries());
        transferDetail[0].setTransactionIndicator("TRDR");
        accountKey = new AccountKey(billsSchParam.getBank(), billsSchParam.getBranch(), billsSchParam.getContraAssetModule(), billsSchParam.getContraAssetScheme(), billsSchParam.getContraAssetAcctNo());
        accountKey.setAcctISN(billsSchParam.getContraAssetGeneralLadgerIsn());
        transferDetail[1] = buildTransferDetail(userId, accountKey, branchParam, billsRegister.getBillAmount(), billsRegister);
        transferDetail[1].setInstrumentType(billsRegister.getInstrumentCode());
        transferDetail[1].setSeries(billsRegister.getSeries());
        transferDetail[1].setTransactionIndicator("TRCR");
        // Particulars are filled in only after both vouchers are built.
        transferDetail = assignContraParticulars(transferDetail);
        getTransferMgr().addTransferVouchersInTransferDetail(transferDetail);
        // Only IBC bills get a transfer header here, keyed by the register's batch number.
        if (billsRegister.getBillChequeType().equalsIgnoreCase("IBC"))
            addTransferHeader(branchParam, userId, billsRegister.getRlsnBatchNo(), billsRegister.getBillAmount(), billsRegister.getBillChequeType(), null);
    }


	/** java.lang.Class instance */
	public static Class draweeLimitHistClass;

	/**
	 * tags the serial number if there are more than one detail entries in the
	 * transferdetails for the same batch prepares the contra particulars.
	 */
	private TransferDetail[] assignContraParticulars(
			TransferDetail[] transferDetail) throws RemoteException {

		// The array must hold at least two entries. The batch key comes from entry 0, and only
		// entries 0 and 1 get particulars.
		long srlNoLast = 0;
		long srlNoNext = 0;
		String bank = transferDetail[0].getBank();
		String branch = transferDetail[0].getBranch();
		long trfBatchNo = transferDetail[0].getBatchNo();
		Date trfBatchCreDate = transferDetail[0].getBatchCreateDate();

		// serial numbers to be retrieved from transferdetail only when
		// existing entries are present for the current batch
		if (getTransferMgr().doesBatchExistInTransferHeader(bank, branch,
				trfBatchNo, trfBatchCreDate)) {
			srlNoLast = getTransferMgr().fetchLastSrlNoFromTransDetail(bank,
					branch, trfBatchNo, trfBatchCreDate) + 1;
			srlNoNext = srlNoLast + 1;

		} else { // No Existing entries for this batch
			srlNoLast = 1;
			srlNoNext = 2;

		}

		// Each leg names the serial of its opposite entry. In a new batch, entry 0 reads "TO
		// CONTRA ENTRY FOR 2" and entry 1 reads "BY CONTRA ENTRY FOR 1".
		transferDetail[0].setParticulars("TO CONTRA ENTRY FOR " + srlNoNext);
		transferDetail[1].setParticulars("BY CONTRA ENTRY FOR " + srlNoLast);
		return transferDetail;
	}

	/**
	 * Builds one unsaved leg of the realisation batch. It takes the register's realisation batch
	 * number and the branch's current business day. The currency is always the base currency.
	 */
	private TransferDetail buildTransferDetail(String userId,
			AccountKey accountKey, BranchParam branchParams, double amount,
			BillsRegister billsRegister) {

		TransferDetail transferDetail = new TransferDetail();

		transferDetail.setBatchNo(billsRegister.getRlsnBatchNo());
		transferDetail.setBatchCreateDate(branchParams.getCurrentDay());
		transferDetail.setBank(accountKey.getBank());
		transferDetail.setBranch(accountKey.getBranch());
		transferDetail.setModule(accountKey.getModule());
		transferDetail.setScheme(accountKey.getScheme());
		transferDetail.setAcctNo(accountKey.getAcctNo());
		transferDetail.setAcctIsn(accountKey.getAcctISN());
		transferDetail.setCurrencyCode(branchParams.getBaseCurrency());
		transferDetail.setTransactionAmount(amount);
		transferDetail.setExchangeRate(billsRegister.getExchangeRate());
		// The local equivalent is amount times the register's rate; for example, 100.00 at 82.5
		// gives 8250.00.
		transferDetail.setLocalCurrencyEquivalent(amount
				* billsRegister.getExchangeRate());
		transferDetail.setTransactionStatus("E");
		transferDetail
				.setValueDatingDate(branchParams.getCurrentDay());
		transferDetail.setIsExceptionalTransaction(false);
		transferDetail.setIsReversal(false);
		transferDetail.setOperatorId(userId);
		transferDetail.setTransactionType(billsRegister.getBillChequeType());

		return transferDetail;

	}

	private void addTransferHeader(BranchParam branchParams,
			String operatorId, long trnsfrBatchNo, double amount, String type,
			String instrumentType) throws RemoteException {
		TransferHeader transferHeader = new TransferHeader();
		transferHeader.initPrimitivesAsNull();
		transferHeader.setBatchNo(trnsfrBatchNo);
		transferHeader.setBank(branchParams.getBank());
		transferHeader.setBranch(branchParams.getBranch());
		transferHeader.setBatchCreateDate(branchParams
				.getCurrentDay());
		// The create time is derived from the branch's business day, not the machine clock.
		transferHeader.setBatchCreateTime(DateUtil
				.getTimestamp(branchParams.getCurrentDay()));
		transferHeader.setInstrumentCurrency(branchParams.getBaseCurrency());
		transferHeader.setTransactionAmount(amount);
		transferHeader.setStatus("E");
		transferHeader.setOperatorId(operatorId);
		transferHeader.setTransactionType(type);
		// A null or blank instrument type leaves the header's field unset.
		if (instrumentType != null && instrumentType.trim().length() > 0)
			transferHeader.setInstrumentType(instrumentType);
		// The header is added first and then updated through the same object.
		getTransferMgr().addTransferVoucherInTransferHeader(transferHeader);
		getTransferMgr().updateTransferHeader(transferHeader, true);

	}

	/**
	 * Returns the rate from the instrument currency to the base currency for the branch's current
	 * business day, with rate type "CNB" and actual/notional flag "A".
	 */
	private double fetchExchangeRate(String bank, String branch,
			String instrumentCurrency, String baseCurrencyCode)
			throws RemoteException {
		BranchParam branchParams = AppParams.getBranchParam(bank, branch);
		Date systemDate = branchParams.getCurrentDay();
		ExchangeRate exchangeRate = new ExchangeRate();
		exchangeRate.setBank(bank);
		exchangeRate.setRateDate(systemDate);
		exchangeRate.setFromCurrency(instrumentCurrency);
		exchangeRate.setToCurrencyCode(baseCurrencyCode);
		exchangeRate.setRateType("CNB");
		exchangeRate.setActualNotional("A");
		return getMainMgr().getExchangeRate(exchangeRate, branch);
	}

	/**
	 * Only "D" and "EA" (any case) return normally. Every other value throws, and a value not
	 * listed here carries the empty code. A null status throws NullPointerException.
	 */
	private void checkBillStatus2(String billStatus) {
		String exCode = "";

		if (billStatus.equalsIgnoreCase("D")) {
			return;
		} else if (billStatus.equalsIgnoreCase("EA")) {
			return;
		} else if (billStatus.equalsIgnoreCase("R")) {
			exCode = "bill.marked.for.rlsn";
		} else if (billStatus.equalsIgnoreCase("RA")) {
			exCode = "bill.already.realised.and.auth";
		} else if (billStatus.equalsIgnoreCase("E")) {
			exCode = "bill.not.dishonoured";
		} else if (billStatus.equalsIgnoreCase("DA")) {
			exCode = "bill.already.dishonoured.and.auth";
		}

		throw new DMEjbException(new ExCode(exCode));
	}

	// ----------------Bills----------------------

	public DraweeLimit getDraweeDtls(DraweeLimit draweeLimit,
			AccountKey accountkey) throws RemoteException {

		DraweeLimit draweeLimit1 = null;

		// The maker-checker check runs first, so a barred user fails before any table is read.
		validateDraweeLimitMakerChecker(draweeLimit, accountkey);

		// A history row must exist whose entered date equals the limit date, with the same bank,
		// branch, serial and account ISN.
		if (!hasDraweeLimitHist(draweeLimit.getBank(), draweeLimit.getBranch(),
				draweeLimit.getLimitDate(), draweeLimit.getSerialNo(),
				draweeLimit.getAcctIsn())) {
			Object[] args = { "DRAWEELIMITHIST" };
			throw new DMEjbException(new ExCode("no.recs.in.table", args));

		}

		draweeLimit1 = fetchDraweeLimit(draweeLimit.getBank(),
				draweeLimit.getBranch(), draweeLimit.getAcctIsn(),
				draweeLimit.getSerialNo());

		// A record is returned only while no officer id is recorded. If an officer id is present,
		// the call fails with the record's serial number.
		if (draweeLimit1 != null
				&& (draweeLimit1.getOfficerId() == null
						|| draweeLimit1.getOfficerId().trim().length() <= 0)) {

			return draweeLimit1;

		}

		String tempSrlNo = String.valueOf(draweeLimit.getSerialNo());
		Object[] args = { tempSrlNo };
		throw new DMEjbException(new ExCode(
				"no.pending.entry.for.entered.srl.no", args));
	}

	private boolean hasDraweeLimitHist(String bank, String branch,
			Date enteredDate, long serialNo, long acctIsn)
			throws RemoteException {

		boolean hasRecords = false;
		QueryByExample query = new QueryByExample();
		// The class is loaded once into a static field shared by all instances. The fields set on
		// the example object are the match values.
		if (draweeLimitHistClass == null) {
			draweeLimitHistClass = loadClass("dm.persist.loans.DraweeLimitHist");
		}

		DraweeLimitHist draweeLimitHist = (DraweeLimitHist) query
				.makeExamplePO(draweeLimitHistClass);
		draweeLimitHist.setBank(bank);
		draweeLimitHist.setBranch(branch);
		draweeLimitHist.setEnteredDate(enteredDate);
		draweeLimitHist.setSerialNo(serialNo);
		draweeLimitHist.setAcctIsn(acctIsn);

		try {
			int rowCount = getDataMgr().getCountRows(query);

			// Any positive count counts as existing, so duplicates are accepted.
			if (rowCount > 0) {
				hasRecords = true;
			}
		} catch (SQLException se) {
			Object[] args = { "DRAWEELIMITHIST" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), se);
		}

		return hasRecords;
	}

	// Validates drawee limit maker checker
	private void validateDraweeLimitMakerChecker(DraweeLimit draweeLimit,
			AccountKey accountKey) throws RemoteException {
		String bankCode = draweeLimit.getBank();
		BranchParam branchParams_BD = AppParams.getBranchParam(bankCode,
				draweeLimit.getBranch());
		boolean isCrtAuthSameOper = branchParams_BD
				.areCreatorAuthoriserSame();
		// The long serial is narrowed to int, so a value beyond the int range wraps before the
		// maker-checker check sees it.
		int limitNo = (int) draweeLimit.getSerialNo();

		MakerCheckerInfo makerCheckerInfo = new MakerCheckerInfo();
		makerCheckerInfo.setBankCode(draweeLimit.getBank());
		makerCheckerInfo.setBranchCode(draweeLimit.getBranch());
		makerCheckerInfo.setAccountKey(accountKey);
		makerCheckerInfo.setSerialNo(limitNo);
		makerCheckerInfo.setUserCode(draweeLimit.getUserId());
		getMainMgr().validateMakerChecker(isCrtAuthSameOper, 26,
				makerCheckerInfo);

	}

	// DMSP_AuthDraweeLimitMntn
	public void bpbdDraweeLimitAuthReject(int tag, DraweeLimit draweeLimit)
			throws RemoteException {

		// There are eight placeholders: six inputs, then the two outputs typed by outputTypes.
		// Codes 4 and 12 are java.sql.Types INTEGER and VARCHAR.
		final String SP_NAME = "{call DMSP_AuthDraweeLimitMntn(?,?,?,?,?,?,?,?)}";
		String drwLmtOption;
		int outputTypes[] = { 4, 12 };

		if (tag == 10) {
			drwLmtOption = "A";
		} else {
			drwLmtOption = "R";
		}
		// Serial number and account ISN are boxed as Long for the procedure call.
		Object param[] = { draweeLimit.getBank(), draweeLimit.getBranch(),
				drwLmtOption, draweeLimit.getUserId(),
				new Long(draweeLimit.getSerialNo()),
				new Long(draweeLimit.getAcctIsn()) };

		try {
			getDataMgr().callProcedure(SP_NAME, param, outputTypes);
		} catch (SQLException se) {
			Object[] args = { "DMSP_AUTHDRAWEELIMITMNTN" };
			throw new DMEjbException(new ExCode("proc.call.exception", args), se);
		}

	}

	public BillInfo fetchDraweeLimitDetails(DraweeLimit draweeLimit)
			throws RemoteException {
		BillInfo billInfo = new BillInfo();
		AccountKey accountKey = new AccountKey();

		accountKey.setBank(draweeLimit.getBank());
		accountKey.setBranch(draweeLimit.getBranch());
		accountKey.setModule(draweeLimit.getModule());
		accountKey.setScheme(draweeLimit.getScheme());
		accountKey.setAcctNo(draweeLimit.getAcctNo());
		CustomerAccount custAccount = getAccountMgr().getCustomerAccount(
				accountKey, true);
		// The total limit is computed before the drawee's existence is checked, so a failing
		// lookup there stops the call first.
		double totalLimitAmount = fetchTotalLimitAmount(custAccount
				.getAcctIsn());

		DraweeLimit drwLmt = fetchDraweeLimit(draweeLimit.getBank(),
				draweeLimit.getBranch(), custAccount.getAcctIsn(), draweeLimit
						.getSerialNo());

		// A missing row and an inactive ("I") row each raise their own error.
		if (drwLmt == null) {
			throw new DMEjbException(
					new ExCode("no.drawee.found.for.selected.bp.bd.account"));
		} else {
			if (drwLmt.getStatus() != null
					&& drwLmt.getStatus().equalsIgnoreCase("I")) {
				Object[] args = { new Long(drwLmt.getSerialNo()) };
				throw new DMEjbException(
						new ExCode(
								"record.not.found.for.drawee.serial.no.as.status.is.inactive",
								args));
			}
			// The account number is copied from the customer account onto the returned limit.
			drwLmt.setAcctNo(custAccount.getAcctNo());
			billInfo.setDraweeLimit(drwLmt);
		}

		billInfo.setCustAccount(custAccount);
		billInfo.setAcctNoDesc(custAccount.getNameLong());
		billInfo.setLimitAmt(totalLimitAmount);

		return billInfo;
	}

	public void doBPBDDraweeLimitTransaction(DraweeLimit auth,
			DraweeLimit oldDraweeLimit, int tag) throws RemoteException {
		// insert into the history table
		if (tag == 48) { // authorisation

			// The old limit goes to history before the update overwrites the live row, so swapping
			// these two calls would archive the new values. The history row's entered date is the
			// new limit date, which is the date getDraweeDtls later matches on.
			insertDraweeLimitHist(oldDraweeLimit, auth.getLimitDate());
			updateDraweeLimitAmount(auth);

		} else if (tag == 3) { // Deletion
			deleteDraweeLimitHist(auth.getBank(), auth.getBranch(),
					auth.getAcctIsn(), auth.getSerialNo());
			// update the drawee limit status to inactive
			updateDraweeLimitStatus(auth.getBank(), auth.getBranch(), auth
					.getAcctIsn(), auth.getSerialNo(), "I");

		}
	}

	/**
	 * Callers treat a null result as "no such limit".
	 */
	private DraweeLimit fetchDraweeLimit(String bank, String branch,
			long acctISN, long draweeSrlNo) throws RemoteException {
		QueryByExample query = new QueryByExample();
		if (draweeLimitClass == null) {
			draweeLimitClass = loadClass("dm.persist.loans.DraweeLimit");
		}
		DraweeLimit draweeLimit = (DraweeLimit) query.makeExamplePO(draweeLimitClass);
				
		draweeLimit.setAcctIsn(acctISN);
		draweeLimit.setBank(bank);
		draweeLimit.setBranch(branch);
		draweeLimit.setSerialNo(draweeSrlNo);

		try {
			draweeLimit = (DraweeLimit) getDataMgr().getPO(query);
		} catch (SQLException ex) {
			Object args[] = { "DRAWEELIMITS" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
		}
		return draweeLimit;
	}

	/**
	 * No date is matched, so every history row for this account ISN and serial is removed.
	 */
	private void deleteDraweeLimitHist(String bank, String branch, long acctISN,
			long draweeSrlNo) throws RemoteException {
		QueryByExample query = new QueryByExample();
		if (draweeLimitHistClass == null) {
			draweeLimitHistClass = loadClass("dm.persist.loans.DraweeLimitHist");
		}

		DraweeLimitHist draweelimithist = (DraweeLimitHist) query
				.makeExamplePO(draweeLimitHistClass);
		draweelimithist.setAcctIsn(acctISN);
		draweelimithist.setSerialNo(draweeSrlNo);
		draweelimithist.setBank(bank);
		draweelimithist.setBranch(branch);
		try {
			getDataMgr().deletePO(query);
		} catch (SQLException ex) {
			Object args[] = { "DRAWEELIMITHIST" };
			throw new DMEjbException(new ExCode("error.deleting.record.from.table", args),ex);
		}
	}

	// updates the drawee status

	private void updateDraweeLimitStatus(String bank, String branch,
			long acctISN, long srlNo, String status) throws RemoteException {

		QueryByExample query = new QueryByExample();
		if (draweeLimitClass == null) {
			draweeLimitClass = loadClass("dm.persist.loans.DraweeLimit");
		}
		DraweeLimit draweeLimit = (DraweeLimit) query.makeExamplePO(draweeLimitClass);
		draweeLimit.setAcctIsn(acctISN);
		draweeLimit.setSerialNo(srlNo);
		draweeLimit.setBank(bank);
		draweeLimit.setBranch(branch);
		// The query holds the key, and dLimit2 carries only the new status.
		DraweeLimit dLimit2 = new DraweeLimit();
		dLimit2.initPrimitivesAsNull();
		dLimit2.setStatus(status);
		try {
			getDataMgr().updatePO(dLimit2, query);
		} catch (SQLException ex) {
			Object args[] = { "DRAWEELIMITS" };
			throw new DMEjbException(new ExCode("error.upd.table", args), ex);
		}
	}

	private void insertDraweeLimitHist(DraweeLimit draweeLimit,
			Date draweeEffectiveFrom) throws RemoteException {

		DraweeLimitHist draweeLimitHist = new DraweeLimitHist();

		draweeLimitHist.setBank(draweeLimit.getBank());
		draweeLimitHist.setBranch(draweeLimit.getBranch());
		draweeLimitHist.setLimitDate(draweeLimit.getLimitDate());
		draweeLimitHist.setModule(draweeLimit.getModule());
		draweeLimitHist.setScheme(draweeLimit.getScheme());
		draweeLimitHist.setAcctNo(draweeLimit.getAcctNo());
		draweeLimitHist.setAcctIsn(draweeLimit.getAcctIsn());
		draweeLimitHist.setUserId(draweeLimit.getUserId());
		draweeLimitHist.setCurrencyCode(draweeLimit.getCurrencyCode());
		draweeLimitHist.setSerialNo(draweeLimit.getSerialNo());
		draweeLimitHist.setLimitAmount(draweeLimit.getLimitAmount());
		draweeLimitHist.setEnteredDate(draweeEffectiveFrom);

		try {
			getDataMgr().insertPO(draweeLimitHist);
		} catch (SQLException ex) {
			Object args[] = { "DRAWEELIMITHIST" };
			throw new DMEjbException(new ExCode("error.ins.table", args), ex);
		}
	}

	private void updateDraweeLimitAmount(DraweeLimit draweeLimit)
			throws RemoteException {
		QueryByExample query = new QueryByExample();
		if (draweeLimitClass == null) {
			draweeLimitClass = loadClass("dm.persist.loans.DraweeLimit");
		}

		DraweeLimit dLimit1 = (DraweeLimit) query.makeExamplePO(draweeLimitClass);

		dLimit1.setBank(draweeLimit.getBank());
		dLimit1.setBranch(draweeLimit.getBranch());
		dLimit1.setAcctIsn(draweeLimit.getAcctIsn());
		dLimit1.setSerialNo(draweeLimit.getSerialNo());

		// The query holds the key, and dLimit2 carries the new date, amount, rate and user.
		DraweeLimit dLimit2 = new DraweeLimit();
		dLimit2.initPrimitivesAsNull();
		dLimit2.setLimitDate(draweeLimit.getLimitDate());
		dLimit2.setLimitAmount(draweeLimit.getLimitAmount());
		dLimit2.setExchangeRate(1d); // Exchange rate kept as 1
		dLimit2.setUserId(draweeLimit.getUserId());

		try {
			getDataMgr().updatePO(dLimit2, query);
		} catch (SQLException ex) {
			Object args[] = { "DRAWEELIMITS" };
			throw new DMEjbException(new ExCode("error.upd.table", args), ex);
		}

	}

	// ****************IBC Dishonour
	// START********************

	public BillsRegister fetchIBCDishonourAuthDetails(String entOffrId,
			BillsKey boInstruDetails, Date rlsnBatchDate,
			boolean fromForeignCurrency, long rlsnBatchNo) throws RemoteException {

		BillsSchemeParam billsSchemeParams = fetchBillsSchemeParam(
				boInstruDetails.getBank(), boInstruDetails.getBranch(),
				boInstruDetails.getBillChequeType(), boInstruDetails
						.getBillScheme());

		checkBillsSchemeRules(billsSchemeParams.isForeignCurrencyApplicable(),
				billsSchemeParams.getBillModeAllowed(), fromForeignCurrency);

		BillsRegister billsRegister = fetchBillsRegister(boInstruDetails,
				rlsnBatchDate, rlsnBatchNo, "D");

		// The serial comes from the fetched register. It must be copied into the key before the
		// maker-checker call, which receives the whole key.
		boInstruDetails.setBillSerialNo(billsRegister.getBillSerialNo());

		validateBillsMakerChecker(entOffrId, boInstruDetails);

		billsRegister.setNonRecoverCharges(createCashMgr().getChangesTxnDetail(boInstruDetails
				.getBank(), boInstruDetails.getBranch(), billsRegister.getCustModule(),
				billsRegister.getCustScheme(), billsRegister.getCustAcctNo()));

		return billsRegister;
	}

	private BillsSchemeParam fetchBillsSchemeParam(String bank, String branch,
			String billType, String scheme) throws RemoteException {
		BillsSchemeParam billsSchemeParams = null;
		QueryByExample query = new QueryByExample();
		if (billsSchemeParamClass == null) {
			billsSchemeParamClass = loadClass("dm.persist.bills.BillsSchemeParam");
		}

		BillsSchemeParam billsSchemeParamObj = (BillsSchemeParam) query
				.makeExamplePO(billsSchemeParamClass);

		billsSchemeParamObj.setBank(bank);
		billsSchemeParamObj.setBranch(branch);
		billsSchemeParamObj.setBillChequeType(billType);
		// The scheme is upper-cased before matching, as in fetchBillsRegister.
		billsSchemeParamObj.setBillScheme(scheme.toUpperCase());

		Object[] args = { "BILLSSCHEMEPARA" };

		try {
			billsSchemeParams = (BillsSchemeParam) getDataMgr().getPO(query);
		} catch (SQLException se) {
			throw new DMEjbException(new ExCode("error.fetch.table", args), se);
		}

		// A missing scheme row is an error, so callers always get a non-null result.
		if (billsSchemeParams == null) {
			throw new DMEjbException(new ExCode("no.recs.in.table", args));
		}

		return billsSchemeParams;
	}

	private void checkBillsSchemeRules(boolean foreignCurrencyApplicable,
			String billModeAllowed, boolean fromForeignCurrency) {
		// Both rules apply only when fromForeignCurrency is false. A null billModeAllowed then
		// throws NullPointerException.
		if (!fromForeignCurrency) {
			if (!foreignCurrencyApplicable) {
				throw new DMEjbException(new ExCode(
						"foreign.currency.not.applicable.given.scheme"));
			}
			if (billModeAllowed.equalsIgnoreCase("C")) {
				throw new DMEjbException(new ExCode(
						"only.bills.applicable.enter.another.scheme"));

			}
		}

	}

	/**
	 * Matches on the batch number and batch date, not on the bill serial. No match throws an error
	 * naming the batch number, so this never returns null.
	 */
	private BillsRegister fetchBillsRegister(BillsKey billsKey,
			Date rlsnBatchDate, long rlsnBatchNo, String billStatus)
			throws RemoteException {

		BillsRegister billsRegister = null;
		QueryByExample query = new QueryByExample();
		if (billsRegisterClass == null) {
			billsRegisterClass = loadClass("dm.persist.bills.BillsRegister");
		}
		BillsRegister billsRegisterObj = (BillsRegister) query.makeExamplePO(billsRegisterClass);

		billsRegisterObj.setBank(billsKey.getBank());
		billsRegisterObj.setBranch(billsKey.getBranch());
		billsRegisterObj.setBillChequeType(billsKey.getBillChequeType());
		// The scheme is upper-cased before matching. A null scheme throws NullPointerException.
		billsRegisterObj.setBillScheme(billsKey.getBillScheme().toUpperCase());
		billsRegisterObj.setBillStatus(billStatus);

		billsRegisterObj.setRlsnBatchDate(rlsnBatchDate);
		billsRegisterObj.setRlsnBatchNo(rlsnBatchNo);

		try {
			billsRegister = (BillsRegister) getDataMgr().getPO(query);
		} catch (SQLException e) {
			Object[] args = { "BILLSREGISTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		if (billsRegister == null) {

			Object[] args = { String.valueOf(rlsnBatchNo) };
			throw new DMEjbException(new ExCode("no.bill.pending.for.batch.no",
					args));
		}
		return billsRegister;
	}

	private void validateBillsMakerChecker(String entOffrId,
			BillsKey billsInstrumentKey) throws RemoteException {

		BranchParam branchParams_BD = AppParams.getBranchParam(
				billsInstrumentKey.getBank(), billsInstrumentKey.getBranch());
		boolean isCrtAuthSameOper = branchParams_BD
				.areCreatorAuthoriserSame();

		MakerCheckerInfo makerCheckerInfo = new MakerCheckerInfo();
		makerCheckerInfo.setBillsKey(billsInstrumentKey);
		makerCheckerInfo.setUserCode(entOffrId);
		// Only the bills key and user code are set on the info object; bank and branch travel
		// inside the key.
		getMainMgr().validateMakerChecker(isCrtAuthSameOper,
				25, makerCheckerInfo);

	}

	public TransferDetail[] authOrRejectIBCDishonour(String authOffrId,
			String authType, Date currentDay, BillsKey boInstruDetails, long refundBatchNo)
			throws RemoteException {

		int outputTypes[] = { 4, 12 };

		Object param[] = { boInstruDetails.getBank(),
				boInstruDetails.getBranch(), currentDay, authType, authOffrId,
				boInstruDetails.getBillScheme(),
				boInstruDetails.getBillSerialNo(),
				boInstruDetails.getBillChequeType() };

		try {
			// There are ten placeholders: the eight inputs in param, then the two outputs typed
			// INTEGER and VARCHAR.
			getDataMgr().callProcedure("{call DMSP_AuthBillDishonour(?,?,?,?,?,?,?,?,?,?)}", param,
					outputTypes);
		} catch (SQLException se) {
			Object[] args = { "DMSP_AUTHBILLDISHONOUR" };
			throw new DMEjbException(new ExCode("proc.call.exception", args), se);
		}

		// Only "A" (any case) returns the refund batch's transfer entries. Every other type
		// returns null, so callers must handle null.
		if (authType.equalsIgnoreCase("A")) {

			return fetchTransferDetails7(boInstruDetails.getBank(),
					boInstruDetails.getBranch(), refundBatchNo, currentDay);

		} else {
			return null;
		}

	}

	private TransferDetail[] fetchTransferDetails7(String bank, String branch,
			long batchNo, Date batchCreateDate) throws RemoteException {

		QueryByExample query = new QueryByExample();
		if (transferDetailClass == null) {
			transferDetailClass = loadClass("dm.persist.trans.TransferDetail");
		}

		TransferDetail transferDetail = (TransferDetail) query
				.makeExamplePO(transferDetailClass);

		transferDetail.setBank(bank);
		transferDetail.setBranch(branch);
		transferDetail.setBatchNo(batchNo);
		transferDetail.setBatchCreateDate(batchCreateDate);

		TransferDetail[] transferDetail_array = null;

		try {
			transferDetail_array = (TransferDetail[]) getDataMgr().getPOList(query);

		} catch (SQLException se) {
			Object[] args = { "TRANSFERDETAIL" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), se);
		}

		// Find the account name for each account of the batch
		if (transferDetail_array != null) {
			// One key object is reused, and every field is overwritten on each pass. A null list
			// is returned as null.
			AccountKey accountKey = new AccountKey();

			String accountDesc = "";

			for (int i = 0; i < transferDetail_array.length; i++) {
				accountKey.setBank(transferDetail_array[i].getBank());
				accountKey.setBranch(transferDetail_array[i].getBranch());
				accountKey.setModule(transferDetail_array[i].getModule());
				accountKey.setScheme(transferDetail_array[i].getScheme());
				accountKey.setAcctNo(transferDetail_array[i].getAcctNo());

				accountDesc = getAccountMgr().getAccountName(accountKey,
						false, false);

				transferDetail_array[i].setAccountDesc(accountDesc);

			}

		}

		return transferDetail_array;

	}

	public BillInfo getCheqBillPurchaseDetail(BillInfo billInfo) throws RemoteException {

		BillsKey billsKey = null;
		BillsRegister billsRegister = billInfo.getBillsRegister();

		billsKey = new BillsKey();

		billsKey.setBank(billsRegister.getBank());
		billsKey.setBranch(billsRegister.getBranch());
		billsKey.setBillChequeType(billsRegister.getBillChequeType());
		billsKey.setBillScheme(billsRegister.getBillScheme());
		billsKey.setBillSerialNo(billsRegister.getBillSerialNo());

		fetchBillsSchemeParam(billsRegister);

		// a bill already entered by an officer cannot be taken up again
		BillsRegister billsRegisterTemp = fetchBillsRegisterDetails(billsKey,
				null, "E");

		// A bill that already has an entering officer cannot be taken up again.
		String enteredOffrId = billsRegisterTemp.getEnteredOfficerId();
		if (enteredOffrId != null && enteredOffrId.trim().length() > 0) {
			throw new DMEjbException(new ExCode("bill.already.entered.and.auth"));
		}

		// Checks the requesting user against the user who entered the bill.
		getMainMgr().isCreatorAuthoriserSame(billsRegisterTemp.getBank(),
				billsRegisterTemp.getBranch(), billInfo.getUserCode(),
				billsRegisterTemp.getEnteredUserId());
		CustomerAccount customerAccount = getAccountMgr().fetchCustomerAccount(
				billsRegisterTemp.getBank(), billsRegisterTemp.getBranch(),
				billsRegisterTemp.getCustAcctIsn());

		// Non-OBC bills are flagged as direct purchases. OBC-converted bills look up their linked
		// OBC record.
		if (!billsRegisterTemp.isObcToBp()) {
			billsRegisterTemp.setDirectPurchase(true);
		} else {
			billsRegisterTemp.setDirectPurchase(false);
			processObcBill(billsRegisterTemp);
		}

		billInfo.setBillsRegister(billsRegisterTemp);
		billInfo.setCustAccount(customerAccount);
		// The key is attached to the fetched register, which replaces the one passed in.
		billInfo.getBillsRegister().setBillsKey(billsKey);

		return billInfo;

	}// getCheqBillPurchaseDetail

	private void processObcBill(BillsRegister billsRegister) throws RemoteException {

		BillsKey billsKey = null;
		billsRegister.setDirectPurchase(false);

		billsKey = new BillsKey();
		billsKey.setBillChequeType("OBC");
		billsKey.setBillScheme(billsRegister.getObcScheme());
		billsKey.setBillSerialNo(billsRegister.getObcSerialNo());

		fetchBillsRegisterDetails(billsKey, null, null);

	}// processObcBill

/*
 * 
 * Bean implementation class for the bills module.
 *
 */
	
	public void authRejectCheqBillPurchase(BillsRegister billsRegister,String authAction, String authRemarks) throws RemoteException {
		BillsKey billsKey = billsRegister.getBillsKey();
		// Bank and branch are copied from the register into its key so every query and the
		// procedure call below use them.
		billsKey.setBank(billsRegister.getBank());
		billsKey.setBranch(billsRegister.getBranch());
		// Only "A" and "R", in any case, touch the tables. Any other action goes straight to the
		// authorisation procedure call, and a null action throws NullPointerException here.
		if(authAction.equalsIgnoreCase("A")){
			String clearingType=billsRegister.getBillChequeType();
			if(billsRegister.isAdhoc()){
				//update availed limit in account master
				updateAvailedLimit(clearingType, billsRegister);
			}
			authorizeIfPending(countPayInSlips(billsKey), billsKey, authAction);
		
			if(!billsRegister.isDirectPurchase()){
				//update bills register status
				updateBillsRegisterStatus(billsKey, authAction, billsRegister.getObcScheme(), billsRegister.getObcSerialNo());
			}
			
			//update account float
			getAccountMgr().updateAccountFloat(billsRegister.getBank(), billsRegister.getBranch(), billsRegister.getCustModule(), billsRegister.getCustAcctIsn(), billsRegister.getBillAmount());
				
		}else if(authAction.equalsIgnoreCase("R")){
			// The slip is read before updateClearingSuspense runs. On reject, that update blanks
			// the bill cheque type, scheme and serial number this lookup matches on, so afterwards
			// the slip could not be found by this bill key.
			OWPayInSlip owPayInSlip=fetchPayInSlip(billsKey);
			//update clearing suspense
			updateClearingSuspense(null, billsKey, authAction);
			//update outward instruments
			if(owPayInSlip!=null){
				updateInstrumentFromSlip(owPayInSlip);
			}
			if(!billsRegister.isDirectPurchase()){
				updateBillsRegisterStatus(billsKey, authAction, billsRegister.getObcScheme(), billsRegister.getObcSerialNo());
			}
			
		}
		//call authorisation procedure
		callAuthChequeBillProc(billsKey, authAction, authRemarks);
		
	}
	
	private void updateAvailedLimit(String clgType,BillsRegister billsRegister) throws RemoteException{

		// Null or any type other than "BP" updates BdAvailedLimit.
		if(clgType!=null && clgType.equalsIgnoreCase("BP"))
       		updateAccountAvailedLimit(billsRegister ,"BpAvailedLimit");
       	else
       		updateAccountAvailedLimit(billsRegister,"BdAvailedLimit");
       
  }
	
	private void authorizeIfPending(int countPayInSlips,BillsKey billsKey,String authAction) throws RemoteException{
		// The scheme param is fetched and the suspense account written only when at least one
		// pay-in slip carries this bill key. With none, authorisation continues without them.
		boolean billFound=countPayInSlips>0;
		if(billFound){
			//get bills scheme param
			BillsSchemeParam billsSchemeParam =  fetchBillsSchemeParam(billsKey.getBank(), billsKey.getBranch(),
					billsKey.getBillChequeType(), billsKey.getBillScheme());
			//update clearing suspense if authorize
			updateClearingSuspense(billsSchemeParam, billsKey, authAction);
		}
	}
	/**
	 * Works on the customer's DD account row, matched by bank, branch, customer module, scheme and
	 * account number. The caller ignores the returned row count.
	 */
	private int updateAccountAvailedLimit(BillsRegister bfb, String fieldName) throws RemoteException{
		//increment the given availed limit field in account master
        QueryByExample qBuilder = new QueryByExample();
    	DDAccount wherePO  = (DDAccount) qBuilder.makeExamplePO(DDAccount.class);
    	wherePO.setBank(bfb.getBank());
    	wherePO.setBranch(bfb.getBranch());
    	wherePO.setModule(bfb.getCustModule());
    	wherePO.setScheme(bfb.getCustScheme());
    	wherePO.setAcctNo(bfb.getCustAcctNo());

        //update clause
   	 	DDAccount updatePO = new DDAccount();
   	 	updatePO.initPrimitivesAsNull();
   	 	qBuilder.handleNullFor(fieldName);
   	 	updatePO.setSelfIncrement(fieldName);
   	 	if ("BdAvailedLimit".equals(fieldName))
   	 		updatePO.setBdAvailedLimit(bfb.getBillAmount());
   	 	else
   	 		updatePO.setBpAvailedLimit(bfb.getBillAmount());

        int validRows=0;
        
        try{
    		 validRows = getDataMgr().updatePO(updatePO, qBuilder);
    	}catch(SQLException sqle)
		{
			Object []  items = {"ACCOUNTMASTER" };
			throw new DMEjbException(new ExCode("error.upd.table",items), sqle);
		}
		return validRows;
         
        }
	
	private int countPayInSlips(BillsKey billKey) throws RemoteException{
		
		QueryByExample qBuilder = new QueryByExample();
    	OWPayInSlip wherePO = (OWPayInSlip)qBuilder.makeExamplePO(OWPayInSlip.class);
		wherePO.setBank(billKey.getBank());
		wherePO.setBranch(billKey.getBranch());
		wherePO.setBillChequeType(billKey.getBillChequeType());
		wherePO.setBillScheme(billKey.getBillScheme());
		wherePO.setBillSerialNo(billKey.getBillSerialNo());
		
		int count=0;
		try{
			count = getDataMgr().getCountRows(qBuilder);
		}catch(SQLException sqle)
			{
				Object []  items = {"OWPAYINSLIPS" };
			  throw new DMEjbException(new ExCode("error.fetch.table",items));
			}

		return count;
	}
	
	/**
	 * Writes to every pay-in slip carrying this bill key.
	 */
	private void updateClearingSuspense(BillsSchemeParam billsSchemeParam,BillsKey billsKey,String authAction) throws RemoteException{
		OWPayInSlip updatePO = new OWPayInSlip();
		 updatePO.initPrimitivesAsNull();
		 // On "A" the scheme param supplies the clearing suspense GL account and must not be null.
		 // On "R" it is never read, which is why the reject path passes null.
		 if(authAction.equalsIgnoreCase("A")){
		  updatePO.setModule(billsSchemeParam.getClgSuspendGlModule());
		  updatePO.setScheme(billsSchemeParam.getClgSuspendGlScheme());
		  updatePO.setAcctNo(billsSchemeParam.getClgSuspAcctNo());
		  updatePO.setAcctIsn(billsSchemeParam.getClgSuspendGlIsn());
		 }
		 else if(authAction.equalsIgnoreCase("R")){
			 // Blanking the bill key fields unlinks every pay-in slip of this bill, so later
			 // queries by this bill key no longer match them.
			 updatePO.setBillChequeType("");
             updatePO.setBillScheme("");
             updatePO.setBillSerialNo("");
		 }
		QueryByExample qBuilder = new QueryByExample();
		OWPayInSlip wherePO = (OWPayInSlip) qBuilder.makeExamplePO(OWPayInSlip.class);
		 wherePO.setBank(billsKey.getBank());
		 wherePO.setBranch(billsKey.getBranch());
		 wherePO.setBillChequeType(billsKey.getBillChequeType());
		 wherePO.setBillScheme(billsKey.getBillScheme());
		 wherePO.setBillSerialNo(billsKey.getBillSerialNo());
		 
		 try{
			 getDataMgr().updatePO(updatePO, qBuilder);
		}catch(SQLException sqle)
			{
				Object []  items = {"OWPAYINSLIPS" };
				throw new DMEjbException(new ExCode("error.upd.table",items),sqle);
			}
	}
	
	/**
	 * On "R" no status is set and only isObcToBp is written. Any other action writes nothing.
	 */
	private void updateBillsRegisterStatus(BillsKey billsKey, String authAction, String obcScheme, String obcSerialNo)throws RemoteException{
		BillsRegister updatePO = new BillsRegister();
		 updatePO.initPrimitivesAsNull();
		QueryByExample qBuilder = new QueryByExample();
		 BillsRegister wherePO = (BillsRegister) qBuilder.makeExamplePO(BillsRegister.class);
		 //authorization
		 if(authAction.equalsIgnoreCase("A"))
			updatePO.setBillStatus("RA");
		 
		 wherePO.setBank(billsKey.getBank());
		 wherePO.setBranch(billsKey.getBranch());
		 // The status update targets the linked OBC register row (type "OBC" with the given OBC
		 // scheme and serial), not the row named by billsKey.
		 wherePO.setBillChequeType("OBC");
		 wherePO.setBillScheme(obcScheme);
		 wherePO.setBillSerialNo(obcSerialNo);
		 
		 IDataMgr dm = getDataMgr();
		 try{
			 if(authAction.equalsIgnoreCase("A"))
				 dm.updatePO(updatePO, qBuilder);
			 else if(authAction.equalsIgnoreCase("R")){
				 //on reject the isObcToBp field is forced into the update
				 String forcedFields[]={"isObcToBp"};
				 updatePO.forceUpdate("isObcToBp");
				 dm.updatePO(updatePO, qBuilder,forcedFields);
				
			 }
		
		}catch(SQLException sqle)
			{
			 	Object []  items = {"BILLSREGISTER" };
				throw new DMEjbException(new ExCode("error.upd.table",items),sqle);
			}
		 
	}
	
	private void callAuthChequeBillProc(BillsKey billsKey,String authAction,String authRemarks) throws RemoteException{
		// The date passed to the procedure is the branch's current business day from AppParams,
		// not the system clock.
		BranchParam branchParam =AppParams.getBranchParam(billsKey.getBank(), billsKey.getBranch());
		Object[] inParams = new Object[] { billsKey.getBank(), billsKey.getBranch(),branchParam.getCurrentDay(),
				authAction, authRemarks, billsKey.getBillChequeType(),
				billsKey.getBillScheme(),billsKey.getBillSerialNo(),null};
		int[] outParamTypes = { Types.INTEGER, Types.VARCHAR };
		try {
			IDataMgr dm = getDataMgr();
			dm.callProcedure("{call DMSP_AUTHCHEQUEBILLPURCHASE(?,?,?,?,?,?,?,?,?,?,?)}",
					inParams, outParamTypes);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("proc.call.exception"), sqle);
		}
	}
	
	private OWPayInSlip fetchPayInSlip(BillsKey billKey) throws RemoteException{

		OWPayInSlip payInSlip = new OWPayInSlip();
		QueryByExample qBuilder = new QueryByExample();
		OWPayInSlip wherePO = (OWPayInSlip) qBuilder.makeExamplePO(OWPayInSlip.class);
		wherePO.setBank(billKey.getBank());
		wherePO.setBranch(billKey.getBranch());
		wherePO.setBillChequeType(billKey.getBillChequeType());
		wherePO.setBillScheme(billKey.getBillScheme());
		wherePO.setBillSerialNo(billKey.getBillSerialNo());
		

		try {
			IDataMgr dm = getDataMgr();
			// This is null when no slip matches; the reject path checks for that before updating
			// instruments.
			payInSlip = (OWPayInSlip) dm.getPO(qBuilder);
			
		} catch (SQLException sqle) {
			Object[] items = { "OWPAYINSLIPS" };
			throw new DMEjbException(new ExCode("error.fetch.table", items));
		}
		return payInSlip;
	}
	
	private void updateInstrumentFromSlip(OWPayInSlip payInSlip)throws RemoteException{
		OWInstrument updatePO = new OWInstrument();
		 updatePO.initPrimitivesAsNull();
		QueryByExample qBuilder = new QueryByExample();
		OWInstrument wherePO = (OWInstrument) qBuilder.makeExamplePO(OWInstrument.class);
		
		updatePO.setCpSerialNo("");
		 
		wherePO.setBank(payInSlip.getBank());
		wherePO.setBranch(payInSlip.getBranch());
		wherePO.setClearingType(payInSlip.getClearingType());
		// Every instrument in the slip's clearing schedule and batch has its cpSerialNo blanked,
		// not just one instrument.
		wherePO.setScheduleNo(payInSlip.getScheduleNo());
		wherePO.setBatchNo(payInSlip.getBatchNo());
		wherePO.setScheduleDate(payInSlip.getScheduleDate());
		 
		 IDataMgr dm = getDataMgr();
		 try{
			 dm.updatePO(updatePO, qBuilder);
		}catch(SQLException sqle)
			{
			 	Object []  items = {"OWINSTRUMENTS" };
				throw new DMEjbException(new ExCode("error.upd.table",items),sqle);
			}
	}
	
	/**
	 * Fetch has realisation bacth details. If batch compromised of only one Bill then header 
	 * information along with bill details for this batch is returned. If batch has multiple Bills 
	 * the ObcInfo Object having all Bills to this batch is returned
	 * @param obcInfo
	 * @return
	 */
	public OBCInfo fetchRealisationBatchDetails(OBCInfo obcInfo) throws RemoteException {
		RealisationBatchHeader batchHrd = obcInfo.getRlsnBatchHdr();
		//Fetch the realisation batch header details, if batch does not exist return error
		RealisationBatchHeader fetchedBatch = fetchBatchHeader(batchHrd);
		//fetch bills register for this batch
		BillsRegister billsRegister[] = fetchBillsRegisters(
				fetchedBatch.getBank(), fetchedBatch.getBranch(),
				fetchedBatch.getRlsnBatchNo(), fetchedBatch.getRlsnBatchDate(),obcInfo.isRealisationModify());
		obcInfo.setBillsRegister();//initialise as per mode of realisation
		if (billsRegister != null) {
			for (int i = 0, n = billsRegister.length; i < n; i ++) {
				
				//fetch scheme param
				obcInfo.setBillsSchParam(fetchBillsSchemeParam(billsRegister[i]));

				// fetchedBatch is replaced on each pass, so the returned header reflects the last
				// bill processed. Any mode other than "T" is handled as clearing, and a null mode
				// throws NullPointerException.
				if (fetchedBatch.getModeOfTransaction().equalsIgnoreCase("T")) {
					//for transfer type transactions since only one realisation batch has to be fetched we set 
					//register into batch and return it;
					fetchedBatch = fetchDebitAcctDetails(billsRegister[i],fetchedBatch);
					
				} else {//clg
					//for clearing transactions since only one realisation batch has to be fetched we set 
					//register into batch and return it;
					RealisationBatchHeader rbh=fetchClearingRealisaton(fetchedBatch);
					OWInstrument fetchedInstrument = fetchOWInstrumentForClearing(
							billsRegister[i], rbh.getClearingType(),rbh.getClgScheduleNo(),
							rbh.getClgScheduleDate(),rbh.getTransactionBatchNo());
					rbh.setOWInstrument(fetchedInstrument);
					//set debit account details from Instrument
					fetchedBatch = fetchInstrumentDetails(rbh,obcInfo.getBranchCurrDate());
					
				}
				obcInfo.addBillsRegister(billsRegister[i]);
			}
		}
		obcInfo.setRlsnBatchHdr(fetchedBatch);
		return obcInfo;
	}

	/**
	 * Fetch bills register details for given realisation batch
	 * 
	 * @param bank
	 * @param branch
	 * @param batchNo
	 * @param batchDate
	 * @param isModify
	 * @return
	 * @throws RemoteException
	 */
	private BillsRegister[] fetchBillsRegisters(String bank, String branch, long batchNo, java.sql.Date batchDate, boolean isModify)
			throws RemoteException {

		BillsRegister billsRegister[] = null;
		
		IDataMgr dm = getDataMgr();
		try {
			
	        QueryByExample qBuilder = new QueryByExample();
	    	BillsRegister wherePO =(BillsRegister) qBuilder.makeExamplePO(BillsRegister.class);
	        //set where clause
	        wherePO.setBank(bank);
	        wherePO.setBranch(branch);
	        wherePO.setRlsnBatchNo(batchNo);
	        wherePO.setRlsnBatchDate(batchDate);
	        
			billsRegister = (BillsRegister[]) dm.getPOList(qBuilder);
			// A null list means no rows. In modify mode that is allowed and the caller returns the
			// header with no bills; otherwise it is an error.
			if (!isModify && billsRegister == null) {
				throw new DMEjbException(new ExCode("no.records.in.bills.register"));
			}
		} catch (SQLException sqle) {
			Object[] items = { "BILLSREGISTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", items),
					sqle);
		}

		return billsRegister;
	}
	 /**
	  * Fetch realisation baych details for given bank, branch and Batch number.
	  * @param rlsnBatchHdr
	  * @return
	  * @throws RemoteException
	  */
     
    private RealisationBatchHeader fetchBatchHeader(
			RealisationBatchHeader rlsnBatchHdr) throws RemoteException {
		RealisationBatchHeader fetchedBatch = null;
		IDataMgr dm = getDataMgr();
		try {
			//prepare the where PO with bank,branch, Batch and Batch Date
	        QueryByExample qBuilder = new QueryByExample();
	    	RealisationBatchHeader wherePO =(RealisationBatchHeader) qBuilder.makeExamplePO(RealisationBatchHeader.class);
	        //set where clause
	        wherePO.setBank(rlsnBatchHdr.getBank());
	        wherePO.setBranch(rlsnBatchHdr.getBranch());
	        wherePO.setRlsnBatchNo(rlsnBatchHdr.getRlsnBatchNo());
	        wherePO.setRlsnBatchDate(rlsnBatchHdr.getRlsnBatchDate());
	        // Batch status is part of the match, so a batch that exists in another status is
	        // reported as invalid.batch.no.
	        wherePO.setBatchStatus(rlsnBatchHdr.getBatchStatus());
			
			// Apply Query , it should give only one record 
			fetchedBatch = (RealisationBatchHeader) dm.getPO(qBuilder);
			// getPO gives null when nothing matches.
			if (fetchedBatch == null) {
				throw new DMEjbException(new ExCode("invalid.batch.no"));
			}
		} catch (SQLException sqle) {
			Object[] items = { rlsnBatchHdr.getTableName() };
			throw new DMEjbException(new ExCode("error.fetch.table", items),
					sqle);
		}
		return fetchedBatch;
	}

	/**
	 * Fetch debit account details from drAcctKey of give Batch HDR 
	 * @param billsRegister
	 * @param fetchedBatch
	 * @return
	 * @throws RemoteException
	 */
	public RealisationBatchHeader fetchDebitAcctDetails(BillsRegister billsRegister,
			RealisationBatchHeader fetchedBatch) throws RemoteException{
		String transType = fetchedBatch.getTransactionType();
		if (transType == null)
			transType = "";
		if(transType.equalsIgnoreCase("ADV") || transType.equalsIgnoreCase("ACCT")){
			// Fetch Instrument Type and than GL Account
			fetchedBatch = resolveDebitAccount(billsRegister.getBank(),billsRegister.getInstrumentCode(),"ADV",fetchedBatch,transType,billsRegister.getCustModule());
			
		 } 
		
		return setDebitAccountDetails(fetchedBatch);
    }
	
	/**
	 * Fetch debit details and set debit account details into batch Header
	 * @param bank
	 * @param custModule
	 * @param custScheme
	 * @param batchHdr
	 * @param transType
	 * @param customerModule
	 * @return
	 * @throws RemoteException
	 */
	private RealisationBatchHeader resolveDebitAccount(String bank,
			String custModule, String custScheme, RealisationBatchHeader batchHdr, String transType, String customerModule)
			throws RemoteException {

		InstrumentType instType = null;
		AccountKey drAcctKey = null;
		
        //first we need to get the customer modules acct module type from 
		//given customer module we can get aby credit account whether AC based or OT based
		if(batchHdr.getDebitAcctIsn()>0){
			// When the header already carries a debit ISN, the module is taken from the register
			// found for that ISN and the passed customer module is replaced.
			BillsRegister billsReg = fetchAccountRegister(batchHdr.getBank(),
					batchHdr.getBranch(), batchHdr.getDebitAcctIsn());
			customerModule=billsReg.getCustModule();
		}
		Module m = AppParams.getModule(bank, customerModule);
		String acctModuleType = m.getProductType();
        	
		// ADV takes this branch whatever the module product type. ACCT on an OT module with no
		// debit ISN, or with a key already set, matches no branch. That leaves drAcctKey null, so
		// the header keeps its current key.
		if(transType.equalsIgnoreCase("ADV")) {
			instType = fetchOutwardInstrumentType(bank, custScheme, custModule);

			batchHdr.setInstrumentType(instType);

			drAcctKey = new AccountKey(batchHdr.getBank(), batchHdr
					.getBranch(), instType.getInstrumentModule(), instType
					.getInstrumentScheme(), instType.getInstrumentAcctNo());

		} else if(transType.equalsIgnoreCase("ACCT") && batchHdr.getDebitAcctIsn()>0 && batchHdr.getDrAcctKey() == null && acctModuleType.equalsIgnoreCase("OT")) {
			// For account debit, drAcctIsn is specified so make drAcctKey 
			// from it
			GeneralLedger gl = new AccountOtherTransHelper().fetchGeneralLedger(batchHdr.getBank(), batchHdr.getBranch(), batchHdr
					.getDebitAcctIsn());
			// The GL lookup by ISN must find a row; this error carries fixed text, not an ExCode
			// key.
			if (gl == null)
				throw new DMEjbException("No GL information found in " +
						"GENERALLEDGER for Debit Account");

			drAcctKey = new AccountKey(gl.getBank(), gl.getBranch(), gl
					.getModule(), gl.getScheme(), gl.getAcctNo());
			
			
		} else if (!acctModuleType.equalsIgnoreCase("OT")){
			/*
			 * If drAcctIsn is not provided for account debit, try it with
			 * drAcctKey
			 */
			CustomerAccount creditMaster = null;
			// The ISN path skips validateAccount and validateAmount. Only an account reached
			// through drAcctKey is checked with "W" against the total realisation amount.
			if (batchHdr.getDebitAcctIsn()>0) {
				
				creditMaster = new AccountOtherTransHelper().fetchCustomerAccount(bank, batchHdr.getBranch(), 
						batchHdr.getDebitAcctIsn());
				
			} else {
				creditMaster = (CustomerAccount) getAccountMgr()
						.getAccount(batchHdr.getDrAcctKey(), true);
				//verify authorize and account status
				getMainMgr().validateAccount(creditMaster.getAcctKey(),"W");
				getMainMgr().validateAmount(creditMaster.getAcctKey(),
						batchHdr.getTotalRlsnAmount(),batchHdr.getUserId(),"W");
			}
			batchHdr.setDebitAcctIsn(creditMaster.getAcctIsn());
			batchHdr.setDrGLAcctNoDesc(creditMaster.getNameLong());
			drAcctKey = new AccountKey(creditMaster.getBank(), creditMaster
					.getBranch(), creditMaster.getModule(), creditMaster
					.getScheme(), creditMaster.getAcctNo());
			// The AccountKey constructor takes no ISN, so it is set separately;
			// setDebitAccountDetails later copies it into the header.
			drAcctKey.setAcctISN(creditMaster.getAcctIsn());
		
		}
			
		if(drAcctKey!=null){
			batchHdr.setDrAcctKey(drAcctKey);
			
		}
		return batchHdr;
	}
	
	/**
	 * updates the returned object ( RlsnBatch Header ) with debit account details
	 * fetched for drAcctKey
	 * @param fetchedBatch
	 * @return
	 */
	private RealisationBatchHeader setDebitAccountDetails(RealisationBatchHeader fetchedBatch) throws RemoteException {
		//fetch desc for moduleType, scheme and set into batch header
		AccountKey drAcctKey = fetchedBatch.getDrAcctKey();
		
		// drAcctKey must be set by now. fetchDebitAcctDetails reaches here for transaction types
		// other than ADV and ACCT too, relying on the key already on the header.
		String bank = drAcctKey.getBank();
		String branch = drAcctKey.getBranch();
		String module = drAcctKey.getModule();
		String scheme = drAcctKey.getScheme();
		
		Module drMod = AppParams.getModule(bank, module);
        if (drMod == null) {
            Object[] args =  {  module  };
            throw new DMEjbException(new ExCode("invalid.module", args));
        } 
      
        Scheme implSchm = AppParams.getImplementedScheme(bank, branch,
                module, scheme);
        if (implSchm == null) {
            Object[] args =  {  scheme  };
            throw new DMEjbException(new ExCode("invalid.scheme", args));
        }
		
        //set desc in batch header
        fetchedBatch.setDrGLModuleDesc(drMod.getDesc());
        fetchedBatch.setDrGLSchemeDesc(implSchm.getName());
		
		// This is the same module type test populateCustomerDetails uses to set isOT. For those
		// modules the key is replaced by the GL's own key, so the ISN and description come from
		// the ledger row.
		if (drMod.matchModuleType(Module.MODULE_TYPE_OT)) {
			GeneralLedger  gl = getGLAccount(drAcctKey,true);
			
			drAcctKey = gl.getAcctKey();
			fetchedBatch.setDrAcctKey(drAcctKey);
			fetchedBatch.setDebitAcctIsn(drAcctKey.getAcctISN());
			fetchedBatch.setDrGLAcctNoDesc(gl.getDesc());
			
		}else {
			fetchedBatch.setDrAcctKey(drAcctKey);
			fetchedBatch.setDebitAcctIsn(drAcctKey.getAcctISN());
		} 
		return fetchedBatch;
	}
	
	/**
	 * Fetch the bills realisation details from bills register against given bills key.
	 * and set the bills register against this OBC Info object.
	 * @param obcInfo
	 * @return
	 * @throws RemoteException
	 */
	public OBCInfo fetchBillsRealisationDetails(OBCInfo obcInfo) throws RemoteException {
		BillsRegister billsReg = obcInfo.getBillsRegister();	
		obcInfo.setBillsSchParam(fetchBillsSchemeParam(billsReg));
		
		// make billCheque empty
		billsReg.setBillCheque("");		
		//fetch bills register with customer account details
		BillsRegister fetchBillsReg = loadBillsRegister(billsReg);

		// check the status of bill in system for valid realisation ( validate Bill for valid for Bill Status ) 
		checkBillStatusCode(fetchBillsReg.getBillStatus(), 65);
		RealisationBatchHeader rlsnBatchHdr = obcInfo.getRlsnBatchHdr();
		// validate bill is not already entered in the selected batch
		checkNotAlreadyRealised(obcInfo
				.getBillsRegistersList(), fetchBillsReg);
		if (rlsnBatchHdr.getModeOfTransaction().equalsIgnoreCase("T")) {
			// Transfer mode requires a debit key on the header. A debit ISN equal to the bill's
			// customer ISN is rejected, so the debit and credit accounts cannot be the same.
			AccountKey drAcctKey = rlsnBatchHdr.getDrAcctKey();
			//validating debit account isn with credit account isn 
			if (drAcctKey.getAcctISN() == fetchBillsReg.getCustAcctIsn()) {
				Object[] args = new Object[] { drAcctKey.getAcctNo(),
						fetchBillsReg.getCustAcctNo() };
				throw new DMEjbException(new ExCode(
						"debit.acct.should.not.be.same.as.credit.acct", args));
			}
		}
		obcInfo.setBillsRegister(fetchBillsReg);
		return obcInfo;
	}
	
	
	/**
	 * Only codes 65 and 66 run a check; any other code accepts the status unchecked.
	 */
	private void checkBillStatusCode(String billStatus, int statusCode) {
		switch (statusCode) {
		case 65:
			validateBillStatus(billStatus);
			break;
            case 66:
                checkBillStatus2(billStatus);
                break;
		}

	}
	
	/**
	 * This always returns true or throws. Bills are matched on cheque type, scheme and serial
	 * only; bank and branch are not compared. A null or empty list passes.
	 */
	private boolean checkNotAlreadyRealised(BillsRegister[] billsRegisters,
			BillsRegister billsReg) {
		boolean isNotRealised = true;
		if (billsRegisters != null && billsRegisters.length > 0) {
			for (int i = 0; i < billsRegisters.length; i++) {
				if (billsRegisters[i].getBillChequeType().equals(
						billsReg.getBillChequeType())
						&& billsRegisters[i].getBillScheme().equals(
								billsReg.getBillScheme())
						&& billsRegisters[i].getBillSerialNo().equals(
								billsReg.getBillSerialNo())) {
					throw new DMEjbException(new ExCode(
							"bill.is.already.entered.for.realisation"));

				}
				
			}
		}
		return isNotRealised;
	}

	/**
	 * Status must be non-null. RA is the status written on authorisation by
	 * updateBillsRegisterStatus. Any status not listed here is accepted for realisation.
	 */
	private void validateBillStatus(String billStatus) {
		if (billStatus.equalsIgnoreCase("RA")) {
			
			throw new DMEjbException(new ExCode("bill.already.realised.and.auth"));
		} else if (billStatus.equalsIgnoreCase("D")) {

			throw new DMEjbException(new ExCode("bill.is.marked.as.dishonour"));
			
		} else if(billStatus.equalsIgnoreCase("DA")) {
			
			throw new DMEjbException(new ExCode(
					"bill.already.dishonoured.and.auth"));
		} else if(billStatus.equalsIgnoreCase("E")) {
			
			throw new DMEjbException(new ExCode(
					"bill.is.not.yet.authorized"));
		} else if(billStatus.equalsIgnoreCase("R")) {
			
			throw new DMEjbException("Bill is marked as realized");
		} 
	}

	/**
	 * fetches the bills register for given Bills Key ( with BILLCHEQUETYPE,
	 * BILLSCHEME and BILLSERIALNO)
	 * 
	 * @param billsReg
	 */
	private BillsRegister loadBillsRegister(BillsRegister billsReg)throws RemoteException {
        //Set all key members to fetch Bills mandatory info
        BillsKey billKey = new BillsKey();
        billKey.setBank(billsReg.getBank());
        billKey.setBranch(billsReg.getBranch());
        billKey.setBillChequeType(billsReg.getBillChequeType());
        billKey.setBillScheme(billsReg.getBillScheme());
        billKey.setBillSerialNo(billsReg.getBillSerialNo());
        //Fetch all details for bills including account details
        BillsRegister fetchBillsReg = fetchBillsRegisterDetails(billKey, billsReg.getBillCheque(), "");
        //Fetch all required descriptions for customer account
        fetchBillsReg = populateCustomerDetails(fetchBillsReg);
		return fetchBillsReg;
	}
	
	private BillsRegister populateCustomerDetails(
			BillsRegister billsReg) throws RemoteException {
		String bank = billsReg.getBank();
		String branch = "";
		// An empty customer branch falls back to the bill's branch and a non-empty one is used as
		// is. A null one leaves branch as the empty string for the scheme and account lookups.
		if(billsReg.getCustomerBranch()!=null && billsReg.getCustomerBranch().equalsIgnoreCase(""))
			branch = billsReg.getBranch();
		else if(billsReg.getCustomerBranch()!=null)
			branch = billsReg.getCustomerBranch();
		String custMod = billsReg.getCustModule();
		String custScm = billsReg.getCustScheme();
		String custAcctNo = billsReg.getCustAcctNo();
		/* ==== customer module ==== */
        // Get the module and get desc
        Module custModule = AppParams.getModule(bank, custMod);
        if (custModule == null) {
            Object[] args =  {  custMod  };
            throw new DMEjbException(new ExCode("invalid.module", args));
        } 
		boolean isOT = false;
        //set isOT field as per module's account type and proceed accordingly.
        if(custModule.matchModuleType(Module.MODULE_TYPE_OT)){
        	isOT = true;
        }
      
        // Get the scheme and get desc
        Scheme custScheme = AppParams.getImplementedScheme(bank, branch,
        		custMod, custScm);
        if (custScheme == null) {
            Object[] args =  {  custScm  };
            throw new DMEjbException(new ExCode("invalid.scheme", args));
        }
		
        //set desc in register
        billsReg.setCustModuleDesc(custModule.getDesc());
        billsReg.setCustSchemeDesc(custScheme.getName());
		// Fetch  account
        AccountKey custAcctKey = new AccountKey(bank, branch, 
				custMod, custScm, custAcctNo);
        AccountBase custAccount= getAccountMgr().getAccount(custAcctKey, true);
        //for desc set it for both OT and regular
        billsReg.setCustAcctNoDesc(custAccount.getNameLong());
        //set resp fields
        billsReg.setCustAcctIsn(custAccount.getAcctKey().getAcctISN());
        // The account number is replaced by the one on the fetched account, together with its ISN.
        billsReg.setCustAcctNo(custAccount.getAcctKey().getAcctNo());
        
        billsReg.setOTTypeCustomer(isOT);
        //set fetched account in register
        if(!isOT){
        	// The cast relies on getAccount returning a CustomerAccount for non-OT modules and a
        	// GeneralLedger for OT modules; a mismatch throws ClassCastException.
        	billsReg.setCustomerAccount((CustomerAccount)custAccount);
        }else{
        	billsReg.setGeneralLedger((GeneralLedger)custAccount);
        }
		return billsReg;
	}
	
	/**
	 * @param bank
	 * @param instNo
	 * @param scheme
	 * @return
	 * @throws RemoteException
	 */
	private InstrumentType fetchOutwardInstrumentType(String bank, String instNo, String scheme) throws RemoteException {
		// Arguments go in as bank, instNo, "", scheme. From resolveDebitAccount, instNo holds
		// "ADV" and scheme holds the instrument code.
		InstrumentType instType = getRemitMgr().fetchInstrumentType(bank, instNo, "", scheme);

		// Outward remittance is checked first, so an instrument type failing both checks reports
		// that error.
		if (!instType.isOutwardRemitAllowed())
			throw new DMEjbException(new ExCode("outward.remittances.not.allowed.for.this.instrument.type"));

		if (!instType.isTransferDebitAllowed())
			throw new DMEjbException(new ExCode("transfer.debit.not.allowed.for.this.instrument.type"));
		return instType;
	}

/*
 * Bean for bill realisation: loads a realisation batch for authorisation, checks its totals, and
 * authorises or rejects it. It also validates outward clearing details and works out bill
 * interest. The static Class fields cache persistence classes loaded by name on first use and are
 * shared by all instances.
 */
    public static Class owPayInSlipClass = null;
    public static Class owInstrumentClass = null;
    public static Class realisationBatchClass = null;

    /**
     * Loads a realisation batch with status E for the current date and the given batch number. It
     * checks the creator against the authorising user and attaches the realised bills, the TRDR
     * transfer details and two mismatch flags.
     */
    public OBCInfo getOBCRealizationDetail(OBCInfo obcInfo) throws RemoteException {
        BillsRegister billsRegister = obcInfo.getBillsRegister();

        RealisationBatchHeader rlsnBatchHdr = obcInfo.getRlsnBatchHdr();

        fetchBillsSchemeParam(billsRegister);

        RealisationBatchHeader realizationBatchHeader = fetchRealisationBatchHeader(billsRegister, "E",obcInfo.getCurrentDate(),rlsnBatchHdr.getRlsnBatchNo());

        getMainMgr().isCreatorAuthoriserSame(billsRegister.getBank(), billsRegister.getBranch(), obcInfo.getUserCode(), realizationBatchHeader.getUserId());

        BillsRegister billsRegisterArr[] = fetchRealisationRegisters(billsRegister, realizationBatchHeader.getRlsnBatchNo(),obcInfo.getCurrentDate());

        if(billsRegisterArr!=null) {
            // Only the first register gets an instrument description. Code 00001 is not looked up,
            // and an unknown type gives an empty description.
            if (!billsRegisterArr[0].getInstrumentCode().equalsIgnoreCase("00001")) {
                InstrumentType instrType = getRemitMgr().fetchInstType(billsRegister.getBank(), billsRegisterArr[0].getInstrumentCode());
                if (instrType != null)
                    billsRegisterArr[0].setInstrumentShortDesc(instrType.getDesc());
                else
                    billsRegisterArr[0].setInstrumentShortDesc("");
            }
        }
        if(billsRegisterArr!=null)
            obcInfo.setTransferDetails(getTransferMgr().fetchTransferDetails(billsRegister.getBank(), billsRegister.getBranch(),billsRegisterArr[0].getTempBatchNo(), "TRDR"));

        // A true flag means the summed realised amount differs from the header total. This call
        // also writes the batch number and date into the caller's register.
        obcInfo.setTallyRlsnAmt(hasRealisedAmountChanged(billsRegister, realizationBatchHeader.getRlsnBatchNo(),obcInfo.getCurrentDate(), realizationBatchHeader.getTotalRlsnAmount()));

        // The pay-in slip check runs only for mode L. Otherwise the flag keeps whatever value
        // obcInfo already had.
        if(realizationBatchHeader.getModeOfTransaction().equalsIgnoreCase("L")) {
            obcInfo.setTallyOWAmt(isPayInSlipAmountMismatched(billsRegister, realizationBatchHeader));
        }

        obcInfo.setBillsRegisters(billsRegisterArr);

        obcInfo.setRlsnBatchHdr(realizationBatchHeader);

        return obcInfo;
    }

    /**
         This private method fetches the RealisationBatchHeader
    */
    private RealisationBatchHeader fetchRealisationBatchHeader(BillsRegister billsRegister, String authCode, Date currDate, long rlsnBatchNo) throws RemoteException{
        RowSet rs=null;
        RealisationBatchHeader realisationBatchHeader =  null;
        // The parameter order must match the placeholders: bank, branch, cheque type, scheme,
        // batch status, batch date, batch number.
        Object [] params = { billsRegister.getBank(), billsRegister.getBranch(), billsRegister.getBillChequeType(), billsRegister.getBillScheme(),
        		              authCode, currDate, new Long(rlsnBatchNo) };
        try {
            // DISTINCT folds the one row per joined bill back to the header. Bills with status D
            // or DA are left out of the join. If every bill in the batch is excluded, the batch is
            // reported as not valid.
            rs = getDataMgr().getRowSet("SELECT DISTINCT A.BANK,A.BRANCH,A.USERID, A.RLSNBATCHNO, A.TXNBATCHNO,A.MODEOFTXN,TOTALRLSNAMT,CLEARINGTYPE, " +
                    		"CLGSCHEDULENO, CLGSCHEDULEDT FROM RLSNBATCHHEADER A, RLSNBATCHDETAIL B,  BILLSREGISTER C "+
                    		"WHERE A.BANK = ? " +
                    		"AND A.BRANCH = ? " +
                    		"AND A.BILLCHEQUETYPE = ? "+
                    		"AND B.BILLSCHEME = ?  " +
                    		"AND A.BILLCHEQUETYPE = B.BILLCHEQUETYPE " +
                    		"AND A.RLSNBATCHNO = B.RLSNBATCHNO " +
                    		"AND  A.RLSNBATCHDT = B.RLSNBATCHDT "+
                    		"AND A.BATCHSTATUS = ? "+
                    		"AND A.RLSNBATCHDT = ? " +
                    		"AND  C.RLSNBATCHNO = A.RLSNBATCHNO "+
                    		"AND C.RLSNBATCHDT = B.RLSNBATCHDT " +
                    		"AND A.BANK = C.BANK "+
                    		"AND A.BRANCH = C.BRANCH AND (c.BILLSTATUS <> 'D' AND c.BILLSTATUS <> 'DA')"+
                    		" AND A.RLSNBATCHNO=? ",params);
            if(rs != null && rs.first()) {
                realisationBatchHeader = new RealisationBatchHeader(rs);
            }else{
                throw new DMEjbException( new ExCode("not.valid.rlsn.batch.no"));
            }
            rs.close();
        }catch(SQLException e){
            Object [] tablesArr ={"RLSNBATCHHEADER"};
            throw  new DMEjbException(new ExCode("error.fetch.table", tablesArr) ,e);
        }
        return realisationBatchHeader;
    }

    /**
         This private method fetches the realised BillsRegister Array
    */
    private BillsRegister[] fetchRealisationRegisters(BillsRegister billsRegister, long rlsnBatchNo, Date currDate) throws RemoteException{

		BillsRegister billsRegisterObj;
		QueryByExample billsRegisterQuery = new QueryByExample();

		Class aClass;
		// The class is loaded by name once and then reused from the static field.
		if (billsRegisterClass == null)
		aClass = billsRegisterClass = loadClass("dm.persist.bills.BillsRegister");
		else
		aClass = billsRegisterClass;
		billsRegisterObj=(BillsRegister)billsRegisterQuery.makeExamplePO(aClass);

		billsRegisterObj.setBank(billsRegister.getBank());
		billsRegisterObj.setBranch(billsRegister.getBranch());
		billsRegisterObj.setBillChequeType(billsRegister.getBillChequeType());
		billsRegisterObj.setBillScheme(billsRegister.getBillScheme());
		billsRegisterObj.setRlsnBatchNo(rlsnBatchNo);
		billsRegisterObj.setRlsnBatchDate(currDate);
		// Only registers with bill status R in the given batch and date are returned. The result
		// is passed back as received and may be null.
		billsRegisterObj.setBillStatus("R");

		BillsRegister billsRegisterArr[] = null ;
        try {
			billsRegisterArr = (BillsRegister[]) getDataMgr().getPOList(billsRegisterQuery);
        }
        catch(SQLException ex)
        {
			Object[] tables = { "BILLSREGISTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", tables), ex);

		}
        return billsRegisterArr;
    }

    /** This private method checks whether the realised amount differs from the header amount **/
    private boolean hasRealisedAmountChanged(BillsRegister billsRegister, long rlsnBatchNo, Date currDate, double headerRealisedAmt) throws RemoteException{
        boolean isChange = false;
        // The batch number and date are set on the caller's object so the sum query picks them up.
        billsRegister.setRlsnBatchNo(rlsnBatchNo);
        billsRegister.setRlsnBatchDate(currDate);
        RealisationBatch realisationBatch = fetchRealisedAmountBatch(billsRegister);
        if(realisationBatch.getRealisedAmount() != headerRealisedAmt){
            isChange = true;
        }
        return isChange;
    }

    /**
     * returns RealisationBatch  with SUM(REALISEDAMT) data.
     */
    private RealisationBatch fetchRealisedAmountBatch(BillsRegister billsRegister) throws RemoteException {

        QueryByExample  realisationBatchQuery = new QueryByExample();
        RealisationBatch realisationBatch = null;
        Class aClass;
        if (realisationBatchClass == null) {
            aClass = realisationBatchClass = loadClass("dm.persist.bills.RealisationBatch");
        }else {
            aClass = realisationBatchClass;
        }
        realisationBatch =(RealisationBatch)realisationBatchQuery.makeExamplePO(aClass);
        String[] selRealFields = new String[1];
        // The aggregate is aliased to REALISEDAMT so the result comes back under the same column
        // name as a plain detail row.
        selRealFields[0] = "SUM (REALISEDAMT) AS REALISEDAMT ";
        realisationBatchQuery.setSelectFields(selRealFields);

        realisationBatch.setBank(billsRegister.getBank());
        realisationBatch.setBranch(billsRegister.getBranch());
        realisationBatch.setBillChequeType(billsRegister.getBillChequeType());
        realisationBatch.setBillScheme(billsRegister.getBillScheme());
        realisationBatch.setBillSerialNo(billsRegister.getBillSerialNo());
        realisationBatch.setRlsnBatchNo(billsRegister.getRlsnBatchNo());
        realisationBatch.setRlsnBatchDate(billsRegister.getRlsnBatchDate());

        RealisationBatch rlsnBatch = new RealisationBatch();
        try {
             rlsnBatch = (RealisationBatch)getDataMgr().getPO(realisationBatchQuery);
        } catch(SQLException ex) {
            Object[] tables = { "OWPAYINSLIPS" };
            throw new DMEjbException( new ExCode("error.fetch.table", tables), ex );
        }

        Object[] tables = { "RLSNBATCHDETAIL" };
        // A null result is reported as no records in RLSNBATCHDETAIL.
        if (rlsnBatch == null) {
            throw new DMEjbException( new ExCode ("no.recs.in.table", tables) );
        }
        return rlsnBatch;
    }
    /** This private method checks whether the pay-in slip amount differs from the instrument amount **/
    private boolean isPayInSlipAmountMismatched(BillsRegister billsRegister, RealisationBatchHeader realisationBatchHeader) throws RemoteException{
        boolean isChange = false;
        OWPayInSlip owPayInSlip= fetchOWPayInSlipTotal(billsRegister, realisationBatchHeader.getRlsnBatchNo());
        OWInstrument owInstrument =  fetchOWInstrumentForClearing(billsRegister,realisationBatchHeader.getClearingType(), realisationBatchHeader.getClgScheduleNo(), realisationBatchHeader.getClgScheduleDate(),realisationBatchHeader.getTransactionBatchNo());
        if(owPayInSlip.getPayinSlipAmount() != owInstrument.getInstrumentAmount()){
            isChange = true;
        }
        return isChange;
    }
    /**
     * returns OWPayInSlip  with SUM(PAYINSLIPAMOUNT) data.
     */
    private OWPayInSlip fetchOWPayInSlipTotal(BillsRegister billsRegister, long rlsnBatchNo) throws RemoteException {
        QueryByExample  owPayInSlipQuery = new QueryByExample();
        OWPayInSlip owPayInSlipItem  = null;
        Class aClass;
        if (owPayInSlipClass == null) {
            aClass = owPayInSlipClass = loadClass("dm.persist.trans.OWPayInSlip");
        }else {
            aClass = owPayInSlipClass;
        }
        owPayInSlipItem =(OWPayInSlip)owPayInSlipQuery.makeExamplePO(aClass);
        String[] selRealFields = new String[1];
        // The alias keeps the summed value under the PAYINSLIPAMOUNT column.
        selRealFields[0] = "SUM (PAYINSLIPAMOUNT) AS PAYINSLIPAMOUNT";
        owPayInSlipQuery.setSelectFields(selRealFields);
        owPayInSlipItem.setBank(billsRegister.getBank());
        owPayInSlipItem.setBranch(billsRegister.getBranch());
        owPayInSlipItem.setBillChequeType(billsRegister.getBillChequeType());
        owPayInSlipItem.setBillScheme(billsRegister.getBillScheme());
        owPayInSlipItem.setBillSerialNo(billsRegister.getBillSerialNo());
        owPayInSlipItem.setRlsnBatchNo(rlsnBatchNo);
        // Only slips with outward clearing status E are summed.
        owPayInSlipItem.setOutwardClearingStatus("E");
        OWPayInSlip owPayInSlip = new OWPayInSlip();
        try {
             owPayInSlip = (OWPayInSlip)getDataMgr().getPO(owPayInSlipQuery);
        } catch(SQLException ex) {
            Object[] tables = { "OWPAYINSLIPS" };
            throw new DMEjbException( new ExCode("error.fetch.table", tables), ex );
        }

        Object[] tables = { "OWPAYINSLIPS" };
        if (owPayInSlip == null) {
            throw new DMEjbException( new ExCode ("no.recs.in.table", tables) );
        }

        return owPayInSlip;
    }

	/**
	 * @param billsRegister
	 * @param pClearingType
	 * @param pScheduleNo
	 * @param pSheduleDate
	 * @param batchNo
	 * @return OWInstrument
	 * @throws RemoteException
	 */
	private OWInstrument fetchOWInstrumentForClearing(BillsRegister billsRegister, String pClearingType, long pScheduleNo, Date pSheduleDate, long batchNo) throws RemoteException
	 {
		 QueryByExample owInstrumentQuery = new QueryByExample();
		 OWInstrument owInstrument = null;
	     owInstrument = (OWInstrument) owInstrumentQuery.makeExamplePO((owInstrumentClass == null) ?
								 (owInstrumentClass = loadClass("dm.persist.trans.OWInstrument")) : owInstrumentClass);
	     owInstrument.setBank(billsRegister.getBank());
	     owInstrument.setBranch(billsRegister.getBranch());
	     owInstrument.setClearingType(pClearingType);
	     owInstrument.setScheduleNo(pScheduleNo);
	     owInstrument.setScheduleDate(pSheduleDate);
	     // Only instruments with outward clearing status E are matched, and exactly one is read.
	     // fetchOWInstrumentDetail below applies no status filter and returns all matches.
	     owInstrument.setOutwardClearingStatus("E");
	     owInstrument.setBatchNo(batchNo);
	 	 OWInstrument owInstrumentArr= new OWInstrument();
		 try {
			 owInstrumentArr = (OWInstrument) getDataMgr().getPO(owInstrumentQuery);
		 } catch(SQLException ex) {
			 Object[] tables = { "OWINSTRUMENTS" };
			 throw new DMEjbException( new ExCode("error.fetch.table", tables), ex );
		 }

		Object[] tables = { "OWINSTRUMENTS" };
		if(owInstrumentArr == null) {
			throw new DMEjbException( new ExCode ("no.recs.in.table", tables) );
		 }
		 return owInstrumentArr;
	}

	/**
	 * Returns every detail row matching the register's keys, batch number and batch date, passed
	 * back as received.
	 */
	public RealisationBatch[] fetchRealisationBatchDetailsForRlsnAuth(BillsRegister billsRegister) throws RemoteException {

	    QueryByExample  realisationBatchQuery = new QueryByExample();
	    RealisationBatch realisationBatch = null;
	    Class aClass;
	    if (realisationBatchClass == null) {
	        aClass = realisationBatchClass = loadClass("dm.persist.bills.RealisationBatch");
	    }else {
	        aClass = realisationBatchClass;
	    }
	    realisationBatch =(RealisationBatch)realisationBatchQuery.makeExamplePO(aClass);
	    realisationBatch.setBank(billsRegister.getBank());
	    realisationBatch.setBranch(billsRegister.getBranch());
	    realisationBatch.setBillChequeType(billsRegister.getBillChequeType());
	    realisationBatch.setBillScheme(billsRegister.getBillScheme());
	    realisationBatch.setBillSerialNo(billsRegister.getBillSerialNo());
	    realisationBatch.setRlsnBatchNo(billsRegister.getRlsnBatchNo());
	    realisationBatch.setRlsnBatchDate(billsRegister.getRlsnBatchDate());

	    RealisationBatch realisationBatchArr[] = null;

	    try {
	        realisationBatchArr = (RealisationBatch[]) getDataMgr().getPOList(realisationBatchQuery);
	    } catch(SQLException ex) {
	        Object[] tables = { "RLSNBATCHDETAIL" };
	        throw new DMEjbException( new ExCode("error.fetch.table", tables), ex );
	    }

	    return realisationBatchArr;
	}

    /**
     * 
     * This public method fetches the charge details of a bill for realisation.
     * @param billsRegister
     * @param entryOption
     * @return BillsCharge []
     * @throws RemoteException.
     */

    public BillsCharge[] fetchRealisationChargesDetailForRlsn(BillsRegister billsRegister ,boolean entryOption) throws RemoteException{

        String options = null;
        options = "R";
        RowSet rs = null;
        BillsCharge billsChargesArr[] = null;


        // Both query texts take the same nine parameters in the same order. In the entry variant,
        // the OPTIONS join between history and charge definitions is dropped. This lets history
        // rows saved under E still match charge definitions that are always filtered on R, the
        // last parameter.
        String querystring = "SELECT A.CALCULATEDAMOUNT,A.CHARGEDAMOUNT,B.GLACCOUNTMODULE,B.GLACCOUNTSCHEME,B.GLACCOUNTNO,B."
                        +"CHARGECODE,B.DESCRIPTION FROM (SELECT * FROM BILLCHARGEHIST "
                        +"WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ? AND OPTIONS = ? ) A,"
                        +"(SELECT BC.GLACCOUNTMODULE, BC.GLACCOUNTSCHEME, BC.GLACCOUNTNO,BC.CHARGECODE,CM.DESCRIPTION,"
                        +"OPTIONS, BILLSCHEME,BILLCHEQUETYPE, BC.BRANCH BRANCH, BC.BANK BANK "
                        +"FROM BILLSCHARGES BC,CHARGESMASTER CM "
                        +"WHERE BC.BANK = CM.BANK AND BC.BRANCH = CM.BRANCH AND BC.CHARGECODE = CM.CHARGECODE "
                        +"AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND OPTIONS = ? ) B "
                        +"WHERE A.BANK = B.BANK AND A.BRANCH= B.BRANCH AND A.BILLCHEQUETYPE = B.BILLCHEQUETYPE "
                        +" AND A.BILLSCHEME = B.BILLSCHEME AND A.OPTIONS = B.OPTIONS AND A.CHARGECODE = B.CHARGECODE";
        // Options becomes E only when the caller asks for the entry variant and the register is
        // flagged as entry. Otherwise the history is read under R.
        if(entryOption){
	        if(billsRegister.getIsEntryOption()) options = "E";
            querystring = "SELECT A.CALCULATEDAMOUNT,A.CHARGEDAMOUNT,B.* FROM (SELECT * FROM BILLCHARGEHIST "
                        +"WHERE BANK = ? AND BRANCH = ? AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND BILLSRLNO = ? AND OPTIONS = ? ) A,"
                        +"(SELECT BC.*,CM.DESCRIPTION  FROM BILLSCHARGES BC,CHARGESMASTER CM "
                        +"WHERE BC.BANK = CM.BANK AND BC.BRANCH = CM.BRANCH AND BC.CHARGECODE = CM.CHARGECODE "
                        +"AND BILLCHEQUETYPE = ? AND BILLSCHEME = ? AND OPTIONS = ? ) B "
                        +"WHERE A.BANK = B.BANK AND A.BRANCH= B.BRANCH AND A.BILLCHEQUETYPE = B.BILLCHEQUETYPE "
                        +" AND A.BILLSCHEME = B.BILLSCHEME AND  A.CHARGECODE = B.CHARGECODE";
        }

        Object []params = {billsRegister.getBank(),billsRegister.getBranch(),
                            billsRegister.getBillChequeType(),billsRegister.getBillScheme(),
                            billsRegister.getBillSerialNo(), options,billsRegister.getBillChequeType(),
                            billsRegister.getBillScheme(), "R" };

        try {
            rs = getDataMgr().getRowSet(querystring,params);
            if(rs != null && rs.first()) {
		        // The rows are counted by moving to the last row and reading its number, then
		        // rewound. For example, three charge rows give an array of length 3. This needs a
		        // scrollable RowSet.
		        rs.last();
		        billsChargesArr = new BillsCharge[rs.getRow()];
		        rs.beforeFirst();
		        int i =0;
		        while(rs.next()) {
		            billsChargesArr[i] = new BillsCharge(rs);
		            billsChargesArr[i].setDesc(rs.getString("DESCRIPTION") );
		            billsChargesArr[i].setCalculatedAmt(rs.getDouble("CALCULATEDAMOUNT"));
		            billsChargesArr[i].setChargeAmt(rs.getDouble("CHARGEDAMOUNT"));
		            ++i;
		        }
		        rs.close();
            }
            else {
                // With no history rows an exception is thrown, so a normal return never gives a
                // null or empty array.
                Object [] principalTable = { "BILLCHARGEHIST" };
                throw new DMEjbException(new ExCode("no.recs.in.table",principalTable ));
            }
        }catch(SQLException e){
                Object [] interestTable = { "BILLCHARGEHIST" };
                throw  new DMEjbException(new ExCode("error.fetch.table", interestTable ) ,e);
        }

	    return billsChargesArr;
	}

	/**
	 * @param billsRegister
	 * @param pClearingType
	 * @param pScheduleNo
	 * @param pSheduleDate
	 * @param batchNo
	 * @return OWInstrument[]
	 * @throws RemoteException
	 */
	public OWInstrument[] fetchOWInstrumentDetail(BillsRegister billsRegister, String pClearingType, long pScheduleNo, Date pSheduleDate, long batchNo) throws RemoteException
	 {
		 QueryByExample owInstrumentQuery = new QueryByExample();
		 OWInstrument owInstrument = null;

		 owInstrument = (OWInstrument) owInstrumentQuery.makeExamplePO((owInstrumentClass == null) ?
								 (owInstrumentClass = loadClass("dm.persist.trans.OWInstrument")) : owInstrumentClass);
		 owInstrument.setBank(billsRegister.getBank());
		 owInstrument.setBranch(billsRegister.getBranch());
		  owInstrument.setClearingType(pClearingType);
		  owInstrument.setScheduleNo(pScheduleNo);
		  owInstrument.setScheduleDate(pSheduleDate);
		  owInstrument.setBatchNo(batchNo);

		 OWInstrument owInstrumentArr[] = null;
		 try {
			 owInstrumentArr = (OWInstrument[]) getDataMgr().getPOList(owInstrumentQuery);
		 } catch(SQLException ex) {
			 Object[] tables = { "OWINSTRUMENTS" };
			 throw new DMEjbException( new ExCode("error.fetch.table", tables), ex );
		 }

		return owInstrumentArr;
	 }
	/**
		This public method authorises or rejects a realisation batch through a stored procedure.
		On rejection of an IBC batch not in mode L, the cheque leaves of the transfer
		batch lines are set back to status I.
		ParamCode = A   Autorization
		ParamCode = R   Rejection
		return SPInfo.
	*/

	public SPInfo authRejectOBCOrIBCRlsnAuth(BillsRegister billsRegister, RealisationBatchHeader realisationBatchHeader,String paramCode,String userId, String authRemarks  ) throws RemoteException{
		SPInfo spInfo =null;
		Date currDate = AppParams.getBranchParam(billsRegister.getBank(),billsRegister.getBranch()).getCurrentDay();
		TransferDetail transferDetailsArr[]= null;
	    String bank = billsRegister.getBank();
	    String chequeType = billsRegister.getBillChequeType();
	    String modeOfTransaction = realisationBatchHeader.getModeOfTransaction();
	    long batchNo = realisationBatchHeader.getTransactionBatchNo();
		// Transfer lines are read before the procedure call, so they are the lines as they stand
		// before authorisation runs. chequeType, paramCode and modeOfTransaction must be non-null
		// here.
		if(chequeType.equalsIgnoreCase("IBC") &&
		   paramCode.equalsIgnoreCase("R") && !modeOfTransaction.equalsIgnoreCase("L")){
		   transferDetailsArr = getTransferMgr().getTransferBatchLines(bank, billsRegister.getBranch(),batchNo,currDate);
		}
		spInfo = callRlsnAuthProcedure(billsRegister,paramCode,userId,authRemarks, currDate);
		if(transferDetailsArr!=null){ //update the cheque leaf status of each transfer line
		    for(int  i = 0; i < transferDetailsArr.length; ++i) {
		        String productType = AppParams.getModule(bank,transferDetailsArr[i].getModule()).getProductType();
                long instrumentNo = transferDetailsArr[i].getInstrumentNo();
                // Lines with product type OT, or with no instrument number (zero or less), keep
                // their cheque leaf status. Every other line's leaf is set back to I.
                if( !(productType.equalsIgnoreCase("OT"))&& instrumentNo >0){
                    long acctlsn = transferDetailsArr[i].getAcctIsn();
                    getInstrumentMgr().updateChequeLeafStatus(acctlsn,instrumentNo,null,"I");
               }
		    }
		}
		// This runs for both authorisation and rejection, after the procedure call.
		updateBranchRecon( billsRegister, userId, paramCode, modeOfTransaction, batchNo );
		return spInfo;
	}

	/**
	 * This does nothing when the mode is L or the bank does not require reconciliation. Param code
	 * A writes a type T recon row with status A for the batch. Any other code deletes the type T
	 * recon rows for the batch.
	 */
	private void updateBranchRecon( BillsRegister billsRegister, String userId, String paramCode, String modeOfTransaction, long batchNo ) throws RemoteException{

		BankParam bankParam = AppParams.getBankParam( billsRegister.getBank() );
		Date currDate = AppParams.getBranchParam( billsRegister.getBank(), billsRegister.getBranch() ).getCurrentDay();
		boolean bankReconRequired =  bankParam.isReconRequired();

		if( !modeOfTransaction.equalsIgnoreCase( "L" ) && bankReconRequired ) {
			if( paramCode.equalsIgnoreCase("A") ) {
				BranchRecon branchRecon = new BranchRecon();

				branchRecon.setBank( billsRegister.getBank() );
				branchRecon.setBranch( billsRegister.getBranch() );
				branchRecon.setTransactionType( "T" );
				branchRecon.setBatchNo( batchNo );
				branchRecon.setEnteredDate( currDate );
				branchRecon.setStatus( "A" );
				branchRecon.setOfficerId( userId );

				getTxnMgr().updateBranchReconDetails( branchRecon );
			}else {
				getTxnMgr().deleteBranchReconDetails( billsRegister.getBank(), billsRegister.getBranch(), "T", batchNo, -1 );
			}
		}
	}


		/*
		*    Here we call Stored Procedure to Auth or Reject Transaction.
		*/
	private SPInfo callRlsnAuthProcedure(BillsRegister billsRegister,String paramCode,String userId, String authRemarks, Date currDate) throws RemoteException{
		// The ten inputs plus the two output types make the twelve placeholders of the call.
		// Position nine is passed as null. Keep the array order in step with the procedure's
		// parameter list.
		Object []params = 	{	billsRegister.getBank(),billsRegister.getBranch(),currDate,paramCode,userId,
								new Long(billsRegister.getRlsnBatchNo()),billsRegister.getBillChequeType(),
								billsRegister.getBillCheque(), null, authRemarks
							};
		// Output parameters come after the inputs, first an INTEGER and then a VARCHAR. They are
		// returned in the SPInfo.
		int [] types = { Types.INTEGER, Types.VARCHAR	};
        SPInfo spInfo = null;
		try {
			spInfo = getDataMgr().callProcedure("{call Dmsp_Localbillschequerlsnauth(?,?,?,?,?,?,?,?,?,?,?,?)}", params, types);
		} catch(SQLException ex) {
			throw new DMEjbException( new ExCode("proc.call.exception"), ex );
		}
		return spInfo;
 	}

	/**
	 * Throws when the outward schedule is not open (status O). On success, the header's schedule
	 * date is replaced with the date stored for that schedule.
	 */
	public RealisationBatchHeader fetchClearingRealisaton(RealisationBatchHeader realisationBatchHeader) throws RemoteException {
	    /* Validates that the outward clearing schedule is open and sets the clearing type and schedule date on the header */ 
		String bank = realisationBatchHeader.getBank();
		String branch = realisationBatchHeader.getBranch();
		String clearingType = realisationBatchHeader.getClearingType();
		long scheduleNo = realisationBatchHeader.getClgScheduleNo();
		Date scheduleDate = realisationBatchHeader.getClgScheduleDate();
		ClearingTypeCode clearingTypeCode =	getClearingMgr().fetchClearingType(bank, branch, clearingType);
		OWSchedule owSchedule = new OWSchedule();
		owSchedule.setBank(bank);
		owSchedule.setBranch(branch);
		owSchedule.setClearingType(clearingType);
		owSchedule.setScheduleNo(scheduleNo);
		owSchedule.setScheduleDate(scheduleDate);
		OWSchedule owScheduleForSno = getClearingMgr().fetchClearingSerialNo(owSchedule);
		if(!owScheduleForSno.getScheduleStatus().equalsIgnoreCase("O")){
			throw new DMEjbException( new ExCode("schedule.is.other.than.open"));
		}
		realisationBatchHeader.setClearingTypeCode(clearingTypeCode);
		realisationBatchHeader.setClgScheduleDate(owScheduleForSno.getScheduleDate());
		return realisationBatchHeader;
	}
	/* This public method fetches the instrument Details and updates instrumentType within owInstrument Object.
	*/
	public RealisationBatchHeader fetchInstrumentDetails(RealisationBatchHeader realisationBatchHeader,Date valueDate) throws RemoteException{
	    OWInstrument owInstrument = realisationBatchHeader.getOWInstrument();
		Date instrumentDate = owInstrument.getInstrumentDate();
		InstrumentType instrumentType = getClearingMgr().getInstrumentType(owInstrument);
		// Instrument types that do not allow clearing debit are rejected before the stale check
		// and the bank and branch lookups.
		if(!instrumentType.isClearingDebitAllowed()){
			throw new DMEjbException( new ExCode("clearing.debit.not.allow.for.instrument.code", new Object[]{owInstrument.getInstrumentType()}));
		}
		getInstrumentMgr().isInstrStale(instrumentDate, valueDate, instrumentType.getStalePeriod());
		BankMaster bankMaster= getMainMgr().fetchBankMaster(owInstrument.getInstrumentBank());
		BranchMaster branchMaster = getMainMgr().fetchBranchMaster(owInstrument.getInstrumentBank(),owInstrument.getInstrumentBranch());
		owInstrument.setInstrumentTypeDesc(instrumentType.getDesc());
		owInstrument.setInstrumentBankName(bankMaster.getBankName());
		owInstrument.setInstrumentBranchName(branchMaster.getBranchName());
		realisationBatchHeader.setOWInstrument(owInstrument);
		realisationBatchHeader.setInstrumentType(instrumentType);
		return realisationBatchHeader;
	}

	 /**
	  * Interest is amount × days × rate / 36500, which is the rate as a yearly percentage over 365
	  * days. Only the differential of the bill interest rate is used for normal interest.
	  */
	 public BillsRegister calculateInterest(BillsRegister billsRegister,BillsSchemeParam billsSchemeParam, Date currDate ) throws RemoteException {
	        boolean chkIntrUpfront = billsSchemeParam.isInterestUpFront();
	        int minInterestDays = billsSchemeParam.getMinDaysForInt();
	        SchemeInterestRates billSchemeRates = fetchSchemeInterestRate(billsRegister.getBank(), billsRegister.getBranch(),billsRegister.getCustModule(), billsRegister.getCustScheme(),SchemeInterestRates.BILL_INTEREST_CODE );
	        double intRate =  billSchemeRates.getDifferential() ;
	        Date dueDt = billsRegister.getDueDate();
	        Date purchDt = billsRegister.getBillDate();
	        double billAmt = billsRegister.getBillAmount();
	        double normalInterest = 0,overdueInterest =0 ;
	        int days = DateUtil.diffDays(dueDt, purchDt);
	        // Upfront interest charges only the days beyond the minimum and stays 0 at or below
	        // it. For example, 100000 for 90 days at 12% with a 15-day minimum gives 100000 × 75 ×
	        // 12 / 36500 = 2465.75.
	        if (chkIntrUpfront == true){
	            if( days > minInterestDays){
	                normalInterest = (( billAmt * (long)(days - minInterestDays) * intRate) / 36500.00D);
	            }
	        }else {
	            // Without upfront interest, all days count. The same bill gives 100000 × 90 × 12 /
	            // 36500 = 2958.90.
	            normalInterest = ((billAmt * days * intRate) / 36500.00D);
	        }
	        int decimals= AppParams.getDecimalPlace(billsRegister.getBank());
	        // Only positive results are rounded to the bank's decimal places. A negative day count
	        // leaves an unrounded negative value.
	        if( normalInterest > 0 ) {
	            normalInterest  = NumberUtil.getRoundedAmount(normalInterest, decimals);
	        }
	        billsRegister.setNormalInterest(normalInterest);
	        // The Calculation of eachDay of OverDraft Interest
	        if (dueDt.before(currDate)){
	            days = DateUtil.diffDays(currDate, dueDt);
	            overdueInterest = (billAmt * (double)days * billsSchemeParam.getOverDrawnInterestRate()) / 36500.00D;
	        }
	        if( overdueInterest > 0 ) {
	            overdueInterest = NumberUtil.getRoundedAmount(overdueInterest, decimals);
	        }
	        billsRegister.setOverdueInterest(overdueInterest);
	        return billsRegister;
	    }

/*
 * Session bean for bill realisation. It handles new entry, modification and deletion, and all
 * three end in the DMSP_OBC_BP_BD_REALISE procedure.
 */
	public static Class realisationBatchHeaderClass;
	public static Class schemeInterestRatesClass;

	/******************* Delete OBC Realisation *****************/

	/**
	 * This method deletes the Realisation for selected Bill and updates the details 
	 * to Bill register. This also deletes the Original Realisation Details for those 
	 * Bill Cheques that are selected for deleting Realisation.
	 * @param obcInfo OBCInfo
	 * @param rowNo int
	 * @return OBCInfo
	 */
	public OBCInfo deleteBillRealisation(OBCInfo obcInfo,int rowNo) throws RemoteException
	{
		BillsRegister[] billRegisterList = obcInfo.getBillsRegistersList();
		RealisationBatchHeader realisationBatch = obcInfo.getRlsnBatchHdr();

		// rowNo must be a valid index into the register list, or ArrayIndexOutOfBoundsException is
		// thrown.
		BillsRegister billRegister = billRegisterList[rowNo];
		
		if (billRegister.getBillChequeType().equalsIgnoreCase("BP"))            
			billRegister.setBillChargesOption("E"); // Earlier paid
		else
			billRegister.setBillChargesOption("R"); // Recovered
		//first perform a check whether billRegister row actually exists in table or not
		//if it exists then perform the deletion otherwise skip
		int count = this.countBillRegisterRows(billRegister);
		// If the bill is not in the table, nothing is changed and obcInfo is returned as passed.
		if(count > 0)
		{
			// The register row is reset before its charges are deleted. The procedure call at the
			// end still runs with the batch numbers read earlier.
			this.resetBillRealisation(billRegister);
			this.deleteBillCharges(billRegister);
			//fetch realized strip from db
			obcInfo = this.fetchRealisationBatchDetails(obcInfo);
			long realisationBatchNo = realisationBatch.getRlsnBatchNo();
			long txnBatchNo = realisationBatch.getTransactionBatchNo();
			BillsRegister[] tmpbillRegisterList = obcInfo.getBillsRegistersList();	
			// With no realised rows left, the shadow balance and clearing reversal are skipped,
			// but the deletion procedure still runs.
			if(tmpbillRegisterList != null && tmpbillRegisterList.length > 0)
			{
				if(realisationBatch.getModeOfTransaction().equalsIgnoreCase("T"))
				{
					// Passing true makes the fetched debit total be applied as a negative amount.
					this.updateCustomerShadowBalances(obcInfo.getBillsRegistersList(), txnBatchNo, obcInfo.getBranchCurrDate(), true);
					TransferDetail transDetail = new TransferDetail();
					transDetail.setBank(realisationBatch.getBank());
					transDetail.setBranch(realisationBatch.getBranch());
					transDetail.setBatchCreateDate(realisationBatch.getRlsnBatchDate());
					transDetail.setBatchNo(txnBatchNo);
					transDetail.setAcctIsn(realisationBatch.getDrAcctKey().getAcctISN());
					long txnSrlNo = this.getTransferMgr().fetchTransferDetailSrlNo(transDetail);	
					//programmer argument - recon type (branch recon)
					this.getTxnMgr().deleteBranchReconDetails(realisationBatch.getBank(), realisationBatch.getBranch(), 4, txnBatchNo, txnSrlNo);
				}
				else
				{
					// The clearing details are refetched before reversal, so the instrument rows
					// deleted and reinserted are the stored ones.
					obcInfo.setRlsnBatchHdr(this.fetchClearingRealisaton(realisationBatch));
					this.reverseRealisation(obcInfo,realisationBatchNo);
				}
			}
			//call Deletion procedure
			this.callRealisationProcedure(obcInfo,realisationBatchNo,txnBatchNo);
		}
		return obcInfo;
	}

	/**
	 * Resets all the realisation details in bill register for corresponding bills
	 * Also relatedfields are nullified or reset to default values
	 * @param billsRegister BillsRegister
	 * @return int
	 */
	private int resetBillRealisation(BillsRegister billsRegister) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		BillsRegister example = (BillsRegister)qbe.makeExamplePO(billsRegisterClass == null ? billsRegisterClass = loadClass("dm.persist.bills.BillsRegister") : billsRegisterClass);
		example.setBank(billsRegister.getBank());
		example.setBranch(billsRegister.getBranch());
		example.setBillChequeType(billsRegister.getBillChequeType());
		example.setBillScheme(billsRegister.getBillScheme());
		example.setBillSerialNo(billsRegister.getBillSerialNo());

		BillsRegister updatePO = new BillsRegister();
		// Only fields set after this call are written, so all other register columns keep their
		// values. The boolean flag is forced in explicitly.
		updatePO.initPrimitivesAsNull();
		String[] excludeMethod = {"RlsnBatchDate"};
		updatePO.setRlsnBatchNo(0);
		updatePO.setRlsnBatchDate(null);
		updatePO.setBillStatus("EA");
		updatePO.setRealisedAmount(0);
		updatePO.setIsShortRealisation(false);
		updatePO.forceUpdate("isShortRealisation");
		updatePO.setTempBatchNo(0);
		updatePO.setOtherBankCharges(0.0);

		IDataMgr transMgr = getDataMgr();
		int updatedRows = 0;
		try
		{
			updatedRows = transMgr.updatePO(updatePO,qbe,excludeMethod);
		}
		catch (SQLException sqlExe)
		{
			throw new DMEjbException(new ExCode("error.upd.table",new Object[] {billsRegister.getTableName()}),sqlExe);
		}
		return updatedRows;
	}

	/**
	 * count the number of rows in Bills Register table for corresponding
	 * Bill key fields
	 * @param billsRegister BillsRegister
	 * @return int
	 */
	private int countBillRegisterRows(BillsRegister billsRegister) throws RemoteException
	{
		QueryByExample billsRegisterQBE = new QueryByExample();
		BillsRegister billsRegExample = (BillsRegister)billsRegisterQBE.makeExamplePO(billsRegisterClass == null ? billsRegisterClass = loadClass("dm.persist.bills.BillsRegister") : billsRegisterClass);	    
		billsRegExample.setBank(billsRegister.getBank());
		billsRegExample.setBranch(billsRegister.getBranch());	
		billsRegExample.setBillChequeType(billsRegister.getBillChequeType());
		billsRegExample.setBillScheme(billsRegister.getBillScheme());
		billsRegExample.setBillSerialNo(billsRegister.getBillSerialNo());

		int countRows = 0;
		try
		{
			//count number of rows
			countRows = getDataMgr().getCountRows(billsRegisterQBE);
		}
		catch (SQLException sqlExe)
		{
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[] {"BILLSREGISTER"}));
		}
		return countRows;
	}

	/******************* Realise Bills ******************************/

	/**
	 * This method does the actual OBC Realisation, for the given Bill Details
	 * Once realisation done, the Bill details in the Bill Register will also be updated
	 * @param obcInfo OBCInfo
	 * @return OBCInfo
	 */
	public OBCInfo doBillsRealisation(OBCInfo obcInfo) throws RemoteException
	{
		String bank = obcInfo.getBankCode();
		String branch = obcInfo.getBranchCode();

		long clgSrl = 0;
		long batchNo = 0;
		String remoteTxnId = "";
		String remoteBranch = obcInfo.getBillsRegister().getCustomerBranch();
		RealisationBatchHeader realisationBatch = obcInfo.getRlsnBatchHdr();

		BillsRegister[] billsRegisterList = obcInfo.getBillsRegistersList();

		// A new entry allocates fresh batch numbers. A modification reuses the stored ones and
		// first undoes the earlier effect.
		if (obcInfo.isRealisationModify() == false)
		{
			//For Realisation Details
			batchNo = getMainMgr().getNextSequenceNumber("R",bank,branch);

			if (realisationBatch.getModeOfTransaction().equalsIgnoreCase("L"))
			{
				//For Clearing Transactions
				OWInstrument owInstrument = realisationBatch.getOWInstrument();
				// The transaction batch number for clearing is the highest existing clearing
				// serial for the instrument, not a new sequence value.
				clgSrl = getClearingMgr().fetchMaxClearingSrlNoBatchNo(owInstrument,"B");
				//Set the Clearing Serial Number of Pay In Slip batch also in Outward Instrument object here only
				owInstrument.setClearingSerialNo(getClearingMgr().fetchMaxClearingSrlNoBatchNo(owInstrument,"S"));
				realisationBatch.setOWInstrument(owInstrument);
				updateOutwardInstrumentRealisation(obcInfo,batchNo,clgSrl);
			}
			else
			{
				//For Transfer Transactions
				clgSrl = getMainMgr().getNextSequenceNumber("B",bank,branch);
				// remoteTxnId is always empty at this point, so only a branch mismatch decides.
				// For example, branch "0012" with sequence 345 gives "0012345".
				if(!branch.equals(remoteBranch) && (remoteTxnId == null || remoteTxnId.trim().length() <= 0) )
				{
					long sequenceNumber = getMainMgr().getNextSequenceNumber("O", bank, branch);
					remoteTxnId = new StringBuffer().append(branch).append(sequenceNumber).toString();
				}
			}
			obcInfo.setRemoteTxnId(remoteTxnId);
			obcInfo.setRemoteBranch(remoteBranch);
			realisationBatch.setRlsnBatchNo(batchNo);
			realisationBatch.setTransactionBatchNo(clgSrl);
		}
		else
		{
			// In modify mode the remote transaction id and remote branch on obcInfo are left as
			// the caller set them.
			batchNo = realisationBatch.getRlsnBatchNo();
			clgSrl = realisationBatch.getTransactionBatchNo();

			if (realisationBatch.getModeOfTransaction().equalsIgnoreCase("L"))
			{
				//Reset the amounts for Clearing
				reverseRealisation(obcInfo,batchNo);
			}
			else
			{
				updateCustomerShadowBalances(billsRegisterList,clgSrl,obcInfo.getBranchCurrDate(),true);
			}
		}
		// This runs after the reversal, so in modify mode the charges option taken from history
		// applies to the newly written rows.
		updateRealisationRegisters(billsRegisterList,batchNo,clgSrl,obcInfo.isRealisationModify());
		// call the procedure, to make the necessary updations in database tables
		callRealisationProcedure(obcInfo,batchNo,clgSrl);

		obcInfo.setRlsnBatchHdr(realisationBatch);

		return obcInfo;
	}

	/**
	 * Updates Customer Shadow Balance once the bill Realisation is
	 * completed
	 * @param billRegister BillsRegister[]
	 * @return boolean
	 */
	private boolean updateCustomerShadowBalances(BillsRegister[] billRegister,
			long txnSrlNo, Date currDate, boolean isRlsn) throws RemoteException
	{
		// A single key object is reused; each iteration overwrites all three fields before the
		// lookup.
		AccountKey acctKey = new AccountKey();

		for (int i = 0; i < billRegister.length; i++) {
			if (!billRegister[i].isOTTypeCustomer()) //should be an Drawer Account
			{
				acctKey.setBank(billRegister[i].getBank());
				acctKey.setBranch(billRegister[i].getBranch());
				acctKey.setAcctISN(billRegister[i].getCustAcctIsn());
				//Fetch the Total Transaction Amount in corresponding
				//Transaction batchdate and serial no. for corresponding Account
				double txnAmt  = getTransferMgr().fetchTotalCrOrDrAmtOfCust(acctKey,
						txnSrlNo, currDate, "TRDR");
				String productType =
					AppParams.getModule(billRegister[i].getBank(),
							billRegister[i].getCustModule()).getProductType();
				// The same amount is applied with opposite signs. A total of 500.0 becomes -500.0
				// when isRlsn is true and +500.0 when it is false.
				if (isRlsn)
					getAccountMgr().updateAccountShadowBalance(
							billRegister[i].getCustAcctIsn(),"TRDR"
							,productType,(-txnAmt));
				else
					getAccountMgr().updateAccountShadowBalance(
							billRegister[i].getCustAcctIsn(),"TRDR"
							,productType,txnAmt);
			}
		}
		return true;
	}

	/**
	 * Calls Remote Procedure DMSP_OBC_BP_BD_REALISE
	 * @param obcInfo OBCInfo
	 */
	private void callRealisationProcedure(OBCInfo obcInfo,long clgSrl,long batchNo)
	throws RemoteException
	{
		//	Stored Procedure for inserting entry in tables and making
		//	accounting entries for accounts
		//sequence of the database procedure arguments.
		//1.Bank, 2.Branch  3.realisation batch no
		// 4.batch no - txn batch no(transfer batch), 
		//5.User Id(user tracking), 6.Current date(user tracking)
		//7.modify flag (character variable M=Modify, E=Entry)
	  	//8.mode of transaction, 9.debit account / clearing house head isn, 10.realized amount
		//11.Clearing type, 12.Clearing Scheduleno, 13.Clearing Schedule date
	  	//14.remote branch, 15.remote txn id

		String modifyFlag    = "";
		RealisationBatchHeader realisationBatch = obcInfo.getRlsnBatchHdr();
		//check whether the flag is entry or modify
		if (obcInfo.isRealisationModify()) {
			modifyFlag = "M";
		}
		else {
			modifyFlag = "E";
		}
		long debitAcctIsn = 0;
		// the procedure takes the debit account isn for transfer and the
		// clearing house head isn otherwise, based on the mode of transaction
		String modeOfTxn = realisationBatch.getModeOfTransaction(); 
		if (modeOfTxn.equalsIgnoreCase("T"))
			debitAcctIsn = realisationBatch.getDebitAcctIsn();
		else
			debitAcctIsn = realisationBatch.getClearingTypeCode().getClearingHouseHeadIsn();

		// There are 15 input values, and the call string has 17 placeholders, matching these 15
		// plus the two entries in types. Adding an argument means adding a placeholder, or the
		// call no longer lines up.
		Object[] obcBpRlsnArgs = {realisationBatch.getBank(), realisationBatch.getBranch(),
				new Long(clgSrl),new Long(batchNo),realisationBatch.getUserId(),
				obcInfo.getBranchCurrDate(),modifyFlag,
				realisationBatch.getModeOfTransaction(), new Long(debitAcctIsn),
				new Double(realisationBatch.getTotalRlsnAmount()),
				realisationBatch.getClearingType(),
				new Long(realisationBatch.getClgScheduleNo()),
				realisationBatch.getClgScheduleDate(),obcInfo.getRemoteBranch(),
				obcInfo.getRemoteTxnId()};
		int[] types = {Types.INTEGER, Types.VARCHAR};
		String procName = "{call DMSP_OBC_BP_BD_REALISE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}";


		try {
			getDataMgr().callProcedure(procName,obcBpRlsnArgs,types);
		}
		catch(SQLException sqlExe) {
			throw new DMEjbException(new ExCode("proc.call.exception"),sqlExe);
		}
		//if this is transfer then update txn type to txn in realisation header
		if (realisationBatch.getModeOfTransaction().equalsIgnoreCase("T")) {
			updateRealisationTransactionType(realisationBatch);
			if (obcInfo.getReconInfo() != null) {
				BranchRecon[] branchRecon = obcInfo.getReconInfo().getBranchRecons();
				if(branchRecon != null)
				{
					// Only the first recon row gets the realised total. An empty array here throws
					// ArrayIndexOutOfBoundsException.
					branchRecon[0].setTransactionAmount(realisationBatch.getTotalRlsnAmount());
					obcInfo.getReconInfo().setBranchRecons(branchRecon);
				}	
				this.replaceBranchReconDetails(obcInfo.getReconInfo(), realisationBatch, batchNo);
			}
		}
	}

	/**
	 * Deletes the recon rows for this transfer entry before inserting the new ones, so repeated
	 * calls leave a single set. txnSrlNo is the transaction batch number; the serial is looked up
	 * from the transfer details.
	 */
	private void replaceBranchReconDetails(ReconInfo reconInfo,RealisationBatchHeader realisationBatch,long txnSrlNo) throws RemoteException
	{
		TransferDetail transDetail = new TransferDetail();
		transDetail.setBank(realisationBatch.getBank());
		transDetail.setBranch(realisationBatch.getBranch());
		transDetail.setBatchCreateDate(realisationBatch.getRlsnBatchDate());
		transDetail.setBatchNo(txnSrlNo);
		transDetail.setAcctIsn(realisationBatch.getDrAcctKey().getAcctISN());
		long txnSrlNo1 = this.getTransferMgr().fetchTransferDetailSrlNo(transDetail);	
		//programmer argument - recon type (branch recon)
		this.getTxnMgr().deleteBranchReconDetails(realisationBatch.getBank(), realisationBatch.getBranch(), 4, txnSrlNo,txnSrlNo1);
		this.getTxnMgr().insertBranchReconDetails(reconInfo, txnSrlNo,txnSrlNo1,"",0);
	}
	
	/**
	 * Updates the transaction type in the realisation header identified by
	 * its rlsn batch no and date.
	 * @return boolean
	 */
	private boolean updateRealisationTransactionType(RealisationBatchHeader realisationBatch) throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		RealisationBatchHeader example = (RealisationBatchHeader)qbe.makeExamplePO(realisationBatchHeaderClass == null ? realisationBatchHeaderClass = loadClass("dm.persist.bills.RealisationBatchHeader") : realisationBatchHeaderClass);
		example.setBank(realisationBatch.getBank());
		example.setBranch(realisationBatch.getBranch());
		example.setRlsnBatchNo(realisationBatch.getRlsnBatchNo());
		example.setRlsnBatchDate(realisationBatch.getRlsnBatchDate());

		RealisationBatchHeader updatePO = new RealisationBatchHeader();
		updatePO.initPrimitivesAsNull();
		updatePO.setTransactionType(realisationBatch.getTransactionType());
		IDataMgr transMgr = getDataMgr();
		try {
			transMgr.updatePO(updatePO,qbe);
			return true;
		}
		catch(SQLException sqlExe) {
			throw new DMEjbException(new ExCode("error.upd.table",new Object[] {updatePO.getTableName()}),sqlExe);
		}
	}

	/**
	 * Bills Registers will be updated with the Realisation details
	 * @param billsRegisterList BillsRegister[]
	 * @param batchNo long
	 * @param clgSrl long
	 */
	private void updateRealisationRegisters(BillsRegister[] billsRegisterList,long batchNo,
			long clgSrl,boolean isModify) throws RemoteException {
		// New objects hold only the key and realisation fields, so the batch update leaves all
		// other columns untouched.
		BillsRegister[] registerList = new BillsRegister[billsRegisterList.length];
		for (int i = 0; i< billsRegisterList.length;i++)
		{
			registerList[i] = new BillsRegister();
			registerList[i].initPrimitivesAsNull();
			registerList[i].setBank(billsRegisterList[i].getBank());
			registerList[i].setBranch(billsRegisterList[i].getBranch());
			registerList[i].setBillChequeType(billsRegisterList[i].getBillChequeType());
			registerList[i].setBillScheme(billsRegisterList[i].getBillScheme());
			registerList[i].setBillSerialNo(billsRegisterList[i].getBillSerialNo());
			//set the shortrealistion / status flag
			registerList[i].setIsShortRealisation(billsRegisterList[i].isShortRealisation());
			registerList[i].forceUpdate("isShortRealisation");
			registerList[i].setRlsnBatchNo(batchNo);
			registerList[i].setTempBatchNo(clgSrl);
			registerList[i].setInstrumentCode(billsRegisterList[i].getInstrumentCode());
			registerList[i].setOtherBankCharges(billsRegisterList[i].getOtherBankCharges());
			registerList[i].setRealisedAmount(billsRegisterList[i].getRealisedAmount());
			registerList[i].setRlsnBatchDate(billsRegisterList[i].getRlsnBatchDate());
			// Only in modify mode can recovered-charge history switch the bill to "R" and remove
			// its current charges.
			if (isModify) {
				setChargesOptionFromHistory(billsRegisterList[i]);
			}
			// Charge history is written only for OBC and IBC bills; every other cheque type skips
			// it.
			if (billsRegisterList[i].getBillChequeType().equalsIgnoreCase("OBC") ||
					billsRegisterList[i].getBillChequeType().equalsIgnoreCase("IBC")) {
				createBillChargeHistory(billsRegisterList[i].getBillsCharges(),
						batchNo,billsRegisterList[i].getRlsnBatchDate(),
						billsRegisterList[i].getBillSerialNo());
			}
		}
		updateBillRegisters(registerList);
	}

	/**
	 * Supports for modification and deletion of Realisation. During modification
	 * the Reversal of Charges could be Receiverd or Ealrlier. But, so long as it
	 * is earlier, no action need be performed. When the charges option, if selected
	 * initially as Earlier, is changed to Receivered, the BillCharges present should
	 * be deleted and chargeOption should be updated as 'Recovered' in BillsRegister
	 * @param billRegister BillsRegister
	 */
	private void setChargesOptionFromHistory(BillsRegister billRegister)
	throws RemoteException
	{
		BillsKey parentKey = new BillsKey();
		parentKey.setBank(billRegister.getBank());
		parentKey.setBranch(billRegister.getBranch());	    
		parentKey.setBillChequeType(billRegister.getBillChequeType());
		parentKey.setBillScheme(billRegister.getBillScheme());
		parentKey.setBillSerialNo(billRegister.getBillSerialNo());

		// Only history rows with option "R" count. Any such row means charges were recovered
		// earlier.
		BillChargeHist[] chargeHistory = fetchBillChargeHist(parentKey,"R");
		if (chargeHistory != null && chargeHistory.length >0) {
			billRegister.setBillChargesOption("R"); // Recovered
			deleteBillCharges(billRegister);
		}
	}

	/**
	 * The corresponding Bill Cheque details in the Bill Register will be updated
	 * With the Realisation details of those Bills
	 * @param billRegister BillsRegister[]
	 * @return boolean
	 */
	private boolean updateBillRegisters(BillsRegister[] billRegister) throws RemoteException
	{
		// Each register gets its own query, in the same order, because updatePOBatch pairs them by
		// index.
		QueryByExample[] qbe = new QueryByExample[billRegister.length];
		BillsRegister[] example = new BillsRegister[billRegister.length];
		for (int i = 0; i < billRegister.length; i++) {
			qbe[i] = new QueryByExample();
			example[i] = (BillsRegister)qbe[i].makeExamplePO(billsRegisterClass == null ? billsRegisterClass = loadClass("dm.persist.bills.BillsRegister") : billsRegisterClass);
			example[i].setBank(billRegister[i].getBank());
			example[i].setBranch(billRegister[i].getBranch());
			example[i].setBillChequeType(billRegister[i].getBillChequeType());
			example[i].setBillScheme(billRegister[i].getBillScheme());
			example[i].setBillSerialNo(billRegister[i].getBillSerialNo());
		}
		try {
			getDataMgr().updatePOBatch(billRegister, qbe);
		}
		catch(SQLException sqlExc)
		{
			throw new DMEjbException(new ExCode("error.upd.table",new Object[] {"BILLSREGISTER"}),sqlExc);
		}
		return true;
	}

	/**
	 * For all Bill Cheques, of OBC & IBC type, that has Realisation done, the Charges shown at
	 * Realisation Stage is recorded in the BillChargeHistory table for future reference
	 * @param billCharges BillsCharge[]
	 * @return BillChargeHist[]
	 */

	private BillChargeHist[] createBillChargeHistory(BillsCharge[]
	                                                          billCharges,long txnSerialNo,Date txnDate,String billSerialNo) throws RemoteException
	{
		// A null charge array throws NullPointerException. An empty array inserts no history rows.
		BillChargeHist[] chargeHistory = new BillChargeHist[billCharges.length];
		for (int i = 0; i < chargeHistory.length; i++)
		{
			chargeHistory[i] = new BillChargeHist();
			chargeHistory[i].setBank(billCharges[i].getBank());
			chargeHistory[i].setBranch(billCharges[i].getBranch());	    
			chargeHistory[i].setBillChequeType(billCharges[i].getBillChequeType());
			chargeHistory[i].setBillScheme(billCharges[i].getBillScheme());
			chargeHistory[i].setBillSerialNo(billSerialNo);
			chargeHistory[i].setChargeCode(billCharges[i].getChargeCode());
			chargeHistory[i].setChargedAmount(billCharges[i].getChargeAmt());
			chargeHistory[i].setOptions(billCharges[i].getOptions());
			chargeHistory[i].setCalculatedAmount(billCharges[i].getCalculatedAmt());
			chargeHistory[i].setRlsnBatchNo(txnSerialNo);
			chargeHistory[i].setRlsnBatchDate(txnDate);
		}
		//Insert the Bills Charge History collected
		insertChargeHists(chargeHistory);
		return chargeHistory;
	}
	private SchemeInterestRates fetchSchemeInterestRate(String bank,String branch,String module,String scheme,String interestSubType)throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		BranchParam branchParam = AppParams.getBranchParam(bank, branch);
		SchemeInterestRates example = (SchemeInterestRates)qbe.makeExamplePO(schemeInterestRatesClass == null ? schemeInterestRatesClass = loadClass("dm.persist.common.SchemeInterestRates") : schemeInterestRatesClass);
		example.setBank(bank);
		example.setBranch(branch);
		example.setModule(module);
		example.setScheme(scheme);
		example.setInterestCode(interestSubType);
		example.setEffectiveDate(branchParam.getCurrentDay());
		// No rate at or around the branch's current day raises DMEjbException instead of returning
		// null.
		qbe.addRestriction("EffectiveDate",RestrictionConstants.LTE);
		SchemeInterestRates schemeIntRates = null;
		try {
			schemeIntRates = (SchemeInterestRates)getDataMgr().getPO(qbe);
		}
		catch(SQLException sqlExc) {
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[] {"SCHDEFINTRATES"}),sqlExc);
		}
		if (schemeIntRates == null)
			throw new DMEjbException(new ExCode("differential.not.found.for.interest",new Object[] {interestSubType}));

		return schemeIntRates;
	}
	private boolean updateOutwardInstrumentRealisation(OBCInfo obcInfo,
			long batchNo,long clgSrl) throws RemoteException
	{
		BillsRegister billsRegister = obcInfo.getBillsRegister();
		RealisationBatchHeader realisationBatch = obcInfo.getRlsnBatchHdr();
		OWInstrument owInstrument = realisationBatch.getOWInstrument();
		String billType = billsRegister.getBillChequeType();
		//Set the bill serial number in the field matching the bill cheque type
		if (billType.equalsIgnoreCase("OBC"))
			owInstrument.setObcSerialNo(billsRegister.getBillSerialNo());
		else if (billType.equalsIgnoreCase("BP"))
			owInstrument.setCpSerialNo(billsRegister.getBillSerialNo());
		else
			owInstrument.setBdSerialNo(billsRegister.getBillSerialNo());

		// The pay-in slips copy status and batch number from this instrument, so these fields must
		// be set before insertPayInSlip runs.
		owInstrument.setOutwardClearingStatus("E"); //Edit the status again
		owInstrument.setBatchNo(clgSrl); //Reset the batch No
		owInstrument.setCpRealiseBatchNo(batchNo); //Realisation Batch No
		owInstrument.setCpRealiseDate(realisationBatch.getRlsnBatchDate());

		insertOutwardInstrument(owInstrument);

		//Insert the PaySlips for remote transactions
		insertPayInSlip(owInstrument, obcInfo.getBillsRegistersList(),batchNo);

		return true;
	}

	/**
	 * Inserts a record into Pay In Slip tables in Outward Instrument details
	 * @param owInstrument OWInstrument
	 * @param billsRegister BillsRegister[]
	 * @param txnBatchNo long
	 * @return boolean
	 */
	private boolean insertPayInSlip(OWInstrument owInstrument,
			BillsRegister[] billsRegister,long txnBatchNo)
	throws RemoteException
	{
		OWPayInSlip owSlip = new OWPayInSlip();

		owSlip.setBank(owInstrument.getBank());
		owSlip.setBranch(owInstrument.getBranch());
		owSlip.setClearingType(owInstrument.getClearingType());
		owSlip.setScheduleNo(owInstrument.getScheduleNo());
		owSlip.setScheduleDate(owInstrument.getScheduleDate());
		owSlip.setBatchNo(owInstrument.getBatchNo());
		owSlip.setOutwardClearingStatus(owInstrument.getOutwardClearingStatus());
		owSlip.setOperatorId(owInstrument.getOperatorId());

		// The remote branch is set to the instrument's own branch.
		owSlip.setRemoteBranch(owInstrument.getBranch());

		//Realisation Batch No
		owSlip.setRlsnBatchNo(txnBatchNo);

		insertPayInSlips(owSlip,billsRegister);

		return true;
	}

	/**
	 * Inserts a Batch  of Pay Slips against an Instrument amount to
	 * base branch
	 * @param owSlip OWPayInSlip
	 * @param billsRegister BillsRegister[]
	 * @return boolean
	 */
	private boolean insertPayInSlips(OWPayInSlip owSlip,BillsRegister[] billsRegister)
	throws RemoteException
	{
		// One slip per bill, each copied from the template. Each takes the bill's realised amount
		// and the clearing suspense account from its scheme parameters.
		OWPayInSlip[] owPaySlips = new OWPayInSlip[billsRegister.length];
		for (int i = 0; i < billsRegister.length; i++)
		{
			owPaySlips[i] = new OWPayInSlip();
			owPaySlips[i] = (OWPayInSlip) owSlip.clone();
			owPaySlips[i].setRlsnBatchDate(billsRegister[i].getRlsnBatchDate());
			owPaySlips[i].setPayinSlipAmount(billsRegister[i].getRealisedAmount());
			owPaySlips[i].setBillChequeType(billsRegister[i].getBillChequeType());

			//Get the Bills Scheme Parameters
			BillsSchemeParam schemeParam = fetchBillsSchemeParam(billsRegister[i].getBank(),
					billsRegister[i].getBranch(),
					billsRegister[i].getBillChequeType(),billsRegister[i].getBillScheme());

			owPaySlips[i].setBillScheme((billsRegister[i].getBillScheme()));
			owPaySlips[i].setBillSerialNo((billsRegister[i].getBillSerialNo()));

			owPaySlips[i].setAcctIsn(schemeParam.getClgSuspendGlIsn());
			owPaySlips[i].setAcctNo(schemeParam.getClgSuspAcctNo());
			owPaySlips[i].setModule(schemeParam.getClgSuspendGlModule());
			owPaySlips[i].setScheme(schemeParam.getClgSuspendGlScheme());
		}
		//Insert an array of PO
		getClearingMgr().insertPOBatch(owPaySlips);
		return true;
	}
	/**
	 * Inserts a record into Outward Instruments table in Outward Instrument details
	 * @param owInstrument OWInstrument
	 * @return boolean
	 */

	private boolean insertOutwardInstrument(OWInstrument owInstrument)
	throws RemoteException
	{
		try
		{
			getDataMgr().insertPO(owInstrument);
		}
		catch(SQLException sqlExc)
		{
			throw new DMEjbException(new ExCode("error.ins.table",new Object[] {"OWINSTRUMENTS"}),sqlExc);
		}
		return true;
	}

	/**
	 * This method reverses the Clearing Realisation Details: it deletes the old
	 * Outward Instrument and Pay In Slip details and inserts them again
	 * @param obcInfo OBCInfo
	 * @param batchSrl long
	 * @return boolean
	 */
	private boolean reverseRealisation(OBCInfo obcInfo,long batchSrl)
	throws RemoteException
	{
		// The old instrument and slips are removed, keyed by realisation batch number and date,
		// before reinserting. Otherwise the reinsert would duplicate them.
		RealisationBatchHeader realisationBatch = obcInfo.getRlsnBatchHdr();
		//Delete Clearing Entries
		deleteOWInstruments(realisationBatch.getOWInstrument());
		deleteOWPayInSlips(realisationBatch.getOWInstrument(),
				realisationBatch.getRlsnBatchNo(),realisationBatch.getRlsnBatchDate());
		//Insert the OWInstruments once the new data is available
		insertOutwardInstrument(realisationBatch.getOWInstrument());
		//Insert the PaySlips for remote transactions
		insertPayInSlip(realisationBatch.getOWInstrument(),
				obcInfo.getBillsRegistersList(),batchSrl);
		return true;
	  }

/*
 * Bean for bill purchase and discount handling. Each query fills only the example fields it needs,
 * so unset fields do not narrow the match.
 */

	public static Class billPurchaseHistClass;

	public static Class schemeProductLinkClass;

	private boolean deleteOWPayInSlips(OWInstrument instrument, long origBatch, Date origBatchDate) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		OWPayInSlip dataPO = (OWPayInSlip) qbe.makeExamplePO((owPayInSlipClass == null) ? (owPayInSlipClass = loadClass("dm.persist.trans.OWPayInSlip")) : owPayInSlipClass);
		dataPO.setBank(instrument.getBank());
		dataPO.setBranch(instrument.getBranch());
		dataPO.setClearingType(instrument.getClearingType());
		dataPO.setScheduleNo(instrument.getScheduleNo());
		dataPO.setScheduleDate(instrument.getScheduleDate());
		dataPO.setBatchNo(instrument.getBatchNo());
		// The original batch number and date narrow the delete to slips tied to that batch.
		dataPO.setRlsnBatchNo(origBatch);
		dataPO.setRlsnBatchDate(origBatchDate);

		IDataMgr dataMgr = getDataMgr();
		try {
			// Every row matching the example is deleted, which may be more than one. Success
			// always returns true; failures surface only as the exception.
			dataMgr.deletePO(qbe);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.del.table", new Object[] { "OWPAYINSLIPS" }), sqle);
		}

		return true;

	}

	private boolean deleteOWInstruments(OWInstrument instrument) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		OWInstrument dataPO = (OWInstrument) qbe.makeExamplePO((owInstrumentClass == null) ? (owInstrumentClass = loadClass("dm.persist.trans.OWInstrument")) : owInstrumentClass);
		dataPO.setBank(instrument.getBank());
		dataPO.setBranch(instrument.getBranch());
		dataPO.setBatchNo(instrument.getBatchNo());
		dataPO.setClearingSerialNo(instrument.getClearingSerialNo());
		dataPO.setCpRealiseBatchNo(instrument.getCpRealiseBatchNo());
		dataPO.setCpRealiseDate(instrument.getCpRealiseDate());

		IDataMgr dataMgr = getDataMgr();
		try {
			// As above, all instruments matching these six fields are removed.
			dataMgr.deletePO(qbe);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.del.table", new Object[] { "OWINSTRUMENTS" }), sqle);
		}

		return true;
	}

	public void validateChequeDetailsForIBC(OBCInfo obcInfo) throws RemoteException, DMEjbException {
		// The bill number must be numeric text. Any other value makes Long.parseLong throw
		// NumberFormatException before any lookup is done.
		long chequeSerialNo = Long.parseLong((obcInfo.getBillsRegister()).getBillNo());

		// The returned leaf is not kept.
		getInstrumentMgr().getChequeLeaf((obcInfo.getBillsRegister()).getCustAcctIsn(), chequeSerialNo, (obcInfo.getBillsRegister()).getSeries());

		BillsRegister existingRec = findBillsRegister(obcInfo);
		// Only a "NEW" entry is checked here; an existing bill being edited may match its own row.
		if (existingRec != null
		// A new entry may not reuse a cheque already registered, unless that bill has status DA
						&& (obcInfo.getBillsRegister()).getBillsKey().getBillSerialNo().equalsIgnoreCase("NEW")
						&& !existingRec.getBillStatus().equalsIgnoreCase("DA"))
			throw new DMEjbException(new ExCode("cheque.no.already.exist"));
	}

	/**
	 * The cheque field is uppercased before matching, so stored values must be uppercase to be
	 * found. The result may be null when nothing matches.
	 */
	private BillsRegister findBillsRegister(OBCInfo obcInfo) throws RemoteException, DMEjbException {
		BillsRegister billsRegisterPO = new BillsRegister();
		QueryByExample qbe = new QueryByExample();
		BillsRegister billsRegisterPK = (BillsRegister) qbe.makeExamplePO((billsRegisterClass == null) ? (billsRegisterClass = loadClass("dm.persist.bills.BillsRegister")) : billsRegisterClass);

		billsRegisterPK.setBank((obcInfo.getBillsRegister()).getBank());
		billsRegisterPK.setBranch((obcInfo.getBillsRegister()).getBranch());
		billsRegisterPK.setBillCheque((obcInfo.getBillsRegister()).getBillCheque().toUpperCase());
		billsRegisterPK.setCustAcctIsn((obcInfo.getBillsRegister()).getCustAcctIsn());
		billsRegisterPK.setBillNo((obcInfo.getBillsRegister()).getBillNo());

		IDataMgr dataMgr = getDataMgr();
		try {
			billsRegisterPO = (BillsRegister) dataMgr.getPO(qbe);
		} catch (SQLException sqle) {
			// billsRegisterPO still holds the instance made above here, so getTableName is called
			// on that empty register.
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] { billsRegisterPO.getTableName() }), sqle);
		}
		return billsRegisterPO;
	}

	public OBCInfo fetchBillChqPurchaseDetail(OBCInfo obcInfo) throws RemoteException {

		BillsRegister billsRegister = obcInfo.getBillsRegister();
		obcInfo.setBillsParam(fetchBillsParameter((billsRegister).getBank(), (billsRegister).getBranch(), (billsRegister).getBillChequeType()));
		obcInfo.setBillsSchParam(fetchBillsSchemeParam(billsRegister));
		BillPurchaseHist billPurchaseHistPK = obcInfo.getBillPurchaseHist();

		// A null or "NEW" serial means an unsaved bill. The register and purchase history passed
		// in are then kept as given.
		if (billsRegister.getBillSerialNo() != null && !billsRegister.getBillSerialNo().equalsIgnoreCase("NEW")) {

			billsRegister = loadBillsRegister(billsRegister);
			BillPurchaseHist billPurchaseHistPO = fetchBillPurchaseHist(billPurchaseHistPK);
			obcInfo.setBillPurchaseHist(billPurchaseHistPO);
		}

		// This is set after the reload so that obcInfo carries the stored register for existing
		// bills.
		obcInfo.setBillsRegister(billsRegister);

		// Range constraints are sent only for bills that are not direct purchases.
		if (!(billsRegister).isDirectPurchase()) {
			// Set Range Constraints data
			obcInfo.setRangeConsrt(getSearchMgr().getRangeConstraintsData("BILLSREGISTER", "DueDateFrom"));
		}

		return obcInfo;
	}

	/**
	 * The result is never null; a missing row throws instead.
	 */
	private BillPurchaseHist fetchBillPurchaseHist(BillPurchaseHist billPurchaseHistPK) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		BillPurchaseHist billPurchaseHistPO = (BillPurchaseHist) qbe.makeExamplePO((billPurchaseHistClass == null) ? (billPurchaseHistClass = loadClass("dm.persist.bills.BillPurchaseHist")) : billPurchaseHistClass);

		billPurchaseHistPO.setBank(billPurchaseHistPK.getBank());
		billPurchaseHistPO.setBranch(billPurchaseHistPK.getBranch());
		billPurchaseHistPO.setBillChequeType(billPurchaseHistPK.getBillChequeType());
		billPurchaseHistPO.setBillScheme(billPurchaseHistPK.getBillScheme());
		billPurchaseHistPO.setBillSerialNo(billPurchaseHistPK.getBillSerialNo());

		IDataMgr dataMgr = getDataMgr();
		try {
			billPurchaseHistPO = (BillPurchaseHist) dataMgr.getPO(qbe);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] { "BILLPURCHASEHIST" }), sqle);
		}

		// A missing history row is an error here, not an empty result.
		if (billPurchaseHistPO == null) {
			throw new DMEjbException(new ExCode("no.recs.in.table", new Object[] { "BILLPURCHASEHIST" }));
		}
		return billPurchaseHistPO;
	}

	/**
	 * This method will fetch base account details
	 * 
	 * @param billsRegister
	 * @return
	 * @throws RemoteException
	 */
	public BillsRegister getBaseAccountDetail(BillsRegister billsRegister) throws RemoteException {

		// Product type "OT" chooses the general ledger path. Every other type is looked up as a
		// customer account.
		String productType = AppParams.getModule((billsRegister).getBank(), (billsRegister).getCustModule()).getProductType();
		// The result is discarded.
		AppParams.getImplementedScheme((billsRegister).getBank(), (billsRegister).getBranch(), (billsRegister).getCustModule(), (billsRegister).getCustScheme());

		// Validate base account details
		String baseCurrCode = null;
		AccountKey acctKey = new AccountKey();
		acctKey.setBank((billsRegister).getBank());
		acctKey.setBranch((billsRegister).getBranch());
		// Module and scheme are uppercased for the key; the account number is passed as given.
		acctKey.setModule(((billsRegister).getCustModule()).toUpperCase());
		acctKey.setScheme(((billsRegister).getCustScheme()).toUpperCase());
		acctKey.setAcctNo((billsRegister).getCustAcctNo());

		if (!productType.equalsIgnoreCase("OT")) {
			CustomerAccount customerAccountPO = null;
			customerAccountPO = getAccountMgr().getCustomerAccount(acctKey, true);
			// The key is replaced by the fetched account's key before validation, so later steps
			// use the stored account rather than the typed input.
			acctKey = customerAccountPO.getAcctKey();
			getMainMgr().validateAccount(acctKey, "");
			billsRegister.setCustomerAccount(customerAccountPO);
			(billsRegister).setCustAcctNo(customerAccountPO.getAcctNo());
			(billsRegister).setCustAcctIsn(customerAccountPO.getAcctIsn());
			(billsRegister).setOTTypeCustomer(false);

			baseCurrCode = customerAccountPO.getCurrencyCode();

		} else {
			GeneralLedger generalLedgerPO = null;
			generalLedgerPO = getAccountMgr().getGLAcctDetails(acctKey, true);
			billsRegister.setGeneralLedger(generalLedgerPO);
			(billsRegister).setCustAcctNo(generalLedgerPO.getAcctNo());
			(billsRegister).setCustName(generalLedgerPO.getNameLong());
			(billsRegister).setCustAcctIsn(generalLedgerPO.getAcctIsn());
			(billsRegister).setOTTypeCustomer(true);

			baseCurrCode = generalLedgerPO.getCurrencyCode();
		}

		// Check that Account currency code Must be equals to Base currency code
		if (!baseCurrCode.equalsIgnoreCase(AppParams.getBranchParam((billsRegister).getBank(), (billsRegister).getBranch()).getBaseCurrency())) {
			throw new DMRuntimeException(new ExCode("select.base.currency.acct"));
		}

		return billsRegister;
	}

	/**
	 * This method will give the Clearing details of the Instrument
	 * 
	 * @param obcInfo
	 * @return OBCInfo
	 * @throws RemoteException
	 */
	public OBCInfo getClearingDetail(OBCInfo obcInfo) throws RemoteException {
		OWInstrument owInstrument = obcInfo.getOWInstrument();
		String clearingType = (owInstrument).getClearingType();

		getClearingMgr().validateClearingType((owInstrument).getBank(), (owInstrument).getBranch(), clearingType);

		OWSchedule owSchedule = fetchSchedule(owInstrument);

		String billChequeType = (obcInfo.getBillsRegister()).getBillChequeType();
		String billSerialNo = (obcInfo.getBillsRegister()).getBillSerialNo();

		// From here on the fetched instrument row replaces the key passed in.
		owInstrument = validateInstrumentForPurchase(owInstrument, billChequeType, billSerialNo);

		// The bill number on the register becomes the instrument number.
		String instrumentNoStr = String.valueOf(owInstrument.getInstrumentNo());
		(obcInfo.getBillsRegister()).setBillNo(instrumentNoStr);

		BankMaster bankMaster = getMainMgr().fetchBankMaster((owInstrument).getInstrumentBank());
		BranchMaster branchMaster = getMainMgr().fetchBranchMaster((owInstrument).getInstrumentBank(), (owInstrument).getInstrumentBranch());
		obcInfo.setBankMaster(bankMaster);
		obcInfo.setBranchMaster(branchMaster);

		// Margin is a percentage of the instrument amount, e.g. 50000 at 10 gives 50000 * 10 / 100
		// = 5000. It is computed for every customer but stored only for non-OT ones below.
		double excessMarginAmt = ((owInstrument.getInstrumentAmount() * (obcInfo.getBillsRegister()).getMarginPercentage()) / 100.0);

		long baseAcctIsn = (obcInfo.getBillsRegister()).getCustAcctIsn();

		// The pay-in slip is checked for both customer kinds, before the OT branch below.
		OWPayInSlip owPayInSlip = validatePayInSlip(owInstrument, obcInfo.getBillPurchaseHist().isAdhocPurchase(), (obcInfo.getBillsRegister()).isObcToBp(), baseAcctIsn, billSerialNo);

		// Drawee address and margin are set only for non-OT customers.
		if (!(obcInfo.getBillsRegister()).isOTTypeCustomer()) {
			obcInfo.setDraweeAddr(fetchDraweeAddress((owInstrument).getBank(), (owInstrument).getBranch(), owPayInSlip.getAcctIsn()));
			(obcInfo.getBillsRegister()).setExcessMargin(excessMarginAmt);
		}

		obcInfo.setOWPayInSlip(owPayInSlip);
		obcInfo.setOWSchedule(owSchedule);
		obcInfo.setOWInstrument(owInstrument);

		return obcInfo;
	}

	/**
	 * @param bank
	 * @param branch
	 * @param acctIsn
	 * @return
	 * @throws RemoteException
	 */
	private Address fetchDraweeAddress(String bank, String branch, long acctIsn) throws RemoteException {
		// The account is found by the pay-in slip's account ISN. A missing account or address is
		// reported by table name.
		CustomerAccount accountMasterPO = getAccountMgr().fetchCustomerAccount(bank, branch, acctIsn);
		if (accountMasterPO == null)
			throw new DMEjbException(new ExCode("no.recs.in.table", new Object[] { "ACCOUNTMASTER" }));
		Address draweeAddressPO = fetchCustomerAddress2(accountMasterPO.getCustIsn());
		if (draweeAddressPO == null)
			throw new DMEjbException(new ExCode("no.recs.in.table", new Object[] { "ADDRESSES" }));
		return draweeAddressPO;
	}

	private OWSchedule fetchSchedule(OWInstrument owInstrumentPK) throws RemoteException {
		OWSchedule owSchedulePO = new OWSchedule();
		owSchedulePO.setBank(owInstrumentPK.getBank());
		owSchedulePO.setBranch(owInstrumentPK.getBranch());
		owSchedulePO.setClearingType(owInstrumentPK.getClearingType());
		owSchedulePO.setScheduleNo(owInstrumentPK.getScheduleNo());
		owSchedulePO.setScheduleDate(owInstrumentPK.getScheduleDate());
		owSchedulePO = getClearingMgr().fetchClearingSerialNo(owSchedulePO);

		String scheduleStatus = owSchedulePO.getScheduleStatus();
		// Schedules with status "P" or "R" cannot take a purchase.
		if (scheduleStatus.equalsIgnoreCase("P") || scheduleStatus.equalsIgnoreCase("R")) {
			throw new DMEjbException(new ExCode("schedule.is.already.posted.or.regularised"));
		}
		return owSchedulePO;
	}

	private OWInstrument validateInstrumentForPurchase(OWInstrument owInstrumentPK, String billChequeType, String billSerialNo) throws RemoteException {
		OWInstrument owInstrumentPO = fetchOWInstrument(owInstrumentPK);
		// Only BP and BD are checked for earlier use. A new purchase is rejected if the instrument
		// already carries a non-empty CP or BD serial number. Other types skip this check.
		if (billChequeType.equalsIgnoreCase("BP") || billChequeType.equalsIgnoreCase("BD")) {
			String commPerSrlNo = owInstrumentPO.getCpSerialNo();
			String outsBillSrlNo = owInstrumentPO.getBdSerialNo();
			if (billSerialNo.equalsIgnoreCase("NEW") && ((commPerSrlNo != null && !commPerSrlNo.equalsIgnoreCase("")) || (outsBillSrlNo != null && !outsBillSrlNo.equalsIgnoreCase(""))))
				throw new DMEjbException(new ExCode("bill.already.purchased.or.discounted"));
		}

		// Validate the Authorised status of instrument in owInstruments table
		if (!owInstrumentPO.getOutwardClearingStatus().equalsIgnoreCase("A"))
			throw new DMEjbException(new ExCode("instrument.batch.is.pending.for.auth"));

		// Get the count of Instruments for given schedule no and batch no
		boolean instRecordCount = getInstrumentCount(owInstrumentPO) > 1 ? true : false;
		if (instRecordCount)
			throw new DMEjbException(new ExCode("payinslip.with.multiple.instrument.is.not.allowed.to.purchase"));

		return owInstrumentPO;
	}

	private OWPayInSlip validatePayInSlip(OWInstrument owInstrumentPK, boolean isAdhocPurchase, boolean isObcToBp, long baseAcctIsn, String billSerialNo) throws RemoteException {
		// Fetch the count of pay in slips for given schedule no and batch no
		boolean billDetailRecordCount = countPayInSlips((owInstrumentPK).getBank(), (owInstrumentPK).getBranch(), (owInstrumentPK).getScheduleNo(), (owInstrumentPK).getClearingType(), (owInstrumentPK)
						.getBatchNo()) > 1 ? true : false;
		// Same rule as for instruments: a batch with more than one pay-in slip cannot be
		// purchased.
		if (billDetailRecordCount) {
			throw new DMEjbException(new ExCode("instrument.with.multiple.payinslip.is.not.allowed.to.purchase"));
		}

		OWPayInSlip owPayInSlip = fetchPayInSlip(owInstrumentPK.getBank(), owInstrumentPK.getBranch(), owInstrumentPK.getScheduleNo(), owInstrumentPK.getClearingType(), owInstrumentPK.getBatchNo());
		long payInSlipAcctIsn = (owPayInSlip).getAcctIsn();

		// An account match is needed for an ad hoc OBC-to-BP purchase, or when an existing bill is
		// reopened (serial not "NEW"). A plain new purchase skips it, so its pay-in slip may
		// belong to another account.
		if ((isAdhocPurchase && isObcToBp) || !billSerialNo.equalsIgnoreCase("NEW"))
			if (baseAcctIsn != payInSlipAcctIsn)
				throw new DMEjbException(new ExCode("base.acct.does.not.match.with.payinslip.acct"));

		return owPayInSlip;
	}

	private OWInstrument fetchOWInstrument(OWInstrument owInstrumentPK) throws RemoteException {
		OWInstrument owInstrumentPO = null;
		QueryByExample qbe = new QueryByExample();
		OWInstrument dataPO = (OWInstrument) qbe.makeExamplePO((owInstrumentClass == null) ? (owInstrumentClass = loadClass("dm.persist.trans.OWInstrument")) : owInstrumentClass);
		dataPO.setBank(owInstrumentPK.getBank());
		dataPO.setBranch(owInstrumentPK.getBranch());
		dataPO.setClearingType(owInstrumentPK.getClearingType());
		dataPO.setScheduleNo(owInstrumentPK.getScheduleNo());
		dataPO.setScheduleDate(owInstrumentPK.getScheduleDate());
		dataPO.setClearingSerialNo(owInstrumentPK.getClearingSerialNo());

		IDataMgr dataMgr = getDataMgr();
		try {
			owInstrumentPO = (OWInstrument) dataMgr.getPO(qbe);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] { "OWINSTRUMENTS" }), sqle);
		}

		if (owInstrumentPO == null) {
			throw new DMEjbException(new ExCode("no.record.found.for.clearing.serial.no.in.owinstrument", new Object[] { Long.toString(owInstrumentPK.getClearingSerialNo()) }));
		}
		return owInstrumentPO;
	}

	private int getInstrumentCount(OWInstrument owInstrumentPK) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		OWInstrument dataPO = (OWInstrument) qbe.makeExamplePO((owInstrumentClass == null) ? (owInstrumentClass = loadClass("dm.persist.trans.OWInstrument")) : owInstrumentClass);
		dataPO.setBank(owInstrumentPK.getBank());
		dataPO.setBranch(owInstrumentPK.getBranch());
		dataPO.setClearingType(owInstrumentPK.getClearingType());
		dataPO.setScheduleNo(owInstrumentPK.getScheduleNo());
		dataPO.setScheduleDate(owInstrumentPK.getScheduleDate());
		dataPO.setBatchNo((owInstrumentPK).getBatchNo());

		IDataMgr dataMgr = getDataMgr();
		int count = 0;
		try {
			count = dataMgr.getCountRows(qbe);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] { "OWINSTRUMENTS" }), sqle);
		}
		return count;
	}

	/**
	 * Unlike getInstrumentCount, schedule date is not part of the match, so slips from other dates
	 * with the same schedule and batch numbers are counted too.
	 */
	private int countPayInSlips(String bank, String branch, long scheduleNo, String clearingType, long batchNo) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		OWPayInSlip dataPO = (OWPayInSlip) qbe.makeExamplePO((owPayInSlipClass == null) ? (owPayInSlipClass = loadClass("dm.persist.trans.OWPayInSlip")) : owPayInSlipClass);
		dataPO.setBank(bank);
		dataPO.setBranch(branch);
		dataPO.setScheduleNo(scheduleNo);
		dataPO.setClearingType(clearingType);
		dataPO.setBatchNo(batchNo);

		IDataMgr dataMgr = getDataMgr();
		int count = 0;
		try {
			count = dataMgr.getCountRows(qbe);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] { "OWPAYINSLIPS" }));
		}
		return count;
	}

	private OWPayInSlip fetchPayInSlip(String bank, String branch, long scheduleNo, String clrType, long batchNo) throws RemoteException {
		OWPayInSlip owPayInSlipPO = new OWPayInSlip();
		QueryByExample qbe = new QueryByExample();
		OWPayInSlip owPayInSlipPK = (OWPayInSlip) qbe.makeExamplePO((owPayInSlipClass == null) ? (owPayInSlipClass = loadClass("dm.persist.trans.OWPayInSlip")) : owPayInSlipClass);
		owPayInSlipPK.setBank(bank);
		owPayInSlipPK.setBranch(branch);
		owPayInSlipPK.setScheduleNo(scheduleNo);
		owPayInSlipPK.setClearingType(clrType);
		owPayInSlipPK.setBatchNo(batchNo);

		IDataMgr dataMgr = getDataMgr();
		try {
			owPayInSlipPO = (OWPayInSlip) dataMgr.getPO(qbe);
			// This exception is not a SQLException, so it passes through the catch below
			// unchanged.
			if (owPayInSlipPO == null)
				throw new DMEjbException(new ExCode("invalid.clearing.serial.no"));
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] { "OWPAYINSLIPS" }));
		}
		return owPayInSlipPO;
	}

	/**
	 * @param obcScheme
	 * @param obcSrlNo
	 * @return
	 * @throws RemoteException
	 */
	public BillsRegister fetchBillsRegDetailsForBP(String obcScheme, String obcSrlNo) throws RemoteException {
		IDataMgr dataMgr = getDataMgr();
		BillsRegister billsRegisterPO = new BillsRegister();
		QueryByExample qbe = new QueryByExample();
		BillsRegister billsRegisterPK = (BillsRegister) qbe.makeExamplePO((billsRegisterClass == null) ? (billsRegisterClass = loadClass("dm.persist.bills.BillsRegister")) : billsRegisterClass);

		billsRegisterPK.setObcScheme(obcScheme);
		billsRegisterPK.setObcSerialNo(obcSrlNo);

		try {
			billsRegisterPO = (BillsRegister) dataMgr.getPO(qbe);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] { billsRegisterPO.getTableName() }), sqle);
		}

		return billsRegisterPO;

	}

	/**
	 * @param obcInfo
	 * @throws RemoteException
	 */
	public OBCInfo getOBCDetailsForBP(OBCInfo obcInfo) throws RemoteException {

		BillsRegister obcBillsRegister = obcInfo.getOBCBillsRegister();
		String sightOrUsance = obcBillsRegister.getSightOrUsance();
		double billAmount = obcBillsRegister.getBillAmount();

		double ibcCommAmount = 0.00;

		// Validate bill status
		String billStatus = obcBillsRegister.getBillStatus();
		validateBillStatus(billStatus);

		// A BD bill may not come from a sight ("S") OBC.
		if (obcInfo.getBillsRegister().getBillChequeType().equalsIgnoreCase("BD") && sightOrUsance.equalsIgnoreCase("S"))
			throw new DMEjbException(new ExCode("for.bd.only.documentry.bills.allowed"));

		// Margin here is taken on the OBC bill amount, e.g. 20000 at 5 gives 1000.
		double excessMarginAmt = ((billAmount * (obcInfo.getBillsRegister()).getMarginPercentage()) / 100.0);
		(obcInfo.getBillsRegister()).setExcessMargin(excessMarginAmt);

		// Check that Base account id must be same as cust id for ADHOC rediscount
		long baseCustAcctIsn = obcBillsRegister.getCustAcctIsn();
		long custAcctIsn = obcInfo.getBillsRegister().getCustAcctIsn();

		boolean isAdhocpurchase = obcInfo.getBillPurchaseHist().isAdhocPurchase();

		String productType = AppParams.getModule(obcBillsRegister.getBank(), obcBillsRegister.getCustModule()).getProductType();

		if (!productType.equalsIgnoreCase("OT")) {

			checkCustomerAccount(obcBillsRegister.getBank(), obcBillsRegister.getBranch(), baseCustAcctIsn, custAcctIsn, isAdhocpurchase);
		}
		
		// For an ad hoc purchase the OBC register and the current register must point at the same
		// account. For OT products this is the only account check made.
		if (isAdhocpurchase && (baseCustAcctIsn != custAcctIsn)) {
			throw new DMEjbException(new ExCode("base.acct.does.not.match.with.obc.cust.acct"));
		}

		return obcInfo;
	}

	/**
	 * The account must always exist. The match against custAcctIsn applies only when the purchase
	 * is not ad hoc, because the ad hoc case is checked by the caller.
	 */
	private void checkCustomerAccount(String bank, String branch, long baseCustAcctIsn, long custAcctIsn, boolean isAdhocpurchase) throws RemoteException {
		CustomerAccount accountMasterPO = getAccountMgr().fetchCustomerAccount(bank, branch, baseCustAcctIsn);
		if (accountMasterPO == null)
			throw new DMEjbException(new ExCode("no.record.found.for.given.bank.branch.owinstruments"));

		if (!isAdhocpurchase) {
			if (accountMasterPO.getAcctIsn() != custAcctIsn)
				throw new DMEjbException(new ExCode("obc.cust.id.is.not.matching.with.bpbd.cust.id"));
		}
	}

	/**
	 * @param billsRegisterPK
	 * @return SchemeProductLink
	 * @throws RemoteException
	 */

	private SchemeProductLink fetchSchemeProductLink(BillsRegister billsRegisterPK, String productCode, String intCode) throws RemoteException {
		CustomerAccount customerAccountPO = billsRegisterPK.getCustomerAccount();
		IDataMgr dataMgr = getDataMgr();
		SchemeProductLink schemeProdLinkPO = null;
		QueryByExample qbe = new QueryByExample();
		SchemeProductLink dataPO = (SchemeProductLink) qbe.makeExamplePO((schemeProductLinkClass == null) ? (schemeProductLinkClass = loadClass("dm.persist.common.SchemeProductLink")) : schemeProductLinkClass);

		dataPO.setBank(billsRegisterPK.getBank());
		dataPO.setBranch(billsRegisterPK.getBranch());

		boolean isOTTypeCust = billsRegisterPK.isOTTypeCustomer();

		// For module type 8 with a non-OT customer, the link is looked up by the account's base
		// module and scheme. Otherwise the register's own module and scheme are used. The customer
		// account is set on the register by getBaseAccountDetail for non-OT customers only.
		if (AppParams.getModule(billsRegisterPK.getBank(), billsRegisterPK.getCustModule()).matchModuleType(Module.MODULE_TYPE_BL) && !isOTTypeCust) {
			dataPO.setModule(customerAccountPO.getBaseModule().toUpperCase());
			dataPO.setScheme(customerAccountPO.getBaseScheme().toUpperCase());
		} else {
			dataPO.setModule((billsRegisterPK.getCustModule()).toUpperCase());
			dataPO.setScheme((billsRegisterPK.getCustScheme()).toUpperCase());
		}
		dataPO.setInterestCode(intCode);
		dataPO.setProductCode(productCode);

		try {
			schemeProdLinkPO = (SchemeProductLink) dataMgr.getPO(qbe);
			// This exception is not a SQLException, so it leaves the try block as is.
			if (schemeProdLinkPO == null) {
				throw new DMEjbException(new ExCode("no.product.info.available", new Object[] { billsRegisterPK.getCustModule(), billsRegisterPK.getCustScheme() }));
			}

		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[] { "SCHEMEPRODUCTLINK" }), sqle);
		}
		return schemeProdLinkPO;
	}

/*
 * This is the EJB facade to the bill related services.
 */
  public static Class billsChargeClass2;

  public OBCInfo calculateInterestDetailForBP(OBCInfo obcInfo) throws RemoteException {
    double normalInterest = 0.0;
    BillsRegister billsRegister = obcInfo.getBillsRegister();
    BillsSchemeParam billsSchParam = obcInfo.getBillsSchParam();

    long factor = AppParams.getBranchParam(billsRegister.getBank(), billsRegister.getBranch())
        .getRoundOffLocalCurrencyFactor();

    SchemeProductLink schemeProductLink = fetchSchemeProductLink(billsRegister, Product.BILL_PRODUCT,
        SchemeInterestRates.BILL_INTEREST_CODE);
    obcInfo.setSchemeProductLink(schemeProductLink);
    // When interest is not collected up front, the register is left unchanged; only the scheme
    // product link is stored on obcInfo.
    if (billsSchParam.isInterestUpFront()) {
      normalInterest = getAccountMgr().calculateSlabWiseInterest(billsRegister.getCustomerAccount(),
          schemeProductLink, billsRegister.getBillAmount(), SchemeInterestRates.BILL_INTEREST_CODE);
      if (!billsRegister.isObcToBp()) {
        String billCheque = billsRegister.getBillCheque();
        String sightOrUsance = billsRegister.getSightOrUsance();

        if (billCheque.equalsIgnoreCase("B") && sightOrUsance.equalsIgnoreCase("U")) {
          // Usance bills on the normal purchase path are charged per day to due. Example: a slab
          // result of 2.0 over 30 days becomes 60.0, then is rounded with the branch factor.
          int days = calculateDaysToDue(billsRegister, obcInfo.getCurrentDate());
          normalInterest = normalInterest * days;
          normalInterest = NumberUtil.getRoundOffAmount(factor, "N", normalInterest);
        }
      }
      // This multiplication also applies when the usance one above already ran, so the result is
      // slab interest times days to due times minimum days. Example: 2.0 × 30 days × 3 minimum
      // days gives 180.0 before rounding.
      long minDaysForRealization = billsSchParam.getMinDaysForInt();
      if (minDaysForRealization > 0) {
        normalInterest = normalInterest * minDaysForRealization;
        normalInterest = NumberUtil.getRoundOffAmount(factor, "N", normalInterest);
      }
      billsRegister.setNormalInterest(normalInterest);
      obcInfo.setBillsRegister(billsRegister);
    }
    return obcInfo;
  }

  private int calculateDaysToDue(BillsRegister billsRegister, Date currentDate) {
    int daysDue = 0;
    Date dueFrom = null;
    String dueDateFrom = billsRegister.getDueDateFrom();
    int usance = billsRegister.getUsanceDays();
    // "B", "A" and "D" pick the bill, acceptance or dispatch date as the start. Any other value
    // leaves dueFrom null for DateUtil.addDate, and a null dueDateFrom fails on the
    // equalsIgnoreCase call. Example: a 90-day usance counts 90 days from the chosen date, and
    // diffDays against the current date gives the multiplier.
    if (dueDateFrom.equalsIgnoreCase("B")) {
      dueFrom = billsRegister.getBillDate();
    } else if (dueDateFrom.equalsIgnoreCase("A")) {
      dueFrom = billsRegister.getAcceptanceDate();
    } else if (dueDateFrom.equalsIgnoreCase("D")) {
      dueFrom = billsRegister.getDispatchDate();
    }
    Date dueDate = DateUtil.addDate(dueFrom, usance);
    daysDue = DateUtil.diffDays(dueDate, currentDate);
    return daysDue;
  }

  /**
   * method to create a bill check purchase transaction.
   * 
   * @param obcInfo
   *          data type consisting of all the input, validation and reversal
   *          information.
   * @exception RemoteException
   *              exception encountered while calling the remote method.
   * @return data input object as the return parameter
   */
  public OBCInfo createBillCheqPurchEntry(OBCInfo obcInfo) throws RemoteException {
    BillsRegister billRegister = null;
    String serialNo = "";
    long transferBatchNo = 0;
    OBCInfo outputObj = null;
    billRegister = obcInfo.getBillsRegister();
    // "NEW" marks a first save: a serial and a batch are allocated here. Any other serial is
    // treated as an edit of a stored bill.
    if (billRegister.getBillSerialNo().equalsIgnoreCase("NEW")) {
      BillsParameter billsParameter = fetchBillsParameter(billRegister.getBank(), billRegister.getBranch(),
          billRegister.getBillChequeType());
      serialNo = generateBillSerialNo(fetchBillsSchemeParam(billRegister), billsParameter);
      // The key gets the trimmed serial, while the register field keeps the generated string as
      // is.
      billRegister.getBillsKey().setBillSerialNo(serialNo.trim());
      billRegister.setBillSerialNo(serialNo);

      transferBatchNo = getTransferMgr().generateBatchNo(obcInfo.getBankCode(), obcInfo.getBranchCode(), "B");
      billRegister.setTempBatchNo(transferBatchNo);
      obcInfo.getBillStatusHist().setRlsnBatchNo(transferBatchNo);
      obcInfo.getBillStatusHist().setRlsnBatchDate(obcInfo.getCurrentDate());

      obcInfo.setBillsRegister(billRegister);
      // The purchase must be completed first, because postReconDetails looks up the transfer
      // detail serial that saveTransferDetails writes for this batch.
      outputObj = completeBillCheqPurch(obcInfo);
      if (outputObj.getReconInfo() != null) {
        BranchRecon[] branchRecons = outputObj.getReconInfo().getBranchRecons();
        if (branchRecons != null) {
          // Only the first branch recon row is given the bill amount, so a non-null array is
          // expected to hold at least one element.
          branchRecons[0].setTransactionAmount(billRegister.getBillAmount());
          outputObj.getReconInfo().setBranchRecons(branchRecons);
        }
        postReconDetails(billRegister, outputObj.getReconInfo());
      }
    } else {
      outputObj = updateBillCheqPurch(obcInfo);
      if (outputObj.getReconInfo() != null) {
        BranchRecon[] branchRecons = outputObj.getReconInfo().getBranchRecons();
        if (branchRecons != null) {
          branchRecons[0].setTransactionAmount(billRegister.getBillAmount());
          outputObj.getReconInfo().setBranchRecons(branchRecons);
        }
        postReconDetails(billRegister, outputObj.getReconInfo());
      }
    }
    return outputObj;
  }

  private void postReconDetails(BillsRegister billRegister, ReconInfo reconInfo) throws RemoteException {
    TransferDetail transferDetail = new TransferDetail();
    transferDetail.setBank(billRegister.getBank());
    transferDetail.setBranch(billRegister.getBranch());
    transferDetail.setBatchCreateDate(billRegister.getBillDate());
    transferDetail.setBatchNo(billRegister.getTempBatchNo());
    transferDetail.setAcctIsn(billRegister.getGeneralLedger().getAcctKey().getAcctISN());
    long transferDetailSrlNo = getTransferMgr().fetchTransferDetailSrlNo(transferDetail);
    // Existing recon rows for the batch and transfer detail serial are deleted before the insert.
    // This keeps a repeated save from leaving duplicate rows.
    getTxnMgr().deleteBranchReconDetails(billRegister.getBank(), billRegister.getBranch(), 4,
        billRegister.getTempBatchNo(), transferDetailSrlNo);
    getTxnMgr().insertBranchReconDetails(reconInfo, billRegister.getTempBatchNo(), transferDetailSrlNo, "", 0);
  }

  private OBCInfo updateBillCheqPurch(OBCInfo obcInfo) throws RemoteException {
    long transferBatchNo = 0;
    BillsRegister billsRegister = obcInfo.getBillsRegister();
    billsRegister.setBillSerialNo(billsRegister.getBillsKey().getBillSerialNo());
    transferBatchNo = billsRegister.getTempBatchNo();
    updateBillsRegister(billsRegister);
    obcInfo.getBillStatusHist().setBillSerialNo(billsRegister.getBillsKey().getBillSerialNo());
    updateBillStatusHist(obcInfo.getBillStatusHist());
    updateBillCharges(obcInfo.getBillChargesHist(), billsRegister.getBillsKey().getBillSerialNo());
    updateBillPurchaseHist(obcInfo.getBillPurchaseHist());
    // The same "B" and "D" rules as saveBillDetails apply when updating detail rows.
    if (billsRegister.getBillCheque() != null && billsRegister.getBillCheque().equalsIgnoreCase("B")) {
      if (billsRegister.getBillMode() != null && billsRegister.getBillMode().equalsIgnoreCase("D")) {
        updateBillDocuments(obcInfo.getBillDocumentDetails(), billsRegister.getBillsKey().getBillSerialNo());
      }
      updatePaymentCondDetails(obcInfo.getPaymentCondDetails(), billsRegister.getBillsKey().getBillSerialNo());
      updateMerchandiseDetails(obcInfo.getMerchandiseDetails(), billsRegister.getBillsKey().getBillSerialNo());
    }
    // Backs out the batch's current debit and credit totals before the transfer details are
    // rewritten. The totals are read from the stored batch, so this must run while the old rows
    // are still there.
    updateAccountShadowBalances(billsRegister, obcInfo.getBranchCurrDate(), true);
    updateTransferDetails(obcInfo.getTransferDetails(), transferBatchNo, billsRegister.getBillSerialNo());
    obcInfo.getTransferHead().setBatchNo(transferBatchNo);
    getTransferMgr().updateTransferHeader(obcInfo.getTransferHead());

    // Reapplies the batch totals only after the transfer details and header are rewritten, so the
    // shadow balance reflects the edited amounts. Moving this above the transfer update would add
    // back the old totals.
    updateAccountShadowBalances(billsRegister, obcInfo.getBranchCurrDate(), false);
    return obcInfo;
  }

  private void updateBillPurchaseHist(BillPurchaseHist billPurchHist) throws RemoteException {
    BillPurchaseHist chqueryVO = null;
    QueryByExample qbe = new QueryByExample();
    // The class object is loaded on first use and then reused from the static field.
    chqueryVO = (BillPurchaseHist) qbe.makeExamplePO(((billPurchaseHistClass == null)
        ? (billPurchaseHistClass = loadClass("dm.persist.bills.BillPurchaseHist")) : billPurchaseHistClass));
    // These five fields form the match condition. The passed history object supplies the values
    // that are written.
    chqueryVO.setBank(billPurchHist.getBank());
    chqueryVO.setBranch(billPurchHist.getBranch());
    chqueryVO.setBillChequeType(billPurchHist.getBillChequeType());
    chqueryVO.setBillScheme(billPurchHist.getBillScheme());
    chqueryVO.setBillSerialNo(billPurchHist.getBillSerialNo());
    IDataMgr datamgr = getDataMgr();
    try {
      datamgr.updatePO(billPurchHist, qbe);
    } catch (SQLException eSql) {
      Object[] args = { "BILLPURCHASEHIST" };
      throw new DMEjbException(new ExCode("error.upd.table", args), eSql);
    }
  }

  /*
   * Creates the drawee master if needed, records the status, charges and
   * purchase history, stores the bill and posts the transfer details.
   */
  private OBCInfo completeBillCheqPurch(OBCInfo obcInfo) throws RemoteException {
    BillCustMaster billCust = null;
    BillsRegister billsRegister = obcInfo.getBillsRegister();
    BillPurchaseHist billPurchHist = obcInfo.getBillPurchaseHist();
    // A buyer/seller code of 0 means no drawee master exists yet. One is created, and its code is
    // copied to the register before anything is stored.
    if (billsRegister.getBuyerSellerCode() == 0) {
      billCust = createDraweeMaster(obcInfo.getBillsRegister());
      obcInfo.getBillsRegister().setBuyerSellerCode(billCust.getBuyerSellerCode());
    }
    obcInfo.getBillStatusHist().setBillSerialNo(billsRegister.getBillSerialNo());
    saveBillStatusHist(obcInfo.getBillStatusHist());
    insertBillCharges(obcInfo.getBillChargesHist(), obcInfo.getBillsRegister().getBillSerialNo());
    billPurchHist.setBillSerialNo(billsRegister.getBillSerialNo());
    insertBillPurchaseHist(billPurchHist);
    String obcSerialNo = billsRegister.getObcSerialNo();
    String obcScheme = billsRegister.getObcScheme();
    boolean clgChqeToPurchase = obcInfo.isClgChqeToPurchase();
    // If both OBC references are present, or a clearing cheque is being purchased, processObcBill
    // writes the register row. Otherwise the register and its detail rows are inserted here.
    if ((obcSerialNo != null && obcScheme != null) || (clgChqeToPurchase == true)) {
      obcInfo = processObcBill(obcInfo);
    } else {
      insertBillsRegister(billsRegister);
      saveBillDetails(billsRegister, obcInfo.getMerchandiseDetails(), obcInfo.getPaymentCondDetails(),
          obcInfo.getBillDocumentDetails());
    }
    saveTransferDetails(obcInfo.getTransferDetails(), obcInfo.getTransferHead(), billsRegister.getTempBatchNo(),
        billsRegister.getBillSerialNo());
    // A new entry has no earlier totals to back out, so the batch totals are only applied.
    updateAccountShadowBalances(billsRegister, obcInfo.getBranchCurrDate(), false);
    return obcInfo;
  }

  private BillsRegister setBillDueDates(BillsRegister billsRegister, Date instDate, int maxRealsnDays) {
    billsRegister.setBillMode(billsRegister.getBillCheque());
    billsRegister.setDueDateFrom("B");
    // "BP" bills become sight bills due maxRealsnDays after the instrument date. Example: an
    // instrument on day 1 with 7 days falls due on day 8. Every other type is usance, due on the
    // instrument date itself.
    if (billsRegister.getBillChequeType().equalsIgnoreCase("BP")) {
      billsRegister.setSightOrUsance("S");
      Date dueDate = DateUtil.addDate(instDate, maxRealsnDays);
      billsRegister.setDueDate(dueDate);
    } else {
      billsRegister.setSightOrUsance("U");
      billsRegister.setDueDate(instDate);
    }
    return billsRegister;
  }

  private OBCInfo processObcBill(OBCInfo obcInfo) throws RemoteException {
    BillsRegister customerBill = obcInfo.getBillsRegister();
    // False means an OBC bill is being converted to a purchase. True means a clearing cheque is
    // being purchased.
    boolean forAddBillIsFalse = obcInfo.isClgChqeToPurchase();
    if (forAddBillIsFalse == false) {
      // The OBC register object takes the purchase bill's key, so the inserted row and the two
      // updates below all point at the same serial.
      BillsRegister obcBill = copyBillKeyFields(customerBill, obcInfo.getOBCBillsRegister());
      insertBillsRegister(obcBill);
      // This marks the new purchase row with the conversion flag, purchase type and amount, and
      // the OBC references.
      updateObcBillToPurchase(customerBill);
      // This flags the original "OBC" row, located by the OBC scheme and serial held on the
      // purchase bill.
      updateObcBillRegister(customerBill);
    } else {
      boolean otCustomer = customerBill.isOTTypeCustomer();
      if (otCustomer == false) {
        customerBill = setBillDueDates(customerBill, obcInfo.getOWInstrument().getInstrumentDate(), obcInfo
            .getBillsSchParam().getMaxRealsnDays());
        obcInfo.setBillsRegister(customerBill);
        // populateBillFromInstrument fills the same register held in obcInfo, so the row inserted
        // next is customerBill carrying the instrument's amount, date and number.
        BillsRegister obwBillsRegister = populateBillFromInstrument(obcInfo);
        insertBillsRegister(obwBillsRegister);
      } else {
        insertBillsRegister(customerBill);
      }
      // The instrument and its pay-in slip are linked back to the bill's serial on both branches.
      updateOWInstrumentCpSerial(obcInfo.getOWInstrument(), customerBill.getBillSerialNo());
      updateOWPayInSlip(customerBill, obcInfo.getOWInstrument());
    }
    return obcInfo;
  }

  private void saveTransferDetails(TransferDetail[] transferDetail, TransferHeader transferHead, long transferBatchNo,
      String billSerialNo) throws RemoteException {
    // Details and header are stored under the same batch number, so the header always matches its
    // details.
    saveTransferDetails(transferDetail, transferBatchNo, billSerialNo);
    transferHead.setBatchNo(transferBatchNo);
    saveTransferHeader(transferHead);
  }

  private void saveBillDetails(BillsRegister billsRegister, MerchandiseDtl[] merchandiseDetail,
      BillPmtCondnDtl[] payCondDtls, BillsDocument[] billDocumentDetail) throws RemoteException {
    // Detail rows are written only for "B" records. Documents are written only when the bill mode
    // is "D"; a null flag skips everything.
    if (billsRegister.getBillCheque() != null && billsRegister.getBillCheque().equalsIgnoreCase("B")) {
      if (billsRegister.getBillMode() != null && billsRegister.getBillMode().equalsIgnoreCase("D")) {
        insertBillDocuments(billsRegister.getBillsKey(), billDocumentDetail);
      }
      insertPaymentCondDetails(billsRegister.getBillsKey(), payCondDtls);
      insertMerchandiseDetails(billsRegister.getBillsKey(), merchandiseDetail);
    }
  }

  /**
   * Reads the customer's total TRDR and TRCR amounts in the bill's temp batch and adds them to the
   * shadow balance, or subtracts them when isReversal is true. Customers whose module product type
   * is "OT" are skipped entirely. A reversal on an existing bill takes the ISN from the account
   * key; every other call uses getAcctIsn.
   */
  private void updateAccountShadowBalances(BillsRegister billsRegister, Date currentdate, boolean isReversal)
      throws RemoteException {
    AccountKey acctKey = null;
    String moduleCode = AppParams.getModule(billsRegister.getBank(), billsRegister.getCustModule())
        .getProductType();
    boolean isOtAcct = moduleCode.equalsIgnoreCase("OT") ? true : false;
    if (isOtAcct == false) {
      acctKey = new AccountKey();
      acctKey.setBank(billsRegister.getBank());
      acctKey.setBranch(billsRegister.getBranch());
      if (!billsRegister.getBillSerialNo().equalsIgnoreCase("NEW") && isReversal) {
        acctKey.setAcctISN(billsRegister.getCustomerAccount().getAcctKey().getAcctISN());
      } else {
        acctKey.setAcctISN(billsRegister.getCustomerAccount().getAcctIsn());
      }
      double totDrAmt = getTransferMgr().fetchTotalCrOrDrAmtOfCust(acctKey, billsRegister.getTempBatchNo(),
          currentdate, "TRDR");
      double totCrAmt = getTransferMgr().fetchTotalCrOrDrAmtOfCust(acctKey, billsRegister.getTempBatchNo(),
          currentdate, "TRCR");
      if (isReversal) {
        getAccountMgr().updateAccountShadowBalance(acctKey.getAcctISN(), "TRDR", moduleCode, -totDrAmt);
        getAccountMgr().updateAccountShadowBalance(acctKey.getAcctISN(), "TRCR", moduleCode, -totCrAmt);
      } else {
        getAccountMgr().updateAccountShadowBalance(acctKey.getAcctISN(), "TRDR", moduleCode, totDrAmt);
        getAccountMgr().updateAccountShadowBalance(acctKey.getAcctISN(), "TRCR", moduleCode, totCrAmt);
      }
    }
  }

  /**
   * Copies key, margin, rate, status, batch and user fields onto the OBC bill object and returns
   * that same object.
   */
  private BillsRegister copyBillKeyFields(BillsRegister customerBill, BillsRegister obcBill) {
    obcBill.setBank(customerBill.getBank());
    obcBill.setBranch(customerBill.getBranch());
    obcBill.setBillChequeType(customerBill.getBillChequeType());
    obcBill.setBillScheme(customerBill.getBillScheme());
    obcBill.setBillSerialNo(customerBill.getBillSerialNo());
    obcBill.setMarginPercentage(customerBill.getMarginPercentage());
    obcBill.setExcessMargin(customerBill.getExcessMargin());
    obcBill.setLocalCurrencyEquivalent(customerBill.getLocalCurrencyEquivalent());
    obcBill.setExchangeRate(customerBill.getExchangeRate());
    obcBill.setBillStatus(customerBill.getBillStatus());
    obcBill.setTempBatchNo(customerBill.getTempBatchNo());
    obcBill.setEnteredUserId(customerBill.getEnteredUserId());
    obcBill.setEnteredOfficerId(customerBill.getEnteredOfficerId());
    return obcBill;
  }

  private BillsRegister populateBillFromInstrument(OBCInfo obcInfo) {
    BillsRegister obwBill = obcInfo.getBillsRegister();
    OWInstrument inst = obcInfo.getOWInstrument();
    BankMaster bankMaster = obcInfo.getBankMaster();
    BranchMaster branchMaster = obcInfo.getBranchMaster();
    Address addr = obcInfo.getDraweeAddr();
    // Customer and drawer address fields both come from the drawee address. The amount, date and
    // bill number are taken from the instrument.
    obwBill.setCustName(obwBill.getCustomerAccount().getNameLong());
    obwBill.setCustAddr1(addr.getAddr1());
    obwBill.setCustAddr2(addr.getAddr2());
    obwBill.setCustAddr3(addr.getAddr3());
    obwBill.setCustCity(addr.getCity());
    obwBill.setCustCountry(addr.getCountryCode());
    obwBill.setCustState(addr.getStateCode());
    obwBill.setCustPin(addr.getPincode());
    obwBill.setSentRecordBank(bankMaster.getBank());
    obwBill.setSentRecordBankName(bankMaster.getBankName());
    obwBill.setSentRecordBranch(branchMaster.getBranch());
    obwBill.setSentRecordBranchName(branchMaster.getBranchName());
    obwBill.setSentRecordBranchAddrs1(branchMaster.getAddr1());
    obwBill.setSentRecordBranchAddrs2(branchMaster.getAddr2());
    obwBill.setSentRecordBranchAddrs3(branchMaster.getAddr3());
    obwBill.setSentRecordBranchPincode(branchMaster.getPincode());
    obwBill.setSentRecordBranchCity(branchMaster.getCity());
    obwBill.setSentRecordBranchCountry(branchMaster.getCountryCode());
    obwBill.setSentRecordBranchState(branchMaster.getStateCode());
    obwBill.setDrawerName(inst.getDrawerName());
    obwBill.setDrawerAddr1(addr.getAddr1());
    obwBill.setDrawerAddr2(addr.getAddr2());
    obwBill.setDrawerAddr3(addr.getAddr3());
    obwBill.setDrawerPincode(addr.getPincode());
    obwBill.setDrawerCity(addr.getCity());
    obwBill.setDrawerCountry(addr.getCountryCode());
    obwBill.setDrawerState(addr.getStateCode());
    obwBill.setInstrumentCode(inst.getInstrumentType());
    obwBill.setBillNo(String.valueOf(inst.getInstrumentNo()));
    obwBill.setBillAmount(inst.getInstrumentAmount());
    obwBill.setBillDate(inst.getInstrumentDate());
    return obwBill;
  }

  private void insertBillPurchaseHist(BillPurchaseHist billPurchHist) throws RemoteException {
    IDataMgr datamgr = getDataMgr();
    try {
      datamgr.insertPO(billPurchHist);
    } catch (SQLException eSql) {
      Object[] args = { billPurchHist.getTableName() };
      throw new DMEjbException(new ExCode("error.ins.table", args), eSql);
    }
  }

  private void updateObcBillToPurchase(BillsRegister bpInstrument) throws RemoteException {
    BillsRegister billsRegister = new BillsRegister();
    billsRegister.initPrimitivesAsNull();
    BillsRegister billsRegisterWhere = null;
    QueryByExample qbe = new QueryByExample();

    billsRegisterWhere = (BillsRegister) qbe
        .makeExamplePO(((billsRegisterClass == null) ? (billsRegisterClass = loadClass("dm.persist.bills.BillsRegister"))
            : billsRegisterClass));
    billsRegister.setIsObcToBp(true);
    billsRegister.forceUpdate("isObcToBp");
    billsRegister.setPurchaseType(bpInstrument.getBillChequeType());
    billsRegister.setPurchaseAmount(bpInstrument.getBillAmount());
    billsRegister.setObcScheme(bpInstrument.getObcScheme());
    billsRegister.setObcSerialNo(bpInstrument.getObcSerialNo());

    billsRegisterWhere.setBank(bpInstrument.getBank());
    billsRegisterWhere.setBranch(bpInstrument.getBranch());
    billsRegisterWhere.setBillChequeType(bpInstrument.getBillChequeType());
    billsRegisterWhere.setBillScheme(bpInstrument.getBillScheme());
    billsRegisterWhere.setBillSerialNo(bpInstrument.getBillSerialNo());
    IDataMgr datamgr = getDataMgr();
    try {
      datamgr.updatePO(billsRegister, qbe);
    } catch (SQLException eSql) {
      Object[] args = { "BILLSREGISTER" };
      throw new DMEjbException(new ExCode("error.upd.table", args), eSql);
    }
  }

  private void updateObcBillRegister(BillsRegister bpInstrument) throws RemoteException {
    BillsRegister billsRegister = new BillsRegister();
    billsRegister.initPrimitivesAsNull();
    BillsRegister billsRegisterWhere = null;
    QueryByExample qbe = new QueryByExample();

    billsRegisterWhere = (BillsRegister) qbe
        .makeExamplePO(((billsRegisterClass == null) ? (billsRegisterClass = loadClass("dm.persist.bills.BillsRegister"))
            : billsRegisterClass));

    billsRegister.setIsObcToBp(true);
    billsRegister.forceUpdate("isObcToBp");
    billsRegisterWhere.setBank(bpInstrument.getBank());
    billsRegisterWhere.setBranch(bpInstrument.getBranch());
    billsRegisterWhere.setBillChequeType("OBC");
    billsRegisterWhere.setBillScheme(bpInstrument.getObcScheme());
    billsRegisterWhere.setBillSerialNo(bpInstrument.getObcSerialNo());
    IDataMgr datamgr = getDataMgr();
    try {
      datamgr.updatePO(billsRegister, qbe);
    } catch (SQLException eSql) {
      Object[] args = { "BILLSREGISTER" };
      throw new DMEjbException(new ExCode("error.upd.table", args), eSql);
    }
  }

  private void updateOWInstrumentCpSerial(OWInstrument instrument, String serialNo) throws RemoteException {
    OWInstrument owInstrument = new OWInstrument();
    owInstrument.initPrimitivesAsNull();
    OWInstrument owInstrumentWhere = null;
    QueryByExample qbe = new QueryByExample();

    owInstrumentWhere = (OWInstrument) qbe
        .makeExamplePO(((owInstrumentClass == null) ? (owInstrumentClass = loadClass("dm.persist.trans.OWInstrument"))
            : owInstrumentClass));
    owInstrument.setCpSerialNo(serialNo);

    // The instrument row is matched by bank, branch, clearing type, schedule number and date, and
    // clearing serial.
    owInstrumentWhere.setBank(instrument.getBank());
    owInstrumentWhere.setBranch(instrument.getBranch());
    owInstrumentWhere.setClearingType(instrument.getClearingType());
    owInstrumentWhere.setScheduleNo(instrument.getScheduleNo());
    owInstrumentWhere.setScheduleDate(instrument.getScheduleDate());
    owInstrumentWhere.setClearingSerialNo(instrument.getClearingSerialNo());
    IDataMgr datamgr = getDataMgr();
    try {
      datamgr.updatePO(owInstrument, qbe);
    } catch (SQLException eSql) {
      Object[] args = { "OWINSTRUMENTS" };
      throw new DMEjbException(new ExCode("error.upd.table", args), eSql);
    }
  }

  private void updateOWPayInSlip(BillsRegister drawee, OWInstrument instrument) throws RemoteException {
    OWPayInSlip owPaySlipKey = new OWPayInSlip();
    owPaySlipKey.initPrimitivesAsNull();
    owPaySlipKey.setBillChequeType(drawee.getBillChequeType());
    owPaySlipKey.setBillScheme(drawee.getBillScheme());
    owPaySlipKey.setBillSerialNo(drawee.getBillSerialNo());
    OWPayInSlip owPayInSlipWhere = null;
    QueryByExample qbe = new QueryByExample();

    owPayInSlipWhere = (OWPayInSlip) qbe
        .makeExamplePO(((owPayInSlipClass == null) ? (owPayInSlipClass = loadClass("dm.persist.trans.OWPayInSlip"))
            : owPayInSlipClass));
    // Pay-in slips are matched by bank, branch, clearing type, schedule and batch number, without
    // a schedule date. Every slip matching those values gets the bill reference.
    owPayInSlipWhere.setBank(instrument.getBank());
    owPayInSlipWhere.setBranch(instrument.getBranch());
    owPayInSlipWhere.setClearingType(instrument.getClearingType());
    owPayInSlipWhere.setScheduleNo(instrument.getScheduleNo());
    owPayInSlipWhere.setBatchNo(instrument.getBatchNo());
    try {
      getDataMgr().updatePO(owPaySlipKey, qbe);
    } catch (SQLException eSql) {
      Object[] args = { "OWPAYINSLIPS" };
      throw new DMEjbException(new ExCode("error.upd.table", args), eSql);
    }
  }

  private ISearchMgr getSearchMgr() throws RemoteException {
    try {
      EJBHomeCache ejbHomeCache = new EJBHomeCache();
      ISearchMgrHome searchHome = (ISearchMgrHome) ejbHomeCache.getHome("dm.bean.common.ISearchMgrHome",
          "ISearchMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
      return searchHome.create();
    } catch (CreateException ex) {
      throw new DMRuntimeException(new ExCode("remote.call.failed"));
    }
  }

/*
 * Session bean for outward bill collections (OBC) and BD/BP bills: loading bills for return-unpaid
 * and dishonour, account warnings, and posting dishonour, charge and other-bank-charge vouchers.
 */

	/**
	 * Each manager helper builds a new EJBHomeCache, looks up the home and creates a bean. A
	 * CreateException becomes a DMRuntimeException with a fixed code, and RemoteException passes
	 * through.
	 */
	private ITransferMgr getTransferMgr() throws RemoteException {
		ITransferMgrHome home = null;
		ITransferMgr Obj = null;
		try {
			EJBHomeCache cache = new EJBHomeCache();
			home =
				(ITransferMgrHome) cache.getHome(
					"dm.bean.trans.ITransferMgrHome",
					"ITransferMgr",
					DMServers.SERVERIP,
					DMServers.PORTNO,
					DMServers.SERVERNAME);
			Obj = home.create();
		} catch (CreateException cex) {
			throw new DMRuntimeException(new ExCode("remote.call.failed"));
		}
		return Obj;
	}

	private IAccountMgr getAccountMgr() throws RemoteException {
		IAccountMgrHome home = null;
		IAccountMgr bean = null;
		try {
			EJBHomeCache cache = new EJBHomeCache();
			home =
				(IAccountMgrHome) cache.getHome(
					"dm.bean.accounts.IAccountMgrHome",
					"IAccountMgr",
					DMServers.SERVERIP,
					DMServers.PORTNO,
					DMServers.SERVERNAME);
			bean = home.create();
		} catch (CreateException cex) {
			throw new DMRuntimeException(new ExCode("no.main.ctrl"));
		}
		return bean;
	}

	private IRemitMgr getRemitMgr() throws RemoteException {
		IRemitMgrHome home = null;
		IRemitMgr Obj = null;
		try {
			EJBHomeCache cache = new EJBHomeCache();
			home =
				(IRemitMgrHome) cache.getHome(
					"dm.bean.remit.IRemitMgrHome",
					"IRemitMgr",
					DMServers.SERVERIP,
					DMServers.PORTNO,
					DMServers.SERVERNAME);
			Obj = home.create();
		} catch (CreateException cex) {
			throw new DMRuntimeException(new ExCode("home.create.failed"));
		}
		return Obj;
	}

	private IClearingMgr getClearingMgr() throws RemoteException {
		IClearingMgrHome home = null;
		IClearingMgr Obj = null;
		try {
			EJBHomeCache cache = new EJBHomeCache();
			home =
				(IClearingMgrHome) cache.getHome(
					"dm.bean.trans.IClearingMgrHome",
					"IClearingMgr",
					DMServers.SERVERIP,
					DMServers.PORTNO,
					DMServers.SERVERNAME);
			Obj = home.create();
		} catch (CreateException cex) {
			throw new DMRuntimeException(new ExCode("home.create.failed"));
		}
		return Obj;
	}

	private IInstrumentMgr getInstrumentMgr() throws RemoteException {
		IInstrumentMgrHome home = null;
		IInstrumentMgr mgrObj = null;
		try {
			EJBHomeCache cache = new EJBHomeCache();
			home =
				(IInstrumentMgrHome) cache.getHome(
					"dm.bean.trans.IInstrumentMgrHome",
					"IInstrumentMgr",
					DMServers.SERVERIP,
					DMServers.PORTNO,
					DMServers.SERVERNAME);
			mgrObj = home.create();
		} catch (CreateException cex) {
			throw new DMRuntimeException(new ExCode("home.create.failed"));
		}
		return mgrObj;
	}

	// getting an instance of Transaction Manager
	private static ITxnMgr getTxnMgr() throws RemoteException {
		ITxnMgrHome home = null;
		ITxnMgr bean = null;
		try {
			EJBHomeCache cache = new EJBHomeCache();
			home =
				(ITxnMgrHome) cache.getHome(
					"dm.bean.trans.ITxnMgrHome",
					"ITxnMgr",
					DMServers.SERVERIP,
					DMServers.PORTNO,
					DMServers.SERVERNAME);
			bean = home.create();
		} catch (CreateException cex) {
			// Unlike the other helpers, this one keeps the CreateException as the cause.
			throw new DMRuntimeException(new ExCode("home.create.failed"), cex);
		}
		return bean;
	}

	// Fetches the bill, its realisation batch and transfer lines for the return unpaid authorisation
	public OBCInfo fetchObcDetailForReturnUnpaid(
		BillsKey billsKey,
		Date rlsnBatchDate,
		long rlsnBatchNo,
		String errorCode)
		throws RemoteException {

		// Builds the info for a return-unpaid authorisation. The bill must have realisation batch
		// details and transfer lines, or a DMEjbException is thrown.
		OBCInfo obcInfo = new OBCInfo();
		String aBranch = billsKey.getBranch();
		BillsRegister billsRegister =
			fetchBillsRegister(
				billsKey,
				rlsnBatchDate,
				rlsnBatchNo,
				errorCode);
		// The bill is remote when its customer branch differs, ignoring case, from the bill's
		// branch. Charges and account warnings then use the customer branch.
		if (!(billsRegister
			.getCustomerBranch()
			.equalsIgnoreCase(billsRegister.getBranch()))) {
			obcInfo.setRemoteFlag(true);
			aBranch = billsRegister.getCustomerBranch();
		}

		obcInfo.setBillsRegister(billsRegister);

		//do some checks
		if (fetchRealisationBatchDetailsForRlsnAuth(billsRegister) == null) {
			Object[] oparam = { "RLSNBATCHDETAIL" };
			ExCode ec = new ExCode("no.recs.in.table", oparam);
			throw new DMEjbException(ec);
		}

		//fill realisationbatchheader
		RealisationBatchHeader rbh = new RealisationBatchHeader();
		rbh.setBank(billsKey.getBank());
		rbh.setRlsnBatchNo(rlsnBatchNo);
		rbh.setRlsnBatchDate(rlsnBatchDate);
		rbh.setBranch(billsKey.getBranch());
		rbh.setBatchStatus("E");
		obcInfo.setRlsnBatchHdr(fetchBatchHeader(rbh));
		//End realisationbatchheader

		//fill instrument type details
		String instrumentDesc = "";
		// The description stays empty when the bill has no instrument code, so the lookup is
		// skipped.
		if (!(billsRegister == null)
			&& !(billsRegister.getInstrumentCode().equalsIgnoreCase(""))) {
			instrumentDesc =
				getInstrumentMgr().getInstrumentShortDescription(
					billsKey.getBank(),
					billsRegister.getInstrumentCode());
		}
		billsRegister.setInstrumentShortDesc(instrumentDesc);
		//end instrument type details

		TransferDetail[] details =
			getTransferMgr().getTransferBatchLines(
				billsKey.getBank(),
				billsKey.getBranch(),
				rlsnBatchNo,
				rlsnBatchDate);
		// Only a null result is rejected here; the header fetched next is stored as returned.
		if (details == null) {
			//throw exception
			throw new DMEjbException(
				new ExCode("record.not.found.in.transfer.detail"));
		}
		TransferHeader header =
			getTransferMgr().fetchXfrHeader(
				billsKey.getBank(),
				billsKey.getBranch(),
				rlsnBatchNo,
				rlsnBatchDate);
		obcInfo.setTransferDetails(details);
		obcInfo.setTransferHead(header);
		obcInfo.setUserCode(billsKey.getUserCode());
		//send warnings
		OBCInfo temp = loadAccountWarnings(obcInfo, "");
		temp.setRecoverCharges(
			createCashMgr().getChangesTxnDetail(
				billsKey.getBank(),
				aBranch,
				billsRegister.getCustModule(),
				billsRegister.getCustScheme(),
				billsRegister.getCustAcctNo()));

		return temp;
	}


	/**
	 * Adds warnings for every transfer line, in line order. Each line can add one account warning
	 * and one amount warning to the same list. A null line array throws NullPointerException, so
	 * callers must set the details first.
	 */
	private OBCInfo loadAccountWarnings(OBCInfo info, String txnCode)
	throws RemoteException {
		ArrayList warningList = new ArrayList();

		//send warnings for all accounts affected by the transaction

		TransferDetail[] details = info.getTransferDetails();
		for (int i = 0; i < details.length; i++) {
			String aBranch = details[i].getBranch();
			// For a remote bill every line is checked against the customer branch, whatever branch
			// the line carries.
			if (info.isRemoteFlag()) {
				aBranch = info.getBillsRegister().getCustomerBranch();
			}
			// Lines whose module matches module type 0 get no warnings.
			if ((AppParams.getModule(details[i].getBank(),
					details[i].getModule()).matchModuleType(Module.MODULE_TYPE_OT))) {
				continue;
			}
			String userCode = info.getUserCode();
			AccountKey accountKey =
				new AccountKey(
					details[i].getBank(),
					aBranch,
					details[i].getModule(),
					details[i].getScheme(),
					details[i].getAcctNo());
			accountKey.setAcctISN(details[i].getAcctIsn());
			CustomerAccount customerAccount =
				(CustomerAccount) getAccountMgr().getAccount(accountKey, true);

			warningList =
				validateAccountWarnings(customerAccount, warningList, txnCode);
			String filter =
				mapIndicatorToCode(details[i].getTransactionIndicator());
			warningList =
				validateTransferAmount(
					customerAccount,
					details[i],
					userCode,
					filter,
					warningList);
		}
		info.setWarningList(warningList);
		return info;
	}

	// debit lines map to "W", credit lines to "D"
	private String mapIndicatorToCode(String transferIndicator) {
		String s = "";
		// Only the suffix counts, so "TRDR" gives "W". An indicator ending in neither gives an
		// empty filter, and a null indicator throws NullPointerException.
		if (transferIndicator.endsWith("DR")) {
			s = "W";
		} else if (transferIndicator.endsWith("CR")) {
			s = "D";
		}
		return s;
	}

	private ArrayList validateTransferAmount(
		CustomerAccount account,
		TransferDetail detail,
		String userCode,
		String filter,
		ArrayList arrayList) {

		WarningInfo warningInfo = null;

		// A failed validation is not rethrown. It becomes a warning entry with the cause's
		// message, so the remaining lines are still checked.
		try {
			warningInfo =
				getMainMgr().validateAmount(
					account.getAcctKey(),
					detail.getTransactionAmount(),
					userCode,
					filter,
					detail.getLocalCurrencyEquivalent());
		} catch (Exception ex) {
			// warningInfo is still null whenever the call threw, so a new entry is always created
			// here.
			if (warningInfo == null) {
				warningInfo = new WarningInfo();
			}
			warningInfo.addExceptionCodes("", ex.getCause().getMessage());
		}

		// A null result with no exception adds nothing to the list.
		if (warningInfo != null) {
			warningInfo.setName(account.getNameLong());
			warningInfo.setModule(account.getModule());
			warningInfo.setScheme(account.getScheme());
			warningInfo.setAcctNo(account.getAcctNo());
			arrayList.add(warningInfo);
		}
		return arrayList;
	}

	private ArrayList validateAccountWarnings(
		CustomerAccount account,
		ArrayList arrayList,
		String txnCode) {

		WarningInfo warningInfo = null;
		// Same handling as validateTransferAmount: a failure becomes a warning entry and a null
		// result adds nothing.
		try {
			warningInfo =
				getMainMgr().validateAccount(account.getAcctKey(), txnCode);
		} catch (Exception ex) {
			if (warningInfo == null) {
				warningInfo = new WarningInfo();
			}
			warningInfo.addExceptionCodes("", ex.getCause().getMessage());
		}

		if (warningInfo != null) {
			warningInfo.setName(account.getNameLong());
			warningInfo.setModule(account.getModule());
			warningInfo.setScheme(account.getScheme());
			warningInfo.setAcctNo(account.getAcctNo());
			arrayList.add(warningInfo);
		}
		return arrayList;
	}
	//Send the GL Details
	public OBCInfo fetchObcChargesDetails(
		BillsKey billsKey,
		String errorCode,
		OBCInfo billInfo)
		throws RemoteException {

		// The register is changed in place and set back on billInfo. billsKey supplies the bank
		// and branch for the ledger.
		BillsRegister obrBills = billInfo.getBillsRegister();
		billInfo.setBillsRegister(attachGeneralLedger(obrBills, billsKey));

		return billInfo;
	}

	private BillsRegister attachGeneralLedger(
		BillsRegister obrBills,
		BillsKey billsKey)
		throws RemoteException {

		InstrumentType instrumentType = null;

		// No general ledger is attached when the register is null or has an empty instrument code.
		if ((obrBills != null)
			&& !(obrBills.getInstrumentCode().equalsIgnoreCase(""))) {
			instrumentType =
				fetchInstrumentType3(
					billsKey.getBank(),
					obrBills.getInstrumentCode(),
					obrBills.getInstrumentShortDesc(),
					obrBills.getCurrencyCode());

		}
		// fetchInstrumentType3 never returns null, so this test is only false when the lookup was
		// skipped.
		if (instrumentType != null) {

			//bank, branch and gl isn are needed to fetch the general ledger
			AccountOtherTransHelper helper = new AccountOtherTransHelper();
			obrBills.setGeneralLedger(
				helper.fetchGeneralLedger(
					billsKey.getBank(),
					billsKey.getBranch(),
					instrumentType.getInstrumentGlIsn()));
		}
		return obrBills;
	}

	private InstrumentType fetchInstrumentType3(
		String bank,
		String code,
		String shortDescription,
		String currencyCode)
		throws RemoteException {

		// The example carries bank, code, short description and currency.
		QueryByExample queryByExample = new QueryByExample();
		InstrumentType example =
			(InstrumentType) queryByExample.makeExamplePO(InstrumentType.class);

		example.setBank(bank);
		example.setInstrumentCode(code);
		example.setShortDesc(shortDescription);
		example.setCurrencyCode(currencyCode);

		return fetchInstrumentTypeByExample(queryByExample);
	}

	private InstrumentType fetchInstrumentTypeByExample(QueryByExample query)
		throws RemoteException {

		InstrumentType po = null;

		// Never returns null. A SQL error raises error.fetch.table and no row raises
		// no.recs.in.table, both naming INSTRUMENTTYPES.
		try {
			po = (InstrumentType) getDataMgr().getPO(query);
		} catch (SQLException s) {
			Object[] oParams = { "INSTRUMENTTYPES" };
			ExCode exCode = new ExCode("error.fetch.table", oParams);
			throw new DMEjbException(exCode);
		}
		if (po == null) {
			Object[] oParams = { "INSTRUMENTTYPES" };
			ExCode exCode = new ExCode("no.recs.in.table", oParams);
			throw new DMEjbException(exCode);
		}

		return po;
	}

	public TransferDetail[] authObcDishonour(
		OBCInfo obcInfo,
		BillsKey billsKey,
		String errorCode)
		throws RemoteException {
		
		BillPurchaseHist bph = new BillPurchaseHist();
		bph.setBank(obcInfo.getBankCode());
		bph.setBranch(obcInfo.getBranchCode());
		bph.setBillChequeType(billsKey.getBillChequeType());
		bph.setBillScheme(billsKey.getBillScheme());
		bph.setBillSerialNo(billsKey.getBillSerialNo());
        //IBC and OBC bills don't go through billspurchasehist
        String billChequeType = billsKey.getBillChequeType();
		if (!billChequeType.equalsIgnoreCase("IBC")
			&& !billChequeType.equalsIgnoreCase("OBC")){
			fetchBillPurchaseHist(bph);
        }

		//update available limit for BD or BP
		if ((billChequeType.equalsIgnoreCase("BP")
			|| billChequeType.equalsIgnoreCase("BD"))
			&& (errorCode.equalsIgnoreCase("A"))) {
			updateAvailableLimit(billsKey, obcInfo.getBillsRegister());
		}
		TransferDetail[] detail =
			authorizeDishonour(
				billsKey.getUserCode(),
				errorCode,
				billsKey.getBranchCurrDate(),
				billsKey,
				obcInfo.getBillsRegister());

		return detail;
	}
    

	/**
	 * Subtracts from the customer's availed limit column in ACCOUNTMASTER. A SQLException is
	 * wrapped with the cause kept.
	 */
	private void updateAvailableLimit(BillsKey billskey,BillsRegister billsRegister)
		throws RemoteException {

		Object[] params = null;
		String preparedStmt = null;

		// Only "BD" selects BDAVAILEDLMT; every other type updates BPAVAILEDLMT.
		if (billskey.getBillChequeType().equalsIgnoreCase("BD")) {

			preparedStmt =
				" UPDATE ACCOUNTMASTER "
					+ "SET BDAVAILEDLMT = BDAVAILEDLMT - ? "
					+ " WHERE"
					+ " BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ? ";

		} else { //BP

			preparedStmt =
				"UPDATE ACCOUNTMASTER "
					+ "SET BPAVAILEDLMT = BPAVAILEDLMT - ? "
					+ " WHERE BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? AND ACCOUNTNO = ?";

		};
		params =
			new Object[] {
				new Double(billsRegister.getBillAmount()),
				billskey.getBank(),
				billskey.getBranch(),
				billsRegister.getCustModule(),
				billsRegister.getCustScheme(),
				billsRegister.getCustAcctNo() };
		try {
			getDataMgr().updateRecord(preparedStmt, params);
		} catch (SQLException s) {
			Object[] oParams = { "ACCOUNTMASTER" };
			ExCode exCode = new ExCode("error.upd.table", oParams);
			throw new DMEjbException(exCode, s);
		}
		return;
	}
	
	
	public OBCInfo getOBCDetails(OBCInfo obcInfo)
		throws RemoteException {

		OBCInfo obcresponse = getIBCDetails(obcInfo);
		BillsRegister billsRegister = obcresponse.getBillsRegister();
		// A realisation batch number of 0 means the bill has no batch, so there is no status to
		// set.
		if (billsRegister.getRlsnBatchNo()!=0){
			newRealisationBatchHeader(
				billsRegister.getBank(),
				billsRegister.getBranch(),
				billsRegister.getRlsnBatchNo(),
				billsRegister.getRlsnBatchDate(),
				"E");
				}
		
		return populateInstrumentRanges(obcresponse);
	}

	public OBCInfo getOBCDishonourDetails(OBCInfo obcInfo)
		throws RemoteException {

		// Works on a freshly read register rather than the one the caller sent, then stores it
		// back on obcInfo.
		BillsRegister billsRegister =
			copyBillRegister(obcInfo.getBillsRegister());

		checkBillStatusCode(billsRegister.getBillStatus(), 66);
		//a bill pending instant credit authorisation may not be dishonoured
		if (fetchBillStatusHist(
				billsRegister.getBillsKey(),
				"I") != null) {
			//give error
			throw new DMEjbException(
				new ExCode("bill.is.pending.for.instantcr.auth"));
		}

		obcInfo.setCurrCode(
			billsRegister.getCustomerAccount().getCurrencyCode());

		if (!(billsRegister.getInstrumentCode() == null)
			&& !(billsRegister.getInstrumentCode().equalsIgnoreCase(""))) {

			checkInstrumentCodeAvailable(billsRegister);
			getRemitMgr().isValidInstrumentSeries(
				billsRegister.getBank(),
				billsRegister.getBranch(),
				billsRegister.getInstrumentCode(),
				billsRegister.getSeries());
			//throws exception if prob.
		}

		//compute interest for BD or BP bills
		if (billsRegister.getRlsnBatchNo() == 0) {
			String billsBillChequeType = billsRegister.getBillChequeType();
			if (billsBillChequeType.equalsIgnoreCase("BD")
				|| billsBillChequeType.equalsIgnoreCase("BP")) { //bill of type BD OR BP

				checkInterestSchemeExists(
					billsRegister.getBank(),
					billsRegister.getBranch(),
					Product.BILL_PRODUCT);

				//overwrites bills Register
				billsRegister =
					calculateInterest(
						billsRegister,
						obcInfo.getBillsSchParam(),
						obcInfo.getCurrentDate());
			}

		}

		obcInfo.setBillsRegister(billsRegister);
		return obcInfo;

	}

	public OBCInfo generateOBCDISTxnDetails(
		String authorizerId,
		OBCInfo obcInfo)
		throws RemoteException {

		BillsRegister billsRegister = obcInfo.getBillsRegister();
		String txnId = "";
		String aBranch = obcInfo.getBillsRegister().getCustomerBranch();
		BranchParam branch =
			AppParams.getBranchParam(
				billsRegister.getBank(),
				billsRegister.getBranch());
		// The rate converts the bill currency to the branch base currency. With rate 2.5 and bill
		// amount 400 the local equivalent is 1000.0. Both are set on the register before any
		// voucher is built.
		double currencyConversionRate =
			fetchExchangeRate(
				billsRegister.getBank(),
				billsRegister.getBranch(),
				obcInfo.getCurrCode(),
				branch.getBaseCurrency());
		billsRegister.setExchangeRate(currencyConversionRate);
		billsRegister.setLocalCurrencyEquivalent(
			currencyConversionRate * billsRegister.getBillAmount());

		obcInfo.setBillsRegister(billsRegister);

		// Bills without a realisation batch are realised here; otherwise the existing batch
		// details are loaded.
		if (billsRegister.getRlsnBatchNo() == 0) {
			obcInfo =
				processBillRealisation(obcInfo, authorizerId, branch.getCurrentDay());
		} else {
			resetRealisationCharges(obcInfo);

		}

		// Instant credit takes precedence, so an instant-credit OBC bill never reaches the OBC
		// branch below.
		if (billsRegister.getInstantCredit().equalsIgnoreCase("Y")) {
			postInstantCreditVouchers(authorizerId, branch, obcInfo);
		} else if (billsRegister.getBillChequeType().equalsIgnoreCase("OBC")) {
			if (obcInfo.isRemoteFlag()) {
				long nextTransferId =
					getMainMgr().getNextSequenceNumber(
						"O",
						billsRegister.getBank(),
						billsRegister.getBranch());
				// The remote transaction id is the bill branch followed by the next "O" sequence
				// number, e.g. branch "001" and 57 give "00157". It is only set on this path, so
				// every other path passes "" to updateTransferDetailTxnId.
				txnId =
					obcInfo
						.getBillsRegister()
						.getBranch()
						.concat(nextTransferId + "");
				obcInfo.setRemoteTxnId(txnId);
				obcInfo.setRemoteBranch(aBranch);

			}

			postBillRealisationVouchers(authorizerId, branch, obcInfo);
		} else {
			//bdp or bp
			addDishonourVouchers(
				billsRegister,
				obcInfo.getBillsSchParam(),
				branch,
				authorizerId);
		}

		//now charge transfers
		insertChargeTransfers(authorizerId, branch, obcInfo);
		// Other bank charges vouchers are added only for a positive amount.
		if ((billsRegister.getOtherBankCharges() > 0)) {
			//transfer vouchers for the other bank charges
			addOtherBankChargesVouchers(authorizerId, branch, obcInfo);
		}

		postDishonourCharges(billsRegister, obcInfo.getTotalChargeAmt());

		// For remote bills the header and detail rows are updated after all vouchers and the
		// header are added.
		if (obcInfo.isRemoteFlag()) {

			updateTransferHeader(billsRegister, obcInfo,branch.getCurrentDay());
			updateTransferDetailTxnId(
				billsRegister,
				txnId,
				branch.getCurrentDay());

		}
		return obcInfo;
	}

	/*
	 * Dishonour vouchers for BD or BP bills:
	 * yrmarray[0] debits the customer account with the bill amount,
	 * yrmarray[1] credits the adhoc account with the net amount,
	 * yrmarray[2] credits the customer account with the margin, if any.
	 */
	private void addDishonourVouchers(
		BillsRegister billsRegister,
		BillsSchemeParam schemeParam,
		BranchParam branchParam,
		String authorizerId)
		throws RemoteException {

		// With a bill of 10000 and 5% margin: slot 0 debits 10000, slot 1 credits 9500 and slot 2
		// credits 500, so debits equal credits. With no margin, slot 2 is left null.
		TransferDetail[] yrmarray = new TransferDetail[3];

		AccountKey ourKey =
			new AccountKey(
				billsRegister.getBank(),
				billsRegister.getBranch(),
				billsRegister.getCustModule(),
				billsRegister.getCustScheme(),
				billsRegister.getCustAcctNo());
		ourKey.setAcctISN(billsRegister.getCustAcctIsn());

		yrmarray[0] =
			buildTransferDetail(
				authorizerId,
				ourKey,
				branchParam,
				billsRegister.getBillAmount(),
				billsRegister);

		yrmarray[0].setInstrumentType(billsRegister.getInstrumentCode());
		yrmarray[0].setSeries(billsRegister.getSeries());

		yrmarray[0].setParticulars(
			"TO "
				+ billsRegister.getBillChequeType()
				+ " DISHONOURCHARGES");
		yrmarray[0].setTransactionIndicator("TRDR");

		AccountKey accountKey =
			new AccountKey(
				schemeParam.getBank(),
				schemeParam.getBranch(),
				schemeParam.getAdhocAcctModule(),
				schemeParam.getAdhocAcctScheme(),
				schemeParam.getAdhocAcctNo());
		accountKey.setAcctISN(schemeParam.getAdhocAcctIsn());

		//adhoc acct gets the bill amount less the margin

		double marginAmount =
			(billsRegister.getBillAmount()
				* billsRegister.getMarginPercentage())
				/ 100.00;
		double netAmt = billsRegister.getBillAmount() - marginAmount;

		yrmarray[1] =
			buildTransferDetail(
				authorizerId,
				accountKey,
				branchParam,
				netAmt,
				billsRegister);

		yrmarray[1].setInstrumentType(billsRegister.getInstrumentCode());
		yrmarray[1].setParticulars(
			"BY "
				+ billsRegister.getBillChequeType()
				+ " DISHONOURCHARGES");
		yrmarray[1].setSeries(billsRegister.getSeries());
		yrmarray[1].setTransactionIndicator("TRCR");

		if (marginAmount > 0) {

			AccountKey ustomerAccount =
				new AccountKey(
					billsRegister.getBank(),
					billsRegister.getBranch(),
					billsRegister.getCustModule(),
					billsRegister.getCustScheme(),
					billsRegister.getCustAcctNo());
			ustomerAccount.setAcctISN(billsRegister.getCustAcctIsn());

			yrmarray[2] =
				buildTransferDetail(
					authorizerId,
					ustomerAccount,
					branchParam,
					marginAmount,
					billsRegister);

			yrmarray[2].setInstrumentType(billsRegister.getInstrumentCode());
			yrmarray[2].setSeries(billsRegister.getSeries());
			yrmarray[2].setParticulars(
				"BY "
					+ billsRegister.getBillChequeType()
					+ " DISHONOUR MARGINCHARGES");
			yrmarray[2].setTransactionIndicator("TRCR");
		}

		getTransferMgr().addTransferVouchersInTransferDetail(yrmarray);
	}
    /*
     * Adds the transfer header for the total amount of the dishonour:
     * charges, other bank charges and the bill amount.
     */
	private void postDishonourCharges(
		BillsRegister billsRegister,
		double totalChargesRealized)
		throws RemoteException {

		// The header total is the charges plus other bank charges plus the bill amount. For BD/BP
		// the net plus margin adds back to the bill amount, so both branches give the same figure,
		// e.g. 50 + 20 + 10000 = 10070.
		double scrollVal = 0;
		BranchParam branch =
			AppParams.getBranchParam(
				billsRegister.getBank(),
				billsRegister.getBranch());
		if (billsRegister.getBillChequeType().equalsIgnoreCase("OBC")) {

			scrollVal =
				scrollVal
					+ totalChargesRealized
					+ billsRegister.getOtherBankCharges()
					+ billsRegister.getBillAmount();

		} else {
			//bills discount

			double marginamt =
				(billsRegister.getBillAmount()
					* billsRegister.getMarginPercentage())
					/ 100.00;
			double netAmt = billsRegister.getBillAmount() - marginamt;

			scrollVal =
				scrollVal
					+totalChargesRealized
					+ billsRegister.getOtherBankCharges()
					+ netAmt
					+ marginamt;

		}

		// The header takes the entering user and the bill's realisation batch number, not the
		// authoriser.
		addTransferHeader(
			branch,
			billsRegister.getEnteredUserId(),
			billsRegister.getRlsnBatchNo(),
			scrollVal,
			billsRegister.getBillChequeType(),
			billsRegister.getInstrumentCode());

	}

	/*
	 * Debits the customer and credits the instrument or instant credit account
	 * with the other bank charges.
	 */
	private void addOtherBankChargesVouchers(
		String userCode,
		BranchParam branchParam,
		OBCInfo obcInfo)
		throws RemoteException {

		// Slot 0 is the customer debit and slot 1 the credit, both for the other bank charges
		// amount.
		TransferDetail[] transferDetail = new TransferDetail[2];

		transferDetail[0] =
			buildOtherBankChargesDebit(userCode, branchParam, obcInfo);
		transferDetail[0].setInstrumentType(obcInfo.getBillsRegister().getInstrumentCode());
        transferDetail[0].setSeries(obcInfo.getBillsRegister().getSeries());
		// Building the credit can replace an empty instrument code on the register with null. Slot
		// 1 then gets null as its instrument type while slot 0 keeps "".
		transferDetail[1] =
			buildOtherBankChargesCredit(userCode, branchParam, obcInfo);
		transferDetail[1].setInstrumentType(obcInfo.getBillsRegister().getInstrumentCode());
        transferDetail[1].setSeries(obcInfo.getBillsRegister().getSeries());
		getTransferMgr().addTransferVouchersInTransferDetail(transferDetail);

		// Remote bills have their transfer detail branch set to the remote branch stored on
		// obcInfo.
		if (obcInfo.isRemoteFlag()) {
			updateTransferDetailBranch(
				obcInfo.getBillsRegister(),
				obcInfo.getRemoteBranch(),branchParam.getCurrentDay());
		}
	}

	private TransferDetail buildOtherBankChargesCredit(
		String aUserCode,
		BranchParam aBranch,
		OBCInfo obcInfo)
		throws RemoteException {

		BillsRegister billsRegister = obcInfo.getBillsRegister();

		AccountKey accountKey = null;

		// Instant-credit bills credit the scheme's instant credit account; all others credit the
		// account of the bill's instrument type.
		if (billsRegister.getInstantCredit().equalsIgnoreCase("Y")) {
			// instant credit account
			BillsSchemeParam billsSchemeParam = obcInfo.getBillsSchParam();
			accountKey =
				new AccountKey(
					billsSchemeParam.getBank(),
					billsSchemeParam.getBranch(),
					billsSchemeParam.getInstCrModule(),
					billsSchemeParam.getInstCrScheme(),
					billsSchemeParam.getInstCrAcctNo());
			accountKey.setAcctISN(billsSchemeParam.getInstCrGlisn());
		} else {

			// An empty instrument code is turned into null on the shared register before the
			// lookup. Every later reader of the register sees null.
			if (billsRegister.getInstrumentCode() != null
				&& billsRegister.getInstrumentCode().equalsIgnoreCase("")) {
				billsRegister.setInstrumentCode(null);
			}
			
			InstrumentType instType =
				getRemitMgr().fetchInstrumentType(
					billsRegister.getBank(),
					billsRegister.getInstrumentCode());
			accountKey =
				new AccountKey(
					billsRegister.getBank(),
					billsRegister.getBranch(),
					instType.getInstrumentModule(),
					instType.getInstrumentScheme(),
					instType.getInstrumentAcctNo());
			accountKey.setAcctISN(instType.getInstrumentGlIsn());

		}

		TransferDetail detail =
			buildTransferDetail(
				aUserCode,
				accountKey,
				aBranch,
				billsRegister.getOtherBankCharges(),
				billsRegister);

		detail.setTransactionIndicator("TRCR");
		// Suffix naming the bill, e.g. "(OBC/S1/42)".
		String dName =
			"("
				+ billsRegister.getBillChequeType()
				+ "/"
				+ billsRegister.getBillScheme()
				+ "/"
				+ billsRegister.getBillSerialNo()
				+ ")";

		detail.setParticulars("By OBC Other Bank Charges" + dName);
		detail.setInstrumentCode(billsRegister.getInstrumentCode());

		return detail;
	}

	private TransferDetail buildOtherBankChargesDebit(
		String aUserCode,
		BranchParam aBranch,
		OBCInfo obcInfo) {
		BillsRegister billsRegister = obcInfo.getBillsRegister();

		// Always debits the customer account of the bill, using its account ISN.
		AccountKey accountKey =
			new AccountKey(
				billsRegister.getBank(),
				billsRegister.getBranch(),
				billsRegister.getCustModule(),
				billsRegister.getCustScheme(),
				billsRegister.getCustAcctNo());
		accountKey.setAcctISN(billsRegister.getCustAcctIsn());

		String dName =
			"("
				+ billsRegister.getBillChequeType()
				+ "/"
				+ billsRegister.getBillScheme()
				+ "/"
				+ billsRegister.getBillSerialNo()
				+ ")";
		TransferDetail detail =
			buildTransferDetail(
				aUserCode,
				accountKey,
				aBranch,
				billsRegister.getOtherBankCharges(),
				billsRegister);

		detail.setTransactionIndicator("TRDR");
		detail.setParticulars("To OBC Other Bank Charges" + dName);
		detail.setInstrumentCode(billsRegister.getInstrumentCode());

		return detail;
	}  

/*
 * This session bean handles
 * <ul>
 * <li>Bills collection operations
 * <li>Bills realisation operations
 * </ul>
 */
	 /**
	  * The bill amount always goes to the instant credit account. The interest total goes to the
	  * regular interest account only when it is positive. Both postings debit the customer.
	  */
	 private void postInstantCreditVouchers(String tranType, BranchParam branchParam, OBCInfo outwardBillsCollInfo)
    throws RemoteException {

        BillsSchemeParam schemeParams = outwardBillsCollInfo.getBillsSchParam();
        BillsRegister entry = outwardBillsCollInfo.getBillsRegister();
        AccountKey instantCreditAcctKey = new AccountKey(schemeParams.getBank(), schemeParams.getBranch(), schemeParams.getInstCrModule(), schemeParams.getInstCrScheme(), schemeParams.getInstCrAcctNo());
        instantCreditAcctKey.setAcctISN(schemeParams.getInstCrGlisn());
        // add the transfer records for instant credit transactions
        addInstantCreditTransfers(tranType, entry.getBillAmount(), branchParam, outwardBillsCollInfo,instantCreditAcctKey);
        // now for the interest amount
        double crAmount = outwardBillsCollInfo.getTotCrAmt();
        if (crAmount > 0) {
            instantCreditAcctKey = new AccountKey(schemeParams.getBank(), schemeParams.getBranch(), schemeParams.getInterestAcctRugularModule(), schemeParams.getInterestAcctRugularScheme(), schemeParams.getInterestAcctRugularAcctNo());
            instantCreditAcctKey.setAcctISN(schemeParams.getInterestAcctRugularIsn());
            addInstantCreditTransfers(tranType, crAmount, branchParam, outwardBillsCollInfo,instantCreditAcctKey);
        }
    }

    /**
     * Writes one balanced pair for the same amount: a debit (TRDR) to the customer account and a
     * credit (TRCR) to the given account. Both carry the bill's instrument code and series.
     */
    private void addInstantCreditTransfers(String tranIndicator, double amount, BranchParam branchParam, OBCInfo outwardBillsInfo, AccountKey instantCreditAcctKey)
    throws RemoteException {

        BillsRegister outwardBills = outwardBillsInfo.getBillsRegister();
        TransferDetail[] transferDetail = new TransferDetail[2];
        // transfer to customer's account
        AccountKey customerAccountKey = new AccountKey(outwardBills.getBank(), outwardBills.getBranch(), outwardBills.getCustModule(), outwardBills.getCustScheme(), outwardBills.getCustAcctNo());
        customerAccountKey.setAcctISN(outwardBills.getCustAcctIsn());
        transferDetail[0] = buildTransferDetail(tranIndicator, customerAccountKey, branchParam, amount, outwardBills);
        transferDetail[0].setInstrumentType(outwardBills.getInstrumentCode());
        transferDetail[0].setSeries(outwardBills.getSeries());
        transferDetail[0].setTransactionIndicator("TRDR");
        // transfer to the instant credit account
        transferDetail[1] = buildTransferDetail(tranIndicator, instantCreditAcctKey, branchParam, amount, outwardBills);
        transferDetail[1].setInstrumentType(outwardBills.getInstrumentCode());
        transferDetail[1].setSeries(outwardBills.getSeries());
        transferDetail[1].setTransactionIndicator("TRCR");

        transferDetail[0].setInstrumentCode(outwardBills.getInstrumentCode());
        transferDetail[1].setInstrumentCode(outwardBills.getInstrumentCode());
        transferDetail[0].setParticulars("ToInstantCrforOBC");
        transferDetail[1].setParticulars("ByInstantCrforOBC");
        // add the transfers to DB
        getTransferMgr().addTransferVouchersInTransferDetail(transferDetail);
    }

    /**
     * Transfer detail rows for the realisation batch are deleted before their header. After that
     * the charges are rebuilt as history, then the register and shadow balances are updated.
     */
    private void resetRealisationCharges(OBCInfo outwardBillsInfo)
    throws RemoteException {

        BillsRegister realisationInfo = outwardBillsInfo.getBillsRegister();
        // delete existing transfer records from the database
        getTransferMgr().deleteTransferDetail(realisationInfo.getBank(), realisationInfo.getBranch(), realisationInfo.getRlsnBatchNo());
        // delete the header as well
        getTransferMgr().deleteTransferHeader(realisationInfo.getBank(), realisationInfo.getBranch(), realisationInfo.getRlsnBatchNo());
        // and now set and update in the database the realisation charges
        BillsCharge[] billCharges = outwardBillsInfo.getBillsCharge();
        BillChargeHist[] billChargesHist = buildChargeHists(billCharges, outwardBillsInfo.getBillOptions(), outwardBillsInfo.getBranchCurrDate(), realisationInfo.getRlsnBatchNo(), realisationInfo.getBillSerialNo());
        updateBillCharges(billChargesHist, realisationInfo.getBillSerialNo());
        updateBillsRegister(realisationInfo);
        // update the shadow balance if applicable
        updateOBCShadowBalances(realisationInfo);
    }

    /**
     * The bill amount is converted into the branch base currency before it is posted. For example,
     * a bill of 1000 at a rate of 2 gives 2000.
     */
    private void updateOBCShadowBalances(BillsRegister outwardBill)
    throws RemoteException {

        BranchParam branchParam = AppParams.getBranchParam(outwardBill.getBank(), outwardBill.getBranch());
        CustomerAccount customerAccount = outwardBill.getCustomerAccount();
        // get the exchange rate conversion value for this account's currency
        double exchangeRate = fetchExchangeRate(outwardBill.getBank(), outwardBill.getBranch(), customerAccount.getCurrencyCode(), branchParam.getBaseCurrency());
        double amount = outwardBill.getBillAmount() * exchangeRate;
        // fetch the customer's account module info from the cache
        Module module = AppParams.getModule(outwardBill.getBank(), customerAccount.getModule());
        // Both sides get the same converted amount on the same account, debit first and then
        // credit.
        updateShadowBalance("TRDR", amount, customerAccount.getAcctIsn(), module.getProductType());

        updateShadowBalance("TRCR", amount, customerAccount.getAcctIsn(), module.getProductType());
    }

    /**
     * Adds the amount to one shadow balance side of the account with the given ISN. The row is
     * selected through a DDAccount template, whatever the product type. The instance written comes
     * from the product type.
     */
    private void updateShadowBalance(String tranIndicator, double amount, long accountIsn, String prodType)
    throws RemoteException {

        QueryByExample queryExample = new QueryByExample();
        AccountFactory poFactory = new AccountFactory();
        queryExample.setPOFactory(poFactory);
        DDAccount templateDDAccount = (DDAccount)queryExample.makeExamplePO(DDAccount.class);
        templateDDAccount.setAcctIsn(accountIsn);
        // the po instance that's going to be updated depends on the product type
        CustomerAccount custAccount = (CustomerAccount)poFactory.makeInstance(prodType);
        // All primitives start unset, so only the shadow field marked for self-increment carries a
        // value. That value is just the delta, 0 + amount, never a balance read from the table.
        custAccount.initPrimitivesAsNull();
        custAccount.setShadowBalanceCredit(0);
        custAccount.setShadowBalanceDebit(0);
        if (tranIndicator.equalsIgnoreCase("TRCR")) {
            custAccount.setSelfIncrement("ShadowBalanceCredit");
            custAccount.setShadowBalanceCredit(custAccount.getShadowBalanceCredit() + amount);
        } else {
            custAccount.setSelfIncrement("ShadowBalanceDebit");
            custAccount.setShadowBalanceDebit(custAccount.getShadowBalanceDebit() + amount);
        }
        // update the account master table
        try {
            // A SQLException becomes a DMEjbException, so callers see one failure type for a
            // failed master update.
            getDataMgr().updatePO(custAccount, queryExample);
        } catch (SQLException e) {
            throw new DMEjbException(new ExCode("error.updating.accountmaster"), e);
        }
    }

    /**
     * The mode value is stored as the batch status before the header is fetched.
     */
    private RealisationBatchHeader newRealisationBatchHeader(String bankId, String branchId, long batchNo, Date batchDate, String mode)
    throws RemoteException {

        RealisationBatchHeader realisationBatchHdr = new RealisationBatchHeader();
        realisationBatchHdr.setBank(bankId);
        realisationBatchHdr.setBranch(branchId);
        realisationBatchHdr.setRlsnBatchNo(batchNo);
        realisationBatchHdr.setRlsnBatchDate(batchDate);
        realisationBatchHdr.setBatchStatus(mode);
        return fetchBatchHeader(realisationBatchHdr);
    }

    /**
     * The four user-entered values survive the reload, which replaces the register with the loaded
     * one. The caller's object also ends up with a null bill status and cheque.
     */
    private BillsRegister copyBillRegister(BillsRegister billRegister)
    throws RemoteException {

        double protestCharge = billRegister.getOtherBankCharges();
        String instrumentCode = billRegister.getInstrumentCode();
        String series = billRegister.getSeries();
        String remarks = billRegister.getRemarks();
        // clear the bill status and cheque before fetching the register
        billRegister.setBillStatus(null);
        billRegister.setBillCheque(null);
        billRegister = loadBillsRegister(billRegister);
        billRegister.setOtherBankCharges(protestCharge);
        billRegister.setInstrumentCode(instrumentCode);
        billRegister.setSeries(series);
        billRegister.setRemarks(remarks);
        return billRegister;
    }

    /**
     * The instrument type is looked up in the branch base currency. Fails when none is found.
     */
    private void checkInstrumentCodeAvailable(BillsRegister billRegister)
    throws RemoteException {

        BranchParam branchParam = AppParams.getBranchParam(billRegister.getBank(),
                                                             billRegister.getBranch());
        InstrumentType instrumentType = getInstrumentMgr().fetchInstrumentType(billRegister.getBank(),
                                                                                 billRegister.getInstrumentCode(),
                                                                                 branchParam.getBaseCurrency(),
                                                                                 true, true);
        if (instrumentType == null) {
            throw new DMEjbException(new ExCode("no.instrument.code.available.for.selected.currency/pay.mode"));
        }
    }

    /**
     * One range entry is added per instrument type of the bank. The other-bank entry is added
     * separately, only when other bank charges are positive.
     */
    private OBCInfo populateInstrumentRanges(OBCInfo outwardBillsInfo)
    throws RemoteException {

        BillsRegister billRegister = outwardBillsInfo.getBillsRegister();
        InstrumentType[] instrumentTypes = getAccountMgr().fetchInstrumentType(billRegister.getBank());
        ArrayList rangeConstraints = new ArrayList();

        for (int i = 0; i < instrumentTypes.length; i++) {
           RangeConstraints range = new RangeConstraints();
           range.setShortDesc(instrumentTypes[i].getShortDesc());
           range.setLongDesc(instrumentTypes[i].getDesc());
           rangeConstraints.add(range);
        }
        // now, the protest and other bank charges
        if (billRegister.getOtherBankCharges() > 0) {
            outwardBillsInfo = addOtherBankRange(outwardBillsInfo);
        }
        outwardBillsInfo.setRangeConsrt(rangeConstraints);

        return outwardBillsInfo;
    }

    private OBCInfo addOtherBankRange(OBCInfo outwardBillsInfo)
    throws RemoteException {

        BillsRegister billRegister = outwardBillsInfo.getBillsRegister();
        InstrumentType instrumentType = getRemitMgr().fetchInstrumentType(billRegister.getBank(), billRegister.getInstrumentCode());
        RangeConstraints outBnkCharges = new RangeConstraints();
        outBnkCharges.setShortDesc(instrumentType.getShortDesc());
        outBnkCharges.setLongDesc(instrumentType.getDesc());
        outwardBillsInfo.setRangeConstraints(outBnkCharges);
        return outwardBillsInfo;
    }

    

    /**
     * The lookup matches on bank, branch and interest code. A SQLException is reported with the
     * table name.
     */
    private SchemeProductLink fetchSchemeProductByInterest(String bank, String branch, String interestCode)
    throws RemoteException {

        QueryByExample queryExample       = new QueryByExample();
        SchemeProductLink templateSPLink  = null;
        templateSPLink = (SchemeProductLink)queryExample.makeExamplePO(SchemeProductLink.class);
        templateSPLink.setBank(bank);
        templateSPLink.setBranch(branch);
        templateSPLink.setInterestCode(interestCode);
        try {
            return (SchemeProductLink)getDataMgr().getPO(queryExample);
        } catch (SQLException e) {
            Object[] errParams = {"SCHEMEPRODUCTLINK"};
            throw new DMEjbException(new ExCode("error.fetch.table", errParams), e);
        }
    }

    /**
     * Fails when no scheme is linked to the interest code.
     */
    private void checkInterestSchemeExists(String bank, String branch, String interestCode)
    throws RemoteException {

        SchemeProductLink interestSchemeLink = fetchSchemeProductByInterest(bank, branch, interestCode);
        if (interestSchemeLink == null) {
            Object[] errParams = {interestCode};
            throw new DMEjbException(new ExCode(" No Scheme Info available for this Interest code"));
        }
    }

    public void authRejectIbcObcEntry(BillsRegister entry, String userId, String modFlag)
    throws RemoteException {
        BillsKey key = entry.getBillsKey();
        BranchParam branchParam = AppParams.getBranchParam(key.getBank(),
                                                             key.getBranch());
        Object[] billsParams = {key.getBank(),
                               key.getBranch(),
                               branchParam.getCurrentDay(),
                               modFlag, userId,
                               key.getBillScheme().toUpperCase(),
                               key.getBillSerialNo(),
                               key.getBillChequeType(),
                               entry.getBillCheque()};

        // These are the two OUT parameter types, Types.INTEGER and Types.VARCHAR. The
        // nine IN values plus these two fill the eleven placeholders.
        int[] outParams = {Types.INTEGER, Types.VARCHAR};
        SPInfo spInfo = null;
        try {
            spInfo = getDataMgr().callProcedure("{call DMSP_AuthBillEntry(?,?,?,?,?,?,?,?,?,?,?)}", billsParams, outParams);
        } catch (SQLException e) {
            throw new DMEjbException(new ExCode("proc.call.exception"), e);
        }
        // A non-numeric return code raises NumberFormatException here. Only -1 is treated as
        // failure, with the procedure's display message attached.
        if (Integer.parseInt(spInfo.getReturnCode()) == -1) {
            Object[] params = {spInfo.getDisplayMessage()};
            throw new DMEjbException(new ExCode("proc.failed.with.reason", params));
        }
    }

    /**
     * The custAcctKey passed in is changed. On return it always holds the bill's customer module,
     * scheme and account number.
     */
    public BillsRegister getBillRegisterAndCharges(BillsKey billsKey, String fromScheme,
                                                     String fromType, AccountKey custAcctKey, String flag)
    throws RemoteException {

        BillsRegister billsRegister = fetchBillsRegisterDetails(billsKey, fromScheme, fromType);
        billsRegister.setIsEntryOption(true);

        BillsCharge[] billCharges = fetchRealisationChargesDetailForRlsn(billsRegister, true);
        billsRegister.setBillsCharges(billCharges);

        // whether the caller supplied a complete account key
        Boolean preDispCustAcctKey = new Boolean((custAcctKey.getModule() != null && !custAcctKey.getModule().equalsIgnoreCase("")) && (custAcctKey.getScheme() != null && !custAcctKey.getScheme().equalsIgnoreCase("")) && (custAcctKey.getAcctNo() != null && !custAcctKey.getAcctNo().equalsIgnoreCase("")));

        // otherwise use the customer account associated with this bill
        if (!preDispCustAcctKey.booleanValue()) {
            custAcctKey.setModule(billsRegister.getCustModule());
            custAcctKey.setScheme(billsRegister.getCustScheme());
            custAcctKey.setAcctNo(billsRegister.getCustAcctNo());
        }

        // The amount is checked against the caller's account when a complete key was given,
        // otherwise against the bill's customer account.
        checkAmountValidation(custAcctKey, billsRegister.getBillAmount());

        // re-use the acctKey with the bill's customer account for the cheque check
        if (preDispCustAcctKey.booleanValue()) {
            custAcctKey.setModule(billsRegister.getCustModule());
            custAcctKey.setScheme(billsRegister.getCustScheme());
            custAcctKey.setAcctNo(billsRegister.getCustAcctNo());
        }

        checkChequeStopped(custAcctKey, billsRegister.getBillCheque(), billsRegister.getBillNo(), billsRegister.getSeries());

        return billsRegister;
    }

    /**
     * The batch numbers are generated first, because the registers are stamped with them before
     * the procedure runs. The returned transfer batch number is non-zero only for cash.
     */
    public OBCInfo doIBCRealisation(OBCInfo obcInfo)
    throws RemoteException {

        long chequeNo              = obcInfo.getBillsRegister().getChequeNo();
        RealisationBatchHeader rlsnBatchHdr = obcInfo.getRlsnBatchHdr();
        BillsRegister[] allBillInfo        = obcInfo.getBillsRegistersList();
        long[] batchNumbers        = generateRealisationNos(obcInfo);
        long rlsnBatchNo           = batchNumbers[0];
        long tranBatchNo           = batchNumbers[1];

        updateRealisationRegisters(allBillInfo, rlsnBatchNo, tranBatchNo, obcInfo.isRealisationModify());

        /**
         * do the realisation now
         */
        long transferBatchNo = callIbcRealisationProcedure(obcInfo, rlsnBatchNo, tranBatchNo, chequeNo);

        obcInfo.setTransferBatchNo(transferBatchNo);
        // update the realisation header with the batch nos
        rlsnBatchHdr.setRlsnBatchNo(rlsnBatchNo);
        rlsnBatchHdr.setTransactionBatchNo(tranBatchNo);
        obcInfo.setRlsnBatchHdr(rlsnBatchHdr);
        return obcInfo;
    }

    /**
     * Returns {realisation batch no, transaction batch no}. A new realisation draws fresh numbers.
     * A modification reuses the header's numbers, so no sequence values are used up.
     */
    private long[] generateRealisationNos(OBCInfo obcInfo)
    throws RemoteException {

        long rlsnBatchNo;
        long tranBatchNo = 0;
        RealisationBatchHeader rlsnBatchHdr = obcInfo.getRlsnBatchHdr();
        if (!obcInfo.isRealisationModify()) {
            rlsnBatchNo = getMainMgr().getNextSequenceNumber("R",
                                                              rlsnBatchHdr.getBank(),
                                                              rlsnBatchHdr.getBranch());
            tranBatchNo = nextBatchNo(rlsnBatchHdr);

            // Clearing mode only: the outward instrument gets its next clearing serial number
            // before it is recorded against the new batch numbers.
            if (rlsnBatchHdr.getModeOfTransaction().equalsIgnoreCase("L")) {
                OWInstrument newOWI = rlsnBatchHdr.getOWInstrument();
                newOWI.setClearingSerialNo(getClearingMgr().fetchMaxClearingSrlNoBatchNo(newOWI, "S"));
                rlsnBatchHdr.setOWInstrument(newOWI);
                updateOutwardInstrumentRealisation(obcInfo, rlsnBatchNo, tranBatchNo);
            }
            BillsRegister billReg = obcInfo.getBillsRegister();
            long chequeNo = billReg.getChequeNo();
            // A cheque number of 0 means no cheque leaf, so the leaf status is left alone.
            if(chequeNo != 0){
            	getInstrumentMgr().modifyChequeStatusOfLeaf(billReg.getCustAcctIsn(), "P", rlsnBatchHdr.getRlsnBatchDate(), chequeNo);
            }
        } else {
            // get the original batch nos so that we don't need to issue a new one
            rlsnBatchNo = rlsnBatchHdr.getRlsnBatchNo();
            tranBatchNo = rlsnBatchHdr.getTransactionBatchNo();

            // now we need to update the deleted realisation record types as well
            ArrayList allDeletedBillInfo = obcInfo.getDeletedBillsRegisters();
            processRegisterList(allDeletedBillInfo);
            // reverse the OW instrument realisation only if the mode of Transaction is by clearing
            if (rlsnBatchHdr.getModeOfTransaction().equalsIgnoreCase("L")) {
                reverseRealisation(obcInfo, rlsnBatchNo);
            }
        }
        long[] batchNo = new long[2];
        batchNo[0] = rlsnBatchNo;
        batchNo[1] = tranBatchNo;

        return batchNo;

    }

    /**
     * Calls the realisation procedure with 15 IN values plus 2 OUT types, matching its 17
     * placeholders. The order of the params array must match the procedure signature.
     */
    private long callIbcRealisationProcedure(OBCInfo obcInfo, long rlsnBatchNo, long tranBatchNo, long chequeNo)
    throws RemoteException {

        long transferBatchNo     = 0;
        int transferCode     = 0;
        String rcnBranch     = null;
        long adviceNo        = 0;
        int scheduleType     = 0;
        // Only the first BranchRecon is used. Without recon info the procedure gets 0 and null for
        // these values.
        if ((obcInfo.getReconInfo() != null) && (obcInfo.getReconInfo().getBranchRecons() != null)) {
            BranchRecon[] branchRecon = obcInfo.getReconInfo().getBranchRecons();
            transferCode = branchRecon[0].getTransferCode();
            rcnBranch    = branchRecon[0].getReconBranch();
            adviceNo     = branchRecon[0].getAdviceNo();
            scheduleType = branchRecon[0].getScheduleType();
        }
        RealisationBatchHeader rlsnBatchHdr = obcInfo.getRlsnBatchHdr();
        String modFlag                    = obcInfo.isRealisationModify() ? "M" : "E";
        String modeOfTran                 = rlsnBatchHdr.getModeOfTransaction();
        long debitAcctIsn                 = 0;
        // The debit ISN depends on the mode. T uses the transfer account and L uses the clearing
        // house head. Any other mode, including C, passes 0.
        if (modeOfTran.equalsIgnoreCase("T")) {
            debitAcctIsn = rlsnBatchHdr.getDebitAcctIsn();
            // if the debitAcctIsn is 0, get the debit account from the debit account key
            if (debitAcctIsn == 0) {
                AccountKey debitAcctKey = rlsnBatchHdr.getDrAcctKey();
                Module debitModule = AppParams.getModule(debitAcctKey.getBank(), debitAcctKey.getModule());
                // Product type OT is looked up as a general ledger account. Every other type is
                // looked up as a customer account.
                if (!debitModule.getProductType().equalsIgnoreCase("OT")) {
                    CustomerAccount custAcctInfo = getAccountMgr().getCustomerAccount(debitAcctKey, true);
                    if (custAcctInfo != null) {
                        debitAcctIsn = custAcctInfo.getAcctIsn();
                    }
                } else {
                    GeneralLedger glAcctInfo = getAccountMgr().getGLAcctDetails(debitAcctKey, true);
                    if (glAcctInfo != null) {
                        debitAcctIsn = glAcctInfo.getAcctIsn();
                    }
                }
            }
        } else if (modeOfTran.equalsIgnoreCase("L")) {
            debitAcctIsn = rlsnBatchHdr.getClearingTypeCode().getClearingHouseHeadIsn();
        }

        /* procedure call for realisation - transfer / cash / clearing
        */
        Object[] params = {rlsnBatchHdr.getBank(), rlsnBatchHdr.getBranch(),
                          new Long(rlsnBatchNo), new Long(tranBatchNo),
                          rlsnBatchHdr.getUserId(),
                          obcInfo.getBranchCurrDate(),
                          modFlag, rlsnBatchHdr.getModeOfTransaction(),
                          new Long(debitAcctIsn),
                          new Double(rlsnBatchHdr.getTotalRlsnAmount()),
                          new Long(chequeNo), new Integer(transferCode), rcnBranch,
                          new Long(adviceNo), new Integer(scheduleType)};
        int[] outParams = {Types.INTEGER, Types.VARCHAR};
        SPInfo spInfo = null;

        try {
            spInfo = getDataMgr().callProcedure("{call DMSP_IBC_REALISE(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}", params, outParams);
        } catch (SQLException e) {
            throw new DMEjbException(new ExCode("proc.call.exception"), e);
        }

        // For cash realisation the return code is read as the transfer batch number. For other
        // modes the method returns 0.
        if (modeOfTran.equalsIgnoreCase("C")) {
            transferBatchNo = Long.parseLong(spInfo.getReturnCode());
        }
        // now, update the transaction type if the realisation is by transfer
        updateTransactionTypeIfTransfer(obcInfo, tranBatchNo);
        return transferBatchNo;
    }

    private void updateTransactionTypeIfTransfer(OBCInfo obcInfo, long tranBatchNo)
    throws RemoteException {

        RealisationBatchHeader rlsnBatchHdr = obcInfo.getRlsnBatchHdr();
        // Only transfer realisations get their transaction type updated.
        if (rlsnBatchHdr.getModeOfTransaction().equalsIgnoreCase("T")) {
            updateRealisationTransactionType(rlsnBatchHdr);
        }
    }

    /**
     * T draws from sequence B and C from sequence C. Every other mode takes the clearing batch
     * number from the outward instrument.
     */
    private long nextBatchNo(RealisationBatchHeader rlsnBatchHdr)
    throws RemoteException {

        String bank            = rlsnBatchHdr.getBank();
        String branch          = rlsnBatchHdr.getBranch();
        String modeOfTran      = rlsnBatchHdr.getModeOfTransaction();
        long tranBatchNo             = 0;
        if (modeOfTran.equalsIgnoreCase("T")) {
            tranBatchNo = getMainMgr().getNextSequenceNumber("B", bank, branch);
        } else if (modeOfTran.equalsIgnoreCase("C")) {
            tranBatchNo = getMainMgr().getNextSequenceNumber("C", bank, branch);
        } else {
            tranBatchNo = getClearingMgr().fetchMaxClearingSrlNoBatchNo(rlsnBatchHdr.getOWInstrument(), "B");
        }
        return tranBatchNo;
    }

    /**
     * Instrument details are fetched using the date from the fetched clearing header, not the one
     * passed in.
     */
    public RealisationBatchHeader valdateIBCClearingDetails(RealisationBatchHeader rlsnBatchHdr)
    throws RemoteException {

        RealisationBatchHeader newRlsnBatchHdr = fetchClearingRealisaton(rlsnBatchHdr);
        return fetchInstrumentDetails(newRlsnBatchHdr, newRlsnBatchHdr.getRlsnBatchDate());
    }

    /**
     * Loads a realisation batch keyed on the branch's current date, together with each register's
     * realisation charges.
     */
    public OBCInfo getIBCBatchDetails(String bank, String branch, long rlsnBatchNo)
    throws RemoteException {

        OBCInfo obcInfo = new OBCInfo();
        String instrumentCode  = null;
        Date branchCurrentDate = AppParams.getBranchParam(bank, branch).getCurrentDay();
        // use the branch's current date as the part of the key
        RealisationBatchHeader rsnBatchHdr = buildEmptyRealisationHeader(bank, branch, rlsnBatchNo, branchCurrentDate);
        // Keeps the total as it stood on load, as the old realisation amount.
        rsnBatchHdr.setOldRealisationAmt(rsnBatchHdr.getTotalRlsnAmount());
        BillsRegister[] billsRegisters = fetchBillsRegisters(bank, branch, rlsnBatchNo, branchCurrentDate, false);
        // save the object
        obcInfo.setRlsnBatchHdr(rsnBatchHdr);
        for (int i = 0; billsRegisters != null && i < billsRegisters.length; i++) {
            BillsCharge[] billCharges = fetchBillChargesForRealisation(bank, branch, billsRegisters[i].getBillChequeType(), billsRegisters[i].getBillScheme(),billsRegisters[i].getBillSerialNo());
            billsRegisters[i].setBillsCharges(billCharges);
            // After the loop this holds the last register's code. It stays null when the batch has
            // no registers.
            instrumentCode = billsRegisters[i].getInstrumentCode();
            // now save each register as the part of the object
            obcInfo.addBillsRegister(billsRegisters[i]);
        }
        InstrumentType instrumentType = getRemitMgr().fetchInstrumentType(bank, instrumentCode);
        obcInfo.setInstrumentDesc(instrumentType.getDesc());
        obcInfo.setInstrumentType(instrumentType);
        if (billsRegisters != null && billsRegisters.length > 0) {
            // The cheque flag of the first register decides how the batch is filled. For C the
            // fetched registers are set directly, otherwise the realisation register is built from
            // the header.
            if (!billsRegisters[0].getBillCheque().equalsIgnoreCase("C")) {
                obcInfo = populateRealisationRegister(obcInfo);
            }
            // if the bills are collected by cheque, then set the registers here itself
            if (billsRegisters[0].getBillCheque().equalsIgnoreCase("C")) {
                obcInfo.setBillsRegisters(billsRegisters);
            }
        }
        return obcInfo;
    }

    private BillsCharge[] fetchBillChargesForRealisation(String bank, String branch, String chequeType, String billScheme, String chequeNo)
    throws RemoteException {

        BillChargeHist[] billChargesHist = fetchBillChargeHist(new BillsKey(bank, branch, chequeType, billScheme, chequeNo), "R");
        return toBillCharges(billChargesHist);
    }

    /**
     * Builds one charge per history row, so an empty array gives an empty array. The charged
     * amount becomes the charge amount.
     */
    private BillsCharge[] toBillCharges(BillChargeHist[] billChargesHist) {

        BillsCharge[] billCharges = new BillsCharge[billChargesHist.length];
        for (int i = 0; i < billChargesHist.length; i++) {
            billCharges[i] = new BillsCharge();
            billCharges[i].setBank(billChargesHist[i].getBank());
            billCharges[i].setBranch(billChargesHist[i].getBranch());
            billCharges[i].setBillChequeType(billChargesHist[i].getBillChequeType());
            billCharges[i].setBillScheme(billChargesHist[i].getBillScheme());
            billCharges[i].setChargeCode(billChargesHist[i].getChargeCode());
            billCharges[i].setChargeAmt(billChargesHist[i].getChargedAmount());
            billCharges[i].setCalculatedAmt(billChargesHist[i].getCalculatedAmount());
            billCharges[i].setOptions(billChargesHist[i].getOptions());
        }
        return billCharges;
    }

    /**
     * Builds the lookup key with batch status E before fetching the stored header.
     */
    private RealisationBatchHeader buildEmptyRealisationHeader(String bank, String branch, long rlsnBatchNo, Date date)
    throws RemoteException {

        RealisationBatchHeader rlsnHeader = new RealisationBatchHeader();
        rlsnHeader.setBank(bank);
        rlsnHeader.setBranch(branch);
        rlsnHeader.setRlsnBatchNo(rlsnBatchNo);
        rlsnHeader.setRlsnBatchDate(date);
        rlsnHeader.setBatchStatus("E");
        return fetchBatchHeader(rlsnHeader);
    }

    /**
     * T loads the register for the debit account ISN. L builds a register with only bank and
     * branch, and attaches the clearing type and outward instrument to the header. Any other mode
     * leaves an empty register.
     */
    private OBCInfo populateRealisationRegister(OBCInfo obcInfo)
    throws RemoteException {

        RealisationBatchHeader rlsnBatchHdr = obcInfo.getRlsnBatchHdr();
        BillsRegister newRegister  = new BillsRegister();
        if (rlsnBatchHdr.getModeOfTransaction().equalsIgnoreCase("T")) {
            newRegister = fetchAccountRegister(rlsnBatchHdr.getBank(), rlsnBatchHdr.getBranch(), rlsnBatchHdr.getDebitAcctIsn());
        } else if (rlsnBatchHdr.getModeOfTransaction().equalsIgnoreCase("L")) {
            newRegister.setBank(rlsnBatchHdr.getBank());
            newRegister.setBranch(rlsnBatchHdr.getBranch());
            OWInstrument outwardInstrument = fetchOWInstrumentForClearing(newRegister, rlsnBatchHdr.getClearingType(), rlsnBatchHdr.getClgScheduleNo(), rlsnBatchHdr.getClgScheduleDate(), rlsnBatchHdr.getTransactionBatchNo());
            rlsnBatchHdr.setClearingTypeCode(getClearingMgr().fetchClearingType(rlsnBatchHdr.getBank(), rlsnBatchHdr.getBranch(), rlsnBatchHdr.getClearingType()));
            rlsnBatchHdr.setOWInstrument(outwardInstrument);
        }
        obcInfo.setRlsnBatchHdr(rlsnBatchHdr);
        obcInfo.setBillsRegister(newRegister);
        return obcInfo;
    }

	public static Class entityClass2;
	public static Class entityClass4;
	public static Class entityClass5;
	public static Class entityClass6;
	public static Class changesTxnEntityClass;
	public static Class incomeSeepageClass;
	public static Class bgLcParamClass;

	/**
	 * A null list does nothing. For each register the realisation is reset before its charges are
	 * deleted.
	 */
	private void processRegisterList(ArrayList rsarr) throws RemoteException
		{
		for (int i=0;rsarr!=null && i<rsarr.size();i++)
            {

			BillsRegister billsRegisterPOList = (BillsRegister)rsarr.get(i);

			resetBillRealisation(billsRegisterPOList);

            // Set before deleteBillCharges runs, so that call sees option R on this register.
            billsRegisterPOList.setBillChargesOption("R");

			deleteBillCharges(billsRegisterPOList);
            }
		}

    private BillsRegister fetchAccountRegister(String bank,String branch,long isn) throws RemoteException

    {
	Object[] params =
	  { bank, branch, new Long(isn),bank, branch, new Long(isn) };
	BillsRegister billsRegisterPOList = new BillsRegister();
	try
	{
	  // Each half of the UNION ALL takes bank, branch and ISN, so the parameter array repeats them
	  // in that order. Only the first joined row is used.
	  RowSet rs = getDataMgr().getRowSet("SELECT A.MODULE, B.DESCRIPTION MODULEDESC, A.SCHEME, C.NAME SCHEMEDESC, A.ACCOUNTNO, A.ACCTDESC FROM (SELECT BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, NAMELONG ACCTDESC FROM ACCOUNTMASTER WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? UNION ALL SELECT BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, DESCRIPTION ACCTDESC FROM GENERALLEDGER WHERE BANK = ? AND BRANCH = ? AND  ACCOUNTISN = ?) A, MODULETYPES B, SCHEMEDEFINITIONS C WHERE B.BANK = A.BANK AND B.MODULE = A.MODULE AND C.BANK = A.BANK AND C.BRANCH = A.BRANCH AND C.MODULE = A.MODULE AND C.SCHEME = A.SCHEME",params);
	  // first() only tests for a non-empty result. beforeFirst() rewinds so next() lands on that
	  // same first row. An empty result raises no.recs.in.table rather than returning an empty
	  // register.
	  if (rs != null && rs.first())
	  {
		rs.beforeFirst();
		if (rs.next())
		{
		  billsRegisterPOList.setCustModule(rs.getString("MODULE"));
		  billsRegisterPOList.setCustScheme(rs.getString("SCHEME"));
		  billsRegisterPOList.setCustAcctNo(rs.getString("ACCOUNTNO"));
		  billsRegisterPOList.setCustModuleDesc(rs.getString("MODULEDESC"));
		  billsRegisterPOList.setCustSchemeDesc(rs.getString("SCHEMEDESC"));
		  billsRegisterPOList.setCustAcctNoDesc(rs.getString("ACCTDESC"));
		}
	  }
	  else
	  {
		Object[] args =
			{
		  "ACCOUNTMASTER AND GENERALLEDGER"
			};
		throw new DMEjbException(new ExCode("no.recs.in.table", args));
	  }
	  rs.close();
	}
	catch (SQLException ex)
	{
	  Object[] args = {"ACCOUNTMASTER AND GENERALLEDGER"};
	  throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
	}
	return billsRegisterPOList;
  }

	private ICashMgr createCashMgr() throws RemoteException
		{
		Object result = null;
		try
			{
			// The home is looked up from the configured server. A CreateException is rethrown
			// unchecked as no.main.ctrl.
			result = new EJBHomeCache().getHome("dm.bean.trans.ICashMgrHome", "ICashMgr", DMServers.SERVERIP,
				DMServers.PORTNO, DMServers.SERVERNAME);
			return ((ICashMgrHome)result).create();
			}
		catch (CreateException iie)
			{
			throw new DMRuntimeException(new ExCode("no.main.ctrl"));
			}
		}

	/**
	 * Sums calculated minus entered amounts over all charges, e.g. calculated 100 and 50 against
	 * entered 80 and 50 gives 20. Returns 0.0 when no CHANGESTXN row matches the register and
	 * batch, and the charges are then not read.
	 */
	private double calculateModifiedCharges(BillsCharge[] billsChargePOList,BillsRegister billsRegisterPO,long batchNo) throws RemoteException
		{
		double retvalue=0.0;
		double totaltChargeAmt=0.0;
		double enteredAmt=0.0;
		double differenceAmt=0.0;

		ChangesTxn changesTxn=null;

		changesTxn=fetchChangesTxn(billsRegisterPO,batchNo);
		if (changesTxn!=null)
			{
			for (int i=0;i<billsChargePOList.length;i++)
				{
				totaltChargeAmt=totaltChargeAmt+billsChargePOList[i].getCalculatedAmt();
				enteredAmt=enteredAmt+billsChargePOList[i].getChargeAmt();
				differenceAmt=totaltChargeAmt-enteredAmt;
				}
			double modifiedAmt=0.0;
			modifiedAmt=changesTxn.getModifiedAmount();
			retvalue=retvalue+differenceAmt;
			retvalue=retvalue-modifiedAmt;
			retvalue=retvalue+modifiedAmt;
			}

		return retvalue;
		}

	/**
	 * Needs a non-empty charge array, since bank and branch are taken from the first charge.
	 * Entered amount, modified amount and calculated modified charges all get the same difference.
	 */
	private ChangesTxn calculateChangesTxn(BillsCharge[] billsChargePOList,BillsRegister billsRegisterPO,long batchNo) throws RemoteException
		{
		int noofrecds=countIncomeSeepage(billsRegisterPO,batchNo);
		double differenceAmt=calculateModifiedCharges(billsChargePOList,billsRegisterPO,batchNo);

		ChangesTxn changesTxn=new ChangesTxn();
		changesTxn.setBank(billsChargePOList[0].getBank());
		changesTxn.setBranch(billsChargePOList[0].getBranch());
		changesTxn.setEnteredDate(billsRegisterPO.getBillDate());
		changesTxn.setBatchNo(batchNo);
		changesTxn.setAcctIsn(billsRegisterPO.getCustAcctIsn());
		changesTxn.setEnteredAmount(differenceAmt);
		changesTxn.setModifiedAmount(differenceAmt);
		changesTxn.setCalculateModifiedCharges(differenceAmt);

		return changesTxn;
		}

	/**
	 * Only the entered and modified amounts are written. The row is matched on bank, branch,
	 * account ISN, entered date and batch number.
	 */
	private void updateChangesTxn(ChangesTxn changesTxn) throws RemoteException
		{
		IDataMgr remoteDataMgr=getDataMgr();
		QueryByExample qbe=null;
		ChangesTxn qbeAcct=null;
		qbe = new QueryByExample();
		qbeAcct = (ChangesTxn)qbe.makeExamplePO(changesTxnEntityClass==null?(changesTxnEntityClass=loadClass("dm.persist.accounts.ChangesTxn")):changesTxnEntityClass);

		ChangesTxn changesTxnPO=null;
		changesTxnPO=new ChangesTxn();
		// Unset primitives are nulled so that their defaults are not written over the stored
		// columns.
		changesTxnPO.initPrimitivesAsNull();
		changesTxnPO.setEnteredAmount(changesTxn.getEnteredAmount());
		changesTxnPO.setModifiedAmount(changesTxn.getModifiedAmount());
		qbeAcct.setBank(changesTxn.getBank());
		qbeAcct.setBranch(changesTxn.getBranch());
		qbeAcct.setAcctIsn(changesTxn.getAcctIsn());
		qbeAcct.setEnteredDate(changesTxn.getEnteredDate());
		qbeAcct.setBatchNo(changesTxn.getBatchNo());
		try
			{
			remoteDataMgr.updatePO(changesTxnPO,qbe);
			}
		catch (SQLException ex)
			{
			Object args[]= {qbeAcct.getTableName()};
			throw new DMEjbException(new ExCode("error.upd.table",args),ex);
			}
		}

	/**
	 * Matches on the customer account, bill date and batch. Callers treat a null result as no row.
	 */
	private ChangesTxn fetchChangesTxn(BillsRegister billsRegisterPO,long batchNo) throws RemoteException
		{
		IDataMgr remoteDataMgr=null;
		ChangesTxn changesTxnPO=null;
		QueryByExample qbe=new QueryByExample();
		ChangesTxn qbeChgTxnPO = (ChangesTxn)qbe.makeExamplePO(changesTxnEntityClass==null?(changesTxnEntityClass=loadClass("dm.persist.accounts.ChangesTxn")):changesTxnEntityClass);

		qbeChgTxnPO.setBank(billsRegisterPO.getBank());
		qbeChgTxnPO.setBranch(billsRegisterPO.getBranch());
		qbeChgTxnPO.setModule(billsRegisterPO.getCustModule());
		qbeChgTxnPO.setScheme(billsRegisterPO.getCustScheme());
		qbeChgTxnPO.setAcctNo(billsRegisterPO.getCustAcctNo());
		qbeChgTxnPO.setAcctIsn(billsRegisterPO.getCustAcctIsn());
		qbeChgTxnPO.setEnteredDate(billsRegisterPO.getBillDate());
		qbeChgTxnPO.setBatchNo(batchNo);
		changesTxnPO  = null;
		remoteDataMgr = getDataMgr();

		try
			{
			changesTxnPO = (ChangesTxn)remoteDataMgr.getPO(qbe);
			}
		catch (SQLException e)
			{
			Object[] args ={"CHANGESTXN"};
			throw new DMEjbException(new ExCode("error.fetch.table",args),e);
			}

		return changesTxnPO;
		}

	private int countIncomeSeepage(BillsRegister billsRegisterPO,long batchNo) throws RemoteException
		{
		IDataMgr remoteDataMgr=null;
		QueryByExample qbe=null;
		IncomeSeepage qbeIncomeSeepage=null;
		qbe = new QueryByExample();
		qbeIncomeSeepage=(IncomeSeepage )qbe.makeExamplePO(incomeSeepageClass==null?(incomeSeepageClass=loadClass("dm.persist.remit.IncomeSeepage")):incomeSeepageClass);

		qbeIncomeSeepage.setBank(billsRegisterPO.getBank());
		qbeIncomeSeepage.setBranch(billsRegisterPO.getBranch());
		qbeIncomeSeepage.setModule(billsRegisterPO.getCustModule());
		qbeIncomeSeepage.setScheme(billsRegisterPO.getCustScheme());
		qbeIncomeSeepage.setAcctNo(billsRegisterPO.getCustAcctNo());
		qbeIncomeSeepage.setEnteredDate(billsRegisterPO.getBillDate());
		qbeIncomeSeepage.setTransactionNo(batchNo);
		int noOfRecords=0;
		remoteDataMgr=getDataMgr();
		try
			{
			noOfRecords=remoteDataMgr.getCountRows(qbe);
			}
		catch (SQLException ex)
			{
			Object[] args={"INCOMESEEPAGE"};
			throw new DMEjbException(new ExCode("error.fetch.table",args));
			}

		return noOfRecords;
		}

	/**
	 * Builds the customer account key at the bill date, then works out the recovery flag from the
	 * scheme charge set-up.
	 */
	private void recordChargeRecovery(BillsRegister billsRegisterPO, BillsCharge billsChargePOList[], long batchNo, String userCode) throws RemoteException
		{

		AccountKey accountKey = null;
		accountKey = new AccountKey();
		accountKey.setBank(billsRegisterPO.getBank());
		accountKey.setBranch(billsRegisterPO.getBranch());
		accountKey.setModule(billsRegisterPO.getCustModule());
		accountKey.setScheme(billsRegisterPO.getCustScheme());
		accountKey.setAcctNo(billsRegisterPO.getCustAcctNo());
		accountKey.setAcctISN(billsRegisterPO.getCustAcctIsn());
		accountKey.setBranchCurrDate(billsRegisterPO.getBillDate());
		accountKey.setUserCode(userCode);

		boolean recoveryFlag = false;
		SchemeCharge schemeCharge = null;

		if (billsChargePOList != null && billsChargePOList.length > 0)
			{
			for (int i = 0; i < billsChargePOList.length; i++)
				{
				schemeCharge = null;
				// The flag ends as the value for the last charge whose scheme charge is found.
				// Charges with no scheme charge leave it unchanged.
				schemeCharge = getRemitMgr().fetchSchemeCharge(billsRegisterPO.getBank(),billsRegisterPO.getBranch(), billsRegisterPO.getCustModule(), billsRegisterPO.getCustScheme(), billsChargePOList[i].getChargeCode());
				if (schemeCharge != null)
					recoveryFlag = schemeCharge.appForRec();
				}
			}

		insertRecoveredCharges(recoveryFlag, batchNo, accountKey, billsRegisterPO, billsChargePOList);
		}

	/**
	 * Only acts when recoveryFlag is false. A charge is posted only when RecoverCharges is M or A
	 * and the calculated amount exceeds the entered one. Calculated 250 against entered 200 posts
	 * 50.
	 */
	private void insertRecoveredCharges(boolean recoveryFlag, long batchNo, AccountKey accountKey, BillsRegister billsRegisterPO, BillsCharge billsChargePOList[]) throws RemoteException
		{
		String message = "";
		String ibcDis = "";

		// Needs a non-null cheque type. Types other than IBC and OBC leave the tag empty.
		if (billsRegisterPO.getBillChequeType().equalsIgnoreCase("IBC"))
			ibcDis = "IBCDIS";
		else
			{
			if (billsRegisterPO.getBillChequeType().equalsIgnoreCase("OBC"))
				ibcDis = "OBCDIS";
			}

		if (recoveryFlag == false)
			{
			for (int i=0;i<billsChargePOList.length;i++)
				{
				double totaltChargeAmt=billsChargePOList[i].getCalculatedAmt();
				double enteredAmt=billsChargePOList[i].getChargeAmt();

				double differenceAmt=totaltChargeAmt-enteredAmt;

				String chargeCode=billsChargePOList[i].getChargeCode();

				if ((billsRegisterPO.getRecoverCharges()!=null) && (billsRegisterPO.getRecoverCharges().equalsIgnoreCase("M") || (billsRegisterPO.getRecoverCharges().equalsIgnoreCase("A"))) && (totaltChargeAmt > enteredAmt))
					{
					// Recover-later bills are posted to CHANGESTXN. Other bills are posted
					// straight to INCOMESEEPAGE.
					if (billsRegisterPO.isRecoverLater())
						{
						try
							{
							getRemitMgr().insertIntoChangestxn(accountKey,batchNo,chargeCode,differenceAmt,ibcDis);
							}
						catch (Exception ex)
							{
							Object[] args ={"CHANGESTXN"};
							throw new DMEjbException(new ExCode("error.ins.table",args),ex);
							}
						}
					else
						{
						try
							{
							getRemitMgr().insertIntoIncomeseepage(accountKey,differenceAmt,chargeCode,batchNo);
							}
						catch (Exception ex)
							{
							Object[] args ={"INCOMESEEPAGE"};
							throw new DMEjbException(new ExCode("error.ins.table",args),ex);
							}
						}
					}
				}
			}
		}

	/**
	 * Fails with cheque.no.already.exist when any register row has the same cheque type, scheme,
	 * bill number, series and customer account.
	 */
	public void countNoOfChequeForIBCEntry(BillsRegister billsRegisterPO) throws RemoteException
		{
		IDataMgr remoteDataMgr=null;
		QueryByExample qbe=null;
		BillsRegister qbeBillsRegisterPO=null;
		qbe = new QueryByExample();
		qbeBillsRegisterPO=(BillsRegister )qbe.makeExamplePO(billsRegisterClass==null?(billsRegisterClass=loadClass("dm.persist.bills.BillsRegister")):billsRegisterClass);

		qbeBillsRegisterPO.setBank(billsRegisterPO.getBank());
		qbeBillsRegisterPO.setBranch(billsRegisterPO.getBranch());
		qbeBillsRegisterPO.setBillChequeType(billsRegisterPO.getBillChequeType());
		qbeBillsRegisterPO.setBillScheme(billsRegisterPO.getBillScheme());
		qbeBillsRegisterPO.setBillNo(billsRegisterPO.getBillNo());
		qbeBillsRegisterPO.setSeries(billsRegisterPO.getSeries());
		qbeBillsRegisterPO.setCustModule(billsRegisterPO.getCustModule());
		qbeBillsRegisterPO.setCustScheme(billsRegisterPO.getCustScheme());
		qbeBillsRegisterPO.setCustAcctNo(billsRegisterPO.getCustAcctNo());

		int noOfRecords=0;
		remoteDataMgr=getDataMgr();
		try
			{
			noOfRecords=remoteDataMgr.getCountRows(qbe);
			if (noOfRecords>0)
				throw new DMEjbException(new ExCode("cheque.no.already.exist"));
			}
		catch (SQLException ex)
			{
			Object[] args={qbeBillsRegisterPO.getTableName()};
			throw new DMEjbException(new ExCode("error.fetch.table",args),ex);
			}
		}

	/**
	 * Same duplicate check as on entry, but also constrained on the bill serial number and on
	 * status DA through the added restrictions.
	 */
	public void countNoOfChequeForIBCEntryModify(BillsRegister billsRegisterPO) throws RemoteException
		{
		IDataMgr remoteDataMgr=null;
		QueryByExample qbe=null;
		BillsRegister qbeBillsRegisterPO=null;
		qbe = new QueryByExample();
		qbeBillsRegisterPO=(BillsRegister )qbe.makeExamplePO(billsRegisterClass==null?(billsRegisterClass=loadClass("dm.persist.bills.BillsRegister")):billsRegisterClass);

		qbeBillsRegisterPO.setBank(billsRegisterPO.getBank());
		qbeBillsRegisterPO.setBranch(billsRegisterPO.getBranch());
		qbeBillsRegisterPO.setBillChequeType(billsRegisterPO.getBillChequeType());
		qbeBillsRegisterPO.setBillScheme(billsRegisterPO.getBillScheme());
		qbeBillsRegisterPO.setBillNo(billsRegisterPO.getBillNo());
		qbeBillsRegisterPO.setSeries(billsRegisterPO.getSeries());
		qbeBillsRegisterPO.setCustModule(billsRegisterPO.getCustModule());
		qbeBillsRegisterPO.setCustScheme(billsRegisterPO.getCustScheme());
		qbeBillsRegisterPO.setCustAcctNo(billsRegisterPO.getCustAcctNo());
		qbe.addRestriction("BillSerialNo",RestrictionConstants.NEQ);
		qbeBillsRegisterPO.setBillSerialNo(billsRegisterPO.getBillSerialNo());
		qbe.addRestriction("BillStatus",RestrictionConstants.NEQ);
		qbeBillsRegisterPO.setBillStatus("DA");

		int noOfRecords=0;
		remoteDataMgr=getDataMgr();
		try
			{
			noOfRecords=remoteDataMgr.getCountRows(qbe);
			if (noOfRecords>0)
				throw new DMEjbException(new ExCode("cheque.no.already.exist"));
			}
		catch (SQLException ex)
			{
			Object[] args={qbeBillsRegisterPO.getTableName()};
			throw new DMEjbException(new ExCode("error.fetch.table",args),ex);
			}
		}

	/**
	 * Returns null when no bill matches, otherwise one status per matching row in list order.
	 */
	public String[] checkBillStatus(BillsRegister billsRegisterPO) throws RemoteException
		{
		IDataMgr remoteDataMgr=null;
		QueryByExample qbe=null;
		BillsRegister qbeBillsRegisterPO=null;
		qbe = new QueryByExample();
		qbeBillsRegisterPO=(BillsRegister )qbe.makeExamplePO(billsRegisterClass==null?(billsRegisterClass=loadClass("dm.persist.bills.BillsRegister")):billsRegisterClass);

		qbeBillsRegisterPO.setBank(billsRegisterPO.getBank());
		qbeBillsRegisterPO.setBranch(billsRegisterPO.getBranch());
		qbeBillsRegisterPO.setBillNo(billsRegisterPO.getBillNo());
		qbeBillsRegisterPO.setSeries(billsRegisterPO.getSeries());
		qbeBillsRegisterPO.setBillCheque(billsRegisterPO.getBillCheque());

		BillsRegister[] billsRegisterPONEW=null;
		String NEWOUT[]=null;
		remoteDataMgr=getDataMgr();

		try
			{
			billsRegisterPONEW=(BillsRegister[])remoteDataMgr.getPOList(qbe);
			if(billsRegisterPONEW !=null && billsRegisterPONEW.length >0)
				{
				NEWOUT = new String[billsRegisterPONEW.length];
				for(int i=0;i<billsRegisterPONEW.length;i++)
					NEWOUT[i]=billsRegisterPONEW[i].getBillStatus();
				}
			}
		catch (SQLException ex)
			{
			Object[] args = { "BILLSREGISTER" };
			throw new DMEjbException(new ExCode("error.fetch.table",args), ex);
			}

		return NEWOUT;
		}

	/**
	 * Stamps the remote branch and remote transaction id onto the header of the realisation batch
	 * created on branchCurrDate.
	 */
	private void updateTransferHeader(BillsRegister billsRegisterPO,OBCInfo obcInfoPO,java.sql.Date branchCurrDate) throws RemoteException
		{
		IDataMgr remoteDataMgr=null;
		QueryByExample qbe=null;
		TransferHeader qbeTransferHeaderPO=null;
		qbe = new QueryByExample();
		qbeTransferHeaderPO = (TransferHeader)qbe.makeExamplePO(transferHeaderClass==null?(transferHeaderClass=loadClass("dm.persist.trans.TransferHeader")):transferHeaderClass);
		TransferHeader transferHeaderPO=null;
		transferHeaderPO=new TransferHeader();
		transferHeaderPO.initPrimitivesAsNull();
		qbeTransferHeaderPO.setBank(billsRegisterPO.getBank());
		qbeTransferHeaderPO.setBranch(billsRegisterPO.getBranch());
		qbeTransferHeaderPO.setBatchNo(billsRegisterPO.getRlsnBatchNo());
		qbeTransferHeaderPO.setBatchCreateDate(branchCurrDate);
		transferHeaderPO.setRemoteBranch(obcInfoPO.getRemoteBranch());
		transferHeaderPO.setRemoteTransactionId(obcInfoPO.getRemoteTxnId());
		try
			{
			remoteDataMgr=getDataMgr();
			remoteDataMgr.updatePO(transferHeaderPO,qbe);
			}
		catch (SQLException ex)
			{
			Object args[]= {"TRANSFERHEADER"};
			throw new DMEjbException(new ExCode("error.upd.table",args),ex);
			}
		}

	/**
	 * Restricted to the customer account legs of the realisation batch, so other legs keep their
	 * remote branch.
	 */
	private void updateTransferDetailBranch(BillsRegister billsRegisterPO,String remoteBranch,java.sql.Date branchCurrDate) throws RemoteException
		{
		IDataMgr remoteDataMgr=null;
		QueryByExample qbe=null;
		TransferDetail qbeTransferDetailPO=null;
		qbe = new QueryByExample();
		qbeTransferDetailPO = (TransferDetail)qbe.makeExamplePO(transferDetailClass==null?(transferDetailClass=loadClass("dm.persist.trans.TransferDetail")):transferDetailClass);

		TransferDetail transferDetailPO=null;
		transferDetailPO=new TransferDetail();
		transferDetailPO.initPrimitivesAsNull();
		transferDetailPO.setRemoteBranch(remoteBranch);
		qbeTransferDetailPO.setBank(billsRegisterPO.getBank());
		qbeTransferDetailPO.setBranch(billsRegisterPO.getBranch());
		qbeTransferDetailPO.setBatchNo(billsRegisterPO.getRlsnBatchNo());
		qbeTransferDetailPO.setBatchCreateDate(branchCurrDate);
		qbeTransferDetailPO.setModule(billsRegisterPO.getCustModule());
		qbeTransferDetailPO.setScheme(billsRegisterPO.getCustScheme());
		qbeTransferDetailPO.setAcctNo(billsRegisterPO.getCustAcctNo());

		try
			{
			remoteDataMgr=getDataMgr();
			remoteDataMgr.updatePO(transferDetailPO,qbe);
			}
		catch (SQLException ex)
			{
			Object args[]= {"TRANSFERDETAIL"};
			throw new DMEjbException(new ExCode("error.upd.table",args),ex);
			}
		}

	/**
	 * Unlike the branch update, this sets the remote transaction id on every detail of the batch.
	 */
	private void updateTransferDetailTxnId(BillsRegister billsRegisterPO,String remoteTxnId,java.sql.Date branchCurrDate) throws RemoteException
		{
		IDataMgr remoteDataMgr=null;
		QueryByExample qbe=null;
		TransferDetail qbeTransferDetailPO=null;
		qbe = new QueryByExample();
		qbeTransferDetailPO = (TransferDetail)qbe.makeExamplePO(transferDetailClass==null?(transferDetailClass=loadClass("dm.persist.trans.TransferDetail")):transferDetailClass);
		TransferDetail transferDetailPO=null;
		transferDetailPO=new TransferDetail();
		transferDetailPO.initPrimitivesAsNull();
		transferDetailPO.setRemoteTransactionId(remoteTxnId);
		qbeTransferDetailPO.setBank(billsRegisterPO.getBank());
		qbeTransferDetailPO.setBranch(billsRegisterPO.getBranch());
		qbeTransferDetailPO.setBatchNo(billsRegisterPO.getRlsnBatchNo());
		qbeTransferDetailPO.setBatchCreateDate(branchCurrDate);
		try
			{
			remoteDataMgr=getDataMgr();
			remoteDataMgr.updatePO(transferDetailPO,qbe);
			}
		catch (SQLException ex)
			{
			Object args[]= {"TRANSFERDETAIL"};
			throw new DMEjbException(new ExCode("error.upd.table",args),ex);
			}
		}

	/**
	 * The batch number is read from the register's realisation batch before the procedure runs.
	 */
	private TransferDetail[] authorizeDishonour(String userCode,String module,java.sql.Date branchCurrDate, BillsKey billsKey,BillsRegister billsRegisterPO) throws RemoteException
		{

		TransferDetail remittOutPO[]=null;
		long batchNo=billsRegisterPO.getRlsnBatchNo();
		int[]  out_parms = { Types.INTEGER, Types.VARCHAR };
		String remoteBranch = billsKey.getBranch();

		// Account names are later looked up in the customer's branch when it differs from the bill
		// branch.
		if (!billsRegisterPO.getCustomerBranch().equalsIgnoreCase(billsRegisterPO.getBranch()))
			remoteBranch = billsRegisterPO.getCustomerBranch();

		Object[] params = {billsKey.getBank(), billsKey.getBranch(), branchCurrDate, module, userCode,billsKey.getBillScheme(),billsKey.getBillSerialNo(), billsKey.getBillChequeType() };
		try
			{
			// Eight inputs plus the INTEGER and VARCHAR outputs fill the ten placeholders.
			getDataMgr().callProcedure("{call DMSP_AuthBillDishonour(?,?,?,?,?,?,?,?,?,?)}",params,out_parms);

			// Transfer details are only fetched for module A. For other modules the result is
			// null.
			if (module.equalsIgnoreCase("A"))
				remittOutPO = fetchTransferDetails6(billsKey.getBank(), billsKey.getBranch(), batchNo, branchCurrDate, remoteBranch);
			}
		catch (SQLException ex)
			{
			Object[] args  = {"DMSP_AUTHBILLDISHONOUR"};
			throw new DMEjbException(new ExCode("proc.call.exception",args),ex);
			}

		return remittOutPO;
		}

	/**
	 * Names are resolved in itBranch, not in each detail's own branch. One key is reused for every
	 * row.
	 */
	private TransferDetail[] fetchTransferDetails6(String bank,String branch,long batchNo,java.sql.Date batchCreateDate,String itBranch) throws RemoteException
	{
	TransferDetail transferDetailPO[]=null;
	TransferDetail qbeTransferDetailPO=null;

	QueryByExample qbe=new QueryByExample();
	qbeTransferDetailPO = (TransferDetail)qbe.makeExamplePO(transferDetailClass==null?(transferDetailClass=loadClass("dm.persist.trans.TransferDetail")):transferDetailClass);
	qbeTransferDetailPO.setBank(bank);
	qbeTransferDetailPO.setBranch(branch);
	qbeTransferDetailPO.setBatchNo(batchNo);
	qbeTransferDetailPO.setBatchCreateDate(batchCreateDate);

	try
		 {
		 transferDetailPO=(TransferDetail[])getDataMgr().getPOList(qbe);
		 }
	catch (SQLException ex)
		 {
		 Object args[]={"TRANSFERDETAIL"};
		 throw new DMEjbException(new ExCode("error.fetch.table",args),ex);
		 }
    // A null list is returned unchanged.
    if(transferDetailPO!=null) {
      AccountKey accountKey=new AccountKey();
      String accountName = "";
      for(int i=0;i<transferDetailPO.length;i++) {
        accountKey.setBank(transferDetailPO[i].getBank());
        accountKey.setBranch(itBranch);
        accountKey.setModule(transferDetailPO[i].getModule());
        accountKey.setScheme(transferDetailPO[i].getScheme());
        accountKey.setAcctNo(transferDetailPO[i].getAcctNo());
        accountName=getAccountMgr().getAccountName(accountKey,false,false);
        transferDetailPO[i].setAccountDesc(accountName);
      }
    }
    return transferDetailPO;
  }

    /**
     * With restrict_manual_txn set, a GL that does not allow transactions is rejected with
     * no.direct.txn.on.gl.
     */
    public GeneralLedger getGLAccount(AccountKey accountKey,boolean restrict_manual_txn) throws RemoteException
    {
	GeneralLedger glPO=getAccountMgr().getGLAcctDetails(accountKey,true);
	if (restrict_manual_txn && !glPO.isTransactionAllowed())
		throw new DMEjbException(new ExCode("no.direct.txn.on.gl"));
	return glPO;
    }

	public BillsSchemeParam[] fetchBillSchemeParamDetails(String bank,String branch) throws RemoteException
		{
		QueryByExample qbe=new QueryByExample();
		BillsSchemeParam qbeSchemeParamPO=(BillsSchemeParam)qbe.makeExamplePO(billsSchemeParamClass==null?(billsSchemeParamClass=loadClass("dm.persist.bills.BillsSchemeParam")):billsSchemeParamClass);
		qbeSchemeParamPO.setBank(bank);
		qbeSchemeParamPO.setBranch(branch);
		// Only the distinct cheque type column is selected, so other fields of the returned
		// objects are not loaded.
		qbe.setSelectFields(new String[]{new StringBuffer().append("DISTINCT ").append(qbeSchemeParamPO.getDbColumnFor("BillChequeType")).toString()});
		try
			{
			return (BillsSchemeParam[])getDataMgr().getPOList(qbe);
			}
		catch (SQLException ex)
			{
			Object[] args={"BILLSSCHEMEPARA"};
			throw new DMEjbException(new ExCode("error.fetch.table",args),ex);
			}
		}

	public BgLcParam[] fetchBgLcParamDetails(String bank,String branch) throws RemoteException
		{
		QueryByExample qbe=new QueryByExample();
		BgLcParam qbeBgLcParamPO=(BgLcParam)qbe.makeExamplePO(bgLcParamClass==null?(bgLcParamClass=loadClass("dm.persist.tradefin.BgLcParam")):bgLcParamClass);
		qbeBgLcParamPO.setBank(bank);
		qbeBgLcParamPO.setBranch(branch);
		// Only the distinct guarantee or credit type column is selected.
		qbe.setSelectFields(new String[]{new StringBuffer().append("DISTINCT ").append(qbeBgLcParamPO.getDbColumnFor("BankGuaranteeLetterOfCreditType")).toString()});
		try
			{
			return (BgLcParam[])getDataMgr().getPOList(qbe);
			}
		catch (SQLException ex)
			{
			Object[] args={"BGLCPARA"};
			throw new DMEjbException(new ExCode("error.fetch.table",args),ex);
			}
		}

  /**
   * Only customer accounts (C) are checked. The account ISN is written into the caller's key as a
   * side effect.
   */
  private void checkChequeStopped(AccountKey accountKey,String acctType,String chequeNo,String chequeSerNo) throws RemoteException
  {
	 if(acctType.equalsIgnoreCase("C") ){
	   accountKey.setAcctISN(getAccountMgr().getCustomerAccount(accountKey,true).getAcctIsn());
      // chequeNo must parse as a long. Status S raises the immediate-dishonour error.
      if(getInstrumentMgr().getChequeLeaf(accountKey.getAcctISN(),new Long(chequeNo).longValue(),chequeSerNo).getChequeStatus().equalsIgnoreCase("S")==true){
		  Object[] args={chequeNo};
	      throw new DMEjbException(new ExCode("associated.chq.stopped.immediate.dishonor",args));
			}
	 }
  }

  /**
   * The function returns a reason text. A null or empty return means the amount passes, and
   * anything else is raised as the failure reason.
   */
  private void checkAmountValidation(AccountKey accountKey,double amount) throws RemoteException
	{
	  SPInfo spinfo = null;
	  Object[] params = { accountKey.getBank(),accountKey.getBranch(),accountKey.getModule(),accountKey.getScheme(),accountKey.getAcctNo(),new Double(amount),"TRDR",accountKey.getUserCode() };
	  try
	  {
		spinfo = getDataMgr().callFunction("{? = call DMSF_CHECKAMTVALIDATION(?,?,?,?,?,?,?,?)}", params, Types.VARCHAR, new int[0]);
	  }
	  catch (SQLException ex)
	  {
		Object[] args =
			{
			"DMSF_CHECKAMTVALIDATION"};
		throw new DMEjbException(new ExCode("proc.call.exception", args), ex);
	  }
	  if (spinfo.getReturnValue() != null && !spinfo.getReturnValue().equals(""))
	  {
		Object[] args =
			{
			spinfo.getReturnValue()};
		throw new DMEjbException(new ExCode("proc.failed.with.reason", args));
	  }
	}

	// Resolves a persistence class by its fully qualified name
	public static Class loadClass(String className)
		{
		try
			{
			return Class.forName(className);
			}
		catch (ClassNotFoundException e)
			{
			throw new NoClassDefFoundError(e.getMessage());
			}
		}
	
	
}
