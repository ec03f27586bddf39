package dm.ejb.remit;

import dm.bean.cache.AppParams;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.ExCode;
import dm.ejb.common.CalculateCtlr;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.TokenCtlr;
import dm.ejb.utils.DHash;
import dm.persist.common.BranchParam;
import dm.persist.common.MASBranchMaster;
import dm.persist.remit.GroupLimit;
import dm.persist.remit.OutRemAIMas;
import dm.persist.remit.OutRemHistory;
import dm.persist.remit.OutRemRegister;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.List;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean for remittance work: tokens, inward payments, TCGC issue, FRC audit, group limits
 * and remittance advices. The controller fields and dateFormat are used here but never assigned in
 * this class.
 */
public class RemitCtlrEJB implements SessionBean {
	private DataCtlr dataCtlr;
	private CalculateCtlr calculateCtlr;
	private TokenCtlr tokenCtlr;
	private SimpleDateFormat dateFormat;

	/**
	 * Marks the transfer first, then adds the TCGC details, then writes the purchase header using
	 * the first schedule, batch and agent that the add returned. The schedule and batch numbers
	 * must be numeric text, or Long.parseLong throws.
	 */
	public DHash newTcgcIssue(DHash odata, RowSet rsInst, DHash hshTrans,
			DHash tcgcMain, ArrayList arTcgcInstr) throws Exception {
		try {
			String strInwSchedFor = "I";
			String strStatus = "O";

			DHash retVal = new DHash();
			updateTransStatus(hshTrans);

			// add the tcgc details
			DHash res1 = addNewTCGCDetails(tcgcMain, arTcgcInstr);
			long lngTransNo = res1.getLong("lngXfrBatchNo");
			String strBatchNo = res1.getString("strFirstBatchNo");
			retVal.putString("lngXfrNO", lngTransNo + "");
			retVal.putString("strFirstBatchNo", strBatchNo);

			// The transfer batch number is stored as a long even though the key name starts with
			// "str".
			tcgcMain.putLong("strPmtBatchNo", lngTransNo);
			// add TCGCPMTHeader
			tcgcMain.putLong("lngScheduleNo", Long.parseLong(res1
					.getString("strFirstSchNo")));
			tcgcMain.putLong("lngBatchNo", Long.parseLong(res1
					.getString("strFirstBatchNo")));

			odata.putString("strAgentCode", res1
					.getString("strFirstAgentCode"));
			odata.putString("strStatus", strStatus);
			odata.putString("strScheduleFor", strInwSchedFor);
			odata.putLong("lngScheduleNo", Long.parseLong(res1
					.getString("strFirstSchNo")));

			SimpleDateFormat formatter = new SimpleDateFormat("dd-MMM-yyyy");
			// Only the first schedule row is read, for its ScheduleDate, which is written into the
			// header as dd-MMM-yyyy text.
			RowSet rsTcgcSched = chkScheduleNos(odata);

			rsTcgcSched.beforeFirst();
			rsTcgcSched.next();

			tcgcMain.putString("strScheduleDate", formatter.format(rsTcgcSched
					.getDate("ScheduleDate")));
			tcgcMain.putString("strNationality", "");
			tcgcMain.putString("strTCGCType", "I");
			insertTCGCPurHeader(tcgcMain);

			return retVal;
		} catch (Exception e) {
			throw e;
		}
	}

	/**
	 * Any failure is rethrown as an EJBException that keeps only the message, not the original
	 * exception type.
	 */
	public long newTcEntry(Vector vecDet, ArrayList vecProd,
			ArrayList vecRD, boolean blnGenRIA, boolean blnGenInw)
			throws Exception {
		try {
			updateRec(vecDet);
			return getPublicCustInfo(vecProd, vecRD, blnGenRIA, blnGenInw);
		} catch (Exception e) {
			throw new EJBException(e.getMessage());
		}
	}

