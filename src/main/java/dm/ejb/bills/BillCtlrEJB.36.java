package dm.ejb.bills;

import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.trans.InwardClearingCtlr;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean for bill realisation batches, transfers and FIBC lookups. Each query method fills
 * two parallel vectors, type tags and values, whose order must match the positional parameters of
 * the numbered query.
 */
public class BillCtlrEJB implements SessionBean {

	private DataCtlr dataCtlr;
	private ValidatorCtlr validatorCtlr;
	private EJBHomeCache homeCache;
	private MainCtlr mainCtlr;
	private MainCtlrHome mainCtlrHome;
	private BtchHdrCtlr batchHdrCtlr;
	private InwardClearingCtlr inwardClearingCtlr;

	private String billTypeCode = "C";

	public RowSet getRlsnBatchDetailDetails(DHash hFilValues) throws Exception {
		String strBank = hFilValues.getString("strBank");
		String strBranch = hFilValues.getString("strBranch");
		String strBillChequeType =
				hFilValues.getString("strBillCheqType");
		String strBillScheme = hFilValues.getString("strBillScheme");
		String strBillSrlNo = hFilValues.getString("strBillSrlNo");
		long lngRlsnBatchNo = hFilValues.getLong("lngRlsnBatchNo");
		String lngRlsnBatchNoQ = (new Long(lngRlsnBatchNo)).toString();
		int queryNo = 6049;
		Vector qryColNames = null;
		Vector qryColValues = null;
		qryColNames = new Vector();
		qryColValues = new Vector();
		// The batch number is the third parameter and the only long.
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColNames.addElement("long");
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColValues.addElement(strBank);
		qryColValues.addElement(strBranch);
		qryColValues.addElement(new Long(lngRlsnBatchNo));
		qryColValues.addElement(strBillChequeType);
		qryColValues.addElement(strBillScheme);
		qryColValues.addElement(strBillSrlNo);
		return dataCtlr.getRowSet(
				queryNo,
				qryColNames,
				qryColValues);
	}

	public RowSet getRlsnBatchDetailDetails1(DHash hFilValues)
			throws Exception {
		String strBank = hFilValues.getString("strBank");
		String strBranch = hFilValues.getString("strBranch");
		String strBillChequeType =
				hFilValues.getString("strBillCheqType");
		String strBillScheme = hFilValues.getString("strBillScheme");
		String strBillSrlNo = hFilValues.getString("strBillSrlNo");
		long lngRlsnBatchNo = hFilValues.getLong("lngRlsnBatchNo");
		String lngRlsnBatchNoQ = (new Long(lngRlsnBatchNo)).toString();
		int queryNo = 2915;
		Vector qryColNames = null;
		Vector qryColValues = null;
		qryColNames = new Vector();
		qryColValues = new Vector();
		// There are eleven parameters: the six of the plain lookup, then the five bill keys again
		// without the batch number. Tags and values must stay equal in count and order.
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColNames.addElement("long");
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColValues.addElement(strBank);
		qryColValues.addElement(strBranch);
		qryColValues.addElement(new Long(lngRlsnBatchNo));
		qryColValues.addElement(strBillChequeType);
		qryColValues.addElement(strBillScheme);
		qryColValues.addElement(strBillSrlNo);
		qryColValues.addElement(strBank);
		qryColValues.addElement(strBranch);
		qryColValues.addElement(strBillChequeType);
		qryColValues.addElement(strBillScheme);
		qryColValues.addElement(strBillSrlNo);
		return dataCtlr.getRowSet(
				queryNo,
				qryColNames,
				qryColValues);
	}

