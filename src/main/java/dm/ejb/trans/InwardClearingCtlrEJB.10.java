package dm.ejb.trans;

import dm.bean.accounts.IAccountMgr;
import dm.bean.accounts.IAccountMgrHome;
import dm.bean.common.IDataMgr;
import dm.bean.common.IDataMgrHome;
import dm.bean.remit.IRemitMgr;
import dm.bean.remit.IRemitMgrHome;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.ExCode;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.CalculateCtlrHome;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.ChargeOption;
import dm.persist.common.SchemeCharge;

import java.rmi.RemoteException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;

import javax.ejb.CreateException;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * InwardClearingCtlrEJB Bean implementation class for Enterprise Bean:
 * InwardClearingCtlr
 */
public class InwardClearingCtlrEJB implements SessionBean {

	private Hashtable cache = new Hashtable();

	private ArrayList dataList = null;

	/**
	 * Returns the inward transaction details
	 * 
	 */

	public Hashtable getInwrdDetInfo(String p_strBank, String p_strBranch,
			String p_strClearingType, long p_lngBatchNo, java.util.Date p_dtBatchDate, double p_dblInwardTxnNo,
			String p_strSeriesType)
			throws Exception {
		// Reads one inward batch detail row into a table keyed by column name. The DataCtlr and
		// ValidatorCtlr beans are created before the query, so a lookup failure throws before any
		// data is read.
		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache
				.getHome("DataCtlr")).create();
		ValidatorCtlr vServiceInt = ((ValidatorCtlrHome) EJBHomeCache
				.getHome("ValidatorCtlr")).create();
		Hashtable htblInwrdDet = new Hashtable();
		String fromDate = null;
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
		fromDate = dateFormat.format(p_dtBatchDate);

		RowSet rs = null;
		boolean dCheck = false;
		int selectId = 0;