	/**
	 * The pay mode and product are compared without regard to case, and a null pay mode throws.
	 * Cash payments also update the token. Transfers update the account balance unless the product
	 * is OT.
	 */
	public DHash newIWPaymentEntry(DHash hshValues, Hashtable vecTokenNos,
			ArrayList alstParam, ArrayList alstIW) throws Exception {
		try {

			DHash retVal = new DHash();
			int intTokenNo = hshValues.getInt("intTokenNo");
			boolean blnModule = hshValues.getBoolean("blnModuleReq");
			long lngAccountNo = hshValues.getLong("lngAccountISN");
			double dblAmount = hshValues.getDouble("dblAmount");
			
			String strBank = hshValues.getString("strBank");
			String strBranch = hshValues.getString("strBranch");
			String strBranchCode = hshValues.getString("strBranchCode");
			
			String strPayMode = hshValues.getString("strPayMode");
			String strProduct = hshValues.getString("strProduct");

			if (strPayMode.equalsIgnoreCase("Cash"))
				tokenCtlr.updateTokenForTokenEntry(intTokenNo, vecTokenNos,
						blnModule);

			System.out.println("-------alstParam-----------:" + alstParam.size());
			DHash hshBatchNo = setSubmitIPEntry(alstParam);
			System.out.println("---------------After calling setSubmitIPEntry-------------");
			// for others no need to update account balance
			if (strPayMode.equalsIgnoreCase("Transfer")
					&& !strProduct.equalsIgnoreCase("OT")) {
				updateAccountMaster(lngAccountNo, dblAmount);
			}

			long lngBatchNo = hshBatchNo.getLong("BatchNo");

			// get submit inward remittance entry parameters
			alstIW.add(new Long(lngBatchNo));
			String strGenRegSrNo = addSubmitIPEntry(alstIW, strBank, strBranch,
					strBranchCode);
			String strInstrStatus = "P";
			// function code
			int intFunctionCode = 9230;

			String strInstrSeries = (String) alstIW.get(2);
			String strInstrNo = (String) alstIW.get(3);
			long lngFRCNo = ((Long) (alstIW.get(4))).longValue();
			java.sql.Date dtFRCDate = (java.sql.Date) alstIW.get(5);
			dateFormat.format(dtFRCDate);

			// The type list and the value list are parallel, one type per value in the same order.
			// The "long" entry pairs with the FRC number, which is passed as text.
			Vector vecCol = new Vector(), vecValue = new Vector();
			vecCol.addElement("String");
			vecCol.addElement("Date");
			vecCol.addElement("String");
			vecCol.addElement("String");
			vecCol.addElement("String");
			vecCol.addElement("String");
			vecCol.addElement("long");

			vecValue.addElement(strInstrStatus);
			vecValue.addElement(dtFRCDate);
			vecValue.addElement(strBank);
			vecValue.addElement(strBranch);
			vecValue.addElement(strInstrSeries);
			vecValue.addElement(strInstrNo);
			vecValue.addElement(String.valueOf(lngFRCNo));

			// update final IW status
			System.out.println("reached in updateRemStatus if 1");
			dataCtlr.updateRecord(intFunctionCode, vecCol, vecValue);
			retVal.putString("strGenRegSrNo", strGenRegSrNo);
			retVal.putLong("BatchNo", lngBatchNo);
			return retVal;
		} catch (Exception e) {
			throw e;
		}
	}

	// appends the current system time to the given date text
	public String getCurrentTime(String date) {
		java.util.Date dt = new java.util.Date();
		SimpleDateFormat dateFormat = new SimpleDateFormat("hh:mm:ss a");
		String currentTime = dateFormat.format(dt);
		currentTime = date + " " + currentTime;
		return currentTime;
	}

