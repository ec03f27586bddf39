package dm.ejb.trans;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.DHash;
import dm.ejb.utils.EJBHomeCache;
import java.sql.Date;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean for outward clearing. It checks that a branch may join a clearing type, reads batch
 * instruments and pay-in slips, and authorises or rejects batches through a stored procedure.
 */
public class OutClearCtlrEJB implements SessionBean {
	private SimpleDateFormat dateFormat;

	/**
	 * Doubles single quotes so the value can sit inside a quoted SQL literal. Numeric arguments
	 * are appended to the SQL as they are and never pass through here. A null stays null, and
	 * string concatenation then writes the text null between the quotes.
	 */
	private static String sqlText(String value) {
		return value == null ? null : value.replace("'", "''");
	}
	/**
	 * This method is used to validate that a branch may take part in the given clearing type
	 * @param 	hshClearingResultInfo:Hashtable
	 * @return boolean
	 * @exception Exception
	 */
	public boolean valBranchClearing(Hashtable hshClearingResultInfo) throws Exception {
		DataCtlrHome dClearingNPSHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr dClearingNPS = dClearingNPSHome.create();
		RowSet row = null;
		try {
			String bank = (String) hshClearingResultInfo.get("strBank");
			String branch = (String) hshClearingResultInfo.get("strBranch");
			String clearingType = (String) hshClearingResultInfo.get("strClrngIndicator");
	
			String sql = "select HighValueBranch,MICRbranch,LocalClearing " +
					"from branchmaster " +
					"\twhere bank = '" + sqlText(bank) + "' and branch = '" + sqlText(branch) + "'";
			row = dClearingNPS.getRowSet(sql);
			row.beforeFirst();
			int recordCount = 0;
			// Only the first matching branch row is used. An unknown bank and branch pair is an
			// error, not a refusal.
			if (row.next()) {
				int i = 1;
				row.beforeFirst();
				row.next();
				String highValueBranch = row.getString(1);
				String micrBranch = row.getString(2);
				String localClearing = row.getString("LocalClearing");
				// A flag of "N" blocks the matching clearing type. Any other flag value, and any
				// clearing type other than H, M or N, passes. The method never returns false,
				// because a refusal is always an exception.
				if (clearingType.equals("H") && highValueBranch.equals("N")) {
					throw new EJBException(" Branch can not take part in High Value Clearing");
				} else if (clearingType.equals("M") && micrBranch.equals("N")) {
					throw new EJBException(" Branch can not take part in MICR clearing");
				} else if (clearingType.equals("N") && localClearing.equals("N")) {
					throw new EJBException(" Branch can not take part in Local clearing");
				}
			} else {
				throw new EJBException("Branch Details Not Available");
			}
		} catch (Exception e) {
			throw e;
		} finally {
			
			dClearingNPS = null;
			dClearingNPSHome = null;
			row = null;
		}
		return true;
	}
	/**
	 * This method is used to get the instruments of an outward batch
	 * @param 	strBank:String
	 * @param 	strBranch:String
	 * @param 	strClearingType:String
	 * @return row:RowSet
	 * @exception Exception
	 */
	public RowSet getBatchInstrInfo(String strBank, String strBranch,
			String strClearingType, long lngScheduleNo, long lngBatchNo)	throws Exception {
		DHash hshTransData = new DHash();
		DataCtlrHome dNPSHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr dNPS = dNPSHome.create();
		RowSet row = null;
		String sql = "Select o.ClearingSrlNo, o.InstrumentDate, o.InstrumentType, "
					+ "o.InstrumentNo, o.InstrumentBank, o.InstrumentBranch, "
					+ "o.DrawerName, o.PayeeName, o.InstrumentAmount , b.BranchName,o.series, o.IBCSERIALNO, o.TRANSCODE "
					+ "from OWInstruments o,BranchMaster b Where o.Bank = '"
					+ sqlText(strBank) + "' And o.Branch ='"
					+ sqlText(strBranch) + "' And o.ClearingType='"
					+ sqlText(strClearingType) + "' And o.ScheduleNo = "
					+ lngScheduleNo + " And o.BatchNo = "
					+ lngBatchNo + "  and  o.Bank = b.Bank  And o.Branch =b.Branch  order by o.ClearingSrlNo";
		row = dNPS.getRowSet(sql);
		row.beforeFirst();
		// The rowset goes back to the caller positioned before the first row, ready for next(). An
		// empty batch throws instead of returning an empty rowset.
		if (row.next()) {
			row.beforeFirst();
		} else {
			throw new EJBException("Data Not Available For Batch - "+lngBatchNo);
		}
		dNPS = null;
		dNPSHome = null;
		return row;
	}
	/**
	 * Puts up to two instruments of a batch into a hash, counted back from the end of the batch
	 * 
	 * @param strBank:String
	 * @param strBranch:String
	 * @param strClearingType:String
	 * @param lngScheduleNo:long
	 * @param lngBatchNo:long
	 * @param recsToDisplay:int
	 * @return hash:DHash
	 * @exception Exception
	 */
	public DHash getInstrInfo(String strBank, String strBranch,String strClearingType, long lngScheduleNo, long lngBatchNo, int recsToDisplay)throws Exception {
		DHash hash = new DHash();

		int maxRecs = 2;
		RowSet row = null;
				try {
			// Any failure here, including an empty batch, gives RecordsAvailable "false" and blank
			// slots instead of an exception.
			row = getBatchInstrInfo(strBank, strBranch, strClearingType,lngScheduleNo, lngBatchNo);
		} catch (Exception ex) {
			hash.put("RecordsAvailable", "false");
			for (int i = 0; i < maxRecs; i++) {
				hash.putLong("ClearingSrlNo" + i, 0);
				hash.put("InstrumentDate" + i, "");
				hash.put("InstrumentType" + i, "");
				hash.put("InstrumentNo" + i, "");
				hash.put("InstrumentBank" + i, "");
				hash.put("InstrumentBranch" + i, "");
				hash.put("DrawerName" + i, "");
				hash.put("PayeeName" + i, "");
				// The key has a space before the index, as in "InstrumentAmount 0", and readers
				// must use the same spelling. This branch sets no StartNo, EndNo, BranchName,
				// IBCSerialNo or TransCode.
				hash.putDouble("InstrumentAmount " + i, 0);
				hash.put("Series"+i,"");
				
			}
			return hash;
		}


		hash.put("RecordsAvailable", "true");
		row.first();
		// The query orders rows by ClearingSrlNo, so StartNo and EndNo are the lowest and highest
		// serial numbers in the batch.
		hash.putLong("StartNo", (row.getLong(1)));
		row.last();
		hash.putLong("EndNo", (row.getLong(1)));
		// The cursor goes past the last row, then steps back once per recsToDisplay, so that many
		// rows at the end are skipped. With 10 rows and recsToDisplay 3 it lands on row 8, and the
		// loop below reads rows 7 and 6. With recsToDisplay 0 it reads rows 10 and 9.
		row.afterLast();
		for (int rowPos = 0; rowPos < recsToDisplay; rowPos++) {
			row.previous();
		}
	
		for (int i = 0; i < maxRecs; i++) {
			// Once previous() runs off the front of the batch, this slot and any later ones get
			// zero or blank values instead of row data.
			if (row.previous()) {
				hash.putLong("ClearingSrlNo" + i, (row.getLong(1)));
				hash.putDate("InstrumentDate" + i, (row.getDate(2)));
				hash.put("InstrumentType" + i, (row.getString(3)));
				hash.putLong("InstrumentNo" + i, (row.getLong(4)));
				hash.put("InstrumentBank" + i, (row.getString(5)));
				hash.put("InstrumentBranch" + i, (row.getString(6)));
				hash.put("DrawerName" + i, (row.getString(7)));
				hash.putString("PayeeName" + i, (row.getString(8)));
				hash.putDouble("InstrumentAmount " + i, (row.getDouble(9)));
				hash.putString("BranchName" + i, (row.getString(10)));
				hash.put("Series"+i,(row.getString(11)));
				hash.put("IBCSerialNo" + i, (row.getString(12)));
				hash.putInt("TransCode"+i,(row.getInt(13)));
			} else {
				hash.putLong("ClearingSrlNo" + i, 0);
				hash.put("InstrumentDate" + i, "");
				hash.put("InstrumentType" + i, "");
				hash.put("InstrumentNo" + i, "");
				hash.put("InstrumentBank" + i, "");
				hash.put("InstrumentBranch" + i, "");
				hash.put("DrawerName" + i, "");
				hash.put("PayeeName" + i, "");
				hash.putDouble("InstrumentAmount " + i, 0);
				hash.putString("BranchName" + i, "");
				hash.put("Series"+i,"");
				hash.put("IBCSerialNo" + i, "");
				hash.putInt("TransCode"+i,0);
			}
		}
		return hash;
	}
	/**
	 * This method is used to get the branches of a bank; for the home bank the given branch is left out
	 * @param 	strHomeBank:String
	 * @param 	strBranch:String
	 * @param 	strBank:String
	 * @return row:RowSet
	 * @exception Exception
	 */
	public RowSet getBranches(String strHomeBank,String strBranch,String strBank) throws Exception {
		RowSet row = null;
		DataCtlrHome dClearingNPSHome = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr dClearingNPS = dClearingNPSHome.create();
		String sql = "";
		// For the home bank the caller's own branch is left out of the list. For any other bank
		// every branch is listed.
		if (strHomeBank.equals(strBank)) {
			sql = "Select Branch, BranchShortName, BranchName, City, "
					+ "HighValueBranch, MICRBranch, LocalClearing "
					+ "from branchmaster where bank  = '"
					+ sqlText(strBank) + "'  And Branch <> '" + sqlText(strBranch) + "' ";

		} else {
			sql = "Select Branch, BranchShortName, BranchName, City, "
					+"HighValueBranch, MICRBranch, LocalClearing "
					+"from branchmaster where bank  = '" + sqlText(strBank) + "' ";
		}
			row = dClearingNPS.getRowSet(sql);
		row.beforeFirst();
		// The rowset is left before the first row for the caller. A bank with no qualifying
		// branches throws.
		if (row.next()) {
			row.beforeFirst();
		} else {
			throw new EJBException("Branch Details Not Available For Bank - "+ strBank);
		}

		dClearingNPSHome = null;
		dClearingNPS = null;
		return row;
	}
	/**This method is used to Get the instruments of the entered batch that holds the given
	 * Clearing Serial No. in a Clearing Type and Schedule No.
	 * @param hashCtlrtoEJB:DHash
	 * @return row:RowSet
	 * @exception throws Exception 
	 */
	public RowSet getOutwardInstrInfo(DHash hashCtlrtoEJB) throws Exception {
		String sql = "";
		RowSet row = null;
		String clearingType = hashCtlrtoEJB.getString("strClearingType");
		long lngClearingScheduleNo = hashCtlrtoEJB.getLong("lngScheduleNo");
		String strBank = hashCtlrtoEJB.getString("strBank");
		String strBranch = hashCtlrtoEJB.getString("strBranch");
		long lngGridRowNo = hashCtlrtoEJB.getLong("lngClrgSrNo");
		DataCtlrHome homeObj = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr remoteObj = homeObj.create();
		sql = "select batchno, instrumentdate, instrumentType, "
			+ "Instrumentno, OwInstruments.bank, bankmaster.bankname, "
			+ "OwInstruments.branch, branchmaster.branchname, "
			+ "DrawerName, Payeename, instrumentamount "
			+ "from owinstruments, bankmaster, branchmaster "
			+ "where ClearingType= '"+ sqlText(clearingType) + "' and ScheduleNo="+ lngClearingScheduleNo
			+ " and OwInstruments.bank=branchmaster.bank "
			+ "and OwInstruments.branch = branchmaster.branch "
			+ "and branchmaster.bank = bankmaster.bank "
			+ "and batchNo = (Select BatchNo from OwInstruments where "
			+ "ClearingType='"+ sqlText(clearingType) + "' and ScheduleNo="+ lngClearingScheduleNo
			+ " and ClearingSrlNo="+ lngGridRowNo+ " and OwClngStatus = 'E' group by BatchNo)";
		try {
			try {
				row = remoteObj.getRowSet(sql);
				row.beforeFirst();
				if (!row.next()) {
					throw new Exception();
				} else {
					row.beforeFirst();
				}
			} catch (Exception e) {
				throw new EJBException("Instrument details not available "+"for ClearingType : " + clearingType);
			}
		} finally {
			remoteObj = null;
			homeObj = null;
			sql = null;
		}
		return row;
	}
	/**
	 * This method is used to get the pay-in slips of an outward batch with their account details
	 * @param 	strBank:String
	 * @param 	strBranch:String
	 * @param 	lngBatchNo:long
	 * @return row:RowSet
	 * @exception Exception
	 */
	public RowSet getOutwardPayInSlipInfo(String strBank, String strBranch,long lngBatchNo) throws Exception {
		String sql = "";
		RowSet row = null;
		DataCtlrHome homeObj = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr remoteObj = homeObj.create();
		ValidatorCtlrHome valHomeObj = (ValidatorCtlrHome) EJBHomeCache.getHome("ValidatorCtlr");
		valHomeObj.create();
		sql = "SELECT A.MODULE, B.DESCRIPTION, A.SCHEME, C.NAME, "
			+ "A.ACCOUNTNO, D.NAMELONG, A.PAYINSLIPAMOUNT, "
			+ "D.LOCALLEDGERBALANCE, D.LKLAVAILBAL, D.LIMITSANCTIONED, D.LOCALFLOAT, "
			+ "D.TOTALFLOAT, D.DRAWINGPOWER, D.SHADOWBALDEBIT,  D.SHADOWBALCREDIT FROM OWPAYINSLIPS A, MODULETYPES B, "
			+ "SCHEMEDEFINITIONS C, ACCOUNTMASTER D WHERE A.MODULE=B.MODULE AND A.SCHEME=C.SCHEME "
			+ "AND A.MODULE=C.MODULE AND A.ACCOUNTISN=D.ACCOUNTISN AND "
			+ "BATCHNO="+ lngBatchNo
			+ " AND A.BANK='" + sqlText(strBank)+ "'"
			+ " AND A.BRANCH='"+ sqlText(strBranch) + "'"
			+ " AND A.BANK=B.BANK"
			+ " AND A.BANK=C.BANK"
			+ " AND A.BANK=D.BANK"
			+ " AND A.BRANCH=C.BRANCH"
			+ " AND A.BRANCH=D.BRANCH";

		try {
			try {
				row = remoteObj.getRowSet(sql);
				row.beforeFirst();
				if (!row.next()) {
					throw new Exception();
				} else {
					row.beforeFirst();
				}
			} catch (Exception e) {
				// Any failure, including no matching pay-in slips, is reported with this single
				// message.
				throw new EJBException("Pay In Slip details not available for Batch Number : "+ lngBatchNo);
			}
		} finally {
			remoteObj = null;
			homeObj = null;
			valHomeObj = null;
			sql = null;
		}
		return row;
	}
	/**
	 * This method is used to get Instrument Information and PayInSlipInfo
	 * @param 	hshCTLRToEJB:DHash
	 * @return 	ArrayList
	 * @exception Exception
	 */
	public ArrayList getClearingSrNo(DHash hshCTLRToEJB) throws Exception {
		String strClearingType = hshCTLRToEJB.getString("strClearingType");
		long lngScheduleNo = hshCTLRToEJB.getLong("lngScheduleNo");
		String strBank = hshCTLRToEJB.getString("strBank");
		String strBranch = hshCTLRToEJB.getString("strBranch");
		long lngClrgSrNo = hshCTLRToEJB.getLong("lngClrgSrNo");
		
		// Fails before the amount check if no instrument matches the serial number or if the batch
		// has no pay-in slips.
		RowSet outwardInstrInfoRS = getOutwardInstrInfo(hshCTLRToEJB);
		outwardInstrInfoRS.beforeFirst();
		outwardInstrInfoRS.next();
		long batchNo = outwardInstrInfoRS.getLong("batchno");
		double instrAmt = outwardInstrInfoRS.getDouble("instrumentamount");
		RowSet outwardPayInSlipInfoRS = getOutwardPayInSlipInfo(strBank,strBranch, batchNo);
		outwardPayInSlipInfoRS.beforeFirst();
		outwardPayInSlipInfoRS.next();
		double payInSlipAmt = outwardPayInSlipInfoRS.getDouble("payinslipamount");
		// Only the first instrument row and the first pay-in slip row are compared, and the two
		// amounts must be exactly equal as doubles.
		if (instrAmt == payInSlipAmt) {
			ArrayList alResult = new ArrayList();
			// Both rowsets are returned positioned on their first row, not before it.
			alResult.add(outwardInstrInfoRS);
			alResult.add(outwardPayInSlipInfoRS);
		
			return alResult;
		} else {
			throw new EJBException("\n Debit and Credit are not Equal\n");
		}
	}
	/**
	 * @param clearingType:String,scheduleNo:long,batchNo:long,status:String,bank:String,branch:String,pswd:String
	 * @return updationStatus:int
	 * @exception throws Exception 
	 */
	public int setInstruments(String clearingType, long scheduleNo,long batchNo, String status, String bank, String branch,String pswd) throws Exception {
		String sql = "";
		int updationStatus;
		DataCtlrHome homeObj = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		// The value passed as pswd is what gets stored in AUTHORISERID.
		String authoriserId = pswd;
		DataCtlr remoteObj = homeObj.create();
		sql = "update OWinstruments set OwClngStatus='"
			+ sqlText(status)
			+ "', AUTHORISERID='"+sqlText(authoriserId)+"' where clearingtype='"
			+ sqlText(clearingType) + "' and scheduleno="
			+ scheduleNo + " and BatchNo="
			+ batchNo + " and Bank='"
			+ sqlText(bank) + "' and Branch='"
			+ sqlText(branch) + "'";
		updationStatus = remoteObj.updateRecord(sql);
		// Zero rows updated counts as failure. Any positive count is returned as it is.
		if (updationStatus == 0) {
			throw new EJBException("\nUpdation Failed\n");
		}
		homeObj = null;
		return updationStatus;
	}

