package dm.ejb.si;

import dm.ejb.common.BtchHdrCtlr;
import dm.ejb.common.BtchHdrCtlrHome;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.util.ArrayList;
import java.util.Hashtable;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Bean implementation class for Enterprise Bean: SIExecuteCtlr
 */
public class SIExecuteCtlrEJB implements SessionBean {

	/**
	 * Executes one standing instruction described by a positional list and posts its credit,
	 * debit, locker and charge entries. The list must hold at least 46 entries in the order read
	 * below: 0 SI type (F or V), 1 available balance, 2 fixed maximum, 3 to 6 the account maps, 7
	 * the transaction list, 8 the fixed amount, 9 batch number, and so on up to 45 the debit error
	 * text. Each entry must be of the cast type (Double, Long, Integer, Boolean, String, Hashtable
	 * or java.sql.Date). A wrong type throws ClassCastException, and a null in a numeric or
	 * Boolean slot throws NullPointerException when unboxed. The maps and the list at index 7 are
	 * changed in place, so the caller sees every key and element added here.
	 */
	public void doSIExecute(ArrayList alstSI)
			throws Exception  {

		System.out.println(" 3665 30jan:inside SIExcuteCtlrEJB.doSIExecute alstSI="
				+ alstSI);

		String strSIType = (String) alstSI.get(0);
		double dblLocalAvailableBalance = ((Double) alstSI.get(1))
				.doubleValue();
		double dblMaxAmount = ((Double) alstSI.get(2)).doubleValue();
		Hashtable htbl1 = (Hashtable) alstSI.get(3);
		Hashtable htbl2 = (Hashtable) alstSI.get(4);
		Hashtable htbl3 = (Hashtable) alstSI.get(5);
		Hashtable htbl4 = (Hashtable) alstSI.get(6);

		ArrayList alstTransaction1 = (ArrayList) alstSI.get(7);
		double dblInterestAmount = ((Double) alstSI.get(8)).doubleValue();
		long lngBatchNo = ((Long) alstSI.get(9)).longValue();

		long lngCreditIsn = ((Long) alstSI.get(10)).longValue();
		long lngDebitIsn = ((Long) alstSI.get(11)).longValue();
		String strAccountType = (String) alstSI.get(12);
		Hashtable htblNosAmount = (Hashtable) alstSI.get(13);
		String strAuthorisationReqd = (String) alstSI.get(14);
		double dblMultiplesOfAmt = ((Double) alstSI.get(15)).doubleValue();

		double dblMinBalVariable = ((Double) alstSI.get(16)).doubleValue();
		double dblMaxVariableAmt = ((Double) alstSI.get(17)).doubleValue();

		String strAllowIfDebit = (String) alstSI.get(18);
		long lngLockerNo = ((Long) alstSI.get(19)).longValue();
		Date dtCurrentDate = (Date) alstSI.get(20);

		String strLockerType = (String) alstSI.get(21);

		String strBank = (String) alstSI.get(22);
		String strBranch = (String) alstSI.get(23);
		String strUser = (String) alstSI.get(24);
		int iAcknowledgementNo = ((Integer) alstSI.get(25)).intValue();
		Hashtable htblSIHeader = (Hashtable) alstSI.get(26);

		long lngSerialNo = ((Long) alstSI.get(27)).longValue();
		Hashtable htblSIDetail = (Hashtable) alstSI.get(28);

		System.out.println("inside siexecute: doSIExecute;htbl11="
				+ htblSIDetail);
		Date dtSIDate = (Date) alstSI.get(29);
		String strSICode = (String) alstSI.get(30);
		Hashtable htbl22 = (Hashtable) alstSI.get(31);
		Hashtable htbl33 = (Hashtable) alstSI.get(32);
		long lngDetailSerialNo = ((Long) alstSI.get(33)).longValue();

		String strDetailAction = (String) alstSI.get(34);
		String strDetailReason = (String) alstSI.get(35);
		boolean blnUseUser = ((Boolean) alstSI.get(36)).booleanValue();

		boolean blnDebitDone = ((Boolean) alstSI.get(37)).booleanValue();

		long lngInstSrNo = ((Long) alstSI.get(38)).longValue();
		double dblSICharges = ((Double) alstSI.get(39)).doubleValue();

		String strChargeCode = (String) alstSI.get(40);
		double dblPostage = ((Double) alstSI.get(41)).doubleValue();
		double dblCommission = ((Double) alstSI.get(42)).doubleValue();

		String strTxnCodeForCredit = (String) alstSI.get(43);
		String strTxnCodeForDebit = (String) alstSI.get(44);
		String strAllowDebitError = (String) alstSI.get(45);

		String strInstrumentCode = "";

		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache
				.getHome("DataCtlr")).create();
		BtchHdrCtlr batchCtlr = ((BtchHdrCtlrHome) EJBHomeCache
				.getHome("BtchHdrCtlr")).create();
		CalculateCtlr calcCtlr = ((CalculateCtlrHome) EJBHomeCache
				.getHome("CalculateCtlr")).create();

		// The instrument code defaults to an empty string when the map has no such key, and it is
		// always appended, so the transaction list grows by one element on every call.
		if (htbl2.containsKey("InstrumentCode"))
			strInstrumentCode = (String) htbl2.get("InstrumentCode");

		alstTransaction1.add(strInstrumentCode);
		String strQuery1 = "select max(SerialNo) "
				+ " from TransferDetail where batchno=" + lngBatchNo
				+ " and bank='" + sqlText(strBank) + "' and branch='" + sqlText(strBranch) + "'";

