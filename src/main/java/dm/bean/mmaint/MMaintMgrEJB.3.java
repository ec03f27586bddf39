package dm.bean.mmaint;

import dm.bean.cache.AppParams;
import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DateUtil;
import dm.common.ExCode;
import dm.persist.common.AuditTrail;
import dm.persist.common.BankParam;
import dm.persist.common.Currency;
import dm.persist.common.DMPersist;
import dm.persist.common.IBRMaster;
import dm.persist.common.Interest;
import dm.persist.common.ProductMaster;
import dm.persist.cust.LockerKeyRegister;
import dm.persist.cust.LockerNumber;
import dm.persist.cust.LockerType;
import dm.persist.mmaint.CypherDayMonthInfo;
import dm.persist.mmaint.MaintainablePO;
import dm.persist.remit.CypherDayMonth;
import dm.persist.reports.SizeWiseBalances;
import dm.persist.trans.Bctt;
import java.rmi.RemoteException;
import java.sql.Date;
import java.sql.SQLException;
import javax.sql.RowSet;

public class MMaintMgrEJB extends DMBean {
	public static Class cachedClassA;
	public static Class cachedClassB;
	public static Class booleanClass;
	public static Class stringClass;
	public static Class interestClass;
	public static Class productMasterClass;
	public static Class lockerTypeClass;
	public static Class lockerNumberClass;
	public static Class sizeWiseBalancesClass;
	public static Class billChargeCalcClass;

	public int mmUpdate(MaintainablePO existingPO, MaintainablePO updatePO, AuditTrail auditTrail) throws RemoteException {
		QueryByExample queryByExample = new QueryByExample();
		DMPersist poExample = queryByExample.makeExamplePO(existingPO.getClass());
		String primaryKeyFields[] = existingPO.getPrimaryKeyFields();
		if(primaryKeyFields== null || primaryKeyFields.length==0){
            String existingPOLogicalFields[] = updatePO.getLogicalFields();
            Object values[] = new Object[existingPOLogicalFields.length];
			for (int i=0; i<existingPOLogicalFields.length; i++) {
                values[i] = updatePO.getValue(existingPOLogicalFields[i]);
                poExample.setValue(existingPOLogicalFields[i], values[i]);
            }
        }else {
			for (int i = 0; i < primaryKeyFields.length; i++) {
				poExample.setValue(primaryKeyFields[i], existingPO.getValue(primaryKeyFields[i]));
			}
		}
		String logicalFields[] = existingPO.getLogicalFields();
		for (int i=0; i<logicalFields.length; i++) {
			// boolean fields are always updated; strings cleared in the new PO become empty
			if ( (existingPO.getDataTypeFor(logicalFields[i])==Boolean.class) || (existingPO.getDataTypeFor(logicalFields[i])==boolean.class ))
				existingPO.forceUpdate(logicalFields[i]);
			else if ( (existingPO.getDataTypeFor(logicalFields[i])==String.class) && (updatePO.getValue(logicalFields[i]) != null) && (existingPO.getValue(logicalFields[i]) == null) )
				existingPO.setValue(logicalFields[i],"");
		}
		// first update the main table
		IDataMgr dataMgr = getDataMgr();
		try {
			int ret = dataMgr.updatePO(existingPO, poExample);
			getMainMgr().insertColumnWiseAuditTrailsForUpdate(existingPO, updatePO, auditTrail);
			
			if (existingPO instanceof BankParam)
				AppParams.invalidateBankParam(((BankParam) existingPO).getBank() );
			else if (existingPO instanceof Currency)
				AppParams.reloadDecimalPlaces(((Currency) existingPO).getBank() );
			
			return ret;
		} catch(SQLException e) {
			throw new DMEjbException(new ExCode("error.upd.table", new Object[]{existingPO.getTableName()}), e);
		}
	}

