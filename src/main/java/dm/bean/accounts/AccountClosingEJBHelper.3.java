package dm.bean.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.bean.utils.WhereCondition;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.common.TextUtil;
import dm.persist.accounts.AccountClosingInfo;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.ChargeGL;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.DLAccount;
import dm.persist.accounts.GeneralLedger;
import dm.persist.accounts.ServiceChargesInfo;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.Module;
import dm.persist.common.SPInfo;
import dm.persist.daily.ServiceChargeSchemeGL;
import dm.persist.remit.InstrumentType;
import dm.persist.trans.ChequeLeaf;
import dm.persist.trans.TempXfrTxn;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import javax.sql.RowSet;

/**
 * Helper for account closing: service charges, the GLs of the charges and
 * the transfer account details.
 */
public class AccountClosingEJBHelper extends DMBean {
	/**
	 * Class objects loaded on first use and shared by all instances; in this file cachedClassL
	 * holds ChargeGL and branchReconClass holds DLAccount.
	 */
	public static Class customerAccountClass;
	public static Class tdAccountClass;
	public static Class chequeLeafClass;
	public static Class CcOdTransferCaClass;
	public static Class schemeClass;
	public static Class accountClassF;
	public static Class cachedClassL;
	public static Class branchReconClass;
	public static Class interestHistoryClass;

	/**
	 * This method calculates the service charges like
	 * 	Folio
	 * 	Commitment (only for product type 2)
	 * 	Minimum Balance
	 * 	Unused Cheque
	 * @param acctKey the account key
	 * @return <code>ServiceChargesInfo</code> having service charge amounts for all charges
	 */
	public ServiceChargesInfo getChargesAppliedWhileClosingAcct(
		AccountKey acctKey
	) throws RemoteException {
		ServiceChargesInfo serviceChargesInfo = new ServiceChargesInfo();

		// The product type decides below whether commitment charges are fetched and whether unused
		// cheque charges are worked out.
		String productType = AppParams.getModule(
			acctKey.getBank(),
			acctKey.getModule()
		).getProductType();

		// Fetch the service charges which if applicable
		serviceChargesInfo.setServiceChargeAppl(
			isMiscCodeSet(acctKey.getAcctISN(), "SERVICECHARGESAPPL")
		);
		// The SERVICECHARGESAPPL flag is only recorded; the folio and minimum balance charges are
		// fetched whether or not it is set.
		serviceChargesInfo.setFolioCharges(
			fetchServiceCharges(acctKey, "FOLIOCHARGES")
		);
		// Commitment charges are fetched only for product type 2; for other types the field keeps
		// whatever a new ServiceChargesInfo starts with.
		if (Module.compareProductType(
			productType,
			2
		)) {
			serviceChargesInfo.setCommitmentCharges(
				fetchServiceCharges(acctKey, "COMMITMENTCHARGES")
			);
		}

		serviceChargesInfo.setMinBalCharges(
			fetchServiceCharges(acctKey, "MINBALCHARGES")
		);
		serviceChargesInfo = populateUnusedChequeCharges(serviceChargesInfo, acctKey, productType);
		return serviceChargesInfo;
	} // end getChargesAppliedWhileClosingAcct

	/**
	 * This method populates the unused cheque charges in <code>ServiceChargesInfo</code>
	 * @param serviceChargesInfo the object with the other service charges calculated
	 * @param acctKey the account key
	 * @param productType the product type of the module
	 * @return the object with populated amounts
	 * @throws RemoteException
	 */
	private ServiceChargesInfo populateUnusedChequeCharges(
		ServiceChargesInfo serviceChargesInfo,
		AccountKey acctKey, String productType
	) throws RemoteException {
		// otherCharges starts at 0.0, so the amount set as other charges is the unused leaf charge
		// alone, and it is set only when the branch below runs.
		double unusedLeafCharges = 0.0, otherCharges = 0.0;
		String bank   = acctKey.getBank();
		String branch = acctKey.getBranch();
		long acctISN  = acctKey.getAcctISN();

		// fetch the charges if applicable
		boolean isChequeLeaveCharges = isMiscCodeSet(
			acctISN, "UNUSEDCHEQUECHARGESAPPL"
		);
		// The flag is recorded for every product type, though the charge is worked out only for
		// product type 1.
		serviceChargesInfo.setUnusedChqChargeAppl(isChequeLeaveCharges);
		// check whether cheque leave charges is applicable or not
		if (Module.compareProductType(
			productType, 1
		) && isChequeLeaveCharges) {
			// fetch the issued cheque leaves of the account
			ChequeLeaf[] chequeLeaves = getInstrumentMgr().fetchChequeLeafList(
				bank, branch, "I", acctISN
			);
			// The leaf list is stored before any charge is worked out, so it is on the result even
			// when it is empty.
			serviceChargesInfo.setChequeLeaves(chequeLeaves);
			// calculate the unused leaf charges
			unusedLeafCharges = calculateUnusedLeafCharges(acctKey, chequeLeaves);
			otherCharges += unusedLeafCharges;
			serviceChargesInfo.setUnusedLeafCharges(unusedLeafCharges);
			serviceChargesInfo.setOtherCharges(otherCharges);
		}
		return serviceChargesInfo;
	} // populateUnusedChequeCharges Ends