		// serial number of the first transfer detail record of this SI
		long lngsrno = 0;
		// The highest serial is read before any credit or debit is generated, so the rows written
		// by this call start at max plus one. For example, a maximum of 7 gives 8 for the first
		// row and 9 for the second. If the batch has no rows, max is SQL NULL, getLong returns 0
		// and numbering starts at 1.
		RowSet crsRowsetObject = dataCtlr.getRowSet(strQuery1);
		crsRowsetObject.beforeFirst();
		if (crsRowsetObject.next())
			lngsrno = crsRowsetObject.getLong(1);
		lngsrno++;
		System.out.println("in  doSIExecute blnDebitDone="+blnDebitDone);
		System.out.println("in  doSIExecute strSIType="+strSIType);
		String strModuleCode = "";
		// The module code passed to every posting call is the user only when the flag at index 36
		// is true, otherwise the fixed code SYS.
		if (blnUseUser)
			strModuleCode = strUser;
		else
			strModuleCode = "SYS";
		int iTxnsCount = 0;
		double dblVariableAmount = 0;
		double dblLocalTotalVariableAmount = 0;
		String strAuthCode1 = "A";
		long lngAcknowledgementNo1 = 0;
		Hashtable htblTxnNos = new Hashtable();
		String strNarration1 = "";
		String strType = "";
		if (strAccountType.equals("L"))
			strType = "LCK";
		else if (strAccountType.equals("I"))
			strType = "R";
		else
			strType = "T";

		boolean success = false;

