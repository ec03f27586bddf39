/*
 * Maps one CASEMASTER row onto a bean: each of the 27 properties gets a logical name, a database
 * column, a getter name and a boolean flag. A static block registers these in one shared field map
 * when the class loads. The instance methods answer queries against that map: the table name, the
 * key fields, the logical field list, the column and getter for a field, and whether the field is
 * modifiable. getReverseMapping turns the column-to-field direction into a HashMap, built on first
 * use and then shared by every instance. The rest is plain storage, one private field per property
 * with a getter and setter.
 */
package dm.persist.loans;

import dm.bean.utils.DmHashArray;
import dm.persist.common.DMPersist;
import dm.persist.common.DbFieldMap;

import java.sql.Date;
import java.util.HashMap;

import javax.sql.RowSet;

/**
 * Bean class corresponding to the table CASEMASTER.
 */
public abstract class CaseMasterBase extends DMPersist
{
    /**
     * Shared by every instance and filled only in the static block below, so the mapping is fixed
     * once the class has loaded. Keys are the PROP_ names and values are DbFieldMap objects, which
     * is why the lookup methods can cast without checking.
     */
    private static DmHashArray fieldMap= new DmHashArray() ;

    /**
     * Built lazily by getReverseMapping. It is volatile, so a map assigned by one thread is
     * visible to others once published, and it is static because the column list is the same for
     * every instance.
     */
    private static volatile HashMap reverseMapping = null ;

    /**
     * Returned by getTableName; it must match the real table name, because this class never reads
     * it from the database.
     */
    public static final String TABLE_NAME = "CASEMASTER" ;

    /**
     * These strings are the logical field names. Each is both a key in fieldMap and a value
     * returned by getReverseMapping, so renaming one changes the name callers must pass to
     * getDbColumnFor, isModifiable and getGetterMethodFor.
     */
    public static final String PROP_BANK = "Bank";
    public static final String PROP_BRANCH = "Branch";
    public static final String PROP_CASE_NO = "CaseNo";
    public static final String PROP_BORROWER_NAME = "BorrowerName";
    public static final String PROP_CASE_OPEN_DATE = "CaseOpenDate";
    public static final String PROP_CASE_OPENED_BY = "CaseOpenedBy";
    public static final String PROP_CASE_REFERRED_BY = "CaseReferredBy";
    public static final String PROP_DEMAND_AMOUNT = "DemandAmount";
    public static final String PROP_CASE_STATUS = "CaseStatus";
    public static final String PROP_STATUS_DATE = "StatusDate";
    public static final String PROP_REASON_REJECTED = "ReasonRejected";
    public static final String PROP_AMOUNT_SANCTIONED = "AmountSanctioned";
    public static final String PROP_AMOUNT_DISBURSED = "AmountDisbursed";
    public static final String PROP_CASE_CLOSE_DATE = "CaseCloseDate";
    public static final String PROP_CASE_ISN = "CaseIsn";
    /**
     * The name stands as written in the constant, the getter, the setter and the field alike; its
     * column, CASEFORWDCOMMENT, is spelled differently again, so always look it up through
     * getDbColumnFor.
     */
    public static final String PROP_CASE_FORWAD_COMMENT = "CaseForwadComment";
    public static final String PROP_CASE_RETURN_COMMENTS = "CaseReturnComments";
    public static final String PROP_USER_ID = "UserId";
    public static final String PROP_MODULE = "Module";
    public static final String PROP_SCHEME = "Scheme";
    public static final String PROP_ADVOCATE_NO = "AdvocateNo";
    public static final String PROP_DISBURSAL_REMARK = "DisbursalRemark";
    public static final String PROP_SANCTION_CONDITION = "SanctionCondition";
    public static final String PROP_MIS_CODE = "MisCode";
    public static final String PROP_MIS_SUB_CODE = "MisSubCode";
    public static final String PROP_APPLICATION_FORM_NO = "ApplicationFormNo";
    public static final String PROP_CUST_ID = "CustId";
    
