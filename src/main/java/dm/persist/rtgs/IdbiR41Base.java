/*
 * Holds one row of the IDBIR41 table as 52 bean properties, each with a plain getter and setter;
 * 51 of them are strings and one is a Timestamp. A static table is built once at class load. It
 * maps every logical property name to its column name, its getter's method name and a modifiable
 * flag, and getDbColumnFor, isModifiable and getGetterMethodFor all read from it.
 * getReverseMapping inverts that table into a column-to-property map, built on the first call and
 * then cached in a static field shared by every instance. The class is abstract, its RowSet
 * constructor hands the row set to DMPersist, and its primary key list is empty.
 */
package dm.persist.rtgs;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Timestamp;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Persistence bean for the IDBIR41 table.
 */
public abstract class IdbiR41Base extends DMPersist
{
    /**
     * Shared by all instances and filled only by the static block below, keyed by the logical
     * names in the PROP constants; nothing in this class adds or removes entries after class load.
     */
    private static DmHashArray fieldMappings = new DmHashArray();

    /**
     * Built lazily by getReverseMapping; it is volatile, so a thread that reads a non-null value
     * also sees the entries put before the write. Two threads arriving while it is null may each
     * build a map, and the later write wins, but both maps hold the same 52 entries.
     */
    private static volatile HashMap reverseMapping = null;

    public IdbiR41Base()
    {
    }

    /**
     * Forwards the row set to DMPersist; this class reads no columns from it itself.
     */
    public IdbiR41Base(RowSet rowSet)
    {
    	super(rowSet);
	}

	/**
     * Gets the primaryKeyFields attribute of the IdbiR41Base object
     *
     * @return    The primaryKeyFields value
     */
    public String[] getPrimaryKeyFields()
    {
        // Returns the shared empty array, so callers see zero key fields for this table; because
        // its length is zero, nothing can be stored into it.
        return primaryKeyFields;
    }

	/**
     * Gets the tableName property of the IdbiR41Base class
     * @return    The tableName value
     */
    public String getTableName()
    {
        // Always the constant IDBIR41, whatever the instance.
        return TABLE_NAME;
    }

	/**
     * Gets the logicalFields property of the IdbiR41Base class
     * @return    The logicalFields value
     */
    public String[] getLogicalFields()
    {
        // Builds a new array on each call from the map's ordered key list, so with the static
        // block's 52 puts it holds 52 names; callers may change the returned array without
        // touching the map.
        return (String[]) fieldMappings.getOrderedKeyList().toArray(new String[0]);
    }

    public String getDbColumnFor(String fldName) {
        // Looks up the entry by logical name: for example, "F55171" gives "F5517_1" and
        // "SenderIfsc" gives "SENDERIFSC". If get returns null for an unknown name, the cast
        // passes and the method call then throws NullPointerException.
        return ((DbFieldMap)fieldMappings.get(fldName)).getDbColName();
    }

    public boolean isModifiable(String fldName) {
        // Every entry in the static block passes true, so each mapped name reports modifiable; the
        // lookup works as in getDbColumnFor.
        return ((DbFieldMap)fieldMappings.get(fldName)).isModifiable();
    }

    public String getGetterMethodFor(String fldName) {
        // Returns the method name as text, for example "getF55171" for "F55171"; each name in the
        // static block matches a public no-argument getter declared below, so renaming a getter
        // must be matched there.
        return ((DbFieldMap)fieldMappings.get(fldName)).getGetterMethodName();
    }

    public HashMap getReverseMapping()
    {
        // The field list fixes which columns the reverse map covers.
        String[] allFields = this.getLogicalFields();
        if(allFields == null) { return null; }

        // Only a call that sees null builds the map; later calls go straight to the return and
        // reuse the cached instance.
        if(reverseMapping == null)
        {
            // Filled in a local variable first, so the shared field is not touched until the map
            // is complete.
            HashMap map = new HashMap(allFields.length);
            for(int i = 0; i< allFields.length; i++)
            {
                // Each logical name goes through getDbColumnFor, so a name without an entry would
                // fail here in the same way.
                String k = allFields[i];
                String dbColName = getDbColumnFor(k);
                // The column name becomes the key and the logical name the value, so
                // "TRANSACTION_REF_NO" maps back to "TransactionRefNo"; every column name in the
                // static block is distinct, so no entry overwrites another.
                map.put(dbColName, k);
            }
            // Assigned only after the loop, so no thread reading the volatile field sees a partly
            // filled map.
            reverseMapping = map;
        }
        // The cached map itself is returned, not a copy, so a put or remove by any caller changes
        // the result for every instance.
        return reverseMapping;
    }

