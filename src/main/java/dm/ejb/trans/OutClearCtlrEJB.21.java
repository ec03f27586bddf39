package dm.ejb.trans;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.MainCtlr;
import dm.ejb.common.MainCtlrHome;
import dm.ejb.common.Warning;
import dm.ejb.utils.EJBHomeCache;
import java.util.ArrayList;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * 
 *        Bean implementation class for Enterprise Bean: OutClearCtlr
 * 
 */
public class OutClearCtlrEJB implements SessionBean {

	/**
	 * Returns five entries in a fixed order: a list holding the batch instrument rowset, a list of
	 * pay-in slip detail rowsets, the pay-in message, the instrument total, and the pay-in slip
	 * total. Callers read these entries by position.
	 */
	public ArrayList getClearingSrNoInfoForAuth(long lngClrSrNo,
			String strClearingType, long lngScheduleNo, String SSWrk_Bank,
			String SSWrk_Branch, String SSWrk_Operator) throws Exception {
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
				.create();
		ArrayList arrRet = new ArrayList();
		RowSet rsInstrument = null;
		RowSet rsInstrument1 = null;
		RowSet rsPayinslip = null;
		long lngBatchNo = 0;
		double dblTotalInstrumentAmt = 0d;
		String strPayInMsg = "";
		double dblTotalPayInslipAmt = 0d;
		ArrayList rowInstrument1 = new ArrayList();
		ArrayList rowPayinslip1 = new ArrayList();

		try {
			String strQuery = "select a.batchno, a.instrumenttype, a.instrumentdate, a.instrumentNo, "
					+ "a.instrumentbank, b.bankname, a.instrumentbranch, c.branchname, a.Drawername, "
					+ "a.Payeename, a.InstrumentAmount, a.owclngstatus, a.OPERATORID from OWInstruments a, "
					+ "bankmaster b, branchmaster c where clearingsrlno = "
					+ lngClrSrNo
					+ " and scheduleno ="
					+ lngScheduleNo
					+ " and clearingtype= '"
					+ sqlText(strClearingType)
					+ "' and a.instrumentbranch = c.branch and a.instrumentbank "
					+ "= b.bank and c.bank = b.bank and a.bank='"
					+ sqlText(SSWrk_Bank)
					+ "' and a.branch='"
					+ sqlText(SSWrk_Branch)
					+ "' and OwClngStatus!='A'";

			rsInstrument = dataCtlr.getRowSet(strQuery);
			rsInstrument.beforeFirst();

			if (!rsInstrument.next()) {
				throw new EJBException(
						" Owinstruments Details Not Found For Clearingsrlno : "
								+ lngClrSrNo + "");
			}

			rsInstrument.beforeFirst();

			// Rejects the whole batch if any unauthorised instrument for this serial number was
			// entered by the requesting operator, so no one can authorise their own entry.
			while (rsInstrument.next()) {
				if (rsInstrument.getString("OPERATORID").equals(
						SSWrk_Operator)) {
					throw new Exception(
							"Authorise user cannot be same as Entry user");
				}
			}

			// The batch number comes from the first matching row only. The query below then loads
			// every instrument in that batch, not just those for this serial number.
			rsInstrument.beforeFirst();
			rsInstrument.next();
			lngBatchNo = rsInstrument.getLong("batchno");
			System.out.println("\n***************Batch Number : " + lngBatchNo);

			// This query has no status filter, unlike the first one. Rows in the batch that are
			// already authorised are therefore read and trigger the rejection below.
			String strToGetInsruments = "select a.batchno, a.instrumenttype, "
					+ "a.instrumentdate, a.instrumentNo, a.instrumentbank, b.bankname, "
					+ "a.instrumentbranch, c.branchname, a.Drawername, a.Payeename, "
					+ "a.InstrumentAmount, a.owclngstatus, a.CLEARINGSRLNO from "
					+ "OWInstruments a, bankmaster b, branchmaster c where scheduleno ="
					+ lngScheduleNo
					+ " and clearingtype= '"
					+ sqlText(strClearingType)
					+ "' and batchno="
					+ lngBatchNo
					+ " and a.instrumentbranch = c.branch and a.instrumentbank = "
					+ "b.bank and c.bank = b.bank and a.bank='"
					+ sqlText(SSWrk_Bank)
					+ "' and a.branch='"
					+ sqlText(SSWrk_Branch) + "' ";

			rsInstrument1 = dataCtlr.getRowSet(strToGetInsruments);

			// The batch must contain instruments
			int iInstrumentsExist = 0;
			rsInstrument1.beforeFirst();

			if (!rsInstrument1.next()) {
				throw new EJBException("Invalid Data Entered : "
						+ strClearingType);
			}

			iInstrumentsExist = 1;
			rsInstrument1.beforeFirst();

			if (iInstrumentsExist == 1) {
				while (rsInstrument1.next()) {
					// Every row shares the batch number used in the WHERE clause, so this
					// assignment leaves the value unchanged.
					lngBatchNo = rsInstrument1.getLong(1);
					double dblInstrAmount = rsInstrument1.getDouble(11);

					if (rsInstrument1.getString(12).equalsIgnoreCase("A")) {
						throw new EJBException(
								"This Batch is Already Authorised,You can not Modifiy");
					}

					dblTotalInstrumentAmt = dblTotalInstrumentAmt
							+ dblInstrAmount;
				}

				// The rowset is stored with its cursor after the last row. Readers must reposition
				// it before reading.
				rowInstrument1.add(rsInstrument1);
			}

			System.out.println("********Total Instrument Amount : "
					+ dblTotalInstrumentAmt);

			// Each distinct pay-in slip in status E for the batch drives one detail query below.
			String strQuery1 = "SELECT DISTINCT a.MODULE, b.description, "
					+ "b.ProductType, a.scheme, c.name, a.accountno, a.PayInSlipAmount "
					+ "FROM owpayinslips a, moduleTypes b,  schemedefinitions c "
					+ "WHERE a.MODULE = b.MODULE  AND a.scheme = c.scheme  AND a.MODULE "
					+ "= c.MODULE AND A.BANK='"
					+ sqlText(SSWrk_Bank)
					+ "' "
					+ "AND A.BANK=B.BANK AND A.BANK=C.BANK AND A.branch='"
					+ sqlText(SSWrk_Branch)
					+ "' "
					+ "AND (A.REMOTEBRANCH=C.BRANCH OR A.BRANCH=C.BRANCH ) AND OwClngStatus= "
					+ "'E' AND batchno="
					+ lngBatchNo
					+ " AND ScheduleNo="
					+ lngScheduleNo
					+ " "
					+ "AND ClearingType = '" + sqlText(strClearingType) + "'";

			rsPayinslip = dataCtlr.getRowSet(strQuery1);

			int i = 0;
			rsPayinslip.beforeFirst();

			if (rsPayinslip.next()) {
				i = 1;
			}

			rsPayinslip.beforeFirst();

			String strProcessFlg = "";

			if (i == 1) {
				// Getting Data.
				rsPayinslip.beforeFirst();

				while (rsPayinslip.next()) {
					rsInstrument = null;

					// Slips of product type OT are joined to the general ledger. All others are
					// joined to the account master. The amount column is 7 in the first query and
					// 8 in the second, so the getDouble indexes must follow any change to either
					// select list.
					if (rsPayinslip.getString("ProductType")
							.equalsIgnoreCase("OT")) {
						String strQuery2 = "SELECT DISTINCT a.MODULE, b.description, "
								+ "a.scheme, c.name, a.accountno, d.DESCRIPTION, a.PayInSlipAmount,"
								+ "a.REMOTEBRANCH,b.producttype,c.Cashreceiptallowed ,a.Accountisn "
								+ "FROM owpayinslips a, moduleTypes b,  schemedefinitions c, "
								+ "generalledger d WHERE a.MODULE = b.MODULE  AND a.scheme = c.scheme  AND "
								+ "a.MODULE = c.MODULE AND a.scheme = d.scheme AND a.MODULE = d.MODULE  AND "
								+ "a.accountno = d.accountno AND A.BANK='"
								+ sqlText(SSWrk_Bank)
								+ "' "
								+ "AND A.BANK=D.BANK AND A.BANK=B.BANK AND A.BANK=C.BANK AND A.branch='"
								+ sqlText(SSWrk_Branch)
								+ "' "
								+ "AND (A.REMOTEBRANCH=D.BRANCH OR A.BRANCH=D.BRANCH ) AND (A.REMOTEBRANCH="
								+ "C.BRANCH OR A.BRANCH=C.BRANCH ) AND OwClngStatus= 'E' AND batchno="
								+ lngBatchNo
								+ " "
								+ "AND ScheduleNo="
								+ lngScheduleNo
								+ " AND ClearingType = '"
								+ sqlText(strClearingType)
								+ "' AND a.accountno='"
								+ sqlText(rsPayinslip.getString("accountno"))
								+ "' AND a.MODULE='"
								+ sqlText(rsPayinslip.getString("MODULE"))
								+ "' "
								+ "AND a.scheme='"
								+ sqlText(rsPayinslip.getString("scheme"))
								+ "' and "
								+ "a.PayInSlipAmount="
								+ rsPayinslip.getDouble("PayInSlipAmount");

						rsInstrument = dataCtlr.getRowSet(strQuery2);
						rsInstrument.beforeFirst();
						int k = 0;

						// The message is overwritten for every slip, so only the result of the
						// last slip survives. A miss on an earlier slip is lost if a later one is
						// found.
						if (rsInstrument.next() == false) {
							strPayInMsg = "Pay in Slip not available for batch no - "
									+ lngBatchNo;
						} else {
							k = 1;
							strPayInMsg = "";
						}

						rsInstrument.beforeFirst();

						if (k == 1) {
							// Getting Data.
							rsInstrument.beforeFirst();

							while (rsInstrument.next()) {
								// Only detail rows whose module matches the driving slip are added
								// to the total.
								if (rsInstrument.getString("Module")
										.equalsIgnoreCase(
												rsPayinslip
														.getString("Module"))) {
									dblTotalPayInslipAmt = dblTotalPayInslipAmt
											+ rsInstrument.getDouble(7);
								}
							}

							rowPayinslip1.add(rsInstrument);
						}
					} else {
						String strQuery2 = "select   DISTINCT a.module, b.description, "
								+ "a.scheme, c.name, a.accountno,d.Accountisn, d.namelong, a.PayInSlipAmount, "
								+ "d.localledgerbalance, d.LklAvailBal,  d.localfloat, d.totalfloat, "
								+ "d.drawingpower, d.LIMITSANCTIONED, d.SHADOWBALCREDIT, "
								+ "d.SHADOWBALDEBIT,a.RemoteBranch,b.producttype,c.Cashreceiptallowed,d.opendate from "
								+ "owpayinslips a, moduleTypes b,  schemedefinitions c, accountmaster "
								+ "d where a.module = b.module  and a.scheme = c.scheme  and a.module = "
								+ "c.module and a.scheme = d.scheme and a.module = d.module  and a.accountno "
								+ "= d.accountno AND A.BANK='"
								+ sqlText(SSWrk_Bank)
								+ "' "
								+ "AND A.BANK=D.BANK AND A.BANK=B.BANK AND A.BANK=C.BANK AND A.branch='"
								+ sqlText(SSWrk_Branch)
								+ "' "
								+ "AND ( A.REMOTEBRANCH=D.BRANCH OR A.BRANCH=D.BRANCH ) AND (A.RemoteBranch="
								+ "C.BRANCH OR A.Branch=C.BRANCH ) and OwClngStatus= 'E' and batchno="
								+ lngBatchNo
								+ " and ScheduleNo="
								+ lngScheduleNo
								+ " "
								+ "and ClearingType = '"
								+ sqlText(strClearingType)
								+ "' AND a.accountno='"
								+ sqlText(rsPayinslip.getString("accountno"))
								+ "' AND a.MODULE='"
								+ sqlText(rsPayinslip.getString("MODULE"))
								+ "' AND "
								+ "a.scheme='"
								+ sqlText(rsPayinslip.getString("scheme"))
								+ "' and "
								+ "a.PayInSlipAmount="
								+ rsPayinslip.getDouble("PayInSlipAmount");

						rsInstrument = dataCtlr.getRowSet(strQuery2);
						rsInstrument.beforeFirst();
						int k = 0;

						if (rsInstrument.next() == false) {
							strPayInMsg = "Pay in Slip not available for batch no - "
									+ lngBatchNo;
						} else {
							k = 1;
							strPayInMsg = "";
						}

						rsInstrument.beforeFirst();

						if (k == 1) {
							// Getting Data.
							rsInstrument.beforeFirst();

							while (rsInstrument.next()) {
								dblTotalPayInslipAmt = dblTotalPayInslipAmt
										+ rsInstrument.getDouble(8);
							}

							rowPayinslip1.add(rsInstrument);
						}
					}
				}
			}

			System.out.println("********Total Pay In Slip Amount : "
					+ dblTotalPayInslipAmt);
			// Keep this order in step with the callers that read entries by position.
			arrRet.add(rowInstrument1);
			arrRet.add(rowPayinslip1);
			arrRet.add(strPayInMsg);
			arrRet.add(new Double(dblTotalInstrumentAmt));
			arrRet.add(new Double(dblTotalPayInslipAmt));
		} catch (Warning warn) {
			throw new Warning(warn.getMessage());
		} catch (Exception exce) {
			throw new Exception(exce.getMessage());
		} finally {
			rsInstrument = null;
			rsInstrument1 = null;
			rsPayinslip = null;
		}

		return arrRet;
	}

