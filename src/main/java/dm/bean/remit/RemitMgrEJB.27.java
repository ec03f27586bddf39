package dm.bean.remit;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.persist.remit.InRemRegister;
import dm.persist.remit.InstrumentChargeTxnLink;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.RemAdvHistory;
import dm.persist.remit.RemAdviseDetail;
import dm.persist.remit.RemAdviseHeader;
import dm.persist.remit.RemitInstrumentInfo;
import dm.persist.trans.Voucher;
import dm.persist.trans.VoucherHeader;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import javax.sql.RowSet;

public class RemitMgrEJB extends DMBean {

	private RowSet fetchIbrBankRowSet(String aBankCode) throws RemoteException {
		StringBuffer sb = new StringBuffer();

		// Returns an empty row set when the bank has no IBRMASTER entry.
		sb.append("SELECT I.BANK, B.BANKNAME FROM IBRMASTER I, BANKMASTER B ");
		sb.append("WHERE I.BANK= B.BANK");
		sb.append(" AND I.BANK = ? ");

		Object[] params = { aBankCode };

		RowSet ibrBankRowSet = null;
		

		try {
			ibrBankRowSet = getDataMgr().getRowSet(sb.toString(),params);
			return ibrBankRowSet;
		} catch (SQLException ex) {
			throw new DMEjbException(new ExCode("error.fetch.table"), ex);
		} // end of catch

	}

	
	public RemitInstrumentInfo fetchAdviceDetailsForRevalidateDD(RemitInstrumentInfo aRemitInstrumentInfo)
			throws RemoteException {
		RemAdvHistory remAdvHistoryForModify = aRemitInstrumentInfo.getRemAdvHistory();

		 InstrumentType it = fetchInstrumentTypeDetails(remAdvHistoryForModify.getBank(),
         									remAdvHistoryForModify.getInstrumentCode());

		// The instrument type is checked before any advice lookup, so an unknown type fails first.
		if (it == null) {
			Object[] params = { "INSTRUMENTTYPES" };
			throw new DMEjbException(new ExCode("no.recs.in.table", params));
		}

		RemAdvHistory remAdvHistory = fetchRevalidateHistory(remAdvHistoryForModify);
		// The key lookup uses bank, branch, advice date, serial number and batch number taken from
		// the advice row just fetched, not from the caller's input.
		RemAdvHistory remAdvHistoryFromKey = fetchHistoryByKey(remAdvHistory);
		// No history row means no revalidation was ever entered, so it may proceed.
		if (remAdvHistoryFromKey != null)
			checkRevalidationStatus(remAdvHistoryFromKey);
		aRemitInstrumentInfo.setInstrumentType(it);
		aRemitInstrumentInfo.setRemAdvHistory(remAdvHistory);
		return aRemitInstrumentInfo;
	} // end of method

	/**
	* This method returns the advice details for the supplied instrument no from the advice tables
	* @param remAdvHistoryParam a RemAdvHistory object has bank,branch,instrumentcode,instrumentseries,
	* instrumentno,effectivedate 
	* @return remAdvHistory a RemAdvHistory object
	*/

