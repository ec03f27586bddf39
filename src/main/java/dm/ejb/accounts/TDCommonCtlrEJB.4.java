package dm.ejb.accounts;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.si.TDSICtlr;
import dm.ejb.utils.DHash;
import dm.persist.common.SchemeProductLink;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

public class TDCommonCtlrEJB implements SessionBean {
	public ValidatorCtlrHome validatorCtlrHome;
	public ValidatorCtlr validatorCtlr;
	public DataCtlr dataCtlr;
	public CalculateCtlr calculateCtlr;
	public TransferInCtlr transferInCtlr;
	public TDSICtlr tdsiCtlr;
	public static Class commonctlrlocalhome_Class;

	public ArrayList doRDProvRepApply(DHash dhParam) throws Exception {

		ArrayList al = new ArrayList();
		String strModule = "";
		String strScheme = "";
		String strTxnType = "T";
		String strExcpTxn = "N";
		String strInstrType = "";
		String strStatus = "";
		long lngXfrBatchNo = 0;
		double dblNewIntPayableAmount = 0.00;
		double dblReturnIntAmt = 0.00;
		double dblTotalPablAmt = 0.00;
		double dblTotalTDSInPrv = 0.00;
		double dblTotalIntAmt = 0.00;
		SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
		Vector vecType = null;
		Vector vecAuth = null;

		strModule = dhParam.getString("strModule");
		strScheme = dhParam.getString("strScheme");
		dhParam.getString("strIntCmpndngBasis");
		String strTDSModule = "";
		String strTDSScheme = "";
		String strTDSAccNo = "";
		long lngTDSAccISN = 0;
		String strTDSApplicable = "N";
		if (dhParam.containsKey("strTDSApplicable"))
			strTDSApplicable = dhParam.getString("strTDSApplicable");
		al.add(dhParam);
		try {
			String strQuery = "select CURRENTDAY from BRANCHPARAMETERS where Bank='" + dhParam.getString("strBank")
					+ "' and Branch='" + dhParam.getString("strBranch") + "' ";
			RowSet rsBranchParmtrs = dataCtlr.getRowSet(strQuery);
			rsBranchParmtrs.beforeFirst();
			rsBranchParmtrs.next();
			String strCurrentDay = sdf.format(rsBranchParmtrs.getDate("CURRENTDAY"));

			String strAcctFillQuery = "select * from AccountMaster where Bank='" + dhParam.getString("strBank")
					+ "' and Branch='" + dhParam.getString("strBranch") + "' and module='" + dhParam.getString("strModule")
					+ "' and scheme='" + dhParam.getString("strScheme")
					+ "' and NVL(ACCOUNTSTATUS,'L') ='L' and ";

			RowSet rsAccounts = null;
			if (dhParam.getString("strLive").equalsIgnoreCase("L")) {
				strAcctFillQuery += "PrcssdFrMtrty='N'";
				rsAccounts = dataCtlr.getRowSet(strAcctFillQuery);
			} else {
				strAcctFillQuery += "PrcssdFrMtrty='Y'";
				rsAccounts = dataCtlr.getRowSet(strAcctFillQuery);
			}
			try {
				validatorCtlr.valCheckRowSet(rsAccounts);
			} catch (Exception exln) {

				throw new Exception("Account Details not Found for Module : " + dhParam.getString("strModule")
						+ " and Scheme : " + dhParam.getString("strScheme"));
			}


			RowSet rsIntGL = (RowSet) dhParam.get("rsIntGL");
			RowSet rsIntPrvnGL = (RowSet) dhParam.get("rsIntPrvnGL");
			RowSet rsTDSGL = (RowSet) dhParam.get("rsTDSGL");
			RowSet rsTDSPrvnGL = (RowSet) dhParam.get("rsTDSPrvnGL");

			rsIntGL.beforeFirst();
			rsIntGL.next();
			String strIntModule = rsIntGL.getString("MODULE");
			String strIntScheme = rsIntGL.getString("SCHEME");
			String strIntAcctNo = rsIntGL.getString("ACCOUNTNO");
			long lngIntAcctISN = rsIntGL.getLong("ACCOUNTISN");

			rsIntPrvnGL.beforeFirst();
			rsIntPrvnGL.next();
			String strIntPrvnModule = rsIntPrvnGL.getString("MODULE");
			String strIntPrvnScheme = rsIntPrvnGL.getString("SCHEME");
			String strIntPrvnAcctNo = rsIntPrvnGL.getString("ACCOUNTNO");
			long lngIntPrvnAcctISN = rsIntPrvnGL.getLong("ACCOUNTISN");

			rsTDSGL.beforeFirst();
			rsTDSGL.next();
			String strTDSGLModule = rsTDSGL.getString("MODULE");
			String strTDSGLScheme = rsTDSGL.getString("SCHEME");
			String strTDSGLAcctNo = rsTDSGL.getString("ACCOUNTNO");
			long lngTDSGLAcctISN = rsTDSGL.getLong("ACCOUNTISN");

			rsTDSPrvnGL.beforeFirst();
			rsTDSPrvnGL.next();
			String strTDSPrvnGLModule = rsTDSPrvnGL.getString("MODULE");
			String strTDSPrvnGLScheme = rsTDSPrvnGL.getString("SCHEME");
			String strTDSPrvnGLAcctNo = rsTDSPrvnGL.getString("ACCOUNTNO");
			long lngTDSPrvnGLAcctISN = rsTDSPrvnGL.getLong("ACCOUNTISN");

			dhParam.putString("strInstrType", strInstrType);
			dhParam.putString("strExcpTxn", strExcpTxn);
			dhParam.putString("strTxnType", strTxnType);

			Date dtAsOnDate = (Date) dhParam.getDate("dtAsOnDate");
			Date dtCurrentDate = (Date) dhParam.getDate("dtCurrentDate");
			String strAsOnDate = sdf.format(dtAsOnDate);
			Date dtAsOnDate1 = (Date) dtAsOnDate.clone();
			SchemeProductLink strProdCode[] = null;
			strProdCode = this.findSchemeProductLinks(dhParam.getString("strBank"), dhParam.getString("strBranch"),
					dhParam.getString("strModule"), dhParam.getString("strScheme"));
			// Create the product records for every product linked to the scheme
			try {
				for (int i = 0; i < strProdCode.length; i++) {
					Vector vecType1 = new Vector();
					Vector elements = new Vector();
					vecType1.add("String");
					elements.add(dhParam.getString("strBank"));
					vecType1.add("String");
					elements.add(dhParam.getString("strBranch"));
					vecType1.add("String");
					elements.add(sdf.format(dtAsOnDate));
					vecType1.add("String");
					elements.add(dhParam.getString("strBaseCurrency"));
					vecType1.add("String");
					elements.add(dhParam.getString("strModule"));
					vecType1.add("String");
					elements.add(dhParam.getString("strScheme"));
					vecType1.add("String");
					elements.add(strProdCode[i].getProductCode());
					vecType1.add("String");
					elements.add(dhParam.getString("strProdsOnLedbal"));

					System.out.println("Parameters- " + elements);
					System.out.println("Calling Procedure - Dmsp_Dayendproductcal");
					Hashtable htblReturn = dataCtlr.callProcedureForJta(9199, vecType1, elements);
					System.out.println("Procedure Called - - htblReturn = " + htblReturn);
					if (htblReturn.get("Code").equals("-1")) {
						throw new Exception((String) htblReturn.get("Msg"));
					}

				}

			} catch (Exception exc) {
				System.out.println(" Prod create - exc :" + exc);
				throw new Exception("Product creation failed. " + (exc.getMessage()));
			}

			rsAccounts.beforeFirst();
			while (rsAccounts.next()) {
				System.out.println("****into while(rsAccounts.next())");
				Hashtable htblDetails = new Hashtable();
				long lngAccountISN = rsAccounts.getLong("ACCOUNTISN");
				htblDetails.put("AccountISN", new Long(lngAccountISN));
				htblDetails.put("AccountNo", rsAccounts.getString("ACCOUNTNO"));
				System.out.println("**** =========== DATA :" + dtAsOnDate + ":" + lngAccountISN);
				dhParam.putLong("AccountISN", lngAccountISN);
				dhParam.putDouble("TDValue", rsAccounts.getDouble("PRNCPLAMTLOCAL"));
				dhParam.putString("strAsOnDate", sdf.format(dtAsOnDate));
				Date dtLastIntProvDate = rsAccounts.getDate("LASTINTPROVDATE");
				Date dtIntPayChargedDate = rsAccounts.getDate("IntPayChargedDate");
				Date dtOpenDate = rsAccounts.getDate("OpenDate");
				Date utilTDDate = null;

				if (rsAccounts.getDouble("INTPAYABLELOCAL") > 0.0)
					utilTDDate = dtLastIntProvDate;
				else {
					utilTDDate = dtIntPayChargedDate;
				}
				if (utilTDDate == null || (utilTDDate.before(dtOpenDate))) {
					utilTDDate = dtOpenDate;
				}
				dhParam.putString("strLastIntPdDate", sdf.format(utilTDDate));
				dhParam.putBoolean("blnFromTDProvision", true);
				double dblInterestAmount = 0.00;
				System.out.println("**** =========== dhParam :" + dhParam);
				Hashtable htblVal = new Hashtable();
				try {
					Vector vecType1 = new Vector();
					Vector elements = new Vector();
					vecType1.addElement("long");
					vecType1.addElement("double");
					vecType1.addElement("String");
					vecType1.addElement("String");
					vecType1.addElement("String");
					elements.addElement("" + lngAccountISN);
					elements.addElement(rsAccounts.getString("InterestRate"));
					elements.addElement("N");
					elements.addElement(sdf.format(dtAsOnDate));
					elements.addElement("N");
					int[] intRetIndex = { 5, 6, 7 };
					int[] intRetValIndex = { 8, 4, 12 };
					htblVal = dataCtlr.callProcedure(9188, vecType1, elements, intRetIndex, intRetValIndex);
					System.out.println(" Int Amnt calc -  htblVal :" + htblVal);
					// The calculated interest comes back under key "0"
					dblInterestAmount = Double.parseDouble(htblVal.get("0") + "");
					if (dblInterestAmount < 0.0)
						dblInterestAmount = 0.0;
					System.out.println(" Int Amnt calc -  dblInterestAmount :" + dblInterestAmount);

				} catch (Exception exc) {
					System.out.println(" Int Amnt calc - exc :" + exc);
					throw new Exception("Interest Amount Calculation failed.");
				}
				System.out.println(" after calTDIntere..dblInterestAmount :" + dblInterestAmount);

				DHash dhCalcParam = new DHash();
				dhCalcParam.putString("strAccountNo", rsAccounts.getString("ACCOUNTNO"));
				dhCalcParam.putLong("lngAccountISN", rsAccounts.getLong("ACCOUNTISN"));
				dhCalcParam.putString("strRecieptNo", rsAccounts.getString("TDReceiptNo"));
				dhCalcParam.putDouble("dblLedger", rsAccounts.getDouble("LocalLedgerBalance"));
				dhCalcParam.putDate("dtOpen", rsAccounts.getDate("OpenDate"));
				dhCalcParam.putDate("dtMaturity", rsAccounts.getDate("MaturityDate"));
				dhCalcParam.putDouble("dblRoi", rsAccounts.getDouble("InterestRate"));
				dhCalcParam.putLong("lngMonths", 0);
				dhCalcParam.putLong("lngDays", 0);
				dhCalcParam.putDouble("dblOldIntPayable", rsAccounts.getDouble("INTPAYABLELOCAL"));
				dhCalcParam.putDate("dtOldIntPayChargedDate", rsAccounts.getDate("IntPayChargedDate"));
				dhCalcParam.putDouble("dblIntPaidLocal", rsAccounts.getDouble("INTPAIDLOCAL"));
				System.out.println("*****Interest Amount at line 1338: " + dblInterestAmount);
				if (dblInterestAmount > 0.0)
					dblTotalIntAmt += dblInterestAmount;
				System.out.println(
						"*******Total int amount at line 1347 dblTotalIntAmount :" + dblTotalIntAmt);

				dhParam.putString("strCurrencyCode", rsAccounts.getString("CURRENCYCODE"));
				dhParam.putString("strAccountNo", rsAccounts.getString("ACCOUNTNO"));
				dhParam.putString("strScheme", rsAccounts.getString("SCHEME"));
				dhParam.putString("strModule", rsAccounts.getString("MODULE"));
				dhParam.putLong("lngAccountISN", rsAccounts.getLong("ACCOUNTISN"));
				dhParam.putString("strAccountNo", rsAccounts.getString("ACCOUNTNO"));
				dhParam.putDouble("dblInterestAmount", dblInterestAmount);
				dhParam.putString("strStatus", strStatus);
				dhParam.putDate("dtOpenDate", rsAccounts.getDate("OpenDate"));
				dhParam.putDate("dtMaturityDate", rsAccounts.getDate("MaturityDate"));
				dhParam.putLong("lngAccountISN", rsAccounts.getLong("ACCOUNTISN"));
				dhParam.putString("strAccClosure", "N");
				dhParam.putString("strUpdateTDS", "N");

				double dblTdsAmt = 0.0;

				if (dhParam.getString("strPrintApply").equalsIgnoreCase("A"))
					dhParam.putString("strUpdateTDS", "Y");
				else
					dhParam.putString("strUpdateTDS", "N");

				if ((dblInterestAmount > 0.0) && (dhParam.getString("strTDSApplicable").equalsIgnoreCase("Y"))) {
					dblTdsAmt = calculateCtlr.calTDSAmount(dhParam);
				}
				dhParam.putDouble("dblTDSAmount", dblTdsAmt);

				System.out.println("*********TDS Amount : " + dblTdsAmt);
				if (dblInterestAmount < dblTdsAmt) {
					dblTdsAmt = dblInterestAmount;
				}

				System.out.println("*********Interest after calc tds -- dblInterestAmount :" + dblInterestAmount);

				dhCalcParam.putDouble("dblNewIntPayable", dblInterestAmount);
				dhCalcParam.putDouble("dblTDSAmount", dblTdsAmt);
				Hashtable htblTimePeriod = new Hashtable();
				try {
					String strForValue = sdf.format(utilTDDate);
					if (utilTDDate == null) {
						utilTDDate = dtCurrentDate;
					} else if (strForValue.equalsIgnoreCase("31-Dec-0002")) {
						utilTDDate = dtCurrentDate;
					}
					htblTimePeriod = diffBetweenDates(utilTDDate, dtAsOnDate1);
				} catch (EJBException ejbexcp) {
					System.out.println("EJB EXCEPTION OF DIFFBETDATES" + ejbexcp.getMessage());
					continue;
				} catch (Exception excp) {

					System.out.println("INSIDE EXCEPTION OF DIFFBETDATES" + excp.getMessage());
					continue;
				}
				dhCalcParam.putLong("lngMonths",
						(int) (Long.parseLong(htblTimePeriod.get("lngTotalMonths") + "")));
				dhCalcParam.putLong("lngDays", 0);

				dhParam.putDouble("dblTDIntRate", rsAccounts.getDouble("InterestRate"));
				dhParam.putDouble("dblPrncplAmtLocal", rsAccounts.getDouble("PrncplAmtLocal"));

				java.util.Date utlDate = null;

				if ((dtOpenDate == null || dtOpenDate.equals(""))
						&& (rsAccounts.getDouble("LKLAVAILBAL") == rsAccounts.getDouble("INSTLMNTAMTLCL")))
					utlDate = dtCurrentDate;
				if (dblInterestAmount > 0.00) {
					System.out.println(
							"*******into if(dblInterestAmount>0)=== dhParam :" + dhParam);

					if (dhParam.getString("strPrintApply").equalsIgnoreCase("A")) {
						int intParamExist = 0;
						if (lngXfrBatchNo == 0) {
							Hashtable htblParam = new Hashtable();
							htblParam.put("Bank", dhParam.getString("strBank"));
							htblParam.put("Branch", dhParam.getString("strBranch"));
							htblParam.put("TransType", "T");
							System.out.println(
									"******* htblParam :" + htblParam + " \n transferRemote :" + transferInCtlr);
							lngXfrBatchNo = transferInCtlr.createTransferHeader(htblParam,
									dhParam.getString("strUserCode"));
							dhParam.putLong("lngXfrBatchNo", lngXfrBatchNo);
							System.out.println("******* htblParam :" + htblParam);
						}

						if (dhParam.getString("strPostIntAcct").equalsIgnoreCase("Y")) {
							if (dblTdsAmt <= dblInterestAmount) {
								dblNewIntPayableAmount = 0.0;
								if (intParamExist != 0) {
									dblNewIntPayableAmount = dblInterestAmount
											+ rsAccounts.getDouble("INTPAYABLELOCAL");
								} else {
									dblNewIntPayableAmount = dblInterestAmount
											+ rsAccounts.getDouble("INTPAYABLELOCAL");
								}
								String strParticulars = "By Interest ";
								String strTxnInd = "TRCR";
								dhParam.putDouble("dblTxnAmount", (dblNewIntPayableAmount));
								dhParam.putString("strParticulars", strParticulars);
								dhParam.putString("strTxnInd", strTxnInd);
								dhParam.putString("appendParticulars", this
										.getProductTypeFlag(dhParam.getString("strBank"), rsAccounts.getString("MODULE")));
								generateTransSecond(dhParam);

								DHash dhSI = new DHash();
								dhSI.putString("Bank", dhParam.getString("strBank"));
								dhSI.putString("Branch", dhParam.getString("strBranch"));
								dhSI.putString("Module", rsAccounts.getString("Module"));
								dhSI.putString("Scheme", rsAccounts.getString("Scheme"));
								dhSI.putString("AccountNo", rsAccounts.getString("AccountNo"));
								dhSI.putLong("AccountISN", lngAccountISN);

								tdsiCtlr.getDates(dhSI);
							}
							if (((dblTdsAmt + (rsAccounts.getDouble("TDSRECVBL"))) > 0.0)
									&& (!strTDSApplicable.equalsIgnoreCase("N"))) {

								String strParticulars = "TO TDS ";
								String strTxnInd = "TRDR";
								dhParam.putDouble("dblTxnAmount", (dblTdsAmt
										+ (rsAccounts.getDouble("TDSRECVBL"))));
								dhParam.putString("strParticulars", strParticulars);
								dhParam.putString("strTxnInd", strTxnInd);
								dhParam.putString("appendParticulars", this
										.getProductTypeFlag(dhParam.getString("strBank"), rsAccounts.getString("MODULE")));
								generateTransSecond(dhParam);

							}
							if (rsAccounts.getDouble("INTPAYABLELOCAL") > 0.0) {

								String strParticulars = "By Int. Prov ";
								String strTxnInd = "TRDR";
								dhParam.putDouble("dblTxnAmount", (rsAccounts.getDouble("INTPAYABLELOCAL")));

								dhParam.putString("strModule", strIntPrvnModule);
								dhParam.putString("strScheme", strIntPrvnScheme);
								dhParam.putString("strOrigModule", strModule);
								dhParam.putString("strOrigScheme", strScheme);
								dhParam.putString("strAccountNo", strIntPrvnAcctNo);
								dhParam.putLong("lngAccountISN", lngIntPrvnAcctISN);

								String appendParticulars = getProductTypeFlag(dhParam.getString("strBank"), strIntPrvnModule);
								if (appendParticulars.equalsIgnoreCase("Y")) {
									dhParam.putString("strParticularModule", rsAccounts.getString("MODULE"));
									dhParam.putString("strParticularScheme", rsAccounts.getString("SCHEME"));
									dhParam.putString("strParticularAcctNo", rsAccounts.getString("ACCOUNTNO"));
								}

								dhParam.putString("strParticulars", strParticulars);
								dhParam.putString("strTxnInd", strTxnInd);
								dhParam.putString("appendParticulars", appendParticulars);
								generateTransSecond(dhParam);
							}

							if (((dblTdsAmt
									+ (rsAccounts.getDouble("TDSRECVBL")))) > 0.0) {

								String strParticulars = "BY Transfer:TDS: ";
								String strTxnInd = "TRCR";
								dhParam.putDouble("dblTxnAmount", (dblTdsAmt));
								dhParam.putString("strModule", strTDSGLModule);
								dhParam.putString("strScheme", strTDSGLScheme);
								dhParam.putString("strAccountNo", strTDSGLAcctNo);
								dhParam.putLong("lngAccountISN", lngTDSGLAcctISN);

								String strBankCode = dhParam.getString("strBank");
								String flag = getProductTypeFlag(strBankCode, strTDSGLModule);
								if (flag.equalsIgnoreCase("Y")) {
									dhParam.putString("strParticularModule", rsAccounts.getString("MODULE"));
									dhParam.putString("strParticularScheme", rsAccounts.getString("SCHEME"));
									dhParam.putString("strParticularAcctNo", rsAccounts.getString("ACCOUNTNO"));

								}

								dhParam.putString("strParticulars", strParticulars);
								dhParam.putString("strTxnInd", strTxnInd);

								dhParam.putString("appendParticulars", flag);
								generateTransSecond(dhParam);

								if (((rsAccounts.getDouble("TDSRECVBL"))) > 0.0
										&& (!strTDSApplicable.equalsIgnoreCase("N"))) {

									strParticulars = "BY Transfer:TDS: ";
									strTxnInd = "TRCR";
									dhParam.putDouble("dblTxnAmount",
											(rsAccounts.getDouble("TDSRECVBL")));

									dhParam.putString("strModule", strTDSPrvnGLModule);
									dhParam.putString("strScheme", strTDSPrvnGLScheme);
									dhParam.putString("strAccountNo", strTDSPrvnGLAcctNo);
									dhParam.putLong("lngAccountISN", lngTDSPrvnGLAcctISN);

									flag = getProductTypeFlag(strBankCode, strTDSPrvnGLModule);
									if (flag.equalsIgnoreCase("Y")) {
										dhParam.putString("strParticularModule", rsAccounts.getString("MODULE"));
										dhParam.putString("strParticularScheme", rsAccounts.getString("SCHEME"));
										dhParam.putString("strParticularAcctNo", rsAccounts.getString("ACCOUNTNO"));
									}

									dhParam.putString("strParticulars", strParticulars);
									dhParam.putString("strTxnInd", strTxnInd);

									dhParam.putString("appendParticulars", flag);
									generateTransSecond(dhParam);
								}

								if (intParamExist != 0) {

									strParticulars = "To TDS: ";
									strTxnInd = "TRDR";
									dhParam.putDouble("dblTxnAmount", (dblTdsAmt));
									dhParam.putString("strModule", strTDSModule);
									dhParam.putString("strScheme", strTDSScheme);
									dhParam.putString("strAccountNo", strTDSAccNo);
									dhParam.putLong("lngAccountISN", lngTDSAccISN);

									dhParam.putString("strParticulars", strParticulars);
									dhParam.putString("strTxnInd", strTxnInd);
									dhParam.putString("appendParticulars",this.getProductTypeFlag(dhParam.getString("strBank"), strTDSModule));
									generateTransSecond(dhParam);
								}
							}
							String strUpdate = "";
							if (((dblTdsAmt + (rsAccounts.getDouble("INTPAYABLELOCAL"))) > 0.0)
									&& (intParamExist == 0) && (!strTDSApplicable.equalsIgnoreCase("N"))) {
								strUpdate = "update AccountMaster set ShadowBalCredit=nvl(ShadowBalCredit,0)+"
										+ (dblInterestAmount + (rsAccounts.getDouble("INTPAYABLELOCAL"))) + ""
										+ ",INTPAYCHARGEDDATE='" + strAsOnDate +
										"',TDSRECVBL=0" + ",INTPAYABLELOCAL=0"
										+ ", IntpaidLocal = nvl(IntpaidLocal,0) + " + dblInterestAmount
										+ ",SHADOWBALDEBIT="
										+ ((dblTdsAmt + (rsAccounts.getDouble("TDSRECVBL")))) + ""
										+ " where AccountISN=" + lngAccountISN + "";
							} else {
								strUpdate = "update AccountMaster set ShadowBalCredit=nvl(ShadowBalCredit,0)+"
										+ dblInterestAmount + ""
										+ ",INTPAYCHARGEDDATE='" + strAsOnDate +
										"'"
										+ ", IntpaidLocal = nvl(IntpaidLocal,0) + " + dblInterestAmount
										+ " where AccountISN=" + lngAccountISN + "";
							}
							System.out.println("----MY QUERY---:" + strUpdate);
							dataCtlr.updateRecord(strUpdate);
							String sqlQuery = "INSERT INTO TDINTPAYHIST ( BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID,"
									+ " CUSTOMERISN, INTPAYMENTDT, INTAMOUNT, INTCRMODULE, INTCRSCHEME, INTCRACCTNO, INTCRACCTISN, "
									+ "TDSAMOUNT, INTERESTTYPE, INTPROVISION ) VALUES ('" + dhParam.getString("strBank") + "','"
									+ dhParam.getString("strBranch") + "','" + strModule + "','" + strScheme + "','"
									+ rsAccounts.getString("AccountNo") + "'," + lngAccountISN + ",'"
									+ rsAccounts.getString("CustomerId") + "',"
									+ rsAccounts.getLong("CustomerISN") + ",'" + strCurrentDay + "'," + dblInterestAmount
									+ ",'" + strIntPrvnModule + "','" + strIntPrvnScheme + "','" + strIntPrvnAcctNo
									+ "'," + lngIntPrvnAcctISN + "," + dblTdsAmt + ",'" + "P" + "'," + dblTotalPablAmt
									+ ")"
									+ "";
							dataCtlr.addNewRecord(sqlQuery);
						} else if (dhParam.getString("strPostIntAcct").equalsIgnoreCase("N")
								&& (dhParam.getString("strUpTDIntPay").equalsIgnoreCase("Y"))) {

							int intCnt = 0;
							String strUpdate1 = "";
							System.out.println("*1694===== inside update Accountmaster ====**** inside else #####");
							dblReturnIntAmt = dblInterestAmount;
							System.out.println("*1696");
							System.out.println("*===000== inside update Accountmaster ====**** dhParam :" + dhParam);
							if (dblTdsAmt > 0.0 && intParamExist == 0) {
								strUpdate1 = "update AccountMaster set INTPAYABLELOCAL = nvl(INTPAYABLELOCAL,0)+"
										+ dblInterestAmount + ", TDSAMTINPRVSN = nvl(TDSAMTINPRVSN,0) + " + dblTdsAmt
										+ ", TDSRECVBL = nvl(TDSRECVBL,0) + " + dblTdsAmt
										+ ", LASTINTPROVDATE = '" + strAsOnDate + "' where AccountIsn = "
										+ lngAccountISN + "";
								System.out.println("line 1638 " + lngAccountISN + " " + dblInterestAmount);
							}
							else {
								strUpdate1 = "update AccountMaster set INTPAYABLELOCAL = nvl(INTPAYABLELOCAL,0)+"
										+ dblInterestAmount + ", LASTINTPROVDATE = '" + strAsOnDate + "'"
										+ " where AccountIsn = " + lngAccountISN + "";
							}
							System.out.println("strUpdate before call" + strUpdate1);
							intCnt = dataCtlr.updateRecord(strUpdate1);
							System.out.println(
									"Ravi=================intCnt after call:" + intCnt);

							dblTotalTDSInPrv = dblTotalTDSInPrv + dblTdsAmt;

							String sqlQuery = "INSERT INTO TDINTPAYHIST ( BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, CUSTOMERID,"
									+ " CUSTOMERISN, INTPAYMENTDT, INTAMOUNT, INTCRMODULE, INTCRSCHEME, INTCRACCTNO, INTCRACCTISN, "
									+ "TDSAMOUNT, INTERESTTYPE, INTPROVISION ) VALUES ('" + dhParam.getString("strBank") + "','"
									+ dhParam.getString("strBranch") + "','" + strModule + "','" + strScheme + "','"
									+ rsAccounts.getString("AccountNo") + "'," + lngAccountISN + ",'"
									+ rsAccounts.getString("CustomerId") + "',"
									+ rsAccounts.getLong("CustomerISN") + ",'" + strCurrentDay + "'," + dblInterestAmount
									+ ",'" + strIntPrvnModule + "','" + strIntPrvnScheme + "','" + strIntPrvnAcctNo
									+ "'," + lngIntPrvnAcctISN + "," + dblTdsAmt + ",'" + "V" + "'," + dblTotalPablAmt
									+ ")"
									+ "";
							dataCtlr.addNewRecord(sqlQuery);

						}

						if (dhParam.getString("strPostIntAcct").equalsIgnoreCase("N")) {
							System.out.println("*into update Tortal Interest Payable");
							dblTotalPablAmt += dblInterestAmount;

						}

					} else if (dhParam.getString("strPrintApply").equalsIgnoreCase("P")) {
						System.out
								.println("*into else if(dhParam.getString(strPrintApply.equalsIgnoreCase(P))");

					}

				}


				dhCalcParam.putDouble("dblIntPaidLocal", rsAccounts.getDouble("INTPAIDLOCAL"));
				if (dhParam.getString("strPostIntAcct").equalsIgnoreCase("Y")) {
					dhCalcParam.putDouble("dblNewIntPayable",
							dblInterestAmount + (rsAccounts.getDouble("INTPAIDLOCAL")));
					dhCalcParam.putDouble("dblOldIntPayable", rsAccounts.getDouble("INTPAIDLOCAL"));
				} else {
					dhCalcParam.putDouble("dblNewIntPayable", dblInterestAmount
							+ (rsAccounts.getDouble("INTPAYABLELOCAL")));
					dhCalcParam.putDouble("dblOldIntPayable", rsAccounts.getDouble("INTPAYABLELOCAL"));
				}
				dhCalcParam.putDate("dtOldIntPayChargedDate", utilTDDate);
				dhCalcParam.putDouble("dblIntAmt", dblInterestAmount);



				String strFrequency = rsAccounts.getString("TDPAYMENTMODE");
				if (strFrequency != null && strFrequency.equalsIgnoreCase("O")) {
					String strLastInterestPayDt = sdf.format((Date) dtLastIntProvDate);
					if (strLastInterestPayDt == null
							|| strLastInterestPayDt.equalsIgnoreCase("31-Dec-0002"))
						dtLastIntProvDate = dtIntPayChargedDate;
				}
				if (strFrequency != null && !strFrequency.equalsIgnoreCase("O")) {
					dtLastIntProvDate = dtIntPayChargedDate;
				}
				dhCalcParam.putDate("dtLastIntProvDate", dtLastIntProvDate);
				al.add(dhCalcParam);
			}
			if (dhParam.getString("strPrintApply").equalsIgnoreCase("A")) {
				System.out.println("*****into out Apply");
				System.out.println(
						"*****into out Apply dblTotalPablAmt  " + dblTotalPablAmt);

				boolean boolTransSecond = false;
				if (dblTotalIntAmt > 0.00) {
					System.out.println("*****into out totalintAmount");
					String strParticulars = "To Int Prov";
					String strTxnInd = "TRDR";
					dhParam.putDouble("dblTxnAmount", dblTotalIntAmt);
					dhParam.putString("strParticulars", strParticulars);
					dhParam.putString("strTxnInd", strTxnInd);
					dhParam.putString("strModule", strIntModule);
					dhParam.putString("strScheme", strIntScheme);
					dhParam.putString("strOrigModule", strModule);
					dhParam.putString("strOrigScheme", strScheme);
					dhParam.putString("strAccountNo", strIntAcctNo);
					dhParam.putLong("lngAccountISN", lngIntAcctISN);

					boolTransSecond = generateTransSecond(dhParam);
					System.out.println("AFTER CALL TO GENERATE TRANS SECOND " + " for " + " dblTotalInt" + boolTransSecond);

				}

				if (dblTotalPablAmt > 00) {
					System.out.println("*****into out totalpayable");
					String strParticulars = "By Int. Prov ";
					String strTxnInd = "TRCR";
					dhParam.putDouble("dblTxnAmount", dblTotalPablAmt);
					dhParam.putString("strParticulars", strParticulars);
					dhParam.putString("strTxnInd", strTxnInd);

					dhParam.putString("strModule", strIntPrvnModule);
					dhParam.putString("strScheme", strIntPrvnScheme);
					dhParam.putString("strOrigModule", strModule);
					dhParam.putString("strOrigScheme", strScheme);
					dhParam.putString("strAccountNo", strIntPrvnAcctNo);
					dhParam.putLong("lngAccountISN", lngIntPrvnAcctISN);

					boolTransSecond = generateTransSecond(dhParam);
					System.out.println("AFTER CALL TO GENERATE TRANS SECOND for dblTotalpybl" + boolTransSecond);
				}

				if (dblTotalTDSInPrv > 00) {

					String strParticulars = "TO Transfer:TDS: ";
					String strTxnInd = "TRDR";
					dhParam.putDouble("dblTxnAmount", dblTotalTDSInPrv);
					dhParam.putString("strParticulars", strParticulars);
					dhParam.putString("strTxnInd", strTxnInd);
					dhParam.putString("strModule", strTDSPrvnGLModule);
					dhParam.putString("strScheme", strTDSPrvnGLScheme);
					dhParam.putString("strAccountNo", strTDSPrvnGLAcctNo);
					dhParam.putLong("lngAccountISN", lngTDSPrvnGLAcctISN);
					generateTransSecond(dhParam);

					strParticulars = "BY Transfer:TDS: ";
					strTxnInd = "TRCR";

					dhParam.putString("strParticulars", strParticulars);
					dhParam.putString("strTxnInd", strTxnInd);

					dhParam.putString("strModule", strTDSGLModule);
					dhParam.putString("strScheme", strTDSGLScheme);
					dhParam.putString("strAccountNo", strTDSGLAcctNo);
					dhParam.putLong("lngAccountISN", lngTDSGLAcctISN);
					generateTransSecond(dhParam);
				}

				System.out.println(
						"*****into out Apply dblTotalIntAmount  " + dblTotalIntAmt);
				System.out.println(
						"*****into out Apply dblTotalTDSInPrv  " + dblTotalTDSInPrv);

				vecAuth = new Vector();
				vecAuth.addElement(dhParam.getString("strBank"));
				vecAuth.addElement(dhParam.getString("strBranch"));
				vecAuth.addElement(sdf.format(dtCurrentDate));
				vecAuth.addElement("A");
				vecAuth.addElement(dhParam.getString("strUserID"));
				vecAuth.addElement(String.valueOf(lngXfrBatchNo));
				vecAuth.addElement("T");
				vecAuth.addElement("0");

				if ((dhParam.getString("strPrintApply").equalsIgnoreCase("A"))
						&& (dhParam.getString("strPostIntAcct").equalsIgnoreCase("Y")
								|| (dhParam.getString("strUpTDIntPay").equalsIgnoreCase("Y")))) {
					markTransferDetailsRdpv(dhParam.getString("strBank"), dhParam.getString("strBranch"),
							dtCurrentDate, lngXfrBatchNo);
					markInterestPosted(dhParam.getString("strBank"), dhParam.getString("strBranch"),
							dtAsOnDate, strModule, strScheme);
				}

				// Authorise the transfer batch created above
				if (lngXfrBatchNo > 0) {
					Hashtable htblAuthReturn = new Hashtable();
					vecType = new Vector();
					vecType.addElement("String");
					vecType.addElement("String");
					vecType.addElement("String");
					vecType.addElement("String");
					vecType.addElement("String");
					vecType.addElement("long");
					vecType.addElement("String");
					vecType.addElement("String");
					System.out.println("vecType" + vecType);
					System.out.println("vecAuth" + vecAuth);
					htblAuthReturn = dataCtlr.callProcedure(9002, vecType, vecAuth);

					System.out.println(" Authorise area ========== htblAuthReturn :"
							+ htblAuthReturn);

				}
			}

			if (!dhParam.getString("strPrintApply").equalsIgnoreCase("A")
					|| (!dhParam.getString("strPostIntAcct").equalsIgnoreCase("Y"))
					&& !(dhParam.getString("strUpTDIntPay").equalsIgnoreCase("Y"))) {

				try {
					for (int i = 0; i < strProdCode.length; i++) {
						DHash dhProd = new DHash();

						dhProd.putString("strBank", dhParam.getString("strBank"));
						dhProd.putString("strBranch", dhParam.getString("strBranch"));
						dhProd.putString("strModule", strModule);
						dhProd.putString("strScheme", strScheme);
						dhProd.putString("strProdCode", strProdCode[i].getProductCode());
						dhProd.putString("strProdDate", sdf.format(dtAsOnDate));

						System.out.println("Testing timeeeeeeeeeee ******* dhProd=====" + dhProd);
						this.deleteProductRecord(dhProd);

					}
				} catch (Exception exc) {
					throw new Exception("Failed to delete record from Products Table");
				}
			}
		} catch (EJBException corExc) {
			System.out.println("EJB Excep in TD Provision Report Apply : " + corExc.getMessage());
			throw new EJBException("Failure in TD Provision Report Apply : " + corExc.getMessage());
		} catch (Exception Exc) {
			throw new EJBException("Failure in TD Provision Report Apply : " + Exc.getMessage());
		}
		dhParam.putString("strModule", strModule);
		dhParam.putString("strScheme", strScheme);
		return al;

	}

}
