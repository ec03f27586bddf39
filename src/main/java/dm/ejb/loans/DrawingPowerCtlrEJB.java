package dm.ejb.loans;

import dm.ejb.common.DataCtlr;
import dm.ejb.common.DataCtlrHome;
import dm.ejb.common.SearchCtlr;
import dm.ejb.common.SearchCtlrHome;
import dm.ejb.common.ValidatorCtlr;
import dm.ejb.common.ValidatorCtlrHome;
import dm.ejb.utils.EJBHomeCache;
import java.sql.SQLException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.Map;
import java.util.Vector;
import javax.ejb.EJBException;
import javax.ejb.SessionBean;
import javax.ejb.SessionContext;
import javax.sql.RowSet;

/**
 * Session bean for customer limits, securities and drawing power details.
 */
public class DrawingPowerCtlrEJB implements SessionBean
{
  public DrawingPowerCtlrEJB() throws Exception
  {
  }

  /**
   * ejbCreate.
   *
   * @throws Exception.
   */
  public void ejbCreate() throws Exception
  {
  }

  /**
   * ejbRemove.
   */
  public void ejbRemove()
  {
  }

  /**
   * ejbActivate.
   */
  public void ejbActivate()
  {
  }

  /**
   * ejbPassivate.
   */
  public void ejbPassivate()
  {
  }

  /**
   * setSessionContext.
   *
   * @param sessionContext SessionContext.
   */
  public void setSessionContext(SessionContext sessionContext)
  {
  }

  /**
	 * commitRS.
   */
  public void commitRS() throws SQLException, Exception
  {
  }

  /**
   * Doubles single quotes so that a value can be placed inside an SQL string literal.
   */
  private static String escapeSql(String value)
  {
    // For example, O'Brien becomes O''Brien. A null passes through as null, which string
    // concatenation turns into the text null inside the quotes.
    return value == null ? null : value.replace("'", "''");
  }

  /**
	 * getCustomerDetails.
   * @param     strBankCode  Bank Code
   * @param     strLocalCode Local Code
   */
  public ArrayList getCustomerDetails(String strBankCode , String strLocalCode)
      throws SQLException, Exception
  {

    // EJB Objects
    SearchCtlr oSearchCtlr =
      ((SearchCtlrHome)EJBHomeCache.getHome("SearchCtlr"))
      .create();

    ArrayList alValue = new ArrayList();
    try
    {
      // Get The Customer Details
      alValue = oSearchCtlr.getCustomerDetails(strBankCode, strLocalCode);
    }
     finally
    {
      // Closing Objects
      try
      {
        oSearchCtlr = null;
      }
      catch (Exception e)
      {}
    }
    // Returns the list from SearchCtlr, which replaces the initial empty list.
    return alValue;
  }

    /**
    * checkMasterBranch.
    * @param     strBankCode  Bank Code
    * @param     strLocalCode Local Code
    * @exception java.sql.SQLException
    * @return    boolean that master branch exists or not in a Bank
    */
  public boolean checkMasterBranch(String strBankCode , String strLocalCode)
      throws SQLException, Exception
  {
    // EJB Objects
    ValidatorCtlr oValidatorCtlr =
      ((ValidatorCtlrHome)EJBHomeCache.getHome("ValidatorCtlr"))
      .create();

    int intROWCOUNT = 0;
    boolean chkValidMasterBranch = false;
    try
    {
      // Getting the result .
      chkValidMasterBranch =
          oValidatorCtlr.valMasterBranch(strBankCode, strLocalCode);
    }
     finally
    {
      // Closing Objects
      try
      {
        oValidatorCtlr = null;
      }
      catch (Exception e)
      {}
    }
    return chkValidMasterBranch;
  }

  /**
   * Returns the description of a security code.
   * @param strBank Bank Code
   * @param strSecurity Security Code
   * @return the security description
   * @throws SQLException
   * @throws Exception
   */
  public String getSecurityDescription(String strBank , String strSecurity) throws SQLException, Exception
  {

    DataCtlr oDataCtlr = null;
    String strSecDesc = "";

    int intROWCOUNT;

    try
    {
     // Created outside the inner try, so a creation failure keeps its own exception and message.
     oDataCtlr =((DataCtlrHome)EJBHomeCache.getHome("DataCtlr"))
      .create();

    try{
        // Any failure in this block, including no matching row, surfaces as "Security Description
        // not found". Only the first row's Description is returned.
        RowSet oRowSetData = oDataCtlr.getRowSet("select Description from SecurityCodes where Bank='" +  escapeSql(strBank) + "'" +
                                                " AND SecurityCode ='" + escapeSql(strSecurity) + "'");
         intROWCOUNT = 0;

      if (oRowSetData.next() == false)
      {
        throw new Exception();
      }
      intROWCOUNT = 1;

      if (intROWCOUNT != 0)
      {
        oRowSetData.beforeFirst();
        oRowSetData.next();
        strSecDesc = oRowSetData.getString("Description");
      }

    }
    catch(Exception ee)
    {
      throw new Exception("Security Description not found");
    }

    }
    finally
    {
    // Closing Objects
    try {
      oDataCtlr = null;
    } catch (Exception e) {
    }
  }
     return strSecDesc;

  }

