package dm.ejb.trans;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.trans.CashTxnDenom;
import dm.persist.trans.Denominations;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.sql.RowSet;

/**
 * Controller for teller cash setup, denomination lookups and cancellation charge code queries.
 */
public class CashCtlrEJB extends DMBean {

	private final String ISSUED_CODE        = "D";

	public void validateUser(String bank,String usercode) throws Exception {
		String myQuery = " ";
		String myDate = " ";
		System.out.println("In Validation Method For User Currency ");
		DataCtlr dataCtl = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		MainCtlr mainsCtl = ((MainCtlrHome) EJBHomeCache.getHome("MainCtlr")).create();
		Vector name = new Vector();
		Vector data = new Vector();
		name.addElement("String");
		data.addElement(bank);
		RowSet rs = null;
		try {
			rs = dataCtl.getRowSet(231,name,data);
			rs.beforeFirst();
			// When query 231 returns no row, the method ends without creating anything and without
			// throwing.
			if (rs.next()) {
				String teller   = rs.getString("TELLER");
				String cashier  = rs.getString("CASHIER");
				if ((teller.equalsIgnoreCase("Y")) || (cashier.equalsIgnoreCase("Y"))) {
					ArrayList retEleList = new ArrayList();
					ArrayList conEleList = new ArrayList();
					ArrayList dataTypeList = new ArrayList();
					ArrayList dataObjectList = new ArrayList();
					Object results = null;
					retEleList.add("CURRENCYCODE");
					// The bank argument is what gets matched against USERCODE here and written
					// into usercode below, while usercode goes into currencycode.
					conEleList.add("USERCODE");
					dataTypeList.add("String");
					dataObjectList.add(bank);
					results = mainsCtl.genericSelect("USERCURRENCY", retEleList, conEleList, dataTypeList, dataObjectList);
					// Inserts a zero-balance USERCURRENCY row only when the lookup finds no row,
					// so repeated calls never add a second row for the same key.
					if (!((RowSet) results).first()) {
						double balance = 0.0;
						myQuery = "Insert into usercurrency(usercode, currencycode, currencylimit, openingcash, totalwithdrawals, totaldeposits, closingcash) " + "Values ( '" + sqlText(bank) + "','" + sqlText(usercode) + "'," + balance + "," + balance + "," + balance + "," + balance + "," + balance + ")";
						dataCtl.addNewRecord(myQuery);
					}
					System.out.println("=========== = COMPLETE = ===========");
				} else {
					throw new Exception("User Must Be Teller / Cashier !");
				}
			}
		} catch (Exception ex) {
			throw ex;
		} finally {
			rs = null;
		}
		System.out.println("End Of  Validation Method For User Currency ");
	}

	public boolean deleteDenom(String subbranch, String bank, Date batchno, long denomcode, String usercode, Hashtable national, Hashtable local, String txntype) throws Exception {
		boolean success = false;
		SimpleDateFormat myDateFormat = new SimpleDateFormat("dd-MMM-yyyy");
		String YMDDate = myDateFormat.format(batchno);
		MainCtlr mainsCtl = ((MainCtlrHome) EJBHomeCache.getHome("MainCtlr")).create();
		Object results = null;
		Vector name = new Vector();
		Vector data = new Vector();
		name.add("String");
		name.add("String");
		name.add("String");
		name.add("String");
		name.add("String");
		data.add(subbranch);
		data.add(bank);
		data.add(new Long(denomcode));
		data.add(usercode);
		data.add(txntype);
		// Any failure of the delete is only logged. The method returns false on every path, so the
		// result cannot tell a caller whether a row was removed.
		try {
			mainsCtl.addUpdateDeleteBalance(9934, name, data);
		} catch (Exception ex) {
			System.out.println("record not deleted");
		}
		results = null;
		name = null;
		data = null;
		return success;
	}