	private RemAdvHistory fetchRevalidateHistory(RemAdvHistory remAdvHistoryParam) throws RemoteException {

		RemAdvHistory remAdvHistory = null;

		StringBuffer query = new StringBuffer();

		query.append("SELECT B.FROMBANK, D.BANKNAME, B.FROMBRANCH, C.BRANCHNAME, B.ADVDATE ");
		query.append(",A.INSTRAMOUNT, A.BENEFICIARY, A.STATUS, B.ADVBATCHNO, B.ADVREFNO,");
		query.append(" B.ADVAMOUNT, A.INSTRUMENTCODE, A.INSTRNO, A.INSTRSERIES, A.SRLNO,B.ADVDATE ");
		query.append("FROM REMADVISEDETAIL A, REMADVISEHEADER B, BRANCHMASTER C, BANKMASTER D ");
		query.append("WHERE A.BANK = ? AND ( A.STATUS NOT IN(?,?)  OR A.STATUS IS NULL ) AND ");
		query.append("A.INSTRUMENTCODE = ? ");
		query.append("AND B.INSTRUMENTCODE = A.INSTRUMENTCODE AND B.BANK = ? AND B.FROMBRANCH != ? ");
		// Placeholders bind in this order: bank, the two excluded statuses, instrument code, bank,
		// branch (as the excluded FROMBRANCH), effective date, instrument number, series, branch
		// (as B.BRANCH). The same branch fills both branch slots, so advices this branch sent
		// itself are never matched.
		query.append("AND B.ENTEREDDATE <= ? AND A.INSTRNO = ? AND A.INSTRSERIES = ? ");
		query.append("AND A.ADVBATCHNO = B.ADVBATCHNO AND C.BANK = B.FROMBANK ");
		query.append("AND C.BRANCH = B.FROMBRANCH AND D.BANK = C.BANK ");
		query.append("AND B.OFFICERID IS NOT NULL ");
		query.append("AND A.ADVBATCHDT = B.ADVDATE AND B.BRANCH = ? ");
		query.append("AND B.BRANCH = A.BRANCH");

		// status "P" (paid) and "C" (cancelled) are excluded
		Object[] parameters = { remAdvHistoryParam.getBank(), "P",
				"C", remAdvHistoryParam.getInstrumentCode(),
				remAdvHistoryParam.getBank(), remAdvHistoryParam.getBranch(), remAdvHistoryParam.getEffectiveDate(),
				new Long(remAdvHistoryParam.getInstrumentNo()), remAdvHistoryParam.getInstrumentSeries(),
				remAdvHistoryParam.getBranch()};

		RowSet revalidateRowSet = null;

			

		try {
			revalidateRowSet = getDataMgr().getRowSet(query.toString(),parameters);

			// No matching unpaid, uncancelled advice is an error, so this method never returns
			// null.
			if (revalidateRowSet == null || revalidateRowSet.first() == false) {
				throw new DMEjbException(new ExCode("advice.details.not.found.or.already.paid/cancelled"));
			} // end of if
			// first() has already moved onto row one, so the cursor is rewound or next() would
			// skip that row.
			revalidateRowSet.beforeFirst();

			// If several advices match, each row overwrites the last and only the final row is
			// returned.
			while (revalidateRowSet.next()) {
				remAdvHistory = new RemAdvHistory(revalidateRowSet);
				remAdvHistory.setBenifitiaryName(revalidateRowSet.getString("BENEFICIARY"));
				remAdvHistory.setBankName(revalidateRowSet.getString("BANKNAME"));
				remAdvHistory.setBranchName(revalidateRowSet.getString("BRANCHNAME"));
			} // end of while
			revalidateRowSet.close();
		} // end of try
		
		
		catch (SQLException ex) {
			Object[] params = { "REMADVISEDETAIL" };
			throw new DMEjbException(new ExCode("error.fetch.table", params), ex);
		} // end of catch

		return remAdvHistory;
	} // end of method

	/**
	 * Status "E" with no officer means an entry awaits authorisation; status "A" with an officer
	 * means revalidation is already done. Any other status passes.
	 */
	private void checkRevalidationStatus(RemAdvHistory remAdvHistoryFromKey) throws RemoteException {
		if (remAdvHistoryFromKey.getStatus().equalsIgnoreCase("E")) {
			if (remAdvHistoryFromKey.getOfficerId() == null
					|| remAdvHistoryFromKey.getOfficerId().trim().equals("")) {
				throw new DMEjbException(new ExCode("revalidation.entry.done.but.pending.for.authorization"));
			}
		} else
			if (remAdvHistoryFromKey.getStatus().equalsIgnoreCase("A")) {
				if (remAdvHistoryFromKey.getOfficerId() != null) {
					throw new DMEjbException(new ExCode("revalidation.entry.already.done.for.this.advice"));
				}
			}

	}

	/**
	* This method returns the revalidate entry from RemAdvHistory for the supplied advice keys.
	* @param remAdvHistoryParam a RemAdvHistory object has bank,branch,advdate,serialno,advbatchno 
	* @return remAdvHistoryReturn a RemAdvHistory object
	*/

