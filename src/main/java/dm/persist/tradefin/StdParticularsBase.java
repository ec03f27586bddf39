/*
 * Represents one row of the STDPARTICULARS table as a maintainable persistent object, keyed by a
 * single integer transfer code. Each row holds particulars text, a module, a scheme, an account
 * number, an account ISN and a transaction-allowed flag. A static table, filled when the class
 * loads, links each logical field to its column, getter name and modifiable flag. The mapping
 * methods read that table, and getReverseMapping inverts it once into a static cache. The class is
 * abstract, so only subclasses are instantiated.
 */
package dm.persist.tradefin;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class StdParticularsBase extends MaintainablePO
{
    public StdParticularsBase()
    {
    }

    /**
     * Passes the row set straight to the superclass constructor.
     */
    public StdParticularsBase(RowSet rowSet)
    {
        super(rowSet);
    }

    public String[] getPrimaryKeyFields()
    {
        return primaryKeyFields;
    }

    public String getTableName()
    {
        return TABLE_NAME;
    }

    /**
     * Returns the keys of the static table as a String array, built from its ordered key list.
     */
    public String[] getLogicalFields()
    {
        return (String[])fieldMappings.getOrderedKeyList().toArray(new String[0]);
    }

    /**
     * For example, "AcctNo" gives "ACCOUNTNO". The name must be a key from the static block,
     * because the cast lookup result is dereferenced with no check.
     */
    public String getDbColumnFor(String logicalField)
    {
        return ((DbFieldMap)fieldMappings.get(logicalField)).getDbColName();
    }

    /**
     * False only for TransferCode, the key field.
     */
    public boolean isModifiable(String logicalField)
    {
        return ((DbFieldMap)fieldMappings.get(logicalField)).isModifiable();
    }

    public String getGetterMethodFor(String logicalField)
    {
        return ((DbFieldMap)fieldMappings.get(logicalField)).getGetterMethodName();
    }

    // Lazily built map from DB column name to logical field name
    public HashMap getReverseMapping()
    {
        String logicalFields[] = getLogicalFields();
        if(logicalFields == null)
            return null;
        // The cache is a static field of this class, so every subclass instance shares one map.
        // Two threads that arrive first may each build one, but both maps have the same entries.
        if(reverseMapping == null)
        {
            HashMap map = new HashMap(logicalFields.length);
            for(int i = 0; i < logicalFields.length; i++)
            {
                String key = logicalFields[i];
                String value = getDbColumnFor(key);
                // The column is the key, so for example "TXNALLOWED" maps back to
                // "isTransactionAllowed".
                map.put(value, key);
            }
            // Published only after the loop completes, so a reader of the volatile field never
            // sees a partial map.
            reverseMapping = map;

        }
        return reverseMapping;
    }

    public int getTransferCode()
    {
        return transferCode;
    }

    public void setTransferCode(int transferCode)
    {
        this.transferCode = transferCode;
    }

    public String getParticulars()
    {
        return particulars;
    }

    public void setParticulars(String particulars)
    {
        this.particulars = particulars;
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

    public boolean isTransactionAllowed()
    {
        return transactionAllowed;
    }

    public void setIsTransactionAllowed(boolean transactionAllowed)
    {
        this.transactionAllowed = transactionAllowed;
    }

    /**
     * Created before the static block fills it, since static initializers run in textual order.
     */
    private static DmHashArray fieldMappings = new DmHashArray();
    /**
     * Null until getReverseMapping first builds the map; after that it is shared by all instances,
     * including subclass instances.
     */
    private static volatile HashMap reverseMapping = null;
    public static final String TABLE_NAME = "STDPARTICULARS";
    public static final String PROP_TRANSFER_CODE = "TransferCode";
    public static final String PROP_PARTICULARS = "Particulars";
    public static final String PROP_MODULE = "Module";
    public static final String PROP_SCHEME = "Scheme";
    public static final String PROP_ACCT_NO = "AcctNo";
    public static final String PROP_ACCT_ISN = "AcctIsn";
    public static final String PROP_IS_TRANSACTION_ALLOWED = "isTransactionAllowed";
    /**
     * A single-field key; its logical name TransferCode maps to the column TRANSCODE.
     */
    private static final String primaryKeyFields[] = {
        "TransferCode"
    };
    private int transferCode;
    private String particulars;
    private String module;
    private String scheme;
    private String acctNo;
    private long acctIsn;
    private boolean transactionAllowed;

    static 
    {
        // Each entry gives the logical name, column name, getter name and modifiable flag. The
        // getter strings repeat method names of this class, so a renamed getter needs its string
        // changed here as well.
        fieldMappings.put("TransferCode", new DbFieldMap("TransferCode", "TRANSCODE", "getTransferCode", false));
        fieldMappings.put("Particulars", new DbFieldMap("Particulars", "PARTICULARS", "getParticulars", true));
        fieldMappings.put("Module", new DbFieldMap("Module", "MODULE", "getModule", true));
        fieldMappings.put("Scheme", new DbFieldMap("Scheme", "SCHEME", "getScheme", true));
        fieldMappings.put("AcctNo", new DbFieldMap("AcctNo", "ACCOUNTNO", "getAcctNo", true));
        fieldMappings.put("AcctIsn", new DbFieldMap("AcctIsn", "ACCOUNTISN", "getAcctIsn", true));
        fieldMappings.put("isTransactionAllowed", new DbFieldMap("isTransactionAllowed", "TXNALLOWED", "isTransactionAllowed", true));
    }
}