    /**
     * The composite key is bank, branch and case number, in that order. These are exactly the
     * three fields registered with a false flag in the static block.
     */
    private static final String[] primaryKeyFieldNames =
        {
            PROP_BANK,
            PROP_BRANCH,
            PROP_CASE_NO
        };


    /**
     * Object fields start as null and the numeric ones at zero until a setter or the RowSet
     * constructor fills them.
     */
    private String bank ;
    private String branch ;
    private String caseNo ;
    private String borrowerName ;
    private Date caseOpenDate ;
    private String caseOpenedBy ;
    private String caseReferredBy ;
    /**
     * The money amounts are held as double, so they take whatever rounding binary floating point
     * gives; the bean adds no scale or currency.
     */
    private double demandAmount ;
    private String caseStatus ;
    private Date statusDate ;
    private String reasonRejected ;
    private double amountSanctioned ;
    private double amountDisbursed ;
    private Date caseCloseDate ;
    /**
     * A long that defaults to zero when no value has been set.
     */
    private long caseIsn ;
    private String caseForwadComment ;
    private String caseReturnComments ;
    private String userId ;
    private String module ;
    private String scheme ;
    private String advocateNo ;
    private String disbursalRemark ;
    private String sanctionCondition ;
    private String misCode ;
    private String misSubCode ;
    private String applicationFormNo ;
    private String custId;




