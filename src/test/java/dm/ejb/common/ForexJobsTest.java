/*
 * Integration tests that look up the FCCtlr controller on the running test server and run its
 * gain/loss arithmetic and its booking, cancellation, deletion and authorisation jobs, then read
 * the database back through DataCtlr. Each database test first deletes and reinserts rows for its
 * own bank code, so reruns start from the same state and tests using different codes don't see
 * each other's rows. The authorisation tests seed a pending transfer batch and authorise it once.
 * They then check balances and the authoriser, call again and expect an exception saying the
 * record no longer awaits authorisation. Expected values are built with CONCAT over one-row joins,
 * so a single string assertion covers several columns.
 */
package dm.ejb.common;

import static org.junit.jupiter.api.Assertions.assertEquals;

import dm.TestServer;
import dm.ejb.utils.DHash;

import org.junit.jupiter.api.Test;

/** Forex (forward contract cancellation) through the deployed controller. */
class ForexJobsTest {

	@Test
	void cancelledContractGainOrLossIsTheAmountTimesTheRateDifference() throws Exception {
		FCCtlr forex = TestServer.lookup("FCCtlr");
		// Loss is the amount times how far the first rate exceeds the second: 1000 × (83.25 − 82)
		// = 1250. It is reported under Flag 'Loss' and the key LossOnCancel.
		DHash loss = forex.calculateLoss(1000, 83.25, 82);
		// The double is concatenated into the string, so 1250 appears as "1250.0".
		assertEquals("Loss 1250.0", loss.getString("Flag") + " " + loss.getDouble("LossOnCancel"));
		// Gain runs the other way round: 1000 × (83.5 − 82) = 1500, reported under Flag 'Gain' and
		// the key GainOnCancel.
		DHash gain = forex.calculateGain(1000, 82, 83.5);
		assertEquals("Gain 1500.0", gain.getString("Flag") + " " + gain.getDouble("GainOnCancel"));
	}

