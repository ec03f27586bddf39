/*
 * Abstract base for maintainable records that answers field questions by combining
 * subclass-supplied mappings with column metadata. Subclasses provide getPrimaryKeyFields and
 * getDbColumnFor, which turn a logical field name into a database column name. Column metadata has
 * to be registered through addMetaInfoFor before getDbFieldSize or isDbFieldMandatory is called;
 * otherwise those calls throw DMException.
 */
package dm.persist.mmaint;

import dm.common.DMException;
import dm.common.ExCode;
import dm.persist.common.DMPersist;
import dm.utils.DbColumn;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class MaintainablePO extends DMPersist implements IMasterMaintainable {

	public MaintainablePO () {
		super();
	}
	
	public MaintainablePO (RowSet pRowSet) {
		super(pRowSet);
	}
	
	// returns whether given field is part of Primary Key or not
	public boolean isPartOfPK (String pFieldName) {
		boolean lRetVal = false;
		String[] lPKeyFields;
		if (pFieldName == null) return false;

		lPKeyFields = this.getPrimaryKeyFields();
		for (int i=0; i<lPKeyFields.length; i++) {
			if (pFieldName.trim().equalsIgnoreCase(lPKeyFields[i])) {
				return true;
			}
		}
		return lRetVal;
	}
	
	// size of the field in Database
	public int getDbFieldSize (String pFieldName) throws DMException {
		DbColumn lDbColInfo = null;
		lDbColInfo = getColumnInfo(pFieldName);
		return lDbColInfo.getDataLength();
	}
	
	// is field mandatory
	public boolean isDbFieldMandatory (String pFieldName) throws DMException {
		DbColumn lDbColInfo = null;
		lDbColInfo = getColumnInfo(pFieldName);
		return ! (lDbColInfo.isNullable());
	}
	
	/**
	 * Looks up metadata by the database column name from getDbColumnFor, so registration must use
	 * those same column names; a missing map or entry raises "no.meta.info.for".
	 */
	private DbColumn getColumnInfo (String pFieldName) throws DMException {
		String lDbColName = null;
		DbColumn lDbColInfo = null;
		lDbColName = getDbColumnFor(pFieldName);
		lDbColInfo = (metaInfoMap == null) ? null : metaInfoMap.get(lDbColName);
		if (lDbColInfo == null) {
			throw new DMException(new ExCode("no.meta.info.for", new Object[] {lDbColName}));
		}
		return lDbColInfo;
	}

	/**
	 * Creates the map on first use; registering the same column again replaces the earlier entry.
	 */
	public void addMetaInfoFor (String pDbColumnName, DbColumn pDbColumnMeta) {
		if (metaInfoMap == null) {
			metaInfoMap = new HashMap();
		}
		metaInfoMap.put(pDbColumnName, pDbColumnMeta);
	}

	// Get and Set MMFields
	public MMField[] getMMFields () {
		return this.mmFields;
	}
	
	public void setMMFields (MMField[] pMmFields) {
		mmFields = pMmFields;
	}
	
	/**
	 * Only checks that fields are present, throwing "mmfields.not.set" when the array is null or
	 * empty.
	 */
	public void validateFields () throws DMException {
		if (mmFields == null || mmFields.length == 0) {
			throw new DMException(new ExCode("mmfields.not.set"));
		}
	}
	
	// Store the DB Columns and its Meta Information
	private static HashMap<String, DbColumn> metaInfoMap;
	private MMField[] mmFields;
}
