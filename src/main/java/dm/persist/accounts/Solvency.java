/*
 * Maps one SOLVENCY row to a bean holding bank, branch, module, scheme, account, customer, issue
 * date, a solvency amount, calculated and actual charges and a waiver reason. A static block
 * registers twelve logical fields, each with its column, getter name and modifiable flag. The
 * instance methods answer lookups from that shared registry, and getReverseMapping builds a
 * column-to-field map once and reuses it. Unlike the other mapped beans here, it extends
 * MaintainablePO rather than DMPersist. Bank, branch, customer id and issue date form the key and
 * are the only fields registered as not modifiable.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public class Solvency extends MaintainablePO
{

    //Instance is required for every set of logical fields
    private static DmHashArray fieldMappings = new DmHashArray();

    //Required for quick access of logical field name from db column name
    private static volatile HashMap reverseMappingCache = null;

    public static final String TABLE_NAME = "SOLVENCY";
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_MODULE = "Module";
    public static final String PROP_SCHEME = "Scheme";
    public static final String PROP_ACCT_NO = "AcctNo";
    public static final String PROP_ACCT_ISN = "AcctIsn";
    public static final String PROP_CUST_ID = "CustId";
    public static final String PROP_ISSUED_DATE = "IssuedDate";
    public static final String PROP_SOLVANCY_AMOUNT = "SolvancyAmount";
    public static final String PROP_CALCULATED_CHARGES = "CalculatedCharges";
    public static final String PROP_ACTUAL_CHARGES = "ActualCharges";
    public static final String PROP_WAIVER_REASON = "WaiverReason";
    /**
     * The key fields are bank, branch, customer id and issue date; module, scheme and the account
     * fields are not among them.
     */
    private static final String[] primaryKeyFields = {
        PROP_BANK, PROP_BRANCH, PROP_CUST_ID, PROP_ISSUED_DATE};

    private String bank;
    private String branch;
    private String module;
    private String scheme;
    private String acctNo;
    private long acctIsn;
    private String custId;
    private Date issuedDate;
    private double solvancyAmount;
    private double calculatedCharges;
    private double actualCharges;
    /**
     * The charge amounts and the waiver reason are independent fields; nothing here derives the
     * actual charges from the calculated ones.
     */
    private String waiverReason;

    //Add entry for all logical fields - note javac will not check errors
    //but runtime errors due to blank fieldMappings will zap you
    //Note : if the same db column maps to multiple logical fields then getReverseMapping()
    //will return only one of them (last one obviously !)
    static
    {
        // Bank and branch pass false as key fields; module, scheme and the account fields pass
        // true.
        fieldMappings.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK",
                                                    "getBank", false));
        fieldMappings.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH",
                "getBranch", false));
        fieldMappings.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE",
                                                      "getModule", true));
        fieldMappings.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME",
                                                      "getScheme", true));
        fieldMappings.put(PROP_ACCT_NO,
                          new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO",
                                         "getAcctNo", true));
        fieldMappings.put(PROP_ACCT_ISN,
                          new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN",
                                         "getAcctIsn", true));
        // CustId maps to column CUSTOMERID and IssuedDate to ISSUEDATE, names that differ from
        // their logical fields.
        fieldMappings.put(PROP_CUST_ID,
                          new DbFieldMap(PROP_CUST_ID, "CUSTOMERID",
                                         "getCustId", false));
        fieldMappings.put(PROP_ISSUED_DATE,
                          new DbFieldMap(PROP_ISSUED_DATE, "ISSUEDATE",
                                         "getIssuedDate", false));
        fieldMappings.put(PROP_SOLVANCY_AMOUNT,
                          new DbFieldMap(PROP_SOLVANCY_AMOUNT,
                                         "SOLVANCYAMOUNT", "getSolvancyAmount",
                                         true));
        // These three columns are written with underscores (CALCULATED_CHARGES, ACTUAL_CHARGES,
        // WAIVER_REASON), while the logical names stay in camel case.
        fieldMappings.put(PROP_CALCULATED_CHARGES,
                          new DbFieldMap(PROP_CALCULATED_CHARGES,
                                         "CALCULATED_CHARGES",
                                         "getCalculatedCharges", true));
        fieldMappings.put(PROP_ACTUAL_CHARGES,
                          new DbFieldMap(PROP_ACTUAL_CHARGES, "ACTUAL_CHARGES",
                                         "getActualCharges", true));
        fieldMappings.put(PROP_WAIVER_REASON,
                          new DbFieldMap(PROP_WAIVER_REASON, "WAIVER_REASON",
                                         "getWaiverReason", true));

    }

    public Solvency()
    {
    }

    public Solvency(RowSet pRowSet)
    {
        super(pRowSet);
    }

    public String[] getPrimaryKeyFields()
    {
        return primaryKeyFields;
    }

    public String getTableName()
    {
        return TABLE_NAME;
    }

    public String[] getLogicalFields()
    {
        //  get ordered list
        return (String[])fieldMappings.getOrderedKeyList().
                toArray(new String[0]);
    }

    /**
     * The argument must be one of the registered PROP_ names; for example, "CustId" returns
     * "CUSTOMERID".
     */
    public String getDbColumnFor(String pLogicalField)
    {
        return ((DbFieldMap)fieldMappings.get(pLogicalField)).getDbColName();
    }

    /**
     * Returns the flag from the static block, for example false for "IssuedDate" and true for
     * "ActualCharges".
     */
    public boolean isModifiable(String pLogicalField)
    {
        return ((DbFieldMap)fieldMappings.get(pLogicalField)).
                isModifiable();
    }

    public String getGetterMethodFor(String pLogicalField)
    {
        return ((DbFieldMap)fieldMappings.get(pLogicalField)).
                getGetterMethodName();
    }

    public HashMap getReverseMapping()
    {
        HashMap retValue = null;
        String[] lFields = this.getLogicalFields();
        String lField = null;
        String lColumn = null;

        if (lFields == null)
        {
            //Nothing to do
            return null;
        }

        // The first call builds one entry per field, for example ISSUEDATE -> IssuedDate and
        // WAIVER_REASON -> WaiverReason; later calls return the same cached map without looping.
        if (reverseMappingCache == null)
        {
            //Lazy load the cache
            HashMap map = new HashMap(lFields.length);
            for (int i = 0; i < lFields.length; i++)
            {
                lField = lFields[i];
                lColumn = this.getDbColumnFor(lField);
                map.put(lColumn, lField);
            }
            // Assigned after the loop, so no caller sees a partly filled map.
            reverseMappingCache = map;
        }

        retValue = reverseMappingCache;
        return retValue;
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

    public String getCustId()
    {
        return custId;
    }

    public void setCustId(String custId)
    {
        this.custId = custId;
    }

    /**
     * java.sql.Date as imported; it is part of the key together with bank, branch and customer id.
     */
    public Date getIssuedDate()
    {
        return issuedDate;
    }

    public void setIssuedDate(Date issuedDate)
    {
        this.issuedDate = issuedDate;
    }

    /**
     * The Solvancy spelling must match the getter name string "getSolvancyAmount" registered in
     * the static block.
     */
    public double getSolvancyAmount()
    {
        return solvancyAmount;
    }

    public void setSolvancyAmount(double solvancyAmount)
    {
        this.solvancyAmount = solvancyAmount;
    }

    public double getCalculatedCharges()
    {
        return calculatedCharges;
    }

    public void setCalculatedCharges(double calculatedCharges)
    {
        this.calculatedCharges = calculatedCharges;
    }

    public double getActualCharges()
    {
        return actualCharges;
    }

    public void setActualCharges(double actualCharges)
    {
        this.actualCharges = actualCharges;
    }

    public String getWaiverReason()
    {
        return waiverReason;
    }

    public void setWaiverReason(String waiverReason)
    {
        this.waiverReason = waiverReason;
    }
}