	/** Export LC advice amendment authorised with its charge batch (DMSP_AUTHAMENDEXPORTLCADV); bank 'M4'. */
	@Test
	void exportLcAmendmentAuthorisedOnceWithItsCharges() throws Exception {
		// Clears every table the job touches for bank M4, then seeds two accounts: a 1000 current
		// account and a zero-balance charge account. It also seeds LC register serial 5401, its
		// amendment 1 pointing at payment batch 95, and batch 95 itself as a 250 debit/credit pair
		// plus its header.
		TestServer.sql("DELETE FROM LCORDRECDRGSTR WHERE BANK = 'M4'", "DELETE FROM LCRECDAMENDDET WHERE BANK = 'M4'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'M4'",
				"DELETE FROM TRANSFERHEADER WHERE BANK = 'M4'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'M4'", "DELETE FROM TRANSACTIONS WHERE BANK = 'M4'",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES"
						+ " ('M4', 'M4', 'CA', 'CA1', '1', 530401, 'L', 1000, 1000), ('M4', 'M4', 'OT', 'COM', '2', 530402, 'L', 0, 0)",
				"INSERT INTO LCORDRECDRGSTR (BANK, BRANCH, LCNO, LCORDRECNO, STATUS) VALUES ('M4', 'M4', 'LC54', 5401, 'A')",
				"INSERT INTO LCRECDAMENDDET (BANK, BRANCH, LCRECDSRLNO, AMENDNO, AMENDMENTDATE, LCNEWAMOUNT, PMTBATCHNO, USERID) VALUES"
						+ " ('M4', 'M4', '5401', 1, DATE '2026-12-17', 90000, 95, 'MCLERK')",
				"CALL DMSP_ADDTRFLINE('M4', 'M4', 95, DATE '2026-12-17', 'TRDR', NULL, NULL, NULL, 530401, 250, 'LC AMEND CHARGES', 'MCLERK')",
				"CALL DMSP_ADDTRFLINE('M4', 'M4', 95, DATE '2026-12-17', 'TRCR', NULL, NULL, NULL, 530402, 250, 'LC AMEND CHARGES', 'MCLERK')",
				"CALL DMSP_ADDTRFHEADER('M4', 'M4', 95, DATE '2026-12-17', 'MCLERK')");
		FCCtlr forex = TestServer.lookup("FCCtlr");
		DHash args = new DHash();
		args.putString("strBank", "M4");
		args.putString("strBranch", "M4");
		args.putDate("dtCurrentDate", java.sql.Date.valueOf("2026-12-17"));
		args.putString("strAction", "A");
		args.putString("strUserId", "MOFFICER");
		// Serial and amendment number go in as strings and match the seeded amendment row ('5401',
		// amendment 1).
		args.putString("strLCrecdSrlNo", "5401");
		args.putString("strAmendmentNo", "1");
		args.putString("strExceptionCodes", "");
		// Lock argument: two empty hashes, then a vector of values and a parallel vector naming
		// each value's type.
		java.util.ArrayList lock = new java.util.ArrayList();
		lock.add(new DHash());
		lock.add(new DHash());
		lock.add(new java.util.Vector(java.util.Arrays.asList("M4LOCK", "lockrows")));
		lock.add(new java.util.Vector(java.util.Arrays.asList("String", "String")));
		assertEquals("SUCCESS", forex.authAmendExportLCAdv(args, lock).get("Msg"));
		// The join yields one account row and one M4 register row, so exactly one concatenated row
		// comes back.
		javax.sql.RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet("SELECT CONCAT(ROUND(A.LOCALLEDGERBALANCE), ' ', R.AUTHORISEDBY)"
				+ " FROM ACCOUNTMASTER A, LCORDRECDRGSTR R WHERE A.ACCOUNTISN = 530401 AND R.BANK = 'M4'");
		// The cursor starts before the first row, so next() must run before getString.
		rs.next();
		// 750 is the 1000 opening balance less the 250 debit from batch 95, which shows the batch
		// was posted when the amendment was authorised.
		assertEquals("750 MOFFICER", rs.getString(1));
		// Authorising the same amendment again must fail because it is no longer pending. The
		// message is accepted in upper or lower case.
		Exception again = org.junit.jupiter.api.Assertions.assertThrows(Exception.class, () -> forex.authAmendExportLCAdv(args, lock));
		org.junit.jupiter.api.Assertions.assertTrue(String.valueOf(again.getMessage()).contains("DOES NOT AWAIT AUTHORISATION")
				|| String.valueOf(again.getMessage()).contains("does not await authorisation"), again.getMessage());
	}