	public int mmDelete(MaintainablePO existingPO, AuditTrail auditTrail) throws RemoteException {
		QueryByExample queryByExample = new QueryByExample();
		DMPersist poExample = queryByExample.makeExamplePO(existingPO.getClass());
		String primaryKeyFields[] = existingPO.getPrimaryKeyFields();
		if(primaryKeyFields== null || primaryKeyFields.length==0){
            String existingPOLogicalFields[] = existingPO.getLogicalFields();
            Object values[] = new Object[existingPOLogicalFields.length];
		
            for (int i=0; i<existingPOLogicalFields.length; i++) {
                values[i] = existingPO.getValue(existingPOLogicalFields[i]);
			    poExample.setValue(existingPOLogicalFields[i], values[i]);
            }
        }else {
			Object values[] = new Object[primaryKeyFields.length];
			String dbColumns[] = new String[primaryKeyFields.length];
			for (int i = 0; i < primaryKeyFields.length; i++) {
				values[i] = existingPO.getValue(primaryKeyFields[i]);
				dbColumns[i] =  existingPO.getDbColumnFor(primaryKeyFields[i]);
				poExample.setValue(primaryKeyFields[i], values[i]);
			}
		}
		IDataMgr dataMgr = getDataMgr();
		try {
			int ret = dataMgr.deletePO(queryByExample);
			getMainMgr().insertColumnWiseAuditTrailsForDelete(existingPO, auditTrail);
			return ret;
		} catch(SQLException e) {
			throw new DMEjbException(new ExCode("error.upd.table", new Object[]{existingPO.getTableName()}), e);
		}
	}