  /**
   * Element 0 is a map with the CustLimit and CustTotalLimit flags and, when found,
   * TotalLimitAmount and CurrencyWiseLimit. Element 1 is the CustTotalCapLimit RowSet, present
   * only when a row exists. Missing rows set the flags to false instead of throwing.
   */
  public ArrayList getCustomerLimits(String strBank, String strLocalCode) throws SQLException, Exception
 {
     DataCtlr oDataCtlr = null;
     int intROWCOUNT = 0;
     HashMap hmCustTotal=null;
     String strCurrSec="";

     ArrayList alCustomerLimits = new ArrayList();
     try
     {
       hmCustTotal=new HashMap();
       alCustomerLimits = new ArrayList();
       oDataCtlr =((DataCtlrHome)EJBHomeCache.getHome("DataCtlr")).create();

       try
       {
         // getCustLimits returns a new map that replaces the one made above. On failure, the
         // original empty map receives the false flag.
         hmCustTotal=getCustLimits(strBank,strLocalCode);

         hmCustTotal.put("CustLimit", new Boolean(true));
       }
       catch(Exception e)
       {
           System.out.println("Exception === "+e.getMessage());
         hmCustTotal.put("CustLimit", new Boolean(false));
       }
       finally
       {
         // Added in finally, so index 0 always holds the flag map, even when getCustLimits fails.
         alCustomerLimits.add(0,hmCustTotal);

       }

       System.out.println("B4 CustTotalCapLimit  -------- hmCustTotal == "+hmCustTotal);
       try
         {
             RowSet oRowSetData = oDataCtlr.getRowSet("select * from CustTotalCapLimit where Bank='" +  escapeSql(strBank) + "'" +

                                                 " AND CustomerId ='" + escapeSql(strLocalCode) + "'");
             if (oRowSetData.next() == false)
             {
                 throw new Exception("No Record found");
             }
             else{
                 oRowSetData.beforeFirst();

                 intROWCOUNT = 1;
                 }
           if (intROWCOUNT != 0)
           {
             hmCustTotal.put("CustTotalLimit", new Boolean(true));

             // Index 1 is added only when CustTotalLimit is true. The RowSet is left positioned
             // before its first row.
             alCustomerLimits.add(1,oRowSetData);

             }

         }
         catch(Exception e)
         {
           hmCustTotal.put("CustTotalLimit", new Boolean(false));

         }
         finally
         {
           // set keeps the list size unchanged, so index 1, when present, stays in place.
           alCustomerLimits.set(0,hmCustTotal);

         }

     }
     finally
     {
       // Closing Objects
       try {
           oDataCtlr = null;
       }
       catch (Exception e) {
       }
     }
     return alCustomerLimits;
 }