    public static final String TABLE_NAME = "IDBIR41";

    /**
     * Logical property names, used as keys in fieldMappings and as values in the reverse map; each
     * one equals its getter's name without the "get" prefix.
     */
    public static final String PROP_SENDER_IFSC = "SenderIfsc";

    public static final String PROP_RECEIVER_IFSC = "ReceiverIfsc";

    public static final String PROP_TRANSACTION_REF_NO = "TransactionRefNo";

    public static final String PROP_CURRENT_DATE = "CurrentDate";

    public static final String PROP_AMOUNT = "Amount";

    public static final String PROP_ACCOUNT_NUMBER = "AccountNumber";

    public static final String PROP_NAME = "Name";

    public static final String PROP_ADDRESS = "Address";

    /**
     * For these names the logical form drops the underscore of the column name, so PROP_F5517_1 is
     * "F55171" while its column, set in the static block, is "F5517_1".
     */
    public static final String PROP_F5517_1 = "F55171";

    public static final String PROP_F5516_1 = "F55161";

    public static final String PROP_F5516_2 = "F55162";

    public static final String PROP_F5516_3 = "F55163";

    public static final String PROP_F5518_1 = "F55181";

    public static final String PROP_F6717_1 = "F67171";

    public static final String PROP_F6717_2 = "F67172";

    public static final String PROP_F6717_3 = "F67173";

    public static final String PROP_F5521_1 = "F55211";

    public static final String PROP_F5521_2 = "F55212";

    public static final String PROP_F5521_3 = "F55213";

    public static final String PROP_F6500_1 = "F65001";

    public static final String PROP_F6718_1 = "F67181";

    public static final String PROP_F6718_2 = "F67182";

    public static final String PROP_F6718_3 = "F67183";

    public static final String PROP_F5526_1 = "F55261";

    public static final String PROP_F5526_2 = "F55262";

    public static final String PROP_F5526_3 = "F55263";

    public static final String PROP_F6511_1 = "F65111";

    public static final String PROP_F5546_1 = "F55461";

    public static final String PROP_F5546_2 = "F55462";

    public static final String PROP_F5546_3 = "F55463";

    public static final String PROP_F6516_1 = "F65161";

    public static final String PROP_F6719_1 = "F67191";

    public static final String PROP_F6719_2 = "F67192";

    public static final String PROP_F6719_3 = "F67193";

    public static final String PROP_F5551_1 = "F55511";

    public static final String PROP_F5551_2 = "F55512";

    public static final String PROP_F5551_3 = "F55513";

    /**
     * These map to columns with no underscore, for example "BACCOUNTNUMBER" for "BAccountNumber".
     */
    public static final String PROP_B_ACCOUNT_NUMBER = "BAccountNumber";

    public static final String PROP_B_NAME = "BName";

    public static final String PROP_B_MESSAGE = "BMessage";

    public static final String PROP_F7495_2 = "F74952";

    public static final String PROP_USER_CODE = "UserCode";

    /**
     * The only property whose field and getter use java.sql.Timestamp instead of String.
     */
    public static final String PROP_TIMESTAMP = "Timestamp";

    public static final String PROP_STATUS = "Status";

    public static final String PROP_BATCHNO = "Batchno";

    public static final String PROP_ERROR_CODE = "ErrorCode";

    public static final String PROP_REASON = "Reason";

    public static final String PROP_TXN_TYPE = "TxnType";

    public static final String PROP_ATTRIBUTE2 = "Attribute2";

    public static final String PROP_ATTRIBUTE3 = "Attribute3";

    public static final String PROP_ATTRIBUTE4 = "Attribute4";

    public static final String PROP_ATTRIBUTE5 = "Attribute5";

    /**
     * Left empty, so getPrimaryKeyFields reports no key columns for this table.
     */
    private static final String[] primaryKeyFields =
    {

    };