		// The balance checks below use the absolute value, so a balance of -6,000 passes the same
		// test as 6,000.
		double abs_val = Math.abs(dblLocalAvailableBalance);
		// The comparison is inclusive: with a maximum of 5,000, a balance of exactly 5,000 takes
		// this branch.
		if ((strSIType.equalsIgnoreCase("F"))
				&& (abs_val >= dblMaxAmount)) {
			System.out.println("(30jan: strSIType.equalsIgnoreCase('F')) && (dblLocalAvailableBalance > dblMaxAmount)");

			// The same amount is stored in the credit map htbl2 and the debit map htbl4 under
			// InterestAmount, which the log lines around each posting call read back.
			htbl2.put("InterestAmount", new Double(dblInterestAmount));
			htbl4.put("InterestAmount", new Double(dblInterestAmount));

			// credit part
			if (strAccountType.equals("O")) {
				System.out.println("30jan:SIExcuteCtlrEJB.doSIExecute :generateTransSecondFor("
								+ htbl3
								+ " "
								+ htbl1
								+ " "
								+ htbl2
								+ " "
								+ strModuleCode);
				htbl2.put("TxnType", strType);
				System.out.println(" 3817 credit for "
						+ ((Double) htbl2.get("InterestAmount"))
								.doubleValue());
				generateTransSecondFor(htbl3, htbl1, htbl2, strModuleCode);
				System.out.println("SIExcuteCtlrEJB.doSIExecute :After generateTransSecondFor");
			} else if (strAccountType.equals("L")
					|| strAccountType.equals("I")) {

				System.out.println(" 3760 htblOthersTrans=" + htbl2);

				htbl2.put("TxnType", strType);

				System.out
						.println("SIExcuteCtlrEJB.doSIExecute :generateCreditIntChrg("
								+ htbl1
								+ " "
								+ htbl1
								+ " "
								+ htbl2
								+ " "
								+ strModuleCode);

				generateCreditIntChrg(htbl1, htbl1, htbl2, strModuleCode);
				System.out.println("SIExcuteCtlrEJB.doSIExecute :After generateCreditIntChrg");
			}

			System.out.println("done with Credit for type === "
					+ strAccountType);

			// debit part
			if (strAccountType.equals("O")) {
				System.out.println("  3715 if blnDebitDone=true do not debit the account again ;blnDebitDone="+blnDebitDone);
				System.out
						.println("SIExcuteCtlrEJB.doSIExecute :generateTransFirstFor("
								+ htbl3
								+ " "
								+ htbl3
								+ " "
								+ htbl4
								+ " "
								+ strModuleCode);

				System.out.println(" 3852 debit for "
						+ ((Double) htbl4.get("InterestAmount"))
								.doubleValue());
				htbl4.put("TxnType", strType);
				generateTransFirstFor(htbl3, htbl3, htbl4, strModuleCode);
				System.out.println("SIExcuteCtlrEJB.doSIExecute :After generateTransFirstFor");
			} else if (strAccountType.equals("L")
					|| strAccountType.equals("I")) {
				System.out.println(" 3793 htblOthersTrans1=" + htbl4);

				htbl4.put("TxnType", strType);

				System.out
						.println("SIExcuteCtlrEJB.doSIExecute :generateDebitIntChrg("
								+ htbl3
								+ " "
								+ htbl3
								+ " "
								+ htbl4
								+ " "
								+ strModuleCode);

				generateDebitIntChrg(htbl3, htbl3, htbl4, strModuleCode);
				System.out.println("SIExcuteCtlrEJB.doSIExecute :After generateDebitIntChrg");
			}

			System.out.println("done with Debit for type === "
					+ strAccountType);

			htblNosAmount.put("ActionAmount", new Double(
					dblInterestAmount));

			System.out.println("SIExcuteCtlrEJB.doSIExecute :strAuthorisationReqd="
							+ strAuthorisationReqd);
			// Transactions are inserted and balances updated here only when no authorisation is
			// required. Otherwise this branch stops after the generate calls.
			if (strAuthorisationReqd.equalsIgnoreCase("N")) {
				System.out.println("SIExcuteCtlrEJB.doSIExecute :strAuthorisationReqd="
						+ strAuthorisationReqd);
				// one transaction number for the credit and one for the debit
				int iTxns = 2;
				// The keys TxnNo0 and TxnNo1 are read back by name in the TransferDetail update
				// loop further down, so the key pattern must stay TxnNo plus the loop index.
				for (int i = 0; i < iTxns; i++) {
					long lngMaxTxnNo = calcCtlr.getNextNo("T", strBank,
							strBranch);
					htblTxnNos.put("TxnNo" + i, new Long(lngMaxTxnNo));
				}
				System.out.println("IT COMES HERE");

				alstTransaction1.add(strTxnCodeForCredit);
				alstTransaction1.add(strTxnCodeForDebit);
				System.out.println("IT COMES HERE");

				System.out
						.println("SIExcuteCtlrEJB.doSIExecute :insertTransactions("
								+ alstTransaction1
								+ " "
								+ dblInterestAmount
								+ " "
								+ strAuthCode1
								+ " "
								+ htblTxnNos);
				insertTransactions(alstTransaction1, dblInterestAmount,
						strAuthCode1, htblTxnNos);
				System.out.println("SIExcuteCtlrEJB.doSIExecute :after insertTransactions");

				System.out.println(" 3822 credit is strType="
						+ strAccountType);

				// The credit account master is updated only for type O, while the debit account
				// master is updated for every account type.
				if (strAccountType.equals("O")) {
					System.out
							.println(" 3922 CREDIT SIExcuteCtlrEJB.doSIExecute :updateAccountMasterForVarAfterCalc("
									+ dblInterestAmount
									+ " "
									+ lngCreditIsn);
					updateAccountMasterForVarAfterCalc(dblInterestAmount,
							lngCreditIsn, dtCurrentDate);
				}
				System.out
						.println("3922 DEBIT SIExcuteCtlrEJB.doSIExecute :updateAccountMasterForVarAfterCalc1("
								+ dblInterestAmount + " " + lngDebitIsn);
				updateAccountMasterForVarAfterCalc1(dblInterestAmount,
						lngDebitIsn, dtCurrentDate);
				System.out
						.println("SIExcuteCtlrEJB.doSIExecute :after updateAccountMasterForVarAfterCalc1");
			}
			success = true;
		} // fixed SI with enough balance
		else if (strSIType.equalsIgnoreCase("V")
				 && (abs_val >= dblMinBalVariable	+ dblMultiplesOfAmt)){

			System.out
					.println("strSIType.equalsIgnoreCase('V') && dblLocalAvailableBalance >=dblMinBalVariable+dblMultiplesOfAmt");
				// variable amount: capped at the maximum, else whole multiples of the given amount
				double dbltempVar = abs_val - dblMinBalVariable;
				if (dbltempVar >= dblMaxVariableAmt)
					dblVariableAmount = dblMaxVariableAmt;
				else
					dblVariableAmount = Math.floor(dbltempVar
							/ dblMultiplesOfAmt)
							* dblMultiplesOfAmt;
				System.out
						.println(" dblTotalVariableAmount ="
								+ dblVariableAmount);

				htbl2.put("InterestAmount", new Double(dblVariableAmount));

				if (strAccountType.equals("O")) {

					System.out.println("SIExcuteCtlrEJB.doSIExecute :generateTransSecondFor("
									+ htbl1
									+ " "
									+ htbl1
									+ " "
									+ htbl2
									+ " "
									+ strModuleCode);
					System.out.println(" 3951 credit for "
							+ ((Double) htbl2.get("InterestAmount"))
									.doubleValue());
					htbl2.put("TxnType", strType);
					generateTransSecondFor(htbl1, htbl1, htbl2,strModuleCode);
					System.out.println("SIExcuteCtlrEJB.doSIExecute :After generateTransSecondFor");
				} else if (strAccountType.equals("L")
						|| strAccountType.equals("I")) {
					System.out.println(" 3892 htblOthersTrans="+ htbl2);
					htbl2.put("TxnType", strType);
					System.out.println("SIExcuteCtlrEJB.doSIExecute :generateCreditIntChrg("
									+ htbl1
									+ " "
									+ htbl1
									+ " "
									+ htbl2
									+ " "
									+ strModuleCode);
					generateCreditIntChrg(htbl1, htbl1, htbl2,	strModuleCode);
					System.out.println("SIExcuteCtlrEJB.doSIExecute :After generateCreditIntChrg");
				}

				System.out.println("done with Credit for type === "	+ strAccountType);

				htbl4.put("InterestAmount", new Double(dblVariableAmount));


				if (strAccountType.equals("O")) {

					System.out.println(" 3789 if blnDebitDone=true do not debit the account again ;blnDebitDone="
									+ blnDebitDone);
					System.out.println("SIExcuteCtlrEJB.doSIExecute :generateTransFirstFor("
									+ htbl3
									+ " "
									+ htbl3
									+ " "
									+ htbl4
									+ " "
									+ strModuleCode);

					System.out.println(" 3992 debit for "
							+ ((Double) htbl4.get("InterestAmount"))
									.doubleValue());
					htbl4.put("TxnType",strType);
					generateTransFirstFor(htbl3, htbl3, htbl4, strModuleCode);
					System.out.println("SIExcuteCtlrEJB.doSIExecute :After generateTransFirstFor");
				} else if (strAccountType.equals("L")
						|| strAccountType.equals("I")) {
					htbl4.put("TxnType",strType);
					System.out.println("SIExcuteCtlrEJB.doSIExecute :generateDebitIntChrg("
									+ htbl3
									+ " "
									+ htbl3
									+ " "
									+ htbl4
									+ " "
									+ strModuleCode);
					generateDebitIntChrg(htbl3, htbl3, htbl4, strModuleCode);
					System.out.println("SIExcuteCtlrEJB.doSIExecute :After generateDebitIntChrg");
				}

				System.out.println("done with Debit for type === "
						+ strAccountType);

				htblNosAmount.put("ActionAmount", new Double(
						dblVariableAmount));


				System.out
						.println("SIExcuteCtlrEJB.doSIExecute :strAuthorisationReqd="
								+ strAuthorisationReqd);
				if (strAuthorisationReqd.equalsIgnoreCase("N")) {
					System.out.println("SIExcuteCtlrEJB.doSIExecute :strAuthorisationReqd="
							+ strAuthorisationReqd);
					// one transaction number for the credit and one for the debit
					int iTxns = 2;
					for (int i = 0; i < iTxns; i++) {
						long lngMaxTxnNo = calcCtlr.getNextNo("T", strBank,
								strBranch);
						htblTxnNos.put("TxnNo" + i, new Long(lngMaxTxnNo));
					}

					System.out
							.println("SIExcuteCtlrEJB.doSIExecute :insertTransactions("
									+ alstTransaction1
									+ " "
									+ dblVariableAmount
									+ " "
									+ strAuthCode1
									+ " "
									+ htblTxnNos);
					insertTransactions(alstTransaction1,
							dblVariableAmount, strAuthCode1, htblTxnNos);
					System.out.println("SIExcuteCtlrEJB.doSIExecute :after insertTransactions");

					System.out.println(" 3926 credit is strType="
							+ strAccountType);
					if (strAccountType.equals("O")) {
						System.out
								.println(" 4060 CREDIT SIExcuteCtlrEJB.doSIExecute :updateAccountMasterForVarAfterCalc("
										+ dblVariableAmount
										+ " "
										+ lngCreditIsn);
						updateAccountMasterForVarAfterCalc(
								dblVariableAmount, lngCreditIsn,
								dtCurrentDate);
					}
					System.out
							.println(" 4063 DEBIT SIExcuteCtlrEJB.doSIExecute :updateAccountMasterForVarAfterCalc1("
									+ dblVariableAmount + " " + lngDebitIsn);
					updateAccountMasterForVarAfterCalc1(dblVariableAmount,
							lngDebitIsn, dtCurrentDate);
					System.out.println("SIExcuteCtlrEJB.doSIExecute :after updateAccountMasterForVarAfterCalc1");

				}

				htblNosAmount.put("ActionAmount", new Double(
						dblVariableAmount));

				success = true;
			} // variable SI with enough balance
		else if ((strSIType.equalsIgnoreCase("F"))
				&& (abs_val < dblMaxAmount)
				&& (strAllowIfDebit.equalsIgnoreCase("Y")))
		{

			System.out.println("(strSIType.equalsIgnoreCase('F')) && (dblLocalAvailableBalance < dblMaxAmount) && (strAllowIfDebit.equalsIgnoreCase('Y'))");

			htbl2.put("InterestAmount", new Double(dblInterestAmount));
			htbl4.put("InterestAmount", new Double(dblInterestAmount));


			if (strAccountType.equals("O")) {
				System.out.println("SIExcuteCtlrEJB.doSIExecute :generateTransSecondFor("
								+ htbl1
								+ " "
								+ htbl1
								+ " "
								+ htbl2
								+ " "
								+ strModuleCode);
				System.out.println(" 4079 credit for "+ ((Double) htbl2.get("InterestAmount")).doubleValue());
				htbl2.put("TxnType", strType);
				generateTransSecondFor(htbl1, htbl1, htbl2,strModuleCode);
				System.out.println("SIExcuteCtlrEJB.doSIExecute :After generateTransSecondFor");
			} else if (strAccountType.equals("L")
					|| strAccountType.equals("I")) {
				System.out
						.println(" 4018  htblOthersTrans=" + htbl2);
				htbl2.put("TxnType", strType);
				System.out
						.println("SIExcuteCtlrEJB.doSIExecute :generateCreditIntChrg("
								+ htbl1
								+ " "
								+ htbl1
								+ " "
								+ htbl2
								+ " "
								+ strModuleCode);
				generateCreditIntChrg(htbl1, htbl1, htbl2, strModuleCode);
				System.out.println("SIExcuteCtlrEJB.doSIExecute :After generateCreditIntChrg");
			}

			System.out.println("done with Credit for type === "
					+ strAccountType);

			if (strAccountType.equals("O")) {
				System.out.println(" 3858 if blnDebitDone=true do not debit the account again ;blnDebitDone="
								+ blnDebitDone);
				System.out.println("SIExcuteCtlrEJB.doSIExecute :generateTransFirstFor("
								+ htbl3
								+ " "
								+ htbl3
								+ " "
								+ htbl4
								+ " "
								+ strModuleCode);

				System.out.println(" 4121 debit for "
						+ ((Double) htbl4.get("InterestAmount"))
								.doubleValue());
				htbl4.put("TxnType", strType);
				generateTransFirstFor(htbl3, htbl3, htbl4, strModuleCode);
				System.out.println("SIExcuteCtlrEJB.doSIExecute :After generateTransFirstFor");
			} else if (strAccountType.equals("L")
					|| strAccountType.equals("I")) {
				System.out
						.println(" 4053  htblOthersTrans1="
								+ htbl4);
				htbl4.put("TxnType", strType);
				System.out
						.println("SIExcuteCtlrEJB.doSIExecute :generateDebitIntChrg("
								+ htbl3
								+ " "
								+ htbl3
								+ " "
								+ htbl4
								+ " "
								+ strModuleCode);

				generateDebitIntChrg(htbl3, htbl3, htbl4, strModuleCode);
				System.out.println("SIExcuteCtlrEJB.doSIExecute :After generateDebitIntChrg");
			}

			System.out.println("done with Debit for type === "
					+ strAccountType);
			htblNosAmount.put("ActionAmount", new Double(
					dblInterestAmount));
			if (strAuthorisationReqd.equalsIgnoreCase("N")) {
				System.out.println("SIExcuteCtlrEJB.doSIExecute :strAuthorisationReqd="
						+ strAuthorisationReqd);
				// one transaction number for the credit and one for the debit
				int iTxns = 2;
				for (int i = 0; i < iTxns; i++) {
					long lngMaxTxnNo = calcCtlr.getNextNo("T", strBank,
							strBranch);
					htblTxnNos.put("TxnNo" + i, new Long(lngMaxTxnNo));
				}

				// add with an index shifts later elements right, so the list must already hold at
				// least two elements. Afterwards index 2 is empty, 3 is the credit code and 4 is
				// the debit code, and the entries that were at index 2 onward move to 5 onward.
				alstTransaction1.add(2, "");
				alstTransaction1.add(3, strTxnCodeForCredit);
				alstTransaction1.add(4, strTxnCodeForDebit);

				System.out
						.println("SIExcuteCtlrEJB.doSIExecute :insertTransactions("
								+ alstTransaction1
								+ " "
								+ dblInterestAmount
								+ " "
								+ strAuthCode1
								+ " "
								+ htblTxnNos);
				insertTransactions(alstTransaction1, dblInterestAmount,
						strAuthCode1, htblTxnNos);
				System.out.println("SIExcuteCtlrEJB.doSIExecute :after insertTransactions");

				System.out.println(" 4026 credit is strType="
						+ strAccountType);
				if (strAccountType.equals("O")) {
					System.out
							.println("4190 CREDIT SIExcuteCtlrEJB.doSIExecute :updateAccountMasterForVarAfterCalc("
									+ dblInterestAmount
									+ " "
									+ lngCreditIsn);
					updateAccountMasterForVarAfterCalc(
							dblInterestAmount, lngCreditIsn, dtCurrentDate);
				}
				System.out
						.println(" 4193 DEBIT SIExcuteCtlrEJB.doSIExecute :updateAccountMasterForVarAfterCalc1("
								+ dblInterestAmount + " " + lngDebitIsn);
				updateAccountMasterForVarAfterCalc1(dblInterestAmount,
						lngDebitIsn, dtCurrentDate);
				System.out.println("SIExcuteCtlrEJB.doSIExecute :after updateAccountMasterForVarAfterCalc1");

			}
			success = true;
		}

