package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Bean class corresponding to the table CASEINWARDDOC.
 */
public abstract class CaseInwardDocBase extends DMPersist
{
    /**
     * One map shared by every instance, filled once by the static block below. Each entry ties a
     * PROP_ logical name to its column, its getter name and its modifiable flag. A field not put
     * here is unknown to getLogicalFields, getDbColumnFor, isModifiable and getGetterMethodFor.
     */
    private static DmHashArray fieldMap= new DmHashArray() ;

    /**
     * Column-to-field map, built on the first call to getReverseMapping and kept for the life of
     * the class. It is never rebuilt, so it reflects fieldMap as it stood at that first call.
     */
    private static volatile HashMap reverseMapping = null ;

    public static final String TABLE_NAME = "CASEINWARDDOC" ;

    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_CASE_NO = "CaseNo";
    public static final String PROP_INWARD_NO = "InwardNo";
    public static final String PROP_INWARD_DATE = "InwardDate";
    public static final String PROP_DOCUMENT_CODE = "DocumentCode";
    public static final String PROP_DOCUMENT_DATE = "DocumentDate";
    public static final String PROP_DOCUMENT_VALIDITY = "DocumentValidity";
    public static final String PROP_DOCUMENT_REMARK = "DocumentRemark";
    public static final String PROP_SEND_TO_ADVOCATE = "sendToAdvocate";
    public static final String PROP_RECEIVE_FROM_ADVOCATE = "receiveFromAdvocate";
    public static final String PROP_CASE_ISN = "CaseIsn";
    public static final String PROP_SEND_TO_HEAD_OFFICE = "sendToHeadOffice";
    public static final String PROP_RECEIVE_FROM_HEAD_OFFICE = "receiveFromHeadOffice";

    /**
     * Composite key, listed in column order. These five are the only names registered in the
     * static block with the modifiable flag false; every other field is true. Keep both lists in
     * step if the key changes.
     */
    private static final String[] primaryKeyFieldNames =
        {
            PROP_BANK,
            PROP_BRANCH,
            PROP_CASE_NO,
            PROP_INWARD_NO,
            PROP_DOCUMENT_CODE
        };


    private String bank ;
    private String branch ;
    private String caseNo ;
    private String inwardNo ;
    private Date inwardDate ;
    private String documentCode ;
    private Date documentDate ;
    private Date documentValidity ;
    private String documentRemark ;
    /**
     * Primitive booleans read false until set, so unset and false cannot be told apart.
     */
    private boolean sendToAdvocate ;
    private boolean receiveFromAdvocate ;
    /**
     * Primitive long, so it reads 0 until set and is never null.
     */
    private long caseIsn ;
    private boolean sendToHeadOffice ;
    private boolean receiveFromHeadOffice ;