	/**
	 * The batch is found through a subquery on the serial number. That subquery must return at
	 * most one batch number, or the database rejects the scalar comparison. Returns the same five
	 * entries as above, plus the pay-in slip rowset as a sixth entry.
	 */
	public ArrayList getAuthInfo(long lngClrSrNo, String strClearingType,
			long lngScheduleNo, String SSWrk_Bank, String SSWrk_Branch,
			String strCheckBy, long lngBatchNo, String strUserChoice)
			throws Exception {
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
				.create();
		ArrayList arrRet = new ArrayList();
		RowSet rsInstrument = null;
		RowSet rsPayinslip = null;

		double dblTotalInstrumentAmt = 0d;
		String strPayInMsg = "";
		double dblTotalPayInslipAmt = 0d;
		int iInstrumentsExist = 0;

		try {
			String strQuery = "select a.batchno, a.instrumenttype, a.instrumentdate, a.instrumentNo, "
					+ "a.instrumentbank, b.bankname, a.instrumentbranch, c.branchname, "
					+ "a.Drawername, a.Payeename, a.InstrumentAmount, a.owclngstatus, "
					+ "a.OPERATORID,a.clearingsrlno,a.series,a.IBCSERIALNO,a.TRANSCODE "
					+ "from OWInstruments a, bankmaster b, branchmaster c where "
					+ "batchno=(select batchno from OWInstruments where clearingsrlno = "
					+ lngClrSrNo
					+ " and scheduleno ="
					+ lngScheduleNo
					+ " and clearingtype= '"
					+ sqlText(strClearingType)
					+ "' and bank='"
					+ sqlText(SSWrk_Bank)
					+ "' and branch='"
					+ sqlText(SSWrk_Branch)
					+ "' and OwClngStatus!='A' ) "
					+ "and scheduleno =" + lngScheduleNo + " and clearingtype= '"
					+ sqlText(strClearingType) + "' and "
					+ "a.instrumentbranch = c.branch and a.instrumentbank = b.bank and c.bank = "
					+ "b.bank and a.bank='" + sqlText(SSWrk_Bank) + "' and a.branch='"
					+ sqlText(SSWrk_Branch) + "' and OwClngStatus!='A'";

			ArrayList rowInstrument1 = new ArrayList();
			ArrayList rowPayinslip1 = new ArrayList();

			rsInstrument = dataCtlr.getRowSet(strQuery);

			rsInstrument.beforeFirst();

			if (rsInstrument.next()) {
				iInstrumentsExist = 1;
			} else {
				iInstrumentsExist = 0;
			}

			rsInstrument.beforeFirst();

			// ToGetInsruments.

			while (rsInstrument.next()) {
				// The same-operator check applies only when strUserChoice is N, in any case. Any
				// other choice lets the entry user authorise.
				if (strUserChoice.equalsIgnoreCase("N")) {
					if (rsInstrument.getString("OPERATORID").equals(strCheckBy)) {
						throw new Exception(
								"Authorise user cannot be same as Entry user");
					}
				}

				// This overwrites the lngBatchNo parameter. If no instruments are found, the
				// caller's value is kept and used for the pay-in slip lookup.
				lngBatchNo = rsInstrument.getLong(1);

				double dblInstrAmount = rsInstrument.getDouble(11);

				if (rsInstrument.getString(12).equalsIgnoreCase("A")) {
					throw new EJBException(
							"This Batch is Already Authorised,You can not Modifiy");
				}

				dblTotalInstrumentAmt = dblTotalInstrumentAmt + dblInstrAmount;
			}

			rsInstrument.beforeFirst();
			// The list keeps this rowset even though rsInstrument is later reassigned to detail
			// rowsets.
			rowInstrument1.add(rsInstrument);

			System.out.println("********Total Instrument Amount : "
					+ dblTotalInstrumentAmt);

			String strQuery1 = "SELECT DISTINCT a.MODULE, b.description, "
					+ "b.ProductType, a.scheme, a.accountno, a.PayInSlipAmount FROM owpayinslips a, "
					+ "moduleTypes b,  schemedefinitions c WHERE a.MODULE = b.MODULE  AND a.scheme "
					+ "= c.scheme  AND a.MODULE = c.MODULE AND A.BANK='"
					+ sqlText(SSWrk_Bank)
					+ "' AND A.BANK=B.BANK AND "
					+ "A.BANK=C.BANK AND A.branch='"
					+ sqlText(SSWrk_Branch)
					+ "' AND (A.REMOTEBRANCH=C.BRANCH OR A.BRANCH=C.BRANCH ) AND OwClngStatus= "
					+ "'E' AND batchno=" + lngBatchNo + " AND ScheduleNo="
					+ lngScheduleNo + " AND ClearingType = '" + sqlText(strClearingType)
					+ "'";

			rsPayinslip = dataCtlr.getRowSet(strQuery1);

			int i = 0;
			rsPayinslip.beforeFirst();

			if (rsPayinslip.next())
				i = 1;
			rsPayinslip.beforeFirst();

			String strProcessFlg = "";

			if (i == 1) {
				rsPayinslip.beforeFirst();

				while (rsPayinslip.next()) {
					rsInstrument = null;

					if (rsPayinslip.getString("ProductType").equalsIgnoreCase(
							"OT")) {

						String strQuery2 = "SELECT DISTINCT a.MODULE, b.description, "
								+ "a.scheme, c.name, a.accountno, d.DESCRIPTION, "
								+ "a.PayInSlipAmount,a.REMOTEBRANCH,b.producttype,c.Cashreceiptallowed "
								+ ",a.Accountisn,a.MASBANK,a.MASBRANCH "
								+ "FROM owpayinslips a, moduleTypes b,  schemedefinitions c, generalledger d "
								+ "WHERE a.MODULE = b.MODULE  AND a.scheme = c.scheme  AND a.MODULE = c.MODULE "
								+ "AND a.scheme = d.scheme AND a.MODULE = d.MODULE  AND a.accountno = d.accountno "
								+ "AND A.BANK='" + sqlText(SSWrk_Bank) + "' AND "
								+ "A.BANK=D.BANK " + "AND A.BANK=B.BANK AND A.BANK=C.BANK AND A.branch='"
								+ sqlText(SSWrk_Branch) + "' AND "
								+ "((a.remotebranch <> a.branch AND a.remotebranch=d.branch) OR "
								+ "(a.remotebranch = a.branch AND a.branch=d.branch)) AND "
								+ "((a.remotebranch <> a.branch AND a.remotebranch=c.branch)  OR "
								+ "(a.remotebranch = a.branch AND a.branch=c.branch )) AND "
								+ "OwClngStatus= 'E' AND batchno=" + lngBatchNo + " AND ScheduleNo="
								+ lngScheduleNo + " AND ClearingType = '"
								+ sqlText(strClearingType) + "' AND a.accountno='"
								+ sqlText(rsPayinslip.getString("accountno")) + "' AND a.MODULE='"
								+ sqlText(rsPayinslip.getString("MODULE")) + "' AND a.scheme='"
								+ sqlText(rsPayinslip.getString("scheme")) + "' " + "and a.PayInSlipAmount="
								+ rsPayinslip.getDouble("PayInSlipAmount");

						rsInstrument = dataCtlr.getRowSet(strQuery2);
						rsInstrument.beforeFirst();
						int k = 0;

						if (rsInstrument.next() == false) {
							strPayInMsg = "Pay in Slip not available for batch no - "
									+ lngBatchNo;
						} else {
							k = 1;
							strPayInMsg = "";
						}

						rsInstrument.beforeFirst();

						if (k == 1) {
							rsInstrument.beforeFirst();

							while (rsInstrument.next()) {
								if (rsInstrument.getString("Module")
										.equalsIgnoreCase(
												rsPayinslip.getString("Module"))) {
									dblTotalPayInslipAmt = dblTotalPayInslipAmt
											+ rsInstrument.getDouble(7);
								}
							}

							rowPayinslip1.add(rsInstrument);
						}
					} else {
						String strQuery2 = "select DISTINCT a.module, b.description, "
								+ "a.scheme, c.name, a.accountno,d.accountisn, d.namelong, "
								+ "a.payinslipamount, d.localledgerbalance, d.lklavailbal,  "
								+ "d.localfloat, d.totalfloat, d.drawingpower, d.limitsanctioned, "
								+ "d.shadowbalcredit, d.shadowbaldebit,a.remotebranch,b.producttype,"
								+ "c.cashreceiptallowed,d.opendate,a.masbank, a.masbranch  FROM "
								+ "OWPAYINSLIPS A, MODULETYPES B,  SCHEMEDEFINITIONS C, ACCOUNTMASTER D WHERE "
								+ "a.module = b.module  AND a.scheme = c.scheme AND a.module = c.module "
								+ "AND a.scheme = d.scheme AND " + "a.module = d.module AND "
								+ "a.accountno = d.accountno AND a.bank='" + sqlText(SSWrk_Bank)
								+ "' AND " + "a.bank=d.bank AND a.bank=b.bank AND a.bank=c.bank AND "
								+ "a.branch='" + sqlText(SSWrk_Branch) + "' AND "
								+ "c.bank=d.bank AND c.branch=d.branch AND c.module=d.module AND "
								+ "c.scheme=d.scheme AND "
								+ "((a.remotebranch <> a.branch AND a.remotebranch=d.branch) OR "
								+ "(a.remotebranch = a.branch AND a.branch=d.branch)) AND "
								+ "((a.remotebranch <> a.branch AND a.remotebranch=c.branch)  OR "
								+ "(a.remotebranch = a.branch AND a.branch=c.branch )) "
								+ "AND OwClngStatus= 'E' AND batchno=" + lngBatchNo
								+ " AND ScheduleNo=" + lngScheduleNo
								+ " AND ClearingType = '" + sqlText(strClearingType)
								+ "' AND a.accountno='"
								+ sqlText(rsPayinslip.getString("accountno")) + "' " + "AND a.MODULE='"
								+ sqlText(rsPayinslip.getString("MODULE")) + "' AND a.scheme='"
								+ sqlText(rsPayinslip.getString("scheme")) + "' "
								+ "and a.PayInSlipAmount="
								+ rsPayinslip.getDouble("PayInSlipAmount");

						rsInstrument = dataCtlr.getRowSet(strQuery2);
						rsInstrument.beforeFirst();
						int k = 0;

						if (rsInstrument.next() == false) {
							strPayInMsg = "Pay in Slip not available for batch no - "
									+ lngBatchNo;
						} else {
							k = 1;
							strPayInMsg = "";
						}

						rsInstrument.beforeFirst();

						if (k == 1) {
							rsInstrument.beforeFirst();

							while (rsInstrument.next()) {
								dblTotalPayInslipAmt = dblTotalPayInslipAmt
										+ rsInstrument.getDouble(8);
							}

							rowPayinslip1.add(rsInstrument);
						}
					}
				}
			}

			System.out.println("********Total Pay In Slip Amount : "
					+ dblTotalPayInslipAmt);

			// An error is raised only when neither instruments nor pay-in slips exist, so a batch
			// with only one kind still returns.
			if (i == 0 && iInstrumentsExist == 0) {
				throw new Exception(
						" No Instrument Or Payinslip Presend For Entered Schedule. ");
			}

			arrRet.add(rowInstrument1);
			arrRet.add(rowPayinslip1);
			arrRet.add(strPayInMsg);
			arrRet.add(new Double(dblTotalInstrumentAmt));
			arrRet.add(new Double(dblTotalPayInslipAmt));
			// The pay-in slip rowset is returned with its cursor after the last row.
			arrRet.add(rsPayinslip);
		} catch (Warning warn) {
			throw new Warning(warn.getMessage());
		} catch (Exception exce) {
			throw new Exception(exce.getMessage());
		} finally {
			rsInstrument = null;
			rsPayinslip = null;
		}

		return arrRet;
	}