	public RowSet getRlsnBatchDetailDetails2(DHash hFilValues)
			throws Exception {
		String strBank = hFilValues.getString("strBank");
		String strBranch = hFilValues.getString("strBranch");
		String strBillChequeType =
				hFilValues.getString("strBillCheqType");
		String strBillScheme = hFilValues.getString("strBillScheme");
		String strBillSrlNo = hFilValues.getString("strBillSrlNo");
		long lngRlsnBatchNo = hFilValues.getLong("lngRlsnBatchNo");
		String lngRlsnBatchNoQ = (new Long(lngRlsnBatchNo)).toString();
		int queryNo = 2916;
		Vector qryColNames = null;
		Vector qryColValues = null;
		qryColNames = new Vector();
		qryColValues = new Vector();
		// There are eleven parameters, as in the previous lookup: six including the batch number,
		// then the five bill keys repeated.
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColNames.addElement("long");
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColValues.addElement(strBank);
		qryColValues.addElement(strBranch);
		qryColValues.addElement(new Long(lngRlsnBatchNo));
		qryColValues.addElement(strBillChequeType);
		qryColValues.addElement(strBillScheme);
		qryColValues.addElement(strBillSrlNo);
		qryColValues.addElement(strBank);
		qryColValues.addElement(strBranch);
		qryColValues.addElement(strBillChequeType);
		qryColValues.addElement(strBillScheme);
		qryColValues.addElement(strBillSrlNo);
		return dataCtlr.getRowSet(
				queryNo,
				qryColNames,
				qryColValues);
	}

	public RowSet getRlsnBatchDetailDetails3(DHash hFilValues)
			throws Exception {
		String strBank = hFilValues.getString("strBank");
		String strBranch = hFilValues.getString("strBranch");
		String strBillChequeType =
				hFilValues.getString("strBillCheqType");
		String strBillScheme = hFilValues.getString("strBillScheme");
		String strBillSrlNo = hFilValues.getString("strBillSrlNo");
		long lngRlsnBatchNo = hFilValues.getLong("lngRlsnBatchNo");
		String lngRlsnBatchNoQ = (new Long(lngRlsnBatchNo)).toString();
		int queryNo = 2917;
		Vector qryColNames = null;
		Vector qryColValues = null;
		qryColNames = new Vector();
		qryColValues = new Vector();
		// There are sixteen parameters: the six with the batch number, then the five bill keys
		// twice more.
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColNames.addElement("long");
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColValues.addElement(strBank);
		qryColValues.addElement(strBranch);
		qryColValues.addElement(new Long(lngRlsnBatchNo));
		qryColValues.addElement(strBillChequeType);
		qryColValues.addElement(strBillScheme);
		qryColValues.addElement(strBillSrlNo);
		qryColValues.addElement(strBank);
		qryColValues.addElement(strBranch);
		qryColValues.addElement(strBillChequeType);
		qryColValues.addElement(strBillScheme);
		qryColValues.addElement(strBillSrlNo);
		qryColValues.addElement(strBank);
		qryColValues.addElement(strBranch);
		qryColValues.addElement(strBillChequeType);
		qryColValues.addElement(strBillScheme);
		qryColValues.addElement(strBillSrlNo);
		return dataCtlr.getRowSet(
				queryNo,
				qryColNames,
				qryColValues);
	}

	public RowSet getRlsnBatchDetails(DHash hFilValues)
			throws Exception {
		String strBank = hFilValues.getString("strBank");
		String strBranch = hFilValues.getString("strBranch");
		String strBillChequeType =
			hFilValues.getString("strBillCheqType");
		String strBillScheme = hFilValues.getString("strBillScheme");
		String strBillSrlNo = hFilValues.getString("strBillSrlNo");
		int queryNo = 6078;
		Vector qryColNames = null;
		Vector qryColValues = null;
		qryColNames =	new Vector();
		qryColValues =	new Vector();
		qryColNames.addElement("String");		//	Bank
		qryColNames.addElement("String");		//	Branch
		qryColNames.addElement("String");		//	BillChequeType
		qryColNames.addElement("String");		//	Scheme
		qryColNames.addElement("String");		//	BillSrlNo
	
		qryColValues.addElement(strBank);				//	Bank
		qryColValues.addElement(strBranch);				//	Branch
		qryColValues.addElement(strBillChequeType);	//	BillChequeType
		qryColValues.addElement(strBillScheme);		//	Scheme
		qryColValues.addElement(strBillSrlNo);			//	BillSrlNo	
		RowSet rsResult = dataCtlr.getRowSet(queryNo, qryColNames, qryColValues);
		try{
			// An empty result is reported as "No Realisation History" rather than with the
			// validator's own error.
			validatorCtlr.valCheckRowSet(rsResult);
		}catch(Exception ex){
			throw new EJBException("\nNo Realisation History\n");
		}
		// Rewind so the caller reads from the first row, whatever position the check left the
		// cursor in.
		rsResult.beforeFirst();
		return rsResult ;
	}