	/**
	 * This method checks whether the misc code is set for the account
	 * @param acctISN the account isn
	 * @param misCode the misc code
	 * @return true if misc code is available
	 */
	private boolean isMiscCodeSet(long acctISN, String misCode) throws RemoteException {
		// Starts true, so the answer is true when no row set or no first row comes back; only a
		// count read as zero gives false.
		boolean retVal = true;
		RowSet rs = null;
		int noOfRecords = 0;
		Object[] params = { new Long(acctISN), misCode };
		// Counts the account's misc codes whose bank, main code and sub code match a lookup entry
		// with the given identifier; params bind acctISN and then the code, in the order of the
		// placeholders.
		String query = "SELECT" + " COUNT(1) NOOFRECORDS" +
		" FROM" + " ACMISCODES AC, FIXEDCODESLOOKUP FL" +
		" WHERE" +
		" AC.ACCOUNTISN = ?" + " AND" + " AC.MAINCODE = FL.MAINCODE" + " AND" +
		" AC.BANK = FL.BANK" + " AND" + " AC.SUBCODE = FL.SUBCODE" + " AND" +
		" FL.LOOKUPIDENTIFIER = ?";
		try {
			rs = getDataMgr().getRowSet(query, params);
			if (null != rs && rs.first()) {
				retVal = ((noOfRecords = rs.getInt("NOOFRECORDS")) > 0);
				// The row set is closed only when a first row was read.
				rs.close();
			}
		} catch (SQLException e) {
			// Any SQL failure is reported against FIXEDCODESLOOKUP, whichever table the query
			// touched.
			throw new DMEjbException(new ExCode(
				"error.fetch.table",
				new Object[] { "FIXEDCODESLOOKUP" }),
			e);
		}
		return retVal;
	}

	/**
	 * This method fetches the service charges like
	 * 	Folio
	 * 	Commitment
	 * 	Minimum Balance
	 * @param acctKey the key of the account
	 * @param serviceChargeType the type of the service charge
	 * @return Service Charge if any else <code>0.0</code>
	 */
	private double fetchServiceCharges(
		AccountKey acctKey, String serviceChargeType
	) throws RemoteException {
		double serviceCharge = 0.0;
		SPInfo spInfo = null;
		// fetch the current day from the branch parameters
		Date currentDay = AppParams.getBranchParam(
			acctKey.getBank(), acctKey.getBranch()
		).getCurrentDay();
		// calculate the service charge
		String procNameAndParams = "{? = call DMSF_ACCTSERVICECHARGES(?,?,?,?,?)}";
		// The five inputs bind in order after the return value: bank, branch, account ISN, charge
		// type and the branch's current day, which comes from the branch parameters rather than
		// the system clock.
		Object[] parameters = new Object[] {
			acctKey.getBank(), acctKey.getBranch(), new Long(acctKey.getAcctISN()),
			serviceChargeType, currentDay
		};
		int[] types = new int[] {  };
		try {
			// The return value is read as Types.DOUBLE; a SQL failure becomes a
			// failed-to-calculate error, so no partial amount is returned.
			spInfo = getDataMgr().callFunction(
				procNameAndParams, parameters, Types.DOUBLE, types
			);
		} catch (SQLException e) {
			throw new DMEjbException(
				new ExCode("failed.to.calculate.servicecharges"), e
			);
		}
		serviceCharge = spInfo.getDouble();
		return serviceCharge;
	}

	/**
	 * This method calculates the amount to be realized for unused cheque leaves
	 * @param acctKey the account key
	 * @param chequeLeaves the array of all the issued leaves
	 * @return the charges for unused cheque leaves
	 */
	private double calculateUnusedLeafCharges(
		AccountKey acctKey, ChequeLeaf[] chequeLeaves
	) throws RemoteException {
		double calculatedCharge = 0.0;
		if (chequeLeaves != null) {
			// The charge is priced on the number of leaves plus the series and number of the first
			// leaf only; for example five leaves with the first numbered 1001 are sent as the
			// series, 1001 and 5. A null or empty array gives 0.0 without calling the instrument
			// manager.
			int unusedLeafCount = chequeLeaves.length;
			if (unusedLeafCount > 0) {
				ChequeLeaf leaf       = chequeLeaves[0];
				String series         = leaf.getSeries();
				long fromInstrumentNo = leaf.getChequeNo();
				calculatedCharge = getInstrumentMgr()
					.calculateUnusedLeafCharge(
					acctKey, series, fromInstrumentNo, unusedLeafCount
					);
			} // end if
		} // end if
		return calculatedCharge;
	} // end calculateUnusedLeafCharges

	/**
	 * This method fetches the general ledger for all the applied service charges
	 * @param acctKey the account key
	 * @param serviceChargesInfo the object containing the service charges
	 * @return <code>ServiceChargesInfo</code> populated with the GLs for all
	 * the charges
	 */
	public ServiceChargesInfo getGLOfAppliedCharges(
		AccountKey acctKey, ServiceChargesInfo serviceChargesInfo
	) throws RemoteException {
		// The actual amounts come from the caller; a GL is looked up only for an amount above
		// zero, and its key stays null otherwise.
		double actualMaxWithDrawlCharges = serviceChargesInfo.getActualMaxWithDrawlCharges();
		double actualOtherCharges = serviceChargesInfo.getActualOtherCharges();
		double actualEarlyCharges = serviceChargesInfo.getActualEarlyCharges();
		double actualMinBalCharges = serviceChargesInfo.getActualMinBalCharges();
		double actualFolioCharges = serviceChargesInfo.getActualFolioCharges();
		double actualCommitmentCharges = serviceChargesInfo.getActualCommitmentCharges();
		// Fetch the GLs Minimum Balance Charges, Folio Charges, Commitment Charges
		AccountKey minBalChargeGLAcctKey = getMinBalChargeGLKey(acctKey, actualMinBalCharges);
		AccountKey folioChargeGLAcctKey = getFolioChargeGLKey(acctKey, actualFolioCharges);
		AccountKey commitmentGLAcctKey = getCommitmentChargeGLKey(
			acctKey, actualCommitmentCharges
		);
		AccountKey earlyChargeGLAcctKey = getEarlyChargeGLKey(acctKey, actualEarlyCharges);
		AccountKey withdrawChargeGLAcctKey = getMaxWithdrawalChargeGLKey(
			acctKey, actualMaxWithDrawlCharges
		);
		AccountKey otherChargeGLAcctKey = getOtherChargeGLKey(acctKey, actualOtherCharges);


		// set all the general ledgers and the sum of the charges
		serviceChargesInfo.setMinBalChargeGLAcctKey(minBalChargeGLAcctKey);
		serviceChargesInfo.setFolioChargeGLAcctKey(folioChargeGLAcctKey);
		serviceChargesInfo.setCommitmentChargeGLAcctKey(commitmentGLAcctKey);
		serviceChargesInfo.setEarlyChargeGLAcctKey(earlyChargeGLAcctKey);
		serviceChargesInfo.setMaxWithdrawlChargeGLAcctKey(withdrawChargeGLAcctKey);
		serviceChargesInfo.setOtherChargeGLAcctKey(otherChargeGLAcctKey);
		// The sum counts every actual charge, including those left with no GL key, such as a
		// maximum withdrawal charge on a type other than 1; for example 100 folio, 50 other and 25
		// minimum balance give 175.
		double sumOfCharges = actualMaxWithDrawlCharges + actualOtherCharges + actualEarlyCharges
			+ actualMinBalCharges + actualFolioCharges + actualCommitmentCharges;
		serviceChargesInfo.setSumOfActualCharges(sumOfCharges);
		return serviceChargesInfo;
	} // end getGLOfAppliedCharges

