package dm.bean.remit;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.common.BranchParam;
import dm.persist.remit.ForeignExchangeAgent;
import dm.persist.remit.InRemRegister;
import dm.persist.remit.InstrumentType;
import dm.persist.remit.LostInstrument;
import dm.persist.remit.OutRemAIMas;
import dm.persist.remit.OutRemHistory;
import dm.persist.remit.OutRemRegister;
import dm.persist.remit.RemitInstrumentInfo;
import dm.persist.remit.TCGCScheduleMaster;
import dm.persist.remit.TCGCSchedules;
import dm.persist.reports.FormResultItem;
import dm.persist.reports.ReportFormInfo;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.util.ArrayList;
import javax.sql.RowSet;

public class RemitMgrEJB extends DMBean {

	// cached persistence classes used as query-by-example templates
	public static Class instrumentTypeClass;
	public static Class outRemRegisterClass;
	public static Class extraExamplePoClass;
	public static Class outRemAIMasClass;
	public static Class auxExamplePoClass;
	public static Class foreignExchangeAgentClass;
	public static Class lostInstrumentClass;
	public static Class scheduleMasterClass;
	public static Class otherExamplePoClass;

	public InRemRegister selectqry(String pBank, String pBranch,
			String pInComeNature, String pInstrumentSeries,
			long pInstrumentNo) throws RemoteException {
		System.out.println("**************" +
				"method selectqry()");

		InRemRegister bean = null;
		String qrySelect = null;
		RowSet rsDisc = null;
		
		try {
			qrySelect = "SELECT " + " * " + " FROM " + "INREMREGISTER"
			+ " WHERE " + "BANK" + " =  " + "'" + pBank
			+ "'" + "  AND "
			+ "BRANCH"
			+ " = " + "'" + pBranch
			+ "'" + "  AND "
			+ "INSTRUMENTCODE"
			+ " =  " + "'" + pInComeNature
			+ "'" + "  AND "
			+ "INSTRUMENTNO" + " =  "
			+ "'" + pInstrumentNo
			+ "'" + "  AND "
			+ "INSTRUMENTSERIES"
			+ " =  " + "'"
			+ pInstrumentSeries + "'"
			+ " ";

			System.out.println("\nQUERY : " + qrySelect);
			rsDisc = getDataMgr().getRowSet(qrySelect,
			null);
			if (rsDisc == null || !rsDisc.first()) {
				System.out.println("**************" +
						"rs is null.");
				Object[] args = { "INREMREGISTER" };
				throw (new DMEjbException(new ExCode("no.recs.in.table",
						args)));
			}
			bean = new InRemRegister(rsDisc);
		} catch (SQLException sqlEx) {
			Object[] args = { "INREMREGISTER" };
			throw (new DMEjbException(
							new ExCode("error.fetch.table", args)));
		}
		System.out.println("**************" +
				"exiting selectqry()");
		return bean;
	}
	
	private void insertOutRemHistory(OutRemRegister pOutRemRegister,
									String pUserId,
									String pActionReason,
									int pActionCode,
									String pRegistryCode) throws RemoteException {
		String action = "L";
		if(pActionCode == 2){
			action = "R";
		} 
		
		BranchParam branchParam = AppParams.getBranchParam(pOutRemRegister.getBank(),
				pOutRemRegister.getBranch());
		
		OutRemHistory outRemHistory = new OutRemHistory();
		outRemHistory.setBank(pOutRemRegister.getBank());
		outRemHistory.setBranch(pOutRemRegister.getBranch());
		outRemHistory.setInstrumentCode(pOutRemRegister.getInstrumentCode());
		outRemHistory.setRegisterSerialNo(pOutRemRegister.getRegisterSerialNo());
		outRemHistory.setAction(action);
		outRemHistory.setActionDate(branchParam.getCurrentDay());
		outRemHistory.setActionTime(DateUtil.getTimestamp(branchParam.getCurrentDay()));
		outRemHistory.setActionReason(pActionReason);
		outRemHistory.setUserId(pUserId);
		outRemHistory.setInstrumentSeries(pOutRemRegister.getInstrumentSeries());
		outRemHistory.setInstrumentNo(pOutRemRegister.getInstrumentNo());
		outRemHistory.setShortDesc(pRegistryCode);
		
		if(pActionCode == 2){
			outRemHistory.setSanctionDate(branchParam.getCurrentDay());
			outRemHistory.setActionCommission(pOutRemRegister.getCommission());
			outRemHistory.setModeOfPayment(pOutRemRegister.getModeOfPayment());
			outRemHistory.setDateOfIssue(branchParam.getCurrentDay());
		}
		
		try {
			getDataMgr().insertPO(outRemHistory);
		} catch (SQLException e) {
			Object args[] = { "OUTREMREGISTER" };
			throw (new DMEjbException(new ExCode(
					"error.ins.table", args), e));
		}		
	}	
	

