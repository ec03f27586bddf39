package dm.bean.si;

import dm.bean.accounts.IAccountMgr;
import dm.bean.accounts.IAccountMgrHome;
import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.QueryByExample;
import dm.bean.common.RestrictionConstants;
import dm.bean.cust.ICustMgr;
import dm.bean.cust.ICustMgrHome;
import dm.bean.utils.WhereCondition;
import dm.common.DMEjbException;
import dm.common.DMRuntimeException;
import dm.common.ExCode;
import dm.ejb.utils.DMServers;
import dm.ejb.utils.EJBHomeCache;
import dm.persist.accounts.AccountBase;
import dm.persist.accounts.AccountKey;
import dm.persist.accounts.CustomerAccount;
import dm.persist.accounts.GeneralLedgerBase;
import dm.persist.accounts.TDInterestSI;
import dm.persist.accounts.WarningInfo;
import dm.persist.common.AuditTrail;
import dm.persist.common.BranchParam;
import dm.persist.common.Module;
import dm.persist.common.RangeConstraints;
import dm.persist.common.SPInfo;
import dm.persist.cust.LockerSysParam;
import dm.persist.remit.InstrumentType;
import dm.persist.si.ECSMandate;
import dm.persist.si.ECSMandateHistory;
import dm.persist.si.SIDetail;
import dm.persist.si.SIHeader;
import dm.persist.si.SIMaintenanceInfo;
import dm.persist.si.SIRevoked;

import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import java.sql.Types;
import java.util.ArrayList;

import javax.ejb.CreateException;
import javax.sql.RowSet;

/**
 * Standing instruction (SI) header and detail maintenance, authorisation, revoke and execution,
 * plus ECS mandate entry, revoke and authorisation. Table access goes through getDataMgr with
 * QueryByExample: fields set on the example PO become the match criteria.
 */
public class SiMgrEJB extends DMBean
{
	public TDInterestSI fetchTermDepositInterestSI(long acctIsn)
		throws RemoteException
	{
		Object[] objs;
		TDInterestSI tdSi = null;
		QueryByExample qbe 	= new QueryByExample();
		// The Class is looked up once and kept in tdInterestSiClass. Every method here follows the
		// same pattern for its persistent type.
		TDInterestSI bpo = (TDInterestSI) qbe.makeExamplePO(tdInterestSiClass == null ? tdInterestSiClass = loadClass("dm.persist.accounts.TDInterestSI") : tdInterestSiClass);
		bpo.setAcctIsn(acctIsn);
		try
		{
			// The term deposit SI is matched by account ISN alone.
			tdSi = (TDInterestSI) getDataMgr().getPO(qbe);
			// A missing record throws no.recs.in.table, so null is never returned.
			if(tdSi == null)
			{
				objs = new Object[] {"TDINTRSTSIDETAIL"};
				throw new DMEjbException(new ExCode("no.recs.in.table",objs));
			}
		}
		catch(SQLException sqe)
		{
			objs = new Object[] {"TDINTRSTSIDETAIL"};
			throw new DMEjbException(new ExCode("error.fetch.table",objs));
		}
		return tdSi;
	}

	public int deleteTDInterestSI(String bank, String branch, long acctIsn)
		throws RemoteException
	{
		int cnt = 0;
		Object[] objs ;
		QueryByExample qbe = new QueryByExample();
		TDInterestSI bpo = (TDInterestSI) qbe.makeExamplePO(  tdInterestSiClass == null? tdInterestSiClass = loadClass(  "dm.persist.accounts.TDInterestSI"  )    :tdInterestSiClass  );
		bpo.setBank(bank);
		bpo.setBranch(branch);
		bpo.setAcctIsn(acctIsn);
		try
		{
			cnt = getDataMgr().deletePO(qbe);
		}
		catch(SQLException sqe)
		{
			objs = new Object[] {"TDINTRSTSIDETAIL"};
			throw new DMEjbException(new ExCode("error.del.table",objs),sqe);
		}
		// A delete that matched nothing is an error, so a returned count is always at least 1.
		if(cnt <= 0)
		{
			objs = new Object[] {"TDINTRSTSIDETAIL"};
			throw new DMEjbException(new ExCode("no.records.in.table.for.deleting",objs));
		}
		return cnt;
	}
	

	/**
	 * This method is used to fetch SIHeader record for inputed Bank code, Branch Code and SiNo.
	 * @return SIHeader reord
	 * @param bank
	 * @param branch
	 * @param siNo
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - if record not found or while fetching Siheader record
	 *
	 */
	public SIHeader fetchSiHeader(String bank, String branch, long siNo)
	    throws RemoteException
	{
	    Object[] objs;
	    SIHeader siHeader = null;
	    QueryByExample qbe = new QueryByExample();
	    SIHeader bpo = (SIHeader) qbe.makeExamplePO(siHeaderClass == null 
											? siHeaderClass = loadClass("dm.persist.si.SIHeader") : siHeaderClass);

		bpo.setDebitBank(bank);
		bpo.setDebitBranch(branch);
		bpo.setSiNo(siNo);

		try
		{
			siHeader = (SIHeader) getDataMgr().getPO(qbe);
		}
		catch (SQLException sqle)
		{
			objs = new Object[] {bpo.getTableName()};
			throw new DMEjbException(new ExCode("error.fetch.table",objs),sqle);
		}

		objs = new Object[] {new Long(siNo).toString()};

		// A missing header and a header with SI number 0 or less are both reported as
		// invalid.si.no.
		if(siHeader == null || siHeader.getSiNo()<= 0)
		throw new DMEjbException(new ExCode("invalid.si.no",objs));

		// A non-empty OfficerId means the SI is authorised, so this fetch returns only SIs still
		// awaiting authorisation.
		if (siHeader.getOfficerId() != null && !siHeader.getOfficerId().equals(""))
		{
		    throw new DMEjbException(new ExCode("si.no.is.already.authorized",objs));
		}
		
		if(siHeader != null && 
				siHeader.getChargeCode() != null &&
				siHeader.getChargeCode().trim().length() > 0) {
			// The charge code description is filled only when a non-blank charge code is set.
			String desc = getMainMgr().fetchChargeCodeDesc(siHeader.getDebitBank(), siHeader.getDebitBranch(),
					siHeader.getChargeCode());
			siHeader.setChargeCodeDesc(desc);
		}
		return siHeader;
	}

	/**
	 * This method is fetch list of si details for inputed bank code, branch code and si no.
	 * @return SIDetail[] 
	 * @param bank
	 * @param branch
	 * @param siNo
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - while fetch list of si details
	 *
	 */
	public SIDetail[] fetchSiDetails(String bank, String branch, long siNo)
	    throws RemoteException
	{
	    Object[] objs;
	    SIDetail[] siDetails;
	    QueryByExample qbe = new QueryByExample();
	    SIDetail bpo = (SIDetail) qbe.makeExamplePO(siDetailClass == null 
													? siDetailClass = loadClass("dm.persist.si.SIDetail") : siDetailClass);

		bpo.setDebitBank(bank);
		bpo.setDebitBranch(branch);
		bpo.setSiNo(siNo);

		try
		{
			siDetails = (SIDetail[]) getDataMgr().getPOList(qbe);
		}
		catch (SQLException sqle)
		{
			objs = new Object[] {bpo.getTableName()};
			throw new DMEjbException(new ExCode("error.fetch.table",objs),sqle);
		}

		return siDetails;
	}

	/**
	 * This method is used to fetch the short and long descriptions of the range constraints
	 * for the given table and column.
	 * @return RangeConstraints[] 
	 * @param table
	 * @param column
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - while fetch si frequency
	 *
	 */
	public RangeConstraints[] fetchSIFrequency(String table, String column)
	    throws RemoteException
	{
	    RangeConstraints[] rc ;
	    QueryByExample qbe = new QueryByExample();
	    RangeConstraints bpo = (RangeConstraints) qbe.makeExamplePO(rangeConstraintsClass == null 
																? rangeConstraintsClass = loadClass("dm.persist.common.RangeConstraints") : rangeConstraintsClass);

		bpo.setRConsTableName(table);
		bpo.setColumnName(column);
		// Only the short and long descriptions are read from the table.
		String[] columns = {bpo.getDbColumnFor("ShortDesc") , bpo.getDbColumnFor("LongDesc")};
		qbe.setSelectFields(columns);

		try
		{
			rc = (RangeConstraints[]) getDataMgr().getPOList(qbe);
		}
		catch(SQLException sqle)
		{
			Object[] objs = {qbe.getPO().getTableName()};
			throw new DMEjbException(new ExCode("error.fetch.table",objs),sqle);
		}
		return rc;
	}

	/**
	 * This method is fetch the maximum available si serial no.
	 * @return Serial No 
	 * @param siNo
	 * @param bank
	 * @param branch
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - while fetch max serial number
	 *
	 */
	public long fetchMaxSerialNo(long siNo, String bank, String branch)
	    throws RemoteException
	{
		long serialNo = 0;
		SIDetail siDetail = null;
		Object[] objs ;
		QueryByExample qbe = new QueryByExample();
		SIDetail bpo = (SIDetail) qbe.makeExamplePO(  siDetailClass == null ? siDetailClass = loadClass("dm.persist.si.SIDetail"):siDetailClass);
	
		// The aggregate is aliased to the SerialNo column name so that it maps back onto the
		// SerialNo field of SIDetail.
		String[] fields = new String[] {
									"MAX(" + bpo.getDbColumnFor("SerialNo") +") AS " + bpo.getDbColumnFor("SerialNo")};

		bpo.setDebitBank(bank);
		bpo.setDebitBranch(branch);
		bpo.setSiNo(siNo);
		qbe.setSelectFields(fields);

		try
		{
			siDetail = (SIDetail) getDataMgr().getPO(qbe);
			// When getPO yields no record the result stays 0, and prepareSiDetails numbers new
			// details from 1.
			if (siDetail != null)
			{
				serialNo = siDetail.getSerialNo();
			}
		}
		catch (SQLException sqle)
		{
			objs = new Object[] {"SIDETAIL"};
			throw new DMEjbException(new ExCode("error.fetch.table",objs));
		}

		return serialNo;
	}

	/**
	 * This method is update SIHeader record.
	 * @return void
	 * @param ejbSIHeader SIHeader reocrd for update
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - while update SIHeader
	 *
	 */
	public void updateSIHeader(SIHeader ejbSIHeader)
	    throws RemoteException
	{
		Object[] objs;
		SIHeader updSIHeader ;

		QueryByExample updateQbe = new QueryByExample();
		SIHeader bpo = (SIHeader) updateQbe.makeExamplePO( siHeaderClass == null ? siHeaderClass = loadClass("dm.persist.si.SIHeader") : siHeaderClass);

		// The update image starts with null primitives and receives only the fields set below. The
		// example PO supplies the key: debit bank, debit branch and SI number.
		updSIHeader = new SIHeader();		
		updSIHeader.initPrimitivesAsNull();

		updSIHeader.forceUpdate("isGracePeriod");
		updSIHeader.forceUpdate("isAllowIfDebit");
		updSIHeader.forceUpdate("isAuthorisationRequired");

		updSIHeader.setDebitModule(ejbSIHeader.getDebitModule());
		updSIHeader.setDebitScheme(ejbSIHeader.getDebitScheme());
		updSIHeader.setDebitAcctNo(ejbSIHeader.getDebitAcctNo());
		updSIHeader.setDebitAcctIsn(ejbSIHeader.getDebitAcctIsn());
		updSIHeader.setParticulars(ejbSIHeader.getParticulars());
		updSIHeader.setSiFreq(ejbSIHeader.getSiFreq());
		updSIHeader.setStartDate(ejbSIHeader.getStartDate());
		updSIHeader.setPeriodOfSi(ejbSIHeader.getPeriodOfSi());
		updSIHeader.setIsGracePeriod(ejbSIHeader.isGracePeriod());
		updSIHeader.setIsAllowIfDebit(ejbSIHeader.isAllowIfDebit());
		updSIHeader.setIsAuthorisationRequired(ejbSIHeader.isAuthorisationRequired());
		updSIHeader.setIsRevokeStatus(ejbSIHeader.isRevokeStatus());
		updSIHeader.setNumDaysForTrial(ejbSIHeader.getNumDaysForTrial());
		updSIHeader.setChargeCode(ejbSIHeader.getChargeCode());
		updSIHeader.setSiRecordDate(ejbSIHeader.getSiRecordDate());
		updSIHeader.setExpiryDate(ejbSIHeader.getExpiryDate());
		// SI charges are stored only when a charge code is given.
		updSIHeader.setSiCharges(0.0);
		if(ejbSIHeader.getChargeCode() != null &&
				!ejbSIHeader.getChargeCode().trim().equals("")) {
			updSIHeader.setSiCharges(ejbSIHeader.getSiCharges());
		}
		updSIHeader.setOperatorId(ejbSIHeader.getOperatorId());
		updSIHeader.setSiNo(ejbSIHeader.getSiNo());

		bpo.setDebitBank(ejbSIHeader.getDebitBank());
		bpo.setDebitBranch(ejbSIHeader.getDebitBranch());
		bpo.setSiNo(ejbSIHeader.getSiNo());

		try
		{
			int rowsUpdated = getDataMgr().updatePO(updSIHeader, updateQbe);

			// No matching header row is an error, not a silent no-op.
			if(rowsUpdated < 1)
			{
				objs = new Object[] {"SIHEADER"};
				throw new DMEjbException(new ExCode("no.recs.in.table",objs));
			}
		}
		catch (SQLException sqle)
		{
			objs = new Object[] {"SIHEADER"};
			throw new DMEjbException(new ExCode("error.upd.table",objs),sqle);
		}
	}