		else {

			// Every other combination ends here, for example F below the maximum without the allow
			// flag, V below minimum plus multiple, or an unknown SI type. No credit or debit has
			// been generated by this call at that point.
			if (strAllowDebitError.equalsIgnoreCase("")) // no message configured, use the default one
				throw new Exception("Bal Going In TOD & AllowDebit Flag In SIHEADER Is N"+strAllowDebitError);
			else
				throw new Exception(strAllowDebitError);
		}

		/**
		 * locker code
		 */
		System.out.println("SIExcuteCtlrEJB.doSIExecute :strLockerType="
				+ strLockerType);
		System.out.println(" 4045  locker type ");

		// The locker postings run only when the locker type is not blank after trimming.
		if (!strLockerType.trim().equals("")) {
			// The narrowing cast keeps only the low 32 bits, so the locker number must fit in an
			// int.
			int iLockerNo = (int) (lngLockerNo);

			System.out
					.println(" 4059 SIExcuteCtlrEJB.doSIExecute :updateLockerHireExecute("
							+ dtCurrentDate
							+ " "
							+ strBank
							+ " "
							+ strBranch
							+ " "
							+ strLockerType
							+ " "
							+ iLockerNo
							+ " "
							+ iAcknowledgementNo);
			updateLockerHireExecute(dtCurrentDate, strBank, strBranch,
					strLockerType, iLockerNo, dtSIDate);
			System.out.println(" 4061 SIExcuteCtlrEJB.doSIExecute :After updateLockerHireExecute");

			System.out.println(" 4064 SIExcuteCtlrEJB.doSIExecute :insertLockerRentHistoryExecute("
							+ dblInterestAmount
							+ " "
							+ " "
							+ dtCurrentDate
							+ " "
							+ "T"
							+ " "
							+ strUser
							+ " "
							+ dtCurrentDate
							+ " "
							+ strBank
							+ " "
							+ strBranch
							+ " "
							+ strLockerType
							+ " "
							+ iLockerNo
							+ " "
							+ iAcknowledgementNo
							+ " " + dtCurrentDate);
			insertLockerRentHistoryExecute(dblInterestAmount, " ",
					dtCurrentDate, "T", strUser, dtCurrentDate, strBank,
					strBranch, strLockerType, iLockerNo,
					iAcknowledgementNo, dtCurrentDate);
			System.out
					.println(" 4066 SIExcuteCtlrEJB.doSIExecute :After insertLockerRentHistoryExecute");

			// The locker rent transaction is posted against the account number from the SI header
			// map.
			String strLockerAccountNo = (String) (htblSIHeader
					.get("AccountNo"));

			Hashtable dateTimeHtbl = new Hashtable();
			dateTimeHtbl.put("TxnDate", dtCurrentDate);
			dateTimeHtbl.put("AuthoriseTime", dtCurrentDate);
			dateTimeHtbl.put("TimeCreated", dtCurrentDate);
			dateTimeHtbl.put("DateOfHire", dtCurrentDate);
			dateTimeHtbl.put("TransactionStatus", "E");
			dateTimeHtbl.put("TranGLAccountNo", strLockerAccountNo);
			System.out.println(" 4088 SIExcuteCtlrEJB.doSIExecute :htblDtTime="
							+ dateTimeHtbl);

			// TxnNo0 goes to the locker rent transaction. TxnNo1 is read here but not stored.
			long lngTxnno = ((Long) (htblTxnNos.get("TxnNo0")))
					.longValue();
			long lngTxnno1 = ((Long) (htblTxnNos.get("TxnNo1")))
					.longValue();

			Hashtable htblNosAmount1 = new Hashtable();

			htblNosAmount1.put("TxnNo", new Long(lngTxnno));
			htblNosAmount1.put("SerialNo", new Long(lngSerialNo));
			htblNosAmount1.put("BatchNo", new Long(lngBatchNo));
			htblNosAmount1
					.put("TxnAmount", new Double(dblInterestAmount));
			htblNosAmount1
					.put("PenalInterestAmount", new Double(0));
			htblNosAmount1.put("LockerNo", new Long(lngLockerNo));
			htblNosAmount1.put("LockerType", strLockerType);
			htblNosAmount1.put("NoOfYears", new Long(1));

			System.out.println("SIExcuteCtlrEJB.doSIExecute :htblNosAmount="
							+ htblNosAmount1);

			Hashtable othersHtbl = new Hashtable();
			othersHtbl.put("TokenScroll", new Long(0));
			othersHtbl.put("ChequeNo", new Long(0));
			othersHtbl.put("ChequeDate", new java.sql.Date(-1899, -11,
					-30));
			othersHtbl.put("Particulars", "SI BY Locker");
			othersHtbl.put("Reversal", "N");
			othersHtbl.put("PaymentMode", "T");

			System.out.println("SIExcuteCtlrEJB.doSIExecute :htblOthers="
							+ othersHtbl);

			System.out.println(" 4111  locker txn SIExcuteCtlrEJB.doSIExecute :insertLockerRentTxn("
							+ htbl3
							+ " "
							+ dateTimeHtbl
							+ " "
							+ htblNosAmount1 + " " + othersHtbl);

			insertLockerRentTxn(htbl3, dateTimeHtbl, htblNosAmount1,
					othersHtbl);
			System.out
					.println("SIExcuteCtlrEJB.doSIExecute :After insertLockerRentTxn");

			if (strAuthorisationReqd.equalsIgnoreCase("N")) {
				System.out.println("auth required is N for locker");

				ArrayList alstLocker = new ArrayList();

				alstLocker.add(strBank);
				alstLocker.add(strBranch);
				alstLocker.add(new Long(lngBatchNo));
				alstLocker.add(new Long(lngSerialNo));

				System.out.println(" b4 updateLockerAuthtransaction alstLocker="
								+ alstLocker);
				updateLockerAuthTransaction(alstLocker);
				System.out.println(" after updateLockerAuthtransaction ");

			}

		} // if locker
		System.out.println(" 4118 locker txn  ends ");