	public RowSet getCancelChargeCodes(String bank, String subBranch, String instCode) throws Exception {
		RowSet rs = null;
		DataCtlr dataCtl = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
		// Unlike getAllCancelChargeCodes, this keeps only charges with TXNTYPE 'X' and leaves row
		// order to the database.
		String sql = "Select Distinct r.ChargeCode  ChargeCode ,c.Description from RemCharges  r," + "Chargesmaster c where r.Bank = '" + sqlText(bank)  + "' and r.Branch = '" + sqlText(subBranch) + "'  and r.InstrumentCode = '"
		+ sqlText(instCode) + "'  and  r.Bank = c.Bank and      r.Branch = c.Branch and   r.ChargeCode = c.ChargeCode  AND r.TXNTYPE = 'X'  ";
		rs = dataCtl.getRowSet(sql);
		dataCtl = null;
		return rs;
	}

	public RowSet getAllCancelChargeCodes(String bank, String subBranch, String instCode) throws Exception {
		RowSet rs = null;
		DataCtlr dataCtl = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		((ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr")).create();
		// Same join as getCancelChargeCodes, but with no transaction type filter and sorted by
		// charge code.
		String sql = "Select Distinct r.ChargeCode  ChargeCode ,c.Description from RemCharges  r," +
		             "Chargesmaster c where r.Bank = '" + sqlText(bank)  + "' and r.Branch = '" + sqlText(subBranch) + "'  " +
		             "and r.InstrumentCode = '"+ sqlText(instCode) + "'  " +
		             "and  r.Bank = c.Bank and      r.Branch = c.Branch and   " +
		             "r.ChargeCode = c.ChargeCode order by chargecode ";
		rs = dataCtl.getRowSet(sql);
		dataCtl = null;
		return rs;
	}


	private CashTxnDenom[] getTxnDenoms(String bank, String branch, long batchNo, Date tranDate) throws RemoteException {
		CashTxnDenom denom = null;
		QueryByExample qbe = new QueryByExample();
		// The class is resolved once and kept in the static field. Every field set on the example
		// below becomes a match condition.
		denom = (CashTxnDenom) qbe.makeExamplePO(cashTxnDenomClass == null ? (cashTxnDenomClass = checkKey("dm.persist.trans.CashTxnDenom")) : cashTxnDenomClass);
		denom.setBank(bank);
		denom.setBranch(branch);
		denom.setBatchNo(batchNo);
		denom.setTransactionDate(tranDate);
		try {
			return (CashTxnDenom[]) getDataMgr().getPOList(qbe);
		} catch (SQLException ex) {
			Object[] args = { "CASHTXNDENOM" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
		}
	}

	private Denominations getDenominations(CashTxnDenom denom) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		// A denomination row is identified by bank, currency code and denomination code, all taken
		// from the given transaction denomination.
		Denominations deno = (Denominations) qbe.makeExamplePO(homeClass == null ? (homeClass = checkKey("dm.persist.trans.Denominations")) : homeClass);
		deno.setBank(denom.getBank());
		deno.setCurrencyCode(denom.getCurrencyCode());
		deno.setDenominationCode(denom.getDenominationCode());
		try {
			return (Denominations) getDataMgr().getPO(qbe);
		} catch (SQLException ex) {
			Object[] args = { "DENOMINATIONS" };
			throw new DMEjbException(new ExCode("error.fetch.table", args), ex);
		}
	}

	// Doubles single quotes so the value stays inside its SQL string literal
	private static String sqlText(String value) {
		// Example: O'Neil becomes O''Neil. A null value stays null, and concatenating it yields
		// the literal text 'null' in the statement.
		return value == null ? null : value.replaceAll("'", "''");
	}

	// Resolves a class by name, rethrowing a missing class as NoClassDefFoundError
	public static Class checkKey(String pclass) {
		try {
			return Class.forName(pclass);
		} catch (ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * These stay null until the first lookup that needs them fills them.
	 */
	public static Class cashTxnDenomClass;
	public static Class auxClassD;
	public static Class homeClass;
}