	/** A forward contract booked (charge batch, contract and charge rows), then authorised once (batch posted); bank 'EA'. */
	@Test
	void forwardContractBookedWithItsChargeBatch() throws Exception {
		// Sequence type B is seeded at 40, so the batch the booking generates should be 41. Module
		// types and two INR accounts are also seeded: a 5000 customer account and a zero GL
		// account.
		TestServer.sql("DELETE FROM FORWARDCONTRGSTR WHERE BANK = 'EA'", "DELETE FROM FCCHARGEHIST WHERE BANK = 'EA'",
				"DELETE FROM TRANSFERHEADER WHERE BANK = 'EA'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'EA'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'EA'",
				"DELETE FROM SEQUENCENUMBERS WHERE BANK = 'EA'", "INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('EA', 'EA', 'B', 40)",
				"DELETE FROM MODULETYPES WHERE BANK = 'EA'", "INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('EA', 'CA', 'CURRENT', 'CA'), ('EA', 'OT', 'GL', 'OT')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, CURRENCYCODE, LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES"
						+ " ('EA', 'EA', 'CA', 'CA1', '1', 740001, 'L', 'INR', 5000, 5000), ('EA', 'EA', 'OT', 'FCC', '2', 740002, 'L', 'INR', 0, 0)");
		FCCtlr forex = TestServer.lookup("FCCtlr");
		DataCtlr data = TestServer.lookup("DataCtlr");
		// Columns are aliased to GL labels, and the whole rowset is passed to the booking job as
		// one element of the list.
		javax.sql.RowSet gl = data.getRowSet("SELECT BANK AS Bank, BRANCH AS Branch, ACCOUNTISN AS GLaccountISN, MODULE AS GLaccountModule,"
				+ " SCHEME AS GLaccountScheme, ACCOUNTNO AS GLaccountNo FROM ACCOUNTMASTER WHERE ACCOUNTISN = 740002");
		java.sql.Date today = java.sql.Date.valueOf("2026-12-17");
		// Positional argument list for the booking job, so reordering elements changes which value
		// each slot receives. Among them are the 10000 contract amount, the 83.5 rate, the 250
		// charge and the contract number FC/EA/1.
		java.util.ArrayList in = new java.util.ArrayList(java.util.Arrays.asList("B", "EA", "EA", "S", "CA", Long.valueOf(0), Long.valueOf(0),
				Long.valueOf(0), null, "EAOFF", gl, today, Double.valueOf(10000), "CUST01", "FCB", "INR", today,
				java.sql.Date.valueOf("2027-03-17"), Double.valueOf(250), Double.valueOf(1), Long.valueOf(7), Long.valueOf(0), "CA", "CA1", "1",
				Long.valueOf(740001), today, "FC BOOKING", Double.valueOf(83.5), "USD", Long.valueOf(7400), "EACLERK", "FC/EA/1",
				Double.valueOf(250), Double.valueOf(250)));
		java.util.Hashtable booked = forex.doForwardContractBooking(in);
		// lngMaxNo 1 is the first contract serial for bank EA, and the transfer batch is 40 + 1 =
		// 41.
		assertEquals("1 41", booked.get("lngMaxNo") + " " + booked.get("lngXfrBatchNo"));
		DHash auth = new DHash();
		auth.put("dhAllAuthList", new DHash());
		auth.put("dhAllAuthListTypes", new DHash());
		auth.putString("strLockHandleID", "EALOCK");
		auth.putString("strBank", "EA");
		auth.putString("strBranch", "EA");
		auth.putString("strAction", "A");
		auth.putString("strUserCode", "EAMGR");
		auth.putDate("dtCurrentDate", today);
		// Points authorisation at what was just booked: batch 41, contract type S, serial 1,
		// authorising the booking ('B').
		auth.putLong("lngBatchNo", 41);
		auth.putString("strAuthFor", "B");
		auth.putString("strContractType", "S");
		auth.putLong("lngContractsrlNo", 1);
		assertEquals("SUCCESS", forex.authFCBookingAuth(auth).get("Msg"));
		javax.sql.RowSet rs = data.getRowSet("SELECT CONCAT(F.CONTRACTNO, ' ', ROUND(F.LCYEQUIVALENT), ' ', F.AUTHORISEDBY, ' ', ROUND(A.LOCALLEDGERBALANCE), ' ', ROUND(G.LOCALLEDGERBALANCE),"
				+ " ' ', ROUND(H.ACTAMOUNT)) FROM FORWARDCONTRGSTR F, ACCOUNTMASTER A, ACCOUNTMASTER G, FCCHARGEHIST H WHERE F.BANK = 'EA' AND A.ACCOUNTISN = 740001"
				+ " AND G.ACCOUNTISN = 740002 AND H.BANK = 'EA' AND H.BATCHNO = F.XFRBATCHNO");
		rs.next();
		// 835000 = 10000 × 83.5. The customer account falls to 5000 − 250 = 4750 and the GL
		// account rises to 250, matching the 250 charge-history row on the contract's batch.
		assertEquals("FC/EA/1 835000 EAMGR 4750 250 250", rs.getString(1));
		// A second authorisation of the same batch must be refused.
		Exception again = org.junit.jupiter.api.Assertions.assertThrows(Exception.class, () -> forex.authFCBookingAuth(auth));
		org.junit.jupiter.api.Assertions.assertTrue(String.valueOf(again.getMessage()).contains("does not await authorisation"), again.getMessage());
	}