	/**
	 * This method is update si details in batch mode. (Only for modified records). 
	 * So In SiDetail[] object only modified details are passed for update.
	 * @return void
	 * @param siDetail Only details which are modified are passed for update. 
	 * @param module
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - while update si details.
	 *
	 */
	private void updateSiDetailsBatch(SIDetail[] siDetail, int module)
	    throws RemoteException
	{		
		Object[] objs ;
		// qbe, bpo and updSiDetail are parallel arrays. updSiDetail[i] is applied to the row
		// matched by qbe[i], keyed by debit bank, debit branch, SI number and serial number.
		QueryByExample[] qbe = new QueryByExample[siDetail.length];

		SIDetail[] bpo = new SIDetail[siDetail.length];
		SIDetail[] updSiDetail = new SIDetail[siDetail.length];

		for(int i = 0; i < siDetail.length; i++)
		{
			qbe[i] = new QueryByExample();
			bpo[i] = (SIDetail) qbe[i].makeExamplePO(  siDetailClass == null ? siDetailClass = loadClass("dm.persist.si.SIDetail") : siDetailClass);
			bpo[i].setDebitBank(siDetail[i].getDebitBank());
			bpo[i].setDebitBranch(siDetail[i].getDebitBranch());
			bpo[i].setSiNo(siDetail[i].getSiNo());
			bpo[i].setSerialNo(siDetail[i].getSerialNo());

			updSiDetail[i] = buildSiDetailCopy(siDetail[i], module, siDetail[i].getParticulars());
		}

		try
		{
			getDataMgr().updatePOBatch(updSiDetail,qbe);
		}
		catch (SQLException sqle)
		{
			objs = new Object[] {"SIDETAIL"};
			throw new DMEjbException(new ExCode("error.upd.table",objs),sqle);
		}
	}	

	/**
	 * This method is used to create si detail copy from input si detail record.
	 * @return SIDetail
	 * @see dm.bean.si.SiMgrEJB#updateSiDetailsBatch
	 * @param siDetail object
	 * @param module
	 * @param particulars
	 */
	private SIDetail buildSiDetailCopy(SIDetail siDetail, int module, String particulars){
		// No key fields are copied here. updateSiDetailsBatch matches the row through its own
		// example PO.
		SIDetail updateSIDetail = new SIDetail();
		updateSIDetail.setCreditBank(siDetail.getCreditBank());
		updateSIDetail.setCreditBranch(siDetail.getCreditBranch());
		updateSIDetail.setParticulars(particulars);			
		// siType must not be null. Below it is matched to 'V' without regard to case, while
		// prepareSiDetails matches 'F' exactly.
		updateSIDetail.setSiType(siDetail.getSiType());
		updateSIDetail.setExecutionPriority(siDetail.getExecutionPriority());
		// A variable SI keeps its fixed amount at 0; a fixed SI uses the fixed amount as its maximum.
		if(siDetail.getSiType().equalsIgnoreCase("V"))
		{
			updateSIDetail.setMaxAmount(siDetail.getMaxAmount());
			updateSIDetail.setMultiplesOfAmount(siDetail.getMultiplesOfAmount());
			updateSIDetail.setMinBalanceVariable(siDetail.getMinBalanceVariable());
			updateSIDetail.setSiAmountFixed(0.0);
		}
		else
		{
			// A fixed SI of 500.00 is stored with fixed amount 500.00, maximum amount 500.00, and
			// 0 for multiples and minimum balance.
			updateSIDetail.setSiAmountFixed(siDetail.getSiAmountFixed());
			updateSIDetail.setMaxAmount(siDetail.getSiAmountFixed());
			updateSIDetail.setMultiplesOfAmount(0.0);
			updateSIDetail.setMinBalanceVariable(0.0);
		}
		updateSIDetail.setCreditModule(siDetail.getCreditModule());
		updateSIDetail.setCreditScheme(siDetail.getCreditScheme());
		updateSIDetail.setCreditAcctIsn(siDetail.getCreditAcctIsn());
		updateSIDetail.setCreditAcctNo(siDetail.getCreditAcctNo());

		// module carries the header's SiFor value. 1 copies the locker fields, 3 copies the
		// instrument, payee, beneficiary and drawee fields, and any other value copies the two
		// receive flags.
		if (module == 1)
		{
			updateSIDetail.setLockerType(siDetail.getLockerType());
			updateSIDetail.setLockerNo(siDetail.getLockerNo());
		}
		else if (module == 3)
		{
			updateSIDetail.setPostage(siDetail.getPostage());
			updateSIDetail.setCommission(siDetail.getCommission());
			updateSIDetail.setInstrumentCode(siDetail.getInstrumentCode());
			updateSIDetail.setPayeeBankName(siDetail.getPayeeBankName());
			updateSIDetail.setPayeeBranchName(siDetail.getPayeeBranchName());
			updateSIDetail.setPayeeBranchAddrss(siDetail.getPayeeBranchAddrss());
			updateSIDetail.setBeneficiaryName(siDetail.getBeneficiaryName());
			updateSIDetail.setBeneficiaryAccttDetails(siDetail.getBeneficiaryAccttDetails());
			updateSIDetail.setDraweeBankName(siDetail.getDraweeBankName());
			updateSIDetail.setDraweeBrnchName(siDetail.getDraweeBrnchName());
			updateSIDetail.setDraweeBrnchAddr(siDetail.getDraweeBrnchAddr());
		}
		else
		{
			updateSIDetail.forceUpdate("isRcvChrg");
			updateSIDetail.forceUpdate("isRcvInt");
			updateSIDetail.setIsRcvChrg(siDetail.isRcvChrg());
			updateSIDetail.setIsRcvInt(siDetail.isRcvInt());
		}	
		
		updateSIDetail.setNextDueDate(siDetail.getNextDueDate());
		updateSIDetail.setIsExecuted(siDetail.isExecuted());
		updateSIDetail.setLastExecutedDate(siDetail.getLastExecutedDate());
		updateSIDetail.setCurrencyCode(siDetail.getCurrencyCode());

		return updateSIDetail;
	}

	/**
	 * This method is a single method responsible for si creation and updation. 
	 * Action parameter present in SIMaintenanceInfo is used differentiate between create and updation
	 * @return long
	 * @param siMaintenanceInfo si maintenance info
	 * @param machineId machine id
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - while create si records or update si records.
	 *
	 */
	public long doSIMaintenance(SIMaintenanceInfo siMaintenanceInfo, String machineId)
	    throws RemoteException
	{
		long siNo = 0;
		SIHeader siHeader = siMaintenanceInfo.getSiHeader();

		// Action 1 creates and action 2 updates. Any other value does nothing and returns 0.
		if(siMaintenanceInfo.getAction() == 1)
		{
			siNo = createSiRecords(siMaintenanceInfo);
		}
		else if(siMaintenanceInfo.getAction() == 2)
		{
			// On update the SI number is the one already on the header.
			siNo = siHeader.getSiNo();
			updateSiRecords(siMaintenanceInfo,machineId);
		}
		return siNo;
	}

	/**
	 * This method is responsible for 2 main action, 
	 * i) Create si header record.
	 * ii) Create si detail records.(Insert in batch mode).
	 * @return long
	 * @param siMaintenanceInfo
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - while create si records.
	 *
	 */
	private long createSiRecords(SIMaintenanceInfo siMaintenanceInfo)
	    throws RemoteException
	{
		long siNo = 0;
		SIHeader siHeader = siMaintenanceInfo.getSiHeader();		
		// The SI number comes from sequence "S" of the debit bank and branch. It is set on the
		// header before insert so that prepareSiDetails can copy it into every detail.
		siNo = getMainMgr().getNextSequenceNumber("S", siHeader.getDebitBank(), siHeader.getDebitBranch());
		siHeader.setSiNo(siNo);
		siHeader.setIsRevokeStatus(false);		

		// The header is inserted before the details, which take their SI number, start date, and
		// debit bank and branch from it.
		insertSiHeaderRecord(siHeader);

		insertSiDetails(siMaintenanceInfo);
		
		return siNo;
	}

	/**
	 * This method is used to insert new si header record.
	 * @return void
	 * @param siHeader SIHeader rec for insert.	
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - while inserting new SIHeader rec.
	 *
	 */
	private void insertSiHeaderRecord(SIHeader siHeader)
	    throws RemoteException
	{
		Object[] objs ;

		try
		{
			// The four flags are forced into the insert along with the values already on the
			// header.
			siHeader.forceUpdate("isGracePeriod");
			siHeader.forceUpdate("isAuthorisationRequired");
			siHeader.forceUpdate("isAllowIfDebit");
			siHeader.forceUpdate("isRevokeStatus");

			getDataMgr().insertPO(siHeader);
		}
		catch (SQLException sqle)
		{
			objs = new Object[] {"SIHEADER"};
			throw new DMEjbException(new ExCode("error.ins.table",objs),sqle);
		}
	}

	/**
	 * This method is used to insert si details in batch mode.
	 * @return void
	 * @param siMaintenanceInfo	
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - while inserting si details in batch mode.
	 *
	 */
	private void insertSiDetails(SIMaintenanceInfo siMaintenanceInfo)
	    throws RemoteException
	{
		SIDetail[] siDetails = siMaintenanceInfo.getSiDetails();
		SIHeader siHeader = siMaintenanceInfo.getSiHeader();
		SIDetail[] siDet = prepareSiDetails(siDetails, siHeader);
		insertSiDetailBatch(siDet);
	}

	/**
	 * This method is used to prepare si details for insertion. The objective here is depending upon value of SiFor we have to 
	 * perform action like, if siFor signifies RECEIPT and Rent Record account then credit is received in that account, and if siFor
	 * signifies payments then this Si details represents payment details.
	 * the action is updating fields like currencycode, nextduedate, debitbank & debitbranch in si details array.
	 * @return SIDetail[] 
	 * @param siDetail
	 * @param siHeader
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - may occur while fetch si max serial no or while updating other above mentioned fields.
	 *
	 */
	private SIDetail[] prepareSiDetails(SIDetail[] siDetail, SIHeader siHeader) throws RemoteException{		
		//fetch latest serial no.
		long serialNo = fetchMaxSerialNo(siHeader.getSiNo(), siHeader.getDebitBank() , siHeader.getDebitBranch());
		
		BranchParam branchParam = AppParams.getBranchParam(siHeader.getDebitBank() , siHeader.getDebitBranch());
		
		// SiFor 1 points every detail at the locker rent record account before the loop runs. The
		// loop below does not touch credit fields.
		if(siHeader.getSiFor() == 1){
			/**
			 * this method updates credit module, credit scheme, credit account number related filelds in sidetail record.
			 */
			applyRentRecordCredit(siDetail);					
		}
		
		// Every entry gets a serial, including entries with IAction 3 that insertSiDetailBatch
		// later drops, so stored serials can have gaps. For example, entries keep, drop, keep
		// after a maximum of 0 are stored as 1 and 3.
		for(int i = 0; i < siDetail.length; i++)
		{
			siDetail[i].setSiNo(siHeader.getSiNo());
			// Serials continue from the highest stored one. If an SI already has serials 1 to 3,
			// two new details get 4 and 5. If fetchMaxSerialNo returns 0, numbering starts at 1.
			siDetail[i].setSerialNo(++serialNo);
			// The currency is always the base currency of the debit branch, whatever value the
			// detail carried.
			siDetail[i].setCurrencyCode(branchParam.getBaseCurrency());
			siDetail[i].setNextDueDate(siHeader.getStartDate());
			siDetail[i].setDebitBank(siHeader.getDebitBank());
			siDetail[i].setDebitBranch(siHeader.getDebitBranch());
			siDetail[i].forceUpdate("isExecuted");
			siDetail[i].setIsExecuted(false);

			// For a fixed SI the maximum amount equals the fixed amount.
			if(siDetail[i].getSiType().equals("F")){
				siDetail[i].setMaxAmount(siDetail[i].getSiAmountFixed());
			}
			
			if(siHeader.getSiFor() == 2){
				siDetail[i].forceUpdate("isRcvChrg");
				siDetail[i].forceUpdate("isRcvInt");
				siDetail[i].setIsRcvChrg(siDetail[i].isRcvChrg());
				siDetail[i].setIsRcvInt(siDetail[i].isRcvInt());
			}
			
		}
		
		return siDetail;
	}

	/**
	 * This method is used to insert si details in batch mode.
	 * @return void
	 * @param ejbSIDetail SIDetail[] records for insertion in batch mode.	
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - might occur while insert si details records in batch mode.
	 *
	 */
	private void insertSiDetailBatch(SIDetail[] ejbSIDetail)
	    throws RemoteException
	{
	    // Entries with IAction 3 are left out. If none remain, the database is not called.
	    ArrayList list = new ArrayList();

		for(int i = 0; i < ejbSIDetail.length; i++)
		{
			if(ejbSIDetail[i].getIAction() != 3)
			{
				list.add(ejbSIDetail[i]);
			}
		}

		if(list.isEmpty())
		{
			return;
		}
		SIDetail[] siDetail = (SIDetail[]) list.toArray(new SIDetail[0]);

		Object[] objs ;

		try
		{
			getDataMgr().insertPOBatch(siDetail);
		}
		catch (SQLException sqle)
		{
			objs = new Object[] {"SIDETAIL"};
			throw new DMEjbException(new ExCode("error.ins.table",objs),sqle);
		}
	}

	/**
	 * This method is used to delete si details record.
	 * @return void
	 * @param siDetail
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - may occur while delete si details records.
	 *
	 */
	private void deleteSiDetails(SIDetail[] siDetail)
	    throws RemoteException
	{
		// Each detail is deleted by its own statement, keyed by debit bank, debit branch, SI
		// number and serial number. deleteByExample ignores the row count, so a key matching no
		// row is not reported.
		for(int i = 0; i < siDetail.length; i++)
		{
			QueryByExample qbe = new QueryByExample();
			SIDetail bpo = (SIDetail) qbe.makeExamplePO(siDetailClass == null ? siDetailClass = loadClass("dm.persist.si.SIDetail") : siDetailClass);
			bpo.setDebitBank(siDetail[i].getDebitBank());
			bpo.setDebitBranch(siDetail[i].getDebitBranch());
			bpo.setSiNo(siDetail[i].getSiNo());
			bpo.setSerialNo(siDetail[i].getSerialNo());

			deleteByExample(qbe);
		}
	}

