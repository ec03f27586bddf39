package dm.ejb.cust;
import dm.ejb.common.DataCtlr;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.utils.DHash;

import java.net.InetAddress;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Hashtable;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.sql.RowSet;

/**
 * Session bean that writes guardian rows to AcMinors, joint holder rows to JointHolders, and audit
 * rows for joint holders. Each SQL statement is built by concatenation, with text values quoted
 * through lit.
 */
public class  AddModCustIdCtlrEJB implements SessionBean 
{
    private DataCtlr dataCtlr;
    private ValidatorCtlr  validatorCtlr;
    public static Class cachedClass;

    /**
     * Doubles each single quote so the value can sit inside a single-quoted SQL literal, so it's
     * becomes it''s. A null argument returns null, which string concatenation then writes as the
     * text null. The extra 8 in the capacity leaves room for a few doubled quotes before the
     * buffer grows.
     */
    private static String lit(String s)
    {
        if (s == null)
            return null;
        StringBuffer sb = new StringBuffer(s.length() + 8);
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c == '\'')
                sb.append('\'');
            sb.append(c);
        }
        return sb.toString();
    }
    
    /**
     * Returns the Description of the first Relations row matching the bank and relation code.
     */
    public String chkGuardianDetails( String strBank, String strBranch, String strRelation)  throws Exception
    {
 
        Hashtable hshGuardianDet = new Hashtable();
     
        String strTitle= "", strMiddleName="", strCustomerName = "";
        String strSql1 = "Select Description From  Relations  where Bank ='"+lit(strBank)+"' and Relation = '"+lit(strRelation)+"'";
        RowSet rowSet = dataCtlr.getRowSet( strSql1 );
        try
        {
            validatorCtlr.valCheckRowSet( rowSet );
            rowSet.first();
            strCustomerName = rowSet.getString("Description");
        } 
        catch ( Exception e )  
        {  
            // Any lookup failure, including no matching row, is reported as an invalid relation
            // code.
            throw new EJBException( "Not a Valid Relation Code");
        }
        ArrayList arrAddresses = null;
        Hashtable hshRtnAccountDet = null;
        try
        {
            arrAddresses = new ArrayList();          
            hshRtnAccountDet = new Hashtable();
        try
        {
        }
        catch( Exception e)
        {
            throw new EJBException("Not a Valid Customer OF The Bank");
        }

        } finally {
            hshGuardianDet = null;
            arrAddresses = null;
            hshRtnAccountDet = null;
        }

        return strCustomerName;

    }
    public boolean insertGuardianDet(DHash dhshGuardianDet, ArrayList arrGuardian, ArrayList arrGuardianOld) throws Exception
     {
        String sBank, sBranch, sMod, sScheme, sUser, sAccNo, sCustomerId;
        long lAccISN;
        boolean blnModification = false;
        // Date(year - 1900, month, day) with -1900 and day 0 builds a fixed date far in the past,
        // which marks "no court order date". equals compares milliseconds, so the incoming date
        // must be built the same way for the match to hit.
        Date dtAppDate, dtDefDate = new Date(-1900,0,0);
        sBank = dhshGuardianDet.getString("strBank");
        sBranch= dhshGuardianDet.getString("strBranch");
        sMod= dhshGuardianDet.getString("strModule");
        sScheme = dhshGuardianDet.getString("strScheme");
        sAccNo = dhshGuardianDet.getString("strAccountNo");
        lAccISN = dhshGuardianDet.getLong("lngAccountISN");
        sCustomerId = dhshGuardianDet.getString("strCustomerId");
        sUser = dhshGuardianDet.getString("strUserCode");
        dtAppDate = dhshGuardianDet.getDate("dtCurrentDate");
         
        String strGuardianCustId,strGuardianTitle, strRelationWithMinor,strGuardianName,strNatureOfGuardian,strRefLetterNo,strSourceOfFunds;
        long lngGuardCustISN;
        java.util.Date dtCourtOrderDate,dtGuardDOB;
        String strCourtOrdeDate="";
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        // Hashtable rejects null values, so every guardian field put below must be non-null. Both
        // tables are reused across guardians and every key is overwritten on each pass, so a key
        // put only under a condition would carry over from the previous guardian.
        Hashtable htMajDet = new Hashtable();
        Hashtable htMinorDet = new Hashtable();
 
        // The audit runs only when this flag is set; it stays false when the key is absent.
        if (dhshGuardianDet.containsKey("blnModification")) {
            blnModification = dhshGuardianDet.getBoolean("blnModification");
        }
        try
        {
             // Existing guardian rows for the account are deleted first, so the list replaces
             // them. An empty list leaves the account with no guardian rows.
             deleteGuardian(sBank, sBranch,lAccISN);
             
             if (arrGuardian.size() > 0) {
                 for (int i=0; i<arrGuardian.size(); i++) {
               
                      DHash dhshGuardian = new DHash();
                      dhshGuardian=(DHash)arrGuardian.get(i);
                
                      strGuardianCustId= dhshGuardian.getString("strCustomerID");
                      lngGuardCustISN= dhshGuardian.getLong("lngCustISN");
                      strGuardianName= dhshGuardian.getString("strCustomerName");
              
                      strNatureOfGuardian= dhshGuardian.getString("strNatureOfGuardian");
                
                      strSourceOfFunds= dhshGuardian.getString("strSourceOfFund");
                
                      strRelationWithMinor= dhshGuardian.getString("strRelationship");
                
                      strGuardianTitle= dhshGuardian.getString("strTitle");
                      strRefLetterNo=dhshGuardian.getString("strReference");
                      dtCourtOrderDate=dhshGuardian.getDate("dtCourtOrderDate");
                      dtGuardDOB=dhshGuardian.getDate("dtDOB");
                
                      // Formatting runs before the marker check, so a null court order date throws
                      // here. A date equal to the marker is written as a single space instead.
                      strCourtOrdeDate = sdf.format(dtCourtOrderDate);
                      if(dtDefDate.equals(dtCourtOrderDate))
                         strCourtOrdeDate = " ";
                      // SETTING THE PARENT DETAILS IN THE HashTable
                    
                      htMajDet.put("ParentBank",sBank);
                      htMajDet.put("ParentBranch",sBranch);
                      htMajDet.put("Module",sMod);
                      htMajDet.put("Scheme",sScheme);
          
                      htMajDet.put("UserCode",sUser); 
                
                      htMinorDet.put("AccountNumber",sAccNo);
                      htMinorDet.put("AccountISN",new Long(lAccISN));
               
                      htMinorDet.put("NatureOfGuardian",strNatureOfGuardian);
                      htMinorDet.put("CourtOrderDt",strCourtOrdeDate);
                      htMinorDet.put("DOB",dtGuardDOB);
                      htMinorDet.put("Reference",strRefLetterNo);
                      htMinorDet.put("GuardianTitle",strGuardianTitle);
                      htMinorDet.put("GuardianName",strGuardianName);
           
                      htMinorDet.put("Relation",strRelationWithMinor);
                      htMinorDet.put("SourceOfFunds",strSourceOfFunds);
                      htMinorDet.put("GuardianISN",new Long(lngGuardCustISN));
                      htMinorDet.put("GuardianCustID",strGuardianCustId);
                
                      // Guardians with a blank customer ID are skipped; a null ID throws.
                      if(!strGuardianCustId.trim().equals(""))
                        addGuardianDetails(htMinorDet,htMajDet);

                 }
             }
             if(blnModification)
                insertGuardianAudit(dhshGuardianDet, arrGuardianOld, arrGuardian);
        } 
        catch (Exception ex)
        {
            // Only the message is kept; the original exception type and stack are dropped.
            throw new EJBException(ex.getMessage());
        } finally
        {
               dhshGuardianDet = null;
               sBank = sBranch = sMod = sScheme = sUser = sAccNo = sCustomerId = null;
               lAccISN = 0;
               dtAppDate = dtDefDate = null;
                
               strGuardianCustId= strGuardianTitle = strRelationWithMinor = strGuardianName = strNatureOfGuardian = strRefLetterNo = strSourceOfFunds = null;
               lngGuardCustISN = 0;
               dtCourtOrderDate = dtGuardDOB = null;
               strCourtOrdeDate = null;
               sdf = null;
               htMajDet = null;
               htMinorDet = null;
        }

        return  true;

     }

     /**
      * Reads the keys insertGuardianDet puts. AccountISN and GuardianISN must be present Long
      * values or the cast and unboxing throw.
      */
     public boolean addGuardianDetails(Hashtable hshMinorDetails, Hashtable hshMajorDetails  ) throws Exception
     {
        String  strBank, strBranch, strModule, strUserCode, strScheme,
                 strDateofBirth, strTitle,strAccountNo, strSrlNo,
                 strGuardianName,strNatureOfGuardian,strRefLetterNo,
                 strGuardianTitle,strRelationWithMinor,strCourtOrdeDate,strSourceOfFunds,strGuardDOB,strGuardCustId;
        long  lAccountISN, lngGuardCustISN;
        
        strBank= (String)hshMajorDetails.get("ParentBank");
        strBranch = (String)hshMajorDetails.get("ParentBranch");
        strModule= (String)hshMajorDetails.get("Module");
        strScheme = (String)hshMajorDetails.get("Scheme");
        strUserCode= (String)hshMajorDetails.get("UserCode");
       
         strDateofBirth = " ";
         strTitle = " ";
 
         lAccountISN =   ((Long)hshMinorDetails.get("AccountISN")).longValue();
         strNatureOfGuardian = (String)hshMinorDetails.get("NatureOfGuardian");
        
         // The court order date is kept only for nature L and the DOB only for nature N; other
         // natures write empty strings. A null nature throws here.
         if((strNatureOfGuardian.equalsIgnoreCase("L")))
             strCourtOrdeDate = ((String)hshMinorDetails.get("CourtOrderDt")).trim();
         else
             strCourtOrdeDate = "";
         if(strNatureOfGuardian.equalsIgnoreCase("N"))
          {
             // DOB arrives as a Date object, not text. It is formatted dd-MMM-yyyy in the default
             // locale, so the month abbreviation depends on that locale.
             java.util.Date minordate = (java.util.Date)hshMinorDetails.get("DOB");
             SimpleDateFormat sdf2 = new SimpleDateFormat("dd-MMM-yyyy");
             strGuardDOB = sdf2.format(minordate);
          }
         else
             strGuardDOB = "";
       
         strAccountNo = (String)hshMinorDetails.get("AccountNumber");
         strRefLetterNo = (String)hshMinorDetails.get("Reference");
         strGuardianTitle = (String)hshMinorDetails.get("GuardianTitle");
         strGuardianName = (String)hshMinorDetails.get("GuardianName");
         strRelationWithMinor = (String)hshMinorDetails.get("Relation");
         strSourceOfFunds = (String)hshMinorDetails.get("SourceOfFunds");
         lngGuardCustISN = ((Long)hshMinorDetails.get("GuardianISN")).longValue();
         strGuardCustId =  (String)hshMinorDetails.get("GuardianCustID");
         strSrlNo = "";
         
        // Columns and values are matched by position, 15 each. ACCOUNTISN and GUARDIANISN are
        // written as bare numbers; everything else is quoted text passed through lit.
        String strSql = "INSERT INTO AcMinors (BANK,BRANCH, MODULE,SCHEME,ACCOUNTNO,ACCOUNTISN,DATEOFBIRTH,"+
                         "NATUREOFGUARDIAN,COURTORDERDT, REFERENCE,GUARDIANTITLE,GUARDIANNAME, RELATION,SOURCEOFFUNDS,"+
                          "GUARDIANISN)";
        strSql+=" VALUES ('"+lit(strBank)+"','"+lit(strBranch)+"','"+lit(strModule)+"','"+lit(strScheme)+"','"+lit(strAccountNo)+"',"+lAccountISN+"";
        strSql+=",'"+lit(strGuardDOB)+"','"+lit(strNatureOfGuardian)+"','"+lit(strCourtOrdeDate)+"','"+lit(strRefLetterNo)+"','";
        strSql+=""+lit(strGuardianTitle)+"','"+lit(strGuardianName)+"','"+lit(strRelationWithMinor)+"','"+lit(strSourceOfFunds)+"',"+lngGuardCustISN+"";
        strSql+=")";
 
        try {
           dataCtlr.addNewRecord(strSql);
           return true;
        } finally {
           strBank = strBranch = strModule = strUserCode = strScheme = strDateofBirth = null;
           strTitle = strAccountNo = strSrlNo = null;
           strGuardianName = strNatureOfGuardian = strRefLetterNo = strGuardianTitle = strRelationWithMinor = null;
           strCourtOrdeDate = strSourceOfFunds = strGuardDOB = strGuardCustId = null;
           lAccountISN = lngGuardCustISN = 0;
        }
    }

    public RowSet getGuardianDetails(String strBank, String strBranch, long lngAccountISN) throws Exception
    {
         String strSql=null;
         // The rowset passes through valCheckRowSet before it is returned, and any exception
         // reaches the caller unchanged.
         strSql = "select * from AcMinors where bank ='"+lit(strBank)+"' and branch = '"+lit(strBranch)+"' and AccountISN = "+lngAccountISN+"";
         RowSet rowSet = null;
         try 
         {
            rowSet = dataCtlr.getRowSet( strSql );
            validatorCtlr.valCheckRowSet( rowSet );
            return rowSet;
          } catch ( Exception e )  {
            throw e;
          } finally {
            strSql =null;
          }
     }

     public RowSet getGuardianDetails(long lngCustISN) throws Exception 
     {
        String strSql=null;
        // Returns AcMinors rows for every account the customer holds in ACCOUNTMASTER. Unlike the
        // overload above, the rowset is returned without a valCheckRowSet call.
        strSql = "select * from AcMinors where ACCOUNTISN in (Select ACCOUNTISN from ACCOUNTMASTER where CUSTOMERISN = "+lngCustISN+" )";
        RowSet rowSet = dataCtlr.getRowSet( strSql );
        return rowSet;
    }
    
    public RowSet getPartnerOfficial(long lngCustISN) throws Exception 
     {
        // Uses the same account selection as getGuardianDetails(long), reading from
        // PartnersOfficials instead.
        String strSql = "select * from PartnersOfficials where ACCOUNTISN in (Select ACCOUNTISN from ACCOUNTMASTER where CUSTOMERISN = "+lngCustISN+" )";        
        RowSet rowSet = dataCtlr.getRowSet( strSql );
        return rowSet;
     }
   
    public boolean chkJointHolder(Hashtable hshJtHlddrDet, Hashtable hshBankDetails)throws Exception {
        return true;
    }

    /**
     * This overload neither deletes existing joint holders nor writes an audit, so each call adds
     * rows. Its exceptions reach the caller unwrapped.
     */
    public boolean insertJointHolderDet(DHash dhshJointHdlDet, ArrayList arrJtHlDers) throws Exception
    {
        String sBank, sBranch, sMod, sScheme, sUser, sAccNo;
        long lAccISN;
        Date dtAppDate;
               
        sBank = dhshJointHdlDet.getString("strBank");
        sBranch= dhshJointHdlDet.getString("strBranch");
        sMod= dhshJointHdlDet.getString("strModule");
        sScheme = dhshJointHdlDet.getString("strScheme");
        sAccNo = dhshJointHdlDet.getString("strAccountNo");
        lAccISN = dhshJointHdlDet.getLong("lngAccountISN");
        sUser = dhshJointHdlDet.getString("strUserCode");
        dtAppDate = dhshJointHdlDet.getDate("dtCurrentDate");
       
        String strJointHolderCustID,strOperaterFlag;
        String strSigCaptured;
        String strJointHolderCustName,strDateofBirth;
        
        String strNomMinor,strRelMinor,strNominee; 
              
        long lJointHldrISN,lNomMinorISN; 
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        String strEntryDate="";       
        // Hashtable rejects null values, so every field read from a holder must be non-null or its
        // put below throws NullPointerException. Both tables are reused for every holder; each key
        // is overwritten on each pass.
        Hashtable htJointHdlDet = new Hashtable();
        Hashtable htMajDet = new Hashtable();
        
        // The date of entry is the application date from dtCurrentDate, not the wall clock, and
        // all holders in one call share it.
        strEntryDate = sdf.format(dtAppDate);
        try {
              for (int i=0; i< arrJtHlDers.size(); i++) {

               DHash dhshJointHolder = new DHash();
               dhshJointHolder=(DHash)arrJtHlDers.get(i);
            
               strJointHolderCustID= dhshJointHolder.getString("strCustomerID");
               lJointHldrISN= dhshJointHolder.getLong("lngCustISN");
               strJointHolderCustName= dhshJointHolder.getString("strCustomerName");
            
               strSigCaptured= dhshJointHolder.getString("strSigCaptured");
                 
               strOperaterFlag= dhshJointHolder.getString("strOperateFlag");
                    
               strNomMinor= dhshJointHolder.getString("strNomMinor");
               strRelMinor= dhshJointHolder.getString("strRelationWithMinor");
               strNominee= dhshJointHolder.getString("strGuardCustomerName");
               lNomMinorISN= dhshJointHolder.getLong("lngGuardCustISN");
               // dtGuardDOB is formatted for every holder, so it must be present even when there
               // is no nominee.
               strDateofBirth = sdf.format(dhshJointHolder.getDate("dtGuardDOB"));
                     
               htMajDet.put("ParentBank",sBank);
               htMajDet.put("ParentBranch",sBranch);
               htMajDet.put("Module",sMod);
               htMajDet.put("Scheme",sScheme);
                     
               htMajDet.put("UserCode",sUser); 
            
               htJointHdlDet.put("AccountNumber",sAccNo);
               htJointHdlDet.put("AccountISN",new Long(lAccISN));
              
               htJointHdlDet.put("JointHldrCustId",strJointHolderCustID);
               htJointHdlDet.put("JointHldrCustISN",new Long(lJointHldrISN));
               // The key ends in a space. addJointHolder reads it back with the same trailing
               // space, so both must change together.
               htJointHdlDet.put("OperaterFlag ",strOperaterFlag);
               htJointHdlDet.put("DateofEntry",strEntryDate);
               htJointHdlDet.put("SignatureCaptured",strSigCaptured);
               htJointHdlDet.put("OfficerId"," ");

               htJointHdlDet.put("strNomMinor",strNomMinor);
               htJointHdlDet.put("strRelationWithMinor",strRelMinor);
               htJointHdlDet.put("strGuardCustomerName",strNominee);
               htJointHdlDet.put("lngGuardCustISN",new Long(lNomMinorISN));
               htJointHdlDet.put("strGuardDOB",strDateofBirth);
               
               // Holders with a blank customer ID are skipped; a null ID throws.
               if(!strJointHolderCustID.trim().equals(""))
                  addJointHolder( htJointHdlDet, htMajDet);

             }
        }
        finally 
        {
             
             dhshJointHdlDet = null;
             sBank = sBranch = sMod = sScheme = sUser = sAccNo = null;
             lAccISN = 0;
             dtAppDate = null;
            
             strJointHolderCustID = strOperaterFlag = null;
             strSigCaptured = null;
             lJointHldrISN  = lNomMinorISN = 0;
             strJointHolderCustName = strDateofBirth = null;
             strNomMinor = strRelMinor = strNominee = null;
             sdf = null;
             strEntryDate = null;
             htJointHdlDet = null;
             htMajDet = null;
        }
    return true;
  }
  
   public boolean insertJointHolderDet(DHash dhshJointHdlDet, ArrayList arrJtHlDers, ArrayList arrJtHlDersOld) throws Exception
   {
        String sBank, sBranch, sMod, sScheme, sUser, sAccNo;
        long lAccISN;
        Date dtAppDate;
        boolean blnModification = false;       
        sBank = dhshJointHdlDet.getString("strBank");
        sBranch= dhshJointHdlDet.getString("strBranch");
        sMod= dhshJointHdlDet.getString("strModule");
        sScheme = dhshJointHdlDet.getString("strScheme");
        sAccNo = dhshJointHdlDet.getString("strAccountNo");
        lAccISN = dhshJointHdlDet.getLong("lngAccountISN");
        sUser = dhshJointHdlDet.getString("strUserCode");
        dtAppDate = dhshJointHdlDet.getDate("dtCurrentDate");
       
        if (dhshJointHdlDet.containsKey("blnModification")) {
            blnModification = dhshJointHdlDet.getBoolean("blnModification");
        }
       
        String strJointHolderCustID,strOperaterFlag;
        String strSigCaptured;
        String strJointHolderCustName,strDateofBirth;
        String strNomMinor,strRelMinor,strNominee; 
              
        long lJointHldrISN,lNomMinorISN; 
        SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
        String strEntryDate="";       
        Hashtable htJointHdlDet = new Hashtable();
        Hashtable htMajDet = new Hashtable();
        
        strEntryDate = sdf.format(dtAppDate);
        try {
              
              // Existing joint holder rows are deleted first, so the list replaces them. The audit
              // below runs only when blnModification is set, which defaults to false when the key
              // is absent.
              deleteJointHolder(dhshJointHdlDet);
              if (arrJtHlDers.size() > 0) {
                  for (int i=0; i < arrJtHlDers.size(); i++) {

               DHash dhshJointHolder = new DHash();
               dhshJointHolder=(DHash)arrJtHlDers.get(i);
            
               strJointHolderCustID= dhshJointHolder.getString("strCustomerID");
               lJointHldrISN= dhshJointHolder.getLong("lngCustISN");
               strJointHolderCustName= dhshJointHolder.getString("strCustomerName");
            
               strSigCaptured= dhshJointHolder.getString("strSigCaptured");
                 
               strOperaterFlag= dhshJointHolder.getString("strOperateFlag");
                    
               strNomMinor= dhshJointHolder.getString("strNomMinor");
               strRelMinor= dhshJointHolder.getString("strRelationWithMinor");
               strNominee= dhshJointHolder.getString("strGuardCustomerName");
               lNomMinorISN= dhshJointHolder.getLong("lngGuardCustISN");
               strDateofBirth = sdf.format(dhshJointHolder.getDate("dtGuardDOB"));
                     
               htMajDet.put("ParentBank",sBank);
               htMajDet.put("ParentBranch",sBranch);
               htMajDet.put("Module",sMod);
               htMajDet.put("Scheme",sScheme);
                     
               htMajDet.put("UserCode",sUser); 
            
               htJointHdlDet.put("AccountNumber",sAccNo);
               htJointHdlDet.put("AccountISN",new Long(lAccISN));
              
               htJointHdlDet.put("JointHldrCustId",strJointHolderCustID);
               htJointHdlDet.put("JointHldrCustISN",new Long(lJointHldrISN));
               htJointHdlDet.put("OperaterFlag ",strOperaterFlag);
               htJointHdlDet.put("DateofEntry",strEntryDate);
               htJointHdlDet.put("SignatureCaptured",strSigCaptured);
               htJointHdlDet.put("OfficerId"," ");

               htJointHdlDet.put("strNomMinor",strNomMinor);
               htJointHdlDet.put("strRelationWithMinor",strRelMinor);
               htJointHdlDet.put("strGuardCustomerName",strNominee);
               htJointHdlDet.put("lngGuardCustISN",new Long(lNomMinorISN));
               htJointHdlDet.put("strGuardDOB",strDateofBirth);
         
               if(!strJointHolderCustID.trim().equals(""))
                  addJointHolder( htJointHdlDet, htMajDet);

             }
              }
             if(blnModification)
               insertJointAudit(dhshJointHdlDet, arrJtHlDersOld, arrJtHlDers);
        }
        catch( Exception ex ) {
            throw new EJBException(ex.getMessage());
        } finally
        {
             dhshJointHdlDet = null;
             sBank = sBranch = sMod = sScheme = sUser = sAccNo = null;
             lAccISN = 0;
             dtAppDate = null;
            
             strJointHolderCustID = strOperaterFlag = null;
             strSigCaptured = null;
             lJointHldrISN  = lNomMinorISN = 0;
             strJointHolderCustName = strDateofBirth = null;
             strNomMinor = strRelMinor = strNominee = null;
             sdf = null;
             strEntryDate = null;
             htJointHdlDet = null;
             htMajDet = null;
         }
         return  true;
    }

     public boolean addJointHolder(Hashtable hshJtHolder, Hashtable hshJtHolder1) throws Exception
    {
       String  strBank,strBranch,strModule,strScheme,strUserCode,strAccountNo;
       long lAccountISN, lJointHolderSrlNo, lJointHolderISN;
       String strJointHolderISN,strOperation,strEntryDate,strClientSign,strOfficerId;
       String strNomineeName="",strRelationWithNominee,strGuardianName,strlNominee ;
       long lNomineeCustISN;
       String strMinorDob;
       strNomineeName ="";strRelationWithNominee ="";strGuardianName ="";lNomineeCustISN=0;
       strMinorDob="";
       strBank = (String)hshJtHolder1.get("ParentBank");
       strBranch = (String)hshJtHolder1.get("ParentBranch");
       strModule = (String)hshJtHolder1.get("Module");
       strScheme = (String)hshJtHolder1.get("Scheme");
       strUserCode = (String)hshJtHolder1.get("UserCode");
       strAccountNo = (String)hshJtHolder.get("AccountNumber");
       lAccountISN = ((Long)hshJtHolder.get("AccountISN")).longValue();
       strJointHolderISN = (String)hshJtHolder.get("JointHldrCustId");
       lJointHolderISN = ((Long)hshJtHolder.get("JointHldrCustISN")).longValue();
       strOperation = (String)hshJtHolder.get("OperaterFlag ");
       strEntryDate = (String)hshJtHolder.get("DateofEntry");
       strClientSign = (String)hshJtHolder.get("SignatureCaptured");
       strOfficerId = (String)hshJtHolder.get("OfficerId");
       // When the nominee keys are absent, the nominee columns get empty strings and the ISN stays
       // 0.
       if(hshJtHolder.containsKey("strNomMinor"))
       {
           strNomineeName = (String)hshJtHolder.get("strNomMinor");
           strRelationWithNominee = (String)hshJtHolder.get("strRelationWithMinor");
           strGuardianName = (String)hshJtHolder.get("strGuardCustomerName");
           lNomineeCustISN =((Long)hshJtHolder.get("lngGuardCustISN")).longValue();
           strMinorDob = (String)hshJtHolder.get("strGuardDOB");
       }
       // An ISN of 0 means no nominee and is written as an empty string. 12345 is written as
       // '12345'.
       if(lNomineeCustISN != 0 )
        strlNominee = lNomineeCustISN + "";
       else
        strlNominee = "";
    
       try
       {  
           String strSqlOfList = "";
           // The next serial is the account's highest JointHolderSrlNo plus one, or 1 when the
           // account has no joint holders yet. Existing serials 1, 2 and 3 give 4.
           strSqlOfList =" select nvl(max(JointHolderSrlNo+1),1) from JointHolders where AccountISN="+lAccountISN+"";
           RowSet rowSet = dataCtlr.getRowSet( strSqlOfList );
           rowSet.first();
           lJointHolderSrlNo =  rowSet.getInt(1);
      
           // There are 19 columns, matched by position with the values below. MINOR receives the
           // nominee name, MINORDOB the formatted guardian DOB, and GUARDIANISN the text from
           // strlNominee. ACCOUNTISN and JOINTHOLDERSRLNO are quoted, while JOINTHLDRCUSTISN is a
           // bare number.
           String strSql = "INSERT INTO JointHolders (BANK, BRANCH,MODULE , SCHEME, ACCOUNTNO, ACCOUNTISN, "+
                        "JOINTHOLDERSRLNO, JOINTHLDRCUSTID, JOINTHLDRCUSTISN,OPERATEFLAG , DATEOFENTRY, "+
                        "SIGNATURECAPTURED,USERID,OFFICERID,MINOR,MINORDOB,GUARDIANNAME,RELATIONWITHGUARDIAN,GUARDIANISN)";
           strSql+= " VALUES ('"+lit(strBank)+"','"+lit(strBranch)+"','"+lit(strModule)+"','"+lit(strScheme)+"','"+lit(strAccountNo)+"','"+lAccountISN+"'";
           strSql+= ",'"+lJointHolderSrlNo+"','"+lit(strJointHolderISN)+"',"+lJointHolderISN+"";
           strSql+= ",'"+lit(strOperation)+"','"+lit(strEntryDate)+"','"+lit(strClientSign)+"','"+
                      lit(strUserCode)+"','"+lit(strOfficerId)+"','"+lit(strNomineeName)+"'";

           strSql+= ",'"+lit(strMinorDob)+"','"+lit(strGuardianName)+"','"+lit(strRelationWithNominee)+"','"+lit(strlNominee)+"'";
             
           strSql+= ")";
           dataCtlr.addNewRecord(strSql); 
           return true;
       } catch(Exception e)
       {
           // Every failure, including the serial lookup, is reported with this fixed message and
           // the cause is dropped.
           throw new EJBException("Failed To Add New Joint Holder");
       } finally
       {
           strBank = strBranch = strModule = strScheme = strUserCode = strAccountNo = null;
           lAccountISN = lJointHolderSrlNo = 0;
           strJointHolderISN = strOperation = strEntryDate = strClientSign = strOfficerId = null;
           lJointHolderISN = 0;
           strNomineeName = strRelationWithNominee = strGuardianName = null;
           strlNominee = null;
           lNomineeCustISN = 0;
           strMinorDob = null;
       }
    }

    public boolean insertJtHderDetInAuit(DHash dhshJointHdlDetInAudit, ArrayList arrJtHldersForAudit) throws Exception
    {
        String  strBank, strBranch, strModule, strUserCode, strDesc, strScheme, strAccountNo, strSql;
        long  lAccountISN;
        long lngCustomerISN;
        String strSystemDate, strSystemTime, strDateTime, strNewValue, strMacId; 
       Vector vtaud_fields;
       java.util.Date dttoDayDate, dtHours;
       SimpleDateFormat sdf, sdf1;
       strBank = dhshJointHdlDetInAudit.getString("strBank");
       strBranch= dhshJointHdlDetInAudit.getString("strBranch");
       strModule= dhshJointHdlDetInAudit.getString("strModule");
       strScheme = dhshJointHdlDetInAudit.getString("strScheme");
        
       strAccountNo  = dhshJointHdlDetInAudit.getString("strAccountNo");
       lAccountISN = dhshJointHdlDetInAudit.getLong("lngAccountISN");
       // CUSTOMERISN comes from the header hash, so every audit row of one call carries the same
       // value.
       lngCustomerISN = dhshJointHdlDetInAudit.getLong("lngCustISN");
       strUserCode = dhshJointHdlDetInAudit.getString("strUserCode");
       dttoDayDate = dhshJointHdlDetInAudit.getDate("dtCurrentDate"); 
       // The pattern ends in a space and the join below adds another, so strDateTime separates
       // date and time with two spaces. SYSTEMDATE and APPLICATIONDATE keep the trailing space.
       // The date comes from dtCurrentDate; the time comes from the server clock in 12-hour form
       // with an AM/PM marker.
       sdf = new SimpleDateFormat("dd-MMM-yyyy ");
       strSystemDate = sdf.format(dttoDayDate);   
       dtHours = new java.util.Date();
       sdf1 = new SimpleDateFormat("hh:mm a");  
       strSystemTime = sdf1.format(dtHours);  
       strDateTime=strSystemDate+" "+strSystemTime;
        
       strSql="";
       int lAuditSerial = 0;
          
          // This is the address of the host running the bean, not of the client.
          strMacId = InetAddress.getLocalHost().getHostAddress();         
          // Field names are paired with values by position, so this order must match the order of
          // the vtNewRecord adds below.
          vtaud_fields = new Vector();
          vtaud_fields.add("JOINTHLDRCUSTID");
          vtaud_fields.add("JOINTHLDRCUSTISN");
          vtaud_fields.add("SIGNATURECAPTURED");
          vtaud_fields.add("OPERATEFLAG");
          
          // Serial numbers start at the list size and rise by one per field row. With 2 holders
          // and 4 audited fields, the 8 rows get serials 2 through 9.
          lAuditSerial =  arrJtHldersForAudit.size();          
          int iResult = 0;
          for (int i=0; i < arrJtHldersForAudit.size(); i++)
          {
              DHash dhshJointHolder = new DHash();
              dhshJointHolder = (DHash)arrJtHldersForAudit.get(i);
              Vector vtNewRecord = new Vector();
              
              vtNewRecord.add(dhshJointHolder.getString("strCustomerID"));
              long lngJointHlrISN = dhshJointHolder.getLong("lngCustISN");
              vtNewRecord.add(new Long(lngJointHlrISN).toString());
              dhshJointHolder.getString("strCustomerName");
              vtNewRecord.add(dhshJointHolder.getString("strSigCaptured"));
              vtNewRecord.add(dhshJointHolder.getString("strOperateFlag"));
             
              for (int j=0; j<vtNewRecord.size(); j++) 
              {
                  strDesc = (String) vtaud_fields.elementAt(j);
                  strNewValue = (String) vtNewRecord.elementAt(j);
         
                  String strQry1 = "insert into  audittrail ( SYSTEMDATE,SYSTEMTIME,";
                  strQry1 += " BANK,BRANCH, MODULE, SCHEME,";
                  strQry1 += "ACCOUNTNO, ACCOUNTISN,CUSTOMERISN, SERIALNO,";
                  strQry1 += " TABLENAME,COLUMNNAME,OLDVALUE, ";
                  strQry1 += "NEWVALUE,OPERATORID, AUTHORISERID,";
                  strQry1 += " APPLICATIONDATE, MACHINEID)";

                  strQry1 += " values('"+lit(strSystemDate)+"',to_Date('"+lit(strDateTime)+"','dd-mm-yyyy hh:mi am'),'"+lit(strBank)+"','"+lit(strBranch)+"'";
                  strQry1 += ",'"+lit(strModule)+"','"+lit(strScheme)+"','"+lit(strAccountNo)+"',"+lAccountISN+"";
                  strQry1 += ","+lngCustomerISN+","+lAuditSerial+",'JOINTHOLDERS','"+strDesc+"'";
                  strQry1 += ",'no old value'";
                  // Operator and authoriser are both set to the same user code.
                  strQry1 += ",'"+lit(strNewValue)+"','"+lit(strUserCode)+"','"+lit(strUserCode)+"'";
                  strQry1 += ",'"+lit(strSystemDate)+"','"+lit(strMacId)+"')";

                  iResult = dataCtlr.addNewRecord(strQry1); 
                  // Stops at the first insert that does not report exactly one row, and rows
                  // already written by this call are left in place. An empty list writes nothing
                  // and returns true.
                  if(iResult != 1) 
                     return false;
                  lAuditSerial++;
              } 
         }
         return true;
    }
 }