    /**
     *  Logical field and DB field mapping information.
     *  Key is the logical fieldname, value holds the db column name and getter
     *
     */
    static {
        // Each entry pairs a logical name with its column name, its getter name and the flag true.
        // Adding a column needs a PROP constant, a put here, a field, and a getter whose name
        // matches the third argument.
        fieldMappings.put(PROP_SENDER_IFSC, new DbFieldMap(PROP_SENDER_IFSC, "SENDERIFSC", "getSenderIfsc", true));
        fieldMappings.put(PROP_RECEIVER_IFSC, new DbFieldMap(PROP_RECEIVER_IFSC, "RECEIVERIFSC", "getReceiverIfsc", true));
        // Column names follow no single rule: some keep underscores, like TRANSACTION_REF_NO and
        // CURRENT_DATE, while others join the words, like ACCOUNTNUMBER, so the column cannot be
        // derived from the logical name and must be written here.
        fieldMappings.put(PROP_TRANSACTION_REF_NO, new DbFieldMap(PROP_TRANSACTION_REF_NO, "TRANSACTION_REF_NO", "getTransactionRefNo", true));
        fieldMappings.put(PROP_CURRENT_DATE, new DbFieldMap(PROP_CURRENT_DATE, "CURRENT_DATE", "getCurrentDate", true));
        fieldMappings.put(PROP_AMOUNT, new DbFieldMap(PROP_AMOUNT, "AMOUNT", "getAmount", true));
        fieldMappings.put(PROP_ACCOUNT_NUMBER, new DbFieldMap(PROP_ACCOUNT_NUMBER, "ACCOUNTNUMBER", "getAccountNumber", true));
        fieldMappings.put(PROP_NAME, new DbFieldMap(PROP_NAME, "NAME", "getName", true));
        fieldMappings.put(PROP_ADDRESS, new DbFieldMap(PROP_ADDRESS, "ADDRESS", "getAddress", true));
        fieldMappings.put(PROP_F5517_1, new DbFieldMap(PROP_F5517_1, "F5517_1", "getF55171", true));
        fieldMappings.put(PROP_F5516_1, new DbFieldMap(PROP_F5516_1, "F5516_1", "getF55161", true));
        fieldMappings.put(PROP_F5516_2, new DbFieldMap(PROP_F5516_2, "F5516_2", "getF55162", true));
        fieldMappings.put(PROP_F5516_3, new DbFieldMap(PROP_F5516_3, "F5516_3", "getF55163", true));
        fieldMappings.put(PROP_F5518_1, new DbFieldMap(PROP_F5518_1, "F5518_1", "getF55181", true));
        fieldMappings.put(PROP_F6717_1, new DbFieldMap(PROP_F6717_1, "F6717_1", "getF67171", true));
        fieldMappings.put(PROP_F6717_2, new DbFieldMap(PROP_F6717_2, "F6717_2", "getF67172", true));
        fieldMappings.put(PROP_F6717_3, new DbFieldMap(PROP_F6717_3, "F6717_3", "getF67173", true));
        fieldMappings.put(PROP_F5521_1, new DbFieldMap(PROP_F5521_1, "F5521_1", "getF55211", true));
        fieldMappings.put(PROP_F5521_2, new DbFieldMap(PROP_F5521_2, "F5521_2", "getF55212", true));
        fieldMappings.put(PROP_F5521_3, new DbFieldMap(PROP_F5521_3, "F5521_3", "getF55213", true));
        fieldMappings.put(PROP_F6500_1, new DbFieldMap(PROP_F6500_1, "F6500_1", "getF65001", true));
        fieldMappings.put(PROP_F6718_1, new DbFieldMap(PROP_F6718_1, "F6718_1", "getF67181", true));
        fieldMappings.put(PROP_F6718_2, new DbFieldMap(PROP_F6718_2, "F6718_2", "getF67182", true));
        fieldMappings.put(PROP_F6718_3, new DbFieldMap(PROP_F6718_3, "F6718_3", "getF67183", true));
        fieldMappings.put(PROP_F5526_1, new DbFieldMap(PROP_F5526_1, "F5526_1", "getF55261", true));
        fieldMappings.put(PROP_F5526_2, new DbFieldMap(PROP_F5526_2, "F5526_2", "getF55262", true));
        fieldMappings.put(PROP_F5526_3, new DbFieldMap(PROP_F5526_3, "F5526_3", "getF55263", true));
        fieldMappings.put(PROP_F6511_1, new DbFieldMap(PROP_F6511_1, "F6511_1", "getF65111", true));
        fieldMappings.put(PROP_F5546_1, new DbFieldMap(PROP_F5546_1, "F5546_1", "getF55461", true));
        fieldMappings.put(PROP_F5546_2, new DbFieldMap(PROP_F5546_2, "F5546_2", "getF55462", true));
        fieldMappings.put(PROP_F5546_3, new DbFieldMap(PROP_F5546_3, "F5546_3", "getF55463", true));
        fieldMappings.put(PROP_F6516_1, new DbFieldMap(PROP_F6516_1, "F6516_1", "getF65161", true));
        fieldMappings.put(PROP_F6719_1, new DbFieldMap(PROP_F6719_1, "F6719_1", "getF67191", true));
        fieldMappings.put(PROP_F6719_2, new DbFieldMap(PROP_F6719_2, "F6719_2", "getF67192", true));
        fieldMappings.put(PROP_F6719_3, new DbFieldMap(PROP_F6719_3, "F6719_3", "getF67193", true));
        fieldMappings.put(PROP_F5551_1, new DbFieldMap(PROP_F5551_1, "F5551_1", "getF55511", true));
        fieldMappings.put(PROP_F5551_2, new DbFieldMap(PROP_F5551_2, "F5551_2", "getF55512", true));
        fieldMappings.put(PROP_F5551_3, new DbFieldMap(PROP_F5551_3, "F5551_3", "getF55513", true));
        fieldMappings.put(PROP_B_ACCOUNT_NUMBER, new DbFieldMap(PROP_B_ACCOUNT_NUMBER, "BACCOUNTNUMBER", "getBAccountNumber", true));
        fieldMappings.put(PROP_B_NAME, new DbFieldMap(PROP_B_NAME, "BNAME", "getBName", true));
        fieldMappings.put(PROP_B_MESSAGE, new DbFieldMap(PROP_B_MESSAGE, "BMESSAGE", "getBMessage", true));
        fieldMappings.put(PROP_F7495_2, new DbFieldMap(PROP_F7495_2, "F7495_2", "getF74952", true));
        fieldMappings.put(PROP_USER_CODE, new DbFieldMap(PROP_USER_CODE, "USERCODE", "getUserCode", true));
        // The getter named here returns a Timestamp, unlike every other entry.
        fieldMappings.put(PROP_TIMESTAMP, new DbFieldMap(PROP_TIMESTAMP, "TIMESTAMP", "getTimestamp", true));
        fieldMappings.put(PROP_STATUS, new DbFieldMap(PROP_STATUS, "STATUS", "getStatus", true));
        fieldMappings.put(PROP_BATCHNO, new DbFieldMap(PROP_BATCHNO, "BATCHNO", "getBatchno", true));
        fieldMappings.put(PROP_ERROR_CODE, new DbFieldMap(PROP_ERROR_CODE, "ERRORCODE", "getErrorCode", true));
        fieldMappings.put(PROP_REASON, new DbFieldMap(PROP_REASON, "REASON", "getReason", true));
        fieldMappings.put(PROP_TXN_TYPE, new DbFieldMap(PROP_TXN_TYPE, "TXNTYPE", "getTxnType", true));
        fieldMappings.put(PROP_ATTRIBUTE2, new DbFieldMap(PROP_ATTRIBUTE2, "ATTRIBUTE2", "getAttribute2", true));
        fieldMappings.put(PROP_ATTRIBUTE3, new DbFieldMap(PROP_ATTRIBUTE3, "ATTRIBUTE3", "getAttribute3", true));
        fieldMappings.put(PROP_ATTRIBUTE4, new DbFieldMap(PROP_ATTRIBUTE4, "ATTRIBUTE4", "getAttribute4", true));
        fieldMappings.put(PROP_ATTRIBUTE5, new DbFieldMap(PROP_ATTRIBUTE5, "ATTRIBUTE5", "getAttribute5", true));
    }