	private void updateLostInstrument(OutRemRegister pOutRemRegister, String pReason,
									String pUserId) throws RemoteException {
		BranchParam branchParam = AppParams.getBranchParam(pOutRemRegister.getBank(),
				pOutRemRegister.getBranch());
		
		LostInstrument lostInstr = new LostInstrument();		
		
		lostInstr.setBank(pOutRemRegister.getBank());
		lostInstr.setBranch(pOutRemRegister.getBranch());
		lostInstr.setInstrumentCode(pOutRemRegister.getInstrumentCode());
		lostInstr.setInstrumentSeries(pOutRemRegister.getInstrumentSeries());
		lostInstr.setInstrumentNo(pOutRemRegister.getInstrumentNo());
		lostInstr.setInstrumentStatus("L");
		lostInstr.setReason(pReason);
		lostInstr.setEnteredDate(branchParam.getCurrentDay());
		lostInstr.setInstrumentDate(pOutRemRegister.getDateOfIssue());
		lostInstr.setUserId(pUserId);
		
		try {
			getDataMgr().insertPO(lostInstr);
		} catch (SQLException e) {
			Object args[] = { "LOSTINSTRUMENTS" };
			throw (new DMEjbException(
							new ExCode("error.ins.table", args),e));
		}
	}
	
	private void markOutRemRegisterLost(OutRemRegister pOutRemRegister) throws RemoteException {
		
		OutRemRegister outRemRegToUpdate = new OutRemRegister();		
		
		outRemRegToUpdate.initPrimitivesAsNull();

		outRemRegToUpdate.setInstrumentStatus("L");


		QueryByExample qbeForUpdate = new QueryByExample();
		OutRemRegister qbeExample = (OutRemRegister) qbeForUpdate
				.makeExamplePO((outRemRegisterClass == null) ? 
								(outRemRegisterClass = loadClass("dm.persist.remit.OutRemRegister"))
								: outRemRegisterClass);

		qbeExample.setBank(pOutRemRegister.getBank());
		qbeExample.setBranch(pOutRemRegister.getBranch());
		qbeExample.setInstrumentCode(pOutRemRegister.getInstrumentCode());
		qbeExample.setInstrumentNo(pOutRemRegister.getInstrumentNo());
		qbeExample.setRegisterSerialNo(pOutRemRegister.getRegisterSerialNo());

		
		try {
			getDataMgr().updatePO(outRemRegToUpdate, qbeForUpdate);
		} catch (SQLException e) {
			Object args[] = { "OUTREMREGISTER" };
			throw (new DMEjbException(new ExCode(
					"error.upd.table", args), e));
		}
	}	
	
