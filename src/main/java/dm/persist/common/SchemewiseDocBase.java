/*
 * Describes how one row of the SCHEMEWISEDOC table maps onto six string properties for the
 * MaintainablePO superclass. A static DmHashArray ties each logical property name to its column,
 * its getter name and a flag. The lookup methods read that shared table by logical name.
 * getReverseMapping turns it round into a column-to-property map, which is built once and cached
 * for every instance. Bank, Branch, Module and Scheme form the key.
 */
package dm.persist.common;

import dm.bean.utils.DmHashArray;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class SchemewiseDocBase extends MaintainablePO {
	/**
	 * Shared by all instances and filled once by the static block below; every lookup method reads
	 * it by logical name.
	 */
	private static DmHashArray fieldMap = new DmHashArray();

	/**
	 * Column-name-to-logical-name cache, null until the first getReverseMapping call; volatile so
	 * a map assigned by one thread is seen whole by others.
	 */
	private static volatile HashMap reverseMapping = null;

	static {
		// Key columns are passed false and the two document columns true; isModifiable reports
		// what each entry's isModifiable() gives.
		fieldMap.put("Bank", new DbFieldMap("Bank", "BANK", "getBank", false));
		fieldMap.put("Branch", new DbFieldMap("Branch", "BRANCH", "getBranch",
				false));
		fieldMap.put("Module", new DbFieldMap("Module", "MODULE",
				"getModule", false));
		fieldMap.put("Scheme", new DbFieldMap("Scheme", "SCHEME", "getScheme",
				false));
		fieldMap.put("Document", new DbFieldMap("Document", "DOCUMENT",
				"getDocument", true));
		fieldMap.put("DocumentDesc", new DbFieldMap("DocumentDesc",
				"DOCUMENTDESC", "getDocumentDesc", true));
	}

	public static final String TABLE_NAME = "SCHEMEWISEDOC";

	public static final String PROP_BANK = "Bank";

	public static final String PROP_BRANCH = "Branch";

	public static final String PROP_MODULE = "Module";

	public static final String PROP_SCHEME = "Scheme";

	public static final String PROP_DOCUMENT = "Document";

	public static final String PROP_DOCUMENT_DESC = "DocumentDesc";

	/**
	 * The same array object is handed to every caller of getPrimaryKeyFields, so changing an
	 * element changes it for all.
	 */
	private static final String[] primaryKeyFields = new String[] { PROP_BANK,
			PROP_BRANCH, PROP_MODULE, PROP_SCHEME };

	private String bank;

	private String branch;

	private String module;

	private String scheme;

	private String document;

	private String documentDesc;

	public SchemewiseDocBase() {

	}

	public SchemewiseDocBase(RowSet rs) {
		super(rs);
	}

	public String[] getPrimaryKeyFields() {
		return primaryKeyFields;
	}

	public String getTableName() {
		return TABLE_NAME;
	}

	public String[] getLogicalFields() {
		return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
	}

	public String getDbColumnFor(String pLogicalFieldName) {
		return ((DbFieldMap) fieldMap.get(pLogicalFieldName)).getDbColName();
	}

	public boolean isModifiable(String pLogicalFieldName) {
		return ((DbFieldMap) fieldMap.get(pLogicalFieldName)).isModifiable();
	}

	public String getGetterMethodFor(String pLogicalFieldName) {
		return ((DbFieldMap) fieldMap.get(pLogicalFieldName))
				.getGetterMethodName();
	}

	/**
	 * Builds the column-to-property map on the first call, e.g. DOCUMENTDESC -> DocumentDesc, and
	 * returns the cached one afterwards. Two threads arriving together may each build a map; both
	 * hold the same entries, so whichever is stored last serves.
	 */
	public HashMap getReverseMapping() {
		String[] lLogicalFields = getLogicalFields();

		if (lLogicalFields == null) {
			return null;
		} else if (reverseMapping == null) {
			HashMap map = new HashMap(lLogicalFields.length);
			for (int i = 0; i < lLogicalFields.length; i++) {
				String lLogicalField = lLogicalFields[i];
				String lDbColumn = getDbColumnFor(lLogicalField);
				map.put(lDbColumn, lLogicalField);
			}
			reverseMapping = map;
		}

		return reverseMapping;
	}

	public String getBank() {
		return bank;
	}

	public void setBank(String bank) {
		this.bank = bank;
	}

	public String getBranch() {
		return branch;
	}

	public void setBranch(String branch) {
		this.branch = branch;
	}

	public String getModule() {
		return module;
	}

	public void setModule(String module) {
		this.module = module;
	}

	public String getScheme() {
		return scheme;
	}

	public void setScheme(String scheme) {
		this.scheme = scheme;
	}

	public String getDocument() {
		return document;
	}

	public void setDocument(String document) {
		this.document = document;
	}

	public String getDocumentDesc() {
		return documentDesc;
	}

	public void setDocumentDesc(String documentDesc) {
		this.documentDesc = documentDesc;
	}

}