	public RowSet getExistingFRC(long lngAccNo) throws Exception {
		// Declare variables
		int intRowAff = 0;
		Vector vecCol = null, vecVal = null;
		RowSet rs = null;
		try {
			int intFunctionCode = 423;
			vecCol = new Vector();
			vecVal = new Vector();
			vecCol.addElement("long");
			vecVal.addElement(lngAccNo + "");
			// Check Foreign Inward remittance account
			rs = dataCtlr.getRowSet(intFunctionCode, vecCol, vecVal);
			// The first next() only tests for an empty result. beforeFirst rewinds so the caller
			// reads from the first row.
			if (!rs.next()) {
				throw new Exception(
						"No Foreign Inward Remittance Recieved for the entered Account! Please Check again!");
			} else
				rs.beforeFirst();
		} catch (Exception e) {
			// The exception is rewrapped as a plain Exception carrying only the message.
			throw new Exception(e.getMessage());
		} finally {
			vecCol = null;
			vecVal = null;
		}
		return rs;
	}

	/**
	 * List layout: 0 old FRC no, 1 new FRC no, 2 old FRC date, 3 new FRC date, 4 account (Long), 5
	 * column types, 6 values. Both vectors need at least 9 entries already, and the caller's
	 * vectors are changed in place. Returns true whenever nothing throws, including when nothing
	 * changed.
	 */
	public boolean updateFRCDetails(List lst) throws Exception {
		// Declare variables
		int intRowAff = 0;
		int intFunctionCode = 0;
		Vector vecCol = null, vecVal = null;
		String strOldFRCNo = "";
		String strNewFRCNo = "";
		Date dtOldFRCDate = null;
		Date dtNewFRCDate = null;
		try {
			strOldFRCNo = (String) lst.get(0);
			strNewFRCNo = (String) lst.get(1);
			dtOldFRCDate = (Date) lst.get(2);
			dtNewFRCDate = (Date) lst.get(3);
			long lngAccNo = ((Long) lst.get(4)).longValue();
			// function code of the audit trail entry
			intFunctionCode = 424;
			vecCol = (Vector) lst.get(5);
			vecVal = (Vector) lst.get(6);

			boolean blnFlag = false;
			if (!strOldFRCNo.equals(strNewFRCNo)) {
				vecVal.insertElementAt("FRCNO", 9);
				vecVal.insertElementAt(strOldFRCNo, 10);
				vecVal.insertElementAt(strNewFRCNo, 11);
				vecCol.insertElementAt("String", 9);
				vecCol.insertElementAt("String", 10);
				vecCol.insertElementAt("String", 11);
				intRowAff = dataCtlr.addNewRecord(intFunctionCode, vecCol,
						vecVal);
				if (intRowAff == 0)
					throw new Exception(
							"no records inserted in audittrail for the changed FRCNO : "
									+ strNewFRCNo);
			}

			// If the FRC number also changed, this insert at 9 pushes the FRCNO triple to 12–14.
			// The vectors grow from 9 to 12 to 15, so the date audit row also carries the number
			// triple after it.
			if (!dtOldFRCDate.equals(dtNewFRCDate)) {
				String strOldDt = dateFormat.format(dtOldFRCDate);
				String strNewDt = dateFormat.format(dtNewFRCDate);
				vecVal.insertElementAt("FRCDATE", 9);
				vecVal.insertElementAt(strOldDt, 10);
				vecVal.insertElementAt(strNewDt, 11);
				vecCol.insertElementAt("String", 9);
				vecCol.insertElementAt("date", 10);
				vecCol.insertElementAt("date", 11);
				intRowAff = dataCtlr.addNewRecord(intFunctionCode, vecCol,
						vecVal);
				if (intRowAff == 0)
					throw new Exception(
							"no records inserted in audittrail for the changed FRCDate : "
									+ dtNewFRCDate);
			}
		} catch (Exception e) {
			throw e;
		} finally {
			vecCol = null;
			vecVal = null;
		}
		return true;
	}