		String strSql = "SELECT * FROM INWARDBATCHDETAIL WHERE BANK=? AND BRANCH=? "
				+ "AND CLEARINGTYPE=? AND BATCHNO=? AND BATCHDATE=? AND INWARDTXNNO=?";
		// The order must match the placeholders: bank, branch, clearing type, batch number as
		// Long, batch date, inward txn number as Double.
		Object[] args = { p_strBank, p_strBranch, p_strClearingType,
				new Long(p_lngBatchNo), p_dtBatchDate,
				new Double(p_dblInwardTxnNo) };
		try {

			rs = getDataMgr().getRowSet(strSql, args);
			

			try {
				// Any failure in the row-set check reaches the caller only as "Invalid Transaction
				// Number". The original exception is not kept.
				dCheck = vServiceInt.valCheckRowSet(rs);
			} catch (Exception e) {
				throw new Exception("Invalid Transaction Number");
			}
			// Rewinds so the first matching row is read wherever the check left the cursor. Only
			// that first row is used.
			rs.beforeFirst();
			rs.next();
			// When the check returns false, an empty table is returned rather than an exception.
			if (dCheck) {
				// JDBC getLong and getDouble return 0 for SQL NULL, so the numeric keys are always
				// present. String and date keys are left out when the column is null.
				if (new Long(rs.getLong("BATCHNO")) != null) {
					htblInwrdDet.put("BATCHNO",
							new Long(rs.getLong("BATCHNO")));
				}
				if (rs.getDate("BATCHDATE") != null) {
					htblInwrdDet.put("BATCHDATE", rs.getDate("BATCHDATE"));
				}
				if (new Double(rs.getDouble("INWARDTXNNO")) != null) {
					htblInwrdDet.put("INWARDTXNNO", new Double(rs
							.getDouble("INWARDTXNNO")));
				}
				if (rs.getString("MODULE") != null) {
					htblInwrdDet.put("MODULE", rs.getString("MODULE"));
				}
				if (rs.getString("SCHEME") != null) {
					htblInwrdDet.put("SCHEME", rs.getString("SCHEME"));
				}
				if (rs.getString("ACCOUNTNO") != null) {
					htblInwrdDet.put("ACCOUNTNO", rs.getString("ACCOUNTNO"));
				}
				if (new Long(rs.getLong("ACCOUNTISN")) != null) {
					htblInwrdDet.put("ACCOUNTISN", new Long(rs
							.getLong("ACCOUNTISN")));
				}
				if (rs.getString("INSTRUMENTTYPE") != null) {
					htblInwrdDet.put("INSTRUMENTTYPE", rs
							.getString("INSTRUMENTTYPE"));
				}
				if (rs.getString("INSTRUMENTBANK") != null) {
					htblInwrdDet.put("INSTRUMENTBANK", rs
							.getString("INSTRUMENTBANK"));
				}
				if (new Long(rs.getLong("INSTRUMENTNO")) != null) {
					htblInwrdDet.put("INSTRUMENTNO", new Long(rs
							.getLong("INSTRUMENTNO")));
				}
				if (rs.getDate("INSTRUMENTDATE") != null) {
					htblInwrdDet.put("INSTRUMENTDATE", rs
							.getDate("INSTRUMENTDATE"));
				}
				if (new Double(rs.getDouble("INSTRUMENTAMOUNT")) != null) {
					htblInwrdDet.put("INSTRUMENTAMOUNT", new Double(rs
							.getDouble("INSTRUMENTAMOUNT")));
				}
				if (rs.getString("PARTICULARS") != null) {
					htblInwrdDet.put("PARTICULARS", rs
							.getString("PARTICULARS"));
				}
				if (rs.getString("STATUS") != null) {
					htblInwrdDet.put("STATUS", rs.getString("STATUS"));
				}
				if (rs.getString("REJECTIONCODE") != null) {
					htblInwrdDet.put("REJECTIONCODE", rs
							.getString("REJECTIONCODE"));
				}
				if (rs.getString("PENDING") != null) {
					htblInwrdDet.put("PENDING", rs.getString("PENDING"));
				}
				if (rs.getString("EXCEPTIONALINWARD") != null) {
					htblInwrdDet.put("EXCEPTIONALINWARD", rs
							.getString("EXCEPTIONALINWARD"));
				}
				if (rs.getString("USERID") != null) {
					htblInwrdDet.put("USERID", rs.getString("USERID"));
				}
				if (rs.getDate("ENTEREDTIME") != null) {
					htblInwrdDet.put("ENTEREDTIME", rs
							.getDate("ENTEREDTIME"));
				}
				if (rs.getString("OFFICERID") != null) {
					htblInwrdDet.put("OFFICERID", rs.getString("OFFICERID"));
				}
				if (rs.getString("SERIES") != null) {
					htblInwrdDet.put("SERIES", rs.getString("SERIES"));
				}

				if (new Long(rs.getLong("TXNNO")) != null) {
					htblInwrdDet.put("TXNNO", new Long(rs.getLong("TXNNO")));
				}

				// The presenting bank and branch are always put, as an empty string when the
				// column is null, so callers can read them without a null check.
				String strPresentingBank = "";
				String strPresentingBranch = "";

				if (rs.getString("PRESEBANK") != null) {
					strPresentingBank = rs.getString("PRESEBANK");
				}
				if (rs.getString("PRESEBRANCH") != null) {
					strPresentingBranch = rs.getString("PRESEBRANCH");
				}
				htblInwrdDet.put("PRESEBANK", strPresentingBank);
				htblInwrdDet.put("PRESEBRANCH", strPresentingBranch);
				// A null TRANSCODE reads as 0.
				int intCode = rs.getInt("TRANSCODE");
				htblInwrdDet.put("TRANSCODE", (new Integer(intCode)));
			}
		} catch (Exception e) {
			
			throw e;
		} finally {
			rs = null;
			dataCtlr = null;
			strSql = null;
			args = null;
		}
		return htblInwrdDet;

	}

	/**
	 * Process the inward transaction
	 * 
	 * @param p_dh request data holding the batch details under "dHash"
	 */
	public DHash inwardTallyTxn(DHash p_dh) throws Exception {
		// Posts an inward clearing batch. p_dh carries the session values and, under "dHash", the
		// batch values. Each batch difference is recorded first. Then come the clearing-house
		// posting, the optional transfer batch, the receivable and payable difference postings,
		// and last the batch header update.
		CalculateCtlr calculateCtlr = ((CalculateCtlrHome) EJBHomeCache.getHome("CalculateCtlr")).create();

		
		try {
			DHash dh = (DHash) p_dh.get("dHash");
			DHash resultDHash = new DHash();
			String strClearingType = (String) dh.get("strClearingType");
			long lngBatchNumber = dh.getLong("lngBatchNumber");
			Hashtable htblClrngTypeChHouse = (Hashtable) dh.get("htblClrngType");
			double dblCLGHouseAmount = dh.getDouble("dblCLGHouseAmount");
			double dblPRAmount = dh.getDouble("dblPRAmount");

			String strBank = p_dh.getString("strBank");
			String strBranch = p_dh.getString("strBranch");
			java.util.Date dtCurrentDay = p_dh.getDate("dtCurrentDate");
			String strBaseCurrency = (String)p_dh.getString("strBaseCurrency");
			String strUserID = p_dh.getString("strUserId");
			double dblInstrmntTtl = dh.getDouble("dblInstrmntTtl");

			
			double dblPayAmt = 0.0;
			double dblRcvAmt = 0.0;

			// The difference amounts are read only when the clearing-house total differs from the
			// instrument total, using exact double comparison. Otherwise both stay 0 and the
			// receivable and payable postings below are skipped.
			if (dblCLGHouseAmount != dblInstrmntTtl) {
				dblPayAmt = p_dh.getDouble("dblPayableAmt");
				dblRcvAmt = p_dh.getDouble("dblRvrsbleAmt");
				
			}
			// The list must not be null. An empty list records no differences.
			ArrayList alstInwBatDiff = (ArrayList) p_dh.get("alstInwBatDiff");

			if (alstInwBatDiff.size() > 0) {
				for (int i = 0; i < alstInwBatDiff.size(); i++) {
					createInwardDifference((Hashtable) alstInwBatDiff.get(i));
					
				}
			}
			long lngTransactionNo = 0;
			long lngErrorTrnsfrBatchNo = 0;
			long lngAccountMasterTrnNo = 0;
			long lngChargesTrnNo = 0;
			String strTransactionType = "T";

			// The first "T" number always goes to the clearing-house posting and is returned as
			// lngNextNoTrans1.
			lngTransactionNo = calculateCtlr.getNextNo(strTransactionType,
					strBank, strBranch);

			long lngNextNoTrans1 = lngTransactionNo;

			Hashtable htblTransaction = new Hashtable();
			htblTransaction.put("NextNo", new Long(lngTransactionNo));
			htblTransaction.put("CurrentDay", dtCurrentDay);
			htblTransaction.put("Bank", strBank);
			htblTransaction.put("Branch", strBranch);
			htblTransaction.put("CHHModule", (String) htblClrngTypeChHouse
					.get("CHHModule"));
			htblTransaction.put("CHHScheme", (String) htblClrngTypeChHouse
					.get("CHHScheme"));
			htblTransaction.put("CHHAccountNo", (String) htblClrngTypeChHouse
					.get("CHHAccountNo"));
			htblTransaction.put("ClearingHouseISN",
					(Long) htblClrngTypeChHouse.get("ClrngHouseISN"));
			htblTransaction.put("BaseCurrency", strBaseCurrency);
			htblTransaction.put("CLGHouseAmount", new Double(
					dblCLGHouseAmount));
			htblTransaction.put("UserID", strUserID);
			htblTransaction.put("TransferTxn", dh.getString("strTransferTxn"));
			htblTransaction.put("Flag", "B"); // B=Batch txn , T=Transfer
			// txn

			createTransaction(htblTransaction);

			strTransactionType = "B";

			String strTransferTxn = dh.getString("strTransferTxn");

			// strTransferTxn must not be null. When it is not "Y", the transfer batch number stays
			// 0, no transfer header or detail rows are written, and 0 is passed to the batch
			// header update.
			if (strTransferTxn.equals("Y")) {

				lngErrorTrnsfrBatchNo = calculateCtlr.getNextNo(
						strTransactionType, strBank, strBranch);

			}

			long lngNextNo1 = lngErrorTrnsfrBatchNo;

			int intSerialNo = 1;
			// The header credit is the clearing-house amount plus the payable difference, and the
			// debit is the receivable difference. For example, 1000.00 + 50.00 gives a credit of
			// 1050.00 against a debit of 20.00.
			double dblCreditAmt = dblCLGHouseAmount + dblPayAmt;

			Hashtable htblTransfer = new Hashtable();
			htblTransfer.put("Bank", strBank);
			htblTransfer.put("Branch", strBranch);
			htblTransfer.put("XfrBatchNo", new Long(lngErrorTrnsfrBatchNo));
			htblTransfer.put("TotalDebitAmt", new Double(dblRcvAmt));
			htblTransfer.put("CLGHouseAmount", new Double(dblCreditAmt));
			htblTransfer.put("CurrentDay", dtCurrentDay);
			htblTransfer.put("UserID", strUserID);
			htblTransfer.put("Status", "A");
			htblTransfer.put("intSerialNo", new Integer(intSerialNo));
			if (strTransferTxn.equals("Y"))
				createTransferHeader(htblTransfer);

			// The first transfer detail is serial 1, flagged C, for the clearing-house account and
			// amount. This table and htblTransaction are reused below; every key is overwritten
			// each time, so no value carries over.
			Hashtable htblTransferDetail = new Hashtable();
			htblTransferDetail.put("TrnsfrBatchNo", new Long(
					lngErrorTrnsfrBatchNo));
			htblTransferDetail.put("CurrentDay", dtCurrentDay);
			htblTransferDetail.put("Bank", strBank);
			htblTransferDetail.put("Branch", strBranch);
			htblTransferDetail.put("Module", (String) htblClrngTypeChHouse
					.get("CHHModule"));
			htblTransferDetail.put("Scheme", (String) htblClrngTypeChHouse
					.get("CHHScheme"));
			htblTransferDetail.put("AccountNo", (String) htblClrngTypeChHouse
					.get("CHHAccountNo"));
			htblTransferDetail.put("ISN", (Long) htblClrngTypeChHouse
					.get("ClrngHouseISN"));
			htblTransferDetail.put("BaseCurrency", strBaseCurrency);
			htblTransferDetail.put("Amount", new Double(dblCLGHouseAmount));
			htblTransferDetail.put("UserID", strUserID);
			htblTransferDetail.put("intSerialNo", new Integer(intSerialNo));
			htblTransferDetail.put("Flag", "C");
			if (strTransferTxn.equals("Y"))
				createTransferDetails(htblTransferDetail);

			strTransactionType = "T";

			// With no receivable amount, no number is drawn and lngNextNoTrans2 stays 0. The table
			// still receives the earlier number, but it is not posted.
			if (dblRcvAmt > 0) {
				lngTransactionNo = calculateCtlr.getNextNo(strTransactionType,
						strBank, strBranch);

				lngAccountMasterTrnNo = lngTransactionNo;
			}

			long lngNextNoTrans2 = lngAccountMasterTrnNo;

			htblTransaction.put("NextNo", new Long(lngTransactionNo));
			htblTransaction.put("CurrentDay", dtCurrentDay);
			htblTransaction.put("Bank", strBank);
			htblTransaction.put("Branch", strBranch);
			htblTransaction.put("CHHModule", (String) htblClrngTypeChHouse
					.get("RDIModule"));
			htblTransaction.put("CHHScheme", (String) htblClrngTypeChHouse
					.get("RDIScheme"));
			htblTransaction.put("CHHAccountNo", (String) htblClrngTypeChHouse
					.get("RDIAccountNo"));
			htblTransaction.put("ClearingHouseISN",
					(Long) htblClrngTypeChHouse.get("RcvblDiffInISN"));
			htblTransaction.put("BaseCurrency", strBaseCurrency);
			htblTransaction.put("CLGHouseAmount", new Double(dblRcvAmt));
			htblTransaction.put("UserID", strUserID);
			htblTransaction.put("TransferTxn", dh.getString("strTransferTxn"));
			htblTransaction.put("Flag", "T"); // B=Batch txn , T=Transfer
			// txn
			if (dblRcvAmt > 0)
				createTransaction(htblTransaction);

			// The serial advances even when the row before it was skipped. With only a payable
			// amount, details are written as serials 1 and 3.
			intSerialNo = intSerialNo + 1;
			htblTransferDetail.put("TrnsfrBatchNo", new Long(
					lngErrorTrnsfrBatchNo));
			htblTransferDetail.put("CurrentDay", dtCurrentDay);
			htblTransferDetail.put("Bank", strBank);
			htblTransferDetail.put("Branch", strBranch);
			htblTransferDetail.put("Module", (String) htblClrngTypeChHouse
					.get("RDIModule"));
			htblTransferDetail.put("Scheme", (String) htblClrngTypeChHouse
					.get("RDIScheme"));
			htblTransferDetail.put("AccountNo", (String) htblClrngTypeChHouse
					.get("RDIAccountNo"));
			htblTransferDetail.put("ISN", (Long) htblClrngTypeChHouse
					.get("RcvblDiffInISN"));
			htblTransferDetail.put("BaseCurrency", strBaseCurrency);
			htblTransferDetail.put("Amount", new Double(dblRcvAmt));
			htblTransferDetail.put("UserID", strUserID);
			htblTransferDetail.put("intSerialNo", new Integer(intSerialNo));
			htblTransferDetail.put("Flag", "D");

			// The receivable detail is flagged D, matching the header's TotalDebitAmt.
			if (strTransferTxn.equals("Y") && (dblRcvAmt > 0))
				createTransferDetails(htblTransferDetail);

			strTransactionType = "T"; 

			if (dblPayAmt > 0) {
				lngTransactionNo = calculateCtlr.getNextNo(strTransactionType,
						strBank, strBranch);

				lngChargesTrnNo = lngTransactionNo;
			}

			long lngNextNoTrans3 = lngChargesTrnNo;

			htblTransaction.put("NextNo", new Long(lngTransactionNo));
			htblTransaction.put("CurrentDay", dtCurrentDay);
			htblTransaction.put("Bank", strBank);
			htblTransaction.put("Branch", strBranch);
			htblTransaction.put("CHHModule", (String) htblClrngTypeChHouse
					.get("PDIModule"));
			htblTransaction.put("CHHScheme", (String) htblClrngTypeChHouse
					.get("PDIScheme"));
			htblTransaction.put("CHHAccountNo", (String) htblClrngTypeChHouse
					.get("PDIAccountNo"));
			htblTransaction.put("ClearingHouseISN",
					(Long) htblClrngTypeChHouse.get("PayableDiffInISN"));
			htblTransaction.put("BaseCurrency", strBaseCurrency);
			htblTransaction.put("CLGHouseAmount", new Double(dblPayAmt));
			htblTransaction.put("UserID", strUserID);
			htblTransaction.put("TransferTxn", dh.getString("strTransferTxn"));
			htblTransaction.put("Flag", "B"); // B=Batch txn , T=Transfer
			// txn
			if (dblPayAmt > 0)
				createTransaction(htblTransaction);

			intSerialNo = intSerialNo + 1;
			htblTransferDetail.put("TrnsfrBatchNo", new Long(
					lngErrorTrnsfrBatchNo));
			htblTransferDetail.put("CurrentDay", dtCurrentDay);
			htblTransferDetail.put("Bank", strBank);
			htblTransferDetail.put("Branch", strBranch);
			htblTransferDetail.put("Module", (String) htblClrngTypeChHouse
					.get("PDIModule"));
			htblTransferDetail.put("Scheme", (String) htblClrngTypeChHouse
					.get("PDIScheme"));
			htblTransferDetail.put("AccountNo", (String) htblClrngTypeChHouse
					.get("PDIAccountNo"));
			htblTransferDetail.put("ISN", (Long) htblClrngTypeChHouse
					.get("PayableDiffInISN"));
			htblTransferDetail.put("BaseCurrency", strBaseCurrency);
			htblTransferDetail.put("Amount", new Double(dblPayAmt));
			htblTransferDetail.put("UserID", strUserID);
			htblTransferDetail.put("intSerialNo", new Integer(intSerialNo));
			htblTransferDetail.put("Flag", "C");

			if (strTransferTxn.equals("Y") && (dblPayAmt > 0))
				createTransferDetails(htblTransferDetail);

			// The header update carries the transfer batch number (0 when none) and the instrument
			// total for this bank, branch, clearing type, day and batch.
			Hashtable htblOwinBatchHeader = new Hashtable();
			htblOwinBatchHeader.put("TrnsfrBatchNo", new Long(
					lngErrorTrnsfrBatchNo));
			htblOwinBatchHeader.put("Bank", strBank);
			htblOwinBatchHeader.put("Branch", strBranch);
			htblOwinBatchHeader.put("ClearingType", strClearingType);
			htblOwinBatchHeader.put("CurrentDay", dtCurrentDay);
			htblOwinBatchHeader.put("BatchNo", new Long(lngBatchNumber));
			htblOwinBatchHeader.put("dblInstrmntTtl", new Double(dblInstrmntTtl));
			htblOwinBatchHeader.put("strUserId", strUserID);
			
			updateInwrdbtchhdr(htblOwinBatchHeader);

			// Returned numbers: lngNextNo1 is the transfer batch, Trans1 the clearing-house txn,
			// Trans2 the receivable txn and Trans3 the payable txn. Each of the last three is 0
			// when no posting was made.
			resultDHash.putLong("lngNextNo1", lngNextNo1);
			resultDHash.putLong("lngNextNoTrans1", lngNextNoTrans1);

			resultDHash.putLong("lngNextNoTrans2", lngNextNoTrans2);

			resultDHash.putLong("lngNextNoTrans3", lngNextNoTrans3);

			resultDHash.putDouble("dblInstrmntTtl", dblInstrmntTtl);
			return resultDHash;

		} catch (Exception e) {
			// Every failure leaves as an EJBException carrying only the message. The original type
			// and cause are dropped.
			throw new EJBException(e.getMessage());
		} finally {

		}
	}

	/**
	 * Checks whether the given parameter values represent valid outward clearing
	 * type
	 */

	public void checkOWClrStatus(String strBank, String strBranch,
			String strClearingType) throws Exception {

		// Passes only when lookup 9382 returns a row whose first column is non-zero. A null row
		// set, no rows, a zero value or any lookup error all throw the same message.
		RowSet rsetClrngHouse = null;
		try {
			DataCtlr dataCtlr = (DataCtlr) ((DataCtlrHome) new EJBHomeCache()
					.getHome("dm.ejb.common.DataCtlrHome", "DataCtlr",  
							DMServers.SERVERIP,DMServers.PORTNO,DMServers.SERVERNAME)).create();
			int iSelect = 9382;

			Vector vParam = new Vector();
			Vector vValue = new Vector();
			vParam.addElement("String");
			vParam.addElement("String");
			vParam.addElement("String");
			vValue.addElement(strBank);
			vValue.addElement(strBranch);
			vValue.addElement(strClearingType);
			rsetClrngHouse = dataCtlr.getRowSet(iSelect, vParam, vValue);

			if (rsetClrngHouse != null) {
				if (rsetClrngHouse.first()) {
					if (rsetClrngHouse.getLong(Long.valueOf(1).intValue())==0)
						throw new Exception(
								"This Clearing Type is not a Valid Outward Clearing Type");
				} else {
					throw new Exception(
							"This Clearing Type is not a Valid Outward Clearing Type");
				}
			}

			else
				throw new Exception(
						"This Clearing Type is not a Valid Outward Clearing Type");

		} catch (Exception p_e) {
			throw new Exception(
					"This Clearing Type is not a Valid Outward Clearing Type");
		} finally {
			rsetClrngHouse = null;
		}
	}

	private IDataMgr getDataMgr() {
		try {
			// Remote and create failures become an unchecked DMEjbException with its own code for
			// each.
			return ((IDataMgrHome) new EJBHomeCache().getHome(
					"dm.bean.common.IDataMgrHome", "IDataMgr", DMServers.SERVERIP, DMServers.PORTNO,
					DMServers.SERVERNAME)).create();

		} catch (RemoteException e) {
			throw new DMEjbException(new ExCode("remote.call.failed"));
		} catch (CreateException e) {
			throw new DMEjbException(new ExCode("no.data.ctrl"));
		}
	}

	private IAccountMgr getAccountMgr() throws RemoteException {

		IAccountMgrHome iAbh = null;
		try {
			// RemoteException propagates unchanged. Only a create failure is converted.
			iAbh = ((IAccountMgrHome) new EJBHomeCache().getHome(
					"dm.bean.accounts.IAccountMgrHome", "IAccountMgr", DMServers.SERVERIP, DMServers.PORTNO,
					DMServers.SERVERNAME));
			return iAbh.create();
		} catch (CreateException e) {
			throw new DMRuntimeException(new ExCode("no.main.ctrl"));
		}

	}

	private boolean updateInwardBatchHeader(String strBank, String strBranch,
			String strClearingType, String strSeries, long lngBatchNo,
			java.util.Date dtBtchDate) throws Exception {

		DataCtlr dataCtlr = ((DataCtlrHome) EJBHomeCache
				.getHome("DataCtlr")).create();

		String frmtdtBtchDate = null;
		SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yyyy");
		frmtdtBtchDate = dateFormat.format(dtBtchDate);
		// vTypes and vValues must stay parallel, in the order of four strings, then the long batch
		// number, then the Date.
		int updateId = 10472;
		Vector vTypes = new Vector();
		Vector vValues = new Vector();
		vTypes.add("String");
		vTypes.add("String");
		vTypes.add("String");
		vTypes.add("String");
		vTypes.add("long");
		vTypes.add("Date");

		vValues.add(strBank);
		vValues.add(strBranch);
		vValues.add(strClearingType);
		vValues.add(strSeries);
		vValues.add(new Long(lngBatchNo));
		vValues.add(dtBtchDate);

		int i = dataCtlr.updateRecord(updateId, vTypes, vValues);
		
		// No updated row throws, so this method returns true or throws and never returns false.
		if (i == 0)
			throw new EJBException(" InwardBatchHeader not updated ");
		
		dataCtlr = null;
		vTypes = null;
		vValues = null;
		return true;
	}

	public void insertNonRecoverCharges(ArrayList alstUserDetList, ArrayList p_ControlParameters)
			throws RemoteException {

		AccountKey acctKey = new AccountKey();

		String strModuleCode = "INWRET";
		boolean blnChangesTxn = false;
		String strTrnType = "";

		long lngProcessNo = 0;

		// Control parameter positions: 0 bank, 1 branch, 2 process number as a non-null Long, 3
		// branch current date as java.sql.Date.
		java.sql.Date dtBranchCurrDate = (java.sql.Date) p_ControlParameters
				.get(3);

		String strBank = (String) p_ControlParameters.get(0);
		String strBranch = (String) p_ControlParameters.get(1);
		lngProcessNo = (Long) p_ControlParameters.get(2);

		// User detail positions: 0 txn type, 1 changes-txn option, 2 module, 3 scheme, 4 account
		// number, 5 ISN, 6 recovered amount, 7 charged amount, 8 charge code, 9 user code. Only
		// positions 0 and 1 may be null, defaulting to "" and false.
		String strChargeCode = (String) alstUserDetList.get(8);
		boolean blnAppForRec = false;

		acctKey.setBank(strBank);
		acctKey.setBranch(strBranch);
		acctKey.setModule((String) alstUserDetList.get(2));
		acctKey.setScheme((String) alstUserDetList.get(3));
		acctKey.setAcctNo((String) alstUserDetList.get(4));
		acctKey.setAcctISN((Long) alstUserDetList.get(5));
		acctKey.setUserCode((String) alstUserDetList.get(9));
		acctKey.setBranchCurrDate(dtBranchCurrDate);

		if (alstUserDetList.get(1) != null)
			blnChangesTxn = (Boolean) alstUserDetList.get(1);
		if (alstUserDetList.get(0) != null)
			strTrnType = (String) alstUserDetList.get(0);

		SchemeCharge chObj = getRemitMgr().fetchSchemeCharge(
				acctKey.getBank(), acctKey.getBranch(),
				acctKey.getModule(), acctKey.getScheme(), strChargeCode);

		// With no scheme charge row, the charge counts as not applicable for recovery and the
		// difference handling runs.
		if (chObj != null)
			blnAppForRec = chObj.appForRec();

		if (!blnAppForRec) {
			// Both amounts must be non-null here, since they are unboxed.
			double dblRecoveredAmt = (Double) alstUserDetList.get(6);
			double dblChargedAmt = (Double) alstUserDetList.get(7);
			// The difference is recovered minus charged, for example 150.00 - 100.00 = 50.00. It
			// is stored only when recovered is strictly greater and the type is M or A in either
			// case.
			double dblDifferenceAmt = dblRecoveredAmt - dblChargedAmt;

			if ((dblRecoveredAmt > dblChargedAmt)
					&& (strTrnType.equalsIgnoreCase("M") || strTrnType
							.equalsIgnoreCase("A"))) { // Additional and Modified
				// Charges
				// Considered
				if (blnChangesTxn) { // If user option is yes

					try {
						getRemitMgr().insertIntoChangestxn(acctKey,
								lngProcessNo, strChargeCode, dblDifferenceAmt,
								strModuleCode);
					} catch (Exception e) {
						Object[] Values = { "CHANGESTXN" };
						throw new DMEjbException(new ExCode(
								"error.ins.table", Values),
								e);
					}

				} else { // Into Income Seepage
					try {
						getRemitMgr().insertIntoIncomeseepage(acctKey,
								dblDifferenceAmt, strChargeCode, lngProcessNo);
					} catch (Exception e) {
						Object[] Values = { "INCOMESEEPAGE" };
						throw new DMEjbException(new ExCode(
								"error.ins.table", Values),
								e);
					}
				}
			}

		}
	}

	/**
	 * Creates a new remit manager on each call, so insertNonRecoverCharges makes one for the fetch
	 * and another for the insert. A create failure keeps its cause.
	 */
	private static IRemitMgr getRemitMgr() throws RemoteException {
		IRemitMgrHome iAbh = null;
		try {
			iAbh = (IRemitMgrHome) new EJBHomeCache().getHome(
					"dm.bean.remit.IRemitMgrHome", "IRemitMgr", DMServers.SERVERIP,
					DMServers.PORTNO, DMServers.SERVERNAME);
			return iAbh.create();
		} catch (CreateException e) {
			throw new DMRuntimeException(new ExCode("home.create.failed"),
					e);
		}
	}
	
	  public ChargeOption fetchChargeOptions(String strBank,String strBranch,String strModuleCode,
	            String strSchemeCode,String strSequence) throws Exception, RemoteException {
	    	return getRemitMgr().fetchChargeOptions(strBank,strBranch,strModuleCode,strSchemeCode,strSequence);
	    }
}