	/**
	 * Fetches transfer header rows keyed only by the transfer number.
	 */
	public RowSet getTransferHeaderDetails(long lngTrNo) throws Exception {
		String lngTrNoQ = (new Long(lngTrNo)).toString();
		int queryNo = 6051;
		Vector qryColNames = null;
		Vector qryColValues = null;
		qryColNames = new Vector();
		qryColValues = new Vector();
		qryColNames.addElement("long");
		qryColValues.addElement(new Long(lngTrNo));
		return dataCtlr.getRowSet(
				queryNo,
				qryColNames,
				qryColValues);
	}

	/**
	 * Fetches transfer detail rows keyed only by the transfer number.
	 */
	public RowSet getTransferDetailDetails(long lngTrNo) throws Exception {
		String lngTrNoQ = (new Long(lngTrNo)).toString();
		int queryNo = 6053;
		Vector qryColNames = null;
		Vector qryColValues = null;
		qryColNames = new Vector();
		qryColValues = new Vector();
		qryColNames.addElement("long");
		qryColValues.addElement(new Long(lngTrNo));
		return dataCtlr.getRowSet(
				queryNo,
				qryColNames,
				qryColValues);
	}

	/**
	 * Deletes the realisation batch header for a cheque type and batch number. Returns the count
	 * from deleteRecord.
	 */
	public int delRlsnBatchHeaderInfo(
			String strBillChequeType,
			long lngRlsnBatchNo)
			throws Exception {
		String lngRlsnBatchNoQ = (new Long(lngRlsnBatchNo)).toString();
		int queryNo = 6044;
		Vector qryColNames = null;
		Vector qryColValues = null;
		qryColNames = new Vector();
		qryColValues = new Vector();
		qryColNames.addElement("String");
		qryColNames.addElement("long");
		qryColValues.addElement(strBillChequeType);
		qryColValues.addElement(new Long(lngRlsnBatchNo));
		return dataCtlr.deleteRecord(
				queryNo,
				qryColNames,
				qryColValues);
	}

	/**
	 * Deletes charge rows for a bank, branch, cheque type and scheme, with no serial or batch key.
	 * Returns the count from deleteRecord.
	 */
	public int delBillsChargeInfo(DHash hFilValues) throws Exception {
		String strBank = hFilValues.getString("strBank");
		String strBranch = hFilValues.getString("strBranch");
		String strBillChequeType =
				hFilValues.getString("strBillCheqType");
		String strBillScheme = hFilValues.getString("strBillScheme");
		int queryNo = 6046;
		Vector qryColNames = null;
		Vector qryColValues = null;
		qryColNames = new Vector();
		qryColValues = new Vector();
		// Cheque type and scheme come before bank and branch here, unlike the other queries in
		// this class.
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColValues.addElement(strBillChequeType);
		qryColValues.addElement(strBillScheme);
		qryColValues.addElement(strBank);
		qryColValues.addElement(strBranch);
		return dataCtlr.deleteRecord(
				queryNo,
				qryColNames,
				qryColValues);
	}

	/**
	 * Deletes status history for one bill within one realisation batch.
	 */
	public int delBillStatusHistInfo(DHash hFilValues) throws Exception {
		String strBank = hFilValues.getString("strBank");
		String strBranch = hFilValues.getString("strBranch");
		String strBillChequeType =
				hFilValues.getString("strBillCheqType");
		String strBillScheme = hFilValues.getString("strBillScheme");
		String strBillSrlNo = hFilValues.getString("strBillSrlNo");
		long lngRlsnBatchNo = hFilValues.getLong("lngRlsnBatchNo");
		String lngRlsnBatchNoQ = (new Long(lngRlsnBatchNo)).toString();
		int queryNo = 6048;
		Vector qryColNames = null;
		Vector qryColValues = null;
		qryColNames = new Vector();
		qryColValues = new Vector();
		// The batch number is last here, whereas the lookup and the detail delete put it third.
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColNames.addElement("long");
		qryColValues.addElement(strBank);
		qryColValues.addElement(strBranch);
		qryColValues.addElement(strBillChequeType);
		qryColValues.addElement(strBillScheme);
		qryColValues.addElement(strBillSrlNo);
		qryColValues.addElement(new Long(lngRlsnBatchNo));
		return dataCtlr.deleteRecord(
				queryNo,
				qryColNames,
				qryColValues);
	}

