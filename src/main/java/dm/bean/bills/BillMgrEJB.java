package dm.bean.bills;
import dm.bean.cache.AppParams;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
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

/**
 * Bean implementation class for Enterprise Bean: BillMgr
 */
@SuppressWarnings({"rawtypes", "unchecked"})
public class BillMgrEJB extends dm.bean.common.DMBean {

	/* Persist classes, resolved by name on first use */
	public static Class billsRegisterClass;
	public static Class billChargeHistClass;
	public static Class billsSchemeParamClass;
	public static Class billCustMasterClass;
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
		// 'B','L'. It is escaped so that a quote in the mode cannot end the literal early. A null
		// mode is appended as the text null.
		sqlClause.append("'B','").append(escapeLiteral(param.getBillModeAllowed())).append("'");
		billsSchemeParam.setBillModeAllowed(sqlClause.toString());
		qbe.addRestriction("BillModeAllowed", 0 );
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
		qbe.addRestriction("isImplemented", 12);
		StringBuffer billModeAllowedSb = new StringBuffer();
		// Same quoted list as in getBillSchemeParamDetail, except there is a space after the comma
		// here. A mode of L gives 'B', 'L'.
		billModeAllowedSb.append("'B', '").append(escapeLiteral(billModeAllowed)).append("'");
		po.setBillModeAllowed(billModeAllowedSb.toString());
		qbe.addRestriction("BillModeAllowed", 0 );
		po.setIsForeignCurrencyApplicable(isForeignCurr);
		qbe.addRestriction("isForeignCurrencyApplicable", 12);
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
	
	
}
