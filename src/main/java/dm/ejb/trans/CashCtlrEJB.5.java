package dm.ejb.trans;
import dm.bean.common.DMBean;
import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.TokenCtlr;
import dm.ejb.common.TokenCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.common.Warning;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import dm.ejb.utils.LockAttrib;
import dm.ejb.utils.LockHandleCtlr;
import dm.ejb.utils.LockHandleCtlrHome;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.sql.RowSet;

/**
 * This session bean provides methods for cash transactions
 */

public class CashCtlrEJB extends DMBean {
	private final String debitIndicator = "D";
	public static java.lang.Class homeClass;

	/**
	 * Doubles each single quote so the value can be placed inside a single-quoted SQL literal,
	 * e.g. ab'c becomes ab''c. Null is returned unchanged.
	 */
	private static String escapeQuotes(String value) {
		if (value == null)
			return value;
		StringBuffer buffer = new StringBuffer(value.length());
		for (int i = 0; i < value.length(); i++) {
			char c = value.charAt(i);
			if (c == '\'')
				buffer.append('\'');
			buffer.append(c);
		}
		return buffer.toString();
	}

	
	/**
	 * This method gives the Status according to Teller Limits and CurrencyLimits
	 * @param userCode
	 *            code of the user
	 * @param baseCurrency
	 *            base currency code
	 * @param scheme
	 *            code of the scheme
	 * @param accountNo
	 *            account number
	 * @param currencyCode
	 *            currency code of the transaction
	 * @param convertedAmount
	 *            converted amount
	 * @param ftnTransFlag
	 *            transaction flag passed on to the amount validation
	 * @param remarks
	 *            remarks passed on to the amount validation
	 * 
	 * @return String which gives the status.
	 * @exception Warning
	 * @exception Exception
	 */
	
