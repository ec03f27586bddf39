/*
 * Maps table CYPHERDAYMONTH for MaintainablePO, pairing a calendar date with three long codes
 * (cypher, day and month) under an effective date. A static field map holds each logical name's
 * column, getter name and modifiable flag, and every metadata method reads from it.
 * getReverseMapping inverts that map once into a column-to-logical-name map. CalenderDate and
 * EffectiveDate form the key and are marked not modifiable, while the three codes can be changed.
 */
package dm.persist.remit;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public class CypherDayMonth extends MaintainablePO
{
    private static DmHashArray fieldMap = new DmHashArray();
    /**
     * Built on first use and then shared by every instance; volatile so other threads see the
     * finished map.
     */
    private static volatile HashMap reverseMapping = null;

    public static final String TABLE_NAME = "CYPHERDAYMONTH";

    public static final String PROP_CALENDER_DATE = "CalenderDate";
    public static final String PROP_CYPHER_CODE = "CypherCode";
    public static final String PROP_CODE_DAY = "CodeDay";
    public static final String PROP_CODE_MONTH = "CodeMonth";
    public static final String PROP_EFFECTIVE_DATE = "EffectiveDate";

    /**
     * Key order is CalenderDate then EffectiveDate; both entries below are flagged false for
     * modifiable, matching their role as key.
     */
    private static final String[] primaryKeyFields = { PROP_CALENDER_DATE, PROP_EFFECTIVE_DATE };

    /**
     * Entry order fixes the order of getLogicalFields. The spelling CalenderDate and the column
     * CALENDERDATE must stay exactly as written, because they are looked up as strings.
     */
    static
    {
        fieldMap.put(PROP_CALENDER_DATE, new DbFieldMap(PROP_CALENDER_DATE, "CALENDERDATE", "getCalenderDate", false));
        fieldMap.put(PROP_CYPHER_CODE, new DbFieldMap(PROP_CYPHER_CODE, "CYPHERCODE", "getCypherCode", true));
        fieldMap.put(PROP_CODE_DAY, new DbFieldMap(PROP_CODE_DAY, "CODEDAY", "getCodeDay", true));
        fieldMap.put(PROP_CODE_MONTH, new DbFieldMap(PROP_CODE_MONTH, "CODEMONTH", "getCodeMonth", true));
        fieldMap.put(PROP_EFFECTIVE_DATE, new DbFieldMap(PROP_EFFECTIVE_DATE, "EFFECTIVEDATE", "getEffectiveDate", false));
    }

    /**
     * The long code fields default to 0 and the dates to null until set or loaded.
     */
    private Date calenderDate;
    private long cypherCode;
    private long codeDay;
    private long codeMonth;
    private Date effectiveDate;

    public CypherDayMonth()
    {
    }

    public CypherDayMonth(RowSet rs)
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
     * Loops over all five logical fields, giving for example CODEMONTH -> CodeMonth and
     * CALENDERDATE -> CalenderDate. A race while the cache is null at worst builds an equal map
     * twice.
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



    public Date getCalenderDate()
    {
        return calenderDate;
    }

    public void setCalenderDate(Date calenderDate)
    {
        this.calenderDate = calenderDate;
    }

    public long getCypherCode()
    {
        return cypherCode;
    }

    public void setCypherCode(long cypherCode)
    {
        this.cypherCode = cypherCode;
    }

    public long getCodeDay()
    {
        return codeDay;
    }

    public void setCodeDay(long codeDay)
    {
        this.codeDay = codeDay;
    }

    public long getCodeMonth()
    {
        return codeMonth;
    }

    public void setCodeMonth(long codeMonth)
    {
        this.codeMonth = codeMonth;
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
