package dm.ejb.trans;
import dm.bean.common.DMBean;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.EJBException;
import javax.sql.RowSet;

public class CashCtlrEJB extends DMBean {

	private final String ISSUED_CODE = "D";

	public static Class auxClassD;

	public static Class homeClass;

	private boolean postDenomTransaction(DHash dmCashTxnBatchHdr, DHash denomdetails, long batchNoDen)
			throws Exception {

		boolean boolsuccess = true;
		try {

			String strBank1 = dmCashTxnBatchHdr.getString("strBank");
			String strBranch1 = dmCashTxnBatchHdr.getString("strBranch");
			double dblTxnAmount1 = dmCashTxnBatchHdr.getDouble("dblTransAmt");
			String strCurrencyCode1 = dmCashTxnBatchHdr.getString("strCurrencyCode");
			String strUserCode1 = dmCashTxnBatchHdr.getString("strUserID");
			java.sql.Date dtCurrentDate1 = (java.sql.Date) dmCashTxnBatchHdr.get("dtCurrentDay");

			ArrayList alstCurrwiseDenomRef = null;
			alstCurrwiseDenomRef = (ArrayList) denomdetails.get("alstCurrwiseDenomRef");

			ArrayList alstUserwiseDenomRef = null;

			alstUserwiseDenomRef = (ArrayList) denomdetails.get("alstUserwiseDenomRef");

			ArrayList alstCurrwiseDenomDen = null;
			alstCurrwiseDenomDen = (ArrayList) denomdetails.get("alstCurrwiseDenomDen");

			Hashtable htblDenomNosRef = (Hashtable) denomdetails.get("htblDenomNosRef");

			Hashtable htblDenomNosDen = (Hashtable) denomdetails.get("htblDenomNosDen");

			Hashtable htblDenomCodesDen = (Hashtable) denomdetails.get("htblDenomCodesDen");
			Hashtable htblDenomValuesDen = (Hashtable) denomdetails.get("htblDenomValuesDen");

			double d = denomdetails.getDouble("dblTtlRefundAmt");
			double dblTtlDenomAmt = denomdetails.getDouble("dblTtlDenomAmt");

			Hashtable htblDenomCodesRef = null;
			Hashtable htblDenomNames = null;
			Hashtable htblDenomValuesRef = null;
			Hashtable htblDenomQtyRef = null;
			Hashtable htblDenomUserAsset = null;
			Hashtable htblDenomUserLiability = null;

			if (alstCurrwiseDenomRef != null) {
				htblDenomCodesRef = (Hashtable) alstCurrwiseDenomRef.get(0);

				htblDenomNames = (Hashtable) alstCurrwiseDenomRef.get(1);

				htblDenomValuesRef = (Hashtable) alstCurrwiseDenomRef.get(2);

				htblDenomQtyRef = (Hashtable) alstCurrwiseDenomRef.get(3);
			}
			if (alstUserwiseDenomRef != null) {
				htblDenomUserAsset = (Hashtable) alstUserwiseDenomRef.get(1);
			}
			String sCodeDen = "";
			String sNameDen = "";
			int nNoDen = 0;
			int nAssetNo = 0;
			int nLiabNo = 0;
			double nValueDen = 0;
			double nAssetVal = 0;
			double nLiabVal = 0;
			double nDenomValueDen = 0;

			if (htblDenomCodesRef != null) {
				for (int i = 1; i <= htblDenomCodesRef.size(); i++) {
					if (htblDenomValuesDen != null) {
						nDenomValueDen = ((Double) htblDenomValuesDen.get("DenomValue" + i)).doubleValue();
					}
					if (htblDenomNosDen != null) {
						nNoDen = ((Integer) htblDenomNosDen.get("DenomNo" + i)).intValue();
					}
					if (htblDenomCodesDen != null) {
						sCodeDen = (String) htblDenomCodesDen.get("DenomCode" + i);
					}

					double nDenomValueRef = ((Double) htblDenomValuesRef.get("DenomValue" + i)).doubleValue();
					int nFloatNo = ((Integer) htblDenomNosRef.get("DenomNo" + i)).intValue();
					double nFloatVal = nDenomValueRef * nFloatNo;
					nValueDen = nDenomValueDen * nNoDen;

					String sCode = (String) htblDenomCodesRef.get("DenomCode" + i);
					int nQty = ((Integer) htblDenomUserAsset.get("DenomQty" + i)).intValue();
					if (nNoDen > 0 || nFloatNo > 0) {
						updateUserDenomQty(nNoDen, nFloatNo, nValueDen, nFloatVal, strUserCode1,
								strCurrencyCode1, sCode);
					}

				}
			}

			addNewCashTxnDenom(strUserCode1, strBank1, strBranch1, dtCurrentDate1, batchNoDen, strCurrencyCode1,
					htblDenomCodesRef, htblDenomNosRef, "P");
			// the tendered denominations are recorded only when the refund exceeds the transaction amount
			if (dblTxnAmount1 < d) {
				addNewCashTxnDenom(strUserCode1, strBank1, strBranch1, dtCurrentDate1, batchNoDen, strCurrencyCode1,
						htblDenomCodesDen, htblDenomNosDen, "A");
			}

		} catch (Exception e) {
			throw new EJBException(e.getMessage());
		}
		return boolsuccess;
	}

