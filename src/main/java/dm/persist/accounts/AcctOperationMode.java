/*
 * Maps one ACOPERATIONMODE row for the DMPersist layer, holding the account columns together with
 * the mode of operation and the operator and officer ids. A static field table, filled at class
 * load, ties each logical property to its column, its getter name as a string and a modifiable
 * flag. The instance methods answer table, key and column questions from that table, and
 * getReverseMapping derives a cached column-to-property map from it. The key is AcctIsn alone, and
 * it is the only property marked not modifiable.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.util.HashMap;

import javax.sql.RowSet;

public class AcctOperationMode
	extends DMPersist
	


{

	/** mapping between logical fields and physical fields */
	private static DmHashArray fieldMapping = new DmHashArray();
	
	/**
	 * Per-class cache of the column-to-logical-name map, shared by all instances; volatile so
	 * other threads see the map with its entries once it is assigned.
	 */
	private static volatile HashMap reverseMapping = null;
	
	/** This is the name of the table this class relates to **/
	public static final String TABLE_NAME = "ACOPERATIONMODE";
	
	// visibles
	public static final String PROP_BANK = "Bank";
	public static final String PROP_BRANCH = "Branch";
	public static final String PROP_MODULE = "Module";
	public static final String PROP_SCHEME = "Scheme";
	public static final String PROP_ACCT_NO = "AcctNo";
	public static final String PROP_ACCT_ISN = "AcctIsn";
	public static final String PROP_MODE_OF_OPERATION = "ModeOfOperation";
	public static final String PROP_OPERATOR_ID = "OperatorId";
	public static final String PROP_OFFICER_ID = "OfficerId";

	// primary keys
	private static final String[] primaryKeyFieldNames =
		new String[]{
			PROP_ACCT_ISN
		};

	/**
	 * Only AcctIsn is flagged false here, matching primaryKeyFieldNames; the other eight
	 * properties are flagged modifiable.
	 */
	static
	{
		 fieldMapping.put (PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank",true));
		 fieldMapping.put (PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch",true));
		 fieldMapping.put (PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule",true));
		 fieldMapping.put (PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme",true));
		 fieldMapping.put (PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo",true));
		 fieldMapping.put (PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn",false));
		 // Getter names are plain strings, so renaming getModeOfOperation or the id getters needs
		 // these entries changed too.
		 fieldMapping.put (PROP_MODE_OF_OPERATION, new DbFieldMap(PROP_MODE_OF_OPERATION, "MODEOFOPERATION", "getModeOfOperation",true));
		 fieldMapping.put (PROP_OPERATOR_ID, new DbFieldMap(PROP_OPERATOR_ID, "OPERATORID", "getOperatorId",true));
		 fieldMapping.put (PROP_OFFICER_ID, new DbFieldMap(PROP_OFFICER_ID, "OFFICERID", "getOfficerId",true));}

	// fields
	private String bank;
	private String branch;
	private String module;
	private String scheme;
	private String acctNo;
	private long acctIsn;
	private String modeOfOperation;
	private String operatorId;
	private String officerId;

	/**
	 * This constructor Does nothing
	 */
	public AcctOperationMode()
	{
	}

	public AcctOperationMode(RowSet rowSet)
	{
		super(rowSet);
	}

	public String[] getPrimaryKeyFields()
	{
		return primaryKeyFieldNames;
	}
	
	public String getTableName()
	{
		return TABLE_NAME;
	}
	
	public String[] getLogicalFields()
	{
		// Returns a fresh array on each call, so changes to it leave fieldMapping untouched.
		return (String[])( fieldMapping.getOrderedKeyList()).toArray(new String[0]);
	}
	
	public String getDbColumnFor(String logicalField)
	{
		// For example OfficerId gives OFFICERID.
		return ((DbFieldMap)fieldMapping.get(logicalField)).getDbColName();
	}
	
	public boolean isModifiable(String logicalField)
	{
		return ((DbFieldMap)fieldMapping.get(logicalField)).isModifiable();
	}
	
	public String getGetterMethodFor(String logicalField)
	{
		return ((DbFieldMap)fieldMapping.get(logicalField)).getGetterMethodName();
	}
	
	/**
	 * Builds the map on the first call by putting each column against its logical name, so
	 * MODEOFOPERATION leads to ModeOfOperation; later calls return the cached map. Two threads
	 * making their first call at once may each build an equal map, and the last assignment stays.
	 */
	public HashMap getReverseMapping()
	{
		String[] logicalFields = getLogicalFields();
		if ( logicalFields == null)
			return null;
		if ( reverseMapping == null)
		{
			HashMap map = new HashMap(logicalFields.length);
			for ( int i = 0; i < logicalFields.length ; i++ )
			{
				String logicalField = logicalFields[i];
				String dbCol = getDbColumnFor(logicalField);
				map.put(dbCol,logicalField);
			}
			reverseMapping = map;
		}
		return reverseMapping ;
	}
	
	public String getBank()
	{
		return bank;
	}

	public void setBank(String bank)
	{
		this.bank = bank;
	}

	public String getBranch()
	{
		return branch;
	}

	public void setBranch(String branch)
	{
		this.branch = branch;
	}

	public String getModule()
	{
		return module;
	}

	public void setModule(String module)
	{
		this.module = module;
	}

	public String getScheme()
	{
		return scheme;
	}

	public void setScheme(String scheme)
	{
		this.scheme = scheme;
	}

	public String getAcctNo()
	{
		return acctNo;
	}

	public void setAcctNo(String acctNo)
	{
		this.acctNo = acctNo;
	}

	public long getAcctIsn()
	{
		return acctIsn;
	}

	public void setAcctIsn(long acctIsn)
	{
		this.acctIsn = acctIsn;
	}

	public String getModeOfOperation()
	{
		return modeOfOperation;
	}

	public void setModeOfOperation(String modeOfOperation)
	{
		this.modeOfOperation = modeOfOperation;
	}

	public String getOperatorId()
	{
		return operatorId;
	}

	public void setOperatorId(String operatorId)
	{
		this.operatorId = operatorId;
	}

	public String getOfficerId()
	{
		return officerId;
	}

	public void setOfficerId(String officerId)
	{
		this.officerId = officerId;
	}

} /* dm.persist.accounts.AcctOperationMode */