		System.out.println("SIExcuteCtlrEJB.doSIExecute :batchRemote.setBatchHdrTally("
						+ lngBatchNo
						+ " "
						+ strBank
						+ " "
						+ strBranch
						+ " " + dtCurrentDate);
		// The batch tally is set once, before the charge postings further below.
		batchCtlr.setBatchHdrTally(lngBatchNo, strBank, strBranch,	dtCurrentDate);

		System.out.println("SIExcuteCtlrEJB.doSIExecute :After batchRemote.setBatchHdrTally");


		System.out.println("SIExcuteCtlrEJB.doSIExecute :strAuthorisationReqd="
						+ strAuthorisationReqd);

		if (strAuthorisationReqd.equalsIgnoreCase("N")) {
			Hashtable htblAuth = new Hashtable();
			System.out.println("MYYYY" + "\t  htblTxnNos = " + htblTxnNos);

			long lngAuthLockerNo = 0;

			// Transaction numbers are written to consecutive serials starting at the first serial
			// found above. With a previous maximum of 7, TxnNo0 goes to serial 8 and TxnNo1 to
			// serial 9, matching the credit-then-debit order. If a row is not updated, or any
			// failure occurs, an EJBException is thrown. lngsrno is left after the last serial
			// used, so the charge loop continues from there.
			for (int i = 0; i < htblTxnNos.size(); i++) {
				System.out.println("HEREEEEEEEEEEEEEEEE");
				long lngTxnNo = ((Long) (htblTxnNos.get("TxnNo" + i)))
						.longValue();
				String sSql = " update TransferDetail "
						+ " set txnno=" + lngTxnNo
						+ " where batchno=" + lngBatchNo
						+ " and bank='" + sqlText(strBank) + "'"
						+ " and branch='" + sqlText(strBranch) + "'"
						+ " and SerialNo=" + lngsrno; // update only the current record
				int sts = 0;
				try {
					sts = dataCtlr.updateRecord(sSql);

					if (sts == 0)
						throw new Exception("Record not inserted");
				} catch (Exception e) {
					throw new EJBException(" TransferDetail updation failed. ");
				}
				lngsrno++;
			}

			htblAuth.put("strBank", strBank);
			htblAuth.put("strBranch", strBranch);
			htblAuth.put("lngTxnBatchNo", new Long(lngBatchNo));
			htblAuth.put("dtCurrentDate", dtCurrentDate);
			htblAuth.put("RemoteBranch", strBranch);
			System.out.println("SIExcuteCtlrEJB.doSIExecute :authUpdateTrans("
							+ htblAuth);
			authUpdateTrans(htblAuth);
			System.out.println("SIExcuteCtlrEJB.doSIExecute :after authUpdateTrans()");
		}