  /**
   * Reads TOTALLIMTAMOUNT and CURRENCYWISELIMIT from the first CustomerLimits row. Throws when no
   * row matches.
   */
  public HashMap getCustLimits(String strBank, String strLocalCode) throws Exception
  {

    String strCurrSec = "";

     int intROWCOUNTLmt;
     HashMap hmCustTotal=new HashMap();
     DataCtlr oDataCtlr=null;

    oDataCtlr =((DataCtlrHome)EJBHomeCache.getHome("DataCtlr"))
           .create();
        try
        {

           RowSet oRowSetData = oDataCtlr.getRowSet("select * from CustomerLimits where Bank='" +  escapeSql(strBank) + "'" +

                                               " AND CustomerId ='" + escapeSql(strLocalCode) + "'");



              // next() probes for a row and moves onto it, so beforeFirst rewinds the cursor for
              // the read below. This requires a scrollable RowSet.
              if (oRowSetData.next() == false)
              {
                  throw new Exception("No Record  found");
              }
              else{
                  oRowSetData.beforeFirst();
                  intROWCOUNTLmt = 1;
                  }


           if (intROWCOUNTLmt != 0)
           {
               oRowSetData.first();
               double dblTotLtdAmt= (double) oRowSetData.getDouble("TOTALLIMTAMOUNT");
               hmCustTotal.put("TotalLimitAmount",new Double(dblTotLtdAmt));

               strCurrSec=oRowSetData.getString("CURRENCYWISELIMIT");
               hmCustTotal.put("CurrencyWiseLimit",strCurrSec);

               System.out.println("CustomerLimits ........... hmCustTotal == "+hmCustTotal);

         }
        }
        catch (Exception e)
        {
          throw e;
        }
        finally
        {
           try
           {
                oDataCtlr = null;
           }
           catch(Exception e){}
        }

      return hmCustTotal;
   }


public HashMap getSecurityDetails(Map mpSecData) throws SQLException, Exception
{

  HashMap hmFinalData = new HashMap();



  String strBank = (String) mpSecData.get("strBank");
  String strBranch = (String) mpSecData.get("strBranch");
  String strLimitCode = (String) mpSecData.get("strLimitCode");
  String strSubLimitCode = (String) mpSecData.get("strSubLimitCode");
  // lngCustomerISN must be present as a Long. A missing value throws NullPointerException before
  // any query runs.
  long lngCustomerISN = ((Long) mpSecData.get("lngCustomerISN")).longValue();

  String strSecurityCode = "";
  String strSecurityDesc = "";
  double dblTotalAlloc = 0;
  double dblAllocPercent = 0;
  boolean blnAlloc = false;
  String strQuery = "select SecurityMainCode from LimitSecurityLink where bank ='" +
      escapeSql(strBank) +
      "' and LimitCode ='" + escapeSql(strLimitCode) + "' and SubLimitCode = '" +
      escapeSql(strSubLimitCode) + "'";

  boolean bln = false;

  int intROWCOUNT = 0;
  RowSet oRowSetData = null;
  Hashtable htCustomerSec = null;

   DataCtlr oDataCtlr = null;
      oDataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr"))
              .create();

  try
  {
    try
    {
      oRowSetData = oDataCtlr.getRowSet(strQuery);
         if (oRowSetData.next() == false)
         {
             throw new Exception("No Record  found");
         }

       else{
           oRowSetData.beforeFirst();

        bln = true;
        }

    }
    catch (Exception e)
    {
      // When there is no link row, or the query fails, the whole security block below is skipped.
      bln = false;
    }
    if (bln)
    {
      System.out.println("IN blnFlag == TRUE");
      try
      {
        oRowSetData.beforeFirst();
        // Only the first linked security main code is used.
        oRowSetData.next();
        strSecurityCode = oRowSetData.getString("SecurityMainCode");
        System.out.println("IN strSecurityCode == " + strSecurityCode);

        // Order matters: htCustomerSec is set before the description and allocation lookups. If
        // one of those throws, chkCustSec still reports true while the later fields keep their
        // defaults.
        htCustomerSec = getCustSecurityByMainCode(strBank,
            lngCustomerISN, strSecurityCode);
        System.out.println("Got htCustSec ........................ " + htCustomerSec);
        // Get Security Description
        strSecurityDesc = getSecurityDescription(strBank, strSecurityCode);
        // total allocated against this security
        dblTotalAlloc = getLimitWiseSec(strSecurityCode, lngCustomerISN);

        String strQuery2 = "Select ALLOCATEDPERCENT from LMTSCRTALCTN where Bank = '" +
            escapeSql(strBank) +
            "' and Branch = '" + escapeSql(strBranch) +
            "' and CustomerISN = " + lngCustomerISN +
            " and LimitCode = '" + escapeSql(strLimitCode) +
            "' and SubLimitCode = '" + escapeSql(strSubLimitCode) +
            "' and SECURITYMAINCODE = '" + escapeSql(strSecurityCode) + "'";

          try
          {
            RowSet rsLimit = oDataCtlr.getRowSet(strQuery2);
                if (rsLimit.next() == false)
                {
                    throw new Exception("No Record  found");
                }

              else{
                  rsLimit.beforeFirst();
                  // blnAlloc is set before the percentage is read, so a failure in getDouble
                  // leaves blnAlloc true with dblAllocPercent 0.
                  blnAlloc = true;
                  }
                rsLimit.first();
                dblAllocPercent = rsLimit.getDouble("ALLOCATEDPERCENT");

          }
          catch (Exception e)
          {
              System.out.println("Error in LMTSCRTALCTN === "+e.getMessage());
            // A missing allocation row gives 0 percent and leaves blnAlloc false.
            dblAllocPercent = 0;

          }

        }
      catch (Exception e)
      {
        System.err.println("Error === " + e.getMessage());
      }
      finally
      {
        // This runs whether or not the lookups above succeeded, so these keys hold whatever values
        // were reached. Errors above are only logged.
        hmFinalData.put("strSecurityCode", strSecurityCode);
        hmFinalData.put("strSecurityDesc", strSecurityDesc);
        hmFinalData.put("dblTotalAlloc", new Double(dblTotalAlloc));
        hmFinalData.put("dblAllocPercent", new Double(dblAllocPercent));
        hmFinalData.put("blnAlloc", new Boolean(blnAlloc));
      }

    } // end of bln check

    // Without a LimitSecurityLink row, the returned map holds only this key, set to false.
    if (htCustomerSec == null)
    {
      hmFinalData.put("chkCustSec", new Boolean(false));
    }
    else
    {
      hmFinalData.put("chkCustSec", new Boolean(true));
    }

  }
  finally
  {
    // Closing Objects
    try {
      oDataCtlr=null;
     }
    catch (Exception e)
    {}
  }
  return hmFinalData;
}

//____________________________________________________________________________________________________

