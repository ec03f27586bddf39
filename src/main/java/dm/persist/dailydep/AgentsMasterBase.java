package dm.persist.dailydep;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * A base class containing utility methods to persist instances of the
 * AgentsMaster table/view/resultset.
 * 
 * Principal Members of this class : 
 * public String[] getPrimaryKeyFields();
 * public String getTableName();
 * public String[] getLogicalFields();
 * public String getDbColumnFor(String);
 * public boolean isModifiable(String);
 * public String getGetterMethodFor(String);
 * public HashMap getReverseMapping();
 * public String getBank();
 * public void setBank(String);
 * public String getBranch();
 * public void setBranch(String);
 * public String getAgentCode();
 * public void setAgentCode(String);
 * public String getAgentName();
 * public void setAgentName(String);
 * public String getAgentCustId();
 * public void setAgentCustId(String);
 * public String getTdModule();
 * public void setTdModule(String);
 * public String getTdScheme();
 * public void setTdScheme(String);
 * public String getTdAcctNo();
 * public void setTdAcctNo(String);
 * public long getTdAcctIsn();
 * public void setTdAcctIsn(long);
 * public String getSavingModule();
 * public void setSavingModule(String);
 * public String getSavingScheme();
 * public void setSavingScheme(String);
 * public String getSavingAcctNo();
 * public void setSavingAcctNo(String);
 * public long getSavingAcctIsn();
 * public void setSavingAcctIsn(long);
 * public double getCommissionInPercent();
 * public void setCommissionInPercent(double);
 * public Date getAppointmentDate();
 * public void setAppointmentDate(Date);
 * public boolean isTerminated();
 * public void setIsTerminated(boolean);
 * public Date getTerminationDate();
 * public void setTerminationDate(Date);
 * public long getAgentIsn();
 * public void setAgentIsn(long);
 * public String getDepositBranch();
 * public void setDepositBranch(String);
 * public String getSavingBranch();
 * public void setSavingBranch(String);
 * public double getTdsRate();
 * public void setTdsRate(double);
 */
public abstract class AgentsMasterBase extends DMPersist
{
    // the DmHashArray is being used since the order in which the fields get added is
    // important for the getLogicalFields() method.
    private static DmHashArray map = new DmHashArray();

	/**
	 * Stores the reverse mapping from the DB col name to the corresponding logical
	 * field name.
	 */
	private static volatile java.util.HashMap dbToLogicalCache = null;

	
    /**
     * The name of the table to which this class is associated.
     */
    public final static String TABLE_NAME = "AGENTSMASTER";

    // the following are the declarations of name string fields. They use
    // the "PROP_" prefix. For a field of name say FOO_BAR, the corresponding
    // declaration would be PROP_FOO_BAR = "FooBar";
    public final static String PROP_BANK = "Bank";
    public final static String PROP_BRANCH = "Branch";
    public final static String PROP_AGENT_CODE = "AgentCode";
    public final static String PROP_AGENT_NAME = "AgentName";
    public final static String PROP_AGENT_CUST_ID = "AgentCustId";
    public final static String PROP_TD_MODULE = "TdModule";
    public final static String PROP_TD_SCHEME = "TdScheme";
    public final static String PROP_TD_ACCT_NO = "TdAcctNo";
    public final static String PROP_TD_ACCT_ISN = "TdAcctIsn";
    public final static String PROP_SAVING_MODULE = "SavingModule";
    public final static String PROP_SAVING_SCHEME = "SavingScheme";
    public final static String PROP_SAVING_ACCT_NO = "SavingAcctNo";
    public final static String PROP_SAVING_ACCT_ISN = "SavingAcctIsn";
    public final static String PROP_COMMISSION_IN_PERCENT = "CommissionInPercent";
    public final static String PROP_APPOINTMENT_DATE = "AppointmentDate";
    /**
     * Unlike the other names this one starts in lower case. The map pairs it with getter
     * "isTerminated" and column TERMINATED, so lookups must use this exact string, and the setter
     * is setIsTerminated.
     */
    public final static String PROP_IS_TERMINATED = "isTerminated";
    public final static String PROP_TERMINATION_DATE = "TerminationDate";
    public final static String PROP_AGENT_ISN = "AgentIsn";
    public final static String PROP_DEPOSIT_BRANCH = "DepositBranch";
    public final static String PROP_SAVING_BRANCH = "SavingBranch";
    public final static String PROP_TDS_RATE = "TdsRate";