    /**
     * One field per mapped column, each null until set; the field names line up with the getters
     * named in the static block.
     */
    private String senderIfsc;
    private String receiverIfsc;
    private String transactionRefNo;
    /**
     * Held as a String, so this class does no date parsing or formatting.
     */
    private String currentDate;
    /**
     * Kept as text; this class does no numeric conversion or range check on it.
     */
    private String amount;
    private String accountNumber;
    private String name;
    private String address;
    private String f55171;
    private String f55161;
    private String f55162;
    private String f55163;
    private String f55181;
    private String f67171;
    private String f67172;
    private String f67173;
    private String f55211;
    private String f55212;
    private String f55213;
    private String f65001;
    private String f67181;
    private String f67182;
    private String f67183;
    private String f55261;
    private String f55262;
    private String f55263;
    private String f65111;
    private String f55461;
    private String f55462;
    private String f55463;
    private String f65161;
    private String f67191;
    private String f67192;
    private String f67193;
    private String f55511;
    private String f55512;
    private String f55513;
    private String bAccountNumber;
    private String bName;
    private String bMessage;
    private String f74952;
    private String userCode;
    private Timestamp timestamp;
    private String status;
    private String batchno;
    private String errorCode;
    private String reason;
    private String txnType;
    private String attribute2;
    private String attribute3;
    private String attribute4;
    private String attribute5;

