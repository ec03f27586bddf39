package dm.bean.mmaint;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.common.AuditTrail;
import dm.persist.common.Module;
import dm.persist.common.StateMaster;
import dm.persist.mmaint.ApbsUserMaster;
import dm.persist.mmaint.ApbsUserbenefMaster;
import dm.persist.mmaint.MaintainablePO;
import dm.persist.mmaint.NachUserBenefMaster;
import dm.persist.mmaint.NachUserMaster;
import dm.persist.trans.NominalMemberMaster;
import dm.persist.trans.RtgsNeftFormatMaster;
import java.rmi.RemoteException;
import java.sql.SQLException;
import javax.sql.RowSet;

public class MMaintMgrEJB extends DMBean {

	// Lazily resolved class literals, filled through loadClassByName on first use
	public static Class firstCachedClass;
	public static Class secondCachedClass;
	public static Class thirdCachedClass;
	public static Class fourthCachedClass;
	public static Class fifthCachedClass;
	public static Class sixthCachedClass;
	public static Class nominalMemberMasterClass;
	public static Class apbsUserMasterClass;
	public static Class stateMasterClass;
	public static Class rtgsNeftFormatMasterClass;
	public static Class apbsUserbenefMasterClass;
	public static Class nachUserMasterClass;

	/**
	 * Looks up the nominal member by number under the fixed org code "O001" and returns the
	 * membership date formatted in the date format of the bank parameters for challengedCustno.
	 * Returns an empty string when no member row matches.
	 */
	public String fetchMemberShipDate(String challengedCustno, String nmbrOfMem)throws RemoteException{
		
		NominalMemberMaster nominalMemberMaster = null;
		String memberShipDate = "";
		QueryByExample queryByExample = new QueryByExample();
		// The class literal is resolved once through loadClassByName and kept in the static field.
		// Later calls reuse it, and the other methods follow the same pattern.
		NominalMemberMaster nominalMemberMasterSample = (NominalMemberMaster) queryByExample
				.makeExamplePO((nominalMemberMasterClass == null ? (nominalMemberMasterClass = loadClassByName("dm.persist.trans.NominalMemberMaster"))
						: nominalMemberMasterClass));

		nominalMemberMasterSample.setOrgCode("O001");
		nominalMemberMasterSample.setNominalMemberNo(nmbrOfMem);

		Object[] objects = { "NOMINAL_MEMBER_MASTER" };

		try {
			nominalMemberMaster = (NominalMemberMaster)getDataMgr().getPO(queryByExample);
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table", objects), sqle);
		}

		if (nominalMemberMaster != null){
			String dateFormat = AppParams.getBankParam(challengedCustno).getDateFormat();
			memberShipDate = DateUtil.formatDate(nominalMemberMaster.getDateOfMembership(), dateFormat);
		}			
		return memberShipDate;
	}

	/**
	 * Every element returned by fetchMaintainablePOs must be an ApbsUserbenefMaster, or the cast
	 * throws ClassCastException. An empty result gives an empty array.
	 */
	public ApbsUserbenefMaster[] fetchApbsUserbenefMaster(String bank, String branch, int start, int recordCount) throws RemoteException {
		MaintainablePO[] maintainablePOs = fetchMaintainablePOs(bank, branch, start, recordCount);
		ApbsUserbenefMaster[] apbsUserbenefMasters = new ApbsUserbenefMaster[maintainablePOs.length];
		for (int i = 0; i < maintainablePOs.length; i++) {
			apbsUserbenefMasters[i] = (ApbsUserbenefMaster) maintainablePOs[i];
		}
		return apbsUserbenefMasters;
	}

	/**
	 * The APBS user for this bank, branch and user number must already exist. The serial number is
	 * taken as table-wide MAX+1, and both IIN numbers are copied from the bank master rows of the
	 * own and beneficiary banks.
	 */
	public void addApbsUserbenefMaster(ApbsUserbenefMaster apbsUserbenefMaster, AuditTrail auditTrail) throws RemoteException {
		ApbsUserMaster apbsUserMaster = fetchApbsUserMaster(apbsUserbenefMaster.getBank(), apbsUserbenefMaster.getBranch(), apbsUserbenefMaster.getUserNo());
		if(apbsUserMaster == null){
			Object[] objects = { apbsUserbenefMaster.getUserNo() }; 
			throw new DMEjbException(new ExCode("not.valid.user", objects));
		}

		apbsUserbenefMaster.setSerialNo(nextApbsUserbenefSerialNo());
		apbsUserbenefMaster.setIinNo(getMainMgr().fetchBankMaster(apbsUserbenefMaster.getBank()).getIinNo());
		apbsUserbenefMaster.setBenefBankIinNo(getMainMgr().fetchBankMaster(apbsUserbenefMaster.getBeneficiaryBank()).getIinNo());

		mmCreate(apbsUserbenefMaster, auditTrail);
	}