	/**
	 * Deletes the detail rows of one bill within one realisation batch.
	 */
	public int delRlsnBatchDetailInfo(DHash hFilValues) throws Exception {
		String strBank = hFilValues.getString("strBank");
		String strBranch = hFilValues.getString("strBranch");
		String strBillChequeType =
				hFilValues.getString("strBillCheqType");
		String strBillScheme = hFilValues.getString("strBillScheme");
		String strBillSrlNo = hFilValues.getString("strBillSrlNo");
		long lngRlsnBatchNo = hFilValues.getLong("lngRlsnBatchNo");
		String lngRlsnBatchNoQ = (new Long(lngRlsnBatchNo)).toString();
		int queryNo = 6050;
		Vector qryColNames = null;
		Vector qryColValues = null;
		qryColNames = new Vector();
		qryColValues = new Vector();
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		// The parameter order matches the detail lookup: bank, branch, batch number, then the
		// three bill keys.
		qryColNames.addElement("long");
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColValues.addElement(strBank);
		qryColValues.addElement(strBranch);
		qryColValues.addElement(new Long(lngRlsnBatchNo));
		qryColValues.addElement(strBillChequeType);
		qryColValues.addElement(strBillScheme);
		qryColValues.addElement(strBillSrlNo);
		return dataCtlr.deleteRecord(
				queryNo,
				qryColNames,
				qryColValues);
	}