	/**
	 * This method is used to delete si detail reocrd on the basis of example qbe.
	 * @return void
	 * @param qbe
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - might occur while delete si detail records
	 *
	 */
	private void deleteByExample(QueryByExample qbe)
	    throws RemoteException
	{
		Object[] objs ;

		try
		{
			getDataMgr().deletePO(qbe);
		}
		catch (SQLException sqle)
		{
			objs = new Object[] {"SIDETAIL"};
			throw new DMEjbException(new ExCode("error.del.table",objs),sqle);
		}
	}
	
	
	/**
	 * This method is responsible for if record for rent record account, updating credit module, credit scheme, credit account number
	 *  and particulars fields in si details.
	 * @return void
	 * @param siDetails
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - this exception occurs while fetch lockerSysParameters and if entity is not created.
	 *
	 */
	private void applyRentRecordCredit(SIDetail[] siDetails) throws RemoteException
	{
		ICustMgr socket = getCustMgr();
		// The locker parameters are read once, from the first detail's credit bank and branch, and
		// applied to every detail. The array must hold at least one entry, and all entries are
		// credited to the same rent record account.
		LockerSysParam lockerSysParam = socket.fetchLockerSysParam(siDetails[0].getCreditBank(),
				siDetails[0].getCreditBranch());
		
		for(int i=0;i<siDetails.length; i++){
			siDetails[i].setCreditModule(lockerSysParam.getRentRecordModule());
			siDetails[i].setCreditScheme(lockerSysParam.getRentRecordScheme());
			siDetails[i].setCreditAcctNo(lockerSysParam.getRentRecordAcctNo());
			siDetails[i].setCreditAcctIsn(lockerSysParam.getRentRecdAcctIsn());
			
			StringBuffer temp = new StringBuffer();
			temp.append("Credit for Locker number ");
			temp.append(siDetails[i].getLockerNo());
			
			// A detail with locker number 12 gets the particulars "Credit for Locker number 12",
			// replacing whatever was entered.
			siDetails[i].setParticulars(temp.toString());
		}
			
		
	}

	/**
	 * This method is used to update si records.
	 * @return void
	 * @param siMaintenanceInfo 
	 * @param machineId
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - may occur wihle update SiRecords.
	 *
	 */
	private void updateSiRecords(SIMaintenanceInfo siMaintenanceInfo, String machineId)
	    throws RemoteException
	{
		SIHeader siHeader = siMaintenanceInfo.getSiHeader();
		// The header is updated first. If no header row matches, updateSIHeader throws before any
		// detail is touched.
		updateSIHeader(siHeader);
		SIDetail[] siDetails = siMaintenanceInfo.getSiDetails();
		ArrayList modDetails = new ArrayList(); // modified details
		ArrayList newDetails = new ArrayList(); // newly added details
		ArrayList delDetails = new ArrayList(); // details for deletion

		/**
		 * Send only modified details for the update.
		 */
		for(int i = 0; i < siDetails.length; i++)
		{
			// The serial number is tested before IAction. An entry never saved (serial 0 or less)
			// therefore goes to the insert list even when it is marked 3, and insertSiDetailBatch
			// then skips it.
			if(siDetails[i].getSerialNo() <= 0)
			{
				newDetails.add(siDetails[i]);
			}
			else if(siDetails[i].getIAction() == 3)
			{
				delDetails.add(siDetails[i]);
			}
			else
			{
				// Every kept detail has its next due date reset to the header start date, the same
				// value prepareSiDetails gives new details.
				siDetails[i].setNextDueDate(siHeader.getStartDate());
				modDetails.add(siDetails[i]);
			}
		}

		if(!modDetails.isEmpty())
		{
			SIDetail[] siDetail = (SIDetail[]) modDetails.
					toArray(new SIDetail[0]);			
			// The header's SiFor value is passed as the module argument, which selects the
			// module-specific fields that buildSiDetailCopy copies.
			updateSiDetailsBatch(siDetail, siHeader.getSiFor());
		}

		if(!newDetails.isEmpty())
		{
			SIDetail[] siDetail = (SIDetail[]) newDetails.
					toArray(new SIDetail[0]);
			SIDetail[] siDet = prepareSiDetails(siDetail,siMaintenanceInfo.getSiHeader());
			insertSiDetailBatch(siDet);
		}

		// Deletes run last, after prepareSiDetails has read the highest serial. A serial removed
		// in this call is therefore not reused by details inserted in the same call.
		if(!delDetails.isEmpty())
		{
			SIDetail[] siDetail = (SIDetail[]) delDetails.
					toArray(new SIDetail[0]);
			deleteSiDetails(siDetail);
		}
	}

	/**
	 * This method is fetch glisn for inputed AccountKey, instrument code and currency code
	 * @return long
	 * @param acctKey AccountKey
	 * @param instrCode
	 * @param currencyCode
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - while fetch glisn.
	 *
	 */
	public long fetchGlIsnFromInstrumentType(AccountKey acctKey, String instrCode, String currencyCode)
		throws RemoteException
	{
		long instrmntGlIsn = 0;

		// Values are bound as parameters, in the order of the clauses below.
		WhereCondition condition =  new WhereCondition("GEN.BRANCH" , "?");
		condition.addAndClause("INST.BANK", "GEN.BANK");
		condition.addAndClause("INST.CURRENCYCODE", "?");
		condition.addAndClause("GEN.MODULE", "?");
		condition.addAndClause("GEN.SCHEME", "?");
		condition.addAndClause("GEN.ACCOUNTNO" , "?");
		condition.addAndClause("INST.INSTRUMENTCODE" , "?");
		// Only instrument types allowing outward remittance ("Y") qualify. The literal is part of
		// the SQL, not a bound value.
		condition.addAndClause("INST.OWREMITALLOWED" , "'Y'");

		String sql = "SELECT GEN.ACCOUNTISN INSTRMNTGLISN FROM INSTRUMENTTYPES INST,GENERALLEDGER GEN"
						   + condition.toString();

		// The order matches the placeholders above: branch, currency, module, scheme, account
		// number, instrument code. The bank is not bound, because the instrument type and ledger
		// rows are joined on bank instead.
		Object[] params = {acctKey.getBranch(), currencyCode, acctKey.getModule(), acctKey.getScheme(),
						   acctKey.getAcctNo(), instrCode};

		RowSet rs = null;

		try
		{
			rs = getDataMgr().getRowSet(sql,params);

			if (rs != null && rs.first())
			{
				// getLong returns 0 for an SQL NULL.
				instrmntGlIsn = rs.getLong("INSTRMNTGLISN");
			}
			else
			{
				Object[] objs = {instrCode};
				throw new DMEjbException(new ExCode("invalid.instrument.code",objs));
			}

			rs.close();
		}
		catch (SQLException sqle)
		{
			Object[] objs = {"INSTRUMENTTYPES"};
			throw new DMEjbException(new ExCode("error.fetch.table",objs));
		}
		return instrmntGlIsn;
	}

	/**
	 * This method is fetch instrumenttype desc
	 * @return String
	 * @param bank
	 * @param instrmntCode
	 * @param isOwRemitAllowed
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - while fetch instrumenttype desc
	 *
	 */
	public String getInstrumentCodeDesc(String bank, String instrmntCode, boolean isOwRemitAllowed) throws RemoteException{
		
		InstrumentType instrumentType = null;

		// An empty string is returned, not an error, when no instrument type matches or it has no
		// description.
		String desc = "";
		QueryByExample qbe = new QueryByExample();
		InstrumentType bpo = (InstrumentType) qbe.makeExamplePO(instrumentTypeClass == null
				? instrumentTypeClass = loadClass("dm.persist.remit.InstrumentType") : instrumentTypeClass);

		bpo.setBank(bank);
		bpo.setInstrumentCode(instrmntCode);
		bpo.forceUpdate(bpo.getDbColumnFor("isOutwardRemitAllowed"));
		bpo.setIsOutwardRemitAllowed(isOwRemitAllowed);

		try
		{
			instrumentType = (InstrumentType) getDataMgr().getPO(qbe);
			if (instrumentType != null && instrumentType.getDesc() != null)
			{
				desc = instrumentType.getDesc();
			}
		}
		catch (SQLException sqle)
		{
			Object[] objs = {"INSTRUMENTTYPES"};
			throw new DMEjbException(new ExCode("error.fetch.table",objs),sqle);
		}

		return desc;
	}

	/***
	 * Method to fetch the SINo List having the same Accountlsn as of the passed accountkey
	 * @param acctKey in <code>AccountKey</code>
	 * @param revokeStatus
	 * @return <code>SIHeader</code> Object
	 */
	public SIHeader[] fetchSINoList(AccountKey acctKey,boolean revokeStatus)
	throws RemoteException{

	    SIHeader siDetail[];
		QueryByExample qbe = new QueryByExample();		
		SIHeader bpo  = (SIHeader)qbe.makeExamplePO(siHeaderClass == null 
				? siHeaderClass = loadClass("dm.persist.si.SIHeader") : siHeaderClass);

		 bpo.setDebitBank(acctKey.getBank());
		 bpo.setDebitBranch(acctKey.getBranch());
		 bpo.setDebitAcctIsn(acctKey.getAcctISN());
		 bpo.forceUpdate(bpo.getDbColumnFor("isRevokeStatus")); 
		 bpo.setIsRevokeStatus(revokeStatus);
		 
		 /**
		  * The filter conditions here are
		  * 1)DEBITBANK
		  * 2)DEBITBRANCH
		  * 3)ACCOUNTISN
		  * 4)REVOKESTATUS
		  */
		 String[] selectFields = new String[] {"SiNo"}; 
	     // Only SiNo is read from the table, in ascending order.
	     qbe.setOrderByFields(new String[]{"SiNo"});	     
		 qbe.setSelectFields(selectFields);

         try{
			 siDetail = (SIHeader[])getDataMgr().getPOList(qbe); 
		 }
		 catch(SQLException sqle){
			 Object[] objs = {"SIHEADER"};
			throw new DMEjbException(new ExCode("error.fetch.table",objs));
		 }
		 return siDetail;
	 }
	 
	 	/**
	 	 * Looks up one SI detail whose credit side is the given account.
	 	 */
	 	public SIDetail fetchSINo(AccountKey acctKey) throws RemoteException{

	    SIDetail siDetail;
		QueryByExample qbe = new QueryByExample();		
		SIDetail bpo  = (SIDetail)qbe.makeExamplePO(siDetailClass == null 
				? siDetailClass = loadClass("dm.persist.si.SIDetail") : siDetailClass);

		 bpo.setCreditBank(acctKey.getBank());
		 bpo.setCreditBranch(acctKey.getBranch());
		 bpo.setCreditAcctIsn(acctKey.getAcctISN());
		 
		 /**
		  * There are three filter condition here
		  * 1)CREDITBANK
		  * 2)CREDITBRANCH
		  * 3)CREDITACCOUNTISN
		  */
		 
		 String[] selectFields = new String[] {"SiNo"}; 
		 // Only SiNo is read. A null result is returned to the caller unchanged.
		 qbe.setSelectFields(selectFields);

         try{
			 siDetail = (SIDetail)getDataMgr().getPO(qbe); 
		 }
		 catch(SQLException sqle){
			 Object[] objs = {"SIDETAIL"};
			throw new DMEjbException(new ExCode("error.fetch.table",objs));
		 }
		 return siDetail;
	 }
	 

	/**
	 * This method is used to fetch SIMaintenanceInfo object.
	 * @return SIMaintenanceInfo
	 * @param siMaintenanceInfo
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - while fetch siHeader
	 *
	 */
	public SIMaintenanceInfo fetchSIHeaderDetails(SIMaintenanceInfo siMaintenanceInfo)
	    throws RemoteException
	{
		String bank = siMaintenanceInfo.getBankCode();
		String branch = siMaintenanceInfo.getBranchCode();
		long siNo = siMaintenanceInfo.getSiNo();

	    SIHeader siHeader = fetchSiHeader(bank,branch, siNo);
		if(siHeader == null)
		{
			Object[] objs = {"SIHEADER"};

			throw new DMEjbException(new ExCode("no.recs.in.table",objs));
		}

		AccountKey acctKey = new AccountKey(siHeader.getDebitBank(), siHeader.getDebitBranch(),
											siHeader.getDebitModule(), siHeader.getDebitScheme(),
											siHeader.getDebitAcctNo());		
		CustomerAccount customerAccount = lookupAccountMgr()
													.getCustomerAccount(acctKey, true);

		siMaintenanceInfo.setDebitAcctNameLong(customerAccount.getNameLong());
		siMaintenanceInfo.setDebitLocalLedgerBalance(customerAccount.getLocalLedgerBalance());
		siMaintenanceInfo.setDebitLocalAvailableBalance(customerAccount.getLocalAvailableBalance());
		
		if(siHeader.getChargeCode() != null && !siHeader.getChargeCode().trim().equals("")) {
			siMaintenanceInfo.setGlobalCharge(getMainMgr().fetchGlobalCharge(bank, branch, siHeader.getChargeCode()));
		}

		// The creator may not authorise their own SI unless the branch allows it. This runs before
		// the details are read.
		checkSameUserAuthorise(siHeader.getOperatorId(), siMaintenanceInfo.getUserCode(), bank, branch);

		siMaintenanceInfo.setSiHeader(siHeader);

		SIDetail[] siDetails = fetchSiDetails(bank, branch, siNo);

		// An SI without any details is treated as missing.
		if(siDetails == null || siDetails.length == 0)
		{
			Object[] objs = {"SIDETAIL"};

			throw new DMEjbException(new ExCode("no.recs.in.table",objs));
		}
		fetchCreditAccountDetails(siDetails);
		siMaintenanceInfo.setSiDetails(siDetails);

		return siMaintenanceInfo;
	}

	private void fetchCreditAccountDetails(SIDetail[] siDetails)
		throws RemoteException
	{
		if(siDetails == null)
		{
			return;
		}

		for(int i = 0; i < siDetails.length; i++)
		{
			AccountKey acctKey = new AccountKey(siDetails[i].getCreditBank(),
												siDetails[i].getCreditBranch(),
												siDetails[i].getCreditModule(),
												siDetails[i].getCreditScheme(),
												siDetails[i].getCreditAcctNo());

			// A new account manager bean is created for each detail.
			AccountBase accountBase = lookupAccountMgr().getAccount(acctKey, true);

			// Customer accounts supply the name and both balances. Any other account type supplies
			// only the name.
			if(accountBase instanceof CustomerAccount)
			{
				CustomerAccount customerAccount = (CustomerAccount) accountBase;

				siDetails[i].setCreditAcctNameLong(customerAccount.getNameLong());
				siDetails[i].setLedgerBalanceForeign(customerAccount.getLedgerBalanceForeign());
				siDetails[i].setLocalLedgerBalance(customerAccount.getLocalLedgerBalance());
			}
			else
			{
				siDetails[i].setCreditAcctNameLong(accountBase.getNameLong());
			}
		}
	}