	private void revokeLostInstrument(OutRemRegister pOutRemRegister, String pRevokeUserId) throws RemoteException {
		
		LostInstrument lostInstToUpdate = new LostInstrument();		
		
		lostInstToUpdate.initPrimitivesAsNull();

		lostInstToUpdate.setInstrumentStatus("R");
		
		lostInstToUpdate.setRevokeUserId(pRevokeUserId);

		QueryByExample qbeForUpdate = new QueryByExample();
		LostInstrument qbeExample = (LostInstrument) qbeForUpdate
				.makeExamplePO((lostInstrumentClass == null) ? 
								(lostInstrumentClass = loadClass("dm.persist.remit.LostInstrument"))
								: lostInstrumentClass);

		qbeExample.setBank(pOutRemRegister.getBank());
		qbeExample.setBranch(pOutRemRegister.getBranch());
		qbeExample.setInstrumentCode(pOutRemRegister.getInstrumentCode());
		qbeExample.setInstrumentSeries(pOutRemRegister.getInstrumentSeries());
		qbeExample.setInstrumentNo(pOutRemRegister.getInstrumentNo());

		
		try {
			getDataMgr().updatePO(lostInstToUpdate, qbeForUpdate);
		} catch (SQLException e) {
			Object args[] = { "LOSTINSTRUMENTS" };
			throw (new DMEjbException(new ExCode(
					"error.upd.table", args), e));
		}
	}	

	
	public int createSchedule(String pBankCode, 
							String pBranchCode, 
							String pFXAgent, 
							String pScheduleFor) throws RemoteException {
		validateForeignExchangeAgent(pBankCode, 
								pBranchCode, 
								pFXAgent);
		
		int scheduleNo = fetchLastScheduleNo(pBankCode,
										pBranchCode);		
		resetLastScheduleNo(pBankCode,
						pBranchCode);
		
		insertSchedule(pBankCode, 
					pBranchCode, 
					pFXAgent, 
					pScheduleFor,
					scheduleNo);
		return scheduleNo;
	}
	
	private int fetchLastScheduleNo(String pBankCode, 
						String pBranchCode) throws RemoteException {
		int lastScheduleNo = 0;
		
		QueryByExample qbeForFetch = new QueryByExample();
		TCGCScheduleMaster tmpPO = null;	

		tmpPO = (TCGCScheduleMaster) qbeForFetch
				.makeExamplePO((scheduleMasterClass == null) ? 
								(scheduleMasterClass = loadClass("dm.persist.remit.TCGCScheduleMaster"))
								: scheduleMasterClass);
		
		tmpPO.setBank(pBankCode);
		tmpPO.setBranch(pBranchCode);
		qbeForFetch.setSelectFields(new String[] { tmpPO.getDbColumnFor("LastScheduleNo") });
		
		qbeForFetch.setSelectForUpdate(true);
		
		try {
			tmpPO = (TCGCScheduleMaster) getDataMgr().getPO(
					qbeForFetch);
		} catch (SQLException e) {
			Object args[] = { "TCGCSCHEDULEMAST" };
			throw (new DMEjbException(new ExCode(
							"error.fetch.table", args),e));
		}
				
		if(tmpPO != null){
			lastScheduleNo = tmpPO.getLastScheduleNo();	
		}
		return lastScheduleNo;
	}
	
	// advances LastScheduleNo of the branch by one
	private void resetLastScheduleNo(String pBankCode, 
									String pBranchCode) throws RemoteException {
		TCGCScheduleMaster ScheduleMaster = new TCGCScheduleMaster();		
		
		ScheduleMaster.initPrimitivesAsNull();

		ScheduleMaster.setSelfIncrement("LastScheduleNo");
		
		ScheduleMaster.setLastScheduleNo(1);


		QueryByExample qbeForUpdate = new QueryByExample();
		TCGCScheduleMaster qbeExample = (TCGCScheduleMaster) qbeForUpdate
				.makeExamplePO((scheduleMasterClass == null) ? 
								(scheduleMasterClass = loadClass("dm.persist.remit.TCGCScheduleMaster"))
								: scheduleMasterClass);

		qbeExample.setBank(pBankCode);
		qbeExample.setBranch(pBranchCode);
		
		try {
			getDataMgr().updatePO(ScheduleMaster, qbeForUpdate);
		} catch (SQLException e) {
			Object args[] = { "TCGCSCHEDULEMAST" };
			throw (new DMEjbException(new ExCode(
					"error.upd.table", args), e));
		}
	}
	