		// The status map always gets today's posting date and action E before the status row is
		// written.
		htbl22.put("PostingDate", dtCurrentDate);
		htbl22.put("Action", "E");
		System.out.println("htblOthers12" + htbl22);

		System.out.println("SIExcuteCtlrEJB.doSIExecute :blnSuccess="
				+ success);

		// success is true whenever this point is reached, because every path that leaves it false
		// throws above.
		if (success) {
			System.out.println("SIExcuteCtlrEJB.doSIExecute :strLockerType="
							+ strLockerType);
			// The SI detail update without a locker number is used when the locker type is blank,
			// and the locker variant otherwise.
			if (strLockerType.trim().equals("")) {
				System.out.println("IF SIExcuteCtlrEJB.doSIExecute :updateSiDetailExecute("
								+ htblSIDetail
								+ " "
								+ dtSIDate
								+ " "
								+ strSICode
								+ " " + lngDetailSerialNo);

				updateSiDetailExecute(htblSIDetail, dtSIDate, strSICode, lngDetailSerialNo, strDetailAction,strDetailReason );

				System.out.println("IF SIExcuteCtlrEJB.doSIExecute :After updateSiDetailExecute");

			}else {
				System.out.println("ELSE SIExcuteCtlrEJB.doSIExecute :updateSiDetailExecuteLocker("
								+ htblSIDetail
								+ " "
								+ dtSIDate
								+ " "
								+ strSICode
								+ " "
								+ lngDetailSerialNo
								+ ""
								+ lngLockerNo);
				updateSiDetailExecuteLocker(htblSIDetail, dtSIDate,
						strSICode, lngDetailSerialNo, lngLockerNo, strDetailAction,strDetailReason );
				System.out.println("ELSE SIExcuteCtlrEJB.doSIExecute :updateSiDetailExecuteLocker");
			}
		}