	/**
	 * This method fetches the Minimum Balance Charges GL for the non zero minimum
	 * balance charges applied for the account, which is taken from
	 * 	ChargeGL for product type 2 and
	 * 	SCHARGESSCHEMEGL for product type 1
	 * @param acctKey the account key of the account in question
	 * @param minBalCharge the actual charge amount to be realized for the account
	 * @return <code>AccountKey</code> for The MIN BAL CHARGES GL
	 */
	private AccountKey getMinBalChargeGLKey(
		AccountKey acctKey, double minBalCharge
	) throws RemoteException {
		AccountKey serviceChargeGLAcctKey = null;
		String productType = AppParams.getModule(
			acctKey.getBank(), acctKey.getModule()
		).getProductType();
		String serviceChargeDesc = TextUtil.getLocalizedLabel(
			"minimum.balance.charges"
		);
		// Zero and negative amounts skip the lookup and return null. For product types other than
		// 1 and 2 the key stays null.
		if (minBalCharge > 0) {
			if (Module.compareProductType(
				productType, 2
			)) {
				// fetch the details from chargegl
				serviceChargeGLAcctKey = findChargeGLKey(
					acctKey, "MINBALCHARGES", serviceChargeDesc
				);
			} else if (Module.compareProductType(productType, 1)) {
				// fetch the details from schargeschemegl
				serviceChargeGLAcctKey = findServiceChargeSchemeGLKey(
					acctKey, "MINBALCHARGES", serviceChargeDesc
				);
			}
			// The details returned are not kept; only the key is returned.
			getAccountMgr().getGLAcctDetails(serviceChargeGLAcctKey);
		}
		return serviceChargeGLAcctKey;
	}

	/**
	 * This method fetches the Folio Charges GL for the non zero Folio balance
	 * applied for the account, which is taken from
	 * 	ChargeGL for product type 2 and
	 * 	SCHARGESSCHEMEGL for product type 1
	 * @param acctKey the account key of the account in question
	 * @param folioCharges the actual charge amount to be realized for the account
	 * @return <code>AccountKey</code> for the FOLIO CHARGES GL
	 */
	private AccountKey getFolioChargeGLKey(AccountKey acctKey, double folioCharges)
		throws RemoteException {
		AccountKey folioChargeGLKey = null;
		String serviceChargeType = "FOLIOCHARGES";
		String serviceChargeDesc = TextUtil.getLocalizedLabel("folio.charges");
		String productType = AppParams.getModule(acctKey.getBank(), acctKey.getModule()).getProductType();

		// Same rules as the minimum balance GL: nothing above zero means no lookup; ChargeGL for
		// type 2, SCHARGESSCHEMEGL for type 1.
		if(folioCharges > 0) {
			if(Module.compareProductType(productType, 2)) {
				// fetch the details from chargegl
				folioChargeGLKey = findChargeGLKey(acctKey, serviceChargeType, serviceChargeDesc);
			} else if(Module.compareProductType(productType, 1)) {
				// fetch the details from schargeschemegl
				folioChargeGLKey = findServiceChargeSchemeGLKey(acctKey, serviceChargeType, serviceChargeDesc);
			}
			getAccountMgr().getGLAcctDetails(folioChargeGLKey);
		}
		return folioChargeGLKey;
	}


	/**
	 * This method fetches the Commitment Charges GL for the non zero commitment balance
	 * applied for the account, which is taken from ChargeGL for product types 2 and 4
	 * @param acctKey the account key of the account in question
	 * @param commitmentCharges the actual charge amount to be realized for the account
	 * @return <code>AccountKey</code> for the COMMITMENT CHARGES GL
	 */
	private AccountKey getCommitmentChargeGLKey(AccountKey acctKey, double commitmentCharges)
		throws RemoteException {
		AccountKey commitmentChargeGLKey = null;
		String serviceChargeType = "COMMITMENTCHARGES";
		String serviceChargeDesc = TextUtil.getLocalizedLabel("commitment.charges");

		String productType = AppParams.getModule(acctKey.getBank(), acctKey.getModule()).getProductType();

		if(commitmentCharges > 0) {
			// Types 2 and 4 read ChargeGL; for any other type the key stays null even for a
			// positive charge.
			if(Module.compareProductType(productType, 2) ||
					Module.compareProductType(productType, 4)) {
				// fetch the details from chargegl
				commitmentChargeGLKey = findChargeGLKey(acctKey,serviceChargeType, serviceChargeDesc);
			}
			getAccountMgr().getGLAcctDetails(commitmentChargeGLKey);
		}
		return commitmentChargeGLKey;
	}