	private RemAdvHistory fetchHistoryByKey(RemAdvHistory remAdvHistoryParam) throws RemoteException {

		QueryByExample qbe = new QueryByExample();

		RemAdvHistory remAdvHistoryExample = (RemAdvHistory) qbe.makeExamplePO(
					(cachedClassUpper == null)
						? (cachedClassUpper =
							classForName("dm.persist.remit.RemAdvHistory"))
						: cachedClassUpper);

		remAdvHistoryExample.setBank(remAdvHistoryParam.getBank());
		remAdvHistoryExample.setBranch(remAdvHistoryParam.getBranch());

		remAdvHistoryExample.setAdvDate(remAdvHistoryParam.getAdvDate());
		remAdvHistoryExample.setSerialNo(remAdvHistoryParam.getSerialNo());
		remAdvHistoryExample.setAdvBatchNo(remAdvHistoryParam.getAdvBatchNo());

		try {
			RemAdvHistory remAdvHistoryReturn = (RemAdvHistory) getDataMgr().getPO(qbe);
			return remAdvHistoryReturn;
		}
		 catch (SQLException se) {
			Object[] params = { "REMADVHISTORY" };
			throw new DMEjbException(new ExCode("error.fetch.table", params), se);
		} // end of catch
		

	} // end of method

	public void insertRevalidateAdviceEntry(RemAdvHistory aRemAdvHistory) throws RemoteException {

		try {
			getDataMgr().insertPO(aRemAdvHistory);
		} catch (SQLException e) {
			Object[] params = { "REMADVHISTORY" };
			throw new DMEjbException(new ExCode("error.ins.table", params), e);

		}
		
	} // end of method

	/**
	* This method returns the revalidate details for the supplied instrument no from remAdvHistory which is in pending mode 
	* @param aRemitInstrumentInfo a RemitInstrumentInfo object whose RemAdvHistory has bank,branch,instrumentcode,
	* instrumentseries,instrumentno,advbatchno 
	* @return a RemitInstrumentInfo object
	*/
	public RemitInstrumentInfo fetchRevalidateAdviceDetailsForAuth(RemitInstrumentInfo aRemitInstrumentInfo)
			throws RemoteException {
		// A null result means no entry with status "E" exists for these keys.
		RemAdvHistory remAdvHistory = fetchPendingHistory(aRemitInstrumentInfo.getRemAdvHistory());
		if (remAdvHistory == null) {
			throw new DMEjbException(new ExCode("no.instrument.pending.for.inward.payment"));
		} // end of if
		RemAdviseDetail remAdviseDetails = fetchAdviseDetailBeneficiary(aRemitInstrumentInfo.getRemAdvHistory());

		aRemitInstrumentInfo.setRemAdvHistory(remAdvHistory);
		aRemitInstrumentInfo.setRemAdviseDetails(remAdviseDetails);

		InstrumentType it = fetchInstrumentType(aRemitInstrumentInfo.getBankCode(), remAdvHistory.getInstrumentCode());

		// An instrument type that does not allow inward remittance is reported as if no type row
		// exists.
		if (! it.isInwardRemitAllowed()) {
			Object[] params = { "INSTRUMENTTYPES" };
			throw new DMEjbException(new ExCode("no.recs.in.table", params));
		} // end of if

		return aRemitInstrumentInfo;
	} // end of method

	private RemAdvHistory fetchPendingHistory(RemAdvHistory remAdvHistoryParam) throws RemoteException {
		QueryByExample qbe = new QueryByExample();

		RemAdvHistory remAdvHistoryExample = (RemAdvHistory) qbe.makeExamplePO(
					(cachedClassUpper == null)
						? (cachedClassUpper =
							classForName("dm.persist.remit.RemAdvHistory"))
						: cachedClassUpper);

		remAdvHistoryExample.setBank(remAdvHistoryParam.getBank());
		remAdvHistoryExample.setBranch(remAdvHistoryParam.getBranch());
		remAdvHistoryExample.setInstrumentCode(remAdvHistoryParam.getInstrumentCode());
		remAdvHistoryExample.setInstrumentSeries(remAdvHistoryParam.getInstrumentSeries());
		remAdvHistoryExample.setInstrumentNo(remAdvHistoryParam.getInstrumentNo());

		remAdvHistoryExample.setAdvBatchNo(remAdvHistoryParam.getAdvBatchNo());
		// Status "E" selects only entries that have been entered and not yet authorised.
		remAdvHistoryExample.setStatus("E");

		try {
			RemAdvHistory remAdvHistory = (RemAdvHistory) getDataMgr().getPO(qbe);
			return remAdvHistory;
		} catch (SQLException se) {
			Object[] params = { "REMADVHISTORY" };
			throw new DMEjbException(new ExCode("error.fetch.table", params), se);
		} // end of catch
		

	} // end of method
	/**
	* This method returns the beneficiary details for the supplied instrument no from RemAdviseDetail
	* @param remAdvHistoryParam a RemAdvHistory object has bank,branch,instrumentcode,instrumentseries,
	* instrumentno,advbatchno
	* @return remAdviseDetail a RemAdviseDetail object
	*/