	/**
	 * Fails with "Invalid Bank Code" when the bank is unknown. Otherwise it adds Bankshortname to
	 * the branch details returned by MainCtlr. Any failure is rethrown as a plain Exception that
	 * carries only the message.
	 */
	public Hashtable getBranchMstrDet(String bank, String branch)
			throws Exception {
		String Query = "select  Bank," + "Bankshortname" + "  from BankMaster where "
				+ "Bank" + " =  '" + sqlText(bank) + "'";

		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
				.create();
		MainCtlr mainCtlr = ((MainCtlrHome) EJBHomeCache.getHome("MainCtlr"))
				.create();

		RowSet rsBankMstr = null;

		try {
			rsBankMstr = dataCtlr.getRowSet(Query);

			// This relies on a freshly returned rowset whose cursor sits before the first row.
			if (rsBankMstr.next() == false) {
				throw new Exception("Invalid Bank Code");
			}

			Hashtable table = mainCtlr.getBranchMstrDet(bank, branch);

			table.put("Bankshortname", rsBankMstr.getString("Bankshortname"));

			return table;
		} catch (Exception exce) {
			throw new Exception(exce.getMessage());
		} finally {
			Query = null;
			rsBankMstr = null;
		}
	}

	/**
	 * Reads the schedule's last batch number without changing it. A null rowset yields 0, and a
	 * schedule with no row fails.
	 */
	public long chkOwSchSelectUpdtBatch(String strBank, String strBranch,
			String strClearingType, long lngScheduleNo) throws Exception {
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache.getHome("DataCtlr"))
				.create();
		RowSet rsRet = null;
		long lngBatchNo = 0L;