    /**
     * Each entry ties a logical name to its column, the name of its getter as a plain string, and
     * a boolean flag. The getter names must match the accessor methods below exactly, since only
     * the string is kept. Boolean.valueOf(x).booleanValue() yields x itself, so each flag is a
     * literal true or false.
     */
    static
    {
        // The three key fields, bank, branch and case number, pass false; every other entry passes
        // true, so isModifiable answers from that split.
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
        // From here on every entry passes true, so isModifiable reports true for all non-key
        // fields.
        fieldMap.put(PROP_BORROWER_NAME,
                        new DbFieldMap(
                                PROP_BORROWER_NAME,
                                "BORROWERNAME",
                                "getBorrowerName",
                                Boolean.valueOf(true).booleanValue())) ;
        fieldMap.put(PROP_CASE_OPEN_DATE,
                        new DbFieldMap(
                                PROP_CASE_OPEN_DATE,
                                "CASEOPENDATE",
                                "getCaseOpenDate",
                                Boolean.valueOf(true).booleanValue())) ;
        fieldMap.put(PROP_CASE_OPENED_BY,
                        new DbFieldMap(
                                PROP_CASE_OPENED_BY,
                                "CASEOPENEDBY",
                                "getCaseOpenedBy",
                                Boolean.valueOf(true).booleanValue())) ;
        fieldMap.put(PROP_CASE_REFERRED_BY,
                        new DbFieldMap(
                                PROP_CASE_REFERRED_BY,
                                "CASEREFERREDBY",
                                "getCaseReferredBy",
                                Boolean.valueOf(true).booleanValue())) ;
        fieldMap.put(PROP_DEMAND_AMOUNT,
                        new DbFieldMap(
                                PROP_DEMAND_AMOUNT,
                                "DEMANDAMOUNT",
                                "getDemandAmount",
                                Boolean.valueOf(true).booleanValue())) ;
        fieldMap.put(PROP_CASE_STATUS,
                        new DbFieldMap(
                                PROP_CASE_STATUS,
                                "CASESTATUS",
                                "getCaseStatus",
                                Boolean.valueOf(true).booleanValue())) ;
        fieldMap.put(PROP_STATUS_DATE,
                        new DbFieldMap(
                                PROP_STATUS_DATE,
                                "STATUSDATE",
                                "getStatusDate",
                                Boolean.valueOf(true).booleanValue())) ;
        fieldMap.put(PROP_REASON_REJECTED,
                        new DbFieldMap(
                                PROP_REASON_REJECTED,
                                "REASONREJECTED",
                                "getReasonRejected",
                                Boolean.valueOf(true).booleanValue())) ;
        fieldMap.put(PROP_AMOUNT_SANCTIONED,
                        new DbFieldMap(
                                PROP_AMOUNT_SANCTIONED,
                                "AMOUNTSANCTIONED",
                                "getAmountSanctioned",
                                Boolean.valueOf(true).booleanValue())) ;
        fieldMap.put(PROP_AMOUNT_DISBURSED,
                        new DbFieldMap(
                                PROP_AMOUNT_DISBURSED,
                                "AMOUNTDISBURSED",
                                "getAmountDisbursed",
                                Boolean.valueOf(true).booleanValue())) ;
        fieldMap.put(PROP_CASE_CLOSE_DATE,
                        new DbFieldMap(
                                PROP_CASE_CLOSE_DATE,
                                "CASECLOSEDATE",
                                "getCaseCloseDate",
                                Boolean.valueOf(true).booleanValue())) ;
        fieldMap.put(PROP_CASE_ISN,
                        new DbFieldMap(
                                PROP_CASE_ISN,
                                "CASEISN",
                                "getCaseIsn",
                                Boolean.valueOf(true).booleanValue())) ;
        // This column name does not follow the property name (CASEFORWDCOMMENT for
        // CaseForwadComment), so getReverseMapping is the only way back from the column to the
        // field.
        fieldMap.put(PROP_CASE_FORWAD_COMMENT,
                        new DbFieldMap(
                                PROP_CASE_FORWAD_COMMENT,
                                "CASEFORWDCOMMENT",
                                "getCaseForwadComment",
                                Boolean.valueOf(true).booleanValue())) ;
        // The column is abbreviated to CASERETCOMMENTS, so it differs from the property name
        // CaseReturnComments.
        fieldMap.put(PROP_CASE_RETURN_COMMENTS,
                        new DbFieldMap(
                                PROP_CASE_RETURN_COMMENTS,
                                "CASERETCOMMENTS",
                                "getCaseReturnComments",
                                Boolean.valueOf(true).booleanValue())) ;
        fieldMap.put(PROP_USER_ID,
                        new DbFieldMap(
                                PROP_USER_ID,
                                "USERID",
                                "getUserId",
                                Boolean.valueOf(true).booleanValue())) ;
        fieldMap.put(PROP_MODULE,
                        new DbFieldMap(
                                PROP_MODULE,
                                "MODULE",
                                "getModule",
                                Boolean.valueOf(true).booleanValue())) ;
        fieldMap.put(PROP_SCHEME,
                        new DbFieldMap(
                                PROP_SCHEME,
                                "SCHEME",
                                "getScheme",
                                Boolean.valueOf(true).booleanValue())) ;
        fieldMap.put(PROP_ADVOCATE_NO,
                        new DbFieldMap(
                                PROP_ADVOCATE_NO,
                                "ADVOCATENO",
                                "getAdvocateNo",
                                Boolean.valueOf(true).booleanValue())) ;
        fieldMap.put(PROP_DISBURSAL_REMARK,
                        new DbFieldMap(
                                PROP_DISBURSAL_REMARK,
                                "DISBURSALREMARK",
                                "getDisbursalRemark",
                                Boolean.valueOf(true).booleanValue())) ;
        // The column is abbreviated to SANCTCONDITION while the property stays SanctionCondition.
        fieldMap.put(PROP_SANCTION_CONDITION,
                        new DbFieldMap(
                                PROP_SANCTION_CONDITION,
                                "SANCTCONDITION",
                                "getSanctionCondition",
                                Boolean.valueOf(true).booleanValue())) ;
        fieldMap.put(PROP_MIS_CODE,
                        new DbFieldMap(
                                PROP_MIS_CODE,
                                "MISCODE",
                                "getMisCode",
                                Boolean.valueOf(true).booleanValue())) ;
        fieldMap.put(PROP_MIS_SUB_CODE,
                        new DbFieldMap(
                                PROP_MIS_SUB_CODE,
                                "MISSUBCODE",
                                "getMisSubCode",
                                Boolean.valueOf(true).booleanValue())) ;
        // The column is abbreviated to APPLICATFORMNO while the property stays ApplicationFormNo.
        fieldMap.put(PROP_APPLICATION_FORM_NO,
                        new DbFieldMap(
                                PROP_APPLICATION_FORM_NO,
                                "APPLICATFORMNO",
                                "getApplicationFormNo",
                                Boolean.valueOf(true).booleanValue())) ;
        // The property CustId maps to the longer column CUSTOMERID, not CUSTID.
        fieldMap.put(PROP_CUST_ID,
                        new DbFieldMap(
                                PROP_CUST_ID,
                                "CUSTOMERID",
                                "getCustId",
                                Boolean.valueOf(true).booleanValue())) ;
      }

