package dm.bean.mmaint;

import dm.bean.common.DMBean;
import dm.bean.common.IDataMgr;
import dm.bean.common.QueryByExample;
import dm.common.DMEjbException;
import dm.common.DMException;
import dm.common.ExCode;
import dm.persist.common.AuditTrail;
import dm.persist.common.DMPersist;
import dm.persist.common.ISupportLookup;
import dm.persist.common.Interest;
import dm.persist.common.ProductMaster;
import dm.persist.common.SchemeProductLink;
import dm.persist.mmaint.MMDefinition;
import dm.persist.mmaint.MMDelConstraint;
import dm.persist.mmaint.MMField;
import dm.persist.mmaint.MMJoinInfo;
import dm.persist.mmaint.MMRefConstraint;
import dm.persist.mmaint.MMUniqueConstraint;
import dm.persist.mmaint.MMValidation;
import dm.persist.mmaint.MaintainablePO;
import dm.persist.mmaint.WhereClause;

import java.rmi.RemoteException;
import java.sql.SQLException;
import java.util.ArrayList;
import javax.sql.RowSet;

public class MMaintMgrEJB extends DMBean {

	public static Class cachedClassA;
	public static Class cachedClassB;
	public static Class booleanClass;
	public static Class cachedClassE;
	public static Class cachedClassI;
	public static Class objectClass;
	public static Class billChargeCalcClass;

	public int mmDelete(MaintainablePO po, AuditTrail trail, MMDelConstraint[] delConstraints) throws java.rmi.RemoteException {
		QueryByExample example = new QueryByExample();
		DMPersist pDB = example.makeExamplePO(po.getClass());

		String[] primaryKeyFields = po.getPrimaryKeyFields();

		if (primaryKeyFields != null && primaryKeyFields.length != 0) {
			Object[] dbValues = new Object [primaryKeyFields.length];
			String[] dbColumnNames = new String[primaryKeyFields.length];
			for (int i = 0; i < primaryKeyFields.length; i++) {
				dbValues[i] = po.getValue(primaryKeyFields[i]);
				dbColumnNames[i] = po.getDbColumnFor(primaryKeyFields[i]);
				pDB.setValue(primaryKeyFields[i], dbValues[i]);
			}
			if (delConstraints != null) {
				checkDeleteConstraints(po, delConstraints);
			}
		}
		else {
			// no primary key fields: match the row on all logical fields
			String[] logicalFields = po.getLogicalFields();
			Object[] dbValues = new Object [logicalFields.length];
			for (int i = 0; i < logicalFields.length; i++) {
				dbValues[i] = po.getValue(logicalFields[i]);
				pDB.setValue(logicalFields[i], dbValues[i]);
			}
		}
		IDataMgr dataMgr = getDataMgr();
		try {
			int noOfRows = dataMgr.deletePO(example);
			//now insert column wise audit trails if any
			getMainMgr().insertColumnWiseAuditTrailsForDelete(po, trail);
			return noOfRows;
		}
		catch(SQLException e) {
			Object[] args = { pDB.getTableName() };
			throw new DMEjbException(new ExCode("error.upd.table", args), e);
		}
	}

	public void populateMetaInfo(MaintainablePO po) throws java.rmi.RemoteException {
		if (po == null)
			return;
		try {
			getDataMgr().populateMetaInfo(po);
		}
		catch(SQLException e) {
			Object[] args = { po.getTableName() };
			throw new DMEjbException(new ExCode("no.meta.info.for", args), e);
		}
	}

	public ISupportLookup[] getLookupRowsFor(MMField field) throws java.rmi.RemoteException {
		ISupportLookup[] lkpRows = null;
		MMField.LookupInfo lkpInfo = field.getLookupInfo();
		if (lkpInfo.isStaticLookup()) {
			return null;
		}
		else {
			QueryByExample example = buildLookupExample(lkpInfo, field);
			IDataMgr dataMgr = getDataMgr();
			try {
				lkpRows = (ISupportLookup[])dataMgr.getPOList(example);
				if (lkpRows == null || lkpRows.length == 0) {
					Object[] args = new Object[] {example.getPO().getTableName(), field.getLogicalName().toUpperCase()};
					throw new DMEjbException(new ExCode("no.lookup.data", args));
				}
			}
			catch(SQLException e) {
				Object[] args = { example.getPO().getTableName() };
				throw new DMEjbException(new ExCode("error.fetch.lookup", args), e);
			}
		}
		return lkpRows;
	}