	public String getTellerLimits(String userCode, String baseCurrency, String scheme,
			String accountNo, String currencyCode, double convertedAmount,int ftnTransFlag, String remarks)throws Exception {
		String stringUserCode = userCode;
		String currencyCodeCopy = currencyCode;
		double converteAmountCopy = convertedAmount;
		String baseCurrencyCopy = baseCurrency;
		String tellerFlag = "";
		String strValidation="";
		String strIssueToken = "IssueToken";
		String strWithinLimits = "WithinLimits";

		DataCtlrHome dataControllerHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr dataControllerObj = dataControllerHome.create();

		ValidatorCtlrHome validatorControllerHome = (ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr");
		ValidatorCtlr validatorControllerObj = validatorControllerHome.create();

		try {
			double limitAmount = 0d;
			double amountLeft = 0d;

			String sqlUserMaster = "Select * from UserMaster where UserCode"
					+ " ='" + escapeQuotes(stringUserCode) + "'";
			RowSet userMasterSet = dataControllerObj.getRowSet(sqlUserMaster);
			try {
				validatorControllerObj.valCheckRowSet(userMasterSet);
			} catch (Exception ex) {
				throw new Exception("records not found in usermaster \n"
						+ ex.getMessage());
			}
			// Only the first row is read; the result of next() is not checked here.
			userMasterSet.next();
			userMasterSet.getString("MultiCurrency");
			tellerFlag = userMasterSet.getString("Teller");
			double baseAmountLimit = userMasterSet.getDouble("BaseCurrencyLimit");

			sqlUserMaster = null;
			userMasterSet = null;

			// This row is required even for a base-currency transaction, because ClosingCash is
			// passed to valAmountUser on every path.
			String sqlUserCurrency = "Select CurrencyLimit, ClosingCash"
					+ " from UserCurrency" + " where UserCode = '"
					+ escapeQuotes(stringUserCode) + "' AND " + "CurrencyCode = '"
					+ escapeQuotes(currencyCodeCopy) + "'";
			RowSet userCurrencySet = dataControllerObj
					.getRowSet(sqlUserCurrency);
			try {
				validatorControllerObj.valCheckRowSet(userCurrencySet);
			} catch (Exception ex) {
				throw new Exception("records not found in usercurrency \n"
						+ ex.getMessage());
			}
			userCurrencySet.next();

			double currencyLimit = userCurrencySet.getDouble("CurrencyLimit");
			double closingCash = userCurrencySet.getDouble("ClosingCash");
			userCurrencySet = null;

			// teller functionality
			if (currencyCodeCopy.equals(baseCurrencyCopy)) {
				boolean validateMsg = validatorControllerObj.valInTellerLimit(
						converteAmountCopy, baseAmountLimit);

				// The exception thrown below is caught by the catch of this same try. The caller
				// never sees "Teller limits invalidated": an amount over BaseCurrencyLimit
				// surfaces as a Warning whose message is IssueToken.
				try {
					if (validateMsg == false) {
						throw new Exception("Teller limits invalidated");
					} else
						strValidation = strWithinLimits;
				} catch (Exception ex) {
					throw new Warning(strIssueToken);
				}
			} else {
				boolean validateMsg = validatorControllerObj.valInTellerLimit(
						converteAmountCopy, currencyLimit);
				try {
					if (!validateMsg) {
						throw new Warning("Teller limits invalidated");
					} else
						strValidation = strWithinLimits;
				} catch (Exception e) {
					throw new Warning(strIssueToken);
				}
			}
			int crMonth=0;
			boolean validateMsg = false;
			try{
			// Its result decides the return value. The limit checks above can only set
			// WithinLimits or throw, so a false here yields IssueToken even when the amount is
			// within the teller limit.
			validateMsg = validatorControllerObj.valAmountUser(
					accountNo, scheme,
					converteAmountCopy, closingCash,tellerFlag,ftnTransFlag,remarks);
			}catch(Warning warning1){
				throw new Warning(warning1.getMessage());
			}catch(Exception ex){
				throw new Exception(ex.getMessage());
			}
			if (validateMsg) {
				strValidation = strWithinLimits;
			} else {
				strValidation = strIssueToken;
			}
		} catch (Warning warning) {
			throw new Warning(warning.getMessage());
		} catch (Exception exception) {
			throw new Exception(exception.getMessage());
		} finally {
			dataControllerObj = null;
			validatorControllerObj = null;
			dataControllerHome = null;
			validatorControllerHome = null;
		}
        // Returns WithinLimits or IssueToken; the over-limit case is thrown as a Warning rather
        // than returned.
        return strValidation;
	}
	/**
	 * This method adds a new transaction for a cash token transaction
	 * 
	 * @param strBankCode
	 *            code of the bank
	 * @param strBranchCode
	 *            code of the branch
	 * @param strTransBranchCode
	 *            branch of the account; empty for the own branch
	 * @param strModuleCode
	 *            code of the module
	 * @param strSchemeCode
	 *            code of the scheme
	 * @param strAccountNo
	 *            account number
	 * @param accountISN
	 *            account ISN
	 * @param lngTokenNo
	 *            token number
	 * @param dblTxnAmt
	 *            local currency equivalent of the transaction amount
	 * @param strCCYCode
	 *            currency code of the transaction
	 * @param strLCYCode
	 *            currency code of the bank
	 * @param strTxnCode
	 *            transaction code
	 * @param dblNotnlRate
	 *            notional rate
	 * @param dblExRate
	 *            rate of exchange between foreign currency and local currency
	 * @param dtTxnDate
	 *            date of the transaction
	 * @param strSeries
	 *            series
	 * @param lngChqNo
	 *            cheque number of cheque book
	 * @param dtChqDate
	 *            cheque date
	 * @param strChqBookTypeCode
	 *            cheque book type
	 * @param strPartialPayAllowed
	 *            value stored as the particulars of the batch line
	 * @param strUserID
	 *            user id of the user
	 * @param dblTxnAmtInput
	 *            transaction amount
	 * @param exTranFlag
	 *            non-zero if the transaction is an exception transaction
	 * @param strException
	 *            type of exception
	 * @param lngBatchNo
	 *            batch number; 0 to open a new batch
	 * @param lngRemoteTxnId
	 *            remote transaction id
	 * @param strPrefix
	 *            prefix of the lock handle id
	 * @param branchName
	 *            not used
	 * @param branchAddress
	 *            not used
	 * @param CCY
	 *            currency code of the account
	 * @return the remote transaction id and the batch number
	 */
	public DHash addNewTokenIssueTransaction(String strBankCode,
			String strBranchCode, String strTransBranchCode,

			String strModuleCode, String strSchemeCode,
			String strAccountNo, long accountISN, long lngTokenNo,

			double dblTxnAmt, String strCCYCode, String strLCYCode,
			String strTxnCode, double dblNotnlRate, double dblExRate,
			Date dtTxnDate, String strSeries, long lngChqNo,

			Date dtChqDate, String strChqBookTypeCode, String strPartialPayAllowed,
			String strUserID, double dblTxnAmtInput, int exTranFlag,
			String strException, long lngBatchNo, String lngRemoteTxnId,

			String strPrefix, String branchName, String branchAddress, String CCY)throws Exception 
			{
		long lngTrfrBatchNo = 0L;
		boolean blnNew = false;
		LockAttrib lockAttrib=new LockAttrib();
		boolean lockObtained=false;

		DataCtlrHome dataControllerHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr dataControllerObj = dataControllerHome.create();

		ValidatorCtlrHome validatorControllerHome = (ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr");
		validatorControllerHome.create();

		BtchHdrCtlrHome batchHeaderControllerHome = (BtchHdrCtlrHome) EJBHomeCache.getHome("BtchHdrCtlr");
		BtchHdrCtlr batchHeaderControllerObj = batchHeaderControllerHome.create();

		CalculateCtlrHome calculateControllerHome = (CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr");
		CalculateCtlr calculateControllerObj = calculateControllerHome.create();

		LockHandleCtlrHome lockControllerHome = (LockHandleCtlrHome) EJBHomeCache.getHome("LockHandleCtlr");
		LockHandleCtlr lockControllerObj = lockControllerHome.create();

		TokenCtlrHome tokenHome = (TokenCtlrHome) EJBHomeCache.getHome("TokenCtlr");
		TokenCtlr tokenController = tokenHome.create();

		MainCtlrHome mainControllerHome = (MainCtlrHome) EJBHomeCache.getHome("MainCtlr");
		mainControllerHome.create();

		Hashtable hsBatchHeader = null;
		Vector vecTypes = null;
		Vector vecValues = null;
		String strQueryType = null;

      try {    

			// A branch code that differs from strTransBranchCode, ignoring case, marks an
			// inter-branch posting (Y). An empty strTransBranchCode overrides this to N and posts
			// to the own branch. Both codes must be non-null.
			String strCodeType="N";
			if(!strBranchCode.equalsIgnoreCase(strTransBranchCode))
				strCodeType="Y";
			String strOffrID = "";

				String strAccBranchCode;
				if (strTransBranchCode.equals("")) {
					strCodeType = "N";
					strAccBranchCode = strBranchCode;
				} else {
					strAccBranchCode = strTransBranchCode;
				}

				String strBtchType = "C";
				// Only a new batch is numbered and locked here, so only such a call releases the
				// lock at the end. A batch number passed in by the caller is used without locking.
				if (lngBatchNo == 0) {
					blnNew = true;
					lngBatchNo = calculateControllerObj.getNextNo(strBtchType,
							strBankCode, strBranchCode);
					// java.util.Date counts months from 0 and years from 1900, hence the +1 and
					// +1900. The handle id ends in the batch number followed by yyyyMMdd: batch 15
					// with month 3 and day 7 ends in 15, the four-digit year, then 0307.
					long dttemp = dtTxnDate.getDate();
					long monthtemp = dtTxnDate.getMonth() + 1;
					long yeartemp = dtTxnDate.getYear() + 1900;
					String tempMonth = monthtemp + "";
					String tempDate = dttemp + "";
					if (monthtemp < 10)
						tempMonth = "0" + monthtemp;
					if (dttemp  < 10)
						tempDate = "0" + tempDate;
					lockAttrib.strHandleID = strPrefix + strBankCode + strBranchCode + lngBatchNo+""+yeartemp+""+tempMonth+tempDate;
					lockAttrib.strTransactionType="E";
					lockAttrib.strBank=strBankCode;
					lockAttrib.strBranch=strBranchCode;
					lockAttrib.strUser=strUserID;
					// lockObtained is set only after obtainLock returns, so a failed obtain does
					// not lead to a release.
					lockControllerObj.obtainLock(lockAttrib);
					lockObtained=true;
				}

				String strAccCCYCode = CCY;

				// a transfer batch is needed when the account currency differs
				// from both the local and the transaction currency
				if (!strAccCCYCode.equals(strLCYCode)
						&& !strCCYCode.equals(strAccCCYCode))
					lngTrfrBatchNo = calculateControllerObj.getNextNo("B",
							strBankCode, strBranchCode);

                Hashtable hsTokenDetails=new Hashtable();
				hsTokenDetails.put("Bank",strBankCode);
				hsTokenDetails.put("Branch",strBranchCode);
				hsTokenDetails.put("Module",strModuleCode);
				hsTokenDetails.put("UserCode",strUserID);
				tokenController.updateTokenForTokenEntry(lngTokenNo,hsTokenDetails,false);

				String strSELECT = "Select "
					+ "nostroacctisn from schemedefinitions where BANK='"
					+ escapeQuotes(strBankCode)
					+ "'and BRANCH='"
					+ escapeQuotes(strAccBranchCode)
					+ "' and module='"
					+ escapeQuotes(strModuleCode)
					+ "' and Scheme='"
					+ escapeQuotes(strSchemeCode)
					+ "'";
				RowSet rsnostroisn = dataControllerObj.getRowSet(strSELECT);
				
				// The first next() only tests that a row exists. beforeFirst rewinds so the same
				// first row is read below, which needs a scrollable rowset.
				if (!rsnostroisn.next()) {
					throw new EJBException("Nostroacctisn Not Found In Schemedefinitions");
				}
				rsnostroisn.beforeFirst();
					
				rsnostroisn.next();
				long lngNostroAcctISNSD = rsnostroisn.getLong("nostroacctisn");
				rsnostroisn=null;

				String strBtchTypDrParam = "CSDR";
				// Any non-zero flag, even a negative one, marks the line Y. However,
				// updateBatchLines is called only for a flag above zero.
				String strExTranF = exTranFlag == 0 ? "N" : "Y";
				String strTxnStat = "E";
				String strPartialDrScroll = "";
				// Normal only when account, transaction and local currency are all the same,
				// ignoring case; & evaluates both comparisons.
				if (strAccCCYCode.equalsIgnoreCase(strCCYCode)
						& strLCYCode.equalsIgnoreCase(strAccCCYCode))
					strPartialDrScroll = "Normal";
				String instTypeNew = strChqBookTypeCode;
				String strTxnBtchType = "S";
				// sendForeign is never changed, so the header table is always built and passed on.
				boolean sendForeign = true;

				String strInUpdt = (String) batchHeaderControllerObj.getBatchDetails(
						lngBatchNo, strBankCode, strBranchCode, dtTxnDate).get("strInUpdt");
				String strCcyNew = batchHeaderControllerObj.checkBatchCurrency(
						strAccCCYCode, strLCYCode, strCCYCode, strPartialDrScroll);

				if (sendForeign) {
					hsBatchHeader = new Hashtable();
					hsBatchHeader.put("strAccBank", strBankCode);
					hsBatchHeader.put("strAccBranch", strBranchCode);
					hsBatchHeader.put("strTxnIndicator", strBtchTypDrParam);
					hsBatchHeader.put("lngBatchNo", new Long(lngBatchNo));
					hsBatchHeader.put("lngTrfrBatchNo", new Long(lngTrfrBatchNo));
					hsBatchHeader.put("dblTxnAmt", new Double(dblTxnAmtInput));
					hsBatchHeader.put("strTxnType", strTxnBtchType);
					hsBatchHeader.put("dtCurrentday", dtTxnDate);
					hsBatchHeader.put("dblLCYEqv", new Double(dblTxnAmt));
					if (strInUpdt.equals("I")) {
						hsBatchHeader.put("strTranStatus", strTxnStat);
						hsBatchHeader.put("lngTokenNo", new Long(lngTokenNo));
						hsBatchHeader.put("strUserID", strUserID);
						hsBatchHeader.put("strOffrID", strOffrID);
					} else {
						hsBatchHeader.put("strPrntBank", strBankCode);
						hsBatchHeader.put("strPrntBranch", strBranchCode);
					}
				}
				Hashtable hsBatchTransactionNew = batchHeaderControllerObj.addCshTransBtchHdrNew(
						hsBatchHeader, strInUpdt, sendForeign);
				// These keys must hold Integer values. intSrNo also locates the CASHTXNBATCHLINE
				// row that receives the cheque series below.
				int intCRSrNo = ((Integer) hsBatchTransactionNew.get("intCRSrNo")).intValue();
				int intDRSrNo = ((Integer) hsBatchTransactionNew.get("intDRSrNo")).intValue();
				int intSrNo = ((Integer) hsBatchTransactionNew.get("intSrNo")).intValue();

				Hashtable hsBatchLine = new Hashtable();
				hsBatchLine.put("strAccBank", strBankCode);
				hsBatchLine.put("strAccBranch", strAccBranchCode);
				hsBatchLine.put("strAccModule", strModuleCode);
				hsBatchLine.put("strAccScheme", strSchemeCode);
				hsBatchLine.put("strAccAcctNo", strAccountNo);
				hsBatchLine.put("lngAccAcctISN", new Long(accountISN));
				hsBatchLine.put("lngBatchNo", new Long(lngBatchNo));
				hsBatchLine.put("dtCurrentDay", dtTxnDate);
				hsBatchLine.put("strCurrCode", strCCYCode);
				hsBatchLine.put("dblTxnAmt", new Double(dblTxnAmtInput));
				hsBatchLine.put("dblExRate", new Double(dblExRate));
				hsBatchLine.put("dblLCYEqv", new Double(dblTxnAmt));
				hsBatchLine.put("lngNostroAcctISN", new Long(lngNostroAcctISNSD));
				hsBatchLine.put("strSeries", strSeries);
				hsBatchLine.put("lngInstrNo", new Long(lngChqNo));
				hsBatchLine.put("dtChqDate", dtChqDate);
				hsBatchLine.put("strInstrType", instTypeNew);
				hsBatchLine.put("strTxnIndicator", strBtchTypDrParam);
				hsBatchLine.put("strPartls", strPartialPayAllowed);
				hsBatchLine.put("strTranStatus", strTxnStat);
				hsBatchLine.put("strExTran", strExTranF);
				hsBatchLine.put("strUserID", strUserID);
				hsBatchLine.put("strOffrID", strOffrID);
				hsBatchLine.put("strTxnType", strTxnBtchType);
				hsBatchLine.put("intCRSrNo", new Integer(intCRSrNo));
				hsBatchLine.put("intDRSrNo", new Integer(intDRSrNo));
				hsBatchLine.put("intSrNo", new Integer(intSrNo));
				hsBatchLine.put("strPrntBank", strBankCode);
				hsBatchLine.put("strPrntBranch", strBranchCode);
				hsBatchLine.put("lngTrfrBatchNo", new Long(lngTrfrBatchNo));
				hsBatchLine.put("dblNotnlRate", new Double(dblNotnlRate));
				hsBatchLine.put("strTranInd", strBtchTypDrParam);
				batchHeaderControllerObj.addCshTransBtchLnNew(hsBatchLine, strCcyNew,
						sendForeign, strAccCCYCode, strLCYCode, strCCYCode, lngNostroAcctISNSD);

				String strTxnDate = new SimpleDateFormat("dd-MMM-yyyy").format(dtTxnDate);
				// The shadow debit grows by the local-currency equivalent dblTxnAmt, not the input
				// amount. nvl turns a null balance into 0, so null plus 500 gives 500. Code OT
				// skips the update; for any other code at least one AccountMaster row must change
				// or the posting aborts.
				if (strCodeType.equalsIgnoreCase("N")) {
					// transaction on an account of the own branch
					if (!strTxnCode.equals("OT")
							&& dataControllerObj.updateRecord("Update AccountMaster Set ShadowBalDebit = (nvl(ShadowBalDebit, 0) + "
									+ dblTxnAmt + ") Where Module='" + escapeQuotes(strModuleCode)
									+ "' and Scheme='" + escapeQuotes(strSchemeCode)
									+ "' AND AccountNo='" + escapeQuotes(strAccountNo)
									+ "' AND Bank='" + escapeQuotes(strBankCode)
									+ "'and Branch= '" + escapeQuotes(strAccBranchCode) + "'") == 0) {
						throw new EJBException("Accountmaster not updated for accountNo: "
								+ strAccountNo);
					}
					// Only a positive cheque number marks the leaf P and copies the series to the
					// batch line. If either statement updates zero rows, the posting aborts.
					if (lngChqNo > 0L) {
						// MMM uses the JVM default locale, so the date text that must match
						// txndate depends on it.
						String strChqTxnDate = new SimpleDateFormat("dd-MMM-yyyy").format(dtTxnDate);
						if (dataControllerObj.updateRecord("Update ChqLeafDetails Set ChequeStatus = 'P' where AccountISN= "
								+ accountISN + " AND ChequeNo = " + lngChqNo
								+ " AND Bank = '" + escapeQuotes(strBankCode)
								+ "' AND Branch = '" + escapeQuotes(strBranchCode)
								+ "' AND SERIES = '" + escapeQuotes(strSeries) + "'") == 0) {
							throw new EJBException("For Entered ChequeNo,Series Record not Found in ChequeLeafDetails.");
						}
						if (dataControllerObj.updateRecord("update CASHTXNBATCHLINE Set SERIES ='"
								+ escapeQuotes(strSeries) + "' where Bank='" + escapeQuotes(strBankCode)
								+ "' and Branch='" + escapeQuotes(strBranchCode)
								+ "' and BatchNo=" + lngBatchNo
								+ " and SERIALNO=" + intSrNo
								+ " and txndate='" + strChqTxnDate + "'") == 0) {
							throw new EJBException("Failed To Update CASHTXNBATCHLINE!!!");
						}
					}
					if (exTranFlag > 0) {
						try {
							DHash hsTxnDetails = new DHash();
							hsTxnDetails.putString("strBank", strBankCode);
							hsTxnDetails.putString("strBranch", strBranchCode);
							hsTxnDetails.putString("strException", strException);
							hsTxnDetails.putLong("intSrNo", intSrNo);
							updateBatchLines(hsTxnDetails, lngBatchNo, lngTrfrBatchNo);
						} catch (Exception ex) {
							throw new EJBException(ex.getMessage());
						}
					}
				} else {
					// inter-branch transaction: generate the remote transaction id
					// and record it for both branches
					if (lngRemoteTxnId.equalsIgnoreCase("")) {
						long lngRemoteNo = calculateControllerObj.getNextNo("O", strBankCode, strTransBranchCode);
						lngRemoteTxnId = strTransBranchCode + lngRemoteNo;
						long lngRemoteBatchNo = calculateControllerObj.getNextNo("B", strBankCode, strTransBranchCode);
						try {
							int intQueryId = 402;
							strQueryType = "insert";
							vecTypes = new Vector();
							vecValues = new Vector();
							// Types and values are matched by position and both hold 15 entries.
							// Adding or moving a value needs the same change in the type list.
							vecTypes.addElement("String");
							vecTypes.addElement("String");
							vecTypes.addElement("date");
							vecTypes.addElement("String");
							vecTypes.addElement("String");
							vecTypes.addElement("String");
							vecTypes.addElement("long");
							vecTypes.addElement("long");
							vecTypes.addElement("long");
							vecTypes.addElement("String");
							vecTypes.addElement("String");
							vecTypes.addElement("String");
							vecTypes.addElement("String");
							vecTypes.addElement("String");
							vecTypes.addElement("String");
							vecValues.addElement(strBankCode);
							vecValues.addElement(strBranchCode);
							vecValues.addElement(strTxnDate);
							vecValues.addElement(strTransBranchCode);
							vecValues.addElement(strBranchCode);
							vecValues.addElement(strTransBranchCode);
							// Long values are passed as text even though their type entry says
							// long.
							vecValues.addElement(String.valueOf(lngRemoteBatchNo));
							vecValues.addElement(String.valueOf(lngBatchNo));
							vecValues.addElement(String.valueOf(lngBatchNo));
							vecValues.addElement(lngRemoteTxnId);
							vecValues.addElement("CS");
							vecValues.addElement("BY IBR CASH PAYMENT");
							vecValues.addElement("E");
							vecValues.addElement(strUserID);
							vecValues.addElement("");
							insertUpdateAnyQuery(vecTypes, vecValues, intQueryId, strQueryType);
						} finally {
							vecTypes = null;
							vecValues = null;
							strQueryType = null;
						}
						// Same values as the insert above except the second, which is the
						// transaction branch instead of the own branch.
						try {
							int intQueryId = 402;
							strQueryType = "insert";
							vecTypes = new Vector();
							vecValues = new Vector();
							vecTypes.addElement("String");
							vecTypes.addElement("String");
							vecTypes.addElement("date");
							vecTypes.addElement("String");
							vecTypes.addElement("String");
							vecTypes.addElement("String");
							vecTypes.addElement("long");
							vecTypes.addElement("long");
							vecTypes.addElement("long");
							vecTypes.addElement("String");
							vecTypes.addElement("String");
							vecTypes.addElement("String");
							vecTypes.addElement("String");
							vecTypes.addElement("String");
							vecTypes.addElement("String");
							vecValues.addElement(strBankCode);
							vecValues.addElement(strTransBranchCode);
							vecValues.addElement(strTxnDate);
							vecValues.addElement(strTransBranchCode);
							vecValues.addElement(strBranchCode);
							vecValues.addElement(strTransBranchCode);
							vecValues.addElement(String.valueOf(lngRemoteBatchNo));
							vecValues.addElement(String.valueOf(lngBatchNo));
							vecValues.addElement(String.valueOf(lngBatchNo));
							vecValues.addElement(lngRemoteTxnId);
							vecValues.addElement("CS");
							vecValues.addElement("BY IBR CASH PAYMENT");
							vecValues.addElement("E");
							vecValues.addElement(strUserID);
							vecValues.addElement("");
							insertUpdateAnyQuery(vecTypes, vecValues, intQueryId, strQueryType);
						} finally {
							vecTypes = null;
							vecValues = null;
							strQueryType = null;
						}
						if (exTranFlag > 0) {
							try {
								DHash hsTxnDetails = new DHash();
								hsTxnDetails.putString("strBank", strBankCode);
								hsTxnDetails.putString("strBranch", strBranchCode);
								hsTxnDetails.putString("strException", strException);
								hsTxnDetails.putLong("intSrNo", intSrNo);
								updateBatchLines(hsTxnDetails, lngBatchNo, lngTrfrBatchNo);
							} catch (Exception ex) {
								throw new EJBException(ex.getMessage());
							}
						}
					}
				}

				// Queries 403 and 404 run on both paths with the same values. An inter-branch
				// posting passes the transaction branch and remote id; otherwise the own branch
				// and an empty id are passed. The last four values are bank, branch, batch number
				// and date text.
				try {
					int intQueryId = 403;
					strQueryType = "update";
					vecTypes = new Vector();
					vecValues = new Vector();
					vecTypes.addElement("String");
					vecTypes.addElement("String");
					vecTypes.addElement("String");
					vecTypes.addElement("String");
					vecTypes.addElement("String");
					vecTypes.addElement("String");
					if (strCodeType.equalsIgnoreCase("Y")) {
						vecValues.addElement(strTransBranchCode);
						vecValues.addElement(lngRemoteTxnId);
						vecValues.addElement(strBankCode);
						vecValues.addElement(strBranchCode);
						vecValues.addElement(String.valueOf(lngBatchNo));
						vecValues.addElement(strTxnDate);
					} else {
						vecValues.addElement(strBranchCode);
						vecValues.addElement("");
						vecValues.addElement(strBankCode);
						vecValues.addElement(strBranchCode);
						vecValues.addElement(String.valueOf(lngBatchNo));
						vecValues.addElement(strTxnDate);
					}
					insertUpdateAnyQuery(vecTypes, vecValues, intQueryId, strQueryType);
				} finally {
					vecTypes = null;
					vecValues = null;
					strQueryType = null;
				}
				try {
					int intQueryId = 404;
					strQueryType = "update";
					vecTypes = new Vector();
					vecValues = new Vector();
					vecTypes.addElement("String");
					vecTypes.addElement("String");
					vecTypes.addElement("String");
					vecTypes.addElement("String");
					vecTypes.addElement("String");
					vecTypes.addElement("String");
					if (strCodeType.equalsIgnoreCase("Y")) {
						vecValues.addElement(strTransBranchCode);
						vecValues.addElement(lngRemoteTxnId);
						vecValues.addElement(strBankCode);
						vecValues.addElement(strBranchCode);
						vecValues.addElement(String.valueOf(lngBatchNo));
						vecValues.addElement(strTxnDate);
					} else {
						vecValues.addElement(strBranchCode);
						vecValues.addElement("");
						vecValues.addElement(strBankCode);
						vecValues.addElement(strBranchCode);
						vecValues.addElement(String.valueOf(lngBatchNo));
						vecValues.addElement(strTxnDate);
					}
					insertUpdateAnyQuery(vecTypes, vecValues, intQueryId, strQueryType);
				} finally {
					vecTypes = null;
					vecValues = null;
					strQueryType = null;
				}
			}
			

			catch (SQLException sqlException) {
				// Only a lock taken by this call for a new batch is released.
				if (blnNew && lockObtained) {
					lockControllerObj.releaseLock();
				}
				// Only the message survives. A SQLException stays a SQLException; every other
				// failure becomes an EJBException.
				throw new SQLException(sqlException.getMessage());
			} catch (Exception exception) {
				if (blnNew && lockObtained) {
					lockControllerObj.releaseLock();
				}
				throw new EJBException(exception.getMessage());
			} finally {
				if (blnNew && lockObtained) {
					lockControllerObj.releaseLock();
				}
				dataControllerObj = null;
				lockControllerObj = null;
				lockControllerHome = null;
				calculateControllerObj = null;
				calculateControllerHome = null;
				tokenController = null;
				tokenHome = null;
				mainControllerHome = null;
				dataControllerHome = null;
				validatorControllerHome = null;
				batchHeaderControllerHome = null;
				batchHeaderControllerObj = null;
				hsBatchHeader = null;
				
			}

			// Reached only without an exception. strRemoteTxnId is the generated id for a new
			// inter-branch posting, otherwise whatever the caller passed. lngBatchNo is the newly
			// generated number when 0 was passed.
			DHash hsNewBatch = new DHash();
			hsNewBatch.putString("strRemoteTxnId", lngRemoteTxnId);
			hsNewBatch.putLong("lngBatchNo", lngBatchNo);
			return hsNewBatch;
		}
}