	public void updateTCGCInv(DHash dhInw, String strUseType) throws Exception {
		// Bank, branch, series, agent and instrument code come from the first row only and are
		// applied to every row updated below. An empty rowset fails at the first getString.
		RowSet rsInstr = (RowSet) dhInw.get("rsInstr");
		rsInstr.beforeFirst();
		rsInstr.next();
		String strBank = rsInstr.getString("Bank");
		String strBranch = rsInstr.getString("Branch");
		String strSeries = rsInstr.getString("Series");
		String strAgentCode = rsInstr.getString("AgentCode");
		String strInstrType = rsInstr.getString("InstrumentCode");
		long lngNoOfInstr = dhInw.getLong("lngEnteredQ");

		Vector vecCol = new Vector();
		Vector vecVal = new Vector();
		vecCol.add("String");
		vecCol.add("String");
		vecCol.add("String");
		vecCol.add("String");
		vecCol.add("String");
		vecCol.add("String");
		vecVal.add(strUseType);
		vecVal.add(strBank);
		vecVal.add(strBranch);
		vecVal.add(strInstrType);
		vecVal.add(strAgentCode);
		vecVal.add(strSeries);

		rsInstr.beforeFirst();
		long k = 0;
		// Updates at most lngEnteredQ rows, one statement per instrument. A quantity of 0 updates
		// nothing.
		while (rsInstr.next() && k < lngNoOfInstr) {

			long lngInstrNo = rsInstr.getLong("InstrumentNo");
			String strSql = "Update TCGCInventory"
					+ " set InstrumentStatus=? where Bank=?"
					+ " and Branch=?"
					+ " and InstrumentCode=?"
					+ " and AgentCode=? and Series=?"
					+ " and InstrumentNo=" + lngInstrNo + "";
			dataCtlr.addupdatedeleteRecord(strSql, vecCol, vecVal);
			k++;
		}

		return;
	}
	

	/**
	 * To get Instrument Code Description by Instrument Code
	 */

	public String getInstrumentTypeByCode(String instrumentCode,
			String schemeCode) throws Exception {
		RowSet rs = null;
		String strSQL="";
		String InstrumentSDesc = "";
		Vector vecCol = new Vector();
		Vector vecVal = new Vector();
		vecCol.addElement("String");
		vecCol.addElement("String");
		vecVal.addElement(instrumentCode);
		vecVal.addElement(schemeCode);

		try {
			rs = dataCtlr.getRowSet(9206, vecCol, vecVal);
			// A missing code becomes an SQLException, which is rethrown as an EJBException with
			// the message "Record not Found".
			if (!rs.next())
				throw new SQLException("Record not Found");
			rs.first();
			InstrumentSDesc = rs.getString("SHORTDESCRIPTION");
		} catch (Exception e) {
			throw new EJBException(e.getMessage());
		}
		return InstrumentSDesc;
	}

	public RowSet getTcgcPmtDetails(DHash hshUser) throws Exception {
		// declare variables
		int intFunCode = 0;
		RowSet rs = null;
		Vector vecCol = null, vecVal = null;
		long lngScheduleNo = hshUser.getLong("lngSchedNo");
		long lngBatchNo = hshUser.getLong("lngBatchNo");
		intFunCode = 9210;
		vecCol = new Vector();
		vecCol.addElement("long");
		vecCol.addElement("long");
		vecVal = new Vector();
		vecVal.addElement(String.valueOf(lngScheduleNo));
		vecVal.addElement(String.valueOf(lngBatchNo));
		try {
			// get rowset
			rs = dataCtlr.getRowSet(intFunCode, vecCol, vecVal);
			// An empty result raises "Record not Found". Otherwise the rowset is rewound so the
			// caller reads from the first row.
			if (!rs.next())
				throw new SQLException("Record not Found");
			else
				rs.beforeFirst();
		} catch (Exception e) {
			throw e;
		} finally {
			vecCol = null;
			vecVal = null;
		}
		return rs;
	}

	public int countOutRemHistory(String bank, String branch,
			String instrCode, String instrSeries, long instrument, String regNo) throws RemoteException {
		QueryByExample qbe = new QueryByExample();
		OutRemHistory poAccount = (OutRemHistory) qbe.makeExamplePO(OutRemHistory.class);

		poAccount.setBank(bank);
		poAccount.setBranch(branch);
		poAccount.setInstrumentCode(instrCode);
		poAccount.setInstrumentNo(instrument);
		poAccount.setInstrumentSeries(instrSeries);
		poAccount.setRegisterSerialNo(regNo);
		// The action is fixed to "L", so only history rows with that action count toward the
		// total.
		poAccount.setAction("L");
		
		int count = 0;
		try {
			count = getDataMgr().getCountRows(qbe);
		} catch (SQLException ex) {
			throw new DMEjbException(new ExCode("error.fetch.count.rows"));
		}
		return count;
	}