	/**
	 * Deletes the transfer header for a transfer number. Returns the count from deleteRecord.
	 */
	public int delTransferHeaderInfo(long lngTrNo) throws Exception {
		String lngTrNoQ = (new Long(lngTrNo)).toString();
		int queryNo = 6052;
		Vector qryColNames = null;
		Vector qryColValues = null;
		qryColNames = new Vector();
		qryColValues = new Vector();
		qryColNames.addElement("long");
		qryColValues.addElement(new Long(lngTrNo));
		return dataCtlr.deleteRecord(
				queryNo,
				qryColNames,
				qryColValues);
	}
	/**
	 * Deletes the transfer details for a transfer number. Returns the count from deleteRecord.
	 */
	public int delTransferDetailInfo(long lngTrNo) throws Exception {
		String lngTrNoQ = (new Long(lngTrNo)).toString();
		int queryNo = 6054;
		Vector qryColNames = null;
		Vector qryColValues = null;
		qryColNames = new Vector();
		qryColValues = new Vector();
		qryColNames.addElement("long");
		qryColValues.addElement(new Long(lngTrNo));
		return dataCtlr.deleteRecord(
				queryNo,
				qryColNames,
				qryColValues);
	}
	/**
	 * Runs update 6095 keyed only by the transfer number. Returns the count from updateRecord.
	 */
	public int setRlsnBatchHeaderInfo(long lngTrNo) throws Exception {
		String lngTrNoQ = (new Long(lngTrNo)).toString();
		int queryNo = 6095;
		Vector qryColNames = null;
		Vector qryColValues = null;
		qryColNames = new Vector();
		qryColValues = new Vector();
		qryColNames.addElement("long");
		qryColValues.addElement(new Long(lngTrNo));
		return dataCtlr.updateRecord(
				queryNo,
				qryColNames,
				qryColValues);
	}
	/**
	 * Builds the reversing contra entries for a bill as one positional list and hands it to
	 * createContraEntries.
	 */
	public void reverseContraFOBCRealise(DHash hFilValues)
			throws Exception {
		String strScheme = (String) hFilValues.getString("strScheme ");
		String strModule = (String) hFilValues.getString("strModule");
		String strAccountNo =
				(String) hFilValues.getString("strAccountNo");
		long lngAccountISN = hFilValues.getLong("lngAccountISN");
		String strBillChequeType =
				(String) hFilValues.getString("strBillChequeType");
		String strBillScheme =
				(String) hFilValues.getString("strBillScheme");
		String strCustomerID =
				(String) hFilValues.getString("strCustomerID");
		long lngCustomerISN = hFilValues.getLong("lngCustomerISN");
		String strTxnType = "CE";
		String strStatus = "E";
		long lngBatchNo = hFilValues.getLong("lngBatchNo");
		double dblTxnAmount = hFilValues.getDouble("dblAmount");
		String strTxnCurrCode =
				(String) hFilValues.getString("strCurrencyCode");
		double dblTxnExchangeRate =
				hFilValues.getDouble("dblExchangeRateRS");
		// The local equivalent is amount times rate, so 100 at 3.5 gives 350. Both the credit and
		// the debit entry carry this same figure.
		double dblLCYEqv = dblTxnAmount * dblTxnExchangeRate;
		String strBank = (String) hFilValues.getString("strBank");
		String strBranch = (String) hFilValues.getString("strBranch");
		String strClearActType = "";
		String strInstrumentType = "";
		String strExceptInd = "N";
		String strCurrentUId =
				(String) hFilValues.getString("strUserId");
		String strDirCode = (String) hFilValues.getString("strTxnType");
		Date dtDateCreated =
				(Date) hFilValues.getDate("dtBatchDate");
		// The serial numbers and count come from the batch header for this bank, branch, batch and
		// date. They are shared by the entries and the header maps below.
		DHash hsSrlNoValues =
				batchHdrCtlr.getRecordCount(
					strBank,
					strBranch,
					lngBatchNo,
					dtDateCreated);
		int intCreditSrlNo = hsSrlNoValues.getInt("CreditSrlNo");
		int intDebitSrlNo = hsSrlNoValues.getInt("DebitSrlNo");
		int intCount = hsSrlNoValues.getInt("Count");
		boolean blnBgLc = false;
		long lngLiabGLISN =
				hFilValues.getLong("lngCustLiabGLISN");
		String strTxnCurrCode1 =
		 hFilValues.getString("strCurrencyCode1");
		// The CreditSrlNo entry uses the same rate as the debit entry. Only the currency codes
		// differ, CurrencyCode1 against CurrencyCode2.
		double dblTxnExchangeRate1 = dblTxnExchangeRate;
		String strTxnCurrCode2 =
		 hFilValues.getString("strCurrencyCode2");
		String strCustomerID2 =
		 hFilValues.getString("strCustomerID2");
		long lngCustomerISN2 =
		 hFilValues.getLong("lngCustomerISN2");
		double dblTotalDebit3 =
		 hFilValues.getDouble("dblTotalDebitAmount3");
		double dblTotalCredit3 =
		 hFilValues.getDouble("dblTotalCreditAmount3");
		String strTxnCurrCode3 =
		 hFilValues.getString("strInstrumentCurr3");
		double dblLCYAmount =
			hFilValues.getDouble("dblLcyAmountHdrUpd");
		// A new MainCtlr is created from the cached home on every call and stored in the field, so
		// the field holds the bean of the latest call.
		mainCtlrHome =
			(MainCtlrHome) homeCache.getHome(
				"dm.ejb.common.MainCtlrHome",
				"MainCtlr",
				DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME);
		mainCtlr = mainCtlrHome.create();
		RowSet rsrsBillsSchemePara =
			mainCtlr.getRsBillsSchemePara(
				strBank,
				strBranch,
				strBillChequeType,
				strBillScheme);
		long lngContraAssetGLISN = 0;
		long lngContraLiabGLISN = 0;
		rsrsBillsSchemePara.beforeFirst();
		// If several scheme rows match, the last one's GL ISNs are kept. With no rows, both stay
		// 0.
		while (rsrsBillsSchemePara.next()) {
			lngContraAssetGLISN =
			rsrsBillsSchemePara.getLong("CONTRAASSETGLISN");
			lngContraLiabGLISN =
			rsrsBillsSchemePara.getLong("CONTRALIABGLISN");
		}
		RowSet rsContraGLAccounts = getContrGLHeads(strBank, lngContraLiabGLISN);
		String strLiabModule = "", strLiabScheme = "" , strLiabAccountNo = "";
		long lngLiabAccountISN = 0;
		// The last row is kept here too. An empty result leaves module, scheme and account number
		// empty and the account ISN 0.
		while (rsContraGLAccounts.next()) {
			strLiabModule = rsContraGLAccounts.getString("MODULE");
			strLiabScheme = rsContraGLAccounts.getString("SCHEME");
			strLiabAccountNo = rsContraGLAccounts.getString("ACCOUNTNO");
			lngLiabAccountISN = rsContraGLAccounts.getLong("ACCOUNTISN");
		}
		// createContraEntries reads the entries by their position in the list
		ArrayList vContraEntries = new ArrayList();
		DHash hContraFob = new DHash();
		// This method always sends R under this key.
		hContraFob.putString("ContraOrReverseContra", "R");
		hContraFob.putBoolean("BgLc", blnBgLc);
		hContraFob.putInt("Count", intCount);
		hContraFob.putLong("BatchNo", lngBatchNo);
		hContraFob.putDate("CurrentDate", dtDateCreated);
		hContraFob.putString("Bank", strBank);
		hContraFob.putString("Branch", strBranch);
		hContraFob.putString("strUserId", strCurrentUId);
		// The slots are fixed: 0 scheme rows, 1 liability account, 2 CreditSrlNo entry, 3
		// DebitSrlNo entry, 4 batch header, 5 header update, 6 this context map.
		vContraEntries.add(0, rsrsBillsSchemePara);
		DHash hCred = new DHash();
		hCred.putString("LiabModule", strLiabModule);
		hCred.putString("LiabScheme", strLiabScheme);
		hCred.putString("LiabAccountNo", strLiabAccountNo);
		hCred.putLong("LiabAccountISN", lngLiabAccountISN);
		hCred.putLong("LiabGLISN", lngLiabGLISN);
		vContraEntries.add(1, hCred);
		DHash hDeb = new DHash();
		hDeb.putInt("CreditSrlNo", intCreditSrlNo);
		hDeb.putString("TxnType", strDirCode);
		hDeb.putString("CurrencyCode", strTxnCurrCode1);
		hDeb.putDouble("Amount", dblTxnAmount);
		hDeb.putDouble("ExchangeRate", dblTxnExchangeRate1);
		hDeb.putDouble("LCYAmount", dblLCYEqv);
		hDeb.putString("InstrumentType", strInstrumentType);
		hDeb.putString("TransStatus", strStatus);
		hDeb.putString("ExceptionalTxn", strExceptInd);
		vContraEntries.add(2, hDeb);
		DHash hDebitEntry = new DHash();
		hDebitEntry.putInt("DebitSrlNo", intDebitSrlNo);
		hDebitEntry.putString("TxnType", strDirCode);
		hDebitEntry.putString("CurrencyCode", strTxnCurrCode2);
		hDebitEntry.putDouble("Amount", dblTxnAmount);
		hDebitEntry.putDouble("ExchangeRate", dblTxnExchangeRate);
		hDebitEntry.putDouble("LCYAmount", dblLCYEqv);
		hDebitEntry.putString("InstrumentType", strInstrumentType);
		hDebitEntry.putString("TransStatus", strStatus);
		hDebitEntry.putString("ExceptionalTxn", strExceptInd);
		hDebitEntry.putString("CustomerID", strCustomerID2);
		hDebitEntry.putLong("CustomerISN", lngCustomerISN2);
		vContraEntries.add(3, hDebitEntry);
		DHash hBatchHdr = new DHash();
		hBatchHdr.putInt("DebitSrlNo", intDebitSrlNo);
		hBatchHdr.putInt("CreditSrlNo", intCreditSrlNo);
		hBatchHdr.putDate("BatchCreateDate", dtDateCreated);
		hBatchHdr.putString("TxnType", strDirCode);
		hBatchHdr.putDouble("LCYAmount", dblTotalDebit3);
		hBatchHdr.putDouble("LCYAmount", dblTotalCredit3);
		hBatchHdr.putString("InstrumentType", strInstrumentType);
		hBatchHdr.putString("Status", strStatus);
		hBatchHdr.putString("InstrumentCurr", strTxnCurrCode3);
		hBatchHdr.putString("OperatorId", strCurrentUId);
		vContraEntries.add(4, hBatchHdr);
		DHash hHdrUpd = new DHash();
		hHdrUpd.putDouble("LCYAmount", dblLCYAmount);
		hHdrUpd.putInt("DebitSrlNo", intDebitSrlNo);
		hHdrUpd.putInt("CreditSrlNo", intCreditSrlNo);
		hHdrUpd.putDate("BatchCreateDate", dtDateCreated);
		hHdrUpd.putString("TxnType", strDirCode);
		vContraEntries.add(5, hHdrUpd);
		vContraEntries.add(6, hContraFob);
		batchHdrCtlr.createContraEntries(vContraEntries);
	}
	/**
	 * Returns the rows of one bill for query 6055. It rejects the bill if nothing matches or if
	 * its status check fails.
	 */
	public RowSet getFIBCSelectedBills(DHash hParams)	throws Exception {
		RowSet rsResult = null ;
		int queryNo = 6055;
	    Vector qryColNames = new Vector();
		Vector qryColValues = new Vector();
		String strBank = hParams.getString("strBank");
		String strBranch = hParams.getString("strBranch");
		String strBillChequeType =
			hParams.getString("strBillChequeType");
		String strBillScheme =
			hParams.getString("strBillScheme");
		String strCurrencyCode = hParams.getString("strBillCheque");
		String strBaseCurrency = hParams.getString("strBaseCurrency");
		// There are seven positional parameters: bank, branch, cheque type, scheme, serial number,
		// currency code, base currency.
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColNames.addElement("String");
		qryColValues.addElement(strBank );
		qryColValues.addElement(strBranch );
		qryColValues.addElement(strBillChequeType);
		qryColValues.addElement(strBillScheme);
		qryColValues.addElement(hParams.getString("strBillSrlNo"));
		qryColValues.addElement(strCurrencyCode);
		qryColValues.addElement(strBaseCurrency);
		// A failed fetch and an empty result both surface as the same message, because the inner
		// throw is caught by the outer handler.
		try{
			rsResult = dataCtlr.getRowSet(queryNo, qryColNames, qryColValues);
			try{
				validatorCtlr.valCheckRowSet(rsResult);
			}catch(Exception exp){
				throw new Exception("This Bill is not a valid FIBC");
			}
		}catch(Exception ex){
			throw new Exception("This Bill is not a valid FIBC");
		}
		// The status check runs only once a non-empty result is in hand. Its own message is passed
		// on inside an EJBException.
		try{
			validatorCtlr.valBillStatusEA(rsResult);
		}catch(Exception ex){
			throw new EJBException(ex.getMessage());
		}	
		return rsResult;
	}
	/**
	 * Returns the converted amount under dblDebitAmtCal and the amount-validation result list
	 * under alstReturn.
	 */
	public Hashtable setAmount(DHash hPara) throws Exception {
		double dblExchRateBC =
			((Double) (hPara.getDouble("dblDebitAmt"))).doubleValue();
		double dlbBillCyToBaseCyExchRate =
			((Double) (hPara.getDouble("dlbBillCyToBaseCyExchRate")))
				.doubleValue();
		double dblFcAmount =
			((Double) (hPara.getDouble("dblFcAmount"))).doubleValue();
		double dblAcctCyToBaseCyRate =
			((Double) (hPara.getDouble("dblAcctCyToBaseCyExchRate")))
				.doubleValue();
		String strAcctCurrency =
			(String) hPara.getString("strAcctCurrency");
		String strBank = (String) hPara.getString("strBank");
		String strBranch = (String) hPara.getString("strBranch");
		String strModule = (String) hPara.getString("strModule");
		String strScheme = (String) hPara.getString("strScheme");
		String strAccountNo =
			(String) hPara.getString("strAccountNoAM");
		long lngAccountISN = hPara.getLong("lngAccountISN");
		String strTransType =
			(String) hPara.getString("strTransType");
		double dblTxnAmount =
			((Double) (hPara.getDouble("dblTxnAmount"))).doubleValue();
		double dblLCYEqv =
			((Double) (hPara.getDouble("dblLCYEquivalent"))).doubleValue();
		double dblCalAmt = 0;
		// Only the codes B, L and O set the amount. Any other code, including null, leaves it at
		// 0.
		if ("B".equals(strAcctCurrency)) {
			dblCalAmt = dblExchRateBC;
		} else if ("L".equals(strAcctCurrency)) {
			// For a local-currency account, 1000 at a bill-to-base rate of 2 gives 2000.
			dblCalAmt = dblExchRateBC * dlbBillCyToBaseCyExchRate;
		} else if ("O".equals(strAcctCurrency)) {
			// An account in another currency is converted to base, then into the account currency.
			// For example, 1000 at a bill-to-base rate of 2 and an account-to-base rate of 4 gives
			// 1000 * 2 / 4 = 500. A zero account rate yields Infinity or NaN in double arithmetic,
			// not an exception.
			dblCalAmt =
				(dblExchRateBC * dlbBillCyToBaseCyExchRate)
					/ dblAcctCyToBaseCyRate;
		}
		java.util.Hashtable hsRet = new java.util.Hashtable();
		// The account and amount fields go into a separate table for performAmountValidation. Only
		// the list it returns is passed back to the caller.
		java.util.Hashtable hsRet1 = new java.util.Hashtable();
		hsRet1.put("strBank", strBank);
		hsRet1.put("strBranch", strBranch);
		hsRet1.put("strModule", strModule);
		hsRet1.put("strScheme", strScheme);
		hsRet1.put("strAccountNoAM", strAccountNo);
		hsRet1.put("lngAccountISN", new Long(lngAccountISN));
		hsRet1.put("strTransType", strTransType);
		hsRet1.put("dblTxnAmount", new Double(dblTxnAmount));
		hsRet1.put("dblLCYEqv", new Double(dblLCYEqv));
		ArrayList alst = new ArrayList();
		alst =
			inwardClearingCtlr.performAmountValidation(hsRet1);
		hsRet.put("dblDebitAmtCal", new Double(dblCalAmt));
		hsRet.put("alstReturn", alst);
		return hsRet;
	}