    /**
     * The getters and setters store and return values as given, with no checks; null is accepted
     * and kept.
     */
    public String getSenderIfsc()
    {
        return senderIfsc;
    }

    public void setSenderIfsc(String senderIfsc)
    {
        this.senderIfsc = senderIfsc;
    }

    public String getReceiverIfsc()
    {
        return receiverIfsc;
    }

    public void setReceiverIfsc(String receiverIfsc)
    {
        this.receiverIfsc = receiverIfsc;
    }

    public String getTransactionRefNo()
    {
        return transactionRefNo;
    }

    public void setTransactionRefNo(String transactionRefNo)
    {
        this.transactionRefNo = transactionRefNo;
    }

    public String getCurrentDate()
    {
        return currentDate;
    }

    public void setCurrentDate(String currentDate)
    {
        this.currentDate = currentDate;
    }

    public String getAmount()
    {
        return amount;
    }

    public void setAmount(String amount)
    {
        this.amount = amount;
    }

    public String getAccountNumber()
    {
        return accountNumber;
    }

    public void setAccountNumber(String accountNumber)
    {
        this.accountNumber = accountNumber;
    }

    public String getName()
    {
        return name;
    }

    public void setName(String name)
    {
        this.name = name;
    }

    public String getAddress()
    {
        return address;
    }

    public void setAddress(String address)
    {
        this.address = address;
    }

    public String getF55171()
    {
        return f55171;
    }

    public void setF55171(String f55171)
    {
        this.f55171 = f55171;
    }

    public String getF55161()
    {
        return f55161;
    }

    public void setF55161(String f55161)
    {
        this.f55161 = f55161;
    }

    public String getF55162()
    {
        return f55162;
    }

    public void setF55162(String f55162)
    {
        this.f55162 = f55162;
    }

    public String getF55163()
    {
        return f55163;
    }

    public void setF55163(String f55163)
    {
        this.f55163 = f55163;
    }

    public String getF55181()
    {
        return f55181;
    }

    public void setF55181(String f55181)
    {
        this.f55181 = f55181;
    }

    public String getF67171()
    {
        return f67171;
    }

    public void setF67171(String f67171)
    {
        this.f67171 = f67171;
    }

    public String getF67172()
    {
        return f67172;
    }

    public void setF67172(String f67172)
    {
        this.f67172 = f67172;
    }

    public String getF67173()
    {
        return f67173;
    }

    public void setF67173(String f67173)
    {
        this.f67173 = f67173;
    }

    public String getF55211()
    {
        return f55211;
    }

    public void setF55211(String f55211)
    {
        this.f55211 = f55211;
    }

    public String getF55212()
    {
        return f55212;
    }

    public void setF55212(String f55212)
    {
        this.f55212 = f55212;
    }

    public String getF55213()
    {
        return f55213;
    }

    public void setF55213(String f55213)
    {
        this.f55213 = f55213;
    }

    public String getF65001()
    {
        return f65001;
    }

    public void setF65001(String f65001)
    {
        this.f65001 = f65001;
    }

    public String getF67181()
    {
        return f67181;
    }

    public void setF67181(String f67181)
    {
        this.f67181 = f67181;
    }

    public String getF67182()
    {
        return f67182;
    }

    public void setF67182(String f67182)
    {
        this.f67182 = f67182;
    }

    public String getF67183()
    {
        return f67183;
    }

    public void setF67183(String f67183)
    {
        this.f67183 = f67183;
    }

    public String getF55261()
    {
        return f55261;
    }

    public void setF55261(String f55261)
    {
        this.f55261 = f55261;
    }

    public String getF55262()
    {
        return f55262;
    }

