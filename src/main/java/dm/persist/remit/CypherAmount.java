/*
 * Maps table CYPHERAMOUNT for MaintainablePO through a static field map that links each logical
 * name to its column, getter name and a modifiable flag. Every metadata method answers from that
 * one shared map, and getReverseMapping inverts it lazily so a column name can be turned back into
 * its logical name. TransactedAmount and EffectiveDate form the key and are the two fields marked
 * not modifiable; CodeAmt is the only editable value.
 */
package dm.persist.remit;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public class CypherAmount extends MaintainablePO
{
    private static DmHashArray fieldMap = new DmHashArray();
    /**
     * Shared by all instances; null until the first getReverseMapping call builds it, and volatile
     * so a fully built map is seen by other threads.
     */
    private static volatile HashMap reverseMapping = null;

    public static final String TABLE_NAME = "CYPHERAMOUNT";

    public static final String PROP_TRANSACTED_AMOUNT = "TransactedAmount";
    public static final String PROP_CODE_AMT = "CodeAmt";
    public static final String PROP_EFFECTIVE_DATE = "EffectiveDate";

    private static final String[] primaryKeyFields = { PROP_TRANSACTED_AMOUNT, PROP_EFFECTIVE_DATE };

    /**
     * Insertion order here is the order getLogicalFields reports through getOrderedKeyList. The
     * getter names are plain strings, so renaming a getter requires changing its entry too.
     */
    static
    {
        fieldMap.put(PROP_TRANSACTED_AMOUNT, new DbFieldMap(PROP_TRANSACTED_AMOUNT, "TRANAMOUNT", "getTransactedAmount", false));
        fieldMap.put(PROP_CODE_AMT, new DbFieldMap(PROP_CODE_AMT, "CODEAMT", "getCodeAmt", true));
        fieldMap.put(PROP_EFFECTIVE_DATE, new DbFieldMap(PROP_EFFECTIVE_DATE, "EFFECTIVEDATE", "getEffectiveDate", false));
    }

    private double transactedAmount;
    private long codeAmt;
    private Date effectiveDate;

    public CypherAmount()
    {
    }

    public CypherAmount(RowSet rs)
    {
        super(rs);
    }

    public String getTableName()
    {
        return TABLE_NAME;
    }

    public String[] getPrimaryKeyFields()
    {
        return primaryKeyFields;
    }

    public String[] getLogicalFields()
    {
        return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
    }

    public String getDbColumnFor(String a_logicalFieldName)
    {
        return ((DbFieldMap)fieldMap.get(a_logicalFieldName)).getDbColName();
    }

    public boolean isModifiable(String a_logicalFieldName)
    {
        return ((DbFieldMap)fieldMap.get(a_logicalFieldName)).isModifiable();
    }

    public String getGetterMethodFor(String a_logicalFieldName)
    {
        return ((DbFieldMap)fieldMap.get(a_logicalFieldName)).getGetterMethodName();
    }

    /**
     * If two threads arrive while reverseMapping is null, both may build a map, but each is built
     * from the same static data, so whichever one is kept is equal. Example: column CODEAMT maps
     * back to CodeAmt.
     */
    public HashMap getReverseMapping()
    {
        String[] logicalFields = getLogicalFields();
        if (logicalFields == null)
            return null;

        if (reverseMapping == null)
        {
            HashMap map = new HashMap(logicalFields.length);

            for (int i = 0; i < logicalFields.length; i++)
            {
                String logicalField = logicalFields[i];
                String dbCol = getDbColumnFor(logicalField);

                map.put(dbCol, logicalField);
            }
            reverseMapping = map;
        }

        return reverseMapping;
    }



    public double getTransactedAmount()
    {
        return transactedAmount;
    }

    public void setTransactedAmount(double transactedAmount)
    {
        this.transactedAmount = transactedAmount;
    }

    public long getCodeAmt()
    {
        return codeAmt;
    }

    public void setCodeAmt(long codeAmt)
    {
        this.codeAmt = codeAmt;
    }

    public Date getEffectiveDate()
    {
        return effectiveDate;
    }

    public void setEffectiveDate(Date effectiveDate)
    {
        this.effectiveDate = effectiveDate;
    }
}