	/**
	 * @param clearingType:String,scheduleNo:long,batchNo:long,status:String,bank:String,branch:String,pswd:String
	 * @return updationStatus:int
	 * @exception throws Exception 
	 */
	public int setPayInSlips(String clearingType, long scheduleNo,long batchNo, String status, String bank, String branch,String pswd)throws Exception {
		String sql = "";
		int updationStatus;
		DataCtlrHome homeObj = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		String authoriserId = pswd;
		DataCtlr remoteObj = homeObj.create();

		sql = "update OWPayinslips  set OwClngStatus='"
			+ sqlText(status)
			+ "', OFFICERID='"+sqlText(authoriserId)+"'  where clearingtype='"
			+ sqlText(clearingType) + "' and scheduleno="
			+ scheduleNo + " and BatchNo="
			+ batchNo + " and Bank='"+ sqlText(bank) + "' and Branch='"+ sqlText(branch) + "'";
		updationStatus = remoteObj.updateRecord(sql);
		if (updationStatus == 0) {
			throw new EJBException("\nUpdation Failed\n");
		}
		homeObj = null;
		return updationStatus;
	}
	/**
	 * This method is used to authorise Outward batch's
	 * @param 	hshCTLRToEJB:DHash
	 * @param 	hasValidatorError:boolean
	 * @return boolean
	 * @exception Exception
	 */
	public boolean updateTrans(DHash hshCTLRToEJB, boolean hasValidatorError) throws Exception {
		String errorCode = "";
		SimpleDateFormat minToDate = new SimpleDateFormat("hh:mm a");
		String strTransTime;
		DataCtlrHome transHomeObj = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr transRemoteObj = transHomeObj.create();
	
			try {
			String strClearingType = hshCTLRToEJB.getString("strClearingType");
			long lngGridRowNoOrSchNo = hshCTLRToEJB.getLong("lngScheduleNo");
			String strBank = hshCTLRToEJB.getString("strBank");
			String strBranch = hshCTLRToEJB.getString("strBranch");
			long lngGridRowNo = hshCTLRToEJB.getLong("lngBatchNo");
		    String strOfficerId =  hshCTLRToEJB.getString("strOfficerID");
			String strTrans = hshCTLRToEJB.getString("strTrans");
			String minMachID = hshCTLRToEJB.getString("strMachineID");
			java.sql.Date currDate =(java.sql.Date) hshCTLRToEJB.getDate("dtCurrentDay");
			String transDate = dateFormat.format(currDate);
			String time = minToDate.format(currDate);
			strTransTime = transDate + " " + time;
			// Only "Reject", in any letter case, rejects. Every other strTrans value authorises.
			String transCode = "A";
			if (strTrans.equalsIgnoreCase("Reject")) {
				transCode = "R";
			}
			// vecDT and vecDV are parallel lists: the type name at each index describes the value
			// at the same index. The nine entries must keep this order. The batch and schedule
			// numbers are typed "long" but passed as strings.
			Vector vecDT = new Vector();
			Vector vecDV = new Vector();
			vecDT.add("String");
			vecDT.add("String");
			vecDT.add("Date");
			vecDT.add("String");
			vecDT.add("String");
			vecDT.add("long");
			vecDT.add("String");
			vecDT.add("long");
			vecDT.add("String");

			vecDV.add(strBank);
			vecDV.add(strBranch);
			vecDV.add(currDate);
			vecDV.add(transCode);
			vecDV.add(strOfficerId);
			vecDV.add(String.valueOf(lngGridRowNo));
			vecDV.add(strClearingType);
			vecDV.add(String.valueOf(lngGridRowNoOrSchNo));
			vecDV.add(minMachID);
			try {
				transRemoteObj.callProcedure(9106, vecDT, vecDV);

			} catch (Exception ex) {
				throw new EJBException(ex.getMessage());
			}
		} catch (Exception e) {
			throw new EJBException("Outward Authorization Fail : "
					+ e.getMessage());
		} finally {
			transHomeObj = null;
			transRemoteObj = null;
			minToDate = null;
			strTransTime = null;
		}
		return true;
	}
	/**
	 * This method is used to Authorize all outward batches in a Schedule
	 * @param 	hshCTLRToEJB:DHash
	 * @return boolean
	 * @exception Exception
	 */
	public boolean outwardBatchAuth(DHash hshCTLRToEJB) throws Exception {

		SimpleDateFormat minToDate = new SimpleDateFormat("hh:mm a");
		String strTransTime;
		DataCtlrHome transHomeObj = (DataCtlrHome) EJBHomeCache.getHome("DataCtlr");
		DataCtlr transRemoteObj = transHomeObj.create();
		
			try {
			String strClearingType = hshCTLRToEJB.getString("strClearingType");
			long lngGridRowNoOrSchNo = hshCTLRToEJB.getLong("lngScheduleNo");
			String strBank = hshCTLRToEJB.getString("strBank");
			String strBranch = hshCTLRToEJB.getString("strBranch");
			String strOfficerId = hshCTLRToEJB.getString("strOfficerID");
			String strTrans = hshCTLRToEJB.getString("strTrans");
			String minMachID = hshCTLRToEJB.getString("strMachineID");
			java.sql.Date currDate =(java.sql.Date) hshCTLRToEJB.getDate("dtCurrentDay");
			String transDate = dateFormat.format(currDate);
			String time = minToDate.format(currDate);
			strTransTime = transDate + " " + time;
			String transCode = "A";
			if (strTrans.equalsIgnoreCase("Reject")) {
				transCode = "R";
			}
			
			
			
			/*
			 *|batchNo:long|:1
			 */    
			String query ="select batchno  "+
						"from OWInstruments where "+
						"Bank ='"+sqlText(strBank)+"' and "+
						"\tBranch ='"+sqlText(strBranch)+"' and "+
						"ClearingType ='"+sqlText(strClearingType)+"' and "+
						"ScheduleNo ="+lngGridRowNoOrSchNo;
			RowSet rs = transRemoteObj.getRowSet(query);
            // next() only tests for an empty result, and beforeFirst() rewinds so the loop still
            // sees the first row.
            if(!rs.next())
            	throw new EJBException(" No Batches present in "+
            	                      " Schedule ="+ lngGridRowNoOrSchNo+" and"+
            			              " ClearingType ='"+strClearingType+"'. ");
            rs.beforeFirst();
            int i=1;
			// The loop stops at the first batch whose check or procedure call throws. Batches
			// earlier in the row order have already had the procedure called.
			while(rs.next())
			{
				// This check runs before the procedure for the same batch, so a failing check
				// stops that batch from being posted.
				checkEntryOfOBCRlsnThroghClg(strBank,strBranch,strClearingType, lngGridRowNoOrSchNo, rs.getLong("batchno"), (Date) hshCTLRToEJB.getDate("dtSchDate")); 
				Vector vecDT = new Vector();
				Vector vecDV = new Vector();
				vecDT.add("String");
				vecDT.add("String");
				vecDT.add("Date");
				vecDT.add("String");
				vecDT.add("String");
				vecDT.add("long");
				vecDT.add("String");
				vecDT.add("long");
				vecDT.add("String");

				vecDV.add(strBank);
				vecDV.add(strBranch);
				vecDV.add(currDate);
				vecDV.add(transCode);
				vecDV.add(strOfficerId);
				vecDV.add(String.valueOf(rs.getLong("batchno")));
				vecDV.add(strClearingType);
				vecDV.add(String.valueOf(lngGridRowNoOrSchNo));
				vecDV.add(minMachID);
				try {
					transRemoteObj.callProcedure(9106, vecDT, vecDV);
					
				} catch (Exception ex) {
					throw new EJBException(ex.getMessage());
				}
			}
		
		} catch (Exception e) {
			throw new EJBException("Outward Authorization Fail : "
					+ e.getMessage());
		} finally {
			transHomeObj = null;
			transRemoteObj = null;
			minToDate = null;
			strTransTime = null;
		}
		
		return true;
	}

}