    // the following declares the primary key fields.
    private final static String[] primaryKeyColumns =
            {PROP_BANK,PROP_BRANCH,PROP_AGENT_CODE};

    // the following block of code adds the various name-string -> DB column name mappings
    // as well their other attributes to the map.
    static
    {
        // The three key fields (Bank, Branch, AgentCode) are the only entries registered as not
        // modifiable, matching primaryKeyColumns. Getter names are plain strings, so the compiler
        // cannot catch a renamed getter here.
        map.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
        map.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
        map.put(PROP_AGENT_CODE, new DbFieldMap(PROP_AGENT_CODE, "AGENTCODE", "getAgentCode", false));
        map.put(PROP_AGENT_NAME, new DbFieldMap(PROP_AGENT_NAME, "AGENTNAME", "getAgentName", true));
        map.put(PROP_AGENT_CUST_ID, new DbFieldMap(PROP_AGENT_CUST_ID, "AGENTCUSTID", "getAgentCustId", true));
        map.put(PROP_TD_MODULE, new DbFieldMap(PROP_TD_MODULE, "TDMODULE", "getTdModule", true));
        map.put(PROP_TD_SCHEME, new DbFieldMap(PROP_TD_SCHEME, "TDSCHEME", "getTdScheme", true));
        // The column name differs from the logical name (TDACCOUNTNO vs TdAcctNo), so code must go
        // through getDbColumnFor or getReverseMapping rather than upper-casing the property.
        map.put(PROP_TD_ACCT_NO, new DbFieldMap(PROP_TD_ACCT_NO, "TDACCOUNTNO", "getTdAcctNo", true));
        map.put(PROP_TD_ACCT_ISN, new DbFieldMap(PROP_TD_ACCT_ISN, "TDACCTISN", "getTdAcctIsn", true));
        map.put(PROP_SAVING_MODULE, new DbFieldMap(PROP_SAVING_MODULE, "SAVINGMODULE", "getSavingModule", true));
        map.put(PROP_SAVING_SCHEME, new DbFieldMap(PROP_SAVING_SCHEME, "SAVINGSCHEME", "getSavingScheme", true));
        map.put(PROP_SAVING_ACCT_NO, new DbFieldMap(PROP_SAVING_ACCT_NO, "SAVINGACCOUNTNO", "getSavingAcctNo", true));
        map.put(PROP_SAVING_ACCT_ISN, new DbFieldMap(PROP_SAVING_ACCT_ISN, "SAVINGACCTISN", "getSavingAcctIsn", true));
        // The column is abbreviated to COMMISSIONINPERC, so it cannot be derived from the property
        // name.
        map.put(PROP_COMMISSION_IN_PERCENT, new DbFieldMap(PROP_COMMISSION_IN_PERCENT, "COMMISSIONINPERC", "getCommissionInPercent", true));
        map.put(PROP_APPOINTMENT_DATE, new DbFieldMap(PROP_APPOINTMENT_DATE, "APPOINTMENTDATE", "getAppointmentDate", true));
        map.put(PROP_IS_TERMINATED, new DbFieldMap(PROP_IS_TERMINATED, "TERMINATED", "isTerminated", true));
        map.put(PROP_TERMINATION_DATE, new DbFieldMap(PROP_TERMINATION_DATE, "TERMINATIONDATE", "getTerminationDate", true));
        map.put(PROP_AGENT_ISN, new DbFieldMap(PROP_AGENT_ISN, "AGENTISN", "getAgentIsn", true));
        map.put(PROP_DEPOSIT_BRANCH, new DbFieldMap(PROP_DEPOSIT_BRANCH, "DEPOSITBRANCH", "getDepositBranch", true));
        map.put(PROP_SAVING_BRANCH, new DbFieldMap(PROP_SAVING_BRANCH, "SAVINGBRANCH", "getSavingBranch", true));
        map.put(PROP_TDS_RATE, new DbFieldMap(PROP_TDS_RATE, "TDSRATE", "getTdsRate", true));
    }