	//validates that an interest entry exists for the given bank and interest code
	private void validateInterest(String bank, String interestCode) throws RemoteException {
		int ctr = 0;
		QueryByExample queryByExample = new QueryByExample();
		Interest interest = (Interest)queryByExample.makeExamplePO((interestClass == null) ? (interestClass = loadClassByName("dm.persist.common.Interest")) : interestClass);

		interest.setBank(bank);
		interest.setInterestCode(interestCode);

		try {
			ctr = (getDataMgr().getCountRows(queryByExample));
		} catch(SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"INTERESTMASTER"}), e);
		}
		if (ctr <= 0)
			throw new DMEjbException(new ExCode("no.recs.in.table", new Object[]{"INTERESTMASTER"}));
	}

	//this method validates that a product entry is present for the given bank and product code
	public void validateProductCode(String bank, String productCode) throws RemoteException {
		int ctr = 0;
		QueryByExample queryByExample = new QueryByExample();
		ProductMaster productMaster = (ProductMaster)queryByExample.makeExamplePO((productMasterClass == null) ? (productMasterClass = loadClassByName("dm.persist.common.ProductMaster")) : productMasterClass);

		productMaster.setBank(bank);
		productMaster.setProductCode(productCode);

		try {
			ctr = (getDataMgr().getCountRows(queryByExample));
		} catch(SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"PRODUCTMASTER"}), e);
		}
		if (ctr <= 0)
			throw new DMEjbException(new ExCode("no.recs.in.table", new Object[]{"PRODUCTMASTER"}));
	}

	private String appendWhereClause(String query, String clause){
		StringBuffer buff = new StringBuffer(query);
		if ( clause == null || clause.trim().equals(""))
			clause = "";
		if(clause != null){
			if(!clause.trim().toUpperCase().startsWith("OR") && !clause.trim().toUpperCase().startsWith("AND")){
				if(clause.trim().equals("")){
					clause = "";
				}
				else if(query.indexOf("WHERE")>=0){
					buff.append(" AND ");
				}
				else{
					buff.append(" WHERE ");
				}
			}
		}
		buff.append(clause);
		return buff.toString();
	}

	//fetches all product entries for the given bank
	private ProductMaster[] checkKey(String bank) throws RemoteException {
		ProductMaster objClass[] = null ;
		QueryByExample queryByExample = new QueryByExample();
		ProductMaster productMaster = (ProductMaster)queryByExample.makeExamplePO((productMasterClass == null) ? (productMasterClass = loadClassByName("dm.persist.common.ProductMaster")) : productMasterClass);
		productMaster.setBank(bank);
		try {
			objClass = (ProductMaster[])getDataMgr().getPOList(queryByExample);
		} catch(SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"PRODUCTMASTER"}));
		}
		if (objClass == null)
			throw new DMEjbException(new ExCode("no.recs.in.table", new Object[]{"PRODUCTMASTER"}));
		return objClass;
	}

	//fetches all interest entries for the given bank
	private Interest[] fetchInterests(String bank) throws RemoteException {
		Interest objClass[] = null ;
		QueryByExample queryByExample = new QueryByExample();
		Interest interest = (Interest)queryByExample.makeExamplePO((interestClass == null) ? (interestClass = loadClassByName("dm.persist.common.Interest")) : interestClass);
		interest.setBank(bank);
		try {
			objClass = (Interest[])getDataMgr().getPOList(queryByExample);
		} catch(SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"INTERESTMASTER"}));
		}
		if (objClass == null)
			throw new DMEjbException(new ExCode("no.recs.in.table", new Object[]{"INTERESTMASTER"}));
		return objClass;
	}

	public Bctt[] fetchBctts(String bank, String whereClause, int startRow, int numOfRecords) throws RemoteException {
		MaintainablePO bcttPOs[] = fetchMaintainablePOs("dm.persist.trans.Bctt", whereClause, startRow, numOfRecords);
		Bctt bctts[] = new Bctt[bcttPOs.length];
		for (int i = 0; i < bcttPOs.length; i ++ ) {
			bctts[i] = (Bctt) bcttPOs[i];
		}

		for (int i = 0; i < bcttPOs.length; i ++ ) {
			String constitutionDesc = fetchConstitutionDescription(bank, bctts[i].getConstitutionCode());
			bctts[i].setConstitutionDesc(constitutionDesc);
		}
		return bctts;
	}

	public int mmGetCount(String poName, String whereClause) throws RemoteException {
		MaintainablePO poToFetch = null;
		Class clazz = null;
		Object[] paramValues = null;
		try {
			clazz = Class.forName(poName);
			poToFetch = (MaintainablePO)Class.forName(poName).newInstance();
			clazz = poToFetch.getClass();
		} catch(ClassNotFoundException e) {
			throw new DMEjbException(new ExCode("invalid.po.class", new Object[]{poName}), e);
		} catch(InstantiationException e) {
			throw new DMEjbException(new ExCode("po.instantiate.failed", new Object[]{clazz.getName()}), e);
		} catch(IllegalAccessException e) {
			throw new DMEjbException(new ExCode("po.instantiate.failed", new Object[]{clazz.getName()}), e);
		}
		StringBuffer sb = new StringBuffer();
		sb.append("SELECT * FROM  ").append(poToFetch.getTableName());
		String baseQuery = sb.toString();
		return countRowsForQuery(baseQuery, whereClause, paramValues);
	}

	private MaintainablePO[] fetchMaintainablePOs(String poName, String whereClause, int startRow, int numOfRecords) throws RemoteException {
		MaintainablePO poToFetch = null;
		Class clazz = null;
		Object[] paramValues = null;
		try {
			clazz = Class.forName(poName);
			poToFetch = (MaintainablePO)Class.forName(poName).newInstance();
			clazz = poToFetch.getClass();
		} catch(ClassNotFoundException e) {
			throw new DMEjbException(new ExCode("invalid.po.class", new Object[]{poName}), e);
		} catch(InstantiationException e) {
			throw new DMEjbException(new ExCode("po.instantiate.failed", new Object[]{clazz.getName()}), e);
		} catch(IllegalAccessException e) {
			throw new DMEjbException(new ExCode("po.instantiate.failed", new Object[]{clazz.getName()}), e);
		}
		String baseQuery = "SELECT * FROM "+ poToFetch.getTableName();
		if(whereClause != null){
			baseQuery = appendWhereClause(baseQuery, whereClause);
		}
		return fetchPOsFromRowSet(poToFetch, baseQuery, paramValues, startRow, numOfRecords);
	}

	//this method inserts the given bctt to the database
	public void createBctt(Bctt bctt, AuditTrail auditTrail) throws RemoteException {
		fetchConstitutionDescription(bctt.getBank(), bctt.getConstitutionCode());
		mmCreate(bctt, auditTrail);
	}

	//this method fetches the constitution description for the given code
	private String fetchConstitutionDescription(String bank, String code) throws RemoteException {
		Object []paramValue = {bank, code};
		String description = null;
		try {
			String constQuery = "SELECT MC.DESCRIPTION AS DESCRIPTION FROM MISSUBCODES MC, FIXEDCODESLOOKUP FC WHERE MC.BANK=FC.BANK AND MC.MISCODE=FC.MAINCODE AND MC.BANK = ? AND FC.LOOKUPIDENTIFIER ='CONSTITUTION' AND MC.SUBCODE = ?";
			RowSet rowSet = getDataMgr().getRowSet(constQuery, paramValue);
			boolean gotValue = rowSet.first();
			if (gotValue)
				description = rowSet.getString("DESCRIPTION");
			rowSet.close();
		} catch(SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"MISSUBCODES"}), e);
		}
		if (description == null)
			throw new DMEjbException(new ExCode("invalid.constitution.code", new Object []{code}));
		return description;
	}

	//fetches LockerNumber POs for the given search criteria
	public LockerNumber[] getLockerNumbers(String bank, String branch, String whereClause, int startRow, int maxRecords) throws RemoteException {
		MaintainablePO lockerNumberPOs[] = fetchMaintainablePOs("dm.persist.cust.LockerNumber", whereClause, startRow, maxRecords);
		LockerNumber lockerNumbers[] = new LockerNumber[lockerNumberPOs.length];
		for (int i = 0; i < lockerNumberPOs.length; i ++ ) {
			lockerNumbers[i] = (LockerNumber) lockerNumberPOs[i];
		}
		LockerType lockerTypes[] = fetchLockerTypes(bank, branch, null);
		lockerNumbers = setLockerSizes(lockerNumbers, lockerTypes);
		return lockerNumbers;
	}

	public LockerNumber[] setLockerSizes(LockerNumber lockerNumbers[], LockerType lockerTypes[]) {
		for (int current = 0; current < lockerNumbers.length; current++) {
			String currentLockerType = lockerNumbers[current].getLockerType();
			for (int counter = 0; counter < lockerTypes.length; counter++) {
				if (currentLockerType.equalsIgnoreCase(lockerTypes[counter].getLockerType())) {
					StringBuffer lockerSize = new StringBuffer();
					lockerSize.append(lockerTypes[counter].getSizeWidth()).append(" X ");
					lockerSize.append(lockerTypes[counter].getSizeDepth()).append(" X ");
					lockerSize.append(lockerTypes[counter].getSizeHeight()).append(" X ").append(lockerTypes[counter].getUnitOfMeasure());
					lockerNumbers[current].setLockerSize(lockerSize.toString());
					break;
				}
			}
		}
		return lockerNumbers;
	}

	//creates the LockerNumber together with its LockerKeyRegister
	public void createLockerNumberAndLockerKeyRegister(LockerNumber lockerNumber, AuditTrail auditTrail) throws RemoteException {
		LockerType []lockerTypes = fetchLockerTypes(lockerNumber.getBank(), lockerNumber.getBranch(), lockerNumber.getLockerType());
		if (lockerTypes == null)
			throw new DMEjbException(new ExCode("invalid.locker.type", new Object[]{lockerNumber.getLockerType()}));

		if (lockerKeyNoExists(lockerNumber.getBank(), lockerNumber.getBranch(), lockerNumber.getLockerType(), lockerNumber.getKeyNo()))
			throw new DMEjbException(new ExCode("key.no.is.exist", new Object[]{lockerNumber.getKeyNo()}));

		LockerKeyRegister lockerKeyRegister = toLockerKeyRegister(lockerNumber);
		mmCreate(lockerKeyRegister, auditTrail);
		mmCreate(lockerNumber, auditTrail);
	}

	//updates the LockerNumber together with its LockerKeyRegister
	public void updateLockerNumberAndLockerKeyRegister(LockerNumber oldLockerNumber, LockerNumber newLockerNumber, AuditTrail auditTrail) throws RemoteException {
		if (!oldLockerNumber.getKeyNo().equalsIgnoreCase(newLockerNumber.getKeyNo()))
			if (lockerKeyNoExists(oldLockerNumber.getBank(), oldLockerNumber.getBranch(), oldLockerNumber.getLockerType(), oldLockerNumber.getKeyNo()))
				throw new DMEjbException(new ExCode("key.no.is.exist", new Object[]{oldLockerNumber.getKeyNo()}));

		LockerKeyRegister oldLockerKeyRegister = toLockerKeyRegister(oldLockerNumber);
		LockerKeyRegister newLockerKeyRegister = toLockerKeyRegister(newLockerNumber);
		mmUpdate(oldLockerKeyRegister, newLockerKeyRegister, auditTrail);
		mmUpdate(oldLockerNumber, newLockerNumber, auditTrail);
	}

	//deletes the LockerNumber together with its LockerKeyRegister
	public void deleteLockerNumberAndLockerKeyRegister(LockerNumber lockerNumber, AuditTrail auditTrail) throws RemoteException {
		LockerKeyRegister lockerKeyRegister = toLockerKeyRegister(lockerNumber);
		mmDelete(lockerKeyRegister, auditTrail);
		mmDelete(lockerNumber, auditTrail);
	}

	//fetches locker types for given branch code
	private LockerType[] fetchLockerTypes(String bank, String branch, String lockerType) throws RemoteException {
		LockerType lockerTypePOs[] = null;
		QueryByExample queryByExample = new QueryByExample();
		LockerType lockerType1 = (LockerType)queryByExample.makeExamplePO((lockerTypeClass == null) ? (lockerTypeClass = loadClassByName("dm.persist.cust.LockerType")) : lockerTypeClass);
		lockerType1.setBank(bank);
		lockerType1.setBranch(branch);
		if (lockerType != null)
			lockerType1.setLockerType(lockerType);
		try {
			lockerTypePOs = (LockerType[])getDataMgr().getPOList(queryByExample);
		} catch(SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"LOCKERTYPEMASTER"}), e);
		}
		return lockerTypePOs;
	}

	//returns if a key no exists for the given combination
	private boolean lockerKeyNoExists(String bank, String branch, String lockerType, String keyNo) throws RemoteException {
		int ctr = 0;
		QueryByExample queryByExample = new QueryByExample();
		LockerNumber lockerNumber = (LockerNumber)queryByExample.makeExamplePO((lockerNumberClass == null) ? (lockerNumberClass = loadClassByName("dm.persist.cust.LockerNumber")) : lockerNumberClass);
		lockerNumber.setBank(bank);
		lockerNumber.setBranch(branch);
		lockerNumber.setLockerType(lockerType);
		lockerNumber.setKeyNo(keyNo);
		try {
			ctr = getDataMgr().getCountRows(queryByExample);
		} catch(SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"LOCKERNMBRMASTER"}), e);
		}
		if (ctr == 0)
			return false;
		else
			return true;
	}

	//converts LockerNumber to LockerKeyRegister
	private LockerKeyRegister toLockerKeyRegister(LockerNumber lockerNumber) {
		LockerKeyRegister lockerKeyRegister = new LockerKeyRegister();
		lockerKeyRegister.setBank(lockerNumber.getBank());
		lockerKeyRegister.setBranch(lockerNumber.getBranch());
		lockerKeyRegister.setLockerType(lockerNumber.getLockerType());
		lockerKeyRegister.setLockerNo(lockerNumber.getLockerNo());
		lockerKeyRegister.setKeyNo(lockerNumber.getKeyNo());
		lockerKeyRegister.setKeyStatus(lockerNumber.getLockerStatus());
		return lockerKeyRegister;
	}

	//saves size wise balances; editMode 1 adds, 3 deletes
	public double[] saveSizeWiseBalances(SizeWiseBalances sizeWiseBalances, String operatorId, String machineId, int editMode) throws RemoteException {
		Date currentDay = AppParams.getBranchParam(sizeWiseBalances.getBank(), sizeWiseBalances.getBranch()).getCurrentDay();
		double returnValues [] = new double[2];
		AuditTrail auditTrail = new AuditTrail();
		auditTrail.setBank(sizeWiseBalances.getBank());
		auditTrail.setBranch(sizeWiseBalances.getBranch());
		auditTrail.setOperatorId(operatorId);
		auditTrail.setAuthoriserId(operatorId);
		auditTrail.setApplicationDate(currentDay);
		auditTrail.setMachineId(machineId);
		Object values[] = null;
		if (editMode == 1)
			mmCreate(sizeWiseBalances, auditTrail);
		else if (editMode == 3) {
			deleteSizeWiseBalances(sizeWiseBalances.getBank(), sizeWiseBalances.getBranch(), sizeWiseBalances.getModule());
			auditTrail.setSystemDate(currentDay);
			auditTrail.setSystemTime(DateUtil.getTimestamp(currentDay));
			auditTrail.setSerialNo(1L);
			auditTrail.setColumnTableName("SIZEWISEBALANCES");
			auditTrail.setColumnName(sizeWiseBalances.getDbColumnFor("Module"));
			auditTrail.setOldValue(sizeWiseBalances.getModule());
			auditTrail.setNewValue("DELETED");
			auditTrail.setChangeIndicator("D");
			getMainMgr().insertAuditTrail(auditTrail);
		}
		SizeWiseBalances[] sizeWiseBalancesArr = fetchSizeWiseBalances(sizeWiseBalances.getBank(), sizeWiseBalances.getBranch(), sizeWiseBalances.getModule());
		if((sizeWiseBalancesArr!= null) && (sizeWiseBalancesArr.length>0)){
			returnValues[0] = sizeWiseBalancesArr[sizeWiseBalancesArr.length-1].getToAmount();
			returnValues[1] = sizeWiseBalancesArr.length;
		}
		return returnValues;
	}

	//deletes size wise balancess for the given parameters
	private void deleteSizeWiseBalances(String bankCode, String branchCode, String module) throws RemoteException {
		QueryByExample queryByExample = new QueryByExample();
		SizeWiseBalances sizeWiseBalances1 = (SizeWiseBalances)queryByExample.makeExamplePO((sizeWiseBalancesClass == null) ? (sizeWiseBalancesClass = loadClassByName("dm.persist.reports.SizeWiseBalances")) : sizeWiseBalancesClass);
		sizeWiseBalances1.setBank(bankCode);
		sizeWiseBalances1.setBranch(branchCode);
		sizeWiseBalances1.setModule(module);
		try {
			getDataMgr().deletePO(queryByExample);
		} catch(SQLException e) {
			throw new DMEjbException(new ExCode("error.del.table", new Object[]{"SIZEWISEBALANCES"}), e);
		}
	}

	//fetches size wise balances for the given parameters
	private SizeWiseBalances[] fetchSizeWiseBalances(String bankCode, String branchCode, String module) throws RemoteException {
		SizeWiseBalances[] sizeWiseBalances = null;
		QueryByExample queryByExample = new QueryByExample();
		SizeWiseBalances sizeWiseBalances1 = (SizeWiseBalances)queryByExample.makeExamplePO((sizeWiseBalancesClass == null) ? (sizeWiseBalancesClass = loadClassByName("dm.persist.reports.SizeWiseBalances")) : sizeWiseBalancesClass);
		sizeWiseBalances1.setBank(bankCode);
		sizeWiseBalances1.setBranch(branchCode);
		sizeWiseBalances1.setModule(module);
		try {
			sizeWiseBalances = (SizeWiseBalances[])getDataMgr().getPOList(queryByExample);
		} catch(SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table", new Object[]{"SIZEWISEBALANCES"}), e);
		}
		return sizeWiseBalances;
	}

	//fetches a range of size wise balances for the given parameters
	public SizeWiseBalances[] getSizeWiseBalanceRange(String bank, String branch, String module, int startRow, int maxRecords) throws RemoteException {
		SizeWiseBalances[] sizeWiseBalances = null;
		QueryByExample queryByExample = new QueryByExample();
		SizeWiseBalances sizeWiseBalances1 = (SizeWiseBalances)queryByExample.makeExamplePO((sizeWiseBalancesClass == null) ? (sizeWiseBalancesClass = loadClassByName("dm.persist.reports.SizeWiseBalances")) : sizeWiseBalancesClass);
		sizeWiseBalances1.setBank(bank);
		sizeWiseBalances1.setBranch(branch);
		sizeWiseBalances1.setModule(module);
		MaintainablePO objPOList[] = fetchPOsInRange(queryByExample, startRow, maxRecords);
		if ((objPOList != null) && (objPOList.length > 0)) {
			sizeWiseBalances = new SizeWiseBalances[objPOList.length];
			for (int i = 0; i < objPOList.length; i++)
				sizeWiseBalances[i] = (SizeWiseBalances)objPOList[i];
		}
		return sizeWiseBalances;
	}

	public void insertAndDeleteCypherDayMonths(CypherDayMonthInfo cypherDayMonthInfo) throws RemoteException {
		deleteCypherDayMonths(cypherDayMonthInfo);
        CypherDayMonth[] cypherDayMonths = buildCypherDayMonths(cypherDayMonthInfo);
		try {
			IDataMgr dataMgr = getDataMgr();
			dataMgr.insertPOBatch(cypherDayMonths);
		} catch(SQLException e) {
			throw new DMEjbException(new ExCode("error.ins.table", new Object[]{"CYPHERDAYMONTH"}), e);
		}
	}

	public IBRMaster[] fetchIbrMaster(String poClass, String whereClause, int startRow, int maxRecords) throws RemoteException{
		MaintainablePO dmPO[] = fetchMaintainablePOs(poClass, whereClause, startRow, maxRecords);
		IBRMaster []ibrMasters = new IBRMaster[dmPO.length];
		for (int i = 0; i < dmPO.length; i ++ ) {
			ibrMasters[i] = (IBRMaster)dmPO[i];
		}
		return ibrMasters;
	}

	public void addIbrMaster(IBRMaster ibrMaster, AuditTrail auditTrail, String choice) throws RemoteException{
		validateIbrMaster(ibrMaster, choice);
		mmCreate(ibrMaster, auditTrail);
	}

	public void modifyIbrMaster(IBRMaster oldIbrMaster, IBRMaster newIbrMaster, AuditTrail auditTrail, String choice) throws RemoteException{
		validateIbrMaster(oldIbrMaster, choice);
		mmUpdate(oldIbrMaster, newIbrMaster, auditTrail);
	}

	private void validateIbrMaster(IBRMaster ibrMaster, String choice) throws RemoteException{
		int bank = Integer.parseInt(ibrMaster.getBank());
		int branch = Integer.parseInt(ibrMaster.getBranch());
		if (choice.trim().equalsIgnoreCase("o"))	{
			getMainMgr().fetchBankMaster(ibrMaster.getBank());
			getMainMgr().fetchBranchMaster(ibrMaster.getBank(), ibrMaster.getBranch());
		} else {
			getMainMgr().fetchMASBankMaster(bank, choice);
			getMainMgr().fetchMASBranchMaster(bank, branch, choice);
		}
	}
}