		try {
			rsRet = dataCtlr.getRowSet("select lastbatchno from OWschedules"
					+ " where scheduleno = " + lngScheduleNo
					+ " and clearingtype = '" + sqlText(strClearingType)
					+ "' and bank='" + sqlText(strBank) + "' and branch='" + sqlText(strBranch)
					+ "'");
			System.out.println("rsRet ...................................."
					+ rsRet);

			if (rsRet != null) {
				rsRet.beforeFirst();

				if (rsRet.next() == true) {
					lngBatchNo = rsRet.getLong("lastbatchno");
					System.out
							.println("lngBatchNo ...................................."
									+ lngBatchNo);
				} else
					throw new Exception("No records found!");
			}
		} catch (Exception exce) {
			// Every failure, including "No records found!", leaves as an unchecked EJBException
			// carrying only the message.
			throw new EJBException(exce.getMessage());
		} finally {
			if (rsRet != null)
				rsRet = null;
		}

		return lngBatchNo;
	}

	/**
	 * Doubles each single quote so a value can sit inside a quoted SQL literal; for example O'Neil
	 * becomes O''Neil. A null argument returns null, which concatenation writes into the query as
	 * the text null.
	 */
	private static String sqlText(String value) {
		return value == null ? null : value.replaceAll("'", "''");
	}
}