	/**
	 * The serial number is kept as given, not reassigned. The direct row update in
	 * updateApbsUserbenefMaster runs before the beneficiary-bank IIN is set and before mmUpdate.
	 */
	public void modifyApbsUserbenefMaster(ApbsUserbenefMaster newApbsUserbenefMaster, ApbsUserbenefMaster oldApbsUserbenefMaster, AuditTrail auditTrail) 
			throws RemoteException {
		ApbsUserMaster apbsUserMaster = fetchApbsUserMaster(newApbsUserbenefMaster.getBank(), newApbsUserbenefMaster.getBranch(), newApbsUserbenefMaster.getUserNo());
		if(apbsUserMaster==null){
			Object[] objects = { newApbsUserbenefMaster.getUserNo() }; 
			throw new DMEjbException(new ExCode("not.valid.user", objects));
		}
		
		newApbsUserbenefMaster.setIinNo(getMainMgr().fetchBankMaster(newApbsUserbenefMaster.getBank()).getIinNo());
		updateApbsUserbenefMaster(newApbsUserbenefMaster);
		newApbsUserbenefMaster.setBenefBankIinNo(getMainMgr().fetchBankMaster(newApbsUserbenefMaster.getBeneficiaryBank()).getIinNo());
		mmUpdate(newApbsUserbenefMaster, oldApbsUserbenefMaster, auditTrail);
	}

	/**
	 * Serial numbers come from MAX(SRNO)+1 over the whole table, not per bank or user. NVL turns
	 * an empty table into 0, so the first serial is 1; a current maximum of 41 yields 42.
	 */
	private int nextApbsUserbenefSerialNo() throws RemoteException{		
		Object[] objects = { "APBSUSERBENEFMASTER" };
		int value = 0;
		RowSet rowSet = null;
		
		try {
			rowSet = getDataMgr().getRowSet("SELECT NVL(MAX(SRNO),0) AS SRNO FROM APBSUSERBENEFMASTER", null);
			
			if (rowSet != null && rowSet.first()) {
				rowSet.first();

				value = rowSet.getInt("SRNO");
				value += 1;
			}
			else {
				value = 1;
			}
			rowSet.close();
			
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table", objects));
		}
			
		return value;
	}