	/**
	 * This method fetches the Early Closure Charges GL for the non zero early closure
	 * charges applied for the account, which is taken from
	 * 	ChargeGL
	 * @param acctKey the account key for the account
	 * @param earlyClosureCharges the actual charge amount to be realized for the account
	 * @return <code>AccountKey</code> for the EARLY CLOSURE CHARGES GL
	 */
	private AccountKey getEarlyChargeGLKey(AccountKey acctKey, double earlyClosureCharges)
		throws RemoteException {
		AccountKey earlyChargeGLKey = null;
		String serviceChargeType = "EARLYCLOSURECHARGES";
		String serviceChargeDesc = TextUtil.getLocalizedLabel("early.closure.charges");
		// Early closure charges read ChargeGL for every product type.
		if(earlyClosureCharges > 0) {
			// fetch the details from chargegl
			earlyChargeGLKey = findChargeGLKey(acctKey, serviceChargeType, serviceChargeDesc);
			getAccountMgr().getGLAcctDetails(earlyChargeGLKey);
		}
		return earlyChargeGLKey;
	}

	/**
	 * This method fetches the Maximum Withdrawal Charges GL for the non zero
	 * maximum withdrawal charges applied for an account of product type 1, which is taken from
	 * 	ChargeGL
	 * @param acctKey the account key for the account
	 * @param withdrawalCharges the actual charge amount to be realized for the account
	 * @return <code>AccountKey</code> for the MAXIMUM WITHDRAWAL CHARGES GL
	 */
	private AccountKey getMaxWithdrawalChargeGLKey(
		AccountKey acctKey, double withdrawalCharges
	) throws RemoteException {
		AccountKey withdrawalChargeGLKey = null;
		String serviceChargeType = "MAXWITHDRAWALCHARGES";
		String serviceChargeDesc = TextUtil
			.getLocalizedLabel("maximum.withdrawal.charges");
		String productType = AppParams.getModule(acctKey.getBank(), acctKey.getModule()).getProductType();
		// Only product type 1 gets a GL here; for other types a positive charge still returns
		// null.
		if(withdrawalCharges > 0 && Module.compareProductType(
			productType, 1
		)) {
			// fetch the details from chargegl
			withdrawalChargeGLKey = findChargeGLKey(acctKey, serviceChargeType, serviceChargeDesc);
			getAccountMgr().getGLAcctDetails(withdrawalChargeGLKey);
		}

		return withdrawalChargeGLKey;
	}

	/**
	 * This method fetches the Other Charges GL for the non zero
	 * other charges applied for the account, which is taken from
	 * 	ChargeGL
	 * @param acctKey the account key for the account
	 * @param otherCharges the actual charge amount to be realized for the account
	 * @return <code>AccountKey</code> for the OTHER CHARGES GL
	 */
	private AccountKey getOtherChargeGLKey(AccountKey acctKey, double otherCharges)
		throws RemoteException {
		AccountKey otherChargeGLKey = null;
		String serviceChargeType = "OTHERCHARGES";
		String serviceChargeDesc = TextUtil.getLocalizedLabel("other.charges");
		// Other charges read ChargeGL for every product type, like early closure charges.
		if (otherCharges > 0) {
			// fetch the details from chargegl
			otherChargeGLKey = findChargeGLKey(
				acctKey, serviceChargeType, serviceChargeDesc
			);
			getAccountMgr().getGLAcctDetails(otherChargeGLKey);
		}
		return otherChargeGLKey;
	}

	/**
	 * This method fetches the GL for the corresponding charge from ChargeGL
	 * @param acctKey the account key for the account
	 * @param chargedDesc the charged description type of the service charges
	 * @param serviceChargeDesc the description of the service charge
	 * @return the GL for the charge from chargegl table
	 * @throws RemoteException
	 */
	private AccountKey findChargeGLKey(
		AccountKey acctKey, String chargedDesc, String serviceChargeDesc
	) throws RemoteException {
		ChargeGL chargeGLExamplePO = null;
		QueryByExample queryByExample = new QueryByExample();
		// The ChargeGL class is loaded once into the static field and reused by later calls.
		chargeGLExamplePO = (ChargeGL)queryByExample.makeExamplePO(
			(cachedClassL == null)
			? (cachedClassL = loadClassByName("dm.persist.accounts.ChargeGL"))
			: cachedClassL
		);
		// Only the four GL columns are selected, so only those fields of the returned object are
		// filled.
		queryByExample.setSelectFields(new String[] {
			chargeGLExamplePO.getDbColumnFor("ChargedGeneralLadgerModule"),
			chargeGLExamplePO.getDbColumnFor("ChargedGeneralLadgerScheme"),
			chargeGLExamplePO.getDbColumnFor("ChargedGeneralLadgerAcctNo"),
			chargeGLExamplePO.getDbColumnFor("ChargedGeneralLadgerAcctIsn")
		});
		// The match is on the bank, branch, module and scheme of the closed account and the charge
		// type.
		chargeGLExamplePO.setBank(acctKey.getBank());
		chargeGLExamplePO.setBranch(acctKey.getBranch());
		chargeGLExamplePO.setModule(acctKey.getModule());
		chargeGLExamplePO.setScheme(acctKey.getScheme());
		chargeGLExamplePO.setChargedDesc(chargedDesc);
		try {
			chargeGLExamplePO = (ChargeGL)getDataMgr().getPO(queryByExample);
		} catch(SQLException e) {
			throw new DMEjbException(
				new ExCode(
					"error.fetch.table",
					new Object[] { "CHARGEGL" }
				),
				e
			);
		}
		// if there is no charge gl defined for the charge
		// an exception has to be thrown
		if(chargeGLExamplePO == null) {
			// No row means no GL is set up for this charge; the localized label names the charge
			// in the message.
			throw new DMEjbException(new ExCode(
				"chrg.not.defined.in.chargegl",
				new Object[] { serviceChargeDesc }
			));
		}
		// The GL key takes the bank and branch of the closed account; only module, scheme, number
		// and ISN come from the ChargeGL row.
		AccountKey chargeGLAcctKey = new AccountKey(
			acctKey.getBank(), acctKey.getBranch(), chargeGLExamplePO.getChargedGeneralLadgerModule(),
			chargeGLExamplePO.getChargedGeneralLadgerScheme(),
			chargeGLExamplePO.getChargedGeneralLadgerAcctNo()
		);
		chargeGLAcctKey.setAcctISN(chargeGLExamplePO.getChargedGeneralLadgerAcctIsn());
		return chargeGLAcctKey;
	}