	public boolean checkExistInOutRemAIMas(String bank, String branch,
			String instrCode, long instrument, String regNo, String paidUnpaid)
			throws RemoteException {
		boolean isExist = false;
		QueryByExample qbe = new QueryByExample();
		OutRemAIMas poAccount = (OutRemAIMas) qbe.makeExamplePO(OutRemAIMas.class);

		poAccount.setBank(bank);
		poAccount.setBranch(branch);
		poAccount.setInstrumentCode(instrCode);
		poAccount.setInstrumentNo(instrument);
		poAccount.setRegisterSerialNo(regNo);
		poAccount.setPaidUnpaid(paidUnpaid);
		int count = 0;
		try {
			count = getDataMgr().getCountRows(qbe);
		} catch (SQLException ex) {
			throw new DMEjbException(new ExCode("error.fetch.count.rows"));
		}
		// True as soon as one row matches, whatever the count.
		if(count>0)
			isExist = true;
		return isExist;
	}

	private void updateForm4Send(String bankCode, String branchCode,
			String instrumentcode, long instrumentNo, String regIssue,
			String form4Send, String draweeBranch) throws RemoteException {
		Vector vecCol = new Vector();
		Vector vecVal = new Vector();
		vecCol.add("String");
		vecCol.add("String");
		vecCol.add("String");
		vecCol.add("String");
		vecCol.add("String");
		vecCol.add("String");
		// Values follow the placeholder order: FORM4SEND, BANK, BRANCH, INSTRUMENTCODE,
		// REGISTERSRNO, DRAWBRANCH. The instrument number is written into the SQL text instead.
		vecVal.add(form4Send);
		vecVal.add(bankCode);
		vecVal.add(branchCode);
		vecVal.add(instrumentcode);
		vecVal.add(regIssue);
		vecVal.add(draweeBranch);
		String query = "UPDATE OUTREMAIMAS"
				+ " SET FORM4SEND =" + "?" + " WHERE BANK= "
				+ "?" + " AND BRANCH= " + "?"
				+ " AND INSTRUMENTCODE = " + "?"
				+ " AND INSTRUMENTNO = " + instrumentNo + " AND REGISTERSRNO  = "
				+ "?" + " AND DRAWBRANCH =" + "?";
		try {
			dataCtlr.addupdatedeleteRecord(query, vecCol, vecVal);
		} catch (Exception e) {
			throw new EJBException("Record not updated in outward remit AIMAS ");
		}
	}

	/**
	 * Group Limit Validation
	 */
	public void validateGroupLimit(String bankCode, String branchCode,
			String accountNo, String groupCode, String draweeBank,
			String draweeBranch, Date date, double instrAmount)
			throws Exception, RemoteException {
		double currentInstrAmount, groupLimit;	
		double dblInstrAmount = getTotalInstrumentAmount(bankCode, branchCode,
															draweeBank, draweeBranch, date);
		currentInstrAmount = dblInstrAmount + instrAmount; 
		groupLimit = getGroupLimitAmount(groupCode);

		// A limit of 0 or less, including a group with no GroupLimit row, means no check. The test
		// is strict, so reaching the limit exactly passes. Example: 40000 already issued plus
		// 15000 new gives 55000, which fails against a limit of 50000 and passes against 55000.
		if (groupLimit > 0) {
			if (currentInstrAmount > groupLimit)
				throw new Exception(
						"Sum of Instrument Amount for entered Drawee branch is Exceeds Group Limit");
		}
	}

