/*
 * Maps the RTGSNEFTPARAMETER table onto a MaintainablePO bean holding RTGS and NEFT module,
 * scheme, account and amount-limit settings, plus header, footer and customer code values. A
 * static block registers all fifteen logical fields with column, getter name and modifiable flag,
 * and the lookup methods read that shared registry. getReverseMapping inverts it once into a
 * column-to-logical-name map cached for every instance. Unlike the charges and file-log beans, it
 * declares no primary key fields and flags every field, Bank and Branch included, as modifiable.
 */
package dm.persist.rtgs;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DbFieldMap;
import dm.persist.mmaint.MaintainablePO;

import java.util.HashMap;

import javax.sql.RowSet;

public abstract class RtgsNeftParameterBase  extends MaintainablePO    {

    /**
     * One registry shared by all instances, filled by the static block below and read by every
     * lookup method.
     */
    private static DmHashArray fieldMap = new DmHashArray();
    /**
     * Built on the first getReverseMapping call and reused afterwards; volatile publishes the
     * assigned map to other threads.
     */
    private static volatile HashMap reverseMap = null;

    public static final String TABLE_NAME 	    = "RTGSNEFTPARAMETER";

    public static final String PROP_BANK                             = "Bank";
    public static final String PROP_BRANCH                       = "Branch";
    public static final String PROP_RTGS_MODULE                 = "RtgsModule";
    public static final String PROP_RTGS_SCHEME                    = "RtgsScheme";
    public static final String PROP_RTGS_ACCT_NO         = "RtgsAcctNo";
    public static final String PROP_RTGS_MIN_AMT            = "RtgsMinAmt";
    public static final String PROP_RTGS_MAX_AMT            = "RtgsMaxAmt";
    public static final String PROP_NEFT_MODULE                   = "NeftModule";
    public static final String PROP_NEFT_SCHEME                   = "NeftScheme";
    public static final String PROP_NEFT_ACCT_NO         = "NeftAcctNo";
    public static final String PROP_NEFT_MIN_AMT              = "NeftMinAmt";
    public static final String PROP_NEFT_MAX_AMT              = "NeftMaxAmt";
    public static final String PROP_HEADER_REQ                   = "HeaderReq";
    public static final String PROP_FOOTER_REQ                   = "FooterReq";
    public static final String PROP_CUSTOMER_CODE             = "CustomerCode";

    /**
     * Every entry passes true as the modifiable flag, so isModifiable returns true for each of the
     * fifteen fields.
     */
    static
	{
        fieldMap.put(PROP_BANK                  ,new DbFieldMap(PROP_BANK                   ,"BANK"                 ,"getBank"              ,true));
        fieldMap.put(PROP_BRANCH                  ,new DbFieldMap(PROP_BRANCH                   ,"BRANCH"                 ,"getBranch"              ,true));
        fieldMap.put(PROP_RTGS_MODULE                  ,new DbFieldMap(PROP_RTGS_MODULE                   ,"RTGSMODULE"                 ,"getRtgsModule"              ,true));
        fieldMap.put(PROP_RTGS_SCHEME                  ,new DbFieldMap(PROP_RTGS_SCHEME                   ,"RTGSSCHEME"                 ,"getRtgsScheme"              ,true));
        fieldMap.put(PROP_RTGS_ACCT_NO                  ,new DbFieldMap(PROP_RTGS_ACCT_NO                   ,"RTGSACCTNO"                 ,"getRtgsAcctNo"              ,true));
        fieldMap.put(PROP_RTGS_MIN_AMT                  ,new DbFieldMap(PROP_RTGS_MIN_AMT                   ,"RTGSMINAMT"                 ,"getRtgsMinAmt"              ,true));
        fieldMap.put(PROP_RTGS_MAX_AMT                  ,new DbFieldMap(PROP_RTGS_MAX_AMT                   ,"RTGSMAXAMT"                 ,"getRtgsMaxAmt"              ,true));
        fieldMap.put(PROP_NEFT_MODULE                  ,new DbFieldMap(PROP_NEFT_MODULE                   ,"NEFTMODULE"                 ,"getNeftModule"              ,true));
        fieldMap.put(PROP_NEFT_SCHEME                  ,new DbFieldMap(PROP_NEFT_SCHEME                   ,"NEFTSCHEME"                 ,"getNeftScheme"              ,true));
        fieldMap.put(PROP_NEFT_ACCT_NO                  ,new DbFieldMap(PROP_NEFT_ACCT_NO                   ,"NEFTACCTNO"                 ,"getNeftAcctNo"              ,true));
        fieldMap.put(PROP_NEFT_MIN_AMT                  ,new DbFieldMap(PROP_NEFT_MIN_AMT                   ,"NEFTMINAMT"                 ,"getNeftMinAmt"              ,true));
        fieldMap.put(PROP_NEFT_MAX_AMT                  ,new DbFieldMap(PROP_NEFT_MAX_AMT                   ,"NEFTMAXAMT"                 ,"getNeftMaxAmt"              ,true));
        fieldMap.put(PROP_HEADER_REQ                  ,new DbFieldMap(PROP_HEADER_REQ                   ,"HEADERREQ"                 ,"getHeaderReq"              ,true));
        fieldMap.put(PROP_FOOTER_REQ                  ,new DbFieldMap(PROP_FOOTER_REQ                   ,"FOOTERREQ"                 ,"getFooterReq"              ,true));
        fieldMap.put(PROP_CUSTOMER_CODE                  ,new DbFieldMap(PROP_CUSTOMER_CODE                   ,"CUSTOMERCODE"                 ,"getCustomerCode"              ,true));

	}