	/**
	 * Both keys are bound as strings in the order given, for query 6006.
	 */
	public RowSet getrangeConstraints(String Key1, String Key2) throws Exception {
		int queryNo = 6006;
		Vector qryColName = new Vector();
		Vector qryColValue = new Vector();
		RowSet rsDirector = null ;
		try {
			qryColName.add("String");
			qryColName.add("String");
			qryColValue.add(Key1);
			qryColValue.add(Key2);
			rsDirector =
				dataCtlr.getRowSet(
					queryNo,
					qryColName,
					qryColValue);
			// Rewind so the caller's first next() lands on the first row.
			rsDirector.beforeFirst();
		} catch (Exception e) {
			// Any failure is rethrown as a plain Exception with a fixed location text appended to
			// its message.
			throw new Exception(e.getMessage()+ "ln 1214 BillsFOBCCtlrEJB" );
		}
		return rsDirector;
	}
	public RowSet getInstrumentTypes(DHash hashKeyValues) throws Exception
	{
		RowSet rsInstrumentType = null ;
		String strBank = hashKeyValues.getString("strBank");
		String strDescription =  hashKeyValues.getString("strDescription");
		String strFrgnCurrAllowed =  hashKeyValues.getString("strFrgnCurrAllowed");
		String strOwRemitAllowed =  hashKeyValues.getString("strOwRemitAllowed");
        String strCurrencyCode =  hashKeyValues.getString("strCurrencyCode");
        String strTrnsfrCrAllowed =  hashKeyValues.getString("strTrnsfrCrAllowed");
		int queryNo = 6056;
		Vector qryColNames = new Vector();
		Vector qryColValues = new Vector();
		// There are six positional parameters: bank, description, foreign-currency flag,
		// outward-remittance flag, currency code, transfer-credit flag.
		qryColNames.add("String");
		qryColNames.add("String");
		qryColNames.add("String");
		qryColNames.add("String");
		qryColNames.add("String");
		qryColNames.add("String");
		qryColValues.add(strBank);
		qryColValues.add(strDescription);
		qryColValues.add(strFrgnCurrAllowed);
		qryColValues.add(strOwRemitAllowed);
		qryColValues.add(strCurrencyCode);
		qryColValues.add(strTrnsfrCrAllowed);
		// The inner "No Record found" is caught by the outer handler. Callers therefore always see
		// "Record Not Found", whether the query failed or returned no rows.
		try	
		{
			rsInstrumentType =
				dataCtlr.getRowSet(queryNo, qryColNames, qryColValues);
			try{
				validatorCtlr.valCheckRowSet(rsInstrumentType);
			} catch(Exception expR2){
				throw new Exception("No Record found");
			}
		}
		catch(Exception exp)
		{
			throw new Exception("Record Not Found");	
		}	
		return rsInstrumentType;
	}
}