	/**
	 * This method encapsulates the logic to fetch the GL for the service charges from
	 * SCHARGESSCHEMEGL table
	 * @param acctKey the account key of the account
	 * @param chargedDesc the type of the charge
	 * @param serviceChargeDesc the Desc of the charge which has to be used for the error messages
	 * @return the <code>AccountKey</code> of the GL from SCHARGESSCHEMEGL
	 */
	private AccountKey findServiceChargeSchemeGLKey(
		AccountKey acctKey, String chargedDesc, String serviceChargeDesc
	) throws RemoteException {
		// construct the query to fetch the details from SCHARGESSCHEMEGL table
		WhereCondition whereCondition = new WhereCondition(
			"CS.BANK", "CT.BANK"
		);
		// The first two clauses join the scheme GL table to the charge type master on bank and
		// charge type code.
		whereCondition.addAndClause(
			"CS.SCHARGETYPECODE",
			"CT.SCHARGETYPECODE"
		);
		// the values are bound as parameters in the order of these clauses
		whereCondition.addAndClause("CS.BANK", "?");
		whereCondition.addAndClause("CS.BRANCH", "?");
		whereCondition.addAndClause("CS.MODULE", "?");
		whereCondition.addAndClause("CS.SCHEME", "?");
		// The charge type string is compared with SCHARGETYPEDESC, not with the type code.
		whereCondition.addAndClause("CT.SCHARGETYPEDESC", "?");
		Object[] params = {
			acctKey.getBank(), acctKey.getBranch(), acctKey.getModule(), acctKey.getScheme(), chargedDesc
		};
		String where = whereCondition.toString();
		String query = new StringBuffer(
			"SELECT CS.SCHARGEPOSTMODULE, CS.SCHARGEPOSTSCHEME, CS.SCHARGEPOSTACCTNO, CS.SCHARGEPOSTACCTISN")
		.append(" FROM")
		.append(" SCHARGESSCHEMEGL CS, SCHARGETYPMASTER CT ")
		.append(where)
		.toString();

		ServiceChargeSchemeGL serviceChargeSchemeGL = null;
		try {
			RowSet rs = getDataMgr().getRowSet(query, params);
			// A missing row is reported with the same chargegl error code as the ChargeGL path, so
			// both sources give one message to the user.
			if (null == rs || !rs.first()) {
			    throw new DMEjbException(
				new ExCode(
				    "chrg.not.defined.in.chargegl",
				    new Object[] { serviceChargeDesc }
				)
			    );
			}
			// first() moved the cursor to test for a row; beforeFirst and next put it back on that
			// first row, which the constructor reads. Only the first matching row is used.
			rs.beforeFirst();
			rs.next();
			// construct the service charge scheme gl table for the result and then retrieve the values
			// from that domain object
			serviceChargeSchemeGL = new ServiceChargeSchemeGL(rs);
			rs.close();
		} catch(SQLException e) {
			throw new DMEjbException(
				new ExCode(
					"error.fetch.table",
					new Object[] { "SCHARGESSCHEMEGL" }
				),
				e
			);
		}
		// As with ChargeGL, the bank and branch come from the closed account.
		AccountKey chargeGLAcctKey = new AccountKey(
			acctKey.getBank(), acctKey.getBranch(),
			serviceChargeSchemeGL.getSerchargePostModule(),
			serviceChargeSchemeGL.getSerchargePostScheme(),
			serviceChargeSchemeGL.getSerchargePostAcctNo()
		);
		chargeGLAcctKey.setAcctISN(serviceChargeSchemeGL.getSerchargePostAcctIsn());
		return chargeGLAcctKey;
	} // end findServiceChargeSchemeGLKey

	/**
	 * This method fetches the corresponding transfer GLs and sets the transfer amount details
	 * @param acctCloseInfo the closing details of the account
	 * @param tempXfrTxn the temp transfer object containing the details of the transfer account
	 * @param narration the narration text
	 * @param seqCounter the sequence number for the transaction
	 * @return populated <code>AccountClosingInfo</code> returned
	 */
	public AccountClosingInfo getTransferAccountDetails(
		AccountClosingInfo acctCloseInfo, TempXfrTxn tempXfrTxn,
		String narration, int seqCounter, int lastSeqNo
	) throws RemoteException {
		// The instrument type is applied first because it can replace the transfer module, scheme,
		// number and ISN that are read just below.
		CustomerAccount custAccount = acctCloseInfo.getCustAccount();
		// apply the instrument type
		tempXfrTxn = applyInstrumentType(
			tempXfrTxn, custAccount.getBank(), custAccount.getCurrencyCode()
		);
		String finalXferBank = tempXfrTxn.getTransferBank();
		String finalXferBranch = tempXfrTxn.getTransferBranch();
		String finalXferModule = tempXfrTxn.getTransferModule();
		String finalXferScheme = tempXfrTxn.getTransferScheme();
		String finalXferAcctNo = tempXfrTxn.getTransferAcctNo();

		boolean hasSuspenseLineAcct = false;
		double transferAmount = tempXfrTxn.getTransferAmount();
		double exRate = acctCloseInfo.getExRate();
		// The equivalent amount is the transfer amount times the closing rate; for example 1000 at
		// 1.25 gives 1250.
		acctCloseInfo.setEquivalentAmt(exRate * transferAmount);

			String closedBranch = tempXfrTxn.getClosedBranch();
			// if the transfer branch and the closing branch differ, both branches are checked

			if (!finalXferBranch.equalsIgnoreCase(closedBranch)) {
				checkBranchesForDayEnd(finalXferBank, finalXferBranch, closedBranch);
			}

			AccountKey finalXferAcctKey = new AccountKey(
				finalXferBank, finalXferBranch, finalXferModule, finalXferScheme, finalXferAcctNo
			);


			// A lien account lets the transfer go to another branch whatever the product type.
			if(acctCloseInfo.getLienAccount() != null) {
				hasSuspenseLineAcct =  true;
			}

			// check for branch transactions
			validateBranchTxn(finalXferAcctKey, closedBranch,  hasSuspenseLineAcct);

			// set the most final values to temptranasction
			finalXferAcctKey.setAcctISN(tempXfrTxn.getTransferAcctIsn());

			// prepare account for actual credit
			AccountClosingInfo newAcctCloseInfo = prepareTransferAccount(
				acctCloseInfo, tempXfrTxn,
				finalXferAcctKey, seqCounter, lastSeqNo
			);

			// apply the key of the closed account to the transfer transaction
			TempXfrTxn oldXferTxn = newAcctCloseInfo.getTempXfrTxn();
			// The transfer transaction then carries the closed account's key and the narration.
			TempXfrTxn currentAcctTxn = applyTransferKey(
				newAcctCloseInfo, oldXferTxn, custAccount.getAcctKey(), narration
			);
			// Uses the amount read before the transfer account was prepared; 1000 at 1.25 gives
			// 1250, the same as the equivalent amount.
			currentAcctTxn.setForeignCurrencyTransferAmount(transferAmount * exRate);

			newAcctCloseInfo.setTempXfrTxn(currentAcctTxn);
			return newAcctCloseInfo;
	}

