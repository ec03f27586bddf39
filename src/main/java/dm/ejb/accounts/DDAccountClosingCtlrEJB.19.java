package dm.ejb.accounts;
import dm.bean.cache.AppParams;
import dm.bean.common.IDataMgr;
import dm.common.DateUtil;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.trans.GenerateTransferFromClosingCtlr;
import dm.ejb.trans.GenerateTransferFromClosingCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.GeneralLedger;
import dm.persist.common.BankParam;
import dm.persist.common.Module;
import dm.persist.common.SPInfo;
import dm.persist.common.SchemeProductLink;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

import unnamed.TransactionGenerator;

/**
 * Stateless-style session bean that posts the vouchers of a premature term-deposit closure through
 * TransactionGenerator.
 */
public class DDAccountClosingCtlrEJB implements SessionBean
{
	private SessionContext sessionContext;
	public static Class accountMgrClass;
	public static Class homeClass2;
	public static Class remoteClass2;

	/**
	 * Posts every voucher for a premature term-deposit closure, then closes the account and
	 * optionally authorises the batches. All transfer vouchers share one transfer batch. That
	 * batch is created the first time any step needs it, and lngTransferBatchNo stays 0 until
	 * then. Any exception, including SQLException and failed unboxing of a missing map entry, is
	 * rethrown as an EJBException that carries only the original message.
	 */
	public Hashtable addTransactionTDPreMatNew(ArrayList input) throws Exception
	{
		System.out.println("\n ADDTRANSACTIONTDPREMATNEW =" + input);

		/* 0.  Hashtable  hshAcctInfo       -- Account details
		   1.  Hashtable  payParams         -- Arguments
		   2.  ArrayList  intSpecialValues  -- Special Values
		   3.  Hashtable  taxParams         -- Tax details
		   4.  Hashtable  intParams         -- Account Parameters
		   5.  DHash      exceptionHash     -- Exception Hash
		   6.  ArrayList  debitList         -- Debit List
		   7.  Hashtable  loanDetail        -- Loan Details
		   8.  DHash      dhRoundOff        -- TDS round-off details */

		long lngTransferBatchNo = 0L;
		// A value of 0 means no cash batch exists; the authorisation step and the returned map
		// rely on this.
		long lngCash = 0L;
		Hashtable hshAcctInfo = (Hashtable) input.get(0);
		Hashtable payParams = (Hashtable) input.get(1);
		ArrayList intSpecialValues = (ArrayList) input.get(2);
		Hashtable taxParams = (Hashtable) input.get(3);
		Hashtable intParams = (Hashtable) input.get(4);
		DHash exceptionHash = (DHash) input.get(5);
		ArrayList debitList = (ArrayList) input.get(6);
		Hashtable loanDetail = (Hashtable) input.get(7);

		// Formats the closing date for the authorisation procedure, for example 05-Mar-2024.
		SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");

		Hashtable returnMap = new Hashtable();

		try
		{
			EJBHomeCache cache = new EJBHomeCache();

			MainCtlr mainCtlr = ((MainCtlrHome) cache.getHome("dm.ejb.common.MainCtlrHome", "MainCtlr",
					DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME)).create();

			TDAccountRenewalCtlr renewalCtlr = ((TDAccountRenewalCtlrHome) cache.getHome("dm.ejb.accounts.TDAccountRenewalCtlrHome",
					"TDAccountRenewalCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME)).create();

			GenerateTransferFromClosingCtlr transferFromClosingCtlr = ((GenerateTransferFromClosingCtlrHome) cache.getHome("dm.ejb.trans.GenerateTransferFromClosingCtlrHome",
					"GenerateTransferFromClosingCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME)).create();

			CalculateCtlr calculateCtlr = ((CalculateCtlrHome) cache.getHome("dm.ejb.common.CalculateCtlrHome",
					"CalculateCtlr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME)).create();

			TransactionGenerator transactionClass = new TransactionGenerator();

			String bank = (String) hshAcctInfo.get("Bank");
			String branch = (String) hshAcctInfo.get("Branch");
			String module = (String) hshAcctInfo.get("Module");
			String scheme = (String) hshAcctInfo.get("Scheme");
			String accountNo = (String) hshAcctInfo.get("AccountNo");
			String trimmedAccountNo = accountNo.trim();
			long accountIsn = (Long) hshAcctInfo.get("AccountISN");
			String userCode = (String) hshAcctInfo.get("UserCode");
			String paymentMode = (String) payParams.get("strModePayment");
			String currencyCode = (String) payParams.get("strCurrCode");
			double exchangeRate = (Double) payParams.get("dblExchRate");
			double totalInterest = (Double) payParams.get("dblTotalInterest");
			double payableAmount = (Double) payParams.get("dblPayableAmount");
			((Double) payParams.get("dblTotalCharges")).doubleValue();
			((Double) payParams.get("dblTDAmountPayable")).doubleValue();
			double interestAmount = (Double) payParams.get("InterestAmount");
			((Double) payParams.get("PayableInterest")).doubleValue();
			double penalCharges = (Double) payParams.get("dblPenalCharges");
			double renewalAmount = (Double) payParams.get("dblRenewalAmount");
			double interestPayable = (Double) payParams.get("dblInterestPayable");
			double excessAmount = (Double) payParams.get("dblExcessAmount");
			double excessIntAmountPaid = (Double) payParams.get("dblExcessIntAmountPaid");
			double interestOnTds = (Double) payParams.get("interestOnTDS");
			Date currentDate = (Date) payParams.get("dtCurrentDate");
			String remoteBranch = (String) hshAcctInfo.get("strRemoteBranch");
			String remoteFlag = (String) hshAcctInfo.get("strRemoteFlag");

			/* Checking the payment mode is through transfer when Term Deposit Account is closed */
			if (paymentMode.equalsIgnoreCase("T"))
			{
				long intclsAccountISN = (Long) hshAcctInfo.get("AccountISN");
				AppParams.getModule(bank, module);

				String productTypeIM = "";
				String intPerdList = "";
				String cycleofInterestTDDTDP = "";
				String intPayableGL = "";
				String taxAC1234 = "";
				double dblTaxAmt = 0.0;
				long intPayableISN = 0L;

				RowSet rs;
				// A remote flag equal to "true", in any case, reads the closing rows of the remote
				// branch. Null or any other value uses the local branch.
				if (remoteFlag != null && remoteFlag.equalsIgnoreCase("true"))
				{
					hshAcctInfo.put("strRemoteBranch", remoteBranch);
					rs = transferFromClosingCtlr.getClosingTemp(bank, remoteBranch, intclsAccountISN);
				}
				else
				{
					rs = transferFromClosingCtlr.getClosingTemp(bank, branch, intclsAccountISN);
				}
				// The first next() only tests for a row. beforeFirst then rewinds so the loop sees
				// every row, including the first.
				if (rs != null)
				{
					rs.beforeFirst();
				}
				if (rs != null && rs.next())
				{
					rs.beforeFirst();
					rs.first();
					rs.getString("TransferModule");

					rs.beforeFirst();
					while (rs.next())
					{
						new Long(lngTransferBatchNo).toString();
						String productType = AppParams.getModule(rs.getString("TRANSFERBANK"),
								rs.getString("TransferModule")).getProductType();
						String interestAsAndWhen = AppParams.getImplementedScheme(rs.getString("TRANSFERBANK"),
								rs.getString("TRANSFERBRANCH"), rs.getString("TRANSFERMODULE"),
								rs.getString("TRANSFERSCHEME")).getInterestAsAndWhen();
						if (rs.getString("TransferModule") != null)
						{
							String transModule = rs.getString("TransferModule");
							// Term loan with interest "as and when": clear its interest products
							if (productType.equalsIgnoreCase("TL") && interestAsAndWhen != null
									&& interestAsAndWhen.equalsIgnoreCase("A")
									&& accountIsn != rs.getLong("TRANSFERACCOUNTISN"))
							{
								String transBank = rs.getString("TRANSFERBANK");
								String transBranch = rs.getString("TRANSFERBRANCH");
								String transScheme = rs.getString("TRANSFERSCHEME");
								rs.getString("TRANSFERACCOUNTNO");
								rs.getDouble("TRANSAMT");
								deleteInterestProducts(transBank, transBranch, transModule, transScheme, rs.getLong("TRANSFERACCOUNTISN"));
							}
						}
					}
				}
				// Nothing assigns lngTransferBatchNo before this point, so in transfer mode a
				// header is always created here.
				if (lngTransferBatchNo == 0L)
				{
					System.out.println("     Create very first batch no for TDTL  addTransactionTDClose  createTransferHeader(" + hshAcctInfo + "," + userCode);

					lngTransferBatchNo = createTransferHeader(hshAcctInfo, userCode);
					System.out.println("      lngTransferBatchNo =" + lngTransferBatchNo);

					// Interest-as-and-when loans are reprocessed only when some money leaves the
					// account. The closing rows are read again because the cursor above has been
					// run to the end.
					if (payableAmount != renewalAmount)
					{
						String batchNo = new Long(lngTransferBatchNo).toString();

						RowSet rs3;
						if (remoteFlag != null && remoteFlag.equalsIgnoreCase("true"))
						{
							rs3 = transferFromClosingCtlr.getClosingTemp(bank, remoteBranch, intclsAccountISN);
						}
						else
						{
							rs3 = transferFromClosingCtlr.getClosingTemp(bank, branch, intclsAccountISN);
						}

						if (rs3 != null && rs3.next())
						{
							rs3.beforeFirst();
							rs3.first();
							rs3.getString("TransferModule");
							rs3.beforeFirst();
							while (rs3.next())
							{
								String productType = AppParams.getModule(rs3.getString("TRANSFERBANK"),
										rs3.getString("TransferModule")).getProductType();
								String interestAsAndWhen = AppParams.getImplementedScheme(rs3.getString("TRANSFERBANK"),
										rs3.getString("TRANSFERBRANCH"), rs3.getString("TRANSFERMODULE"),
										rs3.getString("TRANSFERSCHEME")).getInterestAsAndWhen();
								if (rs3.getString("TransferModule") != null)
								{
									String transModule = rs3.getString("TransferModule");
									if (productType.equalsIgnoreCase("TL") && interestAsAndWhen != null
											&& interestAsAndWhen.equalsIgnoreCase("A")
											&& accountIsn != rs3.getLong("TRANSFERACCOUNTISN"))
									{
										String transBank = rs3.getString("TRANSFERBANK");
										String transBranch = rs3.getString("TRANSFERBRANCH");
										String transScheme = rs3.getString("TRANSFERSCHEME");
										String transAccountNo = rs3.getString("TRANSFERACCOUNTNO");
										double transAmount = rs3.getDouble("TRANSAMT");
										long transAccountIsn = rs3.getLong("TRANSFERACCOUNTISN");
										deleteInterestProducts(transBank, transBranch, transModule, transScheme, transAccountIsn);

										Object[] dataObjectsSP = {transBank, transBranch, transModule, transScheme, transAccountNo, batchNo,
												new Double(transAmount), userCode, currentDate};
										int[] dataTypesSP = {4, 4, 4, 4, 4, 12};
										try
										{
											SPInfo spInfo = getDataMgr().callProcedure("{call DMSP_BIFINTCRASONWHEN(?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)}",
													dataObjectsSP, dataTypesSP);
											System.out.println("outparams.." + spInfo.getOutParamVals());
											spInfo.getOutParamVals();
										}
										catch (Exception e)
										{
											System.out.println("Exception :" + e);
											// A failure of the procedure aborts the whole closure.
											// The underlying exception is only printed.
											throw new EJBException("callProcedure failed");
										}
										// Interest products are deleted both before and after the
										// procedure call for each qualifying loan.
										deleteInterestProducts(transBank, transBranch, transModule, transScheme, transAccountIsn);
									}
								}
							}
						}
					}
				}
			}

			double bcttAmount = 0.0;
			// BCTTAmount is optional; when it is absent no cash-transaction-tax vouchers are
			// posted.
			if (payParams.containsKey("BCTTAmount"))
			{
				bcttAmount = (Double) payParams.get("BCTTAmount");
			}

			// The notional rate always equals the exchange rate passed in payParams.
			double dblNotnlRate = exchangeRate;

			((Long) payParams.get("NewAccountISN")).longValue();
			String newAccountNo = (String) payParams.get("NewAccountNo");

			RowSet schemeRs = getSchemeRs(bank, branch, module, scheme);
			// The scheme, branch and account rows are positioned on their first row. Every later
			// getString on them assumes that row exists.
			schemeRs.first();
			RowSet branchRs = getBranchRs(bank, branch);
			branchRs.first();
			String defaultCurrency = schemeRs.getString("DEFAULTCURRENCYID");

			Hashtable contraAcct = new Hashtable();
			// txnParams and contraAcct are reused by every voucher pair below. Each block
			// overwrites the keys it sets, but keys set by an earlier block (PayableAmount,
			// BatchNo, TokenNo and so on) stay in the maps for later calls.
			Hashtable txnParams = new Hashtable();

			RowSet acctRs = getAcctRs(hshAcctInfo);
			acctRs.first();
			double interestPaid = acctRs.getDouble("INTPAIDLOCAL");
			double tdsRecvbl = acctRs.getDouble("TDSRECVBL");
			double tdIntPayable = acctRs.getDouble("INTPAYABLELOCAL");
			double cashInterest = acctRs.getDouble("CASHINTEREST");
			double tdsAmount = (Double) payParams.get("dblTDSAmount");
			String tdsAllowed = (String) taxParams.get("tdsAllowed");
			String tdsApplicable = AppParams.getImplementedScheme(bank, branch, module, scheme).isTdsApplicable() ? "Y" : "N";

			if (tdsAllowed != null && tdsAllowed.equalsIgnoreCase("Y"))
			{
				if (tdsApplicable.equalsIgnoreCase("Y"))
				{
					double intHolidayAmount = (Double) intParams.get("dblIntHolidayAmount");
					double newIntAmt = (Double) intParams.get("dblNewIntAmt");
					String customerId = (String) taxParams.get("strCustomerID");
					long customerIsn = (Long) taxParams.get("lngCustomerISN");

					DHash tdsHash = new DHash();
					tdsHash.putString("strBank", bank);
					tdsHash.putString("strBranch", branch);
					tdsHash.put("lngAccountISN", new Long(accountIsn));
					tdsHash.putDate("dtCurrDate", currentDate);
					tdsHash.putDate("dtOpenDate", acctRs.getDate("OPENDATE"));
					String consAddIntForTds = schemeRs.getString("CONSADDINTFORTDS");
					// A null or empty CONSADDINTFORTDS is treated as "Y".
					if (consAddIntForTds == null || consAddIntForTds.equalsIgnoreCase(""))
					{
						consAddIntForTds = "Y";
					}
					// The interest still to be taxed is total - (paid + payable), floored at 0.
					// Example: 1200 - (900 + 200) = 100, and 1000 - (800 + 300) sends 0.
					if (totalInterest - (interestPaid + interestPayable) < 0.0)
					{
						tdsHash.putDouble("dblInterestAmount", 0.0);
					}
					else
					{
						tdsHash.putDouble("dblInterestAmount", totalInterest - (interestPaid + interestPayable));
					}
					tdsHash.putString("strModule", module);
					tdsHash.putString("strScheme", scheme);
					tdsHash.putString("strAcctNo", accountNo);
					tdsHash.putString("strCustId", customerId);
					tdsHash.put("lngCustIsn", new Long(customerIsn));
					tdsHash.put("dblHolidayAmt", new Double(intHolidayAmount));
					tdsHash.put("dblNewIntAmt", new Double(newIntAmt));
					tdsHash.putString("strCatogory", acctRs.getString("CATEGORY"));
					int financialYear = DateUtil.getYear(AppParams.getBranchParam(bank, branch).getYearBeginDate());
					tdsHash.put("intFinancialYear", new Integer(financialYear));
					tdsHash.put("consAddIntForTds", consAddIntForTds);
					tdsHash.put("orgCustIdForTds", "N");
					// computeTdsAmount runs before the closure flags are added, so it sees the
					// hash without strAccClosure and strUpdateTDS.
					computeTdsAmount(tdsHash);
					tdsHash.putString("strAccClosure", "C");
					tdsHash.putString("strUpdateTDS", "Y");
					try
					{
						tdsAmount = calculateCtlr.calTDSAmount(tdsHash);
						// A negative TDS result is floored at 0.
						if (tdsAmount < 0.0)
						{
							tdsAmount = 0.0;
						}
						// This branch runs when interest already paid plus payable exceeds the
						// total. The TDS is recomputed from the round-off details in input slot 8
						// and rounded. The customer and account TDS totals are then adjusted by
						// the drop. Example: calculated 50 and recomputed 30 adjust both by 20.
						if (totalInterest - (interestPaid + interestPayable) < 0.0)
						{
							double calculatedTds = tdsAmount;
							DHash dhRoundOff = (DHash) input.get(8);
							tdsAmount = calculateCtlr.getCalculatedTDSAmount(dhRoundOff);
							if (tdsAmount < 0.0)
							{
								tdsAmount = 0.0;
							}
							String roundOffFlag = dhRoundOff.getString("RoundOffLcyFlag");
							tdsAmount = calculateCtlr.calRoundedAmount(((Long) dhRoundOff.get("lngRoundOffLcyFactor"))
									.longValue(), roundOffFlag, tdsAmount);
							adjustCustomerTds(bank, customerId, financialYear, calculatedTds - tdsAmount);
							adjustAccountTds(bank, customerId, financialYear, calculatedTds - tdsAmount, accountIsn);
						}
					}
					catch (Exception e)
					{
					}
				}
			}
			else
			{
				// TDS is zeroed only when tdsAllowed is not "Y". If TDS is allowed but the scheme
				// is not TDS-applicable, the passed-in dblTDSAmount is kept.
				tdsAmount = 0.0;
			}

			System.out.println("dblTDSAmount+dblTdsRecvbl====>" + tdsAmount + tdsRecvbl);
			// The deposit is debited once for TDS plus TDS receivable together. Only the TDS part
			// is credited to the TDS payable GL here; the receivable part is credited in the next
			// block. Example: TDS 40 and receivable 10 give a debit of 50, a credit of 40 to the
			// payable GL and a credit of 10 to the recovery GL.
			if (tdsAmount + tdsRecvbl > 0.0)
			{
				if (lngTransferBatchNo == 0L)
				{
					lngTransferBatchNo = createTransferHeader(hshAcctInfo, userCode);
				}
				txnParams.put("TransBatchNo", new Long(lngTransferBatchNo));
				txnParams.put("Particulars", "To Trf:TDS-" + branchRs.getString("TDSPAYGLMODULE")
						+ "/" + branchRs.getString("TDSPAYGLSCHEME") + "/"
						+ branchRs.getString("TDSPAYGLACCTNO"));
				// In the default currency the rate is forced to 1.0; any other currency uses the
				// passed exchange rate. Every voucher block below repeats this rule.
				if (!currencyCode.equals(defaultCurrency))
				{
					txnParams.put("ExRate", new Double(exchangeRate));
					txnParams.put("dblNotnlRate", new Double(dblNotnlRate));
					txnParams.put("InterestAmount", new Double(tdsAmount + tdsRecvbl));
				}
				else
				{
					txnParams.put("ExRate", new Double(1.0));
					txnParams.put("dblNotnlRate", new Double(1.0));
					txnParams.put("InterestAmount", new Double(tdsAmount + tdsRecvbl));
				}
				txnParams.put("dhExep", exceptionHash);
				System.out.println("\n 7150 transactionClass.generateTransFirstFor(" + hshAcctInfo + "," + hshAcctInfo + ","
						+ txnParams + "," + userCode);
				transactionClass.generateTransFirstFor(hshAcctInfo, hshAcctInfo, txnParams, userCode);
				if (tdsAmount > 0.0)
				{
					txnParams.put("InterestAmount", new Double(tdsAmount));
					contraAcct.put("Bank", bank);
					contraAcct.put("Branch", branch);
					contraAcct.put("Module", branchRs.getString("TDSPAYGLMODULE"));
					contraAcct.put("Scheme", branchRs.getString("TDSPAYGLSCHEME"));
					contraAcct.put("AccountNo", branchRs.getString("TDSPAYGLACCTNO"));
					contraAcct.put("AccountISN", new Long(branchRs.getLong("TDSPAYGLISN")));
					txnParams.put("Particulars", "By Trf:TDS-" + module + "/" + scheme + "/" + trimmedAccountNo);
					transactionClass.generateCreditIntChrgFor(hshAcctInfo, contraAcct, txnParams, userCode);
				}
			}
			System.out.println("dblTdsRecvbl voucher to TDSGL b4===============================>" + tdsRecvbl);
			if (tdsRecvbl > 0.0)
			{
				if (lngTransferBatchNo == 0L)
				{
					lngTransferBatchNo = createTransferHeader(hshAcctInfo, userCode);
					System.out.println("     9755 lngTransferBatchNo" + lngTransferBatchNo);
				}
				txnParams.put("TransBatchNo", new Long(lngTransferBatchNo));
				txnParams.put("Particulars", "By Trf:TDS-" + module + "/" + scheme + "/" + trimmedAccountNo);
				if (!currencyCode.equals(defaultCurrency))
				{
					txnParams.put("ExRate", new Double(exchangeRate));
					txnParams.put("dblNotnlRate", new Double(dblNotnlRate));
					txnParams.put("InterestAmount", new Double(tdsRecvbl));
				}
				else
				{
					txnParams.put("ExRate", new Double(1.0));
					txnParams.put("dblNotnlRate", new Double(1.0));
					txnParams.put("InterestAmount", new Double(tdsRecvbl));
				}
				txnParams.put("dhExep", exceptionHash);
				contraAcct.put("Bank", bank);
				contraAcct.put("Branch", branch);
				contraAcct.put("Module", branchRs.getString("TDSRECOVGLMODULE"));
				contraAcct.put("Scheme", branchRs.getString("TDSRECOVGLSCHEME"));
				contraAcct.put("AccountNo", branchRs.getString("TDSRECOVGLACCTNO"));
				contraAcct.put("AccountISN", new Long(branchRs.getLong("TDSRECOVGLISN")));
				System.out.println("        9786  generateCreditIntChrgFor(" + hshAcctInfo + "," + contraAcct + ","
						+ txnParams + "," + userCode);
				transactionClass.generateCreditIntChrgFor(hshAcctInfo, contraAcct, txnParams, userCode);
			}
			System.out.println("dblTdsRecvbl voucher to TDSGL after===============================>" + tdsRecvbl);
			// The deposit is credited and the scheme interest account is debited with the interest
			// amount.
			if (interestAmount > 0.0)
			{
				if (lngTransferBatchNo == 0L)
				{
					lngTransferBatchNo = createTransferHeader(hshAcctInfo, userCode);
				}
				txnParams.put("TransBatchNo", new Long(lngTransferBatchNo));
				txnParams.put("Particulars", "By Trf:Int-" + schemeRs.getString("INTACMODULE")
						+ "/" + schemeRs.getString("INTACSCHEME") + "/"
						+ schemeRs.getString("INTACCOUNTNO"));
				if (!currencyCode.equals(defaultCurrency))
				{
					txnParams.put("ExRate", new Double(exchangeRate));
					txnParams.put("dblNotnlRate", new Double(dblNotnlRate));
					txnParams.put("InterestAmount", new Double(interestAmount));
				}
				else
				{
					txnParams.put("ExRate", new Double(1.0));
					txnParams.put("dblNotnlRate", new Double(1.0));
					txnParams.put("InterestAmount", new Double(interestAmount));
				}
				txnParams.put("dhExep", exceptionHash);
				contraAcct.put("Bank", bank);
				contraAcct.put("Branch", branch);
				contraAcct.put("Module", schemeRs.getString("INTACMODULE"));
				contraAcct.put("Scheme", schemeRs.getString("INTACSCHEME"));
				contraAcct.put("AccountNo", schemeRs.getString("INTACCOUNTNO"));
				contraAcct.put("AccountISN", new Long(schemeRs.getLong("INTERESTACISN")));
				transactionClass.generateTransSecondFor(hshAcctInfo, hshAcctInfo, txnParams, userCode);
				txnParams.put("Particulars", "To Trf:Int-" + module + "/" + scheme + "/" + trimmedAccountNo);
				transactionClass.generateDebitIntChrgFor(hshAcctInfo, contraAcct, txnParams, userCode);
			}
			System.out.println("\n 7213 if( dblCashInterest>0) dblCashInterest=" + cashInterest);
			// Cash interest is moved from the interest provision account to the deposit.
			if (cashInterest > 0.0)
			{
				if (lngTransferBatchNo == 0L)
				{
					lngTransferBatchNo = createTransferHeader(hshAcctInfo, userCode);
				}
				txnParams.put("TransBatchNo", new Long(lngTransferBatchNo));
				txnParams.put("Particulars", "By Transfer:CashInterest");
				if (!currencyCode.equals(defaultCurrency))
				{
					txnParams.put("ExRate", new Double(exchangeRate));
					txnParams.put("dblNotnlRate", new Double(dblNotnlRate));
					txnParams.put("InterestAmount", new Double(cashInterest));
				}
				else
				{
					txnParams.put("ExRate", new Double(1.0));
					txnParams.put("dblNotnlRate", new Double(1.0));
					txnParams.put("InterestAmount", new Double(cashInterest));
				}
				txnParams.put("dhExep", exceptionHash);
				contraAcct.put("Bank", bank);
				contraAcct.put("Branch", branch);
				contraAcct.put("Module", schemeRs.getString("INTPRVNMODULE"));
				contraAcct.put("Scheme", schemeRs.getString("INTPRVNSCHEME"));
				contraAcct.put("AccountNo", schemeRs.getString("INTPRVNACCOUNTNO"));
				contraAcct.put("AccountISN", new Long(schemeRs.getLong("INTPRVNACISN")));
				transactionClass.generateTransSecondFor(hshAcctInfo, hshAcctInfo, txnParams, userCode);
				txnParams.put("Particulars", "ToTransfer:CashInterest");
				transactionClass.generateDebitIntChrgFor(hshAcctInfo, contraAcct, txnParams, userCode);
			}

			BankParam bankParam = AppParams.getBankParam(bank);
			String strRenewal = (String) payParams.get("strRenewal");
			boolean tdsForCompounding = bankParam.isTdsForCompounding();
			// Interest on TDS is debited to the deposit itself and credited to the interest
			// account. The matching shadow-balance update comes after the closing vouchers.
			if (tdsForCompounding && interestOnTds > 0.0)
			{
				if (lngTransferBatchNo == 0L)
				{
					lngTransferBatchNo = createTransferHeader(hshAcctInfo, userCode);
				}
				txnParams.put("TransBatchNo", new Long(lngTransferBatchNo));
				txnParams.put("Particulars", "To Trf:INTEREST ON TDS-"
						+ schemeRs.getString("INTACMODULE") + "/"
						+ schemeRs.getString("INTACSCHEME") + "/"
						+ schemeRs.getString("INTACCOUNTNO"));
				if (!currencyCode.equals(defaultCurrency))
				{
					txnParams.put("ExRate", new Double(exchangeRate));
					txnParams.put("dblNotnlRate", new Double(dblNotnlRate));
					txnParams.put("InterestAmount", new Double(interestOnTds));
				}
				else
				{
					txnParams.put("ExRate", new Double(1.0));
					txnParams.put("dblNotnlRate", new Double(1.0));
					txnParams.put("InterestAmount", new Double(interestOnTds));
				}
				txnParams.put("dhExep", exceptionHash);
				contraAcct.put("Bank", bank);
				contraAcct.put("Branch", branch);
				contraAcct.put("Module", module);
				contraAcct.put("Scheme", scheme);
				contraAcct.put("AccountNo", trimmedAccountNo);
				contraAcct.put("AccountISN", new Long(accountIsn));
				transactionClass.generateDebitIntChrgFor(hshAcctInfo, contraAcct, txnParams, userCode);
				txnParams.put("TransBatchNo", new Long(lngTransferBatchNo));
				txnParams.put("Particulars", "By Trf:INTEREST ON TDS-" + module + "/" + scheme + "/" + trimmedAccountNo);
				if (!currencyCode.equals(defaultCurrency))
				{
					txnParams.put("ExRate", new Double(exchangeRate));
					txnParams.put("dblNotnlRate", new Double(dblNotnlRate));
					txnParams.put("InterestAmount", new Double(interestOnTds));
				}
				else
				{
					txnParams.put("ExRate", new Double(1.0));
					txnParams.put("dblNotnlRate", new Double(1.0));
					txnParams.put("InterestAmount", new Double(interestOnTds));
				}
				txnParams.put("dhExep", exceptionHash);
				contraAcct.put("Bank", bank);
				contraAcct.put("Branch", branch);
				contraAcct.put("Module", schemeRs.getString("INTACMODULE"));
				contraAcct.put("Scheme", schemeRs.getString("INTACSCHEME"));
				contraAcct.put("AccountNo", schemeRs.getString("INTACCOUNTNO"));
				contraAcct.put("AccountISN", new Long(schemeRs.getLong("INTERESTACISN")));
				transactionClass.generateCreditIntChrgFor(hshAcctInfo, contraAcct, txnParams, userCode);
			}

			// Recalculate interest of a linked term loan at the premature closure rate
			if (loanDetail != null && bankParam != null
					&& bankParam.getRecalculateTdLoanInterest().equalsIgnoreCase("Y") && strRenewal != null
					&& !strRenewal.equalsIgnoreCase("Yes"))
			{
				int[] outParamTypes = new int[0];
				int returnType = 8;
				IDataMgr dataMgr = getDataMgr();
				String loanBranch = (String) loanDetail.get("Branch");
				String loanModule = (String) loanDetail.get("Module");
				String loanScheme = (String) loanDetail.get("Scheme");
				String loanAccountNo = (String) loanDetail.get("AccountNo");
				long loanAccountIsn = (Long) loanDetail.get("AccountISN");
				Date loanCurrentDate = (Date) loanDetail.get("CurrentDate");
				double prematClosureRate = (Double) loanDetail.get("PrematClosureRate");
				// The rate sent to the function is the deposit rate minus the premature-closure
				// rate. Example: 7.5 - 6.0 = 1.5.
				double rateDifference = acctRs.getDouble("INTERESTRATE") - prematClosureRate;
				SPInfo spInfo;
				try
				{
					spInfo = dataMgr.callFunction("{? = call DMSF_RECALLOANINT(?,?,?,?,?,?,?,?)}",
							new Object[]{bank, branch, loanModule, loanScheme, loanAccountNo, new Long(loanAccountIsn), new Double(rateDifference), loanCurrentDate}, returnType, outParamTypes);
				}
				catch (SQLException e)
				{
					throw e;
				}
				double recalculatedInterest = spInfo.getDouble();
				// The loan vouchers are posted only for a positive recalculated interest; zero or
				// a negative value posts nothing.
				if (recalculatedInterest > 0.0)
				{
					SchemeProductLink link = getAccountMgr().fetchSchemeProductLink(bank, loanBranch, loanModule, loanScheme, "014");
					GeneralLedger ledger = null;
					if (link != null)
					{
						long glHeadIsn = link.getGlHeadIsn();
						ledger = getAccountMgr().getGLAcctDetails(glHeadIsn);
					}
					if (lngTransferBatchNo == 0L)
					{
						lngTransferBatchNo = createTransferHeader(hshAcctInfo, userCode);
					}
					txnParams.put("TransBatchNo", new Long(lngTransferBatchNo));
					txnParams.put("Particulars", "To Trf:Int-" + loanModule + "/" + loanScheme + "/" + loanAccountNo);
					if (!currencyCode.equals(defaultCurrency))
					{
						txnParams.put("ExRate", new Double(exchangeRate));
						txnParams.put("dblNotnlRate", new Double(dblNotnlRate));
						txnParams.put("InterestAmount", new Double(recalculatedInterest));
					}
					else
					{
						txnParams.put("ExRate", new Double(1.0));
						txnParams.put("dblNotnlRate", new Double(1.0));
						txnParams.put("InterestAmount", new Double(recalculatedInterest));
					}
					txnParams.put("dhExep", exceptionHash);
					if (ledger != null)
					{
						contraAcct.put("Bank", ledger.getBank());
						contraAcct.put("Branch", ledger.getBranch());
						contraAcct.put("Module", ledger.getModule());
						contraAcct.put("Scheme", ledger.getScheme());
						contraAcct.put("AccountNo", ledger.getAcctNo());
						contraAcct.put("AccountISN", new Long(ledger.getAcctIsn()));
					}
					transactionClass.generateDebitIntChrgFor(hshAcctInfo, contraAcct, txnParams, userCode);
					txnParams.put("TransBatchNo", new Long(lngTransferBatchNo));
					txnParams.put("Particulars", "By Trf:Int-" + ledger.getModule() + "/"
							+ ledger.getScheme() + "/" + ledger.getAcctNo());
					if (!currencyCode.equals(defaultCurrency))
					{
						txnParams.put("ExRate", new Double(exchangeRate));
						txnParams.put("dblNotnlRate", new Double(dblNotnlRate));
						txnParams.put("InterestAmount", new Double(recalculatedInterest));
					}
					else
					{
						txnParams.put("ExRate", new Double(1.0));
						txnParams.put("dblNotnlRate", new Double(1.0));
						txnParams.put("InterestAmount", new Double(recalculatedInterest));
					}
					txnParams.put("dhExep", exceptionHash);
					txnParams.put("dhExep", exceptionHash);
					contraAcct.put("Bank", bank);
					contraAcct.put("Branch", loanBranch);
					contraAcct.put("Module", loanModule);
					contraAcct.put("Scheme", loanScheme);
					contraAcct.put("AccountNo", loanAccountNo);
					contraAcct.put("AccountISN", new Long(loanAccountIsn));
					System.out.println("\n  transactionClass.generateCreditIntChrgFor(" + hshAcctInfo + "," + contraAcct
							+ "," + txnParams + "," + userCode);
					transactionClass.generateCreditIntChrgFor(hshAcctInfo, contraAcct, txnParams, userCode);
				}
			}

			System.out.println("\n 7258 if((dblTotalInterest-dblInterestpaid-dblTDIntPayable)>0)");
			System.out.println("\n if((" + totalInterest + "-" + interestPaid + "-" + tdIntPayable + ")>0)");
			// The interest settlement is split across this block and the next two. Example: total
			// 1000, paid 600 and payable 300 give a debit of 100 to the interest GL and a debit of
			// 300 to the provision account. The next block credits the deposit with 1000 - 600 =
			// 400, so the two sides balance.
			if (totalInterest - interestPaid - tdIntPayable > 0.0)
			{
				if (lngTransferBatchNo == 0L)
				{
					lngTransferBatchNo = createTransferHeader(hshAcctInfo, userCode);
				}
				txnParams.put("TransBatchNo", new Long(lngTransferBatchNo));
				txnParams.put("Particulars", "To Trf:Int-" + module + "/" + scheme + "/" + trimmedAccountNo);
				if (!currencyCode.equals(defaultCurrency))
				{
					txnParams.put("ExRate", new Double(exchangeRate));
					txnParams.put("dblNotnlRate", new Double(dblNotnlRate));
					txnParams.put("InterestAmount", new Double(totalInterest - interestPaid - tdIntPayable));
				}
				else
				{
					txnParams.put("ExRate", new Double(1.0));
					txnParams.put("dblNotnlRate", new Double(1.0));
					txnParams.put("InterestAmount", new Double(totalInterest - interestPaid - tdIntPayable));
				}
				txnParams.put("dhExep", exceptionHash);
				contraAcct.put("Bank", bank);
				contraAcct.put("Branch", branch);
				contraAcct.put("Module", schemeRs.getString("INTACMODULE"));
				contraAcct.put("Scheme", schemeRs.getString("INTACSCHEME"));
				contraAcct.put("AccountNo", schemeRs.getString("INTACCOUNTNO"));
				contraAcct.put("AccountISN", new Long(schemeRs.getLong("INTERESTACISN")));
				System.out.println("\n 7295 transactionClass.generateDebitIntChrgFor(" + hshAcctInfo + "," + contraAcct
						+ "," + txnParams + "," + userCode);
				transactionClass.generateDebitIntChrgFor(hshAcctInfo, contraAcct, txnParams, userCode);
			}
			System.out.println("\n     if((dblTDIntPayable)>0)         dblTDIntPayable=" + tdIntPayable);
			if (tdIntPayable > 0.0)
			{
				if (lngTransferBatchNo == 0L)
				{
					lngTransferBatchNo = createTransferHeader(hshAcctInfo, userCode);
				}
				txnParams.put("TransBatchNo", new Long(lngTransferBatchNo));
				txnParams.put("Particulars", "To Trf:Int-" + module + "/" + scheme + "/" + trimmedAccountNo);
				if (!currencyCode.equals(defaultCurrency))
				{
					txnParams.put("ExRate", new Double(exchangeRate));
					txnParams.put("dblNotnlRate", new Double(dblNotnlRate));
					txnParams.put("InterestAmount", new Double(tdIntPayable));
				}
				else
				{
					txnParams.put("ExRate", new Double(1.0));
					txnParams.put("dblNotnlRate", new Double(1.0));
					txnParams.put("InterestAmount", new Double(tdIntPayable));
				}
				txnParams.put("dhExep", exceptionHash);
				contraAcct.put("Bank", bank);
				contraAcct.put("Branch", branch);
				contraAcct.put("Module", schemeRs.getString("INTPRVNMODULE"));
				contraAcct.put("Scheme", schemeRs.getString("INTPRVNSCHEME"));
				contraAcct.put("AccountNo", schemeRs.getString("INTPRVNACCOUNTNO"));
				contraAcct.put("AccountISN", new Long(schemeRs.getLong("INTPRVNACISN")));
				System.out.println("\n  transactionClass.generateDebitIntChrgFor(" + hshAcctInfo + "," + contraAcct
						+ "," + txnParams + "," + userCode);
				transactionClass.generateDebitIntChrgFor(hshAcctInfo, contraAcct, txnParams, userCode);
			}
			System.out.println("\n    7341 if((dblTotalInterest-dblInterestpaid)>0)");
			System.out.println("\n     if((" + totalInterest + " - " + interestPaid + " )>0)");
			if (totalInterest - interestPaid > 0.0)
			{
				if (lngTransferBatchNo == 0L)
				{
					lngTransferBatchNo = createTransferHeader(hshAcctInfo, userCode);
				}
				txnParams.put("TransBatchNo", new Long(lngTransferBatchNo));
				txnParams.put("Particulars", "By Trf:Int-" + schemeRs.getString("INTACMODULE")
						+ "/" + schemeRs.getString("INTACSCHEME") + "/"
						+ schemeRs.getString("INTACCOUNTNO"));
				if (!currencyCode.equals(defaultCurrency))
				{
					txnParams.put("ExRate", new Double(exchangeRate));
					txnParams.put("dblNotnlRate", new Double(dblNotnlRate));
					txnParams.put("InterestAmount", new Double(totalInterest - interestPaid));
				}
				else
				{
					txnParams.put("ExRate", new Double(1.0));
					txnParams.put("dblNotnlRate", new Double(1.0));
					txnParams.put("InterestAmount", new Double(totalInterest - interestPaid));
				}
				txnParams.put("dhExep", exceptionHash);
				System.out.println("\n  transactionClass.generateTransSecondFor(" + hshAcctInfo + "," + hshAcctInfo
						+ "," + txnParams + "," + userCode);
				transactionClass.generateTransSecondFor(hshAcctInfo, hshAcctInfo, txnParams, userCode);
			}
			System.out.println("\n    7374 if((dblInterestpaid+dblTDIntPayable-dblTotalInterest)>0)");
			System.out.println("\n     if((" + interestPaid + "+" + tdIntPayable + "-" + totalInterest + ")>0)");
			// This block runs when interest already paid plus payable exceeds the total. Example:
			// paid 800, payable 300 and total 1000 credit 100 to the excess-interest account. It
			// cannot fire together with the block above when payable is 0 or more.
			if (interestPaid + tdIntPayable - totalInterest > 0.0)
			{
				if (lngTransferBatchNo == 0L)
				{
					lngTransferBatchNo = createTransferHeader(hshAcctInfo, userCode);
				}
				txnParams.put("TransBatchNo", new Long(lngTransferBatchNo));
				txnParams.put("Particulars", "By Trf:Int-" + module + "/" + scheme + "/" + trimmedAccountNo);
				if (!currencyCode.equals(defaultCurrency))
				{
					txnParams.put("ExRate", new Double(exchangeRate));
					txnParams.put("dblNotnlRate", new Double(dblNotnlRate));
					txnParams.put("InterestAmount", new Double(interestPaid + tdIntPayable - totalInterest));
				}
				else
				{
					txnParams.put("ExRate", new Double(1.0));
					txnParams.put("dblNotnlRate", new Double(1.0));
					txnParams.put("InterestAmount", new Double(interestPaid + tdIntPayable - totalInterest));
				}
				txnParams.put("dhExep", exceptionHash);
				contraAcct.put("Bank", bank);
				contraAcct.put("Branch", branch);
				contraAcct.put("Module", schemeRs.getString("EXSINTMODULE"));
				contraAcct.put("Scheme", schemeRs.getString("EXSINTSCHEME"));
				contraAcct.put("AccountNo", schemeRs.getString("EXSINTACCOUNTNO"));
				contraAcct.put("AccountISN", new Long(schemeRs.getLong("EXCSINTPAIDACISN")));
				System.out.println("\n  transactionClass.generateCreditIntChrgFor(" + hshAcctInfo + "," + contraAcct
						+ "," + txnParams + "," + userCode);
				transactionClass.generateCreditIntChrgFor(hshAcctInfo, contraAcct, txnParams, userCode);
			}
			System.out.println("\n    if(dblExcessIntAmountPaid>0) dblExcessIntAmountPaid=" + excessIntAmountPaid);
			// Excess interest already paid is taken back by a debit to the deposit.
			if (excessIntAmountPaid > 0.0)
			{
				if (lngTransferBatchNo == 0L)
				{
					lngTransferBatchNo = createTransferHeader(hshAcctInfo, userCode);
				}
				txnParams.put("TransBatchNo", new Long(lngTransferBatchNo));
				txnParams.put("Particulars", "To Trf:Int-" + schemeRs.getString("EXSINTMODULE")
						+ "/" + schemeRs.getString("EXSINTSCHEME") + "/"
						+ schemeRs.getString("EXSINTACCOUNTNO"));
				if (!currencyCode.equals(defaultCurrency))
				{
					txnParams.put("ExRate", new Double(exchangeRate));
					txnParams.put("dblNotnlRate", new Double(dblNotnlRate));
					txnParams.put("InterestAmount", new Double(excessIntAmountPaid));
				}
				else
				{
					txnParams.put("ExRate", new Double(1.0));
					txnParams.put("dblNotnlRate", new Double(1.0));
					txnParams.put("InterestAmount", new Double(excessIntAmountPaid));
				}
				txnParams.put("dhExep", exceptionHash);
				transactionClass.generateTransFirstFor(hshAcctInfo, hshAcctInfo, txnParams, userCode);
			}
			if (renewalAmount > 0.0)
			{
				if (lngTransferBatchNo == 0L)
				{
					lngTransferBatchNo = createTransferHeader(hshAcctInfo, userCode);
				}
				txnParams.put("TransBatchNo", new Long(lngTransferBatchNo));
				txnParams.put("Particulars", "To Trf:A/c Renewal : " + payParams.get("strNewModule")
						+ "/" + payParams.get("strNewScheme") + "/"
						+ payParams.get("strNewAccountNo"));
				// The deposit is debited with the smaller of payableAmount and renewalAmount.
				// Example: payable 10000 and renewal 12000 debit 10000; payable 10000 and renewal
				// 8000 debit 8000.
				if (renewalAmount >= payableAmount)
				{
					if (!currencyCode.equals(defaultCurrency))
					{
						txnParams.put("ExRate", new Double(exchangeRate));
						txnParams.put("dblNotnlRate", new Double(dblNotnlRate));
						txnParams.put("InterestAmount", new Double(payableAmount));
					}
					else
					{
						txnParams.put("ExRate", new Double(1.0));
						txnParams.put("dblNotnlRate", new Double(1.0));
						txnParams.put("InterestAmount", new Double(payableAmount));
					}
				}
				else if (!currencyCode.equals(defaultCurrency))
				{
					txnParams.put("ExRate", new Double(exchangeRate));
					txnParams.put("dblNotnlRate", new Double(dblNotnlRate));
					txnParams.put("InterestAmount", new Double(renewalAmount));
				}
				else
				{
					txnParams.put("ExRate", new Double(1.0));
					txnParams.put("dblNotnlRate", new Double(1.0));
					txnParams.put("InterestAmount", new Double(renewalAmount));
				}
				txnParams.put("dhExep", exceptionHash);
				contraAcct.put("Bank", bank);
				contraAcct.put("Branch", branch);
				contraAcct.put("Module", payParams.get("strNewModule"));
				contraAcct.put("Scheme", payParams.get("strNewScheme"));
				contraAcct.put("AccountNo", payParams.get("strNewAccountNo"));
				contraAcct.put("AccountISN", payParams.get("lngNewlAccountISN"));
				System.out.println("\n  transactionClass.generateTransFirstFor(" + hshAcctInfo + "," + hshAcctInfo
						+ "," + txnParams + "," + userCode);
				transactionClass.generateTransFirstFor(hshAcctInfo, hshAcctInfo, txnParams, userCode);
				txnParams.put("Particulars", "By Trf:A/c Renewal : " + module + "/" + scheme + "/" + trimmedAccountNo);
				System.out.println("\n  transactionClass.generateTransSecondFor(" + hshAcctInfo + "," + contraAcct
						+ "," + txnParams + "," + userCode);
				transactionClass.generateTransSecondFor(hshAcctInfo, contraAcct, txnParams, userCode);
				// When the renewal exceeds the payout, the new account is credited with the
				// difference. Each debitList entry is then debited for its own Amount. Example:
				// payable 10000 and renewal 12000 credit 2000 more here.
				if (renewalAmount - payableAmount > 0.0)
				{
					if (!currencyCode.equals(defaultCurrency))
					{
						txnParams.put("ExRate", new Double(exchangeRate));
						txnParams.put("dblNotnlRate", new Double(dblNotnlRate));
						txnParams.put("InterestAmount", new Double(renewalAmount - payableAmount));
					}
					else
					{
						txnParams.put("ExRate", new Double(1.0));
						txnParams.put("dblNotnlRate", new Double(1.0));
						txnParams.put("InterestAmount", new Double(renewalAmount - payableAmount));
					}
					txnParams.put("Particulars", "By Trf:A/c Renewal : " + module + "/" + scheme + "/" + trimmedAccountNo);
					System.out.println("\n  transactionClass.generateTransSecondFor(" + hshAcctInfo + "," + contraAcct
							+ "," + txnParams + "," + userCode);
					transactionClass.generateTransSecondFor(hshAcctInfo, contraAcct, txnParams, userCode);
					System.out.println(" goin to debit transaction");
					if (debitList.size() > 0)
					{
						Hashtable debitAcct = new Hashtable();
						for (int index = 0; index < debitList.size(); index++)
						{
							Hashtable debitEntry = (Hashtable) debitList.get(index);
							debitAcct.put("Bank", (String) hshAcctInfo.get("Bank"));
							debitAcct.put("Branch", (String) hshAcctInfo.get("Branch"));
							debitAcct.put("Module", (String) debitEntry.get("Module"));
							debitAcct.put("Scheme", (String) debitEntry.get("Scheme"));
							debitAcct.put("AccountNo", (String) debitEntry.get("AccountNo"));
							debitAcct.put("AccountISN", new Long(((Long) debitEntry.get("AcctISN")).longValue()));
							debitAcct.put("UserCode", userCode);
							txnParams.put("InterestAmount", new Double(((Double) debitEntry.get("Amount")).doubleValue()));
							txnParams.put("Particulars", "To Trf:A/c Renewal : "
									+ payParams.get("strNewModule") + "/"
									+ payParams.get("strNewScheme") + "/"
									+ payParams.get("strNewAccountNo"));
							System.out.println("\n    transactionClass.generateTransFirstFor(" + debitAcct
									+ "," + debitAcct + "," + txnParams + "," + userCode);
							transactionClass.generateTransFirstFor(debitAcct, debitAcct, txnParams, userCode);
						}
					}
				}
			}
			System.out.println("DBLPENALCHARGES ======================>" + penalCharges);
			System.out.println("----------------___________------------->" + schemeRs.getString("DPSTORINSTLMNTFRQ"));
			// Penal interest is not charged on schemes whose deposit frequency is "I". It is
			// capped at the total interest. Example: penal 500 and interest 300 charge 300.
			if (!schemeRs.getString("DPSTORINSTLMNTFRQ").equalsIgnoreCase("I") && penalCharges > 0.0)
			{
				DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr")).create();
				Vector classTypes = new Vector();
				Vector classValues = new Vector();
				int queryId = 9173;
				String productCode = "018";
				classTypes.addElement("String");
				classTypes.addElement("String");
				classTypes.addElement("String");
				classTypes.addElement("String");
				classTypes.addElement("String");
				classValues.addElement(bank);
				classValues.addElement(branch);
				classValues.addElement(module);
				classValues.addElement(scheme);
				classValues.addElement(productCode);
				RowSet rowSet = dataCtlr.getRowSet(queryId, classTypes, classValues);
				// beforeFirst is followed by first() below, so the GL row is read only if the
				// query returns at least one row.
				rowSet.beforeFirst();
				if (totalInterest < penalCharges)
				{
					penalCharges = totalInterest;
				}
				if (lngTransferBatchNo == 0L)
				{
					lngTransferBatchNo = createTransferHeader(hshAcctInfo, userCode);
				}
				txnParams.put("TransBatchNo", new Long(lngTransferBatchNo));
				txnParams.put("Particulars", "To Trf:Penal Int On");
				if (!currencyCode.equals(defaultCurrency))
				{
					txnParams.put("ExRate", new Double(exchangeRate));
					txnParams.put("dblNotnlRate", new Double(dblNotnlRate));
					txnParams.put("InterestAmount", new Double(penalCharges));
				}
				else
				{
					txnParams.put("ExRate", new Double(1.0));
					txnParams.put("dblNotnlRate", new Double(1.0));
					txnParams.put("InterestAmount", new Double(penalCharges));
				}
				txnParams.put("dhExep", exceptionHash);
				transactionClass.generateTransFirstFor(hshAcctInfo, hshAcctInfo, txnParams, userCode);
				if (rowSet.first())
				{
					contraAcct.put("Bank", rowSet.getString("GLBANK"));
					contraAcct.put("Branch", rowSet.getString("GLBRANCH"));
					contraAcct.put("Module", rowSet.getString("GLMODULE"));
					contraAcct.put("Scheme", rowSet.getString("GLSCHEME"));
					contraAcct.put("AccountNo", rowSet.getString("ACCOUNTNO"));
					// GLHEADISN is read as a string and parsed into a Long; a non-numeric value
					// throws.
					contraAcct.put("AccountISN", new Long(rowSet.getString("GLHEADISN")));
				}
				txnParams.put("InterestAmount", new Double(penalCharges));
				txnParams.put("Particulars", "By Trf:Penal Int On");
				transactionClass.generateCreditIntChrgFor(hshAcctInfo, contraAcct, txnParams, userCode);
			}
			System.out.println("-----------bcttAmount in acct PREMATURE closing ---------------" + bcttAmount);
			if (bcttAmount > 0.0)
			{
				if (lngTransferBatchNo == 0L)
				{
					lngTransferBatchNo = createTransferHeader(hshAcctInfo, userCode);
				}
				System.out.println("-----------lngTransferBatchNo in acct PREMATURE closing ---------------" + lngTransferBatchNo);
				Date bcttDate = (Date) payParams.get("dtCurrentDate");
				AccountKey bcttGlHead = (AccountKey) payParams.get("BCTTGLHead");
				// The BCTT vouchers use their own parameter map, so txnParams is untouched. No
				// dblNotnlRate is sent with them.
				Hashtable bcttParams = new Hashtable();
				bcttParams.put("TransBatchNo", new Long(lngTransferBatchNo));
				bcttParams.put("InterestAmount", new Double(bcttAmount));
				if (currencyCode.equals(defaultCurrency))
				{
					bcttParams.put("ExRate", new Double(1.0));
				}
				else
				{
					bcttParams.put("ExRate", new Double(exchangeRate));
				}
				bcttParams.put("dhExep", exceptionHash);
				System.out.println("-----------b4 voucher of account TRDR in acct PREMATURE closing ---------------");
				bcttParams.put("Particulars", "To Trf: Cash Trans. Tax");
				transactionClass.generateTransFirstFor(hshAcctInfo, hshAcctInfo, bcttParams, userCode);
				System.out.println("-----------after voucher of account TRDR in acct PREMATURE closing---------------");
				Hashtable bcttGlAcct = new Hashtable();
				bcttGlAcct.put("Bank", bcttGlHead.getBank());
				bcttGlAcct.put("Branch", bcttGlHead.getBranch());
				bcttGlAcct.put("Module", bcttGlHead.getModule());
				bcttGlAcct.put("Scheme", bcttGlHead.getScheme());
				bcttGlAcct.put("AccountNo", bcttGlHead.getAcctNo());
				bcttGlAcct.put("AccountISN", new Long(bcttGlHead.getAcctISN()));
				bcttParams.put("Particulars", "By Trf: " + module + "/" + scheme + "/" + trimmedAccountNo);
				transactionClass.generateCreditIntChrgFor(hshAcctInfo, bcttGlAcct, bcttParams, userCode);
			}

			String xferModule = "";
			String xferScheme = "";
			String xferAccountNo = "";
			RowSet closingTemp;
			if (remoteFlag != null && remoteFlag.equalsIgnoreCase("true"))
			{
				closingTemp = transferFromClosingCtlr.getClosingTemp(bank, remoteBranch, accountIsn);
			}
			else
			{
				closingTemp = transferFromClosingCtlr.getClosingTemp(bank, branch, accountIsn);
			}
			// Only the first closing row names the transfer target in the particulars. With no
			// row, xferDetails is "-//".
			if (closingTemp != null)
			{
				closingTemp.beforeFirst();
				if (closingTemp.next())
				{
					xferModule = closingTemp.getString("TransferModule");
					xferScheme = closingTemp.getString("TransferScheme");
					xferAccountNo = closingTemp.getString("TRANSFERACCOUNTNO").trim();
				}
			}
			String xferDetails = "-" + xferModule + "/" + xferScheme + "/" + xferAccountNo;

			// A payout leaves the account only when it exceeds the renewal amount. Cash and
			// transfer are settled from that difference.
			if (renewalAmount < payableAmount)
			{
				System.out.println("\n  strModePayment=" + paymentMode);
				if (paymentMode.equals("C"))
				{
					// intTokenNo must hold a Long; the tokens for it are fetched before any cash
					// voucher is built.
					long tokenNo = (Long) payParams.get("intTokenNo");
					long lngCashBatchNo = 0L;
					Hashtable tokenParams = new Hashtable();
					tokenParams.put("Bank", bank);
					tokenParams.put("Branch", branch);
					tokenParams.put("Module", "ALL");
					tokenParams.put("Scheme", scheme);
					tokenParams.put("AccountNo", accountNo);
					tokenParams.put("AccountISN", new Long(accountIsn));
					tokenParams.put("UserCode", userCode);
					getTokens(tokenNo, tokenParams, true);
					// The cash transaction tax is capped at the payout. Example: payable 10000,
					// renewal 4000 and BCTT 100 pay 5900 in cash. A BCTT of 7000 is capped to
					// 6000, which leaves 0 and posts no cash voucher.
					if (bcttAmount > payableAmount - renewalAmount)
					{
						bcttAmount = payableAmount - renewalAmount;
					}
					double cashPayable = payableAmount - renewalAmount - bcttAmount;
					// The cash header is created only for a positive cash payout, with the
					// customer's token number.
					if (cashPayable > 0.0)
					{
						lngCash = createCashHeader(hshAcctInfo, userCode, tokenNo);
						txnParams.put("TransBatchNo", new Long(lngTransferBatchNo));
						txnParams.put("PayableAmount", new Double(cashPayable));
						txnParams.put("BatchNo", new Long(lngCash));
						txnParams.put("TokenNo", new Long(tokenNo));
						String particulars = "To Cash:A/c ClosedOn";
						txnParams.put("InstrumentCode", " ");
						txnParams.put("Particulars", particulars);
						txnParams.put("NotnlRate", new Double(dblNotnlRate));
						txnParams.put("TxnIndicator", "CSDR");
						txnParams.put("dhExep", exceptionHash);
						if (currencyCode.equals(defaultCurrency))
						{
							txnParams.put("ExRate", new Double(1.0));
						}
						else
						{
							txnParams.put("ExRate", new Double(exchangeRate));
						}
						System.out.println("\n   transactionClass.generateCashFirstFor(" + hshAcctInfo + "," + hshAcctInfo
								+ "," + txnParams + "," + userCode);
						transactionClass.generateCashFirstFor(hshAcctInfo, hshAcctInfo, txnParams, userCode);
					}
				}
				double cashAmount = 0.0;
				// In transfer mode an optional CashAmount is paid in cash under a new cash batch
				// with token 0. The rest goes by transfer below.
				if (paymentMode.equals("T") && payParams.containsKey("CashAmount"))
				{
					cashAmount = (Double) payParams.get("CashAmount");
					if (cashAmount > 0.0)
					{
						lngCash = createCashHeader(hshAcctInfo, userCode, 0L);
						txnParams.put("PayableAmount", new Double(cashAmount));
						txnParams.put("TransBatchNo", new Long(lngTransferBatchNo));
						txnParams.put("BatchNo", new Long(lngCash));
						txnParams.put("TokenNo", new Long(0L));
						String particulars = "By Cash:A/c Closure" + module + "/" + scheme + "/" + trimmedAccountNo;
						// Particulars are cut to 45 characters. Example: a 60-character text keeps
						// its first 45.
						if (particulars.length() >= 45)
						{
							particulars = particulars.substring(0, 45);
						}
						txnParams.put("InstrumentCode", " ");
						txnParams.put("Particulars", particulars);
						txnParams.put("NotnlRate", new Double(dblNotnlRate));
						txnParams.put("TxnIndicator", "CSDR");
						txnParams.put("dhExep", exceptionHash);
						if (currencyCode.equals(defaultCurrency))
						{
							txnParams.put("ExRate", new Double(1.0));
						}
						else
						{
							txnParams.put("ExRate", new Double(exchangeRate));
						}
						String acctModule = (String) hshAcctInfo.get("Module");
						String acctScheme = (String) hshAcctInfo.get("Scheme");
						String acctNo = (String) hshAcctInfo.get("AccountNo");
						long acctIsn = (Long) hshAcctInfo.get("AccountISN");
						Hashtable cashAcct = new Hashtable();
						cashAcct.put("Bank", bank);
						cashAcct.put("Branch", branch);
						cashAcct.put("Module", acctModule);
						cashAcct.put("Scheme", acctScheme);
						cashAcct.put("AccountNo", acctNo);
						cashAcct.put("AccountISN", new Long(acctIsn));
						transactionClass.generateCashFirstFor(hshAcctInfo, cashAcct, txnParams, userCode);
					}
				}
				System.out.println("\n  7545 strModePayment =   " + paymentMode);
				if (paymentMode.equals("T"))
				{
					if (lngTransferBatchNo == 0L)
					{
						lngTransferBatchNo = createTransferHeader(hshAcctInfo, userCode);
					}
					txnParams.put("TransBatchNo", new Long(lngTransferBatchNo));
					// In transfer mode the transferred part is payable - renewal - cashAmount.
					// Example: 10000 - 4000 - 1500 = 4500.
					txnParams.put("InterestAmount", new Double(payableAmount - renewalAmount - cashAmount));
					txnParams.put("Particulars", "To Trf:" + xferDetails);
					txnParams.put("dblNotnlRate", new Double(dblNotnlRate));
					txnParams.put("dhExep", exceptionHash);
					if (!currencyCode.equals(defaultCurrency))
					{
						txnParams.put("ExRate", new Double(exchangeRate));
					}
					else
					{
						txnParams.put("ExRate", new Double(1.0));
					}
					hshAcctInfo.put("dhExep", exceptionHash);
					transactionClass.generateTransFirstFor(hshAcctInfo, hshAcctInfo, txnParams, userCode);
					// The closing entry is generated only for transfer payouts, after the final
					// transfer voucher is in the batch.
					generateClosing(lngTransferBatchNo, hshAcctInfo, userCode);
				}
			}
			if (interestOnTds > 0.0 && tdsForCompounding)
			{
				Module moduleInfo = AppParams.getModule(bank, module);
				// The shadow balance moves by exactly the interest on TDS posted above, under
				// indicator TRDR.
				double shadowAmount = interestOnTds * 1.0;
				long shadowAcctIsn = accountIsn;
				String productType = moduleInfo.getProductType();
				getAccountMgr().updateAccountShadowBalance(shadowAcctIsn, "TRDR", productType, shadowAmount);
			}

			Date closeDate = (Date) payParams.get("dtCurrentDate");
			// The closed account is recorded, then closed in the remote or local branch, and only
			// then is the voucher header written with the batch numbers.
			renewalCtlr.addNewClosedAccount(taxParams);
			String closeRemoteFlag = (String) hshAcctInfo.get("strRemoteFlag");
			if (closeRemoteFlag != null && closeRemoteFlag.equalsIgnoreCase("true"))
			{
				renewalCtlr.closeAccount(bank, (String) hshAcctInfo.get("strRemoteBranch"), closeDate, accountIsn);
			}
			else
			{
				renewalCtlr.closeAccount(bank, branch, closeDate, accountIsn);
			}
			// Batch numbers are narrowed to int here, so only their low 32 bits reach the voucher
			// header.
			intParams.put("intCashBatchNo", new Integer((int) lngCash));
			intParams.put("intXferBatchNo", new Integer((int) lngTransferBatchNo));
			intParams.put("dblInterestPayable", new Double(tdIntPayable));
			intParams.put("dblExcessAmount", new Double(excessAmount));
			renewalCtlr.createVoucherHeader(intParams);

			String strCloseAuthReqd = (String) payParams.get("strCloseAuthReqd");
			System.out.println("\n      strCloseAuthReqd=" + strCloseAuthReqd);
			// Authorise the generated batches directly when closure authorisation is not required
			if (!strCloseAuthReqd.equalsIgnoreCase("Y"))
			{
				String accountStatus = (String) payParams.get("strAccountStatus");
				String lockHandleId = "erer";
				DHash lockHash = new DHash();
				// Only batches actually created, meaning nonzero numbers, are put up for locking
				// and authorisation.
				if (lngTransferBatchNo != 0L)
				{
					lockHash.putLong("TrBtchNo", lngTransferBatchNo);
				}
				if (lngCash != 0L)
				{
					lockHash.putLong("CshBtchNo", lngCash);
				}
				lockHash.putString("strBank", bank);
				lockHash.putString("strBranch", branch);
				lockHash.putDate("dtCurrentDate", closeDate);
				lockHash.putString("strLockHandleID", lockHandleId);
				// Slot 0 of the result holds the rows to lock and slot 1 their types; both are
				// passed on unchanged.
				ArrayList toBeLockedRows = mainCtlr.getToBeLockedRows(lockHash);
				DHash lockedRows = (DHash) toBeLockedRows.get(0);
				DHash lockedRowTypes = (DHash) toBeLockedRows.get(1);
				Vector lockValues = new Vector();
				Vector lockTypes = new Vector();
				lockValues.addElement(lockHandleId);
				lockValues.addElement("lockrows");
				lockTypes.addElement("String");
				lockTypes.addElement("String");
				ArrayList lockParams = new ArrayList();
				lockParams.add(lockedRows);
				lockParams.add(lockedRowTypes);
				lockParams.add(lockValues);
				lockParams.add(lockTypes);
				String formattedDate = formatter.format(closeDate);
				Vector vecType = new Vector();
				Vector vecData = new Vector();
				vecType.add("String");
				vecType.add("String");
				vecType.add("String");
				vecType.add("String");
				vecType.add("String");
				vecType.add("long");
				vecData.add(bank);
				vecData.add(branch);
				vecData.add(formattedDate);
				vecData.add("A");
				vecData.add(userCode);
				vecData.add(String.valueOf(accountIsn));
				System.out.println("\n      mainClass.callProcedureLock(9098,vecData, " + vecData + " , " + lockParams);
				// A "-1" Code from the locking procedure stops the closure with an exception. That
				// exception is wrapped into an EJBException below.
				if (((String) mainCtlr.callProcedureLock(9098, vecType, vecData, lockParams).get("Code")).equals("-1"))
				{
					throw new Exception("Authorisation Process failed");
				}
			}
			// A value of 0 in either entry means that kind of batch was not created.
			returnMap.put("lngCash", new Long(lngCash));
			returnMap.put("lngTrans", new Long(lngTransferBatchNo));
			return returnMap;
		}
		catch (Exception e)
		{
			// The cause is not attached; only its message reaches the caller.
			throw new EJBException(e.getMessage());
		}
	}
}