	private void insertSchedule(String pBankCode, 
								String pBranchCode,
								String pFXAgent,
								String pScheduleFor,
								int pScheduleNo) throws RemoteException {
		BranchParam branchParam = AppParams.getBranchParam(pBankCode,
				pBranchCode);
		Date currentDay = branchParam.getCurrentDay();
		
		TCGCSchedules schedule = new TCGCSchedules();		
		
		schedule.setBank(pBankCode);
		schedule.setBranch(pBranchCode);
		schedule.setAgentCode(pFXAgent);
		schedule.setLastBatchNo(1L);
		schedule.setScheduleFor(pScheduleFor);
		schedule.setScheduleDate(currentDay);
		schedule.setGeneratedDate(currentDay);
		schedule.setScheduleNo(pScheduleNo);
		schedule.setScheduleStatus("O");
				
		
		try {
			getDataMgr().insertPO(schedule);
		} catch (SQLException e) {
			Object args[] = { "TCGCSCHEDULES" };
			throw (new DMEjbException(new ExCode(
							"error.ins.table", args),e));
		}
	}	
	
	private void validateForeignExchangeAgent(String pBankCode, 
											String pBranchCode,
											String pFXAgent) throws RemoteException {
		int count = -1;
		
		QueryByExample qbeForCount = new QueryByExample();
		ForeignExchangeAgent tmpPO = null;	

		tmpPO = (ForeignExchangeAgent) qbeForCount
				.makeExamplePO((foreignExchangeAgentClass == null) ? 
								(foreignExchangeAgentClass = loadClass("dm.persist.remit.ForeignExchangeAgent"))
								: foreignExchangeAgentClass);
		
		tmpPO.setBank(pBankCode);
		tmpPO.setBranch(pBranchCode);
		tmpPO.setAgentCode(pFXAgent);

		try {
			count = getDataMgr().getCountRows(qbeForCount);
		} catch (SQLException e) {
			Object args[] = { "FOREXAGENTS" };
			throw (new DMEjbException(new ExCode(
							"error.fetch.table", args),e));
		}
		
		if(count <= 0){
			Object args[] = { pFXAgent };
			throw (new DMEjbException(
					new ExCode("invalid.agent", args)));			
		}

	}
	
	public ReportFormInfo fetchOutRemRegister(ReportFormInfo pReportFormInfo, boolean form4) throws RemoteException {
		String outRemRegisterQuery = null;
		String outRemQuery = null;

		RowSet rs = null;
		RowSet rsOutRemAIMas = null;
		ReportFormInfo retReportFormInfo = null;

		try {
			outRemRegisterQuery =
"SELECT " +
	"A.CYPHERCODE,A.DTOFISSUE,A.BANK,A.DRAWEEBANK,A.DRAWBRANCH," +
	"A.INSTRUMENTNO,A.PAYEENAME,A.INSTRUMENTAMT,B.MASBANKNAME,B.ADDRESS1,B.ADDRESS2," +
	"B.ADDRESS3,B.CITY,B.PINCODE, C.MASBRANCHNAME,D.DESCRIPTION," +
	"C.ADDRESS1 DRAWBRANCHADD1, C.ADDRESS2  DRAWBRANCHADD2, C.ADDRESS3 DRAWBRANCHADD3," +
	"C.CITY DRAWBRANCHCITY, C.PINCODE DRAWBRANCHPIN " +
"FROM OUTREMREGISTER A,MASBANKMASTER B,MASBRANCHMASTER C,STATES D " +
"WHERE " +
	"A.DRAWEEBANK=B.MASBANK AND A.DRAWEEBANK=C.MASBANK " +
	"AND A.DRAWBRANCH=C.MASBRANCH AND B.COUNTRYCODE=D.COUNTRYCODE AND B.STATECODE=D.STATECODE " +
	"AND A.BANK='" + pReportFormInfo.getBankCode() + "' " +
	"AND A.BRANCH='" + pReportFormInfo.getBranchCode() + "' " +
	"AND A.INSTRUMENTCODE='" + pReportFormInfo.getInstrumentCode() + "' " +
	"AND A.INSTRUMENTNO BETWEEN " + pReportFormInfo.getFromInstrumentNo() + " AND " +
	pReportFormInfo.getToInstrumentNo() + " " +
	"AND A.INSTRUMENTSTATUS IN (" + pReportFormInfo.getInstrumentStatus() + ")";

			// fetch and make sure at least one row exists
			rs = getDataMgr().getRowSet(outRemRegisterQuery, null);
			if (rs == null || !rs.first()) {
				Object args[] = { "OUTREMREGISTER" };
				throw (new DMEjbException(
						new ExCode("no.recs.in.table", args)));
			}
			FormResultItem fResultItems[] = buildFormResultItems(rs);
			
			ArrayList al = new ArrayList();
			if (!form4) {
				// keep only the instruments whose form 4 has been sent
				for (int i = 0; i < fResultItems.length; ++i) {
					outRemQuery =
 "SELECT COUNT(1) FROM OUTREMAIMAS " +
 "WHERE FORM4SEND='Y' AND " +
 "INSTRUMENTNO=" + fResultItems[i].getInstrumentNo() + " AND " +
 "INSTRUMENTCODE='" + pReportFormInfo.getInstrumentCode() + "' AND " +
 "BANK='" + pReportFormInfo.getBankCode() + "' " +
 "AND BRANCH = '" + pReportFormInfo.getBranchCode() + "' ";
 					rsOutRemAIMas = getDataMgr().getRowSet(outRemQuery, null);

					rsOutRemAIMas.beforeFirst();
					rsOutRemAIMas.first();
					if (rsOutRemAIMas.getLong(1) >0) {
						al.add(fResultItems[i]);
					}
				}
				pReportFormInfo.setFromResultItems(
					(FormResultItem[]) al.toArray(new FormResultItem[0]));
			} else {
				pReportFormInfo.setFromResultItems(fResultItems);
			}
			retReportFormInfo = pReportFormInfo;
		} catch (SQLException stEx) {
			Object args[] = { "OUTREMREGISTER" };
			throw (new DMEjbException(new ExCode("error.fetch.table",
					args)));
		}
		return retReportFormInfo;
	}	
	