	private double getTotalInstrumentAmount(String bankCode,
			String branchCode, String draweeBank, String draweeBranch, Date date) throws RemoteException {
		double totInstrAmt = 0d;
		OutRemRegister poOutRemRegister = null;
		QueryByExample qbe = new QueryByExample();
		poOutRemRegister = (OutRemRegister) qbe.makeExamplePO(OutRemRegister.class);
		// The sum is aliased as INSTRUMENTAMT so it maps onto the instrument amount of the fetched
		// OutRemRegister. When no object comes back, the total stays 0.
		qbe.setSelectFields(new String[]{"SUM(INSTRUMENTAMT) INSTRUMENTAMT"});

		poOutRemRegister.setBank(bankCode);
		poOutRemRegister.setBranch(branchCode);
		poOutRemRegister.setDateOfIssue(date);
		poOutRemRegister.setDraweeBank(draweeBank);
		poOutRemRegister.setDraweeBranch(draweeBranch);
		try {
			poOutRemRegister = (OutRemRegister) getDataMgr().getPO(qbe);
		} catch (SQLException sqe) {
			Object objMsg[] = new Object[]{"OUTREMREGISTER"}; 
			throw new DMEjbException(new ExCode("error.fetch.table",objMsg),sqe);
		}
		if (poOutRemRegister != null)
			totInstrAmt = poOutRemRegister.getInstrumentAmount();
		return totInstrAmt;
	}

	private double getGroupLimitAmount(String groupCode) throws RemoteException {
		double grouplimit = 0d;
		GroupLimit poGroupLimit = null;
		QueryByExample qbe = new QueryByExample();
		poGroupLimit = (GroupLimit) qbe.makeExamplePO(GroupLimit.class);

		poGroupLimit.setGroupCode(groupCode);
		try {
			poGroupLimit = (GroupLimit) getDataMgr().getPO(qbe);
		} catch (SQLException sqe) {
			Object objMsg[] = new Object[]{"GROUPLIMIT"}; 
			throw new DMEjbException(new ExCode("error.fetch.table",objMsg),sqe);
		}
		if (poGroupLimit != null)
			grouplimit = poGroupLimit.getGroupLimit();
		return grouplimit;
	}


	/**
	 * fetches the details from remadviseheader and remadvisedetail
	 */
	public Hashtable getRemittanceAdviceDetails(String bankCode,
			String branch, String adviceRefNo) throws RemoteException, Exception {

		Hashtable hash = new Hashtable();
		String strSQl = "SELECT A.ADVDATE , A.ADVBATCHNO , A.FROMBANK, A.FROMBRANCH , A.ADVAMOUNT , A.INSTSTATUS , D.INSTRSERIES , D.INSTRNO , D.BENEFICIARY , A.INSTRUMENTCODE FROM REMADVISEHEADER A , REMADVISEDETAIL D WHERE A.BANK = ? AND A.BRANCH = ? AND A.ADVREFNO = ? AND A.BANK = D.BANK AND A.BRANCH = D.BRANCH AND A.ADVBATCHNO = D.ADVBATCHNO AND A.ADVDATE = D.ADVBATCHDT ";
		Object[] param = { bankCode, branch, adviceRefNo };
		RowSet rs = null;
			rs = getDataMgr().getRowSet(strSQl, param);
			// Only the first joined row is used, both for the status checks and for the values.
			// Advices that are cancelled (C), stopped (S) or already paid (P) are rejected before
			// anything is put in the table.
			if(rs!=null && rs.first()){
				if("C".equalsIgnoreCase(rs.getString("INSTSTATUS")))
					throw new Exception("Advice marked Cancelled can not proceed");
				else if("S".equalsIgnoreCase(rs.getString("INSTSTATUS")))
					throw new Exception("Advice marked Stop Payment can not proceed");
				else if("P".equalsIgnoreCase(rs.getString("INSTSTATUS")))
					throw new Exception("Payment was done for entered Advice");							
				hash.put("fromBank", rs.getString("FROMBANK"));
				hash.put("fromBranch", rs.getString("FROMBRANCH"));
				hash.put("adviceAmt", new Double(rs.getDouble("ADVAMOUNT")));
				hash.put("instrumentSeries", rs.getString("INSTRSERIES"));
				hash.put("instrumentNo", new Long(rs.getLong("INSTRNO")));
				hash.put("beneficiary", rs.getString("BENEFICIARY"));
				hash.put("instrumentCode", rs.getString("INSTRUMENTCODE"));
				hash.put("adviceDate", rs.getDate("ADVDATE"));
				hash.put("adviceBatchNo", new Long(rs.getLong("ADVBATCHNO")));
			}else{
				throw new Exception("No records found in advice details for "+adviceRefNo);
			}
			rs.close();
		return hash;
	}