	private boolean logRemoteCashTxn(String postAction, DHash dmRemoteCashTxnBatch, int rejectFlag, String channelFlag)
			throws Exception {
		String RESetradeBranch = "";
		String RESBranch = "";
		DataCtlr dcSel = null;
		String transDate = "";
		Vector queryParams = null;
		Vector paramValues = null;
		long BatchNo = 0;
		String RemoteBranch = "";
		String RemoteTxnID = "";
		String Txnnature = "";
		String Status = "";
		String Particulars = "";
		String User = "";
		String OfficerId = "";
		String date = "dd-MMM-yyyy";
		SimpleDateFormat formatter;
		Object pstmt = null;
		try {
			String bank = dmRemoteCashTxnBatch.getString("strBank");
			String branch = dmRemoteCashTxnBatch.getString("strBranch");
			java.sql.Date currentDate = (java.sql.Date) dmRemoteCashTxnBatch.get("dtCurrentDate");
			RemoteBranch = dmRemoteCashTxnBatch.getString("strRemoteBranch");
			BatchNo = dmRemoteCashTxnBatch.getLong("lngBatchNo");
			RemoteTxnID = dmRemoteCashTxnBatch.getString("strRemoteTxnId");
			Txnnature = dmRemoteCashTxnBatch.getString("strTxnnature");
			Particulars = dmRemoteCashTxnBatch.getString("strParticulars");
			Status = dmRemoteCashTxnBatch.getString("strStatus");
			User = dmRemoteCashTxnBatch.getString("strUserID");
			OfficerId = dmRemoteCashTxnBatch.getString("strOfficerID");
			formatter = new SimpleDateFormat(date);
			transDate = formatter.format(currentDate);
			if ((postAction.equalsIgnoreCase("Y")) && (rejectFlag == 0)) {
				try {
					int queryNo = 402;
					String action = "insert";
					Vector paramNames = new Vector();
					Vector paramValues1 = new Vector();

					paramNames.addElement("String");
					paramNames.addElement("String");
					paramNames.addElement("date");
					paramNames.addElement("String");
					paramNames.addElement("String");
					paramNames.addElement("String");

					paramNames.addElement("String");

					paramNames.addElement("long");

					paramNames.addElement("long");

					paramNames.addElement("String");
					paramNames.addElement("String");
					paramNames.addElement("String");
					paramNames.addElement("String");
					paramNames.addElement("String");
					paramNames.addElement("String");

					paramValues1.addElement(bank);
					paramValues1.addElement(branch);
					paramValues1.addElement(transDate);
					paramValues1.addElement(RemoteBranch);
					paramValues1.addElement(branch);
					paramValues1.addElement(RemoteBranch);
					paramValues1.addElement("");
					paramValues1.addElement(String.valueOf(BatchNo));
					paramValues1.addElement(String.valueOf(BatchNo));
					paramValues1.addElement(RemoteTxnID);
					paramValues1.addElement(Txnnature);
					paramValues1.addElement(Particulars);
					paramValues1.addElement(Status);
					paramValues1.addElement(User);
					paramValues1.addElement(OfficerId);

					insertUpdateAnyQuery(paramNames, paramValues1, queryNo, action);
				} catch (Exception e) {
					throw e;

				} finally {
					pstmt = null;
					dcSel = null;
				}

				try {
					int queryNo = 402;
					String action = "insert";
					Vector paramNames = new Vector();
					Vector paramValues1 = new Vector();
					paramNames.addElement("String");
					paramNames.addElement("String");
					paramNames.addElement("date");
					paramNames.addElement("String");
					paramNames.addElement("String");
					paramNames.addElement("String");

					paramNames.addElement("String");

					paramNames.addElement("long");

					paramNames.addElement("long");

					paramNames.addElement("String");
					paramNames.addElement("String");
					paramNames.addElement("String");
					paramNames.addElement("String");
					paramNames.addElement("String");
					paramNames.addElement("String");

					paramValues1.addElement(bank);
					paramValues1.addElement(RemoteBranch);
					paramValues1.addElement(transDate);
					paramValues1.addElement(RemoteBranch);
					paramValues1.addElement(branch);
					paramValues1.addElement(RemoteBranch);
					paramValues1.addElement("");
					paramValues1.addElement(String.valueOf(BatchNo));
					paramValues1.addElement(String.valueOf(BatchNo));
					paramValues1.addElement(RemoteTxnID);
					paramValues1.addElement(Txnnature);
					paramValues1.addElement(Particulars);
					paramValues1.addElement(Status);
					paramValues1.addElement(User);
					paramValues1.addElement(OfficerId);
					insertUpdateAnyQuery(paramNames, paramValues1, queryNo, action);
				} catch (Exception e) {
					throw e;

				} finally {
					pstmt = null;
					dcSel = null;
				}
			}
			if (!channelFlag.equalsIgnoreCase("n")) {
				try {
					int queryNo = 403;
					String action = "update";
					Vector paramNames = new Vector();
					Vector paramValues1 = new Vector();
					paramNames.addElement("String");

					paramNames.addElement("String");

					paramNames.addElement("String");

					paramNames.addElement("String");
					paramNames.addElement("String");
					paramNames.addElement("String");

					if (postAction.equalsIgnoreCase("Y")) {

						paramValues1.addElement(RemoteBranch);
						paramValues1.addElement(RemoteTxnID);
						paramValues1.addElement(bank);
						paramValues1.addElement(branch);
						paramValues1.addElement(String.valueOf(BatchNo));
						paramValues1.addElement(transDate);
					} else {
						paramValues1.addElement(branch);
						paramValues1.addElement("");
						paramValues1.addElement(bank);
						paramValues1.addElement(branch);
						paramValues1.addElement(String.valueOf(BatchNo));
						paramValues1.addElement(transDate);
					}
					insertUpdateAnyQuery(paramNames, paramValues1, queryNo, action);
				} catch (Exception e) {
					throw e;

				} finally {
					pstmt = null;
					dcSel = null;
				}
				try {
					int queryNo = 404;
					String action = "update";
					Vector paramNames = new Vector();
					Vector paramValues1 = new Vector();

					paramNames.addElement("String");

					paramNames.addElement("String");

					paramNames.addElement("String");

					paramNames.addElement("String");
					paramNames.addElement("String");
					paramNames.addElement("String");

					if (postAction.equalsIgnoreCase("Y")) {
						paramValues1.addElement(RemoteBranch);
						paramValues1.addElement(RemoteTxnID);
						paramValues1.addElement(bank);
						paramValues1.addElement(branch);
						paramValues1.addElement(String.valueOf(BatchNo));
						paramValues1.addElement(transDate);
					} else {
						paramValues1.addElement(branch);
						paramValues1.addElement("");
						paramValues1.addElement(bank);
						paramValues1.addElement(branch);
						paramValues1.addElement(String.valueOf(BatchNo));
						paramValues1.addElement(transDate);
					}

					insertUpdateAnyQuery(paramNames, paramValues1, queryNo, action);
				} catch (Exception e) {
					throw e;

				} finally {
					pstmt = null;
					dcSel = null;
				}
			}
		} catch (Exception e) {
			throw new EJBException(e.getMessage());

		} finally {
			queryParams = null;
			paramValues = null;
			dcSel = null;
			RESetradeBranch = null;
			RESBranch = null;
			transDate = null;
			formatter = null;
			pstmt = null;
		}
		return true;
	}