	private int countRows(QueryByExample example) throws RemoteException {
		int noOfRows = 0;
		IDataMgr idm = getDataMgr();
		try {
			noOfRows = idm.getCountRows(example);
		} catch(SQLException e) {
			Object[] args = { example.getPO().getTableName() };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		return noOfRows;
	}

	private MaintainablePO[] fetchPOsInRange(QueryByExample example, int startRowNo, int endRowNo) throws RemoteException {
		MaintainablePO[] allPOs = null;
		DMPersist[] sourcePOs = null;
		DMPersist po = example.getPO();
		try {
			if (endRowNo == -1) {
				sourcePOs = getDataMgr().getPOList(example);
			}
			else {
				sourcePOs = getDataMgr().getRowsInRange(example, startRowNo, endRowNo);
			}
			if (sourcePOs != null) {
				allPOs = new MaintainablePO[sourcePOs.length];
				for (int i = 0; i < sourcePOs.length; i++) {
					allPOs[i] = (MaintainablePO)sourcePOs[i];
				}
			}
		} catch(SQLException e) {
			Object[] args = { po.getTableName() };
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		return allPOs;
	}

	private QueryByExample buildSummaryExample(MMDefinition mmDef) {
		WhereClause[] summaryFilter = mmDef.getSummaryFilter();
		QueryByExample example = new QueryByExample();
		DMPersist pForSummary = example.makeExamplePO(mmDef.getPoClz());
		if (!(pForSummary instanceof MaintainablePO)) {
			Object[] args = new Object[] {pForSummary.getTableName()};
			throw new DMEjbException(new ExCode("mmaint.not.supported",args));
		}
		//apply sort order if present
		applySortOrder(example, mmDef);

		if (summaryFilter == null)
			return example;
		for (int i = 0; i < summaryFilter.length; i++) {
			int fieldId = summaryFilter[i].getFieldId();
			MMField field = mmDef.getFieldById(fieldId);
			if (field == null) {
				Object[] args = new Object[] {new Integer(fieldId)};
				throw new DMEjbException(new ExCode("no.field.for.field.id",args));
			}
			pForSummary.setValue(field.getLogicalName(), summaryFilter[i].getCompareWithValue());
		}
		return example;
	}

	private QueryByExample buildJoinExample(MMJoinInfo joinInfo) {
		if (joinInfo == null)
			return null;
		WhereClause[] summaryFilter = joinInfo.getClauses();
		QueryByExample example = new QueryByExample();
		DMPersist pDB = example.makeExamplePO(joinInfo.getPoClz());
		if (summaryFilter == null) {
			throw new DMEjbException("Must have where condition for Join Query");
		}
		for (int i = 0; i < summaryFilter.length; i++) {
			String field = summaryFilter[i].getField();
			Object val = summaryFilter[i].getCompareWithValue();
			pDB.setValue(field, val);
			if( (val!=null) && (val.equals("true") || val.equals("false"))){
				pDB.forceUpdate(field);
			}
		}
		return example;
	}

	private QueryByExample buildLookupExample(MMField.LookupInfo lkpInfo, MMField field) {
		if (lkpInfo == null) {
			return null;
		}
		WhereClause[] summaryFilter = lkpInfo.getClauses();
		QueryByExample example = new QueryByExample();
		DMPersist pDB = example.makeExamplePO(lkpInfo.getPoClz());
		if (!(pDB instanceof ISupportLookup)) {
			Object[] args = new Object[] {pDB.getTableName()};
			throw new DMEjbException(new ExCode("lookup.not.supported",args));
		}

		//apply sort order if present
		applyLookupSortOrder(example, lkpInfo);

		if (summaryFilter == null) {
			return example;
		}
		for (int i = 0; i < summaryFilter.length; i++) {
			String fName = summaryFilter[i].getField();
			Object val = summaryFilter[i].getCompareWithValue();
			if (val != null) {
				if (val instanceof String) {
					String strVal = (String)val;
					if (strVal.equalsIgnoreCase("true")) {
						pDB.forceUpdate(fName);
						val = "Y";
					}
					else if (strVal.equalsIgnoreCase("false")) {
						pDB.forceUpdate(fName);
						val = "N";
					}
				}
				pDB.setValue(fName, val);
				if (summaryFilter[i].getComparator().equalsIgnoreCase("IN")) {
					example.addRestriction(fName, 0);
				}
				else if (summaryFilter[i].getComparator().equalsIgnoreCase("NOTIN")) {
					example.addRestriction(fName, 2);
				}
			}
		}
		return example;
	}

	// sort direction: 0 = none, 2 = descending, any other value = ascending
	private void applySortOrder(QueryByExample example, MMDefinition mmDef) {
		MMField[] mmFields = mmDef.getFields();
		ArrayList lst = new ArrayList();
		DMPersist pForSummary = example.getPO();
		for (int i = 0; i < mmFields.length; i++) {
			if (mmFields[i].getSortDirection() != 0) {
				String fieldName = mmFields[i].getLogicalName();
				if (mmFields[i].getSortDirection() == 2)
					lst.add(pForSummary.getDbColumnFor(fieldName) + " DESC");
				else
					lst.add(pForSummary.getDbColumnFor(fieldName));
			}
		}
		example.setOrderByFields((String[])lst.toArray(new String[0]));
	}

	private void applyLookupSortOrder(QueryByExample example, MMField.LookupInfo lkpInfo) {
		ArrayList lst = new ArrayList();
		DMPersist pForSummary = example.getPO();
		String[] sortFields = lkpInfo.getOrderByFields();
		for (int i = 0; i < sortFields.length; i++) {
			int direction = lkpInfo.getSortDirectionFor(sortFields[i]);
			if (direction != 0) {
				String fieldName = sortFields[i];
				if (direction == 2)
					lst.add(pForSummary.getDbColumnFor(fieldName) + " DESC");
				else
					lst.add(pForSummary.getDbColumnFor(fieldName));
			}
		}
		example.setOrderByFields((String[])lst.toArray(new String[0]));
	}

	private String[] getOrderByColumns(MMField[] mmFields, MaintainablePO pForSummary) {
		String[] orderByColumns = new String[mmFields.length];
		for (int i = 0; i < mmFields.length; i++) {
			String fieldName = mmFields[i].getLogicalName();
			if (mmFields[i].getSortDirection() == 2) {
				orderByColumns[i] = pForSummary.getDbColumnFor(fieldName) + " DESC";
			}
			else {
				orderByColumns[i] = pForSummary.getDbColumnFor(fieldName);
			}
		}
		return orderByColumns;
	}

	private void checkReferentialIntegrity(MaintainablePO po, MMRefConstraint[] allConstraints) throws java.rmi.RemoteException {
		String sChildTable = "";
		MMField[] mmFields = po.getMMFields();
		try {
			for (int j = 0; j < allConstraints.length; j++) {
				QueryByExample example = new QueryByExample();
				DMPersist pForSummary = example.makeExamplePO(po.getClass());
				String[] jLogicalFieldNames = allConstraints[j].getMapToFieldNames();
				Object[] jValues = new Object[jLogicalFieldNames.length];
				if (anyFieldSet(mmFields, jLogicalFieldNames, po) == false) {
					return;
				}
				for (int i = 0; i < jLogicalFieldNames.length; i++) {
					jValues[i] = po.getValue(jLogicalFieldNames[i]);
					pForSummary.setValue(jLogicalFieldNames[i], jValues[i]);
				}
				sChildTable = allConstraints[j].getTableName();
				String[] sChildTableColumns = allConstraints[j].getForeignKeyFields();
				int noOfRows = 0;
				IDataMgr idm = getDataMgr();
				noOfRows = idm.getCountRows(sChildTable, sChildTableColumns, jValues);
				if (noOfRows <= 0) {
					Object[] args = buildRefErrorArgs(jLogicalFieldNames, jValues, sChildTable);
					throw new DMEjbException(new ExCode("no.ref.integrity", args));
				}
			}
		} catch(SQLException e) {
			Object[] args = { sChildTable };
			throw new DMEjbException(new ExCode("error.val.ref.integrity", args), e);
		}
	}

	private boolean anyFieldSet(MMField[] allFields, String[] fieldNames, MaintainablePO po) {
		for (int j = 0; j < fieldNames.length; j++) {
			for (int i = 0; i < allFields.length; i++) {
				if (allFields[i].getLogicalName().equalsIgnoreCase(fieldNames[j])) {
					if (allFields[i].isFromSession() == true) {
						continue;
					}
					if (po.getValue(fieldNames[j]) == null) {
						continue;
					}
					if (po.getValue(fieldNames[j]).equals("")) {
						continue;
					}
					return true;
				}
			}
		}
		return false;
	}

	private void checkUniqueConstraints(MaintainablePO po, MMUniqueConstraint[] allConstraints) throws java.rmi.RemoteException {
		String sChildTable = "";
		try {
			for (int j = 0; j < allConstraints.length; j++) {
				QueryByExample example = new QueryByExample();
				DMPersist pForSummary = example.makeExamplePO(po.getClass());
				String[] jLogicalFieldNames = allConstraints[j].getForeignKeyFields();
				Object[] jValues = new Object[jLogicalFieldNames.length];
				for (int i = 0; i < jLogicalFieldNames.length; i++) {
					if (po.getValue(jLogicalFieldNames[i]) != null) {
						if (po.getValue(jLogicalFieldNames[i]).equals("")) {
							return;
						}
					}
					else {
						return;
					}
					jValues[i] = po.getValue(jLogicalFieldNames[i]);
					pForSummary.setValue(jLogicalFieldNames[i],jValues[i]);
				}
				sChildTable = po.getTableName();
				int noOfRows = 0;
				IDataMgr idm = getDataMgr();
				noOfRows = idm.getCountRows(sChildTable, jLogicalFieldNames, jValues);
				if (noOfRows > 0) {
					Object[] args = buildKeyListArgs(jLogicalFieldNames);
					throw new DMEjbException(new ExCode("record.already.present.for.keys", args));
				}
			}
		} catch(SQLException e) {
			Object[] args = { sChildTable };
			throw new DMEjbException(new ExCode("error.checking.unique.constraint", args), e);
		}
	}

	private Object[] buildRefErrorArgs(String[] jLogicalFieldNames, Object[] jValues, String sChildTable) {
		Object[] args = new Object[3];
		StringBuffer bArgs = new StringBuffer("(");
		StringBuffer aArgs = new StringBuffer("(");
		for (int i = 0; i < jLogicalFieldNames.length; i++) {
			bArgs.append(jLogicalFieldNames[i]);
			if (i < (jLogicalFieldNames.length - 1)) {
				bArgs.append(", ");
			}
			aArgs.append(jValues[i]==null?"":jValues[i]);
			if (i < (jLogicalFieldNames.length - 1)) {
				aArgs.append(", ");
			}
		}
		bArgs.append(")");
		aArgs.append(")");
		args[0] = aArgs.toString();
		args[1] = bArgs.toString();
		args[2] = sChildTable;
		return args;
	}

	private Object[] buildKeyListArgs(String[] jLogicalFieldNames) {
		Object[] args = new Object[1];
		StringBuffer bArgs = new StringBuffer("(");
		for (int i = 0; i < jLogicalFieldNames.length; i++) {
			bArgs.append(jLogicalFieldNames[i]);
			if (i < (jLogicalFieldNames.length - 1)) {
				bArgs.append(", ");
			}
		}
		bArgs.append(")");
		args[0] = bArgs.toString();
		return args;
	}

	private void checkDeleteConstraints(MaintainablePO po, MMDelConstraint[] delConstraints) throws java.rmi.RemoteException {
		String sChildTable = "";
		try {
			for (int j = 0; j < delConstraints.length; j++) {
				sChildTable = delConstraints[j].getTableName();
				String[] sChildTableColumns = delConstraints[j].getForeignKeyFields();
				String[] jLogicalFieldNames = delConstraints[j].getMapToFieldNames();
				Object[] jValues = new Object[jLogicalFieldNames.length];
				for (int i = 0; i < jLogicalFieldNames.length; i++) {
					jValues[i] = po.getValue(jLogicalFieldNames[i]);
				}
				jValues = filterByNonNullKeys(sChildTableColumns, jValues);
				int noOfRows = 0;
				IDataMgr idm = getDataMgr();
				noOfRows = idm.getCountRows(sChildTable, sChildTableColumns, jValues);
				if (noOfRows > 0) {
					Object[] args = { sChildTable };
					throw new DMEjbException(new ExCode("fk.violated", args));
				}
			}
		} catch(SQLException e) {
			Object[] args = { sChildTable };
			throw new DMEjbException(new ExCode("error.val.del.constr", args), e);
		}
	}

	private Object[] filterByNonNullKeys(String[] keys, Object[] values) {
		Object[] filtered = new Object[keys.length];
		for (int i = 0; i < keys.length; i++) {
			if (keys[i] != null) {
				filtered[i] = values[i];
			}
		}
		return filtered;
	}

	private void validateFields(MaintainablePO poTo, MaintainablePO objFromClient) throws RemoteException, DMException {
		MMField[] allFields = poTo.getMMFields();
		if ((allFields == null) || (allFields.length == 0)) {
			throw new DMException(new ExCode("mmfields.not.set"));
		}
		for (int i = 0; i < allFields.length; i++) {
			MMValidation[] allVals = allFields[i].getValidator().getValidations();
			for (int j = 0; j < allVals.length; j++) {
				MMJoinInfo joinInfo = allVals[j].getJoinInfo();
				if (joinInfo != null) {
					QueryByExample example = buildJoinExample(joinInfo);
					Object joinValue = fetchLookupValue(example, joinInfo.getDisplayField());
					allVals[j].setCompareWithValue(joinValue);
				}
				MMField.LookupInfo lkpInfo = allVals[j].getLookupInfo();
				Object lookupColValue = poTo.getValue(allFields[i].getLogicalName());
				if (lkpInfo != null && !lkpInfo.isStaticLookup()
				  && lookupColValue != null && !lookupColValue.equals("")) {
						ISupportLookup[] lkpData = getLookupRowsFor(allFields[i]);
						allVals[j].setLookupData(lkpData);
				}
				allVals[j].run(poTo.getValue(allFields[i].getLogicalName()), poTo, objFromClient);
			}
		}
	}

	public SchemeProductLink[] fetchSchemeProductLinks(String bank, String branch, String whereClause, int startRowNo, int endRowNo) throws RemoteException {
		Object[] paramArr = new Object[]{bank, branch, bank, branch};
		SchemeProductLink schProdLink = new SchemeProductLink();
		String excludeDeactivatedSchemes =
			"SELECT * FROM SCHEMEPRODUCTLINK WHERE BANK=? AND BRANCH=? "
			+ "AND SCHEME IN(SELECT SCHEME FROM SCHEMEDEFINITIONS WHERE BANK=? AND BRANCH=? AND SCHEMEDEACTIVATED='N')";
		if (whereClause != null)
			excludeDeactivatedSchemes = appendWhereClause(excludeDeactivatedSchemes, whereClause);
		MaintainablePO[] allSchemeProductLinks = fetchPOsFromRowSet(schProdLink, excludeDeactivatedSchemes, paramArr, startRowNo, endRowNo);
		SchemeProductLink[] schemeProdLinks = new SchemeProductLink[allSchemeProductLinks.length];
		for (int i = 0; i < allSchemeProductLinks.length; i++) {
			schemeProdLinks[i] = (SchemeProductLink)allSchemeProductLinks[i];
		}
		fillProductDescriptions(bank, schemeProdLinks);
		fillInterestDescriptions(bank, schemeProdLinks);
		return schemeProdLinks;
	}

	private void fillProductDescriptions(String bank, SchemeProductLink[] schemeProdLinks) throws RemoteException {
		ProductMaster[] allProducts = checkKey(bank);
		for (int i = 0; i < schemeProdLinks.length; i++) {
			String sProduct = schemeProdLinks[i].getProductCode();
			for (int j = 0; j < allProducts.length; j++) {
				if (sProduct.equalsIgnoreCase(allProducts[j].getProductCode())) {
					schemeProdLinks[i].setProductCodeDesc(allProducts[j].getDesc());
				}
			}
		}
	}

	private void fillInterestDescriptions(String bank, SchemeProductLink[] schemeProdLinks) throws RemoteException {
		Interest[] allProducts = fetchInterests(bank);
		for (int i = 0; i < schemeProdLinks.length; i++) {
			String sInterestCode = schemeProdLinks[i].getInterestCode();
			for (int j = 0; j < allProducts.length; j++) {
				if (sInterestCode.equalsIgnoreCase(allProducts[j].getInterestCode())) {
					schemeProdLinks[i].setInterestCodeDesc(allProducts[j].getDesc());
				}
			}
		}
	}

	private MaintainablePO[] fetchPOsFromRowSet(MaintainablePO po, String queryString, Object[] paramArr, int startingRow, int endingRow) throws RemoteException {
		RowSet rs = null;
		MaintainablePO[] retPOs = null;
		Class clz = po.getClass();
		Object[] args = { po.getTableName() };
		try {
			if (startingRow == 0 && endingRow == 0) {
				rs = getDataMgr().getRowSet(queryString, paramArr);
			}
			else {
				rs = getDataMgr().getRowsInRange(queryString, paramArr, startingRow, endingRow);
			}
			if (rs == null || rs.first() == false)
				throw new DMEjbException(new ExCode("no.recs.in.table", args));
			rs.last();
			int noOfRows = rs.getRow();
			retPOs = new MaintainablePO[noOfRows];
			rs.beforeFirst();
			int i=0;
			while( rs.next() == true) {
				retPOs[i] = createPOFromRowSet(rs, clz);
				i++;
			}
		}
		catch(SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table", args), e);
		}
		if (retPOs == null) {
			throw new DMEjbException(new ExCode("no.recs.in.table", args));
		}
		return retPOs;
	}

	public int schemeProductLinkRowCount(String bank, String branch, String whereClause) throws RemoteException {
		String queryString =
			"SELECT * FROM SCHEMEPRODUCTLINK WHERE BANK=? AND BRANCH=? "
			+ "AND SCHEME IN(SELECT SCHEME FROM SCHEMEDEFINITIONS WHERE BANK=? AND BRANCH=? AND SCHEMEDEACTIVATED='N')";
		Object[] paramArr = new Object[]{bank, branch, bank, branch};
		return countRowsForQuery(queryString, whereClause, paramArr);
	}

	private int countRowsForQuery(String queryString, String whereClause, Object[] paramArr) throws RemoteException {
		if (whereClause != null) {
			queryString = appendWhereClause(queryString, whereClause);
		}
		int i = 0;
		try {
			RowSet rs = getDataMgr().getRowSet(queryString, paramArr);
			rs.last();
			i = rs.getRow();
		} catch(SQLException e) {
			throw new DMEjbException(new ExCode("error.fetch.table"), e);
		}
		return i;
	}

	public void createSchemeProductLink(SchemeProductLink schemeProdLink, AuditTrail auditTrail) throws RemoteException {
		String bank = schemeProdLink.getBank();
		validateProductCode(bank, schemeProdLink.getProductCode());
		validateInterest(bank, schemeProdLink.getInterestCode());
		if (ensureTimingStorage().isHoliday(schemeProdLink.getBank(), schemeProdLink.getBranch(), schemeProdLink.getIdealDate())) {
			throw new DMEjbException(new ExCode("idealdate.must.working.day"));
		}
		mmCreate(schemeProdLink, auditTrail);
	}

	public void updateSchemeProductLink(SchemeProductLink schemeProdLinkRec, SchemeProductLink currentRec, AuditTrail auditTrail) throws RemoteException {
		String bank = schemeProdLinkRec.getBank();
		validateProductCode(bank, schemeProdLinkRec.getProductCode());
		validateInterest(bank, schemeProdLinkRec.getInterestCode());
		if (ensureTimingStorage().isHoliday(schemeProdLinkRec.getBank(), schemeProdLinkRec.getBranch(), schemeProdLinkRec.getIdealDate())) {
			throw new DMEjbException(new ExCode("idealdate.must.working.day"));
		}
		mmUpdate(schemeProdLinkRec, currentRec, auditTrail);
	}

	public void deleteSchemeProductLink(SchemeProductLink schemeProdLinkRec, AuditTrail auditTrail) throws RemoteException {
		mmDelete(schemeProdLinkRec, auditTrail);
	}

	public int mmCreate(MaintainablePO po, AuditTrail auditTrail) throws java.rmi.RemoteException {
		int updatedRecs = 0;
		try {
			String[] allLogicalFields = po.getLogicalFields();
			for (int i = 0; i < allLogicalFields.length; i++) {
				if (po.getDataTypeFor(allLogicalFields[i])==(booleanClass==null? booleanClass = loadClassByName("java.lang.Boolean"):booleanClass) ||
				po.getDataTypeFor(allLogicalFields[i])== boolean.class) {
					po.forceUpdate(allLogicalFields[i]);
				}
			}
			updatedRecs = getDataMgr().insertPO(po);
			if ( updatedRecs > 0 ) {
				//now insert column wise audit trails if any
				getMainMgr().insertColumnWiseAuditTrailsForCreate(po, auditTrail);
			}
			return updatedRecs;
		} catch( SQLException se ) {
			Object[] args = { po.getTableName() };
			throw new DMEjbException(new ExCode("error.ins.table", args), se);
		}
	}
}