  private Hashtable getCustSecurityByMainCode(String strBank ,
                                                 long lngCustomerISN,
                                                 String strSecurityCode)
 throws SQLException, Exception
{
   String strQueryDrawingPowerDetails =null;
   Hashtable htDrawingPowerDetails = new Hashtable();


   // Unlike getCustSecurityDetails, this query does not filter on Branch, so rows from any branch
   // of the bank match.
   strQueryDrawingPowerDetails =
       "select * from CustSecurity where bank ='" + escapeSql(strBank) +
       "' and CustomerISN = " + lngCustomerISN +
       " and SECURITYMAINCODE ='" + escapeSql(strSecurityCode) + "'";

      DataCtlr oDataCtlr = null;
   // EJB Objects
   oDataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr"))
           .create();

   // This runs outside the try below, so a lookup failure propagates as thrown. Only failures
   // after it become "No Security Details to Modify!".
   RowSet rsDrawingPowerDetails  = oDataCtlr.getRowSet(strQueryDrawingPowerDetails);

   int intROWCOUNTMod = 0;
   try
   {
     if (rsDrawingPowerDetails.next() == false)
     {
         throw new Exception("No Record  found");
     }

   else{
       rsDrawingPowerDetails.beforeFirst();

      intROWCOUNTMod = 1;
      }



     if (intROWCOUNTMod != 0)
     {
       rsDrawingPowerDetails.beforeFirst();
       // Each row overwrites the same keys, so when several rows match, the values from the last
       // row win.
       while (rsDrawingPowerDetails.next())
       {
         if (rsDrawingPowerDetails.getString("Bank") != null)
         {
           htDrawingPowerDetails.put("Bank",
                                     rsDrawingPowerDetails.getString("Bank"));
         }
         else
         {
           htDrawingPowerDetails.put("Bank", "NA");
         }

         if (rsDrawingPowerDetails.getString("Branch") != null)
         {
           htDrawingPowerDetails.put("Branch",
                                     rsDrawingPowerDetails.getString("Branch"));
         }
         else
         {
           htDrawingPowerDetails.put("Branch", "NA");
         }

         if (rsDrawingPowerDetails.getString("CustomerId") != null)
         {
           htDrawingPowerDetails.put("CustomerId",
                                     rsDrawingPowerDetails.getString("CustomerId"));
         }
         else
         {
           htDrawingPowerDetails.put("CustomerId", "NA");
         }

         // A new Long is never null, so this branch always runs. JDBC getLong returns 0 for SQL
         // NULL, so a missing ISN is stored as 0.
         if (new Long(rsDrawingPowerDetails.getLong("CustomerISN")) != null)
         {
           htDrawingPowerDetails.put("CustomerISN",
                                     new Long(rsDrawingPowerDetails.getLong("CustomerISN")));
         }
         else
         {
           htDrawingPowerDetails.put("CustomerISN", new Long(0));
         }

         if (rsDrawingPowerDetails.getString("SecurityMainCode") != null)
         {
           htDrawingPowerDetails.put("SecurityMainCode",
                                     rsDrawingPowerDetails.getString("SecurityMainCode"));
         }
         else
         {
           htDrawingPowerDetails.put("SecurityMainCode", "NA");
         }

         if (rsDrawingPowerDetails.getDate("SentRocDate") != null)
         {
           htDrawingPowerDetails.put("SentRocDate",
                                     rsDrawingPowerDetails.getDate("SentRocDate"));

         }
         else
         {
           // A null date is replaced by a fixed placeholder built with the deprecated year, month,
           // day Date constructor. This keeps every date key present, because a Hashtable cannot
           // hold null values.
           htDrawingPowerDetails.put("SentRocDate", new Date(-1899,-11,-30));

         }

         if (rsDrawingPowerDetails.getString("SentRocLetterRef") != null)
         {
           htDrawingPowerDetails.put("SentRocLetterRef",
                                     rsDrawingPowerDetails.getString("SentRocLetterRef"));
         }
         else
         {
           htDrawingPowerDetails.put("SentRocLetterRef", "NA");
         }

         if (rsDrawingPowerDetails.getString("SentRocUserID") != null)
         {
           htDrawingPowerDetails.put("SentRocUserID",
                                     rsDrawingPowerDetails.getString("SentRocUserID"));

         }
         else
         {
           htDrawingPowerDetails.put("SentRocUserID", "NA");

         }

         if (rsDrawingPowerDetails.getDate("RegdRocDate") != null)
         {
           htDrawingPowerDetails.put("RegdRocDate",
                                     rsDrawingPowerDetails.getDate("RegdRocDate"));

         }
         else
         {
           htDrawingPowerDetails.put("RegdRocDate", new Date(-1899,-11,-30));

         }

         if (rsDrawingPowerDetails.getString("RegdRocLetterRef") != null)
         {
           htDrawingPowerDetails.put("RegdRocLetterRef",
                                     rsDrawingPowerDetails.getString("RegdRocLetterRef"));
         }
         else
         {
           htDrawingPowerDetails.put("RegdRocLetterRef", "NA");
         }

         if (rsDrawingPowerDetails.getString("RegdRocUserID") != null)
         {
           htDrawingPowerDetails.put("RegdRocUserID",
                                     rsDrawingPowerDetails.getString("RegdRocUserID"));

         }
         else
         {
           htDrawingPowerDetails.put("RegdRocUserID", "NA");

         }

         if (rsDrawingPowerDetails.getDate("DocSubmittedDate") != null)
         {
           htDrawingPowerDetails.put("DocSubmittedDate",
                                     rsDrawingPowerDetails.getDate("DocSubmittedDate"));

         }
         else
         {
           htDrawingPowerDetails.put("DocSubmittedDate", new Date(-1899,-11,-30));

         }

         if (rsDrawingPowerDetails.getDate("DPeffectiveFrom") != null)
         {
           htDrawingPowerDetails.put("DPeffectiveFrom",
                                     rsDrawingPowerDetails.getDate("DPeffectiveFrom"));
         }
         else
         {
           htDrawingPowerDetails.put("DPeffectiveFrom", new Date(-1899,-11,-30));

         }

         if (rsDrawingPowerDetails.getDate("DPeffectiveTo") != null)
         {
           htDrawingPowerDetails.put("DPeffectiveTo",
                                   rsDrawingPowerDetails.getDate("DPeffectiveTo"));
         }
         else
         {
           htDrawingPowerDetails.put("DPeffectiveTo", new Date(-1899,-11,-30));

         }
       }
     }

   }
     catch (Exception e)
   {
     // The no-row case and any column read failure end in the same message.
     throw new Exception("No Security  Details to Modify!");
   }
   finally
   {
     try
     {
        oDataCtlr=null;
     }
     catch (Exception err)
     {

     }
   }
   return htDrawingPowerDetails;
 }

//___________________________________________________________________________________________
public Hashtable getCustSecurityDetails(String strBank , String strBranch,
                                                long lngCustomerISN,
                                                String strSecurityCode) throws SQLException, Exception
{

    Hashtable htDrawingPowerDetails = new Hashtable();

    int intROWCOUNTMod = 0;
    // Same CustSecurity lookup as getCustSecurityByMainCode, narrowed to one branch.
    String strQueryDrawingPowerDetails =
        "select * from CustSecurity where bank ='" + escapeSql(strBank) + "' and Branch='" + escapeSql(strBranch) +
        "' and CustomerISN = " + lngCustomerISN +
        " and SECURITYMAINCODE ='" + escapeSql(strSecurityCode) + "'";



   DataCtlr oDataCtlr = null;
    // EJB Objects
    oDataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr"))
            .create();
    // This runs outside the try below, so a lookup failure keeps its own exception.
    RowSet rsDrawingPowerDetails  = oDataCtlr.getRowSet(strQueryDrawingPowerDetails);

   try
   {
     if (rsDrawingPowerDetails.next() == false) {
         throw new Exception("No Record found");
     }
     else {
         rsDrawingPowerDetails.beforeFirst();
         intROWCOUNTMod = 1;
     }
     if (intROWCOUNTMod != 0)
     {
       rsDrawingPowerDetails.beforeFirst();
       while (rsDrawingPowerDetails.next())
       {
         if (rsDrawingPowerDetails.getString("Bank") != null)
         {
           htDrawingPowerDetails.put("Bank",
                                     rsDrawingPowerDetails.getString("Bank"));
         }
         else
         {
           htDrawingPowerDetails.put("Bank", "NA");
         }

         if (rsDrawingPowerDetails.getString("Branch") != null)
         {
           htDrawingPowerDetails.put("Branch",
                                     rsDrawingPowerDetails.getString("Branch"));
         }
         else
         {
           htDrawingPowerDetails.put("Branch", "NA");
         }

         if (rsDrawingPowerDetails.getString("CustomerId") != null)
         {
           htDrawingPowerDetails.put("CustomerId",
                                     rsDrawingPowerDetails.getString("CustomerId"));
         }
         else
         {
           htDrawingPowerDetails.put("CustomerId", "NA");
         }

         // A new Long is never null, so this branch always runs, and a NULL ISN is stored as 0.
         if (new Long(rsDrawingPowerDetails.getLong("CustomerISN")) != null)
         {
           htDrawingPowerDetails.put("CustomerISN",
                                     new Long(rsDrawingPowerDetails.getLong("CustomerISN")));
         }
         else
         {
           htDrawingPowerDetails.put("CustomerISN", new Long(0));
         }

         if (rsDrawingPowerDetails.getString("SecurityMainCode") != null)
         {
           htDrawingPowerDetails.put("SecurityMainCode",
                                     rsDrawingPowerDetails.getString("SecurityMainCode"));
         }
         else
         {
           htDrawingPowerDetails.put("SecurityMainCode", "NA");
         }

         if (rsDrawingPowerDetails.getDate("SentRocDate") != null)
         {
           htDrawingPowerDetails.put("SentRocDate",
                                     rsDrawingPowerDetails.getDate("SentRocDate"));

         }
         else
         {
           htDrawingPowerDetails.put("SentRocDate", new Date(-1899,-11,-30));

         }

         if (rsDrawingPowerDetails.getString("SentRocLetterRef") != null)
         {
           htDrawingPowerDetails.put("SentRocLetterRef",
                                     rsDrawingPowerDetails.getString("SentRocLetterRef"));
         }
         else
         {
           htDrawingPowerDetails.put("SentRocLetterRef", "NA");
         }

         if (rsDrawingPowerDetails.getString("SentRocUserID") != null)
         {
           htDrawingPowerDetails.put("SentRocUserID",
                                     rsDrawingPowerDetails.getString("SentRocUserID"));

         }
         else
         {
           htDrawingPowerDetails.put("SentRocUserID", "NA");

         }

         if (rsDrawingPowerDetails.getDate("RegdRocDate") != null)
         {
           htDrawingPowerDetails.put("RegdRocDate",
                                     rsDrawingPowerDetails.getDate("RegdRocDate"));

         }
         else
         {
           htDrawingPowerDetails.put("RegdRocDate", new Date(-1899,-11,-30));

         }

         if (rsDrawingPowerDetails.getString("RegdRocLetterRef") != null)
         {
           htDrawingPowerDetails.put("RegdRocLetterRef",
                                     rsDrawingPowerDetails.getString("RegdRocLetterRef"));
         }
         else
         {
           htDrawingPowerDetails.put("RegdRocLetterRef", "NA");
         }

         if (rsDrawingPowerDetails.getString("RegdRocUserID") != null)
         {
           htDrawingPowerDetails.put("RegdRocUserID",
                                     rsDrawingPowerDetails.getString("RegdRocUserID"));

         }
         else
         {
           htDrawingPowerDetails.put("RegdRocUserID", "NA");

         }

         if (rsDrawingPowerDetails.getDate("DocSubmittedDate") != null)
         {
           htDrawingPowerDetails.put("DocSubmittedDate",
                                     rsDrawingPowerDetails.getDate("DocSubmittedDate"));

         }
         else
         {
           htDrawingPowerDetails.put("DocSubmittedDate", new Date(-1899,-11,-30));

         }

         if (rsDrawingPowerDetails.getDate("DPeffectiveFrom") != null)
         {
           htDrawingPowerDetails.put("DPeffectiveFrom",
                                     rsDrawingPowerDetails.getDate("DPeffectiveFrom"));
         }
         else
         {
           htDrawingPowerDetails.put("DPeffectiveFrom", new Date(-1899,-11,-30));

         }

         if (rsDrawingPowerDetails.getDate("DPeffectiveTo") != null)
         {
           htDrawingPowerDetails.put("DPeffectiveTo",
                                   rsDrawingPowerDetails.getDate("DPeffectiveTo"));
         }
         else
         {
           htDrawingPowerDetails.put("DPeffectiveTo", new Date(-1899,-11,-30));

         }
       }
     }

   }
    catch (Exception e)
   {
     throw new Exception("No Security  Details to Modify!");
   }
   finally
   {
     try
     {
        oDataCtlr =null;
     }
     catch (Exception err)
     {

     }
   }
  return htDrawingPowerDetails;

}

/**
 * Returns true only when no sent date is recorded. Otherwise it throws EJBException and never
 * returns false.
 */
public boolean checkSentROC(Date dtSentROCDate) throws SQLException, Exception
{
  boolean ROCDateRec=false;

  if (dtSentROCDate != null)
  {
    throw new EJBException("Documents have already been sent for registration");
  }else
  {
    ROCDateRec = true;
  }
  return ROCDateRec;
}

/**
 * Returns true only when no registration date is recorded. Otherwise it throws EJBException and
 * never returns false.
 */
public boolean checkRegdRocDate(Date dtRegdRocDate) throws SQLException, Exception
{
  boolean RegdROCDateRec=false;

  if (dtRegdRocDate != null)
  {
    throw new EJBException("Documents have already been registered with ROC");
  }else
  {
    RegdROCDateRec = true;
  }
  return RegdROCDateRec;
}



/**
 * Returns the header of the record for a customer ISN, recorded date and security code. It does so
 * only while drawing power for that record has not been calculated.
 */
public Hashtable getScrtSubMHeaderDetails(long  lngCustomerISN, Date dtRecordedDate,String strSecurityCode) throws SQLException, Exception
 {

    DataCtlr oDataCtlr = null;

   SimpleDateFormat sdf = new SimpleDateFormat("dd-MMM-yyyy");
   // A null dtRecordedDate fails here, before the DataCtlr is created.
   String strRecordedDate=sdf.format(dtRecordedDate);
   Hashtable htDrawingPowerDetails = new Hashtable();
   int intROWCOUNTMod = 0;

oDataCtlr = ((DataCtlrHome)EJBHomeCache.getHome("DataCtlr"))
        .create();

   try
   {

       Vector vecLmtOrds = new Vector();
       Vector vecFldTypes = new Vector();

       vecFldTypes.add("Long");
       vecFldTypes.add("Date");
       vecFldTypes.add("String");

       vecLmtOrds.add(new Long(lngCustomerISN));

       vecLmtOrds.add(dtRecordedDate);
       vecLmtOrds.add(strSecurityCode);

       // Field types and values are paired by position, so vecFldTypes and vecLmtOrds must keep
       // the same order: Long customer ISN, Date recorded date, String security code. The date is
       // passed as a Date object, not as the formatted string.
       RowSet rsDrawingPowerDetails = oDataCtlr.getRowSet(10352,vecFldTypes,vecLmtOrds);

        try
        {
            if (rsDrawingPowerDetails.next() == false) {
                throw new Exception("No Record  found");
            }
            else {
                rsDrawingPowerDetails.beforeFirst();
                intROWCOUNTMod = 1;
            }
        }
        catch (Exception e)
        {
          // An empty result, or any failure while probing it, is reported as EJBException.
          // EJBException is unchecked, so it needs no throws clause.
          throw new EJBException(" No Drawing Power Details ,Security Details found");

        }


       if (intROWCOUNTMod!=0)
       {
         String strDPFlag;
          // Only the first matching row is read.
          rsDrawingPowerDetails.beforeFirst();
          rsDrawingPowerDetails.next();
           strDPFlag=rsDrawingPowerDetails.getString("DPCalculatedFlag");
           // Only a flag equal to N, in any case, lets the method go on. Any other value aborts
           // with EJBException. A null flag fails at this call, before the null check below is
           // reached.
           if (!strDPFlag.equalsIgnoreCase("N")){
               throw new EJBException("'Drawing power has already been calculated");
           }
            if (rsDrawingPowerDetails.getString("DPCalculatedFlag") != null)
            {
              htDrawingPowerDetails.put("DPCalculatedFlag",
                                        rsDrawingPowerDetails.getString("DPCalculatedFlag"));
            }
            else
            {
                htDrawingPowerDetails.put("DPCalculatedFlag", "NA");
            }

               if (rsDrawingPowerDetails.getString("Bank") != null)
               {
                 htDrawingPowerDetails.put("Bank",
                                           rsDrawingPowerDetails.getString("Bank"));
               }
               else
               {
                   htDrawingPowerDetails.put("Bank", "NA");
               }

               if (rsDrawingPowerDetails.getString("Branch") != null)
               {
                   htDrawingPowerDetails.put("Branch",
                                             rsDrawingPowerDetails.getString("Branch"));
               }
               else
               {
                   htDrawingPowerDetails.put("Branch", "NA");
               }

               if (rsDrawingPowerDetails.getString("CustomerId") != null)
               {
                   htDrawingPowerDetails.put("CustomerId",
                                             rsDrawingPowerDetails.getString("CustomerId"));
               }
               else
               {
                   htDrawingPowerDetails.put("CustomerId", "NA");
               }

               // A new Long is never null, so this branch always runs, and a NULL ISN is stored as
               // 0.
               if (new Long(rsDrawingPowerDetails.getLong("CustomerISN")) != null)
               {
                   htDrawingPowerDetails.put("CustomerISN",
                                             new Long(rsDrawingPowerDetails.getLong("CustomerISN")));
               }
               else
               {
                   htDrawingPowerDetails.put("CustomerISN", new Long(0));
               }

               if (rsDrawingPowerDetails.getDate("RecordedDate") != null)
               {
                   htDrawingPowerDetails.put("RecordedDate",
                                             rsDrawingPowerDetails.getDate("RecordedDate"));
               }
               else
               {
                   htDrawingPowerDetails.put("RecordedDate", new Date(-1899,-11,-30));
               }

               if (rsDrawingPowerDetails.getString("SecurityCode") != null)
               {
                   htDrawingPowerDetails.put("SecurityCode",
                                             rsDrawingPowerDetails.getString("SecurityCode"));
               }
               else
               {
                   htDrawingPowerDetails.put("SecurityCode", "NA");
               }

               if (rsDrawingPowerDetails.getString("OperatorId") != null)
               {
                   htDrawingPowerDetails.put("OperatorId",
                                             rsDrawingPowerDetails.getString("OperatorId"));
               }
               else
               {
                   htDrawingPowerDetails.put("OperatorId", "NA");
               }

              // Unlike the CustSecurity lookups, the submission date and the two effective dates
              // are required here. A null value aborts with EJBException instead of getting a
              // placeholder date.
              if (rsDrawingPowerDetails.getDate("DocSubmissionDate") != null)
              {
                htDrawingPowerDetails.put("DocSubmissionDate",
                                          rsDrawingPowerDetails.getDate("DocSubmissionDate"));
              }
              else
              {
                throw new EJBException("No Drawing power details found");
              }

              if (rsDrawingPowerDetails.getDate("DPeffectiveFrom") != null)
              {
                htDrawingPowerDetails.put("DPeffectiveFrom",
                                          rsDrawingPowerDetails.getDate("DPeffectiveFrom"));
              }
              else
              {
                throw new EJBException("No DPeffectiveDateFrom found!");
              }

              if (rsDrawingPowerDetails.getDate("DPeffectiveTo") != null)
              {
                htDrawingPowerDetails.put("DPeffectiveTo",
                                          rsDrawingPowerDetails.getDate("DPeffectiveTo"));
              }
              else
              {
                throw new EJBException("No DPeffectiveDateTo found!");

              }
              // drawing power amount

              if (new Double(rsDrawingPowerDetails.getDouble("DPAmount")) != null)
              {
                  // A new Double is never null, so DPAmount is always stored. JDBC getDouble
                  // returns 0 for SQL NULL, so a missing amount shows as 0.
                  htDrawingPowerDetails.put("DPAmount",
                                            new Double(rsDrawingPowerDetails.getDouble("DPAmount")));
              }
              else
              {
                  htDrawingPowerDetails.put("DPAmount", new Double(0));
              }
       }
   }
   finally
   {
     try
     {
         oDataCtlr = null ;
     }
     catch (Exception err)
     {

     }
   }
   return htDrawingPowerDetails;
}

}