      /**
       * Leaves every property at its Java default, so the key fields are null until their setters
       * run.
       */
      public CaseMasterBase(){}

    /**
     * Hands the row set straight to DMPersist's constructor; this class adds no loading of its
     * own.
     */
    public CaseMasterBase(RowSet rs)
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
        // Returns the same static array on every call, so a caller that writes into it changes the
        // key list for every instance.
        return primaryKeyFieldNames ;
    }


    /**
     * Returns the name of the table corresponding to this class.
     * @return name of the table corresponding to this class.
     */
    public String getTableName()
    {
        // A constant, so it is the same for every instance and for CaseMaster.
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
        // Converts the key list of the shared field map into a String array, in the order
        // DmHashArray's getOrderedKeyList gives. getReverseMapping walks this array to build its
        // map.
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
        // logicalFieldName must be one of the PROP_ names registered in the static block. Example:
        // passing CaseReturnComments gives CASERETCOMMENTS.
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
        // Reads the flag from the field's DbFieldMap entry. With the registrations above, only
        // Bank, Branch and CaseNo carry false.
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
        // Returns the string registered in the static block, such as getCaseForwadComment for
        // CaseForwadComment. It does not check that a method by that name exists.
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
        // The field list is fetched before the cache is checked, so each call builds a fresh array
        // even when the cached map is returned.
        String[] logicalFields = getLogicalFields() ;
        if (logicalFields == null)
            return null ;
        // The first call that finds no cached map builds it and later calls reuse it. The map is
        // assembled locally and assigned in one step, so another thread never sees a half-filled
        // map.
        if (reverseMapping == null)
        {
            HashMap map = new HashMap(logicalFields.length) ;
            for (int i = 0 ; i < logicalFields.length ; i++)
            {
                String logicalField = logicalFields[i] ;
                String dbColumn = getDbColumnFor(logicalField) ;
                // Keys are columns and values are logical names, for example CASEFORWDCOMMENT maps
                // back to CaseForwadComment. All 27 registered columns are distinct, so no entry
                // overwrites another.
                map.put(dbColumn, logicalField) ;
            }
            // Assigned only after the loop completes, which is what keeps other threads from
            // reading a partial map.
            reverseMapping = map ;
        }
        return reverseMapping ;
    }


    public String getBank()
    {
        return this.bank ;
    }

    /**
     * Bank, branch and case number form the primary key, so changing any of them changes which row
     * this bean identifies.
     */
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
    public String getBorrowerName()
    {
        return this.borrowerName ;
    }

    public void setBorrowerName(String borrowerName)
    {
            this.borrowerName = borrowerName ;
    }
    public Date getCaseOpenDate()
    {
        return this.caseOpenDate ;
    }

    public void setCaseOpenDate(Date caseOpenDate)
    {
            this.caseOpenDate = caseOpenDate ;
    }
    public String getCaseOpenedBy()
    {
        return this.caseOpenedBy ;
    }

    public void setCaseOpenedBy(String caseOpenedBy)
    {
            this.caseOpenedBy = caseOpenedBy ;
    }
    public String getCaseReferredBy()
    {
        return this.caseReferredBy ;
    }

    public void setCaseReferredBy(String caseReferredBy)
    {
            this.caseReferredBy = caseReferredBy ;
    }
    public double getDemandAmount()
    {
        return this.demandAmount ;
    }

    /**
     * Stores the value as given; no sign or range check is made.
     */
    public void setDemandAmount(double demandAmount)
    {
            this.demandAmount = demandAmount ;
    }
    public String getCaseStatus()
    {
        return this.caseStatus ;
    }

    /**
     * CaseMaster.isExistingCase compares this value with N, so it must not be null when that
     * method is called.
     */
    public void setCaseStatus(String caseStatus)
    {
            this.caseStatus = caseStatus ;
    }
    public Date getStatusDate()
    {
        return this.statusDate ;
    }

    public void setStatusDate(Date statusDate)
    {
            this.statusDate = statusDate ;
    }
    public String getReasonRejected()
    {
        return this.reasonRejected ;
    }

    public void setReasonRejected(String reasonRejected)
    {
            this.reasonRejected = reasonRejected ;
    }
    public double getAmountSanctioned()
    {
        return this.amountSanctioned ;
    }

    public void setAmountSanctioned(double amountSanctioned)
    {
            this.amountSanctioned = amountSanctioned ;
    }
    public double getAmountDisbursed()
    {
        return this.amountDisbursed ;
    }

    public void setAmountDisbursed(double amountDisbursed)
    {
            this.amountDisbursed = amountDisbursed ;
    }
    public Date getCaseCloseDate()
    {
        return this.caseCloseDate ;
    }

    public void setCaseCloseDate(Date caseCloseDate)
    {
            this.caseCloseDate = caseCloseDate ;
    }
    public long getCaseIsn()
    {
        return this.caseIsn ;
    }

    /**
     * Stores the number as given and does not touch the key fields.
     */
    public void setCaseIsn(long caseIsn)
    {
            this.caseIsn = caseIsn ;
    }
    public String getCaseForwadComment()
    {
        return this.caseForwadComment ;
    }

    public void setCaseForwadComment(String caseForwadComment)
    {
            this.caseForwadComment = caseForwadComment ;
    }
    public String getCaseReturnComments()
    {
        return this.caseReturnComments ;
    }

    public void setCaseReturnComments(String caseReturnComments)
    {
            this.caseReturnComments = caseReturnComments ;
    }
    public String getUserId()
    {
        return this.userId ;
    }

    public void setUserId(String userId)
    {
            this.userId = userId ;
    }
    public String getModule()
    {
        return this.module ;
    }

    public void setModule(String module)
    {
            this.module = module ;
    }
    public String getScheme()
    {
        return this.scheme ;
    }

    public void setScheme(String scheme)
    {
            this.scheme = scheme ;
    }
    public String getAdvocateNo()
    {
        return this.advocateNo ;
    }

    public void setAdvocateNo(String advocateNo)
    {
            this.advocateNo = advocateNo ;
    }
    /**
     * This is the persisted remark registered under DisbursalRemark; CaseMaster's
     * getDisburSalRemark reads a separate field that is not in the field map.
     */
    public String getDisbursalRemark()
    {
        return this.disbursalRemark ;
    }

    public void setDisbursalRemark(String disbursalRemark)
    {
            this.disbursalRemark = disbursalRemark ;
    }
    public String getSanctionCondition()
    {
        return this.sanctionCondition ;
    }

    public void setSanctionCondition(String sanctionCondition)
    {
            this.sanctionCondition = sanctionCondition ;
    }
    public String getMisCode()
    {
        return this.misCode ;
    }

    public void setMisCode(String misCode)
    {
            this.misCode = misCode ;
    }
    public String getMisSubCode()
    {
        return this.misSubCode ;
    }

    public void setMisSubCode(String misSubCode)
    {
            this.misSubCode = misSubCode ;
    }
    public String getApplicationFormNo()
    {
        return this.applicationFormNo ;
    }

    public void setApplicationFormNo(String applicationFormNo)
    {
            this.applicationFormNo = applicationFormNo ;
    }
    /**
     * Read through the getter name getCustId that is registered for column CUSTOMERID.
     */
    public String getCustId()
    {
        return this.custId ;
    }

    public void setCustId(String custId)
    {
            this.custId = custId ;
    }
}