	/** An export LC advised with its charges taken from the customer, then the advice authorised once; bank 'EB'. */
	@Test
	void exportLcAdvisedWithChargesThenAuthorisedOnce() throws Exception {
		// Sequence B is seeded at 60, so the advice batch should be 61. LC/EB/9 with order number
		// 7409 is seeded together with a 3000 customer account and an empty charge account.
		TestServer.sql("DELETE FROM LCORDRECDRGSTR WHERE BANK = 'EB'", "DELETE FROM BGLCCHARGEHIST WHERE BANK = 'EB'",
				"DELETE FROM TRANSFERHEADER WHERE BANK = 'EB'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'EB'", "DELETE FROM TRANSACTIONS WHERE BANK = 'EB'",
				"DELETE FROM ACCOUNTMASTER WHERE BANK = 'EB'", "DELETE FROM SEQUENCENUMBERS WHERE BANK = 'EB'", "DELETE FROM MODULETYPES WHERE BANK = 'EB'",
				"INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('EB', 'EB', 'B', 60)",
				"INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('EB', 'CA', 'CURRENT', 'CA'), ('EB', 'OT', 'GL', 'OT')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, CURRENCYCODE, LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES"
						+ " ('EB', 'EB', 'CA', 'CA1', '1', 740011, 'L', 'INR', 3000, 3000), ('EB', 'EB', 'OT', 'LCC', '2', 740012, 'L', 'INR', 0, 0)",
				"INSERT INTO LCORDRECDRGSTR (BANK, BRANCH, LCNO, LCORDRECNO, STATUS, RECDTYPE) VALUES ('EB', 'EB', 'LC/EB/9', 7409, 'A', 'L')");
		FCCtlr forex = TestServer.lookup("FCCtlr");
		java.sql.Date today = java.sql.Date.valueOf("2026-12-17");
		DHash adv = new DHash();
		adv.putString("strBank", "EB");
		adv.putString("strBranch", "EB");
		adv.putString("strApply", "INR");
		adv.putString("strAcctHolder", "Y");
		adv.putString("strChargesRecovered", "Y");
		adv.putString("strChargesFrom", "B");
		adv.putString("GenBatch", "Y");
		adv.putString("modadvise", "N");
		adv.putString("strModified", "N");
		adv.putDate("dtBatchDate", today);
		adv.putDate("dtAdvicedate", today);
		adv.putString("strLCAdvice", "LC/EB/9");
		adv.putLong("lngOrderNo", 7409);
		// Charge and amount are both 400 at rate 1, so the local-currency charge is also 400.
		adv.putDouble("dblChargeAmount", 400);
		adv.putDouble("dblAmount", 400);
		adv.putDouble("dblExchangeRate", 1);
		adv.putString("ChargeCode", "ADV");
		adv.putLong("lngPmtBatchNo", 0);
		adv.putString("strCurrencyCode", "INR");
		adv.putString("strDebitModule", "CA");
		adv.putString("strDebitScheme", "CA1");
		adv.putString("strDebitAccountNo", "1");
		adv.putLong("lngDebitAccountISN", 740011);
		adv.putString("strCreditModule", "OT");
		adv.putString("strCreditScheme", "LCC");
		adv.putString("strCreditAccno", "2");
		adv.putLong("lngCreditAccountISN", 740012);
		adv.putString("strUserId", "EBCLERK");
		adv.putString("strBillChequeType", "ELC");
		adv.putString("strBillScheme", "ELC");
		// The first element of the returned list is the generated batch number, 60 + 1 = 61.
		assertEquals(Long.valueOf(61), forex.generateTxnForExpLCAdv(adv).get(0));
		DHash auth = new DHash();
		auth.putString("strBank", "EB");
		auth.putString("strBranch", "EB");
		auth.putString("strAction", "A");
		auth.putString("strUserId", "EBMGR");
		auth.putDate("dtCurrentDate", today);
		// The register row is selected by its order number 7409, the same value passed as
		// lngOrderNo for the advice.
		auth.putLong("lngRecdSrlNo", 7409);
		auth.putString("strExceptionCode", "");
		java.util.ArrayList lock = new java.util.ArrayList();
		lock.add(new DHash());
		lock.add(new DHash());
		lock.add(new java.util.Vector(java.util.Arrays.asList("EBLOCK", "lockrows")));
		lock.add(new java.util.Vector(java.util.Arrays.asList("String", "String")));
		// Uses the same two-hash, two-vector lock shape as the amendment test.
		assertEquals("SUCCESS", forex.Authoexportlcadvising(auth, lock).get("Msg"));
		javax.sql.RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet("SELECT CONCAT(R.LATESTBATCHNO, ' ', R.AUTHORISEDBY, ' ', ROUND(A.LOCALLEDGERBALANCE),"
				+ " ' ', ROUND(H.ACTAMOUNT)) FROM LCORDRECDRGSTR R, ACCOUNTMASTER A, BGLCCHARGEHIST H WHERE R.BANK = 'EB' AND A.ACCOUNTISN = 740011 AND H.BANK = 'EB'");
		rs.next();
		// The register records batch 61 and the authoriser. The customer account is 3000 − 400 =
		// 2600, and a 400 charge-history row exists.
		assertEquals("61 EBMGR 2600 400", rs.getString(1));
		// Repeating the authorisation must throw once the advice has left the pending state.
		Exception again = org.junit.jupiter.api.Assertions.assertThrows(Exception.class, () -> forex.Authoexportlcadvising(auth, lock));
		org.junit.jupiter.api.Assertions.assertTrue(String.valueOf(again.getMessage()).contains("does not await authorisation"), again.getMessage());
	}