	// Doubles single quotes so a value can be placed inside an SQL string literal.
	private static String escapeSql(String value) {
		return value == null ? null : value.replace("'", "''");
	}

	private boolean updateUserDenomQty(int nNoDen, int nFloatNo, double nValueDen, double nFloatVal, String strUserCode,
			String strCurrencyCode, String sCode) throws Exception {

		DataCtlr dcUpdate = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		int intUpCount1;

		boolean boolsuccess = true;
		try {

			intUpCount1 = dcUpdate.updateRecord("Update UserDenom set DenominationQty= nvl(DenominationQty, 0)"
					+ " + (" + nNoDen + "-" + nFloatNo + ")" + ", Value= nvl(Value, 0) + (" + nValueDen + "- "
					+ nFloatVal + ") where UserCode='" + escapeSql(strUserCode.trim()) + "' and CurrencyCode='"
					+ escapeSql(strCurrencyCode.trim()) + "'AND DenominationCode = '" + escapeSql(sCode.trim()) + "'");

			if (intUpCount1 == 0) {
				throw new EJBException("not updated for CurrencyCode=   " + strCurrencyCode + " AND intUpCount1= "
						+ intUpCount1);
			}

		} catch (Exception e) {
			throw new EJBException(e.getMessage());
		} finally {

			dcUpdate = null;
		}
		return boolsuccess;
	}