	/**
	 * This method calls the DMSP_AUTHSIENTRY procedure for auth si entry.
	 * @return SPInfo
	 * @param siMaintenanceInfo
	 * @param machineId
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - while call a procedure DMSP_AUTHSIENTRY
	 *
	 */
	public SPInfo callProcedureForAuthSIEntry(SIMaintenanceInfo siMaintenanceInfo, String machineId)
	    throws RemoteException
	{
	    // These values must stay in the order of the procedure's parameters.
	    Object[] objs = new Object[]
	    		{
	    			siMaintenanceInfo.getBankCode(),
	    			siMaintenanceInfo.getBranchCode(),
	    			siMaintenanceInfo.getBranchCurrDate(),
	    			machineId,
	    			siMaintenanceInfo.getUserCode(),
	    			new Long(siMaintenanceInfo.getSiNo())};

		int[] outParamTypes = {Types.INTEGER,Types.VARCHAR};
		SPInfo spInfo =  null;

		try
		{
			spInfo = getDataMgr().callProcedure("{call DMSP_AUTHSIENTRY(?,?,?,?,?,?,"+
											   "?,?)}",objs,outParamTypes );
		}
		catch(SQLException sqle)
		{
			objs = new Object[] {"DMSP_AUTHSIENTRY"};
			throw new DMEjbException(new ExCode("proc.call.exception",objs),sqle);
		}
		return spInfo;
	}

	/**
	 * This method is used to fetch SiDetails object on the basis of input SiDetail object values.
	 * @return SIMaintenanceInfo
	 * @param siMaintenanceInfo
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - in case invalid instrument code or in case, when creditaccountnumber does not created.
	 *
	 */
	public SIMaintenanceInfo fetchValidateInstCode(SIMaintenanceInfo siMaintenanceInfo)
	    throws RemoteException
	{
		// A single detail is checked and completed here, then written into the detail list held by
		// siMaintenanceInfo.
		SIDetail siDetail = siMaintenanceInfo.getSiDetail();
		checkInstrumentCodeExists(siMaintenanceInfo.getBankCode(), siDetail.getInstrumentCode());
		
		AccountKey acctKey = new AccountKey(siDetail.getCreditBank(), siDetail.getCreditBranch(),
										siDetail.getCreditModule(), siDetail.getCreditScheme(),
										siDetail.getCreditAcctNo());
		
			
		String creditAcctNo = "";
		// The account number is replaced by the one stored on the general ledger account found for
		// the key.
		creditAcctNo = fetchAcctNoForKey(acctKey);

		siDetail.setCreditAcctNo(creditAcctNo);
		acctKey.setAcctNo(creditAcctNo);		
		
		long acctIsn = fetchGlIsnFromInstrumentType(acctKey, siDetail.getInstrumentCode(), siDetail.getCurrencyCode());
		// fetchGlIsnFromInstrumentType throws when no row matches. This fallback therefore runs
		// only when the matched ISN is 0, which includes an SQL NULL read by getLong.
		if(acctIsn == 0)
		{
			acctIsn = fetchAcctIsn(siDetail.getCreditBank(), siDetail.getCreditBranch(),
									siDetail.getCreditModule(), siDetail.getCreditScheme(),
									siDetail.getCreditAcctNo());
		}

		siDetail.setCreditAcctIsn(acctIsn);

		// SiDetailSrNo is 1-based, so 2 overwrites the second entry of the list. Zero or less
		// appends the detail as a new one.
		if(siMaintenanceInfo.getSiDetailSrNo() > 0)//for double clicked record
		{
			overwriteSiDetail(siMaintenanceInfo.getSiDetails(), siDetail, siMaintenanceInfo.getSiDetailSrNo());
		}
		else
		{
			siMaintenanceInfo.addSIDetail(siDetail);
		}
		return siMaintenanceInfo;
	}

	/**
	 * Returns true or throws; it never returns false.
	 */
	private boolean checkInstrumentCodeExists(String bank, String instrumentCode) throws RemoteException{
		int count = 0;
		QueryByExample qbe = new QueryByExample();
		InstrumentType bpo = (InstrumentType) qbe.makeExamplePO(instrumentTypeClass == null
				? instrumentTypeClass = loadClass("dm.persist.remit.InstrumentType") : instrumentTypeClass);

		bpo.setBank(bank);
		bpo.setInstrumentCode(instrumentCode);
		bpo.setIsOutwardRemitAllowed(true);
		bpo.forceUpdate("isOutwardRemitAllowed");

		try{
			count = getDataMgr().getCountRows(qbe);			
		}
		catch (SQLException sqle)
		{
			Object[] objs = {"INSTRUMENTTYPES"};
			throw new DMEjbException(new ExCode("error.fetch.table",objs));
		}
		
		if(count == 0)
		{
			Object[] objs = {instrumentCode};
			throw new DMEjbException(new ExCode("invalid.instrument.code",objs));
		}
		
		return true;
	}

	/**
	 * This method is fetch acctno
	 * @return String
	 * @param acctKey AccountKey
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - while fetch acctno.
	 *
	 */
	private String fetchAcctNoForKey(AccountKey acctKey)
	    throws RemoteException
	{
		String acctNo = "";
		AccountBase accountBase = lookupAccountMgr().getAccount(acctKey, true);
		// The cast throws ClassCastException when the key names an account that is not a general
		// ledger account.
		GeneralLedgerBase genLedgerBase  = (GeneralLedgerBase)accountBase;
		acctNo = genLedgerBase.getAcctNo();
		return acctNo;
	}

	/**
	 * This method is fetch acctisn
	 * @return long
	 * @param bank
	 * @param branch
	 * @param module
	 * @param scheme
	 * @param acctNo
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - while fetch acctisn.
	 *
	 */
	private long fetchAcctIsn(String bank, String branch, String module, String scheme, String acctNo)
	    throws RemoteException
	{
		long acctIsn = 0;

		AccountKey acctKey = new AccountKey(bank, branch, module, scheme, acctNo);
		AccountBase accountBase = lookupAccountMgr().getAccount(acctKey, true);
		GeneralLedgerBase genLedgerBase  = (GeneralLedgerBase)accountBase;
		acctIsn = genLedgerBase.getAcctIsn();
		return acctIsn;
	}

	private void overwriteSiDetail(SIDetail[] siDetail, SIDetail updateSIDetail, int siDetailSrNo)
	{
		for(int i = 0; i < siDetail.length; i++)
		{
			// A number outside the list leaves the list unchanged.
			if(i == (siDetailSrNo - 1))
			{
				siDetail[i].setCreditBank(updateSIDetail.getCreditBank());
				siDetail[i].setCreditBranch(updateSIDetail.getCreditBranch());
				siDetail[i].setCreditModule(updateSIDetail.getCreditModule());
				siDetail[i].setCreditScheme(updateSIDetail.getCreditScheme());
				siDetail[i].setCreditAcctNo(updateSIDetail.getCreditAcctNo());
				siDetail[i].setCreditAcctIsn(updateSIDetail.getCreditAcctIsn());
				siDetail[i].setParticulars(updateSIDetail.getParticulars());
				siDetail[i].setSiAmountFixed(updateSIDetail.getSiAmountFixed());
				siDetail[i].setSiType(updateSIDetail.getSiType());
				// Remittance fields are copied only when the existing entry already has an
				// instrument code.
				if(siDetail[i].getInstrumentCode()!= null && !siDetail[i].getInstrumentCode().equalsIgnoreCase("")){
					siDetail[i].setCommission(updateSIDetail.getCommission());
					siDetail[i].setPostage(updateSIDetail.getPostage());
					siDetail[i].setBeneficiaryAccttDetails(updateSIDetail.getBeneficiaryAccttDetails());
					siDetail[i].setBeneficiaryName(updateSIDetail.getBeneficiaryName());
					siDetail[i].setPayeeBankName(updateSIDetail.getPayeeBankName());
					siDetail[i].setPayeeBranchName(updateSIDetail.getPayeeBranchName());
					siDetail[i].setPayeeBranchAddrss(updateSIDetail.getPayeeBranchAddrss());
					siDetail[i].setDraweeBankName(updateSIDetail.getDraweeBankName());
					siDetail[i].setDraweeBrnchName(updateSIDetail.getDraweeBrnchName());
					siDetail[i].setDraweeBrnchAddr(updateSIDetail.getDraweeBrnchAddr());
					
				}	
				// Variable amounts are copied only when the new type is "V". A switch to "F" keeps
				// the old variable values in the list entry, and buildSiDetailCopy zeroes them
				// when existing details are updated.
				if(updateSIDetail.getSiType().equals("V")) {
					siDetail[i].setMinBalanceVariable(updateSIDetail.getMinBalanceVariable());
					siDetail[i].setMaxAmount(updateSIDetail.getMaxAmount());
					siDetail[i].setMultiplesOfAmount(updateSIDetail.getMultiplesOfAmount());
				}		
						
				siDetail[i].setExecutionPriority(updateSIDetail.getExecutionPriority());
			}
		}
	}

	/**
	 * This method is used to fetch instrument code description, information.
	 * @return String[]
	 * @param bank
	 * @param instCode
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - when instrument code does not presents or while fetch instrument description.
	 *
	 */
	public String[] getInstModSchAcctNo(String bank, String instCode)
	    throws RemoteException
	{
	    InstrumentType instrumentType ;
		String instModSchAcctNo[] ;

		QueryByExample qbe = new QueryByExample();
		InstrumentType bpo = (InstrumentType) qbe.makeExamplePO(instrumentTypeClass == null
				? instrumentTypeClass = loadClass("dm.persist.remit.InstrumentType") : instrumentTypeClass);

		bpo.setBank(bank);
		bpo.setInstrumentCode(instCode);
		bpo.setIsOutwardRemitAllowed(true);
		bpo.forceUpdate("isOutwardRemitAllowed");

		String selectFlds[] = new String[]{bpo.getDbColumnFor("Desc"),
							 bpo.getDbColumnFor("InstrumentModule"),
							 bpo.getDbColumnFor("InstrumentScheme"),
							 bpo.getDbColumnFor("InstrumentAcctNo")};
		qbe.setSelectFields(selectFlds);

		try
		{
			instrumentType = (InstrumentType) getDataMgr().getPO(qbe);
		}
		catch (SQLException sqle)
		{
			Object[] objs = {"INSTRUMENTTYPES"};
			throw new DMEjbException(new ExCode("error.fetch.table",objs));
		}

		if(instrumentType == null)
		{
			Object[] objs = {instCode};
			throw new DMEjbException(new ExCode("invalid.instrument.code",objs));
		}
		// Fixed layout that callers index by position: 0 description, 1 module, 2 scheme, 3
		// account number.
		instModSchAcctNo = new String[4];
		instModSchAcctNo[0] = instrumentType.getDesc();
		instModSchAcctNo[1] = instrumentType.getInstrumentModule();
		instModSchAcctNo[2] = instrumentType.getInstrumentScheme();
		instModSchAcctNo[3] = instrumentType.getInstrumentAcctNo();
		return instModSchAcctNo;
	}

	/**
	 * 
	 * This method is used to fetch SIMaintenanceInfo object. The information that needs to populate in 
	 * SIMaintenanceInfo is fetched from SIHeader and SIDetail records.
	 * @return SIMaintenanceInfo
	 * @param siMaintenanceInfo
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - while fetching the SI header or the SI detail records.
	 *
	 */
	public SIMaintenanceInfo fetchSIHeaderDetailsForRevoke(SIMaintenanceInfo siMaintenanceInfo) throws RemoteException{
		String bank = siMaintenanceInfo.getBankCode();
		String branch = siMaintenanceInfo.getBranchCode();
		long siNo = siMaintenanceInfo.getSiNo();

	    SIHeader siHeader = fetchRevokeSiHeader(bank,branch, siNo);
	    
		// The header must be revoked but not yet revoke-authorised. A non-blank RevokeOfficer
		// throws si.no.is.already.authorized.
		checkNotAuthorized(siNo, siHeader.getRevokeOfficer());
		
		// The user who requested the revoke may not authorise it unless the branch allows creator
		// and authoriser to be the same.
		checkSameUserAuthorise(siHeader.getRevokeUserId(), siMaintenanceInfo.getUserCode(), bank, branch);
		
		siMaintenanceInfo.setSiHeader(siHeader);
		
		SIDetail[] siDetails = fetchRevokeOfficerDetails(bank, branch, siNo);

		if(siDetails == null || siDetails.length < 0)
		{
			Object[] objs = {"SIDETAIL"};
			throw new DMEjbException(new ExCode("no.recs.in.table",objs));
		}
		siMaintenanceInfo.setSiDetails(siDetails);		
		return siMaintenanceInfo;
	}
	
	/**
	 * This method is used to fetch SiDetails for inputed Bank, branch and siNo with revoke status Y
	 * and a restriction on the revoke officer.
	 * @return SIDetail[]
	 * @param bank
	 * @param branch
	 * @param siNo
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - while fetch si details.
	 *
	 */
	private SIDetail[] fetchRevokeOfficerDetails(String bank, String branch, long siNo) throws RemoteException{
		SIDetail[] siDetail;
		QueryByExample qbe = new QueryByExample();
		SIDetail bpo = (SIDetail) qbe.makeExamplePO(siDetailClass == null
				? siDetailClass = loadClass("dm.persist.si.SIDetail") : siDetailClass);

		bpo.setDebitBank(bank);
		bpo.setDebitBranch(branch);
		bpo.setSiNo(siNo);
		bpo.setRevokeStatus("Y");
		qbe.addRestriction("RevokeOfficer", RestrictionConstants.IS_NULL_CONDITION);
		
		try
		{
			siDetail = (SIDetail[]) getDataMgr().getPOList(qbe);
		}
		catch (SQLException sqle)
		{
			Object[] objs = {"SIDETAIL"};
			throw new DMEjbException(new ExCode("error.fetch.table",objs),sqle);
		}

		return siDetail;
	}
	