	/** A booked forward contract cancelled in full, its cancellation charges posted and recorded under their batch; bank 'ED'. */
	@Test
	void forwardContractCancelledWithItsChargeBatch() throws Exception {
		// Sequence B is seeded at 80, so the cancellation batch should be 81. Contract FC/ED/3 is
		// seeded with 10000 outstanding at rate 83.5 against account 740031.
		TestServer.sql("DELETE FROM FORWARDCONTRGSTR WHERE BANK = 'ED'", "DELETE FROM FCCHARGEHIST WHERE BANK = 'ED'",
				"DELETE FROM TRANSFERHEADER WHERE BANK = 'ED'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'ED'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'ED'",
				"DELETE FROM SEQUENCENUMBERS WHERE BANK = 'ED'", "INSERT INTO SEQUENCENUMBERS (BANK, BRANCH, SEQUENCETYPE, LASTSRLNO) VALUES ('ED', 'ED', 'B', 80)",
				"DELETE FROM MODULETYPES WHERE BANK = 'ED'", "INSERT INTO MODULETYPES (BANK, MODULE, DESCRIPTION, PRODUCTTYPE) VALUES ('ED', 'CA', 'CURRENT', 'CA'), ('ED', 'OT', 'GL', 'OT')",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, CURRENCYCODE, LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES"
						+ " ('ED', 'ED', 'CA', 'CA1', '1', 740031, 'L', 'INR', 5000, 5000), ('ED', 'ED', 'OT', 'FCC', '2', 740032, 'L', 'INR', 0, 0)",
				"INSERT INTO FORWARDCONTRGSTR (BANK, BRANCH, CONTRACTTYPE, CONTRACTSRLNO, CONTRACTNO, CONTRACTAMT, CURRENCYCODE, EXCHANGERATE, STATUS, AMTOUTSTANDING,"
						+ " MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, AUTHORISEDBY) VALUES ('ED', 'ED', 'S', 3, 'FC/ED/3', 10000, 'USD', 83.5, 'B', 10000, 'CA', 'CA1', '1', 740031, 'EDMGR')");
		FCCtlr forex = TestServer.lookup("FCCtlr");
		DataCtlr data = TestServer.lookup("DataCtlr");
		javax.sql.RowSet gl = data.getRowSet("SELECT BANK AS Bank, BRANCH AS Branch, ACCOUNTISN AS GLaccountISN, MODULE AS GLaccountModule,"
				+ " SCHEME AS GLaccountScheme, ACCOUNTNO AS GLaccountNo FROM ACCOUNTMASTER WHERE ACCOUNTISN = 740032");
		// Aliases expose the contract's customer account under the labels given to the job. The
		// cursor is advanced to the contract row before the rowset is passed in.
		javax.sql.RowSet contract = data.getRowSet("SELECT MODULE AS customermodule, ACCOUNTNO AS customeracctno, ACCOUNTISN AS customeracctisn, AMTOUTSTANDING"
				+ " FROM FORWARDCONTRGSTR WHERE BANK = 'ED'");
		contract.next();
		java.sql.Date today = java.sql.Date.valueOf("2026-12-17");
		// Positional list for the cancellation. The 10000 cancelled equals the whole outstanding
		// amount, the rate given is 84, the flag is "Gain", and the charge lists total 150 + 50 =
		// 200.
		java.util.ArrayList in = new java.util.ArrayList(java.util.Arrays.asList(null, null, null, null, "ED", "ED", Double.valueOf(0), Double.valueOf(0),
				Double.valueOf(1), "INR", "EDCLERK", Long.valueOf(3), today, "CUST03", "INR", "CA", Long.valueOf(740031), "Gain", "S", Double.valueOf(0), "N",
				new java.util.ArrayList(java.util.Arrays.asList(Double.valueOf(150), Double.valueOf(50))), "CNL",
				new java.util.ArrayList(java.util.Arrays.asList(gl, Double.valueOf(200), Double.valueOf(200))),
				new java.util.ArrayList(java.util.Arrays.asList(gl, gl, gl, gl)), contract, Double.valueOf(10000), Double.valueOf(84), "EXPORT CANCELLED"));
		// Returns the transfer batch number used for the cancellation charges.
		long batch = forex.doFCCancellation(in);
		javax.sql.RowSet rs = data.getRowSet("SELECT CONCAT(ROUND(F.AMTOUTSTANDING), ' ', F.CANCELBATCHNO, ' ', F.CANCELOFFICERID, ' ', H.BATCHNO, ' ', ROUND(D.TXNAMOUNT), ' ', D.ACCOUNTISN)"
				+ " FROM FORWARDCONTRGSTR F, FCCHARGEHIST H, TRANSFERDETAIL D WHERE F.BANK = 'ED' AND H.BANK = 'ED' AND D.BANK = 'ED' AND D.TXNINDICATOR = 'TRDR'");
		rs.next();
		// Outstanding drops from 10000 to 0. The contract and its charge history both carry batch
		// 81, and the debit line takes the 200 charges from customer account 740031.
		assertEquals("0 81 EDCLERK 81 200 740031", rs.getString(1));
		assertEquals(81, batch);
	}

