/*
 * Handles account-side operations for a banking back end: mobile-banking registrations (saving new
 * entries, deleting them, marking them for de-registration, and authorising or unauthorising
 * them), authorisation of batched insurance details through a stored procedure, and email-alert
 * registration. It also gives read-only lookups of term-deposit interest standing instructions and
 * general-ledger balances. Every database access goes through getDataMgr(). Filtered fetches and
 * updates use QueryByExample with example persistence objects, while the ledger reports use raw
 * SQL read through RowSet cursors. SQL failures are rethrown as DMEjbException with an ExCode
 * naming the table involved, and new keys come from getMainMgr().getNextSequenceNumber, keyed by a
 * one-letter series plus bank and branch.
 */
package dm.bean.accounts;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.EmailRegistration;
import dm.persist.accounts.GLAccountBalance;
import dm.persist.accounts.GLCreationInfo;
import dm.persist.accounts.GeneralLedger;
import dm.persist.accounts.InsuranceDetails;
import dm.persist.accounts.MobileRegistrationInfo;
import dm.persist.accounts.Registration;
import dm.persist.accounts.TDInterestSI;
import dm.persist.common.AuditTrail;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import javax.sql.RowSet;

public class AccountOtherTransHelper extends DMBean {


	public static Class accountKeyClass ;
	public static Class customerAccountClass ;

    public static Class cachedClass;
	public static Class tdAccountClass;

	public static Class resolvedClass;

    public static Class freezeRegisterClass;

	/**
	 * Resolved on first use by fetchInsuranceDetails or updateInsuranceDetails; because the field
	 * is static, every instance reuses it afterwards.
	 */
	public static Class insuranceDetailsClass;

	/**
	 * Resolved on first use by fetchRegistrations and then reused by every instance, since the
	 * field is static.
	 */
	public static Class registrationClass;