	/**
	 * This method is used to fetch SiHeader record for inputed bank code, branch code and siNo.
	 * @return object of SIHeader.
	 * @param bank
	 * @param branch
	 * @param siNo
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - while fetch si header
	 *
	 */
	private SIHeader fetchRevokeSiHeader(String bank, String branch, long siNo)
	    throws RemoteException
	{	    
	    SIHeader siHeader;
	    QueryByExample qbe = new QueryByExample();
	    SIHeader bpo = (SIHeader) qbe.makeExamplePO(siHeaderClass == null
											? siHeaderClass = loadClass("dm.persist.si.SIHeader") : siHeaderClass);

		bpo.setDebitBank(bank);
		bpo.setDebitBranch(branch);
		bpo.setSiNo(siNo);	
		// Only headers whose revoke status is set are matched.
		bpo.setIsRevokeStatus(true);				
		bpo.forceUpdate(bpo.getDbColumnFor("isRevokeStatus"));
		qbe.addRestriction("OfficerId", RestrictionConstants.IS_NOT_NULL_CONDITION);
		try
		{
			siHeader = (SIHeader) getDataMgr().getPO(qbe);
		}
		catch (SQLException sqle)
		{
			Object[] objs = {bpo.getTableName()};
			throw new DMEjbException(new ExCode("error.fetch.table",objs),sqle);
		}
		Object[] objs = {new Long(siNo).toString()};
		
		if(siHeader == null || siHeader.getSiNo()<= 0)
		throw new DMEjbException(new ExCode("invalid.si.no",objs));
		
		return siHeader;
	}	
	
	private boolean checkNotAuthorized(long siNo, String officerId)throws DMEjbException{		
		Object[] objs = {new Long(siNo).toString()};
		// Only null or empty counts as not authorised. The value is not trimmed, so whitespace
		// counts as an officer.
		if (officerId != null && !officerId.equals("")){
		    throw new DMEjbException(new ExCode("si.no.is.already.authorized",objs));
		}
		return true;
	}
	
	private boolean checkSameUserAuthorise(String creatorUserId, String authUserCode, String bankCode, String branchCode) throws DMEjbException
	{
		// When the branch allows creator and authoriser to be the same, no check is made.
		// Otherwise the creator id is trimmed and compared without case, so creator " opr1 " and
		// authoriser "OPR1" are rejected. A null creator always passes.
		BranchParam branchParam = AppParams.getBranchParam(bankCode, branchCode);
    	boolean flag = branchParam.areCreatorAuthoriserSame();
    	Object[] objs = {creatorUserId};    	
		if(!flag){
    		if(creatorUserId != null && creatorUserId.trim().equalsIgnoreCase(authUserCode)){
				throw new DMEjbException(new ExCode("same.user.cannot.authorise",objs));
        	}
        }
		return true;
	}

	/**
	 * This method calls DMSP_SIREVOKEAUTH procedure for auth si entry.
	 * @return SPInfo
	 * @param siMaintanceInfo
	 * @param machineId
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - while call DMSP_SIREVOKEAUTH.
	 *
	 */
	public SPInfo callProcedureSIRevokeAuth(SIMaintenanceInfo siMaintanceInfo, String machineId)
	    throws RemoteException
	{
	    Object[] objs = new Object[]
	    		{
	    			siMaintanceInfo.getBankCode(),
	    			siMaintanceInfo.getBranchCode(),
	    			siMaintanceInfo.getBranchCurrDate(),
	    			machineId,
	    			siMaintanceInfo.getUserCode(),
	    			new Long(siMaintanceInfo.getSiNo())};

		int[] outParamTypes = {Types.INTEGER,Types.VARCHAR};		
		SPInfo spInfo = null;
		
		try
		{
			spInfo = getDataMgr().callProcedure("{call DMSP_SIREVOKEAUTH(?,?,?,?,?,"+
											   "?,?,?)}",objs,outParamTypes );
		}
		catch(SQLException sqle)
		{
			objs = new Object[] {"DMSP_SIREVOKEAUTH"};
			throw new DMEjbException(new ExCode("proc.call.exception",objs),sqle);
		}
		
		return spInfo;
	}
	
	/**
	 * This method is used to fetch the SI headers to revoke, either for the given SI number or for the given debit account.
	 * @return SIMaintenanceInfo
	 * @param maintInfo
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - might occur while fetching SI headers or validating the account.
	 *
	 */
	public SIMaintenanceInfo fetchRevokeSIDetails(SIMaintenanceInfo maintInfo) throws RemoteException{
		AccountKey acctKey = null;
		String bank = maintInfo.getBankCode();
		String branch = maintInfo.getBranchCode();	
		SIHeader[] siHeader = null;

		/**
		 * In case of revoking si no, si no is manadatory and we need take account key
		 * details from SIHeader.
		 */
		if(maintInfo.getDebitAccountKey() == null && maintInfo.getSiNo() > 0){
			// With no debit account key and a positive SI number, the revoke works on that one SI,
			// and the account key is built from its header.
			SIHeader sqlHeader = fetchRevokableHeader(bank, branch, maintInfo.getSiNo());
			siHeader = new SIHeader[1];
			siHeader[0]=sqlHeader;
			acctKey = new AccountKey(sqlHeader.getDebitBank(), sqlHeader.getDebitBranch(), sqlHeader.getDebitModule(), 
				sqlHeader.getDebitScheme(), sqlHeader.getDebitAcctNo());
		}else{
			// In account mode the caller must supply a debit account key. Its bank and branch are
			// replaced by the ones in maintInfo.
			acctKey = maintInfo.getDebitAccountKey();
			acctKey.setBank(bank);
			acctKey.setBranch(branch);
		}

		checkSiApplicable(acctKey.getBank(),acctKey.getBranch(), acctKey.getModule(),
				acctKey.getScheme());

		CustomerAccount customerAccount = 
			lookupAccountMgr().getCustomerAccount(acctKey, true);

		String acctNo = customerAccount.getAcctNo();

		if(siHeader == null){
			// The account number is taken from the fetched account before the header search, so
			// the search uses the stored number rather than the one entered.
			acctKey.setAcctNo(acctNo);
			siHeader = fetchSiHeadersForAccount(acctKey);//fetching SiHeaders for input accountkey
		}


		WarningInfo warnInfo=getMainMgr().validateAccount(customerAccount.getAcctKey(),"");
		if(warnInfo!=null)
			warnInfo.setName(customerAccount.getNameLong());

		acctKey.setAcctISN(customerAccount.getAcctIsn());
		// Only the first header carries the warning info.
		siHeader[0].setWarningInfo(warnInfo);
		maintInfo.setSIHeaders(siHeader);
		maintInfo.setDebitAcctMemo(customerAccount.getAcctMemo());
		maintInfo.setDebitAcctNameLong(customerAccount.getNameLong());
		maintInfo.setDebitAccountKey(acctKey);
		
		return maintInfo;
	}

	/***
	 * Method to check si Applicable
	 * @param bank str
	 * @param branch str
	 * @param module str
	 * @param scheme str
	 * @return
	 */
	private boolean checkSiApplicable(String bank,String branch, String module,String scheme){

		AppParams.getModule(bank,module);
		// A scheme whose implemented parameters do not allow SI is rejected, with the scheme code
		// in the message.
		if(!AppParams.getImplementedScheme(bank,branch,module,scheme).isSiApplicable()){
			Object[] objs = {scheme};
			throw new DMEjbException(new ExCode("si.not.allowed.for.this.scheme", objs));
		}
		return true;
	}
	
	
	/**
	 * This method fetches SiHeader record for the inputed bank code, branch code, siNo. The SI must be authorised
	 * and neither revoked nor pending for revoke authorisation.
	 * @return object of sipersistent.
	 * @param bank
	 * @param branch
	 * @param siNo
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - while fetch SiHeader
	 *
	 */
	private SIHeader fetchRevokableHeader(String bank, String branch, long siNo)
	    throws RemoteException
	{	    
	    SIHeader siHeader;
	    QueryByExample qbe = new QueryByExample();
	    SIHeader bpo = (SIHeader) qbe.makeExamplePO(siHeaderClass == null
											? siHeaderClass = loadClass("dm.persist.si.SIHeader") : siHeaderClass);

		bpo.setDebitBank(bank);
		bpo.setDebitBranch(branch);
		bpo.setSiNo(siNo);		

		try
		{
			siHeader = (SIHeader) getDataMgr().getPO(qbe);
		}
		catch (SQLException sqle)
		{
			Object[] objs = {bpo.getTableName()};
			throw new DMEjbException(new ExCode("error.fetch.table",objs),sqle);
		}
		Object[] objs = {new Long(siNo).toString()};		
		if(siHeader == null || siHeader.getSiNo()<= 0)
		throw new DMEjbException(new ExCode("invalid.si.no",objs));
				
		// The order of these checks matters. A revoke with a blank revoke officer is still pending
		// authorisation and is rejected first.
		if(siHeader.isRevokeStatus() && 
				(siHeader.getRevokeOfficer() == null || siHeader.getRevokeOfficer().trim().equalsIgnoreCase("")))
		    throw new DMEjbException(new ExCode("si.no.revoked.but.pending.for.auth.reject",objs));		
		
		// The blank-officer case was rejected above, so here a non-null revoke officer means the
		// revoke was authorised.
		if(siHeader.isRevokeStatus() && siHeader.getRevokeOfficer() != null)
			throw new DMEjbException(new ExCode("si.no.already.revoked",objs));
		
		// Only an authorised SI, one with a non-blank OfficerId, can be revoked.
		if (siHeader.getOfficerId() == null || 
			siHeader.getOfficerId().trim().equals(""))
		    throw new DMEjbException(new ExCode("si.no.is.not.authorize",objs));
							
		return siHeader;
	}
	/***
	 * Method to fetch the non-revoked SI headers of an account, with a restriction on the officer id
	 * @param accKey str
	 * @return
	 */

	private SIHeader[] fetchSiHeadersForAccount(AccountKey accKey)
	throws RemoteException{
		SIHeader bpo;
		QueryByExample qbe = new QueryByExample();
		bpo = (SIHeader)qbe.makeExamplePO(siHeaderClass == null 
				? siHeaderClass = loadClass("dm.persist.si.SIHeader") : siHeaderClass);

		bpo.setDebitBank(accKey.getBank());
		bpo.setDebitBranch(accKey.getBranch());
		bpo.setDebitModule(accKey.getModule());
		bpo.setDebitScheme(accKey.getScheme());
		bpo.setDebitAcctNo(accKey.getAcctNo());
		// Only headers not yet revoked are listed.
		bpo.setIsRevokeStatus(false);				
		bpo.forceUpdate("isRevokeStatus");

		qbe.addRestriction("OfficerId", RestrictionConstants.IS_NOT_NULL_CONDITION);		
		SIHeader[] sihdr = null;
		try{				
			sihdr = (SIHeader[])getDataMgr().getPOList(qbe);
		}catch(SQLException sqle){
			Object[] objs = {bpo.getTableName()};
			throw new DMEjbException(new ExCode("error.fetch.table",objs),sqle);	
		}
		
		// A null list throws no.si.debit.entry.for.this.acct with module, scheme and account
		// number joined by "/", for example SB/01/1234.
		if(sihdr == null){
			Object[] objs = {new StringBuffer().append(accKey.getModule()).append("/").append(
					accKey.getScheme()).append("/").append(accKey.getAcctNo()).toString()};
			throw new DMEjbException(new ExCode("no.si.debit.entry.for.this.acct", objs));
		}
		
		return sihdr;
	}

	/**
	 * This method return void and Revoke Si.
	 * @return void
	 * @param maintInfo
	 * @param applDate
	 * @param machineId
	 * @exception java.rmi.RemoteException
	 * 
	 */
	public void doSIRevoke(SIMaintenanceInfo maintInfo, Date applDate, String machineId) throws RemoteException{
		SIHeader siHeader = maintInfo.getSiHeader();
		// Details marked with IAction 3 are revoked first. The header is revoked, and a SIREVOKED
		// row written, only when the revoke is not partial, so a partial revoke leaves the header
		// unchanged.
		revokeSiDetails(maintInfo, applDate, machineId);
		
		if(!maintInfo.isPartialRevoke()){
			revokeSiHeader(applDate, siHeader.getRevokeReason(), machineId, siHeader.getSiNo(), siHeader.getDebitAcctIsn());
			insertSiRevoked(siHeader, applDate, machineId);
		}
	}
	
	/**
	 * This method returns the SiDetail[] that are not revoked
	 * @return SIDetail[]
	 * @param bankCode
	 * @param branchCode
	 * @param siNo
	 * @exception java.rmi.RemoteException
	 * 
	 */
	public SIDetail[] fetchUnRevokedSiDetails(String bankCode, String branchCode, long siNo)throws RemoteException{

		SIDetail[] siDetail = null;

	    QueryByExample qbe = new QueryByExample();
		SIDetail bpo = (SIDetail) qbe.makeExamplePO(siDetailClass == null 
														? siDetailClass = loadClass("dm.persist.si.SIDetail") : siDetailClass);

		bpo.setDebitBank(bankCode);
		bpo.setDebitBranch(branchCode);
		bpo.setSiNo(siNo);
		qbe.addRestriction("RevokeStatus", RestrictionConstants.IS_NULL_CONDITION);
		try
		{
			siDetail = (SIDetail[]) getDataMgr().getPOList(qbe);
		}
		catch (SQLException sqle)
		{
			Object[] objs = {"SIDETAIL"};
			throw new DMEjbException(new ExCode("error.fetch.table",objs),sqle);
		}

		return siDetail;
	}
	
	/**
	 * This method revoke SiHeader
	 * @return void
	 * @param applDate
	 * @param revokeReason
	 * @param revokeUserId
	 * @param siNo
	 * @param acctIsn
	 * @exception java.rmi.RemoteException
	 * 
	 */
	private void revokeSiHeader(Date applDate, String revokeReason, String revokeUserId, long siNo, long acctIsn)throws RemoteException{
		
		QueryByExample qbe = new QueryByExample();
		SIHeader bpo = (SIHeader) qbe.makeExamplePO(siHeaderClass == null
												   ? siHeaderClass = loadClass("dm.persist.si.SIHeader") : siHeaderClass);
		
		SIHeader updateSIHeader = new SIHeader();
		updateSIHeader.initPrimitivesAsNull();
		updateSIHeader.setRevokeDate(applDate);
		updateSIHeader.setRevokeReason(revokeReason);
		updateSIHeader.setRevokeUserId(revokeUserId);
		updateSIHeader.setIsRevokeStatus(true);	
		updateSIHeader.forceUpdate("isRevokeStatus");
		
		// The header row is matched by SI number and debit account ISN, not by bank and branch.
		bpo.setSiNo(siNo);
		bpo.setDebitAcctIsn(acctIsn);
		
		Object[] objs = {"SIHEADER"};
		
		try{
			int rowsUpdated = getDataMgr().updatePO(updateSIHeader, qbe);

			if(rowsUpdated < 1)
			throw new DMEjbException(new ExCode("no.recs.in.table",objs));
		}
		catch (SQLException sqle){
			throw new DMEjbException(new ExCode("error.upd.table",objs),sqle);
		}
	}
	