	/** A forex note issue against the customer's account authorised once with its transfer batch; bank 'EG'. */
	@Test
	void forexIssueAuthorisedOnceWithItsBatch() throws Exception {
		// Seeds issue serial 4: 200 USD at 84, which is 16800 in local currency, with status E.
		// Batch 96 debits savings account 740061 and credits 740062 by that 16800.
		TestServer.sql("DELETE FROM FOREIGNCURRREG WHERE BANK = 'EG'", "DELETE FROM ACCOUNTMASTER WHERE BANK = 'EG'",
				"DELETE FROM TRANSFERHEADER WHERE BANK = 'EG'", "DELETE FROM TRANSFERDETAIL WHERE BANK = 'EG'", "DELETE FROM TRANSACTIONS WHERE BANK = 'EG'",
				"INSERT INTO ACCOUNTMASTER (BANK, BRANCH, MODULE, SCHEME, ACCOUNTNO, ACCOUNTISN, ACCOUNTSTATUS, LOCALLEDGERBALANCE, LKLAVAILBAL) VALUES"
						+ " ('EG', 'EG', 'SB', 'SB1', '1', 740061, 'L', 50000, 50000), ('EG', 'EG', 'OT', 'FXN', '2', 740062, 'L', 0, 0)",
				"INSERT INTO FOREIGNCURRREG (BANK, BRANCH, TYPE, SRLNO, SALEPURDATE, CURRENCYCODE, SALEPURAMT, EXCHANGERATE, LCYEQUIVALENT, MODULE, SCHEME, ACCOUNTNO,"
						+ " ACCOUNTISN, NAME, BATCHNO, STATUS, USERID) VALUES ('EG', 'EG', 'I', 4, DATE '2026-12-17', 'USD', 200, 84, 16800, 'SB', 'SB1', '1', 740061,"
						+ " 'EG TRAVELLER', 96, 'E', 'EGCLERK')",
				"CALL DMSP_ADDTRFLINE('EG', 'EG', 96, DATE '2026-12-17', 'TRDR', NULL, NULL, NULL, 740061, 16800, 'BY ISSUE OF FOREX NOTES', 'EGCLERK')",
				"CALL DMSP_ADDTRFLINE('EG', 'EG', 96, DATE '2026-12-17', 'TRCR', NULL, NULL, NULL, 740062, 16800, 'BY ISSUE OF FOREX NOTES', 'EGCLERK')",
				"CALL DMSP_ADDTRFHEADER('EG', 'EG', 96, DATE '2026-12-17', 'EGCLERK')");
		FCCtlr forex = TestServer.lookup("FCCtlr");
		DHash auth = new DHash();
		auth.putString("strBank", "EG");
		auth.putString("strBranch", "EG");
		auth.putString("strAction", "A");
		auth.putString("strUserCode", "EGMGR");
		auth.putDate("dtCurrentDate", java.sql.Date.valueOf("2026-12-17"));
		auth.putString("strType", "I");
		auth.putString("strSrNo", "4");
		auth.putLong("lngBatchNo", 96);
		auth.putString("strTxnType", "T");
		assertEquals("SUCCESS", forex.authIssueEnhanceFCAuth(auth).get("Msg"));
		javax.sql.RowSet rs = ((DataCtlr) TestServer.lookup("DataCtlr")).getRowSet("SELECT CONCAT(R.OFFICERID, ' ', ROUND(A.LOCALLEDGERBALANCE))"
				+ " FROM FOREIGNCURRREG R, ACCOUNTMASTER A WHERE R.BANK = 'EG' AND A.ACCOUNTISN = 740061");
		rs.next();
		// 50000 − 16800 = 33200 confirms batch 96 was posted, and the register now holds the
		// authorising user.
		assertEquals("EGMGR 33200", rs.getString(1));
		// A second authorisation of the same issue must be rejected.
		Exception again = org.junit.jupiter.api.Assertions.assertThrows(Exception.class, () -> forex.authIssueEnhanceFCAuth(auth));
		org.junit.jupiter.api.Assertions.assertTrue(String.valueOf(again.getMessage()).contains("does not await authorisation"), again.getMessage());
	}