	public void modifiyCashDepTrans(DHash modifyDetails, DHash dmModifiedCashTxnBatchLine, DHash dmCashTxnBatchFlds,
			DHash dmAssetLiabDenom) throws Exception {

		DataCtlr dcUpdate = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
		MainCtlr mainObj = ((MainCtlrHome) EJBHomeCache.getHome("MainCtlr")).create();
		SimpleDateFormat formatter = null;
		String date = "dd-MMM-yyyy";
		RowSet modulerset;
		int intUpCount;

		try {
			formatter = new SimpleDateFormat(date);

			String strbranch = modifyDetails.getString("strBranch");
			String strModule = modifyDetails.getString("strModule");
			String strScheme = modifyDetails.getString("strScheme");
			String strAcctNo = modifyDetails.getString("strAccountNo");
			double dblTxnamount = modifyDetails.getDouble("dblTxnamount");
			double dblAcclcyequ = modifyDetails.getDouble("dblLCYEquivalent");
			String strDesc = modifyDetails.getString("strParticulars");
			String strAccccyCode = modifyDetails.getString("strCurrencyCode");
			long lngAcctISN = modifyDetails.getLong("lngAcctISN");

			String strModule1 = dmModifiedCashTxnBatchLine.getString("strModule");
			String strScheme1 = dmModifiedCashTxnBatchLine.getString("strScheme");
			String strAcctNo1 = dmModifiedCashTxnBatchLine.getString("strAccountNo");
			long lCashTxnAcctISN = dmModifiedCashTxnBatchLine.getLong("lngAcctISN");
			double dblTxnamount1 = dmModifiedCashTxnBatchLine.getDouble("dblTxnamount");
			double dblLCYEqui1 = dmModifiedCashTxnBatchLine.getDouble("dblLCYEqui");
			String strCurrencyCode1 = dmModifiedCashTxnBatchLine.getString("strCurrencyCode");
			String strParticulars = dmModifiedCashTxnBatchLine.getString("strParticulars");
			String strExceptions = dmModifiedCashTxnBatchLine.getString("strExceptions");
			long lngSrlNo = dmModifiedCashTxnBatchLine.getLong("lngSrlNo");

			String strBank = dmCashTxnBatchFlds.getString("strBank");
			java.sql.Date dtCurrentDate = (java.sql.Date) dmCashTxnBatchFlds.get("dtCurrentDate");
			String BaseCurrency = dmCashTxnBatchFlds.getString("strBaseCurrency");
			long lngBatchNo = dmCashTxnBatchFlds.getLong("lngBatchNo");
			String strDenomReq = dmCashTxnBatchFlds.getString("strDenomReq");
			String strUSerCode = dmCashTxnBatchFlds.getString("strUserCode");
			String strCshMdlimplmntd = dmCashTxnBatchFlds.getString("strCshMdlimplmntd");
			String strRemoteTxnId = "";
			String strbranchcode = strbranch;
			if (dmCashTxnBatchFlds.getString("strRemoteTxnID") != null) {
				strRemoteTxnId = dmCashTxnBatchFlds.getString("strRemoteTxnID");
				strbranchcode = dmCashTxnBatchFlds.getString("strBranchCode");
			}

			if (strModule.equalsIgnoreCase(strModule1) && strScheme.equalsIgnoreCase(strScheme1)
					&& strAcctNo.equalsIgnoreCase(strAcctNo1) && dblTxnamount == dblTxnamount1) {

			} else if (!strRemoteTxnId.equals("") || strRemoteTxnId != null) {
				modulerset = null;
				modulerset = mainObj.getModuleInformation(strModule, strBank);
				modulerset.next();
				String strModuleType = modulerset.getString("PRODUCTTYPE");
				modulerset = null;

				if (!strModuleType.equals("OT")) {
					intUpCount = dcUpdate.updateRecord("Update AccountMaster set  ShadowBalCredit="
							+ "nvl(ShadowBalCredit, 0) -" + dblTxnamount + " where " + " AccountISN="
							+ lngAcctISN);

					if (intUpCount == 0) {
						throw new EJBException("Could not update the ShadowBalCredit.");
					}
				}
				modulerset = mainObj.getModuleInformation(strModule1, strBank);
				modulerset.next();
				String strModuleType1 = modulerset.getString("PRODUCTTYPE");
				modulerset = null;

				if (!strModuleType1.equals("OT")) {
					intUpCount = dcUpdate.updateRecord("Update AccountMaster set  ShadowBalCredit="
							+ "nvl(ShadowBalCredit, 0) +" + dblTxnamount1 + " where " + " AccountISN="
							+ lCashTxnAcctISN);

					if (intUpCount == 0) {
						throw new EJBException(" Could not update the ShadowBalCredit.");
					}
				}

			}

			String strTxnBatchLineTableUpdateStmt = "";

			intUpCount = dcUpdate.updateRecord("Update CashTxnBatchLine set Module='" + escapeSql(strModule1)
					+ "', Scheme='" + escapeSql(strScheme1) + "', AccountNo='" + escapeSql(strAcctNo1) + "' "
					+ ", accountisn= " + lCashTxnAcctISN + ", TxnAmount=" + dblTxnamount1 + ", LCYequivalent="
					+ dblLCYEqui1 + " , Particulars='" + escapeSql(strParticulars) + "', ExceptionCode= '"
					+ escapeSql(strExceptions) + "' " + "where Bank='" + escapeSql(strBank) + "' and Branch='"
					+ escapeSql(strbranch) + "' and BatchNo=" + lngBatchNo + " and SerialNo=" + lngSrlNo + "");
			if (intUpCount == 0) {
				throw new EJBException("Could not update the the modified details in cashtxnbatchLine.");
			}
			if (dblTxnamount != dblTxnamount1) {
				intUpCount = dcUpdate
						.updateRecord("Update CashTxnBatchHdr set TxnAmount= nvl(TxnAmount, 0)+"
								+ (dblTxnamount1 - dblTxnamount) + ", LCYequivalent= nvl(LCYequivalent, 0)+"
								+ (dblLCYEqui1 - dblAcclcyequ) + " " + " where Bank='" + escapeSql(strBank)
								+ "' and Branch='" + escapeSql(strbranch) + "' and BatchNo=" + lngBatchNo + "");
				if (intUpCount == 0) {
					throw new EJBException("Could not update the the modified details in cashtxnbatchhdr.");
				}

			}

			if (strDenomReq.equalsIgnoreCase("Y")) {
				try {
					DHash dmCashTxnBatchHdr = new DHash();
					dmCashTxnBatchHdr.putString("strBank", strBank);
					dmCashTxnBatchHdr.putString("strBranch", strbranch);
					dmCashTxnBatchHdr.putDouble("dblTransAmt", dblTxnamount1);
					dmCashTxnBatchHdr.putString("strCurrencyCode", strCurrencyCode1);
					dmCashTxnBatchHdr.put("dtCurrentDay", dtCurrentDate);
					dmCashTxnBatchHdr.putString("strUserID", strUSerCode);
					updateUserDenomDep(dmCashTxnBatchHdr, dmAssetLiabDenom, lngBatchNo);
				} catch (Exception e) {
					throw new EJBException(e.getMessage());
				}
			}

		} catch (Exception e) {
			throw new EJBException(e.getMessage());
		} finally {

			modulerset = null;
			dcUpdate = null;
		}
	}

	public Hashtable atmCashWithdraw(HashMap htFunctionData) throws Exception {

		Hashtable htResultData = new Hashtable();
		Hashtable htError = new Hashtable();
		String sAccountModulePosting = "";

		try {

			String sTxnFlag = (String) htFunctionData.get("Txn");

			if (sTxnFlag.equalsIgnoreCase("W"))// if it is Debit
				htResultData = createAtmDebitTransaction(htFunctionData);
			else
				htResultData = createAtmCreditTransaction(htFunctionData);

			if (htResultData.containsKey("ERRORCODE")) {

			} else {

			}

			return htResultData;
		}

		catch (Exception e) {
			e.printStackTrace();
			htError.put("ERRORCODE", "907");
			htError.put("LEDGERBAL", new Double(0));
			htError.put("AVAILBAL", new Double(0));
			htError.put("FLOATBAL", new Double(0));
			return htError;

		}
	}

}