    /**
          * The actual member variables.
          */
     private String bank, branch, agentCode, agentName, agentCustId, tdModule, tdScheme, tdAcctNo;
     /**
      * Primitive fields start as 0, 0.0 or false when no value is set. String and Date fields
      * start as null.
      */
     private long tdAcctIsn;
     private String savingModule, savingScheme, savingAcctNo;
     private long savingAcctIsn;
     private double commissionInPercent;
     private Date appointmentDate;
     private boolean terminated;
     private Date terminationDate;
     private long agentIsn;
     private String depositBranch, savingBranch;
     private double tdsRate;

    /**
       * default constructor -- only creates the object.
       */
    public AgentsMasterBase()
    {
        super();
    }

    /**
     * constructor -- creates the object and populates
     * the transfer object with data from the current row
     * of the RowSet object
     */
    public AgentsMasterBase(RowSet rs)
    {
        super(rs);
    }

    public String[] getPrimaryKeyFields()
    {
        // This returns the shared static array itself, so a caller that writes into it changes the
        // key for every instance. Callers must not modify it.
        return primaryKeyColumns;
    }

    public String getTableName()
    {
        return TABLE_NAME;
    }

    /**
     * Get the list of properties in this class.
     */
    public String[] getLogicalFields()
    {
    	// A new array is built on each call, in the order entries were put in the static block:
    	// Bank first, TdsRate last, 21 names.
    	return(String[]) map.getOrderedKeyList().toArray(new String[0]);
     }

    /**
     * Given a logical (Java Bean style) name of the name string of
     * a field, returns
     * the equivalent database column name of that same field.
     */
    public String getDbColumnFor(String logicalName)
    {
        // The name must be one of the PROP_ constants. The result of map.get is cast and
        // dereferenced without a check.
        return((DbFieldMap) map.get(logicalName)).getDbColName();
    }

    /**
     * Given a logical (Java Bean-style) name of the name string of
     * a field, returns
     * <code>true</code> if that field can be modified, or <code>false</code> otherwise.
     */
    public boolean isModifiable(String logicalName)
    {
        return((DbFieldMap) map.get(logicalName)).isModifiable();
    }

    public String getGetterMethodFor(String logicalName)
    {
        return((DbFieldMap) map.get(logicalName)).getGetterMethodName();
    }

	/**
	 * Returns the mapping from DB column names to logical field names,
	 * building it on the first call.
	 */
    public HashMap getReverseMapping()
    {
    	// The cache is static, so it is built once and then shared by every instance of this
    	// class. Each column maps back to its logical name, for example "TDACCOUNTNO" ->
    	// "TdAcctNo".
    	String[] fieldNames = getLogicalFields();
        if(fieldNames == null)
        {
            return null;
        } else
        {
        	if(dbToLogicalCache == null)
        	{
            // The capacity is the field count, 21 here.
            HashMap map = new HashMap(fieldNames.length);

            for(int i = 0; i < fieldNames.length; ++i)
            {
                String currentField = fieldNames[i];
                String columnName = getDbColumnFor(currentField);

                // Every column name in the static block is distinct, so no entry overwrites
                // another and the map ends with one entry per field.
                map.put(columnName, currentField);
            }
            dbToLogicalCache = map;
        	}
            // The same map object is returned on every call, so a caller that changes it changes
            // what all later callers see.
            return dbToLogicalCache;
        }
    }