	/**
	 * Fills an example Registration with the key's branch, module, scheme and account number plus
	 * the given status, so the key's bank plays no part in the match. An SQLException is rethrown
	 * as error.fetch.table naming REGISTRATION, and whatever getPOList returns is passed back
	 * unchanged.
	 */
	private Registration[] fetchRegistrations(AccountKey accountKey,String regiStatus) throws RemoteException{
		QueryByExample query = new QueryByExample();

		if(registrationClass == null) registrationClass = loadClass("dm.persist.accounts.Registration");
		Registration registration = (Registration)query.makeExamplePO(registrationClass);
		registration.setBranch(accountKey.getBranch());
		registration.setModule(accountKey.getModule());
		registration.setScheme(accountKey.getScheme());
		registration.setAccountNo(accountKey.getAcctNo());
		registration.setRegiStatus(regiStatus);

        query.addRestriction("RegiStatus", 0);
		
		Registration[] registrations = null;
		try{
			registrations = (Registration[])getDataMgr().getPOList(query);
		}catch(SQLException e){
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"REGISTRATION"}),e);
		}
		return registrations;

	}




	/**
	 * Only registrations whose isn is 0 are treated as new. Each one gets a fresh "K" sequence
	 * number, the account key, type, customer id and name from the attached CustomerAccount, the
	 * operator as user id, and status "E" before createRegistration stores it. Because the isn is
	 * set on the object itself, entries already carrying one are skipped, so passing the same
	 * objects again adds nothing; an empty array does nothing.
	 */
	public void saveRegistration(MobileRegistrationInfo regInfo, AuditTrail tableMask) throws RemoteException{
		Registration[] registrations = regInfo.getRegistrations();
		CustomerAccount customerAccount = regInfo.getCustAccount();

		int tcount = registrations.length;

		for( int i = 0; i < tcount; i++){
						
			if(registrations[i].getRegistrationIsn() == 0){
				// The sequence is drawn for the operator's bank and branch in tableMask, while the
				// branch stored on the next line comes from the customer account, so the two can
				// differ.
				long isn = getMainMgr().getNextSequenceNumber("K", tableMask.getBank(), tableMask.getBranch());
				registrations[i].setRegistrationIsn(isn);
				registrations[i].setBranch(customerAccount.getBranch());
				registrations[i].setModule(customerAccount.getModule());
				registrations[i].setScheme(customerAccount.getScheme());
				registrations[i].setAccountNo(customerAccount.getAcctNo());
				// The account type is an int on CustomerAccount but a string on Registration; for
				// example, type 3 is stored as "3".
				String custAcctType = Integer.toString(customerAccount.getAccountType());
				registrations[i].setAccountType(custAcctType);
				registrations[i].setUserId(tableMask.getOperatorId());
			        registrations[i].setCustId(customerAccount.getCustId());
				registrations[i].setCustName(customerAccount.getNameLong());
				registrations[i].setRegiStatus("E");
				createRegistration(registrations[i],tableMask);				
			}
		}
		
	}

	/**
	 * The primary-account flag is compared case-insensitively with "Y". A primary registration
	 * always goes to deleteRegistration, whatever its status. A secondary one is refused with
	 * delete.not.available.for.authorize.record when its status is "A"; otherwise it is removed by
	 * branch and registration isn through deleteRegistrationByIsn.
	 */
	public void deleteRegisteration(Registration registration) throws RemoteException {
		
		if(registration.getIsPrimaryAccount().equalsIgnoreCase("Y")){
			deleteRegistration(registration);
		}else{
			if(registration.getRegiStatus().equalsIgnoreCase("A")){
				throw new DMEjbException(new ExCode("delete.not.available.for.authorize.record"));
			}
			deleteRegistrationByIsn(registration.getBranch(),registration.getRegistrationIsn());
		}
		
	}

	/**
	 * Hands every registration, in array order, to markRegistrationDeleted without fetching or
	 * checking anything; an empty array does nothing.
	 */
	public void deRegistration(Registration[] registrations) throws RemoteException {
		
		for(int i = 0; i < registrations.length; i++){
			markRegistrationDeleted(registrations[i]);
		}
	}

	/**
	 * tableMask must hold the branch at index 0 and the authorising officer at index 1. Records
	 * the same officer created are not processed; they are collected and returned, and the result
	 * is null rather than an empty array when there are none. A RemoteException from any record
	 * stops the loop, leaving earlier records already handed on, and is rethrown as
	 * error.upd.table naming REGISTRATION.
	 */
	public Registration[] authoriseRecord(String fbank, Registration[] reg, String[] tableMask, int transId, String authStatus) throws RemoteException {
		Registration[] rejectedRegistrations = null;
		String branch = tableMask[0];
		String authOfficerId = tableMask[1];
		ArrayList poArray = new ArrayList();

		// areCreatorAuthoriserSame is read once for the branch given by fbank and tableMask[0],
		// not once per record.
		boolean patternC = AppParams.getBranchParam(fbank, branch).areCreatorAuthoriserSame();
		boolean sameExecutor = false;
		for( int i=0 ; i <  reg.length; i++){

			// When the branch allows creator and authoriser to be the same, sameExecutor keeps its
			// initial false and every record is processed. Otherwise each record's user id is
			// compared case-insensitively with the officer id.
			if(patternC == false)
				sameExecutor = (patternC) ? false : reg[i].getUserId().equalsIgnoreCase(authOfficerId);

			if(sameExecutor){
				poArray.add(reg[i]);
			}else{

				try{
					// For a primary registration the checks run in order: status "D" goes to
					// deleteRegistration, then an authStatus of "N" goes to
					// updateRegistrationStatus, and anything else goes to createRegistrations with
					// "A" and the officer. Non-primary records always go to
					// updateRegistrationStatus. Example: a primary record in status "E" with
					// authStatus "Y" reaches createRegistrations.
					if(reg[i].getIsPrimaryAccount().equalsIgnoreCase("Y")){

						if(reg[i].getRegiStatus().equalsIgnoreCase("D")){
							deleteRegistration(reg[i]);
						}else if(authStatus.equalsIgnoreCase("N")){
							updateRegistrationStatus(reg[i],authOfficerId,transId);
						}else{
							createRegistrations(fbank,reg[i],"A",authOfficerId);
						}
					}else{
						updateRegistrationStatus(reg[i],authOfficerId,transId);
					}
				}catch(RemoteException e){
					throw new DMEjbException(new ExCode("error.upd.table",new Object[]{"REGISTRATION"}),e);
				}
			}
		}

		// poArray is never null here, so only the size check decides whether an array is built.
		if(poArray != null && poArray.size() > 0){
			rejectedRegistrations = (Registration[])poArray.toArray(new Registration[0]);
		}
		return rejectedRegistrations;
	}
	
	/**
	 * Applies updateRegistrationStatus to every record with the same officer and transId. Unlike
	 * authoriseRecord, it makes no creator check and does no primary-account branching.
	 */
	public void unauthoriseRecord(Registration[] reg,String authOfficerId,int transId) throws RemoteException{
		for( int i=0 ; i <  reg.length; i++){
			updateRegistrationStatus(reg[i],authOfficerId,transId);
		}
	}

	/**
	 * Returns the insurance rows of one bank and branch whose status is "E", ordered by the column
	 * mapped to BatchNo so that rows of a batch come together. Only a null list is reported as
	 * no.rec.for.auth; the length of a returned array is not checked.
	 */
	public InsuranceDetails[] fetchInsuranceDetails(String fbank, String fbranch) throws RemoteException{
		QueryByExample ex = new QueryByExample();

		if(insuranceDetailsClass == null) insuranceDetailsClass = loadClass("dm.persist.accounts.InsuranceDetails");

		InsuranceDetails po = (InsuranceDetails)ex.makeExamplePO(insuranceDetailsClass);
		// getDbColumnFor turns the property name BatchNo into its database column, and that column
		// is what setOrderByFields receives.
		ex.setOrderByFields(new String[] {po.getDbColumnFor("BatchNo")});

		po.setBank(fbank);
		po.setBranch(fbranch);
		po.setStatus("E");


		InsuranceDetails[] insuranceDetails = null;

		try{
			insuranceDetails = (InsuranceDetails[])getDataMgr().getPOList(ex);
		}catch(SQLException e){
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"INSURANCEDTLS"}),e);
		}
		if(insuranceDetails == null){
			throw new DMEjbException(new ExCode("no.rec.for.auth"));
		}
		return insuranceDetails;
	}

	/**
	 * transId 10 authorises a batch ("A") and any other value rejects it ("R"). The officer is the
	 * PO's user id, and the value date is the branch's current business day from AppParams.
	 * updateInsuranceDetails runs only when callProcedure returns non-null, so a null result
	 * leaves the rows in status "E". Example: transId 10 with batch 42 calls the procedure with
	 * "A" and then marks that batch's pending rows authorised.
	 */
	public void doInsuranceAuthorize(InsuranceDetails po, int transId) throws RemoteException {
		String fbank = po.getBank();
		String fbranch = po.getBranch();
		String authOfficerId = po.getUserId();
		long batchNo = po.getBatchNo();
		String reasonForReject = po.getReasonForReject();
		Date valueDate = AppParams.getBranchParam(fbank, fbranch).getCurrentDay();

        String mode = "T";

		String authorizeStatus = null;
		if(transId == 10){
			authorizeStatus = "A";
		}else{
			authorizeStatus = "R";
		}

		// The order must follow the procedure's placeholders: bank, branch, value date, status,
		// officer, batch number, mode "T" and a null. The two entries in types account for the
		// remaining two of the ten placeholders.
		Object[] params1 = {fbank, fbranch,valueDate, authorizeStatus, authOfficerId, new Long(batchNo), mode,null};
		int[] types = {java.sql.Types.INTEGER, java.sql.Types.VARCHAR};

		try{
			if(getDataMgr().callProcedure("{call DMSP_AUTHORISETXN(?,?,?,?,?,?,?,?,?,?)}", params1, types) != null){
				updateInsuranceDetails(fbank,fbranch,authOfficerId, batchNo,valueDate,transId,reasonForReject);
			}
		}catch(SQLException e){
			throw new DMEjbException(new ExCode("proc.call.exception"),e);
		}
	}

    /**
     * The example selects rows with status "E" and the given batch, bank, branch and a transaction
     * date equal to valueDate, so rows dated on another day are untouched. Authorisation (transId
     * 10) sets status "A" and the officer id. Any other transId sets "R", clears the user id and
     * transaction date, sets the batch to 0 and stores the rejection reason. An SQLException
     * becomes error.upd.table naming INSURANCEDTLS.
     */
    private void updateInsuranceDetails(String bank, String branch, String authOfficerId, long batchNo, java.sql.Date valueDate,int transId,String reasonForReject) throws RemoteException{
		QueryByExample query = new QueryByExample();

		if(insuranceDetailsClass == null) insuranceDetailsClass = loadClass("dm.persist.accounts.InsuranceDetails");

		InsuranceDetails customerAccount = (InsuranceDetails)query.makeExamplePO(insuranceDetailsClass);
		customerAccount.setStatus("E");
		customerAccount.setBatchNo(batchNo);
		customerAccount.setBank(bank);
		customerAccount.setBranch(branch);
		customerAccount.setTransactionDate(valueDate);

		InsuranceDetails customerAccount1 = new InsuranceDetails();
        // Primitive fields of the update PO start as null. Each null assignment below is paired
        // with forceUpdate on the same field, while the batch number is set to 0 without one.
        customerAccount1.initPrimitivesAsNull();
		if(transId == 10){
			customerAccount1.setStatus("A");
			customerAccount1.setOfficerId(authOfficerId);
		}else{
			customerAccount1.setStatus("R");
			customerAccount1.setUserId(null);
			customerAccount1.forceUpdate("UserId");
			customerAccount1.setTransactionDate(null);
			customerAccount1.forceUpdate("TransactionDate");
			customerAccount1.setBatchNo(0);
			customerAccount1.setReasonForReject(reasonForReject);
		}

		try{
			getDataMgr().updatePO(customerAccount1,query);
		}catch(SQLException sqle){
			throw new DMEjbException(new ExCode("error.upd.table", new Object[]{"INSURANCEDTLS"}),sqle);

		}
	}
	/**
	 * Returns the raw RowSet of every REGISTRATION row matching the key's branch, module, scheme
	 * and account number. There is no bank, status or ordering filter, and the cursor is not
	 * closed here.
	 */
	public RowSet getRegistration(AccountKey akey) throws RemoteException{

		Registration registration = new Registration();
		Object[] pattern = {akey.getBranch(),akey.getModule(), akey.getScheme(), akey.getAcctNo() };
		String sql = "SELECT * FROM REGISTRATION WHERE BRANCH=? AND MODULE=? AND SCHEME=? AND ACCOUNTNUMBER=?";
		RowSet rowset = null;

		try{
			rowset = getDataMgr().getRowSet(sql, pattern);
		}catch(SQLException e){
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"REGISTRATION"}),e);
		}

		return rowset;
	}
 /**
  * Each matching row overwrites tdInterestSi, so only the last row the cursor yields is kept, and
  * the result is null when nothing matches. An SQLException becomes error.fetch.table naming
  * TDINTRSTSIDETAIL.
  */
 public TDInterestSI getTdInterestSiDetails(String fbank, String fbranch, String moduleId, String scheme, String acctNo) throws RemoteException{
        TDInterestSI tdInterestSi = null;
        String sql = "SELECT * FROM TDINTRSTSIDETAIL WHERE BANK=? AND BRANCH=? AND MODULE=? AND SCHEME=? AND ACCOUNTNO=?";
        RowSet rows = null;
        Object[] params = null;

        params = new Object[]{fbank, fbranch,moduleId,scheme,acctNo};
        try{
            rows = getDataMgr().getRowSet(sql, params);
            while(rows.next()){
                tdInterestSi = new TDInterestSI(rows);
            }
        }catch(SQLException e){
            throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"TDINTRSTSIDETAIL"}), e);
        }
        return tdInterestSi;
    }
	/**
	 * First loads every GENERALLEDGER account listed in BUDGETMASTER for this bank, branch and GL
	 * type. Then, for each account, it loads the balances at the latest GL date on or before
	 * startDate and on or before endDate. No ledger rows throws no.recs.in.table. An account
	 * without balances throws no.records.found.in.table.for.account with its module, scheme and
	 * account number, which aborts the whole result. totalRows holds the ledger row count.
	 */
	public GLCreationInfo getGLDetails(String bank, String branch, String gltype,String startDate,String endDate) throws RemoteException {

		long totalRows = 0;
        GLCreationInfo glCreationInfo = new GLCreationInfo();
        RowSet gRowset = null;
		GeneralLedger[] generalLedgers = null;
		GLAccountBalance[][] gLAccountBalance = null;

        String sql = new StringBuffer().append("SELECT * FROM GENERALLEDGER WHERE ")
                    .append("(BANK, BRANCH, MODULE, SCHEME,ACCOUNTNO) IN ").append("(SELECT DISTINCT BANK, BRANCH, MODULE, SCHEME,ACCOUNTNO ")
                    .append("FROM BUDGETMASTER B WHERE B.BANK=? ").append("AND B.BRANCH=? ").append("AND B.GLTYPE = ? )").toString();
		try {
            Object[] param = {bank,branch,gltype};
            gRowset = getDataMgr().getRowSet(sql, param);

            // next() confirms there is at least one row. last() followed by getRow() gives the row
            // count that sizes the array, and beforeFirst() rewinds so the loop starts at row one.
            // This relies on the RowSet being scrollable. Example: five matching accounts leave
            // getRow() at 5 after last().
            if(gRowset != null && gRowset.next()){
                gRowset.last();
                generalLedgers = new GeneralLedger[gRowset.getRow()];
                totalRows = gRowset.getRow();
                gRowset.beforeFirst();

                int lCount = 0;
                gRowset.beforeFirst();
                while(gRowset.next()){
                    generalLedgers[lCount] = new GeneralLedger(gRowset);
                    lCount++;
                }
                gRowset.close();
            }else{
                    throw new DMEjbException(new ExCode("no.recs.in.table", new Object[]{"GENERALLEDGER"}));
            }

        }catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"GeneralLedger"}),e);
		}

		 try{
		 RowSet rs = null;

                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
                        java.util.Date startDate1 = DateUtil.addDate(startDate,"dd-MMM-yyyy", 1);
                        java.util.Date endDate1 = DateUtil.addDate(endDate,"dd-MMM-yyyy", 1);
                        String sDate = DateUtil.formatDate(startDate1,"dd-MMM-yyyy");
                        String eDate = DateUtil.formatDate(endDate1,"dd-MMM-yyyy");

                        // Each account gets two slots. IN matches each distinct date once, so when
                        // both MAX values resolve to the same GLDATE only slot 0 is filled and
                        // slot 1 stays null. Without an ORDER BY, the database's row order decides
                        // which balance lands in slot 0.
                        gLAccountBalance = new GLAccountBalance[generalLedgers.length][2];
                        for(int i = 0; i < generalLedgers.length; i++){

                            // balances at the latest GL dates up to the start date and up to the end date
                            sql = new StringBuffer().append("SELECT * FROM glaccountbalance").append(" WHERE ACCOUNTNO = ?")
                                .append(" AND BANK = ?").append(" AND BRANCH = ?")
                                .append(" AND MODULE = ?").append(" AND SCHEME = ?")
                                .append(" AND GLDATE IN ")
                                .append("(SELECT MAX (GLDATE) FROM glaccountbalance WHERE ACCOUNTNO = ?")
                                .append(" AND BANK = ?").append(" AND BRANCH = ?")
                                .append(" AND MODULE = ?").append(" AND SCHEME = ?")
                                .append(" AND gldate <= ?")
                                .append(" UNION ALL SELECT MAX (GLDATE) FROM glaccountbalance WHERE ACCOUNTNO = ?")
                                .append(" AND BANK = ?").append(" AND BRANCH = ?")
                                .append(" AND MODULE = ?").append(" AND SCHEME = ?")
                                .append(" AND gldate <= ?)").toString();
                            // The values follow the placeholders: the five key values for the
                            // outer filter, then the key plus startDate for the first MAX, then
                            // the key plus endDate for the second.
                            Object[] balanceParams = {
                                generalLedgers[i].getAcctNo(), generalLedgers[i].getBank(), generalLedgers[i].getBranch(),
                                generalLedgers[i].getModule(), generalLedgers[i].getScheme(),
                                generalLedgers[i].getAcctNo(), generalLedgers[i].getBank(), generalLedgers[i].getBranch(),
                                generalLedgers[i].getModule(), generalLedgers[i].getScheme(), startDate,
                                generalLedgers[i].getAcctNo(), generalLedgers[i].getBank(), generalLedgers[i].getBranch(),
                                generalLedgers[i].getModule(), generalLedgers[i].getScheme(), endDate};

                            rs = getDataMgr().getRowSet(sql, balanceParams);
                            // The loop fills slots in the order the rows arrive; count restarts at
                            // 0 for every account.
                            if(rs != null && rs.next()){
                                rs.last();
                                rs.beforeFirst();
                                int count = 0;
                                rs.beforeFirst();
                                while(rs.next()){
                                    gLAccountBalance[i][count] = new GLAccountBalance(rs);
                                    count++;
                                }
                                rs.close();
                            }else{
                                Object[] err = new Object[]{"GLACCOUNTBALANCE",generalLedgers[i].getModule(),generalLedgers[i].getScheme(),generalLedgers[i].getAcctNo()};
                                throw new DMEjbException(new ExCode("no.records.found.in.table.for.account", err));
                            }
                        }
		}catch(SQLException e){
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"GLAccountBalance"}),e);
		}
		glCreationInfo.setTotalRecords(totalRows);
        glCreationInfo.setGeneralLedgers(generalLedgers);
        glCreationInfo.setGLAccountBalance(gLAccountBalance);
		return glCreationInfo;

    }
	/**
	 * Follows the same flow as the bank-and-branch overload, but covers every bank and branch
	 * whose BUDGETMASTER rows carry the GL type. It adds a third balance lookup at
	 * openingBalanceDate. A missing balance here throws no.recs.in.table naming GLACCOUNTBALANCE,
	 * without the account details.
	 */
	public GLCreationInfo getGLDetails(String gltype,String startDate,String endDate, String openingBalanceDate) throws RemoteException {

		long totalRows = 0;
        GLCreationInfo glCreationInfo = new GLCreationInfo();
        RowSet gRowset = null;
		GeneralLedger[] generalLedgers = null;
		GLAccountBalance[][] gLAccountBalance = null;
		String sql = "";
		sql = "SELECT * FROM GENERALLEDGER WHERE "+
				"(BANK, BRANCH, MODULE, SCHEME,ACCOUNTNO) IN "+
				"(SELECT DISTINCT BANK, BRANCH, MODULE, SCHEME,ACCOUNTNO "+
				"FROM BUDGETMASTER B WHERE B.GLTYPE = ?)";
		try {
            gRowset = getDataMgr().getRowSet(sql, new Object[]{gltype});

            // Sizing works as in the other overload: last() and getRow() give the count, then
            // beforeFirst() rewinds for the read loop.
            if(gRowset != null && gRowset.next()){
                gRowset.last();
                generalLedgers = new GeneralLedger[gRowset.getRow()];
                totalRows = gRowset.getRow();
                gRowset.beforeFirst();

                int lCount = 0;
                gRowset.beforeFirst();
                while(gRowset.next()){
                    generalLedgers[lCount] = new GeneralLedger(gRowset);
                    lCount++;
                }
                gRowset.close();
            }else{
                    throw new DMEjbException(new ExCode("no.recs.in.table", new Object[]{"GENERALLEDGER"}));
            }

        }catch (SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"GeneralLedger"}),e);
		}

		 try{
		 RowSet rs = null;

                        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
                        java.util.Date startDate1 = DateUtil.addDate(startDate,"dd-MMM-yyyy", 1);
                        java.util.Date endDate1 = DateUtil.addDate(endDate,"dd-MMM-yyyy", 1);
                        String sDate = DateUtil.formatDate(startDate1,"dd-MMM-yyyy");
                        String eDate = DateUtil.formatDate(endDate1,"dd-MMM-yyyy");

                        gLAccountBalance = new GLAccountBalance[generalLedgers.length][2];
                        for(int i = 0; i < generalLedgers.length; i++){
                            // balances at the latest GL dates up to each of the three given dates
                            sql = "SELECT * FROM glaccountbalance"+
                                        " WHERE ACCOUNTNO = ? "+
                                        "AND BANK = ? "+
                                        "AND BRANCH = ? "+
                                        "AND MODULE = ? "+
                                        "AND SCHEME = ? "+
                                        "AND GLDATE IN (SELECT MAX (GLDATE) FROM glaccountbalance "+
                                        "WHERE ACCOUNTNO = ? "+
                                        "AND BANK = ? "+
                                        "AND BRANCH = ? "+
                                        "AND MODULE = ? "+
                                        "AND SCHEME = ? AND gldate <= ? "+
                                        "UNION ALL "+
                                        "SELECT MAX (GLDATE) FROM glaccountbalance "+
                                        "WHERE ACCOUNTNO = ? "+
                                        "AND BANK = ? "+
                                        "AND BRANCH = ? "+
                                        "AND MODULE = ? "+
                                        "AND SCHEME = ? AND gldate <= ? "+
                                        "UNION ALL "+
                                        "SELECT MAX (GLDATE) FROM glaccountbalance "+
                                        "WHERE ACCOUNTNO = ? "+
                                        "AND BANK = ? "+
                                        "AND BRANCH = ? "+
                                        "AND MODULE = ? "+
                                        "AND SCHEME = ? AND gldate <= ?)";
                            // The values follow the placeholders: the outer key, then the key with
                            // startDate, the key with endDate, and the key with
                            // openingBalanceDate, one group for each UNION ALL branch.
                            Object[] balanceParams = {
                                generalLedgers[i].getAcctNo(), generalLedgers[i].getBank(), generalLedgers[i].getBranch(),
                                generalLedgers[i].getModule(), generalLedgers[i].getScheme(),
                                generalLedgers[i].getAcctNo(), generalLedgers[i].getBank(), generalLedgers[i].getBranch(),
                                generalLedgers[i].getModule(), generalLedgers[i].getScheme(), startDate,
                                generalLedgers[i].getAcctNo(), generalLedgers[i].getBank(), generalLedgers[i].getBranch(),
                                generalLedgers[i].getModule(), generalLedgers[i].getScheme(), endDate,
                                generalLedgers[i].getAcctNo(), generalLedgers[i].getBank(), generalLedgers[i].getBranch(),
                                generalLedgers[i].getModule(), generalLedgers[i].getScheme(), openingBalanceDate};

                            rs = getDataMgr().getRowSet(sql, balanceParams);
                            if(rs != null && rs.next()){
                                rs.last();
                                rs.beforeFirst();
                                int count = 0;
                                rs.beforeFirst();
                                while(rs.next()){
                                    gLAccountBalance[i][count] = new GLAccountBalance(rs);
                                    count++;
                                }
                                rs.close();
                            }else{
                                throw new DMEjbException(new ExCode("no.recs.in.table",new Object[]{"GLACCOUNTBALANCE"}));
                            }
                        }
		}catch(SQLException e){
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"GLAccountBalance"}),e);
		}
		glCreationInfo.setTotalRecords(totalRows);
        glCreationInfo.setGeneralLedgers(generalLedgers);
        glCreationInfo.setGLAccountBalance(gLAccountBalance);
		return glCreationInfo;

    }
	/**
	 * The inner query groups the account's rows between startDate and endDate by
	 * TO_CHAR(GLDATE,'MMYYYY') and keeps each month's latest GLDATE. The outer query then reads
	 * opening balance, closing balance and date for those dates, ordered by date. Example: rows on
	 * 15-Jan, 31-Jan and 28-Feb in a January-to-March range give two results, 31-Jan and 28-Feb.
	 * No match throws no.recs.in.table, and SQL errors are reported under the name Budget.
	 */
	public GLAccountBalance[] getGLAccountBalance(GeneralLedger glAccount,String startDate,String endDate) throws RemoteException {

		GLAccountBalance[] gLAccountBalance = null;
		RowSet rs = null;
		String sql = "";
		try{
			sql += "SELECT OPENINGBALANCE,CLOSINGBALANCE,GLDATE FROM GLACCOUNTBALANCE "+
		           "WHERE(GLDATE) IN "+
				   "(SELECT MAX(GLDATE) FROM GLACCOUNTBALANCE WHERE GLDATE >= ?"+
				   "AND GLDATE <= ? AND ACCOUNTNO = ? AND BANK = ? AND BRANCH = ?"+
				   "AND MODULE = ? AND SCHEME = ? GROUP BY TO_CHAR(GLDATE,'MMYYYY')) "+
				   "AND ACCOUNTNO = ?"+
				   "AND BANK = ? AND BRANCH = ? AND MODULE = ? AND SCHEME = ? ORDER BY GLDATE";
			// startDate and endDate bound the inner query. The account key is then passed twice,
			// once for the inner filter and once for the outer.
			Object[] params = {startDate,endDate,glAccount.getAcctNo(),glAccount.getBank(),glAccount.getBranch(),
			glAccount.getModule(),glAccount.getScheme(),glAccount.getAcctNo(),glAccount.getBank(),glAccount.getBranch(),glAccount.getModule(),glAccount.getScheme()};
			rs = getDataMgr().getRowSet(sql, params);
            // The array is sized from the row count found by last() and getRow(), so each month's
            // row gets exactly one slot.
            if(rs != null && rs.next()){
                rs.last();
                gLAccountBalance = new GLAccountBalance[rs.getRow()];
                rs.beforeFirst();

                int lCount = 0;
                rs.beforeFirst();
                while(rs.next()){
					gLAccountBalance[lCount] = new GLAccountBalance(rs);
                    lCount++;
                }
                rs.close();
            }else{
                    throw new DMEjbException(new ExCode("no.recs.in.table", new Object[]{"GLACCOUNTBALANCE"}));
            }
		}catch(SQLException e){
			throw new DMEjbException(new ExCode("error.fetch.table",new Object[]{"Budget"}),e);
		}
		return gLAccountBalance;

    }

    /**
     * Gives the email registration the next "E" sequence number for the bank and the PO's own
     * branch. It then sets status "E", inserts the row and returns that same number to the caller.
     * An SQLException becomes error.ins.table naming EMAILREGISTRATION.
     */
    public long insertEmailRegistration(String bank, EmailRegistration po) throws RemoteException{
        long registrationno = getMainMgr().getNextSequenceNumber("E", bank, po.getBranch());
        po.setRegistrationno(registrationno);

        //Forcing update field values in PO
		po.forceUpdate("isBalanceEnquiry");
		po.forceUpdate("isCreditTrans");
		po.forceUpdate("isDebitTrans");
		po.forceUpdate("isBirthday");
		po.forceUpdate("isSalaryCrTrans");

		po.setRegistatus("E");
		// StatementOfAcctFreq is marked with forceUpdate alongside the five alert flags above
		// before insertPO runs.
		po.forceUpdate("StatementOfAcctFreq");

		try{
			getDataMgr().insertPO(po, true);
		}catch(SQLException sqle){
			throw new DMEjbException(new ExCode("error.ins.table", new Object[]{"EMAILREGISTRATION"}),sqle);
		}
		
        return registrationno;
    }

}