	private void revokeSiDetails(SIMaintenanceInfo maintInfo, Date applDate, String machineId) throws RemoteException{
		SIDetail[] siDetail = maintInfo.getSiDetails();
		SIDetail updateSIDetail;

		for(int i = 0; i < siDetail.length; i++){
			// Only details marked with IAction 3 are revoked, each by its own update keyed by
			// debit bank, branch, SI number and serial number.
			if(siDetail[i].getIAction() == 3){
				QueryByExample qbe = new QueryByExample();
				SIDetail bpo = (SIDetail) qbe.makeExamplePO(siDetailClass == null 
																? siDetailClass 
																	= loadClass("dm.persist.si.SIDetail") : siDetailClass);
				bpo.setDebitBank(siDetail[i].getDebitBank());
				bpo.setDebitBranch(siDetail[i].getDebitBranch());
				bpo.setSiNo(siDetail[i].getSiNo());
				bpo.setSerialNo(siDetail[i].getSerialNo());

				updateSIDetail = new SIDetail();
				updateSIDetail.initPrimitivesAsNull();
		
				updateSIDetail.setRevokeDate(applDate);
				updateSIDetail.setRevokeUserId(machineId);
				updateSIDetail.setRevokeReason(maintInfo.getSiHeader().getRevokeReason());
				updateSIDetail.setRevokeStatus("Y");
				updateSIDetail.setRevokeDate(applDate);

				try{
					getDataMgr().updatePO(updateSIDetail, qbe);
				}
				catch(SQLException sqle){
					Object[] objs = {"SIDETAIL"};
					throw new DMEjbException(new ExCode("error.upd.table",objs));
				}
			}
		}
	}
	
	private void insertSiRevoked(SIHeader siHeader, Date applDate, String machineId) throws RemoteException{

		SIRevoked siRevoked = new SIRevoked();
            siRevoked.setDebitBank(siHeader.getDebitBank());
            siRevoked.setDebitBranch(siHeader.getDebitBranch());
            siRevoked.setRevokeDate(applDate);
            siRevoked.setSiNo(siHeader.getSiNo());
            siRevoked.setUserId(machineId);
                    
		try{
			getDataMgr().insertPO(siRevoked);
		}
		catch(SQLException sqle)
		{
			Object[] objs = {"SIREVOKED"};
			throw new DMEjbException(new ExCode("error.ins.table",objs),sqle);
		}
	}
	
	public SIMaintenanceInfo fetchLockerDetails(SIMaintenanceInfo sIMaintanceInfo)
	throws RemoteException{
		ICustMgr socket = getCustMgr();
		return socket.fetchLockerDetails(sIMaintanceInfo);		
	}
	public int fetchCountOfSiHeader(String bankCode, String branchCode , Date applDate)
	throws RemoteException{		
		
		// The (+) marks are Oracle outer joins on ACCOUNTMASTER, so a header without a matching
		// account row is still counted. The FROM and WHERE text must stay identical to the one in
		// fetchSiHeaderForExecution.
		String sqlstr = "SELECT COUNT(DISTINCT(D.SINO))" +
						"FROM SIDETAIL A, SIHEADER D, ACCOUNTMASTER C, " +
						"MODULETYPES B, BRANCHPARAMETERS E, BRANCHPARAMETERS F, MODULETYPES G " +
						"WHERE A.DRBANK = ? " +
						"AND A.DRBRANCH = ? " +
						"AND A.NEXTDUEDATE <= ? " +
						"AND D.DRBANK = A.DRBANK AND D.DRBRANCH = A.DRBRANCH " +
						"AND D.SINO = A.SINO AND D.EXPIRYDATE >= ? " +
						"AND C.ACCOUNTISN(+) = D.DRACCOUNTISN " +
						"AND B.BANK = A.DRBANK AND B.MODULE = D.DRMODULE " +
						"AND D.DRBANK = C.BANK(+) " +
						"AND D.DRMODULE = C.MODULE(+) " +
						"AND E.BANK = A.DRBANK AND E.BRANCH = A.DRBRANCH  " +
						"AND F.BANK = A.CRBANK AND F.BRANCH = A.CRBRANCH " +
						"AND G.BANK = A.DRBANK AND G.MODULE = A.CRMODULE";
		
		int count = 0;
		RowSet rowSet = null;
		// applDate is bound twice, once as the latest next due date and once as the earliest
		// expiry date. An SI is counted when it is due on or before the application date and
		// expires on or after it.
		Object[] objs = {bankCode, branchCode, applDate, applDate};
		
		try{
			rowSet = getDataMgr().getRowSet(sqlstr, objs);
			// A count of 0 and no row at all both throw no.si.to.execute, so a returned count is
			// always at least 1.
			if(rowSet != null && rowSet.first()){
				count = rowSet.getInt(1);
				rowSet.close();	
				if(count == 0)
					throw new DMEjbException(new ExCode("no.si.to.execute"));
			}
			else
				throw new DMEjbException(new ExCode("no.si.to.execute"));
		}
		catch(SQLException sqle)
		{
			objs = new Object[] {"SIHEADER"};
			throw new DMEjbException(new ExCode("error.fetch.table", objs),sqle);
		}		
		return count;
	}
	public SIHeader[] fetchSiHeaderForExecution(String bankCode, String branchCode , Date applDate, int fromRow, int toRow)
		throws RemoteException{
		RowSet rs = null;
		
		// This FROM and WHERE text must stay identical to the one in fetchCountOfSiHeader, so that
		// the count shown to the user matches the rows paged out here.
		String sql = "SELECT DISTINCT D.SINO, D.DRMODULE, D.DRSCHEME, D.DRACCOUNTNO " +
				"FROM SIDETAIL A, SIHEADER D, ACCOUNTMASTER C, " +
				"MODULETYPES B, BRANCHPARAMETERS E, BRANCHPARAMETERS F, MODULETYPES G " +
				"WHERE A.DRBANK = ? " +
				"AND A.DRBRANCH = ? " +
				"AND A.NEXTDUEDATE <= ? " +
				"AND D.DRBANK = A.DRBANK AND D.DRBRANCH = A.DRBRANCH " +
				"AND D.SINO = A.SINO AND D.EXPIRYDATE >= ? " +
				"AND C.ACCOUNTISN(+) = D.DRACCOUNTISN " +
				"AND B.BANK = A.DRBANK AND B.MODULE = D.DRMODULE " +
				"AND D.DRBANK = C.BANK(+) " +
				"AND D.DRMODULE = C.MODULE(+) " +
				"AND E.BANK = A.DRBANK AND E.BRANCH = A.DRBRANCH  " +
				"AND F.BANK = A.CRBANK AND F.BRANCH = A.CRBRANCH " +
				"AND G.BANK = A.DRBANK AND G.MODULE = A.CRMODULE";
		
		Object[] objs = {bankCode , branchCode , applDate , applDate };

		try{
			rs = getDataMgr().getRowsInRange(sql, objs, fromRow, toRow);
			// An empty page throws no.si.to.execute instead of returning an empty array.
			if(rs != null && rs.first())
				return	toSiHeaders(rs);
			else
				throw new DMEjbException(new ExCode("no.si.to.execute"));
			
		}
		catch(SQLException sqle)
		{
			objs = new Object[] {"SIHEADER"};
			throw new DMEjbException(new ExCode("error.fetch.table",objs),sqle);
		}
	}
	
	private SIHeader[] toSiHeaders(RowSet rs) throws SQLException{
		SIHeader[] siHeader = null;
		// The size is found by moving to the last row, which needs a scrollable RowSet.
		// beforeFirst then rewinds so the loop starts at the first row. Three rows give an array
		// of length 3.
		rs.last();
		siHeader = new SIHeader[rs.getRow()];
		rs.beforeFirst();
		
		int i = 0;
		while(rs.next()){
			siHeader[i] = new SIHeader(rs);
			i++;
		}
		rs.close();
		return siHeader;
	}
	
	public String doSiExecute(String bankCode, String branchCode , Date applDate, String userCode)				 
		 throws RemoteException{

			Object[] objs = {bankCode, branchCode, applDate, userCode};
			int[] outParamTypes = {Types.INTEGER,Types.VARCHAR};
			SPInfo spInfo = null;

			try{
				spInfo = getDataMgr().callProcedure("{call DMSP_SIEXCUTE(?,?,?,?,?,?)}",
											   objs,outParamTypes);
			}
			catch(SQLException sqle)
			{
				objs = new Object[] {"DMSP_SIEXCUTE"};
				throw new DMEjbException(new ExCode("proc.call.exception",objs),sqle);
			}
			return spInfo.getDisplayMessage();
	}
	/**
	 * This method process single record from ECS Mandate screen.
	 * @return void
	 * @param ecsMandate ECSMandate record for procesing.
	 * @param machineId MachineID
	 * @param applDate application date
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - while rocessing.
	 *
	 */
	public void processECSMandate(ECSMandate ecsMandate, String machineId, Date applDate)
	    throws RemoteException
	{
		// ActionInput 68 enters a new mandate and any other value requests a revoke. Statuses in
		// this class move as follows. A new mandate is "E" and authorising it sets "A". A revoke
		// request writes a history row and sets the mandate to "R". Approving the revoke marks the
		// history row "A" and deletes the mandate. Rejecting it deletes the history row and sets
		// the mandate back to "A".
		if(ecsMandate.getActionInput() == 68){
			insertEcsMandate(ecsMandate, machineId, applDate);
		}else{
			requestEcsRevoke(ecsMandate, machineId, applDate);
		}	
	}
	
	/**
	 * This method inserts record in ECSMandate table
	 * @return void
	 * @param ecsMandate ECSMandate record for inserting.
	 * @param machineId MachineID
	 * @param applDate application date
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - while insertion, the exception occurs.
	 *
	 */
	private void insertEcsMandate(ECSMandate ecsMandate, String machineId, Date applDate)
	    throws RemoteException
	{
		// Validation runs before the reference number is drawn, so a rejected mandate does not use
		// up a number from sequence "G".
		validateEcsMandate(ecsMandate);

		long refNo = getMainMgr().getNextSequenceNumber("G", ecsMandate.getBank(), ecsMandate.getBranch());
		
		try
		{
			ecsMandate.setEcsReferenceNo(String.valueOf(refNo));
			// Status "E" marks the mandate as entered and pending authorisation. checkEcsPending
			// refuses it on a later plain fetch.
			ecsMandate.setStatus("E");
			ecsMandate.setUserId(machineId);
			ecsMandate.setEnteredDate(applDate);

			getDataMgr().insertPO(ecsMandate);
		}
		catch (SQLException sqle)
		{
			Object[] objs = {"ECSMANDATE"};
			throw new DMEjbException(new ExCode("error.ins.table",objs),sqle);
		}
	}
	
	/**
	 * This method check the status whether it is pending for authorisation or revoke authorisation.
	 * @return void
	 * @param status
	 * @exception DMEjbException - in case of pending
	 *
	 */
	private void checkEcsPending(String status)
	{		
		if(status.equals("E"))		
		{			
			throw new DMEjbException(new ExCode("this.reference.number.is.pending.for.authorization"));		
		}		
		else if(status.equals("R"))		
		{
			throw new DMEjbException(new ExCode("this.reference.number.is.pending.for.revoke.authorization"));
		}
		
	}
	
	/**
	 * This method used to validate ecsMandate.
	 * @return ECSMandate
	 * @param ecsMandate
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - in case if those entering record is not allowed.
	 *
	 */
	private ECSMandate validateEcsMandate(ECSMandate ecsMandate)
		throws RemoteException
	{
		Module moduleType = AppParams.getModule(ecsMandate.getBank(), ecsMandate.getModule());
		// Only modules of type 1 or 2 may carry a mandate.
		if(!moduleType.matchModuleType(1) &&
				!moduleType.matchModuleType(2))
		{
			throw new DMEjbException(new ExCode("only.dd.dl.modules.are.allowed"));
		}
		
		AppParams.getImplementedScheme(ecsMandate.getBank(),
									   ecsMandate.getBranch(),
									   ecsMandate.getModule(),
									   ecsMandate.getScheme());

		AccountKey acctKey = new AccountKey(ecsMandate.getBank(),
											ecsMandate.getBranch(),
											ecsMandate.getModule(),
											ecsMandate.getScheme(),
											ecsMandate.getAcctNo());

		CustomerAccount custAccount = lookupAccountMgr().
				getCustomerAccount(acctKey, true);

		checkAcctStatus(custAccount.getAcctStatus());

		// The start date may not be before the account's open date. Equal dates pass.
		if(ecsMandate.getStartDate().compareTo(custAccount.getOpenDate()) < 0)
		{
			throw new DMEjbException(new ExCode("start.date.cannot.be.less.than.account.open.date"));
		}

		// Account number, ISN and holder name are overwritten on the input mandate from the
		// fetched account, so the stored values follow the account record.
		ecsMandate.setAcctNo(custAccount.getAcctNo());
		ecsMandate.setAcctIsn(custAccount.getAcctIsn());
		ecsMandate.setAcctHolderName(custAccount.getNameLong());

		return ecsMandate;
	}
	
	/**
	 * This method throws the appropriate exceptions when the account status is either closed, inoperative or dormant.
	 * @return void
	 * @param acctStatus
	 * @exception DMEjbException
	 * 
	 */
	private void checkAcctStatus(String acctStatus)
	{
		// A null status throws NullPointerException. The checks ignore case.
		if(acctStatus.equalsIgnoreCase("C"))
		{
			throw new DMEjbException(new ExCode("closed.acct"));
		}
		else if(acctStatus.equalsIgnoreCase("I"))
		{
			throw new DMEjbException(new ExCode("inoperative.acct"));
		}
		else if(acctStatus.equalsIgnoreCase("D"))
		{
			throw new DMEjbException(new ExCode("dormant.acct"));
		}
	}
	