    public String getBank()
    {
         return bank;
    }

    public void setBank(	String bank)
    {
          this.bank= bank;
    }
    public String getBranch()
    {
         return branch;
    }

    public void setBranch(	String branch)
    {
          this.branch= branch;
    }
    public String getAgentCode()
    {
         return agentCode;
    }

    public void setAgentCode(	String agentCode)
    {
          this.agentCode= agentCode;
    }
    public String getAgentName()
    {
         return agentName;
    }

    public void setAgentName(	String agentName)
    {
          this.agentName= agentName;
    }
    public String getAgentCustId()
    {
         return agentCustId;
    }

    public void setAgentCustId(	String agentCustId)
    {
          this.agentCustId= agentCustId;
    }
    public String getTdModule()
    {
         return tdModule;
    }

    public void setTdModule(	String tdModule)
    {
          this.tdModule= tdModule;
    }
    public String getTdScheme()
    {
         return tdScheme;
    }

    public void setTdScheme(	String tdScheme)
    {
          this.tdScheme= tdScheme;
    }
    public String getTdAcctNo()
    {
         return tdAcctNo;
    }

    public void setTdAcctNo(	String tdAcctNo)
    {
          this.tdAcctNo= tdAcctNo;
    }
    public long getTdAcctIsn()
    {
         return tdAcctIsn;
    }

    public void setTdAcctIsn(	long tdAcctIsn)
    {
          this.tdAcctIsn= tdAcctIsn;
    }
    public String getSavingModule()
    {
         return savingModule;
    }

    public void setSavingModule(	String savingModule)
    {
          this.savingModule= savingModule;
    }
    public String getSavingScheme()
    {
         return savingScheme;
    }

    public void setSavingScheme(	String savingScheme)
    {
          this.savingScheme= savingScheme;
    }
    public String getSavingAcctNo()
    {
         return savingAcctNo;
    }

    public void setSavingAcctNo(	String savingAcctNo)
    {
          this.savingAcctNo= savingAcctNo;
    }
    public long getSavingAcctIsn()
    {
         return savingAcctIsn;
    }

    public void setSavingAcctIsn(	long savingAcctIsn)
    {
          this.savingAcctIsn= savingAcctIsn;
    }
    public double getCommissionInPercent()
    {
         return commissionInPercent;
    }

    public void setCommissionInPercent(	double commissionInPercent)
    {
          this.commissionInPercent= commissionInPercent;
    }
    public Date getAppointmentDate()
    {
         return appointmentDate;
    }

    public void setAppointmentDate(	Date appointmentDate)
    {
          this.appointmentDate= appointmentDate;
    }
    /**
     * The getter and setter names are not symmetric: isTerminated reads the flag and
     * setIsTerminated writes it.
     */
    public boolean isTerminated()
    {
         return terminated;
    }

    public void setIsTerminated(	boolean terminated)
    {
          this.terminated= terminated;
    }
    public Date getTerminationDate()
    {
         return terminationDate;
    }

    public void setTerminationDate(	Date terminationDate)
    {
          this.terminationDate= terminationDate;
    }
    public long getAgentIsn()
    {
         return agentIsn;
    }

    public void setAgentIsn(	long agentIsn)
    {
          this.agentIsn= agentIsn;
    }
    public String getDepositBranch()
    {
         return depositBranch;
    }

    public void setDepositBranch(	String depositBranch)
    {
          this.depositBranch= depositBranch;
    }
    public String getSavingBranch()
    {
         return savingBranch;
    }

    public void setSavingBranch(	String savingBranch)
    {
          this.savingBranch= savingBranch;
    }
    public double getTdsRate()
    {
         return tdsRate;
    }

    public void setTdsRate(	double tdsRate)
    {
          this.tdsRate= tdsRate;
    }
}