		System.out.println(" 4007 if blnDebitDone=true do not debit the account again ;blnDebitDone="
						+ blnDebitDone);

		System.out.println("SIExcuteCtlrEJB.doSIExecute :insertSiStatusExecute("
						+ htbl33
						+ " \n htbl11"
						+ htblSIDetail
						+ " \nhtblNosAmount12 "
						+ htblNosAmount
						+ "htblOthers12"
						+ htbl22);

		// The reason is cleared for any action other than N. For N, a missing reason defaults to
		// Application Error.
		String strActionCrt =  (String)htbl22.get("Action");
		if (strActionCrt.equals("N")) {
			if (htbl22.get("Reason")==null) {
				htbl22.put("Reason","Application Error");
			}
		} else {
			htbl22.put("Reason","");
		}

		insertSiStatusExecute(htbl33, htblSIDetail, htblNosAmount,
				htbl22);

		System.out.println("SIExcuteCtlrEJB.doSIExecute :insertSiStatusExecute");

		// SI remittance charges (postage and commission)
		if (!strChargeCode.trim().equals("")) {

		// These fields are filled from the GlobalCharges row only for account type I. For other
		// types they keep their empty and zero values, and these are what the charge GL map
		// receives below.
		long glno1 = 0;
		String module1 = "", scheme1 = "", glaccountno1 = "";
		String strChargesAquery = " select GLaccountISN,GLaccountModule,GLaccountScheme,GLaccountNo "
				+ " from GlobalCharges";

		strChargesAquery = strChargesAquery
				+ " where bank='"
				+ sqlText(strBank)
				+ "' "
				+ " and branch='"
				+ sqlText(strBranch)
				+ "'"
				+ " and ChargeCode='" + sqlText(strChargeCode) + "'";

		System.out.println("siremittancecharges (postage and commision )  starts.............................................................................");
		System.out.println("strType=" + strAccountType);
		System.out.println("strChargeCode =" + strChargeCode + "'");
		System.out.println(" 4298 dblPostage=" + dblPostage);
		System.out.println(" 4299 dblCommission=" + dblCommission);

		if ( strAccountType.equals("I")) {

			RowSet chargesGlHeadRow = dataCtlr
					.getRowSet(strChargesAquery);

			// A missing charge GL row stops execution with an EJBException. After the check the
			// cursor is moved back and advanced again, so only the first matching row is used.
			if (!chargesGlHeadRow.next())
				throw new EJBException("Gl Head Not Present For Chargecode - "
						+ strChargeCode);
			chargesGlHeadRow.beforeFirst();
			chargesGlHeadRow.next();
			glno1 = chargesGlHeadRow.getLong("GLaccountISN");
			module1 = chargesGlHeadRow.getString("GLaccountModule");
			scheme1 = chargesGlHeadRow.getString("GLaccountScheme");
			glaccountno1 = chargesGlHeadRow.getString("GLaccountNo");

			// debit the charges from the debit account
			System.out.println("SIExcuteCtlrEJB.doSIExecute :generateTransFirstFor("
							+ htbl3
							+ " "
							+ htbl3
							+ " "
							+ htbl4
							+ " "
							+ strModuleCode);
			// The charge amount is postage plus commission, for example 25 + 10 = 35. It
			// overwrites InterestAmount in the debit map, so htbl4 no longer holds the SI amount
			// after this.
			htbl4.put("InterestAmount", new Double(dblPostage + dblCommission));
			htbl4.put("TxnType", strType);
			System.out.println(" 4399 debit for "
					+ ((Double) htbl4.get("InterestAmount"))
							.doubleValue());
			generateTransFirstFor(htbl3, htbl3, htbl4, strModuleCode);
			System.out.println("SIExcuteCtlrEJB.doSIExecute :After generateTransFirstFor");

			// credit the charges to the charges GL head
			htbl2.put("InterestAmount", new Double(dblPostage + dblCommission));
			// htbl1 is redirected to the charge GL account. From here on it no longer describes
			// the SI credit account.
			htbl1.put("Module", module1);
			htbl1.put("Scheme", scheme1);
			htbl1.put("AccountNo", glaccountno1);
			htbl1.put("AccountISN", new Long(glno1));
			System.out.println(" charges credit to charges Gl head "
					+ htbl3 + " , " + htbl1 + " , " + htbl2
					+ " , " + strModuleCode);
			System.out.println(" 4402  siremittancecharges  credit for "
					+ ((Double) htbl2.get("InterestAmount"))
							.doubleValue());
			htbl2.put("TxnType", strType);
			generateTransSecondFor(htbl3, htbl1, htbl2, strModuleCode);
			System.out.println(" after charges credit to charges Gl head ");
			System.out.println(" commented shadowbaldebit  increment with postage and commision ");
		}

		System.out.println("authorisaction transaction for si charges.... strAuthorisationReqd="
				+ strAuthorisationReqd);
		// The charge transactions use their own two numbers and continue the TransferDetail
		// serials after the SI rows. With SI rows 8 and 9, the charge rows are 10 and 11.
		if (strAuthorisationReqd.equalsIgnoreCase("N")) {
			Hashtable htblChargeTxnNos = new Hashtable();
			int iTxns = 2;
			for (int i = 0; i < iTxns; i++) {
				long lngMaxTxnNo = calcCtlr.getNextNo("T", strBank,
						strBranch);
				htblChargeTxnNos.put("TxnNo" + i, new Long(lngMaxTxnNo));
			}

			// alstCharges is the same list object as alstTransaction1, not a copy, and the map at
			// index 1 is changed in place. The set call stores the same map back.
			ArrayList alstCharges = alstTransaction1;
			Hashtable htblChargeGl = (Hashtable) alstCharges.get(1);
			htblChargeGl.put("Module", module1);
			htblChargeGl.put("Scheme", scheme1);
			htblChargeGl.put("AccountNo", glaccountno1);
			htblChargeGl.put("AccountISN", new Long(glno1));
			alstCharges.set(1, htblChargeGl);

			System.out.println("SIExcuteCtlrEJB.doSIExecute :insertTransactions("
							+ alstTransaction1
							+ " "
							+ dblSICharges
							+ " "
							+ (dblPostage + dblCommission)
							+ " "
							+ htblChargeTxnNos);
			System.out.println("--- Strat ---(dblPostage+dblCommission)----------"
					+ (dblPostage + dblCommission));
			// Charge transactions are inserted only when postage plus commission is positive.
			if (dblPostage + dblCommission > 0) {
				insertTransactions(alstCharges, dblPostage + dblCommission,
						strAuthCode1, htblChargeTxnNos);
			}
			System.out.println("SIExcuteCtlrEJB.doSIExecute :after insertTransactions");

			long lngChargeAuthNo = 0;

			for (int i = 0; i < htblChargeTxnNos.size(); i++) {
				long lngTxnNo = ((Long) (htblChargeTxnNos.get("TxnNo" + i)))
						.longValue();
				String sSql = " update TransferDetail "
						+ " set txnno=" + lngTxnNo
						+ " where batchno=" + lngBatchNo
						+ " and bank='" + sqlText(strBank) + "'"
						+ " and branch='" + sqlText(strBranch) + "'"
						+ " and SerialNo=" + lngsrno;
				try {
					if (dataCtlr.updateRecord(sSql) == 0)
						throw new Exception();
				} catch (Exception e) {
					throw new EJBException(" TransferDetail updation failed. ");
				}
				lngsrno++;
			}

			Hashtable htblChargeAuth = new Hashtable();
			htblChargeAuth.put("strBank", strBank);
			htblChargeAuth.put("strBranch", strBranch);
			htblChargeAuth.put("lngTxnBatchNo", new Long(lngBatchNo));
			htblChargeAuth.put("dtCurrentDate", dtCurrentDate);
			htblChargeAuth.put("RemoteBranch", strBranch);
			System.out.println("  4387 charges transaction ::: SIExcuteCtlrEJB.doSIExecute :authUpdateTrans("
							+ htblChargeAuth);
			authUpdateTrans(htblChargeAuth);
			System.out.println("SIExcuteCtlrEJB.doSIExecute :after authUpdateTrans()");

			// reduce the balances of the debit account by the charges
			if (dataCtlr.updateRecord(" update accountmaster set shadowbaldebit = dmsf_nvldouble(shadowbaldebit , 0)  - "
					+ (dblPostage + dblCommission)
					+ " , Localledgerbalance =dmsf_nvldouble(Localledgerbalance, 0) -"
					+ (dblPostage + dblCommission)
					+ ",Lklavailbal =dmsf_nvldouble(Lklavailbal, 0) -"
					+ (dblPostage + dblCommission)
					+ " where accountisn = " + lngDebitIsn) == 0)
				throw new EJBException("unable to update the debit account ");
		}
		}

		System.out.println("siremittancecharges  (postage and commision ) ends .............................................................................");
		System.out.println(" si charges transaction starts blnDebitDone="
				+ blnDebitDone);
		System.out.println(" si charges transaction starts strChargeCode="
				+ strChargeCode.trim() + "'");
		System.out.println(" si charges transaction starts dblSICharges="
				+ dblSICharges);
	}

	/**
	 * Doubles each single quote so the value can sit inside a quoted SQL literal, for example a'b
	 * becomes a''b. A null input returns null, and string concatenation then puts the text null
	 * inside the quotes.
	 */
	private static String sqlText(String strValue) {
		if (strValue == null)
			return null;
		return strValue.replaceAll("'", "''");
	}
}