	public RowSet getAdviceReferanceNo(String bank, String branch)
			throws Exception {

		RowSet rs = null;

		String adviceStatus = "A";
		// Lists only advices whose ADVICESTATUS is A and whose INSTSTATUS is still empty, with the
		// highest reference number first. updateRemAdviceStatus sets the A, and
		// updateRemAdviceHeader sets the P that removes an advice from this list.
		String strSQl = "SELECT ADVREFNO ,ADVAMOUNT, ADVDATE FROM REMADVISEHEADER WHERE BANK = ? AND BRANCH = ? AND ADVICESTATUS = ? AND INSTSTATUS IS NULL order by ADVREFNO desc";

		Object[] param = { bank, branch, adviceStatus };

		try {
			rs = getDataMgr().getRowSet(strSQl, param);
			// Only a null result raises; an empty rowset is returned to the caller.
			if(rs==null)
			    throw new Exception("No records found in advice details for ");
		} catch (Exception e) {

			throw new Exception("No records found in advice details for "+e);

		}

		return rs;
	}
	/*
	 * update instr status in remadviseheader
	 */
	public void updateRemAdviceHeader(String bankCode, String branchCode,
			String adviceRefNo, int cypherCode, Date date, String instrumentcode,
			String instrumentSeries, long instrumentNo, String registerNo, Date formDate) throws RemoteException {

		Vector vecCol = new Vector();
		Vector vecVal = new Vector();
		vecCol.add("String");
		vecCol.add("String");
		vecCol.add("Date");
		vecCol.add("String");
		vecCol.add("String");
		vecCol.add("String");
		vecCol.add("Date");
		// INSTSTATUS is set to P, so getRemittanceAdviceDetails will later refuse this advice as
		// paid. The values follow the placeholder order of the query.
		vecVal.add("P");
		vecVal.add("E");
		vecVal.add(date);
		vecVal.add(bankCode);
		vecVal.add(branchCode);
		vecVal.add(adviceRefNo);
		vecVal.add(formDate);
		String query = "UPDATE REMADVISEHEADER SET INSTSTATUS ="
				+ "?"
				+ " , INSTAUTH = " + "?"
				+ " , FORM4DATE = " + "?"
				+ " WHERE BANK= " + "?" + " AND BRANCH= " + "?" 				
				+ " AND ADVBATCHNO=" + "?" + " AND ADVDATE=" + "?";
		
		
		Vector vecColIw = new Vector();
		Vector vecValIw = new Vector();
		vecColIw.add("String");
		vecColIw.add("String");
		vecColIw.add("String");
		vecColIw.add("String");
		vecColIw.add("String");
		vecValIw.add(bankCode);
		vecValIw.add(branchCode);
		vecValIw.add(instrumentcode);
		vecValIw.add(instrumentSeries);
		vecValIw.add(registerNo);
		// The cypher code and the instrument number are written into the SQL text. The other five
		// conditions are bound from vecValIw in order.
		String queryIw = "UPDATE INREMREGISTER SET CYPHERCODE " + " ="
				+ cypherCode +" WHERE BANK= "+"?"+" AND BRANCH= " + "?" +" AND " +
					"INSTRUMENTCODE"+"="+"?" + 
					" AND INSTRUMENTSERIES = " + "?" +
					" AND INSTRUMENTNO = " + instrumentNo
					+ " AND REGISTERSRNO = " + "?";				

		try {
			dataCtlr.addupdatedeleteRecord(query, vecCol, vecVal);
		} catch (Exception e) {

			throw new EJBException(
					"Record not updated in remittance advice header for adv referance no "
							+ adviceRefNo);
		}
		// The header update runs first. A failure here still throws an EJBException after the
		// header statement has already been sent.
		try {
			dataCtlr.addupdatedeleteRecord(queryIw, vecColIw, vecValIw);
		} catch (Exception e) {
			throw new EJBException(
			"cypher code not updated in inward remittance register");

		}
	}
	