	/**
	 * This method insert record in ECSMandateHistory
	 * @return void
	 * @param ecsMandate ecsMandate record for insertion.
	 * @param machineId Machine ID
	 * @param applDate application date
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - during insertion.
	 *
	 */
	private void requestEcsRevoke(ECSMandate ecsMandate, String machineId, Date applDate)
		throws RemoteException
	{
		ECSMandateHistory ecsMandateHist = new ECSMandateHistory();

		try
		{
			ecsMandateHist.setEcsReferenceNo(ecsMandate.getEcsReferenceNo());
			ecsMandateHist.setBank(ecsMandate.getBank());
			ecsMandateHist.setBranch(ecsMandate.getBranch());
			ecsMandateHist.setModule(ecsMandate.getModule());
			ecsMandateHist.setScheme(ecsMandate.getScheme());
			ecsMandateHist.setAcctNo(ecsMandate.getAcctNo());
			ecsMandateHist.setAcctIsn(ecsMandate.getAcctIsn());
			ecsMandateHist.setMaxDebitAmount(ecsMandate.getMaxDebitAmount());
			ecsMandateHist.setEnteredDate(applDate);
			ecsMandateHist.setStartDate(ecsMandate.getStartDate());
			ecsMandateHist.setExpiryDate(ecsMandate.getExpiryDate());
			// The revoke request is recorded as a history row with status "R" and an empty
			// officer. The mandate's own status changes only after this insert succeeds.
			ecsMandateHist.setStatus("R");
			ecsMandateHist.setOfficerId("");
			ecsMandateHist.setUserId(machineId);

			getDataMgr().insertPO(ecsMandateHist);
		}
		catch(SQLException sqle)
		{
			Object[] objs = {"ECSMANDATEHIST"};
			throw new DMEjbException(new ExCode("error.ins.table",objs),sqle);
		}

		updateEcsMandateStatus(ecsMandate, "R", null);
	}
	
	/**
	 * This method updates the status of ecsmandate.
	 * @return void
	 * @param inputEcsMandate
	 * @param newStatus
	 * @param officerId
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - while update status of ECSMandate.
	 *
	 */
	private void updateEcsMandateStatus(ECSMandate inputEcsMandate, String newStatus, String officerId)
		throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		ECSMandate bpo = (ECSMandate) qbe.makeExamplePO(ecsMandateClass == null 
														? ecsMandateClass = loadClass("dm.persist.si.ECSMandate") : ecsMandateClass);
			
		bpo.setBank(inputEcsMandate.getBank());
		bpo.setBranch(inputEcsMandate.getBranch());
		bpo.setEcsReferenceNo(inputEcsMandate.getEcsReferenceNo());
			