	private RemAdviseDetail fetchAdviseDetailBeneficiary(RemAdvHistory remAdvHistoryParam) throws RemoteException {
		QueryByExample qbe = new QueryByExample();

		remAdviseDetailClass =
			(remAdviseDetailClass == null)
				? (remAdviseDetailClass =
					classForName("dm.persist.remit.RemAdviseDetail"))
				: remAdviseDetailClass;

		RemAdviseDetail remAdviseDetailParam = (RemAdviseDetail) qbe.makeExamplePO(remAdviseDetailClass);

		RemAdviseDetail remAdviseDetailFromFields = new RemAdviseDetail();

		remAdviseDetailParam.setBank(remAdvHistoryParam.getBank());
		remAdviseDetailParam.setBranch(remAdvHistoryParam.getBranch());
		remAdviseDetailParam.setInstrumentCode(remAdvHistoryParam.getInstrumentCode());
		remAdviseDetailParam.setInstrumentSeries(remAdvHistoryParam.getInstrumentSeries());
		remAdviseDetailParam.setInstrumentNo(remAdvHistoryParam.getInstrumentNo());

		remAdviseDetailParam.setAdvBatchNo(remAdvHistoryParam.getAdvBatchNo());

		// Only the beneficiary column is selected, so other fields of the returned detail are not
		// read from the table.
		qbe.setSelectFields(new String[] { remAdviseDetailFromFields.getDbColumnFor("Beneficiary") });

		try {
			RemAdviseDetail remAdviseDetailReturn = (RemAdviseDetail) getDataMgr().getPO(qbe);
			return remAdviseDetailReturn;
		} catch (SQLException se) {
			Object[] params = { "REMADVISEDETAIL" };
			throw new DMEjbException(new ExCode("error.fetch.table", params), se);
		} // end of catch

	} // end of method

	public void doRevalidateAdviceAuthReject(RemAdvHistory remAdvHistory, int actionType) throws RemoteException {
		// 11 = reject
		if (actionType == 11) {
			deleteRemAdvHistory(remAdvHistory);
		} // end of if

		// 10 = authorise
		if (actionType == 10) {
			updateRemAdvHistoryOfficer(remAdvHistory);
			updateRemAdviseHeaderOfficer(remAdvHistory);
			updateRemAdviseDetailBatchDate(remAdvHistory);
		} // end of if

	
	} // end of method

	private void deleteRemAdvHistory(RemAdvHistory remAdvHistory) throws RemoteException {
		QueryByExample qbe = new QueryByExample();

		RemAdvHistory remAdvHistoryExample = (RemAdvHistory) qbe.makeExamplePO(
					(cachedClassUpper == null)
						? (cachedClassUpper =
							classForName("dm.persist.remit.RemAdvHistory"))
						: cachedClassUpper);

		remAdvHistoryExample.setBank(remAdvHistory.getBank());
		remAdvHistoryExample.setBranch(remAdvHistory.getBranch());
		remAdvHistoryExample.setInstrumentCode(remAdvHistory.getInstrumentCode());
		remAdvHistoryExample.setInstrumentSeries(remAdvHistory.getInstrumentSeries());
		remAdvHistoryExample.setInstrumentNo(remAdvHistory.getInstrumentNo());
		remAdvHistoryExample.setAdvBatchNo(remAdvHistory.getAdvBatchNo());

		// Deletes every history entry matching the instrument and batch keys, whatever its advice
		// date or serial number.
		try {
			getDataMgr().deletePO(qbe);
		} catch (SQLException ex) {
			Object[] params = { "REMADVHISTORY" };
			throw new DMEjbException(new ExCode("error.del.table", params), ex);
		}

	
	}