	public ReportFormInfo fetchOutRemRegister(ReportFormInfo pReportFormInfo) throws RemoteException {
		String outRemRegisterQuery = null;

		RowSet rs = null;
		ReportFormInfo retReportFormInfo = null;

		try {
			outRemRegisterQuery =
"SELECT " +
"A.CYPHERCODE,A.DTOFISSUE,A.BANK,A.DRAWEEBANK,A.DRAWBRANCH," +
"A.INSTRUMENTNO,A.PAYEENAME,A.INSTRUMENTAMT,B.MASBANKNAME,B.ADDRESS1,B.ADDRESS2," +
"B.ADDRESS3,B.CITY,B.PINCODE, C.MASBRANCHNAME,D.DESCRIPTION," +
"C.ADDRESS1 DRAWBRANCHADD1, C.ADDRESS2  DRAWBRANCHADD2, C.ADDRESS3 DRAWBRANCHADD3," +
"C.CITY DRAWBRANCHCITY, C.PINCODE DRAWBRANCHPIN " +
"FROM OUTREMREGISTER A,MASBANKMASTER B,MASBRANCHMASTER C,STATES D " +
"WHERE " +
	"A.DRAWEEBANK=B.MASBANK AND A.DRAWEEBANK=C.MASBANK " +
	"AND A.DRAWBRANCH=C.MASBRANCH AND B.COUNTRYCODE=D.COUNTRYCODE AND B.STATECODE=D.STATECODE " +
	"AND A.BANK='" + pReportFormInfo.getBankCode() + "' " +
	"AND A.BRANCH='" + pReportFormInfo.getBranchCode() + "' " +
	"AND A.INSTRUMENTCODE='" + pReportFormInfo.getInstrumentCode() + "' " +
	"AND A.INSTRUMENTNO BETWEEN " + pReportFormInfo.getFromInstrumentNo() + " AND " +
	pReportFormInfo.getToInstrumentNo() + " " +
	"AND A.INSTRUMENTSTATUS IN (" + pReportFormInfo.getInstrumentStatus() + ")";

			// fetch and make sure at least one row exists
			rs = getDataMgr().getRowSet(outRemRegisterQuery, null);
			if (rs == null || !rs.first()) {
				Object args[] = { "OUTREMREGISTER" };
				throw (new DMEjbException(
						new ExCode("no.recs.in.table", args)));
			}

			pReportFormInfo.setFromResultItems(buildFormResultItems(rs));
			retReportFormInfo = pReportFormInfo;
		} catch (SQLException stEx) {
			Object args[] = { "OUTREMREGISTER" };
			throw (new DMEjbException(new ExCode("error.fetch.table",
					args)));
		}
		return retReportFormInfo;
	}