    /**
     * An empty array rather than null, so getPrimaryKeyFields reports zero key fields.
     */
    private static final String[]  primaryKeyFields =
	new String[0];

	public RtgsNeftParameterBase()
    { super(); }

    /**
     * Delegates the RowSet unchanged to MaintainablePO.
     */
    public RtgsNeftParameterBase(RowSet p_rsRowset)
    { super(p_rsRowset); }


   /**
    * Returns the shared empty array; its length is always 0.
    */
   public String[] getPrimaryKeyFields()
	{ return	primaryKeyFields; }

	public String getTableName()
	{ return TABLE_NAME ;}


	/**
		Returns logical names of all the fields represented by this persistable bean
		in a String array.
	*/
   public String[] getLogicalFields()
   {
	   // A new array of fifteen names on each call, in the registry's ordered key sequence.
	   return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
   }

  /**
	Returns the DB column name mapped to the logical field name.

	@param logicalFieldName
	@return String
	*/
   public String getDbColumnFor(String logicalFieldName)
   {
	   // Only registered names work, as the looked-up DbFieldMap is used directly; NeftMaxAmt
	   // yields NEFTMAXAMT.
	   DbFieldMap fMap = ( DbFieldMap) fieldMap.get(logicalFieldName);
	   return fMap.getDbColName();
   }
   /**
	Returns if the field is updatable.

	@param logicalFieldName
	@return  boolean
	*/
   public boolean isModifiable(String logicalFieldName)
   {
	   // Always true here, given the flags set in the static block.
	   DbFieldMap fMap = (DbFieldMap)fieldMap.get(logicalFieldName);
	   return fMap.isModifiable();
   }
  /**
	Return the getter method name of the field in the bean class.

	@param logicalFieldName
	@return  String
	*/

   public String getGetterMethodFor(String logicalFieldName)
   {
	   // The returned name, such as getCustomerCode, is plain text and must match a getter below.
	   DbFieldMap fMap = (DbFieldMap)fieldMap.get(logicalFieldName);
	   return fMap.getGetterMethodName();
   }

