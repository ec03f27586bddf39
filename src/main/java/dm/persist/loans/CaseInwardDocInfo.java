/*
 * Holds one inward case document for display: its code, date, validity, remark and description,
 * the bank, branch and case it belongs to, and its inward, submitted and expiry dates. Most values
 * are stored by a setter and returned unchanged. The inward, submitted and expiry dates are the
 * exception: they come back as text from one SimpleDateFormat field. setParamDateFormat can swap
 * the pattern behind that formatter, and the new pattern applies to every later call of those
 * three getters. Day, month and year are separate integers with no link to any stored date.
 */
package dm.persist.loans;

import dm.persist.common.DMInfo;

import java.sql.Date;
import java.text.SimpleDateFormat;

public class CaseInwardDocInfo extends DMInfo
{
    private String docCode ;
    private Date docDate ;
    /**
     * Validity is a plain number here, not a date, and nothing in this class relates it to
     * expiryDate.
     */
    private long docValidity ;
    private String docRemark ;
    private String bank ;
    private String branch ;
    private String caseNo ;
    private String inwardNo;
    private Date inwardDate ;
    private Date submittedDate ;
    private Date expiryDate ;
    /**
     * Stays zero until setCaseIsn is called.
     */
    private long caseIsn = 0 ;
    private String paramDateFormat = "dd-MMM-yyyy";
    /**
     * Built from the initial pattern when the object is created, and rebuilt by
     * setParamDateFormat whenever the pattern changes. MMM prints the short month name in the
     * default locale: two-digit day, short month, four-digit year, joined by hyphens.
     */
    private SimpleDateFormat dateFormat = new SimpleDateFormat(paramDateFormat);
    private int day = 0 ;
    private int month = 0 ;
    private int year = 0 ;
    private String documentDesc ;
    private String mandatory ;


    /**
     * Creates an Info object for an inward case document.
     */
    public CaseInwardDocInfo() {}


    
    //Setter Methods
    public void  setDocCode(String str){
         docCode = str ;
    }

    public void  setDocDate(Date date){
         docDate = date ;
    }
        
    public void  setDocValidity(long i){
         docValidity = i ;
    }
    
    public void  setDocRemark(String str){
         docRemark = str ;
    }
    
    

    // Getter Methods
    public String getDocCode()
    {
        return docCode  ;
    }

    public Date getDocDate()
    {
        return docDate  ;
    }

    public long getDocValidity()
    {
        return docValidity  ;              
    }
    
    public String getDocRemark()
    {
        return docRemark  ;      
    }


    // Getter and Setter Methods
    public String getBank()
    {
        return bank  ;
    }

    public void setBank(String str)
    {
        bank=str;
    }

    public String getBranch()
    {
        return branch ;              
    }
    
    public void setBranch(String str)
    {
        branch=str;
    }
 
    public String getCaseNo()
    {
        return caseNo  ;
    }

    public void setCaseNo(String str)
    {
        caseNo=str;        
    }
    
    public String getInwardNo()
    {
        return inwardNo ;
    }

    public void setInwardNo(String str)
    {
        inwardNo=str;    
    }

    /**
     * Returns text rather than the stored Date: the formatted value, or an empty string when no
     * date was set, so a page can print the result without a null check; getSubmittedDate and
     * getExpiryDate follow the same rule.
     */
    public String getInwardDate()
    {
        if (inwardDate != null)
        return dateFormat.format(inwardDate);
        else
        return "" ;
    }
    
    public void setInwardDate(Date str)
    {
        inwardDate=str;
    }
    
    public String getSubmittedDate()
    {
        
        if (submittedDate != null)
        return dateFormat.format(submittedDate);
        else
        return "" ;
    }

    public void setSubmittedDate(Date str)
    {
        submittedDate=str;
    }

    public String getExpiryDate()
    {   
        if (expiryDate != null)
        return dateFormat.format(expiryDate);
        else
        return "" ;
    }
  
    public void setExpiryDate(Date str)
    {
        expiryDate=str;
    }    

    public long getCaseIsn()
    {
        return caseIsn ;
    }

    public void setCaseIsn(long ln)
    {
        caseIsn=ln;
    }    
      
    public String getParamDateFormat()
    {
        return paramDateFormat ;
    }

    public int getDay()
    {
        return day ;
    }

    public int getMonth()
    {
        return month ;
    }

    public int getYear()
    {
        return year ;
    }


    /**
     * The formatter is built first, so a pattern that SimpleDateFormat rejects throws
     * IllegalArgumentException before paramDateFormat changes, and the old pattern and formatter
     * stay matched.
     */
    public void setParamDateFormat(String str)
    {
        dateFormat = new SimpleDateFormat(str);
        paramDateFormat = str ;
    }
    
    /**
     * Only stores the number; no range is checked and no date field is touched.
     */
    public void setDay(int i)
    {
        day = i ;
    }

    public void setMonth(int i)
    {
        month = i ;
    }

    public void setYear(int i)
    {
        year = i ;
    }

    public String getDocumentDesc()
    {
        return documentDesc ;
    }

    public void setDocumnentDesc(String str)
    {
        documentDesc = str ;
    }
    public String getMandatory()
    {
        return mandatory ;
    }

    public void setMandatory(String str)
    {
        mandatory = str ;
    }


}
