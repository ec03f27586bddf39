package dm.ejb.accounts;

import dm.bean.cache.AppParams;
import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.Products;
import dm.persist.accounts.TDAccount;
import dm.persist.common.SchemeProductLink;
import dm.persist.trans.TransferDetail;
import dm.persist.trans.TransferHeader;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.PrintStream;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Hashtable;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class TDCommonCtlrEJB implements SessionBean {
	
	public ValidatorCtlrHome validatorCtlrHome;
	public ValidatorCtlr validatorCtlr;
	public DataCtlr dataCtlr;
	/**
	 * These Class references are loaded by name on first use and then reused by every instance.
	 */
	public static Class tdAccountClass;
	public static Class productsClass;
	public static Class transferDetailClass;
	public static Class transferHeaderClass;
	public static Class schemeProductLinkClass;

	public void download(Date pdtRunDate, String pstrBank, String pstrBranch,
			String pstrFilePath) throws RemoteException {
		FileOutputStream fos = null;
		try {
			File ofile = new File(pstrFilePath);
			System.out.println(" ---------------- File Name ------------ "
					+ ofile.getName());
			fos = new FileOutputStream(ofile);
		} catch (FileNotFoundException fnfe) {
			throw new DMEjbException("File creation failed: ", fnfe);
		}
		RowSet lRowSet = null;
		Object[] valArray = { pstrBank, pstrBranch, pdtRunDate };
		Object[] emmpArray = new Object[0];
		int[] lnBatchUpdate = new int[0];
		try {
			// The procedure runs first with bank, branch and run date. reportdisplay is then read
			// whole, so the file holds whatever rows are in that table after the call.
			getDataMgr().callProcedure("{call Rdmsp_Etds(?,?,?)}", valArray,
					lnBatchUpdate);
			lRowSet = getDataMgr().getRowSet("select * from reportdisplay",
					emmpArray);
		}

		catch (SQLException se) {
		}

		catch (DMEjbException de) {
			System.out.println("error==================>" + de.getMessage());
		}
		PrintStream p = new PrintStream(fos);
		String pan = "               ";
		try {
			while (lRowSet.next()) {
				p.print(lRowSet.getString(1) + "|");
				// When column 2 is null or empty it is written as 15 spaces, which keeps the
				// pipe-separated layout fixed.
				p.print(((lRowSet.getString(2) != null && lRowSet.getString(2)
						.length() != 0) ? lRowSet.getString(2) : pan) + "|");
				p.print(lRowSet.getString(3) + "|");
				p.print(lRowSet.getString(4) + "|");
				p.print(lRowSet.getString(5) + "|");
				p.print(lRowSet.getString(6) + "|");
				p.print(lRowSet.getString(7) + "|");
				p.print(lRowSet.getString(8) + "|");
				p.print(lRowSet.getString(9) + "|");
				p.print(lRowSet.getString(10) + "|");
				// Amount columns 11, 13, 15 and 17 print 15 spaces when blank or equal to the
				// filler "           0" (eleven spaces and a zero). A value with no decimal point
				// gets ".00" added, so "1500" is written as "1500.00|".
				if (lRowSet.getString(11).trim().length() > 0
						&& !lRowSet.getString(11).equalsIgnoreCase("           0")) {
					if (lRowSet.getString(11).indexOf(".") == -1) {
						p.print(lRowSet.getString(11) + ".00" + "|");
					} else
						p.print(lRowSet.getString(11) + "|");
				} else
					p.print(pan + "|");
				// Columns 12, 14 and 16 treat "         0" (nine spaces and a zero) as empty and
				// print ten spaces in its place.
				if (lRowSet.getString(12).trim().length() > 0
						&& !lRowSet.getString(12).equalsIgnoreCase("         0"))
					p.print(lRowSet.getString(12) + "|");
				else
					p.print("          " + "|");
				if (lRowSet.getString(13).trim().length() > 0
						&& !lRowSet.getString(13).equalsIgnoreCase("           0")) {
					if (lRowSet.getString(13).indexOf(".") == -1) {
						p.print(lRowSet.getString(13) + ".00" + "|");
					} else
						p.print(lRowSet.getString(13) + "|");
				} else
					p.print(pan + "|");
				if (lRowSet.getString(14).trim().length() > 0
						&& !lRowSet.getString(14).equalsIgnoreCase("         0"))
					p.print(lRowSet.getString(14) + "|");
				else
					p.print("          " + "|");
				if (lRowSet.getString(15).trim().length() > 0
						&& !lRowSet.getString(15).equalsIgnoreCase("           0")) {
					if (lRowSet.getString(15).indexOf(".") == -1) {
						p.print(lRowSet.getString(15) + ".00" + "|");
					} else
						p.print(lRowSet.getString(15) + "|");
				} else
					p.print(pan + "|");
				if (lRowSet.getString(16).trim().length() > 0
						&& !lRowSet.getString(16).equalsIgnoreCase("         0"))
					p.print(lRowSet.getString(16) + "|");
				else
					p.print("          " + "|");
				// The flag after column 16 is "3" when column 16 holds a real value and "1" when
				// it is blank or the "         0" filler, so it must use the same test as the
				// column 16 block above it.
				if (lRowSet.getString(16).trim().length() > 0
						&& !lRowSet.getString(16).equalsIgnoreCase("         0"))
					p.print("3" + "|");
				else
					p.print("1" + "|");
				// Column 17 is the last field, so it has no trailing pipe. Each row ends with a
				// bare "\n".
				if (lRowSet.getString(17).trim().length() > 0
						&& !lRowSet.getString(17).equalsIgnoreCase("           0")) {
					if (lRowSet.getString(17).indexOf(".") == -1) {
						p.print(lRowSet.getString(17) + ".00");
					} else
						p.print(lRowSet.getString(17));
				} else
					p.print(pan);
				p.print("\n");
			}
		} catch (Exception E) {
		}
	}
	
	/**
	 * A new IDataMgr is created on every call. Remote and create failures surface as
	 * DMEjbException with "remote.call.failed" or "home.create.failed".
	 */
	private IDataMgr getDataMgr() {
		IDataMgr mgr = null;
		try {
			EJBHomeCache eJBHomeCache = new EJBHomeCache();
			IDataMgrHome dataMgrHome = (IDataMgrHome) eJBHomeCache.getHome(
			"dm.bean.common.IDataMgrHome", "IDataMgr",
			DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			mgr = dataMgrHome.create();
		} catch (RemoteException re) {
			throw new DMEjbException(new ExCode("remote.call.failed"));
		} catch (CreateException ce) {
			throw new DMEjbException(new ExCode("home.create.failed"));
		}
		return mgr;
	}
	
	/**
	 * Checks for, if customer has exceeded max cash payable amount.
	 */
	public void checkCashLimitForTDRenewal(DHash lhshParam,
			String lstrBankCode, String lstrBranchCode, Date ldtRunDate,
			double ldCashDrAmount) throws RemoteException, Exception {

		// get the parameters
		long llAccountISN = ((Long) lhshParam.get("lngAccountISN"))
				.longValue();
		// lhshParam must hold Long values under "lngAccountISN" and "CustomerISN". A missing key
		// or another type fails on the unboxing.
		long llCustIsn = ((Long) lhshParam.get("CustomerISN")).longValue();

		/**
		 * call checkCashLimitForTD(), will do max cash
		 * limit check for cash debits.
		 */
		checkCashLimitForTD(ldCashDrAmount, lstrBankCode, lstrBranchCode);

		/**
		 * get max cash payable by branch from apparams.
		 */
		double ldMaxCashAllowed = AppParams.getBranchParam(lstrBankCode,
				lstrBranchCode).getMaxCashPayable();

		// This is the customer's cash debit total for the run date across all their accounts in
		// the branch, not only this account.
		double ldCustCashTotal = getCustomerCashTotal(lstrBankCode,
				lstrBranchCode, llAccountISN, ldtRunDate, llCustIsn);

		// if customer has exceeded max cash limit.
		if ((ldCashDrAmount + ldCustCashTotal) > ldMaxCashAllowed) {
			ExCode lExCode = new ExCode(
					"cash.amount.should.not.exceed.max.cash.payable.amount.for.customer");
			throw new DMEjbException(lExCode);
		}
	}
	
	private double getCustomerCashTotal(String lstrBankCode,
			String lstrBranchCode, long llAccountISN, Date ldtRunDate,
			long llCustIsn) throws RemoteException {

		double ldCustomerCashTotal = 0;
		double ldCashTotal = 0;

		// get list of TD accounts of the customer.
		CustomerAccount[] lTDAccArr = findCustomerAccounts(lstrBankCode,
				lstrBranchCode, llCustIsn);

		// A null or empty account list gives a total of 0.
		if (null != lTDAccArr && lTDAccArr.length > 0) {
			// get cash total for each account.
			for (int i = 0; i < lTDAccArr.length; i++) {
				long llAccountISN1 = ((CustomerAccount) lTDAccArr[i])
						.getAcctIsn();

				ldCashTotal = getCashDepositTotalForAccount(lstrBankCode,
						lstrBranchCode, llAccountISN1, ldtRunDate);
				ldCustomerCashTotal = ldCustomerCashTotal + ldCashTotal;
			}
		}
		return ldCustomerCashTotal;
	}
	
	/**
	 * To find TD account POs for the passed customer ISN.
	 */
	private CustomerAccount[] findCustomerAccounts(String lstrBankCode,
			String lstrBranchCode, long llCustIsn) throws RemoteException {

		CustomerAccount[] lAccountPOArr = null;
		IDataMgr ldataMgr = getDataMgr();
		QueryByExample lquery = new QueryByExample();

		TDAccount lTDAccount = null;
		if (tdAccountClass == null)
			tdAccountClass = TDCommonCtlrEJB.loadClassByName("dm.persist.accounts.TDAccount");
		lTDAccount = (TDAccount) lquery.makeExamplePO(tdAccountClass);
		lTDAccount.setBank(lstrBankCode);
		lTDAccount.setBranch(lstrBranchCode);
		lTDAccount.setCustIsn(llCustIsn);

		try {
			lAccountPOArr = (CustomerAccount[]) ldataMgr
					.getPOList(lquery);
		} catch (SQLException Ex) {
			Object[] msgArr = { "ACCOUNTMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", msgArr),
					Ex);
		}
		return lAccountPOArr;
	}

	private double getCashDepositTotalForAccount(String lstrBankCode,
			String lstrBranchCode, long llAccountISN, Date ldtRunDate)
			throws RemoteException {

		RowSet lRowSet = null;
		double ldCashTotal = 0.0d;
		try {
			// Only cash debit lines ("CSDR") of the run date are summed, and lines with status 'R'
			// are left out.
			String lstrSql = "SELECT SUM(LCYEQUIVALENT)AS LCYEQUIVALENT FROM CASHTXNBATCHLINE WHERE BANK = ? AND BRANCH = ? AND ACCOUNTISN = ? AND TXNDATE = ? AND TXNINDICATOR='CSDR' AND TXNSTATUS<>'R'";

			Object[] valArray = new Object[4];
			valArray[0] = lstrBankCode;
			valArray[1] = lstrBranchCode;
			valArray[2] = new Long(llAccountISN);
			valArray[3] = ldtRunDate;

			lRowSet = getDataMgr().getRowSet(lstrSql, valArray);

			if (lRowSet != null && lRowSet.first()) {
				// SUM over no rows still returns one row holding NULL, and getDouble reads SQL
				// NULL as 0.
				ldCashTotal = lRowSet.getDouble("LCYEQUIVALENT");
				lRowSet.close();
			}
		} catch (SQLException ex) {
			Object[] msgArr = { "ADVACINTRATES" };
			throw new DMEjbException(new ExCode("error.fetch.table", msgArr), ex);
		}
		return ldCashTotal;
	}

	private void markInterestPosted(String pstrBank, String pstrBranch,
			Date pdtRunDate, String pstrModule, String pstrScheme)
			throws Exception {
		// Only rows for product code "018" on the run date are marked with InterestPosted = "Y".
		String pstrProductCode="018";
		QueryByExample lQBE = new QueryByExample();
		Products lProductsPoEg = null;
		if (productsClass == null)
			productsClass = TDCommonCtlrEJB.loadClassByName("dm.persist.accounts.Products");
		lProductsPoEg = (Products) lQBE.makeExamplePO(productsClass);
		lProductsPoEg.setBank(pstrBank);
		lProductsPoEg.setBranch(pstrBranch);
		lProductsPoEg.setModule(pstrModule);
		lProductsPoEg.setScheme(pstrScheme);
		lProductsPoEg.setProductDate(pdtRunDate);
		lQBE.addRestriction("ProductDate", 8);
		lProductsPoEg.setProductCode(pstrProductCode);
		lQBE.addRestriction("ProductCode", 3);
		Products lProductsPoToUpdate = new Products();
		lProductsPoToUpdate.initPrimitivesAsNull();
		lProductsPoToUpdate.setInterestPosted("Y");
		try {
			getDataMgr().updatePO(lProductsPoToUpdate, lQBE);
		} catch (SQLException ex) {
			Object[] msgArr = { "PRODUCTS" };
			throw new DMEjbException(new ExCode("error.upd.table", msgArr), ex);
		}
	}

	private void markTransferDetailsRdpv(String lstrBankCode,
			String lstrBranchCode, Date ldtRunDate, long llbatchNo)
			throws Exception {
		QueryByExample lQBE = new QueryByExample();
		TransferDetail lTransferDetailPOEg = null;
		if (transferDetailClass == null)
			transferDetailClass = TDCommonCtlrEJB.loadClassByName("dm.persist.trans.TransferDetail");
		lTransferDetailPOEg = (TransferDetail) lQBE
				.makeExamplePO(transferDetailClass);
		lTransferDetailPOEg.setBank(lstrBankCode);
		lTransferDetailPOEg.setBranch(lstrBranchCode);
		lTransferDetailPOEg.setBatchCreateDate(ldtRunDate);
		lTransferDetailPOEg.setBatchNo(llbatchNo);
		// The header rows of the batch are set to RDPV before the detail rows.
		markTransferHeaderRdpv(lstrBankCode, lstrBranchCode, ldtRunDate,
				llbatchNo);

		TransferDetail lTransferDetailPO = new TransferDetail();
		lTransferDetailPO.initPrimitivesAsNull();
		lTransferDetailPO.setTransactionType("RDPV");
		try {
			getDataMgr().updatePO(lTransferDetailPO, lQBE);
		} catch (SQLException ex) {
			Object[] msgArr = { "TRANSFERDETAIL" };
			throw new DMEjbException(new ExCode("error.upd.table", msgArr), ex);
		}
	}
	
	private void markTransferHeaderRdpv(String lstrBankCode,
			String lstrBranchCode, Date ldtRunDate, long llbatchNo)
			throws Exception {

		QueryByExample lQBE1 = new QueryByExample();
		TransferHeader lTransferHeaderPOEg = null;
		if (transferHeaderClass == null)
			transferHeaderClass = TDCommonCtlrEJB.loadClassByName("dm.persist.trans.TransferHeader");
		lTransferHeaderPOEg = (TransferHeader) lQBE1
				.makeExamplePO(transferHeaderClass);
		lTransferHeaderPOEg.setBank(lstrBankCode);
		lTransferHeaderPOEg.setBranch(lstrBranchCode);
		lTransferHeaderPOEg.setBatchCreateDate(ldtRunDate);
		lTransferHeaderPOEg.setBatchNo(llbatchNo);

		TransferHeader lTransferHeaderPO = new TransferHeader();
		lTransferHeaderPO.initPrimitivesAsNull();
		lTransferHeaderPO.setTransactionType("RDPV");
		try {
			getDataMgr().updatePO(lTransferHeaderPO, lQBE1);
		} catch (SQLException ex) {
			Object[] msgArr = { "TRANSFERHEADER" };
			throw new DMEjbException(new ExCode("error.upd.table", msgArr), ex);
		}
	}
	
	/**
	 * This method calculates the Next Maturity Date, for Pygmy Account
	 */
	public Hashtable getNextPygmyMaturityDate(String pstrBank,
			String pstrBranch, String pstrModule, String pstrScheme,
			Date pdtSystemDate, String pstrPeriodFrequency, int pnPeriod)
			throws Exception {

		Hashtable lHashTable = new Hashtable();
		int pnDays = 0;
		int pnMonths = 0;
		String pstrPmtFrq = "";
		String lstrSQL = "";
		RowSet lRowSetMatDate = null;
		// Day wise period/Month wise
		if (pstrPeriodFrequency.equals("D")) {
			pnDays = pnPeriod;
		} else {
			pnMonths = pnPeriod;
		}

		int ldtDate = pdtSystemDate.getDate();
		int ldtMonth = pdtSystemDate.getMonth();
		int ldtYear = pdtSystemDate.getYear();
		// copy of the system date, used as the maturity date
		Date dtToDate = new Date(ldtYear, ldtMonth, ldtDate);

		try {
			lstrSQL = "Select * from SchemeDefinitions where Bank=? and Branch=? and Module= ? and Scheme= ?";
			Object[] lSchemeParams = { pstrBank, pstrBranch, pstrModule,
					pstrScheme };
			RowSet lRowSetMatDateParam = getDataMgr().getRowSet(lstrSQL,
					lSchemeParams);
			try {
				validatorCtlr.valCheckRowSet(lRowSetMatDateParam);
			} catch (Exception e) {
				throw new Exception("Data not present in Scheme Definitions");
			}
			lRowSetMatDateParam.beforeFirst();
			while (lRowSetMatDateParam.next()) {
				// If several scheme rows match, the frequency of the last row wins.
				pstrPmtFrq = lRowSetMatDateParam
						.getString("INTPMTFREQUENCY");
			}
			// The scan above leaves the cursor after the last row, so it is rewound before
			// valNextMatDatePeriod reads it.
			lRowSetMatDateParam.beforeFirst();
			// The date is computed only when the scheme's calculateInterestRate() is true or the
			// period passes validation. Otherwise the call fails.
			if ((AppParams.getNonImplementedScheme(pstrBank, pstrBranch,
					pstrModule, pstrScheme).calculateInterestRate())
					|| (validatorCtlr.valNextMatDatePeriod(
							lRowSetMatDateParam, pnDays, pnMonths,
							pstrPeriodFrequency))) {

				if (pstrPeriodFrequency.equals("M")) {
					// The formatted string is not kept. The month case gets its date from the
					// database's ADD_MONTHS. For example, 31-Jan plus 1 month gives the last day
					// of February.
					new SimpleDateFormat("dd-MMM-yyyy").format(pdtSystemDate);

					String strQuery = "SELECT ADD_MONTHS(cast(? as date),?) FROM dual";
					Object[] obj = new Object[2];
					obj[0] = pdtSystemDate;
					obj[1] = new Integer(pnPeriod);
					lRowSetMatDate = getDataMgr().getRowSet(strQuery, obj);
					lRowSetMatDate.beforeFirst();
					while (lRowSetMatDate.next()) {
						dtToDate = lRowSetMatDate.getDate(1);
					}
				} else {

					// java.util.Date is lenient, so overflow rolls into the next month or year.
					// For example, 25-Jan plus 10 days gives 04-Feb. Any frequency other than "M"
					// ends here. Days are added only for "D"; any other frequency adds the period
					// as months.
					dtToDate.setDate(pnDays + dtToDate.getDate());
					dtToDate.setMonth(pnMonths
							+ dtToDate.getMonth());
				}

			} else {
				throw new Exception("Applicable parameters not validated");
			}
		} catch (SQLException sqlExp) {
			throw new SQLException(sqlExp.getMessage());
		} catch (Exception ex) {
			throw new EJBException(ex.getMessage());
		}

		lHashTable.put("dtMatDate", dtToDate);
		lHashTable.put("strIntPmtFrq", pstrPmtFrq);

		return lHashTable;
	}

	private SchemeProductLink[] findSchemeProductLinks(String pstrBankCode,
			String pstrBranchCode, String pstrModuleCode, String pstrSchemeCode)
			throws RemoteException {

		String lstrChequeBook = "";
		IDataMgr ldataMgr = getDataMgr();
		QueryByExample lquery = new QueryByExample();

		SchemeProductLink lSchemeProductLink = null;
		if (schemeProductLinkClass == null)
			schemeProductLinkClass = TDCommonCtlrEJB.loadClassByName("dm.persist.common.SchemeProductLink");
		lSchemeProductLink = (SchemeProductLink) lquery.makeExamplePO(schemeProductLinkClass);

		// select only the product code, restricted to the listed products.
		lquery.setSelectFields(new String[] { lSchemeProductLink
				.getDbColumnFor("ProductCode") });

		// The result is restricted to these three product codes, and only the ProductCode column
		// is selected.
		String lstrProducts[] = { "017", "018", "026" };
		
		lquery.addRestriction("ProductCode", 0,
				lstrProducts);

		lSchemeProductLink.setBank(pstrBankCode);
		lSchemeProductLink.setBranch(pstrBranchCode);
		lSchemeProductLink.setModule(pstrModuleCode);
		lSchemeProductLink.setScheme(pstrSchemeCode);

		SchemeProductLink[] lSchemeProductLinkPOArr = null;

		try {
			lSchemeProductLinkPOArr = (SchemeProductLink[]) ldataMgr
					.getPOList(lquery);
		} catch (SQLException Ex) {
			Object[] msgArr = { "ACCOUNTMASTER" };
			throw new DMEjbException(new ExCode("error.fetch.table", msgArr),
					Ex);
		}
		if (null != lSchemeProductLinkPOArr && lSchemeProductLinkPOArr.length > 0) {
			for (int i = 0, n = lSchemeProductLinkPOArr.length; i < n; i++) {
				lstrChequeBook = lSchemeProductLinkPOArr[i].getProductCode();
			}
		}
		return lSchemeProductLinkPOArr;
	}

	/**
	 * Returns the max and min last interest provision dates of the live
	 * accounts of the module and scheme.
	 */
	public String[] validateMultipleTimes(DHash lhshMultiModule)
			throws Exception {
		String[] totalDate = new String[2];
		String strLastIntProvDate = "";
		String strToday = "";
		SimpleDateFormat sdf1 = new SimpleDateFormat("dd-MMM-yyyy");
		// Accounts with no LASTINTPROVDATE count as OPENDATE - 1 in the minimum but are ignored by
		// the maximum. Only live accounts (a null status counts as 'L') with PRCSSDFRMTRTY = 'N'
		// are included.
		String lstrAccountMaster = "SELECT MIN(NVL(LASTINTPROVDATE , (OPENDATE -1))) MINLASTINTPROVDATE, MAX(LASTINTPROVDATE) MAXLASTINTPROVDATE FROM ACCOUNTMASTER WHERE BANK=?"
				+ " AND BRANCH=?"
				+ " AND MODULE=?"
				+ " AND SCHEME=?"
				+ " AND NVL(ACCOUNTSTATUS,'L') ='L' AND PRCSSDFRMTRTY='N' ";
		Object[] lAccountParams = { lhshMultiModule.getString("strBank"),
				lhshMultiModule.getString("strBranch"),
				lhshMultiModule.getString("strModule"),
				lhshMultiModule.getString("strScheme") };
		RowSet lRowSet = getDataMgr().getRowSet(lstrAccountMaster,
				lAccountParams);
		try {
			validatorCtlr.valCheckRowSet(lRowSet);
		} catch (Exception e) {
			throw new Exception("Account Details not Found for Module : "
					+ lhshMultiModule.getString("strModule")
					+ " and Scheme : "
					+ lhshMultiModule.getString("strScheme"));
		}
		lRowSet.beforeFirst();
		// An aggregate query always returns exactly one row, so the row is read without testing
		// next().
		lRowSet.next();

		Date dtMinLastIntProvDate = lRowSet.getDate("MINLASTINTPROVDATE");
		Date dtMaxLastIntProvDate = lRowSet.getDate("MAXLASTINTPROVDATE");

		// Index 0 receives the maximum date and index 1 the minimum, both as dd-MMM-yyyy. When
		// both are null the array holds two nulls.
		if (dtMinLastIntProvDate != null || dtMaxLastIntProvDate != null) {
			strLastIntProvDate = sdf1.format(dtMaxLastIntProvDate);
			strToday = sdf1.format(dtMinLastIntProvDate);
			totalDate[0] = strLastIntProvDate;
			totalDate[1] = strToday;
		}
		return totalDate;
	}
	
	/**
	 * A missing class is rethrown as NoClassDefFoundError, an unchecked error, so callers need not
	 * declare ClassNotFoundException.
	 */
	public static Class loadClassByName(String className) {
		Class retClass = null;

		try {
			retClass = Class.forName(className);
		} catch (ClassNotFoundException e) {
			NoClassDefFoundError c = new NoClassDefFoundError(e
					.getMessage());
			throw c;
		}
		return retClass;
	}
	
	
}