    public void setF55262(String f55262)
    {
        this.f55262 = f55262;
    }

    public String getF55263()
    {
        return f55263;
    }

    public void setF55263(String f55263)
    {
        this.f55263 = f55263;
    }

    public String getF65111()
    {
        return f65111;
    }

    public void setF65111(String f65111)
    {
        this.f65111 = f65111;
    }

    public String getF55461()
    {
        return f55461;
    }

    public void setF55461(String f55461)
    {
        this.f55461 = f55461;
    }

    public String getF55462()
    {
        return f55462;
    }

    public void setF55462(String f55462)
    {
        this.f55462 = f55462;
    }

    public String getF55463()
    {
        return f55463;
    }

    public void setF55463(String f55463)
    {
        this.f55463 = f55463;
    }

    public String getF65161()
    {
        return f65161;
    }

    public void setF65161(String f65161)
    {
        this.f65161 = f65161;
    }

    public String getF67191()
    {
        return f67191;
    }

    public void setF67191(String f67191)
    {
        this.f67191 = f67191;
    }

    public String getF67192()
    {
        return f67192;
    }

    public void setF67192(String f67192)
    {
        this.f67192 = f67192;
    }

    public String getF67193()
    {
        return f67193;
    }

    public void setF67193(String f67193)
    {
        this.f67193 = f67193;
    }

    public String getF55511()
    {
        return f55511;
    }

    public void setF55511(String f55511)
    {
        this.f55511 = f55511;
    }

    public String getF55512()
    {
        return f55512;
    }

    public void setF55512(String f55512)
    {
        this.f55512 = f55512;
    }

    public String getF55513()
    {
        return f55513;
    }

    public void setF55513(String f55513)
    {
        this.f55513 = f55513;
    }

    public String getBAccountNumber()
    {
        return bAccountNumber;
    }

    public void setBAccountNumber(String bAccountNumber)
    {
        this.bAccountNumber = bAccountNumber;
    }

    public String getBName()
    {
        return bName;
    }

    public void setBName(String bName)
    {
        this.bName = bName;
    }

    public String getBMessage()
    {
        return bMessage;
    }

    public void setBMessage(String bMessage)
    {
        this.bMessage = bMessage;
    }

    public String getF74952()
    {
        return f74952;
    }

    public void setF74952(String f74952)
    {
        this.f74952 = f74952;
    }

    public String getUserCode()
    {
        return userCode;
    }

    public void setUserCode(String userCode)
    {
        this.userCode = userCode;
    }

    /**
     * Returns the stored Timestamp object itself, so a caller who changes it through its setters
     * also changes this bean's value.
     */
    public Timestamp getTimestamp()
    {
        return timestamp;
    }

    /**
     * Keeps the caller's Timestamp reference rather than a copy, so later changes made by the
     * caller show up here.
     */
    public void setTimestamp(Timestamp timestamp)
    {
        this.timestamp = timestamp;
    }

    public String getStatus()
    {
        return status;
    }

    public void setStatus(String status)
    {
        this.status = status;
    }

    public String getBatchno()
    {
        return batchno;
    }

    public void setBatchno(String batchno)
    {
        this.batchno = batchno;
    }

    public String getErrorCode()
    {
        return errorCode;
    }

    public void setErrorCode(String errorCode)
    {
        this.errorCode = errorCode;
    }

    public String getReason()
    {
        return reason;
    }

    public void setReason(String reason)
    {
        this.reason = reason;
    }

    public String getTxnType()
    {
        return txnType;
    }

    public void setTxnType(String txnType)
    {
        this.txnType = txnType;
    }
    
    /**
     * Attribute2 to Attribute5 follow the same pattern, each mapped in the static block to the
     * column of the same name in upper case.
     */
    public String getAttribute2()
    {
    	return attribute2;
    }
    
    public void setAttribute2(String attribute2)
    {
    	this.attribute2 = attribute2;
    }

    
    public String getAttribute3()
    {
    	return attribute3;
    }
    
    public void setAttribute3(String attribute3)
    {
    	this.attribute3 = attribute3;
    }

    
    public String getAttribute4()
    {
    	return attribute4;
    }
    
    public void setAttribute4(String attribute4)
    {
    	this.attribute4 = attribute4;
    }

    
    public String getAttribute5()
    {
    	return attribute5;
    }
    
    public void setAttribute5(String attribute5)
    {
    	this.attribute5 = attribute5;
    }
}