	private void updateRemAdvHistoryOfficer(RemAdvHistory remAdvHistory) throws RemoteException {
		QueryByExample qbe = new QueryByExample();

		RemAdvHistory remAdvHistoryExample = (RemAdvHistory) qbe.makeExamplePO(cachedClassUpper == null ? (cachedClassUpper = classForName(
		"dm.persist.remit.RemAdvHistory")) : cachedClassUpper);
		remAdvHistoryExample.setBank(remAdvHistory.getBank());
		remAdvHistoryExample.setBranch(remAdvHistory.getBranch());
		remAdvHistoryExample.setInstrumentCode(remAdvHistory.getInstrumentCode());
		remAdvHistoryExample.setInstrumentSeries(remAdvHistory.getInstrumentSeries());
		remAdvHistoryExample.setInstrumentNo(remAdvHistory.getInstrumentNo());
		remAdvHistoryExample.setAdvBatchNo(remAdvHistory.getAdvBatchNo());

		RemAdvHistory updateRemAdvHistory = new RemAdvHistory();
		// Primitive fields are nulled first, so only the officer and status set below are meant to
		// be written.
		updateRemAdvHistory.initPrimitivesAsNull();
		updateRemAdvHistory.setOfficerId(remAdvHistory.getUserId());
		updateRemAdvHistory.setStatus("A");

		try {
			getDataMgr().updatePO(updateRemAdvHistory, qbe);
		} catch (SQLException e) {
			Object[] params = { "REMADVHISTORY" };
			throw new DMEjbException(new ExCode("error.upd.table", params), e);
		}

	}

	private void updateRemAdviseHeaderOfficer(RemAdvHistory remAdvHistory) throws RemoteException {
		QueryByExample qbe = new QueryByExample();

		remAdviseHeaderClass =
			(remAdviseHeaderClass == null)
				? (remAdviseHeaderClass =
					classForName("dm.persist.remit.RemAdviseHeader"))
				: remAdviseHeaderClass;

		RemAdviseHeader remAdviseHeaderParam = (RemAdviseHeader) qbe.makeExamplePO(remAdviseHeaderClass);

		AppParams.getBranchParam(remAdvHistory.getBank(), remAdvHistory.getBranch()).getCurrentDay();
		remAdviseHeaderParam.setBank(remAdvHistory.getBank());
		remAdviseHeaderParam.setBranch(remAdvHistory.getBranch());

		remAdviseHeaderParam.setAdvBatchNo(remAdvHistory.getAdvBatchNo());
		remAdviseHeaderParam.setAdvDate(remAdvHistory.getAdvDate());

		RemAdviseHeader remAdviseHeaderFromFields = new RemAdviseHeader();
		// Primitives are nulled so only the officer and advice date set below are meant to be
		// written.
		remAdviseHeaderFromFields.initPrimitivesAsNull();
		remAdviseHeaderFromFields.setOfficerId(remAdvHistory.getUserId());
		// Rows are matched on the old advice date from the history and moved to the effective
		// date. For example, an advice dated the 1st, revalidated with effective date the 20th,
		// ends up dated the 20th.
		remAdviseHeaderFromFields.setAdvDate(remAdvHistory.getEffectiveDate());

		String[] field = new String[] { "AdvDate" };

		try {
			getDataMgr().updatePO(remAdviseHeaderFromFields, qbe, field);
		}
		 catch (SQLException e) {
			Object[] params = { "REMADVISEHEADER" };
			throw new DMEjbException(new ExCode("error.upd.table", params), e);
		} // end of catch
		

	} // end of method

	private void updateRemAdviseDetailBatchDate(RemAdvHistory remAdvHistory) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		remAdviseDetailClass =
			(remAdviseDetailClass == null)
				? (remAdviseDetailClass =
					classForName("dm.persist.remit.RemAdviseDetail"))
				: remAdviseDetailClass;
		RemAdviseDetail remAdviseDetailParam = (RemAdviseDetail) qbe.makeExamplePO(remAdviseDetailClass);
		remAdviseDetailParam.setBank(remAdvHistory.getBank());
		remAdviseDetailParam.setBranch(remAdvHistory.getBranch());