  /**
	Returns a HashMap containing the mapping between DB fields and
	Bean fields.
	@return java.util.HashMap
	*/
   public HashMap getReverseMapping()
   {
	   if(getLogicalFields() == null)
		   return null;

	   // Concurrent first calls may each build and assign a map; all carry the same fifteen pairs
	   // drawn from the static registry.
	   if(reverseMap == null)
	   {
		   int size = getLogicalFields().length;
		   HashMap map = new HashMap(size);
		   String[] lFields = getLogicalFields();
		   for(int i=0; i<lFields.length; i++)
		   {
			   String logicalField = lFields[i];
			   String dbField = getDbColumnFor(logicalField);
			   // Maps column to logical name, so RTGSACCTNO maps to RtgsAcctNo; the fifteen
			   // columns are distinct, so none overwrites another.
			   map.put(dbField,logicalField);
		   }
		   reverseMap = map;
	   }
	   // The cached map is shared, so a caller that changes it changes it for everyone.
	   return reverseMap;
   }
   private String 	 	bank	 	 ;

   private String 	 	branch	 	 ;

   private String 	 	rtgsModule	 	 ;

   private String 	 	rtgsScheme	 	 ;

   private String 	 	rtgsAcctNo	 	 ;

   /**
    * The four RTGS and NEFT minimum and maximum amounts are primitive doubles that read 0.0 until
    * set.
    */
   private double 	 	rtgsMinAmt	 	 ;

   private double 	 	rtgsMaxAmt	 	 ;

   private String 	 	neftModule	 	 ;

   private String 	 	neftScheme	 	 ;

   private String 	 	neftAcctNo	 	 ;

   private double 	 	neftMinAmt	 	 ;

   private double 	 	neftMaxAmt	 	 ;

   private String 	 	headerReq	 	 ;

   private String 	 	footerReq	 	 ;

   private String 	 	customerCode	 	 ;

     public String getBank()               {    return bank;             }

     public void setBank(String bank)                {    this.bank = bank;             }

     public String getBranch()               {    return branch;             }

     public void setBranch(String branch)                {    this.branch = branch;             }

     public String getRtgsModule()               {    return rtgsModule;             }

     public void setRtgsModule(String rtgsModule)                {    this.rtgsModule = rtgsModule;             }

     public String getRtgsScheme()               {    return rtgsScheme;             }

     public void setRtgsScheme(String rtgsScheme)                {    this.rtgsScheme = rtgsScheme;             }

     public String getRtgsAcctNo()               {    return rtgsAcctNo;             }

     public void setRtgsAcctNo(String rtgsAcctNo)                {    this.rtgsAcctNo = rtgsAcctNo;             }

     public double getRtgsMinAmt()               {    return rtgsMinAmt;             }

     public void setRtgsMinAmt(double rtgsMinAmt)                {    this.rtgsMinAmt = rtgsMinAmt;             }

     public double getRtgsMaxAmt()               {    return rtgsMaxAmt;             }

     public void setRtgsMaxAmt(double rtgsMaxAmt)                {    this.rtgsMaxAmt = rtgsMaxAmt;             }

     public String getNeftModule()               {    return neftModule;             }

     public void setNeftModule(String neftModule)                {    this.neftModule = neftModule;             }

     public String getNeftScheme()               {    return neftScheme;             }

     public void setNeftScheme(String neftScheme)                {    this.neftScheme = neftScheme;             }

     public String getNeftAcctNo()               {    return neftAcctNo;             }

     public void setNeftAcctNo(String neftAcctNo)                {    this.neftAcctNo = neftAcctNo;             }

     public double getNeftMinAmt()               {    return neftMinAmt;             }

     public void setNeftMinAmt(double neftMinAmt)                {    this.neftMinAmt = neftMinAmt;             }

     public double getNeftMaxAmt()               {    return neftMaxAmt;             }

     public void setNeftMaxAmt(double neftMaxAmt)                {    this.neftMaxAmt = neftMaxAmt;             }

     public String getHeaderReq()               {    return headerReq;             }

     public void setHeaderReq(String headerReq)                {    this.headerReq = headerReq;             }

     public String getFooterReq()               {    return footerReq;             }

     public void setFooterReq(String footerReq)                {    this.footerReq = footerReq;             }

     public String getCustomerCode()               {    return customerCode;             }

     public void setCustomerCode(String customerCode)                {    this.customerCode = customerCode;             }

 }