		try
		{
			ECSMandate updateEcsMandate = new ECSMandate();
			updateEcsMandate.initPrimitivesAsNull();
			updateEcsMandate.setStatus(newStatus);
			
			// A null or blank officerId is not set on the update image.
			if(officerId != null && officerId.trim().length() > 0)
			{
				updateEcsMandate.setOfficerId(officerId);
			}
				
			getDataMgr().updatePO(updateEcsMandate, qbe);
		}
		catch(SQLException sqle)
		{
			Object[] objs = {"ECSMANDATE"};
			throw new DMEjbException(new ExCode("error.ins.table",objs),sqle);
		}
	}

	/**
	 * This method return an ECSMandate object.
	 * @return ECSMandate
	 * @param bank
	 * @param branch
	 * @param refNo
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - while loading ECSMandate.
	 *
	 */
	private ECSMandate loadEcsMandate(String bank, String branch, String refNo)
		throws RemoteException
	{
		ECSMandate ecsMandate = null;

		QueryByExample qbe = new QueryByExample();
		ECSMandate bpo = (ECSMandate) qbe.makeExamplePO(ecsMandateClass == null 
														? ecsMandateClass = loadClass("dm.persist.si.ECSMandate") : ecsMandateClass);

		bpo.setBank(bank);
		bpo.setBranch(branch);
		bpo.setEcsReferenceNo(refNo);

		try
		{
			ecsMandate = (ECSMandate) getDataMgr().getPO(qbe);

			if(ecsMandate == null)
			{
				Object[] objs = {"ECSMANDATE"};
				throw new DMEjbException(new ExCode("no.recs.in.table",objs));
			}

			AccountKey acctKey = new AccountKey(ecsMandate.getBank(),
												ecsMandate.getBranch(),
												ecsMandate.getModule(),
												ecsMandate.getScheme(),
												ecsMandate.getAcctNo());

			// The holder name is read from the account manager on every load, not from the mandate
			// row.
			String nameLong = lookupAccountMgr().getAccountName(acctKey);
			ecsMandate.setAcctHolderName(nameLong);
		}
		catch(SQLException sqle)
		{
			Object[] objs = {"ECSMANDATE"};
			throw new DMEjbException(new ExCode("error.fetch.table",objs),sqle);
		}

		return ecsMandate;
	}
	
	/**
	 * This method returns an ECSMandate object on the basis of inputs bank code, branch code and ecsreferenceNo.
	 * @return object of ECSMandate.
	 * @param bank
	 * @param branch
	 * @param ecsRefNo
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - might occur of fetch ecsMandate
	 *
	 */
	public ECSMandate fetchECSMandate(String bank, String branch, String ecsRefNo)
	    throws RemoteException
	{
		ECSMandate ecsMandate = loadEcsMandate(bank, branch, ecsRefNo);
		// Mandates pending authorisation ("E") or pending revoke authorisation ("R") are refused.
		checkEcsPending(ecsMandate.getStatus());
		return ecsMandate;
	}
	
	/**
	 * This method return an instance of ECSMandate.
	 * @return ECSMandate
	 * @param inputEcsMandate 
	 * @param applDate 
	 * @exception java.rmi.RemoteException
	 * @exception DMEjbException - problem occurs while creating instance of ECSMandate.
	 *
	 */
	public ECSMandate fetchECSMandate(ECSMandate inputEcsMandate, Date applDate)
	    throws RemoteException
	{
		ECSMandate ecsMandate = null;		
		// ActionInput 70 fetches for a revoke request and 68 for authorising a new entry. Anything
		// else fetches the pending revoke from the history.
		if(inputEcsMandate.getActionInput() == 70){
		   ecsMandate = fetchEcsMandateForRevoke(inputEcsMandate);
		}else if(inputEcsMandate.getActionInput() == 68){
		   ecsMandate = fetchEcsMandateForAuth(inputEcsMandate);
		}
		else{
		   ecsMandate = fetchRevokedMandate(inputEcsMandate, applDate);
		}
			
		return ecsMandate;
	}
	
	/**
	 * This method checks whether the ecsMandate is pending for revoke authorisation.
	 * @return an object of ecsMandate.
	 * @param inputEcsMandate
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - if it is pending for revoke authorisation.
	 * 
	 */
	private ECSMandate fetchEcsMandateForRevoke(ECSMandate inputEcsMandate)
		throws RemoteException
	{
		ECSMandate ecsMandate = loadEcsMandate(inputEcsMandate.getBank(),
											   inputEcsMandate.getBranch(),
											   inputEcsMandate.getEcsReferenceNo());

		// A mandate still at "E" can be fetched here. Only one already pending revoke
		// authorisation is refused.
		if(ecsMandate.getStatus().equals("R"))
	    {
		    throw new DMEjbException(new ExCode("this.reference.number.is.pending.for.revoke.authorization"));
	    }

		return ecsMandate;
	}
	
	/**
	 * This method checks and returns an ECSMandate object.
	 * @return an object of ecsMandate.
	 * @param inputEcsMandate
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - when ecsmandate is already authorized or pending for revoke authorize
	 * 
	 */
	private ECSMandate fetchEcsMandateForAuth(ECSMandate inputEcsMandate)
		throws RemoteException{
			ECSMandate ecsMandate = loadEcsMandate(inputEcsMandate.getBank(),
											   inputEcsMandate.getBranch(),
											   inputEcsMandate.getEcsReferenceNo());

			if(ecsMandate.getStatus().equals("A")){
				throw new DMEjbException(new ExCode("this.reference.number.is.already.authorized"));
			}
			if(ecsMandate.getStatus().equals("R"))
            {
                throw new DMEjbException(new ExCode("this.reference.number.is.pending.for.revoke.authorization")); 
            }

			return ecsMandate;
	}
	
	/**
	 * This method returns object of ecsMandate on the basis of input ecsmandtae and application date.
	 * @return object of ECSMandate.
	 * @param inputEcsMandate
	 * @param applDate
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - might occur while fetching the mandate history or when it is already revoked.
	 *
	 */
	private ECSMandate fetchRevokedMandate(ECSMandate inputEcsMandate, Date applDate)
	    throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		ECSMandateHistory bpo = (ECSMandateHistory) qbe.makeExamplePO(ecsMandateHistoryClass == null 
					? ecsMandateHistoryClass = loadClass("dm.persist.si.ECSMandateHistory") : ecsMandateHistoryClass);

		bpo.setBank(inputEcsMandate.getBank());
		bpo.setBranch(inputEcsMandate.getBranch());
		bpo.setEcsReferenceNo(inputEcsMandate.getEcsReferenceNo());
		// The history row is looked up for the application date, so only a revoke request entered
		// on that date is found.
		bpo.setEnteredDate(applDate);

		ECSMandate ecsMandate = null;

		try
		{
			ECSMandateHistory ecsMandateHist = (ECSMandateHistory) getDataMgr().getPO(qbe);

			if(ecsMandateHist == null)
			{
				Object[] objs = {"ECSMANDATEHIST"};
				throw new DMEjbException(new ExCode("no.recs.in.table",objs));
			}

			// A history row already at "A" means the revoke was authorised.
			if(ecsMandateHist.getStatus().equals("A"))
			{
				throw new DMEjbException(new ExCode("this.reference.number.is.already.revoked"));
			}

			AccountKey acctKey = new AccountKey(ecsMandateHist.getBank(),
												ecsMandateHist.getBranch(),
												ecsMandateHist.getModule(),
												ecsMandateHist.getScheme(),
												ecsMandateHist.getAcctNo());

			String acctHolderName = lookupAccountMgr().getAccountName(acctKey);

			// The history values are copied into the caller's object, which is then returned.
			ecsMandate = copyHistoryToMandate(ecsMandateHist, inputEcsMandate,
											  acctHolderName);
		}
		catch(SQLException sqle)
		{
			Object[] objs = {"ECSMANDATE"};
			throw new DMEjbException(new ExCode("error.fetch.table",objs),sqle);
		}

		return ecsMandate;
	}
	
	/**
	 * This method copies the history values into the given ECSMandate and returns it.
	 * @return the ecsMandate object.
	 * @param ecsMandateHist
	 * @param ecsMandate
	 * @param acctHolderName
	 * 
	 */
	private ECSMandate copyHistoryToMandate(ECSMandateHistory ecsMandateHist, ECSMandate ecsMandate,
											String acctHolderName)
	{
		ecsMandate.setModule(ecsMandateHist.getModule());
		ecsMandate.setScheme(ecsMandateHist.getScheme());
		ecsMandate.setAcctNo(ecsMandateHist.getAcctNo());
		ecsMandate.setAcctIsn(ecsMandateHist.getAcctIsn());
		ecsMandate.setMaxDebitAmount(ecsMandateHist.getMaxDebitAmount());
		ecsMandate.setEnteredDate(ecsMandateHist.getEnteredDate());
		ecsMandate.setStartDate(ecsMandateHist.getStartDate());
		ecsMandate.setExpiryDate(ecsMandateHist.getExpiryDate());
		ecsMandate.setStatus(ecsMandateHist.getStatus());
		ecsMandate.setUserId(ecsMandateHist.getUserId());
		ecsMandate.setOfficerId(ecsMandateHist.getOfficerId());
		ecsMandate.setAcctHolderName(acctHolderName);

		return ecsMandate;
	}
	
	/**
	 * This method authorise ECSMandate.
	 * @return void
	 * @param inputEcsMandate
	 * @param machineId
	 * @param applDate
	 * @param authUserCode
	 * @exception java.rmi.RemoteException
	 * @throws DMEjbException - while autorization.
	 *
	 */
	public void processECSMandateAuth(ECSMandate inputEcsMandate, String machineId,
									  Date applDate, String authUserCode)
	    throws RemoteException
	{
		if(inputEcsMandate.getActionInput() == 68){
			authoriseEcsMandate(inputEcsMandate, machineId, applDate, authUserCode);
		}else{
			authoriseEcsRevoke(inputEcsMandate, machineId, applDate, authUserCode);
		}	
	}
	
	/**
	 * This method maintain the authorization.
	 * @return void
	 * @param inputEcsMandate
	 * @param machineId
	 * @param applDate
	 * @param authUserCode
	 * @exception java.rmi.RemoteException
	 * 
	 */
	private void authoriseEcsMandate(ECSMandate inputEcsMandate, String machineId, Date applDate, String authUserCode)
		throws RemoteException
	{
		// ActionPerformed 10 approves the entry, setting status "A" and storing machineId as
		// officer. Any other value rejects it and deletes the mandate row.
		if(inputEcsMandate.getActionPerformed() == 10)
		{
			updateEcsMandateStatus(inputEcsMandate, "A", machineId);
		}
		else
		{
			deleteEcsMandate(inputEcsMandate, applDate, machineId, authUserCode);
		}
	}
	
	/**
	 * This method delete the record from ECSMandate
	 * @return void
	 * @param inputEcsMandate
	 * @param applDate
	 * @param machineId
	 * @param authUserCode
	 * @exception java.rmi.RemoteException
	 * 
	 */
	private void deleteEcsMandate(ECSMandate inputEcsMandate, Date applDate, String machineId, String authUserCode)
		throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		ECSMandate bpo = (ECSMandate) qbe.makeExamplePO(ecsMandateClass == null 
								? ecsMandateClass = loadClass("dm.persist.si.ECSMandate") : ecsMandateClass);

		bpo.setBank(inputEcsMandate.getBank());
		bpo.setBranch(inputEcsMandate.getBranch());
		bpo.setEcsReferenceNo(inputEcsMandate.getEcsReferenceNo());

		try
		{
			getDataMgr().deletePO(qbe);
		}
		catch(SQLException sqle)
		{
			Object[] objs = {"ECSMANDATE"};
			throw new DMEjbException(new ExCode("error.del.table",objs),sqle);
		}

		// The audit trail is written only when an authorising user code is given.
		// authoriseEcsRevoke passes null and so deletes without one.
		if(authUserCode != null && authUserCode.trim().length() > 0)
		{
			AuditTrail auditTrail = buildDeleteAuditTrail(inputEcsMandate, applDate, machineId, authUserCode);
			getMainMgr().insertColumnWiseAuditTrailsForDelete(inputEcsMandate, auditTrail);
		}
	}
	
	/**
	 * This method authorise ECSRevoke.
	 * @return void	 
	 * @param inputEcsMandate
	 * @param machineId
	 * @param applDate
	 * @param authUserCode
	 * @exception java.rmi.RemoteException
	 * 
	 */
	private void authoriseEcsRevoke(ECSMandate inputEcsMandate, String machineId, Date applDate, String authUserCode)
		throws RemoteException
	{
		if(inputEcsMandate.getActionPerformed() == 10)
		{
			// Approving a revoke marks the history row of this application date "A" and removes
			// the mandate. No audit trail is written, because authUserCode is passed as null.
			updateEcsMandateHistoryStatus(inputEcsMandate, "A", machineId, applDate);
			deleteEcsMandate(inputEcsMandate, applDate, null, null);
		}
		else
		{
			// Rejecting a revoke removes the history row, audited when authUserCode is given, and
			// returns the mandate to "A".
			deleteEcsMandateHistory(inputEcsMandate, applDate, machineId, authUserCode);
			updateEcsMandateStatus(inputEcsMandate, "A", null);
		}
	}
	
	/**
	 * This method is used to update the status of EcsMandateHistory on the basis of status, officerID and applicationdate.
	 * @return void	 
	 * @param inputEcsMandate 
	 * @param newStatus 
	 * @param officerId 
	 * @param enteredDate 
	 * @exception java.rmi.RemoteException
	 * 
	 * 
	 */
	private void updateEcsMandateHistoryStatus(ECSMandate inputEcsMandate, String newStatus,
													  String officerId, Date enteredDate)
		throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		ECSMandateHistory bpo = (ECSMandateHistory) qbe.makeExamplePO(ecsMandateHistoryClass == null 
					? ecsMandateHistoryClass = loadClass("dm.persist.si.ECSMandateHistory") : ecsMandateHistoryClass);

		bpo.setBank(inputEcsMandate.getBank());
		bpo.setBranch(inputEcsMandate.getBranch());
		bpo.setEcsReferenceNo(inputEcsMandate.getEcsReferenceNo());
		bpo.setEnteredDate(enteredDate);

		try
		{
			ECSMandateHistory updateEcsMandateHist = new ECSMandateHistory();
			updateEcsMandateHist.initPrimitivesAsNull();
			updateEcsMandateHist.setStatus(newStatus);
			updateEcsMandateHist.setOfficerId(officerId);

			getDataMgr().updatePO(updateEcsMandateHist, qbe);
		}
		catch(SQLException sqle)
		{
			Object[] objs = {"ECSMANDATEHIST"};
			throw new DMEjbException(new ExCode("error.ins.table",objs),sqle);
		}
	}

	/**
	 * This method is used to delete records of ECSMandateHistory.
	 * @return void
	 * @param inputEcsMandate inputEcsMandate record
	 * @param enteredDate 
	 * @param machineId 
	 * @param authUserCode 
	 * @exception java.rmi.RemoteException
	 * 
	 */
	private void deleteEcsMandateHistory(ECSMandate inputEcsMandate, Date enteredDate,
											   String machineId, String authUserCode)
		throws RemoteException
	{
		QueryByExample qbe = new QueryByExample();
		ECSMandateHistory bpo = (ECSMandateHistory) qbe.makeExamplePO( ecsMandateHistoryClass == null 
					? ecsMandateHistoryClass = loadClass("dm.persist.si.ECSMandateHistory") : ecsMandateHistoryClass);

		bpo.setBank(inputEcsMandate.getBank());
		bpo.setBranch(inputEcsMandate.getBranch());
		bpo.setEcsReferenceNo(inputEcsMandate.getEcsReferenceNo());
		bpo.setEnteredDate(enteredDate);

		try
		{
			getDataMgr().deletePO(qbe);
		}
		catch(SQLException sqle)
		{
			Object[] objs = {"ECSMANDATEHIST"};
			throw new DMEjbException(new ExCode("error.del.table",objs),sqle);
		}

		if(authUserCode != null && authUserCode.trim().length() > 0)
		{
			// The audit for a history delete is built from the input mandate's values, because the
			// deleted history row is not read back.
			ECSMandateHistory ecsMandateHist = buildMandateHistory(inputEcsMandate);
			AuditTrail auditTrail = buildDeleteAuditTrail(inputEcsMandate,
														  enteredDate, machineId,
														  authUserCode);

			getMainMgr().insertColumnWiseAuditTrailsForDelete(ecsMandateHist, auditTrail);
		}
	}
	
	/**
	 * This method builds an AuditTrail object on the basis of its arguments and set the status as deleted.
	 * @return object of AuditTrail.
	 * @param inputEcsMandate
	 * @param enteredDate
	 * @param machineId
	 * @param authUserCode
	 * 
	 */
	private AuditTrail buildDeleteAuditTrail(ECSMandate inputEcsMandate, Date enteredDate, String machineId, String authUserCode)
	{
		AuditTrail auditTrail = new AuditTrail();

		auditTrail.setBank(inputEcsMandate.getBank());
		auditTrail.setBranch(inputEcsMandate.getBranch());
		auditTrail.setModule(inputEcsMandate.getModule());
		auditTrail.setScheme(inputEcsMandate.getScheme());
		auditTrail.setAcctNo(inputEcsMandate.getAcctNo());
		auditTrail.setAcctIsn(inputEcsMandate.getAcctIsn());
		auditTrail.setOperatorId(machineId);
		auditTrail.setAuthoriserId(machineId);
		auditTrail.setApplicationDate(enteredDate);
		auditTrail.setMachineId(authUserCode);
		auditTrail.setChangeIndicator("D");

		return auditTrail;
	}
	
	/**
	 * This method is used to assign inputecsmandate values to ecsmandatehistory instance and return object of 
	 * ECSMandateHistory.
	 * @return object of ECSMandateHistory
	 * @param inputEcsMandate inputEcsMandate object
	 * 
	 */
	private ECSMandateHistory buildMandateHistory(ECSMandate inputEcsMandate)
	{
		ECSMandateHistory ecsMandateHist = new ECSMandateHistory();
		ecsMandateHist.setEcsReferenceNo(inputEcsMandate.getEcsReferenceNo());
		ecsMandateHist.setBank(inputEcsMandate.getBank());
		ecsMandateHist.setBranch(inputEcsMandate.getBranch());
		ecsMandateHist.setModule(inputEcsMandate.getModule());
		ecsMandateHist.setScheme(inputEcsMandate.getScheme());
		ecsMandateHist.setAcctNo(inputEcsMandate.getAcctNo());
		ecsMandateHist.setAcctIsn(inputEcsMandate.getAcctIsn());
		ecsMandateHist.setMaxDebitAmount(inputEcsMandate.getMaxDebitAmount());
		ecsMandateHist.setEnteredDate(inputEcsMandate.getEnteredDate());
		ecsMandateHist.setStartDate(inputEcsMandate.getStartDate());
		ecsMandateHist.setExpiryDate(inputEcsMandate.getExpiryDate());
		ecsMandateHist.setStatus(inputEcsMandate.getStatus());
		ecsMandateHist.setUserId(inputEcsMandate.getUserId());
		ecsMandateHist.setOfficerId(inputEcsMandate.getOfficerId());

		return ecsMandateHist;
	}
	
	/**
	 * This method return void and processes ECSMandate and update values in audittrails.
	 * @return void
	 * @param inputEcsMandate
	 * @param ecsMandate
	 * @param machineId
	 * @param applDate
	 * @param authUserCode
	 * @exception java.rmi.RemoteException
	 * 
	 */
	public void processECSMandateModify(ECSMandate inputEcsMandate, ECSMandate ecsMandate, String machineId,
											   Date applDate, String authUserCode)
	    throws RemoteException
	{
		// ActionPerformed 2 updates the mandate. Any other value deletes it.
		if(inputEcsMandate.getActionPerformed() == 2)
		{
			updateEcsMandate(inputEcsMandate, ecsMandate, machineId, authUserCode, applDate);
		}
		else
		{
			deleteEcsMandate(inputEcsMandate, applDate, machineId, authUserCode);
		}
	}
	
	/**
	 * This method validates and updates the ECSMandate from inputEcsMandate.
	 * Also builds and insert values in AuditTrail table.
	 * @return void
	 * @param inputEcsMandate
	 * @param ecsMandate
	 * @param machineId
	 * @param authUserCode
	 * @param applDate
	 * @exception java.rmi.RemoteException
	 * 
	 */
	private void updateEcsMandate(ECSMandate inputEcsMandate, ECSMandate ecsMandate, String machineId,
										 String authUserCode, Date applDate)
		throws RemoteException
	{
		// Validation runs again before the update and refreshes account number, ISN and holder
		// name on inputEcsMandate.
		validateEcsMandate(inputEcsMandate);

		QueryByExample qbe = new QueryByExample();
		ECSMandate bpo = (ECSMandate) qbe.makeExamplePO(ecsMandateClass == null 
					? ecsMandateClass = loadClass("dm.persist.si.ECSMandate") : ecsMandateClass);

		bpo.setBank(inputEcsMandate.getBank());
		bpo.setBranch(inputEcsMandate.getBranch());
		bpo.setEcsReferenceNo(inputEcsMandate.getEcsReferenceNo());

		try
		{
			ECSMandate updateEcsMandate = new ECSMandate();
			updateEcsMandate.initPrimitivesAsNull();

			updateEcsMandate.setModule(inputEcsMandate.getModule());
			updateEcsMandate.setScheme(inputEcsMandate.getScheme());
			updateEcsMandate.setAcctNo(inputEcsMandate.getAcctNo());
			updateEcsMandate.setAcctIsn(inputEcsMandate.getAcctIsn());
			updateEcsMandate.setMaxDebitAmount(inputEcsMandate.getMaxDebitAmount());
			updateEcsMandate.setStartDate(inputEcsMandate.getStartDate());
			updateEcsMandate.setExpiryDate(inputEcsMandate.getExpiryDate());

			getDataMgr().updatePO(updateEcsMandate, qbe);

			AuditTrail auditTrail = buildDeleteAuditTrail(inputEcsMandate, applDate, machineId, authUserCode);
			// The audit compares inputEcsMandate with ecsMandate, which the caller supplies as the
			// values before the change.
			getMainMgr().insertColumnWiseAuditTrailsForUpdate(inputEcsMandate, ecsMandate, auditTrail);
		}
		catch(SQLException sqle)
		{
			Object[] objs = {"ECSMANDATE"};
			throw new DMEjbException(new ExCode("error.ins.table",objs),sqle);
		}
	}
	
	/**
	 * This method is used to look up the customer manager bean.
	 * @return ICustMgr bean.
	 * @exception java.rmi.RemoteException
	 * @throws DMRuntimeException - if the bean cannot be created.
	 * 
	 */
	private ICustMgr getCustMgr() throws RemoteException
	{
		ICustMgr creator = null;
		ICustMgrHome tsHome = null;
		EJBHomeCache ejbHome = new EJBHomeCache();
		String refName = "ICustMgr";
		String tsType = "dm.bean.cust.ICustMgrHome";

		try
		{
			// Each call looks up the home and creates a new ICustMgr bean. A CreateException
			// becomes DMRuntimeException no.cust.ctrl, while RemoteException passes to the caller.
			tsHome = (ICustMgrHome) ejbHome.getHome(tsType, refName, DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
			creator = tsHome.create();
		}
		catch(CreateException ce)
		{
			throw new DMRuntimeException(new ExCode("no.cust.ctrl"));
		}

		return creator;
	}
	
	
	private IAccountMgr lookupAccountMgr() throws RemoteException
	    {
		EJBHomeCache ejbHomes   = new EJBHomeCache();
		IAccountMgr creator = null;
		Object home = null;

		try 
		{
		    home = ejbHomes.getHome("dm.bean.accounts.IAccountMgrHome", "IAccountMgr", DMServers.SERVERIP, DMServers.PORTNO, DMServers.SERVERNAME);
		    IAccountMgrHome h = (IAccountMgrHome) home;
		    // A new IAccountMgr bean is created on every call. A CreateException becomes
		    // DMRuntimeException no.main.ctrl.
		    creator = h.create();
		
		} 
		catch(CreateException e) 
		{
		   throw new DMRuntimeException(new ExCode("no.main.ctrl"));
		}

		return creator;
	    }
	    
	    /**
	     * Turns a missing persistent class into NoClassDefFoundError, so callers need not handle
	     * ClassNotFoundException.
	     */
	    public static java.lang.Class loadClass(String classname)
	    {
		try
		{
		    return Class.forName(classname);
		}
		catch(ClassNotFoundException e)
		{
		    throw new NoClassDefFoundError(e.getMessage());
		}
	    }	
	public String doPmsbyPmjbySISxecution(String bankCode, String branchCode , Date applDate)
		 throws RemoteException{
	
			Object[] objs = {bankCode, branchCode, applDate};
			int[] outParamTypes = {Types.INTEGER,Types.VARCHAR};
			SPInfo spInfo = null;
			String displayMessage=null;
			 try{
			 	spInfo = getDataMgr().callProcedure("{call DMSP_PMJBAUTORENEWAL(?,?,?,?,?)}",
			 								   objs,outParamTypes);			 	
			 								   
			}
			catch(SQLException sqle)
			{
				// The database message is carried into the exception text.
				Object[] obj = {sqle.getMessage()};
				throw new DMEjbException(new ExCode("proc.failed.with.reason",obj));	
			}
			
			// Null is returned when the procedure gives back no SPInfo.
			if (spInfo!=null )
			    displayMessage=spInfo.getDisplayMessage();
						
			return displayMessage ;
	}	
	
		/**
		 * Class objects for the persistent types, cached on first use by the makeExamplePO calls.
		 * If two threads fill one at the same time, both get the same Class from Class.forName.
		 */
		public static Class tdInterestSiClass;
		public static Class siHeaderClass;
		public static Class siDetailClass;
		public static Class rangeConstraintsClass;
		public static Class instrumentTypeClass;
		public static Class ecsMandateClass;
		public static Class ecsMandateHistoryClass;

}
