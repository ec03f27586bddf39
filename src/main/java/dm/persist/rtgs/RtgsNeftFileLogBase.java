/*
 * Maps one row of the RTGSNEFTFILELOG table onto a DMPersist bean. A static block registers each
 * of the twelve logical field names with its column, getter name and modifiable flag, and every
 * lookup method reads that shared registry. getReverseMapping inverts it once into a
 * column-to-logical-name map cached for all instances. The key is Bank, Branch and ProcessNo, the
 * three fields flagged non-modifiable; the other nine are plain get/set properties.
 */
package dm.persist.rtgs;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

public abstract class RtgsNeftFileLogBase  extends DMPersist    {

    /**
     * Static and filled only by the block below, so all instances share the same twelve entries.
     */
    private static DmHashArray fieldMap = new DmHashArray();
    /**
     * Null until first requested; volatile so a map assigned on one thread is visible on others.
     */
    private static volatile HashMap reverseMap = null;

    public static final String TABLE_NAME 	    = "RTGSNEFTFILELOG";

    public static final String PROP_BANK                             = "Bank";
    public static final String PROP_BRANCH                       = "Branch";
    public static final String PROP_PROCESS_NO                     = "ProcessNo";
    public static final String PROP_PROCESS_TYPE                     = "ProcessType";
    public static final String PROP_PROCESS_DATE                     = "ProcessDate";
    public static final String PROP_PROCESS_TIME                     = "ProcessTime";
    public static final String PROP_RECORD_COUNT                    = "RecordCount";
    public static final String PROP_PROCESS_INDICATOR               = "ProcessIndicator";
    public static final String PROP_FILE_NAME                           = "FileName";
    public static final String PROP_PROCESS_STATUS                    = "ProcessStatus";
    public static final String PROP_PROCESSED_BY                     = "ProcessedBy";
    public static final String PROP_FRMT_SR_NO          = "FrmtSrNo";


    /**
     * Executes once when the class loads; the fourth argument is false only for the three key
     * columns and true for the nine others.
     */
    static
	{
        fieldMap.put(PROP_BANK                  ,new DbFieldMap(PROP_BANK                   ,"BANK"                 ,"getBank"              ,false));
        fieldMap.put(PROP_BRANCH                  ,new DbFieldMap(PROP_BRANCH                   ,"BRANCH"                 ,"getBranch"              ,false));
        fieldMap.put(PROP_PROCESS_NO                  ,new DbFieldMap(PROP_PROCESS_NO                   ,"PROCESSNO"                 ,"getProcessNo"              ,false));

       fieldMap.put(PROP_PROCESS_TYPE                  ,new DbFieldMap(PROP_PROCESS_TYPE                   ,"PROCESSTYPE"                 ,"getProcessType"              ,true));
       fieldMap.put(PROP_PROCESS_DATE                  ,new DbFieldMap(PROP_PROCESS_DATE                   ,"PROCESSDATE"                 ,"getProcessDate"              ,true));
       fieldMap.put(PROP_PROCESS_TIME                  ,new DbFieldMap(PROP_PROCESS_TIME                   ,"PROCESSTIME"                 ,"getProcessTime"              ,true));
       fieldMap.put(PROP_RECORD_COUNT                  ,new DbFieldMap(PROP_RECORD_COUNT                   ,"RECORDCOUNT"                 ,"getRecordCount"              ,true));
       fieldMap.put(PROP_PROCESS_INDICATOR                  ,new DbFieldMap(PROP_PROCESS_INDICATOR                   ,"PROCESSINDICATOR"                 ,"getProcessIndicator"              ,true));
       fieldMap.put(PROP_FILE_NAME                  ,new DbFieldMap(PROP_FILE_NAME                   ,"FILENAME"                 ,"getFileName"              ,true));
       fieldMap.put(PROP_PROCESS_STATUS                  ,new DbFieldMap(PROP_PROCESS_STATUS                   ,"PROCESSSTATUS"                 ,"getProcessStatus"              ,true));
       fieldMap.put(PROP_PROCESSED_BY                  ,new DbFieldMap(PROP_PROCESSED_BY                   ,"PROCESSEDBY"                 ,"getProcessedBy"              ,true));
       fieldMap.put(PROP_FRMT_SR_NO               ,new DbFieldMap(PROP_FRMT_SR_NO                 ,"FRMTSRNO"               ,"getFrmtSrNo"            ,true));
	}



