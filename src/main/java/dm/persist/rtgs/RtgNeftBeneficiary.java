/*
 * Adds column-description fields (column name, data type, length, decimal places and table name)
 * to the beneficiary base class, and presents them through ISupportLookup. The lookup code is the
 * column name and the description is the table name. The three extra display values match, by
 * position, the three localized headers.
 */
package dm.persist.rtgs;

import dm.common.TextUtil;
import dm.persist.common.ISupportLookup;

import javax.sql.RowSet;

public class RtgNeftBeneficiary extends RtgsNeftBeneficiaryBase implements ISupportLookup {

    private String columnName;

    private String dataType;

    private int dataLength;

    private int decimalPlaces;

    private String tableName;

    public RtgNeftBeneficiary() {
        super();
    }

    public RtgNeftBeneficiary(RowSet rs) {
        super(rs);
    }

    public String getLookupCode() {
        return getColumnName();
    }

    public String getLookupDesc() {
        return getTableName();
    }

    public String getColumnName() {
        return columnName;
    }

    public void setColumnName(String columnName) {
        this.columnName = columnName;
    }

    public String getDataType() {
        return dataType;
    }

    public void setDataType(String dataType) {
        this.dataType = dataType;
    }

    public int getDataLength() {
        return dataLength;
    }

    public void setDataLength(int dataLength) {
        this.dataLength = dataLength;
    }

    public int getDecimalPlaces() {
        return decimalPlaces;
    }

    public void setDecimalPlaces(int decimalPlaces) {
        this.decimalPlaces = decimalPlaces;
    }

    public Object[] getLookupAdditionalDisplay() {
        // Each value passes through String.valueOf, so a null data type shows as "null". The
        // length and decimal places appear as their int text, for example "12" and "2".
        return new Object[] { String.valueOf(getDataType()), String.valueOf(getDataLength()),
                String.valueOf(getDecimalPlaces()) };
    }

    public String[] getAdditionalDataHeaders() {
        // The header order must match getLookupAdditionalDisplay: data type, then size, then
        // decimal places.
        return new String[] { TextUtil.getLocalizedLabel("data.type"), TextUtil.getLocalizedLabel("size"),
                TextUtil.getLocalizedLabel("dec.places") };
    }

    public String getTableName() {
        return this.tableName;
    }

    public void setTableName(String tableName) {
        this.tableName = tableName;
    }

}