	/**
	 * Returns one page of users for the bank and branch, starting at start and holding up to
	 * recordCount rows.
	 */
	public ApbsUserMaster[] getApbsUserMasterRecords(String bank, String branch, int start, int recordCount) throws RemoteException {

		QueryByExample queryByExample = new QueryByExample();
		ApbsUserMaster apbsUserMasterSample = (ApbsUserMaster) queryByExample
				.makeExamplePO((apbsUserMasterClass == null ? (apbsUserMasterClass = loadClassByName("dm.persist.mmaint.ApbsUserMaster"))
						: apbsUserMasterClass));

		apbsUserMasterSample.setBank(bank);
		apbsUserMasterSample.setBranch(branch);

		try {
			return (ApbsUserMaster[]) getDataMgr().getRowsInRange(queryByExample, start, recordCount);
		} catch (SQLException sqle) {
			Object[] objects = { "APBSUSERMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", objects), sqle);
		}

	}

	/**
	 * The module must be of DD product type, and the state code must exist under country code
	 * "091". The account ISN is copied from the customer account before the insert, and the audit
	 * trail is written only after the insert succeeds.
	 */
	public void addApbsUserMaster(ApbsUserMaster apbsUserMaster, AuditTrail auditTrail) throws RemoteException {
		checkDdProductModule(apbsUserMaster.getBank(), apbsUserMaster.getModule());

		StateMaster stateMaster = fetchStateMaster("091", apbsUserMaster.getStateCode()); 
		if(stateMaster == null){
			Object[] objects = { String.valueOf(apbsUserMaster.getStateCode()) };
			throw new DMEjbException(new ExCode("invalid.state.code", objects));
		}

		AccountKey accountKey = new AccountKey(apbsUserMaster.getBank(), apbsUserMaster.getBranch(), apbsUserMaster.getModule(), 
				apbsUserMaster.getScheme(), apbsUserMaster.getAcctNo());
		CustomerAccount customerAccount = getAccountMgr().getCustomerAccount(accountKey, true);
		apbsUserMaster.setAcctIsn(customerAccount.getAcctIsn());

		insertApbsUserMaster(apbsUserMaster);
		getMainMgr().insertColumnWiseAuditTrailsForCreate(apbsUserMaster, auditTrail);

	}

	private void insertApbsUserMaster(ApbsUserMaster apbsUserMaster) throws RemoteException {
		// The user id is assigned here, immediately before the insert, so any value already on the
		// object is overwritten.
		apbsUserMaster.setUserId(nextApbsUserId());
		try {
			getDataMgr().insertPO(apbsUserMaster);
		}
		catch (SQLException sqle) {
			Object[] objects = { "APBSUSERMASTER" };
			throw new DMEjbException(new ExCode("error.ins.table", objects), sqle);
		}
	}

	public void modifyApbsUserMaster(ApbsUserMaster newApbsUserMaster, ApbsUserMaster oldApbsUserMaster, AuditTrail auditTrail) throws RemoteException {
	
	checkDdProductModule(newApbsUserMaster.getBank(), newApbsUserMaster.getModule());
	QueryByExample queryByExample = new QueryByExample();
	// The row to update is matched on bank, branch and user number only.
	ApbsUserMaster apbsUserMasterSample = (ApbsUserMaster) queryByExample
			.makeExamplePO((apbsUserMasterClass == null ? (apbsUserMasterClass = loadClassByName("dm.persist.mmaint.ApbsUserMaster"))
					: apbsUserMasterClass));
	apbsUserMasterSample.setBank(newApbsUserMaster.getBank());
	apbsUserMasterSample.setBranch(newApbsUserMaster.getBranch());
	apbsUserMasterSample.setUserNo(newApbsUserMaster.getUserNo());
	
	AccountKey accountKey = new AccountKey(newApbsUserMaster.getBank(), newApbsUserMaster.getBranch(), newApbsUserMaster.getModule(), 
			newApbsUserMaster.getScheme(), newApbsUserMaster.getAcctNo());
	CustomerAccount customerAccount = getAccountMgr().getCustomerAccount(accountKey, true);
	newApbsUserMaster.setAcctIsn(customerAccount.getAcctIsn());		
	
	try {
		getDataMgr().updatePO(newApbsUserMaster, queryByExample);
	} catch (SQLException sqle) {
		Object[] objects = { "APBSUSERMASTER" };
		throw new DMEjbException(new ExCode("error.upd.table", objects), sqle);
	}
	getMainMgr().insertColumnWiseAuditTrailsForUpdate(newApbsUserMaster, oldApbsUserMaster, auditTrail);
	}
	
	/**
	 * The alias SRNO is read by getInt below, so renaming it would break the lookup even though
	 * the column is USERID. The value is MAX(USERID)+1, or 1 on an empty table.
	 */
	private int nextApbsUserId() throws RemoteException{		
		Object[] objects = { "APBSUSERMASTER" };
		int value = 0;
		RowSet rowSet = null;
		
		try {
			rowSet = getDataMgr().getRowSet("SELECT NVL(MAX(USERID),0) AS SRNO FROM APBSUSERMASTER", null);
			
			if (rowSet != null && rowSet.first()) {
				rowSet.first();

				value = rowSet.getInt("SRNO");
				value += 1;
			}
			else {
				value = 1;
			}
			rowSet.close();
			
		} catch (SQLException sqle) {
			throw new DMEjbException(new ExCode("error.fetch.table", objects));
		}
			
		return value;
	}

	/**
	 * Only modules whose product type matches type 1 pass. All others raise
	 * only.dd.type.module.allowed.
	 */
	private void checkDdProductModule(String bank, String moduleCode) throws RemoteException {
		int productType = AppParams.getModule(bank, moduleCode).getProductType();
		if(!Module.compareProductType(productType, 1)) throw new DMEjbException(new ExCode("only.dd.type.module.allowed"));
	}

	/**
	 * Callers treat a null result as an unknown user and raise not.valid.user.
	 */
	private ApbsUserMaster fetchApbsUserMaster(String bank, String branch, String userNo) throws RemoteException {

		QueryByExample queryByExample = new QueryByExample();
		ApbsUserMaster apbsUserMasterSample = (ApbsUserMaster) queryByExample.makeExamplePO((apbsUserMasterClass == null ? (apbsUserMasterClass = loadClassByName("dm.persist.mmaint.ApbsUserMaster")) : apbsUserMasterClass));

		apbsUserMasterSample.setBank(bank);
		apbsUserMasterSample.setBranch(branch);
		apbsUserMasterSample.setUserNo(userNo);

		try {
			return (ApbsUserMaster) getDataMgr().getPO(queryByExample);
		} catch (SQLException e) {
			Object[] objects = { "APBSUSERMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", objects), e);
		}
	}

	private StateMaster fetchStateMaster(String countryCode, int stateCode) throws RemoteException{
		QueryByExample queryByExample = new QueryByExample();
		StateMaster stateMasterSample = (StateMaster) queryByExample.makeExamplePO((stateMasterClass == null ? (stateMasterClass = loadClassByName("dm.persist.common.StateMaster")) : stateMasterClass));
		stateMasterSample.setCountryCode(countryCode);
		stateMasterSample.setStateCode(stateCode);
		try {
			return (StateMaster)getDataMgr().getPO(queryByExample);
		} catch (SQLException sqle) {
			Object[] objects = { "STATEMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", objects), sqle);
		}
	}

	public RtgsNeftFormatMaster[] fetchRtgsNeftFormatMaster(String bank,String branch, int serialNo, 
			String transactionType) throws RemoteException{
		
		QueryByExample queryByExample = new QueryByExample();
		RtgsNeftFormatMaster rtgsNeftFormatMaster = (RtgsNeftFormatMaster) queryByExample
				.makeExamplePO((rtgsNeftFormatMasterClass == null ? (rtgsNeftFormatMasterClass = loadClassByName("dm.persist.trans.RtgsNeftFormatMaster"))
						: rtgsNeftFormatMasterClass));

		rtgsNeftFormatMaster.setBank(bank);
		rtgsNeftFormatMaster.setBranch(branch);
		rtgsNeftFormatMaster.setSerialNo(serialNo);

		// A null or empty transaction type leaves the field out of the example, so every type for
		// this bank, branch and serial number is returned.
		if(transactionType != null && !transactionType.equalsIgnoreCase(""))	
		rtgsNeftFormatMaster.setTransactionType(transactionType);
		
		
		RtgsNeftFormatMaster[] rtgsNeftFormatMasters = null;
		try {
			 rtgsNeftFormatMasters = (RtgsNeftFormatMaster[]) getDataMgr().getPOList(queryByExample);
		} catch (SQLException sqle) {			
			Object[] objects = { "RTNEFRMTMSTR" };
			throw new DMEjbException(new ExCode("error.fetch.table", objects));
		}
		
		return rtgsNeftFormatMasters;
	}
	
	/**
	 * Finds the lowest start number among active ("A") books of instrument "00001" that have an
	 * officer assigned and whose start number is not yet a cheque leaf within that book's range.
	 */
	public String getseriesNoFrom( String dealingBank, String dealingBranch, String seriesValue) throws RemoteException {
		String prevSeries = "";
		String instrCode = "00001";
		
		// The order must match the placeholders. The first five values bind the outer query and
		// the last four bind the subquery.
		Object[] inputs = {
				dealingBank, dealingBranch, instrCode, seriesValue, 
				"A", dealingBank, dealingBranch, instrCode, seriesValue
		};
		
		try {
		  String query = "SELECT MIN(STARTNO) AS STARTNO FROM INVENTORYBOOKWISE J "
					+ " WHERE J.BANK = ? AND J.BRANCH = ? AND J.INSTRUMENTTYPE = ? AND J.SERIES = ? AND J.BOOKSTATUS = ? AND J.OFFICERID IS NOT NULL AND J.STARTNO NOT IN "
					+ "( SELECT C.CHEQUENO FROM CHQLEAFDETAILS C " + " WHERE C.BANK = ? "
					+ " AND C.BRANCH = ? AND C.INSTRUMENTCODE = ? AND C.SERIES = ? AND C.CHEQUENO  BETWEEN J.STARTNO AND J.ENDNO)";

		  RowSet rs = getDataMgr().getRowSet(query,inputs);

		  // MIN without GROUP BY always returns one row. When no book matches, getInt reads the
		  // SQL NULL as 0 and "0" is returned. invalid.series is raised only if no row comes back
		  // at all.
		  if (rs != null && rs.first()) {
			  prevSeries = String.valueOf(rs.getInt("STARTNO"));
			 rs.close();
		  } else {
			Object[] objects = { seriesValue };
			throw new DMEjbException(new ExCode("invalid.series", objects));
		  }
		}catch (SQLException e) {
			Object[] objects = { "ADDITIONALINFOVALUES" };
			throw new DMEjbException(new ExCode("error.fetch.table",objects));
		}
		return prevSeries;
	}

	/**
	 * The update key includes the Aadhaar card number as well as bank, branch and user number.
	 */
	private void updateApbsUserbenefMaster(ApbsUserbenefMaster apbsUserbenefMaster) throws RemoteException {

		QueryByExample queryByExample = new QueryByExample();
		ApbsUserbenefMaster apbsUserbenefMasterSample = (ApbsUserbenefMaster) queryByExample
				.makeExamplePO((apbsUserbenefMasterClass == null ? (apbsUserbenefMasterClass = loadClassByName("dm.persist.mmaint.ApbsUserbenefMaster"))
						: apbsUserbenefMasterClass));

		apbsUserbenefMasterSample.setBank(apbsUserbenefMaster.getBank());
		apbsUserbenefMasterSample.setBranch(apbsUserbenefMaster.getBranch());
		apbsUserbenefMasterSample.setUserNo(apbsUserbenefMaster.getUserNo());
		apbsUserbenefMasterSample.setAdharCardNo(apbsUserbenefMaster.getAdharCardNo());

		try {
			getDataMgr().updatePO(apbsUserbenefMaster, queryByExample);
		} catch (SQLException sqle) {
			Object[] objects = { "APBSUSERBENEFMASTER" };
			throw new DMEjbException(new ExCode("error.upd.table", objects), sqle);
		}
	}

	/**
	 * Returns {decimal places, length} for one column. NUMBER columns report their precision as
	 * length, DATE reports 10, and other types report DATA_LENGTH.
	 */
	public int[] getRtgsNeftColumnDetails(String formatType, String columnName) throws RemoteException {
		
		String tableName = "";
		// "U" or "R" in either case selects the upload temp table. Null or any other value selects
		// the beneficiary table.
		if(formatType != null && (formatType.equalsIgnoreCase("U") || formatType.equalsIgnoreCase("R"))){
			tableName = "RTGSNEFTUPLODTEMP";
		}
		else
		tableName = "RTGSNEFTBENIFAC";
		
		
		Object[] objects = { tableName, columnName };
		RowSet rowSet = null; 
		int colunmDecimalPlaces[] = new int[2]; 
		try {
			// USER_TAB_COLUMNS stores unquoted Oracle names in upper case, so columnName must be
			// passed in upper case to match. The listed bookkeeping columns never match.
			rowSet = getDataMgr().getRowSet("SELECT COLUMN_NAME, DATA_TYPE," +
					"DECODE (DATA_TYPE,'NUMBER', DATA_PRECISION,'DATE', '10',DATA_LENGTH) DATA_LENGTH, " +
					"DATA_SCALE AS DECIMAL_PLACES " +
					"FROM USER_TAB_COLUMNS WHERE TABLE_NAME = ? " +
					"AND COLUMN_NAME NOT IN ('RECORDSTATUS', 'PROCESSNO', 'RETURNPROCESSNO', 'SRNO') AND COLUMN_NAME =? " +
					"ORDER BY COLUMN_ID " , objects);
		if(rowSet != null){
			rowSet.first();
			colunmDecimalPlaces[0] = rowSet.getInt("DECIMAL_PLACES");
			colunmDecimalPlaces[1] = rowSet.getInt("DATA_LENGTH");
		}
		rowSet.close();
      } catch (SQLException e) {
		
		throw new DMEjbException(new ExCode("error.fetch.table"));
      } 
		return colunmDecimalPlaces;
	}
	

	/**
	 * Returns the number of format rows matching all four fields, or 0 when the list is null.
	 */
	public int fetchRtgsNeftFrmtMaster(String bank, String branch, int serialNo, String m_object) throws RemoteException{
		RtgsNeftFormatMaster rtgsNeftFormatMaster[] = null;
		IDataMgr dataMgr = getDataMgr();
		QueryByExample queryByExample = new QueryByExample();
		RtgsNeftFormatMaster rtgsNeftFormatMasterSample = (RtgsNeftFormatMaster) queryByExample
				.makeExamplePO((rtgsNeftFormatMasterClass == null ? (rtgsNeftFormatMasterClass = loadClassByName("dm.persist.trans.RtgsNeftFormatMaster"))
						: rtgsNeftFormatMasterClass));
		Object obj1 = null;
		rtgsNeftFormatMasterSample.setBank(bank);
		rtgsNeftFormatMasterSample.setBranch(branch);
		rtgsNeftFormatMasterSample.setSerialNo(serialNo);
		rtgsNeftFormatMasterSample.setTransactionType(m_object);
	
		try {
			rtgsNeftFormatMaster = (RtgsNeftFormatMaster[]) dataMgr.getPOList(queryByExample);
		} catch (SQLException sqle) {
			Object objects[] = { "RTNEFRMTMSTR" };
			throw new DMEjbException(new ExCode("error.fetch.table", objects));
		}
		return ((rtgsNeftFormatMaster != null) ? rtgsNeftFormatMaster.length : 0);
	}
	
	/**
	 * Deletes every row matching bank, branch, serial number and transaction type together.
	 */
	public void deleteRtgsNeftFrmtMaster(String bank, String branch, int srNo, String transType)throws RemoteException{
		
		 QueryByExample queryByExample = new QueryByExample();		 
		 RtgsNeftFormatMaster rtgsNeftFormatMasterSample = (RtgsNeftFormatMaster) queryByExample
					.makeExamplePO((rtgsNeftFormatMasterClass == null ? (rtgsNeftFormatMasterClass = loadClassByName("dm.persist.trans.RtgsNeftFormatMaster"))
							: rtgsNeftFormatMasterClass));
		 rtgsNeftFormatMasterSample.setBank(bank);
		 rtgsNeftFormatMasterSample.setBranch(branch);
		 rtgsNeftFormatMasterSample.setSerialNo(srNo);
		 rtgsNeftFormatMasterSample.setTransactionType(transType);
		 
		try {
			getDataMgr().deletePO(queryByExample);
			} catch (SQLException sqlex) {
			Object[] objects = { "RTNEFRMTMSTR" };
			throw new DMEjbException(new ExCode("error.del.table", objects), sqlex);
		}
	}

	/**
	 * The module must be DL, TL or DD type, and the account must pass validateAccountStatus2 for
	 * the mandate type and amount. Without a sponsor IIN for the branch, nothing is inserted and
	 * no.branch.masters is raised.
	 */
	public void addSponserBnkUserMaster(NachUserMaster nachUserMaster, AuditTrail auditTrail)throws RemoteException{
		validateModuleScheme(nachUserMaster.getBank(), nachUserMaster.getBranch(), nachUserMaster.getModule(), nachUserMaster.getScheme());

		AccountKey accountKey = new AccountKey(nachUserMaster.getBank(), nachUserMaster.getBranch(), nachUserMaster.getModule(), 
				nachUserMaster.getScheme(), nachUserMaster.getAcctNo());
		CustomerAccount customerAccount = getAccountMgr().getCustomerAccount(accountKey, true);		
		validateAccountStatus2(customerAccount, nachUserMaster.getMandateType(), nachUserMaster.getMandateAmount());
		nachUserMaster.setAcctIsn(customerAccount.getAcctIsn());

		String iinNo = fetchIfscOrIinNo(nachUserMaster.getBank(), nachUserMaster.getBranch());

		if(!(iinNo == null || iinNo.equalsIgnoreCase(""))){
			nachUserMaster.setSponsorBankIinNo(iinNo);		
			insertNachUserMaster(nachUserMaster);
			getMainMgr().insertColumnWiseAuditTrailsForCreate(nachUserMaster, auditTrail);
		}
		else{
			throw new DMEjbException(new ExCode("no.branch.masters"));
		}

	}

	/**
	 * Product types 1, 2 and 4 are accepted. The scheme is looked up only when both branch and
	 * scheme code are non-null. The beneficiary callers pass null for both, so only the product
	 * type is checked, and the lookup result is not used.
	 */
	private void validateModuleScheme(String bank, String branch, String moduleCode, String schemeCode) throws RemoteException{
		Module module = AppParams.getModule(bank, moduleCode);
		if (!Module.compareProductType(module.getProductType(), 1)
				&& !Module.compareProductType(module.getProductType(), 2)
				&& !Module.compareProductType(module.getProductType(), 4))
			throw new DMEjbException(new ExCode("only.selected.transaction.module.type.allowed",new Object[] {"DL , TL , DD"}));

		if(branch != null && schemeCode != null)
			AppParams.getImplementedScheme(bank, branch, moduleCode, schemeCode);
	}

	private void insertNachUserMaster(NachUserMaster nachUserMaster) throws RemoteException {
		// The government scheme code is the first five characters of the user number, so
		// "ABCDE123" gives "ABCDE". A user number shorter than five characters throws
		// StringIndexOutOfBoundsException.
		nachUserMaster.setGovSchemeCode(nachUserMaster.getUserNo().substring(0,5));
		try {
			getDataMgr().insertPO(nachUserMaster);
		}
		catch (SQLException sqle) {
			Object[] objects = { "NACHUSERMASTER" };
			throw new DMEjbException(new ExCode("error.ins.table", objects), sqle);
		}
	}

	public void modifySponserBnkUserMaster(NachUserMaster newNachUserMaster, NachUserMaster oldNachUserMaster, AuditTrail auditTrail) 
			throws RemoteException{
		validateModuleScheme(newNachUserMaster.getBank(), newNachUserMaster.getBranch(), newNachUserMaster.getModule(), newNachUserMaster.getScheme());

		// The row to update is matched on bank, branch and UMRN.
		QueryByExample queryByExample = new QueryByExample();
		NachUserMaster nachUserMasterSample = (NachUserMaster) queryByExample
				.makeExamplePO((nachUserMasterClass == null ? (nachUserMasterClass = loadClassByName("dm.persist.mmaint.NachUserMaster"))
						: nachUserMasterClass));
		nachUserMasterSample.setBank(newNachUserMaster.getBank());
		nachUserMasterSample.setBranch(newNachUserMaster.getBranch());
		nachUserMasterSample.setUmrn(newNachUserMaster.getUmrn());

		AccountKey accountKey = new AccountKey(newNachUserMaster.getBank(), newNachUserMaster.getBranch(), newNachUserMaster.getModule(), 
				newNachUserMaster.getScheme(), newNachUserMaster.getAcctNo());
		CustomerAccount customerAccount = getAccountMgr().getCustomerAccount(accountKey, true);
		validateAccountStatus2(customerAccount, newNachUserMaster.getMandateType(), newNachUserMaster.getMandateAmount());
		newNachUserMaster.setAcctIsn(customerAccount.getAcctIsn());

		String iinNo = fetchIfscOrIinNo(newNachUserMaster.getBank(),newNachUserMaster.getBranch());
		if (!(iinNo == null || iinNo.equalsIgnoreCase(""))) {
			newNachUserMaster.setSponsorBankIinNo(iinNo);
			// Both fields are passed to forceUpdate before updatePO. Keep these calls ahead of the
			// update.
			newNachUserMaster.forceUpdate("MandateCloseDate");
			newNachUserMaster.forceUpdate("NextExecutionDate");

			try {
				getDataMgr().updatePO(newNachUserMaster, queryByExample);
			} catch (SQLException sqle) {
				Object[] objects = { "NACHUSERMASTER" };
				throw new DMEjbException(new ExCode("error.upd.table", objects), sqle);
			}
			
			updateNachUserBenefMaster(newNachUserMaster);
			getMainMgr().insertColumnWiseAuditTrailsForUpdate(newNachUserMaster, oldNachUserMaster, auditTrail);
		}
		else{
			throw new DMEjbException(new ExCode("no.branch.masters"));
		}
	}

	/**
	 * Filters on bank only. The page starts at start and holds up to recordCount rows.
	 */
	public NachUserMaster[] getNachUserMasterRecords(String bank, int start, int recordCount)throws RemoteException{
		QueryByExample queryByExample = new QueryByExample();
		NachUserMaster nachUserMasterSample = (NachUserMaster) queryByExample.makeExamplePO((nachUserMasterClass == null ? (nachUserMasterClass = 
				loadClassByName("dm.persist.mmaint.NachUserMaster"))
				: nachUserMasterClass));

		nachUserMasterSample.setBank(bank);

		try {
			return (NachUserMaster[]) getDataMgr().getRowsInRange(queryByExample, start, recordCount);
		} catch (SQLException sqle) {
			Object[] objects = { "NACHUSERMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", objects), sqle);
		}
	}
	
	/**
	 * The beneficiary bank and branch masters are fetched first, and their results are not used.
	 * benefAcType is passed as the module code. Sponsor IIN and branch are copied from the user
	 * master, replacing any branch set on the beneficiary.
	 */
	public void addNachUserBenefMaster(NachUserBenefMaster nachUserBenefMaster, AuditTrail auditTrail) throws RemoteException {

		getMainMgr().fetchBankMaster(nachUserBenefMaster.getBeneficiaryBank());
		getMainMgr().fetchBranchMaster(nachUserBenefMaster.getBeneficiaryBank(), nachUserBenefMaster.getBeneficiaryBranch());
		validateModuleScheme(nachUserBenefMaster.getBank(), null, nachUserBenefMaster.getBenefAcType(), null);

		String[] sponsorBankIinNoAndBranch = validateBenefMandateAmount(nachUserBenefMaster.getBank(), nachUserBenefMaster.getUmrn(), 
				nachUserBenefMaster.getMandateAmount());

		nachUserBenefMaster.setSerialNo(fetchNextSerialNo(nachUserBenefMaster.getBank(), nachUserBenefMaster.getUmrn()));
		nachUserBenefMaster.setSponsorBankIinNo(sponsorBankIinNoAndBranch[0]);
		nachUserBenefMaster.setBranch(sponsorBankIinNoAndBranch[1]);

		mmCreate(nachUserBenefMaster, auditTrail);

	}

	/**
	 * A beneficiary limit of 0.0 means the single amount is capped by the master mandate amount
	 * instead. The new amount plus all existing beneficiary amounts must not exceed the mandate
	 * amount. With a mandate of 10000 and existing amounts of 6000 and 3000, a new 2000 totals
	 * 11000 and is rejected. An amount exactly at a limit is accepted.
	 */
	private String[] validateBenefMandateAmount(String bank, String umrn, double benefMandateAmount) throws RemoteException{

		NachUserMaster nachUserMaster = fetchNachUserMaster(bank, umrn);		
		NachUserBenefMaster nachUserBenefMaster[] = fetchNachUserBenefMasters(bank, umrn, 0L);
		double benefTotalMandateAmount = 0.0;

		if(nachUserMaster != null){
			double benefMandateLimit = nachUserMaster.getBeneficiaryMandateLimit();

			if(benefMandateLimit == 0.0){				
				if(benefMandateAmount > nachUserMaster.getMandateAmount()){
					Object[] objects = { new Double(nachUserMaster.getMandateAmount()) };
					throw new DMEjbException(new ExCode("amount.can.not.be.greater.than.mandate.amount", objects));
				}
			}
			else{				
				if(benefMandateAmount > benefMandateLimit){
					Object[] objects = { new Double(benefMandateLimit) };
					throw new DMEjbException(new ExCode("amount.can.not.be.greater.than.benef.mandate.limit", objects));
				}
			}

			if (nachUserBenefMaster != null && nachUserBenefMaster.length > 0){
				for (int i = 0; i < nachUserBenefMaster.length; i++) {
					benefTotalMandateAmount+= nachUserBenefMaster[i].getMandateAmount();
				}
			}

			if(benefTotalMandateAmount + benefMandateAmount > nachUserMaster.getMandateAmount()){
				Object[] objects = { new Double(nachUserMaster.getMandateAmount()) };
				throw new DMEjbException(new ExCode("amount.can.not.be.greater.than.mandate.amount", objects));
			}
		}

		// Index 0 holds the sponsor bank IIN and index 1 the user master's branch, and both
		// callers rely on this order.
		return new String[] {nachUserMaster.getSponsorBankIinNo() , nachUserMaster.getBranch()};
	}

	/**
	 * The serial number is kept as given and is passed to checkMandateLimitAndGetSponsor. Sponsor
	 * IIN and branch are reset from its result before mmUpdate.
	 */
	public void modifyNachUserBenefMaster(NachUserBenefMaster newNachUserBenefMaster, NachUserBenefMaster oldNachUserBenefMaster, AuditTrail auditTrail) 
			throws RemoteException {

		getMainMgr().fetchBankMaster(newNachUserBenefMaster.getBeneficiaryBank());
		getMainMgr().fetchBranchMaster(newNachUserBenefMaster.getBeneficiaryBank(), newNachUserBenefMaster.getBeneficiaryBranch());
		validateModuleScheme(newNachUserBenefMaster.getBank(), null, newNachUserBenefMaster.getBenefAcType(), null);

		String[] sponsorBankIinNoAndBranch = checkMandateLimitAndGetSponsor(newNachUserBenefMaster.getBank(), newNachUserBenefMaster.getUmrn(), 
				newNachUserBenefMaster.getMandateAmount(),newNachUserBenefMaster.getSerialNo());

		newNachUserBenefMaster.setSponsorBankIinNo(sponsorBankIinNoAndBranch[0]);
		newNachUserBenefMaster.setBranch(sponsorBankIinNoAndBranch[1]);

		mmUpdate(newNachUserBenefMaster, oldNachUserBenefMaster, auditTrail);
	}

}
