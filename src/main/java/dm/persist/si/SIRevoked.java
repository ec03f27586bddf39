package dm.persist.si;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistent mapping for the SIREVOKED table, built on the same pattern as SIHeaderBase. Its
 * static maps and cache are separate from those of SIHeaderBase.
 */
public class SIRevoked extends DMPersist {
    private static DmHashArray dbFieldMaps = new DmHashArray();
    private static volatile HashMap reverseMappingCache = null;

    public static final String TABLE_NAME = "SIREVOKED";

    public static final String PROP_SI_NO = "SiNo";
    public static final String PROP_REVOKE_DATE = "RevokeDate";
    public static final String PROP_USER_ID = "UserId";
    public static final String PROP_OFFICER_ID = "OfficerId";
    public static final String PROP_DEBIT_BANK = "DebitBank";
    public static final String PROP_DEBIT_BRANCH = "DebitBranch";

    /**
     * Same three-part key as SIHEADER, so a revoked row is matched to its header by SiNo,
     * DebitBank and DebitBranch.
     */
    private static final String[] primaryKeyFields = new String[] { PROP_SI_NO, PROP_DEBIT_BANK, PROP_DEBIT_BRANCH };

    static {
        // Put order gives getLogicalFields the sequence SiNo, RevokeDate, UserId, OfficerId,
        // DebitBank, DebitBranch, so the key fields are not contiguous. The key fields are mapped
        // as not modifiable.
        dbFieldMaps.put(PROP_SI_NO,
                new DbFieldMap(PROP_SI_NO, "SINO", "getSiNo", false));
        dbFieldMaps.put(PROP_REVOKE_DATE,
                new DbFieldMap(PROP_REVOKE_DATE, "REVOKEDATE", "getRevokeDate",
                        true));
        // The column here is USERID, whereas SIHEADER keeps the same kind of value in
        // REVOKEUSERID.
        dbFieldMaps
                .put(PROP_USER_ID, new DbFieldMap(PROP_USER_ID, "USERID",
                        "getUserId", true));
        dbFieldMaps
                .put(PROP_OFFICER_ID, new DbFieldMap(PROP_OFFICER_ID,
                        "OFFICERID", "getOfficerId", true));
        dbFieldMaps.put(PROP_DEBIT_BANK,
                new DbFieldMap(PROP_DEBIT_BANK, "DRBANK", "getDebitBank",
                        false));
        dbFieldMaps.put(PROP_DEBIT_BRANCH,
                new DbFieldMap(PROP_DEBIT_BRANCH, "DRBRANCH",
                        "getDebitBranch", false));
    }

    /**
     * default constructor
     */
    public SIRevoked() {
        super();
    }

    /**
     * convenience constructor
     * 
     * @param rs
     */
    public SIRevoked(RowSet rs) {
        super(rs);
    }

    public String[] getPrimaryKeyFields() {
        return primaryKeyFields;
    }

    public String getTableName() {
        return TABLE_NAME;
    }

    public String[] getLogicalFields() {
        String[] logicalFields = (String[]) dbFieldMaps.getOrderedKeyList()
                .toArray(new String[0]);
        return logicalFields;
    }

    /**
     * The name must be one of the six PROP_ constants. No check is made for a name that has no
     * entry.
     */
    public String getDbColumnFor(String logicalFieldName) {
        return ((DbFieldMap) dbFieldMaps.get(logicalFieldName)).getDbColName();
    }

    public boolean isModifiable(String logicalFieldName) {
        return ((DbFieldMap) dbFieldMaps.get(logicalFieldName)).isModifiable();
    }

    public String getGetterMethodFor(String logicalFieldName) {
        return ((DbFieldMap) dbFieldMaps.get(logicalFieldName))
                .getGetterMethodName();
    }

    /**
     * Maps column names back to logical names, for example "USERID" to "UserId", with 6 entries.
     * Built once and shared by the class. The returned map is the cache itself.
     */
    public HashMap getReverseMapping() {
        String[] logicalFields = getLogicalFields();
        if (logicalFields == null)
            return null;
        if (reverseMappingCache == null) {
            HashMap map = new HashMap(logicalFields.length);
            for (int i = 0; i < logicalFields.length; i++) {
                String fieldName = logicalFields[i];
                String columnName = getDbColumnFor(fieldName);
                map.put(columnName, fieldName);
            }
            reverseMappingCache = map;
        }
        return reverseMappingCache;
    }

    private long siNo;

    private Date revokeDate;

    private String userId;

    private String officerId;

    private String debitBank;

    private String debitBranch;

    /** Get method for the logical field siNo.
     * @return logical field siNo
     */ 
    public long getSiNo() {
        return siNo;
    }

    /** Set method for the logical field siNo.
     * @param  argsiNo logical field siNo
     */ 
    public void setSiNo(long argsiNo) {
        siNo = argsiNo;
    }

    /** Get method for the logical field revokeDate.
     * @return logical field revokeDate
     */ 
    public Date getRevokeDate() {
        return revokeDate;
    }

    /** Set method for the logical field revokeDate.
     * @param  argrevokeDate logical field revokeDate
     */ 
    public void setRevokeDate(Date argrevokeDate) {
        revokeDate = argrevokeDate;
    }

    /** Get method for the logical field userId.
     * @return logical field userId
     */ 
    public String getUserId() {
        return userId;
    }

    /** Set method for the logical field userId.
     * @param  arguserId logical field userId
     */ 
    public void setUserId(String arguserId) {
        userId = arguserId;
    }

    /** Get method for the logical field officerId.
     * @return logical field officerId
     */ 
    public String getOfficerId() {
        return officerId;
    }

    /** Set method for the logical field officerId.
     * @param  argofficerId logical field officerId
     */ 
    public void setOfficerId(String argofficerId) {
        officerId = argofficerId;
    }

    /** Get method for the logical field debitBank.
     * @return logical field debitBank
     */ 
    public String getDebitBank() {
        return debitBank;
    }

    /** Set method for the logical field debitBank.
     * @param  argdebitBank logical field debitBank
     */ 
    public void setDebitBank(String argdebitBank) {
        debitBank = argdebitBank;
    }

    /** Get method for the logical field debitBranch.
     * @return logical field debitBranch
     */ 
    public String getDebitBranch() {
        return debitBranch;
    }

    /** Set method for the logical field debitBranch.
     * @param  argdebitBranch logical field debitBranch
     */ 
    public void setDebitBranch(String argdebitBranch) {
        debitBranch = argdebitBranch;
    }

}