	/**
	 * get cypher code
	 */
	public long getCypherCodeFromFunction(String bankCode, String branchCode,
			double xferAmount, Date openingDate, Date maturityDate) throws RemoteException {

		long cypherCode = 0;
		Object[] param = { new Double(xferAmount), openingDate, maturityDate };
		
		int[] paramTypes = new int[0];
		// SQL type of the function's return value
		int returnType = 4;
		// The database function takes the amount, the opening date and the maturity date, in the
		// order of param.
		String functionName = "{? = call DMSF_GENCYPHERCODE(?,?,?)}", functionCall = functionName;
		IDataMgr dataMgr = getDataMgr();
		BranchParam branchPram = null;
		try {
			cypherCode = dataMgr.callFunction(functionCall, param,
					returnType, paramTypes).getLong();
		} catch (SQLException ex) {
			Object objMsg[] = new Object[]{functionCall};
			throw new DMEjbException(new ExCode("func.call.exception",
					objMsg), ex);
		}

		branchPram = AppParams.getBranchParam(bankCode, branchCode);
		
		MASBranchMaster master = getMasterBranchMaster(branchPram.getMasterBank(), branchPram.getMasterBranch());

		// Adds the master branch's cypher key to the function result. For example, a result of
		// 1200 with a key of 35 returns 1235. This needs branch parameters for the bank and
		// branch, and a matching master branch row.
		return (cypherCode + master.getCypherKey());
	}

	private MASBranchMaster getMasterBranchMaster(String masBank, String masBranch) throws RemoteException{
		MASBranchMaster masPo = null;
		QueryByExample qbe = new QueryByExample();
		masPo = (MASBranchMaster)qbe.makeExamplePO(MASBranchMaster.class);
		// The master bank and branch codes must be numeric text, or Integer.parseInt throws
		// NumberFormatException.
		masPo.setMasterBank(Integer.parseInt(masBank));
		masPo.setMasterBranch(Integer.parseInt(masBranch));
		try {
			masPo = (MASBranchMaster)getDataMgr().getPO(qbe);
		}
		catch (SQLException ex) {
		    Object objMsg[] = new Object[]{"MASBRANCHMASTER"};    
		    throw new DMEjbException(new ExCode("error.fetch.table",objMsg),ex);
		}
		return masPo;
	}
	
	

	// update advice status in remadviseheader

	public void updateRemAdviceStatus(String bankCode, String branchCode,
			String adviceRefNo, Date adviceDate) throws RemoteException {

		Vector vecCol = new Vector();
		Vector vecVal = new Vector();
		vecCol.add("String");
		vecCol.add("String");
		vecCol.add("String");
		vecCol.add("Date");
		vecCol.add("String");
		vecVal.add("A");
		vecVal.add(bankCode);
		vecVal.add(branchCode);
		vecVal.add(adviceDate);
		vecVal.add(adviceRefNo);
		// ADVICESTATUS A is the value that getAdviceReferanceNo filters on.
		String query = "UPDATE REMADVISEHEADER SET ADVICESTATUS "
				+ " =" + "?" + " WHERE BANK= " + "?" + " AND BRANCH= "
				+ "?" + " AND ADVDATE = " + "?" + " AND ADVREFNO=" + "?"
				+ " ";

		try {
			dataCtlr.addupdatedeleteRecord(query, vecCol, vecVal);
		} catch (Exception e) {

			throw new EJBException(
					"Advice status not updated in remittance advice header");
		}
	}
}