	public RemitInstrumentInfo getOutRemittanceDetails(OutRemHistory pOutRemHistory, boolean pFetchDeleted) throws RemoteException {
		
		InstrumentType instrumentType = fetchInstrumentType(pOutRemHistory.getBank(), 
															pOutRemHistory.getShortDesc(), 
															"'A','M'",
															pOutRemHistory.getInstrumentCode());
		
		String instrumentCodeDesc = instrumentType.getDesc();
		
		RowSet rsOutRemAIMas = fetchRegistersForHistory(pOutRemHistory,
														pFetchDeleted);
		
		OutRemRegister outRemRegisterBean = new OutRemRegister(rsOutRemAIMas);
		
		OutRemAIMas outRemAIMasBean = new OutRemAIMas(rsOutRemAIMas);
		
		RemitInstrumentInfo remitInstrumentInfo = new RemitInstrumentInfo();
		
		remitInstrumentInfo.setInstrumentCodeDesc(instrumentCodeDesc);
		
		remitInstrumentInfo.setShortDesc(pOutRemHistory.getShortDesc());
		
		remitInstrumentInfo.setOutRemRegister(outRemRegisterBean);
		
		remitInstrumentInfo.setOutRemAIMas(outRemAIMasBean);
		
		return remitInstrumentInfo;
	}
	
	public void updateOutRemAIMas(OutRemAIMas pOutRemAIMas, String pAction, boolean pIsConfirmed) throws RemoteException {
		
		OutRemAIMas outRemAICMasToUpdate = new OutRemAIMas();
		
		outRemAICMasToUpdate.initPrimitivesAsNull();

		QueryByExample qbeForUpdate = new QueryByExample();
		OutRemAIMas qbeExample = (OutRemAIMas) qbeForUpdate
				.makeExamplePO((outRemAIMasClass == null) ? 
								(outRemAIMasClass = loadClass("dm.persist.remit.OutRemAIMas"))
								: outRemAIMasClass);
		
		qbeExample.setBank(pOutRemAIMas.getBank());
		qbeExample.setBranch(pOutRemAIMas.getBranch());
		qbeExample.setInstrumentCode(pOutRemAIMas.getInstrumentCode());
		qbeExample.setInstrumentNo(pOutRemAIMas.getInstrumentNo());
		qbeExample.setRegisterSerialNo(pOutRemAIMas.getRegisterSerialNo());
		qbeExample.setDraweeBranch(pOutRemAIMas.getDraweeBranch());
		
		String[] excludedFields = {"Form7ReceiveDate", "PaidDate"};
		if (pAction.equalsIgnoreCase("A") && pIsConfirmed) {		
			outRemAICMasToUpdate.setForm7Auth("Y");
			excludedFields = null;
		} else if (pAction.equalsIgnoreCase("R") && pIsConfirmed) {
			outRemAICMasToUpdate.setPaidUnpaid("");
		} else {						
			excludedFields = null;

			outRemAICMasToUpdate.setForm6Date(pOutRemAIMas.getForm6Date());
			outRemAICMasToUpdate.setForm7ReceiveDate(pOutRemAIMas.getForm7ReceiveDate());
			outRemAICMasToUpdate.setPaidDate(pOutRemAIMas.getPaidDate());
			outRemAICMasToUpdate.setPaidUnpaid(pOutRemAIMas.getPaidUnpaid());
		}
		
		try {
			getDataMgr().updatePO(outRemAICMasToUpdate, qbeForUpdate, excludedFields);
		} catch (SQLException e) {
			Object args[] = { "OUTREMAIMAS" };
			throw (new DMEjbException(new ExCode(
					"error.upd.table", args), e));
		}
	}	
	