	/** A forward contract deleted with its transfer batch and charge history (performFCBooking: 2079, 2084-2086, 2090); bank 'S2'. */
	@Test
	void forwardContractDeletedWithItsTransferBatchAndCharges() throws Exception {
		// Two contracts each get a charge row, but only contract 3's batch 7702 has transfer
		// lines. Contract 4 and its batch 7704 act as a control that must survive the deletion.
		TestServer.sql("DELETE FROM FORWARDCONTRGSTR WHERE BANK = 'S2'", "DELETE FROM FCCHARGEHIST WHERE BANK = 'S2'",
				"DELETE FROM TRANSFERHEADER WHERE BATCHNO = 7702", "DELETE FROM TRANSFERDETAIL WHERE BATCHNO = 7702",
				"INSERT INTO FORWARDCONTRGSTR (BANK, BRANCH, CONTRACTTYPE, CONTRACTSRLNO, CONTRACTNO, STATUS) VALUES ('S2', 'S2', 'S', 3, 'FC/S2/3', 'B'),"
						+ " ('S2', 'S2', 'S', 4, 'FC/S2/4', 'B')",
				"INSERT INTO FCCHARGEHIST (BANK, BRANCH, CONTRACTTYPE, CONTRACTSRLNO, ACTAMOUNT, BATCHNO) VALUES ('S2', 'S2', 'S', 3, 250, 7702), ('S2', 'S2', 'S', 4, 90, 7704)",
				"CALL DMSP_ADDTRFLINE('S2', 'S2', 7702, DATE '2026-12-17', 'TRDR', NULL, NULL, NULL, 750201, 250, 'FC BOOKING', 'S2CLERK')",
				"CALL DMSP_ADDTRFLINE('S2', 'S2', 7702, DATE '2026-12-17', 'TRCR', NULL, NULL, NULL, 750202, 250, 'FC BOOKING', 'S2CLERK')",
				"CALL DMSP_ADDTRFHEADER('S2', 'S2', 7702, DATE '2026-12-17', 'S2CLERK')");
		FCCtlr forex = TestServer.lookup("FCCtlr");
		DataCtlr data = TestServer.lookup("DataCtlr");
		// The first element is a one-row rowset from DUAL. The rest give bank, branch, contract
		// type S, serial 3, two user codes and batch 7702.
		forex.performFCBooking(new java.util.ArrayList(java.util.Arrays.asList(data.getRowSet("SELECT 1 FROM DUAL"), "S2", "S2", "S", Long.valueOf(3),
				"S2OFF", "S2MGR", Long.valueOf(7702))));
		// GROUP_CONCAT lists whichever contract serials remain, and the counts show whether any
		// batch 7702 lines survive.
		javax.sql.RowSet rs = data.getRowSet("SELECT CONCAT((SELECT GROUP_CONCAT(CONTRACTSRLNO) FROM FORWARDCONTRGSTR WHERE BANK = 'S2'), ' ',"
				+ " (SELECT GROUP_CONCAT(CONTRACTSRLNO) FROM FCCHARGEHIST WHERE BANK = 'S2'), ' ', (SELECT COUNT(*) FROM TRANSFERHEADER WHERE BATCHNO = 7702), ' ',"
				+ " (SELECT COUNT(*) FROM TRANSFERDETAIL WHERE BATCHNO = 7702))");
		rs.next();
		// "4 4 0 0" means only contract 4 remains in both tables and batch 7702 has no header or
		// detail lines left.
		assertEquals("4 4 0 0", rs.getString(1));
	}

	/** An LC received's next amendment number (getMaxAmendNo, 2116): one past its highest, 1 for its first; bank 'S2'. */
	@Test
	void nextAmendmentNumberOfAnLcReceived() throws Exception {
		// LC 21 has amendments 1 and 2, LC 22 has amendment 5, and LC 23 has none.
		TestServer.sql("DELETE FROM LCRECDAMENDDET WHERE BANK = 'S2'",
				"INSERT INTO LCRECDAMENDDET (BANK, BRANCH, LCRECDSRLNO, AMENDNO) VALUES ('S2', 'S2', '21', 1), ('S2', 'S2', '21', 2), ('S2', 'S2', '22', 5)");
		FCCtlr forex = TestServer.lookup("FCCtlr");
		// LC 21 gives 2 + 1 = 3, unaffected by LC 22's higher number 5. LC 23 has no rows and so
		// gets 1.
		assertEquals("3 1", forex.getMaxAmendNo("S2", "S2", "21") + " " + forex.getMaxAmendNo("S2", "S2", "23"));
	}
}