	/**
	 * This method sets the status of the account to the given status
	 * @param acctKey the account key of the account
	 * @param status the status to be set on the account
	 */
	public void changeAccountStatus(AccountKey acctKey, String status)
		throws RemoteException {
		QueryByExample queryByExample = new QueryByExample();
		AccountFactory poFactory = new AccountFactory();
		queryByExample.setPOFactory(poFactory);
		// The DLAccount example only supplies the match values: bank, branch, module, scheme and
		// number.
		DLAccount dlAccExamplePO = (DLAccount)queryByExample.makeExamplePO(
			(branchReconClass == null)
			? (branchReconClass = loadClassByName("dm.persist.accounts.DLAccount"))
			: branchReconClass
		);
		dlAccExamplePO.setBank(acctKey.getBank());
		dlAccExamplePO.setBranch(acctKey.getBranch());
		dlAccExamplePO.setModule(acctKey.getModule());
		dlAccExamplePO.setScheme(acctKey.getScheme());
		dlAccExamplePO.setAcctNo(acctKey.getAcctNo());
		String productType = AppParams.getModule(
			acctKey.getBank(), acctKey.getModule()
		).getProductType();
		// instantiate customer account based on the account chosen
		CustomerAccount custAccount = (CustomerAccount)poFactory.makeInstance(
			productType
		);
		// A separate instance made by the factory for the module's product type; it holds the
		// values to write, while the example holds the match.
		custAccount.initPrimitivesAsNull();
		custAccount.setAcctStatus(status);
		// ClosingDate is forced into the update though this method sets no value for it.
		custAccount.forceUpdate("ClosingDate");
		try {
			getDataMgr().updatePO(custAccount, queryByExample);
		} catch (SQLException sql) {
			throw new DMEjbException(
				new ExCode("error.updating.accountmaster"), sql
			);
		}
	}

	/**
	 * This method applies the instrument type if the instrument type is given
	 * @param tempXfrTxn the <code>TempXfrTxn</code> object containing the transfer details
	 * @param bank the bank of the account
	 * @param transferCurrencyCode the transfer currency code of the transfer account
	 * @return the <code>TempXfrTxn</code> with populated transfer details
	 */
	private TempXfrTxn applyInstrumentType(
		TempXfrTxn tempXfrTxn, String bank, String transferCurrencyCode
	) throws RemoteException {
		String instrCode = tempXfrTxn.getInstrumentCode();
		// Null or NONE is stored back as an empty string, so later steps see "" for no instrument,
		// never null or NONE.
		if (instrCode == null || instrCode.equalsIgnoreCase("NONE")) {
			// no instrument given
			instrCode = "";
		} else {
			InstrumentType instrType = getInstrumentMgr().fetchInstrumentType(bank, instrCode, transferCurrencyCode, true, true);
			// if instrument type is not null, then set the instrument module, scheme and account no
			if(instrType != null) {
				// When the instrument type is found, the transfer goes to its GL: module, scheme,
				// number and ISN are all replaced. When none is found the given transfer account
				// stays.
				tempXfrTxn.setTransferModule(instrType.getInstrumentModule());
				tempXfrTxn.setTransferScheme(instrType.getInstrumentScheme());
				tempXfrTxn.setTransferAcctNo(instrType.getInstrumentAcctNo());
				// set the instrument acct isn
				tempXfrTxn.setTransferAcctIsn(instrType.getInstrumentGlIsn());
			}
		}
		tempXfrTxn.setInstrumentCode(instrCode);
		return tempXfrTxn;
	}

	/**
	 * Branch Transaction Validation:
	 *	a transaction in another branch is allowed only for product types 1 and 2,
	 *	or when the account has a lien account
	 * @param acctKey the account key to be used for the corresponding transaction
	 * @param txnBranch the branch of the transaction
	 * @param hasLienAccount the boolean value that specifies whether the account has lien account
	 * @return boolean true after validating the branch transactions
	 */
	private boolean validateBranchTxn(AccountKey acctKey, String txnBranch, boolean hasLienAccount) {
		String bank = acctKey.getBank();
		String branch = acctKey.getBranch();
		String module = acctKey.getModule();
		String scheme = acctKey.getScheme();
		// The product type is that of the key's module, which is the transfer account when called
		// from getTransferAccountDetails; branches are compared ignoring case.
		String productType = AppParams.getModule(bank, module).getProductType();
		// if the transaction branch and the branch of the account differ
		// and the product type is not allowed then throw an exception
		if (
			(!txnBranch.equalsIgnoreCase(branch))
		  && (!(Module.compareProductType(productType, 1))
			  && !(Module.compareProductType(productType, 2))
			 )
		 && !hasLienAccount
		) {
			throw new DMEjbException(new ExCode("for.other.branch.txn.only.dd.and.dl.product.type.allowed"));
		}

		AppParams.getImplementedScheme(bank, branch, module, scheme);
		// Failure is always by exception; true is the only value returned.
		return true;
	}