    /**
     * Boolean.valueOf(x).booleanValue() is simply x, so the last argument is the modifiable flag
     * as written.
     */
    static
    {
        fieldMap.put(PROP_BANK,
                        new DbFieldMap(
                                PROP_BANK,
                                "BANK",
                                "getBank",
                                Boolean.valueOf(false).booleanValue())) ;
        fieldMap.put(PROP_BRANCH,
                        new DbFieldMap(
                                PROP_BRANCH,
                                "BRANCH",
                                "getBranch",
                                Boolean.valueOf(false).booleanValue())) ;
        fieldMap.put(PROP_CASE_NO,
                        new DbFieldMap(
                                PROP_CASE_NO,
                                "CASENO",
                                "getCaseNo",
                                Boolean.valueOf(false).booleanValue())) ;
        fieldMap.put(PROP_INWARD_NO,
                        new DbFieldMap(
                                PROP_INWARD_NO,
                                "INWARDNO",
                                "getInwardNo",
                                Boolean.valueOf(false).booleanValue())) ;
        fieldMap.put(PROP_INWARD_DATE,
                        new DbFieldMap(
                                PROP_INWARD_DATE,
                                "INWARDDATE",
                                "getInwardDate",
                                Boolean.valueOf(true).booleanValue())) ;
        fieldMap.put(PROP_DOCUMENT_CODE,
                        new DbFieldMap(
                                PROP_DOCUMENT_CODE,
                                "DOCUMENTCODE",
                                "getDocumentCode",
                                Boolean.valueOf(false).booleanValue())) ;
        fieldMap.put(PROP_DOCUMENT_DATE,
                        new DbFieldMap(
                                PROP_DOCUMENT_DATE,
                                "DOCUMENTDATE",
                                "getDocumentDate",
                                Boolean.valueOf(true).booleanValue())) ;
        // The column name differs from the logical name: DocumentValidity is stored in
        // EXPIERYDATE. getReverseMapping maps that column back to DocumentValidity. The column
        // text must match the table exactly as spelled here.
        fieldMap.put(PROP_DOCUMENT_VALIDITY,
                        new DbFieldMap(
                                PROP_DOCUMENT_VALIDITY,
                                "EXPIERYDATE",
                                "getDocumentValidity",
                                Boolean.valueOf(true).booleanValue())) ;
        fieldMap.put(PROP_DOCUMENT_REMARK,
                        new DbFieldMap(
                                PROP_DOCUMENT_REMARK,
                                "DOCUMENTREMARK",
                                "getDocumentRemark",
                                Boolean.valueOf(true).booleanValue())) ;
        // The recorded getter is "sendToAdvocate", which is the method below with no get or is
        // prefix. The other three boolean flags follow the same pattern. Each getter string must
        // name a method of this class exactly, because it is stored only as text.
        fieldMap.put(PROP_SEND_TO_ADVOCATE,
                        new DbFieldMap(
                                PROP_SEND_TO_ADVOCATE,
                                "SENDTOADVOCATE",
                                "sendToAdvocate",
                                Boolean.valueOf(true).booleanValue())) ;
        fieldMap.put(PROP_RECEIVE_FROM_ADVOCATE,
                        new DbFieldMap(
                                PROP_RECEIVE_FROM_ADVOCATE,
                                "RECFROMADVOCATE",
                                "receiveFromAdvocate",
                                Boolean.valueOf(true).booleanValue())) ;
        // CaseIsn lies outside the primary key and is modifiable, unlike the key fields above.
        fieldMap.put(PROP_CASE_ISN,
                        new DbFieldMap(
                                PROP_CASE_ISN,
                                "CASEISN",
                                "getCaseIsn",
                                Boolean.valueOf(true).booleanValue())) ;
        fieldMap.put(PROP_SEND_TO_HEAD_OFFICE,
                        new DbFieldMap(
                                PROP_SEND_TO_HEAD_OFFICE,
                                "SENDTOHO",
                                "sendToHeadOffice",
                                Boolean.valueOf(true).booleanValue())) ;
        fieldMap.put(PROP_RECEIVE_FROM_HEAD_OFFICE,
                        new DbFieldMap(
                                PROP_RECEIVE_FROM_HEAD_OFFICE,
                                "RECFROMHO",
                                "receiveFromHeadOffice",
                                Boolean.valueOf(true).booleanValue())) ;
      }

      public CaseInwardDocBase(){}

    /**
     * Builds the bean from a RowSet through the DMPersist constructor.
     */
    public CaseInwardDocBase(RowSet rs)
    {
        super(rs) ;
    }


    /**
     * Returns the names of the fields forming the primary key for the
     * database table corresponding to this class.
     * @return a String[] array containing names of the fields forming the
     * primary key for the database table corresponding to this class. In case
     * the primary key is a composite key, the names must be returned in order
     * of the columns specified while creation table. The returned String array
     * is independent of the database table, i.e the String values returned
     * must correspond to the field names in the bean class.
     * @see #getTableName
     */
    public String[] getPrimaryKeyFields()
    {
        // Returns the shared static array itself, not a copy. A caller that writes into it changes
        // the key for every instance.
        return primaryKeyFieldNames ;
    }


    /**
     * Returns the name of the table corresponding to this class.
     * @return name of the table corresponding to this class.
     */
    public String getTableName()
    {
        return TABLE_NAME ;
    }


    /**
     * Returns a String array containing the logical field names for this
     * bean class.
     * @return a String array containing the logical field names for this
     * bean class.
     */
    public String[] getLogicalFields()
    {
        // Order follows DmHashArray's ordered key list. toArray gives a new array on each call, so
        // changing it does not touch fieldMap.
        return (String[])fieldMap.getOrderedKeyList().toArray(new String[0]);
    }


    /**
     * Returns the name of the column in the underlying database table for
     * the given field name in the bean class.
     * @param logicalFieldName the name of the field in the bean class for which
     * corresponding database table's column name is to be obtained.
     * @return the name of the column in the underlying database table for
     * the given field name in the bean class.
     */
    public String getDbColumnFor(String logicalFieldName)
    {
        // logicalFieldName must be one of the PROP_ names put in the static block. It is the
        // logical name, such as "CaseNo", not the column name "CASENO".
        DbFieldMap map = (DbFieldMap)fieldMap.get(logicalFieldName) ;
        return map.getDbColName() ;
    }