		remAdviseDetailParam.setAdvBatchNo(remAdvHistory.getAdvBatchNo());
		remAdviseDetailParam.setAdvBatchDate(remAdvHistory.getAdvDate());

		remAdviseDetailParam.setSerialNo(remAdvHistory.getSerialNo());

		RemAdviseDetail remAdviseDetailFromFields = new RemAdviseDetail();

		// Primitives are nulled so only the instrument code and batch date set below are meant to
		// be written.
		remAdviseDetailFromFields.initPrimitivesAsNull();
		remAdviseDetailFromFields.setInstrumentCode(remAdvHistory.getInstrumentCode());

		// Rows are matched on AdvBatchDate equal to the old advice date, then moved to the
		// effective date, in step with the header.
		remAdviseDetailFromFields.setAdvBatchDate(remAdvHistory.getEffectiveDate());

		String[] field = new String[] { "AdvBatchDate" };

		try {
			getDataMgr().updatePO(remAdviseDetailFromFields, qbe, field);
		}
		 catch (SQLException e) {
			Object[] params = { "REMADVISEDETAIL" };
			throw new DMEjbException(new ExCode("error.upd.table", params), e);
		} // end of catch
		

	} // end of method

	private Voucher[] assignRemoteTxnIds(Voucher[] vouchers, String remoteBranchCode) throws RemoteException {
		// Precondition: at least one voucher, since bank and branch come from the first.
		String branchCode = vouchers[0].getBranchCode();
		long seqNo = getMainMgr().getNextSequenceNumber("O", vouchers[0].getBankCode(),
					 branchCode);

		// The id is the branch code followed directly by the sequence number, with no padding. For
		// example, branch "0012" and sequence 345 give "0012345". Every voucher in the call shares
		// this one id.
		String remoteTransId = new StringBuffer().append(branchCode).append(String.valueOf(seqNo)).toString();
		for (int index = 0; index < vouchers.length; index++) {
			// TRCR lines point at the remote branch; all other lines point back at the originating
			// branch.
			if (vouchers[index].getTxnIndicatorString().equalsIgnoreCase("TRCR")) {
				vouchers[index].setRemoteBranch(remoteBranchCode);
			} // end of if
			else {
				vouchers[index].setRemoteBranch(branchCode);
			} // end of else
			vouchers[index].setRemoteTxnId(remoteTransId);
		} // end of for

		return vouchers;
	} // end of method

	/**
	 * If any link carries a positive charge, the whole array is saved, zero-charge links included.
	 * An empty array saves nothing.
	 */
	private void saveChargeLinksIfAny(InstrumentChargeTxnLink aICTLinks[]) throws RemoteException {
		boolean chargeExists = false;
		for (int index = 0; index < aICTLinks.length; index++) {
			if (aICTLinks[index].getChargeAmount() > 0) {
				chargeExists = true;
				break;
			}
		}
		if (chargeExists)
			saveInstrumentChargeTxns(aICTLinks);
	} // end of method

	/**
	 * In mode "P" a null status or "A" means already paid and throws. Otherwise it returns true
	 * and never returns false.
	 */
	private boolean checkNotAlreadyPaid(String paymentMode, InRemRegister inRemRegister) throws DMEjbException {
		if (inRemRegister.getInstrumentStatus() == null) {
			if (paymentMode.equalsIgnoreCase("P"))
				throw new DMEjbException(new ExCode("instrument.entry.already.paid"));
		} else if (paymentMode.equalsIgnoreCase("P")
				&& inRemRegister.getInstrumentStatus().equalsIgnoreCase("A"))
			throw new DMEjbException(new ExCode("instrument.entry.already.paid"));
		return true;
	} // end of method

	private InRemRegister fetchInstrumentStatusForPayment(String bankCode,
														  String branchCode,
														  String instrumentCode,
														  String instrumentSeries,
														  long instrumentNo) throws RemoteException {
		StringBuffer query = new StringBuffer();
		RowSet instrumentStatusRowSet = null;
		InRemRegister iRem = new InRemRegister();

		//	inward payment query
		query.append("SELECT A.INSTRUMENTSTATUS ");
		query.append("FROM INREMREGISTER A, OUTREMREGISTER B ");
		query.append("WHERE A.BANK = ? AND  A.BRANCH = ? ");
	

		query.append("AND A.INSTRUMENTNO = ? ");
		query.append("AND A.INSTRUMENTSERIES = ? ");
		query.append("AND A.INSTRUMENTCODE =  ? ");
		query.append("AND A.PAYMENTDATE = B.PAIDDATE AND A.INSTRUMENTAMT = B.INSTRUMENTAMT AND A.BANK =  ");
		query.append("B.BANK AND A.BRANCH = B.BRANCH AND A.INSTRUMENTCODE = B.INSTRUMENTCODE AND A.INSTRUMENTNO");
		query.append(" =  B.INSTRUMENTNO AND A.DTOFISSUE = B.DTOFISSUE");


		try {
			// Order matches the placeholders: bank, branch, instrument number, series, code.
			Object[] params = { bankCode, branchCode, new Long(instrumentNo), instrumentSeries, instrumentCode };

			instrumentStatusRowSet = getDataMgr().getRowSet(query.toString(),params);

			if (instrumentStatusRowSet != null && instrumentStatusRowSet.first() != false) {
				instrumentStatusRowSet.beforeFirst();
				instrumentStatusRowSet.first();
				iRem.setInstrumentStatus(instrumentStatusRowSet.getString("INSTRUMENTSTATUS"));

				instrumentStatusRowSet.close();
			} // end of if

		
		} // end of try
		 catch (SQLException ex) {
			Object[] params1 = { "INWARDBATCHDETAIL" };
			throw new DMEjbException(new ExCode("error.fetch.table", params1), ex);
		} // end of catch
		

		// Never null: with no matching row the status stays null, which checkNotAlreadyPaid treats
		// as already paid in mode "P".
		return iRem;

	}private void deleteVoucherHeaderByBatch(String aBankCode,
			  String aBranchCode,
			  Date aEffectiveDt,
			  long aBatchNo) throws RemoteException {
QueryByExample qbe = new QueryByExample();
voucherHeaderClass =
voucherHeaderClass == null
  ? (voucherHeaderClass = classForName("dm.persist.trans.VoucherHeader"))
  : voucherHeaderClass;
VoucherHeader voucherHeader = (VoucherHeader) qbe.makeExamplePO(voucherHeaderClass);

voucherHeader.setBank(aBankCode);
voucherHeader.setBranch(aBranchCode);
voucherHeader.setEffectiveDate(aEffectiveDt);
voucherHeader.setCashBatchNo(aBatchNo);

try {
getDataMgr().deletePO(qbe);
} catch (SQLException e) {
Object[] params = { "VOUCHERHEADER" };
throw new DMEjbException(new ExCode("error.del.table", params), e);
}

}

