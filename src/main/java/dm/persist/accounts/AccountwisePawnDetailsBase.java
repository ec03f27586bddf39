/*
 * Represents one row of the ACCOUNTWISEPAWNDETAILS table as an abstract DMPersist record, which
 * AccountwisePawnDetails extends. A static block registers twenty-six properties with their column
 * names, getter names and modifiable flags, and the DMPersist lookups answer from that registry.
 * The key is ten properties: the six that AccountwisePawnDetails copies into an AccountKey (Bank,
 * Branch, Module, Scheme, AcctNo, AcctIsn), plus EnteredDate, SecurityCode, SecuritySubCode and
 * SrlNo. These ten are exactly the properties registered as not modifiable. Per-instance fields
 * hold the column values, set through the setters or the RowSet constructor, while the registry,
 * key array and lazily built reverse map are static and shared by every instance.
 */
package dm.persist.accounts;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class AccountwisePawnDetailsBase extends DMPersist 
{

    /**
     * Keyed by the PROP_ constants; each value is a DbFieldMap, which the lookups below cast back
     * before reading it.
     */
    private static DmHashArray fieldMap;
    /**
     * Map from column name to property name, null until the first getReverseMapping call; it is
     * volatile so a map assigned by one thread is seen fully filled by others.
     */
    private static volatile HashMap reverseMapping;

    /**
     * Constant indicating name of this table in the database
     */
    public static final String TABLE_NAME = "ACCOUNTWISEPAWNDETAILS";

    // Constants for all fields of  AccountwisePawnDetails
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_MODULE = "Module";
    public static final String PROP_SCHEME = "Scheme";
    public static final String PROP_ACCT_NO = "AcctNo";
    public static final String PROP_ACCT_ISN = "AcctIsn";
    public static final String PROP_ENTERED_DATE = "EnteredDate";
    public static final String PROP_SECURITY_CODE = "SecurityCode";
    public static final String PROP_SECURITY_SUB_CODE = "SecuritySubCode";
    public static final String PROP_GOLD_TYPE = "GoldType";
    public static final String PROP_GROSS_WEIGHT = "GrossWeight";
    public static final String PROP_NO_OF_ITEMS = "NoOfItems";
    public static final String PROP_NET_WEIGHT = "NetWeight";
    public static final String PROP_ORNAMENT_VALUE = "OrnamentValue";
    public static final String PROP_LOAN_ALLOWED = "LoanAllowed";
    public static final String PROP_STATUS = "Status";
    public static final String PROP_AUCTION_DATE = "AuctionDate";
    public static final String PROP_AUCTION_SRL_NO = "AuctionSrlNo";
    public static final String PROP_AUCTION_VALUE = "AuctionValue";
    public static final String PROP_MARGIN = "Margin";
    public static final String PROP_GRADE_TYPE = "GradeType" ;
    public static final String PROP_SRL_NO = "SrlNo";
    public static final String PROP_CMMDT_ITM = "CmmdtItm";
    public static final String PROP_ITM_BG_N = "ItmBgN";
    public static final String PROP_REMARKS = "Remarks";
    public static final String PROP_RECEIPT_NUMBER = "ReceiptNumber";

    /**
     * Array to store fields that make up primary key, shared by all instances
     */
    private final static String[] primaryKeyFields;

    // Intialize static members
    static 
    {
        fieldMap = new DmHashArray();
        // The arguments are property, column, getter and modifiable flag. The first nine
        // registrations and SrlNo pass false, and these are exactly the ten primary key fields, so
        // key columns are the ones not marked modifiable.
        fieldMap.put(PROP_BANK, new DbFieldMap(PROP_BANK, "BANK", "getBank", false));
        fieldMap.put(PROP_BRANCH, new DbFieldMap(PROP_BRANCH, "BRANCH", "getBranch", false));
        fieldMap.put(PROP_MODULE, new DbFieldMap(PROP_MODULE, "MODULE", "getModule", false));
        fieldMap.put(PROP_SCHEME, new DbFieldMap(PROP_SCHEME, "SCHEME", "getScheme", false));
        fieldMap.put(PROP_ACCT_NO, new DbFieldMap(PROP_ACCT_NO, "ACCOUNTNO", "getAcctNo", false));
        fieldMap.put(PROP_ACCT_ISN, new DbFieldMap(PROP_ACCT_ISN, "ACCOUNTISN", "getAcctIsn", false));
        fieldMap.put(PROP_ENTERED_DATE, new DbFieldMap(PROP_ENTERED_DATE, "ENTEREDDATE", "getEnteredDate", false));
        fieldMap.put(PROP_SECURITY_CODE, new DbFieldMap(PROP_SECURITY_CODE, "SECURITYCODE", "getSecurityCode", false));
        fieldMap.put(PROP_SECURITY_SUB_CODE, new DbFieldMap(PROP_SECURITY_SUB_CODE, "SECURITYSUBCODE", "getSecuritySubCode", false));
        // From GoldType on, every entry except SrlNo is registered as modifiable.
        fieldMap.put(PROP_GOLD_TYPE, new DbFieldMap(PROP_GOLD_TYPE, "GOLDTYPE", "getGoldType", true));
        // The weights use shortened column names: GrossWeight is stored in GROSSWT, and NetWeight
        // in NETWT.
        fieldMap.put(PROP_GROSS_WEIGHT, new DbFieldMap(PROP_GROSS_WEIGHT, "GROSSWT", "getGrossWeight", true));
        fieldMap.put(PROP_NO_OF_ITEMS, new DbFieldMap(PROP_NO_OF_ITEMS, "NOOFITEMS", "getNoOfItems", true));
        fieldMap.put(PROP_NET_WEIGHT, new DbFieldMap(PROP_NET_WEIGHT, "NETWT", "getNetWeight", true));
        fieldMap.put(PROP_ORNAMENT_VALUE, new DbFieldMap(PROP_ORNAMENT_VALUE, "ORNAMENTVALUE", "getOrnamentValue", true));
        fieldMap.put(PROP_LOAN_ALLOWED, new DbFieldMap(PROP_LOAN_ALLOWED, "LOANALLOWED", "getLoanAllowed", true));
        fieldMap.put(PROP_STATUS, new DbFieldMap(PROP_STATUS, "STATUS", "getStatus", true));
        fieldMap.put(PROP_AUCTION_DATE, new DbFieldMap(PROP_AUCTION_DATE, "AUCTIONDATE", "getAuctionDate", true));
        fieldMap.put(PROP_AUCTION_SRL_NO, new DbFieldMap(PROP_AUCTION_SRL_NO, "AUCTIONSRLNO", "getAuctionSrlNo", true));
        fieldMap.put(PROP_AUCTION_VALUE, new DbFieldMap(PROP_AUCTION_VALUE, "AUCTIONVALUE", "getAuctionValue", true));
        fieldMap.put(PROP_MARGIN, new DbFieldMap(PROP_MARGIN, "MARGIN", "getMargin", true));
        // GRADE_TYPE is the only column name here with an underscore, while the property is
        // GradeType.
        fieldMap.put(PROP_GRADE_TYPE, new DbFieldMap(PROP_GRADE_TYPE, "GRADE_TYPE", "getGradeType", true));
        // SrlNo sits among the modifiable entries in registration order but is registered false,
        // because it is the tenth key field.
        fieldMap.put(PROP_SRL_NO, new DbFieldMap(PROP_SRL_NO, "SRLNO", "getSrlNo", false));
        // Each getter string here must match the accessor below exactly, including the odd
        // capitalisation of getCmmdtItm and getItmBgN.
        fieldMap.put(PROP_CMMDT_ITM, new DbFieldMap(PROP_CMMDT_ITM, "CMMDTITM", "getCmmdtItm", true));
        fieldMap.put(PROP_ITM_BG_N, new DbFieldMap(PROP_ITM_BG_N, "ITMBGN", "getItmBgN", true));
        fieldMap.put(PROP_REMARKS, new DbFieldMap(PROP_REMARKS, "REMARKS", "getRemarks", true));
        fieldMap.put(PROP_RECEIPT_NUMBER, new DbFieldMap(PROP_RECEIPT_NUMBER, "RECEIPTNUMBER", "getReceiptNumber", true));
        // A row is identified by all ten fields together, so two records that share the account,
        // entered date and both security codes must differ in SrlNo.
        primaryKeyFields = new String[] {PROP_BANK, PROP_BRANCH, PROP_MODULE, PROP_SCHEME,
            PROP_ACCT_NO, PROP_ACCT_ISN, PROP_ENTERED_DATE, PROP_SECURITY_CODE, PROP_SECURITY_SUB_CODE, PROP_SRL_NO};
        reverseMapping = null;
    }

    // Database fields of AccountwisePawnDetails
    private String bank;
    private String branch;
    private String module;
    private String scheme;
    private String acctNo;
    private long acctIsn;
    /**
     * enteredDate is a key field but a nullable Date, so it stays null until set, whereas the
     * primitive key fields acctIsn and srlNo read 0.
     */
    private Date enteredDate;
    private String securityCode;
    private String securitySubCode;
    private String goldType;
    /**
     * The weight and value amounts are doubles, noOfItems and auctionSrlNo are long, and margin,
     * srlNo and itmBgN are int; every primitive reads 0 until set.
     */
    private double grossWeight;
    private long noOfItems;
    private double netWeight;
    private double ornamentValue;
    private double loanAllowed;
    private String status;
    private Date auctionDate;
    private long auctionSrlNo;
    private double auctionValue;
    private int margin;
    private String gradeType;
    private int srlNo;
    private String cmmdtItm;
    private int itmBgN;
    private String remarks;
    private String receiptNumber;

    // Constructors
    public AccountwisePawnDetailsBase() 
    {
        super();
    }

    public AccountwisePawnDetailsBase(RowSet rs) {
        // Passes rs straight to DMPersist; this class reads nothing from it itself.
        super(rs);
    }

    // Implementations of abstract methods defined in DMPersist
    public String[] getPrimaryKeyFields()
    {
        // Returns the shared static array itself, so changing an element would alter the key of
        // every instance.
        return primaryKeyFields;
    }

    public String getTableName() 
    {
        return TABLE_NAME;
    }

    public String[] getLogicalFields()
    {
        // Returns a new twenty-six-element array on each call, so callers may change it without
        // touching the registry.
        return (String[]) fieldMap.getOrderedKeyList().toArray(new String[0]);
    }

    public String getDbColumnFor(String logicalFieldName)
    {
        // logicalFieldName must be a registered PROP_ constant, since the lookup result is cast
        // and dereferenced with no null check; for example, PROP_GROSS_WEIGHT gives "GROSSWT".
        return ((DbFieldMap) fieldMap.get(logicalFieldName)).getDbColName();
    }

    public boolean isModifiable(String logicalFieldName) 
    {
        // False for exactly the ten key fields; for example, PROP_SRL_NO gives false and
        // PROP_STATUS gives true.
        return ((DbFieldMap) fieldMap.get(logicalFieldName)).isModifiable();
    }

    public String getGetterMethodFor(String logicalFieldName) 
    {
        // For example, PROP_ITM_BG_N gives "getItmBgN", which must match the accessor below for
        // the column to be read.
        return ((DbFieldMap) fieldMap.get(logicalFieldName)).getGetterMethodName();
    }

    /**
     * Returns reverse mapping (i.e. a <code>HashMap</code> object for looking up
     * corresponding logical field names given corresponding DB Column names
     *
     * @see DMPersist#getReverseMapping()
     */
    public HashMap getReverseMapping() 
    {
        String[] logicalFields = getLogicalFields();

        if (logicalFields == null)
            return null;
        // Built on first use and then shared by the class. All column names are distinct, so no
        // entry overwrites another.
        if (reverseMapping == null) 
        {
            // Sized to the number of logical fields and filled in a local variable, then assigned
            // only when complete. A thread reading the volatile field never sees a partial map,
            // and racing builders just produce equal maps.
            HashMap map = new HashMap(logicalFields.length);
            for (int i = 0; i < logicalFields.length; i++) 
            {
                String logicalFieldName = logicalFields[i];
                String dbColName = getDbColumnFor(logicalFieldName);
                // For example, "GRADE_TYPE" maps back to "GradeType" and "NETWT" to "NetWeight".
                map.put(dbColName, logicalFieldName);
            }
            reverseMapping = map;
        }
        // Later calls return the cached map, though getLogicalFields still runs before the null
        // check each time.
        return reverseMapping;
    }

    // Getter & setter methods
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

    public Date getEnteredDate() 
    {
        // May be null even though this is a key field, since the field is a Date object rather
        // than a primitive.
        return enteredDate;
    }

    public void setEnteredDate(Date enteredDate) 
    {
        this.enteredDate = enteredDate;
    }

    public String getSecurityCode() 
    {
        return securityCode;
    }

    public void setSecurityCode(String securityCode) 
    {
        this.securityCode = securityCode;
    }
    
    public String getSecuritySubCode()
    {
        return this.securitySubCode;
    }

    public void setSecuritySubCode(String securitySubCode) 
    {
        this.securitySubCode = securitySubCode;
    }

    public String getGoldType() 
    {
        return goldType;
    }

    public void setGoldType(String goldType) 
    {
        this.goldType = goldType;
    }

    public double getGrossWeight() 
    {
        // Gross and net weight are held separately and set independently; no check here relates
        // one to the other.
        return grossWeight;
    }

    public void setGrossWeight(double grossWeight) 
    {
        this.grossWeight = grossWeight;
    }

    public long getNoOfItems() 
    {
        return noOfItems;
    }

    public void setNoOfItems(long noOfItems) 
    {
        this.noOfItems = noOfItems;
    }

    public double getNetWeight() 
    {
        return netWeight;
    }

    public void setNetWeight(double netWeight) 
    {
        this.netWeight = netWeight;
    }

    public double getOrnamentValue() 
    {
        return ornamentValue;
    }

    public void setOrnamentValue(double ornamentValue) 
    {
        this.ornamentValue = ornamentValue;
    }

    public double getLoanAllowed() 
    {
        return loanAllowed;
    }

    public void setLoanAllowed(double loanAllowed) 
    {
        this.loanAllowed = loanAllowed;
    }

    public String getStatus() 
    {
        return status;
    }

    public void setStatus(String status) 
    {
        this.status = status;
    }

    public Date getAuctionDate() 
    {
        return auctionDate;
    }

    public void setAuctionDate(Date auctionDate) 
    {
        this.auctionDate = auctionDate;
    }

    public long getAuctionSrlNo() 
    {
        return auctionSrlNo;
    }

    public void setAuctionSrlNo(long auctionSrlNo) 
    {
        this.auctionSrlNo = auctionSrlNo;
    }

    public double getAuctionValue() 
    {
        return auctionValue;
    }

    public void setAuctionValue(double auctionValue) 
    {
        this.auctionValue = auctionValue;
    }
    
    public int getMargin()
    {
        // margin is an int, unlike the double amount fields, so it holds whole numbers only.
        return this.margin;
    }

    public void setMargin(int margin)
    {
        this.margin = margin;
    }
    
     /**
     * Returns gradeType
     */
    public String getGradeType() 
    {
        return this.gradeType;
    }

    /**
     * Sets gradeType as passed
     */
    public void setGradeType(String gradeType) 
    {
        this.gradeType = gradeType;
    }

    public int getSrlNo()
    {
        // srlNo is the int key field that separates rows sharing the other nine key values; it
        // reads 0 if never set.
        return this.srlNo;
    }

    public void setSrlNo(int srlNo)
    {
        this.srlNo = srlNo;
    }

    public String getCmmdtItm()
    {
        return this.cmmdtItm;
    }

    public void setCmmdtItm(String cmmdtItm)
    {
        this.cmmdtItm = cmmdtItm;
    }

    public int getItmBgN()
    {
        // Read through the getter name "getItmBgN" registered for column ITMBGN.
        return this.itmBgN;
    }

    public void setItmBgN(int itmBgN)
    {
        this.itmBgN = itmBgN;
    }

    public String getRemarks()
    {
        return this.remarks;
    }

    public void setRemarks(String remarks)
    {
        this.remarks = remarks;
    }

    /**
     * Returns receipt number
     */
    public String getReceiptNumber() 
    {
        // The receipt number is held as a String, not as a number like the serial fields.
        return this.receiptNumber;
    }

    /**
     * Sets receipt number as passed
     */
    public void setReceiptNumber(String receiptNumber) 
    {
        this.receiptNumber = receiptNumber;
    }

}