    /**
     * Checks if the given field name is modifiable or not.
     * @param logicalFieldName the name of the field for which checking is to be made.
     * @return <code>true</code> if the given field is modifiable, <code>false</code>
     * otherwise.
     */
    public boolean isModifiable(String logicalFieldName)
    {
        DbFieldMap map = (DbFieldMap)fieldMap.get(logicalFieldName) ;
        return map.isModifiable() ;
    }

    /**
     * Returns the name of the getter method for the specified field.
     * @param logicalFieldName the name of the field for which getter method name
     * has to be returned.
     * @return the name of the getter method for the specified field.
     */
    public String getGetterMethodFor(String logicalFieldName)
    {
        DbFieldMap map = (DbFieldMap)fieldMap.get(logicalFieldName) ;
        return map.getGetterMethodName() ;
    }

    /**
     * Returns a HashMap containing the reverse mapping from a database
     * column name to the field name in the bean.
     * @return a HashMap containing the reverse mapping from a database
     * column name to the field name in the bean.
     */
    public HashMap getReverseMapping()
    {
        String[] logicalFields = getLogicalFields() ;
        if (logicalFields == null)
            return null ;
        // Built only on the first call. Later calls return the same map object, so a caller that
        // alters it alters it for every instance.
        if (reverseMapping == null)
        {
            HashMap map = new HashMap(logicalFields.length) ;
            for (int i = 0 ; i < logicalFields.length ; i++)
            {
                String logicalField = logicalFields[i] ;
                String dbColumn = getDbColumnFor(logicalField) ;
                // If two logical fields named the same column, the later one would overwrite the
                // earlier. Every column in the static block is distinct, so each maps back to
                // exactly one field.
                map.put(dbColumn, logicalField) ;
            }
            reverseMapping = map;
        }
        return reverseMapping ;
    }


    public String getBank()
    {
        return this.bank ;
    }

    public void setBank(String bank)
    {
            this.bank = bank ;
    }
    public String getBranch()
    {
        return this.branch ;
    }

    public void setBranch(String branch)
    {
            this.branch = branch ;
    }
    public String getCaseNo()
    {
        return this.caseNo ;
    }

    public void setCaseNo(String caseNo)
    {
            this.caseNo = caseNo ;
    }
    public String getInwardNo()
    {
        return this.inwardNo ;
    }

    public void setInwardNo(String inwardNo)
    {
            this.inwardNo = inwardNo ;
    }
    public Date getInwardDate()
    {
        return this.inwardDate ;
    }

    public void setInwardDate(Date inwardDate)
    {
            this.inwardDate = inwardDate ;
    }
    public String getDocumentCode()
    {
        return this.documentCode ;
    }

    public void setDocumentCode(String documentCode)
    {
            this.documentCode = documentCode ;
    }
    public Date getDocumentDate()
    {
        return this.documentDate ;
    }

    public void setDocumentDate(Date documentDate)
    {
            this.documentDate = documentDate ;
    }
    public Date getDocumentValidity()
    {
        return this.documentValidity ;
    }

    public void setDocumentValidity(Date documentValidity)
    {
            this.documentValidity = documentValidity ;
    }
    public String getDocumentRemark()
    {
        return this.documentRemark ;
    }

    public void setDocumentRemark(String documentRemark)
    {
            this.documentRemark = documentRemark ;
    }
    public boolean sendToAdvocate()
    {
        return this.sendToAdvocate ;
    }

    public void setSendToAdvocate(boolean sendToAdvocate)
    {
            this.sendToAdvocate = sendToAdvocate ;
    }
    public boolean receiveFromAdvocate()
    {
        return this.receiveFromAdvocate ;
    }

    public void setReceiveFromAdvocate(boolean receiveFromAdvocate)
    {
            this.receiveFromAdvocate = receiveFromAdvocate ;
    }
    public long getCaseIsn()
    {
        return this.caseIsn ;
    }

    public void setCaseIsn(long caseIsn)
    {
            this.caseIsn = caseIsn ;
    }
    public boolean sendToHeadOffice()
    {
        return this.sendToHeadOffice ;
    }

    public void setSendToHeadOffice(boolean sendToHeadOffice)
    {
            this.sendToHeadOffice = sendToHeadOffice ;
    }
    public boolean receiveFromHeadOffice()
    {
        return this.receiveFromHeadOffice ;
    }

    public void setReceiveFromHeadOffice(boolean receiveFromHeadOffice)
    {
            this.receiveFromHeadOffice = receiveFromHeadOffice ;
    }
}
