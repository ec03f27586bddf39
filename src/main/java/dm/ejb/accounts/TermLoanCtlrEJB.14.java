package dm.ejb.accounts;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.MainCtlr;
import dm.ejb.utils.DHash;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import javax.ejb.SessionBean;

public class TermLoanCtlrEJB implements SessionBean {

	private final String termLoanCode = "TL";
	private final String creditCode = "C";
	private final String entryTypeCode = "E";
	private DataCtlr dataCtlr;
	private CalculateCtlr calculateCtlr;
	private MainCtlr mainCtlr;

	/**
	 * Posts a term loan disbursement made by transfer, with its margin and
	 * charge entries, and returns the batch number used.
	 * 
	 * @param alstTLTxnDetail
	 * @return long
	 */
	public long doTransTLTransfer(ArrayList alstTLTxnDetail) throws Exception {

		Hashtable<String, String> htblXfrAcctNo;
		Hashtable<String, String> htblXfrBranch;
		Hashtable<String, Object> htblMarginDetails;
		Hashtable<String, String> htblXfrScheme;
		Hashtable<String, String> htblXfrModule;
		Hashtable<String, String[]> htblCreditAmt;

		String strChrgAcctEntry = "Y";
		String strRemoteTrans = "";
		ArrayList<String[]> alstDisburseDate = (ArrayList<String[]>) alstTLTxnDetail.get(0);
		Hashtable<String, Object> htblTLTransDetails = (Hashtable<String, Object>) alstTLTxnDetail.get(1);
		DHash dhMain = (DHash) alstTLTxnDetail.get(2);
		DHash dhExep = (DHash) alstTLTxnDetail.get(3);
		DHash dhot1 = (DHash) alstTLTxnDetail.get(4);
		System.out.println(alstTLTxnDetail + "alstNew");

		String strUserID = (String) htblTLTransDetails.get("strUser");
		String strBankCode = (String) htblTLTransDetails.get("strBank");
		String strBranchCode = (String) htblTLTransDetails.get("strBranch");
		String strTLDisb = (String) htblTLTransDetails.get("tlDisbursement");

		Hashtable<String, String> htblDisburse = (Hashtable<String, String>) dhMain.get("htblDisburse");

		double lngTotalScheduleAmt = dhMain.getDouble("dblTotalScheduleAmt");
		System.out.println("*********************...1");
		double dblDisburseAmt = dhMain.getDouble("dblDisburseAmt");
		boolean blnDenomReqd = dhMain.getBoolean("blnDenomReqd");
		double rdblcredit = dhMain.getDouble("dblCreditAmount");
		String strFromIw = "Y";

		System.out.println("*********************...2");
		String strParticulars = (String) dhMain.get("strParticulars");
		double dblSubsidyAmt = dhMain.getDouble("dblSubsidyAmt");
		String strPaymentMode = (String) dhMain.get("strPaymentMode");
		String strCurrency = (String) dhMain.get("strCurrencyCode");
		System.out.println("*********************...3");
		Hashtable<String, Object> htblCDDisbAccountsGL = (Hashtable<String, Object>) dhMain.get("htblParam");
		if ((htblTLTransDetails != null) && htblTLTransDetails.containsKey("FROM")) {
			htblCDDisbAccountsGL.put("FROM", (String) htblTLTransDetails.get("FROM"));
		}

		if ((htblTLTransDetails != null) && htblTLTransDetails.containsKey("tlDisbursement")) {
			htblCDDisbAccountsGL.put("tlDisbursement", (String) htblTLTransDetails.get("tlDisbursement"));
		}
		double dblMarginAmt = ((Double) htblCDDisbAccountsGL.get("MarginAmt")).doubleValue();
		Hashtable<String, Object> htblLoans = (Hashtable<String, Object>) dhMain.get("htblAcctISN");
		htblMarginDetails = (Hashtable<String, Object>) dhMain.get("htblMarginDetails");

		String sbXfrModule;

		System.out.println("*********************...4");
		String sbXfrAcctNo;
		String sbXfrScheme;
		htblXfrModule = (Hashtable<String, String>) dhMain.get("htblXfrModule");
		htblXfrScheme = (Hashtable<String, String>) dhMain.get("htblXfrScheme");
		htblXfrAcctNo = (Hashtable<String, String>) dhMain.get("htblXfrAcctNo");

		htblCreditAmt = (Hashtable<String, String[]>) dhMain.get("htblCreditAmt");
		Hashtable<String, String> htblXfrModify = (Hashtable<String, String>) dhMain.get("htblXfrModify");

		htblXfrBranch = (Hashtable<String, String>) dhMain.get("htblXfrBranch");
		System.out.println("*********************...5");
		String sbXfrBranch = htblXfrBranch.get("XfrBranch1");
		sbXfrModule = htblXfrModule.get("XfrModule1");
		sbXfrScheme = htblXfrScheme.get("XfrScheme1");
		sbXfrAcctNo = htblXfrAcctNo.get("XfrAcctNo1");

		if (strParticulars.equalsIgnoreCase("TO LOAN DISB")) {
			strParticulars = strParticulars + "/" + sbXfrBranch + "/" + sbXfrModule + "/" + sbXfrScheme + "/"
					+ sbXfrAcctNo;
		}
		
		String strCrParticulars = "";
		if (dhMain.get("strCreditParticulars") != null) {
			strCrParticulars = (String) dhMain.get("strCreditParticulars");
		}
		String sbCrBranch = (String) htblCDDisbAccountsGL.get("Branch");
		String sbCrModule = (String) htblCDDisbAccountsGL.get("Module");
		String sbCrScheme = (String) htblCDDisbAccountsGL.get("Scheme");
		String sbCrAcctNo = (String) htblCDDisbAccountsGL.get("AcctNo");
		if (strCrParticulars.equalsIgnoreCase("BY LOAN DISB")) {
			strCrParticulars = strCrParticulars + "/" + sbCrBranch + "/" + sbCrModule + "/" + sbCrScheme + "/"
					+ sbCrAcctNo;

		}
		System.out.println("Before ....... termloanRemote.modifyTempXfrTxn()");
		modifyTempXfrTxn(alstDisburseDate, strCrParticulars, strUserID, htblCDDisbAccountsGL);
		System.out.println("After ....... termloanRemote.modifyTempXfrTxn()");
		long nextno = 0;
		String strVouType = "B";

		nextno = this.calculateCtlr.getNextNo(strVouType, strBankCode, strBranchCode);
		System.out.println("In Ejb" + nextno);

		ArrayList<Hashtable<String, Object>> al = (ArrayList<Hashtable<String, Object>>) alstTLTxnDetail.get(7);
		ArrayList<Hashtable<String, String>> a2 = (ArrayList<Hashtable<String, String>>) alstTLTxnDetail.get(8);

		ArrayList<Object> alstSrlNo = null;
		htblCDDisbAccountsGL.put("strUser", strUserID);
		String strPenaltyType = "N";
		if (dhot1.containsKey("strApplicableChargeType")) {
			strPenaltyType = dhot1.getString("strApplicableChargeType");
		}
		if (dhot1.containsKey("disbChargAcct")) {
			strChrgAcctEntry = dhot1.getString("disbChargAcct");
		}

		// pass data to generateClosingData
		Hashtable<String, Object> htblLoanInfo = new Hashtable<String, Object>();
		htblLoanInfo.put("Bank", htblCDDisbAccountsGL.get("ParentBank"));
		htblLoanInfo.put("Branch", htblCDDisbAccountsGL.get("Branch"));
		htblLoanInfo.put("Module", htblCDDisbAccountsGL.get("Module"));
		htblLoanInfo.put("Scheme", htblCDDisbAccountsGL.get("Scheme"));
		htblLoanInfo.put("AccountNo", htblCDDisbAccountsGL.get("AcctNo"));
		htblLoanInfo.put("AccountISN", htblCDDisbAccountsGL.get("AcctISN"));
		htblLoanInfo.put(this.termLoanCode, "D");
		htblLoanInfo.put("dhExep", dhExep);
		htblLoanInfo.put("tlDisbursement", htblCDDisbAccountsGL.get("tlDisbursement"));
		if (htblCDDisbAccountsGL.containsKey("RemoteBranch")) {
			htblLoanInfo.put("remoteFlag", "true");
			htblLoanInfo.put("RemoteBranch", htblCDDisbAccountsGL.get("RemoteBranch"));
			htblLoanInfo.put("RemoteTxnId", "");
		}
		int noOfXfers = htblXfrBranch.size();
		String strRemoteIWTxnId = "";

		if (strRemoteIWTxnId == null || strRemoteIWTxnId.trim().length() <= 0) {
			long lngIntroUdaySequenceNo = getMainMgr()
					.getNextSequenceNumber("O", strBankCode, strBranchCode);
			strRemoteIWTxnId = strBranchCode + lngIntroUdaySequenceNo;
		}
		for (int i = 0; i < noOfXfers; i++) {
			String strRemBranch = htblXfrBranch.get("XfrBranch" + (i + 1));
			if ((strRemBranch != null) && !strRemBranch.equalsIgnoreCase("")
					&& !strRemBranch.equalsIgnoreCase(strBranchCode)) {
				strRemoteTrans = "true";
				htblLoanInfo.put("remoteTrans", strRemoteTrans);
				break;
			}
		}
		htblLoanInfo.put("remoteTrans", strRemoteTrans);
		htblLoanInfo.put("remoteTransID", strRemoteIWTxnId);

		System.out.println("######BEFORE GENERATE CLOSING###########");
		Hashtable<String, Object> htblHashNo = new Hashtable<String, Object>();
		System.out.println(nextno + " " + htblLoanInfo + "  " + strUserID);
		htblHashNo = generateClosing(nextno, htblLoanInfo, strUserID);
		System.out.println("*********htblSrlNo***********" + htblHashNo);

		System.out.println("Hash table" + htblHashNo);
		System.out.println("Serial No" + ((Integer) htblHashNo.get("intSrNo")).intValue());
		int intSrlNo = ((Integer) htblHashNo.get("intSrNo")).intValue();
		System.out.println("**********intSrNo**********" + intSrlNo);
		alstSrlNo = (ArrayList<Object>) htblHashNo.get("alstSrlNo");

		System.out.println("---------alstSrlNo1++++++++++" + alstSrlNo);
		long lngSrlNo = intSrlNo;
		System.out.println("__________hoooooooo_________ lngSrlNo" + lngSrlNo);
		System.out.println("######AFTER GENERATE CLOSING###########");

		///////////////////////////////////////////////////////////
		// First transfer is performed for Margin Amount
		///////////////////////////////////////////////////////////
		Hashtable<String, Object> htblParams = new Hashtable<String, Object>();
		htblParams.put("Bank", htblCDDisbAccountsGL.get("ParentBank"));
		htblParams.put("Branch", htblCDDisbAccountsGL.get("Branch"));
		htblParams.put("Module", htblMarginDetails.get("MarginModule"));
		htblParams.put("Scheme", htblMarginDetails.get("MarginScheme"));
		htblParams.put("AccountNo", htblMarginDetails.get("MarginAcctNo"));
		htblParams.put("AccountISN", htblMarginDetails.get("lngMarginAccountISN"));
		if ((htblHashNo != null) && htblHashNo.containsKey("tlDisbursement")) {
			htblParams.put("tlDisbursement", (String) htblHashNo.get("tlDisbursement"));
		}

		String marginBranch = (String) htblMarginDetails.get("MarginBranch");
		if ((htblMarginDetails.get("MarginBranch") != null) && !sbCrBranch.equalsIgnoreCase(marginBranch)) {
			htblParams.put("RemoteBranch", htblMarginDetails.get("MarginBranch"));
			htblParams.put("remoteFlag", "true");
			// add remote txn details here
			if (!sbCrBranch.equalsIgnoreCase(marginBranch)) {
				htblParams.put("otherBranch", marginBranch);
			}
			htblParams.put("RemoteTxnId", "");
			htblParams.put("remoteTransID", strRemoteIWTxnId);
		} else if (!strRemoteTrans.equalsIgnoreCase("") && strRemoteTrans.equalsIgnoreCase("true")) {
			htblParams.put("otherBranch", sbCrBranch);
			htblParams.put("RemoteBranch", sbCrBranch);
			htblParams.put("RemoteTxnId", "");
			htblParams.put("remoteTransID", strRemoteIWTxnId);
			htblParams.put("remoteFlag", "true");
		}

		
		Hashtable<String, Object> htblDetails = new Hashtable<String, Object>();
		htblDetails.put("TransBatchNo", new Long(nextno));
		htblDetails.put("InterestAmount", htblMarginDetails.get("MarginAmt"));
		htblDetails.put("Particulars", strCrParticulars);
		htblDetails.put("ExRate", new Double(1.0));
		htblDetails.put("dhExep", dhExep);
		htblDetails.put(this.termLoanCode, "D");	
		if ((htblHashNo != null) && htblHashNo.containsKey("tlDisbursement")) {
			htblDetails.put("tlDisbursement", (String) htblHashNo.get("tlDisbursement"));
		}

		Hashtable<String, Object> htblParams2 = new Hashtable<String, Object>();
		htblParams2.put("Bank", htblCDDisbAccountsGL.get("ParentBank"));
		htblParams2.put("Branch", htblCDDisbAccountsGL.get("Branch"));
		htblParams2.put("Module", htblCDDisbAccountsGL.get("Module"));
		htblParams2.put("Scheme", htblCDDisbAccountsGL.get("Scheme"));
		htblParams2.put("AccountNo", htblCDDisbAccountsGL.get("AcctNo"));
		htblParams2.put("AccountISN", htblCDDisbAccountsGL.get("AcctISN"));
		if (dblMarginAmt > 0) {

			String strLoans = "To Loan Disbursement Margin";
			htblDetails.put("Particulars", strLoans);
			if (!strRemoteTrans.equalsIgnoreCase("")) {
				if (strRemoteTrans.equalsIgnoreCase("true")) {
					htblParams2.put("otherBranch", sbCrBranch);
					htblParams2.put("RemoteBranch", sbCrBranch);
					htblParams2.put("RemoteTxnId", "");
					htblParams2.put("remoteTransID", strRemoteIWTxnId);
					htblParams2.put("remoteFlag", "true");
				}
			}

			generateTransFirstFor(htblParams2, htblParams, htblDetails, strUserID);
			System.out.println("AFTER PENULTIMATE CALL");

			addMarginDetails(htblCDDisbAccountsGL, htblMarginDetails, strUserID);
			System.out.println("Margin details inserted...");
		}

		for (int i = 0; i < noOfXfers; i++) {
			String strRemBranch = htblXfrBranch.get("XfrBranch" + (i + 1));
			if ((strRemBranch != null) && !strRemBranch.equalsIgnoreCase("")) {
				if (!strRemBranch.equalsIgnoreCase(sbCrBranch)) {
					htblParams.put("remoteBranchCr", sbCrBranch);
					htblParams.put("RemoteFlagCr", "true");
					htblParams2.put("remoteBranchCr", sbCrBranch);
					htblParams2.put("RemoteFlagCr", "true");
					htblCDDisbAccountsGL.put("remoteBranchCr", sbCrBranch);
					htblCDDisbAccountsGL.put("RemoteFlagCr", "true");

					// add remote txn details here
					if (!sbCrBranch.equalsIgnoreCase(strRemBranch)) {
						htblParams.put("OtherBranchCr", sbCrBranch);
						htblParams2.put("OtherBranchCr", sbCrBranch);
						htblCDDisbAccountsGL.put("remoteBranchCr", sbCrBranch);
						htblCDDisbAccountsGL.put("RemoteFlagCr", "true");

					}
					htblParams.put("remoteTxnIdCr", "");
					htblParams2.put("remoteTxnIdCr", "");
					htblParams.put("remoteTransID", strRemoteIWTxnId);
					htblParams2.put("remoteTransID", strRemoteIWTxnId);
					htblCDDisbAccountsGL.put("remoteTxnIdCr", "");
					htblCDDisbAccountsGL.put("remoteTransID", strRemoteIWTxnId);
					break;

				}

			}
		}
		if (strRemoteTrans.equalsIgnoreCase("true")) {
			htblCDDisbAccountsGL.put("remoteTrans", strRemoteTrans);
		}
		if (strPenaltyType.equalsIgnoreCase("N")) {
			postChargeEntries(al, a2, htblCDDisbAccountsGL, nextno, strChrgAcctEntry);
		} else {
			insertCharges(htblTLTransDetails, al, a2, htblCDDisbAccountsGL, nextno);
		}

		Hashtable<String, Object> htblDetails2 = new Hashtable<String, Object>();
		htblDetails2.put("TransBatchNo", new Long(nextno));
		htblDetails2.put("InterestAmount", new Double(lngTotalScheduleAmt));
		htblDetails2.put("Particulars", strParticulars);
		htblDetails2.put("ExRate", new Double(1.0));
		htblDetails2.put("dhExep", dhExep);
		htblDetails2.put(this.termLoanCode, "D");
		if ((htblHashNo != null) && htblHashNo.containsKey("tlDisbursement")) {
			htblDetails2.put("tlDisbursement", (String) htblHashNo.get("tlDisbursement"));
		}

		if ((htblMarginDetails.get("MarginBranch") != null) && !sbCrBranch.equalsIgnoreCase(marginBranch)) {
			htblParams2.put("remoteFlag", "true");
			htblParams2.put("tlDisburseRemoteMarginAcct", "");
		}
		System.out.println("BEFORE LAST CALL");
		generateTransFirstFor(htblParams2, htblParams2, htblDetails2, strUserID);
		System.out.println("AFTER LAST CALL");
		long lngAccountsISN = ((Long) htblCDDisbAccountsGL.get("AcctISN")).longValue();
		Date dtDisbDate = (Date) htblTLTransDetails.get("currentDate");
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
		String strDate = sdf.format(dtDisbDate);
		Date dtFirstDueDate = (Date) alstTLTxnDetail.get(6);

		if (dhMain.getBoolean("recNotFound")) {
			long lngCustomerISN = ((Long) htblCDDisbAccountsGL.get("lngCustomerISN")).longValue();
			String strRevwDate = sdf.format((Date) htblCDDisbAccountsGL.get("ReviewDate"));
			String strModule=(String)htblCDDisbAccountsGL.get("Module");
			String strScheme=(String)htblCDDisbAccountsGL.get("Scheme");
			String strAcctNo=htblCDDisbAccountsGL.get("AcctNo").toString();
				String strQuery = "INSERT INTO LOANSDISB"
						+ "(BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERISN, "
						+ "SCHEDULEDATE,  SCHEDULEAMT, DISBURSEDATE, DISBURSEAMT, SCHEDULEUSERID, "
						+ "SCHEDULEOFFID, DISBURSEUSERID, DISBURSEOFFID, PAYBYDATE,  "
						+ "CREDITRECIEVED, FIRSTDUEDATE, INSTLAMT) VALUES('" + strBankCode + "','" + strBranchCode + "','" + strModule + "','" + strScheme +"','" + strAcctNo + "',"
						+ lngAccountsISN + "," + lngCustomerISN + ",'" + strDate + "'," + dblDisburseAmt + ",'" + strDate
						+ "'," + dblDisburseAmt + ",'" + strUserID + "','" + strUserID + "','" + strUserID + "','"
						+ strUserID + "','" + strRevwDate + "'," + 0 + ",'" + strRevwDate + "'," + dblDisburseAmt + ")";
				try {
					int intResult = this.dataCtlr.addNewRecord(strQuery);
					if (intResult == 0) {
						throw new SQLException("Error during insertion");
					}
				} catch (SQLException se) {
					throw new SQLException(se.getMessage());
				}
			 
		}
		updatePayByDate(lngAccountsISN, dtDisbDate, dtFirstDueDate);
		updateLoansDisb(lngAccountsISN, dtDisbDate, strUserID, dblDisburseAmt);

		addVoucherHeader(htblCDDisbAccountsGL, htblDisburse, 0L, nextno, strUserID,
				((Long) htblMarginDetails.get("lngMarginAccountISN")).longValue());

		if (((htblMarginDetails.get("MarginBranch") != null) && !sbCrBranch.equalsIgnoreCase(marginBranch))
				|| (!strRemoteTrans.equalsIgnoreCase("") && strRemoteTrans.equalsIgnoreCase("true"))) {
			updateTransferRecord(htblCDDisbAccountsGL, nextno, strUserID, dtDisbDate);
		}
		try {

			if (alstTLTxnDetail.get(5) != null) {

				ArrayList<Hashtable<String, String>> alOtherBranchTxns = (ArrayList<Hashtable<String, String>>) alstTLTxnDetail
						.get(5);
				if (alOtherBranchTxns.size() > 0) {
					dhot1.putLong("BatchNo", nextno);
					dhot1.putLong("IwTxnNo", lngSrlNo);
					dhot1.putString("Bank", strBankCode);
					dhot1.putString("Branch", strBranchCode);

					this.mainCtlr.insertGLRec(alOtherBranchTxns, dhot1);
				}
			}

		} catch (Exception e) {
			System.out.println("Exception  Is ##################==>" + e.getMessage());
		}

		System.out.println("Batch No in Ejb$$$$$$$$$-------" + nextno);
		return nextno;
	}
}