	/**
	 * This method checks for the conditions and prepares the transfer account.
	 * It populates the name from the customer account or from the GL
	 * @param acctCloseInfo the closing details of the account
	 * @param tempXfrTxn the temp transfer object containing the details of the transfer account
	 * @param finalXferAcctKey the key of the account to be credited
	 * @return populated <code>AccountClosingInfo</code> returned
	 */
	private AccountClosingInfo prepareTransferAccount(
		AccountClosingInfo acctCloseInfo, TempXfrTxn tempXfrTxn,
		AccountKey finalXferAcctKey,
		int seqCounter, int lastSeqNo
	) throws RemoteException {
		CustomerAccount custAccount = acctCloseInfo.getCustAccount();
		String instrCode = tempXfrTxn.getInstrumentCode();
		// Product type of the transfer account, not of the closed account; type 0 takes the GL
		// path.
		String productType = AppParams.getModule(finalXferAcctKey.getBank(), finalXferAcctKey.getModule()).getProductType();
		GeneralLedger transGL = null;
		// fetch the customer account details unless the product type is 0,
		// in which case the GL details are fetched
		if (
		  	(instrCode.equalsIgnoreCase("NONE") && instrCode.equals(""))
		  || !(Module.compareProductType(productType, 0))
		) {
			CustomerAccount customerAcctDetails = null;
			// fetch the details from the coresponding module
			customerAcctDetails = getAccountMgr().getCustomerAccount(finalXferAcctKey, true);
			// The key's number and ISN are replaced with those read from the account, so the later
			// checks and the transaction use the stored values.
			finalXferAcctKey.setAcctNo(customerAcctDetails.getAcctNo());
			finalXferAcctKey.setAcctISN(customerAcctDetails.getAcctIsn());
			// populate the values to temp transaction
			tempXfrTxn.setTransferAcctNo(finalXferAcctKey.getAcctNo());
			tempXfrTxn.setTransferAcctIsn(finalXferAcctKey.getAcctISN());
			tempXfrTxn.setTransferAcctName(customerAcctDetails.getNameShort());
			// Null when both accounts have the same customer id, ignoring case; it is stored
			// either way, replacing any earlier message.
			String errorMessage = getCustomerMismatchMessage(custAccount.getCustId(), customerAcctDetails.getCustId());
			acctCloseInfo.setMessage(errorMessage);
			// check for account link
			checkAccountLink(custAccount.getAcctIsn(), finalXferAcctKey.getAcctISN());
			// check the status of the transfer account
			checkAcctStatus(customerAcctDetails.getAcctStatus());
		} else {
			// fetch the details of the GL
			String finalXferAcctNo = getAccountMgr().padAccountNo(finalXferAcctKey);
			// The padded number goes on the key before the GL lookup, so the lookup and the
			// transaction use the same form.
			finalXferAcctKey.setAcctNo(finalXferAcctNo);
			transGL = getAccountMgr().getGLAcctDetails(finalXferAcctKey);
			finalXferAcctKey.setAcctISN(transGL.getAcctIsn());

			tempXfrTxn.setTransferAcctNo(finalXferAcctNo);
			tempXfrTxn.setTransferAcctIsn(transGL.getAcctIsn());
			tempXfrTxn.setTransferAcctName(transGL.getDesc());
			// check if transactions are allowed for the GL or not
			boolean transactionAllowedForGL = transGL.isTransactionAllowed();
			// Only the GL path checks whether transactions are allowed.
			checkTransactionAllowed(transactionAllowedForGL, instrCode);
		}
		// the transfer transaction is appended unless the product type is 0
		if(!(Module.compareProductType(productType, 0))) {
			appendTransferTxn(acctCloseInfo.getTempXfrTxns(), tempXfrTxn, seqCounter, lastSeqNo);
		}
		// validate the cheque details of the transfer
		tempXfrTxn = validateChequeInstrument(
			custAccount, tempXfrTxn, finalXferAcctKey, instrCode, productType
		);
		// apply warnings to the corresponding account
		acctCloseInfo = applyTransferWarnings(acctCloseInfo, finalXferAcctKey, tempXfrTxn);
		// Warnings are applied before finishTransferInfo, which gets the same counters as
		// appendTransferTxn.
		acctCloseInfo = finishTransferInfo(seqCounter, lastSeqNo, acctCloseInfo);
		acctCloseInfo.setTempXfrTxn(tempXfrTxn);
		return acctCloseInfo;
	}

	/**
	 * This method validates the transfer details for cheque instrument
	 * @param custAccount the <code>CustomerAccount</code> of the account to be closed
	 * @param tempXfrTxn the <code>TempXfrTxn</code> object containing the details to be used to post to transfer account
	 * @param finalXferAcctKey the key of the transfer account
	 * @param instrCode the instrument code
	 * @param productTypeXfrAcct the product type of the transfer account
	 * @return <code>TempXfrTxn</code> with populated values
	 */
	private TempXfrTxn validateChequeInstrument(
		CustomerAccount custAccount, TempXfrTxn tempXfrTxn,
		AccountKey finalXferAcctKey, String instrCode, String productTypeXfrAcct
	) throws RemoteException {
		// Cheque handling depends on the closed account being of type 4 or 2, or the transfer
		// account being of type 8.
		String productType = AppParams.getModule(
			custAccount.getBank(), custAccount.getModule()
		).getProductType();
		// condition to check if there are any cheque entries needed
		if (
		   Module.compareProductType(productType, 4)
		 || Module.compareProductType(productType, 2)
		 || Module.compareProductType(productTypeXfrAcct, 8)
		) {
			// a transfer account of product type 0 needs no cheque details
			if (!Module.compareProductType(productTypeXfrAcct, 0)) {
				// Cheque details are checked only when a series is given; the code returned
				// replaces the instrument code.
				if(tempXfrTxn.getSeries() != null && !tempXfrTxn.getSeries().equals("")) {
					instrCode = getInstrumentMgr()
						.validateChequeDetails(
							finalXferAcctKey, tempXfrTxn.getSeries(),
							tempXfrTxn.getInstrumentDate(),
							tempXfrTxn.getInstrumentNo()
						);
					tempXfrTxn.setInstrumentCode(instrCode);
				}
			} else {
				// A zero number, empty series and null date leave the transaction with no
				// instrument.
				tempXfrTxn.setInstrumentNo(0L);
				tempXfrTxn.setSeries("");
				tempXfrTxn.setInstrumentDate(null);
			}

		}
		return tempXfrTxn;
	}