public InstrumentType fetchInstType(String aBankCode, String aInstrumentCode) throws RemoteException {
QueryByExample qbe = new QueryByExample();

instrumentTypeClass =
(instrumentTypeClass == null)
? (instrumentTypeClass =
classForName("dm.persist.remit.InstrumentType"))
: instrumentTypeClass;

InstrumentType instrumentType = null;
instrumentType = (InstrumentType) qbe.makeExamplePO(instrumentTypeClass);

instrumentType.setBank(aBankCode);
instrumentType.setInstrumentCode(aInstrumentCode);

try {
InstrumentType instType = (InstrumentType) getDataMgr().getPO(qbe);
return instType;
} catch (SQLException se) {
Object[] params = { "INSTRUMENTTYPES" };
throw new DMEjbException(new ExCode("error.fetch.table", params));
} // end of catch
} // end of method

public static Class classForName(String className) {
try {
// The checked exception becomes an Error, so callers need no catch; a missing persistence class is
// fatal.
return Class.forName(className);
} catch (ClassNotFoundException ex) {
throw new NoClassDefFoundError(ex.getMessage());
 } // end of catch
 
}

	

	// Class variable initialization
	public static Class instrumentTypeClass = null;

	public static Class outRemRegisterClass = null;

	public static Class inRemRegisterClass = null;

	public static Class instrumentChargeTxnLinkClass = null;

	public static Class instrumentTypeClass2 = null;

	public static Class cachedClassI = null;

	public static Class remAdviseHeaderClass = null;

	public static Class remAdviseDetailClass = null;

	public static Class voucherHeaderClass = null;

	public static Class cachedClassUpper = null;

}// class