    /**
     * The array reference is handed out directly by getPrimaryKeyFields, so its contents must not
     * be altered by callers.
     */
    private static final String[]  primaryKeyFields =
			new String[]
    {
        PROP_BANK 	,
        PROP_BRANCH 	,
        PROP_PROCESS_NO

		};



    public RtgsNeftFileLogBase()
    { super(); }

    /**
     * Passes the RowSet straight to DMPersist; this class reads nothing from it itself.
     */
    public RtgsNeftFileLogBase(RowSet p_rsRowset)
    { super(p_rsRowset); }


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
	   // Each call returns a new array, in the order the registry's getOrderedKeyList gives.
	   return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
   }

  /**
	Returns the DB column name mapped to the logical field name.

	@param logicalFieldName
	@return String
	*/
   public String getDbColumnFor(String logicalFieldName)
   {
	   // Works only for registered names, because the DbFieldMap found is dereferenced without a
	   // null check; ProcessNo yields PROCESSNO.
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
	   // True for every field except Bank, Branch and ProcessNo.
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
	   // Returns the getter name as text, for example getFrmtSrNo for FrmtSrNo; it must match the
	   // method name below exactly.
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

	   // The map is built only on the first call; concurrent first calls may each build one, and
	   // the contents are identical since both read the same static registry.
	   if(reverseMap == null)
	   {
		   int size = getLogicalFields().length;
		   HashMap map = new HashMap(size);
		   String[] lFields = getLogicalFields();
		   for(int i=0; i<lFields.length; i++)
		   {
			   String logicalField = lFields[i];
			   String dbField = getDbColumnFor(logicalField);
			   // Entries run column to logical name, so FILENAME maps to FileName; the twelve
			   // column names are distinct, giving twelve entries.
			   map.put(dbField,logicalField);
		   }
		   reverseMap = map;
	   }
	   // Returns the shared instance, so modifications by one caller reach all later callers.
	   return reverseMap;
   }
   private String 	 	bank	 	 ;

   private String 	 	branch	 	 ;

   /**
    * A long that reads 0 until set; getLookupCode in the subclass turns it into the lookup code.
    */
   private long 	 	processNo	 	 ;

   private String 	 	processType	 	 ;

   private Date 	 	processDate	 	 ;

   /**
    * Held as a java.sql.Date, the same type as processDate.
    */
   private Date 	 	processTime	 	 ;

   private int 	 	recordCount	 	 ;

   private String 	 	processIndicator	 	 ;

   private String 	 	fileName	 	 ;

   private String 	 	processStatus	 	 ;

   private String 	 	processedBy	 	 ;

   /**
    * Primitive long, so an unset value reads 0 rather than null.
    */
   private long 	 	frmtSrNo	 	 ;

     public String getBank()               {    return bank;             }

     public void setBank(String bank)                {    this.bank = bank;             }

     public String getBranch()               {    return branch;             }

     public void setBranch(String branch)                {    this.branch = branch;             }

     public long getProcessNo()               {    return processNo;             }

     public void setProcessNo(long processNo)                {    this.processNo = processNo;             }

     public String getProcessType()               {    return processType;             }

     public void setProcessType(String processType)                {    this.processType = processType;             }

     public Date getProcessDate()               {    return processDate;             }

     public void setProcessDate(Date processDate)                {    this.processDate = processDate;             }

     public Date getProcessTime()               {    return processTime;             }

     public void setProcessTime(Date processTime)                {    this.processTime = processTime;             }

     public int getRecordCount()               {    return recordCount;             }

     public void setRecordCount(int recordCount)                {    this.recordCount = recordCount;             }

     public String getProcessIndicator()               {    return processIndicator;             }

     public void setProcessIndicator(String processIndicator)                {    this.processIndicator = processIndicator;             }

     public String getFileName()               {    return fileName;             }

     public void setFileName(String fileName)                {    this.fileName = fileName;             }

     public String getProcessStatus()               {    return processStatus;             }

     public void setProcessStatus(String processStatus)                {    this.processStatus = processStatus;             }

     public String getProcessedBy()               {    return processedBy;             }

     public void setProcessedBy(String processedBy)                {    this.processedBy = processedBy;             }

     public long getFrmtSrNo()               {    return frmtSrNo;             }

     public void setFrmtSrNo(long frmtSrNo)                {    this.frmtSrNo = frmtSrNo;             }

 }