	/**
	 * This method checks if the transactions are allowed on the corresponding account
	 * @param transactionAllowed the check whether transaction is allowed or not
	 * @param instrCode the instrument code
	 * @return true on check
	 */
	private boolean checkTransactionAllowed(boolean transactionAllowed, String instrCode) {
		if(!transactionAllowed) {
			// With no instrument, a GL closed to transactions throws; with an instrument code
			// given, the GL flag is not enforced. The trim also covers a code made of spaces only.
			if ((instrCode.equalsIgnoreCase("NONE")) || (instrCode.trim().equals("")))
			{
				// transactions are not allowed for the account, hence throw an exception
				throw new DMEjbException(new ExCode("transactions.not.allowed.to.this.account"));
			}
		}
		return true;
	}

	/**
	 * This method returns the customer mismatch message by comparing the two strings passed
	 * @param firstCustId the first customer id
	 * @param secondCustId the second customer id
	 * @return the <code>String</code> giving the customer mismatch message
	 */
	private String getCustomerMismatchMessage(String firstCustId, String secondCustId) {
		String errorMessage = null;
		// firstCustId must not be null; the message names the customer id of the closed account.
		if (!firstCustId.equalsIgnoreCase(secondCustId)) {
			errorMessage = TextUtil.getLocalizedMessage(new ExCode(
				"credit.account.does.not.belong.to.customer.id",
				new Object[] { firstCustId }
			));
		}
		return errorMessage;
	}


	/**
	 * This method builds the warnings for the transfer account:
	 * for product type 0 from the GL when reconciliation is required,
	 * for the other product types by validating the account
	 * @param acctCloseInfo the closing details of the account
	 * @param finalXferAcctKey the transfer account key
	 * @param tempXfrTxn the temp transfer object containing the details of the transfer account
	 * @return populated <code>AccountClosingInfo</code> returned
	 */
	private AccountClosingInfo applyTransferWarnings(
		AccountClosingInfo acctCloseInfo, AccountKey finalXferAcctKey, TempXfrTxn tempXfrTxn
	) throws RemoteException {
		WarningInfo warnInfo = null;
		// fetch the text of transaction from account close info and product type from module
		String indicatorType = acctCloseInfo.getTxnIndicator();
		String productType = AppParams.getModule(
			finalXferAcctKey.getBank(), finalXferAcctKey.getModule()
		).getProductType();
		double transferAmount = tempXfrTxn.getTransferAmount();
		// Type 0 gets a GL balance warning only when the bank requires reconciliation; without it
		// the warning is null.
		if (
			AppParams.getBankParam(finalXferAcctKey.getBank()).isReconRequired()
		 && Module.compareProductType(productType, 0)
		) {
			warnInfo = buildWarningInfo(
				warnInfo, finalXferAcctKey, tempXfrTxn.getTransferAcctName(),
				transferAmount
			);
		} else if (!Module.compareProductType(productType, 0)){

			// check if the indicator is Credit
			if (indicatorType.equalsIgnoreCase("TRCR")) {
				// TRCR and TRDR validate the account with different modes; any other indicator
				// leaves the warning null.
				warnInfo = getMainMgr().validateAccount(finalXferAcctKey, "D");
				if(warnInfo != null) {
					warnInfo.setName(tempXfrTxn.getTransferAcctName());
				}
			} else if (indicatorType.equalsIgnoreCase("TRDR")) {
					WarningInfo debitWarnInfo = getMainMgr().validateAccount(finalXferAcctKey, "W");
					if(debitWarnInfo != null) {
						debitWarnInfo.setName(tempXfrTxn.getTransferAcctName());
					}
					// For TRDR the validation warning, which may be null, is passed to
					// buildAccountWarning, and its result is the one stored.
					warnInfo = buildAccountWarning(
						debitWarnInfo, acctCloseInfo, finalXferAcctKey, tempXfrTxn.getTransferAcctName(),
						transferAmount
					);
			}
		}
		// Always set, so a null replaces any earlier warning.
		acctCloseInfo.setWarnInfo(warnInfo);
		return acctCloseInfo;
	} // end applyTransferWarnings

	/**
	 * This method builds the corresponding warning info for the transfer account
	 * @param warnInfo the warning info returned when there is no warning
	 * @param finalXferAcctKey the transfer account key
	 * @param transferAcctName the name of the account
	 * @param transferAmount the amount to be transferred
	 * @return the warning info for the transfer account
	 */
	private WarningInfo buildWarningInfo(
		WarningInfo warnInfo, AccountKey finalXferAcctKey, String transferAcctName, double transferAmount
	) throws RemoteException {
		// The check uses the GL type, opening balance and contra flag against the transfer amount.
		GeneralLedger generalLedger = getAccountMgr().getGLAcctDetails(finalXferAcctKey);
		String errorMsg = getGLBalanceWarning(
			finalXferAcctKey, generalLedger.getGlType(), generalLedger.getOpeningBal(),
			transferAmount, generalLedger.isLedgerContraHead()
		);

		// With no message the warnInfo passed in is returned, which the only caller passes as
		// null.
		if(errorMsg != null) {
			warnInfo = new WarningInfo();
			warnInfo.addWarnings(errorMsg);
			warnInfo.setModule(finalXferAcctKey.getModule());
			warnInfo.setScheme(finalXferAcctKey.getScheme());
			warnInfo.setAcctNo(finalXferAcctKey.getAcctNo());
			warnInfo.setName(transferAcctName);
		}
		return warnInfo;
	}

} // end class AccountClosingEJBHelper