	private FormResultItem[] buildFormResultItems(RowSet pRs)
			throws SQLException, RemoteException {

		pRs.last();
		FormResultItem fResultItems[] = new FormResultItem[pRs.getRow()];

		pRs.beforeFirst();
		int i = 0;
		while (pRs.next()) {
			FormResultItem fResultItem = new FormResultItem();
			fResultItem.setCypherCode(pRs.getString("CYPHERCODE"));
			fResultItem.setDateOfIssue(pRs.getDate("DTOFISSUE"));
			fResultItem.setIssuingBank(pRs.getString("BANK"));
			fResultItem.setPayingBank(pRs.getString("DRAWEEBANK"));
			fResultItem.setInstrumentNo(pRs.getString("INSTRUMENTNO"));
			fResultItem.setInstrumentAmt(pRs.getDouble("INSTRUMENTAMT"));
			fResultItem.setPayeeNameFVG(pRs.getString("PAYEENAME"));
			fResultItem.setDraweeBankName(pRs.getString("MASBANKNAME"));
			fResultItem.setDraweeBranchName(pRs.getString("MASBRANCHNAME"));
			fResultItem.setDraweeBankAdd1(pRs.getString("ADDRESS1"));
			fResultItem.setDraweeBankAdd2(pRs.getString("ADDRESS2"));
			fResultItem.setDraweeBankAdd3(pRs.getString("ADDRESS3"));
			fResultItem.setDraweeBankCity(pRs.getString("CITY"));
			fResultItem.setDraweeBankPincode(pRs.getString("PINCODE"));
			fResultItem.setDraweeBankState(pRs.getString("DESCRIPTION"));
			fResultItem.setApexBranchAdd1(pRs.getString("DRAWBRANCHADD1"));
			fResultItem.setApexBranchAdd2(pRs.getString("DRAWBRANCHADD2"));
			fResultItem.setApexBranchAdd3(pRs.getString("DRAWBRANCHADD3"));
			fResultItem.setApexBranchCity(pRs.getString("DRAWBRANCHCITY"));
			fResultItem.setApexBranchPincode(pRs.getString("DRAWBRANCHPIN"));

			RowSet rsHO = fetchBankAndBranchDetails(pRs.getString("DRAWEEBANK"),
					pRs.getString("DRAWBRANCH"));

			rsHO.first();  
			fResultItem.setApexBank(rsHO.getString("MASBANK"));
			fResultItem.setApexBankAdd1(rsHO.getString("ADDRESS1"));
			fResultItem.setApexBankAdd2(rsHO.getString("ADDRESS2"));
			fResultItem.setApexBankAdd3(rsHO.getString("ADDRESS3"));
			fResultItem.setApexBankCity(rsHO.getString("CITY"));
			fResultItem.setApexBankPincode(rsHO.getString("PINCODE"));
			fResultItem.setApexBranchName(rsHO.getString("MASBANKNAME"));
			rsHO.close();

			fResultItems[i] = fResultItem;
			++i;
		}
		pRs.close();
		return fResultItems;
	}
	
	
	public InstrumentType fetchInstrumentType(String pBankCode,
										 String pShortDesc,
									  String pInstrumentOfType,
									  String pInstrumentCode) throws RemoteException {
		QueryByExample qbeForFetch = new QueryByExample();
		InstrumentType instrumentType = null;

		instrumentType = (InstrumentType) 
							qbeForFetch
							.makeExamplePO((instrumentTypeClass == null) ?
											(instrumentTypeClass = loadClass("dm.persist.remit.InstrumentType"))
											: instrumentTypeClass);
		
		instrumentType.setBank(pBankCode);

		instrumentType.setShortDesc(pShortDesc);
		
		if(pInstrumentOfType != null && !pInstrumentOfType.trim().equals(""))
		{
			instrumentType.setInstrumentOfType(pInstrumentOfType);
			qbeForFetch.addRestriction("InstrumentOfType", 0);
		}
		
		instrumentType.setInstrumentCode(pInstrumentCode);
				
		try {
			instrumentType = (InstrumentType) getDataMgr().getPO(qbeForFetch);
		} catch (SQLException e) {
			Object args[] = { "INSTRUMENTTYPES" };
			throw (new DMEjbException(new ExCode("error.fetch.table", args), e));
		}
		
		if (instrumentType == null) {
			Object args[] = { "INSTRUMENTTYPES" };
			throw (new DMEjbException(new ExCode("no.recs.in.table", args)));
		}			
		return instrumentType;		
	}		

}
